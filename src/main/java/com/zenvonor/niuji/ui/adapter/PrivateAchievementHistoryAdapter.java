/*
 * Binds a table of return periods for one private fund, where the row's position, not the item,
 * decides which period the row shows. Positions 0 to 10 each pick a cumulative return and, all but
 * position 10, a second rate. Both figures are rounded to two decimals, signed and coloured. Rows
 * at any other position show an empty period label and two placeholders. Item fields must be
 * numeric strings when present, because they are parsed with new BigDecimal without a catch.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.PrivateAchievementResp;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class PrivateAchievementHistoryAdapter extends CustomQuickAdapter<PrivateAchievementResp.PrivateAchievement, CustomViewHolder> {

    /**
     * Uses the annualize-history row layout; the second constructor lets callers pass a different
     * layout and data.
     */
    public PrivateAchievementHistoryAdapter() {
        super(R.layout.item_annualize_history);
    }

    public PrivateAchievementHistoryAdapter(@LayoutRes int layoutResId, List<PrivateAchievementResp.PrivateAchievement> data) {
        super(layoutResId, data);
    }

    @Override
    public View createEmptyView() {
        return LayoutInflater.from(getContext())
                .inflate(R.layout.layout_empty_fund_detail, (ViewGroup) getRecyclerView().getParent(), false);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, PrivateAchievementResp.PrivateAchievement item) {
        String time = null;
        String value = null;
        String rate = null;
        // each row shows one period, chosen by its position
        int position = getDataPosition(helper);
        switch (position) {
            case 0: {
                value = item.RRInSingleWeek;
                // For the shorter periods, the second column comes from a separate week or month
                // field rather than an annualized one.
                rate = item.week;
                time = "近1周";
                break;
            }
            case 1: {
                value = item.RRInSingleMonth;
                rate = item.month;
                time = "近1月";
                break;
            }
            case 2: {
                value = item.RRInThreeMonth;
                rate = item.month3;
                time = "近3月";
                break;
            }
            case 3: {
                value = item.RRInSixMonth;
                rate = item.month6;
                time = "近6月";
                break;
            }
            case 4: {
                value = item.RRInSingleYear;
                // For one year, the same figure fills both columns.
                rate = value;
                time = "近1年";
                break;
            }
            case 5: {
                value = item.RRInTwoYear;
                // From two years onward, the second column is the annualized return for that span.
                rate = item.AnnualizedRRInTwoYear;
                time = "近2年";
                break;
            }
            case 6: {
                value = item.RRInThreeYear;
                rate = item.AnnualizedRRInThreeYear;
                time = "近3年";
                break;
            }
            case 7: {
                value = item.RRInFiveYear;
                rate = item.AnnualizedRRInFiveYear;
                time = "近5年";
                break;
            }
            case 8: {
                value = item.RRInTenYear;
                rate = item.AnnualizedRRInTenYear;
                time = "近10年";
                break;
            }
            case 9: {
                // Since inception, the annualized figure is paired with the cumulative one.
                rate = item.AnnualizedRRSinceStart;
                value = item.RRSinceStart;
                time = "成立以来";
                break;
            }
            case 10: {
                // Only the year-to-date return is set here, so this row's second column keeps the
                // placeholder.
                value = item.RRSinceThisYear;
                time = "今年以来";
            }
            break;
        }
        String rateString = "- -";
        String valueString = "- -";
        if (!TextUtils.isEmpty(value)) {
            // Rounding is half-up to two places: 3.456 becomes 3.46 and shows +3.46%, while -0.004
            // becomes 0.00 and shows 0.00% in the neutral colour.
            BigDecimal valueBigDecimal = new BigDecimal(value).setScale(2, RoundingMode.HALF_UP);
            valueString = valueBigDecimal.toPlainString() + "%";
            // Every branch sets a colour so a recycled view never keeps the previous row's colour.
            if (valueBigDecimal.compareTo(BigDecimal.ZERO) < 0) {
                helper.setTextColor(R.id.tv_value, resolveColor(R.color.color_green));
            } else if (valueBigDecimal.compareTo(BigDecimal.ZERO) > 0) {
                helper.setTextColor(R.id.tv_value, resolveColor(R.color.color_red));
                valueString = "+" + valueString;
            } else {
                helper.setTextColor(R.id.tv_value, resolveColor(R.color.color_sub_text_secondary));
            }
        } else {
            helper.setTextColor(R.id.tv_value, resolveColor(R.color.color_sub_text_secondary));
        }
        // The second column uses the same rounding, sign and colour rules as the first.
        if (!TextUtils.isEmpty(rate)) {
            BigDecimal rateBigDecimal = new BigDecimal(rate).setScale(2, RoundingMode.HALF_UP);
            rateString = rateBigDecimal.toPlainString() + "%";
            if (rateBigDecimal.compareTo(BigDecimal.ZERO) < 0) {
                helper.setTextColor(R.id.tv_rate, resolveColor(R.color.color_green));
            } else if (rateBigDecimal.compareTo(BigDecimal.ZERO) > 0) {
                helper.setTextColor(R.id.tv_rate, resolveColor(R.color.color_red));
                rateString = "+" + rateString;
            } else {
                helper.setTextColor(R.id.tv_rate, resolveColor(R.color.color_sub_text_secondary));
            }
        } else {
            helper.setTextColor(R.id.tv_rate, resolveColor(R.color.color_sub_text_secondary));
        }
        // time is null only for positions outside 0 to 10, and those rows show an empty label.
        helper.setText(R.id.tv_time, nullToEmpty(time))
                .setText(R.id.tv_value, valueString)
                .setText(R.id.tv_rate, rateString);
    }
}
