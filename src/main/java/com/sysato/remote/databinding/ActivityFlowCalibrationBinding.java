/*
 * Declares the typed handles of the activity_flow_calibration layout, plus static factories that
 * inflate that layout or bind an existing view to it. Every factory resolves to the same layout id
 * through ViewDataBinding. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. Each field is
 * final and is set once by the constructor, which a concrete subclass calls with views it has
 * already located.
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
 * Holds the views of activity_flow_calibration; title is the binding of the included layout.
 */
public abstract class ActivityFlowCalibrationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etVolume;

  @NonNull
  public final RelativeLayout rlAddTime;

  @NonNull
  public final TextView startEmpty;

  /**
   * The binding of the included common_title layout, not a plain view; it is registered as a child
   * binding in the constructor.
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
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVolume;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks. The view
   * arguments must arrive already cast to their declared types.
   */
  protected ActivityFlowCalibrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etVolume, RelativeLayout rlAddTime, TextView startEmpty,
      CommonTitleBinding title, TextView tvAddStart, TextView tvAddTime, TextView tvComplete,
      TextView tvStartTime, TextView tvTime, TextView tvVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etVolume = etVolume;
    this.rlAddTime = rlAddTime;
    this.startEmpty = startEmpty;
    this.title = title;
    // Registering title as a contained binding ties it to this binding, so it runs under this
    // binding rather than on its own.
    setContainedBinding(this.title);
    this.tvAddStart = tvAddStart;
    this.tvAddTime = tvAddTime;
    this.tvComplete = tvComplete;
    this.tvStartTime = tvStartTime;
    this.tvTime = tvTime;
    this.tvVolume = tvVolume;
  }

  @NonNull
  public static ActivityFlowCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFlowCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; otherwise root, if given, is
    // used only for layout parameters.
    return ViewDataBinding.<ActivityFlowCalibrationBinding>inflateInternal(inflater, R.layout.activity_flow_calibration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFlowCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFlowCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the returned root has no layout parameters from
    // a container.
    return ViewDataBinding.<ActivityFlowCalibrationBinding>inflateInternal(inflater, R.layout.activity_flow_calibration, null, false, component);
  }

  public static ActivityFlowCalibrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFlowCalibrationBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call looks up the binding for this layout id on view, and the result is cast
    // to this type.
    return (ActivityFlowCalibrationBinding)bind(component, view, R.layout.activity_flow_calibration);
  }
}
