/*
 * Ties the balance screen's charge button to ChargePresenter.onCharge. The constructor maps twelve
 * slots, passes eleven views to the parent, keeps the ConstraintLayout root and schedules a first
 * bind. setPresenter and invalidateAll set bits in a shared dirty mask and request a rebind.
 * executeBindings clears the mask under the lock and reattaches the button's listener when either
 * bit was set. A single ChargeClickListener is made the first time it is needed and reused
 * afterwards with its presenter replaced.
 */
package com.zenvonor.niuji.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcBalanceBindingImpl extends AcBalanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten ids map to slots 2 to 11. Slot 0 (the root) and slot 1 (the charge button) have no
        // entry and are the only views whose tags the constructor clears. Example: tv_desc_desc
        // goes to slot 9, which is passed to the parent as descTitleText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 2);
        sViewsWithIds.put(R.id.view_empty, 3);
        sViewsWithIds.put(R.id.view_bg, 4);
        sViewsWithIds.put(R.id.iv_logo, 5);
        sViewsWithIds.put(R.id.tv_balance_desc, 6);
        sViewsWithIds.put(R.id.view_divider, 7);
        sViewsWithIds.put(R.id.tv_balance, 8);
        sViewsWithIds.put(R.id.tv_desc_desc, 9);
        sViewsWithIds.put(R.id.tv_desc, 10);
        sViewsWithIds.put(R.id.gp_balance, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // click listener, reused across rebinds
    private AcBalanceBindingImpl.ChargeClickListener chargeListener;

    public AcBalanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Twelve slots cover indices 0 to 11, so gp_balance at slot 11 still fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AcBalanceBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The argument order follows the parent constructor, not the slot numbers. Slot 11 is
        // passed second as balanceGroup, and slot 3 is passed last as emptyView.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (com.zenvonor.niuji.widget.TopBar) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[3]
            );
        this.chargeButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first pass runs with a null presenter, so the button starts with no click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x2, which on its own makes executeBindings rewire the
                // button.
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
        // Only id 6, the id setPresenter notifies, is handled; other ids return false.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.main.activity.BalanceActivity.ChargePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.main.activity.BalanceActivity.ChargePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // ORing keeps any pending 0x2. Example: 0x2 becomes 0x3, and either value passes the
            // 0x3 test.
            mDirtyFlags |= 0x1L;
        }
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
            // Snapshotting and clearing under the lock means a presenter change during this pass
            // is caught by the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.main.activity.BalanceActivity.ChargePresenter Presenter = mPresenter;
        AcBalanceBindingImpl.ChargeClickListener chargeListenerOnClickAndroidViewViewOnClickListenerImpl = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null presenter the local stays null, and the setOnClickListener call
                // below detaches the button's click.
                if (Presenter != null) {
                    // read presenter::onCharge
                    chargeListenerOnClickAndroidViewViewOnClickListenerImpl = (chargeListener == null) ? (chargeListener = new AcBalanceBindingImpl.ChargeClickListener()) : chargeListener;
                    chargeListenerOnClickAndroidViewViewOnClickListenerImpl = chargeListenerOnClickAndroidViewViewOnClickListenerImpl.setValue(Presenter);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.chargeButton.setOnClickListener(chargeListenerOnClickAndroidViewViewOnClickListenerImpl);
        }
    }
    // Listener Stub Implementations
    public static class ChargeClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.activity.BalanceActivity.ChargePresenter value;
        public ChargeClickListener setValue(com.zenvonor.niuji.ui.main.activity.BalanceActivity.ChargePresenter value) {
            this.value = value;
            // Returns null for null, so the result can go straight into setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The listener is attached only after setValue with a non-null presenter, so value is
            // set when this runs.
            this.value.onCharge(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
