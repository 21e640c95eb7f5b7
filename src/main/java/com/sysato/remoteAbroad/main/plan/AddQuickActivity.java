/*
 * Lets the user set up a batch of evenly spaced dosing plans inside an existing start/end window,
 * preview them, and send them to the current device. The window, the plan index and the count of
 * plans already present arrive through the intent; the total volume, plan count and delay are
 * picked through dialogs and kept in fields that the preview, the validation and the payload
 * builder all read. Saving encodes the settings as one hex string and posts it to the cloud
 * property-set API. The screen closes only when the mobile channel, registered between onResume
 * and onPause, delivers a matching reply.
 */
package com.sysato.remoteAbroad.main.plan;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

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
import com.sysato.remote.databinding.ActivityAddQuickBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonAdapter;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.dialog.DayOrTimePickerDialog;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.model.AddQuick;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.model.StartEndTime;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.DialogUtil;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.RxDialogSure;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The total volume (total_ml), the plan count (text of tvTime) and the delay (antiTime) are read
 * fresh by preview and fastPlan at each use, so every dialog only has to update these values.
 */
public class AddQuickActivity extends BaseActivity<ActivityAddQuickBinding> {


    private TextView tv_num;
    /**
     * Per-plan volume as formatted by Utils.keep2. It is shown only and never sent.
     */
    private String average_value = "0";
    /**
     * Total volume in ml. Zero blocks saving, and it is written to the payload through
     * Utils.longToBytes4.
     */
    private float total_ml;
    private CommonDialog dialog;
    private Context mContext;
    private DayOrTimePickerDialog day_time;
    /**
     * Delay in minutes before the first plan. It stays 0 for the drip product keys, whose delay
     * row is hidden.
     */
    private int antiTime;
    /**
     * Plan counts offered by the count picker. getTimeDifference rebuilds it each time the count
     * row is tapped.
     */
    private ArrayList numList = new ArrayList();
    private StartEndTime startEnd;
    /**
     * Number of plans that already exist, from the intent. It caps the choices so that planNum
     * plus the new count stays below 25.
     */
    private int planNum;
    private RxDialogSure sureDialog;
    private DeviceInfoBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.quick_add));
        binding.rlAdd.setOnClickListener(this);
        binding.rlStartTime.setOnClickListener(this);
        binding.rlAnti.setOnClickListener(this);

        binding.title.ivRight.setVisibility(View.VISIBLE);
        binding.title.tvRight.setOnClickListener(this);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // The help prompt is posted 500 ms later rather than shown at once, and only when the help
        // preference is set.
        if (PreferenceUtils.getInstance(this).getHelp()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    DialogUtil.promptDialog(AddQuickActivity.this);
                }
            }, 500);
        }
        // bean, startEnd and planNum must be set here, because preview, getTimeDifference and
        // fastPlan dereference them later.
        bean = MyApplication.getInstance().getDeviceInfo();
        startEnd = (StartEndTime) getIntent().getSerializableExtra("startEnd");
        planNum = getIntent().getIntExtra("planNum", 0);

        // The count header is added once here, before the toggle listener sets any adapter on the
        // list.
        View view = LayoutInflater.from(this).inflate(R.layout.include_quick_title, null);
        binding.lvPlanPreview.addHeaderView(view);
        tv_num = view.findViewById(R.id.tv_num);

        // Defaults are a 5 minute delay and 10 ml in total, shown as a single 10.0 ml dose.
        binding.setAnti("5min");
        total_ml = 10;
        binding.tvSingleMl.setText(getText(R.string.single_add) + "10.0ml");
        if (Utils.getCurrentLanguage(this).startsWith("zh")) {
            tv_num.setText(getString(R.string.plans_in_total2) + "1" + getString(R.string.plans_in_total));
        } else {
            tv_num.setText("0 " + getString(R.string.plans_in_total) + " " + getString(R.string.plans_in_total2));
        }
        // For these four product keys the delay row is hidden and antiTime is left at its default
        // of 0.
        if (bean.getProductKey().equals(ProductKey.DRIP.key) || bean.getProductKey().equals(ProductKey.CHINA_DRIP.key) || bean.getProductKey().equals(ProductKey.DRIPPING.key) || bean.getProductKey().equals(ProductKey.CHINA_DRIPPING.key)) {
            binding.rlAnti.setVisibility(View.GONE);
        } else {
            antiTime = 5;
        }

        // The preview is rebuilt from the current fields on every toggle, so it reflects the
        // latest choices whether the toggle shows or hides the list.
        binding.title.ivRight.setOnCheckedChangeListener((compoundButton, b) -> {
            if (total_ml == 0 && TextUtils.isEmpty(binding.tvTime.getText().toString())) {
                return;
            }
            if (b) {
                binding.lvPlanPreview.setVisibility(View.VISIBLE);
            } else {
                binding.lvPlanPreview.setVisibility(View.GONE);
            }
            List<AddQuick> list = preview(Integer.parseInt(binding.tvTime.getText().toString()), total_ml, antiTime);
            if (list != null) {
                binding.lvPlanPreview.setAdapter(new CommonAdapter<AddQuick>(mContext, list, R.layout.item_plan_list) {
                    @Override
                    public void setData(ViewHolder holder, Object o) {
                        AddQuick item = (AddQuick) o;
                        holder.getView(R.id.iv_shadow).setVisibility(View.GONE);
                        holder.setText(R.id.tv_time, item.getTime());
                        holder.setText(R.id.tv_ml, item.getMl() + "ml");
                    }
                });
            }

        });
    }


    /**
     * Each row opens its own dialog. Only the right title button saves, after checking the
     * previewed doses.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_add:
                if (dialog == null) {
                    dialog = new CommonDialog(this);
                }
                dialog.setTitle(getString(R.string.total_add_ml));
                dialog.show();
                dialog.isNum(true);
                dialog.setOnInputClickListener();
                // A null input only closes the dialog. Any other value replaces the total and
                // recomputes the per-plan dose.
                dialog.setInputListener(s -> {
                    if (s != null) {
                        binding.setTotal(s + "ml");
                        total_ml = Float.valueOf(s);
                        // Example: 10 ml over 4 plans gives 10 / 4 = 2.5 per plan, which keep2
                        // formats for display.
                        average_value = Utils.keep2(total_ml / Integer.valueOf(binding.tvTime.getText().toString()));
                        binding.tvSingleMl.setText(getText(R.string.single_add) + average_value + "ml");
                    }
                    dialog.dismiss();


                });
                dialog.setOnCancelListener((View.OnClickListener) view -> dialog.dismiss());
                break;
            case R.id.rl_anti:
                // The delay picker offers 0 to 55 minutes. The chosen minutes feed both the
                // preview and the last payload byte.
                day_time = new DayOrTimePickerDialog(this);
                List<String> list1 = new ArrayList<>();
                for (int i = 0; i < 56; i++) {
                    list1.add(i + "");
                }
                day_time.setInit(true);
                day_time.initData(list1);
                day_time.setColon("min");
                day_time.show();
                day_time.setCurrentItem((String s) -> {
                    antiTime = Integer.parseInt(s);
                    binding.setAnti(s + "min");
                });
                break;
            case R.id.rl_start_time:
                day_time = new DayOrTimePickerDialog(this);
                // Despite the row's name, this picker chooses the plan count. Its options are
                // recomputed from the window each time, and if startEnd is null numList keeps its
                // previous contents.
                if (startEnd != null) {
                    try {
                        getTimeDifference(startEnd.getStartTime(), startEnd.getEndTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                List<String> list = new ArrayList<>();
                for (int j = 0; j < numList.size(); j++) {
                    list.add(numList.get(j) + "");
                }
                day_time.initData(list);
                day_time.setColon("");
                day_time.show();
                // The choice is written to tvTime, which later code parses as the plan count.
                // Chinese text puts the count between two strings; in other languages a count of
                // one drops the last character of the plans string.
                day_time.setCurrentItem(s -> {
                    binding.tvTime.setText(s);
                    if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                        tv_num.setText(getString(R.string.plans_in_total2) + s + getString(R.string.plans_in_total));
                    } else {
                        if (Integer.parseInt(s) > 1) {
                            tv_num.setText(s + " " + getString(R.string.plans_in_total) + " " + getString(R.string.plans_in_total2));
                        } else {
                            tv_num.setText(s + " " + getString(R.string.plans_in_total).substring(0, getString(R.string.plans_in_total).length() - 1) + " " + getString(R.string.plans_in_total2));
                        }
                    }
                    day_time.dismiss();
                    // The dose is recomputed only once a total exists, so a zero total does not
                    // yield a 0 ml dose.
                    if (total_ml != 0) {

                        average_value = Utils.keep2(total_ml / Integer.valueOf(binding.tvTime.getText().toString()));
                        binding.tvSingleMl.setText(getText(R.string.single_add) + average_value + "ml");
                    }

                });

                break;
            case R.id.tv_right:
                if (total_ml == 0) {
                    Utils.show(getString(R.string.total_add_enter));
                    return;
                }
                // Saving is refused if any previewed plan would get 0 ml. Example: 0.2 ml over 3
                // plans splits 2 tenths as 0.1, 0.1 and 0.0, so the dialog is shown.
                List<AddQuick> list2 = preview(Integer.parseInt(binding.tvTime.getText().toString()), total_ml, antiTime);
                if (list2 != null) {
                    for (AddQuick addQuick : list2
                    ) {
                        if (Float.parseFloat(addQuick.getMl()) == 0) {
                            if (sureDialog == null) {
                                sureDialog = new RxDialogSure(mContext);

                            }
                            sureDialog.setTitle(getString(R.string.uable_a_plan));
                            sureDialog.setContent(getString(R.string.each_plan));
                            sureDialog.show();
                            sureDialog.setSureListener(view -> {
                                sureDialog.dismiss();
                            });
                            return;
                        }
                    }
                }

                // Only the request is sent here; success is detected in the downstream listener.
                fastPlan();

                break;
        }
    }

    /**
     * Registration happens in onResume and removal in onPause, so replies that arrive while the
     * screen is paused are not seen.
     */
    private void registerListener() {
        // 注册通道状态监听
        MobileChannel.getInstance().registerDownstreamListener(true, listener);
        MobileChannel.getInstance().registerConnectListener(true, connectListener);
    }


    /**
     * Builds the displayed plans from the window's start hour, the count, the total and the delay.
     * It returns null when a time fails to parse.
     */
    private List<AddQuick> preview(int total, float count, int anti) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        try {
            int startTime = Integer.parseInt(startEnd.getStartTime().split(":")[0]);
            int endTime = Integer.parseInt(startEnd.getEndTime().split(":")[0]);
            // Plans are spaced in whole hours over the inclusive hour span. Example: a window from
            // 08:00 to 20:00 with 4 plans gives (20 - 8 + 1) / 4 = 3 hours.
            int time = (endTime - startTime + 1) / total;
            Date date = format.parse(startEnd.getStartTime());
            List<AddQuick> list = new ArrayList<>();
            // the total is split in steps of 0.1 ml; the first i1 plans get the remainder
            int i1 = (int) ((count * 10) % total);
            for (int i = 0; i < total; i++) {

                AddQuick addPlan = new AddQuick();
                if (i == 0) {
                    // The first plan is shifted by the delay. Its time is re-parsed into date, so
                    // later plans are offset from the shifted time.
                    long nextCallTime = date.getTime() + 1 * anti * 60 * 1000;
                    Date currentDate = new Date(nextCallTime);
                    addPlan.setTime(format.format(currentDate));
                    date = format.parse(format.format(currentDate));

                } else {
                    // Plan i lands i times the spacing after the first. With the example above and
                    // a 5 minute delay, this gives 08:05, 11:05, 14:05 and 17:05.
                    long nextCallTime = date.getTime() + i * time * 60 * 60 * 1000;
                    Date currentDate = new Date(nextCallTime);
                    addPlan.setTime(format.format(currentDate));
                }
                // Each plan gets the floor of its share in tenths. Example: 10 ml over 3 plans
                // gives 100 tenths with remainder 1, so plan 0 gets 3.4 and the other two get 3.3,
                // totalling 10.0.
                if (i < i1) {
                    addPlan.setMl(Utils.keep2((float) ((int) (count * 10 / total)) / 10 + 0.1f) + "");
                } else {
                    addPlan.setMl(Utils.keep2((float) ((int) (count * 10 / total)) / 10) + "");
                }

                list.add(addPlan);
            }
            return list;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fills numList with the plan counts this window allows. Its start and end are strings in
     * HH:mm or HH:mm:ss form.
     */
    public void getTimeDifference(String startDate, String endDate) throws ParseException {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        // A missing seconds field is padded with :00 on the start and :59 on the end, so the end
        // minute counts in full.
        if (startDate.split(":").length < 3) {
            startDate += ":00";
        }
        if (endDate.split(":").length < 3) {
            endDate += ":59";
        }
        Date stdDate = dateFormat.parse(startDate);
        Date endsDate = dateFormat.parse(endDate);
        long diff = endsDate.getTime() - stdDate.getTime();
        // Only the minute and hour parts of the difference are used, with hours taken modulo 24.
        long minutes = diff / (60 * 1000) % 60;
        long hour = diff / (60 * 60 * 1000) % 24;

        // A remainder of 59 minutes means the window ends on the last minute of an hour, so that
        // hour is counted. Example: 08:00 to 20:59 gives 12 h 59 m, so hour becomes 13, while
        // 08:00 to 20:00 gives 12.
        if (minutes == 59) {
            hour = hour + 1;
        }
        numList.clear();
        // plan counts that divide the hour span evenly
        for (int i = 1; i <= hour; i++) {
            // Example: a 12-hour span with planNum 0 offers 1, 2, 3, 4, 6 and 12. With planNum 20,
            // only 1, 2, 3 and 4 remain.
            if (hour % i == 0 && i < 25 && (planNum + i) < 25) {
                numList.add(i);
            }
        }
    }

    /**
     * Sends the settings as one PumpSerialNumber property to the device identified by iotId.
     * Success is confirmed only through the downstream listener.
     */
    private void fastPlan() {
        HashMap<String, Object> items = new HashMap<>();

        // The first argument passed to Utils.sendData is "01" unless the product key is one of the
        // two listed, in which case it is "06".
        String key = "01";
        if (bean.getProductKey().equals(ProductKey.X1PRO_T.key) || bean.getProductKey().equals(ProductKey.CHINA_X1PRO_T.key)) {
            key = "06";
        }
        com.alibaba.fastjson.JSONObject PumpSerialNumber = new com.alibaba.fastjson.JSONObject();
        try {
            // Each field is written as one byte, so only the low 8 bits of the index and group
            // index are kept. The count and delay are always below 25 and 56, so they fit.
            PumpSerialNumber.put("PumpSerialNumber", Utils.sendData(key, "0e", 8, Utils.bytesToHexFun2(new byte[]{(byte) startEnd.getIndex()}), Utils.bytesToHexFun2(new byte[]{(byte) startEnd.getGroupIndex()})) + Utils.longToBytes4(total_ml) + Utils.bytesToHexFun2(new byte[]{(byte) Integer.parseInt(binding.tvTime.getText().toString())}) + Utils.bytesToHexFun2(new byte[]{(byte) antiTime}));
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }

        items.put("iotId", bean.getIotId());
        items.put("items", PumpSerialNumber);


        // The request goes over HTTPS with iotAuth, carrying iotId and items as parameters.
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(items)
                .build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                // A failed request is logged and its message is shown to the user.
                Utils.I("onFailure");
                // The callback's thread is not assumed, so the toast is posted to the main thread.
                // When the exception has no message, its toString is shown instead.
                ThreadPool.MainThreadHandler.getInstance().post(() -> Utils.show(e.getMessage() != null ? e.getMessage() : e.toString()));
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                // A response with code 200 shows nothing. Other codes show the localized message
                // in Chinese and the plain message otherwise.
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

    //上报信息接收监听
    private IMobileDownstreamListener listener = new IMobileDownstreamListener() {
        @Override
        public boolean shouldHandle(String topic) {
            // 判断是否需要通道层处理此topic, true: 通道层处理, false: 通道层不处理
            return true;
        }

        // Reads items.PumpSerialNumber.value from the message. Only a reply with 0x51 or 0x56 at
        // header byte 5 and 0x0E at byte 7 closes the screen, and other messages are ignored.
        @Override
        public void onCommand(String topic, String message) {
            Utils.E("接收到Topic = " + topic + ", data=" + message);
            JSONObject jsonObject = null;
            if (message != null) {
                try {
                    jsonObject = new JSONObject(message);
                    jsonObject = jsonObject.getJSONObject("items");
                    JSONObject jsonObject2 = jsonObject.getJSONObject("PumpSerialNumber");
                    OriginalData originalData = new OriginalData(jsonObject2.getString("value"));
                    // OriginalData parses the hex value, and its header bytes are compared against
                    // these fixed values.
                    if ((originalData.getHeadBytes()[5] == 0x51 || originalData.getHeadBytes()[5] == 0x56) && originalData.getHeadBytes()[7] == 0x0E) {
                        Utils.show(getString(R.string.add_success));
                        finish();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };


    /**
     * Only logs channel state changes. The listener is held in a field so that onPause can
     * unregister the same instance.
     */
    private IMobileConnectListener connectListener = new IMobileConnectListener() {
        @Override
        public void onConnectStateChange(MobileConnectState connectState) {
            Utils.E("通道状态变化，state=" + connectState);

        }

    };

    @Override
    public int getLayoutId() {
        // The base activity inflates this layout, which provides binding.
        return R.layout.activity_add_quick;
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerListener();
    }

    /**
     * Both listeners are removed here, matching the registration in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobileChannel.getInstance().unRegisterConnectListener(connectListener);
        MobileChannel.getInstance().unRegisterDownstreamListener(listener);
    }
}
