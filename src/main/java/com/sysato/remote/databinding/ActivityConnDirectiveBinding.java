/*
 * Exposes the activity_conn_directive layout as typed fields: a device image, six text views (a
 * name, three hints, a flashing label and a next action) and the included common_title binding.
 * Each inflate and bind overload ends in one library call for that layout id, and the default
 * component fills in when none is given. A subclass hands in the views through the protected
 * constructor.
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

public abstract class ActivityConnDirectiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDeviceBg;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvFlashing;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvHint3;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNext;

  protected ActivityConnDirectiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDeviceBg, CommonTitleBinding title, TextView tvFlashing, TextView tvHint1,
      TextView tvHint2, TextView tvHint3, TextView tvName, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeviceBg = ivDeviceBg;
    this.title = title;
    // Registering the title as contained makes its rebind requests pass through this binding.
    setContainedBinding(this.title);
    this.tvFlashing = tvFlashing;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvHint3 = tvHint3;
    this.tvName = tvName;
    this.tvNext = tvNext;
  }

  @NonNull
  public static ActivityConnDirectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the global default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnDirectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree joins root only when attachToRoot is true and root is non-null; otherwise root only
    // shapes layout parameters.
    return ViewDataBinding.<ActivityConnDirectiveBinding>inflateInternal(inflater, R.layout.activity_conn_directive, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnDirectiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnDirectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the result is detached and has no container layout parameters.
    return ViewDataBinding.<ActivityConnDirectiveBinding>inflateInternal(inflater, R.layout.activity_conn_directive, null, false, component);
  }

  public static ActivityConnDirectiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnDirectiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Because lookup is by layout id, view must be the root of an activity_conn_directive tree.
    return (ActivityConnDirectiveBinding)bind(component, view, R.layout.activity_conn_directive);
  }
}
