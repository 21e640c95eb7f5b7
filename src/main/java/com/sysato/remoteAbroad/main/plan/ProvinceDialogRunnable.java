/*
 * Shows the message dialog that GroupNameCallback schedules when the stored ProvinceCode differs
 * from the language's value. Title, input and cancel button are hidden, the dialog is not
 * cancelable, and its OK button, through ProvinceDialogClickListener, finishes the activity.
 */
package com.sysato.remoteAbroad.main.plan;

import android.view.View;

import com.sysato.remote.R;
import com.sysato.remoteAbroad.common.CommonDialog;

class ProvinceDialogRunnable implements Runnable {
    final GroupNameCallback callback;

    ProvinceDialogRunnable(final GroupNameCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {

        CommonDialog dialog = new CommonDialog(callback.fragment.getActivity());
        dialog.setTitleVis(View.GONE);
        dialog.setInputVis(View.GONE);
        dialog.setContentVis(View.VISIBLE);
        dialog.setCancelable(false);
        dialog.show();
        dialog.setCancelVis(View.GONE);
        dialog.setContent(callback.fragment.getString(R.string.province_code));
        dialog.setOnClickListener(new ProvinceDialogClickListener(this, dialog));
    }
}
