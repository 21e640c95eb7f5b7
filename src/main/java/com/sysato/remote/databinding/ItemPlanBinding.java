/*
 * Declares the views of the item_plan layout as final fields and holds its one bindable variable,
 * info, behind an abstract setter. Inflate and bind overloads pass the layout id to
 * ViewDataBinding, using DataBindingUtil's default component unless one is given. The subclass for
 * that layout fills the fields through the protected constructor and implements setInfo.
 */
package com.sysato.remote.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.remote.R;
import com.sysato.remoteAbroad.model.GroupInfo;
import com.sysato.remoteAbroad.view.MyListView;

/**
 * Holds the views of item_plan; the variable info is set by the screen.
 */
public abstract class ItemPlanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout lineAPlan;

  @NonNull
  public final LinearLayout lineFooter;

  @NonNull
  public final LinearLayout lineQuick;

  @NonNull
  public final MyListView lvItemPlan;

  @NonNull
  public final TextView tvGroupName;

  @Bindable
  protected GroupInfo mInfo;

  protected ItemPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivExpand, View line, LinearLayout lineAPlan, LinearLayout lineFooter,
      LinearLayout lineQuick, MyListView lvItemPlan, TextView tvGroupName) {
    // Zero or more local fields are decided by the subclass; this constructor only stores the view
    // references.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExpand = ivExpand;
    this.line = line;
    this.lineAPlan = lineAPlan;
    this.lineFooter = lineFooter;
    this.lineQuick = lineQuick;
    this.lvItemPlan = lvItemPlan;
    this.tvGroupName = tvGroupName;
  }

  /**
   * A subclass stores the value, marks it dirty and requests a rebind, so the views change on the
   * next binding pass rather than inside this call.
   */
  public abstract void setInfo(@Nullable GroupInfo info);

  @Nullable
  public GroupInfo getInfo() {
    // Returns the last value given to setInfo, or null before any has been set.
    return mInfo;
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the given parent and attach flag and defaults only the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlanBinding>inflateInternal(inflater, R.layout.item_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the layout with no parent and leaves it unattached.
    return ViewDataBinding.<ItemPlanBinding>inflateInternal(inflater, R.layout.item_plan, null, false, component);
  }

  public static ItemPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_plan.
    return (ItemPlanBinding)bind(component, view, R.layout.item_plan);
  }
}
