/*
 * Maps the ft_add_account_share view tree into six slots, hands five typed views to the base class
 * and tracks the ActionPresenter variable with two dirty bits. setPresenter stores the handler,
 * sets bit 0x1, notifies property 6 and schedules a rebind. invalidateAll sets bit 0x2, and
 * executeBindings takes and clears the bits under the object's lock.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class FtAddAccountShareBindingImpl extends FtAddAccountShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slots 1 to 5 are found by their ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_confirm, 1);
        sViewsWithIds.put(R.id.layout_bottom, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.tv_fund_num, 4);
        sViewsWithIds.put(R.id.view_shadow, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FtAddAccountShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the slot count: the root in slot 0 and the five id-mapped views in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FtAddAccountShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked. Here slot order and the base constructor's parameter
        // order agree, running from 1 to 5.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so that a first binding pass runs even before any presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1. That is harmless because any
                // set bit keeps hasPendingBindings true until the next pass.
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
        // Only id 6 is accepted, and it is routed to setPresenter. The cast throws if the object
        // is another type. Other ids return false with no change.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.diagnose.fragment.AddAccountShareFt.ActionPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvonor.niuji.ui.diagnose.fragment.AddAccountShareFt.ActionPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Example: from a clean state, mDirtyFlags becomes 0x1 and hasPendingBindings turns
            // true. The scheduled executeBindings pass clears it back to 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The count passed to super is 0, so there is no observed field to rebind on.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a setPresenter call made during the
            // pass sets a new bit instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.diagnose.fragment.AddAccountShareFt.ActionPresenter presenter = mPresenter;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
