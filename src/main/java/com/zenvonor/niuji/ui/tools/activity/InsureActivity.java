/*
 * Shows an insurance feed: a pull-to-refresh list that first displays a skeleton placeholder, then
 * a course block followed by paged community posts. A refresh resets pageController and calls
 * loadNextPage. On the first page that loads home courses. If no courses come back, it chains
 * straight into the first community page. Later community pages come from the adapter's load-more
 * callback. pageController, refreshContentSet and the cached options are shared across these
 * callbacks, and item or child clicks route to detail, profile, photo, course, label, tool web
 * pages and a share dialog.
 */
package com.zenvonor.niuji.ui.tools.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.Request;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.FundDataBean;
import com.zenvonor.niuji.bean.common.MainCommunityTitleBean;
import com.zenvonor.niuji.bean.common.SimpleUserDataBean;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.response.CommunityListResp;
import com.zenvonor.niuji.bean.response.CourseDetailResp;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.bean.response.FundToolsDetailResp;
import com.zenvonor.niuji.bean.response.MainCourseResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.bean.share.IShareAction;
import com.zenvonor.niuji.bean.share.WxCircleShareAction;
import com.zenvonor.niuji.bean.share.WxSessionShareAction;
import com.zenvonor.niuji.databinding.AcCommonRefreshBinding;
import com.zenvonor.niuji.ui.adapter.FundAdapter;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.zenvonor.niuji.ui.community.activity.CommunityActivity;
import com.zenvonor.niuji.ui.community.activity.DynamicDetailActivity;
import com.zenvonor.niuji.ui.community.activity.LabelCollectionActivity;
import com.zenvonor.niuji.ui.community.activity.PersonPageActivity;
import com.zenvonor.niuji.ui.community.activity.PhotoActivity;
import com.zenvonor.niuji.ui.course.activity.CourseActivity;
import com.zenvonor.niuji.ui.fund.FundManagerActivity;
import com.zenvonor.niuji.ui.search.SearchActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.PrivateFundUnlockManager;
import com.zenvonor.niuji.utils.FundToolUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import com.zenvonor.niuji.utils.PagingState;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class InsureActivity extends BaseActivity<AcCommonRefreshBinding> {

    /**
     * False while the skeleton view is the refresh content; setupRefreshContent flips it to true
     * when it swaps the real RecyclerView back, so the swap happens once per skeleton setup.
     */
    private boolean refreshContentSet;
    private FundAdapter fundAdapter;
    /**
     * Shared by the course and community loads: its page counter decides which request
     * loadNextPage runs, and its loading flag stops overlapping community requests.
     */
    private final PagingState pageController = new PagingState();
    /**
     * Cached result of api/general/options, filled by the first successful fetch from either the
     * tool path or the share path and reused by both afterwards.
     */
    private OptionsResp options;
    /**
     * Latest praise request, kept so a new toggle can cancel the call still in flight.
     */
    private Request praiseRequest;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_common_refresh;
    }

    /**
     * 包裹刷新视图状态，替换RecyclerView显示骨架图
     */
    private void setupSkeletonLoading() {
        // Reset so that the first callback after this setup swaps the real list back in.
        refreshContentSet = false;
        // Inflated with the list's parent for layout params but not attached; setRefreshContent
        // below is what puts it on screen.
        View skeletonView = getLayoutInflater().inflate(R.layout.layout_skeleton,
                (ViewGroup) getBinding().recyclerView.getParent(), false);
        RecyclerView recyclerView = skeletonView.findViewById(R.id.rv_loading);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Placeholder rows: one of type 307, one of type 12, then ten of type 13, the view type
        // the decoration below pads.
        List<MultiItemEntity> data = new ArrayList<>();
        data.add(new SkeletonBean(307));
        data.add(new SkeletonBean(12));

        for (int i = 0; i < 10; i++) {
            data.add(new SkeletonBean(13));
        }
        recyclerView.setAdapter(new SkeletonAdapter(data));

        int marginLeft = getResources().getDimensionPixelSize(R.dimen.main_community_margin_left);
        int marginBottom = getResources().getDimensionPixelSize(R.dimen.main_community_margin_bottom);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                // getChildAdapterPosition returns a negative value for views no longer bound, so
                // the check keeps getItemViewType from being called with an invalid position; only
                // type-13 rows get side and bottom margins.
                if (childAdapterPosition >= 0 && parent.getAdapter().getItemViewType(childAdapterPosition) == 13) {

                    //left、right、top、bottom
                    outRect.set(marginLeft, 0, marginLeft, marginBottom
                    );
                }
            }
        });

        getBinding().refreshLayout.setRefreshContent(skeletonView);
    }

    private void setupRefreshContent() {
        // Called from every load callback; only the first call after setupSkeletonLoading replaces
        // the skeleton, and later calls return here.
        if (refreshContentSet) {
            return;
        }
        refreshContentSet = true;
        getBinding().refreshLayout.setRefreshContent(getBinding().recyclerView);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The skeleton must be in place before autoRefresh, which fires the refresh listener and
        // starts the first request.
        setupSkeletonLoading();
        getBinding().refreshLayout.autoRefresh();
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        getBinding().topBar.setTitle("保险").setRightImageRes(R.drawable.ic_community_search, true)
                .setRightImageClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        navigateTo(SearchActivity.class);
                    }
                });

        fundAdapter = new FundAdapter(null, true);

        // The cast only holds if the layout's refresh header is a MaterialHeader; any other header
        // throws ClassCastException here.
        MaterialHeader header = (MaterialHeader) getBinding().refreshLayout.getRefreshHeader();
        header.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        int marginLeft = getResources().getDimensionPixelSize(R.dimen.main_community_margin_left);
        int marginBottom = getResources().getDimensionPixelSize(R.dimen.main_community_margin_bottom);

        // Same padding rule as the skeleton list, so real type-13 rows line up with their
        // placeholders.
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                if (childAdapterPosition >= 0 && parent.getAdapter().getItemViewType(childAdapterPosition) == 13) {

                    //left、right、top、bottom
                    outRect.set(marginLeft, 0, marginLeft, marginBottom
                    );
                }
            }
        });

        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is disabled while paging is reset so it cannot fire mid-refresh; every
                // load callback turns it back on.
                fundAdapter.getLoadMoreModule().setEnableLoadMore(false);
                pageController.reset();
                loadNextPage();
            }
        });
        // Lets load-more trigger even when the rows don't fill the screen. After a first page that
        // holds only the course block, this is what requests the first community page.
        fundAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        fundAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });


        fundAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                MultiItemEntity item = fundAdapter.getItem(position);
                // Type-13 rows are community posts, which is why the cast to
                // CommunityListResp.DataBean below holds.
                if (item.getItemType() == 13) {
                    CommunityListResp.DataBean dataBean = (CommunityListResp.DataBean) item;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("intent_data", dataBean);
                    navigateTo(DynamicDetailActivity.class, bundle);
                }
            }
        }, true);
        fundAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // The item is fetched before the id checks, although the two "more" branches don't
                // use it.
                final MultiItemEntity item = fundAdapter.getItem(position);
                if (view.getId() == R.id.tv_community_more) {
                    navigateTo(CommunityActivity.class);
                } else if (view.getId() == R.id.tv_course_more) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("course_type", CourseActivity.TYPE_OTHER);
                    navigateTo(CourseActivity.class, bundle);
                } else if ((view.getId() == R.id.tv_community_like || view.getId() == R.id.iv_like) &&
                        item.getItemType() == 13) {
                    togglePraise(position);
                } else if ((view.getId() == R.id.iv_community_avatar || view.getId() == R.id.tv_community_name || view.getId() == R.id.tv_community_time)
                        && item.getItemType() == 13) {

                    CommunityListResp.DataBean dataBean = (CommunityListResp.DataBean) item;
                    Bundle bundle = new Bundle();

                    // Posts of type 1 or 2 that carry a studio URL go through
                    // PrivateFundUnlockManager. All other posts open the author's page with only
                    // the user id filled in.
                    if (!TextUtils.isEmpty(dataBean.studioUrl) &&
                            (dataBean.type == 1 || dataBean.type == 2)) {
                        PrivateFundUnlockManager.getInstance().checkPrivateFundSetting(
                                InsureActivity.this, dataBean.userId, dataBean.studioUrl);
                    } else {
                        bundle.putSerializable("intent_data",
                                new SimpleUserDataBean(dataBean.userId, null, null, null));
                        navigateTo(PersonPageActivity.class, bundle);
                    }
                } else if (view.getId() == R.id.iv_community_share) {
                    // Options are needed to build the share URL, so this loads them first if they
                    // are not cached.
                    CommunityListResp.DataBean dataBean = (CommunityListResp.DataBean) item;
                    loadOptionsThenShare(dataBean);
                } else if (view.getId() == R.id.fl_course && item.getItemType() == 24) {
                    // Only the first course of the block is opened; its id is copied into courseId
                    // before the bean is passed on, as onCourseClick does too.
                    FundDataBean.CourseBean courseHome = (FundDataBean.CourseBean) item;
                    CourseListResp.CourseBean courseBean = courseHome.course.get(0);
                    Bundle bundle = new Bundle();
                    courseBean.courseId = courseBean.id;
                    bundle.putSerializable("intent_data", courseBean);
                    navigateTo(CourseDetailActivity.class, bundle);
                }
            }
        }, true);
        fundAdapter.setOnMainClickListener(new FundAdapter.OnMainClickListener() {
            @Override
            public void onLabelClick(CourseDetailResp.LabelsBean labelsBean) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data", labelsBean);
                navigateTo(LabelCollectionActivity.class, bundle);
            }

            @Override
            public void onCourseClick(CourseListResp.CourseBean courseBean) {
                Bundle bundle = new Bundle();
                courseBean.courseId = courseBean.id;
                bundle.putSerializable("intent_data", courseBean);
                navigateTo(CourseDetailActivity.class, bundle);
            }

            @Override
            public void onToolClick(FundToolsDetailResp.FundToolsBean fundToolsBean) {
                // Tool id 20 opens the fund manager screen directly. Other ids open a web page
                // only when FundToolUtils reports them as supported, and unsupported ids do
                // nothing.
                if (fundToolsBean.id == 20) {
                    navigateTo(FundManagerActivity.class);
                } else if (FundToolUtils.isSupportToolByToolId(fundToolsBean.id)) {
                    onToolSelected(fundToolsBean);
                }
            }

            @Override
            public void onPhotoClick(int position, CommunityListResp.DataBean dataBean) {
                Bundle photoArg = new Bundle();
                // putStringArrayList needs an ArrayList, so the image list is copied into one.
                photoArg.putStringArrayList("image_path_list", new ArrayList<>(dataBean.niuboImg));
                photoArg.putInt("current_position", position);
                navigateTo(PhotoActivity.class, photoArg);
            }

            @Override
            public void onBlankClick(int position, CommunityListResp.DataBean dataBean) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data", dataBean);
                navigateTo(DynamicDetailActivity.class, bundle);
            }
        });
        getBinding().recyclerView.setAdapter(fundAdapter);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initObserver() {

    }

    @Override
    public void initListener() {
    }

    /**
     * Uses the cached options when present. Otherwise it fetches them with a loading indicator,
     * caches them and opens the tool page. On failure only the base handling runs and no page is
     * opened.
     */
    private void onToolSelected(final FundToolsDetailResp.FundToolsBean fundToolsDetail) {
        if (options != null) {
            openToolWebPage(options, fundToolsDetail);
            return;
        }
        RetrofitHelper.with(this)
                .get("api/general/options")
                .showLoading()
                .callback(new BaseResponseCallback<OptionsResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(OptionsResp data) {
                        options = data;
                        openToolWebPage(data, fundToolsDetail);
                    }
                }).start();
    }

    /**
     * Builds the tool and share URLs from the logged-in user's studio, preferring newUrl over url
     * when newUrl is non-empty, plus options.h5Url and the tool id. With no user info or no
     * studio, both studio values are passed as null. Tool id -1 is tagged "more" and every other
     * id "fund_tools".
     */
    private void openToolWebPage(OptionsResp options, FundToolsDetailResp.FundToolsBean fundToolsDetail) {

        Bundle bundle = new Bundle();
        String url = null;
        String studioUserId = null;
        UserInfoResp userInfo = NiujiApp.getApp().getUserInfo();
        if (userInfo != null && userInfo.studio != null) {
            studioUserId = userInfo.studio.userId;
            url = TextUtils.isEmpty(userInfo.studio.newUrl) ? userInfo.studio.url : userInfo.studio.newUrl;
        }
        String requestUrl = FundToolUtils.getToolUrlByIndex(studioUserId, url, options.h5Url, fundToolsDetail.id);
        String share_url = FundToolUtils.getStudioToolShareUrlByIndex(studioUserId, url, options.h5Url, fundToolsDetail.id);

        bundle.putString("title", fundToolsDetail.title);
        bundle.putString("share_url", share_url);
        bundle.putString("tool_type",
                fundToolsDetail.id == -1 ? "more" : "fund_tools");
        bundle.putInt("fund_tool_type", fundToolsDetail.id);
        bundle.putString("url", requestUrl);
        navigateTo(X5WebActivity.class, bundle);
    }

    private void loadNextPage() {
        // The first page is always the course block. After that, community pages are requested,
        // and the flag says whether rows are already on screen: with the course block shown it is
        // true, so the first community page is appended rather than replacing the list.
        if (pageController.isFirstPage()) {
            loadHomeCourses();
            return;
        }
        loadCommunityPage(!fundAdapter.getData().isEmpty());
    }

    /**
     * Takes the first course group with id 4 from the response. If the group is absent or empty,
     * or the request fails, the list is cleared, the page advanced and the first community page
     * requested at once with false, so that page replaces the list. When the group has courses,
     * the block alone becomes the list and community pages follow through load-more.
     */
    private void loadHomeCourses() {
        RetrofitHelper.with(this)
                .get("api/general/user/home/courses")
                .param("type", 1)
                .callback(new BaseResponseCallback<MainCourseResp>() {
                    @Override
                    public void onSuccess(MainCourseResp data) {
                        // Clearing the loading flag first keeps the guard in loadCommunityPage
                        // from skipping the chained request below.
                        pageController.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                        fundAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        if (data.data == null || data.data.isEmpty()) {
                            fundAdapter.setList(null);
                            pageController.nextPage();
                            loadCommunityPage(false);
                            return;
                        }
                        MainCourseResp.CourseTypeBean courseTypeBean = null;
                        for (MainCourseResp.CourseTypeBean courseType : data.data) {
                            if (courseType.id == 4) {
                                courseTypeBean = courseType;
                                break;
                            }
                        }
                        if (courseTypeBean == null
                                || courseTypeBean.list == null
                                || courseTypeBean.list.isEmpty()) {
                            fundAdapter.setList(null);
                            pageController.nextPage();
                            loadCommunityPage(false);
                            return;
                        }
                        // Only this path swaps the skeleton out here; on the empty paths the
                        // skeleton stays until the community callback swaps it.
                        setupRefreshContent();
                        FundDataBean.CourseBean courseHome = new FundDataBean.CourseBean();
                        courseHome.course = courseTypeBean.list;
                        List<MultiItemEntity> list = new ArrayList<>();
                        list.add(courseHome);
                        fundAdapter.setList(list);
                        fundAdapter.getLoadMoreModule().loadMoreComplete();
                        // Advancing past the course step makes page 2 the first community page,
                        // which the page == 2 checks below rely on.
                        pageController.nextPage();
                    }

                    @Override
                    public void onFailure(BaseResult baseResult) {
                        super.onFailure(baseResult);
                        setupRefreshContent();
                        pageController.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                        fundAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        fundAdapter.setList(null);
                        // A failed course load still moves on to community posts, so the screen is
                        // not left empty because of one failed request.
                        pageController.nextPage();
                        loadCommunityPage(false);
                    }
                }).start();
    }

    private void loadCommunityPage(boolean shouldShowEndOnEmpty) {
        // Returns while a community request is running, so a load-more that fires during an
        // earlier request is dropped rather than queued.
        if (pageController.isLoading()) {
            return;
        }
        pageController.setLoading(true);
        // The server page is one less than the counter: at counter 2, the first community page,
        // index 1 is sent.
        int pageIndex = pageController.getPage() - 1;
        RetrofitHelper.with(this)
                .get("api/general/user/insurance-communitys")
                .param("page", pageIndex)
                .param("page_size", PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<CommunityListResp>() {
                    @Override
                    public void onSuccess(CommunityListResp data) {
                        setupRefreshContent();
                        pageController.setLoading(false);
                        fundAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        // With a null body, the first community page with nothing above it clears
                        // the list. Any other page just marks the end of loading.
                        if (data != null) {
                            bindCommunityList(data, shouldShowEndOnEmpty);
                        } else if (!shouldShowEndOnEmpty && pageController.getPage() == 2) {
                            fundAdapter.setList(null);
                        } else {
                            fundAdapter.getLoadMoreModule().loadMoreEnd(false);
                        }
                        // The page advances on every success, even an empty one, but not on
                        // failure, so a retried load-more asks for the same page again.
                        pageController.nextPage();
                    }

                    @Override
                    public void onFailure(BaseResult baseResult) {
                        super.onFailure(baseResult);
                        setupRefreshContent();
                        pageController.setLoading(false);
                        fundAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        fundAdapter.getLoadMoreModule().loadMoreFail();
                        // A failed first community page with no course rows above it clears the
                        // list; later failures keep the rows already shown.
                        if (!shouldShowEndOnEmpty && pageController.getPage() == 2) {
                            fundAdapter.setList(null);
                        }
                    }
                }).start();
    }

    /**
     * On the first community page (counter 2) a MainCommunityTitleBean header is put before the
     * posts. The group is appended after the course block when the flag is true, or replaces the
     * list when it is false. Later pages are appended.
     */
    private void bindCommunityList(CommunityListResp data, boolean shouldShowEndOnEmpty) {
        if (data.data != null && data.data.size() > 0) {
            List<MultiItemEntity> list = new ArrayList<>(data.data);
            if (pageController.getPage() == 2) {
                list.add(0, new MainCommunityTitleBean());
                if (shouldShowEndOnEmpty) {
                    fundAdapter.addData(list);
                } else {
                    fundAdapter.setList(list);
                }
            } else {
                fundAdapter.addData(list);
            }
        } else {
            // An empty page ends loading, and if it is the first community page with no course
            // block, the list is cleared.
            fundAdapter.getLoadMoreModule().loadMoreEnd(false);
            if (!shouldShowEndOnEmpty && pageController.getPage() == 2) {
                fundAdapter.setList(null);
            }
            return;
        }
        // A short page is the last one. A page of exactly PAGE_SIZE rows counts as possibly not
        // last, so one more request may come back empty and then end loading.
        if (data.data.size() < PagingState.PAGE_SIZE) {
            fundAdapter.getLoadMoreModule().loadMoreEnd(false);
            return;
        }
        fundAdapter.getLoadMoreModule().loadMoreComplete();
    }

    /**
     * Cancels any praise call still in flight, then flips the state: 1 becomes 0 and any other
     * value becomes 1. The item's praise state and count change only when the server call
     * succeeds.
     */
    private void togglePraise(final int position) {
        if (praiseRequest != null && praiseRequest.getCall() != null) {
            praiseRequest.getCall().cancel();
        }
        final CommunityListResp.DataBean item = (CommunityListResp.DataBean) fundAdapter.getItem(position);
        final int newStatus = item.isPraise == 1 ? 0 : 1;
        praiseRequest = RetrofitHelper.with(this)
                .put("api/general/user/{communityId}/community-praise".replace("{communityId}", item.id))
                .param("status", newStatus)
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult data) {
                        item.isPraise = newStatus;
                        if (item.isPraise == 1) {
                            // The count moves by one with the new state, for example 5 likes
                            // becomes 6 on praise and goes back to 5 on unpraise.
                            item.praiseNum += 1;
                        } else {
                            item.praiseNum -= 1;
                        }
                        // only refresh if the item is still at that position
                        if (position >= fundAdapter.getData().size() || !item.equals(
                                fundAdapter.getItem(position))) {
                            return;
                        }
                        fundAdapter.refreshNotifyItemChanged(position);
                    }
                }).start();
    }

    /**
     * Shares from the cached options when present. A failed fetch is ignored without calling the
     * base handler, so no dialog appears.
     */
    private void loadOptionsThenShare(final CommunityListResp.DataBean dataBean) {
        if (options != null) {
            showShareDialog(dataBean);
            return;
        }
        RetrofitHelper.with(this).get("api/general/options").showLoading().callback(new BaseResponseCallback<OptionsResp>() {
            @Override
            public void onSuccess(OptionsResp data) {
                options = data;
                showShareDialog(dataBean);
            }

            @Override
            public void onFailure(BaseResult baseResult) {
            }
        }).start();
    }

    private void showShareDialog(CommunityListResp.DataBean data) {
        List<IShareAction> iShareActionList = new ArrayList<>();
        // options is non-null here because both callers set or check it before calling.
        String shareUrl = options.h5Url + "/pages/community/detail/detail?id=" + data.id;
        String cont = "";

        // The title takes at most the first 20 characters of the post text; a 35-character post
        // gives its first 20, and null text leaves the title as the name followed by a colon.
        if (data.niuboCont != null) {
            if (data.niuboCont.length() > 20) {
                cont = data.niuboCont.substring(0, 20);
            } else {
                cont = data.niuboCont;
            }
        }
        String title = data.name + ":" + cont;
        String desc = data.name + "发布了一条动态，邀请你来看";
        String imageUrl = null;
        // The share image is the first post image, or the author's avatar when the post has none.
        // If that is still empty, a bundled drawable is decoded and shared as a bitmap.
        if (data.niuboImg == null || data.niuboImg.isEmpty()) {
            imageUrl = data.avatar;
        } else {
            imageUrl = data.niuboImg.get(0);
        }
        if (TextUtils.isEmpty(imageUrl)) {
            Bitmap res = BitmapFactory.decodeResource(getResources(), R.drawable.ic_dynamic_share);
            // Both share targets get the same URL, title, description and image.
            iShareActionList.add(new WxSessionShareAction(this, shareUrl, title, desc, res));
            iShareActionList.add(new WxCircleShareAction(this, shareUrl, title, desc, res));
        } else {
            iShareActionList.add(new WxSessionShareAction(this, shareUrl, title, desc, imageUrl));
            iShareActionList.add(new WxCircleShareAction(this, shareUrl, title, desc, imageUrl));
        }

        DialogHelper.showShareDialog(this, iShareActionList, new IShareAction.ShareClick() {
            @Override
            public boolean onAction(int type) {
                return false;
            }
        });
    }
}
