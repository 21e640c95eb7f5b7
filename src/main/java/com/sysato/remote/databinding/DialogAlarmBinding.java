/*
 * Abstract holder for the five views of the dialog_alarm layout: two ImageViews and three
 * TextViews, set once in the constructor and exposed as final public fields. The static inflate
 * overloads build the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * a view that is already inflated. The overloads without a component argument forward
 * DataBindingUtil's default component to the overload that takes one. A subclass supplies the view
 * instances and the dirty-flag logic.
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
 * Holds the views of dialog_alarm.
 */
public abstract class DialogAlarmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvTitle;

  protected DialogAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAlarm, ImageView ivClose, TextView tvContent, TextView tvGo, TextView tvTitle) {
    // _localFieldCount is how many observable fields the subclass tracks; DialogAlarmBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlarm = ivAlarm;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvGo = tvGo;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component; when attachToRoot is true, the inflated layout is added to
    // root as a child, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class the library creates, and the type argument assumes
    // that class is a DialogAlarmBinding.
    return ViewDataBinding.<DialogAlarmBinding>inflateInternal(inflater, R.layout.dialog_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached tree, so no parent layout params
    // are applied to the root element.
    return ViewDataBinding.<DialogAlarmBinding>inflateInternal(inflater, R.layout.dialog_alarm, null, false, component);
  }

  public static DialogAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // The dialog_alarm layout id goes with the view so the library can produce a binding for that
    // layout; the cast assumes the result is a DialogAlarmBinding.
    return (DialogAlarmBinding)bind(component, view, R.layout.dialog_alarm);
  }
}
