/*
 * Gives screens typed access to the four views of the common_title_text layout and to one bindable
 * string, title. The field ivRight is a CheckBox here. Every inflate and bind overload passes this
 * layout's id to the data binding library. The library builds the subclass, which fills the final
 * fields through the protected constructor and implements setTitle. The value is kept in mTitle
 * and read back by getTitle.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysato.remote.R;

/**
 * Holds the views of common_title_text; the variable title is set by the screen.
 */
public abstract class CommonTitleTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CheckBox ivRight;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected String mTitle;

  /**
   * tvRight and tvTitle are both TextViews, so their order must match the subclass's casts or the
   * fields are silently crossed.
   */
  protected CommonTitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, CheckBox ivRight, TextView tvRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation must store the value and mark it dirty so tvTitle is refreshed. A direct
   * write to mTitle would not show.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    // Returns the last value passed to setTitle, or null before any call. It is not read from
    // tvTitle.
    return mTitle;
  }

  @NonNull
  public static CommonTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonTitleTextBinding>inflateInternal(inflater, R.layout.common_title_text, root, attachToRoot, component);
  }

  @NonNull
  public static CommonTitleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller adds getRoot() to a container.
    return ViewDataBinding.<CommonTitleTextBinding>inflateInternal(inflater, R.layout.common_title_text, null, false, component);
  }

  public static CommonTitleTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonTitleTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is resolved by common_title_text's id, so the cast fits only views inflated from
    // that layout.
    return (CommonTitleTextBinding)bind(component, view, R.layout.common_title_text);
  }
}
