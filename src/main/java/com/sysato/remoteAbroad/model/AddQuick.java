package com.sysato.remoteAbroad.model;

/**
 * One row of the quick-add preview: dose time "HH:mm" and the amount in ml as text.
 */
public class AddQuick {
    private String time;
    private String ml;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMl() {
        return ml;
    }

    public void setMl(String ml) {
        this.ml = ml;
    }
}
