/*
 * Holds the binding of the cycle list layout and exposes only setters, so the caller fills in both
 * rows and decides what a tap does. The dialog itself neither dismisses nor records a choice.
 */
package com.sysato.remoteAbroad.view;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.sysato.remote.R;
import com.sysato.remote.databinding.CycleListDialogBinding;

/**
 * Choice of the water change cycle: every N days or on weekdays. Texts, colours and the clicks of
 * both rows are set by the caller.
 */
public class CycleModelDialog extends Dialog {
    private CycleListDialogBinding binding;

    public CycleModelDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.cycle_list_dialog, null, false);
        setContentView(binding.getRoot());
    }

    public void setDayTxt(String text) {
        binding.tvDay.setText(text);
    }

    public void setWeekTxt(String text) {
        binding.tvWeek.setText(text);
    }

    /**
     * Both colour setters expect a packed ARGB colour int, not a colour resource id; a resource id
     * passed here would be read as a colour value.
     */
    public void setDayTxtColor(int color) {
        binding.tvDay.setTextColor(color);
    }

    public void setWeekTxtColor(int color) {
        binding.tvWeek.setTextColor(color);
    }

    /**
     * The click listeners go on the row views lineDay and lineWeek, not on the text views tvDay
     * and tvWeek.
     */
    public void setLineDayListener(View.OnClickListener listener) {
        binding.lineDay.setOnClickListener(listener);
    }

    public void setLineWeekListener(View.OnClickListener listener) {
        binding.lineWeek.setOnClickListener(listener);
    }
}
