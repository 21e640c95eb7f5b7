/*
 * Concrete binding for the serial number screen. It fills three slots (the root, tvSerialNumber
 * and the included common_title binding), watches the title binding as its one local field, and
 * puts the serial String into tvSerialNumber. Setters and title change callbacks set bits in
 * mDirtyFlags under synchronized(this). executeBindings takes and clears those bits, writes the
 * text if serial or a full invalidate is pending, and then runs the title's own bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to title, so the two
 * bindings act together.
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
import android.widget.TextView;

import com.sysato.remote.BR;
import com.sysato.remote.R;

/**
 * Slot 0 is the root LinearLayout; tvSerialNumber is tagged binding_1; title (common_title) is slot
 * 2.
 */
public class ActivityDeviceSerialNumberBindingImpl extends ActivityDeviceSerialNumberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 3 like the slot array. Entry 0 says the root (slot 0) includes common_title, and
        // that binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {2},
            new int[] {R.layout.common_title});
        // No view is looked up by id; every slot comes either from a tag or from the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityDeviceSerialNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceSerialNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves watched field 0 for title, which onFieldChange relies
        // on.
        super(bindingComponent, root, 1
            , (CommonTitleBinding) bindings[2]
            , (TextView) bindings[1]
            );
        this.tvSerialNumber.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which the 0x6 mask in executeBindings
                // covers.
                mDirtyFlags = 0x4L;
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
        // A pending change in the included title also counts, even when this binding's own bits
        // are clear.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.serial is handled; other ids return false. A non-String value throws
        // ClassCastException.
        if (BR.serial == variableId) {
            setSerial((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSerial(@Nullable String Serial) {
        this.mSerial = Serial;
        synchronized(this) {
            // Bit 0x2 marks serial dirty; repeated calls before a pass end in one text write that
            // uses the last value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.serial);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes with the same owner.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, which is title, exists; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(CommonTitleBinding Title, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; a change to a single
        // property of title sets nothing.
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
        // Takes and clears the bits inside the lock, so setters running at the same time set bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String serial = mSerial;

        // 0x6 is serial (0x2) OR invalidate (0x4). With only title's bit set, dirtyFlags is 0x1,
        // and 0x1 & 0x6 = 0, so the text is left unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvSerialNumber, serial);
        }
        // Runs the included title's bindings on every pass, whatever this binding's bits were.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): serial
        flag 2 (0x4L): null
    flag mapping end*/
}
