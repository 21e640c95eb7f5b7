/*
 * Holds the views of activity_qrcode: an ImageView, two TextViews and the CommonTitleBinding of
 * the included title layout. It also has one bindable variable, code, kept in mCode. The setter is
 * abstract and the getter returns the field as it is. Instances come from the static inflate and
 * bind methods, which resolve R.layout.activity_qrcode through ViewDataBinding. The title binding
 * is registered as contained, which links it to this one.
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
import android.widget.TextView;

import com.sysato.remote.R;

/**
 * Holds the views of activity_qrcode; title is the binding of the included layout; the variable
 * code is set by the screen.
 */
public abstract class ActivityQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvSave;

  /**
   * Backing field for the code variable. It holds Java's default null until something assigns it.
   */
  @Bindable
  protected String mCode;

  protected ActivityQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivQr, CommonTitleBinding title, TextView tvCode, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQr = ivQr;
    this.title = title;
    // Links the included title binding to this one as its containing binding.
    setContainedBinding(this.title);
    this.tvCode = tvCode;
    this.tvSave = tvSave;
  }

  /**
   * Declared abstract here, so any concrete binding must decide how a new code value is stored and
   * applied.
   */
  public abstract void setCode(@Nullable String code);

  @Nullable
  public String getCode() {
    // Returns the field as is, with no copy and no default.
    return mCode;
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_qrcode into root, attaching only when attachToRoot is true, and returns
    // its binding.
    return ViewDataBinding.<ActivityQrcodeBinding>inflateInternal(inflater, R.layout.activity_qrcode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ActivityQrcodeBinding>inflateInternal(inflater, R.layout.activity_qrcode, null, false, component);
  }

  public static ActivityQrcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for a view already inflated from activity_qrcode and casts it to this
    // type.
    return (ActivityQrcodeBinding)bind(component, view, R.layout.activity_qrcode);
  }
}
