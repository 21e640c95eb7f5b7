package com.sysato.remoteAbroad.view;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.sysato.remote.R;
import com.sysato.remote.databinding.DialogSureBinding;

/**
 * Notice with a title, a message and one OK button. The OK button does what the caller sets
 * through setSureListener or getSureView().setOnClickListener.
 */
public class RxDialogSure extends Dialog {
    private DialogSureBinding binding;

    public RxDialogSure(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_sure, null, false);
        setContentView(binding.getRoot());
    }

    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    public void setContent(String content) {
        binding.tvContent.setText(content);
    }

    public void setSureListener(View.OnClickListener listener) {
        binding.tvSure.setOnClickListener(listener);
    }

    public View getSureView() {
        return binding.tvSure;
    }
}
