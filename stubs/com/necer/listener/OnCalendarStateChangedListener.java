// Stand-in for NCalendar's OnCalendarStateChangedListener: told when the calendar switches between week and month.
package com.necer.listener;

import com.necer.enumeration.CalendarState;

public interface OnCalendarStateChangedListener {
    void onCalendarStateChange(CalendarState calendarState);
}
