/*
 * Runs manual dispensing for one device channel. It shows the stored volume (preference X1Aisle)
 * in a progress ring and sends start and stop commands through the IoT cloud property-set API.
 * initEvents registers for device frames and sends a first command, and originalData parses reply
 * frames into flow, flowParam, index and the running state. onClick, the volume dialog and
 * originalData share these fields, and manualFlow packs them into a command for
 * getTitrationStatus. A countdown of flow × flowParam milliseconds shows the remaining volume
 * every second until onFinish restores the idle look.
 */
package com.sysato.remoteAbroad.main.manual;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.sysato.remote.R;
import com.sysato.remote.databinding.FragmentManualBinding;
import com.sysato.remoteAbroad.base.BaseFragment;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;

import java.util.HashMap;

public class ManualFragment extends BaseFragment implements View.OnClickListener {
    private FragmentManualBinding binding;
    /**
     * Byte 4 of the last parsed reply body: 0 selects the idle look, and any other value selects
     * the running look.
     */
    private int manualSwitch;
    /**
     * Volume used for commands and for the countdown length; it is set from preferences on tap,
     * from the dialog, or from a reply.
     */
    private float flow;
    private CommonDialog dialog;
    /**
     * Tracks whether the ring shows the running look; tv_start taps, replies and onFinish each
     * change it.
     */
    private boolean isStart;
    private Context mContext;
    private PreferenceUtils preference;
    private DeviceInfoBean bean;
    /**
     * Milliseconds per unit of flow, parsed base-16 from the hex string of reply bytes 21–24. It
     * is 0 until a reply is parsed, which keeps the start tap inert.
     */
    private long flowParam;
    private MyCountDownTimer timer;
    /**
     * Byte 3 of the last parsed reply body, passed back as the fourth argument of Utils.sendData
     * in manualFlow.
     */
    private int index;

    public static ManualFragment newInstance() {
        return new ManualFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the view setup, the dialog and the timer all need mContext and
        // preference.
        mContext = getActivity();
        preference = PreferenceUtils.getInstance(mContext);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_manual, container, false);

        initView();

        return binding.getRoot();
    }

    private void initView() {

        initEvents();
    }

    private void initEvents() {
        binding.title.setTitle(getString(R.string.manual));
        // The progress dialog is shown and then dismissed after 3000 ms through
        // dismissDelayDialog.
        showProgressDialog(getActivity(), 0);
        dismissDelayDialog(3000);
        binding.circleProgress.setOnClickListener(this);
        //设置流速运行过程
        binding.tvStart.setOnClickListener(this);
        // bean has to be set before getTitrationStatus runs, since each request reads its iotId.
        bean = MyApplication.getInstance().getDeviceInfo();
        // Only the text is restored here; flow stays 0 until a tap, the dialog or a reply sets it.
        if (preference.getX1Aisle() != null) {
            binding.tvProgress.setText(preference.getX1Aisle());
        }

        // Device frames arrive in originalData after registration; the fixed Utils.sendData
        // command is then sent as the PumpSerialNumber property.
        registerListener();
        getTitrationStatus(Utils.sendData("01",
                "04", 2, "01", "00"));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.circle_progress:
                getInputVolume();
                break;
            case R.id.tv_start:
                // The stored volume is reloaded into flow before either branch, so both start and
                // stop use the saved value.
                if (preference.getX1Aisle() != null) {
                    binding.tvProgress.setText(preference.getX1Aisle());
                    flow = Float.valueOf(preference.getX1Aisle());
                }
                if (!isStart) {
                    if (flow > 0 && flowParam > 0) {
                        binding.circleProgress.setIndeterminateDrawable(mContext.getResources().getDrawable(R.drawable.custom));
                        binding.circleProgress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.custom));
                        isStart = true;
                        binding.tvStart.setText(getString(R.string.stop));
                        // Without a status reply flowParam is 0 and the start tap does nothing.
                        if (flowParam > 0) {
                            // A leftover timer is reused; stop and onFinish null it so that the
                            // next start sizes a new one from flow.
                            if (timer == null) {
                                timer = new MyCountDownTimer((long) (flow * flowParam), 1000L);
                            }
                            timer.start();
                            manualFlow(1);
                        }

                    }
                } else {
                    // Stop updates the UI and sends switch 0 without waiting for the device, then
                    // drops the timer.
                    isStart = false;
                    binding.circleProgress.setIndeterminateDrawable(mContext.getResources().getDrawable(R.drawable.bg_ring));
                    binding.circleProgress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.bg_ring));
                    binding.tvStart.setText(getString(R.string.start));
                    manualFlow(0);
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                }
                break;
        }
    }

    /**
     * Reconfigures a single reused dialog on each call. While running, it shows only a message
     * whose click dismisses it; when idle, it shows a numeric input with a cancel button.
     */
    private void getInputVolume() {

        if (dialog == null) {
            dialog = new CommonDialog(getActivity());
        }
        dialog.setTitle(getString(R.string.input_volume));
        if (isStart) {
            dialog.setInputVis(View.GONE);
            dialog.setCancelVis(View.GONE);
            dialog.setContentVis(View.VISIBLE);
            dialog.setTitleVis(View.GONE);
            dialog.setContent(getString(R.string.volume_titration));

            dialog.setOnClickListener(view -> {
                dialog.dismiss();
            });
        } else {
            dialog.setTitleVis(View.VISIBLE);
            dialog.setInputVis(View.VISIBLE);
            dialog.setCancelVis(View.VISIBLE);
            dialog.setContentVis(View.GONE);

            dialog.isNum(true);
            dialog.setOnInputClickListener();
            dialog.setInputListener(value -> {
                float value1 = Float.parseFloat(value);
                // Zero is rejected with a toast and the dialog stays open. Other numbers are
                // stored in preferences, become flow, and update the ring text.
                if (value1 == 0f) {
                    Utils.show(getString(R.string.value));
                } else {
                    preference.setX1Aisle(Utils.keep2(Float.parseFloat(value)));
                    flow = Float.parseFloat(value);
                    binding.tvProgress.setText(Utils.keep2(Float.parseFloat(value)));
                    dialog.dismiss();
                }
            });
            dialog.setOnCancelListener((View.OnClickListener) view -> {
                dialog.dismiss();
            });
        }
        dialog.show();
    }

    @Override
    protected void originalData(OriginalData originalData) {
        // Parses only frames whose head byte 5 is 0x51 and byte 7 is 0x04. The body carries a
        // record count at byte 2, index at byte 3, the switch at byte 4, and fields that repeat
        // every 24 bytes.
        if (originalData.getHeadBytes()[5] == 0x51 && originalData.getHeadBytes()[7] == 0x04) {
            byte[] sendS = originalData.getBodyBytes();
            if (sendS.length >= 24) {
                byte num = sendS[2];
                index = sendS[3];
                // The loop ends after num records, or when offset 24 + i*24 (the highest byte read
                // for record i) is out of range. For example, a 30-byte body admits only i = 0.
                for (int i = 0; i < num && 24 + i * 24 < sendS.length; i++) {
                    // Bytes 5–8 give the volume, which is saved to preferences, so the last record
                    // processed is the one that stays stored.
                    float value = Float.parseFloat(Utils.keep2(Utils.getUnsigned32(sendS[5 + i * 24], sendS[6 + i * 24], sendS[7 + i * 24], sendS[8 + i * 24])));
                    preference.setX1Aisle(Utils.keep2(value));
                    // Bytes 9–12 give the value that becomes flow when the device reports running.
                    float spid = Float.parseFloat(Utils.keep2(Utils.getUnsigned32(sendS[9 + i * 24], sendS[10 + i * 24], sendS[11 + i * 24], sendS[12 + i * 24])));
                    byte[] bytes = {sendS[21 + i * 24], sendS[22 + i * 24], sendS[23 + i * 24], sendS[24 + i * 24]};
                    String hex = Utils.bytesToHexFun2(bytes);

                    flowParam = Long.valueOf(hex, 16);
                    manualSwitch = sendS[4];
                    // Skipped when detached, since getString and mContext resources need an
                    // attached activity.
                    if (getActivity() != null) {
                        if (manualSwitch == 0) {
                            isStart = false;
                            binding.circleProgress.setIndeterminateDrawable(mContext.getResources().getDrawable(R.drawable.bg_ring));
                            binding.circleProgress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.bg_ring));
                            binding.tvStart.setText(getString(R.string.start));
                            flow = value;
                            binding.tvProgress.setText(Utils.keep2(value));
                        } else {
                            isStart = true;
                            binding.circleProgress.setIndeterminateDrawable(mContext.getResources().getDrawable(R.drawable.custom));
                            binding.circleProgress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.custom));
                            binding.tvStart.setText(getString(R.string.stop));
                            flow = spid;
                            // Running: any old countdown is cancelled and replaced. For example,
                            // spid 4 with flowParam 1500 runs 6000 ms in 1000 ms ticks.
                            if (timer != null) {
                                timer.cancel();
                            }
                            timer = new MyCountDownTimer((long) (flow * flowParam), 1000L);
                            timer.start();
                        }
                    }
                }
            }
        } else if (originalData.getHeadBytes()[5] == 0x51) {
            if (originalData.getHeadBytes()[7] == 0x03) {

            } else if (originalData.getHeadBytes()[7] == 0x05) {

            }
        }
    }

    /**
     * Combines index and the switch value index1 (1 for start, 0 for stop in onClick) through
     * Utils.sendData. It appends flow encoded by Utils.longToBytes4 and a fixed "00000000", then
     * sends the result.
     */
    private void manualFlow(int index1) {
        showProgressDialog(getActivity(), 0);
        dismissDelayDialog(3000);
        String volume = Utils.longToBytes4(flow);
        String manual = Utils.bytesToHexFun2(new byte[] {(byte) index});
        String switch_state = Utils.bytesToHexFun2(new byte[] {(byte) index1});
        String original = Utils.sendData("01", "03", 10, manual, switch_state) + volume + "00000000";
        getTitrationStatus(original);
    }

    /**
     * Sends the command string as the PumpSerialNumber item of a property-set request for bean's
     * device over HTTPS with iotAuth; the reply is handled asynchronously.
     */
    private void getTitrationStatus(String original) {
        HashMap<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PumpSerialNumber", original);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("iotId", bean.getIotId());
        params.put("items", jsonObject);

        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params).build();
        //发送请求
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                // A failed request is logged only.
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                // Only non-200 codes are shown to the user: the localized text for languages
                // starting with "zh", otherwise the plain message.
                if (response.getCode() != 200) {
                    if (Utils.getCurrentLanguage(getActivity()).startsWith("zh")) {
                        Utils.show(response.getLocalizedMsg());
                    } else {
                        Utils.show(response.getMessage());
                    }

                }
            }
        });
    }

    @Override
    public void onPause() {
        // Adds nothing to the superclass, so a running countdown keeps going while paused and is
        // cancelled only in onDestroy.
        super.onPause();;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks from touching binding after destruction.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Counts down flow × flowParam milliseconds with the 1000 ms interval every caller passes.
     * Each tick writes the remaining volume, and the finish resets the UI.
     */
    private class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture The number of millis in the future from the call
         *   to {@link #start()} until the countdown is done and {@link #onFinish()}
         *   is called.
         * @param countDownInterval The interval between calls to onTick(long)
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //每隔一个间隔调用
        @Override
        public void onTick(long millisUntilFinished) {
            // Rounded to two decimals: 7000 ms left with flowParam 2000 shows 3.5.
            binding.tvProgress.setText(Math.round(millisUntilFinished * 100d / flowParam) / 100d + "");
            // flow decreases by one each tick; onClick reloads it from preferences before acting.
            flow--;
        }

        @Override
        public void onFinish() {
            // Goes back to idle locally without sending any command and redisplays the stored
            // volume. It nulls timer so the next start builds a new countdown.
            isStart = false;
            binding.circleProgress.setIndeterminateDrawable(mContext.getResources().getDrawable(R.drawable.bg_ring));
            binding.circleProgress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.bg_ring));
            binding.tvStart.setText(getString(R.string.start));
            binding.tvProgress.setText(preference.getX1Aisle());
            timer = null;
        }
    }
}
