/*
 * Holds the views of activity_liquid_elf as public final fields: two ImageViews, two
 * LinearLayouts, a RadioGroup with two RadioButtons, and a NoScrollViewPager. Callers get an
 * instance from the static inflate or bind methods. These pass the layout's resource id to
 * ViewDataBinding, and a concrete subclass then finds the views and calls the protected
 * constructor. Overloads without a component argument use DataBindingUtil's default component.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sysato.remote.R;
import com.sysato.remoteAbroad.view.NoScrollViewPager;

/**
 * Holds the views of activity_liquid_elf.
 */
public abstract class ActivityLiquidElfBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final LinearLayout lineBg;

  @NonNull
  public final LinearLayout lineTitle;

  @NonNull
  public final RadioButton rbCycle;

  @NonNull
  public final RadioButton rbManual;

  @NonNull
  public final RadioGroup rgBack;

  @NonNull
  public final NoScrollViewPager viewPager;

  protected ActivityLiquidElfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivSet, LinearLayout lineBg, LinearLayout lineTitle,
      RadioButton rbCycle, RadioButton rbManual, RadioGroup rgBack, NoScrollViewPager viewPager) {
    // The views come already located by the subclass and are stored as given. _localFieldCount
    // goes straight to ViewDataBinding as the number of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivSet = ivSet;
    this.lineBg = lineBg;
    this.lineTitle = lineTitle;
    this.rbCycle = rbCycle;
    this.rbManual = rbManual;
    this.rgBack = rgBack;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityLiquidElfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiquidElfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_liquid_elf under root, attaching it only when attachToRoot
    // is true, and returns the binding made for the new tree.
    return ViewDataBinding.<ActivityLiquidElfBinding>inflateInternal(inflater, R.layout.activity_liquid_elf, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiquidElfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiquidElfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attaching, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<ActivityLiquidElfBinding>inflateInternal(inflater, R.layout.activity_liquid_elf, null, false, component);
  }

  public static ActivityLiquidElfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiquidElfBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind looks up the binding for this layout id on an already inflated view,
    // and the result is cast to this type.
    return (ActivityLiquidElfBinding)bind(component, view, R.layout.activity_liquid_elf);
  }
}
