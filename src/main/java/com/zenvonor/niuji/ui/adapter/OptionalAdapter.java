/*
 * Binds a paged list of watched funds; each row shows name, code, unit net value, daily growth
 * rate and, only when it differs from a shared date, the row's own net-value date. The adapter
 * holds one shared date that the host sets through setNetValueDate, and each bound row compares
 * its month-day end date to it by string equality. The setter does not refresh rows, so rows
 * already drawn keep their old date labels until they are bound again.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.OptionalResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.FundFormatUtils;
import com.zenvonor.niuji.utils.TextHelper;

import java.math.BigDecimal;

/**
 * 自选基金列表
 */
public class OptionalAdapter extends BaseLoadMoreAdapter<OptionalResp.OptionalBean, CustomViewHolder> {
    /**
     * Shared date against which each row's MM-dd date is compared; it stays null until
     * setNetValueDate receives a non-null value.
     */
    private String netValueDate;

    public OptionalAdapter() {
        super(R.layout.item_optional);
    }

    public String getNetValueDate() {
        return netValueDate;
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, OptionalResp.OptionalBean item) {
        // Placeholder that stays when the rate is missing or the formatter returns null.
        String rateString = "- -";
        if (item.netValue != null && !TextUtils.isEmpty(item.netValue.NVDailyGrowthRate)) {
            BigDecimal dailyGrowthRate = FundFormatUtils.formatDailyGrowthRatePercent(item.netValue.NVDailyGrowthRate, false);
            if (dailyGrowthRate != null) {
                rateString = dailyGrowthRate.toPlainString() + "%";
                // Negative rates are green, positive rates are red with a leading plus, and zero
                // is neutral; for example, -1.25 shows -1.25% and 0.8 shows +0.8%. Every branch
                // sets a colour so a recycled view never keeps the previous row's colour.
                if (dailyGrowthRate.compareTo(BigDecimal.ZERO) < 0) {
                    helper.setTextColor(R.id.tv_percent, resolveColor(R.color.color_green));
                } else if (dailyGrowthRate.compareTo(BigDecimal.ZERO) > 0) {
                    helper.setTextColor(R.id.tv_percent, resolveColor(R.color.color_red));
                    rateString = "+" + rateString;
                } else {
                    helper.setTextColor(R.id.tv_percent, resolveColor(R.color.color_sub_text_secondary));
                }
            } else {
                helper.setTextColor(R.id.tv_percent, resolveColor(R.color.color_sub_text_secondary));
            }
        } else {
            helper.setTextColor(R.id.tv_percent, resolveColor(R.color.color_sub_text_secondary));
        }
        // Stays null, and the row then shows - -, when there is no net value or its unit value is
        // empty.
        String unitNet = null;
        if (item.netValue != null && !TextUtils.isEmpty(item.netValue.UnitNV)) {
            try {
                // TextHelper formats the value to 4 decimal places; new BigDecimal throws on text
                // that is not numeric, and the catch then shows that text unchanged.
                unitNet = TextHelper.formatDecimal(new BigDecimal(item.netValue.UnitNV), 4);
            } catch (Exception e) {
                // not a number: show the raw value
                unitNet = item.netValue.UnitNV;
            }
        }
        // A missing secuMain, name or code becomes empty text, so a recycled row cannot keep the
        // previous fund's labels.
        helper.setText(R.id.tv_name, item.secuMain != null ?
                item.secuMain.ChiNameAbbr != null ? item.secuMain.ChiNameAbbr : "" : "")
                .setText(R.id.tv_code, item.secuMain != null ?
                        item.secuMain.SecuCode != null ? item.secuMain.SecuCode : "" : "")
                .setText(R.id.tv_net_value, unitNet != null ? unitNet : "- -")
                .setText(R.id.tv_percent, rateString);
        if (item.netValue != null && !TextUtils.isEmpty(item.netValue.EndDate)) {
            // EndDate is parsed with the source pattern from string resources and reformatted as
            // month-day.
            String time = DateUtils2.formatTime(item.netValue.EndDate, resolveString(R.string.format_source_date_time), "MM-dd");
            // The label is hidden when no shared date is set, when reformatting gives empty text,
            // or when the two dates match; with a shared date of 05-10, a row dated 05-09 shows
            // 05-09.
            if (TextUtils.isEmpty(netValueDate) || TextUtils.isEmpty(time) || time.equals(netValueDate)) {
                helper.setGone(R.id.tv_date, true);
            } else {
                helper.setGone(R.id.tv_date, false)
                        .setText(R.id.tv_date, time);
            }
        } else {
            helper.setGone(R.id.tv_date, true);
        }
    }

    /**
     * A null argument is ignored, so once set, the shared date can be replaced but never cleared.
     */
    public void setNetValueDate(String netValueDate) {
        if (null == netValueDate) return;
        if (!netValueDate.equals(this.netValueDate)) {
            this.netValueDate = netValueDate;
        }
    }
}
