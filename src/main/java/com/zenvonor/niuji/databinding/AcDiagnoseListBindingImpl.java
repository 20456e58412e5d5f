/*
 * Binds the diagnose-list layout, which has no variables or expressions. The constructor maps four
 * views, the root and three found by id, into the superclass fields. The dirty flags track only a
 * full-rebind bit, and executeBindings just clears it, since there is nothing to write to the
 * views.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcDiagnoseListBindingImpl extends AcDiagnoseListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
                sViewsWithIds = new SparseIntArray();
        // The ids take slots 1 to 3; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.tab_diagnose, 2);
        sViewsWithIds.put(R.id.vp_diagnose, 3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    // bit 0: full rebind
    private long mDirtyFlags = -1L;
    /**
     * Four slots: the root plus the three ids in sViewsWithIds.
     */
    public AcDiagnoseListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AcDiagnoseListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameters: tab, then top bar, then pager.
        super(bindingComponent, root, 0
            , (com.flyco.tablayout.SlidingTabLayout) bindings[2]
            , (com.zenvonor.niuji.widget.TopBar) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses.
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
        // Stores nothing and reports true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // With no views to update, this only clears the flags, so hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
