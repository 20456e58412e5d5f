/*
 * Shows programme entries with a time range, a title and a status: not started, finished or in
 * progress, judged against the device clock when the row is bound. Start and stop are parsed from
 * the startAt and duration strings with the same source pattern. The range drops the date when
 * both times fall on the same day.
 */
package com.zenvonor.niuji.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.ProgrammesListResp;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.DateUtils2;

import java.util.Date;

/**
 * 日历列表
 */
public class CalendarAdapter extends CustomQuickAdapter<ProgrammesListResp.ProgrammesBean, CustomViewHolder> {
    public CalendarAdapter() {
        super(R.layout.item_calendar);
    }

    @Override
    public void convert(@NonNull CustomViewHolder baseViewHolder, ProgrammesListResp.ProgrammesBean item) {
        Date startAt = DateUtils2.parseTime(item.startAt, resolveString(R.string.format_source_date_time));
        // The duration field is parsed as an absolute end time, not as a length.
        Date stopAt = DateUtils2.parseTime(item.duration, resolveString(R.string.format_source_date_time));
        String timeStr = "";
        String endStr = "";

        boolean isSameDay = DateUtils2.isSameDay(startAt, stopAt);

        // On the same day only clock times show, e.g. "09:00 - 11:30". Otherwise both ends use
        // "MM/dd HH:mm", so a range that crosses midnight stays clear.
        if (isSameDay) {
            timeStr = DateUtils2.formatTime(startAt.getTime(), "HH:mm");
            endStr = DateUtils2.formatTime(stopAt.getTime(), "HH:mm");
        } else {
            // If either time failed to parse, both ends stay empty and the row shows only " - ".
            if (startAt != null && stopAt != null) {
                timeStr = DateUtils2.formatTime(startAt.getTime(), "MM/dd HH:mm");
                endStr = DateUtils2.formatTime(stopAt.getTime(), "MM/dd HH:mm");
            }
        }

        TextView tvTime = baseViewHolder.getView(R.id.tv_time);
        tvTime.setText(timeStr + " - " + endStr);
        baseViewHolder.setText(R.id.tv_detail, nullToEmpty(item.title));

        // Status is judged once per bind, so it does not change while a row stays on screen.
        Date now = new Date();

        // Checks run in order: a future start wins, then a past stop, and anything else is in
        // progress, including when both times are unparsed. Example: at 10:00 with start 09:00 and
        // stop 11:00, the row falls through to in progress.
        if (startAt != null && startAt.after(now)) {
            //未开始
            baseViewHolder.setText(R.id.tv_state, "未开始")
                    .setTextColor(R.id.tv_state, resolveColor(R.color.color_calendar_unstart));
            // The leading dot beside the time is swapped to match the status color.
            tvTime.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.dot_calendar_unstart, 0, 0, 0);
        } else if (stopAt != null && stopAt.before(now)) {
            //已完成
            baseViewHolder.setText(R.id.tv_state, "已完成")
                    .setTextColor(R.id.tv_state, resolveColor(R.color.color_calendar_finished));
            tvTime.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.dot_calendar_finished, 0, 0, 0);
        } else {
            //进行中
            baseViewHolder.setText(R.id.tv_state, "进行中")
                    .setTextColor(R.id.tv_state, resolveColor(R.color.color_calendar_start));
            tvTime.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.dot_calendar_start, 0, 0, 0);
        }
    }
}
