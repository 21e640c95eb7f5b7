package com.sysato.remoteAbroad.model;

import java.io.Serializable;

/**
 * One of the twelve 2-hourly water change slots: flag (slot may be used), state (1 on), time
 * (seconds from midnight) and bigTime (longest run the slot allows, ms).
 */
public class X2SCWTimeSet implements Serializable {
    private boolean flag;
    private int state;
    private int time;
    private float bigTime;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public float getBigTime() {
        return bigTime;
    }

    public void setBigTime(float bigTime) {
        this.bigTime = bigTime;
    }
}
