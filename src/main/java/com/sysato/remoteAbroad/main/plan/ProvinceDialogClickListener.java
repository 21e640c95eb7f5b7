/*
 * Handles the OK button of the province dialog: it dismisses the dialog, then finishes the
 * activity hosting the fragment reached through the runnable's callback.
 */
package com.sysato.remoteAbroad.main.plan;

import android.view.View;

import com.sysato.remoteAbroad.common.CommonDialog;

class ProvinceDialogClickListener implements View.OnClickListener {
    final ProvinceDialogRunnable runnable;
    final CommonDialog dialog;

    ProvinceDialogClickListener(final ProvinceDialogRunnable runnable, final CommonDialog dialog) {
        this.runnable = runnable;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        runnable.callback.fragment.getActivity().finish();
    }
}
