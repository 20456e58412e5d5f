/*
 * Shows one course's detail page: a video player above two tabs (a description fragment and a
 * period-list fragment), with price, buy, chat, follow-link, label and VIP areas, and a share
 * panel that can render the share card or the current tab into an image. The course from the
 * intent gives the first price and buy state; loadCourseContents then fetches the periods and
 * handleCourseContents picks one to load. The full course detail arrives later on the event bus
 * key event_on_get_course_data, fills courseDetail and drives buttons, prices and the share card.
 * Clicks in the period list come back through event_on_course_click, and player states go out
 * through mPlayerListener on event_on_course_play. Watched positions live in one disk-cached
 * object keyed by course and period, saved on period switch and onPause and read when a period is
 * chosen.
 */
package com.zenvonor.niuji.ui.tools.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.LruCache;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.gyf.immersionbar.ImmersionBar;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.EmptyResp;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.CourseEditBean;
import com.zenvonor.niuji.bean.common.SavedPlayStateBean;
import com.zenvonor.niuji.bean.response.CourseDetailListResp;
import com.zenvonor.niuji.bean.response.CourseDetailResp;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.bean.response.CourseVipResp;
import com.zenvonor.niuji.bean.response.IndependentInviteCodeResp;
import com.zenvonor.niuji.bean.response.NewStudioSettingsResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.PromotionUrlResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.bean.response.WxQrCodeResp;
import com.zenvonor.niuji.bean.share.Add2StudioAction;
import com.zenvonor.niuji.bean.share.IShareAction;
import com.zenvonor.niuji.bean.share.ScreenShotAction;
import com.zenvonor.niuji.bean.share.WxCircleShareAction;
import com.zenvonor.niuji.bean.share.WxSessionShareAction;
import com.zenvonor.niuji.databinding.AcCourseDetailBinding;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.ui.adapter.CourseDescAdapter;
import com.zenvonor.niuji.ui.adapter.CourseLabelAdapter;
import com.zenvonor.niuji.ui.adapter.CourseListAdapter;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.ui.community.activity.LabelCollectionActivity;
import com.zenvonor.niuji.ui.course.activity.CourseVipActivity;
import com.zenvonor.niuji.ui.main.activity.MainActivity;
import com.zenvonor.niuji.ui.tools.fragment.CourseDescFt;
import com.zenvonor.niuji.ui.tools.fragment.CourseListFt;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.CluesUploader;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.IMHelper;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.PermissionUtils;
import com.zenvonor.niuji.utils.QrCodeUtils;
import com.zenvonor.niuji.utils.ShareUtil;
import com.zenvonor.niuji.utils.TextHelper;
import com.zenvonor.niuji.utils.WeChatShareUtils;
import com.zenvonor.niuji.utils.cache.DiskObjectCache;
import com.zenvonor.niuji.widget.CustomJzvdStd;
import com.zenvonor.niuji.widget.dialog.ViewDialog;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import com.zenvonor.niuji.base.ActivityLifecycleView;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 课程内容详情页
 */
public class CourseDetailActivity extends BaseActivity<AcCourseDetailBinding> implements ActivityLifecycleView {

    /**
     * Boolean intent extra read by isStudioCourse; when true, initData sets up CluesUploader with
     * the studio user id, the type course and this course's id.
     */
    public static final String IS_STUDIO_COURSE_KEY = "is_studio_course";

    // 上次观看的课程位置
    public static final String SAVED_COURSE_POSITION_KEY = "saved_course_position";

    /**
     * Built from this activity at field initialisation, so it exists before any lifecycle
     * callback; saveBitmapInBackground uses it to dispose its RxJava chain when ON_STOP arrives.
     */
    private final LifecycleProvider<Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    /**
     * Assigned in initData and dereferenced in onResume and onPause to register and unregister
     * orientationListener, so initData has to run before the first onResume.
     */
    private SensorManager sensorManager;
    /**
     * Player library listener fed with accelerometer readings only between onResume and onPause,
     * when it is registered.
     */
    private Jzvd.JZAutoFullscreenListener orientationListener;

    /**
     * Whole course response from the event_on_get_course_data event; it stays null until that
     * event arrives. showShareSheet and openVipPage check for null, while the chat, follow-link,
     * QR and member-card paths read courseDetail.data directly and are reached only from views
     * shown after it is set.
     */
    private CourseDetailResp courseDetail;
    /**
     * Period loaded into the player. handleCourseContents picks it after each contents load, and
     * an event_on_course_click with a different id replaces it. interceptBeforeStart reads its
     * isBought and isFree to decide whether playback may start, and onPlaying posts it to
     * observers.
     */
    private CourseDetailListResp.PeriodBean currentPeriod;

    /**
     * Set by the event_on_course_bought observer; the next detail event with isBuy == 1 calls
     * fetchWxQrCode. That call clears it on success or on a not-found status, so any other failure
     * leaves it set and the next such detail event asks again.
     */
    private boolean needWxQrCode;

    /**
     * Invite code for studio courses. requestShare fetches it at most once per page and then
     * reuses it; showShareSheet appends its data as the sc parameter when it is non-empty.
     */
    private IndependentInviteCodeResp inviteCode;

    /**
     * 隐藏提示的任务
     */
    private final Runnable hideTipRunnable = new Runnable() {
        @Override
        public void run() {
            getBinding().positionText.setVisibility(View.GONE);
        }
    };

    /**
     * 试听倒计时任务
     */
    private Runnable resumeRunnable;

    /**
     * 获取正在学习的课程
     */
    private CourseListResp.CourseBean getCourse() {
        // Reads the serialized course from the intent_data extra on every call instead of caching
        // it. initIntent finishes the page when this is null.
        return (CourseListResp.CourseBean) getIntent().getSerializableExtra("intent_data");
    }

    private boolean isStudioCourse() {
        return getIntent().getBooleanExtra(IS_STUDIO_COURSE_KEY, false);
    }

    /**
     * Studio owner id, passed as the user_id clue parameter in initData.
     */
    private String getStudioUserId() {
        return getIntent().getStringExtra("studio_user_id");
    }

    /**
     * Returns 0 when the extra is missing; requestShare treats 0 as a non-studio course and shares
     * without an invite code.
     */
    private int getStudioId() {
        return getIntent().getIntExtra("studio_id", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_course_detail;
    }

    @Override
    public void initView() {
    }

    /**
     * Fills the page from the intent course so the player poster, price and buy button show before
     * any response. Then it starts the contents request, and for studio courses it sets the clue
     * parameters.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        orientationListener = new Jzvd.JZAutoFullscreenListener();

        CourseListResp.CourseBean course = getCourse();

        // A null cover URL is passed to Glide as an empty string.
        Glide.with(this)
                .load(course.courseCover == null ? "" : course.courseCover)
                .into(getBinding().videoPlayer.posterImageView);

        // A price of 0 or less hides the number and puts the free label in unitText instead of the
        // currency sign. For example, coursePrice 0 gives priceText GONE, the free label, and
        // subscription wording on the buy button.
        getBinding().priceText.setText(TextHelper.asCurrencyNoSplitWithZero(course.coursePrice));
        getBinding().priceText.setVisibility(course.coursePrice > 0 ? View.VISIBLE : View.GONE);
        getBinding().unitText.setText(course.coursePrice > 0 ? "¥" : "免费");
        applyBuyButtonState(course.isBuy == 1, course.coursePrice);

        loadCourseContents();

        // Clue upload is tied to this activity's Lifecycle; this code sets only the user, type and
        // text id parameters.
        if (isStudioCourse()) {
            // 工作室课程需要上报线索
            CluesUploader.getInstance()
                    .bind(getLifecycle())
                    .param("user_id", getStudioUserId())
                    .param("type", "course")
                    .param("text_id", getCourse().courseId);
        }
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .flymeOSStatusBarFontColor(R.color.status_bar_font_color)
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * Runs the setup that needs the course, and finishes with a no-data toast when the intent has
     * none. The top bar is attached to ImmersionBar's title-bar handling first, before any early
     * return.
     */
    @Override
    public void initIntent(Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(this, getBinding().topBar);

        CourseListResp.CourseBean course = getCourse();
        if (course == null) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }

        // A limit of 2 with only two pages keeps both tab fragments and their views alive.
        // captureCurrentTab needs this because it reads each fragment's view directly.
        getBinding().courseViewPager.setOffscreenPageLimit(2);
        // The share icon starts hidden; the detail observer shows it once courseDetail is set,
        // which showShareSheet needs.
        getBinding().topBar.setTitle(checkEmptyText(course.courseName))
                .setRightImageVisible(false)
                .setRightImageClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestShare();
                    }
                });

        // Page order matters: captureCurrentTab treats page 0 as the description tab
        // (CourseDescAdapter) and page 1 as the list tab (CourseListAdapter).
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(CourseDescFt.newInstance(course));
        fragments.add(CourseListFt.newInstance(course));

        // Tab titles come from a string array and must line up with the two fragments in the same
        // order.
        String[] tabs = getResources().getStringArray(R.array.course_detail_tabs);

        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager(), fragments, tabs);
        getBinding().courseViewPager.setAdapter(adapter);

        getBinding().tabLayout.setViewPager(getBinding().courseViewPager);
        getBinding().tabLayout.setIndicatorColor(ContextCompat.getColor(this, R.color.color_red));
        getBinding().tabLayout.setTextSelectColor(ContextCompat.getColor(this, R.color.color_red));

        getBinding().buyButton.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.color_tint_button_user));
    }

    /**
     * Wires the player callbacks and gives the data-binding presenter variable a ClickHandler,
     * whose methods serve the buy, share, chat, VIP and open-account taps.
     */
    @Override
    public void initObserver() {
        getBinding().videoPlayer.setOnStateListener(mPlayerListener);

        getBinding().setPresenter(new ClickHandler());
    }

    /**
     * Adds FLAG_KEEP_SCREEN_ON when keepOn is true and clears it otherwise. Only onPlaying passes
     * true, so while a video plays the screen stays on, and the flag is
     * lifted on pause, error and completion.
     */
    private void setScreenKeepOn(boolean keepOn) {
        if (keepOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Links player state to the page. While a video plays it posts currentPeriod on
     * event_on_course_play, hides the label row and keeps the screen on. On pause, error or
     * completion it posts null, brings the labels back when tags exist and releases the screen.
     * onStart sends the play count.
     */
    private CustomJzvdStd.PlayerStateListener mPlayerListener = new CustomJzvdStd.PlayerStateListener() {

        @Override
        public void onStart() {
            // 开始播放时上报
            reportPlay();
        }

        // Returning true blocks the start. Only a period that is set, not bought and has isFree 0
        // is blocked, so free (1) and trial (2) periods always pass.
        @Override
        public boolean interceptBeforeStart() {
            // 未购买且不可试看时拦截播放
            if (currentPeriod != null && !currentPeriod.isBought && currentPeriod.isFree == 0) {
                if (courseDetail == null || courseDetail.data == null) {
                    showToast("购买后才可播放");
                } else {
                    showToast(courseDetail.data.coursePrice > 0 ? "购买后才可播放" : "订阅后才可播放");
                }

                return true;
            }

            return false;
        }

        @Override
        public void onError() {
            // 播放出错，有标签时显示标签
            if (getBinding().courseTagLayout.getAdapter() != null && getBinding().courseTagLayout.getAdapter().getCount() > 0) {
                getBinding().labelLayout.setVisibility(View.VISIBLE);
            }

            // A null period tells observers such as the period list that nothing is playing, so
            // they can clear their playing mark.
            LiveEventBus.get("event_on_course_play", CourseDetailListResp.PeriodBean.class)
                    .post(null);

            setScreenKeepOn(false);
        }

        @Override
        public void onPause() {
            // 播放暂停，有标签时显示标签
            if (getBinding().courseTagLayout.getAdapter() != null && getBinding().courseTagLayout.getAdapter().getCount() > 0) {
                getBinding().labelLayout.setVisibility(View.VISIBLE);
            }

            LiveEventBus.get("event_on_course_play", CourseDetailListResp.PeriodBean.class)
                    .post(null);

            setScreenKeepOn(false);
        }

        // The label row is hidden while playing and the current period is posted so observers can
        // highlight it; this is the one place that turns keep-screen-on on.
        @Override
        public void onPlaying() {
            // 播放中，隐藏标签
            getBinding().labelLayout.setVisibility(View.GONE);

            LiveEventBus.get("event_on_course_play", CourseDetailListResp.PeriodBean.class)
                    .post(currentPeriod);

            setScreenKeepOn(true);
        }

        // A finished video removes the whole saved-position object, which holds the entries for
        // every course and period, not just this period's.
        @Override
        public void onComplete() {
            LiveEventBus.get("event_on_course_play", CourseDetailListResp.PeriodBean.class)
                    .post(null);

            // 播放完成，有标签时显示标签
            if (getBinding().courseTagLayout.getAdapter() != null && getBinding().courseTagLayout.getAdapter().getCount() > 0) {
                getBinding().labelLayout.setVisibility(View.VISIBLE);
            }

            clearSavedPlayState();

            setScreenKeepOn(false);
        }

    };

    /**
     * Counts a play for this course. Both callbacks are empty, so the outcome, success or failure,
     * does not change the page.
     */
    private void reportPlay() {
        RetrofitHelper.with(this)
                .get("api/general/plays/{courseId}".replace("{courseId}", String.valueOf(getCourse().courseId)))
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {

                    }

                    @Override
                    public void onFailure(BaseResult result) {

                    }
                })
                .start();
    }

    /**
     * Registers the four event-bus observers with this activity as owner: course detail, period
     * clicks, purchase and back-to-list.
     */
    @Override
    public void initListener() {
        LiveEventBus.get("event_on_get_course_data", CourseDetailResp.class)
                .observe(this, new Observer<CourseDetailResp>() {
                    @Override
                    public void onChanged(CourseDetailResp courseDetailResp) {
                        // A null response or null data is ignored, so courseDetail and the views
                        // keep their previous state.
                        if (courseDetailResp == null || courseDetailResp.data == null) {
                            return;
                        }

                        // The first detail event makes the share icon visible; every later event
                        // refreshes the title, prices, buttons, chat row, follow or label area,
                        // and share card.
                        courseDetail = courseDetailResp;

                        getBinding().topBar.setRightImageVisible(true);

                        // The QR dialog is requested only when a purchase event armed needWxQrCode
                        // and the refreshed detail confirms isBuy == 1.
                        if (needWxQrCode && courseDetail.data.isBuy == 1) {
                            fetchWxQrCode();
                        }

                        getBinding().topBar.setTitle(checkEmptyText(courseDetailResp.data.courseName));
                        getBinding().buyButton.setEnabled(courseDetailResp.data.isBuy != 1);
                        String coursePrice = TextHelper.asCurrencyNoSplitWithZero(courseDetail.data.coursePrice);
                        getBinding().priceText.setText(coursePrice);
                        getBinding().priceText.setVisibility(courseDetail.data.coursePrice > 0 ? View.VISIBLE : View.GONE);
                        getBinding().unitText.setText(courseDetail.data.coursePrice > 0 ? "¥" : "免费");

                        // The struck-through original price shows only when it is positive. The
                        // strike span covers the whole text, including the currency sign and
                        // space.
                        if (courseDetail.data.originalPrice > 0) {
                            String strikePrice = "¥ " + TextHelper.asCurrencyNoSplitWithZero(courseDetail.data.originalPrice);
                            SpannableStringBuilder spannableStrikePrice = new SpannableStringBuilder(strikePrice);
                            spannableStrikePrice.setSpan(new StrikethroughSpan(), 0, strikePrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                            // The length check is on the formatted current price. For example, a
                            // 9-character price moves the struck price to originalPrice2Text,
                            // while 8 characters or fewer keep it in originalPriceText; the other
                            // view is hidden either way.
                            if (coursePrice.length() > 8) {
                                // 价格过长时，原价改用另一个控件显示
                                getBinding().originalPriceText.setVisibility(View.GONE);
                                getBinding().originalPrice2Text.setText(spannableStrikePrice);
                                getBinding().originalPrice2Text.setVisibility(View.VISIBLE);
                            } else {
                                getBinding().originalPriceText.setVisibility(View.VISIBLE);
                                getBinding().originalPriceText.setText(spannableStrikePrice);
                                getBinding().originalPrice2Text.setVisibility(View.GONE);
                            }
                        } else {
                            getBinding().originalPriceText.setVisibility(View.GONE);
                            getBinding().originalPrice2Text.setVisibility(View.GONE);
                        }

                        applyBuyButtonState(courseDetail.data.isBuy == 1, courseDetail.data.coursePrice);

                        // The chat row appears only when the expert id is set and differs from the
                        // logged-in user's id; this observer never hides it again. The avatar is
                        // the studio avatar when a studio name exists, otherwise the personal
                        // avatar.
                        if (courseDetail.data.expertId != null && !courseDetail.data.expertId.equals(NiujiApp.getApp().getNiujiUserId())) {
                            getBinding().chatLayout.setVisibility(View.VISIBLE);
                            ImageUtils.loadImage(getBinding().chatAvatar,
                                    checkEmptyText(TextUtils.isEmpty(courseDetail.data.studioName)
                                            ? courseDetail.data.avatar
                                            : courseDetail.data.studioAvatar),
                                    getResources().getDimensionPixelSize(R.dimen.customer_analyse_avatar_width),
                                    getResources().getDimensionPixelSize(R.dimen.customer_analyse_avatar_width));
                        }

                        // The follow link and the labels are exclusive. followType 1 with a
                        // non-empty followString shows the link row; any other combination shows
                        // labels or hides that area.
                        if (courseDetail.data.followType == 1 && !TextUtils.isEmpty(courseDetail.data.followString)) {
                            applyFollowButton(courseDetailResp);
                        } else {
                            applyLabels(courseDetailResp);
                        }

                        // Refilled on every detail event so a later share card capture shows the
                        // latest cover, title, expert and description.
                        fillShareCardInfo();
                    }
                });

        // Handles clicks from the period list. A null period toggles the loaded video through its
        // start button, and only when one is loaded. Clicking the period that is already loaded
        // toggles it the same way. A different period saves the old one's position if it was
        // playing or paused, switches currentPeriod, resets the player, and then resumes from a
        // saved position or starts from zero.
        LiveEventBus.get("event_on_course_click", CourseDetailListResp.PeriodBean.class)
                .observe(this, new Observer<CourseDetailListResp.PeriodBean>() {
                    @Override
                    public void onChanged(CourseDetailListResp.PeriodBean period) {
                        if (period == null) {
                            if (currentPeriod != null) {
                                getBinding().videoPlayer.startButton.performClick();
                            }
                        } else {
                            if (currentPeriod != null && currentPeriod.id != null && currentPeriod.id.equals(period.id)) {
                                // 点击同一内容
                                getBinding().videoPlayer.startButton.performClick();
                            } else {
                                // 点击另一章节
                                if (getBinding().videoPlayer.state == Jzvd.STATE_PAUSE
                                        || getBinding().videoPlayer.state == Jzvd.STATE_PLAYING) {
                                    // 保存已看的进度
                                    saveCourseProgress(getCourse().courseId, currentPeriod.id, getBinding().videoPlayer.getCurrentPositionWhenPlaying());
                                }

                                // 更新当前正在播放的内容数据
                                currentPeriod = period;
                                // Purchase state comes from courseDetail at course level and
                                // overwrites whatever the list item carried; interceptBeforeStart
                                // then relies on it.
                                currentPeriod.isBought = courseDetail.data.isBuy == 1;

                                // 重置播放器
                                getBinding().videoPlayer.setUp(period.videoUrl, period.periodName);

                                // Looks up a saved position for this exact course and period, read
                                // from the disk cache on each click.
                                SavedPlayStateBean.StateBean stateBean = readSavedPlayState(getCourse().courseId, currentPeriod.id);
                                if (stateBean != null) {
                                    // 存储过位置信息，直接从该位置开始播放
                                    playFromSavedPosition(stateBean.getCurrentPosition(), currentPeriod);
                                } else {
                                    // 没有存储过位置信息，从0开始播放
                                    getBinding().videoPlayer.startVideo();
                                    // At position zero the trial tip shows at once; in the
                                    // saved-position branch, playFromSavedPosition schedules it
                                    // after its own tip.
                                    if (!currentPeriod.isBought && currentPeriod.isFree == 2) {
                                        showTrialCountdown(currentPeriod.freeEndAt);
                                    }
                                }
                            }
                        }
                    }
                });

        // After a purchase the contents are loaded again, so handleCourseContents reselects a
        // period with the new bought state. needWxQrCode is armed so the next detail event can
        // show the QR dialog.
        LiveEventBus.get("event_on_course_bought", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String res) {
                        needWxQrCode = true;
                        loadCourseContents();
                    }
                });

        // Any post on this key closes the page; the payload is ignored.
        LiveEventBus.get("event_on_back_to_course_list", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String res) {
                        finish();
                    }
                });
    }

    /**
     * Turns freeEndAt seconds into minutes-and-seconds text, leaving out zero parts, shows it in
     * positionText in place of the labels, and hides it again after 3 s.
     */
    private void showTrialCountdown(int freeEndAt) {
        // Example: 150 gives 2 minutes 30 seconds, 120 gives only 2 minutes, 45 gives only 45
        // seconds, and 0 leaves the time part empty.
        int minutes = freeEndAt / 60;
        int seconds = freeEndAt % 60;
        String tip = "可试看前{time}，购买后可看完整内容";
        String timeTip = "";
        if (minutes > 0) {
            timeTip = minutes + "分钟";
        }

        if (seconds > 0) {
            timeTip += seconds + "秒";
        }
        tip = tip.replace("{time}", timeTip);

        getBinding().positionText.setVisibility(View.VISIBLE);
        getBinding().positionText.setText(tip);
        getBinding().labelLayout.setVisibility(View.GONE);

        // Any pending hide is dropped first, so this tip gets its full 3000 ms even if an earlier
        // tip was about to disappear.
        getBaseHandler().removeCallbacks(hideTipRunnable);
        getBaseHandler().postDelayed(hideTipRunnable, 3000L);
    }

    /**
     * Requests the studio QR for the course expert, with the logged-in user id as a parameter.
     * courseDetail must already be set, which the only caller, the detail observer, ensures.
     */
    private void fetchWxQrCode() {
        RetrofitHelper.with(this)
                .get("api/v3/general/get-wx-qr-code/{studioUserId}".replace("{studioUserId}", courseDetail.data.expertId))
                .param("user_id", NiujiApp.getApp().getNiujiUserId())
                .showLoading()
                .callback(new BaseResponseCallback<WxQrCodeResp>() {
                    @Override
                    public void onSuccess(WxQrCodeResp wxQrCodeResp) {
                        needWxQrCode = false;
                        showWxQrDialog(wxQrCodeResp);
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        // Only a not-found status clears the flag. Other failures leave it set, so
                        // a later detail event with isBuy == 1 asks again.
                        if (result.getStatusCode() == ErrorCodes.HTTP_NOT_FOUND) {
                            needWxQrCode = false;
                        }
                    }
                })
                .start();
    }

    /**
     * 工作室返回的二维码弹窗
     */
    private void showWxQrDialog(WxQrCodeResp resp) {
        // Without a QR image there is nothing to show, so no dialog is built.
        if (resp == null || TextUtils.isEmpty(resp.qrCode)) {
            return;
        }

        ViewDialog dialog = new ViewDialog.ViewDialogBuilder(this,
                R.style.NiujiDialogStyle,
                inflate(R.layout.dialog_course_wechat_code))
                .build();

        // This container holds the QR and the text, and it is the view that the save button
        // renders into the gallery.
        View container = dialog.getView(R.id.fl_container);

        SimpleDraweeView qrCode = container.findViewById(R.id.iv_qr_code);

        ImageUtils.loadImage(qrCode, checkEmptyText(resp.qrCode),
                getResources().getDimensionPixelSize(R.dimen.my_circle_cover_size),
                getResources().getDimensionPixelSize(R.dimen.my_circle_cover_size));

        // Save renders the container. Add calls WeChatShareUtils.callLittleProgram with a path
        // carrying the expert id as uid, the current user id as cid and app=true. Close dismisses
        // the dialog.
        dialog.setText(R.id.tv_msg, checkEmptyText(resp.text)).setClick(R.id.btn_save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveViewToGallery(container);
            }
        }).setClick(R.id.btn_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeChatShareUtils.callLittleProgram(CourseDetailActivity.this,
                        "/pages/wcode/wcode?uid=" + courseDetail.data.expertId + "&cid=" + NiujiApp.getApp().getNiujiUserId()
                                + "&app=true");
            }
        }).setClick(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 申请存储权限后把视图保存到相册
     */
    private void saveViewToGallery(final View view) {
        // Asks for storage read and write permissions at runtime. When they are denied, the denied
        // list goes to PermissionUtils.checkAlwaysDenied and nothing is saved.
        AndPermission.with(this)
                .runtime()
                .permission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // The old drawing cache is destroyed before it is rebuilt, so the saved
                        // bitmap shows what the view holds now and not an earlier capture.
                        view.destroyDrawingCache();
                        view.setDrawingCacheEnabled(true);
                        view.buildDrawingCache();
                        Bitmap drawingCache = view.getDrawingCache();
                        // Devices below Android Q use saveImageToGallery, and Q and later use
                        // saveImageToGallery2; onBitmapReady and saveImageAndShare make the same
                        // split.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            ImageUtils.saveImageToGallery(CourseDetailActivity.this, drawingCache);
                        } else {
                            ImageUtils.saveImageToGallery2(CourseDetailActivity.this, drawingCache);
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        PermissionUtils.checkAlwaysDenied(CourseDetailActivity.this, permissions);
                    }
                })
                .start();
    }

    /**
     * First of two chained requests for chat. It loads the expert's user info and keeps the
     * loading indicator up after success for the follow-up request. Only a non-zero chatStatus
     * with a non-empty chatName moves on to startStudioChat, passing the expert's name as the
     * title.
     */
    private void loadUserInfoForChat() {
        RetrofitHelper.with(this)
                .get("api/general/users/" + courseDetail.data.expertId)
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .callback(new BaseResponseCallback<UserInfoResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(UserInfoResp resp) {
                        // Any missing field or a chatStatus of 0 ends the chain here: the
                        // indicator is dismissed and the chat-failed toast shown.
                        if (resp != null && resp.items != null
                                && resp.items.chatStatus != 0 && !TextUtils.isEmpty(resp.items.chatName)) {
                            startStudioChat(resp.items.chatName, resp.name);
                        } else {
                            dismissLoading();
                            showToast(getString(R.string.customer_manage_customer_chat_fail));
                        }
                    }
                })
                .start();
    }

    /**
     * 应用购买按钮的状态
     */
    private void applyBuyButtonState(boolean isBought, double coursePrice) {
        // Bought disables the button and not bought enables it. The wording follows the price:
        // above 0 it uses purchase words, 0 or less subscription words. For example, a bought free
        // course shows the subscribed text on a disabled button.
        if (isBought) {
            getBinding().buyButton.setText(coursePrice > 0 ? "已购买" : "已订阅");
            getBinding().buyButton.setEnabled(false);
        } else {
            getBinding().buyButton.setText(coursePrice > 0 ? "立即购买" : "立即订阅");
            getBinding().buyButton.setEnabled(true);
        }
    }

    /**
     * 应用关注按钮的状态
     */
    private void applyFollowButton(CourseDetailResp resp) {
        // Replaces the label area with the follow-link row and its followString.
        // ClickHandler.openAccount later reads followCode from the same detail.
        getBinding().labelLayout.setVisibility(View.GONE);
        getBinding().linkLayout.setVisibility(View.VISIBLE);
        getBinding().openAccountText.setText(checkEmptyText(resp.data.followString));
    }

    /**
     * 应用课程自定义标签
     */
    private void applyLabels(CourseDetailResp resp) {
        // Shows the label row only when the detail carries at least one label, and always hides
        // the follow-link row.
        getBinding().linkLayout.setVisibility(View.GONE);

        TagFlowLayout flowLayout = getBinding().courseTagLayout;
        if (resp.data.labels != null && !resp.data.labels.isEmpty()) {
            getBinding().labelLayout.setVisibility(View.VISIBLE);

            final CourseLabelAdapter adapter = new CourseLabelAdapter(this, resp.data.labels, true);
            flowLayout.setAdapter(adapter);

            // A tapped tag opens LabelCollectionActivity, with the tapped label passed as
            // intent_data.
            flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    CourseDetailResp.LabelsBean label = adapter.getItem(position);

                    // 带参数打开自定义标签收藏列表页面
                    Bundle args = new Bundle();
                    args.putSerializable("intent_data", label);
                    navigateTo(LabelCollectionActivity.class, args);

                    return false;
                }
            });
        } else {
            getBinding().labelLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 工作室课程先获取独立邀请码再分享
     */
    private void requestShare() {
        // A studio id of 0 means a non-studio course, which opens the share flow at once without
        // an invite code.
        if (getStudioId() == 0) {
            prepareShare();
            return;
        }

        // The invite code is fetched once and cached. No failure handler is overridden, so a
        // failed fetch never opens the share sheet.
        if (inviteCode != null) {
            prepareShare();
        } else {
            RetrofitHelper.with(this)
                    .get("api/v3/general/independent-modules/{studioId}/code".replace("{studioId}", String.valueOf(getStudioId())))
                    .showLoading()
                    .notDismissLoadingWhenSuccess()
                    .callback(new BaseResponseCallback<IndependentInviteCodeResp>() {
                        @Override
                        public void onSuccess(IndependentInviteCodeResp resp) {
                            inviteCode = resp;
                            dismissLoading();
                            prepareShare();
                        }
                    })
                    .start();
        }
    }

    /**
     * showShareSheet needs the options' h5Url, so options are fetched only when ShareUtil.INSTANCE
     * has none yet. That shared holder may already have been filled elsewhere in the app.
     */
    private void prepareShare() {
        if (ShareUtil.INSTANCE.getOptions() != null) {
            showShareSheet();
        } else {
            RetrofitHelper.with(this)
                    .get("api/general/options")
                    .showLoading()
                    .callback(new BaseResponseCallback<OptionsResp>() {
                        @Override
                        public void onFailure(BaseResult result) {
                            super.onFailure(result);
                        }

                        @Override
                        public void onSuccess(OptionsResp optionsResp) {
                            ShareUtil.INSTANCE.setOptions(optionsResp);
                            showShareSheet();
                        }
                    })
                    .start();
        }
    }

    /**
     * 显示分享面板
     */
    private void showShareSheet() {
        // The link needs expertId, studioUrl and the course texts from courseDetail, so nothing is
        // shown before the detail event.
        if (courseDetail == null) {
            return;
        }

        List<IShareAction> actions = new ArrayList<>();
        final UserInfoResp userInfoResp = NiujiApp.getApp().getUserInfo();

        final CourseListResp.CourseBean course = getCourse();

        // 使用h5url拼接分享链接
        String shareLink = ShareUtil.INSTANCE.getOptions().h5Url +
                "/pages/courseMain/detail/detail?courseId=" + course.courseId;

        // 拼接独立邀请码
        if (inviteCode != null && !TextUtils.isEmpty(inviteCode.data)) {
            // The link is built in this order: h5Url, the course detail path with courseId, then
            // sc when an invite code exists, then user_id (the expert), url (studioUrl) and
            // share_user_id (the current user).
            shareLink = shareLink + "&sc=" + inviteCode.data;
        }

        final String shareUrl = shareLink + "&user_id=" + courseDetail.data.expertId + "&url=" + courseDetail.data.studioUrl
                + "&share_user_id=" + NiujiApp.getApp().getNiujiUserId();

        actions.add(new WxSessionShareAction(this, shareUrl, courseDetail.data.courseName, courseDetail.data.courseDescription, courseDetail.data.courseCover));
        actions.add(new WxCircleShareAction(this, shareUrl, courseDetail.data.courseName, courseDetail.data.courseDescription, courseDetail.data.courseCover));
        // Three actions are offered: Wx session, Wx circle and a screenshot action that opens the
        // in-page share panel.
        actions.add(new ScreenShotAction());

        NiujiApp.getApp().getUserType();

        DialogHelper.showShareDialog(this, actions, new IShareAction.ShareClick() {
            @SuppressLint("CheckResult")
            @Override
            public boolean onAction(int what) {
                // The screenshot action toggles the share panel with the share URL, which becomes
                // its QR. For either Wx share by a user whose type is 2 and who has a studio, the
                // share is reported as a clue. This callback does nothing else for those actions.
                if (what == ScreenShotAction.TYPE_SCREEN_SHOT) {
                    setupShareActions(shareUrl);
                } else if (what == Add2StudioAction.TYPE_ADD_TO_STUDIO) {
                    addCourseToStudio();
                } else if ((what == WxCircleShareAction.TYPE_CIRCLE_SHARE
                        || what == WxSessionShareAction.TYPE_SESSION_SHARE) && NiujiApp.getApp().getUserType() == 2) {
                    if (userInfoResp != null && userInfoResp.studio != null) {
                        // 分享后需要告诉服务端有过分享行为
                        reportShareClue(course.courseId);
                    }
                }

                return false;
            }
        });
    }

    /**
     * 把课程添加到工作室
     */
    private void addCourseToStudio() {
        // Posts a one-item JSON list made of the course row id, the course id and 1. On success it
        // shows a toast and posts event_on_studio_edit.
        List<CourseEditBean> settings = new ArrayList<>();
        settings.add(new CourseEditBean(getCourse().id, getCourse().courseId, 1));
        RetrofitHelper.with(this)
                .post("api/general/adviser/course-settings")
                .param("setting", settings)
                .mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        showToast("添加成功");
                        LiveEventBus.get("event_on_studio_edit", String.class).post("event_on_studio_edit");
                    }
                })
                .start();
    }

    /**
     * 开户
     */
    private void reportAccountOpen(String id, String toUrl) {
        // Records the open-account action with type 9 and the code id. The web page opens whether
        // the report succeeds or fails, so the report never blocks navigation.
        RetrofitHelper.with(this)
                .post("api/general/account-open-aggregations")
                .showLoading()
                .param("code_id", id)
                .param("type", 9)
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        openAccountWebPage(toUrl);
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        openAccountWebPage(toUrl);
                    }
                })
                .start();
    }

    /**
     * 填充分享卡片的信息
     * 把课程的图片、课程名称、专家名称、课程简介
     * 都填入视图
     */
    private void fillShareCardInfo() {
        // Fills the share card's views, which captureCourseCover later renders for the Wx image
        // shares and the gallery save.
        getBinding().shareLayout.sdvCover.setImageURI(checkEmptyText(courseDetail.data.courseCover));
        getBinding().shareLayout.tvTitle.setText(checkEmptyText(courseDetail.data.courseName));
        getBinding().shareLayout.tvName.setText(getString(R.string.course_detail_save_img_format_text_expert_name, checkEmptyText(courseDetail.data.expertName)));
        getBinding().shareLayout.tvDesc.setText(checkEmptyText(courseDetail.data.courseDescription));
    }

    /**
     * 微信分享到会话
     */
    public void share2Session(final String shareUrl) {
        // Shares the rendered share card as an image, with true for a session share, and then
        // calls setupShareActions.
        Bitmap bmp = captureCourseCover();
        WeChatShareUtils.shareBitmap(this, bmp, true);

        setupShareActions(shareUrl);
    }

    /**
     * Same as share2Session, but passes false for a circle share.
     */
    public void share2Circle(final String shareUrl) {
        Bitmap bmp = captureCourseCover();
        WeChatShareUtils.shareBitmap(this, bmp, false);

        setupShareActions(shareUrl);
    }

    /**
     * 通知后台有过分享行为
     */
    private void reportShareClue(String contentId) {
        // Reports that this course was shared. Both callbacks are empty, so the share flow goes on
        // whatever the result.
        RetrofitHelper.with(this)
                .post("api/general/clues/shares")
                .param("content_id", contentId)
                .param("type", "course")
                .callback(new BaseResponseCallback<EmptyResp>() {
                    @Override
                    public void onSuccess(EmptyResp emptyResp) {

                    }

                    @Override
                    public void onFailure(BaseResult result) {

                    }
                })
                .start();
    }

    /**
     * Renders flShot at its current size, so the share panel has to be laid out before this is
     * called.
     */
    private Bitmap captureCourseCover() {
        FrameLayout container = getBinding().shareLayout.flShot;
        return ImageUtils.createBitmap(container, container.getWidth(), container.getHeight());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Orientation sensing runs only while the page is resumed; the player library is then told
        // to resume whatever it paused in onPause.
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(orientationListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onPause() {
        // The position is saved before goOnPlayOnPause, while the player state still tells paused
        // or playing apart from other states. Only those two states are saved.
        super.onPause();
        if (getBinding().videoPlayer.state == Jzvd.STATE_PAUSE
                || getBinding().videoPlayer.state == Jzvd.STATE_PLAYING) {
            // 保存已看的进度
            saveCourseProgress(getCourse().courseId, currentPeriod.id, getBinding().videoPlayer.getCurrentPositionWhenPlaying());
        }

        sensorManager.unregisterListener(orientationListener);
        // Clears the player library's own saved progress, so resume positions come only from this
        // class's disk cache.
        JZUtils.clearSavedProgress(this, null);
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onDestroy() {
        // Recycles the drawing caches that captureCoverBitmap and captureTabBar built on
        // videoLayout and tabLayout, then releases all players before the base class tears down.
        Bitmap videoLayoutCache = getBinding().videoLayout.getDrawingCache();
        if (videoLayoutCache != null) {
            videoLayoutCache.recycle();
        }

        Bitmap tabLayoutCache = getBinding().tabLayout.getDrawingCache();
        if (tabLayoutCache != null) {
            tabLayoutCache.recycle();
        }

        Jzvd.releaseAllVideos();

        super.onDestroy();
    }

    /**
     * Opens the in-app web page with the open-account title and the promotion URL.
     */
    private void openAccountWebPage(String toUrl) {
        Bundle args = new Bundle();
        args.putString("title", "开户");
        args.putString("url", toUrl);
        navigateTo(X5WebActivity.class, args);
    }

    /**
     * Does nothing until the detail has arrived; otherwise it opens the VIP page with the studio
     * name and expert id.
     */
    private void openVipPage() {
        if (courseDetail != null && courseDetail.data != null) {
            Bundle args = new Bundle();
            args.putString("studio_name", courseDetail.data.studioName);
            args.putString("studio_user_id", courseDetail.data.expertId);
            navigateTo(CourseVipActivity.class, args);
        }
    }

    /**
     * 创建二维码
     */
    public void createQrCode(String content) {
        // Empty content leaves the previous QR image in place. The QR is made at
        // create_poster_qr_code_size with error correction level L.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        getBinding().shareLayout.sdvQrCode.setImageBitmap(QrCodeUtils.createQRCode(content,
                getResources().getDimensionPixelSize(R.dimen.create_poster_qr_code_size),
                ErrorCorrectionLevel.L));
    }

    /**
     * 绑定分享面板的点击事件，并切换面板的显示状态
     */
    private void setupShareActions(String url) {
        // Works as a toggle. A visible panel animates out over 300 ms (background and shot fade,
        // the sheet slides down by its height) and is set GONE when the animation stops. A hidden
        // panel is set VISIBLE at the animation start, gets its QR, and slides up from its
        // measured height. Every call rebinds all listeners to the given url.
        DebouncedClickListener debouncedClickListener = new DebouncedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each share button does its job and then calls setupShareActions again. Taps on
                // the background view or cancel only toggle the panel.
                if (v.getId() == R.id.tv_share_wx) {
                    share2Session(url);
                    setupShareActions(url);
                } else if (v.getId() == R.id.tv_share_circle) {
                    share2Circle(url);
                    setupShareActions(url);
                } else if (v.getId() == R.id.tv_share_save) {
                    saveImageAndShare(url);
                    setupShareActions(url);
                } else if (v.getId() == R.id.bg_share
                        || v.getId() == R.id.tv_cancel) {
                    setupShareActions(url);
                }
            }
        });

        getBinding().shareLayout.tvShareWx.setOnClickListener(debouncedClickListener);
        getBinding().shareLayout.bgShare.setOnClickListener(debouncedClickListener);
        // flShot and flShare get the listener but match no branch, so taps on them are taken
        // without doing anything and do not reach the background behind them.
        getBinding().shareLayout.flShot.setOnClickListener(debouncedClickListener);
        getBinding().shareLayout.flShare.setOnClickListener(debouncedClickListener);
        getBinding().shareLayout.tvShareWx.setOnClickListener(debouncedClickListener);
        getBinding().shareLayout.tvShareSave.setOnClickListener(debouncedClickListener);
        getBinding().shareLayout.tvShareCircle.setOnClickListener(debouncedClickListener);
        getBinding().shareLayout.tvCancel.setOnClickListener(debouncedClickListener);

        // The status bar font goes back to dark when the panel closes and turns light while it is
        // open.
        if (getBinding().shareLayout.shareLayout.getVisibility() == View.VISIBLE) {
            setStatusBarDarkFont(true);

            ViewAnimator.animate(getBinding().shareLayout.bgShare).alpha(1, 0)
                    .duration(300)
                    .andAnimate(getBinding().shareLayout.flShare).translationY(0, getBinding().shareLayout.flShare.getHeight())
                    .andAnimate(getBinding().shareLayout.flShot).alpha(1, 0)
                    .onStart(new AnimationListener.Start() {
                        @Override
                        public void onStart() {

                        }
                    })
                    .onStop(new AnimationListener.Stop() {
                        @Override
                        public void onStop() {
                            getBinding().shareLayout.shareLayout.setVisibility(View.GONE);
                        }
                    })
                    .start();
        } else {
            setStatusBarDarkFont(false);

            // Measured with unspecified specs because the sheet may not be laid out yet when first
            // shown; the measured height is the slide-in start offset.
            getBinding().shareLayout
                    .flShare
                    .measure(
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            ViewAnimator.animate(getBinding().shareLayout.bgShare).alpha(0, 1)
                    .andAnimate(getBinding().shareLayout.flShare).translationY(getBinding().shareLayout.flShare.getMeasuredHeight(), 0)
                    .andAnimate(getBinding().shareLayout.flShot).alpha(0, 1)
                    .duration(300)
                    .onStart(new AnimationListener.Start() {
                        @Override
                        public void onStart() {
                            getBinding().shareLayout.shareLayout.setVisibility(View.VISIBLE);
                            // 显示二维码
                            createQrCode(url);
                        }
                    })
                    .start();
        }
    }

    /**
     * Builds the long tab poster off the main thread and saves it. The only caller is
     * requestStoragePermissionAndSave, after permission is granted.
     */
    @SuppressLint("CheckResult")
    private void saveBitmapInBackground(String url) {
        showLoading("正在生成图片");

        // defer makes captureCurrentTab run when the chain is subscribed, on the computation
        // scheduler. Observable.just alone would compute the bitmap at once on the calling thread.
        // The result comes back on the main thread, and the chain is disposed at ON_STOP.
        Observable.defer(new Callable<Observable<Bitmap>>() {
                    @Override
                    public Observable<Bitmap> call() throws Exception {
                        return Observable.just(captureCurrentTab(url));
                    }
                })
                .compose(lifecycleProvider.<Bitmap>bindUntilEvent(Lifecycle.Event.ON_STOP))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        onBitmapReady(bitmap);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onBitmapError(throwable);
                    }
                });
    }

    /**
     * Dismisses the loading shown in saveBitmapInBackground and saves the bitmap with the same
     * Android Q split as the other save paths.
     */
    private void onBitmapReady(Bitmap bitmap) throws Exception {
        dismissLoading();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ImageUtils.saveImageToGallery(CourseDetailActivity.this, bitmap);
        } else {
            ImageUtils.saveImageToGallery2(CourseDetailActivity.this, bitmap);
        }

    }

    /**
     * Any failure while building the poster ends here: loading is dismissed, a save-failed toast
     * is shown and the message is logged.
     */
    private void onBitmapError(Throwable throwable) throws Exception {
        dismissLoading();
        showToast(getString(R.string.save_file_failed));

        LogUtils.e("Throwable", throwable.getMessage());
    }

    /**
     * Chooses the renderer by the pager page. Page 0 renders the description list and any other
     * page the period list; both find rv_common inside that fragment's view.
     */
    Bitmap captureCurrentTab(String url) {
        BasePagerAdapter adapter = (BasePagerAdapter) getBinding().courseViewPager.getAdapter();
        if (getBinding().courseViewPager.getCurrentItem() == 0) {
            RecyclerView recyclerView = adapter.getItem(0).getView().findViewById(R.id.rv_common);
            return captureDescTab(recyclerView, url);
        } else {
            RecyclerView recyclerView = adapter.getItem(1).getView().findViewById(R.id.rv_common);
            return captureListTab(recyclerView, url);
        }
    }

    /**
     * Draws a long poster from top to bottom: a coloured band with the logo, the video area
     * snapshot, the tab bar snapshot, then every description item rebuilt off-screen, and a bottom
     * band with a half-size QR and two text lines. A first pass measures and caches each item so
     * the bitmap can be allocated once, and a second pass draws. It returns null when the list has
     * no adapter.
     */
    private Bitmap captureDescTab(RecyclerView recyclerView, String url) {
        CourseDescAdapter descAdapter = (CourseDescAdapter) recyclerView.getAdapter();
        Bitmap bitmap = null;

        if (descAdapter != null) {
            Bitmap coverBitmap = captureCoverBitmap();
            Bitmap tabBarBmp = captureTabBar();

            int dataCount = descAdapter.getData().size();

            // 保存进入相册的图片上下左右间距 px
            int margin = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_margin);

            // 保存图片顶部空间尺寸高度的边距，放logo
            int marginTop = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_top_height);

            // 保存图片底部空间尺寸高度的边距，放二维码和文字说明
            int marginBottom = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_bottom_height);

            // Example: marginTop 100, cover 400 and tab bar 80 give a start height of 580. Items
            // of 200 and 150, where the second has type 14 and firstItemMargin is 20, bring
            // totalHeight to 950. A marginBottom of 300 then makes the bitmap 1250 pixels tall.
            int iHeight = marginTop + coverBitmap.getHeight() + tabBarBmp.getHeight();
            int width = recyclerView.getWidth();

            Paint bgPaint = new Paint();

            // 先完成所有的holder，然后以视图形式加载进来，然后转为图片，再利用画布画到需要的位置
            int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
            int cacheSize = maxMemory / 8;
            LruCache<String, Bitmap> bitmapsCache = new LruCache<String, Bitmap>(cacheSize);

            // 第一个条目的间距
            int firstItemMargin = getResources().getDimensionPixelSize(R.dimen.course_edit_first_item_margin);

            // holder的间距
            int commonMarginStart = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
            // 这里布局采用上下排列，图片也考虑占满全屏
            int widthSpec = recyclerView.getWidth() - 2 * commonMarginStart;

            // 测量得到的总高度
            int totalHeight = iHeight;

            for (int i = 0; i < dataCount; i++) {
                // Each item gets a new holder filled by convertSync, measured at exactly the
                // content width with unbounded height, and laid out at the origin so that
                // buildDrawingCache has a size to render.
                CustomViewHolder holder = descAdapter.createViewHolder(recyclerView, descAdapter.getItemViewType(i) + descAdapter.getHeaderLayoutCount());

                MultiItemEntity item = descAdapter.getData().get(i);

                descAdapter.convertSync(holder, item);

                holder.itemView.measure(
                        View.MeasureSpec.makeMeasureSpec(widthSpec, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                holder.itemView.setDrawingCacheEnabled(true);
                holder.itemView.buildDrawingCache();

                // An item whose cache comes back null is not stored. The second pass then draws
                // nothing for it, but its measured height is still counted in totalHeight.
                Bitmap drawingCache = holder.itemView.getDrawingCache();
                if (drawingCache != null) {
                    bitmapsCache.put(String.valueOf(i), drawingCache);
                }

                totalHeight += holder.itemView.getMeasuredHeight();
                // Type 14 items get firstItemMargin above them. The drawing pass adds the same
                // margin, and the two must match for the items to fit the allocated height.
                if (item.getItemType() == 14) {
                    totalHeight += firstItemMargin;
                }

                LogUtils.d("MeasureSpec", "i=" + i + " itemHeight=" + holder.itemView.getMeasuredHeight());
                LogUtils.d("MeasureSpec", "i=" + i + " height=" + totalHeight);
            }

            int height = totalHeight + marginBottom;
            // RGB_565 has no alpha and uses 2 bytes per pixel, so the canvas is filled white
            // before anything is drawn on it.
            bitmap = Bitmap.createBitmap(getResources().getDisplayMetrics(), recyclerView.getMeasuredWidth(), height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);

            // 完成之后开始绘制，因为顺序的原因需要重新遍历
            canvas.drawColor(ContextCompat.getColor(this, R.color.app_color_white));

            // 绘制logo
            bgPaint.setColor(ContextCompat.getColor(this, R.color.course_detail_save_img_top));
            // Top band across the full width; the logo is drawn inside it at the logo margins, and
            // the cover starts right below it at marginTop.
            canvas.drawRect(0, 0, width, marginTop, bgPaint);

            int dx = 0;
            int dy = marginTop;
            Bitmap logoBmp = BitmapFactory.decodeResource(getResources(), R.drawable.logo_splash);
            int logoDx = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_logo_margin_left);
            int logoDy = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_logo_margin_top);
            canvas.drawBitmap(logoBmp, logoDx, logoDy, bgPaint);

            // 绘制课程封面
            canvas.drawBitmap(coverBitmap, dx, dy, bgPaint);
            // 绘制选项卡
            canvas.drawBitmap(tabBarBmp, dx, dy + coverBitmap.getHeight(), bgPaint);

            // Drawing pass: iHeight runs down from the bottom of the tab bar, and each cached item
            // is drawn at x = commonMarginStart.
            for (int i = 0; i < dataCount; i++) {

                MultiItemEntity bean = descAdapter.getData().get(i);

                // 有些条目是不支持独立获取布局文件的，页面绘制出来的内容不对，更换为先将页面转成图片再绘制
                Bitmap bitmapCache = bitmapsCache.get(String.valueOf(i));

                LogUtils.d("drawBitmap", "i=" + i + " iHeight=" + iHeight);

                if (bitmapCache != null) {
                    // Adds the same type 14 margin as the measure pass, before the item is drawn.
                    if (bean.getItemType() == 14) {
                        iHeight += firstItemMargin;
                    }

                    canvas.drawBitmap(bitmapCache, commonMarginStart, iHeight, bgPaint);

                    iHeight += bitmapCache.getHeight();

                    LogUtils.d("drawBitmap", "bitmap.getHeight()=" + bitmapCache.getHeight() + " bitmap.getWidth()=" + bitmapCache.getWidth());

                    // Each cached bitmap is recycled right after it is drawn to free memory while
                    // the remaining items are drawn.
                    bitmapCache.recycle();
                }

            }

            // Leaves a gap of margin below the last item before the bottom band.
            iHeight += margin;

            // 绘制二维码
            bgPaint.setColor(ContextCompat.getColor(this, R.color.course_detail_save_img_top));
            canvas.drawRect(0, iHeight, width, iHeight + marginBottom, bgPaint);

            dy = iHeight;
            int qrCodeSize = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_code_size);
            Bitmap qrBmp = QrCodeUtils.createQRCode(url, qrCodeSize, ErrorCorrectionLevel.L);
            int qrCodeDx = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_margin_right);
            int qrCodeDy = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_margin_top);
            int textDx = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_text_margin_right);

            Matrix matrix = new Matrix();
            // The QR is made at qrCodeSize and scaled to half. x = width - qrCodeDx - qrCodeSize /
            // 2 puts its right edge qrCodeDx from the right side. For example, width 1080,
            // qrCodeDx 40 and size 300 give a 150-pixel code at x 890, ending at 1040.
            matrix.postScale(0.5f, 0.5f);

            Bitmap qrBmpSmall = Bitmap.createBitmap(qrBmp, 0, 0, qrBmp.getWidth(), qrBmp.getHeight(), matrix, true);

            canvas.drawBitmap(qrBmpSmall, width - qrCodeDx - qrCodeSize / 2.0f, dy + qrCodeDy, bgPaint);

            // 绘制二维码底文字说明
            String text = getString(R.string.course_detail_save_img_text_desc);
            String text2 = getString(R.string.course_detail_save_img_text_desc2);
            bgPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.s12));
            bgPaint.setColor(ContextCompat.getColor(this, R.color.color_sub_text_secondary));
            float textWidth = bgPaint.measureText(text);
            float text2Width = bgPaint.measureText(text2);

            int textDy = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_text_desc_margin_top);
            int text2Dy = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_text_desc2_margin_top);

            // Both lines are right-aligned: x = width - text width - textDx.
            canvas.drawText(text, width - textWidth - textDx, dy + textDy, bgPaint);
            canvas.drawText(text2, width - text2Width - textDx, dy + text2Dy, bgPaint);
        }

        return bitmap;
    }

    /**
     * The old cache is destroyed first, so the bitmap shows the tab bar's current selection and
     * indicator.
     */
    private Bitmap captureTabBar() {
        getBinding().tabLayout.destroyDrawingCache();
        getBinding().tabLayout.setDrawingCacheEnabled(true);
        getBinding().tabLayout.buildDrawingCache();

        return getBinding().tabLayout.getDrawingCache();
    }

    /**
     * Same poster as captureDescTab, built from the period list. There is no type 14 margin, so
     * each item adds only its measured height; the bottom band, QR and texts are laid out the same
     * way.
     */
    private Bitmap captureListTab(RecyclerView recyclerView, String url) {
        CourseListAdapter listAdapter = (CourseListAdapter) recyclerView.getAdapter();
        Bitmap bitmap = null;

        if (listAdapter != null) {
            Bitmap coverBitmap = captureCoverBitmap();
            Bitmap tabBarBmp = captureTabBar();

            int dataCount = listAdapter.getData().size();

            // 保存进入相册的图片上下左右间距 px
            int margin = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_margin);

            // 保存图片顶部空间尺寸高度的边距，放logo
            int marginTop = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_top_height);

            int iHeight = marginTop + coverBitmap.getHeight() + tabBarBmp.getHeight();
            int width = recyclerView.getWidth();

            Paint bgPaint = new Paint();

            // 先完成所有的holder，然后以视图形式加载进来，然后转为图片，再利用画布画到需要的位置
            int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
            int cacheSize = maxMemory / 8;
            LruCache<String, Bitmap> bitmapsCache = new LruCache<String, Bitmap>(cacheSize);

            // holder的间距
            int commonMarginStart = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
            // 这里布局采用上下排列，图片也考虑占满全屏
            int widthSpec = recyclerView.getWidth() - 2 * commonMarginStart;

            // 测量得到的总高度
            int totalHeight = iHeight;

            // Measure pass: a new holder per item, filled by convertSync and rendered at the
            // content width; a null cache is skipped while its height still counts.
            for (int i = 0; i < dataCount; i++) {
                CustomViewHolder holder = listAdapter.createViewHolder(recyclerView, listAdapter.getItemViewType(i) + listAdapter.getHeaderLayoutCount());

                MultiItemEntity item = listAdapter.getData().get(i);

                listAdapter.convertSync(holder, item);

                holder.itemView.measure(
                        View.MeasureSpec.makeMeasureSpec(widthSpec, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                holder.itemView.setDrawingCacheEnabled(true);
                holder.itemView.buildDrawingCache();

                Bitmap drawingCache = holder.itemView.getDrawingCache();
                if (drawingCache != null) {
                    bitmapsCache.put(String.valueOf(i), drawingCache);
                }

                totalHeight += holder.itemView.getMeasuredHeight();
            }

            // 保存图片底部空间尺寸高度的边距，放二维码和文字说明
            int marginBottom = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_bottom_height);

            // Height is the measured total plus the bottom band. For example, a start height of
            // 580 with three items of 120 gives 940, plus a marginBottom of 300 gives 1240.
            int height = totalHeight + marginBottom;
            bitmap = Bitmap.createBitmap(getResources().getDisplayMetrics(), recyclerView.getMeasuredWidth(), height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);

            // 完成之后开始绘制，因为顺序的原因需要重新遍历
            canvas.drawColor(ContextCompat.getColor(this, R.color.app_color_white));

            // 绘制logo
            bgPaint.setColor(ContextCompat.getColor(this, R.color.course_detail_save_img_top));
            canvas.drawRect(0, 0, width, marginTop, bgPaint);

            int dx = 0;
            int dy = marginTop;
            Bitmap logoBmp = BitmapFactory.decodeResource(getResources(), R.drawable.logo_splash);
            int logoDx = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_logo_margin_left);
            int logoDy = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_logo_margin_top);
            canvas.drawBitmap(logoBmp, logoDx, logoDy, bgPaint);

            // 绘制课程封面
            canvas.drawBitmap(coverBitmap, dx, dy, bgPaint);
            // 绘制选项卡
            canvas.drawBitmap(tabBarBmp, dx, dy + coverBitmap.getHeight(), bgPaint);

            // Drawing pass in data order; each cached item is drawn at commonMarginStart and
            // recycled afterwards.
            for (int i = 0; i < dataCount; i++) {

                // 有些条目是不支持独立获取布局文件的，页面绘制出来的内容不对，更换为先将页面转成图片再绘制
                Bitmap bitmapCache = bitmapsCache.get(String.valueOf(i));

                if (bitmapCache != null) {

                    canvas.drawBitmap(bitmapCache, commonMarginStart, iHeight, bgPaint);

                    iHeight += bitmapCache.getHeight();

                    bitmapCache.recycle();
                }

            }

            iHeight += margin;

            // 绘制二维码
            bgPaint.setColor(ContextCompat.getColor(this, R.color.course_detail_save_img_top));
            canvas.drawRect(0, iHeight, width, iHeight + marginBottom, bgPaint);

            dy = iHeight;
            int qrCodeSize = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_code_size);
            Bitmap qrBmp = QrCodeUtils.createQRCode(url, qrCodeSize, ErrorCorrectionLevel.L);
            int qrCodeDx = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_margin_right);
            int qrCodeDy = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_margin_top);
            int textDx = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_text_margin_right);

            Matrix matrix = new Matrix();
            matrix.postScale(0.5f, 0.5f);

            Bitmap qrBmpSmall = Bitmap.createBitmap(qrBmp, 0, 0, qrBmp.getWidth(), qrBmp.getHeight(), matrix, true);

            // Right-aligns the half-size QR qrCodeDx from the right edge, using the same
            // calculation as the description poster.
            canvas.drawBitmap(qrBmpSmall, width - qrCodeDx - qrCodeSize / 2.0f, dy + qrCodeDy, bgPaint);

            // 绘制二维码底文字说明
            String text = getString(R.string.course_detail_save_img_text_desc);
            String text2 = getString(R.string.course_detail_save_img_text_desc2);
            bgPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.s12));
            bgPaint.setColor(ContextCompat.getColor(this, R.color.color_sub_text_secondary));
            float textWidth = bgPaint.measureText(text);
            float text2Width = bgPaint.measureText(text2);

            int textDy = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_text_desc_margin_top);
            int text2Dy = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_text_desc2_margin_top);

            canvas.drawText(text, width - textWidth - textDx, dy + textDy, bgPaint);
            canvas.drawText(text2, width - text2Width - textDx, dy + text2Dy, bgPaint);
        }

        return bitmap;
    }

    /**
     * Enables and builds videoLayout's drawing cache without destroying an earlier one; onDestroy
     * recycles this cache.
     */
    private Bitmap captureCoverBitmap() {
        getBinding().videoLayout.setDrawingCacheEnabled(true);
        getBinding().videoLayout.buildDrawingCache();
        return getBinding().videoLayout.getDrawingCache();
    }

    /**
     * 保存分享卡片到相册，并切换分享面板
     */
    private void saveImageAndShare(final String url) {
        // Saves the rendered share card with the Android Q split, then calls setupShareActions
        // with the same url.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ImageUtils.saveImageToGallery(CourseDetailActivity.this, captureCourseCover());
        } else {
            ImageUtils.saveImageToGallery2(CourseDetailActivity.this, captureCourseCover());
        }

        setupShareActions(url);
    }

    /**
     * Permission gate for saveBitmapInBackground, using the same storage permissions and denial
     * handling as saveViewToGallery.
     */
    @Deprecated
    private void requestStoragePermissionAndSave(final String sourceUrl) {
        AndPermission.with(this)
                .runtime()
                .permission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        saveBitmapInBackground(sourceUrl);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        PermissionUtils.checkAlwaysDenied(CourseDetailActivity.this, permissions);
                    }
                })
                .start();
    }

    /**
     * 保存课程播放进度
     */
    private void saveCourseProgress(String courseId, String period, long currentPosition) {
        // Reads one SavedPlayStateBean from the disk cache under this class's cache name, changes
        // it and writes it back. A ClassCastException from a stored object of another type counts
        // as no saved state, and that object is then overwritten.
        SavedPlayStateBean savedPlayState = null;
        try {
            savedPlayState = DiskObjectCache.readObject(SavedPlayStateBean.class, DiskObjectCache.getCacheName(getClass(), SAVED_COURSE_POSITION_KEY));
        } catch (ClassCastException e) {
            // do nothing
        }

        if (savedPlayState == null) {
            savedPlayState = new SavedPlayStateBean();
        }

        // Stores the position for this course and period in the bean, then writes the whole bean
        // back.
        savedPlayState.put(courseId, period, currentPosition);
        DiskObjectCache.writeObject(savedPlayState, DiskObjectCache.getCacheName(getClass(), SAVED_COURSE_POSITION_KEY));
    }

    /**
     * Returns the state SavedPlayStateBean.getCurrentState keeps for a course.
     * handleCourseContents takes its period id as the period to resume; it returns null when
     * nothing is stored or the stored object is of another type.
     */
    private SavedPlayStateBean.StateBean readCurrentPlayState(String courseId) {
        SavedPlayStateBean savedPlayState = null;
        try {
            savedPlayState = DiskObjectCache.readObject(SavedPlayStateBean.class, DiskObjectCache.getCacheName(getClass(), SAVED_COURSE_POSITION_KEY));
        } catch (ClassCastException e) {
            // do nothing
        }
        return savedPlayState == null ? null : savedPlayState.getCurrentState(courseId);
    }

    /**
     * Per course and period lookup used on a period click; null when nothing is stored for that
     * pair.
     */
    private SavedPlayStateBean.StateBean readSavedPlayState(String courseId, String periodId) {
        SavedPlayStateBean savedPlayState = null;
        try {
            savedPlayState = DiskObjectCache.readObject(SavedPlayStateBean.class, DiskObjectCache.getCacheName(getClass(), SAVED_COURSE_POSITION_KEY));
        } catch (ClassCastException e) {
            // do nothing
        }
        return savedPlayState == null ? null : savedPlayState.getState(courseId, periodId);
    }

    /**
     * 重置已播放进度
     */
    private void clearSavedPlayState() {
        // Deletes the whole cached object, which holds the saved positions of all courses and
        // periods.
        DiskObjectCache.remove(DiskObjectCache.getCacheName(getClass(), SAVED_COURSE_POSITION_KEY));
    }

    /**
     * Starts the player at a saved position, shows the resumed-position tip for 3 s, and for an
     * unbought trial period shows the trial tip right after it.
     */
    private void playFromSavedPosition(long currentPosition, final CourseDetailListResp.PeriodBean period) {
        // 从存储的已观看进度开始播放
        CustomJzvdStd player = getBinding().videoPlayer;
        // seekToInAdvance is set before startVideo so that this start begins at the saved
        // position.
        player.seekToInAdvance = currentPosition;
        player.startVideo();

        // 附加一个提示告诉学生，之前看到什么位置了
        getBinding().positionText.setVisibility(View.VISIBLE);
        getBinding().positionText.setText("已为您定位上次观看位置");
        getBinding().labelLayout.setVisibility(View.GONE);

        // Pending hide and trial tasks from an earlier period are cancelled so a quick switch does
        // not show stale text.
        getBaseHandler().removeCallbacks(hideTipRunnable);
        if (resumeRunnable != null) {
            getBaseHandler().removeCallbacks(resumeRunnable);
        }
        // 3秒后隐藏提示
        getBaseHandler().postDelayed(hideTipRunnable, 3000L);

        // Uses currentPeriod for the check but the period parameter for freeEndAt; both callers
        // pass currentPeriod.
        if (!currentPeriod.isBought && currentPeriod.isFree == 2) {
            // 进度不为零的时候，也显示试看倒计信息
            resumeRunnable = new Runnable() {
                @Override
                public void run() {
                    showTrialCountdown(period.freeEndAt);
                }
            };

            // Runs 10 ms after the 3000 ms hide, so the resumed tip disappears first and the trial
            // tip then takes its place with its own 3 s hide.
            getBaseHandler().postDelayed(resumeRunnable, 3010L);
        }
    }

    /**
     * Picks the period to load after a contents load. The first pass looks for the saved period
     * id, and a match is kept even when it is not playable, which skips the fallback. The fallback
     * takes, in each group, the first playable period (bought, or isFree 1 or 2), and the first
     * period seen overall as a default.
     */
    private void handleCourseContents(CourseDetailListResp resp) {
        // Purchase state comes from the first group's isBuy; loadCourseContents only calls this
        // with non-empty data, so get(0) exists.
        boolean isBought = resp.data.get(0).isBuy == 1;

        // 根据是否已购买，试看等条件，默认选择一个视频内容待播放
        currentPeriod = null;

        // The selection starts from null so that a reload after purchase chooses the period again.
        SavedPlayStateBean.StateBean stateBean = readCurrentPlayState(getCourse().courseId);
        long currentPosition = 0L;
        if (stateBean != null && !TextUtils.isEmpty(stateBean.getPeriodId())) {
            for (CourseDetailListResp.DataBean dataBean : resp.data) {
                for (CourseDetailListResp.PeriodBean bean : dataBean.period) {
                    if (stateBean.getPeriodId().equals(bean.id)) {
                        currentPosition = stateBean.getCurrentPosition();
                        currentPeriod = bean;
                        currentPeriod.isBought = isBought;
                        break;
                    }
                }

                // Stops scanning groups once the matched period is playable; an unplayable match
                // stays selected while the scan goes on.
                if (currentPeriod != null) {
                    if (currentPeriod.isBought
                            || currentPeriod.isFree == 1
                            || currentPeriod.isFree == 2 /* 免费试看 */) {
                        break;
                    }
                }
            }
        }

        // 如果这时未找到未完成播放的数据
        // 那么从头开始查找
        if (currentPeriod == null) {
            // Example, not bought: group A has p1 (isFree 0) and p2 (isFree 2). p1 becomes the
            // default and p2, a trial, replaces it, ending both loops. If no group holds a
            // playable period, p1 stays selected with its own isBought.
            for (CourseDetailListResp.DataBean dataBean : resp.data) {
                if (dataBean.period != null
                        && !dataBean.period.isEmpty()) {

                    for (CourseDetailListResp.PeriodBean bean : dataBean.period) {
                        // The first period met overall stays as the default when no playable
                        // period is found.
                        if (currentPeriod == null) {
                            currentPeriod = bean;
                        }

                        // Once bought, the very first period in a non-empty group counts as
                        // playable.
                        if (isBought
                                || bean.isFree == 1
                                || bean.isFree == 2 /* 免费试看 */) {
                            currentPeriod = bean;
                            currentPeriod.isBought = isBought;
                            break;
                        }
                    }

                }

                // Stops at the first group that gave a playable period; otherwise the loop goes on
                // with currentPeriod still the default.
                if (currentPeriod != null) {
                    if (currentPeriod.isBought
                            || currentPeriod.isFree == 1
                            || currentPeriod.isFree == 2 /* 免费试看 */) {
                        break;
                    }
                }
            }
        }

        // The player is only set up here. It starts on its own only when a saved position exists;
        // otherwise the user starts it, and a trial period shows its countdown tip first.
        if (currentPeriod != null) {
            getBinding().videoPlayer.setUp(currentPeriod.videoUrl, currentPeriod.periodName);

            // A position of 0 counts as no saved progress, so the period is set up but not
            // started.
            if (currentPosition > 0) {
                // 如果有上次存储的观看进度，那么自动播放一次
                playFromSavedPosition(currentPosition, currentPeriod);
            } else {
                if (!currentPeriod.isBought
                        && currentPeriod.isFree == 2) {
                    // 免费试看的课程，显示试听时长信息
                    showTrialCountdown(currentPeriod.freeEndAt);
                }
            }
        }
    }

    /**
     * Fetches the course's groups of periods and hands non-empty data to handleCourseContents. A
     * null or empty response and any failure are ignored, leaving the current period as it was.
     */
    private void loadCourseContents() {
        String url;
        // User type 1 reads the user contents endpoint; any other type reads the adviser endpoint.
        if (NiujiApp.getApp().getUserType() == 1) {
            url = "api/general/user/{courseId}/course-contents";
        } else {
            url = "api/general/adviser/{courseId}/course-contents";
        }

        RetrofitHelper.with(this)
                .get(url.replace("{courseId}", String.valueOf(getCourse().courseId)))
                .callback(new BaseResponseCallback<CourseDetailListResp>() {
                    @Override
                    public void onSuccess(CourseDetailListResp resp) {
                        if (resp != null && resp.data != null && !resp.data.isEmpty()) {
                            handleCourseContents(resp);
                        }
                    }

                    @Override
                    public void onFailure(BaseResult result) {

                    }
                })
                .start();
    }

    /**
     * Decides the VIP banner. It is hidden for a null or empty list or when hasVipCourse finds no
     * matching card. Otherwise the code looks among all cards for the unexpired one with the
     * latest end, shows the buy icon when there is none, and shows the renew icon only near that
     * card's end.
     */
    private void loadMemberCards() {
        RetrofitHelper.with(this)
                .get("api/v3/general/member-cards")
                .param("studio_user_id", courseDetail.data.expertId)
                .callback(new BaseResponseCallback<CourseVipResp>() {
                    @Override
                    public void onFailure(BaseResult result) {

                    }

                    @Override
                    public void onSuccess(CourseVipResp resp) {
                        if (resp != null && resp.data != null) {
                            // hasVipCourse only gates the banner; the expiry scan below looks at
                            // every card, matching or not.
                            if (resp.data.isEmpty() || !hasVipCourse(resp)) {
                                getBinding().vipGroup.setVisibility(View.GONE);
                            } else {
                                // 判断是否达到续费条件，如果有会员卡数据，判断过期时间
                                CourseVipResp.CourseVipBean closestBean = null;
                                Date curDate = new Date();

                                // Cards without a relation or an end time are skipped, and so are
                                // end times that cannot be parsed or are not after now.
                                for (CourseVipResp.CourseVipBean bean : resp.data) {
                                    if (bean.memberCardRelation == null
                                            || TextUtils.isEmpty(bean.memberCardRelation.endAt)) {
                                        continue;
                                    }

                                    Date endAt = DateUtils2.parseTime(bean.memberCardRelation.endAt, getString(R.string.format_source_date_time));
                                    if (endAt == null || !endAt.after(curDate)) {
                                        continue;
                                    }

                                    // The first valid card starts the comparison; a later card
                                    // replaces it only when its end time is strictly later.
                                    if (closestBean == null) {
                                        closestBean = bean;
                                        continue;
                                    }

                                    Date closestTime = DateUtils2.parseTime(closestBean.memberCardRelation.endAt, getString(R.string.format_source_date_time));
                                    if (endAt.after(closestTime)) {
                                        closestBean = bean;
                                    }
                                }

                                // 上述数据中已取到未过期且到期时间最晚的会员卡
                                if (closestBean == null) {
                                    // 如果获取不到有效的会员卡数据，显示开通会员按钮
                                    getBinding().vipGroup.setVisibility(View.VISIBLE);
                                    getBinding().vipIcon.setImageResource(R.drawable.ic_course_detail_buy_vip);
                                } else {
                                    // 有会员数据就看过期时间，如果快过期了那么显示续费按钮
                                    Date endAt = DateUtils2.parseTime(closestBean.memberCardRelation.endAt, getString(R.string.format_source_date_time));
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTime(endAt);
                                    // 根据会员卡类型，往前推相应的天数
                                    calendar.add(Calendar.DATE, closestBean.type == 2 ? -8 : -31);
                                    // The renew window starts 8 days before the end for type 2 and
                                    // 31 days before for any other type. For example, a type 2
                                    // card ending on the 30th shows the renew icon from the 22nd
                                    // on.
                                    if (curDate.after(calendar.getTime())) {
                                        // 当前时间限制内，显示续费按钮
                                        getBinding().vipGroup.setVisibility(View.VISIBLE);
                                        getBinding().vipIcon.setImageResource(closestBean.type == 2 ? R.drawable.ic_course_detail_buy_vip_month : R.drawable.ic_course_detail_buy_vip_year);
                                    } else {
                                        getBinding().vipGroup.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } else {
                            getBinding().vipGroup.setVisibility(View.GONE);
                        }
                    }
                })
                .start();
    }

    /**
     * 判断是否有匹配的会员卡
     */
    private boolean hasVipCourse(CourseVipResp resp) {
        // True when any card has status 1 and courseScope 2 or 3; false for all other cards.
        for (CourseVipResp.CourseVipBean bean : resp.data) {
            if (bean.status != 1
                    || (bean.courseScope != 2 && bean.courseScope != 3)) {
                continue;
            }

            return true;
        }

        return false;
    }

    /**
     * 请求推广链接
     */
    private void requestPromotionUrl(String id) {
        // Fetches the promotion URL for followCode and keeps the loading indicator up after
        // success for reportAccountOpen. An empty URL gives the feature-closed toast, and a null
        // body gives the network error toast.
        RetrofitHelper.with(this)
                .get("api/general/promotion-url")
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .param("code_id", id)
                .callback(new BaseResponseCallback<PromotionUrlResp>() {
                    @Override
                    public void onSuccess(PromotionUrlResp promotionUrlResp) {
                        if (promotionUrlResp != null
                                && promotionUrlResp.data != null) {

                            if (!TextUtils.isEmpty(promotionUrlResp.data.promotionUrl)) {
                                reportAccountOpen(id, promotionUrlResp.data.promotionUrl);
                            } else {
                                dismissLoading();
                                showToast("功能已关闭，暂时无法跳转");
                            }
                        } else {
                            dismissLoading();
                            showToast(getString(R.string.network_net_error));
                        }
                    }
                })
                .start();
    }

    /**
     * Requests home settings for the logged-in user's id. A status of 1 stores true in
     * MainActivity.sPendingFlag and shows a toast instead of chat. Any other status stores false
     * and opens a single chat with chatName and the given title. A null body shows a network error
     * toast.
     */
    private void startStudioChat(String chatName, String title) {
        RetrofitHelper.with(this)
                .get("api/v3/general/studios/{userId}/home-setting".replace("{userId}", NiujiApp.getApp().getNiujiUserId()))
                .showLoading()
                .callback(new BaseResponseCallback<NewStudioSettingsResp>() {
                    @Override
                    public void onSuccess(NewStudioSettingsResp resp) {
                        if (resp != null && resp.data != null) {
                            MainActivity.sPendingFlag = resp.data.inquiringEntranceStatus == 1;

                            if (resp.data.inquiringEntranceStatus == 1) {
                                showToast(getString(R.string.studio_disable_chat_diagnose_open));
                            } else {
                                IMHelper.INSTANCE.startSingleChat(CourseDetailActivity.this, chatName, checkEmptyText(title));
                            }

                            return;
                        }

                        showToast(getString(R.string.network_net_error));
                    }

                }).start();
    }

    /**
     * Data-binding presenter. Every handler first drops repeated taps with isDoubleClick.
     */
    public class ClickHandler {

        public void closeVip(View view) {
            if (isDoubleClick()) {
                return;
            }

            getBinding().vipGroup.setVisibility(View.GONE);
        }

        public void buyVipClick(View view) {
            if (isDoubleClick()) {
                return;
            }

            openVipPage();
        }

        /**
         * Passes the course id as intent_data to CourseOrderActivity, even when the detail has not
         * arrived yet.
         */
        public void onBuy(View view) {
            if (isDoubleClick()) {
                return;
            }

            Bundle args = new Bundle();
            args.putString("intent_data", getCourse().courseId);
            navigateTo(CourseOrderActivity.class, args);
        }

        public void onShare(View view) {
            if (isDoubleClick()) {
                return;
            }

            requestShare();
        }

        /**
         * The follow-link row becomes visible only through applyFollowButton, so courseDetail is
         * set whenever this tap can happen.
         */
        public void openAccount(View view) {
            if (isDoubleClick()) {
                return;
            }

            requestPromotionUrl(courseDetail.data.followCode);
        }

        /**
         * The chat row becomes visible only in the detail observer, so courseDetail.data.expertId
         * is available for loadUserInfoForChat.
         */
        public void onChat(View view) {
            if (isDoubleClick()) {
                return;
            }

            loadUserInfoForChat();
        }

    }

}
