/*
 * Lists period range-type keys as selectable labels named by SimilarFundsAdapter.getDateStr, and
 * keeps one step of selection history so a tentative choice can be undone.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.adapter.base.BaseSelectQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

import java.util.List;

public class SimilarFundSortAdapter extends BaseSelectQuickAdapter<Integer, CustomViewHolder> {

    private int savedSelection;
    /**
     * @param data 默认数据
     */
    public SimilarFundSortAdapter(List<Integer> data) {
        super(false, R.layout.item_similar_fund_sort, data);
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, Integer item) {
        helper.setText(R.id.tv_type_name, SimilarFundsAdapter.getDateStr(item));
        helper.getView(R.id.tv_type_name).setSelected(getDataPosition(helper) == selectedPosition);
    }

    @Override
    public void setSelected(int selectedPosition) {
        // Remembers the previous index before changing it; a second call overwrites the saved
        // value, so only one step can be cancelled.
        savedSelection = this.selectedPosition;
        super.setSelected(selectedPosition);
    }

    public void cancelSelection() {
        this.selectedPosition = savedSelection;
    }

    public int getSelectionIndex(int rangeType) {
        // Returns -1 when rangeType is not in the list.
        return getData().indexOf(rangeType);
    }
}
