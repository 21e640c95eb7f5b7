/*
 * Holds typed references to the views of the activity_set_container layout (two toggle buttons and
 * the included title binding) and offers static factories that either inflate that layout or
 * attach to a view that is already inflated. Each factory without a component argument forwards to
 * its twin, passing DataBindingUtil's default component. The inflate paths end in
 * ViewDataBinding.inflateInternal with this layout's id. The bind path ends in the base bind call
 * with the same id.
 */
package com.sysato.remote.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

public abstract class ActivitySetContainerBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final ToggleButton tgb;
  @NonNull
  public final ToggleButton tgb2;
  @NonNull
  public final CommonTitleBinding title;
  /**
   * Links the included title as a contained binding, so that it is rebound together with this one.
   */
  protected ActivitySetContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton tgb, ToggleButton tgb2, CommonTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tgb = tgb;
    this.tgb2 = tgb2;
    this.title = title;
    setContainedBinding(this.title);
  }
  @NonNull
  public static ActivitySetContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivitySetContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast narrows the generic result. When attachToRoot is true, the inflated view is added
    // to root.
    return (ActivitySetContainerBinding)android.databinding.ViewDataBinding.<ActivitySetContainerBinding>inflateInternal(inflater, com.sysato.remote.R.layout.activity_set_container, root, attachToRoot, component);
  }
  @NonNull
  public static ActivitySetContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivitySetContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view to a
    // container.
    return (ActivitySetContainerBinding)android.databinding.ViewDataBinding.<ActivitySetContainerBinding>inflateInternal(inflater, com.sysato.remote.R.layout.activity_set_container, null, false, component);
  }
  public static ActivitySetContainerBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivitySetContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an existing view tree under this layout's id instead of inflating a new one.
    return (ActivitySetContainerBinding)bind(component, view, com.sysato.remote.R.layout.activity_set_container);
  }
}
