/*
 * Shows a banner carousel in a list header above a paged list of recommended studios, with
 * pull-to-refresh and load-more. The banner request and the studio request are independent, and a
 * refresh resets the shared paging state and repeats both. PagingState is shared by the loader and
 * showStudios: its loading flag stops overlapping requests, its page number picks what to fetch,
 * and its first-page test decides whether to replace or append. Banner taps branch by type to a
 * web page, a manager or fund screen, or a promotion chain (fetch URL, report, open page).
 * Following a studio posts the follow, updates the row, may switch the user's studio and
 * broadcasts an event.
 */
package com.zenvonor.niuji.ui.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.MainBannerResp;
import com.zenvonor.niuji.bean.response.PromotionUrlResp;
import com.zenvonor.niuji.bean.response.StudioRecommendResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.databinding.FtMainSearchBinding;
import com.zenvonor.niuji.databinding.HeaderMainSearchBinding;
import com.zenvonor.niuji.ui.adapter.EmptyStudioAdapter;
import com.zenvonor.niuji.ui.adapter.MainBannerAdapter;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.ui.fund.FundManagerDetailActivity;
import com.zenvonor.niuji.ui.main.activity.NewStudioActivity;
import com.zenvonor.niuji.ui.main.activity.SearchStudioActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.ClickTracker;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.zenvonor.niuji.utils.PagingState;

public class MainSearchFt extends BaseFragment<FtMainSearchBinding> {

    /**
     * Created in initListener; every request callback and click listener below dereferences it, so
     * it has to exist before any of them run.
     */
    private EmptyStudioAdapter studioAdapter;
    /**
     * Holds the banner, its indicator and the banner frame; it is added as the adapter's header,
     * so it scrolls with the studio list.
     */
    private HeaderMainSearchBinding headerBinding;
    /**
     * Checked before each studio request, read to build its query and to choose replace or append,
     * advanced after each success and reset on pull-to-refresh.
     */
    private final PagingState pageState = new PagingState();

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        // fitsSystemWindows(true) keeps the content below the status bar rather than drawing under
        // it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)
                .statusBarColor(R.color.status_bar_color)
                .statusBarDarkFont(true, 0.2f)
                .flymeOSStatusBarFontColor(R.color.status_bar_font_color)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_main_search;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The two requests are started one after the other without waiting, and their replies can
        // arrive in either order.
        loadBanners();
        loadStudioRecommendations();
        // The presenter is bound into the layout so a view there can call goSearch through data
        // binding.
        getBinding().setPresenter(new SearchPresenter());
    }

    @Override
    public void initListener(View view, Bundle savedInstanceState) {
        // The cast requires the layout's refresh header to be a MaterialHeader; any other header
        // type throws ClassCastException here.
        MaterialHeader header = (MaterialHeader) getBinding().refreshLayout.getRefreshHeader();
        header.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.color_red));
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is switched off while the page resets, so reaching the list bottom
                // cannot fire a request for the old page; both studio callbacks turn it back on.
                studioAdapter.getLoadMoreModule().setEnableLoadMore(false);
                pageState.reset();
                loadBanners();
                loadStudioRecommendations();
            }
        });
        studioAdapter = new EmptyStudioAdapter();
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().recyclerView.setAdapter(studioAdapter);
        // The recycler's parent supplies layout params, but attachToRoot is false because the
        // adapter attaches the view as its header.
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.header_main_search, (ViewGroup) getBinding().recyclerView.getParent(), false);
        studioAdapter.addHeaderView(headerBinding.getRoot());
        // With this off, load-more is not triggered when the first page is too short to fill the
        // screen.
        studioAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        studioAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadStudioRecommendations();
            }
        });
        studioAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only the follow button is handled: an already followed studio opens directly,
                // otherwise the tap sends a follow request and the studio does not open.
                if (view.getId() == R.id.tv_follow) {
                    StudioRecommendResp.StudioRecommendBean studio = studioAdapter.getItem(position);
                    if (studio.isFollow) {
                        Bundle bundle = new Bundle();
                        bundle.putString("studio_user_id", studio.userId);
                        bundle.putString("studio_url", studio.url);
                        navigateTo(NewStudioActivity.class, bundle);
                    } else {
                        followStudio(position);
                    }
                }
            }
        }, true);
        studioAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap on the row opens the studio whether or not it is followed, with the same
                // bundle keys as the follow-button path.
                StudioRecommendResp.StudioRecommendBean studio = studioAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("studio_user_id", studio.userId);
                bundle.putString("studio_url", studio.url);
                navigateTo(NewStudioActivity.class, bundle);
            }
        }, true);
    }

    /**
     * An inner, non-static class so its method can call the fragment's navigateTo and
     * isDoubleClick.
     */
    public class SearchPresenter {
        public void goSearch(View view) {
            // Rapid repeated taps are dropped so the search screen is not opened twice.
            if (isDoubleClick()) return;
            navigateTo(SearchStudioActivity.class);
        }
    }

    private void followStudio(final int position) {
        // The bean is captured now, so the success callback updates this studio even if the list
        // changes during the request.
        final StudioRecommendResp.StudioRecommendBean studio = studioAdapter.getItem(position);
        RetrofitHelper.with(this)
                .mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
                .post("api/general/users/attach-user")
                .param("user_ids", new String[]{studio.userId})
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult r) {
                        showSuccess("关注成功");
                        studio.isFollow = true;
                        // The list may have been refreshed and shortened while the request ran, so
                        // the position is checked before notifying; the bean's flag is set either
                        // way.
                        if (position < studioAdapter.getData().size()) studioAdapter.refreshNotifyItemChanged(position);
                        // Only makes the studio current when the user has none yet, see
                        // changeStudio.
                        changeStudio(studio.userId);
                        // The payload is the key string itself; observers of this key only learn
                        // that a follow happened.
                        LiveEventBus.get("event_on_search_studio_followed_changed", String.class)
                                .post("event_on_search_studio_followed_changed");
                    }
                })
                .start();
    }

    /**
     * Failures are ignored, so the header keeps whatever banner state it already had.
     */
    private void loadBanners() {
        RetrofitHelper.with(this)
                .get("api/general/banners")
                .param("filter[id]", 21)
                .callback(new BaseResponseCallback<MainBannerResp>() {
                    @Override
                    public void onSuccess(MainBannerResp resp) {
                        showBanners(resp);
                    }
                    @Override
                    public void onFailure(BaseResult r) { }
                })
                .start();
    }

    private void loadStudioRecommendations() {
        // A second call while one is in flight, for example a load-more during a refresh, returns
        // without a request.
        if (pageState.isLoading()) return;
        pageState.setLoading(true);
        RetrofitHelper.with(this)
                .get("api/v3/general/studios-recommend")
                .param("page", pageState.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<StudioRecommendResp>() {
                    @Override
                    public void onFailure(BaseResult r) {
                        // On failure the pull-to-refresh animation is stopped and loading is
                        // allowed again; the list is left as it was.
                        getBinding().refreshLayout.finishRefresh();
                        pageState.setLoading(false);
                        studioAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        // A failed first page leaves the list as it was with no footer change;
                        // later pages show the load-more failure footer so the user can retry.
                        if (!pageState.isFirstPage()) {
                            studioAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                    @Override
                    public void onSuccess(StudioRecommendResp resp) {
                        getBinding().refreshLayout.finishRefresh();
                        pageState.setLoading(false);
                        // Load-more is turned back on after every reply, whether or
                        // not the reply has data.
                        studioAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        // A null reply on the first page empties the list; on a later page it
                        // marks the end of the data.
                        if (resp != null) {
                            showStudios(resp);
                        } else {
                            if (pageState.isFirstPage()) {
                                studioAdapter.setList(null);
                            } else {
                                studioAdapter.getLoadMoreModule().loadMoreEnd(false);
                            }
                        }
                        // The page advances only on success, empty replies included; after a
                        // failure the page is unchanged, so a retry asks for the same page again.
                        pageState.nextPage();
                    }
                })
                .start();
    }

    /**
     * 获取推广链接
     * @param codeId 推广码
     * @param extra  额外数据
     */
    private void loadPromotionUrl(final String codeId, final String extra) {
        // The loading dialog is kept after success because the chain continues into the reporting
        // call; the dead-end branches below dismiss it themselves.
        RetrofitHelper.with(this)
                .get("api/general/promotion-url")
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .param("code_id", codeId)
                .callback(new BaseResponseCallback<PromotionUrlResp>() {
                    @Override
                    public void onSuccess(PromotionUrlResp resp) {
                        if (resp == null || resp.data == null) {
                            dismissLoading();
                            showToast(getString(R.string.network_net_error));
                        } else {
                            // An empty promotion URL ends the chain with a message instead of
                            // opening a blank page.
                            if (!TextUtils.isEmpty(resp.data.promotionUrl)) {
                                postAccountOpenAggregations(codeId, resp.data.promotionUrl, extra);
                            } else {
                                dismissLoading();
                                showToast("功能已关闭，暂时无法跳转");
                            }
                        }
                    }
                })
                .start();
    }

    /**
     * 上报开户聚合数据，无论结果如何都打开推广链接
     * @param promotionUrl  推广链接
     */
    private void postAccountOpenAggregations(final String codeId, final String promotionUrl, final String extra) {
        // The extra value passed in is the tapped banner's id as a string.
        RetrofitHelper.with(this)
                .post("api/general/account-open-aggregations")
                .showLoading()
                .param("code_id", codeId)
                .param("type", 2)
                .param("extra", extra)
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult resp) {
                        openAccountWebPage(promotionUrl);
                    }
                    @Override
                    public void onFailure(BaseResult resp) {
                        openAccountWebPage(promotionUrl);
                    }
                })
                .start();
    }

    /**
     * The page title is always the same fixed string, whatever the URL.
     */
    private void openAccountWebPage(String promotionUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "开户");
        bundle.putString("url", promotionUrl);
        navigateTo(X5WebActivity.class, bundle);
    }

    private void showBanners(MainBannerResp resp) {
        // The method returns before touching the carousel, so an empty reply hides the frame but
        // leaves any earlier adapter bound.
        if (resp.data == null || resp.data.isEmpty()) {
            headerBinding.flBanner.setVisibility(View.GONE);
            return;
        } else {
            headerBinding.flBanner.setVisibility(View.VISIBLE);
        }
        List<MainBannerResp.BannerBean> banners = new ArrayList<>();
        // At most five banners are shown: a reply of 8 keeps items 0 to 4, a reply of 3 keeps all
        // three.
        if (resp.data.size() > 5) {
            for (int i = 0; i < 5; i ++) {
                banners.add(resp.data.get(i));
            }
        } else {
            banners.addAll(resp.data);
        }
        // Each displayed banner is recorded once as a browse, then the recorded entries are
        // uploaded together.
        for (MainBannerResp.BannerBean bannerBean : banners) {
            ClickTracker.getInstance().addBrowse(2, String.valueOf(bannerBean.id), 1);
        }
        ClickTracker.getInstance().uploadClues();
        MainBannerAdapter bannerAdapter = new MainBannerAdapter(banners);
        bannerAdapter.setOnBannerListener(new OnBannerListener<MainBannerResp.BannerBean>() {
            @Override
            public void OnBannerClick(MainBannerResp.BannerBean bean, int position) {
                // A banner whose image is "default" ignores taps, and no click is recorded.
                if ("default".equals(bean.img)) {
                    return;
                }
                ClickTracker.getInstance().addClick(2, String.valueOf(bean.id), 1);
                // Type 1 opens a web page only when the URL starts with "http"; a type 1 banner
                // without such a URL falls into the switch, which has no case 1, so the tap does
                // nothing. Types outside 1 to 4 are ignored the same way.
                if (bean.type == 1 && bean.url != null && bean.url.startsWith("http")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", bean.name);
                    bundle.putString("url", bean.url);
                    navigateTo(X5WebActivity.class, bundle);
                } else {
                    switch (bean.type) {
                        case 2:
                            Bundle managerBundle = new Bundle();
                            // For this type the url field carries the value the manager screen
                            // reads as its intent data, not a web link.
                            managerBundle.putString("intent_data", bean.url);
                            navigateTo(FundManagerDetailActivity.class, managerBundle);
                            break;
                        case 3:
                            Bundle fundBundle = new Bundle();
                            // For funds the url field is wrapped with a fixed title into a
                            // parcelable for the detail screen.
                            fundBundle.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(bean.url, "基金详情"));
                            navigateTo(FundDetailActivity.class, fundBundle);
                            break;
                        case 4:
                            // For promotion banners the url field is used as the promotion code
                            // id, and the banner id is sent as extra data.
                            loadPromotionUrl(bean.url, String.valueOf(bean.id));
                            break;
                    }
                }
            }
        });
        headerBinding.banner.setAdapter(bannerAdapter);
        // The indicator appears only when there is more than one banner; a single banner has
        // nothing to page through.
        if (resp.data.size() > 1) {
            headerBinding.indicator.setVisibility(View.VISIBLE);
            headerBinding.banner.setIndicator(headerBinding.indicator, false);
        } else {
            headerBinding.indicator.setVisibility(View.GONE);
        }
    }

    private void showStudios(StudioRecommendResp resp) {
        // Called only with a non-null reply, whose data may still be null or empty.
        if (resp.data != null && resp.data.size() > 0) {
            if (!pageState.isFirstPage()) {
                studioAdapter.addData(resp.data);
                // A page with fewer than PAGE_SIZE items is the last one, so the footer shows the
                // end state; a full page allows the next load-more.
                if (resp.data.size() < PagingState.PAGE_SIZE) {
                    studioAdapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    studioAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                studioAdapter.setList(resp.data);
                if (resp.data.size() < PagingState.PAGE_SIZE) {
                    // A short first page ends loading with the end footer hidden, since the whole
                    // list is already on screen.
                    studioAdapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            // An empty first page clears the list; an empty later page just marks the end.
            if (pageState.isFirstPage()) {
                studioAdapter.setList(null);
            } else {
                studioAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    private void changeStudio(String userId) {
        // The studio is switched only when the cached user has no current studio, so a follow
        // never replaces one that is already set; the event is posted only after the server
        // accepts the switch.
        UserInfoResp user = NiujiApp.getApp().getUserInfo();
        if (user == null || user.items == null || TextUtils.isEmpty(user.items.studioViewUserId)) {
            RetrofitHelper.with(this)
                    .post("api/v3/general/change-studio")
                    .param("studio_user_id", userId)
                    .callback(new BaseResponseCallback() {
                        @Override
                        public void onSuccess(BaseResult resp) {
                            // 通知切换工作室
                            LiveEventBus.get("event_on_switch_studio", String.class)
                                    .post("event_on_switch_studio");
                        }
                    })
                    .start();
        }
    }
}
