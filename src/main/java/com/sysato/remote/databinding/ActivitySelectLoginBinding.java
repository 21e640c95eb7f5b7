/*
 * Holds the three ImageViews of activity_select_login and offers static ways to get a binding,
 * either by inflating that layout or by binding an already inflated view. Overloads without a
 * component pass DataBindingUtil's default component on to the deprecated variants that do the
 * work.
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

import com.sysato.remote.R;

/**
 * Holds the views of activity_select_login.
 */
public abstract class ActivitySelectLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPhone;

  /**
   * The local field count is how many observed fields the subclass tracks; the views arrive
   * already found by the subclass.
   */
  protected ActivitySelectLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmail, ImageView ivLogo, ImageView ivPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmail = ivEmail;
    this.ivLogo = ivLogo;
    this.ivPhone = ivPhone;
  }

  @NonNull
  public static ActivitySelectLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate: root supplies layout parameters, and
    // the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<ActivitySelectLoginBinding>inflateInternal(inflater, R.layout.activity_select_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the new view gets no parent.
    return ViewDataBinding.<ActivitySelectLoginBinding>inflateInternal(inflater, R.layout.activity_select_login, null, false, component);
  }

  public static ActivitySelectLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_select_login; the result is cast to this
    // type.
    return (ActivitySelectLoginBinding)bind(component, view, R.layout.activity_select_login);
  }
}
