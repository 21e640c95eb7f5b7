/*
 * Holds the group names of one pump channel. Unlike SubPlanData it is not Serializable, so it
 * cannot go through Java serialization as it is.
 */
package com.sysato.remoteAbroad.model;

import java.util.List;

/**
 * Group names of one pump channel (index): each SetGroupSub names one group of its plans.
 */
public class SetGroup {
    private int index;
    /**
     * Null until setSubs is called.
     */
    private List<SetGroupSub> subs;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Returns the stored list itself, so a caller's changes show up here.
     */
    public List<SetGroupSub> getSubs() {
        return subs;
    }

    public void setSubs(List<SetGroupSub> subs) {
        this.subs = subs;
    }

    public static class SetGroupSub {
        private int groupIndex;
        /**
         * Stored unchanged; an empty or null name is kept as it is.
         */
        private String groupName;

        public int getGroupIndex() {
            return groupIndex;
        }

        public void setGroupIndex(int groupIndex) {
            this.groupIndex = groupIndex;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }
}
