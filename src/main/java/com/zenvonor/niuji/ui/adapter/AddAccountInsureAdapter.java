/*
 * Renders one insurance holding per row from an AddInsureSubmitBean. Sum insured and cost go
 * through FundFormatUtils.formatFund and show '- -' when it returns null. The payment style
 * constant becomes a short label, and the validity dates become a formatted range or 终身. A single
 * grey platform tag built with RoundedTextBuilder fills the code line, and taps on the delete icon
 * are registered as child clicks.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.AddInsureSubmitBean;
import com.zenvonor.niuji.bean.common.PickerDataBean;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.FundFormatUtils;
import com.zenvonor.niuji.widget.rcbs.RoundedBackgroundSpan;
import com.zenvonor.niuji.widget.rcbs.builder.RoundedTextBuilder;

import java.math.BigDecimal;

/**
 * 描述： 个别账户保险持仓列表适配器
 * <p>
 */

public class AddAccountInsureAdapter extends CustomQuickAdapter<AddInsureSubmitBean, CustomViewHolder> {

    //构造方法
    public AddAccountInsureAdapter() {
        // Registers iv_delete so that deletions arrive through the adapter's child-click listener.
        super(R.layout.item_add_account_insure);
        addChildClickViewIds(R.id.iv_delete);
    }

    @Override
    public View createEmptyView() {
        // The RecyclerView's parent is used for layout params only, so the adapter must be
        // attached to a RecyclerView whose parent is a ViewGroup.
        return LayoutInflater
                .from(getContext())
                .inflate(R.layout.layout_empty_none_small, (ViewGroup) getRecyclerView().getParent(), false);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.HEADER;
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, AddInsureSubmitBean item) {
        //保额
        BigDecimal sumInsuredBigDecimal = FundFormatUtils.formatFund(item.sumInsured, 2);
        String sumInsured = "- -";
        if (sumInsuredBigDecimal != null) {
            sumInsured = sumInsuredBigDecimal.toPlainString();
        }
        //成本
        BigDecimal costBigDecimal = FundFormatUtils.formatFund(item.cost, 2);
        String cost = "- -";
        if (costBigDecimal != null) {
            // Unlike the fund list, cost here uses 2 as the scale argument and keeps its trailing
            // zeros.
            cost = costBigDecimal.toPlainString();
        }
        //添加交易类型
        String style = "";
        // The four picker constants map to year, month, quarter and single-premium labels; any
        // other value leaves the type text empty.
        switch (item.style) {
            case PickerDataBean.FILTER_TYPE_ADD_ACCOUNT_INSURE_PAY_TYPE_YEAR:
                style = "按年";
                break;
            case PickerDataBean.FILTER_TYPE_ADD_ACCOUNT_INSURE_PAY_TYPE_MONTH:
                style = "按月";
                break;
            case PickerDataBean.FILTER_TYPE_ADD_ACCOUNT_INSURE_PAY_TYPE_QUARTER:
                style = "按季度";
                break;
            case PickerDataBean.FILTER_TYPE_ADD_ACCOUNT_INSURE_PAY_TYPE_SINGLE_PREMIUM:
                style = "趸交";
            default:
                break;
        }
        // Each bind sets all four texts, so a recycled row never shows the previous item's values.
        holder.setText(R.id.tv_fund_name, nullToEmpty(item.insureName))
                .setText(R.id.tv_price, sumInsured)
                .setText(R.id.tv_cost, cost)
                .setText(R.id.tv_type, style);
        //平台标签
        RoundedTextBuilder builder = new RoundedTextBuilder(getContext())
                .setTextPaddingRes(R.dimen.add_account_book_rcbs_radius)
                .setCornersRadiusRes(R.dimen.add_account_book_rcbs_radius);

        //平台名称
        String platformStr = "其他";
        // The tag text falls back to 其他. Every platform gets the same secondary text colour and
        // tag_new_fund background.
        if (!TextUtils.isEmpty(item.platformName)) {
            platformStr = item.platformName;
        }
        SpannableString platformSpannable = new SpannableString(platformStr);

        platformSpannable.setSpan(new ForegroundColorSpan(resolveColor(R.color.color_sub_text_secondary)),
                0, platformStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The tag is this builder's only part. The builder also got uniform padding from the
        // radius dimension, before the left/right padding set at build time.
        builder.addTextPart(platformSpannable, resolveColor(R.color.color_tag_new_fund));

        holder
                .setText(R.id.tv_fund_code, builder
                        .setTextAlignment(RoundedBackgroundSpan.ALIGN_CENTER)
                        .setPartsSpacingRes(R.dimen.add_account_book_rcbs_parts_spacing)
                        .setTextPaddingLRRes(R.dimen.add_account_book_rcbs_parts_spacing)
                        .build());

        //显示有效时间
        String time;
        // A range is shown only when both dates are non-empty. Each date is reparsed from
        // format_source_year into format_pattern_date_coupon and inserted into
        // add_account_insure_format_time; if either is missing, the row shows 终身.
        if (!TextUtils.isEmpty(item.startAt) && !TextUtils.isEmpty(item.endAt)) {
            String start = DateUtils2.formatTime(item.startAt,
                    resolveString(R.string.format_source_year),
                    resolveString(R.string.format_pattern_date_coupon));
            String end = DateUtils2.formatTime(item.endAt,
                    resolveString(R.string.format_source_year),
                    resolveString(R.string.format_pattern_date_coupon));
            time = formatString(R.string.add_account_insure_format_time, start, end);
        } else {
            time = "终身";
        }
        holder.setText(R.id.tv_time, time);
    }

}
