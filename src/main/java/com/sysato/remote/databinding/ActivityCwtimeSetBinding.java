/*
 * Declares the views of the cwtime set layout, with the included title kept as a binding object.
 * Static inflate and bind factories for R.layout.activity_cwtime_set create or wrap the tree. The
 * overloads without a component use the default DataBindingComponent.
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
import android.widget.ListView;
import android.widget.TextView;

import com.sysato.remote.R;

/**
 * Holds the views of activity_cwtime_set; title is the binding of the included layout.
 */
public abstract class ActivityCwtimeSetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ListView lvTime;

  /**
   * The included layout's binding, not a View.
   */
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvSingeTime;

  @NonNull
  public final TextView tvSingeVolume;

  /**
   * Fields are set once here from views the subclass has already found and cast.
   */
  protected ActivityCwtimeSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHelp, ListView lvTime, CommonTitleBinding title, TextView tvSingeTime,
      TextView tvSingeVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHelp = ivHelp;
    this.lvTime = lvTime;
    this.title = title;
    // Must follow the title assignment; it makes this binding the container, so the title's rebind
    // requests route through this one.
    setContainedBinding(this.title);
    this.tvSingeTime = tvSingeTime;
    this.tvSingeVolume = tvSingeVolume;
  }

  @NonNull
  public static ActivityCwtimeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new root to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCwtimeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_cwtime_set and returns its binding typed as this class.
    return ViewDataBinding.<ActivityCwtimeSetBinding>inflateInternal(inflater, R.layout.activity_cwtime_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCwtimeSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCwtimeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and detached; the caller attaches the root view itself.
    return ViewDataBinding.<ActivityCwtimeSetBinding>inflateInternal(inflater, R.layout.activity_cwtime_set, null, false, component);
  }

  public static ActivityCwtimeSetBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCwtimeSetBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for view against activity_cwtime_set and casts it to this type.
    return (ActivityCwtimeSetBinding)bind(component, view, R.layout.activity_cwtime_set);
  }
}
