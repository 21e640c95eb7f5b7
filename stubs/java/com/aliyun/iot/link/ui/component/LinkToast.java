// Stand-in for the IoT SDK's toast: a short Android toast.
package com.aliyun.iot.link.ui.component;

import android.content.Context;
import android.widget.Toast;

public class LinkToast {
    private final Toast toast;

    private LinkToast(Toast toast) {
        this.toast = toast;
    }

    public static LinkToast makeText(Context context, String text) {
        return new LinkToast(Toast.makeText(context, text, Toast.LENGTH_SHORT));
    }

    public void show() {
        toast.show();
    }
}
