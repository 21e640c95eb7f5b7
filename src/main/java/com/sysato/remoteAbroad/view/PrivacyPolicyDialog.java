package com.sysato.remoteAbroad.view;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.sysato.remote.R;
import com.sysato.remote.databinding.PrivacyPolicyDialogBinding;
import com.sysato.remoteAbroad.util.PreferenceUtils;

/**
 * Privacy consent. Agree stores the consent (the privacy preference turns false, so the dialog
 * is not shown again) and closes; Later closes and hands over to OnLater. The dialog cannot be
 * dismissed without an answer.
 */
public class PrivacyPolicyDialog extends Dialog {
    private PrivacyPolicyDialogBinding binding;
    private OnLater onLater;

    public PrivacyPolicyDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.privacy_policy_dialog, null, false);
        setContentView(binding.getRoot());
        setCancelable(false);
        binding.tvAgree.setOnClickListener(v -> {
            PreferenceUtils.getInstance(getContext()).setPrivacy(false);
            dismiss();
        });
        binding.tvLater.setOnClickListener(v -> {
            dismiss();
            if (onLater != null) {
                onLater.later();
            }
        });
    }

    public interface OnLater {
        void later();
    }

    public void setOnLater(OnLater onLater) {
        this.onLater = onLater;
    }
}
