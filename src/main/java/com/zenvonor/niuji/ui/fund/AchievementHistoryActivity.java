/*
 * Shows a fund's historical returns as a list of fixed periods and opens a list of similar funds
 * when a row's child view is tapped. The fund code comes from the launching intent, and an intent
 * flag switches between the cash-fund and standard row and header layouts. While loading, a
 * skeleton list with the same header fills the refresh layout. The first refresh response, success
 * or failure, swaps in the real list once. A successful response with data shows the pinned header
 * and fills the rows in a fixed period order that the click handler relies on.
 */
package com.zenvonor.niuji.ui.fund;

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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.response.HisAchievementResp;
import com.zenvonor.niuji.databinding.AcFundCommonRefreshBinding;
import com.zenvonor.niuji.ui.adapter.FundDetailChildHistoryAdapter;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Description: 历史业绩
 */
public class AchievementHistoryActivity extends BaseActivity<AcFundCommonRefreshBinding> {
    /**
     * Intent extra key read by isCash; when the extra is absent the standard, non-cash layouts are
     * used.
     */
    public static final String isCashKey = "is_cash";

    /**
     * Created in initIntent and used in initObserver, so initIntent must have run before
     * initObserver registers the click listener.
     */
    private FundDetailChildHistoryAdapter historyAdapter;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_fund_common_refresh;
    }

    @Override
    public void initData(Bundle bundle) {
        // Without a fund code the request path cannot be built, so the screen closes instead of
        // loading.
        if (TextUtils.isEmpty(getFundCode())) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }

        // The skeleton must be in place before autoRefresh, because the refresh calls onRefresh,
        // which starts requestAchievements.
        showSkeleton();
        getBinding().refreshLayout.autoRefresh();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initIntent(Bundle bundle) {
        getBinding().topBar.setTitle("历史业绩");
        getBinding().linearLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.app_background));
        ((MaterialHeader) getBinding().refreshLayout.getRefreshHeader()).setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Every pull-to-refresh, including the automatic one from initData, issues a fresh
                // request for the whole table.
                requestAchievements();
            }
        });

        int marginStart = getResources().getDimensionPixelSize(R.dimen.common_margin_start);

        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // A negative position means the view has no adapter position at that moment, so it
                // gets no offsets.
                int position = parent.getChildAdapterPosition(view);
                if (position < 0) {
                    return;
                }
                // 特殊视图类型不设置左右边距
                switch (parent.getAdapter().getItemViewType(position)) {
                    case BaseQuickAdapter.FOOTER_VIEW:
                    case BaseQuickAdapter.LOAD_MORE_VIEW:
                    case BaseQuickAdapter.EMPTY_VIEW:
                    case BaseQuickAdapter.HEADER_VIEW:
                        break;

                    default:
                        // Ordinary data rows get the common side margin on both sides, while
                        // header, footer, load-more and empty views stay full width.
                        outRect.left = marginStart;
                        outRect.right = marginStart;
                        break;
                }
            }
        });

        historyAdapter = new FundDetailChildHistoryAdapter(isCash() ? R.layout.item_achievement_history_cash : R.layout.item_achievement_history);

        // The header is inflated against the frame's parent only for layout params and is not
        // attached there; it is then added to the frame. Because it lives outside the adapter,
        // adapter positions match list indexes.
        View headerView = getLayoutInflater().inflate(isCash() ? R.layout.header_achievement_history_cash : R.layout.header_achievement_history, (ViewGroup) getBinding().frameLayout.getParent(), false);
        headerView.setBackgroundColor(ContextCompat.getColor(this, R.color.app_background_gray));
        getBinding().frameLayout.addView(headerView);
        // Kept hidden until a response with data arrives, so no column header shows over an empty
        // or failed load.
        getBinding().frameLayout.setVisibility(View.GONE);

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter(historyAdapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initObserver() {
        historyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Position is the index into the list built by setAchievementList, for example 0
                // week, 1 month and 8 this year.
                HisAchievementResp.HisAchievementBean achievementBean = historyAdapter.getItem(position);
                int sortDate = SimilarFundsActivity.PERIOD_1_WEEK;
                // A missing row or an empty FundReturnRank falls back to the one-year period,
                // whatever row was tapped.
                if (achievementBean == null || TextUtils.isEmpty(achievementBean.FundReturnRank)) {
                    sortDate = SimilarFundsActivity.PERIOD_1_YEAR;
                } else {
                    // Position 0 (week) keeps the one-week default. Position 9 (total) has no
                    // matching period and maps to one year. Reordering setAchievementList breaks
                    // this mapping.
                    switch (position) {
                        case 1:
                            sortDate = SimilarFundsActivity.PERIOD_1_MONTH;
                            break;

                        case 2:
                            sortDate = SimilarFundsActivity.PERIOD_3_MONTHS;
                            break;

                        case 3:
                            sortDate = SimilarFundsActivity.PERIOD_6_MONTHS;
                            break;

                        case 4:
                        case 9:
                            sortDate = SimilarFundsActivity.PERIOD_1_YEAR;
                            break;

                        case 5:
                            sortDate = SimilarFundsActivity.PERIOD_2_YEARS;
                            break;

                        case 6:
                            sortDate = SimilarFundsActivity.PERIOD_3_YEARS;
                            break;

                        case 7:
                            sortDate = SimilarFundsActivity.PERIOD_5_YEARS;
                            break;

                        case 8:
                            sortDate = SimilarFundsActivity.PERIOD_THIS_YEAR;
                            break;
                    }
                }

                Bundle bundle = new Bundle();
                // SimilarFundsActivity receives the same fund code plus the chosen period under
                // these bundle keys.
                bundle.putString("fund_code", getFundCode());
                bundle.putInt("fund_sort_date", sortDate);

                navigateTo(SimilarFundsActivity.class, bundle);
            }
        }, true);
    }

    private String getFundCode() {
        return getIntent().getStringExtra("intent_data");
    }

    /**
     * 是否已将刷新内容切换为列表
     */
    private boolean contentLoaded;

    /**
     * Guarded by contentLoaded so the recycler view is set as refresh content only once per
     * skeleton shown, not on every refresh.
     */
    private void attachContent() {
        if (contentLoaded) {
            return;
        }
        contentLoaded = true;
        getBinding().refreshLayout.setRefreshContent(getBinding().recyclerView);
    }

    private void showSkeleton() {
        // Resetting the flag lets the next response swap the real list back in over the skeleton.
        contentLoaded = false;

        View skeletonView = getLayoutInflater().inflate(R.layout.layout_skeleton, (ViewGroup) getBinding().recyclerView.getParent(), false);
        RecyclerView rvLoading = skeletonView.findViewById(R.id.rv_loading);

        int marginStart = getResources().getDimensionPixelSize(R.dimen.common_margin_start);

        // Same margin rule as the real list, so placeholder rows line up with the rows that
        // replace them.
        rvLoading.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position < 0) {
                    return;
                }
                // 特殊视图类型不设置左右边距
                switch (parent.getAdapter().getItemViewType(position)) {
                    case BaseQuickAdapter.FOOTER_VIEW:
                    case BaseQuickAdapter.LOAD_MORE_VIEW:
                    case BaseQuickAdapter.EMPTY_VIEW:
                    case BaseQuickAdapter.HEADER_VIEW:
                        break;

                    default:
                        outRect.left = marginStart;
                        outRect.right = marginStart;
                        break;
                }
            }
        });

        rvLoading.setLayoutManager(new LinearLayoutManager(this));
        List<MultiItemEntity> skeletons = new ArrayList<>();
        // Ten placeholder rows, the same count as the ten periods setAchievementList produces. The
        // item type follows the cash flag so the placeholder matches the row layout.
        for (int idx = 0; idx < 10; ++idx) {
            skeletons.add(new SkeletonBean(isCash() ? 502 : 501));
        }
        BaseQuickAdapter<MultiItemEntity, CustomViewHolder> skeletonAdapter = new SkeletonAdapter(skeletons);

        // A second copy of the header is placed inside the skeleton adapter, so the loading view
        // looks like the final screen while the real header frame is still hidden.
        View headerView = getLayoutInflater().inflate(isCash() ? R.layout.header_achievement_history_cash : R.layout.header_achievement_history, (ViewGroup) getBinding().recyclerView.getParent(), false);
        headerView.setBackgroundColor(ContextCompat.getColor(this, R.color.app_background_gray));
        skeletonAdapter.addHeaderView(headerView);

        rvLoading.setAdapter(skeletonAdapter);

        // The skeleton replaces the refresh layout's content until attachContent puts the recycler
        // view back.
        getBinding().refreshLayout.setRefreshContent(skeletonView);
    }

    private boolean isCash() {
        return getIntent().getBooleanExtra(isCashKey, false);
    }

    private void requestAchievements() {
        // getFundCode is non-empty here because initData finishes the activity otherwise.
        RetrofitHelper.with(this).get("api/fund/funds/{fundCode}/his-achievement".replace("{fundCode}", getFundCode()))
                .callback(new BaseResponseCallback<HisAchievementResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);

                        // Attaching on failure too keeps the skeleton from staying on screen.
                        // finishRefresh stops the refresh indicator.
                        attachContent();
                        getBinding().refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(HisAchievementResp achievementResp) {
                        attachContent();
                        getBinding().refreshLayout.finishRefresh();

                        // With no data the rows are cleared and the header is hidden again, which
                        // covers a refresh that follows an earlier successful one.
                        if (achievementResp == null || achievementResp.data == null) {
                            historyAdapter.setList(null);
                            getBinding().frameLayout.setVisibility(View.GONE);
                            return;
                        }
                        getBinding().frameLayout.setVisibility(View.VISIBLE);
                        setAchievementList(achievementResp);
                    }
                }).start();
    }

    /**
     * Builds ten rows in fixed order: week, one, three and six months, one, two, three and five
     * years, this year, then total. Any entry may be null if the response lacks that period, and
     * the click handler handles null rows.
     */
    private void setAchievementList(@NonNull HisAchievementResp resp) {
        List<HisAchievementResp.HisAchievementBean> list = new ArrayList<>();
        list.add(resp.data.week);
        list.add(resp.data.oneMonth);
        list.add(resp.data.threeMonth);
        list.add(resp.data.sixMonth);
        list.add(resp.data.oneYear);
        list.add(resp.data.twoYear);
        list.add(resp.data.threeYear);
        list.add(resp.data.fiveYear);
        list.add(resp.data.thisYear);
        list.add(resp.data.totalYear);

        historyAdapter.setList(list);
    }
}
