package com.sysato.remoteAbroad.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ProgressBar;

/**
 * Loading dialog: a spinning progress bar on the given dialog theme. The callers pass type 0 or
 * -1; both show the same spinner.
 */
public class CustomerLoadingView extends Dialog {

    public CustomerLoadingView(@NonNull Context context, int themeResId, int type) {
        super(context, themeResId);
        setContentView(new ProgressBar(context));
    }
}
