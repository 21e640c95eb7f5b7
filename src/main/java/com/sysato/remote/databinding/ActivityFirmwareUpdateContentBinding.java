/*
 * Declares typed fields for the views of the firmware update content layout, including the
 * included common_title binding. Static entry points inflate activity_firmware_update_content or
 * bind to an existing view. Overloads without a component fall back to DataBindingUtil's default
 * component.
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
import android.widget.TextView;

import com.sysato.remote.R;

public abstract class ActivityFirmwareUpdateContentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivDevice;
    @NonNull
    public final CommonTitleBinding title;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvCurrentVersion;
    @NonNull
    public final TextView tvNickName;
    @NonNull
    public final TextView tvSerial;
    @NonNull
    public final TextView tvStartUpdate;

    protected ActivityFirmwareUpdateContentBinding(Object _bindingComponent, View _root, int _localFieldCount,  ImageView ivDevice, CommonTitleBinding title, TextView tvContent, TextView tvCurrentVersion, TextView tvNickName, TextView tvSerial, TextView tvStartUpdate) {
        // The base constructor receives _localFieldCount, which the implementation sets to 1 for
        // the title.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDevice = ivDevice;
        this.title = title;
        // Links the title binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.title);
        this.tvContent = tvContent;
        this.tvCurrentVersion = tvCurrentVersion;
        this.tvNickName = tvNickName;
        this.tvSerial = tvSerial;
        this.tvStartUpdate = tvStartUpdate;
    }

    @NonNull
    public static ActivityFirmwareUpdateContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFirmwareUpdateContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new view is added to root or only takes layout
        // parameters from it.
        return ViewDataBinding.<ActivityFirmwareUpdateContentBinding>inflateInternal(inflater, R.layout.activity_firmware_update_content, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFirmwareUpdateContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form: no parent and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFirmwareUpdateContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, returning a detached view.
        return ViewDataBinding.<ActivityFirmwareUpdateContentBinding>inflateInternal(inflater, R.layout.activity_firmware_update_content, null, false, component);
    }

    public static ActivityFirmwareUpdateContentBinding bind(@NonNull View view) {
        // Uses the default component; the view must come from activity_firmware_update_content for
        // the cast in the overload below to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFirmwareUpdateContentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFirmwareUpdateContentBinding)bind(component, view, R.layout.activity_firmware_update_content);
    }
}
