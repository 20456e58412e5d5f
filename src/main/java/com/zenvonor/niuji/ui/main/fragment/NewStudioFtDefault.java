/*
 * Renders a studio home page inside a pull-to-refresh layout: a header with logo, name,
 * introduction and follow state, a tab pager of module fragments, a pull-down second floor for
 * switching studios, and a business-card share overlay. The two newInstance overloads set the
 * arguments that choose standard or independent mode and carry the detail, home settings, user
 * info and optional module list that initListener reads to build the tabs. A refresh runs
 * fetchHomeSettings, then the detail request, then either posts one rebuild event when settings or
 * header style changed, or asks each enabled module fragment to reload over LiveEventBus and
 * counts their completion events until onSectionRefreshed ends the refresh. Share, inquiry and
 * menu actions first make sure the options cached in ShareUtil are loaded, because their URLs are
 * built from its h5Url.
 */
package com.zenvonor.niuji.ui.main.fragment;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.android.material.appbar.AppBarLayout;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.CommitDiagnoseBean;
import com.zenvonor.niuji.bean.common.DrawRefreshEvent;
import com.zenvonor.niuji.bean.common.NewMainStudioMenuBean;
import com.zenvonor.niuji.bean.common.NewMainStudioMoreBean;
import com.zenvonor.niuji.bean.common.NewStudioRefreshEvent;
import com.zenvonor.niuji.bean.response.DiscoverResp;
import com.zenvonor.niuji.bean.response.FollowingStudiosResp;
import com.zenvonor.niuji.bean.response.IndependentInviteCodeResp;
import com.zenvonor.niuji.bean.response.IndependentStudioSettingsResp;
import com.zenvonor.niuji.bean.response.InquiryCheckResp;
import com.zenvonor.niuji.bean.response.NewStudioSettingsResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.StudioDetailResp;
import com.zenvonor.niuji.bean.response.StudioStatusResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.bean.share.WxCircleShareAction;
import com.zenvonor.niuji.bean.share.WxSessionShareAction;
import com.zenvonor.niuji.databinding.FtNewStudioDefaultBinding;
import com.zenvonor.niuji.databinding.LayoutVisitingCardShareBinding;
import com.zenvonor.niuji.listener.AppBarLayoutStateChangeListener;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.ui.adapter.NewMainStudioMenuAdapter;
import com.zenvonor.niuji.ui.adapter.NewMainStudioMoreAdapter;
import com.zenvonor.niuji.ui.adapter.SwitchStudioFollowedAdapter;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.circle.MyCircleActivity;
import com.zenvonor.niuji.ui.circle.fragment.StudioCircleFt;
import com.zenvonor.niuji.ui.community.activity.DynamicActivity;
import com.zenvonor.niuji.ui.course.fragment.CourseFt;
import com.zenvonor.niuji.ui.diagnose.DiagnoseAnalyseActivity;
import com.zenvonor.niuji.ui.live.activity.MyLessonActivity;
import com.zenvonor.niuji.ui.main.activity.MineActivity;
import com.zenvonor.niuji.ui.main.activity.SearchStudioActivity;
import com.zenvonor.niuji.ui.mine.SettingsActivity;
import com.zenvonor.niuji.ui.search.SearchActivity;
import com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity;
import com.zenvonor.niuji.ui.studio.activity.StudioInfoActivity;
import com.zenvonor.niuji.ui.studio.fragment.QualityFundFt;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.AppVersionUtil;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.FundToolUtils;
import com.zenvonor.niuji.utils.IMHelper;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.NotificationHelper;
import com.zenvonor.niuji.utils.PreferencesUtil;
import com.zenvonor.niuji.utils.QrCodeUtils;
import com.zenvonor.niuji.utils.ShareUtil;
import com.zenvonor.niuji.utils.WeChatShareUtils;
import com.zenvonor.niuji.widget.StudioTab;
import com.zenvonor.niuji.widget.dialog.ViewDialog;
import com.scwang.smart.refresh.header.listener.OnTwoLevelListener;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.tencent.qcloud.tuikit.tuichat.bean.diagnose.DiagnoseInfo;

import java.util.ArrayList;
import java.util.List;

import com.zenvonor.niuji.utils.PagingState;

/**
 * Page state lives in studioDetail, studioSettings and independentSettings; the refresh chain
 * compares fresh responses against them to decide between a full rebuild and a module reload.
 */
public class NewStudioFtDefault extends BaseFragment<FtNewStudioDefaultBinding> {

    //是否是主页
    private final static String mainFlagKey = "is_main";
    /**
     * Bundle keys shared by newInstance and the argument readers; the home settings, module list
     * and owner user info are stored under them as Serializable.
     */
    public static final String studioSettingKey = "studio_setting";
    public static final String independentSettingKey = "independent_setting";
    public static final String studioUserInfoKey = "studio_user_info";
    /**
     * Detail shown in the header: taken from saved state or the arguments in initListener,
     * replaced by fetchStudioDetail, and saved again in onSaveInstanceState.
     */
    private StudioDetailResp studioDetail;
    /**
     * Home settings from the arguments; their status flags decide which tabs exist and how many
     * completion events a refresh waits for, so the two must stay in agreement.
     */
    private NewStudioSettingsResp studioSettings;
    /**
     * Only set in independent mode; findIndependentSetting looks entries up in it by module id,
     * and it is iterated without a null check.
     */
    private IndependentStudioSettingsResp independentSettings;
    /**
     * Backs the paged followed-studio grid in the second floor; switchAdapter holds the single
     * page of recommended studios.
     */
    private SwitchStudioFollowedAdapter followedAdapter;
    private SwitchStudioFollowedAdapter switchAdapter;
    /**
     * Its loading flag makes overlapping followed-list requests no-ops, and its page advances
     * after each successful page.
     */
    private final PagingState pageLoader = new PagingState();
    //用于计数已刷新完成的模块，全部完成后结束整个页面的刷新
    private int refreshCount;
    /**
     * Fetched once per fragment in independent mode and then reused; showMenuDialog adds its data
     * to the shared studio link.
     */
    private IndependentInviteCodeResp inviteCode;
    /**
     * Non-null once the guide is shown, which keeps showGuide from building it a second time for
     * this fragment.
     */
    private Controller guideHelper;
    //重新请求到的自己的顶部设置
    private NewStudioSettingsResp refreshedSettings;

    //用于展示用户创建名片的View
    private LayoutVisitingCardShareBinding visitingCardBinding;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_new_studio_default;
    }


    /**
     * 获取工作室的url
     *
     * @return
     */
    public String getStudioUrl() {
        // Arguments are null only for a fragment not built through newInstance; each getter then
        // falls back to null or false.
        if (getArguments() != null) {
            // Used as the path segment of the detail and count requests, so those requests need it
            // present.
            return getArguments().getString("studio_url");
        }
        return null;
    }

    /**
     * 获取工作室的userid
     *
     * @return
     */
    public String getUserId() {
        if (getArguments() != null) {
            // Compared with the signed-in user id to tell the owner view from a visitor view, and
            // matched against the studio user id carried by module refresh events.
            return getArguments().getString("studio_user_id");
        }
        return null;
    }

    /**
     * 判乎断是否为平台主页的内容
     *
     * @return
     */
    public boolean isMain() {

        if (getArguments() != null) {
            // Main mode hides the share icon, enables the second floor and allows the first-run
            // guide.
            return getArguments().getBoolean(mainFlagKey);
        }
        return false;
    }

    /**
     * 是否是独立工作室
     *
     * @return
     */
    private boolean isIndependentMode() {
        if (getArguments() != null) {
            // Set only by the independent-mode factory; when true the tabs come from the module
            // list and the share flow first fetches an invite code.
            return getArguments().getBoolean("is_independence");
        }
        return false;
    }

    @Override
    public void initImmersionBar() {
        // Light status-bar text over the header; the app-bar listener in initListener switches the
        // font to dark once the header is scrolled past half.
        ImmersionBar.with(this).navigationBarColor(R.color.colorPrimary).navigationBarDarkIcon(true).statusBarDarkFont(false).init();
    }

    /**
     * 页面点击事件监听
     */

    public class ClickPresenter {


        /**
         * 关闭二级页面
         *
         * @param view
         */
        public void closeSecondFloor(View view) {
            // Every presenter handler returns at once when isDoubleClick reports a repeated tap,
            // so a quick double tap runs its action once.
            if (isDoubleClick()) return;
            // Closes the second floor opened through the two-level header.
            getBinding().secondFloorHeader.finishTwoLevel();
        }

        /**
         * 切换关注和查看
         *
         * @param view
         */
        public void onAddClick(View view) {
            if (isDoubleClick()) return;
            // The owner gets the more sheet; a visitor who does not follow sends a follow request,
            // and one who already follows only has the follow badge hidden.
            if (NiujiApp.getApp().getNiujiUserId().equals(getUserId())) {
                showMoreMenuDialog();
            } else {
                // Reads the follow flag from studioDetail, so a visitor tap needs the detail to be
                // loaded.
                if (!studioDetail.studio.isFollowing) {
                    //关注当前的主页
                    toggleFollow();
                } else {
                    getBinding().dragFrameLayout.setVisibility(View.GONE);
                }
            }

        }

        /**
         * 关闭
         *
         * @param view
         */
        public void onBack(View view) {
            if (isDoubleClick()) return;
            getActivity().finish();
        }


        /**
         * 问诊或私信
         *
         * @param view
         */
        public void onChat(View view) {
            if (isDoubleClick()) return;
            // Opens the bottom sheet offering inquiry or private message plus a phone call.
            showInquiryActionDialog();
        }

        /**
         * 查看工作室信息
         *
         * @param view
         */
        public void onHeaderClick(View view) {
            if (isDoubleClick()) return;
            // openStudioInfo navigates only for owner user types 1 and 2; other taps do nothing.
            openStudioInfo();
        }

        /**
         * 搜索
         *
         * @param view
         */
        public void onSearchClick(View view) {
            if (isDoubleClick()) return;
            Bundle bundle = new Bundle();
            bundle.putString("studio_user_id", getUserId());
            // The numeric studio id is added only once the detail is known; the owner user id is
            // always passed.
            if (studioDetail != null && studioDetail.studio != null) {
                bundle.putInt("studio_id", studioDetail.studio.id);
            }
            navigateTo(SearchActivity.class, bundle);

        }


        /**
         * 分享
         *
         * @param view
         */
        public void onShareClick(View view) {
            if (isDoubleClick()) return;
            // true leads handleShareRequest to the share menu sheet; visitingCardClick passes
            // false for the business-card overlay.
            handleShareRequest(true);
        }

        /**
         * 工作室搜索
         *
         * @param view
         */
        public void onStudioSearchClick(View view) {
            if (isDoubleClick()) return;
            // Closes the second floor before leaving so the page is back in its normal state on
            // return.
            getBinding().secondFloorHeader.finishTwoLevel();
            navigateTo(SearchStudioActivity.class);
        }

        /**
         * 显示工作室简介
         *
         * @param view
         */
        public void showStudioDesc(View view) {

            if (isDoubleClick()) return;
            // ivTopRight is visible only when renderStudioHeader measured the introduction wider
            // than its allowed width, so the full-text dialog opens only for text that was cut.
            if (studioDetail != null && studioDetail.studio != null && getBinding().ivTopRight.getVisibility() == View.VISIBLE) {
                showIntroDialog();
            }
        }

        /**
         * 名片点击事件
         *
         * @param view
         */
        public void visitingCardClick(View view) {
            if (isDoubleClick()) return;
            handleShareRequest(false);
        }
    }


    /**
     * 比对设置内容是否发生变化
     *
     * @param oldSettings 工作室设置
     * @param resp
     */
    private void compareStudioSettings(NewStudioSettingsResp oldSettings, StudioDetailResp resp) {

        // Standard-mode comparison run after a fresh detail arrives; the first argument holds the
        // freshly fetched home settings and is compared with the stored studioSettings, and resp
        // with the stored header.
        boolean needRecreate = false;

        // A change of header style between the stored and the fetched detail also forces a
        // rebuild.
        boolean headerStyleChanged = studioDetail.studio.style != resp.studio.style;
        // Any change in the five module flags, or in fundTool or accountBook, counts as a change.
        // The nested null tests treat two nulls as equal and one null as different: old fundTool
        // null with a new one present gives true, both null gives false, both present falls back
        // to equals.
        if (oldSettings.data.morningPaperStatus != studioSettings.data.morningPaperStatus || oldSettings.data.focusOnProductsStatus != studioSettings.data.focusOnProductsStatus || oldSettings.data.videoStatus != studioSettings.data.videoStatus || oldSettings.data.chatCircleStatus != studioSettings.data.chatCircleStatus || oldSettings.data.accountBookStatus != studioSettings.data.accountBookStatus || ((oldSettings.data.fundTool != null || studioSettings.data.fundTool != null) && (oldSettings.data.fundTool == null || studioSettings.data.fundTool == null || !oldSettings.data.fundTool.equals(studioSettings.data.fundTool))) || ((oldSettings.data.accountBook != null || studioSettings.data.accountBook != null) && (oldSettings.data.accountBook == null || studioSettings.data.accountBook == null || !oldSettings.data.accountBook.equals(studioSettings.data.accountBook)))) {
            needRecreate = true;
        }
        if (needRecreate || headerStyleChanged) {
            // Tab-changing updates are handed off as one rebuild event with the new settings and
            // detail; no module reload is started, so onSectionRefreshed would never reach its
            // total and the refresh is ended here.
            LiveEventBus.get("event_on_new_studio_refresh", NewStudioRefreshEvent.class).post(new NewStudioRefreshEvent(oldSettings, resp));
            getBinding().srlStudio.finishRefresh();
        } else {

            // Otherwise the counters and each enabled module reload, and the refresh indicator
            // stays until every module reports completion.
            refreshStudioCounts();
            // These flags come from the stored settings, which in this branch match the fetched
            // ones, so the events posted agree with the total that onSectionRefreshed expects.
            boolean isOpenAccountBook = studioSettings.data.accountBookStatus == 1;
            boolean isOpenVideo = studioSettings.data.videoStatus == 1;
            boolean isOpenCircle = studioSettings.data.chatCircleStatus == 1;
            postRefreshEvents(isOpenAccountBook, isOpenVideo, isOpenCircle);
            // A visitor prefetches the signed-in user's own home settings into refreshedSettings
            // for the inquiry check; the owner call passes showLoading false, so its success only
            // dismisses loading.
            if (!NiujiApp.getApp().getNiujiUserId().equals(getUserId())) {
                //需要重新请求自己的顶部的信息
                requestHomeSettings(NiujiApp.getApp().getNiujiUserId(), true, false);
            } else {
                requestHomeSettings(getUserId(), false, false);
            }
        }

    }


    /**
     * 发送刷新Item的消息
     *
     * @param isOpenAccountBook
     * @param isOpenVideo
     * @param isOpenCircle
     */
    private void postRefreshEvents(boolean isOpenAccountBook, boolean isOpenVideo, boolean isOpenCircle) {
        // The dynamic page always gets a start event; the other three only when their flag is
        // true. In independent mode the same slots drive other pages: video goes to the course
        // tab, circle to invest chance and account book to quality fund, each on its own channel
        // and target. Every event carries getUserId so listeners can skip other studios, and
        // registerLiveEvent reacts only to completion states, so these start events are ignored by
        // this fragment.
        LiveEventBus.get("event_on_studio_dynamic_refresh", DrawRefreshEvent.class).post(new DrawRefreshEvent(DrawRefreshEvent.STATE_ON_REFRESH_START, NewStudioDynamicFt.REFRESH_EVENT_CODE, null, getUserId()));
        if (isOpenVideo) {//判断视频是否开启
            LiveEventBus.get("event_on_draw_refresh", DrawRefreshEvent.class).post(new DrawRefreshEvent(DrawRefreshEvent.STATE_ON_REFRESH_START, CourseFt.TYPE_STUDIO, null, getUserId()));
        }
        if (isOpenCircle) {//判断聊天圈子是否开启
            LiveEventBus.get(isIndependentMode() ? "event_on_invest_chance_refresh" : "event_on_studio_circle_refresh", DrawRefreshEvent.class).post(new DrawRefreshEvent(DrawRefreshEvent.STATE_ON_REFRESH_START, isIndependentMode() ? InvestChanceFt.REFRESH_TARGET : StudioCircleFt.TARGET_CODE, null, getUserId()));
        }
        if (isOpenAccountBook) {
            LiveEventBus.get(isIndependentMode() ? "event_on_quality_fund_refresh" : "event_on_fund_book_refresh", DrawRefreshEvent.class).post(new DrawRefreshEvent(DrawRefreshEvent.STATE_ON_REFRESH_START, isIndependentMode() ? QualityFundFt.TO_QUALITY_FUND : AccountBookFt.REFRESH_REQUEST_CODE, null, getUserId()));
        }
    }

    /**
     * 请求工作室的动态、问答、课程数量和直播状态
     */
    private void refreshStudioCounts() {
        // Filter list: a fixed base of eight type ids, plus 5 when the focus-products flag is 1
        // and 10 when the morning-paper flag is 1; with both on it becomes "1,2,3,4,6,7,8,9,5,10".
        String types = "1,2,3,4,6,7,8,9";
        if (studioSettings.data.focusOnProductsStatus == 1) {
            types = types + ",5";
        }
        if (studioSettings.data.morningPaperStatus == 1) {
            types = types + ",10";
        }
        // The result only updates the counters and the tab's live state; it is not counted in
        // refreshCount, so it neither holds nor ends the pull-to-refresh.
        RetrofitHelper.with(this).get("api/v3/general/studios/{url}".replace("{url}", getStudioUrl())).param("filter[type]", types).callback(new BaseResponseCallback<StudioStatusResp>() {
            @Override
            public void onSuccess(StudioStatusResp resp) {
                if (resp != null && resp.data != null) {
                    getBinding().tvDynamicNum.setText(String.valueOf(resp.data.dynamicCount));
                    getBinding().tvStudioName.setText(String.valueOf(resp.data.answerCount));
                    getBinding().tvExtra.setText(String.valueOf(resp.data.courseCount));
                    // Starts or stops the tab's live animation from the isLiving flag.
                    getBinding().studioTab.startAnim(resp.data.isLiving);
                }
            }
        }).start();
    }

    /**
     * 请求用户的基本信息和设置接口
     */
    private void fetchHomeSettings() {
        // First step of each refresh; each response is passed by parameter into the next request
        // rather than stored, so a failure at any step leaves the stored settings and detail as
        // they were.
        RetrofitHelper.with(this).get("api/v3/general/studios/{userId}/home-setting".replace("{userId}", getUserId())).callback(new BaseResponseCallback<NewStudioSettingsResp>() {
            @Override
            public void onSuccess(NewStudioSettingsResp settingsResp) {
                // An empty body is treated as a network error and ends the refresh, since no
                // module reload will follow.
                if (settingsResp == null || settingsResp.data == null) {
                    showToast(getString(R.string.network_net_error));
                    getBinding().srlStudio.finishRefresh();
                } else {
                    if (isIndependentMode()) {
                        loadIndependentModules(settingsResp);
                    } else {
                        fetchStudioForSettings(settingsResp);
                    }
                }
            }

            @Override
            public void onFailure(BaseResult result) {
                // A 404 ends the refresh and posts event_on_studio_setting_edit for a listener
                // elsewhere; any other failure ends the refresh and then goes to the default
                // BaseResponseCallback handling.
                if (result.getStatusCode() == ErrorCodes.HTTP_NOT_FOUND) {
                    getBinding().srlStudio.finishRefresh();
                    LiveEventBus.get("event_on_studio_setting_edit", String.class).post("event_on_studio_setting_edit");
                } else {
                    getBinding().srlStudio.finishRefresh();
                    super.onFailure(result);
                }
            }
        }).start();
    }


    /**
     * Independent-mode second step: fetches the module list for this user and passes it, with the
     * home settings, to fetchStudioForIndependent.
     */
    private void loadIndependentModules(NewStudioSettingsResp settingsResp) {
        RetrofitHelper.with(NewStudioFtDefault.this).get("api/v3/general/independent-modules/{userId}/module-index".replace("{userId}", getUserId())).callback(new BaseResponseCallback<IndependentStudioSettingsResp>() {
            @Override
            public void onSuccess(IndependentStudioSettingsResp resp) {
                if (resp != null && resp.data != null) {
                    fetchStudioForIndependent(settingsResp, resp);
                } else {
                    showToast(getString(R.string.network_net_error));
                    getBinding().srlStudio.finishRefresh();
                }
            }

            @Override
            public void onFailure(BaseResult result) {
                // Same 404 and failure handling as fetchHomeSettings, so every step of the chain
                // ends the refresh on error.
                if (result.getStatusCode() == ErrorCodes.HTTP_NOT_FOUND) {
                    getBinding().srlStudio.finishRefresh();
                    LiveEventBus.get("event_on_studio_setting_edit", String.class).post("event_on_studio_setting_edit");
                } else {
                    getBinding().srlStudio.finishRefresh();
                    super.onFailure(result);
                }
            }
        }).start();
    }


    /**
     * 请求工作室信息接口
     *
     * @param settingsResp
     */


    private void fetchStudioForSettings(NewStudioSettingsResp settingsResp) {
        // Standard-mode third step; the placeholder is named userId but is filled with
        // getStudioUrl. A detail counts only when it has a studio with a non-empty url.
        RetrofitHelper.with(NewStudioFtDefault.this).get("api/general/studios/{userId}".replace("{userId}", getStudioUrl())).callback(new BaseResponseCallback<StudioDetailResp>() {
            @Override
            public void onSuccess(StudioDetailResp resp) {
                if (resp != null && resp.studio != null && !TextUtils.isEmpty(resp.studio.url)) {
                    // The header is redrawn from the fresh detail before comparing, so even the
                    // rebuild path leaves the new header drawn.
                    renderStudioHeader(resp);
                    compareStudioSettings(settingsResp, resp);
                } else {
                    showToast(getString(R.string.network_net_error));
                    getBinding().srlStudio.finishRefresh();
                }
            }

            @Override
            public void onFailure(BaseResult result) {
                // Same 404 and failure handling as the earlier steps.
                if (result.getStatusCode() == ErrorCodes.HTTP_NOT_FOUND) {
                    getBinding().srlStudio.finishRefresh();
                    LiveEventBus.get("event_on_studio_setting_edit", String.class).post("event_on_studio_setting_edit");
                } else {
                    getBinding().srlStudio.finishRefresh();
                    super.onFailure(result);
                }
            }
        }).start();
    }

    /**
     * Same detail request as fetchStudioForSettings, but passes both the home settings and the
     * module list on to refreshIfChanged.
     */
    private void fetchStudioForIndependent(NewStudioSettingsResp settingsResp, IndependentStudioSettingsResp independentResp) {
        RetrofitHelper.with(NewStudioFtDefault.this).get("api/general/studios/{userId}".replace("{userId}", getStudioUrl())).callback(new BaseResponseCallback<StudioDetailResp>() {
            @Override
            public void onSuccess(StudioDetailResp resp) {
                if (resp != null && resp.studio != null && !TextUtils.isEmpty(resp.studio.url)) {
                    renderStudioHeader(resp);
                    refreshIfChanged(settingsResp, independentResp, resp);
                } else {
                    showToast(getString(R.string.network_net_error));
                    getBinding().srlStudio.finishRefresh();
                }
            }

            @Override
            public void onFailure(BaseResult result) {
                // Same 404 and failure handling as the earlier steps.
                if (result.getStatusCode() == ErrorCodes.HTTP_NOT_FOUND) {
                    getBinding().srlStudio.finishRefresh();
                    LiveEventBus.get("event_on_studio_setting_edit", String.class).post("event_on_studio_setting_edit");
                } else {
                    getBinding().srlStudio.finishRefresh();
                    super.onFailure(result);
                }
            }
        }).start();
    }

    /**
     * Independent-mode counterpart of compareStudioSettings; it compares only the business-card
     * flag of the home settings, and checks modules by id against the stored module list.
     */
    private void refreshIfChanged(NewStudioSettingsResp settingsResp, IndependentStudioSettingsResp independentResp, StudioDetailResp resp) {
        //用于对比设置详情是否一致
        boolean headerStyleChanged = studioDetail.studio.style != resp.studio.style;

        // Each clause of settingChanged pairs the stored entry (old) with the fresh entry (now) of
        // the same module id: "2" course, "3" invest chance, "4" quality fund and "5" contact. A
        // pair is skipped when either side lacks that module.
        IndependentStudioSettingsResp.IndependentStudioSettings oldCourse = findIndependentSetting(independentSettings, "2");
        IndependentStudioSettingsResp.IndependentStudioSettings oldInvestChance = findIndependentSetting(independentSettings, "3");
        IndependentStudioSettingsResp.IndependentStudioSettings oldQualityFund = findIndependentSetting(independentSettings, "4");
        IndependentStudioSettingsResp.IndependentStudioSettings oldContact = findIndependentSetting(independentSettings, "5");
        IndependentStudioSettingsResp.IndependentStudioSettings nowCourse = findIndependentSetting(independentResp, "2");
        IndependentStudioSettingsResp.IndependentStudioSettings nowInvestChance = findIndependentSetting(independentResp, "3");
        IndependentStudioSettingsResp.IndependentStudioSettings nowQualityFund = findIndependentSetting(independentResp, "4");
        IndependentStudioSettingsResp.IndependentStudioSettings nowContact = findIndependentSetting(independentResp, "5");
        // A module present on only one side is not counted as changed; only a status difference
        // between two present entries is.
        boolean settingChanged = settingsResp.data.businessCardStatus != studioSettings.data.businessCardStatus || (oldCourse != null && nowCourse != null && oldCourse.status != nowCourse.status) || (oldInvestChance != null && nowInvestChance != null && oldInvestChance.status != nowInvestChance.status) || (oldQualityFund != null && nowQualityFund != null && oldQualityFund.status != nowQualityFund.status) || (oldContact != null && nowContact != null && oldContact.status != nowContact.status);

        if (settingChanged || headerStyleChanged) {
            // The three-argument event also carries the module list so its receiver can rebuild
            // the independent tabs.
            LiveEventBus.get("event_on_new_studio_refresh", NewStudioRefreshEvent.class).post(new NewStudioRefreshEvent(settingsResp, independentResp, resp));
            getBinding().srlStudio.finishRefresh();
        } else {
            //刷新各个模块
            postRefreshEvents(oldQualityFund != null && oldQualityFund.status == 1, oldCourse != null && oldCourse.status == 1, oldInvestChance != null && oldInvestChance.status == 1);
            // The reload call above passes the stored statuses in the order account book, video,
            // circle, so quality fund, course and invest chance fill those slots; in this branch
            // they equal the fresh ones and match onSectionRefreshed's total. As in standard mode,
            // a visitor then prefetches the signed-in user's settings.
            if (!NiujiApp.getApp().getNiujiUserId().equals(getUserId())) {
                //需要重新请求自己的顶部的信息
                requestHomeSettings(NiujiApp.getApp().getNiujiUserId(), true, false);
            } else {
                requestHomeSettings(getUserId(), false, false);
            }
        }

    }

    /**
     * Detail passed through newInstance; initListener uses it only when there is no saved state.
     */
    private StudioDetailResp getStudioDetailArg() {
        if (getArguments() != null) {
            return (StudioDetailResp) getArguments().getSerializable("intent_data");
        }
        return null;
    }

    /**
     * Standard-mode factory: is_independence stays unset, so isIndependentMode reads false and no
     * module list is stored.
     */
    public static NewStudioFtDefault newInstance(boolean isMain, String userId, String studioUrl, StudioDetailResp resp, NewStudioSettingsResp setting, UserInfoResp userInfoResp) {
        NewStudioFtDefault fragment = new NewStudioFtDefault();
        Bundle bundle = new Bundle();
        bundle.putString("studio_user_id", userId);
        bundle.putString("studio_url", studioUrl);
        bundle.putBoolean(mainFlagKey, isMain);
        bundle.putSerializable("intent_data", resp);
        bundle.putSerializable(studioSettingKey, setting);
        bundle.putSerializable(studioUserInfoKey, userInfoResp);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Independent-mode factory: the same keys plus is_independence true and the module list, which
     * initListener and findIndependentSetting need in this mode.
     */
    public static NewStudioFtDefault newInstance(boolean isMain, String userId, String studioUrl, StudioDetailResp resp, NewStudioSettingsResp setting, IndependentStudioSettingsResp independentSettingsResp, UserInfoResp userInfoResp) {
        NewStudioFtDefault fragment = new NewStudioFtDefault();
        Bundle bundle = new Bundle();
        bundle.putString("studio_user_id", userId);
        bundle.putString("studio_url", studioUrl);
        bundle.putBoolean("is_independence", true);
        bundle.putBoolean(mainFlagKey, isMain);
        bundle.putSerializable("intent_data", resp);
        bundle.putSerializable(studioSettingKey, setting);
        bundle.putSerializable(independentSettingKey, independentSettingsResp);
        bundle.putSerializable(studioUserInfoKey, userInfoResp);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current detail, which fetchStudioDetail may have replaced, so initListener
        // restores it instead of the argument copy after recreation.
        outState.putSerializable("intent_data", studioDetail);
    }

    @Override
    public void initView(Bundle savedInstanceState) {


        // The guide shows only on the main page and only while the stored version is not 3, which
        // markGuideVersion writes; it is posted with a 200 ms delay on the base handler.
        if (isMain() && getGuideVersion() != 3) {
            getBaseHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showGuide();
                }
            }, 200);

        }

        // Binds the presenter whose handlers the layout calls.
        getBinding().setPresenter(new ClickPresenter());
        // Reads studioSettings, so initListener must already have assigned it; a null detail here
        // makes renderStudioHeader fetch one.
        renderStudioHeader(studioDetail);
        loadOptionsThenUserType();
        registerLiveEvent();
        // autoRefresh fires onRefresh in the multi-listener, which starts fetchHomeSettings.
        getBinding().srlStudio.autoRefresh();
    }


    /**
     * 保存名片到相册
     *
     * @param url
     */
    private void saveCardImage(String url) {
        // Below Android 10 the first gallery helper is used, from Q on the second; both save the
        // bitmap drawn from the card's bottom frame, after which the overlay is toggled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ImageUtils.saveImageToGallery(getActivity(), captureCardBitmap());
        } else {
            ImageUtils.saveImageToGallery2(getActivity(), captureCardBitmap());
        }
        showShareDialog(url);
    }

    /**
     * 分享到朋友圈
     */
    public void share2Circle(String url) {
        // The boolean chooses the share target: false here, true in share2Session.
        WeChatShareUtils.shareBitmap(getActivity(), captureCardBitmap(), false);
        showShareDialog(url);
    }

    /**
     * 分享到微信
     */
    public void share2Session(String url) {
        WeChatShareUtils.shareBitmap(getActivity(), captureCardBitmap(), true);
        showShareDialog(url);
    }


    @Override
    public void initListener(View rootView, Bundle savedInstanceState) {

        // Builds the tabs from the arguments, so studioDetail, studioSettings and, in independent
        // mode, the module list must be present; it also wires the refresh, app-bar, second-floor
        // and list listeners.
        getBinding().ivShare.setVisibility(isMain() ? View.GONE : View.VISIBLE);
        ImmersionBar.setTitleBar(this, getBinding().layoutSwitch.topBar);
        // The refresh spinner is red for user type 1 and the accent color for other types.
        getBinding().materialHeader.setColorSchemeColors(ContextCompat.getColor(getActivity(), NiujiApp.getApp().getUserType() == 1 ? R.color.color_red : R.color.colorAccent));
        getBinding().appBarLayout.addOnOffsetChangedListener(new AppBarLayoutStateChangeListener() {

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Fully collapsed, the strip above the pager turns flat gray; in any other state
                // it gets the rounded top background.
                if (state == State.COLLAPSED) {
                    getBinding().viewTop.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.app_background_gray));

                } else {
                    getBinding().viewTop.setBackgroundResource(R.drawable.bg_card_top_gray_12dp);
                }
            }
        });

        //刷新监听
        getBinding().srlStudio.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Moves the background view down with the header while keeping its bottom at or
                // above the layout's bottom. Example: an 800 px view at offset 300 sits at -500;
                // in a 1600 px layout at offset 2000 it stops at min(1200, 800) = 800.
                getBinding().viewBg.setTranslationY(Math.min(offset - getBinding().viewBg.getHeight(), getBinding().srlStudio.getLayout().getHeight() - getBinding().viewBg.getHeight()));
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Each refresh restarts the completion count before the chain that will post
                // module reloads.
                refreshCount = 0;
                fetchHomeSettings();
            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                // Leaving the second floor fades the background view out again; onTwoLevel faded
                // it in.
                if (oldState == RefreshState.TwoLevel) {
                    getBinding().viewBg.animate().alpha(0.0f).setDuration(200);
                }
            }
        });

        // Only the main page can be pulled into the second floor.
        getBinding().secondFloorHeader.setEnableTwoLevel(isMain());

        getBinding().secondFloorHeader.setOnTwoLevelListener(new OnTwoLevelListener() {
            @Override
            public boolean onTwoLevel(@NonNull RefreshLayout refreshLayout) {
                getBinding().viewBg.animate().alpha(1.0f).setDuration(200);
                // The paging state is reset before requestFollowedStudios, so each opening loads
                // the followed list again.
                pageLoader.reset();
                // The close button reads the back prefix plus the studio name, or a plain back
                // label without a detail.
                getBinding().layoutSwitch.closeView.setText(studioDetail != null ? "回到" + studioDetail.studio.name : "返回");
                requestRecommendedStudios();
                requestFollowedStudios();
                // Returning true lets the header go on to open the second floor.
                return true;
            }
        });


        // A limit of 4 keeps every page (there are at most four) created, so off-screen module
        // fragments still receive refresh events and report completion.
        getBinding().viewPager.setOffscreenPageLimit(4);

        if (savedInstanceState != null) {//如果有备份
            studioDetail = (StudioDetailResp) savedInstanceState.getSerializable("intent_data");
        } else {//从上个界面传递下来数据
            studioDetail = getStudioDetailArg();
        }
        // getArguments is used without a null check here, and the settings must be present because
        // their flags are read below.
        studioSettings = (NewStudioSettingsResp) getArguments().getSerializable(studioSettingKey);
        // fragments and titles collect only enabled modules in order, while the tab keeps four
        // fixed slots 0 to 3 and hides a disabled module's slot with setGone.
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        //动态
        if (isIndependentMode()) {
            //独立工作室隐藏顶部
            getBinding().llTop.setVisibility(View.GONE);
            // Each module is looked up by its id, and a non-empty title or module id from the
            // server replaces the default one.
            independentSettings = (IndependentStudioSettingsResp) getArguments().getSerializable(independentSettingKey);
            getBinding().studioTab.setIndependentStyle();
            IndependentStudioSettingsResp.IndependentStudioSettings index = findIndependentSetting(independentSettings, "1");
            IndependentStudioSettingsResp.IndependentStudioSettings settingsContact = findIndependentSetting(independentSettings, "5");
            // The index page gets its module id or "1" as fallback, and a contact flag that is
            // true only when module 5 exists with status 1.
            fragments.add(NewStudioDynamicFt.newInstance(getUserId(), isIndependentMode(), studioDetail, studioSettings, index != null && !TextUtils.isEmpty(index.moduleId) ? index.moduleId : "1", settingsContact != null && settingsContact.status == 1));
            titles.add(index != null && !TextUtils.isEmpty(index.title) ? index.title : "首页");
            getBinding().studioTab.setTitle(0, index != null && !TextUtils.isEmpty(index.title) ? index.title : "首页");
            IndependentStudioSettingsResp.IndependentStudioSettings settings = findIndependentSetting(independentSettings, "2");
            if (settings != null && settings.status == 1) {
                //开启基金学堂
                titles.add(!TextUtils.isEmpty(settings.title) ? settings.title : "基金学堂");
                // The course page needs studioDetail and its studio for the id and name, so they
                // must be loaded before the tabs are built.
                fragments.add(CourseFt.newInstance(CourseFt.TYPE_STUDIO, getStudioUrl(), studioDetail.studio.id, getUserId(), studioDetail.studio.name, false, true, !TextUtils.isEmpty(settings.moduleId) ? settings.moduleId : "2"));
                getBinding().studioTab.setTitle(1, !TextUtils.isEmpty(settings.title) ? settings.title : "基金学堂");
            } else {
                getBinding().studioTab.setGone(1);
            }

            settings = findIndependentSetting(independentSettings, "3");
            if (settings != null && settings.status == 1) {
                titles.add(!TextUtils.isEmpty(settings.title) ? settings.title : "投资机会");
                getBinding().studioTab.setTitle(2, !TextUtils.isEmpty(settings.title) ? settings.title : "投资机会");
                fragments.add(InvestChanceFt.newInstance(getUserId(), !TextUtils.isEmpty(settings.moduleId) ? settings.moduleId : "3"));
            } else {
                getBinding().studioTab.setGone(2);
            }

            settings = findIndependentSetting(independentSettings, "4");
            if (settings != null && settings.status == 1) {
                titles.add(!TextUtils.isEmpty(settings.title) ? settings.title : "精选好基");
                getBinding().studioTab.setTitle(3, !TextUtils.isEmpty(settings.title) ? settings.title : "精选好基");
                // Quality fund, when enabled, is appended last; the initial tab selection below
                // depends on that.
                fragments.add(QualityFundFt.newInstance(getUserId(), studioDetail));
            } else {
                getBinding().studioTab.setGone(3);
            }
        } else {
            fragments.add(NewStudioDynamicFt.newInstance(getUserId(), isIndependentMode(), studioDetail, studioSettings, null, false));
            titles.add("动态");

            // Standard mode: the dynamic page is always first, then video, circle and account book
            // when their flags are 1.
            if (studioSettings.data.videoStatus == 1) {
                //开启视频
                titles.add("视频");
                fragments.add(CourseFt.newInstance(CourseFt.TYPE_STUDIO, getStudioUrl(), studioDetail.studio.id, getUserId(), studioDetail.studio.name, true, false, null));

            } else {
                getBinding().studioTab.setGone(1);
            }
            if (studioSettings.data.chatCircleStatus == 1) {
                //开启聊天圈子
                titles.add("私享圈");
                fragments.add(StudioCircleFt.newInstance(getUserId(), false));
            } else {
                getBinding().studioTab.setGone(2);
            }

            //判断是否开启财富账本

            if (ShareUtil.INSTANCE.getOptions() != null && AppVersionUtil.getVersionName(NiujiApp.getApp()).equals(ShareUtil.INSTANCE.getOptions().reviewVersionAndroid)) {
                // When the installed version name equals the review version from options, the
                // account-book tab is hidden whatever its flag; onSectionRefreshed applies the
                // same rule so its count stays aligned.
                getBinding().studioTab.setGone(3);
            } else {
                if (studioSettings.data.accountBookStatus == 1) {
                    titles.add("财富账本");
                    fragments.add(AccountBookFt.newInstance(getUserId(), getStudioUrl(), studioSettings));
                } else {
                    getBinding().studioTab.setGone(3);
                }
            }
        }
        String[] titleArray = new String[titles.size()];
        titleArray = titles.toArray(titleArray);
        BasePagerAdapter adapter = new BasePagerAdapter(getChildFragmentManager(), fragments, titleArray);
        getBinding().viewPager.setAdapter(adapter);

        // Scroll distance over which the overlay fades in; scrolling past half of it switches the
        // bar styling.
        final int scrollDistance = getResources().getDimensionPixelSize(R.dimen.alpha_scroll_distance);


        getBinding().appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            //true 表示头部已滚动过半并切换为深色图标
            private boolean collapsedTinted;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                LogUtils.d("StudioActivity", "AppBarLayout:onOffsetChanged" + verticalOffset);

                // Example with a 200 px distance: offset -120 gives overlay alpha 0.6 and, being
                // past 100, switches to the collapsed styling. collapsedTinted makes each switch
                // happen once per crossing rather than on every callback.
                float offset = Math.abs((float) verticalOffset);
                float percent = offset/scrollDistance;
                getBinding().viewOverlay.setAlpha(percent);
                // scrollDistance / 2 is integer division, so a 201 px distance switches above 100.
                if (offset > scrollDistance / 2) {
                    if (!collapsedTinted) {
                        collapsedTinted = true;
                        // Collapsed look: the small name and logo show, spStudio hides, the three
                        // top icons turn gray and the status bar uses dark text; the else branch
                        // restores the expanded look.
                        getBinding().tvVideoNum.setVisibility(View.VISIBLE);
                        getBinding().sdvFirst.setVisibility(View.VISIBLE);
                        getBinding().spStudio.setVisibility(View.GONE);
                        ImageViewCompat.setImageTintList(getBinding().ivMore, ContextCompat.getColorStateList(getActivity(), R.color.color_sub_text));
                        ImageViewCompat.setImageTintList(getBinding().ivSearch, ContextCompat.getColorStateList(getActivity(), R.color.color_sub_text));
                        ImageViewCompat.setImageTintList(getBinding().ivShare, ContextCompat.getColorStateList(getActivity(), R.color.color_sub_text));

                        setStatusBarDarkFont(true);
                    }
                } else {
                    if (collapsedTinted) {
                        collapsedTinted = false;
                        getBinding().tvVideoNum.setVisibility(View.GONE);
                        getBinding().sdvFirst.setVisibility(View.GONE);
                        getBinding().spStudio.setVisibility(View.VISIBLE);

                        ImageViewCompat.setImageTintList(getBinding().ivMore, ContextCompat.getColorStateList(getActivity(), R.color.app_color_white));
                        ImageViewCompat.setImageTintList(getBinding().ivSearch, ContextCompat.getColorStateList(getActivity(), R.color.app_color_white));
                        ImageViewCompat.setImageTintList(getBinding().ivShare, ContextCompat.getColorStateList(getActivity(), R.color.app_color_white));
                        setStatusBarDarkFont(false);
                    }
                }
            }
        });


        // Followed studios fill a four-column grid with load-more paging.
        followedAdapter = new SwitchStudioFollowedAdapter();
        getBinding().layoutSwitch.mineRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        getBinding().layoutSwitch.mineRecyclerView.setAdapter(followedAdapter);

        getBinding().studioTab.setOnSelectListener(new StudioTab.OnSelectListener() {
            @Override
            public boolean onSelected(int index, View view) {
                // Tab taps move the pager; false is the value this listener returns to StudioTab.
                getBinding().viewPager.setCurrentItem(index);
                return false;
            }
        });

        //判断动态显示到哪一个页面
        if (isIndependentMode()) {
            // Independent mode selects the last page when quality fund is enabled, since that page
            // is appended last; all other cases select the first page.
            IndependentStudioSettingsResp.IndependentStudioSettings settings = findIndependentSetting(independentSettings, "4");
            if (settings != null && settings.status == 1) {
                getBinding().studioTab.setSelected(fragments.size() - 1);
            } else {
                getBinding().studioTab.setSelected(0);
            }
        } else {
            getBinding().studioTab.setSelected(0);
        }

        getBinding().viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab in step with swipes.
                getBinding().studioTab.setSelected(position);
            }
        });

        followedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping a followed or recommended studio asks the server to switch to it.
                DiscoverResp.StudioInfoBean studioInfoBean = followedAdapter.getItem(position);
                switchStudioRequest(studioInfoBean.userId);
            }
        });
        followedAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more asks for the next page; requestFollowedStudios ignores it while a
                // request is running.
                requestFollowedStudios();
            }
        });

        switchAdapter = new SwitchStudioFollowedAdapter();
        getBinding().layoutSwitch.studioRecyclerView.setAdapter(switchAdapter);
        getBinding().layoutSwitch.studioRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        switchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                DiscoverResp.StudioInfoBean studioInfoBean = switchAdapter.getItem(position);
                switchStudioRequest(studioInfoBean.userId);
            }
        });
    }


    /**
     * Draws the header from a detail; with a null detail or studio it calls fetchStudioDetail,
     * whose callback stores the result and calls back here.
     */
    private void renderStudioHeader(StudioDetailResp resp) {
        if (resp == null || resp.studio == null) {
            fetchStudioDetail();
        } else {
            //设置头像
            ImageUtils.loadImage(getBinding().sdvCover, checkEmptyText(resp.studio.logoUrl), getResources().getDimensionPixelSize(R.dimen.circle_detail_circle_cover_size), getResources().getDimensionPixelSize(R.dimen.circle_detail_circle_cover_size));
            // The same logo is loaded into three views at three sizes: the large cover, the small
            // collapsed-bar logo and sdvSecond further down.
            ImageUtils.loadImage(getBinding().sdvFirst, checkEmptyText(resp.studio.logoUrl), getResources().getDimensionPixelSize(R.dimen.main_community_avatar_size_new), getResources().getDimensionPixelSize(R.dimen.main_community_avatar_size_new));
            //设置名字
            getBinding().tvMsgNum.setText(checkEmptyText(resp.studio.name));
            getBinding().tvVideoNum.setText(checkEmptyText(resp.studio.name));
            //设置简介
            getBinding().tvDesc.setText(!TextUtils.isEmpty(resp.studio.introduction) ? resp.studio.introduction : ("TA什么都没留下"));
            // Measures the raw introduction against the maximum width to decide whether the expand
            // arrow shows; the placeholder text is never measured.
            float tvDescLength = getBinding().tvDesc.getPaint().measureText(checkEmptyText(resp.studio.introduction));
            if (tvDescLength > getResources().getDimensionPixelSize(R.dimen.new_studio_introduction_max_width)) {
                getBinding().ivTopRight.setVisibility(View.VISIBLE);
            } else {
                getBinding().ivTopRight.setVisibility(View.GONE);
            }

            // Owner: the first badge shows only in standard mode, where onAddClick turns it into
            // the more sheet. Visitor not following: the first badge with the add-follow icon.
            // Following: only the second badge.
            if (NiujiApp.getApp().getNiujiUserId().equals(resp.studio.userId)) {
                getBinding().dragFrameLayout.setVisibility(isIndependentMode() ? View.GONE : View.VISIBLE);
                getBinding().dragFrameLayoutSecond.setVisibility(View.GONE);
            } else if (!resp.studio.isFollowing) {//未关注
                getBinding().ivTopLeft.setImageResource(R.drawable.ic_new_studio_add_follow);

                getBinding().dragFrameLayout.setVisibility(View.VISIBLE);
                getBinding().dragFrameLayoutSecond.setVisibility(View.GONE);
            } else {//已关注
                getBinding().dragFrameLayout.setVisibility(View.GONE);
                getBinding().dragFrameLayoutSecond.setVisibility(View.VISIBLE);
            }

            // Reads studioSettings, so the settings must be set before any header render.
            getBinding().ivBack.setVisibility(studioSettings.data.businessCardStatus == 1 ? View.VISIBLE : View.GONE);

            //设置名片
            if (resp.businessCard != null && !resp.businessCard.isEmpty() && resp.businessCard.get(0).status) {
                // Only the first card is used, and only when its status is true; otherwise nothing
                // is rendered and visitingCardBinding may stay null.
                renderVisitingCard(resp.studio, resp.businessCard.get(0));
            }

            //设置头像
            ImageUtils.loadImage(getBinding().sdvSecond, checkEmptyText(resp.studio.logoUrl), getResources().getDimensionPixelSize(R.dimen.customer_analyse_avatar_width), getResources().getDimensionPixelSize(R.dimen.customer_analyse_avatar_width));
            renderBackground(resp);
        }
    }

    /**
     * 设置背景图片
     *
     * @param resp
     */
    private void renderBackground(StudioDetailResp resp) {
        if (TextUtils.isEmpty(resp.studio.backgroundUrl)) {
            Uri uri = Uri.parse("res:///" + getBackgroundRes(resp.studio.backgroundType));
            ImageUtils.loadImage(getBinding().sdvBanner, uri, getResources().getDimensionPixelSize(R.dimen.new_studio_custom_background_width), getResources().getDimensionPixelSize(R.dimen.new_studio_custom_background_height));
        } else {
            ImageUtils.loadImage(getBinding().sdvBanner, resp.studio.backgroundUrl, getResources().getDimensionPixelSize(R.dimen.new_studio_custom_background_width), getResources().getDimensionPixelSize(R.dimen.new_studio_custom_background_height));
        }
    }

    /**
     * 获取默认背景图片
     *
     * @param backgroundType
     * @return
     */
    private int getBackgroundRes(String backgroundType) {
        // Empty or unknown types fall back to the default drawable; "2" and "3" select the other
        // two drawables.
        if (TextUtils.isEmpty(backgroundType)) {
            return R.drawable.bg_new_studio_default;
        } else {
            switch (backgroundType) {
                case "2":
                    return R.drawable.bg_new_studio_black;
                case "3":
                    return R.drawable.bg_new_studio_gold;
                default:
                    return R.drawable.bg_new_studio_default;
            }
        }
    }

    /**
     * Makes sure options are cached in ShareUtil before drawing the user-type badge; a failed
     * request leaves the badge as it was.
     */
    private void loadOptionsThenUserType() {
        OptionsResp optionsResp = ShareUtil.INSTANCE.getOptions();
        if (optionsResp == null) {
            RetrofitHelper.with(this).get("api/general/options").showLoading().callback(new BaseResponseCallback<OptionsResp>() {
                @Override
                public void onSuccess(OptionsResp optionsResp) {
                    ShareUtil.INSTANCE.setOptions(optionsResp);
                    renderUserTypeIcon(optionsResp);
                }

                @Override
                public void onFailure(BaseResult result) {
                    super.onFailure(result);
                }
            }).start();
        } else {
            renderUserTypeIcon(optionsResp);
        }
    }

    /**
     * 设置用户头像类型的小图标
     *
     * @param resp
     */
    private void renderUserTypeIcon(OptionsResp resp) {
        // The badge follows the studio owner's user info from the arguments, not the signed-in
        // user.
        UserInfoResp userInfoResp = getUserInfoArg();

        String iconUrl = null;
        if (userInfoResp != null) {
            // Types 1 to 4 each map to their own icon URL and any other type to the null-type URL;
            // a missing user info or empty URL hides the badge.
            switch (userInfoResp.type) {
                case 1:
                    iconUrl = resp.userTypeIconUrlByPerson;
                    break;
                case 2:
                    iconUrl = resp.userTypeIconUrlByBusiness;
                    break;
                case 3:
                    iconUrl = resp.userTypeIconUrlByOperation;
                    break;
                case 4:
                    iconUrl = resp.userTypeIconUrlByNoAuth;
                    break;
                default:
                    iconUrl = resp.userTypeIconUrlByNull;
                    break;
            }
        }

        if (TextUtils.isEmpty(iconUrl)) {
            getBinding().sdvAvatar.setVisibility(View.GONE);
        } else {
            getBinding().sdvAvatar.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(getBinding().sdvAvatar, iconUrl, getResources().getDimensionPixelSize(R.dimen.new_studio_vip_logo_size), getResources().getDimensionPixelSize(R.dimen.new_studio_vip_logo_size));
        }
    }

    private UserInfoResp getUserInfoArg() {
        if (getArguments() != null) {
            return (UserInfoResp) getArguments().getSerializable(studioUserInfoKey);
        }
        return null;
    }

    /**
     * 分享工作室链接
     */
    private void loadOptionsThenShareLink() {
        // Cached branch; the shared link is h5Url + "/" + the first non-empty of newUrl, url and
        // userId. Example: empty newUrl and url "abc" give "<h5Url>/abc". Unlike showMenuDialog no
        // invite code is added.
        if (ShareUtil.INSTANCE.getOptions() != null) {
            // Closes a loading state left open by the invite-code request in handleShareRequest.
            dismissLoading();
            String url = null;
            if (!TextUtils.isEmpty(studioDetail.studio.newUrl)) {
                url = studioDetail.studio.newUrl;
            } else {
                url = studioDetail.studio.url;
            }
            String studioUrl = ShareUtil.INSTANCE.getOptions().h5Url + "/" + (TextUtils.isEmpty(url) ? studioDetail.studio.userId : url);
            //直接进行分享
            showShareDialog(studioUrl);
        } else {
            // Without cached options they are fetched and cached first, and the same link is built
            // in the callback.
            RetrofitHelper.with(this).get("api/general/options").showLoading().callback(new BaseResponseCallback<OptionsResp>() {
                @Override
                public void onSuccess(OptionsResp optionsResp) {
                    ShareUtil.INSTANCE.setOptions(optionsResp);
                    String url = null;
                    if (!TextUtils.isEmpty(studioDetail.studio.newUrl)) {
                        url = studioDetail.studio.newUrl;
                    } else {
                        url = studioDetail.studio.url;
                    }
                    String studioUrl = ShareUtil.INSTANCE.getOptions().h5Url + "/" + (TextUtils.isEmpty(url) ? studioDetail.studio.userId : url);
                    //直接进行分享
                    showShareDialog(studioUrl);
                }

                @Override
                public void onFailure(BaseResult result) {
                    super.onFailure(result);
                }
            }).start();
        }
    }

    private void loadOptionsThenMenu() {
        // showMenuDialog reads h5Url from ShareUtil directly, so this makes sure options are
        // loaded before it runs.
        OptionsResp optionsResp = ShareUtil.INSTANCE.getOptions();
        if (optionsResp == null) {
            RetrofitHelper.with(this).get("api/general/options").showLoading().callback(new BaseResponseCallback<OptionsResp>() {
                @Override
                public void onSuccess(OptionsResp result) {
                    ShareUtil.INSTANCE.setOptions(result);
                    showMenuDialog();
                }

                @Override
                public void onFailure(BaseResult result) {
                    super.onFailure(result);
                }
            }).start();
        } else {
            dismissLoading();
            showMenuDialog();
        }

    }


    private void checkInquiryEntry(InquiryCheckResp resp) {
        // Last gate before an inquiry: openInquiryWeb needs cached options, so they are fetched if
        // missing; dismissLoading closes the state kept open by the inquiry-check request.
        if (ShareUtil.INSTANCE.getOptions() != null) {
            dismissLoading();
            startInquiryChat(resp);
        } else {
            RetrofitHelper.with(this).get("api/general/options").showLoading().callback(new BaseResponseCallback<OptionsResp>() {
                @Override
                public void onSuccess(OptionsResp optionsResp) {
                    ShareUtil.INSTANCE.setOptions(optionsResp);
                    startInquiryChat(resp);
                }

                @Override
                public void onFailure(BaseResult result) {
                    super.onFailure(result);
                }
            }).start();
        }
    }


    /**
     * 加载二维码
     *
     * @param shareUrl
     */
    public void createQrCode(String shareUrl) {
        if (!TextUtils.isEmpty(shareUrl)) {
            // Draws the share URL as a QR code into the card's avatar view at poster size with
            // error correction level L; an empty URL leaves the previous image.
            visitingCardBinding.avatar.setImageBitmap(QrCodeUtils.createQRCode(shareUrl, getResources().getDimensionPixelSize(R.dimen.create_poster_qr_code_size), ErrorCorrectionLevel.L));
        }
    }

    private void openStudioInfo() {
        UserInfoResp userInfoResp = getUserInfoArg();
        // Only owner types 1 and 2 open the info page; other or missing types ignore the tap.
        if (userInfoResp != null && (userInfoResp.type == 1 || userInfoResp.type == 2)) {
            Bundle bundle = new Bundle();
            bundle.putString("intent_data", getUserId());
            navigateTo(StudioInfoActivity.class, bundle);
        }
    }


    /**
     * 开始问诊的处理
     *
     * @param diagnoseInfo
     */
    private void startInquiryChat(InquiryCheckResp diagnoseInfo) {
        // The native diagnose chat opens only when the check reports inquiry on with status 0 or
        // 1; every other answer goes to the web page.
        if (diagnoseInfo != null && diagnoseInfo.data != null && diagnoseInfo.data.isInquiry == 1 && (diagnoseInfo.data.status == 0 || diagnoseInfo.data.status == 1)) {
            DiagnoseInfo chatInfo = new DiagnoseInfo();
            chatInfo.isTeacher = false;
            chatInfo.status = diagnoseInfo.data.status;
            IMHelper.INSTANCE.startDiagnoseChat(getActivity(), studioDetail.studio.item.chatName, checkEmptyText(studioDetail.studio.name), chatInfo);
        } else {
            // Status handed on: -1 when the response or its data is missing or isInquiry is not 1;
            // otherwise the status itself, e.g. isInquiry 1 with status 2 passes 2.
            openInquiryWeb(diagnoseInfo == null || diagnoseInfo.data == null ? -1 : diagnoseInfo.data.isInquiry == 1 ? diagnoseInfo.data.status : -1);
        }
    }


    /**
     * 打开问诊页面
     *
     * @param status 问诊状态，为 -1 时不附加到链接
     */
    private void openInquiryWeb(int status) {
        // The query string is built by concatenation from the owner id, studio name, url, chat
        // name and the signed-in user's token.
        String h5Url = ShareUtil.INSTANCE.getOptions().h5Url + "/pages/workRoom/enquiry/index?user_id=" + studioDetail.studio.userId + "&" + "studioName=" + studioDetail.studio.name + "&studioId=" + studioDetail.studio.url + "&imName=" + studioDetail.studio.item.chatName + "&token=" + NiujiApp.getApp().getUserToken();
        // -1 is the value that leaves the status parameter off.
        if (status != -1) {
            h5Url += ("&status=" + status);
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", "向" + studioDetail.studio.name + "提问");
        bundle.putString("url", h5Url);
        // The diagnose data carries the studio's chat name and display name to the web page.
        bundle.putSerializable("diagnose_data", new CommitDiagnoseBean(studioDetail.studio.item.chatName, checkEmptyText(studioDetail.studio.name)));
        navigateTo(X5WebActivity.class, bundle);
    }


    private void showInquiryActionDialog() {
        // Reuses the two-option camera sheet: the first option becomes inquiry or private message
        // by the home setting, the second becomes phone.
        DialogHelper.showBottomDialog(getActivity(), R.layout.dialog_camera, true, new DialogHelper.DialogInitializer() {
            @Override
            public void setAction(final Dialog dialog, View view) {
                final TextView tvCamera = view.findViewById(R.id.tv_camera);
                final TextView tvGallery = view.findViewById(R.id.tv_gallery);
                tvCamera.setText(studioSettings.data.inquiringEntranceStatus == 1 ? "问诊" : "私信");
                tvGallery.setText("电话");
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int id = v.getId();
                        if (id == R.id.tv_camera) {
                            if (studioSettings.data.inquiringEntranceStatus == 1) {//跳转问诊
                                // Users cannot inquire with their own studio; the private-message
                                // branch below has the same guard.
                                if (getUserId() != null && getUserId().equals(NiujiApp.getApp().getNiujiUserId())) {
                                    showToast("不能向自己发起问诊");
                                    return;
                                }
                                // Both chat paths need chat enabled and a non-empty chat name on
                                // the studio item.
                                if (studioDetail == null || studioDetail.studio == null || studioDetail.studio.item == null || studioDetail.studio.item.chatStatus == 0 || TextUtils.isEmpty(studioDetail.studio.item.chatName)) {
                                    showToast("发起问诊失败，请稍后重试");
                                } else {
                                    // Without the signed-in user's own settings they are fetched
                                    // first with loading kept open, and checkInquiryStatus runs
                                    // from that callback.
                                    if (refreshedSettings == null) {// 重新请求设置
                                        requestHomeSettings(NiujiApp.getApp().getNiujiUserId(), true, true);
                                    } else {
                                        checkInquiryStatus();
                                    }
                                }
                            } else {//私聊
                                if (getUserId() != null && getUserId().equals(NiujiApp.getApp().getNiujiUserId())) {
                                    showToast(getString(R.string.customer_manage_customer_chat_self_fail));
                                    return;
                                }
                                if (studioDetail == null || studioDetail.studio == null || studioDetail.studio.item == null || studioDetail.studio.item.chatStatus == 0 || TextUtils.isEmpty(studioDetail.studio.item.chatName)) {
                                    showToast(getString(R.string.customer_manage_customer_chat_fail));
                                } else {
                                    IMHelper.INSTANCE.startSingleChat(getActivity(), studioDetail.studio.item.chatName, checkEmptyText(studioDetail.studio.name));
                                }
                            }
                        } else if (id == R.id.tv_gallery) {//拨打电话
                            // Uses the first card's number; ACTION_DIAL opens the dialer with it
                            // filled in. Without any card the tap only closes the sheet.
                            if (studioDetail != null && studioDetail.businessCard != null && !studioDetail.businessCard.isEmpty()) {
                                if (!TextUtils.isEmpty(studioDetail.businessCard.get(0).phoneNumber)) {
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    Uri data = Uri.parse("tel:" + studioDetail.businessCard.get(0).phoneNumber);
                                    intent.setData(data);
                                    startActivity(intent);

                                } else {
                                    showToast(getString(R.string.studio_no_phone));
                                }
                            }
                        }
                        // Every option, cancel included, closes the sheet.
                        dialog.dismiss();
                    }
                };

                tvGallery.setOnClickListener(onClickListener);
                tvCamera.setOnClickListener(onClickListener);
                view.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
            }
        });
    }

    /**
     * 刷新未读消息数
     */

    private void renderUnreadBadge(int unreadCount) {
        // Zero or less hides the badge; above 99 a plain icon replaces the number. Example: 120
        // shows the icon, 7 shows "7".
        getBinding().tvAskNum.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
        if (unreadCount > 99) {
            getBinding().tvAskNum.setText("");
            getBinding().tvAskNum.setBackgroundResource(R.drawable.icon_message_remind);
        } else {
            getBinding().tvAskNum.setBackgroundResource(R.drawable.bg_dot_msg_num);
            getBinding().tvAskNum.setText(String.valueOf(unreadCount));
        }
    }

    private void registerLiveEvent() {

        // Observers are bound to this fragment's lifecycle through observe(this, ...).
        LiveEventBus.get("event_on_draw_refresh", DrawRefreshEvent.class).observe(this, new Observer<DrawRefreshEvent>() {
            @Override
            public void onChanged(DrawRefreshEvent drawRefreshEvent) {
                // Counts only completion events for this studio; start events on the same channel
                // and events for other studios are ignored.
                if (drawRefreshEvent.getState() == DrawRefreshEvent.STATE_ON_REFRESH_COMPLETE && getUserId().equals(drawRefreshEvent.getStudioUserId())) {
                    onSectionRefreshed();
                }
            }
        });
        LiveEventBus.get("event_on_studio_dynamic_refresh", DrawRefreshEvent.class).observe(this, new Observer<DrawRefreshEvent>() {
            @Override
            public void onChanged(DrawRefreshEvent drawRefreshEvent) {
                if (drawRefreshEvent.getState() == DrawRefreshEvent.STATE_ON_REFRESH_COMPLETE && getUserId().equals(drawRefreshEvent.getStudioUserId())) {
                    onSectionRefreshed();
                }
            }
        });


        // Circle, fund-book, invest-chance and quality-fund completions all feed the same counter;
        // which channels get start events depends on the mode in postRefreshEvents.
        LiveEventBus.get("event_on_studio_circle_refresh", DrawRefreshEvent.class).observe(this, new Observer<DrawRefreshEvent>() {
            @Override
            public void onChanged(DrawRefreshEvent drawRefreshEvent) {
                if (drawRefreshEvent.getState() == DrawRefreshEvent.STATE_ON_REFRESH_COMPLETE && getUserId().equals(drawRefreshEvent.getStudioUserId())) {
                    onSectionRefreshed();
                }
            }
        });

        LiveEventBus.get("event_on_fund_book_refresh", DrawRefreshEvent.class).observe(this, new Observer<DrawRefreshEvent>() {
            @Override
            public void onChanged(DrawRefreshEvent drawRefreshEvent) {

                if (drawRefreshEvent.getState() == DrawRefreshEvent.STATE_ON_REFRESH_COMPLETE && getUserId().equals(drawRefreshEvent.getStudioUserId())) {
                    onSectionRefreshed();
                }
            }
        });


        LiveEventBus.get("event_on_invest_chance_refresh", DrawRefreshEvent.class).observe(this, new Observer<DrawRefreshEvent>() {
            @Override
            public void onChanged(DrawRefreshEvent drawRefreshEvent) {

                if (drawRefreshEvent.getState() == DrawRefreshEvent.STATE_ON_REFRESH_COMPLETE && getUserId().equals(drawRefreshEvent.getStudioUserId())) {
                    onSectionRefreshed();
                }
            }
        });


        LiveEventBus.get("event_on_quality_fund_refresh", DrawRefreshEvent.class).observe(this, new Observer<DrawRefreshEvent>() {
            @Override
            public void onChanged(DrawRefreshEvent drawRefreshEvent) {

                if (drawRefreshEvent.getState() == DrawRefreshEvent.STATE_ON_REFRESH_COMPLETE && getUserId().equals(drawRefreshEvent.getStudioUserId())) {
                    onSectionRefreshed();
                }
            }
        });


        LiveEventBus.get("event_on_notify_msg_num_changed", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {

                // Both message channels redraw the badge from NotificationHelper's total count.
                renderUnreadBadge((int) NotificationHelper.getInstance().getTotalMsgCount());
            }
        });
        LiveEventBus.get("event_on_sys_msg_num_changed", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                renderUnreadBadge((int) NotificationHelper.getInstance().getTotalMsgCount());
            }
        });
        LiveEventBus.get("event_on_post_dynamic", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String id) {
                // A new post refreshes the page only when the signed-in user owns this studio.
                if (studioDetail != null && studioDetail.studio != null) {
                    if (NiujiApp.getApp().getNiujiUserId().equals(studioDetail.studio.userId)) {
                        getBinding().srlStudio.autoRefresh();
                    }
                }

            }
        });

        LiveEventBus.get("event_on_circle_delete", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {

                // Deleting a circle or buying a course always refreshes the page.
                getBinding().srlStudio.autoRefresh();
            }
        });

        LiveEventBus.get("event_on_course_bought", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                getBinding().srlStudio.autoRefresh();
            }
        });
    }

    /**
     * 显示分享对话框
     *
     * @param url
     */
    private void showShareDialog(final String url) {
        // Toggles the card overlay: visible content animates closed, otherwise the overlay
        // animates open and draws the URL as a QR code when opening starts.
        boolean isClose = false;
        // visitingCardBinding is set only by renderVisitingCard. Without a rendered business card
        // the dialog does not open.
        if (visitingCardBinding == null) {
            return;
        }
        if (visitingCardBinding.contentLayout.getVisibility() == View.VISIBLE) {
            isClose = true;
        }
        if (isClose) {//关闭
            // Closing fades the background and bottom bar and slides the middle card down by its
            // height over 300 ms, then hides the content when the animation stops.
            ViewAnimator.animate(visitingCardBinding.backgroundView).alpha(1.0f, 0.0f).duration(300).andAnimate(visitingCardBinding.flMiddle).translationY(0.0f, visitingCardBinding.flMiddle.getHeight()).andAnimate(visitingCardBinding.flBottom).alpha(1.0f, 0.0f).onStart(new AnimationListener.Start() {
                @Override
                public void onStart() {
                }
            }).onStop(new AnimationListener.Stop() {
                @Override
                public void onStop() {
                    visitingCardBinding.contentLayout.setVisibility(View.GONE);
                }
            }).start();

        } else {//开启
            // Measures the middle card with unspecified specs so its height is known before
            // layout; opening slides it up from that offset.
            visitingCardBinding.flMiddle.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            ViewAnimator.animate(visitingCardBinding.backgroundView).alpha(0.0f, 1.0f).andAnimate(visitingCardBinding.flMiddle).translationY(visitingCardBinding.flMiddle.getMeasuredHeight(), 0.0f).andAnimate(visitingCardBinding.flBottom).alpha(0.0f, 1.0f).duration(300).onStart(new AnimationListener.Start() {
                @Override
                public void onStart() {
                    visitingCardBinding.contentLayout.setVisibility(View.VISIBLE);
                    createQrCode(url);
                }
            }).start();
        }

        // Share, save and cancel taps each end with another call to this method to toggle the
        // overlay; these listeners are assigned again on every call.
        DebouncedClickListener listener = new DebouncedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (v.getId() == R.id.tv_share_wx) {
                    share2Session(url);
                    showShareDialog(url);
                } else if (v.getId() == R.id.tv_share_circle) {
                    share2Circle(url);
                    showShareDialog(url);
                } else if (v.getId() == R.id.tv_share_save) {
                    saveCardImage(url);
                    showShareDialog(url);
                } else if (v.getId() == R.id.bg_share || v.getId() == R.id.tv_cancel) {
                    showShareDialog(url);
                }
            }
        });
        visitingCardBinding.tvCompany.setOnClickListener(listener);
        visitingCardBinding.backgroundView.setOnClickListener(listener);
        visitingCardBinding.flBottom.setOnClickListener(listener);
        visitingCardBinding.flMiddle.setOnClickListener(listener);
        visitingCardBinding.tvCompany.setOnClickListener(listener);
        visitingCardBinding.tvPhone.setOnClickListener(listener);
        visitingCardBinding.tvTitle.setOnClickListener(listener);
        visitingCardBinding.tvName.setOnClickListener(listener);
    }

    private void fetchStudioDetail() {
        // Loads the detail when none was available; only a non-null response is stored and
        // rendered, and failures get the callback's default handling.
        RetrofitHelper.with(this).get("api/general/studios/{userId}".replace("{userId}", getStudioUrl())).callback(new BaseResponseCallback<StudioDetailResp>() {
            @Override
            public void onSuccess(StudioDetailResp resp) {
                if (resp != null) {
                    studioDetail = resp;
                    renderStudioHeader(resp);
                }

            }
        }).start();
    }

    /**
     * 请求Studio的顶部设置信息
     *
     * @param userId
     * @param showLoading
     * @param reloadInquiryCheck
     */
    private void requestHomeSettings(String userId, boolean showLoading, boolean reloadInquiryCheck) {
        // With showLoading true the response is stored in refreshedSettings; reloadInquiryCheck
        // also shows a loading state that survives success and continues into checkInquiryStatus.
        // With showLoading false the response is dropped and only loading is dismissed.
        RetrofitHelper.RequestBuilder requestBuilder = RetrofitHelper.with(this);
        if (reloadInquiryCheck) {
            requestBuilder.showLoading().notDismissLoadingWhenSuccess();
        }
        requestBuilder.get("api/v3/general/studios/{userId}/home-setting".replace("{userId}", userId)).callback(new BaseResponseCallback<NewStudioSettingsResp>() {
            @Override
            public void onSuccess(NewStudioSettingsResp result) {
                if (showLoading) {
                    refreshedSettings = result;
                    if (reloadInquiryCheck) {
                        checkInquiryStatus();
                    } else {
                        dismissLoading();
                    }
                } else {
                    dismissLoading();
                }


            }

            @Override
            public void onFailure(BaseResult result) {
                dismissLoading();
                super.onFailure(result);
            }
        }).start();

    }

    private void checkInquiryStatus() {
        // refreshedSettings holds the signed-in user's own settings; with its inquiry entrance
        // flag at 1 the inquiry is refused with a toast. Otherwise the server checks the pair from
        // the signed-in user to this studio and the answer continues in checkInquiryEntry.
        if (refreshedSettings != null) {
            if (refreshedSettings.data.inquiringEntranceStatus == 1) {// 关闭私聊问诊
                dismissLoading();
                showToast(getString(R.string.studio_disable_chat_diagnose_open));
            } else {//开启
                RetrofitHelper.with(this).get("api/general/inquiry-check").param("from_user_id", NiujiApp.getApp().getNiujiUserId()).param("to_user_id", getUserId()).showLoading().notDismissLoadingWhenSuccess().callback(new BaseResponseCallback<InquiryCheckResp>() {
                    @Override
                    public void onSuccess(InquiryCheckResp resp) {
                        checkInquiryEntry(resp);
                    }
                }).start();
            }
        } else {
            dismissLoading();
        }
    }

    private int getGuideVersion() {
        // Stored guide version, 0 when never written; markGuideVersion writes 3.
        return PreferencesUtil.getInt(getActivity(), "preference_guide_version", 0);
    }


    /**
     * 添加或者取消关注
     */
    private void toggleFollow() {
        // Sends attach or detach as JSON with the owner's id depending on the current flag; badges
        // and the flag change only after success.
        RetrofitHelper.RequestBuilder requestBuilder = RetrofitHelper.with(this).mediaType(RetrofitHelper.MEDIA_TYPE.JSON);
        if (!studioDetail.studio.isFollowing) {
            requestBuilder.post("api/general/users/attach-user");
        } else {
            requestBuilder.post("api/general/users/detach-user");
        }
        requestBuilder.param("user_ids", new String[]{studioDetail.studio.userId}).showLoading().callback(new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResult resp) {

                // The flag still holds its value from before the request here, so the branch
                // matches the action that was sent; it is flipped last.
                if (!studioDetail.studio.isFollowing) {
                    showSuccess("关注成功");
                    getBinding().dragFrameLayout.setVisibility(View.GONE);
                    getBinding().dragFrameLayoutSecond.setVisibility(View.VISIBLE);
                } else {
                    showToast("已取消关注");
                    getBinding().dragFrameLayout.setVisibility(View.VISIBLE);
                    getBinding().dragFrameLayoutSecond.setVisibility(View.GONE);
                    getBinding().ivTopLeft.setImageResource(R.drawable.ic_new_studio_add_follow);
                }
                studioDetail.studio.isFollowing = !studioDetail.studio.isFollowing;


            }
        }).start();
    }

    //工具跳转页面
    private void openStudioToolByType(final int toolId, final String userId, final String url, final String name) {
        // Opens a tool page once options are cached; FundToolUtils builds the page URL, tool type
        // and share URL from h5Url.
        if (ShareUtil.INSTANCE.getOptions() != null) {
            openToolWebPage(ShareUtil.INSTANCE.getOptions(), userId, url, toolId, name);
        } else {
            RetrofitHelper.with(this).get("api/general/options").showLoading().callback(new BaseResponseCallback<OptionsResp>() {
                @Override
                public void onSuccess(OptionsResp resp) {
                    ShareUtil.INSTANCE.setOptions(resp);
                    openToolWebPage(ShareUtil.INSTANCE.getOptions(), userId, url, toolId, name);
                }

                @Override
                public void onFailure(BaseResult result) {
                    super.onFailure(result);
                }
            }).start();
        }
    }

    private void openToolWebPage(OptionsResp options, String userId, String url, int toolId, String name) {
        String realUrl = FundToolUtils.getStudioToolUrlByToolId(userId, url, options.h5Url, toolId);
        Bundle bundle = new Bundle();
        String toolType = FundToolUtils.getToolStringByToolId(toolId);
        bundle.putString("tool_type", toolType);
        bundle.putString("share_url", FundToolUtils.getStudioToolShareUrl(userId, url, options.h5Url, toolType));
        bundle.putString("studio_user_id", userId);
        bundle.putString("title", name);
        bundle.putString("url", realUrl);

        navigateTo(X5WebActivity.class, bundle);
    }


    /**
     * 渲染名片
     *
     * @param studio
     * @param businessCard
     */
    private void renderVisitingCard(StudioDetailResp.StudioBean studio, StudioDetailResp.BusinessCardBean businessCard) {
        // Inflates the card stub once; after inflation the proxy holds no ViewStub, so later calls
        // return early and the first card stays in place.
        View view = null;
        ViewStubProxy viewStubProxy = getBinding().viewStub;
        if (viewStubProxy.getViewStub() == null) {
            return;
        }
        ViewStub viewStub = viewStubProxy.getViewStub();
        view = viewStub.inflate();
        visitingCardBinding = (LayoutVisitingCardShareBinding) DataBindingUtil.getBinding(view);

        // elegance and casual get their own layout; null, standard, business, personality and any
        // other style use the standard layout.
        int layout = R.layout.layout_visiting_card_type_standard;
        if (businessCard.style != null) {
            switch (businessCard.style) {
                case "elegance":
                    layout = R.layout.layout_visiting_card_type_elegance;
                    break;
                case "casual":
                    layout = R.layout.layout_visiting_card_type_casual;
                    break;
            }
        }

        visitingCardBinding.flTop.removeAllViews();
        View inflate = getLayoutInflater().inflate(layout, visitingCardBinding.flTop, false);

        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        // The chosen card is stretched to fill the top frame.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        inflate.setLayoutParams(layoutParams);

        View clContainer = inflate.findViewById(R.id.cl_container);
        SimpleDraweeView ivAvatar = inflate.findViewById(R.id.sdv_card_avatar);
        ImageView ivCover = inflate.findViewById(R.id.iv_cover);
        TextView tvName = inflate.findViewById(R.id.tv_name);
        TextView tvJobTitle = inflate.findViewById(R.id.tv_position);
        TextView tvPhone = inflate.findViewById(R.id.tv_mobile);
        TextView tvAddress = inflate.findViewById(R.id.tv_address);

        tvName.setText(checkEmptyText(businessCard.name));
        // With both position and company empty the line is blank; with only one missing a
        // placeholder fills its place in the format string.
        if (TextUtils.isEmpty(businessCard.position) && TextUtils.isEmpty(businessCard.company)) {
            tvJobTitle.setText("");
        } else {
            tvJobTitle.setText(getString(R.string.visiting_card_format_position, !TextUtils.isEmpty(businessCard.position) ? businessCard.position : "暂未配置", !TextUtils.isEmpty(businessCard.company) ? businessCard.company : "暂未配置"));
        }
        tvPhone.setText(checkEmptyText(businessCard.phoneNumber));
        tvAddress.setText(checkEmptyText(businessCard.address));
        visitingCardBinding.tvAddress.setText(getString(R.string.studio_fund_my_studio, studio != null ? checkEmptyText(studio.name) : ""));

        Resources resources = getResources();
        // standard, business and personality set a border color, background and square avatar;
        // elegance sets a cover image and its avatar size; casual sets a background, avatar size
        // and corner radii. An unknown style gets no styling and no avatar; a null style is styled
        // as standard.
        if (businessCard.style != null) {
            switch (businessCard.style) {
                case "standard":
                    ImageUtils.setBorderColor(ivAvatar, ContextCompat.getColor(getActivity(), R.color.visiting_card_border_color_standard));
                    clContainer.setBackgroundResource(R.drawable.bg_visiting_card_standard);
                    ImageUtils.loadImage(ivAvatar, checkEmptyText(businessCard.photo), resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size), resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size));
                    break;
                case "elegance":
                    ivCover.setImageResource(R.drawable.bg_visiting_card_elegance);
                    ImageUtils.loadImage(ivAvatar, checkEmptyText(businessCard.photo), resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_width_elegance), resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_height_elegance));
                    break;
                case "casual":
                    clContainer.setBackgroundResource(R.drawable.bg_visiting_card_casual);
                    ImageUtils.loadImage(ivAvatar, checkEmptyText(businessCard.photo), resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_width_casual), resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_height_casual));
                    ImageUtils.setImageCorner(ivAvatar, resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_corner_casual), resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_corner_casual), resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_corner_casual), resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_corner_bottom_left_casual));
                    break;
                case "business":
                    ImageUtils.setBorderColor(ivAvatar, ContextCompat.getColor(getActivity(), R.color.visiting_card_border_color_business));
                    clContainer.setBackgroundResource(R.drawable.bg_visiting_card_business);
                    ImageUtils.loadImage(ivAvatar, checkEmptyText(businessCard.photo), resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size), resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size));
                    break;
                case "personality":
                    ImageUtils.setBorderColor(ivAvatar, ContextCompat.getColor(getActivity(), R.color.visiting_card_border_color_personality));
                    clContainer.setBackgroundResource(R.drawable.bg_visiting_card_personality);
                    ImageUtils.loadImage(ivAvatar, checkEmptyText(businessCard.photo), resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size), resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size));
                    break;
                default:
                    break;
            }
        } else {
            ImageUtils.setBorderColor(ivAvatar, ContextCompat.getColor(getActivity(), R.color.visiting_card_border_color_standard));
            clContainer.setBackgroundResource(R.drawable.bg_visiting_card_standard);
            ImageUtils.loadImage(ivAvatar, checkEmptyText(businessCard.photo), resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size), resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size));
        }


        visitingCardBinding.flTop.addView(inflate);
    }

    private void handleShareRequest(boolean isSecondFloor) {
        if (isIndependentMode()) {
            if (inviteCode != null) {
                if (isSecondFloor) {
                    loadOptionsThenMenu();
                } else {
                    loadOptionsThenShareLink();
                }
            } else {
                // In independent mode the invite code is fetched once by numeric studio id, so
                // studioDetail must be loaded; loading stays open until the loadOptions methods
                // close it.
                RetrofitHelper.with(this).get("api/v3/general/independent-modules/{studioId}/code".replace("{studioId}", String.valueOf(studioDetail.studio.id))).showLoading().notDismissLoadingWhenSuccess().callback(new BaseResponseCallback<IndependentInviteCodeResp>() {
                    @Override
                    public void onSuccess(IndependentInviteCodeResp resp) {
                        inviteCode = resp;
                        if (isSecondFloor) {
                            loadOptionsThenMenu();
                        } else {
                            loadOptionsThenShareLink();
                        }
                    }
                }).start();
            }
        } else {
            if (isSecondFloor) {
                loadOptionsThenMenu();
            } else {
                loadOptionsThenShareLink();
            }
        }
    }

    private IndependentStudioSettingsResp.IndependentStudioSettings findIndependentSetting(IndependentStudioSettingsResp independentSettings, String moduleId) {
        // Linear search returning the first entry with the given module id, or null when none
        // matches.
        for (IndependentStudioSettingsResp.IndependentStudioSettings setting : independentSettings.data) {
            if (moduleId.equals(setting.moduleId)) {
                return setting;
            }
        }
        return null;
    }


    /**
     * 绘制名片
     *
     * @return
     */
    private Bitmap captureCardBitmap() {
        // Renders the card's bottom frame at its current laid-out size, so the overlay must have
        // been laid out before.
        FrameLayout frameLayout = visitingCardBinding.flBottom;
        return ImageUtils.createBitmap(frameLayout, frameLayout.getWidth(), frameLayout.getHeight());
    }

    private void onSectionRefreshed() {
        // The refresh ends only when the count equals the number of modules started by
        // postRefreshEvents. Standard example: video on, circle off, account book on and not the
        // review version gives 1 + 1 + 0 + 1 = 3. Independent mode counts the index page plus each
        // of modules 2, 3 and 4 with status 1.
        refreshCount++;
        boolean needRefresh;
        if (!isIndependentMode()) {
            //刷新统计数
            needRefresh = refreshCount == (1 + (studioSettings.data.videoStatus == 1 ? 1 : 0) + (studioSettings.data.chatCircleStatus == 1 ? 1 : 0) + (ShareUtil.INSTANCE.getOptions() != null && AppVersionUtil.getVersionName(NiujiApp.getApp()).equals(ShareUtil.INSTANCE.getOptions().reviewVersionAndroid) ? 0 : (studioSettings.data.accountBookStatus == 1 ? 1 : 0)));
        } else {
            // The expected total is 1 for the index page, plus one for each of modules "2", "3"
            // and "4" whose status is 1.
            int expectedCount = 1;
            IndependentStudioSettingsResp.IndependentStudioSettings indivCourse = findIndependentSetting(independentSettings, "2");
            if (indivCourse != null && indivCourse.status == 1) {
                expectedCount++;
            }
            IndependentStudioSettingsResp.IndependentStudioSettings indivInvest = findIndependentSetting(independentSettings, "3");
            if (indivInvest != null && indivInvest.status == 1) {
                expectedCount++;
            }
            IndependentStudioSettingsResp.IndependentStudioSettings indivFund = findIndependentSetting(independentSettings, "4");
            if (indivFund != null && indivFund.status == 1) {
                expectedCount++;
            }
            needRefresh = refreshCount == expectedCount;
        }
        if (needRefresh) {
            getBinding().srlStudio.finishRefresh();
        }
    }

    private void requestFollowedStudios() {
        // Fetches one page of 32 followed studios; calls during a running request are no-ops, and
        // only the first page shows loading.
        if (pageLoader.isLoading()) return;
        pageLoader.setLoading(true);
        RetrofitHelper.RequestBuilder requestBuilder = RetrofitHelper.with(NewStudioFtDefault.this).get("api/general/users/following-studio").param("page", pageLoader.getPage()).param("page_size", 32);
        if (pageLoader.isFirstPage()) {
            requestBuilder.showLoading();
        }
        requestBuilder.callback(new BaseResponseCallback<FollowingStudiosResp>() {
            @Override
            public void onFailure(BaseResult result) {
                // On failure the page is not advanced, so the next load-more retries the same
                // page.
                pageLoader.setLoading(false);
                followedAdapter.getLoadMoreModule().setEnableLoadMore(true);
            }

            @Override
            public void onSuccess(FollowingStudiosResp resp) {
                pageLoader.setLoading(false);
                followedAdapter.getLoadMoreModule().setEnableLoadMore(true);

                if (resp != null) {
                    applyFollowedStudios(resp);
                } else {
                    if (pageLoader.isFirstPage()) {
                        followedAdapter.setList(null);
                    } else {
                        followedAdapter.getLoadMoreModule().loadMoreEnd(false);
                    }
                }

                // The page advances after every success, empty or not, and after
                // applyFollowedStudios has read whether it was the first.
                pageLoader.nextPage();
            }
        }).start();
    }


    private void applyFollowedStudios(FollowingStudiosResp followingStudiosResp) {
        List<DiscoverResp.StudioInfoBean> beans = followingStudiosResp.data;
        // The first page replaces the list and a later page appends; fewer than 32 entries ends
        // loading, with the end view hidden on the first page. Example: 20 entries on page one
        // call loadMoreEnd(true); 32 on a later page call loadMoreComplete. Empty data clears the
        // list on the first page and ends loading on later ones.
        if (beans != null && beans.size() > 0) {
            if (pageLoader.isFirstPage()) {
                followedAdapter.setList(followingStudiosResp.data);
                if (followingStudiosResp.data.size() < 32) {
                    followedAdapter.getLoadMoreModule().loadMoreEnd(true);
                }
            } else {
                followedAdapter.addData(followingStudiosResp.data);

                if (followingStudiosResp.data.size() < 32) {
                    followedAdapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    followedAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        } else {
            if (pageLoader.isFirstPage()) {
                followedAdapter.setList(null);
            } else {
                followedAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    private void showRecommendedStudios(FollowingStudiosResp followingStudiosResp) {
        List<DiscoverResp.StudioInfoBean> beans = followingStudiosResp.data;
        // An empty recommended list hides both its title and its grid.
        if (beans != null && !beans.isEmpty()) {
            getBinding().layoutSwitch.mineTitleView.setVisibility(View.VISIBLE);
            getBinding().layoutSwitch.studioRecyclerView.setVisibility(View.VISIBLE);
            switchAdapter.setList(followingStudiosResp.data);

        } else {
            getBinding().layoutSwitch.mineTitleView.setVisibility(View.GONE);
            getBinding().layoutSwitch.studioRecyclerView.setVisibility(View.GONE);
        }
    }

    private void requestRecommendedStudios() {
        // A single request for page 1 with 50 entries and no paging; a null response leaves the
        // previous list shown.
        RetrofitHelper.with(NewStudioFtDefault.this).get("api/v3/general/studios").param("page", 1).param("page_size", 50).callback(new BaseResponseCallback<FollowingStudiosResp>() {
            @Override
            public void onSuccess(FollowingStudiosResp resp) {
                if (resp != null) {
                    showRecommendedStudios(resp);
                }
            }
        }).start();
    }


    private void switchStudioRequest(String studioUserId) {
        // Closes the second floor, then asks the server to switch; on success
        // event_on_switch_studio is posted for a listener elsewhere to act on.
        getBinding().secondFloorHeader.finishTwoLevel();
        RetrofitHelper.with(this).post("api/v3/general/change-studio").param("studio_user_id", studioUserId).callback(new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResult result) {
                LiveEventBus.get("event_on_switch_studio", String.class).post("event_on_switch_studio");

            }
        }).start();
    }

    private void showIntroDialog() {
        // Shows the full introduction; only showStudioDesc opens it.
        final ViewDialog dialog = new ViewDialog.ViewDialogBuilder(getActivity(), R.style.NiujiDialogStyle, inflate(R.layout.dialog_fund_manager_detail_info), true).build();
        dialog.setText(R.id.tv_title, "简介").setText(R.id.tv_content, studioDetail.studio.introduction).setClick(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).show();
    }

    //显示更多菜单
    private void showMoreMenuDialog() {
        // Owner's more sheet with five fixed entries, types 0 to 4, in a four-column grid; types
        // 1, 3 and 4 open only when checkUserAuth returns true, and each tap closes the sheet.
        DialogHelper.showBottomDialog(getActivity(), R.layout.dialog_new_main_studio_more, true, new DialogHelper.DialogInitializer() {
            @Override
            public void setAction(final Dialog dialog, View view) {
                RecyclerView rvMore = view.findViewById(R.id.rv_more);
                rvMore.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                final int bottomMargin = getResources().getDimensionPixelSize(R.dimen.new_main_more_dialog_item_bottom_margin);
                rvMore.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        outRect.bottom = bottomMargin;
                    }
                });
                List<NewMainStudioMoreBean> beans = new ArrayList<>();
                beans.add(new NewMainStudioMoreBean(0));
                beans.add(new NewMainStudioMoreBean(1));
                beans.add(new NewMainStudioMoreBean(2));
                beans.add(new NewMainStudioMoreBean(3));
                beans.add(new NewMainStudioMoreBean(4));
                final NewMainStudioMoreAdapter adapter = new NewMainStudioMoreAdapter(beans);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter1, @NonNull View view, int position) {
                        NewMainStudioMoreBean bean = adapter.getItem(position);
                        switch (bean.getType()) {
                            case 0:
                                //动态
                                navigateTo(DynamicActivity.class);
                                break;
                            case 1:
                                //我的课程
                                if (checkUserAuth()) {
                                    navigateTo(MyLessonActivity.class);
                                }
                                break;
                            case 2:
                                //添加课程提示
                                ViewDialog viewDialog = new ViewDialog.ViewDialogBuilder(getActivity(), R.style.NiujiDialogStyle, inflate(R.layout.dialog_titled_comfirm)).build();
                                // Type 2 shows a notice whose confirm button copies a link to the
                                // clipboard and closes the notice.
                                viewDialog.setText(R.id.tv_title, "提示").setText(R.id.tv_content, "请电脑打开:https//www.fund-portal.example添加课程。").setText(R.id.tv_cancel, "关闭").setText(R.id.tv_confirm, "复制链接").setClick(R.id.tv_confirm, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        viewDialog.dismiss();
                                        ClipData clipData = ClipData.newPlainText("link", "https//www.fund-portal.example");
                                        ((ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(clipData);
                                        showToast("链接已复制");
                                    }
                                }).setClick(R.id.tv_cancel, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        viewDialog.dismiss();
                                    }
                                }).show();
                                break;
                            case 3:
                                //我的小圈子
                                if (checkUserAuth()) {
                                    navigateTo(MyCircleActivity.class);
                                }
                                break;
                            case 4:
                                //诊断分析
                                if (checkUserAuth()) {
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("is_self", true);
                                    navigateTo(DiagnoseAnalyseActivity.class, bundle);
                                }
                                break;
                        }
                        dialog.dismiss();
                    }
                }, true);
                rvMore.setAdapter(adapter);

            }
        });
    }

    /**
     * Entries: 0 and 1 always, 2 only with business cards enabled, 3 and 4 always, then 6 for the
     * owner or 5 for a visitor who follows.
     */
    private void showMenuDialog() {
        DialogHelper.showBottomDialog(getActivity(), R.layout.dialog_new_main_studio_menu, true, new DialogHelper.DialogInitializer() {
            @Override
            public void setAction(final Dialog dialog, View view) {
                RecyclerView rvMenu = view.findViewById(R.id.rv_menu);

                rvMenu.setLayoutManager(new GridLayoutManager(getActivity(), 4));

                final int bottomMargin = getResources().getDimensionPixelSize(R.dimen.new_main_menu_dialog_item_bottom_margin);

                rvMenu.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        outRect.bottom = bottomMargin;
                    }
                });

                List<NewMainStudioMenuBean> beans = new ArrayList<>();
                beans.add(new NewMainStudioMenuBean(0));
                beans.add(new NewMainStudioMenuBean(1));

                if (studioSettings.data.businessCardStatus == 1) {
                    beans.add(new NewMainStudioMenuBean(2));
                }
                beans.add(new NewMainStudioMenuBean(3));
                beans.add(new NewMainStudioMenuBean(4));
                if (NiujiApp.getApp().getNiujiUserId().equals(getUserId())) {
                    beans.add(new NewMainStudioMenuBean(6));
                } else {
                    //判断是否关注
                    if (studioDetail.studio.isFollowing) {
                        beans.add(new NewMainStudioMenuBean(5));
                    }
                }
                // The adapter receives the current total message count.
                final NewMainStudioMenuAdapter adapter = new NewMainStudioMenuAdapter((int) NotificationHelper.getInstance().getTotalMsgCount(), beans);
                String url = null;
                if (!TextUtils.isEmpty(studioDetail.studio.newUrl)) {
                    url = studioDetail.studio.newUrl;
                } else {
                    url = studioDetail.studio.url;
                }
                // Shared link from h5Url, the first non-empty of newUrl, url and userId, and the
                // invite code when one was fetched; it needs cached options, which
                // loadOptionsThenMenu ensures.
                final String studioUrl = FundToolUtils.getStudioShareUrl(ShareUtil.INSTANCE.getOptions().h5Url, TextUtils.isEmpty(url) ? studioDetail.studio.userId : url, inviteCode != null ? inviteCode.data : null);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter1, @NonNull View view, int position) {
                        NewMainStudioMenuBean bean = adapter.getItem(position);
                        switch (bean.getType()) {
                            case 3:
                                //消息
                                LiveEventBus.get("event_on_studio_go_msg", String.class).post("event_on_studio_go_msg");

                                break;
                            case 0:
                                //微信分享
                                //分享推荐url
                                if (TextUtils.isEmpty(studioDetail.studio.logoUrl)) {
                                    // Without a logo the bundled share image is decoded as the
                                    // thumbnail, otherwise the logo URL is passed; the description
                                    // is the introduction, or the name when it is empty.
                                    Bitmap imageOfShare = BitmapFactory.decodeResource(getResources(), R.drawable.ic_studio_share);
                                    WxSessionShareAction sessionShareAction = new WxSessionShareAction(getActivity(), studioUrl, studioDetail.studio.name, !TextUtils.isEmpty(studioDetail.studio.introduction) ? studioDetail.studio.introduction : studioDetail.studio.name, imageOfShare);
                                    sessionShareAction.doAction();
                                } else {
                                    WxSessionShareAction sessionShareAction = new WxSessionShareAction(getActivity(), studioUrl, studioDetail.studio.name, !TextUtils.isEmpty(studioDetail.studio.introduction) ? studioDetail.studio.introduction : studioDetail.studio.name, studioDetail.studio.logoUrl);
                                    sessionShareAction.doAction();
                                }

                                break;
                            case 1:
                                //朋友圈分享
                                //分享推荐url
                                if (TextUtils.isEmpty(studioDetail.studio.logoUrl)) {
                                    Bitmap imageOfShare = BitmapFactory.decodeResource(getResources(), R.drawable.ic_studio_share);
                                    WxCircleShareAction circleShareAction = new WxCircleShareAction(getActivity(), studioUrl, studioDetail.studio.name, !TextUtils.isEmpty(studioDetail.studio.introduction) ? studioDetail.studio.introduction : studioDetail.studio.name, imageOfShare);
                                    circleShareAction.doAction();
                                } else {
                                    WxCircleShareAction circleShareAction = new WxCircleShareAction(getActivity(), studioUrl, studioDetail.studio.name, !TextUtils.isEmpty(studioDetail.studio.introduction) ? studioDetail.studio.introduction : studioDetail.studio.name, studioDetail.studio.logoUrl);
                                    circleShareAction.doAction();
                                }
                                break;
                            // The QR entry opens the card overlay with the same link, invite code
                            // included.
                            case 2:
                                //二维码分享
                                showShareDialog(studioUrl);
                                break;
                            case 4:
                                //我的
                                UserInfoResp userInfoResp = NiujiApp.getApp().getUserInfo();
                                // Users whose own studio is independent go to settings, all others
                                // to the mine page.
                                if (userInfoResp != null && userInfoResp.studio != null && userInfoResp.studio.isIndependence == 1) {
                                    navigateTo(SettingsActivity.class);
                                } else {
                                    navigateTo(MineActivity.class);
                                }
                                break;
                            // Offered only to followers, so toggleFollow unfollows here.
                            case 5:
                                //取消关注事件
                                toggleFollow();
                                break;
                            case 6:
                                //设置事件
                                navigateTo(NewStudioSettingActivity.class);
                                break;
                        }
                        dialog.dismiss();
                    }
                }, true);
                rvMenu.setAdapter(adapter);
            }
        });
    }

    private void showGuide() {
        // One guide page with 300 ms fades in and out; alwaysShow leaves the once-only decision to
        // the stored guide version, which onRemoved sets.
        if (guideHelper != null) {
            return;
        }
        AlphaAnimation enterAnimation = new AlphaAnimation(0.0f, 1.0f);
        enterAnimation.setDuration(300);
        enterAnimation.setFillAfter(true);
        AlphaAnimation exitAnimation = new AlphaAnimation(1.0f, 0.0f);
        exitAnimation.setDuration(300);
        exitAnimation.setFillAfter(true);

        guideHelper = NewbieGuide.with(this).setLabel("new_studio").alwaysShow(true).addGuidePage(GuidePage.newInstance().setLayoutRes(R.layout.layout_new_studio_guide_page_1).setEverywhereCancelable(true).setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.main_guide_background)).setEnterAnimation(enterAnimation).setExitAnimation(exitAnimation)).setOnGuideChangedListener(new OnGuideChangedListener() {
            @Override
            public void onShowed(Controller controller) {
            }

            @Override
            public void onRemoved(Controller controller) {
                markGuideVersion();
            }
        }).show();
    }

    private void markGuideVersion() {
        // Writing 3 stops initView from showing the guide again.
        PreferencesUtil.putInt(getActivity(), "preference_guide_version", 3);
    }


}
