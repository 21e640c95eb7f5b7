/*
 * Declares the typed view holder for fragment_f4pro_manual: a ListView and the binding of the
 * included common title. The inflate and bind factories give the layout id and a component to the
 * data binding runtime, which builds the concrete subclass, and that subclass passes the mapped
 * views to the protected constructor.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sysato.remote.R;

/**
 * Holds the views of fragment_f4pro_manual; title is the binding of the included layout.
 */
public abstract class FragmentF4proManualBinding extends ViewDataBinding {
  @NonNull
  public final ListView lvF4proManual;

  @NonNull
  public final CommonTitleBinding title;

  /**
   * _localFieldCount is handed up so the base class tracks the subclass's observed fields.
   */
  protected FragmentF4proManualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView lvF4proManual, CommonTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvF4proManual = lvF4proManual;
    this.title = title;
    // Registers title as a contained binding so lifecycle owner changes and rebinds reach it.
    // title must already be assigned.
    setContainedBinding(this.title);
  }

  @NonNull
  public static FragmentF4proManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null when the app has set none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentF4proManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fragment_f4pro_manual layout id decides the subclass, which is returned typed as this
    // class.
    return ViewDataBinding.<FragmentF4proManualBinding>inflateInternal(inflater, R.layout.fragment_f4pro_manual, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentF4proManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentF4proManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false yields a detached root without parent layout params.
    return ViewDataBinding.<FragmentF4proManualBinding>inflateInternal(inflater, R.layout.fragment_f4pro_manual, null, false, component);
  }

  public static FragmentF4proManualBinding bind(@NonNull View view) {
    // Delegates with the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentF4proManualBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the root of an inflated fragment_f4pro_manual. Any other view gives a
    // different binding or null.
    return (FragmentF4proManualBinding)bind(component, view, R.layout.fragment_f4pro_manual);
  }
}
