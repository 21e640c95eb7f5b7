/*
 * Gives typed, final access to the ProgressBar and TextView of the load_more_footview_layout
 * layout, plus static factories that inflate it or wrap a view already inflated from it. Overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and call the overload
 * that takes one. That overload passes R.layout.load_more_footview_layout to the ViewDataBinding
 * base, which builds the concrete subclass. The two view fields are final and set once in the
 * constructor.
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
 * Holds the views of load_more_footview_layout.
 */
public abstract class LoadMoreFootviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final TextView tvLoadMore;

  /**
   * _localFieldCount counts the observable fields tracked by the binding; the implementation
   * passes 0 with the two views already found.
   */
  protected LoadMoreFootviewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar pbLoad, TextView tvLoadMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoad = pbLoad;
    this.tvLoadMore = tvLoadMore;
  }

  @NonNull
  public static LoadMoreFootviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadMoreFootviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends its layout params to the inflated root, and attachToRoot true also adds the view
    // to root, matching LayoutInflater.
    return ViewDataBinding.<LoadMoreFootviewLayoutBinding>inflateInternal(inflater, R.layout.load_more_footview_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LoadMoreFootviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadMoreFootviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the root carries no container layout params
    // yet.
    return ViewDataBinding.<LoadMoreFootviewLayoutBinding>inflateInternal(inflater, R.layout.load_more_footview_layout, null, false, component);
  }

  public static LoadMoreFootviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadMoreFootviewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works only for a view inflated from load_more_footview_layout.
    return (LoadMoreFootviewLayoutBinding)bind(component, view, R.layout.load_more_footview_layout);
  }
}
