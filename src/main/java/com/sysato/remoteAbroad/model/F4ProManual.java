/*
 * Plain mutable record of one channel's manual dosing, read and written through accessors with no
 * validation. Amounts are floats, times are text and the flow parameter is a long.
 */
package com.sysato.remoteAbroad.model;

/**
 * Manual-dose state of one pump channel: switch (1 running), dose and remaining ml, times, and
 * the flow parameter sent back when dosing starts.
 */
public class F4ProManual {
    private int index;
    private int manualSwitch;
    /**
     * Floats let dose and remaining amounts hold fractional ml, but they carry float rounding; for
     * example, 0.1f is not exactly 0.1.
     */
    private float titration;
    private float remaining;
    private String manualTime;
    private String manualLastTime;
    /**
     * Unlike the text flow value in F4ProInfo, this is a long, so it can be sent back without
     * parsing.
     */
    private long flowNum;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getManualSwitch() {
        return manualSwitch;
    }

    public void setManualSwitch(int manualSwitch) {
        this.manualSwitch = manualSwitch;
    }

    public float getTitration() {
        return titration;
    }

    public void setTitration(float titration) {
        this.titration = titration;
    }

    public float getRemaining() {
        return remaining;
    }

    public void setRemaining(float remaining) {
        this.remaining = remaining;
    }

    public String getManualTime() {
        return manualTime;
    }

    public void setManualTime(String manualTime) {
        this.manualTime = manualTime;
    }

    public String getManualLastTime() {
        return manualLastTime;
    }

    public void setManualLastTime(String manualLastTime) {
        this.manualLastTime = manualLastTime;
    }

    public long getFlowNum() {
        return flowNum;
    }

    public void setFlowNum(long flowNum) {
        this.flowNum = flowNum;
    }
}
