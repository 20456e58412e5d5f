/*
 * Connects the add-fund header's click targets to an
 * AddAccountFundManualFt.AddAccountFundManualPresenter. mapBindings fills fifteen slots: the root
 * at 0, four views found by tag at 1 to 4 (two TextViews and two MaterialButtons), and ten views
 * found by id at 5 to 14. setPresenter raises flag 0x1, and invalidateAll sets 0x2.
 * executeBindings takes and clears the flags and, when either is set, installs four reusable
 * listener objects that forward clicks to onChooseFund, onChoosePlatform, onAddClick and
 * onConfirm. A null presenter clears all four handlers.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class HeaderAddAccountFundManualBindingImpl extends HeaderAddAccountFundManualBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slots 5 to 14 are found by their ids.
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must match the indexes the constructor reads; for example,
        // et_hold_cost is 11 and is passed as etHoldCost.
        sViewsWithIds.put(R.id.layout_edit_mode, 5);
        sViewsWithIds.put(R.id.layout_hold_share, 6);
        sViewsWithIds.put(R.id.tv_hold_share, 7);
        sViewsWithIds.put(R.id.et_hold_price, 8);
        sViewsWithIds.put(R.id.et_hold_income, 9);
        sViewsWithIds.put(R.id.layout_hold_cost, 10);
        sViewsWithIds.put(R.id.et_hold_cost, 11);
        sViewsWithIds.put(R.id.layout_list_title, 12);
        sViewsWithIds.put(R.id.layout_list_header, 13);
        sViewsWithIds.put(R.id.view_list_divider, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView3;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView4;
    // listeners
    private HeaderAddAccountFundManualBindingImpl.OnChooseFundListener mPresenterOnChooseFundListener;
    private HeaderAddAccountFundManualBindingImpl.OnChoosePlatformListener mPresenterOnChoosePlatformListener;
    private HeaderAddAccountFundManualBindingImpl.OnAddClickListener mPresenterOnAddClickListener;
    private HeaderAddAccountFundManualBindingImpl.OnConfirmListener mPresenterOnConfirmListener;

    public HeaderAddAccountFundManualBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: 0 for the root, 1 to 4 by tag, and 5 to 14 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private HeaderAddAccountFundManualBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's alphabetical order, not slot order: slot 11
        // goes first as etHoldCost, then slot 9 as etHoldIncome and slot 8 as etHoldPrice.
        super(bindingComponent, root, 0
            , (com.zenvonor.niuji.widget.LimitEditText) bindings[11]
            , (com.zenvonor.niuji.widget.LimitEditText) bindings[9]
            , (com.zenvonor.niuji.widget.LimitEditText) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvFundName (slot 1) and tvPlatformName (slot 2) are found by tag, so their tags are
        // cleared here.
        this.tvFundName.setTag(null);
        this.tvPlatformName.setTag(null);
        // The two buttons at slots 3 and 4 have no id and are held privately, only for click
        // listeners.
        this.mboundView3 = (com.google.android.material.button.MaterialButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.button.MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Called after every field is set, since the pass it schedules reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single invalidate bit.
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
        // 6 is the presenter id, also used by notifyPropertyChanged; other ids are refused with
        // false.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.diagnose.fragment.AddAccountFundManualFt.AddAccountFundManualPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvonor.niuji.ui.diagnose.fragment.AddAccountFundManualFt.AddAccountFundManualPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // ORed in, so a pending 0x2 survives and one pass serves both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // Schedules the pass rather than running it now, so several sets made before it runs are
        // bound once.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a concurrent setPresenter raises 0x1 again and
            // is bound by a later pass.
            mDirtyFlags = 0;
        }
        // Read once, so all four listeners share one presenter.
        com.zenvonor.niuji.ui.diagnose.fragment.AddAccountFundManualFt.AddAccountFundManualPresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterOnChooseFundListener = null;
        android.view.View.OnClickListener presenterOnChoosePlatformListener = null;
        android.view.View.OnClickListener presenterOnAddClickListener = null;
        android.view.View.OnClickListener presenterOnConfirmListener = null;

        // 0x3 is the presenter bit 0x1 plus the invalidate bit 0x2. For example, right after the
        // constructor the flags are 0x2, and 0x2 & 0x3 is 2, so the handlers are set even with no
        // presenter, which makes them null.
        if ((dirtyFlags & 0x3L) != 0) {

                // Each listener object is created on first use and then reused; setValue swaps in
                // the presenter and returns the object.
                if (presenter != null) {
                    // read presenter::onChooseFund
                    presenterOnChooseFundListener = (((mPresenterOnChooseFundListener == null) ? (mPresenterOnChooseFundListener = new OnChooseFundListener()) : mPresenterOnChooseFundListener).setValue(presenter));
                    // read presenter::onChoosePlatform
                    presenterOnChoosePlatformListener = (((mPresenterOnChoosePlatformListener == null) ? (mPresenterOnChoosePlatformListener = new OnChoosePlatformListener()) : mPresenterOnChoosePlatformListener).setValue(presenter));
                    // read presenter::onAddClick
                    presenterOnAddClickListener = (((mPresenterOnAddClickListener == null) ? (mPresenterOnAddClickListener = new OnAddClickListener()) : mPresenterOnAddClickListener).setValue(presenter));
                    // read presenter::onConfirm
                    presenterOnConfirmListener = (((mPresenterOnConfirmListener == null) ? (mPresenterOnConfirmListener = new OnConfirmListener()) : mPresenterOnConfirmListener).setValue(presenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // tvFundName goes to onChooseFund, tvPlatformName to onChoosePlatform, button 3 to
            // onAddClick and button 4 to onConfirm; null removes a handler.
            this.tvFundName.setOnClickListener(presenterOnChooseFundListener);
            this.tvPlatformName.setOnClickListener(presenterOnChoosePlatformListener);
            this.mboundView3.setOnClickListener(presenterOnAddClickListener);
            this.mboundView4.setOnClickListener(presenterOnConfirmListener);
        }
    }
    // Listener Stub Implementations
    public static class OnChooseFundListener implements android.view.View.OnClickListener{
        /**
         * The presenter this listener forwards to; it is overwritten on each pass.
         */
        private com.zenvonor.niuji.ui.diagnose.fragment.AddAccountFundManualFt.AddAccountFundManualPresenter value;
        public OnChooseFundListener setValue(com.zenvonor.niuji.ui.diagnose.fragment.AddAccountFundManualFt.AddAccountFundManualPresenter value) {
            this.value = value;
            // Returns null for a null presenter, so the result can go straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings installs this object only after setValue returned it, which needs a
            // non-null value.
            this.value.onChooseFund(arg0);
        }
    }
    public static class OnChoosePlatformListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.diagnose.fragment.AddAccountFundManualFt.AddAccountFundManualPresenter value;
        public OnChoosePlatformListener setValue(com.zenvonor.niuji.ui.diagnose.fragment.AddAccountFundManualFt.AddAccountFundManualPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same forwarding, to onChoosePlatform.
            this.value.onChoosePlatform(arg0);
        }
    }
    public static class OnAddClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.diagnose.fragment.AddAccountFundManualFt.AddAccountFundManualPresenter value;
        public OnAddClickListener setValue(com.zenvonor.niuji.ui.diagnose.fragment.AddAccountFundManualFt.AddAccountFundManualPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same forwarding, to onAddClick.
            this.value.onAddClick(arg0);
        }
    }
    public static class OnConfirmListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.diagnose.fragment.AddAccountFundManualFt.AddAccountFundManualPresenter value;
        public OnConfirmListener setValue(com.zenvonor.niuji.ui.diagnose.fragment.AddAccountFundManualFt.AddAccountFundManualPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same forwarding, to onConfirm.
            this.value.onConfirm(arg0);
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
