// Stand-in for NCalendar's BaseCalendar (com.necer.calendar): a page of day cells (a month of six weeks, or
// one week) drawn by the CalendarAdapter; taps check dates, horizontal flings turn pages, and every change
// is reported with the shown year/month and the checked date.
package com.necer.calendar;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.necer.enumeration.CalendarState;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarStateChangedListener;
import com.necer.painter.CalendarAdapter;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

public class BaseCalendar extends ViewGroup {
    private static final int MONTH_CELLS = 42;
    private CalendarAdapter mAdapter;
    private CheckModel mCheckModel = CheckModel.SINGLE_DEFAULT_CHECKED;
    private CalendarState mState = CalendarState.MONTH;
    /** First day of the shown month. */
    private LocalDate mMonth;
    /** A day of the shown week (week state). */
    private LocalDate mWeekAnchor;
    private final List<LocalDate> mChecked = new ArrayList<>();
    private final List<View> mCells = new ArrayList<>();
    private final List<LocalDate> mCellDates = new ArrayList<>();
    private OnCalendarChangedListener mChangedListener;
    private OnCalendarStateChangedListener mStateListener;
    private final GestureDetector mGestureDetector;
    private boolean mInitialized;

    /**
     * Only a constructor for use in code exists here. NCalendar's BaseCalendar is an abstract
     * ViewPager built with an AttributeSet, and its pages follow the finger while dragged instead
     * of being swapped on a fling.
     */
    public BaseCalendar(Context context) {
        super(context);
        LocalDate today = new LocalDate();
        mMonth = today.withDayOfMonth(1);
        mWeekAnchor = today;
        mChecked.add(today);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                LocalDate date = dateAt(e.getX(), e.getY());
                if (date != null) onDateClicked(date);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    turnPage(velocityX < 0 ? 1 : -1);
                    return true;
                }
                return false;
            }
        });
    }

    public void setCalendarAdapter(CalendarAdapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        mCells.clear();
        if (adapter != null) {
            for (int i = 0; i < MONTH_CELLS; i++) {
                View cell = adapter.getCalendarItemView(getContext());
                mCells.add(cell);
                addView(cell);
            }
        }
        notifyCalendar();
    }

    public void setCheckMode(CheckModel checkModel) {
        mCheckModel = checkModel;
        mChecked.clear();
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED) {
            mChecked.add(new LocalDate());
        }
        notifyCalendar();
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        mChangedListener = listener;
    }

    public void setOnCalendarStateChangedListener(OnCalendarStateChangedListener listener) {
        mStateListener = listener;
    }

    public List<LocalDate> getTotalCheckedDateList() {
        return new ArrayList<>(mChecked);
    }

    public CalendarState getCalendarState() {
        return mState;
    }

    /** Shows and checks the given day (month 1-12). */
    public void jumpDate(int year, int month, int day) {
        LocalDate date = new LocalDate(year, month, day);
        if (mCheckModel != CheckModel.MULTIPLE) {
            mChecked.clear();
        }
        if (!mChecked.contains(date)) mChecked.add(date);
        showPageOf(date);
        notifyCalendar();
        dispatchChange(date, DateChangeBehavior.API);
    }

    public void toWeek() {
        if (mState == CalendarState.WEEK) return;
        LocalDate checked = checkedOnPage();
        LocalDate today = new LocalDate();
        mWeekAnchor = checked != null ? checked : sameMonth(today, mMonth) ? today : mMonth;
        mState = CalendarState.WEEK;
        notifyCalendar();
        requestLayout();
        if (mStateListener != null) mStateListener.onCalendarStateChange(mState);
    }

    public void toMonth() {
        if (mState == CalendarState.MONTH) return;
        LocalDate checked = checkedOnPage();
        mMonth = (checked != null ? checked : mWeekAnchor).withDayOfMonth(1);
        mState = CalendarState.MONTH;
        notifyCalendar();
        requestLayout();
        if (mStateListener != null) mStateListener.onCalendarStateChange(mState);
    }

    /** Next page (1) or previous page (-1). */
    public void turnPage(int direction) {
        // Pages turn with no limit here. NCalendar keeps them inside its date interval.
        LocalDate checked = checkedOnPage();
        if (mState == CalendarState.MONTH) {
            mMonth = mMonth.plusMonths(direction);
        } else {
            mWeekAnchor = mWeekAnchor.plusWeeks(direction);
        }
        if (mCheckModel == CheckModel.SINGLE_DEFAULT_CHECKED) {
            // The checked day moves along: same day of month, or same weekday.
            LocalDate moved;
            if (mState == CalendarState.MONTH) {
                int day = checked != null ? checked.getDayOfMonth() : 1;
                moved = mMonth.withDayOfMonth(Math.min(day, mMonth.dayOfMonth().getMaximumValue()));
            } else {
                moved = checked != null ? checked.plusWeeks(direction) : mWeekAnchor;
            }
            mChecked.clear();
            mChecked.add(moved);
            if (mState == CalendarState.WEEK) mWeekAnchor = moved;
        }
        notifyCalendar();
        dispatchChange(checkedOnPage(), DateChangeBehavior.PAGE);
    }

    /** Rebinds every cell (after the adapter's data changed). */
    public void notifyCalendar() {
        mCellDates.clear();
        mCellDates.addAll(pageDates());
        if (mAdapter == null) return;
        LocalDate today = new LocalDate();
        for (int i = 0; i < mCells.size(); i++) {
            View cell = mCells.get(i);
            if (i >= mCellDates.size()) {
                cell.setVisibility(GONE);
                continue;
            }
            cell.setVisibility(VISIBLE);
            LocalDate date = mCellDates.get(i);
            if (date.equals(today)) {
                mAdapter.onBindToadyView(cell, date, mChecked);
            } else if (mState == CalendarState.WEEK || sameMonth(date, mMonth)) {
                mAdapter.onBindCurrentMonthOrWeekView(cell, date, mChecked);
            } else {
                mAdapter.onBindLastOrNextMonthView(cell, date, mChecked);
            }
        }
        invalidate();
    }

    private static boolean sameMonth(LocalDate a, LocalDate b) {
        return a.getYear() == b.getYear() && a.getMonthOfYear() == b.getMonthOfYear();
    }

    /** The Sunday on or before the date. */
    private static LocalDate weekStart(LocalDate date) {
        // Weeks always start on Sunday here. NCalendar can be set to start them on Monday.
        return date.minusDays(date.getDayOfWeek() % 7);
    }

    private List<LocalDate> pageDates() {
        List<LocalDate> dates = new ArrayList<>();
        LocalDate start = weekStart(mState == CalendarState.MONTH ? mMonth : mWeekAnchor);
        int count = mState == CalendarState.MONTH ? MONTH_CELLS : 7;
        for (int i = 0; i < count; i++) dates.add(start.plusDays(i));
        return dates;
    }

    private boolean isOnPage(LocalDate date) {
        if (mState == CalendarState.MONTH) return sameMonth(date, mMonth);
        LocalDate start = weekStart(mWeekAnchor);
        return !date.isBefore(start) && date.isBefore(start.plusDays(7));
    }

    private LocalDate checkedOnPage() {
        for (LocalDate d : mChecked) {
            if (isOnPage(d)) return d;
        }
        return null;
    }

    private void showPageOf(LocalDate date) {
        mMonth = date.withDayOfMonth(1);
        mWeekAnchor = date;
    }

    private void onDateClicked(LocalDate date) {
        boolean otherPage = !isOnPage(date);
        if (mCheckModel == CheckModel.MULTIPLE) {
            if (!mChecked.remove(date)) mChecked.add(date);
        } else {
            mChecked.clear();
            mChecked.add(date);
        }
        if (otherPage) showPageOf(date);
        notifyCalendar();
        dispatchChange(date, otherPage ? DateChangeBehavior.CLICK_PAGE : DateChangeBehavior.CLICK);
    }

    private void dispatchChange(LocalDate date, DateChangeBehavior behavior) {
        if (mChangedListener == null) return;
        LocalDate shown = mState == CalendarState.MONTH ? mMonth : (date != null ? date : mWeekAnchor);
        mChangedListener.onCalendarChange(this, shown.getYear(), shown.getMonthOfYear(), date, behavior);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!mInitialized) {
            mInitialized = true;
            // The first report goes out once the screen had the chance to set its listeners.
            post(() -> dispatchChange(checkedOnPage(), DateChangeBehavior.INITIALIZE));
        }
    }

    private LocalDate dateAt(float x, float y) {
        if (getWidth() == 0 || mCellDates.isEmpty()) return null;
        int rows = mCellDates.size() / 7;
        int col = (int) (x / (getWidth() / 7f));
        int row = (int) (y / (getHeight() / (float) rows));
        int index = row * 7 + col;
        return col >= 0 && col < 7 && row >= 0 && index < mCellDates.size() ? mCellDates.get(index) : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cellWidth = width / 7;
        int rowHeight = 0;
        for (View cell : mCells) {
            if (cell.getVisibility() == GONE) continue;
            cell.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            rowHeight = Math.max(rowHeight, cell.getMeasuredHeight());
        }
        if (rowHeight == 0) rowHeight = cellWidth;
        for (View cell : mCells) {
            if (cell.getVisibility() == GONE) continue;
            cell.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY));
        }
        int rows = mState == CalendarState.MONTH ? MONTH_CELLS / 7 : 1;
        setMeasuredDimension(width, rowHeight * rows);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l) / 7;
        for (int i = 0; i < mCells.size(); i++) {
            View cell = mCells.get(i);
            if (cell.getVisibility() == GONE) continue;
            int row = i / 7;
            int col = i % 7;
            int h = cell.getMeasuredHeight();
            cell.layout(col * cellWidth, row * h, (col + 1) * cellWidth, (row + 1) * h);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Cells are only drawn; taps and flings are handled by the calendar itself.
        return true;
    }
}
