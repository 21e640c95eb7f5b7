/*
 * Holds typed references to the views of the activity_five_edit_plan layout and offers static
 * entry points that either inflate that layout or attach to a view tree already inflated from it.
 * Every inflate and bind path ends in the data binding library, which builds the concrete subclass
 * and passes the located views back through the constructor below. The included title layout has
 * its own binding object, kept as a nested child of this one, while every other member is a plain
 * view.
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
import android.widget.TextView;

import com.sysato.remote.R;
import com.sysato.remoteAbroad.view.MyListView;

public abstract class ActivityFiveEditPlanBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addTimesLayout;

  @NonNull
  public final TextView addTimesTxt;

  @NonNull
  public final TextView antiTimeTxt;

  @NonNull
  public final LinearLayout endTimeLayout;

  @NonNull
  public final TextView endTimeTxt;

  @NonNull
  public final LinearLayout lineRotation;

  @NonNull
  public final MyListView lvPlanPreview;

  @NonNull
  public final TextView singleAddTxt;

  @NonNull
  public final LinearLayout startTimeLayout;

  @NonNull
  public final TextView startTimeTxt;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final LinearLayout totalAddLayout;

  @NonNull
  public final TextView totalAddTxt;

  @NonNull
  public final TextView tvRotation;

  @NonNull
  public final TextView tvRotation2;

  /**
   * Views arrive in the exact order the concrete subclass reads them from its bindings array, so
   * any added or reordered parameter must be mirrored there; many neighbours share the TextView or
   * LinearLayout type, so a mismatch would still compile and silently wire the wrong view.
   */
  protected ActivityFiveEditPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addTimesLayout, TextView addTimesTxt, TextView antiTimeTxt,
      LinearLayout endTimeLayout, TextView endTimeTxt, LinearLayout lineRotation,
      MyListView lvPlanPreview, TextView singleAddTxt, LinearLayout startTimeLayout,
      TextView startTimeTxt, CommonTitleBinding title, LinearLayout totalAddLayout,
      TextView totalAddTxt, TextView tvRotation, TextView tvRotation2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTimesLayout = addTimesLayout;
    this.addTimesTxt = addTimesTxt;
    this.antiTimeTxt = antiTimeTxt;
    this.endTimeLayout = endTimeLayout;
    this.endTimeTxt = endTimeTxt;
    this.lineRotation = lineRotation;
    this.lvPlanPreview = lvPlanPreview;
    this.singleAddTxt = singleAddTxt;
    this.startTimeLayout = startTimeLayout;
    this.startTimeTxt = startTimeTxt;
    this.title = title;
    // Registers title as a contained binding, so rebind requests raised inside the included layout
    // are forwarded to this parent instead of being scheduled separately.
    setContainedBinding(this.title);
    this.totalAddLayout = totalAddLayout;
    this.totalAddTxt = totalAddTxt;
    this.tvRotation = tvRotation;
    this.tvRotation2 = tvRotation2;
  }

  @NonNull
  public static ActivityFiveEditPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component is currently installed in DataBindingUtil; callers needing a
    // specific one go through the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFiveEditPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFiveEditPlanBinding>inflateInternal(inflater, R.layout.activity_five_edit_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFiveEditPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFiveEditPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root view is detached and the caller must add it
    // to a container itself.
    return ViewDataBinding.<ActivityFiveEditPlanBinding>inflateInternal(inflater, R.layout.activity_five_edit_plan, null, false, component);
  }

  public static ActivityFiveEditPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFiveEditPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated activity_five_edit_plan layout.
    return (ActivityFiveEditPlanBinding)bind(component, view, R.layout.activity_five_edit_plan);
  }
}
