// Stand-in for the device center's local-network device manager: the devices online on the phone's network (none
// until provisioning or addLocalDevice puts one there) and their bind tokens, which the cloud's bind path accepts.
package com.aliyun.alink.business.devicecenter.api.discovery;

import android.content.Context;

import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.iot.aep.sdk.apiclient.IoTCloud;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocalDeviceMgr {
    private static final LocalDeviceMgr INSTANCE = new LocalDeviceMgr();
    private final List<DeviceInfo> devices = new CopyOnWriteArrayList<>();

    public static LocalDeviceMgr getInstance() {
        return INSTANCE;
    }

    /** A device comes online on the local network: it enrols with the cloud for a bind token and is listed here. */
    public DeviceInfo addLocalDevice(String productKey, String deviceName) {
        DeviceInfo device = new DeviceInfo();
        device.productKey = productKey;
        device.deviceName = deviceName;
        device.token = IoTCloud.enroll(productKey, deviceName);
        devices.add(device);
        return device;
    }

    /** The devices online on the local network (to be shown as DiscoveryType.LOCAL_ONLINE_DEVICE). */
    public List<DeviceInfo> getLocalDevices() {
        return new ArrayList<>(devices);
    }

    public void getDeviceToken(Context context, String productKey, String deviceName, int timeoutMs, int intervalMs,
                               IOnDeviceTokenGetListener listener) {
        ThreadPool.MainThreadHandler.getInstance().post(() -> {
            for (DeviceInfo device : devices) {
                if (device.productKey.equals(productKey) && device.deviceName.equals(deviceName)) {
                    listener.onSuccess(device.token);
                    return;
                }
            }
            listener.onFail("No device " + productKey + "/" + deviceName + " on the local network");
        });
    }
}
