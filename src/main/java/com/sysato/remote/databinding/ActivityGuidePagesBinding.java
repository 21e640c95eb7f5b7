/*
 * Declares the typed handles of the activity_guide_pages layout, a next text and a ViewPager, plus
 * static inflate and bind factories for it. Every factory ends in ViewDataBinding with this
 * layout's id. The overloads without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysato.remote.R;

/**
 * Holds the views of activity_guide_pages.
 */
public abstract class ActivityGuidePagesBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNext;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The views come from a subclass that has already found them; _localFieldCount goes to the base
   * class.
   */
  protected ActivityGuidePagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNext, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNext = tvNext;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityGuidePagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuidePagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot controls whether the inflated tree is added to it.
    return ViewDataBinding.<ActivityGuidePagesBinding>inflateInternal(inflater, R.layout.activity_guide_pages, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuidePagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuidePagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ActivityGuidePagesBinding>inflateInternal(inflater, R.layout.activity_guide_pages, null, false, component);
  }

  public static ActivityGuidePagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuidePagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from this layout; the base result is cast to this type.
    return (ActivityGuidePagesBinding)bind(component, view, R.layout.activity_guide_pages);
  }
}
