/*
 * Lists products in a live-stream cart, each with a name, a code and two figures whose meaning
 * depends on the data present. A product with a registration number in basicInfo shows unit net
 * value and yearly return from the sf fields. Otherwise the row uses the item's security name and
 * code, with either weekly annualized return plus daily profit, or unit net value plus yearly
 * return from the plain fields. Numbers are rounded half up and colored by sign. A value that
 * fails to parse is shown raw in the secondary color. Pin, unpin and detail taps are reported as
 * child clicks.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.LiveCartResp;
import com.zenvonor.niuji.bean.response.SearchResp;
import com.zenvonor.niuji.bean.response.StudioDetailResp;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

import java.math.BigDecimal;

/**
 * 购物车产品列表
 */
public class CartProductAdapter extends CustomQuickAdapter<LiveCartResp.FocusOnProductBean, CustomViewHolder> {
    /**
     * Fixed for the adapter's life. When false, the detail button is hidden on every row.
     */
    private final boolean showDetailButton;

    public CartProductAdapter(boolean showDetailButton) {
        super(R.layout.item_live_cart_product);
        addChildClickViewIds(R.id.tv_cancel_top, R.id.iv_set_top, R.id.btn_detail);
        this.showDetailButton = showDetailButton;
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, LiveCartResp.FocusOnProductBean item) {
        String name;
        String code;
        // Dash placeholders show whenever a figure is absent.
        String value1 = "- -";
        String value2 = "- -";
        StudioDetailResp.BasicInfoBean basicInfo = item.basicInfo;

        // A non-empty RegNum selects the registered-product figures. A null basicInfo, or one
        // without RegNum, falls to the security-based branch.
        if (basicInfo != null && !TextUtils.isEmpty(basicInfo.RegNum)) {
            name = item.basicInfo.ProductNameAbbr;
            code = item.basicInfo.RegNum;

            StudioDetailResp.SfNetValueBean sfNetValue = item.sfNetValue;

            if (sfNetValue != null && !TextUtils.isEmpty(sfNetValue.UnitNV)) {
                try {
                    // Unit net value is rounded to four places with no percent sign, so "1.23456"
                    // gives "1.2346".
                    BigDecimal number = new BigDecimal(item.sfNetValue.UnitNV).setScale(4, BigDecimal.ROUND_HALF_UP);
                    value1 = number.toPlainString();

                    // Colored by sign like a return: negative green, positive red, zero secondary.
                    // Every path sets a color because rows are recycled.
                    if (number.compareTo(BigDecimal.ZERO) < 0) {
                        holder.setTextColor(R.id.tv_value1, resolveColor(R.color.color_green));
                    } else if (number.compareTo(BigDecimal.ZERO) > 0) {
                        holder.setTextColor(R.id.tv_value1, resolveColor(R.color.color_red));
                    } else {
                        holder.setTextColor(R.id.tv_value1, resolveColor(R.color.color_sub_text_secondary));
                    }
                } catch (Exception e) {
                    // A string that BigDecimal cannot parse is shown as sent, in the neutral
                    // color.
                    value1 = item.sfNetValue.UnitNV;
                    holder.setTextColor(R.id.tv_value1, resolveColor(R.color.color_sub_text_secondary));
                }
            } else {
                holder.setTextColor(R.id.tv_value1, resolveColor(R.color.color_sub_text_secondary));
            }

            // Yearly return is independent of net value, so either one may show while the other
            // stays a dash.
            StudioDetailResp.SfNetValuePerformanceBean sfNetValuePerformance = item.sfNetValuePerformance;
            if (sfNetValuePerformance != null && !TextUtils.isEmpty(sfNetValuePerformance.RRInSingleYear)) {
                try {
                    // Yearly return uses two places, so "12.345" rounds to "12.35".
                    BigDecimal number = new BigDecimal(item.sfNetValuePerformance.RRInSingleYear).setScale(2, BigDecimal.ROUND_HALF_UP);
                    value2 = number.toPlainString() + "%";

                    if (number.compareTo(BigDecimal.ZERO) < 0) {
                        holder.setTextColor(R.id.tv_value2, resolveColor(R.color.color_green));
                    } else if (number.compareTo(BigDecimal.ZERO) > 0) {
                        // Positive returns gain a plus sign, so the example shows as "+12.35%".
                        // Negative values keep their own minus sign.
                        value2 = "+" + value2;
                        holder.setTextColor(R.id.tv_value2, resolveColor(R.color.color_red));
                    } else {
                        holder.setTextColor(R.id.tv_value2, resolveColor(R.color.color_sub_text_secondary));
                    }
                } catch (Exception e) {
                    value2 = item.sfNetValuePerformance.RRInSingleYear;
                    holder.setTextColor(R.id.tv_value2, resolveColor(R.color.color_sub_text_secondary));
                }
            } else {
                holder.setTextColor(R.id.tv_value2, resolveColor(R.color.color_sub_text_secondary));
            }

            // This branch writes both figures here, and the other branch writes its own.
            holder.setText(R.id.tv_value1, value1).setText(R.id.tv_value2, value2);
        } else {
            StudioDetailResp.ItemBean itemBean = item.item;
            // A missing item or abbreviation gives an empty name. The code comes from the
            // top-level SecuCode, not from basicInfo.
            name = itemBean != null && itemBean.SecuAbbr != null ? item.item.SecuAbbr : "";
            code = item.SecuCode;

            SearchResp.MFMMYieldPerformance performance = item.performance;
            // Weekly annualized return takes priority. When it is present, the net value fields
            // are ignored.
            if (performance != null && !TextUtils.isEmpty(performance.AnnualizedRRInSingleWeek)) {
                try {
                    // Four places plus a percent sign, so "2.50001" shows as "2.5000%".
                    BigDecimal number = new BigDecimal(item.performance.AnnualizedRRInSingleWeek).setScale(4, BigDecimal.ROUND_HALF_UP);
                    value1 = number.toPlainString() + "%";

                    if (number.compareTo(BigDecimal.ZERO) < 0) {
                        holder.setTextColor(R.id.tv_value1, resolveColor(R.color.color_green));
                    } else if (number.compareTo(BigDecimal.ZERO) > 0) {
                        holder.setTextColor(R.id.tv_value1, resolveColor(R.color.color_red));
                    } else {
                        holder.setTextColor(R.id.tv_value1, resolveColor(R.color.color_sub_text_secondary));
                    }
                } catch (Exception e) {
                    value1 = item.performance.AnnualizedRRInSingleWeek;
                    holder.setTextColor(R.id.tv_value1, resolveColor(R.color.color_sub_text_secondary));
                }

                // Daily profit is read only in this sub-branch. It is rounded to four places and
                // stays the placeholder when empty.
                if (!TextUtils.isEmpty(item.performance.DailyProfit)) {
                    try {
                        value2 = (new BigDecimal(item.performance.DailyProfit)).setScale(4, BigDecimal.ROUND_HALF_UP).toPlainString();
                    } catch (Exception e) {
                        value2 = item.performance.DailyProfit;
                    }
                }

                // In this sub-branch, daily profit is always drawn in the main text color,
                // whatever its sign.
                holder.setText(R.id.tv_value1, value1)
                        .setText(R.id.tv_value2, value2)
                        .setTextColor(R.id.tv_value2, resolveColor(R.color.color_main_text));
            } else {
                // Without a weekly return, the row falls back to unit net value and yearly return,
                // formatted as in the registered-product branch, including the plus sign on
                // positive returns.
                SearchResp.NetValueBean netValue = item.netValue;
                if (netValue != null && !TextUtils.isEmpty(netValue.UnitNV)) {
                    try {
                        BigDecimal number = new BigDecimal(item.netValue.UnitNV).setScale(4, BigDecimal.ROUND_HALF_UP);
                        value1 = number.toPlainString();

                        if (number.compareTo(BigDecimal.ZERO) < 0) {
                            holder.setTextColor(R.id.tv_value1, resolveColor(R.color.color_green));
                        } else if (number.compareTo(BigDecimal.ZERO) > 0) {
                            holder.setTextColor(R.id.tv_value1, resolveColor(R.color.color_red));
                        } else {
                            holder.setTextColor(R.id.tv_value1, resolveColor(R.color.color_sub_text_secondary));
                        }
                    } catch (Exception e) {
                        value1 = item.netValue.UnitNV;
                        holder.setTextColor(R.id.tv_value1, resolveColor(R.color.color_sub_text_secondary));
                    }
                } else {
                    holder.setTextColor(R.id.tv_value1, resolveColor(R.color.color_sub_text_secondary));
                }

                SearchResp.NetValuePerformanceBean netValuePerformance = item.netValuePerformance;
                if (netValuePerformance != null && !TextUtils.isEmpty(netValuePerformance.RRInSingleYear)) {
                    try {
                        BigDecimal number = new BigDecimal(item.netValuePerformance.RRInSingleYear).setScale(2, BigDecimal.ROUND_HALF_UP);
                        value2 = number.toPlainString() + "%";

                        if (number.compareTo(BigDecimal.ZERO) < 0) {
                            holder.setTextColor(R.id.tv_value2, resolveColor(R.color.color_green));
                        } else if (number.compareTo(BigDecimal.ZERO) > 0) {
                            value2 = "+" + value2;
                            holder.setTextColor(R.id.tv_value2, resolveColor(R.color.color_red));
                        } else {
                            holder.setTextColor(R.id.tv_value2, resolveColor(R.color.color_sub_text_secondary));
                        }
                    } catch (Exception e) {
                        value2 = item.netValuePerformance.RRInSingleYear;
                        holder.setTextColor(R.id.tv_value2, resolveColor(R.color.color_sub_text_secondary));
                    }
                } else {
                    holder.setTextColor(R.id.tv_value2, resolveColor(R.color.color_sub_text_secondary));
                }

                holder.setText(R.id.tv_value1, value1)
                        .setText(R.id.tv_value2, value2);
            }
        }

        // Name, code, detail visibility and pin controls are set for every row after the branches.
        // Exactly one of the pin and unpin views is visible.
        holder
                .setText(R.id.tv_name, nullToEmpty(name))
                .setText(R.id.tv_code, nullToEmpty(code))
                .setGone(R.id.btn_detail, !showDetailButton)
                .setGone(R.id.tv_cancel_top, !item.isTop)
                .setGone(R.id.iv_set_top, item.isTop);
    }
}
