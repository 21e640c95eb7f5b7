/*
 * Drives a pump flow-calibration screen: the user sets a pump speed, can empty at 350 rpm, runs
 * the pump for a chosen number of seconds, then enters a volume from which a per-revolution
 * coefficient is sent. Each device action is a hex frame built with Utils and posted as the
 * PumpSerialNumber property through the IoT API client to /thing/properties/set. Two flags,
 * flagStart and addStart, record which run is active; each start path greys out and detaches the
 * other controls until its stop path or timer restores them. Completion arrives asynchronously:
 * the downstream channel listener, registered in initData and removed in onDestroy, waits for a
 * success reply, stores the flow ratio in the application and returns speed and rpm as result code
 * 1.
 */
package com.sysato.remoteAbroad.main.elf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.aliyun.alink.linksdk.channel.mobile.api.IMobileConnectListener;
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileDownstreamListener;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileConnectState;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityCalciumFlowCalibrationBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.dialog.DayOrTimePickerDialog;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EifCalibrationActivity extends BaseActivity<ActivityCalciumFlowCalibrationBinding> {
    /**
     * True while an emptying run is active; the start-empty click toggles it and picks the start
     * or stop branch from it.
     */
    private boolean flagStart;
    private CommonDialog mDialog;
    private DayOrTimePickerDialog timeDialog;
    /**
     * Pump speed in rpm, taken from the "rpm" intent extra or the speed dialog; it goes into every
     * run frame and divides the coefficient, so Complete refuses to proceed while it is zero or
     * negative.
     */
    private float rpm;
    /**
     * Manual run length in seconds: 10 by default, otherwise 1 to 60 from the picker; it sets both
     * the countdown length and the run time sent to the device.
     */
    private int getTime;
    /**
     * True while a manual timed run is active; cleared by the stop branch or when the countdown
     * finishes.
     */
    private boolean addStart;
    private DeviceInfoBean bean;
    private Context mContext;
    /**
     * Countdown for the current manual run; it is also compared by identity in the delayed check
     * so a stale start cannot launch the periodic sender.
     */
    private CountDownTimer timer = null;
    /**
     * Periodic sender started only for manual runs longer than 10 s; cancelled on stop and in
     * onDestroy.
     */
    private CountDownTimer sendTimer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Wires the click listeners, which in turn calls initData, so the device info and channel
        // listeners are set up once the screen is created.
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.flow_calibration));
        binding.rlRotation.setOnClickListener(this);
        binding.startEmpty.setOnClickListener(this);
        binding.rlAddTime.setOnClickListener(this);
        binding.tvAddStart.setOnClickListener(this);
        // Complete stays disabled until a run ends; the stop-empty branch, the manual stop branch
        // and the countdown's onFinish are the places that enable it.
        binding.tvComplete.setEnabled(false);
        binding.tvComplete.setOnClickListener(this);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        bean = MyApplication.getInstance().getDeviceInfo();
        // A missing extra yields 0, in which case the speed label keeps its layout text and
        // Complete is blocked until a speed is entered.
        rpm = getIntent().getFloatExtra("rpm",0);
        if(rpm != 0)
        binding.tvRpm.setText(Utils.keep2(rpm)+"rpm");
        getTime = 10;
        registerListener();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_rotation://泵转速
                if (mDialog == null)
                    mDialog = new CommonDialog(EifCalibrationActivity.this);
                mDialog.setTitle(getString(R.string.rotation) + "(rpm)");
                mDialog.isNum(true);
                mDialog.setOnInputClickListener();
                mDialog.show();
                mDialog.setOnCancelListener((View.OnClickListener) view1 -> mDialog.dismiss());
                // Accepts speeds from 0.1 to 350 inclusive; out-of-range input shows a message and
                // keeps the dialog open, and only a valid value updates rpm and the label.
                mDialog.setInputListener(input -> {
                    if (Double.parseDouble(input) < 0.1) {
                        Utils.show(getString(R.string.set_value));
                        return;
                    }
                    if (Double.parseDouble(input) > 350) {
                        Utils.show(getString(R.string.set_max_value));
                        return;
                    }
                    rpm = Float.valueOf(input);
                    binding.tvRpm.setText(input + "rpm");
                    mDialog.dismiss();
                });
                break;
            case R.id.start_empty://开始排空
                // Starting sends the work-mode frame, then greys and detaches the speed, run-time,
                // manual-start and volume controls, and runs the pump at 350 rpm, the dialog's
                // upper limit, rather than at the entered speed.
                if (!flagStart) {//开始排空
                    setWorkModel();
                    LiquidElfActivity.eifFlag = true;
                    binding.tvRotation.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.rlRotation.setOnClickListener(null);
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
                    startEmpty(1, 350);
                } else {//停止排空
                    flagStart = false;
                    binding.tvRotation.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.rlRotation.setOnClickListener(this);
                    binding.startEmpty.setText(getString(R.string.start_emptying));
                    binding.rlAddTime.setOnClickListener(this);
                    binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.tvAddStart.setOnClickListener(this);
                    binding.tvAddStart.setTextColor(getResources().getColor(R.color.color_00AFFF));
                    binding.tvVolume.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.etVolume.setEnabled(true);
                    binding.tvComplete.setEnabled(true);
                    binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_00afff);
                    startEmpty(0, rpm);
                }
                break;
            case R.id.rl_add_time://运行时间
                if (timeDialog == null) {
                    timeDialog = new DayOrTimePickerDialog(EifCalibrationActivity.this);
                }
                List<String> timeList = new ArrayList<>();
                // The picker offers whole seconds 1 through 60, and the chosen string is parsed
                // straight back into getTime.
                for (int i = 1; i <= 60; i++) timeList.add(i + "");
                timeDialog.initData(timeList);
                timeDialog.setColon("s");
                timeDialog.show();
                timeDialog.setCurrentItem(item -> {
                    getTime = Integer.parseInt(item);
                    binding.tvTime.setText(getTime + "s");
                });
                break;
            case R.id.tv_add_start://手动启动
                if (getTime <= 0)
                    return;
                // First press starts a timed run; a second press while addStart is true takes the
                // stop branch.
                if (!addStart) {
                    addStart = true;
                    setWorkModel();
                    LiquidElfActivity.eifFlag = true;
                    binding.tvRotation.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.rlRotation.setOnClickListener(null);
                    binding.startEmpty.setOnClickListener(null);
                    binding.startEmpty.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.rlAddTime.setOnClickListener(null);
                    binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.tvAddStart.setText(getString(R.string.dding));
                    binding.tvVolume.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.etVolume.setEnabled(false);
                    binding.tvComplete.setEnabled(false);
                    binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_a9def6);
                    // Run time is sent in milliseconds, e.g. getTime 30 gives 30000, matching the
                    // countdown below.
                    manualFlow(1, getTime * 1000);
                    timer = new CountDownTimer(getTime * 1000, 1000) {
                        @Override
                        public void onTick(long l) {
                            // Shows whole seconds left, truncated: 9999 ms remaining displays as
                            // 9s.
                            binding.tvStartTime.setText((l / 1000) + "s");
                        }

                        @Override
                        public void onFinish() {
                            // When the countdown ends by itself no stop frame is sent; only the UI
                            // is restored, matching the device running for the time it was given.
                            addStart = false;
                            binding.tvRotation.setTextColor(getResources().getColor(R.color.color_333333));
                            binding.rlRotation.setOnClickListener(EifCalibrationActivity.this);
                            binding.startEmpty.setOnClickListener(EifCalibrationActivity.this);
                            binding.startEmpty.setTextColor(getResources().getColor(R.color.color_00AFFF));
                            binding.rlAddTime.setOnClickListener(EifCalibrationActivity.this);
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
                    final CountDownTimer runTimer = timer;
                    // After 500 ms the sender starts only if the same run is still active; a stop,
                    // or a stop followed by a new start, within that window changes addStart or
                    // timer and skips it. Runs of 10 s or less never start it.
                    new Handler().postDelayed(() -> {
                        if (addStart && timer == runTimer && getTime > 10) {
                            if (sendTimer != null) {
                                sendTimer.cancel();
                            }
                            // 60 s total with a 10 s interval, so SendTimer calls sendTimer()
                            // about every 10 s for up to a minute; any earlier one is cancelled
                            // first so only one runs.
                            sendTimer = new SendTimer(EifCalibrationActivity.this, 60000, 10000);
                            sendTimer.start();
                        }
                    }, 500);
                } else {//停止
                    // Manual stop cancels both timers and sends type 0 with a zero run time, then
                    // restores the controls just as onFinish does.
                    addStart = false;
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    if (sendTimer != null) {
                        sendTimer.cancel();
                        sendTimer = null;
                    }
                    manualFlow(0, 0);
                    binding.tvRotation.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.rlRotation.setOnClickListener(this);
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
                }
                break;
            case R.id.tv_complete:
                // Complete needs a positive rpm and a non-empty volume that parses as a number no
                // greater than 10000; each failing check returns without sending anything.
                if (rpm <= 0)
                    return;
                if (TextUtils.isEmpty(binding.etVolume.getText()))
                    return;
                double volume;
                try {
                    volume = Double.parseDouble(binding.etVolume.getText().toString());
                } catch (NumberFormatException e) {
                    Utils.show(getString(R.string.value));
                    return;
                }
                if (volume > 10000) {
                    Utils.show(getString(R.string.flow_value));
                    return;
                }
                // Coefficient = volume / run minutes / rpm, i.e. volume per revolution. Example:
                // volume 50, getTime 30 gives 30/60 = 0.5 min, 50 / 0.5 = 100 per minute, and at
                // rpm 100 the value sent is 1.0.
                setRotation(Float.parseFloat(binding.etVolume.getText().toString()) / (getTime / 60f) / rpm);
                break;
            default:
                break;
        }
    }

    private void registerListener() {
        MobileChannel.getInstance().registerDownstreamListener(true, listener);
        MobileChannel.getInstance().registerConnectListener(true, connectListener);
    }

    /**
     * Handles every downstream message: it reads items.PumpSerialNumber.value, wraps it in
     * OriginalData and acts only on replies whose header byte 5 is 0x55 and byte 7 is 0x09; any
     * JSON error is logged and the message dropped.
     */
    private IMobileDownstreamListener listener = new IMobileDownstreamListener() {
        @Override
        public void onCommand(String topic, String message) {
            Utils.E("接收到Topic = " + topic + ", data=" + message);
            if (message == null)
                return;
            JSONObject j1 = null;
            JSONObject j = null;
            try {
                j = new JSONObject(message);
                j1 = j.getJSONObject("items");
                JSONObject j2 = j1.getJSONObject("PumpSerialNumber");
                OriginalData data = new OriginalData(j2.getString("value"));
                if (data.getHeadBytes()[5] == 0x55) {
                    if (data.getHeadBytes()[7] == 0x09) {
                        byte[] body = data.getBodyBytes();
                        // The first body byte is passed to Utils.errorCode on every matching
                        // reply, and only the value 0x00 completes the calibration.
                        Utils.errorCode(body[0]);
                        if (body[0] == 0x00) {
                            Intent i = new Intent();
                            // The coefficient sent becomes the application's flow ratio. Result
                            // code 1 carries speed = rpm × that ratio.
                            MyApplication.getInstance().setFlowRatio(Float.parseFloat(binding.etVolume.getText().toString()) / (getTime / 60f) / rpm);
                            i.putExtra("speed", rpm * MyApplication.getInstance().getFlowRatio());
                            i.putExtra("rpm", rpm);
                            setResult(1, i);
                            Utils.showComplete(getString(R.string.calibration_completed));
                            finish();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean shouldHandle(String s) {
            // Accepting every topic means the filtering happens entirely inside onCommand.
            return true;
        }
    };

    private IMobileConnectListener connectListener = new IMobileConnectListener() {
        @Override
        public void onConnectStateChange(MobileConnectState mobileConnectState) {
            // Connection state changes are only logged; they do not affect buttons or pending
            // requests.
            Utils.E("通道状态变化，state=" + mobileConnectState);
        }
    };

    /**
     * 人工流量 type 启动:1 停止:0，volume 运行时长(ms)
     */
    private void manualFlow(int type, float volume) {
        // A zero run time is sent as eight zero hex digits; otherwise the Utils conversion
        // supplies the field. The frame layout is the Utils.sendData header, then rpm, then eight
        // zero digits, then the run time, the same layout startEmpty uses with both trailing
        // fields zero.
        String volumeHex =  volume == 0 ? "00000000" : Utils.bytesToHexFun2(Utils.intToBytes2(volume));
        getTitrationStatus(Utils.sendData("05", "08", 14, Utils.bytesToHexFun2(new byte[]{00}), Utils.bytesToHexFun2(new byte[]{(byte) type})) +
                Utils.longToBytes4(rpm) + "00000000" + volumeHex);
    }

    /**
     * Wraps the frame as the PumpSerialNumber item with the device iotId and posts it; a failure
     * is only logged, while a non-200 response is shown on the main thread, using the localized
     * message when the current language starts with "zh".
     */
    private void getTitrationStatus(String serialNumber) {
        HashMap<String, Object> map = new HashMap<>();
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            jsonObject.put("PumpSerialNumber", serialNumber);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        // Uses the DeviceInfoBean read in initData, so this must not be called before initData has
        // run.
        map.put("iotId", bean.getIotId());
        map.put("items", jsonObject);

        IoTRequest ioTRequest = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(map).build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh"))
                            Utils.show(ioTResponse.getLocalizedMsg());
                        else
                            Utils.show(ioTResponse.getMessage());
                    }
                });
            }
        });
    }

    /**
     * 发送流量校准系数（每转流量）
     */
    private void setRotation(float rpm) {
        HashMap<String, Object> map = new HashMap<>();
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            jsonObject.put("PumpSerialNumber", Utils.sendData("05", "09", 5, "00") + Utils.longToBytes4(rpm));
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        map.put("iotId", bean.getIotId());
        map.put("items", jsonObject);

        IoTRequest ioTRequest = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(map).build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh"))
                            Utils.show(ioTResponse.getLocalizedMsg());
                        else
                            Utils.show(ioTResponse.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Emptying frame: type 1 starts and 0 stops; the speed is sent and the trailing 16 zero hex
     * digits fill both fields that manualFlow uses for a zero field and the run time.
     */
    private void startEmpty(int type, float rpm) {
        HashMap<String, Object> map = new HashMap<>();
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            jsonObject.put("PumpSerialNumber", Utils.sendData("05", "08", 14, Utils.bytesToHexFun2(new byte[]{00}), Utils.bytesToHexFun2(new byte[]{(byte) type})) +
                    Utils.longToBytes4(rpm)+"0000000000000000");
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        map.put("iotId", bean.getIotId());
        map.put("items", jsonObject);

        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(map).build();
        IoTAPIClient client = new IoTAPIClientFactory().getClient();
        client.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (response.getCode() != 200) {
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh"))
                            Utils.show(response.getLocalizedMsg());
                        else
                            Utils.show(response.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Called on each SendTimer tick; it posts the fixed value "ff" as the PumpSerialNumber item,
     * and the response code is read but ignored, so errors show nothing to the user.
     */
    final void sendTimer() {
        HashMap<String, Object> map = new HashMap<>();
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            jsonObject.put("PumpSerialNumber", "ff");
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        map.put("iotId", bean.getIotId());
        map.put("items", jsonObject);

        IoTRequest request1 = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(map).build();
        IoTAPIClient client1 = new IoTAPIClientFactory().getClient();
        client1.send(request1, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> response.getCode());
            }
        });
    }

    /**
     * Sends the work-mode frame that both start paths issue just before their run command; it
     * reads the iotId from the application each time instead of the cached bean, and its response
     * code is ignored.
     */
    private void setWorkModel() {
        HashMap<String, Object> map = new HashMap<>();
        com.alibaba.fastjson.JSONObject jSONObject = new com.alibaba.fastjson.JSONObject();
        try {
            jSONObject.put("PumpSerialNumber", Utils.sendData("05", "02", 3, Utils.bytesToHexFun2(new byte[]{0x00, 0x00, 0x01, 0x00})));
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        map.put("items", jSONObject);
        map.put("iotId", MyApplication.getInstance().getDeviceInfo().getIotId());
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(map).build();
        IoTAPIClient client = new IoTAPIClientFactory().getClient();
        client.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> response.getCode());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_calcium_flow_calibration;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (sendTimer != null) {
            sendTimer.cancel();
            sendTimer = null;
        }
        MobileChannel.getInstance().unRegisterConnectListener(connectListener);
        MobileChannel.getInstance().unRegisterDownstreamListener(listener);
    }
}
