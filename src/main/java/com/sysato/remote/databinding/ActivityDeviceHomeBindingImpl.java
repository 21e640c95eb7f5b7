/*
 * Binds the device home layout to typed views and keeps one String variable, deviceSize, which it
 * shows in tvMyDevice. The constructor maps the inflated view tree into ten slots, passes them to
 * the base class, and then marks everything dirty. setDeviceSize or setVariable store the value
 * and set a dirty bit. The data binding runtime later calls executeBindings, which takes and
 * clears the dirty bits under the lock and writes the text only when a relevant bit was set.
 * mDirtyFlags is the state shared by the setters and executeBindings, and each method that touches
 * it does so inside synchronized(this).
 */
package com.sysato.remote.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysato.remote.BR;
import com.sysato.remote.R;

/**
 * Slot 0 is the root FrameLayout; tvMyDevice is tagged binding_1; the other views are found by id.
 */
public class ActivityDeviceHomeBindingImpl extends ActivityDeviceHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 2 to 9; together with slots 0 and 1 that makes the array size of 10
        // passed to mapBindings below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_user, 2);
        sViewsWithIds.put(R.id.iv_device_alert, 3);
        sViewsWithIds.put(R.id.iv_add_device, 4);
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.gv_device, 6);
        sViewsWithIds.put(R.id.ilop_main_menu, 7);
        sViewsWithIds.put(R.id.ilop_main_menu_add_device_btn, 8);
        sViewsWithIds.put(R.id.ilop_main_menu_scan_btn, 9);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityDeviceHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array indexed by slot, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is watched, so onFieldChange has
        // nothing to handle. Each cast picks one slot; for example, gvDevice is slot 6, which
        // comes from R.id.gv_device.
        super(bindingComponent, root, 0
            , (GridView) bindings[6]
            , (FrameLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (SwipeRefreshLayout) bindings[5]
            , (TextView) bindings[1]
            );
        // Clears the layout tags that were used to locate tvMyDevice and the root.
        this.tvMyDevice.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to root so a later lookup from that view finds this instance.
        setRootTag(root);
        // Must come after every view field is assigned, because it schedules the first pass, which
        // writes tvMyDevice with the current deviceSize (null until it is set).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: pending bits are replaced by 0x2 alone, which
                // the 0x3 mask in executeBindings still covers.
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
        // Only BR.deviceSize is recognised; any other id returns false and the value is dropped. A
        // non-String value throws ClassCastException at the cast.
        if (BR.deviceSize == variableId) {
            setDeviceSize((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDeviceSize(@Nullable String DeviceSize) {
        this.mDeviceSize = DeviceSize;
        synchronized(this) {
            // Bit 0x1 marks deviceSize dirty; several calls before the next pass end in one text
            // write that uses the last value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.deviceSize);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter that runs during the write
        // sets fresh bits for the next pass, and those bits are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String deviceSize = mDeviceSize;

        // 0x3 is the deviceSize bit OR the invalidateAll bit. For example, after only
        // setDeviceSize, dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the text is written.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvMyDevice, deviceSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceSize
        flag 1 (0x2L): null
    flag mapping end*/
}
