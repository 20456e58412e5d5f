/*
 * Shows each search-history entry as one row, joining the abbreviations of the stocks it holds
 * into a single line of text. The constructor sets the row layout and registers the delete icon
 * for child clicks. When there is no history, a small placeholder reads "无搜索记录", and the adapter
 * reports the EMPTY_ONLY empty type.
 */
package com.zenvonor.niuji.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.SearchBullStockHistoryBean;
import com.zenvonor.niuji.bean.response.SearchShareResp;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

import java.util.List;

/**
 * 牛股搜索股票历史记录Adapter
 */
public class SearchBullStockAdapter
        extends CustomQuickAdapter<SearchBullStockHistoryBean.HistoryBean, CustomViewHolder> {

    public SearchBullStockAdapter() {
        super(R.layout.item_search_bull_stock);
        addChildClickViewIds(R.id.iv_delete);
    }

    @Override
    public View createEmptyView() {
        // The placeholder is inflated against the list's parent without attaching, so its layout
        // params come from that parent.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_small,
                (ViewGroup) getRecyclerView().getParent(), false);
        ((TextView)emptyView.findViewById(R.id.tv_empty)).setText("无搜索记录");
        return emptyView;
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, SearchBullStockHistoryBean.HistoryBean item) {
        StringBuilder builder = new StringBuilder();
        // A null or empty data list leaves the builder empty, and the row then shows an empty
        // string.
        if (item.data != null && !item.data.isEmpty()) {
            List<SearchShareResp.SearchShareBean> shareBeans = item.data;
            int size = shareBeans.size();
            for (int i = 0; i < size; i++) {
                SearchShareResp.SearchShareBean searchShareBean = shareBeans.get(i);
                // The full-width comma goes before every entry but the first, so stocks A and B
                // give "A，B" with no trailing separator.
                if (i > 0) {
                    builder.append("，");
                }
                builder.append(searchShareBean.SecuAbbr);
            }
        }
        holder.setText(R.id.tv_history, nullToEmpty(builder.toString()));
    }
}
