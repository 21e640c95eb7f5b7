/*
 * Abstract data-binding class for the fragment_set layout. It holds final references to the
 * layout's views, and the included title layout is kept as its own CommonTitleBinding. A subclass
 * constructor finds those views and passes them to the constructor here. The static inflate and
 * bind factories fill in the default binding component where the caller gives none, then hand the
 * layout id to ViewDataBinding's inflateInternal or bind, which builds the concrete subclass.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.remote.R;

public abstract class FragmentSetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final LinearLayout lineConn;

  @NonNull
  public final LinearLayout lineTube;

  @NonNull
  public final RelativeLayout rlFlow;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlReset;

  @NonNull
  public final RelativeLayout rlSerial;

  @NonNull
  public final RelativeLayout rlSetTime;

  @NonNull
  public final RelativeLayout rlUpdate;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTimeSet;

  @NonNull
  public final TextView tvUpdate;

  /**
   * The views arrive as parameters in a fixed order, and the subclass must pass them in exactly
   * this order. _localFieldCount goes to the base class as the number of observable slots the
   * subclass tracks.
   */
  protected FragmentSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView ivDevice, LinearLayout lineConn, LinearLayout lineTube,
                               RelativeLayout rlFlow, RelativeLayout rlName, RelativeLayout rlReset,
                               RelativeLayout rlSerial, RelativeLayout rlSetTime,
                               RelativeLayout rlUpdate, CommonTitleBinding title,
                               TextView tvCurrentVersion, TextView tvDeviceName,
                               TextView tvFirmwareVersion, TextView tvNickName, TextView tvRemove,
                               TextView tvSpeed, TextView tvTimeSet, TextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDevice = ivDevice;
    this.lineConn = lineConn;
    this.lineTube = lineTube;
    this.rlFlow = rlFlow;
    this.rlName = rlName;
    this.rlReset = rlReset;
    this.rlSerial = rlSerial;
    this.rlSetTime = rlSetTime;
    this.rlUpdate = rlUpdate;
    this.title = title;
    // Registers the included title binding as a child of this binding, so the two take part in
    // rebinding together.
    setContainedBinding(this.title);
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvDeviceName = tvDeviceName;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvNickName = tvNickName;
    this.tvRemove = tvRemove;
    this.tvSpeed = tvSpeed;
    this.tvTimeSet = tvTimeSet;
    this.tvUpdate = tvUpdate;
  }

  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil and delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot,
                                           @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_set and creates the binding for it. The cast
    // relies on that layout mapping to this binding type.
    return (FragmentSetBinding)inflateInternal(inflater, R.layout.fragment_set, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the two-argument overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view unattached, so the caller must
    // add it to a parent.
    return (FragmentSetBinding)inflateInternal(inflater, R.layout.fragment_set, null, false, component);
  }

  public static FragmentSetBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSetBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree of layout fragment_set; the base bind call is given the
    // component, the view and the layout id.
    return (FragmentSetBinding)bind(component, view, R.layout.fragment_set);
  }
}
