/*
 * Mutable holder for one channel's status, filled field by field through setters and read back
 * through getters. It does no parsing, checking or conversion of its own. Switch, cycle and
 * weekday values are ints, while times, totals, remaining amount, flow and start date stay as the
 * strings they were set to.
 */
package com.sysato.remoteAbroad.model;

/**
 * Status of one pump channel from the 0x51/0x01 overview reply: plan and manual switches (1 on),
 * manual times, day total, solution total and remaining, flow, day cycle (0xfe = weekly),
 * weekday mask and the cycle start date "yyyy-M-d".
 */
public class F4ProInfo {
    private int index;
    /**
     * Ints default to 0, so a new instance reads both switches as off until the reply values are
     * set.
     */
    private int programSwitch;
    private int manualSwitch;
    private String manualTime;
    private String manualLastTime;
    /**
     * Totals, remaining amount and flow are kept as text, not numbers, so any arithmetic has to
     * parse them first and may meet null before they are set.
     */
    private String dayTotal;
    private String solutionTotal;
    private String solutionRemain;
    private String flowNum;
    private int ddWeek;
    private int week;
    /**
     * Month and day in this text have no zero padding, so it has to be parsed with a matching
     * pattern. Compared as plain strings, month 10 would sort before month 9.
     */
    private String startTime;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getProgramSwitch() {
        return programSwitch;
    }

    public void setProgramSwitch(int programSwitch) {
        this.programSwitch = programSwitch;
    }

    public int getManualSwitch() {
        return manualSwitch;
    }

    public void setManualSwitch(int manualSwitch) {
        this.manualSwitch = manualSwitch;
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

    public String getDayTotal() {
        return dayTotal;
    }

    public void setDayTotal(String dayTotal) {
        this.dayTotal = dayTotal;
    }

    public String getSolutionTotal() {
        return solutionTotal;
    }

    public void setSolutionTotal(String solutionTotal) {
        this.solutionTotal = solutionTotal;
    }

    public String getSolutionRemain() {
        return solutionRemain;
    }

    public void setSolutionRemain(String solutionRemain) {
        this.solutionRemain = solutionRemain;
    }

    public String getFlowNum() {
        return flowNum;
    }

    public void setFlowNum(String flowNum) {
        this.flowNum = flowNum;
    }

    public int getDdWeek() {
        return ddWeek;
    }

    public void setDdWeek(int ddWeek) {
        this.ddWeek = ddWeek;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
