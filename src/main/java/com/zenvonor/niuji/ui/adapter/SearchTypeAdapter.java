/*
 * Binds the search-type navigation entries; each row takes its background resource and name
 * directly from its bean, and the adapter keeps no state of its own.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.SearchTypeBean;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

/**
 * 搜索类型导航Adapter
 */
public class SearchTypeAdapter
        extends CustomQuickAdapter<SearchTypeBean, CustomViewHolder> {

    public SearchTypeAdapter() {
        super(R.layout.item_search_type);
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, SearchTypeBean item) {
        holder.setBackgroundResource(R.id.fl_container, item.getBackgroundRes())
                .setText(R.id.tv_name, item.getName());
    }
}
