// Stand-in for the IoT SDK's request callback; called on the cloud's worker thread, not the main thread.
package com.aliyun.iot.aep.sdk.apiclient.callback;

import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;

public interface IoTCallback {
    void onFailure(IoTRequest request, Exception e);

    void onResponse(IoTRequest request, IoTResponse response);
}
