// Stand-in for the IoT SDK's API request: path, API version, auth type and parameters of one cloud call.
package com.aliyun.iot.aep.sdk.apiclient.request;

import java.util.Map;

public class IoTRequest {
    private final String path;
    private final String apiVersion;
    private final String authType;
    private final Map<String, Object> params;

    IoTRequest(String path, String apiVersion, String authType, Map<String, Object> params) {
        this.path = path;
        this.apiVersion = apiVersion;
        this.authType = authType;
        this.params = params;
    }

    public String getPath() {
        return path;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public String getAuthType() {
        return authType;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
