// Stand-in for the IoT SDK's mobile-channel listener of device messages (topic and JSON payload).
package com.aliyun.alink.linksdk.channel.mobile.api;

public interface IMobileDownstreamListener {
    void onCommand(String topic, String data);

    boolean shouldHandle(String topic);
}
