/*
 * Binds the ft_customer_detail layout to a CustomerDetailFt.CustomerDetailPresenter by routing
 * clicks on one MaterialButton to editCustomer. The constructor maps seven view slots, keeps the
 * root FrameLayout and the button privately, clears their lookup tags and marks the binding dirty.
 * setPresenter and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears the bits under the lock and attaches the listener, or null when no
 * presenter is set. A single EditCustomerListener is created lazily and reused.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class FtCustomerDetailBindingImpl extends FtCustomerDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slots 2 to 6 are found by their ids.
        sViewsWithIds = new SparseIntArray();
        // Slot 1, the button wired to editCustomer, has no entry here and is found through its
        // binding tag.
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.primary_field_list, 4);
        sViewsWithIds.put(R.id.secondary_field_header, 5);
        sViewsWithIds.put(R.id.secondary_field_list, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * This button has no public field on the superclass, so it is held here. It is the only view
     * this binding sets a listener on.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView1;
    // listeners
    private FtCustomerDetailBindingImpl.EditCustomerListener mPresenterEditCustomerListener;

    public FtCustomerDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 through 6, matching the highest index in the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FtCustomerDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the superclass's alphabetical parameters. For example,
        // content_layout is mapped to 3, so bindings[3] becomes contentLayout, and the list at 4
        // becomes primaryFieldList.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The lookup tags on the root and the button are cleared once both have been found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.button.MaterialButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the invalidation bit so the first pass runs and sets the button's listener, null if
        // no presenter is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it, dropping a pending 0x1. The mask 0x3 in
                // executeBindings still catches it.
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
        // Accepts only id 6, the same id setPresenter reports through notifyPropertyChanged. Other
        // ids return false.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.tools.fragment.CustomerDetailFt.CustomerDetailPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvonor.niuji.ui.tools.fragment.CustomerDetailFt.CustomerDetailPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 6 are notified first. A null presenter is accepted and leads to
        // the button's listener being removed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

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
            // The flags are read and reset atomically so a presenter set mid-pass re-marks the
            // binding rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.tools.fragment.CustomerDetailFt.CustomerDetailPresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterEditCustomerListener = null;

        // Example: after setPresenter(p), dirtyFlags is 0x1 and 0x1 & 0x3 = 1, so the listener is
        // pointed at p. With p null the local stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (presenter != null) {
                    // read presenter::editCustomer
                    presenterEditCustomerListener = (((mPresenterEditCustomerListener == null) ? (mPresenterEditCustomerListener = new EditCustomerListener()) : mPresenterEditCustomerListener).setValue(presenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Null here detaches the earlier listener, so the button stops calling the old
            // presenter.
            this.mboundView1.setOnClickListener(presenterEditCustomerListener);
        }
    }
    // Listener Stub Implementations
    public static class EditCustomerListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.fragment.CustomerDetailFt.CustomerDetailPresenter value;
        public EditCustomerListener setValue(com.zenvonor.niuji.ui.tools.fragment.CustomerDetailFt.CustomerDetailPresenter value) {
            this.value = value;
            // Yields null for a null presenter so the result can be handed directly to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null because this binding only calls setValue with a non-null
            // presenter.
            this.value.editCustomer(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
