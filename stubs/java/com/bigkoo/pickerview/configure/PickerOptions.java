// Stand-in for Android-PickerView's PickerOptions: what a builder collects for its picker view.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public final Context context;
    public int layoutRes;
    public CustomListener customListener;
    public String cancelText;
    public String submitText;
    /**
     * These three colours are boxed and start null, meaning unset, where the library keeps int
     * fields with fixed defaults.
     */
    public Integer cancelColor;
    public Integer submitColor;
    public Integer titleBgColor;
    public boolean outSideCancelable = true;

    public OnTimeSelectListener timeSelectListener;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    public OnOptionsSelectListener optionsSelectListener;
    public boolean cyclic;

    public PickerOptions(Context context, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
    }
}
