/*
 * Lists fund-selection results with name, code, net-value ratio and a progress bar, and scales
 * each bar against the first result's ratio. The history entry passed to the constructor supplies
 * the stock codes given to the bars. The first ratio is cached on first bind and cleared by
 * setList, so a new list recomputes it from its own first item.
 */
package com.zenvonor.niuji.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.SearchBullStockHistoryBean;
import com.zenvonor.niuji.bean.response.SearchShareResp;
import com.zenvonor.niuji.bean.response.SelectFundResultResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.FundFormatUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.zenvonor.niuji.widget.FundProgressView;

/**
 * 选基结果列表Adapter
 */
public class SelectFundResultAdapter extends BaseLoadMoreAdapter<SelectFundResultResp.FundResultBean,
        CustomViewHolder> {

    /**
     * Holds the first item's RatioInNV, formatted to 4 places; null means it has not been computed
     * for the current list.
     */
    private BigDecimal totalRatio;

    public SelectFundResultAdapter(SearchBullStockHistoryBean.HistoryBean item) {
        super(R.layout.item_select_fund_result);
        initCodeList(item);
    }

    /**
     * Reads item 0, so the data must be non-empty. This always holds here, because it is only
     * called while a row is being bound.
     */
    private BigDecimal getFirstRatio() {
        if (totalRatio == null) {
            totalRatio = FundFormatUtils.formatFund(getItem(0).RatioInNV, 4);
        }
        return totalRatio;
    }

    /**
     * Built once in the constructor and never rebuilt, so it stays tied to the history entry given
     * there.
     */
    private List<String> codeList;

    /**
     * A null item (no history bean) leaves the list empty; a given item's data must be non-null,
     * as it is iterated directly. The codes are passed to every progress bar.
     */
    private void initCodeList(SearchBullStockHistoryBean.HistoryBean item) {
        codeList = new ArrayList<>();
        if (item == null) {
            return;
        }
        for (SearchShareResp.SearchShareBean shareBean : item.data) {
            codeList.add(shareBean.SecuCode);
        }
    }

    @Override
    public View createEmptyView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_none,
                (ViewGroup) getRecyclerView().getParent(), false);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, SelectFundResultResp.FundResultBean item) {
        BigDecimal fundRate = FundFormatUtils.formatFundPercent(item.RatioInNV, 2);
        // A null formatted value shows "- -"; otherwise toPlainString avoids exponent notation, so
        // 12.50 shows as "12.50%".
        String rate = fundRate == null ? "- -" : fundRate.toPlainString() + "%";
        holder.setText(R.id.tv_fund_name, nullToEmpty(item.SecuAbbr))
                .setText(R.id.tv_fund_code, nullToEmpty(item.SecuCode))
                .setText(R.id.tv_rate, rate)
                .setGone(R.id.view_divider, getDataPosition(holder) == 0);
        FundProgressView fundProgressView = holder.getView(R.id.sp_progress);
        fundProgressView.setCodeList(codeList);
        // Each bar receives the shared first-item ratio together with its own SingleRatioInNV.
        fundProgressView.setProgress(getFirstRatio(), item.SingleRatioInNV);
    }

    @Override
    public void setList(@Nullable Collection<? extends SelectFundResultResp.FundResultBean> list) {
        super.setList(list);
        // The cache is cleared after the new data is stored, so the next bind reads the new first
        // item.
        totalRatio = null;
    }
}
