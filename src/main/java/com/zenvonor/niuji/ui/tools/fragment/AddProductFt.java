/*
 * Shows a paged, pull-to-refresh list of either fund search results or account-opening aggregation
 * results, chosen by the type in the fragment arguments, and lets the user toggle rows as
 * selected. A refresh comes from the first resume, from a search-key event or from the pull
 * gesture. It cancels any request still running, resets paging and calls loadData. Load-more calls
 * loadData again for the next page. loadData picks the endpoint, and its callbacks hand the
 * response to applyFundResults or applyTradeResults, which pre-mark rows found in the argument's
 * selected list and then replace or append the adapter data. mPageInfo's loading flag keeps two
 * loads from overlapping.
 */
package com.zenvonor.niuji.ui.tools.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.Request;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.AddProductPostBean;
import com.zenvonor.niuji.bean.response.FundCompareSearchResp;
import com.zenvonor.niuji.bean.response.TradeResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.databinding.FtCommonRefreshBinding;
import com.zenvonor.niuji.ui.adapter.AddProductAdapter;
import com.zenvonor.niuji.ui.tools.activity.AddProductActivity;
import com.zenvonor.niuji.utils.LogUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import com.zenvonor.niuji.utils.PagingState;

public class AddProductFt extends BaseFragment<FtCommonRefreshBinding> {

    /**
     * Type codes stored under "intent_data" and read back by getDataType; they are also the type
     * field of each posted ProductBean.
     */
    public final static int TYPE_FUND = 1;
    public final static int TYPE_TRADE = 2;
    /**
     * Argument key for the serialized AddProductPostBean of products that were already selected
     * when the fragment was created.
     */
    private final static String selectedProductsKey = "selected_products";
    /**
     * Holds the next page number and the loading flag. A refresh resets it, each successful
     * response advances it, and every callback and the cancel event clear the flag.
     */
    private final PagingState mPageInfo = new PagingState();
    private AddProductAdapter mAdapter;
    /**
     * Search text from the search event, sent as "filter[search]" for funds or as "company" for
     * trade items; when it is null or empty the parameter is left out.
     */
    private String mSearchKey;

    /**
     * resumeRefreshed is set inside the delayed runnable in onResume, so only the resumes before
     * that runnable has run post the initial auto refresh.
     */
    private boolean resumeRefreshed, hasLoaded;

    /**
     * Handle of the most recently started request, kept so a refresh or the cancel event can
     * cancel its call.
     */
    private Request mRequest;
    /**
     * Search key in effect at the last refresh; onResume compares it with mSearchKey to catch a
     * search that arrived while the fragment was not resumed.
     */
    private String mLastSearchKey;

    @Override
    public boolean useDataBinding() {
        return true;
    }


    /**
     * Packs the list type and the preselected products into the arguments, so getDataType and
     * getSelectedProducts can read them back later.
     */
    public static AddProductFt newInstance(int type, AddProductPostBean selectedProductsPostBean) {
        AddProductFt fr = new AddProductFt();
        Bundle bundle = new Bundle();
        bundle.putInt("intent_data", type);
        bundle.putSerializable(selectedProductsKey, selectedProductsPostBean);
        fr.setArguments(bundle);
        return fr;
    }

    private void onViewReady() {
    }

    private void registerLiveEvent() {
        // The key is always stored, but the list refreshes only while resumed. Otherwise onResume
        // sees mSearchKey differ from mLastSearchKey and refreshes then.
        LiveEventBus.get("event_on_search_merchant_popularize", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        mSearchKey = s;
                        if (isResumed()) {
                            getBinding().refreshLayout.autoRefresh();
                            LogUtils.d("AddProductFt", "srlCommon.autoRefresh()");
                        }
                    }
                });

        // Cancels the running call. If a load was in progress it also stops the refresh animation
        // and clears the loading flag, which would otherwise make the next loadData return at its
        // guard.
        LiveEventBus.get("event_on_cancel_search_merchant_popularize", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        if (mRequest != null && mRequest.getCall() != null) {
                            mRequest.getCall().cancel();
                        }

                        if (mPageInfo.isLoading()) {
                            getBinding().refreshLayout.finishRefresh();
                            mPageInfo.setLoading(false);
                            LogUtils.d("AddProductFt", "mPageInfo.setLoading(false)");
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first refresh is posted 100 ms later through the base handler instead of being run
        // at once.
        if (!resumeRefreshed) {
            getBaseHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resumeRefreshed = true;
                    getBinding().refreshLayout.autoRefresh();

                }
            }, 100);
        }
        // Example: the key "abc" arrives while the fragment is paused, so mLastSearchKey still
        // holds the old key and this resume refreshes. onRefresh then sets mLastSearchKey to
        // "abc", so later resumes skip this branch.
        if (mSearchKey != null && !mSearchKey.equals(mLastSearchKey)) {
            getBinding().refreshLayout.autoRefresh();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        registerLiveEvent();
        onViewReady();
    }

    @Override
    public void initListener(View rootView, Bundle savedInstanceState) {

        // 下拉刷新
        ((MaterialHeader) getBinding().refreshLayout.getRefreshHeader()).setColorSchemeColors(
                ContextCompat.getColor(getActivity(), R.color.color_red));

        // With no item animator, refreshNotifyItemChanged on a check toggle redraws the row
        // without RecyclerView's default change animation.
        getBinding().recyclerView.setItemAnimator(null);
        // SmartRefreshLayout下拉刷新
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                // Load-more is turned off while page one reloads so it cannot fire with reset
                // paging. Each success or failure callback turns it back on.
                if (mRequest != null && mRequest.getCall() != null) {
                    mRequest.getCall().cancel();
                }
                mAdapter.getLoadMoreModule().setEnableLoadMore(false);
                mPageInfo.reset();
                // Remembers which key this refresh used, for the comparison in onResume.
                mLastSearchKey = mSearchKey;
                loadData();

            }
        });

        mAdapter = new AddProductAdapter(null);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only clicks on the check view change selection; other child clicks are ignored.
                if (view.getId() == R.id.iv_check) {
                    MultiItemEntity checkedItem = mAdapter.getItem(position);
                    // Adapter item type 13 is handled as a fund bean and type 14 as a trade bean,
                    // matching the casts below.
                    if (checkedItem.getItemType() == 13) {
                        FundCompareSearchResp.FundCompareBean fundBean = (FundCompareSearchResp.FundCompareBean) checkedItem;
                        // The limit is checked only when selecting, never when deselecting, and
                        // only when the host is AddProductActivity; under any other host there is
                        // no limit.
                        if (!fundBean.isSelected) {
                            if (getActivity() instanceof AddProductActivity && ((AddProductActivity) getActivity()).isFull()) {
                                showToast("最多添加10个产品");
                                return;
                            }
                        }
                        // The flag is flipped in place before the row redraw. The posted
                        // ProductBean carries only the type and the fund's SecuCode, not the new
                        // state, so listeners must work out whether it was added or removed.
                        fundBean.isSelected = !fundBean.isSelected;

                        mAdapter.refreshNotifyItemChanged(position);

                        AddProductPostBean.ProductBean productBean = new AddProductPostBean
                                .ProductBean(TYPE_FUND, fundBean.SecuCode);
                        LiveEventBus
                                .get("event_on_add_product_fund_checked_changed", AddProductPostBean.ProductBean.class)
                                .post(productBean);

                    } else if (checkedItem.getItemType() == 14) {
                        TradeResp.TradeBean tradeBean = (TradeResp.TradeBean) checkedItem;

                        if (!tradeBean.isSelected) {
                            if (getActivity() instanceof AddProductActivity && ((AddProductActivity) getActivity()).isFull()) {
                                showToast("最多添加10个产品");
                                return;
                            }
                        }
                        tradeBean.isSelected = !tradeBean.isSelected;

                        mAdapter.refreshNotifyItemChanged(position);

                        // The numeric trade id is turned into a string, the same form
                        // markTradeSelected compares against.
                        AddProductPostBean.ProductBean productBean = new AddProductPostBean
                                .ProductBean(TYPE_TRADE, String.valueOf(tradeBean.id));
                        LiveEventBus
                                .get("event_on_add_product_fund_checked_changed", AddProductPostBean.ProductBean.class)
                                .post(productBean);
                    }

                }
            }
        });

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Every data row gets horizontal margins of marginHorizontal and a bottom gap of
        // marginTop; only position 0 also gets marginTop above it.
        final int marginTop = getResources().getDimensionPixelSize(R.dimen.merchant_center_item_margin);
        final int marginHorizontal = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // A view with no adapter position gives -1 here and gets no offset.
                int position = parent.getChildAdapterPosition(view);
                if (position < 0)
                    return;
                // Header, footer, load-more and empty views keep zero offsets, so only data rows
                // are spaced.
                int currType = parent.getAdapter().getItemViewType(position);
                // 跳过适配器自带的特殊视图类型
                if (currType == BaseQuickAdapter.FOOTER_VIEW || currType == BaseQuickAdapter.LOAD_MORE_VIEW
                        || currType == BaseQuickAdapter.EMPTY_VIEW || currType == BaseQuickAdapter.HEADER_VIEW)
                    return;

                // Example: row 0 gets top = marginTop and bottom = marginTop, while row 1 gets top
                // = 0 and bottom = marginTop, so the gap between rows is one marginTop rather than
                // two.
                outRect.set(marginHorizontal, position == 0 ? marginTop : 0, marginHorizontal, marginTop);
            }
        });

        getBinding().recyclerView.setAdapter(mAdapter);

        // Load-more does not trigger on its own when the loaded rows do not fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // Load-more reuses loadData; the page number already advanced by the previous success
        // picks the next page.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData();
            }
        });
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().recyclerView.setAdapter(mAdapter);
    }

    private void loadData() {
        // Refresh, load-more and resume can all call this, so a second call while one is running
        // is dropped.
        if (mPageInfo.isLoading())
            return;

        mPageInfo.setLoading(true);
        // The page number is read now and is advanced only after a success. A failed request is
        // therefore retried with the same page.
        RetrofitHelper.RequestBuilder builder = RetrofitHelper
                .with(this)
                .param("page", mPageInfo.getPage())
                .param("page_size", PagingState.PAGE_SIZE);

        if (getDataType() == TYPE_FUND) {
            builder.get("api/fund/search");

            if (!TextUtils.isEmpty(mSearchKey))
                builder.param("filter[search]", mSearchKey);

            builder.callback(new BaseResponseCallback<FundCompareSearchResp>() {
                @Override
                public void onFailure(BaseResult baseResult) {
                    super.onFailure(baseResult);
                    onRequestDone();
                    mPageInfo.setLoading(false);
                    getBinding().refreshLayout.finishRefresh();
                    mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    mAdapter.getLoadMoreModule().loadMoreFail();
                }

                @Override
                public void onSuccess(FundCompareSearchResp fundCompareSearchResp) {
                    onRequestDone();
                    mPageInfo.setLoading(false);
                    mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    getBinding().refreshLayout.finishRefresh();

                    // A null response is treated like an empty one: it clears the list on the
                    // first page and ends load-more on later pages.
                    if (fundCompareSearchResp != null) {
                        applyFundResults(fundCompareSearchResp);
                    } else {
                        if (mPageInfo.isFirstPage()) {
                            mAdapter.setList(null);
                        } else {
                            mAdapter.getLoadMoreModule().loadMoreEnd(false);
                        }
                    }
                    // nextPage runs after the results are applied, so isFirstPage inside
                    // applyFundResults still refers to the page that was just fetched.
                    mPageInfo.nextPage();
                }
            });

        } else {
            // The trade endpoint needs the logged-in user's studio url as a parameter, read from
            // the app's cached user info.
            UserInfoResp userInfoResp = NiujiApp.getApp().getUserInfo();
            builder.get("api/general/account-open-aggregations")
                    .param("url", userInfoResp.studio.url);

            if (!TextUtils.isEmpty(mSearchKey))
                builder.param("company", mSearchKey);

            builder.callback(new BaseResponseCallback<TradeResp>() {
                @Override
                public void onFailure(BaseResult baseResult) {
                    super.onFailure(baseResult);
                    onRequestDone();
                    mPageInfo.setLoading(false);
                    getBinding().refreshLayout.finishRefresh();
                    mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    mAdapter.getLoadMoreModule().loadMoreFail();
                }

                @Override
                public void onSuccess(TradeResp tradeResp) {
                    onRequestDone();
                    mPageInfo.setLoading(false);
                    mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    getBinding().refreshLayout.finishRefresh();

                    if (tradeResp != null) {
                        applyTradeResults(tradeResp);
                    } else {
                        if (mPageInfo.isFirstPage()) {
                            mAdapter.setList(null);
                        } else {
                            mAdapter.getLoadMoreModule().loadMoreEnd(false);
                        }
                    }
                    mPageInfo.nextPage();
                }
            });
        }

        // start returns the Request object that onRefresh and the cancel event use to cancel the
        // call.
        mRequest = builder.start();
    }

    /**
     * Falls back to TYPE_FUND when there are no arguments or the key is absent.
     */
    private int getDataType() {
        Bundle bundle = getArguments();
        int dataType = TYPE_FUND;
        if (bundle != null) {
            dataType = bundle.getInt("intent_data", TYPE_FUND);
        }
        return dataType;
    }

    /**
     * Returns the preselected products passed to newInstance, or null when there are no arguments.
     */
    private AddProductPostBean getSelectedProducts() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return (AddProductPostBean) bundle.getSerializable(selectedProductsKey);
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_common_refresh;
    }

    private void onRequestDone() {

    }

    /**
     * 若有已选中的产品，在results中将其标记为选中
     */
    private void markFundSelected(List<FundCompareSearchResp.FundCompareBean> fundCompareBeans) {
        // For each fund row, it scans the preselected list for a TYPE_FUND entry whose id equals
        // the row's SecuCode. This only sets the flag and never clears it, so a row toggled in
        // this session keeps its in-memory state.
        AddProductPostBean selectedProductsPostBean = getSelectedProducts();

        if (selectedProductsPostBean == null || selectedProductsPostBean.selectedList == null)
            return;

        for (FundCompareSearchResp.FundCompareBean fundBean : fundCompareBeans) {
            for (AddProductPostBean.ProductBean bean : selectedProductsPostBean.selectedList) {
                if (bean.getType() == TYPE_FUND && bean.getId() != null &&
                        bean.getId().equals(fundBean.SecuCode)) {
                    fundBean.isSelected = true;
                    break;
                }
            }
        }
    }

    /**
     * Same matching as for funds, but against TYPE_TRADE entries and the string form of the trade
     * id; entries with a null id are skipped.
     */
    private void markTradeSelected(List<TradeResp.TradeBean> tradeBeans) {
        AddProductPostBean selectedProductsPostBean = getSelectedProducts();

        if (selectedProductsPostBean == null || selectedProductsPostBean.selectedList == null)
            return;

        for (TradeResp.TradeBean tradeBean : tradeBeans) {
            for (AddProductPostBean.ProductBean bean : selectedProductsPostBean.selectedList) {
                if (bean.getType() == TYPE_TRADE && bean.getId() != null &&
                        bean.getId().equals(String.valueOf(tradeBean.id))) {
                    tradeBean.isSelected = true;
                    break;
                }
            }
        }
    }

    /**
     * 处理基金搜索数据
     */
    private void applyFundResults(FundCompareSearchResp resp) {
        // An empty or missing data list clears the adapter on the first page; on a later page it
        // only ends load-more and keeps the rows already shown.
        if (resp.data == null || resp.data.size() <= 0) {
            if (mPageInfo.isFirstPage()) {
                mAdapter.setList(null);
            } else {
                mAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
            return;
        }

        // Rows are marked before they reach the adapter, so they bind already checked.
        markFundSelected(resp.data);

        // A later page is appended. A page shorter than PAGE_SIZE means there is no more data, so
        // load-more ends; a full page leaves load-more ready for the next page.
        if (!mPageInfo.isFirstPage()) {
            mAdapter.addData(resp.data);
            if (resp.data.size() < PagingState.PAGE_SIZE) {
                mAdapter.getLoadMoreModule().loadMoreEnd(false);
            } else {
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            // A first page replaces the list. If it is already short, loadMoreEnd(true) hides the
            // end footer; later pages pass false, which keeps it visible.
            mAdapter.setList(resp.data);
            if (resp.data.size() < PagingState.PAGE_SIZE) {
                mAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }

    }

    /**
     * 处理开户聚合搜索数据
     */
    private void applyTradeResults(TradeResp resp) {
        // Mirrors applyFundResults for trade rows: empty handling, pre-marking, then append or
        // replace with the same PAGE_SIZE end check.
        if (resp.data == null || resp.data.size() <= 0) {
            if (mPageInfo.isFirstPage()) {
                mAdapter.setList(null);
            } else {
                mAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
            return;
        }

        markTradeSelected(resp.data);

        if (!mPageInfo.isFirstPage()) {
            mAdapter.addData(resp.data);
            if (resp.data.size() < PagingState.PAGE_SIZE) {
                mAdapter.getLoadMoreModule().loadMoreEnd(false);
            } else {
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            mAdapter.setList(resp.data);
            if (resp.data.size() < PagingState.PAGE_SIZE) {
                mAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }

    }

    /**
     * With SOURCE retention the annotation is dropped at compile time and is not visible at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Marker {
    }
}
