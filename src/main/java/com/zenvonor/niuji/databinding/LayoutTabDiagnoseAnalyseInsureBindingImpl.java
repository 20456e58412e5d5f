/*
 * Concrete binding for layout_tab_diagnose_analyse_insure that declares no variables and binds no
 * expressions. The public constructor maps the inflated hierarchy into a ten-slot array, hands the
 * views to the abstract parent and marks everything dirty. The later executeBindings pass only
 * clears the flag, since there is nothing to write to the views.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;

public class LayoutTabDiagnoseAnalyseInsureBindingImpl extends LayoutTabDiagnoseAnalyseInsureBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root,
        // so the nine ids take slots 1 to 9 and the array size passed below is 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hor_scrollview, 1);
        sViewsWithIds.put(R.id.fl_value0, 2);
        sViewsWithIds.put(R.id.tv_value0, 3);
        sViewsWithIds.put(R.id.fl_value1, 4);
        sViewsWithIds.put(R.id.tv_value1, 5);
        sViewsWithIds.put(R.id.fl_value2, 6);
        sViewsWithIds.put(R.id.tv_value2, 7);
        sViewsWithIds.put(R.id.fl_value3, 8);
        sViewsWithIds.put(R.id.tv_value3, 9);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LayoutTabDiagnoseAnalyseInsureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutTabDiagnoseAnalyseInsureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (com.zenvonor.niuji.widget.CustomHorizontalScrollView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's mapping tag is cleared once the views are found, and setRootTag then stores
        // this binding on the root view so it can be looked up from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending work; 0x1 is the only bit this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings next runs, because invalidateAll leaves a
        // non-zero flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so the passed value is not stored and the result is true for
        // every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever asks for a rebind.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
