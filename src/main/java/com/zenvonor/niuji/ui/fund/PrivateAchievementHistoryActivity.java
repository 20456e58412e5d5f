/*
 * Shows a private fund's historical performance as a pull-to-refresh list with a fixed column
 * header. While the first load runs, the refresh layout holds a skeleton placeholder list. Every
 * refresh calls fetchHistory, which requests the history for the id from the launching intent.
 * Both callbacks then swap the real RecyclerView back in once, clear the PagingState loading flag
 * and end the refresh. renderHistory fills the adapter and shows the header only when the response
 * carries data; otherwise the list is cleared and the header hidden.
 */
package com.zenvonor.niuji.ui.fund;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.response.PrivateAchievementResp;
import com.zenvonor.niuji.databinding.AcFundCommonRefreshBinding;
import com.zenvonor.niuji.ui.adapter.PrivateAchievementHistoryAdapter;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import com.zenvonor.niuji.utils.PagingState;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PrivateAchievementHistoryActivity extends BaseActivity<AcFundCommonRefreshBinding> {

    /**
     * Stops overlapping requests: set when a fetch starts and cleared in both callbacks, so a pull
     * during a running request does nothing.
     */
    private final PagingState loadState = new PagingState();
    private PrivateAchievementHistoryAdapter adapter;
    /**
     * False while the skeleton is the refresh content, and true once the RecyclerView has been put
     * back; ensureRefreshContent uses it to swap only once.
     */
    private boolean contentAttached;

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing or empty id gives nothing to request, so the screen shows a notice and closes
        // before any network call.
        if (TextUtils.isEmpty(getDataId())) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }
        // The skeleton must be in place before autoRefresh starts, so the placeholder is what
        // shows during the first request.
        showSkeleton();
        // Triggers the refresh listener set in initIntent, which runs the first fetchHistory.
        getBinding().refreshLayout.autoRefresh();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        getBinding().topBar.setTitle("历史业绩");
        getBinding().linearLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.app_background));
        ((MaterialHeader) getBinding().refreshLayout.getRefreshHeader()).setColorSchemeColors(
                ContextCompat.getColor(this, R.color.color_red));
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                fetchHistory();
            }
        });

        // Computed once and captured by the decoration below, so the resource is not read again
        // during each layout pass.
        final int marginStart = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // getChildAdapterPosition gives -1 for a view no longer bound to the adapter, and
                // looking up a type at -1 would be invalid.
                if (position >= 0) {
                    int type = parent.getAdapter().getItemViewType(position);
                    // Only data rows get the side margins; header, footer, load-more and empty
                    // views stay full width.
                    if (type != BaseQuickAdapter.FOOTER_VIEW &&
                            type != BaseQuickAdapter.LOAD_MORE_VIEW &&
                            type != BaseQuickAdapter.EMPTY_VIEW&&
                            type != BaseQuickAdapter.HEADER_VIEW) {
                        outRect.left = outRect.right = marginStart;
                    }
                }
            }
        });

        adapter = new PrivateAchievementHistoryAdapter();

        // The column header sits in frameLayout outside the list, so it stays fixed while rows
        // scroll; it starts hidden until data arrives.
        View header = getLayoutInflater().inflate(R.layout.header_history_annualize,
                (ViewGroup) getBinding().frameLayout.getParent(), false);
        ((TextView) header.findViewById(R.id.tv_time)).setText("时间区间");
        ((TextView) header.findViewById(R.id.tv_income)).setText("涨跌幅");
        ((TextView) header.findViewById(R.id.tv_year)).setText("年化收益");
        header.setBackgroundColor(ContextCompat.getColor(this, R.color.app_background_gray));
        getBinding().frameLayout.addView(header);
        getBinding().frameLayout.setVisibility(View.GONE);

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter(adapter);
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_fund_common_refresh;
    }

    private void fetchHistory() {
        // Drops a refresh that arrives while a request is in flight; the running request will
        // still end the refresh.
        if (this.loadState.isLoading()) {
            return;
        }
        this.loadState.setLoading(true);

        // The fund id from the intent goes into the path in place of {id}.
        String url = "api/general/private-offering-fund-his-performances/{id}".replace("{id}", getDataId());
        RetrofitHelper.with(this)
                .get(url)
                .callback(new BaseResponseCallback<PrivateAchievementResp>() {

                    @Override
                    public void onFailure(BaseResult baseResult) {
                        // A not-found status skips the base callback's failure handling, so a fund
                        // with no history just ends as an empty list.
                        if (baseResult.getStatusCode() != ErrorCodes.HTTP_NOT_FOUND) {
                            super.onFailure(baseResult);
                        }

                        // Puts the real list back even on failure; otherwise the skeleton would
                        // stay on screen.
                        ensureRefreshContent();

                        loadState.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                        adapter.setList(null);
                    }

                    @Override
                    public void onSuccess(PrivateAchievementResp response) {
                        ensureRefreshContent();

                        loadState.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();

                        // A null body is treated like empty data: list cleared and column header
                        // hidden.
                        if (response == null) {
                            adapter.setList(null);
                            getBinding().frameLayout.setVisibility(View.GONE);
                            return;
                        }

                        renderHistory(response);
                    }
                })
                .start();
    }

    private String getDataId() {
        return getIntent().getStringExtra("intent_data");
    }

    /**
     * Guards against repeat calls, so after the first response later refreshes leave the refresh
     * content alone.
     */
    private void ensureRefreshContent() {
        if (this.contentAttached) {
            return;
        }
        this.contentAttached = true;
        getBinding().refreshLayout.setRefreshContent(getBinding().recyclerView);
    }

    /**
     * Resets the flag so the next response knows it must swap the RecyclerView back in.
     */
    private void showSkeleton() {
        this.contentAttached = false;
        View view = getLayoutInflater().inflate(R.layout.layout_skeleton, (ViewGroup) getBinding().recyclerView.getParent(), false);
        RecyclerView rvLoading = view.findViewById(R.id.rv_loading);
        final int marginStart = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        rvLoading.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position >= 0) {
                    int type = parent.getAdapter().getItemViewType(position);
                    if (type != BaseQuickAdapter.FOOTER_VIEW &&
                            type != BaseQuickAdapter.LOAD_MORE_VIEW &&
                            type != BaseQuickAdapter.EMPTY_VIEW&&
                            type != BaseQuickAdapter.HEADER_VIEW) {
                        outRect.left = outRect.right = marginStart;
                    }
                }
            }
        });

        rvLoading.setLayoutManager(new LinearLayoutManager(this));
        List<MultiItemEntity> list = new ArrayList<>();
        // Twenty placeholder rows are built so the skeleton fills the screen while loading.
        for (int i = 0; i < 20; i++) {
            list.add(new SkeletonBean(504));
        }
        BaseQuickAdapter<MultiItemEntity, CustomViewHolder> adapter = new SkeletonAdapter(list);
        View header = getLayoutInflater().inflate(R.layout.header_history_annualize,
                (ViewGroup) getBinding().recyclerView.getParent(), false);
        ((TextView) header.findViewById(R.id.tv_time)).setText("时间区间");
        ((TextView) header.findViewById(R.id.tv_income)).setText("涨跌幅");
        ((TextView) header.findViewById(R.id.tv_year)).setText("年化收益");
        header.setBackgroundColor(ContextCompat.getColor(this, R.color.app_background_gray));
        // Unlike the real screen, the skeleton puts its column header inside the list as an
        // adapter header view.
        adapter.addHeaderView(header);
        rvLoading.setAdapter(adapter);
        // Replaces the refresh layout's content with the skeleton, which ensureRefreshContent
        // later undoes.
        getBinding().refreshLayout.setRefreshContent(view);
    }

    private void renderHistory(PrivateAchievementResp response) {
        // Only a non-null data field shows rows; the fixed column header becomes visible together
        // with them.
        if (response.data != null) {
            List list = new ArrayList<>();
            for(int i = 0; i < 11; i++) {
                list.add(response.data);
            }
            adapter.setList(list);
            getBinding().frameLayout.setVisibility(View.VISIBLE);
        } else {
            // With no data, the header is hidden and the adapter's list is cleared.
            getBinding().frameLayout.setVisibility(View.GONE);
            adapter.setList(null);
        }
    }
}
