/*
 * Concrete binding for header_new_studio_account_book. A static table assigns each of twenty-three
 * view ids a slot, mapBindings fills a 24-slot array from the inflated tree, and the constructor
 * casts each slot to the parent's field type in the parent's parameter order. The layout has no
 * variables or observed fields, so only one dirty bit is tracked. The constructor's invalidateAll
 * sets it and schedules a pass; executeBindings clears it without writing to any view.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class HeaderNewStudioAccountBookBindingImpl extends HeaderNewStudioAccountBookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slots 1 to 23 are found by their ids.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow these id entries, not the field order. layout_header is slot 1 and
        // reaches layoutHeader as the first view argument, while tv_yes_profit_value is slot 7 and
        // is passed last, to tvYesProfitValue.
        sViewsWithIds.put(R.id.layout_header, 1);
        sViewsWithIds.put(R.id.tv_all_title, 2);
        sViewsWithIds.put(R.id.tv_all_value, 3);
        sViewsWithIds.put(R.id.tv_insure_money_title, 4);
        sViewsWithIds.put(R.id.tv_insure_money_value, 5);
        sViewsWithIds.put(R.id.layout_profit, 6);
        sViewsWithIds.put(R.id.tv_yes_profit_value, 7);
        sViewsWithIds.put(R.id.tv_yes_profit_percent_value, 8);
        sViewsWithIds.put(R.id.tv_hold_profit_value, 9);
        sViewsWithIds.put(R.id.tv_hold_profit_percent_value, 10);
        sViewsWithIds.put(R.id.tv_total_profit_value, 11);
        sViewsWithIds.put(R.id.tv_total_profit_percent_value, 12);
        sViewsWithIds.put(R.id.layout_tools, 13);
        sViewsWithIds.put(R.id.rv_tools, 14);
        sViewsWithIds.put(R.id.tools_indicator, 15);
        sViewsWithIds.put(R.id.layout_tabs, 16);
        sViewsWithIds.put(R.id.tab_layout, 17);
        sViewsWithIds.put(R.id.layout_list_title, 18);
        sViewsWithIds.put(R.id.tv_name_title, 19);
        sViewsWithIds.put(R.id.tv_code_title, 20);
        sViewsWithIds.put(R.id.tv_amount_title, 21);
        sViewsWithIds.put(R.id.tv_first_sub_title, 22);
        sViewsWithIds.put(R.id.tv_second_sub_title, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeaderNewStudioAccountBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is root slot 0 plus the twenty-three ids above. Adding an id with a new slot means
        // raising this count and adding a matching cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private HeaderNewStudioAccountBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.flyco.tablayout.CommonTabLayout) bindings[17]
            , (com.zenvonor.niuji.widget.RecyclerViewIndicator) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 is the root itself. Its tag is cleared after lookup, and setRootTag then stores
        // this binding on the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns the single invalidate-all bit outright, since the flag mapping lists no other bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings run, and again after each
     * invalidateAll.
     */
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields the switch has no cases, so no observable change ever requests a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is the whole pass. No view is bound from an
        // expression, so hasPendingBindings reports false afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
