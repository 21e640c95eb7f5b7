/*
 * Exposes the views of the activity_five_main layout as typed fields, four tab groups of
 * LinearLayout, ImageView and TextView plus a bottom bar, a FrameLayout and a plain View, with
 * static factories to inflate the layout or wrap an already inflated root. All factories end in
 * the data binding library, which instantiates the concrete subclass and supplies the views to the
 * constructor below. No nested binding is involved, so this class holds only view references.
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

public abstract class ActivityFiveMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTabBottle;

  @NonNull
  public final ImageView ivTabManual;

  @NonNull
  public final ImageView ivTabPlan;

  @NonNull
  public final ImageView ivTabSet;

  @NonNull
  public final LinearLayout lineTabBottle;

  @NonNull
  public final LinearLayout lineTabManual;

  @NonNull
  public final LinearLayout lineTabPlan;

  @NonNull
  public final LinearLayout lineTabSet;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final FrameLayout tabContent;

  @NonNull
  public final View tabLine;

  @NonNull
  public final TextView tvTabBottleTitle;

  @NonNull
  public final TextView tvTabManualTitle;

  @NonNull
  public final TextView tvTabPlanTitle;

  @NonNull
  public final TextView tvTabSetTitle;

  /**
   * Arguments are matched by position from the concrete subclass's bindings array; four
   * ImageViews, five LinearLayouts and four TextViews share types, so reordering here without
   * reordering there would compile and attach views to the wrong fields.
   */
  protected ActivityFiveMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTabBottle, ImageView ivTabManual, ImageView ivTabPlan, ImageView ivTabSet,
      LinearLayout lineTabBottle, LinearLayout lineTabManual, LinearLayout lineTabPlan,
      LinearLayout lineTabSet, LinearLayout linearBottom, FrameLayout tabContent, View tabLine,
      TextView tvTabBottleTitle, TextView tvTabManualTitle, TextView tvTabPlanTitle,
      TextView tvTabSetTitle) {
    // The concrete subclass passes 0 observed local fields, since nothing in this layout is
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTabBottle = ivTabBottle;
    this.ivTabManual = ivTabManual;
    this.ivTabPlan = ivTabPlan;
    this.ivTabSet = ivTabSet;
    this.lineTabBottle = lineTabBottle;
    this.lineTabManual = lineTabManual;
    this.lineTabPlan = lineTabPlan;
    this.lineTabSet = lineTabSet;
    this.linearBottom = linearBottom;
    this.tabContent = tabContent;
    this.tabLine = tabLine;
    this.tvTabBottleTitle = tvTabBottleTitle;
    this.tvTabManualTitle = tvTabManualTitle;
    this.tvTabPlanTitle = tvTabPlanTitle;
    this.tvTabSetTitle = tvTabSetTitle;
  }

  @NonNull
  public static ActivityFiveMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component currently registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFiveMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFiveMainBinding>inflateInternal(inflater, R.layout.activity_five_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFiveMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFiveMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent and left unattached, so the caller must add it to a
    // container.
    return ViewDataBinding.<ActivityFiveMainBinding>inflateInternal(inflater, R.layout.activity_five_main, null, false, component);
  }

  public static ActivityFiveMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFiveMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated activity_five_main layout.
    return (ActivityFiveMainBinding)bind(component, view, R.layout.activity_five_main);
  }
}
