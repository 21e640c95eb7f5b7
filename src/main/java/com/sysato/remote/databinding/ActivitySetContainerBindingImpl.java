/*
 * Concrete binding for activity_set_container. The static tables tell mapBindings where each view
 * goes in a four-slot array, and the constructor hands those slots to the parent and requests a
 * full rebind. The layout has no variables, so invalidation, pending checks, the lifecycle owner
 * and binding execution are all forwarded to the included title binding. One long of dirty bits,
 * guarded by synchronized(this), records what needs rebinding, and executeBindings clears it
 * before rebinding the title.
 */
package com.sysato.remote.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivitySetContainerBindingImpl extends ActivitySetContainerBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slots are 0 for the root LinearLayout, 1 for the included common_title, and 2 and 3
        // for the toggle buttons. The include is registered under the root at index 0.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {com.sysato.remote.R.layout.common_title});
        // Maps view ids to slots, so plain views with ids are found and stored at these indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sysato.remote.R.id.tgb, 2);
        sViewsWithIds.put(com.sysato.remote.R.id.tgb2, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySetContainerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 must cover every index used in the static tables, or mapBindings would write
        // past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySetContainerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Only the title is observed, and
        // onFieldChange receives it as localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.ToggleButton) bindings[2]
            , (android.widget.ToggleButton) bindings[3]
            , (com.sysato.remote.databinding.CommonTitleBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later lookups of that view return this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 as the invalidate-all mark. Bit 0x1 is left for title changes.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own dirty flags, so it must be invalidated separately.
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
        // Pending work in the title counts as pending here, even when this binding's own flags are
        // zero.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.sysato.remote.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the library's id for all properties, sets bit 0x1 and returns true. Any
     * other field id is ignored.
     */
    private boolean onChangeTitle(com.sysato.remote.databinding.CommonTitleBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so this returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so changes that arrive during the
            // rebind set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
