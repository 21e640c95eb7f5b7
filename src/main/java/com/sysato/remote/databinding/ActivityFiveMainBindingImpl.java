/*
 * Concrete binding for activity_five_main: a static table maps fifteen view ids to slots 1 to 15
 * of a 16-entry array, with the RelativeLayout root in slot 0, and the library fills that array in
 * one walk of the view tree. The constructor passes the slots to the base class, tags the root and
 * schedules a first pass. There are no includes, variables or observed fields, so a binding pass
 * just clears the dirty flags.
 */
package com.sysato.remote.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ActivityFiveMainBindingImpl extends ActivityFiveMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for this table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sysato.remote.R.id.tab_content, 1);
        sViewsWithIds.put(com.sysato.remote.R.id.tab_line, 2);
        sViewsWithIds.put(com.sysato.remote.R.id.linear_bottom, 3);
        sViewsWithIds.put(com.sysato.remote.R.id.line_tab_bottle, 4);
        sViewsWithIds.put(com.sysato.remote.R.id.iv_tab_bottle, 5);
        sViewsWithIds.put(com.sysato.remote.R.id.tv_tab_bottle_title, 6);
        sViewsWithIds.put(com.sysato.remote.R.id.line_tab_plan, 7);
        sViewsWithIds.put(com.sysato.remote.R.id.iv_tab_plan, 8);
        sViewsWithIds.put(com.sysato.remote.R.id.tv_tab_plan_title, 9);
        sViewsWithIds.put(com.sysato.remote.R.id.line_tab_manual, 10);
        sViewsWithIds.put(com.sysato.remote.R.id.iv_tab_manual, 11);
        sViewsWithIds.put(com.sysato.remote.R.id.tv_tab_manual_title, 12);
        sViewsWithIds.put(com.sysato.remote.R.id.line_tab_set, 13);
        sViewsWithIds.put(com.sysato.remote.R.id.iv_tab_set, 14);
        sViewsWithIds.put(com.sysato.remote.R.id.tv_tab_set_title, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityFiveMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 16 is slot 15, tv_tab_set_title, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityFiveMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed local fields, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root tag mapBindings has already read, then setRootTag stores this binding on
        // the root for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the single invalidate bit and requests the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses, marking a full invalidation.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no nested binding, pending work is only what the local flags record.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is handled; the value is dropped and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change notification reports false and never
        // triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resets the flags under the lock used by invalidateAll, and that reset is the whole
        // binding pass since no view is bound from data.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
