/*
 * Shows a screen of tool groups that is filled from the "api/general/android-tool" endpoint, with
 * a tab bar kept in step with a vertical list that holds one item per group. initIntent wires the
 * refresh header, the list, the two-way syncing between tabs and scroll position, the item spacing
 * and the routing of tool clicks. initData then starts an auto refresh, whose listener calls
 * loadTools. The tool-list and morning-news requests share loadingState, so while one is in flight
 * the other is skipped. The options response is fetched once and cached for later web tools.
 */
package com.zenvonor.niuji.ui.tools.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.CommonTabBean;
import com.zenvonor.niuji.bean.common.ToolsBean;
import com.zenvonor.niuji.bean.common.ToolsListBean;
import com.zenvonor.niuji.bean.response.FundToolsDetailResp;
import com.zenvonor.niuji.bean.response.MorningNewsResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.databinding.AcToolsBinding;
import com.zenvonor.niuji.ui.adapter.ToolsAdapter;
import com.zenvonor.niuji.ui.bullstock.activity.BullStockActivity;
import com.zenvonor.niuji.ui.circle.MyCircleActivity;
import com.zenvonor.niuji.ui.course.activity.CourseActivity;
import com.zenvonor.niuji.ui.diagnose.DiagnoseListActivity;
import com.zenvonor.niuji.ui.fund.FundManagerActivity;
import com.zenvonor.niuji.ui.fund.MerchantCenterActivity;
import com.zenvonor.niuji.ui.indexvaluation.IndexValuationActivity;
import com.zenvonor.niuji.ui.live.activity.MyLessonActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.FundToolUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import com.zenvonor.niuji.utils.PagingState;

public class ToolsActivity extends BaseActivity<AcToolsBinding> {

    /**
     * Values the caller may pass as the "intent_data" int extra; getInitialTabIndex maps each one
     * to a group title to pick the first tab shown.
     */
    public static final int TYPE_HELPER = 0;
    public static final int TYPE_FUND_TOOLS = 1;
    public static final int TYPE_DATA_ANALYSE = 2;
    public static final int TYPE_WORKSPACE = 3;
    private ToolsAdapter adapter;
    /**
     * True while the user drags the list, so that tab changes made from scrolling do not scroll
     * the list again through onTabSelect.
     */
    private boolean scrolling;
    /**
     * Shared by loadTools and loadMorningNews, so that only one of these requests runs at a time.
     */
    private final PagingState loadingState = new PagingState();
    private LinearLayoutManager layoutManager;
    /**
     * Cached result of "api/general/options"; once set, openTool skips the network call.
     */
    private OptionsResp options;
    /**
     * Cleared after the first non-empty load, so later refreshes keep the user's tab instead of
     * jumping back to the one the intent asked for.
     */
    private boolean firstLoad = true;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_tools;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getBinding().srlMainAdviser.autoRefresh();
    }


    /**
     * Returns the studio url used as the id in the morning-news path, or "0" when the user has no
     * studio, so the path still gets a segment.
     */
    @SuppressWarnings("ConstantConditions")
    private String getStudioUrl() {
        UserInfoResp.StudioBean studio = NiujiApp.getApp().getUserInfo().studio;
        if (studio != null) {
            return studio.url;
        }
        return "0";
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        ((MaterialHeader) getBinding().srlMainAdviser.getRefreshHeader()).setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent));

        getBinding().srlMainAdviser.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadTools();
            }
        });
        layoutManager = new LinearLayoutManager(this);
        getBinding().rvTools.setLayoutManager(layoutManager);
        // Each group is one adapter item, so the first visible position doubles as a tab index;
        // with no tabs there is nothing to sync.
        getBinding().rvTools.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (getBinding().tbTools.getTabCount() == 0) {
                    return;
                }
                // The tab follows the list only when a drag starts; settling and idle states just
                // clear the flag.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    scrolling = true;
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    if (firstVisibleItemPosition != getBinding().tbTools.getCurrentTab()) {
                        getBinding().tbTools.setCurrentTab(firstVisibleItemPosition);
                    }
                } else {
                    scrolling = false;
                }
            }
        });
        adapter = new ToolsAdapter();
        getBinding().rvTools.setAdapter(adapter);
        getBinding().tbTools.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Skips tab selections that happen while the user is dragging, so the scroll the
                // user started is not interrupted.
                if (scrolling) {
                    return;
                }
                scrollToTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        final int marginBottom = getResources().getDimensionPixelSize(R.dimen.main_community_margin_bottom);
        // Puts the same gap above every group item, the first one included.
        getBinding().rvTools.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.top = marginBottom;
            }
        });

        adapter.setOnToolsClickListener(new ToolsAdapter.ToolsClickListener() {
            @Override
            public void onClick(ToolsBean toolsBean) {
                // Clicks run through three gates in order: a tool without a name is ignored, then
                // the user must pass checkUserAuth, then a tool marked unusable only shows an "in
                // development" toast.
                if (toolsBean.getName() == null) {
                    return;
                }


                if (!checkUserAuth()) {
                    return;
                }

                if (!toolsBean.isUseAble()) {
                    showToast("开发中，敬请期待");
                    return;
                }

                // Dispatches on the server tool id; ids in the case 15–23 group open as web pages,
                // and any id not listed shows the "in development" toast.
                switch (toolsBean.getToolId()) {
                    case 1:
                        navigateTo(VisitingCardActivity.class);
                        break;
                    case 2:
                        navigateTo(PosterActivity.class);
                        break;
                    case 9:
                        navigateTo(CustomerManageActivity.class);
                        break;
                    case 5:
                        openCourse();
                        break;
                    case 33:
                        navigateTo(MyCircleActivity.class);
                        break;
                    case 4:
                        loadMorningNews();
                        break;
                    case 10:
                        navigateTo(CalendarActivity.class);
                        break;
                    case 11:
                        navigateTo(ReportActivity.class);
                        break;
                    case 20:
                        navigateTo(FundManagerActivity.class);
                        break;
                    case 3:
                        navigateTo(TransmissionHelperActivity.class);
                        break;
                    case 34:
                        navigateTo(MyLessonActivity.class);
                        break;
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 21:
                    case 22:
                    case 23:
                        openTool(toolsBean.getToolId(), toolsBean.getName());
                        break;
                    case 14:
                        navigateTo(IndexValuationActivity.class);
                        break;
                    case 32:
                        navigateTo(MerchantCenterActivity.class);
                        break;
                    case 13:
                        navigateTo(BullStockActivity.class);
                        break;
                    case 28:
                        navigateTo(CustomerCluesActivity.class);
                        break;
                    // Ledger diagnosis opens only for authCategory 5 with the admin-visibility
                    // flag set; other categories and users without the flag get a toast, and a
                    // null user gets no feedback at all.
                    case 35:
                        UserInfoResp user = NiujiApp.getApp().getUserInfo();
                        if (user != null) {
                            if (user.authCategory == 5) {
                                if (user.isVisibleDiagnosisBooksAdmin) {
                                    navigateTo(DiagnoseListActivity.class);
                                } else {
                                    showToast("无法使用账本诊断工具，如有疑问请联系商务");
                                }
                            } else {
                                showToast("当前类别无法使用账本诊断工具");
                            }
                        }
                        break;
                    default:
                        showToast("开发中，敬请期待");
                        break;
                }
            }
        });
    }

    /**
     * Builds the web page extras from options.h5Url and the tool id: the page url, the tool type
     * string, the title shown and a share url derived from the same type string.
     */
    private void openToolWeb(OptionsResp options, int toolId, String name) {
        String toolUrl = FundToolUtils.getToolUrlByToolId(options.h5Url, toolId);
        Bundle bundle = new Bundle();
        bundle.putString("tool_type", FundToolUtils.getToolStringByToolId(toolId));
        bundle.putString("title", name);
        bundle.putString("share_url", FundToolUtils.getToolShareUrl(options.h5Url, FundToolUtils.getToolStringByToolId(toolId)));
        bundle.putString("url", toolUrl);
        navigateTo(X5WebActivity.class, bundle);
    }

    /**
     * Turns the response into two lists added in the same fixed order (helper, fund tools, data
     * analysis, workspace), so tab i and adapter position i always name the same group. Null or
     * empty groups are left out of both lists.
     */
    private void showFundTools(FundToolsDetailResp fundTools) {
        ArrayList<CustomTabEntity> list = new ArrayList<>();
        List<ToolsListBean> data = new ArrayList<>();
        if (fundTools.helper != null && !fundTools.helper.isEmpty()) {
            ArrayList<ToolsBean> toolsBeans = new ArrayList<>();
            fillToolList(toolsBeans, fundTools.helper);
            data.add(new ToolsListBean(getString(R.string.tools_helper), toolsBeans));
            list.add(new CommonTabBean(getString(R.string.tools_helper)));
        }
        if (fundTools.fundTools != null && !fundTools.fundTools.isEmpty()) {
            ArrayList<ToolsBean> toolsBeans = new ArrayList<>();
            fillToolList(toolsBeans, fundTools.fundTools);
            data.add(new ToolsListBean(getString(R.string.tools_fund_tools), toolsBeans));
            list.add(new CommonTabBean(getString(R.string.tools_fund_tools)));
        }
        if (fundTools.data != null && !fundTools.data.isEmpty()) {
            ArrayList<ToolsBean> toolsBeans = new ArrayList<>();
            fillToolList(toolsBeans, fundTools.data);
            data.add(new ToolsListBean(getString(R.string.tools_data_analyse), toolsBeans));
            list.add(new CommonTabBean(getString(R.string.tools_data_analyse)));
        }
        if (fundTools.workspace != null && !fundTools.workspace.isEmpty()) {
            ArrayList<ToolsBean> toolsBeans = new ArrayList<>();
            fillToolList(toolsBeans, fundTools.workspace);
            data.add(new ToolsListBean(getString(R.string.tools_workspace), toolsBeans));
            list.add(new CommonTabBean(getString(R.string.tools_workspace)));
        }
        // With no groups the tab bar is hidden, and its old tab data is not replaced.
        if (!list.isEmpty()) {
            getBinding().tbTools.setVisibility(View.VISIBLE);
            getBinding().tbTools.setTabData(list);
        } else {
            getBinding().tbTools.setVisibility(View.GONE);
        }

        adapter.setList(data);
        // The intent-driven tab is applied only once, and only after the adapter holds data,
        // because getInitialTabIndex searches the adapter's groups.
        if (firstLoad && !data.isEmpty()) {
            firstLoad = false;
            int currentSelect = getInitialTabIndex();
            getBinding().tbTools.setCurrentTab(currentSelect);
            scrollToTab(currentSelect);
        }
    }

    /**
     * Ignores indices past the loaded groups, for example a stale tab index after a refresh
     * returned fewer groups.
     */
    private void scrollToTab(int tabIndex) {
        if (tabIndex < adapter.getData().size()) {
            getBinding().rvTools.smoothScrollToPosition(tabIndex);
        }
    }

    /**
     * Keeps only ids that FundToolUtils.hasTool knows. A kept tool is usable only if its id is
     * supported, its config is present and androidByToolStatus is 1; for example, a known id with
     * a null config is still listed but shows the "in development" toast when tapped.
     */
    private void fillToolList(List<ToolsBean> toolsBeans, List<FundToolsDetailResp.FundToolsBean> toolList) {
        if (toolList != null) {
            for (FundToolsDetailResp.FundToolsBean toolConfig : toolList) {

                if (!FundToolUtils.hasTool(toolConfig.id)) {
                    continue;
                }
                int toolId = toolConfig.id;
                String toolName = toolConfig.title;
                boolean useAble = FundToolUtils.isSupportToolByToolId(toolId) && toolConfig.config != null && toolConfig.config.androidByToolStatus == 1;
                toolsBeans.add(new ToolsBean(toolId, toolName, useAble));
            }
        }
    }

    /**
     * 跳转课程
     */
    private void openCourse() {
        navigateTo(CourseActivity.class);
    }

    /**
     * A refresh that arrives while a request is in flight returns here at once.
     */
    private void loadTools() {
        if (loadingState.isLoading()) {
            return;
        }
        loadingState.setLoading(true);
        RetrofitHelper.with(this).get("api/general/android-tool").callback(new BaseResponseCallback<FundToolsDetailResp>() {
            @Override
            public void onFailure(BaseResult result) {
                super.onFailure(result);
                loadingState.setLoading(false);
                getBinding().srlMainAdviser.finishRefresh();

                // On failure the empty layout is attached so that a list with no groups still
                // shows a placeholder.
                View view = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) getBinding().rvTools.getParent(), false);
                adapter.setEmptyView(view);
            }

            @Override
            public void onSuccess(FundToolsDetailResp response) {
                loadingState.setLoading(false);
                getBinding().srlMainAdviser.finishRefresh();

                // A null body clears the list; the empty view set afterwards then becomes visible.
                if (response != null) {
                    showFundTools(response);
                } else {
                    adapter.setList(null);
                }

                View view = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) getBinding().rvTools.getParent(), false);
                adapter.setEmptyView(view);
            }
        }).start();
    }

    /**
     * intent控制的切换tab
     *
     * @return 指定的index
     */
    private int getInitialTabIndex() {
        // A missing extra defaults to the helper group; an unknown value leaves tabName null, so
        // no group matches and index 0 is used.
        int type = getIntent().getIntExtra("intent_data", TYPE_HELPER);
        int currentSelect = 0;
        List<ToolsListBean> data = adapter.getData();
        String tabName = null;
        switch (type) {
            case TYPE_HELPER:
                tabName = getString(R.string.tools_helper);
                break;
            case TYPE_FUND_TOOLS:
                tabName = getString(R.string.tools_fund_tools);
                break;
            case TYPE_DATA_ANALYSE:
                tabName = getString(R.string.tools_data_analyse);
                break;
            case TYPE_WORKSPACE:
                tabName = getString(R.string.tools_workspace);
                break;
        }
        // Indices come from the groups actually loaded, not from the TYPE constants. For example,
        // with no helper group the data holds [fund tools, data analysis], so TYPE_DATA_ANALYSE
        // (2) resolves to index 1.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getGroupName().equals(tabName)) {
                currentSelect = i;
                break;
            }
        }
        return currentSelect;
    }

    /**
     * Fetches the morning news for the studio and opens NewsActivity with the whole response as a
     * serializable extra.
     */
    private void loadMorningNews() {
        if (loadingState.isLoading()) {
            return;
        }
        loadingState.setLoading(true);

        // The {id} placeholder is replaced with getStudioUrl(), so a user without a studio
        // requests ".../adviser/0/morning-news".
        RetrofitHelper.with(this).get("api/general/adviser/{id}/morning-news".replace("{id}", String.valueOf(getStudioUrl()))).callback(new BaseResponseCallback<MorningNewsResp>() {
            @Override
            public void onFailure(BaseResult result) {
                super.onFailure(result);
                loadingState.setLoading(false);
            }

            @Override
            public void onSuccess(MorningNewsResp response) {
                loadingState.setLoading(false);
                // A response without an id counts as "no news today" and shows a toast instead of
                // opening the page.
                if (response == null || TextUtils.isEmpty(response.id)) {
                    showToast("暂无早报");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data", response);
                navigateTo(NewsActivity.class, bundle);
            }
        }).start();
    }

    /**
     * Opens a web tool using the cached options, or fetches them first with a loading indicator.
     * The tool id and name are captured for the callback.
     */
    private void openTool(final int toolId, final String name) {

        if (options != null) {
            openToolWeb(options, toolId, name);
            return;
        }

        RetrofitHelper.with(this).get("api/general/options").showLoading().callback(new BaseResponseCallback<OptionsResp>() {
            @Override
            public void onFailure(BaseResult result) {
                // On failure nothing opens and options stays null, so the next tap tries the
                // request again.
                super.onFailure(result);
            }

            @Override
            public void onSuccess(OptionsResp response) {
                // The first successful response is cached for all later web tools for as long as
                // this activity lives.
                options = response;
                openToolWeb(options, toolId, name);
            }
        }).start();
    }

    /**
     * initObserver, initView and initListener are left empty; all setup lives in initIntent and
     * initData.
     */
    @Override
    public void initObserver() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

}
