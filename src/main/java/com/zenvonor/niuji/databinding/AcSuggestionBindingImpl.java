/*
 * Connects the suggestion screen's submit button to SuggestionActivity.SubmitPresenter.onSubmit.
 * The constructor maps five slots, clears the button's tag and invalidates. setPresenter stores
 * the presenter, raises bit 0x1 and requests a rebind. executeBindings then copies and clears the
 * bits; if either bit in 0x3 was set, it attaches a cached SubmitClickListener pointed at the
 * presenter, or null when there is no presenter.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;

public class AcSuggestionBindingImpl extends AcSuggestionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The button is slot 1 and is found through its tag, not its id. The id-only views take
        // slots 2 to 4, and the root LinearLayout is slot 0.
        sViewsWithIds.put(R.id.topbar, 2);
        sViewsWithIds.put(R.id.edt_suggestion, 3);
        sViewsWithIds.put(R.id.tv_num, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.zenvonor.niuji.databinding.AcSuggestionBindingImpl.SubmitClickListener mPresenterOnSubmitAndroidViewViewOnClickListener;

    public AcSuggestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 to 4 from the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The argument order to super is not the slot order: the edit text is slot 3 and the TopBar
     * slot 2. Changing either the slot table or this call means updating both.
     */
    private AcSuggestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (com.zenvonor.niuji.widget.TopBar) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.submitButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.mine.SuggestionActivity.SubmitPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.mine.SuggestionActivity.SubmitPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.mine.SuggestionActivity.SubmitPresenter presenter = mPresenter;
        if ((dirtyFlags & 0x3L) != 0) {
                // read (presenter == null) ? null : presenter::onSubmit
                android.view.View.OnClickListener presenterOnSubmitAndroidViewViewOnClickListener = (((presenter) == null) ? (com.zenvonor.niuji.databinding.AcSuggestionBindingImpl.SubmitClickListener)null : (((mPresenterOnSubmitAndroidViewViewOnClickListener == null) ? (mPresenterOnSubmitAndroidViewViewOnClickListener = new com.zenvonor.niuji.databinding.AcSuggestionBindingImpl.SubmitClickListener()) : mPresenterOnSubmitAndroidViewViewOnClickListener).setValue(presenter)));
            if ((dirtyFlags & 0x3L) != 0) {

                this.submitButton.setOnClickListener(presenterOnSubmitAndroidViewViewOnClickListener);
            }
        }
    }
    // Listener Stub Implementations
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.mine.SuggestionActivity.SubmitPresenter value;
        /**
         * Returns null for a null presenter, so the caller's expression yields null. Otherwise the
         * same instance is reused on every pass.
         */
        public SubmitClickListener setValue(com.zenvonor.niuji.ui.mine.SuggestionActivity.SubmitPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubmit(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
