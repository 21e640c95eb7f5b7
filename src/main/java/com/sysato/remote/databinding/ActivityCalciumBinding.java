/*
 * Exposes the calcium screen's views, among them an arc seek bar, a donut progress and the
 * included title binding, and provides static inflate and bind entry points for
 * R.layout.activity_calcium. Every overload ends in inflateInternal or bind with that layout id,
 * and those without a component pass DataBindingUtil's default. No variables are declared, so
 * callers drive these views directly.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.sysato.remote.R;
import com.sysato.remoteAbroad.view.ArcSeekBar;

/**
 * Holds the views of activity_calcium; title is the binding of the included layout.
 */
public abstract class ActivityCalciumBinding extends ViewDataBinding {
  @NonNull
  public final ArcSeekBar arc;

  @NonNull
  public final Button btnVolumeStart;

  @NonNull
  public final DonutProgress donutprogress;

  /**
   * This is the binding of the included title layout, not a view.
   */
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvFlow;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvRotation;

  @NonNull
  public final TextView tvTubeTime;

  /**
   * Parameters come in alphabetical order of field name. The count sizes the parent's tracking of
   * observable fields.
   */
  protected ActivityCalciumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArcSeekBar arc, Button btnVolumeStart, DonutProgress donutprogress, CommonTitleBinding title,
      TextView tvFlow, TextView tvMax, TextView tvMin, TextView tvRotation, TextView tvTubeTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arc = arc;
    this.btnVolumeStart = btnVolumeStart;
    this.donutprogress = donutprogress;
    this.title = title;
    // Links title to this binding so title's rebind requests pass through this one.
    setContainedBinding(this.title);
    this.tvFlow = tvFlow;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvRotation = tvRotation;
    this.tvTubeTime = tvTubeTime;
  }

  @NonNull
  public static ActivityCalciumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless the app installs one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalciumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_calcium under root and binds it; attachToRoot decides whether the view
    // joins root.
    return ViewDataBinding.<ActivityCalciumBinding>inflateInternal(inflater, R.layout.activity_calcium, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCalciumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalciumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityCalciumBinding>inflateInternal(inflater, R.layout.activity_calcium, null, false, component);
  }

  public static ActivityCalciumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalciumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding of activity_calcium, so the view must come from that layout.
    return (ActivityCalciumBinding)bind(component, view, R.layout.activity_calcium);
  }
}
