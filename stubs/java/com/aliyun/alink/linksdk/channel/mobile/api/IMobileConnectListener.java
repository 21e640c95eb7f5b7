// Stand-in for the IoT SDK's mobile-channel connection-state listener.
package com.aliyun.alink.linksdk.channel.mobile.api;

public interface IMobileConnectListener {
    void onConnectStateChange(MobileConnectState state);
}
