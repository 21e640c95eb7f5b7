/*
 * Binds activity_select_time: startDate is shown in tvStart, endDate in tvEnd, and the included
 * common_title_text binding is refreshed along with them. Each setter ORs its own bit into
 * mDirtyFlags, notifies observers and requests a rebind; a whole-object change of the title sets
 * bit 0x1. executeBindings takes and clears the bits under the lock. It writes only the text views
 * whose own bit or the full-refresh bit 0x8 is set, then runs the title's pending work.
 */
package com.sysato.remote.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.remote.BR;
import com.sysato.remote.R;

/**
 * Slot 0 is the root LinearLayout; tvStart is tagged binding_1, tvEnd is tagged binding_2; title
 * (common_title_text) is slot 3; the other views are found by id.
 */
public class ActivitySelectTimeBindingImpl extends ActivitySelectTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: root 0, tvStart 1 and tvEnd 2 by tag, title 3 as the include, and rl_start 4
        // and rl_end 5 by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_text"},
            new int[] {3},
            new int[] {R.layout.common_title_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_start, 4);
        sViewsWithIds.put(R.id.rl_end, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySelectTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySelectTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order, so slot 5 is passed first as rlEnd.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[4]
            , (CommonTitleTextBinding) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.tvStart.setTag(null);
        this.tvEnd.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 covers every expression, so it replaces the earlier bits rather than joining
                // them.
                mDirtyFlags = 0x8L;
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
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value that is not a String fails at the cast.
        if (BR.startDate == variableId) {
            setStartDate((String) variable);
        }
        else if (BR.endDate == variableId) {
            setEndDate((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStartDate(@Nullable String StartDate) {
        this.mStartDate = StartDate;
        synchronized(this) {
            // Bit 0x2 is set under the lock that executeBindings reads and clears with, so it
            // cannot fall between those steps.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.startDate);
        super.requestRebind();
    }

    @Override
    public void setEndDate(@Nullable String EndDate) {
        this.mEndDate = EndDate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.endDate);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((CommonTitleTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(CommonTitleTextBinding Title, int fieldId) {
        // Only a whole-object change of the title marks 0x1.
        if (fieldId == BR._all) {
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
        String startDate = mStartDate;
        String endDate = mEndDate;

        // 0xa is startDate's 0x2 plus the full-refresh 0x8, and 0xc is endDate's 0x4 plus 0x8.
        // After only setEndDate the flags are 0x4: 0x4 & 0xa = 0 leaves tvStart alone, while 0x4 &
        // 0xc = 4 writes tvEnd. A title-only change, 0x1, writes neither.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.tvStart, startDate);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.tvEnd, endDate);
        }
        // The title's own pass runs after both text views are updated.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): startDate
        flag 2 (0x4L): endDate
        flag 3 (0x8L): null
    flag mapping end*/
}
