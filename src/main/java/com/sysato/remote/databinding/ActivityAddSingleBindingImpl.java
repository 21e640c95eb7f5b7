/*
 * Implements the activity_add_single binding. It casts the mapped view array into the base fields
 * and writes the strings add and time into tvMl and tvTime. Setters set a bit in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the flags under the object lock and updates
 * only the text views whose masks match, showing "10" for a null add and an empty string for a
 * null time. The included title binding is invalidated, given the lifecycle owner and rebound on
 * every pass with this one.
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

public class ActivityAddSingleBindingImpl extends ActivityAddSingleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds the common_title_text include at array index 3; the size 6
        // matches the array length given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_text"},
            new int[] {3},
            new int[] {R.layout.common_title_text});
        // Only the two relative layouts are found by id, at indices 4 and 5. Indices 0 to 2 are
        // the root and the two bound text views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_start_time, 4);
        sViewsWithIds.put(R.id.rl_add, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddSingleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAddSingleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the title binding at local field 0. Note that tvMl comes from
        // index 2 and tvTime from index 1.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.sysato.remote.databinding.CommonTitleTextBinding) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMl.setTag(null);
        this.tvTime.setTag(null);
        // Ties the root view to this binding after the bound views' tags have been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks, 0xa for tvMl and 0xc for tvTime, so one bit
                // refreshes both. Assigning it discards other bits that it already covers.
                mDirtyFlags = 0x8L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any own bit is set or while the title binding still has work.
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
        // Ids 1 and 14 are the same ones the setters pass to notifyPropertyChanged. A non-String
        // value throws ClassCastException, and an unknown id returns false with nothing changed.
        if (1 == variableId) {
            setAdd((String) variable);
        }
        else if (14 == variableId) {
            setTime((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdd(@Nullable String Add) {
        // The value is stored before bit 0x2 is set, so the rebind that sees the bit reads the new
        // string.
        this.mAdd = Add;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable String Time) {
        // Bit 0x4 lies only inside the 0xc mask, so a time change refreshes tvTime alone.
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included title binding on the same lifecycle owner.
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
    private boolean onChangeTitle(com.sysato.remote.databinding.CommonTitleTextBinding Title, int fieldId) {
        // Field id 0 sets bit 0x1, which is outside both text masks, so the next pass only rebinds
        // title; any other field id is ignored with false.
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
            // Copying and zeroing under the lock means a setter running during this pass leaves
            // its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String add = mAdd;
        java.lang.String time = mTime;
        boolean addNotNull = false;
        boolean timeNotNull = false;

        // Example: setTime("08:30") alone gives dirtyFlags 0x4. 0x4 & 0xa is zero, so tvMl keeps
        // its text, while 0x4 & 0xc is nonzero and tvTime gets "08:30".
        if ((dirtyFlags & 0xaL) != 0) {

                // read add != null
                addNotNull = add != null;
            if((dirtyFlags & 0xaL) != 0) {
                if(addNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // read time != null
                timeNotNull = time != null;
            if((dirtyFlags & 0xcL) != 0) {
                if(timeNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        java.lang.String addText = null;
        if ((dirtyFlags & 0xaL) != 0) {

                // read addNotNull ? add : "10"
                addText = addNotNull ? add : "10";
        }
        java.lang.String timeText = null;
        if ((dirtyFlags & 0xcL) != 0) {

                // read timeNotNull ? time : ""
                timeText = timeNotNull ? time : "";
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.tvMl, addText);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.tvTime, timeText);
        }
        // The title binding runs its own pending work on every pass, whatever the local flags
        // were.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): add
        flag 2 (0x4L): time
        flag 3 (0x8L): null
        flag 4 (0x10L): timeNotNull ? time : ""
        flag 5 (0x20L): timeNotNull ? time : ""
        flag 6 (0x40L): addNotNull ? add : "10"
        flag 7 (0x80L): addNotNull ? add : "10"
    flag mapping end*/
}
