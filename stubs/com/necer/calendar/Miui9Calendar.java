// Stand-in for NCalendar's Miui9Calendar (com.necer.calendar): a calendar page on top, the layout's own
// children (e.g. a list) below it; switches between month and week view.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.necer.enumeration.CalendarState;
import com.necer.enumeration.CheckModel;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarStateChangedListener;
import com.necer.painter.CalendarAdapter;

import org.joda.time.LocalDate;

import java.util.List;

public class Miui9Calendar extends LinearLayout {
    private final BaseCalendar mCalendar;

    public Miui9Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // NCalendar's Miui9Calendar holds a month and a week calendar and folds between them as
        // the child below scrolls; this stub keeps one BaseCalendar, forwards each call to it and
        // handles no scrolling.
        mCalendar = new BaseCalendar(context);
        addView(mCalendar, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setCalendarAdapter(CalendarAdapter adapter) {
        mCalendar.setCalendarAdapter(adapter);
    }

    public void setCheckMode(CheckModel checkModel) {
        mCalendar.setCheckMode(checkModel);
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        mCalendar.setOnCalendarChangedListener(listener);
    }

    public void setOnCalendarStateChangedListener(OnCalendarStateChangedListener listener) {
        mCalendar.setOnCalendarStateChangedListener(listener);
    }

    /** Shows and checks the given day (month 1-12). */
    public void jumpDate(int year, int month, int day) {
        mCalendar.jumpDate(year, month, day);
    }

    public void notifyCalendar() {
        mCalendar.notifyCalendar();
    }

    public List<LocalDate> getTotalCheckedDateList() {
        return mCalendar.getTotalCheckedDateList();
    }

    public CalendarState getCalendarState() {
        return mCalendar.getCalendarState();
    }

    public void toWeek() {
        mCalendar.toWeek();
    }

    public void toMonth() {
        mCalendar.toMonth();
    }
}
