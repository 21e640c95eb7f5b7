/*
 * Holds typed references to the activity_set_f4pro_name layout's list view, relative layout,
 * device-name text view and included title binding. It provides factories that inflate that layout
 * or bind to an existing view of it. The overloads without a component fall through to the
 * component-taking versions with DataBindingUtil's default component. The inflate versions then
 * call ViewDataBinding.inflateInternal with this layout's id, and the bind version calls the base
 * bind with the same id.
 */
package com.sysato.remote.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ActivitySetF4proNameBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final ListView lvF4proAisle;
  @NonNull
  public final RelativeLayout rlName;
  @NonNull
  public final CommonTitleBinding title;
  @NonNull
  public final TextView tvDeviceName;
  /**
   * The parameters arrive in field order, not in the layout's slot order. Only title is registered
   * as a contained binding, because the other views carry no binding of their own.
   */
  protected ActivitySetF4proNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView lvF4proAisle, RelativeLayout rlName, CommonTitleBinding title, TextView tvDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvF4proAisle = lvF4proAisle;
    this.rlName = rlName;
    this.title = title;
    setContainedBinding(this.title);
    this.tvDeviceName = tvDeviceName;
  }
  @NonNull
  public static ActivitySetF4proNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivitySetF4proNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast narrows inflateInternal's generic result. The root and attachToRoot arguments
    // decide whether the new view joins root.
    return (ActivitySetF4proNameBinding)android.databinding.ViewDataBinding.<ActivitySetF4proNameBinding>inflateInternal(inflater, com.sysato.remote.R.layout.activity_set_f4pro_name, root, attachToRoot, component);
  }
  @NonNull
  public static ActivitySetF4proNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivitySetF4proNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the result is detached and the caller places it.
    return (ActivitySetF4proNameBinding)android.databinding.ViewDataBinding.<ActivitySetF4proNameBinding>inflateInternal(inflater, com.sysato.remote.R.layout.activity_set_f4pro_name, null, false, component);
  }
  public static ActivitySetF4proNameBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivitySetF4proNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view tree already inflated from activity_set_f4pro_name instead of creating one.
    return (ActivitySetF4proNameBinding)bind(component, view, com.sysato.remote.R.layout.activity_set_f4pro_name);
  }
}
