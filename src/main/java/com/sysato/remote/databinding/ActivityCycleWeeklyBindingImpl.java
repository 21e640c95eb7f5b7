/*
 * Binds the cycle weekly layout. A static table places four id views in slots 2 through 5, the
 * common_title_text include in slot 1, and the root in slot 0. The private constructor hands these
 * to the superclass fields. The included title is observed as local field 0 through a locked
 * dirty-bit long. Every binding pass delegates to executeBindingsOn(title), so the wheel and list
 * are filled only by other code.
 */
package com.sysato.remote.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.contrarywind.view.WheelView;
import com.sysato.remote.R;

/**
 * Slot 0 is the root LinearLayout; title (common_title_text) is slot 1; the other views are found
 * by id.
 */
public class ActivityCycleWeeklyBindingImpl extends ActivityCycleWeeklyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in total: root, include, and four views with ids; this must match the count
        // passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include is tagged common_title_text, sits in the slot-0 root, and fills slot 1 from
        // R.layout.common_title_text.
        sIncludes.setIncludes(0, 
            new String[] {"common_title_text"},
            new int[] {1},
            new int[] {R.layout.common_title_text});
        // Slot numbers are what the private constructor casts: wv_day at 3 becomes the WheelView,
        // and lv_weekly at 5 becomes the RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_wv, 2);
        sViewsWithIds.put(R.id.wv_day, 3);
        sViewsWithIds.put(R.id.line_weekly, 4);
        sViewsWithIds.put(R.id.lv_weekly, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCycleWeeklyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCycleWeeklyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: slot 4 goes to lineWeekly and slot 2 to lineWv.
        // Swapping the two would still cast, since both are LinearLayouts, and give each field the
        // other container.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[5]
            , (CommonTitleTextBinding) bindings[1]
            , (WheelView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root, so it can be found from the view.
        setRootTag(root);
        // Queues the first pass so the title binds without an explicit call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included title is invalidated alongside, so it rebinds in the same pass.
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
        // The title's pending work counts too, checked after this binding's own bits.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both bindings then share one lifecycle owner.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cast to CommonTitleTextBinding matches the only registered field, id 0; other ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((CommonTitleTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(CommonTitleTextBinding Title, int fieldId) {
        // Only field id 0, a change to all of the title's properties, sets bit 0x1.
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
        // Reads and clears the bits atomically under the lock, so changes made during the pass
        // start another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
