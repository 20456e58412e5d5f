/*
 * Concrete binding for the web layout. It locates the root and four views, then routes clicks on
 * the image view held as backView to the handler's share method. A two-bit dirty word records a
 * presenter change (0x1) or a full refresh (0x2). setPresenter and invalidateAll set bits and
 * request a rebind. executeBindings clears the word under the lock and installs or clears the
 * click listener when either bit is set.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;

public class AcWebBindingImpl extends AcWebBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 2);
        sViewsWithIds.put(R.id.flay_container, 3);
        // Slots 2 to 4 come from ids. Slot 1, the backView, has no entry and is found by its
        // binding tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.progressBar, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private ShareClickListener mPresenterShareAndroidViewViewOnClickListener;

    public AcWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AcWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parent's parameter order. Slot 3 (flay_container) becomes
        // containerLayout, slot 1 backView, slot 4 progressBar and slot 2 (topbar) topBar.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (com.zenvonor.niuji.widget.TopBar) bindings[2]
            );
        // backView and the root were located through tags, so those tags are cleared once the
        // fields hold them. setRootTag then ties the root to this binding.
        this.backView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Guarantees one pass that applies the listener state even if no handler is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x2 refresh bit is set, but the 0x3 mask in executeBindings matches it,
                // so the listener is reapplied from the current handler.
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
            setPresenter((com.zenvonor.niuji.ui.web.WebActivity.ShareEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.web.WebActivity.ShareEventHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // ORing keeps any pending refresh bit. The lock pairs with the read-and-clear in
            // executeBindings.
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
            // Taking and zeroing the word in one locked step means bits set during the rest of the
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.web.WebActivity.ShareEventHandler presenter = mPresenter;
        if ((dirtyFlags & 0x3L) != 0) {

            // A null handler removes the click listener. Otherwise one ShareClickListener is
            // created lazily and reused. For example, setPresenter(h) sets 0x1, the mask matches,
            // and tapping backView calls h.share(view).
            this.backView.setOnClickListener(((presenter) == null) ? null : ((mPresenterShareAndroidViewViewOnClickListener == null) ? (mPresenterShareAndroidViewViewOnClickListener = new ShareClickListener()) : mPresenterShareAndroidViewViewOnClickListener).setValue(presenter));
        }
    }
    // Listener Stub Implementations
    public static class ShareClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.web.WebActivity.ShareEventHandler value;
        public ShareClickListener setValue(com.zenvonor.niuji.ui.web.WebActivity.ShareEventHandler value) {
            this.value = value;
            // Returning null for a null value lets the result go straight to setOnClickListener to
            // clear the handler.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null when this listener was installed by executeBindings, because it
            // attaches the listener only after setValue got a non-null handler.
            this.value.share(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
