/*
 * Concrete binding for ac_common_refresh that collects the layout's views into a slot array,
 * passes them to the parent constructor, and keeps a dirty flag for the binding framework. Because
 * there are no variables or observed fields, a rebind only clears that flag.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcCommonRefreshBindingImpl extends AcCommonRefreshBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, found by its
        // binding tag, which is why mapBindings is asked for 4 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.srl_common, 2);
        sViewsWithIds.put(R.id.rv_common, 3);
    }
    private long mDirtyFlags = -1L;

    public AcCommonRefreshBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AcCommonRefreshBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.zenvonor.niuji.widget.TopBar) bindings[1]
        );
        // Clearing the binding tag on the root frees the view's tag once the reference has been
        // captured.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with bit 0x1, so hasPendingBindings stays true until the first
        // executeBindings pass.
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
            return mDirtyFlags != 0;
        }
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
        // No view has a bound expression, so a rebind pass only resets the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
