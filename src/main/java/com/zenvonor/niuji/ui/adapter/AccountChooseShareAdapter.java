/*
 * Fills each row of the search list from a SearchShareBean, with SecuAbbr as the name and SecuCode
 * as the code in item_account_choose_share.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.SearchShareResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

/**
 * 股票搜索列表适配器
 */
public class AccountChooseShareAdapter extends BaseLoadMoreAdapter<SearchShareResp.SearchShareBean, CustomViewHolder> {
    public AccountChooseShareAdapter() {
        super(R.layout.item_account_choose_share);
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, SearchShareResp.SearchShareBean item) {
        // Both views are set on every bind through nullToEmpty, so a recycled row never keeps an
        // older name or code.
        helper.setText(R.id.tv_share_name, nullToEmpty(item.SecuAbbr))
                .setText(R.id.tv_share_code, nullToEmpty(item.SecuCode));
    }
}
