/*
 * Declares the typed view fields of the drip screen layout and static factories that inflate or
 * bind it. It declares no variables and no included binding, so the concrete subclass only maps
 * slots to these fields. Each factory overload without a component forwards to the matching one
 * that takes DataBindingUtil's default component, which passes R.layout.activity_drip to the
 * ViewDataBinding internals.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.remote.R;

/**
 * Holds the views of activity_drip.
 */
public abstract class ActivityDripBinding extends ViewDataBinding {
  /**
   * The ivTab, lineTab and tvTabTitle fields come in four matching sets, named flower, manual,
   * plan and set.
   */
  @NonNull
  public final ImageView ivTabFlower;

  @NonNull
  public final ImageView ivTabManual;

  @NonNull
  public final ImageView ivTabPlan;

  @NonNull
  public final ImageView ivTabSet;

  @NonNull
  public final LinearLayout lineTabFlower;

  @NonNull
  public final LinearLayout lineTabManual;

  @NonNull
  public final LinearLayout lineTabPlan;

  @NonNull
  public final LinearLayout lineTabSet;

  /**
   * linearBottom and tabContent are the two fields outside those four tab sets.
   */
  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final FrameLayout tabContent;

  @NonNull
  public final TextView tvTabFlowerTitle;

  @NonNull
  public final TextView tvTabManualTitle;

  @NonNull
  public final TextView tvTabPlanTitle;

  @NonNull
  public final TextView tvTabSetTitle;

  /**
   * Parameters are in alphabetical order of field name, not in layout order. The subclass must
   * pass views in exactly this order, because neighbours of the same type, such as the four
   * ImageViews, would be swapped without any error.
   */
  protected ActivityDripBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTabFlower, ImageView ivTabManual, ImageView ivTabPlan, ImageView ivTabSet,
      LinearLayout lineTabFlower, LinearLayout lineTabManual, LinearLayout lineTabPlan,
      LinearLayout lineTabSet, LinearLayout linearBottom, FrameLayout tabContent,
      TextView tvTabFlowerTitle, TextView tvTabManualTitle, TextView tvTabPlanTitle,
      TextView tvTabSetTitle) {
    // The subclass passes 0 here, so no observable field is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTabFlower = ivTabFlower;
    this.ivTabManual = ivTabManual;
    this.ivTabPlan = ivTabPlan;
    this.ivTabSet = ivTabSet;
    this.lineTabFlower = lineTabFlower;
    this.lineTabManual = lineTabManual;
    this.lineTabPlan = lineTabPlan;
    this.lineTabSet = lineTabSet;
    this.linearBottom = linearBottom;
    this.tabContent = tabContent;
    this.tvTabFlowerTitle = tvTabFlowerTitle;
    this.tvTabManualTitle = tvTabManualTitle;
    this.tvTabPlanTitle = tvTabPlanTitle;
    this.tvTabSetTitle = tvTabSetTitle;
  }

  @NonNull
  public static ActivityDripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the four-argument overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_drip into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivityDripBinding>inflateInternal(inflater, R.layout.activity_drip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and not attached, so the caller must add getRoot() to a container.
    return ViewDataBinding.<ActivityDripBinding>inflateInternal(inflater, R.layout.activity_drip, null, false, component);
  }

  public static ActivityDripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDripBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of activity_drip.
    return (ActivityDripBinding)bind(component, view, R.layout.activity_drip);
  }
}
