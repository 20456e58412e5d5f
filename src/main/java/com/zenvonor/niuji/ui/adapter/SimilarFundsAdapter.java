/*
 * Renders a ranked list of similar funds: a rank from the row's position, the fund's name and
 * code, its unit net value to four places and a signed, colored return percentage. Missing values
 * show as "- -". getDateStr names each period constant and also supplies the labels for
 * SimilarFundSortAdapter.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.SimilarFundsResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.ui.fund.SimilarFundsActivity;
import com.zenvonor.niuji.utils.FundFormatUtils;

import java.math.BigDecimal;

public class SimilarFundsAdapter extends BaseLoadMoreAdapter<SimilarFundsResp.SimilarFundsBean, CustomViewHolder> {

    public SimilarFundsAdapter() {
        super(R.layout.item_similar_funds);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, SimilarFundsResp.SimilarFundsBean item) {

        // UnitNV is parsed as a decimal and rounded half-up to four places, so 1.23456 shows as
        // 1.2346. toPlainString avoids exponent notation, and a non-numeric UnitNV makes the
        // BigDecimal constructor throw.
        String strNet = item.netValue != null && !TextUtils.isEmpty(item.netValue.UnitNV) ?
                new BigDecimal(item.netValue.UnitNV).setScale(4, BigDecimal.ROUND_HALF_UP).toPlainString() : "- -";

        BigDecimal gr = FundFormatUtils.formatDailyGrowthRate(item.FundReturn, false);
        String strRange;
        // The text color is set in every branch because recycled holders keep their last color.
        // Negative values are green, positive values are red with a plus sign, and zero and
        // missing values are grey, so 2.5 shows as +2.5% and -1.2 shows as -1.2%.
        if (gr != null) {
            strRange = gr.toPlainString() + "%";
            if (gr.compareTo(BigDecimal.ZERO) < 0) {
                helper.setTextColor(R.id.tv_range, resolveColor(R.color.color_green));
            } else if (gr.compareTo(BigDecimal.ZERO) > 0) {
                helper.setTextColor(R.id.tv_range, resolveColor(R.color.color_red));
                strRange = "+" + strRange;
            } else {
                helper.setTextColor(R.id.tv_range, resolveColor(R.color.color_sub_text_secondary));
            }
        } else {
            strRange = "- -";
            helper.setTextColor(R.id.tv_range, resolveColor(R.color.color_sub_text_secondary));
        }

        // The rank is 1-based, so the first row reads 1.
        helper.setText(R.id.tv_rank, String.valueOf(getDataPosition(helper) + 1))
                .setText(R.id.tv_fund_name, item.secuMain != null && !TextUtils.isEmpty(item.secuMain.SecuAbbr) ? item.secuMain.SecuAbbr : "")
                .setText(R.id.tv_fund_code, item.secuMain != null && !TextUtils.isEmpty(item.secuMain.SecuCode) ? item.secuMain.SecuCode : "")
                .setText(R.id.tv_net_value, strNet)
                .setText(R.id.tv_range, strRange);
    }

    /**
     * Any value not listed, including an unknown key, falls to the default week label, and each
     * case must be a compile-time constant.
     */
    public static String getDateStr(int rangeType) {
        switch (rangeType) {
            case SimilarFundsActivity.PERIOD_1_MONTH:
                return "近1月";
            case SimilarFundsActivity.PERIOD_3_MONTHS:
                return "近3月";
            case SimilarFundsActivity.PERIOD_6_MONTHS:
                return "近6月";
            case SimilarFundsActivity.PERIOD_1_YEAR:
                return "近1年";
            case SimilarFundsActivity.PERIOD_2_YEARS:
                return "近2年";
            case SimilarFundsActivity.PERIOD_3_YEARS:
                return "近3年";
            case SimilarFundsActivity.PERIOD_5_YEARS:
                return "近5年";
            case SimilarFundsActivity.PERIOD_THIS_YEAR:
                return "今年来";
            default:
                return "近1周";
        }
    }
}
