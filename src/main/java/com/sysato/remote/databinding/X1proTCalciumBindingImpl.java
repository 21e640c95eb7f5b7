/*
 * Locates the eight views of x1pro_t_calcium and hands them to X1proTCalciumBinding, then keeps
 * the dirty-flag cycle of a binding that binds no variables. mapBindings fills a nine-slot array:
 * the root LinearLayout in slot 0 and the eight ids of sViewsWithIds in slots 1 to 8. The private
 * constructor casts each slot to its view type and passes them in the base's name order.
 * invalidateAll sets mDirtyFlags and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it, all under the object's lock.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.sysato.remote.R;
import com.sysato.remoteAbroad.view.ArcSeekBar;

/**
 * Slot 0 is the root LinearLayout; the other views are found by id.
 */
public class X1proTCalciumBindingImpl extends X1proTCalciumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the slot that mapBindings fills with its view; a wrong slot here would
        // put the wrong view into a field or fail the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arc, 1);
        sViewsWithIds.put(R.id.tv_min, 2);
        sViewsWithIds.put(R.id.tv_max, 3);
        sViewsWithIds.put(R.id.tv_rotation, 4);
        sViewsWithIds.put(R.id.tv_flow, 5);
        sViewsWithIds.put(R.id.tv_tube_time, 6);
        sViewsWithIds.put(R.id.donutprogress, 7);
        sViewsWithIds.put(R.id.btn_volume_start, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public X1proTCalciumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 is the root plus the eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private X1proTCalciumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match name order: arc from 1, btnVolumeStart from 8,
        // donutprogress from 7, tvFlow from 5, tvMax from 3, tvMin from 2, tvRotation from 4,
        // tvTubeTime from 6.
        super(bindingComponent, root, 0
            , (ArcSeekBar) bindings[1]
            , (Button) bindings[8]
            , (DonutProgress) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it to find the view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so bind or getBinding on that view returns it.
        setRootTag(root);
        // The field initializer set the flags to all ones; this call sets 0x1 and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag, so 0x1 marks everything dirty.
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind pass that ends in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under one lock keeps invalidateAll from falling between
        // the two steps; after this hasPendingBindings returns false.
        long dirtyFlags = 0;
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
