/*
 * Binds a LinearLayout-rooted screen: the String variable code is written into tvCode, and the
 * included common_title binding is refreshed along with it. Setters and title changes set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, updates only the views whose bits are set, and runs the title binding's pending work.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.remote.BR;
import com.sysato.remote.R;

/**
 * Slot 0 is the root LinearLayout; tvCode is tagged binding_1; title (common_title) is slot 2; the
 * other views are found by id.
 */
public class ActivityQrcodeBindingImpl extends ActivityQrcodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in all; the root in slot 0 includes common_title, whose binding goes to slot
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {2},
            new int[] {R.layout.common_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_qr, 3);
        sViewsWithIds.put(R.id.tv_save, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityQrcodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityQrcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts one observed local field, the title binding; the arguments follow the
        // superclass constructor order, not slot order.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (CommonTitleBinding) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        // Clears the tag used to find tvCode as slot 1, leaving it null.
        this.tvCode.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass writes tvCode even if setCode was never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the title so a full refresh reaches its views.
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
        // Only BR.code is accepted and other ids return false; a non-String value fails at the
        // cast.
        if (BR.code == variableId) {
            setCode((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCode(@Nullable String Code) {
        this.mCode = Code;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear, so a change
            // made between those two steps is not lost.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.code);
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
                return onChangeTitle((CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(CommonTitleBinding Title, int fieldId) {
        // Only a whole-object change marks flag 0x1; other property ids return false.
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
        String code = mCode;

        // Mask 0x6 is the code bit 0x2 plus the full-refresh bit 0x4. After only setCode the flags
        // are 0x2, and 0x2 & 0x6 = 2, so the text is written. After only a title change they are
        // 0x1, and 0x1 & 0x6 = 0, so tvCode is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvCode, code);
        }
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): code
        flag 2 (0x4L): null
    flag mapping end*/
}
