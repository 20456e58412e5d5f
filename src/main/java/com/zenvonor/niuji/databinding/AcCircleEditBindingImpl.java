/*
 * Wires the circle edit screen. The root and the create button are found by binding tag, and the
 * remaining views through viewIdMap. A presenter passed to setPresenter or setVariable is then
 * connected to the create button's clicks. The dirty mask, guarded by the object lock, carries
 * that change to the deferred executeBindings pass, which attaches or removes one reusable
 * listener.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.circle.CircleEditActivity;

public class AcCircleEditBindingImpl extends AcCircleEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Slots 2 to 6 are found by view id. Slot 0 is the root and slot 1 the create button, both
        // found through their binding tags.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layout_suggest_fund, 2);
        viewIdMap.put(R.id.topbar, 3);
        viewIdMap.put(R.id.srl_circle, 4);
        viewIdMap.put(R.id.rv_circle, 5);
        viewIdMap.put(R.id.fl_bottom, 6);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private CreateDynamicClickListenerImpl createDynamicClickListener;

    public AcCircleEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private AcCircleEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (android.widget.FrameLayout) bindings[6]
                , bindings[2] != null ? com.zenvonor.niuji.databinding.LayoutSearchBinding.bind((android.view.View) bindings[2]) : null
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
                , (com.zenvonor.niuji.widget.TopBar) bindings[3]
        );
        // Clears the tags mapBindings used to find the button and the root, so they carry no
        // binding data afterwards.
        this.createButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 requests a full rebind. From the constructor, this replaces the field's
            // all-ones starting value before the first pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only the presenter's variable id, the same 6 that setPresenter reports. Anything
        // else returns false.
        if (6 == variableId) {
            setPresenter((CircleEditActivity.CirclePresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable CircleEditActivity.CirclePresenter Presenter) {
        // Passing null still sets bit 0, so the next pass removes the create button's listener.
        this.mPresenter = Presenter;
        synchronized (this) {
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
        synchronized (this) {
            // Reading and clearing together under the lock means a presenter set during the pass
            // leaves a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CircleEditActivity.CirclePresenter presenter = mPresenter;
        CreateDynamicClickListenerImpl presenterCreateDynamicClickListener = null;

        // Example: if setPresenter runs before the first pass, the mask is 0x2 | 0x1 = 0x3, and
        // one pass handles both bits.
        if ((dirtyFlags & 0x3L) != 0) {
            if (presenter != null) {
                // listener object is created once and rebound to the current presenter
                presenterCreateDynamicClickListener = ((createDynamicClickListener == null) ? (createDynamicClickListener = new CreateDynamicClickListenerImpl()) : createDynamicClickListener).setValue(presenter);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Receives null when no presenter is set, which removes any earlier listener.
            this.createButton.setOnClickListener(presenterCreateDynamicClickListener);
        }
    }

    // Listener Stub Implementations
    public static class CreateDynamicClickListenerImpl implements android.view.View.OnClickListener {
        private CircleEditActivity.CirclePresenter value;

        /**
         * Returns null for a null presenter, so the result can go straight to setOnClickListener.
         */
        public CreateDynamicClickListenerImpl setValue(CircleEditActivity.CirclePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings sets value to a non-null presenter before attaching this listener.
            this.value.createDynamic(arg0);
        }

    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
