/*
 * A plain serializable holder for one sensor's state and alarm limits, with no logic of its own.
 * Each setter stores its argument unchanged and each getter returns it, so no range is checked
 * here.
 */
package com.sysato.remoteAbroad.model;

import java.io.Serializable;

/**
 * Sensor state from the 0x54/0x02 reply: index, status (0 ok, 1 offline, 2/3 fault), switch,
 * type, alarm switch and the high/low alarm limits.
 */
public class SensorStatusModel implements Serializable {
    /**
     * Position of the sensor in the reply; nothing here checks that it is unique.
     */
    private int index;
    /**
     * Until it is set this is 0, which the class comment's scale reads as ok.
     */
    private int sensorStatus;
    private int sensorSwitch;
    private int sensorType;
    private int alarmSwitch;
    /**
     * High alarm limit; SensorType.typeName labels every limit in ℃.
     */
    private float high;
    /**
     * Low alarm limit; nothing here keeps it below high.
     */
    private float low;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getSensorStatus() {
        return sensorStatus;
    }

    public void setSensorStatus(int sensorStatus) {
        this.sensorStatus = sensorStatus;
    }

    public int getSensorSwitch() {
        return sensorSwitch;
    }

    public void setSensorSwitch(int sensorSwitch) {
        this.sensorSwitch = sensorSwitch;
    }

    public int getSensorType() {
        return sensorType;
    }

    public void setSensorType(int sensorType) {
        this.sensorType = sensorType;
    }

    public int getAlarmSwitch() {
        return alarmSwitch;
    }

    public void setAlarmSwitch(int alarmSwitch) {
        this.alarmSwitch = alarmSwitch;
    }

    public float getHigh() {
        return high;
    }

    public void setHigh(float high) {
        this.high = high;
    }

    public float getLow() {
        return low;
    }

    public void setLow(float low) {
        this.low = low;
    }
}
