/*
 * Runs a calibration for a pump's water change. The user starts or stops a timed run, then enters
 * a measured volume, and the screen computes a speed value from it and sends that to the device.
 * Both commands are hex strings built with Utils. common() sends each one as a property set on the
 * device's PumpSerialNumber property through the IoT API client. Device replies arrive on the
 * mobile channel's downstream listener, which is registered in initEvents and removed in
 * onDestroy; a calibration-result reply closes the screen. The run length comes from the leftTime
 * and rightTime intent extras, and the start button, the countdown timer and a failed start all
 * change the shared isStart and startIndex state.
 */
package com.sysato.remoteAbroad.main.x2s;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.sysato.remote.databinding.ActivityChangeWaterCheckBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.RxDialogSure;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeWaterCheckActivity extends BaseActivity<ActivityChangeWaterCheckBinding> implements TextWatcher {

    /**
     * Read from the "singePlan" intent extra, defaulting to 0. The speed formula adds the entered
     * volume to it or subtracts the volume from it.
     */
    private long singePlan;//单个换水计划总时长
    private CountDownTimer timer;//倒计时

    /**
     * The button label, the timer and the failure handler all keep this in step with startIndex:
     * when it is true startIndex is 1, and when it is false startIndex is 0.
     */
    private boolean isStart;//是否开启换水校准
    /**
     * Sent as the first payload byte of the start/stop command, so 1 starts the run and 0 stops
     * it.
     */
    private int startIndex;

    /**
     * Read in seconds from intent extras, defaulting to 0. Their sum is the timer length, and each
     * one is the divisor in one branch of the speed formula.
     */
    private float leftTime;
    private float rightTime;

    /**
     * Supplies the iotId for every request in common(), so it must be loaded before the first
     * send.
     */
    private DeviceInfoBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_water_check;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {

        binding.title.setTitle(getString(R.string.plan_test));
        binding.tvStartWater.setOnClickListener(this);
        binding.tvComplete.setOnClickListener(this);
        bean = MyApplication.getInstance().getDeviceInfo();

        if (Utils.getCurrentLanguage(this).startsWith("zh")) {
            binding.ivWaterLine.setBackgroundResource(R.drawable.water_line);
        } else {
            binding.ivWaterLine.setBackgroundResource(R.drawable.water_line_en);

        }
        // The custom filter runs before the 8-character length limit, so the "0." it may produce
        // also counts toward the 8 characters.
        binding.etVolume.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(8)});
        binding.etVolume.addTextChangedListener(this);//监听EditText
        // Complete stays disabled until onTextChanged sees at least one character.
        binding.tvComplete.setEnabled(false);
        // 注册通道监听器
        registerListener();

        leftTime = getIntent().getFloatExtra("leftTime", 0);
        rightTime = getIntent().getFloatExtra("rightTime", 0);
        singePlan = getIntent().getLongExtra("singePlan", 0);

        // The timer is only created here and is not started. For example, leftTime 30 and
        // rightTime 45 give a 75 s countdown, which is 75000 ms.
        runTime(leftTime + rightTime);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_start_water:
                // The button toggles. The first tap starts the run and the timer, and the second
                // tap stops both.
                if (!isStart) {//点击开始换水校准
                    binding.tvStartWater.setText(getString(R.string.on_change_water));
                    isStart = true;
                    startIndex = 1;
                    // CountDownTimer.start() restarts from the full duration, so a run that is
                    // stopped and started again does not resume where it left off.
                    timer.start();
                } else {
                    binding.tvStartWater.setText(getString(R.string.exchange_water));
                    isStart = false;
                    startIndex = 0;
                    timer.cancel();
                }
                // Start and stop share one payload: startIndex, a zero byte, then the four-byte
                // form of 0.0F. Only the first byte differs, and the command is sent on both taps.
                String data = Utils.sendData("08", "28", 6, Utils.bytesToHexFun2(new byte[]{(byte) startIndex, (byte) 0x00}))
                        + Utils.longToBytes4(0.0F);
                common(data);
                break;
            case R.id.tv_complete:

                // Enabling the button only checks length, so the content is checked here: empty
                // text, or text that does not parse as a number, shows a message and sends
                // nothing.
                if (TextUtils.isEmpty(binding.etVolume.getText().toString())) {
                    Utils.show(getString(R.string.value_is_null));
                    return;
                }

                try {
                    Double.parseDouble(binding.etVolume.getText().toString());
                } catch (NumberFormatException e) {
                    Utils.show(getString(R.string.value_is_null));
                    return;
                }
                float speed;
                int index;
                // A positive volume selects index 1 and rightTime; zero or a negative value
                // selects index 0 and leftTime.
                if (Double.parseDouble(binding.etVolume.getText().toString()) > 0) {
                    index = 1;
                    // Example: singePlan 100, volume 5 and rightTime 30 give (100 + 5) * 60 / 30 =
                    // 210.
                    speed = (singePlan + Float.parseFloat(binding.etVolume.getText().toString())) * 60 / rightTime;
                } else {
                    index = 0;
                    // Subtracting a negative volume adds its size. For example, singePlan 100,
                    // volume -5 and leftTime 50 give 105 * 60 / 50 = 126, and a volume of 0 gives
                    // singePlan * 60 / leftTime.
                    speed = (singePlan - Float.parseFloat(binding.etVolume.getText().toString())) * 60 / leftTime;
                }

                // The payload is the one-byte index, then the four-byte forms of 360.0F and of the
                // computed speed.
                String data2 = Utils.sendData("08", "0f", 9, Utils.bytesToHexFun2(new byte[]{(byte) index}))
                        + Utils.longToBytes4(360.0F)
                        + Utils.longToBytes4(speed);
                common(data2);

                break;
        }
    }

    /**
     * Only logs state changes; the screen does not react to connection loss.
     */
    private IMobileConnectListener connectListener = new IMobileConnectListener() {
        @Override
        public void onConnectStateChange(MobileConnectState mobileConnectState) {
            Utils.E("通道状态变化，state=" + mobileConnectState);
        }
    };
    /**
     * shouldHandle accepts every topic. onCommand reads items.PumpSerialNumber.value from the
     * JSON, wraps it in OriginalData and branches on header bytes 5 and 7.
     */
    private IMobileDownstreamListener listener = new IMobileDownstreamListener() {

        @Override
        public boolean shouldHandle(String s) {
            return true;
        }

        @Override
        public void onCommand(String s, String s1) {
            Utils.E("接收到Topic = " + s + ", data=" + s1);
            if (s1 != null) {
                try {
                    JSONObject jsonObject = new JSONObject(s1);
                    jsonObject = jsonObject.getJSONObject("items");
                    jsonObject = jsonObject.getJSONObject("PumpSerialNumber");
                    OriginalData data = new OriginalData(jsonObject.getString("value"));
                    // Every branch requires header byte 5 to be 0x58. The first two branches do
                    // nothing, and replies that match no branch only reach dismissProgressDialog
                    // below.
                    if (data.getHeadBytes()[5] == 0x58 && data.getHeadBytes()[7] == 0x28) {
                        //启动换液校准--成功

                    } else if (data.getHeadBytes()[5] == 0x58 && data.getHeadBytes()[7] == 0x29) {
                        //换液校准--运行时间超过59分钟，启动停止

                    } else if (data.getHeadBytes()[5] == 0x58 && data.getHeadBytes()[7] == 0x0f) {
                        //换液校准结果
                        if (data.getBodyBytes()[1] == 0x01) {//换水计划已被清空
                            // With this flag set, the screen closes only after the user taps the
                            // dialog's confirm button.
                            RxDialogSure rxDialogSure = new RxDialogSure(ChangeWaterCheckActivity.this);
                            rxDialogSure.setTitle(getString(R.string.x2s_check_done));
                            rxDialogSure.setContent(getString(R.string.x2s_check_cleared));
                            rxDialogSure.getSureView().setOnClickListener(v -> {
                                rxDialogSure.dismiss();
                                finish();
                            });
                            rxDialogSure.show();
                        } else {
                            // Any other result-flag value closes the screen at once.
                            finish();
                        }
                    }
                    // Runs for every reply that parsed, whichever branch was taken.
                    dismissProgressDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private void registerListener() {
        // Both listeners are anonymous inner objects that refer to this activity, which is why
        // onDestroy unregisters the same instances.
        MobileChannel.getInstance().registerDownstreamListener(true, listener);
        MobileChannel.getInstance().registerConnectListener(true, connectListener);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Only the length is checked here, so the button's colour and enabled state follow whether
        // the field is empty.
        if (s.length() > 0) {
            /**设置按钮的随着文本变化而变化*/
            binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_00afff);
            binding.tvComplete.setEnabled(true);
        } else {
            binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_a9def6);
            binding.tvComplete.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Typing "0" or "." into an empty field inserts "0." instead. For example, typing 0 first
     * gives "0.". Once the text holds a dot followed by exactly one character, such as "12.5",
     * every further keystroke is dropped by returning "", wherever the cursor is. Returning null
     * accepts the input unchanged.
     */
    private InputFilter inputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.equals(".") || source.toString().equals("0")) {
                if (dest.toString().length() == 0) {
                    return "0.";
                }
            }
            if (dest.toString().contains(".")) {//有小数
                int index = dest.toString().indexOf(".");
                String value = dest.toString().substring(index);
                int y = value.length();
                if (y == 2) {//只能有一位小数
                    return "";
                }
            }

            return null;
        }
    };

    /**
     * Converts seconds to milliseconds and ticks once per second. onFinish only resets the label
     * and state and sends no stop command to the device.
     */
    private void runTime(float time) {
        timer = new CountDownTimer((long) (time * 1000), 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                binding.tvStartWater.setText(getString(R.string.exchange_water));
                isStart = false;
                startIndex = 0;
            }
        };
    }

    /**
     * Wraps the hex payload under PumpSerialNumber inside items and sends it as a property set.
     * Non-200 responses and transport failures are reported to the user.
     */
    private void common(String data2) {
        // The hex string becomes items.PumpSerialNumber, and iotId goes beside items in the
        // request params.
        HashMap<String, Object> item = new HashMap<>();
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        try {
            object.put("PumpSerialNumber", data2);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        item.put("items", object);
        item.put("iotId", bean.getIotId());
        IoTRequest ioTRequest = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(item)
                .build();

        new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {

            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
                // Posted to the main thread because it changes views and the fields the button
                // handler reads.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // Only a failed start is undone; the device never began the run.
                    if (isStart && data2.startsWith(Utils.sendData("08", "28", 6))) {
                        binding.tvStartWater.setText(getString(R.string.exchange_water));
                        isStart = false;
                        startIndex = 0;
                        if (timer != null) {
                            timer.cancel();
                        }
                    }
                    Utils.show(e.getMessage() != null ? e.getMessage() : e.toString());
                });
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // A 200 response needs no action here; other codes show the SDK message,
                    // localized when the app language starts with "zh".
                    if (ioTResponse.getCode() != 200) {
                        dismissProgressDialog();
                        if (Utils.getCurrentLanguage(ChangeWaterCheckActivity.this).startsWith("zh")) {
                            Utils.show(ioTResponse.getLocalizedMsg());
                        } else {
                            Utils.show(ioTResponse.getMessage());
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling and nulling the timer stops onFinish from touching views after destruction.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // 注销连接状态监听器
        MobileChannel.getInstance().unRegisterConnectListener(connectListener);
        // 取消注册下行数据监听通道
        MobileChannel.getInstance().unRegisterDownstreamListener(listener);
    }
}
