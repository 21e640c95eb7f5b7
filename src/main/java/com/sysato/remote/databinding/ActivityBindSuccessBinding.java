/*
 * Exposes the bind-success layout's included title binding and its one text view, and offers
 * static inflate and bind entry points for R.layout.activity_bind_success. Entry points without a
 * component use DataBindingUtil's default one.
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
 * Holds the views of activity_bind_success; title is the binding of the included layout.
 */
public abstract class ActivityBindSuccessBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvUsing;

  protected ActivityBindSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding title, TextView tvUsing) {
    // The parent sets up local-field tracking from the count; the concrete binding passes 1, for
    // title.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    // Routes title's rebind requests through this binding, whose pass then runs title's bindings.
    setContainedBinding(this.title);
    this.tvUsing = tvUsing;
  }

  @NonNull
  public static ActivityBindSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindSuccessBinding>inflateInternal(inflater, R.layout.activity_bind_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and does not attach; the caller adds the returned root where it is
    // needed.
    return ViewDataBinding.<ActivityBindSuccessBinding>inflateInternal(inflater, R.layout.activity_bind_success, null, false, component);
  }

  public static ActivityBindSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_bind_success.
    return (ActivityBindSuccessBinding)bind(component, view, R.layout.activity_bind_success);
  }
}
