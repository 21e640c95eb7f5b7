/*
 * Implements the activity_add_quick binding. It maps the inflated views into an array, casts each
 * slot into the base class fields, and writes the strings anti and total into tvAnti and tvMl.
 * Each setter records its change as a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears the flags under the object lock and updates only the text views whose
 * bits are set, showing "5min" or "10.0" when a value is null. The included title binding is
 * invalidated, given the lifecycle owner and rebound along with this one.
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

import com.sysato.remote.R;

public class ActivityAddQuickBindingImpl extends ActivityAddQuickBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes common_title_text, whose binding lands at index 3 of the
        // bindings array; the size 10 matches the array length passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_text"},
            new int[] {3},
            new int[] {R.layout.common_title_text});
        // Views found by id go into indices 4 to 9. Indices 0 to 2 are the root and the two bound
        // text views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_start_time, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.rl_add, 6);
        sViewsWithIds.put(R.id.tv_single_ml, 7);
        sViewsWithIds.put(R.id.rl_anti, 8);
        sViewsWithIds.put(R.id.lv_plan_preview, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddQuickBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAddQuickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: local field 0 is the title binding, which onFieldChange
        // handles. Note that tvAnti comes from index 2 and tvMl from index 1.
        super(bindingComponent, root, 1
            , (android.widget.ListView) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.sysato.remote.databinding.CommonTitleTextBinding) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on the root and bound views after mapping; setRootTag then ties the root
        // view to this binding.
        this.mboundView0.setTag(null);
        this.tvAnti.setTag(null);
        this.tvMl.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x8 set, so the first executeBindings writes both text views; both
        // strings are still null at that point and so show their defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies inside both masks used in executeBindings, 0xa and 0xc, so this one
                // bit refreshes both texts. Assigning rather than OR-ing drops other pending bits,
                // which this bit and title.invalidateAll already cover.
                mDirtyFlags = 0x8L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any own bit is set or while the title binding still has
            // work; the lock keeps the read consistent with setters.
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
        // The ids match those each setter passes to notifyPropertyChanged. A non-String value
        // throws ClassCastException, and any other id returns false with nothing changed.
        if (7 == variableId) {
            setAnti((String) variable);
        }
        else if (8 == variableId) {
            setTotal((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnti(@Nullable String Anti) {
        // Storing the value before setting bit 0x2, which lies in the 0xa mask, means the rebind
        // that sees the bit reads the new string.
        this.mAnti = Anti;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setTotal(@Nullable String Total) {
        // Same pattern with bit 0x4, which falls inside the 0xc mask that refreshes tvMl.
        this.mTotal = Total;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included title binding follows the same lifecycle.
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
    /**
     * Only fieldId 0 sets bit 0x1. Because 0x1 lies outside both 0xa and 0xc, the next pass
     * changes no text of its own and just rebinds title; other field ids return false.
     */
    private boolean onChangeTitle(com.sysato.remote.databinding.CommonTitleTextBinding Title, int fieldId) {
        if (fieldId == 0) {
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
            // Copying and zeroing the flags in one locked step means a setter running during the
            // rest of this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String anti = mAnti;
        java.lang.String total = mTotal;
        boolean antiNotNull = false;
        boolean totalNotNull = false;

        // Example: after setAnti("3min") alone, dirtyFlags is 0x2. 0x2 & 0xa is nonzero, so anti
        // is checked here, while 0x2 & 0xc is zero, so the total branch and tvMl are skipped.
        if ((dirtyFlags & 0xaL) != 0) {

                // read anti != null
                antiNotNull = anti != null;
            if((dirtyFlags & 0xaL) != 0) {
                if(antiNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // read total != null
                totalNotNull = total != null;
            if((dirtyFlags & 0xcL) != 0) {
                if(totalNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        java.lang.String totalText = null;
        if ((dirtyFlags & 0xcL) != 0) {

                // read totalNotNull ? total : "10.0"
                totalText = totalNotNull ? total : "10.0";
        }
        java.lang.String antiText = null;
        if ((dirtyFlags & 0xaL) != 0) {

                // read antiNotNull ? anti : "5min"
                antiText = antiNotNull ? anti : "5min";
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.tvAnti, antiText);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.tvMl, totalText);
        }
        // Runs the title binding's pending work on every pass, whatever this binding's own flags
        // were.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): anti
        flag 2 (0x4L): total
        flag 3 (0x8L): null
        flag 4 (0x10L): totalNotNull ? total : "10.0"
        flag 5 (0x20L): totalNotNull ? total : "10.0"
        flag 6 (0x40L): antiNotNull ? anti : "5min"
        flag 7 (0x80L): antiNotNull ? anti : "5min"
    flag mapping end*/
}
