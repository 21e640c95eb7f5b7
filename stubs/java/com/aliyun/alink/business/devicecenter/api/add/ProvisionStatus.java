// Stand-in for the device center's intermediate provisioning status; the stand-in reports none (the app ignores it).
package com.aliyun.alink.business.devicecenter.api.add;

public class ProvisionStatus {
}
