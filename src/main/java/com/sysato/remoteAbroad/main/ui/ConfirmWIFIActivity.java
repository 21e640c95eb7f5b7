/*
 * Collects the Wi-Fi name and password that a device will be paired onto. onCreate registers a
 * network-state receiver only when Utils.getNetWorkState reports a connection; each broadcast
 * hands a WifiInfo to onWifiChanged, which may warn about 5 GHz and refills the SSID field through
 * getSSid. Typing a password turns the next button on or off. Tapping next stores a DeviceInfo
 * holding the product key in AddDeviceBiz and opens ConnDirectiveActivity with ssid, productKey
 * and pwd. The receiverRegistered flag lets onDestroy unregister only a receiver that onCreate
 * registered.
 */
package com.sysato.remoteAbroad.main.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import com.aliyun.alink.business.devicecenter.api.add.AddDeviceBiz;
import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityConfirmWifiBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.Alarm5GDialog;

public class ConfirmWIFIActivity extends BaseActivity<ActivityConfirmWifiBinding> implements TextWatcher {
    // 仅在注册过广播接收器时才注销
    private boolean receiverRegistered;

    @Override
    protected  void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        addActivity(ConfirmWIFIActivity.class.getSimpleName(), this);
        initEvents();

        // Without a connection no receiver is registered, so the SSID field is never filled in
        // automatically and the user only gets a toast.
        if (Utils.getNetWorkState(this)){
            IntentFilter intentFilter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            // NETWORK_STATE_CHANGED_ACTION is a sticky broadcast, so registering normally delivers
            // the current state at once and fills the SSID field without waiting for a change.
            registerReceiver(mReceiver, intentFilter);
            receiverRegistered = true;
        }else {
            Utils.show(getString(R.string.on_wifi));
        }
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.home_wifi));
        binding.etPassword.addTextChangedListener(this);
        // Only the show/hide toggle gets a click listener here; tv_next gets one later, from
        // onTextChanged, once the password is non-empty.
        binding.tvIspwd.setOnClickListener(this);
        // Android switches a password field to a monospace typeface when its input type is set, so
        // the default font is restored here and again after each toggle.
        binding.etPassword.setTypeface(Typeface.DEFAULT);

    }

    @Override
    public void onClick(View v){
        super.onClick(v);
        // This branch can only run after onTextChanged has attached the listener, so the password
        // is non-empty here; the SSID may still be empty.
        if (v.getId() == R.id.tv_next){
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.productKey = getIntent().getStringExtra("productKey");
            // The registered DeviceInfo carries nothing but the product key; the same key is also
            // forwarded as an extra for the next screen.
            AddDeviceBiz.getInstance().setDevice(deviceInfo);
            startActivity(new Intent(this, ConnDirectiveActivity.class)
                    .putExtra("ssid",binding.etSsid.getText().toString())
                    .putExtra("productKey",getIntent().getStringExtra("productKey"))
                    .putExtra("pwd",binding.etPassword.getText().toString()));

        }
        if (v.getId() == R.id.tv_ispwd){
            // The test is exact equality with the visible-password value, so any other input type,
            // including the layout's initial one, counts as hidden and the first tap reveals the
            // text.
            if (binding.etPassword.getInputType() != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                binding.etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                //更改显示状态
                binding.tvIspwd.setText(getString(R.string.hide_pwd));
            } else {
                binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_PASSWORD);
                //更改显示状态
                binding.tvIspwd.setText(getString(R.string.show_pwd));
            }
            binding.etPassword.setTypeface(Typeface.DEFAULT);
        }
    }

    //当wifi发生变化时，5G网络弹出提示并更新wifi名称
    @SuppressLint("NewApi")
    private void onWifiChanged(WifiInfo wifiInfo){
        // WifiInfo.getFrequency needs API 21, hence the SDK_INT > 20 guard. A frequency of -1 also
        // triggers the warning. Example: 5180 MHz shows the dialog and 2437 MHz does not.
        if (wifiInfo != null &&  Build.VERSION.SDK_INT > 20 && (is5GHzWifi(wifiInfo.getFrequency())||wifiInfo.getFrequency()==-1)){

            // The Handler binds to the looper of the thread that calls onReceive, the main thread,
            // and shows the dialog 300 ms later.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Alarm5GDialog alarm5GDialog = new Alarm5GDialog(ConfirmWIFIActivity.this);
                    alarm5GDialog.setOnCloseClickListener(v -> alarm5GDialog.dismiss());
                    alarm5GDialog.show();
                }
            },300);
        }

        // The name is read again through getSSid rather than from wifiInfo, so the field is
        // refreshed even when wifiInfo is null and no warning is shown.
        String wifiSSid = getSSid();
        // Example: "\"Home\"" becomes Home; unquoted names pass through unchanged.
        if (wifiSSid.startsWith("\"") && wifiSSid.endsWith("\"")) {
            wifiSSid = wifiSSid.substring(1, wifiSSid.length() - 1);
        }
        binding.etSsid.setText(wifiSSid);

    }

    /**
     * Returns an empty string when no name can be found. From API 27 it reads
     * WifiManager.getConnectionInfo; below that it reads the active network's extra info.
     */
    private String getSSid() {
        String wifiSSid = "";
        if (Build.VERSION.SDK_INT >= 27) {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    wifiSSid = wifiInfo.getSSID();
                    // The length > 2 test leaves a bare "\"\"" unchanged. Example: "\"Home\"" has
                    // length 6 and becomes Home.
                    if (wifiSSid.length() > 2 && wifiSSid.startsWith("\"") && wifiSSid.endsWith("\"")) {
                        wifiSSid = wifiSSid.substring(1, wifiSSid.length() - 1);
                    }
                }
            }
        } else {
            //获取当前wifi名称
            ConnectivityManager cm = (ConnectivityManager) (getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE));
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (null != networkInfo) {
                if (networkInfo.isConnected() && null != networkInfo.getExtraInfo()) {
                    // replace drops every quote character, including any inside the network name,
                    // unlike the edge-only stripping used for API 27 and above.
                    wifiSSid = networkInfo.getExtraInfo().replace("\"", "");
                }
            }
        }
        return wifiSSid;
    }


    @Override
    protected void onDestroy(){
        super.onDestroy();
        if (receiverRegistered && null != mReceiver) {
            unregisterReceiver(mReceiver);
            receiverRegistered = false;
        }
    }


    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                WifiInfo info;
                // 8.1以上API使用此方法获取当前wifi信息
                if (Build.VERSION.SDK_INT > 27) {
                    info = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
                } else {
                    // 8.1以下API使用此方法获取当前wifi信息
                    info = intent.getParcelableExtra(WifiManager.EXTRA_WIFI_INFO);
                }
                onWifiChanged(info);
            }
        }
    };

    /**
     * The bounds are exclusive and in MHz: 5180 gives true; 4900, 5900 and 2437 give false.
     */
    public boolean is5GHzWifi(int frequency) {
        return frequency > 4900 && frequency < 5900;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_wifi;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-empty password turns the next button blue and makes it clickable. Clearing the
        // field greys it and removes the listener, so taps then do nothing.
        if (s.length()>0){
            binding.tvNext.setBackgroundResource(R.drawable.bg_corners20_solid_00afff);
            binding.tvNext.setOnClickListener(this);
        }else {
            binding.tvNext.setBackgroundResource(R.drawable.bg_corners20_solid_a9def6);
            binding.tvNext.setOnClickListener(null);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
