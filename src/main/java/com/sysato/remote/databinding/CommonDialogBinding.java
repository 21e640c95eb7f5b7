/*
 * Gives screens typed access to the eight views of the common_dialog layout: a title, content
 * text, an input field, and cancel and OK rows with their labels. Every static inflate and bind
 * overload ends in the data binding library with this layout's id. The library builds the concrete
 * subclass, which passes each located view into the protected constructor. The overloads without a
 * component fill in DataBindingUtil's default component, and the final fields are set once for the
 * life of the binding.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.remote.R;

/**
 * Holds the views of common_dialog.
 */
public abstract class CommonDialogBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout lineCancel;

  @NonNull
  public final LinearLayout lineOk;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Receives views already found by the subclass. Four parameters are TextViews, so swapping two
   * of them still compiles but points a field at the wrong view; the argument order must match the
   * subclass's casts.
   */
  protected CommonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput, LinearLayout lineCancel, LinearLayout lineOk, TextView tvCancel,
      TextView tvContent, TextView tvOk, TextView tvTitle, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.lineCancel = lineCancel;
    this.lineOk = lineOk;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root. Otherwise
    // root only supplies layout parameters, if given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonDialogBinding>inflateInternal(inflater, R.layout.common_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the caller must place getRoot() into a container
    // itself.
    return ViewDataBinding.<CommonDialogBinding>inflateInternal(inflater, R.layout.common_dialog, null, false, component);
  }

  public static CommonDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks the binding up by common_dialog's id, so the cast holds only for a view
    // inflated from that layout.
    return (CommonDialogBinding)bind(component, view, R.layout.common_dialog);
  }
}
