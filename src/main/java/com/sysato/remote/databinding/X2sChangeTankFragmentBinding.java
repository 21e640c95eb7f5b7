/*
 * Exposes the RecyclerView and the included common_title binding of x2s_change_tank_fragment, with
 * static factories that inflate that layout or bind an already inflated view. The overloads
 * without a component use DataBindingUtil's default one. The rest pass
 * R.layout.x2s_change_tank_fragment to inflateInternal or bind. The constructor registers the
 * title as a contained binding, which ties it to this binding.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sysato.remote.R;

/**
 * Holds the views of x2s_change_tank_fragment; title is the binding of the included layout.
 */
public abstract class X2sChangeTankFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonTitleBinding title;

  protected X2sChangeTankFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, CommonTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.title = title;
    // Passes the field just assigned, so this line has to stay after the assignment.
    setContainedBinding(this.title);
  }

  @NonNull
  public static X2sChangeTankFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X2sChangeTankFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: true adds the root to the given parent, while false
    // only uses the parent for layout params.
    return ViewDataBinding.<X2sChangeTankFragmentBinding>inflateInternal(inflater, R.layout.x2s_change_tank_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static X2sChangeTankFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X2sChangeTankFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<X2sChangeTankFragmentBinding>inflateInternal(inflater, R.layout.x2s_change_tank_fragment, null, false, component);
  }

  public static X2sChangeTankFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X2sChangeTankFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from x2s_change_tank_fragment.
    return (X2sChangeTankFragmentBinding)bind(component, view, R.layout.x2s_change_tank_fragment);
  }
}
