/*
 * Shows the plans of a device with four or five pumps and lets each plan be switched on or off. On
 * every start it reads the current device from MyApplication, sends a pump command through the
 * PumpSerialNumber property, and fetches the device properties for channel names and the province
 * code. originalData handles incoming device frames. A plan-list frame is parsed into records and
 * bound through a CommonAdapter, and when DeviceHomeActivity.isTimeSync is set, a clock request
 * follows whose frame is compared with the phone's time. groupNames, boxs and pumpNum are shared
 * between the network callbacks, the adapter and the click handler.
 */
package com.sysato.remoteAbroad.main.plan;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remote.R;
import com.sysato.remote.databinding.FragmentF4proPlanBinding;
import com.sysato.remoteAbroad.base.BaseFragment;
import com.sysato.remoteAbroad.common.CommonAdapter;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.holder.WaveHelper;
import com.sysato.remoteAbroad.main.ui.DeviceHomeActivity;
import com.sysato.remoteAbroad.model.F4ProGroupName;
import com.sysato.remoteAbroad.model.F4ProInfo;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.WaveView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The fragment is itself the list's OnItemClickListener, so row clicks land in onItemClick below.
 */
public class F4ProPlanFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Set in onCreateView, and every view access goes through it, so none of the data callbacks
     * may touch views before the view is created.
     */
    private FragmentF4proPlanBinding binding;

    /**
     * White with 0x44 alpha, given with width 0 to each wave view's border.
     */
    private int mBorderColor = Color.parseColor("#44FFFFFF");
    /**
     * Holds only the helper of the wave view set up most recently; each newly set-up view replaces
     * it.
     */
    private WaveHelper mWaveHelper;

    private Context mContext;

    /**
     * The device shown here, read in initData; its product key picks the pump count and its iotId
     * addresses every request.
     */
    private DeviceInfoBean bean;
    /**
     * Checked state per row, filled as the adapter binds rows and updated when a box is toggled;
     * it stays null until the first plan list arrives, and onItemClick ignores clicks until then.
     */
    private List<Boolean> boxs;
    /**
     * Days of solution left, computed while binding a row and read by the colour choice and the
     * checkbox listener.
     */
    private int remainDay;

    private WaveView waveView;

    /**
     * Pump names keyed by index, filled by getGroupName from the device or with defaults, and read
     * by the adapter and onItemClick.
     */
    List<F4ProGroupName> groupNames = new ArrayList<>();

    /**
     * Four unless the product key is one of the X5 models; it decides how many default names
     * getGroupName creates.
     */
    int pumpNum = 4;

    /**
     * Creates a new instance of this fragment.
     *
     * @return a new instance of this class.
     */
    public static F4ProPlanFragment newInstance() {
        return new F4ProPlanFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_f4pro_plan, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clearing before getGroupName runs again stops the names from piling up each time the
        // fragment returns to the front, for example after coming back from F4ProPlanActivity.
        groupNames.clear();
        initEvents();
    }

    private void initEvents() {
        binding.title.setTitle(getString(R.string.plan));
        binding.lvF4proPlan.setOnItemClickListener(this);

        // The dialog stays up until getGroupName gets a reply or fails, or until the pump command
        // gets a non-200 reply.
        showProgressDialog(getActivity(), 0);

        initData();
    }

    private void initData() {
        // Read again on each start, so the device and pump count follow whatever the application
        // currently holds.
        bean = MyApplication.getInstance().getDeviceInfo();

        // This runs before the first command is sent.
        registerListener();

        // The four X5 keys, plain and CHINA variants, mean five pumps; every other key means four.
        if (bean.getProductKey().equals(ProductKey.X5_S.key)
                || bean.getProductKey().equals(ProductKey.CHINA_X5_S.key)
                || bean.getProductKey().equals(ProductKey.X5_PRO.key)
                || bean.getProductKey().equals(ProductKey.CHINA_X5_PRO.key)) {
            //x5
            pumpNum = 5;
            // The third argument to sendData matches the count of appended bytes: six for
            // 050001020304 here and five for 0400010203 below.
            aisleList(Utils.sendData("01", "02", 6) + "050001020304");
        } else {
            pumpNum = 4;
            aisleList(Utils.sendData("01", "02", 5) + "0400010203");
        }

        // Sent right after the pump command without waiting for its reply; the two requests do not
        // depend on each other.
        getGroupName();
    }


    /**
     * Opens F4ProPlanActivity only for a row whose box is checked, first storing the position as
     * the application index and then passing the name whose index equals the position as the
     * "name" extra. Rows that are off, rows with no matching name, and clicks before any list has
     * arrived open nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (boxs != null) {
            if (boxs.get(position)) {
                MyApplication.getInstance().setIndex(position);

                for (F4ProGroupName names : groupNames) {
                    if (names.getIndex() == position) {
                        startActivity(new Intent(getActivity(), F4ProPlanActivity.class).putExtra("name", names.getGroupName()));
                        return;
                    }
                }
            }
        }
    }

    @Override
    protected void originalData(OriginalData originalData) {
        // Head bytes 5 and 7 choose the branch: 0x51 with 0x02 is the plan list and 0x50 with 0x02
        // is the device clock. Any other frame is ignored.
        if (originalData.getHeadBytes()[5] == (byte) 0x51 && originalData.getHeadBytes()[7] == (byte) 0x02) {
            //计划列表
            List<F4ProInfo> f4ProInfos = new ArrayList<>();

            byte[] bodyBytes = originalData.getBodyBytes();

            // index points one byte before the current record, whose fields are read at index+1
            // through index+32.
            int index = 2;//计划数据索引

            Utils.errorCode(bodyBytes[0]);

            // Body byte 2 is the record count; records begin at byte 3.
            for (int i = 0; i < bodyBytes[2]; i++) {
                F4ProInfo f4ProInfo = new F4ProInfo();

                f4ProInfo.setIndex(bodyBytes[index + 1]);
                f4ProInfo.setProgramSwitch(bodyBytes[index + 2]);
                f4ProInfo.setManualSwitch(bodyBytes[index + 3]);
                // The six amounts are unsigned 32-bit values built from four bytes each and stored
                // as the strings keep2 returns; the adapter turns them back into numbers with
                // Float.parseFloat.
                f4ProInfo.setManualTime(Utils.keep2(Utils.getUnsigned32(bodyBytes[index + 4], bodyBytes[index + 5], bodyBytes[index + 6], bodyBytes[index + 7])));
                f4ProInfo.setManualLastTime(Utils.keep2(Utils.getUnsigned32(bodyBytes[index + 8], bodyBytes[index + 9], bodyBytes[index + 10], bodyBytes[index + 11])));
                f4ProInfo.setDayTotal(Utils.keep2(Utils.getUnsigned32(bodyBytes[index + 12], bodyBytes[index + 13], bodyBytes[index + 14], bodyBytes[index + 15])));
                f4ProInfo.setSolutionTotal(Utils.keep2(Utils.getUnsigned32(bodyBytes[index + 16], bodyBytes[index + 17], bodyBytes[index + 18], bodyBytes[index + 19])));
                f4ProInfo.setSolutionRemain(Utils.keep2(Utils.getUnsigned32(bodyBytes[index + 20], bodyBytes[index + 21], bodyBytes[index + 22], bodyBytes[index + 23])));
                f4ProInfo.setFlowNum(Utils.keep2(Utils.getUnsigned32(bodyBytes[index + 24], bodyBytes[index + 25], bodyBytes[index + 26], bodyBytes[index + 27])));
                // Masking reads the interval byte as 0..255, so 0xfe becomes 254 and can match the
                // weekday test in the adapter. The weekday byte is stored unmasked.
                f4ProInfo.setDdWeek(bodyBytes[index + 28] & 0x000000ff);
                f4ProInfo.setWeek(bodyBytes[index + 29]);

                // The start date is the year byte plus 2000, then month and day, with no zero
                // padding; Utils.timeDifference later reads this string.
                String time = (bodyBytes[index + 30] + 2000) + "-" + bodyBytes[index + 31] + "-" + bodyBytes[index + 32];

                f4ProInfo.setStartTime(time);

                // A stride of 32 means the first record spans bytes 3 to 34 and the second starts
                // at byte 35.
                index += 32;

                f4ProInfos.add(f4ProInfo);
            }

            // A new list is made for each plan-list frame; the adapter below appends to it as rows
            // are bound.
            boxs = new ArrayList<>();

            CommonAdapter<F4ProInfo> adapter = new CommonAdapter<F4ProInfo>(mContext, f4ProInfos, R.layout.item_f4pro_plan) {
                @Override
                public void setData(ViewHolder holder, Object item) {
                    F4ProInfo f4ProInfo = (F4ProInfo) item;

                    // The name is found by matching the row position against each group index; a
                    // row with no match gets no name set here.
                    for (int i = 0; i < groupNames.size(); i++) {
                        if (holder.getPosition() == groupNames.get(i).getIndex()) {
                            holder.setText(R.id.tv_device_name, groupNames.get(i).getGroupName());
                        }
                    }

                    CheckBox box = holder.getView(R.id.cb_on);

                    TextView tvDayTotal = holder.getView(R.id.tv_f4_ml);

                    tvDayTotal.setText(f4ProInfo.getDayTotal());

                    TextView tvNoPlan = holder.getView(R.id.tv_no_plan);
                    LinearLayout linePlan = holder.getView(R.id.line_plan);

                    // A daily total of zero means no plan, so the "no plan" text replaces the plan
                    // details.
                    if (Float.parseFloat(f4ProInfo.getDayTotal()) != 0) {
                        tvNoPlan.setVisibility(View.GONE);
                        linePlan.setVisibility(View.VISIBLE);
                    } else {
                        tvNoPlan.setVisibility(View.VISIBLE);
                        linePlan.setVisibility(View.GONE);
                    }

                    ImageView ivIcon = holder.getView(R.id.iv_icon);

                    TextView tvEvery = holder.getView(R.id.tv_every);

                    TextView tvDays = holder.getView(R.id.tv_f4_days);

                    // Only a positive daily total gives a day count, and it is truncated: 100
                    // remaining at 30 a day gives 3.
                    if (Float.parseFloat(f4ProInfo.getDayTotal()) > 0) {
                        remainDay = (int) (Float.parseFloat(f4ProInfo.getSolutionRemain()) / Float.parseFloat(f4ProInfo.getDayTotal()));
                        tvDays.setText(remainDay + " " + getString(R.string._days));
                    }

                    // A recycled row still holds the listener of the plan it showed before, so it
                    // is taken off before the box is set.
                    box.setOnCheckedChangeListener(null);
                    if (f4ProInfo.getProgramSwitch() == 1) {
                        box.setChecked(true);
                        tvDayTotal.setTextColor(mContext.getResources().getColor(R.color.color_00AFFF));
                        ivIcon.setBackgroundResource(R.drawable.icon_time);
                        // More than two days left shows grey, and two or fewer shows orange.
                        if (remainDay > 2) {
                            tvDays.setTextColor(mContext.getResources().getColor(R.color.color_555555));
                        } else {
                            tvDays.setTextColor(mContext.getResources().getColor(R.color.color_FFA200));
                        }

                        tvEvery.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    } else {
                        box.setChecked(false);
                        tvDayTotal.setTextColor(mContext.getResources().getColor(R.color.color_b2b2b2));
                        ivIcon.setBackgroundResource(R.drawable.icon_time_off);
                        tvDays.setTextColor(mContext.getResources().getColor(R.color.color_b2b2b2));
                        tvEvery.setTextColor(mContext.getResources().getColor(R.color.color_b2b2b2));
                    }

                    // Stores the state just set, in the order rows are bound.
                    boxs.add(box.isChecked());

                    // 0xfe selects weekday mode. The week mask goes through toBinaryString and
                    // Utils.reverseOutPut, whose result is split on commas, so element i marks
                    // weekday name week[i].
                    if (f4ProInfo.getDdWeek() == 0xfe) {
                        //选择星期
                        String[] week = mContext.getResources().getStringArray(R.array.week);
                        String weekStr = Integer.toBinaryString(f4ProInfo.getWeek());
                        String reverseWeek = Utils.reverseOutPut(weekStr);

                        String[] weeks = reverseWeek.split(",");

                        String str = "";
                        for (int i = 0; i < weeks.length; i++) {
                            String s = weeks[i];
                            if (String.valueOf(s).equals("1")) {
                                str = str + week[i] + "、";
                            }
                        }

                        // Drops the trailing "、" left by the loop; a mask with no weekday set gives "".
                        String result = str.substring(0, Math.max(0, str.length() - 1));
                        tvEvery.setText(result);
                    } else {
                        // The singular unit is used only for an interval of 1; 0 and larger
                        // intervals take the plural.
                        String day = f4ProInfo.getDdWeek() > 1 ? " " + getString(R.string._days) : " " + getString(R.string.day);

                        // An interval of 1 runs every day, so it always reads as running today.
                        // The two Chinese wordings are chosen by exact "zh" versus other codes
                        // starting with "zh".
                        if (f4ProInfo.getDdWeek() == 1) {
                            //每天
                            if (Utils.getCurrentLanguage(getActivity()).equals("zh")) {
                                tvEvery.setText(getText(R.string.every) + " " + f4ProInfo.getDdWeek() + day + " " + "今天执行所有计划");
                            } else if (Utils.getCurrentLanguage(getActivity()).startsWith("zh")) {
                                tvEvery.setText(getText(R.string.every) + " " + f4ProInfo.getDdWeek() + day + "  " + "今天執行所有計劃");
                            } else {
                                tvEvery.setText(getText(R.string.every) + " " + f4ProInfo.getDdWeek() + day + "  " + getString(R.string.execute_today) + "");
                            }
                        } else {
                            //每隔多少天
                            String startTimes = Utils.timeDifference(f4ProInfo.getStartTime());
                            // The number of days since the start date, modulo the interval, picks
                            // the text, and a zero interval is kept out of the modulo. With an
                            // interval of 3 and 7 days elapsed, the remainder is 1, so it runs
                            // after 3 - 1 = 2 days; with 6 days elapsed, the remainder is 0 and it
                            // runs today.
                            if (f4ProInfo.getDdWeek() > 0) {
                                int remainder = Integer.parseInt(startTimes) % f4ProInfo.getDdWeek();
                                if (remainder == 0) {
                                    if (Utils.getCurrentLanguage(getActivity()).equals("zh")) {
                                        tvEvery.setText(getText(R.string.every) + " " + f4ProInfo.getDdWeek() + day + "   " + "今天执行所有计划");
                                    } else if (Utils.getCurrentLanguage(getActivity()).startsWith("zh")) {
                                        tvEvery.setText(getText(R.string.every) + " " + f4ProInfo.getDdWeek() + day + "   " + "今天執行所有計劃");
                                    } else {
                                        tvEvery.setText(getText(R.string.every) + " " + f4ProInfo.getDdWeek() + day + "   " + getString(R.string.execute_today) + "");
                                    }
                                } else {
                                    // Chinese puts the day count before the "execute after" text,
                                    // and other languages put it after.
                                    if (Utils.getCurrentLanguage(getActivity()).startsWith("zh")) {
                                        tvEvery.setText(getText(R.string.every) + " " + f4ProInfo.getDdWeek() + day + " " + (f4ProInfo.getDdWeek() - remainder) + getString(R.string._days) + "   " + getString(R.string.execute_after));
                                    } else {
                                        tvEvery.setText(getText(R.string.every) + " " + f4ProInfo.getDdWeek() + day + "   " + getString(R.string.execute_after) + " " + (f4ProInfo.getDdWeek() - remainder) + " " + getString(R.string._days));
                                    }
                                }
                            } else {
                                tvEvery.setText("Every 0 days Execute today");
                            }

                        }
                    }

                    // The tag marks a view that is already set up, so a view bound again keeps its
                    // first WaveHelper and level and gets no new one.
                    waveView = holder.getView(R.id.wave);

                    if (waveView.getTag() == null) {

                        mWaveHelper = new WaveHelper(waveView, 1);
                        waveView.setWaveColor(getResources().getColor(R.color.color_cdefff), getResources().getColor(R.color.color_b5e8ff));
                        waveView.setBorder(0, mBorderColor);

                        float solutionRemain = Float.parseFloat(f4ProInfo.getSolutionRemain());
                        waveView.setTag(holder.getPosition());
                        // Zero or negative remaining solution sets level 1.1f.
                        if (solutionRemain <= 0) {
                            waveView.setLevel(1.1f);
                        } else {
                            // The remaining share of the total, rounded by keep2, maps to a level:
                            // below 0.2 gives 0.6f, between 0.2 and 0.5 gives 0.4f, between 0.5
                            // and 0.8 gives 0.2f, and above 0.8 up to 1 gives 0.1f. For example,
                            // 30 of 100 gives 0.30 and level 0.4f.
                            double v = Double.parseDouble(Utils.keep2(solutionRemain / Float.parseFloat(f4ProInfo.getSolutionTotal())));
                            if (v >= 0 && v < 0.2) {
                                waveView.setLevel(0.6f);
                            } else if (v > 0.2 && v < 0.5) {
                                waveView.setLevel(0.4f);
                            } else if (v > 0.5 && v < 0.8) {
                                waveView.setLevel(0.2f);
                            } else if (v > 0.8 && v <= 1) {
                                waveView.setLevel(0.1f);
                            }
                        }

                        mWaveHelper.start();
                    }

                    // A toggle repaints the row the same way the bind code does, stores the new
                    // switch in the record and in boxs, then sends "01"/"14" with two bytes, the
                    // plan index and the new switch.
                    box.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (isChecked) {
                            tvDayTotal.setTextColor(mContext.getResources().getColor(R.color.color_00AFFF));
                            ivIcon.setBackgroundResource(R.drawable.icon_time);
                            if (remainDay > 2) {
                                tvDays.setTextColor(mContext.getResources().getColor(R.color.color_555555));
                            } else {
                                tvDays.setTextColor(mContext.getResources().getColor(R.color.color_FFA200));
                            }
                            tvEvery.setTextColor(mContext.getResources().getColor(R.color.color_333333));

                            f4ProInfo.setProgramSwitch(1);
                        } else {
                            tvDayTotal.setTextColor(mContext.getResources().getColor(R.color.color_b2b2b2));
                            ivIcon.setBackgroundResource(R.drawable.icon_time_off);
                            tvDays.setTextColor(mContext.getResources().getColor(R.color.color_b2b2b2));
                            tvEvery.setTextColor(mContext.getResources().getColor(R.color.color_b2b2b2));

                            f4ProInfo.setProgramSwitch(0);
                        }

                        boxs.set(holder.getPosition(), box.isChecked());

                        aisleList(Utils.sendData(("01"), "14", 2, Utils.bytesToHexFun2(new byte[]{(byte) f4ProInfo.getIndex()}), Utils.bytesToHexFun2(new byte[]{(byte) f4ProInfo.getProgramSwitch()})));

                    });
                }
            };

            binding.lvF4proPlan.setAdapter(adapter);

            // With time sync on, each plan list is followed by a clock request; the 0x50 branch
            // below handles the clock frame.
            if (DeviceHomeActivity.isTimeSync) {
                setArgsOrSync(Utils.sendData("00", "02", 0x0000), bean.getIotId());
            }

        } else if (originalData.getHeadBytes()[5] == (byte) 0x50 && originalData.getHeadBytes()[7] == (byte) 0x02) {
            //同步时间
            byte[] bodyBytes = originalData.getBodyBytes();

            // The device clock is taken from body bytes 2 to 7: year plus 2000, month, day, hour,
            // minute and second. Each part under 10 is zero-padded so the string fits yyyy-MM-dd
            // HH:mm:ss for dateToStamp.
            String dateTime = (bodyBytes[2] + 2000) + "-"
                    + (bodyBytes[3] < 10 ? ("0" + bodyBytes[3]) : (bodyBytes[3])) + "-"
                    + (bodyBytes[4] < 10 ? ("0" + bodyBytes[4]) : bodyBytes[4]) + " "
                    + (bodyBytes[5] < 10 ? ("0" + bodyBytes[5]) : bodyBytes[5]) + ":"
                    + (bodyBytes[6] < 10 ? ("0" + bodyBytes[6]) : bodyBytes[6]) + ":"
                    + (bodyBytes[7] < 10 ? ("0" + bodyBytes[7]) : bodyBytes[7]);

            long time = Utils.dateToStamp(Utils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));

            long timeStamp = Utils.dateToStamp(dateTime);

            long timeDiff = time - timeStamp;

            // Only a gap larger than 10 * 1000 between the two stamps, in either direction, raises
            // the dialog.
            if (Math.abs(timeDiff) > 10 * 1000) {
                CommonDialog dialog = new CommonDialog(mActivity);
                dialog.setTitle(getString(R.string.time_error));
                dialog.setInputVis(View.GONE);
                dialog.setContentVis(View.VISIBLE);
                dialog.setContent(getString(R.string.time_inconsistent));
                dialog.setOkText(getString(R.string.time_sync));
                dialog.show();
                // Cancel turns time sync off in DeviceHomeActivity, so later plan lists no longer
                // ask for the clock.
                dialog.setOnCancelListener((View.OnClickListener) v -> {
                    DeviceHomeActivity.isTimeSync = false;
                    dialog.dismiss();
                });
                dialog.setOnClickListener(v -> {
                    // OK writes the phone's current time to the device as "00"/"01" with six bytes
                    // of date data.
                    setArgsOrSync(Utils.sendData("00", "01", 0x0006) + Utils.getDateToHex(Utils.getCurrentTime("yyyy.MM.dd HH:mm:ss")), bean.getIotId());
                    dialog.dismiss();
                });
            }
        }
    }

    //通过 PumpSerialNumber 属性下发泵指令
    private void aisleList(String s) {
        HashMap<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PumpSerialNumber", s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("items", jsonObject);
        params.put("iotId", bean.getIotId());

        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();
        // A failure is only logged. A non-200 reply closes the progress dialog and shows the
        // server message, using the localized one when the language starts with zh; a 200 reply
        // changes nothing here.
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                // UI work is posted to the main thread because the callback may run elsewhere.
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
     * Reads the device properties once per start. channelName fills groupNames, and ProvinceCode
     * is compared with a code derived from the app language. The reply or the failure ends the
     * progress dialog shown in initEvents.
     */
    private void getGroupName() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("iotId", bean.getIotId());
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/get")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    // getMessage can be null, so the exception's own text is the fallback.
                    Utils.show(e.getMessage() != null ? e.getMessage() : e.toString());
                });
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // The reply closes the progress dialog, whatever the device holds; a fragment
                    // that has left its activity goes no further.
                    dismissProgressDialog();
                    if (!isAdded()) return;

                    if (ioTResponse.getCode() != 200) {
                        if (Utils.getCurrentLanguage(getActivity()).startsWith("zh")) {
                            Utils.show(ioTResponse.getLocalizedMsg());
                        } else {
                            Utils.show(ioTResponse.getMessage());
                        }
                        return;
                    }

                    Object data = ioTResponse.getData();
                    if (data == null) {
                        return;
                    }
                    // Only an org.json object is read; any other shape leaves the names empty.
                    if (!(data instanceof org.json.JSONObject)) {
                        return;
                    }

                    try {
                        org.json.JSONObject jsonObject = (org.json.JSONObject) data;

                        if (jsonObject.has("channelName")) {
                            org.json.JSONObject channelName = jsonObject.getJSONObject("channelName");
                            if (!TextUtils.isEmpty(channelName.getString("value"))) {
                                String value = channelName.getString("value");
                                // The value is a list of "index~#name" entries joined by "~>", so
                                // "0~#Tank A~>1~#Tank B" gives names at indices 0 and 1. An entry
                                // without "~#" is skipped.
                                String[] split = value.split("~>");

                                for (String s : split) {
                                    String[] arr = s.split("~#");

                                    F4ProGroupName f4ProGroupName = new F4ProGroupName();
                                    if (arr.length > 1) {
                                        f4ProGroupName.setIndex(Integer.parseInt(arr[0]));
                                        f4ProGroupName.setGroupName(arr[1]);
                                        groupNames.add(f4ProGroupName);
                                    }
                                }

                                MyApplication.getInstance().setChannelName(groupNames);
                            } else {
                                // An empty value, or a missing property in the branch below, gives
                                // default names "pump 1" through "pump pumpNum" at indices 0 to
                                // pumpNum-1.
                                for (int i = 0; i < pumpNum; i++) {
                                    F4ProGroupName f4ProGroupName = new F4ProGroupName();
                                    f4ProGroupName.setIndex(i);
                                    f4ProGroupName.setGroupName(getString(R.string.pump) + (i + 1));
                                    groupNames.add(f4ProGroupName);
                                }

                                MyApplication.getInstance().setChannelName(groupNames);
                            }
                        } else {
                            for (int i = 0; i < pumpNum; i++) {
                                F4ProGroupName f4ProGroupName = new F4ProGroupName();
                                f4ProGroupName.setIndex(i);
                                f4ProGroupName.setGroupName(getString(R.string.pump) + (i + 1));
                                groupNames.add(f4ProGroupName);
                            }

                            MyApplication.getInstance().setChannelName(groupNames);
                        }

                        // The default code is 840, or 156 when the language starts with zh; it is
                        // either compared with the device's ProvinceCode or written to it.
                        int province = 840;

                        if (Utils.getCurrentLanguage(getActivity()).startsWith("zh")) {
                            province = 156;
                        }

                        if (jsonObject.has("ProvinceCode")) {
                            org.json.JSONObject provinceCode = jsonObject.getJSONObject("ProvinceCode");

                            if (provinceCode.has("value")) {
                                if (!TextUtils.isEmpty(provinceCode.getString("value"))) {
                                    // A code that differs from the language's code only brings up
                                    // a notice that cannot be dismissed by cancelling, 200 ms
                                    // later; the device value is left as it is.
                                    if (!TextUtils.isEmpty(provinceCode.getString("value")) && province != Integer.valueOf(provinceCode.getString("value"))) {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                CommonDialog dialog = new CommonDialog(getActivity());
                                                dialog.setTitleVis(View.GONE);
                                                dialog.setInputVis(View.GONE);
                                                dialog.setContentVis(View.VISIBLE);
                                                dialog.setCancelable(false);
                                                dialog.show();
                                                dialog.setCancelVis(View.GONE);
                                                dialog.setContent(getString(R.string.province_code));
                                                dialog.setOnClickListener(v -> {
                                                    dialog.dismiss();
                                                });
                                            }
                                        }, 200);
                                    }
                                } else {
                                    // A ProvinceCode with an empty value, or one missing its value
                                    // or missing entirely, is filled with the default code.
                                    provinceCode(province);
                                }
                            } else {
                                provinceCode(province);
                            }
                        } else {
                            provinceCode(province);
                        }
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    /**
     * Writes ProvinceCode as a string through properties/set. A non-200 reply shows the server
     * message and a failure is only logged. Unlike aisleList, it never touches the progress
     * dialog.
     */
    final void provinceCode(int province) {
        HashMap<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ProvinceCode", String.valueOf(province));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("items", jsonObject);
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
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {

                    if (ioTResponse.getCode() != 200) {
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
     * Does nothing beyond the base class.
     */
    @Override
    public void onPause() {
        super.onPause();
    }


}
