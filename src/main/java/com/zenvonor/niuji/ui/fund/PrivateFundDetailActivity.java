/*
 * Shows the detail page for one private-offering fund whose code arrives in the launching intent
 * as a SimpleFundInfo parcel. initData checks that info and starts loadFundDetail. On success the
 * adapter is rebuilt with five empty section beans, and follow-up requests for net-value history
 * and performance fill them in place, each bean found by item type through findItemPosition. A tab
 * strip mirrors the list: dragging selects the tab for the first visible section, and tapping a
 * tab scrolls the list, with the isDragging flag keeping the two from driving each other. The
 * title-bar share button fetches share options once and then offers WeChat, screenshot and
 * add-to-studio actions, where the screenshot action toggles an animated poster panel carrying a
 * QR code of the share URL.
 */
package com.zenvonor.niuji.ui.fund;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.banzhi.emptylibrary.EmptyLayout;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.EmptyResp;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.CommonTabBean;
import com.zenvonor.niuji.bean.common.PickerDataBean;
import com.zenvonor.niuji.bean.common.PrivateFundDetailBean;
import com.zenvonor.niuji.bean.common.ProductEditBean;
import com.zenvonor.niuji.bean.response.HisNetValueResp;
import com.zenvonor.niuji.bean.response.NewStudioSettingsResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.PrivateAchievementResp;
import com.zenvonor.niuji.bean.response.PrivateFundDetailResp;
import com.zenvonor.niuji.bean.response.PrivatePerformanceResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.bean.share.Add2StudioAction;
import com.zenvonor.niuji.bean.share.IShareAction;
import com.zenvonor.niuji.bean.share.ScreenShotAction;
import com.zenvonor.niuji.bean.share.WxCircleShareAction;
import com.zenvonor.niuji.bean.share.WxSessionShareAction;
import com.zenvonor.niuji.databinding.AcPrivateFundDetailBinding;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.listener.StateScrollListener;
import com.zenvonor.niuji.ui.adapter.PrivateFundDetailAdapter;
import com.zenvonor.niuji.ui.main.activity.MainActivity;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.EmptyViewHelper;
import com.zenvonor.niuji.utils.FundToolUtils;
import com.zenvonor.niuji.utils.IMHelper;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.PrivateFundUnlockManager;
import com.zenvonor.niuji.utils.QrCodeUtils;
import com.zenvonor.niuji.utils.ShareUtil;
import com.zenvonor.niuji.utils.WeChatShareUtils;
import com.scwang.smart.refresh.header.MaterialHeader;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.zenvonor.niuji.utils.PagingState;

/**
 * Page state (loading, content, error with retry) is switched by an EmptyLayout wrapped around the
 * refresh layout, and the data binding supplies the title bar, list, tab strip, bottom studio bar
 * and the share poster panel used below.
 */
public class PrivateFundDetailActivity extends BaseActivity<AcPrivateFundDetailBinding> {

    /**
     * Guards loadFundDetail against overlapping detail requests; the loading flag is set before
     * each request and cleared in both of its callbacks, and the state is reset on
     * pull-to-refresh.
     */
    private final PagingState loadState = new PagingState();
    /**
     * Error view handed to the EmptyLayout; setLoadState reconfigures it through EmptyViewHelper
     * with the failing status code and the retry handler each time the error page is shown.
     */
    private View retryView;
    /**
     * Switches the area around the refresh layout between the loading view, the list and the retry
     * view.
     */
    private EmptyLayout stateView;
    private PrivateFundDetailAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * True only while the last scroll-state change reported a user drag; onTabSelect checks it so
     * a tab change made by the scroll listener does not call scrollToTab and fight the drag.
     */
    private boolean isDragging;
    // 基金详细对象
    private PrivateFundDetailResp fundDetailResp;
    // 选择器
    private OptionsPickerView<PickerDataBean.PickerData> pickerView;

    /**
     * Sets up all view plumbing before any data exists: title bar, state views, refresh handling,
     * list decoration, adapter callbacks, scroll-to-tab syncing and the tab strip itself.
     */
    @Override
    public void initIntent(Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(this, getBinding().topBar);
        // The share icon stays hidden until setLoadState(true), because prepareShare and
        // showShareDialog read fundDetailResp, which is set only by a successful detail load.
        getBinding().topBar.setRightImageVisible(false).setRightImageClick(view -> prepareShare());
        // The tab strip's visibility decides the title background, so it is applied once here and
        // again whenever that visibility changes.
        refreshTitleBackground();
        getBinding().bottomGroup.setVisibility(View.GONE);
        // Both state views are inflated against the refresh layout's parent for layout params but
        // not attached, so the EmptyLayout can place them itself.
        View loadingView = getLayoutInflater().inflate(R.layout.layout_empty_none, (ViewGroup) getBinding().refreshLayout.getParent(), false);
        retryView = getLayoutInflater().inflate(R.layout.layout_empty_retry, (ViewGroup) getBinding().refreshLayout.getParent(), false);
        retryView.findViewById(R.id.btn_empty_retry).
                setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.color_red));
        // showLoading is called right after init so the empty list is not visible before the first
        // response arrives.
        stateView = new EmptyLayout.Builder(this, getBinding().refreshLayout)
                .setLoadingView(loadingView)
                .setErrorView(retryView)
                .build();
        stateView.init(this);
        stateView.showLoading();
        ((MaterialHeader) getBinding().refreshLayout.getRefreshHeader()).setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The paging state is reset before the reload, then the same path as the first
                // load is used.
                loadState.reset();
                refreshFundDetail();
            }
        });
        layoutManager = new LinearLayoutManager(this);
        getBinding().recyclerView.setLayoutManager(layoutManager);
        // With no item animator, the frequent refreshNotifyItemChanged calls on section rows
        // redraw in place without change animations.
        getBinding().recyclerView.setItemAnimator(null);
        int marginStart = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        int marginTop = getResources().getDimensionPixelSize(R.dimen.fund_detail_item_margin_top);
        // Gives each section row a top margin and side margins; BaseQuickAdapter's header, footer,
        // empty and load-more views and rows of item type 701 get no offset.
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                // getChildAdapterPosition returns a negative value for a view no longer bound to a
                // position, and such views keep zero offsets.
                if (pos >= 0) {
                    int type = parent.getAdapter().getItemViewType(pos);
                    // 以下类型的 item 不加间距
                    if (type != BaseQuickAdapter.FOOTER_VIEW &&
                            type != BaseQuickAdapter.LOAD_MORE_VIEW &&
                            type != BaseQuickAdapter.EMPTY_VIEW &&
                            type != BaseQuickAdapter.HEADER_VIEW &&
                            type != 701) {
                        outRect.top = marginTop;
                        outRect.left = marginStart;
                        outRect.right = marginStart;
                    }
                }
            }
        });

        adapter = new PrivateFundDetailAdapter(null);
        // Callbacks raised by section rows: the history-achievement tab loads its data lazily, the
        // month switch reloads performance, and the two "more" links open full history screens
        // keyed by the fund code from the intent.
        adapter.setOnFundDetailListener(new PrivateFundDetailAdapter.FundDetailListener() {
            @Override
            public void onMoreAchievementClick() {
                Bundle bundle = new Bundle();
                bundle.putString("intent_data", getFundInfoFromIntent().fundCode);
                navigateTo(PrivateAchievementHistoryActivity.class, bundle);
            }

            @Override
            public void onHisAchievementTabClick() {
                loadHisAchievements();
            }

            @Override
            public void onMoreNetValueClick() {
                Bundle bundle = new Bundle();
                bundle.putString("intent_data", getFundInfoFromIntent().fundCode);
                bundle.putBoolean("is_private_fund", true);
                navigateTo(NetValueHistoryActivity.class, bundle);
            }

            @Override
            public void onSwitchMonth(int month) {
                loadPerformance(month);
            }
        });
        // view_more and tv_value0 act only for rows of item type 702 and 704 respectively, while
        // tv_type_desc and iv_amplify act on any row that contains them.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MultiItemEntity item = PrivateFundDetailActivity.this.adapter.getItem(position);
                if (view.getId() == R.id.view_more && item.getItemType() == 702) {
                    // 业绩表现，选择时间
                    showTimePicker();
                } else if (view.getId() == R.id.tv_type_desc) {
                    // 业绩表现，选择类型
                    showFundTypePicker();
                } else if (view.getId() == R.id.tv_value0 && item.getItemType() == 704) {
                    // 跳转基金公司
                    PrivateFundDetailBean.FundRecordBean bean = (PrivateFundDetailBean.FundRecordBean) item;
                    // Rows without a company code ignore the tap.
                    if (!TextUtils.isEmpty(bean.CompanyCode)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("intent_data", bean.CompanyCode);
                        navigateTo(PrivateFundCompanyActivity.class, bundle);
                    }
                } else if (view.getId() == R.id.iv_amplify) {
                    // 放大
                    Bundle bundle = new Bundle();
                    // The cast requires iv_amplify to appear only in FundAchievesBean rows, since
                    // the item type is not checked on this branch.
                    bundle.putSerializable("intent_data", (PrivateFundDetailBean.FundAchievesBean) item);
                    FundDetailActivity.SimpleFundInfo fundInfo = getFundInfoFromIntent();
                    // The amplified screen gets the name from the loaded response rather than the
                    // intent, so this branch needs fundDetailResp to be set.
                    fundInfo.fundName = fundDetailResp.data.ProductNameAbbr;
                    bundle.putParcelable("fund_info", fundInfo);
                    navigateTo(PrivateFundDetailAmplifiedActivity.class, bundle);
                }
            }
        }, true);
        getBinding().recyclerView.setAdapter(adapter);
        // Only the scroll-state override is used; the alpha and colour hooks of
        // StateScrollListener do nothing here.
        getBinding().recyclerView.addOnScrollListener(new StateScrollListener(getResources().getDimensionPixelSize(R.dimen.alpha_scroll_distance)) {
            @Override
            public void setAlpha(float alphaPercent) {

            }

            @Override
            public void changeColor(boolean isWhite) {

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Nothing happens until the tabs are set and the list holds sections, that is,
                // before the first successful detail load.
                if (getBinding().tabLayout.getTabCount() != 0 && !adapter.getData().isEmpty()) {
                    int index = layoutManager.findFirstVisibleItemPosition();
                    // 顶部展示 TabLayout
                    if (index == 0) {
                        if (getBinding().tabLayout.getVisibility() == View.VISIBLE) {
                            getBinding().tabLayout.setVisibility(View.GONE);
                            refreshTitleBackground();
                        }
                    } else if (getBinding().tabLayout.getVisibility() == View.GONE) {
                        getBinding().tabLayout.setVisibility(View.VISIBLE);
                        refreshTitleBackground();
                    }
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        isDragging = true;
                        // 刷新选中的Tab
                        int tab = getBinding().tabLayout.getCurrentTab();
                        int selection = -1;
                        // Maps the first visible section to a tab: 701 to 0, 702 and 703 to 1, 704
                        // to 2, 705 to 3, so a first visible row of type 703 selects tab 1; other
                        // types leave the tab as it is.
                        switch (adapter.getItem(index).getItemType()) {
                            case 701:
                                selection = 0;
                                break;
                            case 702:
                            case 703:
                                selection = 1;
                                break;
                            case 704:
                                selection = 2;
                                break;
                            case 705:
                                selection = 3;
                                break;
                        }
                        if (selection != -1 && tab != selection) {
                            // setCurrentTab may fire onTabSelect, which returns early because
                            // isDragging was set just above.
                            getBinding().tabLayout.setCurrentTab(selection);
                        }
                    } else {
                        // Any other state clears the flag, so tab taps made after the drag ends
                        // scroll the list again.
                        isDragging = false;
                    }
                }
            }
        });
        // Tab 数据
        ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabData = new ArrayList<>();
        // The number and order of these titles must match the type-to-tab mapping above and the
        // index shift in scrollToTab.
        String[] tabs = getResources().getStringArray(R.array.private_fund_detail_tabs);
        for (String tab : tabs) {
            tabData.add(new CommonTabBean(tab));
        }
        getBinding().tabLayout.setTabData(tabData);
        getBinding().tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (isDragging) {
                    // 避免滑动导致（由于滑动的滚动）， 改变 TabLayout 选中的 Item， 导致自动滚动的问题
                    return;
                }
                scrollToTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle intent) {
        // A missing parcel or empty fund code ends the page with a toast, since every request path
        // builds its URL from that code.
        FundDetailActivity.SimpleFundInfo simpleFundInfo = getFundInfoFromIntent();
        if (simpleFundInfo == null || TextUtils.isEmpty(simpleFundInfo.fundCode)) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }
        // A placeholder title is shown until updateFundInfo replaces it with the name from the
        // response.
        getBinding().topBar.setTitle(TextUtils.isEmpty(simpleFundInfo.fundName) ? "基金详情" : simpleFundInfo.fundName);
        // The presenter backs the bottom studio bar's chat and studio buttons declared in the
        // layout.
        getBinding().setPresenter(new FundPresenter());
        // The base activity's loading indicator is dismissed in both callbacks of loadFundDetail.
        showLoading();
        refreshFundDetail();
    }

    @Override
    public void initObserver() {
        getBinding().setPresenter(new FundPresenter());
    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_private_fund_detail;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f)
                .flymeOSStatusBarFontColor(R.color.app_color_white)
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void onBackPressed() {
        // While the share poster panel is open the back press is consumed and does nothing; the
        // panel closes only through its own controls.
        if (getBinding().shareLayout.shareContainer.getVisibility() == View.VISIBLE)
            return;
        super.onBackPressed();
    }

    // 获取基金数据
    private void refreshFundDetail() {
        // Pull-to-refresh and the retry button both come through here.
        loadFundDetail();
    }

    /**
     * 加载业绩表现
     */
    private void loadPerformance(int type) {
        // The type argument is sent as data_type and comes from the performance bean's
        // timeSelection. Any failure stores null in that bean, so figures for an earlier selection
        // are not left on screen; 404 failures skip the base error handling and only clear the
        // row.
        RetrofitHelper.with(this).get("api/general/private-offering-fund-performances/{id}".replace("{id}", getFundInfoFromIntent().fundCode))
                .param("data_type", type)
                .showLoading()
                .callback(new BaseResponseCallback<PrivatePerformanceResp>() {
                    @Override
                    public void onFailure(BaseResult resp) {
                        if (resp.getStatusCode() != ErrorCodes.HTTP_NOT_FOUND) {
                            super.onFailure(resp);
                        }
                        updateAchievement(null);
                    }

                    @Override
                    public void onSuccess(@Nullable PrivatePerformanceResp data) {
                        updateAchievement(data);
                    }
                }).start();
    }

    // 基金详情
    private void loadFundDetail() {
        // A second call while a request is in flight returns at once instead of queuing.
        if (loadState.isLoading()) {
            return;
        }
        loadState.setLoading(true);
        RetrofitHelper.with(this).get("api/general/private-offering-fund/{id}".replace("{id}", getFundInfoFromIntent().fundCode))
                .callback(new BaseResponseCallback<PrivateFundDetailResp>() {
                    @Override
                    public void onFailure(BaseResult baseResp) {
                        // Loading indicator and refresh spinner are stopped first. The error page
                        // is shown only when the list is still empty, so a failed pull-to-refresh
                        // after an earlier success keeps the existing content.
                        PrivateFundDetailActivity.this.dismissLoading();
                        super.onFailure(baseResp);
                        loadState.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                        if (adapter.getData().isEmpty()) {
                            setLoadState(false, baseResp.getStatusCode());
                        }
                    }

                    @Override
                    public void onSuccess(@Nullable PrivateFundDetailResp value) {
                        PrivateFundDetailActivity.this.dismissLoading();
                        loadState.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                        // A response without data counts as a server error and shows the error
                        // page even if content was shown before.
                        if (value == null || value.data == null) {
                            setLoadState(false, ErrorCodes.HTTP_SERVER_ERROR);
                            return;
                        }
                        // Order matters: the section list is rebuilt before the follow-up requests
                        // and updates, because each of them finds its bean by type in that new
                        // list. The rebuild also drops history achievements loaded earlier until
                        // that tab is tapped again.
                        fundDetailResp = value;
                        setLoadState(true, 0);
                        initItemList();
                        loadHisNetValue();
                        int pos = findItemPosition(702);
                        if (pos != -1) {
                            PrivateFundDetailBean.FundAchievesBean bean = (PrivateFundDetailBean.FundAchievesBean) adapter.getItem(pos);
                            // The bean was just created, so the first performance request uses its
                            // default timeSelection.
                            loadPerformance(bean.timeSelection);
                        }
                        updateFundInfo(value);
                        updateFundRecord(value);
                        updateAnnouncement(value);
                    }
                }).start();
    }

    private void loadHisAchievements() {
        // A 404 passes null to updateHisAchievement, which then leaves the row unchanged; other
        // failures go to the base error handling.
        RetrofitHelper.with(this).get("api/general/private-offering-fund-his-performances/{id}".replace("{id}", getFundInfoFromIntent().fundCode))
                .callback(new BaseResponseCallback<PrivateAchievementResp>() {
                    @Override
                    public void onFailure(BaseResult resp) {
                        if (resp.getStatusCode() == ErrorCodes.HTTP_NOT_FOUND) {
                            updateHisAchievement(null);
                        } else
                            super.onFailure(resp);
                    }

                    @Override
                    public void onSuccess(@Nullable PrivateAchievementResp data) {
                        updateHisAchievement(data);
                    }
                }).start();
    }

    /**
     * 加载历史净值
     */
    private void loadHisNetValue() {
        // Only the first page of five rows is loaded as a preview; the full list opens in
        // NetValueHistoryActivity. A 404 stores null in the history bean, clearing any earlier net
        // values.
        RetrofitHelper.with(this).get("api/general/private-offering-fund-his-value/{fundCode}".replace("{fundCode}", getFundInfoFromIntent().fundCode))
                .param("page", 1)
                .param("page_size", 5)
                .callback(new BaseResponseCallback<HisNetValueResp>() {
                    @Override
                    public void onFailure(BaseResult resp) {
                        if (resp.getStatusCode() == ErrorCodes.HTTP_NOT_FOUND) {
                            updateHisNetValue(null);
                        } else
                            super.onFailure(resp);
                    }

                    @Override
                    public void onSuccess(@Nullable HisNetValueResp data) {
                        updateHisNetValue(data);
                    }
                }).start();
    }

    // 初始化基金列表
    private void initItemList() {
        // A raw List holds the differing section bean types. Their order fixes the adapter
        // positions (0 info, 1 achievements, 2 history, 3 record, 4 announcement) that scrollToTab
        // and the scroll listener rely on.
        List itemList = new ArrayList<>();
        itemList.add(new PrivateFundDetailBean.FundInfoBean());
        itemList.add(new PrivateFundDetailBean.FundAchievesBean());
        itemList.add(new PrivateFundDetailBean.FundHistoryBean());
        itemList.add(new PrivateFundDetailBean.FundRecordBean());
        itemList.add(new PrivateFundDetailBean.FundAnnouncementBean());
        adapter.setList(itemList);
    }

    // 刷新本基金重大公告
    private void updateAnnouncement(PrivateFundDetailResp value) {
        // Copies the announcement fields from the response into the section bean, then redraws
        // only that row.
        if (value != null) {
            int pos = findItemPosition(705);
            if (pos != -1) {
                PrivateFundDetailBean.FundAnnouncementBean bean = (PrivateFundDetailBean.FundAnnouncementBean) adapter.getItem(pos);
                bean.LockupPeriod = value.data.LockupPeriod;
                bean.PrecautiousLine = value.data.PrecautiousLine;
                bean.StopLossLine = value.data.StopLossLine;
                bean.SFChargeRateInfoA = value.data.SFChargeRateInfoA;
                bean.SFChargeRateInfoB = value.data.SFChargeRateInfoB;
                bean.SFChargeRateInfoC = value.data.SFChargeRateInfoC;
                bean.SFChargeRateInfoE = value.data.SFChargeRateInfoE;
                bean.OpenPerDesc = value.data.OpenPerDesc;
                bean.MaturityDate = value.data.MaturityDate;
                adapter.refreshNotifyItemChanged(pos);
            }
        }
    }

    // 刷新业绩表现
    private void updateAchievement(PrivatePerformanceResp value) {
        // A null value comes from a failed request and clears the performance data shown in the
        // row.
        int pos = findItemPosition(702);
        if (pos != -1) {
            PrivateFundDetailBean.FundAchievesBean bean = (PrivateFundDetailBean.FundAchievesBean) adapter.getItem(pos);
            bean.fundDetailResp = value;
            adapter.refreshNotifyItemChanged(pos);
        }
    }

    // 刷新基金信息
    private void updateFundInfo(PrivateFundDetailResp value) {
        if (value != null) {
            // The response name replaces the intent name shown by initData.
            getBinding().topBar.setTitle(TextUtils.isEmpty(value.data.ProductNameAbbr) ? "基金详情" : value.data.ProductNameAbbr);
            // The bottom studio bar is shown only when the response carries a studio with a
            // non-empty url, which goChat and goStudio then read.
            getBinding().bottomLayout.setVisibility(value.data != null && value.data.studio != null && !TextUtils.isEmpty(value.data.studio.url) ? View.VISIBLE : View.GONE);
            int pos = findItemPosition(701);
            if (pos != -1) {
                PrivateFundDetailBean.FundInfoBean bean = (PrivateFundDetailBean.FundInfoBean) adapter.getItem(pos);
                bean.ProductNameAbbr = value.data.ProductNameAbbr;
                bean.RegNum = value.data.RegNum;
                bean.InvestStrategy = value.data.InvestStrategy;
                bean.SubStrategy = value.data.SubStrategy;
                bean.RRSinceStart = value.data.RRSinceStart;
                bean.RRSinceThisYear = value.data.RRSinceThisYear;
                bean.UnitNV = value.data.UnitNV;
                bean.EndDate = value.data.EndDate;
                bean.AnnualizedRRSinceStart = value.data.AnnualizedRRSinceStart;
                bean.StartDate = value.data.StartDate;
                bean.AccumulatedUnitNV = value.data.AccumulatedUnitNV;
                bean.FundMember = value.data.FundMember;
                bean.CompanyCode = value.data.CompanyCode;
                // CompanyCode is copied here as well as into the record bean; the record row's
                // company tap reads it from there.
                adapter.refreshNotifyItemChanged(pos);
            }
            // 刷新分享图
            getBinding().shareLayout.llShot.setVisibility(View.VISIBLE);
            // The share poster falls back to these dashes and the plain label when the response
            // lacks the values.
            String yieldRate = "- -";
            String netValue = "- -";
            String unitNv = "净值";
            if (!TextUtils.isEmpty(value.data.RRInSingleYear)) {
                // RRInSingleYear must be a decimal string. It is rounded half-up to two places
                // before the sign test, so "12.345" becomes "+12.35%" in red, while "-0.004"
                // rounds to 0.00 and shows "0.00%" in the neutral colour.
                BigDecimal yearRRV = new BigDecimal(value.data.RRInSingleYear).setScale(2, BigDecimal.ROUND_HALF_UP);
                yieldRate = yearRRV.toPlainString() + "%";
                if (yearRRV.compareTo(BigDecimal.ZERO) < 0) {
                    getBinding().shareLayout.tvGrowth.setTextColor(ContextCompat.getColor(this, R.color.color_green));
                } else if (yearRRV.compareTo(BigDecimal.ZERO) > 0) {
                    getBinding().shareLayout.tvGrowth.setTextColor(ContextCompat.getColor(this, R.color.color_red));
                    yieldRate = "+" + yieldRate;
                } else {
                    getBinding().shareLayout.tvGrowth.setTextColor(ContextCompat.getColor(this, R.color.color_sub_text_secondary));
                }
            } else {
                getBinding().shareLayout.tvGrowth.setTextColor(ContextCompat.getColor(this, R.color.color_sub_text_secondary));
            }
            if (!TextUtils.isEmpty(value.data.UnitNV)) {
                // Net value is shown with four places, half-up, so "1.23456" becomes "1.2346".
                netValue = new BigDecimal(value.data.UnitNV).setScale(4, BigDecimal.ROUND_HALF_UP).toPlainString();
            }
            if (!TextUtils.isEmpty(value.data.EndDate)) {
                // EndDate is reparsed with the source date pattern and formatted with the
                // net-value label pattern from string resources.
                unitNv = DateUtils2.formatTime(value.data.EndDate, getString(R.string.format_source_date_time), getString(R.string.fund_detail_format_net_value_share));
            }
            getBinding().shareLayout.tvNetValue.setText(netValue);
            getBinding().shareLayout.tvGrowth.setText(yieldRate);
            getBinding().shareLayout.tvGrowthDesc.setText("近1年涨幅");
            getBinding().shareLayout.tvNetValueDesc.setText(unitNv);
            getBinding().shareLayout.tvFundName.setText(checkEmptyText(value.data.ProductNameAbbr));
            getBinding().shareLayout.tvFundCode.setText(checkEmptyText(value.data.RegNum));
        }
    }

    // 刷新历史业绩表现
    private void updateHisAchievement(PrivateAchievementResp value) {
        // A null value leaves the history row as it is.
        if (value != null) {
            int pos = findItemPosition(703);
            if (pos != -1) {
                PrivateFundDetailBean.FundHistoryBean bean = (PrivateFundDetailBean.FundHistoryBean) adapter.getItem(pos);
                bean.hisAchievementResp = value;
                adapter.refreshNotifyItemChanged(pos);
            }
        }
    }

    // 刷新历史净值
    private void updateHisNetValue(HisNetValueResp value) {
        // Net values share the 703 history bean with the history achievements, each in its own
        // field.
        int pos = findItemPosition(703);
        if (pos != -1) {
            PrivateFundDetailBean.FundHistoryBean bean = (PrivateFundDetailBean.FundHistoryBean) adapter.getItem(pos);
            bean.hisNetValueResp = value;
            adapter.refreshNotifyItemChanged(pos);
        }
    }

    // 刷新基金备案
    private void updateFundRecord(PrivateFundDetailResp value) {
        if (value != null) {
            int pos = findItemPosition(704);
            if (pos != -1) {
                PrivateFundDetailBean.FundRecordBean bean = (PrivateFundDetailBean.FundRecordBean) adapter.getItem(pos);
                bean.CompanyCode = value.data.CompanyCode;
                bean.FundAdviser = value.data.FundAdviser;
                bean.ProductName = value.data.ProductName;
                bean.ProductNameAbbr = value.data.ProductNameAbbr;
                bean.FundMember = value.data.FundMember;
                bean.StartDate = value.data.StartDate;
                bean.InvestTarget = value.data.InvestTarget;
                bean.InvestStrategy = value.data.InvestStrategy;
                bean.RiskReturnCharacter = value.data.RiskReturnCharacter;
                bean.CustodianBank = value.data.CustodianBank;
                adapter.refreshNotifyItemChanged(pos);
            }
        }
    }

    // 返回指定 item 的位置
    private int findItemPosition(int itemType) {
        // Linear scan returning the first row of the given type, or -1; before the first
        // successful load the list is empty, so every update method finds nothing and skips.
        for (int i = 0; i < adapter.getData().size(); i++) {
            MultiItemEntity item = adapter.getItem(i);
            if (item.getItemType() == itemType) {
                return i;
            }
        }
        return -1;
    }

    private void refreshTitleBackground() {
        int resId;
        // A coloured title goes with a visible tab strip, and a transparent one when the first
        // section is at the top.
        if (getBinding().tabLayout.getVisibility() == View.VISIBLE) {
            resId = R.color.color_private_fund_detail_title;
        } else {
            resId = R.color.transparent;
        }
        getBinding().topBar.setBackgroundColor(ContextCompat.getColor(this, resId));
    }

    /**
     * 点击重试
     */
    private void onRetryClick(View view) {
        // Repeated taps in quick succession are ignored by the base activity's check.
        if (isDoubleClick()) {
            return;
        }
        refreshFundDetail();
    }

    // 底部跳转工作室
    public class FundPresenter {
        /**
         * No chat name, or a chat status of 0, ends with a toast; otherwise startSingleChat first
         * checks the current user's studio settings before opening the chat.
         */
        public void goChat(View view) {
            if (isDoubleClick()) return;
            if (TextUtils.isEmpty(fundDetailResp.data.studio.chatName)) {
                showToast("该工作室没有即时通讯账号");
            } else {
                if (fundDetailResp.data.studio.chatStatus == 0) {
                    showToast(getString(R.string.customer_manage_customer_chat_fail));
                    return;
                }
                startSingleChat(fundDetailResp.data.studio.chatName, fundDetailResp.data.studio.userName);
            }
        }

        public void goStudio(View view) {
            if (isDoubleClick()) return;
            // The studio's user id and url are passed on to the unlock manager, which decides what
            // happens next.
            PrivateFundUnlockManager.getInstance().checkPrivateFundSetting(PrivateFundDetailActivity.this, fundDetailResp.data.studio.userId, fundDetailResp.data.studio.url);
        }
    }

    // 尝试分享
    private void prepareShare() {
        // Share options are cached in the ShareUtil singleton and fetched only when absent; a
        // failed fetch is ignored, so the dialog simply does not open.
        if (ShareUtil.INSTANCE.getOptions() != null) {
            showShareDialog();
        } else {
            RetrofitHelper.with(this)
                    .get("api/general/options")
                    .showLoading()
                    .callback(new BaseResponseCallback<OptionsResp>() {
                        @Override
                        public void onFailure(BaseResult errResp) {
                        }

                        @Override
                        public void onSuccess(@Nullable OptionsResp value) {
                            ShareUtil.INSTANCE.setOptions(value);
                            showShareDialog();
                        }
                    }).start();
        }
    }

    private void reportShare(String fundCode) {
        // 每次分享都生成一个线索
        RetrofitHelper.with(this).post("api/general/clues/shares")
                .param("content_id", fundCode)
                .param("type", "product")
                .callback(new BaseResponseCallback<EmptyResp>() {
                    @Override
                    public void onFailure(BaseResult baseResp) {

                    }

                    @Override
                    public void onSuccess(@Nullable EmptyResp value) {

                    }
                }).start();
    }

    // 添加基金到工作室
    private void addFundToStudio() {
        // Sends a single product entry for this fund as JSON. On success a toast is shown and the
        // "event_on_studio_edit" event is posted on LiveEventBus for whatever observes that key.
        List<ProductEditBean> list = new ArrayList<>();
        list.add(new ProductEditBean(getFundInfoFromIntent().fundCode, true, false));
        RetrofitHelper.with(this)
                .post("api/general/focus-on-products/operation")
                .param("data", list)
                .mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(@Nullable BaseResult value) {
                        showSuccess(getString(R.string.fund_detail_add_fund_to_studio_success));
                        LiveEventBus.get("event_on_studio_edit", String.class).post("event_on_studio_edit");
                    }
                })
                .start();
    }

    // 展示选择器
    private void showTimePicker() {
        // Opens a bottom picker of PRIVATE_FUND_DATE choices preselected at the performance bean's
        // current timeSelection; nothing opens if the list has no 702 row.
        int pos = findItemPosition(702);
        PrivateFundDetailBean.FundAchievesBean achievesBean = null;
        if (pos != -1) {
            achievesBean = (PrivateFundDetailBean.FundAchievesBean) adapter.getItem(pos);
        }
        if (achievesBean != null) {
            final PrivateFundDetailBean.FundAchievesBean selectedItem = achievesBean;
            PickerDataBean pickerData = new PickerDataBean(PickerDataBean.PickerType.PRIVATE_FUND_DATE);
            pickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 indexes the same list that was handed to setPicker below.
                    PickerDataBean.PickerData dateType = pickerData.getPickerData().get(options1);
                    selectedItem.timeSelection = dateType.getType();
                    // The old result is cleared and the row redrawn before the new request, so it
                    // does not show figures for the previous period meanwhile.
                    selectedItem.fundDetailResp = null;
                    adapter.refreshNotifyItemChanged(pos);
                    loadPerformance(selectedItem.timeSelection);
                }
            }).setLayoutRes(R.layout.layout_pickerview_common, new com.bigkoo.pickerview.listener.CustomListener() {
                @Override
                public void customLayout(View view) {
                    TextView tvConfirm = view.findViewById(R.id.tv_confirm);
                    tvConfirm.setBackgroundColor(ContextCompat.getColor(PrivateFundDetailActivity.this, R.color.color_red));
                    TextView title = view.findViewById(R.id.tv_title);
                    title.setText("请选择");
                    View.OnClickListener listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getId() == R.id.tv_confirm) {
                                // Confirm makes the picker report the current selection to
                                // onOptionsSelect; both confirm and cancel then dismiss it.
                                pickerView.returnData();
                            }
                            pickerView.dismiss();
                        }
                    };
                    tvConfirm.setOnClickListener(listener);
                    view.findViewById(R.id.tv_cancel).setOnClickListener(listener);
                }
            })
                    .setBgColor(ContextCompat.getColor(this, R.color.top_bar_background))
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.color_sub_text))
                    .setTextColorOut(ContextCompat.getColor(this, R.color.color_main_text))
                    .setDividerColor(ContextCompat.getColor(this, R.color.color_divider))
                    .setLineSpacingMultiplier(2f)
                    .setItemVisibleCount(7)
                    .setSelectOptions(pickerData.getTypeIndex(achievesBean.timeSelection))
                    .isDialog(true)
                    .setOutSideCancelable(true)
                    .build();

            pickerView.setPicker(pickerData.getPickerData());
            // The dialog container takes its layout params from DialogHelper, which sizes it as a
            // bottom dialog using the given height resource.
            pickerView.getDialogContainerLayout().setLayoutParams(DialogHelper.showBottomDialog(pickerView.getDialog(), R.dimen.report_filter_height));
            pickerView.show();
        }
    }

    /**
     * Same picker setup as showTimePicker, over FUND_TYPE choices preselected at typeSelection.
     */
    private void showFundTypePicker() {
        int pos = findItemPosition(702);
        PrivateFundDetailBean.FundAchievesBean achievesBean = null;
        if (pos != -1) {
            achievesBean = (PrivateFundDetailBean.FundAchievesBean) adapter.getItem(pos);
        }
        if (achievesBean != null) {
            final PrivateFundDetailBean.FundAchievesBean selectedItem = achievesBean;
            PickerDataBean pickerData = new PickerDataBean(PickerDataBean.PickerType.FUND_TYPE);
            pickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    PickerDataBean.PickerData dataType = pickerData.getPickerData().get(options1);
                    // Only the bean's typeSelection changes and the row is redrawn; no request is
                    // made.
                    selectedItem.typeSelection = dataType.getType();
                    adapter.refreshNotifyItemChanged(pos);
                }
            }).setLayoutRes(R.layout.layout_pickerview_common, new com.bigkoo.pickerview.listener.CustomListener() {
                @Override
                public void customLayout(View view) {
                    TextView tvConfirm = view.findViewById(R.id.tv_confirm);
                    tvConfirm.setBackgroundColor(ContextCompat.getColor(PrivateFundDetailActivity.this, R.color.color_red));
                    TextView title = view.findViewById(R.id.tv_title);
                    title.setText("请选择");
                    View.OnClickListener listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getId() == R.id.tv_confirm) {
                                pickerView.returnData();
                            }
                            pickerView.dismiss();
                        }
                    };
                    tvConfirm.setOnClickListener(listener);
                    view.findViewById(R.id.tv_cancel).setOnClickListener(listener);
                }
            })
                    .setBgColor(ContextCompat.getColor(this, R.color.top_bar_background))
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.color_sub_text))
                    .setTextColorOut(ContextCompat.getColor(this, R.color.color_main_text))
                    .setDividerColor(ContextCompat.getColor(this, R.color.color_divider))
                    .setLineSpacingMultiplier(2f)
                    .setItemVisibleCount(7)
                    .setSelectOptions(pickerData.getTypeIndex(achievesBean.typeSelection))
                    .isDialog(true)
                    .setOutSideCancelable(true)
                    .build();

            pickerView.setPicker(pickerData.getPickerData());
            pickerView.getDialogContainerLayout().setLayoutParams(DialogHelper.showBottomDialog(pickerView.getDialog(), R.dimen.report_filter_height));
            pickerView.show();
        }
    }

    // 获取基金信息
    private FundDetailActivity.SimpleFundInfo getFundInfoFromIntent() {
        // Returns null when the extra is absent; initData finishes the page in that case, so later
        // callers use it without checks.
        return getIntent().getParcelableExtra("intent_data");
    }

    // 设置页面状态
    private void setLoadState(boolean success, int stateCode) {
        // Success shows the list, share icon and bottom group; failure hides both and shows the
        // retry view configured for the given status code.
        if (success) {
            getBinding().topBar.setRightImageVisible(true);
            stateView.showContent();
            getBinding().bottomGroup.setVisibility(View.VISIBLE);
        } else {
            EmptyViewHelper.setRetryState(retryView, stateCode, view -> onRetryClick(view));
            getBinding().topBar.setRightImageVisible(false);
            getBinding().bottomGroup.setVisibility(View.GONE);
            stateView.showError();
        }
    }

    // 展示分享弹框
    private void showShareDialog() {
        List<IShareAction> shareActions = new ArrayList<>();
        String shareUrl = "";
        // User type 2 gets one share link builder and every other type another; both combine the
        // options' h5 base url, the fund code and the response name.
        if (NiujiApp.getApp().getUserType() == 2) {
            shareUrl = FundToolUtils.getPrivateFundShareDetail(ShareUtil.INSTANCE.getOptions().h5Url, getFundInfoFromIntent().fundCode, fundDetailResp.data.ProductNameAbbr);
        } else {
            shareUrl = FundToolUtils.getUserPrivateFundShareDetail(ShareUtil.INSTANCE.getOptions().h5Url, getFundInfoFromIntent().fundCode, fundDetailResp.data.ProductNameAbbr);
        }
        // The share title comes from the intent name, while the link uses the name from the
        // response.
        String title = getFundInfoFromIntent().fundName;
        String desc = "";
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_share);
        UserInfoResp userInfoResp = NiujiApp.getApp().getUserInfo();
        // User type 1 gets a fixed description; other types get the studio name, or an empty
        // string, followed by a studio-share suffix.
        if (NiujiApp.getApp().getUserType() == 1) {
            desc = "我在关注这只基金，一起来看看~";
        } else {
            desc = (userInfoResp != null && userInfoResp.studio != null && userInfoResp.studio.name != null) ? userInfoResp.studio.name : "";
            desc += "工作室分享";
        }
        shareActions.add(new WxSessionShareAction(this, shareUrl, title, desc, icon));
        shareActions.add(new WxCircleShareAction(this, shareUrl, title, desc, icon));
        shareActions.add(new ScreenShotAction());
        // The add-to-studio action is offered only to user type 2.
        if (NiujiApp.getApp().getUserType() == 2) {
            shareActions.add(new Add2StudioAction());
        }
        final String finalShareUrl = shareUrl;
        DialogHelper.showShareDialog(this, shareActions, new IShareAction.ShareClick() {
            @SuppressLint("CheckResult")
            @Override
            public boolean onAction(int actionType) {
                // The screenshot action opens the poster panel with a QR code of the same link;
                // both WeChat actions report the share so a clue is recorded.
                if (actionType == ScreenShotAction.TYPE_SCREEN_SHOT) {
                    setupShareButtons(finalShareUrl);
                } else if (actionType == Add2StudioAction.TYPE_ADD_TO_STUDIO) {
                    // 添加到工作室
                    addFundToStudio();
                } else if (actionType == WxSessionShareAction.TYPE_SESSION_SHARE || actionType == WxCircleShareAction.TYPE_CIRCLE_SHARE) {
                    reportShare(getFundInfoFromIntent().fundCode);
                }
                return false;
            }
        });
    }

    private void saveImage(final String shareUrl) {
        // Below Android Q the older gallery helper is used, and saveImageToGallery2 from Q on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ImageUtils.saveImageToGallery(PrivateFundDetailActivity.this, captureFundView());
        } else {
            ImageUtils.saveImageToGallery2(this, captureFundView());
        }
        setupShareButtons(shareUrl);
    }

    private void share2Circle(final String shareUrl) {
        // The captured poster is sent as an image; the boolean picks the chat target when true and
        // the moments target when false.
        Bitmap bitmap = captureFundView();
        WeChatShareUtils.shareBitmap(this, bitmap, false);
        setupShareButtons(shareUrl);
    }

    private void share2Session(final String shareUrl) {
        Bitmap bitmap = captureFundView();
        WeChatShareUtils.shareBitmap(this, bitmap, true);
        setupShareButtons(shareUrl);
    }

    // 截屏分享view
    private Bitmap captureFundView() {
        // The bitmap takes the poster frame's current width and height, so it needs the panel laid
        // out and visible.
        FrameLayout fundViewContent = getBinding().shareLayout.flShot;
        return ImageUtils.createBitmap(fundViewContent, fundViewContent.getWidth(), fundViewContent.getHeight());
    }

    // 切换分享面板的显示，并设置点击事件
    private void setupShareButtons(final String shareUrl) {
        // Toggles the poster panel: an open panel is animated out and hidden when the animation
        // stops, a hidden one is shown, animated in and given a fresh QR code. Click listeners are
        // wrapped in a DebouncedClickListener and reinstalled on every call.
        DebouncedClickListener listener = new DebouncedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.tv_share_wx) {
                    share2Session(shareUrl);
                    setupShareButtons(shareUrl);
                } else if (view.getId() == R.id.tv_share_circle) {
                    // 分享到微信朋友圈
                    share2Circle(shareUrl);
                    setupShareButtons(shareUrl);
                } else if (view.getId() == R.id.tv_share_save) {
                    // 保存到相册
                    saveImage(shareUrl);
                    setupShareButtons(shareUrl);
                } else if (view.getId() == R.id.bg_share
                        || view.getId() == R.id.tv_cancel) {
                    setupShareButtons(shareUrl);
                }
            }
        });

        getBinding().shareLayout.tvShareWx.setOnClickListener(listener);
        getBinding().shareLayout.bgShareView.setOnClickListener(listener);
        getBinding().shareLayout.flShot.setOnClickListener(listener);
        getBinding().shareLayout.flShare.setOnClickListener(listener);
        getBinding().shareLayout.tvShareWx.setOnClickListener(listener);
        getBinding().shareLayout.tvShareSave.setOnClickListener(listener);
        getBinding().shareLayout.tvShareCircle.setOnClickListener(listener);
        getBinding().shareLayout.tvCancel.setOnClickListener(listener);
        if (getBinding().shareLayout.shareContainer.getVisibility() == View.VISIBLE) {
            // 隐藏过渡动画
            ViewAnimator.animate(getBinding().shareLayout.bgShareView)
                    .alpha(1, 0)
                    .duration(300)
                    .andAnimate(getBinding().shareLayout.flShare)
                    .translationY(0, getBinding().shareLayout.flShare.getHeight())
                    .andAnimate(getBinding().shareLayout.flShot)
                    .alpha(1, 0)
                    .onStart(new AnimationListener.Start() {
                        @Override
                        public void onStart() {

                        }
                    })
                    .onStop(new AnimationListener.Stop() {
                        @Override
                        public void onStop() {
                            getBinding().shareLayout.shareContainer.setVisibility(View.GONE);
                        }
                    })
                    .start();
        } else {
            // The bottom sheet is measured with unspecified specs so its height is known for the
            // slide-up start even while the container is still hidden.
            getBinding().shareLayout.flShare.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            ViewAnimator.animate(getBinding().shareLayout.bgShareView)
                    .alpha(0, 1)
                    .andAnimate(getBinding().shareLayout.flShare)
                    .translationY(getBinding().shareLayout.flShare.getMeasuredHeight(), 0)
                    .andAnimate(getBinding().shareLayout.flShot)
                    .alpha(0, 1)
                    .duration(300)
                    .onStart(new AnimationListener.Start() {
                        @Override
                        public void onStart() {
                            // The container is made visible at the start so the animated views can
                            // be seen, and the QR code is rebuilt for the current link on each
                            // opening.
                            getBinding().shareLayout.shareContainer.setVisibility(View.VISIBLE);
                            createQrCode(shareUrl);
                        }
                    })
                    .start();
        }
    }

    public void createQrCode(String url) {
        if (!TextUtils.isEmpty(url)) {
            // The QR image size comes from a dimension resource and uses the lowest
            // error-correction level; an empty url leaves the previous image in place.
            int qrCodeSize = getResources().getDimensionPixelSize(R.dimen.create_poster_qr_code_size);
            getBinding().shareLayout.sdvQrCode.setImageBitmap(QrCodeUtils.createQRCode(url, qrCodeSize, ErrorCorrectionLevel.L));
        }
    }

    // 开始单聊聊天
    private void startSingleChat(String chatId, String chatTitle) {
        // Reads the current user's studio home settings before chatting. A status of 1 sets
        // MainActivity.sPendingFlag and shows a toast instead of opening the chat; any other
        // status opens it, and a response without data shows a network error.
        RetrofitHelper.with(this).get("api/v3/general/studios/{userId}/home-setting".replace("{userId}", NiujiApp.getApp().getNiujiUserId()))
                .showLoading()
                .callback(new BaseResponseCallback<NewStudioSettingsResp>() {
                    @Override
                    public void onSuccess(@Nullable NewStudioSettingsResp value) {
                        if (value != null && value.data != null) {
                            MainActivity.sPendingFlag = value.data.inquiringEntranceStatus == 1;
                            if (value.data.inquiringEntranceStatus == 1) {
                                showToast(getString(R.string.studio_disable_chat_diagnose_open));
                            } else {
                                IMHelper.INSTANCE.startSingleChat(PrivateFundDetailActivity.this, chatId, checkEmptyText(chatTitle));
                            }
                        } else {
                            showToast(getString(R.string.network_net_error));
                        }
                    }
                })
                .start();
    }

    /**
     * The tab index is mapped to an adapter position, with tabs 2 and 3 shifted past the history
     * item, so it depends on the item order built in initItemList. Positions past the end of the
     * list are ignored.
     */
    private void scrollToTab(int position) {
        // Tabs below 2 map to the same position, higher tabs skip one row: tab 1 goes to position
        // 1, tab 2 to 3 and tab 3 to 4.
        int target = position >= 2 ? position + 1 : position;
        if (target < adapter.getData().size()) {
            layoutManager.scrollToPositionWithOffset(target, getResources().getDimensionPixelOffset(R.dimen.studio_edit_tab_visible_distance));
            // Jumping to the first section hides the tab strip and resets the title here, matching
            // what the scroll listener does when position 0 is first visible.
            if (position == 0) {
                getBinding().tabLayout.setVisibility(View.GONE);
                refreshTitleBackground();
            }
        }
    }
}
