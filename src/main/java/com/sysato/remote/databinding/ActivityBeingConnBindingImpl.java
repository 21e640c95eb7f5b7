/*
 * Finds the connection-progress layout's views by id and hands them to the parent, without binding
 * any expression to them. The layout has no variables, includes or observable fields. mDirtyFlags
 * therefore uses a single bit, 0x1, which invalidateAll sets and executeBindings clears.
 * hasPendingBindings reports that bit, and a pass does nothing beyond clearing it.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sysato.remote.R;

/**
 * Slot 0 is the root LinearLayout; the other views are found by id.
 */
public class ActivityBeingConnBindingImpl extends ActivityBeingConnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root LinearLayout, and the ids take slots 1 to 13, which gives the 14
        // slots passed to mapBindings.
        sViewsWithIds.put(R.id.line_conn_bg, 1);
        sViewsWithIds.put(R.id.iv_round1, 2);
        sViewsWithIds.put(R.id.iv_round2, 3);
        sViewsWithIds.put(R.id.circle_progress, 4);
        sViewsWithIds.put(R.id.iv_mark, 5);
        sViewsWithIds.put(R.id.tv_progress, 6);
        sViewsWithIds.put(R.id.tv_conn, 7);
        sViewsWithIds.put(R.id.line_prs, 8);
        sViewsWithIds.put(R.id.tv_help1, 9);
        sViewsWithIds.put(R.id.tv_help2, 10);
        sViewsWithIds.put(R.id.line_network, 11);
        sViewsWithIds.put(R.id.tv_failure, 12);
        sViewsWithIds.put(R.id.tv_retry, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityBeingConnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityBeingConnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot. For example, slot 4 is circle_progress,
        // so it becomes the ProgressBar argument.
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[13]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Frees the root's tag, which mapBindings used to find it.
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so a later lookup on that view returns it.
        setRootTag(root);
        // Sets bit 0x1 and schedules a pass, which only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from invalidateAll until the next pass runs.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables are declared, so no id is dispatched.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so there is no change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the flags to 0 under the lock ends hasPendingBindings reporting true.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
