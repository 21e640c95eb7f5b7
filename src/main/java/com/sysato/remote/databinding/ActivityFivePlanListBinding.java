/*
 * Declares the typed views of the five plan list layout: a cycle row with two texts, a
 * RecyclerView, and the binding of the included title layout. It also provides static factories
 * that inflate or bind R.layout.activity_five_plan_list. Overloads without a component forward to
 * the matching ones that take DataBindingUtil's default component.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.remote.R;

/**
 * Holds the views of activity_five_plan_list; title is the binding of the included layout.
 */
public abstract class ActivityFivePlanListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cycleLayout;

  /**
   * cycleModeTxt and cycleTimeTxt are both TextViews, so only the constructor's parameter order
   * tells them apart.
   */
  @NonNull
  public final TextView cycleModeTxt;

  @NonNull
  public final TextView cycleTimeTxt;

  /**
   * This is the support library RecyclerView, so the layout must declare that class at this id.
   */
  @NonNull
  public final RecyclerView recyclerViewStandard;

  /**
   * This is the binding of the included title layout, not a View; its own views are reached
   * through it.
   */
  @NonNull
  public final CommonTitleBinding title;

  /**
   * Parameters are in alphabetical order of field name; a subclass must pass views in this order.
   */
  protected ActivityFivePlanListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cycleLayout, TextView cycleModeTxt, TextView cycleTimeTxt,
      RecyclerView recyclerViewStandard, CommonTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cycleLayout = cycleLayout;
    this.cycleModeTxt = cycleModeTxt;
    this.cycleTimeTxt = cycleTimeTxt;
    this.recyclerViewStandard = recyclerViewStandard;
    this.title = title;
    // Makes this binding the container of title, so that title's rebinds are routed through this
    // binding.
    setContainedBinding(this.title);
  }

  @NonNull
  public static ActivityFivePlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFivePlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFivePlanListBinding>inflateInternal(inflater, R.layout.activity_five_plan_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFivePlanListBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the two-argument overload does the inflating.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFivePlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and not attached, so the caller must add getRoot() to a container.
    return ViewDataBinding.<ActivityFivePlanListBinding>inflateInternal(inflater, R.layout.activity_five_plan_list, null, false, component);
  }

  public static ActivityFivePlanListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFivePlanListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of activity_five_plan_list.
    return (ActivityFivePlanListBinding)bind(component, view, R.layout.activity_five_plan_list);
  }
}
