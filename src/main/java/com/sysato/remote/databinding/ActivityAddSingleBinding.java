/*
 * Declares the typed view holder for the activity_add_single layout: two relative layouts, two
 * text views and an included title binding, plus the bindable strings mTime and mAdd, whose
 * setters are abstract. Every inflate and bind overload ends in a ViewDataBinding call keyed by
 * R.layout.activity_add_single, which returns the subclass built for that layout. Callers then
 * push values through setTime and setAdd.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.remote.R;

public abstract class ActivityAddSingleBinding extends ViewDataBinding {
    /**
     * Read back by getTime exactly as the subclass setter stored it, null included.
     */
    @Bindable
    protected String mTime;
    @Bindable
    protected String mAdd;
    @NonNull
    public final RelativeLayout rlAdd;
    @NonNull
    public final RelativeLayout rlStartTime;
    @NonNull
    public final CommonTitleTextBinding title;
    @NonNull
    public final TextView tvMl;
    @NonNull
    public final TextView tvTime;

    /**
     * The views arrive already resolved; the constructor keeps them and links the title binding.
     */
    protected ActivityAddSingleBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlAdd,
                                       RelativeLayout rlStartTime, CommonTitleTextBinding title, TextView tvMl, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlAdd = rlAdd;
        this.rlStartTime = rlStartTime;
        this.title = title;
        // Registers title as a child binding so its rebinds are driven with this one; it reads the
        // field, so it must come after the assignment.
        setContainedBinding(this.title);
        this.tvMl = tvMl;
        this.tvTime = tvTime;
    }
    public abstract void setTime(@Nullable String Time);
    @Nullable
    public String getTime() {
        return mTime;
    }
    public abstract void setAdd(@Nullable String Add);
    @Nullable
    public String getAdd() {
        return mAdd;
    }
    @NonNull
    public static ActivityAddSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        // Supplies the default binding component; the four-argument overload does the inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAddSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddSingleBinding>inflateInternal(inflater, R.layout.activity_add_single, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAddSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAddSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false leave the new root detached, for the caller to add.
        return ViewDataBinding.<ActivityAddSingleBinding>inflateInternal(inflater, R.layout.activity_add_single, null, false, component);
    }
    public static ActivityAddSingleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddSingleBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so view should be the root of an activity_add_single
        // layout.
        return (ActivityAddSingleBinding)bind(component, view, R.layout.activity_add_single);
    }
}
