/*
 * Shows a paged list of work reports from the server, filtered by a report type chosen in a bottom
 * dialog, with a date header before each day's records. Setup happens in initIntent. initData then
 * shows a skeleton placeholder and starts a pull-to-refresh, whose listener resets paging and
 * calls fetchReports. Scrolling to the end calls fetchReports again for the next page. Each
 * response goes through buildReportItems, which builds header and record items whose style marks
 * their place in a day group, and renderReports replaces or appends them. A report-submitted bus
 * event, a new filter choice and a manual pull all reload from the first page.
 */
package com.zenvonor.niuji.ui.tools.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.common.PickerDataBean;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.response.ReportListResp;
import com.zenvonor.niuji.databinding.AcReportBinding;
import com.zenvonor.niuji.ui.adapter.ReportAdapter;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.DateUtils2;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.zenvonor.niuji.utils.PagingState;

public class ReportActivity extends BaseActivity<AcReportBinding> {
    /**
     * False while the skeleton placeholder is the refresh content; the first accepted response
     * sets it so the recycler is swapped in once.
     */
    private boolean contentShown;
    /**
     * Holds the page number, loading flag and request generation shared by the refresh and
     * load-more paths.
     */
    private final PagingState pageState = new PagingState();
    /**
     * Sent as filter[type] on every request; changed only by the picker, and also used to
     * preselect the picker's current choice.
     */
    private int filterType = PickerDataBean.FILTER_TYPE_REPORT_ALL;
    private ReportAdapter reportAdapter;
    /**
     * Kept in a field because the custom layout's confirm/cancel listener, created inside the
     * builder chain, reaches the picker through it when clicked.
     */
    private OptionsPickerView<PickerDataBean.PickerData> filterPicker;

    @Override
    public void initIntent(Bundle savedInstance) {
        MaterialHeader mHeader = (MaterialHeader) getBinding().refreshLayout.getRefreshHeader();
        mHeader.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent));
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //Item间距
        final int itemXMargin = getResources().getDimensionPixelSize(R.dimen.main_community_margin_left);
        final int itemYMargin = getResources().getDimensionPixelSize(R.dimen.main_community_margin_bottom);
        // Type 13 items (the records) get side margins only; type 12 items get a top gap unless
        // they are at position 0, so the first one sits flush with the top.
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                int type = parent.getAdapter().getItemViewType(position);
                if (type == 13) {
                    outRect.set(itemXMargin, 0, itemXMargin, 0);
                } else if (type == 12 && position > 0) {
                    outRect.top = itemYMargin;
                }
            }
        });
        //加载数据
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is switched off during a refresh so reaching the list end can't start
                // a page request against the reset state; each accepted response switches it back
                // on.
                reportAdapter.getLoadMoreModule().setEnableLoadMore(false);
                pageState.reset();
                fetchReports();
            }
        });
        reportAdapter = new ReportAdapter(null);
        // No load-more is triggered while the first page doesn't fill the screen.
        reportAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        reportAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                fetchReports();
            }
        });
        reportAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only records open a report; clicks on other item types do nothing. The record's
                // id, and whether its type equals the month filter value, tell
                // CreateReportActivity which report to open and in which mode.
                MultiItemEntity item = reportAdapter.getItem(position);
                if (item.getItemType() == 13) {
                    ReportListResp.ReportDetailBean report = (ReportListResp.ReportDetailBean) item;
                    //月报
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_month_report", report.type == PickerDataBean.FILTER_TYPE_REPORT_MONTH);
                    bundle.putInt("intent_data", report.id);
                    navigateTo(CreateReportActivity.class, bundle);
                }
            }
        }, true);
        getBinding().recyclerView.setAdapter(reportAdapter);
    }

    @Override
    public void initListener() {
        // Observed with this activity as lifecycle owner; every submit event runs a full refresh,
        // which reloads from page one.
        LiveEventBus.get("event_on_report_submit", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                //刷新数据
                getBinding().refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_report;
    }

    @Override
    public void initObserver() {
        getBinding().setPresenter(new ReportPresenter());
    }

    @Override
    public void initData(Bundle savedInstance) {
        // The skeleton goes in first so the placeholder shows until the first response;
        // autoRefresh then fires the refresh listener, which makes the first request.
        showSkeleton();
        getBinding().refreshLayout.autoRefresh();
    }

    @Override
    public void initView() {
    }

    private void fetchReports() {
        // One request at a time: a load-more arriving while another request runs is dropped, not
        // queued.
        if (pageState.isLoading()) {
            return;
        }
        pageState.setLoading(true);
        // The generation captured here is compared in both callbacks, and a response whose
        // generation no longer matches is ignored entirely.
        final int requestNo = pageState.getGeneration();
        RetrofitHelper.with(this).get("api/general/adviser/work-reports")
                .param("page", pageState.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .param("filter[type]", filterType)
                .callback(new BaseResponseCallback<ReportListResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        if (requestNo != pageState.getGeneration()) {
                            return;
                        }
                        // On failure the placeholder is still replaced, the spinner stopped and
                        // load-more turned back on, then marked failed so the same page can be
                        // retried; the page number is not advanced.
                        super.onFailure(result);
                        showContent();
                        pageState.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                        reportAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        reportAdapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onSuccess(ReportListResp response) {
                        if (requestNo != pageState.getGeneration()) {
                            return;
                        }
                        showContent();
                        pageState.setLoading(false);
                        reportAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        getBinding().refreshLayout.finishRefresh();
                        // A null body on page one clears the list; on a later page it ends paging.
                        if (response != null) {
                            renderReports(response);
                        } else if (pageState.isFirstPage()) {
                            reportAdapter.setList(null);
                        } else {
                            //无更多数据
                            reportAdapter.getLoadMoreModule().loadMoreEnd(false);
                        }
                        // The page advances after every accepted success, including an empty or
                        // null one.
                        pageState.nextPage();
                    }
                }).start();
    }

    private void showContent() {
        // This guard keeps the recycler from being set as refresh content again on every response.
        if (contentShown) {
            return;
        }
        contentShown = true;
        getBinding().refreshLayout.setRefreshContent(getBinding().recyclerView);
    }

    private void showSkeleton() {
        contentShown = false;
        // Inflated with the recycler's parent for layout params but not attached;
        // setRefreshContent swaps it in place of the recycler.
        View view = getLayoutInflater().inflate(R.layout.layout_skeleton, (ViewGroup) getBinding().recyclerView.getParent(), false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_loading);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<MultiItemEntity> list = new ArrayList<>();
        // Ten identical placeholder rows stand in for content.
        for (int i = 0; i < 10; i++) {
            list.add(new SkeletonBean(205));
        }
        recyclerView.setAdapter(new SkeletonAdapter(list));
        getBinding().refreshLayout.setRefreshContent(view);
    }

    private void renderReports(ReportListResp reportListResp) {
        if (reportListResp.data != null && reportListResp.data.size() > 0) {
            // Later pages are appended. A batch with fewer records than PAGE_SIZE ends paging with
            // the end footer shown, while a full batch leaves load-more open.
            if (!pageState.isFirstPage()) {
                reportAdapter.addData(buildReportItems(reportListResp));
                if (reportListResp.data.size() < PagingState.PAGE_SIZE) {
                    reportAdapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    reportAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // The first page replaces the list; if it is short, loadMoreEnd(true) ends paging
                // with the footer hidden, so a single short page shows no end marker.
                reportAdapter.setList(buildReportItems(reportListResp));
                if (reportListResp.data.size() < PagingState.PAGE_SIZE) {
                    reportAdapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else if (pageState.isFirstPage()) {
            reportAdapter.setList(null);
        } else {
            reportAdapter.getLoadMoreModule().loadMoreEnd(false);
        }
    }

    /**
     * Both times are parsed with the source pattern and reformatted to a date-only pattern, so two
     * timestamps on the same date compare equal whatever their time of day. A first time that
     * formats to null never matches.
     */
    public boolean isSameDay(String firstTime, String secondTime) {
        //接口返回时间格式
        String sourcePattern = getString(R.string.format_source_date_time);
        //目标时间格式
        String pattern = getString(R.string.format_pattern_date);
        String firstTimeFormat = DateUtils2.formatTime(firstTime, sourcePattern, pattern);
        String secondTimeFormat = DateUtils2.formatTime(secondTime, sourcePattern, pattern);
        return firstTimeFormat != null && firstTimeFormat.equals(secondTimeFormat);
    }

    /**
     * 生成Item数据，每一条记录会合并展示
     */
    private List<MultiItemEntity> buildReportItems(ReportListResp reportListResp) {
        // Each record's style marks its place in its day group: 1 opens a group, 0 is inside it, 2
        // closes it and 3 is a group of one. A header item carrying the record's createAt goes
        // before each group's first record.
        List<MultiItemEntity> list = new ArrayList<>();
        for (int i = 0; i < reportListResp.data.size(); i++) {
            ReportListResp.ReportDetailBean report = reportListResp.data.get(i);
            // For the batch's first record with nothing loaded before it, the record opens a new
            // group under its own header.
            if (i - 1 < 0) {
                if (pageState.isFirstPage() || reportAdapter.getData().isEmpty()) {
                    // 之前没有加载任何数据
                    ReportListResp.ReportBean reportBean = new ReportListResp.ReportBean();
                    reportBean.time = report.createAt;
                    list.add(reportBean);
                    report.style = 1;
                } else {
                    //之前已经加载了部分数据
                    MultiItemEntity item = reportAdapter.getItem(reportAdapter.getData().size() - 1);
                    // If that item is a record from the same day, its closing style is undone (2
                    // to 0, 3 to 1) and its row re-bound, since it no longer ends the group. For
                    // example, a one-record day at style 3 becomes 1 and the new record continues
                    // it at 0.
                    if (item.getItemType() == 13) {
                        //上一条有数据,合并到最后一条日期分割线中,并修改最后一条Item的样式
                        if (isSameDay(((ReportListResp.ReportDetailBean) item).createAt, report.createAt)) {
                            //同一天
                            if (((ReportListResp.ReportDetailBean) item).style == 2) {
                                ((ReportListResp.ReportDetailBean) item).style = 0;
                            } else if (((ReportListResp.ReportDetailBean) item).style == 3) {
                                ((ReportListResp.ReportDetailBean) item).style = 1;
                            }
                            // 刷新RecyclerView中加载更多之前的最后一条数据,修改它们的样式
                            reportAdapter.refreshNotifyItemChanged(reportAdapter.getData().size() - 1);
                            report.style = 0;
                        } else {
                            //不是同一天
                            ReportListResp.ReportBean reportBean = new ReportListResp.ReportBean();
                            reportBean.time = report.createAt;
                            list.add(reportBean);
                            report.style = 1;
                        }
                    }
                }
            } else {
                // Within the batch each record is compared with the one before it. On a new day
                // the previous record's style is closed (1 to 3, 0 to 2) and a header is added.
                ReportListResp.ReportDetailBean preReport = reportListResp.data.get(i - 1);
                if (isSameDay(preReport.createAt, report.createAt)) {
                    //同一天
                    report.style = 0;
                } else {
                    //不是同一天
                    if (preReport.style == 1) {
                        preReport.style = 3;
                    } else if (preReport.style == 0) {
                        preReport.style = 2;
                    }
                    ReportListResp.ReportBean reportBean = new ReportListResp.ReportBean();
                    reportBean.time = report.createAt;
                    list.add(reportBean);
                    report.style = 1;
                }
            }
            // The batch's last record is always closed, as 3 if it opened its group and 2
            // otherwise, and the next page may reopen it through the branch above. Tracing days
            // [A, A, B] gives header A, record(1), record(2), header B, record(3).
            if ((i + 1) >= reportListResp.data.size()) {
                //最后一条记录
                if (report.style == 1) {
                    report.style = 3;
                } else {
                    report.style = 2;
                }
            }
            // The record is added after any header made for it, so the header precedes it.
            list.add(report);
        }
        return list;
    }

    private void showFilterPicker() {
        // A new picker is built on every open, preselected at the current filter's index.
        PickerDataBean pickerDataBean = new PickerDataBean(PickerDataBean.PickerType.REPORT);
        filterPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                PickerDataBean.PickerData pickerData = pickerDataBean.getPickerData().get(options1);
                // Applying a choice updates the filter and the button label, then autoRefresh runs
                // the refresh listener so the list reloads from page one with the new filter.
                filterType = pickerData.getType();
                getBinding().filterButton.setText(pickerData.getPickerViewText());
                getBinding().refreshLayout.autoRefresh();
            }
        }).setLayoutRes(R.layout.layout_pickerview_common, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView titleTextView = v.findViewById(R.id.tv_title);
                titleTextView.setText(R.string.report_filter_title);
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm hands the current wheel position to the select listener before
                        // dismissing; cancel only dismisses.
                        if (v.getId() == R.id.tv_confirm) {
                            filterPicker.returnData();
                        }
                        filterPicker.dismiss();
                    }
                };
                v.findViewById(R.id.tv_confirm).setOnClickListener(onClickListener);
                v.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
            }
        }).setBgColor(ContextCompat.getColor(this, R.color.top_bar_background))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_sub_text))
                .setTextColorOut(ContextCompat.getColor(this, R.color.color_main_text))
                .setDividerColor(ContextCompat.getColor(this, R.color.color_divider))
                .setLineSpacingMultiplier(2.0f)
                .setItemVisibleCount(7)
                .setSelectOptions(pickerDataBean.getTypeIndex(filterType))
                .isDialog(true)
                .setOutSideCancelable(true)
                .build();
        filterPicker.setPicker(pickerDataBean.getPickerData());
        // Shown as a bottom dialog whose height comes from report_filter_height.
        filterPicker.getDialogContainerLayout().setLayoutParams(DialogHelper.showBottomDialog(filterPicker.getDialog(), R.dimen.report_filter_height));
        filterPicker.show();
    }

    /**
     * Bound into the layout through data binding; each handler ignores repeated taps caught by
     * isDoubleClick.
     */
    public class ReportPresenter {

        public void onFilterClick(View v) {
            if (isDoubleClick()) {
                return;
            }
            showFilterPicker();
        }

        /**
         * Opens the editor with no extras, unlike the month entry, which sets is_month_report.
         */
        public void createWeekReport(View v) {
            if (isDoubleClick()) {
                return;
            }
            navigateTo(CreateReportActivity.class);
        }

        public void createMonthReport(View v) {
            if (isDoubleClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_month_report", true);
            navigateTo(CreateReportActivity.class, bundle);
        }
    }
}
