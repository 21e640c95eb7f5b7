package com.sysato.remoteAbroad.model;

import java.io.Serializable;

/**
 * Window of one plan group that the plan editors keep new plans inside: channel index, group
 * index and start/end "HH:mm".
 */
public class StartEndTime implements Serializable {
    private int index;
    private int groupIndex;
    private String startTime;
    private String endTime;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
