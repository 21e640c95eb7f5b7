/*
 * Declares the typed view fields of the alarm list layout, including the binding of its included
 * title, and the static inflate and bind entry points for that layout. Each entry point ends in
 * inflateInternal or bind with R.layout.activity_alarm_list, and uses DataBindingUtil's default
 * component when none is given. No variables are declared, so the class only exposes views.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysato.remote.R;
import com.sysato.remoteAbroad.view.MySwipeMenuRecyclerView;

/**
 * Holds the views of activity_alarm_list; title is the binding of the included layout.
 */
public abstract class ActivityAlarmListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final MySwipeMenuRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * This is the binding of the included title layout, not a view; that layout's own views are
   * reached through it.
   */
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvFilter;

  /**
   * Parameters, and so the fields, follow the alphabetical order of the field names, not the order
   * of the view slots.
   */
  protected ActivityAlarmListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClear, MySwipeMenuRecyclerView recyclerView, SwipeRefreshLayout refresh,
      CommonTitleBinding title, TextView tvAlarm, TextView tvFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClear = ivClear;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.title = title;
    // Links title to this binding, so title's rebind requests go through this one, whose
    // executeBindings then runs title's pending work.
    setContainedBinding(this.title);
    this.tvAlarm = tvAlarm;
    this.tvFilter = tvFilter;
  }

  @NonNull
  public static ActivityAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_alarm_list under root, and attaches the view only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityAlarmListBinding>inflateInternal(inflater, R.layout.activity_alarm_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityAlarmListBinding>inflateInternal(inflater, R.layout.activity_alarm_list, null, false, component);
  }

  public static ActivityAlarmListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlarmListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ActivityAlarmListBinding)bind(component, view, R.layout.activity_alarm_list);
  }
}
