/*
 * Concrete binding for activity_add_edit_flower that maps the layout into eight slots, keeps no
 * variables and only drives the included common_title_text binding. Slot 0 is the root, 1 is the
 * title, 2 and 3 are the name row and text, 4 and 5 are the arrows row and text, 6 is tv_drip and
 * 7 is rl_del. After mapping, the constructor invalidates everything, and invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also reach the title. A title
 * change delivered to onFieldChange as _all sets bit 0x1 of mDirtyFlags.
 */
package com.sysato.remote.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.sysato.remote.R;

public class ActivityAddEditFlowerBindingImpl extends ActivityAddEditFlowerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all; the root in slot 0 includes common_title_text, whose binding goes to
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_text"},
            new int[] {1},
            new int[] {R.layout.common_title_text});
        // The id-only views get slots 2 to 7 in the order they are put here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_name, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.rl_arrows, 4);
        sViewsWithIds.put(R.id.tv_arrows, 5);
        sViewsWithIds.put(R.id.tv_drip, 6);
        sViewsWithIds.put(R.id.rl_del, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddEditFlowerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAddEditFlowerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. For example, rlArrows
        // takes slot 4, rlDel slot 7 and rlName slot 2.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.sysato.remote.databinding.CommonTitleTextBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x2, replacing any earlier bits, and then
                // invalidates the title too.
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
        // The title's own pending work also keeps this binding reported as pending.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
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
                // Local field 0 is the title, the single observed field declared by the 1 passed
                // to super.
                return onChangeTitle((com.sysato.remote.databinding.CommonTitleTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.sysato.remote.databinding.CommonTitleTextBinding Title, int fieldId) {
        switch (fieldId) {
            case com.sysato.remote.BR._all: {
                synchronized(this) {
                        // Any _all change from the title sets bit 0x1; other field ids return
                        // false and leave the flags unchanged.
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
        // Reading and clearing under the lock keeps a flag raised mid-pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title's pending bindings, the only work done in a pass.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: title
        0x2L: full rebind
    */
}
