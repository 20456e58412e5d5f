// Stand-in for NCalendar's Lunar (com.necer.entity): a date in the Chinese lunar calendar.
package com.necer.entity;

public class Lunar {
    /** 1 to 12. */
    public int lunarMonth;
    /** 1 to 30. */
    public int lunarDay;
    public boolean isLeap;
    /** Text for a day cell: the month name on the 1st (e.g. 正月, 闰四月), the day name otherwise (e.g. 初八). */
    public String lunarOnDrawStr;
    public String lunarMonthStr;
    public String lunarDayStr;
}
