/*
 * Exposes typed references to the views of the activity_add_edit_flower layout, which are three
 * RelativeLayout rows, three text views and an included text-style title binding. It also offers
 * static factories to inflate or bind that layout. Each overload without a component argument
 * forwards to its component-taking twin using DataBindingUtil's default component, and that twin
 * asks ViewDataBinding to build the binding for R.layout.activity_add_edit_flower. The constructor
 * stores every view as given and registers the title as a contained binding.
 */
package com.sysato.remote.databinding;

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

public abstract class ActivityAddEditFlowerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlArrows;

  @NonNull
  public final RelativeLayout rlDel;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final CommonTitleTextBinding title;

  @NonNull
  public final TextView tvArrows;

  @NonNull
  public final TextView tvDrip;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters come in alphabetical order of field name, not in layout order, so the subclass must
   * pass each slot to the matching parameter.
   */
  protected ActivityAddEditFlowerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlArrows, RelativeLayout rlDel, RelativeLayout rlName,
      CommonTitleTextBinding title, TextView tvArrows, TextView tvDrip, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlArrows = rlArrows;
    this.rlDel = rlDel;
    this.rlName = rlName;
    this.title = title;
    // Makes this binding the title's container, so the title's rebind requests go through this
    // parent.
    setContainedBinding(this.title);
    this.tvArrows = tvArrows;
    this.tvDrip = tvDrip;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityAddEditFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddEditFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here the caller decides the parent and whether the new root is attached to it.
    return (ActivityAddEditFlowerBinding)ViewDataBinding.<ActivityAddEditFlowerBinding>inflateInternal(inflater, R.layout.activity_add_edit_flower, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddEditFlowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddEditFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the root view comes back detached.
    return (ActivityAddEditFlowerBinding)ViewDataBinding.<ActivityAddEditFlowerBinding>inflateInternal(inflater, R.layout.activity_add_edit_flower, null, false, component);
  }

  public static ActivityAddEditFlowerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddEditFlowerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddEditFlowerBinding)bind(component, view, R.layout.activity_add_edit_flower);
  }
}
