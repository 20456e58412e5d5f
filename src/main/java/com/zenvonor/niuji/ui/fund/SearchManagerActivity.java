/*
 * Lists fund managers page by page and filters them by name as the user types. Each text change
 * cancels the call in flight, clears the loading flag and restarts a 600 ms timer. When the timer
 * fires, autoRefresh runs the refresh listener, which resets paging and calls requestPage with the
 * trimmed query. The returned Request is kept so that both the watcher and a refresh can cancel
 * it. Results stay sorted in the adapter, with later pages merged into the rows already shown and
 * the whole list sorted again, and a tap opens the manager's detail page by personal code.
 */
package com.zenvonor.niuji.ui.fund;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.Request;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.response.SearchManagerResp;
import com.zenvonor.niuji.databinding.AcSearchManagerBinding;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.adapter.SearchManagerAdapter;
import com.zenvonor.niuji.ui.adapter.divider.StickHeaderDecoration;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Collections;
import java.util.List;

import com.zenvonor.niuji.utils.PagingState;

public class SearchManagerActivity extends BaseActivity<AcSearchManagerBinding> {
    private final PagingState paginator = new PagingState();
    private SearchManagerAdapter adapter;
    /**
     * Handle of the latest call. Every requestPage replaces it, so a cancel always targets the
     * newest request.
     */
    private Request request;

    private final SimpleTextWatcher searchWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // The clear button is visible only while the box has text.
            getBinding().ivClear.setVisibility(s.toString().isEmpty() ? View.GONE : View.VISIBLE);

            if (request != null && request.getCall() != null) {
                request.getCall().cancel();
            }

            // Clearing the flag by hand lets the coming refresh start a request, even if the
            // cancelled call has not reported back yet.
            if (paginator.isLoading()) {
                paginator.setLoading(false);
                getBinding().srlCommon.finishRefresh();
            }

            // Debounce: each keystroke pushes the search back, so typing two letters quickly gives
            // one search, 600 ms after the last letter.
            getBaseHandler().removeCallbacks(searchRunnable);
            getBaseHandler().postDelayed(searchRunnable, 600);
        }
    };

    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            getBinding().srlCommon.autoRefresh();
        }
    };

    /**
     * No generation check is made here; a response that is out of date is handled by cancelling
     * the previous call before a new one starts.
     */
    private void requestPage() {
        if (paginator.isLoading()) {
            return;
        }
        paginator.setLoading(true);

        // Rows are asked for sorted by ChineseName, MANAGER_PAGE_SIZE per page.
        RetrofitHelper.RequestBuilder requestBuilder = RetrofitHelper.with(this)
                .get("api/fund/managers")
                .param("page", paginator.getPage())
                .param("page_size", PagingState.MANAGER_PAGE_SIZE)
                .param("sort", "ChineseName");

        String searchQuery = getBinding().edtSearch.getText().toString().trim();
        // A blank or all-space query sends no name filter, so the unfiltered list is requested.
        if (!TextUtils.isEmpty(searchQuery)) {
            requestBuilder.param("filter[name]", searchQuery);
        }

        // Kept so that a later keystroke or refresh can cancel this call.
        request = requestBuilder.callback(new BaseResponseCallback<SearchManagerResp>() {
            @Override
            public void onFailure(BaseResult result) {
                super.onFailure(result);

                paginator.setLoading(false);
                getBinding().srlCommon.finishRefresh();
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onSuccess(SearchManagerResp resp) {
                paginator.setLoading(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                getBinding().srlCommon.finishRefresh();

                if (resp != null) {
                    applyManagerResponse(resp);
                } else if (paginator.isFirstPage()) {
                    adapter.setList(null);
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                }
                // The page advances only after a success, so a failed page is requested again on
                // the next load-more.
                paginator.nextPage();
            }
        }).start();
    }

    /**
     * 跳转基金经理详情页
     */
    private void openManagerDetail(SearchManagerResp.SearchManagerBean managerBean) {
        Bundle bundle = new Bundle();
        // The detail page receives only the manager's PersonalCode.
        bundle.putString("intent_data", managerBean.PersonalCode);
        navigateTo(FundManagerDetailActivity.class, bundle);
    }

    /**
     * On page one the rows are sorted, then shown. Page two's rows are added to the adapter's list
     * and the whole list is sorted again, so a manager from page two can land above rows from page
     * one. A page with fewer than MANAGER_PAGE_SIZE rows ends load-more.
     */
    private void applyManagerResponse(SearchManagerResp resp) {

        if (resp.data != null && resp.data.size() > 0) {
            if (paginator.isFirstPage()) {
                Collections.sort(resp.data);
                adapter.setList(resp.data);

                if (resp.data.size() < PagingState.MANAGER_PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            } else {
                // A raw List, because the adapter's rows and the new page are sorted together by
                // the beans' natural ordering.
                List data = adapter.getData();
                data.addAll(resp.data);
                Collections.sort(data);

                adapter.setList(data);

                if (resp.data.size() < PagingState.MANAGER_PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        } else if (paginator.isFirstPage()) {
            // An empty first page, such as a name with no match, clears the list.
            adapter.setList(null);
        } else {
            adapter.getLoadMoreModule().loadMoreEnd(false);
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)
                .statusBarColor(R.color.color_bg_fund_detail)
                .statusBarDarkFont(false, 0.2f)
                .flymeOSStatusBarFontColor(R.color.app_color_white)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Starts the first load through the refresh listener.
        getBinding().srlCommon.autoRefresh();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initIntent(Bundle intent) {
        // init refresh layout
        ((MaterialHeader) getBinding().srlCommon.getRefreshHeader()).setColorSchemeColors(
                ContextCompat.getColor(this, R.color.color_red));
        getBinding().srlCommon.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Cancels any call still pending, so only the new request is left running.
                if (request != null && request.getCall() != null) {
                    request.getCall().cancel();
                }
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                paginator.reset();
                requestPage();
            }
        });

        // init adapter
        adapter = new SearchManagerAdapter();

        // init recycle view
        getBinding().rvCommon.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvCommon.addItemDecoration(new StickHeaderDecoration(this));
        getBinding().rvCommon.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                openManagerDetail(SearchManagerActivity.this.adapter.getItem(position));
            }
        }, true);

        // Load-more does not fire while the list does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestPage();
            }
        });

        getBinding().rvCommon.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvCommon.setAdapter(adapter);
    }

    @Override
    public void initObserver() {
        getBinding().setPresenter(new SearchManagerPresenter());

        // The watcher is attached here, so any edit from now on triggers the debounced search.
        getBinding().edtSearch.addTextChangedListener(searchWatcher);
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_search_manager;
    }

    public class SearchManagerPresenter {

        /**
         * 清空搜索输入
         *
         * @param view 清除按钮
         */
        public void clearInput(View view) {
            if (isDoubleClick()) {
                return;
            }
            // Clearing the text fires the watcher, which hides the clear button and, 600 ms later,
            // reloads the unfiltered list.
            getBinding().edtSearch.setText("");
        }
    }
}
