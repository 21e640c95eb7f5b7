package com.sysato.remoteAbroad.model;

/**
 * One weekday row of a weekly-cycle picker: its name and whether it is picked.
 */
public class Weekly {
    private String weekly;
    private boolean flag;

    public String getWeekly() {
        return weekly;
    }

    public void setWeekly(String weekly) {
        this.weekly = weekly;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
