/*
 * Abstract holder for the dialog_sure layout: three TextViews assigned once in the constructor and
 * exposed as final fields. The static inflate overloads create R.layout.dialog_sure through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. Each overload
 * without a component argument forwards DataBindingUtil's default component. The concrete subclass
 * provides the views and the dirty-flag handling.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysato.remote.R;

/**
 * Holds the views of dialog_sure.
 */
public abstract class DialogSureBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  protected DialogSureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvSure, TextView tvTitle) {
    // _localFieldCount is the number of observable fields tracked by the subclass;
    // DialogSureBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the inflated layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id determines which binding class is created, and the type argument assumes it is
    // a DialogSureBinding.
    return ViewDataBinding.<DialogSureBinding>inflateInternal(inflater, R.layout.dialog_sure, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false the tree is detached, so parent layout params are not
    // applied.
    return ViewDataBinding.<DialogSureBinding>inflateInternal(inflater, R.layout.dialog_sure, null, false, component);
  }

  public static DialogSureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSureBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or builds the binding for view with the dialog_sure layout id; the cast assumes a
    // DialogSureBinding comes back.
    return (DialogSureBinding)bind(component, view, R.layout.dialog_sure);
  }
}
