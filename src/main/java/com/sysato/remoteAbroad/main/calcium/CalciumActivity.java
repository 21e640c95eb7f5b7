/*
 * Drives one pump device from a manual-control screen by sending hex command strings through the
 * IoT cloud API as the PumpSerialNumber property and reading the device's answers from the mobile
 * channel. Each start registers the downstream listener, sends a parameter query and checks the
 * stored region code. Replies to the query fill the shared fields flow, max, rpm, speed and
 * pumpSpeed, which later writes from the slider, the typed-speed dialog and the start/stop button
 * read back. A Handler passed to DeviceUpdate reacts to message 1 by offering a firmware update
 * and to message 2 by opening the firmware update screen.
 */
package com.sysato.remoteAbroad.main.calcium;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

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
import com.sysato.remote.databinding.ActivityCalciumBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.base.BaseFragment;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.main.ui.DeviceHomeActivity;
import com.sysato.remoteAbroad.main.ui.FirmwareUpdateActivity;
import com.sysato.remoteAbroad.model.DeviceUpdate;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CalciumActivity extends BaseActivity<ActivityCalciumBinding> {
    /**
     * Scale read from bytes 4 to 7 of a query reply; range and speed are derived from it. It stays
     * 0 until the first query reply arrives.
     */
    private float flow;
    private float rpm;
    /**
     * Upper bound for both the arc and the typed-speed dialog, set to flow * 350. While it is
     * still 0, the dialog rejects every nonzero entry as out of range.
     */
    private float max;
    /**
     * Last speed confirmed by the device, either from a query reply or a set-flow reply; passed to
     * the settings screen with rpm.
     */
    private float speed;
    /**
     * Mirrors whether the pump runs. It is set from reply byte 3 or by the start/stop dialog, and
     * it decides whether the next confirmation sends 1 or 0.
     */
    private boolean isStart;
    private DeviceInfoBean bean;
    private CommonDialog alarmDialog;
    private CommonDialog mDialog;
    /**
     * Target speed appended to every set-flow and manual-switch command. The slider, the typed
     * value or the latest query reply overwrite it, whichever comes last.
     */
    private float pumpSpeed;
    private Handler handler;
    private DeviceUpdate deviceUpdate;
    /**
     * Version text taken from message 1, kept so message 2 can hand it to the firmware update
     * screen.
     */
    private String currentVersion;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        addActivity(CalciumActivity.class.getSimpleName(), this);
        initView();
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Message 1 carries the version in msg.obj. It is stored before the dialog is
                // shown, because the later message 2 reads it from the field.
                if (msg.what == 1) {
                    CommonDialog dialog = new CommonDialog(mContext);
                    dialog.setTitle(getString(R.string.firmware_update));
                    dialog.setContentVis(View.VISIBLE);
                    dialog.setInputVis(View.GONE);
                    currentVersion = msg.obj.toString();
                    dialog.setContent(getString(R.string.update_txt) + msg.obj.toString() + getString(R.string.update_txt2));
                    dialog.setOkText(getString(R.string.go_update));
                    dialog.setOnCancelListener((View.OnClickListener) view -> {
                        // Cancelling clears the static check flag, so a later onCreate of this
                        // screen skips the version query at the end of onCreate.
                        DeviceHomeActivity.isCheck = false;
                        dialog.dismiss();
                    });
                    dialog.setOnClickListener(v -> {
                        showProgressDialog(CalciumActivity.this, 0);
                        // deviceUpdate exists only when the check flag was set during onCreate;
                        // otherwise the confirm button just shows the progress dialog.
                        if (deviceUpdate != null)
                            deviceUpdate.update();
                        dialog.dismiss();
                    });
                    dialog.show();
                } else if (msg.what == 2) {
                    startActivity(new Intent(CalciumActivity.this, FirmwareUpdateActivity.class).putExtra("version", currentVersion));
                    // The screen closes itself only while BaseFragment.isFinish is set; otherwise
                    // it stays under the update screen.
                    if (BaseFragment.isFinish)
                        finish();
                }
                return false;
            }
        });

        // The version check runs once per creation, not per start. DeviceUpdate receives the
        // current device's iotId and this handler for its results.
        if (DeviceHomeActivity.isCheck) {
            deviceUpdate = new DeviceUpdate(MyApplication.getInstance().getDeviceInfo().getIotId(), handler);
            deviceUpdate.getDeviceVersion();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start. It re-registers the channel listeners, re-sends the query and
        // repeats the region check. The listeners are removed in onStop, so replies are only
        // handled between onStart and onStop.
        initEvents();
    }

    @Override
    protected void initView() {
        // The settings icon on the title's right button; its click is handled in onClick under
        // iv_right.
        binding.title.ivRight.setBackgroundResource(R.drawable.settings_active);
        binding.title.ivRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvents() {
        // Runs from onStart, so everything here repeats on each return to the screen: the donut
        // resets to 0 and a fresh query is sent.
        binding.title.setTitle(getString(R.string.manual));
        bean = MyApplication.getInstance().getDeviceInfo();
        binding.title.ivRight.setOnClickListener(this);
        binding.tvFlow.setOnClickListener(this);
        binding.donutprogress.setProgress(0);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        binding.donutprogress.setAnimation(animation);
        binding.btnVolumeStart.setOnClickListener(this);
        // Registered before the query is sent, so the device's reply to it reaches the listener.
        registerListener();
        // The query goes out as a property write; the device's data comes back later through the
        // downstream listener, not in this HTTP response.
        getInstanceInfo((Utils.sendData("02", "01", 1, "00")));
        getGroupName();
        binding.arc.setSeekBarChangeListener((progressBar, progress) -> {
            // Clamps an overshoot to the arc's maximum. For example, with max 35 and progress 40,
            // pumpSpeed becomes 35 and the label shows the maximum.
            if (progressBar.getProgress() > progressBar.getMaxProgress()) {
                //超出量程，按最大设置
                pumpSpeed = progressBar.getMaxProgress();
                binding.tvFlow.setText(Utils.keep2(progressBar.getMaxProgress()));
            } else {
                pumpSpeed = progressBar.getProgress();
                binding.tvFlow.setText(Utils.keep2(progressBar.getProgress()));
            }
        });

        // The command is sent only once sliding completes, so dragging does not fire a request per
        // step. pumpSpeed is appended as the 4-byte hex text from longToBytes4.
        binding.arc.setSlidCompleted(progressBar -> setPumpSpeed(Utils.sendData("02", "02", 6, "00", "01") + Utils.longToBytes4(pumpSpeed)));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_flow:
                // The dialog is built once and reused; its title, mode and listeners are set again
                // on every click.
                if (mDialog == null) {
                    mDialog = new CommonDialog(this);
                }
                mDialog.setTitle(getString(R.string.speed) + " (ml/min)");
                mDialog.isNum(true);
                mDialog.setOnInputClickListener();
                mDialog.setInputListener(str -> {
                    // A zero or above-max entry shows a message and returns before dismiss, so the
                    // dialog stays open for another try. Only a valid value updates pumpSpeed,
                    // sends it and closes the dialog.
                    if (Float.parseFloat(str) == 0) {
                        Utils.show(getString(R.string.set_value));
                        return;
                    } else if (Float.parseFloat(str) > max) {
                        Utils.show(getString(R.string.out_of_range));
                        return;
                    } else {
                        pumpSpeed = Float.valueOf(str);
                        binding.tvFlow.setText(Utils.keep2(pumpSpeed));
                        setPumpSpeed(Utils.sendData("02", "02", 6, "00", "01") + Utils.longToBytes4(pumpSpeed));
                    }
                    mDialog.dismiss();
                });
                mDialog.setOnCancelListener((View.OnClickListener) v1 -> mDialog.dismiss());
                mDialog.show();
                break;
            case R.id.iv_right:
                // Hands the rpm and speed from the latest device reply to the settings screen.
                startActivity(new Intent(CalciumActivity.this, CalciumSetActivity.class).putExtra("rpm", rpm).putExtra("speed", speed));
                break;
            case R.id.btn_volume_start:
                if (alarmDialog == null) {
                    alarmDialog = new CommonDialog(this);
                }
                alarmDialog.setInputVis(View.GONE);
                alarmDialog.setContentVis(View.VISIBLE);
                alarmDialog.setTitle(getString(R.string.operation_reminder));
                alarmDialog.setContent(getString(R.string.operation_current));
                alarmDialog.show();
                alarmDialog.setOnCancelListener((View.OnClickListener) v1 -> alarmDialog.dismiss());
                // The button flips the UI and isStart before the request completes; a non-200
                // answer only shows a message and leaves the toggled state in place.
                alarmDialog.setOnClickListener(v1 -> {
                    alarmDialog.dismiss();
                    if (!isStart) {
                        binding.donutprogress.setProgress(12);
                        isStart = true;
                        binding.btnVolumeStart.setText(getString(R.string.stop));
                        manualSwitch(1);
                    } else {
                        binding.donutprogress.setProgress(0);
                        isStart = false;
                        binding.btnVolumeStart.setText(getString(R.string.start));
                        manualSwitch(0);
                    }

                });
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_calcium;
    }

    /**
     * 获取实例信息
     *
     * @param PumpSerially 序列号
     */
    private void getInstanceInfo(String PumpSerially) {
        // The progress dialog stays up until the response handler below or the downstream reply at
        // the end of onCommand closes it.
        showProgressDialog(this, 0);
        Map<String, Object> params = new HashMap<>();
        com.alibaba.fastjson.JSONObject js = new com.alibaba.fastjson.JSONObject();
        try {
            js.put("PumpSerialNumber", PumpSerially);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        params.put("iotId", bean.getIotId());
        params.put("items", js);
        IoTRequest ioTRequest = new IoTRequestBuilder()
                //接口的路径
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                //设置鉴权方式
                .setAuthType("iotAuth")
                .setParams(params)
                .build();

        new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
                // Dialogs and toasts must be touched on the main thread, so the UI work is posted
                // to the main-thread handler.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    Utils.show(e.toString());
                });
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (response.getCode() == 200) {
                        // On success the dialog closes after one second unless the device reply
                        // closes it sooner.
                        dismissDelayDialog(1000);
                    } else {
                        dismissProgressDialog();
                        // A language starting with zh gets the localized message; every other
                        // language gets the plain message.
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                            Utils.show(response.getLocalizedMsg());
                        } else {
                            Utils.show(response.getMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * Accepts every topic, since shouldHandle always returns true. It reads
     * items.PumpSerialNumber.value as a hex frame, and head bytes 5 and 7 pick the handler: 0x52
     * with 0x01 is a query reply, 0x52 with 0x02 a set-flow reply. Any other frame only redraws
     * the arc and closes the progress dialog. A missing key throws JSONException, which is
     * printed, and the dialog then stays open.
     */
    private IMobileDownstreamListener listener = new IMobileDownstreamListener() {
        @Override
        public boolean shouldHandle(String s) {
            return true;
        }

        @Override
        public void onCommand(String s, String s1) {
            Utils.E("接收到Topic = " + s + ", data=" + s1);
            if (s1 != null) {
                try {
                    JSONObject jsonObject = new JSONObject(s1);
                    jsonObject = jsonObject.getJSONObject("items");
                    JSONObject jsonObject1 = jsonObject.getJSONObject("PumpSerialNumber");
                    OriginalData originalData = new OriginalData(jsonObject1.getString("value"));

                    if (originalData.getHeadBytes()[5] == (byte) 0x52 &&
                            originalData.getHeadBytes()[7] == (byte) 0x01) {
                        //参数查询
                        byte[] datas = originalData.getBodyBytes();
                        // A query reply body must hold at least 20 bytes: 0 is the error code, 2
                        // the tube index, 3 the pump state, 4 to 7 flow, 8 to 11 rpm, and 16 to 19
                        // the total run time.
                        int errorCode = datas[0];
                        Utils.errorCode(errorCode);
                        //管序号
                        MyApplication.getInstance().setIndex(datas[2]);

                        //泵状态
                        if (datas[3] == 1) {
                            binding.donutprogress.setProgress(12);
                            isStart = true;
                            binding.btnVolumeStart.setText(getString(R.string.stop));
                        } else {
                            binding.donutprogress.setProgress(0);
                            isStart = false;
                            binding.btnVolumeStart.setText(getString(R.string.start));
                        }
                        //螺杆螺距
                        flow = Utils.getUnsigned32(datas[4], datas[5], datas[6], datas[7]);
                        MyApplication.getInstance().setFlowRatio(flow);
                        //量程最小值
                        binding.tvMin.setText(Utils.keep2(flow * 0.1f));
                        //量程最大值
                        max = flow * 350;
                        binding.tvMax.setText(Utils.keep2(max));
                        binding.arc.setMaxProgress(max);
                        //管径转速
                        rpm = Utils.getUnsigned32(datas[8], datas[9], datas[10], datas[11]);
                        //流速
                        speed = flow * rpm;
                        // pumpSpeed is reset to the reported speed, so the next start/stop or
                        // write resends what the device reported.
                        pumpSpeed = speed;
                        // Echoes the reported pump state back to the device, together with the
                        // speed it reported.
                        manualSwitch(datas[3]);
                        binding.tvFlow.setText(Utils.keep2(speed));
                        // The cast truncates, so a speed of 10.7 puts the arc at 10 while the
                        // label keeps the fraction.
                        binding.arc.setProgress((int) speed);
                        binding.tvRotation.setText(Utils.keep2(rpm) + "rpm");
                        // The four bytes are turned into hex text and parsed in base 16, giving an
                        // unsigned value up to 4294967295, which fits in a long.
                        long hexTime = Long.valueOf(Utils.bytesToHexFun2(new byte[]{datas[12],
                                datas[13], datas[14], datas[15]}), 16);
                        //累计运行时间
                        binding.tvTubeTime.setText(Utils.timeBy(Long.valueOf(Utils.bytesToHexFun2(new byte[]{datas[16],
                                datas[17], datas[18], datas[19]}), 16)));
                    } else if (originalData.getHeadBytes()[5] == (byte) 0x52 &&
                            originalData.getHeadBytes()[7] == (byte) 0x02) {
                        //设定流量
                        byte[] datas = originalData.getBodyBytes();
                        // A set-flow reply carries no speed, so the display uses the local
                        // pumpSpeed. The rpm label is pumpSpeed / flow; for example, 10 / 2 shows
                        // 5 rpm.
                        int errorCode = datas[0];
                        Utils.errorCode(errorCode);

                        binding.tvRotation.setText(Utils.keep2(pumpSpeed / flow) + "rpm");
                        binding.arc.setProgress(pumpSpeed);
                        speed = pumpSpeed;

                    }
                    // Runs for every frame parsed from JSON, so the progress dialog shown by a
                    // write is closed here once the device answers.
                    binding.arc.invalidate();
                    dismissProgressDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    };

    /**
     * Only logs channel state changes; nothing on screen reacts to them.
     */
    private IMobileConnectListener connectListener = new IMobileConnectListener() {
        @Override
        public void onConnectStateChange(MobileConnectState mobileConnectState) {
            Utils.E("通道状态变化，state=" + mobileConnectState);
        }
    };

    /**
     * 注册监听
     */
    private void registerListener() {
        MobileChannel.getInstance().registerDownstreamListener(true, listener);
        MobileChannel.getInstance().registerConnectListener(true, connectListener);
    }

    /**
     * 设定流量
     *
     * @param PumpSerially 序列号
     */
    private void setPumpSpeed(String PumpSerially) {
        // Unlike the query, a successful response leaves the progress dialog open; it is closed
        // when the device's set-flow reply reaches the downstream listener.
        showProgressDialog(this, 0);
        Map<String, Object> params = new HashMap<>();
        com.alibaba.fastjson.JSONObject js = new com.alibaba.fastjson.JSONObject();
        try {
            js.put("PumpSerialNumber", PumpSerially);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        params.put("iotId", bean.getIotId());
        params.put("items", js);
        IoTRequest ioTRequest = new IoTRequestBuilder()
                //接口的路径
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                //设置鉴权方式
                .setAuthType("iotAuth")
                .setParams(params)
                .build();

        new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    Utils.show(e.toString());
                });
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (response.getCode() != 200) {
                        dismissProgressDialog();
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                            Utils.show(response.getLocalizedMsg());
                        } else {
                            Utils.show(response.getMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * 手动操作
     */
    private void manualSwitch(int i) {
        // Builds the command from the tube index stored by the last query reply, the state byte i
        // (1 starts, 0 stops), the current pumpSpeed as 4 bytes and eight trailing zero hex
        // digits. No progress dialog is shown, but a non-200 answer still dismisses any open one.
        Map<String, Object> params = new HashMap<>();
        com.alibaba.fastjson.JSONObject js = new com.alibaba.fastjson.JSONObject();
        try {
            // Each single byte is passed through bytesToHexFun2 so the index and state go in as
            // hex text like the rest of the frame.
            js.put("PumpSerialNumber", Utils.sendData("02", "03", 10, Utils.bytesToHexFun2(new byte[]{(byte)
                    MyApplication.getInstance().getIndex()}), Utils.bytesToHexFun2(new byte[]{(byte) i}))
                    + Utils.longToBytes4(pumpSpeed) + "00000000");
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        params.put("iotId", bean.getIotId());
        params.put("items", js);
        IoTRequest ioTRequest = new IoTRequestBuilder()
                //接口的路径
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                //设置鉴权方式
                .setAuthType("iotAuth")
                .setParams(params)
                .build();

        new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                // A transport failure here is only logged; the user sees nothing.
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (response.getCode() != 200) {
                        dismissProgressDialog();
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                            Utils.show(response.getLocalizedMsg());
                        } else {
                            Utils.show(response.getMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * 查询设备属性并校验地区码
     */
    private void getGroupName() {
        // Reads the device's properties and compares ProvinceCode with the code chosen from the
        // app language: 156 for zh, 840 otherwise. A missing or empty value gets the expected code
        // written by provinceCode. A different value shows a blocking dialog after 200 ms that
        // closes the screen. A matching value does nothing. For example, with an en language and a
        // stored 156 the screen closes; with an empty value it writes 840.
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", bean.getIotId());
        IoTRequest ioTRequest = new IoTRequestBuilder()
                //接口的路径
                .setPath("/thing/properties/get")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                //设置鉴权方式
                .setAuthType("iotAuth")
                .setParams(params)
                .build();

        new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (response.getCode() != 200) {
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                            Utils.show(response.getLocalizedMsg());
                        } else {
                            Utils.show(response.getMessage());
                        }
                        return;
                    }
                    Object data = response.getData();

                    if (data == null) {
                        return;
                    }
                    // Only an org.json JSONObject is parsed; any other data type ends the check
                    // silently.
                    if (!(data instanceof JSONObject)) {
                        return;
                    }
                    try {
                        JSONObject js = (JSONObject) data;
                        int code;
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                            //中国代码
                            code = 156;
                        } else {
                            //美国代码
                            code = 840;
                        }
                        if (js.has("ProvinceCode")) {
                            js = js.getJSONObject("ProvinceCode");
                            if (js.has("value") && !TextUtils.isEmpty(js.getString("value"))) {
                                if (!TextUtils.isEmpty(js.getString("value")) &&
                                        code != Integer.valueOf(js.getString("value"))) {
                                    // Created inside a runnable posted to the main thread, so the
                                    // delayed dialog is shown on the main thread as well.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            CommonDialog dialog = new CommonDialog(mContext);
                                            dialog.setTitleVis(View.GONE);
                                            dialog.setInputVis(View.GONE);
                                            dialog.setContentVis(View.VISIBLE);
                                            // The dialog is not cancelable and its cancel button
                                            // is hidden, so the only way out is OK, which finishes
                                            // the screen.
                                            dialog.setCancelable(false);
                                            dialog.show();
                                            dialog.setCancelVis(View.GONE);
                                            dialog.setContent(getString(R.string.province_code));
                                            dialog.setOnClickListener(view -> {
                                                dialog.dismiss();
                                                finish();
                                            });
                                        }

                                        private void onUsaSelected(CommonDialog dialog, View view) {
                                            provinceCode(840);
                                            dialog.dismiss();
                                            finish();
                                        }

                                        private void onChinaSelected(CommonDialog dialog, View view) {
                                            provinceCode(156);
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }, 200);
                                }
                            } else {
                                provinceCode(code);
                            }
                        } else {
                            provinceCode(code);
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    /**
     * 写入地区码
     */
    final void provinceCode(int provinceCode) {
        // Writes the region code as a string property. Transport failures are only logged and
        // non-200 answers shown as a message, so the check in getGroupName repeats on the next
        // start if the write did not take.
        Map<String, Object> params = new HashMap<>();

        com.alibaba.fastjson.JSONObject js = new com.alibaba.fastjson.JSONObject();
        try {
            js.put("ProvinceCode", String.valueOf(provinceCode));
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }

        params.put("items", js);
        params.put("iotId", bean.getIotId());

        IoTRequest ioTRequest = new IoTRequestBuilder()
                //接口的路径
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                //设置鉴权方式
                .setAuthType("iotAuth")
                .setParams(params)
                .build();

        new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (response.getCode() != 200) {
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                            Utils.show(response.getLocalizedMsg());
                        } else {
                            Utils.show(response.getMessage());
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with registerListener in initEvents. It stops replies from updating this screen
        // while it is stopped.
        MobileChannel.getInstance().unRegisterConnectListener(connectListener);
        MobileChannel.getInstance().unRegisterDownstreamListener(listener);
    }
}
