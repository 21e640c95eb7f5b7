/*
 * Serializable holder for one pump's calibration values, with speed as a float and flow as an int,
 * set and read through plain accessors.
 */
package com.sysato.remoteAbroad.model;

import java.io.Serializable;

/**
 * Calibration of one five-channel pump: its index, speed (rpm) and flow.
 */
public class FivePumpFlow implements Serializable {
    private int index;
    private float rmp;
    private int flow;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public float getRmp() {
        return rmp;
    }

    public void setRmp(float rmp) {
        this.rmp = rmp;
    }

    public int getFlow() {
        return flow;
    }

    public void setFlow(int flow) {
        this.flow = flow;
    }
}
