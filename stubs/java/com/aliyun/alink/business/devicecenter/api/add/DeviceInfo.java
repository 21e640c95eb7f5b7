// Stand-in for the device center's device description: product, device name and the bind token of a device, plus
// the fields the app forwards to the SDK's network-config page.
package com.aliyun.alink.business.devicecenter.api.add;

public class DeviceInfo {
    public String productKey;
    public String deviceName;
    public String token;
    public String awssVer;
    public String regProductKey;
    public String regDeviceName;
    public String devType;
    public String addDeviceFrom;
    public String linkType;

    @Override
    public String toString() {
        return "DeviceInfo{productKey=" + productKey + ", deviceName=" + deviceName + "}";
    }
}
