/*
 * Gives typed, final access to the CheckBox, RelativeLayout and TextView of the item_weekly_plan
 * layout, plus static factories that inflate that layout or wrap a view already inflated from it.
 * Factories without a component argument forward to the overload that takes one, passing
 * DataBindingUtil.getDefaultComponent(). Those overloads pass R.layout.item_weekly_plan to the
 * ViewDataBinding base, which creates the concrete subclass. Each view field is final and set once
 * in the constructor.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.remote.R;

/**
 * Holds the views of item_weekly_plan.
 */
public abstract class ItemWeeklyPlanBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final TextView tvWeekly;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the implementation
   * passes 0 and the views already looked up.
   */
  protected ItemWeeklyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCheck, RelativeLayout rlCheck, TextView tvWeekly) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.rlCheck = rlCheck;
    this.tvWeekly = tvWeekly;
  }

  @NonNull
  public static ItemWeeklyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWeeklyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params for the inflated root; attachToRoot true also adds the new view
    // to root, as LayoutInflater does.
    return ViewDataBinding.<ItemWeeklyPlanBinding>inflateInternal(inflater, R.layout.item_weekly_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWeeklyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWeeklyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root has no container layout params until it is
    // placed.
    return ViewDataBinding.<ItemWeeklyPlanBinding>inflateInternal(inflater, R.layout.item_weekly_plan, null, false, component);
  }

  public static ItemWeeklyPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWeeklyPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds for a view inflated from item_weekly_plan.
    return (ItemWeeklyPlanBinding)bind(component, view, R.layout.item_weekly_plan);
  }
}
