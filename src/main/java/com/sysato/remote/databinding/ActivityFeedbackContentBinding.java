/*
 * Declares the typed view fields and the phoneModel variable for the feedback content layout.
 * Static entry points either inflate activity_feedback_content or attach to a view already
 * inflated from it. Each entry point that takes no component falls back to DataBindingUtil's
 * default component, and the concrete subclass supplies setPhoneModel.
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
import android.widget.EditText;
import android.widget.TextView;

import com.sysato.remote.R;

public abstract class ActivityFeedbackContentBinding extends ViewDataBinding {
    @NonNull
    public final EditText etContact;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final CommonTitleBinding title;
    @NonNull
    public final TextView tvModel;
    @Bindable
    protected String mPhoneModel;

    protected ActivityFeedbackContentBinding(Object _bindingComponent, View _root, int _localFieldCount,  EditText etContact, EditText etContent, CommonTitleBinding title, TextView tvModel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContact = etContact;
        this.etContent = etContent;
        this.title = title;
        // Links the included title binding to this one, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.title);
        this.tvModel = tvModel;
    }

    public abstract void setPhoneModel(@Nullable String phoneModel);

    @Nullable
    public String getPhoneModel() {
        return mPhoneModel;
    }

    @NonNull
    public static ActivityFeedbackContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFeedbackContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return ViewDataBinding.<ActivityFeedbackContentBinding>inflateInternal(inflater, R.layout.activity_feedback_content, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFeedbackContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFeedbackContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the returned root view is detached.
        return ViewDataBinding.<ActivityFeedbackContentBinding>inflateInternal(inflater, R.layout.activity_feedback_content, null, false, component);
    }

    public static ActivityFeedbackContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFeedbackContentBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for a view inflated from activity_feedback_content and casts it to
        // this type.
        return (ActivityFeedbackContentBinding)bind(component, view, R.layout.activity_feedback_content);
    }
}
