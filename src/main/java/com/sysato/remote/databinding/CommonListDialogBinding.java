/*
 * Gives screens typed access to the four views of the common_list_dialog layout: a title, a
 * ListView, and a cancel row with its label. Each inflate and bind overload reaches the data
 * binding library with this layout's id. The overloads without a component supply
 * DataBindingUtil's default. The library returns the concrete subclass, which fills the final
 * fields once through the protected constructor.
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
import android.widget.ListView;
import android.widget.TextView;

import com.sysato.remote.R;

/**
 * Holds the views of common_list_dialog.
 */
public abstract class CommonListDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lineCancel;

  @NonNull
  public final ListView lvDay;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes views in this parameter order. The two TextViews, tvCancel and tvTitle,
   * can be swapped without a compile error, so their order must match its casts.
   */
  protected CommonListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lineCancel, ListView lvDay, TextView tvCancel, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineCancel = lineCancel;
    this.lvDay = lvDay;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CommonListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the tree to root. Otherwise root only supplies
    // layout parameters, if given.
    return ViewDataBinding.<CommonListDialogBinding>inflateInternal(inflater, R.layout.common_list_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CommonListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller adds getRoot() to a container itself.
    return ViewDataBinding.<CommonListDialogBinding>inflateInternal(inflater, R.layout.common_list_dialog, null, false, component);
  }

  public static CommonListDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonListDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is found by common_list_dialog's id, so the cast fits only a view inflated from
    // that layout.
    return (CommonListDialogBinding)bind(component, view, R.layout.common_list_dialog);
  }
}
