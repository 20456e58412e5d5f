/*
 * Binds the child rows that list funds a manager currently runs. Each row shows a return
 * percentage coloured by sign, tenure text built from the accession and dimission dates, a rank
 * with its leading part tinted, and a follow button whose colour and label depend on isFollow. The
 * button is registered as a child click view, so its taps reach the child-click listeners instead
 * of the row click.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.FundManagerFundListResp;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.FundFormatUtils;

import java.math.BigDecimal;
import java.util.List;

public class FundManagerCurrentFundsChildAdapter extends CustomQuickAdapter<FundManagerFundListResp.FundManagerFundBean, CustomViewHolder> {

    public FundManagerCurrentFundsChildAdapter(List<FundManagerFundListResp.FundManagerFundBean> data) {
        super(R.layout.item_fund_manager_detail_current_funds_child, data);
        // Registering btn_add here lets child-click listeners receive its taps.
        addChildClickViewIds(R.id.btn_add);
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
        // formatFundPercent may return null, which shows "- -" in grey. Otherwise a negative value
        // is green, a positive one red and zero grey.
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

        String accessionDateStr = null;
        if(!TextUtils.isEmpty(item.accessionDate)) {
            // Both dates go through DateUtils2.formatTime with the same two format resources; an
            // empty source date leaves its formatted string null.
            accessionDateStr = DateUtils2.formatTime(item.accessionDate, resolveString(R.string.format_source_date_time), resolveString(R.string.format_source_year));
        }
        String dimissionDateStr = null;
        if(!TextUtils.isEmpty(item.dimissionDate)) {
            dimissionDateStr = DateUtils2.formatTime(item.dimissionDate, resolveString(R.string.format_source_date_time), resolveString(R.string.format_source_year));
        }
        String timeStr = "";
        // Without an accession date the range is empty. Otherwise it reads start "至" end, with "今"
        // in place of the end when there is no dimission date.
        if(!TextUtils.isEmpty(accessionDateStr)) {
            timeStr = accessionDateStr + "至" + (TextUtils.isEmpty(dimissionDateStr) ? "今" : dimissionDateStr);
        }
        // The divider is hidden only under the last row, and inDay together with the date range
        // fills the accession format string.
        holder.setGone(R.id.view_divider, getDataPosition(holder) == getData().size() - 1)
              .setText(R.id.tv_fund_name, nullToEmpty(item.fundName))
              .setText(R.id.tv_fund_code, nullToEmpty(item.fundCode))
              .setText(R.id.tv_rewards, rewardValueStr)
              .setText(R.id.tv_time, formatString(R.string.fund_manager_detail_format_accession, item.inDay, timeStr));

        // For a rank such as "5/120", index is 1 and the "5" before the slash gets the sub-text
        // colour. A rank that starts with "/" gets no span, and one without a slash shows "- -".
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

        MaterialButton btnAdd = holder.getView(R.id.btn_add);
        // One colour resource drives both text and stroke: a followed fund shows the added colour
        // with "已加自选", and an unfollowed one shows red with "加自选".
        int btnColorId = item.isFollow ? R.color.color_fund_manager_detail_button_added : R.color.color_red;
        btnAdd.setTextColor(resolveColor(btnColorId));
        btnAdd.setStrokeColorResource(btnColorId);
        btnAdd.setText(item.isFollow ? "已加自选" : "加自选");
    }
}
