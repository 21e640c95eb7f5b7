// Stand-in for the IoT SDK's request scheme enum (package name "emuns" as the app imports it).
package com.aliyun.iot.aep.sdk.apiclient.emuns;

public enum Scheme {
    HTTPS
}
