/*
 * Shows a paged list of quality funds, one layout per row, with the rows joined into a single card
 * by choosing each row's background from its position. Each row shows three rates, each parsed
 * from a string, rounded, coloured by sign and given "- -" when missing. The third rate is the
 * seven-day annualized figure when present, otherwise the daily growth, and its label follows the
 * same choice. An empty list shows layout_empty_none.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.QualityFundListResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

import java.math.BigDecimal;

public class QualityFundAdapter extends BaseLoadMoreAdapter<QualityFundListResp.QualityFundListBean, CustomViewHolder> {

    public QualityFundAdapter() {
        super(R.layout.item_quality_fund);
    }

    @Override
    public View createEmptyView() {
        // The empty view is inflated against the RecyclerView's parent for its layout params
        // without being attached, so the adapter must already be attached to a RecyclerView when
        // this runs.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_none, (ViewGroup) getRecyclerView().getParent(), false);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder viewHolder, QualityFundListResp.QualityFundListBean item) {
        // Background by position: with one item it is the full card, otherwise the first row gets
        // the top, the last the bottom and the middle rows white; for 3 items that gives top,
        // white, bottom. The single-item check comes first because position 0 would also match the
        // last-row branch.
        int position = getDataPosition(viewHolder);
        if (position == 0) {
            if (getDefItemCount() == 1) {
                viewHolder.setBackgroundResource(R.id.ll_container, R.drawable.bg_card);
            } else {
                viewHolder.setBackgroundResource(R.id.ll_container, R.drawable.bg_card_top);
            }
        } else if (position == getDefItemCount() - 1) {
            viewHolder.setBackgroundResource(R.id.ll_container, R.drawable.bg_card_bottom);
        } else {
            viewHolder.setBackgroundColor(R.id.ll_container, resolveColor(R.color.app_color_white));
        }

        String returnRate = "- -";
        // A missing fund or empty rate shows "- -" in the secondary colour; positive values get a
        // "+" and red, for example "3.456" becomes "+3.46%", while "0" stays "0.00%" in the
        // secondary colour.
        if (item.fund != null && !TextUtils.isEmpty(item.fund.returnRate)) {
            BigDecimal bigDecimal = new BigDecimal(item.fund.returnRate).setScale(2, BigDecimal.ROUND_HALF_UP);
            returnRate = bigDecimal.toPlainString() + "%";
            if (bigDecimal.compareTo(BigDecimal.ZERO) < 0) {
                viewHolder.setTextColor(R.id.tv_value0, resolveColor(R.color.color_green));
            } else if (bigDecimal.compareTo(BigDecimal.ZERO) > 0) {
                viewHolder.setTextColor(R.id.tv_value0, resolveColor(R.color.color_red));
                returnRate = "+" + returnRate;
            } else {
                viewHolder.setTextColor(R.id.tv_value0, resolveColor(R.color.color_sub_text_secondary));
            }
        } else {
            viewHolder.setTextColor(R.id.tv_value0, resolveColor(R.color.color_sub_text_secondary));
        }
        String yearlyRate = "- -";
        // Same rounding, sign and colour rules as the return rate, applied to the earlyYear value
        // in the second column.
        if (item.fund != null && !TextUtils.isEmpty(item.fund.earlyYear)) {
            BigDecimal bigDecimal = new BigDecimal(item.fund.earlyYear).setScale(2, BigDecimal.ROUND_HALF_UP);
            yearlyRate = bigDecimal.toPlainString() + "%";
            if (bigDecimal.compareTo(BigDecimal.ZERO) < 0) {
                viewHolder.setTextColor(R.id.tv_value1, resolveColor(R.color.color_green));
            } else if (bigDecimal.compareTo(BigDecimal.ZERO) > 0) {
                viewHolder.setTextColor(R.id.tv_value1, resolveColor(R.color.color_red));
                yearlyRate = "+" + yearlyRate;
            } else {
                viewHolder.setTextColor(R.id.tv_value1, resolveColor(R.color.color_sub_text_secondary));
            }
        } else {
            viewHolder.setTextColor(R.id.tv_value1, resolveColor(R.color.color_sub_text_secondary));
        }


        String weekOrDailyRate = "- -";
        if (item.fund != null && !TextUtils.isEmpty(item.fund.annualizedRRInSingleWeek)) {
            // The seven-day figure keeps four decimals and gets no "+" even when positive, for
            // example "2.12345" becomes "2.1235%" in red.
            BigDecimal bigDecimal = new BigDecimal(item.fund.annualizedRRInSingleWeek).setScale(4, BigDecimal.ROUND_HALF_UP);
            weekOrDailyRate = bigDecimal.toPlainString() + "%";
            if (bigDecimal.compareTo(BigDecimal.ZERO) < 0) {
                viewHolder.setTextColor(R.id.tv_value2, resolveColor(R.color.color_green));
            } else if (bigDecimal.compareTo(BigDecimal.ZERO) > 0) {
                viewHolder.setTextColor(R.id.tv_value2, resolveColor(R.color.color_red));
            } else {
                viewHolder.setTextColor(R.id.tv_value2, resolveColor(R.color.color_sub_text_secondary));
            }
        } else if (item.fund != null && !TextUtils.isEmpty(item.fund.NVDailyGrowthRate)) {
            // The daily growth is multiplied by 100 before rounding to two places, so "0.01234"
            // becomes 1.234 and shows as "+1.23%".
            BigDecimal bigDecimal = new BigDecimal(item.fund.NVDailyGrowthRate).multiply(BigDecimal.valueOf(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
            weekOrDailyRate = bigDecimal.toPlainString() + "%";
            if (bigDecimal.compareTo(BigDecimal.ZERO) < 0) {
                viewHolder.setTextColor(R.id.tv_value2, resolveColor(R.color.color_green));
            } else if (bigDecimal.compareTo(BigDecimal.ZERO) > 0) {
                viewHolder.setTextColor(R.id.tv_value2, resolveColor(R.color.color_red));
                weekOrDailyRate = "+" + weekOrDailyRate;
            } else {
                viewHolder.setTextColor(R.id.tv_value2, resolveColor(R.color.color_sub_text_secondary));
            }
        } else {
            viewHolder.setTextColor(R.id.tv_value2, resolveColor(R.color.color_sub_text_secondary));
        }

        // The label for the third column tests the same condition as the seven-day branch above,
        // so it reads 七日年化 whenever that value is shown and 日涨幅 otherwise, including when both
        // values are missing and the column shows "- -".
        viewHolder.setText(R.id.tv_fund_name, item.fund != null && item.fund.ChiNameAbbr != null ? item.fund.ChiNameAbbr : "")
                .setText(R.id.tv_tag, item.fund != null && item.fund.fundType != null ? item.fund.fundType : "")
                .setGone(R.id.tv_tag, (item.fund == null || TextUtils.isEmpty(item.fund.fundType)))
                .setText(R.id.tv_tag2, item.fund != null && item.fund.FundTagName != null ? item.fund.FundTagName : "")
                .setGone(R.id.tv_tag2, (item.fund == null || TextUtils.isEmpty(item.fund.FundTagName)))
                .setText(R.id.tv_desc2, (item.fund != null && !TextUtils.isEmpty(item.fund.annualizedRRInSingleWeek)) ? "七日年化" : "日涨幅")
                .setText(R.id.tv_value0, returnRate)
                .setText(R.id.tv_value1, yearlyRate)
                .setText(R.id.tv_value2, weekOrDailyRate)
        ;
    }
}
