/*
 * Shows the dosing plan of one pump channel and lets the user change its repeat cycle or open the
 * plan editor. On start, the cycle text is built from the FiveChannel passed in the intent, and a
 * query is sent as a cloud property-set request. The plan itself comes back later through the
 * mobile-channel downstream listener, which decodes the reply bytes into FivePlanItemBean rows and
 * into the fields later forwarded to FiveEditPlanActivity. Cycle changes made through the two
 * pickers update cycleMode and cycleParam and are written to the device by setCycle. Both
 * listeners are registered in initEvents and removed in onDestroy, and an OK result from the
 * editor repeats the whole load.
 */
package com.sysato.remoteAbroad.main.five;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;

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
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityFivePlanListBinding;
import com.sysato.remoteAbroad.adapter.FivePlanListAdapter;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonListDialog;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.model.CommonListModel;
import com.sysato.remoteAbroad.model.FiveChannel;
import com.sysato.remoteAbroad.model.FivePlanItemBean;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.CheckPickerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FivePlanListActivity extends BaseActivity<ActivityFivePlanListBinding> {
    /**
     * Built anew on every tap of the cycle row; the button handlers in its custom layout read this
     * field, so it must be assigned before the picker is shown.
     */
    private OptionsPickerView optionsPickerView1;

    private Context mContext;

    /**
     * 1 means repeat every cycleParam days; any other value is shown as weekly, where cycleParam
     * holds one bit per selected weekday.
     */
    private int cycleMode;
    private int cycleParam;
    private DeviceInfoBean bean;
    /**
     * Channel index from the "index" extra; it picks the title entry and is sent as a byte in
     * every request, so it must be a valid index into the channel name list.
     */
    private int position;
    private FiveChannel channel;

    /**
     * Filled only by the plan reply in the downstream listener and forwarded to the editor; before
     * a reply arrives the strings are null and the numbers are zero.
     */
    private String start, end;
    private int addtimes;
    private float totalAdd;
    private int antitime;
    private float singleAdd;
    private float flowRate;

    /**
     * Request code matched in onActivityResult to refresh the list after the editor returns.
     */
    private final int TO_STANDARD_EDIT_PLAN_ACT = 100;


    /**
     * Reused for every reply: it is cleared, refilled and then handed to a new adapter.
     */
    private List<FivePlanItemBean> sPlanList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initEvents();
    }

    @Override
    protected void initEvents() {
        // bean supplies the iotId used by both requests, so the application must already hold the
        // device info.
        bean = MyApplication.getInstance().getDeviceInfo();
        position = getIntent().getIntExtra("index", 0);
        channel = (FiveChannel) getIntent().getSerializableExtra("channel");
        binding.title.setTitle(MyApplication.getInstance().getChannelName().get(position).getGroupName());
        // The layout manager subclass only overrides vertical scrolling, which it always allows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {

            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        binding.recyclerViewStandard.setLayoutManager(linearLayoutManager);
        binding.cycleLayout.setOnClickListener(this);
        // The title's right-hand text becomes the edit action handled in onClick.
        binding.title.tvRight.setText(getText(R.string.edit));
        binding.title.tvRight.setTextColor(getResources().getColor(R.color.color_00AFFF));
        binding.title.tvRight.setVisibility(View.VISIBLE);
        binding.title.tvRight.setOnClickListener(this);
        // Listeners are registered before initData sends the query, so the device reply has
        // somewhere to go.
        registerListener();
        initData();
    }

    @Override
    protected void initData() {
        super.initData();

        // The progress dialog stays up until the plan reply, an error callback or the scheduled
        // delayed dismissal closes it.
        showProgressDialog(this, 0);
        dismissDelayDialog(3000);
        cycleMode = channel.getCycleMode();
        cycleParam = channel.getCycleParam();
        // The channel date is stored as a year offset from 2000 plus month and day, each part
        // zero-padded; for example, year 24, month 3, day 7 gives "2024-03-07".
        String year = (channel.getYear() + 2000) + "";
        String month = channel.getMon() < 10 ? "0" + channel.getMon() + "" : channel.getMon() + "";
        String day = channel.getDay() < 10 ? "0" + channel.getDay() + "" : channel.getDay() + "";
        // days is the count Utils.getDays returns for that date; it drives the remaining-days text
        // below, and days1 is computed from the same string.
        int days = Utils.getDays(year + "-" + month + "-" + day);
        // Worked example: with cycleParam 3 and days 7, 7 % 3 is 1, so 3 - 1 = 2 and the English
        // text reads execute after 2 days. With days 6 the remainder is 0 and the execute-today
        // branch runs instead.
        if (cycleMode == 1) {
            if (cycleParam == 1) {
                binding.cycleModeTxt.setText(getString(R.string.cycle_time) + "  " + getString(R.string.every) + " " + cycleParam + " " + getString(R.string.day));
            } else {
                binding.cycleModeTxt.setText(getString(R.string.cycle_time) + "  " + getString(R.string.every) + " " + cycleParam + " " + getString(R.string._days));
            }

            int days1 = Utils.getDays(year + "-" + month + "-" + day);
            if (cycleParam == 1) {
                if (Utils.getCurrentLanguage(mContext).contains("zh")) {
                    binding.cycleTimeTxt.setText("今天执行");
                } else {
                    binding.cycleTimeTxt.setText(getString(R.string.today_run_plans));
                }
            } else if (cycleParam == 0 || days1 % cycleParam != 0) {
                if (days == 0) {
                    binding.cycleTimeTxt.setText(getString(R.string.every) + " " + cycleParam + getString(R.string.days) + "  " + getString(R.string.today_run_plans));
                } else if (cycleParam != 0) {
                    if (Utils.getCurrentLanguage(mContext).contains("zh")) {
                        binding.cycleTimeTxt.setText((cycleParam - days % cycleParam) + "天后执行 ");
                    } else {
                        // The singular day string is used only when exactly one day remains.
                        if (cycleParam - days % cycleParam == 1) {
                            binding.cycleTimeTxt.setText(getString(R.string.execute_after) + " " + (cycleParam - (days % cycleParam)) + " " + getString(R.string.day));
                        } else {
                            binding.cycleTimeTxt.setText(getString(R.string.execute_after) + " " + (cycleParam - (days % cycleParam)) + " " + getString(R.string.days));
                        }
                    }
                }
            } else {
                if (Utils.getCurrentLanguage(mContext).contains("zh")) {
                    binding.cycleTimeTxt.setText("今天执行");
                } else {
                    binding.cycleTimeTxt.setText(getString(R.string.today_run_plans));
                }
            }
        } else {
            // Weekly mode: Utils.getWeekDays turns the weekday bitmask into the label.
            binding.cycleModeTxt.setText(getString(R.string.cycle_time) + " " + getString(R.string.weekly));
            binding.cycleTimeTxt.setText(Utils.getWeekDays(cycleParam));
        }
        // The query is sent after the labels are set; the reply fills the list asynchronously.
        getData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the cycle row and the title's right-hand text are handled here.
        switch (v.getId()) {
            case R.id.cycle_layout:

                // The picker offers "1" to "99"; option index 0 maps to a cycle of 1 day and index
                // 98 to 99.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < 99; i++) {
                    list.add((i + 1) + "");
                }
                optionsPickerView1 = new OptionsPickerBuilder(mContext, (options1, option2, options3, v1) -> {

                    // Choosing a day count switches to mode 1 and writes the new cycle to the
                    // device straight away; the label assumes the plan runs today.
                    cycleMode = 1;
                    cycleParam = options1 + 1;
                    binding.cycleModeTxt.setText(getString(R.string.cycle_time) + "  " + getString(R.string.every) + " " + cycleParam + " " + getString(R.string.days));
                    if (Utils.getCurrentLanguage(mContext).contains("zh")) {
                        binding.cycleTimeTxt.setText("今天执行");
                    } else {
                        binding.cycleTimeTxt.setText(getString(R.string.execute_today) + " " + getString(R.string.today));
                    }
                    setCycle(cycleMode, cycleParam);

                    showProgressDialog(this, 0);
                    dismissDelayDialog(5000);

                })

                        .setLayoutRes(R.layout.pickerview_options, v1 -> {
                            Button btnCancel = v1.findViewById(R.id.btnCancel);
                            btnCancel.setAllCaps(false);
                            btnCancel.setText(getString(R.string.cancel));
                            Button btnSubmit = v1.findViewById(R.id.btnSubmit);
                            btnSubmit.setAllCaps(false);
                            btnSubmit.setText(getString(R.string.sure));
                            View rv_topbar = v1.findViewById(R.id.rv_topbar);
                            rv_topbar.setBackgroundColor(getResources().getColor(R.color.white));

                            // The custom layout supplies its own buttons, so submit calls
                            // returnData itself to fire the select callback above before
                            // dismissing.
                            btnSubmit.setOnClickListener(v2 -> {
                                optionsPickerView1.returnData();
                                optionsPickerView1.dismiss();
                            });
                            btnCancel.setOnClickListener(v2 -> optionsPickerView1.dismiss());
                        })
                        .setCyclic(true, true, true)
                        .setContentTextSize(18)
                        .setSubCalSize(15)
                        .setTitleSize(15)
                        .setLabels(getString(R.string.days), "", "")
                        .setTitleColor(Color.parseColor("#555555"))
                        .setOutSideCancelable(true)
                        .setCyclic(true, false, false)
                        .setSubmitColor(Color.parseColor("#00afff"))
                        .setCancelColor(Color.parseColor("#00afff"))
                        .setTitleBgColor(Color.WHITE)
                        .setTextColorCenter(Color.parseColor("#333333"))
                        .build();

                optionsPickerView1.setPicker(list);
                // Each bit of cycleParam marks one selected weekday
                List<Boolean> selectedList = new ArrayList<>();
                // Worked example: if Utils.changeBase gives "100101" for 37, padding yields
                // "00100101" and dropping the first digit leaves "0100101". The loop then reads
                // charAt(6) down to charAt(0), giving true, false, true, false, false, true,
                // false, so list element i matches bit i counted from the lowest.
                String binary = Utils.changeBase(cycleParam);
                int need0to1Num = 0;
                if (binary.length() < 8) {
                    need0to1Num = 8 - binary.length();
                }
                for (int i = 0; i < need0to1Num; i++) {
                    binary = "0" + binary;
                }
                binary = binary.substring(1);
                Utils.E("binary:" + binary);
                for (int i = 1; i < 8; i++) {
                    if ((binary.charAt(7 - i) - '0') == 1) {
                        selectedList.add(true);
                    } else {
                        selectedList.add(false);
                    }
                }
                CheckPickerDialog checkPickerDialog = new CheckPickerDialog(this, selectedList);
                checkPickerDialog.setClick(new CheckPickerDialog.OnClickListener() {
                    @Override
                    public void sure(List<Boolean> list) {
                        // Reverses the decoding: element 0 ends up rightmost and a leading "0"
                        // makes eight digits. For example, true only at 0 and 2 gives "00000101",
                        // which parses to 5.
                        String binary = "";
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i)) {
                                binary = "1" + binary;
                            } else {
                                binary = "0" + binary;
                            }
                        }
                        binary = "0" + binary;
                        int cycleparam = Utils.changeBase(binary, 2);
                        // A weekly choice switches to mode 2 and sends the bitmask through
                        // setCycle.
                        cycleMode = 2;
                        cycleParam = cycleparam;
                        binding.cycleModeTxt.setText(getString(R.string.cycle_time) + "  " + getString(R.string.weekly));
                        binding.cycleTimeTxt.setText(Utils.getWeekDays(cycleparam));
                        setCycle(cycleMode, cycleparam);

                        showProgressDialog(FivePlanListActivity.this, 0);
                        dismissDelayDialog(5000);
                        checkPickerDialog.dismiss();
                    }

                    @Override
                    public void cancel() {
                        checkPickerDialog.dismiss();
                    }
                });
                // The mode menu is created once; its checked entry reflects cycleMode at that
                // first creation.
                if (listDialog == null) {
                    listDialog = new CommonListDialog<CommonListModel>(mContext) {
                        @Override
                        public void getData(ViewHolder holder, Object data) {
                            holder.setText(R.id.tv_content, ((CommonListModel) data).str);
                        }
                    };
                    List<CommonListModel> sortList = new ArrayList<>();
                    sortList.add(new CommonListModel(1, getString(R.string.by_days), cycleMode == 2 ? false : true));
                    sortList.add(new CommonListModel(2, getString(R.string.weekly), cycleMode == 2 ? true : false));
                    listDialog.setData(sortList);
                }
                listDialog.show();
                // The item listener is set again on each tap, so it opens the picker and check
                // dialog built in this call; entry 0 is by days, entry 1 is weekly.
                listDialog.setOnItem((int position) -> {
                    if (position == 0) {
                        optionsPickerView1.show();
                    } else if (position == 1) {
                        checkPickerDialog.show();
                    }
                    listDialog.dismiss();
                });

                break;
            case R.id.tv_right:
                // The editor receives the values last decoded from the plan reply plus the current
                // cycleMode; its result comes back through onActivityResult.
                Intent intent = new Intent(this, FiveEditPlanActivity.class);
                intent.putExtra("index", position);
                intent.putExtra("anti_time", antitime);
                intent.putExtra("start_time", start);
                intent.putExtra("end_time", end);
                intent.putExtra("add_times", addtimes);
                intent.putExtra("total_add", totalAdd);
                intent.putExtra("single_add", singleAdd);
                intent.putExtra("cycle_mode", cycleMode);
                intent.putExtra("fiveFlowRate", flowRate);
                startActivityForResult(intent, TO_STANDARD_EDIT_PLAN_ACT);
                break;
        }
    }

    /**
     * Asks the device for this channel's plan: the bytes 0x01 and the channel index are wrapped by
     * Utils.sendData and written as the PumpSerialNumber property through /thing/properties/set.
     * The HTTP reply only reports whether the write was accepted; the plan data arrives through
     * the downstream listener.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        com.alibaba.fastjson.JSONObject itemJson = new com.alibaba.fastjson.JSONObject();
        try {
            itemJson.put("PumpSerialNumber", Utils.sendData("03", "09", 2, Utils.bytesToHexFun2(new byte[]{0x01, (byte) position})));
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }

        map.put("items", itemJson);
        map.put("iotId", bean.getIotId());
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(map).build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        // Callbacks are posted to the main handler before touching dialogs or toasts. A 200
        // response does nothing here, leaving the progress dialog for the downstream reply to
        // close.
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    Utils.show(e.getMessage() != null ? e.getMessage() : e.toString());
                });
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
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

    /**
     * Decodes property pushes from the mobile channel; shouldHandle accepts every topic, so
     * filtering happens on the header bytes inside onCommand.
     */
    private IMobileDownstreamListener listener = new IMobileDownstreamListener() {
        @Override
        public boolean shouldHandle(String topic) {
            return true;
        }

        @Override
        public void onCommand(String topic, String data) {
            Utils.E("接收到Topic = " + topic + ", data=" + data);
            if (data != null) {
                try {
                    // Expected shape is items.PumpSerialNumber.value, a string that OriginalData
                    // splits into header and body bytes.
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject items = jsonObject.getJSONObject("items");
                    JSONObject items1 = items.getJSONObject("PumpSerialNumber");
                    String views = items1.getString("value");
                    OriginalData originalData = new OriginalData(views);
                    // Reply 0x53 with command 0x09 carries the plan data
                    if (originalData.getHeadBytes()[5] == 0x53 && originalData.getHeadBytes()[7] == 0x09) {
                        byte[] body = originalData.getBodyBytes();
                        // Body indices up to 23 are read below, so a shorter body is dropped after
                        // closing the progress dialog.
                        if (body == null || body.length < 24) {
                            dismissProgressDialog();
                            return;
                        }
                        Utils.errorCode(body[0]);
                        sPlanList.clear();
                        // Body layout as read here: byte 7 is the dose count, 8 to 11 the total
                        // amount, 12 to 15 the flow rate, 16 to 19 the start and end hour and
                        // minute, and 23 antitime; byte 0 goes to Utils.errorCode.
                        byte fiveTimes = body[7];
                        float fiveAddV = Utils.getUnsigned32(body[8], body[9], body[10], body[11]);
                        flowRate = Utils.getUnsigned32(body[12], body[13], body[14], body[15]);
                        byte fiveStartH = body[16];
                        byte fiveStartM = body[17];
                        byte fiveEndH = body[18];
                        byte fiveEndM = body[19];
                        antitime = body[23];

                        String fiveStartHStr;
                        String fiveStartMStr;
                        String fiveEndHStr;
                        String fiveEndMStr;
                        // Zero-pads each part to two digits, so 8 and 5 give "08:05".
                        fiveStartHStr = fiveStartH < 10 ? "0" + fiveStartH : "" + fiveStartH;
                        fiveStartMStr = fiveStartM < 10 ? "0" + fiveStartM : "" + fiveStartM;
                        fiveEndHStr = fiveEndH < 10 ? "0" + fiveEndH : "" + fiveEndH;
                        fiveEndMStr = fiveEndM < 10 ? "0" + fiveEndM : "" + fiveEndM;

                        start = fiveStartHStr + ":" + fiveStartMStr;
                        end = fiveEndHStr + ":" + fiveEndMStr;

                        addtimes = fiveTimes;
                        totalAdd = fiveAddV;
                        // singleAdd and each row's amount are the total split evenly; for example,
                        // 12 over 4 doses gives 3.
                        singleAdd = fiveAddV / fiveTimes;
                        for (int i = 0; i < fiveTimes; i++) {
                            FivePlanItemBean planItemBean = new FivePlanItemBean();
                            planItemBean.setDoseAmout(fiveAddV / fiveTimes);
                            planItemBean.setIndex(position);
                            // Row start in minutes is the start time plus i equal shares of the
                            // span from the start hour to the end of the end hour, plus antitime,
                            // using integer division. Example: start 8:00, end hour 11, 4 doses,
                            // antitime 0 gives (11 + 1 - 8) * 60 / 4 = 60, so rows at 480, 540,
                            // 600 and 660 minutes, which Utils.getTimeHs formats.
                            planItemBean.setStartT(Utils.getTimeHs(fiveStartH * 60 + fiveStartM + (fiveEndH + 1 - fiveStartH) * 60 / fiveTimes * i + antitime));
                            planItemBean.setAntitime(antitime);
                            sPlanList.add(planItemBean);
                        }
                        // A fresh adapter over the refilled list replaces the old one on each plan
                        // reply.
                        binding.recyclerViewStandard.setAdapter(new FivePlanListAdapter(mContext, sPlanList));
                    } else if (originalData.getHeadBytes()[5] == 0x53) {
                        byte planCode = originalData.getHeadBytes()[7];
                    }
                    // Every message parsed without a JSON error and not dropped above closes the
                    // dialog here, whether or not it carried plan data.
                    dismissProgressDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Only logs connection state changes.
     */
    private IMobileConnectListener connectListener = new IMobileConnectListener() {
        @Override
        public void onConnectStateChange(MobileConnectState state) {
            Utils.E("通道状态变化，state=" + state);
        }
    };

    /**
     * Both listeners sit on the shared MobileChannel instance, so onDestroy must remove them.
     */
    private void registerListener() {
        MobileChannel.getInstance().registerDownstreamListener(true, listener);
        MobileChannel.getInstance().registerConnectListener(true, connectListener);
    }

    private CommonListDialog<CommonListModel> listDialog;

    /**
     * Writes the cycle as three bytes, namely channel index, mode and parameter, sent the same way
     * as getData; for example, index 2, mode 2 and mask 5 give the bytes 02 02 05.
     */
    private void setCycle(int cycleMode, int cycleParam) {
        Map<String, Object> map = new HashMap<>();
        com.alibaba.fastjson.JSONObject itemJson = new com.alibaba.fastjson.JSONObject();
        try {
            itemJson.put("PumpSerialNumber", Utils.sendData("03", "13", 3, Utils.bytesToHexFun2(new byte[]{(byte) position, (byte) cycleMode, (byte) cycleParam})));
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        map.put("items", itemJson);
        map.put("iotId", bean.getIotId());
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(map).build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        // Same callback handling as in getData: only failures and non-200 codes close the dialog
        // and show a message.
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    Utils.show(e.getMessage() != null ? e.getMessage() : e.toString());
                });
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the editor reloads. initEvents rereads the intent, so the cycle
        // text again comes from the original channel extra, while the plan list comes from a new
        // query.
        if (resultCode == RESULT_OK && requestCode == TO_STANDARD_EDIT_PLAN_ACT) {
            showProgressDialog(this, 0);
            dismissDelayDialog(3000);
            initEvents();
        }

    }

    @Override
    protected void onDestroy() {
        // Unregistering keeps the shared channel from calling into this finished activity.
        super.onDestroy();
        MobileChannel.getInstance().unRegisterConnectListener(connectListener);
        MobileChannel.getInstance().unRegisterDownstreamListener(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_five_plan_list;
    }
}
