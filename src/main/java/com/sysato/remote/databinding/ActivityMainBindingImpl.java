/*
 * Creates the concrete binding for activity_main, whose root at slot 0 is a RelativeLayout, with
 * eleven views found by id in slots 1 to 11. The public constructor has mapBindings fill a 12-slot
 * array. The private constructor casts each slot, passes the views to ActivityMainBinding and tags
 * the root. Pending state is a single dirty flag: invalidateAll sets it and requests a rebind,
 * hasPendingBindings tests it, and executeBindings resets it. No view is written to.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.remote.R;

/**
 * Slot 0 is the root RelativeLayout; the other views are found by id.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 11 in the order the ids are listed, from tab_content to tv_tab_set_title.
        // 0 is left for the root.
        sViewsWithIds.put(R.id.tab_content, 1);
        sViewsWithIds.put(R.id.linear_bottom, 2);
        sViewsWithIds.put(R.id.line_tab_plan, 3);
        sViewsWithIds.put(R.id.iv_tab_plan, 4);
        sViewsWithIds.put(R.id.tv_tab_plan_title, 5);
        sViewsWithIds.put(R.id.line_tab_manual, 6);
        sViewsWithIds.put(R.id.iv_tab_manual, 7);
        sViewsWithIds.put(R.id.tv_tab_manual_title, 8);
        sViewsWithIds.put(R.id.line_tab_set, 9);
        sViewsWithIds.put(R.id.iv_tab_set, 10);
        sViewsWithIds.put(R.id.tv_tab_set_title, 11);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover the root plus the eleven ids. tv_tab_set_title is at index 11, the last
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen by the parent's parameter order, not by index. ivTabManual is slot 7
        // and goes first, ahead of ivTabPlan at slot 4, and tabContent at slot 1 is eighth. There
        // are no observed fields, hence the 0.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (ImageView) bindings[4]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[2]
            , (FrameLayout) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            );
        // Slot 0 holds the layout's root, which must be a RelativeLayout for this cast to succeed.
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The layout marker on the root is removed once mapping is done. setRootTag then ties the
        // root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first pass right away, so hasPendingBindings is true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag 0x1L and discards the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checked under the same monitor as the writers, so the answer is consistent with the
        // latest invalidate or execute.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, keeps neither, and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed local fields, so every notification returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them together clears the pending state for this pass. Later
        // invalidations are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
