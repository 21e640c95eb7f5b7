/*
 * Drives a pump flow-calibration screen. The user can run a continuous emptying or a timed add of
 * 1 to 60 seconds, then enter the volume dispensed, and a derived value is sent to the device.
 * Every command is a hex string written as the PumpSerialNumber property through the IoT API's
 * /thing/properties/set call, built by manualFlow, setFlow or the initial query in initData.
 * Device replies come back through a MobileChannel downstream listener: one kind can put the
 * screen into the running-emptying state, another ends calibration and closes the screen. The
 * flags flagStart and addStart, together with getTime, carry the button state shared by click
 * handling, the countdown timer and the listener.
 */
package com.sysato.remoteAbroad.main.set;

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
import com.sysato.remote.databinding.ActivityFlowCalibrationBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.dialog.DayOrTimePickerDialog;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view binding comes from BaseActivity and is inflated from the layout returned by
 * getLayoutId. Clicks on the wired views are routed to onClick because the activity passes itself
 * as the listener.
 */
public class FlowCalibrationActivity extends BaseActivity<ActivityFlowCalibrationBinding> {

    private Context mContext;
    private PreferenceUtils preference;
    /**
     * True while an emptying run is active. It is set by the start_empty button, and also by the
     * listener when the device reports a running state.
     */
    private boolean flagStart;
    private CountDownTimer timer = null;
    /**
     * True while a timed add run is active. The second press of tv_add_start reads it to cancel
     * the run instead of starting another.
     */
    private boolean addStart;
    private DayOrTimePickerDialog timeDialog;
    /**
     * Seconds chosen for the timed add, 10 until the picker changes it. setFlow reuses the same
     * value, so the computed flow assumes the volume entered was dispensed over exactly this many
     * seconds.
     */
    private int getTime;
    private DeviceInfoBean bean;
    /**
     * Read from the intent extra "f4pro". It selects the layout of the initial status query and
     * whether the subtitle shows the "name" extra.
     */
    private boolean f4pro;
    /**
     * Marks that onPause removed the listeners, so onResume re-registers them only after a real
     * pause and not on the first resume, when initData has already registered them.
     */
    private boolean listenerPaused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        preference = PreferenceUtils.getInstance(mContext);
        initEvents();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_flow_calibration;
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.flow_calibration));

        binding.startEmpty.setOnClickListener(this);
        binding.rlAddTime.setOnClickListener(this);
        binding.tvAddStart.setOnClickListener(this);

        //设置不可点击
        binding.tvComplete.setEnabled(false);
        // The complete button stays disabled until an emptying or add run has been stopped, so a
        // volume can be submitted only after some run.
        binding.tvComplete.setOnClickListener(this);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        bean = MyApplication.getInstance().getDeviceInfo();
        // Read before the null check so the flag is set even when no device info exists, although
        // it is then never used.
        f4pro = getIntent().getBooleanExtra("f4pro", false);
        getTime = 10;
        // Without device info there is no iotId for requests, so no listener is registered and no
        // query is sent. Later button presses still reach manualFlow, which needs this bean.
        if (bean != null) {
            registerListener();
            if (f4pro){
                binding.title.tvSubTitle.setVisibility(View.VISIBLE);
                binding.title.tvSubTitle.setText(getIntent().getStringExtra("name") == null ? "" : getIntent().getStringExtra("name"));
                // The query for this variant appends the current index byte, as two hex
                // characters, after the built command.
                String s = Utils.sendData("01", "04", 2, "01");
                String bb = Utils.bytesToHexFun2(new byte[]{(byte) MyApplication.getInstance().getIndex()});
                getTitrationStatus(s + bb);
            }else {
                // This variant passes a fixed "00" to sendData instead of appending the index
                // byte. The reply is handled by the listener's 0x04 branch.
                String s = Utils.sendData("01", "04", 2, "01", "00");
                getTitrationStatus(s);
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.start_empty:
                // The first press locks out the add controls and the complete button while the
                // pump empties. The second press restores them and enables the complete button.
                if (!flagStart) {
                    binding.startEmpty.setText(getString(R.string.click_to_stop));
                    binding.rlAddTime.setOnClickListener(null);
                    binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.tvAddStart.setOnClickListener(null);
                    binding.tvAddStart.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.tvVolume.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.etVolume.setEnabled(false);
                    //设置不可点击
                    binding.tvComplete.setEnabled(false);
                    binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_a9def6);
                    flagStart = true;
                    // Status 1 with a zero duration makes manualFlow send "00000000" as the time
                    // field.
                    manualFlow(1, 0);
                } else {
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
                    // Status 0 with a zero duration is the stop command, also used when a timed
                    // add ends or is cancelled.
                    manualFlow(0, 0);
                }
                break;

            case R.id.rl_add_time:
                if (timeDialog == null) {
                    timeDialog = new DayOrTimePickerDialog(this);
                }
                // The choices 1 to 60 are rebuilt on each open, and the picker shows them with an
                // "s" suffix.
                List<String> list = new ArrayList<String>();
                for (int i = 1; i <= 60; i++) {
                    list.add(i + "");
                }
                timeDialog.initData(list);
                timeDialog.setColon("s");
                timeDialog.show();
                // The picker returns the selected string, which is always one of the numeric
                // entries above, so parseInt does not fail here.
                timeDialog.setCurrentItem(value -> {
                    getTime = Integer.parseInt(value);
                    binding.tvTime.setText(getTime + "s");
                });
                break;
            case R.id.tv_add_start:
                // The button does nothing if no positive duration is set.
                if (getTime <= 0) {
                    return;
                }
                if (!addStart) {
                    addStart = true;
                    binding.startEmpty.setOnClickListener(null);
                    binding.startEmpty.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.rlAddTime.setOnClickListener(null);
                    binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.tvAddStart.setText(getString(R.string.dding));
                    binding.tvVolume.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.etVolume.setEnabled(false);
                    //设置不可点击
                    binding.tvComplete.setEnabled(false);
                    binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_a9def6);
                    // The duration goes to the device in milliseconds. For example, 10 s is sent
                    // as 10000, so the device can stop by itself as well as on the later stop
                    // command.
                    manualFlow(1, (int) (getTime * 1000));
                    // The countdown runs locally for the same span, ticking each second. The label
                    // shows the remaining whole seconds, truncated by integer division.
                    timer = new CountDownTimer(getTime * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            binding.tvStartTime.setText(millisUntilFinished / 1000 + "s");
                        }

                        @Override
                        public void onFinish() {
                            // When the countdown ends, the stop command is sent and every control
                            // locked at start is unlocked. The complete button is then enabled so
                            // the measured volume can be entered.
                            manualFlow(0, 0);
                            binding.startEmpty.setOnClickListener(FlowCalibrationActivity.this);
                            binding.startEmpty.setTextColor(getResources().getColor(R.color.color_00AFFF));
                            binding.rlAddTime.setOnClickListener(FlowCalibrationActivity.this);
                            binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_333333));
                            binding.tvAddStart.setText(getString(R.string.add_start));
                            binding.tvVolume.setTextColor(getResources().getColor(R.color.color_333333));
                            binding.etVolume.setEnabled(true);
                            binding.tvComplete.setEnabled(true);
                            binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_00afff);
                            binding.tvStartTime.setText("");
                        }
                    }.start();
                } else {
                    // A second press cancels the countdown first, so its onFinish cannot send a
                    // second stop or touch the views later, then restores the same state as
                    // onFinish.
                    addStart = false;
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    manualFlow(0, 0);
                    binding.startEmpty.setOnClickListener(FlowCalibrationActivity.this);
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
                // The entered volume must be non-empty, parse as a number and be non-zero before
                // anything is sent. Each failed check shows a toast and returns.
                if (TextUtils.isEmpty(binding.etVolume.getText().toString())) {
                    Utils.show(getString(R.string.value_is_null));
                    return;
                }
                double volume;
                try {
                    volume = Double.parseDouble(binding.etVolume.getText().toString());
                } catch (NumberFormatException e) {
                    Utils.show(getString(R.string.value));
                    return;
                }
                // Zero is rejected because setFlow divides by this value. Negative values pass
                // this check.
                if (volume == 0) {
                    Utils.show(getString(R.string.value));
                    return;
                }
                // The dialog stays up until the device's 0x12 reply arrives or setFlow reports a
                // failure.
                showProgressDialog(FlowCalibrationActivity.this, 0);
                // The text is parsed again as a float for setFlow. This succeeds for the same
                // strings the Double parse accepted above.
                setFlow(Float.parseFloat(binding.etVolume.getText().toString()));
                break;

            default:
                break;
        }
    }

    private void registerListener(){
        // Passing true to both register calls, and unregistering them in onPause, keeps at most
        // one registration active between pause and resume.
        MobileChannel.getInstance().registerDownstreamListener(true, listener);
        MobileChannel.getInstance().registerConnectListener(true, connectListener);
    }

    /**
     * Handles every downstream message. It expects JSON with items.PumpSerialNumber.value holding
     * a hex frame that OriginalData splits into head and body bytes. Messages without these keys
     * throw JSONException, which is only logged.
     */
    private IMobileDownstreamListener listener = new IMobileDownstreamListener() {
        @Override
        public boolean shouldHandle(String topic) {
            // Accepts every topic, so filtering happens only through the JSON keys and frame bytes
            // checked in onCommand.
            return true;
        }

        @Override
        public void onCommand(String topic, String s1) {
            Utils.E("接收到Topic = " + topic + ", data=" + s1);
            // 处理topic消息
            if (s1 != null) {
                try {
                    JSONObject postMessage = new JSONObject(s1);
                    JSONObject objectMessage = postMessage.getJSONObject("items");
                    JSONObject status = objectMessage.getJSONObject("PumpSerialNumber");
                    OriginalData data = new OriginalData(status.getString("value"));
                    // Head byte 5 must be 0x51. Byte 7 then selects the reply: 0x04 answers the
                    // status query sent from initData, and 0x12 answers the command sent by
                    // setFlow.
                    if (data.getHeadBytes()[5] == (byte)0x51 && data.getHeadBytes()[7] == 0x04){
                        byte[] bp = data.getBodyBytes();
                        // Shorter bodies are ignored, so the reads at indexes 2 and 4 are always
                        // within bounds.
                        if (bp.length < 24){
                            return;
                        }
                        byte isRun =  bp[2];
                        // The loop body runs only when body byte 2, read as a signed byte, is
                        // positive. Each pass applies the same change when body byte 4 equals 1.
                        for (int x = 0; x < isRun; x++){
                            if (bp[4] == 1){
                                // Applies the same locked state as pressing start_empty, without
                                // sending a command, so the next press of that button sends the
                                // stop.
                                binding.startEmpty.setText(getString(R.string.click_to_stop));
                                binding.rlAddTime.setOnClickListener(null);
                                binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                                binding.tvAddStart.setOnClickListener(null);
                                binding.tvAddStart.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                                binding.tvVolume.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                                binding.etVolume.setEnabled(false);
                                //设置不可点击
                                binding.tvComplete.setEnabled(false);
                                binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_a9def6);
                                flagStart = true;
                            }
                        }
                    }else if (data.getHeadBytes()[5] == (byte)0x51 && data.getHeadBytes()[7] == 0x12){
                        // This device reply dismisses the progress dialog from tv_complete on
                        // success. A failed or rejected setFlow request dismisses it in setFlow.
                        dismissProgressDialog();
                        // A success toast is shown, then clearActivity runs and this screen
                        // finishes.
                        Utils.showComplete(getString(R.string.calibration_completed));
                        clearActivity();
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private IMobileConnectListener connectListener = new IMobileConnectListener() {
        @Override
        public void onConnectStateChange(MobileConnectState  state) {
            Utils.E("通道状态变化，state=" + state);
        }
    };

    /**
     * 手动添加
     */
    private void manualFlow(int status, float pl) {
        // The first 4-byte field comes from the stored X1Aisle preference, parsed as a float and
        // converted by longToBytes4. It is eight zero characters when nothing is stored.
        String bb = (preference.getX1Aisle() != null ? Utils.longToBytes4(Float.valueOf(preference.getX1Aisle())) : "00000000");
        // The second 4-byte field is the run duration in milliseconds, or zeros for an untimed
        // start and for stop.
        String time = (pl != 0 ? Utils.longToBytes4(pl) : "00000000");
        // The prefix carries the current index and the status byte, 1 to run or 0 to stop. The two
        // 4-byte fields are appended after it.
        String ss = Utils.sendData("01", "03", 10, Utils.bytesToHexFun2(new byte[]{(byte) MyApplication.getInstance().getIndex()}), Utils.bytesToHexFun2(new byte[]{ (byte) status }));
        String jj = ss + bb + time;
        getTitrationStatus(jj);
    }

    /**
     * Sends any prebuilt command string as the PumpSerialNumber property of the current device.
     * Despite its name, it serves both the status query and the manualFlow run and stop commands.
     */
    private void getTitrationStatus(String command) {
        HashMap<String, Object> body = new HashMap<String, Object>();
        com.alibaba.fastjson.JSONObject items = new com.alibaba.fastjson.JSONObject();
        try {
            items.put("PumpSerialNumber", command);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        // Requires bean to be non-null. initData's check guarantees this for the initial query,
        // but not for calls made from button presses.
        body.put("iotId", bean.getIotId());
        body.put("items", items);
        IoTRequest ioTRequest = new IoTRequestBuilder()
                .setPath("/thing/properties/set").setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(body).build();
        // A transport failure is only logged, so a lost run or stop command gives the user no
        // notice. UI state changes whether or not the command arrived.
        new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                // The callback is moved to the main thread before showing a toast. Only non-200
                // codes produce a message: the localized one when the app language starts with
                // "zh", otherwise the plain message.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (response.getCode() != 200) {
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

    /**
     * Sends the calibration result: the selected run time in milliseconds divided by the entered
     * volume, as an 8-hex-digit field after a command prefix carrying the current index.
     */
    private void setFlow(float speed) {
        HashMap<String, Object> body = new HashMap<String, Object>();
        com.alibaba.fastjson.JSONObject items = new com.alibaba.fastjson.JSONObject();
        try {
            // getTime * 1000 is an int, and dividing by the float gives a float that the cast
            // truncates. For example, 10 s and a volume of 4 give 10000 / 4 = 2500 ms per unit of
            // volume.
            int i = (int) (getTime * 1000 / speed);
            String hexString = Utils.intToHex(i);
            String bb ="";
            // Left-pads the hex text with zeros to eight characters. For example, 2500 is 9C4 in
            // hex, which becomes 000009C4, then lowercase 000009c4 below. Text already eight or
            // more characters long is not padded.
            for (int i2 = 0; i2 < (8 - hexString.length()); i2++){
                bb = bb + "0";
            }
            bb = bb + hexString;
            String s = Utils.sendData("01", "12", 5, Utils.bytesToHexFun2(new byte[]{(byte) MyApplication.getInstance().getIndex()})) + bb.toLowerCase();
            items.put("PumpSerialNumber", s);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        body.put("iotId", bean.getIotId());
        body.put("items", items);
        IoTRequest ioTRequest = new IoTRequestBuilder()
                .setPath("/thing/properties/set").setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(body).build();
        new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
                // Unlike getTitrationStatus, a transport failure here must close the progress
                // dialog opened by tv_complete, or it would stay up with no reply coming.
                ThreadPool.MainThreadHandler.getInstance().post(() -> dismissProgressDialog());
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (response.getCode() != 200) {
                        // A rejected request also closes the dialog before the error message. A
                        // 200 response leaves it open for the device's 0x12 reply to close.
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
    protected void onPause() {
        // Both listeners are removed here and registered again in onResume.
        super.onPause();
        MobileChannel.getInstance().unRegisterConnectListener(connectListener);
        MobileChannel.getInstance().unRegisterDownstreamListener(listener);
        // Set after unregistering so onResume knows re-registration is needed.
        listenerPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers only when a pause removed the listeners and device info exists, which
        // matches the condition under which initData registered them.
        if (listenerPaused && bean != null) {
            registerListener();
            listenerPaused = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a running countdown so its onFinish cannot send a stop command or update views
        // after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}
