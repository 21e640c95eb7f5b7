/*
 * Declares typed references to the firmware update layout's views, from the DonutProgress ring and
 * its progress text to the success row and the failure text. Static entry points inflate
 * activity_firmware_update or bind to a view already inflated from it. The layout declares no
 * variables or included bindings, so callers set these views directly. Overloads without a
 * component use DataBindingUtil's default component.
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
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.sysato.remote.R;

public abstract class ActivityFirmwareUpdateBinding extends ViewDataBinding {
    @NonNull
    public final DonutProgress circleProgress;
    @NonNull
    public final ImageView ivUpdateDone;
    @NonNull
    public final LinearLayout lineUpdateSuccess;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvFailedContent;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final TextView tvUpdate;

    /**
     * Each view argument is stored as given; _localFieldCount sizes the base class's table of
     * observed fields.
     */
    protected ActivityFirmwareUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,  DonutProgress circleProgress, ImageView ivUpdateDone, LinearLayout lineUpdateSuccess, TextView tvBack, TextView tvCode, TextView tvFailedContent, TextView tvProgress, TextView tvUpdate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleProgress = circleProgress;
        this.ivUpdateDone = ivUpdateDone;
        this.lineUpdateSuccess = lineUpdateSuccess;
        this.tvBack = tvBack;
        this.tvCode = tvCode;
        this.tvFailedContent = tvFailedContent;
        this.tvProgress = tvProgress;
        this.tvUpdate = tvUpdate;
    }

    @NonNull
    public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root; otherwise root only lends
        // its layout parameters.
        return ViewDataBinding.<ActivityFirmwareUpdateBinding>inflateInternal(inflater, R.layout.activity_firmware_update, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned view is detached and gets no parent layout
        // parameters.
        return ViewDataBinding.<ActivityFirmwareUpdateBinding>inflateInternal(inflater, R.layout.activity_firmware_update, null, false, component);
    }

    public static ActivityFirmwareUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFirmwareUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view from activity_firmware_update and casts it to this type.
        return (ActivityFirmwareUpdateBinding)bind(component, view, R.layout.activity_firmware_update);
    }
}
