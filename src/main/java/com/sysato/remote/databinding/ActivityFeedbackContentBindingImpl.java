/*
 * Fills the feedback content layout's binding and shows the phoneModel variable in tvModel.
 * setVariable or setPhoneModel stores the value, sets its dirty bit and asks for a rebind.
 * executeBindings then copies and clears the flags, writes the text only when the phoneModel bit
 * or the catch-all bit is set, and always runs the included title binding. Title changes reach
 * this class through onFieldChange and only mark bit 0x1.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.remote.R;

public class ActivityFeedbackContentBindingImpl extends ActivityFeedbackContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 is the root, 1 is tvModel, 2 is the included title, and 3 and 4 are the
        // two edit texts.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"common_title"}, new int[]{2}, new int[]{R.layout.common_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_content, 3);
        sViewsWithIds.put(R.id.et_contact, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityFeedbackContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityFeedbackContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (EditText) bindings[4]
                , (EditText) bindings[3]
                , (CommonTitleBinding) bindings[2]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvModel is absent from sViewsWithIds because mapBindings finds it by its binding tag;
        // the tag is cleared once it has been read.
        this.tvModel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the catch-all bit, and it also passes the 0x6 mask, so the first pass writes
            // tvModel.
            mDirtyFlags = 0x4L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the same id this class passes to notifyPropertyChanged for phoneModel; any other id
        // is rejected with false.
        if (9 == variableId) {
            setPhoneModel((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPhoneModel(@Nullable String PhoneModel) {
        this.mPhoneModel = PhoneModel;
        synchronized(this) {
            // Bit 0x2 marks phoneModel dirty; it is set before requestRebind so the scheduled pass
            // sees it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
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
            case 0:
                return onChangeTitle((CommonTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(CommonTitleBinding Title, int fieldId) {
        // Only field id 0 from the title sets bit 0x1; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String phoneModel = mPhoneModel;
        boolean phoneModelNotNull = false;
        String phoneModelText = null;

        // Mask 0x6 covers phoneModel (0x2) and the catch-all bit (0x4), so a title-only change
        // (0x1) leaves tvModel untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            phoneModelNotNull = phoneModel != null;
            if ((dirtyFlags & 0x6L) != 0) {
                if (phoneModelNotNull) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // For example, after setPhoneModel(null) the flags are 0x2, 0x2 & 0x6 is 2, and tvModel
        // receives an empty string instead of null.
        if ((dirtyFlags & 0x6L) != 0) {
            // a missing phone model is shown as empty text
            phoneModelText = phoneModelNotNull ? phoneModel : "";
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvModel, phoneModelText);
        }
        // The title is executed on every pass, whatever bits were set.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): phoneModel
        flag 2 (0x4L): null
        flag 3 (0x8L): phoneModel != null ? phoneModel : "" (false)
        flag 4 (0x10L): phoneModel != null ? phoneModel : "" (true)
    flag mapping end*/
}
