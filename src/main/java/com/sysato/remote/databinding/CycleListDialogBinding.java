/*
 * Gives screens typed access to the four views of the cycle_list_dialog layout: a day row and a
 * week row, each with its label. Every inflate and bind overload hands this layout's id to the
 * data binding library, which returns the concrete subclass. That subclass fills the final fields
 * once through the protected constructor. Overloads without a component use DataBindingUtil's
 * default.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.remote.R;

/**
 * Holds the views of cycle_list_dialog.
 */
public abstract class CycleListDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lineDay;

  @NonNull
  public final LinearLayout lineWeek;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvWeek;

  /**
   * Both rows are LinearLayouts and both labels are TextViews, so swapped arguments compile but
   * cross day and week. The order must match the subclass's casts.
   */
  protected CycleListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lineDay, LinearLayout lineWeek, TextView tvDay, TextView tvWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineDay = lineDay;
    this.lineWeek = lineWeek;
    this.tvDay = tvDay;
    this.tvWeek = tvWeek;
  }

  @NonNull
  public static CycleListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CycleListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the tree to root. Otherwise root only lends
    // layout parameters, if given.
    return ViewDataBinding.<CycleListDialogBinding>inflateInternal(inflater, R.layout.cycle_list_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CycleListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CycleListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches getRoot() itself.
    return ViewDataBinding.<CycleListDialogBinding>inflateInternal(inflater, R.layout.cycle_list_dialog, null, false, component);
  }

  public static CycleListDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CycleListDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses cycle_list_dialog's id, so the cast fits only a view inflated from it.
    return (CycleListDialogBinding)bind(component, view, R.layout.cycle_list_dialog);
  }
}
