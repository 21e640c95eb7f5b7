// Stand-in for the device center's Wi-Fi provisioning: the product chosen with setDevice joins the Wi-Fi network
// given to toggleProvision as a new device on the local network (LocalDeviceMgr) holding a bind token the cloud
// accepts. An empty Wi-Fi name or password, or no product, fails. Listener calls come on the main thread.
package com.aliyun.alink.business.devicecenter.api.add;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.alink.business.devicecenter.api.discovery.LocalDeviceMgr;
import com.aliyun.alink.business.devicecenter.base.DCErrorCode;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;

import java.util.UUID;

public class AddDeviceBiz {
    private static final AddDeviceBiz INSTANCE = new AddDeviceBiz();
    private DeviceInfo device;
    private IAddDeviceListener listener;

    public static AddDeviceBiz getInstance() {
        return INSTANCE;
    }

    public void setDevice(DeviceInfo device) {
        this.device = device;
    }

    /** Checks that a product was chosen, then asks for the Wi-Fi credentials (onProvisionPrepare). */
    public void startAddDevice(Context context, IAddDeviceListener addListener) {
        listener = addListener;
        ThreadPool.MainThreadHandler.getInstance().post(() -> {
            if (listener != addListener) {
                return;
            }
            if (device == null || TextUtils.isEmpty(device.productKey)) {
                DCErrorCode error = new DCErrorCode("NO_PRODUCT", "No product chosen");
                addListener.onPreCheck(false, error);
                addListener.onProvisionedResult(false, null, error);
                return;
            }
            addListener.onPreCheck(true, null);
            addListener.onProvisionPrepare(1);
        });
    }

    public void toggleProvision(String ssid, String password, int timeoutSeconds) {
        IAddDeviceListener addListener = listener;
        String productKey = device == null ? null : device.productKey;
        ThreadPool.MainThreadHandler.getInstance().post(() -> {
            if (addListener == null || listener != addListener) {
                return;
            }
            addListener.onProvisioning();
            if (TextUtils.isEmpty(productKey) || TextUtils.isEmpty(ssid) || TextUtils.isEmpty(password)) {
                addListener.onProvisionedResult(false, null, new DCErrorCode("WIFI", "Wi-Fi name or password missing"));
                return;
            }
            String deviceName = UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase();
            addListener.onProvisionedResult(true, LocalDeviceMgr.getInstance().addLocalDevice(productKey, deviceName), null);
        });
    }

    public void stopAddDevice() {
        listener = null;
    }
}
