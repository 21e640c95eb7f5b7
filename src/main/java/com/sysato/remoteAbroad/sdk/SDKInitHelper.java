package com.sysato.remoteAbroad.sdk;

import android.app.Application;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.sysato.remoteAbroad.main.login.SelectLoginActivity;

/**
 * Sets the IoT SDK up: its region and the login page the sign-in opens. Called at start by
 * MyApplication and again once a country is set.
 */
public class SDKInitHelper {

    public static void init(Application application) {
        // Region 0 serves all regions: outside the China build, StartActivity then asks for a country.
        IoTSmart.init(new IoTSmart.InitConfig().setRegionType(0));
        LoginBusiness.setLoginPage(SelectLoginActivity.class);
    }
}
