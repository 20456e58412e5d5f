/*
 * Concrete binding for the customer-management layout. It locates six views and installs a click
 * listener on the add button that forwards to the current presenter's onAdd. setPresenter records
 * bit 0x1 and schedules a rebind, and invalidateAll replaces the flags with 0x2. executeBindings
 * snapshots and clears the flags under the instance lock, then rewires the button when either bit
 * is set.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.tools.activity.CustomerManageActivity;

public class AcCustomerManageBindingImpl extends AcCustomerManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only id-bearing views appear here; slot 0 is the root and slot 1 is the add button,
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.srl_customer_manage, 2);
        sViewsWithIds.put(R.id.rv_customer_manage, 3);
        sViewsWithIds.put(R.id.view_top, 4);
        sViewsWithIds.put(R.id.topbar, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // OnClickListeners for views
    private AddClickListener mPresenterAddAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a presenter change and 0x2 a full invalidation; executeBindings tests both
     * with the 0x3 mask.
     */
    private long mDirtyFlags = -1L;

    public AcCustomerManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AcCustomerManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.zenvonor.niuji.widget.TopBar) bindings[5]
            , (android.view.View) bindings[4]
            );
        this.addButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 6 is accepted; any other id returns false and changes nothing, and a wrong
        // object type for id 6 throws ClassCastException from the cast.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.tools.activity.CustomerManageActivity.AddPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable CustomerManageActivity.AddPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the presenter change to observers, then schedules executeBindings instead of
        // running it now.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setPresenter call during this pass
            // leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CustomerManageActivity.AddPresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterAddAndroidViewViewOnClickListener = null;

        // Example: after setPresenter(p) the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // cached listener is pointed at p; a null presenter leaves the local null and removes the
        // button's click listener.
        if ((dirtyFlags & 0x3L) != 0) {
                if (presenter != null) {
                    // read presenter::onAdd
                    presenterAddAndroidViewViewOnClickListener = (((mPresenterAddAndroidViewViewOnClickListener == null) ? (mPresenterAddAndroidViewViewOnClickListener = new AddClickListener()) : mPresenterAddAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.addButton.setOnClickListener(presenterAddAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class AddClickListener implements android.view.View.OnClickListener{
        /**
         * Replaced on every rebind while this one listener object stays cached in the binding.
         */
        private CustomerManageActivity.AddPresenter value;
        public AddClickListener setValue(CustomerManageActivity.AddPresenter value) {
            this.value = value;
            // Yields null for a null presenter so no listener is installed, which keeps onAdd from
            // being called on null.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAdd(arg0); 
        }
    }
}
