/*
 * Concrete binding for x1pro_t_plan. The static tables tell mapBindings which slot of the bindings
 * array each view with an id goes to, and the constructor hands those slots to the abstract
 * parent. No variables or observables are bound, so the rebind cycle is only bookkeeping.
 * invalidateAll sets the single dirty bit and requests a rebind, hasPendingBindings reports that
 * bit, and executeBindings clears it without touching any view.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.remote.R;
import com.sysato.remoteAbroad.view.MySwipeMenuRecyclerView;
import com.sysato.remoteAbroad.view.ObservableScrollView;
import com.sysato.remoteAbroad.view.WaveView;

public class X1proTPlanBindingImpl extends X1proTPlanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array. Index 0 is kept for the root, so
        // the fourteen ids take 1 to 14, which is why 15 slots are requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.osv, 1);
        sViewsWithIds.put(R.id.wave, 2);
        sViewsWithIds.put(R.id.tv_total, 3);
        sViewsWithIds.put(R.id.tv_day_left, 4);
        sViewsWithIds.put(R.id.tv_remain, 5);
        sViewsWithIds.put(R.id.tv_daily_add, 6);
        sViewsWithIds.put(R.id.cb_function, 7);
        sViewsWithIds.put(R.id.line_cycle, 8);
        sViewsWithIds.put(R.id.rl_cycle, 9);
        sViewsWithIds.put(R.id.iv_cycle_time, 10);
        sViewsWithIds.put(R.id.tv_cycle_time, 11);
        sViewsWithIds.put(R.id.tv_week, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.tv_no_plan, 14);
    }
    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public X1proTPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns an array of 15 views, placed
        // by the indexes in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private X1proTPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked. Each cast picks its array
        // slot by the indexes above; for example, bindings[7] is the view with id cb_function.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[7]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[8]
            , (ObservableScrollView) bindings[1]
            , (MySwipeMenuRecyclerView) bindings[13]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            , (WaveView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that marked the root during mapping. setRootTag then tags the root with
        // this binding, so DataBindingUtil.getBinding can find the binding from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Reports every variable id as set without storing the value; this binding has no variable
        // fields.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and resets the flags under the lock, so an invalidateAll that arrives
            // afterwards sets a fresh bit and triggers another pass.
            mDirtyFlags = 0;
        }
    }
}
