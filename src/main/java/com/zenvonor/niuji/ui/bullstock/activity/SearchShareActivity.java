/*
 * Searches stocks page by page as the user types and lets them pick up to five into a horizontal
 * selected strip. On confirm it posts the picks on an event bus, adds them to a history cache kept
 * per environment and per user, and opens a result screen. Each edit cancels the pending request
 * and debounces a refresh by 600 ms. The refresh listener resets `pager` and calls
 * `fetchSearchResults`, whose callback hands the data to `applySearchResult`. Selection is held
 * twice, as `selectAdapter`'s data and as `searchAdapter`'s per-position flags, and
 * `toggleSelection` and the strip's click handler keep the two in step.
 */
package com.zenvonor.niuji.ui.bullstock.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
import com.zenvonor.niuji.bean.common.SearchBullStockHistoryBean;
import com.zenvonor.niuji.bean.response.SearchShareResp;
import com.zenvonor.niuji.databinding.AcSearchShareBinding;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.adapter.SearchShareAdapter;
import com.zenvonor.niuji.ui.adapter.SearchShareSelectAdapter;
import com.zenvonor.niuji.ui.adapter.divider.CustomDecoration;
import com.zenvonor.niuji.ui.bullstock.fragment.SearchBullStockFt;
import com.zenvonor.niuji.utils.AppEnvironment;
import com.zenvonor.niuji.utils.cache.DiskObjectCache;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import com.zenvonor.niuji.utils.PagingState;

/**
 * 搜索股票的页面
 */
public class SearchShareActivity extends BaseActivity<AcSearchShareBinding> {
    private SearchShareAdapter searchAdapter;
    private SearchShareSelectAdapter selectAdapter;
    /**
     * Holds the last started request so the text watcher can cancel its call when the query
     * changes.
     */
    private Request request;
    /**
     * Paging and loading state shared by the text watcher, the pull-to-refresh path and the
     * load-more path.
     */
    private final PagingState pager = new PagingState();
    private final SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            getBinding().ivClear.setVisibility(s.toString().isEmpty() ? View.GONE : View.VISIBLE);

            // Cancels the call for the old query so its response is not applied under the new one.
            if (request != null && request.getCall() != null) request.getCall().cancel();

            // The loading flag is cleared by hand so the guard in `fetchSearchResults` does not
            // block the next search after a cancel.
            if (pager.isLoading()) {
                pager.setLoading(false);
                getBinding().srlCommon.finishRefresh();
            }

            // Debounces typing. Each edit removes the pending runnable and posts it again, so
            // typing "abc" with short gaps runs `refreshSearchState` once, 600 ms after the last
            // key.
            getBaseHandler().removeCallbacks(searchRunnable);
            getBaseHandler().postDelayed(searchRunnable, 600);
        }
    };
    /**
     * Kept as a single instance so `removeCallbacks` can match the runnable posted earlier.
     */
    private final Runnable searchRunnable = this::refreshSearchState;

    private void fetchSearchResults() {
        // Drops the call while a page is loading, so refresh and load-more never run two fetches
        // at once.
        if (pager.isLoading()) {
            return;
        }
        pager.setLoading(true);
        RetrofitHelper.RequestBuilder requestBuilder = RetrofitHelper.with(this)
                .get("api/fund/bull-stock-base-selections")
                .param("page", pager.getPage())
                .param("page_size", PagingState.PAGE_SIZE);

        // The filter is added only for non-blank trimmed text, so a blank box sends a request
        // without `filter[search]`.
        String content = getBinding().edtSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            requestBuilder.param("filter[search]", content);
        }

        request = requestBuilder.callback(new BaseResponseCallback<SearchShareResp>() {
            @Override
            public void onFailure(BaseResult result) {
                // Load-more is re-enabled and marked failed so its footer offers a retry. The page
                // is not advanced, so the retry asks for the same page.
                super.onFailure(result);
                pager.setLoading(false);
                getBinding().srlCommon.finishRefresh();
                searchAdapter.getLoadMoreModule().setEnableLoadMore(true);
                searchAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onSuccess(SearchShareResp result) {
                // On the first page the "no data" view with the search icon replaces the
                // `layout_empty_none` view set for a blank query.
                if (pager.isFirstPage()) {
                    View view = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) getBinding().rvCommon.getParent(), false);
                    TextView textView = view.findViewById(R.id.tv_empty);
                    textView.setText("暂无数据");
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_empty_search, 0, 0);
                    searchAdapter.setEmptyView(view);
                }

                pager.setLoading(false);
                // Re-enables load-more, which `onRefresh` turned off for the length of the
                // refresh.
                searchAdapter.getLoadMoreModule().setEnableLoadMore(true);
                getBinding().srlCommon.finishRefresh();

                // A null body clears the list on the first page and ends load-more on later pages.
                if (result != null) {
                    applySearchResult(result);
                } else if (pager.isFirstPage()) {
                    searchAdapter.setList(null);
                } else {
                    searchAdapter.getLoadMoreModule().loadMoreEnd(false);
                }
                // Advances the page after every successful response, even an empty one.
                pager.nextPage();
            }
        }).start();
    }

    /**
     * Returns the cached history list, or null when nothing is stored under this user's key.
     */
    private List<SearchBullStockHistoryBean.HistoryBean> loadSearchHistory() {
        SearchBullStockHistoryBean searchBean = DiskObjectCache.readObject(
                SearchBullStockHistoryBean.class,
                DiskObjectCache.getCacheName(SearchBullStockFt.class, getHistoryCacheKey()));

        if (searchBean != null) return searchBean.history;
        return null;
    }

    /**
     * Fills both placeholders, so each environment and user id pair gets its own history cache
     * name.
     */
    private String getHistoryCacheKey() {
        return "{environment}_{user_id}_search_bull_stock_history"
                .replace("{environment}", String.valueOf(AppEnvironment.getCurrentEnvironment()))
                .replace("{user_id}", NiujiApp.getApp().getNiujiUserId());
    }

    /**
     * Takes window coordinates from `getLocationInWindow` and returns false when the focused view
     * is not an `EditText`, which includes null. The bounds are strict. With left 40 and width
     * 200, right is 240, so x=100 is inside and x=240 counts as outside.
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * A blank query clears the list and shows the plain empty view. Otherwise `autoRefresh` runs
     * the refresh listener, which resets the pager and fetches page one.
     */
    private void refreshSearchState() {
        if (TextUtils.isEmpty(getBinding().edtSearch.getText().toString().trim())) {
            searchAdapter.setEmptyView(R.layout.layout_empty_none);
            searchAdapter.setList(null);
        } else {
            getBinding().srlCommon.autoRefresh();
        }
    }

    /**
     * The first page replaces the list and later pages are appended. A page shorter than
     * `PAGE_SIZE` ends load-more. On the first page `loadMoreEnd(true)` hides the end footer for a
     * list that fits one short page.
     */
    private void applySearchResult(SearchShareResp result) {
        List<SearchShareResp.SearchShareBean> list = result.data;
        if (list != null && list.size() > 0) {
            if (!pager.isFirstPage()) {
                searchAdapter.addData(result.data);
                if (result.data.size() < PagingState.PAGE_SIZE) {
                    searchAdapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    searchAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                searchAdapter.setList(result.data);
                if (result.data.size() < PagingState.PAGE_SIZE) {
                    searchAdapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }

            // Passes the current picks to the search adapter after each non-empty page, so newly
            // loaded rows can show as selected.
            if (!selectAdapter.getData().isEmpty()) {
                searchAdapter.setSelectedList(selectAdapter.getData());
            }
        } else {
            if (pager.isFirstPage()) {
                searchAdapter.setList(null);
            } else {
                searchAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    /**
     * If the row is selected, the first equal entry is removed from the strip. If not, the bean is
     * added unless five are already picked. The five-pick check returns before `setSelected`, so
     * the row's flag stays in step with the strip.
     */
    private void toggleSelection(int position) {
        SearchShareResp.SearchShareBean bean = searchAdapter.getItem(position);
        if (searchAdapter.isItemSelected(position)) {
            List<SearchShareResp.SearchShareBean> data = selectAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).equals(bean)) {
                    selectAdapter.removeAt(i);
                    break;
                }
            }

        } else {
            // With five picks, tapping a sixth unselected row only shows the toast and changes
            // nothing.
            if (selectAdapter.getData().size() == 5) {
                showToast("不能超过5只股票");
                return;
            }
            selectAdapter.addData(bean);
        }
        searchAdapter.setSelected(position);

        updateSelectedCount();
    }

    /**
     * Each confirmation is stored at index 0, so the newest entry comes first when the history is
     * read back.
     */
    private void saveSearchHistory(SearchBullStockHistoryBean.HistoryBean bean) {
        List<SearchBullStockHistoryBean.HistoryBean> history = loadSearchHistory();
        if (history == null) {
            history = new ArrayList<>();
        }
        history.add(0, bean);
        SearchBullStockHistoryBean historyBean = new SearchBullStockHistoryBean();
        historyBean.history = history;

        DiskObjectCache.writeObject(historyBean,
                DiskObjectCache.getCacheName(SearchBullStockFt.class, getHistoryCacheKey()));
    }

    /**
     * The strip group is shown only while at least one stock is picked.
     */
    private void updateSelectedCount() {
        if (selectAdapter.getData().isEmpty()) {
            getBinding().groupSelected.setVisibility(View.GONE);
        } else {
            getBinding().groupSelected.setVisibility(View.VISIBLE);
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(
                getString(R.string.search_share_format_selected_num, selectAdapter.getData().size()));
        // Colors a single character, at index 3, of the formatted text. The count is at most 5, so
        // it is one digit.
        stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_red)), 3, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        getBinding().tvSelectNum.setText(stringBuilder);
    }

    // 通过dispatchTouchEvent，方法，监听点击事件的范围在EditText控件上还是其它地方，如果是其它地方则隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Checks only on `ACTION_DOWN`. `super` is still called, so the touch reaches the views as
        // usual.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, event)) {
                hideSoftInput(getBinding().edtSearch);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void finish() {
        super.finish();
        // Turns off the exit animation, matching the zero-transition open in `onCreate`.
        overridePendingTransition(0, 0);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Opens the keyboard on the search box as soon as the page is ready.
        showSoftInput(this, getBinding().edtSearch);
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        // The cast relies on the refresh layout's header being a `MaterialHeader`.
        MaterialHeader header = (MaterialHeader) getBinding().srlCommon.getRefreshHeader();
        header.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));
        getBinding().srlCommon.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is disabled while a refresh reloads page one, and each fetch callback
                // enables it again.
                searchAdapter.getLoadMoreModule().setEnableLoadMore(false);
                pager.reset();
                fetchSearchResults();
            }
        });

        // 搜索列表
        searchAdapter = new SearchShareAdapter();
        getBinding().rvCommon.setItemAnimator(null);
        getBinding().rvCommon.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvCommon.setAdapter(searchAdapter);

        int marginStart = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        int marginEnd = getResources().getDimensionPixelSize(R.dimen.common_margin_end);
        getBinding().rvCommon.addItemDecoration(new CustomDecoration(this, marginStart, marginEnd, false));
        searchAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only the select icon toggles a pick, so taps elsewhere in the row do nothing
                // here.
                if (view.getId() == R.id.iv_select) {
                    toggleSelection(position);
                }
            }
        });
        // Load-more does not fire by itself when the first page does not fill the screen.
        searchAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        searchAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                fetchSearchResults();
            }
        });

        getBinding().rvCommon.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvCommon.setAdapter(searchAdapter);

        // 已选列表
        int selectedMargin = getResources().getDimensionPixelSize(R.dimen.search_share_selected_margin);
        // Adds `selectedMargin` to the right of every item in the horizontal strip.
        getBinding().rvShare.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.right = selectedMargin;
            }
        });
        getBinding().rvShare.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        selectAdapter = new SearchShareSelectAdapter();
        // Tapping a pick clears the flag on the first equal row in the search list, then removes
        // the pick. If the stock is not in the current results, only the pick is removed.
        selectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SearchShareResp.SearchShareBean bean = selectAdapter.getItem(position);

                List<SearchShareResp.SearchShareBean> list = searchAdapter.getData();

                for (int i = 0, size = list.size(); i < size; i++) {
                    if (bean.equals(list.get(i))) {
                        searchAdapter.setSelected(i);
                        break;
                    }
                }
                // Runs after the search loop, so `position` still points at the tapped pick when
                // it is removed.
                selectAdapter.removeAt(position);
                updateSelectedCount();
            }
        });
        getBinding().rvShare.setAdapter(selectAdapter);
    }

    @Override
    public void initObserver() {
        // The presenter handles clicks declared in the data-binding layout.
        getBinding().setPresenter(new SearchPresenter());
        getBinding().edtSearch.addTextChangedListener(textWatcher);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before `super.onCreate` so the page opens without a transition.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
    }

    /**
     * Order of steps: post the picks on `event_on_search_share`, write them to history, then open
     * `SelectFundResultActivity` with the same bean under `intent_data`.
     */
    public void onShareSelected() {
        SearchBullStockHistoryBean.HistoryBean bean = new SearchBullStockHistoryBean.HistoryBean();
        List<SearchShareResp.SearchShareBean> list = selectAdapter.getData();
        bean.data = list;

        LiveEventBus.get("event_on_search_share", SearchBullStockHistoryBean.HistoryBean.class).post(bean);
        saveSearchHistory(bean);

        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_data", bean);
        navigateTo(SelectFundResultActivity.class, bundle);
    }

    /**
     * Click targets for the layout. Each one ignores a tap that `isDoubleClick` flags.
     */
    public class SearchPresenter {
        public void clearInput(View view) {
            if (isDoubleClick()) return;
            // Emptying the text goes through the text watcher, which hides the clear icon, cancels
            // the request and, after the delay, clears the list.
            getBinding().edtSearch.setText("");
        }

        public void confirmSelect(View view) {
            if (isDoubleClick()) return;
            onShareSelected();
        }
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_search_share;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }
}
