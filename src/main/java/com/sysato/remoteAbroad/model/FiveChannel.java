package com.sysato.remoteAbroad.model;

import java.io.Serializable;

/**
 * Cycle of one five-channel pump channel: cycleMode 1 every cycleParam days, 2 weekly with
 * cycleParam as the weekday mask; the cycle starts on year (2-digit, from 2000), mon, day.
 */
public class FiveChannel implements Serializable {
    private int cycleMode;
    private int cycleParam;
    private int year;
    private int mon;
    private int day;

    public int getCycleMode() {
        return cycleMode;
    }

    public void setCycleMode(int cycleMode) {
        this.cycleMode = cycleMode;
    }

    public int getCycleParam() {
        return cycleParam;
    }

    public void setCycleParam(int cycleParam) {
        this.cycleParam = cycleParam;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMon() {
        return mon;
    }

    public void setMon(int mon) {
        this.mon = mon;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
