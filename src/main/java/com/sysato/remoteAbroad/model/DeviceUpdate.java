/*
 * Asks the cloud API for a device's firmware version and starts an upgrade for it, reporting
 * results to the Handler given at construction. Both public calls build a parameter map and pass
 * it to send, which makes an HTTPS request and posts the reply to the main thread. Only a reply
 * with code 200 reaches the per-call lambda. Nothing is queued or tracked between calls, so the
 * two calls can run independently, and a failed request sends no message at all.
 */
package com.sysato.remoteAbroad.model;

import android.os.Handler;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.util.Constant;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Firmware update of one device through the cloud. getDeviceVersion sends message 1 with the new
 * version in obj when the cloud offers a version other than the current one; update starts the
 * upgrade and sends message 2 once the cloud has accepted it. Both messages arrive on the main
 * thread.
 */
public class DeviceUpdate {
    private String iotId;
    private Handler handler;

    public DeviceUpdate(String iotId, Handler handler) {
        this.iotId = iotId;
        this.handler = handler;
    }

    public void getDeviceVersion() {
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);
        send(Constant.queryByUser, params, response -> {
            // A reply whose data is not a JSON object, such as null or an array, is dropped
            // silently and sends no message.
            if (!(response.getData() instanceof JSONObject)) {
                return;
            }
            try {
                JSONObject data = (JSONObject) response.getData();
                String version = data.getString("version");
                // getString throws JSONException when either key is missing; it is caught below
                // and no message is sent. Equal versions also send nothing. Example:
                // currentVersion "1.0.0" and version "1.0.1" send what=1 with "1.0.1".
                if (!data.getString("currentVersion").equals(version)) {
                    handler.obtainMessage(1, version).sendToTarget();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    public void update() {
        Map<String, Object> params = new HashMap<>();
        // The batch endpoint takes a list of ids, so the single id is wrapped in a one-element
        // list.
        List<String> iotIds = new ArrayList<>();
        iotIds.add(iotId);
        params.put("iotIds", iotIds);
        // The reply body is ignored; any 200 response counts as accepted.
        send(Constant.batchUpgradeByUser, params, response -> handler.sendEmptyMessage(2));
    }

    /**
     * Hands a 200 response to onOk on the main thread; any other code is shown to the user.
     */
    private void send(String path, Map<String, Object> params, OnOk onOk) {
        IoTRequest request = new IoTRequestBuilder().setPath(path)
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params).build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
                // The callback may run off the main thread, so the error display is posted to the
                // main-thread handler.
                ThreadPool.MainThreadHandler.getInstance().post(() -> Utils.show(e.toString()));
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (response.getCode() == 200) {
                        onOk.ok(response);
                    } else if (Utils.getCurrentLanguage(MyApplication.getInstance()).startsWith("zh")) {
                        Utils.show(response.getLocalizedMsg());
                    } else {
                        Utils.show(response.getMessage());
                    }
                });
            }
        });
    }

    private interface OnOk {
        void ok(IoTResponse response);
    }
}
