/*
 * Shows a paged, pull-to-refresh list of funds that the user can tick or pin to the top, then
 * posts the changed items back. With an empty search box, a refresh first pages through
 * focus-on-products; once that runs short, it continues with search-funds, whose results are added
 * below. With text typed, a refresh pages only through search-funds filtered by that text. Both
 * loaders share one PagingState and the noMoreData flag, which also decides which endpoint
 * load-more calls next. A checked search checkbox stops after the focus list, and toggling it or
 * typing cancels the pending request and restarts from page one.
 */
package com.zenvonor.niuji.ui.studio.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.Request;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.common.ProductEditBean;
import com.zenvonor.niuji.bean.response.SuggestFundResp;
import com.zenvonor.niuji.bean.response.SuggestSearchFundResp;
import com.zenvonor.niuji.databinding.AcSuggestFundBinding;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.adapter.SuggestFundAdapter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.zenvonor.niuji.bean.common.FundItem;

import java.util.ArrayList;
import java.util.List;

import com.zenvonor.niuji.utils.PagingState;

public class SuggestFundActivity extends BaseActivity<AcSuggestFundBinding> {

    /**
     * Page counter and in-flight flag shared by both endpoints. Each loader returns early while it
     * is set, so only one list request runs at a time. It is reset whenever paging switches from
     * focus funds to search funds.
     */
    private final PagingState pager = new PagingState();
    private SuggestFundAdapter adapter;
    // set once the focus list is exhausted; further pages then come from the search list
    private boolean noMoreData;
    /**
     * The last list request started by either loader, kept so the checkbox and the search debounce
     * can cancel its call before restarting. The submit request is not stored here.
     */
    private Request request;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Starting a refresh in code runs the same onRefresh handler as a pull, which loads the
        // first page.
        getBinding().refreshLayout.autoRefresh();
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        getBinding().topBar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitOperations();
            }
        });
        final MaterialHeader refreshHeader = (MaterialHeader) getBinding().refreshLayout.getRefreshHeader();
        refreshHeader.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more stays off while a refresh is in flight, so scrolling cannot start a
                // second request. Each loader's callbacks turn it back on.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                pager.reset();
                final String searchText = getBinding().layoutSearch.searchInput.getText().toString().trim();
                // With search text the focus list is skipped. Marking it exhausted sends this
                // refresh and every later load-more to searchFunds, filtered by that text.
                noMoreData = !searchText.isEmpty();
                if (!searchText.isEmpty()) {
                    searchFunds();
                } else requestFocusFunds();
            }
        });

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SuggestFundAdapter();
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // noMoreData picks the endpoint. False continues the focus list at the pager's
                // current page; true continues the search list.
                if (noMoreData) searchFunds();
                else requestFocusFunds();
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The item is read before it is removed so it can be put back at the top.
                final FundItem fundItem = SuggestFundActivity.this.adapter.getItem(position);
                if (view.getId() == R.id.tv_set_top) {
                    // Pinning moves the row to index 0, and rows 1 through position each shift
                    // down by one. notifyItemRangeChanged(1, position) rebinds exactly those rows;
                    // for example, pinning row 3 rebinds rows 1, 2 and 3.
                    SuggestFundActivity.this.adapter.removeAt(position);
                    SuggestFundActivity.this.adapter.addData(0, fundItem);
                    fundItem.setTop(true);
                    SuggestFundActivity.this.adapter.notifyItemRangeChanged(1, position);
                    getBinding().recyclerView.scrollToPosition(0);
                } else if (view.getId() == R.id.iv_check) {
                    // Flips the item's selected flag and redraws only its row. submitOperations
                    // later sends this flag for edited items.
                    fundItem.setSelected(!fundItem.getSelected());
                    SuggestFundActivity.this.adapter.refreshNotifyItemChanged(position);
                }
            }
        }, true);
        getBinding().recyclerView.setAdapter(adapter);
    }

    @Override
    public void initObserver() {
        getBinding().layoutSearch.searchCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Cancels any pending call and clears every loading indicator, so the loaders'
                // isLoading guard does not block the restart below.
                if (request != null && request.getCall() != null) request.getCall().cancel();
                if (pager.isLoading()) pager.setLoading(false);
                if (getBinding().refreshLayout.isRefreshing()) getBinding().refreshLayout.finishRefresh();
                if (adapter.getLoadMoreModule().isLoading()) adapter.getLoadMoreModule().loadMoreComplete();
                // Clearing the text fires the text watcher, but focus is dropped right after. The
                // debounced searchRunnable therefore skips its own restart, and only this
                // autoRefresh runs.
                getBinding().layoutSearch.searchInput.setText("");
                getBinding().layoutSearch.searchInput.clearFocus();
                getBinding().refreshLayout.autoRefresh();
            }
        });

        getBinding().layoutSearch.searchInput.addTextChangedListener(searchTextWatcher);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_suggest_fund;
    }

    /**
     * Handles one focus-list page, marking every returned fund selected and checked. A page
     * shorter than PAGE_SIZE, or an empty one, ends the focus list and sets noMoreData. Unless the
     * checkbox is checked, the pager then resets and searchFunds adds its first page below. For
     * example, if PAGE_SIZE were 20, a first page of 7 replaces the list and chains a search at
     * once, while a later page of 20 appends and just completes load-more.
     */
    private void onFundsLoaded(final SuggestFundResp data) {
        final List<SuggestFundResp.FundBean> fundBeans = data.data;
        if (fundBeans != null && fundBeans.size() > 0) {
            for (SuggestFundResp.FundBean fundBean : data.data) {
                fundBean.isSelected = true;
                fundBean.isChecked = true;
            }
            if (!pager.isFirstPage()) {
                adapter.addData(data.data);
                if (data.data.size() < PagingState.PAGE_SIZE) {
                    noMoreData = true;
                    if (!getBinding().layoutSearch.searchCheckBox.isChecked()) {
                        pager.reset();
                        searchFunds();
                    } else adapter.getLoadMoreModule().loadMoreEnd();
                } else adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                // A full first page only replaces the list. Load-more was already re-enabled by
                // the caller, so the next scroll fetches the next focus page.
                adapter.setList(data.data);
                if (data.data.size() < PagingState.PAGE_SIZE) {
                    noMoreData = true;
                    if (!getBinding().layoutSearch.searchCheckBox.isChecked()) {
                        pager.reset();
                        searchFunds();
                    } else adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        } else {
            noMoreData = true;
            if (!getBinding().layoutSearch.searchCheckBox.isChecked()) {
                // An empty first page clears the list before the search results are chained in.
                if (pager.isFirstPage()) adapter.setList(null);
                pager.reset();
                searchFunds();
            } else {
                if (pager.isFirstPage()) adapter.setList(null);
                else adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    /**
     * Loads one page of search-funds. isFilter records whether a search term was sent, so the
     * callback chooses between replacing and appending by what was requested, not by the text at
     * reply time. pager.nextPage runs after every success, including a null body.
     */
    private void searchFunds() {
        if (pager.isLoading()) return;
        pager.setLoading(true);
        final RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this)
                .get("api/general/focus-on-products/search-funds")
                .param("page", pager.getPage())
                .param("page_size", PagingState.PAGE_SIZE);
        final String trim = getBinding().layoutSearch.searchInput.getText().toString().trim();
        boolean filter;
        if (!trim.isEmpty()) {
            builder.param("filter[search]", trim);
            filter = true;
        } else filter = false;
        final boolean isFilter = filter;
        builder.callback(new BaseResponseCallback<SuggestSearchFundResp>() {
            @Override
            public void onFailure(BaseResult baseResult) {
                // A failure leaves the page number unchanged, so a retried load-more asks for the
                // same page.
                SuggestFundActivity.this.dismissLoading();
                super.onFailure(baseResult);
                pager.setLoading(false);
                getBinding().refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onSuccess(SuggestSearchFundResp fundResp) {
                SuggestFundActivity.this.dismissLoading();
                pager.setLoading(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                getBinding().refreshLayout.finishRefresh();
                if (fundResp != null) onSearchFundsLoaded(fundResp, isFilter);
                else if (!(isFilter || adapter.getData().size() == 0) || !pager.isFirstPage()) {
                    adapter.getLoadMoreModule().loadMoreEnd(adapter.getData().size() < PagingState.PAGE_SIZE ? true : false);
                } else {
                    adapter.setList(null);
                }
                pager.nextPage();
            }
        });
        // Stored so a checkbox change or a new search can cancel this call.
        request = builder.start();
    }

    private void requestFocusFunds() {
        if (pager.isLoading()) return;
        pager.setLoading(true);
        request = RetrofitHelper.with(this).get("api/business/focus-on-products")
                .param("page", pager.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<SuggestFundResp>() {
                    @Override
                    public void onFailure(BaseResult baseResult) {
                        SuggestFundActivity.this.dismissLoading();
                        super.onFailure(baseResult);
                        pager.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        adapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onSuccess(SuggestFundResp fundResp) {
                        SuggestFundActivity.this.dismissLoading();
                        // Loading is cleared before onFundsLoaded because that method may chain
                        // straight into searchFunds, which would otherwise stop at its isLoading
                        // guard.
                        pager.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        getBinding().refreshLayout.finishRefresh();
                        if (fundResp != null) {
                            onFundsLoaded(fundResp);
                            // Skipped once the focus list has ended. In that case the pager may
                            // have been reset for the search list and must stay on its first page.
                            if (!noMoreData) pager.nextPage();
                        } else {
                            // A null body ends the focus list like an empty page. When the search
                            // list follows, however, the whole list is cleared even on a later
                            // page.
                            noMoreData = true;
                            if (getBinding().layoutSearch.searchCheckBox.isChecked()) {
                                if (pager.isFirstPage()) adapter.setList(null);
                                else adapter.getLoadMoreModule().loadMoreEnd(false);
                            } else {
                                pager.reset();
                                adapter.setList(null);
                                searchFunds();
                            }
                        }
                    }
                }).start();
    }

    /**
     * On a first page, filtered results replace the list, while unfiltered results are added after
     * any focus funds already shown. The footer is then hidden if the whole list has fewer than
     * PAGE_SIZE rows. Later pages append, and a short one ends load-more with the end footer
     * visible.
     */
    private void onSearchFundsLoaded(final SuggestSearchFundResp data, boolean isFilter) {
        final List<SuggestSearchFundResp.FundSearchBean> fundBeans = data.data;
        if (fundBeans != null && fundBeans.size() > 0) {
            if (!pager.isFirstPage()) {
                adapter.addData(data.data);
                if (data.data.size() < PagingState.PAGE_SIZE) adapter.getLoadMoreModule().loadMoreEnd(false);
                else adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                if (isFilter || adapter.getData().size() <= 0) adapter.setList(data.data);
                else adapter.addData(data.data);
                if (adapter.getData().size() < PagingState.PAGE_SIZE) adapter.getLoadMoreModule().loadMoreEnd(true);
                else adapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            // An empty page keeps rows that came from the focus list or from earlier pages and
            // just ends load-more. The list is cleared only for an empty first page that is
            // filtered or has nothing to keep.
            if (!isFilter && adapter.getData().size() != 0 || !pager.isFirstPage()) {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            } else adapter.setList(null);

        }
    }

    /**
     * Sends only items whose isEdit() is true, each as its desc, selected flag and pin flag, in
     * one JSON post. If no item is edited, it only shows a toast.
     */
    private void submitOperations() {
        final List<FundItem> data = new ArrayList<>();
        for (FundItem item : adapter.getData()) {
            if (item.isEdit()) data.add(item);
        }
        if (data.isEmpty()) showToast("数据无变化");
        else {
            final List<ProductEditBean> beans = new ArrayList<>();
            for (FundItem item : data) {
                beans.add(new ProductEditBean(item.getDesc(), item.getSelected(), item.isSetTop()));
            }
            RetrofitHelper.with(this).post("api/general/focus-on-products/operation")
                    .param("data", beans)
                    .mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
                    .showLoading()
                    .callback(new BaseResponseCallback() {
                        @Override
                        public void onSuccess(BaseResult baseResult) {
                            SuggestFundActivity.this.showSuccess("修改成功");
                            // Posts event_on_studio_edit on LiveEventBus for any observers, then
                            // finishes the screen after 1000 ms, leaving the success message on
                            // screen until then.
                            LiveEventBus.get("event_on_studio_edit", String.class).post("event_on_studio_edit");
                            SuggestFundActivity.this.getBaseHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1000);
                        }
                    }).start();
        }
    }

    // restarts the search 600 ms after the last edit
    private final SimpleTextWatcher searchTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            getBaseHandler().removeCallbacks(searchRunnable);
            getBaseHandler().postDelayed(searchRunnable, 600);
        }
    };

    /**
     * Acts only while the input has focus, so text set in code after focus is cleared, such as the
     * checkbox reset, does not reload. It cancels the current request and clears loading state
     * before autoRefresh. The refresh handler then reads the current text and picks the endpoint.
     */
    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            if (getBinding().layoutSearch.searchInput.isFocused()) {
                if (request != null && request.getCall() != null) request.getCall().cancel();
                if (pager.isLoading()) pager.setLoading(false);
                if (getBinding().refreshLayout.isRefreshing()) getBinding().refreshLayout.finishRefresh();
                if (adapter.getLoadMoreModule().isLoading()) adapter.getLoadMoreModule().loadMoreComplete();
                getBinding().refreshLayout.autoRefresh();
            }
        }
    };

}
