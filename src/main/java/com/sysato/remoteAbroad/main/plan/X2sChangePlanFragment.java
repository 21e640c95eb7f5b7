/*
 * Shows and edits a device's water-change plan of twelve two-hour slots, and draws each slot and a
 * summary of the next or current run. Every change is sent as a hex command string through an IoT
 * properties-set request, and the device's answer comes back as a frame to originalData.
 * originalData decodes the status frame into shared fields: the volumes, both pump flows, the
 * cycle, the slot flags in mList, alarms and the run state. It also confirms each edit by
 * redrawing from the values the edit stored beforehand. change() rebuilds the per-slot plan list
 * and can reset mList, so it runs before setTimeState(), which paints the views from mList.
 */
package com.sysato.remoteAbroad.main.plan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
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
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sysato.remote.R;
import com.sysato.remote.databinding.X2sChangePlanFragmentBinding;
import com.sysato.remoteAbroad.base.BaseFragment;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.main.ui.DeviceHomeActivity;
import com.sysato.remoteAbroad.main.x2s.CWTimeSetNewActivity;
import com.sysato.remoteAbroad.main.x2s.ChangeWaterCheckActivity;
import com.sysato.remoteAbroad.main.x2s.CycleWeeklyActivity;
import com.sysato.remoteAbroad.main.x2s.HydrationFuncActivity;
import com.sysato.remoteAbroad.main.x2s.PlanAlarmProblemActivity;
import com.sysato.remoteAbroad.model.OnX2SAbnormal;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.X2SCWTimeSet;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.AlarmDialog;
import com.sysato.remoteAbroad.view.CycleModelDialog;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Receives clicks for every view registered in initEvents. Its fields persist between frames, so
 * each reply branch in originalData works on values set by an earlier frame or by the edit that
 * caused the reply.
 */
public class X2sChangePlanFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The twelve slot labels, in the same index order as mList and times; index i is the slot that
     * starts at hour 2 * i.
     */
    private TextView[] textViews;
    private X2sChangePlanFragmentBinding binding;
    /**
     * Start-time labels that setTimeState copies into runTimeTxt for the slot it reports.
     */
    private String[] times;
    /**
     * Change-water amount in thousandths of the litre value shown. 12000 is drawn as "12.0L" and
     * parsed back from that label by resetView.
     */
    private long allVolume;
    /**
     * Per-run duration passed to Utils.verIsCurrentTime. It is decoded from body bytes 10 to 13
     * and later recomputed as a share of allVolume times 60000 divided by a flow.
     */
    private long singletime;
    /**
     * Change amount as a percentage of cylinderVolume, kept to one decimal by a round trip through
     * decimalFormat.
     */
    private float scale;

    private Animation rotate;

    /**
     * Cylinder volume, in the same units as allVolume.
     */
    private long cylinderVolume;
    /**
     * Day count that Utils.getDays returns for the device date. getNextDay uses it with
     * cycleParam, and a confirmed cycle change resets it to 0.
     */
    private int timerange;
    /**
     * Cycle value. It is drawn as a day count when weekCycle is 1 and passed to Utils.week when
     * weekCycle is 2.
     */
    private int cycleParam;
    private int weekCycle;
    /**
     * 1 while either of body bytes 24 and 25 in the last status frame is non-zero, else 0. It
     * picks the summary branch in setTimeState.
     */
    private int runState;
    private static final int TO_CWTIMER_SET_ACT = 114;

    /**
     * One decimal place. onCreate fixes the separator to '.' because the formatted text is parsed
     * again with Float.parseFloat and Double.parseDouble.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.0");

    /**
     * Twelve 0/1 slot flags, 0 for off and 1 for on. It stays empty until the first status frame
     * or editor result, and setTimeState draws nothing while it holds fewer than 12 entries.
     */
    private List<Integer> mList = new ArrayList<>();
    private OptionsPickerView optionsPickerView1;
    /**
     * Number of slots that are on, counted by the last setTimeState. The check row divides
     * allVolume by it.
     */
    private int checkChangeWaterNum;
    private CommonDialog timeDialog;
    private CycleModelDialog cycleDialog;
    private Context mContext;
    private DeviceInfoBean bean;
    /**
     * Flow of the first pump, passed on as "left"; flow2 is passed as "right". A value of 0
     * excludes that pump from the duration recomputations.
     */
    private float flow1 = 0;
    private float flow2 = 0;
    /**
     * Even start hours 0 to 22, so lists.get(i) is the start hour of slot i when change() calls
     * planChange.
     */
    private List<Integer> lists=new ArrayList<>();

    public static X2sChangePlanFragment newInstance() {
        X2sChangePlanFragment fragment = new X2sChangePlanFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // With a locale that uses a comma, "12,5" would make the later parseFloat calls throw, so
        // the symbols are pinned to US with a '.' separator.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(symbols);

        rotate = AnimationUtils.loadAnimation(mContext, R.anim.rotate_anim);
        // Filled once per fragment instance; change() reads it by slot index and relies on it
        // holding exactly 12 entries.
        lists.add(0);
        lists.add(2);
        lists.add(4);
        lists.add(6);
        lists.add(8);
        lists.add(10);
        lists.add(12);
        lists.add(14);
        lists.add(16);
        lists.add(18);
        lists.add(20);
        lists.add(22);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView runs initEvents and then initData, so the first status request goes out while
        // the view is being created, before it is returned.
        binding = DataBindingUtil.inflate(inflater, R.layout.x2s_change_plan_fragment, container, false);
        initView();
        return binding.getRoot();
    }


    private void initView() {
        // Array order must match mList and times, because setTimeState indexes all three with the
        // same i.
        textViews = new TextView[]{binding.time00Txt, binding.time02Txt, binding.time04Txt, binding.time06Txt, binding.time08Txt, binding.time10Txt,
                binding.time12Txt, binding.time14Txt, binding.time16Txt, binding.time18Txt, binding.time20Txt, binding.time22Txt};

        times = new String[]{"00:00", "02:00", "04:00", "06:00", "08:00", "10:00", "12:00", "14:00", "16:00", "18:00", "20:00", "22:00"};

        binding.refresh.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.YELLOW, Color.RED);
        binding.refresh.setDistanceToTriggerSync(300);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        binding.refresh.setProgressViewEndTarget(true, 100);
        // Pull-to-refresh waits 3 seconds on a plain worker thread and then posts message 1. The
        // view work (sensor label reset, new status query, stopping the spinner) happens in
        // mHandler's callback instead of on the worker thread.
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            Thread.sleep(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        mHandler.sendEmptyMessage(1);
                    }
                }.start();
            }
        });

        initEvents();
    }

    private void initEvents() {
        binding.time00Txt.setOnClickListener(this);
        binding.time02Txt.setOnClickListener(this);
        binding.time04Txt.setOnClickListener(this);
        binding.time06Txt.setOnClickListener(this);
        binding.time08Txt.setOnClickListener(this);
        binding.time10Txt.setOnClickListener(this);
        binding.time12Txt.setOnClickListener(this);
        binding.time14Txt.setOnClickListener(this);
        binding.time16Txt.setOnClickListener(this);
        binding.time18Txt.setOnClickListener(this);
        binding.time20Txt.setOnClickListener(this);
        binding.time22Txt.setOnClickListener(this);
        binding.changeWaterScaleTxt1.setOnClickListener(this);
        binding.changeWaterScaleTxt.setOnClickListener(this);
        binding.changeWaterAmountTxt1.setOnClickListener(this);
        binding.changeWaterAmountTxt.setOnClickListener(this);
        binding.cylinderVolumeTxt1.setOnClickListener(this);
        binding.cylinderVolumeTxt.setOnClickListener(this);
        binding.changeWaterCycleTxt1.setOnClickListener(this);
        binding.changeWaterCycleTxt.setOnClickListener(this);
        binding.lineCheck.setOnClickListener(this);
        binding.circleImg.setAnimation(rotate);

        initData();
    }

    private void initData() {
        // The device comes from the application singleton. Its nickname is the title when set, and
        // the device name is the fallback.
        bean = MyApplication.getInstance().getDeviceInfo();
        if (bean.getNickName() != null) {
            binding.title.setTitle(bean.getNickName());
        } else {
            binding.title.setTitle(bean.getDeviceName());
        }
        // Shows progress, registers the frame listener, then sends the status query ("08", "19",
        // no payload), whose reply fills the screen in originalData. The dialog is dismissed after
        // 3000 ms even if no reply arrives.
        showProgressDialog(getActivity(), 0);
        registerListener();
        common(Utils.sendData("08", "19", 0));
        dismissDelayDialog(3000);
        // Also checks or writes the device's ProvinceCode property; see getGroupName.
        getGroupName();
    }

    @Override
    public void onStart() {
        super.onStart();
        // registerListener runs on every start as well as once in initData.
        registerListener();
    }

    /**
     * Built with the looper of the thread that creates the fragment, so the refresh thread can
     * hand work back to it. Only message 1 is handled, and returning false leaves the message
     * unconsumed.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                binding.tvSensor.setText(mActivity.getString(R.string.x2s_water_normal));
                binding.tvSensor.setTextColor(mActivity.getResources().getColor(R.color.color_888888));
                // Asks for a fresh status frame; the sensor text set just above stays until that
                // frame reports an alarm.
                common(Utils.sendData("08", "19", 0));
                binding.refresh.setRefreshing(false);
            }
            return false;
        }
    });

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.time00_txt://零点
                toSetPlanAct();
                break;
            case R.id.time02_txt://2点
                toSetPlanAct();
                break;
            case R.id.time04_txt://4点
                toSetPlanAct();
                break;
            case R.id.time06_txt://6点
                toSetPlanAct();
                break;
            case R.id.time08_txt://8点
                toSetPlanAct();
                break;
            case R.id.time10_txt://10点
                toSetPlanAct();
                break;
            case R.id.time12_txt://12点
                toSetPlanAct();
                break;
            case R.id.time14_txt://14点
                toSetPlanAct();
                break;
            case R.id.time16_txt://16点
                toSetPlanAct();
                break;
            case R.id.time18_txt://18点
                toSetPlanAct();
                break;
            case R.id.time20_txt://20点
                toSetPlanAct();
                break;
            case R.id.time22_txt://22
                toSetPlanAct();
                break;
            case R.id.change_water_cycle_txt://换水周期
            case R.id.change_water_cycle_txt1://换水周期
                // The dialog is reused between taps. onActivityResult clears it for request 103 so
                // the next tap builds a new one.
                if (cycleDialog == null) {
                    cycleDialog = new CycleModelDialog(getActivity());
                }
                cycleDialog.show();
                // Marks the current mode in the accent colour and the other in grey. For any other
                // weekCycle value neither colour is changed.
                if (weekCycle == 1) {
                    cycleDialog.setDayTxtColor(getResources().getColor(R.color.color_00AFFF));
                    cycleDialog.setWeekTxtColor(getResources().getColor(R.color.color_333333));
                } else if (weekCycle == 2) {
                    cycleDialog.setWeekTxtColor(getResources().getColor(R.color.color_00AFFF));
                    cycleDialog.setDayTxtColor(getResources().getColor(R.color.color_333333));
                }
                cycleDialog.setDayTxt(String.format(getString(R.string.few_day), cycleParam));
                cycleDialog.setWeekTxt(Utils.week(cycleParam));
                cycleDialog.setLineDayListener(v1 -> {
                    // Mode 0 edits a day count and starts from cycleParam. Mode 1 edits a weekly
                    // pattern and starts from cycleParam only when weekCycle is already 2,
                    // otherwise from 0. Both report back with request code 103.
                    startActivityForResult(new Intent(mContext, CycleWeeklyActivity.class).putExtra("week", cycleParam).putExtra("mode", 0), 103);
                    cycleDialog.dismiss();
                });
                cycleDialog.setLineWeekListener(v1 -> {
                    startActivityForResult(new Intent(mContext, CycleWeeklyActivity.class).putExtra("week", weekCycle == 2 ? cycleParam : 0).putExtra("mode", 1), 103);
                    cycleDialog.dismiss();
                });
                break;
            case R.id.change_water_scale_txt1://换水比例
            case R.id.change_water_scale_txt:
                setChangeWaterScale();
                break;
            case R.id.change_water_amount_txt1://换水量
            case R.id.change_water_amount_txt:
                setChangeWaterAmount();
                break;
            case R.id.cylinder_volume_txt1://缸容量
            case R.id.cylinder_volume_txt:
                setCylinderVolume();
                break;
            case R.id.line_check:
                // With no change amount there is nothing to check, so the tap is ignored.
                if (allVolume == 0) {
                    return;
                }
                // Long division shares the amount among the on slots, and each time is share /
                // flow * 60. Example: 12000 over 4 slots gives 3000, and with flow1 500 the left
                // time is 360.
                long singePlan = allVolume / checkChangeWaterNum;
                startActivity(new Intent(getActivity(), ChangeWaterCheckActivity.class).putExtra("leftTime", singePlan / flow1 * 60).putExtra("rightTime", singePlan / flow2 * 60).putExtra("singePlan", singePlan));
                break;
        }
    }


    @Override
    protected void originalData(OriginalData data) {
        if (data.getBodyBytes()[1] == 1) {
            Utils.show(getString(R.string.single_change_water_time_beyond));
            resetView();
            return;
        } else if (data.getBodyBytes()[1] == 2) {
            Utils.show(getString(R.string.single_change_water_time_beyond2));
            resetView();
            return;
        } else if (data.getBodyBytes()[1] == 3) {
            Utils.show(getString(R.string.single_change_water_time_beyond3));
            resetView();
            return;
        }
        // The full status frame; it is ignored unless the body holds at least 39 bytes, the
        // highest index read being 38.
        if (data.getHeadBytes()[5] == 0x58 && data.getHeadBytes()[7] == 0x19) {//获取全部信息
            byte[] dataBody = data.getBodyBytes();
            if (dataBody.length < 39) {
                return;
            }
            // Body bytes 16 to 18 are year minus 2000, month and day, with month and day padded to
            // two digits. Example: 24, 3, 7 gives "2024-03-07".
            String currentTime = (dataBody[16] + 2000) + "-" + (dataBody[17] < 10 ? "0" + dataBody[17] : (dataBody[17] + "")) + "-" + (dataBody[18] < 10 ? "0" + dataBody[18] : (dataBody[18] + ""));
            timerange = Utils.getDays(currentTime);
            // Bytes 10 to 13 are joined into a hex string and parsed in base 16, so they read as
            // one big-endian unsigned number. Example: 00 00 01 2C gives 300.
            singletime = Long.valueOf(Utils.bytesToHexFun2(new byte[]{dataBody[10], dataBody[11], dataBody[12], dataBody[13]}), 16);
            flow1 = Utils.getUnsigned32(dataBody[26], dataBody[27], dataBody[28], dataBody[29]);
            flow2 = Utils.getUnsigned32(dataBody[30], dataBody[31], dataBody[32], dataBody[33]);
            // Body byte 15 is read as a signed byte, so values above 127 would come out negative.
            cycleParam = dataBody[15];
            binding.changeWaterCycleTxt.setText("" + cycleParam);

            if (dataBody[24] == 0 && dataBody[25] == 0) {
                runState = 0;
            } else {
                runState = 1;
            }
            // The alarm bytes are checked in a fixed order, 34, 35, 36 then 37, and only the first
            // non-zero one is reported. Byte 34 maps to type -1, 35 to 0, and 36 to 1; byte 37
            // goes to the listener as type 2, and only if one is set.
            if (dataBody[34] != 0x00) {
                getX2Abnormal(-1, dataBody[34]);
            } else if (dataBody[35] != 0x00) {
                getX2Abnormal(0, dataBody[35]);
            } else if (dataBody[36] != 0x00) {
                getX2Abnormal(1, dataBody[36]);
            } else if (dataBody[37] != 0x00) {
                if (onX2SAbnormal != null) {
                    onX2SAbnormal.result(2, dataBody[37]);
                }
            }
            MyApplication.checkSwitch = dataBody[38];

            int switchDay = (int) Long.valueOf(Utils.bytesToHexFun2(new byte[]{dataBody[19], dataBody[20], dataBody[21], dataBody[22]}), 16).longValue();
            // The check row shows while any slot is on.
            binding.lineCheck.setVisibility(switchDay == 0 ? View.GONE : View.VISIBLE);
            // The text is left-padded with zeros or cut to its last 12 characters. Each character
            // is then parsed as one digit, from the end: the last character is slot 0.
            String base = Utils.changeBase(switchDay);

            if (base.length() < 12) {
                int padLength = 12 - base.length();
                for (int j = 0; j < padLength; j++) {
                    base = "0" + base;
                }
            } else if (base.length() > 12) {
                base = base.substring(base.length() - 12);
            }

            // Example: "000000000101" gives mList[0] = 1, mList[1] = 0 and mList[2] = 1, so the
            // 00:00 and 04:00 slots are on.
            mList.clear();
            for (int i = 0; i < 12; i++) {
                mList.add(Integer.parseInt(base.substring(11 - i, 12 - i)));
            }

            // Both volumes are big-endian four-byte numbers read like singletime: the change
            // amount from bytes 6 to 9, the cylinder from bytes 2 to 5.
            allVolume = Long.valueOf(Utils.bytesToHexFun2(new byte[]{dataBody[6], dataBody[7], dataBody[8], dataBody[9]}), 16);
            cylinderVolume = Long.valueOf(Utils.bytesToHexFun2(new byte[]{dataBody[2], dataBody[3], dataBody[4], dataBody[5]}), 16);

            // Body byte 23. Value 1 makes the duration recomputations add the times of both pumps;
            // any other value uses one pump.
            changeMode = dataBody[23];

            // Example: 12000 of 60000 formats to "20.0" and parses to 20.0. The labels below show
            // "12.0L", "60.0L" and "20.0%".
            scale = Float.parseFloat(decimalFormat.format(allVolume * 100.00 / cylinderVolume));
            binding.changeWaterAmountTxt.setText(decimalFormat.format(allVolume / 1000.0) + "L");
            binding.cylinderVolumeTxt.setText(decimalFormat.format(cylinderVolume / 1000.0) + "L");
            binding.changeWaterScaleTxt.setText(decimalFormat.format(allVolume * 100.00 / cylinderVolume) + "%");

            binding.changeWaterCycleTxt.setText("" + cycleParam);

            // Body byte 14 picks the cycle label: 1 shows a day count and 2 shows Utils.week text.
            // Any other value leaves the plain number written just above.
            weekCycle = dataBody[14];
            if (weekCycle == 1) {
                binding.changeWaterCycleTxt1.setText(getString(R.string.change_water_cycle_));
                binding.changeWaterCycleTxt.setText(cycleParam + "");
            } else if (weekCycle == 2) {
                binding.changeWaterCycleTxt.setText(Utils.week(cycleParam));
                binding.changeWaterCycleTxt1.setText(getString(R.string.change_water_cycle_day));
            }
            // Order matters: change() may switch slots off in mList, and setTimeState then draws
            // the result.
            change();
            setTimeState();

            // While the time-sync flag is set, each status frame also asks for the device clock;
            // the answer arrives in the header 0x50 / 0x02 branch below.
            if (DeviceHomeActivity.isTimeSync) {
                setArgsOrSync(Utils.sendData("00", "02", 0), bean.getIotId());
            }
        } else if (data.getHeadBytes()[5] == 0x58 && data.getHeadBytes()[7] == 0x1A) {//设置缸容量
            // The new cylinder volume and scale were stored before the request, so this reply only
            // confirms them and redraws. scale is printed by Float's own toString, for example
            // "20.0%".
            Utils.show(getString(R.string.success));
            binding.cylinderVolumeTxt.setText(decimalFormat.format(cylinderVolume / 1000.0) + "L");
            binding.changeWaterScaleTxt.setText(scale + "%");

            if (mList.size() > 0) {
                if (changeMode == 1) {
                    if (flow1 != 0 && flow2 != 0) {
                        // Mode 1 adds the times of both pumps. The per-slot share uses long
                        // division over the slots that are on (all of it when none is). Example:
                        // 12000 over 12 slots on is 1000, and 1000 * 60 * 1000 / 500 = 120000 for
                        // each pump. singletime keeps its old value while either flow is 0.
                        singletime = (long) ((allVolume / Math.max(1, Collections.frequency(mList, 1))) * 60l * 1000l / flow1) + (long) ((allVolume / Math.max(1, Collections.frequency(mList, 1))) * 60l * 1000l / flow2);
                    }
                } else {
                    // One-pump mode times the smaller non-zero flow, the longer run. Example: a
                    // share of 1000 with flow1 400 and flow2 500 gives 1000 * 60000 / 400 =
                    // 150000. When both flows are 0, singletime keeps its old value.
                    if (flow1 != 0 && (flow1 < flow2 || flow2 == 0)) {
                        singletime = (long) ((allVolume / Math.max(1, Collections.frequency(mList, 1))) * 60l * 1000l / flow1);
                    } else if (flow2 != 0) {
                        singletime = (long) ((allVolume / Math.max(1, Collections.frequency(mList, 1))) * 60l * 1000l / flow2);
                    }
                }
            }
            setTimeState();
        } else if (data.getHeadBytes()[5] == 0x58 && data.getHeadBytes()[7] == 0x1B) {//设置换水量
            // Confirms a new change amount. change() runs again here, unlike in the cylinder
            // branch, because the slot conflict test depends on the amount.
            Utils.show(getString(R.string.success));
            binding.changeWaterAmountTxt.setText(decimalFormat.format(allVolume / 1000.0) + "L");
            binding.changeWaterScaleTxt.setText(scale + "%");
            if (mList.size() > 0) {
                if (changeMode == 1) {
                    if (flow1 != 0 && flow2 != 0) {
                        singletime = (long) ((allVolume / Math.max(1, Collections.frequency(mList, 1))) * 60l * 1000l / flow1) + (long) ((allVolume / Math.max(1, Collections.frequency(mList, 1))) * 60l * 1000l / flow2);
                    }
                } else {
                    if (flow1 != 0 && (flow1 < flow2 || flow2 == 0)) {
                        singletime = (long) ((allVolume / Math.max(1, Collections.frequency(mList, 1))) * 60l * 1000l / flow1);
                    } else if (flow2 != 0) {
                        singletime = (long) ((allVolume / Math.max(1, Collections.frequency(mList, 1))) * 60l * 1000l / flow2);
                    }

                }
            }
            change();
            setTimeState();
        } else if (data.getHeadBytes()[5] == 0x58 && data.getHeadBytes()[7] == 0x21) {//设置循环周期
            // Confirms a cycle set from the day picker. timerange drops to 0 so getNextDay reports
            // today until the next status frame gives a new day count.
            Utils.show(getString(R.string.success));
            if (weekCycle == 1) {
                binding.changeWaterCycleTxt1.setText(getString(R.string.change_water_cycle_));
                binding.changeWaterCycleTxt.setText(cycleParam + "");
            } else if (weekCycle == 2) {
                binding.changeWaterCycleTxt.setText(Utils.week(cycleParam));
                binding.changeWaterCycleTxt1.setText(getString(R.string.change_water_cycle_day));
            }
            timerange = 0;
            setTimeState();

        } else if (data.getHeadBytes()[5] == 0x50 && data.getHeadBytes()[7] == 0x02) {
            byte[] dataBody = data.getBodyBytes();
            // Body bytes 2 to 7 are year minus 2000, month, day, hour, minute and second,
            // formatted to match the phone time string they are compared with.
            String dateTime = (dataBody[2] + 2000) + "-" + (dataBody[3] < 10 ? ("0" + dataBody[3]) : dataBody[3])
                    + "-" + (dataBody[4] < 10 ? ("0" + dataBody[4]) : dataBody[4]) + " " + (dataBody[5] < 10 ? ("0" + dataBody[5]) : dataBody[5])
                    + ":" + (dataBody[6] < 10 ? ("0" + dataBody[6]) : dataBody[6]) + ":" + (dataBody[7] < 10 ? ("0" + dataBody[7]) : dataBody[7]);

            long currentMill = Utils.dateToStamp(Utils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
            long syncMill = Utils.dateToStamp(dateTime);
            long d = currentMill - syncMill;
            // A gap above 10000 ms either way opens the time dialog. Cancel clears the sync flag,
            // so later status frames stop asking for the clock.
            if (Math.abs(d) > 10000) {
                CommonDialog dialog = new CommonDialog(getActivity());
                dialog.setTitle(getString(R.string.time_error));
                dialog.setInputVis(View.GONE);
                dialog.setContentVis(View.VISIBLE);
                dialog.setContent(getString(R.string.time_inconsistent));
                dialog.setOkText(getString(R.string.time_sync));
                dialog.show();
                dialog.setOnCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DeviceHomeActivity.isTimeSync = false;
                        dialog.dismiss();
                    }
                });
                dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends command "00", "01" with a 6-byte payload made from the phone's
                        // current time by Utils.getDateToHex.
                        setArgsOrSync(Utils.sendData("00", "01", 6) + Utils.getDateToHex(Utils.getCurrentTime("yyyy.MM.dd HH:mm:ss")), bean.getIotId());
                        dialog.dismiss();
                    }
                });
            }
        }
    }

    /**
     * After the device rejects an edit, the fields are rebuilt from the labels, which change only
     * on confirmed replies. Example: "12.0L" gives 12000 and "60.0L" gives 60000, so scale is
     * 20.0. Parsing relies on the labels keeping their "L" suffix.
     */
    private void resetView() {
        scale = Float.parseFloat(decimalFormat.format(Double.parseDouble(binding.changeWaterAmountTxt.getText().toString().replace("L", "")) * 100.0 / Double.parseDouble(binding.cylinderVolumeTxt.getText().toString().replace("L", ""))));
        allVolume = (long) (Double.parseDouble(binding.changeWaterAmountTxt.getText().toString().replace("L", "")) * 1000);
        cylinderVolume = (long) (Double.parseDouble(binding.cylinderVolumeTxt.getText().toString().replace("L", "")) * 1000);
        // In weekly mode the label holds day names, and cycleParam stays as it is.
        if (weekCycle != 2) cycleParam = Integer.parseInt(binding.changeWaterCycleTxt.getText().toString());
    }

    //设置换水比例
    private void setChangeWaterScale() {
        // Takes a percentage and turns it into an amount of the cylinder. Example: cylinder 60000
        // and input 20 give 12000. It sends command "08", "1b" with that amount as a 4-byte
        // payload; the labels change only when the 0x1B reply arrives.
        CommonDialog changeWater = new CommonDialog(mActivity);
        changeWater.setTitle(getString(R.string.set_change_water_scale));
        changeWater.isNum(true);
        changeWater.show();
        changeWater.setOnInputClickListener();
        changeWater.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeWater.dismiss();
            }
        });
        changeWater.setInputListener(new CommonDialog.OnInputListener() {
            @Override
            public void result(String change) {
                // Zero is refused here, before any field or request is touched.
                if (Double.parseDouble(change) == 0) {
                    Utils.show(getString(R.string.set_value));
                    return;
                }
                scale = Float.parseFloat(change);
                allVolume = (long) (cylinderVolume * Float.parseFloat(change) / 100);

                showProgressDialog(mActivity, 0);
                dismissDelayDialog(5000);
                common(Utils.sendData("08", "1b", 4) + Utils.bytesToHexFun2(Utils.intToBytes2(allVolume)));
                changeWater.dismiss();
            }
        });
    }

    //设置换水量
    private void setChangeWaterAmount() {
        CommonDialog changeWater = new CommonDialog(mActivity);
        changeWater.setTitle(getString(R.string.set_change_water_amount));
        changeWater.isNum(true);
        changeWater.show();
        changeWater.setOnInputClickListener();
        changeWater.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeWater.dismiss();
            }
        });
        changeWater.setInputListener(new CommonDialog.OnInputListener() {
            @Override
            public void result(String change) {
                if (Double.parseDouble(change) == 0) {
                    Utils.show(getString(R.string.set_value));
                    return;
                }

                // The larger flow gives the shortest run. Input in litres times 1000 over that
                // flow gives minutes; example: 10 L at 500 is 20. Above 718 the input is refused
                // with the same message as device rejection 2.
                float maxFlow = flow1 < flow2 ? flow2 : flow1;
                float minute = Float.parseFloat(change) * 1000 / maxFlow;
                if (minute > 718f) {
                    Utils.show(getString(R.string.single_change_water_time_beyond2));
                    return;
                }

                allVolume = (long) (Float.parseFloat(change) * 1000);
                scale = Float.parseFloat(decimalFormat.format(allVolume * 100.00 / cylinderVolume));

                changeWater.dismiss();
                showProgressDialog(mActivity, 0);

                common(Utils.sendData("08", "1b", 4) + Utils.bytesToHexFun2(Utils.intToBytes2(allVolume)));
                dismissDelayDialog(5000);
            }
        });
    }

    //单次换水时间设定
    private void toSetPlanAct() {
        // Passes the slot flags, the per-slot plan list built by change(), the amount and both
        // flows. The cast holds because mList is created as an ArrayList. The editor returns new
        // flags under "switch_states".
        Intent setIntent = new Intent(getActivity(), CWTimeSetNewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("switch_states", (ArrayList<Integer>) mList);
        bundle.putSerializable("device_bean", (Serializable) cwTime);
        bundle.putLong("all_volume", allVolume);
        bundle.putFloat("left", flow1);
        bundle.putFloat("right", flow2);
        setIntent.putExtras(bundle);
        startActivityForResult(setIntent, TO_CWTIMER_SET_ACT);
    }

    //设置缸容量
    private void setCylinderVolume() {
        // A cylinder smaller than the current amount, compared at one decimal as shown, is
        // refused. Example: amount 12000 makes 11.9 fail and 12.0 pass. An accepted value is sent
        // as command "08", "1a" with a 4-byte payload.
        CommonDialog changeWater = new CommonDialog(mActivity);
        changeWater.setTitle(getString(R.string.set_cylinder_volume));
        changeWater.isNum(true);
        changeWater.show();
        changeWater.setOnInputClickListener();
        changeWater.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeWater.dismiss();
            }
        });
        changeWater.setInputListener(new CommonDialog.OnInputListener() {
            @Override
            public void result(String change) {
                if (Double.parseDouble(change) == 0) {
                    Utils.show(getString(R.string.set_value));
                    return;
                }
                if (Double.parseDouble(change) < Double.parseDouble(decimalFormat.format(allVolume / 1000.0))) {
                    Utils.show(getString(R.string.value_is_less_then_) + " " + decimalFormat.format(allVolume / 1000.0));
                    return;
                }
                cylinderVolume = (long) (Float.parseFloat(change) * 1000);
                scale = Float.parseFloat(decimalFormat.format(allVolume * 100.00 / cylinderVolume));
                changeWater.dismiss();
                showProgressDialog(mActivity, 0);
                dismissDelayDialog(5000);
                common(Utils.sendData("08", "1a", 4) + Utils.bytesToHexFun2(Utils.intToBytes2(cylinderVolume)));
            }
        });
    }

    //设置周期
    private void setCycle() {
        // The picker offers 1 to 99 days; option index 0 is 1 day.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 99; i++) {
            list.add((i + 1) + getString(R.string._days));
        }
        optionsPickerView1 = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Sends command "08", "21" with two bytes, 0x01 and the day count; the 0x21 reply
                // branch confirms it.
                cycleParam = options1 + 1;
                common(Utils.sendData("08", "21", 2, Utils.bytesToHexFun2(new byte[]{(byte) 0x01, (byte) cycleParam})));
                showProgressDialog(mActivity, 0);
                dismissDelayDialog(5000);
            }
        }).setLayoutRes(R.layout.pickerview_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final Button cancelBt = (Button) v.findViewById(R.id.btnCancel);
                cancelBt.setAllCaps(false);
                cancelBt.setText(getString(R.string.cancel));
                Button confirmBt = (Button) v.findViewById(R.id.btnSubmit);
                confirmBt.setAllCaps(false);
                confirmBt.setText(getString(R.string.done));
                v.findViewById(R.id.rv_topbar).setBackgroundColor(getResources().getColor(R.color.white));
                confirmBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData delivers the selected index to onOptionsSelect above, which
                        // sends the command; dismiss then closes the picker.
                        optionsPickerView1.returnData();
                        optionsPickerView1.dismiss();
                    }
                });
                cancelBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionsPickerView1.dismiss();
                    }
                });

            }
        }).setCancelText(getString(R.string.cancel))
                .setCyclic(true, true, true)
                .setSubmitText(getString(R.string.done))
                .setContentTextSize(18).setSubCalSize(15)
                .setTitleSize(15).setLabels("", "", "")
                .setTitleColor(Color.parseColor("#555555"))
                .setOutSideCancelable(true).setCyclic(true, false, false)
                .setSubmitColor(Color.parseColor("#00afff"))
                .setCancelColor(Color.parseColor("#00afff"))
                .setTitleBgColor(Color.WHITE)
                .setTextColorCenter(Color.parseColor("#333333")).build();
        optionsPickerView1.setPicker(list);
        optionsPickerView1.show();
    }

    //设置时间及状态
    private void setTimeState() {
        // Reset before the early return, so checkChangeWaterNum stays 0 until all twelve flags
        // exist.
        checkChangeWaterNum = 0;
        if (mList.size() < 12) {
            return;
        }
        binding.circleImg.setBackgroundResource(R.drawable.ring_bg_off_cw);
        int circleImage = 0;
        int a = 1;
        // First pass: off slots become grey with tag 0. An on slot gets tag 1 only when the plan
        // is due today and Utils.verIsCurrentTime returns 0 for it; otherwise it gets the other on
        // style with tag 0. The running branch below reads these tags.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i) == 0) {
                textViews[i].setTextColor(getResources().getColor(R.color.color_333333));
                textViews[i].setBackgroundResource(R.drawable.circle_time_txt_off);
                textViews[i].setTag(0);
                continue;
            }
            checkChangeWaterNum++;
            circleImage = 1;
            if (getNextDay() == 0 && Utils.verIsCurrentTime(i, singletime) == 0) {
                textViews[i].setTextColor(getResources().getColor(R.color.white));
                textViews[i].setBackgroundResource(R.drawable.circle_time_txt_on);
                textViews[i].setTag(1);
            } else {
                textViews[i].setTextColor(getResources().getColor(R.color.white));
                textViews[i].setBackgroundResource(R.drawable.circle_time_txt_un);
                textViews[i].setTag(0);
            }
        }

        binding.desTxt.setTextColor(getResources().getColor(R.color.color_888888));
        // The summary has four cases, by run state and whether any slot is on: idle with none,
        // running with none, running with some, and not running with some.
        if (runState == 0 && circleImage == 0) {
            binding.desTxt.setText(getString(R.string.select_change_water_time));
            binding.desButtomLayout.setVisibility(View.GONE);
            binding.dayUnitTxt.setVisibility(View.GONE);
            return;
        }
        if (runState == 1 && circleImage == 0) {
            binding.desTxt.setText(getString(R.string.pump_is_run));
            binding.desButtomLayout.setVisibility(View.VISIBLE);
            binding.dayUnitTxt.setVisibility(View.GONE);
            binding.runTimeTxt.setText("--/--");
            binding.circleImg.setBackgroundResource(R.drawable.refrensh_progressbar_cw);
            return;

        }
        if (runState == 1 && circleImage != 0) {
            binding.desTxt.setText(getString(R.string.on_change_water));
            binding.circleImg.setBackgroundResource(R.drawable.refrensh_progressbar_cw);
            // Shows the first slot tagged 1 in the pass above. If none is tagged, a stays 1 and
            // the text falls back to pump running with "--/--".
            for (int m = 0; m < textViews.length; m++) {
                if ((int) textViews[m].getTag() == 1) {
                    a = 0;
                    binding.desButtomLayout.setVisibility(View.VISIBLE);
                    binding.runTimeTxt.setText(times[m]);
                    binding.runTimeTxt.setTextColor(getResources().getColor(R.color.colorPrimary));
                    binding.dayUnitTxt.setVisibility(View.GONE);
                    break;
                }
            }
            if (a == 1) {
                binding.desButtomLayout.setVisibility(View.VISIBLE);
                binding.dayUnitTxt.setVisibility(View.GONE);
                binding.desTxt.setText(getString(R.string.pump_is_run));
                binding.runTimeTxt.setTextColor(getResources().getColor(R.color.color_333333));
                binding.runTimeTxt.setText("--/--");
            }
            return;
        }

        binding.desButtomLayout.setVisibility(View.VISIBLE);
        binding.runTimeTxt.setTextColor(getResources().getColor(R.color.color_333333));

        // getNextDay of 0 means due today. The first on slot with verIsCurrentTime 0 turns yellow
        // and reports the pump as not running. Otherwise the first on slot with -1 has its time
        // shown. If neither is found, all plans for today count as done.
        if (getNextDay() == 0) {//正当天同时开泵定时
            a = 1;
            binding.desTxt.setText(getString(R.string.today_change_water));
            binding.dayUnitTxt.setVisibility(View.GONE);
            for (int j = 0; j < mList.size(); j++) {
                if (Utils.verIsCurrentTime(j, singletime) == 0 && mList.get(j) == 1) {
                    a = 0;
                    textViews[j].setTextColor(getResources().getColor(R.color.white));
                    textViews[j].setBackgroundResource(R.drawable.circle_time_txt_yellow);
                    binding.runTimeTxt.setTextColor(getResources().getColor(R.color.color_FFA200));
                    binding.desTxt.setText(getString(R.string.pump_is_not_run));
                    binding.runTimeTxt.setText(times[j]);
                    break;
                } else if (Utils.verIsCurrentTime(j, singletime) == -1 && mList.get(j) == 1) {
                    a = 0;
                    binding.runTimeTxt.setText(times[j]);
                    break;
                }
            }

            if (a == 1) {
                binding.desTxt.setText(getString(R.string.today_run_all_plan));
                binding.runTimeTxt.setText("--/--");
            }
            return;
        }

        binding.desTxt.setText(getString(R.string.distance_next_cw_time));
        binding.desButtomLayout.setVisibility(View.VISIBLE);
        // Days until the next change day. The unit text is only set when that count is above 1.
        binding.runTimeTxt.setText(getNextDay() + "");
        if (getNextDay() > 1) {
            binding.dayUnitTxt.setText(getString(R.string._days));
        }
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i) == 1 && Integer.parseInt(Utils.getCurrentTime("HH")) >= i * 2) {
                int hour = (i + 1) * 2;
            }
        }

        binding.dayUnitTxt.setVisibility(View.VISIBLE);
    }

    /**
     * Returns 0 when a change is due today, else the number of days to the next one. Cycles of 0
     * or 1 and a day count of 0 always give 0. Example: cycle 3 and day count 4 give 3 - 4 % 3 =
     * 2. Day count -4 gives |-4 % 3| = 1.
     */
    private int getNextDay() {
        if (cycleParam == 0 || cycleParam == 1) {
            return 0;
        }
        if (timerange == 0) {
            return 0;
        }
        if (timerange % cycleParam == 0) {
            return 0;
        }
        return timerange < 0 ? Math.abs(timerange % cycleParam) : (cycleParam - timerange % cycleParam);
    }

    private void common(String msg) {
        // Sends a hex command as the PumpSerialNumber property. The device's answer comes back
        // later as a frame to originalData and not through this callback. A failure is only
        // logged. A non-200 response closes progress and shows the server message, the localized
        // one when the app language starts with "zh".
        Map<String, Object> params = new HashMap<String, Object>();
        JSONObject data = new JSONObject();
        try {
            data.put("PumpSerialNumber", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.put("items", data);
        params.put("iotId", bean.getIotId());
        IoTRequest request = (new IoTRequestBuilder()).setPath("/thing/properties/set").setScheme(Scheme.HTTPS).setApiVersion("1.0.2").setAuthType("iotAuth").setParams(params).build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");

            }

            public void onResponse(IoTRequest ioTRequest, final IoTResponse ioTResponse) {
                // Callbacks may run off the main thread, so the dialog and toast work is posted to
                // the main thread handler.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        dismissProgressDialog();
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
     * Receives byte-37 alarms from the status frame as type 2; those never reach getX2Abnormal.
     */
    private OnX2SAbnormal onX2SAbnormal;

    public void setOnX2SAbnormal(OnX2SAbnormal onX2SAbnormal) {
        this.onX2SAbnormal = onX2SAbnormal;
    }

    /**
     * type tells which status byte was non-zero (-1, 0 or 1) and state is that byte's value. Each
     * type sets its own icon, text, sensor label and action button. Closing the dialog also sends
     * command "08", "25" with no payload.
     */
    private void getX2Abnormal(int type, int state) {
        AlarmDialog dialog = new AlarmDialog(getActivity());
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setOnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                common(Utils.sendData("08", "25", 0));
            }
        });

        if (type == -1) {
            dialog.setIv_alarm(R.drawable.icon_plan_alarm);
            dialog.setTv_title(getString(R.string.x2s_other_overflow));
            dialog.setTv_content(getString(R.string.x2s_other_overflow_content));
            dialog.setTv_go(getString(R.string.got_it));
            dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            binding.tvSensor.setText(getString(R.string.x2s_water_other_overflow));
            binding.tvSensor.setTextColor(getResources().getColor(R.color.color_f04844));
        } else if (type == 0) {
            dialog.setIv_alarm(R.drawable.icon_plan_alarm);
            dialog.setTv_title(getString(R.string.x2s_plan_alert));
            // For type 0, states 1 to 3 choose the text. The action button opens the problem
            // screen with the same state, so a state outside 1 to 3 shows only the title.
            if (state == 1) {
                dialog.setTv_content(getString(R.string.x2s_plan_overflowed));
                binding.tvSensor.setText(getString(R.string.x2s_water_overflow));
                binding.tvSensor.setTextColor(getResources().getColor(R.color.color_f04844));
            } else if (state == 2) {
                dialog.setTv_content(getString(R.string.x2s_letf_pump_run));
                binding.tvSensor.setText(getString(R.string.x2s_water_normal));
                binding.tvSensor.setTextColor(getResources().getColor(R.color.color_888888));
            } else if (state == 3) {
                dialog.setTv_content(getString(R.string.x2s_right_pump_run));
                binding.tvSensor.setText(getString(R.string.x2s_water_normal));
                binding.tvSensor.setTextColor(getResources().getColor(R.color.color_888888));
            }
            dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    startActivity(new Intent(getActivity(), PlanAlarmProblemActivity.class).putExtra("state", state));
                }
            });
        } else if (type == 1) {
            dialog.setIv_alarm(R.drawable.icon_alarm);
            dialog.setTv_title(getString(R.string.x2s_water_alert));
            dialog.setTv_go(getString(R.string.to_check));
            // For type 1, states 1 to 5 choose the text; state 2 leaves the sensor label as it
            // was. The action button opens the hydration screen for every state.
            if (state == 1) {
                dialog.setTv_content(getString(R.string.x2s_pump_status));
                binding.tvSensor.setText(getString(R.string.x2s_water_overflow_pump));
                binding.tvSensor.setTextColor(getResources().getColor(R.color.color_f04844));
            } else if (state == 2) {
                dialog.setTv_content(getString(R.string.x2s_pump_status2));
            } else if (state == 3) {
                dialog.setTv_content(getString(R.string.x2s_pump_status3));
                binding.tvSensor.setText(getString(R.string.x2s_water_normal));
                binding.tvSensor.setTextColor(getResources().getColor(R.color.color_888888));
            } else if (state == 4) {
                dialog.setTv_content(getString(R.string.x2s_pump_status4));
                binding.tvSensor.setText(getString(R.string.x2s_water_unconnected));
                binding.tvSensor.setTextColor(getResources().getColor(R.color.color_FFA200));
            } else if (state == 5) {
                dialog.setTv_content(getString(R.string.x2s_pump_status5));
                binding.tvSensor.setText(getString(R.string.x2s_water_unconnected));
                binding.tvSensor.setTextColor(getResources().getColor(R.color.color_FFA200));
            }
            dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    startActivity(new Intent(getActivity(), HydrationFuncActivity.class));
                }
            });
        }
    }

    /**
     * Twelve plan entries rebuilt by each change() call and handed to the slot editor; it stays
     * null until the first change() call.
     */
    private List<X2SCWTimeSet> cwTime;
    private int changeMode;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. The slot editor's result replaces every flag, shows
        // or hides the check row, recomputes singletime the same way as the reply branches, and
        // then rebuilds the plan and redraws. Nothing is sent to the device here.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TO_CWTIMER_SET_ACT://从定时界面回来，更新状态
                    if (data != null) {
                        List<Integer> switchStates = (List<Integer>) data.getSerializableExtra("switch_states");
                        mList.clear();
                        mList.addAll(switchStates);

                        if (mList.size() > 0) {
                            if (mList.contains(1)) {
                                binding.lineCheck.setVisibility(View.VISIBLE);
                            } else {
                                binding.lineCheck.setVisibility(View.GONE);
                            }
                            if (changeMode == 1) {
                                if (flow1 != 0 && flow2 != 0) {
                                    singletime = (long) ((allVolume / Math.max(1, Collections.frequency(mList, 1))) * 60l * 1000l / flow1) + (long) ((allVolume / Math.max(1, Collections.frequency(mList, 1))) * 60l * 1000l / flow2);
                                }
                            } else {
                                if (flow1 != 0 && (flow1 < flow2 || flow2 == 0)) {
                                    singletime = (long) ((allVolume / Math.max(1, Collections.frequency(mList, 1))) * 60l * 1000l / flow1);
                                } else if (flow2 != 0) {
                                    singletime = (long) ((allVolume / Math.max(1, Collections.frequency(mList, 1))) * 60l * 1000l / flow2);
                                }
                            }
                        }
                        change();
                        setTimeState();

                    }
                    break;

                case 103://循环周期(周或者n天)
                    // The cycle screen's result clears the dialog so it is rebuilt with the new
                    // values. Mode and value default to 0 when missing, and only the labels change
                    // here.
                    cycleDialog = null;
                    cycleParam = data.getIntExtra("cycleParam", 0);
                    weekCycle = data.getIntExtra("weekCycle", 0);
                    if (weekCycle == 1) {
                        binding.changeWaterCycleTxt1.setText(getString(R.string.change_water_cycle_));
                        binding.changeWaterCycleTxt.setText(cycleParam + "");
                    } else if (weekCycle == 2) {
                        binding.changeWaterCycleTxt.setText(Utils.week(cycleParam));
                        binding.changeWaterCycleTxt1.setText(getString(R.string.change_water_cycle_day));
                    }
                    break;
            }
        }
    }

    /**
     * Reads the device properties. A non-empty ProvinceCode that differs from the code chosen by
     * app language opens a dialog after 200 ms that cannot be cancelled; its button finishes the
     * activity. A missing or empty ProvinceCode is written with the language code instead.
     */
    private void getGroupName() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("iotId", bean.getIotId());
        IoTRequest request = (new IoTRequestBuilder()).setPath("/thing/properties/get").setScheme(Scheme.HTTPS).setApiVersion("1.0.2").setAuthType("iotAuth").setParams(params).build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            public void onResponse(IoTRequest ioTRequest, final IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(new Runnable() {
                    public void run() {
                        if (ioTResponse.getCode() != 200) {
                            if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                                Utils.show(ioTResponse.getLocalizedMsg());
                            } else {
                                Utils.show(ioTResponse.getMessage());
                            }
                        } else {
                            Object object = ioTResponse.getData();
                            if (object == null) {
                                return;
                            }

                            if (!(object instanceof org.json.JSONObject)) {
                                return;
                            }

                            try {
                                org.json.JSONObject data = (org.json.JSONObject) object;
                                int provinceCode;
                                // The expected code depends only on whether the app language
                                // starts with "zh".
                                if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                                    provinceCode = 156;
                                } else {
                                    provinceCode = 840;
                                }

                                if (data.has("ProvinceCode")) {
                                    org.json.JSONObject bayColor = data.getJSONObject("ProvinceCode");
                                    if (bayColor.has("value") && !TextUtils.isEmpty(bayColor.getString("value"))) {
                                        // Progress closes here only when a stored value exists; on
                                        // other paths it is left to the delay set in initData.
                                        dismissProgressDialog();
                                        if (!TextUtils.isEmpty(bayColor.getString("value")) && provinceCode != Integer.valueOf(bayColor.getString("value"))) {
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    CommonDialog showDialog = new CommonDialog(mContext);
                                                    showDialog.setTitleVis(View.GONE);
                                                    showDialog.setInputVis(View.GONE);
                                                    showDialog.setContentVis(View.VISIBLE);
                                                    showDialog.setCancelable(false);
                                                    showDialog.show();
                                                    showDialog.setCancelVis(View.GONE);
                                                    showDialog.setContent(getString(R.string.province_code));
                                                    showDialog.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            showDialog.dismiss();
                                                            mActivity.finish();
                                                        }
                                                    });
                                                }
                                            }, 200);
                                        }
                                    } else {
                                        provinceCode(provinceCode);
                                    }
                                } else {
                                    provinceCode(provinceCode);
                                }
                            } catch (org.json.JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

            }
        });
    }

    /**
     * Writes ProvinceCode as a string with the same properties-set request shape as common; a
     * failure is only logged.
     */
    private void provinceCode(int code) {

        Map<String, Object> params = new HashMap<String, Object>();
        JSONObject data = new JSONObject();
        try {
            data.put("ProvinceCode", String.valueOf(code));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.put("items", data);
        params.put("iotId", bean.getIotId());
        IoTRequest request = (new IoTRequestBuilder()).setPath("/thing/properties/set").setScheme(Scheme.HTTPS).setApiVersion("1.0.2").setAuthType("iotAuth").setParams(params).build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");

            }

            public void onResponse(IoTRequest ioTRequest, final IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(new Runnable() {
                    public void run() {
                        if (ioTResponse.getCode() != 200) {
                            if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                                Utils.show(ioTResponse.getLocalizedMsg());
                            } else {
                                Utils.show(ioTResponse.getMessage());
                            }

                        }
                    }
                });
            }
        });
    }

    private void longerTime() {
        // One dialog is kept and reused. Its button opens the slot editor so the user can look at
        // the reset plan.
        if (timeDialog == null) {
            timeDialog = new CommonDialog(getActivity());
        }
        timeDialog.setTitle(getString(R.string.x2s_cw_time));
        timeDialog.setContent(getString(R.string.x2s_cw_overlapping));
        timeDialog.setContentVis(View.VISIBLE);
        timeDialog.setInputVis(View.GONE);
        timeDialog.setCancelVis(View.GONE);
        timeDialog.setOkText(getString(R.string.go_see));
        timeDialog.show();
        timeDialog.setOnCancelListener((View.OnClickListener) v -> {
            timeDialog.dismiss();
        });
        timeDialog.setOnClickListener(view -> {
            toSetPlanAct();
            timeDialog.dismiss();
        });
    }

    /**
     * Set by change() when an on slot overlaps another, and cleared there before the reset, so it
     * never carries over between calls.
     */
    private boolean planConflict;

    /**
     * Seconds both pumps together need for one slot's share, as last computed by planChange and
     * copied into each plan entry.
     */
    long bigTime = 0;

    /**
     * Returns false when another on slot starts within the run from startTime. The share uses long
     * division among on slots, or the whole amount when none are on. Each pump's seconds are share
     * / flow * 60, and the two are added. Runs under 2 hours never conflict. Example: 12000 over 2
     * slots with both flows 100 gives 3600 + 3600 = 7200 s, so hour 2.
     */
    private boolean planChange(int startTime) {
        int switchNum = 0;
        for (int q = 0; q < mList.size(); q++) {
            if (mList.get(q) == 1) {
                switchNum++;
            }
        }
        float singlePlanV = switchNum == 0 ? allVolume : allVolume / switchNum;
        float sysatoX2TimeLeft = singlePlanV / flow1 * 60;//秒为单位
        float sysatoX2TimeRight = singlePlanV / flow2 * 60;//秒为单位

        bigTime = (long) (sysatoX2TimeLeft + sysatoX2TimeRight);

        int hour = (int) bigTime / 3600;
        if (hour < 2) {
            return true;
        }

        // val1 is how many 2-hour slots the run reaches on each side, and val2 is the start slot
        // index. Example: bigTime 18000 gives hour 5 and val1 2; startTime 8 gives val2 4, so
        // slots 2, 3, 5 and 6 are checked. At most six slots on each side make the whole day.
        int val1 = Math.min(hour / 2, 6);
        int val2 = startTime / 2;

        int from = (val2 - val1);
        int to = (val2 + val1);

        // Slot indices wrap around the day. Example: startTime 0 with val1 2 checks t from -2 to
        // 2, that is slots 10, 11, 1 and 2; the start slot itself is skipped.
        for (int t = from; t <= to; t++) {
            int slot = 0;
            if (t < 0) {
                slot = t + 12;
            } else if (t > 11) {
                slot = t - 12;
            } else {
                slot = t;
            }
            if (t != val2) {
                if (mList.get(slot) == 1) {
                    return false;
                }
            }
        }
        return true;
    }

    private void change() {
        // Each entry holds the slot's conflict flag, its state, bigTime, and its start in seconds
        // from midnight. Example: slot 3 gives 2 * 3 * 3600 = 21600.
        cwTime = new ArrayList<>();

        for (int i = 0; i < lists.size(); i++) {
            X2SCWTimeSet x2SCWTimeSet = new X2SCWTimeSet();
            x2SCWTimeSet.setFlag(planChange(lists.get(i)));
            x2SCWTimeSet.setState(mList.get(i));
            x2SCWTimeSet.setBigTime(bigTime);
            int time =  2 * i * 3600;
            x2SCWTimeSet.setTime(time);
            cwTime.add(x2SCWTimeSet);
        }
        // The first on slot that conflicts sends payload 1 to the device. The plan is then reset
        // locally: only slot 0 stays on, both in mList and in the entries, and the overlap dialog
        // is shown.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i) == 1 && !planChange(lists.get(i))) {
                setSwitch(1);
                planConflict = true;
                break;
            }
        }
        if (planConflict) {
            planConflict = false;
            for (int i = 0; i < mList.size(); i++) {
                X2SCWTimeSet x2SCWTimeSet = cwTime.get(i);
                if (i == 0) {
                    x2SCWTimeSet.setState(1);
                    cwTime.set(0, x2SCWTimeSet);
                    mList.set(0, 1);
                } else {
                    x2SCWTimeSet.setState(0);
                    cwTime.set(i, x2SCWTimeSet);
                    mList.set(i, 0);
                }
                longerTime();
            }
        }
    }

    /**
     * Same request and error handling as common, but it always sends command "08", "1c" with data
     * as a 4-byte payload.
     */
    private void setSwitch(long data) {
        Map<String, Object> params = new HashMap<String, Object>();
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("PumpSerialNumber", Utils.sendData("08", "1c", 4) + Utils.bytesToHexFun2(Utils.intToBytes2(data)));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.put("items", jsonData);
        params.put("iotId", bean.getIotId());
        IoTRequest request = (new IoTRequestBuilder()).setPath("/thing/properties/set").setScheme(Scheme.HTTPS).setApiVersion("1.0.2").setAuthType("iotAuth").setParams(params).build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");

            }

            public void onResponse(IoTRequest ioTRequest, final IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        dismissProgressDialog();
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

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
