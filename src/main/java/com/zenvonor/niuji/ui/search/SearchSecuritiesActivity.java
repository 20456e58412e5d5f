/*
 * Shows a paged, searchable list of account-opening products fetched from one GET endpoint,
 * filtered by the trimmed search text sent as "company". Keystrokes are debounced for 600 ms
 * before searchRunnable cancels the in-flight request and reloads page one. Pull-to-refresh and
 * load-more both go through fetchPage, which the shared PagingState loading flag guards. The
 * boolean "intent_data" extra turns on select mode: tapping an item publishes it over LiveEventBus
 * and closes the screen, and requests add the studio url. Otherwise the open button posts the
 * product id and then opens a web page.
 */
package com.zenvonor.niuji.ui.search;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.Request;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.TradeResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.databinding.AcSearchSecuritiesBinding;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.adapter.TradeAdapter;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import com.zenvonor.niuji.utils.PagingState;

public class SearchSecuritiesActivity extends BaseActivity<AcSearchSecuritiesBinding> {

    private boolean dataLoaded;


    /**
     * Holds the latest list request so its call can be cancelled when the keyword changes.
     */
    private Request request;

    /**
     * Shared page number and loading flag, reset on refresh and advanced after each successful
     * response.
     */
    private final PagingState pager = new PagingState();

    /**
     * Created in initIntent; the watcher, refresh and load-more code all assume it is already set.
     */
    private TradeAdapter adapter;


    /**
     * Bound to the layout through setPresenter in initObserver; repeated quick taps are ignored by
     * the double-click check.
     */
    public class CancelPresenter {
        public void onCancel(View view) {
            if (isDoubleClick()) {
                return;
            }
            finish();
        }
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_search_securities;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Outside select mode the exit animation is disabled, matching the entry animation disabled in
     * onCreate.
     */
    @Override
    public void finish() {
        super.finish();
        if (!isSelectMode()) {
            overridePendingTransition(0, 0);
        }
    }


    // Debounces keyword input before triggering a new search
    private final SimpleTextWatcher searchWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Removing before posting restarts the 600 ms delay on every edit, so only the text
            // left after a pause is searched.
            getBaseHandler().removeCallbacks(searchRunnable);
            getBaseHandler().postDelayed(searchRunnable, 600);
        }
    };


    @Override
    public void initData(Bundle savedInstanceState) {
        // Starts the refresh listener after 200 ms, which loads page one with the still-empty
        // keyword.
        getBinding().srlCommon.autoRefresh(200);
    }


    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // Empty keyword: stop any request and loading indicators, then reload the unfiltered
            // list in select mode or clear the list otherwise.
            if (getBinding().edtSearch.getText().toString().trim().isEmpty()) {
                if (request != null && request.getCall() != null) {
                    request.getCall().cancel();
                }
                if (getBinding().srlCommon.isRefreshing()) {
                    getBinding().srlCommon.finishRefresh();
                }
                if (adapter.getLoadMoreModule().isLoading()) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                if (isSelectMode()) {
                    getBinding().srlCommon.autoRefresh();
                } else {
                    adapter.setList(null);
                }
            } else {
                if (request != null && request.getCall() != null) {
                    request.getCall().cancel();
                }
                // Clears the flag left by the cancelled request so the guard at the top of
                // fetchPage does not skip the new search.
                pager.setLoading(false);
                // Load-more is disabled before fetching so a load-more cannot run alongside the
                // new first page.
                pager.reloadFirstPage(getBinding().srlCommon, () -> {
                    adapter.getLoadMoreModule().setEnableLoadMore(false);
                    fetchPage();
                });
            }

        }
    };


    @Override
    public void initObserver() {
        getBinding().edtSearch.addTextChangedListener(searchWatcher);
        getBinding().setPresenter(new CancelPresenter());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate so the transition override applies to this activity's
        // entry.
        if (!isSelectMode()) {
            overridePendingTransition(0, 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        // The cast assumes the layout's refresh header is a MaterialHeader; any other header
        // throws ClassCastException.
        MaterialHeader mHeader = (MaterialHeader) getBinding().srlCommon.getRefreshHeader();
        mHeader.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));
        getBinding().srlCommon.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts from the first page, with load-more off until the
                // response re-enables it.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                pager.reset();
                fetchPage();
            }
        });

        getBinding().rvCommon.setLayoutManager(new LinearLayoutManager(this));
        int topBottomMargin = getResources().getDimensionPixelSize(R.dimen.diagnose_analyse_margin);
        int startMargin = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        getBinding().rvCommon.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The same offsets are applied to every item, on both sides.
                outRect.set(startMargin, topBottomMargin, startMargin, topBottomMargin);
            }
        });
        adapter = new TradeAdapter(isSelectMode());
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                int id = view.getId();
                // Only the btn_open child is handled; the item is looked up by adapter position.
                if (id == R.id.btn_open) {
                    TradeResp.TradeBean tradeBean = SearchSecuritiesActivity.this.adapter.getItem(position);
                    postProductCode(tradeBean.id,tradeBean.promotionUrl);
                }
            }
        }, true);
        // Load-more is not triggered when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                fetchPage();
            }
        });
        getBinding().rvCommon.setAdapter(adapter);
        if (isSelectMode()) {
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The selected id is set on the adapter before publishing, then
                    // publishSelection closes the screen.
                    TradeResp.TradeBean tradeBean = SearchSecuritiesActivity.this.adapter.getItem(position);
                    SearchSecuritiesActivity.this.adapter.setSelectedCodeId(tradeBean.id);
                    publishSelection(tradeBean);
                }
            });
        }

    }

    private void fetchPage() {
        // Returns early while a page is in flight, so refresh and load-more cannot request pages
        // twice.
        if (pager.isLoading()) {
            return;
        }

        final String keyword = getBinding().edtSearch.getText().toString().trim();


        pager.setLoading(true);


        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this)
                .get("api/general/account-open-aggregations")
                .param("page", pager.getPage())
                .param("page_size", PagingState.PAGE_SIZE);
        if (isSelectMode()) {
            // getUserInfo is assumed non-null here; the url param is added only when the studio
            // has a non-empty url.
            UserInfoResp userInfoResp = NiujiApp.getApp().getUserInfo();
            if (userInfoResp.studio != null && !TextUtils.isEmpty(userInfoResp.studio.url)) {
                builder.param("url", userInfoResp.studio.url);
            }
        }
        // An empty keyword sends no company param, so the server returns the unfiltered list.
        if (!TextUtils.isEmpty(keyword)) {
            builder.param("company", keyword);
        }
        // Stored so searchRunnable can cancel it.
        request = builder.callback(new BaseResponseCallback<TradeResp>() {
                    @Override
                    public void onFailure(BaseResult errorResult) {
                        super.onFailure(errorResult);
                        // On failure the page is not advanced, so the retry from loadMoreFail
                        // requests the same page again.
                        dataLoaded = true;
                        onLoadFinished();
                        pager.setLoading(false);
                        getBinding().srlCommon.finishRefresh();
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        adapter.getLoadMoreModule().loadMoreFail();
                    }


                    @Override
                    public void onSuccess(TradeResp result) {
                        dataLoaded = true;
                        onLoadFinished();
                        pager.setLoading(false);
                        // Checked before nextPage below, so it describes the page that was just
                        // loaded.
                        if (pager.isFirstPage()) {
                            getBinding().srlCommon.finishRefresh();
                        }
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        if (result != null) {
                            applyResponse(result);
                        } else {
                            // A null body clears the first page or ends paging on later pages, the
                            // same as an empty list in applyResponse.
                            if (pager.isFirstPage()) {
                                adapter.setList(null);
                            } else {
                                adapter.getLoadMoreModule().loadMoreEnd(false);
                            }

                        }
                        // Advances after every success, including empty or null responses.
                        pager.nextPage();
                    }
                })
                .start();
    }


    // Reports the chosen product, then opens its account page whatever the result
    private void postProductCode(int id,final String url) {
        // Posts to the same path the list is read from, with code_id and type 0; neither callback
        // reads the response.
        RetrofitHelper.with(this)
                .post("api/general/account-open-aggregations")
                .showLoading()
                .param("code_id",id)
                .param("type",0)
                .callback(new BaseResponseCallback() {
            @Override
            public void onFailure(BaseResult errorResult) {
                openAccountPage(url);
            }

            @Override
            public void onSuccess(BaseResult result) {
                openAccountPage(url);
            }
        }).start();
    }

    private void openAccountPage(String url) {
        Bundle bundle = new Bundle();
        // The page title is fixed; the url comes from the item's promotionUrl.
        bundle.putString("title", "开户");
        bundle.putString("url",url);
        navigateTo(X5WebActivity.class, bundle);
    }

    private void onLoadFinished() {

    }

    private boolean isSelectMode() {
        // Read fresh from the intent on each call; defaults to false when the extra is absent.
        return getIntent().getBooleanExtra("intent_data", false);
    }

    /**
     * The first page replaces the list and later pages append to it. If the first page returns 5
     * items and PAGE_SIZE is larger, setList shows 5 and loadMoreEnd(true) ends paging with the
     * footer hidden. A later page with fewer than PAGE_SIZE items ends paging with the footer
     * shown. A full later page only completes this load so more can follow.
     */
    private void applyResponse(@NonNull TradeResp response) {
        List<TradeResp.TradeBean> list = response.data;
        if (list != null && list.size() > 0) {
            if (!pager.isFirstPage()) {
                adapter.addData(response.data);
                if (response.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }

            } else {
                adapter.setList(response.data);
                if (response.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            // An empty first page clears any previous results; an empty later page ends paging.
            if (pager.isFirstPage()) {
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    private void publishSelection(TradeResp.TradeBean tradeBean) {
        // Any observer of "event_on_select_product" receives the bean before this screen finishes.
        LiveEventBus.get("event_on_select_product", TradeResp.TradeBean.class).post(tradeBean);
        finish();
    }
}
