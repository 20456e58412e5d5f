/*
 * Lists parent customers for single selection, with paging through a load-more module that uses a
 * custom footer view. The entry whose id matches parentCustomerId is drawn disabled in a secondary
 * colour, and setSelected ignores it. Once any other entry is selected, isDefaultSelectedSet
 * returns true.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.ParentCustomerResp;
import com.zenvonor.niuji.ui.adapter.base.BaseSelectQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.ui.adapter.base.LoadMoreFooterView;

public class ChooseParentCustomerAdapter extends BaseSelectQuickAdapter<ParentCustomerResp.ParentCustomerBean,
        CustomViewHolder> implements LoadMoreModule {

    /**
     * The comparison is made with its decimal string against item.id, so 42 matches "42" but not
     * "042".
     */
    public int parentCustomerId;
    private boolean defaultSelectedSet;

    public ChooseParentCustomerAdapter(int parentCustomerId) {
        super(true, R.layout.item_choose_parent_customer_dialog);
        this.parentCustomerId = parentCustomerId;
        // getLoadMoreModule obtains the module created by addLoadMoreModule below.
        getLoadMoreModule().setLoadMoreView(new LoadMoreFooterView());
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    public boolean isDefaultSelectedSet() {
        return defaultSelectedSet;
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, ParentCustomerResp.ParentCustomerBean item) {
        // A row is drawn as selected when its data position equals the selectedPosition held by
        // the base class.
        holder.setSelected(R.id.tv_name, getDataPosition(holder) == selectedPosition)
                .setText(R.id.tv_name, nullToEmpty(item.name))
                .setEnabled(R.id.tv_name, !String.valueOf(parentCustomerId).equals(item.id))
                .setTextColor(R.id.tv_name, resolveColor(String.valueOf(parentCustomerId).equals(item.id) ?
                        R.color.color_sub_text_secondary : R.color.color_main_text));
    }

    @Override
    public void setSelected(int position) {
        ParentCustomerResp.ParentCustomerBean item = getItem(position);
        // Choosing the current parent leaves both the selection and the flag unchanged.
        if(String.valueOf(parentCustomerId).equals(item.id)) {
            return;
        }
        super.setSelected(position);
        // Once set, the flag stays true for the life of this adapter, because nothing here resets
        // it.
        defaultSelectedSet = true;
    }
}
