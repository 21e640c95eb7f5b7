/*
 * Fills a list row from two string variables, startTime and ml, each shown as text in its own
 * TextView. setVariable dispatches by BR id to the typed setters. Each setter stores its value,
 * sets that variable's dirty bit, notifies property listeners and requests a rebind.
 * executeBindings later takes the bits under the lock and rewrites only the TextViews whose
 * variable changed or that a full invalidation covers.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.remote.BR;
import com.sysato.remote.R;

/**
 * Slot 0 is the root LinearLayout; startTimeTxt is tagged binding_1, doseValueTxt is tagged
 * binding_2; the other views are found by id.
 */
public class ItemFivePlanListBindingImpl extends ItemFivePlanListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. There are six slots: the root in 0, the two tagged TextViews in 1
        // and 2, and three views found by id in 3 to 5.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_head, 3);
        sViewsWithIds.put(R.id.view_vertical, 4);
        sViewsWithIds.put(R.id.num_txt, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemFivePlanListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFivePlanListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (View) bindings[3]
            , (View) bindings[4]
            );
        // The tagged TextViews have their lookup tags cleared once mapped, reached through the
        // superclass fields set just above.
        this.startTimeTxt.setTag(null);
        this.doseValueTxt.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. Both masks in executeBindings, 0x5 and 0x6, match
                // it, so both texts are rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.startTime == variableId) {
            // A value that is not a String fails this cast with ClassCastException; an unknown id
            // returns false and changes nothing.
            setStartTime((String) variable);
        }
        else if (BR.ml == variableId) {
            setMl((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStartTime(@Nullable String StartTime) {
        this.mStartTime = StartTime;
        synchronized(this) {
            // Only bit 0x1 is added, so with nothing else pending the next pass rewrites the start
            // time alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.startTime);
        super.requestRebind();
    }

    @Override
    public void setMl(@Nullable String Ml) {
        this.mMl = Ml;
        synchronized(this) {
            // Bit 0x2 tracks ml alone, so a dose change leaves the start-time text untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ml);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String startTime = mStartTime;
        String ml = mMl;

        // Mask 0x5 means startTime changed or a full rebind is pending. For example, after setMl
        // alone the flags are 0x2: 0x2 & 0x5 is 0, so this text is skipped, while 0x2 & 0x6
        // updates the dose text.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.startTimeTxt, startTime);
        }

        // A null ml is passed through as is, so the dose text is set from null rather than
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.doseValueTxt, ml);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): startTime
        flag 1 (0x2L): ml
        flag 2 (0x4L): null
    flag mapping end*/
}
