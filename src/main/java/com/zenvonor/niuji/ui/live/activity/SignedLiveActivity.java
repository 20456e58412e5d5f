/*
 * Shows a paged list of live classes signed up under one course, whose id comes from the
 * "intent_data" extra, with pull-to-refresh and load-more. initData puts a skeleton placeholder in
 * the refresh layout and starts an automatic refresh. Refresh and load-more both call
 * loadSignedLives, which the shared PagingState keeps to one request at a time. The first response
 * of either outcome swaps the skeleton for the real list, and bindList applies each page. The chat
 * button checks the studio's settings before opening an IM chat, and the call button opens the
 * dialer.
 */
package com.zenvonor.niuji.ui.live.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.response.CluesResp;
import com.zenvonor.niuji.bean.response.NewStudioSettingsResp;
import com.zenvonor.niuji.bean.response.SignedLiveListResp;
import com.zenvonor.niuji.databinding.AcCommonRefreshBinding;
import com.zenvonor.niuji.ui.adapter.SignedLiveAdapter;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.zenvonor.niuji.ui.main.activity.MainActivity;
import com.zenvonor.niuji.utils.IMHelper;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.zenvonor.niuji.utils.PagingState;

/**
 * @desc 已报名的直播课
 */

public class SignedLiveActivity extends BaseActivity<AcCommonRefreshBinding> {
    private SignedLiveAdapter adapter;
    /**
     * Holds the loading flag that blocks overlapping requests from refresh and load-more, and the
     * page number sent with the next request.
     */
    private final PagingState pageState = new PagingState();
    /**
     * False while the skeleton is the refresh content; set once the real RecyclerView has been put
     * back.
     */
    private boolean contentSet;

    @Override
    public int getLayoutId() {
        return R.layout.ac_common_refresh;
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        getBinding().topBar.setTitle("已报名");
        ((MaterialHeader) getBinding().refreshLayout.getRefreshHeader())
                .setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        int startMargin = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        int topMargin = getResources().getDimensionPixelSize(R.dimen.sys_msg_item_margin_top);
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // getChildAdapterPosition returns a negative value for views no longer bound to an
                // adapter position, and those get no offsets.
                int pos = parent.getChildAdapterPosition(view);
                if (pos < 0) return;
                int itemViewType = parent.getAdapter().getItemViewType(pos);
                // header, footer and other special item types get no offsets
                if (itemViewType == BaseQuickAdapter.FOOTER_VIEW
                        || itemViewType == BaseQuickAdapter.LOAD_MORE_VIEW
                        || itemViewType == BaseQuickAdapter.EMPTY_VIEW
                        || itemViewType == BaseQuickAdapter.HEADER_VIEW) {
                    return;
                }
                // Only the first item gets a top gap, and every item gets a bottom gap, so cards
                // are spaced by one topMargin each. With topMargin t, item 0 has t above and below
                // it, and item 1 has 0 above and t below.
                outRect.top = pos == 0 ? topMargin : 0;
                outRect.bottom = topMargin;
                outRect.left = outRect.right = startMargin;
            }
        });
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // loadSignedLives would return early here, so finishRefresh is needed or the
                // refresh spinner would stay visible.
                if (pageState.isLoading()) {
                    refreshLayout.finishRefresh();
                    return;
                }
                // Stops load-more from starting while page one reloads. Both callbacks turn it
                // back on.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                pageState.reset();
                loadSignedLives();
            }
        });
        adapter = new SignedLiveAdapter();
        // Load-more is not triggered automatically when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadSignedLives();
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                SignedLiveListResp.SignedLiveBean item = adapter.getItem(i);
                if (view.getId() == R.id.btn_chat) {
                    // Chat needs a userItem with a chat name and a nonzero chatStatus, and each
                    // missing condition gets its own toast.
                    if (item.userItem == null || TextUtils.isEmpty(item.userItem.chatName)) {
                        showToast("该客户没有即时通讯账号");
                    }else if (item.userItem.chatStatus == 0){
                        showToast(getString(R.string.customer_manage_customer_chat_fail));
                    } else {
                        chatWithCustomer(item);
                    }
                } else if (view.getId() == R.id.btn_call) {
                    if (item.user == null || TextUtils.isEmpty(item.user.phoneNumber)) {
                        showToast("该客户没有电话");
                    } else {
                        // ACTION_DIAL only opens the dialer with the number filled in, so the user
                        // still places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + item.user.phoneNumber));
                        startActivity(intent);
                    }
                }
            }
        }, true);
        getBinding().recyclerView.setAdapter(adapter);
    }

    @Override
    public void initObserver() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no course id the request cannot be built, so the screen closes instead of loading.
        if (getCourseId() == null) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }
        // The skeleton is set before autoRefresh so the placeholder is visible during the first
        // request.
        showSkeleton();
        getBinding().refreshLayout.autoRefresh();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    private String getCourseId() {
        return getIntent().getStringExtra("intent_data");
    }

    private void loadSignedLives() {
        // A second call while a request is in flight is ignored. The flag is cleared in both
        // onSuccess and onFailure.
        if (pageState.isLoading()) return;
        pageState.setLoading(true);
        RetrofitHelper.with(this)
                .get("api/general/sign-up-live-classes")
                .param("course_id", getCourseId())
                .param("page", pageState.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<SignedLiveListResp>() {
                    @Override
                    public void onSuccess(SignedLiveListResp response) {
                        // The first response, success or failure, replaces the skeleton with the
                        // real list.
                        ensureRecyclerContent();
                        pageState.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        getBinding().refreshLayout.finishRefresh();
                        if (response != null) {
                            bindList(response);
                        } else if (pageState.isFirstPage()) {
                            adapter.setList(null);
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd(false);
                        }
                        // The page advances after every success, including an empty one. onFailure
                        // does not advance it, so a retry asks for the same page.
                        pageState.nextPage();
                    }

                    @Override
                    public void onFailure(BaseResult error) {
                        super.onFailure(error);
                        ensureRecyclerContent();
                        pageState.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        // Marks the load-more footer as failed so the user can retry the same
                        // page.
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                }).start();
    }

    /**
     * Idempotent: only the first call after showSkeleton swaps the content view.
     */
    private void ensureRecyclerContent() {
        if (contentSet) return;
        contentSet = true;
        getBinding().refreshLayout.setRefreshContent(getBinding().recyclerView);
    }

    private void showSkeleton() {
        contentSet = false;
        // The skeleton is inflated with the list's parent for layout parameters but not attached.
        // setRefreshContent places it instead.
        View skeleton = getLayoutInflater().inflate(R.layout.layout_skeleton, (ViewGroup) getBinding().recyclerView.getParent(), false);
        RecyclerView recyclerView = skeleton.findViewById(R.id.rv_loading);
        int startMargin = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        int topMargin = getResources().getDimensionPixelSize(R.dimen.sys_msg_item_margin_top);
        // This uses the same offsets as the real list, so the placeholder rows line up with the
        // cards that replace them.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                if (pos < 0) return;
                int itemViewType = parent.getAdapter().getItemViewType(pos);
                // header, footer and other special item types get no offsets
                if (itemViewType == BaseQuickAdapter.FOOTER_VIEW
                        || itemViewType == BaseQuickAdapter.LOAD_MORE_VIEW
                        || itemViewType == BaseQuickAdapter.EMPTY_VIEW
                        || itemViewType == BaseQuickAdapter.HEADER_VIEW) {
                    return;
                }
                outRect.top = pos == 0 ? topMargin : 0;
                outRect.bottom = topMargin;
                outRect.left = outRect.right = startMargin;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<MultiItemEntity> dataList = new ArrayList<>();
        // Fills the placeholder list with 20 identical skeleton rows.
        for (int i = 0; i < 20; i++) {
            dataList.add(new SkeletonBean(511));
        }
        recyclerView.setAdapter(new SkeletonAdapter(dataList));
        // contentSet was reset above, so the next response restores the RecyclerView in place of
        // this view.
        getBinding().refreshLayout.setRefreshContent(skeleton);
    }

    /**
     * Later pages are appended. A page with fewer items than PAGE_SIZE ends load-more, and a full
     * page just completes it so the next load can fire. Page one replaces the list, and if it is
     * short, loadMoreEnd(true) also hides the end footer. A full first page leaves load-more
     * enabled.
     */
    private void bindList(SignedLiveListResp resp) {
        if (resp.data != null && resp.data.size() > 0) {
            if (!pageState.isFirstPage()) {
                adapter.addData(resp.data);
                if (resp.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                adapter.setList(resp.data);
                if (resp.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            // An empty or missing data list on page one clears the list. On a later page it means
            // there is nothing more to load.
            if (pageState.isFirstPage()) {
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    /**
     * Requests the current user's studio home settings with a loading indicator before opening a
     * chat. An inquiringEntranceStatus of 1 blocks the chat with a toast. Any other value opens a
     * single chat with the customer's chat name and display name.
     */
    private void chatWithCustomer(SignedLiveListResp.SignedLiveBean bean) {
        RetrofitHelper
                .with(SignedLiveActivity.this)
                .get("api/v3/general/studios/{userId}/home-setting".replace("{userId}", NiujiApp.getApp().getNiujiUserId()))
                .showLoading()
                .callback(new BaseResponseCallback<NewStudioSettingsResp>() {
                    @Override
                    public void onSuccess(NewStudioSettingsResp response) {
                        if (response != null && response.data != null) {
                            // Every non-null settings response records whether the inquiry
                            // entrance is on, in a static flag on MainActivity.
                            MainActivity.sPendingFlag = response.data.inquiringEntranceStatus == 1;
                            if (response.data.inquiringEntranceStatus == 1) {
                                showToast(getString(R.string.studio_disable_chat_diagnose_open));
                            } else {
                                // The display name defaults to an empty string when the item has
                                // no user, before going through checkEmptyText.
                                String username = "";
                                if (bean.user != null) {
                                    username = bean.user.name;
                                }
                                // bean.userItem is non-null here because the click handler only
                                // calls this method after checking it.
                                IMHelper.INSTANCE.startSingleChat(SignedLiveActivity.this, bean.userItem.chatName, checkEmptyText(username));
                            }
                        } else {
                            // A null response or a response without data is reported as a network
                            // error, and no chat opens.
                            showToast(getString(R.string.network_net_error));
                        }
                    }
                })
                .start();
    }
}
