/*
 * Connects the share-allocation header layout to the typed view fields of
 * HeaderFtShareAllocationBinding. A static table gives each view ID a slot in the array that
 * mapBindings fills. The private constructor casts those slots into the superclass constructor's
 * parameters in their declared order. No variables or observable fields exist, so mDirtyFlags
 * alone records whether a rebind is pending: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;

public class HeaderFtShareAllocationBindingImpl extends HeaderFtShareAllocationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root LinearLayout, so IDs run from 1 to 24 and the array
        // needs 25 entries.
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
        sViewsWithIds.put(R.id.edt_amount, 12);
        sViewsWithIds.put(R.id.tv_price_desc, 13);
        sViewsWithIds.put(R.id.edt_price, 14);
        sViewsWithIds.put(R.id.tv_rate_desc, 15);
        sViewsWithIds.put(R.id.edt_rate, 16);
        sViewsWithIds.put(R.id.tv_unit, 17);
        sViewsWithIds.put(R.id.sw_rate, 18);
        sViewsWithIds.put(R.id.tv_date_desc, 19);
        sViewsWithIds.put(R.id.tv_date, 20);
        sViewsWithIds.put(R.id.sw_time, 21);
        sViewsWithIds.put(R.id.btn_save, 22);
        sViewsWithIds.put(R.id.view_divider, 23);
        sViewsWithIds.put(R.id.ll_title, 24);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeaderFtShareAllocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 equals the root slot plus the 24 IDs in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private HeaderFtShareAllocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable fields are tracked. Example of the slot mapping: edt_amount was
        // given slot 12 and edt_max slot 5, so bindings[12] becomes edtAmount and bindings[5]
        // becomes edtMax. Both are EditText, so swapping them would still compile.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[22]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[5]
            , (com.zenvonor.niuji.widget.LimitEditText) bindings[14]
            , (com.zenvonor.niuji.widget.LimitEditText) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[6]
            , (com.zenvonor.niuji.widget.TextSwitchButton) bindings[18]
            , (com.zenvonor.niuji.widget.TextSwitchButton) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[23]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, so the view can
        // later be resolved back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first rebind; mDirtyFlags already starts at -1, so pending is reported even
        // before this call.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // With no variables there is nothing to push into the views; clearing the flags is the
        // whole rebind.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            // Any id yields true, and nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind, as there are no observed fields.
        return false;
    }
}
