// Stand-in for the IoT SDK's API client factory: hands out the one client that talks to the in-memory IoTCloud.
package com.aliyun.iot.aep.sdk.apiclient;

public class IoTAPIClientFactory {
    public IoTAPIClient getClient() {
        return IoTAPIClientImpl.getInstance();
    }
}
