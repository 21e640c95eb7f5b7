package com.sysato.remoteAbroad.view;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.sysato.remote.R;
import com.sysato.remote.databinding.Dialog5gAlarmBinding;

/**
 * Warns that the phone's Wi-Fi is not a 2.4 GHz network; the close icon does what the caller
 * sets.
 */
public class Alarm5GDialog extends Dialog {
    private Dialog5gAlarmBinding binding;

    public Alarm5GDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_5g_alarm, null, false);
        setContentView(binding.getRoot());
    }

    public void setOnCloseClickListener(View.OnClickListener listener) {
        binding.ivClose.setOnClickListener(listener);
    }
}
