// Stand-in for the IoT SDK's API response: code (200 on success), message, localized message and data
// (org.json JSONObject, or a String for a bind).
package com.aliyun.iot.aep.sdk.apiclient.callback;

public class IoTResponse {
    private final int code;
    private final String message;
    private final String localizedMsg;
    private final Object data;

    public IoTResponse(int code, String message, String localizedMsg, Object data) {
        this.code = code;
        this.message = message;
        this.localizedMsg = localizedMsg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getLocalizedMsg() {
        return localizedMsg;
    }

    public Object getData() {
        return data;
    }
}
