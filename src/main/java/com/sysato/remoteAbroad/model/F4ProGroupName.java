/*
 * Plain holder that pairs a channel index with its user-given name through accessors with no
 * checks; the name stays null until set.
 */
package com.sysato.remoteAbroad.model;

/**
 * Name the user gave to one pump channel.
 */
public class F4ProGroupName {
    private int index;
    private String groupName;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
