/*
 * Gives typed access to the views of the activity_five_flow_calibration layout, among them one
 * editable EditText plus text views and containers, and static factories that inflate the layout
 * or bind to an existing root view. Each factory delegates to the data binding library, which
 * creates the concrete subclass and feeds the found views into the constructor below. The included
 * title layout is represented by its own binding, registered here as a child of this one.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.remote.R;

public abstract class ActivityFiveFlowCalibrationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etVolume;

  @NonNull
  public final RelativeLayout rlAddTime;

  @NonNull
  public final LinearLayout rotationalSet;

  @NonNull
  public final TextView speedSet;

  @NonNull
  public final TextView speedSetTxt;

  @NonNull
  public final TextView startEmpty;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvAddStart;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVolume;

  /**
   * Parameter order is the contract with the concrete subclass, which passes views by
   * bindings-array position; most parameters are TextViews, so a swapped pair would compile and
   * bind the wrong view without any error.
   */
  protected ActivityFiveFlowCalibrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etVolume, RelativeLayout rlAddTime,
      LinearLayout rotationalSet, TextView speedSet, TextView speedSetTxt, TextView startEmpty,
      CommonTitleBinding title, TextView tvAddStart, TextView tvAddTime, TextView tvComplete,
      TextView tvStartTime, TextView tvTime, TextView tvVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etVolume = etVolume;
    this.rlAddTime = rlAddTime;
    this.rotationalSet = rotationalSet;
    this.speedSet = speedSet;
    this.speedSetTxt = speedSetTxt;
    this.startEmpty = startEmpty;
    this.title = title;
    // Makes this binding the container of title, so the included layout's rebind requests are
    // routed through this parent.
    setContainedBinding(this.title);
    this.tvAddStart = tvAddStart;
    this.tvAddTime = tvAddTime;
    this.tvComplete = tvComplete;
    this.tvStartTime = tvStartTime;
    this.tvTime = tvTime;
    this.tvVolume = tvVolume;
  }

  @NonNull
  public static ActivityFiveFlowCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component currently held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFiveFlowCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFiveFlowCalibrationBinding>inflateInternal(inflater, R.layout.activity_five_flow_calibration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFiveFlowCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFiveFlowCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller owns placing the returned root
    // into the view hierarchy.
    return ViewDataBinding.<ActivityFiveFlowCalibrationBinding>inflateInternal(inflater, R.layout.activity_five_flow_calibration, null, false, component);
  }

  public static ActivityFiveFlowCalibrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFiveFlowCalibrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only when view is the root of an inflated activity_five_flow_calibration layout, as
    // the cast assumes.
    return (ActivityFiveFlowCalibrationBinding)bind(component, view, R.layout.activity_five_flow_calibration);
  }
}
