/*
 * Holds typed references to the activity_set_times layout's included title and its five text
 * views: date, time, firmware date, firmware time and sync. Factories either inflate that layout
 * or bind an existing view of it. The overloads without a component supply DataBindingUtil's
 * default component. Inflation then goes through ViewDataBinding.inflateInternal with this
 * layout's id, and binding goes through the base bind with the same id.
 */
package com.sysato.remote.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class ActivitySetTimesBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final CommonTitleBinding title;
  @NonNull
  public final TextView tvDate;
  @NonNull
  public final TextView tvFirmwareDate;
  @NonNull
  public final TextView tvFirmwareTime;
  @NonNull
  public final TextView tvSync;
  @NonNull
  public final TextView tvTime;
  /**
   * The text views are listed alphabetically, which differs from their slot order in the layout.
   * Only title becomes a contained binding, right after it is assigned.
   */
  protected ActivitySetTimesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding title, TextView tvDate, TextView tvFirmwareDate, TextView tvFirmwareTime,
      TextView tvSync, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    setContainedBinding(this.title);
    this.tvDate = tvDate;
    this.tvFirmwareDate = tvFirmwareDate;
    this.tvFirmwareTime = tvFirmwareTime;
    this.tvSync = tvSync;
    this.tvTime = tvTime;
  }
  @NonNull
  public static ActivitySetTimesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivitySetTimesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast narrows the generic result. With attachToRoot set to true, the inflated view is
    // attached to root.
    return (ActivitySetTimesBinding)android.databinding.ViewDataBinding.<ActivitySetTimesBinding>inflateInternal(inflater, com.sysato.remote.R.layout.activity_set_times, root, attachToRoot, component);
  }
  @NonNull
  public static ActivitySetTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivitySetTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attach step, so the caller must place the returned view.
    return (ActivitySetTimesBinding)android.databinding.ViewDataBinding.<ActivitySetTimesBinding>inflateInternal(inflater, com.sysato.remote.R.layout.activity_set_times, null, false, component);
  }
  public static ActivitySetTimesBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivitySetTimesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an activity_set_times view tree that already exists rather than inflating a new one.
    return (ActivitySetTimesBinding)bind(component, view, com.sysato.remote.R.layout.activity_set_times);
  }
}
