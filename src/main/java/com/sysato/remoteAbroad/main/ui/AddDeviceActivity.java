/*
 * First screen of the add-device flow. It reads the productKey extra and underlines the tv_lamp
 * link. A tap on Next goes on to ConfirmWIFIActivity and carries productKey along, while a tap on
 * tv_lamp opens the system Wi-Fi settings.
 */
package com.sysato.remoteAbroad.main.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityAddDeviceBinding;
import com.sysato.remoteAbroad.base.BaseActivity;

public class AddDeviceActivity extends BaseActivity<ActivityAddDeviceBinding> {
    /**
     * Passed unchanged to the next screen; it is null if the starting intent carried no productKey
     * extra.
     */
    private String productKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addActivity(AddDeviceActivity.class.getSimpleName(), this);
        initEvents();
    }

    @Override
    protected void initEvents() {
        productKey = getIntent().getStringExtra("productKey");
        binding.title.setTitle(getString(R.string.access_route));
        // setFlags replaces every paint flag, which clears anti-aliasing, so the next line turns
        // it back on after the underline is set.
        binding.tvLamp.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvLamp.getPaint().setAntiAlias(true);//抗锯齿
        binding.tvNext.setOnClickListener(this);
        binding.tvLamp.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_next) {
            startActivity(new Intent(this, ConfirmWIFIActivity.class).putExtra("productKey", productKey));
        } else if (v.getId() == R.id.tv_lamp) {
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_device;
    }
}
