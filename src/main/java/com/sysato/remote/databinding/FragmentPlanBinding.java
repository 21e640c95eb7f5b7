/*
 * Inflates or attaches the fragment_plan layout and exposes its recycler view, wave view, cycle
 * layout, seven TextViews and included title binding as final fields. Overloads without a
 * component pass DataBindingUtil's default component to those that take one. Those overloads give
 * ViewDataBinding the layout id so that a subclass can map the views. The protected constructor
 * receives the views in a fixed parameter order and links the title as a child binding.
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
import com.sysato.remoteAbroad.view.WaveView;

/**
 * Holds the views of fragment_plan; title is the binding of the included layout.
 */
public abstract class FragmentPlanBinding extends ViewDataBinding {
  @NonNull
  public final MySwipeMenuRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCycle;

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
  public final TextView tvRemain;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final WaveView wave;

  protected FragmentPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MySwipeMenuRecyclerView recyclerView, RelativeLayout rlCycle, CommonTitleBinding title,
      TextView tvCycleTime, TextView tvDailyAdd, TextView tvDayLeft, TextView tvNoPlan,
      TextView tvRemain, TextView tvTotal, TextView tvWeek, WaveView wave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rlCycle = rlCycle;
    this.title = title;
    // The title is registered as a child straight after it is assigned, so its rebinds are routed
    // through this binding. The fields after it are plain view references.
    setContainedBinding(this.title);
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
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the given parent and attach choice and fills in only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlanBinding>inflateInternal(inflater, R.layout.fragment_plan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Built without a parent and not attached, the same as passing a null root with attachToRoot
    // false.
    return ViewDataBinding.<FragmentPlanBinding>inflateInternal(inflater, R.layout.fragment_plan, null, false, component);
  }

  public static FragmentPlanBinding bind(@NonNull View view) {
    // Defaults the component and looks up the binding for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views built from fragment_plan.
    return (FragmentPlanBinding)bind(component, view, R.layout.fragment_plan);
  }
}
