/*
 * Runs a manual dosing screen for a device with four or five channels. It sends a status query
 * through the cloud property-set API, then parses the device's reply frame into one record per
 * channel and binds each record to a list row. Each row has a volume label, a start/stop button
 * and a progress ring. Starting a channel sends a switch command and runs a local CountDownTimer
 * whose length is the volume times the device's flow number, so the label counts down once per
 * second. Per-channel state is shared by setData, the click handlers and the timers through
 * position-keyed maps and per-channel timer and flow fields, and onPause cancels all timer fields.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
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
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.sysato.remote.R;
import com.sysato.remote.databinding.FragmentF4proManualBinding;
import com.sysato.remoteAbroad.base.BaseFragment;
import com.sysato.remoteAbroad.common.CommonAdapter;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.model.F4ProGroupName;
import com.sysato.remoteAbroad.model.F4ProManual;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Order matters: onCreate sets mContext and preference, which the adapter, dialogs and timers use
 * later, and onCreateView inflates the binding before initData sends the first query.
 */
public class F4ProManualFragment extends BaseFragment {

    /**
     * Inflated in onCreateView before initData runs, so originalData can set the adapter on
     * lvF4proManual.
     */
    private FragmentF4proManualBinding binding;

    /**
     * Current device, read from the application in initData; its product key picks the channel
     * count of the query, and its iotId addresses both cloud requests.
     */
    private DeviceInfoBean bean;

    /**
     * Holds the per-channel volume strings (F4_AISLE1 to F4_AISLE4 and X5Aisle5). Idle rows show
     * them, the input dialog writes them and a start reads them back.
     */
    private PreferenceUtils preference;

    private Context mContext;
    /**
     * Recreated on each isFlow call; its listeners dismiss through this field, so they close the
     * most recent dialog.
     */
    private CommonDialog commonDialog;

    // 第一路
    private MyCountDownTimer timer0;
    // 剩余滴定量(ml)
    private float flow;
    // 每毫升的毫秒数
    private float flowParam;

    // 第二路
    private MyCountDownTimer1 timer1;
    /**
     * Channels 1 to 4 keep their own copies of flow and flowParam. Channel 0 uses the shared flow
     * and flowParam, which every row's bind and click also overwrite, so its timer keeps the
     * flowParam it started with.
     */
    private float flow1;
    private float flowParam1;

    // 第三路
    private MyCountDownTimer2 timer2;
    private float flow2;
    private float flowParam2;

    // 第四路
    private MyCountDownTimer3 timer3;
    private float flow3;
    private float flowParam3;

    // 第五路
    private MyCountDownTimer4 timer4;
    private float flow4;
    private float flowParam4;

    private CountDownTimer sendTimer = null; // 发送计时

    /**
     * Maps a position to its row's volume TextView; the timers write their countdown into it,
     * because they know only a position.
     */
    private Map<Integer, TextView> mapValue = new HashMap<>();
    /**
     * Maps a position to the volume in ml from the last running bind or the last click; onFinish
     * puts it back on the label.
     */
    private Map<Integer, Float> mapFlow = new HashMap<>();
    /**
     * Maps a position to its row's progress ring, which onFinish resets to 0.
     */
    private Map<Integer, DonutProgress> mapProgress = new HashMap<>();
    /**
     * Maps a position to whether its local countdown is running. isFlow reads it to block editing,
     * and setData uses a false entry to override a switch value of 1 from the device.
     */
    private Map<Integer, Boolean> mapFlag = new HashMap<>();
    /**
     * Maps a position to its start/stop button, which onFinish relabels to start.
     */
    private Map<Integer, Button> mapVolume = new HashMap<>();
    /**
     * Maps a position to its switch state, 1 running or 0 stopped; it is refreshed on each bind
     * and flipped by the click handler to choose between stop and start.
     */
    private Map<Integer, Integer> mapSwitch = new HashMap<>();

    public static F4ProManualFragment newInstance() {
        return new F4ProManualFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as a field because the adapter, the dialogs and the timer callbacks all need a
        // Context after onCreate.
        mContext = getActivity();
        preference = PreferenceUtils.getInstance(mContext);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_f4pro_manual, container, false);
        initEvents();
        return binding.getRoot();
    }

    private void initEvents() {
        binding.title.setTitle(getString(R.string.manual));
        initData();
    }

    private void initData() {
        // A successful reply does not dismiss this dialog. A reply code other than 200 dismisses
        // it in getTitrationStatus; otherwise the delayed dismissal at the end of this method
        // closes it.
        showProgressDialog(getActivity(), 0);
        bean = MyApplication.getInstance().getDeviceInfo();
        registerListener();
        // X5 S and X5 PRO keys, in both variants, query five channels with length 6; every other
        // product queries four with length 5. Each length is one count byte plus one byte per
        // channel: 05 followed by channels 00 to 04 is 6 bytes.
        if (bean.getProductKey().equals(ProductKey.X5_S.key) || bean.getProductKey().equals(ProductKey.CHINA_X5_S.key)
                || bean.getProductKey().equals(ProductKey.X5_PRO.key) || bean.getProductKey().equals(ProductKey.CHINA_X5_PRO.key)) {
            getTitrationStatus(Utils.sendData("01", "04", 6) + "050001020304");
        } else {
            getTitrationStatus(Utils.sendData("01", "04", 5) + "0400010203");
        }
        dismissDelayDialog(3000);
    }

    @Override
    protected void originalData(OriginalData data) {
        // Only frames whose head byte 5 is 81 are handled. A head byte 7 of 0x04 matches the "04"
        // command code used by the query in initData.
        if (data.getHeadBytes()[5] == 81 && data.getHeadBytes()[7] == 0X04) {
            byte[] datas = data.getBodyBytes();
            // A body shorter than 24 bytes is ignored and the list keeps its current contents.
            if (datas.length >= 24) {
                // Body byte 2 is the channel count. Being a signed byte, a value of 128 or more
                // reads as negative, and then the loop builds no records.
                byte num = datas[2];
                List<F4ProManual> list = new ArrayList<>();
                // Records are 22 bytes each and start right after the count byte. Record k spans
                // body bytes 3 + 22k to 24 + 22k, so with a count of 2 the first record reads
                // bytes 3 to 24 and the second reads bytes 25 to 46.
                int index = 2;
                int i = 0;
                while (i < num) {
                    // Four-byte fields go through Utils.getUnsigned32 and Utils.keep2. The flow
                    // number in the last four bytes is instead turned into hex and parsed as a
                    // base 16 long.
                    F4ProManual manual = new F4ProManual();
                    // 路数
                    manual.setIndex(datas[index + 1]);
                    // 开关
                    manual.setManualSwitch(datas[index + 2]);
                    // 滴定量
                    manual.setTitration(Float.parseFloat(Utils.keep2(Utils.getUnsigned32(datas[index + 3], datas[index + 4], datas[index + 5], datas[index + 6]))));
                    // 剩余量
                    manual.setRemaining(Float.parseFloat(Utils.keep2(Utils.getUnsigned32(datas[index + 7], datas[index + 8], datas[index + 9], datas[index + 10]))));
                    // 总手动滴定时间
                    manual.setManualTime(Utils.keep2(Utils.getUnsigned32(datas[index + 11], datas[index + 12], datas[index + 13], datas[index + 14])));
                    // 单次手动滴定时间
                    manual.setManualLastTime(Utils.keep2(Utils.getUnsigned32(datas[index + 15], datas[index + 16], datas[index + 17], datas[index + 18])));
                    // 流速
                    manual.setFlowNum(Long.valueOf(Utils.bytesToHexFun2(new byte[]{datas[index + 19], datas[index + 20], datas[index + 21], datas[index + 22]}), 16));
                    // After this step index is the last byte of the current record, so the next
                    // pass's offsets +1 to +22 cover the following record.
                    index += 22;
                    list.add(manual);
                    i++;
                }
                // If the name list is null or empty, every row gets the default pump label with
                // its position plus one.
                List<F4ProGroupName> groupNames = MyApplication.getInstance().getChannelName();
                // Every matching reply installs a fresh adapter. The maps, timers and flow fields
                // live in the fragment, so they carry over from one reply to the next.
                binding.lvF4proManual.setAdapter(new CommonAdapter<F4ProManual>(mContext, list, R.layout.item_f4pro_manual) {
                    @Override
                    public void setData(ViewHolder holder, Object o) {
                        // holder.getPosition() is the channel key for every map and branch below:
                        // row 0 is channel 0, and so on up to row 4.
                        F4ProManual item = (F4ProManual) o;
                        // 滴定量
                        TextView valueTxt = holder.getView(R.id.manual_value_txt);
                        // 进度
                        DonutProgress progress = holder.getView(R.id.donutprogress);
                        // Each name that does not match writes the default "pump N" label, and a
                        // match overwrites it and stops the loop. So a row with no matching name
                        // keeps the default, as does a row with an empty list.
                        if (groupNames != null && !groupNames.isEmpty()) {
                            for (int i = 0; i < groupNames.size(); i++) {
                                if (groupNames.get(i).getIndex() == holder.getPosition()) {
                                    holder.setText(R.id.nick_txt, groupNames.get(i).getGroupName());
                                    break;
                                } else {
                                    holder.setText(R.id.nick_txt, getString(R.string.pump) + (holder.getPosition() + 1));
                                }
                            }
                        } else {
                            holder.setText(R.id.nick_txt, getString(R.string.pump) + (holder.getPosition() + 1));
                        }
                        // Views are stored by position so the timers, which know only a position,
                        // can update this row.
                        mapProgress.put(holder.getPosition(), progress);
                        mapValue.put(holder.getPosition(), valueTxt);
                        Button volume_btn = holder.getView(R.id.btn_volume_start);
                        // 加载动画
                        Animation loadAnimation = AnimationUtils.loadAnimation(mContext, R.anim.rotate_anim);
                        progress.setAnimation(loadAnimation);
                        mapVolume.put(holder.getPosition(), volume_btn);
                        // The tag is set only when this row's button is clicked. After a click,
                        // later binds of the ring skip the device-state block and rely on mapFlag,
                        // mapSwitch and the timers that the click managed.
                        if (progress.getTag() == null) {
                            // A switch of 1 means the device reports the channel as running, so
                            // its remaining volume and flow number restart the local countdown.
                            if (item.getManualSwitch() == 1) {
                                // 多个定时器绑定
                                flow = item.getRemaining();
                                // flow and flowParam are shared by all rows, and each running row
                                // overwrites them. Channels 1 to 4 copy them into their own fields
                                // right away.
                                flowParam = item.getFlowNum();
                                mapFlow.put(holder.getPosition(), flow);
                                if (holder.getPosition() == 0) {
                                    // timer0 is set to null only in onPause, so a repeated status
                                    // reply keeps the running countdown instead of starting a
                                    // second one.
                                    if (timer0 == null) {
                                        // Each start sets the ring to the same value, and stop and
                                        // finish set it back to 0.
                                        progress.setProgress(12);
                                        valueTxt.setText(Utils.keep2(item.getRemaining()) + "ml");
                                        volume_btn.setText(R.string.stop);
                                        // The duration in ms is volume times flow number, with one
                                        // tick per second. For example, 2.5 ml at a flow number of
                                        // 4000 gives a 10000 ms countdown.
                                        timer0 = new MyCountDownTimer((long) (flow * flowParam), 1000, holder.getPosition());
                                        timer0.start();
                                        mapFlag.put(0, true);
                                    }
                                } else if (holder.getPosition() == 1) {
                                    // The copy is made before the null check, so every running
                                    // bind recopies flowParam1, which MyCountDownTimer1 reads on
                                    // each tick.
                                    flow1 = flow;
                                    flowParam1 = flowParam;
                                    if (timer1 == null) {
                                        progress.setProgress(12);
                                        valueTxt.setText(Utils.keep2(item.getRemaining()) + "ml");
                                        volume_btn.setText(R.string.stop);
                                        timer1 = new MyCountDownTimer1((long) (flow1 * flowParam1), 1000, holder.getPosition());
                                        timer1.start();
                                        mapFlag.put(1, true);
                                    }
                                } else if (holder.getPosition() == 2) {
                                    // Same pattern as channel 1, read by MyCountDownTimer2.
                                    flow2 = flow;
                                    flowParam2 = flowParam;
                                    if (timer2 == null) {
                                        progress.setProgress(12);
                                        valueTxt.setText(Utils.keep2(item.getRemaining()) + "ml");
                                        volume_btn.setText(R.string.stop);
                                        timer2 = new MyCountDownTimer2((long) (flow2 * flowParam2), 1000, holder.getPosition());
                                        timer2.start();
                                        mapFlag.put(2, true);
                                    }
                                } else if (holder.getPosition() == 3) {
                                    flow3 = flow;
                                    flowParam3 = flowParam;
                                    if (timer3 == null) {
                                        progress.setProgress(12);
                                        valueTxt.setText(Utils.keep2(item.getRemaining()) + "ml");
                                        volume_btn.setText(R.string.stop);
                                        timer3 = new MyCountDownTimer3((long) (flow3 * flowParam3), 1000, holder.getPosition());
                                        timer3.start();
                                        mapFlag.put(3, true);
                                    }
                                } else if (holder.getPosition() == 4) {
                                    flow4 = flow;
                                    flowParam4 = flowParam;
                                    if (timer4 == null) {
                                        progress.setProgress(12);
                                        valueTxt.setText(Utils.keep2(item.getRemaining()) + "ml");
                                        volume_btn.setText(R.string.stop);
                                        timer4 = new MyCountDownTimer4((long) (flow4 * flowParam4), 1000, holder.getPosition());
                                        timer4.start();
                                        mapFlag.put(4, true);
                                    }
                                }
                            } else {
                                progress.setProgress(0);
                                // Each branch tests both a missing preference and the position, so
                                // only this row's preference is written. A saved value is never
                                // replaced by the device's titration here.
                                if (preference.getF4_AISLE1() == null && holder.getPosition() == 0) {
                                    preference.setF4_AISLE1(item.getTitration() + "");
                                } else if (preference.getF4_AISLE2() == null && holder.getPosition() == 1) {
                                    preference.setF4_AISLE2(item.getTitration() + "");
                                } else if (preference.getF4_AISLE3() == null && holder.getPosition() == 2) {
                                    preference.setF4_AISLE3(item.getTitration() + "");
                                } else if (preference.getF4_AISLE4() == null && holder.getPosition() == 3) {
                                    preference.setF4_AISLE4(item.getTitration() + "");
                                } else if (preference.getX5Aisle5() == null && holder.getPosition() == 4) {
                                    preference.setX5Aisle5(item.getTitration() + "");
                                }
                                // Shows the raw saved string with the ml suffix, whereas the input
                                // dialog puts a Utils.keep2 version on the label.
                                if (preference.getF4_AISLE1() != null && holder.getPosition() == 0) {
                                    valueTxt.setText(preference.getF4_AISLE1() + "ml");
                                } else if (preference.getF4_AISLE2() != null && holder.getPosition() == 1) {
                                    valueTxt.setText(preference.getF4_AISLE2() + "ml");
                                } else if (preference.getF4_AISLE3() != null && holder.getPosition() == 2) {
                                    valueTxt.setText(preference.getF4_AISLE3() + "ml");
                                } else if (preference.getF4_AISLE4() != null && holder.getPosition() == 3) {
                                    valueTxt.setText(preference.getF4_AISLE4() + "ml");
                                } else if (preference.getX5Aisle5() != null && holder.getPosition() == 4) {
                                    valueTxt.setText(preference.getX5Aisle5() + "ml");
                                }
                                volume_btn.setText(R.string.start);
                                // A false entry lets isFlow open the input dialog for this row.
                                mapFlag.put(holder.getPosition(), false);
                            }
                        }
                        // A false flag means this channel was stopped locally, by a click or by
                        // onFinish, so the item's switch of 1 is dropped. With no entry (null),
                        // the item is left as it is.
                        if (Boolean.FALSE.equals(mapFlag.get(holder.getPosition()))) {
                            item.setManualSwitch(0);
                        }
                        // The click handler unboxes this value, so the put must run on every bind
                        // before a click can happen.
                        mapSwitch.put(holder.getPosition(), item.getManualSwitch());
                        volume_btn.setOnClickListener(view -> {
                            // Once marked, the ring skips the device-state block on every later
                            // bind.
                            progress.setTag(holder.getPosition());
                            // Reads the volume back from the label by cutting off the
                            // two-character ml suffix: "2.50ml" gives 2.5.
                            flow = Float.parseFloat(valueTxt.getText().toString().substring(0, valueTxt.getText().length() - 2));
                            // Encoded from the label value before any preference reload below, and
                            // added to the command string near its end.
                            String flowNum = Utils.longToBytes4(flow);
                            // Stored so that onFinish can put this value back on the label.
                            mapFlow.put(holder.getPosition(), flow);
                            mapVolume.put(holder.getPosition(), volume_btn);
                            // Channel 0's timer captures flowParam when it is created; channels 1
                            // to 4 get their copies in the branch below.
                            flowParam = item.getFlowNum();
                            if (holder.getPosition() == 1) {
                                flow1 = flow;
                                flowParam1 = flowParam;
                            } else if (holder.getPosition() == 2) {
                                flow2 = flow;
                                flowParam2 = flowParam;
                            } else if (holder.getPosition() == 3) {
                                flow3 = flow;
                                flowParam3 = flowParam;
                            } else if (holder.getPosition() == 4) {
                                flow4 = flow;
                                flowParam4 = flowParam;
                            }
                            // A switch of 1 means this click stops the channel; any other value
                            // starts it.
                            if (mapSwitch.get(holder.getPosition()) == 1) {
                                mapSwitch.put(holder.getPosition(), 0);
                                item.setManualSwitch(0);
                                progress.setProgress(0);
                                volume_btn.setText(R.string.start);
                                // 定时器可能已在onPause中释放
                                if (holder.getPosition() == 0) {
                                    if (timer0 != null) {
                                        timer0.cancel();
                                    }
                                    mapFlag.put(0, false);
                                    // After a stop the label shows the saved volume, through
                                    // Utils.changeFloat, rather than the amount left.
                                    if (preference.getF4_AISLE1() != null) {
                                        valueTxt.setText(Utils.changeFloat(preference.getF4_AISLE1()) + "ml");
                                    }
                                } else if (holder.getPosition() == 1) {
                                    if (timer1 != null) {
                                        timer1.cancel();
                                    }
                                    mapFlag.put(1, false);
                                    if (preference.getF4_AISLE2() != null) {
                                        valueTxt.setText(Utils.changeFloat(preference.getF4_AISLE2()) + "ml");
                                    }
                                } else if (holder.getPosition() == 2) {
                                    if (timer2 != null) {
                                        timer2.cancel();
                                    }
                                    mapFlag.put(2, false);
                                    if (preference.getF4_AISLE3() != null) {
                                        valueTxt.setText(Utils.changeFloat(preference.getF4_AISLE3()) + "ml");
                                    }
                                } else if (holder.getPosition() == 3) {
                                    if (timer3 != null) {
                                        timer3.cancel();
                                    }
                                    mapFlag.put(3, false);
                                    if (preference.getF4_AISLE4() != null) {
                                        valueTxt.setText(Utils.changeFloat(preference.getF4_AISLE4()) + "ml");
                                    }
                                } else if (holder.getPosition() == 4) {
                                    if (timer4 != null) {
                                        timer4.cancel();
                                    }
                                    mapFlag.put(4, false);
                                    if (preference.getX5Aisle5() != null) {
                                        valueTxt.setText(Utils.changeFloat(preference.getX5Aisle5()) + "ml");
                                    }
                                }
                            } else {
                                // A volume of zero or less cannot start the channel: the prompt
                                // appears, no command is sent, and the switch, label and timer
                                // stay as they were.
                                if (flow <= 0) {
                                    Utils.show(getString(R.string.set_value));
                                    return;
                                }
                                mapSwitch.put(holder.getPosition(), 1);
                                item.setManualSwitch(1);
                                progress.setProgress(12);
                                volume_btn.setText(R.string.stop);
                                if (holder.getPosition() == 0) {
                                    // A saved preference replaces the label value for the
                                    // duration, so channel 0 runs on the stored volume even if the
                                    // label showed the device's remaining amount.
                                    if (preference.getF4_AISLE1() != null) {
                                        flow = Float.parseFloat(preference.getF4_AISLE1());
                                    }
                                    // Assigned before start so that onPause and a later stop can
                                    // cancel this countdown.
                                    timer0 = new MyCountDownTimer((long) (flow * flowParam), 1000, holder.getPosition());
                                    timer0.start();
                                    mapFlag.put(0, true);
                                } else if (holder.getPosition() == 1) {
                                    // Channels 1 to 4 reload only their flow copy here; their
                                    // flow-number copy was set at the top of the handler.
                                    if (preference.getF4_AISLE2() != null) {
                                        flow1 = Float.parseFloat(preference.getF4_AISLE2());
                                    }
                                    timer1 = new MyCountDownTimer1((long) (flow1 * flowParam1), 1000, holder.getPosition());
                                    timer1.start();
                                    mapFlag.put(1, true);
                                } else if (holder.getPosition() == 2) {
                                    if (preference.getF4_AISLE3() != null) {
                                        flow2 = Float.parseFloat(preference.getF4_AISLE3());
                                    }
                                    timer2 = new MyCountDownTimer2((long) (flow2 * flowParam2), 1000, holder.getPosition());
                                    timer2.start();
                                    mapFlag.put(2, true);
                                } else if (holder.getPosition() == 3) {
                                    if (preference.getF4_AISLE4() != null) {
                                        flow3 = Float.parseFloat(preference.getF4_AISLE4());
                                    }
                                    timer3 = new MyCountDownTimer3((long) (flow3 * flowParam3), 1000, holder.getPosition());
                                    timer3.start();
                                    mapFlag.put(3, true);
                                } else if (holder.getPosition() == 4) {
                                    if (preference.getX5Aisle5() != null) {
                                        flow4 = Float.parseFloat(preference.getX5Aisle5());
                                    }
                                    timer4 = new MyCountDownTimer4((long) (flow4 * flowParam4), 1000, holder.getPosition());
                                    timer4.start();
                                    mapFlag.put(4, true);
                                }
                            }
                            // Sent after both start and stop. The command carries the channel
                            // index from the device record (not the row position), the switch
                            // value just set (1 for start, 0 for stop), the encoded volume and
                            // eight zero hex digits.
                            getTitrationStatus(Utils.sendData("01", "03", 10, Utils.bytesToHexFun2(new byte[]{(byte) item.getIndex()}), Utils.bytesToHexFun2(new byte[]{(byte) item.getManualSwitch()})) + flowNum + "00000000");
                        });
                        LinearLayout volume_layout = holder.getView(R.id.line_ml);
                        // Tapping the volume area opens the editor for this row's channel.
                        volume_layout.setOnClickListener(view -> isFlow(valueTxt, holder.getPosition()));
                    }
                });
            }
        } else if (data.getHeadBytes()[5] == 81) {
            byte headerType = data.getHeadBytes()[7];
        }
    }

    /**
     * Sends one command string to the device as the PumpSerialNumber property through the cloud
     * property-set API; this method handles only the HTTP result.
     */
    private void getTitrationStatus(String Status) {
        HashMap<String, Object> items = new HashMap<>();
        JSONObject optionParamObj = new JSONObject();
        try {
            optionParamObj.put("PumpSerialNumber", Status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // bean must already be set, which initData does before its first call here.
        items.put("iotId", bean.getIotId());
        items.put("items", optionParamObj);
        // 创建Request，设置参数
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(items)
                .build();
        // 执行API调用
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                // A transport failure is only logged, and the progress dialog is left to its
                // delayed dismissal.
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                // Posted to the main thread because it dismisses a dialog and shows a message.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // Only a code other than 200 is acted on; a successful response changes
                    // nothing here.
                    if (ioTResponse.getCode() != 200) {
                        dismissProgressDialog();
                        // Chinese-language systems get the localized message; others get the plain
                        // one.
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
     * 设置滴定量
     *
     * @param mlValue
     */
    private void isFlow(TextView mlValue, int position) {
        commonDialog = new CommonDialog(mContext);
        commonDialog.setTitle(getString(R.string.input_volume));
        // A running channel (flag true) gets a notice with no input and one button that just
        // closes it, so volumes can be edited only while a channel is stopped.
        if (mapFlag.get(position)) {
            commonDialog.setInputVis(View.GONE);
            commonDialog.setCancelVis(View.GONE);
            commonDialog.setContentVis(View.VISIBLE);
            commonDialog.setTitleVis(View.GONE);
            commonDialog.setContent(getString(R.string.volume_titration));
            commonDialog.setOnClickListener(view -> commonDialog.dismiss());
        } else {
            commonDialog.setTitleVis(View.VISIBLE);
            commonDialog.setInputVis(View.VISIBLE);
            commonDialog.setCancelVis(View.VISIBLE);
            commonDialog.setContentVis(View.GONE);
            commonDialog.isNum(true);
            commonDialog.show();
            commonDialog.setOnInputClickListener();
            commonDialog.setInputListener(volume -> {
                // Zero is rejected with a prompt and the dialog stays open, so no channel is saved
                // with a zero volume.
                if (Float.parseFloat(volume) == 0) {
                    Utils.show(getString(R.string.value));
                    return;
                }
                // The label gets the Utils.keep2 version, while the preference keeps the raw input
                // string, which a start later parses with Float.parseFloat.
                mlValue.setText(Utils.keep2(Float.parseFloat(volume)) + "ml");
                // Position 4 writes X5Aisle5, the fifth channel that only the X5 queries ask for.
                if (position == 0) {
                    preference.setF4_AISLE1(volume);
                } else if (position == 1) {
                    preference.setF4_AISLE2(volume);
                } else if (position == 2) {
                    preference.setF4_AISLE3(volume);
                } else if (position == 3) {
                    preference.setF4_AISLE4(volume);
                } else if (position == 4) {
                    preference.setX5Aisle5(volume);
                }
                commonDialog.dismiss();
            });
            commonDialog.setOnCancelListener((View.OnClickListener) view -> commonDialog.dismiss());
        }
        commonDialog.show();
    }

    /**
     * Sends the fixed value ff as the PumpSerialNumber property through the same API; failures are
     * only logged.
     */
    private void sendTimer() {
        HashMap<String, Object> items = new HashMap<>();
        JSONObject optionParamObj = new JSONObject();
        try {
            optionParamObj.put("PumpSerialNumber", "ff");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        items.put("iotId", bean.getIotId());
        items.put("items", optionParamObj);
        // 创建Request，设置参数
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(items)
                .build();
        // 执行API调用
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                // The posted lambda only reads the code, so a response has no effect.
                ThreadPool.MainThreadHandler.getInstance().post(() -> ioTResponse.getCode());
            }
        });
    }

    /**
     * Cancels and nulls every channel timer, so the next bind, which starts a timer only when its
     * field is null, can rebuild countdowns from a new status reply. A later stop click finds null
     * and only resets the row.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (timer0 != null) {
            timer0.cancel();
            timer0 = null;
        }
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        if (timer2 != null) {
            timer2.cancel();
            timer2 = null;
        }
        if (timer3 != null) {
            timer3.cancel();
            timer3 = null;
        }
        if (timer4 != null) {
            timer4.cancel();
            timer4 = null;
        }
        if (sendTimer != null) {
            sendTimer.cancel();
            sendTimer = null;
        }
    }

    /**
     * Channel 0's countdown: it ticks once per second, shows the volume left and resets the row
     * when done.
     */
    private class MyCountDownTimer extends CountDownTimer {
        private int position;
        /**
         * Field initializers run during construction, so this captures the shared flowParam at
         * that moment, and later binds of other rows cannot change this timer's rate.
         */
        private final float param = flowParam;
        public MyCountDownTimer(long millisInFuture, long countDownInterval, int position) {
            super(millisInFuture, countDownInterval);
            this.position = position;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: 6000 ms left at 4000 ms/ml shows 1.50ml.
            mapValue.get(position).setText(Utils.keep2(millisUntilFinished / param) + "ml");
            // The shared flow drops by one per tick, but the label is computed from
            // millisUntilFinished, not from flow.
            flow--;
        }

        @Override
        public void onFinish() {
            // The label goes back to the starting volume, printed as a plain Float (2.5 shows
            // 2.5ml), and the flag, button and switch return to stopped. The false flag makes the
            // next bind reset the item's switch.
            mapValue.get(position).setText(mapFlow.get(position) + "ml");
            mapProgress.get(position).setProgress(0);
            mapFlag.put(position, false);
            if (mapVolume.get(position) != null) {
                mapVolume.get(position).setText(getString(R.string.start));
            }
            mapSwitch.put(position, 0);
        }
    }

    /**
     * Same as channel 0 except that it reads flowParam1 on each tick instead of capturing it, so a
     * later running bind of row 1 that recopies flowParam1 changes the divisor mid-countdown.
     */
    private class MyCountDownTimer1 extends CountDownTimer {
        private int position;
        public MyCountDownTimer1(long millisInFuture, long countDownInterval, int position) {
            super(millisInFuture, countDownInterval);
            this.position = position;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // For example, 8000 ms left at a flow number of 4000 is 2 ml.
            mapValue.get(position).setText(Utils.keep2(millisUntilFinished / flowParam1) + "ml");
            flow1--;
        }

        @Override
        public void onFinish() {
            mapValue.get(position).setText(mapFlow.get(position) + "ml");
            mapProgress.get(position).setProgress(0);
            mapFlag.put(position, false);
            if (mapVolume.get(position) != null) {
                mapVolume.get(position).setText(getString(R.string.start));
            }
            mapSwitch.put(position, 0);
        }
    }

    /**
     * Channel 2 counterpart of MyCountDownTimer1, reading flowParam2 and decrementing flow2.
     */
    private class MyCountDownTimer2 extends CountDownTimer {
        private int position;
        public MyCountDownTimer2(long millisInFuture, long countDownInterval, int position) {
            super(millisInFuture, countDownInterval);
            this.position = position;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mapValue.get(position).setText(Utils.keep2(millisUntilFinished / flowParam2) + "ml");
            flow2--;
        }

        @Override
        public void onFinish() {
            mapValue.get(position).setText(mapFlow.get(position) + "ml");
            mapProgress.get(position).setProgress(0);
            mapFlag.put(position, false);
            if (mapVolume.get(position) != null) {
                mapVolume.get(position).setText(getString(R.string.start));
            }
            mapSwitch.put(position, 0);
        }
    }

    /**
     * Channel 3 counterpart, reading flowParam3 and decrementing flow3.
     */
    private class MyCountDownTimer3 extends CountDownTimer {
        private int position;
        public MyCountDownTimer3(long millisInFuture, long countDownInterval, int position) {
            super(millisInFuture, countDownInterval);
            this.position = position;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mapValue.get(position).setText(Utils.keep2(millisUntilFinished / flowParam3) + "ml");
            flow3--;
        }

        @Override
        public void onFinish() {
            mapValue.get(position).setText(mapFlow.get(position) + "ml");
            mapProgress.get(position).setProgress(0);
            mapFlag.put(position, false);
            if (mapVolume.get(position) != null) {
                mapVolume.get(position).setText(getString(R.string.start));
            }
            mapSwitch.put(position, 0);
        }
    }

    /**
     * Channel 4 counterpart, used only when the device reports a fifth record; it reads flowParam4
     * and decrements flow4.
     */
    private class MyCountDownTimer4 extends CountDownTimer {
        private int position;
        public MyCountDownTimer4(long millisInFuture, long countDownInterval, int position) {
            super(millisInFuture, countDownInterval);
            this.position = position;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mapValue.get(position).setText(Utils.keep2(millisUntilFinished / flowParam4) + "ml");
            flow4--;
        }

        @Override
        public void onFinish() {
            mapValue.get(position).setText(mapFlow.get(position) + "ml");
            mapProgress.get(position).setProgress(0);
            mapFlag.put(position, false);
            if (mapVolume.get(position) != null) {
                mapVolume.get(position).setText(getString(R.string.start));
            }
            mapSwitch.put(position, 0);
        }
    }
}
