/*
 * Shows the current device's name from MyApplication as its serial number and copies it to the
 * clipboard when the number is tapped.
 */
package com.sysato.remoteAbroad.main.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityDeviceSerialNumberBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.util.Utils;

public class DeviceSerialNumberActivity extends BaseActivity<ActivityDeviceSerialNumberBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.serial_number));
        // The value comes from the application-wide device info, so that must already be set
        // before this screen opens.
        binding.setSerial(MyApplication.getInstance().getDeviceInfo().getDeviceName());
        binding.tvSerialNumber.setOnClickListener(this);


    }

    @Override
    public void onClick(View v){
        super.onClick(v);
        // A click on a non-empty number copies the trimmed text under a null label and shows a
        // success toast; empty text does nothing.
        if (!TextUtils.isEmpty(binding.tvSerialNumber.getText())){
            //复制序列号到剪切板
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText(null, binding.tvSerialNumber.getText().toString().trim()));
            Utils.show(getString(R.string.success));
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_serial_number;
    }
}
