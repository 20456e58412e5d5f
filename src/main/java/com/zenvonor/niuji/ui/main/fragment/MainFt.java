/*
 * Builds the home feed as one RecyclerView whose rows are filled in a fixed sequence of steps
 * tracked by a shared PagingState: the first page loads tools, pager page 2 loads courses, page 3
 * loads hot funds, and every later page loads one page of community posts. Pull-to-refresh resets
 * the pager and starts again from the tools step, whose result replaces the whole list. Each later
 * step is appended when the adapter's load-more module asks for more, and some fetches chain
 * straight into the next step when their section is empty or the user's favoriteType is "6".
 * Successful responses for tools, courses, hot funds and the first community page are written to a
 * disk cache, so a new start can show cached rows, or a skeleton list when nothing is cached,
 * until the network answers. Clicks route to detail, tool, photo and profile screens, and the
 * options used for share links and tool URLs are fetched once on demand and kept in a field.
 */
package com.zenvonor.niuji.ui.main.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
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
import com.zenvonor.niuji.bean.common.MainAdviserDataBean;
import com.zenvonor.niuji.bean.common.MainCommunityTitleBean;
import com.zenvonor.niuji.bean.common.SimpleUserDataBean;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.common.ToolsBean;
import com.zenvonor.niuji.bean.response.CommunityListResp;
import com.zenvonor.niuji.bean.response.CourseDetailResp;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.bean.response.FundToolsDetailResp;
import com.zenvonor.niuji.bean.response.HomeResp;
import com.zenvonor.niuji.bean.response.MainCourseResp;
import com.zenvonor.niuji.bean.response.MainToolsSettingsResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.UserHotFundResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.bean.share.IShareAction;
import com.zenvonor.niuji.bean.share.WxCircleShareAction;
import com.zenvonor.niuji.bean.share.WxSessionShareAction;
import com.zenvonor.niuji.databinding.FtMainBinding;
import com.zenvonor.niuji.ui.adapter.MainChildUserAdapter;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.zenvonor.niuji.ui.community.activity.CommunityActivity;
import com.zenvonor.niuji.ui.community.activity.DynamicDetailActivity;
import com.zenvonor.niuji.ui.community.activity.LabelCollectionActivity;
import com.zenvonor.niuji.ui.community.activity.PersonPageActivity;
import com.zenvonor.niuji.ui.community.activity.PhotoActivity;
import com.zenvonor.niuji.ui.course.activity.CourseActivity;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.ui.fund.FundManagerActivity;
import com.zenvonor.niuji.ui.tools.activity.CourseDetailActivity;
import com.zenvonor.niuji.ui.tools.activity.FundActivity;
import com.zenvonor.niuji.ui.tools.activity.InsureActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.FundToolUtils;
import com.zenvonor.niuji.utils.PrivateFundUnlockManager;
import com.zenvonor.niuji.utils.cache.DiskObjectCache;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.zenvonor.niuji.utils.PagingState;

/**
 * initView's cache loading writes into adapter, so adapter must already have been created by
 * initListener by the time initView runs.
 */
public class MainFt extends BaseFragment<FtMainBinding> {

    /**
     * Cursor for the feed sequence, shared by every fetch. Its loading flag makes a second fetch
     * return early while one is in flight, and on a community page the request page is the pager
     * page minus 3, so pager page 4 asks the server for page 1.
     */
    private final PagingState pager = new PagingState();
    private MainChildUserAdapter adapter;
    /**
     * Null until the options endpoint first succeeds, then reused by sharing and by tool pages for
     * its h5Url.
     */
    private OptionsResp options;
    /**
     * Kept so that a new like toggle can cancel the previous one before it answers.
     */
    private Request praiseRequest;
    /**
     * True once the refresh layout shows the real list (cached rows or a network result) rather
     * than the skeleton.
     */
    private boolean contentShown;
    /**
     * Guards the one-time cache load and auto-refresh, so a recreated view keeps its rows instead
     * of reloading them.
     */
    private boolean dataRequested;


    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_main;
    }

    private void markContentShown() {
        // The early return keeps every later tools response from resetting the refresh content
        // again.
        if (contentShown) return;
        contentShown = true;
        // Puts the recyclerView back as the refresh content, replacing the skeleton set by
        // showSkeleton.
        getBinding().refreshLayout.setRefreshContent(getBinding().recyclerView);
    }

    /**
     * Replays the cached responses in the same order as the page sequence and returns true if at
     * least one cache entry was found and added.
     */
    private boolean loadCachedData() {
        boolean loaded = false;
        boolean favoredUser = false;
        final UserInfoResp user = NiujiApp.getApp().getUserInfo();
        if (user != null && user.items != null) {
            // Users with favoriteType "6" skip the hot-fund section here, matching the fetch chain
            // that skips it for them.
            favoredUser = "6".equals(user.items.favoriteType);
        }

        // setTools replaces the adapter's whole list, so it has to run before the appends that
        // follow.
        MainToolsSettingsResp tools = DiskObjectCache.readObject(MainToolsSettingsResp.class, DiskObjectCache.getCacheName(getClass(), "api/general/android-index-user"));
        if (tools != null) {
            setTools(tools);
            loaded = true;
        }

        MainCourseResp main = DiskObjectCache.readObject(MainCourseResp.class, DiskObjectCache.getCacheName(getClass(), "api/general/user/home/courses"));
        if(main != null){
            addCourses(main);
            loaded= true;
        }

        if (!favoredUser) {
            UserHotFundResp funds = DiskObjectCache.readObject(UserHotFundResp.class, DiskObjectCache.getCacheName(getClass(), "api/general/hot-fund-config"));
            if (funds != null) {
                addHotFunds(funds);
                loaded = true;
            }
        }

        // addCommunities adds the community title row only if the pager happens to be on page 4 at
        // this moment.
        CommunityListResp community = DiskObjectCache.readObject(CommunityListResp.class, DiskObjectCache.getCacheName(getClass(), "api/general/user/community-index"));
        if (community != null) {
            addCommunities(community);
            loaded = true;
        }
        // When nothing was cached, contentShown stays false and initView shows the skeleton
        // instead.
        contentShown = loaded;
        return loaded;
    }

    /**
     * Shows a placeholder list inside the refresh layout until the first tools response calls
     * markContentShown.
     */
    private void showSkeleton() {
        contentShown = false;
        int leftPadding = getResources().getDimensionPixelSize(R.dimen.main_community_margin_left);
        int bottomPadding = getResources().getDimensionPixelSize(R.dimen.main_community_margin_bottom);

        // Inflated against the recycler's parent for layout params but not attached, because
        // setRefreshContent places it.
        View root = getLayoutInflater().inflate(R.layout.layout_skeleton, (ViewGroup) getBinding().recyclerView.getParent(), false);
        RecyclerView list =  root.findViewById(R.id.rv_loading);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<MultiItemEntity> items = new ArrayList<>();
        // Four placeholder rows built from SkeletonBean; the list is local and is dropped once the
        // real content is restored.
        items.add(new SkeletonBean(42));
        items.add(new SkeletonBean(21));
        items.add(new SkeletonBean(24));
        items.add(new SkeletonBean(23));
        list.setAdapter(new SkeletonAdapter(items));
        // Same inset rule as the main list, so placeholder rows of type 13 line up with the real
        // post rows that replace them.
        list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position >= 0) {
                    int itemType = parent.getAdapter().getItemViewType(position);
                    if (itemType == 13) {
                        outRect.set(leftPadding, 0, leftPadding, bottomPadding);
                    }
                }
            }
        });
        getBinding().refreshLayout.setRefreshContent(root);
    }

    private void addCommunities(@NonNull CommunityListResp community) {
        // An empty or null page ends load-more without adding anything, title row included.
        if (community.data == null || community.data.size() <= 0) {
            adapter.getLoadMoreModule().loadMoreEnd(false);
            return;
        }

        // Pager page 4 is the first community page, so the section title is added once, ahead of
        // the first posts.
        if (pager.getPage() == 4) {
            adapter.addData(new MainCommunityTitleBean());
        }
        adapter.addData(community.data);
        // 如果加载数据无剩余数据
        if (community.data.size() < PagingState.PAGE_SIZE) {
            adapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            // A full page leaves load-more open, so the next scroll to the bottom asks for the
            // following community page.
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * Returns true only if at least one course type has a non-empty list; a null response, null
     * data or all-empty lists return false and add nothing.
     */
    private boolean addCourses(MainCourseResp main) {
        boolean courseAvailable = false;
        if(main != null && main.data != null && !main.data.isEmpty()){
            for (MainCourseResp.CourseTypeBean typeBean : main.data) {
                if(typeBean.list != null && !typeBean.list.isEmpty()){
                    courseAvailable = true;
                    break;
                }
            }
        }
        if(courseAvailable){
            // The whole response goes in as a single row, not one row per course.
            adapter.addData(main);
        }
        return courseAvailable;
    }

    /**
     * Builds at most one tools row and makes it the entire list, which is how a refresh clears the
     * old feed.
     */
    private void setTools(@NonNull MainToolsSettingsResp tools) {
        List<MultiItemEntity> root = new ArrayList<>();
        if (tools.data != null) {
            MainAdviserDataBean.MainToolsBean section = new MainAdviserDataBean.MainToolsBean();
            section.tools = new ArrayList<>();
            for (FundToolsDetailResp.FundToolsBean bean : tools.data) {
                // Only tool ids that FundToolUtils supports get a tile; the rest of the server
                // list is dropped.
                if(FundToolUtils.isSupportUserToolByToolId(bean.id)){
                    section.tools.add(new ToolsBean(bean.id, bean.title, true));
                }
            }
            final UserInfoResp user = NiujiApp.getApp().getUserInfo();
            // Users whose favoriteType is not "6", or with no user info, also get the id-0 "更多"
            // tile. Example: three server tools with two supported gives three tiles for such a
            // user and two for a "6" user.
            if(user == null || user.items == null || !"6".equals(user.items.favoriteType)){
                section.tools.add(new ToolsBean(0, "更多", true));
            }
            // An empty section is left out so no blank tools row appears.
            if(!section.tools.isEmpty()){
                root.add(section);
            }
        }
        // Runs even when tools.data is null, in which case the list is emptied.
        adapter.setList(root);
    }

    /**
     * Wraps all hot funds in one HotFundBean row; returns false for null or empty data so the
     * caller can skip ahead to community posts.
     */
    private boolean addHotFunds(UserHotFundResp fund) {
        if (fund != null && fund.data != null && !fund.data.isEmpty()) {
            MainAdviserDataBean.HotFundBean hotFundBean = new MainAdviserDataBean.HotFundBean();
            hotFundBean.hot = fund.data;
            adapter.addData(hotFundBean);
            return true;
        }
        return false;
    }

    private void shareCommunity(@NonNull final CommunityListResp.DataBean bean) {
        // Options must be known before the share link can be built; when the fetch fails the empty
        // onFailure means no dialog opens.
        if (options != null) {
            showShareDialog(bean);
        } else {
            RetrofitHelper.with(this)
                    .get("api/general/options")
                    .showLoading()
                    .callback(new BaseResponseCallback<OptionsResp>() {
                        @Override
                        public void onFailure(BaseResult response) {
                        }

                        @Override
                        public void onSuccess(OptionsResp data) {
                            options = data;
                            showShareDialog(bean);
                        }
                    })
                    .start();
        }
    }

    /**
     * Requires options to be non-null, which both callers make sure of.
     */
    private void showShareDialog(@NonNull CommunityListResp.DataBean bean) {
        List<IShareAction> list = new ArrayList<>();
        // Link to the post's web page, built from the options' h5Url plus the post id.
        String postUrl = options.h5Url + "/pages/community/detail/detail?id=" + bean.id;

        String excerpt = bean.niuboCont;
        if(excerpt != null){
            // Keeps the first 20 characters: a 35-character post is cut to 20, a 12-character one
            // is kept whole, and null becomes "" so the title ends right after the colon.
            if(excerpt.length() > 20){
                excerpt = bean.niuboCont.substring(0, 20);
            }
        }else{
            excerpt = "";
        }

        String title = bean.name + ":" + excerpt;
        String description = bean.name + "发布了一条动态，邀请你来看";

        String imageUrl = bean.avatar;
        // The first attached image is preferred over the author's avatar.
        if (bean.niuboImg != null && !bean.niuboImg.isEmpty()) {
            imageUrl = bean.niuboImg.get(0);
        }
        // With neither a post image nor an avatar URL, a bundled drawable is decoded and shared as
        // a bitmap instead.
        if(TextUtils.isEmpty(imageUrl)){
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_dynamic_share);
            list.add(new WxSessionShareAction(getActivity(), postUrl, title, description, bitmap));
            list.add(new WxCircleShareAction(getActivity(), postUrl, title, description, bitmap));
        }else{
            list.add(new WxSessionShareAction(getActivity(), postUrl, title, description, imageUrl));
            list.add(new WxCircleShareAction(getActivity(), postUrl, title, description, imageUrl));
        }
        // Two share actions are offered: WxSessionShareAction and WxCircleShareAction, built from
        // the same link, title, description and image.
        DialogHelper.showShareDialog(getActivity(), list, new IShareAction.ShareClick() {
            @Override
            public boolean onAction(int index) {
                return false;
            }
        });
    }

    private void openFundDetail(String code, String name) {
        Bundle bundle = new Bundle();
        // The fund code and name are passed as a SimpleFundInfo parcelable under "intent_data".
        bundle.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(code, name));
        navigateTo(FundDetailActivity.class, bundle);
    }


    private void registerLiveEvent() {
        // Observers use the fragment as lifecycle owner, so events are delivered only while it is
        // active.
        LiveEventBus.get("event_on_post_dynamic", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A new post restarts the feed from the tools page so it can appear in the
                // community list.
                getBinding().refreshLayout.autoRefresh();
            }
        });
        // Copies comment and like counts from a post changed elsewhere into the matching row,
        // without reloading.
        LiveEventBus.get("event_on_comment", CommunityListResp.DataBean.class).observe(this, new Observer<CommunityListResp.DataBean>() {
            @Override
            public void onChanged(CommunityListResp.DataBean bean) {
                if (bean == null) {
                    return;
                }

                List<MultiItemEntity> list = adapter.getData();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    MultiItemEntity data = list.get(i);
                    // Only rows of type 13 are cast to CommunityListResp.DataBean, so other row
                    // kinds are skipped safely.
                    if (data.getItemType() == 13) {
                        CommunityListResp.DataBean origin = (CommunityListResp.DataBean) data;
                        if (origin.id != null && origin.id.equals(bean.id)) {
                            origin.commentNum = bean.commentNum;
                            origin.isPraise = bean.isPraise;
                            origin.praiseNum = bean.praiseNum;
                            // Only the first row with the same id is updated and redrawn; the loop
                            // stops there.
                            adapter.refreshNotifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        });
        // Course purchases and favorite changes also trigger a full refresh, since both can change
        // the tools and course rows.
        LiveEventBus.get("event_on_course_bought", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String courseId) {
                getBinding().refreshLayout.autoRefresh();
            }
        });
        LiveEventBus.get("event_on_favorite_changed", UserInfoResp.class).observe(this, new Observer<UserInfoResp>() {
            @Override
            public void onChanged(UserInfoResp userInfoResp) {
                getBinding().refreshLayout.autoRefresh();
            }
        });
    }

    private void togglePraise(final int position) {
        // An unanswered earlier toggle is cancelled so two overlapping requests cannot both adjust
        // the counts.
        if (praiseRequest != null && praiseRequest.getCall() != null) {
            praiseRequest.getCall().cancel();
        }

        final CommunityListResp.DataBean item = (CommunityListResp.DataBean) adapter.getItem(position);
        // The new status is the opposite of the current one: 1 becomes 0 and anything else becomes
        // 1.
        final int newStatus = item.isPraise == 1 ? 0 : 1;
        praiseRequest = RetrofitHelper.with(this).put("api/general/user/{communityId}/community-praise".replace("{communityId}", item.id))
                .param("status", newStatus)
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult data) {
                        // The row changes only after the server accepts. Example: isPraise 1 with
                        // praiseNum 5 sends status 0 and ends with isPraise 0, praiseNum 4.
                        if((item.isPraise = newStatus) == 1){
                            item.praiseNum++;
                        }else{
                            item.praiseNum--;
                        }

                        // A refresh may have replaced the list meanwhile, so the row is redrawn
                        // only if the same item is still at that position.
                        if (position < adapter.getData().size() &&
                                item.equals(adapter.getItem(position))) {
                            adapter.refreshNotifyItemChanged(position);
                        }
                    }
                })
                .start();
    }

    private void fetchCommunityPage() {
        // Returns early while another step is loading, so a chained call and a load-more cannot
        // both fetch.
        if (pager.isLoading()) return;
        pager.setLoading(true);
        // Pager page 4 requests community page 1, page 5 page 2, and so on.
        final int page = pager.getPage() - 3;
        RetrofitHelper.with(this).get("api/general/user/community-index")
                .param("page", page)
                .param("page_size", PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<CommunityListResp>() {

                    @Override
                    public void onSuccess(CommunityListResp data) {
                        pager.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        // Only the first community page is cached, because loadCachedData shows
                        // just the top of the feed.
                        if(page == 1){
                            DiskObjectCache.writeObject(data, DiskObjectCache.getCacheName(MainFt.this.getClass(), "api/general/user/community-index"));
                        }
                        if (data != null) {
                            addCommunities(data);
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd(false);
                        }
                        // The pager advances only on success; a failure leaves it in place, so the
                        // next load-more retries the same page.
                        pager.nextPage();
                    }

                    @Override
                    public void onFailure(BaseResult response) {
                        super.onFailure(response);
                        pager.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                })
                .start();
    }

    /**
     * Course step; depending on the result and the user's favoriteType, it can chain directly into
     * hot funds or community posts.
     */
    private void fetchCoursePage(){
        if(pager.isLoading()) return;
        pager.setLoading(true);
        RetrofitHelper.with(this).get("api/general/user/home/courses")
                .callback(new BaseResponseCallback<MainCourseResp>() {

                    @Override
                    public void onSuccess(MainCourseResp data) {
                        // Loading is cleared before any chained fetch below, or that fetch's
                        // loading guard would return early.
                        pager.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        // The response is cached even when it has no courses, so a later start
                        // does not show an older course row.
                        DiskObjectCache.writeObject(data, DiskObjectCache.getCacheName(MainFt.this.getClass(), "api/general/user/home/courses"));
                        boolean courseAvailable = addCourses(data);
                        // Moves the pager from 2 to 3, the hot-fund step.
                        pager.nextPage();
                        UserInfoResp user = NiujiApp.getApp().getUserInfo();
                        if (courseAvailable) {
                            if(user != null && user.items != null && "6".equals(user.items.favoriteType)){
                                // Users whose favoriteType is "6" skip the hot-fund step, so the
                                // pager goes on to 4 and the next load-more asks for community
                                // posts.
                                pager.nextPage();
                            }
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }else if(user == null || user.items == null || !"6".equals(user.items.favoriteType)){
                            // With no courses, the hot-fund step is fetched at once so an empty
                            // step does not wait for another scroll.
                            fetchHotFundPage();
                        }else{
                            // A "6" user with no courses skips hot funds too, going straight to
                            // pager page 4 and the first community page.
                            pager.nextPage();
                            fetchCommunityPage();
                        }
                    }

                    @Override
                    public void onFailure(BaseResult response) {
                        super.onFailure(response);
                        pager.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                })
                .start();
    }


    /**
     * Chooses the step from the pager page: the first page loads tools, 2 courses, 3 hot funds,
     * and 4 or more community posts.
     */
    private void loadNextPage() {
        if (pager.isFirstPage()) {
            fetchToolsPage();
        }else if(pager.getPage() == 2){
            fetchCoursePage();
        }else if(pager.getPage() == 3){
            fetchHotFundPage();
        }else {
            fetchCommunityPage();
        }
    }

    private void fetchHotFundPage() {
        if (pager.isLoading()) return;
        pager.setLoading(true);
        RetrofitHelper.with(this)
                .get("api/general/hot-fund-config")
                .callback(new BaseResponseCallback<UserHotFundResp>() {

                    @Override
                    public void onSuccess(UserHotFundResp data) {
                        pager.setLoading(false);
                        // Ends the refresh indicator as well, since this step can be reached
                        // directly in the chain after a refresh.
                        getBinding().refreshLayout.finishRefresh();
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        DiskObjectCache.writeObject(data, DiskObjectCache.getCacheName(MainFt.this.getClass(), "api/general/hot-fund-config"));
                        if (addHotFunds(data)) {
                            adapter.getLoadMoreModule().loadMoreComplete();
                            // Hot funds were added: the pager moves on to 4 and waits for the next
                            // load-more.
                            pager.nextPage();
                        } else {
                            // No hot funds: the pager moves to 4 and the first community page is
                            // fetched right away.
                            pager.nextPage();
                            fetchCommunityPage();
                        }
                    }

                    @Override
                    public void onFailure(BaseResult response) {
                        super.onFailure(response);
                        pager.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                })
                .start();
    }

    private void openToolPage(@NonNull OptionsResp options, int toolId, String title,
                              String fundCode, String fundName, String poolCode) {
        Bundle bundle = new Bundle();
        // Tool id -1 opens the native fund detail screen; every other id opens the tool's web
        // page.
        if(toolId == -1){
            bundle.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(fundCode, fundName));
            navigateTo(FundDetailActivity.class, bundle);
        } else {
            // Both the page URL and the share URL are built from options.h5Url and the tool id.
            String url = FundToolUtils.getUserToolUrlByToolId(options.h5Url, toolId);
            String shareUrl = FundToolUtils.getToolShareUrl(options.h5Url, FundToolUtils.getToolStringByToolId(toolId));
            bundle.putString("title", title);
            bundle.putString("share_url", shareUrl);
            bundle.putString("tool_type", FundToolUtils.getToolStringByToolId(toolId));
            bundle.putString("url", url);
            navigateTo(X5WebActivity.class, bundle);
        }
    }

    /**
     * Fetches options once with a loading indicator, then opens the tool; a failed fetch does
     * nothing, so no screen opens.
     */
    private void openToolAfterOptions(final int toolId, final String title, final String fundCode,
                                      final String fundName, final String poolCode) {
        if (options != null) {
            openToolPage(options, toolId, title, fundCode, fundName, poolCode);
            return;
        }
        RetrofitHelper.with(this).get("api/general/options")
                .showLoading()
                .callback(new BaseResponseCallback<OptionsResp>() {
                    @Override
                    public void onFailure(BaseResult response) {
                    }

                    @Override
                    public void onSuccess(OptionsResp data) {
                        options = data;
                        openToolPage(data, toolId, title, fundCode, fundName, poolCode);
                    }
                })
                .start();
    }

    private void fetchToolsPage() {
        if (pager.isLoading()) return;
        pager.setLoading(true);

        final UserInfoResp user = NiujiApp.getApp().getUserInfo();
        // Read once when the request starts, so a favorite change during the request does not
        // affect this chain.
        final boolean favoredUser = user != null && user.items != null && "6".equals(user.items.favoriteType);
        RetrofitHelper.with(this)
                .get("api/general/android-index-user")
                .callback(new BaseResponseCallback<MainToolsSettingsResp>() {

                    @Override
                    public void onSuccess(MainToolsSettingsResp data) {
                        // Called on success and on failure alike, so the skeleton is removed
                        // whatever the outcome.
                        markContentShown();
                        pager.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        if (data != null) {
                            DiskObjectCache.writeObject(data, DiskObjectCache.getCacheName(MainFt.this.getClass(), "api/general/android-index-user"));
                            // setTools replaces the list, clearing cached rows and any rows from
                            // before the refresh.
                            setTools(data);
                        }
                        pager.nextPage();
                        // A "6" user with no tools goes straight on to courses; everyone else
                        // waits for load-more to fetch the next step.
                        if(favoredUser && (data == null || data.data == null || data.data.isEmpty())){
                            fetchCoursePage();
                        }
                    }

                    @Override
                    public void onFailure(BaseResult response) {
                        super.onFailure(response);
                        markContentShown();
                        pager.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        // A failed tools step still clears the old list and continues with
                        // courses, so the rest of the feed can load.
                        adapter.setList(null);
                        pager.nextPage();
                        fetchCoursePage();
                    }
                })
                .start();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Runs once per fragment instance: cached rows, or the skeleton when none are cached,
        // followed by a delayed auto-refresh.
        if(!dataRequested){
            dataRequested = true;
            if(!loadCachedData()) showSkeleton();
            // The auto-refresh fires onRefresh, which resets the pager and fetches the tools step.
            getBinding().refreshLayout.autoRefresh(200);
        }
        // Observers are registered on every initView, including after the view is recreated.
        registerLiveEvent();
    }

    @Override
    public void initListener(View view, Bundle savedInstanceState) {
        getBinding().recyclerView.setItemAnimator(null);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        final int leftPadding = getResources().getDimensionPixelSize(R.dimen.main_community_margin_left);
        final int bottomPadding = getResources().getDimensionPixelSize(R.dimen.main_community_margin_bottom);

        // Community post rows (type 13) get side insets and a bottom gap; other row types keep
        // zero offsets.
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position >= 0) {
                    int itemType = parent.getAdapter().getItemViewType(position);
                    if (itemType == 13) {
                        outRect.set(leftPadding, 0, leftPadding, bottomPadding);
                    }
                }
            }
        });

        // A recreated view keeps the rows already loaded, so the list matches the pager state.
        adapter = new MainChildUserAdapter(this, adapter == null ? null : adapter.getData());
        // Lets load-more fire even when the rows so far do not fill the screen, which a short
        // tools row needs so the later steps can load.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each load-more request runs exactly one step of the sequence.
                loadNextPage();
            }
        });
        adapter.setOnMainClickListener(new MainChildUserAdapter.MainClickListener() {
            @Override
            public void onLabelClick(@NonNull CourseDetailResp.LabelsBean bean) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data", bean);
                navigateTo(LabelCollectionActivity.class, bundle);
            }

            @Override
            public void onCourseClick(@NonNull CourseListResp.CourseBean bean) {
                Bundle bundle = new Bundle();
                // Copies id into courseId before passing the bean on to the detail screen.
                bean.courseId = bean.id;
                bundle.putSerializable("intent_data", bean);
                navigateTo(CourseDetailActivity.class, bundle);
            }

            @Override
            public void onFundClick(@NonNull HomeResp.HotFundBean bean) {
                openFundDetail(bean.code, bean.name);
            }

            @Override
            public void onPhotoClick(int index, @NonNull CommunityListResp.DataBean bean) {
                Bundle bundle = new Bundle();
                // The image list is copied into an ArrayList, the type the bundle needs.
                bundle.putStringArrayList("image_path_list", new ArrayList<>(bean.niuboImg));
                bundle.putInt("current_position", index);
                navigateTo(PhotoActivity.class, bundle);
            }

            @Override
            public void onBlankClick(int position, @NonNull CommunityListResp.DataBean bean) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data", bean);
                navigateTo(DynamicDetailActivity.class, bundle);
            }

            @Override
            public void onToolClick(ToolsBean bean) {
                if(bean == null){
                    return;
                }
                // Tool ids 5, 24, 26, 25 and 20 open native screens; any other id goes to the
                // default branch.
                switch (bean.getToolId()) {
                    case 5:
                        navigateTo(CourseActivity.class);
                        break;
                    case 24:
                        navigateTo(CommunityActivity.class);
                        break;
                    case 26:
                        navigateTo(InsureActivity.class);
                        break;
                    case 25:
                        navigateTo(FundActivity.class);
                        break;
                    case 20:
                        navigateTo(FundManagerActivity.class);
                        break;
                    default:
                        // Tool id 0 is the "more" entry added in setTools
                        if(FundToolUtils.isSupportUserToolByToolId(bean.getToolId()) || bean.getToolId() == 0){
                            openToolAfterOptions(bean.getToolId(), bean.getName(), null, null, null);
                        }
                        break;
                }
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the row from the field adapter, since the listener's own parameter has the
                // same name.
                MultiItemEntity data = MainFt.this.adapter.getItem(position);

                // The button ids are paired with row types, so a button only acts in the row kind
                // it belongs to.
                if(view.getId() == R.id.tv_fund_more && data.getItemType() == 23){
                    openToolAfterOptions(16, FundToolUtils.getToolNameByToolId(16), null, null, null);
                }else if(view.getId() == R.id.tv_course_more && data.getItemType() == 24){
                    navigateTo(CourseActivity.class);
                }else if ((view.getId() == R.id.tv_community_like || view.getId() == R.id.iv_like) &&
                        data.getItemType() == 13) {
                    togglePraise(position);
                } else if (view.getId() == R.id.iv_community_share) {
                    shareCommunity((CommunityListResp.DataBean) data);
                } else if (view.getId() == R.id.fl_community || view.getId() == R.id.tv_community_more) {
                    navigateTo(CommunityActivity.class);
                } else if (view.getId() == R.id.fl_course){
                    navigateTo(CourseActivity.class);
                }else if ((view.getId() == R.id.iv_community_avatar ||
                        view.getId() == R.id.tv_community_name || view.getId() == R.id.tv_community_time) &&
                        data.getItemType() == 13) {
                    CommunityListResp.DataBean bean = (CommunityListResp.DataBean) data;
                    Bundle bundle = new Bundle();
                    // Authors of posts with a studioUrl and type 1 or 2 go through
                    // PrivateFundUnlockManager; all others open the person page.
                    if(!TextUtils.isEmpty(bean.studioUrl) && (bean.type == 1 || bean.type == 2)){
                        PrivateFundUnlockManager.getInstance().checkPrivateFundSetting(MainFt.this, bean.userId, bean.studioUrl);
                    } else{
                        bundle.putSerializable("intent_data", new SimpleUserDataBean(bean.userId, null, null, null));
                        MainFt.this.navigateTo(PersonPageActivity.class, bundle);
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MultiItemEntity data = MainFt.this.adapter.getItem(position);
                // Tapping anywhere else on a community post row opens its detail screen; taps on
                // other row kinds are ignored.
                if (data.getItemType() == 13) {
                    CommunityListResp.DataBean bean = (CommunityListResp.DataBean) data;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("intent_data", bean);
                    navigateTo(DynamicDetailActivity.class, bundle);
                }
            }
        }, true);
        ((MaterialHeader) getBinding().refreshLayout.getRefreshHeader()).setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.color_red));
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is off while the pager resets, so a scroll cannot start a fetch for a
                // stale page; each step turns it back on when it answers.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                // Reset and then load, so loadNextPage picks the tools step first.
                pager.reset();
                loadNextPage();
            }
        });
        // The adapter is attached last, after its listeners and load-more settings are in place.
        getBinding().recyclerView.setAdapter(adapter);
    }
}
