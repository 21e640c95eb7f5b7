/*
 * Implements the alarm list item binding. Each of the four setters stores its string, sets one
 * dirty bit, notifies listeners and requests a rebind. executeBindings snapshots and clears the
 * bits, then writes each string whose own bit or the initial bit is set to its TextView, showing
 * null as an empty string. There are no observed fields or included layouts, so the only state is
 * the dirty word, which is read and changed under synchronized(this).
 */
package com.sysato.remote.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sysato.remote.R;

public class ItemAlarmListBindingImpl extends ItemAlarmListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. tv_alarm has an id but no expression, so it takes the
        // spare slot 5.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_alarm, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAlarmListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: 0 is the root row, 1 to 4 are the bound texts and 5 is tv_alarm.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAlarmListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields, which is why onFieldChange has nothing to handle. The
        // slots are passed as 5 tvAlarm, 2 content, 3 date, 4 time and 1 title, in the order the
        // parent constructor expects.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on the views that have expressions; tvAlarm was found by id and
        // carries no tag.
        this.tvAlarmContent.setTag(null);
        this.tvAlarmDate.setTag(null);
        this.tvAlarmTime.setTag(null);
        this.tvAlarmTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every write mask below (0x11, 0x12, 0x14 and 0x18) includes 0x10, so this single
                // bit makes the first pass write all four texts.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pass is pending only while some dirty bit is set; there are no children to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids map as 6 content, 2 date, 5 title and 14 time; any other id returns false. The
        // casts throw for non-String values.
        if (6 == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setDate((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable java.lang.String Content) {
        this.mContent = Content;
        synchronized(this) {
            // The bits are 0x1 content, 0x2 date, 0x4 title and 0x8 time. They are OR-ed in, so
            // several setter calls before one pass are all applied together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setDate(@Nullable java.lang.String Date) {
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable java.lang.String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock keeps a setter that races this pass
            // from losing its bit; that bit triggers the next pass instead.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = mContent;
        java.lang.String date = mDate;
        java.lang.String title = mTitle;
        java.lang.String time = mTime;
        java.lang.String timeJavaLangObjectNullJavaLangStringTimeEmptyString = null;
        java.lang.String contentJavaLangObjectNullJavaLangStringContentEmptyString = null;
        java.lang.String dateJavaLangObjectNullJavaLangStringDateEmptyString = null;
        boolean contentJavaLangObjectNull = false;
        boolean timeJavaLangObjectNull = false;
        java.lang.String titleJavaLangObjectNullJavaLangStringTitleEmptyString = null;
        boolean dateJavaLangObjectNull = false;
        boolean titleJavaLangObjectNull = false;

        // Each string has its own mask made of its bit plus 0x10. For example, after only setDate
        // the flags are 0x2, and only 0x2 & 0x12 is nonzero, so only the date view is rewritten.
        if ((dirtyFlags & 0x11L) != 0) {

                    // read content == null
                    contentJavaLangObjectNull = (content) == (null);
                if((dirtyFlags & 0x11L) != 0) {
                    if(contentJavaLangObjectNull) {
                            // The branch bits from 0x20 up record the null-check outcome on the
                            // local copy only.
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

                    // read date == null
                    dateJavaLangObjectNull = (date) == (null);
                if((dirtyFlags & 0x12L) != 0) {
                    if(dateJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

                    // read title == null
                    titleJavaLangObjectNull = (title) == (null);
                if((dirtyFlags & 0x14L) != 0) {
                    if(titleJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                    // read time == null
                    timeJavaLangObjectNull = (time) == (null);
                if((dirtyFlags & 0x18L) != 0) {
                    if(timeJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }

        // A null value becomes "", so a view never receives null text.
        if ((dirtyFlags & 0x18L) != 0) {
                    // read time == null ? "" : time
                    timeJavaLangObjectNullJavaLangStringTimeEmptyString = ((timeJavaLangObjectNull) ? ("") : (time));
        }
        if ((dirtyFlags & 0x14L) != 0) {
                    // read title == null ? "" : title
                    titleJavaLangObjectNullJavaLangStringTitleEmptyString = ((titleJavaLangObjectNull) ? ("") : (title));
        }
        if ((dirtyFlags & 0x12L) != 0) {
                    // read date == null ? "" : date
                    dateJavaLangObjectNullJavaLangStringDateEmptyString = ((dateJavaLangObjectNull) ? ("") : (date));
        }
        if ((dirtyFlags & 0x11L) != 0) {
                    // read content == null ? "" : content
                    contentJavaLangObjectNullJavaLangStringContentEmptyString = ((contentJavaLangObjectNull) ? ("") : (content));
        }
        // Each view is written only under the mask that computed its value, so a string that was
        // not computed on this pass never overwrites its view with null.
        if ((dirtyFlags & 0x11L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlarmContent, contentJavaLangObjectNullJavaLangStringContentEmptyString);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlarmDate, dateJavaLangObjectNullJavaLangStringDateEmptyString);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlarmTime, timeJavaLangObjectNullJavaLangStringTimeEmptyString);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlarmTitle, titleJavaLangObjectNullJavaLangStringTitleEmptyString);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to react to, so this always returns false.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): date
        flag 2 (0x4L): title
        flag 3 (0x8L): time
        flag 4 (0x10L): null
        flag 5 (0x20L): time == null ? "" : time
        flag 6 (0x40L): time == null ? "" : time
        flag 7 (0x80L): title == null ? "" : title
        flag 8 (0x100L): title == null ? "" : title
        flag 9 (0x200L): date == null ? "" : date
        flag 10 (0x400L): date == null ? "" : date
        flag 11 (0x800L): content == null ? "" : content
        flag 12 (0x1000L): content == null ? "" : content
    flag mapping end*/
}
