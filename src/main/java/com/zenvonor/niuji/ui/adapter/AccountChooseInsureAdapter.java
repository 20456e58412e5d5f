/*
 * Binds one insurance search result per row using the item_account_choose_insure layout, with
 * SecuAbbr in the name view and AbbrChiName in the platform view.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.SearchInsureResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

public class AccountChooseInsureAdapter extends BaseLoadMoreAdapter<SearchInsureResp.SearchInsureBean, CustomViewHolder> {
    public AccountChooseInsureAdapter() {
        super(R.layout.item_account_choose_insure);
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, SearchInsureResp.SearchInsureBean item) {
        // Both views are set on every bind, so a recycled row never keeps an older name or
        // platform.
        helper.setText(R.id.tv_insure_name, nullToEmpty(item.SecuAbbr))
                .setText(R.id.tv_platform, nullToEmpty(item.AbbrChiName));
    }
}
