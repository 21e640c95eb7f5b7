// Stand-in for Android-PickerView's BasePickerView: the picker layout in a dialog at the bottom of the screen.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.sysato.remote.R;

public abstract class BasePickerView {
    protected final View contentView;
    private final Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        contentView = LayoutInflater.from(options.context).inflate(options.layoutRes, null);
        Button cancel = contentView.findViewById(R.id.btnCancel);
        Button submit = contentView.findViewById(R.id.btnSubmit);
        // Texts and colours also go onto a custom layout, which then needs btnCancel and
        // btnSubmit; the library skips them there.
        if (options.cancelText != null) {
            cancel.setText(options.cancelText);
        }
        if (options.submitText != null) {
            submit.setText(options.submitText);
        }
        if (options.cancelColor != null) {
            cancel.setTextColor(options.cancelColor);
        }
        if (options.submitColor != null) {
            submit.setTextColor(options.submitColor);
        }
        if (options.titleBgColor != null) {
            contentView.findViewById(R.id.rv_topbar).setBackgroundColor(options.titleBgColor);
        }
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        // A custom layout sets up its own buttons, replacing the listeners above.
        if (options.customListener != null) {
            options.customListener.customLayout(contentView);
        }
        // Always a dialog; the library by default adds the view to the activity's decor view.
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Hands the current selection to the select listener. */
    public abstract void returnData();

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
