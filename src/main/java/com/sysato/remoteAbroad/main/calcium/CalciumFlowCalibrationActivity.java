/*
 * Runs a pump flow calibration screen: the user sets a rotation speed in rpm, can run the pump to
 * empty it, dispenses for a chosen number of seconds, types the measured volume, and the resulting
 * flow is sent to the device. Devices whose product key is X1PRO_T or CHINA_X1PRO_T take frames
 * built with Utils.sendData("06", ...) and sent through commParams; the first rotation, emptying
 * or dispensing action on them sends a preliminary frame, and the downstream reply to it resumes
 * that action through operateIndex. Other devices take "02" frames sent directly by setPumpSpeed,
 * manualFlow, startEmpty and setRotation. Every command is written to the PumpSerialNumber
 * property of the device's iotId through /thing/properties/set. Device replies arrive on the
 * MobileChannel downstream listener, registered in initData and removed in onDestroy. The click
 * handlers, the timers and that listener all share the fields rpm, getTime, ml_min, flagStart,
 * addStart, isClick and operateIndex.
 */
package com.sysato.remoteAbroad.main.calcium;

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
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The binding, the progress dialog helpers and the base onClick come from BaseActivity; this class
 * wires the clicks itself in initEvents.
 */
public class CalciumFlowCalibrationActivity extends BaseActivity<ActivityCalciumFlowCalibrationBinding> {

    /**
     * Created on first use and reused for every later time selection.
     */
    private DayOrTimePickerDialog timeDialog;
    /**
     * Dispensing length in seconds: 10 from initData, then 1 to 60 once the picker is used. It
     * drives the countdown, the dispensed amount sent in manualFlow and the ml/min conversion on
     * Complete.
     */
    private int getTime;
    /**
     * True while emptying runs. empty() flips it, and a device status reply can also set it, so
     * the next emptying tap stops the pump.
     */
    private boolean flagStart;
    private CommonDialog mDialog;
    /**
     * Starts from the "rpm" intent extra and is replaced by each accepted rotation entry; it is
     * also the divisor of the calibration factor and part of the result returned to the caller.
     */
    private float rpm;
    /**
     * True from the first dispensing tap until the countdown finishes or a second tap cancels the
     * run.
     */
    private boolean addStart;
    private CountDownTimer timer = null;
    private DeviceInfoBean bean;
    /**
     * Set on each Complete tap and read again when the device confirms calibration in the
     * downstream listener.
     */
    private float ml_min;
    /**
     * Action that waits for the reply to the preliminary frame: 1 rotation, 2 emptying, 3
     * dispensing. It is never cleared, so the last value stays in place.
     */
    private int operateIndex;
    private Context mContext;
    /**
     * Only started for non-X1PRO_T dispensing runs longer than 10 seconds; cancelled with the
     * dispensing timer and in onDestroy.
     */
    private CountDownTimer sendTimer = null;
    /**
     * Set to true on the first X1PRO_T action and never reset, so the preliminary frame goes out
     * at most once per activity instance.
     */
    private boolean isClick;

    @Override
    public int getLayoutId() {
        return R.layout.activity_calcium_flow_calibration;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the language lookup inside the IoT callbacks, which run in anonymous classes
        // and lambdas.
        mContext=this;
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.flow_calibration));
        binding.rlRotation.setOnClickListener(this);
        binding.startEmpty.setOnClickListener(this);
        binding.rlAddTime.setOnClickListener(this);
        binding.tvAddStart.setOnClickListener(this);
        // Complete stays disabled until emptying is stopped, a dispensing countdown ends or a
        // dispensing run is cancelled; each of those paths enables it again.
        binding.tvComplete.setEnabled(false);
        binding.tvComplete.setOnClickListener(this);
        // initData runs from here, so the downstream listener is registered during onCreate.
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // Supplies the product key that picks the frame family and the iotId that every request
        // targets.
        bean = MyApplication.getInstance().getDeviceInfo();
        // The rpm is 0 when the extra is missing; the label then keeps its layout text, and
        // Complete returns early until a rotation is entered.
        rpm = getIntent().getFloatExtra("rpm", 0);
        if (rpm != 0) {
            binding.tvRpm.setText(Utils.keep2(rpm) + "rpm");
        }
        // Default used when the picker is never opened; a value of 10 also keeps the 10-second
        // limit for sendTimer from applying.
        getTime = 10;
        registerListener();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_add_time:
                if (timeDialog == null) {
                    timeDialog = new DayOrTimePickerDialog(this);
                }
                // Choices "1" to "60" are rebuilt on every opening; the chosen string is parsed
                // back to an int, so getTime is 1 to 60 after any pick.
                List<String> times = new ArrayList<>();
                for (int i = 1; i <= 60; i++) {
                    times.add(i + "");
                }
                timeDialog.initData(times);
                timeDialog.setColon("s");
                timeDialog.show();
                timeDialog.setCurrentItem(s -> {
                    getTime = Integer.parseInt(s);
                    binding.tvTime.setText(getTime + "s");
                });
                break;
            case R.id.rl_rotation:
                if (mDialog == null) {
                    mDialog = new CommonDialog(this);
                }
                mDialog.setTitle(getString(R.string.rotation) + "(rpm)");
                mDialog.isNum(true);
                mDialog.setOnInputClickListener();
                mDialog.show();
                mDialog.setOnCancelListener((View.OnClickListener) dialogView -> mDialog.dismiss());
                // Input below 0.1 or above 350 gets a toast and sends nothing. For example "0.05"
                // is rejected, and "350" is accepted and sent.
                mDialog.setInputListener(s -> {
                    if (Double.parseDouble(s) < 0.1) {
                        Utils.show(getString(R.string.set_value));
                        return;
                    }
                    if (Double.parseDouble(s) > 350) {
                        Utils.show(getString(R.string.set_max_value));
                        return;
                    }
                    // The field changes before the device answers, so later emptying-stop,
                    // dispensing and Complete frames use the new speed even if this write fails.
                    rpm = Float.valueOf(s);
                    // Closed by the setPumpSpeed or commParams callbacks, or by the device reply
                    // to the preliminary frame.
                    showProgressDialog(this, 0);
                    if (bean.getProductKey().equals(ProductKey.X1PRO_T.key) || bean.getProductKey().equals(ProductKey.CHINA_X1PRO_T.key)) {
                        operateIndex = 1;
                        // The first X1PRO_T write sends only the preliminary frame; the speed
                        // frame then goes out from the downstream listener once the reply arrives
                        // with operateIndex 1. Later writes send the "17" frame at once, with byte
                        // 0x02 and rpm as four bytes.
                        if (!isClick){
                            isClick = true;
                            commParams(Utils.sendData("06", "16", 2, "00", Utils.bytesToHexFun2(new byte[]{0x00})));
                        }else {
                            commParams(Utils.sendData("06", "17", 7, "00", Utils.bytesToHexFun2(new byte[]{0x00})) + Utils.bytesToHexFun2(new byte[]{0x02})+ Utils.longToBytes4(rpm));
                        }
                    } else {
                        setPumpSpeed();
                    }
                    // The label shows the typed text as entered, not the float stored in rpm.
                    binding.tvRpm.setText(s + "rpm");
                    mDialog.dismiss();
                });
                break;
            case R.id.start_empty:
                // Same preliminary gate as rotation, with operateIndex 2; emptying itself then
                // runs from the downstream reply.
                if (bean.getProductKey().equals(ProductKey.X1PRO_T.key) || bean.getProductKey().equals(ProductKey.CHINA_X1PRO_T.key)) {
                    if (!isClick){
                        operateIndex = 2;
                        isClick = true;
                        commParams(Utils.sendData("06", "16", 2, "00", Utils.bytesToHexFun2(new byte[]{0x00})));
                    }else {
                        empty();
                    }
                }else {
                    empty();
                }
                break;
            case R.id.tv_add_start:
                // Guards against a zero duration; getTime is at least 1 after initData or any
                // pick.
                if (getTime <= 0) {
                    return;
                }

                // The same preliminary gate with operateIndex 3; startTitration runs either now or
                // when the reply arrives.
                if (bean.getProductKey().equals(ProductKey.X1PRO_T.key) || bean.getProductKey().equals(ProductKey.CHINA_X1PRO_T.key)) {
                    if (!isClick){
                        operateIndex = 3;
                        isClick = true;
                        commParams(Utils.sendData("06", "16", 2, "00", Utils.bytesToHexFun2(new byte[]{0x00})));
                    }else {
                        startTitration();
                    }
                }else {
                    startTitration();

                }
                break;
            case R.id.tv_complete:
                // Without a positive rpm the tap is ignored with no message.
                if (rpm <= 0) {
                    return;
                }

                if (TextUtils.isEmpty(binding.etVolume.getText())) {
                    Utils.show(getString(R.string.value_is_null));
                    return;
                }

                // Empty, non-numeric and zero volumes each end with a toast. A negative number
                // passes this check.
                double volume;
                try {
                    volume = Double.parseDouble(binding.etVolume.getText().toString());
                } catch (NumberFormatException e) {
                    Utils.show(getString(R.string.value));
                    return;
                }
                if (volume == 0) {
                    Utils.show(getString(R.string.value));
                    return;
                }

                // Dividing by getTime / 60f turns seconds into minutes as a float. Example: 5 mL
                // in 10 s gives 10 / 60 = 0.1667 min, and 5 / 0.1667 = 30 mL/min. With integer
                // division, any time under 60 s would give a divisor of 0.
                ml_min = Float.parseFloat(binding.etVolume.getText().toString()) / (getTime / 60f);
                if (bean.getProductKey().equals(ProductKey.X1PRO_T.key) || bean.getProductKey().equals(ProductKey.CHINA_X1PRO_T.key)) {
                    // X1PRO_T devices receive ml_min and rpm as two four-byte values; the screen
                    // closes only when the matching device reply reports error byte 0.
                    commParams(Utils.sendData("06","12",9,"00") + Utils.longToBytes4(ml_min) + Utils.longToBytes4(rpm));
                }else {
                    // Flow per revolution: 30 mL/min at 100 rpm gives 0.3 mL per turn. The screen
                    // closes when the device reply reports error byte 0.
                    float factor = ml_min / rpm;
                    setRotation(factor);
                }
                break;
        }
    }

    /**
     * Toggles emptying. Starting greys out and detaches rotation, time and dispensing, and
     * disables the volume field and Complete. Stopping restores them and also enables Complete.
     */
    private void empty(){
        if (!flagStart) {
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
            // Emptying always runs at 350, the highest speed the rotation dialog accepts, whatever
            // rpm is set.
            startEmpty(1,350);
        } else {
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
            // Stops with mode 0 and passes the current rpm field, so the speed in this frame is
            // the calibration speed, not 350.
            startEmpty(0,rpm);
        }
    }

    /**
     * Toggles a timed dispensing run. The first tap locks the other controls and starts the pump
     * and the countdown; a second tap stops both early.
     */
    private void startTitration() {
        if (!addStart) {
            addStart = true;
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
            // The duration goes out in milliseconds, for example 10 s becomes 10000.
            manualFlow(1, getTime * 1000);
            // Ticks once a second; the label shows the whole seconds left, for example 9999 ms
            // shows "9s".
            timer = new CountDownTimer(getTime * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    binding.tvStartTime.setText(millisUntilFinished / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    // Only the screen is restored when the countdown ends; no stop frame is sent
                    // here, since the pump was given the duration in manualFlow.
                    addStart = false;
                    binding.tvRotation.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.rlRotation.setOnClickListener(CalciumFlowCalibrationActivity.this);
                    binding.startEmpty.setOnClickListener(CalciumFlowCalibrationActivity.this);
                    binding.startEmpty.setTextColor(getResources().getColor(R.color.color_00AFFF));
                    binding.rlAddTime.setOnClickListener(CalciumFlowCalibrationActivity.this);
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
            // Non-X1PRO_T only. After 500 ms, a 60-second sendTimer starts if this same run is
            // still active and lasts more than 10 s; when it finishes it calls sendTimer().
            if (!bean.getProductKey().equals(ProductKey.X1PRO_T.key) && !bean.getProductKey().equals(ProductKey.CHINA_X1PRO_T.key)) {
                // Captured so the delayed check can tell whether this run was cancelled and a new
                // one started within the 500 ms.
                final CountDownTimer runTimer = timer;
                new Handler().postDelayed(() -> {
                    if (addStart && timer == runTimer && getTime > 10) {
                        // The ticks every 10 s do nothing; only onFinish, after 60 s, has an
                        // effect.
                        sendTimer = new CountDownTimer(60000, 10000) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {
                                sendTimer();
                            }
                        };
                        sendTimer.start();
                    }
                }, 500);
            }
        } else {
            // Early stop: both timers are cancelled and nulled first, so the countdown's onFinish
            // and the later write from sendTimer cannot fire for this run.
            addStart = false;
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (sendTimer != null) {
                sendTimer.cancel();
                sendTimer = null;
            }
            // Mode 0 with a zero amount sends the stop frame.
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
    }

    /**
     * Parses items.PumpSerialNumber.value from each downstream message into OriginalData and
     * branches on head bytes 5 and 7. Each branch reports the error code in body byte 0 through
     * Utils.errorCode.
     */
    private IMobileDownstreamListener listener = new IMobileDownstreamListener() {
        //接收返回数据
        @Override
        public void onCommand(String topic, final String data) {
            // Every message is logged before parsing, including those no branch handles.
            Utils.E("接收到Topic = " + topic + ", data=" + data);
            if (data != null) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // A message without items or PumpSerialNumber throws JSONException, and the
                    // catch below drops it.
                    jsonObject = jsonObject.getJSONObject("items");
                    jsonObject = jsonObject.getJSONObject("PumpSerialNumber");
                    OriginalData originalData = new OriginalData(jsonObject.getString("value"));
                    if (originalData.getHeadBytes()[5] == 0x51 && originalData.getHeadBytes()[7] == 0x04) {
                        byte[] bodyBytes = originalData.getBodyBytes();
                        Utils.errorCode(bodyBytes[0]);

                        // Status bodies shorter than 24 bytes are dropped after the error code is
                        // shown.
                        if (bodyBytes.length < 24) {
                            return;
                        }
                        // A signed byte: counts above 127 are negative, and the loop then does not
                        // run.
                        byte num = bodyBytes[2];

                        // The check inside reads the fixed index 4 and not i, so any positive
                        // count has the same effect as a single pass.
                        for (int i = 0; i < num; i++) {
                            // A value of 1 applies the same locked screen as starting emptying and
                            // sets flagStart, so the next emptying tap runs the stop branch of
                            // empty().
                            if (bodyBytes[4] == 0x01) {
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
                            }
                        }
                    } else if (originalData.getHeadBytes()[5] == 0x52 && originalData.getHeadBytes()[7] == 0x02) {
                        // Only the error code is shown for this reply.
                        byte[] bodyBytes = originalData.getBodyBytes();
                        Utils.errorCode(bodyBytes[0]);

                    } else if (originalData.getHeadBytes()[5] == 0x52 && originalData.getHeadBytes()[7] == 0x07) {
                        byte[] bodyBytes = originalData.getBodyBytes();
                        Utils.errorCode(bodyBytes[0]);
                        // Only an error byte of 0 completes calibration. The new ratio becomes the
                        // app-wide flow ratio, and the caller receives result code 1 with the rpm
                        // and the speed at that ratio.
                        if (bodyBytes[0] == 0) {
                            Intent intent = new Intent();
                            // Example: ml_min 30 and rpm 100 store a ratio of 0.3, and the
                            // returned speed is 100 × 0.3 = 30, the measured ml/min.
                            MyApplication.getInstance().setFlowRatio(ml_min / rpm);
                            intent.putExtra("speed", rpm * MyApplication.getInstance().getFlowRatio());
                            intent.putExtra("rpm", rpm);
                            setResult(1, intent);
                            Utils.showComplete(getString(R.string.calibration_completed));
                            finish();
                        }

                    } else if (originalData.getHeadBytes()[5] == 0x56 && originalData.getHeadBytes()[7] == 0x16) {
                        // Reply to the preliminary frame: it closes the progress dialog and
                        // resumes the waiting action. An operateIndex of 0 does nothing. Since the
                        // index is not cleared, a repeated reply repeats the last action.
                        dismissProgressDialog();
                        byte[] bodyBytes = originalData.getBodyBytes();
                        Utils.errorCode(bodyBytes[0]);

                        if (operateIndex == 1){
                            commParams(Utils.sendData("06", "17", 7, "00", Utils.bytesToHexFun2(new byte[]{0x00})) + Utils.bytesToHexFun2(new byte[]{0x02})+ Utils.longToBytes4(rpm));
                        }else if (operateIndex == 2){
                            empty();
                        }else if (operateIndex == 3){
                            startTitration();
                        }

                    } else if (originalData.getHeadBytes()[5] == 0x56 && originalData.getHeadBytes()[7] == 0x14) {
                        originalData.getBodyBytes();

                    }else if (originalData.getHeadBytes()[5] == 0x56 && originalData.getHeadBytes()[7] == 0x12) {
                        // On error byte 0 the screen shows completion and finishes without
                        // setResult and without storing a flow ratio, unlike the 0x52/0x07 branch.
                        byte[] bodyBytes = originalData.getBodyBytes();
                        Utils.errorCode(bodyBytes[0]);
                        if (bodyBytes[0] == 0) {
                            Utils.showComplete(getString(R.string.calibration_completed));
                            finish();
                        }
                    }

                } catch (JSONException e) {
                    // Parse failures are only printed; the message is ignored.
                    e.printStackTrace();
                }
            }
        }

        //表示uri是否属于本下行通道
        @Override
        public boolean shouldHandle(String topic) {
            // Returning true claims every topic for this listener.
            return true;
        }
    };

    /**
     * Only logs state changes; nothing on this screen reacts to connection loss.
     */
    private IMobileConnectListener connectListener = new IMobileConnectListener() {
        //连接状态变化
        @Override
        public void onConnectStateChange(MobileConnectState state) {
            Utils.E("通道状态变化，state=" + state);
        }
    };

    private void registerListener() {
        // Registered once from onCreate through initData, and removed again in onDestroy.
        MobileChannel.getInstance().registerDownstreamListener(true, listener);
        MobileChannel.getInstance().registerConnectListener(true, connectListener);
    }

    /**
     * Manual flow
     *
     * @param mode 1、on 0、off
     */
    private void manualFlow(int mode, float reach) {
        // X1PRO_T frames carry the mode, a zero word, the amount as bytes from intToBytes2 and
        // rpm, and go through commParams. Other devices get a "02"/"03" frame with the pump index
        // from the application, the mode, a zero word and the amount, where 0 becomes eight zero
        // hex digits, sent through getTitrationStatus.
        if (bean.getProductKey().equals(ProductKey.X1PRO_T.key) || bean.getProductKey().equals(ProductKey.CHINA_X1PRO_T.key)) {
            String reachStr = Utils.bytesToHexFun2(Utils.intToBytes2(reach));
            String longToBytes4 = Utils.longToBytes4(rpm);
            commParams(Utils.sendData("06", "14", 15, "00", Utils.bytesToHexFun2(new byte[]{0x00}), Utils.bytesToHexFun2(new byte[]{(byte) mode})) + "00000000" + reachStr + longToBytes4);

        } else {
            String inputPulsesStr = "00000000";
            if (reach == 0) {
                inputPulsesStr = "00000000";
            } else {
                byte[] inputPulses = Utils.intToBytes2(reach);
                inputPulsesStr = Utils.bytesToHexFun2(inputPulses);
            }
            getTitrationStatus(Utils.sendData("02", "03", 10, Utils.bytesToHexFun2(new byte[]{(byte) MyApplication.getInstance().getIndex()}), Utils.bytesToHexFun2(new byte[]{(byte) mode})) + "00000000" + inputPulsesStr);
        }
    }

    /**
     * Writes the given hex frame to PumpSerialNumber. A failure is only logged. A non-200 reply
     * shows the localized message when the app language starts with "zh", and the plain message
     * otherwise.
     */
    private void getTitrationStatus(String hexstr) {

        Map<String, Object> request = new HashMap<String, Object>();
        com.alibaba.fastjson.JSONObject data = new com.alibaba.fastjson.JSONObject();
        try {
            data.put("PumpSerialNumber", hexstr);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        request.put("iotId", bean.getIotId());
        request.put("items", data);

        IoTRequest ioTRequest = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(request)
                .build();

        new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                // 接口调用失败的处理
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(final IoTRequest ioTRequest, final IoTResponse ioTResponse) {
                // Posted to the main thread handler so the toast runs on the UI thread.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                            Utils.show(ioTResponse.getLocalizedMsg());
                        } else {
                            Utils.show(ioTResponse.getMessage());
                        }
                    }
                });
            }
        });

    }

    /**
     * Non-X1PRO_T speed write: a "02"/"02" frame with the pump index, byte 0x02 and rpm as four
     * bytes. Both callbacks close the progress dialog opened by the rotation dialog.
     */
    private void setPumpSpeed() {
        String pumpData = Utils.sendData("02", "02", 6, Utils.bytesToHexFun2(new byte[]{(byte) MyApplication.getInstance().getIndex()}), Utils.bytesToHexFun2(new byte[]{0x02}));

        Map<String, Object> request = new HashMap<String, Object>();
        com.alibaba.fastjson.JSONObject data = new com.alibaba.fastjson.JSONObject();
        try {
            pumpData += Utils.longToBytes4(rpm);
            data.put("PumpSerialNumber", pumpData);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        request.put("iotId", bean.getIotId());
        request.put("items", data);

        IoTRequest ioTRequest = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(request)
                .build();

        new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                // 接口调用失败的处理
                Utils.I("onFailure");
                // On failure the dialog closes at once and the exception text is shown.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    Utils.show(e.toString());
                });
            }

            @Override
            public void onResponse(final IoTRequest ioTRequest, final IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                            Utils.show(ioTResponse.getLocalizedMsg());
                        } else {
                            Utils.show(ioTResponse.getMessage());
                        }
                    }
                    // After any response, including an error toast, the dialog closes after a 1000
                    // ms delay.
                    dismissDelayDialog(1000);
                });
            }
        });

    }

    /**
     * Sends the mL-per-revolution factor in a "02"/"07" frame with the pump index. This method
     * does not decide completion: only a downstream 0x52/0x07 reply with error byte 0 stores the
     * ratio and finishes the screen.
     */
    private void setRotation(float factor) {
        String pumpData = Utils.sendData("02", "07", 5, Utils.bytesToHexFun2(new byte[]{(byte) MyApplication.getInstance().getIndex()}));
        // The float factor is appended as four bytes through longToBytes4, the same encoding used
        // for rpm.
        pumpData += Utils.longToBytes4(factor);


        Map<String, Object> request = new HashMap<String, Object>();
        com.alibaba.fastjson.JSONObject data = new com.alibaba.fastjson.JSONObject();
        try {
            data.put("PumpSerialNumber", pumpData);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        request.put("iotId", bean.getIotId());
        request.put("items", data);

        IoTRequest ioTRequest = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(request)
                .build();

        new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                // 接口调用失败的处理
                Utils.I("onFailure");
                ThreadPool.MainThreadHandler.getInstance().post(() -> Utils.show(e.toString()));
            }

            @Override
            public void onResponse(final IoTRequest ioTRequest, final IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                            Utils.show(ioTResponse.getLocalizedMsg());
                        } else {
                            Utils.show(ioTResponse.getMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * Mode 1 starts emptying and 0 stops it. The rpm parameter shadows the field, so the caller
     * picks the speed.
     */
    private void startEmpty(int mode,float rpm) {
        String pumpData= "";
        Map<String, Object> request = new HashMap<String, Object>();
        com.alibaba.fastjson.JSONObject data = new com.alibaba.fastjson.JSONObject();
        try {
            if (bean.getProductKey().equals(ProductKey.X1PRO_T.key) || bean.getProductKey().equals(ProductKey.CHINA_X1PRO_T.key)) {
                // X1PRO_T layout: sixteen zero hex digits, then the speed.
                pumpData = Utils.sendData("06", "14", 15, "00", Utils.bytesToHexFun2(new byte[]{0x00}), Utils.bytesToHexFun2(new byte[]{(byte) mode})) + "0000000000000000" + Utils.longToBytes4(rpm);
            }else {
                // Other devices: the pump index and mode, then the speed, then sixteen zero hex
                // digits.
                pumpData = Utils.sendData("02", "08", 14, Utils.bytesToHexFun2(new byte[]{(byte) MyApplication.getInstance().getIndex()}), Utils.bytesToHexFun2(new byte[]{(byte) mode})) + Utils.longToBytes4(rpm) + "0000000000000000";
            }
            data.put("PumpSerialNumber", pumpData);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        request.put("iotId", bean.getIotId());
        request.put("items", data);

        IoTRequest ioTRequest = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(request)
                .build();

        new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                // 接口调用失败的处理
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(final IoTRequest ioTRequest, final IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                            Utils.show(ioTResponse.getLocalizedMsg());
                        } else {
                            Utils.show(ioTResponse.getMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * Called only from the 60-second sendTimer in startTitration; it writes the literal "ff" to
     * PumpSerialNumber.
     */
    final void sendTimer() {

        Map<String, Object> request = new HashMap<String, Object>();
        com.alibaba.fastjson.JSONObject data = new com.alibaba.fastjson.JSONObject();
        try {
            data.put("PumpSerialNumber", "ff");
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        request.put("iotId", bean.getIotId());
        request.put("items", data);

        IoTRequest ioTRequest = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(request)
                .build();

        new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                // 接口调用失败的处理
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(final IoTRequest ioTRequest, final IoTResponse ioTResponse) {
                // The response code is read and discarded, so neither the result nor a failure is
                // shown.
                ThreadPool.MainThreadHandler.getInstance().post(() -> ioTResponse.getCode());
            }
        });
    }

    /**
     * Shared writer for X1PRO_T frames. It also closes the progress dialog: at once on failure or
     * a non-200 code, otherwise after 1000 ms.
     */
    private void commParams(String params) {
        Map<String, Object> request = new HashMap<String, Object>();
        com.alibaba.fastjson.JSONObject data = new com.alibaba.fastjson.JSONObject();
        try {
            data.put("PumpSerialNumber", params);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        request.put("items", data);
        request.put("iotId", bean.getIotId());

        IoTRequest ioTRequest = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(request)
                .build();
        new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                // 接口调用失败的处理
                Utils.I("onFailure");
                // The exception text is shown after the dialog closes, on the main thread.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    Utils.show(e.toString());
                });
            }

            @Override
            public void onResponse(final IoTRequest request, final IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (response.getCode() != 200) {
                        dismissProgressDialog();
                    }
                    // Runs for every response, so after an error the delayed close follows the
                    // immediate one.
                    dismissDelayDialog(1000);
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing both listeners stops later downstream messages from touching this finished
        // activity's views.
        MobileChannel.getInstance().unRegisterConnectListener(connectListener);
        MobileChannel.getInstance().unRegisterDownstreamListener(listener);
        // Cancelling the timers keeps their onFinish, with its view updates and the write from
        // sendTimer, from running after destruction.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (sendTimer != null) {
            sendTimer.cancel();
            sendTimer = null;
        }
    }
}
