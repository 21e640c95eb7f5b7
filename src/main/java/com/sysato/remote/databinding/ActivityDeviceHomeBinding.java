/*
 * Declares the device home layout views and one bindable String variable, deviceSize, with an
 * abstract setter for the subclass. Unlike the other layouts here, there is no included title and
 * no setContainedBinding, so each field is a plain view. Static inflate and bind factories for
 * R.layout.activity_device_home create or wrap the tree, using the default DataBindingComponent
 * when none is given.
 */
package com.sysato.remote.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysato.remote.R;

/**
 * Holds the views of activity_device_home; the variable deviceSize is set by the screen.
 */
public abstract class ActivityDeviceHomeBinding extends ViewDataBinding {
  @NonNull
  public final GridView gvDevice;

  @NonNull
  public final FrameLayout ilopMainMenu;

  @NonNull
  public final TextView ilopMainMenuAddDeviceBtn;

  @NonNull
  public final TextView ilopMainMenuScanBtn;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final ImageView ivDeviceAlert;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView tvMyDevice;

  @Bindable
  protected String mDeviceSize;

  /**
   * Views arrive already cast in this parameter order and are assigned once; refresh is the
   * SwipeRefreshLayout that wraps the screen's refreshable content.
   */
  protected ActivityDeviceHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gvDevice, FrameLayout ilopMainMenu, TextView ilopMainMenuAddDeviceBtn,
      TextView ilopMainMenuScanBtn, ImageView ivAddDevice, ImageView ivDeviceAlert,
      ImageView ivUser, SwipeRefreshLayout refresh, TextView tvMyDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvDevice = gvDevice;
    this.ilopMainMenu = ilopMainMenu;
    this.ilopMainMenuAddDeviceBtn = ilopMainMenuAddDeviceBtn;
    this.ilopMainMenuScanBtn = ilopMainMenuScanBtn;
    this.ivAddDevice = ivAddDevice;
    this.ivDeviceAlert = ivDeviceAlert;
    this.ivUser = ivUser;
    this.refresh = refresh;
    this.tvMyDevice = tvMyDevice;
  }

  /**
   * Abstract, so storing the value and scheduling a rebind are left to the concrete class.
   */
  public abstract void setDeviceSize(@Nullable String deviceSize);

  @Nullable
  public String getDeviceSize() {
    // Returns only the stored field, which is null until assigned.
    return mDeviceSize;
  }

  @NonNull
  public static ActivityDeviceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the new root joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_device_home and returns its binding typed as this class.
    return ViewDataBinding.<ActivityDeviceHomeBinding>inflateInternal(inflater, R.layout.activity_device_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and detached, so the caller adds the root view.
    return ViewDataBinding.<ActivityDeviceHomeBinding>inflateInternal(inflater, R.layout.activity_device_home, null, false, component);
  }

  public static ActivityDeviceHomeBinding bind(@NonNull View view) {
    // Wraps an already inflated device home view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for view against activity_device_home and casts it to this type.
    return (ActivityDeviceHomeBinding)bind(component, view, R.layout.activity_device_home);
  }
}
