/*
 * Runs flow calibration for one pump of the device held by the application: the left or right
 * pump, chosen by the "position" extra. The user can run the pump continuously at the fixed speed,
 * or for a chosen number of seconds, and then enters the measured volume. manualFlow and setFlow
 * encode each action as a hex string through Utils, and send it as the PumpSerialNumber property
 * in a properties-set request. Downstream messages on MobileChannel feed back into the UI: a start
 * report locks the controls and a completion report closes the screen. flagStart and addStart
 * record which run is active, and each run disables the other run's controls while it lasts.
 */
package com.sysato.remoteAbroad.main.x2s;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.aliyun.alink.linksdk.channel.mobile.api.IMobileConnectListener;
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileDownstreamListener;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileConnectState;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityX2sFlowCalibrationBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.dialog.DayOrTimePickerDialog;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class X2sFlowCalibrationActivity extends BaseActivity<ActivityX2sFlowCalibrationBinding> {
    /**
     * Pump index read from the "position" extra. 0 shows the left-pump subtitle and any other
     * value the right one, and the value goes out as one byte in every command.
     */
    private int position;
    //开启空泵
    private boolean flagStart;
    //增加泵
    private boolean addStart;
    // 选择要增加的时间
    private DayOrTimePickerDialog timeDialog;
    /**
     * Duration in seconds for a timed run. initData sets it to 10, and the picker replaces it with
     * 1 to 60. manualFlow multiplies it to milliseconds and setFlow divides by it.
     */
    private int getTime;
    /**
     * Non-null only while a timed run counts down, so a manual stop can cancel it.
     */
    private CountDownTimer timer = null;

    /**
     * Device from the application. Its iotId addresses both kinds of request, so every send
     * depends on it being set.
     */
    private DeviceInfoBean bean;
    /**
     * Kept for the network callbacks, which read the current language through it.
     */
    private Context mContext;
    //速度
    private int speed = 360;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initEvents is called right after super, and initEvents itself calls initData, so view
        // wiring and device lookup both happen once here.
        super.onCreate(savedInstanceState);
        mContext = this;
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.flow_calibration));
        position = getIntent().getIntExtra("position", 0);

        binding.startEmpty.setOnClickListener(this);
        binding.rlAddTime.setOnClickListener(this);
        binding.tvAddStart.setOnClickListener(this);
        // Complete stays disabled until a pump run has been started and stopped.
        binding.tvComplete.setEnabled(false);
        binding.tvComplete.setOnClickListener(this);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        bean = MyApplication.getInstance().getDeviceInfo();
        // The default duration is set before the null check, so the timed run has a usable value
        // even without a device.
        getTime = 10;
        // Without a device the method returns here, so no listeners are registered and no subtitle
        // is shown.
        if (bean == null) {
            return;
        }

        // Listeners are only registered here. onDestroy removes them.
        registerListener();
        binding.title.tvSubTitle.setVisibility(View.VISIBLE);
        binding.title.tvSubTitle.setText(position == 0 ? getString(R.string.x2s_left_pump2) : getString(R.string.x2s_right_pump2));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_x2s_flow_calibration;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_add_time:
                if (timeDialog == null) {
                    // The dialog is created once and reused, but its 1–60 list is rebuilt on every
                    // open.
                    timeDialog = new DayOrTimePickerDialog(this);
                }
                List list = new ArrayList();
                for (int i = 1; i <= 60; i++) {
                    list.add(i + "");
                }
                timeDialog.initData(list);
                timeDialog.setColon("s");
                timeDialog.show();
                // The callback is set after show. A picked string such as "15" is parsed back to
                // 15 and becomes both getTime and the label.
                timeDialog.setCurrentItem((value) -> {
                    getTime = Integer.parseInt(value);
                    binding.tvTime.setText(getTime + "s");
                });
                break;
            case R.id.start_empty:
                // start_empty
                //true 开启 false 关闭
                if (flagStart) {
                    // Stopping the continuous run unlocks the timed-run controls, the volume entry
                    // and Complete, then sends a stop command (start byte 0, zero run time, speed
                    // mode).
                    flagStart = false;
                    binding.startEmpty.setText(getString(R.string.start_emptying));
                    binding.rlAddTime.setOnClickListener(this);
                    binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.tvAddStart.setOnClickListener(this);
                    binding.tvAddStart.setTextColor(getResources().getColor(R.color.color_00AFFF));
                    binding.tvVolume.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.etVolume.setEnabled(true);
                    binding.tvComplete.setEnabled(true);
                    binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_00afff);
                    manualFlow(0, 0, false);
                } else {
                    // Starting locks everything except this button. manualFlow(1, 0, false) sends
                    // the speed value with an all-zero run time.
                    flagStart = true;
                    binding.startEmpty.setText(getString(R.string.click_to_stop));
                    binding.rlAddTime.setOnClickListener(null);
                    binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.tvAddStart.setOnClickListener(null);
                    binding.tvAddStart.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.tvVolume.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.etVolume.setEnabled(false);

                    binding.tvComplete.setEnabled(false);
                    binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_a9def6);

                    manualFlow(1, 0, false);
                }

                break;
            case R.id.tv_add_start:
                // A duration of zero or less does nothing.
                if (getTime <= 0) return;
                // add_start
                if (addStart) {
                    // A manual stop cancels the timer and clears it before sending stop, so
                    // onFinish cannot send a second stop later.
                    addStart = false;
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    manualFlow(0, 0, true);
                    binding.startEmpty.setOnClickListener(this);
                    binding.startEmpty.setTextColor(getResources().getColor(R.color.color_00AFFF));
                    binding.rlAddTime.setOnClickListener(this);
                    binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.tvAddStart.setText(getString(R.string.add_start));
                    binding.tvVolume.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.etVolume.setEnabled(true);
                    binding.tvComplete.setEnabled(true);
                    binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_00afff);
                    binding.tvStartTime.setText("");
                } else {
                    addStart = true;
                    binding.startEmpty.setOnClickListener(null);
                    binding.startEmpty.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.rlAddTime.setOnClickListener(null);
                    binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.tvAddStart.setText(getString(R.string.dding));
                    binding.tvVolume.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.etVolume.setEnabled(false);
                    binding.tvComplete.setEnabled(false);
                    binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_a9def6);

                    // Timed mode with the run time in milliseconds, for example 10 s becomes
                    // 10000.
                    manualFlow(1, getTime * 1000, true);

                    // A local countdown that mirrors the timed run on screen, ticking every
                    // second.
                    timer = new CountDownTimer(getTime * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Shows whole seconds by integer division, for example 4999 ms
                            // remaining shows "4s".
                            binding.tvStartTime.setText(millisUntilFinished / 1000 + "s");
                        }

                        @Override
                        public void onFinish() {
                            // When the countdown ends it sends the same stop command and restores
                            // the controls, like a manual stop.
                            manualFlow(0, 0, true);
                            binding.startEmpty.setOnClickListener(X2sFlowCalibrationActivity.this);
                            binding.startEmpty.setTextColor(getResources().getColor(R.color.color_00AFFF));
                            binding.rlAddTime.setOnClickListener(X2sFlowCalibrationActivity.this);
                            binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_333333));
                            binding.tvAddStart.setText(getString(R.string.add_start));
                            binding.tvVolume.setTextColor(getResources().getColor(R.color.color_333333));
                            binding.etVolume.setEnabled(true);
                            binding.tvComplete.setEnabled(true);
                            binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_00afff);
                            binding.tvStartTime.setText("");
                        }
                    };
                    timer.start();
                }

                break;
            case R.id.tv_complete:
                // An empty field returns here, and text that is no number is refused.
                if (TextUtils.isEmpty(binding.etVolume.getText())) return;
                float volume;
                try {
                    volume = Float.parseFloat(binding.etVolume.getText().toString());
                } catch (NumberFormatException e) {
                    Utils.show(getString(R.string.value));
                    return;
                }
                //完成流速校准
                showProgressDialog(this, 0);
                setFlow(volume);
                break;
            default:
                break;
        }
    }

    /**
     * Receives every downstream message and reacts to the property-set echo of PumpSerialNumber.
     */
    private IMobileDownstreamListener listener = new IMobileDownstreamListener() {
        @Override
        public boolean shouldHandle(String topic) {
            // Accepts every topic; onCommand does the filtering.
            return true;
        }

        @Override
        public void onCommand(String topic, String msg) {
            Utils.E("接收到Topic = " + topic + ", data=" + msg);
            if (msg != null) {
                try {
                    // Reads items.PumpSerialNumber.value and wraps it in OriginalData. Header
                    // bytes 5 and 7 then choose the branch.
                    JSONObject object = new JSONObject(msg);
                    JSONObject json = object.getJSONObject("items");
                    JSONObject jsonObject1 = json.getJSONObject("PumpSerialNumber");
                    OriginalData originalData = new OriginalData(jsonObject1.getString("value"));

                    if (originalData.getHeadBytes()[5] == 88 && originalData.getHeadBytes()[7] == 43) {
                        byte[] bodyBytes = originalData.getBodyBytes();
                        // A body byte 4 of 1 puts the screen into the same locked state as
                        // pressing start_empty. It also sets flagStart, so the next press sends
                        // stop.
                        if (bodyBytes[4] == 1) {
                            //启动
                            binding.startEmpty.setText(getString(R.string.click_to_stop));
                            binding.rlAddTime.setOnClickListener(null);
                            binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                            binding.tvAddStart.setOnClickListener(null);
                            binding.tvAddStart.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                            binding.tvVolume.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                            binding.etVolume.setEnabled(false);
                            binding.tvComplete.setEnabled(false);
                            binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_a9def6);
                            flagStart = true;
                        }
                        // Body bytes 13 to 16 are read and hex-encoded into s1.
                        int year = bodyBytes[13];
                        int month = bodyBytes[14];
                        int day = bodyBytes[15];
                        int hour = bodyBytes[16];


                        String s1 = Utils.bytesToHexFun2(new byte[]{(byte) year, (byte) month, (byte) day, (byte) hour});
                    } else if (originalData.getHeadBytes()[5] == 88 && originalData.getHeadBytes()[7] == 15) {
                        //完成
                        dismissProgressDialog();
                        // Closing the activity after completion leads to onDestroy, which
                        // unregisters both listeners.
                        Utils.showComplete(getString(R.string.calibration_completed));
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


        }
    };
    /**
     * Only logs channel state changes; the UI does not react to them.
     */
    private IMobileConnectListener connectListener = new IMobileConnectListener() {
        @Override
        public void onConnectStateChange(MobileConnectState state) {

            Utils.E("通道状态变化，state=" + state);
        }
    };

    private void registerListener() {
        MobileChannel.getInstance().registerDownstreamListener(true, listener);
        MobileChannel.getInstance().registerConnectListener(true, connectListener);
    }

    //手动流速
    private void manualFlow(int startEmpty, float time, boolean flag) {
        // This local shadows the getTime field. In timed mode the rate sent is the fixed value 20,
        // otherwise speed (360).
        String getTime;
        //false 实速，true 时间流速
        if (flag) {
            getTime = Utils.longToBytes4(20f);
        } else {
            //速度
            getTime = Utils.longToBytes4(speed);
        }
        //运行时间
        String runTime;
        // A zero time becomes eight zero hex characters, four zero bytes, instead of going through
        // longToBytes4.
        if (time == 0) {
            runTime = "00" + "00" + "00" + "00";
        } else {
            runTime = Utils.longToBytes4(time);
        }
        // The header comes from Utils.sendData with the pump byte and the start byte appended. For
        // example, the left pump starting gives the byte strings for 0 and 1.
        String s = Utils.sendData("08", "2a", 10, Utils.bytesToHexFun2(new byte[]{(byte) position}), Utils.bytesToHexFun2(new byte[]{(byte) startEmpty}));
        // Field order is header, then rate, then run time.
        String data = s + getTime + runTime;
        getTitrationStatus(data);
    }

    //封装远程控制
    private void getTitrationStatus(String data) {
        // Wraps the command in items, keyed by the device's iotId, for the properties-set call.
        Map<String, Object> params = new HashMap<>();
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        try {
            object.put("PumpSerialNumber", data);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }

        params.put("iotId", bean.getIotId());
        params.put("items", object);
        IoTRequest request = new IoTRequestBuilder().setPath("/thing/properties/set").setScheme(Scheme.HTTPS).setApiVersion("1.0.2").setAuthType("iotAuth").setParams(params).build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                // A transport failure is only logged; no message is shown.
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                // Posted to the main thread because Utils.show touches the UI. A code 200 shows
                // nothing.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (response.getCode() != 200) {
                        // Chinese locales get the localized message, and others the plain one.
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                            Utils.show(response.getLocalizedMsg());
                        } else {
                            Utils.show(response.getMessage());
                        }
                    }
                });
            }
        });
    }

    //流速校准
    private void setFlow(float flow) {
        Map<String, Object> params = new HashMap<>();
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        //公式
        float flowH = 60;
        // Scales the entered volume by 60 and divides by the run seconds. For example, 5 entered
        // after a 10 s run gives 300 / 10 = 30.
        float runFlow = flow * flowH;
        float flowTime = runFlow / getTime;
        // 360 / 20 = 18, so 30 becomes 540. This is sent after the speed value.
        float getFlowTime = (float) speed / 20 * flowTime;

        try {
            // Same header scheme as manualFlow, but with only the pump byte appended.
            String s = Utils.sendData("08", "0f", 9, Utils.bytesToHexFun2(new byte[]{(byte) position}));
            String sendData = s + Utils.longToBytes4(speed) + Utils.longToBytes4(getFlowTime);
            object.put("PumpSerialNumber", sendData);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }

        params.put("iotId", bean.getIotId());
        params.put("items", object);
        IoTRequest request = new IoTRequestBuilder().setPath("/thing/properties/set").setScheme(Scheme.HTTPS).setApiVersion("1.0.2").setAuthType("iotAuth").setParams(params).build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
                // On failure the dialog is dismissed and the exception message is shown, or its
                // string form when the message is null.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    Utils.show(e.getMessage() != null ? e.getMessage() : e.toString());
                });
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                // A 200 response leaves the dialog open; it closes when the completion message
                // arrives in onCommand.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (response.getCode() != 200) {
                        dismissProgressDialog();
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                            Utils.show(response.getLocalizedMsg());
                        } else {
                            Utils.show(response.getMessage());
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both listeners are anonymous instances holding this activity, so unregistering stops
        // them from being called after the screen is gone.
        MobileChannel.getInstance().unRegisterConnectListener(connectListener);
        MobileChannel.getInstance().unRegisterDownstreamListener(listener);
    }
}
