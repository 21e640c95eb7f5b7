/*
 * Shows and controls a pump's cycle mode: it reads the device's status replies into labels, and
 * lets the user set rotation, flow, volume, run time and pause time, and start or stop the pump.
 * Each command is built as a hex string by Utils.sendData and posted by commParams as a property
 * set for the device's iotId. Replies come back through originalData, which parses the body bytes
 * and drives three CountDownTimers. workingTimer counts elapsed seconds, and setRunTimer waits one
 * run period and then hands off to stopTimer, which counts the pause down and hands back.
 * modeSwitch is the shared state: at 1 the pump is running and editing is locked.
 */
package com.sysato.remoteAbroad.main.elf.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.sysato.remoteAbroad.dialog.WorkingTimeDialog;
import com.sysato.remoteAbroad.model.OnAlphaListener;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.BounceScrollView;

import java.util.HashMap;

/**
 * @Description 流量
 */
public class EifCycleFragment extends LazyLoadFragment implements View.OnClickListener {

    private LinearLayout line_eif;
    private BounceScrollView osv;
    private LinearLayout line_rotation;
    private LinearLayout line_flow;
    private LinearLayout line_pause_time;
    private TextView tv_rotation;
    private TextView tv_flow;
    private TextView tv_working_volume;
    private TextView tv_time;
    private TextView line_time;
    private TextView tv_volume;
    private TextView tv_pause;
    private TextView tv_pause_content;
    private TextView tv_start;

    /**
     * Taken from MyApplication in initEvents; every request in commParams reads its iotId, so it
     * must be set before the first command is sent.
     */
    private DeviceInfoBean bean;
    /**
     * Created on first tap and reused afterwards, separately from pauseTimeDialog, so each keeps
     * its own result listener.
     */
    private WorkingTimeDialog timeDialog;
    private WorkingTimeDialog pauseTimeDialog;
    /**
     * One dialog serves rotation, flow and volume; setValue retitles it and replaces its input
     * listener on each open.
     */
    private CommonDialog dialog;

    private Context mContext;
    private OnAlphaListener onAlphaListener;

    /* 解析的属性参数 */
    private int pumpSwitch;//泵工作状态
    /**
     * 0 when idle and 1 when running, as the tv_start branches set it; it is also refreshed from
     * every status reply and exposed through getModeSwitch.
     */
    private int modeSwitch;//运行模式
    private float rmp;
    /**
     * Flow in ml/min, derived in originalData as rmp times the flow ratio; workingTimer and the
     * volume-to-time conversion both depend on it.
     */
    private float flow;
    private float runVolume;
    /**
     * Elapsed seconds of the current run; workingTimer increments it and wraps it to zero at
     * setRunTime.
     */
    private long workTime;
    /**
     * Pause seconds from the status reply, used to shorten the remaining pause when the pump
     * reports it is stopped.
     */
    private long paused;
    /**
     * Run and pause periods in seconds, converted from the device's millisecond values.
     */
    private long setRunTime, stopTime;
    /**
     * Working copies of the periods; stopTimer counts tempStopTime down and refills it from
     * stopTime when it runs out.
     */
    private long tempSetRunTime, tempStopTime;
    /**
     * The timers are cancelled and nulled in stopLoad, onDestroy and whenever the pump goes idle,
     * so they never outlive the screen.
     */
    private CountDownTimer setRunTimer;
    private CountDownTimer stopTimer;
    private CountDownTimer workingTimer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for building dialogs, which need a Context rather than the fragment.
        mContext = getActivity();
    }

    @Override
    protected int setContentView() {
        return R.layout.eif_cycle_fragment;
    }

    @Override
    protected void initView() {
        line_eif = (LinearLayout) findViewById(R.id.line_eif);

        osv = (BounceScrollView) findViewById(R.id.osv);

        line_rotation = (LinearLayout) findViewById(R.id.line_rotation);
        line_flow = (LinearLayout) findViewById(R.id.line_flow);
        line_pause_time = (LinearLayout) findViewById(R.id.line_pause_time);
        tv_rotation = (TextView) findViewById(R.id.tv_rotation);
        tv_flow = (TextView) findViewById(R.id.tv_flow);
        tv_working_volume = (TextView) findViewById(R.id.tv_working_volume);
        tv_time = (TextView) findViewById(R.id.tv_time);
        line_time = (TextView) findViewById(R.id.line_time);
        tv_volume = (TextView) findViewById(R.id.tv_volume);
        tv_pause = (TextView) findViewById(R.id.tv_pause);
        tv_pause_content = (TextView) findViewById(R.id.tv_pause_content);
        tv_start = (TextView) findViewById(R.id.tv_start);
        // Runs after every view lookup above, because it attaches listeners to fields that are
        // still null before then.
        initEvents();
    }

    @Override
    protected void lazyLoad() {
        registerListener();

        // Sends the status query; its reply is parsed by the head-byte-7 equals 0x01 branch of
        // originalData.
        commParams(Utils.sendData("05", "01", 1, "00"));

        // On every scroll change, reports alpha 0 while the view sits at the top and 1 once it has
        // scrolled.
        osv.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (osv.getScrollY() <= 0) {
                if (onAlphaListener != null) {
                    onAlphaListener.alpha(0);
                }
            } else {
                if (onAlphaListener != null) {
                    onAlphaListener.alpha(1);
                }
            }
        });
    }

    private void initEvents() {
        bean = MyApplication.getInstance().getDeviceInfo();

        findViewById(R.id.line_work_time).setOnClickListener(this);
        findViewById(R.id.line_working_volume).setOnClickListener(this);
        line_pause_time.setOnClickListener(this);
        line_rotation.setOnClickListener(this);
        line_flow.setOnClickListener(this);
        tv_start.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Rotation, flow and volume rows open the numeric dialog through setValue; the two time
        // rows open a picker; tv_start toggles the run state.
        switch (v.getId()) {
            case R.id.line_flow:
                setValue(1);
                break;
            case R.id.line_pause_time:
                // The pause time cannot be edited while the pump runs.
                if (modeSwitch == 1) return;
                if (pauseTimeDialog == null) {
                    pauseTimeDialog = new WorkingTimeDialog(mContext);
                }
                pauseTimeDialog.show();
                pauseTimeDialog.setPause(true);
                pauseTimeDialog.setResultListener((s, s1, s2) -> {
                    // Pads each part to two digits, so a pick of "1", "2", "3" is shown as
                    // "01:02:03".
                    if (Integer.parseInt(s) < 10) {
                        s = "0" + s;
                    }
                    if (Integer.parseInt(s1) < 10) {
                        s1 = "0" + s1;
                    }
                    if (Integer.parseInt(s2) < 10) {
                        s2 = "0" + s2;
                    }
                    tv_pause.setText(s + ":" + s1 + ":" + s2);
                    // The same example gives 1*3600 + 2*60 + 3 = 3723 seconds.
                    long seconds = Integer.valueOf(s) * 60 * 60 + Integer.valueOf(s1) * 60 + Integer.valueOf(s2);

                    String data = Utils.sendData("05", "05", 5,
                            Utils.bytesToHexFun2(new byte[]{0}));
                    // The period is appended in milliseconds, so 3723 s is sent as 3723000 after
                    // the header and a single zero byte.
                    data = data + Utils.bytesToHexFun2(Utils.intToBytes2(seconds * 1000));
                    commParams(data);
                });
                break;
            case R.id.line_rotation:
                setValue(0);
                break;
            case R.id.line_work_time:
                if (modeSwitch == 1) return;
                if (timeDialog == null) {
                    timeDialog = new WorkingTimeDialog(mContext);
                }
                timeDialog.show();
                timeDialog.setPause(false);
                timeDialog.setResultListener((s, s1, s2) -> {
                    if (Integer.parseInt(s) < 10) {
                        s = "0" + s;
                    }
                    if (Integer.parseInt(s1) < 10) {
                        s1 = "0" + s1;
                    }
                    if (Integer.parseInt(s2) < 10) {
                        s2 = "0" + s2;
                    }
                    tv_time.setText(s + ":" + s1 + ":" + s2);
                    long seconds = Integer.valueOf(s) * 60 * 60 + Integer.valueOf(s1) * 60 + Integer.valueOf(s2);


                    // Unlike the pause command, this one uses code "04", a length argument of 6
                    // and a two-byte prefix {0, 1}.
                    String data = Utils.sendData("05", "04", 6,
                            Utils.bytesToHexFun2(new byte[]{0, 1}));
                    data = data + Utils.bytesToHexFun2(Utils.intToBytes2(seconds * 1000));

                    commParams(data);
                });
                break;
            case R.id.line_working_volume:
                setValue(2);
                break;
            case R.id.tv_start://设置马达运行模式
                // modeSwitch is flipped locally before the command is built, so the payload below
                // carries the new mode.
                if (modeSwitch == 0) {
                    tv_start.setText(getString(R.string.stop));
                    tv_start.setSelected(true);
                    modeSwitch = 1;
                    line_pause_time.setBackground(null);
                    line_rotation.setBackground(null);
                    line_flow.setBackground(null);
                    // The order matters: workingTimer() creates the elapsed timer without starting
                    // it, and setRunTime() then calls workingTimer.start(), which needs that
                    // instance.
                    workingTimer();
                    setRunTime();
                } else {
                    // Stopping restores the light row backgrounds and pause styling, cancels all
                    // three timers, and resets workTime so the next start counts from zero.
                    modeSwitch = 0;
                    tv_start.setText(getString(R.string.start));
                    tv_start.setSelected(false);
                    line_pause_time.setBackgroundResource(R.drawable.bg_corners8_solid_f8);
                    tv_pause.setTextColor(getResources().getColor(R.color.color_333333));
                    tv_pause_content.setTextColor(getResources().getColor(R.color.color_333333));
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_pause_time);
                    tv_pause_content.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    line_rotation.setBackgroundResource(R.drawable.bg_corners8_solid_f8);
                    line_flow.setBackgroundResource(R.drawable.bg_corners8_solid_f8);
                    if (stopTimer != null) {
                        stopTimer.cancel();
                        stopTimer = null;
                    }
                    workTime = 0;
                    if (workingTimer != null) {
                        workingTimer.cancel();
                        workingTimer = null;
                    }
                    if (setRunTimer != null) {
                        setRunTimer.cancel();
                        setRunTimer = null;
                    }
                }
                if (onAlphaListener != null) {
                    // Scrolling is allowed only while idle.
                    onAlphaListener.isScroll(modeSwitch == 0);
                }
                String run = "02";
                // The mode sits at index 1 of the four-byte payload, so starting sends {0, 1, 2,
                // 0} and stopping sends {0, 0, 2, 0}.
                String stop = Utils.bytesToHexFun2(new byte[]{0, (byte) modeSwitch, 2, 0});
                commParams(Utils.sendData("05", run, 3, stop));
                break;
        }
    }


    /**
     * type 0 is rotation, 1 is flow and 2 is working volume; any other value opens the dialog with
     * its previous title.
     */
    private void setValue(int type) {
        //泵运行时禁止修改
        if (modeSwitch == 1) {
            return;
        }
        if (dialog == null) {
            dialog = new CommonDialog(mContext);
        }
        if (type == 0) {
            dialog.setTitle(getString(R.string.rotation) + " (rmp)");
            dialog.setContent(getString(R.string.eif_rotation));
        } else if (type == 1) {
            dialog.setTitle(getString(R.string.flow_rate) + " (ml/min)");
            dialog.setContent(getString(R.string.eif_flow));
        } else if (type == 2) {
            dialog.setTitle(getString(R.string.working_volume) + " (ml)");
            dialog.setContent(getString(R.string.eif_working_volume));
        }
        // Input is cleared because the dialog instance is reused between types.
        dialog.setInputContent("");
        dialog.setContentGravity(Gravity.LEFT);
        dialog.show();
        dialog.setContentVis(View.VISIBLE);
        dialog.isNum(true);
        dialog.setOnInputClickListener();
        dialog.setOnCancelListener((View.OnClickListener) v -> dialog.dismiss());
        //输入框
        dialog.setInputListener(s -> {
            // The text is parsed with Double.parseDouble; each rejected range returns before
            // dismiss, which leaves the dialog open for another try.
            if (type == 0) {
                //转速报错 rmp
                if (Double.parseDouble(s) < 0.1) {
                    Utils.show(getString(R.string.set_value));
                    return;
                }
                if (Double.parseDouble(s) > 350) {
                    Utils.show(getString(R.string.set_max_value));
                    return;
                }
                tv_rotation.setText(s + " rmp");

                String run = "03";
                String stop = Utils.bytesToHexFun2(new byte[]{0, 2});
                // The value is encoded by Utils.longToBytes4 and appended after the header and the
                // {0, 2} prefix.
                String all = Utils.longToBytes4(Float.parseFloat(s));
                commParams(Utils.sendData("05", run, 6, stop) + all);

            } else if (type == 1) {
                // Flow must be at least 0.1 and below 10000, and the rotation it implies must not
                // exceed 350.
                if (Double.parseDouble(s) < 0.1) {
                    Utils.show(getString(R.string.set_value));
                    return;
                }
                if (Double.parseDouble(s) >= 10000) {
                    Utils.show(getString(R.string.flow_value));
                    return;
                }
                //流速对应的转速上限：流量/流量系数
                if (Double.parseDouble(s) / MyApplication.getInstance().getFlowRatio() > 350) {
                    // Example: with a flow ratio of 0.5, an entry of 200 ml/min implies 400 rmp
                    // and is rejected, while 150 implies 300 and passes.
                    Utils.show(String.format(getString(R.string.rmp_value), 350));
                    return;
                }
                tv_flow.setText(s + " ml/min");
                String run = "03";
                // Flow shares code "03" with rotation; only the second prefix byte differs, 1 here
                // against 2.
                String stop = Utils.bytesToHexFun2(new byte[]{0, 1});
                String all = Utils.longToBytes4(Float.parseFloat(s));
                commParams(Utils.sendData("05", run, 6, stop) + all);

            } else if (type == 2) {
                // Volume goes straight to the command under code "04", with the same {0, 2} prefix
                // that rotation uses.
                tv_working_volume.setText(s + "ml");
                String run = "04";
                String stop = Utils.bytesToHexFun2(new byte[]{0, 2});
                String all = Utils.longToBytes4(Float.parseFloat(s));
                commParams(Utils.sendData("05", run, 6, stop) + all);
            }
            // Reached only when a value was accepted and sent.
            dialog.dismiss();
        });
    }

    @Override
    protected void originalData(OriginalData o) {
        byte[] bodyBytes = o.getBodyBytes();
        // The first body byte goes to Utils.errorCode; the branches below then pick the reply type
        // from head byte 7 when head byte 5 is 0x55.
        Utils.errorCode(bodyBytes[0]);
        //查询状态
        if (o.getHeadBytes()[5] == (byte) 0x55 && o.getHeadBytes()[7] == (byte) 0x01) {
            //泵状态
            pumpSwitch = bodyBytes[3];
            //key 状态 不管
            byte k = bodyBytes[4];
            //设置运行模式
            modeSwitch = bodyBytes[5];
            if (onAlphaListener != null) {
                // Keeps the host's scroll lock in step with the mode the device reports.
                onAlphaListener.isScroll(modeSwitch == 0);
            }
            //流量系数
            float f = Utils.getUnsigned32(bodyBytes[6], bodyBytes[7], bodyBytes[8], bodyBytes[9]);
            // Stored app-wide so that setValue's flow check can divide by it.
            MyApplication.getInstance().setFlowRatio(f);

            //查询运行转速和流量 rmp
            rmp = Utils.getUnsigned32(bodyBytes[10], bodyBytes[11], bodyBytes[12], bodyBytes[13]);
            tv_rotation.setText(Utils.keep2(rmp) + "rmp");

            MyApplication.getInstance().setEifRpm(rmp);

            //流量ml/min
            flow = rmp * f;
            // Example: an rmp of 100 and a ratio of 0.5 give a flow of 50 ml/min.
            tv_flow.setText(Utils.keep2(flow) + "ml/min");

            //周期模式
            byte c = bodyBytes[14];
            //设置运行时间
            setRunTime = Long.valueOf(Utils.bytesToHexFun2(new byte[]{bodyBytes[15], bodyBytes[16], bodyBytes[17], bodyBytes[18]}), 16) / 1000;
            // The four bytes are read as one hex number of milliseconds and divided by 1000; for
            // example 00 00 EA 60 is 60000 ms, or 60 s.
            tempSetRunTime = setRunTime;
            tv_time.setText(Utils.secToTime(setRunTime));

            //运行体积 ml
            runVolume = Utils.getUnsigned32(bodyBytes[19], bodyBytes[20], bodyBytes[21], bodyBytes[22]);
            tv_working_volume.setText(Utils.keep2(runVolume) + "ml");

            //设置停止时间
            stopTime = Long.valueOf(Utils.bytesToHexFun2(new byte[]{bodyBytes[23], bodyBytes[24], bodyBytes[25], bodyBytes[26]}), 16) / 1000;
            // The pause countdown restarts from the full period on each status reply.
            tempStopTime = stopTime;
            // With c equal to 1, bytes 27–30 go straight into workTime; otherwise they are a
            // volume turned into seconds. For example, 25 ml at 50 ml/min gives 0.5 * 60 = 30 s.
            // If the volume is not positive, workTime keeps its previous value.
            if (c == 1) {
                workTime = (long) (float) Long.valueOf(Utils.bytesToHexFun2(new byte[]{bodyBytes[27], bodyBytes[28], bodyBytes[29], bodyBytes[30]}), 16);
            } else {
                float v = Utils.getUnsigned32(bodyBytes[27], bodyBytes[28], bodyBytes[29], bodyBytes[30]);
                //已完成体积
                if (v > 0) {
                    workTime = (long) ((v / flow) * 60);
                }
            }
            //预设暂停时间
            paused = Long.valueOf(Utils.bytesToHexFun2(new byte[]{bodyBytes[31], bodyBytes[32], bodyBytes[33], bodyBytes[34]}), 16) / 1000;

            // While running, the rows are locked and the elapsed timer is rebuilt; then either the
            // pause or the run countdown resumes, depending on pumpSwitch.
            if (modeSwitch == 1) {
                tv_start.setText(getString(R.string.stop));
                tv_start.setSelected(true);
                tv_pause.setText(Utils.secToTime(paused));

                line_pause_time.setBackground(null);
                line_rotation.setBackground(null);
                line_flow.setBackground(null);
                workingTimer();

                // The pump reports it is stopped, so the pause countdown resumes with stopTime
                // minus paused; for example 60 − 20 leaves 40 s.
                if (pumpSwitch == 0) {
                    //泵已停止
                    tempStopTime = tempStopTime - paused;
                    stopTime();

                } else {
                    tv_pause.setText(Utils.secToTime(stopTime));
                    // The pump is running, so the run countdown restarts, and that also starts
                    // workingTimer.
                    setRunTime();
                }

            } else {
                // When idle, all timers are cancelled and the rotation and flow rows get their
                // editable background back.
                tv_start.setText(getString(R.string.start));
                tv_start.setSelected(false);
                tv_pause.setText(Utils.secToTime(stopTime));
                if (workingTimer != null) {
                    workingTimer.cancel();
                    workingTimer = null;
                }
                if (stopTimer != null) {
                    stopTimer.cancel();
                    stopTimer = null;
                }
                if (setRunTimer != null) {
                    setRunTimer.cancel();
                    setRunTimer = null;
                }

                line_rotation.setBackgroundResource(R.drawable.bg_corners8_solid_f8);
                line_flow.setBackgroundResource(R.drawable.bg_corners8_solid_f8);

            }

            //设置马达每个运行周期
        } else if (o.getHeadBytes()[5] == (byte) 0x55 && o.getHeadBytes()[7] == (byte) 0x02) {

            //周期模式状态
            byte c = bodyBytes[3];
            //设置运行时间
            setRunTime = Long.valueOf(Utils.bytesToHexFun2(new byte[]{bodyBytes[4], bodyBytes[5], bodyBytes[6], bodyBytes[7]}), 16) / 1000;
            // This reply carries only the cycle settings, at offsets 3 to 15; it refreshes values
            // and labels but leaves the running timers as they are.
            tempSetRunTime = setRunTime;
            tv_time.setText(Utils.secToTime(setRunTime));

            //运行体积 ml
            runVolume = Utils.getUnsigned32(bodyBytes[8], bodyBytes[9], bodyBytes[10], bodyBytes[11]);
            tv_working_volume.setText(Utils.keep2(runVolume) + "ml");

            //设置停止时间
            stopTime = Long.valueOf(Utils.bytesToHexFun2(new byte[]{bodyBytes[12], bodyBytes[13], bodyBytes[14], bodyBytes[15]}), 16) / 1000;
            tempStopTime = stopTime;
            tv_pause.setText(Utils.secToTime(stopTime));

        } else if (o.getHeadBytes()[5] == (byte) 0x55 && o.getHeadBytes()[7] == (byte) 0x03) {
            //重新查询状态
            String run = "01";
            String s1 = "00";
            // The status is queried again so that the screen reflects the change the device
            // confirmed.
            commParams(Utils.sendData("05", run, 1, s1));
        } else if (o.getHeadBytes()[5] == (byte) 0x55 && o.getHeadBytes()[7] == (byte) 0x04) {
            // Same re-query, but a progress dialog is shown and set to close after 2000 ms.
            showProgressDialog(getActivity(), 0);
            dismissDelayDialog(2000);
            String run = "01";
            String s1 = "00";
            commParams(Utils.sendData("05", run, 1, s1));
        } else if (o.getHeadBytes()[5] == (byte) 0x55) {
            byte b = o.getHeadBytes()[7];
        }
    }

    /**
     * Every use of the listener checks for null, so leaving it unset only disables the alpha and
     * scroll callbacks.
     */
    public void setOnAlphaListener(OnAlphaListener onAlphaListener) {
        this.onAlphaListener = onAlphaListener;
    }

    /**
     * Wraps the hex command as the PumpSerialNumber property and posts it to /thing/properties/set
     * over HTTPS for the device's iotId.
     */
    private void commParams(String params) {
        HashMap<String, Object> data = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("PumpSerialNumber", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        data.put("items", object);
        data.put("iotId", bean.getIotId());
        // request
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(data)
                .build();
        // api
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                // A failed request is only logged; it is not retried and no dialog is closed.
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                // Switches to the main thread before touching the dialog; a non-200 code closes
                // the progress dialog, and a 200 leaves it to the delayed dismiss.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        dismissProgressDialog();
                    }
                });
            }
        });
    }

    /**
     * Lets the host read whether the pump is currently running.
     */
    public int getModeSwitch() {
        return modeSwitch;
    }

    @Override
    protected void stopLoad() {
        // All three timers are cancelled and nulled so none keeps updating views after loading
        // stops.
        super.stopLoad();
        if (workingTimer != null) {
            workingTimer.cancel();
            workingTimer = null;
        }
        if (stopTimer != null) {
            stopTimer.cancel();
            stopTimer = null;
        }
        if (setRunTimer != null) {
            setRunTimer.cancel();
            setRunTimer = null;
        }
    }

    /**
     * 工作时长
     */
    private void workingTimer() {
        // Any earlier instance is cancelled, so only one elapsed counter ticks.
        if (workingTimer != null) {
            workingTimer.cancel();
            workingTimer = null;
        }
        // Integer.MAX_VALUE ms is about 24.8 days, so the timer runs until it is cancelled. It is
        // only created here; setRunTime starts it.
        workingTimer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The count wraps at the run period. With setRunTime 60 it shows 1 through 60 and
                // then 1 again.
                if (workTime >= setRunTime) {
                    workTime = 0;
                }
                ++workTime;
                line_time.setText(Utils.secToTime(workTime));
                // The estimated volume is minutes times flow; for example 120 s at 50 ml/min shows
                // 100 ml.
                tv_volume.setText(Utils.keep2((workTime / 60f) * flow) + "ml");
            }

            @Override
            public void onFinish() {
                workingTimer.cancel();
            }
        };
    }

    /**
     * 等待时间
     */
    private void stopTime() {

        if (stopTimer != null) {
            stopTimer.cancel();
            stopTimer = null;
        }
        // The elapsed count pauses here but is not nulled, so the next setRunTime can start the
        // same instance again.
        if (workingTimer != null) {
            workingTimer.cancel();
        }

        stopTimer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The label counts down once per tick, for example 3 → 2, 1, 0. On the tick after
                // 0, the period refills, the pause row returns to light styling, the timer cancels
                // itself and the next run begins.
                if (tempStopTime < 1) {
                    tempStopTime = stopTime;
                    tv_pause.setText(Utils.secToTime(stopTime));
                    stopTimer.cancel();
                    // The background is cleared rather than restored because the rows stay locked
                    // while running.
                    line_pause_time.setBackground(null);
                    tv_pause.setTextColor(getResources().getColor(R.color.color_333333));
                    tv_pause_content.setTextColor(getResources().getColor(R.color.color_333333));
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_pause_time);
                    tv_pause_content.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    setRunTime();
                } else {
                    line_pause_time.setBackgroundResource(R.drawable.bg_corners8_solid_333);
                    tv_pause.setTextColor(getResources().getColor(R.color.white));
                    tv_pause_content.setTextColor(getResources().getColor(R.color.white));
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_pause_time_white);
                    tv_pause_content.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tv_pause.setText(Utils.secToTime(--tempStopTime));
                }
            }

            @Override
            public void onFinish() {

            }
        };

        stopTimer.start();
    }

    /**
     * 运行倒计时
     */
    private void setRunTime() {
        // Starts the elapsed counter and a one-shot countdown of setRunTime seconds. Its finish
        // calls stopTime, whose end calls back here, so run and pause alternate until stopped.
        if (setRunTimer != null) {
            setRunTimer.cancel();
            setRunTimer = null;
        }
        workingTimer.start();

        // A setRunTime of 0 makes the countdown finish almost at once and go straight to the
        // pause.
        setRunTimer = new CountDownTimer(setRunTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // At the end of a run, the volume label snaps to the full configured volume
                // instead of the estimate.
                tv_volume.setText(Utils.keep2(runVolume) + "ml");
                setRunTimer.cancel();
                //改变状态

                line_pause_time.setBackgroundResource(R.drawable.bg_corners8_solid_333);
                tv_pause.setTextColor(getResources().getColor(R.color.white));
                tv_pause_content.setTextColor(getResources().getColor(R.color.white));
                Drawable drawable = getResources().getDrawable(R.drawable.icon_pause_time_white);
                tv_pause_content.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                stopTime();
            }
        };
        setRunTimer.start();
    }

    @Override
    public void onDestroy() {
        // Repeats the stopLoad cleanup so no timer outlives the fragment.
        super.onDestroy();
        if (workingTimer != null) {
            workingTimer.cancel();
            workingTimer = null;
        }
        if (stopTimer != null) {
            stopTimer.cancel();
            stopTimer = null;
        }
        if (setRunTimer != null) {
            setRunTimer.cancel();
            setRunTimer = null;
        }
    }
}
