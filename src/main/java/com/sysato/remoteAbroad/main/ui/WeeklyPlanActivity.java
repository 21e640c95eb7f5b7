/*
 * Lets the user choose a repeat schedule for a device and sends it to the IoT cloud as one
 * property write. In mode 0 a wheel picks a cycle of 1 to 99 days; otherwise a checklist of
 * weekdays is built from the incoming "week" bit mask and edited in place through the weeklys
 * list. Tapping the title's right button turns the current choice into a cycle byte and a mask and
 * calls weekly. weekly appends them to a command frame, posts it to the device's properties and
 * closes the screen when the server answers 200.
 */
package com.sysato.remoteAbroad.main.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityWeeklyPlanBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonAdapter;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.model.Weekly;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeeklyPlanActivity extends BaseActivity<ActivityWeeklyPlanBinding> {
    /**
     * Device taken from the application's shared state; weekly reads its product key and iotId.
     */
    private DeviceInfoBean bean;
    /**
     * Value of the "index" extra, sent as the single payload byte of the command frame; the byte
     * cast keeps only its low 8 bits.
     */
    private int index;
    /**
     * Weekday bit mask from the extra. Mode 0 sends it unchanged, while mode 1 builds a new mask
     * from the checklist and leaves this field as it was.
     */
    private int week;
    /**
     * One entry per day of the week1 string array, in array order; the adapter's checkbox handlers
     * write into these entries and onClick reads them.
     */
    List<Weekly> weeklys = new ArrayList<>();
    /**
     * Days per cycle picked on the wheel; it starts at 1 to match wheel item 0, so saving without
     * scrolling sends 1.
     */
    private int cycle_time = 1;
    /**
     * 0 shows the day wheel and any other value the weekday list. It also decides whether the
     * cycle byte is cycle_time or 0xfe.
     */
    private int mode;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initEvents();
    }

    @Override
    protected void initEvents() {
        findViewById(R.id.tv_right).setOnClickListener(this);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        index = getIntent().getIntExtra("index", 0);
        bean = MyApplication.getInstance().getDeviceInfo();
        week = getIntent().getIntExtra("week", 0);
        mode = getIntent().getIntExtra("mode", 0);

        if (mode == 0) {
            binding.lineWv.setVisibility(View.VISIBLE);
            binding.lineWeekly.setVisibility(View.GONE);
            binding.title.setTitle(getString(R.string.by_days));
        } else {
            binding.lineWv.setVisibility(View.GONE);
            binding.lineWeekly.setVisibility(View.VISIBLE);
            binding.title.setTitle(getString(R.string.weekly));
        }
        List<String> weeks = Arrays.asList(getResources().getStringArray(R.array.week1));
        // Integer.toBinaryString drops leading zeros, e.g. 5 gives 101. The processed digits are
        // split on commas and element i sets day i; days with no digit, or a digit other than "1",
        // stay unchecked.
        String strWk = Utils.reverseOutPut(Integer.toBinaryString(week));
        String[] wks = strWk.split(",");
        for (int i = 0; i < weeks.size(); i++) {
            Weekly weekly = new Weekly();
            weekly.setWeekly(weeks.get(i));
            if (i > wks.length - 1) {
                weekly.setFlag(false);
            } else {
                if (wks[i].equals("1")) {
                    weekly.setFlag(true);
                } else {
                    weekly.setFlag(false);
                }
            }
            weeklys.add(weekly);
        }

        binding.lvWeekly.setAdapter(new CommonAdapter<Weekly>(this, weeklys, R.layout.item_weekly_plan) {

            @Override
            public void setData(ViewHolder holder, Object o) {
                Weekly info = (Weekly) o;
                holder.setText(R.id.tv_weekly, info.getWeekly());
                CheckBox cbCheck = holder.getView(R.id.cb_check);
                RelativeLayout rlCheck = holder.getView(R.id.rl_check);
                cbCheck.setChecked(info.isFlag());
                // The row click flips the box and stores the new state. setChecked also fires the
                // change listener below, which writes the same value, so both paths agree.
                rlCheck.setOnClickListener(v -> {
                    if (cbCheck.isChecked()) {
                        cbCheck.setChecked(false);
                    } else {
                        cbCheck.setChecked(true);
                    }
                    weeklys.get(holder.getPosition()).setFlag(cbCheck.isChecked());
                });
                cbCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    weeklys.get(holder.getPosition()).setFlag(isChecked);
                });
            }
        });
        dayPicker();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_right) {
            // Mode 0 resends the incoming mask unchanged, so only the cycle length changes.
            if (mode == 0) {
                weekly(week);
            } else {
                String week = "";
                // Builds one 0 or 1 character per list entry in week1 order, the order initData
                // used to read the mask.
                StringBuffer stringBuffer = new StringBuffer();
                for (Weekly weekly : weeklys) {
                    if (weekly.isFlag()) {
                        stringBuffer.append("1");
                    } else {
                        stringBuffer.append("0");
                    }
                }
                String[] wk = Utils.reverseOutPut(stringBuffer.toString()).split(",");
                for (int i = 0; i < wk.length; i++) {
                    week += wk[i];
                }
                // Parses the joined digits as base 2, e.g. "0000101" becomes 5.
                int weeks = Integer.valueOf(week, 2);
                weekly(weeks);
            }

        }
    }

    private void dayPicker() {
        ArrayList<String> list = new ArrayList<>();
        // Wheel item e holds the text e + 1, so items 0 to 98 give cycles of 1 to 99 days, all of
        // which fit in one byte.
        for (int i = 1; i < 100; i++) {
            list.add(String.valueOf(i));
        }

        binding.wvDay.setCurrentItem(0);
        binding.wvDay.setAdapter(new ArrayWheelAdapter<String>(list));
        // Parses the selected item's text back to an int, e.g. index 6 gives 7.
        binding.wvDay.setOnItemSelectedListener(e -> cycle_time = Integer.valueOf(list.get(e)));
    }

    private void weekly(int week) {
        Map<String, Object> body = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // Frame id "06" is used only for the two X1PRO_T product keys; any other product gets
            // "01".
            String id = (!bean.getProductKey().equals(ProductKey.X1PRO_T.key) && !bean.getProductKey().equals(ProductKey.CHINA_X1PRO_T.key)) ? "01" : "06";
            // 周期天数（按周模式固定为 0xfe）与星期掩码追加在帧之后
            String sendData = Utils.sendData(id, "07", 3,
                    Utils.bytesToHexFun2(new byte[]{(byte) index})) +
                    Utils.bytesToHexFun2(new byte[]{(byte) (mode == 1 ? 0xfe : cycle_time)}) +
                    Utils.bytesToHexFun2(new byte[]{(byte) week});

            // The full hex frame goes into the PumpSerialNumber property, the only item this
            // request sets.
            jsonObject.put("PumpSerialNumber", sendData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body.put("iotId", bean.getIotId());
        body.put("items", jsonObject);

        // Writes the items to the device named by iotId through the cloud's properties-set path,
        // over HTTPS with IoT authentication.
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(body)
                .build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                // Failures of the call show the exception message, or its toString when the
                // message is null.
                Utils.I("onFailure");
                Utils.show(e.getMessage() != null ? e.getMessage() : e.toString());
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                // Only code 200 closes the screen. Any other code keeps it open and shows the
                // server's localized message for Chinese locales and its plain message otherwise.
                switch (ioTResponse.getCode()) {
                    case 200:
                        finish();
                        break;
                    default:
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                            Utils.show(ioTResponse.getLocalizedMsg());
                        }else Utils.show(ioTResponse.getMessage());
                        break;
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_weekly_plan;
    }
}
