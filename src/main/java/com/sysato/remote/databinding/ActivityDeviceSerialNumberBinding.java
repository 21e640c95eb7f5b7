/*
 * Declares the typed view fields of the device serial number layout plus its serial String, and
 * provides static factories that inflate or bind that layout. Each inflate or bind overload
 * without a component forwards to the matching one that takes DataBindingUtil's default component,
 * which then calls the ViewDataBinding internals with R.layout.activity_device_serial_number. The
 * concrete subclass supplies setSerial and the rebinding work.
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
import android.widget.TextView;

import com.sysato.remote.R;

/**
 * Holds the views of activity_device_serial_number; title is the binding of the included layout;
 * the variable serial is set by the screen.
 */
public abstract class ActivityDeviceSerialNumberBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvSerialNumber;

  @Bindable
  protected String mSerial;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the subclass passes
   * 1, for title.
   */
  protected ActivityDeviceSerialNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBinding title, TextView tvSerialNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    // Makes this binding the container of title, so that title's rebinds are routed through this
    // binding.
    setContainedBinding(this.title);
    this.tvSerialNumber = tvSerialNumber;
  }

  /**
   * Implementations must store the value in mSerial and schedule a rebind; getSerial only reads
   * that field.
   */
  public abstract void setSerial(@Nullable String serial);

  @Nullable
  public String getSerial() {
    return mSerial;
  }

  @NonNull
  public static ActivityDeviceSerialNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceSerialNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceSerialNumberBinding>inflateInternal(inflater, R.layout.activity_device_serial_number, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceSerialNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceSerialNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
    // container.
    return ViewDataBinding.<ActivityDeviceSerialNumberBinding>inflateInternal(inflater, R.layout.activity_device_serial_number, null, false, component);
  }

  public static ActivityDeviceSerialNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceSerialNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of activity_device_serial_number, because the cast assumes that layout
    // id produces this class.
    return (ActivityDeviceSerialNumberBinding)bind(component, view, R.layout.activity_device_serial_number);
  }
}
