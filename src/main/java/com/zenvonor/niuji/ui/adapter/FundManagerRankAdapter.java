/*
 * Binds one row of a fund-manager ranking whose right-hand columns depend on fundManagerType,
 * which is compared against four FundManagerRankFt constants. Every row shows the avatar, name,
 * company and annualized return, and picks a card background from its position. Each branch then
 * shows either the tv_range/tv_change pair or the tv_value2 pair, hides the other, and fills it
 * from the item. Numeric strings are parsed with BigDecimal, and a parse failure leaves "- -" or a
 * null result. A type set through setFundManagerType applies to rows bound after the change.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewCompat;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.FundManagerListResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.ui.fund.fragment.FundManagerRankFt;

import java.math.BigDecimal;

public class FundManagerRankAdapter extends BaseLoadMoreAdapter<FundManagerListResp.FundManagerBean, CustomViewHolder> {

    /**
     * Selects which branch of convert runs; it is set in the constructor and can be replaced
     * later.
     */
    private int fundManagerType;

    public FundManagerRankAdapter(int fundManagerType) {
        super(R.layout.item_fund_manager_rank);
        this.fundManagerType = fundManagerType;
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, FundManagerListResp.FundManagerBean item) {
        holder.loadImage(R.id.sdv_avatar,
                "https://avatars.example/fund/{personalCode}.jpeg".replace("{personalCode}", String.valueOf(item.personalCode)),
                resolveDimensionPixelSize(R.dimen.customer_analyse_avatar_width),
                resolveDimensionPixelSize(R.dimen.customer_analyse_avatar_width));

        // A lone row gets the fully rounded card. Otherwise the first row gets the top card, the
        // last row the bottom card, and the rest plain white.
        if(getData().size() == 1) {
            holder.setBackgroundResource(R.id.ll_container, R.drawable.bg_card);
        } else if (getDataPosition(holder) == 0) {
            holder.setBackgroundResource(R.id.ll_container, R.drawable.bg_card_top);
        }  else if (getDataPosition(holder) == getData().size() - 1) {
            holder.setBackgroundResource(R.id.ll_container, R.drawable.bg_card_bottom);
        } else {
            holder.setBackgroundColor(R.id.ll_container, resolveColor(R.color.app_color_white));
        }

        String annualReturnStr = "- -";
        // For "12.345" this shows "12.35%"; an unparsable string is caught and ignored, so "- -"
        // stays.
        if (!TextUtils.isEmpty(item.fundAnnReturn)) {
            try {
                BigDecimal bigDecimal = new BigDecimal(item.fundAnnReturn);
                annualReturnStr = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "%";
            } catch (Exception e) { }
        }

        holder.setText(R.id.tv_name, nullToEmpty(item.personalName))
                .setText(R.id.tv_company, nullToEmpty(item.companyName))
                .setText(R.id.tv_annualize, annualReturnStr);

        // Profit-progress rows show the latest rank and, in tv_change, the ranking change with an
        // arrow. If the type matches none of the four constants, no branch runs and the column
        // views keep their layout or recycled state.
        if (this.fundManagerType == FundManagerRankFt.TYPE_PROFIT_PROGRESS) {
            holder.setGone(R.id.tv_range, false)
                    .setGone(R.id.tv_range_desc, false)
                    .setGone(R.id.tv_value2, true)
                    .setGone(R.id.tv_value2_desc, true)
                    .setGone(R.id.tv_change, false)
                    .setGone(R.id.tv_change_desc, false)
                    .setText(R.id.tv_range_desc, "最新排名")
                    .setText(R.id.tv_range, !TextUtils.isEmpty(item.rank) ? item.rank : "- -")
                    .setText(R.id.tv_change_desc, "稳定分");
            TextView tvChange = holder.getView(R.id.tv_change);
            BigDecimal profitRankingChange = null;
            if (!TextUtils.isEmpty(item.profitRankingChange)) {
                try {
                    profitRankingChange = new BigDecimal(item.profitRankingChange);
                } catch (Exception e) { }
            }
            if (profitRankingChange != null) {
                // A positive change shows the source text in red with the up icon, and zero shows
                // it in grey with no icon. A negative change shows the absolute value with
                // trailing zeros stripped, in green with the down icon, so "-3.0" becomes "3".
                // Empty or unparsable input clears the icon and shows "- -" in grey.
                if (profitRankingChange.compareTo(BigDecimal.ZERO) > 0) {
                    TextViewCompat.setCompoundDrawableTintList(tvChange, resolveColorStateList(R.color.color_red));
                    tvChange.setTextColor(resolveColor(R.color.color_red));
                    tvChange.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_fund_detail_heavily_held_up, 0, 0, 0);
                    tvChange.setText(item.profitRankingChange);
                } else if (profitRankingChange.compareTo(BigDecimal.ZERO) == 0) {
                    tvChange.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    tvChange.setTextColor(resolveColor(R.color.color_sub_text_secondary));
                    tvChange.setText(item.profitRankingChange);
                } else {
                    tvChange.setTextColor(resolveColor(R.color.color_green));
                    TextViewCompat.setCompoundDrawableTintList(tvChange, resolveColorStateList(R.color.color_green));
                    tvChange.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_fund_detail_heavily_held_down, 0, 0, 0);
                    tvChange.setText(profitRankingChange.abs().stripTrailingZeros().toPlainString());
                }
            } else {
                tvChange.setText("- -");
                tvChange.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                tvChange.setTextColor(resolveColor(R.color.color_sub_text_secondary));
            }
        } else if (this.fundManagerType == FundManagerRankFt.TYPE_ANNUALIZED_RETURN) {
            holder.setGone(R.id.tv_range, true)
                    .setGone(R.id.tv_range_desc, true)
                    .setGone(R.id.tv_value2, false)
                    .setGone(R.id.tv_value2_desc, false)
                    .setGone(R.id.tv_change, true)
                    .setGone(R.id.tv_change_desc, true)
                    .setText(R.id.tv_value2_desc, "近3年跑赢大盘天数")
                    .setText(R.id.tv_value2, !TextUtils.isEmpty(item.marketWinCount) ? item.marketWinCount + "天" : "- -")
                    .setTextColor(R.id.tv_value2,
                            resolveColor(TextUtils.isEmpty(item.marketWinCount) ? R.color.color_sub_text_secondary : R.color.color_red));
        } else if (this.fundManagerType == FundManagerRankFt.TYPE_RISK_RESISTANCE) { //管理规模
            String managerScaleStr = null;
            if (!TextUtils.isEmpty(item.managerScale)) {
                try {
                    // The value is rounded to two places half-up. Zero or negative after rounding
                    // shows "0.01亿"; otherwise trailing zeros are stripped, so "12.504" gives
                    // "12.5亿" and "0.004" gives "0.01亿". A parse failure leaves managerScaleStr
                    // null, which is shown as a grey "- -".
                    BigDecimal bigDecimal = new BigDecimal(item.managerScale).setScale(2, BigDecimal.ROUND_HALF_UP);
                    if (bigDecimal.compareTo(BigDecimal.ZERO) <= 0) {
                        managerScaleStr= "0.01亿";
                    } else {
                        managerScaleStr = bigDecimal.stripTrailingZeros().toPlainString() + "亿";
                    }
                } catch (Exception e) {
                }
            }
            holder.setGone(R.id.tv_range, true)
                    .setGone(R.id.tv_range_desc, true)
                    .setGone(R.id.tv_value2, false)
                    .setGone(R.id.tv_value2_desc, false)
                    .setGone(R.id.tv_change, true)
                    .setGone(R.id.tv_change_desc, true)
                    .setText(R.id.tv_value2_desc, "管理规模")
                    .setText(R.id.tv_value2, managerScaleStr != null ? managerScaleStr : "- -")
                    .setTextColor(R.id.tv_value2,
                            resolveColor(managerScaleStr == null ? R.color.color_sub_text_secondary : R.color.color_red));
        } else if (this.fundManagerType == FundManagerRankFt.TYPE_STABILITY) { //从业年限
            String time = "- -";
            if (!TextUtils.isEmpty(item.experienceTime)) {
                try {
                    BigDecimal year = new BigDecimal(item.experienceTime);
                    int yearInt = year.intValue();
                    // The whole part becomes the year count, and the fractional part times 365,
                    // rounded up, becomes the day count, so "3.5" gives "3年183天". Zero parts are
                    // omitted, so "0" yields an empty string, while a parse failure keeps "- -".
                    BigDecimal month = year.subtract(year.setScale(0, BigDecimal.ROUND_DOWN)).multiply(BigDecimal.valueOf(365));
                    int monthInt = month.setScale(0, BigDecimal.ROUND_UP).intValue();
                    time = "";
                    if (yearInt > 0) {
                        time += yearInt + "年";
                    }
                    if (monthInt > 0) {
                        time += monthInt + "天";
                    }
                } catch (Exception e) {}
            }
            // Here tv_change carries the stable score in red. Its compound drawable is cleared
            // below, so an arrow set by the profit-progress branch on a reused view does not
            // remain.
            holder.setGone(R.id.tv_range, false)
                    .setGone(R.id.tv_range_desc, false)
                    .setGone(R.id.tv_value2, true)
                    .setGone(R.id.tv_value2_desc, true)
                    .setGone(R.id.tv_change, false)
                    .setGone(R.id.tv_change_desc, false)
                    .setText(R.id.tv_range_desc, "从业年限")
                    .setText(R.id.tv_range, time)
                    .setText(R.id.tv_change_desc, "稳定分")
                    .setTextColor(R.id.tv_change, resolveColor(R.color.color_red))
                    .setText(R.id.tv_change, !TextUtils.isEmpty(item.stableScore) ? item.stableScore : "- -");
            ((TextView) holder.getView(R.id.tv_change)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * Changes only the branch that later convert calls take; rows already bound keep their content
     * until they are rebound.
     */
    public void setFundManagerType(int fundManagerType) {
        this.fundManagerType = fundManagerType;
    }
}
