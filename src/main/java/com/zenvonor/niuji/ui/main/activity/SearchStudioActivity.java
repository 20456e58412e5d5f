/*
 * A studio search screen: the search box and the history tags drive one paged search list, and a
 * separate paged recommendation list fills the screen when no search is shown. Typing is
 * debounced. Each keystroke cancels the in-flight search call and re-posts searchRunnable, which
 * either restores the history and recommendation views or starts page one of a new search. The
 * explicit search button and history-tag taps start a search directly. Search and recommendation
 * each keep their own PagingState, and the pagination callbacks advance it after each response.
 * Searched keywords are kept in preferences, keyed by environment and user, most recent first.
 */
package com.zenvonor.niuji.ui.main.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.Request;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.SearchTypeBean;
import com.zenvonor.niuji.bean.response.SearchResp.ContentBean;
import com.zenvonor.niuji.bean.response.SearchResp.StudioDataBean;
import com.zenvonor.niuji.bean.response.StudioRecommendResp;
import com.zenvonor.niuji.bean.response.StudioRecommendResp.StudioRecommendBean;
import com.zenvonor.niuji.databinding.AcSearchStudioBinding;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.adapter.EmptyStudioAdapter;
import com.zenvonor.niuji.ui.adapter.SearchStudioAdapter;
import com.zenvonor.niuji.utils.AppEnvironment;
import com.zenvonor.niuji.utils.JsonUtils;
import com.zenvonor.niuji.utils.PreferencesUtil;
import com.zenvonor.niuji.utils.PrivateFundUnlockManager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.zenvonor.niuji.utils.PagingState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adapters are built in initIntent, and initData needs them already in place, because
 * showSearchHistory and loadRecommendPage touch emptyAdapter and the bound views.
 */
public class SearchStudioActivity extends BaseActivity<AcSearchStudioBinding> {

    private SearchStudioAdapter studioAdapter;
    /**
     * Page counter and loading flag for the keyword search; recommendPaging below is the
     * independent equivalent for the recommendation list.
     */
    private final PagingState searchPaging = new PagingState();
    private final PagingState recommendPaging = new PagingState();
    private EmptyStudioAdapter emptyAdapter;
    /**
     * Keyword of the current search, kept so load-more requests the next page of the same query
     * even if the box text has since changed.
     */
    private String lastSearchKeyword;
    /**
     * Handle to the latest search call; only the most recent request is tracked, so cancel reaches
     * just that one.
     */
    private Request searchRequest;
    /**
     * Debounce watcher: every edit cancels any pending network call and rescheduled run, so typing
     * "abc" quickly fires one search 600 ms after the last key.
     */
    private final SimpleTextWatcher searchWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            getBinding().ivClear.setVisibility(s.toString().isEmpty() ? View.GONE : View.VISIBLE);
            if (searchRequest != null && searchRequest.getCall() != null) {
                searchRequest.getCall().cancel();
            }
            // A cancelled call will not clear the loading flag itself, so it is dropped here so
            // the next request is not blocked.
            if (searchPaging.isLoading()) {
                searchPaging.setLoading(false);
            }
            getBaseHandler().removeCallbacks(searchRunnable);
            getBaseHandler().postDelayed(searchRunnable, 600);
        }
    };
    /**
     * Runs once the text has settled; an empty trimmed box (for example just spaces) switches back
     * to history and recommendations instead of searching.
     */
    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            String key = getBinding().edtSearch.getText().toString().trim();
            if (TextUtils.isEmpty(key)) {
                getBinding().rvSearch.setVisibility(View.GONE);
                // The recommendation group is only shown again if a recommendation page actually
                // loaded something.
                if (!emptyAdapter.getData().isEmpty()) {
                    getBinding().groupRecommend.setVisibility(View.VISIBLE);
                }
                showSearchHistory();
                studioAdapter.setSearchStr(null);
            } else {
                // A new keyword always starts from the first page, discarding the paging of the
                // previous query.
                searchPaging.setLoading(false);
                searchPaging.reset();
                studioAdapter.setSearchStr(key);
                lastSearchKeyword = key;
                requestStudioSearch(key);
            }
        }
    };

    /**
     * Both finish and onCreate override the transition with 0, 0 so the screen opens and closes
     * without animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_search_studio;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showSearchHistory();
        loadRecommendPage();
        showSoftInput(this, getBinding().edtSearch);
    }

    /**
     * Builds both lists and their callbacks; the trailing true on each click listener is passed
     * through to the adapter helper unchanged.
     */
    @Override
    public void initIntent(Bundle savedInstanceState) {
        studioAdapter = new SearchStudioAdapter();
        studioAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_follow) {
                StudioDataBean studioDataBean = studioAdapter.getItem(position);
                // The follow button doubles as a switch: a studio already followed is switched to,
                // otherwise a follow request is sent for that row.
                if (studioDataBean.isFollowing) {
                    // 已关注时切换到该工作室
                    changeStudio(studioDataBean.userId);
                } else {
                    followSearchStudio(position);
                }
            }
        }, true);
        studioAdapter.setOnItemClickListener((adapter, view, position) -> {
            StudioDataBean studioDataBean = studioAdapter.getItem(position);
            PrivateFundUnlockManager.getInstance()
                    .checkPrivateFundSetting(SearchStudioActivity.this, studioDataBean.userId, studioDataBean.url, true, true);
        }, true);
        // Load-more only triggers once the list overflows the screen, so a short first page does
        // not immediately request page two.
        studioAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        studioAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Uses lastSearchKeyword rather than the box text so pages of one query are not
                // mixed with another.
                requestStudioSearch(lastSearchKeyword);
            }
        });
        getBinding().rvSearch.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvSearch.setAdapter(studioAdapter);
        emptyAdapter = new EmptyStudioAdapter();
        getBinding().rvRecommend.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvRecommend.setAdapter(emptyAdapter);
        emptyAdapter.getLoadMoreModule()
                .setEnableLoadMoreIfNotFullPage(false);
        emptyAdapter.getLoadMoreModule()
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        loadRecommendPage();
                    }
                });
        // Same follow-or-switch rule as the search list, but recommendation rows use the isFollow
        // field.
        emptyAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            if (view.getId() == R.id.tv_follow) {
                StudioRecommendBean recommendBean = emptyAdapter.getItem(i);
                if (recommendBean.isFollow) {
                    changeStudio(recommendBean.userId);
                } else {
                    followRecommendStudio(i);
                }
            }
        }, true);
        emptyAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            StudioRecommendBean studioRecommendBean = emptyAdapter.getItem(i);
            PrivateFundUnlockManager.getInstance()
                    .checkPrivateFundSetting(SearchStudioActivity.this, studioRecommendBean.userId, studioRecommendBean.url, true, true);
        }, true);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initObserver() {
        // The presenter exposes back, clear, delete-history and search handlers to the data-bound
        // layout.
        getBinding().setPresenter(new SearchStudioPresenter());
        // Two watchers are attached; this one only toggles the clear icon, while searchWatcher
        // also drives the debounced search.
        getBinding().edtSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                getBinding().ivClear.setVisibility(s.toString()
                        .length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        getBinding().edtSearch.addTextChangedListener(searchWatcher);
    }

    /**
     * The loading flag guards against overlapping requests, since load-more can fire again before
     * the previous page returns.
     */
    private void loadRecommendPage() {
        if (recommendPaging.isLoading()) {
            return;
        }
        recommendPaging.setLoading(true);
        RetrofitHelper.with(this).get("api/v3/general/studios-recommend")
                .param("page", recommendPaging.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<StudioRecommendResp>() {
                    @Override
                    public void onSuccess(StudioRecommendResp resp) {
                        // Load-more is re-enabled on every success, and nextPage runs even for a
                        // null response, so the following request asks for the next page number.
                        recommendPaging.setLoading(false);
                        emptyAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        if (resp != null) {
                            applyRecommendResult(resp);
                        } else {
                            // A null body on the first page empties the list; on a later page it
                            // only marks the end of the list.
                            if (recommendPaging.isFirstPage()) {
                                emptyAdapter.setList(null);
                            } else {
                                emptyAdapter.getLoadMoreModule()
                                        .loadMoreEnd(false);
                            }
                        }
                        recommendPaging.nextPage();
                    }

                    @Override
                    public void onFailure(BaseResult error) {
                        // loadMoreFail leaves the page number unchanged, so a retry from the
                        // footer asks for the same page again.
                        recommendPaging.setLoading(false);
                        emptyAdapter.getLoadMoreModule().loadMoreFail();
                    }
                })
                .start();
    }

    /**
     * 显示搜索历史
     */
    private void showSearchHistory() {
        // Missing or empty stored history hides the history group instead of showing an empty tag
        // area.
        List<String> history = loadSearchHistory();
        if (history != null && !history.isEmpty()) {
            showHistoryTags(history);
            getBinding().groupHistory.setVisibility(View.VISIBLE);
        } else {
            getBinding().groupHistory.setVisibility(View.GONE);
        }
    }

    /**
     * Any successful response, even an empty one, hides history and recommendations and stores the
     * keyword as a recent search.
     */
    private void applySearchResult(ContentBean<StudioDataBean> body, String key) {
        getBinding().groupHistory.setVisibility(View.GONE);
        getBinding().groupRecommend.setVisibility(View.GONE);
        getBinding().rvSearch.setVisibility(View.VISIBLE);
        saveSearchKeyword(key);
        studioAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (body != null && body.data != null && !body.data.isEmpty()) {
            // Later pages are appended; a page with fewer items than PAGE_SIZE is treated as the
            // last, and loadMoreEnd(false) keeps the end footer visible.
            if (!searchPaging.isFirstPage()) {
                studioAdapter.addData(body.data);
                if (body.data.size() < PagingState.PAGE_SIZE) {
                    studioAdapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    studioAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                studioAdapter.setList(body.data);
                // On the first page a short result hides the end footer via loadMoreEnd(true), so
                // a single short list shows no "no more" marker.
                if (body.data.size() < PagingState.PAGE_SIZE) {
                    studioAdapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            if (searchPaging.isFirstPage()) {
                studioAdapter.setList(null);
            } else {
                studioAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
        // Advanced after every success, including empty pages, so the next load-more asks for the
        // following page.
        searchPaging.nextPage();
    }

    /**
     * Mirrors applySearchResult for recommendations; the recommendation group is revealed only
     * when the first page has data.
     */
    private void applyRecommendResult(StudioRecommendResp resp) {
        List<StudioRecommendBean> data = resp.data;
        if (data != null && data.size() > 0) {
            if (!recommendPaging.isFirstPage()) {
                emptyAdapter.addData(resp.data);
                if (resp.data.size() < PagingState.PAGE_SIZE) {
                    emptyAdapter.getLoadMoreModule()
                            .loadMoreEnd(false);
                } else {
                    emptyAdapter.getLoadMoreModule()
                            .loadMoreComplete();
                }
            } else {
                getBinding().groupRecommend.setVisibility(View.VISIBLE);
                emptyAdapter.setList(resp.data);
                if (resp.data.size() < PagingState.PAGE_SIZE) {
                    emptyAdapter.getLoadMoreModule()
                            .loadMoreEnd(true);
                }
            }
        } else {
            if (recommendPaging.isFirstPage()) {
                emptyAdapter.setList(null);
            } else {
                emptyAdapter.getLoadMoreModule()
                        .loadMoreEnd(false);
            }
        }
    }

    /**
     * The row object is captured before the call so its flag is set even if the list is replaced
     * while the request runs.
     */
    private void followSearchStudio(final int position) {
        final StudioDataBean item = studioAdapter.getItem(position);
        RetrofitHelper.with(this).mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
                .post("api/general/users/attach-user")
                .param("user_ids", new String[]{item.userId})
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult response) {
                        showSuccess("关注成功");
                        item.isFollowing = true;
                        // The list may have shrunk, for example after a new search, before the
                        // response arrives, so the row is only refreshed while the position still
                        // exists.
                        if (position < studioAdapter.getData()
                                .size()) {
                            studioAdapter.refreshNotifyItemChanged(position);
                        }

                        // Other screens can listen for this event to learn that a studio was
                        // followed from search; following from recommendations posts no event.
                        LiveEventBus.get("event_on_search_studio_followed_changed", String.class)
                                .post("event_on_search_studio_followed_changed");
                    }
                })
                .start();
    }

    private void followRecommendStudio(final int position) {
        final StudioRecommendBean item = emptyAdapter.getItem(position);
        RetrofitHelper.with(this).mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
                .post("api/general/users/attach-user")
                .param("user_ids", new String[]{item.userId})
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult response) {
                        showSuccess("关注成功");
                        item.isFollow = true;
                        if (position < emptyAdapter.getData()
                                .size()) {
                            emptyAdapter.refreshNotifyItemChanged(position);
                        }
                    }
                })
                .start();
    }

    /**
     * Each handler first checks isDoubleClick so rapid repeated taps run the action only once.
     */
    public class SearchStudioPresenter {

        public void back(View view) {
            if (isDoubleClick()) {
                return;
            }
            finish();
        }

        public void clearInput(View view) {
            if (isDoubleClick()) {
                return;
            }
            // Clearing the text fires searchWatcher, which after the debounce restores the history
            // and recommendation views.
            getBinding().edtSearch.setText("");
        }

        public void deleteHistory(View view) {
            if (isDoubleClick()) {
                return;
            }
            clearSearchHistory();
        }

        /**
         * Searches immediately and skips the debounce; a blank keyword does nothing.
         */
        public void search(View view) {
            if (isDoubleClick()) {
                return;
            }
            String key = getBinding().edtSearch.getText().toString().trim();
            if (TextUtils.isEmpty(key)) {
                return;
            }
            // The pending debounced run is removed so the same keyword is not searched a second
            // time 600 ms later.
            getBaseHandler().removeCallbacks(searchRunnable);
            if (searchRequest != null && searchRequest.getCall() != null) {
                searchRequest.getCall().cancel();
            }
            searchPaging.reset();
            studioAdapter.setSearchStr(key);
            lastSearchKeyword = key;
            requestStudioSearch(key);
        }
    }

    /**
     * 清除历史记录
     */
    private void clearSearchHistory() {
        // The history key combines environment and user id, so each user in each environment keeps
        // separate history; for example environment 2 and user "u1" give
        // "2_u1_preference_studio_search_history".
        String key =
                "{environment}_{user_id}_preference_studio_search_history".replace("{environment}",
                        String.valueOf(AppEnvironment.getCurrentEnvironment()))
                        .replace("{user_id}",
                                NiujiApp.getApp()
                                        .getNiujiUserId());
        PreferencesUtil.removeKey(this, key);
        getBinding().groupHistory.setVisibility(View.GONE);
    }

    private List<String> loadSearchHistory() {
        String key =
                "{environment}_{user_id}_preference_studio_search_history".replace("{environment}",
                        String.valueOf(AppEnvironment.getCurrentEnvironment()))
                        .replace("{user_id}",
                                NiujiApp.getApp()
                                        .getNiujiUserId());
        String history = null;
        // A read failure is treated the same as no stored history.
        try {
            history = PreferencesUtil.getString(this, key);
        } catch (Exception e) {
            // ignore
        }
        if (history == null || history.isEmpty()) {
            return null;
        }
        // The stored value is a JSON array of strings; it is copied into an ArrayList because the
        // list from Arrays.asList is fixed-size and saveSearchKeyword adds and removes entries.
        String[] arr = JsonUtils.toObject(history, String[].class);
        if (arr != null) {
            return new ArrayList<>(Arrays.asList(arr));
        }
        return null;
    }

    /**
     * Keeps the history most-recent-first with no duplicates: ["a","b"] plus "b" becomes
     * ["b","a"], and plus "c" becomes ["c","a","b"]; the list has no size limit.
     */
    private void saveSearchKeyword(String key) {
        String historyKey =
                "{environment}_{user_id}_preference_studio_search_history".replace("{environment}",
                        String.valueOf(AppEnvironment.getCurrentEnvironment()))
                        .replace("{user_id}",
                                NiujiApp.getApp()
                                        .getNiujiUserId());
        List<String> history = loadSearchHistory();
        if (history == null || history.isEmpty()) {
            if (history == null) {
                history = new ArrayList<>();
            }
            history.add(key);
        } else {
            history.remove(key);
            history.add(0, key);
        }
        // The updated list is written back as JSON and the tags are redrawn at once, though the
        // group's visibility is left unchanged.
        PreferencesUtil.putString(this, historyKey, JsonUtils.toJsonString(history));
        showHistoryTags(history);
    }

    private void showHistoryTags(List<String> history) {
        final TagFlowLayout flowLayout = getBinding().tflHistory;
        // A fresh adapter is built on every call, so the tags always reflect the list passed in.
        final TagAdapter<String> adapter = new TagAdapter<String>(history) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = LayoutInflater.from(SearchStudioActivity.this)
                        .inflate(R.layout.item_tag_search_history, parent, false);
                TextView tvTag = view.findViewById(R.id.tv_tag);
                tvTag.setText(s);
                return view;
            }
        };
        flowLayout.setAdapter(adapter);
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String key = adapter.getItem(position);
                // setText triggers searchWatcher, which cancels any in-flight call and schedules a
                // debounced run.
                getBinding().edtSearch.setText(key);
                // That scheduled run is removed right away, so the history search below is the
                // only request sent.
                getBaseHandler().removeCallbacks(searchRunnable);
                getBinding().edtSearch.requestFocus();
                getBinding().edtSearch.setSelection(key.length());
                searchPaging.reset();
                lastSearchKeyword = key;
                requestStudioSearch(key);
                // Returning false leaves the tag's own click handling to the layout.
                return false;
            }
        });
    }

    /**
     * Every request reads the page from searchPaging at call time, so callers reset or advance it
     * before calling.
     */
    private void requestStudioSearch(final String key) {
        searchRequest = RetrofitHelper.with(this).get("api/general/search")
                .param("sort", "-play")
                .param("content", key)
                .param("page_size", PagingState.PAGE_SIZE)
                .param("page", searchPaging.getPage())
                .param("type", SearchTypeBean.TYPE_STUDIO)
                .callback(new BaseResponseCallback<ContentBean<StudioDataBean>>() {
                    // A failed search is still recorded in history so the keyword can be retried
                    // from a tag.
                    @Override
                    public void onFailure(BaseResult error) {
                        super.onFailure(error);
                        saveSearchKeyword(key);
                    }

                    @Override
                    public void onSuccess(ContentBean<StudioDataBean> body) {
                        applySearchResult(body, key);
                    }
                })
                .start();
    }

    /**
     * After the server confirms the switch, an app-wide event is posted so other screens can
     * reload for the new studio, and this screen closes.
     */
    private void changeStudio(String keyId) {
        RetrofitHelper.with(this).post("api/v3/general/change-studio")
                .param("studio_user_id", keyId)
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult response) {
                        LiveEventBus.get("event_on_switch_studio", String.class)
                                .post("event_on_switch_studio");
                        finish();
                    }
                })
                .start();
    }

}
