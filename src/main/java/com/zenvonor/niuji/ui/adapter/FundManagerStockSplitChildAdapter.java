/*
 * Binds each reverse stock split record to one row of a nested list. The change percentage, shares
 * held, closing price and market value are each formatted, and "- -" is shown when a value is
 * missing or can't be used. The sign of the change sets the colour of both the change text and the
 * closing-price text. The divider under the row is hidden for the last item, and an empty list
 * shows only the inflated empty layout.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.ReverseStockSplitResp;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.FundFormatUtils;

import java.math.BigDecimal;
import java.util.List;

public class FundManagerStockSplitChildAdapter extends CustomQuickAdapter<ReverseStockSplitResp.ReverseStockSplitBean, CustomViewHolder> {

    public FundManagerStockSplitChildAdapter(List<ReverseStockSplitResp.ReverseStockSplitBean> data) {
        super(R.layout.item_fund_manager_detail_reverse_stock_split_child, data);
    }

    @Override
    public View createEmptyView() {
        // Inflates against the RecyclerView's parent without attaching, so the adapter must
        // already be attached to a RecyclerView when this is called.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_fund_detail, (ViewGroup) getRecyclerView().getParent(), false);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, ReverseStockSplitResp.ReverseStockSplitBean reverseStockSplitBean) {
        String rate = "- -";
        // A null result keeps the dash placeholder and the grey colour from the else branch below.
        BigDecimal rateBD = FundFormatUtils.formatFund(reverseStockSplitBean.ChangePCT, 2);
        if (rateBD != null) {
            rate = rateBD.toPlainString() + "%";
            // Negative changes are green, positive ones red with a leading plus sign, and zero is
            // grey; e.g. a change of 1.25 shows as "+1.25%" in red.
            if (rateBD.compareTo(BigDecimal.ZERO) < 0) {
                holder.setTextColor(R.id.tv_change, resolveColor(R.color.color_green))
                        .setTextColor(R.id.tv_closing_price, resolveColor(R.color.color_green));
            } else if (rateBD.compareTo(BigDecimal.ZERO) > 0) {
                rate = "+" + rate;
                holder.setTextColor(R.id.tv_change, resolveColor(R.color.color_red))
                        .setTextColor(R.id.tv_closing_price, resolveColor(R.color.color_red));
            } else {
                holder.setTextColor(R.id.tv_change, resolveColor(R.color.color_sub_text_secondary))
                        .setTextColor(R.id.tv_closing_price, resolveColor(R.color.color_sub_text_secondary));
            }
        } else {
            // Both colours are set on every path because holders are recycled; skipping a branch
            // would leave a reused row with the previous item's colour.
            holder.setTextColor(R.id.tv_change, resolveColor(R.color.color_sub_text_secondary))
                    .setTextColor(R.id.tv_closing_price, resolveColor(R.color.color_sub_text_secondary));
        }

        // Shares shown in units of 10,000
        String amount = "- -";
        BigDecimal amountBD = FundFormatUtils.formatFund(reverseStockSplitBean.SharesHolding, 2);
        if (amountBD != null) {
            // Divides by 10,000 and keeps 2 decimals rounded half-up; e.g. 123456 shares becomes
            // 12.35.
            amount = amountBD.divide(BigDecimal.valueOf(10000), 2, BigDecimal.ROUND_HALF_UP).toPlainString();
        }

        String closingPrice = "- -";
        BigDecimal closingPriceBD = FundFormatUtils.formatFund(reverseStockSplitBean.Price, 2);
        if (closingPriceBD != null) {
            closingPrice = closingPriceBD.toPlainString();
        }

        // Market value shown in units of 100 million
        String rewards = "- -";
        // MarketValue is parsed directly from its string and divided by 100,000,000 to 4 decimals,
        // e.g. "250000000" becomes 2.5000; text that isn't a number falls back to the dash.
        if (!TextUtils.isEmpty(reverseStockSplitBean.MarketValue)) {
            try {
                rewards = new BigDecimal(reverseStockSplitBean.MarketValue)
                        .divide(BigDecimal.valueOf(100000000), 4, BigDecimal.ROUND_HALF_UP).toPlainString();
            } catch (NumberFormatException e) {
                rewards = "- -";
            }
        }

        // Compares the holder's data position with the last index of the list, so only the final
        // row loses its divider.
        holder.setGone(R.id.view_divider, getDataPosition(holder) == getData().size() - 1)
                .setText(R.id.tv_fund_name, nullToEmpty(reverseStockSplitBean.Name))
                .setText(R.id.tv_fund_code, nullToEmpty(reverseStockSplitBean.SecuCode))
                .setText(R.id.tv_change, rate)
                .setText(R.id.tv_amount, amount)
                .setText(R.id.tv_rewards, rewards)
                .setText(R.id.tv_closing_price, closingPrice);
    }
}
