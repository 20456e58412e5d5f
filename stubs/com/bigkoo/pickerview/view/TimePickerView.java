// Stand-in for Android-PickerView's TimePickerView: wheels for year, month, day, hour, minute and second
// (each can be hidden), limited to a date range; returnData hands the picked date to the listener.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final List<WheelView> mWheels;
    private final Calendar mStart;
    private final Calendar mEnd;
    /** First value of each wheel (item 0), per field. */
    private final int[] mFirst = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        mWheels = findWheels("timepicker", "year", "month", "day", "hour", "min", "second");
        mStart = options.startDate != null ? (Calendar) options.startDate.clone() : calendarOf(1900, 0, 1);
        mEnd = options.endDate != null ? (Calendar) options.endDate.clone() : calendarOf(2100, 11, 31);
        for (int i = 0; i < 6; i++) {
            WheelView wheel = mWheels.get(i);
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            if (options.labels[i] != null) wheel.setLabel(options.labels[i]);
            final int field = i;
            wheel.setOnItemSelectedListener(index -> refresh(field + 1, current()));
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
        bindCustomLayout();
    }

    private static Calendar calendarOf(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c;
    }

    /** Shows the given date (kept inside the range). */
    public void setDate(Calendar date) {
        Calendar c = (Calendar) date.clone();
        if (c.before(mStart)) c = (Calendar) mStart.clone();
        if (c.after(mEnd)) c = (Calendar) mEnd.clone();
        refresh(0, c);
    }

    /** The date the wheels show now. */
    private Calendar current() {
        Calendar c = Calendar.getInstance();
        c.clear();
        for (int i = 0; i < 6; i++) {
            int value = mFirst[i] + mWheels.get(i).getCurrentItem();
            if (i == 2) {
                // Fill the day after year and month are set, so it can be kept in the month.
                Calendar month = (Calendar) c.clone();
                value = Math.min(value, month.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
            c.set(FIELDS[i], value);
        }
        return c;
    }

    /** Rebuilds the wheels from fromField on so that only dates inside the range can be picked. */
    private void refresh(int fromField, Calendar wanted) {
        Calendar built = Calendar.getInstance();
        built.clear();
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i];
            int min;
            int max;
            if (i == 0) {
                min = mStart.get(Calendar.YEAR);
                max = mEnd.get(Calendar.YEAR);
            } else {
                min = built.getActualMinimum(field);
                max = i == 2 ? built.getActualMaximum(Calendar.DAY_OF_MONTH) : built.getActualMaximum(field);
                if (atStart) min = Math.max(min, mStart.get(field));
                if (atEnd) max = Math.min(max, mEnd.get(field));
            }
            int value = Math.max(min, Math.min(max, wanted.get(field)));
            if (i >= fromField || mFirst[i] != min || mWheels.get(i).getItemsCount() != max - min + 1) {
                List<String> items = new ArrayList<>();
                for (int v = min; v <= max; v++) {
                    items.add(i == 1 ? String.valueOf(v + 1) : (i >= 3 ? String.format(java.util.Locale.US, "%02d", v) : String.valueOf(v)));
                }
                mFirst[i] = min;
                mWheels.get(i).setItems(items);
            }
            mWheels.get(i).setCurrentItem(value - min);
            built.set(field, value);
            atStart = atStart && value == mStart.get(field);
            atEnd = atEnd && value == mEnd.get(field);
        }
    }

    /** Hands the picked date to the OnTimeSelectListener. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(current().getTime(), mLayout);
        }
    }
}
