/*
 * Drives manual control of a pump device: it reads the device's state, lets the user start or stop
 * it and set a rotation speed or flow rate, and shows the elapsed run time. Each command is built
 * by Utils.sendData as a hex string and sent by commParams as the PumpSerialNumber property
 * through the IoT /thing/properties/set API. Device replies arrive in originalData, which updates
 * the screen and stores the flow ratio and rpm in MyApplication. A set acknowledgement triggers a
 * fresh status read, so the display follows the device. The modeSwitch field holds the run state;
 * the start button, incoming status replies and the timer that counts workTime up all share it.
 */
package com.sysato.remoteAbroad.main.elf.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remote.R;
import com.sysato.remoteAbroad.base.LazyLoadFragment;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.main.elf.LiquidElfActivity;
import com.sysato.remoteAbroad.model.OnAlphaListener;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.BounceScrollView;

import java.util.HashMap;

public class EifManualFragment extends LazyLoadFragment implements View.OnClickListener {

    private LinearLayout line_eif, v_eif;
    private TextView tv_rotation, tv_work_time, tv_start, tv_flow;
    private float rmp;
    private float flow;
    private OnAlphaListener onAlphaListener;
    /**
     * Run state: 0 means stopped and 1 means running. Both the start button and status replies
     * write it.
     */
    private int modeSwitch;
    private CommonDialog dialog;
    private DeviceInfoBean bean;
    private Context mContext;
    private CountDownTimer workingTimer;
    /**
     * Elapsed run time in seconds. workingTimer adds one each tick, and it is seeded from a status
     * reply when the device is already running.
     */
    private long workTime;
    private BounceScrollView osv;
    private int pumpSwitch;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    protected void initView() {
        line_eif = (LinearLayout) findViewById(R.id.line_eif);
        v_eif = (LinearLayout) findViewById(R.id.v_eif);
        osv = (BounceScrollView) findViewById(R.id.osv);
        tv_rotation = (TextView) findViewById(R.id.tv_rotation);
        tv_work_time = (TextView) findViewById(R.id.tv_work_time);
        tv_flow = (TextView) findViewById(R.id.tv_flow);
        tv_start = (TextView) findViewById(R.id.tv_start);
        initEvents();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The static eifFlag asks this fragment to reset its local run state and re-read the
        // device. It is cleared first so the reset happens once for each time the flag is raised.
        if (LiquidElfActivity.eifFlag) {
            LiquidElfActivity.eifFlag = false;
            modeSwitch = 0;
            tv_start.setText(getString(R.string.start));
            tv_start.setSelected(false);
            workTime = 0;
            if (workingTimer != null) {
                workingTimer.cancel();
                workingTimer = null;
            }

            registerListener();
            // Requests the device status, whose reply is handled by the head-byte-7 == 0x01 branch
            // of originalData.
            commParams(Utils.sendData("05", "01", 1, "00"));
        }
    }

    @Override
    protected void lazyLoad() {
        registerListener();
        commParams(Utils.sendData("05", "01", 1, "00"));
        // Reports alpha 0 while the scroll view is at the top and 1 once it has scrolled down.
        osv.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (osv.getScrollY() <= 0) {
                if (onAlphaListener != null) {
                    onAlphaListener.alpha(0f);
                }
            } else {
                if (onAlphaListener != null) {
                    onAlphaListener.alpha(1f);
                }
            }
        });
    }


    private void initEvents() {
        // commParams reads bean.getIotId(), so bean must be set before the first command is sent.
        bean = MyApplication.getInstance().getDeviceInfo();
        findViewById(R.id.line_rotation).setOnClickListener(this);
        findViewById(R.id.line_flow).setOnClickListener(this);
        tv_start.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.line_flow:
                setValue(1);
                break;
            case R.id.line_rotation:
                setValue(0);
                break;
            case R.id.tv_start:
                // Toggles between running and stopped. Stopping also clears workTime and cancels
                // the timer, so the next start counts from zero.
                if (modeSwitch == 0) {
                    tv_start.setText(getString(R.string.stop));
                    tv_start.setSelected(true);
                    modeSwitch = 1;
                    workingTimer();
                } else {
                    modeSwitch = 0;
                    tv_start.setText(getString(R.string.start));
                    tv_start.setSelected(false);
                    workTime = 0;
                    if (workingTimer != null) {
                        workingTimer.cancel();
                        workingTimer = null;
                    }
                }
                // Scrolling is allowed only while stopped.
                if (onAlphaListener != null) {
                    onAlphaListener.isScroll(modeSwitch == 0);
                }
                // Sends the run state as four bytes {0, modeSwitch, 1, 0}. Start sends 00 01 01 00
                // and stop sends 00 00 01 00.
                commParams(Utils.sendData("05", "02", 3, Utils.bytesToHexFun2(new byte[]{0, (byte) modeSwitch, 0x01, 0})));
                break;
        }

    }

    /**
     * An argument of 0 edits rotation and 1 edits flow. One dialog is created lazily and reused,
     * and each call rewrites its title, content and listeners.
     */
    private void setValue(int a) {
        if (dialog == null) {
            dialog = new CommonDialog(mContext);
        }
        if (a == 0) {
            dialog.setTitle(getString(R.string.rotation) + " (rmp)");
            dialog.setContent(getString(R.string.eif_rotation));
        } else if (a == 1) {
            dialog.setTitle(getString(R.string.flow_rate) + " (ml/min)");
            dialog.setContent(getString(R.string.eif_flow));
        }
        dialog.setInputContent("");
        dialog.setContentGravity(Gravity.LEFT);
        dialog.show();
        dialog.setContentVis(View.VISIBLE);
        dialog.isNum(true);
        dialog.setOnInputClickListener();
        dialog.setOnCancelListener((View.OnClickListener) view -> dialog.dismiss());
        dialog.setInputListener(input -> {
            if (a == 0) {
                // Rotation is accepted from 0.1 to 350 inclusive. Anything outside that range
                // shows a message and leaves the dialog open.
                if (Double.parseDouble(input) < 0.1) {
                    Utils.show(getString(R.string.set_value));
                    return;
                } else if (Double.parseDouble(input) > 350.0) {
                    Utils.show(getString(R.string.set_max_value));
                    return;
                }
                tv_rotation.setText(input + " rmp");
                // Selector bytes {0, 2} mark a rotation setting and are followed by the four-byte
                // form of the value. Only the label changes locally; the real values return after
                // the device acknowledges and originalData re-reads the status.
                commParams(Utils.sendData("05", "03", 6, Utils.bytesToHexFun2(new byte[]{0, 2})) + Utils.longToBytes4(Float.parseFloat(input)));


            } else {
                if (Double.parseDouble(input) < 0.1) {
                    Utils.show(getString(R.string.set_value));
                    return;
                } else if (Double.parseDouble(input) >= 10000.0) {
                    Utils.show(getString(R.string.flow_value));
                    return;
                }
                // the resulting rotation speed must not exceed 350
                if (Double.parseDouble(input) / MyApplication.getInstance().getFlowRatio() > 350.0) {
                    Utils.show(String.format(getString(R.string.rmp_value), Integer.valueOf(350)));
                    return;
                }
                tv_flow.setText(input + " ml/min");
                // Selector bytes {0, 1} mark a flow setting, in the same layout as the rotation
                // command.
                commParams(Utils.sendData("05", "03", 6, Utils.bytesToHexFun2(new byte[]{0, 1})) + Utils.longToBytes4(Float.parseFloat(input)));

            }
            dialog.dismiss();
        });
    }

    @Override
    protected void originalData(OriginalData data) {

        byte[] b = data.getBodyBytes();
        // The first body byte is passed to Utils.errorCode before the reply type is checked.
        Utils.errorCode(b[0]);
        // With head byte 5 at 0x55, head byte 7 selects the reply type: 0x01 is status, 0x02 is
        // the start/stop acknowledgement (ignored), and 0x03 is the set acknowledgement.
        if (data.getHeadBytes()[5] == 0x55 && data.getHeadBytes()[7] == 0x01) {
            pumpSwitch = b[3];
            // Body bytes 5 to 17 are parsed only when byte 4 is 1. Byte 5 is the run state.
            if (b[4] == 1) {
                modeSwitch = b[5];

                if (modeSwitch == 1) {
                    tv_start.setText(getString(R.string.stop));

                    tv_start.setSelected(true);

                } else {
                    tv_start.setText(getString(R.string.start));

                    tv_start.setSelected(false);
                    // If the device reports it is stopped, the local count is halted as well.
                    if (workingTimer != null) {
                        workingTimer.cancel();
                        workingTimer = null;
                    }

                }

                if (onAlphaListener != null) {
                    onAlphaListener.isScroll(modeSwitch == 0);
                }

                // Body bytes 6–9 hold the flow ratio, 10–13 the rpm and 14–17 the total volume,
                // each read as an unsigned 32-bit value.
                float k = Utils.getUnsigned32(b[6], b[7], b[8], b[9]);
                MyApplication.getInstance().setFlowRatio(k);
                rmp = Utils.getUnsigned32(b[10], b[11], b[12], b[13]);
                tv_rotation.setText(Utils.keep2(rmp) + "rmp");
                MyApplication.getInstance().setEifRpm(rmp);
                // For example, 100 rpm with a ratio of 0.5 gives 50 ml/min.
                flow = rmp * k;
                tv_flow.setText(Utils.keep2(flow) + " ml/min");
                float total = Utils.getUnsigned32(b[14], b[15], b[16], b[17]);
                if (modeSwitch == 1) {
                    // Elapsed seconds are rebuilt from total ÷ flow × 60. A total of 100 ml at 50
                    // ml/min gives 120 s, and the timer resumes counting from there.
                    workTime = (long) (total / flow * 60);
                    workingTimer();
                }

            }
        } else if (data.getHeadBytes()[5] == 0x55 && data.getHeadBytes()[7] == 0x02) {

        } else if (data.getHeadBytes()[5] == 0x55 && data.getHeadBytes()[7] == 0x03) {

            // After a setting is acknowledged, the status is read again so the labels show the
            // device's actual values.
            commParams(Utils.sendData("05", "01", 1, "00"));

        }
    }


    /**
     * Wraps the hex command as items.PumpSerialNumber, adds the device iotId and sends it without
     * waiting. A failure is only logged, and a non-200 response dismisses the progress dialog.
     */
    private void commParams(String back) {
        HashMap<String, Object> hashMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PumpSerialNumber", back);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        hashMap.put("items", jsonObject);
        hashMap.put("iotId", bean.getIotId());

        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(hashMap).build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                // The response callback is moved onto the main thread before it touches the
                // dialog.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        dismissProgressDialog();
                    }
                });
            }
        });
    }


    @Override
    protected int setContentView() {
        return R.layout.eif_manual_fragment;
    }

    public void setOnAlphaListener(OnAlphaListener onAlphaListener) {
        this.onAlphaListener = onAlphaListener;
    }

    @Override
    protected void stopLoad() {
        super.stopLoad();
        // Only the count is reset here; a running timer keeps ticking and restarts from 1.
        workTime = 0;
    }

    /**
     * Returns the run state, where 1 means running.
     */
    public int getModeSwitch() {
        return modeSwitch;
    }

    private void workingTimer() {
        // Any earlier timer is cancelled so that only one timer ever increments workTime.
        if (workingTimer != null) {
            workingTimer.cancel();
            workingTimer = null;
        }
        // Integer.MAX_VALUE milliseconds lasts about 24.8 days. Each one-second tick
        // pre-increments workTime and shows it through Utils.secToTime.
        workingTimer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_work_time.setText(Utils.secToTime(++workTime));
            }

            @Override
            public void onFinish() {
                workingTimer.cancel();
            }
        };
        workingTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks from writing to tv_work_time after the fragment is
        // destroyed.
        if (workingTimer != null) {
            workingTimer.cancel();
            workingTimer = null;
        }

    }
}
