/*
 * Plain mutable record of one plan group, filled through setters with no checks. index picks the
 * channel and groupIndex the group within it, so both are needed to identify a group.
 */
package com.sysato.remoteAbroad.model;

/**
 * One plan group of a pump channel (0x51/0x01 reply): channel index, group index, window "HH:mm"
 * to "HH:mm", number of plans and amount added.
 */
public class GroupInfo {
    private int index;
    /**
     * Both ends are "HH:mm" text, which compares in time order as strings. A window that crosses
     * midnight, such as 22:00 to 02:00, has an end that sorts before its start.
     */
    private String startTime;
    private String endTime;
    private int planNum;
    private float addAmount;
    private int groupIndex;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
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

    public int getPlanNum() {
        return planNum;
    }

    public void setPlanNum(int planNum) {
        this.planNum = planNum;
    }

    public float getAddAmount() {
        return addAmount;
    }

    public void setAddAmount(float addAmount) {
        this.addAmount = addAmount;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }
}
