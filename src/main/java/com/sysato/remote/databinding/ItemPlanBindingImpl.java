/*
 * Fills a plan-group row from one GroupInfo variable: the group's time window, plan count and
 * added amount go into three tagged TextViews. The other views are only looked up and handed to
 * the superclass. setInfo stores the value, marks bit 0x1, notifies BR.info listeners and requests
 * a rebind; invalidateAll marks bit 0x2 instead. executeBindings takes and clears the bits under
 * the lock and, if either is set, rebuilds all three strings together.
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.remote.BR;
import com.sysato.remote.R;
import com.sysato.remoteAbroad.model.GroupInfo;
import com.sysato.remoteAbroad.view.MyListView;

/**
 * Slot 0 is the root LinearLayout; the group's window, plan count and amount are the TextViews
 * tagged binding_8, binding_9 and binding_10; the other views are found by id.
 */
public class ItemPlanBindingImpl extends ItemPlanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. There are eleven slots: the root in 0, seven views found by id in 1
        // to 7, and the tagged TextViews in 8 to 10.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_group_name, 1);
        sViewsWithIds.put(R.id.iv_expand, 2);
        sViewsWithIds.put(R.id.lv_item_plan, 3);
        sViewsWithIds.put(R.id.line_footer, 4);
        sViewsWithIds.put(R.id.line_a_plan, 5);
        sViewsWithIds.put(R.id.line_quick, 6);
        sViewsWithIds.put(R.id.line, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    private final TextView mboundView10;

    public ItemPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the expand ImageView in
        // slot 2 comes before the group name TextView in slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (View) bindings[7]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (MyListView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The three tagged TextViews are kept in this class, and each has its lookup tag cleared
        // once it is mapped.
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-rebind bit 0x2, which the 0x3 mask in
                // executeBindings matches.
                mDirtyFlags = 0x2L;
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
        if (BR.info == variableId) {
            // A value of another type fails this cast with ClassCastException. A null is stored
            // and clears the three texts on the next pass.
            setInfo((GroupInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInfo(@Nullable GroupInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // A new info sets bit 0x1, and the 0x3 mask treats it exactly like a full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, changes inside a GroupInfo are not observed; only a new setInfo
        // call refreshes the row.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupInfo info = mInfo;
        // All three start as null, so when info or its start time is missing, null is written into
        // each TextView and any earlier text is cleared.
        String window = null;
        String plans = null;
        String amount = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // An info without a window (the adapter binds an empty one to unnamed rows) shows
            // nothing.
            if (info != null && info.getStartTime() != null) {
                // The start and end times are joined with a tilde; string concatenation turns a
                // null end time into the text null.
                window = info.getStartTime() + "~" + info.getEndTime();
                // The count and a localised suffix are joined with a space; a count of 3 gives "3
                // " followed by the plans_in_total string, read from the view's resources.
                plans = info.getPlanNum() + " " + mboundView9.getResources().getString(R.string.plans_in_total);
                // For example, an amount of 50 gives the text "50ml".
                amount = info.getAddAmount() + "ml";
            }
            // All three views are written whenever the mask matches, even when a value has not
            // changed.
            TextViewBindingAdapter.setText(this.mboundView8, window);
            TextViewBindingAdapter.setText(this.mboundView9, plans);
            TextViewBindingAdapter.setText(this.mboundView10, amount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
