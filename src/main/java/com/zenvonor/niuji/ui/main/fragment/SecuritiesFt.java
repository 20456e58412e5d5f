/*
 * A pull-to-refresh list of account-opening entries with a header that holds a search entry and a
 * banner carousel. The first resume triggers an automatic refresh. Each refresh resets the pager,
 * then requests page one and the banners as separate requests. Load-more requests the following
 * pages, and a response counts only if the pager generation it captured is still current. The
 * open-account buttons and type-4 banners post a record first and then open the web page whether
 * or not that post succeeds.
 */
package com.zenvonor.niuji.ui.main.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.bean.response.MainBannerResp;
import com.zenvonor.niuji.bean.response.PromotionUrlResp;
import com.zenvonor.niuji.bean.response.TradeResp;
import com.zenvonor.niuji.databinding.FtCommonRefreshBinding;
import com.zenvonor.niuji.databinding.HeaderSecuritiesBinding;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.ui.adapter.MainBannerAdapter;
import com.zenvonor.niuji.ui.adapter.TradeAdapter;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.ui.fund.FundManagerDetailActivity;
import com.zenvonor.niuji.ui.search.SearchSecuritiesActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.ClickTracker;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import com.zenvonor.niuji.utils.PagingState;

/**
 * It assumes initListener has run before any load, because the callbacks use headerBinding and
 * tradeAdapter, which are created there.
 */
public class SecuritiesFt extends BaseFragment<FtCommonRefreshBinding> {

    /**
     * Inflated once in initListener and added as the adapter's header; bindBanners writes into it
     * on every successful banner load.
     */
    private HeaderSecuritiesBinding headerBinding;
    /**
     * Shared by refresh, load-more and the callbacks: it supplies the page to request, the loading
     * flag that blocks overlapping requests, and the generation used to drop stale responses.
     */
    private final PagingState pager = new PagingState();
    private TradeAdapter tradeAdapter;

    public static SecuritiesFt newInstance() {
        return new SecuritiesFt();
    }

    /**
     * Set before the delayed refresh is posted and again on any current response, so later resumes
     * never start another automatic refresh.
     */
    private boolean autoRefreshed;  //是否已触发自动刷新

    @Override
    public void onResume() {
        super.onResume();
        if (!autoRefreshed) {
            autoRefreshed = true;
            // The refresh is posted with a 100 ms delay rather than run directly, and it goes
            // through the refresh layout so its onRefresh listener does the loading.
            getBaseHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getBinding().refreshLayout.autoRefresh();
                }
            }, 100);
        }
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_common_refresh;
    }

    @Override
    public void initView(Bundle bundle) {
    }

    @Override
    public void initListener(View rootView, Bundle bundle) {

        ((MaterialHeader) getBinding().refreshLayout.getRefreshHeader()).setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.color_red));

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Read once and captured by the decoration below.
        final int verticalMargin = getResources().getDimensionPixelSize(R.dimen.diagnose_analyse_margin);
        final int horizontalMargin = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int viewPosition = parent.getChildAdapterPosition(view);
                //非负表示非remove数据
                if (viewPosition >= 0) {
                    int viewType = parent.getAdapter().getItemViewType(viewPosition);
                    // skip the adapter's footer, load-more, empty and header view types
                    if (viewType != BaseQuickAdapter.FOOTER_VIEW
                            && viewType != BaseQuickAdapter.LOAD_MORE_VIEW
                            && viewType != BaseQuickAdapter.EMPTY_VIEW
                            && viewType != BaseQuickAdapter.HEADER_VIEW) {
                        // Every ordinary item gets the horizontal margin on both sides and the
                        // vertical margin above and below, so two neighbouring items are two
                        // vertical margins apart.
                        outRect.set(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
                    }
                }
            }
        });

        tradeAdapter = new TradeAdapter();
        tradeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only the open button reacts; its item supplies the id posted in the record and
                // the URL that is then opened.
                if (view.getId() == R.id.btn_open) {
                    //跳开户web
                    TradeResp.TradeBean item = tradeAdapter.getItem(position);
                    postOpenAccount(item.id, item.promotionUrl);
                }
            }
        }, true);
        // If page one does not fill the screen, no further page is requested automatically.
        tradeAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        tradeAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadTradePage();
            }
        });

        // Inflated with the list's parent only for layout params and not attached; addHeaderView
        // attaches it.
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.header_securities, (ViewGroup) getBinding().recyclerView.getParent(), false);
        headerBinding.searchText.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateTo(SearchSecuritiesActivity.class);
            }
        }));
        tradeAdapter.addHeaderView(headerBinding.getRoot());

        getBinding().recyclerView.setAdapter(tradeAdapter);

        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more stays off until the first page answers, so scrolling cannot start a
                // second page request during a refresh; both callbacks turn it back on.
                tradeAdapter.getLoadMoreModule().setEnableLoadMore(false);

                // A page request still in flight belongs to the old list; reset() makes it stale,
                // so its response is ignored.
                pager.reset();
                loadTradePage();

                // The banner request does not use the pager, so a banner failure does not affect
                // the list.
                loadBanners();
            }
        });
    }

    private void onLoadComplete() {
    }

    private void loadBanners() {
        // Success goes to bindBanners; onFailure is overridden as empty, so a failed load leaves
        // the header as it was.
        RetrofitHelper.with(this).get("api/general/banners").param("filter[id]", 12).callback(new BaseResponseCallback<MainBannerResp>() {
            @Override
            public void onSuccess(MainBannerResp resp) {
                bindBanners(resp);
            }

            @Override
            public void onFailure(BaseResult result) {}
        }).start();
    }

    private void loadTradePage() {
        // A page request is already running, so this call is dropped rather than queued.
        if (pager.isLoading()) {
            return;
        }
        pager.setLoading(true);
        // Captured so the callbacks can tell whether a refresh started after this request was
        // sent.
        final int generation = pager.getGeneration();
        RetrofitHelper.with(this).get("api/general/account-open-aggregations").param("page", pager.getPage()).param("page_size", PagingState.PAGE_SIZE).callback(new BaseResponseCallback<TradeResp>() {
            @Override
            public void onFailure(BaseResult result) {
                if (generation != pager.getGeneration()) {
                    return;
                }
                // Only a failure from the current generation reaches the default failure handling.
                super.onFailure(result);
                autoRefreshed = true;
                onLoadComplete();

                // The page is not advanced on failure, so a retry through load-more asks for the
                // same page again.
                pager.setLoading(false);
                getBinding().refreshLayout.finishRefresh();
                tradeAdapter.getLoadMoreModule().setEnableLoadMore(true);

                // Marks load-more as failed so the footer offers a retry.
                tradeAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onSuccess(TradeResp resp) {
                if (generation != pager.getGeneration()) {
                    return;
                }
                autoRefreshed = true;
                onLoadComplete();

                pager.setLoading(false);
                // Only a first-page response ends the refresh spinner; later pages are shown
                // through the load-more footer.
                if (pager.isFirstPage()) {
                    getBinding().refreshLayout.finishRefresh();
                }
                tradeAdapter.getLoadMoreModule().setEnableLoadMore(true);

                // A null body is handled like an empty page: page one clears the list, and a later
                // page ends load-more.
                if (resp != null) {
                    bindTradeList(resp);
                } else {
                    if (pager.isFirstPage()) {
                        tradeAdapter.setList(null);
                    } else {
                        tradeAdapter.getLoadMoreModule().loadMoreEnd(false);
                    }
                }

                // The page moves on after each current success, including empty ones, so
                // isFirstPage is checked above before this call.
                pager.nextPage();
            }
        }).start();
    }

    /**
     * Posts a type 0 record. Both callbacks open the URL, so the page opens even if the post
     * fails.
     */
    private void postOpenAccount(int id, final String url) {
        RetrofitHelper.with(this)
                .post("api/general/account-open-aggregations")
                .showLoading()
                .param("code_id", id)
                .param("type", 0)
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onFailure(BaseResult result) {
                        openAccountWeb(url);
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        openAccountWeb(url);
                    }
                }).start();
    }

    /**
     * The loading dialog is kept open after success so it runs on into postExtraOpen. Each branch
     * that stops early must dismiss it itself. For example, an empty promotionUrl dismisses the
     * dialog and shows a notice instead of opening a page. onFailure is not overridden, so
     * failures use the callback's default handling.
     */
    private void requestPromotionUrl(final String code, final String bannerId) {
        RetrofitHelper.with(this).get("api/general/promotion-url").showLoading().notDismissLoadingWhenSuccess().param("code_id", code).callback(new BaseResponseCallback<PromotionUrlResp>() {
            @Override
            public void onSuccess(PromotionUrlResp resp) {
                if (resp != null && resp.data != null) {
                    if (!TextUtils.isEmpty(resp.data.promotionUrl)) {
                        postExtraOpen(code, resp.data.promotionUrl, bannerId);
                    } else {
                        dismissLoading();
                        showToast("功能已关闭，暂时无法跳转");
                    }
                } else {
                    dismissLoading();
                    showToast(getString(R.string.network_net_error));
                }
            }
        }).start();
    }

    /**
     * Posts a type 2 record with the banner id as extra, then opens the URL whatever the result.
     */
    private void postExtraOpen(String id, final String url, final String extra) {
        RetrofitHelper.with(this)
                .post("api/general/account-open-aggregations")
                .showLoading()
                .param("code_id", id)
                .param("type", 2)
                .param("extra", extra)
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onFailure(BaseResult result) {
                        openAccountWeb(url);
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        openAccountWeb(url);
                    }
                }).start();
    }

    /**
     * Opens the web activity with a fixed title and the given URL.
     */
    private void openAccountWeb(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "开户");
        bundle.putString("url", url);
        navigateTo(X5WebActivity.class, bundle);
    }

    private void bindBanners(MainBannerResp resp) {
        // A missing or empty banner list hides the whole banner container.
        if (resp == null || resp.data == null || resp.data.isEmpty()) {
            headerBinding.container.setVisibility(View.GONE);
        } else {
            headerBinding.container.setVisibility(View.VISIBLE);
            List<MainBannerResp.BannerBean> banners = new ArrayList<>();
            // At most the first five banners are shown. For example, 7 in the response gives 5
            // shown and 5 exposure records.
            if (resp.data.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    banners.add(resp.data.get(i));
                }
            } else {
                banners.addAll(resp.data);
            }

            //一次进入bannerId的曝光
            for (MainBannerResp.BannerBean bean : banners) {
                // Exposure is recorded for each shown banner every time banners bind, so each
                // refresh records it again before the upload.
                ClickTracker.getInstance().addBrowse(2, String.valueOf(bean.id), 1);
            }
            ClickTracker.getInstance().uploadClues();

            BannerAdapter<MainBannerResp.BannerBean, MainBannerAdapter.BannerViewHolder> bannerAdapter = new MainBannerAdapter(banners);
            bannerAdapter.setOnBannerListener(new OnBannerListener<MainBannerResp.BannerBean>() {
                @Override
                public void OnBannerClick(MainBannerResp.BannerBean data, int position) {
                    // The placeholder entry whose img is "default" ignores clicks and records no
                    // click.
                    if ("default".equals(data.img)) {
                        return;
                    }
                    //banner点击
                    ClickTracker.getInstance().addClick(2, String.valueOf(data.id), 1);

                    // Type 1 opens only URLs starting with http; a type 1 banner with any other
                    // URL does nothing. Types 2 and 3 pass the url field as an identifier, and
                    // type 4 passes it as the code for the promotion request.
                    if (data.type == 1 && (data.url != null && data.url.startsWith("http"))) {  //链接
                        Bundle bundle = new Bundle();
                        bundle.putString("title", data.name);
                        bundle.putString("url", data.url);
                        navigateTo(X5WebActivity.class, bundle);
                    } else if (data.type == 2) { //基金经理
                        Bundle bundle = new Bundle();
                        bundle.putString("intent_data", data.url);
                        navigateTo(FundManagerDetailActivity.class, bundle);
                    } else if (data.type == 3) { //基金
                        Bundle bundle = new Bundle();
                        FundDetailActivity.SimpleFundInfo fund = new FundDetailActivity.SimpleFundInfo(data.url, "基金详情");
                        bundle.putParcelable("intent_data", fund);
                        navigateTo(FundDetailActivity.class, bundle);
                    } else if (data.type == 4) {
                        //开户
                        requestPromotionUrl(data.url, String.valueOf(data.id));
                    }
                }
            });
            headerBinding.bannerSecurities.setAdapter(bannerAdapter);

            // This tests the full response size, but the indicator is only needed when more than
            // one banner is shown, and any size above 1 still gives at least two.
            if (resp.data.size() > 1) {
                headerBinding.indicatorBanner.setVisibility(View.VISIBLE);
                headerBinding.bannerSecurities.setIndicator(headerBinding.indicatorBanner, false);
            } else {
                headerBinding.indicatorBanner.setVisibility(View.GONE);
            }
            headerBinding.bannerSecurities.setVisibility(View.VISIBLE);
        }
    }

    private void bindTradeList(TradeResp resp) {
        // A first page that is short hides the end footer through loadMoreEnd(true). A short later
        // page appends its items and shows the end footer through loadMoreEnd(false). A full later
        // page completes the load so the next page can load, while a full first page changes
        // nothing, which leaves load-more enabled.
        if (resp.data != null && resp.data.size() > 0) {
            if (!pager.isFirstPage()) {
                tradeAdapter.addData(resp.data);
                if (resp.data.size() < PagingState.PAGE_SIZE) {
                    tradeAdapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    tradeAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                tradeAdapter.setList(resp.data);
                if (resp.data.size() < PagingState.PAGE_SIZE) {
                    tradeAdapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            // An empty first page clears the list, leaving only the header; an empty later page
            // keeps the rows and ends load-more.
            if (pager.isFirstPage()) {
                tradeAdapter.setList(null);
            } else {
                tradeAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

}
