/*
 * Holds the activity_user views: six RelativeLayout rows, four TextViews and the included title
 * binding, each final. The inflate overloads build a tree from R.layout.activity_user, and the
 * bind overloads wrap one that exists. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.remote.R;

/**
 * Holds the views of activity_user; title is the binding of the included layout.
 */
public abstract class ActivityUserBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlProtocol;

  @NonNull
  public final RelativeLayout rlTestPush;

  @NonNull
  public final RelativeLayout rlTutorial;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvVersion;

  /**
   * Parameters follow alphabetical field order, rlClearCache through tvVersion. The six rows and
   * four TextViews each share a type, so an order slip still compiles but mixes up views.
   */
  protected ActivityUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlClearCache, RelativeLayout rlFeedback, RelativeLayout rlPrivacy,
      RelativeLayout rlProtocol, RelativeLayout rlTestPush, RelativeLayout rlTutorial,
      CommonTitleBinding title, TextView tvAccount, TextView tvCache, TextView tvLogout,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlClearCache = rlClearCache;
    this.rlFeedback = rlFeedback;
    this.rlPrivacy = rlPrivacy;
    this.rlProtocol = rlProtocol;
    this.rlTestPush = rlTestPush;
    this.rlTutorial = rlTutorial;
    this.title = title;
    // This is called right after title is assigned, so the contained link uses the non-null field.
    setContainedBinding(this.title);
    this.tvAccount = tvAccount;
    this.tvCache = tvCache;
    this.tvLogout = tvLogout;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This passes the default component through to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_user into root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityUserBinding>inflateInternal(inflater, R.layout.activity_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the returned root has no parent layout params yet.
    return ViewDataBinding.<ActivityUserBinding>inflateInternal(inflater, R.layout.activity_user, null, false, component);
  }

  public static ActivityUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserBinding bind(@NonNull View view, @Nullable Object component) {
    // This assumes view is the root of an activity_user tree; the result is cast to this type.
    return (ActivityUserBinding)bind(component, view, R.layout.activity_user);
  }
}
