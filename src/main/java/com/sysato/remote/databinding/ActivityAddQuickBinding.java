/*
 * Declares the typed view holder for the activity_add_quick layout. It holds a list, three
 * relative layouts, four text views and an included title binding, plus two bindable strings,
 * mTotal and mAnti, whose setters are left abstract for a subclass. Every static inflate and bind
 * method ends in a ViewDataBinding call keyed by R.layout.activity_add_quick, which returns the
 * subclass built for that layout. Callers push values through setTotal and setAnti, and the
 * getters read back the protected fields that the subclass setter fills.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.remote.R;

public abstract class ActivityAddQuickBinding extends ViewDataBinding {
    /**
     * Written by the subclass setter; getTotal returns it unchanged, null included.
     */
    @Bindable
    protected String mTotal;
    @Bindable
    protected String mAnti;
    @NonNull
    public final ListView lvPlanPreview;
    @NonNull
    public final RelativeLayout rlAdd;
    @NonNull
    public final RelativeLayout rlAnti;
    @NonNull
    public final RelativeLayout rlStartTime;
    @NonNull
    public final CommonTitleTextBinding title;
    @NonNull
    public final TextView tvAnti;
    @NonNull
    public final TextView tvMl;
    @NonNull
    public final TextView tvSingleMl;
    @NonNull
    public final TextView tvTime;

    /**
     * _localFieldCount tells the ViewDataBinding base how many observed local fields to track. The
     * views arrive already looked up, so the body just stores them and links the title binding.
     */
    protected ActivityAddQuickBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView lvPlanPreview,
                                      RelativeLayout rlAdd, RelativeLayout rlAnti, RelativeLayout rlStartTime,
                                      CommonTitleTextBinding title, TextView tvAnti, TextView tvMl, TextView tvSingleMl,
                                      TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lvPlanPreview = lvPlanPreview;
        this.rlAdd = rlAdd;
        this.rlAnti = rlAnti;
        this.rlStartTime = rlStartTime;
        this.title = title;
        // Registers the included title binding as a child of this one so the base class drives its
        // rebinds too; it reads the field, so it must come after the assignment.
        setContainedBinding(this.title);
        this.tvAnti = tvAnti;
        this.tvMl = tvMl;
        this.tvSingleMl = tvSingleMl;
        this.tvTime = tvTime;
    }
    public abstract void setTotal(@Nullable String Total);
    @Nullable
    public String getTotal() {
        return mTotal;
    }
    public abstract void setAnti(@Nullable String Anti);
    @Nullable
    public String getAnti() {
        return mAnti;
    }
    @NonNull
    public static ActivityAddQuickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        // Fills in the default binding component so callers need not pass one; the four-argument
        // overload does the inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAddQuickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddQuickBinding>inflateInternal(inflater, R.layout.activity_add_quick, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAddQuickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAddQuickBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the new root view is left unattached for
        // the caller to place.
        return ViewDataBinding.<ActivityAddQuickBinding>inflateInternal(inflater, R.layout.activity_add_quick, null, false, component);
    }
    public static ActivityAddQuickBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddQuickBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so view should be the root inflated from
        // activity_add_quick.
        return (ActivityAddQuickBinding)bind(component, view, R.layout.activity_add_quick);
    }
}
