/*
 * Abstract data-binding class for the fragment_temp_sensor layout. It exposes the layout's views
 * as final fields: a LineChart, a MyListView, a SwipeRefreshLayout, image buttons and text fields,
 * plus the included title as a CommonTitleBinding. A subclass constructor finds the views and
 * passes them in. The static inflate and bind factories supply the default component when none is
 * given, then go through ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_temp_sensor.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.sysato.remote.R;
import com.sysato.remoteAbroad.view.MyListView;

public abstract class FragmentTempSensorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout lineTempHelp;

  @NonNull
  public final MyListView lvTemp;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView stateTxt;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvHelpNormal;

  @NonNull
  public final TextView tvHelpTemp;

  @NonNull
  public final TextView tvHelpTime;

  @NonNull
  public final TextView tvMeets;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvRealTemp;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView valueTxt;

  /**
   * The subclass must pass the views in this parameter order. _localFieldCount tells the base
   * class how many observed slots the subclass uses.
   */
  protected FragmentTempSensorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView ivLast, ImageView ivNext, LineChart lineChart,
                                      LinearLayout lineTempHelp, MyListView lvTemp,
                                      SwipeRefreshLayout refresh, TextView stateTxt,
                                      CommonTitleBinding title, TextView tvHelpNormal,
                                      TextView tvHelpTemp, TextView tvHelpTime, TextView tvMeets,
                                      TextView tvNormal, TextView tvRealTemp, TextView tvTime,
                                      TextView valueTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.lineChart = lineChart;
    this.lineTempHelp = lineTempHelp;
    this.lvTemp = lvTemp;
    this.refresh = refresh;
    this.stateTxt = stateTxt;
    this.title = title;
    // Registers the included title binding as a child, so it rebinds along with this binding.
    setContainedBinding(this.title);
    this.tvHelpNormal = tvHelpNormal;
    this.tvHelpTemp = tvHelpTemp;
    this.tvHelpTime = tvHelpTime;
    this.tvMeets = tvMeets;
    this.tvNormal = tvNormal;
    this.tvRealTemp = tvRealTemp;
    this.tvTime = tvTime;
    this.valueTxt = valueTxt;
  }

  @NonNull
  public static FragmentTempSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTempSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_temp_sensor and creates its binding. The cast
    // depends on that layout mapping to this type.
    return (FragmentTempSensorBinding)inflateInternal(inflater, R.layout.fragment_temp_sensor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTempSensorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTempSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view, so the caller must attach it.
    return (FragmentTempSensorBinding)inflateInternal(inflater, R.layout.fragment_temp_sensor, null, false, component);
  }

  public static FragmentTempSensorBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentTempSensorBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing fragment_temp_sensor view tree; the base bind call is given the component,
    // the view and the layout id.
    return (FragmentTempSensorBinding)bind(component, view, R.layout.fragment_temp_sensor);
  }
}
