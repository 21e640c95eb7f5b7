/*
 * A settings screen for a pump device: on each resume it reads the selected device from the
 * application object, shows its name and flow speed, and sends several cloud API requests whose
 * callbacks are posted to the main thread to update labels. One request is a property set carrying
 * a pump command; the device's answer arrives instead through the mobile channel downstream
 * listener, which is registered in getData and removed in onPause. Clicks open rename,
 * calibration, tube, serial and firmware screens, or a shared dialog for factory reset and
 * removal. The fields bean, speed, rpm, isCheck and desc carry loaded state from the loaders to
 * the click handlers and to onActivityResult.
 */
package com.sysato.remoteAbroad.main.calcium;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;

import com.aliyun.alink.linksdk.channel.mobile.api.IMobileConnectListener;
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileDownstreamListener;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileConnectState;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remote.R;
import com.sysato.remote.databinding.FragmentSetBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.base.BaseFragment;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.main.elf.EifCalibrationActivity;
import com.sysato.remoteAbroad.main.set.SetNameActivity;
import com.sysato.remoteAbroad.main.ui.DeviceSerialNumberActivity;
import com.sysato.remoteAbroad.main.ui.FirmwareUpdateContentActivity;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CalciumSetActivity extends BaseActivity<FragmentSetBinding> {

    /**
     * Reloaded from the application in getData on every resume; the request helpers skip their
     * work when it is null.
     */
    private DeviceInfoBean bean;
    /**
     * A single dialog, created lazily and shared by reset and remove; each click rewrites its
     * title, text and OK listener, so the action last opened decides what OK does.
     */
    private CommonDialog dialog;
    private Context mContext;
    /**
     * speed is shown in ml/min and passed to calibration; rpm starts from the "rpm" intent extra
     * and is replaced by calibration results.
     */
    private float speed, rpm;
    /**
     * Set true only when the OTA query reports a version that differs from the current one; the
     * update row does nothing until then.
     */
    private boolean isCheck;
    /**
     * version holds the latest version from the OTA query; desc holds its description, which is
     * forwarded to the update screen.
     */
    private String version, desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addActivity(CalciumSetActivity.class.getSimpleName(), this);
        mContext = this;
        // Read only here, defaulting to 0 when the extra is absent; later resumes keep whatever
        // onActivityResult stored.
        rpm = getIntent().getFloatExtra("rpm", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_set;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running initEvents on every resume rather than once means the click listeners, labels,
        // channel listeners and all requests are redone whenever the screen returns to the front,
        // for example after the rename screen closes.
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.settings));
        binding.ivDevice.setBackgroundResource(R.drawable.icon_fx_stp);
        binding.rlName.setOnClickListener(this);
        binding.rlUpdate.setOnClickListener(this);
        binding.rlSetTime.setOnClickListener(this);
        binding.rlFlow.setOnClickListener(this);
        binding.rlReset.setOnClickListener(this);
        binding.tvRemove.setOnClickListener(this);
        binding.tvTimeSet.setText(getString(R.string.tube_setting));
        binding.rlSerial.setOnClickListener(this);
        // Closed by the 3000 ms delayed dismissal set in getData, or earlier by the channel
        // listener or a failed command request.
        showProgressDialog(CalciumSetActivity.this, 0);
        getData();
    }

    private void getData() {
        bean = MyApplication.getInstance().getDeviceInfo();
        // When the nickname is null the device name is shown instead; the same choice is made for
        // both labels and for the rename extra.
        binding.tvNickName.setText(bean.getNickName()!=null?bean.getNickName():bean.getDeviceName());
        binding.tvDeviceName.setText(bean.getNickName()!=null?bean.getNickName():bean.getDeviceName());
        // Both ELF product keys derive speed from rpm times the application's flow ratio, e.g. rpm
        // 10 with ratio 1.5 gives 15; other products read the "speed" extra, defaulting to 0.
        if (bean.getProductKey().equals(ProductKey.ELF.key) ||bean.getProductKey().equals(ProductKey.CHINA_ELF.key)){
            speed = rpm * MyApplication.getInstance().getFlowRatio();
        }else {
            speed = getIntent().getFloatExtra("speed", 0);
        }
        binding.tvSpeed.setText(getString(R.string.speed_) + Utils.keep2(speed) + "ml/min");
        binding.tvSpeed.setVisibility(View.VISIBLE);
        // Scheduled before any request is sent, so the progress dialog closes after 3 seconds even
        // if no reply ever arrives.
        dismissDelayDialog(3000);
        // The listener is registered before the "04" command below is sent, because the command's
        // answer comes through the channel and not through the HTTP response.
        registerListener();
        getCurrentVersion();
        getDeviceVersion();
        // The onCommand branch for head byte 7 equal to 0x4 is the one that fills the
        // firmware-version label.
        getFirmwareVersion("04");
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_name://改名
                intent = new Intent(mContext, SetNameActivity.class);
                intent.putExtra("f4Name", bean.getNickName() != null ? bean.getNickName() : bean.getDeviceName());
                startActivity(intent);
                break;
            case R.id.rl_flow:
                // ELF variants open EifCalibrationActivity and other products open
                // CalciumFlowCalibrationActivity; both receive the current speed and rpm, and
                // request code 1 is matched in onActivityResult.
                if (bean.getProductKey().equals(ProductKey.ELF.key) || bean.getProductKey().equals(ProductKey.CHINA_ELF.key)){
                    intent = new Intent(mContext, EifCalibrationActivity.class);
                }else {
                    intent = new Intent(mContext, CalciumFlowCalibrationActivity.class);
                }
                intent.putExtra("speed", speed);
                intent.putExtra("rpm", rpm);
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_set_time:
                startActivity(TubeSettingActivity.class);
                break;
            case R.id.rl_update:
                if (Utils.isNetwork(mContext)) {
                    // Without a pending update the click is silently ignored; when one is pending,
                    // the version extra is read from the label that getDeviceVersion filled.
                    if (isCheck) {
                        startActivityForResult(new Intent(CalciumSetActivity.this, FirmwareUpdateContentActivity.class)
                                .putExtra("version", binding.tvUpdate.getText().toString()).putExtra("desc", desc), 101);
                    }
                } else {
                    Utils.show(getString(R.string.no_network));
                }
                break;
            case R.id.rl_serial:
                startActivity(new Intent(this, DeviceSerialNumberActivity.class));
                break;
            case R.id.rl_reset://恢复出厂设置
                if (!Utils.isNetwork(mContext)) {
                    Utils.show(getString(R.string.no_network));
                    return;
                }
                // Created once and reused by both the reset and remove cases below.
                if (dialog == null) {
                    dialog = new CommonDialog(mContext);
                }
                dialog.setTitle(getString(R.string.factory_settings_reset));
                dialog.setContent(getString(R.string.all_set_factory));
                dialog.setContentVis(View.VISIBLE);
                dialog.setInputVis(View.GONE);
                dialog.setOkTextColor(getResources().getColor(R.color.color_FF5753));
                dialog.setOkText(getString(R.string.reset));
                dialog.show();
                dialog.setOnCancelListener((View.OnClickListener) v1 -> {
                    dialog.dismiss();
                });
                // OK does not dismiss the dialog here; it shows progress and sends command "05",
                // and the screen is closed by the onCommand branch for head byte 7 equal to 0x5.
                dialog.setOnClickListener(v2 -> {
                    showProgressDialog(CalciumSetActivity.this, 0);
                    getFirmwareVersion("05");
                });
                break;
            case R.id.tv_remove://移除设备
                if (dialog == null) {
                    dialog = new CommonDialog(mContext);
                }
                dialog.setTitle(getString(R.string.remove_the_device));
                dialog.setContent(getString(R.string.remove_device_help));
                dialog.setContentVis(View.VISIBLE);
                dialog.setInputVis(View.GONE);
                dialog.setOkTextColor(getResources().getColor(R.color.color_FF5753));
                dialog.setOkText(getString(R.string.remove));
                dialog.show();
                dialog.setOnCancelListener((View.OnClickListener) v1 -> {
                    dialog.dismiss();
                });
                // removeDevice's response handler dismisses both dialogs and clears activities
                // whatever the response code; only a transport failure keeps the screen open.
                dialog.setOnClickListener(v2 -> {
                    showProgressDialog(CalciumSetActivity.this, 0);
                    removeDevice();
                });
                break;
        }
    }

    /**
     * Called on each resume from getData and undone in onPause, so registrations do not pile up
     * across resumes.
     */
    private void registerListener() {
//          通道连接状态的监听
        MobileChannel.getInstance().registerDownstreamListener(true, listener);
        MobileChannel.getInstance().registerConnectListener(true, connectListener);
    }

    /**
     * Because shouldHandle accepts every topic, any downstream message reaches onCommand; a
     * payload without items.PumpSerialNumber.value throws JSONException, which is caught before
     * dismissProgressDialog, so the progress dialog then waits for the delayed dismissal.
     */
    private IMobileDownstreamListener listener = new IMobileDownstreamListener() {
        @Override
        public void onCommand(String topic, String data) {
            Utils.E("接收到Topic = " + topic + ", data=" + data);
            if (data != null) {
                try {
                    JSONObject jsonObject = new JSONObject(data).getJSONObject("items")
                            .getJSONObject("PumpSerialNumber");
                    OriginalData datas = new OriginalData(jsonObject.getString("value"));
                    // Both branches need head byte 5 equal to 0x50; head byte 7 then selects the
                    // version display (0x4) or the reset completion (0x5).
                    if (datas.getHeadBytes()[5] == 0x50 && datas.getHeadBytes()[7] == 0x4) {
                        byte[] bodyBytes = datas.getBodyBytes();
                        // Body byte 0 is handed to Utils.errorCode before the version bytes are
                        // read.
                        Utils.errorCode(bodyBytes[0]);
                        // Local variable that shadows the field; bytes 2 to 4 are joined as signed
                        // decimals, e.g. 1, 0, 5 gives "1.0.5".
                        String version = bodyBytes[2] + "." + bodyBytes[3] + "." + bodyBytes[4];
                        binding.tvFirmwareVersion.setText(getString(R.string.firmware_version) + version);
                    } else if (datas.getHeadBytes()[5] == 0x50 && datas.getHeadBytes()[7] == 0x5) {
                        Utils.errorCode(datas.getBodyBytes()[0]);
                        clearActivity();
                    }
                    // Runs for any payload that parsed, including one matching neither branch.
                    dismissProgressDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public boolean shouldHandle(String s) {
            return true;
        }
    };

    /**
     * Only logs state changes; nothing in the screen reacts to connection loss.
     */
    private IMobileConnectListener connectListener = new IMobileConnectListener() {
        @Override
        public void onConnectStateChange(MobileConnectState mobileConnectState) {
            Utils.E("通道状态变化，state=" + mobileConnectState);
        }
    };

    /**
     * Queries /thing/info/get for the device; a failure is only logged, and the label changes only
     * when the reply data is a JSONObject with a firmwareVersion key.
     */
    private void getCurrentVersion() {
        if (bean != null) {
            Map<String, Object> params = new HashMap<>();
            // 设置请求的参数。
            params.put("iotId", bean.getIotId());
            IoTRequest ioTRequest = new IoTRequestBuilder()
                    .setPath("/thing/info/get")
                    .setScheme(Scheme.HTTPS)
                    .setApiVersion("1.0.2")
                    .setAuthType("iotAuth")
                    .setParams(params)
                    .build();
            IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
            ioTAPIClient.send(ioTRequest, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest ioTRequest, Exception e) {
                    Utils.I("onFailure");
                }

                @Override
                public void onResponse(IoTRequest ioTRequest, final IoTResponse ioTResponse) {
                    // The callback's views are touched only inside this posted runnable, on the
                    // main thread.
                    ThreadPool.MainThreadHandler.getInstance().post(() -> {
                        // A non-200 code shows the localized message when the language starts with
                        // "zh" and the plain message otherwise, then still goes on to read the
                        // data.
                        if (ioTResponse.getCode() != 200) {
                            if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                                Utils.show(ioTResponse.getLocalizedMsg());
                            } else {
                                Utils.show(ioTResponse.getMessage());
                            }
                        }
                        Object d = ioTResponse.getData();
                        if (d == null) {
                            return;
                        }
                        if (!(d instanceof JSONObject)) {
                            return;
                        }
                        JSONObject data = (JSONObject) d;
                        if (data.has("firmwareVersion")) {
                            try {
                                binding.tvCurrentVersion.setText(getResources().getString(R.string.current_version) + data.getString("firmwareVersion"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Queries /thing/ota/info/queryByUser; when version and currentVersion differ it records the
     * new version, marks the update as pending, turns the label red and stores desc.
     */
    private void getDeviceVersion() {
        if (bean != null) {
            Map<String, Object> params = new HashMap<>();
            // 设置请求的参数。
            params.put("iotId", bean.getIotId());
            IoTRequest ioTRequest = new IoTRequestBuilder()
                    .setPath("/thing/ota/info/queryByUser")
                    .setScheme(Scheme.HTTPS)
                    .setApiVersion("1.0.2")
                    .setAuthType("iotAuth")
                    .setParams(params)
                    .build();
            IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
            ioTAPIClient.send(ioTRequest, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest ioTRequest, Exception e) {
                    Utils.I("onFailure");
                }

                @Override
                public void onResponse(IoTRequest ioTRequest, final IoTResponse ioTResponse) {
                    ThreadPool.MainThreadHandler.getInstance().post(() -> {
                        try {
                            Object d = ioTResponse.getData();
                            if (d == null) {
                                return;
                            }
                            if (!(d instanceof JSONObject)) {
                                return;
                            }
                            JSONObject data = (JSONObject) d;
                            // org.json getString throws when a key is missing, so a reply lacking
                            // version, currentVersion or desc leaves the remaining fields
                            // unchanged.
                            version = data.getString("version");
                            String currentVersion = data.getString("currentVersion");
                            // Equal versions change nothing, so isCheck keeps any value set on an
                            // earlier resume.
                            if (!currentVersion.equals(version)) {
                                isCheck = true;
                                binding.tvUpdate.setText(version);
                                binding.tvUpdate.setTextColor(getResources().getColor(R.color.color_FF5753));
                                desc = data.getString("desc");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    });
                }
            });
        }
    }

    /**
     * Sends a pump command as the PumpSerialNumber property through /thing/properties/set; the
     * response only reports errors, while the device's answer comes back through the channel
     * listener.
     */
    private void getFirmwareVersion(String cmd) {
        if (bean != null) {
            Map<String, Object> paramsAll = new HashMap<>();
            // 设置请求的参数。
            com.alibaba.fastjson.JSONObject items = new com.alibaba.fastjson.JSONObject();
            try {
                // "04" is built with a zero-length argument and no payload, while any other
                // command, such as "05", carries one payload byte, "00".
                if(cmd.equals("04")){
                    items.put("PumpSerialNumber", Utils.sendData("00", cmd, 0));
                }else {
                    items.put("PumpSerialNumber", Utils.sendData("00", cmd, 1, "00"));
                }
            } catch (com.alibaba.fastjson.JSONException e) {
                e.printStackTrace();
            }
            paramsAll.put("iotId", bean.getIotId());
            paramsAll.put("items", items);
            IoTRequest ioTRequest = new IoTRequestBuilder()
                    .setPath("/thing/properties/set")
                    .setScheme(Scheme.HTTPS)
                    .setApiVersion("1.0.2")
                    .setAuthType("iotAuth")
                    .setParams(paramsAll)
                    .build();
            IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
            ioTAPIClient.send(ioTRequest, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest ioTRequest, Exception e) {
                    Utils.I("onFailure");
                    ThreadPool.MainThreadHandler.getInstance().post(() -> {
                        dismissProgressDialog();
                        Utils.show(getString(R.string.no_network));
                    });
                }

                @Override
                public void onResponse(IoTRequest ioTRequest, final IoTResponse ioTResponse) {
                    ThreadPool.MainThreadHandler.getInstance().post(() -> {
                        // On success the progress dialog stays up, waiting for the channel reply
                        // or the delayed dismissal.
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
    }

    /**
     * Unbinds the device from the account with /uc/unbindAccountAndDev; it is called only from the
     * remove dialog's OK button, so dialog is non-null in both callbacks.
     */
    private void removeDevice() {
        if (bean != null) {
            Map<String, Object> params = new HashMap<>();
            // 设置请求的参数。
            params.put("iotId", bean.getIotId());
            IoTRequest ioTRequest = new IoTRequestBuilder()
                    .setPath("/uc/unbindAccountAndDev")
                    .setScheme(Scheme.HTTPS)
                    .setApiVersion("1.0.2")
                    .setAuthType("iotAuth")
                    .setParams(params)
                    .build();
            IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
            ioTAPIClient.send(ioTRequest, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest ioTRequest, Exception e) {
                    Utils.I("onFailure");
                    ThreadPool.MainThreadHandler.getInstance().post(() -> {
                        dialog.dismiss();
                        dismissProgressDialog();
                        Utils.show(getString(R.string.no_network));
                    });
                }

                @Override
                public void onResponse(IoTRequest ioTRequest, final IoTResponse ioTResponse) {
                    ThreadPool.MainThreadHandler.getInstance().post(() -> {
                        if (ioTResponse.getCode() != 200) {
                            if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                                Utils.show(ioTResponse.getLocalizedMsg());
                            } else {
                                Utils.show(ioTResponse.getMessage());
                            }
                        }
                        dialog.dismiss();
                        dismissProgressDialog();
                        // Reached for any response code, so a rejected unbind still closes the
                        // screen after showing its message.
                        clearActivity();
                    });
                }
            });
        }
    }

    /**
     * Writes the groupName property through /thing/properties/set; on success it closes the
     * progress dialog and finishes, while an error only shows its message and leaves the progress
     * dialog up.
     */
    private void setGroup() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // 设置请求的参数。
        com.alibaba.fastjson.JSONObject items = new com.alibaba.fastjson.JSONObject();
        try {
            items.put("groupName", "");
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        map.put("iotId", bean.getIotId());
        map.put("items", items);
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(map)
                .build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, final IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                            Utils.show(ioTResponse.getLocalizedMsg());
                        } else {
                            Utils.show(ioTResponse.getMessage());
                        }
                    } else {
                        dismissProgressDialog();
                        finish();
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Calibration returns here with request code 1; only result code 1 changes the stored
        // speed and rpm.
        if (requestCode == 1) {
            if (resultCode == 1) {
                // The label is applied after 200 ms; the new speed and rpm are stored at once, the
                // speed replacing the extra that getData reads on each resume.
                getIntent().putExtra("speed", data.getFloatExtra("speed", 0));
                rpm = data.getFloatExtra("rpm", 0);
                // onActivityResult runs before onResume, so getData first redraws the label from
                // the stored values (for ELF products, rpm times the flow ratio); this runnable
                // then overwrites it 200 ms later with the speed the calibration returned.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvSpeed.setText(getString(R.string.speed_) + Utils.keep2(data.getFloatExtra("speed", 0)) + "ml/min");
                    }
                }, 200);
            }
        } else if (requestCode == 101 && BaseFragment.isFinish) {
            finish();
        }
    }

    @Override
    public void onPause() {
        // Removes both channel listeners so the next resume can register them again without
        // duplicates.
        super.onPause();
        MobileChannel.getInstance().unRegisterConnectListener(connectListener);
        MobileChannel.getInstance().unRegisterDownstreamListener(listener);
    }
}
