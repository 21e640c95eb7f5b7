/*
 * Holds the views of activity_pilot_lamp: one ImageView and the CommonTitleBinding of the included
 * title layout. The included binding is registered as contained, which links it to this one.
 * Instances come from the static inflate and bind methods, which resolve
 * R.layout.activity_pilot_lamp through ViewDataBinding. The overloads without a component argument
 * use the default component.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sysato.remote.R;

/**
 * Holds the views of activity_pilot_lamp; title is the binding of the included layout.
 */
public abstract class ActivityPilotLampBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDeviceBg;

  /**
   * This is a whole binding rather than a view. Its own fields give access to the included
   * layout's views.
   */
  @NonNull
  public final CommonTitleBinding title;

  protected ActivityPilotLampBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDeviceBg, CommonTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeviceBg = ivDeviceBg;
    this.title = title;
    // Registers the included binding as contained, so this binding is set as its containing
    // binding.
    setContainedBinding(this.title);
  }

  @NonNull
  public static ActivityPilotLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the overload that does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPilotLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_pilot_lamp, attaching to root only when attachToRoot is true, and returns
    // the binding built for it.
    return ViewDataBinding.<ActivityPilotLampBinding>inflateInternal(inflater, R.layout.activity_pilot_lamp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPilotLampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPilotLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is returned unattached.
    return ViewDataBinding.<ActivityPilotLampBinding>inflateInternal(inflater, R.layout.activity_pilot_lamp, null, false, component);
  }

  public static ActivityPilotLampBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPilotLampBinding bind(@NonNull View view, @Nullable Object component) {
    // Retrieves the binding for a view already inflated from activity_pilot_lamp and casts it to
    // this type.
    return (ActivityPilotLampBinding)bind(component, view, R.layout.activity_pilot_lamp);
  }
}
