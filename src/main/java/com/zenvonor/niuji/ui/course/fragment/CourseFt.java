/*
 * Shows a paged list of courses in a pull-to-refresh RecyclerView, fetching each page from one of
 * several endpoints picked by the course type stored in the fragment arguments. The static
 * factories fill the argument Bundle, and the private getters read it back. initView first shows
 * saved items, disk-cached data or a skeleton. onResume then starts the first load, either by
 * refreshing the layout directly or by posting a start event on LiveEventBus. Observed refresh
 * events reset the pager and call loadData, whose callbacks feed onDataLoaded or onFollowLoaded to
 * fill the adapter and set the load-more state. The pager's loading flag, firstLoadDone and
 * cachedCourses are shared across these steps so that a recreated view can restore its items and
 * overlapping loads are dropped.
 */
package com.zenvonor.niuji.ui.course.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.Request;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.DrawRefreshEvent;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.response.CourseDetailResp;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.bean.response.CourseVipResp;
import com.zenvonor.niuji.bean.response.NewMainFollowResp;
import com.zenvonor.niuji.databinding.FtCommonRefreshBinding;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.ui.adapter.CourseAdapter;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.zenvonor.niuji.ui.course.activity.CourseVipActivity;
import com.zenvonor.niuji.ui.live.activity.LessonDetailActivity;
import com.zenvonor.niuji.ui.studio.activity.CourseEditActivity;
import com.zenvonor.niuji.ui.tools.activity.CourseDetailActivity;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.cache.DiskObjectCache;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.zenvonor.niuji.utils.PagingState;

public class CourseFt extends BaseFragment<FtCommonRefreshBinding> {


    /**
     * Bundle keys shared by the factories and getters; ARG_LABEL holds a Serializable label bean
     * or a plain string, depending on which factory was used.
     */
    private static final String ARG_TYPE = "type";
    private static final String ARG_LABEL = "label";
    private static final String ARG_SHOW_VIP = "show_vip";
    /**
     * Types 1 to 4 are sent unchanged as the status parameter of the general course list request;
     * 500, 501 and 502 each select their own endpoint in loadData.
     */
    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_MEMBER = 2;
    public static final int TYPE_PURCHASED = 3;
    public static final int TYPE_FOLLOWED = 4;
    public static final int TYPE_LABEL = 500;
    public static final int TYPE_STUDIO = 501;
    public static final int TYPE_COUPON = 502;

    /**
     * Has source retention, so the compiler discards it and it has no runtime effect; it only tags
     * the type parameter of each factory.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnlyMarker {

    }


    /**
     * Created in initListener; it holds the course items, the optional VIP header view and the
     * load-more state.
     */
    private CourseAdapter adapter;

    /**
     * Tracks the page to request next and an in-flight flag; loadData returns early while the flag
     * is set, and each successful response advances the page.
     */
    private final PagingState pager = new PagingState();
    /**
     * Set by the first response, whether it succeeds or fails; after that, initView restores
     * cachedCourses instead of showing cache or skeleton, and onResume stops triggering the
     * initial load.
     */
    private boolean firstLoadDone;
    /**
     * Snapshot of the adapter's items, taken in onDestroyView and put back by showCachedList when
     * the view is created again.
     */
    private List<CourseListResp.CourseBean> cachedCourses;
    /**
     * Last list request started, kept so that a cancel event can cancel its underlying call.
     */
    private Request request;
    /**
     * True while the RecyclerView is the refresh layout's content; showSkeleton clears it and
     * bindRefreshContent sets it again.
     */
    private boolean contentBound;
    /**
     * Keeps registerLiveEvent from adding a second set of observers when initView runs again for a
     * recreated view.
     */
    private boolean liveEventRegistered;


    /**
     * Falls back to TYPE_DEFAULT when the key is missing; like most getters here it expects the
     * arguments set by a factory to exist.
     */
    public int getCourseType() {
        return getArguments().getInt(ARG_TYPE, TYPE_DEFAULT);
    }

    /**
     * Factory for studio lists; stores the studio identifiers, the VIP banner switch and the
     * independent-module settings that loadData and the click handler read.
     */
    public static CourseFt newInstance(
            @SourceOnlyMarker int type,
            String studioUrl, int studioId, String studioUserId, String studioName, boolean showVipEntry, boolean isIndependence, String moduleId

    ) {
        CourseFt courseFt = new CourseFt();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE, type);
        bundle.putString("studio_url", studioUrl);
        bundle.putString("studio_user_id", studioUserId);
        bundle.putInt("studio_id", studioId);
        bundle.putString("studio_name", studioName);
        bundle.putBoolean(ARG_SHOW_VIP, showVipEntry);
        bundle.putBoolean("is_independence", isIndependence);
        bundle.putString("independence_module_id", moduleId);
        courseFt.setArguments(bundle);
        return courseFt;
    }

    /**
     * Stores the label bean as a Serializable under ARG_LABEL; getLabelBean reads it back for
     * TYPE_LABEL requests.
     */
    public static CourseFt newInstance(
            @SourceOnlyMarker int type,
            @Nullable CourseDetailResp.LabelsBean labelsBean
    ) {
        CourseFt courseFt = new CourseFt();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE, type);
        bundle.putSerializable(ARG_LABEL, labelsBean);
        courseFt.setArguments(bundle);
        return courseFt;
    }

    /**
     * Stores a plain string under ARG_LABEL; for TYPE_COUPON, getLabel puts it into the request
     * path.
     */
    public static CourseFt newInstance(
            @SourceOnlyMarker int type,
            @NonNull String label
    ) {
        CourseFt courseFt = new CourseFt();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE, type);
        bundle.putString(ARG_LABEL, label);
        courseFt.setArguments(bundle);
        return courseFt;
    }

    /**
     * Unlike most getters, this one tolerates missing arguments and then returns false.
     */
    private boolean isIndependence() {
        if (getArguments() != null) {
            return getArguments().getBoolean("is_independence");
        }
        return false;
    }

    private CourseDetailResp.LabelsBean getLabelBean() {
        return (CourseDetailResp.LabelsBean) getArguments().getSerializable(ARG_LABEL);
    }

    private String getLabel() {
        return getArguments().getString(ARG_LABEL);
    }

    private String getStudioUrl() {
        return getArguments().getString("studio_url");
    }

    private String getStudioUserId() {
        return getArguments().getString("studio_user_id");
    }

    private int getStudioId() {
        return getArguments().getInt("studio_id", 0);
    }

    /**
     * Returns null when there are no arguments; the value is sent as the type parameter of the
     * independent-module search.
     */
    private String getIndependenceModuleId() {
        if (null != getArguments()) {
            return getArguments().getString("independence_module_id");
        }
        return null;
    }


    private String getStudioName() {
        return getArguments().getString("studio_name");
    }

    private boolean isShowVip() {
        return getArguments().getBoolean(ARG_SHOW_VIP);
    }

    /**
     * Loads the studio user's member cards and keeps the one with the latest future end date. It
     * then decides the header banner: a renewal image when that card is near its end, a purchase
     * image when no card is valid but one has status 1, and no header otherwise. A failed request
     * changes nothing.
     */
    private void loadVipCards() {
        RetrofitHelper.with(this).get("api/v3/general/member-cards")
                .param("studio_user_id", getStudioUserId())
                .callback(new BaseResponseCallback<CourseVipResp>() {
                    @Override
                    public void onSuccess(CourseVipResp bean) {
                        if (bean != null && bean.data != null && !bean.data.isEmpty()) {
                            // Pick the card that stays valid the longest
                            CourseVipResp.CourseVipBean validVip = null;
                            // One instant serves both as the expiry cutoff and as the base for the
                            // renewal window below.
                            Date dateNow = new Date();
                            // For example, cards ending in 10 and 200 days are both in the future,
                            // so the second replaces the first as the later one; a card that has
                            // already ended, or has no end date, is skipped.
                            for (CourseVipResp.CourseVipBean vipBean : bean.data) {
                                if (vipBean.memberCardRelation != null && !TextUtils.isEmpty(vipBean.memberCardRelation.endAt)) {
                                    Date vipExpireDate = DateUtils2.parseTime(vipBean.memberCardRelation.endAt, getString(R.string.format_source_date_time));
                                    if (vipExpireDate != null && vipExpireDate.after(dateNow)) {
                                        if (validVip == null) {
                                            validVip = vipBean;
                                        } else {
                                            // The chosen card's end date is parsed again at each
                                            // comparison rather than stored.
                                            Date selectedVipExpireDate = DateUtils2.parseTime(validVip.memberCardRelation.endAt, getString(R.string.format_source_date_time));
                                            if (vipExpireDate.after(selectedVipExpireDate)) {
                                                validVip = vipBean;
                                            }
                                        }
                                    }
                                }
                            }

                            // One debounced listener serves both header views: the close view
                            // removes the whole header, and the image opens the VIP page.
                            DebouncedClickListener debouncedListener = new DebouncedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (v.getId() == R.id.view_close) {
                                        adapter.removeAllHeaderView();
                                    } else if (v.getId() == R.id.iv_vip) {
                                        openVipPage();
                                    }
                                }
                            });

                            // No card has a future end date, so the choice falls back to the card
                            // status values.
                            if (validVip == null) {
                                boolean hasNoExpiredVip = false;
                                for (CourseVipResp.CourseVipBean vipBean : bean.data) {
                                    if (vipBean.status == 1) {
                                        hasNoExpiredVip = true;
                                        break;
                                    }
                                }

                                if (hasNoExpiredVip) {
                                    // Reuses an existing header so that repeated refreshes do not
                                    // stack banners; the views are looked up in the adapter's
                                    // header layout.
                                    if (!adapter.hasHeaderLayout()) {
                                        View header = inflate(R.layout.header_course);
                                        adapter.addHeaderView(header);
                                    }
                                    ImageView imgVip = adapter.getHeaderLayout().findViewById(R.id.iv_vip);
                                    imgVip.setImageResource(R.drawable.ic_course_buy_vip);
                                    imgVip.setOnClickListener(debouncedListener);
                                    adapter.getHeaderLayout().findViewById(R.id.view_close).setOnClickListener(debouncedListener);
                                } else {
                                    if (adapter.hasHeaderLayout()) {
                                        adapter.removeAllHeaderView();
                                    }
                                }
                                // Returning here keeps the renewal logic below from running with
                                // no chosen card.
                                return;
                            }

                            // Show the renewal banner once the card is close to its end date
                            Date vipExpiredDate = DateUtils2.parseTime(validVip.memberCardRelation.endAt, getString(R.string.format_source_date_time));
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(vipExpiredDate);
                            // Opens the renewal window 8 days before the end date for type 2 cards
                            // and 31 days before for other cards; a type 2 card ending on the 20th
                            // shows the banner from just after the 12th.
                            calendar.add(Calendar.DATE, validVip.type == 2 ? -8 : -31);
                            if (dateNow.after(calendar.getTime())) {
                                if (!adapter.hasHeaderLayout()) {
                                    View header = inflate(R.layout.header_course);
                                    adapter.addHeaderView(header);
                                }
                                ImageView imgVip = adapter.getHeaderLayout().findViewById(R.id.iv_vip);
                                // The image follows the card type: the month image for type 2, the
                                // year image for any other type.
                                imgVip.setImageResource(validVip.type == 2 ? R.drawable.ic_course_buy_vip_month : R.drawable.ic_course_buy_vip_year);
                                imgVip.setOnClickListener(debouncedListener);
                                adapter.getHeaderLayout().findViewById(R.id.view_close).setOnClickListener(debouncedListener);
                            } else {
                                if (adapter.hasHeaderLayout()) {
                                    adapter.removeAllHeaderView();
                                }
                            }
                        } else {
                            // A null or empty card list clears any banner left from an earlier
                            // load.
                            if (adapter.hasHeaderLayout()) {
                                adapter.removeAllHeaderView();
                            }
                        }
                    }

                    @Override
                    public void onFailure(BaseResult error) {
                    }
                }).start();
    }

    /**
     * Passes the studio name and user id on, so the VIP page works on the same studio.
     */
    private void openVipPage() {
        Bundle bundle = new Bundle();
        bundle.putString("studio_name", getStudioName());
        bundle.putString("studio_user_id", getStudioUserId());
        navigateTo(CourseVipActivity.class, bundle);
    }

    /**
     * Swaps the skeleton out for the real list; it runs at most once until showSkeleton clears the
     * flag again.
     */
    private void bindRefreshContent() {
        if (contentBound) {
            return;
        }
        contentBound = true;
        getBinding().refreshLayout.setRefreshContent(getBinding().recyclerView);
    }

    /**
     * Builds the request for the current type and page, then handles the response: the
     * independent-studio path uses follow data, and every other path uses the course list.
     */
    private void loadData() {
        LogUtils.d("getData", getClass().getSimpleName());
        // Drops overlapping calls, for example a load-more that fires while a refresh is still
        // running.
        if (pager.isLoading()) {
            return;
        }
        pager.setLoading(true);
        int type = getCourseType();
        RetrofitHelper.RequestBuilder requestBuilder = RetrofitHelper.with(this);
        // User type 2 uses the adviser label endpoint. A label without secuCode is addressed by
        // its numeric id; otherwise its secuCode goes into the path and type=1 is added.
        if (type == TYPE_LABEL) {
            String listUrl;
            if (NiujiApp.getApp().getUserType() == 2) {
                listUrl = "api/general/adviser/{labelId}/course-labels";
            } else {
                listUrl = "api/general/user/{labelId}/course-labels";
            }

            if (TextUtils.isEmpty(getLabelBean().secuCode)) {
                requestBuilder.get(listUrl.replace("{labelId}", String.valueOf(getLabelBean().id)));
            } else {
                requestBuilder.get(listUrl.replace("{labelId}", getLabelBean().secuCode))
                        .param("type", 1);
            }
        } else if (type == TYPE_STUDIO) {
            // Independent studios search modules by user id, with the module id sent as the type
            // parameter; other studios fetch courses by studio URL.
            if (isIndependence()) {
                requestBuilder.get("api/v3/general/independent-modules/search").param("user_id", getStudioUserId()).param("type", getIndependenceModuleId());
            } else {
                String listUrl = "api/general/studios/{studioUrl}/course";
                requestBuilder.get(listUrl.replace("{studioUrl}", String.valueOf(getStudioUrl())))
                        .param("type", 1);
            }
        } else if (type == TYPE_COUPON) {
            String listUrl = "api/general/coupon-products/{outId}";
            requestBuilder.get(listUrl.replace("{outId}", getLabel()));
        } else {
            String listUrl;
            // Only user type 1 uses the user endpoint, and every other user type gets the adviser
            // list; the course type goes out as the status filter.
            if (NiujiApp.getApp().getUserType() == 1) {
                listUrl = "api/general/user/courses";
            } else {
                listUrl = "api/general/adviser/courseList";
            }
            requestBuilder.get(listUrl).param("status", type);
        }
        // This path parses a different response type and uses PAGE_SIZE; the return keeps the
        // course-list request below from also starting.
        if (type == TYPE_STUDIO && isIndependence()) {
            request = requestBuilder.param("page", pager.getPage())
                    .param("page_size", PagingState.PAGE_SIZE)
                    .callback(new BaseResponseCallback<NewMainFollowResp>() {
                        @Override
                        public void onFailure(BaseResult error) {
                            super.onFailure(error);
                            // Even on failure, the first load is marked done and the real list
                            // replaces the skeleton. The pager is not advanced, so a retry asks
                            // for the same page.
                            firstLoadDone = true;
                            bindRefreshContent();
                            pager.setLoading(false);
                            LiveEventBus.get("event_on_draw_refresh", DrawRefreshEvent.class)
                                    .post(new DrawRefreshEvent(DrawRefreshEvent.STATE_ON_REFRESH_COMPLETE, getCourseType(), getActivity().getClass().getName(), getStudioUserId()));
                            adapter.getLoadMoreModule().setEnableLoadMore(true);
                            // Re-enables load-more and marks it as failed, so the adapter can
                            // offer a retry.
                            adapter.getLoadMoreModule().loadMoreFail();
                        }

                        @Override
                        public void onSuccess(NewMainFollowResp bean) {
                            firstLoadDone = true;
                            bindRefreshContent();
                            pager.setLoading(false);
                            adapter.getLoadMoreModule().setEnableLoadMore(true);
                            LiveEventBus.get("event_on_draw_refresh", DrawRefreshEvent.class)
                                    .post(new DrawRefreshEvent(DrawRefreshEvent.STATE_ON_REFRESH_COMPLETE, getCourseType(), getActivity().getClass().getName(), getStudioUserId()));

                            if (bean != null) {
                                onFollowLoaded(bean);
                            } else {
                                if (pager.isFirstPage()) {
                                    adapter.setList(null);
                                } else {
                                    adapter.getLoadMoreModule().loadMoreEnd(false);
                                }
                            }

                            // The page is advanced only after the items are handled, so the
                            // isFirstPage checks in onFollowLoaded still see the page that was
                            // just loaded.
                            pager.nextPage();
                        }
                    }).start();
            return;
        }
        request = requestBuilder.param("page", pager.getPage())
                .param("page_size", getCourseType() == TYPE_STUDIO ? PagingState.INDEPENDENT_PAGE_SIZE : PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<CourseListResp>() {
                    @Override
                    public void onFailure(BaseResult error) {
                        super.onFailure(error);
                        firstLoadDone = true;
                        bindRefreshContent();
                        pager.setLoading(false);
                        // Bus-driven lists report a failed first page by posting a completion
                        // event; label and coupon lists, and failures on later pages, finish the
                        // refresh layout directly.
                        if (getCourseType() != TYPE_LABEL && getCourseType() != TYPE_COUPON && pager.isFirstPage()) {
                            LiveEventBus.get("event_on_draw_refresh", DrawRefreshEvent.class)
                                    .post(new DrawRefreshEvent(DrawRefreshEvent.STATE_ON_REFRESH_COMPLETE, getCourseType(), getActivity().getClass().getName(), getStudioUserId()));
                        } else {
                            getBinding().refreshLayout.finishRefresh();
                        }
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        adapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onSuccess(CourseListResp bean) {
                        firstLoadDone = true;
                        bindRefreshContent();
                        pager.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        // Label and coupon lists end their own pull refresh. Other lists, on their
                        // first page, save the response to disk (except studio lists) and post the
                        // completion event.
                        if (getCourseType() == TYPE_LABEL || getCourseType() == TYPE_COUPON) {
                            getBinding().refreshLayout.finishRefresh();
                        } else if (pager.isFirstPage()) {
                            if (getCourseType() != TYPE_STUDIO) {
                                // The cache key is the class and endpoint name plus "_" and the
                                // course type, the same key that loadCache reads.
                                DiskObjectCache.writeObject(bean, DiskObjectCache.getCacheName(getClass(), NiujiApp.getApp().getUserType() == 1 ? "api/general/user/courses" : "api/general/adviser/courseList") + "_" + getCourseType());
                            }
                            LiveEventBus.get("event_on_draw_refresh", DrawRefreshEvent.class)
                                    .post(new DrawRefreshEvent(DrawRefreshEvent.STATE_ON_REFRESH_COMPLETE, getCourseType(), getActivity().getClass().getName(), getStudioUserId()));
                        }

                        if (bean != null) {
                            onDataLoaded(bean);
                        } else {
                            if (pager.isFirstPage()) {
                                adapter.setList(null);
                            } else {
                                adapter.getLoadMoreModule().loadMoreEnd(false);
                            }
                        }

                        pager.nextPage();
                    }
                }).start();
    }

    /**
     * Handles refresh events addressed to this course type. Start resets paging, scrolls to the
     * top and reloads. Cancel aborts the pending call and clears the loading flag, so the next
     * load is not blocked.
     */
    private void onDrawRefresh(DrawRefreshEvent event) {
        if (event != null && event.getTo() == getCourseType()) {
            if (event.getState() == DrawRefreshEvent.STATE_ON_REFRESH_START) {
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                pager.reset();
                getBinding().recyclerView.scrollToPosition(0);
                loadData();
            } else if (event.getState() == DrawRefreshEvent.STATE_ON_REFRESH_CANCEL) {
                if (request != null && request.getCall() != null) {
                    request.getCall().cancel();
                    request = null;
                }

                if (pager.isLoading()) {
                    pager.setLoading(false);
                }
            }
        }
    }

    /**
     * Studio variant, delivered through a sticky observer, so an event posted before registration
     * still arrives; it also reloads the VIP cards when the banner is enabled, and it does not
     * scroll.
     */
    private void onDrawRefreshSticky(DrawRefreshEvent event) {
        if (event != null && event.getTo() == getCourseType()) {
            if (event.getState() == DrawRefreshEvent.STATE_ON_REFRESH_START) {
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                pager.reset();
                if (isShowVip()) {
                    loadVipCards();
                }
                loadData();
            } else if (event.getState() == DrawRefreshEvent.STATE_ON_REFRESH_CANCEL) {
                if (request != null && request.getCall() != null) {
                    request.getCall().cancel();
                    request = null;
                }

                if (pager.isLoading()) {
                    pager.setLoading(false);
                }
            }
        }
    }

    /**
     * Replaces the list on the first page and appends on later ones; a short page ends paging, and
     * an empty page clears the list or ends load-more.
     */
    private void onDataLoaded(CourseListResp bean) {
        LogUtils.d("onDataLoad", getClass().getSimpleName());
        if (bean.courseList != null && bean.courseList.size() > 0) {
            if (!pager.isFirstPage()) {
                // Index of the last item before the append; for studio lists the adapter rebinds
                // from that item onward.
                int startPosition = adapter.getData().size() - 1;
                adapter.addData(bean.courseList);
                if (getCourseType() == TYPE_STUDIO) {
                    adapter.refreshNotifyItemChanged(startPosition);
                }
                // With a page size of 20, for example, a page of 13 courses marks the end, and a
                // page of 20 completes the load so a further page can be requested.
                boolean isNoMore = bean.courseList.size() < (getCourseType() == TYPE_STUDIO ? PagingState.INDEPENDENT_PAGE_SIZE : PagingState.PAGE_SIZE);
                if (isNoMore) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                adapter.setList(bean.courseList);
                boolean isNoMore = bean.courseList.size() < (getCourseType() == TYPE_STUDIO ? PagingState.INDEPENDENT_PAGE_SIZE : PagingState.PAGE_SIZE);
                if (isNoMore) {
                    // In the adapter library, true hides the end footer, so a short single page
                    // shows no end row; later pages pass false so the row appears.
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }

        } else {
            // A first page with no items sets an empty list, which lets the adapter show its empty
            // view.
            if (pager.isFirstPage()) {
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }


    @Override
    public boolean useDataBinding() {
        return true;
    }


    /**
     * Reads the first page saved by loadData under the same key and shows it through onDataLoaded.
     * On a hit the RecyclerView already has data, so it counts as bound and the caller skips the
     * skeleton.
     */
    private boolean loadCache() {
        StringBuilder filenameBuilder = new StringBuilder();
        filenameBuilder.append(DiskObjectCache.getCacheName(getClass(), NiujiApp.getApp().getUserType() == 1 ? "api/general/user/courses" : "api/general/adviser/courseList"))
                .append("_")
                .append(getCourseType());
        CourseListResp cache = DiskObjectCache.readObject(CourseListResp.class, filenameBuilder.toString());
        boolean isHit = false;
        if (cache != null) {
            onDataLoaded(cache);
            isHit = true;
        }
        contentBound = isHit;
        return isHit;
    }

    /**
     * Subscribes once per fragment, scoped to the fragment's lifecycle; studio lists observe
     * refresh events stickily, and other lists receive only events posted after they register.
     */
    private void registerLiveEvent() {
        if (liveEventRegistered) {
            return;
        }
        liveEventRegistered = true;

        if (getCourseType() == TYPE_STUDIO) {
            LiveEventBus.get("event_on_draw_refresh", DrawRefreshEvent.class).observeSticky(this, event -> onDrawRefreshSticky(event));
        } else {
            LiveEventBus.get("event_on_draw_refresh", DrawRefreshEvent.class).observe(this, event -> onDrawRefresh(event));
        }

        // When a screenshot request carries this course type, and the adapter and root view exist,
        // this list's RecyclerView is posted on a second channel.
        LiveEventBus.get("event_on_course_screen_shot", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer != null && integer == getCourseType()) {
                    if (adapter != null && rootView != null) {
                        LiveEventBus.get("event_on_course_screen_shot_course", RecyclerView.class).post(getBinding().recyclerView);
                    }
                }
            }
        });

        if (getCourseType() == TYPE_LABEL || getCourseType() == TYPE_COUPON) {
            LiveEventBus.get("event_on_course_bought", String.class).observe(this, new Observer<String>() {
                @Override
                public void onChanged(String value) {
                    getBinding().refreshLayout.autoRefresh();
                }
            });
        }
    }

    /**
     * Restores the snapshot saved in onDestroyView. If the pager stands at page 3 with a page size
     * of 20, the threshold is 60, so 45 saved items end paging; the footer is hidden while the
     * page counter is at most 2.
     */
    private void showCachedList() {
        if (cachedCourses == null || cachedCourses.size() <= 0) {
            return;
        }

        adapter.setList(cachedCourses);

        int noMoreDataCount = pager.getPage() * (getCourseType() == TYPE_STUDIO ? PagingState.INDEPENDENT_PAGE_SIZE : PagingState.PAGE_SIZE);
        if (cachedCourses.size() < noMoreDataCount) {
            adapter.getLoadMoreModule().loadMoreEnd(pager.getPage() <= 2);
        }
    }

    /**
     * Turns follow records that carry coursePlay into course items and skips the rest. It then
     * pages like onDataLoaded, but ends paging based on the raw record count, so records skipped
     * here do not end paging early.
     */
    private void onFollowLoaded(NewMainFollowResp bean) {
        List<CourseListResp.CourseBean> followList = new ArrayList<>();
        if (bean.data != null && bean.data.size() > 0) {
            for (NewMainFollowResp.FollowBean follow : bean.data) {
                if (follow.coursePlay != null) {
                    CourseListResp.CourseBean course = new CourseListResp.CourseBean();
                    NewMainFollowResp.CourseInfo courseInfo = follow.coursePlay;
                    // Both id and courseId take the module's courseId, because the click handler
                    // reads id for non-coupon lists.
                    course.id = course.courseId = courseInfo.courseId;
                    course.courseCover = courseInfo.courseCover;
                    course.courseCoverSize = courseInfo.courseCoverSize;
                    course.courseName = courseInfo.courseName;
                    course.coursePrice = courseInfo.coursePrice;
                    // Play count is parsed only when the text is non-empty and all digits;
                    // otherwise it keeps the bean's default.
                    if (!TextUtils.isEmpty(courseInfo.play) && TextUtils.isDigitsOnly(follow.coursePlay.play)) {
                        course.play = Integer.parseInt(follow.coursePlay.play);
                    }
                    followList.add(course);
                }
            }

            if (!pager.isFirstPage()) {
                int startPosition = adapter.getData().size() - 1;
                adapter.addData(followList);
                // This path serves only independent studios, so the rebind always applies,
                // matching the studio branch of onDataLoaded.
                adapter.refreshNotifyItemChanged(startPosition);
                // Counts returned records against PAGE_SIZE, the same constant sent as page_size on
                // this path.
                boolean isNoMore = bean.data.size() < PagingState.PAGE_SIZE;
                if (isNoMore) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                adapter.setList(followList);
                boolean isNoMore = bean.data.size() < PagingState.PAGE_SIZE;
                if (isNoMore) {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }

        } else {
            if (pager.isFirstPage()) {
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    /**
     * Puts a placeholder list in place of the real one and clears contentBound, so the first
     * response swaps the real list back in.
     */
    private void showSkeleton() {
        contentBound = false;
        // Inflated against the RecyclerView's parent for layout params but not attached, because
        // setRefreshContent attaches it.
        View loadingView = getLayoutInflater().inflate(R.layout.layout_skeleton, (ViewGroup) getBinding().recyclerView.getParent(), false);
        RecyclerView rvLoading = loadingView.findViewById(R.id.rv_loading);

        rvLoading.setLayoutManager(new LinearLayoutManager(getActivity()));

        List<MultiItemEntity> loadingList = new ArrayList<>();
        // Studio skeletons repeat the real studio list's margins and show ten rows; other lists
        // show one placeholder item. The view type numbers are passed to SkeletonBean as they
        // stand.
        if (getCourseType() == TYPE_STUDIO) {
            int subCategoryMargin = getResources().getDimensionPixelSize(R.dimen.new_course_sub_category_margin);
            int categoryMarginLeft = getResources().getDimensionPixelSize(R.dimen.customer_analyse_margin_left);
            rvLoading.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = subCategoryMargin;
                    }
                    outRect.left = outRect.right = categoryMarginLeft;
                }
            });
            for (int i = 0; i < 10; i++) {
                loadingList.add(new SkeletonBean(214));
            }
        } else {
            loadingList.add(new SkeletonBean(201));
        }

        SkeletonAdapter skeletonAdapter = new SkeletonAdapter(loadingList);
        rvLoading.setAdapter(skeletonAdapter);
        getBinding().refreshLayout.setRefreshContent(loadingView);
    }

    /**
     * Label and coupon lists skip the disk cache and event registration and only restore saved
     * items or show a skeleton. Other lists register their observers first, then restore saved
     * items or try the disk cache before falling back to a skeleton.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        LogUtils.d("initData", getClass().getSimpleName());
        if (getCourseType() == TYPE_LABEL || getCourseType() == TYPE_COUPON) {
            if (firstLoadDone) {
                showCachedList();
            } else {
                showSkeleton();
            }
        } else {
            registerLiveEvent();
            if (firstLoadDone) {
                showCachedList();
            } else {
                if (!loadCache()) {
                    showSkeleton();
                }
            }
        }
    }

    /**
     * Until the first response arrives, non-studio lists start their initial load 100 ms after
     * resuming, and they do so on every resume until then. Label and coupon lists trigger the
     * layout's own refresh listener; the others post a first-start event with their type, activity
     * class name and studio user id.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!firstLoadDone && getCourseType() != TYPE_STUDIO) {
            getBaseHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getCourseType() == TYPE_LABEL || getCourseType() == TYPE_COUPON) {
                        getBinding().refreshLayout.autoRefresh();
                    } else {
                        LiveEventBus.get("event_on_draw_refresh", DrawRefreshEvent.class)
                                .post(new DrawRefreshEvent(DrawRefreshEvent.STATE_ON_REFRESH_FIRST_START, getCourseType(), getActivity().getClass().getName(), getStudioUserId()));
                    }
                }
            }, 100L);
        }
    }

    /**
     * Sets the refresh header colour by user type, picks the layout and spacing for the list, and
     * wires up the refresh, load-more and item click handlers.
     */
    @Override
    public void initListener(View v, Bundle savedInstanceState) {
        ((MaterialHeader) getBinding().refreshLayout.getRefreshHeader()).setColorSchemeColors(ContextCompat.getColor(getActivity(), NiujiApp.getApp().getUserType() == 1 ? R.color.color_red : R.color.colorAccent));

        // Studio lists use one column, with side margins and an extra top margin on the first row,
        // the same spacing as the studio skeleton.
        if (getCourseType() == TYPE_STUDIO) {
            getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            int subCategoryMargin = getResources().getDimensionPixelSize(R.dimen.new_course_sub_category_margin);
            int categoryMarginLeft = getResources().getDimensionPixelSize(R.dimen.customer_analyse_margin_left);
            getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = subCategoryMargin;
                    }
                    outRect.left = outRect.right = categoryMarginLeft;
                }
            });
        } else {
            // A two-column grid. Position 3, for example, is in the right column and not in the
            // first row, so it gets a margin2 top, a margin1 right (outer side) and a margin2 left
            // (inner side).
            getBinding().recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            int margin1 = getResources().getDimensionPixelSize(R.dimen.customer_analyse_margin_left);
            int margin2 = getResources().getDimensionPixelSize(R.dimen.customer_analyse_margin_top);
            getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    int position = parent.getChildAdapterPosition(view);
                    outRect.top = position == 0 || position == 1 ? margin1 : margin2;
                    if (position % 2 == 0) {
                        outRect.left = margin1;
                        outRect.right = margin2;
                    } else {
                        outRect.right = margin1;
                        outRect.left = margin2;
                    }
                    outRect.bottom = margin2;
                }
            });
        }

        // Only label and coupon lists can be pulled to refresh; the listener below is also what
        // their autoRefresh calls lead into.
        if (getCourseType() != TYPE_LABEL && getCourseType() != TYPE_COUPON) {
            getBinding().refreshLayout.setEnableRefresh(false);
        }
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more stays off until the response re-enables it, and the pager restarts
                // from the first page.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                pager.reset();
                loadData();
            }
        });

        // Studio lists build a custom empty view. Independent modules get the plain empty layout;
        // otherwise the cart layout shows a message, and its configure button is visible only when
        // the signed-in user id equals the studio's user id.
        if (getCourseType() == TYPE_STUDIO) {
            (adapter = new CourseAdapter(true) {
                @Override
                public View createEmptyView() {
                    String userId = NiujiApp.getApp().getNiujiUserId();
                    boolean isSelf = userId.equals(getStudioUserId());
                    View emptyView = LayoutInflater.from(getContext()).inflate(isIndependence() ? R.layout.layout_empty : R.layout.layout_empty_cart, (ViewGroup) getRecyclerView().getParent(), false);
                    if (!isIndependence()) {
                        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText(isSelf ? "暂无视频数据\n录播课请登录PC端上传\n直播公开课可通过手机端直接创建" : "暂无视频数据");
                        Button btnEmpty = emptyView.findViewById(R.id.btn_empty_retry);
                        btnEmpty.setVisibility(isSelf ? View.VISIBLE : View.GONE);
                        btnEmpty.setText("去配置");
                        btnEmpty.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                navigateTo(CourseEditActivity.class);
                            }
                        }));
                    }
                    return emptyView;
                }
            }).setIndependent(isIndependence());
        } else {
            adapter = new CourseAdapter();
        }
        // Stops the adapter from requesting another page when the first page does not fill the
        // screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData();
            }
        });
        // Type 1 items open the lesson page by id. Other items pass a reduced copy to the course
        // detail page, where courseId comes from id except in coupon lists, which carry a separate
        // courseId.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Uses the fragment's adapter field, because the parameter of the same name is the
                // generic base type.
                CourseListResp.CourseBean bean = CourseFt.this.adapter.getItem(position);
                if (bean.type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_data", bean.id);
                    navigateTo(LessonDetailActivity.class, bundle);
                } else {
                    CourseListResp.CourseBean iconBean = new CourseListResp.CourseBean();
                    iconBean.id = bean.id;
                    iconBean.courseName = bean.courseName;
                    iconBean.courseCover = bean.courseCover;
                    if (getCourseType() != TYPE_COUPON) {
                        iconBean.courseId = bean.id;
                    } else {
                        iconBean.courseId = bean.courseId;
                    }
                    Bundle bundle = new Bundle();
                    if (getCourseType() == TYPE_STUDIO) {
                        bundle.putBoolean("is_studio_course", true);
                        bundle.putString("studio_user_id", getStudioUserId());
                        if (isIndependence()) {
                            bundle.putInt("studio_id", getStudioId());
                        }
                        // Studio prices are divided by 100 before being shown
                        iconBean.coursePrice = BigDecimal.valueOf(bean.coursePrice).divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    } else {
                        iconBean.coursePrice = bean.coursePrice;
                    }
                    bundle.putSerializable("intent_data", iconBean);
                    navigateTo(CourseDetailActivity.class, bundle);
                }
            }
        }, true);
        getBinding().recyclerView.setAdapter(adapter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.ft_common_refresh;
    }


    /**
     * Copies the adapter's items into the fragment's own list before the view goes away, so that
     * initView can restore them when the view is created again.
     */
    @Override
    public void onDestroyView() {
        if (cachedCourses == null) {
            cachedCourses = new ArrayList<>();
        }
        cachedCourses.clear();
        cachedCourses.addAll(adapter.getData());
        super.onDestroyView();
    }

}
