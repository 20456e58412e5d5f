/*
 * Shows the detail screen for one index valuation taken from the "intent_data" extra: an info item
 * and a chart item at list positions 0 and 1, then a paged list of funds or an empty placeholder.
 * The first load and pull-to-refresh fetch the chart series and then chain into the first fund
 * page, while switching months reloads only the chart. One PagingState is shared by both requests:
 * its loading flag blocks overlapping chart loads, and its page counter picks which fund page to
 * ask for. initIntent creates the adapter, so it must run before initObserver and initData touch
 * it.
 */
package com.zenvonor.niuji.ui.indexvaluation;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.common.EmptyDataBean;
import com.zenvonor.niuji.bean.common.IndexValuationDetailBean;
import com.zenvonor.niuji.bean.response.IndexValuationDetailResp;
import com.zenvonor.niuji.bean.response.IndexValuationMoreResp;
import com.zenvonor.niuji.bean.response.IndexValuationResp;
import com.zenvonor.niuji.databinding.AcIndexValuationDetailBinding;
import com.zenvonor.niuji.ui.adapter.IndexValuationDetailAdapter;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.zenvonor.niuji.utils.PagingState;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class IndexValuationDetailActivity extends BaseActivity<AcIndexValuationDetailBinding> {
    /**
     * Holds the two fixed items followed by fund rows or one EmptyDataBean, all as
     * MultiItemEntity.
     */
    private IndexValuationDetailAdapter adapter;
    /**
     * Shared by loadIndexData, requestMoreFunds, the refresh listener and appendMoreFunds.
     */
    private final PagingState pagingState = new PagingState();

    /**
     * Scans the adapter data from the start and returns the first matching position, or -1 when no
     * item has that type. The result indexes adapter data and does not count header views.
     */
    private int findItemIndex(int type) {
        for (int i = 0; i < this.adapter.getData().size(); i++) {
            if (adapter.getItem(i).getItemType() == type) {
                return i;
            }
        }
        return -1;
    }

    /**
     * When loadFunds is true the loading flag stays set through the chained fund request and is
     * cleared only in its callbacks. Otherwise this callback clears it and dismisses the loading
     * dialog.
     */
    private void loadIndexData(boolean loadFunds, int time) {
        // A request made while another load is in flight is dropped, not queued.
        if (this.pagingState.isLoading()) {
            return;
        }
        this.pagingState.setLoading(true);
        IndexValuationResp.DataBean intentData = getIntentData();
        // The index code from the intent is put into the path, and time is sent as the "time"
        // query parameter.
        RetrofitHelper.with(this).get("api/fund/index-valuations/{code}/index-data".replace("{code}", String.valueOf(intentData.indexCode))).param("time", time).callback(new BaseResponseCallback<IndexValuationDetailResp>() {
            @Override
            public void onFailure(BaseResult baseResult) {
                super.onFailure(baseResult);
                // A failed chart request still goes on to load funds, and the chart keeps whatever
                // series it had.
                if (loadFunds) {
                    IndexValuationDetailActivity.this.requestMoreFunds();
                    return;
                }
                IndexValuationDetailActivity.this.pagingState.setLoading(false);
                IndexValuationDetailActivity.this.dismissLoading();
            }

            @Override
            public void onSuccess(IndexValuationDetailResp indexValuationDetailResp) {
                int chartIndex;
                // 14: the valuation chart item
                if (!(indexValuationDetailResp == null || (chartIndex = IndexValuationDetailActivity.this.findItemIndex(14)) == -1)) {
                    ((IndexValuationDetailBean.IndexValuationList) IndexValuationDetailActivity.this.adapter.getItem(chartIndex)).list = indexValuationDetailResp.data;
                    // The chart item is changed in place, so only that row is redrawn.
                    IndexValuationDetailActivity.this.adapter.refreshNotifyItemChanged(chartIndex);
                }
                if (loadFunds) {
                    IndexValuationDetailActivity.this.requestMoreFunds();
                    return;
                }
                IndexValuationDetailActivity.this.pagingState.setLoading(false);
                IndexValuationDetailActivity.this.dismissLoading();
            }
        }).start();
    }

    /**
     * Returns null when the extra is absent. initData checks for this before any other caller
     * reads indexCode or the other fields.
     */
    private IndexValuationResp.DataBean getIntentData() {
        return (IndexValuationResp.DataBean) getIntent().getSerializableExtra("intent_data");
    }

    /**
     * Asks for the fund page held in pagingState. It does not check the loading flag itself, and
     * it clears the flag in both callbacks.
     */
    private void requestMoreFunds() {
        RetrofitHelper.with(this).get("api/fund/index-valuations/{code}/show-more-fund".replace("{code}", String.valueOf(getIntentData().indexCode))).param("page", this.pagingState.getPage()).callback(new BaseResponseCallback<IndexValuationMoreResp>() {
            @Override
            public void onFailure(BaseResult baseResult) {
                super.onFailure(baseResult);
                IndexValuationDetailActivity.this.dismissLoading();
                IndexValuationDetailActivity.this.pagingState.setLoading(false);
                // When the first page fails, the fund area shows the empty placeholder and
                // load-more is ended.
                if (IndexValuationDetailActivity.this.pagingState.isFirstPage()) {
                    IndexValuationDetailActivity.this.getBinding().refreshLayout.finishRefresh();
                    IndexValuationDetailActivity.this.replaceFundList(null);
                    IndexValuationDetailActivity.this.adapter.getLoadMoreModule().loadMoreEnd(false);
                    return;
                }
                // On a later page the page counter is not advanced, so loadMoreFail lets the user
                // retry the same page.
                IndexValuationDetailActivity.this.getBinding().refreshLayout.finishRefresh();
                IndexValuationDetailActivity.this.adapter.getLoadMoreModule().setEnableLoadMore(true);
                IndexValuationDetailActivity.this.adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onSuccess(IndexValuationMoreResp indexValuationMoreResp) {
                IndexValuationDetailActivity.this.dismissLoading();
                IndexValuationDetailActivity.this.pagingState.setLoading(false);
                // Load-more is turned back on here because the refresh listener turns it off while
                // it runs.
                IndexValuationDetailActivity.this.adapter.getLoadMoreModule().setEnableLoadMore(true);
                IndexValuationDetailActivity.this.getBinding().refreshLayout.finishRefresh();
                if (indexValuationMoreResp != null) {
                    IndexValuationDetailActivity.this.appendMoreFunds(indexValuationMoreResp);
                } else if (IndexValuationDetailActivity.this.pagingState.isFirstPage()) {
                    IndexValuationDetailActivity.this.replaceFundList(null);
                } else {
                    IndexValuationDetailActivity.this.adapter.getLoadMoreModule().loadMoreEnd(false);
                }
                // The page advances after every successful response, including empty or null ones.
                IndexValuationDetailActivity.this.pagingState.nextPage();
            }
        }).start();
    }

    /**
     * Builds the two fixed items that replaceFundList and the item decoration depend on: the info
     * item first, then a chart list with no series yet.
     */
    private void bindInitialData() {
        List items = new ArrayList();
        IndexValuationResp.DataBean intentData = getIntentData();
        getBinding().titleText.setText(checkEmptyText(intentData.indexName));
        getBinding().fundCodeText.setText(checkEmptyText(intentData.secuCode));
        IndexValuationDetailBean.IndexValuationDetailInfo indexValuationDetailInfo = new IndexValuationDetailBean.IndexValuationDetailInfo();
        indexValuationDetailInfo.info = intentData;
        items.add(indexValuationDetailInfo);
        items.add(new IndexValuationDetailBean.IndexValuationList());
        this.adapter.setList(items);
    }

    /**
     * Chooses between three cases. An empty page ends paging. A later page is appended. A first
     * page replaces the tail. A page with fewer rows than PagingState.PAGE_SIZE is treated as the
     * last one.
     */
    private void appendMoreFunds(IndexValuationMoreResp indexValuationMoreResp) {
        if (indexValuationMoreResp.data == null || indexValuationMoreResp.data.size() <= 0) {
            if (this.pagingState.isFirstPage()) {
                replaceFundList(null);
                // Passing true to loadMoreEnd hides the end-of-list footer, so an empty first page
                // shows only the placeholder.
                this.adapter.getLoadMoreModule().loadMoreEnd(true);
                return;
            }
            this.adapter.getLoadMoreModule().loadMoreEnd(false);
        } else if (!this.pagingState.isFirstPage()) {
            // The position of the old last row is taken before addData so that this row is redrawn
            // once it is no longer last.
            int lastIndex = this.adapter.getData().size() - 1;
            this.adapter.addData(indexValuationMoreResp.data);
            this.adapter.refreshNotifyItemChanged(lastIndex);
            if (indexValuationMoreResp.data.size() < PagingState.PAGE_SIZE) {
                this.adapter.getLoadMoreModule().loadMoreEnd(false);
            } else {
                this.adapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            replaceFundList(indexValuationMoreResp.data);
            // A full first page leaves load-more active so that scrolling asks for the next page.
            if (indexValuationMoreResp.data.size() < PagingState.PAGE_SIZE) {
                this.adapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }
    }

    // Replaces everything after the info and chart items with the given funds, or an empty placeholder
    private void replaceFundList(List<IndexValuationDetailBean.MoreFundBean> list) {
        int addedCount;
        int removedCount;
        // Positions 0 and 1 are always the fixed info and chart items, so the fund tail starts at
        // 2.
        List<MultiItemEntity> data = this.adapter.getData();
        if (data.size() > 2) {
            List<MultiItemEntity> subList = data.subList(2, data.size());
            // The sublist is a view of data, so its size is read before the removal.
            removedCount = subList.size();
            data.removeAll(subList);
        } else {
            removedCount = 0;
        }
        // A null or empty list becomes a single placeholder so the fund area is never blank.
        if (list == null || list.isEmpty()) {
            data.add(new EmptyDataBean());
            addedCount = 1;
        } else {
            addedCount = list.size();
            data.addAll(list);
        }
        // The old tail is reported as removed and the new tail as inserted, both starting after
        // any header views and the two fixed items.
        int start = this.adapter.getHeaderLayoutCount() + 2;
        this.adapter.notifyItemRangeRemoved(start, removedCount);
        this.adapter.notifyItemRangeInserted(start, addedCount);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_index_valuation_detail;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initIntent(Bundle bundle) {
        ((MaterialHeader) getBinding().refreshLayout.getRefreshHeader()).setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));
        final int sideMargin = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        final int verticalGap = getResources().getDimensionPixelSize(R.dimen.sys_msg_item_margin_top);
        getBinding().commonList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
                int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
                // getChildAdapterPosition returns -1 for a view that has no adapter position, and
                // such a view gets no offsets.
                if (childAdapterPosition >= 0) {
                    int itemViewType = recyclerView.getAdapter().getItemViewType(childAdapterPosition);
                    // Skip the adapter's header, footer, load-more and empty views
                    if (!(itemViewType == BaseQuickAdapter.FOOTER_VIEW || itemViewType == BaseQuickAdapter.LOAD_MORE_VIEW || itemViewType == BaseQuickAdapter.EMPTY_VIEW || itemViewType == BaseQuickAdapter.HEADER_VIEW)) {
                        // Type 12 gets a top gap. Every type except the type-13 fund rows gets a
                        // bottom gap, so fund rows sit flush against each other. All content types
                        // get equal side margins.
                        if (itemViewType == 12) {
                            rect.top = verticalGap;
                        }
                        if (itemViewType != 13) {
                            rect.bottom = verticalGap;
                        }
                        rect.right = sideMargin;
                        rect.left = sideMargin;
                    }
                }
            }
        });
        // With no item animator, the in-place chart and tail changes redraw at once with no change
        // animation.
        getBinding().commonList.setItemAnimator(null);
        getBinding().commonList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is off during a refresh and is turned back on in requestMoreFunds'
                // callbacks.
                IndexValuationDetailActivity.this.adapter.getLoadMoreModule().setEnableLoadMore(false);
                // Resetting first makes the chained fund request fetch the first page and take the
                // replace branches.
                IndexValuationDetailActivity.this.pagingState.reset();
                int chartIndex = IndexValuationDetailActivity.this.findItemIndex(14);
                // Reloads the chart with its current time selection. It falls back to 12, the same
                // value initData uses, when no chart item exists.
                IndexValuationDetailActivity.this.loadIndexData(true, chartIndex != -1 ? ((IndexValuationDetailBean.IndexValuationList) IndexValuationDetailActivity.this.adapter.getItem(chartIndex)).timeSelection : 12);
            }
        });
        this.adapter = new IndexValuationDetailAdapter(null);
        // Load-more does not fire when the rows do not fill the screen.
        this.adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        this.adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                IndexValuationDetailActivity.this.requestMoreFunds();
            }
        });
        this.adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                MultiItemEntity listItem = IndexValuationDetailActivity.this.adapter.getItem(position);
                // 13: a fund row
                if (listItem.getItemType() == 13) {
                    IndexValuationDetailBean.MoreFundBean moreFundBean = (IndexValuationDetailBean.MoreFundBean) listItem;
                    Bundle bundle = new Bundle();
                    // The fund detail screen gets only the fund's code and name.
                    bundle.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(moreFundBean.secuCode, moreFundBean.fundName));
                    IndexValuationDetailActivity.this.navigateTo(FundDetailActivity.class, bundle);
                }
            }
        }, true);
        getBinding().commonList.setAdapter(this.adapter);
    }

    @Override
    public void initObserver() {
        // A month switch on the chart reloads only the chart series. It shows the loading dialog
        // first, and loadIndexData dismisses it.
        this.adapter.setOnFundDetailListener(new IndexValuationDetailAdapter.OnFundDetailListener() {
            @Override
            public void onSwitchMonth(int time) {
                IndexValuationDetailActivity.this.showLoading();
                IndexValuationDetailActivity.this.loadIndexData(false, time);
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        // Without the extra there is nothing to show, so the screen closes before any field is
        // read.
        if (getIntentData() == null) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }
        bindInitialData();
        showLoading();
        // The first load fetches the chart with time 12 and then the first fund page.
        loadIndexData(true, 12);
    }

    @Override
    public void initView() {}

    @Override
    public void initListener() {}
}
