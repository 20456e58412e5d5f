/*
 * Renders a paged history of rows, each with a weekly annualized return, a daily profit and a
 * trading day. Returns are rounded to four places and colored by sign. Missing values keep a dash
 * placeholder in the secondary color. An empty list inflates a fund-detail empty layout and uses
 * the EMPTY_ONLY mode.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.HisAnnualizeResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.DateUtils2;

import java.math.BigDecimal;
import java.util.List;

public class AnnualizeHistoryAdapter extends BaseLoadMoreAdapter<HisAnnualizeResp.HisAnnualizeData, CustomViewHolder> {
    public AnnualizeHistoryAdapter() {
        super(R.layout.item_annualize_history);
    }

    public AnnualizeHistoryAdapter(@LayoutRes int layoutResId, List<HisAnnualizeResp.HisAnnualizeData> data) {
        super(layoutResId, data);
    }

    /**
     * Inflates against the RecyclerView's parent without attaching, so the layout params suit that
     * parent while the adapter places the view itself.
     */
    @Override public View createEmptyView() { return LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_fund_detail, (ViewGroup) getRecyclerView().getParent(), false); }
    @Override public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, HisAnnualizeResp.HisAnnualizeData item) {
        // Both placeholders stay when the matching server field is empty.
        String rate = "- -";
        String value = "- -";

        if (!TextUtils.isEmpty(item.AnnualizedRRInSingleWeek)) {
            // Rounds half up to four places, so "1.23456" becomes "1.2346" and shows as "1.2346%".
            BigDecimal number = new BigDecimal(item.AnnualizedRRInSingleWeek).setScale(4, BigDecimal.ROUND_HALF_UP);
            rate = number.toPlainString() + "%";

            // Negative returns are green, positive red and zero secondary. A color is set on every
            // path because a recycled row would otherwise keep the previous item's color.
            if (number.compareTo(BigDecimal.ZERO) < 0) {
                holder.setTextColor(R.id.tv_rate, resolveColor(R.color.color_green));
            } else if (number.compareTo(BigDecimal.ZERO) > 0) {
                holder.setTextColor(R.id.tv_rate, resolveColor(R.color.color_red));
            } else {
                holder.setTextColor(R.id.tv_rate, resolveColor(R.color.color_sub_text_secondary));
            }
        } else {
            holder.setTextColor(R.id.tv_rate, resolveColor(R.color.color_sub_text_secondary));
        }

        // Daily profit is rounded the same way but gets no percent sign and no color change.
        if (!TextUtils.isEmpty(item.DailyProfit)) {
            value = (new BigDecimal(item.DailyProfit)).setScale(4, BigDecimal.ROUND_HALF_UP).toPlainString();
        }

        // The trading day is reformatted from the source date-time pattern into the year pattern,
        // and a null result is shown as empty text.
        holder.setText(R.id.tv_time, nullToEmpty(DateUtils2.formatTime(item.TradingDay, resolveString(R.string.format_source_date_time), resolveString(R.string.format_source_year))))
                .setText(R.id.tv_value, value)
                .setText(R.id.tv_rate, rate);
    }
}
