/*
 * Exposes the activity_choose_feedback layout as a list view plus the included common_title
 * binding. The inflate and bind overloads all end in one library call for that layout id. The
 * default component is used where no component is given. A subclass supplies the views through the
 * protected constructor.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sysato.remote.R;

public abstract class ActivityChooseFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ListView lvFeed;

  @NonNull
  public final CommonTitleBinding title;

  protected ActivityChooseFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView lvFeed, CommonTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvFeed = lvFeed;
    this.title = title;
    // Registering the title as contained lets its rebind requests go through this binding.
    setContainedBinding(this.title);
  }

  @NonNull
  public static ActivityChooseFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the global default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters; the tree is added to it only when attachToRoot is true and
    // root is non-null.
    return ViewDataBinding.<ActivityChooseFeedbackBinding>inflateInternal(inflater, R.layout.activity_choose_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree is detached and has no container layout parameters.
    return ViewDataBinding.<ActivityChooseFeedbackBinding>inflateInternal(inflater, R.layout.activity_choose_feedback, null, false, component);
  }

  public static ActivityChooseFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseFeedbackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an activity_choose_feedback tree, because the binding is found by
    // that layout id.
    return (ActivityChooseFeedbackBinding)bind(component, view, R.layout.activity_choose_feedback);
  }
}
