/*
 * Exposes the views of x2s_change_manual_fragment as fields, including the nested binding of an
 * included title layout. It also offers inflate and bind factories, all of which route through
 * ViewDataBinding with that layout id. The library creates the concrete subclass, and that
 * subclass's constructor fills these fields.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.sysato.remote.R;

public abstract class X2sChangeManualFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView deviceImg;
    @NonNull
    public final Button inWaterBtn;
    @NonNull
    public final Button outWaterBtn;
    /**
     * Holds the binding object of the included common_title layout rather than a plain view, so
     * the title's views are reached through that binding.
     */
    @NonNull
    public final CommonTitleBinding title;
    protected X2sChangeManualFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView deviceImg, Button inWaterBtn, Button outWaterBtn, CommonTitleBinding title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceImg = deviceImg;
        this.inWaterBtn = inWaterBtn;
        this.outWaterBtn = outWaterBtn;
        this.title = title;
        // Makes this binding the container of the title binding, so the title's rebind requests go
        // through this binding instead of being scheduled on their own.
        setContainedBinding(this.title);
    }

    @NonNull
    public static X2sChangeManualFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static X2sChangeManualFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here or in the null-parent variant below. The shorter forms
        // differ only in supplying the default component themselves.
        return ViewDataBinding.<X2sChangeManualFragmentBinding>inflateInternal(inflater, R.layout.x2s_change_manual_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static X2sChangeManualFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static X2sChangeManualFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<X2sChangeManualFragmentBinding>inflateInternal(inflater, R.layout.x2s_change_manual_fragment, null, false, component);
    }

    public static X2sChangeManualFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static X2sChangeManualFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated x2s_change_manual_fragment layout; the cast
        // narrows the ViewDataBinding that the library returns.
        return (X2sChangeManualFragmentBinding)bind(component, view, R.layout.x2s_change_manual_fragment);
    }
}
