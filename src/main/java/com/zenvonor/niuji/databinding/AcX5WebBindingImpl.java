/*
 * Connects a SharePresenter to the share button's click listener. The constructor maps 5 views
 * into slots and marks everything dirty. setPresenter ORs in 0x1 and requests a rebind.
 * executeBindings reads and clears the flags under synchronized(this), then sets the share
 * button's listener, or null when there is no presenter. One ShareClickListener holder is created
 * lazily and reused across rebinds, with only its presenter swapped.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;

public class AcX5WebBindingImpl extends AcX5WebBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The id-mapped views take slots 2 to 4. Slots 0 and 1 are the root and the share button,
        // found by binding tag, which is why only those two get their tags cleared below.
        sViewsWithIds.put(R.id.topbar, 2);
        sViewsWithIds.put(R.id.flay_container, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private ShareClickListener mPresenterShareAndroidViewViewOnClickListener;

    public AcX5WebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots in total: the root, the share button and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AcX5WebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields. Each cast index must match sViewsWithIds; for example,
        // R.id.flay_container maps to slot 3, which is cast to the FrameLayout flayContainer.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (com.zenvonor.niuji.widget.TopBar) bindings[2]
            );
        this.shareButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later bind on that view returns this instance.
        setRootTag(root);
        // Sets the full-invalidate bit, so the first pass runs even with no presenter and leaves
        // the share button with a null listener.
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
        // 6 is the presenter's binding id, matching notifyPropertyChanged below. Any other id is
        // rejected with false.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.web.X5WebActivity.SharePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.web.X5WebActivity.SharePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // OR keeps a 0x2 bit that is still pending from invalidateAll.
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
            // Flags are read and cleared together under the lock. A presenter set after this block
            // sets 0x1 again, and its scheduled pass picks it up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.web.X5WebActivity.SharePresenter presenter = mPresenter;
        ShareClickListener presenterShareAndroidViewViewOnClickListener = null;

        // 0x3 matches either a new presenter (0x1) or a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                if (presenter != null) {
                    // read presenter::share
                    ShareClickListener presenterShareAndroidViewViewOnClickListenerTemp = mPresenterShareAndroidViewViewOnClickListener;
                    // Reuses the cached holder, creating it only on the first pass that has a
                    // presenter.
                    presenterShareAndroidViewViewOnClickListener = (presenterShareAndroidViewViewOnClickListenerTemp == null) ? (mPresenterShareAndroidViewViewOnClickListener = new ShareClickListener()) : presenterShareAndroidViewViewOnClickListenerTemp;
                    // presenter is non-null here, so setValue returns the holder itself.
                    presenterShareAndroidViewViewOnClickListener = presenterShareAndroidViewViewOnClickListener.setValue(presenter)
                    ;
                }

        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Also runs when presenter is null, which sets a null listener and removes any earlier
            // handler.
            this.shareButton.setOnClickListener(presenterShareAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ShareClickListener implements android.view.View.OnClickListener{
        /**
         * The presenter that receives clicks, replaced on every rebind that has one.
         */
        private com.zenvonor.niuji.ui.web.X5WebActivity.SharePresenter value;
        public ShareClickListener setValue(com.zenvonor.niuji.ui.web.X5WebActivity.SharePresenter value) {
            this.value = value;
            // A null result tells executeBindings to clear the button's listener.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to share.
            this.value.share(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
