/*
 * Declares the typed view holder for flowerpot_fragment: a GridView and the binding of the
 * included common title. The inflate and bind factories pass the layout id and a component to the
 * data binding runtime, which builds the concrete subclass, and that subclass fills these fields
 * through the protected constructor.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.sysato.remote.R;

/**
 * Holds the views of flowerpot_fragment; title is the binding of the included layout.
 */
public abstract class FlowerpotFragmentBinding extends ViewDataBinding {
  @NonNull
  public final GridView gvFlower;

  @NonNull
  public final CommonTitleBinding title;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass will track.
   */
  protected FlowerpotFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gvFlower, CommonTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvFlower = gvFlower;
    this.title = title;
    // Links title as a contained binding so it follows this binding's lifecycle owner and rebinds.
    // It runs after title has been assigned.
    setContainedBinding(this.title);
  }

  @NonNull
  public static FlowerpotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null when the app has set none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlowerpotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime picks the concrete subclass from the flowerpot_fragment layout id and returns it
    // typed as this class.
    return ViewDataBinding.<FlowerpotFragmentBinding>inflateInternal(inflater, R.layout.flowerpot_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FlowerpotFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlowerpotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the root comes back detached and gets no layout params from
    // a parent.
    return ViewDataBinding.<FlowerpotFragmentBinding>inflateInternal(inflater, R.layout.flowerpot_fragment, null, false, component);
  }

  public static FlowerpotFragmentBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlowerpotFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an inflated flowerpot_fragment. Other views give a
    // different binding or null.
    return (FlowerpotFragmentBinding)bind(component, view, R.layout.flowerpot_fragment);
  }
}
