/*
 * Gives typed, final access to the two WheelView fields and the TextView of the item_time_pricker
 * layout, plus static factories that either inflate that layout or wrap a view already inflated
 * from it. Each factory without a component argument forwards to the overload that takes one,
 * passing DataBindingUtil.getDefaultComponent(). Those overloads hand R.layout.item_time_pricker
 * to the ViewDataBinding base, which builds the concrete subclass. The view fields are assigned
 * once in the constructor, so a binding keeps pointing at the views it was built with.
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

import com.contrarywind.view.WheelView;
import com.sysato.remote.R;

/**
 * Holds the views of item_time_pricker.
 */
public abstract class ItemTimePrickerBinding extends ViewDataBinding {
  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final TextView tvColon;

  /**
   * The views arrive already found in the inflated tree; _localFieldCount is how many observable
   * fields the binding tracks, and the implementation passes 0.
   */
  protected ItemTimePrickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WheelView options1, WheelView options2, TextView tvColon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.options1 = options1;
    this.options2 = options2;
    this.tvColon = tvColon;
  }

  @NonNull
  public static ItemTimePrickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component, which stays null unless one was set on
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimePrickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root gives the new root view its layout params, and attachToRoot
    // true also adds it to root.
    return ViewDataBinding.<ItemTimePrickerBinding>inflateInternal(inflater, R.layout.item_time_pricker, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTimePrickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimePrickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no container layout params
    // until it is added somewhere.
    return ViewDataBinding.<ItemTimePrickerBinding>inflateInternal(inflater, R.layout.item_time_pricker, null, false, component);
  }

  public static ItemTimePrickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimePrickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_time_pricker.
    return (ItemTimePrickerBinding)bind(component, view, R.layout.item_time_pricker);
  }
}
