/*
 * Shows the insurance part of a diagnosis screen: a header of totals, a horizontally scrollable
 * tab row, and a paged list of insurance groups whose child rows can be expanded or collapsed. A
 * pull-to-refresh cancels any running list call and resets the pager. It then requests the header
 * totals, and only when those come back with data does it fetch the first list page; later pages
 * come from load-more. The pager, the stored list request and the adapter's horizontal offset are
 * shared between the refresh, load-more and scroll callbacks. Arguments choose self mode, or
 * customer mode, which adds a customer id to every request.
 */
package com.zenvonor.niuji.ui.diagnose.fragment;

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
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.Request;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.DiagnoseAnalyseInsureResp;
import com.zenvonor.niuji.bean.response.DiagnoseInsureHeaderResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.databinding.FtDiagnoseAnalyseFundBinding;
import com.zenvonor.niuji.databinding.HeaderDiagnoseAnalyseInsureBinding;
import com.zenvonor.niuji.databinding.LayoutTabDiagnoseAnalyseInsureBinding;
import com.zenvonor.niuji.ui.adapter.DiagnoseInsureAdapter;
import com.zenvonor.niuji.ui.adapter.holder.FundManagerHolder;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.FundFormatUtils;
import com.zenvonor.niuji.utils.ShareUtil;
import com.zenvonor.niuji.widget.CustomHorizontalScrollView;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.zenvonor.niuji.utils.PagingState;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 诊断分析-保险
 */
public class DiagnoseAnalyseInsureFt extends BaseFragment<FtDiagnoseAnalyseFundBinding> implements DiagnoseInsureAdapter.ScrollListener {

    /**
     * Created in initListener; the refresh, event and scroll callbacks all dereference it, so they
     * rely on initListener having run first.
     */
    private DiagnoseInsureAdapter adapter;
    private HeaderDiagnoseAnalyseInsureBinding headerBinding;
    private LayoutTabDiagnoseAnalyseInsureBinding tabBinding;
    /**
     * Shared paging state for refresh and load-more; its loading flag is checked only by
     * requestHeaderTotal, not by requestInsureList.
     */
    private final PagingState pager = new PagingState();
    /**
     * Keeps the most recent list call so a new pull-to-refresh can cancel a page load still in
     * flight before restarting from the header.
     */
    private Request listRequest;
    /**
     * Set on the first onResume so that later resumes (for example returning from the edit page)
     * do not trigger another automatic refresh.
     */
    private boolean hasAutoRefreshed;

    /**
     * Self mode: "is_self" is true and no customer id is stored, so requests carry no customer
     * parameters and row clicks open the edit page.
     */
    public static DiagnoseAnalyseInsureFt newInstance() {
        DiagnoseAnalyseInsureFt ft = new DiagnoseAnalyseInsureFt();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_self", true);
        ft.setArguments(bundle);
        return ft;
    }

    /**
     * Customer mode: "is_self" is absent, so isSelfMode() returns false; the id is later sent as
     * customer_user_id together with show_type 2.
     */
    public static DiagnoseAnalyseInsureFt newInstance(@NonNull String id) {
        DiagnoseAnalyseInsureFt ft = new DiagnoseAnalyseInsureFt();
        Bundle bundle = new Bundle();
        bundle.putString("intent_data", id);
        ft.setArguments(bundle);
        return ft;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_diagnose_analyse_fund;
    }

    private void registerLiveEvent(){
        // The observer is bound to this fragment's lifecycle; any value posted under this key only
        // triggers a refresh, and the string itself is ignored.
        LiveEventBus.get("event_on_account_fund_insure_add", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                getBinding().refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //界面自动刷新, 如果是第一次进入
        if (!hasAutoRefreshed) {
            hasAutoRefreshed = true;
            // The delayed autoRefresh drives the OnRefreshListener below, so the first load
            // follows the same header-then-list path as a manual pull.
            getBinding().refreshLayout.autoRefresh(100);
        }
    }

    @Override
    public void onScroll(MotionEvent event) {
        // Row touch events are forwarded to the tab's scroll view; its scroll listener then moves
        // every cached row, so dragging any row scrolls all rows and the tab together.
        tabBinding.horScrollview.onTouchEvent(event);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Only the event subscription happens here; views, the adapter and listeners are set up in
        // initListener.
        registerLiveEvent();
    }

    @Override
    public void initListener(View v, Bundle savedInstanceState) {
        //下拉刷新
        ((MaterialHeader) (getBinding().refreshLayout.getRefreshHeader())).setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.color_red));
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is switched off during a refresh so a page request cannot start while
                // page numbering is being reset; each success or failure path switches it back on.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                if (listRequest != null && listRequest.getCall() != null) {
                    listRequest.getCall().cancel();
                }
                pager.reset();
                // Refresh always starts with the header; the list is fetched from inside the
                // header callback, not here.
                requestHeaderTotal();
            }
        });

        //adapter
        adapter = new DiagnoseInsureAdapter(null);
        // The trailing true asks the adapter to debounce clicks; only tv_name on items of type 14
        // is handled, and such items are cast to the group bean.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //首先得到当前的item数据
                MultiItemEntity item = DiagnoseAnalyseInsureFt.this.adapter.getItem(position);
                //点击展开或收起
                if (view.getId() == R.id.tv_name && (item.getItemType() == 14)) {
                    //点击展开或关闭
                    expandOrCollapse(view, position, (DiagnoseAnalyseInsureResp.DiagnoseAnalyseInsureBean) item);
                }
            }
        }, true);

        // Opening the edit page is wired only in self mode, through both the normal item click and
        // the adapter's custom position callback.
        if (isSelfMode()) {
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    openDetailPage(position);
                }
            }, true);
            adapter.setOnCustomClickListener(new DiagnoseInsureAdapter.PositionClickListener() {
                @Override
                public void onClick(int position) {
                    openDetailPage(position);
                }
            });
        }


        // With this off, a first page too short to fill the screen does not immediately trigger a
        // second load.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestInsureList();
            }
        });
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().recyclerView.setAdapter(adapter);
        //添加header
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.header_diagnose_analyse_insure, getBinding().headerContainer, true);
        tabBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_tab_diagnose_analyse_insure, getBinding().tabContainer, false);
        ViewGroup.LayoutParams layoutParams = headerBinding.getRoot().getLayoutParams();
        layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
        layoutParams.height = RecyclerView.LayoutParams.MATCH_PARENT;
        // The header root's LayoutParams object, changed to MATCH_PARENT in both directions, is
        // handed to the tab root as well, so both roots share that one object.
        tabBinding.getRoot().setLayoutParams(layoutParams);
        getBinding().tabContainer.addView(tabBinding.getRoot());

        // 绑定滚动监听器
        adapter.setOnContentScrollListener(this);

        // Vertical scrolling binds rows that may hold an old horizontal position, so every cached
        // holder is realigned to the adapter's stored offset on each scroll event.
        getBinding().recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //同步各行的横向滚动
                List<FundManagerHolder> viewHolderCacheList = adapter.getViewHolderCacheList();
                if (viewHolderCacheList != null) {
                    int size = viewHolderCacheList.size();
                    for (int i = 0; i < size; i++) {
                        FundManagerHolder holder = viewHolderCacheList.get(i);
                        //强制滑动
                        CustomHorizontalScrollView scrollView = holder.getView(R.id.hor_scrollview);
                        //动态获取存的offset
                        scrollView.scrollTo(adapter.getOffestX(), 0);
                    }
                }
            }
        });

        //左右滚动控制
        tabBinding.horScrollview.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.ScrollChangeListener() {
            private boolean scrolling;
            private boolean lastCanScrollRight;
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView scrollView, int x, int y, int oldX, int oldY) {
                //右滑状态变化时记录
                if (lastCanScrollRight != tabBinding.horScrollview.canScrollHorizontally(1)) {
                    lastCanScrollRight = tabBinding.horScrollview.canScrollHorizontally(1);
                    scrolling = true;
                }

                //动态设置记录的滚动值,保持滚动一致性
                adapter.offsetX = x;
                //同步滚动
                List<FundManagerHolder> viewHolderCacheList = adapter.getViewHolderCacheList();
                if (viewHolderCacheList != null) {
                    int size = viewHolderCacheList.size();
                    for (int i = 0; i < size; i++) {
                        FundManagerHolder holder = viewHolderCacheList.get(i);
                        //强制滑动
                        CustomHorizontalScrollView rowScrollView = holder.getView(R.id.hor_scrollview);
                        // Only cached holders are moved here; rows outside the cache catch up
                        // through the stored offset.
                        rowScrollView.scrollTo(x, 0);
                        if (i == size - 1) {
                            scrolling = false;
                        }
                    }
                }
            }
        });
    }

    private String getIntentData() {
        // Returns null when there are no arguments or no "intent_data" entry, which is the case in
        // self mode.
        Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getString("intent_data");
        }
        return null;
    }

    //是否为本人模式
    private boolean isSelfMode() {
        // Defaults to false, so a fragment created without arguments behaves like customer mode
        // with a null customer id.
        Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getBoolean("is_self", false);
        }
        return false;
    }

    //下拉的请求代码,先获取概览,然后获取list
    private void requestHeaderTotal() {
        //正在加载时直接跳过
        if (pager.isLoading()) {
            // A second refresh while the header call is running returns here without calling
            // finishRefresh; the running call ends the refresh instead.
            return;
        }
        pager.setLoading(true);

        RetrofitHelper.RequestBuilder requestBuilder = RetrofitHelper.with(this).get("api/general/insurance-books/total");
        if (!isSelfMode()) {
            // In self mode these parameters are left out entirely.
            requestBuilder.param("show_type", 2).param("customer_user_id", getIntentData());
        }
        requestBuilder.callback(new BaseResponseCallback<DiagnoseInsureHeaderResp>() {
            @Override
            public void onFailure(BaseResult baseResult) {
                // On failure the list is not requested; load-more is re-enabled and the refresh
                // indicator stops.
                super.onFailure(baseResult);
                pager.setLoading(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                getBinding().refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(DiagnoseInsureHeaderResp resp) {
                //填充数据
                bindHeader(resp);
                // Loading is cleared before the list request; that request does not set the flag
                // again.
                pager.setLoading(false);
                if (resp != null && resp.data != null) {
                    getBinding().tabContainer.setVisibility(View.VISIBLE);
                    // A header with data shows the tab row and fetches the current pager page;
                    // without data the tab row is hidden and the list is left as it is.
                    requestInsureList();
                } else {
                    //启用加载更多,并且结束刷新
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    getBinding().refreshLayout.finishRefresh();
                    getBinding().tabContainer.setVisibility(View.GONE);
                }
            }
        }).start();
    }

    //拉取列表数据, 下拉或者滚动才去拉取
    private void requestInsureList() {
        // Page number and page size come from the shared pager, so the page requested depends on
        // how many successful list calls followed the last reset.
        RetrofitHelper.RequestBuilder requestBuilder = RetrofitHelper.with(this).get("api/general/insurance-books")
                .param("custom_page", pager.getPage())
                .param("custom_page_size", PagingState.PAGE_SIZE);
        if (!isSelfMode()) {
            requestBuilder.param("show_type", 2).param("customer_user_id", getIntentData());
        }
        // The call is stored before it starts so a later refresh can cancel it.
        listRequest = requestBuilder.callback(new BaseResponseCallback<DiagnoseAnalyseInsureResp>() {
            @Override
            public void onFailure(BaseResult baseResult) {
                super.onFailure(baseResult);
                pager.setLoading(false);
                getBinding().refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                // Marks the load-more footer as failed so the user can retry the same page, since
                // nextPage is not called on failure.
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onSuccess(DiagnoseAnalyseInsureResp resp) {
                pager.setLoading(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                getBinding().refreshLayout.finishRefresh();
                if (resp != null) {
                    //分页装载
                    applyListData(resp);
                } else {
                    if (pager.isFirstPage()) {
                        adapter.setList(null);
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd(false);
                    }
                }
                //翻页
                pager.nextPage();
            }
        }).start();
    }

    /**
     * Each group becomes one parent row followed directly by its child rows. The parent starts
     * open, and its expendData refers to the same children list so a collapse can find and remove
     * them. Groups with a null item are skipped together with their children. The page-size test
     * counts groups, not rows: 3 groups with 2 children each add 9 rows, but 3 is what is compared
     * with PAGE_SIZE.
     */
    private void applyListData(DiagnoseAnalyseInsureResp resp) {
        if (resp.data != null && resp.data.size() > 0) {
            if (!pager.isFirstPage()) {
                //装载
                List<MultiItemEntity> data = new ArrayList<>();
                for (DiagnoseAnalyseInsureResp.DiagnoseAnalyseInsureTotalBean bean : resp.data) {
                    DiagnoseAnalyseInsureResp.DiagnoseAnalyseInsureBean item = bean.item;
                    if (item != null) {
                        item.expendData = bean.data;
                        item.isOpen = true;
                        data.add(item);
                        if (bean.data != null && bean.data.isEmpty() == false) {
                            data.addAll(bean.data);
                        }
                    }
                }
                // Later pages are appended; fewer groups than PAGE_SIZE ends load-more with the
                // end footer shown, otherwise load-more is marked complete for the next page.
                adapter.addData(data);
                if (resp.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                //第一页设置
                List<MultiItemEntity> data = new ArrayList<>();
                for (DiagnoseAnalyseInsureResp.DiagnoseAnalyseInsureTotalBean bean : resp.data) {
                    DiagnoseAnalyseInsureResp.DiagnoseAnalyseInsureBean item = bean.item;
                    if (item != null) {
                        item.expendData = bean.data;
                        item.isOpen = true;
                        data.add(item);
                        if (bean.data != null && bean.data.isEmpty() == false) {
                            data.addAll(bean.data);
                        }
                    }
                }

                //设置
                adapter.setList(data);
                if (resp.data.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            // An empty data list clears the adapter on the first page, and on later pages only
            // ends load-more.
            if (pager.isFirstPage()) {
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    private void bindHeader(DiagnoseInsureHeaderResp resp) {
        // Missing data shows "0.00" for the total and "0" for each of the four counts.
        if (resp == null || resp.data == null) {
            headerBinding.tvTotalValue.setText("0.00");
            headerBinding.tvAccountNo.setText("0");
            headerBinding.tvActiveNo.setText("0");
            headerBinding.tvActiveYes.setText("0");
            headerBinding.tvActiveDead.setText("0");
            return;
        }
        //总保额
        BigDecimal bigDecimal = FundFormatUtils.formatFund(resp.data.allSumInsured, 2);
        if (bigDecimal != null) {
            headerBinding.tvTotalValue.setText(bigDecimal.toPlainString());
        } else {
            headerBinding.tvTotalValue.setText("0.00");
        }
        //总数
        headerBinding.tvAccountNo.setText(String.valueOf(resp.data.count));
        // The labels are filled as tvActiveYes from inUseCount, tvActiveNo from inUseCountB and
        // tvActiveDead from inUseCountC.
        headerBinding.tvActiveYes.setText(String.valueOf(resp.data.inUseCount));
        headerBinding.tvActiveNo.setText(String.valueOf(resp.data.inUseCountB));
        headerBinding.tvActiveDead.setText(String.valueOf(resp.data.inUseCountC));
    }

    //点击事件
    private void openDetailPage(int position) {
        //打开二级页面
        openEditPage(position);
    }

    private void openEditPage(int position) {
        // Only child detail rows open the page; a click on a group row returns without doing
        // anything.
        MultiItemEntity item = adapter.getItem(position);
        if (!(item instanceof DiagnoseAnalyseInsureResp.DiagnoseInsureDetailBean)) {
            return;
        }
        DiagnoseAnalyseInsureResp.DiagnoseInsureDetailBean detailBean = (DiagnoseAnalyseInsureResp.DiagnoseInsureDetailBean) item;
        //编辑详情
        if (ShareUtil.INSTANCE.getOptions() != null) {
            // When the options are cached, the URL is built from their h5Url base, the detail id
            // and the current user token, and the web page opens with the title "修改".
            String url = ShareUtil.INSTANCE.getOptions().h5Url + "/pages/consult/accountBook/reaSizeInsurance?id=" + detailBean.id + "&token=" + NiujiApp.getApp().getUserToken();
            Bundle bundle = new Bundle();
            bundle.putString("title", "修改");
            bundle.putString("url", url);
            navigateTo(X5WebActivity.class, bundle);
        } else {
            // Otherwise the options are fetched with a loading indicator and cached, then the same
            // URL is built; on failure nothing beyond the base handling happens.
            RetrofitHelper.with(this).get("api/general/options").showLoading().callback(new BaseResponseCallback<OptionsResp>() {
                @Override
                public void onFailure(BaseResult baseResult) {
                    super.onFailure(baseResult);
                }

                @Override
                public void onSuccess(OptionsResp resp) {
                    ShareUtil.INSTANCE.setOptions(resp);
                    String url = ShareUtil.INSTANCE.getOptions().h5Url + "/pages/consult/accountBook/reaSizeInsurance?id=" + detailBean.id + "&token=" + NiujiApp.getApp().getUserToken();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "修改");
                    bundle.putString("url", url);
                    navigateTo(X5WebActivity.class, bundle);
                }
            }).start();
        }
    }

    //点击展开的逻辑
    private void expandOrCollapse(View view, int position, DiagnoseAnalyseInsureResp.DiagnoseAnalyseInsureBean item) {
        // Collapsing removes the children with List.removeAll, which drops every equal element in
        // the data list, and notifies a removed range starting right after the parent. This
        // matches the layout applyListData and expanding produce, where a parent's children sit
        // directly after it.
        if (item.isOpen) {
            //展开的内部数据进行收起
            //有内部数据
            if (item.expendData != null && item.expendData.size() > 0) {
                //获取所有数据,并且移除所有
                adapter.getData().removeAll(item.expendData);
                //刷新界面
                adapter.notifyItemRangeRemoved(position + 1, item.expendData.size());
            }
        } else {
            // Expanding inserts the children directly after the parent and notifies the inserted
            // range at the same position.
            if (item.expendData != null && item.expendData.size() > 0) {
                //在当前项之后插入内部数据
                adapter.getData().addAll(position + 1, item.expendData);
                //刷新界面
                adapter.notifyItemRangeInserted(position + 1, item.expendData.size());
            }
        }

        // The flag flips even when the group has no children, so the arrow still changes.
        item.isOpen = !item.isOpen;

        // Open groups show the down arrow and closed groups the right arrow; the clicked view is
        // tv_name, which is cast to TextView here.
        int resId = item.isOpen ? R.drawable.ic_diagnose_arrow_down : R.drawable.ic_diagnose_arrow_right;
        ((TextView) view).setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0); // 更新 TextView 起始位置的箭头
    }

    //删除保险
    private void deleteInsure(int id) {
        // Replaces the {id} placeholder with the numeric id and sends a DELETE with a loading
        // indicator; on success it shows a toast and triggers a full refresh, going back through
        // header and first page.
        RetrofitHelper.with(this).delete("api/general/insurance-books/{id}".replace("{id}", String.valueOf(id))).showLoading().callback(new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                showToast("删除成功");
                //重新刷新列表
                getBinding().refreshLayout.autoRefresh();
            }
        }).start();
    }

}
