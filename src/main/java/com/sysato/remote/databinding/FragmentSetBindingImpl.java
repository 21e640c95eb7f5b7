/*
 * Concrete binding for fragment_set. Its static tables tell mapBindings where each view goes in a
 * 19-slot array: the root, the included title and the views with ids. The constructor casts those
 * slots into the parent's typed fields. It then calls invalidateAll, which marks the binding dirty
 * and schedules the first pass. The layout has no binding expressions, so the dirty flags and
 * executeBindings only pass work on to the included title.
 */
package com.sysato.remote.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.sysato.remote.R;

public class FragmentSetBindingImpl extends FragmentSetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 19 slots are used: slot 0 is the root, slot 1 the title include, and slots 2 to 18 the
        // views with ids. This count must match the 19 given to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The include sits inside slot 0, the root. Its "common_title" tag maps to slot 1, and
        // slot 1 is inflated as R.layout.common_title.
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {R.layout.common_title});
        // Each id maps to the slot mapBindings stores it in. For example, R.id.iv_device goes to
        // slot 2, and bindings[2] is later cast to the ivDevice ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_device, 2);
        sViewsWithIds.put(R.id.tv_nick_name, 3);
        sViewsWithIds.put(R.id.tv_current_version, 4);
        sViewsWithIds.put(R.id.tv_firmware_version, 5);
        sViewsWithIds.put(R.id.rl_name, 6);
        sViewsWithIds.put(R.id.tv_device_name, 7);
        sViewsWithIds.put(R.id.rl_serial, 8);
        sViewsWithIds.put(R.id.rl_update, 9);
        sViewsWithIds.put(R.id.tv_update, 10);
        sViewsWithIds.put(R.id.line_tube, 11);
        sViewsWithIds.put(R.id.rl_set_time, 12);
        sViewsWithIds.put(R.id.tv_time_set, 13);
        sViewsWithIds.put(R.id.line_conn, 14);
        sViewsWithIds.put(R.id.rl_flow, 15);
        sViewsWithIds.put(R.id.tv_speed, 16);
        sViewsWithIds.put(R.id.rl_reset, 17);
        sViewsWithIds.put(R.id.tv_remove, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSetBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills the slot array from sIncludes and
        // sViewsWithIds. The private constructor then consumes that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentSetBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the one observed child, title, which has local field id
        // 0 in onFieldChange. The casts must follow the parent's parameter order. For example,
        // bindings[14] is line_conn and fills lineConn, the second view parameter.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.sysato.remote.databinding.CommonTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that was read while mapping. setRootTag then stores this binding on the
        // root, so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flags and requests the first rebind as soon as the binding is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1 in the mapping below, the general invalidation bit. The title is
                // marked dirty through its own invalidateAll.
                mDirtyFlags = 0x2L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in this binding or in the included title both count. Own flags are
            // checked first, under the same lock that the writers use.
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
        // The layout declares no variables, so any id is answered with true and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included title, so both follow one lifecycle.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, the title binding. Any other id returns false,
        // so no rebind is triggered.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.sysato.remote.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.sysato.remote.databinding.CommonTitleBinding Title, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets flag 0 (title) and reports a change. Other field ids return
            // false and leave the flags untouched.
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change that arrives during this
            // pass marks the binding dirty again. The copied value is not used afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only binding work is running the included title's pending bindings.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
