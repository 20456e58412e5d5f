/*
 * Binds each retail detail record into one list row built from item_retail_detail. It turns
 * distributionProportion into a percentage label and picks a status string and color from
 * refundStyle. It then writes the cover, title, time, amounts and refund visibility onto the
 * holder in one chained call.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.PickerDataBean;
import com.zenvonor.niuji.bean.response.RetailDetailResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.TextHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 类描述：零售详情列表
 */

public class RetailDetailAdapter extends BaseLoadMoreAdapter<RetailDetailResp.RetailDetailBean, CustomViewHolder> {

    public RetailDetailAdapter() {
        super(R.layout.item_retail_detail);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, RetailDetailResp.RetailDetailBean item) {
        String rakeBackStr;
        if (TextUtils.isEmpty(item.distributionProportion)) {
            rakeBackStr = "";
        } else {
            // Scales the fraction to percent, rounds to two places and drops trailing zeros.
            // "0.125" gives 12.500, then 12.50, then "12.5%". "0.1" gives "10%" because
            // toPlainString avoids the 1E+1 form that stripTrailingZeros produces.
            rakeBackStr = new BigDecimal(item.distributionProportion)
                    .multiply(BigDecimal.valueOf(100))
                    .setScale(2, RoundingMode.HALF_UP)
                    .stripTrailingZeros()
                    .toPlainString() + "%";
        }

        int payStateRes;
        // The full-refund and partial-refund constants each map to their own string, and any other
        // refundStyle, including 0, is shown as paid. The color chain below repeats the same
        // three-way choice so that text and color stay paired.
        if (item.refundStyle == PickerDataBean.FILTER_TYPE_RETAIL_ALL_REFUND) {
            payStateRes = R.string.retail_detail_all_refund;
        } else if (item.refundStyle == PickerDataBean.FILTER_TYPE_RETAIL_PART_REFUND) {
            payStateRes = R.string.retail_detail_part_refund;
        } else {
            payStateRes = R.string.retail_detail_state_paid;
        }

        int payStateColorRes;
        if (item.refundStyle == PickerDataBean.FILTER_TYPE_RETAIL_ALL_REFUND) {
            payStateColorRes = R.color.color_retail_detail_all_refund;
        } else if (item.refundStyle == PickerDataBean.FILTER_TYPE_RETAIL_PART_REFUND) {
            payStateColorRes = R.color.color_retail_detail_part_refund;
        } else {
            payStateColorRes = R.color.color_retail_detail_paid;
        }

        String coverUrl = "";
        if (item.course != null && item.course.courseCover != null) {
            coverUrl = item.course.courseCover;
        }
        // A nonzero refundStyle shows updatedAt instead of paidAt and reveals the refund line and
        // its label. Amounts are divided by 100.0 first, so a distributionAmount of 1234 passes
        // 12.34 to TextHelper.asCurrencyNoSplit before 元 is appended.
        helper.loadImage(R.id.sdv_course, coverUrl, resolveDimensionPixelSize(R.dimen.merchant_center_cover_width), resolveDimensionPixelSize(R.dimen.merchant_center_cover_height))
                .setText(R.id.tv_course_name, nullToEmpty(item.productTitle))
                .setText(R.id.tv_time, nullToEmpty(item.refundStyle != 0 ? item.updatedAt : item.paidAt))
                .setText(R.id.tv_pay_state, payStateRes)
                .setTextColor(R.id.tv_pay_state, resolveColor(payStateColorRes))
                .setText(R.id.tv_rake_back, rakeBackStr)
                .setText(R.id.tv_income, TextHelper.asCurrencyNoSplit(item.distributionAmount / 100.0) + "元")
                .setText(R.id.tv_refund, "-" + TextHelper.asCurrencyNoSplit(item.refundPriceShareUser / 100.0) + "元")
                .setVisible(R.id.tv_refund, item.refundStyle != 0)
                .setVisible(R.id.tv_refund_desc, item.refundStyle != 0);
    }
}
