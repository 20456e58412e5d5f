/*
 * Implements the ox-horn charge binding, whose main work is delegating to the nested
 * layout_ox_horn_charge binding. Setting the presenter marks a dirty bit and schedules a rebind.
 * executeBindings then passes the presenter into the nested binding and runs the nested binding's
 * pending work. Invalidation, pending checks and lifecycle owner changes are forwarded to the
 * nested binding as well. Changes the nested binding reports come back through onFieldChange as
 * local field 0.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.live.activity.OxHornChargeActivity;

public class AcOxHornChargeBindingImpl extends AcOxHornChargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots. The include entry at index 0 places the nested layout's binding in slot 1,
        // under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_ox_horn_charge"},
            new int[] {1},
            new int[] {R.layout.layout_ox_horn_charge});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 2);
        sViewsWithIds.put(R.id.tv_desc_desc, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
    }
    // bit 0: included binding changed, bit 1: presenter changed, bit 2: rebind everything
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AcOxHornChargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AcOxHornChargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.zenvonor.niuji.databinding.LayoutOxHornChargeBinding) bindings[1]
            , (com.zenvonor.niuji.widget.TopBar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Registers the nested binding as observed local field 0, which is how its change
        // notifications reach onFieldChange.
        setContainedBinding(this.includedBinding);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone is enough for the presenter to be pushed, since executeBindings
                // tests the 0x6 mask.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the nested binding too makes its own views rebind fully, not only receive
        // the presenter.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the nested binding counts as pending here, because executeBindingsOn
        // runs it as part of this binding's pass.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the presenter variable
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.live.activity.OxHornChargeActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the nested binding on the same lifecycle owner as this one.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setPresenter(@Nullable OxHornChargeActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((com.zenvonor.niuji.databinding.LayoutOxHornChargeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedBinding(LayoutOxHornChargeBinding IncludedBinding, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // presenter
        com.zenvonor.niuji.ui.live.activity.OxHornChargeActivity.Presenter presenter = mPresenter;
        // The 0x6 mask covers bits 1 and 2. With only bit 0 set (flags 0x1, from the nested
        // binding), this step is skipped and the pass goes straight to executeBindingsOn below.
        if ((dirtyFlags & 0x6L) != 0) {
            this.includedBinding.setPresenter(presenter);
        }
        // Runs the nested binding's pending bindings in this same pass, after it has received the
        // current presenter.
        executeBindingsOn(includedBinding);
    }
}
