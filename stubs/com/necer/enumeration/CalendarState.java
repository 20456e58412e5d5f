// Stand-in for NCalendar's CalendarState (com.necer.enumeration): whether the calendar shows a week or a month.
package com.necer.enumeration;

public enum CalendarState {
    WEEK, MONTH
}
