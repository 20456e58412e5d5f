/*
 * Connects the choose-entry screen's two FrameLayouts to the presenter's onChooseAdviser and
 * onChooseCustomer handlers. Setting a presenter or invalidating sets a dirty bit and asks for a
 * rebind. executeBindings later takes and clears the bits under the object lock, and if either bit
 * was set it attaches cached listener objects that forward each click to the current presenter. No
 * observable fields are tracked, so the presenter is the only input that drives a rebind.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcChooseEntryBindingImpl extends AcChooseEntryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private AcChooseEntryBindingImpl.ChooseAdviserClickListener mPresenterChooseAdviserAndroidViewViewOnClickListener;
    private AcChooseEntryBindingImpl.ChooseCustomerClickListener mPresenterChooseCustomerAndroidViewViewOnClickListener;

    public AcChooseEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AcChooseEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (com.zenvonor.niuji.widget.TopBar) bindings[3]
            );
        // After the views are captured, their tags are cleared. The closing invalidateAll makes
        // sure the first executeBindings runs the listener step even if no presenter is ever set.
        this.adviserLayout.setTag(null);
        this.customerLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2. Because 0x2 lies inside the 0x3 mask, the
                // next executeBindings reapplies the listeners from whatever mPresenter holds at
                // that point.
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
        // 6 is the only variable id this binding accepts, and it maps to the presenter. Any other
        // id returns false, which tells the caller the variable is not part of this layout.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.login.ChooseEntryActivity.ChooseEntryPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.login.ChooseEntryActivity.ChooseEntryPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // ORs the bit in instead of assigning it, so a pending invalidateAll bit survives. For
            // example, 0x2 | 0x1 = 0x3, and either bit triggers the same rebind.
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
            // The flags are read and zeroed in a single locked block. A setPresenter that arrives
            // while the rest of this method runs therefore sets a new bit and requests another
            // pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.login.ChooseEntryActivity.ChooseEntryPresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterChooseAdviserAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterChooseCustomerAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Each listener object is created once and then reused. setValue stores the
                // current presenter and returns that same object, so later rebinds allocate
                // nothing.
                if (presenter != null) {
                    // read presenter::onChooseAdviser
                    presenterChooseAdviserAndroidViewViewOnClickListener = (((mPresenterChooseAdviserAndroidViewViewOnClickListener == null) ? (mPresenterChooseAdviserAndroidViewViewOnClickListener = new AcChooseEntryBindingImpl.ChooseAdviserClickListener()) : mPresenterChooseAdviserAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onChooseCustomer
                    presenterChooseCustomerAndroidViewViewOnClickListener = (((mPresenterChooseCustomerAndroidViewViewOnClickListener == null) ? (mPresenterChooseCustomerAndroidViewViewOnClickListener = new AcChooseEntryBindingImpl.ChooseCustomerClickListener()) : mPresenterChooseCustomerAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // If the presenter is null, both locals are still null at this point, and any earlier
            // listener is removed from both layouts.
            this.adviserLayout.setOnClickListener(presenterChooseAdviserAndroidViewViewOnClickListener);
            this.customerLayout.setOnClickListener(presenterChooseCustomerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ChooseAdviserClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.login.ChooseEntryActivity.ChooseEntryPresenter value;
        /**
         * Returns null for a null presenter, so a caller using the result installs no listener at
         * all.
         */
        public ChooseAdviserClickListener setValue(com.zenvonor.niuji.ui.login.ChooseEntryActivity.ChooseEntryPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChooseAdviser(arg0); 
        }
    }
    public static class ChooseCustomerClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.login.ChooseEntryActivity.ChooseEntryPresenter value;
        public ChooseCustomerClickListener setValue(com.zenvonor.niuji.ui.login.ChooseEntryActivity.ChooseEntryPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChooseCustomer(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
