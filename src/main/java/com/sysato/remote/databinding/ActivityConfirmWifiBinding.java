/*
 * Exposes the activity_confirm_wifi layout as typed fields: an SSID edit text, a password
 * ClearEditTextView, two text views and the included common_title binding. All inflate and bind
 * overloads end in one library call for that layout id, and the default component is used when
 * none is passed. A subclass provides the views through the protected constructor.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sysato.remote.R;
import com.sysato.remoteAbroad.view.ClearEditTextView;

public abstract class ActivityConfirmWifiBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditTextView etPassword;

  @NonNull
  public final EditText etSsid;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvIspwd;

  @NonNull
  public final TextView tvNext;

  protected ActivityConfirmWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditTextView etPassword, EditText etSsid, CommonTitleBinding title, TextView tvIspwd,
      TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.etSsid = etSsid;
    this.title = title;
    // The title becomes a contained binding, so its rebind requests are forwarded to this one.
    setContainedBinding(this.title);
    this.tvIspwd = tvIspwd;
    this.tvNext = tvNext;
  }

  @NonNull
  public static ActivityConfirmWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the global default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot with a non-null root adds the tree to root; otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<ActivityConfirmWifiBinding>inflateInternal(inflater, R.layout.activity_confirm_wifi, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConfirmWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent: detached and without container layout parameters.
    return ViewDataBinding.<ActivityConfirmWifiBinding>inflateInternal(inflater, R.layout.activity_confirm_wifi, null, false, component);
  }

  public static ActivityConfirmWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfirmWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding, so view has to be the root of an activity_confirm_wifi
    // tree.
    return (ActivityConfirmWifiBinding)bind(component, view, R.layout.activity_confirm_wifi);
  }
}
