/*
 * Declares the contract for a calendar that switches between week, month and stretched states,
 * with toggles for week hold and stretching, scrolling and state listeners, and separate week and
 * month backgrounds.
 */
package com.necer.calendar;

import com.necer.enumeration.CalendarState;
import com.necer.painter.b;

public interface d_2 extends c {


    void setWeekHoldEnable(boolean weekHoldEnable);

    void setStretchCalendarEnable(boolean stretchCalendarEnable);

    void setOnCalendarScrollingListener(p1.c onCalendarScrollingListener);

    void setOnCalendarStateChangedListener(p1.d_2 onCalendarStateChangedListener);

    void setWeekCalendarBackground(b calendarBackground);

    void setMonthCalendarBackground(b calendarBackground);

    void toWeek();

    void toMonth();

    void toStretch();

    CalendarState getCalendarState();

    void setCalendarState(CalendarState calendarState);
}
