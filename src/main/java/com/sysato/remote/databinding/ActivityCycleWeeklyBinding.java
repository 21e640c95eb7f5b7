/*
 * Declares the views of the cycle weekly layout: a wheel picker, a RecyclerView list and their
 * containers. Its title comes from the common_title_text include, kept as a CommonTitleTextBinding
 * rather than the CommonTitleBinding the other screens use. Static inflate and bind factories for
 * R.layout.activity_cycle_weekly create or wrap the tree, using the default DataBindingComponent
 * unless one is passed.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.contrarywind.view.WheelView;
import com.sysato.remote.R;

/**
 * Holds the views of activity_cycle_weekly; title is the binding of the included layout.
 */
public abstract class ActivityCycleWeeklyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lineWeekly;

  @NonNull
  public final LinearLayout lineWv;

  @NonNull
  public final RecyclerView lvWeekly;

  /**
   * The title's type is CommonTitleTextBinding, so code written against CommonTitleBinding fields
   * does not apply here.
   */
  @NonNull
  public final CommonTitleTextBinding title;

  @NonNull
  public final WheelView wvDay;

  /**
   * Each field is assigned once, from views the subclass has already found and cast.
   */
  protected ActivityCycleWeeklyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lineWeekly, LinearLayout lineWv, RecyclerView lvWeekly,
      CommonTitleTextBinding title, WheelView wvDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineWeekly = lineWeekly;
    this.lineWv = lineWv;
    this.lvWeekly = lvWeekly;
    this.title = title;
    // Must run after title is set; it makes this binding the container of the included one.
    setContainedBinding(this.title);
    this.wvDay = wvDay;
  }

  @NonNull
  public static ActivityCycleWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the new root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCycleWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_cycle_weekly and returns the binding typed as this class.
    return ViewDataBinding.<ActivityCycleWeeklyBinding>inflateInternal(inflater, R.layout.activity_cycle_weekly, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCycleWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCycleWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and detached; the caller must add the root view.
    return ViewDataBinding.<ActivityCycleWeeklyBinding>inflateInternal(inflater, R.layout.activity_cycle_weekly, null, false, component);
  }

  public static ActivityCycleWeeklyBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCycleWeeklyBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for view against activity_cycle_weekly and casts it.
    return (ActivityCycleWeeklyBinding)bind(component, view, R.layout.activity_cycle_weekly);
  }
}
