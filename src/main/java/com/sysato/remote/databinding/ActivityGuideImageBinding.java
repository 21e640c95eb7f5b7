/*
 * Declares the typed handles of the activity_guide_image layout, a close image and a ViewPager,
 * along with static factories that inflate the layout or bind an existing view. Each factory
 * routes to ViewDataBinding with this layout's id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sysato.remote.R;

/**
 * Holds the views of activity_guide_image.
 */
public abstract class ActivityGuideImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the views a subclass has already found; the base class gets the local field count.
   */
  protected ActivityGuideImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityGuideImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; the new tree is added to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityGuideImageBinding>inflateInternal(inflater, R.layout.activity_guide_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityGuideImageBinding>inflateInternal(inflater, R.layout.activity_guide_image, null, false, component);
  }

  public static ActivityGuideImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the base result is cast to this type.
    return (ActivityGuideImageBinding)bind(component, view, R.layout.activity_guide_image);
  }
}
