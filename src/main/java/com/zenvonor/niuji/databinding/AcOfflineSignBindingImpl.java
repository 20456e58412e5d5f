/*
 * Concrete binding for AcOfflineSignBinding: it maps the layout's views into a fourteen-slot
 * array, keeps an OfflineSignActivity.SignPresenter, and wires btnConfirm and btnSign to the
 * presenter's onConfirm and onSign. setPresenter sets a dirty bit and requests a rebind.
 * executeBindings reads and clears the bits under the lock and installs or removes both click
 * listeners. Each listener is a reusable holder that forwards a click to the presenter it was last
 * given.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcOfflineSignBindingImpl extends AcOfflineSignBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slots 3 to 13 are found by their ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_code, 3);
        sViewsWithIds.put(R.id.gp_confirm, 4);
        sViewsWithIds.put(R.id.gp_sign, 5);
        sViewsWithIds.put(R.id.sdv_cover, 6);
        sViewsWithIds.put(R.id.top_bar, 7);
        sViewsWithIds.put(R.id.tv_nickname, 8);
        sViewsWithIds.put(R.id.tv_num, 9);
        sViewsWithIds.put(R.id.tv_phone_num, 10);
        sViewsWithIds.put(R.id.tv_real_name, 11);
        sViewsWithIds.put(R.id.tv_time, 12);
        sViewsWithIds.put(R.id.tv_title, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private AcOfflineSignBindingImpl.OnConfirmListener mPresenterOnConfirmListener;
    private AcOfflineSignBindingImpl.OnSignListener mPresenterOnSignListener;

    public AcOfflineSignBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots cover indices 0 to 13. The buttons in slots 1 and 2 have no entry in
        // sViewsWithIds, so mapBindings finds them through their view tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private AcOfflineSignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, which is why onFieldChange has no cases. The casts
        // follow slot order 1 to 13, matching the superclass parameter order.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (com.zenvonor.niuji.widget.TopBar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Resets the tags on the root and the two buttons, the views that needed them for mapping.
        this.btnConfirm.setTag(null);
        this.btnSign.setTag(null);
        setRootTag(root);
        // Ensures the first pass runs, so the buttons' listeners are set (or cleared) even before
        // any presenter is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set, but this assignment replaces it with 0x2,
                // the full-refresh bit. No OR is needed because one full pass covers any pending
                // bits.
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
        // Only variable id 6 is accepted and goes to setPresenter; other ids return false.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.live.activity.OfflineSignActivity.SignPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zenvonor.niuji.ui.live.activity.OfflineSignActivity.SignPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0 marks the presenter as changed; the lock keeps it from being lost while
            // executeBindings swaps the flags.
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
        synchronized(this) {
            // A setPresenter that lands after this read sets a new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.live.activity.OfflineSignActivity.SignPresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterOnConfirmListener = null;
        android.view.View.OnClickListener presenterOnSignListener = null;

        // Mask 0x3 tests both bits. For example, a fresh binding holds 0x2 after invalidateAll and
        // 0x2 & 0x3 = 2, so the block runs; a later setPresenter leaves 0x1, and 0x1 & 0x3 = 1, so
        // it runs again.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null presenter leaves both listeners null, so the setOnClickListener calls
                // below remove any earlier ones.
                if (presenter != null) {
                    // read presenter::onConfirm
                    presenterOnConfirmListener = (((mPresenterOnConfirmListener == null) ? (mPresenterOnConfirmListener = new OnConfirmListener()) : mPresenterOnConfirmListener).setValue(presenter));
                    // read presenter::onSign
                    presenterOnSignListener = (((mPresenterOnSignListener == null) ? (mPresenterOnSignListener = new OnSignListener()) : mPresenterOnSignListener).setValue(presenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnConfirm.setOnClickListener(presenterOnConfirmListener);
            this.btnSign.setOnClickListener(presenterOnSignListener);
        }
    }
    // Listener Stub Implementations
    public static class OnConfirmListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.live.activity.OfflineSignActivity.SignPresenter value;
        /**
         * Returns null for a null value, so a listener is never installed without a target for
         * onClick.
         */
        public OnConfirmListener setValue(com.zenvonor.niuji.ui.live.activity.OfflineSignActivity.SignPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfirm(arg0);
        }
    }
    public static class OnSignListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.live.activity.OfflineSignActivity.SignPresenter value;
        public OnSignListener setValue(com.zenvonor.niuji.ui.live.activity.OfflineSignActivity.SignPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSign(arg0);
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
