/*
 * The serializable form of one bound device from the account list, with no logic. Each setter
 * stores its argument unchanged and each getter returns it.
 */
package com.sysato.remoteAbroad.sdk.base.delegate.device.bean;

import java.io.Serializable;

/**
 * One device of the account, as the cloud's /uc/listBindingByAccount lists it. status 1 is online.
 */
public class DeviceInfoBean implements Serializable {
    /**
     * The id that identifies the device in the cloud.
     */
    private String iotId;
    private String productKey;
    private String deviceName;
    /**
     * May be null or empty when no nickname was set; nothing here falls back to deviceName.
     */
    private String nickName;
    /**
     * Defaults to 0 until set, which reads as not online, since only 1 means online.
     */
    private int status;
    /**
     * Stored as given; this class gives it no meaning.
     */
    private String thingType;

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getThingType() {
        return thingType;
    }

    public void setThingType(String thingType) {
        this.thingType = thingType;
    }
}
