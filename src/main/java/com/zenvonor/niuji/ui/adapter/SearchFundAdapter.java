/*
 * Binds fund search results in the bookkeeping fund picker to rows with name, code and an optional
 * type tag; a null name or code shows as empty text.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.SearchFundResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

/**
 * 记账页面 选择基金Adapter
 */
public class SearchFundAdapter
        extends BaseLoadMoreAdapter<SearchFundResp.SearchFundBean, CustomViewHolder> {

    public SearchFundAdapter() {
        super(R.layout.item_account_choose_fund);
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, SearchFundResp.SearchFundBean item) {
        // The tag is hidden and its text cleared when the fund type object is missing or its
        // FundType is empty; both checks use the same condition.
        holder.setText(R.id.tv_fund_name, nullToEmpty(item.SecuAbbr))
                .setText(R.id.tv_fund_code, nullToEmpty(item.SecuCode))
                .setGone(R.id.tv_tag, item.fundType == null || TextUtils.isEmpty(item.fundType.FundType))
                .setText(R.id.tv_tag, item.fundType == null || TextUtils.isEmpty(item.fundType.FundType) ? "" : item.fundType.FundType);
    }
}
