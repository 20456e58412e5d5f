/*
 * Shows a paged list of community settings from "api/business/community-settings", each with an
 * on/off toggle, and sends the toggles that changed back in a single JSON PUT. Each reload goes
 * through refreshLayout.autoRefresh(): the refresh listener cancels the previous call, resets
 * paging and calls loadPage in either name-search mode or status mode. A successful page goes to
 * bindNameList or bindStatusList, which fill the shared adapter. Load-more reuses the mode by
 * checking the class of the first item in the list. The fields paging, request and adapter are
 * shared by every path, and the listeners assume initIntent has already created the adapter.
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
import com.zenvonor.niuji.bean.common.CommunityEditBean;
import com.zenvonor.niuji.bean.response.CommunitySettingNameResp;
import com.zenvonor.niuji.bean.response.CommunitySettingStatusResp;
import com.zenvonor.niuji.databinding.AcCommunityEditBinding;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.adapter.CommunityEditAdapter;
import com.zenvonor.niuji.ui.community.activity.DynamicActivity;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import com.zenvonor.niuji.bean.common.CommunityItem;

import com.zenvonor.niuji.utils.PagingState;

/**
 * 社群维护
 */
public class CommunityEditActivity extends BaseActivity<AcCommunityEditBinding> {

    /**
     * Created in initIntent. After a first-page setList it holds items of one response type only,
     * and onLoadMore relies on this to choose the next request's mode.
     */
    private CommunityEditAdapter adapter;
    /**
     * Its loading flag blocks a second loadPage call until a callback clears it. The page number
     * moves forward after every successful response and goes back to the start on each refresh.
     */
    private final PagingState paging = new PagingState();
    /**
     * The most recent request started. It is kept so that a refresh, a checkbox change or a new
     * search can cancel its call before the next load starts.
     */
    private Request request;

    /**
     * When the status checkbox changes, the in-flight call is cancelled and any running refresh or
     * load-more is finished, so autoRefresh can start a fresh load in status mode.
     */
    private final CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (request != null && request.getCall() != null) {
                request.getCall().cancel();
            }
            if (getBinding().refreshLayout.isRefreshing()) {
                getBinding().refreshLayout.finishRefresh();
            }
            if (adapter.getLoadMoreModule().isLoading()) {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
            // Clearing the text makes the watcher post searchRunnable. Because focus is cleared
            // right after, that runnable later finds empty, unfocused text and skips a second
            // reload.
            getBinding().searchLayout.searchInput.setText("");
            getBinding().searchLayout.searchInput.clearFocus();
            getBinding().refreshLayout.autoRefresh();
        }
    };

    /**
     * Debounces typing: each edit removes the pending search and posts it again 600 ms later. For
     * example, typing "a" and then "b" within 300 ms gives one search, 600 ms after the "b".
     */
    private final SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            getBaseHandler().removeCallbacks(searchRunnable);
            getBaseHandler().postDelayed(searchRunnable, 600);
        }
    };


    /**
     * With empty text, it reloads only while the input has focus, meaning the user deleted the
     * query. When the checkbox listener cleared the text, focus is already gone and nothing
     * reloads. With a non-empty query, it unchecks the status filter before refreshing.
     */
    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            if (getBinding().searchLayout.searchInput.getText().toString().trim().isEmpty()) {
                if (getBinding().searchLayout.searchInput.isFocused()) {
                    if (request != null && request.getCall() != null) {
                        request.getCall().cancel();
                    }
                    if (getBinding().refreshLayout.isRefreshing()) {
                        getBinding().refreshLayout.finishRefresh();
                    }
                    if (adapter.getLoadMoreModule().isLoading()) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    getBinding().refreshLayout.autoRefresh();
                }
            } else {
                if (request != null && request.getCall() != null) {
                    request.getCall().cancel();
                }
                // The listener is detached so setChecked(false) does not run checkedListener,
                // which would erase the query that was just typed.
                getBinding().searchLayout.searchCheckBox.setOnCheckedChangeListener(null);
                getBinding().searchLayout.searchCheckBox.setChecked(false);
                getBinding().searchLayout.searchCheckBox.setOnCheckedChangeListener(checkedListener);
                getBinding().refreshLayout.autoRefresh();
            }
        }
    };

    /**
     * Name-search mode is chosen only when the trimmed text is non-empty and the checkbox is off.
     * For example, input of "  " trims to empty, so the result is false and status mode is used.
     */
    private boolean hasQueryWithoutStatusFilter() {
        return getBinding().searchLayout.searchInput.getText().toString().trim().length() > 0
                && !getBinding().searchLayout.searchCheckBox.isChecked();
    }

    /**
     * 请求分页
     */
    private void loadPage(boolean isSearch) {
        // Returns without sending a request while the flag is set. In this code, only the
        // callbacks below clear it.
        if (paging.isLoading()) {
            return;
        }
        paging.setLoading(true);
        // The page number comes from paging, and the page size is the fixed PagingState.PAGE_SIZE.
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this)
                .get("api/business/community-settings")
                .param("page", paging.getPage())
                .param("page_size", PagingState.PAGE_SIZE);
        // Name mode adds the trimmed query as filter[name] and parses the response as
        // CommunitySettingNameResp.
        if (isSearch) {
            builder.param("filter[name]", getBinding().searchLayout.searchInput.getText().toString().trim())
                    .callback(new BaseResponseCallback<CommunitySettingNameResp>() {
                        @Override
                        public void onFailure(BaseResult baseResult) {
                            dismissLoading();
                            super.onFailure(baseResult);
                            paging.setLoading(false);
                            getBinding().refreshLayout.finishRefresh();
                            adapter.getLoadMoreModule().setEnableLoadMore(true);
                            adapter.getLoadMoreModule().loadMoreFail();
                        }

                        @Override
                        public void onSuccess(CommunitySettingNameResp data) {
                            dismissLoading();
                            paging.setLoading(false);
                            adapter.getLoadMoreModule().setEnableLoadMore(true);
                            getBinding().refreshLayout.finishRefresh();
                            // A null body empties the list on the first page. On a later page it
                            // only marks load-more as ended.
                            if (data != null) {
                                bindNameList(data);
                            } else {
                                if (paging.isFirstPage()) {
                                    adapter.setList(null);
                                } else {
                                    adapter.getLoadMoreModule().loadMoreEnd(false);
                                }
                            }
                            // Runs after every success, even an empty one, so the next load-more
                            // asks for the following page.
                            paging.nextPage();
                        }
                    });
        } else {
            // Status mode sends filter[status]=true only while the checkbox is checked. Otherwise
            // it asks for the unfiltered list.
            if (getBinding().searchLayout.searchCheckBox.isChecked()) {
                builder.param("filter[status]", true);
            }
            builder.callback(new BaseResponseCallback<CommunitySettingStatusResp>() {
                @Override
                public void onFailure(BaseResult baseResult) {
                    dismissLoading();
                    super.onFailure(baseResult);
                    paging.setLoading(false);
                    getBinding().refreshLayout.finishRefresh();
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    adapter.getLoadMoreModule().loadMoreFail();
                }

                @Override
                public void onSuccess(CommunitySettingStatusResp data) {
                    dismissLoading();
                    paging.setLoading(false);
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    getBinding().refreshLayout.finishRefresh();
                    if (data != null) {
                        bindStatusList(data);
                    } else {
                        if (paging.isFirstPage()) {
                            adapter.setList(null);
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd(false);
                        }
                    }
                    paging.nextPage();
                }
            });
        }
        // Kept so a later refresh or a filter change can cancel this call.
        request = builder.start();
    }

    //根据搜索条件查询
    private void bindNameList(CommunitySettingNameResp data) {
        // An item starts selected only when its nested communityStatus exists and has status 1; a
        // null communityStatus means unselected. Later pages are appended. A page shorter than
        // PAGE_SIZE ends load-more with the footer still shown (false), and a full page allows
        // another load. A short first page replaces the list and ends load-more with the footer
        // hidden (true).
        if (data.data != null && data.data.size() > 0) {
            for (CommunitySettingNameResp.DataBean bean : data.data) {
                bean.setSelected(bean.communityStatus != null && bean.communityStatus.status == 1);
            }
            if (!paging.isFirstPage()) {
                adapter.addData(data.data);
                if (data.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else adapter.getLoadMoreModule().loadMoreComplete();
                return;
            }
            adapter.setList(data.data);
            if (data.data.size() < PagingState.PAGE_SIZE) {
                adapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            // An empty or null list clears the adapter on the first page. On a later page it only
            // ends load-more.
            if (paging.isFirstPage()) {
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    //未搜索时
    private void bindStatusList(CommunitySettingStatusResp data) {
        // Works like bindNameList, except that selection comes straight from the item's own status
        // being 1.
        if (data.data != null && data.data.size() > 0) {
            for (CommunitySettingStatusResp.DataBean bean : data.data) {
                bean.setSelected(bean.status == 1);
            }
            if (!paging.isFirstPage()) {
                adapter.addData(data.data);
                if (data.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else adapter.getLoadMoreModule().loadMoreComplete();
                return;
            }
            adapter.setList(data.data);
            if (data.data.size() < PagingState.PAGE_SIZE) {
                adapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            if (paging.isFirstPage()) {
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    private void submitChanges() {
        // Only items whose isEdit() returns true are sent. If there are none, a toast appears and
        // no request is made.
        List<CommunityItem> diff = new ArrayList<>();
        for (CommunityItem item : adapter.getData()) {
            if (item.isEdit()) {
                diff.add(item);
            }
        }
        if (diff.isEmpty()) {
            showToast("数据无变化");
            return;
        }
        // Each changed item becomes a CommunityEditBean of its selected state and id, and the list
        // is sent under "data" as a JSON body.
        List<CommunityEditBean> list = new ArrayList<>();
        for (CommunityItem item : diff) {
            list.add(new CommunityEditBean(item.getSelected(), item.getId()));
        }
        RetrofitHelper.with(this)
                .put("api/business/community-settings/many")
                .param("data", list)
                .mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult data) {
                        showSuccess("修改成功");
                        // Other screens observing "event_on_studio_edit" are told that settings
                        // changed. Closing is delayed 1000 ms so the success message stays
                        // visible.
                        LiveEventBus.get("event_on_studio_edit", String.class).post("event_on_studio_edit");
                        getBaseHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);

                    }
                })
                .start();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Loads the first page through the refresh listener, so the first load follows the same
        // cancel-and-reset path as any later reload.
        getBinding().refreshLayout.autoRefresh();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initIntent(Bundle intent) {
        getBinding().topBar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitChanges();
            }
        });
        ((MaterialHeader) getBinding().refreshLayout.getRefreshHeader()).setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is turned off during a refresh so onLoadMore cannot request a later
                // page at the same time. Every callback in loadPage turns it back on.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                // Cancel a pending request so its later page is not bound as page one.
                if (request != null && request.getCall() != null) {
                    request.getCall().cancel();
                }
                // Paging goes back to the first page before loading, in the mode the current input
                // and checkbox select.
                paging.reset();
                loadPage(hasQueryWithoutStatusFilter());
            }
        });
        getBinding().searchLayout.searchInput.setHint(R.string.community_edit_hint);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommunityEditAdapter();
        // Stops load-more from firing on its own when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With an empty list, no further page is requested.
                List<CommunityItem> list = adapter.getData();
                if (list.size() > 0) {
                    // name-search results are CommunitySettingNameResp.DataBean items
                    if (list.get(0) instanceof CommunitySettingNameResp.DataBean) {
                        loadPage(true);
                    } else {
                        loadPage(false);
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, final int position) {
                // Tapping an item's child view flips its selection, and only that row is redrawn.
                // The change reaches the server only when submitChanges is called.
                CommunityItem data = CommunityEditActivity.this.adapter.getItem(position);
                data.setSelected(!data.getSelected());
                CommunityEditActivity.this.adapter.refreshNotifyItemChanged(position);
            }
        }, true);
        getBinding().recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initObserver() {
        // Attached here rather than in initIntent. searchRunnable later detaches checkedListener
        // and attaches it again around its own setChecked call.
        getBinding().searchLayout.searchCheckBox.setOnCheckedChangeListener(checkedListener);
        getBinding().searchLayout.searchInput.addTextChangedListener(textWatcher);
        // Bound to the layout so a view in it can call createDynamic.
        getBinding().setPresenter(new DynamicPresenter());
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_community_edit;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    /**
     * Click handler for the layout: createDynamic ignores a quick second tap and opens
     * DynamicActivity.
     */
    public class DynamicPresenter {

        public void createDynamic(View view) {
            if (isDoubleClick()) {
                return;
            }
            navigateTo(DynamicActivity.class);
        }

    }

}
