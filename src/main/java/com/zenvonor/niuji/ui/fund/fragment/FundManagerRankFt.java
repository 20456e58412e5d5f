/*
 * Fragment that shows one ranking of fund managers as a paged list with pull-to-refresh and
 * load-more, choosing the ranking by the type stored in its arguments. initView puts a skeleton
 * list in the refresh layout, initListener builds the real list, and onResume fires one automatic
 * refresh. Each refresh resets the pager and calls requestList, which fetches the current page. A
 * response swaps the skeleton for the real list, hands the rows to populateList and moves the
 * pager on. Tapping a row opens the manager's detail screen.
 */
package com.zenvonor.niuji.ui.fund.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.response.FundManagerListResp;
import com.zenvonor.niuji.databinding.FtCommonRefreshBinding;
import com.zenvonor.niuji.ui.adapter.FundManagerRankAdapter;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.ui.adapter.divider.CustomDecoration;
import com.zenvonor.niuji.ui.fund.FundManagerDetailActivity;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.zenvonor.niuji.utils.PagingState;

public class FundManagerRankFt extends BaseFragment<FtCommonRefreshBinding> {

    /**
     * 稳定性排行
     */
    public static final int TYPE_STABILITY = 1;
    /**
     * The type also goes out as the "type" request parameter; the stability and profit-progress
     * lists get a description header.
     */
    public static final int TYPE_ANNUALIZED_RETURN = 2;
    public static final int TYPE_RISK_RESISTANCE = 3;
    /**
     * 盈利进度排行
     */
    public static final int TYPE_PROFIT_PROGRESS = 4;
    /**
     * Built in initListener; the refresh and load-more callbacks use it, so it must exist before
     * the first request.
     */
    private FundManagerRankAdapter rankAdapter;
    /**
     * True once the refresh layout holds the real list instead of the skeleton.
     */
    private boolean refreshContentSet;
    /**
     * Shared by refresh and load-more: it holds the current page, the loading flag and a
     * generation used to spot stale responses.
     */
    private final PagingState pager = new PagingState();


    /**
     * A call while a request is in flight is dropped. A refresh supersedes an in-flight request,
     * whose response is then ignored.
     */
    private void requestList() {
        if (pager.isLoading()) {
            return;
        }
        pager.setLoading(true);
        // The generation is captured so each callback can tell whether a refresh happened after
        // this request started.
        final int seq = pager.getGeneration();

        RetrofitHelper.with(this)
                .get("api/fund/managers/rank")
                .param("page", pager.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .param("type", getRankType())
                .callback(new BaseResponseCallback<FundManagerListResp>() {
                    @Override
                    public void onFailure(BaseResult baseResult) {
                        // A stale failure is ignored entirely, leaving the loading state and the
                        // footer to the newer request.
                        if (seq != pager.getGeneration()) {
                            return;
                        }
                        super.onFailure(baseResult);
                        // The skeleton is replaced even on failure, so the real list and its
                        // failed footer become visible.
                        attachRefreshContent();
                        pager.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                        // onRefresh switched load-more off; it is turned back on here before being
                        // marked failed.
                        rankAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        rankAdapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onSuccess(FundManagerListResp data) {
                        if (seq != pager.getGeneration()) {
                            return;
                        }
                        attachRefreshContent();
                        pager.setLoading(false);
                        rankAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        getBinding().refreshLayout.finishRefresh();
                        // A null body is treated like an empty page: the first page clears the
                        // list, and a later one ends loading.
                        if (data != null) {
                            populateList(data);
                        } else if (pager.isFirstPage()) {
                            rankAdapter.setList(null);
                        } else {
                            rankAdapter.getLoadMoreModule().loadMoreEnd(false);
                        }
                        // Advanced only after populateList, so isFirstPage there still describes
                        // the page just received; it also advances on an empty or null reply.
                        pager.nextPage();
                    }
                })
                .start();
    }

    private int getRankType() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing arguments or a missing key fall back to the stability ranking.
            return bundle.getInt("intent_data", TYPE_STABILITY);
        } else {
            return TYPE_STABILITY;
        }
    }

    /**
     * 列表从骨架屏切换到正常结构
     */
    private void attachRefreshContent() {
        if (refreshContentSet) {
            return;
        }
        refreshContentSet = true;
        getBinding().refreshLayout.setRefreshContent(getBinding().recyclerView);
    }

    private void showSkeleton() {
        // Cleared so the next response puts the real list back in place of this skeleton.
        refreshContentSet = false;
        View loadingView = getLayoutInflater().inflate(R.layout.layout_skeleton,
                (ViewGroup) getBinding().recyclerView.getParent(), false);

        RecyclerView loadingRecyclerView = loadingView.findViewById(R.id.rv_loading);
        loadingRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        int vMargin = getResources().getDimensionPixelSize(R.dimen.fund_detail_item_margin_top);
        int hMarginStart = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        int hMarginEnd = getResources().getDimensionPixelSize(R.dimen.common_margin_end);
        loadingRecyclerView.setPadding(hMarginStart, vMargin, hMarginEnd, 0);
        loadingRecyclerView.addItemDecoration(new CustomDecoration(getActivity(), hMarginStart,
                hMarginEnd, false));
        List<MultiItemEntity> skeletons = new ArrayList<>();
        // Twenty placeholder rows stand in for the list while the first page loads.
        for (int i = 0; i < 20; i++) {
            skeletons.add(new SkeletonBean(508));
        }
        BaseQuickAdapter<MultiItemEntity, CustomViewHolder> skeletonAdapter = new SkeletonAdapter(skeletons);
        // Same header that initListener adds to the real list, for the same two types.
        if (getRankType() == TYPE_STABILITY || getRankType() == TYPE_PROFIT_PROGRESS) {
            View headerView = getLayoutInflater().inflate(R.layout.header_fund_manager_stability,
                    (ViewGroup) getBinding().recyclerView.getParent(), false);
            TextView descTv = headerView.findViewById(R.id.tv_desc);
            descTv.setText(getRankType() == TYPE_STABILITY ? R.string.fund_manager_rank_header_stability : R.string.fund_manager_rank_header_profit_ranking_progress);
            skeletonAdapter.addHeaderView(headerView);
        }
        loadingRecyclerView.setAdapter(skeletonAdapter);
        getBinding().refreshLayout.setRefreshContent(loadingView);
    }

    private void populateList(FundManagerListResp result) {
        if (result.data != null && result.data.size() > 0) {
            // On a later page with 40 rows shown, position 39 is the old last row, which is
            // re-notified after the new rows are appended.
            if (!pager.isFirstPage()) {
                //追加前最后一项的位置
                int position = rankAdapter.getData().size() - 1;
                rankAdapter.addData(result.data);
                rankAdapter.refreshNotifyItemChanged(position);
                // A short page means no more data; a full page leaves load-more open for the next
                // one.
                if (result.data.size() < PagingState.PAGE_SIZE) {
                    rankAdapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    rankAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                rankAdapter.setList(result.data);
                if (result.data.size() < PagingState.PAGE_SIZE) {
                    // A short first page ends load-more with the end footer hidden, while later
                    // pages pass false and show it.
                    rankAdapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            //无数据或.size == 0
            if (pager.isFirstPage()) {
                rankAdapter.setList(null);
            } else {
                rankAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RankType {
    }

    /**
     * The type is stored under "intent_data", the key getRankType reads.
     */
    public static FundManagerRankFt newInstance(int type) {
        FundManagerRankFt ft = new FundManagerRankFt();
        Bundle bundle = new Bundle();
        bundle.putInt("intent_data", type);
        ft.setArguments(bundle);
        return ft;
    }

    /**
     * Set when the delayed automatic refresh runs; later resumes skip it.
     */
    private boolean autoRefreshed;

    @Override
    public void onResume() {
        super.onResume();
        if (!autoRefreshed) {
            //trigger refresh event
            getBaseHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    autoRefreshed = true;
                    getBinding().refreshLayout.autoRefresh();
                }
            }, 100);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        showSkeleton();
    }

    @Override
    public void initListener(View view, Bundle savedInstanceState) {
        ((MaterialHeader) getBinding().refreshLayout.getRefreshHeader()).setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.color_red));

        // With no item animator, appended or re-notified rows update without animation.
        getBinding().recyclerView.setItemAnimator(null);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        int vMargin = getResources().getDimensionPixelSize(R.dimen.fund_detail_item_margin_top);
        int hMarginStart = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        int hMarginEnd = getResources().getDimensionPixelSize(R.dimen.common_margin_end);
        getBinding().recyclerView.setPadding(hMarginStart, vMargin, hMarginEnd, 0);
        getBinding().recyclerView.addItemDecoration(new CustomDecoration(getActivity(), hMarginStart,
                hMarginEnd, false));

        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more stays off while a refresh runs; each response turns it back on.
                rankAdapter.getLoadMoreModule().setEnableLoadMore(false);
                // Resetting the pager makes the request start again at the first page.
                pager.reset();
                requestList();
            }
        });
        rankAdapter = new FundManagerRankAdapter(getRankType());
        // A first page too short to fill the screen does not trigger load-more on its own.
        rankAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        rankAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestList();
            }
        });
        rankAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                FundManagerListResp.FundManagerBean bean = rankAdapter.getItem(position);
                Bundle intent = new Bundle();
                // The manager's personalCode is passed to the detail screen under "intent_data".
                intent.putString("intent_data", bean.personalCode);
                navigateTo(FundManagerDetailActivity.class, intent);
            }
        }, true);
        if (getRankType() == TYPE_STABILITY || getRankType() == TYPE_PROFIT_PROGRESS) {
            View headerView = getLayoutInflater().inflate(R.layout.header_fund_manager_stability,
                    (ViewGroup) getBinding().recyclerView.getParent(), false);
            TextView descTv = headerView.findViewById(R.id.tv_desc);
            descTv.setText(getRankType() == TYPE_STABILITY ? R.string.fund_manager_rank_header_stability : R.string.fund_manager_rank_header_profit_ranking_progress);
            rankAdapter.addHeaderView(headerView);
        }
        getBinding().recyclerView.setAdapter(rankAdapter);
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_common_refresh;
    }
}
