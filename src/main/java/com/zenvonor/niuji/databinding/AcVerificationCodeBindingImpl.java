/*
 * Concrete binding for the verification-code layout. It locates the layout's views once, then
 * keeps a dirty-flag word that records a presenter change (0x1) or a full refresh (0x2).
 * setPresenter and invalidateAll set bits and request a rebind. executeBindings later takes and
 * clears the word under the object lock and, when either bit was set, points the send-code view's
 * click handler at the presenter through one reused listener object. Changes to observable fields
 * are not tracked.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;

public class AcVerificationCodeBindingImpl extends AcVerificationCodeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps layout view ids to slots in the array that mapBindings fills. Slot 0 is the root,
        // and slot 1 has no entry because that view is found by its binding tag rather than by id.
        sViewsWithIds.put(R.id.tv_verification_desc, 2);
        sViewsWithIds.put(R.id.tv_phone_num, 3);
        sViewsWithIds.put(R.id.vcv_code, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private VerificationCodeClickListener mPresenterGetCodeAndroidViewViewOnClickListener;

    public AcVerificationCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root plus the four bound views, indices 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AcVerificationCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not index order. For example, slot 3
        // (tv_phone_num) becomes phoneNumView and slot 2 (tv_verification_desc) becomes descView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.zenvonor.niuji.widget.vcview.VerificationCodeView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and the send-code view were located through tags, so those tags are cleared
        // once the fields hold the views. setRootTag then links the root back to this binding.
        this.mboundView0.setTag(null);
        this.sendCodeView.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings pass apply the click handler even if no presenter is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 refresh bit, which the 0x3 mask in executeBindings still
                // matches, so the listener is reapplied from whatever presenter is current.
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
        // 6 is the BR id of the presenter variable
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.login.VerificationCodeActivity.VerificationCodePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.login.VerificationCodeActivity.VerificationCodePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The bit is ORed in rather than assigned, so a pending refresh bit survives. The lock
            // pairs with the read-and-clear in executeBindings.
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
            // Reading and zeroing under one lock means a bit set by another thread after this
            // point stays set for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.login.VerificationCodeActivity.VerificationCodePresenter presenter = mPresenter;
        if ((dirtyFlags & 0x3L) != 0) {

            // A null presenter clears the click handler. Otherwise one listener is created on
            // first use and reused, with setValue swapping in the presenter. For example,
            // setPresenter(p) sets 0x1, the mask matches, and a tap on sendCodeView calls
            // p.getCode(view).
            this.sendCodeView.setOnClickListener(((presenter) == null) ? null : ((mPresenterGetCodeAndroidViewViewOnClickListener == null) ? (mPresenterGetCodeAndroidViewViewOnClickListener = new VerificationCodeClickListener()) : mPresenterGetCodeAndroidViewViewOnClickListener).setValue(presenter));
        }
    }
    // Listener Stub Implementations
    public static class VerificationCodeClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.login.VerificationCodeActivity.VerificationCodePresenter value;
        public VerificationCodeClickListener setValue(com.zenvonor.niuji.ui.login.VerificationCodeActivity.VerificationCodePresenter value) {
            this.value = value;
            // Returning null for a null value lets the caller hand the result straight to
            // setOnClickListener, clearing the handler.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null when this listener is installed by executeBindings, because it
            // installs it only after setValue received a non-null presenter.
            this.value.getCode(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
