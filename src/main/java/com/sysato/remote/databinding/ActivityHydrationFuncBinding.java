/*
 * Declares the typed view handles of the activity_hydration_func layout and the static factories
 * that inflate it or bind an existing view to it. The fields cover a SwipeRefreshLayout, a
 * ToggleButton, an EditText, several status images, clickable LinearLayout rows, text views and a
 * WaveProgressView from the remoteAbroad view package. A concrete subclass locates these views and
 * passes them to the constructor. That constructor stores each one in a final field and has no
 * included bindings to register. Each factory routes to ViewDataBinding with this layout's id, and
 * the overloads without a component supply DataBindingUtil.getDefaultComponent().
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sysato.remote.R;
import com.sysato.remoteAbroad.view.WaveProgressView;

/**
 * Holds the views of activity_hydration_func.
 */
public abstract class ActivityHydrationFuncBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final EditText etEvaporation;

  @NonNull
  public final ImageView ivSensor1;

  @NonNull
  public final ImageView ivSensor2;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivWaterPump;

  @NonNull
  public final LinearLayout lineAlarm;

  @NonNull
  public final LinearLayout lineCommonProblem;

  @NonNull
  public final LinearLayout lineEvaporation;

  @NonNull
  public final LinearLayout lineHelp;

  @NonNull
  public final LinearLayout lineMore;

  @NonNull
  public final LinearLayout lineRefillPump;

  @NonNull
  public final LinearLayout lineSelect;

  /**
   * A SwipeRefreshLayout, held so callers can start or stop its refresh indicator.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * A ToggleButton, so its checked state can be read or set through this handle.
   */
  @NonNull
  public final ToggleButton tbSwitch;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimeOut;

  @NonNull
  public final TextView tvTitle;

  /**
   * A custom view type from com.sysato.remoteAbroad.view, held with the same type it has in the
   * layout.
   */
  @NonNull
  public final WaveProgressView wvTimeOut;

  /**
   * The twenty-three view parameters arrive in alphabetical field order and are assigned one to
   * one. Unlike the calibration bindings, none of them is a nested binding, so setContainedBinding
   * is never called.
   */
  protected ActivityHydrationFuncBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, EditText etEvaporation, ImageView ivSensor1, ImageView ivSensor2,
      ImageView ivStatus, ImageView ivWaterPump, LinearLayout lineAlarm,
      LinearLayout lineCommonProblem, LinearLayout lineEvaporation, LinearLayout lineHelp,
      LinearLayout lineMore, LinearLayout lineRefillPump, LinearLayout lineSelect,
      SwipeRefreshLayout refresh, ToggleButton tbSwitch, TextView tvAttention, TextView tvContent,
      TextView tvMore, TextView tvOk, TextView tvStatus, TextView tvTimeOut, TextView tvTitle,
      WaveProgressView wvTimeOut) {
    // The base class receives the root and the number of observed local fields that the subclass
    // declares.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.etEvaporation = etEvaporation;
    this.ivSensor1 = ivSensor1;
    this.ivSensor2 = ivSensor2;
    this.ivStatus = ivStatus;
    this.ivWaterPump = ivWaterPump;
    this.lineAlarm = lineAlarm;
    this.lineCommonProblem = lineCommonProblem;
    this.lineEvaporation = lineEvaporation;
    this.lineHelp = lineHelp;
    this.lineMore = lineMore;
    this.lineRefillPump = lineRefillPump;
    this.lineSelect = lineSelect;
    this.refresh = refresh;
    this.tbSwitch = tbSwitch;
    this.tvAttention = tvAttention;
    this.tvContent = tvContent;
    this.tvMore = tvMore;
    this.tvOk = tvOk;
    this.tvStatus = tvStatus;
    this.tvTimeOut = tvTimeOut;
    this.tvTitle = tvTitle;
    this.wvTimeOut = wvTimeOut;
  }

  @NonNull
  public static ActivityHydrationFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHydrationFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; the inflated tree is attached to root only when attachToRoot is true, and
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<ActivityHydrationFuncBinding>inflateInternal(inflater, R.layout.activity_hydration_func, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHydrationFuncBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHydrationFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the returned root has no container layout
    // parameters.
    return ViewDataBinding.<ActivityHydrationFuncBinding>inflateInternal(inflater, R.layout.activity_hydration_func, null, false, component);
  }

  public static ActivityHydrationFuncBinding bind(@NonNull View view) {
    // Binds using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHydrationFuncBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id on view, and the result is cast to
    // ActivityHydrationFuncBinding.
    return (ActivityHydrationFuncBinding)bind(component, view, R.layout.activity_hydration_func);
  }
}
