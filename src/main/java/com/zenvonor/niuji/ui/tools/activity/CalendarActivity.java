/*
 * Shows a month/week calendar above a list of programmes for the checked day, fetching programmes
 * from the server in date-range blocks. The calendar change listener drives loading: the first
 * change triggers an initial seven-month load, and paging to a month outside dateRange extends it
 * on that side by a six-month block through loadProgrammes. Every loaded programme accumulates in
 * programmesList, from which refreshData filters the checked day's items into the list adapter,
 * while dailyDateAdapter marks days that have programmes. Add and edit events from the event bus
 * patch both structures in place without refetching.
 */
package com.zenvonor.niuji.ui.tools.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.CalendarState;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.response.ProgrammesListResp;
import com.zenvonor.niuji.broadcast.event.DailyEvent;
import com.zenvonor.niuji.databinding.AcCalendarBinding;
import com.zenvonor.niuji.ui.adapter.CalendarAdapter;
import com.zenvonor.niuji.ui.adapter.DailyCalendarAdapter;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.DateUtils2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

import com.necer.listener.OnCalendarStateChangedListener;
import com.necer.listener.OnCalendarChangedListener;

import com.zenvonor.niuji.utils.PagingState;

/**
 * 日历页面
 */
public class CalendarActivity extends BaseActivity<AcCalendarBinding> {

    /**
     * Holds only the programmes of the currently checked day; refreshData replaces its contents
     * and the event listener adds or removes single items.
     */
    private CalendarAdapter adapter;

    private DailyCalendarAdapter dailyDateAdapter;

    /**
     * Every programme fetched so far across dateRange. Older blocks are prepended and newer ones
     * appended, so blocks stay in range order.
     */
    private List<ProgrammesListResp.ProgrammesBean> programmesList;

    /**
     * Set at the start of loadProgrammes and cleared on every exit path, so calendar changes
     * arriving during a request are dropped rather than queued.
     */
    private final PagingState loadingGuard = new PagingState();

    /**
     * Two-element [start, end] of the loaded span as yyyy-MM-dd text. It is null before the first
     * load. The array is created when that load starts, but its elements stay null until a request
     * succeeds, so a failed first load makes the next calendar change retry it.
     */
    private String[] dateRange;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_calendar;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Created here so it exists before the calendar and event-bus callbacks set up later read
        // or extend it.
        programmesList = new ArrayList<>();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        getBinding().rvCommon.setLayoutManager(new LinearLayoutManager(this));

        int firstTop = getResources().getDimensionPixelSize(R.dimen.calendar_first_item_margin_top);
        int bottom = getResources().getDimensionPixelSize(R.dimen.calendar_item_margin_bottom);
        int horizontal = getResources().getDimensionPixelSize(R.dimen.common_margin_start);

        getBinding().rvCommon.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // A negative position means the view is not bound to an adapter item, so it gets
                // no offsets.
                int pos = parent.getChildAdapterPosition(view);
                if (pos < 0) return;
                int viewType = parent.getAdapter().getItemViewType(pos);
                // 特殊视图类型不加间距
                if (viewType == BaseQuickAdapter.FOOTER_VIEW || viewType == BaseQuickAdapter.LOAD_MORE_VIEW || viewType == BaseQuickAdapter.EMPTY_VIEW || viewType == BaseQuickAdapter.HEADER_VIEW) {
                    return;
                }
                // Only the first adapter position gets the larger top margin; every ordinary item
                // gets the same bottom and side spacing.
                outRect.top = pos == 0 ? firstTop : 0;
                outRect.bottom = bottom;
                outRect.right = outRect.left = horizontal;
            }
        });
        adapter = new CalendarAdapter();
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_calendar, (ViewGroup) getBinding().rvCommon.getParent(), false);
        adapter.setEmptyView(emptyView);
        // Keeps the header visible alongside the empty view when the day has no programmes.
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                // The clicked programme is passed under "intent_data" so the add screen can open
                // it for editing.
                bundle.putSerializable("intent_data", CalendarActivity.this.adapter.getItem(position));
                navigateTo(AddCalendarActivity.class, bundle);
            }
        }, true);
        getBinding().rvCommon.setAdapter(adapter);


        // Single selection with nothing checked by default. Until the user taps a day,
        // getTotalCheckedDateList is empty and refreshData returns without touching the list.
        getBinding().miui9Calendar.setCheckMode(CheckModel.SINGLE_DEFAULT_UNCHECKED);

        dailyDateAdapter = new DailyCalendarAdapter();
        getBinding().miui9Calendar.setCalendarAdapter(dailyDateAdapter);

        getBaseHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                java.util.Calendar today = java.util.Calendar.getInstance();
                today.set(java.util.Calendar.HOUR_OF_DAY, 0);
                today.set(java.util.Calendar.MINUTE, 0);
                today.set(java.util.Calendar.SECOND, 0);
                today.set(java.util.Calendar.MILLISECOND, 0);

                // java.util.Calendar months are zero-based, hence the +1 to pass a month number;
                // the listener below converts back with month - 1. The first programme load is not
                // started here but by the calendar change listener when dateRange is still unset.
                getBinding().miui9Calendar.jumpDate(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1, today.get(java.util.Calendar.DAY_OF_MONTH));

            }
        }, 200);

        getBinding().miui9Calendar.setOnCalendarStateChangedListener(new OnCalendarStateChangedListener() {
            @Override
            public void onCalendarStateChange(CalendarState state) {
                // The arrow image reflects whether the calendar is expanded to a month or
                // collapsed to a week.
                getBinding().toggleView.setImageResource(state == CalendarState.MONTH ?
                        R.drawable.ic_calendar_arrow_up :
                        R.drawable.ic_calendar_arrow_down);
            }
        });

        getBinding().miui9Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                getBinding().topBar.setTitle(year + "年" + month + "月");
                if (localDate != null) {
                    boolean today = DateUtils2.isToday(localDate.toString());
                    String dayOfWeek;
                    // Joda's getDayOfWeek runs from MONDAY (1) to SUNDAY (7), so the default
                    // branch covers Sunday.
                    switch (localDate.getDayOfWeek()) {
                        case DateTimeConstants.MONDAY:
                            dayOfWeek = "周一";
                            break;
                        case DateTimeConstants.TUESDAY:
                            dayOfWeek = "周二";
                            break;
                        case DateTimeConstants.WEDNESDAY:
                            dayOfWeek = "周三";
                            break;
                        case DateTimeConstants.THURSDAY:
                            dayOfWeek = "周四";
                            break;
                        case DateTimeConstants.FRIDAY:
                            dayOfWeek = "周五";
                            break;
                        case DateTimeConstants.SATURDAY:
                            dayOfWeek = "周六";
                            break;
                        default:
                            dayOfWeek = "周日";
                            break;
                    }
                    String text = month + "月" + localDate.getDayOfMonth() + "日" + dayOfWeek;
                    if (today) {
                        text = "今天 " + text;
                    }
                    getBinding().tvToday.setText(text);
                    // Only a tap on a day rebuilds the list, using the whole loaded list and the
                    // tapped day as both range bounds. Page flips and jumps update the header text
                    // but leave the list as it is.
                    if (dateChangeBehavior == DateChangeBehavior.CLICK) {
                        CalendarActivity.this.refreshData(programmesList, localDate.toDate(), localDate.toDate());

                    }
                }
                // Read once into a local so the null checks and the parsing below see the same
                // array.
                String[] dr = dateRange;
                if (dr == null || dr[0] == null) {
                    // No span has loaded yet, so the first load runs instead of a paging decision.
                    loadProgrammes(0);
                    return;
                }
                Date current;
                try {
                    // Builds midnight on the 1st of the displayed month and compares it with the
                    // loaded span. For a span from the 1st of M−3 to the last day of M+3, showing
                    // M+4 is after the end and loads forward, and showing M−4 is before the start
                    // and loads backward. Months inside the span trigger nothing, and a parse
                    // failure is swallowed, so no load happens.
                    SimpleDateFormat format = new SimpleDateFormat(getString(R.string.format_source_year), Locale.getDefault());
                    java.util.Calendar nowCal = java.util.Calendar.getInstance();
                    nowCal.set(java.util.Calendar.YEAR, year);
                    nowCal.set(java.util.Calendar.MONTH, month - 1);
                    nowCal.set(java.util.Calendar.DAY_OF_MONTH, 1);
                    nowCal.set(java.util.Calendar.HOUR_OF_DAY, 0);
                    nowCal.set(java.util.Calendar.MINUTE, 0);
                    nowCal.set(java.util.Calendar.SECOND, 0);
                    nowCal.set(java.util.Calendar.MILLISECOND, 0);
                    current = nowCal.getTime();
                    Date start = format.parse(dr[0]);
                    Date end = format.parse(dr[1]);
                    if (current.before(start)) {
                        loadProgrammes(-1);
                    } else if (current.after(end)) {
                        loadProgrammes(1);
                    }
                } catch (Exception e){
                }
            }
        });
    }

    /**
     * direction < 0 extends the span backward, direction > 0 extends it forward, and 0 with no
     * span performs the first load. The request goes out only when the guard is free, and the
     * guard is released on every path.
     */
    private void loadProgrammes(int direction) {
        if (loadingGuard.isLoading()) return;
        loadingGuard.setLoading(true);
        // The same pattern is used to parse the stored bounds and to write the new ones, so
        // dateRange round-trips through it.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar nowCal = Calendar.getInstance();
        // Time of day is zeroed so range bounds fall at midnight, matching LocalDate.toDate()
        // values compared in refreshData and letting a checked day equal to a bound pass.
        nowCal.set(Calendar.HOUR_OF_DAY, 0);
        nowCal.set(Calendar.MINUTE, 0);
        nowCal.set(Calendar.SECOND, 0);
        nowCal.set(Calendar.MILLISECOND, 0);
        nowCal.set(java.util.Calendar.HOUR_OF_DAY, 0);
        nowCal.set(java.util.Calendar.MINUTE, 0);
        nowCal.set(java.util.Calendar.SECOND, 0);
        nowCal.set(java.util.Calendar.MILLISECOND, 0);
        String start = null;
        String end = null;
        Date startDate = null;
        Date endDate = null;
        String[] dr = dateRange;
        if (dr == null || dr[0] == null) {
            // The array is created before the request; its elements are set only on success.
            dateRange = new String[2];
            int month_start = -3;
            nowCal.set(Calendar.DAY_OF_MONTH, 1);
            // Moving to the 1st and then back three months gives the start. In month M the start
            // is the 1st of M−3.
            nowCal.add(Calendar.MONTH, month_start);
            startDate = nowCal.getTime();
            start = format.format(startDate);
            // From the 1st of M−3, adding 3 + 3 = 6 months reaches M+3, and its last day becomes
            // the end. The first block therefore covers seven whole months.
            nowCal.add(Calendar.MONTH, Math.abs(month_start) + 3);
            nowCal.set(Calendar.DAY_OF_MONTH, nowCal.getActualMaximum(Calendar.DAY_OF_MONTH));
            endDate = nowCal.getTime();
            end = format.format(endDate);
        } else {
            try {
                startDate = format.parse(dr[0]);
                endDate = format.parse(dr[1]);
                // Backward block: the end is the day before the old start. The start is then the
                // 1st of the month five months earlier. An old start on the 1st of M gives an end
                // on the last day of M−1 and a start on the 1st of M−6.
                if (direction < 0) {
                    nowCal.setTime(startDate);
                    int month_start = -5;
                    nowCal.add(Calendar.DAY_OF_MONTH, -1);
                    endDate = nowCal.getTime();
                    end = format.format(endDate);
                    nowCal.add(Calendar.MONTH, month_start);
                    nowCal.set(Calendar.DAY_OF_MONTH, 1);
                    startDate = nowCal.getTime();
                    start = format.format(startDate);
                } else {
                    // Forward block: the start is the day after the old end. The end is then the
                    // last day of the month five months later. An old end on the last day of M
                    // gives the 1st of M+1 through the last day of M+6.
                    nowCal.setTime(endDate);
                    int month_end = 5;
                    nowCal.add(Calendar.DAY_OF_MONTH, 1);
                    startDate = nowCal.getTime();
                    start = format.format(startDate);
                    nowCal.add(Calendar.MONTH, month_end);
                    nowCal.set(Calendar.DAY_OF_MONTH, nowCal.getActualMaximum(Calendar.DAY_OF_MONTH));
                    endDate = nowCal.getTime();
                    end = format.format(endDate);
                }
            } catch (Exception e) {
                // Any parse failure leaves start null, so the check below aborts and releases the
                // guard without a request.
                start = null;
                end = null;
                startDate = null;
                endDate = null;
            }
        }
        if (start == null) {
            loadingGuard.setLoading(false);
            return;
        }
        // Final copies are needed because the anonymous callback captures them.
        final String startText = start;
        final String endText = end;
        final Date rangeStart = startDate;
        final Date rangeEnd = endDate;
        // Fetches programmes whose date lies within start,end as a comma-separated filter, showing
        // a loading indicator meanwhile.
        RetrofitHelper.with(CalendarActivity.this)
                .get("api/general/programmes")
                .param("filter[date]", start + "," + end)

                .showLoading()
                .callback(new BaseResponseCallback<ProgrammesListResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        // The guard is released but dateRange is unchanged, so the same month
                        // change will attempt the request again.
                        loadingGuard.setLoading(false);
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(ProgrammesListResp data) {
                        loadingGuard.setLoading(false);
                        // Only the bound on the extended side changes. This happens before the
                        // data check, so an empty response still widens the span and is not
                        // fetched again.
                        if (direction < 0) dateRange[0] = startText;
                        else if (direction > 0) dateRange[1] = endText;
                        else {
                            dateRange[0] = startText;
                            dateRange[1] = endText;
                        }
                        if (data == null || data.data == null) return;
                        // The older block is put in front to keep programmesList in range order.
                        if (direction < 0) programmesList.addAll(0, data.data);
                        else programmesList.addAll(data.data);
                        // The visible list is rebuilt from this block only when the checked day
                        // lies inside it; otherwise refreshData leaves the list alone.
                        refreshData(data.data, rangeStart, rangeEnd);
                        // Day markers for the new block are added, and the calendar is redrawn so
                        // they appear.
                        dailyDateAdapter.addDailyDateList(CalendarActivity.this, data.data);
                        getBinding().miui9Calendar.notifyCalendar();
                    }
                })
                .start();
    }

    /**
     * Rebuilds the visible list from the given programmes for the first checked day. It does so
     * only when that day lies between startDate and endDate; the comparisons are strict, so both
     * bound days count as inside. With no checked day, or a day outside the bounds, the current
     * list is kept.
     */
    private void refreshData(List<ProgrammesListResp.ProgrammesBean> programmesList, Date startDate, Date endDate) {
        List<LocalDate> list = getBinding().miui9Calendar.getTotalCheckedDateList();
        if (list == null || list.isEmpty()) {
            LogUtils.d("refreshData", "null");
            return;
        }
        Date select = list.get(0).toDate();
        if (select.before(startDate) || select.after(endDate)) {
            LogUtils.d("refreshData", "select.before(start) || select.after(end)");
            return;
        }
        List<ProgrammesListResp.ProgrammesBean> dataList = new ArrayList<>();
        for (ProgrammesListResp.ProgrammesBean o : programmesList) {
            // Each programme's startAt is parsed with the date-time pattern and kept only when it
            // falls on the same calendar day as the checked date.
            if (DateUtils2.isSameDay(select, DateUtils2.parseTime(o.startAt, getString(R.string.format_source_date_time)))) {
                dataList.add(o);
            }
        }
        LogUtils.d("refreshData", "dataList.size()=" + dataList.size());
        // setList replaces the whole list rather than appending.
        adapter.setList(dataList);
    }

    /**
     * Flips between month and week layouts; the state listener updates the arrow icon afterwards.
     */
    private void switchCalendarMode() {
        if (getBinding().miui9Calendar.getCalendarState() == CalendarState.MONTH) {
            getBinding().miui9Calendar.toWeek();
        } else {
            getBinding().miui9Calendar.toMonth();
        }
    }

    @Override
    public void initObserver() {
        // The presenter supplies the click handlers the data-binding layout calls.
        getBinding().setPresenter(new CalendarPresenter());
    }

    @Override
    public void initListener() {
        // Observes add/edit events tied to this activity's lifecycle. A nonzero oldId means an
        // existing programme was edited; otherwise a new one was added.
        LiveEventBus.get("event_on_daily_edit", DailyEvent.class).observe(this, new Observer<DailyEvent>() {
            @Override
            public void onChanged(DailyEvent event) {
                if (event == null) return;
                if (event.oldId != 0) {// 编辑
                    ProgrammesListResp.ProgrammesBean toRemove = null;
                    // The old copy is found by id and removed from the full list; only the first
                    // match is taken.
                    for (ProgrammesListResp.ProgrammesBean programmesBean : programmesList) {
                        if (programmesBean.id != event.oldId) continue;
                        toRemove = programmesBean;
                        break;
                    }
                    if (toRemove != null) {// 移除旧的
                        programmesList.remove(toRemove);
                    }
                    // Breaking right after remove avoids continuing to iterate a list that has
                    // just been modified.
                    for (ProgrammesListResp.ProgrammesBean programmesBean : adapter.getData()) {
                        if (programmesBean.id != event.oldId) continue;
                        adapter.remove(programmesBean);
                        break;
                    }
                    // Re-inserts the edited programme only when a span has been loaded. If the
                    // span's first bound is still null, parsing throws and the exception is
                    // swallowed, so nothing is added.
                    if (event.programmesBean != null && dateRange != null) {
                        try {
                            SimpleDateFormat format = new SimpleDateFormat(getString(R.string.format_source_year), Locale.getDefault());
                            Date startDate = format.parse(dateRange[0]);
                            Date endDate = format.parse(dateRange[1]);
                            Date editDate = DateUtils2.parseTime(event.programmesBean.startAt, getString(R.string.format_source_date_time));
                            if (editDate == null) return;
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(editDate);
                            cal.set(Calendar.HOUR_OF_DAY, 0);
                            cal.set(Calendar.MINUTE, 0);
                            cal.set(Calendar.SECOND, 0);
                            cal.set(Calendar.MILLISECOND, 0);
                            Date currentDate = cal.getTime();
                            // A programme dated outside the loaded span is not added here; it is
                            // left for the load that covers its day.
                            if (currentDate.before(startDate) || currentDate.after(endDate)) {
                                return;
                            }
                            // 添加新的
                            programmesList.add(event.programmesBean);
                            List<LocalDate> checked = getBinding().miui9Calendar.getTotalCheckedDateList();
                            // Shown in the list only when its day is the checked day; otherwise it
                            // only sits in programmesList until that day is tapped.
                            if (checked != null && !checked.isEmpty() && DateUtils2.isSameDay(editDate, checked.get(0).toDate())) {
                                adapter.addData(event.programmesBean);
                            }
                        } catch (Exception e) {
                        }
                    } else {
                        // Reached when no replacement is available or nothing has loaded. If the
                        // visible day is left empty, its marker is removed, and the calendar is
                        // redrawn only when the adapter reports a change.
                        if (adapter.getData().isEmpty() && toRemove != null) {
                            if (dailyDateAdapter.deleteDailyDateAndRefresh(CalendarActivity.this, toRemove)) {
                                getBinding().miui9Calendar.notifyCalendar();
                            }
                        }
                    }
                } else if (event.programmesBean != null) {// 添加
                    // The new programme always joins the full list, even when its day lies outside
                    // the loaded span.
                    programmesList.add(event.programmesBean);
                    List<LocalDate> list = getBinding().miui9Calendar.getTotalCheckedDateList();
                    // The list and marker updates below happen only while a day is checked.
                    if (list != null && !list.isEmpty()) {
                        LocalDate selectDate = list.get(0);
                        Date createDate = DateUtils2.parseTime(event.programmesBean.startAt, getString(R.string.format_source_date_time));
                        if (DateUtils2.isSameDay(createDate, selectDate.toDate())) {
                            adapter.addData(event.programmesBean);
                        }
                        // The calendar is redrawn only when the adapter reports that a marker was
                        // actually added.
                        if (dailyDateAdapter.addDailyDateAndRefresh(CalendarActivity.this, event.programmesBean)) {
                            getBinding().miui9Calendar.notifyCalendar();
                        }
                    }
                }
            }
        });
    }

    /**
     * Click targets bound from the layout; each returns early when isDoubleClick reports a
     * repeated tap.
     */
    public class CalendarPresenter {
        public void goAddCalendar(View view) {
            // 添加计划
            if (isDoubleClick()) {
                return;
            }
            // Opens the add screen with no bundle, so it starts a new programme rather than
            // editing one.
            navigateTo(AddCalendarActivity.class);
        }

        public void toggleCalendar(View view) {
            if (isDoubleClick()) return;
            // The double-tap check above keeps rapid taps from toggling twice.
            switchCalendarMode();
        }
    }
}
