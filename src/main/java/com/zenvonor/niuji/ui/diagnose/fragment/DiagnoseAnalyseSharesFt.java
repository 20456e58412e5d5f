/*
 * Shows a stock holdings breakdown with a summary header, sortable grouped rows and columns that
 * scroll sideways together. On the first resume, or on an account event, a pull-to-refresh clears
 * paging, `loadShareTotal` fills the header, and only when totals exist does it chain into
 * `loadShareBooks`, which fills the list. Each group bean keeps its own detail list, and
 * `expandItems` flattens it into adapter rows, with sorted children following each open parent.
 * The sort fields are set by the tab's `FilterPresenter`, and the shared `adapter.offsetX` keeps
 * every row's scroll view lined up with the tab header's scroll view. Arguments choose self mode
 * or a customer id, and these change request parameters and click handling.
 */
package com.zenvonor.niuji.ui.diagnose.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.DiagnoseAnalyseSharesResp;
import com.zenvonor.niuji.bean.response.DiagnoseSharesHeaderResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.databinding.FtDiagnoseAnalyseFundBinding;
import com.zenvonor.niuji.databinding.HeaderDiagnoseAnalyseSharesBinding;
import com.zenvonor.niuji.databinding.LayoutTabDiagnoseAnalyseSharesBinding;
import com.zenvonor.niuji.ui.adapter.DiagnoseSharesAdapter;
import com.zenvonor.niuji.ui.adapter.holder.FundManagerHolder;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.ShareUtil;
import com.zenvonor.niuji.utils.FundFormatUtils;
import com.zenvonor.niuji.widget.CustomHorizontalScrollView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.zenvonor.niuji.utils.PagingState;

/**
 * Fragment holding the summary header, the sortable tab bar and the grouped list; it also receives
 * row touch events so a drag on a row scrolls the header strip.
 */
@SuppressLint("NonConstantResourceId")
public class DiagnoseAnalyseSharesFt extends BaseFragment<FtDiagnoseAnalyseFundBinding>
        implements DiagnoseSharesAdapter.OnContentScrollListener {

    /**
     * Created in `initListener`, so every network callback and click handler below assumes that
     * method has already run.
     */
    private DiagnoseSharesAdapter adapter;
    /**
     * Shared by both loaders: `loadShareTotal` sets loading to block overlapping refreshes, and
     * both callbacks clear it again.
     */
    private final PagingState pager = new PagingState();

    /**
     * Inflated in `initListener`; `getSortTextView` and the scroll sync read it, so they must not
     * run before then.
     */
    private LayoutTabDiagnoseAnalyseSharesBinding tabBinding;
    /**
     * Inflated in `initListener` and written only by `bindHeader`.
     */
    private HeaderDiagnoseAnalyseSharesBinding headerBinding;

    /**
     * Set on the first `onResume` so later resumes do not reload the data.
     */
    private boolean autoRefreshed;

    /**
     * Active sort column, 1 to 6; the default 0 means none, and `getSortTextView` returns null for
     * it.
     */
    private int sortColumn;
    /**
     * Sort direction copied into each detail bean: -1 shows the descending icon, 1 ascending, 0
     * unsorted.
     */
    private int sortDirection;

    /**
     * Returns the customer id stored by `newInstance(String)`; it is null in self mode, which
     * stores no id.
     */
    private String getIntentData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getString("intent_data");
        }
        return null;
    }

    /**
     * Fetches the grouped holdings list; when not in self mode it sends `show_type` 2 and the
     * customer id so the server answers for that customer.
     */
    private void loadShareBooks() {
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(DiagnoseAnalyseSharesFt.this)
                .get("api/general/share-books");
        if (!isSelfMode()) {
            builder.param("show_type", 2)
                    .param("customer_user_id", getIntentData());
        }
        // Both callbacks end the pull-to-refresh and re-enable load-more, which `onRefresh` turned
        // off at the start.
        builder.callback(new BaseResponseCallback<DiagnoseAnalyseSharesResp>() {
            @Override
            public void onFailure(BaseResult result) {
                super.onFailure(result);
                pager.setLoading(false);
                getBinding().refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                // Lets the load-more footer show its failure state instead of staying stuck in
                // loading.
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onSuccess(DiagnoseAnalyseSharesResp result) {
                pager.setLoading(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                getBinding().refreshLayout.finishRefresh();
                // A null body empties the list on the first page; on later pages it only marks
                // load-more as ended.
                if (result != null) {
                    bindBooksResp(result);
                } else {
                    if (pager.isFirstPage()) {
                        adapter.setList(null);
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd(false);
                    }
                }
                // Advances the page even after an empty result, so the next load asks for the
                // following page.
                pager.nextPage();
            }
        }).start();

    }

    /**
     * Maps a sort column number to its header label; 0 and any other value give null, and callers
     * skip those labels.
     */
    private TextView getSortTextView(int column) {
        switch (column) {
            case 1:
                return tabBinding.tvFilter1;
            case 2:
                return tabBinding.tvFilter2;
            case 3:
                return tabBinding.tvFilter3;
            case 4:
                return tabBinding.tvFilter4;
            case 5:
                return tabBinding.tvFilter5;
            case 6:
                return tabBinding.tvFilter6;
        }
        return null;
    }

    /**
     * Refresh entry point: it fetches the header totals first and starts the list request only
     * once totals arrive.
     */
    private void loadShareTotal() {
        // Drops a refresh while one is still in flight, so quick repeated pulls do not stack
        // requests.
        if (pager.isLoading()) {
            return;
        }
        pager.setLoading(true);
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(DiagnoseAnalyseSharesFt.this)
                .get("api/general/share-books/total");
        if (!isSelfMode()) {
            builder.param("show_type", 2)
                    .param("customer_user_id", getIntentData());
        }
        builder.callback(new BaseResponseCallback<DiagnoseSharesHeaderResp>() {
            @Override
            public void onFailure(BaseResult result) {
                super.onFailure(result);
                pager.setLoading(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                getBinding().refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(DiagnoseSharesHeaderResp result) {
                // The header is bound before the null check, so an empty answer still resets all
                // header fields to their zero text.
                bindHeader(result);
                pager.setLoading(false);
                // Without totals the tab bar is hidden and the list request is skipped, so the
                // list keeps its last contents.
                if (result == null || result.data == null) {
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    getBinding().refreshLayout.finishRefresh();
                    getBinding().tabContainer.setVisibility(View.GONE);
                } else {
                    getBinding().tabContainer.setVisibility(View.VISIBLE);
                    // The loading flag is already cleared here, so `loadShareBooks` runs free of
                    // the `loadShareTotal` guard.
                    loadShareBooks();
                }
            }
        }).start();
    }

    /**
     * Opens the web page for one detail row; the bean is read at tap time, so the later options
     * callback still uses the tapped row's id.
     */
    private void openShareDetail(int position) {
        DiagnoseAnalyseSharesResp.DiagnoseSharesDetailBean dataBean =
                (DiagnoseAnalyseSharesResp.DiagnoseSharesDetailBean) adapter.getItem(position);
        // The cached options supply the base URL for the page; the row id and user token go on as
        // query parameters.
        if (ShareUtil.INSTANCE.getOptions() != null) {
            String url = ShareUtil.INSTANCE.getOptions().h5Url + "/pages/consult/accountBook/reaSizeStock"
                    + "?id=" + dataBean.id + "&token=" + NiujiApp.getApp().getUserToken();
            Bundle bundle = new Bundle();
            bundle.putString("title", "股票调仓");
            bundle.putString("url", url);
            navigateTo(X5WebActivity.class, bundle);
        } else {
            // With no cached options, it fetches them under a loading indicator, caches them in
            // `ShareUtil`, then builds the same URL and opens the same page.
            RetrofitHelper.with(DiagnoseAnalyseSharesFt.this)
                    .get("api/general/options")
                    .showLoading()
                    .callback(new BaseResponseCallback<OptionsResp>() {
                        @Override
                        public void onFailure(BaseResult result) {
                            super.onFailure(result);
                        }

                        @Override
                        public void onSuccess(OptionsResp result) {
                            ShareUtil.INSTANCE.setOptions(result);
                            String url = ShareUtil.INSTANCE.getOptions().h5Url + "/pages/consult/accountBook/reaSizeStock"
                                    + "?id=" + dataBean.id + "&token=" + NiujiApp.getApp().getUserToken();
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "股票调仓");
                            bundle.putString("url", url);
                            navigateTo(X5WebActivity.class, bundle);
                        }
                    })
                    .start();
        }

    }

    /**
     * 按当前排序列和方向对各一级项的展开数据排序，并拼装成列表（已展开的一级项后面跟着它的子项）
     */
    private List<MultiItemEntity> expandItems(List<MultiItemEntity> dataList) {
        // Rebuilds from type 14 entries only; child rows already in the input are dropped and
        // added again from each bean's `expendData`, so passing in the adapter's current data is
        // safe.
        List<MultiItemEntity> list = new ArrayList<>();
        List<DiagnoseAnalyseSharesResp.DiagnoseSharesDetailBean> expandData;
        for (MultiItemEntity entity : dataList) {
            if (entity.getItemType() == 14) {
                DiagnoseAnalyseSharesResp.DiagnoseAnalyseSharesBean bean = (DiagnoseAnalyseSharesResp.DiagnoseAnalyseSharesBean) entity;
                list.add(bean);
                expandData = bean.expendData;
                if (expandData != null) {
                    for (DiagnoseAnalyseSharesResp.DiagnoseSharesDetailBean d : expandData) {
                        // Writes the current sort settings into each child bean, since the sort
                        // below orders them by the bean's own compare logic.
                        d.sortBy = sortColumn;
                        d.ascType = sortDirection;
                    }
                    // Collapsed groups are sorted as well, so that `toggleExpand` later inserts
                    // their children in the current order.
                    Collections.sort(bean.expendData);
                    if (bean.isOpen) {
                        list.addAll(bean.expendData);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Single path from both tap listeners to the detail page.
     */
    private void openDetailAt(int position) {
        openShareDetail(position);
    }

    /**
     * Example: clicking column 3 as the first choice sets direction -1 and shows its descending
     * icon. Clicking 3 again moves to 1, ascending, then to 0, unsorted, then back to -1. Clicking
     * another column resets the old label to the normal icon and starts the new one at -1.
     */
    private void onSortColumnClick(int column) {
        if (column == sortColumn) {
            //一样的列，改变排序方向
            if (sortDirection == -1) {
                sortDirection = 1;
            } else if (sortDirection == 1) {
                sortDirection = 0;
            } else {
                sortDirection = -1;
            }
            TextView textView = getSortTextView(sortColumn);
            if (textView != null) {
                if (sortDirection > 0) {
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_fund_manager_sort_asc, 0);
                } else if (sortDirection < 0) {
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_fund_manager_sort_dec, 0);
                } else {
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_fund_manager_sort_normal, 0);
                }
            }
        } else {
            //重置旧列
            sortDirection = -1;
            TextView textView = getSortTextView(sortColumn);
            if (textView != null) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_fund_manager_sort_normal, 0);
            }

            //设置新列
            sortColumn = column;
            textView = getSortTextView(sortColumn);
            if (textView != null) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_fund_manager_sort_dec, 0);
            }
        }

        // Re-sorts from the rows now shown, which keeps each group's open or closed state as it
        // is.
        refreshList(adapter.getData());
    }

    /**
     * True only for fragments made by `newInstance()`; a missing bundle counts as customer mode.
     */
    private boolean isSelfMode() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getBoolean("is_self", false);
        }
        return false;
    }

    /**
     * Each group bean gets its detail list attached and starts open, so a fresh load shows every
     * group expanded.
     */
    private void bindBooksResp(DiagnoseAnalyseSharesResp result) {
        if (result.data != null && result.data.size() > 0) {
            List<MultiItemEntity> list = new ArrayList<>();
            for (DiagnoseAnalyseSharesResp.DiagnoseAnalyseSharesTotalBean totalBean : result.data) {
                DiagnoseAnalyseSharesResp.DiagnoseAnalyseSharesBean bean = totalBean.item;
                if (bean != null) {
                    bean.expendData = totalBean.data;
                    bean.isOpen = true;
                    list.add(bean);
                }
            }
            // Replaces the whole list instead of appending, so every successful load shows the
            // full result.
            adapter.setList(expandItems(list));
        } else {
            // An empty `data` list is handled like a null body in `loadShareBooks`.
            if (pager.isFirstPage()) {
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    /**
     * Each amount field is formatted to 2 places. A positive amount gets a "+" and red text, a
     * negative one green, and zero the sub-text colour. Its paired rate view takes the same
     * colour, but adds "+" and "%" from its own sign. Example: if the amount formats to 12.50 and
     * the rate to 0.00, the views read "+12.50" in red and "0.00%" in red.
     */
    private void bindHeader(DiagnoseSharesHeaderResp result) {
        if (result != null && result.data != null) {
            BigDecimal bigDecimal = FundFormatUtils.formatFund(result.data.count, 2);
            // A null from the formatter shows "0.00".
            if (bigDecimal != null) {
                headerBinding.tvCount.setText(bigDecimal.toPlainString());
            } else {
                headerBinding.tvCount.setText("0.00");
            }

            //昨日收益 & 昨日收益率
            //昨日收益
            bigDecimal = FundFormatUtils.formatFund(result.data.yesReturn, 2);
            if (bigDecimal != null) {
                String retstr = bigDecimal.toPlainString();
                if (bigDecimal.compareTo(BigDecimal.ZERO) < 0) {
                    // The rate view is coloured from the amount's sign here; the rate block below
                    // sets only its text.
                    headerBinding.tvYesReturn.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_green));
                    headerBinding.tvYesReturnRate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_green));
                } else if (bigDecimal.compareTo(BigDecimal.ZERO) > 0) {
                    retstr = "+" + retstr;
                    headerBinding.tvYesReturn.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_red));
                    headerBinding.tvYesReturnRate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_red));
                } else {
                    headerBinding.tvYesReturn.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text));
                    headerBinding.tvYesReturnRate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text));
                }
                headerBinding.tvYesReturn.setText(retstr);
            } else {
                headerBinding.tvYesReturn.setText("0.00");
                headerBinding.tvYesReturn.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text));
                headerBinding.tvYesReturnRate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text));
            }

            //昨日收益率
            bigDecimal = FundFormatUtils.formatFundPercent(result.data.yesReturnRR, 2);
            if (bigDecimal != null) {
                String retstr = bigDecimal.toPlainString() + "%";
                if (bigDecimal.compareTo(BigDecimal.ZERO) > 0) {
                    retstr = "+" + retstr;
                }
                headerBinding.tvYesReturnRate.setText(retstr);
            } else {
                headerBinding.tvYesReturnRate.setText("- -");
            }

            // Same colour and sign rules as the yesterday block, applied to the in-return pair.
            bigDecimal = FundFormatUtils.formatFund(result.data.inReturn, 2);
            if (bigDecimal != null) {
                String retstr = bigDecimal.toPlainString();
                if (bigDecimal.compareTo(BigDecimal.ZERO) < 0) {
                    headerBinding.tvInReturn.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_green));
                    headerBinding.tvInReturnRate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_green));
                } else if (bigDecimal.compareTo(BigDecimal.ZERO) > 0) {
                    retstr = "+" + retstr;
                    headerBinding.tvInReturn.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_red));
                    headerBinding.tvInReturnRate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_red));
                } else {
                    headerBinding.tvInReturn.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text));
                    headerBinding.tvInReturnRate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text));
                }
                headerBinding.tvInReturn.setText(retstr);
            } else {
                headerBinding.tvInReturn.setText("0.00");
                headerBinding.tvInReturn.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text));
                headerBinding.tvInReturnRate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text));
            }

            bigDecimal = FundFormatUtils.formatFundPercent(result.data.inReturnRR, 2);
            if (bigDecimal != null) {
                String retstr = bigDecimal.toPlainString() + "%";
                if (bigDecimal.compareTo(BigDecimal.ZERO) > 0) {
                    retstr = "+" + retstr;
                }
                headerBinding.tvInReturnRate.setText(retstr);
            } else {
                headerBinding.tvInReturnRate.setText("- -");
            }

            //累计收益 & 累计收益率
            //累计收益
            bigDecimal = FundFormatUtils.formatFund(result.data.allReturn, 2);
            if (bigDecimal != null) {
                String retstr = bigDecimal.toPlainString();
                if (bigDecimal.compareTo(BigDecimal.ZERO) < 0) {
                    headerBinding.tvAllReturn.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_green));
                    headerBinding.tvAllReturnRate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_green));
                } else if (bigDecimal.compareTo(BigDecimal.ZERO) > 0) {
                    retstr = "+" + retstr;
                    headerBinding.tvAllReturn.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_red));
                    headerBinding.tvAllReturnRate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_red));
                } else {
                    headerBinding.tvAllReturn.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text));
                    headerBinding.tvAllReturnRate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text));
                }
                headerBinding.tvAllReturn.setText(retstr);
            } else {
                headerBinding.tvAllReturn.setText("0.00");
                headerBinding.tvAllReturn.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text));
                headerBinding.tvAllReturnRate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text));
            }

            //累计收益率
            bigDecimal = FundFormatUtils.formatFundPercent(result.data.allReturnRR, 2);
            if (bigDecimal != null) {
                String retstr = bigDecimal.toPlainString() + "%";
                if (bigDecimal.compareTo(BigDecimal.ZERO) > 0) {
                    retstr = "+" + retstr;
                }
                headerBinding.tvAllReturnRate.setText(retstr);
            } else {
                headerBinding.tvAllReturnRate.setText("- -");
            }
        } else {
            // With no data every field is reset, so values from an earlier load are not left on
            // screen.
            headerBinding.tvCount.setText("0.00");

            headerBinding.tvYesReturn.setText("0.00");
            headerBinding.tvYesReturn.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text));
            headerBinding.tvYesReturnRate.setText("- -");
            headerBinding.tvYesReturnRate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text));

            headerBinding.tvInReturn.setText("0.00");
            headerBinding.tvInReturn.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text));
            headerBinding.tvInReturnRate.setText("- -");
            headerBinding.tvInReturnRate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text));

            headerBinding.tvAllReturn.setText("0.00");
            headerBinding.tvAllReturn.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text));
            headerBinding.tvAllReturnRate.setText("- -");
            headerBinding.tvAllReturnRate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text));
        }
    }

    /**
     * Used after a sort change to rebuild the flattened rows from the current adapter data.
     */
    private void refreshList(List<MultiItemEntity> data) {
        adapter.setList(expandItems(data));
    }

    /**
     * Set on the tab bar binding; its layout passes each label's column number to `onFilterClick`.
     */
    public class FilterPresenter {
        public void onFilterClick(View v, int column) {
            // Ignores a click when `isDoubleClick` reports true, so fast double taps do not skip a
            // step in the sort cycle.
            if (isDoubleClick()) {
                return;
            }
            onSortColumnClick(column);
        }
    }

    /**
     * Opens or closes one group in place instead of rebuilding the list. The children are taken to
     * sit right after the parent row, at `position + 1`, which is how `expandItems` places them.
     */
    private void toggleExpand(View view, int position, DiagnoseAnalyseSharesResp.DiagnoseAnalyseSharesBean bean) {
        List<MultiItemEntity> items = adapter.getData();
        if (bean.isOpen) {
            //移除expandData
            if (bean.expendData != null && bean.expendData.size() > 0) {
                // Children are removed by equality against the group's own list, then the same
                // count of rows after the parent is reported as removed.
                items.removeAll(bean.expendData);
                adapter.notifyItemRangeRemoved(position + 1, bean.expendData.size());
            }
        } else {
            //添加expandData
            if (bean.expendData != null && bean.expendData.size() > 0) {
                // Inserting at `position + 1` puts the children, in their last sorted order,
                // directly below the tapped parent.
                items.addAll(position + 1, bean.expendData);
                adapter.notifyItemRangeInserted(position + 1, bean.expendData.size());
            }
        }
        // The flag flips after the list change, so the arrow drawn next matches the new state:
        // down when open, right when closed.
        bean.isOpen = !bean.isOpen;
        ((TextView) view).setCompoundDrawablesRelativeWithIntrinsicBounds(bean.isOpen ? R.drawable.ic_diagnose_arrow_down : R.drawable.ic_diagnose_arrow_right, 0, 0, 0);
    }

    /**
     * Customer mode: stores the id that is later sent as `customer_user_id`, and the self flag
     * stays false.
     */
    public static DiagnoseAnalyseSharesFt newInstance(@NonNull String customerId) {
        DiagnoseAnalyseSharesFt fragment = new DiagnoseAnalyseSharesFt();
        Bundle bundle = new Bundle();
        bundle.putString("intent_data", customerId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Self mode: no customer id is stored, and the tap-to-open-detail listeners are installed.
     */
    public static DiagnoseAnalyseSharesFt newInstance() {
        DiagnoseAnalyseSharesFt fragment = new DiagnoseAnalyseSharesFt();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_self", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        // The layout must provide `refreshLayout`, `recyclerView`, `headerContainer` and
        // `tabContainer`, which this class uses.
        return R.layout.ft_diagnose_analyse_fund;
    }

    /**
     * Observed with the fragment as lifecycle owner, so events reach it only while it is active.
     */
    private void registerLiveEvent() {
        /**
         * 账户添加股票后刷新
         */
        LiveEventBus.get("event_on_account_fund_share_add", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String it) {
                        // Runs the same `onRefresh` path as a manual pull: reset paging, then
                        // totals, then the list.
                        getBinding().refreshLayout.autoRefresh();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (autoRefreshed == false) {
            //自动触发刷新
            autoRefreshed = true;
            // The 100 ms delay lets the view settle before the refresh animation and the first
            // `loadShareTotal` start.
            getBinding().refreshLayout.autoRefresh(100);
        }
    }

    @Override
    public void onScroll(MotionEvent event) {
        tabBinding.horScrollview.onTouchEvent(event);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        registerLiveEvent();
    }

    @Override
    public void initListener(View view, Bundle savedInstanceState) {
        MaterialHeader header = (MaterialHeader) getBinding().refreshLayout.getRefreshHeader();
        header.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.color_red));
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Load-more stays off until one of the network callbacks turns it back on.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                pager.reset();
                loadShareTotal();
            }
        });

        adapter = new DiagnoseSharesAdapter(null);

        // Only self mode makes detail rows tappable; both the item click and the adapter's custom
        // click open type 13 rows.
        if (isSelfMode()) {
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (DiagnoseAnalyseSharesFt.this.adapter.getItem(position).getItemType() == 13) {
                        openDetailAt(position);
                    }
                }
            }, true);
            adapter.setOnCustomClickListener(new DiagnoseSharesAdapter.OnCustomClickListener() {
                @Override
                public void onClick(int position) {
                    if (adapter.getItem(position).getItemType() == 13) {
                        openDetailAt(position);
                    }
                }
            });
        }
        // Group expand and collapse works in both modes, and only from the name label of type 14
        // rows.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MultiItemEntity entity = DiagnoseAnalyseSharesFt.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_name:
                        if (entity.getItemType() == 14) {
                            toggleExpand(view,
                                    position,
                                    (DiagnoseAnalyseSharesResp.DiagnoseAnalyseSharesBean) entity);
                        }
                        break;
                }
            }
        }, true);

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().recyclerView.setAdapter(adapter);
        // The header is attached to its container at once; the tab bar is inflated detached so its
        // layout params can be set first.
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.header_diagnose_analyse_shares,
                getBinding().headerContainer, true);
        tabBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.layout_tab_diagnose_analyse_shares,
                getBinding().tabContainer, false);
        tabBinding.setPresenter(new FilterPresenter());
        // The header root's params object is set to match parent in both directions and also given
        // to the tab root, so the two roots share it.
        ViewGroup.LayoutParams params = headerBinding.getRoot().getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        tabBinding.getRoot().setLayoutParams(params);
        getBinding().tabContainer.addView(tabBinding.getRoot());
        adapter.setOnContentScrollListener(this);
        // When vertical scrolling binds rows, it re-applies the shared horizontal offset to every
        // cached holder so newly shown rows line up with the header.
        getBinding().recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //同步所有的横向滚动
                List<?> viewHolderList = adapter.getViewHolderCacheList();
                if (viewHolderList != null) {
                    int size = viewHolderList.size();
                    for (int i = 0; i < size; i++) {
                        ((FundManagerHolder) viewHolderList.get(i)).getView(R.id.hor_scrollview).scrollTo(adapter.getOffestX(), 0);
                    }
                }
            }
        });
        tabBinding.horScrollview.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.ScrollChangeListener() {
            private boolean canScrollRight;
            private boolean scrolling;

            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView view, int l, int t, int oldl, int oldt) {
                // Tracks when the ability to scroll further right changes between scroll events.
                if (canScrollRight != tabBinding.horScrollview.canScrollHorizontally(1)) {
                    canScrollRight = tabBinding.horScrollview.canScrollHorizontally(1);
                    scrolling = true;
                }
                // Stores the header's horizontal position in the adapter so rows bound later can
                // use the same offset.
                adapter.offsetX = l;
                //同步所有的横向滚动
                List<?> viewHolderList = adapter.getViewHolderCacheList();
                if (viewHolderList != null) {
                    int size = viewHolderList.size();
                    for (int i = 0; i < size; i++) {
                        ((FundManagerHolder) viewHolderList.get(i)).getView(R.id.hor_scrollview).scrollTo(l, 0);
                        if (i == size - 1) {
                            scrolling = false;
                        }
                    }
                }
            }
        });
    }
}
