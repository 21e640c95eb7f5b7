/*
 * Abstract holder for the dialog_check_picker layout: one ListView and two TextViews, assigned
 * once in the constructor and exposed as final fields. The static inflate overloads create the
 * layout through ViewDataBinding.inflateInternal with R.layout.dialog_check_picker, and bind wraps
 * a view that is already inflated. Each overload without a component argument forwards
 * DataBindingUtil's default component. Subclasses provide the view instances and the rebind state.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sysato.remote.R;

/**
 * Holds the views of dialog_check_picker.
 */
public abstract class DialogCheckPickerBinding extends ViewDataBinding {
  @NonNull
  public final ListView lvCheck;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  protected DialogCheckPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView lvCheck, TextView tvCancel, TextView tvSure) {
    // _localFieldCount is the number of observable fields the subclass watches;
    // DialogCheckPickerBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.lvCheck = lvCheck;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogCheckPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the inflated tree to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding class to instantiate, and the type argument assumes it is a
    // DialogCheckPickerBinding.
    return ViewDataBinding.<DialogCheckPickerBinding>inflateInternal(inflater, R.layout.dialog_check_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCheckPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the tree stays detached and gets no parent layout
    // params.
    return ViewDataBinding.<DialogCheckPickerBinding>inflateInternal(inflater, R.layout.dialog_check_picker, null, false, component);
  }

  public static DialogCheckPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCheckPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and the dialog_check_picker layout id to the library; the cast assumes the
    // result is a DialogCheckPickerBinding.
    return (DialogCheckPickerBinding)bind(component, view, R.layout.dialog_check_picker);
  }
}
