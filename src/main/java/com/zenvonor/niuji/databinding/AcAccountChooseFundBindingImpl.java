/*
 * Concrete binding for ac_account_choose_fund, which wires the clear button's click to the
 * presenter's clearInput. setPresenter stores the presenter, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings then takes and clears the flags under
 * the lock and, if either bit is set, rebuilds the clear button's listener. One ClearInputListener
 * instance is kept and reused whenever a new presenter arrives.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcAccountChooseFundBindingImpl extends AcAccountChooseFundBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 1, clearButton, has no entry here. mapBindings places it as the view carrying a
        // binding expression rather than by id, and index 0 is the root.
        sViewsWithIds.put(R.id.topbar, 2);
        sViewsWithIds.put(R.id.edt_search, 3);
        sViewsWithIds.put(R.id.srl_common, 4);
        sViewsWithIds.put(R.id.rv_common, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private AcAccountChooseFundBindingImpl.ClearInputListener mPresenterClearInputViewAndroidViewViewOnClickListener;

    public AcAccountChooseFundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AcAccountChooseFundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (com.zenvonor.niuji.widget.TopBar) bindings[2]
            );
        // Clears the tag that let mapBindings find this view, now that it is held in a field.
        this.clearButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings installs the click listener, even if no
        // presenter is ever set.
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
        // 6 is the same variable id that setPresenter passes to notifyPropertyChanged. Any other
        // id is reported as not set.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.diagnose.AccountChooseFundActivity.AccountChooseFundPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.diagnose.AccountChooseFundActivity.AccountChooseFundPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 marks a presenter change. It is ORed in, so a pending 0x2 from invalidateAll
            // is kept.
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
            // Copying then zeroing the flags under the lock means a setPresenter that runs during
            // this method sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.diagnose.AccountChooseFundActivity.AccountChooseFundPresenter presenter = mPresenter;
        AcAccountChooseFundBindingImpl.ClearInputListener presenterClearInputViewAndroidViewViewOnClickListener = null;

        // 0x3 covers both bits. After setPresenter(p), the flags are 0x1, 0x1 & 0x3 is nonzero, so
        // a listener holding p is built.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter, the listener variable stays null, and the
                // setOnClickListener call below removes any earlier click handler.
                if (presenter != null) {
                    // read presenter::clearInput(view)
                    presenterClearInputViewAndroidViewViewOnClickListener = (((mPresenterClearInputViewAndroidViewViewOnClickListener == null) ? (mPresenterClearInputViewAndroidViewViewOnClickListener = new ClearInputListener()) : mPresenterClearInputViewAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Sets the listener in a separate check under the same 0x3 mask, so the null case also
            // reaches the view.
            this.clearButton.setOnClickListener(presenterClearInputViewAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class ClearInputListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.diagnose.AccountChooseFundActivity.AccountChooseFundPresenter value;
        /**
         * Returns null for a null value, so this listener is only attached while it holds a
         * presenter, and onClick never runs with value null.
         */
        public ClearInputListener setValue(com.zenvonor.niuji.ui.diagnose.AccountChooseFundActivity.AccountChooseFundPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clearInput(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
