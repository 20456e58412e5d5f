/*
 * Binds the new-course layout: a static table maps two view ids to slots in the array that
 * mapBindings fills, and the private constructor casts those slots into the base class fields. The
 * root view sits in slot 0, an included filter layout in slot 1 and the top bar in slot 2. There
 * are no variables or observed fields, so the only state is mDirtyFlags, which invalidateAll sets
 * and executeBindings clears.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcNewCourseBindingImpl extends AcNewCourseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes; each index must stay below the count of 3
        // passed to mapBindings, or the array would have no room for it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_course_filter, 1);
        sViewsWithIds.put(R.id.topbar, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AcNewCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AcNewCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // handle. Slot 1 is wrapped in its own layout binding only when that view was found, so a
        // layout without that id gives a null filter binding instead of a crash on the bind call.
        super(bindingComponent, root, 0
            , bindings[1] != null ? com.zenvonor.niuji.databinding.LayoutNewCourseFilterBinding.bind((android.view.View) bindings[1]) : null
            , (com.zenvonor.niuji.widget.TopBar) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so the first pending pass runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
