/*
 * Holds the views of activity_tube_setting (a LinearLayout, two RelativeLayouts and two TextViews)
 * together with the included title binding, and offers static inflate and bind entry points.
 * Overloads without a component pass DataBindingUtil's default component to the deprecated
 * variants. Those variants inflate or bind activity_tube_setting and cast the result to this type.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.remote.R;

/**
 * Holds the views of activity_tube_setting; title is the binding of the included layout.
 */
public abstract class ActivityTubeSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lineBg;

  @NonNull
  public final RelativeLayout rlReset;

  @NonNull
  public final RelativeLayout rlTube;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvTubeLife;

  @NonNull
  public final TextView tvTubeTime;

  /**
   * The views arrive already found; the local field count is how many observed fields the subclass
   * tracks.
   */
  protected ActivityTubeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lineBg, RelativeLayout rlReset, RelativeLayout rlTube, CommonTitleBinding title,
      TextView tvTubeLife, TextView tvTubeTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineBg = lineBg;
    this.rlReset = rlReset;
    this.rlTube = rlTube;
    this.title = title;
    // Registers title as a binding contained in this one, linking the child to its parent.
    setContainedBinding(this.title);
    this.tvTubeLife = tvTubeLife;
    this.tvTubeTime = tvTubeTime;
  }

  @NonNull
  public static ActivityTubeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTubeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: root supplies layout parameters,
    // and the view is added only if attachToRoot is true.
    return ViewDataBinding.<ActivityTubeSettingBinding>inflateInternal(inflater, R.layout.activity_tube_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTubeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTubeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the view is inflated with no parent.
    return ViewDataBinding.<ActivityTubeSettingBinding>inflateInternal(inflater, R.layout.activity_tube_setting, null, false, component);
  }

  public static ActivityTubeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTubeSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_tube_setting layout.
    return (ActivityTubeSettingBinding)bind(component, view, R.layout.activity_tube_setting);
  }
}
