/*
 * Draws each day cell of a calendar widget: the day number, a holiday or lunar date below it, a
 * dot on days that have programmes, and a background and colours that depend on whether the cell
 * is today, selected, or in the previous or next month. The dot relies on a set of "yyyy-M-d" date
 * keys taken from programme start times. addDailyDateList fills the set in bulk, and the add and
 * delete methods change one day at a time. The three onBind methods read the set through
 * hasDailyDate, so a cell only shows a change when it is bound again.
 */
package com.zenvonor.niuji.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.necer.entity.CalendarDate;
import com.necer.painter.CalendarAdapter;
import com.necer.utils.CalendarUtil;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.ProgrammesListResp;
import com.zenvonor.niuji.utils.DateUtils2;

import java.util.HashSet;
import java.util.List;

import org.joda.time.LocalDate;

public class DailyCalendarAdapter extends CalendarAdapter {

    /**
     * 有内容的日期（格式 yyyy-M-d）
     */
    private final HashSet<String> dailyDates = new HashSet<>();

    private ColorStateList getLunarColorState(Context context, @ColorRes int id) {
        return ContextCompat.getColorStateList(context, id);
    }

    /**
     * The key is built without zero padding to match the "yyyy-M-d" pattern used when adding:
     * month 3, day 5 gives "...-3-5", so a padded "...-03-05" would never match.
     */
    private boolean hasDailyDate(LocalDate localDate) {
        String date = localDate.getYear() + "-" + localDate.getMonthOfYear() + "-" + localDate.getDayOfMonth();
        return dailyDates.contains(date);
    }

    /**
     * The text below the day number is picked in this order: a solar holiday, then a lunar
     * holiday, then the plain lunar date. isSelect changes the colour only for today, and
     * isNextOrLast changes it only for other days.
     */
    private void bindLunarText(View view, LocalDate localDate, boolean isToday, boolean isSelect, boolean isNextOrLast) {
        TextView lunarTv = view.findViewById(R.id.tv_lunar);
        final CalendarDate calendarDate = CalendarUtil.getCalendarDate(localDate);
        if (!TextUtils.isEmpty(calendarDate.solarHoliday)) {
            //显示公历节日
            lunarTv.setText(calendarDate.solarHoliday);
        } else if (!TextUtils.isEmpty(calendarDate.lunarHoliday)) {
            //显示农历节日
            lunarTv.setText(calendarDate.lunarHoliday);
        } else {
            //显示农历日期
            lunarTv.setText(calendarDate.lunar.lunarOnDrawStr);
        }
        if (isToday) {
            //今天：区分是否选中
            lunarTv.setTextColor(ContextCompat.getColor(view.getContext(), isSelect ? R.color.color_calendar_lunar_today_selected : R.color.color_calendar_lunar_today));
        } else {
            //非今天：区分是否为上月或下月
            lunarTv.setTextColor(ContextCompat.getColor(view.getContext(), isNextOrLast ? R.color.color_calendar_lunar_next_month : R.color.color_calendar_lunar_normal));
        }
    }

    /**
     * Converts startAt from the source date-time format to a day key. It returns true only when
     * that day was not yet in the set. An empty startAt, or a second programme on a day already
     * marked, returns false.
     */
    public boolean addDailyDateAndRefresh(Context context, ProgrammesListResp.ProgrammesBean bean) {
        if (!TextUtils.isEmpty(bean.startAt)) {
            String date = DateUtils2.formatTime(bean.startAt, context.getString(R.string.format_source_date_time), "yyyy-M-d");
            if (!dailyDates.contains(date)) {
                dailyDates.add(date);
                return true;
            }
        }
        return false;
    }

    /**
     * Adds keys without reporting changes; repeated days collapse in the set, and entries with an
     * empty startAt are skipped.
     */
    public void addDailyDateList(Context context, List<ProgrammesListResp.ProgrammesBean> list) {
        for (ProgrammesListResp.ProgrammesBean bean : list) {
            if (!TextUtils.isEmpty(bean.startAt)) {
                String date = DateUtils2.formatTime(bean.startAt, context.getString(R.string.format_source_date_time), "yyyy-M-d");
                dailyDates.add(date);
            }
        }
    }

    /**
     * Returns true only when the day's key was present and has been removed; an empty startAt
     * returns false.
     */
    public boolean deleteDailyDateAndRefresh(Context context, ProgrammesListResp.ProgrammesBean bean) {
        if (!TextUtils.isEmpty(bean.startAt)) {
            String date = DateUtils2.formatTime(bean.startAt, context.getString(R.string.format_source_date_time), "yyyy-M-d");
            if (dailyDates.contains(date)) {
                dailyDates.remove(date);
                return true;
            }
        }
        return false;
    }

    @Override
    public View getCalendarItemView(Context context) {
        // The layout is inflated with no parent, so the calendar widget decides where the view is
        // attached.
        return LayoutInflater.from(context).inflate(R.layout.item_custom_calendar, null);
    }

    /**
     * Binds a day of the shown month. The date and dot use the normal colours, and a selected day
     * gets the normal selection background.
     */
    @Override
    public void onBindCurrentMonthOrWeekView(View view, LocalDate localDate, List<LocalDate> selectedList) {
        final View ll_content = view.findViewById(R.id.ll_content);
        TextView tv_date = view.findViewById(R.id.tv_date);
        tv_date.setTextColor(ContextCompat.getColor(view.getContext(), R.color.color_calendar_date_normal));
        tv_date.setText(String.valueOf(localDate.getDayOfMonth()));
        View view_dot = view.findViewById(R.id.view_dot);
        view_dot.setVisibility(hasDailyDate(localDate) ? View.VISIBLE : View.GONE);
        view_dot.setBackgroundTintList(getLunarColorState(view.getContext(), R.color.color_calendar_dot_normal));
        // selectedList.contains compares LocalDate values by equality, so any LocalDate for the
        // same day counts as selected.
        if (selectedList.contains(localDate)) {
            ll_content.setBackgroundResource(R.drawable.bg_calendar_normal);
            bindLunarText(view, localDate, false, true, false);
        } else {
            // A resource id of 0 clears the background, so a rebound cell does not keep an earlier
            // selection background.
            ll_content.setBackgroundResource(0);
            bindLunarText(view, localDate, false, false, false);
        }
    }

    /**
     * Same steps as the current-month binding, but with the next-month colours and background, and
     * isNextOrLast set so the lunar text is dimmed too.
     */
    @Override
    public void onBindLastOrNextMonthView(View view, LocalDate localDate, List<LocalDate> selectedList) {
        final View ll_content = view.findViewById(R.id.ll_content);
        TextView tv_date = view.findViewById(R.id.tv_date);
        tv_date.setTextColor(ContextCompat.getColor(view.getContext(), R.color.color_calendar_date_next_month));
        tv_date.setText(String.valueOf(localDate.getDayOfMonth()));
        View view_dot = view.findViewById(R.id.view_dot);
        view_dot.setVisibility(hasDailyDate(localDate) ? View.VISIBLE : View.GONE);
        view_dot.setBackgroundTintList(getLunarColorState(view.getContext(), R.color.color_calendar_dot_next_month));
        if (selectedList.contains(localDate)) {
            ll_content.setBackgroundResource(R.drawable.bg_calendar_next_month);
            bindLunarText(view, localDate, false, true, true);
        } else {
            ll_content.setBackgroundResource(0);
            bindLunarText(view, localDate, false, false, true);
        }
    }

    /**
     * Unlike the other two bindings, the date and dot colours are set inside each branch, because
     * today uses different colours when it is selected.
     */
    @Override
    public void onBindToadyView(View view, LocalDate localDate, List<LocalDate> selectedList) {
        final View ll_content = view.findViewById(R.id.ll_content);
        TextView tv_date = view.findViewById(R.id.tv_date);
        tv_date.setText(String.valueOf(localDate.getDayOfMonth()));
        View view_dot = view.findViewById(R.id.view_dot);
        view_dot.setVisibility(hasDailyDate(localDate) ? View.VISIBLE : View.GONE);
        if (selectedList.contains(localDate)) {
            ll_content.setBackgroundResource(R.drawable.bg_calendar_today);
            bindLunarText(view, localDate, true, true, false);
            tv_date.setTextColor(ContextCompat.getColor(view.getContext(), R.color.color_calendar_date_today_selected));
            view_dot.setBackgroundTintList(getLunarColorState(view.getContext(), R.color.color_calendar_dot_today_selected));
        } else {
            ll_content.setBackgroundResource(0);
            bindLunarText(view, localDate, true, false, false);
            tv_date.setTextColor(ContextCompat.getColor(view.getContext(), R.color.color_calendar_date_today));
            view_dot.setBackgroundTintList(getLunarColorState(view.getContext(), R.color.color_calendar_dot_today));
        }
    }
}
