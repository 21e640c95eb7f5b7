/*
 * Exposes the views of the connection-progress layout as public final fields, and offers static
 * ways to inflate that layout or bind an inflated copy. There are no variables or included
 * bindings, so the class only carries views; the concrete binding finds and casts them. Inflate
 * overloads without a component use DataBindingUtil's default one, and the others pass the given
 * component to inflateInternal.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sysato.remote.R;

/**
 * Holds the views of activity_being_conn.
 */
public abstract class ActivityBeingConnBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view that the concrete binding found in the layout.
   */
  @NonNull
  public final ProgressBar circleProgress;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivRound1;

  @NonNull
  public final ImageView ivRound2;

  @NonNull
  public final LinearLayout lineConnBg;

  @NonNull
  public final LinearLayout lineNetwork;

  @NonNull
  public final LinearLayout linePrs;

  @NonNull
  public final TextView tvConn;

  @NonNull
  public final TextView tvFailure;

  @NonNull
  public final TextView tvHelp1;

  @NonNull
  public final TextView tvHelp2;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRetry;

  /**
   * The thirteen views arrive already cast, in alphabetical order of field name. The count tells
   * the parent class how many observable fields to track; the concrete binding passes zero.
   */
  protected ActivityBeingConnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar circleProgress, ImageView ivMark, ImageView ivRound1, ImageView ivRound2,
      LinearLayout lineConnBg, LinearLayout lineNetwork, LinearLayout linePrs, TextView tvConn,
      TextView tvFailure, TextView tvHelp1, TextView tvHelp2, TextView tvProgress,
      TextView tvRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgress = circleProgress;
    this.ivMark = ivMark;
    this.ivRound1 = ivRound1;
    this.ivRound2 = ivRound2;
    this.lineConnBg = lineConnBg;
    this.lineNetwork = lineNetwork;
    this.linePrs = linePrs;
    this.tvConn = tvConn;
    this.tvFailure = tvFailure;
    this.tvHelp1 = tvHelp1;
    this.tvHelp2 = tvHelp2;
    this.tvProgress = tvProgress;
    this.tvRetry = tvRetry;
  }

  @NonNull
  public static ActivityBeingConnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBeingConnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_being_conn under root and binds it; attachToRoot decides whether
    // the view is added to root.
    return ViewDataBinding.<ActivityBeingConnBinding>inflateInternal(inflater, R.layout.activity_being_conn, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBeingConnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBeingConnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so nothing is attached, and the root element's layout params are not
    // resolved against a container.
    return ViewDataBinding.<ActivityBeingConnBinding>inflateInternal(inflater, R.layout.activity_being_conn, null, false, component);
  }

  public static ActivityBeingConnBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBeingConnBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view must come from activity_being_conn.
    return (ActivityBeingConnBinding)bind(component, view, R.layout.activity_being_conn);
  }
}
