/*
 * Runs flow calibration for a single pump of a device: the user can empty the line, run a timed
 * dispense at a chosen speed, then enter the measured volume so a per-minute flow value is sent to
 * the device. Each action builds a hex frame from Utils.sendData plus payload fields and sends it
 * through setData as the PumpSerialNumber property of the device's iotId. The addStart and
 * flagStart flags track which run is active, and each run greys out and unbinds the other controls
 * until it ends. A downstream channel listener waits for the device's reply to the calibration
 * frame, then closes the screen.
 */
package com.sysato.remoteAbroad.main.five;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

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
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityFiveFlowCalibrationBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.model.FivePumpFlow;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in the fields below and is changed only from onClick, the countdown callbacks
 * and the channel listener.
 */
public class FiveFlowCalibrationActivity extends BaseActivity<ActivityFiveFlowCalibrationBinding> {
    /**
     * Pump passed in by the caller; its index goes into every frame, and its speed can be changed
     * locally by the speed dialog.
     */
    private FivePumpFlow fivePump;
    /**
     * addStart is true while a timed dispense is running; flagStart is true while emptying is
     * running.
     */
    private boolean addStart,flagStart;
    private Context mContext;
    private DeviceInfoBean bean;
    /**
     * Countdown of the active dispense; it is set back to null when the user stops the dispense
     * early.
     */
    private CountDownTimer timer = null;
    /**
     * Dispense length in seconds, from 1 to 60 via the picker; it is also the divisor in the flow
     * calculation.
     */
    private int getTime;
    private OptionsPickerView optionsPickerView1;
    /**
     * Upper limit accepted by the speed dialog, and also the fixed speed sent for emptying.
     */
    private final int RMP = 350;
    /**
     * Created on first use and reused, so its listeners are attached again each time it is shown.
     */
    private CommonDialog rmpDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initEvents();
    }

    @Override
    protected void initEvents() {
        // Device info supplies the iotId that setData puts in every request, so it must be loaded
        // before any button can send.
        bean = MyApplication.getInstance().getDeviceInfo();
        binding.title.setTitle(getString(R.string.flow_calibration));
        binding.title.tvSubTitle.setText(""+getIntent().getStringExtra("name"));
        binding.title.tvSubTitle.setVisibility(View.VISIBLE);
        // The caller must supply this extra, because getRmp is called on it on the next line.
        fivePump = (FivePumpFlow) getIntent().getSerializableExtra("fivePump");
        binding.speedSetTxt.setText(Utils.keep2(fivePump.getRmp())+"rpm");
        binding.rotationalSet.setOnClickListener(this);
        getTime = 10;//默认10s
        binding.startEmpty.setOnClickListener(this);
        binding.rlAddTime.setOnClickListener(this);
        binding.tvAddStart.setOnClickListener(this);
        // Complete stays disabled until an emptying or dispense run has been stopped or has
        // finished.
        binding.tvComplete.setEnabled(false);
        binding.tvComplete.setOnClickListener(this);
        registerListener();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.rotational_set:
                if(rmpDialog == null){
                    rmpDialog = new CommonDialog(mContext);
                }
                rmpDialog.isNum(true);
                rmpDialog.setTitle(getString(R.string.rotation)+"(rmp)");
                rmpDialog.show();
                rmpDialog.setOnInputClickListener();
                rmpDialog.setOnCancelListener((View.OnClickListener) v1 -> rmpDialog.dismiss());
                rmpDialog.setInputListener(content -> {
                    // Zero is rejected, anything above RMP is rejected, and any other value only
                    // updates the label and the local model. The device receives the new speed
                    // with the next dispense or calibration frame.
                    if (Float.valueOf(content) == 0){
                        Utils.show(getString(R.string.set_value));
                    } else if (Float.valueOf(content) > RMP) {
                        Utils.show(getString(R.string.set_max_value));
                    } else {
                        binding.speedSetTxt.setText(content+"rpm");
                        fivePump.setRmp(Float.parseFloat(content));
                        rmpDialog.dismiss();
                    }
                });
                break;
            case R.id.start_empty:
                // Emptying always runs at RMP, not at the speed set for the pump.
                String rpm = Utils.longToBytes4(RMP);
                // The same button toggles emptying; the flag flips before the frame is built, so
                // the frame carries the new state.
                if (!flagStart) {
                    binding.rotationalSet.setOnClickListener(null);
                    binding.speedSet.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.startEmpty.setText(getString(R.string.click_to_stop));
                    binding.rlAddTime.setOnClickListener(null);
                    binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.tvAddStart.setOnClickListener(null);
                    binding.tvAddStart.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.tvVolume.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.etVolume.setEnabled(false);
                    binding.tvComplete.setEnabled(false);
                    binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_a9def6);
                    flagStart = true;
                    // 开启清空功能
                } else {
                    flagStart = false;
                    binding.rotationalSet.setOnClickListener(this);
                    binding.speedSet.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.startEmpty.setText(getString(R.string.start_emptying));
                    binding.rlAddTime.setOnClickListener(this);
                    binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.tvAddStart.setOnClickListener(this);
                    binding.tvAddStart.setTextColor(getResources().getColor(R.color.color_00AFFF));
                    binding.tvVolume.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.etVolume.setEnabled(true);
                    binding.tvComplete.setEnabled(true);
                    binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_00afff);
                }
                // The payload is the pump index byte plus 1 to start or 0 to stop, so the frame is
                // sent both when emptying starts and when it stops.
                String hexString = Utils.bytesToHexFun2(new byte[]{(byte)fivePump.getIndex(),(byte)(flagStart?0x01:0x00)});
                String protocol = Utils.sendData("03", "04", 10, hexString);
                setData(protocol + rpm + "00000000");
                break;
            case R.id.rl_add_time:
                // Picker rows are labelled 1 s to 60 s; row index i maps to i+1 seconds.
                List<String> tList = new ArrayList<>();
                for(int i=0;i<60;i++){
                    tList.add((i+1) + " s");
                }
                optionsPickerView1 = new OptionsPickerBuilder(mContext, (options1, options2, options3, v1) -> {
                    // For example, choosing "15 s" gives options1 = 14, so getTime = 15.
                    getTime = options1+1;
                    binding.tvTime.setText(getTime+"s");
                }).setLayoutRes(R.layout.pickerview_options, v1 -> {
                    Button btnCancel = v1.findViewById(R.id.btnCancel);
                    btnCancel.setAllCaps(false);
                    btnCancel.setText(getString(R.string.cancel));
                    Button btnSubmit = v1.findViewById(R.id.btnSubmit);
                    btnSubmit.setAllCaps(false);
                    btnSubmit.setText(getString(R.string.sure));
                    View rl = v1.findViewById(R.id.rv_topbar);
                    rl.setBackgroundColor(getResources().getColor(R.color.white));
                    // The custom layout replaces the default buttons, so submit must call
                    // returnData itself or the selection never reaches the callback above.
                    btnSubmit.setOnClickListener(v2 -> {
                        optionsPickerView1.returnData();
                        optionsPickerView1.dismiss();
                    });

                    btnCancel.setOnClickListener(v3 -> optionsPickerView1.dismiss());
                }).setContentTextSize(18)
                        .setSubCalSize(15)
                        .setTitleSize(15)
                        .setTitleColor(Color.parseColor("#555555"))
                        .setOutSideCancelable(true)
                        .setCyclic(false, false, false)
                        .setSubmitColor(Color.parseColor("#00afff"))
                        .setCancelColor(Color.parseColor("#00afff"))
                        .setTitleBgColor(Color.WHITE)
                        .setTextColorCenter(Color.parseColor("#333333"))
                        .build();
                optionsPickerView1.setPicker(tList);
                optionsPickerView1.show();
                break;
            case R.id.tv_add_start:
                if(getTime<=0)return;
                // The speed is encoded once here and reused by the start frame, the manual stop
                // frame and the stop frame sent from onFinish.
                String rmpStart = Utils.longToBytes4(fivePump.getRmp());
                if(!addStart){
                    addStart = true;
                    binding.rotationalSet.setOnClickListener(null);
                    binding.speedSet.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.startEmpty.setOnClickListener(null);
                    binding.startEmpty.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.rlAddTime.setOnClickListener(null);
                    binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.tvAddStart.setText(getString(R.string.dding));
                    binding.tvVolume.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.etVolume.setEnabled(false);
                    binding.tvComplete.setEnabled(false);
                    binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_a9def6);
                    String hexString1 = Utils.bytesToHexFun2(new byte[]{(byte)fivePump.getIndex(),(byte)0x01});
                    String protocol1 = Utils.sendData("03", "04", 10, hexString1);
                    setData(protocol1 + rmpStart + "00000000");
                    // Runs for getTime seconds and ticks each second; the label shows the
                    // remaining time cut down to whole seconds.
                    timer = new CountDownTimer(getTime*1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            binding.tvStartTime.setText(millisUntilFinished/1000+"s");
                        }

                        @Override
                        public void onFinish() {
                            // When the time runs out, a stop frame is sent and every control is
                            // rebound and recoloured, so the next run starts from the idle state.
                            addStart = false;
                            String hexString = Utils.bytesToHexFun2(new byte[]{(byte)fivePump.getIndex(),(byte)0x00});
                            String protocol = Utils.sendData("03", "04", 10, hexString);
                            setData(protocol + rmpStart + "00000000");
                            binding.rotationalSet.setOnClickListener(FiveFlowCalibrationActivity.this);
                            binding.speedSet.setTextColor(getResources().getColor(R.color.color_00AFFF));
                            binding.startEmpty.setOnClickListener(FiveFlowCalibrationActivity.this);
                            binding.startEmpty.setTextColor(getResources().getColor(R.color.color_00AFFF));
                            binding.rlAddTime.setOnClickListener(FiveFlowCalibrationActivity.this);
                            binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_333333));
                            binding.tvAddStart.setText(getString(R.string.add_start));
                            binding.tvVolume.setTextColor(getResources().getColor(R.color.color_333333));
                            binding.etVolume.setEnabled(true);
                            binding.tvComplete.setEnabled(true);
                            binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_00afff);
                            binding.tvStartTime.setText("");
                        }
                    };
                    timer.start();
                } else {
                    // A manual stop cancels the countdown so that onFinish does not send a second
                    // stop frame.
                    addStart = false;
                    if(timer!=null) {
                        timer.cancel();
                        timer = null;
                    }
                    binding.rotationalSet.setOnClickListener(this);
                    binding.speedSet.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.startEmpty.setOnClickListener(this);
                    binding.startEmpty.setTextColor(getResources().getColor(R.color.color_00AFFF));
                    binding.rlAddTime.setOnClickListener(this);
                    binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.tvAddStart.setText(getString(R.string.add_start));
                    binding.tvVolume.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.etVolume.setEnabled(true);
                    binding.tvComplete.setEnabled(true);
                    binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_00afff);
                    binding.tvStartTime.setText("");
                    // These reuse the hexString and protocol variables declared in the start_empty
                    // case, since all cases share the switch block's scope.
                    hexString = Utils.bytesToHexFun2(new byte[]{(byte)fivePump.getIndex(),(byte)0x00});
                    protocol = Utils.sendData("03", "04", 10, hexString);
                    setData(protocol + rmpStart + "00000000");
                }
                break;
            case R.id.tv_complete:
                // Empty, non-numeric and zero volumes are rejected before anything is sent; a zero
                // would make the flow value zero.
                if(TextUtils.isEmpty(binding.etVolume.getText().toString())){
                    Utils.show(getString(R.string.value_is_null));
                    return;
                } else {
                    double volume;
                    try {
                        volume = Double.parseDouble(binding.etVolume.getText().toString());
                    } catch (NumberFormatException e) {
                        Utils.show(getString(R.string.value));
                        return;
                    }
                    if(volume==0){
                        Utils.show(getString(R.string.value));
                        return;
                    }
                }
                // The progress dialog closes on request failure, on a non-200 response, or when
                // the device's reply arrives in onCommand.
                showProgressDialog(this,0);
                String rmpHex = Utils.longToBytes4(fivePump.getRmp());
                // 每分钟流量 = 体积 * 60 / 加液时间(s)
                String volume = Utils.longToBytes4(Float.parseFloat(binding.etVolume.getText().toString()) * 60f /getTime);
                // The calibration frame carries only the pump index, followed by the encoded speed
                // and flow.
                hexString = Utils.bytesToHexFun2(new byte[]{(byte)fivePump.getIndex()});
                String protocolFlow = Utils.sendData("03", "0f", 9, hexString);
                setData(protocolFlow + rmpHex + volume);
                break;
        }

    }

    /**
     * 注册下行数据监听器
     * 注册通道连接状态监听器
     */
    private void registerListener(){
        MobileChannel.getInstance().registerDownstreamListener(true,listener);
        MobileChannel.getInstance().registerConnectListener(true,connectListener);
    }

    private IMobileDownstreamListener listener = new IMobileDownstreamListener() {
        @Override
        public boolean shouldHandle(String s) {
            // Returning true sends every downstream message to onCommand, which then filters by
            // content.
            return true;
        }

        @Override
        public void onCommand(String s, String s1) {
            Utils.E("接收到Topic = " + s + ", data=" + s1);
            if(s1!=null) {
                try {
                    JSONObject object;
                    // The reply is expected as items.PumpSerialNumber.value; if any key is
                    // missing, a JSONException is caught and logged, and the progress dialog stays
                    // open.
                    JSONObject object1 = new JSONObject(s1);
                    object = object1.getJSONObject("items");
                    JSONObject otaStatus = object.getJSONObject("PumpSerialNumber");
                    OriginalData originalData = new OriginalData(otaStatus.getString("value"));
                    // Only a frame with header byte 5 equal to 0x53 and byte 7 equal to 0x0f
                    // closes the screen; 0x0f is the same code passed to sendData for the
                    // calibration frame.
                    if(originalData.getHeadBytes()[5]==0x53&&originalData.getHeadBytes()[7]==0x0f){
                        Utils.showComplete(getString(R.string.calibration_completed));
                        finish();
                    }
                    // Any message that parses dismisses the dialog, whether or not it matched the
                    // completion check.
                    dismissProgressDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private IMobileConnectListener connectListener = new IMobileConnectListener() {
        @Override
        public void onConnectStateChange(MobileConnectState connectState) {
            Utils.E("通道状态变化，state="+connectState);
        }
    };

    /**
     * Wraps a frame as the PumpSerialNumber item, addresses it with the device iotId, and posts it
     * over HTTPS to the property-set path with iotAuth.
     */
    private void setData(String str){
        HashMap<String, Object> request = new HashMap<String, Object>();
        com.alibaba.fastjson.JSONObject items = new com.alibaba.fastjson.JSONObject();
        try {
            items.put("PumpSerialNumber",str);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        request.put("items", items);
        request.put("iotId", bean.getIotId());
        IoTRequest request_newProperty = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2").setAuthType("iotAuth")
                .setParams(request).build();
        new IoTAPIClientFactory().getClient().send(request_newProperty, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
                // SDK callbacks are moved to the main thread before any dialog or toast is
                // touched.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    Utils.show(e.getMessage() != null ? e.getMessage() : e.toString());
                });
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                final int code = ioTResponse.getCode();
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // A 200 response is not acted on here; for calibration, completion is
                    // signalled only by the device's downstream reply.
                    if(code != 200){
                        dismissProgressDialog();
                        // Uses the localized message when the app language is Chinese, otherwise
                        // the plain message.
                        if(Utils.getCurrentLanguage(mContext).startsWith("zh")){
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
    protected void onDestroy() {
        super.onDestroy();
        // Both listeners are removed so the channel does not keep calling into a destroyed
        // activity.
        MobileChannel.getInstance().unRegisterConnectListener(connectListener);
        MobileChannel.getInstance().unRegisterDownstreamListener(listener);
    }


    @Override
    public int getLayoutId() {
        // Layout inflated into the view binding used throughout this screen.
        return R.layout.activity_five_flow_calibration;
    }
}
