/*
 * Static helpers that build dialogs styled with CustomDialog. Each one calls commonPart first,
 * which sets the layout and window, then finds views inside that layout, wires their click
 * listeners, and shows the dialog. The call order matters: commonPart must run before any
 * findViewById, because the content view is set there. Results go back through CallBack or
 * OnBetweenCallBack, or, in promptDialog, straight into PreferenceUtils.
 */
package com.sysato.remoteAbroad.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.remote.R;

public class DialogUtil {

    /**
     * Shows a centred threshold dialog with two inputs, titled with the threshold string followed
     * by " (℃)".
     */
    public static void betweenDialog(Context context, OnBetweenCallBack callBack) {
        Dialog dialog = new Dialog(context, R.style.CustomDialog);

        commonPart(context, dialog, Gravity.CENTER, R.layout.common_between_dialog);

        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        tv_title.setText(context.getString(R.string.threshold) + " (℃)");

        EditText et_input1 = (EditText) dialog.findViewById(R.id.et_input1);
        EditText et_input2 = (EditText) dialog.findViewById(R.id.et_input2);

        dialog.findViewById(R.id.line_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.line_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // OK does nothing until both fields have text. Then it sends the two values joined
                // by "&", for example "20" and "30" give "20&30", and closes the dialog.
                if (!TextUtils.isEmpty(et_input1.getText()) && !TextUtils.isEmpty(et_input2.getText())) {
                    callBack.result(et_input1.getText().toString() + "&" + et_input2.getText().toString());
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    /**
     * In the prompt dialog, tv_prom stores help as false before closing, so later
     * PreferenceUtils.getHelp() calls return false. tv_ok only closes the dialog.
     */
    public static void promptDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.CustomDialog);

        commonPart(context, dialog, Gravity.CENTER, R.layout.dialog_prompt_layout);

        dialog.findViewById(R.id.tv_prom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtils.getInstance(context).setHelp(false);
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Shows a bottom sheet with the device name and serial, labelled as "label:serial". The
     * callback may be null.
     */
    public static void removeDevice(Context context, String name_device, String serial, CallBack callBack) {
        Dialog dialog = new Dialog(context, R.style.CustomDialog);

        commonPart(context, dialog, Gravity.BOTTOM, R.layout.dialog_remove_device_layout);

        ((TextView) dialog.findViewById(R.id.tv_device_name)).setText(name_device);
        ((TextView) dialog.findViewById(R.id.tv_serial)).setText(context.getString(R.string.serial_number) + ":" + serial);

        ((LinearLayout) dialog.findViewById(R.id.line_remove)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed after the callback whether or not a callback was given.
                if (callBack != null) {
                    callBack.back();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Makes the window background transparent, sets the layout, stretches the window to full width
     * at the given gravity, and hides the system title divider if one exists.
     */
    public static void commonPart(Context context, Dialog dialog, int gravity, int layoutId) {
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialog.setContentView(layoutId);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setGravity(gravity);
        dialogWindow.setAttributes(lp);

        // The identifier is looked up at run time, and the view is recoloured only when that
        // lookup finds a view in this dialog.
        if (dialog.findViewById(context.getResources().getIdentifier("android:id/titleDivider", null, null)) != null) {
            dialog.findViewById(context.getResources().getIdentifier("android:id/titleDivider", null, null)).setBackgroundColor(Color.TRANSPARENT);
        }
    }


    /**
     * Called with no arguments when the user confirms removal in removeDevice.
     */
    public interface CallBack {
        void back();
    }

    /**
     * Receives the two inputs of betweenDialog as one "&"-joined string.
     */
    public interface OnBetweenCallBack {
        void result(String between);
    }
}
