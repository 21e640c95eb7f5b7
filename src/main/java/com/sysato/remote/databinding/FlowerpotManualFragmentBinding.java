/*
 * Declares the typed view holder for flowerpot_manual_fragment: a progress bar, four text views
 * and the binding of the included common title. The inflate and bind factories hand the layout id
 * and a component to the data binding runtime, which constructs the concrete subclass, and that
 * subclass passes the mapped views to the protected constructor in parameter order.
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
 * Holds the views of flowerpot_manual_fragment; title is the binding of the included layout.
 */
public abstract class FlowerpotManualFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar circleProgress;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvOneDrips;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTotal;

  /**
   * The argument order must match the subclass's casts: for example, tvOneDrips arrives from slot
   * 5 and tvProgress from slot 3, even though they sit next to each other here.
   */
  protected FlowerpotManualFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar circleProgress, CommonTitleBinding title,
      TextView tvOneDrips, TextView tvProgress, TextView tvStart, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgress = circleProgress;
    this.title = title;
    // Registers title as a contained binding so its lifecycle owner and rebinds follow this one.
    // The call comes right after title is assigned.
    setContainedBinding(this.title);
    this.tvOneDrips = tvOneDrips;
    this.tvProgress = tvProgress;
    this.tvStart = tvStart;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static FlowerpotManualFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlowerpotManualFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The flowerpot_manual_fragment layout id determines the subclass that is built, and the
    // result is returned as this type.
    return ViewDataBinding.<FlowerpotManualFragmentBinding>inflateInternal(inflater, R.layout.flowerpot_manual_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FlowerpotManualFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlowerpotManualFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false gives back a detached root without parent layout params.
    return ViewDataBinding.<FlowerpotManualFragmentBinding>inflateInternal(inflater, R.layout.flowerpot_manual_fragment, null, false, component);
  }

  public static FlowerpotManualFragmentBinding bind(@NonNull View view) {
    // Uses the default component, the same way the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlowerpotManualFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated flowerpot_manual_fragment. Another view
    // produces a different binding or null.
    return (FlowerpotManualFragmentBinding)bind(component, view, R.layout.flowerpot_manual_fragment);
  }
}
