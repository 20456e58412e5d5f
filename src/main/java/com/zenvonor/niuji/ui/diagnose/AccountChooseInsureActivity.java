/*
 * Shows a searchable, paged list of insurance products and posts the tapped one through
 * LiveEventBus before closing. Every fresh load goes through the pull-to-refresh layout. Its
 * refresh handler cancels any in-flight call, resets the shared PagingState and calls
 * loadInsureList, while scrolling to the end calls loadInsureList again for the next page. Typing
 * in the search box cancels the current call and restarts a 600 ms timer that fires a new refresh.
 * The keyword is read from the text field when each request is built. The paging flag keeps
 * requests from overlapping, and every callback path clears it.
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
import com.zenvonor.niuji.bean.response.SearchInsureResp;
import com.zenvonor.niuji.databinding.AcAccountChooseFundBinding;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.adapter.AccountChooseInsureAdapter;
import com.zenvonor.niuji.ui.adapter.divider.CustomDecoration;
import com.zenvonor.niuji.ui.adapter.divider.StickHeaderDecoration;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.zenvonor.niuji.utils.PagingState;

/**
 * 检测: 添加账户--选择保险名称
 */
public class AccountChooseInsureActivity extends BaseActivity<AcAccountChooseFundBinding> {
    /**
     * Created in initIntent; the refresh listener and both request callbacks dereference it, so no
     * load may start before that method has run.
     */
    private AccountChooseInsureAdapter adapter;

    /**
     * Shared by refresh, load-more and the search watcher: holds the current page and an in-flight
     * flag that loadInsureList checks to drop overlapping calls.
     */
    private final PagingState paging = new PagingState();
    /**
     * Latest list request, kept so that a refresh or a text change can cancel its call before
     * another one starts.
     */
    private Request request;
    @Override
    public int getLayoutId() {
        return R.layout.ac_account_choose_fund;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Starts the first load by firing the refresh listener registered in initIntent.
        getBinding().srlCommon.autoRefresh();
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        getBinding().topBar.setTitle("请选择产品名称");
        ((MaterialHeader) getBinding().srlCommon.getRefreshHeader()).setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));
        getBinding().srlCommon.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is switched off while a refresh loads so the two cannot run together;
                // both request callbacks switch it back on.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                if (request != null && request.getCall() != null) {
                    request.getCall().cancel();
                }
                // Paging state is reset so the refresh requests from the start rather than after
                // the last page loaded.
                paging.reset();
                loadInsureList();
            }
        });
        adapter = new AccountChooseInsureAdapter();
        int itemMarginCommon = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        getBinding().rvCommon.addItemDecoration(new CustomDecoration(this, itemMarginCommon, itemMarginCommon, true));
        getBinding().rvCommon.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvCommon.addItemDecoration(new StickHeaderDecoration(this));
        getBinding().rvCommon.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Sends the tapped item on this bus key, then finishes, so only observers of that
                // key receive the choice.
                LiveEventBus.get("event_on_add_account_insure_choose_insure", SearchInsureResp.SearchInsureBean.class).post(AccountChooseInsureActivity.this.adapter.getItem(position));
                finish();
            }
        }, true);
        // With this off, a first page too short to fill the screen does not trigger an immediate
        // load-more.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadInsureList();
            }
        });
        getBinding().rvCommon.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvCommon.setAdapter(adapter);
        getBinding().clearButton.setOnClickListener(new DebouncedClickListener(view -> getBinding().editSearch.setText("")));
        getBinding().editSearch.setHint("请输入产品名称/公司名称搜索");
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initObserver() {
        getBinding().editSearch.addTextChangedListener(searchWatcher);
    }

    private void loadInsureList() {
        // Returns early while a page is loading; the text watcher clears the flag first when it
        // needs a new load to go through.
        if (paging.isLoading()) {
            return;
        }
        paging.setLoading(true);
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this)
                .get("api/general/insurance-books/insurance-index")
                .param("page", paging.getPage())
                .param("page_size", PagingState.PAGE_SIZE);
        // The filter is only added for non-blank input, so an empty or all-space search box lists
        // everything.
        String keyWord = getBinding().editSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(keyWord)) {
            builder.param("filter[search]", keyWord);
        }
        request = builder.callback(new BaseResponseCallback<SearchInsureResp>() {
            @Override
            public void onFailure(BaseResult baseResult) {
                super.onFailure(baseResult);
                // Clears the flag and puts both the refresh header and the load-more footer into a
                // finished or failed state, so the user can pull or scroll to retry.
                paging.setLoading(false);
                getBinding().srlCommon.finishRefresh();
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onSuccess(SearchInsureResp response) {
                paging.setLoading(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                getBinding().srlCommon.finishRefresh();
                if (response != null) {
                    showInsureItems(response);
                } else {
                    // A null body empties the list on the first page and only marks the end on
                    // later pages.
                    if (paging.isFirstPage()) {
                        adapter.setList(null);
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd(false);
                    }
                }
                // The page advances after every success, including a null or empty one.
                paging.nextPage();
            }
        }).start();
    }

    private void showInsureItems(SearchInsureResp insureResp) {
        // First page replaces the list and, when shorter than PAGE_SIZE, ends paging with the end
        // footer hidden. Later pages append and end paging when short. No data clears the list on
        // the first page or ends paging otherwise.
        if (insureResp.data != null && insureResp.data.size() > 0) {
            if (!paging.isFirstPage()) {
                adapter.addData(insureResp.data);
                if (insureResp.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                adapter.setList(insureResp.data);
                if (insureResp.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            if (paging.isFirstPage()) {
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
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
            // Clearing the flag after cancelling lets the coming refresh pass the guard in
            // loadInsureList.
            if (paging.isLoading()) {
                paging.setLoading(false);
                getBinding().srlCommon.finishRefresh();
            }
            // Debounce: each keystroke drops the pending refresh and schedules a new one. Three
            // letters typed 200 ms apart therefore fire one refresh, 600 ms after the last letter.
            getBaseHandler().removeCallbacks(refreshRunnable);
            getBaseHandler().postDelayed(refreshRunnable, 600);
        }
    };

    /**
     * Refreshes through the layout so that the listener's cancel and reset steps run before the
     * search reloads.
     */
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            getBinding().srlCommon.autoRefresh();
        }
    };
}
