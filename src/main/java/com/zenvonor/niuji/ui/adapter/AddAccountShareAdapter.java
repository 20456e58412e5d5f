/*
 * Renders one manually added wealth-product holding per row and reuses the fund row layout. Money,
 * position, profit and cost price go through FundFormatUtils.formatFund and show '- -' when it
 * returns null, and the profit is coloured by its sign. The code line combines a bold share code
 * with a grey platform tag built by RoundedTextBuilder. Taps on the delete icon are registered as
 * child clicks.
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

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.AddSharePreviewResp;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.FundFormatUtils;
import com.zenvonor.niuji.widget.rcbs.RoundedBackgroundSpan;
import com.zenvonor.niuji.widget.rcbs.builder.RoundedTextBuilder;

import java.math.BigDecimal;

/**
 * 描述： 手动添加页面中理财持仓列表适配器
 * <p>
 */

public class AddAccountShareAdapter extends CustomQuickAdapter<AddSharePreviewResp.AddSharePreviewBean, CustomViewHolder> {

    //构造方法
    public AddAccountShareAdapter() {
        // This adapter shares the fund holding layout, so convert binds the same view ids as the
        // fund adapter.
        super(R.layout.item_add_account_fund_manual);
        addChildClickViewIds(R.id.iv_delete);
    }

    @Override
    public View createEmptyView() {
        // The RecyclerView's parent supplies layout params only, so the adapter has to be attached
        // to a RecyclerView first.
        return LayoutInflater
                .from(getContext())
                .inflate(R.layout.layout_empty_none_small, (ViewGroup) getRecyclerView().getParent(), false);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.HEADER;
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, AddSharePreviewResp.AddSharePreviewBean item) {
        //金额
        BigDecimal moneyBigDecimal = FundFormatUtils.formatFund(item.money, 2);
        String money = "- -";
        if (moneyBigDecimal != null) {
            money = moneyBigDecimal.toPlainString();
        }
        //持仓
        BigDecimal positionBigDecimal = FundFormatUtils.formatFund(item.position, 0);
        String position = "- -";
        if (positionBigDecimal != null) {
            // Position uses 0 as the scale argument and, unlike the fund share, gets no unit
            // suffix.
            position = positionBigDecimal.toPlainString();
        }
        //收益
        BigDecimal profitLossBigDecimal = FundFormatUtils.formatFund(item.profit, 2);
        String profitLoss = "- -";
        if (profitLossBigDecimal != null) {
            profitLoss = profitLossBigDecimal.toPlainString();
            //设置收益的颜色
            if (profitLossBigDecimal.compareTo(BigDecimal.ZERO) > 0) {
                // Positive profit is red, negative is green, and zero or null is neutral. Each
                // path sets the colour because holders are recycled.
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
        BigDecimal costBigDecimal = FundFormatUtils.formatFund(item.costPrice, 4);
        String cost = "- -";
        if (costBigDecimal != null) {
            // Cost price uses 4 as the scale argument and drops trailing zeros; for example,
            // 2.5000 prints as 2.5.
            cost = costBigDecimal.stripTrailingZeros().toPlainString();
        }
        holder.setText(R.id.tv_fund_name, nullToEmpty(item.shareName))
                .setText(R.id.tv_price, money)
                .setText(R.id.tv_amount, position)
                .setText(R.id.tv_income, profitLoss)
                .setText(R.id.tv_cost, cost);
        //构建代码+标签下的
        RoundedTextBuilder builder = new RoundedTextBuilder(getContext())
                .setCornersRadiusRes(R.dimen.add_account_book_rcbs_radius);
        //代码
        SpannableString secuCodeSpannable = new SpannableString(nullToEmpty(item.shareCode));
        // The bold and s12 size spans are added only when shareCode is non-empty, so a missing
        // code adds an unstyled empty part ahead of the tag.
        if (!TextUtils.isEmpty(item.shareCode)) {
            secuCodeSpannable.setSpan(new StyleSpan(Typeface.BOLD),
                    0, secuCodeSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //字体-样式
            secuCodeSpannable.setSpan(new AbsoluteSizeSpan(resolveDimensionPixelSize(R.dimen.s12)),
                    0, secuCodeSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.addTextPart(secuCodeSpannable);

        // There is no platform code here, so the tag always uses the default grey colours; only
        // its text varies, falling back to 其他.
        String platformStr = "其他";
        if (!TextUtils.isEmpty(item.platformName)) {
            platformStr = item.platformName;
        }
        SpannableString platformSpannable = new SpannableString(platformStr);

        platformSpannable.setSpan(new ForegroundColorSpan(resolveColor(R.color.color_sub_text_secondary)),
                0, platformStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.addTextPart(platformSpannable, resolveColor(R.color.color_tag_new_fund));

        // Layout settings are applied after both parts are added, and build() yields the text
        // shown in tv_fund_code.
        holder
                .setText(R.id.tv_fund_code, builder
                        .setTextAlignment(RoundedBackgroundSpan.ALIGN_CENTER)
                        .setPartsSpacingRes(R.dimen.add_account_book_rcbs_parts_spacing)
                        .setTextPaddingLRRes(R.dimen.add_account_book_rcbs_parts_spacing)
                        .build());
    }

}
