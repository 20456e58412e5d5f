/*
 * Lists fund books, and each row shows the fund's short name and its return rate as a signed,
 * coloured percentage. The rate goes through FundFormatUtils with 2 passed as the scale, and a
 * null result becomes a dash placeholder. The row's position sets whether the divider shows and
 * which background the row gets.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.DiagnoseAnalyseFundResp;
import com.zenvonor.niuji.bean.response.TrayFundBooksResp;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.FundFormatUtils;

import java.math.BigDecimal;

public class ChooseTrendListAdapter extends CustomQuickAdapter<TrayFundBooksResp.TrayFundBooksBean,
        CustomViewHolder> {
    public ChooseTrendListAdapter() {
        super(R.layout.item_choose_trend_list);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, TrayFundBooksResp.TrayFundBooksBean item) {
        holder.setText(R.id.tv_type, "收益率");
        // A null result means there is no usable rate, and the else branch then shows the
        // placeholder in the neutral colour.
        BigDecimal originPercent = FundFormatUtils.formatFundPercent(item.profitLossRR, 2);
        String income;
        if (originPercent != null) {
            // toPlainString writes the number without exponent notation, for example 1E+1 as 10.
            income = originPercent.toPlainString() + "%";
            // A negative value already carries its minus sign and turns green. A positive value
            // gets an explicit plus and turns red, so 3.25 shows as +3.25%. Zero stays neutral.
            if (originPercent.compareTo(BigDecimal.ZERO) < 0) {
                holder.setTextColor(R.id.tv_income, resolveColor(R.color.color_green));
            } else if (originPercent.compareTo(BigDecimal.ZERO) > 0) {
                income = "+" + income;
                holder.setTextColor(R.id.tv_income, resolveColor(R.color.color_red));
            } else {
                holder.setTextColor(R.id.tv_income, resolveColor(R.color.color_sub_text));
            }
        } else {
            holder.setTextColor(R.id.tv_income, resolveColor(R.color.color_sub_text));
            income = "- -";
        }
        DiagnoseAnalyseFundResp.SecuMainBean secuMain = item.secuMain;
        // A missing secuMain and a null name both give an empty title.
        String title = secuMain != null ? secuMain.ChiNameAbbr : "";
        if(title == null) {
            title = "";
        }
        holder.setText(R.id.tv_title, title)
                .setText(R.id.tv_income, income)
                .setGone(R.id.view_divider, getDataPosition(holder) == 0);

        // Both branches set the background, because a recycled row would otherwise keep the
        // bottom-card drawable it had before.
        if (getDataPosition(holder) == getData().size() - 1) {
            holder.setBackgroundResource(R.id.fl_container, R.drawable.bg_card_bottom);
        } else {
            holder.setBackgroundColor(R.id.fl_container, resolveColor(R.color.app_color_white));
        }
    }
}
