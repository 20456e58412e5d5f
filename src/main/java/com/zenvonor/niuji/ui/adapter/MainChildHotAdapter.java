/*
 * Binds each hot-fund entry to a list row: a title with the fund name styled at its start,
 * followed by two figures with their captions. convert picks one of two layouts per item. When the
 * weekly annualized rate is empty, the row shows unit net value and one-year return under a dated
 * caption. Otherwise it shows the weekly annualized rate and the daily profit under other
 * captions. Each figure is parsed as a BigDecimal, rounded and colored by its sign, and if parsing
 * fails the raw text is shown in grey.
 */
package com.zenvonor.niuji.ui.adapter;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.HomeResp;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.DateUtils2;

import java.math.BigDecimal;
import java.util.List;

public class MainChildHotAdapter extends CustomQuickAdapter<HomeResp.HotFundBean, CustomViewHolder> {

    public MainChildHotAdapter(List<HomeResp.HotFundBean> data) {
        super(R.layout.item_main_child_today_hot_rv, data);
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, HomeResp.HotFundBean item) {
        // fundTitle holds the part of the title that gets styled, so its length must match the
        // name as placed in the title.
        String title = "";
        String fundTitle;

        if (item.name != null) {
            // Names of up to 9 characters use the plain format, names of 10 to 13 use the spaced
            // format as they are, and longer names are cut to their first 13 characters; a
            // 15-character name therefore shows and bolds only its first 13.
            if(item.name.length() <= 9){
                fundTitle = item.name;
                title = formatString(R.string.main_today_hot_title_format,item.name,nullToEmpty(item.code));
            }else {

                if(item.name.length() > 13){
                    fundTitle = item.name.substring(0,13);
                    title = formatString(R.string.main_today_hot_title_format_space,fundTitle,nullToEmpty(item.code));
                }else {
                    fundTitle = item.name;
                    title = formatString(R.string.main_today_hot_title_format_space,fundTitle,nullToEmpty(item.code));
                }

            }

        } else {
            // An empty fundTitle makes the spans below cover zero characters, so only the code
            // text appears, unstyled.
            fundTitle = "";
            title = formatString(R.string.main_today_hot_title_format, "", nullToEmpty(item.code));
        }

        // The spans cover [0, fundTitle.length()), so they land on the name only because both
        // title formats are expected to start with it; for a name "ABC" the first 3 characters
        // become bold, colored and 14-size.
        SpannableString titleValue = new SpannableString(title);
        titleValue.setSpan(new StyleSpan(Typeface.BOLD), 0, fundTitle.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//粗体
        titleValue.setSpan(new ForegroundColorSpan(resolveColor(R.color.color_main_text)), 0, fundTitle.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        titleValue.setSpan(new AbsoluteSizeSpan(resolveDimensionPixelSize(R.dimen.s14)), 0, fundTitle.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        helper.setText(R.id.tv_title, titleValue);
        // "- -" is the placeholder shown whenever the matching field is empty.
        String netWorth = "- -";
        // TextUtils.isEmpty is true for null or "", so a missing weekly rate selects the net-value
        // layout; any non-empty value selects the weekly layout.
        boolean isDailyProfit = TextUtils.isEmpty(item.AnnualizedRRInSingleWeek);
        if(!isDailyProfit){
            // In the weekly layout tv_year shows daily profit, which is not colored by sign, so
            // its color is reset here.
            helper.setText(R.id.tv_value_desc, R.string.studio_fund_week_annualize)
                    .setText(R.id.tv_year_desc, R.string.studio_fund_daily_profit_no_date)
                    .setTextColor(R.id.tv_year, resolveColor(R.color.color_main_text));
        }
        String annualProfit = "- -";
        if (isDailyProfit) {
            if (!TextUtils.isEmpty(item.UnitNV)) {
                try {
                    // The value is rounded half-up to 4 places, so "1.23456" shows as "1.2346";
                    // toPlainString keeps it out of exponent notation.
                    BigDecimal unitNV = new BigDecimal(item.UnitNV).setScale(4, BigDecimal.ROUND_HALF_UP);
                    netWorth = unitNV.toPlainString();
                    // Sign decides the color: negative is green, positive is red, zero is grey.
                    if (unitNV.compareTo(BigDecimal.ZERO) < 0) {
                        helper.setTextColor(R.id.tv_value, resolveColor(R.color.color_green));
                    } else if (unitNV.compareTo(BigDecimal.ZERO) > 0) {
                        helper.setTextColor(R.id.tv_value, resolveColor(R.color.color_red));
                    } else {
                        helper.setTextColor(R.id.tv_value, resolveColor(R.color.color_sub_text_secondary));
                    }
                } catch (Exception ex) {
                    // Text that BigDecimal cannot parse is shown unchanged, in grey.
                    netWorth = item.UnitNV;
                    helper.setTextColor(R.id.tv_value, resolveColor(R.color.color_sub_text_secondary));
                }
            } else {
                helper.setTextColor(R.id.tv_value, resolveColor(R.color.color_sub_text_secondary));
            }

            if (!TextUtils.isEmpty(item.RRInSingleYear)) {
                try {
                    // The return is rounded to 2 places and a "+" is added when positive, so
                    // "12.345" becomes "+12.35%" and "-3" becomes "-3.00%".
                    BigDecimal rrInYear = new BigDecimal(item.RRInSingleYear).setScale(2, BigDecimal.ROUND_HALF_UP);
                    annualProfit = rrInYear.toPlainString() + "%";
                    if (rrInYear.compareTo(BigDecimal.ZERO) < 0) {
                        helper.setTextColor(R.id.tv_year, resolveColor(R.color.color_green));
                    } else if (rrInYear.compareTo(BigDecimal.ZERO) > 0) {
                        annualProfit = "+" + annualProfit;
                        helper.setTextColor(R.id.tv_year, resolveColor(R.color.color_red));
                    } else {
                        helper.setTextColor(R.id.tv_year, resolveColor(R.color.color_sub_text_secondary));
                    }
                } catch (Exception ex) {
                    annualProfit = item.RRInSingleYear;
                    helper.setTextColor(R.id.tv_year, resolveColor(R.color.color_sub_text_secondary));
                }
            } else {
                helper.setTextColor(R.id.tv_year, resolveColor(R.color.color_sub_text_secondary));
            }

            String netDesc;
            // The end date goes to DateUtils2.formatTime with the source pattern and a month-day
            // output pattern that carries the caption; without a date the caption is used on its
            // own.
            if (item.EndDate != null && !TextUtils.isEmpty(item.EndDate)) {
                netDesc = DateUtils2.formatTime(item.EndDate, resolveString(R.string.format_source_date_time), "MM-dd净值");

            } else {
                netDesc = "净值";
            }

            // Both text views are set only after their colors were chosen above.
            helper.setText(R.id.tv_value, netWorth)
                    .setText(R.id.tv_year, annualProfit)
                    .setText(R.id.tv_value_desc, netDesc)
                    .setText(R.id.tv_year_desc, "近一年");
        }else {

            if (!TextUtils.isEmpty(item.AnnualizedRRInSingleWeek)) {
                try {
                    // The weekly rate keeps 4 places and gets no "+" prefix, so "3.5" shows as
                    // "3.5000%"; it is colored on tv_value.
                    BigDecimal rrInYear = new BigDecimal(item.AnnualizedRRInSingleWeek).setScale(4, BigDecimal.ROUND_HALF_UP);
                    annualProfit = rrInYear.toPlainString() + "%";
                    if (rrInYear.compareTo(BigDecimal.ZERO) < 0) {
                        helper.setTextColor(R.id.tv_value, resolveColor(R.color.color_green));
                    } else if (rrInYear.compareTo(BigDecimal.ZERO) > 0) {
                        helper.setTextColor(R.id.tv_value, resolveColor(R.color.color_red));
                    } else {
                        helper.setTextColor(R.id.tv_value, resolveColor(R.color.color_sub_text_secondary));
                    }
                } catch (Exception ex) {
                    annualProfit = item.AnnualizedRRInSingleWeek;
                    helper.setTextColor(R.id.tv_value, resolveColor(R.color.color_sub_text_secondary));
                }
            } else {
                helper.setTextColor(R.id.tv_value, resolveColor(R.color.color_sub_text_secondary));
            }


            if (!TextUtils.isEmpty(item.DailyProfit)) {
                try {
                    // Daily profit is rounded to 4 places but is not colored by sign; tv_year
                    // keeps the color set when the captions were switched.
                    BigDecimal dailyProfit = new BigDecimal(item.DailyProfit).setScale(4, BigDecimal.ROUND_HALF_UP);
                    netWorth = dailyProfit.toPlainString();
                } catch (Exception ex) {
                    netWorth = item.DailyProfit;
                }
            }
            // The variables swap roles in this layout: tv_value gets the weekly rate held in
            // annualProfit, and tv_year gets the daily profit held in netWorth.
            helper.setText(R.id.tv_value, annualProfit)
                    .setText(R.id.tv_year, netWorth);

        }


    }
}
