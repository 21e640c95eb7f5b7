package com.sysato.remoteAbroad.sdk.base.delegate.device.bean;

import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.alink.business.devicecenter.api.discovery.DiscoveryType;

/**
 * One device found by local discovery: the name and product key shown in the row, how it was
 * found (which decides between binding it directly and opening network setup) and the device
 * info the bind or setup needs.
 */
public class FoundDeviceListItem extends FoundDevice {
    public String deviceName;
    public String productKey;
    public DiscoveryType discoveryType;
    public DeviceInfo deviceInfo;
}
