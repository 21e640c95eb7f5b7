/*
 * Declares typed handles for the activity_flower_calibration_diagram layout, which are an image, a
 * next button text and the included title binding, along with static inflate and bind factories
 * for that layout. Each factory ends in ViewDataBinding with the layout id; the overloads without
 * a component supply the default one. The constructor stores the views a subclass has found and
 * registers the title as a child binding.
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
import android.widget.TextView;

import com.sysato.remote.R;

/**
 * Holds the views of activity_flower_calibration_diagram; title is the binding of the included
 * layout.
 */
public abstract class ActivityFlowerCalibrationDiagramBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDiagram;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvNext;

  /**
   * The view arguments are assigned unchanged; _localFieldCount is passed through to the base
   * class.
   */
  protected ActivityFlowerCalibrationDiagramBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDiagram, CommonTitleBinding title, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDiagram = ivDiagram;
    this.title = title;
    // This makes the included title binding part of this binding, so the title is driven from
    // here.
    setContainedBinding(this.title);
    this.tvNext = tvNext;
  }

  @NonNull
  public static ActivityFlowerCalibrationDiagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the same as the deprecated four-argument overload with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFlowerCalibrationDiagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the new tree is added to root.
    return ViewDataBinding.<ActivityFlowerCalibrationDiagramBinding>inflateInternal(inflater, R.layout.activity_flower_calibration_diagram, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFlowerCalibrationDiagramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFlowerCalibrationDiagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, which is the same as passing null and false to the overload
    // above.
    return ViewDataBinding.<ActivityFlowerCalibrationDiagramBinding>inflateInternal(inflater, R.layout.activity_flower_calibration_diagram, null, false, component);
  }

  public static ActivityFlowerCalibrationDiagramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFlowerCalibrationDiagramBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that must come from this layout, and casts the base result to this
    // type.
    return (ActivityFlowerCalibrationDiagramBinding)bind(component, view, R.layout.activity_flower_calibration_diagram);
  }
}
