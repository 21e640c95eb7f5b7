/*
 * Declares the typed views of the feedback layout, which are five RelativeLayout rows and the
 * binding of the included title layout. It also provides static factories that inflate or bind
 * R.layout.activity_feedback. Overloads without a component forward to the matching ones that take
 * DataBindingUtil's default component.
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

import com.sysato.remote.R;

/**
 * Holds the views of activity_feedback; title is the binding of the included layout.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  /**
   * rlBug, rlDevice, rlNetwork, rlOther and rlSugg share one type, so the constructor's parameter
   * order is the only thing that matches each field to its view.
   */
  @NonNull
  public final RelativeLayout rlBug;

  @NonNull
  public final RelativeLayout rlDevice;

  @NonNull
  public final RelativeLayout rlNetwork;

  @NonNull
  public final RelativeLayout rlOther;

  @NonNull
  public final RelativeLayout rlSugg;

  /**
   * This is the binding of the included title layout, not a View; its own views are reached
   * through it.
   */
  @NonNull
  public final CommonTitleBinding title;

  /**
   * Parameters are in alphabetical order of field name, with title last; a subclass must pass them
   * in this order.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlBug, RelativeLayout rlDevice, RelativeLayout rlNetwork,
      RelativeLayout rlOther, RelativeLayout rlSugg, CommonTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlBug = rlBug;
    this.rlDevice = rlDevice;
    this.rlNetwork = rlNetwork;
    this.rlOther = rlOther;
    this.rlSugg = rlSugg;
    this.title = title;
    // Makes this binding the container of title, so that title's rebinds are routed through this
    // binding.
    setContainedBinding(this.title);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the four-argument overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and not attached, so the caller must add getRoot() to a container.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of activity_feedback.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
