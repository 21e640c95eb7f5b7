/*
 * Exposes the progress bar and two text views of the x1pro_t_manual layout as fields, with static
 * factories that inflate that layout or attach to an already inflated view. The overloads without
 * a component pass DataBindingUtil's default component. The component-taking overloads do the work
 * through ViewDataBinding.inflateInternal or bind, with R.layout.x1pro_t_manual. The concrete view
 * lookup comes from a subclass through the protected constructor.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sysato.remote.R;

/**
 * Holds the views of x1pro_t_manual.
 */
public abstract class X1proTManualBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar circleProgress;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvStart;

  /**
   * Takes views the subclass has already resolved. _localFieldCount is handed to ViewDataBinding
   * as the number of observed local fields.
   */
  protected X1proTManualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar circleProgress, TextView tvProgress, TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgress = circleProgress;
    this.tvProgress = tvProgress;
    this.tvStart = tvStart;
  }

  @NonNull
  public static X1proTManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X1proTManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<X1proTManualBinding>inflateInternal(inflater, R.layout.x1pro_t_manual, root, attachToRoot, component);
  }

  @NonNull
  public static X1proTManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X1proTManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so no parent layout params are applied and
    // the caller adds the root view itself.
    return ViewDataBinding.<X1proTManualBinding>inflateInternal(inflater, R.layout.x1pro_t_manual, null, false, component);
  }

  public static X1proTManualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X1proTManualBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from x1pro_t_manual, because bind resolves the
    // binding by this layout id.
    return (X1proTManualBinding)bind(component, view, R.layout.x1pro_t_manual);
  }
}
