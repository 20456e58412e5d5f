/*
 * Binds the cancel-privacy screen to a CancelPresenter. The constructor collects the root, the
 * cancel button and the top bar. setPresenter stores the presenter and marks it dirty, and
 * executeBindings later points the button's click at the presenter's cancellation method. A bit
 * mask guarded by this object's lock records what changed, and executeBindings reads and clears it
 * in one step.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcCancelPrivacyBindingImpl extends AcCancelPrivacyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slots 2 to 2 are found by their ids.
        sViewsWithIds = new SparseIntArray();
        // Only the top bar is looked up by id, into slot 2; the cancel button in slot 1 is found
        // by its binding tag.
        sViewsWithIds.put(R.id.top_bar, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private AcCancelPrivacyBindingImpl.CancellationListener mPresenterCancellationListener;

    public AcCancelPrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the cancel button at 1 and the top bar at 2. The casts in
        // the private constructor must match the views in these slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AcCancelPrivacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.zenvonor.niuji.widget.TopBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the lookup tags once mapping is done, so the root and button carry no binding
        // tags afterwards.
        this.mboundView0.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass always sets the click listener, which stays
        // null until a presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because bit 0x2 alone passes the 0x3 test
                // in executeBindings and refreshes every binding.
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
        // Id 6 is the id setPresenter reports to notifyPropertyChanged. Any other id returns
        // false, telling the caller the variable is not part of this layout.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.mine.CancelPrivacyActivity.CancelPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvonor.niuji.ui.mine.CancelPrivacyActivity.CancelPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Copying and zeroing the mask under the lock means a setPresenter that runs during this
        // pass sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.mine.CancelPrivacyActivity.CancelPresenter presenter = this.presenter;
        android.view.View.OnClickListener presenterCancellationListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null presenter the local stays null and the button ends up with no click
                // handler. Otherwise one CancellationListener is created on first use and reused,
                // with only its target swapped.
                if (presenter != null) {
                    // read presenter::cancellation
                    presenterCancellationListener = (((mPresenterCancellationListener == null) ? (mPresenterCancellationListener = new CancellationListener()) : mPresenterCancellationListener).setValue(presenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.cancelButton.setOnClickListener(presenterCancellationListener);
        }
    }
    // Listener Stub Implementations
    public static class CancellationListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.mine.CancelPrivacyActivity.CancelPresenter value;
        public CancellationListener setValue(com.zenvonor.niuji.ui.mine.CancelPrivacyActivity.CancelPresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller hand the result straight to
            // setOnClickListener, which clears the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cancellation(arg0);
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
