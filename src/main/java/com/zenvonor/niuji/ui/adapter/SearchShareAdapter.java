/*
 * Shows stock search results with a select icon per row and tracks the stocks the user has picked
 * in selectedList. Taps on the select icon are registered as child clicks. The caller can toggle
 * one row with setSelected, which redraws that row, or replace the whole selection with
 * setSelectedList, which redraws every row. convert checks the selection to choose the filled or
 * the empty icon.
 */
package com.zenvonor.niuji.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.SearchShareResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 股票搜索结果Adapter
 */
public class SearchShareAdapter
        extends BaseLoadMoreAdapter<SearchShareResp.SearchShareBean, CustomViewHolder> {

    /**
     * Public and mutable, so outside code can read or change it directly. Membership is tested
     * with contains, so it depends on the bean's equals.
     */
    public List<SearchShareResp.SearchShareBean> selectedList;

    public SearchShareAdapter() {
        super(R.layout.item_search_share);
        addChildClickViewIds(R.id.iv_select);
        selectedList = new ArrayList<>();
    }

    @Override
    public View createEmptyView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_none,
                (ViewGroup) getRecyclerView().getParent(), false);
    }

    /**
     * Out-of-range positions report unselected instead of throwing.
     */
    public boolean isItemSelected(int position) {
        if (position < 0 || position >= getItemCount()) {
            return false;
        }
        SearchShareResp.SearchShareBean item = getItem(position);
        return selectedList.contains(item);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, SearchShareResp.SearchShareBean item) {
        // The name and code are filled into the search_share_fund string resource.
        holder.setText(R.id.tv_fund, formatString(R.string.search_share_fund, item.SecuAbbr,
                item.SecuCode))
                .setImageResource(R.id.iv_select, selectedList.contains(item) ?
                        R.drawable.ic_search_share_add_s : R.drawable.ic_search_share_add_n);
    }

    public void setSelected(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        SearchShareResp.SearchShareBean item = getItem(position);
        // Toggles membership, so calling twice on the same position restores the starting state.
        if (selectedList.contains(item)) {
            selectedList.remove(item);
        } else {
            selectedList.add(item);
        }
        refreshNotifyItemChanged(position);
    }

    public void setSelectedList(List<SearchShareResp.SearchShareBean> selectedList) {
        // The given entries are copied into the existing list, so later changes to the caller's
        // list do not affect the selection. A null or empty argument just clears it.
        this.selectedList.clear();
        if (selectedList != null && !selectedList.isEmpty()) {
            this.selectedList.addAll(selectedList);
        }
        notifyDataSetChanged();
    }
}
