/*
 * Renders one held-stock row per HeavilyHeldBean: name, code, latest price, share of net value,
 * price change and a holding-change badge. Numeric strings are parsed with BigDecimal and rounded
 * HALF_UP to two places. The sign of the change picks one color shared by the change and price
 * texts. The status string then decides the badge text and whether it carries an up icon, a down
 * icon or none.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.HeavilyHeldResp;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Func    重仓持股
 */
public class FundDetailChildHeavilyHeldAdapter extends CustomQuickAdapter<HeavilyHeldResp.HeavilyHeldBean, CustomViewHolder> {

    public FundDetailChildHeavilyHeldAdapter(List<HeavilyHeldResp.HeavilyHeldBean> data) {
        super(R.layout.item_fund_detail_hold_child_heavily_held, data);
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, HeavilyHeldResp.HeavilyHeldBean item) {
        String priceStr = "- -";
        if (!TextUtils.isEmpty(item.newPrice)) {
            // newPrice is shown without a percent sign, e.g. "12.345" becomes "12.35".
            priceStr = new BigDecimal(item.newPrice).setScale(2, RoundingMode.HALF_UP).toPlainString();
        }
        String holdPercentStr = "- -";
        if (!TextUtils.isEmpty(item.RatioInNV)) {
            // RatioInNV is a fraction scaled by 100, e.g. "0.0567" becomes "5.67%", while range
            // below is already a percentage and is not scaled.
            holdPercentStr = new BigDecimal(item.RatioInNV)
                    .multiply(BigDecimal.valueOf(100))
                    .setScale(2, RoundingMode.HALF_UP).
                    toPlainString() + "%";
        }

        String rangePercentStr = "- -";
        if (!TextUtils.isEmpty(item.range)) {
            // The sign is tested after rounding, so "-0.004" rounds to 0.00 and shows "0.00%" in
            // the secondary color rather than green.
            BigDecimal rangePercentBigDecimal = new BigDecimal(item.range).setScale(2, RoundingMode.HALF_UP);
            rangePercentStr = rangePercentBigDecimal.toPlainString() + "%";
            if (rangePercentBigDecimal.compareTo(BigDecimal.ZERO) < 0) {
                helper.setTextColor(R.id.tv_range, resolveColor(R.color.color_green)).
                        setTextColor(R.id.tv_price, resolveColor(R.color.color_green));
            } else if (rangePercentBigDecimal.compareTo(BigDecimal.ZERO) > 0) {
                rangePercentStr = "+" + rangePercentStr;
                helper.setTextColor(R.id.tv_range, resolveColor(R.color.color_red)).
                        setTextColor(R.id.tv_price, resolveColor(R.color.color_red));
            } else {
                helper.setTextColor(R.id.tv_range, resolveColor(R.color.color_sub_text_secondary)).
                        setTextColor(R.id.tv_price, resolveColor(R.color.color_sub_text_secondary));
            }
        } else {
            // Both views get a color on every path, so reused rows do not carry an earlier item's
            // colors.
            helper.setTextColor(R.id.tv_range, resolveColor(R.color.color_sub_text_secondary)).
                    setTextColor(R.id.tv_price, resolveColor(R.color.color_sub_text_secondary));
        }

        helper.setText(R.id.tv_fund_name, nullToEmpty(item.SecuAbbr)).
                setText(R.id.tv_code, nullToEmpty(item.secuCode)).
                setText(R.id.tv_price, priceStr).
                setText(R.id.tv_hold_percent, holdPercentStr).
                setText(R.id.tv_range, rangePercentStr).
                setText(R.id.tv_change, nullToEmpty(item.status));

        // tv_change was given the raw status above; each branch below rewrites its text and resets
        // its icon.
        TextView changeTextView = helper.getView(R.id.tv_change);
        if (!TextUtils.isEmpty(item.status)) {
            //    有变化，需要设置状态并且设置drawable
            if ("新增".equals(item.status)) {
                //    新增
                changeTextView.setText(item.status);
                changeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            } else if (item.status.contains("-")) {
                //    下降
                changeTextView.setText(item.status.substring(1));
                changeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_fund_detail_heavily_held_down, 0, 0, 0);
            } else {
                //    持平和上升
                changeTextView.setText(item.status);
                changeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_fund_detail_heavily_held_up, 0, 0, 0);
            }
        } else {
            changeTextView.setText("- -");
            changeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

}
