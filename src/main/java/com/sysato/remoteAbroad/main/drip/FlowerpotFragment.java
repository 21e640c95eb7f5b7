/*
 * Shows the drip pump's flowers in a grid with each one's daily share. On every resume it reads
 * the current device from MyApplication, sends a status query frame through setArgsOrSync and
 * fetches the cloud properties. The status reply (0x51/0x01) sets dailyAdd, and the property reply
 * rebuilds flowers. Both end in show(), so the grid is drawn twice, and the later reply uses
 * whatever the other one last stored. show() sums all arrows into the static dropArrow and gives
 * the adapter a per-arrow amount.
 */
package com.sysato.remoteAbroad.main.drip;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remote.R;
import com.sysato.remote.databinding.FlowerpotFragmentBinding;
import com.sysato.remoteAbroad.adapter.FlowerpotAdapter;
import com.sysato.remoteAbroad.base.BaseFragment;
import com.sysato.remoteAbroad.model.FlowerDrip;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The drip pump's flowers, kept in the cloud property flowerModeArray as [{name, arrows}]. The
 * daily amount from the status reply is shared out over all drip arrows.
 */
public class FlowerpotFragment extends BaseFragment {
    /**
     * Drip arrows of all flowers; FlowerpotManualFragment shows it and divides a run's ml by it.
     */
    public static int dropArrow;
    private FlowerpotFragmentBinding binding;
    private FlowerpotAdapter adapter;
    private DeviceInfoBean bean;
    /**
     * Filled only by getFlowers from flowerModeArray, and cleared on each 200 reply before the new
     * entries go in.
     */
    private ArrayList<FlowerDrip> flowers = new ArrayList<>();
    /**
     * Daily amount from the last status reply; it is 0 until one arrives, so an earlier show()
     * gives every arrow 0.
     */
    private float dailyAdd;

    public static FlowerpotFragment newInstance() {
        return new FlowerpotFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.flowerpot_fragment, container, false);
        adapter = new FlowerpotAdapter(getActivity());
        binding.gvFlower.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // Runs again when AddEditFlowerActivity returns.
        super.onResume();
        bean = MyApplication.getInstance().getDeviceInfo();
        // The title falls back to the device name when no nickname is set.
        binding.title.setTitle(bean.getNickName() != null ? bean.getNickName() : bean.getDeviceName());
        // The listener is registered first, then the status query goes out; its reply arrives in
        // originalData.
        registerListener();
        setArgsOrSync(Utils.sendData("01", "01", 1, "00"), bean.getIotId());
        getFlowers();
    }

    @Override
    protected void originalData(OriginalData originalData) {
        // Only status replies are used: header byte 5 is 0x51 and byte 7 is 0x01, and any other
        // frame is ignored.
        if (originalData.getHeadBytes()[5] == (byte) 0x51 && originalData.getHeadBytes()[7] == (byte) 0x01) {
            byte[] bytes = originalData.getBodyBytes();
            // Body bytes 13 to 16 hold the daily amount; Utils.keep2 formats it and the text is
            // parsed back to a float.
            dailyAdd = Float.parseFloat(Utils.keep2(Utils.getUnsigned32(bytes[13], bytes[14], bytes[15], bytes[16])));
            show();
        }
    }

    private void getFlowers() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("iotId", bean.getIotId());
        IoTRequest ioTRequest = new IoTRequestBuilder()
            .setPath("/thing/properties/get").setScheme(Scheme.HTTPS)
            .setApiVersion("1.0.2").setAuthType("iotAuth")
            .setParams(data)
            .build();
        new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                // The callback is not on the main thread, so the list and grid are handled in a
                // posted task.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // A non-200 code shows the server message (the localized one for Chinese UIs),
                    // and flowers and the grid stay as they were.
                    if (ioTResponse.getCode() != 200) {
                        if (Utils.getCurrentLanguage(mActivity).startsWith("zh"))
                            Utils.show(ioTResponse.getLocalizedMsg());
                        else Utils.show(ioTResponse.getMessage());
                        return;
                    }
                    // Cleared only after a 200 reply, so a reply without flowerModeArray leaves no
                    // flowers and a grid of just the extra entry.
                    flowers.clear();
                    try {
                        JSONObject items = (JSONObject) ioTResponse.getData();
                        if (items != null && items.has("flowerModeArray")) {
                            // The property's value is turned into its string form and parsed as a
                            // JSON array; each entry must have name and arrows.
                            JSONArray array = new JSONArray(String.valueOf(items.getJSONObject("flowerModeArray").get("value")));
                            for (int i = 0; i < array.length(); i++) {
                                FlowerDrip flower = new FlowerDrip(array.getJSONObject(i).getInt("arrows"), true);
                                flower.setName(array.getJSONObject(i).getString("name"));
                                flowers.add(flower);
                            }
                        }
                    } catch (JSONException e) {
                        // On a parse error the flowers read so far stay in the list and show()
                        // still runs.
                        e.printStackTrace();
                    }
                    show();
                });
            }
        });
    }

    private void show() {
        // Recomputed from zero on each call, because other screens read this static value.
        dropArrow = 0;
        for (FlowerDrip flower : flowers) {
            dropArrow += flower.getArrows();
        }
        ArrayList<FlowerDrip> list = new ArrayList<>(flowers);
        // The extra entry, with Integer.MAX_VALUE arrows and false, goes only into the copy, after
        // the flowers; it is not in the dropArrow sum and flowers is unchanged.
        list.add(new FlowerDrip(Integer.MAX_VALUE, false));
        // The per-arrow share is dailyAdd / dropArrow. For example, 12 ml over flowers with 3 and
        // 1 arrows gives 3 ml each; with no arrows it is 0 rather than a division by zero.
        adapter.addData(list, dropArrow > 0 ? dailyAdd / dropArrow : 0, dropArrow);
        adapter.setDailyAdd(dailyAdd);
        adapter.notifyDataSetChanged();
    }
}
