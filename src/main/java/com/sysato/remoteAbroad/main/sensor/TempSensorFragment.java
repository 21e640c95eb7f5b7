/*
 * Shows one sensor's live temperature plus a chart and a list of one day's readings for a device,
 * with a date picker and previous/next-day arrows to change the day. On creation, on
 * pull-to-refresh and on return from settings it sends a fixed command built by Utils.sendData as
 * a property set request. A device report whose header matches two fixed bytes is handled by
 * originalData, which fills sensorModel with status, switch, type and high/low limits, updates the
 * live readout, and then requests the history for dateRes. getUserMsgRecord fetches that history
 * and, on the main thread, passes it to setData for the chart and to a list adapter. The live
 * readout, the chart's tap help and the list rows all rate values against sensorModel's limits,
 * and bean must be loaded in initEvents before any request because both requests read its iotId.
 */
package com.sysato.remoteAbroad.main.sensor;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.sysato.remote.R;
import com.sysato.remote.databinding.FragmentTempSensorBinding;
import com.sysato.remoteAbroad.base.BaseFragment;
import com.sysato.remoteAbroad.common.CommonAdapter;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.SensorStatusModel;
import com.sysato.remoteAbroad.model.SensorTemp;
import com.sysato.remoteAbroad.model.SensorType;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class TempSensorFragment extends BaseFragment implements View.OnClickListener,
        OnChartGestureListener,
        OnChartValueSelectedListener {

    /**
     * Set in onCreateView; every view access goes through it, so nothing that touches views may
     * run before onCreateView.
     */
    FragmentTempSensorBinding binding;
    private Context mContext;
    /**
     * Null until originalData parses a matching report, and replaced by a new object on each
     * report; the settings click, onValueSelected and the list rows read it and skip rating while
     * it is null.
     */
    SensorStatusModel sensorModel;
    /**
     * The live reading as two-decimal text from Utils.keep2; it is parsed back to float for every
     * comparison against the limits.
     */
    private String realValue = "0";
    /**
     * Page size sent with each history request, so at most this many records are fetched per day
     * and no further pages are asked for.
     */
    private int pageSize = 100;
    /**
     * The day being shown, in the dash-separated year-month-day form that timePicker splits; each
     * history request spans this day from 00:00:00 to 23:59:59.
     */
    private String dateRes;
    /**
     * Day offset handed to Utils.setDate: -1 for the previous arrow, 1 for the next arrow, and 0
     * when resting on today or after a date is picked.
     */
    private int lastDay;
    /**
     * Rebuilt on each tap of the date; kept in a field so the custom Done and Cancel buttons can
     * call returnData and dismiss on it.
     */
    private TimePickerView pvTime;
    /**
     * Kept from initChart so setData can set the axis maximum from the day's readings.
     */
    private YAxis leftAxis;
    /**
     * Device info taken from the application object in initEvents; its iotId addresses both the
     * command and the history request.
     */
    private DeviceInfoBean bean;

    public static TempSensorFragment newInstance() {
        return new TempSensorFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored once here and used for the settings intent, the date picker and the chart's fill
        // drawable.
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_temp_sensor, container, false);
        // Runs before the root is returned because it configures the views and sends the first
        // command.
        initEvents();
        return binding.getRoot();
    }

    private void initEvents() {
        binding.title.setTitle(getString(R.string.sensors));
        bean = MyApplication.getInstance().getDeviceInfo();
        binding.title.tvRight.setVisibility(View.VISIBLE);
        binding.title.tvRight.setText(getString(R.string.settings));
        binding.title.tvRight.setTextColor(getResources().getColor(R.color.color_00AFFF));
        binding.title.tvRight.setOnClickListener(this);

        // The screen always opens on today's date.
        dateRes = Utils.getDate();
        binding.tvTime.setText(dateRes);
        binding.tvTime.setOnClickListener(this);
        binding.ivLast.setOnClickListener(this);
        binding.ivNext.setOnClickListener(this);

        initChart();
        // The dialog is closed by the delayed dismiss or by comm when the request gets a non-200
        // code.
        showProgressDialog(getActivity(), 0);
        dismissDelayDialog(3000);
        // onActivityResult repeats this same order: dialog, delayed dismiss, registerListener,
        // then the command.
        registerListener();
        // History is not requested here; it follows from originalData once a matching report
        // arrives.
        comm(Utils.sendData("04", "02", 1, "00"));

        binding.refresh.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.YELLOW, Color.RED);//刷新动画颜色
        binding.refresh.setDistanceToTriggerSync(300);//触发下拉刷新距离
        binding.refresh.setProgressViewEndTarget(true, 100);//设置刷新图标移动位置
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is held for a fixed three seconds on a worker thread; message 1 then
                // resends the command and stops the spinner, so a refresh reloads history only
                // through the next report.
                new Thread() {
                    public void run() {
                        super.run();
                        try {
                            Thread.sleep(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // Sent whether or not the sleep was interrupted.
                        mHandler.sendEmptyMessage(1);
                    }
                }.start();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // Settings open only after a report has filled sensorModel; it goes as the
                // "sensor" extra under request code 101, the code onActivityResult checks.
                if (sensorModel != null) {
                    startActivityForResult(new Intent(mContext, SensorsSetActivity.class).putExtra("sensor", sensorModel), 101);
                }
                break;
            case R.id.tv_time:
                timePicker();
                break;
            case R.id.iv_next:
                // Next never moves past today: if today is shown it only hides the arrow;
                // otherwise it moves one day forward, and landing on today hides it, e.g. from two
                // days ago to yesterday the arrow stays visible.
                if (dateRes.equals(Utils.getDate())) {
                    lastDay = 0;
                    binding.ivNext.setVisibility(View.INVISIBLE);
                } else {
                    binding.ivNext.setVisibility(View.VISIBLE);
                    lastDay = 1;
                    dateRes = Utils.setDate(lastDay, dateRes);
                    binding.tvTime.setText(dateRes);
                    if (dateRes.equals(Utils.getDate())) {
                        lastDay = 0;
                        binding.ivNext.setVisibility(View.INVISIBLE);
                    }
                }
                // History for the shown day is fetched even when the date did not move, so tapping
                // next on today reloads today.
                getUserMsgRecord(Utils.dateToStamp(dateRes + " 00:00:00"), Utils.dateToStamp(dateRes + " 23:59:59"), pageSize);
                break;
            case R.id.iv_last:
                // The previous arrow has no lower bound here and always reveals the next arrow.
                lastDay = -1;
                binding.ivNext.setVisibility(View.VISIBLE);
                dateRes = Utils.setDate(lastDay, dateRes);
                binding.tvTime.setText(dateRes);
                getUserMsgRecord(Utils.dateToStamp(dateRes + " 00:00:00"), Utils.dateToStamp(dateRes + " 23:59:59"), pageSize);
                break;
        }
    }

    private void initChart() {
        // Gestures come back to the empty callbacks below and value taps to onValueSelected; with
        // drag and scale off, the whole hour range stays in view.
        binding.lineChart.setOnChartGestureListener(this);

        binding.lineChart.setOnChartValueSelectedListener(this);

        binding.lineChart.setDrawGridBackground(false);
        Description desc = binding.lineChart.getDescription();
        desc.setEnabled(false);
        binding.lineChart.setTouchEnabled(true);

        binding.lineChart.setDragEnabled(false);
        binding.lineChart.setScaleEnabled(false);
        binding.lineChart.setPinchZoom(true);
        binding.lineChart.setDescription(null);

        XAxis xAxis = binding.lineChart.getXAxis();
        xAxis.setTextSize(9);
        xAxis.setDrawAxisLine(true);
        // The axis covers 0 to 24 because setData always adds a transparent base line with one
        // point for each hour from 0 to 24.
        xAxis.setLabelCount(24);
        xAxis.setGridColor(Color.TRANSPARENT);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#555555"));

        // 只在整点 0/6/12/18/24 显示刻度文字
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value == 0) {
                    return "00:00";
                }
                if (value == 24) {
                    return "24:00";
                }
                if (value == 6) {
                    return "06:00";
                }
                if (value == 12) {
                    return "12:00";
                }
                if (value == 18) {
                    return "18:00";
                }
                // Every other position, e.g. 3 or 7.5, gets an empty label.
                return "";
            }
        });
        YAxis rightAxis = binding.lineChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        // Only the left axis shows values; its maximum is set later in setData.
        rightAxis.setEnabled(false);

        leftAxis = binding.lineChart.getAxisLeft();
        leftAxis.setGranularityEnabled(true);
        leftAxis.setGridColor(Color.TRANSPARENT);
        leftAxis.setTextColor(Color.parseColor("#555555"));

        binding.lineChart.getLegend().setForm(Legend.LegendForm.LINE);
        binding.lineChart.invalidate();
    }

    /**
     * 时间选择器
     */
    private void timePicker() {
        // The picker opens on the current date, not on dateRes.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        String endDateRes = Utils.getDate();
        String[] endDates = endDateRes.split("-");
        // The selectable range runs from this fixed start date up to today, so future days cannot
        // be picked.
        startDate.set(2019, 0, 1);
        // Calendar months count from zero, so the month part is lowered by one, e.g. "03" becomes
        // 2 for March.
        endDate.set(Integer.parseInt(endDates[0]), Integer.parseInt(endDates[1]) - 1, Integer.parseInt(endDates[2]));

        pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A pick jumps straight to that day, resets lastDay, sets the next arrow by
                // whether the day is today, and loads that day's history.
                dateRes = Utils.getDate(date);
                binding.tvTime.setText(dateRes);
                lastDay = 0;
                if (dateRes.equals(Utils.getDate())) {
                    binding.ivNext.setVisibility(View.INVISIBLE);
                } else {
                    binding.ivNext.setVisibility(View.VISIBLE);
                }
                getUserMsgRecord(Utils.dateToStamp(dateRes + " 00:00:00"), Utils.dateToStamp(dateRes + " 23:59:59"), pageSize);
            }
        }).setLayoutRes(R.layout.pickerview_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // Custom Done and Cancel buttons replace the picker's own: Done delivers the
                // selection to onTimeSelect, Cancel only closes, leaving dateRes unchanged.
                final Button tvSubmit = (Button) v.findViewById(R.id.btnSubmit);
                tvSubmit.setAllCaps(false);
                tvSubmit.setText(getString(R.string.done));
                final Button btnCancel = v.findViewById(R.id.btnCancel);
                btnCancel.setAllCaps(false);
                btnCancel.setText(getString(R.string.cancel));
                View vv = v.findViewById(R.id.rv_topbar);
                vv.setBackgroundColor(getResources().getColor(R.color.white));
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData comes before dismiss so the selected date reaches
                        // onTimeSelect.
                        pvTime.returnData();
                        pvTime.dismiss();
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTime.dismiss();
                    }
                });
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setContentTextSize(18)
                .setTitleSize(20)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(Color.parseColor("#555555"))
                .setSubmitColor(Color.parseColor("#00afff"))
                .setCancelColor(Color.parseColor("#00afff"))
                .setTitleBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel(Utils.getCurrentLanguage(getActivity()).startsWith("zh") ? "年" : "",
                        Utils.getCurrentLanguage(getActivity()).startsWith("zh") ? "月" : "",
                        Utils.getCurrentLanguage(getActivity()).startsWith("zh") ? "日" : "", null, null, null)
                .isCenterLabel(false)
                .build();
        pvTime.show();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Index 1 is the temperature line, added second in setData; index 0 is the transparent
        // base line, and touching it hides the help panel.
        if (h.getDataSetIndex() == 1) {
            if (binding.lineTempHelp.getVisibility() == View.GONE) {
                binding.lineTempHelp.setVisibility(View.VISIBLE);
            }
        } else {
            binding.lineTempHelp.setVisibility(View.GONE);
        }
        // x is the hour set in setData, padded to two digits, e.g. 7 gives "07:00" and 13 gives
        // "13:00".
        if (h.getX() < 10) {
            binding.tvHelpTime.setText("0" + (int) h.getX() + ":00");
        } else {
            binding.tvHelpTime.setText((int) h.getX() + ":00");
        }
        binding.tvHelpTemp.setText(Utils.keep2(h.getY()) + "℃");
        if (sensorModel != null) {
            // With low 18 and high 30: 30.4 is normal (within 0.5 past high), 30.7 is high, 17.3
            // is low, and 25 is normal.
            if (h.getY() >= sensorModel.getLow() && h.getY() <= sensorModel.getHigh()) {
                binding.tvHelpNormal.setText(getString(R.string.x2s_normal));
                binding.tvHelpTemp.setTextColor(getResources().getColor(R.color.color_555555));
                binding.tvHelpNormal.setTextColor(getResources().getColor(R.color.color_555555));
            } else {
                if ((h.getY() - sensorModel.getHigh()) > 0.5) {
                    binding.tvHelpNormal.setText(getString(R.string.high));
                    binding.tvHelpTemp.setTextColor(getResources().getColor(R.color.color_EC5A64));
                    binding.tvHelpNormal.setTextColor(getResources().getColor(R.color.color_EC5A64));
                } else if ((h.getY() - sensorModel.getLow()) < -0.5) {
                    binding.tvHelpNormal.setText(getString(R.string.low));
                    binding.tvHelpTemp.setTextColor(getResources().getColor(R.color.color_5CB374));
                    binding.tvHelpNormal.setTextColor(getResources().getColor(R.color.color_5CB374));
                } else {
                    binding.tvHelpNormal.setText(getString(R.string.x2s_normal));
                    binding.tvHelpTemp.setTextColor(getResources().getColor(R.color.color_555555));
                    binding.tvHelpNormal.setTextColor(getResources().getColor(R.color.color_555555));
                }
            }
        }
    }

    /**
     * These callbacks are required by the two listener interfaces; nothing here reacts to them.
     */
    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {

    }

    @Override
    protected void originalData(OriginalData reportData) {
        // Only reports whose head bytes at positions 5 and 7 hold these two values are handled;
        // any other report is ignored.
        if (reportData.getHeadBytes()[5] == 0x54 && reportData.getHeadBytes()[7] == 0x02) {
            byte[] uploadBytes = reportData.getBodyBytes();
            // A new model replaces the old one, so nothing from an earlier report carries over.
            sensorModel = new SensorStatusModel();
            sensorModel.setIndex(uploadBytes[2]);
            // Body bytes 15 to 18 are combined by Utils.getUnsigned32 and kept as two-decimal
            // text.
            realValue = Utils.keep2(Utils.getUnsigned32(uploadBytes[15], uploadBytes[16], uploadBytes[17], uploadBytes[18]));
            sensorModel.setSensorStatus(uploadBytes[3]);
            sensorModel.setSensorSwitch(uploadBytes[4]);
            sensorModel.setSensorType(uploadBytes[5]);
            binding.tvMeets.setText(SensorType.typeName(sensorModel.getSensorType()));
            sensorModel.setAlarmSwitch(uploadBytes[6]);
            // High comes from body bytes 7 to 10 and low from 11 to 14, converted the same way as
            // the reading.
            sensorModel.setHigh(Utils.getUnsigned32(uploadBytes[7], uploadBytes[8], uploadBytes[9], uploadBytes[10]));
            sensorModel.setLow(Utils.getUnsigned32(uploadBytes[11], uploadBytes[12], uploadBytes[13], uploadBytes[14]));
            // Only status 0 with the switch on shows a number with a rating; a switch of 0 shows
            // the closed text under any status.
            if (sensorModel.getSensorStatus() == 0) {
                if (sensorModel.getSensorSwitch() == 0) {
                    binding.tvRealTemp.setText(getString(R.string.x4_closed));
                    binding.tvRealTemp.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.tvMeets.setVisibility(View.GONE);
                    binding.tvNormal.setVisibility(View.GONE);
                } else {
                    // Up to 0.5 outside the limits still counts as normal, as in the list and the chart help.
                    if (Float.parseFloat(realValue) >= sensorModel.getLow() - 0.5 && Float.parseFloat(realValue) <= sensorModel.getHigh() + 0.5) {
                        binding.tvNormal.setText(getString(R.string.x2s_normal));
                        binding.tvNormal.setTextColor(getResources().getColor(R.color.color_555555));
                        binding.tvRealTemp.setTextColor(getResources().getColor(R.color.color_555555));
                        binding.tvMeets.setTextColor(getResources().getColor(R.color.color_555555));
                    } else {
                        // Reached only when the reading is more than 0.5 outside the limits, so
                        // exactly one branch applies, e.g. high 30 and reading 31 gives 1 > 0.5,
                        // so high.
                        if ((Float.parseFloat(realValue) - (sensorModel.getHigh())) > 0.5) {
                            binding.tvNormal.setText(getString(R.string.high));
                            binding.tvNormal.setTextColor(getResources().getColor(R.color.color_EC5A64));
                            binding.tvRealTemp.setTextColor(getResources().getColor(R.color.color_EC5A64));
                            binding.tvMeets.setTextColor(getResources().getColor(R.color.color_EC5A64));
                        } else if ((Float.parseFloat(realValue) - sensorModel.getLow()) < -0.5) {
                            binding.tvNormal.setText(getString(R.string.low));
                            binding.tvNormal.setTextColor(getResources().getColor(R.color.color_5CB374));
                            binding.tvRealTemp.setTextColor(getResources().getColor(R.color.color_5CB374));
                            binding.tvMeets.setTextColor(getResources().getColor(R.color.color_5CB374));
                        }
                    }
                    // The reading and both labels become visible after the colour has been chosen.
                    binding.tvRealTemp.setText(realValue);
                    binding.tvMeets.setVisibility(View.VISIBLE);
                    binding.tvNormal.setVisibility(View.VISIBLE);
                }
            } else {
                // For a nonzero status a closed switch still takes precedence over the offline
                // display.
                if (sensorModel.getSensorSwitch() == 0) {
                    binding.tvRealTemp.setText(getString(R.string.x4_closed));
                    binding.tvRealTemp.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.tvMeets.setVisibility(View.GONE);
                    binding.tvNormal.setVisibility(View.GONE);
                } else if (sensorModel.getSensorStatus() == 1) {
                    binding.tvRealTemp.setText("--/--");
                    binding.tvRealTemp.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.tvMeets.setVisibility(View.GONE);
                    binding.tvNormal.setVisibility(View.VISIBLE);
                    binding.tvNormal.setTextColor(getResources().getColor(R.color.color_FFA200));
                    binding.tvNormal.setText(getString(R.string.x4_offline));
                } else if (sensorModel.getSensorStatus() == 2) {
                    binding.tvNormal.setText(getString(R.string.x4_offline));
                } else if (sensorModel.getSensorStatus() == 3) {
                    binding.tvNormal.setText(getString(R.string.x4_offline));
                }
            }
            // Every matching report reloads the chart and list for dateRes, the day being shown,
            // which need not be today.
            getUserMsgRecord(Utils.dateToStamp(dateRes + " 00:00:00"), Utils.dateToStamp(dateRes + " 23:59:59"), pageSize);
        }
    }

    /**
     * Builds two line sets, a transparent hourly base and the temperature curve, and redraws the
     * chart from them.
     */
    final void setData(List<SensorTemp> sensorTemps) {
        binding.lineChart.clear();
        // Clearing and nulling the data first means the chart is rebuilt from new sets below.
        binding.lineChart.setData(null);

        List<Entry> entryAxis = new ArrayList<>();
        // 25 points at y 0, one for each hour 0 to 24, fix the x range and keep 0 on the y axis.
        for (int z = 0; z <= 24; z++) {
            entryAxis.add(new Entry(z, 0));
        }

        List<Entry> entryData = new ArrayList<>();
        int time = 0;
        for (int j = 0; j < sensorTemps.size(); j++) {
            // Each reading's x is the hour of its modifytime, taken between the space and the
            // first colon of Utils.stampToDate, e.g. "14:35:10" gives 14; minutes are dropped, so
            // readings in the same hour share one x.
            time = Integer.parseInt(Utils.stampToDate(sensorTemps.get(j).getModifytime()).split(" ")[1].split(":")[0]);
            // y is the value Utils.getSensorValue returns for the reading's data with 5, parsed as
            // a float.
            entryData.add(new Entry(time, Float.parseFloat(Utils.getSensorValue(sensorTemps.get(j).getData(), 5))));
        }
        // 用最后一个点补足曲线，无数据时补零点
        Entry lastData = null;
        if (entryData.size() > 0) {
            lastData = entryData.get(entryData.size() - 1);
        }
        int nums = entryData.size();
        if (nums == 0) {
            nums = 48;
        }
        // With 3 readings j runs 0 to 69 and the last reading is appended 70 times at its own
        // hour; with none, nums becomes 48 and j runs 0 to 24, giving zero points at hours 0 to
        // 24; above 72 readings nothing is added.
        for (int j = 0; j <= (72 - nums); j++) {
            if (lastData != null) {
                entryData.add(lastData);
            } else {
                entryData.add(new Entry(j, 0));
            }
        }
        binding.lineChart.setVisibility(View.VISIBLE);
        // An existing chart would reuse its sets by index, base at 0 and temperature at 1, and
        // only swap their values.
        if (binding.lineChart.getData() != null
                && ((LineData) binding.lineChart.getData()).getDataSetCount() > 0) {
            LineDataSet baseSet = (LineDataSet) ((LineData) binding.lineChart.getData())
                    .getDataSetByIndex(0);
            LineDataSet tempSet = (LineDataSet) ((LineData) binding.lineChart
                    .getData()).getDataSetByIndex(1);
            baseSet.setValues(entryAxis);
            tempSet.setValues(entryData);
            ((LineData) binding.lineChart.getData()).notifyDataChanged();
            binding.lineChart.notifyDataSetChanged();
        } else {
            // Transparent with no circles or highlight lines, so the base line only fixes the hour
            // range and takes taps that hide the help panel.
            LineDataSet baseSet = new LineDataSet(entryAxis, "");
            baseSet.setColor(Color.TRANSPARENT);
            baseSet.setValueTextColor(Color.TRANSPARENT);
            baseSet.setDrawCircles(false);
            baseSet.setDrawVerticalHighlightIndicator(false);
            baseSet.setDrawHorizontalHighlightIndicator(false);

            LineDataSet tempSet = new LineDataSet(entryData, "");
            tempSet.setColor(getResources().getColor(R.color.color_00AFFF));
            tempSet.setLineWidth(3f);
            tempSet.setFormLineDashEffect(new DashPathEffect(new float[]{10, 5}, 0f));
            tempSet.setFormSize(0);
            tempSet.setValueTextColor(Color.TRANSPARENT);
            tempSet.setDrawFilled(true);
            tempSet.setDrawCircles(false);// 不显示坐标点的小圆点
            tempSet.setHighLightColor(getResources().getColor(R.color.color_00AFFF));//高亮线的颜色
            tempSet.setHighlightLineWidth(1f);//高亮线的宽度
            tempSet.setDrawHorizontalHighlightIndicator(false);
            // API 19 and above get the gradient drawable as fill; older versions get a plain fill
            // colour.
            if (Build.VERSION.SDK_INT >= 19) {
                tempSet.setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_chart_gradient));
            } else {
                tempSet.setFillColor(getResources().getColor(R.color.color_00AFFF));
            }
            // The maximum is taken from the raw data values, not the getSensorValue results, e.g.
            // readings 12, 25 and 20 give 25 and an axis top of 37.5.
            float max = 0;
            float min = 0;
            for (int i = 0; i < sensorTemps.size(); i++) {
                if (i == 0) {
                    max = (float) sensorTemps.get(i).getData();
                    min = (float) sensorTemps.get(i).getData();
                } else {
                    if (max < sensorTemps.get(i).getData()) {
                        max = (float) sensorTemps.get(i).getData();
                    }
                    if (min > sensorTemps.get(i).getData()) {
                        min = (float) sensorTemps.get(i).getData();
                    }
                }
            }
            // An empty list or a peak of exactly zero would give a zero-height axis, so 1 is used,
            // giving a top of 1.5.
            if (max == 0) {
                max = 1;
            }
            leftAxis.setAxisMaximum(max * 1.5f);
            // Only the maximum is fixed; the minimum is left to the chart's own calculation.
            leftAxis.resetAxisMinimum();
            // set data
            List<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(baseSet);
            dataSets.add(tempSet);
            LineData data = new LineData(dataSets);
            binding.lineChart.setData(data);
            binding.lineChart.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called again on each resume, in addition to the call in initEvents.
        registerListener();
    }

    /**
     * 下发设备属性指令
     */
    private void comm(String command) {
        // Sends {"items": {"PumpSerialNumber": command}, "iotId": ...} to the property set path;
        // bean must already be loaded.
        HashMap<String, Object> hashMap = new HashMap<>();
        JSONObject attr = new JSONObject();
        try {
            attr.put("PumpSerialNumber", command);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        hashMap.put("items", attr);
        hashMap.put("iotId", bean.getIotId());
        IoTRequest ioTRequest = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS).setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(hashMap)
                .build();
        // A client is obtained from a new factory on every call.
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                // A failure is only logged; the progress dialog is left to the delayed dismiss.
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(final IoTRequest request, final IoTResponse response) {
                // Posted to the main thread because it touches the dialog; only a non-200 code
                // closes it early, and on 200 it is left open here.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (response.getCode() != 200) {
                        dismissProgressDialog();
                    }
                });
            }
        });
    }

    /**
     * 获取温度历史记录
     */
    private void getUserMsgRecord(long from, long to, int pageSize) {
        // Asks for one page of the "Temperature" timeline between the two stamps, with ordered set
        // to true.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("identifier", "Temperature");
        hashMap.put("start", from);
        hashMap.put("end", to);
        hashMap.put("pageSize", pageSize);
        hashMap.put("ordered", true);
        hashMap.put("iotId", bean.getIotId());
        IoTRequest ioTRequest = new IoTRequestBuilder()
                .setPath("/thing/property/timeline/get").setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(hashMap)
                .build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(final IoTRequest request, final IoTResponse response) {
                // The response is handled on the main thread because it rebuilds the chart and the
                // list, unless the fragment has left its activity by then.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (!isAdded()) return;
                    // A non-200 code, null data or data that is not a JSONObject is dropped
                    // silently, and the chart and list keep the previous content.
                    if (response.getCode() == 200) {
                        Object data = response.getData();
                        if (data == null) {
                            return;
                        }
                        if (data instanceof org.json.JSONObject) {
                            try {
                                org.json.JSONObject itemsS = (org.json.JSONObject) data;
                                List<SensorTemp> sensorTemps = new ArrayList<>();
                                // Without "items" the chart is drawn empty, the help panel is
                                // hidden and the list below gets an empty list.
                                if (itemsS.has("items")) {
                                    org.json.JSONArray jsonItems = itemsS.getJSONArray("items");
                                    for (int i = 0; i < jsonItems.length(); i++) {
                                        SensorTemp sensorTemp = new SensorTemp();
                                        org.json.JSONObject json = jsonItems.getJSONObject(i);
                                        // Every field is read with a getter that throws when the
                                        // key is absent, and the catch then drops the whole
                                        // response before the chart or list changes.
                                        sensorTemp.setIotid(json.getString("iotid"));
                                        sensorTemp.setData(json.getDouble("data"));
                                        sensorTemp.setModifytime(json.getLong("modifytime"));
                                        sensorTemp.setProperty(json.getString("property"));
                                        sensorTemp.setBatchId(json.getString("batchId"));
                                        sensorTemp.setTimestamp(json.getLong("timestamp"));
                                        sensorTemps.add(sensorTemp);
                                    }
                                    // The same list feeds the chart here and the adapter below.
                                    setData(sensorTemps);
                                } else {
                                    binding.lineTempHelp.setVisibility(View.GONE);
                                    setData(new ArrayList<>());
                                }
                                // A new adapter is set on every response, replacing the previous
                                // day's rows.
                                binding.lvTemp.setAdapter(new CommonAdapter<SensorTemp>(mActivity, sensorTemps, R.layout.item_sensor_history_layout) {
                                    @Override
                                    public void setData(ViewHolder viewHolder, Object item) {
                                        SensorTemp model = (SensorTemp) item;
                                        // The time column is the first five characters of the time
                                        // part, e.g. "08:05:33" gives "08:05".
                                        viewHolder.setText(R.id.time_txt, Utils.stampToDate(model.getModifytime()).split(" ")[1].substring(0, 5));
                                        TextView tvState = viewHolder.getView(R.id.state_txt);
                                        TextView tvValue = viewHolder.getView(R.id.value_txt);
                                        // This local shadows the field, so rows never change the
                                        // live reading; each row rates its own rounded value.
                                        String realValue = Utils.keep2((float) model.getData());
                                        viewHolder.setText(R.id.value_txt, realValue);
                                        // Without sensorModel a row shows time and value, but its
                                        // state text and colours are left unset.
                                        if (sensorModel != null) {
                                            // The same rating as onValueSelected: within the
                                            // limits, or no more than 0.5 past them, counts as
                                            // normal.
                                            if (Float.parseFloat(realValue) >= sensorModel.getLow() && Float.parseFloat(realValue) <= sensorModel.getHigh()) {
                                                tvState.setText(getString(R.string.x2s_normal));
                                                tvState.setTextColor(getResources().getColor(R.color.color_555555));
                                                tvValue.setTextColor(getResources().getColor(R.color.color_555555));
                                            } else {
                                                if ((Float.parseFloat(realValue) - (sensorModel.getHigh())) > 0.5) {
                                                    tvState.setText(getString(R.string.high));
                                                    tvState.setTextColor(getResources().getColor(R.color.color_EC5A64));
                                                    tvValue.setTextColor(getResources().getColor(R.color.color_EC5A64));
                                                } else if ((Float.parseFloat(realValue) - sensorModel.getLow()) < -0.5) {
                                                    tvState.setText(getString(R.string.low));
                                                    tvState.setTextColor(getResources().getColor(R.color.color_5CB374));
                                                    tvValue.setTextColor(getResources().getColor(R.color.color_5CB374));
                                                } else {
                                                    tvState.setText(getString(R.string.x2s_normal));
                                                    tvState.setTextColor(getResources().getColor(R.color.color_555555));
                                                    tvValue.setTextColor(getResources().getColor(R.color.color_555555));
                                                }
                                            }
                                        }
                                    }
                                });
                            } catch (org.json.JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Built with the looper of the thread that constructs the fragment, so message 1 from the
     * refresh thread is handled there, not on the sleeping thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only message 1 is handled; returning false leaves any further handling to the
            // Handler itself.
            switch (msg.what) {
                case 1:
                    String command = Utils.sendData("04", "02", 1, "00");
                    comm(command);
                    // The spinner stops as soon as the command is sent, not when a reply arrives.
                    binding.refresh.setRefreshing(false);
                    break;
            }
            return false;
        }
    });

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the settings screen returns (by its title back, result 101, or by system Back), the
        // status is queried again, so the new limits are read from the device.
        if (requestCode == 101) {
            // The same sequence as in initEvents, so the reply again ends in originalData and a
            // history reload.
            showProgressDialog(getActivity(), 0);
            dismissDelayDialog(3000);
            registerListener();
            comm(Utils.sendData("04", "02", 1, "00"));
        }
    }
}
