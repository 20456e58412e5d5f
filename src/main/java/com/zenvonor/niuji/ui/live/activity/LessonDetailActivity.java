/*
 * Shows one open course: its cover, price, host studio, description, files and a paged list of
 * live sessions, with a bottom bar for signing up or entering the live room. Loading is a chain of
 * requests. The course detail (or a detail passed in the intent) leads to page 1 of the session
 * list, then the studio's member cards, and only then are the header, list and membership banner
 * filled in. The fields lessonDetail and courseVip hold the last loaded detail and cards, and most
 * click handlers read them. LiveEventBus events reload the page after a purchase and keep the
 * follow flag in step with the live room.
 */
package com.zenvonor.niuji.ui.live.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.banzhi.emptylibrary.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.EmptyResp;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.CommonTabBean;
import com.zenvonor.niuji.bean.common.LessonDetailDataBean;
import com.zenvonor.niuji.bean.common.SimpleLiveData;
import com.zenvonor.niuji.bean.common.SimpleUserDataBean;
import com.zenvonor.niuji.bean.response.CourseOrderResp;
import com.zenvonor.niuji.bean.response.CourseVipResp;
import com.zenvonor.niuji.bean.response.LessonDetailResp;
import com.zenvonor.niuji.bean.response.LiveDetailResp;
import com.zenvonor.niuji.bean.response.LiveLessonDetailResp;
import com.zenvonor.niuji.bean.response.MyLessonListResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.WxQrCodeResp;
import com.zenvonor.niuji.bean.share.IShareAction;
import com.zenvonor.niuji.bean.share.WxCircleShareAction;
import com.zenvonor.niuji.bean.share.WxSessionShareAction;
import com.zenvonor.niuji.databinding.AcLessonDetailBinding;
import com.zenvonor.niuji.databinding.HeaderLessonDetailBinding;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.listener.StateScrollListener;
import com.zenvonor.niuji.ui.adapter.ChildAvatarAdapter;
import com.zenvonor.niuji.ui.adapter.LessonDetailAdapter;
import com.zenvonor.niuji.ui.community.activity.PersonPageActivity;
import com.zenvonor.niuji.ui.course.activity.CourseVipActivity;
import com.zenvonor.niuji.ui.tools.activity.CourseOrderActivity;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.EmptyViewHelper;
import com.zenvonor.niuji.utils.IMHelper;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.PermissionUtils;
import com.zenvonor.niuji.utils.PrivateFundUnlockManager;
import com.zenvonor.niuji.utils.ShareUtil;
import com.zenvonor.niuji.utils.TextHelper;
import com.zenvonor.niuji.utils.WeChatShareUtils;
import com.zenvonor.niuji.widget.CenterImageSpan;
import com.zenvonor.niuji.widget.dialog.LessonPersonalInfoDialogFt;
import com.zenvonor.niuji.widget.dialog.ViewDialog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import com.zenvonor.niuji.utils.PagingState;

public class LessonDetailActivity extends BaseActivity<AcLessonDetailBinding> {
    /**
     * Intent key for a serialized LessonDetailResp. When it is present and has data, initData
     * skips the course-detail request and goes straight to the session list.
     */
    public static final String LESSON_DETAIL_DATA_KEY = "lesson_detail_data";
    private LessonDetailAdapter adapter;
    private EmptyLayout emptyStateHelper;
    private View retryView;
    private LinearLayoutManager layoutManager;
    /**
     * True only while the user drags the list. onTabSelect checks it so that tab changes made by
     * the scroll listener do not scroll the list again.
     */
    private boolean scrolling;
    /**
     * Stays null until page 1 of the session list has loaded. It is set just before
     * loadMemberCards, which reads it, so handlers that run earlier must check it.
     */
    private LessonDetailResp lessonDetail;
    private HeaderLessonDetailBinding headerBinding;
    /**
     * Must be set before updateCourseDetailViews runs, because getVipLevel dereferences it there
     * and in several click handlers.
     */
    private CourseVipResp courseVip;
    /**
     * Set when a purchase event arrives. It asks the next updateCourseDetailViews to fetch the QR
     * code, and it is cleared only when that fetch succeeds or returns not-found. Other failures
     * leave it set, so the next reload tries again.
     */
    private boolean needWxQrCode;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_lesson_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initIntent(Bundle bundle) {
        // The share icon stays hidden here and is shown only by showLoadState(true). Sharing needs
        // lessonDetail, which is loaded after this point.
        getBinding().topBar.setRightImageVisible(false).setRightImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadOptionsAndShare();
            }
        });
        getBinding().bottomGroup.setVisibility(View.GONE);

        View loadView = getLayoutInflater().inflate(R.layout.layout_empty_none, (ViewGroup) getBinding().commonRecyclerView.getParent(), false);
        retryView = getLayoutInflater().inflate(R.layout.layout_empty_retry, (ViewGroup) getBinding().commonRecyclerView.getParent(), false);

        // Wraps the recycler view so that one call switches between the loading view, the retry
        // view and the real list. Loading is shown at once, before any request starts.
        emptyStateHelper = new EmptyLayout.Builder(this, getBinding().commonRecyclerView)
                .setLoadingView(loadView)
                .setErrorView(retryView)
                .build();
        emptyStateHelper.init(this);
        emptyStateHelper.showLoading();

        layoutManager = new LinearLayoutManager(this);
        getBinding().commonRecyclerView.setLayoutManager(layoutManager);

        int itemMarginTop = getResources().getDimensionPixelSize(R.dimen.sys_msg_item_margin_top);
        // Adds a top gap only above rows of types 13, 11 and 15, which spaces those sections
        // apart. Positions below 0 occur for views that are being removed, so those are skipped.
        getBinding().commonRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int index = parent.getChildAdapterPosition(view);
                if (index >= 0) {
                    int itemViewType = parent.getAdapter().getItemViewType(index);
                    if (itemViewType == 13
                            || itemViewType == 11
                            || itemViewType == 15) {
                        outRect.top = itemMarginTop;
                    }

                }
            }
        });
        adapter = new LessonDetailAdapter(null);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The adapter argument of the listener is shadowed, so the outer field is named
                // explicitly. Type 16 rows are cast to FooterBean and type 14 rows to a
                // live-session row.
                MultiItemEntity item = LessonDetailActivity.this.adapter.getItem(position);
                if (item.getItemType() == 16) {
                    LessonDetailDataBean.FooterBean footer = (LessonDetailDataBean.FooterBean) item;
                    // Passes null as the detail because pages after the first never touch
                    // lessonDetail. They only insert rows before this footer.
                    loadOpenPeriodList(null, footer.currentPage + 1);
                } else if (item.getItemType() == 14) {
                    MyLessonListResp.LiveDataBean liveRow = (MyLessonListResp.LiveDataBean) item;
                    // Only rows with status 2 respond to taps; every other status is ignored
                    // silently.
                    if (liveRow.status != 2) {
                        return;
                    }
                    // 未报名
                    if (!liveRow.backPlay && lessonDetail.data.isBuy == 0) {
                        showToast("报名后可查看");
                        return;
                    }
                    if (!TextUtils.isEmpty(liveRow.backUrl)) {
                        Bundle b = new Bundle();
                        b.putString("intent_data", liveRow.backUrl);
                        b.putString("play_course_id", getCourseIdFromIntent());
                        b.putString("expert_id", lessonDetail.data.expertId);
                        navigateTo(LiveReplayActivity.class, b);
                    } else {
                        showToast(getString(R.string.live_empty_data));
                    }
                }

            }
        }, true);
        getBinding().commonRecyclerView.setAdapter(adapter);
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.header_lesson_detail, (ViewGroup) getBinding().commonRecyclerView.getParent(), false);
        adapter.addHeaderView(headerBinding.getRoot());
        adapter.setOnLessonDetailListener(new LessonDetailAdapter.OnDownloadListener() {
            @Override
            public void onDownload(String url) {
                openUrl(url);
            }
        });

        // Syncs the floating tab bar with the list. The tab bar is hidden while adapter position
        // 0, the header view, is the first visible item, and shown otherwise. While dragging, it
        // selects the tab that matches the section being scrolled through.
        getBinding().commonRecyclerView.addOnScrollListener(new StateScrollListener(getResources().getDimensionPixelSize(R.dimen.alpha_scroll_distance)) {
            @Override
            public void changeColor(boolean visible) {

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (getBinding().lessonTabLayout.getTabCount() == 0) {
                    return;
                }
                // Nothing is synced before the tabs exist or before the data list is filled,
                // because the lookups below index into the data.
                if (adapter.getData().isEmpty()) {
                    return;
                }
                int fvp = layoutManager.findFirstVisibleItemPosition();
                if (fvp == 0) {
                    // 显示第一页
                    if (getBinding().lessonTabLayout.getVisibility() == View.VISIBLE) {
                        getBinding().lessonTabLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (getBinding().lessonTabLayout.getVisibility() == View.GONE) {
                        getBinding().lessonTabLayout.setVisibility(View.VISIBLE);
                    }
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    scrolling = true;
                    int currentTab = getBinding().lessonTabLayout.getCurrentTab();
                    int d;
                    if (fvp <= 0) {
                        d = -1;
                    } else {
                        // The header view takes adapter position 0, so data index fvp - 1 is the
                        // first visible data row. For example, fvp 3 reads data item 2. If that
                        // item is type 14 (a session row), d becomes 1 and tab 1 is selected. Type
                        // 13 maps to tab 0 and type 15 to tab 2.
                        int index = adapter.getItem(fvp - 1).getItemType();
                        switch (index) {
                            case 11:
                            case 14:
                            case 16:
                                d = 1;
                                break;

                            case 13:
                                d = 0;
                                break;

                            case 15:
                                d = 2;
                                break;

                            default:
                                d = -1;
                                break;
                        }
                    }

                    // A value of -1 means no matching section, so the current tab is left alone.
                    // setCurrentTab is also skipped when the tab is already right.
                    if (d != -1 && currentTab != d) {
                        getBinding().lessonTabLayout.setCurrentTab(d);
                    }
                } else {
                    scrolling = false;
                }
            }

            @Override
            public void setAlpha(float alpha) {

            }
        });

        // Tab titles come from a string-array resource. Their order must match the indexes 0, 1
        // and 2 used by the scroll listener and scrollToTab.
        ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabs = new ArrayList<>();
        String[] arr = getResources().getStringArray(R.array.lesson_detail_tabs);
        for (String arr1 : arr) {
            tabs.add(new CommonTabBean(arr1));
        }
        getBinding().lessonTabLayout.setTabData(tabs);
        getBinding().lessonTabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Ignores selections made while dragging, so the tab bar does not pull the list
                // back while the user is scrolling it.
                if (scrolling) {
                    return;
                }
                scrollToTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        // The course id is required because every request uses it. Without one, the activity shows
        // a toast and closes before any request is made.
        String courseId = getCourseIdFromIntent();
        LessonDetailResp detailResp = getLessonDetailExtra();
        if (TextUtils.isEmpty(courseId)) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }
        if (detailResp == null
                || detailResp.data == null) {
            loadCourseDetail();
        } else {
            loadOpenPeriodList(detailResp, 1);
        }
    }

    @Override
    public void initObserver() {
        getBinding().setPresenter(new LessonDetailPresenter());
    }

    @Override
    public void initListener() {
        // A course-bought event reloads the whole page and asks for the WeChat QR code.
        // checkoutCourse posts this same event after a free sign-up, so this activity reacts to
        // its own purchases too.
        LiveEventBus.get("event_on_course_bought", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                needWxQrCode = true;
                loadCourseDetail();
            }
        });

        LiveEventBus.get("event_on_live_followed", SimpleLiveData.class).observe(this, new Observer<SimpleLiveData>() {
            @Override
            public void onChanged(SimpleLiveData simpleLiveData) {
                // Only the in-memory follow flag is changed, and only for this course.
                // joinLiveGroup later copies it into the data for the live room. No views are
                // redrawn.
                if (lessonDetail == null || lessonDetail.data == null) {
                    return;
                }
                if (simpleLiveData == null) {
                    return;
                }
                if (!getCourseIdFromIntent().equals(simpleLiveData.courseId)) {
                    return;
                }
                lessonDetail.data.isFollow = simpleLiveData.isFollow;
            }
        });
    }

    private String getCourseIdFromIntent() {
        return getIntent().getStringExtra("intent_data");
    }

    private LessonDetailResp getLessonDetailExtra() {
        return (LessonDetailResp) getIntent().getSerializableExtra(LESSON_DETAIL_DATA_KEY);
    }

    private void loadCourseDetail() {
        // Fetches the course detail by substituting the course id into the path. The loading
        // indicator is kept up after success, because the chain continues into loadOpenPeriodList.
        // That is why the empty-response branch dismisses it itself before showing the retry
        // state.
        RetrofitHelper.with(this)
                .get("api/general/open-courses/{courseId}"
                        .replace("{courseId}", getCourseIdFromIntent()))
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .callback(new BaseResponseCallback<LessonDetailResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                        showLoadState(false, result.getStatusCode());
                    }

                    @Override
                    public void onSuccess(LessonDetailResp response) {
                        if (response == null || response.data == null) {
                            dismissLoading();
                            showLoadState(false, ErrorCodes.HTTP_SERVER_ERROR);
                            return;
                        }
                        loadOpenPeriodList(response, 1);
                    }
                })
                .start();
    }

    // 获取直播列表
    private void loadOpenPeriodList(LessonDetailResp detailResp, int page) {
        // Loads one page of live sessions. Page 1 is part of the initial chain: it stores the
        // detail and moves on to loadMemberCards, and its failures show the full-screen retry
        // state. Later pages, requested from the footer row, only append rows, and their failures
        // leave the page as it is.
        RetrofitHelper
                .with(this)
                .get("api/general/open-period-list")
                .param("course_id", getCourseIdFromIntent())
                .param("page", page)
                .param("page_size", PagingState.PAGE_SIZE)
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .callback(new BaseResponseCallback<LiveDetailResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                        if (page == 1) {
                            showLoadState(false, result.getStatusCode());
                        }
                    }

                    @Override
                    public void onSuccess(LiveDetailResp listResp) {
                        if (page == 1) {
                            if (listResp == null || listResp.data == null) {
                                // On the first load the adapter's data list may still be empty, so
                                // findItemPosition returns -1 and only the retry state is shown.
                                int index = findItemPosition(11);
                                if (index != -1) {
                                    ((LessonDetailDataBean.HeaderBean) adapter.getItem(index)).showEmpty = true;
                                    adapter.refreshNotifyItemChanged(index);
                                }
                                dismissLoading();
                                showLoadState(false, ErrorCodes.HTTP_SERVER_ERROR);
                            } else {
                                // lessonDetail is assigned only here, after page 1 succeeds. The
                                // detail is therefore published together with a usable session
                                // list.
                                lessonDetail = detailResp;
                                loadMemberCards(listResp);
                            }
                        } else {
                            // Pages after the first end the chain here, so the loading indicator
                            // is dismissed whatever the response is.
                            dismissLoading();
                            if (listResp == null || listResp.data == null) {
                                return;
                            }
                            updateLiveList(listResp);
                        }

                    }
                })
                .start();
    }

    private void loadOptionsAndShare() {
        // Share options are cached in the ShareUtil singleton after the first successful fetch, so
        // later taps open the sheet without a request.
        if (ShareUtil.INSTANCE.getOptions() != null) {
            showShareSheet();
            return;
        }
        RetrofitHelper
                .with(this)
                .get("api/general/options")
                .showLoading()
                .callback(new BaseResponseCallback<OptionsResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(OptionsResp response) {
                        ShareUtil.INSTANCE.setOptions(response);
                        showShareSheet();
                    }
                })
                .start();
    }

    // 加载直播信息
    private void loadLiveInfo(int liveId) {
        // Fetches the live link for one session id. Not-found gets its own toast, and other
        // failures fall back to the default handling. A response without a liveUrl counts as
        // unusable, even on success.
        RetrofitHelper
                .with(this)
                .get("api/general/open-period-info")
                .param("course_id", getCourseIdFromIntent())
                .param("id", liveId)
                .callback(new BaseResponseCallback<LiveLessonDetailResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        if (result.getStatusCode() == ErrorCodes.HTTP_NOT_FOUND) {
                            showToast("直播已结束");
                        } else {
                            super.onFailure(result);
                        }
                    }

                    @Override
                    public void onSuccess(LiveLessonDetailResp response) {
                        if (response == null || response.data == null
                                || TextUtils.isEmpty(response.data.liveUrl)) {
                            showToast("暂时无法进入直播，请稍后再试");
                            return;
                        }

                        // The session's id is passed on as the IM group id that joinLiveGroup
                        // joins.
                        checkBeforeEnterLive(response.data.title, response.data.id, response.data.liveUrl);
                    }
                })
                .start();
    }

    // 加载会员卡信息
    private void loadMemberCards(LiveDetailResp liveDetailResp) {
        // Needs the studio user id from the stored detail. If it is missing, the method returns
        // without changing the view state.
        if (lessonDetail == null || lessonDetail.data == null
                || TextUtils.isEmpty(lessonDetail.data.expertId)) {
            return;
        }
        RetrofitHelper
                .with(this)
                .get("api/v3/general/member-cards")
                .param("studio_user_id", lessonDetail.data.expertId)
                .showLoading()
                .callback(new BaseResponseCallback<CourseVipResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        showLoadState(false, result.getStatusCode());
                    }

                    @Override
                    public void onSuccess(CourseVipResp response) {
                        if (response == null) {
                            showLoadState(false, ErrorCodes.HTTP_SERVER_ERROR);
                            return;
                        }

                        // The order of the calls below matters. courseVip is stored before
                        // updateCourseDetailViews, which reads it through getVipLevel. The header
                        // and file rows must be in the adapter before updateLiveList looks up the
                        // type-11 row to insert sessions after it.
                        courseVip = response;
                        showLoadState(true, 0);
                        updateCourseDetailViews(lessonDetail);
                        updateLiveList(liveDetailResp);
                        updateVipBanner(response);
                    }
                })
                .start();
    }

    // 获取微信二维码
    private void fetchWxQrCode() {
        // Requests the studio's WeChat QR code for the current user. It is triggered only from
        // updateCourseDetailViews while needWxQrCode is set.
        RetrofitHelper
                .with(this)
                .get("api/v3/general/get-wx-qr-code/{studioUserId}".replace("{studioUserId}", lessonDetail.data.expertId))
                .param("user_id", NiujiApp.getApp().getNiujiUserId())
                .showLoading()
                .callback(new BaseResponseCallback<WxQrCodeResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        // Only not-found clears the flag, so other errors leave the request
                        // pending for the next reload of the detail.
                        if (result.getStatusCode() == ErrorCodes.HTTP_NOT_FOUND) {
                            needWxQrCode = false;
                        }
                    }

                    @Override
                    public void onSuccess(WxQrCodeResp response) {
                        needWxQrCode = false;
                        // 这就是要显示二维码
                        showWxQrCodeDialog(response);
                    }
                })
                .start();

    }

    /**
     * Fills the header and bottom bar from the detail and rebuilds the adapter's data. The data
     * list is replaced with three items in this order: course description, header (type 11) and
     * file list. updateLiveList later inserts session rows after the header.
     */
    private void updateCourseDetailViews(LessonDetailResp detailResp) {
        // 显示底部应该为报名
        getBinding().bottomGroup.setVisibility(View.VISIBLE);
        // 请求二维码
        if (needWxQrCode && (getVipLevel(courseVip) == 1 || detailResp.data.isBuy == 1)) {
            fetchWxQrCode();
        }
        // Users without level 1 who have not bought the course get the sign-up button, enabled
        // only when buyStatus is 0. Everyone else gets the enter-live button, and all price views
        // are hidden.
        if (getVipLevel(courseVip) != 1
                && detailResp.data.isBuy != 1) {
            getBinding().buyButton.setEnabled(detailResp.data.buyStatus == 0);
            getBinding().buyButton.setText(detailResp.data.buyStatus == 0 ? "立即报名" : "席位已满");
            getBinding().buyButton.setBackgroundTintList(ContextCompat.getColorStateList(LessonDetailActivity.this, detailResp.data.buyStatus == 0 ? R.color.color_red : R.color.color_big_button_disabled));
            // 立即报名
            getBinding().enterLiveButton.setVisibility(View.GONE);
            getBinding().unitText.setVisibility(detailResp.data.coursePrice > 0.0 ? View.VISIBLE : View.GONE);
        } else {
            // 进入直播间
            getBinding().enterLiveButton.setVisibility(View.VISIBLE);
            getBinding().buyButton.setVisibility(View.GONE);
            getBinding().unitText.setVisibility(View.GONE);
            getBinding().priceText.setVisibility(View.GONE);
            getBinding().originalPriceText.setVisibility(View.GONE);
            getBinding().originalPriceText2.setVisibility(View.GONE);
        }

        // The five characters "[tag]" are a placeholder that the image span below replaces with
        // the online or offline icon. The space after them keeps the icon apart from the title.
        String courseTitle = "[tag] " + checkEmptyText(detailResp.data.courseName);
        SpannableString spannableString = new SpannableString(courseTitle);
        Drawable lessonTypeIcon = ContextCompat.getDrawable(this, detailResp.data.openType == 1 ? R.drawable.ic_lesson_tag_offline : R.drawable.ic_lesson_tag_online);
        CenterImageSpan spannableImage = new CenterImageSpan(lessonTypeIcon);
        // Bounds must be set before the span draws, because an ImageSpan uses the drawable's
        // bounds to size itself.
        lessonTypeIcon.setBounds(0, 0, lessonTypeIcon.getIntrinsicWidth(), lessonTypeIcon.getIntrinsicHeight());

        spannableString.setSpan(spannableImage, 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ImageUtils
                .loadImage(headerBinding.sdvCover, checkEmptyText(detailResp.data.courseCover),
                        getResources().getDimensionPixelSize(R.dimen.lesson_detail_cover_width),
                        getResources().getDimensionPixelSize(R.dimen.lesson_detail_cover_height));
        headerBinding.tvTitle.setText(spannableString);
        String price = TextHelper.asCurrencyNoSplitWithZero(detailResp.data.coursePrice);
        headerBinding.tvPrice.setText(detailResp.data.coursePrice > 0 ? price : "免费");
        getBinding().priceText.setText(detailResp.data.coursePrice > 0 ? price : "免费");

        if (getVipLevel(courseVip) != 1
                && detailResp.data.isBuy == 0
                && detailResp.data.originalPrice > 0) {
            String originalPrice = TextHelper.asCurrencyNoSplitWithZero(detailResp.data.originalPrice);
            originalPrice = "¥ " + originalPrice;
            SpannableStringBuilder builder = new SpannableStringBuilder(originalPrice);
            builder.setSpan(new StrikethroughSpan(), 0, originalPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Long price strings push the struck-through original price into the second view. For
            // example, a nine-character price string uses originalPriceText2, and an
            // eight-character one uses originalPriceText.
            if (price.length() > 8) {
                getBinding().originalPriceText.setVisibility(View.GONE);
                getBinding().originalPriceText2.setText(builder);
                getBinding().originalPriceText2.setVisibility(View.VISIBLE);
            } else {
                getBinding().originalPriceText.setVisibility(View.VISIBLE);
                getBinding().originalPriceText.setText(builder);
                getBinding().originalPriceText2.setVisibility(View.GONE);
            }
        } else {
            getBinding().originalPriceText.setVisibility(View.GONE);
            getBinding().originalPriceText2.setVisibility(View.GONE);
        }
        headerBinding.tvUnit.setVisibility(detailResp.data.coursePrice > 0 ? View.VISIBLE : View.GONE);
        headerBinding.tvViewNum.setText(getString(R.string.lesson_detail_format_follow_num, TextHelper.formatNum(detailResp.data.openClassSignInCount)));
        if (detailResp.data.openType == 1
                && !TextUtils.isEmpty(detailResp.data.place)) {
            headerBinding.tvLocation.setVisibility(View.VISIBLE);
            String tagStr = "[tag]上课地点：" + detailResp.data.place;
            SpannableString spannable2 = new SpannableString(tagStr);
            Drawable mapIcon = ContextCompat.getDrawable(this, R.drawable.ic_location_lesson);
            CenterImageSpan image2 = new CenterImageSpan(mapIcon);
            mapIcon.setBounds(0, 0, mapIcon.getIntrinsicWidth(), mapIcon.getIntrinsicHeight());
            spannable2.setSpan(image2, 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            headerBinding.tvLocation.setText(spannable2);
        } else {
            headerBinding.tvLocation.setVisibility(View.GONE);
        }

        // The avatar row and count show only when at least one person has signed up. The
        // decoration is added only once, because this method runs again on every reload.
        if (detailResp.data.openClassSignInCount > 0) {
            headerBinding.rvAvatar.setVisibility(View.VISIBLE);
            headerBinding.tvViewNum.setVisibility(View.VISIBLE);

            if (headerBinding.rvAvatar.getItemDecorationCount() == 0) {
                int avatarMargin = getResources().getDimensionPixelSize(R.dimen.new_main_find_avatar_margin);
                headerBinding.rvAvatar.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        if (parent.getChildAdapterPosition(view) > 0) {
                            outRect.left = avatarMargin;
                        }
                    }
                });
            }
            headerBinding.rvAvatar.setNestedScrollingEnabled(false);
            headerBinding.rvAvatar.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            BaseQuickAdapter avatarAdapter = new ChildAvatarAdapter();
            Random random = new Random();
            List<Integer> list = new ArrayList<>();
            // Builds at most five random values from 1 to 50 for ChildAvatarAdapter. A sign-up
            // count of 3 gives three values, and a count of 40 gives five.
            for (int index = 0; index < Math.min(detailResp.data.openClassSignInCount, 5); index++) {
                list.add(random.nextInt(50) + 1);
            }
            avatarAdapter.setList(list);
            headerBinding.rvAvatar.setAdapter(avatarAdapter);
        } else {
            headerBinding.rvAvatar.setVisibility(View.GONE);
            headerBinding.tvViewNum.setVisibility(View.GONE);
        }
        // The live badge shows only when live is not 0. Tapping it needs either a membership level
        // other than 0 or a bought course, and then it opens the live room for session id live.
        headerBinding.viewBg.setVisibility(detailResp.data.live != 0 ? View.VISIBLE : View.GONE);
        headerBinding.viewBg.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getVipLevel(courseVip) == 0
                        && lessonDetail.data.isBuy == 0) {
                    showToast("报名后可查看");
                    return;
                }
                loadLiveInfo(lessonDetail.data.live);
            }
        }));
        ImageUtils.loadImage(headerBinding.sdvAvatar, lessonDetail.data.studioAvatar,
                getResources().getDimensionPixelSize(R.dimen.course_detail_avatar_size),
                getResources().getDimensionPixelSize(R.dimen.course_detail_avatar_size));
        headerBinding.tvStudioName.setText(checkEmptyText(lessonDetail.data.studioName));
        headerBinding.tvStudioDesc.setText(checkEmptyText(lessonDetail.data.introduction));
        headerBinding.tvStudioDesc.setVisibility(!TextUtils.isEmpty(lessonDetail.data.introduction) ? View.VISIBLE : View.GONE);
        headerBinding.llStudio.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                // A studio with a url goes through PrivateFundUnlockManager. Otherwise its
                // personal page opens with only the expert id filled in.
                if (!TextUtils.isEmpty(lessonDetail.data.url)) {
                    PrivateFundUnlockManager.getInstance().checkPrivateFundSetting(LessonDetailActivity.this, lessonDetail.data.expertId, lessonDetail.data.url);
                } else {
                    SimpleUserDataBean s = new SimpleUserDataBean(lessonDetail.data.expertId, null, null, null);
                    b.putSerializable("intent_data", s);
                    navigateTo(PersonPageActivity.class, b);
                }
            }
        }));
        headerBinding.llAnim.setVisibility(detailResp.data.live != 0 ? View.VISIBLE : View.GONE);
        headerBinding.ivPlay.setVisibility(detailResp.data.live != 0 ? View.VISIBLE : View.GONE);
        if (detailResp.data.live != 0) {
            // Fresco accepts res: URIs whose path is a resource id. This plays the animated live
            // indicator from a drawable, and auto-play starts it as soon as it loads.
            Uri uri = new Uri.Builder()
                    .scheme("res")
                    .path(String.valueOf(R.drawable.living_anim))
                    .build();
            AbstractDraweeController draweeController =
                    Fresco.newDraweeControllerBuilder()
                            .setUri(uri)
                            .setAutoPlayAnimations(true)
                            .build();
            headerBinding.sdvAnim.setController(draweeController);
        }

        // The enter-live button is only active while a session is live. Otherwise it is disabled,
        // labelled as signed up, and given the disabled tint.
        getBinding().enterLiveButton.setEnabled(detailResp.data.live != 0);
        getBinding().enterLiveButton.setText(detailResp.data.live != 0 ? "进入直播间" : "已报名");

        getBinding().enterLiveButton.setBackgroundTintList(ContextCompat.getColorStateList(LessonDetailActivity.this, detailResp.data.live != 0 ? R.color.color_red : R.color.color_button_red_disabled));

        List pendingList = new ArrayList<>();
        LessonDetailDataBean.CourseDescBean dataBean = new LessonDetailDataBean.CourseDescBean();
        dataBean.desc = detailResp.data.courseDescription;
        dataBean.imgList = detailResp.data.courseDetails;
        pendingList.add(dataBean);

        LessonDetailDataBean.HeaderBean headerBean = new LessonDetailDataBean.HeaderBean();
        pendingList.add(headerBean);

        LessonDetailDataBean.FileListBean fileListBean = new LessonDetailDataBean.FileListBean();
        fileListBean.ware = detailResp.data.ware;
        // isSigned is false only when all three hold: the user is not the course's expert, has
        // membership level 0, and has not bought the course. Any one of these being different
        // unlocks the files.
        fileListBean.isSigned = !NiujiApp.getApp().getNiujiUserId().equals(detailResp.data.expertId)
                && getVipLevel(courseVip) == 0
                && detailResp.data.isBuy != 1 ? false : true;
        pendingList.add(fileListBean);
        adapter.setList(pendingList);
    }

    // 获取会员类型
    private int getVipLevel(CourseVipResp vipCardResp) {
        // Computes the membership level from the cards: 1 if any unexpired card with course scope
        // 1 or 3 has type 1, otherwise 2 if any such unexpired card exists, otherwise 0. For
        // example, one unexpired type-2 card with scope 3 gives 2, and adding an unexpired type-1
        // card with scope 1 returns 1 at once.
        if (vipCardResp.data == null
                || vipCardResp.data.isEmpty()) {
            return 0;
        }
        int level = 0;
        Date now = new Date();
        for (CourseVipResp.CourseVipBean card : vipCardResp.data) {
            if (card.memberCardRelation == null || TextUtils.isEmpty(card.memberCardRelation.endAt)) {
                continue;
            }
            Date end = DateUtils2.parseTime(card.memberCardRelation.endAt, getString(R.string.format_source_date_time));
            boolean vipForIM;
            switch (card.courseScope) {
                case 1:
                case 3:
                    vipForIM = true;
                    break;

                default:
                    vipForIM = false;
                    break;
            }
            if (!vipForIM) {
                continue;
            }
            // A card whose end time cannot be parsed counts as expired, because end is null.
            if (end != null && end.after(now)) {
                if (card.type == 1) {
                    return 1;
                }
                level = 2;
            }
        }
        return level;
    }

    /**
     * Makes sure the IM login has succeeded before joining the live group. If login fails, the
     * method stops without showing anything else.
     */
    private void checkBeforeEnterLive(String title, String groupId, String url) {
        IMHelper.INSTANCE.checkBeforeLive(this, new IMHelper.LoginCallback() {
            @Override
            public void onLogin(boolean success) {
                if (!success) {
                    return;
                }
                joinLiveGroup(title, groupId, url);
            }
        });
    }

    // 加入直播间IM群组
    private void joinLiveGroup(String title, String groupId, String url) {
        showLoading();
        // Joining the group must succeed before the live page opens. Error code 10010 gets its own
        // toast, and every other code gets a generic failure toast.
        V2TIMManager.getInstance().joinGroup(groupId, "进入了直播间", new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                dismissLoading();
                if (code == 10010) {
                    showToast("直播已结束");
                } else {
                    showToast("加入直播间失败");
                }
            }

            @Override
            public void onSuccess() {
                dismissLoading();
                // Bundles the course data, the session title, the group id and the play URL into
                // SimpleLiveData for the live page. The follow flag reflects any updates from the
                // live-followed event.
                Bundle b = new Bundle();
                SimpleLiveData liveData = new SimpleLiveData();
                liveData.courseName = lessonDetail.data.courseName;
                liveData.title = title;
                liveData.courseId = lessonDetail.data.id;
                liveData.subCourseId = groupId;
                liveData.avatar = lessonDetail.data.avatar;
                liveData.userName = lessonDetail.data.expertName;
                liveData.userId = lessonDetail.data.expertId;
                liveData.url = lessonDetail.data.url;
                liveData.coverSize = lessonDetail.data.courseCoverSize;
                liveData.isFollow = lessonDetail.data.isFollow;
                liveData.playUrl = url;
                b.putSerializable("intent_data", liveData);
                navigateTo(LivePlayActivity.class, b);
            }
        });
    }

    /**
     * Returns the data index (not the adapter position) of the first row with the given type, or
     * -1 when there is none, including when the list is empty.
     */
    private int findItemPosition(int itemType) {
        int index = 0;
        for (; index < adapter.getData().size(); index++) {
            if (adapter.getItem(index).getItemType() == itemType) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Retrying always restarts the full chain with the course-detail request, even when the first
     * detail came from the intent.
     */
    private void onRetryClick(View view) {
        if (isDoubleClick()) {
            return;
        }
        loadCourseDetail();
    }

    /**
     * Reports whether any card has status 1 and course scope 1 or 3. Unlike getVipLevel, it uses
     * the status field and ignores end dates.
     */
    private boolean hasActiveVip(CourseVipResp resp) {
        boolean hasValid = false;
        for (CourseVipResp.CourseVipBean dataBean : resp.data) {
            if (dataBean.status != 1) {
                continue;
            }
            boolean vipForIM;
            switch (dataBean.courseScope) {
                case 1:
                case 3:
                    vipForIM = true;
                    break;

                default:
                    vipForIM = false;
                    break;
            }
            if (!vipForIM) {
                continue;
            }
            hasValid = true;
            break;
        }
        return hasValid;
    }

    /**
     * For page 1, the sessions go right after the type-11 header row. A footer holding lastPage is
     * added when there are more pages, and an empty page 1 turns on the header's empty flag
     * instead. Later pages are inserted before that footer. The footer is dropped when the last
     * page arrives or a page comes back empty.
     */
    private void updateLiveList(LiveDetailResp resp) {
        if (resp.currentPage == 1) {
            if (resp.data == null || resp.data.isEmpty()) {
                int index = findItemPosition(11);
                if (index != -1) {
                    ((LessonDetailDataBean.HeaderBean) adapter.getItem(index)).showEmpty = true;
                    adapter.refreshNotifyItemChanged(index);
                }
            } else {
                List list = new ArrayList<>();
                list.addAll(resp.data);
                // For example, with lastPage 3 the footer starts at currentPage 1. A tap loads
                // page 2 and sets currentPage to 2. The next tap loads page 3, and since 3 >= 3,
                // the footer is removed.
                if (resp.lastPage > 1) {
                    LessonDetailDataBean.FooterBean footerBean = new LessonDetailDataBean.FooterBean();
                    footerBean.currentPage = 1;
                    footerBean.lastPage = resp.lastPage;
                    list.add(footerBean);
                }
                int index = findItemPosition(11);
                if (index != -1) {
                    ((LessonDetailDataBean.HeaderBean) adapter.getItem(index)).showEmpty = false;
                    adapter.refreshNotifyItemChanged(index);
                    // addData at index + 1 places the sessions between the header and the rows
                    // after it. That moves later rows down, which is why scrollToTab looks up type
                    // 15 by search.
                    adapter.addData(index + 1, list);
                }
            }
        } else {
            int index = findItemPosition(16);
            if (resp.data == null || resp.data.isEmpty()) {
                if (index != -1) {
                    adapter.removeAt(index);
                }
            } else {
                if (index != -1) {
                    LessonDetailDataBean.FooterBean footerBean = (LessonDetailDataBean.FooterBean) adapter.getItem(index);
                    if (resp.currentPage >= footerBean.lastPage) {
                        adapter.removeAt(index);
                    } else {
                        footerBean.currentPage = resp.currentPage;
                    }
                    // When the footer has just been removed, inserting at its old index still
                    // appends after the earlier sessions, because that index is now the slot where
                    // it was.
                    adapter.addData(index, resp.data);
                }
            }
        }
    }

    /**
     * The banner is hidden unless some card is active by hasActiveVip. Among the cards with an
     * unexpired, parseable end date, the one ending last is chosen.
     */
    private void updateVipBanner(CourseVipResp resp) {
        if (resp.data == null
                || resp.data.isEmpty()
                || !hasActiveVip(resp)) {
            getBinding().vipGroup.setVisibility(View.GONE);
            return;
        }
        CourseVipResp.CourseVipBean latestCard = null;
        Date now = new Date();
        for (CourseVipResp.CourseVipBean card : resp.data) {
            if (card.memberCardRelation == null
                    || TextUtils.isEmpty(card.memberCardRelation.endAt)) {
                continue;
            }
            Date dest = DateUtils2.parseTime(card.memberCardRelation.endAt, getString(R.string.format_source_date_time));
            if (dest == null
                    || !dest.after(now)) {
                continue;
            }
            if (latestCard == null) {
                latestCard = card;
                continue;
            }
            if (dest.after(DateUtils2.parseTime(latestCard.memberCardRelation.endAt, getString(R.string.format_source_date_time)))) {
                latestCard = card;
            }
        }
        if (latestCard != null) {
            Date date = DateUtils2.parseTime(latestCard.memberCardRelation.endAt, getString(R.string.format_source_date_time));
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            // The banner shows once the chosen card is within 8 days of its end for type 2, or 31
            // days for any other type. For example, a type-2 card ending on the 20th shows the
            // banner from the 12th. A card ending two months away keeps it hidden.
            c.add(Calendar.DATE, latestCard.type == 2 ? -8 : -31);
            if (now.after(c.getTime())) {
                getBinding().vipGroup.setVisibility(View.VISIBLE);
                getBinding().vipImage.setImageResource(latestCard.type == 2 ? R.drawable.ic_course_detail_buy_vip_month : R.drawable.ic_course_detail_buy_vip_year);
            } else {
                getBinding().vipGroup.setVisibility(View.GONE);
            }
        } else {
            // Active cards exist by status, but none has a usable future end date, so the generic
            // buy-membership image is shown.
            getBinding().vipGroup.setVisibility(View.VISIBLE);
            getBinding().vipImage.setImageResource(R.drawable.ic_course_detail_buy_vip);
        }
    }

    /**
     * Saves a bitmap of the QR container after storage permission is granted. If permission is
     * denied, PermissionUtils handles it.
     */
    private void saveViewImage(View view) {
        AndPermission
                .with(this)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // The drawing cache is destroyed and rebuilt so the bitmap reflects the
                        // view as it is now, not an older snapshot.
                        view.destroyDrawingCache();
                        view.setDrawingCacheEnabled(true);
                        view.buildDrawingCache();
                        Bitmap bm = view.getDrawingCache();
                        // Below Android Q, a different save routine is used from Q onward.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            ImageUtils.saveImageToGallery(LessonDetailActivity.this, bm);
                        } else {
                            ImageUtils.saveImageToGallery2(LessonDetailActivity.this, bm);
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        PermissionUtils.checkAlwaysDenied(LessonDetailActivity.this, data);
                    }
                })
                .start();
    }

    /**
     * Paid courses open the order page with order type 2 and the offline flag. Free courses create
     * an order here and check it out at once, with no payment step.
     */
    private void buyCourse() {
        if (lessonDetail.data.coursePrice > 0.0) {
            Bundle b = new Bundle();
            b.putString("intent_data", getCourseIdFromIntent());
            b.putInt("order_type", 2);
            b.putBoolean("is_offline_course", lessonDetail.data.openType == 1);
            navigateTo(CourseOrderActivity.class, b);
        } else {
            RetrofitHelper.with(this)
                    .post("api/general/orders")
                    .param("product_id", getCourseIdFromIntent())
                    .param("number", 1)
                    .param("type", 3)
                    .param("source", 12)
                    .showLoading()
                    .notDismissLoadingWhenSuccess()
                    .callback(new BaseResponseCallback<CourseOrderResp>() {
                        @Override
                        public void onSuccess(CourseOrderResp response) {
                            // An order without a track number cannot be checked out, so the
                            // request stops and shows the network-error toast. The loading
                            // indicator is dismissed here, because success otherwise keeps it up
                            // for checkout.
                            if (response == null || TextUtils.isEmpty(response.trackNumber)) {
                                dismissLoading();
                                showToast(getString(R.string.network_net_error));
                            } else {
                                checkoutCourse(response.trackNumber);
                            }
                        }
                    })
                    .start();
        }
    }

    private void checkoutCourse(String trackNumber) {
        RetrofitHelper
                .with(this)
                .post("api/general/checkout")
                .param("track_number", trackNumber)
                .showLoading()
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult response) {
                        showSuccess("报名成功");
                        // Broadcasting the purchase lets this activity and any other observer
                        // reload. Here it leads to loadCourseDetail with needWxQrCode set.
                        LiveEventBus.get("event_on_course_bought", String.class)
                                .post("event_on_course_bought");
                    }
                })
                .start();
    }

    /**
     * Opens the membership page for this studio, passing its name and user id, once the detail has
     * loaded.
     */
    private void openCourseVipPage() {
        if (lessonDetail == null
                || lessonDetail.data == null) {
            return;
        }
        Bundle b = new Bundle();
        b.putString("studio_name", lessonDetail.data.studioName);
        b.putString("studio_user_id", lessonDetail.data.expertId);
        navigateTo(CourseVipActivity.class, b);
    }

    /**
     * Tabs 0 and 1 scroll to adapter positions 1 and 2, the description and header rows, since the
     * header view shifts every data row by one. Tab 2 finds the type-15 row by type because
     * session rows come before it. If that row is missing, i is -1 and the list scrolls to
     * position 0.
     */
    private void scrollToTab(int index) {
        if (index < adapter.getData().size()) {
            if (index == 2) {
                int i = findItemPosition(15);
                layoutManager.scrollToPositionWithOffset(i + 1, getResources().getDimensionPixelOffset(R.dimen.studio_edit_tab_visible_distance));
            } else {
                layoutManager.scrollToPositionWithOffset(index + 1, getResources().getDimensionPixelOffset(R.dimen.studio_edit_tab_visible_distance));
            }
        }
    }

    /**
     * Shows the QR-code dialog only when the response has a code image. Its buttons save the code
     * as an image, open a mini program, or close the dialog.
     */
    private void showWxQrCodeDialog(WxQrCodeResp wxQrCodeResp) {
        if (wxQrCodeResp == null
                || TextUtils.isEmpty(wxQrCodeResp.qrCode)) {
            return;
        }

        ViewDialog wxQrCodeDialog = new ViewDialog.ViewDialogBuilder(this, R.style.NiujiDialogStyle, inflate(R.layout.dialog_course_wechat_code))
                .build();
        final View container = wxQrCodeDialog.getView(R.id.fl_container);
        ImageUtils.loadImage((SimpleDraweeView) container.findViewById(R.id.iv_qr_code), checkEmptyText(wxQrCodeResp.qrCode),
                getResources().getDimensionPixelSize(R.dimen.my_circle_cover_size),
                getResources().getDimensionPixelSize(R.dimen.my_circle_cover_size));

        wxQrCodeDialog.setText(R.id.tv_msg, checkEmptyText(wxQrCodeResp.text))
                .setClick(R.id.btn_save, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saves the container view rather than only the image, so the saved bitmap
                        // holds exactly what the container draws.
                        saveViewImage(container);
                    }
                })
                .setClick(R.id.btn_add, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the expert id as uid and the current user id as cid to the
                        // mini-program page.
                        WeChatShareUtils.callLittleProgram(LessonDetailActivity.this,
                                "/pages/wcode/wcode?uid=" + lessonDetail.data.expertId + "&cid=" + NiujiApp.getApp().getNiujiUserId() + "&app=true");

                    }
                })
                .setClick(R.id.iv_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        wxQrCodeDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Success reveals the content, the share icon and the bottom bar. Failure sets up the retry
     * view for the given status code and hides the share icon, the bottom bar and the membership
     * banner, so nothing actionable stays visible over the error.
     */
    private void showLoadState(boolean success, int code) {
        if (success) {
            getBinding().topBar.setRightImageVisible(true);
            emptyStateHelper.showContent();
            getBinding().bottomGroup.setVisibility(View.VISIBLE);
        } else {
            EmptyViewHelper.setRetryState(retryView, code, (View v) -> onRetryClick(v));
            getBinding().topBar.setRightImageVisible(false);
            getBinding().bottomGroup.setVisibility(View.GONE);
            getBinding().vipGroup.setVisibility(View.GONE);
            emptyStateHelper.showError();
        }
    }

    /**
     * Offline courses go through this dialog instead of buyCourse. commitAllowingStateLoss lets
     * the dialog be added even after the activity's state has been saved.
     */
    private void showPersonalInfoDialog() {
        LessonPersonalInfoDialogFt ft = LessonPersonalInfoDialogFt.newInstance(lessonDetail);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(ft, null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    // 显示分享
    private void showShareSheet() {
        if (lessonDetail == null) {
            return;
        }

        List<IShareAction> list = new ArrayList<>();
        // Builds the share link from the cached options: the h5Url, then /pages/openClass/index,
        // then the course id and the sharing user's id as query parameters.
        StringBuilder builder = new StringBuilder(ShareUtil.INSTANCE.getOptions().h5Url);
        builder.append("/pages/openClass/index");
        builder.append("?");
        builder.append("id=");
        builder.append(lessonDetail.data.id);
        String url = builder.toString();

        url += "&share_user_id=" + NiujiApp.getApp().getNiujiUserId();

        // The share prefers courseCoverSize as the cover and falls back to courseCover when it is
        // empty.
        String cover = !TextUtils.isEmpty(lessonDetail.data.courseCoverSize) ? lessonDetail.data.courseCoverSize : lessonDetail.data.courseCover;

        list.add(new WxSessionShareAction(this,
                url,
                lessonDetail.data.courseName,
                lessonDetail.data.courseDescription,
                cover));

        list.add(new WxCircleShareAction(this, url, lessonDetail.data.courseName, lessonDetail.data.courseDescription, cover));

        DialogHelper.showShareDialog(this, list, new IShareAction.ShareClick() {
            @SuppressLint("CheckResult")
            @Override
            public boolean onAction(int type) {
                // A share is reported only when the current user is the course's expert and picked
                // one of the two share types. The report is fire-and-forget.
                if (NiujiApp.getApp().getNiujiUserId().equals(lessonDetail.data.expertId)) {
                    if (type == WxCircleShareAction.TYPE_CIRCLE_SHARE || type == WxSessionShareAction.TYPE_SESSION_SHARE) {
                        reportShare(getCourseIdFromIntent());
                    }
                }
                return false;
            }
        });
    }

    /**
     * Hands the download URL to whichever app handles ACTION_VIEW for it.
     */
    private void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * Records a share of this course under the type open_course. Both callbacks are empty, so the
     * outcome is ignored.
     */
    private void reportShare(String courseId) {
        RetrofitHelper.with(this)
                .post("api/general/clues/shares")
                .param("content_id", courseId)
                .param("type", "open_course")
                .callback(new BaseResponseCallback<EmptyResp>() {
                    @Override
                    public void onFailure(BaseResult result) {

                    }

                    @Override
                    public void onSuccess(EmptyResp response) {

                    }
                })
                .start();
    }

    /**
     * Click handlers bound from the layout through setPresenter. Each one ignores double clicks
     * before acting.
     */
    public class LessonDetailPresenter {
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
            openCourseVipPage();
        }

        public void onBuy(View view) {
            if (isDoubleClick()) {
                return;
            }
            // Offline courses (openType 1) collect personal information first. All other courses
            // go straight to buyCourse.
            if (lessonDetail.data.openType == 1) {
                showPersonalInfoDialog();
            } else {
                buyCourse();
            }
        }

        public void enterLive(View view) {
            if (isDoubleClick()) {
                return;
            }
            // Unlike the header badge, this handler does not check membership or purchase. The
            // button is only visible to users with membership level 1 or a bought course.
            loadLiveInfo(lessonDetail.data.live);
        }
    }
}
