/*
 * Inflates or attaches the fragment_manual layout and exposes its progress bar, two TextViews and
 * the included title binding as final fields. Overloads without a component fill in
 * DataBindingUtil's default component and delegate to the overload that takes one. Those overloads
 * give ViewDataBinding the layout id, and a subclass finds the views and passes them to the
 * protected constructor.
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
 * Holds the views of fragment_manual; title is the binding of the included layout.
 */
public abstract class FragmentManualBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar circleProgress;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvStart;

  protected FragmentManualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar circleProgress, CommonTitleBinding title, TextView tvProgress, TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgress = circleProgress;
    this.title = title;
    // The title is linked as a child binding as soon as it is assigned, so its rebinds are routed
    // through this binding. The remaining fields do not depend on that link.
    setContainedBinding(this.title);
    this.tvProgress = tvProgress;
    this.tvStart = tvStart;
  }

  @NonNull
  public static FragmentManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is defaulted; the parent and the attach flag are kept as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentManualBinding>inflateInternal(inflater, R.layout.fragment_manual, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentManualBinding>inflateInternal(inflater, R.layout.fragment_manual, null, false, component);
  }

  public static FragmentManualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentManualBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views built from fragment_manual.
    return (FragmentManualBinding)bind(component, view, R.layout.fragment_manual);
  }
}
