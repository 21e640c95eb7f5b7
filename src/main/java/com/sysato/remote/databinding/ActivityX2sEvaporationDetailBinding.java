/*
 * Exposes the evaporation detail layout's text view and the binding of its included common_title
 * layout as non-null fields, with static factories that inflate
 * R.layout.activity_x2s_evaporation_detail or bind to a view already inflated from it. Each
 * factory ends in the library's inflateInternal or bind, and the concrete subclass fills the
 * fields through the protected constructor.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysato.remote.R;

/**
 * Holds the views of activity_x2s_evaporation_detail; title is the binding of the included layout.
 */
public abstract class ActivityX2sEvaporationDetailBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvContent;

  /**
   * _localFieldCount sizes the base class's table of observed fields; in the subclass title is the
   * only entry.
   */
  protected ActivityX2sEvaporationDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBinding title, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    // Makes title a child binding so it is rebound along with this one; this needs title already
    // assigned.
    setContainedBinding(this.title);
    this.tvContent = tvContent;
  }

  @NonNull
  public static ActivityX2sEvaporationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application's default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityX2sEvaporationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityX2sEvaporationDetailBinding>inflateInternal(inflater, R.layout.activity_x2s_evaporation_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityX2sEvaporationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityX2sEvaporationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityX2sEvaporationDetailBinding>inflateInternal(inflater, R.layout.activity_x2s_evaporation_detail, null, false, component);
  }

  public static ActivityX2sEvaporationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityX2sEvaporationDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from activity_x2s_evaporation_detail; the layout id picks the
    // binding class.
    return (ActivityX2sEvaporationDetailBinding)bind(component, view, R.layout.activity_x2s_evaporation_detail);
  }
}
