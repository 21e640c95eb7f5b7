/*
 * Lists the SDK's countries by area name and reacts to a tap by setting that country. If the SDK
 * asks for a restart, the process is ended after two seconds. Otherwise the SDK is set up again
 * and the sign-in runs; success sets the shared MyApplication.isLogin flag and replaces this
 * screen with the device home.
 */
package com.sysato.remoteAbroad.sdk.main.countryselect;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remote.R;
import com.sysato.remoteAbroad.main.ui.DeviceHomeActivity;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.SDKInitHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Country choice of the overseas build: sets the chosen country, sets the SDK up again and signs in,
 * then opens the device home.
 */
public class CountryListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_list);
        // Kept in the same order as names, so a click position maps back to its country.
        List<IoTSmart.Country> countries = IoTSmart.getCountryList();
        List<String> names = new ArrayList<>();
        for (IoTSmart.Country country : countries) {
            names.add(country.areaName);
        }
        ListView lvCountry = findViewById(R.id.lv_country);
        lvCountry.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        lvCountry.setOnItemClickListener((parent, view, position, id) -> selectCountry(countries.get(position)));
    }

    private void selectCountry(IoTSmart.Country country) {
        IoTSmart.setCountry(country, needRestart -> {
            // The restart is left to the system: this process ends itself 2000 ms later on the
            // SDK's main-thread handler.
            if (needRestart) {
                ThreadPool.MainThreadHandler.getInstance().post(
                        () -> android.os.Process.killProcess(android.os.Process.myPid()), 2000);
            } else {
                // Runs before login, so the login page is set again under the new country.
                SDKInitHelper.init(AApplication.getInstance());
                startLogin();
            }
        });
    }

    private void startLogin() {
        LoginBusiness.login(new ILoginCallback() {
            @Override
            public void onLoginSuccess() {
                // A static flag shared across the app.
                MyApplication.isLogin = true;
                startActivity(new Intent(CountryListActivity.this, DeviceHomeActivity.class));
                // Finished so that Back does not return to the country list.
                finish();
            }

            @Override
            public void onLoginFailed(int code, String error) {
                // Only the flag is cleared, and the screen stays open so another country can be
                // picked.
                MyApplication.isLogin = false;
            }
        });
    }
}
