/*
 * Lists funds page by page, filtered by the search box text, and hands the tapped fund back
 * through an event bus before closing. A new list always starts with a pull-to-refresh: initData
 * and the debounced search watcher both call autoRefresh, whose listener cancels the pending call,
 * resets the pager and calls loadFundList. Scrolling to the end calls loadFundList again for the
 * next page. The shared PagingState holds the page number and an in-flight flag that blocks
 * overlapping loads, and applyFundList chooses between replacing and appending by whether the
 * pager is still on its first page.
 */
package com.zenvonor.niuji.ui.diagnose;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.Request;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.response.SearchFundResp;
import com.zenvonor.niuji.databinding.AcAccountChooseFundBinding;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.adapter.SearchFundAdapter;
import com.zenvonor.niuji.ui.adapter.divider.CustomDecoration;
import com.zenvonor.niuji.ui.adapter.divider.StickHeaderDecoration;
import com.scwang.smart.refresh.header.MaterialHeader;

import com.zenvonor.niuji.utils.PagingState;

/**
 * 添加账户，选择基金
 */
public class AccountChooseFundActivity extends BaseActivity<AcAccountChooseFundBinding> {

    private final PagingState pager = new PagingState();
    /**
     * The last started request, kept so a refresh or new search text can cancel its call.
     */
    private Request request;
    private SearchFundAdapter adapter;

    private void loadFundList() {
        // Returns early while a page is in flight, so a load-more that arrives during a refresh is
        // dropped.
        if (pager.isLoading()) return;
        pager.setLoading(true);
        RetrofitHelper.RequestBuilder requestBuilder = RetrofitHelper.with(this)
                .get("api/general/fund-books/fund-index")
                .param("page", pager.getPage())
                .param("page_size", PagingState.PAGE_SIZE);
        // The keyword is read when the request is built; if the trimmed text is empty the filter
        // param is left out and all funds are listed.
        String keyword = getBinding().editSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            requestBuilder.param("filter[search]", keyword);
        }
        request = requestBuilder.callback(new BaseResponseCallback<SearchFundResp>() {

            @Override
            public void onFailure(@NonNull BaseResult baseResult) {
                super.onFailure(baseResult);
                pager.setLoading(false);
                getBinding().srlCommon.finishRefresh();
                // Re-enables load-more, which the refresh listener turned off, then marks it
                // failed; the pager is not advanced, so the same page is requested again.
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onSuccess(SearchFundResp searchFundResp) {
                pager.setLoading(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                getBinding().srlCommon.finishRefresh();
                if (searchFundResp != null) {
                    applyFundList(searchFundResp);
                } else {
                    if (pager.isFirstPage()) {
                        adapter.setList(null);
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd(false);
                    }
                }
                // Advances after every success, including null or empty bodies, and only after
                // applyFundList, so applyFundList still sees the page that was just loaded as
                // current.
                pager.nextPage();
            }
        }).start();
    }

    private void applyFundList(SearchFundResp searchFundResp) {
        // A later page with fewer than PAGE_SIZE items ends load-more; a full later page completes
        // it so another page can be requested.
        if (searchFundResp.data != null && searchFundResp.data.size() > 0) {
            if (!pager.isFirstPage()) {
                adapter.addData(searchFundResp.data);
                if (searchFundResp.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // The first page replaces the list; if it is short, load-more ends with true,
                // unlike later pages, which pass false.
                adapter.setList(searchFundResp.data);
                if (searchFundResp.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            if (pager.isFirstPage()) {
                // An empty first page clears the list; an empty later page only ends load-more.
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_account_choose_fund;
    }

    @Override
    public void initData(Bundle bundle) {
        // Opening the screen triggers the refresh listener, which loads the first page.
        getBinding().srlCommon.autoRefresh();
    }

    @Override
    public void initIntent(Bundle bundle) {
        ((MaterialHeader) getBinding().srlCommon.getRefreshHeader()).setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));
        getBinding().srlCommon.setOnRefreshListener(refreshLayout -> {
            // Disabled during a refresh so scrolling cannot request a second page; both callbacks
            // turn it back on.
            adapter.getLoadMoreModule().setEnableLoadMore(false);
            if (request != null && request.getCall() != null) {
                request.getCall().cancel();
            }
            pager.reset();
            loadFundList();
        });

        // 初始化列表
        adapter = new SearchFundAdapter();

        int margin = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        CustomDecoration decoration = new CustomDecoration(this, margin, margin, true);
        getBinding().rvCommon.addItemDecoration(decoration);
        getBinding().rvCommon.setLayoutManager(new LinearLayoutManager(this));
        //绑定吸顶布局管理
        StickHeaderDecoration stickHeaderDecoration = new StickHeaderDecoration(this);
        getBinding().rvCommon.addItemDecoration(stickHeaderDecoration);
        getBinding().rvCommon.setAdapter(adapter);

        // Posts the tapped fund on the add-account event for whichever screen observes it, then
        // closes this one.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            LiveEventBus.get("event_on_add_account_choose_fund", SearchFundResp.SearchFundBean.class).post(this.adapter.getItem(position));
            finish();
        }, true);

        // Load-more does not fire when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadFundList);

        getBinding().rvCommon.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvCommon.setAdapter(adapter);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initObserver() {
        // Binding the presenter lets the layout's clear button call clearInput.
        getBinding().setPresenter(new AccountChooseFundPresenter());
        getBinding().editSearch.addTextChangedListener(searchWatcher);
    }

    @Override
    public void initListener() {
    }

    public class AccountChooseFundPresenter {

        public void clearInput(View view) {
            if (isDoubleClick()) return;
            // Clearing the text fires searchWatcher, so the full list reloads after the debounce
            // delay.
            getBinding().editSearch.setText("");
        }
    }

    private final SimpleTextWatcher searchWatcher = new SimpleTextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            // The clear button is visible only while the box holds text.
            getBinding().clearButton.setVisibility(s.toString().isEmpty() ? View.GONE : View.VISIBLE);
            if (request != null && request.getCall() != null) {
                request.getCall().cancel();
            }
            // The in-flight flag is cleared here so the next loadFundList is not blocked by the
            // call just canceled.
            if (pager.isLoading()) {
                pager.setLoading(false);
                getBinding().srlCommon.finishRefresh();
            }
            // Debounce: each edit restarts a 600 ms timer, so typing three letters quickly
            // triggers a single refresh 600 ms after the last one.
            getBaseHandler().removeCallbacks(searchRunnable);
            getBaseHandler().postDelayed(searchRunnable, 600L);
        }
    };

    private final Runnable searchRunnable = new Runnable() {

        @Override
        public void run() {
            // Goes through the refresh listener rather than loadFundList, so the pager is reset
            // and page one is fetched with the new keyword.
            getBinding().srlCommon.autoRefresh();
        }
    };
}
