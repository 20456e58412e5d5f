/*
 * Binds the stocks already picked during search to rows with name, code and a delete icon. Every
 * row gets the same unchecked background tint, main text colour and delete icon, so no per-row
 * state affects the look. A null name or code shows as empty text.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.SearchShareResp;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

/**
 * 已选择的股票Adapter
 */
public class SearchShareSelectAdapter
        extends CustomQuickAdapter<SearchShareResp.SearchShareBean, CustomViewHolder> {

    public SearchShareSelectAdapter() {
        super(R.layout.item_search_share_selected);
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, SearchShareResp.SearchShareBean item) {
        holder.setBackgroundTintList(R.id.ll_container, resolveColorStateList(R.color.search_share_selected_color_unchecked))
                .setImageResource(R.id.iv_select, R.drawable.ic_search_share_selected_delete)
                .setText(R.id.tv_fund_name, nullToEmpty(item.SecuAbbr))
                .setTextColor(R.id.tv_fund_name, resolveColor(R.color.color_main_text))
                .setText(R.id.tv_fund_code, nullToEmpty(item.SecuCode))
                .setTextColor(R.id.tv_fund_code, resolveColor(R.color.color_main_text));
    }
}
