/*
 * Declares the typed view holder for the activity_alarm_detail layout: four linear layouts, eleven
 * text views and an included CommonTitleBinding. It declares no bindable variables, so it carries
 * views but no values of its own to push into them. Every inflate and bind overload ends in a
 * ViewDataBinding call keyed by R.layout.activity_alarm_detail, which returns the subclass built
 * for that layout. The overloads without a component argument fill in DataBindingUtil's default
 * component.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.remote.R;

public abstract class ActivityAlarmDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout lineAlarm1;
    @NonNull
    public final LinearLayout lineAlarm2;
    @NonNull
    public final LinearLayout lineAlarm3;
    @NonNull
    public final LinearLayout lineOffline;
    /**
     * Typed as CommonTitleBinding, unlike the add screens, which include CommonTitleTextBinding.
     */
    @NonNull
    public final CommonTitleBinding title;
    @NonNull
    public final TextView tvAlert;
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final TextView tvDetailContent;
    @NonNull
    public final TextView tvFrom;
    @NonNull
    public final TextView tvTitle1;
    @NonNull
    public final TextView tvTitle2;
    @NonNull
    public final TextView tvTitle3;
    @NonNull
    public final TextView tvTitleValue1;
    @NonNull
    public final TextView tvTitleValue2;
    @NonNull
    public final TextView tvTitleValue3;
    @NonNull
    public final TextView tvValue;

    /**
     * All views are passed in already resolved; the body stores each one and links title as a
     * child binding.
     */
    protected ActivityAlarmDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         LinearLayout lineAlarm1, LinearLayout lineAlarm2, LinearLayout lineAlarm3,
                                         LinearLayout lineOffline, CommonTitleBinding title, TextView tvAlert, TextView tvDay,
                                         TextView tvDetailContent, TextView tvFrom, TextView tvTitle1, TextView tvTitle2,
                                         TextView tvTitle3, TextView tvTitleValue1, TextView tvTitleValue2, TextView tvTitleValue3,
                                         TextView tvValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineAlarm1 = lineAlarm1;
        this.lineAlarm2 = lineAlarm2;
        this.lineAlarm3 = lineAlarm3;
        this.lineOffline = lineOffline;
        this.title = title;
        // Must follow the title assignment, since it registers that field with the base class as a
        // contained binding.
        setContainedBinding(this.title);
        this.tvAlert = tvAlert;
        this.tvDay = tvDay;
        this.tvDetailContent = tvDetailContent;
        this.tvFrom = tvFrom;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.tvTitle3 = tvTitle3;
        this.tvTitleValue1 = tvTitleValue1;
        this.tvTitleValue2 = tvTitleValue2;
        this.tvTitleValue3 = tvTitleValue3;
        this.tvValue = tvValue;
    }
    @NonNull
    public static ActivityAlarmDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        // Supplies the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAlarmDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_alarm_detail for root, attaching it there only when attachToRoot is
        // true.
        return ViewDataBinding.<ActivityAlarmDetailBinding>inflateInternal(inflater, R.layout.activity_alarm_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAlarmDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAlarmDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false leave the new root view detached.
        return ViewDataBinding.<ActivityAlarmDetailBinding>inflateInternal(inflater, R.layout.activity_alarm_detail, null, false, component);
    }
    public static ActivityAlarmDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAlarmDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so view should be the root of an activity_alarm_detail
        // layout.
        return (ActivityAlarmDetailBinding)bind(component, view, R.layout.activity_alarm_detail);
    }
}
