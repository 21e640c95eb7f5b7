package com.sysato.remoteAbroad.model;

/**
 * One dose of a five-channel plan: its number, start time "HH:mm", amount in ml and anti-time.
 */
public class FivePlanItemBean {
    private int index;
    private String startT;
    private float doseAmout;
    private int antitime;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getStartT() {
        return startT;
    }

    public void setStartT(String startT) {
        this.startT = startT;
    }

    public float getDoseAmout() {
        return doseAmout;
    }

    public void setDoseAmout(float doseAmout) {
        this.doseAmout = doseAmout;
    }

    public int getAntitime() {
        return antitime;
    }

    public void setAntitime(int antitime) {
        this.antitime = antitime;
    }
}
