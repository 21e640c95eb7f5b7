/*
 * Concrete binding for the F4pro plan screen. mapBindings fills fifteen slots: the root
 * LinearLayout in slot 0, the included common_title binding in slot 1, and views found by id in
 * slots 2 to 14, which the private constructor casts and hands to the base class. The only watched
 * field is title (local field 0). This binding writes no views itself: executeBindings clears its
 * own dirty bits and runs title's bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach into title, so the two bindings act together.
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
import android.widget.TextView;

import com.sysato.remote.R;
import com.sysato.remoteAbroad.view.MySwipeMenuRecyclerView;
import com.sysato.remoteAbroad.view.ObservableScrollView;
import com.sysato.remoteAbroad.view.WaveView;

/**
 * Slot 0 is the root LinearLayout; title (common_title) is slot 1; the other views are found by id.
 */
public class ActivityF4proPlanBindingImpl extends ActivityF4proPlanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 15 to match the slot array. Entry 0 places the binding of the common_title
        // include, which sits in the root, into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {R.layout.common_title});
        // Ids fill slots 2 to 14; slots 0 and 1 are the root and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.osv, 2);
        sViewsWithIds.put(R.id.wave, 3);
        sViewsWithIds.put(R.id.tv_percentage, 4);
        sViewsWithIds.put(R.id.tv_total, 5);
        sViewsWithIds.put(R.id.tv_day_left, 6);
        sViewsWithIds.put(R.id.tv_remain, 7);
        sViewsWithIds.put(R.id.tv_daily_add, 8);
        sViewsWithIds.put(R.id.tv_set_total, 9);
        sViewsWithIds.put(R.id.rl_cycle, 10);
        sViewsWithIds.put(R.id.tv_cycle_time, 11);
        sViewsWithIds.put(R.id.tv_week, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.tv_no_plan, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityF4proPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 15 covers slots 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityF4proPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves watched field 0 for title. Each cast picks one slot;
        // for example, recyclerView is slot 13, from R.id.recyclerView. A view of a different
        // class at that id makes the cast throw ClassCastException.
        super(bindingComponent, root, 1
            , (ObservableScrollView) bindings[2]
            , (MySwipeMenuRecyclerView) bindings[13]
            , (RelativeLayout) bindings[10]
            , (CommonTitleBinding) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[14]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (WaveView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that was used to locate the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2.
                mDirtyFlags = 0x2L;
        }
        // title is invalidated as well, since its dirty state is kept separately from this
        // binding's.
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
        // A pending change in the included title also counts as pending here.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for every id and stores nothing, since this binding has no variables.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes with the same owner.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, which is title, exists; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(CommonTitleBinding Title, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other id is ignored.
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
        // Takes and clears the bits inside the lock, so bits set during the pass are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bits taken above are not tested: each pass runs title's bindings, whatever changed.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
