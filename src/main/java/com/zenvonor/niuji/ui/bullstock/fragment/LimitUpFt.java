/*
 * Shows a paged list of limit-up stock entries inside a pull-to-refresh layout. It starts with a
 * skeleton loading list, which is swapped for the real RecyclerView when the first result arrives.
 * Pull-to-refresh and load-more both go to the view model, whose observed result flows through
 * onDataChanged into bindBullStockData; that step replaces or appends adapter rows and sets the
 * load-more end state. The first-page count is broadcast on the event bus. Tapping an entry's
 * include count records a one-share search entry into the disk history that SearchBullStockFt
 * reads, broadcasts it, and opens the fund selection result screen; tapping a fund opens its
 * detail screen.
 */
package com.zenvonor.niuji.ui.bullstock.fragment;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseMvvmFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.SearchBullStockHistoryBean;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.response.BullStockResp;
import com.zenvonor.niuji.bean.response.SearchShareResp;
import com.zenvonor.niuji.databinding.FtCommonRefreshBinding;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.ui.adapter.LimitUpAdapter;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.ui.bullstock.activity.SelectFundResultActivity;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.utils.AppEnvironment;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.cache.DiskObjectCache;
import com.zenvonor.niuji.viewmodel.LimitUpFtViewModel;
import com.zenvonor.niuji.viewmodel.base.ApiResult;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.zenvonor.niuji.utils.PagingState;

public class LimitUpFt extends BaseMvvmFragment<LimitUpFtViewModel, FtCommonRefreshBinding> {

    /**
     * Created in initListener. onDataChanged and the refresh listener dereference it, so it must
     * exist before the first result or refresh arrives.
     */
    private LimitUpAdapter adapter;
    /**
     * True once the real RecyclerView is the refresh content. showSkeleton clears it so that
     * ensureRefreshContent swaps the list back in exactly once.
     */
    private boolean refreshContentSet;
    /**
     * Set by the first result, whether it succeeded or failed. While it is false, onResume
     * schedules an automatic refresh.
     */
    private boolean hasLoaded;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_common_refresh;
    }

    /**
     * Reads the same disk entry that SearchBullStockFt uses, because the cache name is built from
     * that class and the identical key. Returns null when nothing is stored.
     */
    private List<SearchBullStockHistoryBean.HistoryBean> readSearchHistory() {
        SearchBullStockHistoryBean historyBean = DiskObjectCache.readObject(SearchBullStockHistoryBean.class, DiskObjectCache.getCacheName(SearchBullStockFt.class, getCacheKey()));
        return historyBean != null ? historyBean.history : null;
    }

    /**
     * Scopes history per environment and user: for example, environment 2 and user id u1 give
     * 2_u1_search_bull_stock_history. The template matches SearchBullStockFt's, so both fragments
     * address one file.
     */
    private String getCacheKey() {
        return "{environment}_{user_id}_search_bull_stock_history"
                .replace("{environment}", String.valueOf(AppEnvironment.getCurrentEnvironment()))
                .replace("{user_id}", NiujiApp.getApp().getNiujiUserId());
    }

    private void ensureRefreshContent() {
        // Guarded so that every later result does not re-set the refresh content.
        if (refreshContentSet) return;
        refreshContentSet = true;
        getBinding().refreshLayout.setRefreshContent(getBinding().recyclerView);
    }

    /**
     * Installs a separate loading list as the refresh content until data arrives, using the same
     * header layout and item spacing as the real list.
     */
    private void showSkeleton() {
        // Cleared so that the next result puts the real RecyclerView back via
        // ensureRefreshContent.
        refreshContentSet = false;
        View skeletonLayout = getLayoutInflater().inflate(R.layout.layout_skeleton, (ViewGroup) getBinding().recyclerView.getParent(), false);
        RecyclerView skeletonRecyclerView = skeletonLayout.findViewById(R.id.rv_loading);
        skeletonRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        final int marginStart = getResources().getDimensionPixelSize(R.dimen.common_margin_start);

        final int marginTop = getResources().getDimensionPixelSize(R.dimen.sys_msg_item_margin_top);

        skeletonRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // Views being removed report NO_POSITION (-1) and get no offset.
                if (position < 0) return;
                int viewType = parent.getAdapter().getItemViewType(position);

                switch (viewType) {
                    case BaseQuickAdapter.FOOTER_VIEW:
                    case BaseQuickAdapter.LOAD_MORE_VIEW:
                    case BaseQuickAdapter.EMPTY_VIEW:
                    case BaseQuickAdapter.HEADER_VIEW:
                        // 这些类型不加间距
                        break;
                    default:
                        // Every ordinary item gets side margins and marginTop below it. Only
                        // adapter position 0 also gets marginTop above, so neighbouring items are
                        // separated by one marginTop, not two.
                        outRect.set(marginStart, position == 0 ? marginTop : 0, marginStart, marginTop);
                }
            }
        });

        List<MultiItemEntity> listItems = new ArrayList<>();
        // Ten identical skeleton rows are shown while loading.
        for (int i = 0; i < 10; i++) {
            listItems.add(new SkeletonBean(801));
        }
        BaseQuickAdapter<MultiItemEntity, CustomViewHolder> adapter = new SkeletonAdapter(listItems);
        View headerView = getLayoutInflater().inflate(R.layout.header_limit_up, (ViewGroup) getBinding().recyclerView.getParent(), false);
        adapter.addHeaderView(headerView);
        skeletonRecyclerView.setAdapter(adapter);

        // Replaces whatever the refresh layout held, which is why refreshContentSet was reset
        // above.
        getBinding().refreshLayout.setRefreshContent(skeletonLayout);
    }

    /**
     * Both branches stop the refresh spinner, re-enable load-more (disabled in onRefresh) and mark
     * the fragment as loaded. On success the view model's page is advanced even when the data is
     * null. On failure the load-more footer shows its failed state and nextPage is not called.
     */
    private void onDataChanged(ApiResult<BullStockResp> result) {
        if (result.isSuccess()) {
            ensureRefreshContent();
            hasLoaded = true;
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            getBinding().refreshLayout.finishRefresh();
            if (result.getData() != null) {
                bindBullStockData(result.getData());
            } else {
                // Null data on the first page clears the list, showing the empty view, and reports
                // a count of 0. On later pages, null data means there are no more pages.
                if (getViewModel().isFirstPage()) {
                    // 空
                    adapter.setList(null);
                    postLimitUpNum(0);
                } else {
                    // 全部加载完毕
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                }
            }
            // Called after binding, so isFirstPage in the code above still refers to the page just
            // received.
            getViewModel().nextPage();
        } else {
            hasLoaded = true;
            ensureRefreshContent();
            getBinding().refreshLayout.finishRefresh();
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * The first page replaces the list and posts data.num, while later pages are appended. A page
     * shorter than PAGE_SIZE ends load-more. For example, against a page size of 20, seven rows on
     * page 3 call loadMoreEnd(false), keeping the no-more footer visible. A short first page calls
     * loadMoreEnd(true), which hides that footer.
     */
    private void bindBullStockData(BullStockResp data) {

        if (data.data != null && data.data.size() > 0) {
            if (!getViewModel().isFirstPage()) {
                adapter.addData(data.data);
                if (data.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                postLimitUpNum(data.num);
                adapter.setList(data.data);
                if (data.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            // An empty list is handled like null data in onDataChanged, except that no count is
            // posted.
            if (getViewModel().isFirstPage()) {
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }

    }

    private void showBullStockInfoDialog() {
        // The close icon dismisses the dialog through a debounced listener.
        DialogHelper.showBottomDialog(getActivity(), R.layout.dialog_bull_stock_info, true, new DialogHelper.DialogInitializer() {
            @Override
            public void setAction(final Dialog dialog, View view) {
                view.findViewById(R.id.iv_close).setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                }));
            }
        });
    }

    /**
     * Prepends the entry to the stored history and rewrites the whole file. Duplicates are kept
     * and the list is not capped.
     */
    private void saveHistory(SearchBullStockHistoryBean.HistoryBean historyBean) {
        List<SearchBullStockHistoryBean.HistoryBean> history = readSearchHistory();
        if (history == null) history = new ArrayList<>();
        history.add(0, historyBean);
        SearchBullStockHistoryBean bean = new SearchBullStockHistoryBean();
        bean.history = history;
        DiskObjectCache.writeObject(bean, DiskObjectCache.getCacheName(SearchBullStockFt.class, getCacheKey()));
    }

    /**
     * Broadcasts the limit-up count to any observer of this key. It is called with data.num for a
     * non-empty first page and with 0 when the first page's data is null.
     */
    private void postLimitUpNum(int num) {
        LiveEventBus.get("event_on_get_limit_up_num", Integer.class)
                .post(num);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh is posted with a 100 ms delay, after onResume returns. Once any result has
        // arrived, returning to the fragment no longer refreshes automatically.
        if (!hasLoaded) {
            getBaseHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getBinding().refreshLayout.autoRefresh();
                }
            }, 100);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The skeleton is shown before observing, so any result that is delivered replaces it
        // through ensureRefreshContent.
        showSkeleton();
        getViewModel().getDataSource().observe(this, result -> onDataChanged(result));
    }

    @Override
    public void initListener(View view, Bundle savedInstanceState) {
        // The cast requires the layout's refresh header to be a MaterialHeader.
        MaterialHeader header = (MaterialHeader) getBinding().refreshLayout.getRefreshHeader();
        header.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.color_red));

        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is disabled during a pull-to-refresh so the two requests do not
                // overlap; onDataChanged re-enables it.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                getViewModel().refresh();
            }
        });

        final int marginStart = getResources().getDimensionPixelSize(R.dimen.common_margin_start);

        final int marginTop = getResources().getDimensionPixelSize(R.dimen.sys_msg_item_margin_top);

        // Same spacing rules as the skeleton list, so the swap keeps item positions.
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position < 0) return;
                int viewType = parent.getAdapter().getItemViewType(position);

                switch (viewType) {
                    case BaseQuickAdapter.FOOTER_VIEW:
                    case BaseQuickAdapter.LOAD_MORE_VIEW:
                    case BaseQuickAdapter.EMPTY_VIEW:
                    case BaseQuickAdapter.HEADER_VIEW:
                        // 这些类型不加间距
                        break;
                    default:
                        outRect.set(marginStart, position == 0 ? marginTop : 0, marginStart, marginTop);
                }
            }
        });

        // The anonymous subclass supplies the small empty layout that is shown when setList(null)
        // leaves no rows.
        adapter = new LimitUpAdapter() {
            @Override
            public View createEmptyView() {
                return LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_small, (ViewGroup) getRecyclerView().getParent(), false);
            }

            @Override
            public CustomMultiItemAdapter.EmptyType getEmptyType() {
                return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
            }
        };
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The outer adapter field is named explicitly because the listener parameter
                // shadows it.
                BullStockResp.BullStockBean data = LimitUpFt.this.adapter.getItem(position);
                // Only the include-count view reacts. The history entry wraps a single share
                // carrying that row's code and abbreviation.
                if (view.getId() == R.id.tv_include_num) {
                    SearchBullStockHistoryBean.HistoryBean historyBean = new SearchBullStockHistoryBean.HistoryBean();
                    historyBean.data = new ArrayList<>();
                    SearchShareResp.SearchShareBean shareBean = new SearchShareResp.SearchShareBean();
                    shareBean.SecuCode = data.SecuCode;
                    shareBean.SecuAbbr = data.SecuAbbr;
                    historyBean.data.add(shareBean);
                    // SearchBullStockFt's observer inserts this entry at the top of its visible
                    // list without saving it; the saveHistory call below persists it to disk.
                    LiveEventBus.get("event_on_search_share", SearchBullStockHistoryBean.HistoryBean.class)
                            .post(historyBean);
                    saveHistory(historyBean);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("intent_data", historyBean);
                    navigateTo(SelectFundResultActivity.class, bundle);
                }
            }
        }, true);
        adapter.setListener(new LimitUpAdapter.OnFundClickListener() {
            @Override
            public void onFundClick(BullStockResp.FundBean bean) {
                Bundle bundle = new Bundle();
                // Only the fund code and name are passed to the detail screen.
                bundle.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(bean.fundCode, bean.fundName));
                navigateTo(FundDetailActivity.class, bundle);
            }
        });
        // A first page that does not fill the screen does not trigger load-more by itself.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getViewModel().onLoadMore();
            }
        });

        // The header's tv_desc opens the info dialog. Its debounced listener ignores rapid repeat
        // taps.
        View headerView = getLayoutInflater().inflate(R.layout.header_limit_up, (ViewGroup) getBinding().recyclerView.getParent(), false);
        headerView.findViewById(R.id.tv_desc).setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBullStockInfoDialog();
            }
        }));
        adapter.addHeaderView(headerView);

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().recyclerView.setAdapter(adapter);
    }

}
