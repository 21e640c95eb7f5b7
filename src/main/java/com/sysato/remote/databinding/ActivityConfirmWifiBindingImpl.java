/*
 * Binds the confirm-wifi layout by mapping the inflated tree into six slots and passing the typed
 * views to the base class. Pending work is kept as a bit mask. A title change sets 0x1 and a full
 * invalidation sets 0x2. executeBindings takes and clears the mask, then runs the title binding's
 * pending bindings. Invalidation, pending checks and lifecycle owners are forwarded to the title
 * binding too.
 */
package com.sysato.remote.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.remote.R;
import com.sysato.remoteAbroad.view.ClearEditTextView;

public class ActivityConfirmWifiBindingImpl extends ActivityConfirmWifiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 root, 1 title binding, 2 to 5 the id-keyed views listed below. The same
        // count goes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include is under the slot 0 view, and its common_title binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {R.layout.common_title});
        // Slot numbers follow layout order, not field order. For example, et_ssid is slot 2 and
        // et_password is slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_ssid, 2);
        sViewsWithIds.put(R.id.et_password, 3);
        sViewsWithIds.put(R.id.tv_ispwd, 4);
        sViewsWithIds.put(R.id.tv_next, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityConfirmWifiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once into a six-element array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmWifiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order. For example, etPassword comes first
        // but reads slot 3. Local field count 1 covers the title at id 0.
        super(bindingComponent, root, 1
            , (ClearEditTextView) bindings[3]
            , (EditText) bindings[2]
            , (CommonTitleBinding) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the tag used to locate the root during mapping; setRootTag then records this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing clears a pending 0x1, because a full pass includes
                // the title.
                mDirtyFlags = 0x2L;
        }
        title.invalidateAll();
        // Requests a later pass rather than binding on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means pending. Otherwise the title binding decides, and false is
            // returned only if it has nothing pending.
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
        // Gives the title binding the same lifecycle owner as this binding.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title, is recognized; any other id returns false.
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
                // For example, a mask of 0x2 becomes 0x3 here. The true result makes the base
                // class request a rebind.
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
            // Swapping the mask to zero under the lock means a change made mid-pass is kept as a
            // new bit for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title binding's pending bindings, which is the only work done here.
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
