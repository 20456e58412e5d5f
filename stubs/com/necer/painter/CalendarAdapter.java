// Stand-in for NCalendar's CalendarAdapter (com.necer.painter): makes the view of one day cell and binds
// it for today, for days of the shown month/week, and for days of the months before and after.
package com.necer.painter;

import android.content.Context;
import android.view.View;

import org.joda.time.LocalDate;

import java.util.List;

public abstract class CalendarAdapter {

    public abstract View getCalendarItemView(Context context);

    public abstract void onBindToadyView(View view, LocalDate localDate, List<LocalDate> totalCheckedDateList);

    public abstract void onBindCurrentMonthOrWeekView(View view, LocalDate localDate, List<LocalDate> totalCheckedDateList);

    public abstract void onBindLastOrNextMonthView(View view, LocalDate localDate, List<LocalDate> totalCheckedDateList);
}
