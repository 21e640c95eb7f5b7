// Stand-in for the IoT SDK's mobile-channel connection states; the stand-in channel is always connected.
package com.aliyun.alink.linksdk.channel.mobile.api;

public enum MobileConnectState {
    CONNECTED
}
