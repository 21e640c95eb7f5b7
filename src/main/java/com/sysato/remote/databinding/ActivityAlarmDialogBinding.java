/*
 * Declares the typed view fields and the two string variables of the alarm dialog, along with the
 * static entry points that inflate or bind that layout. Each inflate overload ends in
 * inflateInternal with R.layout.activity_alarm_dialog, and the short forms supply
 * DataBindingUtil's default component. Storing title or content and scheduling the text update is
 * left to the concrete binding; the getters only return the last value stored.
 */
package com.sysato.remote.databinding;

import android.databinding.Bindable;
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

/**
 * Holds the views of activity_alarm_dialog; the variables title and content are set by the screen.
 */
public abstract class ActivityAlarmDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lineCancel;

  @NonNull
  public final LinearLayout lineOk;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mContent;

  /**
   * The subclass passes the views in already found and cast. The count tells the parent class how
   * many observable fields to track.
   */
  protected ActivityAlarmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lineCancel, LinearLayout lineOk, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineCancel = lineCancel;
    this.lineOk = lineOk;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the value and schedule the text view update.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  @NonNull
  public static ActivityAlarmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlarmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlarmDialogBinding>inflateInternal(inflater, R.layout.activity_alarm_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlarmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlarmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root is not attached to any
    // container.
    return ViewDataBinding.<ActivityAlarmDialogBinding>inflateInternal(inflater, R.layout.activity_alarm_dialog, null, false, component);
  }

  public static ActivityAlarmDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlarmDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding of a view that is already inflated; the cast expects this layout's
    // binding.
    return (ActivityAlarmDialogBinding)bind(component, view, R.layout.activity_alarm_dialog);
  }
}
