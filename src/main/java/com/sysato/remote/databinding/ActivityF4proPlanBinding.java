/*
 * Declares the typed views of the F4pro plan layout, including views of the custom classes
 * ObservableScrollView, MySwipeMenuRecyclerView and WaveView, plus the binding of the included
 * title layout. It also provides static factories that inflate or bind the layout. Factory
 * overloads without a component forward to the matching ones that take DataBindingUtil's default
 * component. No variables are declared, so the binding writes no content into these views.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.remote.R;
import com.sysato.remoteAbroad.view.MySwipeMenuRecyclerView;
import com.sysato.remoteAbroad.view.ObservableScrollView;
import com.sysato.remoteAbroad.view.WaveView;

/**
 * Holds the views of activity_f4pro_plan; title is the binding of the included layout.
 */
public abstract class ActivityF4proPlanBinding extends ViewDataBinding {
  /**
   * osv, recyclerView and wave are app view classes from com.sysato.remoteAbroad.view, so the
   * layout must declare those exact classes for the casts in the subclass to succeed.
   */
  @NonNull
  public final ObservableScrollView osv;

  @NonNull
  public final MySwipeMenuRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCycle;

  /**
   * This is the binding of the included common_title layout, not a View; its own views are reached
   * through it.
   */
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvCycleTime;

  @NonNull
  public final TextView tvDailyAdd;

  @NonNull
  public final TextView tvDayLeft;

  @NonNull
  public final TextView tvNoPlan;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvRemain;

  @NonNull
  public final TextView tvSetTotal;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final WaveView wave;

  /**
   * Parameters are in alphabetical order of field name, which puts title between rlCycle and
   * tvCycleTime. The subclass must keep this order, because the nine TextViews share a type and a
   * mix-up would go unnoticed.
   */
  protected ActivityF4proPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ObservableScrollView osv, MySwipeMenuRecyclerView recyclerView, RelativeLayout rlCycle,
      CommonTitleBinding title, TextView tvCycleTime, TextView tvDailyAdd, TextView tvDayLeft,
      TextView tvNoPlan, TextView tvPercentage, TextView tvRemain, TextView tvSetTotal,
      TextView tvTotal, TextView tvWeek, WaveView wave) {
    // The subclass passes 1, for title.
    super(_bindingComponent, _root, _localFieldCount);
    this.osv = osv;
    this.recyclerView = recyclerView;
    this.rlCycle = rlCycle;
    this.title = title;
    // Makes this binding the container of title, so that title's rebinds are routed through this
    // binding.
    setContainedBinding(this.title);
    this.tvCycleTime = tvCycleTime;
    this.tvDailyAdd = tvDailyAdd;
    this.tvDayLeft = tvDayLeft;
    this.tvNoPlan = tvNoPlan;
    this.tvPercentage = tvPercentage;
    this.tvRemain = tvRemain;
    this.tvSetTotal = tvSetTotal;
    this.tvTotal = tvTotal;
    this.tvWeek = tvWeek;
    this.wave = wave;
  }

  @NonNull
  public static ActivityF4proPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the four-argument overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityF4proPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityF4proPlanBinding>inflateInternal(inflater, R.layout.activity_f4pro_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityF4proPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityF4proPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and not attached, so the caller must add getRoot() to a container.
    return ViewDataBinding.<ActivityF4proPlanBinding>inflateInternal(inflater, R.layout.activity_f4pro_plan, null, false, component);
  }

  public static ActivityF4proPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityF4proPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of activity_f4pro_plan.
    return (ActivityF4proPlanBinding)bind(component, view, R.layout.activity_f4pro_plan);
  }
}
