/*
 * Binds a fragment layout that has a title TextView and three container rows. Each row wraps an
 * included sub-layout whose binding is typed as plan, manual or calcium. A nullable title string
 * is written to the title view, with null shown as an empty string. All state is one dirty-flag
 * word guarded by synchronized(this): setters and child-change callbacks OR bits into it, and
 * executeBindings snapshots and clears it, writes the title when needed, then runs the three child
 * bindings. The constructor ends with invalidateAll so the first pass writes the title and
 * invalidates the children.
 */
package com.sysato.remote.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentX1proTBindingImpl extends FragmentX1proTBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 13 matches the size of the bindings array. Each setIncludes call says that the
        // container at slot 2, 3 or 4 holds one included layout, whose binding lands in slot 5, 6
        // or 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2, 
            new String[] {"x1pro_t_plan"},
            new int[] {5},
            new int[] {com.sysato.remote.R.layout.x1pro_t_plan});
        sIncludes.setIncludes(3, 
            new String[] {"x1pro_t_manual"},
            new int[] {6},
            new int[] {com.sysato.remote.R.layout.x1pro_t_manual});
        sIncludes.setIncludes(4, 
            new String[] {"x1pro_t_calcium"},
            new int[] {7},
            new int[] {com.sysato.remote.R.layout.x1pro_t_calcium});
        // Views that have an id but no expression take the remaining slots 8 to 12, so mapBindings
        // can place them by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sysato.remote.R.id.line_select, 8);
        sViewsWithIds.put(com.sysato.remote.R.id.iv_back, 9);
        sViewsWithIds.put(com.sysato.remote.R.id.arrow, 10);
        sViewsWithIds.put(com.sysato.remote.R.id.iv_add, 11);
        sViewsWithIds.put(com.sysato.remote.R.id.view_line, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentX1proTBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentX1proTBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of locally observed fields, which are the three child bindings;
        // onFieldChange numbers them 0 manual, 1 plan and 2 calium. Each cast must match the slot
        // layout set up in the static block.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[10]
            , (com.sysato.remote.databinding.X1proTCalciumBinding) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (com.sysato.remote.databinding.X1proTManualBinding) bindings[6]
            , (com.sysato.remote.databinding.X1proTPlanBinding) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[12]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.lineCalium.setTag(null);
        this.lineManual.setTag(null);
        this.linePlan.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x10 is enough for a full rebind because the title mask 0x18
                // includes it: 0x10 & 0x18 = 0x10, so the first pass sets the title even if
                // setTitle was never called.
                mDirtyFlags = 0x10L;
        }
        // Each child keeps its own flags, so a full invalidation has to reach them too.
        plan.invalidateAll();
        manual.invalidateAll();
        calium.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in this binding or in any child counts. The children are asked only
            // when this binding's own flags are clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (plan.hasPendingBindings()) {
            return true;
        }
        if (manual.hasPendingBindings()) {
            return true;
        }
        if (calium.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5, the title, is handled; any other id returns false so the caller
        // knows it was not applied here. The cast throws if a non-String value is passed.
        if (5 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x8 marks the title as changed; notifyPropertyChanged then tells listeners on
            // this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on keeps all three children on the same lifecycle owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        plan.setLifecycleOwner(lifecycleOwner);
        manual.setLifecycleOwner(lifecycleOwner);
        calium.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0, meaning the whole child object changed, sets a bit and returns true to
        // request a rebind; other field ids return false. Bits 0x1, 0x2 and 0x4 do not overlap the
        // title mask 0x18, so a child change never rewrites the title.
        switch (localFieldId) {
            case 0 :
                return onChangeManual((com.sysato.remote.databinding.X1proTManualBinding) object, fieldId);
            case 1 :
                return onChangePlan((com.sysato.remote.databinding.X1proTPlanBinding) object, fieldId);
            case 2 :
                return onChangeCalium((com.sysato.remote.databinding.X1proTCalciumBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeManual(com.sysato.remote.databinding.X1proTManualBinding manual, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePlan(com.sysato.remote.databinding.X1proTPlanBinding Plan, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCalium(com.sysato.remote.databinding.X1proTCalciumBinding Calium, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String titleJavaLangObjectNullJavaLangStringTitleEmptyString = null;
        boolean titleJavaLangObjectNull = false;

        // Mask 0x18 is the title bit 0x8 or the initial bit 0x10. For example, flags of 0x2 from a
        // plan change give 0x2 & 0x18 = 0, so the title view is left untouched.
        if ((dirtyFlags & 0x18L) != 0) {



                    // read title == null
                    titleJavaLangObjectNull = (title) == (null);
                if((dirtyFlags & 0x18L) != 0) {
                    if(titleJavaLangObjectNull) {
                            // Bits 0x40 and 0x20 record which branch of the null check was taken,
                            // and they are set on the local copy only.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read title == null ? "" : title
                    titleJavaLangObjectNullJavaLangStringTitleEmptyString = ((titleJavaLangObjectNull) ? ("") : (title));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The title is written only under the same 0x18 check that computed it. That keeps the
            // null-initialised local from reaching the view on a pass where the title did not
            // change.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleJavaLangObjectNullJavaLangStringTitleEmptyString);
        }
        // The children are run after this binding's own write.
        executeBindingsOn(plan);
        executeBindingsOn(manual);
        executeBindingsOn(calium);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): manual
        flag 1 (0x2L): plan
        flag 2 (0x4L): calium
        flag 3 (0x8L): title
        flag 4 (0x10L): null
        flag 5 (0x20L): title == null ? "" : title
        flag 6 (0x40L): title == null ? "" : title
    flag mapping end*/
}
