/*
 * Maps the inflated optional-fund edit view tree into typed fields. Whenever the presenter changes
 * or a full rebind is due, it gives the select-all, cancel and submit text views click listeners
 * that forward to the presenter's selectAll, cancel and submit. setPresenter records the presenter
 * and a dirty bit, then requests a rebind. executeBindings takes and clears the dirty bits under
 * the object lock and applies the listeners. Each of the three listener objects is created at most
 * once per binding and is repointed at the current presenter on each pass.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.main.activity.OptionalFundEditActivity;

public class AcOptionalFundEditBindingImpl extends AcOptionalFundEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Assigns slots 4 to 9 to views found by id. Slots 1 to 3 hold the cancel, select-all and
        // submit text views, which carry binding tags instead, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 4);
        sViewsWithIds.put(R.id.view_shadow, 5);
        sViewsWithIds.put(R.id.view_bg_bottom, 6);
        sViewsWithIds.put(R.id.srl_common, 7);
        sViewsWithIds.put(R.id.rv_common, 8);
        sViewsWithIds.put(R.id.gp_unfollow, 9);
    }
    // listeners
    private AcOptionalFundEditBindingImpl.CancelClickListener cancelClickPresenterCancelAndroidViewViewOnClickListener;
    /**
     * Cached like the cancel listener: it is kept for the life of this binding and only repointed
     * by setValue.
     */
    private AcOptionalFundEditBindingImpl.SubmitClickListener submitClickPresenterSubmitAndroidViewViewOnClickListener;
    private AcOptionalFundEditBindingImpl.SelectAllClickListener selectAllClickPresenterSelectAllAndroidViewViewOnClickListener;
    // bit 0: presenter changed, bit 1: rebind everything
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AcOptionalFundEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots match indices 0 to 9 used by the constructor casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AcOptionalFundEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (com.zenvonor.niuji.widget.TopBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags that mapBindings used to find these three views.
        this.selectAllButton.setTag(null);
        this.cancelButton.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Leaves the full-rebind bit set, so the first pass sets all three listeners, to null if
        // no presenter exists yet.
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
        // 6 is the id of the presenter variable
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.main.activity.OptionalFundEditActivity.ActionPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable OptionalFundEditActivity.ActionPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Marks bit 0 only. executeBindings treats it the same as a full rebind because both
            // bits fall inside the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // The rebind is deferred, so the buttons' listeners keep pointing at the previous
        // presenter until executeBindings runs.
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
            // Reading and zeroing the flags in one locked step keeps a concurrent setPresenter's
            // bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // presenter.cancel(v)
        AcOptionalFundEditBindingImpl.CancelClickListener presenterCancelAndroidViewViewOnClickListener = null;
        // presenter.submit(v)
        AcOptionalFundEditBindingImpl.SubmitClickListener presenterSubmitAndroidViewViewOnClickListener = null;
        // presenter.selectAll(v)
        AcOptionalFundEditBindingImpl.SelectAllClickListener presenterSelectAllAndroidViewViewOnClickListener = null;
        // presenter
        com.zenvonor.niuji.ui.main.activity.OptionalFundEditActivity.ActionPresenter presenter = mPresenter;

        // All three listeners are built in one branch, so they are set or cleared together. For
        // example, a non-null presenter with flags 0x2 yields three non-null listeners.
        if ((dirtyFlags & 0x3L) != 0 && presenter != null) {
            // read presenter.cancel(v)
            presenterCancelAndroidViewViewOnClickListener = (((cancelClickPresenterCancelAndroidViewViewOnClickListener == null) ? (cancelClickPresenterCancelAndroidViewViewOnClickListener = new AcOptionalFundEditBindingImpl.CancelClickListener()) : cancelClickPresenterCancelAndroidViewViewOnClickListener).setValue(presenter));
            // read presenter.submit(v)
            presenterSubmitAndroidViewViewOnClickListener = (((submitClickPresenterSubmitAndroidViewViewOnClickListener == null) ? (submitClickPresenterSubmitAndroidViewViewOnClickListener = new AcOptionalFundEditBindingImpl.SubmitClickListener()) : submitClickPresenterSubmitAndroidViewViewOnClickListener).setValue(presenter));
            // read presenter.selectAll(v)
            presenterSelectAllAndroidViewViewOnClickListener = (((selectAllClickPresenterSelectAllAndroidViewViewOnClickListener == null) ? (selectAllClickPresenterSelectAllAndroidViewViewOnClickListener = new AcOptionalFundEditBindingImpl.SelectAllClickListener()) : selectAllClickPresenterSelectAllAndroidViewViewOnClickListener).setValue(presenter));
        }
        // With a null presenter the three locals stay null, and these calls remove any earlier
        // click handlers.
        if ((dirtyFlags & 0x3L) != 0) {
            this.selectAllButton.setOnClickListener(presenterSelectAllAndroidViewViewOnClickListener);
            this.cancelButton.setOnClickListener(presenterCancelAndroidViewViewOnClickListener);
            this.submitButton.setOnClickListener(presenterSubmitAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class SelectAllClickListener implements android.view.View.OnClickListener{
        private OptionalFundEditActivity.ActionPresenter value;
        public SelectAllClickListener setValue(OptionalFundEditActivity.ActionPresenter value) {
            this.value = value;
            // A null presenter yields no listener rather than one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectAll(arg0); 
        }
    }
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        private OptionalFundEditActivity.ActionPresenter value;
        public SubmitClickListener setValue(OptionalFundEditActivity.ActionPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.submit(arg0); 
        }
    }
    public static class CancelClickListener implements android.view.View.OnClickListener{
        private OptionalFundEditActivity.ActionPresenter value;
        public CancelClickListener setValue(OptionalFundEditActivity.ActionPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cancel(arg0); 
        }
    }
}
