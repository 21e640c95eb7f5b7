/*
 * Exposes the guide text view and the binding of the included common_title layout for
 * x2s_change_set_fragment. Static factories inflate that layout or bind an existing view. The
 * overloads without a component pass DataBindingUtil's default component; the others call
 * inflateInternal or bind with this layout's id. The constructor registers the title as a
 * contained binding so it is tied to this binding.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysato.remote.R;

/**
 * Holds the views of x2s_change_set_fragment; title is the binding of the included layout.
 */
public abstract class X2sChangeSetFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvGuide;

  protected X2sChangeSetFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding title, TextView tvGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.tvGuide = tvGuide;
    // Passes the field just assigned, so this line has to stay after the assignments above.
    setContainedBinding(this.title);
  }

  @NonNull
  public static X2sChangeSetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X2sChangeSetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<X2sChangeSetFragmentBinding>inflateInternal(inflater, R.layout.x2s_change_set_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static X2sChangeSetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X2sChangeSetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view wherever it belongs.
    return ViewDataBinding.<X2sChangeSetFragmentBinding>inflateInternal(inflater, R.layout.x2s_change_set_fragment, null, false, component);
  }

  public static X2sChangeSetFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X2sChangeSetFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view whose layout is x2s_change_set_fragment, since the cast assumes bind
    // returns that binding.
    return (X2sChangeSetFragmentBinding)bind(component, view, R.layout.x2s_change_set_fragment);
  }
}
