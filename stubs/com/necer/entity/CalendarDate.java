// Stand-in for NCalendar's CalendarDate (com.necer.entity): a day with its lunar date and holidays.
package com.necer.entity;

public class CalendarDate {
    public Lunar lunar;
    /** Holiday of the solar calendar on this day, or "". */
    public String solarHoliday = "";
    /** Holiday of the lunar calendar on this day, or "". */
    public String lunarHoliday = "";
}
