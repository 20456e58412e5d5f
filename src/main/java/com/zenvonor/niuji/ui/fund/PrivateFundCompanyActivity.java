/*
 * Loads a private fund company's detail page by chaining three requests (the company, then page 1
 * of its managers, then page 1 of its funds) and, once all three answer, builds one multi-type
 * RecyclerView list: company info, a fund section, a manager section and the company record. Later
 * pages of funds or managers are fetched by tapping a section's footer item and are spliced in
 * before that footer. A four-tab bar is kept in step with the list: starting a drag selects the
 * tab matching the first visible item's type, and tapping a tab scrolls to that section unless a
 * drag is under way. Pull-to-refresh and the error view's retry both restart the chain from the
 * company request, and the loadState flag keeps a second chain from starting while one runs.
 * Bottom studio actions are bound through a data-binding presenter and read the studio from the
 * company info item in the list.
 */
package com.zenvonor.niuji.ui.fund;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.banzhi.emptylibrary.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.CommonTabBean;
import com.zenvonor.niuji.bean.common.PrivateFundCompanyBean;
import com.zenvonor.niuji.bean.response.NewStudioSettingsResp;
import com.zenvonor.niuji.bean.response.PrivateCompanyManagerResp;
import com.zenvonor.niuji.bean.response.PrivateCompanyResp;
import com.zenvonor.niuji.bean.response.PrivateFundListResp;
import com.zenvonor.niuji.databinding.AcPrivateFundCompanyBinding;
import com.zenvonor.niuji.listener.StateScrollListener;
import com.zenvonor.niuji.ui.adapter.PrivateFundCompanyAdapter;
import com.zenvonor.niuji.ui.main.activity.MainActivity;
import com.zenvonor.niuji.utils.EmptyViewHelper;
import com.zenvonor.niuji.utils.IMHelper;
import com.zenvonor.niuji.utils.PrivateFundUnlockManager;
import com.zenvonor.niuji.widget.dialog.ViewDialog;
import com.scwang.smart.refresh.header.MaterialHeader;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.zenvonor.niuji.utils.PagingState;

/**
 * 私募基金公司详情
 */
public class PrivateFundCompanyActivity extends BaseActivity<AcPrivateFundCompanyBinding> {

    // ------------------------------- View -----------------------------
    private LinearLayoutManager layoutManager;
    /**
     * Holds the whole sectioned list; it starts empty and is replaced as a whole by buildList,
     * while appendFunds and appendManagers insert into it in place.
     */
    private PrivateFundCompanyAdapter adapter;
    /**
     * Wraps srlCommon and switches between the loading view, the error view and the content; it is
     * created in initIntent before any request starts.
     */
    private EmptyLayout loadingManager;
    /**
     * Kept as a field because showLoadState rebinds its retry handler and status code on every
     * failure.
     */
    private View errorView;

    // ---------------------- data field ----------------------
    private final PagingState loadState = new PagingState();

    /**
     * True only while the list is in the dragging state. While it is true, onTabSelect ignores tab
     * changes, so a tab change during a drag never scrolls the list.
     */
    private boolean tabScrollLocked;// tab滑动锁

    // ---------------------- logic ----------------------
    private String getFundCompanyId() {
        // Read fresh on each call and substituted for {id} in every request path. initData closes
        // the activity when it is empty, so the loaders never start without it.
        return getIntent().getStringExtra("intent_data");
    }

    /**
     * Serves both the first load and retry (needShowLoading true: blocking dialog, error view on
     * failure) and pull-to-refresh (false: the refresh header is finished instead). It returns at
     * once while a chain is already running.
     */
    private void loadCompany(boolean needShowLoading) {
        if (loadState.isLoading()) return;
        // Stays true through the manager and fund requests and is cleared only by the callback
        // that ends the chain, whether by success, empty data or failure.
        loadState.setLoading(true);

        RetrofitHelper.RequestBuilder request = RetrofitHelper.with(this)
                .get("api/general/private-offering-fund-companies/{id}".replace("{id}", getFundCompanyId()));
        if (needShowLoading) {
            // The loading dialog is kept after the company request succeeds so it stays up through
            // the chained manager and fund requests; only the final fund request, or a success
            // without data that ends the chain early, dismisses it.
            request.showLoading().notDismissLoadingWhenSuccess();
        }
        request.callback(new BaseResponseCallback<PrivateCompanyResp>() {
            @Override
            public void onSuccess(PrivateCompanyResp result) {
                // A response without data ends the chain here; with data, the company result is
                // carried forward, because the list is only built when fund page 1 returns.
                if (result != null && result.data != null) {
                    loadManagerPage(needShowLoading, 1, result);
                } else {
                    loadState.setLoading(false);
                    if (!needShowLoading) {
                        getBinding().srlCommon.finishRefresh();
                    } else { // the dialog was kept open for the chain, which ends here
                        dismissLoading();
                    }
                    // The error view replaces the list even during pull-to-refresh.
                    showLoadState(false, ErrorCodes.HTTP_SERVER_ERROR);
                }
            }

            @Override
            public void onFailure(BaseResult result) {
                // Clearing the flag first lets a later refresh or retry start a new chain.
                loadState.setLoading(false);
                if (!needShowLoading) {
                    getBinding().srlCommon.finishRefresh();
                }
                showLoadState(false, result.getStatusCode());
                super.onFailure(result);
            }
        }).start();
    }

    // tab：私募基金
    private void loadFundPage(boolean needShowLoading, int page, PrivateCompanyResp company, PrivateCompanyManagerResp managers) {
        // Fetches one 50-item page of funds. As page 1 it is the last link of the chain, so
        // company and managers must be non-null because buildList reads both. Footer taps pass
        // page > 1 with both null, and only appendFunds runs.
        RetrofitHelper.RequestBuilder request = RetrofitHelper.with(this)
                .get("api/general/private-offering-fund-companies/{id}/fund".replace("{id}", getFundCompanyId()))
                .param("page", page)
                .param("page_size", 50);
        if (needShowLoading) {
            // No notDismissLoadingWhenSuccess here: as the final request, it lets its own success
            // close the dialog that the earlier requests kept open.
            request.showLoading();
        }

        request.callback(new BaseResponseCallback<PrivateFundListResp>() {
            @Override
            public void onSuccess(PrivateFundListResp result) {
                if (!needShowLoading) {
                    getBinding().srlCommon.finishRefresh();
                }
                // The chain is finished at this point, so refresh and retry are accepted again.
                loadState.setLoading(false);
                if (result != null) {
                    // Pages above 1 come only from footer taps and are merged into the existing
                    // list instead of rebuilding it.
                    if (page > 1) {
                        appendFunds(result);
                    } else {
                        showLoadState(true, 0);
                        buildList(company, managers, result);
                    }
                } else {
                    if (needShowLoading) { //打开页面加载
                        showLoadState(false, ErrorCodes.HTTP_SERVER_ERROR);//加载状态
                    } else { // 下拉刷新过程中
                        // During a refresh, a null result keeps the list that is already shown and
                        // only reports the error.
                        showToast(getString(R.string.network_server_error));
                    }
                }
            }

            @Override
            public void onFailure(BaseResult result) {
                loadState.setLoading(false);
                if (needShowLoading) { //打开页面加载
                    showLoadState(false, result.getStatusCode());//加载状态
                } else { // 下拉刷新过程中
                    // Unlike a failure in the other two requests, a refresh failure here only
                    // stops the header and leaves the current list visible.
                    getBinding().srlCommon.finishRefresh();
                }
                super.onFailure(result);
            }
        }).start();
    }

    // tab：私募管理人
    private void loadManagerPage(boolean needShowLoading, int page, @Nullable PrivateCompanyResp company) {
        // Fetches one 50-item page of managers. Page 1 is the middle link: on success it starts
        // fund page 1 with the same needShowLoading flag. Footer taps pass page > 1 with a null
        // company and only append.
        RetrofitHelper.RequestBuilder request = RetrofitHelper.with(this)
                .get("api/general/private-offering-fund-companies/{id}/fund-manager".replace("{id}", getFundCompanyId()))
                .param("page", page)
                .param("page_size", 50);
        if (needShowLoading) {
            request.showLoading();
            // Only page 1 keeps the dialog, because a fund request follows it; a footer-triggered
            // page closes the dialog on its own success.
            if (page == 1) {
                request.notDismissLoadingWhenSuccess();
            }
        }

        request.callback(new BaseResponseCallback<PrivateCompanyManagerResp>() {
            @Override
            public void onSuccess(PrivateCompanyManagerResp result) {
                if (result != null) {
                    if (page > 1) {
                        appendManagers(result);
                    } else {
                        // The manager response rides along with the company response so that
                        // buildList gets all three at once.
                        loadFundPage(needShowLoading, 1, company, result);
                    }
                } else {
                    loadState.setLoading(false);
                    // Footer-triggered pages always pass true, so a null result on a later page
                    // also swaps the whole list for the error view.
                    if (needShowLoading) { //打开页面加载
                        dismissLoading();// page 1 kept the dialog open for the fund request
                        showLoadState(false, ErrorCodes.HTTP_SERVER_ERROR);//加载状态
                    } else { // 下拉刷新过程中
                        getBinding().srlCommon.finishRefresh();
                        showToast(getString(R.string.network_server_error));
                    }
                }
            }

            @Override
            public void onFailure(BaseResult result) {
                loadState.setLoading(false);
                if (!needShowLoading) {
                    getBinding().srlCommon.finishRefresh();
                }
                showLoadState(false, result.getStatusCode());//加载状态
                super.onFailure(result);
            }
        }).start();
    }

    /**
     * Success shows the list content. Failure hands the status code and a retry callback to
     * EmptyViewHelper for the error view, shows it, and hides the bottom studio bar, which
     * buildList shows again after a later success.
     */
    private void showLoadState(boolean success, int statusCode) {
        if (success) {
            loadingManager.showContent();
        } else {
            EmptyViewHelper.setRetryState(errorView, statusCode, v -> onRetryClick(v));
            loadingManager.showError();
            getBinding().groupBottom.setVisibility(View.GONE);
        }
    }

    private void onRetryClick(View v) {
        // A tap that isDoubleClick reports as repeated is ignored, so one burst of taps starts at
        // most one chain.
        if (isDoubleClick()) return;
        // Retry always restarts the full chain with the blocking dialog, whatever failed before.
        loadCompany(true);
    }

    // item types: 711 company info, 712 fund, 713 manager, 714 company record,
    // 715 fund header, 716 manager header, 717 fund footer, 718 manager footer
    private int findPositionByType(int type) {
        // A linear scan that returns the first item of the given type, or -1. buildList adds each
        // of the types 711 and 714 to 718 at most once, and the appends insert only fund and
        // manager rows, so for those types the first match is the only one.
        int index = -1;
        for (int i = 0, count = adapter.getData().size(); i < count; i++) {
            if (adapter.getItem(i).getItemType() == type) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Builds the list in a fixed order: info, fund header, funds, optional fund footer, manager
     * header, managers, optional manager footer, record. For example, 120 funds over 3 pages and
     * 10 managers on 1 page give 1+1+50+1+1+10+1 = 65 items, with the fund footer at index 52.
     */
    private void buildList(PrivateCompanyResp company, PrivateCompanyManagerResp managers, PrivateFundListResp funds) {
        // The bottom studio bar shows only when the company has a studio with a non-empty url; the
        // studio handlers read that studio from the company info item.
        getBinding().groupBottom.setVisibility(company.data.studio != null && !TextUtils.isEmpty(company.data.studio.url) ? View.VISIBLE : View.GONE);
        List<MultiItemEntity> dataList = new ArrayList<>();

        //## Data section 公司详情
        PrivateFundCompanyBean.CompanyInfoBean companyInfoBean = new PrivateFundCompanyBean.CompanyInfoBean();
        companyInfoBean.data = company.data;
        dataList.add(companyInfoBean);

        //## Data section 私募基金标题
        PrivateFundCompanyBean.FundHeaderBean fundHeaderBean = new PrivateFundCompanyBean.FundHeaderBean();
        // The header shows the server's total, not the size of this page; with 120 funds and 50
        // rows shown it still reads 120.
        fundHeaderBean.num = funds.total;
        dataList.add(fundHeaderBean);

        if (funds.data != null && !funds.data.isEmpty()) {
            //## Data section 标记第一条
            funds.data.get(0).isFirst = true;
            //## Data section 列表数据
            dataList.addAll(funds.data);

            //## Data section 如果还有更多
            if (funds.lastPage > 1) {
                // A footer is added only when more than one page exists and the first page has
                // rows. It records the page loaded so far, so a tap asks for currentPage + 1.
                PrivateFundCompanyBean.FundFooterBean fundFooterBean = new PrivateFundCompanyBean.FundFooterBean();
                fundFooterBean.currentPage = funds.currentPage;
                fundFooterBean.lastPage = funds.lastPage;
                dataList.add(fundFooterBean);
            }
        }

        //## Data section 私募管理人标题
        PrivateFundCompanyBean.ManagerHeaderBean managerHeaderBean = new PrivateFundCompanyBean.ManagerHeaderBean();
        // Both section headers are always added, even when their section is empty, so scrollToTab
        // can still find the manager section by type.
        managerHeaderBean.num = managers.total;
        dataList.add(managerHeaderBean);

        if (managers.data != null && !managers.data.isEmpty()) {
            //## Data section 标记第一条
            managers.data.get(0).isFirst = true;
            //## Data section 列表数据
            dataList.addAll(managers.data);

            //## Data section 如果还有更多
            if (managers.lastPage > 1) {
                // Same paging rule as the fund footer; its position before the record item is
                // where later manager pages get inserted.
                PrivateFundCompanyBean.ManagerFooterBean managerFooterBean = new PrivateFundCompanyBean.ManagerFooterBean();
                managerFooterBean.currentPage = managers.currentPage;
                managerFooterBean.lastPage = managers.lastPage;
                dataList.add(managerFooterBean);
            }
        }

        //## Data section 公司备案信息
        PrivateFundCompanyBean.CompanyRecordBean recordBean = new PrivateFundCompanyBean.CompanyRecordBean();
        // The record item shares the same company data object as the info item at the top.
        recordBean.data = company.data;
        dataList.add(recordBean);

        //## 设置数据
        adapter.setList(dataList);
    }

    /**
     * Merges a later fund page. In the 65-item example, page 2 of 3 sets footer.currentPage to 2
     * and inserts 50 rows at index 52, which pushes the footer to 102. Page 3 (3 >= lastPage)
     * removes the footer first, so its rows take the footer's slot just before the manager header.
     */
    private void appendFunds(PrivateFundListResp result) {
        int index = findPositionByType(717);
        // An empty page removes the footer so that the section cannot keep asking for more.
        if (result.data == null || result.data.isEmpty()) { //异常情况，直接移除尾部
            if (index != -1) adapter.removeAt(index);
        } else {
            // Without a footer there is no anchor for the insert, and the page is dropped.
            if (index != -1) {
                PrivateFundCompanyBean.FundFooterBean footerBean = (PrivateFundCompanyBean.FundFooterBean) adapter.getItem(index);
                if (result.currentPage >= footerBean.lastPage) { // 已经最后一页
                    adapter.removeAt(index);
                } else {
                    footerBean.currentPage = result.currentPage;
                }
                // 追加数据到指定位置中
                adapter.addData(index, result.data);
            }
        }
    }

    /**
     * Same merge rule as appendFunds, using the manager footer, so new manager rows land just
     * before the company record item.
     */
    private void appendManagers(PrivateCompanyManagerResp result) {
        int index = findPositionByType(718);
        if (result.data == null || result.data.isEmpty()) { //异常情况，直接移除尾部
            if (index != -1) adapter.removeAt(index);
        } else {
            if (index != -1) {
                PrivateFundCompanyBean.ManagerFooterBean footerBean = (PrivateFundCompanyBean.ManagerFooterBean) adapter.getItem(index);
                if (result.currentPage >= footerBean.lastPage) { // 已经最后一页
                    adapter.removeAt(index);
                } else {
                    footerBean.currentPage = result.currentPage;
                }
                // 追加数据到指定位置中
                adapter.addData(index, result.data);
            }
        }
    }


    // ------------------------------ view binding ------------------------------
    private void showManagerDetailDialog(String content) {
        // Shows a manager's background text, trimmed, in a dialog whose close icon dismisses it.
        final ViewDialog dialog = new ViewDialog.ViewDialogBuilder(this,
                R.style.NiujiDialogStyle, inflate(R.layout.dialog_fund_manager_detail_info))
                .build();
        dialog.setText(R.id.tv_content, content.trim())
                .setClick(R.id.iv_close, v -> dialog.dismiss())
                .show();
    }

    // ------------------------------ interface implement ------------------------------
    @Override
    public void initData(Bundle extras) {
        // Without a company id there is nothing to request, so the activity shows a message and
        // closes; otherwise the first load starts with the blocking dialog.
        if (TextUtils.isEmpty(getFundCompanyId())) {
            showToast(getString(R.string.no_data));
            finish();
        } else {
            loadCompany(true);
        }
    }

    @Override
    public void initView() {// 抽象
    }

    @Override
    public void initIntent(Bundle intent) {
        // Lets ImmersionBar pad the top bar for the status bar height.
        ImmersionBar.setTitleBar(this, getBinding().topBar);
        //init loading view
        View loadingView = getLayoutInflater().inflate(R.layout.layout_empty_none, (ViewGroup) getBinding().srlCommon.getParent(), false);
        // The error layout uses the refresh layout's parent as its inflation parent, like the
        // loading view, so its layout params fit where EmptyLayout places it.
        errorView = getLayoutInflater().inflate(R.layout.layout_empty_retry, (ViewGroup) getBinding().srlCommon.getParent(), false);
        loadingManager = new EmptyLayout.Builder(this, getBinding().srlCommon)
                .setLoadingView(loadingView)
                .setErrorView(errorView)
                .build();
        loadingManager.init(this);
        // The loading view stays until showLoadState first switches to content or error.
        loadingManager.showLoading();

        ((MaterialHeader) getBinding().srlCommon.getRefreshHeader()).setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));
        getBinding().srlCommon.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reuses the chain without the dialog; on the success path, finishing the
                // header is left to the last request that runs.
                loadCompany(false);
            }
        });
        //Adapter and Click
        adapter = new PrivateFundCompanyAdapter(null);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads through the activity's typed adapter field rather than the callback
                // parameter, so items come back as MultiItemEntity.
                MultiItemEntity item = PrivateFundCompanyActivity.this.adapter.getItem(position);
                // The "more" control acts only on manager rows, opening their background text.
                if (view.getId() == R.id.tv_more && item.getItemType() == 713) {
                    PrivateCompanyManagerResp.ManagerBean managerInfo = (PrivateCompanyManagerResp.ManagerBean) item;
                    showManagerDetailDialog(managerInfo.Background);
                } else if (view.getId() == R.id.tv_studio_name) {
                    int index = findPositionByType(711);
                    if (index == -1) return;
                    PrivateFundCompanyBean.CompanyInfoBean companyInfo = (PrivateFundCompanyBean.CompanyInfoBean) PrivateFundCompanyActivity.this.adapter.getItem(index);
                    PrivateFundUnlockManager.getInstance().checkPrivateFundSetting(PrivateFundCompanyActivity.this, companyInfo.data.studio.userId, companyInfo.data.studio.url);
                }
            }
        }, true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MultiItemEntity item = PrivateFundCompanyActivity.this.adapter.getItem(position);
                // A fund row opens the fund detail page with its registration number and short
                // name, passed as a SimpleFundInfo parcelable under "intent_data".
                if (item.getItemType() == 712) {
                    PrivateFundListResp.PrivateFundBean privateFundInfo = (PrivateFundListResp.PrivateFundBean) item;
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(privateFundInfo.RegNum, privateFundInfo.ProductNameAbbr));
                    navigateTo(PrivateFundDetailActivity.class, bundle);
                } else if (item.getItemType() == 717) {
                    PrivateFundCompanyBean.FundFooterBean fundFooterBean = (PrivateFundCompanyBean.FundFooterBean) item;
                    loadFundPage(true, fundFooterBean.currentPage + 1, null, null);
                } else if (item.getItemType() == 718) {
                    PrivateFundCompanyBean.ManagerFooterBean managerFooterBean = (PrivateFundCompanyBean.ManagerFooterBean) item;
                    loadManagerPage(true, managerFooterBean.currentPage + 1, null);
                }
            }
        }, true);

        layoutManager = new LinearLayoutManager(this);
        getBinding().rvCommon.setLayoutManager(layoutManager);
        getBinding().rvCommon.setAdapter(adapter);
        // With no item animator, inserted pages and removed footers appear at once.
        getBinding().rvCommon.setItemAnimator(null);

        int sysMsgItemMarginTop = getResources().getDimensionPixelSize(R.dimen.sys_msg_item_margin_top);
        int commonMarginStart = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        getBinding().rvCommon.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // Views not bound to an adapter position get no offsets.
                if (position < 0) {
                    return;
                }
                int viewType = parent.getAdapter().getItemViewType(position);
                switch (viewType) {
                    // no side margins for the adapter's built-in view types and the company info item
                    case BaseQuickAdapter.FOOTER_VIEW:
                    case BaseQuickAdapter.LOAD_MORE_VIEW:
                    case BaseQuickAdapter.EMPTY_VIEW:
                    case BaseQuickAdapter.HEADER_VIEW:
                    case 711:
                        break;
                    default:
                        // Every other row gets the side margins, and the two section headers and
                        // the record item also get a top gap that separates the sections.
                        outRect.left = outRect.right = commonMarginStart;
                        if (viewType == 715
                                || viewType == 716
                                || viewType == 714) {
                            outRect.top = sysMsgItemMarginTop;
                        }
                        break;
                }
            }
        });
        // Only onScrollStateChanged is used; the color and alpha hooks of StateScrollListener are
        // left empty.
        getBinding().rvCommon.addOnScrollListener(new StateScrollListener(getResources().getDimensionPixelSize(R.dimen.alpha_scroll_distance)) {

            @Override
            public void changeColor(boolean needLight) {
            }

            @Override
            public void setAlpha(float alpha) {
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Does nothing until the tabs exist and the list has items, so getItem below
                // always has data.
                if (getBinding().tbFund.getTabCount() == 0 || adapter.getData().isEmpty()) {
                    return;
                }

                int firstIndex = layoutManager.findFirstVisibleItemPosition();
                // The tab bar is hidden while the company info item is the first visible row and
                // shown once it has scrolled past; the title background follows each change.
                if (firstIndex == 0) {
                    if (getBinding().tbFund.getVisibility() == View.VISIBLE) {
                        getBinding().tbFund.setVisibility(View.GONE);
                        refreshTitleColor();
                    }
                } else {
                    if (getBinding().tbFund.getVisibility() == View.GONE) {
                        getBinding().tbFund.setVisibility(View.VISIBLE);
                        refreshTitleColor();
                    }
                }

                // State changes are reported at transitions, so the tab is synced once when a drag
                // begins, from the first visible item at that moment.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    tabScrollLocked = true;
                    int targetTabIndex = -1;
                    int curTabIndex = getBinding().tbFund.getCurrentTab();
                    // 根据第一个可见项的类型同步 tab
                    int type = adapter.getItem(firstIndex).getItemType();
                    // Maps sections to tabs: company info to 0, fund header, rows and footer to 1,
                    // manager header, rows and footer to 2, record to 3. For example, a manager
                    // row at the top selects tab 2.
                    switch (type) {
                        case 711:
                            targetTabIndex = 0;
                            break;
                        case 715:
                        case 712:
                        case 717:
                            targetTabIndex = 1;
                            break;
                        case 716:
                        case 713:
                        case 718:
                            targetTabIndex = 2;
                            break;
                        case 714:
                            targetTabIndex = 3;
                            break;
                    }
                    if (targetTabIndex != -1 && curTabIndex != targetTabIndex) {
                        getBinding().tbFund.setCurrentTab(targetTabIndex);
                    }
                } else {
                    // The lock is released once the list settles or goes idle, so later tab taps
                    // scroll again.
                    tabScrollLocked = false;
                }
            }
        });
        // tab
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        // Tab titles come from a string array; the section mapping above and scrollToTab assume
        // four tabs in the order info, funds, managers, record.
        String[] tabNames = getResources().getStringArray(R.array.private_fund_company_detail_tabs);
        for (String tabName : tabNames) {
            tabs.add(new CommonTabBean(tabName));
        }
        getBinding().tbFund.setTabData(tabs);
        getBinding().tbFund.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (tabScrollLocked) { // 滚动期间，不响应点击
                    return;
                }
                // Jumps the list to the tapped tab's section.
                scrollToTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Tab 0 maps to index 0 (company info) and tab 1 to index 1, because buildList always puts the
     * fund header right after the info item. Tabs 2 and 3 are found by type. The early return
     * compares the tab index with the list size.
     */
    private void scrollToTab(int position) {
        int listSize = adapter.getData().size();
        if (position >= listSize) {
            return;
        }

        int index = position;
        if (position == 2) {
            index = findPositionByType(716);
        } else if (position == 3) {
            index = findPositionByType(714);
        }
        // The target item is placed this many pixels below the list's top edge.
        int offset = getResources().getDimensionPixelOffset(R.dimen.studio_edit_tab_visible_distance);
        if (index != -1) {
            layoutManager.scrollToPositionWithOffset(index, offset);
        }
        // Tab 0 lands on the company info item, where the scroll listener would hide the tab bar,
        // so it is hidden here directly along with the title color.
        if (index == 0) {
            getBinding().tbFund.setVisibility(View.GONE);
            refreshTitleColor();
        }
    }

    @Override
    public boolean useDataBinding() {
        // Data binding must stay on because initObserver binds the presenter into the layout.
        return true;
    }

    /**
     * Bound to the layout in initObserver, which routes the bottom bar's clicks here. Both
     * handlers read the studio from the company info item, so they return quietly before buildList
     * has run.
     */
    public class StudioPresenter {

        /** 去聊天 */
        public void goChat(View view) {
            if (isDoubleClick()) return;
            int index = findPositionByType(711);
            if (index == -1) return;
            PrivateFundCompanyBean.CompanyInfoBean companyInfoBean = (PrivateFundCompanyBean.CompanyInfoBean) adapter.getItem(index);
            // A studio without a chat account gets a message instead of a chat.
            if (TextUtils.isEmpty(companyInfoBean.data.studio.chatName)) {
                showToast("该工作室没有即时通讯账号");
                return;
            }
            PrivateCompanyResp.StudioBean studio = companyInfoBean.data.studio;
            // A chatStatus of 0 blocks the chat with a message; any other value goes on to
            // openChat with the studio's chat name and user name as the title.
            if (studio.chatStatus == 0) {
                showToast(getString(R.string.customer_manage_customer_chat_fail));
            } else {
                openChat(studio.chatName, studio.userName);
            }
        }

        public void goStudio(View view) {
            // Repeated taps are ignored, so the studio check below runs once per burst.
            if (isDoubleClick()) return;
            Bundle bundle = new Bundle();

            int index = findPositionByType(711);
            if (index == -1) return;
            PrivateFundCompanyBean.CompanyInfoBean companyInfoBean = (PrivateFundCompanyBean.CompanyInfoBean) adapter.getItem(index);
            // The studio's userId and url go to PrivateFundUnlockManager, which decides what
            // opens.
            PrivateFundUnlockManager.getInstance().checkPrivateFundSetting(PrivateFundCompanyActivity.this, companyInfoBean.data.studio.userId, companyInfoBean.data.studio.url);
        }
    }

    private void openChat(String chatId, String title) {
        // Requests the home settings of the signed-in user's own studio, not the target studio,
        // before any chat is opened.
        RetrofitHelper.with(this)
                .get("api/v3/general/studios/{userId}/home-setting".replace("{userId}", NiujiApp.getApp().getNiujiUserId()))
                .showLoading()
                .callback(new BaseResponseCallback<NewStudioSettingsResp>() {
                    @Override
                    public void onSuccess(NewStudioSettingsResp newStudioSettingsResp) {
                        if (newStudioSettingsResp != null && newStudioSettingsResp.data != null) {
                            // The shared MainActivity flag mirrors whether the inquiring entrance
                            // is on (status 1). When it is on, the chat is refused with a message;
                            // otherwise a one-to-one chat opens, with the title passed through
                            // checkEmptyText.
                            MainActivity.sPendingFlag = newStudioSettingsResp.data.inquiringEntranceStatus == 1;
                            if (newStudioSettingsResp.data.inquiringEntranceStatus == 1) {
                                showToast(getString(R.string.studio_disable_chat_diagnose_open));
                            } else {
                                IMHelper.INSTANCE.startSingleChat(PrivateFundCompanyActivity.this, chatId, checkEmptyText(title));
                            }
                        } else {
                            // A null response or one without data is reported as a network error,
                            // and no chat opens.
                            showToast(getString(R.string.network_net_error));
                        }
                    }
                }).start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_private_fund_company;
    }

    @Override
    public void initImmersionBar() {
        // Sets a light status-bar font and a primary-colored navigation bar with dark icons.
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .flymeOSStatusBarFontColor(R.color.app_color_white)
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void initListener() {
        //## 在Layout中添加onClick
    }

    @Override
    public void initObserver() {
        // Gives the layout's onClick bindings their handler object; initListener stays empty
        // because those clicks are declared in the layout.
        getBinding().setPresenter(new StudioPresenter());
    }

    private void refreshTitleColor() {
        // The top bar is opaque while the tab bar is visible and transparent while it is hidden.
        getBinding().topBar.setBackgroundColor(ContextCompat.getColor(this, getBinding().tbFund.getVisibility() == View.VISIBLE ? R.color.color_private_fund_detail_title : R.color.transparent));
    }
}
