/*
 * Declares the views of the calcium flow calibration layout as public final fields that the
 * subclass constructor fills once from the inflated tree. Static inflate and bind factories all
 * end in the base ViewDataBinding calls for R.layout.activity_calcium_flow_calibration. The
 * overloads without a component pass the default DataBindingComponent. The included title is
 * linked as a contained binding, so its rebinds run through this one.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.remote.R;

/**
 * Holds the views of activity_calcium_flow_calibration; title is the binding of the included
 * layout.
 */
public abstract class ActivityCalciumFlowCalibrationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etVolume;

  @NonNull
  public final RelativeLayout rlAddTime;

  @NonNull
  public final RelativeLayout rlRotation;

  @NonNull
  public final TextView startEmpty;

  /**
   * A binding object for the included layout, not a View; reach its views through its own fields.
   */
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvAddStart;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvRotation;

  @NonNull
  public final TextView tvRpm;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVolume;

  /**
   * _localFieldCount is how many observed fields the subclass tracks. The views arrive already
   * cast, in this parameter order, and are never reassigned.
   */
  protected ActivityCalciumFlowCalibrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etVolume, RelativeLayout rlAddTime, RelativeLayout rlRotation,
      TextView startEmpty, CommonTitleBinding title, TextView tvAddStart, TextView tvAddTime,
      TextView tvComplete, TextView tvRotation, TextView tvRpm, TextView tvStartTime,
      TextView tvTime, TextView tvVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etVolume = etVolume;
    this.rlAddTime = rlAddTime;
    this.rlRotation = rlRotation;
    this.startEmpty = startEmpty;
    this.title = title;
    // Must come after title is assigned. It links the included binding to this one, so its rebind
    // requests are routed through this binding.
    setContainedBinding(this.title);
    this.tvAddStart = tvAddStart;
    this.tvAddTime = tvAddTime;
    this.tvComplete = tvComplete;
    this.tvRotation = tvRotation;
    this.tvRpm = tvRpm;
    this.tvStartTime = tvStartTime;
    this.tvTime = tvTime;
    this.tvVolume = tvVolume;
  }

  @NonNull
  public static ActivityCalciumFlowCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot true the new root is added to root;
    // with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalciumFlowCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding created for it, typed as this class.
    return ViewDataBinding.<ActivityCalciumFlowCalibrationBinding>inflateInternal(inflater, R.layout.activity_calcium_flow_calibration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCalciumFlowCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalciumFlowCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the result detached, so the caller must add the root view
    // to a container itself.
    return ViewDataBinding.<ActivityCalciumFlowCalibrationBinding>inflateInternal(inflater, R.layout.activity_calcium_flow_calibration, null, false, component);
  }

  public static ActivityCalciumFlowCalibrationBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalciumFlowCalibrationBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for view against this layout id and casts it to this type.
    return (ActivityCalciumFlowCalibrationBinding)bind(component, view, R.layout.activity_calcium_flow_calibration);
  }
}
