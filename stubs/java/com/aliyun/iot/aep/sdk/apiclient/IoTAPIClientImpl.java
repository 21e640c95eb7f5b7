// Stand-in for the IoT SDK's API client: passes each request to the in-memory IoTCloud, which answers on its own
// worker thread, and keeps the language the cloud's localized messages use.
package com.aliyun.iot.aep.sdk.apiclient;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;

public class IoTAPIClientImpl implements IoTAPIClient {
    private static final IoTAPIClientImpl INSTANCE = new IoTAPIClientImpl();
    volatile String language = "en-US";

    public static IoTAPIClientImpl getInstance() {
        return INSTANCE;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public void send(IoTRequest request, IoTCallback callback) {
        IoTCloud.send(request, callback);
    }
}
