/*
 * Exposes the views of the x1pro_t_plan layout as public final fields, and offers static factories
 * that either inflate that layout or wrap a view that is already inflated. Every inflate and bind
 * overload passes the layout id on to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The
 * library then builds the concrete subclass, which fills these fields through the protected
 * constructor. The fields are set once in the constructor and never reassigned, so callers can
 * keep them for the life of the binding.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.remote.R;
import com.sysato.remoteAbroad.view.MySwipeMenuRecyclerView;
import com.sysato.remoteAbroad.view.ObservableScrollView;
import com.sysato.remoteAbroad.view.WaveView;

/**
 * Callers work against this abstract type while the library creates the concrete implementation;
 * instances come only from the static methods below.
 */
public abstract class X1proTPlanBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbFunction;
    @NonNull
    public final ImageView ivCycleTime;
    @NonNull
    public final LinearLayout lineCycle;
    @NonNull
    public final ObservableScrollView osv;
    @NonNull
    public final MySwipeMenuRecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlCycle;
    @NonNull
    public final TextView tvCycleTime;
    @NonNull
    public final TextView tvDailyAdd;
    @NonNull
    public final TextView tvDayLeft;
    @NonNull
    public final TextView tvNoPlan;
    @NonNull
    public final TextView tvRemain;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvWeek;
    @NonNull
    public final WaveView wave;
    /**
     * Receives the views by position, so a subclass must pass them in exactly this parameter
     * order. Several parameters share the TextView type, so swapping two of them would still
     * compile but would point the fields at the wrong views. _localFieldCount is the number of
     * observables the subclass tracks.
     */
    protected X1proTPlanBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbFunction, ImageView ivCycleTime, LinearLayout lineCycle, ObservableScrollView osv, MySwipeMenuRecyclerView recyclerView, RelativeLayout rlCycle, TextView tvCycleTime, TextView tvDailyAdd, TextView tvDayLeft, TextView tvNoPlan, TextView tvRemain, TextView tvTotal, TextView tvWeek, WaveView wave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbFunction = cbFunction;
        this.ivCycleTime = ivCycleTime;
        this.lineCycle = lineCycle;
        this.osv = osv;
        this.recyclerView = recyclerView;
        this.rlCycle = rlCycle;
        this.tvCycleTime = tvCycleTime;
        this.tvDailyAdd = tvDailyAdd;
        this.tvDayLeft = tvDayLeft;
        this.tvNoPlan = tvNoPlan;
        this.tvRemain = tvRemain;
        this.tvTotal = tvTotal;
        this.tvWeek = tvWeek;
        this.wave = wave;
    }

    @NonNull
    public static X1proTPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Supplies the default DataBindingComponent from DataBindingUtil. When attachToRoot is
        // true the inflated view is added to root; otherwise a non-null root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static X1proTPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<X1proTPlanBinding>inflateInternal(inflater, R.layout.x1pro_t_plan, root, attachToRoot, component);
    }
    @NonNull
    public static X1proTPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static X1proTPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so layout attributes on the root that
        // need a parent are not applied.
        return ViewDataBinding.<X1proTPlanBinding>inflateInternal(inflater, R.layout.x1pro_t_plan, null, false, component);
    }

    public static X1proTPlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static X1proTPlanBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated x1pro_t_plan layout. The library creates the
        // matching binding from the layout id, and the cast narrows its ViewDataBinding result.
        return (X1proTPlanBinding)bind(component, view, R.layout.x1pro_t_plan);
    }
}
