/*
 * Shows the user's paged inquiry history in a pull-to-refresh list. A skeleton list of placeholder
 * rows fills the refresh layout until the first response or failure arrives, and then
 * attachRefreshContent swaps in the real RecyclerView. Pull-to-refresh and load-more both go
 * through requestPage. It sends one request at a time and tags it with the PagingState generation,
 * so a response from before a reset is dropped. Tapping a row or its blank area opens the diagnose
 * chat through IMHelper, and tapping a photo opens PhotoActivity.
 */
package com.zenvonor.niuji.ui.diagnose;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.response.DiagnoseAnalyseResp;
import com.zenvonor.niuji.databinding.AcCommonRefreshBinding;
import com.zenvonor.niuji.ui.adapter.DiagnoseAnalyseAdapter;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.community.activity.PhotoActivity;
import com.zenvonor.niuji.utils.IMHelper;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tuikit.tuichat.bean.diagnose.DiagnoseInfo;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.zenvonor.niuji.utils.PagingState;

/**
 * 问诊记录
 */
public class DiagnoseHistoryActivity extends BaseActivity<AcCommonRefreshBinding> {

    /**
     * Created in initIntent; the refresh listener and the request callbacks dereference this
     * field, so they must not fire before it is set.
     */
    private DiagnoseAnalyseAdapter adapter;

    /**
     * Holds the page number, the in-flight flag and the generation counter that requestPage, its
     * callbacks and applyResponse all read and update.
     */
    private final PagingState pageState = new PagingState();
    /**
     * True once the RecyclerView has replaced the skeleton as the refresh content; showSkeleton
     * clears it and attachRefreshContent sets it.
     */
    private boolean contentReady;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_common_refresh;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The skeleton goes in first so its placeholder rows show while the automatic refresh
        // below fetches page one.
        showSkeleton();

        // autoRefresh plays the header animation and fires the OnRefreshListener set in
        // initIntent, which starts the first request.
        getBinding().refreshLayout.autoRefresh();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        getBinding().topBar.setTitle("问诊记录");

        // The cast assumes the layout declares a MaterialHeader as the refresh header; any other
        // header type throws ClassCastException here.
        MaterialHeader header = (MaterialHeader) getBinding().refreshLayout.getRefreshHeader();
        header.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent));

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        int horizontalMargin = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        int verticalMargin = getResources().getDimensionPixelSize(R.dimen.sys_msg_item_margin_top);
        // Spaces each normal row: every row gets the vertical margin below it and only row 0 gets
        // it above. For a margin m, the list starts with m above the first row and every gap
        // between rows is m, not 2m.
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull final Rect outRect, @NonNull final View view, @NonNull final RecyclerView parent, @NonNull final RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // getChildAdapterPosition returns NO_POSITION (-1) for a view being removed, and
                // such a view gets no offsets.
                if (position >= 0) {
                    RecyclerView.Adapter<?> adapter = parent.getAdapter();
                    int type = adapter.getItemViewType(position);
                    // special view types get no margins
                    switch (type) {
                        case BaseQuickAdapter.FOOTER_VIEW:
                        case BaseQuickAdapter.LOAD_MORE_VIEW:
                        case BaseQuickAdapter.EMPTY_VIEW:
                        case BaseQuickAdapter.HEADER_VIEW:
                            break;
                        default:
                            outRect.top = position == 0 ? verticalMargin : 0;
                            outRect.bottom = verticalMargin;
                            outRect.right = outRect.left = horizontalMargin;
                    }
                }
            }
        });

        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // Load-more stays off while page one is refetched, so a scroll to the footer
                // cannot start a second request; the success and failure callbacks both turn it
                // back on.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                pageState.reset();
                // A refresh supersedes any running request; its late response is ignored.
                requestPage();
            }
        });

        // The anonymous subclass only changes the empty type to EMPTY_ONLY; everything else comes
        // from DiagnoseAnalyseAdapter.
        adapter = new DiagnoseAnalyseAdapter() {
            @Override
            public CustomMultiItemAdapter.EmptyType getEmptyType() {
                return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
            }
        };

        // With this off, the load-more module does not fire on its own when the first page is too
        // short to fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestPage();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull final BaseQuickAdapter<?, ?> adapter, @NonNull final View view, final int position) {
                // The listener's own adapter parameter shadows the field, so the typed field is
                // named explicitly to get a DiagnoseAnalyseBean for the position.
                DiagnoseAnalyseResp.DiagnoseAnalyseBean bean = DiagnoseHistoryActivity.this.adapter.getItem(position);
                handleBeanClick(bean);
            }
        }, true);

        adapter.setOnPhotoClickListener(new DiagnoseAnalyseAdapter.OnDiagnoseClickListener() {
            @Override
            public void onPhotoClick(final int position, final DiagnoseAnalyseResp.DiagnoseAnalyseBean item) {
                Bundle bundle = new Bundle();
                // putStringArrayList needs an ArrayList, so the image list is copied into one; the
                // list and the received position go to PhotoActivity under these two keys.
                ArrayList<String> photoList = new ArrayList<>(item.inquiryImg);
                bundle.putStringArrayList("image_path_list", photoList);
                bundle.putInt("current_position", position);
                navigateTo(PhotoActivity.class, bundle);
            }

            @Override
            public void onBlankClick(final int position, final DiagnoseAnalyseResp.DiagnoseAnalyseBean item) {
                // Looks the row up by position instead of using the passed item, then follows the
                // same path as a row tap.
                DiagnoseAnalyseResp.DiagnoseAnalyseBean bean = DiagnoseHistoryActivity.this.adapter.getItem(position);
                handleBeanClick(bean);
            }
        });
        getBinding().recyclerView.setAdapter(adapter);
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Swaps the skeleton for the real list the first time any response arrives. Later calls return
     * early, so the content view is set only once per skeleton.
     */
    private void attachRefreshContent() {
        if (contentReady) {
            return;
        }

        contentReady = true;
        getBinding().refreshLayout.setRefreshContent(getBinding().recyclerView);
    }

    private void showSkeleton() {
        contentReady = false;

        // The recycler's parent is passed only so the inflated skeleton gets matching layout
        // params; attachToRoot is false, and setRefreshContent below places the view.
        ViewGroup parent = (ViewGroup) getBinding().recyclerView.getParent();
        View loadingView = getLayoutInflater().inflate(R.layout.layout_skeleton, parent, false);
        RecyclerView rvLoading = loadingView.findViewById(R.id.rv_loading);
        rvLoading.setLayoutManager(new LinearLayoutManager(this));
        int horizontalMargin = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        int verticalMargin = getResources().getDimensionPixelSize(R.dimen.sys_msg_item_margin_top);
        // Same spacing as the real list, so placeholder rows line up with the rows that replace
        // them.
        rvLoading.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull final Rect outRect, @NonNull final View view, @NonNull final RecyclerView parent, @NonNull final RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position >= 0) {
                    RecyclerView.Adapter<?> adapter = parent.getAdapter();
                    int type = adapter.getItemViewType(position);
                    // special view types get no margins
                    switch (type) {
                        case BaseQuickAdapter.FOOTER_VIEW:
                        case BaseQuickAdapter.LOAD_MORE_VIEW:
                        case BaseQuickAdapter.EMPTY_VIEW:
                        case BaseQuickAdapter.HEADER_VIEW:
                            break;
                        default:
                            outRect.top = position == 0 ? verticalMargin : 0;
                            outRect.bottom = verticalMargin;
                            outRect.right = outRect.left = horizontalMargin;
                    }
                }
            }
        });
        // Twenty identical placeholder rows for the skeleton adapter.
        int count = 20;
        List<MultiItemEntity> loadingList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            loadingList.add(new SkeletonBean(517));
        }
        rvLoading.setAdapter(new SkeletonAdapter(loadingList));

        getBinding().refreshLayout.setRefreshContent(loadingView);
    }

    /**
     * Only one request runs at a time. A call made while one is loading is dropped, so repeated
     * load-more triggers do not fetch the same page twice.
     */
    private void requestPage() {
        if (pageState.isLoading()) {
            return;
        }

        pageState.setLoading(true);
        // The generation at send time; each callback compares it with the current one and returns
        // without touching the UI when they differ.
        final int seq = pageState.getGeneration();
        RetrofitHelper.with(this)
                .get("api/general/user-inquiries")
                .param("page", pageState.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<DiagnoseAnalyseResp>() {
                    @Override
                    public void onFailure(final BaseResult result) {
                        super.onFailure(result);
                        if (seq != pageState.getGeneration()) {
                            return;
                        }
                        // A failure still swaps in the real list so the skeleton does not stay up,
                        // and it ends the refresh spinner.
                        attachRefreshContent();
                        pageState.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                        // Load-more is re-enabled before loadMoreFail so the footer can show its
                        // failed state. A later load-more then retries the same page, since
                        // nextPage is not called on failure.
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        adapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onSuccess(final DiagnoseAnalyseResp diagnoseAnalyseResp) {
                        if (seq != pageState.getGeneration()) {
                            return;
                        }
                        attachRefreshContent();
                        pageState.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        getBinding().refreshLayout.finishRefresh();
                        // A null body is treated like an empty page: on page one it clears the
                        // list, which shows the empty view, and on a later page it ends paging.
                        if (diagnoseAnalyseResp != null) {
                            applyResponse(diagnoseAnalyseResp);
                        } else if (pageState.isFirstPage()) {
                            adapter.setList(null);
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd(false);
                        }
                        // The page advances after every accepted success, including an empty or
                        // short page, so the next load-more asks for the following page.
                        pageState.nextPage();
                    }
                }).start();
    }

    /**
     * Puts one page of rows into the adapter and sets the load-more footer state from how many
     * rows came back.
     */
    private void applyResponse(@NonNull final DiagnoseAnalyseResp resp) {
        if (resp.data != null && resp.data.size() > 0) {
            if (!pageState.isFirstPage()) {
                adapter.addData(resp.data);
                // A short page means there are no more pages. With a PAGE_SIZE of n, a page of n
                // rows completes normally, while a page of n-1 rows ends paging with the end
                // footer kept visible (false).
                if (resp.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // Page one replaces the whole list. If it is short, loadMoreEnd(true) hides the
                // footer entirely; a full page leaves load-more enabled as set in onSuccess.
                adapter.setList(resp.data);
                if (resp.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            if (pageState.isFirstPage()) {
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    /**
     * Opens the chat only when the teacher's chat name is non-empty. The user name falls back to
     * an empty string when the user or the name is null, and diagnoseInfo carries isTeacher false
     * and the row's status.
     */
    private void handleBeanClick(final DiagnoseAnalyseResp.DiagnoseAnalyseBean bean) {
        if (bean.teacherItem != null && !TextUtils.isEmpty(bean.teacherItem.chatName)) {
            DiagnoseInfo diagnoseInfo = new DiagnoseInfo();
            diagnoseInfo.isTeacher = false;
            diagnoseInfo.status = bean.status;

            IMHelper.INSTANCE.startDiagnoseChat(this, bean.teacherItem.chatName, bean.user != null && bean.user.name != null ? bean.user.name : "", diagnoseInfo);
        } else {
            // Without a teacher chat name there is no chat to open, so only a toast is shown.
            showToast("进入问诊失败");
        }
    }
}
