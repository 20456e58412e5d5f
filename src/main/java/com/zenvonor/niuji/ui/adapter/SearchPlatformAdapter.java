/*
 * Binds broker search results in the bookkeeping platform picker to rows that show only the
 * broker's abbreviated Chinese name.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.SearchPlatformResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

/**
 * 记账页面 选择券商Adapter
 */
public class SearchPlatformAdapter
        extends BaseLoadMoreAdapter<SearchPlatformResp.SearchPlatformBean, CustomViewHolder> {

    public SearchPlatformAdapter() {
        super(R.layout.item_account_choose_platform);
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, SearchPlatformResp.SearchPlatformBean item) {
        // A null name shows as empty text.
        holder.setText(R.id.tv_name, nullToEmpty(item.abbrChiName));
    }
}
