/*
 * Drives the schedule screens under Robolectric. Tests seed the programmes response, open the
 * calendar from the tools list, tap a day cell with synthetic touches, and check either that day's
 * rows or what the add and edit form posts. entry() builds programme JSON whose start and end lie
 * one hour apart on a given day. FORMAT parses the same yyyy-MM-dd HH:mm:ss text that those fields
 * use. tap() derives the cell from the month's first weekday, so it works on whichever day the
 * tests run.
 */
package com.zenvonor.niuji.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.necer.calendar.Miui9Calendar;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.im.sys.DailyRemindActivity;
import com.zenvonor.niuji.ui.tools.activity.AddCalendarActivity;
import com.zenvonor.niuji.ui.tools.activity.CalendarActivity;
import com.zenvonor.niuji.ui.tools.activity.ToolsActivity;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Schedule: the calendar lists the tapped day's entries; a new entry is saved with its reminder;
 * a daily reminder opens its entry for editing.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest extends ToolsTestBase {

    /**
     * Parses start_at, reminder_at and duration from the posted entry. Here duration holds an end
     * time in this format, not a length.
     */
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    @Test
    public void calendarListsTheTappedDaysEntries() throws Exception {
        LocalDate today = new LocalDate();
        // Picks another day of the same month: the 1st, or the 2nd when today is the 1st. Both
        // taps therefore land on different cells of one month page.
        LocalDate other = today.withDayOfMonth(today.getDayOfMonth() == 1 ? 2 : 1);
        // Two entries fall on today and one on the other day. Row counts of 1 and then 2 show that
        // the list follows the tapped day.
        server.put("api/general/programmes", "{\"data\":[" + entry(1, "客户回访", today, 10) + ","
                + entry(2, "基金路演", today, 15) + "," + entry(3, "月度复盘", other, 9) + "]}");
        CalendarActivity calendar = openCalendar();
        RecyclerView list = calendar.getBinding().rvCommon;

        tap(calendar.getBinding().miui9Calendar, other);
        waitUntil("the other day's entry", () -> rows(list) == 1);
        tap(calendar.getBinding().miui9Calendar, today);
        waitUntil("today's entries", () -> rows(list) == 2);
        assertTrue(calendar.getBinding().tvToday.getText().toString().startsWith("今天"));

        // an entry opens for editing
        click(rowAt(list, 0));
        Intent edit = nextStarted(calendar);
        assertStarted(AddCalendarActivity.class, edit);
    }

    /** An entry stored with a length ("duration":"60", as the server keeps one) has no end time. */
    @Test
    public void startedEntryWithALengthIsListedInProgress() throws Exception {
        // start_at is today's midnight, which is never after the moment the test runs, so the
        // entry has already started.
        server.put("api/general/programmes", "{\"data\":[{\"id\":1,\"title\":\"晨会\",\"start_at\":\""
                + new LocalDate() + " 00:00:00\",\"duration\":\"60\",\"length\":60}]}");
        CalendarActivity calendar = openCalendar();
        RecyclerView list = calendar.getBinding().rvCommon;
        tap(calendar.getBinding().miui9Calendar, new LocalDate());
        waitUntil("today's entry", () -> rows(list) == 1);
        assertEquals("进行中", ((TextView) rowAt(list, 0).findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void addEntryNeedsATitleAndPostsTheReminder() throws Exception {
        CalendarActivity calendar = openCalendar();
        click(calendar.getBinding().addView);
        AddCalendarActivity add = follow(calendar);
        assertEquals("新建日程", title(add));

        // Saving with an empty title is refused with the toast checked below.
        click(add.findViewById(R.id.tv_top_bar_right));
        assertEquals("请填写日程标题", latestToast());

        add.getBinding().edtTitle.setText("客户回访");
        // remind one hour before the start
        pause();
        click(add.getBinding().llRemindTime);
        Dialog picker = latestDialog();
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(3);
        click(picker.findViewById(R.id.tv_confirm));
        pause();
        click(add.findViewById(R.id.tv_top_bar_right));

        // The programmes list starts empty in this test, so one item means the new entry was
        // stored.
        waitUntil("posted entry", () -> server.get("api/general/programmes").getAsJsonObject()
                .getAsJsonArray("data").size() == 1);
        JsonObject sent = server.get("api/general/programmes").getAsJsonObject().getAsJsonArray("data")
                .get(0).getAsJsonObject();
        assertEquals("客户回访", sent.get("title").getAsString());
        Date start = FORMAT.parse(sent.get("start_at").getAsString());
        Date remind = FORMAT.parse(sent.get("reminder_at").getAsString());
        // Start minus reminder must be 3,600,000 ms. The end parsed from duration also lies one
        // hour after the start, although no length was chosen.
        assertEquals(60L * 60 * 1000, start.getTime() - remind.getTime());
        Date end = FORMAT.parse(sent.get("duration").getAsString());
        assertEquals(60L * 60 * 1000, end.getTime() - start.getTime());
    }

    @Test
    public void aDailyReminderOpensItsEntryWhichMayNotStartInThePast() throws Exception {
        // the conversation list's schedule entry opens the reminders
        DailyRemindActivity remind = open(new Intent(app, DailyRemindActivity.class));
        RecyclerView reminders = remind.getBinding().recyclerView;
        // The reminders list holds one entry, whose stored start is already in the past.
        waitUntil("reminders", () -> rows(reminders) == 1);
        click(rowAt(reminders, 0));
        AddCalendarActivity edit = follow(remind);
        // Opened from a reminder, the form is in edit mode and shows the stored title.
        assertEquals("编辑日程", title(edit));
        assertEquals("基金组合复盘", edit.getBinding().edtTitle.getText().toString());

        // the stored start has passed: saving is refused
        click(edit.getBinding().btnSave);
        assertEquals("开始时间不得早于当前时间", latestToast());

        // tomorrow at 09:30, reminded 5 minutes before
        pause();
        // On the start picker, options1 item 1 selects tomorrow, options2 item 9 the hour and
        // options3 item 30 the minute, which yields the 09:30:00 asserted below.
        click(edit.getBinding().llStart);
        Dialog times = latestDialog();
        ((WheelView) times.findViewById(R.id.options1)).setCurrentItem(1);
        ((WheelView) times.findViewById(R.id.options2)).setCurrentItem(9);
        ((WheelView) times.findViewById(R.id.options3)).setCurrentItem(30);
        click(times.findViewById(R.id.tv_confirm));
        pause();
        click(edit.getBinding().llRemindTime);
        Dialog picker = latestDialog();
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(1);
        click(picker.findViewById(R.id.tv_confirm));
        pause();
        click(edit.getBinding().btnSave);

        // The edit posts to the entry's id path 801. The expected date is built from the device
        // calendar, so it matches any day the test runs.
        JsonObject sent = posted("api/general/programmes/801");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(tomorrow.getTime()) + " 09:30:00",
                sent.get("start_at").getAsString());
        assertTrue(sent.get("reminder_at").getAsString().endsWith(" 09:25:00"));
    }

    @Test
    public void anEntryOfNinetyMinutesShowsItsLength() throws Exception {
        LocalDate today = new LocalDate();
        // A start of 10:00 and an end of 11:30 make a 90-minute entry, which the edit form shows
        // as hours plus minutes.
        server.put("api/general/programmes", "{\"data\":[{\"id\":1,\"title\":\"客户回访\",\"start_at\":\""
                + today + " 10:00:00\",\"duration\":\"" + today + " 11:30:00\"}]}");
        CalendarActivity calendar = openCalendar();
        RecyclerView list = calendar.getBinding().rvCommon;
        tap(calendar.getBinding().miui9Calendar, today);
        waitUntil("today's entry", () -> rows(list) == 1);
        click(rowAt(list, 0));
        AddCalendarActivity edit = follow(calendar);
        assertEquals("1小时30分钟", edit.getBinding().tvLength.getText().toString());
    }

    /**
     * Taps the schedule entry by its label once the tools list has items, then returns the
     * calendar that was started.
     */
    private CalendarActivity openCalendar() throws Exception {
        ToolsActivity tools = open(new Intent(app, ToolsActivity.class));
        RecyclerView toolList = tools.findViewById(R.id.rv_tools);
        waitUntil("tools", () -> count(toolList) > 0);
        clickInList(toolList, "日程");
        CalendarActivity calendar = follow(tools);
        pause();
        return calendar;
    }

    /**
     * Builds one programme object. The end in duration is hour+1 on the same day and reminder_at
     * equals the start. Hour 10 gives 10:00:00 and 11:00:00. Callers pass hours up to 15, which
     * keeps the end a valid time of day.
     */
    private static String entry(int id, String title, LocalDate day, int hour) {
        String start = day.toString() + String.format(Locale.ROOT, " %02d:00:00", hour);
        return "{\"id\":" + id + ",\"title\":\"" + title + "\",\"start_at\":\"" + start + "\",\"duration\":\""
                + day.toString() + String.format(Locale.ROOT, " %02d:00:00", hour + 1) + "\",\"reminder_at\":\"" + start + "\"}";
    }

    /**
     * Taps the day's cell of the month page, as a finger would.
     */
    private static void tap(Miui9Calendar calendar, LocalDate day) {
        // Lays the calendar out so the page has a width and a height for the cell arithmetic
        // below.
        layout(calendar);
        View page = calendar.getChildAt(0);
        LocalDate first = day.withDayOfMonth(1);
        // The grid starts on Sunday. Joda's getDayOfWeek runs from 1 for Monday to 7 for Sunday,
        // so % 7 counts the leading days from the previous month, and gives 0 when the month
        // starts on a Sunday. A month starting on Wednesday (3) begins its grid three days
        // earlier.
        LocalDate start = first.minusDays(first.getDayOfWeek() % 7);
        // Divides the millisecond gap by one day to get the cell index. With a grid starting three
        // days before the 1st, the 10th is at index 12.
        int index = (int) ((day.toDate().getTime() - start.toDate().getTime()) / (24L * 3600 * 1000));
        // The column is index % 7 and the row is index / 7, each centred on a page of 7 columns
        // and 6 rows. Index 12 is column 5, row 1, with x at 5.5/7 of the width and y at 1.5/6 of
        // the height.
        float x = (index % 7 + 0.5f) * page.getWidth() / 7f;
        float y = (index / 7 + 0.5f) * page.getHeight() / 6f;
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms later at the same point make a tap. settle then lets the day's
        // list load.
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }
}
