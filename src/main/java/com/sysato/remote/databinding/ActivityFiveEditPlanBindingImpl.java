/*
 * Concrete binding for activity_five_edit_plan: a static table maps the included title layout and
 * every view id to a slot in a 16-entry array, which the library fills by walking the inflated
 * view tree once. The private constructor hands those slots to the base class, tags the root and
 * marks everything dirty. No variables or expressions are bound, so each rebind only clears this
 * binding's dirty bits and runs the nested title binding. Invalidation, the pending-bindings check
 * and the lifecycle owner are all propagated to title as well.
 */
package com.sysato.remote.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ActivityFiveEditPlanBindingImpl extends ActivityFiveEditPlanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Slot 0, the root, holds one include tagged common_title whose binding goes to slot 1;
        // together with the id slots 2 to 15 that gives the 16 entries sized above.
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {com.sysato.remote.R.layout.common_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sysato.remote.R.id.start_time_layout, 2);
        sViewsWithIds.put(com.sysato.remote.R.id.start_time_txt, 3);
        sViewsWithIds.put(com.sysato.remote.R.id.end_time_layout, 4);
        sViewsWithIds.put(com.sysato.remote.R.id.end_time_txt, 5);
        sViewsWithIds.put(com.sysato.remote.R.id.anti_time_txt, 6);
        sViewsWithIds.put(com.sysato.remote.R.id.add_times_layout, 7);
        sViewsWithIds.put(com.sysato.remote.R.id.add_times_txt, 8);
        sViewsWithIds.put(com.sysato.remote.R.id.total_add_layout, 9);
        sViewsWithIds.put(com.sysato.remote.R.id.total_add_txt, 10);
        sViewsWithIds.put(com.sysato.remote.R.id.single_add_txt, 11);
        sViewsWithIds.put(com.sysato.remote.R.id.line_rotation, 12);
        sViewsWithIds.put(com.sysato.remote.R.id.tv_rotation, 13);
        sViewsWithIds.put(com.sysato.remote.R.id.tv_rotation2, 14);
        sViewsWithIds.put(com.sysato.remote.R.id.lv_plan_preview, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFiveEditPlanBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length must be the highest slot index plus one, here 15 + 1 = 16, or
        // mapBindings would have nowhere to store the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityFiveEditPlanBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field; onFieldChange treats its id 0 as the title
        // binding.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (com.sysato.remoteAbroad.view.MyListView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.sysato.remote.databinding.CommonTitleBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag once mapBindings has read it, then setRootTag stores this
        // binding on the root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit, replacing that with the single
        // invalidate-all bit and scheduling the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full invalidation and bit 0x1 comes from onChangeTitle; plain
                // assignment drops a pending 0x1, which loses nothing because executeBindings runs
                // the title on every pass.
                mDirtyFlags = 0x2L;
        }
        // Invalidating title too makes a full refresh reach the included layout's own bindings.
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
        // Checked after the lock is released, so a rebind pending only inside title still makes
        // this binding report pending work.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes the same lifecycle owner as this binding.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title binding; any other id reports no change.
                return onChangeTitle((com.sysato.remote.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.sysato.remote.databinding.CommonTitleBinding TitleObj, int fieldId) {
        // fieldId 0 means the whole observed object changed: only then is bit 0x1 set and true
        // returned, which makes the base class request a rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is handled here: the value is ignored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the same lock that invalidateAll and onChangeTitle use,
        // so a change arriving mid-pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The whole of each pass: flush the included title binding's pending bindings.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
