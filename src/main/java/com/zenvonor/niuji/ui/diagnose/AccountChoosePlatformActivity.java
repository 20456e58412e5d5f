/*
 * Lets the user pick a platform for a fund, equity or insurance account from a paged, searchable
 * list and posts the choice through LiveEventBus before closing. An int intent extra selects which
 * endpoints and which bus key are used. A refresh first fetches the platforms already in use
 * through loadUsePlatforms. It then calls loadPlatformList whether that call succeeded or failed,
 * and loadPlatformList places those platforms ahead of the first page of the full list. Load-more
 * calls loadPlatformList alone for later pages. Text changes cancel the current list request and
 * schedule a refresh 600 ms later.
 */
package com.zenvonor.niuji.ui.diagnose;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.zenvonor.niuji.bean.response.SearchPlatformResp;
import com.zenvonor.niuji.databinding.AcAccountChoosePlatformBinding;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.adapter.SearchPlatformAdapter;
import com.zenvonor.niuji.ui.adapter.divider.CustomDecoration;
import com.zenvonor.niuji.ui.adapter.divider.StickHeaderDecoration;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import com.zenvonor.niuji.utils.PagingState;

/**
 * 检测: 添加账户--选择平台
 */
public class AccountChoosePlatformActivity extends BaseActivity<AcAccountChoosePlatformBinding> {
    /**
     * 基金
     */
    public static final int TYPE_FUND = 1;

    /**
     * 股权
     */
    public static final int TYPE_SHARE = 2;

    /**
     * 保险
     */
    public static final int TYPE_INSURANCE = 3;

    /**
     * Built in initIntent; refresh, load-more and the request callbacks all use it.
     */
    private SearchPlatformAdapter adapter;

    /**
     * Page number and in-flight flag shared by both loaders; each loader returns early while the
     * flag is set.
     */
    private final PagingState paging = new PagingState();
    /**
     * Only the request from loadPlatformList is stored here, so cancelling on refresh or on a text
     * change reaches that call and not the loadUsePlatforms call.
     */
    private Request request;

    @Override
    public int getLayoutId() {
        return R.layout.ac_account_choose_platform;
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
        // Fires the refresh listener, which starts the two-step load.
        getBinding().srlCommon.autoRefresh();
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        ((MaterialHeader) getBinding().srlCommon.getRefreshHeader()).setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));
        getBinding().srlCommon.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more stays off during the refresh chain; the list callbacks switch it back
                // on.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                if (request != null && request.getCall() != null) {
                    request.getCall().cancel();
                }
                paging.reset();
                // A refresh goes through loadUsePlatforms first so that the platforms already in
                // use head the first page.
                loadUsePlatforms();
            }
        });
        adapter = new SearchPlatformAdapter();
        int itemMarginCommon = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        getBinding().rvCommon.addItemDecoration(new CustomDecoration(this, itemMarginCommon, itemMarginCommon, true));
        getBinding().rvCommon.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvCommon.addItemDecoration(new StickHeaderDecoration(this));
        getBinding().rvCommon.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // TYPE_SHARE and TYPE_INSURANCE each post on their own key; any other type,
                // including the TYPE_FUND default, uses the generic key.
                LiveEventBus.get(getRequestType() == TYPE_SHARE ? "event_on_add_account_share_choose_platform" :
                                getRequestType() == TYPE_INSURANCE ? "event_on_add_account_insure_choose_platform" :
                                        "event_on_add_account_choose_platform", SearchPlatformResp.SearchPlatformBean.class)
                        .post(AccountChoosePlatformActivity.this.adapter.getItem(position));
                finish();
            }
        }, true);
        // With this off, a short first page does not trigger an immediate load-more.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Later pages pass null, so only the full list is appended and the used platforms
                // are not added again.
                loadPlatformList(null);
            }
        });
        getBinding().rvCommon.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvCommon.setAdapter(adapter);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initObserver() {
        // Gives the layout binding a ClearInputPresenter for its clear-input handler.
        getBinding().setPresenter(new ClearInputPresenter());
        getBinding().editSearch.addTextChangedListener(searchWatcher);
    }

    public class ClearInputPresenter {

        /**
         * Ignores quick repeat taps through the base activity's double-click check, then empties
         * the box, which in turn runs the search watcher.
         */
        public void clearInput(View view) {
            if (isDoubleClick()) {
                return;
            }
            getBinding().editSearch.setText("");
        }
    }

    private final SimpleTextWatcher searchWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // The clear button shows only while the box holds text.
            getBinding().clearButton.setVisibility(s.toString().isEmpty() ? View.GONE : View.VISIBLE);
            if (request != null && request.getCall() != null) {
                request.getCall().cancel();
            }
            // Clearing the flag after cancelling lets the delayed refresh pass the loaders' guard.
            if (paging.isLoading()) {
                paging.setLoading(false);
                getBinding().srlCommon.finishRefresh();
            }
            // Debounce: each keystroke replaces the pending refresh, so typing "ab" quickly fires
            // a single refresh 600 ms after the "b".
            getBaseHandler().removeCallbacks(refreshRunnable);
            getBaseHandler().postDelayed(refreshRunnable, 600);
        }
    };

    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Refreshes through the layout so that the listener's cancel and reset steps run
            // first.
            getBinding().srlCommon.autoRefresh();
        }
    };

    /**
     * The parameter holds the used platforms from a refresh. It is null for load-more or when
     * loadUsePlatforms failed, and it is only passed through to showPlatformList.
     */
    private void loadPlatformList(@Nullable SearchPlatformResp searchPlatformResp) {
        if (paging.isLoading()) {
            return;
        }
        paging.setLoading(true);
        String url;
        // Any type other than share or insurance falls back to the fund endpoint.
        if (getRequestType() == TYPE_SHARE) {
            url = "api/general/lc-instiArchives";
        } else if (getRequestType() == TYPE_INSURANCE) {
            url = "api/general/insurance-books/platform-index";
        } else {
            url = "api/general/fund-books/platform-index";
        }
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this)
                .get(url)
                .param("page", paging.getPage())
                .param("page_size", PagingState.PAGE_SIZE);
        // The keyword is read at send time; blank input sends no filter.
        String keyWord = getBinding().editSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(keyWord)) {
            builder.param("filter[search]", keyWord);
        }
        request = builder.callback(new BaseResponseCallback<SearchPlatformResp>() {
            @Override
            public void onFailure(BaseResult baseResult) {
                super.onFailure(baseResult);
                // Failure clears the flag and sets the refresh header and load-more footer to
                // finished or failed states, so pulling or scrolling retries.
                paging.setLoading(false);
                getBinding().srlCommon.finishRefresh();
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onSuccess(SearchPlatformResp response) {
                paging.setLoading(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                getBinding().srlCommon.finishRefresh();
                // Either the used list or this page is enough to render. Only when both are null
                // does the list clear on the first page or end paging on later ones.
                if (searchPlatformResp != null || response != null) {
                    showPlatformList(searchPlatformResp, response);
                } else {
                    if (paging.isFirstPage()) {
                        adapter.setList(null);
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd(false);
                    }
                }
                // The page advances after every success, including a null one.
                paging.nextPage();
            }
        }).start();
    }

    /**
     * First step of a refresh: fetches the platforms in use, with no page or keyword, then hands
     * the result, or null on failure, to loadPlatformList.
     */
    private void loadUsePlatforms() {
        if (paging.isLoading()) {
            return;
        }
        paging.setLoading(true);
        String url;
        if (getRequestType() == TYPE_SHARE) {
            url = "api/general/share-books/select";
        } else if (getRequestType() == TYPE_INSURANCE) {
            url = "api/general/insurance-books/use-platform-index";
        } else {
            url = "api/general/fund-books/use-platform-index";
        }
        RetrofitHelper.with(this)
                .get(url)
                .callback(new BaseResponseCallback<SearchPlatformResp>() {
                    @Override
                    public void onFailure(BaseResult baseResult) {
                        // The flag is cleared before the hand-off; otherwise loadPlatformList's
                        // guard would return at once and the refresh would never finish.
                        paging.setLoading(false);
                        loadPlatformList(null);
                    }

                    @Override
                    public void onSuccess(SearchPlatformResp response) {
                        // Cleared for the same reason as on failure, so loadPlatformList can set
                        // it again for the list request.
                        paging.setLoading(false);
                        loadPlatformList(response);
                    }
                }).start();
    }

    private int getRequestType() {
        // A missing extra means TYPE_FUND.
        return getIntent().getIntExtra("intent_data", TYPE_FUND);
    }

    /**
     * Builds the rows to show: used platforms first, then this page of the full list. The end of
     * paging is judged only from the size of the full-list page, so, e.g., 3 used platforms plus a
     * short page still end paging.
     */
    private void showPlatformList(SearchPlatformResp usedResp, SearchPlatformResp platformResp) {
        List<SearchPlatformResp.SearchPlatformBean> sendList = new ArrayList<>();
        // either response may be missing, e.g. load-more passes no used platforms
        if (usedResp != null && !(usedResp.data == null || usedResp.data.isEmpty())) {
            sendList.addAll(usedResp.data);
        }
        List<SearchPlatformResp.SearchPlatformBean> platformData = platformResp != null ? platformResp.data : null;
        if (!(platformData == null || platformData.isEmpty())) {
            sendList.addAll(platformData);
        }
        if (sendList.size() > 0) {
            if (!paging.isFirstPage()) {
                adapter.addData(sendList);
                // Paging continues only when the full list returned a whole page; a missing or
                // shorter page ends it.
                if (platformData != null && platformData.size() >= PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                }
            } else {
                adapter.setList(sendList);
                // On the first page, a missing or short full list ends paging with the end footer
                // hidden; otherwise load-more stays available.
                if (platformData == null || platformData.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            // Nothing from either source clears the list on the first page and ends paging
            // otherwise.
            if (paging.isFirstPage()) {
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }
}
