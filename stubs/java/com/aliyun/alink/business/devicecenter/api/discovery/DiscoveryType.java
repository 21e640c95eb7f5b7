// Stand-in for the device center's discovery types: a device waiting for network config, or one already online on
// the local network.
package com.aliyun.alink.business.devicecenter.api.discovery;

public enum DiscoveryType {
    CLOUD_ENROLLEE_DEVICE,
    LOCAL_ONLINE_DEVICE
}
