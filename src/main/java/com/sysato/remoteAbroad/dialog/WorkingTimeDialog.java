/*
 * Builds the picker from a data-binding layout in the constructor, so the wheels, buttons and
 * title exist before the caller sets a listener or a title. setPause only changes the title text.
 * OK and Cancel both close the dialog, and only OK reports. The listener is read when OK is
 * tapped, so it may be set any time before that.
 */
package com.sysato.remoteAbroad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.sysato.remote.R;
import com.sysato.remote.databinding.DialogPickerTimeBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Hours, minutes and seconds on three wheels, shown at the bottom. OK hands the three values as
 * plain numbers ("0".."23", "0".."59") to the result listener and closes.
 */
public class WorkingTimeDialog extends Dialog {
    private DialogPickerTimeBinding binding;
    private OnResultListener resultListener;

    public WorkingTimeDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_picker_time, null, false);
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width together with bottom gravity makes a bottom sheet; setAttributes applies the
        // changed width.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        // Hours get 24 entries and minutes and seconds 60 each, so the reported values run 0..23
        // and 0..59.
        binding.wvHour.setAdapter(new ArrayWheelAdapter<>(numbers(24)));
        binding.wvMinute.setAdapter(new ArrayWheelAdapter<>(numbers(60)));
        binding.wvSecond.setAdapter(new ArrayWheelAdapter<>(numbers(60)));
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvSure.setOnClickListener(v -> {
            // With no listener set, OK just closes.
            if (resultListener != null) {
                // The wheel index is the value, as entry i reads i.
                resultListener.result(String.valueOf(binding.wvHour.getCurrentItem()),
                        String.valueOf(binding.wvMinute.getCurrentItem()),
                        String.valueOf(binding.wvSecond.getCurrentItem()));
            }
            dismiss();
        });
    }

    private static List<String> numbers(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Entries read as two digits: index 5 shows "05", yet OK reports "5", which comes from
            // the index.
            list.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        return list;
    }

    /**
     * The title names the pause time when true, the working time otherwise.
     */
    public void setPause(boolean pause) {
        binding.tvTitle.setText(pause ? R.string.dialog_pause_time : R.string.dialog_working_time);
    }

    public interface OnResultListener {
        void result(String hour, String minute, String second);
    }

    public void setResultListener(OnResultListener listener) {
        resultListener = listener;
    }
}
