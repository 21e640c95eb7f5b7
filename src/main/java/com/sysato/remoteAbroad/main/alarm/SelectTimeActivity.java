/*
 * Lets the user pick a start day and an end day for the alert filter. Both days start as today's
 * Utils.getDate() text. Tapping either row opens a year-month-day picker that writes the chosen
 * day into the binding. Confirm returns the two shown texts as "startTime" and "endTime" extras
 * with RESULT_OK, once they are equal or in increasing order.
 */
package com.sysato.remoteAbroad.main.alarm;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivitySelectTimeBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SelectTimeActivity extends BaseActivity<ActivitySelectTimeBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.select_time));
        binding.setEndDate(Utils.getDate());
        binding.setStartDate(Utils.getDate());
        binding.rlStart.setOnClickListener(this);
        binding.rlEnd.setOnClickListener(this);
        binding.title.tvRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_start:
                timePicker(true);
                break;
            case R.id.rl_end:
                timePicker(false);
                break;
            case R.id.tv_right:
                try {
                    // Equal days skip parsing and pass. Otherwise start must be strictly before
                    // end, or the tap is ignored and the screen stays open. If a text fails to
                    // parse, the error is only printed and the result is still returned.
                    if (!binding.tvStart.getText().toString().equals(binding.tvEnd.getText().toString())) {
                        if (sdf == null) {
                            sdf = new SimpleDateFormat("yyyy-MM-dd");
                        }
                        // the start date must lie before the end date
                        if (!sdf.parse(binding.tvStart.getText().toString()).before(sdf.parse(binding.tvEnd.getText().toString()))) {
                            return;
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent();
                intent.putExtra("startTime", binding.tvStart.getText().toString());
                intent.putExtra("endTime", binding.tvEnd.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Created on first use in onClick and reused after that.
     */
    private SimpleDateFormat sdf;

    private void timePicker(boolean isStart) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        String curDate = Utils.getDate();
        // Splits today's text on '-' as year, month and day. The month is reduced by one because
        // Calendar months start at 0, so "05" becomes 4.
        String[] time = curDate.split("-");

        // The picker allows only days between the fixed lower bound and today, and it opens on the
        // current time.
        startDate.set(2019, 0, 1);
        endDate.set(Integer.parseInt(time[0]), Integer.parseInt(time[1]) - 1, Integer.parseInt(time[2]));
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {
            if (isStart) {
                binding.setStartDate(Utils.getDate(date));
            } else {
                binding.setEndDate(Utils.getDate(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .setCancelText(getString(R.string.cancel))//取消按钮文字
                .setSubmitText(getString(R.string.sure))//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.parseColor("#555555"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#00afff"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#00afff"))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", null, null, null)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
        pvTime.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_time;
    }
}
