/*
 * Lists a fund's period returns, one row per time range, with the fund's return, the peer average
 * and a rank badge. The period label comes from the row's data position, not from the bean, so
 * rows must arrive ordered from one week through since inception. Returns are colored by sign as
 * in the other detail rows. The "rank/total" string becomes an index, a total and a tier tag
 * chosen by rank divided by total. The three rank views are registered for child clicks in every
 * constructor.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.HisAchievementResp;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Func    基金详情 - 历史业绩
 */
public class FundDetailChildHistoryAdapter extends CustomQuickAdapter<HisAchievementResp.HisAchievementBean, CustomViewHolder> {

    /**
     * isCash picks the cash-fund row layout; convert looks up the same view ids whichever layout
     * is chosen.
     */
    public FundDetailChildHistoryAdapter(boolean isCash) {
        super(isCash ?
                R.layout.item_fund_detail_history_child_history_cash :
                R.layout.item_fund_detail_history_child_history);
        addChildClickViewIds(R.id.tv_index, R.id.tv_total, R.id.tv_tag);
    }

    public FundDetailChildHistoryAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.tv_index, R.id.tv_total, R.id.tv_tag);
    }

    public FundDetailChildHistoryAdapter(boolean isCash, List<HisAchievementResp.HisAchievementBean> data) {
        super(isCash ?
                R.layout.item_fund_detail_history_child_history_cash :
                R.layout.item_fund_detail_history_child_history, data);
        addChildClickViewIds(R.id.tv_index, R.id.tv_total, R.id.tv_tag);
    }

    @Override
    public View createEmptyView() {
        // Inflates against the RecyclerView's parent only for layout params, without attaching, so
        // the adapter must already be attached to a RecyclerView when this runs.
        return LayoutInflater.from(getContext()).
                inflate(R.layout.layout_empty_fund_detail, (ViewGroup) getRecyclerView().getParent(), false);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, HisAchievementResp.HisAchievementBean item) {
        String changePercentStr = "- -";
        // item is null-checked here, unlike the other detail adapters; a null item yields
        // placeholders and secondary colors throughout.
        if (item != null && !TextUtils.isEmpty(item.FundReturn)) {
            BigDecimal changePercentBigDecimal = new BigDecimal(item.FundReturn).setScale(2, RoundingMode.HALF_UP);
            changePercentStr = changePercentBigDecimal.toPlainString() + "%";
            if (changePercentBigDecimal.compareTo(BigDecimal.ZERO) < 0) {
                helper.setTextColor(R.id.tv_chg, resolveColor(R.color.color_green));
            } else if (changePercentBigDecimal.compareTo(BigDecimal.ZERO) > 0) {
                changePercentStr = "+" + changePercentStr;
                helper.setTextColor(R.id.tv_chg, resolveColor(R.color.color_red));
            } else {
                helper.setTextColor(R.id.tv_chg, resolveColor(R.color.color_sub_text_secondary));
            }

        } else {
            helper.setTextColor(R.id.tv_chg, resolveColor(R.color.color_sub_text_secondary));
        }

        String meanPercentStr = "- -";
        if (item != null && !TextUtils.isEmpty(item.FundReturnMean)) {
            BigDecimal meanPercentBigDecimal = new BigDecimal(item.FundReturnMean).setScale(2, RoundingMode.HALF_UP);
            meanPercentStr = meanPercentBigDecimal.toPlainString() + "%";
            if (meanPercentBigDecimal.compareTo(BigDecimal.ZERO) < 0) {
                helper.setTextColor(R.id.tv_mean, resolveColor(R.color.color_green));
            } else if (meanPercentBigDecimal.compareTo(BigDecimal.ZERO) > 0) {
                meanPercentStr = "+" + meanPercentStr;
                helper.setTextColor(R.id.tv_mean, resolveColor(R.color.color_red));
            } else {
                helper.setTextColor(R.id.tv_mean, resolveColor(R.color.color_sub_text_secondary));
            }

        } else {
            helper.setTextColor(R.id.tv_mean, resolveColor(R.color.color_sub_text_secondary));
        }

        helper.setText(R.id.tv_time, timeRangeLabel(helper)).
                setText(R.id.tv_chg, changePercentStr).
                setText(R.id.tv_mean, meanPercentStr);

        TextView tagTextView = helper.getView(R.id.tv_tag);
        if (item != null && !TextUtils.isEmpty(item.FundReturnRank)) {
            // FundReturnRank is read as "rank/total", e.g. "12/480". Anything that does not split
            // into two non-empty digit-only parts with a non-zero total hides the tag and shows
            // "- -" and "/- -".
            String[] sourceNumbers = item.FundReturnRank.split("/");
            // isDigitsOnly rejects signs and decimal points, and the signum check keeps the divide
            // below from throwing ArithmeticException on a zero total.
            if (sourceNumbers.length == 2 &&
                    !TextUtils.isEmpty(sourceNumbers[0]) && !TextUtils.isEmpty(sourceNumbers[1]) &&
                    TextUtils.isDigitsOnly(sourceNumbers[0]) && TextUtils.isDigitsOnly(sourceNumbers[1]) &&
                    new BigDecimal(sourceNumbers[1]).signum() != 0) {

                tagTextView.setVisibility(View.VISIBLE);
                helper.
                        setText(R.id.tv_index, sourceNumbers[0]).
                        setText(R.id.tv_total, "/" + sourceNumbers[1]);

                // The rank share is rounded to two places before the tier checks: 12/480 = 0.025
                // rounds to 0.03 (优秀); 121/480 ≈ 0.252 rounds to 0.25 (still 优秀); 130/480 ≈ 0.271
                // rounds to 0.27 (良好); 400/480 ≈ 0.833 rounds to 0.83 (靠后).
                BigDecimal rankPercentBigDecimal = new BigDecimal(sourceNumbers[0]).
                        divide(new BigDecimal(sourceNumbers[1]), 2, RoundingMode.HALF_UP);
                // Thresholds are inclusive: shares up to 0.25, 0.5 and 0.8 pick the red, blue and
                // brown tags; anything higher gets the green one.
                if (rankPercentBigDecimal.floatValue() <= 0.25) {
                    //    优秀
                    tagTextView.setText("优秀");
                    tagTextView.setTextColor(resolveColor(R.color.color_red));
                    tagTextView.setBackgroundResource(R.drawable.bg_tag_fund_detail_history_red);
                } else if (rankPercentBigDecimal.floatValue() <= 0.5) {
                    //    良好
                    tagTextView.setText("良好");
                    tagTextView.setTextColor(resolveColor(R.color.color_blue));
                    tagTextView.setBackgroundResource(R.drawable.bg_tag_fund_detail_history_blue);
                } else if (rankPercentBigDecimal.floatValue() <= 0.8F) {
                    //    一般
                    tagTextView.setText("一般");
                    tagTextView.setTextColor(resolveColor(R.color.color_brown));
                    tagTextView.setBackgroundResource(R.drawable.bg_tag_fund_detail_history_brown);
                } else {
                    //    靠后
                    tagTextView.setText("靠后");
                    tagTextView.setTextColor(resolveColor(R.color.color_green));
                    tagTextView.setBackgroundResource(R.drawable.bg_tag_fund_detail_history_green);
                }

            } else {
                helper.setText(R.id.tv_index, "- -").
                        setText(R.id.tv_total, "/- -");
                // Hiding the tag here matters because a reused holder may have made it visible for
                // an earlier row.
                tagTextView.setVisibility(View.GONE);
            }
        } else {
            helper.setText(R.id.tv_index, "- -").
                    setText(R.id.tv_total, "/- -");
            tagTextView.setVisibility(View.GONE);
        }

    }

    /**
     * item对应时间区间
     */
    private String timeRangeLabel(CustomViewHolder helper) {
        // Positions 0 to 9 map to last week, last month, 3 months, 6 months, 1, 2, 3 and 5 years,
        // year to date and since inception; any later row gets "- -".
        switch (getDataPosition(helper)) {
            case 0:
                return "近1周";
            case 1:
                return "近1月";
            case 2:
                return "近3月";
            case 3:
                return "近6月";
            case 4:
                return "近1年";
            case 5:
                return "近2年";
            case 6:
                return "近3年";
            case 7:
                return "近5年";
            case 8:
                return "今年来";
            case 9:
                return "成立以来";
            default:
                return "- -";
        }
    }

}
