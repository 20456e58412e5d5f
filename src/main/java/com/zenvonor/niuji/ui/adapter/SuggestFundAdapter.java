/*
 * Binds suggested funds that can be selected. Each row shows a name, a code and an optional type
 * tag, a check icon reflecting the selection, and a set-top action only on selected rows after the
 * first.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.databinding.ItemSuggestFundBinding;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomBindingHolder;

import com.zenvonor.niuji.bean.common.FundItem;

public class SuggestFundAdapter extends BaseLoadMoreAdapter<FundItem, CustomBindingHolder<ItemSuggestFundBinding>> {

    public SuggestFundAdapter() {
        super(R.layout.item_suggest_fund);
        // Registers the check icon and the set-top text as child click targets, so taps on them
        // reach the adapter's child click listener.
        addChildClickViewIds(R.id.iv_check, R.id.tv_set_top);
    }

    @Override
    public void convert(@NonNull CustomBindingHolder<ItemSuggestFundBinding> holder, FundItem item) {
        // The tag is hidden when the type is empty. Set-top shows only for selected rows that are
        // not already at data position 0.
        holder.setText(R.id.tv_title, nullToEmpty(item.getName()))
                .setText(R.id.tv_fund_code, nullToEmpty(item.getDesc()))
                .setGone(R.id.view_divider, getDataPosition(holder) == 0)
                .setImageResource(R.id.iv_check, item.getSelected() ? R.drawable.ic_checked_user : R.drawable.ic_check)
                .setGone(R.id.tv_fund_tag, TextUtils.isEmpty(item.getType()))
                .setText(R.id.tv_fund_tag, nullToEmpty(item.getType()))
                .setVisible(R.id.tv_set_top, getDataPosition(holder) != 0 && item.getSelected());
    }
}
