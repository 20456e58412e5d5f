/*
 * Shows a paged, pull-to-refresh list of funds from the follow-funds endpoint, plus a header with
 * the latest net-value date. On the first resume it shows the cached first page from disk, or a
 * skeleton placeholder if there is none, then fetches live data after a short delay. Refresh,
 * load-more and sort all go through loadFollowFunds and share one PagingState, which holds the
 * page number and a loading flag. The request field keeps the in-flight list call so refresh and
 * sort can cancel it. Each response goes through showFollowFunds, which replaces or appends rows,
 * sets the load-more end state and posts whether the edit control is visible.
 */
package com.zenvonor.niuji.ui.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.Request;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.response.NetValueTimeResp;
import com.zenvonor.niuji.bean.response.OptionalResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.databinding.FtOptionalBinding;
import com.zenvonor.niuji.ui.adapter.OptionalAdapter;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.ui.main.activity.OptionalFundEditActivity;
import com.zenvonor.niuji.ui.search.SearchActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.FundToolUtils;
import com.zenvonor.niuji.utils.cache.DiskObjectCache;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.zenvonor.niuji.utils.PagingState;

public class OptionalFt extends BaseFragment<FtOptionalBinding> {

    /**
     * Argument key for the top-bar flag; newInstance and isShowTopBar use the same literal string.
     */
    public static final String SHOW_TOP_BAR_KEY = "show_top_bar";
    private static final String SHOW_TITLE_KEY = "show_title";

    /**
     * Shared by refresh, load-more and sort: loadFollowFunds returns early while its loading flag
     * is set, and isFirstPage decides whether a response replaces or appends rows.
     */
    private final PagingState pager = new PagingState();

    private OptionalAdapter adapter;

    /**
     * Guards the one-time cache/skeleton display and initial fetch in onResume; both list
     * callbacks also set it.
     */
    private boolean resumed;

    //排序的类型
    private int sortType;

    /**
     * Latest list request; refresh and sort cancel its call and clear it before requesting the
     * first page again, so a stale response is dropped.
     */
    private Request request;

    /**
     * Filled by the first successful options fetch so later add-fund taps open the tool without
     * another request.
     */
    private OptionsResp options;

    /**
     * True once the refresh layout hosts the real list instead of the skeleton; showRefreshContent
     * swaps the list in only when this is false.
     */
    private boolean contentShown;

    @Override
    public int getLayoutId() {
        return R.layout.ft_optional;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    /**
     * Returns false when the fragment has no arguments or the key is absent.
     */
    private boolean isShowTopBar() {

        if (getArguments() != null) {

            return getArguments().getBoolean("show_top_bar", false);
        }

        return false;
    }

    /**
     * Status-bar styling is applied only when the title area is shown.
     */
    @Override
    public boolean immersionBarEnabled() {
        return isShowTitle();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .navigationBarColor(android.R.color.white)
                .navigationBarDarkIcon(true)
                .statusBarColor(R.color.status_bar_color)
                .statusBarDarkFont(true, 0.2f)
                .flymeOSStatusBarFontColor(R.color.status_bar_font_color)
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs once per instance: cached rows or skeleton first, then after 200 ms on the base
        // handler the loading indicator, the date request and the first list page.
        if (!resumed) {
            resumed = true;

            if (!loadCachedFollowFunds()) {
                showSkeleton();
            }
            getBaseHandler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    showLoading();
                    loadNetValueDate();
                    loadFollowFunds();
                }
            }, 200);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        registerLiveEvent();
    }

    @Override
    public void initListener(View v, Bundle savedInstanceState) {

        // The cast requires the layout's refresh header to be a MaterialHeader; any other header
        // type throws ClassCastException here.
        MaterialHeader header = (MaterialHeader) getBinding().srlCommon.getRefreshHeader();
        header.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.color_red));

        // With a title, the top bar and the plain title text are mutually exclusive by
        // show_top_bar; without one, the title frame and divider are both hidden.
        if (isShowTitle()) {

            getBinding().topbar.setVisibility(isShowTopBar() ? View.VISIBLE : View.GONE);

            getBinding().tvTitle.setVisibility(isShowTopBar() ? View.GONE : View.VISIBLE);
        } else {

            getBinding().flTitle.setVisibility(View.GONE);
            getBinding().viewDivider.setVisibility(View.GONE);
        }

        getBinding().rvCommon.setLayoutManager(new LinearLayoutManager(getActivity()));

        getBinding().srlCommon.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Load-more is switched off during a refresh so a page-append cannot start
                // mid-reload; the success or failure callback switches it back on.
                adapter.getLoadMoreModule().setEnableLoadMore(false);

                if (request != null && request.getCall() != null) {
                    request.getCall().cancel();
                    request = null;
                }

                // Back to the first page so the response replaces the list and is written to the
                // disk cache.
                pager.reset();

                loadNetValueDate();

                loadFollowFunds();
            }

        });

        adapter = new OptionalAdapter();

        // Stops load-more from firing when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {

                loadFollowFunds();
            }

        });

        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // Opens fund detail only when the row has secuMain, using its SecuAbbr as the
                // display name.
                OptionalResp.OptionalBean bean = OptionalFt.this.adapter.getItem(position);

                OptionalResp.SecuMainBean secuMainBean = bean.secuMain;

                if (secuMainBean != null) {

                    openFundDetail(bean.fundCode, secuMainBean.SecuAbbr);
                }
            }

        }, true);

        // Inflated with the RecyclerView's parent for layout params but not attached; the adapter
        // shows it whenever the list is empty.
        View view = getLayoutInflater().inflate(R.layout.layout_empty_with_button, (ViewGroup) getBinding().rvCommon.getParent(), false);

        TextView textView = view.findViewById(R.id.tv_empty);

        textView.setText("添加基金，关注基金最新动态");

        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_empty_add, 0, 0);

        Button button = view.findViewById(R.id.btn_empty);

        button.setText("添加自选基金");

        button.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.color_red));

        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isDoubleClick()) {
                    return;
                }
                // Same path as Presenter.addFund: reuse or fetch options, then open tool 16 in the
                // web activity.
                loadOptionsThenOpenTool(16, FundToolUtils.getToolNameByToolId(16), null, null, null);

            }

        });

        adapter.setEmptyView(view);

        getBinding().rvCommon.setAdapter(adapter);

        getBinding().setPresenter(new Presenter());
    }


    public static OptionalFt newInstance(boolean showTopBar) {

        // Single-flag form; the title is shown by default.
        return newInstance(showTopBar, true);
    }

    public static OptionalFt newInstance(boolean showTopBar, boolean showTitle) {

        OptionalFt ft = new OptionalFt();

        Bundle args = new Bundle();

        args.putBoolean("show_top_bar", showTopBar);
        args.putBoolean("show_title", showTitle);

        ft.setArguments(args);

        return ft;
    }

    /**
     * Sends one page of the list; sortType 1 adds sort_v=desc, 2 adds sort_v=asc, and 0 sends no
     * sort_v.
     */
    private void loadFollowFunds() {

        if (pager.isLoading()) {

            return;
        }

        // Set before dispatch and cleared in both callbacks, so a second call while this one is
        // pending does nothing.
        pager.setLoading(true);

        RetrofitHelper.RequestBuilder requestBuilder = RetrofitHelper.with(this)
                .get("api/general/follow-funds");

        if (sortType == 1) {
            requestBuilder.param("sort_v", "desc");
        } else if (sortType == 2) {
            requestBuilder.param("sort_v", "asc");
        }

        request = requestBuilder.param("page", pager.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<OptionalResp>() {

                    @Override
                    public void onSuccess(OptionalResp optionalResp) {
                        dismissLoading();
                        resumed = true;

                        showRefreshContent();

                        pager.setLoading(false);

                        // On the first page this ends the pull-to-refresh spinner started by a
                        // refresh or autoRefresh.
                        if (pager.isFirstPage()) {

                            getBinding().srlCommon.finishRefresh();
                        }

                        // Re-enables load-more that the refresh listener disabled.
                        adapter.getLoadMoreModule().setEnableLoadMore(true);

                        if (pager.isFirstPage()) {

                            // Only first pages are cached; the name built from class and path must
                            // match the one loadCachedFollowFunds reads on the next first resume.
                            DiskObjectCache.writeObject(optionalResp, DiskObjectCache.getCacheName(OptionalFt.this.getClass(), "api/general/follow-funds"));
                        } else {

                            getBinding().srlCommon.finishRefresh();
                        }
                        // A null body on the first page clears the list and hides the header and
                        // edit control; on a later page it ends load-more.
                        if (optionalResp != null) {
                            showFollowFunds(optionalResp);
                        } else {
                            if (pager.isFirstPage()) {

                                adapter.setList(null);

                                getBinding().flTop.setVisibility(View.GONE);

                                getBinding().editView.setVisibility(View.GONE);

                                LiveEventBus.get("event_on_main_optional_show_edit", Boolean.class).post(false);
                            } else {

                                adapter.getLoadMoreModule().loadMoreEnd(false);
                            }

                        }
                        // Advanced after every successful callback, after showFollowFunds has run,
                        // so that method still sees the page just loaded as the current page.
                        pager.nextPage();
                    }

                    @Override
                    public void onFailure(BaseResult error) {
                        // The page is not advanced on failure, so the next load-more asks for the
                        // same page again.
                        dismissLoading();
                        super.onFailure(error);
                        resumed = true;

                        showRefreshContent();

                        pager.setLoading(false);

                        // A failed first page clears the rows so the empty view shows, and posts
                        // false so listeners hide their edit control.
                        if (pager.isFirstPage()) {

                            getBinding().srlCommon.finishRefresh();

                            adapter.setList(null);

                            getBinding().editView.setVisibility(View.GONE);

                            LiveEventBus.get("event_on_main_optional_show_edit", Boolean.class).post(false);
                        }

                        adapter.getLoadMoreModule().setEnableLoadMore(true);

                        // Puts the load-more footer into its failure state.
                        adapter.getLoadMoreModule().loadMoreFail();
                    }

                }).start();
    }

    /**
     * Fetches the net-value date and reformats it from the server format in
     * format_source_date_time to MM-dd. A failed request is ignored, and tvDate keeps its text.
     */
    private void loadNetValueDate() {

        RetrofitHelper.with(this)
                .get("api/general/follow-funds/date")
                .callback(new BaseResponseCallback<NetValueTimeResp>() {

                    @Override
                    public void onSuccess(NetValueTimeResp data) {

                        String time = DateUtils2.formatTime(data.date, getString(R.string.format_source_date_time), "MM-dd");

                        getBinding().tvDate.setText(checkEmptyText(time));
                        // Only a non-empty date that differs from the adapter's current one is
                        // stored; rows are redrawn only when no page is loading and rows exist.
                        if (!TextUtils.isEmpty(time) && !time.equals(adapter.getNetValueDate())) {

                            adapter.setNetValueDate(time);

                            //未在加载且已有数据时刷新列表
                            if (!pager.isLoading() && !adapter.getData().isEmpty()) {

                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailure(BaseResult error) {

                    }

                }).start();
    }

    private void registerLiveEvent() {

        // The observer is tied to this fragment's lifecycle; an edit event triggers autoRefresh,
        // which runs the refresh listener set in initListener.
        LiveEventBus.get("event_on_optional_edit", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {

                getBinding().srlCommon.autoRefresh();
            }
        });
    }

    /**
     * Opens the tool at once if options are cached; otherwise fetches them with a loading dialog,
     * caches them and then opens. On failure only the base error handling runs and nothing opens.
     */
    private void loadOptionsThenOpenTool(final int toolId, final String title, final String fundCode, final String fundName, final String fundRisk) {

        if (options != null) {

            openTool(options, toolId, title, fundCode, fundName, fundRisk);
        } else {

            RetrofitHelper.with(this)
                    .get("api/general/options")
                    .showLoading()
                    .callback(new BaseResponseCallback<OptionsResp>() {

                        @Override
                        public void onSuccess(OptionsResp data) {

                            options = data;

                            openTool(data, toolId, title, fundCode, fundName, fundRisk);
                        }

                        @Override
                        public void onFailure(BaseResult error) {
                            super.onFailure(error);
                        }
                    }).start();
        }
    }

    private void openFundDetail(String fundCode, String fundName) {
        Bundle data = new Bundle();

        data.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(fundCode, fundName));

        navigateTo(FundDetailActivity.class, data);
    }

    /**
     * toolId -1 opens fund detail with the given code and name; any other id builds the web URL,
     * share URL and tool type from options.h5Url and opens X5WebActivity.
     */
    private void openTool(OptionsResp options, int toolId, String title, String fundCode, String fundName, String fundRisk) {

        Bundle data = new Bundle();

        if (toolId == -1) {

            data.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(fundCode, fundName));

            navigateTo(FundDetailActivity.class, data);

        } else {

            String toolUrl = FundToolUtils.getToolUrlByToolId(options.h5Url, toolId);

            data.putString("title", FundToolUtils.getToolName(title));

            data.putString("share_url", FundToolUtils.getToolShareUrl(options.h5Url, FundToolUtils.getToolStringByToolId(toolId)));

            data.putString("tool_type", FundToolUtils.getToolStringByToolId(toolId));

            data.putString("url", toolUrl);

            navigateTo(X5WebActivity.class, data);

        }
    }

    /**
     * Swaps the real list into the refresh layout the first time a response arrives after the
     * skeleton was shown.
     */
    private void showRefreshContent() {

        if (contentShown) {

            return;
        }

        contentShown = true;

        getBinding().srlCommon.setRefreshContent(getBinding().rvCommon);
    }

    /**
     * A cached first page with at least one row is shown and marks the content as shown, so the
     * caller skips the skeleton; an empty or missing cache returns false.
     */
    private boolean loadCachedFollowFunds() {

        OptionalResp optionalResp = DiskObjectCache.readObject(OptionalResp.class, DiskObjectCache.getCacheName(getClass(), "api/general/follow-funds"));

        boolean result = false;

        if (optionalResp != null && optionalResp.data != null && optionalResp.data.size() > 0) {

            result = true;

            showFollowFunds(optionalResp);

        }

        // Keeps contentShown in step with what the refresh layout now holds: the list when cached
        // rows were shown, otherwise nothing yet.
        contentShown = result;

        return result;
    }

    /**
     * Replaces the refresh content with 20 placeholder rows and clears contentShown so the first
     * response puts the real list back.
     */
    private void showSkeleton() {

        contentShown = false;

        ViewGroup parent = (ViewGroup) getBinding().rvCommon.getParent();

        View contentView = getLayoutInflater().inflate(R.layout.layout_skeleton, parent, false);

        RecyclerView skeletonList = contentView.findViewById(R.id.rv_loading);

        skeletonList.setLayoutManager(new LinearLayoutManager(getActivity()));

        List<MultiItemEntity> items = new ArrayList<>();

        for (int i = 0; i < 20; i++) {

            items.add(new SkeletonBean(211));
        }

        skeletonList.setAdapter(new SkeletonAdapter(items));

        getBinding().srlCommon.setRefreshContent(contentView);
    }

    /**
     * 是否显示标题
     */
    private boolean isShowTitle() {

        // Defaults to true when there are no arguments or the key is absent.
        if (getArguments() != null) {

            return getArguments().getBoolean("show_title", true);
        }

        return true;
    }

    /**
     * Empty data on the first page hides the header and edit control and clears rows, so the empty
     * view shows; on a later page it only ends load-more.
     */
    private void showFollowFunds(OptionalResp optionalResp) {

        if (optionalResp.data == null || optionalResp.data.size() <= 0) {

            if (pager.isFirstPage()) {

                getBinding().flTop.setVisibility(View.GONE);

                getBinding().editView.setVisibility(View.GONE);

                LiveEventBus.get("event_on_main_optional_show_edit", Boolean.class).post(false);

                adapter.setList(null);
            } else {

                adapter.getLoadMoreModule().loadMoreEnd(false);
            }

        } else {

            // Rows exist, so the header and edit control are shown and listeners are told to show
            // their edit control.
            getBinding().flTop.setVisibility(View.VISIBLE);

            getBinding().editView.setVisibility(View.VISIBLE);

            LiveEventBus.get("event_on_main_optional_show_edit", Boolean.class).post(true);
            if (!pager.isFirstPage()) {

                adapter.addData(optionalResp.data);

                // A short page means no more data: if PAGE_SIZE were 20, a page of 7 rows ends
                // load-more, while a full page of 20 keeps it active.
                if (optionalResp.data.size() < PagingState.PAGE_SIZE) {

                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {

                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {

                adapter.setList(optionalResp.data);

                if (optionalResp.data.size() < PagingState.PAGE_SIZE) {

                    // A short first page ends load-more with true, so no end footer is shown under
                    // the few rows.
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        }
    }

    /**
     * Click handlers bound from the layout through data binding; each ignores a repeated tap
     * caught by isDoubleClick.
     */
    public class Presenter {
        public void onSearch(View view) {
            if (isDoubleClick()) {
                return;
            }
            navigateTo(SearchActivity.class);
        }

        public void addFund(View view) {
            if (isDoubleClick()) {
                return;
            }
            loadOptionsThenOpenTool(16, FundToolUtils.getToolNameByToolId(16), null, null, null);
        }

        public void editOptional(View view) {
            if (isDoubleClick()) {
                return;
            }
            navigateTo(OptionalFundEditActivity.class);
        }

        public void onSortClick(View view) {
            if (isDoubleClick()) {
                return;
            }
            // sortType cycles 0, 1, 2: no sort, descending, ascending. From 2 it becomes 3, and 3
            // % 3 resets it to 0.
            sortType++;
            sortType = sortType % 3;

            if(sortType == 0){
                getBinding().sortView.setImageResource(R.drawable.ic_fund_sort_normal);
            }else if(sortType == 1){
                getBinding().sortView.setImageResource(R.drawable.ic_fund_sort_dec);
            }else{
                getBinding().sortView.setImageResource(R.drawable.ic_fund_sort_asc);
            }

            // Cancels the previous list call so its response cannot overwrite the newly sorted
            // list.
            if (request != null) {
                //先尝试取消上一次
                if (request.getCall() != null) {
                    request.getCall().cancel();
                    request = null;
                }
            }
            //如果正在加载
            if (pager.isLoading()) {

                getBinding().srlCommon.finishRefresh();

                pager.setLoading(false);
            }
            // Restarting from the first page makes the sorted result replace the list instead of
            // appending to it.
            pager.reset();

            showLoading();

            loadFollowFunds();
        }
    }
}
