/*
 * Holds the doses of one plan group, with no logic. The outer class is not Serializable but each
 * SubPlanData is, so single doses can be serialized on their own.
 */
package com.sysato.remoteAbroad.model;

import java.io.Serializable;
import java.util.List;

/**
 * The plans of one group (0x51/0x0a reply): each SubPlanData is one dose, its number in the group,
 * start time "HH:mm" and amount in ml.
 */
public class SubPlan {
    private int groupIndex;
    /**
     * Null until setList; the getter returns this same list, not a copy.
     */
    private List<SubPlanData> list;

    public int getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public List<SubPlanData> getList() {
        return list;
    }

    public void setList(List<SubPlanData> list) {
        this.list = list;
    }

    public static class SubPlanData implements Serializable {
        private int subIndex;
        /**
         * Kept as a string; nothing here parses or checks the "HH:mm" form.
         */
        private String startTime;
        /**
         * Dose amount in ml as a float; zero or negative values are not rejected.
         */
        private float titration;

        public int getSubIndex() {
            return subIndex;
        }

        public void setSubIndex(int subIndex) {
            this.subIndex = subIndex;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public float getTitration() {
            return titration;
        }

        public void setTitration(float titration) {
            this.titration = titration;
        }
    }
}
