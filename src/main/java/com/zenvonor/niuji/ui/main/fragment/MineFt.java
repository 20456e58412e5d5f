/*
 * Drives a profile tab: it shows the signed-in user's details, two grids of tool shortcuts and an
 * optional banner carousel, all refreshed through one pull-to-refresh layout. initView registers
 * event-bus observers, paints the cached user at once and starts an automatic refresh. The refresh
 * listener reloads the user from the server and either hides the banners or fetches them,
 * depending on whether the installed version name equals the review version in the shared options.
 * Tool and banner taps route by string key or banner type to other screens. A type-4 banner tap
 * chains a promotion-URL request, an account-open record post and a web page, keeping the loading
 * dialog up between the first two steps.
 */
package com.zenvonor.niuji.ui.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.AuthResp;
import com.zenvonor.niuji.bean.response.MainBannerResp;
import com.zenvonor.niuji.bean.response.PromotionUrlResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.databinding.FtMineBinding;
import com.zenvonor.niuji.ui.adapter.MainBannerAdapter;
import com.zenvonor.niuji.ui.adapter.MineToolsAdapter;
import com.zenvonor.niuji.ui.diagnose.DiagnoseListActivity;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.ui.fund.FundManagerDetailActivity;
import com.zenvonor.niuji.ui.fund.MerchantCenterActivity;
import com.zenvonor.niuji.ui.main.activity.BalanceActivity;
import com.zenvonor.niuji.ui.mine.AuthActivity;
import com.zenvonor.niuji.ui.mine.AuthResultActivity;
import com.zenvonor.niuji.ui.mine.CompanyAuthActivity;
import com.zenvonor.niuji.ui.mine.CouponActivity;
import com.zenvonor.niuji.ui.mine.MyFollowActivity;
import com.zenvonor.niuji.ui.mine.MyInfoActivity;
import com.zenvonor.niuji.ui.mine.MyOrdersActivity;
import com.zenvonor.niuji.ui.mine.PersonalAuthActivity;
import com.zenvonor.niuji.ui.mine.SettingsActivity;
import com.zenvonor.niuji.ui.tools.activity.CalendarActivity;
import com.zenvonor.niuji.ui.tools.activity.CustomerCluesActivity;
import com.zenvonor.niuji.ui.tools.activity.CustomerManageActivity;
import com.zenvonor.niuji.ui.tools.activity.ReportActivity;
import com.zenvonor.niuji.ui.tools.activity.ToolsActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.ShareUtil;
import com.zenvonor.niuji.utils.ClickTracker;
import com.zenvonor.niuji.utils.AppVersionUtil;
import com.zenvonor.niuji.utils.AvatarLoader;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import com.zenvonor.niuji.utils.PagingState;

/**
 * Both grid adapters are created in initListener, and the click listeners there read items back
 * from them by position, so the adapters and listeners have to be set up together.
 */
public class MineFt extends BaseFragment<FtMineBinding> {

    /**
     * Backs the service grid with eight string keys; each key must match a case label in its click
     * listener's switch, or a tap on it does nothing.
     */
    private MineToolsAdapter toolsAdapter;
    /**
     * Backs the personal grid with four string keys. Its listener has no auth check, unlike the
     * service grid's.
     */
    private MineToolsAdapter userToolsAdapter;
    /**
     * Guards loadUserInfo against overlapping requests: it is set just before a request starts and
     * cleared in both the success and failure callbacks. reset() is called at the start of every
     * refresh, before loadUserInfo.
     */
    private final PagingState loadState = new PagingState();

    @Override
    public int getLayoutId() {
        return R.layout.ft_mine;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * Starts with light status-bar icons, which match the white title the scroll listener restores
     * while the header alpha is 0.5 or below.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Observers are registered before the first refresh, so edits, invitation results or auth
        // submissions posted from here on also trigger a reload.
        registerLiveEvent();

        // Paints whatever user is already held by the app so the page is filled before the network
        // answers; a null cached user leaves the views as laid out, because applyUserInfo returns
        // at once on null.
        applyUserInfo(NiujiApp.getApp().getUserInfo());
        // Triggers the refresh header and its OnRefreshListener, so the first load takes the same
        // path as a manual pull.
        getBinding().srlMine.autoRefresh();
    }

    @Override
    public void initListener(View view, Bundle savedInstanceState) {

        // Pads the top bar below the status bar. The refresh header's colour is then chosen by
        // user type: type 1 gets red, any other type gets the accent colour.
        ImmersionBar.setTitleBar(this, getBinding().topBar);
        ((MaterialHeader) getBinding().srlMine.getRefreshHeader())
                .setColorSchemeColors(ContextCompat.getColor(getActivity(), NiujiApp.getApp().getUserType() == 1 ? R.color.color_red : R.color.colorAccent));
        // Each pull reloads the user info and, separately, decides whether banners are shown at
        // all.
        getBinding().srlMine.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadState.reset();
                loadUserInfo();
                // When the options exist and the version name equals reviewVersionAndroid, the
                // banners are hidden without any request; when the options are null or the
                // versions differ, the banners are fetched. For example, if the installed and
                // review version names are equal, applyBanners(null) hides both the carousel and
                // its indicator.
                if (ShareUtil.INSTANCE.getOptions() != null
                        && AppVersionUtil.getVersionName(NiujiApp.getApp()).equals(ShareUtil.INSTANCE.getOptions().reviewVersionAndroid)) {
                    applyBanners(null);
                } else {
                    loadBanners();
                }
            }
        });

        // The order added here is the grid order: with four columns, these eight keys fill two
        // full rows.
        toolsAdapter = new MineToolsAdapter(0);
        List<String> data = new ArrayList<>();
        data.add("customer_manage");
        data.add("daily");
        data.add("work_report");
        data.add("merchant_center");
        data.add("helper");
        data.add("fund_tools");
        data.add("inquiry");
        data.add("more");
        toolsAdapter.setList(data);

        // Four keys fill exactly one row of the four-column grid.
        userToolsAdapter = new MineToolsAdapter(1);
        List<String> data2 = new ArrayList<>();
        data2.add("niujiao");
        data2.add("my_orders");
        data2.add("my_follow");
        data2.add("coupons");
        userToolsAdapter.setList(data2);

        // Fixed size and disabled nested scrolling let both grids move with the outer
        // NestedScrollView instead of scrolling on their own.
        getBinding().rvCourse.setHasFixedSize(true);
        getBinding().rvCourse.setNestedScrollingEnabled(false);
        getBinding().rvCourse.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        getBinding().rvCourse.setAdapter(userToolsAdapter);

        getBinding().rvService.setHasFixedSize(true);
        getBinding().rvService.setNestedScrollingEnabled(false);
        getBinding().rvService.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        getBinding().rvService.setAdapter(toolsAdapter);

        /*----- 滚动监听 -----*/
        final int alphaScrollDistance = getResources().getDimensionPixelSize(R.dimen.alpha_scroll_distance);
        // Fades the top bar in as the page scrolls, and switches the title and status-bar colours
        // when the fade passes halfway.
        getBinding().nsvMine.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            // Remembers which colour scheme was last applied, so colours are changed only when the
            // 0.5 threshold is crossed, not on every scroll event.
            private boolean titleDark;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // The alpha grows linearly with scroll distance and is not capped here. For
                // example, with a distance of 200 px, scrollY 150 gives 0.75 (dark title and dark
                // status font), and scrollY 80 gives 0.4 (white title).
                float alpha = Math.abs((float) scrollY) / alphaScrollDistance;
                /*----- 设置 Header 透明度 -----*/
                getBinding().topBar.setAlpha(alpha);
                /*----- 设置 TitleBar 字体颜色 -----*/
                if (alpha > 0.5f) {
                    // The scheme is already dark, so nothing is reapplied.
                    if (titleDark) {
                        return;
                    }
                    titleDark = true;
                    getBinding().topBar.setTitleColor(ContextCompat.getColor(getActivity(), R.color.color_main_text));
                    setStatusBarDarkFont(true);
                } else {
                    // The scheme is already light, so nothing is reapplied.
                    if (!titleDark) {
                        return;
                    }
                    titleDark = false;
                    getBinding().topBar.setTitleColor(ContextCompat.getColor(getActivity(), R.color.app_color_white));
                    setStatusBarDarkFont(false);
                }
            }
        });

        /*----- 点击事件 -----*/
        toolsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                String tool = toolsAdapter.getItem(position);
                // An item that can't be found at the position ends the tap with no effect.
                if (tool == null) {
                    return;
                }

                /*----- 检查权限 -----*/
                if (!tool.equals("more") && !checkUserAuth()) {
                    // Every key other than "more" stops here when checkUserAuth() returns false,
                    // so the auth gate runs before any navigation.
                    return;
                }

                /*----- 功能分流 -----*/
                switch (tool) {

                    case "clues":
                        navigateTo(CustomerCluesActivity.class);
                        break;

                    case "customer_manage":
                        navigateTo(CustomerManageActivity.class);
                        break;

                    case "daily":
                        navigateTo(CalendarActivity.class);
                        break;

                    case "work_report":
                        navigateTo(ReportActivity.class);
                        break;

                    case "more": {
                        /*----- 常用工具 -----*/
                        navigateTo(ToolsActivity.class);
                        break;
                    }

                    case "merchant_center": {
                        navigateTo(MerchantCenterActivity.class);
                        break;
                    }

                    case "data_analyse": {
                        /*----- 数据分析 -----*/
                        Bundle bundle = new Bundle();
                        // The int under "intent_data" tells the shared ToolsActivity which tool
                        // set to show. "helper" and "fund_tools" use the same pattern with their
                        // own constants.
                        bundle.putInt("intent_data", ToolsActivity.TYPE_DATA_ANALYSE);
                        navigateTo(ToolsActivity.class, bundle);
                        break;
                    }

                    case "helper": {
                        /*----- 小助手 -----*/
                        Bundle bundle = new Bundle();
                        bundle.putInt("intent_data", ToolsActivity.TYPE_HELPER);
                        navigateTo(ToolsActivity.class, bundle);
                        break;
                    }

                    case "fund_tools": {
                        /*----- 基金工具 -----*/
                        Bundle bundle = new Bundle();
                        bundle.putInt("intent_data", ToolsActivity.TYPE_FUND_TOOLS);
                        navigateTo(ToolsActivity.class, bundle);
                        break;
                    }

                    case "inquiry": {
                        /*----- 账本诊断 -----*/
                        UserInfoResp user = NiujiApp.getApp().getUserInfo();
                        // With no cached user the tap does nothing, and no toast is shown.
                        if (user != null) {
                            // Only auth category 5 with the diagnosis-admin flag set opens the
                            // diagnosis list. Category 5 without the flag gets a "contact
                            // business" toast, and any other category gets a toast saying the tool
                            // is unavailable for it.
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
                    }
                }
            }
        }, true);

        // Personal shortcuts navigate straight to their screens, with no auth check.
        userToolsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                String tool = userToolsAdapter.getItem(position);
                if (tool == null) {
                    return;
                }

                /*----- 功能分流 -----*/
                switch (tool) {

                    case "niujiao": {
                        navigateTo(BalanceActivity.class);
                        break;
                    }

                    case "my_orders": {
                        navigateTo(MyOrdersActivity.class);
                        break;
                    }

                    case "my_follow": {
                        navigateTo(MyFollowActivity.class);
                        break;
                    }

                    case "coupons": {
                        navigateTo(CouponActivity.class);
                        break;
                    }

                }
            }
        });

        // The layout's click bindings call the methods of this presenter.
        getBinding().setPresenter(new ClickPresenter());

        // The label depends on the current user type: type 1 shows the switch-to-private-side
        // text, and any other type shows the switch-to-user-side text.
        getBinding().authButton.setText(NiujiApp.getApp().getUserType() == 1 ? "切换到私域端" : "切换到用户端");
    }

    /**
     * Each handler first returns when isDoubleClick() reports a repeat tap, so rapid taps don't
     * open the same screen twice.
     */
    public class ClickPresenter {

        public void goEditUserInfo(View view) {

            if (isDoubleClick()) {
                return;
            }

            navigateTo(MyInfoActivity.class);
        }

        public void goSettings(View view) {

            if (isDoubleClick()) {
                return;
            }

            navigateTo(SettingsActivity.class);
        }

        public void onAuthClick(View view) {

            if (isDoubleClick()) {
                return;
            }

            checkAuthStatus();
        }

        public void goClues(View view) {

            if (isDoubleClick()) {
                return;
            }

            // Both clue entries open the same activity; only the tab constant under "intent_data"
            // differs between them.
            Bundle bundle = new Bundle();
            bundle.putInt("intent_data", CustomerCluesActivity.TAB_FIRST);
            navigateTo(CustomerCluesActivity.class, bundle);
        }

        public void goCluesShare(View view) {

            if (isDoubleClick()) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putInt("intent_data", CustomerCluesActivity.TAB_SECOND);
            navigateTo(CustomerCluesActivity.class, bundle);
        }

        public void goCustomerManage(View view) {

            if (isDoubleClick()) {
                return;
            }

            navigateTo(CustomerManageActivity.class);
        }

        public void onSwitchClientType(View view) {

            if (isDoubleClick()) {
                return;
            }

            // Flips type 1 to 2 and any other value to 1; for example, 0 becomes 1. Other screens
            // then learn of the switch through the posted bus event, which this fragment does not
            // observe itself.
            int type = NiujiApp.getApp().getUserType();
            NiujiApp.getApp().setUserType(type == 1 ? 2 : 1);
            LiveEventBus.get("event_on_switch_client_type", String.class).post("event_on_switch_client_type");
        }
    }

    /**
     * 检查认证状态
     */
    private void checkAuthStatus() {

        /*----- 已审核的无需请求接口(公司端消息单独提示) -----*/
        UserInfoResp user = NiujiApp.getApp().getUserInfo();
        // Users of type 1 or 2 return silently, and type 3 gets a toast. A null user or any other
        // type, such as 0, goes on to query the server; the auth group is shown only for type 0 in
        // applyUserInfo.
        if (user != null && (user.type == 1 || user.type == 2)) {
            return;
        }

        if (user != null && user.type == 3) {
            showToast("您为公司运营人员，不可认证");
            return;
        }

        // The status in the reply picks the screen: 0 opens the result page, 2 opens the company
        // form when data.type is 2 and the personal form otherwise, and 3 shows an
        // already-certified toast. A null body or any other status opens AuthActivity. Failures
        // fall through to the callback's default handling.
        RetrofitHelper
                .with(this)
                .get("api/v2/general/expert-infos")
                .showLoading()
                .callback(new BaseResponseCallback<AuthResp>() {
                    @Override
                    public void onSuccess(AuthResp data) {

                        /*----- 根据认证状态跳转页面 -----*/
                        if (data != null) {
                            if (data.status == 0) {
                                navigateTo(AuthResultActivity.class);
                            }
                            else if (data.status == 2) {
                                if (data.type == 2) {
                                    navigateTo(CompanyAuthActivity.class);
                                } else {
                                    navigateTo(PersonalAuthActivity.class);
                                }
                            }
                            else if (data.status == 3) {                                        //已认证
                                showToast("您已认证");
                            }
                            else {
                                navigateTo(AuthActivity.class);
                            }
                        }
                        else {
                            navigateTo(AuthActivity.class);
                        }
                    }
                })
                .start();
    }

    private void loadBanners() {

        // Requests the banner list filtered by id 11. Failure is swallowed without calling super,
        // so the carousel keeps whatever state it had before.
        RetrofitHelper
                .with(this)
                .get("api/general/banners")
                .param("filter[id]", 11)
                .callback(new BaseResponseCallback<MainBannerResp>() {
                    @Override
                    public void onSuccess(MainBannerResp data) {
                        applyBanners(data);
                    }

                    @Override
                    public void onFailure(BaseResult baseResult) {
                        // 忽略加载失败
                    }
                })
                .start();
    }

    private void applyBanners(MainBannerResp data) {

        // A null response, a null list or an empty list all hide both the carousel and its
        // indicator.
        if (data == null || data.data == null || data.data.isEmpty()) {

            getBinding().bannerMain.setVisibility(View.GONE);
            getBinding().indicatorBanner.setVisibility(View.GONE);
        } else {

            List<MainBannerResp.BannerBean> dataList = new ArrayList<>();

            /*----- 获取新数据 -----*/
            if (data.data.size() > 5) {
                // Only the first five banners are shown. For example, eight returned banners give
                // five slides, and three give three.
                for (int i = 0; i < 5; i++) {
                    dataList.add(data.data.get(i));
                }
            } else {
                dataList.addAll(data.data);
            }

            /*----- 添加浏览记录 -----*/
            for (MainBannerResp.BannerBean banner : dataList) {
                // One browse record is queued for each displayed banner, then a single upload is
                // triggered for the batch.
                ClickTracker.getInstance().addBrowse(2, String.valueOf(banner.id), 1);
            }
            ClickTracker.getInstance().uploadClues();

            MainBannerAdapter bannerAdapter = new MainBannerAdapter(dataList);
            bannerAdapter.setOnBannerListener(new OnBannerListener<MainBannerResp.BannerBean>() {
                @Override
                public void OnBannerClick(MainBannerResp.BannerBean data, int position) {
                    // A placeholder banner whose image is "default" ignores taps and records no
                    // click.
                    if ("default".equals(data.img)) {
                        return;
                    }

                    /*----- 行为记录 -----*/
                    ClickTracker.getInstance().addClick(2, String.valueOf(data.id), 1);

                    //网页
                    if (data.type == 1 && data.url != null && data.url.startsWith("http")) {
                        // Type 1 opens a web page only when the URL starts with "http"; type 1
                        // with any other URL does nothing. Type 2 passes the URL field as the
                        // manager key, and type 3 wraps it in SimpleFundInfo. Type 4 treats the
                        // URL as a promotion code id and the banner id as the extras. Any other
                        // type does nothing after the click is recorded.
                        Bundle bundle = new Bundle();
                        bundle.putString("title", data.name);
                        bundle.putString("url", data.url);
                        navigateTo(X5WebActivity.class, bundle);
                    }
                    //基金经理
                    else if (data.type == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("intent_data", data.url);
                        navigateTo(FundManagerDetailActivity.class, bundle);
                    }
                    else if (data.type == 3) {
                        Bundle bundle2 = new Bundle();
                        bundle2.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(data.url, "基金详情"));
                        navigateTo(FundDetailActivity.class, bundle2);
                    }
                    //推广链接
                    else if (data.type == 4) {
                        requestPromotionUrl(data.url, String.valueOf(data.id));
                    }
                }
            });

            getBinding().bannerMain.setAdapter(bannerAdapter);
            // The indicator test uses the full returned list, not the capped list, so two or more
            // returned banners show the indicator.
            if (data.data.size() > 1) {
                getBinding().indicatorBanner.setVisibility(View.VISIBLE);
                getBinding().bannerMain.setIndicator(getBinding().indicatorBanner, false);
            } else {
                getBinding().indicatorBanner.setVisibility(View.GONE);
            }
            getBinding().bannerMain.setVisibility(View.VISIBLE);
        }
    }

    private void loadUserInfo() {

        // A refresh during an in-flight request returns here; the header is then finished by that
        // earlier request's callback.
        if (loadState.isLoading()) {
            return;
        }
        loadState.setLoading(true);

        RetrofitHelper
                .with(this)
                .get("api/general/users")
                .callback(new BaseResponseCallback<UserInfoResp>() {
                    @Override
                    public void onSuccess(UserInfoResp data) {

                        // The fresh user is stored app-wide before the views are repainted, so
                        // later reads such as the inquiry check and checkAuthStatus see it.
                        NiujiApp.getApp().setUser(data);
                        loadState.setLoading(false);
                        getBinding().srlMine.finishRefresh();

                        applyUserInfo(data);
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        // Default failure handling is kept here, unlike the banner load, before
                        // the guard is cleared and the header is stopped.
                        super.onFailure(result);

                        loadState.setLoading(false);
                        getBinding().srlMine.finishRefresh();
                    }
                })
                .start();
    }

    /**
     * 请求推广链接
     *
     * @param codeId 推广码 ID
     */
    private void requestPromotionUrl(String codeId, String extras) {

        // The dialog stays up after success so it covers the follow-up post; both branches that
        // don't continue to submitAccountOpen dismiss it themselves. A non-empty URL continues the
        // chain, an empty URL shows a "feature closed" toast, and a null body shows the
        // network-error string.
        RetrofitHelper.with(this)
                .get("api/general/promotion-url")
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .param("code_id", codeId)
                .callback(new BaseResponseCallback<PromotionUrlResp>() {
                    @Override
                    public void onSuccess(PromotionUrlResp data) {

                        if (data != null && data.data != null) {
                            if (!TextUtils.isEmpty(data.data.promotionUrl)) {
                                submitAccountOpen(codeId, data.data.promotionUrl, extras);
                            } else {
                                dismissLoading();
                                showToast("功能已关闭，暂时无法跳转");
                            }
                        } else {
                            dismissLoading();
                            showToast(getString(R.string.network_net_error));
                        }
                    }
                })
                .start();
    }

    /**
     * 提交开户记录
     *
     * @param codeId      :  推广码 ID
     * @param promotePath : 推广链接地址
     * @param extras      : 附加参数
     */
    private void submitAccountOpen(String codeId, String promotePath, String extras) {

        // Posts the account-open record with type 2. Success and failure both open the web page,
        // so a failed record never blocks the user from reaching the link.
        RetrofitHelper.with(this)
                .post("api/general/account-open-aggregations")
                .showLoading()
                .param("code_id", codeId)
                .param("type", 2)
                .param("extra", extras)
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult data) {
                        openAccountWebPage(promotePath);
                    }

                    @Override
                    public void onFailure(BaseResult baseResult) {
                        openAccountWebPage(promotePath);
                    }
                })
                .start();
    }

    private void openAccountWebPage(String promotePath) {
        // Opens the promotion link in the in-app browser, titled "开户" (account opening).
        Bundle bundle = new Bundle();
        bundle.putString("title", "开户");
        bundle.putString("url", promotePath);
        navigateTo(X5WebActivity.class, bundle);
    }

    private void applyUserInfo(UserInfoResp data) {

        // A null user leaves every view untouched.
        if (data == null) {
            return;
        }

        // Type 0 shows the auth group, types 1 and 2 show the service group, and any other type,
        // for example 3, shows neither. The avatar loader falls back to an empty string when items
        // or the avatar is null.
        getBinding().gpAuth.setVisibility(data.type == 0 ? View.VISIBLE : View.GONE);
        getBinding().gpService.setVisibility(data.type == 1 || data.type == 2 ? View.VISIBLE : View.GONE);
        AvatarLoader.loadLargeAvatar(this, getBinding().avatar, data.items != null && data.items.avatar != null ? data.items.avatar : "");
        getBinding().setUser(data);
    }

    /**
     * All three observers only trigger autoRefresh, so each event reloads both the user and the
     * banners. They are tied to this fragment as lifecycle owner.
     */
    private void registerLiveEvent() {

        //编辑个人信息
        LiveEventBus
                .get("event_on_own_info_edit", UserInfoResp.class)
                .observe(this, new Observer<UserInfoResp>() {
                    @Override
                    public void onChanged(UserInfoResp user) {
                        getBinding().srlMine.autoRefresh();
                    }
                });

        //邀请处理结果
        LiveEventBus
                .get("event_on_deal_invitation", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String response) {
                        getBinding().srlMine.autoRefresh();
                    }
                });

        //认证提交
        LiveEventBus
                .get("event_on_auth_submit", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String response) {
                        getBinding().srlMine.autoRefresh();
                    }
                });
    }

}
