/*
 * Concrete binding for fragment_temp_sensor. mapBindings fills a 17-slot array using the include
 * table and the id table. The constructor casts each slot into the matching parent field and then
 * invalidates everything to schedule the first pass. Without expressions, the dirty-flag handling
 * only tracks and forwards to the included title.
 */
package com.sysato.remote.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.sysato.remote.R;

public class FragmentTempSensorBindingImpl extends FragmentTempSensorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 17 slots: slot 0 is the root, slot 1 the title include, and slots 2 to 16 the views with
        // ids. This must equal the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The "common_title" include lives in the root (slot 0) and is placed in slot 1 as
        // R.layout.common_title.
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {R.layout.common_title});
        // Id-to-slot table. For example, R.id.refresh goes to slot 2, and bindings[2] is then cast
        // to the SwipeRefreshLayout field refresh.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.tv_real_temp, 3);
        sViewsWithIds.put(R.id.tv_meets, 4);
        sViewsWithIds.put(R.id.tv_normal, 5);
        sViewsWithIds.put(R.id.iv_last, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.iv_next, 8);
        sViewsWithIds.put(R.id.lineChart, 9);
        sViewsWithIds.put(R.id.line_temp_help, 10);
        sViewsWithIds.put(R.id.tv_help_time, 11);
        sViewsWithIds.put(R.id.tv_help_temp, 12);
        sViewsWithIds.put(R.id.tv_help_normal, 13);
        sViewsWithIds.put(R.id.value_txt, 14);
        sViewsWithIds.put(R.id.state_txt, 15);
        sViewsWithIds.put(R.id.lv_temp, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTempSensorBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the 17-slot array that the private
        // constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentTempSensorBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the title, with id 0. The casts follow the parent's
        // parameter order. For example, bindings[6] (iv_last) becomes ivLast and bindings[8]
        // (iv_next) becomes ivNext.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (com.github.mikephil.charting.charts.LineChart) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.sysato.remoteAbroad.view.MyListView) bindings[16]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (com.sysato.remote.databinding.CommonTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag read during mapping. setRootTag then records this binding on the root
        // view so a later bind can reuse it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind when construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2L), the general invalidation bit. The title invalidates
                // itself in the next step.
                mDirtyFlags = 0x2L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this binding's flags or the title's bindings are pending. Its own
            // flags are checked first under the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist, so every id is accepted with true and ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included title so both bindings observe the same lifecycle.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title, is observed. Other ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.sysato.remote.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.sysato.remote.databinding.CommonTitleBinding Title, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets flag 0 (0x1L) and reports a change. Other field ids are
            // ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so changes made during this
            // pass mark the binding dirty again. The snapshot is not read afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Running the title's pending bindings is the only work done here.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
