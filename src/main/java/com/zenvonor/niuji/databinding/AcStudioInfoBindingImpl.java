/*
 * Concrete holder for ac_studio_info: it finds the eleven child views by id in one pass over the
 * inflated tree, passes them to the parent constructor in slot order and keeps the LinearLayout
 * root. Rebinding uses a single dirty bit. With no variables or observable fields, executeBindings
 * only clears the flags and writes nothing to the views. The constructor ends with invalidateAll,
 * which schedules that first, empty pass.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcStudioInfoBindingImpl extends AcStudioInfoBinding {

    /**
     * No included layouts, so mapBindings resolves views by id only.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slots 1 to 11 are found by their ids.
        sViewsWithIds = new SparseIntArray();
        // Each value is an index into the bindings array, and the private constructor casts slots
        // 1 to 11 by this same numbering, so both sides must change together or a cast fails.
        sViewsWithIds.put(R.id.iv_image_first, 1);
        sViewsWithIds.put(R.id.iv_image_second, 2);
        sViewsWithIds.put(R.id.sv_content, 3);
        sViewsWithIds.put(R.id.tv_code, 4);
        sViewsWithIds.put(R.id.tv_code_desc, 5);
        sViewsWithIds.put(R.id.tv_company, 6);
        sViewsWithIds.put(R.id.tv_company_desc, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv_title_desc, 10);
        sViewsWithIds.put(R.id.tv_type, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AcStudioInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns 12 slots: index 0 for the root and indexes 1 to
        // 11 from sViewsWithIds, so the count must stay above the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * The delegating constructor lets the mapped array be built before super runs; the 0 passed on
     * means no observable fields are watched.
     */
    private AcStudioInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's plain tag from the layout; setRootTag then stores this binding on root
        // so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a pass, so one executeBindings runs right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in the mapping; assigning it replaces the all-ones starting
                // value of mDirtyFlags.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules the pass instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers take, so a flag set by invalidateAll on another
        // thread is seen.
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

    /**
     * The local field count is 0, so no observable field is registered; returning false requests
     * no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags under the lock is the whole pass: hasPendingBindings turns false,
            // and there is no view value to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
