/*
 * Builds the signed-in user's personal page: a profile header, a wallet summary for some user
 * types, a grid of tool shortcuts, a banner carousel of at most five items, and buttons that lead
 * to other screens. Pull-to-refresh drives the data path. It resets the loading state, fetches the
 * user record, stores it on the app object, redraws the header, reloads the user-type icon and,
 * for user types 1 and 2, fetches the wallet. The options cached in ShareUtil are read throughout.
 * When the running version name equals their reviewVersionAndroid, the fund tool, the banners and
 * the trade row are withheld. Layout clicks go through ClickHandler, and most actions reach the
 * activity through static forwarding helpers that take the activity as their first argument.
 */
package com.zenvonor.niuji.ui.main.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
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
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.AuthResp;
import com.zenvonor.niuji.bean.response.MFBuyResp;
import com.zenvonor.niuji.bean.response.MainBannerResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.PromotionUrlResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.bean.response.WalletInfoResp;
import com.zenvonor.niuji.databinding.AcMineBinding;
import com.zenvonor.niuji.ui.adapter.MainBannerAdapter;
import com.zenvonor.niuji.ui.adapter.MineToolsAdapter;
import com.zenvonor.niuji.ui.circle.MyCircleActivity;
import com.zenvonor.niuji.ui.community.activity.DynamicActivity;
import com.zenvonor.niuji.ui.course.activity.NewCourseActivity;
import com.zenvonor.niuji.ui.diagnose.DiagnoseListActivity;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.ui.fund.FundManagerDetailActivity;
import com.zenvonor.niuji.ui.fund.MerchantCenterActivity;
import com.zenvonor.niuji.ui.live.activity.MyLessonActivity;
import com.zenvonor.niuji.ui.mine.AuthActivity;
import com.zenvonor.niuji.ui.mine.AuthResultActivity;
import com.zenvonor.niuji.ui.mine.CompanyAuthActivity;
import com.zenvonor.niuji.ui.mine.CouponActivity;
import com.zenvonor.niuji.ui.mine.MyFollowActivity;
import com.zenvonor.niuji.ui.mine.MyInfoActivity;
import com.zenvonor.niuji.ui.mine.MyOrdersActivity;
import com.zenvonor.niuji.ui.mine.PersonalAuthActivity;
import com.zenvonor.niuji.ui.mine.SettingsActivity;
import com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity;
import com.zenvonor.niuji.ui.tools.activity.CustomerCluesActivity;
import com.zenvonor.niuji.ui.tools.activity.CustomerManageActivity;
import com.zenvonor.niuji.ui.tools.activity.ToolsActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.AppVersionUtil;
import com.zenvonor.niuji.utils.AvatarLoader;
import com.zenvonor.niuji.utils.ClickTracker;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.ShareUtil;
import com.zenvonor.niuji.utils.TextHelper;
import com.zenvonor.niuji.widget.dialog.ViewDialog;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.listener.OnBannerListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.zenvonor.niuji.utils.PagingState;

/**
 * Each network call is built with RetrofitHelper.with(this), so its callbacks run against this
 * activity and may touch its binding directly.
 */
public class MineActivity extends BaseActivity<AcMineBinding> {

    /**
     * Created in initIntent and read back through getToolsAdapter when a grid item is tapped. It
     * is null until initIntent has run.
     */
    private MineToolsAdapter toolsAdapter;
    /**
     * Guards loadUserInfo so that only one user request runs at a time. It is reset when each
     * refresh starts, and both callbacks of the request set loading back to false.
     */
    private final PagingState loadingState = new PagingState();

    /**
     * Returning true makes the layout a data-binding layout, which the setPresenter and setUser
     * calls on the binding depend on.
     */
    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_mine;
    }

    @Override
    public void initView() {

    }


    /**
     * Bound to the layout as its presenter, so each public method here is a click target that
     * receives the tapped View. Nearly every method first asks an is...Blocked helper, which
     * returns isDoubleClick(), so a rapid second tap is dropped before any navigation or request
     * happens.
     */
    public class ClickHandler {

        public void sendDynamic(View view) {
            if (isDynamicBlocked(MineActivity.this)) return;
            openDynamic(MineActivity.this, DynamicActivity.class);
        }

        /**
         * Toggles the stored user type: 1 becomes 2, and any other value, including 2 or 0,
         * becomes 1. It then posts the switch event. This activity does not subscribe to that key,
         * so other observers must react to it.
         */
        public void onSwitchClientType(View view) {
            if (isSwitchClientTypeBlocked(MineActivity.this)) return;
            int type = NiujiApp.getApp().getUserType();
            NiujiApp.getApp().setUserType(type == 1 ? 2 : 1);
            LiveEventBus
                    .get("event_on_switch_client_type", String.class)
                    .post("event_on_switch_client_type");
        }

        public void goCircle(View view) {
            if (isCircleBlocked(MineActivity.this)) return;
            // checkUserAuth is inherited. When it returns false the navigation is skipped, and any
            // prompt is left to that method.
            if (!checkUserAuth()) return;
            openMyCircle(MineActivity.this, MyCircleActivity.class);
        }

        public void goClues(View view) {
            if (isCluesBlocked(MineActivity.this)) return;
            Bundle bundle = new Bundle();
            // Both clue buttons open the same CustomerCluesActivity and differ only in the tab
            // constant put under "intent_data": TAB_FIRST here, TAB_SECOND in goCluesShare.
            bundle.putInt("intent_data", CustomerCluesActivity.TAB_FIRST);
            startCustomerClues(MineActivity.this, CustomerCluesActivity.class, bundle);
        }

        public void goCluesShare(View view) {
            if (isCluesShareBlocked(MineActivity.this)) return;
            Bundle bundle = new Bundle();
            bundle.putInt("intent_data", CustomerCluesActivity.TAB_SECOND);
            startCustomerCluesShare(MineActivity.this, CustomerCluesActivity.class, bundle);
        }

        public void goCustomerManage(View view) {
            if (isCustomerManageBlocked(MineActivity.this)) return;
            openCustomerManage(MineActivity.this, CustomerManageActivity.class);
        }

        public void goEditUserInfo(View view) {
            if (isEditUserBlocked(MineActivity.this)) return;
            openEditUserInfo(MineActivity.this, MyInfoActivity.class);
        }

        public void goStudioSettings(View view) {
            if (isStudioBlocked(MineActivity.this)) return;
            openStudioSettings(MineActivity.this, NewStudioSettingActivity.class);
        }

        public void goCourse(View view) {
            if (isCourseBlocked(MineActivity.this)) return;
            openNewCourse(MineActivity.this, NewCourseActivity.class);
        }

        /**
         * The book diagnosis list opens only for authorized users whose authCategory is 5 and
         * whose isVisibleDiagnosisBooksAdmin flag is set. Category 5 without the flag shows one
         * toast, and any other category shows another. When no user info is cached, the tap
         * silently does nothing.
         */
        public void goInquiry(View view) {
            if (isInquiryBlocked(MineActivity.this)) return;
            if (!checkUserAuth()) return;
            UserInfoResp userInfo = NiujiApp.getApp().getUserInfo();
            if (userInfo != null) {
                if (userInfo.authCategory == 5) {
                    if (userInfo.isVisibleDiagnosisBooksAdmin) {
                        openDiagnoseList(MineActivity.this, DiagnoseListActivity.class);
                    } else {
                        showNoDiagnosePermission(MineActivity.this, "无法使用账本诊断工具，如有疑问请联系商务");
                    }
                } else {
                    showCategoryNoDiagnose(MineActivity.this, "当前类别无法使用账本诊断工具");
                }
            }
        }

        public void goMerchantCenter(View view) {
            if (isMerchantCenterBlocked(MineActivity.this)) return;
            openMerchantCenter(MineActivity.this, MerchantCenterActivity.class);
        }

        public void goTools(View view) {
            if (isToolsBlocked(MineActivity.this)) return;
            if (!checkUserAuth()) return;
            openTools(MineActivity.this, ToolsActivity.class);
        }

        public void goLive(View view) {
            if (isLiveBlocked(MineActivity.this)) return;
            if (!checkUserAuth()) return;
            openMyLesson(MineActivity.this, MyLessonActivity.class);
        }

        /**
         * Shows a confirm dialog offering to copy a link instead of opening a screen.
         */
        public void onCourseClick(View view) {
            if (isCourseTutorialBlocked(MineActivity.this)) return;
            showCourseTutorial(MineActivity.this);
        }

        /**
         * Runs checkAuthStatus, which may return at once, show a toast, or query the server and
         * route to one of several authentication screens.
         */
        public void onAuthClick(View view) {
            if (isAuthBlocked(MineActivity.this)) return;
            startAuthFlow(MineActivity.this);
        }

        /**
         * Opens the fast-open web page, fetching the options first if none are cached.
         */
        public void onFastOpenClick(View view) {
            if (isFastOpenBlocked(MineActivity.this)) return;
            startFastOpen(MineActivity.this);
        }

        public void goTrade(View view) {
            if (isTradeBlocked(MineActivity.this)) return;
            openTrade(MineActivity.this, TradeActivity.class);
        }
    }

    /**
     * Left empty; the event-bus subscriptions are made in initListener.
     */
    @Override
    public void initObserver() {

    }

    /**
     * Paints the cached user first so the header is not blank while the network loads. It then
     * resolves the user-type icon from the cached or fetched options. autoRefresh fires the
     * refresh listener set in initIntent, which reloads the user and the banners. loadUserInfo
     * calls loadOptionsForUser again with the fresh record.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        showUserInfo(NiujiApp.getApp().getUserInfo());
        loadOptionsForUser(NiujiApp.getApp().getUserInfo());
        getBinding().refreshLayout.autoRefresh();
    }

    @Override
    public void initImmersionBar() {
        // Dark status-bar font here matches the untinted top state. The scroll listener in
        // initIntent switches it later through setTitleBarTransparent.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(true, 0.2f)
                .flymeOSStatusBarFontColor(R.color.tui_status_bar_font_color)
                .init();
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        getBinding().topBar.setRightImageClick(v -> openSettings(MineActivity.this, SettingsActivity.class));
        // ImmersionBar.setTitleBar pads the top bar so its content sits below the status bar in
        // the immersive layout.
        ImmersionBar.setTitleBar(this, getBinding().topBar);
        ((MaterialHeader) getBinding().refreshLayout.getRefreshHeader()).setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent));
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The shared loading state is reset before reloadUserInfo reaches loadUserInfo's
                // isLoading guard, so each pull starts from the state that reset leaves.
                getLoadingState(MineActivity.this).reset();
                reloadUserInfo(MineActivity.this);
                OptionsResp options = ShareUtil.INSTANCE.getOptions();
                // Missing options count as normal mode, and banners load. For example, if the app
                // version name and reviewVersionAndroid are both "3.2.0", the else branch passes
                // null to showBanners, which hides the banner and its indicator.
                if (options == null
                        || !AppVersionUtil.getVersionName(NiujiApp.getApp())
                        .equals(options
                                .reviewVersionAndroid)) {
                    reloadBanners(MineActivity.this);
                } else {
                    //审核模式，删除banner
                    showBanners(MineActivity.this, null);
                }
            }
        });
        // The grid lists five tools normally, and four in review mode because "fund" is left out.
        // The column count is toolType.size() > 4 ? 5 : 4, so either count fits on one row: 5
        // items use 5 columns, 4 items use 4.
        toolsAdapter = new MineToolsAdapter(1);
        List<String> toolType = new ArrayList<>();
        toolType.add("niujiao");
        toolType.add("my_orders");
        OptionsResp options = ShareUtil.INSTANCE.getOptions();
        if (options == null
                || !AppVersionUtil.getVersionName(NiujiApp.getApp())
                .equals(options
                        .reviewVersionAndroid)) {
            toolType.add("fund");
        }
        toolType.add("coupons");
        toolType.add("my_follow");
        toolsAdapter.setList(toolType);
        // The grid sits inside the NestedScrollView. Its own nested scrolling is turned off so the
        // outer scroll view moves the whole page.
        getBinding().recyclerView.setHasFixedSize(true);
        getBinding().recyclerView.setNestedScrollingEnabled(false);
        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(this, toolType.size() > 4 ? 5 : 4));
        getBinding().recyclerView.setAdapter(toolsAdapter);
        // Pixel distance over which the top overlay fades from transparent to opaque.
        int scrollDistance = getResources().getDimensionPixelSize(R.dimen.alpha_scroll_distance);
        getBinding().scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            // Records which side of the 0.5 threshold was last applied, so the title colour and
            // status-bar font change only when the threshold is crossed, not on every scroll
            // event.
            private boolean titleScrolled;

            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // alpha = |scrollY| / scrollDistance. With a distance of 200 px, scrollY 150 gives
                // 0.75, so the title turns to the main text colour and the status font turns dark.
                // Scrolling back to 50 gives 0.25, which restores the white title and light font.
                float scroll = Math.abs((float) scrollY);
                float alpha = scroll / scrollDistance;
                getBinding().viewTop.setAlpha(alpha);
                if (alpha > 0.5) {
                    if (titleScrolled) return;
                    titleScrolled = true;
                    getBinding().topBar.setTitleColor(ContextCompat.getColor(MineActivity.this, R.color.color_main_text));
                    // setTitleBarTransparent forwards the flag to setStatusBarDarkFont, so true
                    // here means dark status-bar text over the now opaque overlay.
                    setTitleBarTransparent(MineActivity.this, true);
                } else {
                    if (!titleScrolled) return;
                    titleScrolled = false;
                    getBinding().topBar.setTitleColor(ContextCompat.getColor(MineActivity.this, R.color.app_color_white));
                    setTitleBarTransparent(MineActivity.this, false);
                }
            }
        });
        toolsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Each grid item is a key string. Unknown keys fall through the switch and do
                // nothing. "fund" does not open a screen directly; it first fetches a URL in
                // openMyFundPage.
                String tool = getToolsAdapter(MineActivity.this).getItem(position);
                if (tool == null) return;
                switch (tool) {
                    case "niujiao":
                        openBalance(MineActivity.this, BalanceActivity.class);
                        break;
                    case "my_orders":
                        openMyOrders(MineActivity.this, MyOrdersActivity.class);
                        break;
                    case "fund":
                        openMyFund(MineActivity.this);
                        break;
                    case "coupons":
                        openCoupons(MineActivity.this, CouponActivity.class);
                        break;
                    case "my_follow":
                        openMyFollow(MineActivity.this, MyFollowActivity.class);
                        break;
                }
            }
        });
        // Without this call the layout's click bindings would have no handler to call.
        getBinding().setPresenter(new ClickHandler());
    }

    /**
     * Each of the three events starts a full pull-to-refresh, so profile edits, handled
     * invitations and submitted authentications are all reflected by refetching the user. The
     * observers are registered with this activity as lifecycle owner.
     */
    @Override
    public void initListener() {
        LiveEventBus
                .get("event_on_own_info_edit", UserInfoResp.class)
                .observe(MineActivity.this, new Observer<UserInfoResp>() {
                    @Override
                    public void onChanged(UserInfoResp userInfoResp) {
                        getBinding().refreshLayout.autoRefresh();
                    }
                });
        LiveEventBus
                .get("event_on_deal_invitation", String.class)
                .observe(MineActivity.this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        getBinding().refreshLayout.autoRefresh();
                    }
                });
        LiveEventBus
                .get("event_on_auth_submit", String.class)
                .observe(MineActivity.this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        getBinding().refreshLayout.autoRefresh();
                    }
                });
    }

    /**
     * User types 1 and 2 return without feedback, and type 3 gets a refusal toast. A null user or
     * any other type queries the server. Status 0 opens the result screen. Status 2 opens the
     * company form when type is 2 and the personal form otherwise. Status 3 shows a toast. Any
     * other status, or a null response, opens AuthActivity. For example, status 2 with type 1
     * opens PersonalAuthActivity.
     */
    private void checkAuthStatus() {
        UserInfoResp user = NiujiApp.getApp().getUserInfo();
        if (user != null && (user.type == 1 || user.type == 2)) {
            return;
        }
        if (user != null && user.type == 3) {
            showToast("您为公司运营人员，不可认证");
            return;
        }
        RetrofitHelper
                .with(this)
                .get("api/v2/general/expert-infos")
                .showLoading()
                .callback(new BaseResponseCallback<AuthResp>() {
                    @Override
                    public void onSuccess(AuthResp authResp) {
                        if (authResp != null) {
                            if (authResp.status == 0) {
                                openAuthResult(MineActivity.this, AuthResultActivity.class);
                            } else if (authResp.status == 2) {
                                if (authResp.type == 2) {
                                    openCompanyAuth(MineActivity.this, CompanyAuthActivity.class);
                                } else {
                                    openPersonalAuth(MineActivity.this, PersonalAuthActivity.class);
                                }
                            } else if (authResp.status == 3) {
                                showAlreadyAuthed(MineActivity.this, "您已认证");
                            } else {
                                openAuth(MineActivity.this, AuthActivity.class);
                            }
                        } else {
                            openAuthFallback(MineActivity.this, AuthActivity.class);
                        }
                    }
                })
                .start();
    }

    /**
     * The loading indicator stays up on success because the success path continues straight into
     * postAccountOpen, which shows its own loading. The two dead-end branches must call
     * dismissLoading themselves, otherwise the indicator would stay on screen. Banner type 4
     * reaches this method with the banner's url as id and the banner's id as extra.
     */
    private void openPromotionUrl(String id, String extra) {
        RetrofitHelper
                .with(this)
                .get("api/general/promotion-url")
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .param("code_id", id)
                .callback(new BaseResponseCallback<PromotionUrlResp>() {
                    @Override
                    public void onSuccess(PromotionUrlResp promotionUrlResp) {
                        if (promotionUrlResp != null && promotionUrlResp.data != null) {
                            if (!TextUtils.isEmpty(promotionUrlResp.data.promotionUrl)) {
                                postAccountOpen(id, promotionUrlResp.data.promotionUrl, extra);
                            } else {
                                MineActivity.this.dismissLoading();
                                showPromotionClosed(MineActivity.this, "功能已关闭，暂时无法跳转");
                            }
                        } else {
                            MineActivity.this.dismissLoading();
                            showNetworkError(MineActivity.this, getString(R.string.network_net_error));
                        }
                    }
                })
                .start();
    }

    /**
     * Sends code_id, a fixed type of 2 and the originating id. The account web page opens from
     * both onSuccess and onFailure, so a failed post never blocks the user from reaching the URL.
     */
    private void postAccountOpen(String codeId, String url, String originId) {
        RetrofitHelper
                .with(this)
                .post("api/general/account-open-aggregations")
                .showLoading()
                .param("code_id", codeId)
                .param("type", 2)
                .param("extra", originId)
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        openAccountWeb(MineActivity.this, url);
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        openAccountWeb(MineActivity.this, url);
                    }
                })
                .start();
    }

    /**
     * A null response or an empty url shows the network error toast and stops. Otherwise the
     * returned url opens in X5WebActivity under a fixed title.
     */
    private void openMyFundPage() {
        RetrofitHelper
                .with(this)
                .post("api/v3/general/mf-my-url")
                .showLoading()
                .callback(new BaseResponseCallback<MFBuyResp>() {
                    @Override
                    public void onSuccess(MFBuyResp mfBuyResp) {
                        if (mfBuyResp == null || TextUtils.isEmpty(mfBuyResp.url)) {
                            showNetworkError(MineActivity.this, getString(R.string.network_net_error));
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "我的基金");
                        bundle.putString("url", mfBuyResp.url);
                        startMyFundWeb(MineActivity.this, X5WebActivity.class, bundle);
                    }
                })
                .start();
    }

    /**
     * Returns at once while a request is already in flight. Both callbacks clear the flag and end
     * the refresh animation, so the spinner stops on either outcome. The request carries no
     * showLoading, so only the pull header shows progress.
     */
    private void loadUserInfo() {
        if (loadingState.isLoading()) return;
        loadingState.setLoading(true);
        RetrofitHelper
                .with(this)
                .get("api/general/users")
                .callback(new BaseResponseCallback<UserInfoResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                        getLoadingState(MineActivity.this).setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(UserInfoResp userInfoResp) {
                        // The record is stored on the app object before anything else, so later
                        // reads of getUserInfo, such as goInquiry and checkAuthStatus, see the
                        // fresh data. Only types 1 and 2 trigger the wallet fetch; the header and
                        // the type icon are then redrawn from the same record.
                        NiujiApp.getApp().setUser(userInfoResp);
                        getLoadingState(MineActivity.this).setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                        int type = userInfoResp.type;
                        if (type == 1
                                || type == 2) {
                            triggerWalletLoad(MineActivity.this);
                        }
                        applyUserInfoOnLoad(MineActivity.this, userInfoResp);
                        applyOptionsForUser(MineActivity.this, userInfoResp);
                    }
                })
                .start();
    }

    /**
     * Requests banners filtered by id 11. onFailure is overridden with an empty body, so
     * super.onFailure is not called and the carousel keeps whatever it showed before.
     */
    private void loadBanners() {
        RetrofitHelper
                .with(this)
                .get("api/general/banners")
                .param("filter[id]", 11)
                .callback(new BaseResponseCallback<MainBannerResp>() {
                    @Override
                    public void onSuccess(MainBannerResp mainBannerResp) {
                        showBanners(MineActivity.this, mainBannerResp);
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                    }
                })
                .start();
    }

    /**
     * The response is handed to showWalletInfo. Only loadUserInfo calls this method, and only for
     * user types 1 and 2.
     */
    private void loadWalletInfo() {
        RetrofitHelper
                .with(this)
                .get("api/business/wallets")
                .callback(new BaseResponseCallback<WalletInfoResp>() {
                    @Override
                    public void onSuccess(WalletInfoResp walletInfoResp) {
                        applyWalletInfo(MineActivity.this, walletInfoResp);
                    }
                })
                .start();
    }

    /**
     * Cached options are used straight away with no request. Otherwise the options are fetched
     * behind a loading indicator, cached in ShareUtil for every later review-mode check, and used
     * for the icon. On failure only the default handling runs and the icon is left as it was.
     */
    private void loadOptionsForUser(UserInfoResp user) {
        OptionsResp options = ShareUtil.INSTANCE.getOptions();
        if (options != null) {
            showUserTypeIcon(options, user);
            return;
        }
        RetrofitHelper
                .with(this)
                .get("api/general/options")
                .showLoading()
                .callback(new BaseResponseCallback<OptionsResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(OptionsResp options) {
                        ShareUtil.INSTANCE.setOptions(options);
                        showUserTypeIcon(options, user);
                    }
                })
                .start();
    }

    /**
     * A null record leaves the header untouched. vipGroup shows for types 0 and 4, orderGroup only
     * for type 0, and walletGroup for types 1, 2 and 4. In normal mode, type 4 gets a top-card
     * background on viewDivider and tvInquiry, with tvTrade visible. setUser runs last so the
     * bound fields reflect this record.
     */
    private void showUserInfo(UserInfoResp result) {
        if (result == null) return;
        getBinding().vipGroup.setVisibility(result.type == 0 || result.type == 4 ? View.VISIBLE : View.GONE);
        getBinding().orderGroup.setVisibility(result.type == 0 ? View.VISIBLE : View.GONE);
        if (result.type == 0) {
            getBinding().viewDivider.setBackgroundColor(ContextCompat.getColor(this, R.color.app_color_white));
            getBinding().tvInquiry.setBackgroundColor(ContextCompat.getColor(this, R.color.app_color_white));
            // In review mode tvTrade and viewDivider2 are hidden, so tvInquiry takes a background
            // that closes the card itself.
            OptionsResp options = ShareUtil.INSTANCE.getOptions();
            if (options != null
                    && AppVersionUtil.getVersionName(NiujiApp.getApp())
                    .equals(options
                            .reviewVersionAndroid)) {
                getBinding().tvInquiry.setBackgroundResource(R.drawable.bg_card_bottom);
                getBinding().tvTrade.setVisibility(View.GONE);
                getBinding().viewDivider2.setVisibility(View.GONE);
            } else {
                getBinding().tvTrade.setVisibility(View.VISIBLE);
                getBinding().viewDivider2.setVisibility(View.VISIBLE);
                getBinding().tvInquiry.setBackgroundColor(ContextCompat.getColor(MineActivity.this, R.color.app_color_white));
            }
        } else {
            // For every type other than 0, viewDivider starts the card. In review mode tvInquiry
            // becomes a whole card on its own; otherwise tvTrade below it closes the card.
            getBinding().viewDivider.setBackgroundResource(R.drawable.bg_card_top);
            OptionsResp options = ShareUtil.INSTANCE.getOptions();
            if (options != null
                    && AppVersionUtil.getVersionName(NiujiApp.getApp())
                    .equals(options
                            .reviewVersionAndroid)) {
                getBinding().tvInquiry.setBackgroundResource(R.drawable.bg_card);
                getBinding().tvTrade.setVisibility(View.GONE);
                getBinding().viewDivider2.setVisibility(View.GONE);
            } else {
                getBinding().tvInquiry.setBackgroundResource(R.drawable.bg_card_top);
                getBinding().tvTrade.setVisibility(View.VISIBLE);
                getBinding().viewDivider2.setVisibility(View.VISIBLE);
            }
        }
        getBinding().walletGroup.setVisibility(result.type == 1
                || result.type == 2
                || result.type == 4 ? View.VISIBLE : View.GONE);
        // A missing items object or avatar becomes an empty string, so the loader always receives
        // a non-null URL.
        AvatarLoader.loadLargeAvatar(
                this,
                getBinding().settingsIcon,
                result.items != null && result.items.avatar != null ? result.items.avatar : ""
        );
        getBinding().setUser(result);
    }

    /**
     * Reads result.data directly, so the response passed in must carry data. Each amount is
     * formatted to two decimals and then sized by length: more than 11 characters uses s13, 9 to
     * 11 uses s15, and up to 8 uses s19. For example, "1234567.89" has 10 characters and gets s15,
     * while "88.00" gets s19.
     */
    private void showWalletInfo(WalletInfoResp result) {
        String todayCount = TextHelper.formatDecimal(BigDecimal.valueOf(result.data.todayCount), 2);
        getBinding().tvToday.setText(todayCount);
        int todayTextSize;
        if (todayCount.length() > 11) {
            todayTextSize = R.dimen.s13;
        } else if (todayCount.length() > 8) {
            todayTextSize = R.dimen.s15;
        } else {
            todayTextSize = R.dimen.s19;
        }
        // getDimensionPixelSize already converts to pixels, so the unit must be PX. Passing SP
        // would scale the size a second time.
        getBinding().tvToday.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(todayTextSize));

        String count = TextHelper.formatDecimal(BigDecimal.valueOf(result.data.count), 2);
        getBinding().tvTotal.setText(count);
        int countTextSize;
        if (count.length() > 11) {
            countTextSize = R.dimen.s13;
        } else if (count.length() > 8) {
            countTextSize = R.dimen.s15;
        } else {
            countTextSize = R.dimen.s19;
        }
        getBinding().tvTotal.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(countTextSize));

        String allowWithdraw = TextHelper.formatDecimal(BigDecimal.valueOf(result.data.allowWithdraw), 2);
        int allowWithdrawTextSize;
        if (allowWithdraw.length() > 11) {
            allowWithdrawTextSize = R.dimen.s13;
        } else if (allowWithdraw.length() > 8) {
            allowWithdrawTextSize = R.dimen.s15;
        } else {
            allowWithdrawTextSize = R.dimen.s19;
        }
        getBinding().tvWithdraw.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(allowWithdrawTextSize));
        getBinding().tvWithdraw.setText(allowWithdraw);
    }

    /**
     * A null or empty list hides both the banner and its indicator and returns. Only the first
     * five entries are used: seven banners yield items 0 to 4.
     */
    private void showBannerList(MainBannerResp result) {
        if (result == null || result.data == null || result.data.isEmpty()) {
            getBinding().banner.setVisibility(View.GONE);
            getBinding().bannerIndicator.setVisibility(View.GONE);
            return;
        }
        // at most the first five banners are shown
        List<MainBannerResp.BannerBean> beans = new ArrayList<>();
        if (result.data.size() > 5) {
            for (int i = 0; i < 5; i++) {
                beans.add(result.data.get(i));
            }
        } else {
            beans.addAll(result.data);
        }
        // Every shown banner is recorded as a browse, and the batch is uploaded once after the
        // loop.
        for (MainBannerResp.BannerBean bean : beans) {
            ClickTracker.getInstance().addBrowse(2, String.valueOf(bean.id), 1);
        }
        ClickTracker.getInstance().uploadClues();
        MainBannerAdapter adapter = new MainBannerAdapter(beans);
        adapter.setOnBannerListener(new OnBannerListener<MainBannerResp.BannerBean>() {
            @Override
            public void OnBannerClick(MainBannerResp.BannerBean data, int position) {
                // A banner whose img is the literal "default" ignores taps and records no click.
                if ("default".equals(data.img)) {
                    return;
                }
                ClickTracker.getInstance().addClick(2, String.valueOf(data.id), 1);
                // Routing is by type. Type 1 opens its url in the web view, but only when the url
                // starts with "http"; otherwise the click is recorded and nothing opens. Type 2
                // passes the url as the fund manager key, and type 3 wraps it in a SimpleFundInfo.
                // Type 4 goes through the promotion flow. Any other type only records the click.
                if (data.type == 1
                        && data.url != null
                        && data.url.startsWith("http")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", data.name);
                    bundle.putString("url", data.url);
                    startBannerWeb(MineActivity.this, X5WebActivity.class, bundle);
                } else if (data.type == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_data", data.url);
                    startFundManagerDetail(MineActivity.this, FundManagerDetailActivity.class, bundle);
                } else if (data.type == 3) {
                    Bundle bundle = new Bundle();
                    FundDetailActivity.SimpleFundInfo fundInfo = new FundDetailActivity.SimpleFundInfo(data.url, "基金详情");
                    bundle.putParcelable("intent_data", fundInfo);
                    startFundDetail(MineActivity.this, FundDetailActivity.class, bundle);
                } else if (data.type == 4) {
                    openPromotion(MineActivity.this, data.url, String.valueOf(data.id));
                }
            }
        });
        getBinding().banner.setAdapter(adapter);
        // The indicator check uses the full response size, not the trimmed list. A single banner
        // hides it, and two or more show it.
        if (result.data.size() > 1) {
            getBinding().bannerIndicator.setVisibility(View.VISIBLE);
            getBinding().banner.setIndicator(getBinding().bannerIndicator, false);
        } else {
            getBinding().bannerIndicator.setVisibility(View.GONE);
        }
        getBinding().banner.setVisibility(View.VISIBLE);
    }

    /**
     * The confirm button dismisses the dialog, puts the shown link text on the system clipboard
     * under the label "link", and then toasts. Cancel only dismisses.
     */
    private void showLinkDialog() {
        ViewDialog dialog = new ViewDialog.ViewDialogBuilder(this, R.style.NiujiDialogStyle,
                inflate(R.layout.dialog_titled_comfirm))
                .build();
        dialog
                .setText(R.id.tv_title, "提示")
                .setText(R.id.tv_content, "请电脑打开:https//www.courses.example添加课程。")
                .setText(R.id.tv_cancel, "关闭")
                .setText(R.id.tv_confirm, "复制链接")
                .setClick(R.id.tv_confirm, v -> {
                    dialog.dismiss();
                    ClipData clip = ClipData.newPlainText("link", "https//www.courses.example");
                    ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(clip);
                    showCopiedToast(MineActivity.this, "链接已复制");
                })
                .setClick(R.id.tv_cancel, v -> {
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * openSignStudioWeb reads h5Url from the cached options, so the options are fetched first when
     * none are cached. That fetch has no failure override, so a failed fetch opens nothing.
     */
    private void startFastOpen() {
        final OptionsResp options = ShareUtil.INSTANCE.getOptions();
        if (options != null) {
            openSignStudioWeb();
        } else {
            loadOptionsThenSign();
        }
    }

    private void loadOptionsThenSign() {
        RetrofitHelper.with(this)
                .get("api/general/options")
                .showLoading()
                .callback(new BaseResponseCallback<OptionsResp>() {
                    @Override
                    public void onSuccess(OptionsResp options) {
                        ShareUtil.INSTANCE.setOptions(options);
                        triggerSignStudio(MineActivity.this);
                    }
                })
                .start();
    }

    /**
     * Requires cached options, which both callers guarantee. The page URL is h5Url followed by the
     * signStudio path, with the user's token as the token query parameter.
     */
    private void openSignStudioWeb() {
        String url = ShareUtil.INSTANCE.getOptions().h5Url
                + "/pages/signStudio/index?token="
                + NiujiApp.getApp().getUserToken();

        Bundle bundle = new Bundle();
        bundle.putString("title", "极速开通");
        bundle.putString("url", url);
        navigateTo(X5WebActivity.class, bundle);
    }

    private void openAccountPage(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "开户");
        bundle.putString("url", url);
        navigateTo(X5WebActivity.class, bundle);
    }

    /**
     * A null user hides the icon. Types 1 to 4 each map to their own options field, and any other
     * type, including 0, uses userTypeIconUrlByNull. For example, type 2 loads
     * userTypeIconUrlByBusiness. An empty URL hides the view; otherwise the icon loads as a square
     * of new_studio_vip_logo_size.
     */
    private void showUserTypeIcon(OptionsResp options, UserInfoResp user) {
        if (user == null) {
            getBinding().avatar.setVisibility(View.GONE);
            return;
        }
        String iconUrl;
        switch (user.type) {
            case 1:
                iconUrl = options.userTypeIconUrlByPerson;
                break;
            case 2:
                iconUrl = options.userTypeIconUrlByBusiness;
                break;
            case 3:
                iconUrl = options.userTypeIconUrlByOperation;
                break;
            case 4:
                iconUrl = options.userTypeIconUrlByNoAuth;
                break;
            default:
                iconUrl = options.userTypeIconUrlByNull;
                break;
        }
        if (TextUtils.isEmpty(iconUrl)) {
            getBinding().avatar.setVisibility(View.GONE);
        } else {
            getBinding().avatar.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(
                    getBinding().avatar,
                    iconUrl,
                    getResources().getDimensionPixelSize(R.dimen.new_studio_vip_logo_size),
                    getResources().getDimensionPixelSize(R.dimen.new_studio_vip_logo_size)
            );
        }
    }

    /**
     * From here on, each is...Blocked helper returns isDoubleClick(), and each other helper
     * forwards to one instance method or to navigateTo with the given class and optional bundle.
     */
    private static boolean isSwitchClientTypeBlocked(MineActivity activity) {
        return activity.isDoubleClick();
    }

    private static void reloadUserInfo(MineActivity activity) {
        activity.loadUserInfo();
    }

    private static void reloadBanners(MineActivity activity) {
        activity.loadBanners();
    }

    private static void showNetworkError(MineActivity activity, String text) {
        activity.showToast(text);
    }

    private static void showPromotionClosed(MineActivity activity, String text) {
        activity.showToast(text);
    }

    private static void openAccountWeb(MineActivity activity, String url) {
        activity.openAccountPage(url);
    }

    /**
     * Passing null hides the carousel, because showBannerList treats null as empty.
     */
    private static void showBanners(MineActivity activity, MainBannerResp resp) {
        activity.showBannerList(resp);
    }

    private static void openSettings(MineActivity activity, Class clazz) {
        activity.navigateTo(clazz);
    }

    /**
     * Only loadUserInfo's success path calls this, after the user type has been checked.
     */
    private static void triggerWalletLoad(MineActivity activity) {
        activity.loadWalletInfo();
    }

    private static void openTrade(MineActivity activity, Class clazz) {
        activity.navigateTo(clazz);
    }

    private static void openBalance(MineActivity activity, Class clazz) {
        activity.navigateTo(clazz);
    }

    private static void openMyOrders(MineActivity activity, Class clazz) {
        activity.navigateTo(clazz);
    }

    /**
     * Unlike the other grid helpers, this one takes no class because the fund page URL is fetched
     * first.
     */
    private static void openMyFund(MineActivity activity) {
        activity.openMyFundPage();
    }

    private static void openCoupons(MineActivity activity, Class clazz) {
        activity.navigateTo(clazz);
    }

    private static void openMyFollow(MineActivity activity, Class clazz) {
        activity.navigateTo(clazz);
    }

    private static void openTools(MineActivity activity, Class clazz) {
        activity.navigateTo(clazz);
    }

    private static void startFastOpen(MineActivity activity) {
        activity.startFastOpen();
    }

    /**
     * The banner url arrives as id and becomes the code_id request parameter; the banner id
     * arrives as originId.
     */
    private static void openPromotion(MineActivity activity, String id, String originId) {
        activity.openPromotionUrl(id, originId);
    }

    private static void startBannerWeb(MineActivity activity, Class clazz, Bundle bundle) {
        activity.navigateTo(clazz, bundle);
    }

    private static void startFundManagerDetail(MineActivity activity, Class clazz, Bundle bundle) {
        activity.navigateTo(clazz, bundle);
    }

    private static void startFundDetail(MineActivity activity, Class clazz, Bundle bundle) {
        activity.navigateTo(clazz, bundle);
    }

    private static boolean isToolsBlocked(MineActivity activity) {
        return activity.isDoubleClick();
    }

    private static boolean isMerchantCenterBlocked(MineActivity activity) {
        return activity.isDoubleClick();
    }

    private static void openMerchantCenter(MineActivity activity, Class clazz) {
        activity.navigateTo(clazz);
    }

    private static boolean isLiveBlocked(MineActivity activity) {
        return activity.isDoubleClick();
    }

    private static void openMyLesson(MineActivity activity, Class clazz) {
        activity.navigateTo(clazz);
    }

    private static boolean isCourseTutorialBlocked(MineActivity activity) {
        return activity.isDoubleClick();
    }

    private static void showCourseTutorial(MineActivity activity) {
        activity.showLinkDialog();
    }

    private static boolean isAuthBlocked(MineActivity activity) {
        return activity.isDoubleClick();
    }

    private static void startAuthFlow(MineActivity activity) {
        activity.checkAuthStatus();
    }

    private static void showNoDiagnosePermission(MineActivity activity, String text) {
        activity.showToast(text);
    }

    private static void openDiagnoseList(MineActivity activity, Class clazz) {
        activity.navigateTo(clazz);
    }

    private static void showCategoryNoDiagnose(MineActivity activity, String text) {
        activity.showToast(text);
    }

    private static void openStudioSettings(MineActivity activity, Class clazz) {
        activity.navigateTo(clazz);
    }

    private static void openNewCourse(MineActivity activity, Class clazz) {
        activity.navigateTo(clazz);
    }

    private static void startCustomerClues(MineActivity activity, Class clazz, Bundle bundle) {
        activity.navigateTo(clazz, bundle);
    }

    private static void startCustomerCluesShare(MineActivity activity, Class clazz, Bundle bundle) {
        activity.navigateTo(clazz, bundle);
    }

    private static void openCustomerManage(MineActivity activity, Class clazz) {
        activity.navigateTo(clazz);
    }

    private static void openMyCircle(MineActivity activity, Class clazz) {
        activity.navigateTo(clazz);
    }

    private static void openCompanyAuth(MineActivity activity, Class clazz) {
        activity.navigateTo(clazz);
    }

    private static void openPersonalAuth(MineActivity activity, Class clazz) {
        activity.navigateTo(clazz);
    }

    private static void openAuth(MineActivity activity, Class clazz) {
        activity.navigateTo(clazz);
    }

    private static void showAlreadyAuthed(MineActivity activity, String text) {
        activity.showToast(text);
    }

    private static void openAuthResult(MineActivity activity, Class clazz) {
        activity.navigateTo(clazz);
    }

    private static void openAuthFallback(MineActivity activity, Class clazz) {
        activity.navigateTo(clazz);
    }

    private static boolean isDynamicBlocked(MineActivity activity) {
        return activity.isDoubleClick();
    }

    private static void openDynamic(MineActivity activity, Class clazz) {
        activity.navigateTo(clazz);
    }

    private static boolean isCircleBlocked(MineActivity activity) {
        return activity.isDoubleClick();
    }

    private static boolean isCluesBlocked(MineActivity activity) {
        return activity.isDoubleClick();
    }

    private static boolean isCluesShareBlocked(MineActivity activity) {
        return activity.isDoubleClick();
    }

    private static boolean isCustomerManageBlocked(MineActivity activity) {
        return activity.isDoubleClick();
    }

    private static boolean isStudioBlocked(MineActivity activity) {
        return activity.isDoubleClick();
    }

    private static boolean isCourseBlocked(MineActivity activity) {
        return activity.isDoubleClick();
    }

    private static boolean isInquiryBlocked(MineActivity activity) {
        return activity.isDoubleClick();
    }

    private static boolean isTradeBlocked(MineActivity activity) {
        return activity.isDoubleClick();
    }

    private static boolean isEditUserBlocked(MineActivity activity) {
        return activity.isDoubleClick();
    }

    private static void openEditUserInfo(MineActivity activity, Class clazz) {
        activity.navigateTo(clazz);
    }

    /**
     * Lets the anonymous refresh and request callbacks reach the loading state without naming the
     * outer field.
     */
    private static PagingState getLoadingState(MineActivity activity) {
        return activity.loadingState;
    }

    private static void applyUserInfoOnLoad(MineActivity activity, UserInfoResp resp) {
        activity.showUserInfo(resp);
    }

    private static void applyOptionsForUser(MineActivity activity, UserInfoResp resp) {
        activity.loadOptionsForUser(resp);
    }

    private static void applyWalletInfo(MineActivity activity, WalletInfoResp resp) {
        activity.showWalletInfo(resp);
    }

    private static void showCopiedToast(MineActivity activity, String text) {
        activity.showToast(text);
    }

    /**
     * Called only after the options have been fetched and cached, which openSignStudioWeb needs.
     */
    private static void triggerSignStudio(MineActivity activity) {
        activity.openSignStudioWeb();
    }

    private static boolean isFastOpenBlocked(MineActivity activity) {
        return activity.isDoubleClick();
    }

    private static void startMyFundWeb(MineActivity activity, Class clazz, Bundle bundle) {
        activity.navigateTo(clazz, bundle);
    }

    /**
     * The flag is passed straight to setStatusBarDarkFont: true gives dark status-bar text, false
     * gives light text.
     */
    private static void setTitleBarTransparent(MineActivity activity, boolean dark) {
        activity.setStatusBarDarkFont(dark);
    }

    /**
     * Returns the adapter assigned in initIntent; the grid click listener depends on it being set.
     */
    private static MineToolsAdapter getToolsAdapter(MineActivity activity) {
        return activity.toolsAdapter;
    }
}
