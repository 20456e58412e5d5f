/*
 * Shows the user's followed funds as a paged, selectable list and lets them unfollow the ticked
 * ones in a single delete request. Pull-to-refresh and the adapter's load-more both go through
 * requestOptionalFunds. That method shares one PagingState loading flag with deleteSelected, so a
 * delete is skipped while a page is loading, and a page load is skipped while a delete is running.
 * A skeleton list fills the refresh layout until the first response swaps the real recycler view
 * back in. The refresh listener uses the adapter created in initIntent, so that setup must be done
 * before initData triggers the first refresh.
 */
package com.zenvonor.niuji.ui.main.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.response.OptionalResp;
import com.zenvonor.niuji.databinding.AcOptionalFundEditBinding;
import com.zenvonor.niuji.ui.adapter.OptionalFundEditAdapter;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenvonor.niuji.utils.PagingState;

public class OptionalFundEditActivity extends BaseActivity<AcOptionalFundEditBinding> {
    /**
     * Click handlers bound to the layout through setPresenter in initObserver; each one returns
     * early when isDoubleClick reports a repeated tap.
     */
    public class ActionPresenter {

        public void cancel(View view) {
            if (isDoubleClick()) {
                return;
            }
            finish();
        }

        public void selectAll(View view) {
            if (isDoubleClick()) {
                return;
            }
            // Flips the select-all state and copies it onto every row loaded so far; pages loaded
            // later are not covered.
            getBinding().selectAllButton.setSelected(!getBinding().selectAllButton.isSelected());
            for (OptionalResp.OptionalBean optionalBean : adapter.getData()) {
                optionalBean.isSelect = getBinding().selectAllButton.isSelected();
            }
            if (getBinding().selectAllButton.isSelected()) {
                // Every loaded row is now selected, so the count is the loaded size: with 12 rows
                // loaded the button reads the label with 12 and becomes enabled.
                getBinding().submitButton.setText("取消自选（" + adapter.getData().size() + ")");
                getBinding().submitButton.setEnabled(true);
            } else {
                getBinding().submitButton.setText("取消自选");
                getBinding().submitButton.setEnabled(false);
            }
            // A full refresh is needed because every row's flag may have changed.
            adapter.notifyDataSetChanged();
        }

        public void submit(View view) {
            if (isDoubleClick()) {
                return;
            }
            deleteSelected();
        }

    }

    private OptionalFundEditAdapter adapter;
    private final PagingState pager = new PagingState();
    /**
     * Incremented for each page request; each callback compares its captured id against this to
     * drop replies that are no longer the latest.
     */
    private int requestId;

    // 请求自选列表
    private void requestOptionalFunds() {
        if (pager.isLoading()) {
            return;
        }
        pager.setLoading(true);
        // If request 2 is still pending when request 3 starts, request 2's reply sees requestId
        // equal to 3 and returns without touching the list or the loading flag.
        final int id = ++requestId;
        RetrofitHelper.with(this).get("api/general/follow-funds")
                .param("page", pager.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<OptionalResp>() {
                    @Override
                    public void onSuccess(OptionalResp resp) {
                        if (id != requestId) {
                            return;
                        }
                        showRefreshContent();
                        pager.setLoading(false);
                        // Load-more is turned back on here because onRefresh switches it off while
                        // a page-one reload is in progress.
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        getBinding().refreshLayout.finishRefresh();
                        if (resp != null) {
                            bindOptionalPage(resp);
                        } else {
                            // A null body empties the list on the first page; on later pages it
                            // just ends load-more.
                            if (pager.isFirstPage()) {
                                adapter.setList(null);
                            } else {
                                adapter.getLoadMoreModule().loadMoreEnd(false);
                            }
                        }
                        // Only a first-page load replaces every row, so only then are the toolbar
                        // and selection state reset.
                        if (pager.isFirstPage()) {
                            updateToolbar();
                        }
                        // The page advances after every reply that is handled, including empty
                        // ones; a failure does not advance it, so the next attempt asks for the
                        // same page again.
                        pager.nextPage();
                    }

                    @Override
                    public void onFailure(BaseResult error) {
                        if (id != requestId) {
                            return;
                        }
                        super.onFailure(error);
                        showRefreshContent();
                        pager.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        // Marks the load-more attempt as failed, so the footer reflects the error
                        // rather than staying in its loading state.
                        adapter.getLoadMoreModule().loadMoreFail();
                    }

                }).start();
    }

    /**
     * True once the recycler view is the refresh content; showSkeleton clears it so the next
     * successful or failed reply swaps the view back exactly once.
     */
    private boolean contentShown;

    // 刷新view替换
    private void showRefreshContent() {
        if (contentShown) {
            return;
        }
        contentShown = true;
        getBinding().refreshLayout.setRefreshContent(getBinding().recyclerView);
    }

    // 首次加载骨架屏view替换
    private void showSkeleton() {
        contentShown = false;

        // The recycler view's parent is used only to build layout params; attachToRoot is false
        // because setRefreshContent places the view itself.
        ViewGroup container = (ViewGroup) getBinding().recyclerView.getParent();
        View loadContent = getLayoutInflater().inflate(R.layout.layout_skeleton, container, false);
        RecyclerView recyclerView = loadContent.findViewById(R.id.rv_loading);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<MultiItemEntity> data = new ArrayList<>();
        // Twenty placeholder rows fill the screen while the first page loads.
        for (int index = 0; index < 20; index++) {
            data.add(new SkeletonBean(213));
        }
        recyclerView.setAdapter(new SkeletonAdapter(data));
        getBinding().refreshLayout.setRefreshContent(loadContent);
    }

    // 分页加载绑定数据
    private void bindOptionalPage(OptionalResp data) {
        if (data.data != null && data.data.size() > 0) {
            if (!pager.isFirstPage()) {
                // Appended rows were not covered by an earlier select-all, so the select-all
                // button is cleared.
                getBinding().selectAllButton.setSelected(false);
                adapter.addData(data.data);
                // A page shorter than PAGE_SIZE is taken as the last one; a full page keeps
                // load-more available.
                if (data.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                adapter.setList(data.data);
                if (data.data.size() < PagingState.PAGE_SIZE) {
                    // A short first page also ends paging; passing true asks the library to hide
                    // the end-of-list view when everything fits on one page.
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            if (pager.isFirstPage()) {
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    // 重置全选与取消自选按钮状态
    private void updateToolbar() {
        // The unfollow controls are hidden when the list is empty.
        getBinding().unfollowGroup.setVisibility(adapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
        getBinding().selectAllButton.setSelected(false);
        getBinding().selectAllButton.setTextColor(ContextCompat.getColor(this, R.color.color_set_top));
        getBinding().submitButton.setEnabled(false);
        getBinding().submitButton.setText("取消自选");
    }

    // 删除基金
    private void deleteSelected() {
        // Shares the paging loading flag, so no delete starts while a page request is in progress,
        // and no page loads during a delete.
        if (pager.isLoading()) {
            return;
        }
        pager.setLoading(true);
        List<String> fundCode = new ArrayList<>();
        // Builds the post-delete list before the request by removing each selected bean from a
        // copy, so that on success the remaining rows can be shown at once.
        final List<OptionalResp.OptionalBean> data = new ArrayList<>(adapter.getData());
        for (OptionalResp.OptionalBean optionalBean : adapter.getData()) {
            if (optionalBean.isSelect) {
                fundCode.add(optionalBean.fundCode);
                data.remove(optionalBean);
            }
        }
        RetrofitHelper.with(this).delete("api/general/follow-funds")
                .mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
                .param("fund_code", fundCode)
                .showLoading()
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult resp) {
                        pager.setLoading(false);
                        // Shows the remaining rows right away, then auto-refreshes from page one
                        // to resync with the server. It also posts on the event key so that other
                        // observers of that key can reload.
                        adapter.setList(data);
                        updateToolbar();
                        getBinding().refreshLayout.autoRefresh();
                        LiveEventBus.get("event_on_optional_edit", String.class).post("event_on_optional_edit");
                    }

                    @Override
                    public void onFailure(BaseResult error) {
                        // On failure the list and the current selections stay as they were, so the
                        // user can retry.
                        pager.setLoading(false);
                        super.onFailure(error);
                    }

                }).start();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        MaterialHeader header = (MaterialHeader) getBinding().refreshLayout.getRefreshHeader();
        header.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));
        // With no item animator, refreshNotifyItemChanged redraws a toggled row without a change
        // animation.
        getBinding().recyclerView.setItemAnimator(null);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is disabled and paging is reset so that the reload fetches page one
                // without a competing load-more.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                pager.reset();
                requestOptionalFunds();
            }
        });
        adapter = new OptionalFundEditAdapter();
        // Load-more is not triggered on its own when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestOptionalFunds();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The callback parameter is also named adapter and shadows the field, so the field
                // is qualified with the outer class.
                OptionalResp.OptionalBean fund = OptionalFundEditActivity.this.adapter.getItem(position);
                fund.isSelect = !fund.isSelect;
                OptionalFundEditActivity.this.adapter.refreshNotifyItemChanged(position);
                // Recounts the selections over all loaded rows after each toggle rather than
                // keeping a running total.
                int selectedCount = 0;
                for (OptionalResp.OptionalBean optionalBean : OptionalFundEditActivity.this.adapter.getData()) {
                    if (optionalBean.isSelect) {
                        selectedCount++;
                    }
                }
                if (selectedCount > 0) {
                    getBinding().submitButton.setText("取消自选（" + selectedCount + ")");
                    getBinding().submitButton.setEnabled(true);
                } else {
                    getBinding().submitButton.setText("取消自选");
                    getBinding().submitButton.setEnabled(false);
                }
                // Select-all shows as checked only when every loaded row is selected: for example
                // 5 of 5 checks it, and 4 of 5 clears it.
                getBinding().selectAllButton.setSelected(selectedCount == OptionalFundEditActivity.this.adapter.getData().size());
            }

        });
        getBinding().recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The skeleton goes up first; autoRefresh then fires onRefresh, which resets paging and
        // requests page one.
        showSkeleton();
        getBinding().refreshLayout.autoRefresh();
    }

    @Override
    public void initObserver() {
        getBinding().setPresenter(new ActionPresenter());
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_optional_fund_edit;
    }

}
