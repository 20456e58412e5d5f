/*
 * Connects one inflated layout to typed view references and to a ClearInputPresenter, so that a
 * click on the clear button reaches the presenter's clearInput method. The constructor collects
 * the six view slots once, hands the typed views to the superclass and schedules a first bind.
 * setPresenter and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, then attaches a reused
 * ClearInputListener to the clear button, or null while no presenter is set.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcAccountChoosePlatformBindingImpl extends AcAccountChoosePlatformBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each entry maps a view id to its slot in the bindings array; slot 0 (the root) and slot
        // 1 (the clear button) are not listed here.
        sViewsWithIds.put(R.id.topbar, 2);
        sViewsWithIds.put(R.id.edt_search, 3);
        sViewsWithIds.put(R.id.srl_common, 4);
        sViewsWithIds.put(R.id.rv_common, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // OnClickListener
    private com.zenvonor.niuji.databinding.AcAccountChoosePlatformBindingImpl.ClearInputListener mPresenterClearInputAndroidViewViewOnClickListener;

    public AcAccountChoosePlatformBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AcAccountChoosePlatformBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: slot 3,
        // the search field, goes first and slot 1 goes second.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (com.zenvonor.niuji.widget.TopBar) bindings[2]
            );
        // These two views were located through layout tags; once mapping is done the tags are
        // cleared.
        this.clearButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first executeBindings pass, which attaches a null listener if no presenter
        // has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so the initial all-ones value becomes bit 1
                // alone; executeBindings treats either bit the same way.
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
            setPresenter((com.zenvonor.niuji.ui.diagnose.AccountChoosePlatformActivity.ClearInputPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.diagnose.AccountChoosePlatformActivity.ClearInputPresenter Presenter) {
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
        // Copying and clearing in one locked step means a setPresenter during this pass sets a
        // fresh bit and leads to another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object presenterClearInputAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.ui.diagnose.AccountChoosePlatformActivity.ClearInputPresenter presenter = mPresenter;

        // Mask 0x3 covers both bits: right after construction the flags are 0x2, and 0x2 & 0x3 =
        // 0x2, so the listener is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                if (presenter != null) {
                    // read presenter::clearInput
                    presenterClearInputAndroidViewViewOnClickListener = (((mPresenterClearInputAndroidViewViewOnClickListener == null) ? (mPresenterClearInputAndroidViewViewOnClickListener = new com.zenvonor.niuji.databinding.AcAccountChoosePlatformBindingImpl.ClearInputListener()) : mPresenterClearInputAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.clearButton.setOnClickListener(((com.zenvonor.niuji.databinding.AcAccountChoosePlatformBindingImpl.ClearInputListener) presenterClearInputAndroidViewViewOnClickListener));
        }
    }
    // Listener Stub Implementations
    public static class ClearInputListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.diagnose.AccountChoosePlatformActivity.ClearInputPresenter value;
        /**
         * Returning null for a null presenter lets the result go straight to setOnClickListener,
         * which clears the button's listener.
         */
        public ClearInputListener setValue(com.zenvonor.niuji.ui.diagnose.AccountChoosePlatformActivity.ClearInputPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clearInput(arg0); 
        }
    }
    // dirty flag

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
