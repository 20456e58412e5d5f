/*
 * Lists the buy and sell records of a holding. Each row shows a buy/sell tag, name, price, total
 * cost, quantity, fee, date and a rounded badge that combines the share code and the platform.
 * convert formats amounts to two places, showing "- -" when a value is missing, and builds the
 * badge from two styled parts. formatDate turns the stored timestamp into a short date and drops
 * the year for records from the current year. The delete icon is registered for child clicks but
 * hidden while binding each row.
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

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.ShareAllocationLogResp;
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
 * 持仓明细列表Adapter
 */
public class ShareAllocationAdapter
        extends BaseLoadMoreAdapter<ShareAllocationLogResp.ShareAllocationLogBean, CustomViewHolder> {

    public ShareAllocationAdapter() {
        super(R.layout.item_fund_allocation);
        addChildClickViewIds(R.id.iv_delete);
    }

    @Override
    public View createEmptyView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_none_small,
                (ViewGroup) getRecyclerView().getParent(), false);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        // Reports the HEADER empty type to the base adapter, unlike the EMPTY_ONLY used by the
        // search lists.
        return CustomMultiItemAdapter.EmptyType.HEADER;
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder,
                           ShareAllocationLogResp.ShareAllocationLogBean item) {
        // Total cost is price times quantity, rounded half-up to 2 places: a price of 10.50 and a
        // number of 300 give 3150.00. Both strings depend on the formatted price, so a null price
        // shows "- -" for both.
        BigDecimal price = FundFormatUtils.formatFund(item.price, 2);
        String priceStr = price == null ? "- -" : price.toPlainString();
        String costStr = price == null ? "- -" :
                price.multiply(BigDecimal.valueOf(item.number))
                        .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        BigDecimal commission = FundFormatUtils.formatFund(item.commission, 2);
        String commissionStr = commission == null ? "- -" : commission.toPlainString();
        // A type of 1 gets the sell text, colour and background; any other value is shown as a
        // buy.
        holder.setVisible(R.id.iv_delete, false)
                .setText(R.id.tv_tag, item.type == 1 ? "卖" : "买")
                .setTextColorRes(R.id.tv_tag, item.type == 1 ? R.color.color_my_lesson_offline_tag : R.color.color_red)
                .setBackgroundResource(R.id.tv_tag, item.type == 1 ? R.drawable.bg_tag_item_fund_allocation_out : R.drawable.bg_tag_item_fund_allocation_in)
                .setText(R.id.tv_fund_name, nullToEmpty(item.shareName))
                .setText(R.id.tv_price, costStr)
                .setText(R.id.tv_cost, priceStr)
                .setText(R.id.tv_amount, String.valueOf(item.number))
                .setText(R.id.tv_fee, "手续费：" + commissionStr)
                .setText(R.id.tv_date, formatDate(item.operateAt));
        // The badge holds two parts: the share code, bold at a fixed size, then the platform name
        // in a secondary colour, passed with the tag colour.
        RoundedTextBuilder builder = new RoundedTextBuilder(getContext())
                .setCornersRadiusRes(R.dimen.add_account_book_rcbs_radius);
        String shareCode = item.shareCode == null ? "" : item.shareCode;
        SpannableString spannableString = new SpannableString(shareCode);
        // This guard matters because a SPAN_EXCLUSIVE_EXCLUSIVE span of zero length throws; an
        // empty code still adds an empty part, just without spans.
        if (!TextUtils.isEmpty(shareCode)) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(resolveDimensionPixelSize(R.dimen.s12)),
                    0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.addTextPart(spannableString);
        // A missing platform name falls back to "其他", which also keeps the span below from having
        // zero length.
        String platformName = !TextUtils.isEmpty(item.platformName) ?
                item.platformName : "其他";
        SpannableString platformString = new SpannableString(platformName);
        platformString.setSpan(new ForegroundColorSpan(resolveColor(R.color.color_sub_text_secondary)),
                0, platformName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.addTextPart(platformString, resolveColor(R.color.color_tag_new_fund));
        holder.setText(R.id.tv_fund_code, builder
                .setTextAlignment(RoundedBackgroundSpan.ALIGN_CENTER)
                .setPartsSpacingRes(R.dimen.add_account_book_rcbs_parts_spacing)
                .setTextPaddingLRRes(R.dimen.add_account_book_rcbs_parts_spacing)
                .build());
    }

    /**
     * Created on the first formatDate call and reused for every row. SimpleDateFormat is not
     * thread-safe, so it must stay on the binding thread.
     */
    private SimpleDateFormat dateFormat;

    private String formatDate(String originStr) {
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(resolveString(R.string.format_source_date_time),
                    Locale.getDefault());
        }
        // Null or empty input shows "- -" before any parsing.
        if (TextUtils.isEmpty(originStr)) {
            return "- -";
        }
        try {
            //将字符串转为Date类型
            Date sourceDate = dateFormat.parse(originStr);
            //获取当前时间
            Calendar now = Calendar.getInstance();
            //获取目标时间
            Calendar sourceCalendar = Calendar.getInstance();
            sourceCalendar.setTimeInMillis(sourceDate.getTime());
            // Only the calendar years are compared: a record from the current year uses the
            // date-only pattern, and any other year uses the pattern with the year.
            String format = resolveString(now.get(Calendar.YEAR) == sourceCalendar.get(Calendar.YEAR) ?
                    R.string.format_source_only_date : R.string.format_source_year);
            // A new formatter is built on each call because the pattern depends on the year.
            SimpleDateFormat newFormat = new SimpleDateFormat(format, Locale.getDefault());
            return newFormat.format(sourceDate);
        } catch (ParseException e) {
            // Text that does not match the source pattern is shown as it is, instead of failing
            // the row.
            return originStr;
        }
    }
}
