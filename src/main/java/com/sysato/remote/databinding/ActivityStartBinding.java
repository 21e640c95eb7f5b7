/*
 * Holds the four views of activity_start (the ImageView ivAd, the LinearLayout lineLauncher, and
 * the TextViews tvName and tvSecond) and offers static inflate and bind entry points. Overloads
 * without a component pass DataBindingUtil's default component to the deprecated variants that do
 * the inflating or binding.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.remote.R;

/**
 * Holds the views of activity_start.
 */
public abstract class ActivityStartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final LinearLayout lineLauncher;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSecond;

  /**
   * Takes views already found by the subclass and stores them in the final fields; no included
   * binding is registered.
   */
  protected ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAd, LinearLayout lineLauncher, TextView tvName, TextView tvSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAd = ivAd;
    this.lineLauncher = lineLauncher;
    this.tvName = tvName;
    this.tvSecond = tvSecond;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the view is inflated with no parent.
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, null, false, component);
  }

  public static ActivityStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_start layout; the result is cast to this type.
    return (ActivityStartBinding)bind(component, view, R.layout.activity_start);
  }
}
