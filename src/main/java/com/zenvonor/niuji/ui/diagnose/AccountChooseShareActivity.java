/*
 * Lets the user pick a share from a server-side list that is paged and searchable. Choosing one
 * posts it on a LiveEventBus channel and closes the screen. Every load goes through requestShares.
 * A pull-to-refresh resets paging first, and the load-more footer asks for the next page. Typing
 * cancels the running call and waits 600 ms before starting a refresh. pageState's loading flag is
 * shared by all these paths and allows only one request at a time. request keeps the live call so
 * that it can be cancelled. The refresh listener and adapter built in initIntent must exist before
 * autoRefresh runs.
 */
package com.zenvonor.niuji.ui.diagnose;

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
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.Request;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.response.SearchShareResp;
import com.zenvonor.niuji.databinding.AcAccountChooseFundBinding;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.adapter.AccountChooseShareAdapter;
import com.zenvonor.niuji.ui.adapter.divider.CustomDecoration;
import com.zenvonor.niuji.ui.adapter.divider.StickHeaderDecoration;
import com.scwang.smart.refresh.header.MaterialHeader;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.zenvonor.niuji.utils.PagingState;

public class AccountChooseShareActivity extends BaseActivity<AcAccountChooseFundBinding> {
    /**
     * Holds the share rows. It is created in initIntent, and every callback below depends on it.
     */
    private AccountChooseShareAdapter adapter;

    /**
     * The last request started. Refresh and search cancel its call before a new load begins.
     */
    private Request request;

    /**
     * Page number and in-flight flag, shared by requestShares, its callbacks, the refresh listener
     * and the search watcher.
     */
    private final PagingState pageState = new PagingState();

    private final SimpleTextWatcher searchTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // The clear button is shown only while the box holds text, trimmed or not.
            getBinding().clearButton.setVisibility(!s.toString().isEmpty() ? View.VISIBLE : View.GONE);
            // Stops the call made for the previous keyword, so its page is not applied to the new
            // search.
            if (request != null && request.getCall() != null) {
                request.getCall().cancel();
            }
            // The cancelled call may never reach its callbacks. Clearing the flag here keeps the
            // guard in requestShares from dropping the next load.
            if (pageState.isLoading()) {
                pageState.setLoading(false);
                getBinding().srlCommon.finishRefresh();
            }
            // Debounce: each keystroke removes the pending reload and schedules it again. Typing
            // three letters quickly therefore gives one refresh, 600 ms after the last one.
            getBaseHandler().removeCallbacks(reloadTask);
            getBaseHandler().postDelayed(reloadTask, 600);
        }
    };

    private final Runnable reloadTask = new Runnable() {
        @Override
        public void run() {
            // autoRefresh goes through the refresh listener, which resets the page and then loads.
            getBinding().srlCommon.autoRefresh();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.ac_account_choose_fund;
    }

    /**
     * Returns at once if a load is running. Otherwise it sends the current page and PAGE_SIZE,
     * plus a search filter only when the trimmed keyword is not empty.
     */
    private void requestShares() {
        if (pageState.isLoading()) {
            return;
        }
        pageState.setLoading(true);
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this)
                .get("api/general/share-books/share-index")
                .param("page", pageState.getPage())
                .param("page_size", PagingState.PAGE_SIZE);
        // Trimming means input made only of spaces sends no filter.
        String keyword = getBinding().editSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            builder.param("filter[search]", keyword);
        }
        // Kept so that a later refresh or keystroke can cancel this call.
        request = builder.callback(new BaseResponseCallback<SearchShareResp>() {
            @Override
            public void onSuccess(SearchShareResp data) {
                pageState.setLoading(false);
                // Load-more was turned off when the refresh started, so it is turned back on here.
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                getBinding().srlCommon.finishRefresh();
                if (data != null) {
                    applyResult(data);
                } else {
                    if (pageState.isFirstPage()) {
                        adapter.setList(null);
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd(false);
                    }
                }
                // The page advances after any success, including an empty one. On failure it does
                // not advance, so a retry asks for the same page again.
                pageState.nextPage();
            }

            @Override
            public void onFailure(BaseResult result) {
                super.onFailure(result);
                pageState.setLoading(false);
                getBinding().srlCommon.finishRefresh();
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                // Shows the retry footer. The next load-more asks for the same page again.
                adapter.getLoadMoreModule().loadMoreFail();
            }
        }).start();
    }

    /**
     * The first page replaces the list and later pages are appended. A page with fewer rows than
     * PAGE_SIZE, or none at all, ends paging. A full page leaves load-more open.
     */
    private void applyResult(SearchShareResp data) {
        if (data.data != null && data.data.size() > 0) {
            if (!pageState.isFirstPage()) {
                adapter.addData(data.data);
                if (data.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                adapter.setList(data.data);
                if (data.data.size() < PagingState.PAGE_SIZE) {
                    // Passing true hides the end footer, so a short single page shows no
                    // end-of-list marker. A short later page passes false and shows it.
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            if (pageState.isFirstPage()) {
                // An empty first page, for example a search with no matches, clears any old rows.
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
    }

    @Override
    public void initObserver() {
        getBinding().editSearch.addTextChangedListener(searchTextWatcher);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The first load goes through the refresh header, so the spinner shows and the page is
        // reset.
        getBinding().srlCommon.autoRefresh();
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initIntent(Bundle bundle) {
        getBinding().topBar.setTitle("请选择股票");
        ((MaterialHeader) getBinding().srlCommon.getRefreshHeader()).setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));
        getBinding().srlCommon.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is turned off while the list is rebuilt, so it cannot start a request
                // for a page that is being reset.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                if (request != null && request.getCall() != null) {
                    request.getCall().cancel();
                }
                pageState.reset();
                requestShares();
            }
        });
        adapter = new AccountChooseShareAdapter();
        int margin = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        getBinding().rvCommon.addItemDecoration(new CustomDecoration(this, margin, margin, true));
        getBinding().rvCommon.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvCommon.addItemDecoration(new StickHeaderDecoration(this));
        getBinding().rvCommon.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //点击发送通知
                LiveEventBus.get("event_on_add_account_share_choose_share", SearchShareResp.SearchShareBean.class).post(AccountChooseShareActivity.this.adapter.getItem(position));
                finish();
            }
        }, true);
        // A first page that does not fill the screen does not start a load-more by itself.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestShares();
            }
        });
        getBinding().rvCommon.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvCommon.setAdapter(adapter);
        getBinding().clearButton.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the box fires the search watcher, which reloads the list without a
                // filter.
                getBinding().editSearch.setText("");
            }
        }));
        getBinding().editSearch.setHint("请输入股票名称/代码搜索");

    }
}
