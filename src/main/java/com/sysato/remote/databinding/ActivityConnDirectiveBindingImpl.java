/*
 * Binds the conn-directive layout by mapping the inflated tree into nine slots and passing the
 * eight views and the title binding to the base class. Bit 0x1 of the dirty mask marks a title
 * change, and bit 0x2 marks a full invalidation. executeBindings takes and clears the mask, then
 * flushes the title binding. Invalidation, pending checks and lifecycle owners are mirrored to the
 * title binding.
 */
package com.sysato.remote.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.remote.R;

public class ActivityConnDirectiveBindingImpl extends ActivityConnDirectiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 root, 1 title binding, 2 to 8 the id-keyed views below. The count must
        // equal the one given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The common_title include is found inside slot 0 and stored as a binding in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {R.layout.common_title});
        // Slots run in layout order from iv_device_bg at 2 to tv_next at 8; the constructor reads
        // each one back.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_device_bg, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_hint1, 4);
        sViewsWithIds.put(R.id.tv_hint2, 5);
        sViewsWithIds.put(R.id.tv_hint3, 6);
        sViewsWithIds.put(R.id.tv_flashing, 7);
        sViewsWithIds.put(R.id.tv_next, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityConnDirectiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once into a nine-element array for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityConnDirectiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameters, so slot order is mixed. For example,
        // tvFlashing is the third argument but reads slot 7, and tvName reads slot 3. Local field
        // count 1 covers the title at id 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (CommonTitleBinding) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings relied on for the root; setRootTag then attaches this binding
        // to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Turns the all-ones initial mask into 0x2 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is set to 0x2 outright, so any pending 0x1 is folded into the full
                // pass.
                mDirtyFlags = 0x2L;
        }
        title.invalidateAll();
        // Schedules a rebind instead of binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit means pending. If none is set, the title binding's own state is
                // returned.
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the lifecycle owner with the included title binding.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0 maps to the title; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(CommonTitleBinding Title, int fieldId) {
        switch (fieldId) {
            // 0: any field of the included title changed
            case 0: {
                // ORing leaves 0x2 intact, so 0x2 becomes 0x3. Returning true makes the base class
                // request a rebind.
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
            // Reading and zeroing together under the lock keeps a change made during the pass as a
            // new bit for the following rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass consists only of running the title binding's pending bindings.
        executeBindingsOn(title);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
