/*
 * Runs the adviser home screen: a pull-to-refresh list whose content arrives in stages as the
 * shared PagingState advances. Page 1 loads banners, tool shortcuts and morning news. Page 2 loads
 * popular funds, page 3 courses, and every later page a batch of community posts; a loader with an
 * empty answer skips to the next stage. Most answers are written to DiskObjectCache and replayed
 * on first display, so the list shows stored content, or a skeleton when nothing is stored, until
 * the network answers. Taps on tools, banners, posts and header rows open other screens, toggle
 * likes or show share dialogs, and event-bus observers keep posts in step with other screens.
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
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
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
import com.zenvonor.niuji.bean.response.HomePopularityResp;
import com.zenvonor.niuji.bean.response.HomeResp;
import com.zenvonor.niuji.bean.response.MainBannerResp;
import com.zenvonor.niuji.bean.response.MainCourseResp;
import com.zenvonor.niuji.bean.response.MainToolsSettingsResp;
import com.zenvonor.niuji.bean.response.MorningNewsResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.PromotionUrlResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.bean.share.IShareAction;
import com.zenvonor.niuji.bean.share.WxCircleShareAction;
import com.zenvonor.niuji.bean.share.WxSessionShareAction;
import com.zenvonor.niuji.databinding.FtMainAdviserBinding;
import com.zenvonor.niuji.databinding.HeaderMainChildBinding;
import com.zenvonor.niuji.listener.StateScrollListener;
import com.zenvonor.niuji.ui.adapter.MainBannerAdapter;
import com.zenvonor.niuji.ui.adapter.MainChildAdapter;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.zenvonor.niuji.ui.community.activity.DynamicDetailActivity;
import com.zenvonor.niuji.ui.community.activity.LabelCollectionActivity;
import com.zenvonor.niuji.ui.community.activity.PersonPageActivity;
import com.zenvonor.niuji.ui.community.activity.PhotoActivity;
import com.zenvonor.niuji.ui.course.activity.CourseActivity;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.ui.fund.FundManagerActivity;
import com.zenvonor.niuji.ui.fund.FundManagerDetailActivity;
import com.zenvonor.niuji.ui.indexvaluation.IndexValuationActivity;
import com.zenvonor.niuji.ui.main.activity.MainActivity;
import com.zenvonor.niuji.ui.tools.activity.CalendarActivity;
import com.zenvonor.niuji.ui.tools.activity.CourseDetailActivity;
import com.zenvonor.niuji.ui.tools.activity.CustomerCluesActivity;
import com.zenvonor.niuji.ui.tools.activity.CustomerManageActivity;
import com.zenvonor.niuji.ui.tools.activity.NewsActivity;
import com.zenvonor.niuji.ui.tools.activity.PosterActivity;
import com.zenvonor.niuji.ui.tools.activity.ReportActivity;
import com.zenvonor.niuji.ui.tools.activity.ToolsActivity;
import com.zenvonor.niuji.ui.tools.activity.TransmissionHelperActivity;
import com.zenvonor.niuji.ui.tools.activity.VisitingCardActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.ClickTracker;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.FundToolUtils;
import com.zenvonor.niuji.utils.PrivateFundUnlockManager;
import com.zenvonor.niuji.utils.cache.DiskObjectCache;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.zenvonor.niuji.utils.PagingState;

/**
 * Every loader and display helper works on mainAdapter, which initListener creates. Results go
 * through DiskObjectCache and the adapter, and navigation goes through the base class's
 * navigateTo.
 */
public class MainAdviserFt extends BaseFragment<FtMainAdviserBinding> {

    /**
     * Header holding the banner carousel and its indicator. Whichever of showBanner and
     * showBannerPlaceholder runs first inflates it and adds it to the adapter; later calls reuse
     * it, so the header is added once.
     */
    private HeaderMainChildBinding headerBinding;

    private MainChildAdapter mainAdapter;
    private StateScrollListener scrollListener;
    /**
     * Shared by every list loader. Its page selects the stage in loadPage, its loading flag blocks
     * overlapping requests, and its generation lets callbacks from an earlier generation be
     * dropped.
     */
    private final PagingState paginator  = new PagingState();
    /**
     * Guards initView so that cache replay, the skeleton and the first auto-refresh run once per
     * fragment instance, even when the view is built again.
     */
    private boolean isInitialized;
    /**
     * Last morning news answer, null included. showTools appends it after the tools row when its
     * id is non-empty, so news that arrives before the tools survives setList replacing the list.
     */
    private MorningNewsResp morningNews;
    /**
     * True once the refresh layout shows the real RecyclerView instead of the skeleton.
     * ensureRefreshContent sets it, showSkeleton clears it, and loadFromCache sets it when any
     * cached content was shown.
     */
    private boolean hasRefreshContent;

    /**
     * Options from api/general/options, fetched on first need and then kept; its h5Url is the base
     * for tool pages and share links.
     */
    private OptionsResp options;

    /**
     * Sends the opposite of the post's current praise state: isPraise 1 sends status 0, anything
     * else sends 1. An in-flight like request is cancelled first, so repeated quick taps leave
     * only the latest one pending. The post changes only after the server accepts.
     */
    private void toggleLike(final int position) {
        if (currentRequest != null && currentRequest.getCall() != null) {
            currentRequest.getCall().cancel();
        }
        final CommunityListResp.DataBean item = (CommunityListResp.DataBean) mainAdapter.getItem(position);
        final int finalStatus = item.isPraise == 1 ? 0 : 1;
        currentRequest = RetrofitHelper.with(this)
                .put("api/general/adviser/{communityId}/community-praise".replace("{communityId}", item.id))
                .param("status", finalStatus)
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {

                        // Changes the same object the adapter holds. With isPraise 1 and praiseNum
                        // 10, status 0 is sent, and success leaves isPraise 0 and praiseNum 9.
                        item.isPraise = finalStatus;
                        if (item.isPraise == 1) {
                            item.praiseNum += 1;
                        } else {
                            item.praiseNum -= 1;
                        }

                        // The list may have been rebuilt while the request ran, so the row is
                        // redrawn only if the position still exists and still holds this very
                        // post.
                        if (position < mainAdapter.getData().size() && item.equals(mainAdapter.getItem(position))) {
                            mainAdapter.refreshNotifyItemChanged(position);
                        }
                    }
                })
                .start();
    }

    /**
     * Last request started by toggleLike, kept so the next toggle can cancel it.
     */
    private Request currentRequest;

    /**
     * Runs alongside the tools request of page 1 and leaves the paginator alone. A failure keeps
     * whatever banner is already on screen.
     */
    private void loadBanners() {

        RetrofitHelper.with(this)
                .get("api/general/banners")
                .param("filter[id]", 1)
                .callback(new BaseResponseCallback<MainBannerResp>() {
                    @Override
                    public void onSuccess(MainBannerResp resp) {
                        // The cache key pairs this fragment class with the endpoint path, the same
                        // pair loadFromCache reads back.
                        String cacheName = DiskObjectCache.getCacheName(MainAdviserFt.this.getClass(), "api/general/banners");
                        DiskObjectCache.writeObject(resp, cacheName);

                        showBanner(resp);
                    }

                    @Override
                    public void onFailure(BaseResult result) {

                    }
                })
                .start();
    }

    /**
     * Fetches one batch of community posts. The community page is the paginator page minus three,
     * so page 4 asks for community page 1 and page 5 for page 2. Only community page 1 is cached,
     * and loadFromCache replays just that batch.
     */
    private void loadCommunity() {
        if (paginator.isLoading()) {
            return;
        }
        paginator.setLoading(true);

        // community paging starts after the first three home pages
        final int page = paginator.getPage() - 3;
        // Captured at request time. A reply whose generation no longer matches the paginator's is
        // dropped, so it cannot append posts to a list built since.
        final int generation = paginator.getGeneration();

        RetrofitHelper.with(this)
                .get("api/general/adviser/community")
                .param("page", page)
                .param("page_size", PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<CommunityListResp>() {

                    @Override
                    public void onSuccess(CommunityListResp resp) {
                        if (generation != paginator.getGeneration()) {
                            return;
                        }
                        // The first real answer swaps the skeleton for the RecyclerView.
                        ensureRefreshContent();

                        paginator.setLoading(false);
                        // onRefresh disables load-more, and each stage loader turns it back on
                        // once its answer is handled.
                        mainAdapter.getLoadMoreModule().setEnableLoadMore(true);

                        if (page == 1) {
                            String cacheName = DiskObjectCache.getCacheName(MainAdviserFt.this.getClass(), "api/general/adviser/community");
                            DiskObjectCache.writeObject(resp, cacheName);
                        }

                        // A null body ends paging. Otherwise showCommunity chooses between ending
                        // and completing. nextPage runs in both cases.
                        if (resp != null) {
                            showCommunity(resp);
                        } else {
                            mainAdapter.getLoadMoreModule().loadMoreEnd(false);
                        }
                        // Advances only after showCommunity has run, because showCommunity checks
                        // for page 4 to place the community title above the first batch.
                        paginator.nextPage();
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        if (generation != paginator.getGeneration()) {
                            return;
                        }
                        super.onFailure(result);
                        ensureRefreshContent();

                        paginator.setLoading(false);
                        mainAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        // loadMoreFail leaves the page unchanged, so the next load-more retries
                        // the same stage.
                        mainAdapter.getLoadMoreModule().loadMoreFail();
                    }
                })
                .start();
    }

    /**
     * Loads the course block that forms page 3. When no category holds a course, it falls through
     * to community paging in the same load-more step instead of waiting for another scroll.
     */
    private void loadCourses() {
        if (paginator.isLoading()) {
            return;
        }
        paginator.setLoading(true);
        final int generation = paginator.getGeneration();

        RetrofitHelper.with(this)
                .get("api/general/adviser/course")
                .callback(new BaseResponseCallback<MainCourseResp>() {
                    @Override
                    public void onSuccess(MainCourseResp resp) {
                        if (generation != paginator.getGeneration()) {
                            return;
                        }
                        // The loading flag is cleared before the fallback call below. Otherwise
                        // loadCommunity would see a load in progress and return without a request.
                        paginator.setLoading(false);
                        mainAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        ensureRefreshContent();

                        String cacheName = DiskObjectCache.getCacheName(MainAdviserFt.this.getClass(), "api/general/adviser/course");
                        DiskObjectCache.writeObject(resp, cacheName);
                        // addCourses both appends the block and reports whether any course
                        // existed, which picks the branch below.
                        boolean isSuccess = addCourses(resp);
                        if (isSuccess) {
                            mainAdapter.getLoadMoreModule().loadMoreComplete();
                            paginator.nextPage();
                        } else {
                            // Page 3 becomes 4 before loadCommunity runs, so it requests community
                            // page 1 and adds the title row.
                            paginator.nextPage();
                            loadCommunity();
                        }
                    }
                    @Override
                    public void onFailure(BaseResult result) {
                        if (generation != paginator.getGeneration()) {
                            return;
                        }
                        super.onFailure(result);
                        ensureRefreshContent();
                        paginator.setLoading(false);
                        mainAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        mainAdapter.getLoadMoreModule().loadMoreFail();
                    }
                })
                .start();
    }

    // page 1: banners, tools and morning news; 2: popular funds; 3: courses; 4 and later: community
    private void loadPage() {
        // Page 1 starts three requests at once. Only loadToolsSettings takes the loading flag and
        // advances the page; banners and news arrive on their own.
        if (paginator.isFirstPage()) {
            loadBanners();
            loadToolsSettings();
            loadMorningNews();
            return;
        }

        // The later stages run one at a time through load-more. A stage can chain into the next:
        // empty popularity calls loadCourses, and no courses calls loadCommunity, so one load-more
        // can reach community posts.
        if (paginator.getPage() == 2) {
            loadPopularity();
        } else if (paginator.getPage() == 3) {
            loadCourses();
        } else {
            loadCommunity();
        }
    }

    /**
     * Loads the tool shortcuts of page 1 and ends the pull-to-refresh animation on success and on
     * failure. It has no generation check. On failure the page stays 1 and load-more, which
     * onRefresh disabled, is not turned back on here.
     */
    private void loadToolsSettings() {
        if (paginator.isLoading()) {
            return;
        }

        paginator.setLoading(true);
        RetrofitHelper.with(this)
                .get("api/general/android-index-bus")
                .callback(new BaseResponseCallback<MainToolsSettingsResp>() {
                    @Override
                    public void onSuccess(MainToolsSettingsResp resp) {
                        ensureRefreshContent();
                        paginator.setLoading(false);
                        // Stops the pull-to-refresh spinner started by onRefresh.
                        getBinding().refreshLayout.finishRefresh();
                        mainAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        if (resp != null) {
                            String cacheName = DiskObjectCache.getCacheName(MainAdviserFt.this.getClass(), "api/general/android-index-bus");
                            DiskObjectCache.writeObject(resp, cacheName);
                        }
                        if (resp != null) {
                            // Resets the title-bar fade tracking before showTools replaces the
                            // whole list.
                            scrollListener.reset();
                            showTools(resp);
                        }
                        // Moves to page 2, so the next load-more fetches popular funds.
                        paginator.nextPage();
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                        paginator.setLoading(false);
                        ensureRefreshContent();
                        getBinding().refreshLayout.finishRefresh();
                    }
                })
                .start();
    }

    /**
     * Fetches morning news for the user's studio, putting 0 in the path when no studio is known.
     * The answer is stored in morningNews, null included, but shown only when its id is non-empty.
     * A failure is ignored.
     */
    private void loadMorningNews() {
        UserInfoResp user = NiujiApp.getApp().getUserInfo();
        RetrofitHelper.with(this)
                .get("api/general/adviser/{id}/morning-news"
                        .replace("{id}", String.valueOf(user != null && user.studio != null ? user.studio.url : 0)))
                .callback(new BaseResponseCallback<MorningNewsResp>() {
                    @Override
                    public void onSuccess(MorningNewsResp resp) {
                        morningNews = resp;
                        // The key uses the unfilled path template, so one cache entry serves any
                        // studio id.
                        String cacheName = DiskObjectCache.getCacheName(MainAdviserFt.this.getClass(), "api/general/adviser/{id}/morning-news");
                        DiskObjectCache.writeObject(resp, cacheName);
                        if (resp != null && !TextUtils.isEmpty(resp.id)) {
                            showMorningNews(resp);
                        }
                    }

                    @Override
                    public void onFailure(BaseResult result) {

                    }
                })
                .start();
    }

    /**
     * Opens a tool page or a fund page, fetching options first when none are held. The loading
     * dialog shows only during that fetch. A failed fetch does nothing, and the next tap tries
     * again.
     */
    private void openToolOrOptions(final int toolId, final String fundName,
                                   final String fundCode, final String fundCompany,
                                   final String linkId) {
        if (options != null) {
            openToolOrFund(options, toolId, fundName, fundCode, fundCompany, linkId);
            return;
        }

        RetrofitHelper.with(this)
                .get("api/general/options")
                .showLoading()
                .callback(new BaseResponseCallback<OptionsResp>() {
                    @Override
                    public void onSuccess(OptionsResp resp) {
                        options = resp;
                        openToolOrFund(options, toolId, fundName, fundCode, fundCompany, linkId);
                    }

                    @Override
                    public void onFailure(BaseResult result) {

                    }
                })
                .start();
    }

    /**
     * Page 2, popular funds. A missing or empty list moves to page 3 and calls loadCourses at
     * once, so one load-more can chain through popularity and courses into community.
     */
    private void loadPopularity() {
        if (paginator.isLoading()) {
            return;
        }
        paginator.setLoading(true);
        final int generation = paginator.getGeneration();

        RetrofitHelper.with(this)
                .get("api/general/studios-app/popularity")
                .callback(new BaseResponseCallback<HomePopularityResp>() {
                    @Override
                    public void onSuccess(HomePopularityResp resp) {
                        if (generation != paginator.getGeneration()) {
                            return;
                        }
                        paginator.setLoading(false);
                        ensureRefreshContent();
                        mainAdapter.getLoadMoreModule().setEnableLoadMore(true);

                        // Cached before the emptiness check, so an empty answer is stored as well.
                        String cacheName = DiskObjectCache.getCacheName(MainAdviserFt.this.getClass(), "api/general/studios-app/popularity");
                        DiskObjectCache.writeObject(resp, cacheName);

                        if (resp != null && resp.data != null && !resp.data.isEmpty()) {
                            showPopularity(resp);
                            // Finishes this load-more round; the next scroll to the end asks for
                            // page 3.
                            mainAdapter.getLoadMoreModule().loadMoreComplete();
                            paginator.nextPage();
                        } else {
                            paginator.nextPage();
                            loadCourses();
                        }
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        if (generation != paginator.getGeneration()) {
                            return;
                        }
                        super.onFailure(result);
                        ensureRefreshContent();
                        paginator.setLoading(false);
                        mainAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        mainAdapter.getLoadMoreModule().loadMoreFail();
                    }
                })
                .start();
    }

    /**
     * Resolves the account-opening URL for a banner code. On a usable URL the loading dialog stays
     * up to cover the report call that follows. When the URL is empty, or the body or its data is
     * missing, the dialog closes and a toast explains.
     */
    private void openPromotion(final String id, final String linkId) {
        RetrofitHelper.with(this)
                .get("api/general/promotion-url")
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .param("code_id", id)
                .callback(new BaseResponseCallback<PromotionUrlResp>() {

                    @Override
                    public void onSuccess(PromotionUrlResp resp) {
                        if (resp != null && resp.data != null) {
                            if (!TextUtils.isEmpty(resp.data.promotionUrl)) {

                                reportAccountOpen(id, resp.data.promotionUrl, linkId);
                            } else {
                                MainAdviserFt.this.dismissLoading();
                                showToast("功能已关闭，暂时无法跳转");
                            }
                        } else {
                            MainAdviserFt.this.dismissLoading();
                            showToast(getString(R.string.network_net_error));
                        }
                    }
                }).start();
    }

    /**
     * Records the account-open tap, then opens the URL whether the report succeeds or fails, so
     * the report never blocks navigation.
     */
    private void reportAccountOpen(String codeId, final String url, String linkId) {
        RetrofitHelper.with(this)
                .post("api/general/account-open-aggregations")
                .showLoading()
                .param("code_id", codeId)
                .param("type", 2)
                .param("extra", linkId)
                .callback(new BaseResponseCallback() {

                    @Override
                    public void onSuccess(BaseResult result) {
                        openAccountWebPage(url);
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        openAccountWebPage(url);
                    }
                }).start();
    }

    private void openCourseActivity() {
        navigateTo(CourseActivity.class);
    }

    /**
     * The fund detail screen takes one parcelable SimpleFundInfo under intent_data rather than
     * separate extras.
     */
    private void openFundDetailPage(String fundCode, String fundName) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(fundCode, fundName));
        navigateTo(FundDetailActivity.class, bundle);
    }

    /**
     * Fetches morning news when the news tool is tapped, then opens it or toasts that there is
     * none. It shares the paginator's loading flag, so it is skipped while a list stage loads, and
     * list stages are skipped while it runs.
     */
    private void loadMorningNewsPage() {
        if (paginator.isLoading()) {
            return;
        }
        paginator.setLoading(true);
        UserInfoResp user = NiujiApp.getApp().getUserInfo();
        RetrofitHelper.with(this)
                .get("api/general/adviser/{id}/morning-news"
                        .replace("{id}", String.valueOf(user != null && user.studio != null ? user.studio.url : 0)))
                .callback(new BaseResponseCallback<MorningNewsResp>() {
                    @Override
                    public void onSuccess(MorningNewsResp resp) {
                        paginator.setLoading(false);
                        if (resp != null && !TextUtils.isEmpty(resp.id)) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("intent_data", resp);
                            navigateTo(NewsActivity.class, bundle);
                        } else {
                            showToast("暂无早报");
                        }
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                        paginator.setLoading(false);
                    }
                })
                .start();
    }

    /**
     * Opens the account page in the app's web view with a fixed title.
     */
    private void openAccountWebPage(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "开户");
        bundle.putString("url", url);
        navigateTo(X5WebActivity.class, bundle);
    }

    /**
     * toolId -1 opens fund detail with the fund code and company. Any other id opens a tool page
     * in the web view, whose url and share link come from resp.h5Url and the tool's string form.
     * Id 0 gets a generic title; other ids use the passed name.
     */
    private void openToolOrFund(OptionsResp resp, int toolId, String fundName,
                                String fundCode, String company, String linkId) {
        final Bundle bundle = new Bundle();
        if (toolId == -1) {
            bundle.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(fundCode, company));
            navigateTo(FundDetailActivity.class, bundle);
        } else {
            bundle.putString("title", toolId == 0 ? "工具" : fundName);
            bundle.putString("share_url",
                    FundToolUtils.getToolShareUrl(
                            resp.h5Url, FundToolUtils.getToolStringByToolId(toolId)));
            bundle.putString("tool_type", FundToolUtils.getToolStringByToolId(toolId));
            String url = FundToolUtils.getToolUrlByToolId(resp.h5Url, toolId);
            bundle.putString("url", url);
            navigateTo(X5WebActivity.class, bundle);
        }
    }

    /**
     * Swaps the skeleton for the real list at most once per skeleton display. Loaders call it on
     * success and on failure, so a failed first load still leaves the list visible.
     */
    private void ensureRefreshContent() {
        if (hasRefreshContent) {
            return;
        }
        hasRefreshContent = true;
        getBinding().refreshLayout.setRefreshContent(getBinding().recyclerView);
    }

    /**
     * Shows at most five banners, or the placeholder when the list is empty. For example, seven
     * banners keep the first five. Each kept banner is logged as a browse, and the log is
     * uploaded.
     */
    private void showBanner(MainBannerResp resp) {
        if (resp.data == null || resp.data.isEmpty()) {
            showBannerPlaceholder();
            return;
        }
        if (headerBinding == null) {
            headerBinding = DataBindingUtil.inflate(
                    getLayoutInflater(),
                    R.layout.header_main_child,
                    (ViewGroup)getBinding().recyclerView.getParent(),
                    false);
            mainAdapter.addHeaderView(headerBinding.getRoot());
        }

        List<MainBannerResp.BannerBean> list = new ArrayList<>();
        if (resp.data.size() > 5) {
            for (int i = 0; i < 5; i++) {
                list.add(resp.data.get(i));
            }
        } else {
            list.addAll(resp.data);
        }

        for (MainBannerResp.BannerBean bean : list) {
            ClickTracker.getInstance().addBrowse(2, String.valueOf(bean.id), 1);
        }
        ClickTracker.getInstance().uploadClues();

        MainBannerAdapter adapter = new MainBannerAdapter(list);
        adapter.setOnBannerListener(new OnBannerListener<MainBannerResp.BannerBean>() {
            @Override
            public void OnBannerClick(MainBannerResp.BannerBean data, int position) {
                // The placeholder uses "default" as its image and does nothing when tapped.
                if ("default".equals(data.img)) {
                    return;
                }

                // Logs the tap before routing, so taps that lead nowhere are still recorded.
                ClickTracker.getInstance().addClick(2, String.valueOf(data.id), 1);

                // Type 1 opens the web view only when its url starts with http. Other type 1
                // banners fall into the switch, which has no case for them.
                if (data.type == 1 && data.url != null && data.url.startsWith("http")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", data.name);
                    bundle.putString("url", data.url);
                    navigateTo(X5WebActivity.class, bundle);
                    return;
                }
                switch (data.type) {
                    case 2:
                        Bundle b = new Bundle();
                        b.putString("intent_data", data.url);
                        navigateTo(FundManagerDetailActivity.class, b);
                        break;
                    case 3:
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(data.url, "基金详情"));
                        navigateTo(FundDetailActivity.class, bundle);
                        break;
                    case 4:
                        openPromotion(data.url, String.valueOf(data.id));
                        break;
                    default:
                        break;
                }
            }
        });
        headerBinding.banner.setAdapter(adapter);
        // The test uses the full response size, so seven banners show the indicator and a single
        // banner hides it.
        if (resp.data.size() > 1) {
            headerBinding.indicator.setVisibility(View.VISIBLE);
            headerBinding.banner.setIndicator(headerBinding.indicator, false);
        } else {
            headerBinding.indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Handler handed to the layout binding as presenter. goMsg ignores double taps and asks
     * MainActivity to switch to its category tab.
     */
    public class MsgPresenter {

        public void goMsg(View view) {
            if (isDoubleClick()) {
                return;
            }

            Bundle b = new Bundle();
            b.putInt("main_action", MainActivity.ACTION_TAB_CATEGORY);
            navigateTo(MainActivity.class, b);
        }
    }

    /**
     * Replays cached answers in the same order as the live stages: banner, tools, news,
     * popularity, courses, community. Returns true when any entry existed, and also marks the real
     * list as displayed in that case, so no skeleton is shown.
     */
    private boolean loadFromCache() {
        String cacheName = DiskObjectCache.getCacheName(getClass(), "api/general/banners");
        MainBannerResp bannerResp = DiskObjectCache.readObject(MainBannerResp.class, cacheName);
        boolean hasCache = false;
        if (bannerResp != null) {
            showBanner(bannerResp);
            hasCache = true;
        }

        cacheName = DiskObjectCache.getCacheName(getClass(), "api/general/android-index-bus");
        MainToolsSettingsResp tools = null;
        try {
            tools = DiskObjectCache.readObject(MainToolsSettingsResp.class, cacheName);
        } catch (ClassCastException e) {
            // cached data of an incompatible type is ignored
        }
        if (tools != null) {
            showTools(tools);
            hasCache = true;
        }

        // News is replayed after the tools so showMorningNews can find the tools row and insert
        // after it. Without a tools row the cached news is not shown.
        cacheName = DiskObjectCache.getCacheName(getClass(), "api/general/adviser/{id}/morning-news");
        MorningNewsResp news = DiskObjectCache.readObject(MorningNewsResp.class, cacheName);
        if (news != null) {
            showMorningNews(news);
            hasCache = true;
        }

        cacheName = DiskObjectCache
                .getCacheName(getClass(), "api/general/studios-app/popularity");
        HomePopularityResp popularityResp = DiskObjectCache
                .readObject(HomePopularityResp.class, cacheName);
        if (popularityResp != null) {
            showPopularity(popularityResp);
            hasCache = true;
        }

        cacheName = DiskObjectCache.getCacheName(getClass(), "api/general/adviser/course");
        MainCourseResp courseResp = DiskObjectCache.readObject(MainCourseResp.class, cacheName);
        if (courseResp != null) {
            // The boolean result is ignored here; an empty block is simply not added.
            addCourses(courseResp);
            hasCache = true;
        }

        cacheName = DiskObjectCache.getCacheName(getClass(), "api/general/adviser/community");
        CommunityListResp communityListResp = DiskObjectCache.readObject(CommunityListResp.class, cacheName);
        if (communityListResp != null) {
            showCommunity(communityListResp);
            hasCache = true;
        }

        hasRefreshContent = hasCache;
        return hasCache;
    }

    /**
     * Shows one untappable "default" banner without indicator, inflating and adding the header if
     * no banner exists yet.
     */
    private void showBannerPlaceholder() {
        if (headerBinding == null) {
            headerBinding = DataBindingUtil.inflate(
                    getLayoutInflater(),
                    R.layout.header_main_child,
                    (ViewGroup)getBinding().recyclerView.getParent(),
                    false);
            mainAdapter.addHeaderView(headerBinding.getRoot());
        }
        List<MainBannerResp.BannerBean> list = new ArrayList<>();
        MainBannerResp.BannerBean bean = new MainBannerResp.BannerBean();
        bean.img = "default";
        list.add(bean);
        MainBannerAdapter adapter = new MainBannerAdapter(list);
        headerBinding.banner.setAdapter(adapter);
        headerBinding.indicator.setVisibility(View.GONE);
    }

    /**
     * Builds a separate RecyclerView of four placeholder rows, one for each item type from 21 to
     * 24, under a skeleton header. It puts that view in the refresh layout in place of the real
     * list until ensureRefreshContent swaps back.
     */
    private void showSkeleton() {
        hasRefreshContent = false;
        View view = getLayoutInflater().inflate(R.layout.layout_skeleton,
                (ViewGroup)getBinding().recyclerView.getParent(), false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_loading);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        List<MultiItemEntity> list = new ArrayList<>();
        SkeletonBean skeletonBean = new SkeletonBean(21);
        list.add(skeletonBean);
        SkeletonBean bean2 = new SkeletonBean(22);
        list.add(bean2);
        SkeletonBean bean3 = new SkeletonBean(23);
        list.add(bean3);
        SkeletonBean bean4 = new SkeletonBean(24);
        list.add(bean4);
        SkeletonAdapter adapter = new SkeletonAdapter(list);
        View header = getLayoutInflater().inflate(R.layout.header_main_child_skeleton,
                (ViewGroup)getBinding().recyclerView.getParent(), false);
        adapter.addHeaderView(header);
        recyclerView.setAdapter(adapter);

        final int marginLeft = getResources().getDimensionPixelSize(R.dimen.main_community_margin_left);
        final int marginBottom = getResources().getDimensionPixelSize(R.dimen.main_community_margin_bottom);

        // Same spacing rule as the real list: only community rows (type 13) get side and bottom
        // margins.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition >= 0) {
                    int type = parent.getAdapter().getItemViewType(itemPosition);
                    if (type == 13) {
                        outRect.set(marginLeft, 0, marginLeft, marginBottom);
                    }
                }
            }
        });

        getBinding().refreshLayout.setRefreshContent(view);
    }

    /**
     * Appends one community batch. A batch shorter than PAGE_SIZE ends paging; a full batch leaves
     * it open for more. An empty or missing batch ends paging too.
     */
    private void showCommunity(CommunityListResp resp) {
        if (resp.data != null && resp.data.size() > 0) {
            // Checked before the loader advances the page, so the title row sits only above the
            // first community batch.
            if (paginator.getPage() == 4) {
                mainAdapter.addData(new MainCommunityTitleBean());
            }
            mainAdapter.addData(resp.data);
            if (resp.data.size() < PagingState.PAGE_SIZE) {
                mainAdapter.getLoadMoreModule().loadMoreEnd(false);
            } else {
                mainAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            mainAdapter.getLoadMoreModule().loadMoreEnd(false);
        }
    }

    /**
     * Adds the course block only when at least one category holds courses; the whole response
     * becomes a single list row. The result tells loadCourses whether to fall through to
     * community.
     */
    private boolean addCourses(MainCourseResp resp) {
        boolean isAdd = false;
        if (resp != null && resp.data != null && !resp.data.isEmpty()) {
            for (MainCourseResp.CourseTypeBean bean : resp.data) {
                if (bean.list != null && !bean.list.isEmpty()) {
                    isAdd = true;
                    break;
                }
            }
        }
        if (isAdd) {
            mainAdapter.addData(resp);
        }
        return isAdd;
    }

    /**
     * Rebuilds the list with setList: a tools row of the supported tools plus a trailing "更多"
     * entry with id 0, then the held morning news. Every row below is dropped, which is how page 1
     * of a refresh clears the older pages.
     */
    private void showTools(MainToolsSettingsResp resp) {
        List<MultiItemEntity> list = new ArrayList<>();
        // Ensures a banner header exists first, so the tools row never appears without it.
        if (mainAdapter.getHeaderLayoutCount() == 0) {
            showBannerPlaceholder();
        }
        if (resp.data != null) {
            MainAdviserDataBean.MainToolsBean bean = new MainAdviserDataBean.MainToolsBean();
            bean.tools = new ArrayList<>();
            for (FundToolsDetailResp.FundToolsBean fundToolsBean : resp.data) {
                if (FundToolUtils.isSupportToolByToolId(fundToolsBean.id)) {
                    bean.tools.add(new ToolsBean(fundToolsBean.id, fundToolsBean.title, true));
                }
            }
            bean.tools.add(new ToolsBean(0, "更多", true));
            list.add(bean);
        }
        if (morningNews != null && !TextUtils.isEmpty(morningNews.id)) {
            list.add(morningNews);
        }
        mainAdapter.setList(list);
    }

    /**
     * Replaces an existing news row (type 22) in place, or inserts news right after the tools row
     * (type 21). With neither present nothing is shown, and showTools adds the news later from
     * morningNews.
     */
    private void showMorningNews(MorningNewsResp resp) {
        int toolsIndex = -1;
        int morningNewsIndex = -1;
        // The scan keeps the last index found for each type.
        for (int i = 0; i < mainAdapter.getData().size(); i++) {
            MultiItemEntity item = mainAdapter.getItem(i);
            if (item.getItemType() == 21) {
                toolsIndex = i;
            } else if (item.getItemType() == 22) {
                morningNewsIndex = i;
            }
        }
        if (morningNewsIndex != -1) {
            mainAdapter.setData(morningNewsIndex, resp);
        } else if (toolsIndex != -1) {
            mainAdapter.addData(toolsIndex + 1, resp);
        }
    }

    /**
     * Wraps the fund list in one HotFundBean row appended at the end.
     */
    private void showPopularity(HomePopularityResp resp) {
        MainAdviserDataBean.HotFundBean bean = new MainAdviserDataBean.HotFundBean();
        bean.hot = resp.data;
        mainAdapter.addData(bean);
    }

    /**
     * Opens the share dialog, first fetching options if none are held, because the share link
     * starts with options.h5Url.
     */
    private void fetchOptionsAndShare(final CommunityListResp.DataBean item) {
        if (options != null) {
            shareCommunity(item);
            return;
        }

        RetrofitHelper.with(this)
                .get("api/general/options")
                .showLoading()
                .callback(new BaseResponseCallback<OptionsResp>() {
                    @Override
                    public void onSuccess(OptionsResp resp) {
                        options = resp;
                        shareCommunity(item);

                    }

                    @Override
                    public void onFailure(BaseResult result) {

                    }
                })
                .start();
    }

    /**
     * Builds the share link, title and thumbnail for a post and offers WeChat session and timeline
     * actions. For example, a post by "A" with 25 characters of text gets the title "A:" plus its
     * first 20 characters. When the user has a studio, the link adds user_id and url, taking
     * newUrl when it is set.
     */
    private void shareCommunity(CommunityListResp.DataBean item) {
        List<IShareAction> list = new ArrayList<>();

        UserInfoResp user = NiujiApp.getApp().getUserInfo();

        String shareUrl = options.h5Url + "/pages/community/detail/detail?id=" + item.id;
        if (user != null && user.studio != null) {
            shareUrl = shareUrl + "&user_id=" + user.studio.id + "&url="
                    + (TextUtils.isEmpty(user.studio.newUrl) ? user.studio.url : user.studio.newUrl);
        }

        String excerpt = item.niuboCont != null
                ? (item.niuboCont.length() > 20 ? item.niuboCont.substring(0, 20) : item.niuboCont) : "";
        String title = item.name + ":" + excerpt;
        String desc = item.name + "发布了一条动态，邀请你来看";

        String imgUrl;
        // The thumbnail is the first post image, else the author's avatar, else a bundled drawable
        // decoded to a bitmap.
        if (item.niuboImg != null && !item.niuboImg.isEmpty()) {
            imgUrl = item.niuboImg.get(0);
        } else {
            imgUrl = item.avatar;
        }

        if (TextUtils.isEmpty(imgUrl)) {
            Bitmap bitmap = BitmapFactory
                    .decodeResource(getResources(), R.drawable.ic_dynamic_share);

            list.add(new WxSessionShareAction(getActivity(), shareUrl, title, desc, bitmap));
            list.add(new WxCircleShareAction(getActivity(), shareUrl, title, desc, bitmap));
        } else {
            list.add(new WxSessionShareAction(getActivity(), shareUrl, title, desc, imgUrl));
            list.add(new WxCircleShareAction(getActivity(), shareUrl, title, desc, imgUrl));
        }
        DialogHelper.showShareDialog(getActivity(), list, new IShareAction.ShareClick() {
            @Override
            public boolean onAction(int action) {
                return false;
            }
        });
    }

    /**
     * Observers follow this fragment's lifecycle. A new post or a handled invitation triggers a
     * full pull-to-refresh. A comment event copies counts into the matching post.
     */
    private void registerLiveEvent() {
        LiveEventBus.get("event_on_post_dynamic", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                getBinding().refreshLayout.autoRefresh();
            }
        });

        LiveEventBus.get("event_on_comment", CommunityListResp.DataBean.class)
                .observe(this, new Observer<CommunityListResp.DataBean>() {
                    @Override
                    public void onChanged(CommunityListResp.DataBean item) {
                        if (item == null) {
                            return;
                        }
                        List<MultiItemEntity> data = mainAdapter.getData();
                        // Looks only at community rows, matches by id and stops at the first
                        // match, so each event updates at most one row.
                        for (int index = 0, size = data.size(); index < size; index++) {
                            MultiItemEntity listItem = data.get(index);

                            if (listItem.getItemType() == 13) {
                                CommunityListResp.DataBean post = (CommunityListResp.DataBean) listItem;
                                if (post.id != null && post.id.equals(item.id)) {
                                    post.commentNum = item.commentNum;
                                    post.isPraise = item.isPraise;
                                    post.praiseNum = item.praiseNum;

                                    mainAdapter.refreshNotifyItemChanged(index);
                                    break;
                                }
                            }
                        }
                    }
                });
        LiveEventBus.get("event_on_deal_invitation", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                getBinding().refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_main_adviser;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(true, 0.2f)
                .flymeOSStatusBarFontColor(R.color.status_bar_font_color)
                .init();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * Cache replay, the skeleton and the delayed auto-refresh happen only on the first call; the
     * event observers are registered on every call.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        if (!isInitialized) {
            isInitialized = true;
            if (!loadFromCache()) {
                showSkeleton();
            }
            // Fires the OnRefreshListener set in initListener, which resets paging and starts page
            // 1.
            getBinding().refreshLayout.autoRefresh(200);
        }
        registerLiveEvent();
    }

    @Override
    public void initListener(final View view, Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(this, getBinding().titleBar, getBinding().titleContent);

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().recyclerView.setItemAnimator(null);
        final int marginLeft = getResources().getDimensionPixelSize(R.dimen.main_community_margin_left);
        final int marginBottom = getResources().getDimensionPixelSize(R.dimen.main_community_margin_bottom);

        // Gives community rows (type 13) left, right and bottom margins from dimension resources;
        // other rows get no offset.
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition >= 0) {
                    int type = parent.getAdapter().getItemViewType(itemPosition);
                    if (type == 13) {
                        outRect.set(marginLeft, 0, marginLeft, marginBottom);
                    }
                }
            }
        });

        // Each load-more asks loadPage for the next stage. setEnableLoadMoreIfNotFullPage lets
        // load-more fire even when the content does not fill the screen.
        mainAdapter = new MainChildAdapter(this, null);
        mainAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        mainAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadPage();
            }
        });

        mainAdapter.setOnMainClickListener(new MainChildAdapter.OnMainClickListener() {
            @Override
            public void onBlankClick(int position, CommunityListResp.DataBean item) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data", item);
                navigateTo(DynamicDetailActivity.class, bundle);
            }

            @Override
            public void onCourseClick(CourseListResp.CourseBean item) {
                Bundle bundle = new Bundle();
                // Course detail reads courseId, so the row's id is copied into it before passing.
                item.courseId = item.id;
                bundle.putSerializable("intent_data", item);
                navigateTo(CourseDetailActivity.class, bundle);
            }

            @Override
            public void onFundClick(HomeResp.HotFundBean item) {
                openFundDetailPage(item.code, item.name);
            }

            @Override
            public void onLabelClick(CourseDetailResp.LabelsBean item) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data", item);
                navigateTo(LabelCollectionActivity.class, bundle);
            }

            @Override
            public void onPhotoClick(int position, CommunityListResp.DataBean item) {
                Bundle bundle = new Bundle();
                // Copied into an ArrayList because putStringArrayList takes that type.
                bundle.putStringArrayList("image_path_list", new ArrayList<>(item.niuboImg));
                bundle.putInt("current_position", position);
                navigateTo(PhotoActivity.class, bundle);
            }

            @Override
            public void onToolClick(ToolsBean model) {
                // Id 0 is the "更多" entry added by showTools; it opens the full tool list with no
                // auth check. Every other tool first needs checkUserAuth to pass.
                if (model.getToolId() == 0) {
                    navigateTo(ToolsActivity.class);
                    return;
                }
                if (!checkUserAuth()) {
                    return;
                }
                switch (model.getToolId()) {
                    case 1:
                        navigateTo(VisitingCardActivity.class);
                        break;
                    case 2:
                        navigateTo(PosterActivity.class);
                        break;
                    case 3:
                        navigateTo(TransmissionHelperActivity.class);
                        break;
                    case 4:
                        // Unlike the other tools, this fetches the news before opening its screen.
                        loadMorningNewsPage();
                        break;
                    case 5:
                        // start course activity
                        openCourseActivity();
                        break;
                    case 9:
                        navigateTo(CustomerManageActivity.class);
                        break;
                    case 10:
                        navigateTo(CalendarActivity.class);
                        break;
                    case 11:
                        navigateTo(ReportActivity.class);
                        break;
                    case 28:
                        navigateTo(CustomerCluesActivity.class);
                        break;
                    case 13:
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 21:
                    case 22:
                    case 23:
                        // These ids open tool pages through openToolOrOptions, with the tool's
                        // name as title.
                        openToolOrOptions(model.getToolId(), model.getName(), null, null, null);
                        break;
                    case 14:
                        navigateTo(IndexValuationActivity.class);
                        break;
                    case 20:
                        navigateTo(FundManagerActivity.class);
                        break;
                    default:
                        break;
                }
            }
        });

        // Dispatches on the tapped child view's id. Most branches also check the row type, so the
        // same id in another row does nothing.
        mainAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                final MultiItemEntity item = mainAdapter.getItem(position);
                if (view.getId() == R.id.tv_hot_more && item.getItemType() == 23) {
                    if (!checkUserAuth()) {
                        return;
                    }
                    // The "more" link on the hot-fund row opens tool 16's page under that tool's
                    // name.
                    openToolOrOptions(16, FundToolUtils.getToolNameByToolId(16), null, null, null);
                } else if (view.getId() == R.id.tv_course_more && item.getItemType() == 24) {
                    if (!checkUserAuth()) {
                        return;
                    }
                    openCourseActivity();
                } else if ((view.getId() == R.id.tv_community_like || view.getId() == R.id.iv_like) && item.getItemType() == 13) {
                    toggleLike(position);
                } else if (view.getId() == R.id.ll_news) {
                    navigateTo(NewsActivity.class);
                } else if (view.getId() == R.id.iv_community_share) {
                    fetchOptionsAndShare((CommunityListResp.DataBean) item);
                } else if ((view.getId() == R.id.iv_community_avatar
                        || view.getId() == R.id.tv_community_name
                        || view.getId() == R.id.tv_community_time) && item.getItemType() == 13) {
                    CommunityListResp.DataBean dataBean = (CommunityListResp.DataBean) item;
                    Bundle bundle = new Bundle();
                    // Authors of type 1 or 2 with a studio url go through
                    // PrivateFundUnlockManager; others open their personal page by user id.
                    if (!TextUtils.isEmpty(dataBean.studioUrl) && (dataBean.type == 1 || dataBean.type == 2)) {
                        PrivateFundUnlockManager.getInstance().checkPrivateFundSetting(MainAdviserFt.this,
                                dataBean.userId, dataBean.studioUrl);
                    } else {
                        bundle.putSerializable("intent_data", new SimpleUserDataBean(dataBean.userId, null, null, null));
                        navigateTo(PersonPageActivity.class, bundle);
                    }
                }

            }
        });

        mainAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                final MultiItemEntity item = mainAdapter.getItem(position);
                if (item.getItemType() == 13) {
                    CommunityListResp.DataBean dataBean = (CommunityListResp.DataBean)item;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("intent_data", dataBean);
                    navigateTo(DynamicDetailActivity.class, bundle);
                }
            }
        }, true);

        // The cast needs the layout's refresh header to be a MaterialHeader.
        MaterialHeader header = (MaterialHeader) getBinding().refreshLayout.getRefreshHeader();
        header.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorAccent));

        // A refresh disables load-more, resets paging to page 1 and loads it; the stage loaders
        // turn load-more back on as they answer.
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mainAdapter.getLoadMoreModule().setEnableLoadMore(false);
                paginator.reset();

                loadPage();
            }
        });
        getBinding().recyclerView.setAdapter(mainAdapter);

        // Fades the title bar by the scroll distance given in alpha_scroll_distance.
        scrollListener = new StateScrollListener(getResources().getDimensionPixelSize(R.dimen.alpha_scroll_distance)) {

            @Override
            public void setAlpha(float alpha) {
                getBinding().titleBar.setAlpha(alpha);
            }

            @Override
            public void changeColor(boolean toWhite) {

            }
        };
        getBinding().recyclerView.addOnScrollListener(scrollListener);

        // Makes MsgPresenter's goMsg reachable from the layout.
        getBinding().setPresenter(new MsgPresenter());
    }

}
