/*
 * Shows the paged list of products a studio follows inside a pull-to-refresh layout, and opens a
 * detail screen for a tapped product. On start it checks the intent for a studio user id, shows a
 * skeleton placeholder list and starts a refresh. Refresh and load-more both go through
 * fetchFollowedFunds, which requests the page held in a shared PagingState and passes the reply to
 * applyPage. The state's loading flag and generation number keep a single request in charge, and
 * the first reply swaps the skeleton for the real list. Tool pages open either a fund detail or a
 * web view whose URL needs server options, loaded once and kept in a field.
 */
package com.zenvonor.niuji.ui.studio.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.response.FollowedFundResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.StudioDetailResp;
import com.zenvonor.niuji.databinding.AcCommonRefreshBinding;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.zenvonor.niuji.ui.adapter.StudioFollowedFundAdapter;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.ui.fund.PrivateFundDetailActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.FundToolUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import com.zenvonor.niuji.utils.PagingState;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class StudioFollowedFundActivity extends BaseActivity<AcCommonRefreshBinding> {

    /**
     * Holds the page to request, the in-flight flag and a generation number; both response
     * callbacks read and update it.
     */
    private final PagingState pager = new PagingState();

    private StudioFollowedFundAdapter adapter;

    /**
     * True once the real list has replaced the skeleton as the refresh layout's content, so later
     * replies skip the swap.
     */
    private boolean contentBound;

    /**
     * Null until the options request first succeeds, then reused for every later tool page.
     */
    private OptionsResp options;

    @Override
    public int getLayoutId() {
        return R.layout.ac_common_refresh;
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initData(Bundle savedBundle) {
        // Only the user id is checked here; the studio url used in request paths is read
        // separately and may still be null.
        if (TextUtils.isEmpty(getStudioUserId())) {
            showToast("该用户没有工作室");
            finish();
            return;
        }
        // The skeleton goes in before autoRefresh so the placeholder shows until the first reply
        // arrives.
        showSkeleton();
        getBinding().refreshLayout.autoRefresh();
    }

    @Override
    public void initIntent(Bundle bundle) {
        getBinding().topBar.setTitle("关注产品");
        // The cast requires the layout's refresh header to be a MaterialHeader, otherwise it
        // throws ClassCastException.
        MaterialHeader header = (MaterialHeader) getBinding().refreshLayout.getRefreshHeader();
        header.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent));
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more stays off during a refresh so the bottom loader cannot fire alongside
                // it; both callbacks turn it back on.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                pager.reset();
                fetchFollowedFunds();
            }
        });
        adapter = new StudioFollowedFundAdapter();
        // A first page that does not fill the screen will not trigger load-more by itself.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                fetchFollowedFunds();
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda's own adapter parameter shadows the field, so the field is reached
            // through the outer instance.
            StudioDetailResp.FocusOnProductsBean bean = StudioFollowedFundActivity.this.adapter.getItem(position);
            openProductDetail(bean);
        }, true);
        getBinding().recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initObserver() {

    }

    private void fetchFollowedFunds() {
        // Refresh and load-more both call here. This guard holds back load-more while a page
        // request is in flight; a refresh clears the flag first and supersedes the older request,
        // whose response is then ignored. The flag is cleared in both callbacks.
        if (pager.isLoading()) return;
        pager.setLoading(true);
        // The generation is captured now so each callback can tell whether a newer refresh has
        // started since this request went out.
        final int seq = pager.getGeneration();
        // The path placeholder is filled with the studio url extra, not the user id.
        String url = "api/general/studios-app/{userIdOrUrl}/product".replace("{userIdOrUrl}", getStudioUrl());
        RetrofitHelper.with(this)
                .get(url)
                .param("page", pager.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<FollowedFundResp>() {
                    @Override
                    public void onFailure(BaseResult model) {
                        // A stale reply is dropped whole, leaving the loading flag to the newer
                        // request.
                        if (seq != pager.getGeneration()) return;
                        // A 404 skips the base callback's default failure handling and is treated
                        // like an empty result.
                        if (model.getStatusCode() != ErrorCodes.HTTP_NOT_FOUND) {
                            super.onFailure(model);
                        }
                        showContent();
                        pager.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                        if (pager.isFirstPage()) {
                            adapter.setList(null);
                        }
                        // Load-more is re-enabled and marked failed so the user can retry; the
                        // page is not advanced, so a retry asks for the same page again.
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        adapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onSuccess(FollowedFundResp model) {
                        if (seq != pager.getGeneration()) return;
                        showContent();
                        pager.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        getBinding().refreshLayout.finishRefresh();
                        if (model != null) {
                            applyPage(model);
                        } else if (pager.isFirstPage()) {
                            adapter.setList(null);
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd(false);
                        }
                        // The page advances only after applyPage, so isFirstPage inside it still
                        // refers to the page just loaded, e.g. after a refresh page one is set
                        // rather than appended.
                        pager.nextPage();
                    }
                })
                .start();
    }

    private void showContent() {
        // Without this flag every reply would rebind the recycler view as the refresh content.
        if (contentBound) return;
        contentBound = true;
        getBinding().refreshLayout.setRefreshContent(getBinding().recyclerView);
    }

    private void showSkeleton() {
        // Clearing the flag lets the next reply swap the real list back in.
        contentBound = false;
        View inflate = getLayoutInflater().inflate(R.layout.layout_skeleton, ((ViewGroup) getBinding().recyclerView.getParent()), false);
        RecyclerView recyclerView = inflate.findViewById(R.id.rv_loading);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<MultiItemEntity> loadings = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            loadings.add(new SkeletonBean(212));
        }
        recyclerView.setAdapter(new SkeletonAdapter(loadings));
        getBinding().refreshLayout.setRefreshContent(inflate);
    }

    private void openProductDetail(StudioDetailResp.FocusOnProductsBean bean) {
        Bundle bd = new Bundle();
        // A non-empty registration number opens the private fund screen; otherwise the securities
        // item opens the public fund screen, and if both are absent nothing opens.
        if (bean.basicInfo != null && !TextUtils.isEmpty(bean.basicInfo.RegNum)) {
            bd.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(bean.basicInfo.RegNum, bean.basicInfo.ProductNameAbbr));
            navigateTo(PrivateFundDetailActivity.class, bd);
        } else if (bean.item != null) {
            bd.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(bean.item.SecuCode, bean.item.SecuAbbr));
            navigateTo(FundDetailActivity.class, bd);
        }
    }

    private void openToolPage(OptionsResp options, String toolType, String code, String name, String riskLevel) {
        Bundle bd = new Bundle();
        // The "fund" type goes straight to the fund detail screen and does not read options.
        if ("fund".equals(toolType)) {
            bd.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(code, name));
            navigateTo(FundDetailActivity.class, bd);
        } else {
            // The tool and share URLs are built from the user id, the studio url and the options'
            // h5Url base.
            String toolPageUrl = FundToolUtils.getStudioToolUrl(getStudioUserId(), getStudioUrl(), options.h5Url, toolType);
            bd.putString("title", FundToolUtils.getToolName(toolType));
            bd.putString("share_url", FundToolUtils.getStudioToolShareUrl(getStudioUserId(), getStudioUrl(), options.h5Url, toolType));
            bd.putString("tool_type", toolType);
            bd.putString("url", toolPageUrl);
            bd.putString("studio_user_id", getStudioUserId());
            navigateTo(X5WebActivity.class, bd);
        }
    }

    private void applyPage(FollowedFundResp response) {
        // A null or empty list is handled the same way in the else branch below.
        if (response.focusOnProducts != null && response.focusOnProducts.size() > 0) {
            if (!pager.isFirstPage()) {
                adapter.addData(response.focusOnProducts);
                // A short later page means the server has no more, so paging ends with the footer
                // kept; a full page allows another load.
                if (response.focusOnProducts.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                adapter.setList(response.focusOnProducts);
                if (response.focusOnProducts.size() < PagingState.PAGE_SIZE) {
                    // Unlike later pages, this passes true, which in this load-more module hides
                    // the end footer for a short first page.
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

    private String getStudioUrl() {
        // Read from the intent on each call; null when the extra is absent.
        return getIntent().getStringExtra("studio_url");
    }

    private String getStudioUserId() {
        return getIntent().getStringExtra("studio_user_id");
    }

    // Loads the options once and caches them, then opens the tool page.
    private void fetchOptionsThenOpenTool(String toolType, String code, String name, String riskLevel) {
        // A cached value opens the page at once with no request.
        if (options != null) {
            openToolPage(options, toolType, code, name, riskLevel);
        } else {
            RetrofitHelper.with(this)
                    .get("api/general/options")
                    .showLoading()
                    .callback(new BaseResponseCallback<OptionsResp>() {
                        @Override
                        public void onSuccess(OptionsResp result) {
                            options = result;
                            openToolPage(result, toolType, code, name, riskLevel);
                        }

                        @Override
                        public void onFailure(BaseResult model) {

                        }
                    }).start();
        }
    }
}
