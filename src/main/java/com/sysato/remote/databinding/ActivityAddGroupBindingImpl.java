package com.sysato.remote.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.sysato.remote.R;

/**
 * Concrete binding for activity_add_group that pushes the name and time variables into their text
 * views and drives the included title binding. Setters and invalidateAll set bits in mDirtyFlags:
 * 0x1 for the title, 0x2 for name, 0x4 for time and 0x8 for a full rebind. Each then schedules a
 * pass. executeBindings takes the flags under the lock and updates tvName when any bit in 0xa is
 * set and tvTime when any bit in 0xc is set, with null values becoming "". Every pass ends by
 * running the title's bindings.
 */
public class ActivityAddGroupBindingImpl extends ActivityAddGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots: root 0, tvName 1, tvTime 2, the common_title_text include 3, and
        // the id-only layouts rl_name 4 and rl_time 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_text"},
            new int[] {3},
            new int[] {R.layout.common_title_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_name, 4);
        sViewsWithIds.put(R.id.rl_time, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddGroupBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAddGroupBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order: rlName is slot 4, rlTime 5, title 3,
        // tvName 1 and tvTime 2.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.sysato.remote.databinding.CommonTitleTextBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both masks that executeBindings tests (0xa for name, 0xc for
                // time), so the next pass sets both text views even if neither variable was
                // assigned.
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
        // Dispatches by BR id. Name (11) and time (14) go to their setters through a String cast,
        // which throws if a different type is passed; any other id returns false.
        if (com.sysato.remote.BR.name == variableId) {
            setName((String) variable);
        }
        else if (com.sysato.remote.BR.time == variableId) {
            setTime((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable String Name) {
        // Stores the value, sets bit 0x2, notifies observers of BR.name and schedules a rebind;
        // tvName changes only when executeBindings runs.
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.sysato.remote.BR.name);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable String Time) {
        // Same steps as setName, using bit 0x4 and BR.time.
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.sysato.remote.BR.time);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title binding, the single observed field set up by the
                // constructor's count of 1.
                return onChangeTitle((com.sysato.remote.databinding.CommonTitleTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.sysato.remote.databinding.CommonTitleTextBinding Title, int fieldId) {
        switch (fieldId) {
            case com.sysato.remote.BR._all: {
                synchronized(this) {
                        // Bit 0x1 is outside both the 0xa and 0xc masks, so a title change skips
                        // the text views and only reruns the title's bindings.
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
        // Reading and clearing under the lock means a setter that runs during this pass leaves its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        java.lang.String time = mTime;
        boolean isName = false;
        boolean isTime = false;
        java.lang.String nameText = null;
        java.lang.String timeText = null;
        // Example: after setName("Pot") only 0x2 is set. Then 0x2 & 0xa is nonzero, so tvName gets
        // "Pot", while 0x2 & 0xc is zero, so tvTime keeps its text.
        if ((dirtyFlags & 0xaL) != 0) {
            // read (name) != (null)
            isName = (name) != (null);
            if ((dirtyFlags & 0xaL) != 0) {
                if(isName) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Example: after setTime(null) the flags are 0x4, so 0x4 & 0xc is nonzero, isTime is false
        // and tvTime is set to "".
        if ((dirtyFlags & 0xcL) != 0) {
            // read (time) != (null)
            isTime = (time) != (null);
            if ((dirtyFlags & 0xcL) != 0) {
                if(isTime) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // null time shows as empty text
            timeText = ((isTime) ? (time) : (""));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // null name shows as empty text
            nameText = ((isName) ? (name) : (""));
        }

        // The text views are written only after both values are computed, each guarded by the same
        // mask that produced it.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.tvName, nameText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.tvTime, timeText);
        }
        // The included title is rebound on every pass, whatever bits were set.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: title
        0x2L: name
        0x4L: time
        0x8L: full rebind
        0x10L: time is null
        0x20L: time is not null
        0x40L: name is null
        0x80L: name is not null
    */
}
