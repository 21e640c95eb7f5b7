/*
 * Inflates or attaches the fragment_f4pro_plan layout and exposes its list view and the binding of
 * its included title as final fields. Each inflate and bind overload that takes no component
 * passes DataBindingUtil's default component to the overload that does. That overload hands the
 * layout id to ViewDataBinding, and a concrete subclass looks up the views and fills the fields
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
import android.widget.ListView;

import com.sysato.remote.R;

/**
 * Holds the views of fragment_f4pro_plan; title is the binding of the included layout.
 */
public abstract class FragmentF4proPlanBinding extends ViewDataBinding {
  @NonNull
  public final ListView lvF4proPlan;

  @NonNull
  public final CommonTitleBinding title;

  protected FragmentF4proPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView lvF4proPlan, CommonTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvF4proPlan = lvF4proPlan;
    this.title = title;
    // Registers the included title binding as a child of this one, so its rebinds are routed
    // through this binding. It runs only after the field is assigned, because it is handed
    // this.title.
    setContainedBinding(this.title);
  }

  @NonNull
  public static FragmentF4proPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice; only the component is defaulted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentF4proPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentF4proPlanBinding>inflateInternal(inflater, R.layout.fragment_f4pro_plan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentF4proPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentF4proPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is built detached, the same as passing a null root with
    // attachToRoot false.
    return ViewDataBinding.<FragmentF4proPlanBinding>inflateInternal(inflater, R.layout.fragment_f4pro_plan, null, false, component);
  }

  public static FragmentF4proPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentF4proPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_f4pro_plan.
    return (FragmentF4proPlanBinding)bind(component, view, R.layout.fragment_f4pro_plan);
  }
}
