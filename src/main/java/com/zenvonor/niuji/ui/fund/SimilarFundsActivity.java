/*
 * Shows a paged list of funds of the same type as the fund code in the launching intent, with a
 * grid of period options that sets the "type" sent with each request. Pull-to-refresh and
 * confirming a period both reset pageState and ask for the first page. Scrolling to the end asks
 * for the next page through the same loadSimilarFunds path. pageState's loading flag allows one
 * request at a time, and its generation lets responses from before a reset be dropped. Skeleton
 * rows fill the refresh layout until the first response or failure swaps in the real list.
 */
package com.zenvonor.niuji.ui.fund;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.response.OptionalResp;
import com.zenvonor.niuji.bean.response.SimilarFundsResp;
import com.zenvonor.niuji.databinding.AcSimilarFundsBinding;
import com.zenvonor.niuji.ui.adapter.SimilarFundSortAdapter;
import com.zenvonor.niuji.ui.adapter.SimilarFundsAdapter;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import com.zenvonor.niuji.utils.PagingState;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SimilarFundsActivity extends BaseActivity<AcSimilarFundsBinding> {
    /**
     * These codes are sent unchanged as the "type" parameter and passed to
     * SimilarFundsAdapter.getDateStr, so they are not comparable durations: PERIOD_1_WEEK is 7
     * while PERIOD_1_MONTH is 1.
     */
    public static final int PERIOD_1_WEEK = 7;
    public static final int PERIOD_1_MONTH = 1;
    public static final int PERIOD_3_MONTHS = 3;
    public static final int PERIOD_6_MONTHS = 6;
    public static final int PERIOD_1_YEAR = 12;
    public static final int PERIOD_2_YEARS = 24;
    public static final int PERIOD_3_YEARS = 36;
    public static final int PERIOD_5_YEARS = 60;
    public static final int PERIOD_THIS_YEAR = 998;

    /**
     * Once it has a selected item, that item replaces the intent's period in every request.
     */
    private SimilarFundSortAdapter sortAdapter;
    private SimilarFundsAdapter fundsAdapter;
    private final PagingState pageState = new PagingState();

    /**
     * Tells whether the refresh layout holds the real list (true) or the skeleton (false);
     * showSkeleton clears it and showRefreshContentOnce sets it.
     */
    private boolean contentShown;

    @Retention(RetentionPolicy.SOURCE)
    public @interface SortType{}
    
    @Override
    public void initData(Bundle savedInstanceState) {
        // Every request path is built from the fund code, so without one the screen closes; the
        // return stops the refresh and the grid setup below from running.
        if (TextUtils.isEmpty(getFundCode())){
            showToast(getString(R.string.no_data));
            finish();
            return;
        }

        // The skeleton goes in before autoRefresh so placeholders are visible while the first page
        // loads.
        showSkeleton();
        getBinding().refreshLayout.autoRefresh();

        // The order added here is the order of the grid cells; with three columns these nine
        // options fill three rows.
        List<Integer> list = new ArrayList<>();
        list.add(PERIOD_1_WEEK);
        list.add(PERIOD_1_MONTH);
        list.add(PERIOD_3_MONTHS);
        list.add(PERIOD_6_MONTHS);
        list.add(PERIOD_1_YEAR);
        list.add(PERIOD_2_YEARS);
        list.add(PERIOD_3_YEARS);
        list.add(PERIOD_5_YEARS);
        list.add(PERIOD_THIS_YEAR);

        getBinding().rvRelatedFunds.setLayoutManager(new GridLayoutManager(this, 3));
        sortAdapter = new SimilarFundSortAdapter(list);
        sortAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap only moves the highlight; nothing reloads until onConfirm calls
                // confirmSort.
                sortAdapter.setSelected(position);
            }
        });
        getBinding().rvRelatedFunds.setAdapter(sortAdapter);

        // The same margin goes on all four sides of each cell, so two neighbouring cells end up
        // twice the margin apart.
        final int margin = getResources().getDimensionPixelSize(R.dimen.similar_funds_sort_margin);
        getBinding().rvRelatedFunds.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(margin, margin, margin, margin);
            }
        });

        getBinding().tvTitle.setText(SimilarFundsAdapter.getDateStr(getSortPeriod()));

        // When the intent's period is not one of the nine codes, the index is -1 and nothing is
        // selected, so requests fall back to getSortPeriod.
        int index = sortAdapter.getSelectionIndex(getSortPeriod());
        if (index != -1){
            sortAdapter.setSelected(index);
        }
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        // The cast requires the layout's refresh header to be a MaterialHeader.
        MaterialHeader header = (MaterialHeader)getBinding().refreshLayout.getRefreshHeader();
        header.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // This listener uses fundsAdapter, which is only assigned further down, so a
                // refresh must not fire before initIntent has run. Load-more is switched off for
                // the whole refresh so the first page is not followed by a load-more call; both
                // callbacks switch it back on.
                fundsAdapter.getLoadMoreModule().setEnableLoadMore(false);
                // A request still running belongs to the old list; its response is ignored.
                pageState.reset();
                loadSimilarFunds();
            }
        });

        fundsAdapter = new SimilarFundsAdapter();
        // Load-more is not triggered on its own when a page is too short to fill the screen.
        fundsAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        fundsAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadSimilarFunds();
            }
        });
        fundsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A row opens the detail screen only if it has a security code; rows without one
                // ignore the tap.
                SimilarFundsResp.SimilarFundsBean data = fundsAdapter.getItem(position);
                if (data.secuMain != null
                        && !TextUtils.isEmpty(data.secuMain.SecuCode)) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(data.secuMain.SecuCode, data.secuMain.SecuAbbr));
                    navigateTo(FundDetailActivity.class, bundle);
                }
            }
        }, true);
        getBinding().rvSimilarFunds.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvSimilarFunds.setAdapter(fundsAdapter);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initObserver() {
        // The layout's click bindings call the FilterPresenter methods below.
        getBinding().setPresenter(new FilterPresenter());
    }

    /**
     * Each handler returns early on a double click, so one fast double tap cannot start the panel
     * animation twice.
     */
    public class FilterPresenter{
        public void toggleFilter(View view){
            if (isDoubleClick()){
                return;
            }

            toggleFilterPanel();
        }

        public void onConfirm(View view){
            if (isDoubleClick()){
                return;
            }

            confirmSort();
        }

        public void onCancel(View view){
            if (isDoubleClick()){
                return;
            }

            cancelSort();
        }
    }

    /**
     * The panel closes and the sort adapter reverts its selection; the title and the list keep the
     * last confirmed period.
     */
    private void cancelSort(){
        toggleFilterPanel();
        sortAdapter.cancelSelection();
    }

    /**
     * autoRefresh goes through onRefresh, which resets paging and reloads with the newly selected
     * item as "type".
     */
    private void confirmSort(){
        toggleFilterPanel();
        getBinding().tvTitle.setText(SimilarFundsAdapter.getDateStr(sortAdapter.getSelectedItem()));
        getBinding().refreshLayout.autoRefresh();
    }

    private void loadSimilarFunds() {
        // While a request is running, further load-more or refresh calls return here.
        if (pageState.isLoading()) {
            return;
        }
        pageState.setLoading(true);
        // The generation is captured now so the callbacks can tell whether a reset happened while
        // the request was running.
        final int generation = pageState.getGeneration();
        RetrofitHelper.with(this).get("api/fund/funds/{fundCode}/same-type".replace("{fundCode}", getFundCode()))
                .param("page", pageState.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .param("type", sortAdapter.getSelectedItem() != null ? sortAdapter.getSelectedItem() : getSortPeriod())
                .callback(new BaseResponseCallback<SimilarFundsResp>() {
                    @Override
                    public void onSuccess(SimilarFundsResp data) {
                        // A mismatch means this response belongs to a list that has since been
                        // reset, so it is dropped without touching the adapter or the loading
                        // flag.
                        if (generation != pageState.getGeneration()) {
                            return;
                        }
                        // The first response, of any kind, replaces the skeleton with the real
                        // list.
                        showRefreshContentOnce();
                        pageState.setLoading(false);
                        fundsAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        getBinding().refreshLayout.finishRefresh();
                        if (data != null) {
                            renderSimilarFunds(data);
                        } else {
                            // A null body empties the list on the first page; on a later page it
                            // marks the end of the data.
                            if (pageState.isFirstPage()) {
                                fundsAdapter.setList(null);
                            } else {
                                fundsAdapter.getLoadMoreModule().loadMoreEnd(false);
                            }
                        }
                        // The page advances after every handled success, even an empty one, so the
                        // next load-more asks for the following page.
                        pageState.nextPage();
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        if (generation != pageState.getGeneration()) {
                            return;
                        }
                        // A 404 means no similar funds; no error is reported for it
                        if (result.getStatusCode() != ErrorCodes.HTTP_NOT_FOUND) {
                            super.onFailure(result);
                        }
                        showRefreshContentOnce();
                        pageState.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                        fundsAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        // A failed first page leaves an empty list instead of stale rows;
                        // loadMoreFail then shows the retry state.
                        if (pageState.isFirstPage()){
                            fundsAdapter.setList(null);
                        }
                        fundsAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }).start();
    }

    private String getFundCode() {
        return getIntent().getStringExtra("fund_code");
    }

    private int getSortPeriod(){
        // Without an extra, the list is ranked by PERIOD_1_WEEK.
        return getIntent().getIntExtra("fund_sort_date", PERIOD_1_WEEK);
    }

    /**
     * The guard makes the swap happen only once per skeleton, so refreshes and later pages do not
     * set the content again.
     */
    private void showRefreshContentOnce() {
        if (contentShown) {
            return;
        }
        contentShown = true;
        getBinding().refreshLayout.setRefreshContent(getBinding().rvSimilarFunds);
    }

    private void showSkeleton() {
        contentShown = false;
        // The parent is passed only so the root gets layout params; with attach false the view
        // goes into the refresh layout and not into that parent.
        View view = getLayoutInflater().inflate(R.layout.layout_skeleton, (ViewGroup) getBinding().rvSimilarFunds.getParent(), false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_loading);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Placeholder rows shown until the first page arrives
        List<MultiItemEntity> list = new ArrayList<>();
        // Twenty identical placeholder rows are added; this count does not depend on the page
        // size.
        for (int i = 0; i < 20; i++) {
            list.add(new SkeletonBean(505));
        }
        recyclerView.setAdapter(new SkeletonAdapter(list));
        getBinding().refreshLayout.setRefreshContent(view);
    }

    /**
     * A later page is appended, and a page with fewer rows than PAGE_SIZE ends loading while a
     * full one marks loading complete. A first page replaces the list, and if it is short,
     * loadMoreEnd(true) ends loading. An empty or null list clears a first page or ends a later
     * one.
     */
    private void renderSimilarFunds(SimilarFundsResp data) {
        List<SimilarFundsResp.SimilarFundsBean> list = data.data;
        if (list != null && list.size() > 0) {
            if (!pageState.isFirstPage()) {
                fundsAdapter.addData(data.data);
                if (data.data.size() < PagingState.PAGE_SIZE){
                    fundsAdapter.getLoadMoreModule().loadMoreEnd(false);
                }else{
                    fundsAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                fundsAdapter.setList(data.data);
                if (data.data.size() < PagingState.PAGE_SIZE){
                    fundsAdapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            if (pageState.isFirstPage()) {
                fundsAdapter.setList(null);
            } else {
                fundsAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    private void toggleFilterPanel(){
        // Visibility decides the direction: a visible panel fades out, any other state fades in.
        if (getBinding().rvRelatedFunds.getVisibility() == View.VISIBLE){
            ViewAnimator.animate(getBinding().rvRelatedFunds)
                    .alpha(1, 0)
                    .andAnimate(getBinding().btnSecondary)
                    .alpha(1, 0)
                    .andAnimate(getBinding().btnPrimary)
                    .alpha(1, 0)
                    .andAnimate(getBinding().viewDivider)
                    .alpha(1, 0)
                    .duration(300)
                    .onStart(new AnimationListener.Start() {
                        @Override
                        public void onStart() {
                            getBinding().tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_fund_detail_arrow_down_small_red, 0);
                        }
                    })
                    .onStop(new AnimationListener.Stop() {
                        @Override
                        public void onStop() {
                            // The views become INVISIBLE only after the 300 ms fade ends, so the
                            // fade-out stays visible until it finishes.
                            getBinding().rvRelatedFunds.setVisibility(View.INVISIBLE);
                            getBinding().btnSecondary.setVisibility(View.INVISIBLE);
                            getBinding().btnPrimary.setVisibility(View.INVISIBLE);
                            getBinding().viewDivider.setVisibility(View.INVISIBLE);
                        }
                    })
                    .start();
        }else{
            ViewAnimator.animate(getBinding().rvRelatedFunds)
                    .alpha(0, 1)
                    .andAnimate(getBinding().btnSecondary)
                    .alpha(0, 1)
                    .andAnimate(getBinding().btnPrimary)
                    .alpha(0, 1)
                    .andAnimate(getBinding().viewDivider)
                    .alpha(0, 1)
                    .duration(300)
                    .onStart(new AnimationListener.Start() {
                        @Override
                        public void onStart() {
                            getBinding().tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_fund_detail_arrow_up_small_red, 0);
                            // The grid is refreshed and the views made visible as the fade-in
                            // starts, so the highlight matches sortAdapter's current selection
                            // when the panel reappears.
                            sortAdapter.notifyDataSetChanged();
                            getBinding().rvRelatedFunds.setVisibility(View.VISIBLE);
                            getBinding().btnSecondary.setVisibility(View.VISIBLE);
                            getBinding().btnPrimary.setVisibility(View.VISIBLE);
                            getBinding().viewDivider.setVisibility(View.VISIBLE);
                        }
                    })
                    .start();
        }
    }

    @Override
    public boolean useDataBinding() {
        // True means BaseActivity gets the layout through data binding, which getBinding and
        // setPresenter rely on.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_similar_funds;
    }
}
