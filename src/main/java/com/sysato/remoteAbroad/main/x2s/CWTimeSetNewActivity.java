/*
 * Runs the same slot-toggling flow with a spacing rule. Each of twelve slots is shown from an
 * X2SCWTimeSet in cwTime and mirrored as a 0/1 entry in mList. Both lists must change together,
 * because setShowSingleAmount counts active slots from cwTime, while planChange and the sent mask
 * read mList. setShowSingleAmount spreads allVolume over the active slots to get bigTime, and
 * planChange uses bigTime to flag which slots may be switched. A tap on a flagged slot sends the
 * new 12-bit mask through setSwitch, and the downstream listener or the failure callback then
 * applies or rolls back the change and refreshes bigTime and every flag.
 */
package com.sysato.remoteAbroad.main.x2s;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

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
import com.sysato.remote.databinding.ActivityCwtimeSetBinding;
import com.sysato.remoteAbroad.adapter.CWTimeSetNewAdapter;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.X2SCWTimeSet;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.RxDialogSure;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CWTimeSetNewActivity extends BaseActivity<ActivityCwtimeSetBinding> {
    /**
     * Read from the "all_volume" long extra and held as a float, so the per-slot division in
     * setShowSingleAmount keeps fractions.
     */
    private float allVolume;
    /**
     * Requested value for slot pos. A switch-off is applied to cwTime and mList at tap time; a
     * switch-on is applied only when the device confirms it.
     */
    private int state;
    private List<Integer> mList = new ArrayList<>();
    /**
     * One even hour from 0 to 22 per slot. planChange halves it back, so entry i stands for slot
     * i.
     */
    private List<Integer> lists = new ArrayList<>();

    private CWTimeSetNewAdapter mAdapter;
    private DeviceInfoBean bean;
    private int pos;
    /**
     * Created once and reused for both the conflict message shown on a tap and the message for a
     * slot that is not flagged.
     */
    private RxDialogSure cwDialog;
    /**
     * Must hold at least twelve entries, because initEvents and the listener index 0 to 11.
     */
    private List<X2SCWTimeSet> cwTime;
    /**
     * Float extras truncated to whole numbers; they are the divisors in the bigTime formula.
     */
    private long leftFlow;
    private long rightFlow;
    /**
     * planChange treats this as seconds, dividing by 3600 for hours. setShowSingleAmount writes
     * it, and planChange reads it.
     */
    float bigTime;//单次换水的总时间

    @Override
    public int getLayoutId() {
        return R.layout.activity_cwtime_set;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle("X2 S");
        findViewById(R.id.iv_back).setOnClickListener(this);
        binding.ivHelp.setOnClickListener(this);
        bean = MyApplication.getInstance().getDeviceInfo();
        allVolume = getIntent().getExtras().getLong("all_volume");
        mList = getIntent().getExtras().getIntegerArrayList("switch_states");

        // Unchecked cast: the "device_bean" extra must be a list of X2SCWTimeSet.
        cwTime = (List<X2SCWTimeSet>) getIntent().getExtras().getSerializable("device_bean");
        leftFlow = (long) getIntent().getFloatExtra("left",0);
        rightFlow = (long) getIntent().getFloatExtra("right",0);
        registerListener();

        if (mList.size() == 0) {
            for (int i = 0; i < 12; i++) {
                mList.add(0);
            }
        }
        // Must run after cwTime is read and before the flag loop, because planChange uses the
        // bigTime computed here.
        setShowSingleAmount();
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
        // Sets the initial flags. Here each row keeps its own bigTime, while later refreshes
        // overwrite it with the shared value.
        for (int i = 0; i < lists.size(); i++) {
            X2SCWTimeSet set = cwTime.get(i);
            set.setBigTime(cwTime.get(i).getBigTime());
            set.setFlag(planChange(lists.get(i)));
            cwTime.set(i, set);
        }
        binding.lvTime.setAdapter(mAdapter = new CWTimeSetNewAdapter(this));
        mAdapter.addList(cwTime);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnPosition(pos -> {
            // A slot that is not flagged cannot be toggled: the adapter is redrawn so the row
            // keeps its old look, and the dialog explains why.
            if (cwTime.get(pos).isFlag()) {
                this.pos = pos;
                // To switch a slot off, it is cleared first and bigTime is recomputed. Fewer
                // active slots means a longer change per slot, and therefore wider neighbour
                // windows. If a slot still on then conflicts, the slot is set back to 1 and no
                // request is sent.
                if (cwTime.get(pos).getState() == 1) {
                    state = 0;
                    X2SCWTimeSet set = cwTime.get(this.pos);
                    set.setState(state);
                    cwTime.set(this.pos, set);
                    mList.set(this.pos, state);
                    setShowSingleAmount();
                    for (int i = 0; i < lists.size(); i++) {
                        if (mList.get(i) == 1 && !planChange(lists.get(i))) {
                            if (cwDialog == null) {
                                cwDialog = new RxDialogSure(this);
                            }
                            cwDialog.setContent(getString(R.string.x2s_cw_exchange));
                            cwDialog.show();
                            cwDialog.setSureListener(v1 -> cwDialog.dismiss());
                            state = 1;
                            X2SCWTimeSet set1 = cwTime.get(this.pos);
                            set1.setState(state);
                            cwTime.set(this.pos, set1);
                            mList.set(this.pos, state);
                            setShowSingleAmount();
                            mAdapter.addList(cwTime);
                            mAdapter.notifyDataSetChanged();
                            return;
                        }
                    }

                } else {
                    state = 1;
                }
                // Once no conflict is found, the dialog closes on the device reply, on a non-200
                // code or failure in setSwitch, or otherwise after 3000 ms.
                showProgressDialog(CWTimeSetNewActivity.this, -1);
                dismissDelayDialog(3000);
                String switchStr = "";
                // Builds the mask the same way, with slot 0 as the least significant bit. For
                // example, slots 0 and 3 on gives "000000001001", which is 9. For a switch-off,
                // mList already holds 0 at pos.
                for (int i = 0; i < 12; i++) {
                    if (i == pos) {
                        switchStr = state + switchStr;
                    } else {
                        switchStr = mList.get(i) + switchStr;
                    }
                }
                setSwitch(Long.parseLong(switchStr, 2));
            } else {
                mAdapter.notifyDataSetChanged();
                if (cwDialog == null) {
                    cwDialog = new RxDialogSure(this);
                }
                cwDialog.setContent(getString(R.string.x2s_cw_exchange));
                cwDialog.show();
                cwDialog.setSureListener(v1 -> cwDialog.dismiss());
            }

        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_back) {
            Intent intent = new Intent();
            // Only mList is returned; the per-slot objects in cwTime are not passed back.
            intent.putExtra("switch_states", (Serializable) mList);
            setResult(RESULT_OK, intent);
            finish();
        } else if (v.getId() == R.id.iv_help) {
            // The help popup sits below ivHelp on a translucent black background. Because it is
            // outside-touchable, a tap outside closes it, as does iv_close.
            View cwHelpView = LayoutInflater.from(this).inflate(R.layout.cw_set_help, null, false);
            PopupWindow popupWindow = new PopupWindow(cwHelpView);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x33000000));
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            popupWindow.showAsDropDown(binding.ivHelp);
            cwHelpView.findViewById(R.id.iv_close).setOnClickListener(v1 -> popupWindow.dismiss());
        }
    }

    private IMobileDownstreamListener listener = new IMobileDownstreamListener() {
        @Override
        public void onCommand(String topic, String data) {
            Utils.E("接收到Topic = " + topic + ", data=" + data);
            if (data != null) {
                try {
                    // Expects {"items":{"PumpSerialNumber":{"value":...}}}. Other messages throw
                    // JSONException, which is only logged.
                    JSONObject temp = new JSONObject(data).getJSONObject("items").getJSONObject("PumpSerialNumber");
                    OriginalData originalData = new OriginalData(temp.getString("value"));
                    // Rejection: flipping state gives the slot's value from before the tap. A
                    // local switch-off goes back to 1, and a switch-on that was never applied is
                    // rewritten as 0. bigTime and all flags are then recomputed, and the shared
                    // bigTime overwrites each row's own value. The return skips
                    // dismissProgressDialog, so the dialog closes on its timer.
                    if (originalData.getBodyBytes()[1] == 0x01) {
                        if (cwTime.size() > pos) {
                            if (state == 1) {
                                state = 0;
                            } else {
                                state = 1;
                            }
                            X2SCWTimeSet set = cwTime.get(pos);
                            set.setState(state);
                            cwTime.set(pos, set);
                            mList.set(pos, state);
                            setShowSingleAmount();
                            for (int i = 0; i < lists.size(); i++) {
                                X2SCWTimeSet set1 = cwTime.get(i);
                                set1.setBigTime(bigTime);
                                set1.setFlag(planChange(lists.get(i)));
                                cwTime.set(i, set1);
                            }
                            mAdapter.addList(cwTime);
                            mAdapter.notifyDataSetChanged();
                        }
                        Utils.show(getString(R.string.single_change_water_time_beyond));
                        return;
                    }
                    // Confirmation writes state into both lists, recomputes bigTime and refreshes
                    // every flag, since one slot changing alters the window around all the others.
                    if (originalData.getHeadBytes()[5] == 0x58 && originalData.getHeadBytes()[7] == 0x1c) {
                        X2SCWTimeSet set = cwTime.get(pos);
                        set.setState(state);
                        cwTime.set(pos, set);
                        mList.set(pos, state);
                        setShowSingleAmount();
                        for (int i = 0; i < lists.size(); i++) {
                            X2SCWTimeSet set1 = cwTime.get(i);
                            set1.setBigTime(bigTime);
                            set1.setFlag(planChange(lists.get(i)));
                            cwTime.set(i, set1);
                        }
                        mAdapter.addList(cwTime);
                        mAdapter.notifyDataSetChanged();
                    }

                    dismissProgressDialog();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public boolean shouldHandle(String topic) {
            // Returns true for every topic, so every downstream message reaches onCommand.
            return true;
        }
    };

    private IMobileConnectListener connectListener = new IMobileConnectListener() {
        @Override
        public void onConnectStateChange(MobileConnectState state) {
            Utils.E("通道状态变化，state=" + state);
        }
    };

    private void registerListener() {
        MobileChannel.getInstance().registerDownstreamListener(true, listener);
        // 注册长连接状态通知
        MobileChannel.getInstance().registerConnectListener(true, connectListener);
    }

    // 检查该时段前后（按单次换水时长）是否已有开启的时段
    private boolean planChange(int current) {
        // h is bigTime in whole hours. Under two hours every slot is allowed; for example, 7199 s
        // gives h = 1 and returns true.
        int h = (int) bigTime / 3600;
        if (h < 2) {
            return true;
        }
        // Each slot spans two hours, so the window is h/2 slots on each side, capped at 6 so it
        // covers at most the full ring. For example, bigTime 14400 gives h = 4 and hS = 2; for
        // current 6 (n = 3), slots 1 to 5 other than 3 are checked.
        int hS = Math.min(h / 2, 6);
        int n = current / 2;
        int min = n - hS;
        int max = n + hS;
        for (int i = min; i <= max; i++) {
            int check;
            // Indices wrap around the day: for current 0 with hS 2, indices -2 and -1 check slots
            // 10 and 11.
            if (i < 0) {
                check = i + 12;
            } else if (i > 11) {
                check = i - 12;
            } else check = i;
            // The slot itself is skipped so its own state never blocks it. The first other active
            // slot in the window makes the answer false.
            if (i != n && mList.get(check) == 1) return false;
        }
        return true;
    }

    private void setShowSingleAmount() {
        // The active count comes from the cwTime states, not mList, so both lists must agree.
        int size = 0;
        if (cwTime != null) {
            for (X2SCWTimeSet x2SCWTimeSet : cwTime) {
                if (x2SCWTimeSet.getState() == 1) size++;
            }
        }
        // With no active slot the display shows zeros and bigTime keeps its last value.
        if (size == 0) {
            binding.tvSingeTime.setText("0");
            binding.tvSingeVolume.setText("0");
        } else {
            // Each change uses allVolume/size, timed over each flow and multiplied by 60, and the
            // two times are summed. For example, allVolume 12000 with two active slots and both
            // flows 100 gives 6000/100*60 = 3600 twice, so bigTime is 7200, and the volume shown
            // comes from 6000/1000 = 6. A zero flow makes this float division infinite.
            bigTime = (allVolume / size) / leftFlow * 60 + (allVolume / size) / rightFlow * 60;
            binding.tvSingeTime.setText(Utils.timeBy((long) bigTime));
            binding.tvSingeVolume.setText(Utils.keep2((allVolume / size) / 1000) + "L");
        }


    }

    /**
     * time is the 12-bit slot mask. It is hex-encoded after the Utils.sendData prefix and set as
     * PumpSerialNumber for the device's iotId.
     */
    private void setSwitch(long time) {
        HashMap<String, Object> items = new HashMap<>();
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            jsonObject.put("PumpSerialNumber", Utils.sendData("08", "1c", 4) + Utils.bytesToHexFun2(Utils.intToBytes2(time)));
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        items.put("items", jsonObject);
        items.put("iotId", bean.getIotId());
        IoTRequest mIoTRequest = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(items)
                .build();

        // 发送请求
        new IoTAPIClientFactory().getClient().send(mIoTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
                // Handled on the main thread: the dialog closes, and a switch-off that was applied
                // at tap time (state 0) is put back to on in both lists. A switch-on was never
                // applied, so there is nothing to undo.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    if (state == 0) {
                        state = 1;
                        X2SCWTimeSet set = cwTime.get(pos);
                        set.setState(state);
                        cwTime.set(pos, set);
                        mList.set(pos, state);
                        setShowSingleAmount();
                        mAdapter.addList(cwTime);
                        mAdapter.notifyDataSetChanged();
                    }
                    Utils.show(e.getMessage() != null ? e.getMessage() : e.toString());
                });
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                // A 200 leaves the dialog for the downstream reply. Any other code closes it and
                // shows the SDK message, the localized one when the language starts with "zh".
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    switch (response.getCode()) {
                        case 200:
                            break;
                        default:
                            dismissProgressDialog();
                            if (Utils.getCurrentLanguage(CWTimeSetNewActivity.this).startsWith("zh")) {
                                Utils.show(response.getLocalizedMsg());
                            } else {
                                Utils.show(response.getMessage());
                            }
                            break;
                    }
                });
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerListener; without these calls both listeners stay registered on the
        // MobileChannel singleton.
        MobileChannel.getInstance().unRegisterConnectListener(connectListener);
        MobileChannel.getInstance().unRegisterDownstreamListener(listener);
    }
}
