/*
 * Shows a paged, name-searchable list of blacklisted circle members, where swiping a row exposes a
 * remove action. Pull-to-refresh, the refresh started at launch, scroll-end load-more and
 * debounced search all go through loadPage. loadPage requests one page using the shared pager
 * state, and bindMembers either replaces or appends rows depending on whether that page is the
 * first. The pager's loading flag stops requests from overlapping, and the page number only
 * advances after a successful response.
 */
package com.zenvonor.niuji.ui.circle;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.Request;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.response.CircleMemberListResp;
import com.zenvonor.niuji.databinding.AcCircleMembersBinding;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.adapter.CircleMemberAdapter;
import com.zenvonor.niuji.ui.adapter.divider.CustomDecoration;
import com.scwang.smart.refresh.header.MaterialHeader;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.zenvonor.niuji.utils.PagingState;

public class BlackListActivity extends BaseActivity<AcCircleMembersBinding> {

    /**
     * Shared by refresh, load-more and search: the loading flag is set in loadPage and cleared in
     * both callbacks.
     */
    private final PagingState pager = new PagingState();
    private CircleMemberAdapter adapter;
    /**
     * Holds the most recent list request so a new search can cancel its call.
     */
    private Request request;

    // Debounces search input before refreshing the list.
    private final SimpleTextWatcher searchWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            getBaseHandler().removeCallbacks(searchRunnable);
            // Each text change drops the pending run and reposts it, so only the last change
            // within 600 ms triggers a reload.
            getBaseHandler().postDelayed(searchRunnable, 600);
        }
    };

    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // Reloads when the trimmed text is non-empty or the field has focus; an empty,
            // unfocused field does not reload.
            if (!getBinding().edtSearch.getText().toString().trim().isEmpty()
                    || getBinding().edtSearch.isFocused()) {
                if (request != null && request.getCall() != null) {
                    request.getCall().cancel();
                }
                // A load-more still showing as loading is completed here so its footer is not left
                // spinning during the new first-page load.
                if (adapter.getLoadMoreModule().isLoading()) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                pager.reloadFirstPage(getBinding().srlCommon, () -> loadPage());
            }
        }
    };

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_circle_members;
    }

    @Override
    public void initIntent(Bundle bundle) {
        getBinding().topBar.setTitle("黑名单");

        ((MaterialHeader) getBinding().srlCommon.getRefreshHeader()).setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));

        getBinding().srlCommon.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is turned off while the page counter resets, so a scroll cannot
                // request a later page mid-refresh; both callbacks turn it back on.
                BlackListActivity.this.adapter.getLoadMoreModule().setEnableLoadMore(false);
                pager.reset();
                BlackListActivity.this.loadPage();
            }
        });

        getBinding().rvCommon.setLayoutManager(new LinearLayoutManager(BlackListActivity.this));
        final int margin = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        getBinding().rvCommon.addItemDecoration(new CustomDecoration(this, margin, 0, false));

        this.adapter = new CircleMemberAdapter(true);
        // Load-more does not fire on its own when the first page does not fill the screen.
        this.adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        this.adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                BlackListActivity.this.loadPage();
            }
        });
        getBinding().rvCommon.setAdapter(adapter);

        this.adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ((SwipeMenuLayout) BlackListActivity.this.adapter.getViewByPosition(position, R.id.sml_content)).smoothClose();
                // The row's swipe menu has already been closed for any child click, but only the
                // remove button sends a request.
                if (view.getId() == R.id.tv_remove) {
                    removeMember(position);
                }
            }
        }, true);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle bundle) {
        // autoRefresh fires the OnRefreshListener above, so the first load goes through the same
        // reset path as a manual pull.
        getBinding().srlCommon.autoRefresh();
    }

    @Override
    public void initObserver() {
        getBinding().edtSearch.addTextChangedListener(searchWatcher);
    }

    private void loadPage() {
        // Returns early while a request is in flight, so load-more and refresh cannot both fetch
        // at once.
        if (pager.isLoading()) return;
        pager.setLoading(true);

        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this)
                .get("api/general/chat-circles/black-list")
                .param("page_size", PagingState.PAGE_SIZE)
                .param("page", pager.getPage());
        // The name filter is sent only when the trimmed text is non-empty; otherwise the list is
        // unfiltered.
        final String key = getBinding().edtSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(key)) {
            builder.param("name", key);
        }

        // Kept so searchRunnable can cancel this call.
        request = builder.callback(new BaseResponseCallback<CircleMemberListResp>() {
            @Override
            public void onFailure(BaseResult result) {
                super.onFailure(result);
                // The page is not advanced on failure, so the retry from the load-more footer
                // fetches the same page again.
                pager.setLoading(false);
                getBinding().srlCommon.finishRefresh();
                BlackListActivity.this.adapter.getLoadMoreModule().setEnableLoadMore(true);
                BlackListActivity.this.adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onSuccess(CircleMemberListResp responseBody) {
                pager.setLoading(false);
                BlackListActivity.this.adapter.getLoadMoreModule().setEnableLoadMore(true);

                getBinding().srlCommon.finishRefresh();
                // A null body is treated like an empty page: on the first page the list is
                // cleared, and on later pages load-more is ended.
                if (responseBody != null) {
                    bindMembers(responseBody);
                } else {
                    if (pager.isFirstPage()) {
                        BlackListActivity.this.adapter.setList(null);
                    } else {
                        BlackListActivity.this.adapter.getLoadMoreModule().loadMoreEnd(false);
                    }
                }
                // Runs after bindMembers, which depends on isFirstPage still describing the page
                // that was just received.
                pager.nextPage();
            }
        }).start();
    }

    /**
     * A page shorter than PAGE_SIZE is taken as the last one. With PAGE_SIZE 20, a 20-row first
     * page leaves load-more enabled and a 7-row first page ends it.
     */
    private void bindMembers(CircleMemberListResp responseBody) {
        if (responseBody.data != null && responseBody.data.size() > 0) {
            if (pager.isFirstPage()) {
                BlackListActivity.this.adapter.setList(responseBody.data);
                if (responseBody.data.size() < PagingState.PAGE_SIZE) {
                    // Passing true hides the end-of-list footer when everything fits on one page.
                    // Later pages pass false so the footer stays visible.
                    BlackListActivity.this.adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            } else {
                BlackListActivity.this.adapter.addData(responseBody.data);
                if (responseBody.data.size() < PagingState.PAGE_SIZE) {
                    BlackListActivity.this.adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    BlackListActivity.this.adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        } else {
            // An empty result on the first page clears the list, which covers a search with no
            // matches.
            if (pager.isFirstPage()) {
                BlackListActivity.this.adapter.setList(null);
            } else {
                BlackListActivity.this.adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    /**
     * Sends type 3 for the row's member id to its circle's member-manager endpoint, showing a
     * loading indicator while the request runs.
     */
    private void removeMember(int position) {
        final CircleMemberListResp.MemberBean member = adapter.getItem(position);

        RetrofitHelper.with(this)
                .post("api/general/chat-circles/{id}/member-manager".replace("{id}", member.chatCircleId))
                .param("member_user_id", member.id)
                .param("type", 3)
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult responseBody) {
                        // The list may have been refreshed or filtered while the request ran. The
                        // row is removed only if the position is still in range and still holds
                        // the same member id, which avoids deleting a different row or indexing
                        // past the end.
                        final CircleMemberListResp.MemberBean other =
                                position < adapter.getData().size() ? adapter.getItem(position) : null;
                        if (other != null && other.id != null &&
                                other.id.equals(member.id)) {
                            adapter.removeAt(position);
                        }
                    }
                }).start();
    }
}
