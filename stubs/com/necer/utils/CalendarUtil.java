// Stand-in for NCalendar's CalendarUtil (com.necer.utils): the lunar date and the solar/lunar holidays of
// a day. The lunar date comes from ICU's Chinese calendar (Android 7.0+; older systems get no lunar text).
package com.necer.utils;

import android.os.Build;

import com.necer.entity.CalendarDate;
import com.necer.entity.Lunar;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

import java.util.HashMap;
import java.util.Map;

public final class CalendarUtil {
    private static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private static final Map<Integer, String> SOLAR_HOLIDAYS = new HashMap<>();
    private static final Map<Integer, String> LUNAR_HOLIDAYS = new HashMap<>();

    static {
        SOLAR_HOLIDAYS.put(101, "元旦");
        SOLAR_HOLIDAYS.put(214, "情人节");
        SOLAR_HOLIDAYS.put(308, "妇女节");
        SOLAR_HOLIDAYS.put(312, "植树节");
        SOLAR_HOLIDAYS.put(401, "愚人节");
        SOLAR_HOLIDAYS.put(501, "劳动节");
        SOLAR_HOLIDAYS.put(504, "青年节");
        SOLAR_HOLIDAYS.put(601, "儿童节");
        SOLAR_HOLIDAYS.put(701, "建党节");
        SOLAR_HOLIDAYS.put(801, "建军节");
        SOLAR_HOLIDAYS.put(910, "教师节");
        SOLAR_HOLIDAYS.put(1001, "国庆节");
        SOLAR_HOLIDAYS.put(1224, "平安夜");
        SOLAR_HOLIDAYS.put(1225, "圣诞节");
        LUNAR_HOLIDAYS.put(101, "春节");
        LUNAR_HOLIDAYS.put(115, "元宵节");
        LUNAR_HOLIDAYS.put(202, "龙抬头");
        LUNAR_HOLIDAYS.put(505, "端午节");
        LUNAR_HOLIDAYS.put(707, "七夕");
        LUNAR_HOLIDAYS.put(715, "中元节");
        LUNAR_HOLIDAYS.put(815, "中秋节");
        LUNAR_HOLIDAYS.put(909, "重阳节");
        LUNAR_HOLIDAYS.put(1208, "腊八节");
        LUNAR_HOLIDAYS.put(1223, "小年");
    }

    private CalendarUtil() {
    }

    public static CalendarDate getCalendarDate(LocalDate localDate) {
        CalendarDate calendarDate = new CalendarDate();
        calendarDate.lunar = getLunar(localDate);
        String solar = SOLAR_HOLIDAYS.get(localDate.getMonthOfYear() * 100 + localDate.getDayOfMonth());
        calendarDate.solarHoliday = solar == null ? "" : solar;
        Lunar lunar = calendarDate.lunar;
        String lunarHoliday = "";
        if (lunar.lunarMonth > 0 && !lunar.isLeap) {
            String h = LUNAR_HOLIDAYS.get(lunar.lunarMonth * 100 + lunar.lunarDay);
            if (h != null) {
                lunarHoliday = h;
            } else if (lunar.lunarMonth == 12) {
                // New Year's Eve is the last day of the twelfth month (the 29th or the 30th).
                Lunar next = getLunar(localDate.plusDays(1));
                if (next.lunarMonth == 1 && next.lunarDay == 1) lunarHoliday = "除夕";
            }
        }
        calendarDate.lunarHoliday = lunarHoliday;
        return calendarDate;
    }

    /** The lunar date of a day; all fields empty on systems without ICU's Chinese calendar. */
    public static Lunar getLunar(LocalDate localDate) {
        Lunar lunar = new Lunar();
        lunar.lunarOnDrawStr = "";
        lunar.lunarMonthStr = "";
        lunar.lunarDayStr = "";
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return lunar;
        }
        android.icu.util.ChineseCalendar cc = new android.icu.util.ChineseCalendar(android.icu.util.TimeZone.getTimeZone("UTC"));
        // Noon of the day in UTC, so the day is the same in any time zone offset used for the lookup.
        cc.setTimeInMillis(localDate.toDateTimeAtStartOfDay(DateTimeZone.UTC).getMillis() + 12L * 3600_000L);
        lunar.lunarMonth = cc.get(android.icu.util.ChineseCalendar.MONTH) + 1;
        lunar.lunarDay = cc.get(android.icu.util.ChineseCalendar.DAY_OF_MONTH);
        lunar.isLeap = cc.get(android.icu.util.ChineseCalendar.IS_LEAP_MONTH) == 1;
        lunar.lunarMonthStr = (lunar.isLeap ? "闰" : "") + MONTHS[lunar.lunarMonth - 1];
        lunar.lunarDayStr = dayName(lunar.lunarDay);
        lunar.lunarOnDrawStr = lunar.lunarDay == 1 ? lunar.lunarMonthStr : lunar.lunarDayStr;
        return lunar;
    }

    private static String dayName(int day) {
        if (day == 10) return "初十";
        if (day == 20) return "二十";
        if (day == 30) return "三十";
        return DAY_TENS[day / 10] + DIGITS[day % 10];
    }
}
