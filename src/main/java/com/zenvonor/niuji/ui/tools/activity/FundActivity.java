/*
 * Shows a fund screen whose list is built page by page from three sources: a row of tool tiles, a
 * block of featured courses, and then pages of community posts. A single PagingState tracks which
 * source comes next, whether a request is running and a generation number. A skeleton placeholder
 * fills the refresh layout until the first tools response replaces it with the real list. Clicks
 * on tiles, courses, labels, photos and posts open other screens. Liking, sharing and the tool web
 * pages are backed by network calls, and the options response used for URLs is fetched once and
 * cached.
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
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.Request;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.FundDataBean;
import com.zenvonor.niuji.bean.common.MainCommunityTitleBean;
import com.zenvonor.niuji.bean.common.SimpleUserDataBean;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.response.CommunityListResp;
import com.zenvonor.niuji.bean.response.CourseDetailResp;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.bean.response.FundSettingsResp;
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
import com.zenvonor.niuji.ui.live.activity.LessonDetailActivity;
import com.zenvonor.niuji.ui.main.activity.MainActivity;
import com.zenvonor.niuji.ui.search.SearchActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.PrivateFundUnlockManager;
import com.zenvonor.niuji.utils.FundToolUtils;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.zenvonor.niuji.utils.PagingState;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 描述：
 * 基金
 **/
public class FundActivity extends BaseActivity<AcCommonRefreshBinding> {

    /**
     * Shared by every loader and the refresh listener. Page one is the tools row, page two is the
     * courses block, and higher pages are community pages. The loading flag keeps two requests for
     * the same slot from running at once.
     */
    private final PagingState pager = new PagingState();
    private FundAdapter adapter;
    /**
     * Cached result of the options request, filled by whichever of openTool or
     * shareCommunityWithOptions first needs it. Both read options.h5Url to build web and share
     * links.
     */
    private OptionsResp options;
    /**
     * Holds the most recent like request so that a second tap can cancel the one still in flight.
     */
    private Request request;
    /**
     * False while the skeleton occupies the refresh layout. attachRefreshContent swaps in the real
     * RecyclerView once and sets it to true.
     */
    private boolean contentShown;

    @Override
    public int getLayoutId() {
        return R.layout.ac_common_refresh;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The skeleton goes in first. autoRefresh then fires the refresh listener, which resets
        // the pager and requests page one.
        showSkeleton();
        getBinding().refreshLayout.autoRefresh();
    }

    @Override
    public void initIntent(Bundle intent) {
        getBinding().topBar.setTitle("基金").setRightImageRes(R.drawable.ic_community_search, true)
                .setRightImageClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigateTo(SearchActivity.class);
                    }
                });
        // The adapter starts with no data. Rows only arrive through setList and addData in the
        // load callbacks.
        adapter = new FundAdapter(null);

        MaterialHeader header = (MaterialHeader) getBinding().refreshLayout.getRefreshHeader();
        header.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));

        int padding = getResources().getDimensionPixelSize(R.dimen.main_community_margin_left);
        int paddingBottom = getResources().getDimensionPixelSize(R.dimen.main_community_margin_bottom);
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Views that are being removed report RecyclerView.NO_POSITION (-1), and asking
                // the adapter for their type would fail.
                int position = parent.getChildAdapterPosition(view);
                if (position < 0) {
                    return;
                }
                // View type 13 marks community post rows (the click handlers cast these to
                // CommunityListResp.DataBean). They get side margins and a bottom gap, and every
                // other row type keeps zero offsets.
                if (parent.getAdapter().getItemViewType(position) == 13) {
                    outRect.set(padding, 0, padding, paddingBottom);
                }
            }
        });
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is switched off while the pager resets, so the load-more listener
                // cannot request a page mid-refresh. Each load callback switches it back on.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                // reset() also starts a new generation, so community pages still in flight
                // belong to the old feed and are ignored.
                pager.reset();
                loadNextPageData();
            }
        });

        // Lets load-more fire even when the rows do not fill the screen. This is how the short
        // tools row at the top still leads on to the courses page.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPageData();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The listener's own adapter parameter shadows the field, so the field is named
                // explicitly to get typed MultiItemEntity items.
                MultiItemEntity item = FundActivity.this.adapter.getItem(position);
                if (item.getItemType() == 13) {
                    CommunityListResp.DataBean dataBean = (CommunityListResp.DataBean) item;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("intent_data", dataBean);
                    navigateTo(DynamicDetailActivity.class, bundle);
                }
            }
        }, true);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MultiItemEntity item = FundActivity.this.adapter.getItem(position);
                if (view.getId() == R.id.tv_community_more) {
                    navigateTo(CommunityActivity.class);
                } else if (view.getId() == R.id.tv_hot_more) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("course_type", CourseActivity.TYPE_VIP);
                    navigateTo(CourseActivity.class, bundle);
                } else if (view.getId() == R.id.tv_community_like || view.getId() == R.id.iv_like) {
                    if (item.getItemType() == 13) {
                        togglePraise(position);
                    }
                } else if (view.getId() == R.id.iv_community_avatar ||
                        view.getId() == R.id.tv_community_name ||
                        view.getId() == R.id.tv_community_time) {
                    if (item.getItemType() == 13) {
                        CommunityListResp.DataBean dataBean = (CommunityListResp.DataBean) item;
                        Bundle bundle = new Bundle();
                        // Posts of type 1 or 2 that carry a studio URL go through the private-fund
                        // unlock check. They do not open the author's page.
                        if (!TextUtils.isEmpty(dataBean.studioUrl) && (dataBean.type == 1 || dataBean.type == 2)) {
                            PrivateFundUnlockManager.getInstance().checkPrivateFundSetting(FundActivity.this, dataBean.id, dataBean.studioUrl);
                            return;
                        }
                        // Only the user id is known here, so the other SimpleUserDataBean fields
                        // are left null.
                        bundle.putSerializable("intent_data", new SimpleUserDataBean(dataBean.userId, null, null, null));
                        navigateTo(PersonPageActivity.class, bundle);
                    }
                } else if (view.getId() == R.id.iv_community_share) {
                    CommunityListResp.DataBean dataBean = (CommunityListResp.DataBean) item;
                    shareCommunityWithOptions(dataBean);
                }
            }
        }, true);
        adapter.setOnMainClickListener(new FundAdapter.OnMainClickListener() {

            @Override
            public void onCourseClick(CourseListResp.CourseBean course) {
                if (course.type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_data", course.id);
                    navigateTo(LessonDetailActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    course.courseId = course.id;
                    bundle.putSerializable("intent_data", course);
                    navigateTo(CourseDetailActivity.class, bundle);
                }
            }

            @Override
            public void onToolClick(FundToolsDetailResp.FundToolsBean toolsBean) {
                // Tile 27 jumps to the discover tab of MainActivity and closes this screen, and
                // tile 20 opens the fund manager. The synthetic "more" tile (id -1) and any
                // supported tool open as a web page. Other ids do nothing.
                if (toolsBean.id == 27) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("main_action", MainActivity.ACTION_TAB_DISCOVER);
                    navigateTo(MainActivity.class, bundle);
                    finish();
                } else if (toolsBean.id == 20) {
                    navigateTo(FundManagerActivity.class);
                } else if (toolsBean.id == -1 ||
                        FundToolUtils.isSupportToolByToolId(toolsBean.id)
                ) {
                    openTool(toolsBean);
                }
            }

            @Override
            public void onLabelClick(CourseDetailResp.LabelsBean labelsBean) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data", labelsBean);
                navigateTo(LabelCollectionActivity.class, bundle);
            }

            @Override
            public void onBlankClick(int position, CommunityListResp.DataBean item) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data", item);
                navigateTo(DynamicDetailActivity.class, bundle);
            }


            @Override
            public void onPhotoClick(int position, CommunityListResp.DataBean item) {
                Bundle bundle = new Bundle();
                // putStringArrayList needs an ArrayList, so the image list is copied into one.
                bundle.putStringArrayList("image_path_list", new ArrayList<>(item.niuboImg));
                bundle.putInt("current_position", position);
                navigateTo(PhotoActivity.class, bundle);
            }
        });
        getBinding().recyclerView.setAdapter(adapter);
    }

    @Override
    public void initObserver() {
    }

    @Override
    public void initListener() {

    }

    private void togglePraise(int position) {
        // Only one like request is kept alive. Tapping again before the previous reply arrives
        // cancels it, and the newer status wins.
        if (request != null && request.getCall() != null) {
            request.getCall().cancel();
        }
        CommunityListResp.DataBean item = (CommunityListResp.DataBean) adapter.getItem(position);
        // The new status is the opposite of the current one. isPraise 1 sends status 0 (unlike),
        // and anything else sends 1.
        final int status = item.isPraise == 1 ? 0 : 1;
        request = RetrofitHelper.with(FundActivity.this)
                .put("api/general/user/{communityId}/community-praise".replace("{communityId}", item.id))
                .param("status", status)
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        // The captured item is updated only after the server accepts the change,
                        // and praiseNum moves by one in the matching direction.
                        item.isPraise = status;
                        if (item.isPraise == 1) {
                            item.praiseNum += 1;
                        } else {
                            item.praiseNum -= 1;
                        }
                        // A refresh may have replaced the list while the request ran. The row is
                        // redrawn only if the same item still sits at that position.
                        if (position < adapter.getData().size() && item.equals(adapter.getItem(position))) {
                            adapter.refreshNotifyItemChanged(position);
                        }
                    }
                })
                .start();
    }

    /**
     * Loads one page of community posts and appends it. Results from before the latest pager reset
     * are dropped, and the pager advances after every accepted success, even when the body is
     * null.
     */
    private void loadCommunityPage() {
        if (pager.isLoading()) {
            return;
        }
        pager.setLoading(true);
        // the first two pages hold the tools and the courses
        int page = pager.getPage() - 2;
        final int generation = pager.getGeneration();
        RetrofitHelper.with(FundActivity.this)
                .get("api/general/user/fund-communitys")
                .param("page", page)
                .param("page_size", PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<CommunityListResp>() {
                    @Override
                    public void onFailure(BaseResult baseResult) {
                        super.onFailure(baseResult);
                        // The captured generation no longer matches after a refresh, so a stale
                        // failure returns before it can touch the pager or the new list.
                        if (generation != pager.getGeneration()) {
                            return;
                        }
                        pager.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        // Marks the load-more footer as failed, so the user can retry the same
                        // page. The pager did not advance.
                        adapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onSuccess(CommunityListResp response) {
                        if (generation != pager.getGeneration()) {
                            return;
                        }
                        pager.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        if (response != null) {
                            appendCommunityResponse(response);
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd(false);
                        }
                        pager.nextPage();
                    }
                })
                .start();
    }

    /**
     * Fetches the course block for page two. It does not check or set the loading flag. Its
     * callbacks clear it, and when there are no usable courses it advances straight to the first
     * community page so the list keeps growing.
     */
    private void loadHomeCourses() {
        RetrofitHelper.with(FundActivity.this)
                .get("api/general/user/home/courses")
                .callback(new BaseResponseCallback<MainCourseResp>() {
                    @Override
                    public void onFailure(BaseResult baseResult) {
                        super.onFailure(baseResult);
                        pager.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        adapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onSuccess(MainCourseResp response) {
                        pager.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        if (response == null || response.data == null || response.data.isEmpty()) {
                            pager.nextPage();
                            loadCommunityPage();
                            return;
                        }
                        MainCourseResp.CourseTypeBean topicBean = null;
                        // The first course type with id 3 supplies the course list, and other
                        // types in the response are ignored.
                        for (MainCourseResp.CourseTypeBean courseType : response.data) {
                            if (courseType.id == 3) {
                                topicBean = courseType;
                                break;
                            }
                        }
                        if (topicBean == null || topicBean.list == null || topicBean.list.isEmpty()) {
                            pager.nextPage();
                            loadCommunityPage();
                            return;
                        }
                        FundDataBean.CourseBean courseBean = new FundDataBean.CourseBean();
                        courseBean.course = topicBean.list;
                        adapter.addData(courseBean);
                        // Completing load-more without advancing to community pages directly lets
                        // the load-more listener request page three when the user scrolls.
                        adapter.getLoadMoreModule().loadMoreComplete();

                        pager.nextPage();
                    }
                })
                .start();
    }

    /**
     * Picks the loader for the pager's current page: tools for the first page, courses for page 2,
     * community for everything after.
     */
    private void loadNextPageData() {
        if (pager.isFirstPage()) {
            loadFundHome();
        } else if (pager.getPage() == 2) {
            loadHomeCourses();
        } else {
            loadCommunityPage();
        }
    }

    /**
     * Loads the tools row that opens the list. Success and failure both replace the skeleton, stop
     * the refresh spinner, reset the list and move the pager to page two.
     */
    private void loadFundHome() {
        if (pager.isLoading()) {
            return;
        }
        pager.setLoading(true);
        RetrofitHelper.with(this)
                .get("api/general/index-user-fund")
                .callback(new BaseResponseCallback<FundSettingsResp>() {
                    @Override
                    public void onFailure(BaseResult baseResult) {
                        super.onFailure(baseResult);
                        attachRefreshContent();
                        pager.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        // A failed first page still clears old rows and then chains into the
                        // courses request, so the rest of the feed can load without tools.
                        adapter.setList(null);

                        pager.nextPage();

                        loadHomeCourses();
                    }

                    @Override
                    public void onSuccess(FundSettingsResp response) {
                        attachRefreshContent();
                        pager.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        if (response != null && response.fundIndexList != null) {
                            List<MultiItemEntity> list = new ArrayList<>();

                            ArrayList<FundToolsDetailResp.FundToolsBean> filteredTools = new ArrayList<>();
                            // Only tools supported by FundToolUtils are kept, and the loop stops
                            // once seven are collected. For example, ten supported tools become
                            // the first seven, and the "more" tile makes eight tiles.
                            for (FundToolsDetailResp.FundToolsBean fundIndexBean : response.fundIndexList) {
                                if (FundToolUtils.isSupportToolByToolId(fundIndexBean.id)) {
                                    filteredTools.add(fundIndexBean);
                                }

                                if (filteredTools.size() == 7) {
                                    break;
                                }
                            }

                            FundToolsDetailResp.FundToolsBean fundToolsBean = new FundToolsDetailResp.FundToolsBean();
                            // Id -1 marks the "more" tile. onToolClick and openToolWebPage both
                            // treat it as a special case.
                            fundToolsBean.id = -1;
                            fundToolsBean.title = "更多工具";
                            filteredTools.add(fundToolsBean);

                            FundDataBean.ToolsBean toolsBean = new FundDataBean.ToolsBean();
                            toolsBean.tools = filteredTools;
                            list.add(toolsBean);

                            adapter.setList(list);
                        } else {
                            adapter.setList(null);
                        }
                        pager.nextPage();

                        // The list is empty only when the response had no tool list. With no row
                        // on screen, courses are requested directly and do not wait for load-more.
                        boolean empty = adapter.getData().isEmpty();
                        if (empty) {
                            loadHomeCourses();
                        }
                    }
                })
                .start();
    }

    /**
     * Opens a tool page at once when options are cached. Otherwise it fetches them under a loading
     * indicator, caches them and then opens the page.
     */
    private void openTool(FundToolsDetailResp.FundToolsBean toolsBean) {
        if (options != null) {
            openToolWebPage(options, toolsBean);
            return;
        }
        RetrofitHelper.with(this)
                .get("api/general/options")
                .showLoading()
                .callback(new BaseResponseCallback<OptionsResp>() {

                    @Override
                    public void onFailure(BaseResult baseResult) {
                        super.onFailure(baseResult);
                    }

                    @Override
                    public void onSuccess(OptionsResp response) {
                        options = response;
                        openToolWebPage(response, toolsBean);
                    }
                })
                .start();
    }

    private void openToolWebPage(OptionsResp options, FundToolsDetailResp.FundToolsBean toolsBean) {
        Bundle bundle = new Bundle();
        UserInfoResp user = NiujiApp.getApp().getUserInfo();
        String userId = null;
        String url = null;
        // Without a logged-in user who has a studio, userId and url stay null, and FundToolUtils
        // builds the tool URL from those nulls. When a studio exists, its newUrl is preferred and
        // url is the fallback.
        if (user != null && user.studio != null) {
            userId = user.studio.userId;
            if (!TextUtils.isEmpty(user.studio.newUrl)) {
                url = user.studio.newUrl;
            } else {
                url = user.studio.url;
            }
        }
        String toolUrl = FundToolUtils.getToolUrlByIndex(userId, url, options.h5Url, toolsBean.id);
        bundle.putString("title", toolsBean.title);
        bundle.putString("share_url", FundToolUtils.getStudioToolShareUrlByIndex(userId, url, options.h5Url, toolsBean.id));
        // The "more" tile is marked as "more" for the web screen, and every other tile as
        // "fund_tools".
        bundle.putString("tool_type", toolsBean.id == -1 ? "more" : "fund_tools");
        bundle.putInt("fund_tool_type", toolsBean.id);
        bundle.putString("url", toolUrl);
        navigateTo(X5WebActivity.class, bundle);
    }

    private void attachRefreshContent() {
        // The skeleton is replaced only once per showSkeleton call. Later refreshes keep the
        // RecyclerView in place.
        if (contentShown) {
            return;
        }
        contentShown = true;
        getBinding().refreshLayout.setRefreshContent(getBinding().recyclerView);
    }

    private void showSkeleton() {
        contentShown = false;
        // The skeleton is inflated with the list's parent so it gets layout params, but it is not
        // attached. setRefreshContent puts it into the refresh layout.
        View skeletonLayout = getLayoutInflater().inflate(R.layout.layout_skeleton, (ViewGroup) getBinding().recyclerView.getParent(), false);
        RecyclerView rvLoading = skeletonLayout.findViewById(R.id.rv_loading);
        rvLoading.setLayoutManager(new LinearLayoutManager(this));

        List<MultiItemEntity> list = new ArrayList<>();
        // Placeholder rows use view types 305, 306 and 12, followed by ten of type 13. The type-13
        // rows get the same margins as real community rows, so the skeleton lines up with the list
        // that replaces it.
        list.add(new SkeletonBean(305));
        list.add(new SkeletonBean(306));
        list.add(new SkeletonBean(12));
        for (int i = 0; i < 10; i++) {
            list.add(new SkeletonBean(13));
        }
        rvLoading.setAdapter(new SkeletonAdapter(list));

        final int padding = getResources().getDimensionPixelSize(R.dimen.main_community_margin_left);
        final int paddingBottom = getResources().getDimensionPixelSize(R.dimen.main_community_margin_bottom);

        rvLoading.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position < 0) {
                    return;
                }
                if (parent.getAdapter().getItemViewType(position) == 13) {
                    outRect.set(padding, 0, padding, paddingBottom);
                }
            }
        });
        getBinding().refreshLayout.setRefreshContent(skeletonLayout);
    }

    private void appendCommunityResponse(CommunityListResp data) {
        if (data.data != null && data.data.size() > 0) {
            // The community title row is added only above the first community page (pager page 3).
            // If that page comes back empty, no title appears.
            if (pager.getPage() == 3) {
                adapter.addData(new MainCommunityTitleBean());
            }
            adapter.addData(data.data);
            // A page shorter than PAGE_SIZE is taken as the last one and ends load-more. A full
            // page leaves load-more open for the next request.
            if (data.data.size() < PagingState.PAGE_SIZE) {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            adapter.getLoadMoreModule().loadMoreEnd(false);
        }
    }

    /**
     * Uses the cached options when present. Otherwise it fetches them first, because the share
     * link needs options.h5Url.
     */
    private void shareCommunityWithOptions(final CommunityListResp.DataBean item) {
        if (options != null) {
            showShareDialog(item);
            return;
        }
        RetrofitHelper.with(this)
                .get("api/general/options")
                .showLoading()
                .callback(new BaseResponseCallback<OptionsResp>() {
                    @Override
                    public void onSuccess(OptionsResp response) {
                        options = response;
                        showShareDialog(item);
                    }

                    @Override
                    public void onFailure(BaseResult baseResult) {
                    }
                })
                .start();
    }

    private void showShareDialog(CommunityListResp.DataBean dataBean) {
        List<IShareAction> shareActions = new ArrayList<>();
        String extInfo = "";
        // The share link is the H5 base URL followed by the community detail path and the post id.
        String shareUrl = options.h5Url + "/pages/community/detail/detail?id=" + dataBean.id;
        if (dataBean.niuboCont != null) {
            // The share title is the author's name, a colon and at most the first 20 characters of
            // the post text. A 30-character text is cut to 20, and null text leaves just "name:".
            if (dataBean.niuboCont.length() > 20) {
                extInfo = dataBean.niuboCont.substring(0, 20);
            } else {
                extInfo = dataBean.niuboCont;

            }
        }
        String name = dataBean.name;
        name += ":" + extInfo;
        String desc = dataBean.name + "发布了一条动态，邀请你来看";
        String userImage;
        // The first post image is preferred and the author's avatar is the fallback. If both are
        // empty, a bundled drawable is decoded and passed as a bitmap.
        if (dataBean.niuboImg == null || dataBean.niuboImg.isEmpty()) {
            userImage = dataBean.avatar;
        } else {
            userImage = dataBean.niuboImg.get(0);
        }
        if (TextUtils.isEmpty(userImage)) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_dynamic_share);
            shareActions.add(new WxSessionShareAction(this, shareUrl, name, desc, bitmap));
            shareActions.add(new WxCircleShareAction(this, shareUrl, name, desc, bitmap));
        } else {
            shareActions.add(new WxSessionShareAction(this, shareUrl, name, desc, userImage));
            shareActions.add(new WxCircleShareAction(this, shareUrl, name, desc, userImage));
        }
        DialogHelper.showShareDialog(FundActivity.this, shareActions, new IShareAction.ShareClick() {
            @Override
            public boolean onAction(int platForm) {
                return false;
            }
        });
    }
}
