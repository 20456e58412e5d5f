/*
 * Shows a fund's historical net values, one row per record, with unit value, accumulated value and
 * a signed, coloured daily change. The change comes either from the change field or from
 * NVDailyGrowthRate, chosen once in the constructor. Missing values show a "- -" placeholder and a
 * neutral colour, and the constructor also decides which empty layout appears when the list has no
 * rows.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.HisNetValueResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.FundFormatUtils;

import java.math.BigDecimal;
import java.util.List;

public class NetValueHistoryAdapter extends
    BaseLoadMoreAdapter<HisNetValueResp.HisNetValueBean, CustomViewHolder> {

    /**
     * Fixed at construction: true reads item.change, false reads item.NVDailyGrowthRate.
     */
    private final boolean useChangeRate;
    /**
     * The one-argument constructor sets true for the plain empty layout; the three-argument one
     * sets false for the fund-detail empty layout.
     */
    private boolean isSimpleEmpty;

    public NetValueHistoryAdapter(boolean useChangeRate) {
        super(R.layout.item_net_value_history);
        isSimpleEmpty = true;
        this.useChangeRate = useChangeRate;
    }

    public NetValueHistoryAdapter(boolean useChangeRate, @LayoutRes int layoutResId, List<HisNetValueResp.HisNetValueBean> data) {
        super(layoutResId, data);
        this.isSimpleEmpty = false;
        this.useChangeRate = useChangeRate;
    }

    @Override
    public View createEmptyView() {
        // Inflated against the RecyclerView's parent for layout params but not attached, so the
        // adapter must already be bound to a RecyclerView.
        return LayoutInflater.from(getContext()).inflate(
            isSimpleEmpty ? R.layout.layout_empty : R.layout.layout_empty_fund_detail,
            (ViewGroup) getRecyclerView().getParent(), false);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, HisNetValueResp.HisNetValueBean item) {
        // Shared placeholder for each column when its source string is empty or null.
        String dailyValue = "- -";
        if (!TextUtils.isEmpty(item.UnitNV)) {
            // Four decimal places rounded half up, so "1.23456" shows as "1.2346"; a non-numeric
            // string would throw NumberFormatException.
            dailyValue = new BigDecimal(item.UnitNV).setScale(4, BigDecimal.ROUND_HALF_UP).toPlainString();
        }

        String totalValue = "- -";
        if (!TextUtils.isEmpty(item.AccumulatedUnitNV)) {
            totalValue = new BigDecimal(item.AccumulatedUnitNV).setScale(4, BigDecimal.ROUND_HALF_UP).toPlainString();
        }

        String dailyRate = "- -";
        final String source;
        if (useChangeRate) {
            source = item.change;
        } else {
            source = item.NVDailyGrowthRate;
        }
        if (!TextUtils.isEmpty(source)) {
            // A null result keeps the placeholder and falls through to the neutral colour.
            final BigDecimal daily = FundFormatUtils.formatDailyGrowthRatePercent(source, false);
            if (daily != null) {
                dailyRate = daily.toPlainString() + "%";
                // Falls give green, rises give red with a leading "+", so 1.25 shows as "+1.25%",
                // and zero stays neutral.
                if (daily.compareTo(BigDecimal.ZERO) < 0) {
                    helper.setTextColor(R.id.tv_index, resolveColor(R.color.color_green));
                } else if (daily.compareTo(BigDecimal.ZERO) > 0) {
                    helper.setTextColor(R.id.tv_index, resolveColor(R.color.color_red));
                    dailyRate = "+" + dailyRate;
                } else {
                    helper.setTextColor(R.id.tv_index, resolveColor(R.color.color_sub_text_secondary));
                }
            } else {
                helper.setTextColor(R.id.tv_index, resolveColor(R.color.color_sub_text_secondary));
            }
        } else {
            helper.setTextColor(R.id.tv_index, resolveColor(R.color.color_sub_text_secondary));
        }

        // EndDate is parsed with the source date-time pattern and written with the year pattern;
        // nullToEmpty covers a failed conversion.
        helper.setText(R.id.tv_time,
            nullToEmpty(DateUtils2.formatTime(
                item.EndDate,
                resolveString(R.string.format_source_date_time),
                resolveString(R.string.format_source_year)))
        ).setText(R.id.tv_net_value, dailyValue
        ).setText(R.id.tv_total, totalValue
        ).setText(R.id.tv_index, dailyRate);
    }
}
