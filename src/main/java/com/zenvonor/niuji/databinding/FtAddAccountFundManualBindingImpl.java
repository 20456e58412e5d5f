/*
 * Concrete binding for the manual-entry layout. It maps four view slots and turns the presenter
 * into a click listener on the confirm button. The root and the tagged button sit in slots 0 and
 * 1, and the RecyclerView and number text are found by id in slots 2 and 3. Bit 0x1 records a
 * presenter change and bit 0x2 a full invalidation, and either one makes executeBindings reattach
 * the confirm listener.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;

public class FtAddAccountFundManualBindingImpl extends FtAddAccountFundManualBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 becomes rvManual and slot 3 becomes tvNum in the private constructor; the two
        // tables must stay in step.
        sViewsWithIds.put(R.id.rv_manual, 2);
        sViewsWithIds.put(R.id.tv_num, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private ConfirmClickListener mPresenterOnConfirmAndroidViewViewOnClickListener;

    public FtAddAccountFundManualBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root 0, confirm button 1, and the two id-mapped views 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FtAddAccountFundManualBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the layout tags on the tagged views, the confirm button and the root, once
        // mapBindings has placed them in their slots.
        this.btnConfirm.setTag(null);
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so a presenter set before it runs is wired in.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the invalidate bit 0x2; executeBindings' mask of 0x3 treats it the same as
                // a presenter change.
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
        // Id 6 is the only one accepted and is passed to setPresenter; others return false.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.diagnose.fragment.AddAccountFundManualFt.AddAccountFundManualPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.diagnose.fragment.AddAccountFundManualFt.AddAccountFundManualPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // ORing keeps an earlier invalidate bit, so one pass handles both.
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
            // Copying and zeroing under the lock means a presenter change after this point raises
            // a new bit and another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.diagnose.fragment.AddAccountFundManualFt.AddAccountFundManualPresenter presenter = mPresenter;
        ConfirmClickListener presenterOnConfirmAndroidViewViewOnClickListener = null;

        // Example: setPresenter(p) leaves dirtyFlags at 0x1 and 0x1 & 0x3 is non-zero, so the
        // cached listener is created on first use, aimed at p and returned. A null presenter
        // leaves the local null.
        if ((dirtyFlags & 0x3L) != 0 && presenter != null) {
            // reuse the cached listener, pointing it at the current presenter
            presenterOnConfirmAndroidViewViewOnClickListener = (((mPresenterOnConfirmAndroidViewViewOnClickListener == null) ? (mPresenterOnConfirmAndroidViewViewOnClickListener = new ConfirmClickListener()) : mPresenterOnConfirmAndroidViewViewOnClickListener).setValue(presenter));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for a null presenter too, so clearing the presenter removes the confirm
            // button's click listener.
            this.btnConfirm.setOnClickListener(presenterOnConfirmAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ConfirmClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.diagnose.fragment.AddAccountFundManualFt.AddAccountFundManualPresenter value;
        public ConfirmClickListener setValue(com.zenvonor.niuji.ui.diagnose.fragment.AddAccountFundManualFt.AddAccountFundManualPresenter value) {
            this.value = value;
            // A null presenter yields null, so no listener is attached; otherwise the same
            // instance is reused with the new target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the presenter's onConfirm.
            this.value.onConfirm(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
