/*
 * Concrete binding for dialog_ox_horn_charge whose only observed field is the included
 * layout_ox_horn_charge binding. The static tables tell mapBindings where each view lands in a
 * five-slot array, and the constructor picks the typed views from that array. Invalidation,
 * pending checks, execution and the lifecycle owner are each passed on to the included binding.
 * Its own dirty bits live in mDirtyFlags, guarded by synchronizing on this.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class DialogOxHornChargeBindingImpl extends DialogOxHornChargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // There are five slots. Slot 0 is the root LinearLayout, slot 1 is the included layout
        // declared inside view 0, and slots 2 to 4 are the id-mapped views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
                , new String[]{"layout_ox_horn_charge"}
                , new int[]{1}
                , new int[]{R.layout.layout_ox_horn_charge});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_balance, 3);
        sViewsWithIds.put(R.id.tv_offset, 4);
    }

    public DialogOxHornChargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a length-5 Object array using sIncludes and
        // sViewsWithIds before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogOxHornChargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field 0 for the included binding. Slots 3, 4 and 2 go
        // to balance, offset and title, matching the sViewsWithIds numbers.
        super(bindingComponent, root, 1
                , (com.zenvonor.niuji.databinding.LayoutOxHornChargeBinding) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        setContainedBinding(this.layoutOxHornCharge);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (0x2) marks a full refresh. The included binding is invalidated too, so both
            // rebind.
            mDirtyFlags = 0x2L;
        }
        layoutOxHornCharge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutOxHornCharge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutOxHornCharge((com.zenvonor.niuji.databinding.LayoutOxHornChargeBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutOxHornCharge(com.zenvonor.niuji.databinding.LayoutOxHornChargeBinding LayoutOxHornCharge, int fieldId) {
        // 0 stands for a change of all fields
        if (fieldId == 0) {
            // Sets bit 0 to record that the included layout changed. Returning true reports the
            // change as handled.
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock first. The only work left is running the included
            // binding's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutOxHornCharge);
    }

    /* Flag bitset
    bit 0 :  layoutOxHornCharge
    */

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on so the included binding observes the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        layoutOxHornCharge.setLifecycleOwner(lifecycleOwner);
    }
}
