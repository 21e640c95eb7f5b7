/*
 * Exposes the activity_add_group layout's views (name and time rows, their text views and an
 * included title binding) together with two bindable string variables, name and time. The abstract
 * setters are implemented by the concrete binding, while the getters return the stored fields
 * directly. The static inflate and bind overloads without a component argument forward to their
 * twins with DataBindingUtil's default component, and those twins build the binding for
 * R.layout.activity_add_group. The constructor stores the views and registers the title as a
 * contained binding.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.remote.R;

public abstract class ActivityAddGroupBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final CommonTitleTextBinding title;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Backing value for the name variable; the subclass's setName writes it and its executeBindings
   * reads it into tvName.
   */
  @Bindable
  protected String mName;

  /**
   * Backing value for the time variable; the subclass's setTime writes it and its executeBindings
   * reads it into tvTime.
   */
  @Bindable
  protected String mTime;

  protected ActivityAddGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlName, RelativeLayout rlTime, CommonTitleTextBinding title, TextView tvName,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlName = rlName;
    this.rlTime = rlTime;
    this.title = title;
    // Makes this binding the title's container so the title's rebinds pass through it.
    setContainedBinding(this.title);
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind; null is accepted
   * and is shown as empty text.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  /**
   * Works like setName, but for the time text view.
   */
  public abstract void setTime(@Nullable String time);

  @Nullable
  public String getTime() {
    return mTime;
  }

  @NonNull
  public static ActivityAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAddGroupBinding)ViewDataBinding.<ActivityAddGroupBinding>inflateInternal(inflater, R.layout.activity_add_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is returned detached.
    return (ActivityAddGroupBinding)ViewDataBinding.<ActivityAddGroupBinding>inflateInternal(inflater, R.layout.activity_add_group, null, false, component);
  }

  public static ActivityAddGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddGroupBinding)bind(component, view, R.layout.activity_add_group);
  }
}
