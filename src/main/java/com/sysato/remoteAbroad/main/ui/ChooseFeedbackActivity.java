/*
 * Lets the user pick which bound device a feedback report is about. The type extra gives the
 * feedback category and sets the title. The account's bindings are fetched from
 * /uc/listBindingByAccount, parsed into DeviceInfoBean objects kept in deviceList, and shown in
 * lvFeed. Tapping a row stores that device in MyApplication and opens FeedbackContentActivity with
 * the same type, so deviceList is shared by the response handler, the adapter and the click
 * handler.
 */
package com.sysato.remoteAbroad.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityChooseFeedbackBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonAdapter;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseFeedbackActivity extends BaseActivity<ActivityChooseFeedbackBinding> implements AdapterView.OnItemClickListener {

    /**
     * Filled only when the binding list parses; it stays null if the request fails or the response
     * is rejected, and then taps on rows do nothing.
     */
    List<DeviceInfoBean> deviceList;
    private int type;  // 1 设备反馈  2 网络反馈  3 App功能  4 建议  5 其他

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }


    @Override
    protected void initEvents() {
        // Defaults to 0 when the extra is absent; 0 or any value outside 1 to 5 leaves the title
        // unset.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            binding.title.setTitle(getString(R.string.device_feedback));
        } else if (type == 2) {
            binding.title.setTitle(getString(R.string.network_feedback));
        } else if (type == 3) {
            binding.title.setTitle(getString(R.string.app_feedback));
        } else if (type == 4) {
            binding.title.setTitle(getString(R.string.suggestion_feedback));
        } else if (type == 5) {
            binding.title.setTitle(getString(R.string.qther_feedback));
        }
        binding.lvFeed.setOnItemClickListener(this);
        showProgressDialog(this, 0);
        dismissDelayDialog(3000);
        listByAccount();
    }

    private void listByAccount() {
        Map<String, Object> params = new HashMap<>();
        IoTRequest fenceDeleteRequest = new IoTRequestBuilder()
                .setPath("/uc/listBindingByAccount")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(fenceDeleteRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                // A transport failure is only logged, so deviceList stays as it was and the list
                // is not filled.
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                // The response work touches binding and builds an adapter, so it is posted to the
                // main thread.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // Each guard returns without a message: a non-200 code, null data, or data
                    // that is not an org.json JSONObject leaves the list unfilled.
                    if (response.getCode() != 200) {
                        return;
                    }
                    Object data = response.getData();
                    if (data == null) {
                        return;
                    }
                    if (!(data instanceof JSONObject)) {
                        return;
                    }
                    JSONArray array;
                    try {
                        // The bindings sit in the data array inside the response object; fastjson
                        // maps each element to a DeviceInfoBean through its JSON text.
                        array = ((JSONObject) data).getJSONArray("data");
                        deviceList = JSON.parseArray(array.toString(), DeviceInfoBean.class);
                        // The adapter is built over deviceList itself, so a row's position is also
                        // its index in deviceList, which onItemClick relies on.
                        binding.lvFeed.setAdapter(new CommonAdapter<DeviceInfoBean>(ChooseFeedbackActivity.this,
                                deviceList, R.layout.item_choose_feedback) {
                            @Override
                            public void setData(ViewHolder holder, Object o) {
                                DeviceInfoBean deviceInfoBean = (DeviceInfoBean) o;
                                // This code sets no text for VIRTUAL devices (compared without
                                // regard to case), though they still take a position in the list.
                                if (!deviceInfoBean.getThingType().equalsIgnoreCase("VIRTUAL")) {
                                    if (deviceInfoBean.getNickName() != null && !TextUtils.isEmpty(deviceInfoBean.getNickName())) {
                                        holder.setText(R.id.tv_device_name, deviceInfoBean.getNickName());
                                    } else {
                                        String deviceName = deviceInfoBean.getDeviceName();
                                        // Without a nickname the label is DP_ plus the first four
                                        // characters of deviceName, or the whole name if it is
                                        // shorter: ABCDEF12 gives DP_ABCD, and AB gives DP_AB.
                                        holder.setText(R.id.tv_device_name, "DP_" + (deviceName.length() > 3 ? deviceName.substring(0, 4) : deviceName));
                                    }
                                    holder.setText(R.id.tv_serial_number, deviceInfoBean.getDeviceName());
                                }
                            }
                        });
                    } catch (Exception e) {
                        // A JSON or parse error is printed and swallowed, and lvFeed does not get
                        // the new adapter.
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_feedback;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores taps made before the list has loaded; position is used directly as the index
        // into deviceList.
        if (deviceList != null && deviceList.size() > 0) {
            MyApplication.getInstance().setDeviceInfo(deviceList.get(position));
            startActivity(new Intent(this, FeedbackContentActivity.class).putExtra("type", type));
        }
    }
}
