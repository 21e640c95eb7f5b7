/*
 * A data holder for one history reading, with no logic. The String ids stay null and the numbers
 * stay 0 until they are set.
 */
package com.sysato.remoteAbroad.model;

/**
 * One reading of the sensor history (property timeline): value, time it was taken (ms), and the
 * record's ids.
 */
public class SensorTemp {
    private String iotid;
    /**
     * The reading as a double; SensorType shows every value in ℃.
     */
    private double data;
    private long modifytime;
    /**
     * Name of the property the reading belongs to, stored as it is given.
     */
    private String property;
    private String batchId;
    /**
     * A long, like modifytime; this class never compares or converts the two.
     */
    private long timestamp;

    public String getIotid() {
        return iotid;
    }

    public void setIotid(String iotid) {
        this.iotid = iotid;
    }

    public double getData() {
        return data;
    }

    public void setData(double data) {
        this.data = data;
    }

    public long getModifytime() {
        return modifytime;
    }

    public void setModifytime(long modifytime) {
        this.modifytime = modifytime;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
