/*
 * Holds the activity_tutorial_info views: two RelativeLayout rows, rlFaq and rlUserManual, plus
 * the included title binding. The inflate overloads create a tree from
 * R.layout.activity_tutorial_info, and the bind overloads attach to an existing one. Both return
 * the concrete binding cast to this type.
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
 * Holds the views of activity_tutorial_info; title is the binding of the included layout.
 */
public abstract class ActivityTutorialInfoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlFaq;

  @NonNull
  public final RelativeLayout rlUserManual;

  @NonNull
  public final CommonTitleBinding title;

  /**
   * The order is alphabetical by field, and the two rows share a type, so callers must keep rlFaq
   * before rlUserManual.
   */
  protected ActivityTutorialInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlFaq, RelativeLayout rlUserManual, CommonTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlFaq = rlFaq;
    this.rlUserManual = rlUserManual;
    this.title = title;
    // This links title to this binding as its container, so the title's rebind requests go through
    // this one.
    setContainedBinding(this.title);
  }

  @NonNull
  public static ActivityTutorialInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTutorialInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This attaches to root only when attachToRoot is true; either way it returns the binding for
    // the new root view.
    return ViewDataBinding.<ActivityTutorialInfoBinding>inflateInternal(inflater, R.layout.activity_tutorial_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTutorialInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTutorialInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityTutorialInfoBinding>inflateInternal(inflater, R.layout.activity_tutorial_info, null, false, component);
  }

  public static ActivityTutorialInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTutorialInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_tutorial_info tree.
    return (ActivityTutorialInfoBinding)bind(component, view, R.layout.activity_tutorial_info);
  }
}
