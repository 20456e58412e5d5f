/*
 * Wires the fund-allocation header layout to its typed view fields. A static table gives each view
 * ID a slot in the array that mapBindings fills from the inflated root. The private constructor
 * casts those slots into the superclass's view parameters. The binding has no variables and no
 * observable fields, so its only state is mDirtyFlags: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it. Construction ends with invalidateAll, so a rebind is
 * requested as soon as the object exists.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;

public class HeaderFtFundAllocationBindingImpl extends HeaderFtFundAllocationBinding {

    /**
     * No included layouts, so mapBindings treats every slot as a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indexes into the bindings array. Slot 0 is left for the root
        // LinearLayout, so IDs start at 1, and the highest, 26, fits the array size of 27 used
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_fund_name, 1);
        sViewsWithIds.put(R.id.tv_tag, 2);
        sViewsWithIds.put(R.id.tv_fund_code, 3);
        sViewsWithIds.put(R.id.ll_out, 4);
        sViewsWithIds.put(R.id.edt_max, 5);
        sViewsWithIds.put(R.id.rg_out, 6);
        sViewsWithIds.put(R.id.rb_quarter, 7);
        sViewsWithIds.put(R.id.rb_one_third, 8);
        sViewsWithIds.put(R.id.rb_half, 9);
        sViewsWithIds.put(R.id.rb_all, 10);
        sViewsWithIds.put(R.id.ll_in, 11);
        sViewsWithIds.put(R.id.edt_price, 12);
        sViewsWithIds.put(R.id.tv_rate_desc, 13);
        sViewsWithIds.put(R.id.edt_rate, 14);
        sViewsWithIds.put(R.id.tv_unit, 15);
        sViewsWithIds.put(R.id.sw_rate, 16);
        sViewsWithIds.put(R.id.tv_date_desc, 17);
        sViewsWithIds.put(R.id.tv_date, 18);
        sViewsWithIds.put(R.id.sw_time, 19);
        sViewsWithIds.put(R.id.tv_net_value_desc, 20);
        sViewsWithIds.put(R.id.tv_net_value, 21);
        sViewsWithIds.put(R.id.tv_amount_desc, 22);
        sViewsWithIds.put(R.id.tv_amount, 23);
        sViewsWithIds.put(R.id.btn_save, 24);
        sViewsWithIds.put(R.id.view_divider, 25);
        sViewsWithIds.put(R.id.ll_title, 26);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeaderFtFundAllocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the root slot plus the 26 mapped IDs. A new ID added to the table needs this count
        // raised to keep its slot inside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private HeaderFtFundAllocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Each cast picks the slot the table gave
        // that ID, in the superclass's parameter order: btn_save went to slot 24, so bindings[24]
        // becomes the first view argument, a MaterialButton.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[24]
            , (com.zenvonor.niuji.widget.LimitEditText) bindings[5]
            , (com.zenvonor.niuji.widget.LimitEditText) bindings[12]
            , (com.zenvonor.niuji.widget.LimitEditText) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[6]
            , (com.zenvonor.niuji.widget.TextSwitchButton) bindings[16]
            , (com.zenvonor.niuji.widget.TextSwitchButton) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[25]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view so it can later be found from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is written to the views; clearing the flags under the lock is all a rebind does,
        // after which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks a pending rebind. The field starts at -1, so pending is
                // reported even before the first call.
                mDirtyFlags = 0x1L;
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
        // Every id is reported as accepted though nothing is stored, since this binding has no
        // variables to assign.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields no change can reach here, so no rebind is triggered this way.
        return false;
    }
}
