/*
 * Lets the user choose either a repeat every N days or a set of weekdays, sends the choice to the
 * device, and returns it to the calling screen. The "mode" extra selects which panel is shown. The
 * "week" extra is a bitmask that initEvents expands into one Weekly flag per day for the adapter.
 * The title's right button builds a command whose first byte is 1 for days or 2 for weekdays, and
 * common() sends it as a property set. On a 200 response the result intent carries weekCycle and
 * cycleParam, and the screen finishes.
 */
package com.sysato.remoteAbroad.main.x2s;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityCycleWeeklyBinding;
import com.sysato.remoteAbroad.adapter.X2SWeeklyPlanAdapter;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.model.Weekly;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class CycleWeeklyActivity extends BaseActivity<ActivityCycleWeeklyBinding> {

    private X2SWeeklyPlanAdapter mAdapter;
    private int index;
    /**
     * 0 shows the day-count wheel and sends a days cycle; any other value shows the weekday list.
     */
    private int mode = 0;
    private int week;
    private Context mContext;
    /**
     * Starts at 1 to match the wheel's first item, so saving without scrolling sends 1.
     */
    private int cycle_time = 1;
    List<Weekly> weeklys = new ArrayList<>();
    private DeviceInfoBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cycle_weekly;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initEvents();
    }

    @Override
    protected void initEvents() {
        bean = MyApplication.getInstance().getDeviceInfo();

        binding.lvWeekly.setLayoutManager(new LinearLayoutManager(this));
        binding.title.tvRight.setOnClickListener(this);
        index = getIntent().getIntExtra("index", 0);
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

        // week is padded with leading zeros to seven binary digits, and digit i sets the flag of
        // day string i. For example, week 5 gives "101", which becomes "0000101", so items 4 and 6
        // are checked. A value above 127 gives more than seven digits, and no padding is added.
        List<String> plans = Arrays.asList(getResources().getStringArray(R.array.x2s_week1));
        String weekStr = "";
        String str2 = Integer.toBinaryString(week);
        int length = str2.length();
        for (int i = length; i < 7; i++) {
            weekStr += "0";
        }
        weekStr += str2;
        char[] chars = weekStr.toCharArray();
        for (int i = 0; i < plans.size(); i++) {
            Weekly weekly = new Weekly();
            weekly.setWeekly(plans.get(i));
            // Day strings beyond the digit count are left unchecked.
            if (i > (chars.length - 1)){
                weekly.setFlag(false);
            } else {
                if (String.valueOf(chars[i]).equals("1")) {
                    weekly.setFlag(true);
                } else {
                    weekly.setFlag(false);
                }
            }
            weeklys.add(weekly);
        }

        mAdapter = new X2SWeeklyPlanAdapter(this, weeklys);
        binding.lvWeekly.setAdapter(mAdapter);
        dayPicker();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_right:
                if (mode == 0) {
                    //循环
                    String saw0 = Utils.bytesToHexFun2(new byte[]{(byte) 0x01, (byte) cycle_time});
                    String dat0 = Utils.sendData("08", "21", 2, saw0);
                    common(dat0);
                } else {
                    // An empty weekday selection is refused before anything is sent.
                    if (mAdapter.getWeek() == 0) {
                        Utils.show(getString(R.string.x2s_no_week));
                        return;
                    }

                    //按星期
                    String saw = Utils.bytesToHexFun2(new byte[]{(byte) 0x02, (byte) mAdapter.getWeek()});
                    String dat = Utils.sendData("08", "21", 2, saw);
                    common(dat);
                }

                break;
        }
    }

    /**
     * Fills the wheel with "1" to "99", so the selected position plus one is the day count; for
     * example, position 6 sets cycle_time to 7.
     */
    private void dayPicker() {
        ArrayList<String> nums = new ArrayList<>();
        for (int i = 1; i < 100; i++) {
            nums.add(String.valueOf(i));
        }
        binding.wvDay.setCurrentItem(0);
        binding.wvDay.setAdapter(new ArrayWheelAdapter<>(nums));
        // The lambda's index parameter is the wheel position and hides the field of the same name.
        binding.wvDay.setOnItemSelectedListener(index -> cycle_time = Integer.valueOf(nums.get(index)));
    }

    /**
     * Builds the same property-set request as the water-change screen. Here a 200 response also
     * returns the chosen cycle to the caller.
     */
    private void common(String data2) {
        HashMap<String, Object> item = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("PumpSerialNumber", data2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        item.put("items", object);
        item.put("iotId", bean.getIotId());
        IoTRequest ioTRequest = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(item)
                .build();
        new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {

            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    Utils.show(e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString());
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
                    } else {
                        Intent intent = new Intent();
                        // weekCycle mirrors the command's first byte: 1 with the day count, or 2
                        // with the weekday mask from the adapter.
                        if (mode == 0) {
                            intent.putExtra("weekCycle", 1);
                            intent.putExtra("cycleParam", cycle_time);
                        } else {
                            intent.putExtra("weekCycle", 2);
                            intent.putExtra("cycleParam", mAdapter.getWeek());
                        }
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        });

    }

}
