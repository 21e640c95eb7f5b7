/*
 * Exposes typed references to the views of the activity_add_device layout, which are an included
 * title binding and two text views, and offers static factories that inflate or bind that layout.
 * Each inflate and bind overload without a component argument forwards to its component-taking
 * twin, passing DataBindingUtil's default component. That twin then asks ViewDataBinding to build
 * the concrete binding for R.layout.activity_add_device. The constructor stores the views and
 * registers the title binding as contained in this one.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysato.remote.R;

public abstract class ActivityAddDeviceBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvLamp;

  @NonNull
  public final TextView tvNext;

  protected ActivityAddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding title, TextView tvLamp, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    // Marks this binding as the title's container, so a rebind the title requests is routed
    // through this parent and does not run on its own.
    setContainedBinding(this.title);
    this.tvLamp = tvLamp;
    this.tvNext = tvNext;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller chooses both the parent and whether the inflated root is attached to it.
    return (ActivityAddDeviceBinding)ViewDataBinding.<ActivityAddDeviceBinding>inflateInternal(inflater, R.layout.activity_add_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned binding's root is not added to
    // any view group.
    return (ActivityAddDeviceBinding)ViewDataBinding.<ActivityAddDeviceBinding>inflateInternal(inflater, R.layout.activity_add_device, null, false, component);
  }

  public static ActivityAddDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddDeviceBinding)bind(component, view, R.layout.activity_add_device);
  }
}
