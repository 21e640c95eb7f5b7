/*
 * Holds typed references to the activity_set_name layout's ClearEditTextView and its included
 * title-text binding. Static factories either inflate the layout or bind to a view already
 * inflated from it. Each overload lacking a component fills in DataBindingUtil's default
 * component. The inflate paths then call ViewDataBinding.inflateInternal with this layout's id,
 * and the bind path uses the base bind with the same id.
 */
package com.sysato.remote.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sysato.remoteAbroad.view.ClearEditTextView;

public abstract class ActivitySetNameBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final ClearEditTextView etName;
  @NonNull
  public final CommonTitleTextBinding title;
  /**
   * The title here is a CommonTitleTextBinding rather than CommonTitleBinding. It is registered as
   * contained so that it rebinds with this binding.
   */
  protected ActivitySetNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditTextView etName, CommonTitleTextBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.title = title;
    setContainedBinding(this.title);
  }
  @NonNull
  public static ActivitySetNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivitySetNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast narrows the generic result. The new view is added to root only when attachToRoot is
    // true.
    return (ActivitySetNameBinding)android.databinding.ViewDataBinding.<ActivitySetNameBinding>inflateInternal(inflater, com.sysato.remote.R.layout.activity_set_name, root, attachToRoot, component);
  }
  @NonNull
  public static ActivitySetNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivitySetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with null and false, so the caller must insert the returned root itself.
    return (ActivitySetNameBinding)android.databinding.ViewDataBinding.<ActivitySetNameBinding>inflateInternal(inflater, com.sysato.remote.R.layout.activity_set_name, null, false, component);
  }
  public static ActivitySetNameBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivitySetNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing activity_set_name view tree instead of inflating a new one.
    return (ActivitySetNameBinding)bind(component, view, com.sysato.remote.R.layout.activity_set_name);
  }
}
