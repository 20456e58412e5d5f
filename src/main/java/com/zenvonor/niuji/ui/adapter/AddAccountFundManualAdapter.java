/*
 * Renders one manually added fund holding per row. Total, share, profit/loss and cost each go
 * through FundFormatUtils.formatFund and show as plain text, or '- -' when it returns null, and
 * the profit text is coloured by its sign. The code line is built with RoundedTextBuilder from a
 * bold code part followed by a platform tag whose colours depend on platform.code. Taps on the
 * delete icon are registered as child clicks.
 */
package com.zenvonor.niuji.ui.adapter;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.AddFundPreviewResp;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.FundFormatUtils;
import com.zenvonor.niuji.widget.rcbs.RoundedBackgroundSpan;
import com.zenvonor.niuji.widget.rcbs.builder.RoundedTextBuilder;

import java.math.BigDecimal;

/**
 * 描述： 手动添加页面中基金持仓列表适配器
 * <p>
 */

public class AddAccountFundManualAdapter extends CustomQuickAdapter<AddFundPreviewResp.AddFundPreviewBean, CustomViewHolder> {

    //构造方法
    public AddAccountFundManualAdapter() {
        // Registering iv_delete sends taps on that icon to the adapter's child-click listener
        // rather than the row click.
        super(R.layout.item_add_account_fund_manual);
        addChildClickViewIds(R.id.iv_delete);
    }

    @Override
    public View createEmptyView() {
        // The RecyclerView's parent is used only for layout params because attachToRoot is false.
        // The cast and getParent call need the adapter to be attached to a RecyclerView whose
        // parent is a ViewGroup.
        return LayoutInflater
                .from(getContext())
                .inflate(R.layout.layout_empty_none_small, (ViewGroup) getRecyclerView().getParent(), false);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.HEADER;
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, AddFundPreviewResp.AddFundPreviewBean item) {
        //总收益
        BigDecimal totalBigDecimal = FundFormatUtils.formatFund(item.total, 2);
        // '- -' is the placeholder for every numeric cell whenever formatFund returns null.
        String total = "- -";
        if (totalBigDecimal != null) {
            total = totalBigDecimal.toPlainString();
        }
        //当前分额
        BigDecimal shareBigDecimal = FundFormatUtils.formatFund(item.share, 2);
        String share = "- -";
        if (shareBigDecimal != null) {
            // The 份 unit is appended only to a real value, so a missing share stays a bare '- -'.
            share = shareBigDecimal.toPlainString() + "份";
        }
        //当前收益
        BigDecimal profitLossBigDecimal = FundFormatUtils.formatFund(item.profitLoss, 2);
        String profitLoss = "- -";
        if (profitLossBigDecimal != null) {
            profitLoss = profitLossBigDecimal.toPlainString();
            //设置收益的颜色
            if (profitLossBigDecimal.compareTo(BigDecimal.ZERO) > 0) {
                // Positive profit is red and negative profit is green. Every branch, including
                // zero and null, sets a colour, because a recycled holder would otherwise keep the
                // previous row's colour.
                holder.setTextColor(R.id.tv_income, resolveColor(R.color.color_red));
            } else if (profitLossBigDecimal.compareTo(BigDecimal.ZERO) < 0) {
                holder.setTextColor(R.id.tv_income, resolveColor(R.color.color_green));
            } else {
                holder.setTextColor(R.id.tv_income, resolveColor(R.color.color_sub_text_secondary));
            }
        } else {
            holder.setTextColor(R.id.tv_income, resolveColor(R.color.color_sub_text_secondary));
        }
        //成本
        BigDecimal costBigDecimal = FundFormatUtils.formatFund(item.cost, 4);
        String cost = "- -";
        if (costBigDecimal != null) {
            // Cost uses 4 as the scale argument and drops trailing zeros. toPlainString keeps
            // whole numbers readable: 100.0000 strips to 1E+2 but prints as 100, and 1.2300 prints
            // as 1.23.
            cost = costBigDecimal.stripTrailingZeros().toPlainString();
        }
        String secuAbbr = "";
        // The name falls back to an empty string when secumain or its SecuAbbr is null; SecuCode
        // gets the same check below.
        if (!(item.secumain == null || item.secumain.SecuAbbr == null)) {
            secuAbbr = item.secumain.SecuAbbr;
        }

        holder.setText(R.id.tv_fund_name, secuAbbr)
                .setText(R.id.tv_price, total)
                .setText(R.id.tv_amount, share)
                .setText(R.id.tv_income, profitLoss)
                .setText(R.id.tv_cost, cost);
        //构建代码+标签下的
        RoundedTextBuilder builder = new RoundedTextBuilder(getContext())
                .setCornersRadiusRes(R.dimen.add_account_book_rcbs_radius);
        //代码
        String secuCode = "";
        if (!(item.secumain == null || item.secumain.SecuCode == null)) {
            secuCode = item.secumain.SecuCode;
        }
        SpannableString secuCodeSpannable = new SpannableString(secuCode);
        // The bold and s12 size spans are attached only when there is a code, so an empty code
        // adds an unstyled empty part.
        if (!TextUtils.isEmpty(secuCode)) {
            secuCodeSpannable.setSpan(new StyleSpan(Typeface.BOLD),
                    0, secuCodeSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //公募基金-字体-样式
            secuCodeSpannable.setSpan(new AbsoluteSizeSpan(resolveDimensionPixelSize(R.dimen.s12)),
                    0, secuCodeSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The code part goes in first and without a background colour, unlike the platform tag
        // added after it.
        builder.addTextPart(secuCodeSpannable);
        //平台标签
        int bgColor;
        @ColorRes
        int textColor = R.color.color_sub_text_secondary;
        // These defaults apply to a null platform and to any code other than 1, 2 or 3. For
        // example, code 2 gives the orange pair, while code 7 keeps tag_new_fund and secondary
        // text.
        bgColor = R.color.color_tag_new_fund;
        if (item.platform != null) {
            switch (item.platform.code) {
                case 1:
                    bgColor = R.color.color_add_account_book_tag_blue;
                    textColor = R.color.color_add_account_book_tag_text_blue;
                    break;
                case 2:
                    bgColor = R.color.color_add_account_book_tag_orange;
                    textColor = R.color.color_add_account_book_tag_text_orange;
                    break;
                case 3:
                    bgColor = R.color.color_add_account_book_tag_brown;
                    textColor = R.color.color_add_account_book_tag_text_brown;
                    break;
                default:
                    break;
            }
        }

        String platformStr = "其他";
        if (item.platform != null && !TextUtils.isEmpty(item.platform.abbrChiName)) {
            platformStr = item.platform.abbrChiName;
        }
        SpannableString platformSpannable = new SpannableString(platformStr);

        // The text colour spans the whole tag text; the background colour is passed separately to
        // addTextPart.
        platformSpannable.setSpan(new ForegroundColorSpan(resolveColor(textColor)),
                0, platformStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.addTextPart(platformSpannable, resolveColor(bgColor));

        // Alignment, spacing and padding are set only after both parts are added, and build() then
        // produces the text for tv_fund_code.
        holder
                .setText(R.id.tv_fund_code, builder
                        .setTextAlignment(RoundedBackgroundSpan.ALIGN_CENTER)
                        .setPartsSpacingRes(R.dimen.add_account_book_rcbs_parts_spacing)
                        .setTextPaddingLRRes(R.dimen.add_account_book_rcbs_parts_spacing)
                        .build());
    }

}
