/*
 * Shows twelve on/off slots for the device returned by MyApplication, lets the user flip one, and
 * sends the resulting 12-bit mask to the cloud through the /thing/properties/set API. A tap
 * records only the target slot in pos and the requested value in state. mList changes later, when
 * a downstream message from MobileChannel answers the request, so pos and state are shared between
 * the tap handler and the listener. The listener is registered in initEvents and removed in
 * onDestroy. Pressing back returns mList to the caller under "switch_states".
 */
package com.sysato.remoteAbroad.main.x2s;

import android.content.Intent;
import android.os.Bundle;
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
import com.sysato.remote.databinding.ActivityCwtimeSetBinding;
import com.sysato.remoteAbroad.adapter.CWTimeSetAdapter;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CWTimeSetActivity extends BaseActivity<ActivityCwtimeSetBinding> {
    private long allVolume;
    /**
     * Requested value for slot pos: 1 to switch on, 0 to switch off; the downstream listener flips
     * it when the device reports a rejection.
     */
    private int state;
    /**
     * One 0/1 entry per slot; index 0 becomes the least significant bit of the mask sent by
     * setSwitch. Replaced by the caller's list in initEvents.
     */
    private List<Integer> mList = new ArrayList<>();
    private CWTimeSetAdapter mAdapter;
    private DeviceInfoBean bean;
    /**
     * Slot of the last tap, read by the downstream listener, which assumes only one request is
     * outstanding at a time.
     */
    private int pos;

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
        bean = MyApplication.getInstance().getDeviceInfo();
        // Both extras are required: getExtras() and the returned list are dereferenced without
        // checks.
        allVolume = getIntent().getExtras().getLong("all_volume");
        mList = getIntent().getExtras().getIntegerArrayList("switch_states");
        registerListener();

        // An empty list from the caller is padded to twelve off slots. A non-empty list is used as
        // it stands and must already hold twelve entries, because the mask loop reads indices 0 to
        // 11.
        if (mList.size() == 0) {
            for (int i = 0; i < 12; i++) {
                mList.add(0);
            }
        }
        setShowSingleAmount();
        binding.lvTime.setAdapter(mAdapter = new CWTimeSetAdapter(this));
        mAdapter.addList(mList);
        mAdapter.notifyDataSetChanged();
        // The lambda parameter shadows the field, so this.pos is what carries the tapped slot over
        // to the listener.
        mAdapter.setOnPosition(pos -> {
            if (mList.size() > pos) {
                this.pos = pos;
                if (mList.get(pos) == 1) {
                    state = 0;
                } else {
                    state = 1;
                }
                // The dialog closes when the listener gets a reply, when setSwitch sees a non-200
                // code, or otherwise after 3000 ms.
                showProgressDialog(CWTimeSetActivity.this, -1);
                dismissDelayDialog(3000);
                String switchStr = "";
                // Each digit is prepended, so slot 0 ends up as the rightmost bit. For example,
                // with all slots off and slot 2 tapped, the string is "000000000100", which parses
                // in base 2 to 4.
                for (int i = 0; i < 12; i++) {
                    if (i == pos) {
                        switchStr = state + switchStr;
                    } else {
                        switchStr = mList.get(i) + switchStr;
                    }
                }
                setSwitch(Long.parseLong(switchStr,2));

            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_back) {
            Intent intent = new Intent();
            // The result carries only the 0/1 list; the caller reads it back under the same key it
            // passed in.
            intent.putExtra("switch_states", (Serializable) mList);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private IMobileDownstreamListener listener = new IMobileDownstreamListener() {
        @Override
        public void onCommand(String topic, String data) {
            Utils.E("接收到Topic = " + topic + ", data=" + data);
            if (data != null) {
                try {
                    // Expects data shaped as {"items":{"PumpSerialNumber":{"value":...}}}. Any
                    // other message, which shouldHandle lets through, throws JSONException and is
                    // only logged, leaving the dialog to its timer.
                    JSONObject temp = new JSONObject(data).getJSONObject("items").getJSONObject("PumpSerialNumber");
                    OriginalData originalData = new OriginalData(temp.getString("value"));
                    // Body byte 1 equal to 0x01 is treated as a rejection. Flipping state gives
                    // the slot's value from before the tap, and that value is written back to
                    // mList. The return skips dismissProgressDialog, so the dialog closes on its
                    // 3000 ms timer.
                    if (originalData.getBodyBytes()[1] == 0x01) {
                        if (mList.size() > pos) {
                            if (state == 1) {
                                state = 0;
                            } else {
                                state = 1;
                            }
                            mList.set(pos, state);
                            mAdapter.addList(mList);
                            mAdapter.notifyDataSetChanged();
                        }
                        Utils.show(getString(R.string.single_change_water_time_beyond));
                        return;
                    }
                    // Only a reply whose header bytes 5 and 7 are 0x58 and 0x1c commits state into
                    // slot pos. Other replies leave mList unchanged but still close the dialog.
                    if (originalData.getHeadBytes()[5] == 0x58 && originalData.getHeadBytes()[7] == 0x1c) {
                        mList.set(pos, state);
                        mAdapter.addList(mList);
                        mAdapter.notifyDataSetChanged();
                        setShowSingleAmount();
                    }

                    dismissProgressDialog();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public boolean shouldHandle(String topic) {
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

    private void setShowSingleAmount() {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).intValue();
        }
    }

    /**
     * time receives the 12-bit slot mask built in initEvents. It is turned into bytes by
     * intToBytes2, hex-encoded after the prefix from Utils.sendData, and set as the
     * PumpSerialNumber property of the device's iotId.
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
                // On failure the error is only logged; mList stays as it was and the dialog closes
                // on the 3000 ms timer.
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                // The result is posted to the main thread before any view is touched. A 200 leaves
                // the dialog open for the downstream reply. Any other code closes it and shows the
                // SDK message, the localized one when the app language starts with "zh".
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    switch (response.getCode()) {
                        case 200:
                            break;
                        default:
                            dismissProgressDialog();
                            if (Utils.getCurrentLanguage(CWTimeSetActivity.this).startsWith("zh")) {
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
        // MobileChannel singleton after the activity is gone.
        MobileChannel.getInstance().unRegisterConnectListener(connectListener);
        MobileChannel.getInstance().unRegisterDownstreamListener(listener);
    }
}
