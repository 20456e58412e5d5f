/*
 * Binds a selectable list of fund holdings in which one adapter-wide type picks the figure shown.
 * Type 0 shows holding profit in yuan, 1 shows yesterday's return in yuan, and any other value
 * shows the return rate as a percent. The figure is signed and coloured by its value, the check
 * icon marks the selected position, and the first and last rows get divider and bottom-card
 * treatment.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.DiagnoseAnalyseFundResp;
import com.zenvonor.niuji.bean.response.TrayFundBooksResp;
import com.zenvonor.niuji.ui.adapter.base.BaseSelectQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.FundFormatUtils;

import java.math.BigDecimal;

/**
 * 晾盘适配器
 */
public class DryingTrayAdapter extends BaseSelectQuickAdapter<TrayFundBooksResp.TrayFundBooksBean, CustomViewHolder> {

    /**
     * Which income figure convert shows. It is read on each bind, so rows already on screen keep
     * the old figure until they are rebound.
     */
    private int type;

    public DryingTrayAdapter() {
        super(false, R.layout.item_drying_tray);
    }

    public void setType(int chooseTab) {
        this.type = chooseTab;
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, TrayFundBooksResp.TrayFundBooksBean item) {
        BigDecimal incomeValue;
        // Starts as the placeholder, so a null formatted value leaves "- -" in the row.
        String incomeText = "- -";
        // Each branch applies the same sign rule: below zero is green, above zero is red with a
        // '+', and zero or null uses the sub-text colour. For example, a formatted profitLoss of
        // -8.40 shows -8.40元 in green, and 8.40 shows +8.40元 in red.
        if (type == 0) {
            holder.setText(R.id.tv_type, "持有收益");
            incomeValue= FundFormatUtils.formatFund(item.profitLoss, 2);
            if (incomeValue != null) {
                incomeText = incomeValue.toPlainString() + "元";
                if (incomeValue.compareTo(BigDecimal.ZERO) < 0) {
                    holder.setTextColor(R.id.tv_income, resolveColor(R.color.color_green));
                } else if (incomeValue.compareTo(BigDecimal.ZERO) > 0) {
                    incomeText = "+" + incomeText;
                    holder.setTextColor(R.id.tv_income, resolveColor(R.color.color_red));
                } else {
                    holder.setTextColor(R.id.tv_income, resolveColor(R.color.color_sub_text));
                }
            } else {
                holder.setTextColor(R.id.tv_income, resolveColor(R.color.color_sub_text));
            }
            holder.setText(R.id.tv_income, incomeText);
        } else if (type == 1) {
            holder.setText(R.id.tv_type, "昨日收益");
            incomeValue= FundFormatUtils.formatFund(item.yesReturn, 2);
            if (incomeValue != null) {
                incomeText = incomeValue.toPlainString() + "元";
                if (incomeValue.compareTo(BigDecimal.ZERO) < 0) {
                    holder.setTextColor(R.id.tv_income, resolveColor(R.color.color_green));
                } else if (incomeValue.compareTo(BigDecimal.ZERO) > 0) {
                    incomeText = "+" + incomeText;
                    holder.setTextColor(R.id.tv_income, resolveColor(R.color.color_red));
                } else {
                    holder.setTextColor(R.id.tv_income, resolveColor(R.color.color_sub_text));
                }
            } else {
                holder.setTextColor(R.id.tv_income, resolveColor(R.color.color_sub_text));
            }
            holder.setText(R.id.tv_income, incomeText);
        } else {
            // The rate branch appends '%' instead of the currency unit and does not set tv_income
            // itself. The shared chain below writes incomeText for all three branches.
            holder.setText(R.id.tv_type, "收益率");
            incomeValue=FundFormatUtils.formatFundPercent(item.profitLossRR, 2);
            if (incomeValue != null) {
                incomeText = incomeValue.toPlainString() + "%";
                if (incomeValue.compareTo(BigDecimal.ZERO) < 0) {
                    holder.setTextColor(R.id.tv_income, resolveColor(R.color.color_green));
                } else if (incomeValue.compareTo(BigDecimal.ZERO) > 0) {
                    incomeText = "+" + incomeText;
                    holder.setTextColor(R.id.tv_income, resolveColor(R.color.color_red));
                } else {
                    holder.setTextColor(R.id.tv_income, resolveColor(R.color.color_sub_text));
                }
            } else {
                holder.setTextColor(R.id.tv_income, resolveColor(R.color.color_sub_text));
            }

        }

        String fundName;


        DiagnoseAnalyseFundResp.SecuMainBean secuMain = item.secuMain;
        fundName = secuMain != null && secuMain.ChiNameAbbr != null ? secuMain.ChiNameAbbr : "";
        // The check icon shows only on the row whose data position equals selectedPosition, and
        // the divider is hidden on the first row.
        holder.setText(R.id.tv_title, fundName)
                .setText(R.id.tv_income, incomeText)
                .setGone(R.id.iv_check, getDataPosition(holder) != selectedPosition)
                .setGone(R.id.view_divider, getDataPosition(holder) == 0);
        // Only the last row gets the bottom-card background. Every other row is set back to white,
        // so a recycled holder does not keep a bottom background from an earlier bind.
        if (getDataPosition(holder) == getData().size() - 1) {
            holder.setBackgroundResource(R.id.fl_container, R.drawable.bg_card_bottom);
        } else {
            holder.setBackgroundColor(R.id.fl_container, resolveColor(R.color.app_color_white));
        }
    }
}
