/*
 * Concrete binding for activity_set_name. Its static tables place the views in a three-slot array
 * that mapBindings fills, and the constructor unpacks that array and starts a full rebind. The
 * layout has no variables, so every override forwards to the included common_title_text binding:
 * invalidation, pending checks, the lifecycle owner and execution. A single synchronized long of
 * dirty bits tracks whether a rebind is due.
 */
package com.sysato.remote.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivitySetNameBindingImpl extends ActivitySetNameBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slots are 0 for the root LinearLayout, 1 for the included common_title_text, and 2
        // for et_name.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_text"},
            new int[] {1},
            new int[] {com.sysato.remote.R.layout.common_title_text});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only et_name needs an id lookup. The other two slots are filled by the include and root
        // handling.
        sViewsWithIds.put(com.sysato.remote.R.id.et_name, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySetNameBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 3 must exceed every slot index in the static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySetNameBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The edit view comes from slot 2 and the title from slot 1, matching the parent's
        // parameter order.
        super(bindingComponent, root, 1
            , (com.sysato.remoteAbroad.view.ClearEditTextView) bindings[2]
            , (com.sysato.remote.databinding.CommonTitleTextBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root, so a later lookup from that view yields it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes 0x2, the invalidate-all bit, which replaces any earlier flags.
                mDirtyFlags = 0x2L;
        }
        // The included binding has separate dirty flags, so it is invalidated explicitly.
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
        // Pending work inside the title is reported as pending for this binding as well.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included layout's observers follow the same lifecycle.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.sysato.remote.databinding.CommonTitleTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.sysato.remote.databinding.CommonTitleTextBinding Title, int fieldId) {
        // Only the all-properties id 0 sets bit 0x1 and returns true. Other field ids return
        // false.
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
        // Returns true for any id without storing anything, because activity_set_name defines no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so concurrent invalidations are not
            // lost and apply on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
