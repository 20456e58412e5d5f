/*
 * Binds one followed product per list row and picks one of three layouts for the same row from the
 * data the item carries. A fund with a non-empty basicInfo.RegNum reads the sf-prefixed net value
 * and yearly return. An item whose performance has a weekly annualized rate shows that rate and
 * its daily profit. Any other item reads netValue and netValuePerformance. Each branch starts from
 * the "- -" placeholders and default labels set at the top of convert, replaces only what it can
 * parse, colors the values by sign, then writes the row's texts in one chain and hides the divider
 * on the first data row.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.StudioDetailResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.DateUtils2;

import java.math.BigDecimal;

public class StudioFollowedFundAdapter extends BaseLoadMoreAdapter<StudioDetailResp.FocusOnProductsBean, CustomViewHolder> {

    /**
     * Every row inflates item_studio_followed_fund, and all three branches of convert write into
     * the same view ids of that layout.
     */
    public StudioFollowedFundAdapter() {
        super(R.layout.item_studio_followed_fund);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, StudioDetailResp.FocusOnProductsBean item) {
        // These placeholders and labels are the fallback: each branch overwrites only the ones it
        // can fill, so a row with no usable data still shows "- -" and the default labels.
        String netValue = "- -";
        String netValueDesc = "净值";
        String year = "- -";
        String yearDesc = "近一年";

        // Only a non-empty registration number selects the fund branch. An item with basicInfo but
        // an empty RegNum falls through to the other two branches and is named from item.item
        // instead.
        if ((item.basicInfo != null && !TextUtils.isEmpty(item.basicInfo.RegNum))) {
            //基金
            if (item.sfNetValuePerformance != null && !TextUtils.isEmpty(item.sfNetValuePerformance.RRInSingleYear)) {
                try {
                    // The value is rounded to two decimals half up before the sign test, so the
                    // color follows the shown number: "12.345" gives +12.35% in red, "-3.456"
                    // gives -3.46% in green, and "0.004" rounds to 0.00 and gets the neutral
                    // color.
                    BigDecimal r = new BigDecimal(item.sfNetValuePerformance.RRInSingleYear).setScale(2, BigDecimal.ROUND_HALF_UP);
                    year = r.toPlainString() + "%";
                    if (r.compareTo(BigDecimal.ZERO) < 0) {
                        //负值
                        helper.setTextColor(R.id.tv_year, resolveColor(R.color.color_green));
                    } else if (r.compareTo(BigDecimal.ZERO) > 0) {
                        //正值
                        year = "+" + year;
                        // Only the yearly return gets an explicit plus sign; the net value below
                        // is colored by sign but never prefixed.
                        helper.setTextColor(R.id.tv_year, resolveColor(R.color.color_red));
                    } else {
                        //zero
                        helper.setTextColor(R.id.tv_year, resolveColor(R.color.color_sub_text_secondary));
                    }
                } catch (Exception e) {
                    // When BigDecimal cannot parse the string, it is shown as received in the
                    // neutral color instead of failing the bind.
                    year = item.sfNetValuePerformance.RRInSingleYear;
                    helper.setTextColor(R.id.tv_year, resolveColor(R.color.color_sub_text_secondary));
                }
            } else {
                // Every path sets the color of tv_year, so a reused holder never keeps the color
                // of the row it showed before.
                helper.setTextColor(R.id.tv_year, resolveColor(R.color.color_sub_text_secondary));
            }

            if (item.sfNetValue != null && !TextUtils.isEmpty(item.sfNetValue.UnitNV)) {
                try {
                    // The net value keeps four decimals, so "1.23456" shows as 1.2346 and "1.2" is
                    // padded to 1.2000.
                    BigDecimal r = new BigDecimal(item.sfNetValue.UnitNV).setScale(4, BigDecimal.ROUND_HALF_UP);
                    netValue = r.toPlainString();
                    if (r.compareTo(BigDecimal.ZERO) < 0) {
                        //负值
                        helper.setTextColor(R.id.tv_net_value, resolveColor(R.color.color_green));
                    } else if (r.compareTo(BigDecimal.ZERO) > 0) {
                        //正值
                        helper.setTextColor(R.id.tv_net_value, resolveColor(R.color.color_red));
                    } else {
                        //zero
                        helper.setTextColor(R.id.tv_net_value, resolveColor(R.color.color_sub_text_secondary));
                    }
                } catch (Exception e) {
                    netValue = item.sfNetValue.UnitNV;
                    helper.setTextColor(R.id.tv_net_value, resolveColor(R.color.color_sub_text_secondary));
                }
            } else {
                helper.setTextColor(R.id.tv_net_value, resolveColor(R.color.color_sub_text_secondary));
            }

            //净值时间
            if (item.sfNetValue != null && !TextUtils.isEmpty(item.sfNetValue.EndDate)) {
                // EndDate is passed with the source pattern from format_source_date_time and the
                // output pattern "MM-dd净值", giving a month-day label. Without an EndDate the plain
                // "净值" label stays.
                netValueDesc = DateUtils2.formatTime(item.sfNetValue.EndDate, resolveString(R.string.format_source_date_time), "MM-dd净值");
            }

            // Here the name and code come from basicInfo, while the other two branches take them
            // from item.item. The divider is hidden only for data position 0.
            helper.setText(R.id.tv_net_value, netValue)
                    .setText(R.id.tv_year, year)
                    .setText(R.id.tv_value_desc, netValueDesc)
                    .setText(R.id.tv_year_desc, yearDesc)
                    .setText(R.id.tv_name, item.basicInfo == null || item.basicInfo.ProductNameAbbr == null ? "" : item.basicInfo.ProductNameAbbr)
                    .setText(R.id.tv_code, item.basicInfo == null || item.basicInfo.RegNum == null ? "" : item.basicInfo.RegNum)
                    .setGone(R.id.view_divider, getDataPosition(helper) == 0);

        } else {
            // This check runs only when the fund test failed. A non-empty weekly annualized rate
            // picks this branch; otherwise the netValue branch further down runs.
            if (item.performance != null && !TextUtils.isEmpty(item.performance.AnnualizedRRInSingleWeek)) {
                //货币 理财
                try {
                    // The weekly rate is stored in the year variable but written to tv_net_value
                    // below, so its sign color goes on tv_net_value. It keeps four decimals and
                    // gets no plus sign, so "2.34567" shows as 2.3457%.
                    BigDecimal r = new BigDecimal(item.performance.AnnualizedRRInSingleWeek).setScale(4, BigDecimal.ROUND_HALF_UP);
                    year = r.toPlainString() + "%";
                    if (r.compareTo(BigDecimal.ZERO) < 0) {
                        //负值
                        helper.setTextColor(R.id.tv_net_value, resolveColor(R.color.color_green));
                    } else if (r.compareTo(BigDecimal.ZERO) > 0) {
                        //正值
                        helper.setTextColor(R.id.tv_net_value, resolveColor(R.color.color_red));
                    } else {
                        //zero
                        helper.setTextColor(R.id.tv_net_value, resolveColor(R.color.color_sub_text_secondary));
                    }
                } catch (Exception e) {
                    year = item.performance.AnnualizedRRInSingleWeek;
                    helper.setTextColor(R.id.tv_net_value, resolveColor(R.color.color_sub_text_secondary));
                }

                // Daily profit fills the netValue variable, which is written to tv_year. It is not
                // sign-colored, because the chain below sets tv_year to the main text color.
                if (!TextUtils.isEmpty(item.performance.DailyProfit)) {
                    try {
                        netValue = new BigDecimal(item.performance.DailyProfit).setScale(4, BigDecimal.ROUND_HALF_UP).toPlainString();
                    } catch (Exception e) {
                        netValue = item.performance.DailyProfit;
                    }
                }

                //收益时间
                if (TextUtils.isEmpty(item.performance.TradingDay)) {
                    // Without a trading day the label comes from studio_fund_daily_profit_no_date.
                    // Otherwise TradingDay is formatted with the studio_fund_daily_profit pattern
                    // resource.
                    netValueDesc = resolveString(R.string.studio_fund_daily_profit_no_date);
                } else {
                    String date = DateUtils2.formatTime(item.performance.TradingDay, resolveString(R.string.format_source_date_time), resolveString(R.string.studio_fund_daily_profit));
                    netValueDesc = date;
                }

                // The two slots swap contents here: the rate label and rate go in the first slot,
                // and the daily-profit label and profit go in the second.
                helper.setText(R.id.tv_value_desc, R.string.studio_fund_week_annualize)
                        .setText(R.id.tv_year_desc, nullToEmpty(netValueDesc))
                        .setText(R.id.tv_net_value, year)
                        .setText(R.id.tv_year, netValue)
                        .setTextColor(R.id.tv_year, resolveColor(R.color.color_main_text))
                        .setText(R.id.tv_name, item.item == null || item.item.SecuAbbr == null ? "" : item.item.SecuAbbr)
                        .setText(R.id.tv_code, item.item == null || item.item.SecuCode == null ? "" : item.item.SecuCode)
                        .setGone(R.id.view_divider, getDataPosition(helper) == 0);

            } else {
                //公募
                if (item.netValuePerformance != null && !TextUtils.isEmpty(item.netValuePerformance.RRInSingleYear)) {
                    try {
                        // Same rounding and coloring as the fund branch, but read from
                        // netValuePerformance. For example "-0.005" rounds half up, away from
                        // zero, to -0.01 and shows as -0.01% in green.
                        BigDecimal r = new BigDecimal(item.netValuePerformance.RRInSingleYear).setScale(2, BigDecimal.ROUND_HALF_UP);
                        year = r.toPlainString() + "%";
                        if (r.compareTo(BigDecimal.ZERO) < 0) {
                            //负值
                            helper.setTextColor(R.id.tv_year, resolveColor(R.color.color_green));
                        } else if (r.compareTo(BigDecimal.ZERO) > 0) {
                            //正值
                            year = "+" + year;
                            helper.setTextColor(R.id.tv_year, resolveColor(R.color.color_red));
                        } else {
                            //zero
                            helper.setTextColor(R.id.tv_year, resolveColor(R.color.color_sub_text_secondary));
                        }
                    } catch (Exception e) {
                        year = item.netValuePerformance.RRInSingleYear;
                        helper.setTextColor(R.id.tv_year, resolveColor(R.color.color_sub_text_secondary));
                    }
                } else {
                    helper.setTextColor(R.id.tv_year, resolveColor(R.color.color_sub_text_secondary));
                }

                if (item.netValue != null && !TextUtils.isEmpty(item.netValue.UnitNV)) {
                    try {
                        // Four-decimal net value read from netValue and colored by sign; a value
                        // that rounds to 0.0000 gets the neutral color.
                        BigDecimal r = new BigDecimal(item.netValue.UnitNV).setScale(4, BigDecimal.ROUND_HALF_UP);
                        netValue = r.toPlainString();
                        if (r.compareTo(BigDecimal.ZERO) < 0) {
                            //负值
                            helper.setTextColor(R.id.tv_net_value, resolveColor(R.color.color_green));
                        } else if (r.compareTo(BigDecimal.ZERO) > 0) {
                            //正值
                            helper.setTextColor(R.id.tv_net_value, resolveColor(R.color.color_red));
                        } else {
                            //zero
                            helper.setTextColor(R.id.tv_net_value, resolveColor(R.color.color_sub_text_secondary));
                        }
                    } catch (Exception e) {
                        netValue = item.netValue.UnitNV;
                        helper.setTextColor(R.id.tv_net_value, resolveColor(R.color.color_sub_text_secondary));
                    }
                } else {
                    helper.setTextColor(R.id.tv_net_value, resolveColor(R.color.color_sub_text_secondary));
                }

                //净值时间
                if (item.netValue != null && !TextUtils.isEmpty(item.netValue.EndDate)) {
                    netValueDesc = DateUtils2.formatTime(item.netValue.EndDate, resolveString(R.string.format_source_date_time), "MM-dd净值");
                }

                // Writes the same slots as the fund branch, with name and code from item.item,
                // each replaced by an empty string when missing.
                helper.setText(R.id.tv_net_value, netValue)
                        .setText(R.id.tv_year, year)
                        .setText(R.id.tv_value_desc, netValueDesc)
                        .setText(R.id.tv_year_desc, yearDesc)
                        .setText(R.id.tv_name, item.item == null || item.item.SecuAbbr == null ? "" : item.item.SecuAbbr)
                        .setText(R.id.tv_code, item.item == null || item.item.SecuCode == null ? "" : item.item.SecuCode)
                        .setGone(R.id.view_divider, getDataPosition(helper) == 0);
            }
        }
    }
}
