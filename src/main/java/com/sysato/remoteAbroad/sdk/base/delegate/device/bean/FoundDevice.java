package com.sysato.remoteAbroad.sdk.base.delegate.device.bean;

/**
 * Common type of the rows in the found-device lists.
 */
public class FoundDevice {
}
