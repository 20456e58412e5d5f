/*
 * Renders fund cards for a horizontal strip from a mixed list: item type 13 uses the fund layout
 * and type 16 the footer layout, and only type 13 gets data bound. Each fund shows a value and a
 * growth figure with captions. They come from the weekly yield data when it is present, and
 * otherwise from net value and six-month return. The growth color follows the sign of the rate.
 * Missing numbers become "- -", and numbers that cannot be parsed are shown as their raw text.
 */
package com.zenvonor.niuji.ui.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.OptionalResp;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.FundFormatUtils;
import com.zenvonor.niuji.utils.TextHelper;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.math.BigDecimal;
import java.util.List;

/**
 * @Name: FindOptionalAdapter
 * @Description: 发现-自选基金
 */

public class FindOptionalAdapter extends CustomMultiItemAdapter<MultiItemEntity, CustomViewHolder> {

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(@NonNull CustomViewHolder holder, MultiItemEntity item) {
        // Entries of any type other than 13, including the type 16 footer, get nothing bound here.
        if (item.getItemType() == 13) {
            OptionalResp.OptionalBean fundBean = (OptionalResp.OptionalBean) item;
            holder.setText(R.id.tv_title, fundBean.secuMain == null || fundBean.secuMain.ChiNameAbbr == null ? "" : fundBean.secuMain.ChiNameAbbr);

            String value, growth, valueDesc, growthDesc;
            // The weekly annualized yield takes precedence. When it is present, the else branch
            // shows yield figures; otherwise net value and six-month return are used.
            if (fundBean.yieldPerformance == null || TextUtils.isEmpty(fundBean.yieldPerformance.AnnualizedRRInSingleWeek)) {
                if (fundBean.netValue == null || TextUtils.isEmpty(fundBean.netValue.UnitNV)) {
                    value = null;
                } else {
                    // Net value is formatted to 4 decimal places. A string that BigDecimal cannot
                    // parse is shown as raw text instead.
                    try {
                        value = TextHelper.formatDecimal(new BigDecimal(fundBean.netValue.UnitNV), 4);
                    } catch (Exception e) {
                        value = fundBean.netValue.UnitNV;
                    }
                }

                if (fundBean.performance == null || TextUtils.isEmpty(fundBean.performance.RRInSixMonth)) {
                    holder.setTextColor(R.id.tv_growth, resolveColor(R.color.color_sub_text_secondary));
                    growth = "- -";
                } else {
                    // A null result from formatFund is treated the same as an empty field: gray "-
                    // -".
                    BigDecimal rate = FundFormatUtils.formatFund(fundBean.performance.RRInSixMonth, 2);
                    if (rate == null) {
                        holder.setTextColor(R.id.tv_growth, resolveColor(R.color.color_sub_text_secondary));
                        growth = "- -";
                    } else {
                        growth = rate.toPlainString() + "%";

                        // Negative rates are green, positive rates are red with a "+" prefix, and
                        // zero is secondary gray. For example, 1.23 gives "+1.23%" in red.
                        if (rate.compareTo(BigDecimal.ZERO) < 0) {
                            holder.setTextColor(R.id.tv_growth, resolveColor(R.color.color_green));
                        } else if (rate.compareTo(BigDecimal.ZERO) > 0) {
                            growth = "+" + growth;
                            holder.setTextColor(R.id.tv_growth, resolveColor(R.color.color_red));
                        } else {
                            holder.setTextColor(R.id.tv_growth, resolveColor(R.color.color_sub_text_secondary));
                        }
                    }
                }

                if (value == null) {
                    value = "- -";
                }

                valueDesc = "净值";
                growthDesc = "近6月";
            } else {
                try {
                    BigDecimal rate = new BigDecimal(fundBean.yieldPerformance.AnnualizedRRInSingleWeek);
                    // Unlike the six-month branch, positive yields get no "+" prefix here; 4
                    // decimal places are requested.
                    growth = TextHelper.formatDecimal(rate, 4) + "%";

                    if (rate.compareTo(BigDecimal.ZERO) < 0) {
                        holder.setTextColor(R.id.tv_growth, resolveColor(R.color.color_green));
                    } else if (rate.compareTo(BigDecimal.ZERO) > 0) {
                        holder.setTextColor(R.id.tv_growth, resolveColor(R.color.color_red));
                    } else {
                        holder.setTextColor(R.id.tv_growth, resolveColor(R.color.color_sub_text_secondary));
                    }
                } catch (Exception e) {
                    // If the yield cannot be parsed, the raw string is shown in gray.
                    growth = fundBean.yieldPerformance.AnnualizedRRInSingleWeek;
                    holder.setTextColor(R.id.tv_growth, resolveColor(R.color.color_sub_text_secondary));
                }

                if (TextUtils.isEmpty(fundBean.yieldPerformance.DailyProfit)) {
                    value = "- -";
                } else {
                    // Profit per ten thousand units is shown to 4 places, or as "- -" when
                    // formatFund returns null.
                    BigDecimal income = FundFormatUtils.formatFund(fundBean.yieldPerformance.DailyProfit, 4);

                    value = income == null ? "- -" : income.toPlainString();
                }

                valueDesc = "万份收益";
                growthDesc = "七日年化";
            }

            // Captions are set together with the values, so a recycled view never keeps the other
            // source's labels.
            holder.setText(R.id.tv_value, value)
                    .setText(R.id.tv_growth, growth)
                    .setText(R.id.tv_growth_desc, growthDesc)
                    .setText(R.id.tv_value_desc, valueDesc);
        }
    }

    public FindOptionalAdapter(@Nullable List<MultiItemEntity> data) {
        super(data);

        // Maps each item type to its layout; entries of other types have no layout registered
        // here.
        addItemType(13, R.layout.item_find_optional);
        addItemType(16, R.layout.footer_find_optional);
    }
}
