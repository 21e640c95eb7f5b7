/*
 * Binds the choose-feedback layout by mapping the inflated tree into three slots: the root, the
 * title binding and the list. It tracks pending work in a bit mask, with 0x1 set for a title
 * change and 0x2 for a full invalidation. executeBindings takes and clears that mask, then flushes
 * the title binding. Invalidation, pending checks and lifecycle owners are also passed on to the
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
import android.widget.LinearLayout;
import android.widget.ListView;

import com.sysato.remote.R;

public class ActivityChooseFeedbackBindingImpl extends ActivityChooseFeedbackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 root, 1 included title, 2 the list. This matches the count given to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The common_title include is found under slot 0 and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {R.layout.common_title});
        sViewsWithIds = new SparseIntArray();
        // lv_feed maps to slot 2, which the constructor casts to lvFeed.
        sViewsWithIds.put(R.id.lv_feed, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityChooseFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-element array from root, and the private constructor reads
        // that array by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityChooseFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 is dispatched to onChangeTitle.
        super(bindingComponent, root, 1
            , (ListView) bindings[2]
            , (CommonTitleBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag used during mapping; setRootTag stores this binding on root instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial mask with 0x2 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 discards a pending 0x1, since a full pass covers it.
                mDirtyFlags = 0x2L;
        }
        title.invalidateAll();
        // Schedules a rebind instead of running bindings immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true on any set bit here; otherwise the answer comes from the title binding.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included title on the same lifecycle owner as this binding.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots other than 0 are ignored and report no change.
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
                // Adds bit 0x1 without clearing 0x2, so a mask of 0x2 becomes 0x3. Returning true
                // triggers a rebind.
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
            // Taking and clearing the mask under the lock lets changes during the pass set new
            // bits for another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flushes only the title binding's pending work.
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
