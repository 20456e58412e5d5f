/*
 * Drives a pull-to-refresh feed built around followed studios. A first-page refresh chains two
 * banner requests, a followed-studios request and a recommended-feed request, then merges the
 * banners into the feed; load-more requests only further feed pages. All of these share one
 * PagingState, which holds the page number, an in-flight flag and a generation that feed responses
 * are checked against before they touch the list. Row taps are dispatched by item type or child
 * view id to detail screens, in-app web tools, follow toggling, promotion links or a live room
 * reached after a course and live-period lookup. Inline video players are released on pause, hide,
 * detach and scroll, and playback is handed to a helper when scrolling stops.
 */
package com.zenvonor.niuji.ui.main.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.bean.common.SimpleCircleInfoBean;
import com.zenvonor.niuji.bean.common.SimpleLiveData;
import com.zenvonor.niuji.bean.common.SimpleUserDataBean;
import com.zenvonor.niuji.bean.response.CourseDetailResp;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.bean.response.DiscoverResp;
import com.zenvonor.niuji.bean.response.FollowingStudiosResp;
import com.zenvonor.niuji.bean.response.InformationBannerResp;
import com.zenvonor.niuji.bean.response.LessonDetailResp;
import com.zenvonor.niuji.bean.response.LiveLessonDetailResp;
import com.zenvonor.niuji.bean.response.NewMainFollowResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.PrivateFundUnlockCheckResp;
import com.zenvonor.niuji.bean.response.PromotionUrlResp;
import com.zenvonor.niuji.databinding.FtCommonRefreshBinding;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.ui.adapter.NewFollowedStudioChildAdapter;
import com.zenvonor.niuji.ui.adapter.NewMainFollowAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.circle.AddCircleActivity;
import com.zenvonor.niuji.ui.circle.CircleDetailActivity;
import com.zenvonor.niuji.ui.community.activity.LabelCollectionActivity;
import com.zenvonor.niuji.ui.community.activity.PersonPageActivity;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.ui.fund.FundManagerDetailActivity;
import com.zenvonor.niuji.ui.fund.PrivateFundDetailActivity;
import com.zenvonor.niuji.ui.live.activity.LessonDetailActivity;
import com.zenvonor.niuji.ui.live.activity.LivePlayActivity;
import com.zenvonor.niuji.ui.main.activity.MainActivity;
import com.zenvonor.niuji.ui.mine.MyFollowActivity;
import com.zenvonor.niuji.ui.tools.activity.CourseDetailActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.ClickTracker;
import com.zenvonor.niuji.utils.FundToolUtils;
import com.zenvonor.niuji.utils.IMHelper;
import com.zenvonor.niuji.utils.PreferencesUtil;
import com.zenvonor.niuji.utils.PrivateFundUnlockManager;
import com.zenvonor.niuji.utils.VideoScrollHelper;
import com.zenvonor.niuji.widget.CustomListJzvdStd;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.zenvonor.niuji.utils.PagingState;

public class NewMainFollowFt extends BaseFragment<FtCommonRefreshBinding> {
    /**
     * Shared by the scroll listener, which reads the visible range for video release and play, and
     * by the volume handler, which uses it to find which bound rows to redraw.
     */
    private LinearLayoutManager	          layoutManager;
    /**
     * Holds the merged feed. It also keeps the followed flag chosen on the first page, the
     * private-fund unlock flag and the follow set that toggleFollow updates.
     */
    private NewMainFollowAdapter adapter;
    /**
     * One paging state serves the whole refresh chain and load-more. refreshData tests its loading
     * and first-page flags, and the feed callbacks advance the page and compare its generation.
     */
    private final PagingState paging=new PagingState();
    /**
     * Options response cached on the first successful fetch in openStudioToolWithOptions. It is
     * only ever assigned there, so later tool taps skip the request.
     */
    private OptionsResp		              options;
    /**
     * Guards onResume so the delayed auto refresh and unlock check are posted only on the first
     * resume of this instance.
     */
    private boolean resumed;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_common_refresh;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The observers registered here dereference adapter and the binding, so they rely on
        // initListener having built both before any event is delivered.
        registerLiveEvent();
    }

    @Override
    public void initListener(View rootView, Bundle savedInstanceState) {

        ((MaterialHeader) getBinding().refreshLayout.getRefreshHeader()).setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.color_red));
        layoutManager = new LinearLayoutManager(getActivity());
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull starts a fresh first page. Load-more is switched off so reaching the
                // bottom can't start a second request while the chain runs. Paging goes back to
                // its start so refreshData takes the banner path. The final callbacks of the chain
                // switch load-more back on.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                paging.reset();
                refreshData();
            }
        });
        // With no item animator, the notifyItemRangeChanged calls from the volume handler rebind
        // rows in place without change animations.
        getBinding().recyclerView.setItemAnimator(null);
        getBinding().recyclerView.setLayoutManager(layoutManager);
        // The saved volume choice is copied into the static player flag before any row is bound,
        // so players created afterwards start with it; onVolumeClick writes the preference back.
        CustomListJzvdStd.volumeOpen = PreferencesUtil.getBoolean(getActivity(), "preference_volume_setting", false);

        // The adapter starts empty; the first refresh fills it through applyFeedData.
        adapter = new NewMainFollowAdapter(null);
        adapter.setOnNewMainFollowListener(new NewMainFollowAdapter.FollowListener() {
            @Override
            public void goFindClick() {

                Bundle bundle=new Bundle();
                bundle.putInt("main_action", MainActivity.ACTION_TAB_FIND);
                navigateTo(MainActivity.class, bundle);
            }

            @Override
            public void onLabelClick(CourseDetailResp.LabelsBean labelsBean) {
                Bundle bundle=new Bundle();
                bundle.putSerializable("intent_data",labelsBean);
                navigateTo(LabelCollectionActivity.class, bundle);
            }

            @Override
            public void onVideoClick(int position) {
                // position comes from the adapter callback, so it is a data index for getItem. The
                // cast assumes only FollowBean rows raise video clicks.
                NewMainFollowResp.FollowBean followBean = (NewMainFollowResp.FollowBean) adapter.getItem(position);
                // Items whose isVisible is false do not open the course; the tap goes to goStudio
                // instead, the same rule used for type 603 and 608 rows in onItemClick.
                if (!followBean.isVisible) {
                    goStudio(followBean);
                    return;
                }
                if (followBean.coursePlay != null) {
                    CourseListResp.CourseBean data = new CourseListResp.CourseBean();
                    // CourseDetailActivity receives a minimal CourseBean: id and courseId both set
                    // to the played course id, plus name and cover, with is_studio_course false.
                    data.id = data.courseId = followBean.coursePlay.courseId;
                    data.courseName = followBean.coursePlay.courseName;
                    data.courseCover = followBean.coursePlay.courseCover;

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("intent_data", data);
                    bundle.putBoolean("is_studio_course", false);
                    navigateTo(CourseDetailActivity.class,bundle);
                }
            }

            @Override
            public void onVolumeClick(boolean isOpen, int position) {
                PreferencesUtil.putBoolean(getActivity(), "preference_volume_setting", isOpen);
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                // Adding the header count turns the data index into an adapter position comparable
                // with the layout manager's visible range. For example, data index 2 with the
                // studio header present becomes 3.
                position += adapter.getHeaderLayoutCount();
                // The volume flag is static, so items already bound keep their old volume until
                // they are rebound. The visible items after the clicked one are redrawn so their
                // players pick up the flag the clicked player has just set.
                if (position > firstVisibleItemPosition){
                    int itemCount = lastVisibleItemPosition-position;
                    if (itemCount > 0) {
                        adapter.notifyItemRangeChanged(position + 1, itemCount);
                    }
                } else {
                    //刷新当前可见区域的item
                    int itemCount = lastVisibleItemPosition-position;
                    if (itemCount > 0) {
                        adapter.notifyItemRangeChanged(position + 1, itemCount);
                    }
                    int distance = position-firstVisibleItemPosition;
                    if (distance > 0) {
                        adapter.notifyItemRangeChanged(firstVisibleItemPosition, itemCount);
                    }
                }


            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Dispatches row taps by item type. Each handled branch returns after its type,
                // and types not listed here do nothing.
                MultiItemEntity item = adapter.getItem(position);
                int toolId = 0;
                String appendLink = null;
                // Type 604 rows open a studio tool web page. The row text must equal one of the
                // listed titles, each mapped to a tool id; any other text leaves toolId at 0 and
                // nothing opens.
                if (item.getItemType() == 604) {
                    NewMainFollowResp.FollowBean data = (NewMainFollowResp.FollowBean) item;
                    if (!TextUtils.isEmpty(data.text)) {
                        switch (data.text) {
                            case "基金对比":
                                toolId = 19;
                                break;
                            case "基金经理对比":
                                toolId = 21;
                                break;
                            case "基金公司对比":
                                toolId = 23;
                                break;
                            case "指数估值":
                                toolId = 14;
                                break;
                            case "牛股选基":
                                toolId = 13;
                                break;
                            case "热门主题":
                                toolId = 18;
                                break;
                            case "目标寻基":
                                toolId = 17;
                                break;
                            case "账本诊断":
                                toolId = 12;
                                break;
                            case "条件选基":
                                toolId = 15;
                                break;
                            case "实时热榜":
                                toolId = 16;
                                break;
                        }

                        if (toolId != 0) {
                            if (data.studio!= null){
                                // The studio's newUrl is preferred, with url used when newUrl is
                                // empty. With no studio, appendLink stays null and is passed
                                // through checkEmptyText.
                                appendLink = !TextUtils.isEmpty(data.studio.newUrl) ? data.studio.newUrl : data.studio.url;
                            }
                            openStudioToolWithOptions(toolId, data.userId, checkEmptyText(appendLink), data.text);
                        }
                    }
                    return;
                }
                // Type 605 rows open a fund page. Fund type 2 goes to the private-fund screen
                // keyed by extendId when the adapter's unlock flag is set, and through the unlock
                // manager otherwise. Every other fund type goes to the public fund page keyed by
                // secuCode.
                if (item.getItemType() == 605) {
                    NewMainFollowResp.FollowBean data = (NewMainFollowResp.FollowBean) item;
                    if (data.fund == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    FundDetailActivity.SimpleFundInfo fundInfo = new FundDetailActivity.SimpleFundInfo(data.extendId, data.fund.title);
                    if (data.fund.type == 2) {
                        if (adapter.isPrivateFundUnlocked()) {
                            bundle.putParcelable("intent_data", fundInfo);
                            navigateTo(PrivateFundDetailActivity.class, bundle);
                        } else {
                            checkPrivateFundDetail(fundInfo);
                        }
                    } else {
                        FundDetailActivity.SimpleFundInfo fund = new FundDetailActivity.SimpleFundInfo(data.fund.secuCode, data.fund.title);
                        bundle.putParcelable("intent_data", fund);
                        navigateTo(FundDetailActivity.class, bundle);
                    }
                    return;
                }

                // Type 603 rows follow the same route as onVideoClick: hidden items go to
                // goStudio, and others with a coursePlay open course detail.
                if (item.getItemType() == 603) {
                    NewMainFollowResp.FollowBean data = (NewMainFollowResp.FollowBean) item;
                    if (!data.isVisible) {
                        goStudio(data);
                        return;
                    }
                    if (data.coursePlay != null) {
                        CourseListResp.CourseBean courseData = new CourseListResp.CourseBean();
                        courseData.id = courseData.courseId = data.coursePlay.courseId;
                        courseData.courseName = data.coursePlay.courseName;
                        courseData.courseCover = data.coursePlay.courseCover;

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("intent_data", courseData);
                        bundle.putBoolean("is_studio_course", false);
                        navigateTo(CourseDetailActivity.class,bundle);
                    }
                    return;
                }

                if (item.getItemType() == 606) {
                    NewMainFollowResp.FollowBean data = (NewMainFollowResp.FollowBean) item;
                    Bundle bundle = new Bundle();
                    // Integer.parseInt throws NumberFormatException when extendId is null or not a
                    // decimal integer. isInto picks the circle detail screen; otherwise the join
                    // screen opens. Both receive the same id bean.
                    bundle.putSerializable("intent_data", new SimpleCircleInfoBean(null,Integer.parseInt(data.extendId)));
                    if(data.isInto){
                        navigateTo(CircleDetailActivity.class,bundle);
                    }else{
                        navigateTo(AddCircleActivity.class,bundle);
                    }
                    return;
                }


                // Type 607 rows are banners. The click is recorded first, then the banner type
                // picks the target. Type 1 opens url in the web view only when it starts with
                // http; type 2 passes url as a manager id; type 3 passes url as a fund code; type
                // 4 resolves url as a promotion code id. Anything else does nothing beyond the
                // recorded click.
                if (item.getItemType() == 607) {
                    InformationBannerResp.InformationData dataInfo = (InformationBannerResp.InformationData) item;
                    ClickTracker.getInstance().addClick(1, String.valueOf(dataInfo.id), 1);
                    if (dataInfo.type == 1
                            && dataInfo.url != null && dataInfo.url.startsWith("http")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", dataInfo.name);
                        bundle.putString("url", dataInfo.url);
                        navigateTo(X5WebActivity.class, bundle);
                    } else if (dataInfo.type == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("intent_data", dataInfo.url);
                        navigateTo(FundManagerDetailActivity.class, bundle);
                    } else if (dataInfo.type == 3) {
                        Bundle bundle = new Bundle();
                        FundDetailActivity.SimpleFundInfo fund = new FundDetailActivity.SimpleFundInfo(dataInfo.url, "基金详情");
                        bundle.putParcelable("intent_data", fund);
                        navigateTo(FundDetailActivity.class, bundle);
                    } else if (dataInfo.type == 4) {
                        requestPromotionUrl(dataInfo.url, String.valueOf(dataInfo.id));
                    }
                    return;
                }
                // Type 608 rows open a lesson through openCourseLesson. Hidden items go to the
                // studio like video rows, and rows whose course id is null or empty are ignored.
                if (item.getItemType() == 608) {
                    NewMainFollowResp.FollowBean data = (NewMainFollowResp.FollowBean) item;
                    if (!data.isVisible) {
                        goStudio(data);
                        return;
                    }
                    if (data.coursePlay == null || TextUtils.isEmpty(data.coursePlay.courseId)) {
                        return;
                    }

                    openCourseLesson(data);
                }

            }
        },true);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {

                // Child-view taps are dispatched by view id rather than item type. The casts
                // assume the follow, save, avatar and name views exist only in FollowBean rows.
                MultiItemEntity item = adapter.getItem(position);
                if (view.getId() == R.id.tv_follow) {
                    toggleFollow(position);
                    return;
                }
                // The save button repeats the type 605 fund routing from onItemClick.
                if (view.getId() == R.id.btn_save) {
                    NewMainFollowResp.FollowBean data = (NewMainFollowResp.FollowBean) item;

                    if (data.fund == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    FundDetailActivity.SimpleFundInfo fundInfo = new FundDetailActivity.SimpleFundInfo(data.extendId, data.fund.title);
                    if (data.fund.type == 2) {
                        if (adapter.isPrivateFundUnlocked()) {
                            bundle.putParcelable("intent_data", fundInfo);
                            navigateTo(PrivateFundDetailActivity.class, bundle);
                        } else {
                            checkPrivateFundDetail(fundInfo);
                        }
                    } else {
                        FundDetailActivity.SimpleFundInfo fund = new FundDetailActivity.SimpleFundInfo(data.fund.secuCode, data.fund.title);
                        bundle.putParcelable("intent_data", fund);
                        navigateTo(FundDetailActivity.class, bundle);
                    }
                    return;
                }

                if (view.getId() == R.id.sdv_avatar || view.getId() == R.id.tv_name) {
                    NewMainFollowResp.FollowBean data = (NewMainFollowResp.FollowBean) item;
                    goStudio(data);
                    return;
                }

                // The ad button repeats the banner routing from onItemClick, and only for type 607
                // items.
                if (view.getId() == R.id.btn_ad) {
                    if (item.getItemType() == 607) {
                        InformationBannerResp.InformationData dataInfo = (InformationBannerResp.InformationData) item;
                        ClickTracker.getInstance().addClick(1, String.valueOf(dataInfo.id), 1);
                        if (dataInfo.type == 1
                                && dataInfo.url != null && dataInfo.url.startsWith("http")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", dataInfo.name);
                            bundle.putString("url", dataInfo.url);
                            navigateTo(X5WebActivity.class, bundle);
                        } else if (dataInfo.type == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putString("intent_data", dataInfo.url);
                            navigateTo(FundManagerDetailActivity.class, bundle);
                        } else if (dataInfo.type == 3) {
                            Bundle bundle = new Bundle();
                            FundDetailActivity.SimpleFundInfo fund = new FundDetailActivity.SimpleFundInfo(dataInfo.url, "基金详情");
                            bundle.putParcelable("intent_data", fund);
                            navigateTo(FundDetailActivity.class, bundle);
                        } else if (dataInfo.type == 4) {
                            requestPromotionUrl(dataInfo.url, String.valueOf(dataInfo.id));
                        }
                    }
                }
            }
        },true);
        // Load-more does not fire automatically when the first page is too short to fill the
        // screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // By now the first page has been applied, so refreshData requests only the next
                // feed page.
                refreshData();
            }
        });
        getBinding().recyclerView.setAdapter(adapter);


        int tagHorizontalMargin = getResources().getDimensionPixelSize(R.dimen.new_course_sub_category_margin);
        int marginHorizontal = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Views being removed report a negative adapter position and get no offsets.
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition < 0) return;
                // Feed rows get side margins and a bottom gap, but only adapter position 0 gets a
                // top gap. When the studio header is present, it sits at position 0 and is
                // excluded, so the first feed row gets no top gap.
                int type = parent.getAdapter().getItemViewType(itemPosition);
                // 头部、加载更多、空布局和尾部不加间距
                if (type != BaseQuickAdapter.FOOTER_VIEW
                        && type != BaseQuickAdapter.LOAD_MORE_VIEW
                        && type != BaseQuickAdapter.EMPTY_VIEW
                        && type != BaseQuickAdapter.HEADER_VIEW) {
                    outRect.top = itemPosition == 0 ? tagHorizontalMargin : 0;
                    outRect.right = outRect.left = marginHorizontal;
                    outRect.bottom = tagHorizontalMargin;
                }
            }
        });
        getBinding().recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When a row leaves the window and its player holds the current global player's
                // URL, all players are released, unless the current player is fullscreen.
                Jzvd jzvd = view.findViewById(R.id.jz_video);
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
        getBinding().recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Horizontal-only scroll events are ignored. Vertical movement passes the visible
                // range and 0.2f to the helper's release check.
                if (dy != 0) {
                    VideoScrollHelper.onScrollReleaseAllVideos(layoutManager.findFirstVisibleItemPosition(),
                            layoutManager.findLastVisibleItemPosition(), 0.2f);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Playback is handed to the helper only once scrolling stops, over the rows
                // visible at that moment, using the jz_video id to find players.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    VideoScrollHelper.onScrollPlayVideo(recyclerView, R.id.jz_video,
                            layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
                }
            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Players are released when the fragment is hidden; nothing here restarts them when it is
        // shown again.
        if (hidden) {
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first load is posted 100 ms later on the fragment's handler. autoRefresh triggers
        // the refresh listener set in initListener, which starts the banner chain, and the unlock
        // check runs alongside it.
        if (!resumed) {
            resumed = true;
            getBaseHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getBinding().refreshLayout.autoRefresh();
                    checkFundUnlock();
                }
            }, 100);
        }
    }

    /**
     * Does nothing when the item has no user. Users of type 1 or 2 with a non-empty studio url go
     * through the private-fund setting check with that url; everyone else opens the person page
     * with only the user id filled.
     */
    public void goStudio(NewMainFollowResp.FollowBean data) {
        if (data.user != null) {
            Bundle bundle = new Bundle();
            if (data.studio != null && !TextUtils.isEmpty(data.studio.url) &&
                    (data.user.type == 1 || data.user.type == 2)) {
                PrivateFundUnlockManager.getInstance().checkPrivateFundSetting(this,data.userId,  data.studio !=null ? data.studio.url : null);
            } else {
                bundle.putSerializable("intent_data", new SimpleUserDataBean(data.userId, null, null, null));
                navigateTo(PersonPageActivity.class, bundle);
            }
        }
    }


    /**
     * Entry point for both pull refresh and load-more. The loading flag drops a call made while a
     * request is in flight. The first page starts with the banner chain; later pages request only
     * the feed, reusing the followed flag the adapter stored on the first page.
     */
    private void refreshData() {
        if (paging.isLoading()) {
            return;
        }
        paging.setLoading(true);
        if (paging.isFirstPage()) {
            requestInformationBanner(0, null);
        } else {
            requestRecommendStudios(null, adapter.isFollowed(), null, null);
        }
    }

    /**
     * 请求推荐列表
     *
     * @param studioResp      用户关注的工作室，加载更多时为空
     * @param isFollowed     是否关注工作室
     * @param infoTopResp     资讯头部
     * @param infoBottomResp  资讯中部
     */
    private void requestRecommendStudios(FollowingStudiosResp studioResp, boolean isFollowed, InformationBannerResp infoTopResp, InformationBannerResp infoBottomResp) {
        // The generation is captured when the request is built. Both callbacks compare it with the
        // current value and ignore the response if it has changed, so an old response cannot clear
        // the loading flag or write into the list.
        final int generation = paging.getGeneration();
        // Users following at least one studio get the studios-recommend feed, others the
        // no-follower variant. On load-more the flag comes from adapter.isFollowed().
        RetrofitHelper.with(this)
                .get(isFollowed ? "api/v2/general/studios-recommend" : "api/v2/general/studios-recommend/no-follower")
                .param("page", paging.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<NewMainFollowResp>() {
                    @Override
                    public void onSuccess(NewMainFollowResp response) {
                        if (generation != paging.getGeneration()) {
                            return;
                        }
                        onRefreshFinished();
                        paging.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        getBinding().refreshLayout.finishRefresh();
                        // studioResp is non-null only when called from requestFollowingStudios, so
                        // the header and empty view are rebuilt only during a refresh. This
                        // happens whether the feed succeeds or fails.
                        if (studioResp != null) {
                            updateStudioHeader(studioResp);
                        }
                        if (response != null) {
                            applyFeedData(response, isFollowed, infoTopResp, infoBottomResp);
                        } else {
                            if (paging.isFirstPage()) {
                                adapter.setList(null);
                            } else {
                                adapter.getLoadMoreModule().loadMoreEnd(false);
                            }
                        }
                        // The page advances after every successful response, including empty ones.
                        // On failure it does not, so the next load-more asks for the same page
                        // again.
                        paging.nextPage();
                    }

                    @Override
                    public void onFailure(BaseResult error) {
                        if (generation != paging.getGeneration()) {
                            return;
                        }
                        super.onFailure(error);
                        onRefreshFinished();
                        paging.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        // Marks the load-more footer as failed, leaving the page number unchanged.
                        adapter.getLoadMoreModule().loadMoreFail();
                        if (studioResp != null) {
                            updateStudioHeader(studioResp);
                        }
                    }
                })
                .start();
    }

    /**
     * 将请求的数据与资讯banner合并后填充列表
     * @param response 关注列表
     * @param isFollowed 是否有用户关注工作室
     * @param infoTopResp  头部资讯banner
     * @param infoBottomResp 中部资讯banner
     */
    private void applyFeedData(NewMainFollowResp response, boolean isFollowed, InformationBannerResp infoTopResp, InformationBannerResp infoBottomResp) {
        // isFirstPage is still true for the page being applied, because nextPage runs only after
        // this method returns.
        if (response.data != null &&  response.data.size() > 0){
            if (!paging.isFirstPage()) {
                // Later pages are appended. A short page (fewer than PAGE_SIZE rows) ends
                // load-more; a full one leaves it open.
                adapter.addData(response.data);
                if (response.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // Stores the followed flag so later load-more pages hit the same endpoint as this
                // first page.
                adapter.setFollowed(isFollowed);
                List<MultiItemEntity> cloneData = new ArrayList<>();
                cloneData.addAll(response.data);
                // Only the first banner of each response is used. The top banner goes to index 2
                // and needs at least 2 feed rows. The middle banner goes to index 5 of the list
                // after that insert. With 10 feed rows plus a top banner the list is 11 long and
                // the middle banner lands at 5. With 4 rows plus a top banner it is appended at
                // index 5. With 3 rows and no top banner it is dropped.
                if (infoTopResp != null && infoTopResp.data != null && !infoTopResp.data.isEmpty() && cloneData.size() >= 2) {
                    cloneData.add(2, infoTopResp.data.get(0));
                    // Each inserted banner records a browse with its id; uploadClues is called on
                    // every first page, whether or not a banner was inserted.
                    ClickTracker.getInstance().addBrowse(1, String.valueOf(infoTopResp.data.get(0).id), 1);
                }
                if (infoBottomResp != null && infoBottomResp.data != null && !infoBottomResp.data.isEmpty() && cloneData.size() >= 5) {
                    cloneData.add(5, infoBottomResp.data.get(0));
                    ClickTracker.getInstance().addBrowse(1, String.valueOf(infoBottomResp.data.get(0).id), 1);
                }
                ClickTracker.getInstance().uploadClues();
                adapter.setList(cloneData);
                // A short first page ends load-more at once; a full first page leaves it available
                // for scrolling.
                if (response.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                }
            }
        } else {
            // An empty or null data list clears the list on the first page, which shows the empty
            // view set by updateStudioHeader, and ends load-more on later pages.
            if (paging.isFirstPage()) {
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    private void checkPrivateFundDetail(FundDetailActivity.SimpleFundInfo fundInfo) {
        // Hands a locked private fund to the unlock manager with this fragment as host and the
        // flag true; what follows is decided there.
        PrivateFundUnlockManager.getInstance().checkPrivateFundDetailSetting(this, fundInfo, true);
    }

    /**
     * 查询私募基金解锁状态
     */
    private void checkFundUnlock() {
        RetrofitHelper.with(this)
                .get("api/general/check-unlock-information")
                .callback(new BaseResponseCallback<PrivateFundUnlockCheckResp>() {
                    @Override
                    public void onSuccess(PrivateFundUnlockCheckResp response) {
                        // The raw response, even null, is stored in the unlock manager. The
                        // adapter flag is set only when both isPrivate and question are true. A
                        // failed request changes nothing and keeps the previous flag.
                        PrivateFundUnlockManager.getInstance().setFundUnlockData(response);
                        adapter.setPrivateFundUnlocked(response != null && response.data != null
                                && response.data.isPrivate && response.data.question);
                    }

                    @Override
                    public void onFailure(BaseResult error) {
                    }
                })
                .start();
    }


    private void onRefreshFinished() {
    }

    private void clearPendingState() {

    }

    /**
     * 获取直播信息，有直播地址时进入直播间，否则打开课程详情
     */
    private void openLessonDetail(LessonDetailResp lessonDetailResp) {
        // Looks up the live period of a bought course by course id and live id. Without a live
        // URL, or on failure, the lesson detail page opens with the course response attached;
        // otherwise the live-room checks run.
        RetrofitHelper.with(this)
                .get("api/general/open-period-info")
                .param("course_id", lessonDetailResp.data.id)
                .param("id", lessonDetailResp.data.live)
                .showLoading()
                .callback(new BaseResponseCallback<LiveLessonDetailResp>() {
                    @Override
                    public void onSuccess(LiveLessonDetailResp response) {

                        if ((response == null || response.data == null || TextUtils.isEmpty(response.data.liveUrl))) {
                            Bundle bundle = new Bundle();
                            bundle.putString("intent_data", lessonDetailResp.data.id);
                            bundle.putSerializable("lesson_detail_data", lessonDetailResp);
                            navigateTo(LessonDetailActivity.class, bundle);
                        } else {
                            checkLiveBeforeEnter(lessonDetailResp, response.data.title, response.data.id, response.data.liveUrl);
                        }
                    }

                    @Override
                    public void onFailure(BaseResult error) {
                        Bundle bundle = new Bundle();
                        bundle.putString("intent_data", lessonDetailResp.data.id);
                        bundle.putSerializable("lesson_detail_data", lessonDetailResp);
                        navigateTo(LessonDetailActivity.class, bundle);
                    }
                })
                .start();
    }
    private void openCourseLesson(NewMainFollowResp.FollowBean data) {
        // First step of opening a type 608 lesson, with the course id placed in the path. A null
        // body opens the lesson page with only the id. A bought course (isBuy 1) with a non-zero
        // live id moves on to openLessonDetail; anything else opens the lesson page with the
        // response. The two direct branches call dismissLoading before navigating; the live branch
        // does not.
        RetrofitHelper.with(this)
                .get("api/general/open-courses/{courseId}".replace("{courseId}", data.coursePlay.courseId))
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .callback(
                        new BaseResponseCallback<LessonDetailResp>() {
                            @Override
                            public void onSuccess(LessonDetailResp response) {
                                if (response == null || response.data == null) {
                                    dismissLoading();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("intent_data", data.coursePlay.courseId);
                                    navigateTo(LessonDetailActivity.class, bundle);
                                    return;
                                }

                                if (response.data.isBuy == 1 && response.data.live != 0) {
                                    openLessonDetail(response);

                                } else {
                                    dismissLoading();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("intent_data", data.coursePlay.courseId);
                                    bundle.putSerializable("lesson_detail_data", response);
                                    navigateTo(LessonDetailActivity.class, bundle);
                                }
                            }
                        }
                )
                .start();
    }

    /**
     * 工作室tool activity 跳转
     * @param toolId 工具id
     * @param studioUserId 用户id
     * @param studioCode 工作室链接
     * @param title 标题
     */
    private void openStudioToolWithOptions(int toolId,String studioUserId,String studioCode,String title) {
        // Reuses the cached options when present. Otherwise it fetches them with a loading dialog,
        // caches the result and opens the tool; on failure only the base handling runs and no page
        // opens.
        if (options != null) {
            openStudioTool(options, studioUserId, studioCode, toolId, title);
            return;
        }
        RetrofitHelper.with(this)
                .get("api/general/options")
                .showLoading()
                .callback(new BaseResponseCallback<OptionsResp>() {
                    @Override
                    public void onFailure(BaseResult error) {
                        super.onFailure(error);
                    }

                    @Override
                    public void onSuccess(OptionsResp data) {
                        // The result is cached before use, so later tool taps skip this request.
                        options = data;
                        openStudioTool(options, studioUserId, studioCode, toolId, title);
                    }
                })
                .start();
    }

    private void openStudioTool(OptionsResp data, String studioUserId, String studioCode, int toolId, String title) {
        // FundToolUtils builds both the page URL and the share URL from the studio user id, the
        // studio link, the options' h5Url and the tool id. The tool id is also converted to a tool
        // string for the share URL and the tool_type extra.
        String url = FundToolUtils.getStudioToolUrlByToolId(studioUserId, studioCode, data.h5Url, toolId);
        Bundle bundle = new Bundle();
        bundle.putString("tool_type", FundToolUtils.getToolStringByToolId(toolId));
        bundle.putString("share_url",FundToolUtils.getStudioToolShareUrl(studioUserId, studioCode, data.h5Url, FundToolUtils.getToolStringByToolId(toolId)));
        bundle.putString("studio_user_id", studioUserId);
        bundle.putString("title", title);
        bundle.putString("url", url);
        this.navigateTo(X5WebActivity.class, bundle);
    }

    /**
     *
     * @param studioResp  用户关注的工作室
     */
    private void updateStudioHeader(FollowingStudiosResp studioResp) {
        // Two decisions depend on whether any studio is followed. With at least one, the empty
        // view becomes a prompt that opens the find tab, and any header is removed. With none, the
        // plain empty layout is used and the studio header is added.
        if (studioResp != null && studioResp.data != null && !studioResp.data.isEmpty()) {
            View followEmptyView = getLayoutInflater().inflate(R.layout.layout_new_main_follow_update_empty, (ViewGroup) getBinding().recyclerView.getParent(), false);
            followEmptyView.findViewById(R.id.tv_empty).setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("main_action", MainActivity.ACTION_TAB_FIND);
                    navigateTo(MainActivity.class, bundle);
                }
            }));
            adapter.setEmptyView(followEmptyView);
        } else {
            adapter.setEmptyView(R.layout.layout_empty_none);
        }

        if(studioResp != null && studioResp.data != null && !studioResp.data.isEmpty()){
            if (adapter.getHeaderLayoutCount() >0 ){
                adapter.removeAllHeaderView();
            }
        } else {
            // Returns when a header already exists, so repeated refreshes without followed studios
            // do not stack headers.
            if (adapter.getHeaderLayoutCount() > 0 ) {
                return;
            }
            View headerView = getLayoutInflater().inflate(R.layout.header_new_main_follow_studio, (ViewGroup) getBinding().recyclerView.getParent(), false);
            adapter.addHeaderView(headerView);
            // The horizontal studio list has its own empty view, with the same find-tab button,
            // and an empty type of EMPTY_ONLY.
            final NewFollowedStudioChildAdapter studioAdapter = new NewFollowedStudioChildAdapter() {
                @Override
                public View createEmptyView() {
                    View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_new_main_follow_empty, (ViewGroup) getRecyclerView().getParent(), false);
                    emptyView.findViewById(R.id.tv_empty).setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("main_action", MainActivity.ACTION_TAB_FIND);
                            navigateTo(MainActivity.class, bundle);
                        }
                    }));
                    return emptyView;
                }

                @Override
                public CustomMultiItemAdapter.EmptyType getEmptyType() {
                    return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
                }
            };
            studioAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                    DiscoverResp.StudioInfoBean studioInfo = studioAdapter.getItem(position);
                    // Items flagged isEmpty are placeholders that open the full follow list. Real
                    // studios go through the private-fund setting check with their user id and
                    // url.
                    if (studioInfo.isEmpty) {
                        navigateTo(MyFollowActivity.class);
                    } else {
                        PrivateFundUnlockManager.getInstance().checkPrivateFundSetting(NewMainFollowFt.this,studioInfo.userId,  studioInfo.url);
                    }
                }
            },true);


            RecyclerView recyclerView = headerView.findViewById(R.id.rv_studio);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(studioAdapter);

            if (studioResp != null && studioResp.data != null && !studioResp.data.isEmpty()) {
                List<DiscoverResp.StudioInfoBean> clone = new ArrayList<>();
                clone.addAll(studioResp.data);
                if (studioResp.lastPage > 1) {
                    DiscoverResp.StudioInfoBean studioInfo = new DiscoverResp.StudioInfoBean();
                    studioInfo.isEmpty = true;
                    clone.add(studioInfo);
                }
                studioAdapter.setList(clone);
                headerView.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
            } else {
                studioAdapter.setList(null);
                headerView.findViewById(R.id.tv_title).setVisibility(View.GONE);
            }
        }
    }

    /**
     * 关注状态改变
     * @param position 列表位置
     */
    private void toggleFollow(final int position) {
        // The cast assumes the tapped row is a FollowBean. The endpoint follows the current flag:
        // a followed user is detached, otherwise attached, sent as a JSON body with a one-element
        // user_ids array.
        final NewMainFollowResp.FollowBean data = (NewMainFollowResp.FollowBean) adapter.getItem(position);

        final RetrofitHelper.RequestBuilder requestBuilder = RetrofitHelper.with(this).mediaType(RetrofitHelper.MEDIA_TYPE.JSON);
        if (data.isFollowing) {
            requestBuilder.post("api/general/users/detach-user");
        } else {
            requestBuilder.post("api/general/users/attach-user");
        }

        requestBuilder.param("user_ids", new String[]{data.userId})
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult response) {
                        // The local flag and the adapter's follow set change only after the server
                        // accepts; the feed is not reloaded.
                        data.isFollowing = !data.isFollowing;
                        if (data.isFollowing) {
                            adapter.addFollow(data.userId);
                        } else {
                            adapter.deleteFollow(data.userId);
                        }
                    }
                }).start();
    }

    /**
     * 监听工作室关注、圈子购买和私募解锁事件
     */
    private void registerLiveEvent() {
        // All three observers are bound to this fragment's lifecycle. Studio follow changes and
        // circle purchases rerun the full refresh chain through autoRefresh. A private-fund unlock
        // only sets the adapter flag, without a network call.
        LiveEventBus.get("event_on_search_studio_followed_changed", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        getBinding().refreshLayout.autoRefresh();
                    }
                });
        LiveEventBus.get("event_on_circle_bought", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        getBinding().refreshLayout.autoRefresh();
                    }
                });

        LiveEventBus.get("event_on_private_fund_unlocked", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        adapter.setPrivateFundUnlocked(true);
                    }
                });
    }
    /**
     * 进入直播间前检查
     */
    private void checkLiveBeforeEnter(LessonDetailResp courseData, String title, String groupId, String playUrl) {
        // IMHelper reports through the callback whether entry is allowed; onLiveChecked stops on
        // false and otherwise joins the group.
        IMHelper.INSTANCE.checkBeforeLive(getContext(),
                (allowed) -> {
                    onLiveChecked(courseData, title, groupId, playUrl, allowed);
                });
    }
    private void onLiveChecked(LessonDetailResp courseData, String title, String groupId, String playUrl, boolean allowed) {
        if (!allowed) {
            return;
        }
        joinLiveRoom(courseData, title, groupId, playUrl);
    }

    private void joinLiveRoom(final LessonDetailResp courseData, final String title, final String groupId, final String playUrl) {
        showLoading();
        // The live period id from openLessonDetail is used as the IM group id. On error the
        // loading dialog closes and code 10010 gets its own toast, while any other code gets a
        // second one.
        V2TIMManager.getInstance().joinGroup(groupId, "进入了直播间", new V2TIMCallback() {
            @Override
            public void onError(int code, String s) {
                dismissLoading();
                if (code == 10010) {
                    showToast("直播已结束");
                } else {
                    showToast("加入直播间失败");
                }
            }

            @Override
            public void onSuccess() {
                SimpleLiveData simpleLiveData;
                dismissLoading();
                Bundle bundle = new Bundle();
                // subCourseId receives the group id and playUrl comes from the live-period lookup;
                // every other field is copied from the course response.
                simpleLiveData = new SimpleLiveData();
                simpleLiveData.courseName = courseData.data.courseName;
                simpleLiveData.title = title;
                simpleLiveData.courseId = courseData.data.id;
                simpleLiveData.subCourseId = groupId;
                simpleLiveData.avatar = courseData.data.avatar;
                simpleLiveData.userName = courseData.data.expertName;
                simpleLiveData.userId = courseData.data.expertId;
                simpleLiveData.url = courseData.data.url;
                simpleLiveData.coverSize = courseData.data.courseCoverSize;
                simpleLiveData.isFollow = courseData.data.isFollow;
                simpleLiveData.playUrl = playUrl;
                bundle.putSerializable("intent_data", simpleLiveData);
                navigateTo(LivePlayActivity.class, bundle);
            }
        });
    }



    /**
     * Resolves a banner's code id into a promotion URL. The loading dialog stays up on success so
     * it covers the next request; an empty URL or missing body closes it and shows a toast
     * instead.
     */
    private void requestPromotionUrl(final String codeId, final String extra) {
        RetrofitHelper.with(this)
                .get("api/general/promotion-url")
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .param("code_id", codeId)
                .callback(new BaseResponseCallback<PromotionUrlResp>() {
                    @Override
                    public void onSuccess(PromotionUrlResp data) {
                        if (data != null && data.data != null) {
                            if (!TextUtils.isEmpty(data.data.promotionUrl)) {
                                recordAccountOpen(codeId, data.data.promotionUrl, extra);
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
     * Records the account-open click with type 2 and the banner id as extra. The web page opens on
     * both success and failure, so the record does not block navigation.
     */
    private void recordAccountOpen(final String codeId, final String url, String extra) {
        RetrofitHelper.with(this)
                .post("api/general/account-open-aggregations")
                .showLoading()
                .param("code_id", codeId)
                .param("type", 2)
                .param("extra",extra)
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onFailure(BaseResult error) {
                        openAccountWebPage(url);
                    }

                    @Override
                    public void onSuccess(BaseResult data) {
                        openAccountWebPage(url);
                    }
                })
                .start();
    }

    /**
     * Opens the resolved promotion URL in the in-app web view under a fixed title.
     */
    private void openAccountWebPage(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "开户");
        bundle.putString("url", url);
        navigateTo(X5WebActivity.class, bundle);
    }

    /**
     * 请求用户关注的工作室
     * @param infoTopResp 头部资讯banner
     * @param infoBottomResp 中部资讯banner
     */
    private void requestFollowingStudios(InformationBannerResp infoTopResp, InformationBannerResp infoBottomResp) {
        // Third step of a first-page refresh, asking for up to 6 followed studios on the current
        // page. Failure ends the chain here: it clears loading, finishes the refresh and, when the
        // list is still empty, builds the no-followed-studio header and empty view.
        RetrofitHelper.with(this)
                .get("api/general/users/following-studio")
                .param("page", paging.getPage())
                .param("page_size", 6)
                .callback(new BaseResponseCallback<FollowingStudiosResp>() {
                    @Override
                    public void onFailure(BaseResult error) {
                        super.onFailure(error);
                        onRefreshFinished();
                        paging.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        if (adapter.getData().isEmpty()) {
                            updateStudioHeader(null);
                        }
                    }

                    @Override
                    public void onSuccess(FollowingStudiosResp response) {
                        // The response, even null, is passed on as studioResp; the followed flag
                        // is true only for a non-empty list, which picks the feed endpoint.
                        requestRecommendStudios(response, response != null && response.data != null && !response.data.isEmpty(), infoTopResp, infoBottomResp);
                    }
                })
                .start();
    }

    /**
     * First two steps of a refresh. Index 0 fetches banner filter 18 and on success calls itself
     * with index 1, carrying that response, to fetch filter 19; index 1 then hands both to
     * requestFollowingStudios. A failure at index 0 skips the second banner and continues with no
     * banners; a failure at index 1 keeps the top banner.
     */
    private void requestInformationBanner(final int index, final InformationBannerResp infoTopResp) {
        RetrofitHelper.with(this)
                .get("api/general/information-banners")
                .param("filter[id]", index == 1 ? 19 : 18)
                .callback(new BaseResponseCallback<InformationBannerResp>() {
                    @Override
                    public void onSuccess(InformationBannerResp response) {
                        if (index == 0) {
                            requestInformationBanner(1, response);
                        } else {
                            requestFollowingStudios(infoTopResp, response);
                        }
                    }

                    @Override
                    public void onFailure(BaseResult error) {
                        requestFollowingStudios(infoTopResp, null);
                    }
                })
                .start();
    }
}
