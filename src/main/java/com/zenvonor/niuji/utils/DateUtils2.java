package com.zenvonor.niuji.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zenvonor.niuji.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类：解析和格式化服务端时间串
 */
public class DateUtils2 {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * A live starting within this time from now, or already due, counts as about to start.
     */
    private static final long TO_START_WINDOW = 30 * MINUTE;

    private DateUtils2() {
    }

    /**
     * Parses time with the pattern. Null or empty input, or text that does not match, gives null.
     */
    public static Date parseTime(String time, String pattern) {
        if (TextUtils.isEmpty(time) || TextUtils.isEmpty(pattern)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Formats a millisecond time with the pattern.
     */
    public static String formatTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * Reformats time from sourcePattern to pattern; null when time does not parse.
     */
    public static String formatTime(String time, String sourcePattern, String pattern) {
        Date date = parseTime(time, sourcePattern);
        return date == null ? null : formatTime(date.getTime(), pattern);
    }

    /**
     * Current time in seconds since the epoch, as a string (the request signature timestamp).
     */
    public static String getStringTime() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * Whole days from today to the day of time: 0 today, 1 tomorrow, -1 yesterday.
     */
    public static int getDayRelativeToToday(long time) {
        long today = startOfDay(System.currentTimeMillis());
        long day = startOfDay(time);
        return (int) Math.round((day - today) / (double) DAY);
    }

    public static boolean isSameDay(Date first, Date second) {
        if (first == null || second == null) {
            return false;
        }
        return startOfDay(first.getTime()) == startOfDay(second.getTime());
    }

    /**
     * True when the time text starts with today's date as yyyy-MM-dd (so both "2024-05-01" and a
     * full server time of that day match).
     */
    public static boolean isToday(String time) {
        if (TextUtils.isEmpty(time)) {
            return false;
        }
        return time.startsWith(formatTime(System.currentTimeMillis(), "yyyy-MM-dd"));
    }

    /**
     * 刚刚 under a minute, then minutes and hours ago; earlier days show 昨天 HH:mm, then MM-dd
     * HH:mm within this year and yyyy-MM-dd before it. Future times count as just now.
     */
    public static String formatFriendlyTimeSpanByNow(Context context, long time) {
        long now = System.currentTimeMillis();
        long span = now - time;
        if (span < MINUTE) {
            return context.getString(R.string.just_now);
        }
        if (span < HOUR) {
            return span / MINUTE + "分钟前";
        }
        int days = getDayRelativeToToday(time);
        if (days == 0) {
            return span / HOUR + "小时前";
        }
        if (days == -1) {
            return "昨天 " + formatTime(time, "HH:mm");
        }
        if (isSameYear(time, now)) {
            return formatTime(time, "MM-dd HH:mm");
        }
        return formatTime(time, "yyyy-MM-dd");
    }

    /**
     * Chat list time: HH:mm today, 昨天 yesterday, MM-dd this year, yyyy-MM-dd before. The time
     * is in the server date-time format; text that does not parse is returned as it is.
     */
    public static String formatMsgTime(Context context, String time) {
        Date date = parseTime(time, context.getString(R.string.format_source_date_time));
        if (date == null) {
            return time == null ? "" : time;
        }
        int days = getDayRelativeToToday(date.getTime());
        if (days == 0) {
            return formatTime(date.getTime(), "HH:mm");
        }
        if (days == -1) {
            return "昨天";
        }
        if (isSameYear(date.getTime(), System.currentTimeMillis())) {
            return formatTime(date.getTime(), "MM-dd");
        }
        return formatTime(date.getTime(), "yyyy-MM-dd");
    }

    /**
     * A date of this year as MM-dd, of another year as yyyy-MM-dd; null when it does not parse.
     */
    public static String formatDateWhetherCurrentYear(Context context, String time, String sourcePattern) {
        Date date = parseTime(time, sourcePattern);
        if (date == null) {
            return null;
        }
        return formatTime(date.getTime(), isSameYear(date.getTime(), System.currentTimeMillis()) ? "MM-dd" : "yyyy-MM-dd");
    }

    /**
     * Live start in the server date-time format as yyyy-MM-dd HH:mm; null when it does not parse.
     */
    public static String formatLiveTime(Context context, String beginAt) {
        Date begin = parseTime(beginAt, context.getString(R.string.format_source_date_time));
        return begin == null ? null : formatTime(begin.getTime(), "yyyy-MM-dd HH:mm");
    }

    /**
     * Live start and end as yyyy-MM-dd HH:mm-HH:mm, with the end's date added when it falls on
     * another day. Without a parseable end only the start is shown; null when the start does not
     * parse.
     */
    public static String formatLiveTime(Context context, String beginAt, String endAt) {
        String begin = formatLiveTime(context, beginAt);
        if (begin == null) {
            return null;
        }
        String pattern = context.getString(R.string.format_source_date_time);
        Date start = parseTime(beginAt, pattern);
        Date end = parseTime(endAt, pattern);
        if (end == null) {
            return begin;
        }
        return begin + "-" + formatTime(end.getTime(), isSameDay(start, end) ? "HH:mm" : "yyyy-MM-dd HH:mm");
    }

    /**
     * True when a live start in the server date-time format is due within the next half hour or
     * has already passed.
     */
    public static boolean isToStart(Context context, String beginAt) {
        Date begin = parseTime(beginAt, context.getString(R.string.format_source_date_time));
        return begin != null && begin.getTime() - System.currentTimeMillis() <= TO_START_WINDOW;
    }

    private static boolean isSameYear(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR);
    }

    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
