/*
 * Resolves the 30 views of the change-plan layout in one mapBindings pass. Slot 0 is the root
 * LinearLayout, slot 1 is the binding of the included common_title layout, and slots 2 to 29 come
 * from the id table. The included title is the only observed field. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to it, and a change
 * notification from it sets dirty bit 0x1. Dirty bits are read and cleared under the object's
 * lock.
 */
package com.sysato.remote.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sysato.remote.R;

/**
 * Slot 0 is the root LinearLayout; title (common_title) is slot 1; the other views are found by id.
 */
public class X2sChangePlanFragmentBindingImpl extends X2sChangePlanFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 30 is the total number of binding slots. setIncludes(0, ...) says the include named
        // common_title sits under the view in slot 0 and its binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {R.layout.common_title});
        sViewsWithIds = new SparseIntArray();
        // Each id is given a fixed slot from 2 to 29. The casts in the private constructor read
        // these same slots, so any renumbering here must be mirrored there.
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.circle_img, 3);
        sViewsWithIds.put(R.id.run_time_txt, 4);
        sViewsWithIds.put(R.id.day_unit_txt, 5);
        sViewsWithIds.put(R.id.des_txt, 6);
        sViewsWithIds.put(R.id.des_buttom_layout, 7);
        sViewsWithIds.put(R.id.tv_sensor, 8);
        sViewsWithIds.put(R.id.line_check, 9);
        sViewsWithIds.put(R.id.time00_txt, 10);
        sViewsWithIds.put(R.id.time02_txt, 11);
        sViewsWithIds.put(R.id.time04_txt, 12);
        sViewsWithIds.put(R.id.time06_txt, 13);
        sViewsWithIds.put(R.id.time08_txt, 14);
        sViewsWithIds.put(R.id.time10_txt, 15);
        sViewsWithIds.put(R.id.time12_txt, 16);
        sViewsWithIds.put(R.id.time14_txt, 17);
        sViewsWithIds.put(R.id.time16_txt, 18);
        sViewsWithIds.put(R.id.time18_txt, 19);
        sViewsWithIds.put(R.id.time20_txt, 20);
        sViewsWithIds.put(R.id.time22_txt, 21);
        sViewsWithIds.put(R.id.change_water_cycle_txt1, 22);
        sViewsWithIds.put(R.id.change_water_cycle_txt, 23);
        sViewsWithIds.put(R.id.change_water_scale_txt1, 24);
        sViewsWithIds.put(R.id.change_water_scale_txt, 25);
        sViewsWithIds.put(R.id.change_water_amount_txt1, 26);
        sViewsWithIds.put(R.id.change_water_amount_txt, 27);
        sViewsWithIds.put(R.id.cylinder_volume_txt1, 28);
        sViewsWithIds.put(R.id.cylinder_volume_txt, 29);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public X2sChangePlanFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private X2sChangePlanFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 matches the one observed field, local field 0, which onFieldChange treats
        // as the included title. The arguments follow the parent constructor's parameter order,
        // not slot order: slot 27 comes first and the title from slot 1 second to last.
        super(bindingComponent, root, 1
            , (TextView) bindings[27]
            , (TextView) bindings[26]
            , (TextView) bindings[23]
            , (TextView) bindings[22]
            , (TextView) bindings[25]
            , (TextView) bindings[24]
            , (ProgressBar) bindings[3]
            , (TextView) bindings[29]
            , (TextView) bindings[28]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[9]
            , (SwipeRefreshLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (CommonTitleBinding) bindings[1]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass, which also reaches the
        // title through invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the no-variable flag. Assigning it drops any pending title bit, since
                // the title is invalidated on its own just below.
                mDirtyFlags = 0x2L;
        }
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
        // The root still counts as pending while the included title has pending bindings, even
        // when this object's flags are clear.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout uses the same lifecycle as this one.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the change to the whole title binding. Any other property change returns false
     * and leaves the flags alone.
     */
    private boolean onChangeTitle(CommonTitleBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The included title is brought up to date on every pass through executeBindingsOn.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
