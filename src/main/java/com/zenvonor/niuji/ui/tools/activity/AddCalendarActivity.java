/*
 * Provides the screen for creating or editing one calendar entry: its title, start time, length or
 * explicit end time, how long before the start to remind, and which reminder channels to use.
 * initData builds the working `programme` from saved state, from the "intent_data" extra, or from
 * defaults, and bindProgramme then fills the views. The pickers opened through
 * AddCalendarPresenter write into `programme` and refresh the matching text. saveProgramme turns
 * `length` and `remindBefore` back into end and reminder timestamps and sends a POST for a new
 * entry or a PUT for an existing one. After a save or delete succeeds, a DailyEvent is posted on
 * "event_on_daily_edit" and the screen finishes one second later.
 */
package com.zenvonor.niuji.ui.tools.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.DailyLengthBean;
import com.zenvonor.niuji.bean.common.DailyRemindBean;
import com.zenvonor.niuji.bean.common.ForwardTimeBean;
import com.zenvonor.niuji.bean.response.ProgrammesListResp;
import com.zenvonor.niuji.broadcast.event.DailyEvent;
import com.zenvonor.niuji.databinding.AcAddCalendarBinding;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.mine.MyInfoActivity;
import com.zenvonor.niuji.utils.AppEnvironment;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.JsonUtils;
import com.zenvonor.niuji.utils.PreferencesUtil;
import com.zenvonor.niuji.widget.dialog.ViewDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class AddCalendarActivity extends BaseActivity<AcAddCalendarBinding> {

    /**
     * The entry being edited, shared by every picker, the title watcher and saveProgramme. length
     * > 0 is a preset span in minutes. length 0 means `duration` holds an explicit end timestamp
     * string. remindBefore is in minutes before startAt. Pickers dereference it, so it must be set
     * by initData before any picker opens.
     */
    private ProgrammesListResp.ProgrammesBean programme;
    /**
     * The most recently built options picker. The listeners read this field when clicked, not when
     * built, so they always act on whichever picker was created last.
     */
    private OptionsPickerView picker;

    /**
     * Shows a three-column day/hour/minute picker. isEnd decides whether the confirmed choice
     * becomes a custom end (`duration`, with length set to 0) or the new `startAt`.
     */
    private void showTimePicker(final boolean isEnd) {
        // Truncated to local midnight so that each day row is a midnight instant; the initDay
        // search below compares against these exact millisecond values.
        final Calendar begin = Calendar.getInstance();
        begin.set(Calendar.HOUR_OF_DAY, 0);
        begin.set(Calendar.MINUTE, 0);
        begin.set(Calendar.SECOND, 0);
        begin.set(Calendar.MILLISECOND, 0);
        final Calendar end = Calendar.getInstance();
        end.setTimeInMillis(begin.getTimeInMillis());
        end.add(Calendar.YEAR, 1);
        final List<ForwardTimeBean> dayList = new ArrayList<>();
        // Both ends are inclusive because the loop runs while begin is not after end. A year ahead
        // of 365 days therefore gives 366 rows, starting with today.
        do {
            ForwardTimeBean day = new ForwardTimeBean();
            day.date = begin.getTime();
            dayList.add(day);
            begin.add(Calendar.DAY_OF_YEAR, 1);
        } while (!begin.getTime().after(end.getTime()));
        final List<ForwardTimeBean.HourBean> hourList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            ForwardTimeBean.HourBean hourBean = new ForwardTimeBean.HourBean();
            hourBean.hour = i;
            hourList.add(hourBean);
        }
        final List<ForwardTimeBean.MinuteBean> minuteList = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            ForwardTimeBean.MinuteBean minuteBean = new ForwardTimeBean.MinuteBean();
            minuteBean.minute = i;
            minuteList.add(minuteBean);
        }
        // With no parsable startAt, or a start date outside the listed days, the picker opens on
        // today at 00:00.
        int initDay = 0;
        int initHour = 0;
        int initMinute = 0;
        // The preselection comes from startAt even when choosing the end time.
        if (!TextUtils.isEmpty(programme.startAt)) {
            Date date = DateUtils2.parseTime(programme.startAt, getString(R.string.format_source_date_time));
            if (date != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                initHour = calendar.get(Calendar.HOUR_OF_DAY);
                initMinute = calendar.get(Calendar.MINUTE);
                // Clearing the time of day makes the value comparable with a dayList row. A start
                // earlier than today finds no row and keeps initDay at 0.
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                long timeInMillis = calendar.getTimeInMillis();
                for (int i = 0; i < dayList.size(); i++) {
                    if (timeInMillis == dayList.get(i).date.getTime()) {
                        initDay = i;
                        break;
                    }
                }
            }
        }
        (picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                ForwardTimeBean forwardBean = dayList.get(options1);
                ForwardTimeBean.HourBean hourBean = hourList.get(options2);
                ForwardTimeBean.MinuteBean minuteBean = minuteList.get(options3);
                // `now` is cut to the whole minute so that picking the current minute passes. For
                // example, at 10:15:42 `now` becomes 10:15:00, and a choice of 10:15 is not before
                // it.
                Calendar now = Calendar.getInstance();
                now.set(Calendar.SECOND, 0);
                now.set(Calendar.MILLISECOND, 0);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(forwardBean.date);
                calendar.set(Calendar.HOUR_OF_DAY, hourBean.hour);
                calendar.set(Calendar.MINUTE, minuteBean.minute);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // An end must be no earlier than the current minute and no earlier than the parsed
                // start. An end equal to the start is accepted.
                if (isEnd) {
                    Calendar startCal = null;
                    if (!TextUtils.isEmpty(programme.startAt)) {
                        Date date = DateUtils2.parseTime(programme.startAt, getString(R.string.format_source_date_time));
                        if (date != null) {
                            startCal = Calendar.getInstance();
                            startCal.setTime(date);
                        }
                    }
                    if (calendar.before(now)) {
                        showToast("结束时间不得早于当前时间");
                    } else if (startCal != null && calendar.before(startCal)) {
                        showToast("结束时间不得早于开始时间");
                    } else {
                        picker.dismiss();
                        // Setting length to 0 switches the entry to explicit-end mode.
                        // updateLengthText then shows this timestamp, and saveProgramme sends it
                        // unchanged as the duration.
                        programme.duration = DateUtils2.formatTime(calendar.getTimeInMillis(), getString(R.string.format_source_date_time));
                        programme.length = 0;
                        updateLengthText(programme);
                    }
                } else {
                    // A custom end time only exists when no preset length is chosen
                    Calendar endCal = null;
                    // A start that is later than an old end is rejected only in explicit-end mode.
                    // With a preset length, the end moves with the start, so there is nothing to
                    // check.
                    if (programme.length == 0 && !TextUtils.isEmpty(programme.duration)) {
                        Date date = DateUtils2.parseTime(programme.duration, getString(R.string.format_source_date_time));
                        if (date != null) {
                            endCal = Calendar.getInstance();
                            endCal.setTime(date);
                        }
                    }
                    if (calendar.before(now)) {
                        showToast("开始时间不得早于当前时间");
                    } else if (endCal != null && calendar.after(endCal)) {
                        showToast("开始时间不得晚于结束时间");
                    } else {
                        picker.dismiss();
                        // With a preset length, the end is recomputed from this new start at save
                        // time. With an explicit end, the end stays where it was.
                        programme.startAt = DateUtils2.formatTime(calendar.getTimeInMillis(), getString(R.string.format_source_date_time));
                        updateStartText(programme.startAt);
                    }
                }
            }
        }).setLayoutRes(R.layout.layout_pickerview_common, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText(isEnd ? "结束时间" : "开始时间");
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.tv_confirm) {
                            picker.returnData();
                        } else {
                            picker.dismiss();
                        }
                    }
                };
                v.findViewById(R.id.tv_confirm).setOnClickListener(listener);
                v.findViewById(R.id.tv_cancel).setOnClickListener(listener);
            }
        }).setLineSpacingMultiplier(2f)
                .setSelectOptions(initDay, initHour, initMinute).isDialog(true)
                .setOutSideCancelable(true).build()).setNPicker(dayList, hourList, minuteList);

        // Shows the picker as a bottom dialog whose container height comes from the shared
        // dimension resource.
        picker.getDialogContainerLayout().setLayoutParams(DialogHelper.showBottomDialog(picker.getDialog(), R.dimen.add_customer_choose_city_dialog_height));
        picker.show();
    }

    /**
     * Offers the preset lengths from DailyLengthBean, plus a button that switches to the end-time
     * picker. The wheel opens on index 1 when length is 0 or matches no preset.
     */
    private void showLengthPicker() {
        final List<DailyLengthBean> lengthList = DailyLengthBean.createLengthList();
        int initOption = 1;
        if (programme.length > 0) {
            for (int i = 0; i < lengthList.size(); i++) {
                DailyLengthBean lengthBean = lengthList.get(i);
                if (programme.length == lengthBean.getLength()) {
                    initOption = i;
                    break;
                }
            }
        }
        (picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                DailyLengthBean lengthBean = lengthList.get(options1);
                // Choosing a preset leaves the old `duration` string on the bean. It is ignored
                // from then on because saveProgramme and updateLengthText only read it when length
                // is 0.
                programme.length = lengthBean.getLength();
                getBinding().tvLength.setText(lengthBean.getPickerViewText());
            }
        }).setLayoutRes(R.layout.layout_pickerview_common, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvTitle = v.findViewById(R.id.tv_title);
                TextView tvExtra = v.findViewById(R.id.tv_extra);
                tvExtra.setVisibility(View.VISIBLE);
                tvExtra.setText("自定义结束时间");
                tvTitle.setText("选择时长");
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.tv_confirm) {
                            // Here confirm also dismisses, because a preset length needs no
                            // validation, unlike the time picker.
                            picker.returnData();
                            picker.dismiss();
                        } else if (v.getId() == R.id.tv_extra) {
                            // Dismisses this picker before showTimePicker(true) replaces the
                            // `picker` field with the end-time picker.
                            picker.dismiss();
                            showTimePicker(true);
                        } else {
                            picker.dismiss();
                        }
                    }
                };
                v.findViewById(R.id.tv_confirm).setOnClickListener(listener);
                v.findViewById(R.id.tv_cancel).setOnClickListener(listener);
                tvExtra.setOnClickListener(listener);
            }
        }).setItemVisibleCount(5).setLineSpacingMultiplier(2f)
                .setSelectOptions(initOption).isDialog(true)
                .setOutSideCancelable(true).build()).setPicker(lengthList);

        picker.getDialogContainerLayout().setLayoutParams(DialogHelper.showBottomDialog(picker.getDialog(), R.dimen.add_customer_choose_city_dialog_height));
        picker.show();
    }

    /**
     * Offers the reminder offsets from DailyRemindBean. The search runs even for remindBefore 0,
     * since 0 can be a listed offset. Index 2 is used when nothing matches.
     */
    private void showRemindTimePicker() {
        final List<DailyRemindBean> lengthList = DailyRemindBean.createLengthList();
        int initOption = 2;

        for (int i = 0; i < lengthList.size(); i++) {
            DailyRemindBean lengthBean = lengthList.get(i);
            if (programme.remindBefore == lengthBean.getRemindBefore()) {
                initOption = i;
                break;
            }
        }
        (picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                DailyRemindBean remindBean = lengthList.get(options1);
                // Only remindBefore changes here. The actual reminder timestamp is derived from
                // startAt at save time.
                programme.remindBefore = remindBean.getRemindBefore();
                getBinding().tvNoticeTime.setText(remindBean.getPickerViewText());
            }
        }).setLayoutRes(R.layout.layout_pickerview_common, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText("提醒时间");
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.tv_confirm) {
                            // Confirm and cancel both end with dismiss. Confirm first calls
                            // returnData, which applies the wheel choice.
                            picker.returnData();
                        }
                        picker.dismiss();
                    }
                };
                v.findViewById(R.id.tv_confirm).setOnClickListener(listener);
                v.findViewById(R.id.tv_cancel).setOnClickListener(listener);
            }
        }).setLineSpacingMultiplier(2f)
                .setSelectOptions(initOption).isDialog(true)
                .setOutSideCancelable(true).build()).setPicker(lengthList);

        picker.getDialogContainerLayout().setLayoutParams(DialogHelper.showBottomDialog(picker.getDialog(), R.dimen.add_customer_choose_city_dialog_height));
        picker.show();
    }

    /**
     * Deletes the entry whose id comes from the intent extra, not from `programme`. The event
     * carries only oldId and leaves programmesBean unset. The one-second delay before finish gives
     * the success message time to show.
     */
    private void deleteProgramme() {
        RetrofitHelper.with(this).delete("api/general/programmes/" + getIntentProgramme().id).showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        DailyEvent event = new DailyEvent();
                        event.oldId = getIntentProgramme().id;
                        LiveEventBus.get("event_on_daily_edit", DailyEvent.class).post(event);
                        showSuccess("删除成功");
                        getBaseHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }
                }).start();
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    /**
     * Reads the intent extra each time it is called. A null result is what marks create mode
     * across initData and saveProgramme.
     */
    private ProgrammesListResp.ProgrammesBean getIntentProgramme() {
        return (ProgrammesListResp.ProgrammesBean) getIntent().getSerializableExtra("intent_data");
    }

    @Override
    public void initIntent(Bundle bundle) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // This intent value, not the restored state, decides the screen mode and title further
        // down.
        ProgrammesListResp.ProgrammesBean programmesBean = getIntentProgramme();
        // Treat a whole-minute span of at most three hours as a preset length
        if (programmesBean != null && !TextUtils.isEmpty(programmesBean.startAt) && !TextUtils.isEmpty(programmesBean.duration)) {
            String format = getString(R.string.format_source_date_time);
            Date start = DateUtils2.parseTime(programmesBean.startAt, format);
            Date end = DateUtils2.parseTime(programmesBean.duration, format);
            if (start != null && end != null) {
                // Example: start 09:00 and end 10:30 differ by 5400 s, which divides by 60, so
                // length becomes 90. An end at 12:30 gives 210 > 180, so length is left as it is
                // and the end is treated as explicit.
                long length = (end.getTime() - start.getTime()) / 1000 / 60;
                if ((end.getTime() - start.getTime()) / 1000 % 60 == 0 && length <= 180) {
                    programmesBean.length = (int) length;
                }
            }
        }

        if (programmesBean != null && !TextUtils.isEmpty(programmesBean.reminderAt) && !TextUtils.isEmpty(programmesBean.startAt)) {
            String format = getString(R.string.format_source_date_time);
            Date start = DateUtils2.parseTime(programmesBean.startAt, format);
            Date end = DateUtils2.parseTime(programmesBean.reminderAt, format);
            if (start != null && end != null) {
                // Example: start 10:00 and reminder 09:45 give remindBefore 15. A reminder after
                // the start would give a negative number.
                int length = (int) ((start.getTime() - end.getTime()) / 1000 / 60);
                programmesBean.remindBefore = length;
            }
        }

        // Restored state takes priority, so edits made in pickers survive recreation. The values
        // derived above from the intent only apply when there is no saved state.
        if (savedInstanceState != null) {
            programme = (ProgrammesListResp.ProgrammesBean) savedInstanceState.getSerializable("intent_data");
        } else {
            programme = programmesBean;
        }
        // A new entry gets a 60-minute length and the reminder offset and channels remembered from
        // the last successful save.
        if (programme == null) {
            programme = new ProgrammesListResp.ProgrammesBean();
            programme.length = 60;
            programme.remindBefore = getRemindTimePreference();
            programme.reminderType = getRemindTypePreference();

            // Default start is the next half or full hour
            Calendar start = Calendar.getInstance();
            if (start.get(Calendar.MINUTE) < 30) {
                start.set(Calendar.MINUTE, 30);
            } else {
                start.set(Calendar.MINUTE, 0);
                start.add(Calendar.HOUR_OF_DAY, 1);
            }
            programme.startAt = DateUtils2.formatTime(start.getTimeInMillis(), getString(R.string.format_source_date_time));
        }

        getBinding().topBar.setTitle(programmesBean != null ? "编辑日程" : "新建日程");
        // Edit mode shows the llEdit section and no title-bar save button. Create mode hides
        // llEdit and puts a "保存" action on the title bar that calls saveProgramme.
        if (programmesBean != null) {
            getBinding().topBar.setTitle("编辑日程");
            getBinding().llEdit.setVisibility(View.VISIBLE);
        } else {
            getBinding().topBar.setTitle("新建日程").setRightText("保存").setRightVisible(true).setRightClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveProgramme();
                }
            });
            getBinding().llEdit.setVisibility(View.GONE);
        }

        bindProgramme(programme);
    }

    /**
     * Requires a non-empty title and startAt. Only edit mode rechecks here that the start is not
     * in the past. Create mode relies on the start picker's own check and on the default start,
     * which lies in the future.
     */
    private void saveProgramme() {
        if (TextUtils.isEmpty(programme.title)) {
            showToast("请填写日程标题");
            return;
        }
        if (TextUtils.isEmpty(programme.startAt)) {
            showToast("请选择开始时间");
            return;
        }
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this).mediaType(RetrofitHelper.MEDIA_TYPE.JSON);
        String format = getString(R.string.format_source_date_time);
        Date start = DateUtils2.parseTime(programme.startAt, format);

        final ProgrammesListResp.ProgrammesBean old = getIntentProgramme();
        if (old != null) {
            if (start != null && start.before(new Date())) {
                showToast("开始时间不得早于当前时间");
                return;
            }
            // An existing entry is updated with a PUT to its id. A new one is created with a POST
            // to the collection.
            builder.put("api/general/programmes/" + old.id);
        } else {
            builder.post("api/general/programmes");
        }
        String duration;
        String remindAt;
        Calendar end = Calendar.getInstance();
        end.setTime(start);
        // Example: a start of 14:00 with length 90 sends a duration of 15:30. In explicit-end
        // mode, the stored end string is sent as it is.
        if (programme.length > 0) {
            end.add(Calendar.MINUTE, programme.length);
            duration = DateUtils2.formatTime(end.getTimeInMillis(), getString(R.string.format_source_date_time));
        } else {
            duration = programme.duration;
        }

        // The same Calendar is reset to the start before subtracting. Example: start 14:00 with
        // remindBefore 60 gives reminder_at 13:00.
        end.setTime(start);
        end.add(Calendar.MINUTE, -programme.remindBefore);
        remindAt = DateUtils2.formatTime(end.getTimeInMillis(), getString(R.string.format_source_date_time));

        // An empty or null channel list sends no reminder_type parameter at all.
        if (programme.reminderType != null && !programme.reminderType.isEmpty()) {
            builder.param("reminder_type", programme.reminderType);
        }
        builder.param("title", programme.title)
                .param("start_at", programme.startAt)
                .param("duration", duration)
                .param("reminder_at", remindAt)
                .showLoading().callback(new BaseResponseCallback<ProgrammesListResp.ProgrammesBean>() {
            @Override
            public void onSuccess(ProgrammesListResp.ProgrammesBean programmesBean) {
                DailyEvent event = new DailyEvent();
                event.programmesBean = programmesBean;
                if (old != null) {
                    event.oldId = old.id;
                }
                LiveEventBus.get("event_on_daily_edit", DailyEvent.class).post(event);
                saveRemindPreference();
                showSuccess("保存成功");
                getBaseHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            }
        }).start();
    }

    /**
     * Keys combine the current environment and user id, so each account and environment keeps its
     * own defaults. The channel list is stored as a JSON array and only when non-empty, so saving
     * with no channels keeps the previous preference. The offset is always stored.
     */
    private void saveRemindPreference() {
        if (programme.reminderType != null && !programme.reminderType.isEmpty()) {
            PreferencesUtil.putString(this, AppEnvironment.getCurrentEnvironment() + "_" + NiujiApp.getApp().getNiujiUserId() + "_preference_remind_type", JsonUtils.toJsonString(programme.reminderType));
        }
        PreferencesUtil.putInt(this, AppEnvironment.getCurrentEnvironment() + "_" + NiujiApp.getApp().getNiujiUserId() + "_preference_remind_time", programme.remindBefore);
    }

    /**
     * A stored offset that DailyRemindBean does not support falls back to DEFAULT_LENGTH, so the
     * remind picker and the label always start from a known value.
     */
    private int getRemindTimePreference() {
        int remindBefore = PreferencesUtil.getInt(this, AppEnvironment.getCurrentEnvironment() + "_" + NiujiApp.getApp().getNiujiUserId() + "_preference_remind_time", DailyRemindBean.DEFAULT_LENGTH);
        if (DailyRemindBean.isSupportLength(remindBefore)) {
            return remindBefore;
        } else {
            return DailyRemindBean.DEFAULT_LENGTH;
        }
    }

    /**
     * Returns null when the value is missing, empty, fails to read, or parses to null. Otherwise
     * it returns a fixed-size list backed by the array; the type picker replaces the list rather
     * than adding to it.
     */
    private List<String> getRemindTypePreference() {
        String key = AppEnvironment.getCurrentEnvironment() + "_" + NiujiApp.getApp().getNiujiUserId() + "_preference_remind_type";
        String remindType = null;
        try {
            remindType = PreferencesUtil.getString(this, key);
        } catch (Exception e) {

        }
        if (remindType == null || remindType.isEmpty()) {
            return null;
        }
        String[] types = JsonUtils.toObject(remindType, String[].class);
        if (types != null) {
            return Arrays.asList(types);
        }
        return null;
    }

    @Override
    public void initObserver() {
        // The presenter supplies the click handlers bound in the layout. The watcher keeps
        // programme.title trimmed and current, so saveProgramme reads the title from the bean
        // rather than from the view.
        getBinding().setPresenter(new AddCalendarPresenter());

        getBinding().edtTitle.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                programme.title = s.toString().trim();
            }
        });
    }

    /**
     * Refreshes every field from the bean. It is used once after initData chooses or builds the
     * entry.
     */
    private void bindProgramme(ProgrammesListResp.ProgrammesBean bean) {
        getBinding().edtTitle.setText(checkEmptyText(bean.title));

        updateStartText(bean.startAt);

        updateRemindTypeText(bean);

        updateLengthText(bean);

        updateRemindText(bean);
    }

    /**
     * A positive length is shown in minutes under 60 and in hours plus any remaining minutes
     * otherwise. Length 0 shows
     * the custom end time, or blank if duration is absent or unparsable.
     */
    private void updateLengthText(ProgrammesListResp.ProgrammesBean bean) {
        // Examples: 45 shows "45分钟", 120 shows "2小时", and 90 shows "1小时30分钟".
        if (bean.length > 0) {
            if (bean.length < 60) {
                getBinding().tvLength.setText(bean.length + "分钟");
            } else if (bean.length % 60 == 0) {
                getBinding().tvLength.setText(bean.length / 60 + "小时");
            } else {
                getBinding().tvLength.setText(bean.length / 60 + "小时" + bean.length % 60 + "分钟");
            }
        } else {
            Date end = DateUtils2.parseTime(bean.duration, getString(R.string.format_source_date_time));
            if (end != null) {
                // A relative day of 0 adds the "今天" prefix and 1 adds "明天". Any other day shows
                // only the month, day and time.
                int dayRelativeToToday = DateUtils2.getDayRelativeToToday(end.getTime());
                String time = DateUtils2.formatTime(end.getTime(), "M月d日 HH:mm");
                if (dayRelativeToToday == 0) {
                    getBinding().tvLength.setText("今天" + time);
                } else if (dayRelativeToToday == 1) {
                    getBinding().tvLength.setText("明天" + time);
                } else {
                    getBinding().tvLength.setText(time);
                }
            } else {
                getBinding().tvLength.setText("");
            }
        }
    }

    private void updateRemindText(ProgrammesListResp.ProgrammesBean bean) {
        String text;
        // Only 0, 5, 15 and 60 have their own labels. Every other value, including any unusual
        // offset derived in initData, shows "1天前".
        if (bean.remindBefore == 0) {
            text = "日程开始时";
        } else if (bean.remindBefore == 5) {
            text = "5分钟前";
        } else if (bean.remindBefore == 15) {
            text = "15分钟前";
        } else if (bean.remindBefore == 60) {
            text = "1小时前";
        } else {
            text = "1天前";
        }
        getBinding().tvNoticeTime.setText(text);
    }

    private void updateRemindTypeText(ProgrammesListResp.ProgrammesBean bean) {
        // Joins channel labels with a full-width comma. Example: ["inner", "sms"] shows
        // "系统消息，短信通知". An unknown code adds no label but still gets a separator.
        StringBuilder builder = new StringBuilder();
        if (bean.reminderType != null && !bean.reminderType.isEmpty()) {
            for (int i = 0; i < bean.reminderType.size(); i++) {
                if (i > 0) {
                    builder.append("，");
                }
                String type = bean.reminderType.get(i);
                switch (type) {
                    case "inner":
                        builder.append("系统消息");
                        break;
                    case "email":
                        builder.append("邮件通知");
                        break;
                    case "sms":
                        builder.append("短信通知");
                        break;
                }
            }
        }
        getBinding().tvNoticeType.setText(builder.toString());
    }

    private void updateStartText(String startAt) {
        // Uses the same today/tomorrow/date scheme as the explicit end in updateLengthText. A
        // start that cannot be parsed shows blank.
        Date start = DateUtils2.parseTime(startAt, getString(R.string.format_source_date_time));
        if (start != null) {
            int dayRelativeToToday = DateUtils2.getDayRelativeToToday(start.getTime());
            String time = DateUtils2.formatTime(start.getTime(), "M月d日 HH:mm");
            if (dayRelativeToToday == 0) {
                getBinding().tvTime.setText("今天" + time);
            } else if (dayRelativeToToday == 1) {
                getBinding().tvTime.setText("明天" + time);
            } else {
                getBinding().tvTime.setText(time);
            }
        } else {
            getBinding().tvTime.setText("");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stored under the same key that initData reads from savedInstanceState.
        outState.putSerializable("intent_data", programme);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_add_calendar;
    }

    @Override
    public void initListener() {

    }

    /**
     * Click handlers referenced from the data-bound layout. Each one returns early when
     * isDoubleClick() is true, and otherwise opens the matching dialog or saves.
     */
    public class AddCalendarPresenter {

        public void chooseStart(View view) {
            if (isDoubleClick()) {
                return;
            }
            showTimePicker(false);
        }

        public void chooseRemindType(View view) {
            if (isDoubleClick()) {
                return;
            }
            showRemindTypePicker();
        }

        public void chooseLength(View view) {
            if (isDoubleClick()) {
                return;
            }
            showLengthPicker();
        }

        public void chooseRemindTime(View view) {
            if (isDoubleClick()) {
                return;
            }
            showRemindTimePicker();
        }

        public void deleteCalendar(View view) {
            if (isDoubleClick()) {
                return;
            }
            showDeleteConfirm();
        }

        public void saveCalendar(View view) {
            if (isDoubleClick()) {
                return;
            }
            // The same save path used by the title-bar action in create mode.
            saveProgramme();
        }
    }

    /**
     * Shown when e-mail reminders are chosen but the current user has no e-mail. Its confirm
     * button dismisses the dialog and opens MyInfoActivity.
     */
    private void showEmailBindDialog() {
        final ViewDialog viewDialog = new ViewDialog.ViewDialogBuilder(this, R.style.NiujiDialogStyle, inflate(R.layout.dialog_content_confirm)).build();
        viewDialog.setText(R.id.tv_content, "您还未绑定邮箱，绑定后才能使用该功能")
                .setText(R.id.tv_confirm, "去配置邮箱")
                .setClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewDialog.dismiss();
                        navigateTo(MyInfoActivity.class);
                    }
                }).setText(R.id.tv_cancel, "关闭")
                .setClick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewDialog.dismiss();
                    }
                }).show();
    }

    /**
     * A bottom dialog with one checkbox per channel. Nothing changes until confirm. Cancel and
     * other dismissals leave reminderType as it was.
     */
    private void showRemindTypePicker() {
        DialogHelper.showBottomDialog(this, R.layout.dialog_choose_remind_type, new DialogHelper.DialogInitializer() {
            @Override
            public void setAction(final Dialog dialog, View v) {
                final CheckBox cbSysMsg = v.findViewById(R.id.cb_sys_msg);
                final CheckBox cbEmail = v.findViewById(R.id.cb_email);
                final CheckBox cbSms = v.findViewById(R.id.cb_sms);
                // The boxes are pre-checked before the e-mail listener is attached. Restoring a
                // saved "email" choice therefore does not trigger the missing-address check.
                if (programme.reminderType != null && !programme.reminderType.isEmpty()) {
                    for (String type : programme.reminderType) {
                        switch (type) {
                            case "inner":
                                cbSysMsg.setChecked(true);
                                break;
                            case "email":
                                cbEmail.setChecked(true);
                                break;
                            case "sms":
                                cbSms.setChecked(true);
                                break;
                        }
                    }
                }
                // E-mail reminders need a bound address
                cbEmail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Unticks the box again and offers the binding dialog, so e-mail can only
                        // be chosen when the user has an address.
                        if (isChecked && TextUtils.isEmpty(NiujiApp.getApp().getCurrentUser().email)) {
                            cbEmail.setChecked(false);
                            showEmailBindDialog();
                        }
                    }
                });
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.tv_confirm) {
                            // Builds a fresh list in the fixed order inner, email, sms, whatever
                            // order the boxes were ticked in. With no box ticked the list is
                            // empty, and saveProgramme then omits reminder_type.
                            programme.reminderType = new ArrayList<>();
                            if (cbSysMsg.isChecked()) {
                                programme.reminderType.add("inner");
                            }
                            if (cbEmail.isChecked()) {
                                programme.reminderType.add("email");
                            }
                            if (cbSms.isChecked()) {
                                programme.reminderType.add("sms");
                            }
                            updateRemindTypeText(programme);
                        }
                        dialog.dismiss();
                    }
                };
                v.findViewById(R.id.tv_confirm).setOnClickListener(listener);
                v.findViewById(R.id.tv_cancel).setOnClickListener(listener);
            }
        });
    }

    /**
     * Asks for confirmation. Only the confirm button calls deleteProgramme, after closing the
     * dialog.
     */
    private void showDeleteConfirm() {
        final ViewDialog viewDialog = new ViewDialog.ViewDialogBuilder(this, R.style.NiujiDialogStyle, inflate(R.layout.dialog_content_confirm)).build();
        viewDialog.setText(R.id.tv_content, "确认删除当前日程")
                .setText(R.id.tv_confirm, R.string.confirm)
                .setClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewDialog.dismiss();
                        deleteProgramme();
                    }
                }).setClick(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewDialog.dismiss();
            }
        }).show();
    }
}
