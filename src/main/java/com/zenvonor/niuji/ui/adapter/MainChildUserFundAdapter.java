/*
 * Binds one fund row showing its name, code and two growth figures parsed from strings with
 * BigDecimal. The mode depends on the weekly annualized field: if it is present, the row shows the
 * weekly annualized rate and the daily profit to four decimals. Otherwise it shows six-month and
 * one-year growth to two decimals with a plus sign on gains. Values above zero are red, below zero
 * green, and zero or unparseable values grey. Unparseable text is shown as received, and missing
 * values as "- -".
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.HomeResp;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.DateUtils2;

import java.math.BigDecimal;
import java.util.List;

public class MainChildUserFundAdapter extends CustomQuickAdapter<HomeResp.HotFundBean,
        CustomViewHolder> {
    /**
     * Every row uses the same child layout.
     */
    public MainChildUserFundAdapter(List<HomeResp.HotFundBean> data) {
        super(R.layout.item_main_child_user_fund_child, data);
    }

    /**
     * 保留两位小数后与0比较，为空或无法解析时返回0
     */
    public static int compare2Zero(String source) {
        if (!TextUtils.isEmpty(source)) {
            try {
                return new BigDecimal(source).setScale(2, BigDecimal.ROUND_HALF_UP).compareTo(BigDecimal.ZERO);
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * 获取带有正负号的增长字符串
     */
    public static String getGrowthStr(String source) {
        if (!TextUtils.isEmpty(source)) {
            try {
                BigDecimal decimal = new BigDecimal(source).setScale(2, BigDecimal.ROUND_HALF_UP);
                String growth = decimal.toPlainString() + "%";
                //大于0，不足位数添加正号
                if (decimal.compareTo(BigDecimal.ZERO) > 0)
                    return "+" + growth;
                else
                    return growth;
            } catch (Exception e) {
                return source;
            }
        }
        return "- -";
    }



    @Override
    public void convert(@NonNull CustomViewHolder holder, HomeResp.HotFundBean item) {
        holder.setText(R.id.tv_fund_name, nullToEmpty(item.name))
                .setText(R.id.tv_fund_code, nullToEmpty(item.code));
        // Whether the weekly annualized value is present decides which of the two label sets and
        // figures this row uses.
        if (!TextUtils.isEmpty(item.AnnualizedRRInSingleWeek)) {
            // Without a trading day, a fixed label is shown; otherwise the day is formatted into
            // the daily-profit label.
            String str = TextUtils.isEmpty(item.TradingDay) ? resolveString(R.string.studio_fund_daily_profit_no_date) :
                    DateUtils2.formatTime(item.TradingDay, resolveString(R.string.format_source_date_time), resolveString(R.string.studio_fund_daily_profit));
            holder.setText(R.id.tv_growth_half_desc, R.string.studio_fund_week_annualize)
                    .setText(R.id.tv_growth_desc, nullToEmpty(str))
                    .setTextColor(R.id.tv_growth, resolveColor(R.color.color_main_text));
            String weekAnnualized;
            if (!TextUtils.isEmpty(item.AnnualizedRRInSingleWeek)) {
                try {
                    // Four decimals and no plus sign in this mode: "2.5" becomes "2.5000%" in red,
                    // and "-0.00001" rounds to "0.0000%" in grey.
                    BigDecimal decimal = new BigDecimal(item.AnnualizedRRInSingleWeek).setScale(4, BigDecimal.ROUND_HALF_UP);
                    weekAnnualized = decimal.toPlainString() + "%";
                    if (decimal.compareTo(BigDecimal.ZERO) < 0)
                        holder.setTextColor(R.id.tv_growth_half, resolveColor(R.color.color_green));
                    else if (decimal.compareTo(BigDecimal.ZERO) > 0)
                        holder.setTextColor(R.id.tv_growth_half, resolveColor(R.color.color_red));
                    else
                        holder.setTextColor(R.id.tv_growth_half, resolveColor(R.color.color_sub_text_secondary));
                } catch (Exception e) {
                    weekAnnualized = item.AnnualizedRRInSingleWeek;
                    holder.setTextColor(R.id.tv_growth_half, resolveColor(R.color.color_sub_text_secondary));
                }
            } else {
                weekAnnualized = "- -";
                holder.setTextColor(R.id.tv_growth_half, resolveColor(R.color.color_sub_text_secondary));
            }
            String dailyProfit = "- -";
            if (!TextUtils.isEmpty(item.DailyProfit)) {
                try {
                    // Daily profit gets four decimals and no percent sign. Its colour stays the
                    // main text colour set above, whatever its sign.
                    BigDecimal decimal = new BigDecimal(item.DailyProfit).setScale(4, BigDecimal.ROUND_HALF_UP);
                    dailyProfit = decimal.toPlainString();
                } catch (Exception e) {
                    dailyProfit = item.DailyProfit;
                }
            }
            holder.setText(R.id.tv_growth_half, weekAnnualized)
                    .setText(R.id.tv_growth, dailyProfit);
        } else {
            // In this mode, both figures use two decimals and get a plus sign when above zero.
            holder.setText(R.id.tv_growth_half_desc, R.string.studio_fund_half_year_growth)
                    .setText(R.id.tv_growth_desc, R.string.studio_fund_year_growth);
            String sixGrowth;
            if (!TextUtils.isEmpty(item.RRInSixMonth)) {
                try {
                    // For example, "12.345" rounds half-up to 12.35 and shows "+12.35%" in red.
                    BigDecimal decimal = new BigDecimal(item.RRInSixMonth).setScale(2, BigDecimal.ROUND_HALF_UP);
                    sixGrowth = decimal.toPlainString() + "%";
                    //大于0，不足位数添加正号
                    if (decimal.compareTo(BigDecimal.ZERO) < 0)
                        holder.setTextColor(R.id.tv_growth_half, resolveColor(R.color.color_green));
                    else if (decimal.compareTo(BigDecimal.ZERO) > 0) {
                        sixGrowth = "+" + sixGrowth;
                        holder.setTextColor(R.id.tv_growth_half, resolveColor(R.color.color_red));
                    } else
                        holder.setTextColor(R.id.tv_growth_half, resolveColor(R.color.color_sub_text_secondary));
                } catch (Exception e) {
                    // Text that BigDecimal cannot parse is shown unchanged in grey.
                    sixGrowth = item.RRInSixMonth;
                    holder.setTextColor(R.id.tv_growth_half, resolveColor(R.color.color_sub_text_secondary));
                }
            } else {
                sixGrowth = "- -";
                holder.setTextColor(R.id.tv_growth_half, resolveColor(R.color.color_sub_text_secondary));
            }
            String yearGrowth;
            if (!TextUtils.isEmpty(item.RRInSingleYear)) {
                try {
                    // Same rules as the six-month figure, applied to the one-year value in
                    // tv_growth: "-3.1" shows "-3.10%" in green.
                    BigDecimal decimal = new BigDecimal(item.RRInSingleYear).setScale(2, BigDecimal.ROUND_HALF_UP);
                    yearGrowth = decimal.toPlainString() + "%";
                    //大于0，不足位数添加正号
                    if (decimal.compareTo(BigDecimal.ZERO) < 0)
                        holder.setTextColor(R.id.tv_growth, resolveColor(R.color.color_green));
                    else if (decimal.compareTo(BigDecimal.ZERO) > 0) {
                        yearGrowth = "+" + yearGrowth;
                        holder.setTextColor(R.id.tv_growth, resolveColor(R.color.color_red));
                    } else
                        holder.setTextColor(R.id.tv_growth, resolveColor(R.color.color_sub_text_secondary));
                } catch (Exception e) {
                    yearGrowth = item.RRInSingleYear;
                    holder.setTextColor(R.id.tv_growth, resolveColor(R.color.color_sub_text_secondary));
                }
            } else {
                yearGrowth = "- -";
                holder.setTextColor(R.id.tv_growth, resolveColor(R.color.color_sub_text_secondary));
            }
            holder.setText(R.id.tv_growth_half, sixGrowth)
                    .setText(R.id.tv_growth, yearGrowth);
        }
    }
}
