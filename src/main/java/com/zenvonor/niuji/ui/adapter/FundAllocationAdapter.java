/*
 * Binds a list of buy and sell records for one fund. The fund's name, code, company and platform
 * come from fundData, which all rows share and which is set through setFundData. Each row's price
 * and amount text depend on both type (2 is sell, any other value buy) and status. When status is
 * not 1, one side of the record shows a red placeholder instead of a value. Dates are reparsed
 * from the full source format into a shorter one, using a parser created on first use and kept for
 * later rows.
 */
package com.zenvonor.niuji.ui.adapter;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.DiagnoseAnalyseFundResp;
import com.zenvonor.niuji.bean.response.FundAllocationLogResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.FundFormatUtils;
import com.zenvonor.niuji.widget.rcbs.RoundedBackgroundSpan;
import com.zenvonor.niuji.widget.rcbs.builder.RoundedTextBuilder;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 基金配置调仓adapter
 */

public class FundAllocationAdapter extends BaseLoadMoreAdapter<FundAllocationLogResp.FundAllocationLogBean, CustomViewHolder> {

    /*基金信息*/
    private DiagnoseAnalyseFundResp.DiagnoseFundDetailBean fundData;
    /*时间格式化*/
    private SimpleDateFormat dateFormat;

    public FundAllocationAdapter() {
        // Uses one row layout. Clicks on the delete icon go to the item-child-click listener.
        super(R.layout.item_fund_allocation);
        addChildClickViewIds(R.id.iv_delete);
    }

    public void setFundData(DiagnoseAnalyseFundResp.DiagnoseFundDetailBean data){
        // Applies to rows bound afterwards. Rows already on screen keep their old fund text until
        // they are rebound.
        fundData = data;
    }

    /**
     * 格式化时间
     */
    private String formatNetValueDate(String formatValue) {
        // Created on the first call and reused. It parses input in the full source date-time
        // format.
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(resolveString(R.string.format_source_date_time), Locale.getDefault());
        }
        if (TextUtils.isEmpty(formatValue)) {
            // Empty or null input shows - - instead of a date.
            return "- -";
        }
        try {
            /*时间成功解析*/
            Date date = dateFormat.parse(formatValue);
            /*当前日历*/
            Calendar calendar = Calendar.getInstance();
            // Compares the record's year with the current year. A date in the current year uses
            // the date-only format, and any other year uses the format that includes the year.
            Calendar targetCalendar = Calendar.getInstance();
            targetCalendar.setTimeInMillis(date.getTime());
            /*格式化规则*/
            String userDateFormat = resolveString(calendar.get(Calendar.YEAR) ==
                    targetCalendar.get(Calendar.YEAR) ? R.string.format_source_only_date : R.string.format_source_year);
            // A new output formatter is built on each call because its pattern depends on the year
            // comparison.
            formatValue = new SimpleDateFormat(userDateFormat, Locale.getDefault()).format(date);
        } catch (ParseException e) {

        }
        // If parsing fails, the original string is returned unchanged, so unexpected formats still
        // display as received.
        return formatValue;
    }

    @Override
    public View createEmptyView() {
        // Inflated against the RecyclerView's parent with attachToRoot false, so its layout params
        // come from that parent. This requires the adapter to be attached to a RecyclerView.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_none_small
                , (ViewGroup) getRecyclerView().getParent(), false);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.HEADER;
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, FundAllocationLogResp.FundAllocationLogBean item) {
        /*购入价格*/
        String allocationPrice;
        // The price is shown when status is 1 or type is 1. Sell records use sellPrice and others
        // use buyInPriceByUser, formatted with 2 as precision. A type 2 record whose status is not
        // 1 shows 金额待确认 in red, and a null from formatFund shows - -.
        if (item.status == 1 || item.type == 1) {
            BigDecimal allocationPriceObj = FundFormatUtils.formatFund(
                    item.type == 2 ? item.sellPrice : item.buyInPriceByUser, 2);
            allocationPrice = allocationPriceObj != null ? allocationPriceObj.toPlainString() : "- -";
            holder.setTextColorRes(R.id.tv_price, R.color.color_sub_text);
        } else {
            allocationPrice = "金额待确认";
            holder.setTextColorRes(R.id.tv_price, R.color.color_red);
        }
        /*购买份额*/
        String allocationAmount;
        // The amount follows the mirror rule and is shown when status is 1 or type is 2. So a type
        // 1 record with status 0 shows its price but shows 份额待确认 for the amount.
        if (item.status == 1 || item.type == 2) {
            BigDecimal allocationAmountObj = FundFormatUtils.formatFund(
                    item.type == 2 ? item.sellPriceByUser : item.buyInPrice, 2);
            allocationAmount = allocationAmountObj != null ? allocationAmountObj.toPlainString() + "份" : "- -";
            holder.setTextColorRes(R.id.tv_amount, R.color.color_sub_text_secondary);
        } else {
            allocationAmount = "份额待确认";
            holder.setTextColorRes(R.id.tv_amount, R.color.color_red);
        }
        /*成本单价*/
        String cost;
        // Net value uses 4 as precision. It falls back to - - when formatFund returns null.
        BigDecimal costObj = FundFormatUtils.formatFund(item.netValue, 4);
        cost = costObj != null ? costObj.toPlainString() : "- -";
        /*手续费*/
        String fee;
        // Commission uses 2 as precision. The binding that follows shows the delete icon only for
        // status 0, leaving it invisible but still taking space otherwise. It labels type 2 as 卖
        // and every other type as 买.
        BigDecimal feeObj = FundFormatUtils.formatFund(item.commission, 2);
        fee = feeObj != null ? feeObj.toPlainString() : "- -";
        /*额外数据绑定*/
        BaseViewHolder bh = holder.setVisible(R.id.iv_delete, item.status == 0)
                .setText(R.id.tv_tag, item.type == 2 ? "卖" : "买")
                .setTextColorRes(R.id.tv_tag, item.type == 2
                        ? R.color.color_my_lesson_offline_tag : R.color.color_red)
                .setBackgroundResource(R.id.tv_tag, item.type == 2
                        ? R.drawable.bg_tag_item_fund_allocation_out : R.drawable.bg_tag_item_fund_allocation_in)
                .setText(R.id.tv_fund_name, fundData != null && fundData.secuMain != null
                        && fundData.secuMain.SecuAbbr != null ? fundData.secuMain.SecuAbbr : "")
                .setText(R.id.tv_price, allocationPrice)
                .setText(R.id.tv_amount, allocationAmount)
                .setText(R.id.tv_cost, cost)
                .setText(R.id.tv_fee, "手续费：" + fee)
                .setText(R.id.tv_date, formatNetValueDate(item.netValueDate));
        // Without fundData the code tag is cleared, so a recycled row does not keep another fund's
        // tag.
        if (fundData != null) {
            // Builds one styled text of two rounded parts: the fund code, then the company name on
            // a background colored by platform.
            RoundedTextBuilder builder = new RoundedTextBuilder(getContext())
                    .setCornersRadiusRes(R.dimen.add_account_book_rcbs_radius);
            /*基金编码*/
            String fundCode = fundData.secuMain != null && fundData.secuMain.SecuCode != null
                    ? fundData.secuMain.SecuCode : "";
            SpannableString codePart = new SpannableString(fundCode);
            // Bold and the s12 size apply only to a non-empty code. An empty code still adds an
            // empty first part.
            if (!TextUtils.isEmpty(fundCode)) {
                codePart.setSpan(new StyleSpan(Typeface.BOLD), 0, codePart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                codePart.setSpan(new AbsoluteSizeSpan(resolveDimensionPixelSize(R.dimen.s12)), 0, codePart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            //添加第一部分
            builder.addTextPart(codePart);
            /*平台类型颜色*/
            final int colorTextRes, colorBackgroundRes;
            // Platforms 1, 2 and 3 get blue, orange and brown text and background. Any other value
            // gets the secondary text color with the new-fund tag background.
            switch (fundData.platform) {
                case 1:
                    colorTextRes = R.color.color_add_account_book_tag_text_blue;
                    colorBackgroundRes = R.color.color_add_account_book_tag_blue;
                    break;
                case 2:
                    colorTextRes = R.color.color_add_account_book_tag_text_orange;
                    colorBackgroundRes = R.color.color_add_account_book_tag_orange;
                    break;
                case 3:
                    colorTextRes = R.color.color_add_account_book_tag_text_brown;
                    colorBackgroundRes = R.color.color_add_account_book_tag_brown;
                    break;
                default:
                    colorTextRes = R.color.color_sub_text_secondary;
                    colorBackgroundRes = R.color.color_tag_new_fund;
            }
            // A missing company or an empty abbreviation shows 其他.
            String fundCompany = fundData.company != null && !TextUtils.isEmpty(fundData.company
                    .abbrChiName) ? fundData.company.abbrChiName : "其他";
            SpannableString comPart = new SpannableString(fundCompany);
            comPart.setSpan(new ForegroundColorSpan(resolveColor(colorTextRes)), 0, fundCompany.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //添加第二部分
            builder.addTextPart(comPart, resolveColor(colorBackgroundRes));
            //设置
            bh.setText(R.id.tv_fund_code, builder.setTextAlignment(RoundedBackgroundSpan.ALIGN_CENTER)
                    .setPartsSpacingRes(R.dimen.add_account_book_rcbs_parts_spacing)
                    .setTextPaddingLRRes(R.dimen.add_account_book_rcbs_parts_spacing)
                    .build());
        } else {
            bh.setText(R.id.tv_fund_code, "");
        }
    }
}
