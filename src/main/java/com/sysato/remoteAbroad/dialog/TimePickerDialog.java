package com.sysato.remoteAbroad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.sysato.remote.R;
import com.sysato.remote.databinding.ItemTimePrickerBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 时间选择器
 * <p>
 * 起始终止模式、单个时间点模式、当前时间模式
 */
public class TimePickerDialog extends Dialog {
    private ItemTimePrickerBinding binding;
    private Button btnSubmit, btnCancel;
    private String time1 = "";
    private String time2 = "";
    private Context mContext;
    //终止时间和开始时间模式判断
    private boolean flag;
    /**
     * options2 entries: R.array.time2 in range mode, or minutes "00".."59" in single-time mode.
     */
    private List<String> timeList;
    /**
     * options1 entries: R.array.time in range mode, or hours "00".."23" in single-time mode.
     */
    private List<String> minList;
    private int singleIndex = 0;//单个时间点模式搜索列表时间点下标
    private String singleTime = "";//搜索列表时间点
    private String endTime = "";//停止的时间
    private int endIndex = 0;//停止搜索的时间下标
    private String currentTime;//当前时间
    private OnCurrentItemListener userCurrentItem;

    public TimePickerDialog(@NonNull Context context, boolean flag) {
        super(context, R.style.CustomDialog);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_time_pricker, null, false);
        setContentView(binding.getRoot());
        mContext = context;
        // flag must be stored before initView, because initData, reached through initView and
        // initEvent, branches on it.
        this.flag = flag;
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        initView();
    }

    private void initView() {
        View rvTopBar = findViewById(R.id.rv_topbar);
        rvTopBar.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        btnCancel = findViewById(R.id.btnCancel);
        btnSubmit = findViewById(R.id.btnSubmit);
        initEvent();
    }


    private void initEvent() {
        btnCancel.setText(mContext.getString(R.string.cancel));
        btnCancel.setAllCaps(false);
        btnCancel.setTextColor(mContext.getResources().getColor(R.color.color_00AFFF));
        btnSubmit.setTextColor(mContext.getResources().getColor(R.color.color_00AFFF));
        btnSubmit.setText(mContext.getString(R.string.done));
        btnSubmit.setAllCaps(false);
        btnSubmit.setOnClickListener(v -> {
            if (userCurrentItem != null) {
                if (flag) {
                    // Range default: with no interaction the result is "00:00~" plus the end entry
                    // at the start wheel's current index, which is timeList.get(0) while the start
                    // wheel sits at 0.
                    userCurrentItem.time((TextUtils.isEmpty(time1) ? "00:00" : time1) + "~" + (TextUtils.isEmpty(time2) ? timeList.get(binding.options1.getCurrentItem()) : time2));
                } else {
                    if (currentTime != null) {
                        // After setCurrentIndex, untouched wheels fall back on its parts; for
                        // example, currentTime "09:45" with only the minute wheel moved to 10
                        // gives "09:10".
                        userCurrentItem.time((TextUtils.isEmpty(time1) ? currentTime.split(":")[0] : time1) + ":" + (TextUtils.isEmpty(time2) ? currentTime.split(":")[1] : time2));
                    } else {
                        // Otherwise the hour falls back on the hour of the setTimeIndex value and
                        // the minute on "00".
                        userCurrentItem.time((TextUtils.isEmpty(time1) ? singleTime.split(":")[0] : time1) + ":" + (TextUtils.isEmpty(time2) ? "00" : time2));
                    }
                }
            }
            dismiss();
        });
        initData();
    }

    private void initData() {
        if (flag) {
            minList = Arrays.asList(mContext.getResources().getStringArray(R.array.time));
            timeList = Arrays.asList(mContext.getResources().getStringArray(R.array.time2));
            binding.options1.setAdapter(new ArrayWheelAdapter<>(minList));
            binding.options2.setAdapter(new ArrayWheelAdapter<>(timeList));
            binding.options1.setCurrentItem(0);
        } else {
            minList = new ArrayList<>();
            // Zero-padded hours: 0 becomes "00", while 13 stays "13".
            for (int i = 0; i < 24; i++) {
                if (i < 10) {
                    minList.add("0" + i);
                } else {
                    minList.add(i + "");
                }
            }
            timeList = new ArrayList<>();
            for (int i = 0; i < 60; i++) {
                if (i < 10) {
                    timeList.add("0" + i);
                } else {
                    timeList.add(i + "");
                }
            }
            binding.options1.setAdapter(new ArrayWheelAdapter<>(minList));
            binding.options2.setAdapter(new ArrayWheelAdapter<>(timeList));
            binding.options1.setCurrentItem(0);
        }
        binding.options1.setOnItemSelectedListener(index -> {
            if (flag) {
                // Range mode moves both wheels to the same index, so picking a start also resets
                // the end to the entry aligned with it.
                binding.options1.setCurrentItem(index);
                binding.options2.setCurrentItem(index);
                time1 = minList.get(index);
                time2 = timeList.get(index);
            } else {
                // Single mode clamps the hour between singleIndex and endIndex, testing the upper
                // bound first. With bounds 8 and 18, index 5 snaps to 8 and 20 snaps to 18.
                // endIndex starts at 0, so every choice snaps to "00" until setEndTime matches an
                // hour.
                if (index >= endIndex) {
                    time1 = minList.get(endIndex);
                    binding.options1.setCurrentItem(endIndex);
                } else {
                    if (singleIndex <= index) {
                        time1 = minList.get(index);
                    } else {
                        binding.options1.setCurrentItem(singleIndex);
                        time1 = minList.get(singleIndex);
                    }
                }
            }
        });
        binding.options1.setCyclic(false);
        binding.options2.setCyclic(false);
        binding.options2.setCurrentItem(0);
        binding.options2.setOnItemSelectedListener(index -> {
            if (flag) {
                // The end index may not fall below the start index; for example, with the start at
                // 4 and the end scrolled to 2, the end snaps back to 4.
                if (binding.options1.getCurrentItem() <= index) {
                    time2 = timeList.get(index);
                } else {
                    binding.options2.setCurrentItem(binding.options1.getCurrentItem());
                    time2 = timeList.get(binding.options1.getCurrentItem());
                }
            } else {
                // Minutes have no bounds in single-time mode.
                time2 = timeList.get(index);
            }
        });
        btnCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void setColon(String string) {
        binding.tvColon.setText(string);
    }

    public void setColon(int resId) {
        binding.tvColon.setText(resId);
    }

    public interface OnCurrentItemListener {
        void time(String time);
    }

    /**
     * 设置可选的最小时间，并记录其小时下标
     *
     * @param time 需要搜索的时间点
     */
    public void setTimeIndex(String time) {
        // Only the text before ':' is compared with minList. If several entries match, the last
        // one wins, and with no match singleIndex keeps its previous value.
        singleTime = time;
        if (minList != null) {
            for (int i = 0; i < minList.size(); i++) {
                if (singleTime.split(":")[0].equals(minList.get(i))) {
                    singleIndex = i;
                }
            }
        }
    }

    /**
     * 设置可选的终止时间，并记录其小时下标
     *
     * @param time 需要搜索到的终止时间点
     */
    public void setEndTime(String time) {
        // Same matching as setTimeIndex; this bound limits the hour wheel from above.
        endTime = time;
        if (minList != null) {
            for (int i = 0; i < minList.size(); i++) {
                if (endTime.split(":")[0].equals(minList.get(i))) {
                    endIndex = i;
                }
            }
        }
    }

    /**
     * 设置当前时间并选中对应项
     *
     * @param currentTime 当前时间
     */
    public void setCurrentIndex(String currentTime) {
        // Expects "HH:mm" with a ':' or split[1] fails. The wheels move but time1 and time2 are
        // left unchanged, so Done falls back on currentTime for any wheel the user does not touch.
        this.currentTime = currentTime;
        String[] split = currentTime.split(":");
        for (int i = 0; i < minList.size(); i++) {
            if (minList.get(i).equals(split[0])) {
                this.binding.options1.setCurrentItem(i);
            }
        }
        for (int i = 0; i < timeList.size(); i++) {
            if (timeList.get(i).equals(split[1])) {
                this.binding.options2.setCurrentItem(i);
            }
        }

    }


    public void setUserCurrentItem(OnCurrentItemListener listener) {
        userCurrentItem = listener;
    }

    /**
     * 开始和终止时间模式的展示
     *
     * @param startTime 开始时间
     * @param stopTime  终止时间
     */
    public void setPeriod(String startTime, String stopTime) {
        // Values must equal array entries exactly; an unmatched value leaves its wheel where it
        // was. time1 and time2 are set from matched values, so Done without touching the end
        // wheel reports stopTime when it matched.
        for (int i = 0; i < minList.size(); i++) {
            if (minList.get(i).equals(startTime)) {
                this.binding.options1.setCurrentItem(i);
                time1 = minList.get(i);
            }
        }
        for (int i = 0; i < timeList.size(); i++) {
            if (timeList.get(i).equals(stopTime)) {
                this.binding.options2.setCurrentItem(i);
                time2 = timeList.get(i);
            }
        }
    }
}
