/*
 * Inflates the alarm layout through data binding once in the constructor and keeps the binding, so
 * each setter writes straight into one view. The class never shows or dismisses itself: the caller
 * shows it and decides in its listeners whether to close it.
 */
package com.sysato.remoteAbroad.view;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.sysato.remote.R;
import com.sysato.remote.databinding.DialogAlarmBinding;

/**
 * Device alarm: icon, title, message, a close icon and one action button, each set by the caller.
 */
public class AlarmDialog extends Dialog {
    private DialogAlarmBinding binding;

    public AlarmDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_alarm, null, false);
        // Every setter below writes into this binding, so none may run before the constructor has
        // assigned it.
        setContentView(binding.getRoot());
    }

    public void setOnCloseClickListener(View.OnClickListener listener) {
        binding.ivClose.setOnClickListener(listener);
    }

    public void setIv_alarm(int resId) {
        binding.ivAlarm.setImageResource(resId);
    }

    public void setTv_title(String title) {
        binding.tvTitle.setText(title);
    }

    public void setTv_content(String content) {
        binding.tvContent.setText(content);
    }

    public void setTv_go(String go) {
        binding.tvGo.setText(go);
    }

    /**
     * Click on the action button.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        // Only the listener decides what happens, so a click does not dismiss the dialog unless
        // the listener does.
        binding.tvGo.setOnClickListener(listener);
    }
}
