/*
 * Binds a product card whose title is the product name, set bold, followed by its code, and whose
 * two value slots are filled from whichever data the item carries. A fund with a non-empty
 * basicInfo.RegNum shows the tag and reads the sf-prefixed net value and yearly return. Other
 * items hide the tag and take the title from item.item. They show a weekly annualized rate with
 * daily profit when that rate is present, and otherwise fall back to netValue and
 * netValuePerformance. Each branch builds the title span first, then replaces the "- -"
 * placeholders where values parse and colors the numbers by sign.
 */
package com.zenvonor.niuji.ui.adapter;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.StudioDetailResp;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.DateUtils2;

import java.math.BigDecimal;

public class StudioProductAdapter extends CustomQuickAdapter<StudioDetailResp.FocusOnProductsBean, CustomViewHolder> {

    public StudioProductAdapter() {
        // Every card inflates item_studio_product; all branches of convert write into the same
        // view ids of that layout.
        super(R.layout.item_studio_product);
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, StudioDetailResp.FocusOnProductsBean item) {
        String netValue = "- -";
        String netValueDesc = "净值";
        String year = "- -";

        // title, start and end are set together in each naming case. The range [start, end) is the
        // part of the title that gets bold, the main text color and the s14 size.
        String title = "";
        int start = 0;
        int end = 0;
        if ((item.basicInfo != null && !TextUtils.isEmpty(item.basicInfo.RegNum))) {
            //基金
            helper.setGone(R.id.tv_tag, false);

            // Names of up to nine characters use the plain title format, and names of ten to
            // thirteen use the _space format. Longer names are cut to their first thirteen
            // characters, so a fifteen-character name ends the styled range at 13.
            if (item.basicInfo.ProductNameAbbr != null) {
                if (item.basicInfo.ProductNameAbbr.length() <= 9) {
                    title = formatString(R.string.main_today_hot_title_format, item.basicInfo.ProductNameAbbr, nullToEmpty(item.basicInfo.RegNum));
                    start = 0;
                    end = item.basicInfo.ProductNameAbbr.length();
                } else {
                    if (item.basicInfo.ProductNameAbbr.length() > 13) {
                        title = formatString(R.string.main_today_hot_title_format_space, item.basicInfo.ProductNameAbbr.substring(0, 13), nullToEmpty(item.basicInfo.RegNum));
                        start = 0;
                        end = 13;
                    } else {
                        title = formatString(R.string.main_today_hot_title_format_space, item.basicInfo.ProductNameAbbr, nullToEmpty(item.basicInfo.RegNum));
                        start = 0;
                        end = item.basicInfo.ProductNameAbbr.length();
                    }
                }
            } else {
                // Without a name the title holds only the code and end stays 0, so the spans below
                // cover no characters.
                title = formatString(R.string.main_today_hot_title_format, "", item.basicInfo.RegNum == null ? "" : item.basicInfo.RegNum);
                start = 0;
                end = 0;
            }
            SpannableString titleSpan = new SpannableString(title);
            // The spans always start at 0, so they mark exactly the name only while the title
            // formats put the name at the beginning of the string.
            titleSpan.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            titleSpan.setSpan(new ForegroundColorSpan(resolveColor(R.color.color_main_text)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            titleSpan.setSpan(new AbsoluteSizeSpan(resolveDimensionPixelSize(R.dimen.s14)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_title, titleSpan);

            if (item.sfNetValue != null && !TextUtils.isEmpty(item.sfNetValue.UnitNV)) {
                try {
                    // Four-decimal net value colored by sign on tv_value. Half-up rounding means
                    // "0.00004" shows as 0.0000 in the neutral color.
                    BigDecimal r = new BigDecimal(item.sfNetValue.UnitNV).setScale(4, BigDecimal.ROUND_HALF_UP);
                    netValue = r.toPlainString();
                    if (r.compareTo(BigDecimal.ZERO) < 0) {
                        //负值
                        helper.setTextColor(R.id.tv_value, resolveColor(R.color.color_green));
                    } else if (r.compareTo(BigDecimal.ZERO) > 0) {
                        //正值
                        helper.setTextColor(R.id.tv_value, resolveColor(R.color.color_red));
                    } else {
                        //zero
                        helper.setTextColor(R.id.tv_value, resolveColor(R.color.color_sub_text_secondary));
                    }
                } catch (Exception e) {
                    // When the string cannot be parsed, it is shown as received in the neutral
                    // color.
                    netValue = item.sfNetValue.UnitNV;
                    helper.setTextColor(R.id.tv_value, resolveColor(R.color.color_sub_text_secondary));
                }
            } else {
                // Each path colors tv_value, so a reused holder does not keep an earlier card's
                // color.
                helper.setTextColor(R.id.tv_value, resolveColor(R.color.color_sub_text_secondary));
            }

            if (item.sfNetValuePerformance != null && !TextUtils.isEmpty(item.sfNetValuePerformance.RRInSingleYear)) {
                try {
                    // Yearly return at two decimals, with the sign tested after rounding. Only a
                    // positive value gets the plus sign, so "5" becomes +5.00% in red.
                    BigDecimal r = new BigDecimal(item.sfNetValuePerformance.RRInSingleYear).setScale(2, BigDecimal.ROUND_HALF_UP);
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
                    year = item.sfNetValuePerformance.RRInSingleYear;
                    helper.setTextColor(R.id.tv_year, resolveColor(R.color.color_sub_text_secondary));
                }
            } else {
                helper.setTextColor(R.id.tv_year, resolveColor(R.color.color_sub_text_secondary));
            }
            //净值时间
            if (item.sfNetValue != null && !TextUtils.isEmpty(item.sfNetValue.EndDate)) {
                // EndDate is passed with the source pattern from format_source_date_time and the
                // output pattern "MM-dd净值". Without an EndDate the plain "净值" label stays.
                netValueDesc = DateUtils2.formatTime(item.sfNetValue.EndDate, resolveString(R.string.format_source_date_time), "MM-dd净值");
            }

            // This chain sets no color, so tv_value and tv_year keep the sign colors chosen above.
            // Only the rate branch resets tv_year.
            helper.setText(R.id.tv_value, netValue)
                    .setText(R.id.tv_year, year)
                    .setText(R.id.tv_value_desc, netValueDesc)
                    .setText(R.id.tv_year_desc, "近一年");

        } else {
            // Non-fund cards hide the tag and build the title from item.item.SecuAbbr and
            // SecuCode, with the same nine- and thirteen-character cut-offs as the fund title.
            helper.setGone(R.id.tv_tag, true);

            if (item.item != null && item.item.SecuAbbr != null) {
                if (item.item.SecuAbbr.length() <= 9) {
                    title = formatString(R.string.main_today_hot_title_format, item.item.SecuAbbr, nullToEmpty(item.item.SecuCode));
                    start = 0;
                    end = item.item.SecuAbbr.length();
                } else {
                    if (item.item.SecuAbbr.length() > 13) {
                        title = formatString(R.string.main_today_hot_title_format_space, item.item.SecuAbbr.substring(0, 13), nullToEmpty(item.item.SecuCode));
                        start = 0;
                        end = 13;
                    } else {
                        title = formatString(R.string.main_today_hot_title_format_space, item.item.SecuAbbr, nullToEmpty(item.item.SecuCode));
                        start = 0;
                        end = item.item.SecuAbbr.length();
                    }
                }
            } else {
                // item.item may itself be null on this path, so the code is guarded as well. end
                // stays 0 again, which leaves the title unstyled.
                title = formatString(R.string.main_today_hot_title_format, "", (item.item == null || item.item.SecuCode == null) ? "" : item.item.SecuCode);
                start = 0;
                end = 0;
            }
            SpannableString titleSpan = new SpannableString(title);
            titleSpan.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            titleSpan.setSpan(new ForegroundColorSpan(resolveColor(R.color.color_main_text)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            titleSpan.setSpan(new AbsoluteSizeSpan(resolveDimensionPixelSize(R.dimen.s14)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_title, titleSpan);

            // A non-empty weekly annualized rate selects the rate layout; any other non-fund item
            // uses the netValue branch below.
            if (item.performance != null && !TextUtils.isEmpty(item.performance.AnnualizedRRInSingleWeek)) {
                try {
                    // Here the rate, not a net value, fills tv_value at four decimals with a
                    // percent sign and no plus sign, so "1.8" shows as 1.8000%.
                    BigDecimal r = new BigDecimal(item.performance.AnnualizedRRInSingleWeek).setScale(4, BigDecimal.ROUND_HALF_UP);
                    netValue = r.toPlainString() + "%";
                    if (r.compareTo(BigDecimal.ZERO) < 0) {
                        //负值
                        helper.setTextColor(R.id.tv_value, resolveColor(R.color.color_green));
                    } else if (r.compareTo(BigDecimal.ZERO) > 0) {
                        //正值
                        helper.setTextColor(R.id.tv_value, resolveColor(R.color.color_red));
                    } else {
                        //zero
                        helper.setTextColor(R.id.tv_value, resolveColor(R.color.color_sub_text_secondary));
                    }
                } catch (Exception e) {
                    netValue = item.performance.AnnualizedRRInSingleWeek;
                    helper.setTextColor(R.id.tv_value, resolveColor(R.color.color_sub_text_secondary));
                }

                // Daily profit fills tv_year as four decimals, or as the raw text when it cannot
                // be parsed; it stays "- -" when empty.
                if (!TextUtils.isEmpty(item.performance.DailyProfit)) {
                    try {
                        year = new BigDecimal(item.performance.DailyProfit).setScale(4, BigDecimal.ROUND_HALF_UP).toPlainString();
                    } catch (Exception e) {
                        year = item.performance.DailyProfit;
                    }
                }
                // The second label is always studio_fund_daily_profit_no_date here, with no
                // trading-day formatting. tv_year is reset to the main text color because daily
                // profit is not sign-colored.
                helper.setText(R.id.tv_value_desc, R.string.studio_fund_week_annualize)
                        .setText(R.id.tv_year_desc, R.string.studio_fund_daily_profit_no_date)
                        .setText(R.id.tv_value, netValue)
                        .setText(R.id.tv_year, year)
                        .setTextColor(R.id.tv_year, resolveColor(R.color.color_main_text));

            } else {
                //公募
                if (item.netValue != null && !TextUtils.isEmpty(item.netValue.UnitNV)) {
                    try {
                        // Same four-decimal net value and sign coloring as the fund branch, read
                        // from netValue.
                        BigDecimal r = new BigDecimal(item.netValue.UnitNV).setScale(4, BigDecimal.ROUND_HALF_UP);
                        netValue = r.toPlainString();
                        if (r.compareTo(BigDecimal.ZERO) < 0) {
                            //负值
                            helper.setTextColor(R.id.tv_value, resolveColor(R.color.color_green));
                        } else if (r.compareTo(BigDecimal.ZERO) > 0) {
                            //正值
                            helper.setTextColor(R.id.tv_value, resolveColor(R.color.color_red));
                        } else {
                            //zero
                            helper.setTextColor(R.id.tv_value, resolveColor(R.color.color_sub_text_secondary));
                        }
                    } catch (Exception e) {
                        netValue = item.netValue.UnitNV;
                        helper.setTextColor(R.id.tv_value, resolveColor(R.color.color_sub_text_secondary));
                    }
                } else {
                    helper.setTextColor(R.id.tv_value, resolveColor(R.color.color_sub_text_secondary));
                }

                if (item.netValuePerformance != null && !TextUtils.isEmpty(item.netValuePerformance.RRInSingleYear)) {
                    try {
                        // Same two-decimal rounding as the fund branch. For example "-0.005"
                        // rounds half up, away from zero, to -0.01 and shows as -0.01% in green.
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

                //净值时间
                if (item.netValue != null && !TextUtils.isEmpty(item.netValue.EndDate)) {
                    netValueDesc = DateUtils2.formatTime(item.netValue.EndDate, resolveString(R.string.format_source_date_time), "MM-dd净值");
                }

                // Writes the same slots and fixed yearly label as the fund branch, with values
                // from netValue and netValuePerformance.
                helper.setText(R.id.tv_value, netValue)
                        .setText(R.id.tv_year, year)
                        .setText(R.id.tv_value_desc, netValueDesc)
                        .setText(R.id.tv_year_desc, "近一年");
            }
        }
    }
}
