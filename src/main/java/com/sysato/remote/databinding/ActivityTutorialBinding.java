/*
 * Holds the views of the activity_tutorial layout: eight RelativeLayout rows and the included
 * CommonTitleBinding, each final and set once by the constructor. The inflate overloads build a
 * new tree from R.layout.activity_tutorial, and the bind overloads wrap a tree that already
 * exists. The non-deprecated overloads only add DataBindingUtil.getDefaultComponent() and then
 * delegate to the deprecated ones.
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

import com.sysato.remote.R;

/**
 * Holds the views of activity_tutorial; title is the binding of the included layout.
 */
public abstract class ActivityTutorialBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlF4;

  @NonNull
  public final RelativeLayout rlFx;

  @NonNull
  public final RelativeLayout rlKcs;

  @NonNull
  public final RelativeLayout rlX1;

  @NonNull
  public final RelativeLayout rlX1pro2;

  @NonNull
  public final RelativeLayout rlX2s;

  @NonNull
  public final RelativeLayout rlX4pro;

  @NonNull
  public final RelativeLayout rlX5s;

  @NonNull
  public final CommonTitleBinding title;

  /**
   * Parameters are in alphabetical field order, rlF4 through title. A subclass must pass views in
   * exactly this order, because the eight rows share one type and a swap would still compile but
   * bind the wrong row.
   */
  protected ActivityTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlF4, RelativeLayout rlFx, RelativeLayout rlKcs, RelativeLayout rlX1,
      RelativeLayout rlX1pro2, RelativeLayout rlX2s, RelativeLayout rlX4pro, RelativeLayout rlX5s,
      CommonTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlF4 = rlF4;
    this.rlFx = rlFx;
    this.rlKcs = rlKcs;
    this.rlX1 = rlX1;
    this.rlX1pro2 = rlX1pro2;
    this.rlX2s = rlX2s;
    this.rlX4pro = rlX4pro;
    this.rlX5s = rlX5s;
    this.title = title;
    // This registers title as contained in this binding, so a rebind that the title requests goes
    // through this parent.
    setContainedBinding(this.title);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_tutorial under root, attaches it only when attachToRoot is
    // true, and returns the binding for the new tree.
    return ViewDataBinding.<ActivityTutorialBinding>inflateInternal(inflater, R.layout.activity_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the new tree is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivityTutorialBinding>inflateInternal(inflater, R.layout.activity_tutorial, null, false, component);
  }

  public static ActivityTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_tutorial tree.
    return (ActivityTutorialBinding)bind(component, view, R.layout.activity_tutorial);
  }
}
