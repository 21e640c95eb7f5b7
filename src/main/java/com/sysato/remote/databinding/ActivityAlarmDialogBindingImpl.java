/*
 * Binds the dialog's two strings to its title and content text views. Each setter stores its
 * value, sets a dirty bit under the monitor, notifies property observers and requests a rebind.
 * executeBindings later snapshots the bits and writes only to the text views whose own bit, or the
 * invalidate-all bit 0x4, is set. setVariable lets generic callers reach the same setters by BR
 * id.
 */
package com.sysato.remote.databinding;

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
 * Slot 0 is the root LinearLayout; tvTitle is tagged binding_1, tvContent is tagged binding_2; the
 * other views are found by id.
 */
public class ActivityAlarmDialogBindingImpl extends ActivityAlarmDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two buttons are found by id, in slots 3 and 4. Slots 1 and 2 come from the
        // binding tags on the text views, and slot 0 is the root.
        sViewsWithIds.put(R.id.line_cancel, 3);
        sViewsWithIds.put(R.id.line_ok, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAlarmDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAlarmDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because the variables are plain strings with nothing
        // observable to register.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used, leaving the views' tags free once mapping
        // is done.
        this.tvTitle.setTag(null);
        this.tvContent.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false. A known id whose value is not a String fails on the cast.
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.content == variableId) {
            setContent((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property observers that title changed, and then schedules the rebind.
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are read after the flags are swapped out. A setter that races this pass at
        // worst marks its bit again, and the next pass writes again.
        String title = mTitle;
        String content = mContent;

        // Mask 0x5 is the title bit plus invalidate-all. After only setContent the flags are 0x2:
        // 0x2 & 0x5 is 0, so tvTitle is left as it is, while 0x2 & 0x6 is 2, so tvContent gets the
        // new text. After the constructor the flags are 0x4, which matches both masks.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, content);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): content
        flag 2 (0x4L): null
    flag mapping end*/
}
