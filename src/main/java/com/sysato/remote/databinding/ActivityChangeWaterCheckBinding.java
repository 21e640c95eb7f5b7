/*
 * Exposes the views of the activity_change_water_check layout as typed fields: an edit text, a
 * water-line image, two text views, and the included common_title layout as its own binding. Each
 * static inflate and bind overload ends in a single library call for that layout id. Overloads
 * without a component pass the library's default component instead. A concrete subclass supplies
 * the already-found views through the protected constructor.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysato.remote.R;

public abstract class ActivityChangeWaterCheckBinding extends ViewDataBinding {
  @NonNull
  public final EditText etVolume;

  @NonNull
  public final ImageView ivWaterLine;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvStartWater;

  protected ActivityChangeWaterCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etVolume, ImageView ivWaterLine, CommonTitleBinding title, TextView tvComplete,
      TextView tvStartWater) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etVolume = etVolume;
    this.ivWaterLine = ivWaterLine;
    this.title = title;
    // Marking the title binding as contained routes its rebind requests through this binding, so
    // both are refreshed in the same pass.
    setContainedBinding(this.title);
    this.tvComplete = tvComplete;
    this.tvStartWater = tvStartWater;
  }

  @NonNull
  public static ActivityChangeWaterCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set globally on DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeWaterCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root; with false,
    // root only supplies layout parameters.
    return ViewDataBinding.<ActivityChangeWaterCheckBinding>inflateInternal(inflater, R.layout.activity_change_water_check, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeWaterCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeWaterCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is inflated detached and without layout parameters from a
    // container.
    return ViewDataBinding.<ActivityChangeWaterCheckBinding>inflateInternal(inflater, R.layout.activity_change_water_check, null, false, component);
  }

  public static ActivityChangeWaterCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeWaterCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is by this layout id, so view must be the root of an inflated
    // activity_change_water_check tree.
    return (ActivityChangeWaterCheckBinding)bind(component, view, R.layout.activity_change_water_check);
  }
}
