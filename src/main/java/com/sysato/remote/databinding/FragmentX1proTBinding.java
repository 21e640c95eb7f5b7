/*
 * Abstract data-binding class for the fragment_x1pro_t layout. It exposes final view references
 * and three included layouts as child bindings: calium, manual and plan. It also holds a bindable
 * title string that subclasses must set through setTitle. The static factories add the default
 * component when none is given and go through ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_x1pro_t.
 */
package com.sysato.remote.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.remote.R;

public abstract class FragmentX1proTBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final X1proTCalciumBinding calium;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lineCalium;

  @NonNull
  public final LinearLayout lineManual;

  @NonNull
  public final LinearLayout linePlan;

  @NonNull
  public final LinearLayout lineSelect;

  @NonNull
  public final X1proTManualBinding manual;

  @NonNull
  public final X1proTPlanBinding plan;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Bindable backing value for the title. getTitle reads it directly, and subclasses change it
   * through the abstract setTitle.
   */
  @Bindable
  protected String mTitle;

  /**
   * Views and child bindings must be passed in this parameter order. _localFieldCount tells the
   * base class how many observed slots the subclass uses.
   */
  protected FragmentX1proTBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, X1proTCalciumBinding calium, ImageView ivAdd, ImageView ivBack,
      LinearLayout lineCalium, LinearLayout lineManual, LinearLayout linePlan,
      LinearLayout lineSelect, X1proTManualBinding manual, X1proTPlanBinding plan, TextView tvTitle,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.calium = calium;
    // Each of the three included bindings is registered as a child right after it is assigned, so
    // all of them rebind together with this binding.
    setContainedBinding(this.calium);
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.lineCalium = lineCalium;
    this.lineManual = lineManual;
    this.linePlan = linePlan;
    this.lineSelect = lineSelect;
    this.manual = manual;
    setContainedBinding(this.manual);
    this.plan = plan;
    setContainedBinding(this.plan);
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Nullable
  public String getTitle() {
    // Returns the current value, which is null until setTitle has been called.
    return mTitle;
  }

  /**
   * A subclass stores the value and is expected to schedule a rebind; null is allowed.
   */
  public abstract void setTitle(@Nullable String Title);

  @NonNull
  public static FragmentX1proTBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentX1proTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_x1pro_t through inflateInternal. The cast relies on that layout
    // mapping to this binding type.
    return (FragmentX1proTBinding)inflateInternal(inflater, R.layout.fragment_x1pro_t, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentX1proTBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentX1proTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the view comes back detached for the caller
    // to add.
    return (FragmentX1proTBinding)inflateInternal(inflater, R.layout.fragment_x1pro_t, null, false, component);
  }

  public static FragmentX1proTBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentX1proTBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing fragment_x1pro_t view tree with the given component.
    return (FragmentX1proTBinding)bind(component, view, R.layout.fragment_x1pro_t);
  }
}
