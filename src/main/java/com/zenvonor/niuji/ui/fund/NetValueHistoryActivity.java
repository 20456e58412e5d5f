/*
 * Shows the paged net-value history of one fund, whose code comes from the "intent_data" extra. A
 * boolean extra chooses between the private-fund endpoint and the public-fund endpoint. Until the
 * first response arrives, a skeleton list with the same table header fills the refresh layout;
 * showContent then installs the real RecyclerView once. Pull-to-refresh and load-more both go
 * through requestPage, which keeps one request in flight and drops responses whose generation is
 * stale. The table header lives in frameLayout outside the adapter and is shown only when the
 * first page has rows.
 */
package com.zenvonor.niuji.ui.fund;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.response.HisNetValueResp;
import com.zenvonor.niuji.databinding.AcFundCommonRefreshBinding;
import com.zenvonor.niuji.ui.adapter.NetValueHistoryAdapter;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import com.zenvonor.niuji.utils.PagingState;

public class NetValueHistoryActivity extends BaseActivity<AcFundCommonRefreshBinding> {

    /**
     * When this extra is true, the private-fund endpoint is used and the fourth header column
     * reads "净值变动".
     */
    public static final String PRIVATE_FUND_EXTRA = "is_private_fund";

    private NetValueHistoryAdapter adapter;
    private final PagingState pagingState = new PagingState();
    /**
     * Becomes true once the real RecyclerView is the refresh content. showSkeleton clears it so
     * the next response installs the list again.
     */
    private boolean refreshContentSet;

    private void requestPage() {
        // Only one request is tracked at a time. A refresh supersedes a running load-more.
        if (pagingState.isLoading()) {
            return;
        }
        pagingState.setLoading(true);
        // The generation is captured when the request is sent. Each callback compares it with the
        // current value and ignores the response if it has changed in the meantime.
        final int generation = pagingState.getGeneration();
        // The fund code is substituted as plain text into the {fundCode} placeholder.
        String url = isPrivateFund() ? "api/general/private-offering-fund-his-value/{fundCode}" :
                "api/fund/funds/{fundCode}/his-netvalue";
        RetrofitHelper.with(this).get(url.replace("{fundCode}", getFundCode()))
                .param("page", pagingState.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<HisNetValueResp>() {

                    @Override
                    public void onFailure(BaseResult failure) {
                        // A stale failure returns before any state is touched, so it neither
                        // clears the loading flag nor alters the footer.
                        if (generation != pagingState.getGeneration()) {
                            return;
                        }
                        super.onFailure(failure);
                        showContent();
                        pagingState.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                        // Load-more is turned back on here because onRefresh turned it off. The
                        // page is not advanced on failure, so a retry asks for the same page
                        // again.
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        adapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onSuccess(HisNetValueResp hisNetValueResp) {
                        if (generation != pagingState.getGeneration()) {
                            return;
                        }
                        showContent();
                        pagingState.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        getBinding().refreshLayout.finishRefresh();
                        // A null body is handled like an empty page: it hides the header on the
                        // first page and ends load-more on later pages.
                        if (hisNetValueResp != null) {
                            showData(hisNetValueResp);
                        } else {
                            if (pagingState.isFirstPage()) {
                                getBinding().frameLayout.setVisibility(View.GONE);
                                adapter.setList(null);
                            } else {
                                adapter.getLoadMoreModule().loadMoreEnd(false);
                            }
                        }
                        // The page advances after every successful response, including an empty
                        // one.
                        pagingState.nextPage();
                    }
                }).start();
    }

    private String getFundCode() {
        return getIntent().getStringExtra("intent_data");
    }

    private void showContent() {
        // Idempotent: only the first response after a skeleton swaps the content view.
        if (refreshContentSet) {
            return;
        }
        refreshContentSet = true;
        getBinding().refreshLayout.setRefreshContent(getBinding().recyclerView);
    }

    private void showSkeleton() {
        refreshContentSet = false;

        // The skeleton is built anew on each call and inflated against the list's parent so its
        // layout params match.
        View loadingView = getLayoutInflater().inflate(R.layout.layout_skeleton, (ViewGroup) getBinding().recyclerView.getParent(), false);
        RecyclerView rvLoading = loadingView.findViewById(R.id.rv_loading);
        int commonMarginStart = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        rvLoading.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Content rows get the common side margin on both sides. The header, footer,
                // load-more and empty views keep the full width.
                int position = parent.getChildAdapterPosition(view);
                if (position >= 0) {
                    int type = parent.getAdapter().getItemViewType(position);
                    // these view types keep the full width
                    if (type != BaseQuickAdapter.FOOTER_VIEW &&
                            type != BaseQuickAdapter.LOAD_MORE_VIEW &&
                            type != BaseQuickAdapter.EMPTY_VIEW &&
                            type != BaseQuickAdapter.HEADER_VIEW) {
                        outRect.left = outRect.right = commonMarginStart;
                    }
                }
            }
        });
        rvLoading.setLayoutManager(new LinearLayoutManager(this));
        List<MultiItemEntity> list = new ArrayList<>();
        // Twenty placeholder rows, all built with the same argument.
        for (int i = 0; i < 20; i++) {
            list.add(new SkeletonBean(503));
        }
        BaseQuickAdapter<MultiItemEntity, CustomViewHolder> adapter = new SkeletonAdapter(list);
        // The skeleton uses the same header as the real list, including the private-fund label, so
        // the columns line up during loading.
        View headerView = getLayoutInflater().inflate(R.layout.header_net_value_history, (ViewGroup) getBinding().recyclerView.getParent(), false);
        if (isPrivateFund()) {
            ((TextView) headerView.findViewById(R.id.tv_title4)).setText("净值变动");
        }
        headerView.setBackgroundColor(ContextCompat.getColor(this, R.color.app_background_gray));
        adapter.addHeaderView(headerView);
        rvLoading.setAdapter(adapter);
        getBinding().refreshLayout.setRefreshContent(loadingView);
    }

    private boolean isPrivateFund() {
        return getIntent().getBooleanExtra(PRIVATE_FUND_EXTRA, false);
    }

    private void showData(HisNetValueResp hisNetValueResp) {
        List<HisNetValueResp.HisNetValueBean> data = hisNetValueResp.data;
        // On later pages, a page shorter than PAGE_SIZE ends load-more, while a full page leaves
        // it open. A total that is an exact multiple of PAGE_SIZE therefore costs one more
        // request, which comes back empty and ends load-more through the else branch.
        if (data != null && data.size() > 0) {
            if (!pagingState.isFirstPage()) {
                adapter.addData(hisNetValueResp.data);
                if (hisNetValueResp.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                getBinding().frameLayout.setVisibility(View.VISIBLE);
                adapter.setList(hisNetValueResp.data);
                if (hisNetValueResp.data.size() < PagingState.PAGE_SIZE) {
                    // Passing true to loadMoreEnd tells the library to hide the end-of-list view,
                    // so a short single page shows no end footer.
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            if (pagingState.isFirstPage()) {
                // An empty first page hides the table header and clears the list.
                getBinding().frameLayout.setVisibility(View.GONE);
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without a fund code, no request is made and the screen closes.
        if (TextUtils.isEmpty(getFundCode())) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }

        showSkeleton();
        // autoRefresh triggers onRefresh, and with it the first requestPage. This relies on the
        // listener and adapter already being set up in initIntent.
        getBinding().refreshLayout.autoRefresh();
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_fund_common_refresh;
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        getBinding().topBar.setTitle("历史净值");
        getBinding().linearLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.app_background));

        // The cast assumes the layout's refresh header is a MaterialHeader.
        MaterialHeader materialHeader = (MaterialHeader) getBinding().refreshLayout.getRefreshHeader();
        materialHeader.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));

        int commonMarginStart = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position >= 0) {
                    int type = parent.getAdapter().getItemViewType(position);
                    // these view types keep the full width
                    if (type != BaseQuickAdapter.FOOTER_VIEW &&
                            type != BaseQuickAdapter.LOAD_MORE_VIEW &&
                            type != BaseQuickAdapter.EMPTY_VIEW &&
                            type != BaseQuickAdapter.HEADER_VIEW) {
                        outRect.left = outRect.right = commonMarginStart;
                    }
                }
            }
        });
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is disabled during a refresh so reaching the bottom cannot start a
                // second request. Both callbacks turn it back on.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                pagingState.reset();
                requestPage();
            }
        });

        adapter = new NetValueHistoryAdapter(isPrivateFund());
        // Load-more is not triggered automatically when the first page does not fill the list.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestPage();
            }
        });
        // The header is added to frameLayout instead of the adapter and stays hidden until the
        // first page has rows.
        View headerView = getLayoutInflater().inflate(R.layout.header_net_value_history, (ViewGroup) getBinding().frameLayout.getParent(), false);
        if (isPrivateFund()) {
            ((TextView) headerView.findViewById(R.id.tv_title4)).setText("净值变动");
        }
        headerView.setBackgroundColor(ContextCompat.getColor(this, R.color.app_background_gray));
        getBinding().frameLayout.addView(headerView);
        getBinding().frameLayout.setVisibility(View.GONE);

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter(adapter);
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
}
