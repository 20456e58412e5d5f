/*
 * Binds each fund row with its name, a holding ratio and market value pair, and a real-time
 * valuation; any value that is missing or not a number shows a dash placeholder instead.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.BullStockResp;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.FundFormatUtils;

import java.math.BigDecimal;
import java.util.List;

public class LimitUpChildAdapter extends CustomQuickAdapter<BullStockResp.FundBean, CustomViewHolder> {

    public LimitUpChildAdapter(@Nullable List<BullStockResp.FundBean> data) {
        super(R.layout.item_limit_up_child, data);
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, BullStockResp.FundBean item) {
        BigDecimal ratio = FundFormatUtils.formatFundPercent(item.ratioInNV, 2);
        BigDecimal bValue;
        // The ratio comes from FundFormatUtils with 2 passed as the scale; null leaves the
        // placeholder, otherwise a percent sign is appended.
        String percent = "- -";
        if (ratio != null) {
            percent = ratio.toPlainString() + "%";
        }
        String marketValueText = "- -";
        if (!TextUtils.isEmpty(item.marketValue)) {
            try {
                // Market value is divided by 100000000 to four places, rounding half up, so
                // 123456789 gives 1.2346; text that is not a number throws and leaves the
                // placeholder.
                bValue = new BigDecimal(item.marketValue)
                        .divide(new BigDecimal("100000000"), 4, BigDecimal.ROUND_HALF_UP);
                marketValueText = bValue.toPlainString();
            } catch (Exception e) {
                // ignore ex
            }
        }
        String valuationText = "- -";
        if (!TextUtils.isEmpty(item.realTimeValuation)) {
            try {
                // Valuation is rounded to four places half up, so 1.23456 shows 1.2346.
                valuationText = new BigDecimal(item.realTimeValuation).setScale(4, BigDecimal.ROUND_HALF_UP).toPlainString();
            } catch (Exception ex) {
                // ignore ex
            }
        }
        // The rate view joins both values with a slash, such as 5.25%/1.2346 or - -/- -.
        helper.setText(R.id.tv_fund_name, nullToEmpty(item.fundName))
                .setText(R.id.tv_rate, percent + "/" + marketValueText)
                .setText(R.id.tv_net_value, valuationText);
    }
}
