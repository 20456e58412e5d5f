/*
 * Shows a fund's yield-performance history as a paged, pull-to-refresh list, with a column header
 * kept above the list in frameLayout. initIntent adds the margin decoration, the header and the
 * refresh and load-more listeners. initData checks the fund code, shows a skeleton and calls
 * autoRefresh, whose listener resets the pager and calls loadData. Each response goes through
 * applyResponse, which replaces or appends rows and shows the header only when the first page has
 * rows. The shared PagingState keeps one request in flight and lets callbacks from before a
 * refresh be dropped by comparing generations.
 */
package com.zenvonor.niuji.ui.fund;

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
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.response.HisAnnualizeResp;
import com.zenvonor.niuji.databinding.AcFundCommonRefreshBinding;
import com.zenvonor.niuji.ui.adapter.AnnualizeHistoryAdapter;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.zenvonor.niuji.utils.PagingState;

public class AnnualizeHistoryActivity extends BaseActivity<AcFundCommonRefreshBinding> {
    private final PagingState pager = new PagingState();
    private AnnualizeHistoryAdapter adapter;
    /**
     * True once the RecyclerView has replaced the skeleton as the refresh content. showSkeleton
     * sets it back to false.
     */
    private boolean contentShown;

    @Override
    public void initView() {

    }

    private void loadData() {
        if (pager.isLoading()) {
            return;
        }
        pager.setLoading(true);
        // If pager.reset() runs before the response arrives, the generation no longer matches, and
        // both callbacks return without touching the list, the header or the loading flag.
        final int generation = pager.getGeneration();
        // API URL替换
        String api = "api/fund/funds/{fundCode}/yield-performance".replace("{fundCode}", getFundCode());
        RetrofitHelper.with(this)
                .get(api)
                .param("page", pager.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<HisAnnualizeResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        if (generation != pager.getGeneration()) {
                            return;
                        }
                        super.onFailure(result);
                        // frameLayout is not touched on failure, so the header keeps the
                        // visibility the last successful response gave it.
                        showContent();
                        pager.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();

                        // Load-more was turned off by onRefresh. It is turned back on so the
                        // failed footer can show and a later load-more can retry.
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        adapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onSuccess(HisAnnualizeResp data) {
                        if (generation != pager.getGeneration()) {
                            return;
                        }
                        showContent();
                        pager.setLoading(false);
                        // Enabled before applyResponse, so its loadMoreEnd and loadMoreComplete
                        // calls act on an active module.
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        getBinding().refreshLayout.finishRefresh();

                        if (data != null) {
                            applyResponse(data);
                        } else {
                            if (pager.isFirstPage()) {
                                // 第一页 没有数据时 显示空视图
                                adapter.setList(null);
                                // The header is hidden too, so a first page with no body shows no
                                // column titles above an empty list.
                                getBinding().frameLayout.setVisibility(View.GONE);
                            } else {
                                adapter.getLoadMoreModule().loadMoreEnd(false);
                            }
                        }
                        // Runs after applyResponse so that its isFirstPage checks see the page
                        // just requested. It also runs when the body was null or empty.
                        pager.nextPage();
                    }
                }).start();
    }

    private String getFundCode() {
        return getIntent().getStringExtra("intent_data");
    }

    /**
     * Later pages call this again; the flag makes those calls do nothing.
     */
    private void showContent() {
        if (contentShown) {
            return;
        }
        contentShown = true;

        getBinding().refreshLayout.setRefreshContent(getBinding().recyclerView);
    }

    /**
     * Builds a placeholder list of 20 identical skeleton rows under its own copy of the column
     * header, which is added as an adapter header view.
     */
    private void showSkeleton() {
        contentShown = false;
        View skeletonView = getLayoutInflater().inflate(R.layout.layout_skeleton, (ViewGroup) getBinding().recyclerView.getParent(), false);
        RecyclerView recyclerView = skeletonView.findViewById(R.id.rv_loading);
        final int marginStart = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        // Uses the same margin rule as the real list. Here the header is a HEADER_VIEW item, so it
        // stays full width: position 0 gets no offset, and positions 1 to 20 get marginStart on
        // both sides.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // getChildAdapterPosition returns -1 (NO_POSITION) for a view without an adapter
                // position, and such a view gets no offset.
                if (position >= 0) {
                    // 除了 Header/Footer/加载更多/空视图 外，在左右两端预留间距
                    int type = parent.getAdapter().getItemViewType(position);
                    if (type != BaseQuickAdapter.FOOTER_VIEW
                            && type != BaseQuickAdapter.LOAD_MORE_VIEW
                            && type != BaseQuickAdapter.EMPTY_VIEW
                            && type != BaseQuickAdapter.HEADER_VIEW) {
                        outRect.left = outRect.right = marginStart;
                    }
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final List<MultiItemEntity> datum = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            datum.add(new SkeletonBean(504));
        }
        BaseQuickAdapter<MultiItemEntity, CustomViewHolder> adapter = new SkeletonAdapter(datum);
        // The parent is passed only to give the header layout params; addHeaderView places it in
        // the skeleton adapter.
        View headerView = getLayoutInflater().inflate(R.layout.header_history_annualize, (ViewGroup) getBinding().recyclerView.getParent(), false);
        headerView.setBackgroundColor(ContextCompat.getColor(this, R.color.app_background_gray));
        adapter.addHeaderView(headerView);
        recyclerView.setAdapter(adapter);
        getBinding().refreshLayout.setRefreshContent(skeletonView);
    }

    /**
     * Replaces the rows for the first page and appends them for later pages. A page with fewer
     * than PAGE_SIZE rows is treated as the last one. A short first page hides the load-more
     * footer (loadMoreEnd(true)), and a short later page shows the no-more footer
     * (loadMoreEnd(false)). Only the first page changes the header's visibility.
     */
    private void applyResponse(HisAnnualizeResp data) {
        List<HisAnnualizeResp.HisAnnualizeData> datum = data.data;
        if (null != datum && datum.size() > 0) {
            if (!pager.isFirstPage()) {
                adapter.addData(data.data);
                if (data.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                adapter.setList(data.data);
                // The header appears only alongside a first page that has rows.
                getBinding().frameLayout.setVisibility(View.VISIBLE);
                if (data.data.size() < PagingState.PAGE_SIZE) {
                    // 第一页 不足一页 禁用 上拉加载
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            // 有响应 但数据为空
            if (pager.isFirstPage()) {
                // An empty first page hides the header and clears the rows left from before the
                // refresh.
                getBinding().frameLayout.setVisibility(View.GONE);
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // TextUtils.isEmpty also catches a missing extra (null).
        if (TextUtils.isEmpty(getFundCode())) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }
        showSkeleton();
        // Fires the OnRefreshListener set in initIntent, which sends the first request. The
        // listener and the adapter must already exist at this point.
        getBinding().refreshLayout.autoRefresh();

    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        getBinding().topBar.setTitle("历史七日年化");
        getBinding().linearLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.app_background));
        ((MaterialHeader) getBinding().refreshLayout.getRefreshHeader())
                .setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));
        final int marginStart = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Views with no adapter position (-1) get no offset.
                int position = parent.getChildAdapterPosition(view);
                if (position >= 0) {
                    // 除了 Header/Footer/加载更多/空视图 外，在左右两端预留间距
                    int type = parent.getAdapter().getItemViewType(position);
                    // Only data rows get left and right margins. This adapter has no header view
                    // of its own, because the column header lives in frameLayout.
                    if (type != BaseQuickAdapter.FOOTER_VIEW
                            && type != BaseQuickAdapter.LOAD_MORE_VIEW
                            && type != BaseQuickAdapter.EMPTY_VIEW
                            && type != BaseQuickAdapter.HEADER_VIEW) {
                        outRect.left = outRect.right = marginStart;
                    }
                }
            }
        });

        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Keeps load-more from firing while the first page reloads. The callbacks turn it
                // back on.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                // Must come before loadData; otherwise the isLoading guard would drop this refresh
                // while an older request is pending.
                pager.reset();
                loadData();
            }
        });

        adapter = new AnnualizeHistoryAdapter();
        // Stops the library from triggering load-more on its own when the rows do not fill the
        // screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData();
            }
        });
        // Inflated with frameLayout's parent only for layout params, then added to frameLayout, so
        // it stays fixed outside the scrolling list.
        View headerView = getLayoutInflater().inflate(R.layout.header_history_annualize, (ViewGroup) getBinding().frameLayout.getParent(), false);
        headerView.setBackgroundColor(ContextCompat.getColor(this, R.color.app_background_gray));
        getBinding().frameLayout.addView(headerView);
        // Hidden until a first page with rows arrives; applyResponse then makes it visible.
        getBinding().frameLayout.setVisibility(View.GONE);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter(adapter);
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
    public void initListener() {

    }
}
