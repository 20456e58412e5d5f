/*
 * Connects the clear icon of the trend-list search screen to the presenter's clearInput handler.
 * setPresenter and invalidateAll set dirty bits and request a rebind. executeBindings then takes
 * and clears the bits under the object lock and attaches one cached forwarding listener, or null
 * when there is no presenter. The other six views are exposed only as fields and get no bindings
 * here. No observable fields are tracked.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcChooseTrendListBindingImpl extends AcChooseTrendListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six ids map to slots 2 through 7. Slot 0 (the root ConstraintLayout) and slot 1 (the
        // clear icon) are not listed, and together they make up the 8 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 2);
        sViewsWithIds.put(R.id.view_edit_bg, 3);
        sViewsWithIds.put(R.id.edt_search, 4);
        sViewsWithIds.put(R.id.iv_search, 5);
        sViewsWithIds.put(R.id.srl_common, 6);
        sViewsWithIds.put(R.id.rv_common, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private AcChooseTrendListBindingImpl.ClearInputClickListener mPresenterClearInputAndroidViewViewOnClickListener;

    public AcChooseTrendListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AcChooseTrendListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. For example, searchEdit takes slot 4,
        // clearInputView takes slot 1 and searchIcon takes slot 5, so each cast must stay paired
        // with its parameter.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (com.zenvonor.niuji.widget.TopBar) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Only the clear icon and the root have their tags cleared, because the clear icon is the
        // one view with a binding.
        this.clearInputView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings assigns the clear icon's listener,
        // or null if no presenter has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 in place of any pending bits. The mask 0x3 in executeBindings treats
                // this the same way as a presenter change.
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
        // Variable id 6 is treated as the presenter. Any other id leaves the binding unchanged and
        // returns false.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.community.activity.ChooseTrendListActivity.SearchPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.community.activity.ChooseTrendListActivity.SearchPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // ORs in the presenter bit, so a pending invalidate bit is kept. For example, 0x2 |
            // 0x1 = 0x3.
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
            // Clearing the flags under the lock means a presenter set after this point sets a new
            // bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.community.activity.ChooseTrendListActivity.SearchPresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterClearInputAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // The listener is created on the first non-null presenter and reused from then on.
                // setValue retargets it at the current presenter.
                if (presenter != null) {
                    // read presenter::clearInput
                    presenterClearInputAndroidViewViewOnClickListener = (((mPresenterClearInputAndroidViewViewOnClickListener == null) ? (mPresenterClearInputAndroidViewViewOnClickListener = new AcChooseTrendListBindingImpl.ClearInputClickListener()) : mPresenterClearInputAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // If the presenter was null, this clears the clear icon's listener.
            this.clearInputView.setOnClickListener(presenterClearInputAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ClearInputClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.community.activity.ChooseTrendListActivity.SearchPresenter value;
        /**
         * Returns this for a non-null presenter and null otherwise, so a null presenter produces
         * no listener.
         */
        public ClearInputClickListener setValue(com.zenvonor.niuji.ui.community.activity.ChooseTrendListActivity.SearchPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped clear icon to the presenter's clearInput.
            this.value.clearInput(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
