/*
 * Shows one sensor's function switch, alert switch and temperature range, and sends each change to
 * the device as a property-set request over the IoT API client. Starting values come from a
 * SensorStatusModel passed in the intent, and the device id comes from the application's stored
 * device info. comm wraps each command string under the "PumpSerialNumber" item. Device replies
 * arrive through the mobile channel's downstream listener, which parses that same item and records
 * that the device answered. Both channel listeners are registered in initEvents and removed in
 * onDestroy.
 */
package com.sysato.remoteAbroad.main.sensor;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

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
import com.sysato.remote.databinding.ActivitySensorsSetBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.SensorStatusModel;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.DialogUtil;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.RxDialogSure;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsSetActivity extends BaseActivity<ActivitySensorsSetBinding> implements CompoundButton.OnCheckedChangeListener {
    private DeviceInfoBean bean;
    private RxDialogSure dialogSure;
    private SensorStatusModel sensor;
    /**
     * Set when any downstream message parses; on back it decides whether result code 101 is
     * returned to the caller.
     */
    private boolean isOperated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.sensors_set));
        bean = MyApplication.getInstance().getDeviceInfo();
        sensor = (SensorStatusModel) getIntent().getSerializableExtra("sensor");
        binding.rlTemp.setOnClickListener(this);
        binding.title.ivBack.setOnClickListener(this);
        binding.cbFunction.setOnCheckedChangeListener(this);
        binding.cbAlerts.setOnCheckedChangeListener(this);
        // With no sensor extra, the switches and text keep their layout defaults.
        if (sensor != null) {
            // A non-zero switch value means checked; the isPressed check in onCheckedChanged keeps
            // these programmatic changes from sending commands.
            binding.cbFunction.setChecked(sensor.getSensorSwitch() != 0);
            binding.cbAlerts.setChecked(sensor.getAlarmSwitch() != 0);
            binding.tvTemp.setText(Utils.keep2(sensor.getLow()) + "~" + Utils.keep2(sensor.getHigh()) + "℃");
        }
        registerListener();
    }


    private IMobileDownstreamListener listener = new IMobileDownstreamListener() {
        /**
         * topic 下行通道的回调
         *
         * @param topic topic字符串
         * @param data  回调的数据
         */
        public void onCommand(String topic, String data) {
            Utils.E("接收到Topic = " + topic + ", data=" + data);
            // A null payload changes nothing: no flag, no dialog dismissal.
            if (data == null) {
                return;
            }
            try {
                // Expects {"items":{"PumpSerialNumber":{"value":...}}}; a missing key throws
                // JSONException, which is caught, so isOperated stays false and the progress
                // dialog stays up.
                JSONObject jo = new JSONObject(data);
                JSONObject pum = jo.getJSONObject("items");
                JSONObject items = pum.getJSONObject("PumpSerialNumber");
                OriginalData s = new OriginalData(items.getString("value"));

                // Only the pair 0x54 at header index 5 and 0x06 at index 7 shows the success
                // toast.
                if (s.getHeadBytes()[5] == 0x54 && s.getHeadBytes()[7] == 0x06) {
                    Utils.show(getString(R.string.success));

                } else if (s.getHeadBytes()[5] == 0x54 && s.getHeadBytes()[7] == 0x05) {
                } else if (s.getHeadBytes()[5] == 0x54) {


                }
                // Reached for every frame that parses, whatever its header bytes.
                isOperated = true;
                dismissProgressDialog();
            } catch (JSONException e) {
                e.printStackTrace();

            }
            return;
        }

        // Returning true accepts every topic, so any downstream topic reaches onCommand.
        @Override
        public boolean shouldHandle(String topic) {
            // 可以根据topic来过滤, 只有返回true, 才会收到topic的回调
            return true;
        }
    };

    private IMobileConnectListener connectListener = new IMobileConnectListener() {
        @Override
        public void onConnectStateChange(MobileConnectState mobileConnectState) {
            // 收到通道状态变化, 根据mobileConnectState枚举判断当前长连接通道的状态.
            Utils.E("通道状态变化，state=" + mobileConnectState);
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.rl_temp) {
            DialogUtil.betweenDialog(SensorsSetActivity.this, range -> {
                // The dialog returns the range as "low&high"; a result with fewer than two parts
                // is ignored.
                String[] ranges = range.split("&");
                if (ranges.length > 1) {
                    // For example, "30&20" shows the warning dialog and sends nothing, while
                    // "20&30" sets the text to "20~30℃" and sends a command.
                    if (Float.parseFloat(ranges[0]) > Float.parseFloat(ranges[1])) {
                        if (dialogSure == null)
                            dialogSure = new RxDialogSure(SensorsSetActivity.this);
                        dialogSure.setTitle(getString(R.string.x4_input_temp));
                        dialogSure.setContent(getString(R.string.x4_input_temp_content));
                        dialogSure.show();
                        dialogSure.getSureView().setOnClickListener(v1 -> dialogSure.dismiss());
                    } else {
                        binding.tvTemp.setText(ranges[0] + "~" + ranges[1] + "℃");
                        // The high bound is appended before the low bound, each as four bytes.
                        comm(  /*拼命令*/ Utils.sendData("04", "06", 9, "00") + Utils.longToBytes4(Float.parseFloat(ranges[1])) + Utils.longToBytes4(Float.parseFloat(ranges[0])));
                    }
                }
            });
        } else if (v.getId() == R.id.iv_back) {
            // Code 101 is returned only if a device reply was parsed during this visit.
            if (isOperated) {
                setResult(101);
            }
            finish();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only user taps send commands, not setChecked calls.
        if (!buttonView.isPressed()) return;
        int id = buttonView.getId();
        if (id == R.id.cb_function) {
            // Appends "01" when checked and "00" when unchecked.
            comm(  /*拼命令*/ Utils.sendData("04", "04", 2, "00") + (!isChecked ? "00" : "01"));
        } else if (id == R.id.cb_alerts) {
            comm( /*拼命令*/Utils.sendData("04", "05", 2, "00") + (!isChecked ? "00" : "01"));
        }
    }

    private void registerListener() {
        // 注册下行订阅监听器
        MobileChannel.getInstance().registerDownstreamListener(true, listener);
        // 注册长连接状态监听器
        MobileChannel.getInstance().registerConnectListener(true, connectListener);
    }

    /**
     * Builds a properties-set request whose items map holds the command string under
     * "PumpSerialNumber", addressed by the stored device's iotId.
     */
    private void comm(String value) {

        HashMap<String, Object> params = new HashMap<>();
        com.alibaba.fastjson.JSONObject s = new com.alibaba.fastjson.JSONObject();
        try {
            s.put("PumpSerialNumber", value);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        params.put("items", s);
        // Depends on bean from initEvents, so comm must not run before initEvents.
        params.put("iotId", bean.getIotId());
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();

        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
                // Falls back to toString when the exception has no message.
                Utils.show(e.getMessage() != null ? e.getMessage() : e.toString());
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                // Posted to the main thread because the response callback may arrive elsewhere and
                // the code touches the progress dialog.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // A 200 only means the cloud accepted the request, so the dialog is left for
                    // the downstream reply to dismiss; any other code dismisses it here.
                    if (ioTResponse.getCode() == 200) {
                        // 收到了云端回复的ACK, 代表阿里云应用服务器已经收到数据, 设备不一定能收到
                    } else {
                        dismissProgressDialog();
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the same listener instances registered in registerListener, so channel callbacks
        // stop reaching this finished activity.
        MobileChannel.getInstance().unRegisterConnectListener(connectListener);
        MobileChannel.getInstance().unRegisterDownstreamListener(listener);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_sensors_set;
    }
}
