/*
 * Builds and runs the screen where a studio owner edits their studio home page: theme, cover,
 * avatar, name, introduction, module switches and the business card share panel. Loading is a
 * chain of requests: loadHomeSetting fetches the home settings, then loadStudioDetail fetches the
 * studio. For independent studios loadIndependentModules also fetches the module list. Only then
 * is the page shown and bound through bindHeader and bindSwitches. Each switch change goes through
 * checkedListener to a PUT request whose result updates the cached responses or re-binds the
 * switches to undo the change. Any successful edit sets settingsEdited, so finish() posts the
 * studio-setting event that also makes this screen pull to refresh.
 */
package com.zenvonor.niuji.ui.studio.activity;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.Observer;

import com.banzhi.emptylibrary.EmptyLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.ToolsBean;
import com.zenvonor.niuji.bean.response.CircleConfigListResp;
import com.zenvonor.niuji.bean.response.CommunitySettingStatusResp;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.bean.response.FollowedFundResp;
import com.zenvonor.niuji.bean.response.IndependentStudioSettingsResp;
import com.zenvonor.niuji.bean.response.NewStudioSettingsResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.StudioDetailResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.bean.share.CopyLinkShareAction;
import com.zenvonor.niuji.bean.share.IShareAction;
import com.zenvonor.niuji.bean.share.ScreenShotAction;
import com.zenvonor.niuji.bean.share.StudioPreviewShareAction;
import com.zenvonor.niuji.bean.share.WxCircleShareAction;
import com.zenvonor.niuji.bean.share.WxSessionShareAction;
import com.zenvonor.niuji.databinding.AcNewStudioSettingBinding;
import com.zenvonor.niuji.databinding.LayoutVisitingCardShareBinding;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.circle.CircleEditActivity;
import com.zenvonor.niuji.ui.main.fragment.EmptyFt;
import com.zenvonor.niuji.ui.tools.activity.EditVisitingCardActivity;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.EmptyViewHelper;
import com.zenvonor.niuji.utils.FundToolUtils;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.QrCodeUtils;
import com.zenvonor.niuji.utils.ShareUtil;
import com.zenvonor.niuji.utils.WeChatShareUtils;
import com.zenvonor.niuji.widget.dialog.ViewDialog;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.zenvonor.niuji.utils.PagingState;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Activity bound to AcNewStudioSettingBinding through data binding. The base-class hooks each set
 * up one piece: views in initIntent, the presenter and switch listener in initObserver, event-bus
 * observation in initListener, and the first load in initData.
 */
public class NewStudioSettingActivity extends BaseActivity<AcNewStudioSettingBinding> {

    /**
     * Home-setting response the switches are bound from. updateHomeSetting changes it in place on
     * success, so a later bindSwitches call shows the values the server has accepted. It holds an
     * empty bean when the server answer could not be parsed.
     */
    private NewStudioSettingsResp settingsResp;
    /**
     * Studio detail. It is only assigned once a load reaches the point of showing content, so null
     * means the page has never been shown; several failure paths use that to choose between the
     * full error page and a toast.
     */
    private StudioDetailResp studioDetail;
    /**
     * Module list for independent studios. It stays null for other studios, and is set to null
     * when the module request fails with a parse error; findIndependentSetting then returns null
     * for every module id.
     */
    private IndependentStudioSettingsResp independentSettings;

    /**
     * Single listener shared by the two theme radio buttons and all seven switches. Code that sets
     * a checked state detaches it first and reattaches it afterwards, so only user taps reach the
     * update requests.
     */
    private CompoundButton.OnCheckedChangeListener checkedListener;

    /**
     * The only call made on this object here is setLoading(false), at the end of each load path
     * that reaches a result.
     */
    private final PagingState loadingState = new PagingState();

    /**
     * 是否有信息更改过
     */
    private boolean settingsEdited;

    /**
     * Binding of the business-card share panel. It is null until bindVisitingCard inflates the
     * view stub, and createQrCode, createStudioBitmap and setupShareActions all dereference it, so
     * they must run after that inflation.
     */
    private LayoutVisitingCardShareBinding visitingCardBinding;

    /**
     * Flag for the theme dialog: the confirm button sets it, and onDismiss reads it to decide
     * whether to put the radio buttons back, then clears it.
     */
    private boolean dialogShowing;
    /**
     * Loading/error container built in initIntent around divider3; showContent switches it between
     * content and the retry view.
     */
    private EmptyLayout loadingLayout;
    /**
     * Retry view whose text and click action EmptyViewHelper sets for each error state code.
     */
    private View retryView;
    /**
     * Guards initTabIndicator so tab binding and the scroll listener are set up only once, even
     * though every reload calls it.
     */
    private boolean tabsInitialized;
    /**
     * Index of a tab whose smooth scroll is running, or -1 when none is. While it is set, the
     * scroll listener skips syncTabWithScroll.
     */
    private int pendingScrollTab = -1;

    @Override
    public int getLayoutId() {
        return R.layout.ac_new_studio_setting;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Start the load chain with the loading state on; whichever callback ends the chain
        // dismisses it.
        showLoading();
        loadHomeSetting();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(true, 0.2f)
                .flymeOSStatusBarFontColor(R.color.status_bar_font_color)
                .init();
    }

    @Override
    public void initIntent(Bundle intent) {
        // Lets the top bar sit under the immersive status bar. The loading and retry views are
        // inflated against divider3's parent so they get that parent's layout params. The refresh
        // layout stays hidden until showContent(true) reveals it.
        ImmersionBar.setTitleBar(this, getBinding().topBar);
        //设置加载态、重试
        View loadingView = getLayoutInflater().inflate(R.layout.layout_empty_none, (ViewGroup) getBinding
                ().divider3.getParent(), false);
        retryView = getLayoutInflater().inflate(R.layout.layout_empty_retry, (ViewGroup) getBinding().divider3
                .getParent(), false);

        // EmptyLayout is anchored on divider3; showContent hides divider3 once content is shown.
        loadingLayout = new EmptyLayout.Builder(this, getBinding().divider3)
                .setLoadingView(loadingView)
                .setErrorView(retryView)
                .build();
        loadingLayout.init(this);
        loadingLayout.showLoading();
        getBinding().refreshLayout.setVisibility(View.GONE);

        // The right-hand image of the top bar opens the share options. showShareOptions does
        // nothing until the studio detail has loaded.
        getBinding().topBar.setRightImageClick(v -> showShareOptions());

        ((MaterialHeader) getBinding().refreshLayout.getRefreshHeader())
                .setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));
        // Pull-to-refresh reruns the whole load chain from the home settings.
        getBinding().refreshLayout.setOnRefreshListener(refreshLayout -> loadHomeSetting());

        // The pager gets one empty fragment per tab title. The real content lives in the nested
        // scroll view; the pager only gives the tab layout pages to sync with, and
        // syncTabWithScroll moves the tabs by setting the pager's current item.
        String[] tabTitles = getResources().getStringArray(R.array.new_studio_setting_tab);
        List<BaseFragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            fragmentList.add(new EmptyFt());
        }
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager(), fragmentList, tabTitles);
        getBinding().viewPager.setAdapter(adapter);
    }

    /**
     * Share options need the general options response, because showShareDialog reads its h5Url. It
     * is cached in the ShareUtil singleton. The first call fetches it with a loading indicator and
     * opens the dialog on success; later calls open the dialog at once. Nothing happens before the
     * studio detail has loaded.
     */
    private void showShareOptions() {
        if (studioDetail != null && studioDetail.studio != null) {
            if (ShareUtil.INSTANCE.getOptions() != null) {
                showShareDialog();
            } else {
                RetrofitHelper.with(NewStudioSettingActivity.this)
                        .get("api/general/options")
                        .showLoading()
                        .callback(new BaseResponseCallback<OptionsResp>() {
                            @Override
                            public void onSuccess(OptionsResp optionsResp) {
                                ShareUtil.INSTANCE.setOptions(optionsResp);
                                showShareDialog();
                            }
                        }).start();
            }
        }
    }

    /**
     * First request of the load chain: the home settings for the current user id. A response with
     * data is stored and passed on to loadStudioDetail. A response without data ends the chain
     * with the server-error page.
     */
    private void loadHomeSetting() {
        RetrofitHelper.with(NewStudioSettingActivity.this)
                .get("api/v3/general/studios/{userId}/home-setting".replace("{userId}",
                        NiujiApp.getApp().getNiujiUserId()))
                .callback(new BaseResponseCallback<NewStudioSettingsResp>() {
                    @Override
                    public void onSuccess(NewStudioSettingsResp result) {
                        if (result != null && result.data != null) {
                            settingsResp = result;
                            loadStudioDetail(result);
                        } else {
                            dismissLoading();
                            showContent(false, ErrorCodes.HTTP_SERVER_ERROR);
                        }
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        // A data-parse failure does not stop the chain. A new settings bean is
                        // used instead, so the page still loads with whatever defaults that bean
                        // holds.
                        if (result.getStatusCode() == ErrorCodes.ERROR_DATA_PARSE) {
                            settingsResp = new NewStudioSettingsResp();
                            settingsResp.data = new NewStudioSettingsResp.NewStudioSettingsBean();
                            loadStudioDetail(settingsResp);
                        } else {
                            dismissLoading();
                            // A not-found status only shows the studio-closed toast. Other
                            // failures show the error page with the status code and then the base
                            // callback's own handling.
                            if (result.getStatusCode() == ErrorCodes.HTTP_NOT_FOUND) {
                                showToast("工作室已关闭");
                            } else {
                                showContent(false, result.getStatusCode());
                                super.onFailure(result);
                            }

                        }
                    }
                }).start();
    }

    /**
     * 是否为独立工作室
     */
    private boolean isIndependentStudio() {
        // Reads studioDetail, so it is false before the first successful load. Both load paths
        // assign studioDetail before calling bindHeader, which is what lets bindSwitches pick the
        // right mode.
        return (studioDetail != null && studioDetail.studio != null && studioDetail.studio.isIndependence == 1);
    }

    /**
     * 初始化各种开关的状态
     */
    private void bindSwitches(NewStudioSettingsResp settingsResp, StudioDetailResp response,
                              @Nullable IndependentStudioSettingsResp independentSettings) {
        // Detach every listener before setting checked states; otherwise each setChecked here
        // would fire checkedListener and send an update request or open a dialog.
        getBinding().rbFirst.setOnCheckedChangeListener(null);
        getBinding().rbSecond.setOnCheckedChangeListener(null);

        getBinding().cbFirst.setOnCheckedChangeListener(null);
        getBinding().cbSecond.setOnCheckedChangeListener(null);
        getBinding().cbThird.setOnCheckedChangeListener(null);
        getBinding().cbFourth.setOnCheckedChangeListener(null);
        getBinding().cbFifth.setOnCheckedChangeListener(null);
        getBinding().cbSixth.setOnCheckedChangeListener(null);
        getBinding().cbSeventh.setOnCheckedChangeListener(null);

        //工作室主题
        if (response.studio.style == 2) {
            //商务型
            getBinding().rbFirst.setChecked(true);
            // Style 2 is the business theme: it checks rbFirst and hides llRow11 with its divider.
            // Any other value checks rbSecond and shows them. showStyleDialog's revert and
            // updateStudioStyle apply the same rule.
            getBinding().llRow11.setVisibility(View.GONE);
            getBinding().divider1.setVisibility(View.GONE);
        } else {
            //标准型
            getBinding().rbSecond.setChecked(true);
            getBinding().llRow11.setVisibility(View.VISIBLE);
            getBinding().divider1.setVisibility(View.VISIBLE);
        }

        //封面
        if (!TextUtils.isEmpty(response.studio.backgroundUrl)) {
            //自定义封面
            ImageUtils.loadImage(getBinding().coverImage, response.studio.backgroundUrl,
                    getResources().getDimensionPixelSize(R.dimen.new_studio_setting_studio_background_width),
                    getResources().getDimensionPixelSize(R.dimen.new_studio_setting_studio_background_height));
        } else {
            //使用默认封面
            int resId;
            // The default cover is picked from backgroundType: empty or null gives the default
            // drawable, "2" black, "3" gold, and any other value the default again. For example,
            // "3" loads bg_new_studio_gold.
            if (TextUtils.isEmpty(response.studio.backgroundType)) {
                resId = R.drawable.bg_new_studio_default;
            } else {
                if (response.studio.backgroundType.equals("2")) {
                    //黑色
                    resId = R.drawable.bg_new_studio_black;
                } else if (response.studio.backgroundType.equals("3")) {
                    //金色
                    resId = R.drawable.bg_new_studio_gold;
                } else {
                    resId = R.drawable.bg_new_studio_default;
                }
            }

            Uri uri = Uri.parse("res:///" + resId);
            ImageUtils.loadImage(getBinding().coverImage, uri,
                    getResources().getDimensionPixelSize(R.dimen.new_studio_setting_studio_background_width),
                    getResources().getDimensionPixelSize(R.dimen.new_studio_setting_studio_background_height));

        }

        // The business-card switch follows businessCardStatus in both studio modes; 1 means on.
        getBinding().cbSecond.setChecked(settingsResp.data.businessCardStatus == 1);
        // Independent studios hide the video, circle and account-book detail rows and their
        // arrows. Three switches are then driven by module entries "2", "3" and "4" instead of
        // home-setting fields. The same three ids are sent by checkedListener to
        // updateIndependentModule.
        if (isIndependentStudio()) {
            getBinding().llRow8.setVisibility(View.GONE);
            getBinding().llRow7.setVisibility(View.GONE);
            getBinding().llRow5.setVisibility(View.GONE);
            getBinding().tvLabel2.setVisibility(View.GONE);
            getBinding().ivIcon5.setVisibility(View.GONE);
            getBinding().ivIcon3.setVisibility(View.GONE);
            getBinding().ivIcon2.setVisibility(View.GONE);

            IndependentStudioSettingsResp.IndependentStudioSettings settingFund = findIndependentSetting
                    (independentSettings, "2");
            // The label uses the module's title when the module exists and the title is non-empty,
            // and falls back to a fixed text otherwise. The switch is on only when the module
            // exists with status 1.
            getBinding().tvLabel9.setText(settingFund != null && !TextUtils.isEmpty(settingFund.title) ? settingFund.title : "基金学堂");
            getBinding().cbSeventh.setChecked(settingFund != null && settingFund.status == 1);

            IndependentStudioSettingsResp.IndependentStudioSettings settingMeeting = findIndependentSetting
                    (independentSettings, "3");
            getBinding().tvLabel8.setText(settingMeeting != null && !TextUtils.isEmpty(settingMeeting.title) ? settingMeeting.title : "投资机会");
            getBinding().cbThird.setChecked(settingMeeting != null && settingMeeting.status == 1);

            IndependentStudioSettingsResp.IndependentStudioSettings settingFollowFunds = findIndependentSetting
                    (independentSettings, "4");
            getBinding().tvLabel10.setText(settingFollowFunds != null && !TextUtils.isEmpty(settingFollowFunds.title) ? settingFollowFunds.title : "精选好基");
            getBinding().cbFirst.setChecked(settingFollowFunds != null && settingFollowFunds.status == 1);
        } else {
            // Ordinary studios bind six switches from their home-setting status fields, each on
            // when the field equals 1. In independent mode cbFourth, cbFifth and cbSixth are not
            // set here and keep their current state.
            getBinding().cbSeventh.setChecked(settingsResp.data.videoStatus == 1);
            getBinding().cbSixth.setChecked(settingsResp.data.morningPaperStatus == 1);
            getBinding().cbFifth.setChecked(settingsResp.data.focusOnProductsStatus == 1);
            getBinding().cbThird.setChecked(settingsResp.data.chatCircleStatus == 1);
            getBinding().cbFirst.setChecked(settingsResp.data.accountBookStatus == 1);
            getBinding().cbFourth.setChecked(settingsResp.data.inquiringEntranceStatus == 1);

            //视频模块
            getBinding().llRow8.setVisibility(settingsResp.data.videoStatus == 1 ?
                    View.VISIBLE : View.GONE);
            getBinding().ivIcon5.setImageResource(settingsResp.data.videoStatus == 1 ?
                    R.drawable.ic_fund_detail_arrow_up_small_red :
                    R.drawable.ic_fund_detail_arrow_down_small_red);
            //群运营
            getBinding().llRow7.setVisibility(settingsResp.data.chatCircleStatus == 1 ?
                    View.VISIBLE : View.GONE);
            getBinding().ivIcon3.setImageResource(settingsResp.data.chatCircleStatus == 1 ?
                    R.drawable.ic_fund_detail_arrow_up_small_red :
                    R.drawable.ic_fund_detail_arrow_down_small_red);
            //账本
            getBinding().llRow5.setVisibility(settingsResp.data.accountBookStatus == 1 ?
                    View.VISIBLE : View.GONE);
            getBinding().ivIcon2.setImageResource(settingsResp.data.accountBookStatus == 1
                    ? R.drawable.ic_fund_detail_arrow_up_small_red : R.drawable
                    .ic_fund_detail_arrow_down_small_red);
        }
        //开启监听器
        getBinding().rbFirst.setOnCheckedChangeListener(checkedListener);
        getBinding().rbSecond.setOnCheckedChangeListener(checkedListener);

        getBinding().cbFirst.setOnCheckedChangeListener(checkedListener);
        getBinding().cbSecond.setOnCheckedChangeListener(checkedListener);
        getBinding().cbThird.setOnCheckedChangeListener(checkedListener);
        getBinding().cbFourth.setOnCheckedChangeListener(checkedListener);
        getBinding().cbFifth.setOnCheckedChangeListener(checkedListener);
        getBinding().cbSixth.setOnCheckedChangeListener(checkedListener);
        getBinding().cbSeventh.setOnCheckedChangeListener(checkedListener);
    }

    /**
     * Retry handler that EmptyViewHelper attaches to the retry view. Debounced with isDoubleClick;
     * it restarts the chain the same way initData does.
     */
    private void onRetryClick(View v) {
        if (isDoubleClick()) {
            return;
        }
        showLoading();
        loadHomeSetting();
    }

    /**
     * 刷新基本信息部分
     */
    private void bindHeader(NewStudioSettingsResp settingsResp, StudioDetailResp response,
                            @Nullable IndependentStudioSettingsResp independentSettings) {
        // Avatar, name and introduction come from the studio detail through checkEmptyText. The
        // diagnosis row is shown only for a logged-in user of type 1 or 2 whose
        // isVisibleDiagnosisBooks flag is set. The switches are bound last.
        ImageUtils.loadImage(getBinding().avatarImage, checkEmptyText(response.studio.logoUrl),
                getResources().getDimensionPixelSize(R.dimen.main_community_avatar_size_new),
                getResources().getDimensionPixelSize(R.dimen.main_community_avatar_size_new));
        getBinding().tvLabel7.setText(checkEmptyText(response.studio.name));
        getBinding().tvLabel4.setText(checkEmptyText(response.studio.introduction));

        //诊断图入口（按用户类型和权限显示）
        UserInfoResp user = NiujiApp.getApp().getUserInfo();
        if (user != null && (user.type == 1 || user.type == 2) && user
                .isVisibleDiagnosisBooks) {
            getBinding().llRow9.setVisibility(View.VISIBLE);
            getBinding().divider2.setVisibility(View.VISIBLE);
        } else {
            getBinding().llRow9.setVisibility(View.GONE);
            getBinding().divider2.setVisibility(View.GONE);
        }

        bindSwitches(settingsResp, response, independentSettings);
    }

    /**
     * 加载工作室详情
     */
    private void loadStudioDetail(NewStudioSettingsResp settingsResp) {
        // Second request of the chain. The path uses the logged-in user's studio url, so the user
        // info and its studio must be non-null here. The tab indicator is set up before branching,
        // so it sees the studio type on the first successful detail load.
        RetrofitHelper.with(this)
                .get("api/general/studios/{userId}".replace("{userId}", NiujiApp.getApp()
                        .getUserInfo().studio.url))
                .callback(new BaseResponseCallback<StudioDetailResp>() {
                    @Override
                    public void onSuccess(StudioDetailResp result) {
                        if (result != null) {
                            initTabIndicator(result);
                            // Independent studios need a third request. The loading state stays
                            // open, and studioDetail is assigned only when that request finishes.
                            if (result.studio != null && result.studio.isIndependence == 1) {
                                loadIndependentModules(settingsResp, result);
                            } else {
                                dismissLoading();
                                loadingState.setLoading(false);
                                getBinding().refreshLayout.finishRefresh();
                                // studioDetail must be assigned before showContent and bindHeader,
                                // because isIndependentStudio and later clicks read the field.
                                studioDetail = result;

                                showContent(true, 0);
                                // Only ordinary studios run refreshAll, which fills the summary
                                // labels (communities, circles, courses, products, tools, account
                                // book).
                                refreshAll();
                                bindHeader(settingsResp, studioDetail, null);
                            }
                        } else {
                            dismissLoading();
                            loadingState.setLoading(false);
                            getBinding().refreshLayout.finishRefresh();
                            //没有数据
                            if (studioDetail == null) {
                                showContent(false, ErrorCodes.HTTP_SERVER_ERROR);
                            } else {
                                showToast(getString(R.string.network_server_data_error));
                            }
                        }
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        dismissLoading();
                        loadingState.setLoading(false);
                        // Not-found shows the studio-closed toast; any other failure gets the base
                        // handling. The error page replaces the content only if nothing has loaded
                        // yet.
                        if (result.getStatusCode() == ErrorCodes.HTTP_NOT_FOUND) {
                            showToast("工作室已关闭");
                        } else {
                            super.onFailure(result);
                        }
                        if (studioDetail == null) {
                            showContent(false, result.getStatusCode());
                        }
                        getBinding().refreshLayout.finishRefresh();
                    }
                }).start();
    }

    /**
     * 获取独立工作室模块信息
     */
    private void loadIndependentModules(NewStudioSettingsResp result, StudioDetailResp response) {
        // Third request, only for independent studios: the module index for the user. On success
        // both independentSettings and studioDetail are stored before binding, so bindSwitches
        // finds the modules and isIndependentStudio returns true.
        RetrofitHelper.with(NewStudioSettingActivity.this)
                .get("api/v3/general/independent-modules/{userId}/module-index".replace("{userId}",
                        NiujiApp.getApp().getNiujiUserId()))
                .callback(new BaseResponseCallback<IndependentStudioSettingsResp>() {
                    @Override
                    public void onSuccess(IndependentStudioSettingsResp resp) {
                        dismissLoading();
                        loadingState.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                        if (resp != null && resp.data != null) {
                            independentSettings = resp;
                            studioDetail = response;

                            showContent(true, 0);
                            bindHeader(result, response, resp);
                            onIndependentSettingsLoaded(resp);
                        } else {
                            showContent(false, ErrorCodes.HTTP_SERVER_ERROR);
                        }
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        // A 1001 from the module request means no module list is available. The
                        // page is bound with the settings already loaded and no module entries.
                        if (result.getStatusCode() == ErrorCodes.ERROR_DATA_PARSE) {
                            dismissLoading();
                            loadingState.setLoading(false);
                            getBinding().refreshLayout.finishRefresh();
                            independentSettings = null;
                            studioDetail = response;

                            showContent(true, 0);
                            bindHeader(settingsResp, response, null);
                        } else {
                            // Other failures dismiss the loading state. Not-found shows the
                            // studio-closed toast; anything else shows the error page and runs the
                            // base handling.
                            dismissLoading();
                            if (result.getStatusCode() == ErrorCodes.HTTP_NOT_FOUND) {
                                showToast("工作室已关闭");
                            } else {
                                showContent(false, result.getStatusCode());
                                super.onFailure(result);
                            }
                        }
                    }
                }).start();
    }

    /**
     * 初始化Tab指示器
     */
    private void initTabIndicator(StudioDetailResp response) {
        // The flag is set before the independence check, so the studio type seen on the first load
        // decides the setup for the life of this activity. A later refresh never adds a second
        // listener.
        if (tabsInitialized) {
            return;
        }
        tabsInitialized = true;

        // Independent studios get no tab row and no scroll listener; hideTabs hides llRow10.
        if (response != null && response.studio != null && response.studio.isIndependence == 1) {
            hideTabs();
            return;
        }
        // The tab layout follows the pager, so syncTabWithScroll can move the indicator by setting
        // the pager item.
        getBinding().tabLayout.setViewPager(getBinding().viewPager);
        getBinding().tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                // Only selections the user makes scroll the page: the tab layout calls this for a
                // tap on a tab, not for syncTabWithScroll's setCurrentItem, which would otherwise
                // start a scrollToTab that then fights the user's own scrolling.
                scrollToTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // distance is how far above a section's top the scroll position counts as having reached
        // that section. scrollToTab and syncTabWithScroll use the same dimension.
        int distance = getResources().getDimensionPixelOffset(R.dimen.studio_edit_tab_visible_distance);
        int maxAlphaScrollDistance = getResources().getDimensionPixelSize(R.dimen.new_studio_setting_alpha_scroll_distance);

        getBinding().nestedScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private boolean isTitleVisible;

            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX,
                                       int oldScrollY) {
                //移动距离对应的透明度
                float valueScroller = Math.abs(scrollY) / (float) maxAlphaScrollDistance;
                getBinding().divider4.setAlpha(valueScroller);

                //滚过第一项上方一段距离后显示标签指示器和标题
                if (getBinding().llRow1.getTop() - distance < scrollView.getScrollY()) {
                    if (getBinding().tabLayout.getVisibility() != View.VISIBLE) {
                        getBinding().tabLayout.setVisibility(View.VISIBLE);
                        if (!isTitleVisible) {
                            isTitleVisible = true;
                            getBinding().topBar.setTitleColor(ContextCompat.getColor(NewStudioSettingActivity.this, R.color.color_main_text));
                            getBinding().topBar.setBackImageTintList(ContextCompat.getColorStateList(NewStudioSettingActivity.this, R.color.back_icon_color_black));
                            getBinding().topBar.setRightImageTintList(ContextCompat.getColorStateList(NewStudioSettingActivity.this, R.color.back_icon_color_black));
                            getBinding().topBar.setTitleVisible(true);
                            setStatusBarDarkFont(true);
                        }
                    }
                } else {
                    // Scrolling back above the threshold hides the tabs and restores the
                    // transparent header: no title, white icons and light status-bar font. This
                    // matches what showContent(true) sets.
                    if (getBinding().tabLayout.getVisibility() == View.VISIBLE) {
                        getBinding().tabLayout.setVisibility(View.GONE);
                        if (isTitleVisible) {
                            isTitleVisible = false;
                            getBinding().topBar.setTitleVisible(false);
                            getBinding().topBar.setBackImageTintList(ContextCompat.getColorStateList(NewStudioSettingActivity.this, R.color.back_icon_color_white));
                            getBinding().topBar.setRightImageTintList(ContextCompat.getColorStateList(NewStudioSettingActivity.this, R.color.back_icon_color_white));
                            setStatusBarDarkFont(false);
                        }
                    }
                }

                // While a tab-triggered smooth scroll is running, the tab is left alone, so
                // passing other sections on the way does not move the indicator.
                if (pendingScrollTab != -1) {
                    return;
                }
                syncTabWithScroll(scrollView.getScrollY());
            }
        });
    }

    /**
     * Four independent requests fill their own labels in whatever order they return; their
     * failures are ignored, so a failed one leaves its label unchanged. The last two labels are
     * computed from the cached settingsResp without a request.
     */
    private void refreshAll() {
        loadCommunities();
        loadChatCircles();
        loadCourses();
        loadProducts();
        refreshToolsText();
        refreshAccountBookText();
    }

    private void hideTabs() {
        getBinding().llRow10.setVisibility(View.GONE);
    }

    /**
     * Asks for the first page of at most two enabled community settings. The page size of 2
     * matches the two names shown; total gives the full count.
     */
    private void loadCommunities() {
        RetrofitHelper.with(this)
                .get("api/business/community-settings")
                .param("page", 1)
                .param("page_size", 2)
                .param("filter[status]", true)
                .callback(new BaseResponseCallback<CommunitySettingStatusResp>() {
                    @Override
                    public void onSuccess(CommunitySettingStatusResp statusResp) {
                        if (statusResp != null && statusResp.data != null && !statusResp.data.isEmpty()) {
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < statusResp.data.size(); i++) {
                                if (i > 0) {
                                    builder.append("，");
                                }
                                // Each name longer than five characters is cut to five plus "...".
                                // This reads user.name directly, so each entry needs a non-null
                                // user and name.
                                String name = statusResp.data.get(i).user.name;
                                if (name.length() > 5) {
                                    name = name.substring(0, 5) + "...";
                                }
                                builder.append(name);
                            }
                            // Past two items, the full total is appended. For example, names
                            // "ABCDEFG" and "XY" with total 5 give "ABCDE...，XY等5个".
                            if (statusResp.total > 2) {
                                builder.append("等");
                                builder.append(statusResp.total);
                                builder.append("个");
                            }
                            getBinding().tvLabel5.setText(builder);
                        } else {
                            getBinding().tvLabel5.setText("");
                        }
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                    }
                }).start();
    }

    /**
     * Same summary as loadCommunities, for selected chat circles: at most two titles, each
     * shortened to five characters, plus the total when it exceeds two.
     */
    private void loadChatCircles() {
        RetrofitHelper.with(this)
                .get("api/business/chat-circles-config")
                .param("page", 1)
                .param("page_size", 2)
                .param("is_select", 1)
                .callback(new BaseResponseCallback<CircleConfigListResp>() {
                    @Override
                    public void onSuccess(CircleConfigListResp listResp) {
                        if (listResp != null && listResp.data != null && !listResp.data.isEmpty()) {
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < listResp.data.size(); i++) {
                                if (i > 0) {
                                    builder.append("，");
                                }
                                // chatCircleTitle is used without a null check, so each returned
                                // entry needs a title.
                                String title = listResp.data.get(i).chatCircleTitle;
                                if (title.length() > 5) {
                                    title = title.substring(0, 5) + "...";
                                }
                                builder.append(title);
                            }
                            if (listResp.total > 2) {
                                builder.append("等");
                                builder.append(listResp.total);
                                builder.append("个");
                            }
                            getBinding().tvLabel3.setText(builder);
                        } else {
                            getBinding().tvLabel3.setText("");
                        }
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                    }
                }).start();
    }

    /**
     * Page size 1 because only the total is shown. A total of 3 gives "3个"; zero or a null body
     * clears the label.
     */
    private void loadCourses() {
        RetrofitHelper.with(NewStudioSettingActivity.this)
                .get("api/general/adviser/course-settings")
                .param("page", 1)
                .param("page_size", 1)
                .param("filter[status]", 1)
                .param("index", 1)
                .callback(new BaseResponseCallback<CourseListResp>() {
                    @Override
                    public void onSuccess(CourseListResp body) {
                        if (body != null && body.total > 0) {
                            getBinding().tvLabel12.setText(body.total + "个");
                        } else {
                            getBinding().tvLabel12.setText("");
                        }
                    }

                    @Override
                    public void onFailure(BaseResult result) {

                    }
                }).start();
    }

    /**
     * Product count for the studio, fetched by the studio url of the logged-in user. Like
     * loadCourses, only total is used, so a single-item page is enough.
     */
    private void loadProducts() {
        RetrofitHelper.with(NewStudioSettingActivity.this)
                .get("api/general/studios-app/{userIdOrUrl}/product".replace("{userIdOrUrl}",
                        NiujiApp.getApp().getUserInfo().studio.url))
                .param("page", 1)
                .param("page_size", 1)
                .callback(new BaseResponseCallback<FollowedFundResp>() {
                    @Override
                    public void onSuccess(FollowedFundResp fundList) {
                        if (fundList != null && fundList.total > 0) {
                            getBinding().tvLabel6.setText(fundList.total + "个");
                        } else {
                            getBinding().tvLabel6.setText("");
                        }
                    }

                    @Override
                    public void onFailure(BaseResult result) {

                    }
                }).start();
    }

    /**
     * 投顾我的工具处理
     */
    private void refreshToolsText() {
        // Keeps tools that FundToolUtils supports and whose map value is true; null values count
        // as off. Each one becomes a ToolsBean with its id and display name. A null or empty map,
        // or no enabled tool, clears the label.
        if (settingsResp.data.fundTool != null) {
            if (!settingsResp.data.fundTool.isEmpty()) {
                List<ToolsBean> enabledTools = new ArrayList<>();
                for (Map.Entry<String, Boolean> entry : settingsResp.data.fundTool.entrySet()) {
                    if (FundToolUtils.isSupportUserTool(entry.getKey())) {
                        if (entry.getValue() != null && entry.getValue()) {
                            enabledTools.add(new ToolsBean(FundToolUtils.getFundToolIdByToolName(entry.getKey()),
                                    FundToolUtils.getToolName(entry.getKey()), true));
                        }
                    }
                }
                if (!enabledTools.isEmpty()) {
                    StringBuilder builder = new StringBuilder();
                    // Shows at most two names. For example, enabled tools A, B and C give
                    // "A，B等3个", and a single tool gives just "A". Which two come first follows the
                    // map's iteration order.
                    int numAdded = enabledTools.size() > 1 ? 2 : enabledTools.size();
                    for (int i = 0; i < numAdded; i++) {
                        if (i > 0) {
                            builder.append("，");
                        }
                        builder.append(enabledTools.get(i).getName());
                    }
                    if (enabledTools.size() > 2) {
                        builder.append("等");
                        builder.append(enabledTools.size());
                        builder.append("个");
                    }
                    getBinding().tvLabel11.setText(builder);
                } else {
                    getBinding().tvLabel11.setText("");
                }
            } else {
                getBinding().tvLabel11.setText("");
            }
        } else {
            getBinding().tvLabel11.setText("");
        }
    }

    /**
     * 投顾我的账本处理
     */
    private void refreshAccountBookText() {
        //基金账本的title
        if (settingsResp.data.accountBook != null) {
            StringBuilder builder = new StringBuilder();
            if (settingsResp.data.accountBook.fundBook) {
                builder.append("基金");
            }
            if (settingsResp.data.accountBook.shareBook) {
                if (!TextUtils.isEmpty(builder)) {
                    builder.append("，");
                }
                builder.append("股票");
            }
            if (settingsResp.data.accountBook.insuranceBook) {
                if (!TextUtils.isEmpty(builder)) {
                    builder.append("，");
                }
                builder.append("保险");
            }
            getBinding().tvLabel1.setText(builder);
        } else {
            getBinding().tvLabel1.setText("");
        }
    }

    /**
     * The target is the top of the section for the tab minus distance: tab 0 goes to the very top,
     * and tabs 1 to 4 go to llRow10, llRow13, llRow3 and llRow2. Each smooth scroll is posted to
     * the handler instead of run inline, and lasts 200 ms.
     */
    private void scrollToTab(int postion) {
        pendingScrollTab = postion;
        int distance = getResources().getDimensionPixelOffset(R.dimen.studio_edit_tab_visible_distance);
        switch (postion) {
            case 0:
                getBaseHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        getBinding().nestedScroll.smoothScrollTo(0, 0, 200);
                    }
                });

                break;
            case 1:
                getBaseHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        getBinding().nestedScroll.smoothScrollTo(0, getBinding().llRow10.getTop() - distance,
                                200);
                    }
                });
                break;
            case 2:
                getBaseHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        getBinding().nestedScroll.smoothScrollTo(0, getBinding().llRow13.getTop() - distance,
                                200);
                    }
                });

                break;
            case 3:
                getBaseHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        getBinding().nestedScroll.smoothScrollTo(0, getBinding().llRow3.getTop() - distance,
                                200);
                    }
                });
                break;
            case 4:
                getBaseHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        getBinding().nestedScroll.smoothScrollTo(0, getBinding().llRow2.getTop() - distance,
                                200);
                    }
                });
                break;
            default:
                break;
        }
        // pendingScrollTab is cleared after 200 ms, the same length as the smooth scroll, so the
        // scroll listener resumes syncing tabs once the animation should have ended. For an index
        // outside 0–4 nothing scrolls, but the flag is still set for that time.
        getBaseHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pendingScrollTab = -1;
            }
        }, 200L);
    }

    /**
     * Maps the scroll position to a tab index using the tops of llRow1, llRow10, llRow13 and
     * llRow3, each less distance. For example, with those tops at 600, 1200, 1800 and 2400 and
     * distance 100, a scrollY of 300 gives 0, 800 gives 1, and 2500 gives 4. The pager is only
     * moved when the tab layout is on a different tab.
     */
    private void syncTabWithScroll(int scrollY) {
        int distance = getResources().getDimensionPixelOffset(R.dimen.studio_edit_tab_visible_distance);
        int position;
        if (scrollY < getBinding().llRow1.getTop() - distance) {
            position = 0;
        } else if (scrollY < getBinding().llRow10.getTop() - distance) {
            position = 1;
        } else if (scrollY < getBinding().llRow13.getTop() - distance) {
            position = 2;
        } else if (scrollY < getBinding().llRow3.getTop() - distance) {
            position = 3;
        } else {
            position = 4;
        }
        if (getBinding().tabLayout.getCurrentTab() == position) {
            return;
        }
        getBinding().viewPager.setCurrentItem(position);
    }

    @Override
    public void initObserver() {
        // The presenter serves the click handlers referenced from the layout. checkedListener is
        // only created here, and bindSwitches attaches whatever this field holds, so this must run
        // before the first bind.
        getBinding().setPresenter(new StudioSettingPresenter());
        checkedListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //工作室主题
                if (buttonView.getId() == R.id.rb_default && isChecked) {
                    showStyleDialog(1);
                } else if (buttonView.getId() == R.id.rb_business && isChecked) {
                    showStyleDialog(2);
                } else
                //名片开关
                if (buttonView.getId() == R.id.cb_card) {
                    // The card can only be switched on when the studio has a first business card
                    // with a non-empty name. Otherwise the dialog asks the user to configure one
                    // and puts the switch back. Switching off always saves.
                    if (isChecked) {
                        if (studioDetail.businessCard != null && !studioDetail.businessCard.isEmpty() && !TextUtils
                                .isEmpty(studioDetail.businessCard.get(0).name)) {
                            updateHomeSetting("business_card_status", true);
                            return;
                        }

                        showVisitingCardDialog();
                    } else {
                        updateHomeSetting("business_card_status", false);
                    }
                } else
                //晨报开关
                if (buttonView.getId() == R.id.cb_news) {
                    updateHomeSetting("morning_paper_status", isChecked);
                } else
                //关注的基金开关
                if (buttonView.getId() == R.id.cb_fund) {
                    updateHomeSetting("focus_on_products_status", isChecked);
                } else
                //视频开关
                if (buttonView.getId() == R.id.cb_video) {
                    // In independent studios these three switches update module entries "2", "3"
                    // and "4", the same ids bindSwitches reads; otherwise they update home-setting
                    // keys.
                    if (isIndependentStudio()) {
                        updateIndependentModule("2", isChecked);
                    } else {
                        updateHomeSetting("video_status", isChecked);
                    }
                } else
                //群运营开关
                if (buttonView.getId() == R.id.cb_circle) {
                    if (isIndependentStudio()) {
                        updateIndependentModule("3", isChecked);
                    } else {
                        updateHomeSetting("chat_circle_status", isChecked);
                    }
                } else
                //账本开关
                if (buttonView.getId() == R.id.cb_book) {
                    if (isIndependentStudio()) {
                        updateIndependentModule("4", isChecked);
                    } else {
                        updateHomeSetting("account_book_status", isChecked);
                    }
                } else
                //投顾诊断图开关
                if (buttonView.getId() == R.id.cb_diagnose) {
                    updateHomeSetting("inquiring_entrance_status", isChecked);
                }
            }
        };
    }

    private void onIndependentSettingsLoaded(IndependentStudioSettingsResp response) {
    }

    /**
     * 查找独立工作室设置
     */
    private IndependentStudioSettingsResp.IndependentStudioSettings findIndependentSetting
    (IndependentStudioSettingsResp response, String type) {
        // This returns the first entry whose moduleId equals type, or null when none matches or
        // there is no module list.
        if (response == null || response.data == null) {
            return null;
        }
        for (IndependentStudioSettingsResp.IndependentStudioSettings setting : response.data) {
            // type.equals makes entries with a null moduleId simply not match; type itself must
            // not be null.
            if (type.equals(setting.moduleId)) {
                return setting;
            }
        }
        return null;
    }

    /**
     * 刷新独立工作室模块配置
     */
    private void updateIndependentModule(String id, boolean isChecked) {
        // PUTs the module's status as JSON with a loading indicator. On success the cached module
        // entry is updated, so later calls to bindSwitches show the new state. If the module is
        // not in the cache, nothing is updated there.
        RetrofitHelper.with(NewStudioSettingActivity.this)
                .put("api/business/independent-modules/{id}".replace("{id}", id))
                .param("status", isChecked)
                .mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        settingsEdited = true;

                        IndependentStudioSettingsResp.IndependentStudioSettings setting =
                                findIndependentSetting(independentSettings, id);
                        if (setting != null) {
                            setting.status = (isChecked ? 1 : 0);
                        }
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        // The cache was not changed, so re-binding from it returns the flipped
                        // switch to its previous state. The listeners are detached while this
                        // happens.
                        super.onFailure(result);

                        //还原开关
                        bindSwitches(settingsResp, studioDetail, independentSettings);
                    }
                }).start();
    }

    /**
     * 刷新工作室首页设置
     */
    private void updateHomeSetting(String key, boolean status) {
        // PUTs one home-setting key as 1 or 0, in JSON with a loading indicator. The cached field
        // and, for expandable modules, the detail row and arrow change only after the server
        // accepts. A failure re-binds every switch from the unchanged cache, which undoes the
        // user's flip.
        RetrofitHelper.with(NewStudioSettingActivity.this)
                .put("api/business/home-settings")
                .param(key, status ? 1 : 0)
                .mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        settingsEdited = true;

                        // Keys outside the handled list still set settingsEdited but change no
                        // cached field.
                        if (status) {
                            switch (key) {
                                case "business_card_status":
                                    settingsResp.data.businessCardStatus = 1;
                                    break;
                                case "morning_paper_status":
                                    settingsResp.data.morningPaperStatus = 1;
                                    break;
                                case "focus_on_products_status":
                                    settingsResp.data.focusOnProductsStatus = 1;
                                    break;
                                case "video_status":
                                    settingsResp.data.videoStatus = 1;
                                    getBinding().llRow8.setVisibility(View.VISIBLE);
                                    getBinding().ivIcon5.setImageResource(R.drawable.ic_fund_detail_arrow_up_small_red);
                                    break;
                                case "chat_circle_status":
                                    settingsResp.data.chatCircleStatus = 1;
                                    getBinding().llRow7.setVisibility(View.VISIBLE);
                                    getBinding().ivIcon3.setImageResource(R.drawable.ic_fund_detail_arrow_up_small_red);
                                    break;
                                case "account_book_status":
                                    settingsResp.data.accountBookStatus = 1;
                                    getBinding().llRow5.setVisibility(View.VISIBLE);
                                    getBinding().ivIcon2.setImageResource(R.drawable.ic_fund_detail_arrow_up_small_red);
                                    break;
                                case "inquiring_entrance_status":
                                    settingsResp.data.inquiringEntranceStatus = 1;
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            switch (key) {
                                case "business_card_status":
                                    settingsResp.data.businessCardStatus = 0;
                                    break;
                                case "morning_paper_status":
                                    settingsResp.data.morningPaperStatus = 0;
                                    break;
                                case "focus_on_products_status":
                                    settingsResp.data.focusOnProductsStatus = 0;
                                    break;
                                case "video_status":
                                    settingsResp.data.videoStatus = 0;
                                    getBinding().llRow8.setVisibility(View.GONE);
                                    getBinding().ivIcon5.setImageResource(R.drawable.ic_fund_detail_arrow_down_small_red);
                                    break;
                                case "chat_circle_status":
                                    settingsResp.data.chatCircleStatus = 0;
                                    getBinding().llRow7.setVisibility(View.GONE);
                                    getBinding().ivIcon3.setImageResource(R.drawable.ic_fund_detail_arrow_down_small_red);
                                    break;
                                case "account_book_status":
                                    settingsResp.data.accountBookStatus = 0;
                                    getBinding().llRow5.setVisibility(View.GONE);
                                    getBinding().ivIcon2.setImageResource(R.drawable.ic_fund_detail_arrow_down_small_red);
                                    break;
                                case "inquiring_entrance_status":
                                    settingsResp.data.inquiringEntranceStatus = 0;
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);

                        //还原开关
                        bindSwitches(settingsResp, studioDetail, independentSettings);
                    }
                }).start();
    }

    /**
     * 名片未配置
     */
    private void showVisitingCardDialog() {
        // Shown when the card switch is turned on without a named card. Both buttons dismiss the
        // dialog and uncheck the card switch with the listener detached, so that uncheck does not
        // send business_card_status = 0. The confirm button also opens the card editor.
        final ViewDialog dialog = new ViewDialog.ViewDialogBuilder(NewStudioSettingActivity.this, R.style
                .NiujiDialogStyle, inflate(R.layout.dialog_content_confirm))
                .build();

        dialog.setText(R.id.tv_content, "您的名片还未配置，请配置后再开启")
                .setText(R.id.tv_confirm, "去配置")
                .setClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                        navigateTo(EditVisitingCardActivity.class);
                        getBinding().cbSecond.setOnCheckedChangeListener(null);
                        getBinding().cbSecond.setChecked(false);
                        getBinding().cbSecond.setOnCheckedChangeListener(checkedListener);
                    }
                }).setClick(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                getBinding().cbSecond.setOnCheckedChangeListener(null);
                getBinding().cbSecond.setChecked(false);
                getBinding().cbSecond.setOnCheckedChangeListener(checkedListener);
            }
        }).show();
    }

    /**
     * 显示页面内容或错误页
     */
    private void showContent(boolean success, int state) {
        // The success branch reveals the refresh layout and hides divider3. It sets the header to
        // its at-top look (no title, white icons, transparent divider, light status-bar font), the
        // state the scroll listener expects before llRow1 is reached. The failure branch gives the
        // retry view the state code and onRetryClick, and uses a visible title, dark icons and an
        // opaque divider.
        if (success) {
            loadingLayout.showContent();
            getBinding().divider3.setVisibility(View.GONE);
            getBinding().refreshLayout.setVisibility(View.VISIBLE);
            getBinding().topBar.setTitleVisible(false);
            getBinding().topBar.setBackImageTintList(ContextCompat.getColorStateList
                    (NewStudioSettingActivity.this, R.color.back_icon_color_white));
            getBinding().topBar.setRightImageTintList(ContextCompat.getColorStateList
                    (NewStudioSettingActivity.this, R.color.back_icon_color_white));
            getBinding().divider4.setAlpha(0);
            setStatusBarDarkFont(false);
        } else {
            EmptyViewHelper.setRetryState(retryView, state, this::onRetryClick);
            loadingLayout.showError();
            getBinding().refreshLayout.setVisibility(View.GONE);
            getBinding().topBar.setTitleVisible(true);
            getBinding().topBar.setBackImageTintList(ContextCompat.getColorStateList(NewStudioSettingActivity
                    .this, R.color.back_icon_color_black));
            getBinding().topBar.setRightImageTintList(ContextCompat.getColorStateList(NewStudioSettingActivity
                    .this, R.color.back_icon_color_black));
            getBinding().divider4.setAlpha(1f);
            setStatusBarDarkFont(true);
        }

    }

    /**
     * 工作室设置页的点击事件
     */
    public class StudioSettingPresenter {

        /**
         * 工作室名称修改
         */
        public void onNameEdit(View view) {
            if (isDoubleClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            // The current value is passed under "intent_data" for the edit screen to start from.
            bundle.putString("intent_data", studioDetail.studio.name);
            navigateTo(StudioNameEditActivity.class, bundle);
        }

        /**
         * 简介修改
         */
        public void onIntroductionEdit(View view) {
            if (isDoubleClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("intent_data", studioDetail.studio.introduction);
            navigateTo(StudioIntroductionEditActivity.class, bundle);
        }

        /**
         * 头像修改
         */
        public void onAvatarEdit(View view) {
            if (isDoubleClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("intent_data", studioDetail.studio.logoUrl);
            navigateTo(StudioAvatarEditActivity.class, bundle);
        }

        /**
         * 封面修改
         */
        public void onBackgroundEdit(View view) {
            if (isDoubleClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            // The whole studio detail is passed, serialized, because the cover editor works from
            // more than one field.
            bundle.putSerializable("intent_data", studioDetail);
            navigateTo(StudioBackgroundEditActivity.class, bundle);
        }

        /**
         * 添加推荐基金
         */
        public void addFunds(View view) {
            if (isDoubleClick()) {
                return;
            }
            navigateTo(SuggestFundActivity.class);
        }

        /**
         * 推荐我的工具编辑
         */
        public void addTools(View view) {
            if (isDoubleClick()) {
                return;
            }

            // Tools, circles and account books open only when checkUserAuth returns true.
            if (!checkUserAuth()) {
                return;
            }
            navigateTo(ToolsEditActivity.class);
        }

        /**
         * 推荐的群组编辑
         */
        public void addCommunity(View view) {
            if (isDoubleClick()) {
                return;
            }
            navigateTo(CommunityEditActivity.class);
        }

        /**
         * 编辑课程
         */
        public void addCourse(View view) {
            if (isDoubleClick()) {
                return;
            }
            navigateTo(CourseEditActivity.class);
        }

        /**
         * 编辑群
         */
        public void addCircle(View view) {
            if (isDoubleClick()) {
                return;
            }
            if (!checkUserAuth()) {
                return;
            }
            navigateTo(CircleEditActivity.class);
        }

        /**
         * 添加账本
         *
         * @param view 添加按钮
         */
        public void addAccountBook(View view) {
            if (isDoubleClick()) {
                return;
            }
            if (!checkUserAuth()) {
                return;
            }
            navigateTo(AccountBookEditActivity.class);
        }

        /**
         * 编辑名片
         */
        public void editVisitingCard(View view) {
            if (isDoubleClick()) {
                return;
            }
            navigateTo(EditVisitingCardActivity.class);
        }

        /**
         * 基本信息展开
         */
        public void toggleBase(View view) {
            if (isDoubleClick()) {
                return;
            }
            // The arrow is chosen from the visibility just set, so it always matches the row.
            // toggleAccountBook, toggleCircle, toggleDynamic and toggleVideo follow the same
            // pattern.
            getBinding().llRow4.setVisibility(getBinding().llRow4.getVisibility() == View.VISIBLE ?
                    View.GONE : View.VISIBLE);
            getBinding().ivIcon1.setImageResource(getBinding().llRow4.getVisibility() == View.VISIBLE ?
                    R.drawable.ic_fund_detail_arrow_up_small_red :
                    R.drawable.ic_fund_detail_arrow_down_small_red);
        }


        /**
         * 账本
         */
        public void toggleAccountBook(View view) {
            if (isDoubleClick()) {
                return;
            }
            // A module that is switched off cannot be expanded. This matches updateHomeSetting,
            // which hides the row when the module is turned off.
            if (settingsResp.data.accountBookStatus == 0) {
                return;
            }
            getBinding().llRow5.setVisibility(getBinding().llRow5.getVisibility() == View.VISIBLE ?
                    View.GONE : View.VISIBLE);
            getBinding().ivIcon2.setImageResource(getBinding().llRow5.getVisibility() == View.VISIBLE ?
                    R.drawable.ic_fund_detail_arrow_up_small_red :
                    R.drawable.ic_fund_detail_arrow_down_small_red);
        }

        /**
         * 群运营
         */
        public void toggleCircle(View view) {
            if (isDoubleClick()) {
                return;
            }
            if (settingsResp.data.chatCircleStatus == 0) {
                return;
            }
            getBinding().llRow7.setVisibility(getBinding().llRow7.getVisibility() == View.VISIBLE ?
                    View.GONE : View.VISIBLE);
            getBinding().ivIcon3.setImageResource(getBinding().llRow7.getVisibility() == View.VISIBLE ?
                    R.drawable.ic_fund_detail_arrow_up_small_red :
                    R.drawable.ic_fund_detail_arrow_down_small_red);
        }

        /**
         * 投顾动态
         */
        public void toggleDynamic(View view) {
            if (isDoubleClick()) {
                return;
            }
            getBinding().llRow6.setVisibility(getBinding().llRow6.getVisibility() == View.VISIBLE ?
                    View.GONE : View.VISIBLE);
            getBinding().ivIcon4.setImageResource(getBinding().llRow6.getVisibility() == View.VISIBLE ?
                    R.drawable.ic_fund_detail_arrow_up_small_red :
                    R.drawable.ic_fund_detail_arrow_down_small_red);
        }

        /**
         * 视频
         */
        public void toggleVideo(View view) {
            if (isDoubleClick()) {
                return;
            }
            if (settingsResp.data.videoStatus == 0) {
                return;
            }
            getBinding().llRow8.setVisibility(getBinding().llRow8.getVisibility() == View.VISIBLE ?
                    View.GONE : View.VISIBLE);
            getBinding().ivIcon5.setImageResource(getBinding().llRow8.getVisibility() == View.VISIBLE ?
                    R.drawable.ic_fund_detail_arrow_up_small_red :
                    R.drawable.ic_fund_detail_arrow_down_small_red);
        }


    }

    /**
     * 显示主题切换弹窗
     */
    private void showStyleDialog(int style) {
        // Preview dialog for the chosen theme; 2 shows the business image and label, anything else
        // the standard ones. Confirm marks the dialog as confirmed and sends updateStudioStyle.
        // Tapping ll_content only dismisses it.
        final ViewDialog dialog = new ViewDialog.ViewDialogBuilder(this, R.style.NiujiDialogStyle,
                inflate(R.layout.dialog_studio_style_default), true)
                .build();
        ((ImageView) dialog.getView(R.id.iv_style)).setImageResource(style == 2 ?
                R.drawable.ic_studio_style_business : R.drawable.ic_studio_style_default);
        dialog.setText(R.id.tv_style, style == 2 ?
                "商务型样式" : "标准型样式")
                .setClick(R.id.btn_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        dialogShowing = true;
                        updateStudioStyle(style);
                    }
                })
                .setClick(R.id.ll_content, new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        dialog.dismiss();
                    }
                }).onDismiss(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //未确认时还原选中的主题
                if (!dialogShowing) {
                    getBinding().rbFirst.setOnCheckedChangeListener(null);
                    getBinding().rbSecond.setOnCheckedChangeListener(null);
                    if (studioDetail.studio.style == 2) {
                        getBinding().rbFirst.setChecked(true);
                        getBinding().llRow11.setVisibility(View.GONE);
                        getBinding().divider1.setVisibility(View.GONE);
                    } else {
                        getBinding().rbSecond.setChecked(true);
                        getBinding().llRow11.setVisibility(View.VISIBLE);
                        getBinding().divider1.setVisibility(View.VISIBLE);
                    }
                    getBinding().rbSecond.setOnCheckedChangeListener(checkedListener);
                    getBinding().rbFirst.setOnCheckedChangeListener(checkedListener);
                }
                dialogShowing = false;
            }
        })
                .show();
    }

    /**
     * 更新工作室样式
     */
    private void updateStudioStyle(int style) {
        // PUTs type 2 with the new style. On success the style is written into studioDetail, so
        // reverting and rebinding use it, and the llRow11 section is shown or hidden. On failure
        // the radio for the saved style is checked again, without firing the listener.
        RetrofitHelper.with(NewStudioSettingActivity.this)
                .put("api/business/studios")
                .param("type", 2)
                .param("style", style)
                .showLoading()
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                        if (studioDetail.studio.style == 2) {
                            getBinding().rbFirst.setOnCheckedChangeListener(null);
                            getBinding().rbFirst.setChecked(true);
                            getBinding().rbFirst.setOnCheckedChangeListener(checkedListener);
                        } else {
                            getBinding().rbSecond.setOnCheckedChangeListener(null);
                            getBinding().rbSecond.setChecked(true);
                            getBinding().rbSecond.setOnCheckedChangeListener(checkedListener);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        studioDetail.studio.style = style;
                        settingsEdited = true;

                        if (studioDetail.studio.style == 2) {
                            //商务型
                            getBinding().llRow11.setVisibility(View.GONE);
                            getBinding().divider1.setVisibility(View.GONE);
                        } else {
                            //标准型
                            getBinding().llRow11.setVisibility(View.VISIBLE);
                            getBinding().divider1.setVisibility(View.VISIBLE);
                        }
                    }
                }).start();
    }

    /**
     * 编辑默认名片
     */
    private void bindVisitingCard(StudioDetailResp.BusinessCardBean card) {
        // Inflates the share panel from the view stub. The method returns early when the proxy no
        // longer exposes a stub, so the binding and card content are built only while the stub is
        // still un-inflated.
        ViewStubProxy viewStub = getBinding().viewStub;
        if (viewStub.getViewStub() == null) {
            return;
        }
        View root = viewStub.getViewStub().inflate();
        visitingCardBinding = DataBindingUtil.getBinding(root);

        Resources resources = getResources();
        int resId;
        // The layout is chosen from card.style: null gives standard, "casual" and "elegance" have
        // their own layouts, and any other value uses the standard layout.
        if (card.style == null) {
            resId = R.layout.layout_visiting_card_type_standard;
        } else {
            switch (card.style) {
                case "casual":
                    resId = R.layout.layout_visiting_card_type_casual;
                    break;
                case "elegance":
                    resId = R.layout.layout_visiting_card_type_elegance;
                    break;
                case "business":
                case "personality":
                case "standard":
                default:
                    resId = R.layout.layout_visiting_card_type_standard;
                    break;
            }
        }
        // flTop is cleared before the new card is added. Inflating with flTop as parent but not
        // attached gives the card layout params of flTop's type, which are then set to fill it.
        visitingCardBinding.flTop.removeAllViews();
        View cardLayout = getLayoutInflater().inflate(resId, visitingCardBinding.flTop, false);
        ViewGroup.LayoutParams params = cardLayout.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        cardLayout.setLayoutParams(params);
        View cl = cardLayout.findViewById(R.id.cl_container);
        SimpleDraweeView avatar = cardLayout.findViewById(R.id.sdv_card_avatar);
        ImageView ivCover = cardLayout.findViewById(R.id.iv_cover);
        TextView tvName = cardLayout.findViewById(R.id.tv_name);
        TextView tvTitle = cardLayout.findViewById(R.id.tv_position);
        TextView tvPhone = cardLayout.findViewById(R.id.tv_mobile);
        TextView tvAddress = cardLayout.findViewById(R.id.tv_address);
        tvName.setText(checkEmptyText(card.name));
        // The title line formats position and company and puts "暂未配置" in place of a missing one.
        // For example, position "经理" with no company fills the format with "经理" and "暂未配置". Both
        // empty leaves the line blank.
        if (!TextUtils.isEmpty(card.position) || !TextUtils.isEmpty(card.company)) {
            tvTitle.setText(getString(R.string.visiting_card_format_position, !TextUtils.isEmpty(card.position) ? card
                    .position : "暂未配置", !TextUtils.isEmpty(card.company) ? card.company : "暂未配置"));
        } else {
            tvTitle.setText("");
        }
        tvPhone.setText(checkEmptyText(card.phoneNumber));
        tvAddress.setText(checkEmptyText(card.address));

        UserInfoResp user = NiujiApp.getApp().getUserInfo();
        // Without a logged-in user's studio, the studio label gets an empty name and no QR code is
        // drawn.
        if (user != null && user.studio != null) {
            String studioName = user.studio.name;
            visitingCardBinding.tvAddress.setText(getString(R.string.visiting_card_my_studio, studioName));
            createQrCode(user.url);
        } else {
            visitingCardBinding.tvAddress.setText(getString(R.string.visiting_card_my_studio, ""));
        }

        // Decoration per style: casual gets its background and rounded avatar corners; business,
        // personality and standard get a border color and background; elegance gets a cover image.
        // An unrecognised style gets no decoration and no avatar load. A null style is treated as
        // standard.
        if (card.style != null) {
            switch (card.style) {
                case "casual":
                    cl.setBackgroundResource(R.drawable.bg_visiting_card_casual);
                    ImageUtils.loadImage(avatar, checkEmptyText(card.photo), resources
                            .getDimensionPixelSize(R.dimen.visiting_card_avatar_width_casual), resources
                            .getDimensionPixelSize(R.dimen.visiting_card_avatar_height_casual));
                    ImageUtils.setImageCorner(avatar, resources
                                    .getDimensionPixelSize(R.dimen.visiting_card_avatar_corner_casual),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_corner_casual),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_corner_casual),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_corner_bottom_left_casual));
                    break;
                case "business":
                    ImageUtils.setBorderColor(avatar, ContextCompat.getColor(this, R
                            .color.visiting_card_border_color_business));
                    cl.setBackgroundResource(R.drawable.bg_visiting_card_business);
                    ImageUtils.loadImage(avatar, checkEmptyText(card.photo), resources
                            .getDimensionPixelSize(R.dimen.visiting_card_avatar_size), resources
                            .getDimensionPixelSize(R.dimen.visiting_card_avatar_size));
                    break;
                case "personality":
                    ImageUtils.setBorderColor(avatar, ContextCompat.getColor(this, R
                            .color.visiting_card_border_color_personality));
                    cl.setBackgroundResource(R.drawable.bg_visiting_card_personality);
                    ImageUtils.loadImage(avatar, checkEmptyText(card.photo), resources
                            .getDimensionPixelSize(R.dimen.visiting_card_avatar_size), resources
                            .getDimensionPixelSize(R.dimen.visiting_card_avatar_size));
                    break;
                case "elegance":
                    ivCover.setImageResource(R.drawable.bg_visiting_card_elegance);
                    ImageUtils.loadImage(avatar, checkEmptyText(card.photo), resources
                            .getDimensionPixelSize(R.dimen.visiting_card_avatar_width_elegance), resources
                            .getDimensionPixelSize(R.dimen.visiting_card_avatar_height_elegance));
                    break;
                case "standard":
                    ImageUtils.setBorderColor(avatar, ContextCompat.getColor(this, R
                            .color.visiting_card_border_color_standard));
                    cl.setBackgroundResource(R.drawable.bg_visiting_card_standard);
                    ImageUtils.loadImage(avatar, checkEmptyText(card.photo), resources
                            .getDimensionPixelSize(R.dimen.visiting_card_avatar_size), resources
                            .getDimensionPixelSize(R.dimen.visiting_card_avatar_size));
                    break;
                default:
                    break;
            }
        } else {
            ImageUtils.setBorderColor(avatar, ContextCompat.getColor(this, R.color
                    .visiting_card_border_color_standard));
            cl.setBackgroundResource(R.drawable.bg_visiting_card_standard);
            ImageUtils.loadImage(avatar, checkEmptyText(card.photo), resources
                    .getDimensionPixelSize(R.dimen.visiting_card_avatar_size), resources
                    .getDimensionPixelSize(R.dimen.visiting_card_avatar_size));
        }
        visitingCardBinding.flTop.addView(cardLayout);
    }

    /**
     * 生成分享二维码
     */
    public void createQrCode(String content) {
        // Draws a QR code of the given text at the poster size, with error correction level L.
        // Empty text leaves the image unchanged. visitingCardBinding must already be bound.
        if (!TextUtils.isEmpty(content)) {
            visitingCardBinding.avatar.setImageBitmap(QrCodeUtils.createQRCode(content, getResources
                    ().getDimensionPixelSize(R.dimen.create_poster_qr_code_size), ErrorCorrectionLevel.L));
        }
    }

    /**
     * 分享名片给微信好友
     */
    public void share2Session(String url) {
        // Snapshots the card area and hands it to WeChatShareUtils with true; share2Circle passes
        // false. Both then call setupShareActions, which flips the share panel's visibility.
        Bitmap bitmap = createStudioBitmap();
        WeChatShareUtils.shareBitmap(NewStudioSettingActivity.this, bitmap, true);
        setupShareActions(url);
    }

    /**
     * 分享名片到朋友圈
     */
    public void share2Circle(String url) {
        Bitmap bitmap = createStudioBitmap();
        WeChatShareUtils.shareBitmap(NewStudioSettingActivity.this, bitmap, false);
        setupShareActions(url);
    }

    /**
     * 创建用户名片
     */
    private Bitmap createStudioBitmap() {
        // Renders flBottom at its current laid-out width and height.
        return ImageUtils.createBitmap(visitingCardBinding.flBottom,
                visitingCardBinding.flBottom.getWidth(), visitingCardBinding.flBottom.getHeight());
    }

    /**
     * 分享工作室（name, logo, description—introduction)
     */
    private void showShareDialog() {
        // The share link is built from the options' h5Url and the studio's newUrl, or its url when
        // newUrl is empty. The preview link adds the user token as a query parameter. The
        // description falls back to the name when the introduction is empty. The logo is the
        // bundled share icon when the studio has no logo URL, and the logo URL otherwise.
        List<IShareAction> actions = new ArrayList<>();
        String url1 = studioDetail.studio.url;
        if (!TextUtils.isEmpty(studioDetail.studio.newUrl)) {
            url1 = studioDetail.studio.newUrl;
        }
        final String shareUrl = FundToolUtils.getStudioShareUrl(ShareUtil.INSTANCE.getOptions().h5Url, url1, null);
        String previewUrl = shareUrl + "?token=" + NiujiApp.getApp().getUserToken();

        if (TextUtils.isEmpty(studioDetail.studio.logoUrl)) {
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_studio_share);

            actions.add(new WxSessionShareAction(this, shareUrl, studioDetail.studio.name, !TextUtils.isEmpty
                    (studioDetail.studio.introduction) ? studioDetail.studio.introduction : studioDetail.studio.name,
                    logo));
            actions.add(new WxCircleShareAction(this, shareUrl, studioDetail.studio.name, !TextUtils.isEmpty
                    (studioDetail.studio.introduction) ? studioDetail.studio.introduction : studioDetail.studio.name,
                    logo));
        } else {
            actions.add(new WxSessionShareAction(this, shareUrl, studioDetail.studio.name, !TextUtils.isEmpty
                    (studioDetail.studio.introduction) ? studioDetail.studio.introduction : studioDetail.studio.name,
                    studioDetail.studio.logoUrl));
            actions.add(new WxCircleShareAction(this, shareUrl, studioDetail.studio.name, !TextUtils.isEmpty
                    (studioDetail.studio.introduction) ? studioDetail.studio.introduction : studioDetail.studio.name,
                    studioDetail.studio.logoUrl));
        }
        actions.add(new ScreenShotAction());
        actions.add(new StudioPreviewShareAction(this, previewUrl));
        actions.add(new CopyLinkShareAction(this, shareUrl));

        // Only the screenshot action is handled here: it shares the first business card with the
        // share link attached, or shows a toast when the studio has none.
        DialogHelper.showShareDialog(NewStudioSettingActivity.this, actions, new IShareAction.ShareClick() {
            @Override
            public boolean onAction(int i) {
                //我的名片
                if (i == ScreenShotAction.TYPE_SCREEN_SHOT) {
                    if (studioDetail.businessCard != null && !studioDetail.businessCard.isEmpty()) {
                        StudioDetailResp.BusinessCardBean cardBean = studioDetail.businessCard.get(0);
                        cardBean.shareUrl = shareUrl;
                        shareVisitingCard(cardBean);
                    } else {
                        NewStudioSettingActivity.this.showToast("您还没有配置名片");
                    }
                }
                return false;
            }
        });
    }

    /**
     * 显示用户名片
     */
    private void shareVisitingCard(StudioDetailResp.BusinessCardBean card) {
        // bindVisitingCard builds the panel and setupShareActions then flips its visibility; the
        // order matters because the second needs the binding the first creates.
        bindVisitingCard(card);
        setupShareActions(card.shareUrl);
    }

    /**
     * 保存用户分享图片
     */
    private void saveShareImage(String shareUrl) {
        // Devices below Android Q and Q or later use separate gallery helpers. In both cases the
        // card is rendered again from flBottom before saving, and then the panel's visibility is
        // flipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ImageUtils.saveImageToGallery(NewStudioSettingActivity.this, createStudioBitmap());
        } else {
            ImageUtils.saveImageToGallery2(NewStudioSettingActivity.this, createStudioBitmap());
        }
        setupShareActions(shareUrl);
    }

    /**
     * 设置分享，并切换名片分享面板的显示
     */
    private void setupShareActions(String url) {
        // Each call wraps a new click handler in DebouncedClickListener and attaches it to the
        // panel views, replacing the previous one. Clicks are dispatched by view id: the share and
        // save ids act and then flip the panel; the background and cancel ids only flip it.
        DebouncedClickListener listener = new DebouncedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_share_wx) {
                    share2Session(url);
                    setupShareActions(url);
                } else if (v.getId() == R.id.tv_share_circle) {
                    share2Circle(url);
                    setupShareActions(url);
                } else if (v.getId() == R.id.tv_share_save) {
                    saveShareImage(url);
                    setupShareActions(url);
                } else if (v.getId() == R.id.bg_share || v.getId() == R.id.tv_cancel) {
                    setupShareActions(url);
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

        // A visible panel is closed: the background and card fade out and the middle slides down
        // by its height, and the panel is set to GONE when the animation stops. Otherwise the
        // panel is opened with the reverse animation and made visible when it starts.
        if (visitingCardBinding.contentLayout.getVisibility() == View.VISIBLE) {
            setStatusBarDarkFont(true);
            ViewAnimator.animate(visitingCardBinding.backgroundView)
                    .alpha(1, 0)
                    .duration(300L)
                    .andAnimate(visitingCardBinding.flMiddle)
                    .translationY(0, visitingCardBinding.flMiddle.getHeight())
                    .andAnimate(visitingCardBinding.flBottom)
                    .alpha(1, 0)
                    .onStart(new AnimationListener.Start() {
                        @Override
                        public void onStart() {
                        }
                    })
                    .onStop(new AnimationListener.Stop() {
                        @Override
                        public void onStop() {
                            visitingCardBinding.contentLayout.setVisibility(View.GONE);
                        }
                    })
                    .start();
        } else {
            setStatusBarDarkFont(false);
            // The middle section is measured first because a panel that has not been laid out has
            // no height yet. The measured height gives the slide-in distance.
            visitingCardBinding.flMiddle.measure(View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED));
            ViewAnimator.animate(visitingCardBinding.backgroundView)
                    .alpha(0, 1)
                    .andAnimate(visitingCardBinding.flMiddle)
                    .translationY(visitingCardBinding.flMiddle.getMeasuredHeight(), 0)
                    .andAnimate(visitingCardBinding.flBottom)
                    .alpha(0, 1)
                    .duration(300L)
                    .onStart(new AnimationListener.Start() {
                        @Override
                        public void onStart() {
                            visitingCardBinding.contentLayout.setVisibility(View.VISIBLE);
                        }
                    })
                    .start();
        }

    }

    @Override
    public void initListener() {
        // The studio-setting event triggers autoRefresh, which calls the refresh listener set in
        // initIntent and so reruns the whole load chain. Observation is tied to this activity's
        // lifecycle.
        LiveEventBus.get("event_on_studio_setting_edit", String.class).observe(this,
                new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String event) {
                        getBinding().refreshLayout.autoRefresh();
                    }
                });

    }


    @Override
    public void finish() {
        // Posts the studio-setting event only when some update succeeded during this visit, so its
        // observers reload.
        if (settingsEdited) {
            LiveEventBus.get("event_on_studio_setting_edit", String.class).post
                    ("event_on_studio_setting_edit");
        }
        super.finish();
    }

}
