/*
 * Shows a list of fund books, each followed by its fund detail rows, under a header of today's
 * asset and return totals. A pull-to-refresh first cancels any page request still running and
 * resets the pager. It then fetches the totals, and only when they contain data does it reveal the
 * column tab bar and load the first page of books. Later pages come from the adapter's load-more
 * callback, which calls loadBooks directly. Sorting, expanding a book and horizontal scrolling all
 * act on the adapter's flat list, which holds book rows (type 14) with their detail rows (type 13)
 * directly after them, and on the offsetX value shared with the adapter.
 */
package com.zenvonor.niuji.ui.diagnose.fragment;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.Request;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.DiagnoseAnalyseFundResp;
import com.zenvonor.niuji.bean.response.DiagnoseFundHeaderResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.databinding.FtDiagnoseAnalyseFundBinding;
import com.zenvonor.niuji.databinding.HeaderDiagnoseAnalyseFundBinding;
import com.zenvonor.niuji.databinding.LayoutTabDiagnoseAnalyseFundBinding;
import com.zenvonor.niuji.ui.adapter.DiagnoseFundAdapter;
import com.zenvonor.niuji.ui.adapter.FundManagerAdapter;
import com.zenvonor.niuji.ui.adapter.holder.FundManagerHolder;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.FundFormatUtils;
import com.zenvonor.niuji.utils.ShareUtil;
import com.zenvonor.niuji.widget.CustomHorizontalScrollView;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.zenvonor.niuji.utils.PagingState;

/**
 * Implements the adapter's ScrollListener so that touch events on any row are forwarded to the tab
 * bar's horizontal scroll view, which then keeps every row aligned.
 */
public class DiagnoseAnalyseFundFt extends BaseFragment<FtDiagnoseAnalyseFundBinding> implements DiagnoseFundAdapter.ScrollListener {

    /**
     * 排序的列 (1-6)
     * 并在 sortOrder 确定 正序 倒序
     */
    private int sortColumn;
    /**
     * 排序 顺序
     * -1   倒序  1 正序  0  不排序
     */
    private int sortOrder;

    /**
     * 分页器
     */
    private final PagingState paginator = new PagingState();
    /**
     * Holds the most recent page request so a pull-to-refresh can cancel its call before resetting
     * the pager; otherwise an old page could arrive after the reset.
     */
    private Request listRequest;
    /**
     * 是否已经自动刷新
     */
    private boolean hasAutoRefreshed;

    /**
     * 适配器
     */
    private DiagnoseFundAdapter adapter;

    /**
     * Both bindings are created in initListener, so bindHeaderTotal, getSortIcon and onScroll must
     * not run before it.
     */
    private HeaderDiagnoseAnalyseFundBinding headerBinding;

    private LayoutTabDiagnoseAnalyseFundBinding tabBinding;


    /**
     * Reads the id passed by newInstance(String); in non-self mode it is sent as customer_user_id.
     * Returns null when no arguments were set.
     */
    private String getIntentData() {
        final Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getString("intent_data");
        }
        return null;
    }

    /**
     * True only for fragments made by the no-argument newInstance; it decides the request
     * parameters and whether detail rows can be clicked.
     */
    private boolean isSelfMode() {
        final Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getBoolean("is_self", false);
        }
        return false;
    }

    /**
     * Requests the page that the pager currently points to. It is reached either after the header
     * totals succeed or from the load-more callback; it does not set the loading flag itself.
     */
    private void loadBooks() {
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this)
                .get("api/general/fund-books")
                .param("custom_page", paginator.getPage())
                .param("custom_page_size", PagingState.PAGE_SIZE);
        // In self mode the request carries only paging, so the server is expected to use the
        // logged-in user; otherwise it asks for another customer's books with show_type 2.
        if (!isSelfMode()) {
            builder.param("show_type", 2)
                    .param("customer_user_id", getIntentData());
        }
        // The request is kept in listRequest so the refresh listener can cancel it.
        listRequest = builder.callback(new BaseResponseCallback<DiagnoseAnalyseFundResp>() {
            @Override
            public void onSuccess(DiagnoseAnalyseFundResp baseResp) {
                // Load-more is turned back on here because the refresh listener turned it off
                // while the header and first page were being fetched.
                paginator.setLoading(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                getBinding().refreshLayout.finishRefresh();
                if (baseResp != null) {
                    applyListResponse(baseResp);
                } else {
                    // A null response clears the list on the first page, but on later pages it
                    // only marks the end, so rows already shown stay.
                    if (paginator.isFirstPage()) {
                        adapter.setList(null);
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd(false);
                    }
                }
                // The page advances after every successful response, including an empty or null
                // one; a failure leaves it unchanged, so a retry asks for the same page again.
                paginator.nextPage();
            }

            @Override
            public void onFailure(BaseResult baseResult) {
                // A failure clears the loading flag and ends the refresh spinner, then shows the
                // load-more retry state.
                super.onFailure(baseResult);
                paginator.setLoading(false);
                getBinding().refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                adapter.getLoadMoreModule().loadMoreFail();
            }
        }).start();
    }

    /**
     * Turns each returned total bean into its book row, with its detail list attached and open,
     * and then flattens the rows. The first page replaces the list and later pages are appended. A
     * page with fewer than PAGE_SIZE entries is treated as the last.
     */
    private void applyListResponse(DiagnoseAnalyseFundResp baseResp) {
        if (baseResp.data != null && baseResp.data.size() > 0) {
            // The pager is still on the first page while the first response is handled, because
            // nextPage runs only after this method returns.
            if (!paginator.isFirstPage()) {
                //添加分页
                List<MultiItemEntity> list = new ArrayList<>();
                // Entries whose item is null are dropped, but they still count toward the size
                // compared with PAGE_SIZE below.
                for (DiagnoseAnalyseFundResp.DiagnoseAnalyseFundTotalBean totalBean : baseResp.data) {
                    DiagnoseAnalyseFundResp.DiagnoseAnalyseFundBean bookBean = totalBean.item;
                    if (bookBean != null) {
                        // Attaching the details to the book lets flattenWithDetails, toggleExpand
                        // and later re-sorts find them without another request; every book starts
                        // expanded.
                        bookBean.expendData = totalBean.data;
                        bookBean.isOpen = true;
                        list.add(bookBean);
                    }
                }
                adapter.addData(flattenWithDetails(list));
                // Example: if PAGE_SIZE were 20 and this page returned 12 entries, the end is
                // shown and no further load is attempted; with exactly 20 the next scroll loads
                // again.
                if (baseResp.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                //刷新页面
                List<MultiItemEntity> list = new ArrayList<>();
                for (DiagnoseAnalyseFundResp.DiagnoseAnalyseFundTotalBean totalBean : baseResp.data) {
                    DiagnoseAnalyseFundResp.DiagnoseAnalyseFundBean bookBean = totalBean.item;
                    if (bookBean != null) {
                        bookBean.expendData = totalBean.data;
                        bookBean.isOpen = true;
                        list.add(bookBean);
                    }
                }
                // The boolean passed to loadMoreEnd differs by page: true after a short first page
                // and false after a short later page.
                adapter.setList(flattenWithDetails(list));
                if (baseResp.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            // An empty data array is handled like a null response: the list is cleared on the
            // first page and only the end is marked on later pages.
            if (paginator.isFirstPage()) {
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    /**
     * Maps sort columns 1 to 6 onto the six tab icons. Column 0, the starting value of sortColumn,
     * and any other number give null, so callers skip the icon update.
     */
    private ImageView getSortIcon(int column) {
        switch (column) {
            case 1:
                return tabBinding.valueIcon0;
            case 2:
                return tabBinding.valueIcon1;
            case 3:
                return tabBinding.valueIcon2;
            case 4:
                return tabBinding.valueIcon3;
            case 5:
                return tabBinding.valueIcon4;
            case 6:
                return tabBinding.valueIcon5;
            default:
                return null;
        }
    }

    /**
     * Set on the tab binding as its presenter so that clicks in the layout can pass the column
     * number into sortByColumn.
     */
    public class FilterPresenter {

        public void onFilterClick(View v, int column) {
            //防止抖动
            if (isDoubleClick()) {
                return;
            }
            // Runs only when isDoubleClick reports no recent click, so two quick taps do not move
            // the sort cycle on twice.
            sortByColumn(column);
        }
    }

    /**
     * 按列排序
     */
    private void sortByColumn(int column) {
        // Changes the sort state and icons, then rebuilds the flat list so every book's details
        // are ordered again.
        ImageView currentIcon;
        // Clicking the column that is already active cycles its order. Clicking another column
        // resets the old icon and starts the new one descending.
        if (column == sortColumn) {
            //倒序 -> 正序 -> 不排序 -> 倒序
            if (sortOrder == -1) {
                // Example: starting from descending (-1), three clicks give ascending (1), then
                // unsorted (0), then descending again.
                sortOrder = 1;
            } else if (sortOrder == 1) {
                sortOrder = 0;
            } else {
                sortOrder = -1;
            }
            // Only the active column's icon changes here, because no other icon is showing a
            // direction.
            currentIcon = getSortIcon(sortColumn);
            if (currentIcon != null) {
                if (sortOrder > 0) {
                    currentIcon.setImageResource(R.drawable.ic_fund_manager_sort_asc);
                } else if (sortOrder < 0) {
                    currentIcon.setImageResource(R.drawable.ic_fund_manager_sort_dec);
                } else {
                    currentIcon.setImageResource(R.drawable.ic_fund_manager_sort_normal);
                }
            }
        } else {
            //倒序
            sortOrder = -1;
            // The old column is read before sortColumn is overwritten, so its icon can go back to
            // the neutral image.
            currentIcon = getSortIcon(sortColumn);
            if (currentIcon != null) {
                currentIcon.setImageResource(R.drawable.ic_fund_manager_sort_normal);
            }
            // The first click on any column comes through this branch, because sortColumn starts
            // at 0 and no column button is numbered 0.
            sortColumn = column;
            currentIcon = getSortIcon(sortColumn);
            if (currentIcon != null) {
                currentIcon.setImageResource(R.drawable.ic_fund_manager_sort_dec);
            }
        }
        // The adapter's current data is passed in, but only its book rows are used; their detail
        // rows are rebuilt from expendData in the new order.
        updateList(adapter.getData());
    }

    /**
     * 刷新总数据
     */
    private void loadHeaderTotal() {
        // Returns early while a request is marked loading. The flag is set only here and cleared
        // in every callback, including loadBooks'.
        if (paginator.isLoading()) {
            return;
        }
        // The flag is cleared before loadBooks is called on success, so the list request is not
        // blocked by it.
        paginator.setLoading(true);
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this)
                .get("api/general/fund-books/total");
        // Uses the same owner parameters as loadBooks, so the totals and the list describe the
        // same set of books.
        if (!isSelfMode()) {
            builder.param("show_type", 2)
                    .param("customer_user_id", getIntentData());
        }
        builder
                .callback(new BaseResponseCallback<DiagnoseFundHeaderResp>() {
                    @Override
                    public void onSuccess(DiagnoseFundHeaderResp baseResp) {
                        // The header is bound first, even for a null response, so its fields fall
                        // back to zeros and placeholders instead of keeping stale values.
                        bindHeaderTotal(baseResp);
                        paginator.setLoading(false);
                        // Only a response with data reveals the tab bar and goes on to the list.
                        // Otherwise the refresh ends here and the list keeps whatever it showed
                        // before.
                        if (baseResp != null && baseResp.data != null) {
                            getBinding().tabContainer.setVisibility(View.VISIBLE);
                            loadBooks();
                        } else {
                            // Re-enables the load-more that the refresh listener turned off,
                            // because loadBooks will not run to do it.
                            adapter.getLoadMoreModule().setEnableLoadMore(true);
                            getBinding().refreshLayout.finishRefresh();
                            getBinding().tabContainer.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(BaseResult baseResult) {
                        super.onFailure(baseResult);
                        // On failure neither the list nor the tab bar visibility is touched; only
                        // the refresh and load-more state are restored.
                        paginator.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        getBinding().refreshLayout.finishRefresh();
                    }
                })
                .start();
    }

    /**
     * Fills the header from the totals. Each amount gets a sign and a color, and its rate view
     * takes the same color, so a rate is colored by its amount's sign and not by its own.
     */
    private void bindHeaderTotal(DiagnoseFundHeaderResp headerResp) {
        if (headerResp != null && headerResp.data != null) {
            // Every column label shows the current device date, not a date from the response.
            final String date = DateUtils2.formatTime(System.currentTimeMillis(), getString(R.string.format_source_only_date));
            tabBinding.timeLabel0.setText(date);
            tabBinding.timeLabel1.setText(date);
            tabBinding.timeLabel2.setText(date);
            tabBinding.timeLabel3.setText(date);
            tabBinding.timeLabel4.setText(date);
            tabBinding.timeLabel5.setText(date);
            // A null result from the formatter shows as 0.00, so a missing total looks the same as
            // a zero total.
            BigDecimal value = FundFormatUtils.formatFund(headerResp.data.count, 2);//总资产
            if (value != null) {
                headerBinding.tvTotalAsset.setText(value.toPlainString());
            } else {
                headerBinding.tvTotalAsset.setText("0.00");

            }
            // Negative amounts are green, positive ones are red with a leading plus, and zero or
            // missing ones use the neutral sub-text color.
            value = FundFormatUtils.formatFund(headerResp.data.yesReturn, 2);//近一日持仓总收益
            if (value != null) {
                String str = value.toPlainString();
                // compareTo is used instead of equals so that values with different scales, such
                // as 0 and 0.00, both count as zero.
                if (value.compareTo(BigDecimal.ZERO) < 0) {
                    headerBinding.tvYesReturn.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_green));
                    headerBinding.tvYesReturnRate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_green));
                } else if (value.compareTo(BigDecimal.ZERO) > 0) {
                    // Negative values already carry their minus sign from toPlainString, so only
                    // positive values get a sign added.
                    str = "+" + str;
                    headerBinding.tvYesReturn.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_red));
                    headerBinding.tvYesReturnRate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_red));
                } else {
                    headerBinding.tvYesReturn.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text));
                    headerBinding.tvYesReturnRate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text));
                }
                headerBinding.tvYesReturn.setText(str);
            } else {
                headerBinding.tvYesReturn.setText("0.00");
                headerBinding.tvYesReturn.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text));
                headerBinding.tvYesReturnRate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text));
            }
            // Rates keep their sign rule but set no color here; their color was set by the amount
            // branch above.
            value = FundFormatUtils.formatFundPercent(headerResp.data.yesReturnRR, 2);//近一日持仓总收益率
            if (value != null) {
                // Example: if the formatter returns 1.25, the text becomes "+1.25%"; for -0.50 it
                // stays "-0.50%".
                String str = value.toPlainString() + "%";
                if (value.compareTo(BigDecimal.ZERO) > 0) {
                    str = "+" + str;
                }
                headerBinding.tvYesReturnRate.setText(str);
            } else {
                // A missing rate shows the "- -" placeholder, unlike a missing amount, which shows
                // 0.00.
                headerBinding.tvYesReturnRate.setText("- -");
            }
            value = FundFormatUtils.formatFund(headerResp.data.inReturn, 2);//持仓总收益
            if (value != null) {
                String str = value.toPlainString();
                if (value.compareTo(BigDecimal.ZERO) < 0) {
                    headerBinding.tvInReturn.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_green));
                    headerBinding.tvInReturnRate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_green));
                } else if (value.compareTo(BigDecimal.ZERO) > 0) {
                    str = "+" + str;
                    headerBinding.tvInReturn.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_red));
                    headerBinding.tvInReturnRate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_red));
                } else {
                    headerBinding.tvInReturn.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text));
                    headerBinding.tvInReturnRate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text));
                }
                headerBinding.tvInReturn.setText(str);
            } else {
                headerBinding.tvInReturn.setText("0.00");
                headerBinding.tvInReturn.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text));
                headerBinding.tvInReturnRate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text));
            }
            value = FundFormatUtils.formatFundPercent(headerResp.data.inReturnRR, 2);//持仓总收益率
            if (value != null) {
                String str = value.toPlainString() + "%";
                if (value.compareTo(BigDecimal.ZERO) > 0) {
                    str = "+" + str;
                }
                headerBinding.tvInReturnRate.setText(str);
            } else {
                headerBinding.tvInReturnRate.setText("- -");
            }
            value = FundFormatUtils.formatFund(headerResp.data.allReturn, 2);//全部收益
            if (value != null) {
                String str = value.toPlainString();
                if (value.compareTo(BigDecimal.ZERO) < 0) {
                    headerBinding.tvAllReturn.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_green));
                    headerBinding.tvAllReturnRate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_green));
                } else if (value.compareTo(BigDecimal.ZERO) > 0) {
                    str = "+" + str;
                    headerBinding.tvAllReturn.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_red));
                    headerBinding.tvAllReturnRate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_red));
                } else {
                    headerBinding.tvAllReturn.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text));
                    headerBinding.tvAllReturnRate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text));
                }
                headerBinding.tvAllReturn.setText(str);
            } else {
                headerBinding.tvAllReturn.setText("0.00");
                headerBinding.tvAllReturn.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text));
                headerBinding.tvAllReturnRate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text));
            }
            value = FundFormatUtils.formatFundPercent(headerResp.data.allReturnRR, 2);//全部收益率
            if (value != null) {
                String str = value.toPlainString() + "%";
                if (value.compareTo(BigDecimal.ZERO) > 0) {
                    str = "+" + str;
                }
                headerBinding.tvAllReturnRate.setText(str);
            } else {
                headerBinding.tvAllReturnRate.setText("- -");
            }
        } else {
            // With no header data, every field is reset to its empty placeholder in the neutral
            // color.
            headerBinding.tvTotalAsset.setText("0.00");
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
     * Replaces the whole adapter list, so scroll-dependent state such as expanded rows is rebuilt
     * from each book's isOpen flag.
     */
    private void updateList(List<MultiItemEntity> list) {
        adapter.setList(flattenWithDetails(list));
    }

    /**
     * 将列表梳理成正确的数据 即 加入了 Expand
     * 或者 DiagnoseFundDetailBean
     */
    private List<MultiItemEntity> flattenWithDetails(List<MultiItemEntity> list) {
        // Builds a new list, so the list passed in can be the adapter's own data without being
        // changed while it is read.
        List<MultiItemEntity> flat = new ArrayList<>();
        for (MultiItemEntity item : list) {
            // Only book rows (type 14) are kept from the input. Any detail rows are skipped here
            // and added again from the book's expendData in sorted order.
            if (item.getItemType() == 14) {
                final DiagnoseAnalyseFundResp.DiagnoseAnalyseFundBean fundBook =
                        (DiagnoseAnalyseFundResp.DiagnoseAnalyseFundBean) item;
                flat.add(fundBook);
                //添加排序依据
                if (fundBook.expendData != null) {
                    for (DiagnoseAnalyseFundResp.DiagnoseFundDetailBean detail : fundBook.expendData) {
                        // Each detail carries the current column and order before the sort,
                        // because Collections.sort uses the bean's natural ordering and receives
                        // no comparator.
                        detail.sortBy = sortColumn;
                        detail.ascType = sortOrder;
                    }
                    // Collapsed books are sorted too, so they appear in the current order when
                    // they are expanded later.
                    Collections.sort(fundBook.expendData);
                    // Detail rows go directly after their book, which is the layout toggleExpand
                    // relies on when it uses position + 1.
                    if (fundBook.isOpen) {
                        flat.addAll(fundBook.expendData);
                    }
                }
            }
        }
        return flat;
    }

    /**
     * Expands or collapses one book in place. It inserts or removes the book's detail rows
     * directly after its position and sends range notifications instead of rebuilding the whole
     * list.
     */
    private void toggleExpand(View v, int position, DiagnoseAnalyseFundResp.DiagnoseAnalyseFundBean book) {
        if (book.isOpen) {
            // A book without details only has its arrow and flag flipped, so no adapter range is
            // touched.
            if (book.expendData != null && book.expendData.size() > 0) {
                // removeAll matches the detail objects themselves, while the notification assumes
                // they sit at position + 1 onward; both hold when the flat list was built by
                // flattenWithDetails.
                adapter.getData().removeAll(book.expendData);
                adapter.notifyItemRangeRemoved(position + 1, book.expendData.size());
            }
        } else {
            if (book.expendData != null && book.expendData.size() > 0) {
                // Inserting the book's own list keeps the order set by the last sort, because
                // flattenWithDetails sorted it in place.
                adapter.getData().addAll(position + 1, book.expendData);
                adapter.notifyItemRangeInserted(position + 1, book.expendData.size());
            }
        }
        // The flag is flipped after the data change so the branch above used the state from before
        // the click.
        book.isOpen = !book.isOpen;
        ((TextView) v).setCompoundDrawablesRelativeWithIntrinsicBounds(
                book.isOpen ? R.drawable.ic_diagnose_arrow_down :
                        R.drawable.ic_diagnose_arrow_right,
                0,
                0,
                0
        );
    }

    /**
     * The caller has already checked that the item is type 13, which makes the cast to the detail
     * bean valid.
     */
    private void openFundDetail(int position) {
        final DiagnoseAnalyseFundResp.DiagnoseFundDetailBean detail =
                (DiagnoseAnalyseFundResp.DiagnoseFundDetailBean) adapter.getItem(position);
        // Uses the cached options when they are present. Otherwise it fetches them once with a
        // loading indicator, caches them, and then builds the same page address.
        if (ShareUtil.INSTANCE.getOptions() != null) {
            // The web page receives the detail id, the security code (empty when secuMain is null)
            // and the user token as query parameters.
            String h5Url = ShareUtil.INSTANCE.getOptions().h5Url + "/pages/consult/accountBook/reaSizeValue?id="
                    + detail.id
                    + "&code="
                    + (detail.secuMain != null ? detail.secuMain.SecuCode : "")
                    + "&token="
                    + NiujiApp.getApp().getUserToken();
            Bundle bundle = new Bundle();
            bundle.putString("title", "基金调仓");
            bundle.putString("url", h5Url);
            navigateTo(X5WebActivity.class, bundle);
        } else {
            RetrofitHelper.with(DiagnoseAnalyseFundFt.this)
                    .get("api/general/options")
                    .showLoading()
                    .callback(new BaseResponseCallback<OptionsResp>() {
                        @Override
                        public void onSuccess(OptionsResp baseResp) {
                            // A null options response ends the tap silently: nothing is cached and
                            // no page opens.
                            if (baseResp == null) {
                                return;
                            }
                            // The options are cached before use, so later taps take the first
                            // branch and need no request.
                            ShareUtil.INSTANCE.setOptions(baseResp);
                            String h5Url = ShareUtil.INSTANCE.getOptions().h5Url + "/pages/consult/accountBook/reaSizeValue?id="
                                    + detail.id
                                    + "&code="
                                    + (detail.secuMain != null ? detail.secuMain.SecuCode : "")
                                    + "&token="
                                    + NiujiApp.getApp().getUserToken();
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "基金调仓");
                            bundle.putString("url", h5Url);
                            navigateTo(X5WebActivity.class, bundle);
                        }

                        @Override
                        public void onFailure(BaseResult baseResult) {
                            super.onFailure(baseResult);
                        }
                    }).start();
        }
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_diagnose_analyse_fund;
    }

    /**
     * Non-self mode: the given string is stored as intent_data and later sent as customer_user_id.
     */
    public static DiagnoseAnalyseFundFt newInstance(@NonNull String data) {
        final DiagnoseAnalyseFundFt fragment = new DiagnoseAnalyseFundFt();
        Bundle bundle = new Bundle();
        bundle.putString("intent_data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Self mode: only the is_self flag is stored, so getIntentData returns null and no owner
     * parameters are sent.
     */
    public static DiagnoseAnalyseFundFt newInstance() {
        final DiagnoseAnalyseFundFt fragment = new DiagnoseAnalyseFundFt();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_self", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    //<editor-fold desc="生命周期">
    private void registerLiveEvent() {
        // The observer is bound to this fragment's lifecycle, so the event refreshes the list only
        // while the fragment is active.
        LiveEventBus.get("event_on_account_fund_add", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        getBinding().refreshLayout.autoRefresh();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is an instance field, so returning to the fragment does not refresh again;
        // later refreshes come from the user or the fund-add event.
        if (!hasAutoRefreshed) {
            hasAutoRefreshed = true;
            // The 100 millisecond delay starts the refresh animation, which in turn calls the
            // refresh listener below.
            getBinding().refreshLayout.autoRefresh(100);
        }
    }

    /**
     * Forwarding the row's touch event moves the tab bar's scroll view, and that view's change
     * listener then moves every row.
     */
    @Override
    public void onScroll(MotionEvent event) {
        tabBinding.horizontalScrollView.onTouchEvent(event);
    }
    //</editor-fold>

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered here and not in initListener, so the event observer exists before the first
        // refresh runs.
        registerLiveEvent();
    }

    @Override
    public void initListener(View v, Bundle savedInstanceState) {
        ((MaterialHeader) getBinding().refreshLayout.getRefreshHeader()).setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.color_red));
        // This listener is the only place that starts loadHeaderTotal, whether the refresh comes
        // from a pull, onResume or the fund-add event.
        getBinding().refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Load-more stays off until a header or list callback turns it on again, so a page
            // cannot be requested against a pager that is being reset.
            adapter.getLoadMoreModule().setEnableLoadMore(false);
            // Cancels the call still in progress so that its late response cannot append an old
            // page after the reset.
            if (listRequest != null && listRequest.getCall() != null) {
                listRequest.getCall().cancel();
            }
            // The pager returns to the first page before the chain starts, so applyListResponse
            // replaces the list instead of appending to it.
            paginator.reset();
            loadHeaderTotal();
        });
        // The adapter starts empty and gets its data only from applyListResponse, updateList and
        // toggleExpand.
        adapter = new DiagnoseFundAdapter(null);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                final MultiItemEntity item = DiagnoseAnalyseFundFt.this.adapter.getItem(position);
                // Only a tap on the book name row toggles expansion; other child views and detail
                // rows are ignored here.
                if (view.getId() == R.id.tv_name && item.getItemType() == 14) {
                    toggleExpand(view, position, (DiagnoseAnalyseFundResp.DiagnoseAnalyseFundBean) item);
                }
            }
        }, true);
        // Detail rows open the web page only in self mode; for another customer's books the taps
        // do nothing.
        if (isSelfMode()) {
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    final MultiItemEntity item = DiagnoseAnalyseFundFt.this.adapter.getItem(position);
                    // Two click paths lead to the detail page: a normal item click and the
                    // adapter's custom click. Each checks for type 13 so that taps on book rows
                    // are ignored.
                    if (item.getItemType() == 13) {
                        openFundDetail(position);
                    }
                }
            }, true);
            adapter.setOnCustomClickListener(new FundManagerAdapter.OnItemClickListener2() {
                @Override
                public void onClick(int position) {
                    final MultiItemEntity item = DiagnoseAnalyseFundFt.this.adapter.getItem(position);
                    if (item.getItemType() == 13) {
                        openFundDetail(position);
                    }
                }
            });
        }
        // A first page that does not fill the screen does not trigger load-more by itself.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadBooks();
            }
        });
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().recyclerView.setAdapter(adapter);
        // The header is attached to headerContainer right away. The tab bar is inflated without a
        // parent so its layout params can be set before it is added.
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.header_diagnose_analyse_fund,
                getBinding().headerContainer,
                true
        );
        // The tab bar stays hidden until loadHeaderTotal finds header data.
        tabBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.layout_tab_diagnose_analyse_fund,
                getBinding().tabContainer,
                false
        );
        // The tab bar layout sends column clicks into this presenter.
        tabBinding.setPresenter(new FilterPresenter());

        //复用头部的布局参数
        final ViewGroup.LayoutParams params = headerBinding.getRoot().getLayoutParams();
        // The header's params object is taken, set to fill its parent, and given to the tab bar
        // root before it is added to tabContainer.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        tabBinding.getRoot().setLayoutParams(params);
        //加到 tab栏
        getBinding().tabContainer.addView(tabBinding.getRoot());

        // Registers this fragment to receive row touch events through onScroll.
        adapter.setOnContentScrollListener(this);
        // When rows scroll vertically, the cached holders are moved to the stored horizontal
        // offset, so recycled rows do not show an older column position.
        getBinding().recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each cached holder is cast to FundManagerHolder, so the adapter's cache is
                // expected to contain only that type.
                final List list = adapter.getViewHolderCacheList();
                if (list != null) {
                    for (int i = 0, size = list.size(); i < size; i++) {
                        final FundManagerHolder holder = (FundManagerHolder) list.get(i);
                        // getOffestX is the value written to adapter.offsetX by the tab bar
                        // listener below.
                        holder.getView(R.id.hor_scrollview).scrollTo(adapter.getOffestX(), 0);
                    }
                }
            }
        });
        // The tab bar's scroll view drives horizontal position: each change is stored in the
        // adapter and applied to every cached row.
        tabBinding.horizontalScrollView.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.ScrollChangeListener() {
            private boolean canScrollRight;
            private boolean scrollSyncing;

            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 记录是否还能向右滚动
                if (canScrollRight != tabBinding.horizontalScrollView.canScrollHorizontally(1)) {
                    // The value is read again so the stored flag matches the scroll view after the
                    // change.
                    canScrollRight = tabBinding.horizontalScrollView.canScrollHorizontally(1);
                    scrollSyncing = true;
                }
                // Stored before the rows are moved, so holders bound later can read the same
                // offset.
                adapter.offsetX = scrollX;

                // Only holders in the adapter's cache are moved here; other rows take the offset
                // when the vertical scroll listener above runs.
                final List list = adapter.getViewHolderCacheList();
                if (list != null) {
                    for (int i = 0, size = list.size(); i < size; i++) {
                        final FundManagerHolder holder = (FundManagerHolder) list.get(i);
                        holder.getView(R.id.hor_scrollview).scrollTo(scrollX, 0);
                        // scrollSyncing is cleared once the last cached holder has been moved;
                        // with no cached holders it keeps its earlier value.
                        if (i == size - 1) {
                            scrollSyncing = false;
                        }
                    }
                }

            }
        });
    }

}
