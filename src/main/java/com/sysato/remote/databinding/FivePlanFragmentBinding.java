/*
 * Declares the typed view holder for five_plan_fragment: a ListView plus the binding of the
 * included common title. The static inflate and bind factories supply the layout id and a
 * component, the data binding runtime creates the concrete subclass, and that subclass hands the
 * mapped views to the protected constructor.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sysato.remote.R;

/**
 * Holds the views of five_plan_fragment; title is the binding of the included layout.
 */
public abstract class FivePlanFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ListView lvChannel;

  @NonNull
  public final CommonTitleBinding title;

  /**
   * _localFieldCount is how many observed fields the subclass tracks, and it is passed up
   * unchanged.
   */
  protected FivePlanFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView lvChannel, CommonTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvChannel = lvChannel;
    this.title = title;
    // Registers title as a child binding so its lifecycle owner and rebinds follow this one. title
    // must be assigned before this call.
    setContainedBinding(this.title);
  }

  @NonNull
  public static FivePlanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FivePlanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which generated subclass the runtime builds, and the result is returned
    // typed as this class.
    return ViewDataBinding.<FivePlanFragmentBinding>inflateInternal(inflater, R.layout.five_plan_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FivePlanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FivePlanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached root whose layout params are not
    // generated for any parent.
    return ViewDataBinding.<FivePlanFragmentBinding>inflateInternal(inflater, R.layout.five_plan_fragment, null, false, component);
  }

  public static FivePlanFragmentBinding bind(@NonNull View view) {
    // Delegates with the default component, the same way the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FivePlanFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated five_plan_fragment. A view from another
    // layout yields a different binding or null.
    return (FivePlanFragmentBinding)bind(component, view, R.layout.five_plan_fragment);
  }
}
