/*
 * Shows the funds linked to a set of chosen shares as a paged list, with a horizontal strip of
 * those shares above it. The shares come from a history bean passed in the launching intent, and
 * every share is selected at first. Changing the share selection, toggling the include checkbox or
 * the first load all go through reload(), which resets PagingState and calls requestFunds().
 * Pull-to-refresh and load-more also call requestFunds(). The shared PagingState tracks the page,
 * an in-flight flag and a generation number that the callbacks use to drop stale responses.
 */
package com.zenvonor.niuji.ui.bullstock.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.common.SearchBullStockHistoryBean;
import com.zenvonor.niuji.bean.response.SearchShareResp;
import com.zenvonor.niuji.bean.response.SelectFundResultResp;
import com.zenvonor.niuji.databinding.AcSelectFundResultBinding;
import com.zenvonor.niuji.ui.adapter.SelectFundResultAdapter;
import com.zenvonor.niuji.ui.adapter.ShareSelectAdapter;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.List;

import com.zenvonor.niuji.utils.PagingState;

/**
 * 牛选基金结果Activity
 */
public class SelectFundResultActivity extends BaseActivity<AcSelectFundResultBinding> {

    private ShareSelectAdapter shareAdapter;
    private SelectFundResultAdapter resultAdapter;
    private final PagingState pageState = new PagingState();

    @Override
    public void initData(Bundle bundle) {
        // reload() touches resultAdapter and shareAdapter, so this works only if initIntent has
        // already built them.
        reload();
    }

    @Override
    public void initIntent(Bundle bundle) {
        final MaterialHeader header = (MaterialHeader) getBinding().srlCommon.getRefreshHeader();
        header.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));

        // Unlike reload(), this shows no loading dialog because the pull header already shows
        // progress. Load-more is switched off so its footer cannot send a second request while
        // page state resets.
        getBinding().srlCommon.setOnRefreshListener(refreshLayout -> {
            resultAdapter.getLoadMoreModule().setEnableLoadMore(false);
            pageState.reset();
            requestFunds();
        });

        shareAdapter = new ShareSelectAdapter();
        SearchBullStockHistoryBean.HistoryBean historyBean = getHistoryBean();
        // A missing extra leaves the strip empty. The requests then send an empty share_fund_code.
        shareAdapter.setList(historyBean != null ? historyBean.data : null);
        if (historyBean != null) {
            shareAdapter.setSelected(historyBean.data);
        }
        shareAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Refuses to clear the last selected share, so a click can never leave the selection
            // empty.
            if (shareAdapter.getSelectedItems().size() == 1 && shareAdapter.isItemSelected(position)) {
                showToast("至少选中一只股票");
            } else {
                shareAdapter.setSelected(position);
            }
        });
        // Any selection change restarts paging from the first page with the new share set.
        shareAdapter.setOnSelectChangedListener(position -> reload());
        getBinding().rvShare.setItemAnimator(null);
        getBinding().rvShare.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        getBinding().rvShare.setAdapter(shareAdapter);
        int margin = getResources().getDimensionPixelSize(R.dimen.search_share_selected_margin);
        getBinding().rvShare.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.right = margin;
            }
        });

        // The adapter gets the same history bean as the strip.
        resultAdapter = new SelectFundResultAdapter(historyBean);
        resultAdapter.setOnItemClickListener((adapter, view, position) -> {
            SelectFundResultResp.FundResultBean item = resultAdapter.getItem(position);
            openFundDetail(item.SecuCode, item.SecuAbbr);
        }, true);
        // Load-more does not fire on its own when the first page is too short to fill the screen.
        resultAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        resultAdapter.getLoadMoreModule().setOnLoadMoreListener(this::requestFunds);

        getBinding().rvCommon.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvCommon.setAdapter(resultAdapter);
    }

    @Override
    public void initObserver() {
        getBinding().cbInclude.setOnCheckedChangeListener((buttonView, isChecked) -> reload());
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_select_fund_result;
    }

    private void requestFunds() {
        // Only one request runs at a time. A load-more that arrives while one is in flight
        // sends nothing; a refresh or reload replaces the one in flight.
        if (pageState.isLoading()) {
            return;
        }
        pageState.setLoading(true);
        // Captures the generation at send time. If a refresh or reload starts a newer request
        // before this one answers, the numbers differ and both callbacks return without touching
        // the UI.
        final int seq = pageState.getGeneration();

        // Joins the selected SecuCodes with commas in selection order. For example, codes 600000
        // and 000001 become "600000,000001". No separator goes before the first code.
        StringBuilder stringBuilder = new StringBuilder();
        List<SearchShareResp.SearchShareBean> selectedItems = shareAdapter.getSelectedItems();
        for (int i = 0; i < selectedItems.size(); i++) {
            SearchShareResp.SearchShareBean searchShareBean = selectedItems.get(i);
            if (i > 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(searchShareBean.SecuCode);
        }

        RetrofitHelper.with(this)
                .get("api/fund/bull-stock-base-selections/show-share-fund")
                .param("share_fund_code", stringBuilder.toString())
                .param("page", pageState.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .param("type", getBinding().cbInclude.isChecked() ? 2 : 1)
                .callback(new BaseResponseCallback<SelectFundResultResp>() {
                    @Override
                    public void onFailure(BaseResult baseResult) {
                        if (seq != pageState.getGeneration()) {
                            return;
                        }
                        // Clears the in-flight flag so the next load-more or retry can send. It
                        // turns load-more back on after reload or refresh switched it off, then
                        // shows the failed footer. The page number does not advance, so a retry
                        // asks for the same page.
                        dismissLoading();
                        super.onFailure(baseResult);
                        pageState.setLoading(false);
                        getBinding().srlCommon.finishRefresh();
                        resultAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        resultAdapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onSuccess(SelectFundResultResp data) {
                        if (seq != pageState.getGeneration()) {
                            return;
                        }
                        dismissLoading();
                        pageState.setLoading(false);

                        resultAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        getBinding().srlCommon.finishRefresh();
                        // A null body on the first page clears the list and shows a count of 0. On
                        // a later page it only ends load-more.
                        if (data != null) {
                            showResults(data);
                        } else {
                            if (pageState.isFirstPage()) {
                                resultAdapter.setList(null);
                                getBinding().tvResultNum.setText(getString(R.string.select_fund_result_format_result_num, 0));
                            } else {
                                resultAdapter.getLoadMoreModule().loadMoreEnd(false);
                            }
                        }
                        // The page advances after every accepted success, even an empty one. It
                        // runs after showResults, so isFirstPage() there still refers to the page
                        // that was just requested.
                        pageState.nextPage();
                    }
                }).start();
    }

    private SearchBullStockHistoryBean.HistoryBean getHistoryBean() {
        // The extra may be absent, in which case this returns null. Callers check for null before
        // reading data.
        return (SearchBullStockHistoryBean.HistoryBean) getIntent().getSerializableExtra("intent_data");
    }

    private void openFundDetail(String fundCode, String fundName) {
        Bundle bundle = new Bundle();
        // The detail screen gets the fund code and abbreviation wrapped in a parcelable under the
        // same "intent_data" key.
        bundle.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(fundCode, fundName));
        navigateTo(FundDetailActivity.class, bundle);
    }

    private void showResults(SelectFundResultResp data) {
        if (data.data != null && data.data.size() > 0) {
            // Later pages are appended. A page shorter than PAGE_SIZE is taken as the last one,
            // and loadMoreEnd(false) keeps the end footer visible. A full page calls
            // loadMoreComplete so the next scroll can load again.
            if (!pageState.isFirstPage()) {
                resultAdapter.addData(data.data);
                if (data.data.size() < PagingState.PAGE_SIZE) {
                    resultAdapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    resultAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // On the first page the list is replaced. The count shows the server's total
                // rather than the size of this page.
                resultAdapter.setEmptyView(R.layout.layout_empty);
                getBinding().tvResultNum.setText(getString(R.string.select_fund_result_format_result_num, data.total));
                resultAdapter.setList(data.data);
                if (data.data.size() < PagingState.PAGE_SIZE) {
                    // loadMoreEnd(true) hides the footer when the whole result fits in one short
                    // first page.
                    resultAdapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            // An empty page behaves like a null body. The first page shows 0 results, and a later
            // page ends load-more.
            if (pageState.isFirstPage()) {
                resultAdapter.setList(null);
                getBinding().tvResultNum.setText(getString(R.string.select_fund_result_format_result_num, 0));
            } else {
                resultAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    private void reload() {
        // Switching load-more off first stops a footer scroll from sending a request for the old
        // page while state is reset.
        resultAdapter.getLoadMoreModule().setEnableLoadMore(false);
        pageState.reset();
        showLoading();
        requestFunds();
    }
}
