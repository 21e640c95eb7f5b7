/*
 * Exposes the activity_x2s_main layout's views as typed, non-null fields: a content frame, a
 * bottom bar and four groups, each made of a container, an icon and a title text. Static factories
 * either inflate the layout or bind to a view already inflated from it, each ending in the
 * library's inflateInternal or bind with R.layout.activity_x2s_main. The concrete subclass
 * supplies the views through the protected constructor.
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
 * Holds the views of activity_x2s_main.
 */
public abstract class ActivityX2sMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTabManual;

  @NonNull
  public final ImageView ivTabPlan;

  @NonNull
  public final ImageView ivTabSet;

  @NonNull
  public final ImageView ivTabTank;

  @NonNull
  public final LinearLayout lineTabManual;

  @NonNull
  public final LinearLayout lineTabPlan;

  @NonNull
  public final LinearLayout lineTabSet;

  @NonNull
  public final LinearLayout lineTabTank;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final FrameLayout tabContent;

  @NonNull
  public final TextView tvTabManualTitle;

  @NonNull
  public final TextView tvTabPlanTitle;

  @NonNull
  public final TextView tvTabSetTitle;

  @NonNull
  public final TextView tvTabTankTitle;

  /**
   * Every argument is stored unchanged. Parameters are grouped by type, not by group: four
   * ImageViews, then five LinearLayouts, the FrameLayout and four TextViews. The subclass must
   * follow this order exactly, since swapping two of the same type still compiles.
   */
  protected ActivityX2sMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTabManual, ImageView ivTabPlan, ImageView ivTabSet, ImageView ivTabTank,
      LinearLayout lineTabManual, LinearLayout lineTabPlan, LinearLayout lineTabSet,
      LinearLayout lineTabTank, LinearLayout linearBottom, FrameLayout tabContent,
      TextView tvTabManualTitle, TextView tvTabPlanTitle, TextView tvTabSetTitle,
      TextView tvTabTankTitle) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTabManual = ivTabManual;
    this.ivTabPlan = ivTabPlan;
    this.ivTabSet = ivTabSet;
    this.ivTabTank = ivTabTank;
    this.lineTabManual = lineTabManual;
    this.lineTabPlan = lineTabPlan;
    this.lineTabSet = lineTabSet;
    this.lineTabTank = lineTabTank;
    this.linearBottom = linearBottom;
    this.tabContent = tabContent;
    this.tvTabManualTitle = tvTabManualTitle;
    this.tvTabPlanTitle = tvTabPlanTitle;
    this.tvTabSetTitle = tvTabSetTitle;
    this.tvTabTankTitle = tvTabTankTitle;
  }

  @NonNull
  public static ActivityX2sMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the application's default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityX2sMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot have the usual LayoutInflater meaning.
    return ViewDataBinding.<ActivityX2sMainBinding>inflateInternal(inflater, R.layout.activity_x2s_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityX2sMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityX2sMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller must add the returned root view to
    // a hierarchy.
    return ViewDataBinding.<ActivityX2sMainBinding>inflateInternal(inflater, R.layout.activity_x2s_main, null, false, component);
  }

  public static ActivityX2sMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityX2sMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view inflated from activity_x2s_main; the layout id selects the binding class
    // that is created.
    return (ActivityX2sMainBinding)bind(component, view, R.layout.activity_x2s_main);
  }
}
