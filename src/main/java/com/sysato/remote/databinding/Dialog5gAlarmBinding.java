/*
 * Gives screens typed access to the two views of the dialog_5g_alarm layout: a close image and a
 * content text. Each inflate and bind overload passes this layout's id to the data binding
 * library, with DataBindingUtil's default component when none is given. The library supplies the
 * concrete subclass, which sets the two final fields once through the protected constructor.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysato.remote.R;

/**
 * Holds the views of dialog_5g_alarm.
 */
public abstract class Dialog5gAlarmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  /**
   * The views arrive already located, in the order ivClose then tvContent.
   */
  protected Dialog5gAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvContent = tvContent;
  }

  @NonNull
  public static Dialog5gAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Dialog5gAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the tree to root. Otherwise root only provides
    // layout parameters, if given.
    return ViewDataBinding.<Dialog5gAlarmBinding>inflateInternal(inflater, R.layout.dialog_5g_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static Dialog5gAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Dialog5gAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds getRoot() to a container.
    return ViewDataBinding.<Dialog5gAlarmBinding>inflateInternal(inflater, R.layout.dialog_5g_alarm, null, false, component);
  }

  public static Dialog5gAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Dialog5gAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by dialog_5g_alarm's id, so the cast fits only views inflated from
    // that layout.
    return (Dialog5gAlarmBinding)bind(component, view, R.layout.dialog_5g_alarm);
  }
}
