/*
 * Exposes the views of the activity_x1_pro_t layout as typed, non-null fields: a content frame, a
 * bottom bar and three groups, each made of a container, an icon and a title text. Static
 * factories either inflate the layout or bind to a view already inflated from it, each ending in
 * the library's inflateInternal or bind with the same layout id. The concrete subclass supplies
 * the views through the protected constructor.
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
 * Holds the views of activity_x1_pro_t.
 */
public abstract class ActivityX1ProTBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTabPump;

  @NonNull
  public final ImageView ivTabSensor;

  @NonNull
  public final ImageView ivTabSet;

  @NonNull
  public final LinearLayout lineTabPump;

  @NonNull
  public final LinearLayout lineTabSensor;

  @NonNull
  public final LinearLayout lineTabSet;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final FrameLayout tabContent;

  @NonNull
  public final TextView tvTabPumpTitle;

  @NonNull
  public final TextView tvTabSensorTitle;

  @NonNull
  public final TextView tvTabSetTitle;

  /**
   * Each argument is stored unchanged. The subclass must pass views in this exact parameter order,
   * since the three groups share the same types and a swapped argument would still compile but
   * wire the wrong view to a field.
   */
  protected ActivityX1ProTBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTabPump, ImageView ivTabSensor, ImageView ivTabSet, LinearLayout lineTabPump,
      LinearLayout lineTabSensor, LinearLayout lineTabSet, LinearLayout linearBottom,
      FrameLayout tabContent, TextView tvTabPumpTitle, TextView tvTabSensorTitle,
      TextView tvTabSetTitle) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTabPump = ivTabPump;
    this.ivTabSensor = ivTabSensor;
    this.ivTabSet = ivTabSet;
    this.lineTabPump = lineTabPump;
    this.lineTabSensor = lineTabSensor;
    this.lineTabSet = lineTabSet;
    this.linearBottom = linearBottom;
    this.tabContent = tabContent;
    this.tvTabPumpTitle = tvTabPumpTitle;
    this.tvTabSensorTitle = tvTabSensorTitle;
    this.tvTabSetTitle = tvTabSetTitle;
  }

  @NonNull
  public static ActivityX1ProTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the application's default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityX1ProTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot have the usual LayoutInflater meaning: when attachToRoot is true the
    // inflated tree is added to root.
    return ViewDataBinding.<ActivityX1ProTBinding>inflateInternal(inflater, R.layout.activity_x1_pro_t, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityX1ProTBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityX1ProTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ActivityX1ProTBinding>inflateInternal(inflater, R.layout.activity_x1_pro_t, null, false, component);
  }

  public static ActivityX1ProTBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityX1ProTBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from activity_x1_pro_t; the layout id selects the binding
    // class that is created.
    return (ActivityX1ProTBinding)bind(component, view, R.layout.activity_x1_pro_t);
  }
}
