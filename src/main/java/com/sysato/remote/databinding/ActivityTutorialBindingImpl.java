/*
 * Fills ActivityTutorialBinding from an inflated activity_tutorial tree. mapBindings sorts the
 * views into ten slots, and the private constructor casts them in the parent's parameter order.
 * The only observed field is the included title binding, so the dirty-flag logic just tracks that
 * child and a whole-binding bit. executeBindings empties the flags and runs the title's bindings.
 */
package com.sysato.remote.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sysato.remote.R;

/**
 * Slot 0 is the root LinearLayout; title (common_title) is slot 1; the other views are found by id.
 */
public class ActivityTutorialBindingImpl extends ActivityTutorialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are ten slots: root 0, title 1 and the eight id-mapped rows at 2 to 9. This count
        // must match the 10 in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Slot 0, the root, holds the single common_title include, and its binding goes to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {R.layout.common_title});
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must agree with the casts below; for example, rl_kcs at slot 9
        // becomes the third constructor argument, rlKcs.
        sViewsWithIds.put(R.id.rl_x1, 2);
        sViewsWithIds.put(R.id.rl_x1pro2, 3);
        sViewsWithIds.put(R.id.rl_f4, 4);
        sViewsWithIds.put(R.id.rl_fx, 5);
        sViewsWithIds.put(R.id.rl_x2s, 6);
        sViewsWithIds.put(R.id.rl_x4pro, 7);
        sViewsWithIds.put(R.id.rl_x5s, 8);
        sViewsWithIds.put(R.id.rl_kcs, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityTutorialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTutorialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is alphabetical by field, so bindings[4] (rl_f4) is first and
        // bindings[9] (rl_kcs) is third.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[8]
            , (CommonTitleBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last, after every field is set, because invalidateAll calls into title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 belongs to no field; it marks the binding itself as pending.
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
        // The included title's pending state counts as well. With own flags at 0 and a pending
        // title, the result is true.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so every id is accepted and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title receives the same owner, so both bindings follow one lifecycle.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(CommonTitleBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // This ORs into the flags, so a 0x2 already pending is kept: 0x2 | 0x1 gives
                    // 0x3.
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
            // This is read and reset in one locked step, so a concurrent onChangeTitle either
            // lands before the read or stays for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This executes the included title's pending bindings as part of this pass.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
