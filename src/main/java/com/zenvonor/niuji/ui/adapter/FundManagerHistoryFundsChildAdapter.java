/*
 * Binds child rows for funds a manager previously ran, showing the name, code, a sign-coloured
 * return and a rank, plus an icon toggled by isFollow. The icon is registered as a child click
 * view, so its taps reach the child-click listeners. Unlike the current-funds rows, these rows
 * show no date range.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.FundManagerFundListResp;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.FundFormatUtils;

import java.math.BigDecimal;
import java.util.List;

public class FundManagerHistoryFundsChildAdapter extends CustomQuickAdapter<FundManagerFundListResp.FundManagerFundBean, CustomViewHolder> {

    public FundManagerHistoryFundsChildAdapter(List<FundManagerFundListResp.FundManagerFundBean> data) {
        super(R.layout.item_fund_manager_detail_history_funds_child, data);
        // Sends iv_add_optional taps through child-click handling.
        addChildClickViewIds(R.id.iv_add_optional);
    }

    @Override
    public View createEmptyView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_fund_detail, ((ViewGroup)getRecyclerView().getParent()), false);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, FundManagerFundListResp.FundManagerFundBean item) {
        // A null result from formatFundPercent shows "- -" in grey. Otherwise the sign picks green
        // for negative, red for positive and grey for zero.
        BigDecimal rewardValue = FundFormatUtils.formatFundPercent(item.performance, 2);
        String rewardValueStr = "- -";
        if (rewardValue != null) {
            rewardValueStr = rewardValue.toPlainString() + "%";
            if (rewardValue.compareTo(BigDecimal.ZERO) < 0) {
                holder.setTextColor(R.id.tv_rewards, resolveColor(R.color.color_green));
            } else if (rewardValue.compareTo(BigDecimal.ZERO) > 0) {
                holder.setTextColor(R.id.tv_rewards, resolveColor(R.color.color_red));
            } else {
                holder.setTextColor(R.id.tv_rewards, resolveColor(R.color.color_sub_text_secondary));
            }
        } else {
            holder.setTextColor(R.id.tv_rewards, resolveColor(R.color.color_sub_text_secondary));
        }

        // Hides the divider only below the last row, and swaps between the added and add icons
        // according to isFollow.
        holder.setGone(R.id.view_divider, getDataPosition(holder) == getData().size() - 1)
                .setText(R.id.tv_fund_name, nullToEmpty(item.fundName))
                .setText(R.id.tv_fund_code, nullToEmpty(item.fundCode))
                .setText(R.id.tv_rewards, rewardValueStr)
                .setImageResource(R.id.iv_add_optional, item.isFollow ? R.drawable.ic_optional_added : R.drawable.ic_optional_add);

        // For "12/300" the span covers "12". A leading slash gives no span, and a rank with no
        // slash at all shows "- -".
        if (!TextUtils.isEmpty(item.rank) && item.rank.contains("/")) {
            int index = item.rank.indexOf("/");
            SpannableString rankValue = new SpannableString(item.rank);
            if(index > 0) {
                rankValue.setSpan(new ForegroundColorSpan(resolveColor(R.color.color_sub_text)), 0, index, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            holder.setText(R.id.tv_rank, rankValue);
        } else {
            holder.setText(R.id.tv_rank, "- -");
        }
    }
}
