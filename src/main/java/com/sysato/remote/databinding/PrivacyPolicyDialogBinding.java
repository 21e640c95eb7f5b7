/*
 * Gives typed, final access to the four TextViews of the privacy_policy_dialog layout, plus static
 * factories that inflate the layout or wrap a view already inflated from it. Factories without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the overload that takes one.
 * That overload hands R.layout.privacy_policy_dialog to the ViewDataBinding base, which builds the
 * concrete subclass. The view fields are final and assigned once in the constructor.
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
 * Holds the views of privacy_policy_dialog.
 */
public abstract class PrivacyPolicyDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the implementation
   * supplies 0 and the four TextViews already located.
   */
  protected PrivacyPolicyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAgree, TextView tvContent, TextView tvLater, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvLater = tvLater;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the inflated root its layout params, and attachToRoot true adds it to root as
    // well, as LayoutInflater does.
    return ViewDataBinding.<PrivacyPolicyDialogBinding>inflateInternal(inflater, R.layout.privacy_policy_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root has no container layout params until it is added
    // somewhere.
    return ViewDataBinding.<PrivacyPolicyDialogBinding>inflateInternal(inflater, R.layout.privacy_policy_dialog, null, false, component);
  }

  public static PrivacyPolicyDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivacyPolicyDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from privacy_policy_dialog.
    return (PrivacyPolicyDialogBinding)bind(component, view, R.layout.privacy_policy_dialog);
  }
}
