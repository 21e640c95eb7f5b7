/*
 * Concrete binding for activity_five_flow_calibration: the static block assigns the included title
 * layout and twelve view ids to slots in a 14-entry array that the library fills in one pass over
 * the inflated views. The constructor passes those slots to the base class, tags the root and
 * schedules a full rebind. With nothing bound from variables, rebind, invalidation, pending checks
 * and lifecycle changes all reduce to clearing local dirty bits and delegating to the nested title
 * binding.
 */
package com.sysato.remote.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ActivityFiveFlowCalibrationBindingImpl extends ActivityFiveFlowCalibrationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The include sits under slot 0, the root, and its binding lands in slot 1; the id slots 2
        // to 13 bring the total to the 14 entries allocated.
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {com.sysato.remote.R.layout.common_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sysato.remote.R.id.rotational_set, 2);
        sViewsWithIds.put(com.sysato.remote.R.id.speed_set, 3);
        sViewsWithIds.put(com.sysato.remote.R.id.speed_set_txt, 4);
        sViewsWithIds.put(com.sysato.remote.R.id.start_empty, 5);
        sViewsWithIds.put(com.sysato.remote.R.id.rl_add_time, 6);
        sViewsWithIds.put(com.sysato.remote.R.id.tv_add_time, 7);
        sViewsWithIds.put(com.sysato.remote.R.id.tv_time, 8);
        sViewsWithIds.put(com.sysato.remote.R.id.tv_add_start, 9);
        sViewsWithIds.put(com.sysato.remote.R.id.tv_start_time, 10);
        sViewsWithIds.put(com.sysato.remote.R.id.tv_volume, 11);
        sViewsWithIds.put(com.sysato.remote.R.id.et_volume, 12);
        sViewsWithIds.put(com.sysato.remote.R.id.tv_complete, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFiveFlowCalibrationBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 14 is the highest slot index 13 plus one; a smaller value would leave no room for
        // the tv_complete view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityFiveFlowCalibrationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts one observed local field, id 0, which onFieldChange maps to title; the
        // remaining arguments must match the parameter order of the base constructor.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.sysato.remote.databinding.CommonTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that mapBindings has already consumed, then setRootTag attaches this
        // binding to the root view for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with the full-invalidate bit and requests the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit and 0x1 the title-changed bit; overwriting rather
                // than OR-ing is harmless since each pass runs the title regardless of bits.
                mDirtyFlags = 0x2L;
        }
        // Propagates the full refresh into the included layout's binding.
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Consulted outside the lock, so pending work that exists only in title still counts.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included layout on the same lifecycle owner as this binding.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the title, is observed; every other id returns false.
                return onChangeTitle((com.sysato.remote.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.sysato.remote.databinding.CommonTitleBinding TitleObj, int fieldId) {
        // Only fieldId 0, a change to the whole object, sets bit 0x1 and returns true so the base
        // class schedules a rebind; any other field id leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing the value and always reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen atomically under the lock shared with the flag writers, so
        // bits set during the pass survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each pass does nothing but execute the title binding's pending work.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
