/*
 * Holds the views of activity_sensors_set (two CheckBoxes, a RelativeLayout and a TextView) plus
 * the included title binding, and offers static inflate and bind entry points. Overloads without a
 * component pass DataBindingUtil's default component to the deprecated variants. Those variants
 * inflate or bind activity_sensors_set and cast the result to this type.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.remote.R;

/**
 * Holds the views of activity_sensors_set; title is the binding of the included layout.
 */
public abstract class ActivitySensorsSetBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAlerts;

  @NonNull
  public final CheckBox cbFunction;

  @NonNull
  public final RelativeLayout rlTemp;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvTemp;

  /**
   * The views arrive already found; the subclass passes its local field count, which is 1 for the
   * observed title.
   */
  protected ActivitySensorsSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAlerts, CheckBox cbFunction, RelativeLayout rlTemp, CommonTitleBinding title,
      TextView tvTemp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAlerts = cbAlerts;
    this.cbFunction = cbFunction;
    this.rlTemp = rlTemp;
    this.title = title;
    // Registers title as a binding contained in this one, linking the child to its parent.
    setContainedBinding(this.title);
    this.tvTemp = tvTemp;
  }

  @NonNull
  public static ActivitySensorsSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySensorsSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: with a root and false, the view
    // takes layout parameters from the root but is not added to it.
    return ViewDataBinding.<ActivitySensorsSetBinding>inflateInternal(inflater, R.layout.activity_sensors_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySensorsSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySensorsSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySensorsSetBinding>inflateInternal(inflater, R.layout.activity_sensors_set, null, false, component);
  }

  public static ActivitySensorsSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySensorsSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_sensors_set layout.
    return (ActivitySensorsSetBinding)bind(component, view, R.layout.activity_sensors_set);
  }
}
