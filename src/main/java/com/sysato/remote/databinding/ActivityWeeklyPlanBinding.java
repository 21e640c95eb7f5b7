/*
 * Exposes the views of the weekly plan layout as typed, non-null fields and offers static
 * factories that either inflate that layout or bind to a view already inflated from it. Every
 * factory ends in the library's inflateInternal or bind with R.layout.activity_weekly_plan. The
 * concrete subclass supplies the views through the protected constructor.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.contrarywind.view.WheelView;
import com.sysato.remote.R;

/**
 * Holds the views of activity_weekly_plan; title is the binding of the included layout.
 */
public abstract class ActivityWeeklyPlanBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lineWeekly;

  @NonNull
  public final LinearLayout lineWv;

  @NonNull
  public final ListView lvWeekly;

  @NonNull
  public final CommonTitleTextBinding title;

  @NonNull
  public final WheelView wvDay;

  /**
   * Views arrive already cast by the subclass, in the same order as these parameters;
   * _localFieldCount is the number of observed fields the base class keeps listeners for.
   */
  protected ActivityWeeklyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lineWeekly, LinearLayout lineWv, ListView lvWeekly, CommonTitleTextBinding title,
      WheelView wvDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineWeekly = lineWeekly;
    this.lineWv = lineWv;
    this.lvWeekly = lvWeekly;
    this.title = title;
    // Registers title as a child binding so it is rebound along with this one; it has to come
    // after title is assigned.
    setContainedBinding(this.title);
    this.wvDay = wvDay;
  }

  @NonNull
  public static ActivityWeeklyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application's default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeeklyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWeeklyPlanBinding>inflateInternal(inflater, R.layout.activity_weekly_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWeeklyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeeklyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ActivityWeeklyPlanBinding>inflateInternal(inflater, R.layout.activity_weekly_plan, null, false, component);
  }

  public static ActivityWeeklyPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeeklyPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from activity_weekly_plan; the layout id selects which
    // binding class is created for it.
    return (ActivityWeeklyPlanBinding)bind(component, view, R.layout.activity_weekly_plan);
  }
}
