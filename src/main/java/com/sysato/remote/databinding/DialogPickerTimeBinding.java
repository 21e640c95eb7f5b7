/*
 * Abstract holder for the dialog_picker_time layout: three TextViews and three WheelViews from the
 * com.contrarywind library, assigned once and exposed as final fields. The static inflate
 * overloads create R.layout.dialog_picker_time through ViewDataBinding.inflateInternal. The bind
 * overloads attach to a view that is already inflated. Overloads without a component argument
 * forward DataBindingUtil's default component, and the subclass supplies the views and the rebind
 * state.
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

import com.contrarywind.view.WheelView;
import com.sysato.remote.R;

/**
 * Holds the views of dialog_picker_time.
 */
public abstract class DialogPickerTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelView wvHour;

  @NonNull
  public final WheelView wvMinute;

  @NonNull
  public final WheelView wvSecond;

  protected DialogPickerTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvSure, TextView tvTitle, WheelView wvHour, WheelView wvMinute,
      WheelView wvSecond) {
    // _localFieldCount is the number of observable fields the subclass tracks;
    // DialogPickerTimeBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.wvHour = wvHour;
    this.wvMinute = wvMinute;
    this.wvSecond = wvSecond;
  }

  @NonNull
  public static DialogPickerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component; attachToRoot true makes the inflated tree a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPickerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses the concrete binding class, and the type argument assumes it is a
    // DialogPickerTimeBinding.
    return ViewDataBinding.<DialogPickerTimeBinding>inflateInternal(inflater, R.layout.dialog_picker_time, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPickerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPickerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the tree detached, so the root element gets no
    // parent layout params.
    return ViewDataBinding.<DialogPickerTimeBinding>inflateInternal(inflater, R.layout.dialog_picker_time, null, false, component);
  }

  public static DialogPickerTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPickerTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the view with the dialog_picker_time layout id; the cast assumes the library returns
    // a DialogPickerTimeBinding.
    return (DialogPickerTimeBinding)bind(component, view, R.layout.dialog_picker_time);
  }
}
