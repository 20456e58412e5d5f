/*
 * Shows a fund's announcements as a paged, pull-to-refresh list, and opens the detail screen when
 * a row is tapped. initIntent builds the adapter and wires the refresh and load-more listeners.
 * initData checks the fund code, shows a skeleton placeholder and calls autoRefresh, whose
 * listener resets the pager and calls loadData. Each response goes through applyResponse, which
 * replaces the list for the first page or appends to it for later pages, and then the page
 * advances. Every request shares the PagingState: its loading flag keeps one request in flight,
 * and its generation lets callbacks from before a refresh be ignored.
 */
package com.zenvonor.niuji.ui.fund;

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
import com.zenvonor.niuji.bean.response.AnnouncementResp;
import com.zenvonor.niuji.databinding.AcCommonRefreshBinding;
import com.zenvonor.niuji.ui.adapter.AnnouncementAdapter;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.zenvonor.niuji.utils.PagingState;

public class AnnouncementActivity extends BaseActivity<AcCommonRefreshBinding> {
    private final PagingState pager = new PagingState();
    private AnnouncementAdapter announcementAdapter;
    /**
     * True once the RecyclerView has replaced the skeleton as the refresh content. showSkeleton
     * sets it back to false.
     */
    private boolean contentShown;

    @Override
    public void initView() {

    }

    private void loadData() {
        // Drops a load-more trigger while a request is in flight. A refresh clears the flag first,
        // and the older request's response is then ignored.
        if (pager.isLoading()) {
            return;
        }
        pager.setLoading(true);
        // Captured so each callback can tell whether pager.reset() has run since this request was
        // sent. If the generation has changed, the response is dropped without touching the list
        // or the loading flag.
        final int seq = pager.getGeneration();

        // API URL替换
        String api = "api/fund/funds/{fundCode}/proclamation".replace("{fundCode}", getFundCode());
        RetrofitHelper.with(this)
                .get(api)
                .param("page", pager.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<AnnouncementResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        if (seq != pager.getGeneration()) {
                            return;
                        }
                        super.onFailure(result);
                        // The skeleton is swapped out even on failure. The loading flag is cleared
                        // so a later refresh or load-more can run.
                        showContent();
                        pager.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();

                        // onRefresh disabled load-more, so it is turned back on before
                        // loadMoreFail marks the footer as failed. A later load-more then asks for
                        // the same page again.
                        announcementAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        announcementAdapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onSuccess(AnnouncementResp data) {
                        if (seq != pager.getGeneration()) {
                            return;
                        }
                        showContent();
                        pager.setLoading(false);
                        // Re-enabled before applyResponse, so its loadMoreEnd and loadMoreComplete
                        // calls act on an active load-more module.
                        announcementAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        getBinding().refreshLayout.finishRefresh();
                        if (data != null) {
                            applyResponse(data);
                        } else {
                            // 第一页 没有数据时 显示空视图
                            if (pager.isFirstPage()) {
                                // On the first page this also removes any rows left from before
                                // the refresh.
                                announcementAdapter.setList(null);
                            } else {
                                announcementAdapter.getLoadMoreModule().loadMoreEnd(false);
                            }
                        }
                        // Runs after applyResponse so that its isFirstPage checks see the page
                        // just requested. It also runs when the body was null or empty.
                        pager.nextPage();
                    }
                }).start();
    }

    /**
     * Null when the extra is absent; initData treats that as empty.
     */
    private String getFundCode() {
        return getIntent().getStringExtra("intent_data");
    }

    /**
     * The flag makes calls from later pages do nothing, so the content view is set only once per
     * skeleton.
     */
    private void showContent() {
        if (contentShown) {
            return;
        }
        contentShown = true;
        getBinding().refreshLayout.setRefreshContent(getBinding().recyclerView);
    }

    /**
     * Replaces the refresh content with a separate list of 10 identical placeholder rows until the
     * first response arrives. The parent is passed only so the inflated root gets layout params;
     * it is not attached.
     */
    private void showSkeleton() {
        contentShown = false;
        View skeletonView = getLayoutInflater().inflate(R.layout.layout_skeleton, (ViewGroup) getBinding().recyclerView.getParent(), false);
        RecyclerView recyclerView = skeletonView.findViewById(R.id.rv_loading);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final List<MultiItemEntity> datum = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            datum.add(new SkeletonBean(500));
        }
        recyclerView.setAdapter(new SkeletonAdapter(datum));
        getBinding().refreshLayout.setRefreshContent(skeletonView);
    }

    /**
     * Chooses between replacing and appending from whether this is the first page, and treats a
     * page with fewer than PAGE_SIZE rows as the last one. A short first page ends load-more with
     * the footer hidden (loadMoreEnd(true)), and a short later page shows the no-more footer
     * (loadMoreEnd(false)). A full first page calls neither, so load-more stays as onSuccess
     * enabled it.
     */
    private void applyResponse(AnnouncementResp data) {
        List<AnnouncementResp.AnnouncementBean> datum = data.data;
        if (null != datum && datum.size() > 0) {
            if (!pager.isFirstPage()) {
                announcementAdapter.addData(data.data);
                if (data.data.size() < PagingState.PAGE_SIZE) {
                    announcementAdapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    announcementAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                announcementAdapter.setList(data.data);
                if (data.data.size() < PagingState.PAGE_SIZE) {
                    // 第一页 不足一页 禁用 上拉加载
                    announcementAdapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            // 有响应 但数据为空
            if (pager.isFirstPage()) {
                // 第一页 没有数据时 显示空视图
                announcementAdapter.setList(null);
            } else {
                // 其它页 没有数据时 显示没有更多
                announcementAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // TextUtils.isEmpty also covers a missing extra (null), which would otherwise break URL
        // building in loadData.
        if (TextUtils.isEmpty(getFundCode())) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }
        showSkeleton();
        // Fires the OnRefreshListener from initIntent, which sends the first request. The listener
        // and the adapter must already exist at this point.
        getBinding().refreshLayout.autoRefresh();
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        getBinding().topBar.setTitle("公告");
        getBinding().rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.app_background));
        ((MaterialHeader) getBinding().refreshLayout.getRefreshHeader())
                .setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));

        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Disabled while the first page reloads, so a load-more cannot fire alongside the
                // refresh. The callbacks turn it back on.
                announcementAdapter.getLoadMoreModule().setEnableLoadMore(false);
                // Must come before loadData; otherwise the isLoading guard would drop this refresh
                // while an older request is pending.
                pager.reset();
                loadData();
            }
        });

        announcementAdapter = new AnnouncementAdapter();
        // Stops the library from triggering load-more on its own when the rows do not fill the
        // screen.
        announcementAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        announcementAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData();
            }
        });
        announcementAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                AnnouncementResp.AnnouncementBean item = announcementAdapter.getItem(position);
                Bundle bundle = new Bundle();
                // The ID is sent as a long under intent_data, which is the key and type that
                // AnnouncementDetailActivity reads, with -1 as its default.
                bundle.putLong("intent_data", item.ID);
                navigateTo(AnnouncementDetailActivity.class, bundle);
            }
        }, true);

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter(announcementAdapter);
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_common_refresh;
    }

    @Override
    public void initListener() {

    }
}
