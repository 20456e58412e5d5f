/*
 * Binds fund-manager search results to rows with manager name and company abbreviation, and gives
 * callers helpers to group rows by each bean's group name.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.SearchManagerResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

/**
 * 基金经理Adapter
 */
public class SearchManagerAdapter extends BaseLoadMoreAdapter<SearchManagerResp.SearchManagerBean,
        CustomViewHolder> {

    public SearchManagerAdapter() {
        super(R.layout.item_search_manager);
    }

    /**
     * Reads straight from the data list, so the position must lie inside it.
     */
    public String getGroupName(int position) {
        return getData().get(position).getGroupName();
    }

    /**
     * A row starts a group when it is first or its group name differs from the row above; a
     * position past the data gives false. For group names X, X, Y, positions 0 and 2 are headers.
     * The earlier row's group name must be non-null, because equals is called on it.
     */
    public boolean isItemHeader(int position) {
        if (position >= getData().size()) {
            return false;
        }
        if (position == 0) {
            return true;
        } else {
            return !getData().get(position - 1).getGroupName().equals(getData().get(position).getGroupName());
        }

    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }


    @Override
    public void convert(@NonNull CustomViewHolder holder, SearchManagerResp.SearchManagerBean item) {


        SearchManagerResp.ManagerCompanyBean company = item.company;
        // A missing company object shows an empty company field.
        holder.setText(R.id.tv_company, company != null ? nullToEmpty(company.InvestAdvisorAbbrName) : "")
                .setText(R.id.tv_manager_name, nullToEmpty(item.ChineseName));
    }
}
