/*
 * Gives typed, final access to the eight views of the x1pro_t_calcium layout (an ArcSeekBar, a
 * Button, a DonutProgress and five TextViews), plus static factories that inflate the layout or
 * wrap a view already inflated from it. Factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. That overload gives
 * R.layout.x1pro_t_calcium to the ViewDataBinding base, which builds the concrete subclass. Every
 * view field is final and set once in the constructor, in the same name order as its parameters.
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
 * Holds the views of x1pro_t_calcium.
 */
public abstract class X1proTCalciumBinding extends ViewDataBinding {
  @NonNull
  public final ArcSeekBar arc;

  @NonNull
  public final Button btnVolumeStart;

  @NonNull
  public final DonutProgress donutprogress;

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
   * _localFieldCount is the count of observable fields tracked; the implementation passes 0 and
   * the eight views already found, ordered by field name.
   */
  protected X1proTCalciumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArcSeekBar arc, Button btnVolumeStart, DonutProgress donutprogress, TextView tvFlow,
      TextView tvMax, TextView tvMin, TextView tvRotation, TextView tvTubeTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arc = arc;
    this.btnVolumeStart = btnVolumeStart;
    this.donutprogress = donutprogress;
    this.tvFlow = tvFlow;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvRotation = tvRotation;
    this.tvTubeTime = tvTubeTime;
  }

  @NonNull
  public static X1proTCalciumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one has been set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X1proTCalciumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout params to the inflated root, and attachToRoot true also adds it to root,
    // as LayoutInflater does.
    return ViewDataBinding.<X1proTCalciumBinding>inflateInternal(inflater, R.layout.x1pro_t_calcium, root, attachToRoot, component);
  }

  @NonNull
  public static X1proTCalciumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X1proTCalciumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the root lacks container layout params
    // until placed.
    return ViewDataBinding.<X1proTCalciumBinding>inflateInternal(inflater, R.layout.x1pro_t_calcium, null, false, component);
  }

  public static X1proTCalciumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X1proTCalciumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from x1pro_t_calcium.
    return (X1proTCalciumBinding)bind(component, view, R.layout.x1pro_t_calcium);
  }
}
