/*
 * Binds the hydration screen's layout: a root LinearLayout plus 23 views found by id, among them a
 * SwipeRefreshLayout, a ToggleButton, an EditText and a WaveProgressView. The public constructor
 * walks the inflated tree once with mapBindings, which fills a 24-slot array, and the private
 * constructor casts each slot and hands it to the parent class. Rebinding is tracked with one
 * dirty flag: invalidateAll sets it and schedules a pass, hasPendingBindings reads it, and
 * executeBindings clears it. executeBindings writes to no view.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sysato.remote.R;
import com.sysato.remoteAbroad.view.WaveProgressView;

/**
 * Slot 0 is the root LinearLayout; the other views are found by id.
 */
public class ActivityHydrationFuncBindingImpl extends ActivityHydrationFuncBinding {

    /**
     * There are no included layouts, so mapBindings only uses the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its index in the bindings array. Index 0 is kept for the root, so the 23
        // entries take 1 to 23 and the array needs 24 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_select, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.arrow, 3);
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.iv_sensor1, 5);
        sViewsWithIds.put(R.id.iv_water_pump, 6);
        sViewsWithIds.put(R.id.iv_sensor2, 7);
        sViewsWithIds.put(R.id.iv_status, 8);
        sViewsWithIds.put(R.id.tv_status, 9);
        sViewsWithIds.put(R.id.tb_switch, 10);
        sViewsWithIds.put(R.id.tv_content, 11);
        sViewsWithIds.put(R.id.line_common_problem, 12);
        sViewsWithIds.put(R.id.tv_time_out, 13);
        sViewsWithIds.put(R.id.wv_time_out, 14);
        sViewsWithIds.put(R.id.line_alarm, 15);
        sViewsWithIds.put(R.id.line_help, 16);
        sViewsWithIds.put(R.id.tv_attention, 17);
        sViewsWithIds.put(R.id.line_more, 18);
        sViewsWithIds.put(R.id.tv_more, 19);
        sViewsWithIds.put(R.id.line_refill_pump, 20);
        sViewsWithIds.put(R.id.line_evaporation, 21);
        sViewsWithIds.put(R.id.et_evaporation, 22);
        sViewsWithIds.put(R.id.tv_ok, 23);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityHydrationFuncBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings sizes its array from the 24 passed here. A smaller count would leave no room
        // for tv_ok at index 23, and storing it would fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityHydrationFuncBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so each cast
        // names its slot: arrow is slot 3 and goes first, et_evaporation is slot 22 and goes
        // second. A wrong index gives the wrong view or a ClassCastException. The leading 0 is the
        // number of observed local fields.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (EditText) bindings[22]
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[1]
            , (SwipeRefreshLayout) bindings[4]
            , (ToggleButton) bindings[10]
            , (TextView) bindings[17]
            , (TextView) bindings[11]
            , (TextView) bindings[19]
            , (TextView) bindings[23]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[2]
            , (WaveProgressView) bindings[14]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker that mapBindings read. setRootTag then
        // stores this binding on the root so a later bind on that view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones value the field starts
                // with. 0x1L is the only flag in this binding's flag mapping.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use, so true means a
        // pass is still queued.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for every variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notification marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one synchronized block makes hasPendingBindings report
        // false once the pass starts. A flag that invalidateAll sets after that point stays for
        // the next pass.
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
