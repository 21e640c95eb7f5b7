/*
 * Lets the user add or edit one plan entry, a start time and an ml amount, inside the start/end
 * window passed in the intent, and sends it to the current device. initData decides between add
 * and edit from planIndex, fills the view and registers two channel listeners, which onDestroy
 * removes. Saving checks the amount and the window, builds a hex command string and posts it as
 * the PumpSerialNumber property. The HTTP response only surfaces errors; success comes from a
 * matching downstream message, which shows a toast and closes the screen.
 */
package com.sysato.remoteAbroad.main.plan;

import android.content.Context;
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
import com.sysato.remote.databinding.ActivityAddSingleBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.dialog.TimePickerDialog;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.model.StartEndTime;
import com.sysato.remoteAbroad.model.SubPlan;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AddSingleActivity extends BaseActivity<ActivityAddSingleBinding> {

    /**
     * Created on the first time-row click and reused for later clicks; the amount dialog below is
     * handled the same way.
     */
    private TimePickerDialog timeDialog;
    private Context mContext;
    private CommonDialog dialog;
    private DeviceInfoBean bean;
    private SubPlan.SubPlanData editPlan;
    /**
     * -1 means a new entry; any other value is the index of the entry being edited and is sent as
     * an extra byte in the edit command.
     */
    private int planIndex = -1;
    /**
     * Time the window check uses, kept in step with the time shown on screen by initData and the
     * picker callback.
     */
    private String period = "00:00";
    /**
     * Carries the window bounds plus the index and group index written into every command; it is
     * read without a null check, so callers must supply it.
     */
    private StartEndTime startEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first, because initEvents goes on to initData, which writes to binding.
        super.onCreate(savedInstanceState);
        mContext = this;
        initEvents();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_single;
    }

    @Override
    protected void initEvents() {
        findViewById(R.id.rl_start_time).setOnClickListener(this);
        findViewById(R.id.rl_add).setOnClickListener(this);
        findViewById(R.id.tv_right).setOnClickListener(this);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // The window from the intent is read for both add and edit.
        startEnd = (StartEndTime) getIntent().getSerializableExtra("startEnd");
        bean = MyApplication.getInstance().getDeviceInfo();
        planIndex = getIntent().getIntExtra("planIndex", -1);
        if (planIndex == -1) {
            // A new entry starts at the current time: the same value fills the screen and
            // editPlan's start time.
            editPlan = new SubPlan.SubPlanData();
            binding.title.setTitle(getString(R.string.add_plan));
            binding.setTime(Utils.getTime1());
            editPlan.setStartTime(Utils.getTime1());
        } else {
            binding.title.setTitle(getString(R.string.edit_plan));
            // When editing, the entry comes from the planSub extra; if it is missing, editPlan
            // stays null and the screen keeps its defaults.
            editPlan = (SubPlan.SubPlanData) getIntent().getSerializableExtra("planSub");
            if (editPlan != null) {
                binding.setAdd(editPlan.getTitration() + "");
                binding.setTime(editPlan.getStartTime());
            }
        }
        // Falls back to the current time only when an edit was opened without a planSub extra.
        period = editPlan != null ? editPlan.getStartTime() : Utils.getTime1();
        // Registered here and removed in onDestroy, so the reply listener lives exactly as long as
        // the screen.
        registerListener();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_start_time:
                if (timeDialog == null) {
                    timeDialog = new TimePickerDialog(this, false);
                }
                // The dialog is reset on every open: it starts at the entry's time and gets the
                // window start and end.
                timeDialog.setColon(":");
                if (editPlan != null)
                    timeDialog.setCurrentIndex(editPlan.getStartTime());
                timeDialog.setTimeIndex(startEnd.getStartTime());
                timeDialog.setEndTime(startEnd.getEndTime());
                timeDialog.show();
                // Writing both the screen and period means the window check and the sent time
                // bytes use the same chosen value.
                timeDialog.setUserCurrentItem(str -> {
                    binding.setTime(str);
                    period = str;
                });
                break;
            case R.id.rl_add:
                if (dialog == null) {
                    dialog = new CommonDialog(this);
                }
                dialog.setTitle(getString(R.string.add_ml));
                dialog.show();
                dialog.setOnInputClickListener();
                dialog.isNum(true);
                // A null result leaves the shown amount unchanged; the dialog closes in both
                // cases.
                dialog.setInputListener(s -> {
                    if (s != null) {
                        binding.setAdd(s);
                    }
                    dialog.dismiss();
                });
                dialog.setOnCancelListener((View.OnClickListener) view -> dialog.dismiss());
                break;
            case R.id.tv_right:
                // The amount is taken from the on-screen text, so it is parsed again below when
                // the bytes are built.
                float ml = Float.parseFloat(binding.tvMl.getText().toString());
                if (ml <= 0) {
                    Utils.show(getString(R.string.value));
                    return;
                }
                // The window check uses period, the time shown in tvTime: the plan's own time (or now
                // for a new plan) until the picker changes it.
                boolean b = isEffectiveDate(period, startEnd.getStartTime(), startEnd.getEndTime());
                if (b) {
                    showProgressDialog(this, 0);
                    dismissDelayDialog(2000);
                    // X1PRO_T devices use a different command header
                    String header = "01";
                    // Either X1PRO_T product key gives header "06"; all other keys keep "01".
                    if (bean.getProductKey().equals(ProductKey.X1PRO_T.key) || bean.getProductKey().equals(ProductKey.CHINA_X1PRO_T.key)) {
                        header = "06";
                    }
                    String s = "";
                    if (planIndex == -1) {
                        // An add uses command "0f" with 8 passed to sendData, followed by the
                        // window index and group index; the time text is then split on ":" so that
                        // "07:30" gives the two bytes 7 and 30, and the amount goes through
                        // longToBytes4.
                        s = Utils.sendData(header,"0f",8, Utils.bytesToHexFun2(new byte[]{(byte) startEnd.getIndex()}),
                                Utils.bytesToHexFun2(new byte[]{(byte) startEnd.getGroupIndex()}))
                                + Utils.bytesToHexFun2(new byte[]{(byte) Integer.parseInt(binding.tvTime.getText().toString().split(":")[0]),
                                (byte) Integer.parseInt(binding.tvTime.getText().toString().split(":")[1])}) + Utils.longToBytes4(Float.parseFloat(binding.tvMl.getText().toString()));
                    } else {
                        // An edit uses command "10" with 9, and puts the planIndex byte between
                        // the group index and the time bytes.
                        s = Utils.sendData(header,"10", 9, Utils.bytesToHexFun2(new byte[]{(byte) startEnd.getIndex()}),Utils.bytesToHexFun2(new byte[]{(byte) startEnd.getGroupIndex()}))
                                + Utils.bytesToHexFun2(new byte[]{(byte) planIndex})
                                + Utils.bytesToHexFun2(new byte[]{(byte) Integer.parseInt(binding.tvTime.getText().toString().split(":")[0]),
                                (byte) Integer.parseInt(binding.tvTime.getText().toString().split(":")[1])}) + Utils.longToBytes4(Float.parseFloat(binding.tvMl.getText().toString()));
                    }
                    // The screen stays open here; it closes only when the device reply arrives in
                    // the downstream listener.
                    singlePlan(s);
                } else {
                    // A time outside the window sends nothing and only shows an information dialog
                    // with no cancel button.
                    CommonDialog finalDialog = new CommonDialog(this);
                    finalDialog.setTitle(getString(R.string.not_save_plan));
                    finalDialog.setInputVis(View.GONE);
                    finalDialog.setContent(getString(R.string.be_plan_group));
                    finalDialog.setContentVis(View.VISIBLE);
                    finalDialog.setCancelVis(View.GONE);
                    finalDialog.setOnClickListener(view -> finalDialog.dismiss());
                    finalDialog.show();
                }
                break;
        }
    }


    private void registerListener() {
        MobileChannel.getInstance().registerDownstreamListener(true, listener);
        MobileChannel.getInstance().registerConnectListener(true, mobileConnectListener);
    }

    /**
     * Reacts to every downstream message (shouldHandle is always true) and reads the
     * PumpSerialNumber value as a framed reply.
     */
    private IMobileDownstreamListener listener = new IMobileDownstreamListener() {
        @Override
        public void onCommand(String s, String s1) {
            Utils.E("接收到Topic = " + s + ", data=" + s1);
            if (s1 != null) {
                try {
                    JSONObject object = new JSONObject(s1);
                    JSONObject items = object.getJSONObject("items");
                    JSONObject string = items.getJSONObject("PumpSerialNumber");
                    OriginalData originalData = new OriginalData(string.getString("value"));
                    // Only replies whose head byte 5 is 0x51 or 0x56 and whose head byte 7 matches
                    // a sent command ("0f" add or "10" edit) count as an answer to this screen.
                    if (originalData.getHeadBytes()[5] == (byte) 0x51 || originalData.getHeadBytes()[5] == (byte) 0x56) {
                        if (originalData.getHeadBytes()[7] == (byte) 0x0f || originalData.getHeadBytes()[7] == (byte) 0x10) {
                            byte[] bytes = originalData.getBodyBytes();
                            // A non-zero first body byte is passed to errorCode, and the method
                            // returns before dismissProgressDialog.
                            if (bytes[0] != 0x00) {
                                Utils.errorCode(bytes[0]);
                                return;
                            }
                            Utils.show(getString(R.string.add_success));
                            finish();
                        }
                    }
                    // Reached for any message that is not an error reply, so unrelated messages
                    // also close the progress dialog.
                    dismissProgressDialog();
                } catch (JSONException e) {
                    // Malformed JSON, or a message without items.PumpSerialNumber, is logged and
                    // ignored.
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
     * Only logs channel state changes; saving does not check the connection first.
     */
    private IMobileConnectListener mobileConnectListener = new IMobileConnectListener() {
        @Override
        public void onConnectStateChange(MobileConnectState mobileConnectState) {
            Utils.E("通道状态变化，state=" + mobileConnectState);
        }
    };

    /**
     * Wraps the hex string as {"PumpSerialNumber": data} under items, together with the device
     * iotId, and sends it as an authenticated HTTPS property-set request.
     */
    private void singlePlan(String data) {
        HashMap<String, Object> map = new HashMap<>();
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        try {
            object.put("PumpSerialNumber", data);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        map.put("iotId", bean.getIotId());
        map.put("items", object);
        IoTRequest request = new IoTRequestBuilder().setPath("/thing/properties/set").setScheme(Scheme.HTTPS).setApiVersion("1.0.2").setAuthType("iotAuth").setParams(map).build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                // A transport failure is only logged, and the progress dialog is left to the
                // delayed dismiss set up before sending.
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                // The callback may arrive off the main thread, so toasts are posted to the main
                // thread handler.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        // A non-200 code shows the localized message when the app language starts
                        // with "zh", and the plain message otherwise; a 200 shows nothing.
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh"))
                            Utils.show(ioTResponse.getLocalizedMsg());
                        else {
                            Utils.show(ioTResponse.getMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * Compares clock times only, all parsed as "HH:mm" on the same base day, and counts both ends
     * as inside.
     */
    private boolean isEffectiveDate(String nowTime, String startTime, String endTime) {
        try {
            Date date = new SimpleDateFormat("HH:mm").parse(nowTime);
            Date date1 = new SimpleDateFormat("HH:mm").parse(startTime);
            Date date2 = new SimpleDateFormat("HH:mm").parse(endTime);
            // With a window of 08:00 to 20:00, both 08:00 and 20:00 return true here, 12:00 passes
            // the strict check below, and 21:00 fails it. If the start is later than the end, for
            // example 22:00 to 06:00, only the two end times pass.
            if (date.getTime() == date1.getTime() || date.getTime() == date2.getTime()) {
                return true;
            }

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            Calendar begin = Calendar.getInstance();
            begin.setTime(date1);
            Calendar end = Calendar.getInstance();
            end.setTime(date2);
            return calendar.after(begin) && calendar.before(end);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Any time that fails to parse is treated as outside the window.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes both listeners registered in initData so the channel stops calling into this
        // finished screen.
        MobileChannel.getInstance().unRegisterConnectListener(mobileConnectListener);
        MobileChannel.getInstance().unRegisterDownstreamListener(listener);
    }
}
