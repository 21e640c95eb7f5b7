/*
 * Holds the views of activity_plan_alarm_problem: the CommonTitleBinding of the included title
 * layout and a TextView. The title binding is registered as contained, which links it to this one.
 * Instances come from the static inflate and bind methods, which resolve the layout resource
 * through ViewDataBinding. The overloads that take no component use DataBindingUtil's default
 * component.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysato.remote.R;

/**
 * Holds the views of activity_plan_alarm_problem; title is the binding of the included layout.
 */
public abstract class ActivityPlanAlarmProblemBinding extends ViewDataBinding {
  /**
   * This field holds the included layout's own binding, not a view, and its fields give access to
   * the title views.
   */
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvContent;

  protected ActivityPlanAlarmProblemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBinding title, TextView tvContent) {
    // The call order here is needed: the parent is set up first, then title is stored and
    // registered as contained, and only then is tvContent kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    // Links the included binding to this one as its containing binding.
    setContainedBinding(this.title);
    this.tvContent = tvContent;
  }

  @NonNull
  public static ActivityPlanAlarmProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so inflation happens in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlanAlarmProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_plan_alarm_problem into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityPlanAlarmProblemBinding>inflateInternal(inflater, R.layout.activity_plan_alarm_problem, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlanAlarmProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlanAlarmProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller decides where the root view goes.
    return ViewDataBinding.<ActivityPlanAlarmProblemBinding>inflateInternal(inflater, R.layout.activity_plan_alarm_problem, null, false, component);
  }

  public static ActivityPlanAlarmProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlanAlarmProblemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout and casts it to this type.
    return (ActivityPlanAlarmProblemBinding)bind(component, view, R.layout.activity_plan_alarm_problem);
  }
}
