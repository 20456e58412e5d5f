/*
 * Renders daily reminder rows: a start time from the reminder content, its title, a creation time
 * whose format depends on how old it is, and an unread dot hidden when isRead is 2.
 * formatRemindTime reuses one SimpleDateFormat field and swaps its pattern on each call, so it
 * relies on binding happening on a single thread.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.DailyRemindListResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.DateUtils2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * @Description 每日提醒
 */
public class DailyRemindAdapter extends BaseLoadMoreAdapter<DailyRemindListResp.DailyRemindBean, CustomViewHolder> {

    /**
     * The initial pattern never reaches output, since every path that formats applies a new
     * pattern first.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public DailyRemindAdapter() {
        super(R.layout.item_daily_remind);
    }

    /**
     * Picks the today, this-year or other-year pattern from string resources; a timestamp that
     * doesn't parse yields an empty string.
     */
    private String formatRemindTime(String createdAt) {
        Date date = DateUtils2.parseTime(createdAt, resolveString(R.string.format_source_date_time));
        if (date != null) {
            if (DateUtils2.isToday(createdAt)) {
                dateFormat.applyPattern(resolveString(R.string.time_today));
            } else {
                // The current year is read before setTime replaces the calendar's time with the
                // reminder's date.
                Calendar calendar = Calendar.getInstance();
                int currentYear = calendar.get(Calendar.YEAR);
                calendar.setTime(date);
                if (currentYear == calendar.get(Calendar.YEAR)) {
                    dateFormat.applyPattern(resolveString(R.string.time_this_year));
                } else {
                    dateFormat.applyPattern(resolveString(R.string.time_other_year));
                }
            }
            return dateFormat.format(date);
        }
        return "";
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, DailyRemindListResp.DailyRemindBean item) {

        DailyRemindListResp.DailyContentBean contentBean = item.content;
        if (contentBean != null) {
            // The content time is reformatted from the source pattern to month-day hour:minute, so
            // a time on day 5 of month 3 at 09:30 becomes 3-5 09:30.
            helper.setText(R.id.tv_start_time,
                    formatString(R.string.daily_remind_start_time,
                            DateUtils2.formatTime(contentBean.time,
                                    resolveString(R.string.format_source_date_time), "M-d HH:mm")))
                    .setText(R.id.tv_msg_content, nullToEmpty(item.content.title));
        } else {
            // Without content, the start-time label is still set with an empty value and the title
            // is cleared, so a recycled row keeps no earlier text.
            helper.setText(R.id.tv_start_time, formatString(R.string.daily_remind_start_time, ""))
                    .setText(R.id.tv_msg_content, "");
        }

        helper.setText(R.id.tv_time, formatRemindTime(item.createdAt))
                .setGone(R.id.view_dot, item.isRead == 2);

    }
}
