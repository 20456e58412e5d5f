/*
 * Renders one studio's home page: a header with avatar, name, follow controls and an optional
 * business card, above a ViewPager whose tab fragments are chosen from the settings in the
 * arguments, in a standard or an independent-module layout. Pull-to-refresh chains requests for
 * home settings, module settings in independent mode, and studio detail. If settings or style
 * changed, it posts event_on_new_studio_refresh; otherwise it posts per-tab refresh-start events
 * and counts matching completion events to finish. The two-level header opens a switch-studio
 * panel of followed studios. NewStudioPresenter handlers start the share, contact, inquiry and
 * menu flows, which read fields such as studioDetail and initialSettings.
 */
package com.zenvonor.niuji.ui.studio.fragment;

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
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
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
import com.zenvonor.niuji.bean.common.CluesUtilInfo;
import com.zenvonor.niuji.bean.common.CommitDiagnoseBean;
import com.zenvonor.niuji.bean.common.DrawRefreshEvent;
import com.zenvonor.niuji.bean.common.NewMainStudioMenuBean;
import com.zenvonor.niuji.bean.common.NewMainStudioMoreBean;
import com.zenvonor.niuji.bean.common.NewStudioRefreshEvent;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.response.CouponDetailResp;
import com.zenvonor.niuji.bean.response.CouponListResp;
import com.zenvonor.niuji.bean.response.FollowingStudiosResp;
import com.zenvonor.niuji.bean.response.GetCouponResp;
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
import com.zenvonor.niuji.databinding.FtNewStudioBinding;
import com.zenvonor.niuji.databinding.LayoutVisitingCardShareBinding;
import com.zenvonor.niuji.listener.AppBarLayoutStateChangeListener;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.ui.adapter.NewMainStudioMenuAdapter;
import com.zenvonor.niuji.ui.adapter.NewMainStudioMoreAdapter;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.zenvonor.niuji.ui.adapter.SwitchStudioFollowedAdapter;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.circle.MyCircleActivity;
import com.zenvonor.niuji.ui.circle.fragment.StudioCircleFt;
import com.zenvonor.niuji.ui.community.activity.DynamicActivity;
import com.zenvonor.niuji.ui.course.fragment.CourseFt;
import com.zenvonor.niuji.ui.diagnose.DiagnoseAnalyseActivity;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.ui.fund.PrivateFundDetailActivity;
import com.zenvonor.niuji.ui.live.activity.MyLessonActivity;
import com.zenvonor.niuji.ui.main.activity.MineActivity;
import com.zenvonor.niuji.ui.main.activity.SearchStudioActivity;
import com.zenvonor.niuji.ui.main.fragment.AccountBookFt;
import com.zenvonor.niuji.ui.main.fragment.InvestChanceFt;
import com.zenvonor.niuji.ui.main.fragment.NewStudioDynamicFt;
import com.zenvonor.niuji.ui.mine.CouponDetailActivity;
import com.zenvonor.niuji.ui.mine.SettingsActivity;
import com.zenvonor.niuji.ui.search.SearchActivity;
import com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity;
import com.zenvonor.niuji.ui.studio.activity.StudioInfoActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.AppVersionUtil;
import com.zenvonor.niuji.utils.CluesUploader;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.FundToolUtils;
import com.zenvonor.niuji.utils.IMHelper;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.NotificationHelper;
import com.zenvonor.niuji.utils.PreferencesUtil;
import com.zenvonor.niuji.utils.QrCodeUtils;
import com.zenvonor.niuji.utils.ShareUtil;
import com.zenvonor.niuji.utils.TextHelper;
import com.zenvonor.niuji.utils.WeChatShareUtils;
import com.zenvonor.niuji.widget.StudioTab;
import com.zenvonor.niuji.widget.dialog.ViewDialog;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tencent.qcloud.tuikit.tuichat.bean.diagnose.DiagnoseInfo;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenvonor.niuji.utils.PagingState;

/**
 * Every input arrives through the argument Bundle filled by one of the two newInstance factories,
 * and the argument getters below return null or false when no Bundle was set. initListener copies
 * those arguments into the fields; studioDetail comes from saved state instead when the fragment
 * is recreated.
 */
public class NewStudioFt extends BaseFragment<FtNewStudioBinding> {
    private static final String IS_MAIN_KEY = "is_main";

    /**
     * Studio being shown. initListener takes it from saved state when present, otherwise from the
     * arguments. loadStudioDetail replaces it, and toggleFollow and the follow-state event flip
     * its isFollowing flag. Refreshes draw fresh detail but leave this field as it was, so
     * handleStudioRefresh and handleIndependentStudioRefresh can compare the old style with the
     * new one. updateFollowButton, toggleFollow and the menu dialog read studioDetail.studio
     * directly, so it must be set before they run.
     */
    private StudioDetailResp studioDetail;
    /**
     * Home settings the tabs were built from, read once from the arguments. Tab construction,
     * updateRefreshProgress, postRefreshEvents, loadStudioLiveStatus and the contact sheet all
     * read it. Refreshes compare new settings against it instead of replacing it, so a change goes
     * out as event_on_new_studio_refresh rather than rebuilding tabs here.
     */
    private NewStudioSettingsResp initialSettings;
    /**
     * Home settings stored by loadHomeSettings when fromDialog is true, and every such call passes
     * the logged-in user's id. It stays null until one succeeds, and startInquiry and the diagnose
     * handlers treat null as "still to be fetched".
     */
    private NewStudioSettingsResp refreshedSettings;
    /**
     * Module settings for independent mode, read from the arguments only when isIndependence() is
     * true. findIndependentSetting iterates its data list, so in independent mode this must hold a
     * response with non-null data before initListener, initListeners or updateRefreshProgress look
     * up a module.
     */
    private IndependentStudioSettingsResp independentSettings;
    /**
     * Binding of the share card stub. It is set the first time showShareCard inflates the stub and
     * stays null while no enabled business card has been drawn. The menu offers item 2 only when
     * it is non-null, and createQrCode, captureHeaderBitmap and showShareDialog dereference it.
     */
    private LayoutVisitingCardShareBinding shareCardBinding;
    /**
     * Invite code fetched once by ensureInviteCode in independent mode and reused afterwards. Its
     * data goes into the studio share URL built in showMenuDialog, where null means no code is
     * passed.
     */
    private IndependentInviteCodeResp inviteCodeResp;

    /**
     * Followed studios in the switch panel's studioRecyclerView. loadFollowingStudios fills it
     * page by page through the adapter's load-more module.
     */
    private SwitchStudioFollowedAdapter topFollowedAdapter;
    /**
     * Studios from loadStudioList in mineRecyclerView. It is filled by one request with no paging.
     */
    private SwitchStudioFollowedAdapter bottomFollowedAdapter;
    /**
     * Page counter and in-flight flag for loadFollowingStudios. onTwoLevel resets it, so each
     * opening of the panel starts from the first page.
     */
    private final PagingState followingPager = new PagingState();

    /**
     * Set by showGuide and not cleared anywhere here. A fragment instance therefore shows the
     * guide at most once, even if showGuide is posted again.
     */
    private Controller guideHelper;

    /**
     * Guard that lets hideSkeleton act once per showSkeleton. showSkeleton sets it back to false.
     */
    private boolean skeletonHidden;
    /**
     * Completion events counted since the last pull-to-refresh. onRefresh sets it to 0 before
     * refreshAll, and updateRefreshProgress finishes the refresh when it equals the tab count.
     */
    private int refreshCount;

    /**
     * Builds the standard-layout instance. No is_independence key is written, and
     * Bundle.getBoolean returns false for a missing key, so isIndependence() is false and no
     * independent module settings are read.
     */
    public static NewStudioFt newInstance(boolean isMain, String studioUserId, String studioUrl,
                                          StudioDetailResp studioDetail, NewStudioSettingsResp settings,
                                          UserInfoResp userInfo) {
        NewStudioFt ft = new NewStudioFt();
        Bundle bundle = new Bundle();
        bundle.putString("studio_user_id", studioUserId);
        bundle.putString("studio_url", studioUrl);
        bundle.putBoolean(IS_MAIN_KEY, isMain);
        bundle.putSerializable("intent_data", studioDetail);
        bundle.putSerializable("studio_setting", settings);
        bundle.putSerializable("studio_user_info", userInfo);
        ft.setArguments(bundle);
        return ft;
    }

    /**
     * Builds the independent-layout instance. Setting is_independence to true makes initListener
     * read independent_setting and build the tabs from the module list rather than from the
     * standard status flags.
     */
    public static NewStudioFt newInstance(boolean isMain, String studioUserId, String studioUrl,
                                          StudioDetailResp studioDetail, NewStudioSettingsResp settings,
                                          IndependentStudioSettingsResp independentSettings,
                                          UserInfoResp userInfo) {
        NewStudioFt ft = new NewStudioFt();
        Bundle bundle = new Bundle();
        bundle.putString("studio_user_id", studioUserId);
        bundle.putString("studio_url", studioUrl);
        bundle.putBoolean("is_independence", true);
        bundle.putBoolean(IS_MAIN_KEY, isMain);
        bundle.putSerializable("intent_data", studioDetail);
        bundle.putSerializable("studio_setting", settings);
        bundle.putSerializable("independent_setting", independentSettings);
        bundle.putSerializable("studio_user_info", userInfo);
        ft.setArguments(bundle);
        return ft;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_new_studio;
    }

    /**
     * Status and navigation bars for this page: a primary-colour navigation bar with dark icons,
     * and dark status bar text.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(true, 0.2f)
                .flymeOSStatusBarFontColor(R.color.status_bar_font_color)
                .init();
    }

    /**
     * 是否是首页
     *
     * @return 是或否
     */
    public boolean isMain() {
        if (getArguments() != null) {
            return getArguments().getBoolean(IS_MAIN_KEY);
        } else {
            return false;
        }
    }

    /**
     * Returns false when the arguments or the is_independence key are absent, which holds for
     * every instance built by the first newInstance.
     */
    private boolean isIndependence() {
        if (getArguments() != null) {
            return getArguments().getBoolean("is_independence");
        }
        return false;
    }

    /**
     * Only studioDetail is saved, because loadStudioDetail can replace it and follow actions can
     * change it after creation. The settings come back from the unchanged arguments, and
     * initListener prefers this saved value over the argument copy.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("intent_data", studioDetail);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Only the main instance may show the guide. saveGuideVersion stores 3 when the guide is
        // removed, so any other stored value, including the default 0 on first launch, schedules
        // showGuide 200 ms later on the base handler.
        if (isMain()) {
            int version = getGuideVersion();
            if (version != 3) {
                getBaseHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showGuide();
                    }
                }, 200);
            }
        }

        // The observers are registered with this fragment as lifecycle owner, so they live and go
        // with it.
        registerLiveEvent();
        // CluesUploader is bound to this lifecycle and given the studio user id and the type
        // "home" as parameters.
        CluesUploader.getInstance()
                .bind(getLifecycle())
                .param("user_id", getStudioUserId())
                .param("type", "home");

        // Draws the header from the field studioDetail. When it or its studio is null,
        // renderStudioHeader requests the detail instead and draws it when it arrives.
        renderStudioHeader(studioDetail);
        // Sets the user-type icon from the cached options, and fetches and caches the options
        // first when there are none.
        loadOptionsThenCard();

        // autoRefresh runs the onRefresh listener, which zeroes the counter and starts the refresh
        // chain in refreshAll.
        getBinding().refreshLayout.autoRefresh();
        // Seeds the badge from NotificationHelper's total. The two message-count events registered
        // above keep it current afterwards. The total is cast to int before the count checks.
        updateMessageBadge((int) NotificationHelper.getInstance().getTotalMsgCount());
    }

    /**
     * The early return keeps a second call from stacking another guide on the first. Whether the
     * guide appears at all is decided by the preference check in initView, not here.
     */
    private void showGuide() {
        if (guideHelper != null) {
            return;
        }
        Animation enter = new AlphaAnimation(0f, 1f);
        enter.setDuration(300);
        enter.setFillAfter(true);
        //设置退场动画
        Animation exit = new AlphaAnimation(1f, 0f);
        exit.setDuration(300);
        exit.setFillAfter(true);
        // The guide is a single page from layout_new_studio_guide_page_1. It fades in and out over
        // 300 ms, and a tap anywhere dismisses it.
        guideHelper = com.app.hubert.guide.NewbieGuide.with(this)
                .setLabel("new_studio")
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.layout_new_studio_guide_page_1)
                        .setEverywhereCancelable(true)
                        .setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.main_guide_background))
                        .setEnterAnimation(enter)
                        .setExitAnimation(exit))
                .setOnGuideChangedListener(new com.app.hubert.guide.listener.OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        // The version is stored on removal, so any way of dismissing the guide
                        // marks it as seen, and later launches skip it.
                        saveGuideVersion();
                    }
                })
                .show();
    }

    /**
     * 3 is the value initView compares against. Changing one without the other makes the guide
     * show on every launch or never.
     */
    private void saveGuideVersion() {
        PreferencesUtil.putInt(getActivity(), "preference_guide_version", 3);
    }

    /**
     * 0 comes back when nothing was stored, and initView treats that as not yet seen.
     */
    private int getGuideVersion() {
        return PreferencesUtil.getInt(getActivity(), "preference_guide_version", 0);
    }

    /**
     * A count of 0 or less hides textTab6. Above 99, the bare remind icon replaces the number.
     * Example: 42 shows "42", 150 shows the icon with no text.
     */
    private void updateMessageBadge(int length) {
        getBinding().textTab6.setVisibility(
                length > 0 ? View.VISIBLE : View.GONE);
        // Boundary: 99 still shows the digits "99". From 100 on, the text is cleared and the
        // remind icon drawable stands alone.
        if (length > 99) {
            getBinding().textTab6.setText("");
            getBinding().textTab6.setBackgroundResource(R.drawable.icon_message_remind);
        } else {
            getBinding().textTab6.setBackgroundResource(R.drawable.bg_dot_msg_num);
            getBinding().textTab6.setText(String.valueOf(length));
        }
    }

    /**
     * ShareUtil.INSTANCE holds the options in memory. When they are absent, this request fetches
     * and stores them, so later callers such as showMenuAfterOptions and checkInquiry find them
     * cached. If the request fails, only the default failure handling runs and imageAvatar keeps
     * its layout visibility.
     */
    private void loadOptionsThenCard() {
        OptionsResp options = ShareUtil.INSTANCE.getOptions();
        if (options != null) {
            applyUserTypeIcon(options);
        } else {
            RetrofitHelper.with(this)
                    .get("api/general/options")
                    .showLoading()
                    .callback(new BaseResponseCallback<OptionsResp>() {
                        @Override
                        public void onFailure(BaseResult error) {
                            super.onFailure(error);
                        }

                        @Override
                        public void onSuccess(OptionsResp options) {
                            ShareUtil.INSTANCE.setOptions(options);
                            applyUserTypeIcon(options);
                        }
                    })
                    .start();
        }
    }

    /**
     * Type 4 uses the no-auth icon, 1 person, 2 business, 3 operation, and any other value the
     * null icon. No user info or an empty URL hides imageAvatar.
     */
    private void applyUserTypeIcon(OptionsResp options) {
        // The user info comes from the studio_user_info argument, not from NiujiApp's logged-in
        // user. The chosen icon is loaded at new_studio_vip_logo_size for both width and height.
        UserInfoResp userInfo = getUserInfoArgument();
        String url;
        if (userInfo != null) {
            switch (userInfo.type) {
                case 4:
                    url = options.userTypeIconUrlByNoAuth;
                    break;
                case 1:
                    url = options.userTypeIconUrlByPerson;
                    break;
                case 2:
                    url = options.userTypeIconUrlByBusiness;
                    break;
                case 3:
                    url = options.userTypeIconUrlByOperation;
                    break;
                default:
                    url = options.userTypeIconUrlByNull;
                    break;
            }
            if (TextUtils.isEmpty(url)) {
                getBinding().imageAvatar.setVisibility(View.GONE);
            } else {
                getBinding().imageAvatar.setVisibility(View.VISIBLE);
                ImageUtils.loadImage(getBinding().imageAvatar, url,
                        getResources().getDimensionPixelSize(R.dimen.new_studio_vip_logo_size),
                        getResources().getDimensionPixelSize(R.dimen.new_studio_vip_logo_size));
            }
        } else {
            getBinding().imageAvatar.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the studio_user_info argument stored by either factory. Returns null when there are no
     * arguments or the key is absent.
     */
    private UserInfoResp getUserInfoArgument() {
        if (getArguments() != null) {
            return (UserInfoResp) getArguments().getSerializable("studio_user_info");
        }
        return null;
    }

    /**
     * Reads the intent_data argument. initListener uses it only when there is no saved instance
     * state.
     */
    private StudioDetailResp getDetailArgument() {
        if (getArguments() != null) {
            return (StudioDetailResp) getArguments().getSerializable("intent_data");
        }
        return null;
    }

    /**
     * Studio owner's user id from the arguments. It is the key compared against every
     * DrawRefreshEvent and the path segment of the home-setting and module requests. It is also
     * compared with the logged-in id to tell the owner from a visitor.
     */
    private String getStudioUserId() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getString("studio_user_id");
        }
        return null;
    }

    /**
     * Studio URL from the arguments. It is the path segment of the studio detail and live-status
     * requests, and it is passed to the course and account book pages.
     */
    private String getStudioUrl() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getString("studio_url");
        }
        return null;
    }

    /**
     * overlayFrame holds at most one card at index 0. The old card is removed before the new one is
     * inserted at the same index.
     */
    private void showBusinessCard(StudioDetailResp.BusinessCardBean businessCard) {
        // The four header fields take the card's phone, email, position and address. A null card
        // or field gives an empty string instead of passing null to setText.
        getBinding().layoutRelative.setVisibility(View.VISIBLE);
        getBinding().textTab4.setText(businessCard == null || businessCard.phoneNumber == null ? "" : businessCard.phoneNumber);
        getBinding().textTab1.setText(businessCard == null || businessCard.email == null ? "" : businessCard.email);
        getBinding().textCount.setText(businessCard == null || businessCard.position == null ? "" : businessCard.position);
        getBinding().textTitle.setText(businessCard == null || businessCard.address == null ? "" : businessCard.address);

        // Only "casual" and "elegance" have their own layouts. "business", "personality", null and
        // any other style use the standard layout and differ only in the colours applied below.
        int layout = R.layout.layout_visiting_card_type_standard;
        if (businessCard != null) {
            if (businessCard.style != null) {
                switch (businessCard.style) {
                    case "casual":
                        layout = R.layout.layout_visiting_card_type_casual;
                        break;
                    case "elegance":
                        layout = R.layout.layout_visiting_card_type_elegance;
                        break;
                }
            }
        }

        if (getBinding().overlayFrame.getChildCount() > 0) {
            getBinding().overlayFrame.removeViewAt(0);
        }
        // Inflating with overlayFrame as parent and attachToRoot false gives the card layout
        // params of the parent's type without adding it. The params are then forced to
        // MATCH_PARENT in both directions so the card fills the frame.
        View card = getLayoutInflater().inflate(layout, getBinding().overlayFrame, false);
        ViewGroup.LayoutParams layoutParams = card.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        card.setLayoutParams(layoutParams);

        // The same ids are looked up whichever layout was chosen, so the views used below must
        // exist in each card layout. coverView is used only for elegance.
        View parent = card.findViewById(R.id.cl_container);
        SimpleDraweeView avatarView = card.findViewById(R.id.sdv_card_avatar);
        ImageView coverView = card.findViewById(R.id.iv_cover);
        TextView nameView = card.findViewById(R.id.tv_name);
        TextView positionView = card.findViewById(R.id.tv_position);
        TextView mobileView = card.findViewById(R.id.tv_mobile);
        TextView addressView = card.findViewById(R.id.tv_address);

        nameView.setText(businessCard == null || businessCard.name == null ? "" : businessCard.name);
        // Example: a position with an empty company formats the position with the not-configured
        // placeholder in place of the company. When both are empty the line is blank rather than
        // showing two placeholders.
        if (businessCard == null || (TextUtils.isEmpty(businessCard.position) && TextUtils.isEmpty(businessCard.company))) {
            positionView.setText("");
        } else {
            positionView.setText(getString(R.string.visiting_card_format_position,
                    TextUtils.isEmpty(businessCard.position) ? "暂未配置" : businessCard.position,
                    TextUtils.isEmpty(businessCard.company) ? "暂未配置" : businessCard.company));
        }
        mobileView.setText(businessCard == null || businessCard.phoneNumber == null ? "" : businessCard.phoneNumber);
        addressView.setText(businessCard == null || businessCard.address == null ? "" : businessCard.address);

        Resources resources = getResources();

        // Any non-null style not matched falls to the standard colours. A null style only sets the
        // standard border and background and leaves textName's tint as it was.
        if (businessCard != null && businessCard.style != null) {
            switch (businessCard.style) {
                case "casual":
                    getBinding().textName.setBackgroundTintList(ContextCompat
                            .getColorStateList(getActivity(), R.color.main_studio_bg_spread_casual));
                    getBinding().textName.setTextColor(ContextCompat
                            .getColor(getActivity(), R.color.main_studio_text_spread_casual));
                    parent.setBackgroundResource(R.drawable.bg_visiting_card_casual);
                    ImageUtils.loadImage(avatarView, checkEmptyText(businessCard.photo),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_width_casual),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_height_casual));
                    ImageUtils.setImageCorner(avatarView,
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_corner_casual),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_corner_casual),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_corner_casual),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_corner_bottom_left_casual));
                    break;
                case "business":
                    getBinding().textName.setBackgroundTintList(ContextCompat
                            .getColorStateList(getActivity(), R.color.main_studio_bg_spread_business));
                    getBinding().textName.setTextColor(ContextCompat
                            .getColor(getActivity(), R.color.main_studio_text_spread_business));
                    ImageUtils.setBorderColor(avatarView, ContextCompat.getColor(getActivity(),
                            R.color.visiting_card_border_color_business));
                    parent.setBackgroundResource(R.drawable.bg_visiting_card_business);
                    ImageUtils.loadImage(avatarView, checkEmptyText(businessCard.photo),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size));
                    break;
                case "personality":
                    getBinding().textName.setBackgroundTintList(ContextCompat
                            .getColorStateList(getActivity(), R.color.main_studio_bg_spread_personality));
                    getBinding().textName.setTextColor(ContextCompat
                            .getColor(getActivity(), R.color.main_studio_text_spread_personality));
                    ImageUtils.setBorderColor(avatarView, ContextCompat.getColor(getActivity(),
                            R.color.visiting_card_border_color_personality));
                    parent.setBackgroundResource(R.drawable.bg_visiting_card_personality);
                    ImageUtils.loadImage(avatarView, checkEmptyText(businessCard.photo),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size));
                    break;
                case "elegance":
                    getBinding().textName.setBackgroundTintList(ContextCompat
                            .getColorStateList(getActivity(), R.color.main_studio_bg_spread_elegance));
                    getBinding().textName.setTextColor(ContextCompat
                            .getColor(getActivity(), R.color.main_studio_text_spread_elegance));
                    // Elegance draws its look through the cover image instead of a container
                    // background, and sets no avatar border colour.
                    coverView.setImageResource(R.drawable.bg_visiting_card_elegance);
                    ImageUtils.loadImage(avatarView, checkEmptyText(businessCard.photo),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_width_elegance),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_height_elegance));
                    break;
                default:
                    getBinding().textName.setBackgroundTintList(ContextCompat
                            .getColorStateList(getActivity(), R.color.main_studio_bg_spread_standard));
                    getBinding().textName.setTextColor(ContextCompat
                            .getColor(getActivity(), R.color.main_studio_text_spread_standard));
                    ImageUtils.setBorderColor(avatarView, ContextCompat.getColor(getActivity(),
                            R.color.visiting_card_border_color_standard));
                    parent.setBackgroundResource(R.drawable.bg_visiting_card_standard);
                    ImageUtils.loadImage(avatarView, checkEmptyText(businessCard.photo),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size));
                    break;
            }
        } else {
            // With a null card or style, the avatar gets only the standard border and the
            // container the standard background. No photo is loaded on this path.
            ImageUtils.setBorderColor(avatarView, ContextCompat.getColor(getActivity(),
                    R.color.visiting_card_border_color_standard));
            parent.setBackgroundResource(R.drawable.bg_visiting_card_standard);
        }
        // Index 0 is drawn first in the frame, so the card sits beneath any later children of
        // overlayFrame.
        getBinding().overlayFrame.addView(card, 0);
    }

    /**
     * Wires the interactive parts: the presenter for data-binding handlers, the refresh and
     * two-level listeners, the app-bar divider fade, tab and pager syncing, and the two adapters
     * of the switch panel.
     */
    private void initListeners() {
        getBinding().setPresenter(new NewStudioPresenter());

        getBinding().refreshLayout.setOnMultiListener(new com.scwang.smart.refresh.layout.simple.SimpleMultiListener() {
            @Override
            public void onHeaderMoving(com.scwang.smart.refresh.layout.api.RefreshHeader header, boolean isDragging,
                                       float percent, int offset, int headerHeight, int maxDragHeight) {
                // Keeps viewStatus riding above the pulled header. Its top sits at the offset
                // minus its own height, capped at the layout height minus its height. Example:
                // offset 300, viewStatus 100 tall and layout 1000 tall give min(200, 900) = 200.
                // bottomFrame moves down by the whole offset.
                getBinding().viewStatus.setTranslationY(
                        Math.min(offset - getBinding().viewStatus.getHeight(),
                                getBinding().refreshLayout.getLayout().getHeight() - getBinding().viewStatus.getHeight()));
                getBinding().bottomFrame.setTranslationY(offset);
            }

            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Zeroing the counter before the chain starts means only this round's completion
                // events count toward finishing.
                refreshCount = 0;
                refreshAll();
            }

            @Override
            public void onStateChanged(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout,
                                       @NonNull RefreshState oldState,
                                       @NonNull RefreshState newState) {
                // Leaving the TwoLevel state fades frameHeader out; onTwoLevel fades it back in.
                if (oldState == RefreshState.TwoLevel) {
                    getBinding().frameHeader.animate().alpha(0f).setDuration(200);
                }
            }
        });

        // Only the main instance can be pulled into the second floor with the switch panel.
        getBinding().twoLevelHeader.setEnableTwoLevel(isMain());
        getBinding().twoLevelHeader.setOnTwoLevelListener(new com.scwang.smart.refresh.header.listener.OnTwoLevelListener() {
            @Override
            public boolean onTwoLevel(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Opening the second floor fades frameHeader in, resets paging and reloads both
                // studio lists, so the panel is fresh each time it opens.
                getBinding().frameHeader.animate().alpha(1).setDuration(200);
                followingPager.reset();
                loadStudioList();
                loadFollowingStudios();
                // When detail is known, the close button names the current studio. This assumes
                // studioDetail.studio is set whenever studioDetail is.
                getBinding().layoutSwitch.closeButton.setText(studioDetail != null ? "回到" + studioDetail.studio.name : "返回");
                return true;
            }
        });


        int alphaChangeDistance = getResources().getDimensionPixelSize(R.dimen.alpha_scroll_distance);
        getBinding().appBar.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                LogUtils.d("StudioActivity", "AppBarLayout:onOffsetChanged" + verticalOffset);
                // Alpha grows linearly with the collapse distance. Example: a distance of 200 px
                // and an offset of -100 give 0.5, while -300 gives 1.5, because the quotient is
                // not capped here.
                float alpha = Math.abs(verticalOffset) / (float) alphaChangeDistance;
                getBinding().dividerThree.setAlpha(alpha);
            }
        });

        // A tab tap moves the pager, and the pager listener below then reports the position back
        // to the tab.
        getBinding().studioTab.setOnSelectListener(new StudioTab.OnSelectListener() {
            @Override
            public boolean onSelected(int position, View view) {
                getBinding().viewPager.setCurrentItem(position);
                return false;
            }
        });

        // In independent mode with module "4" enabled, the quality fund tab, which initListener
        // adds last, is selected first. Example: modules 2 and 4 on and 3 off give three pages, so
        // position 2 is passed to studioTab.
        if (isIndependence()) {
            IndependentStudioSettingsResp.IndependentStudioSettings setting = findIndependentSetting(independentSettings, "4");
            if (setting != null && setting.status == 1) {
                getBinding().studioTab.setSelected(getBinding().viewPager.getAdapter().getCount() - 1);
            } else {
                getBinding().studioTab.setSelected(0);
            }
        } else {
            getBinding().studioTab.setSelected(0);
        }

        // Keeps the tab highlight in step when the user swipes the pager.
        getBinding().viewPager.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                getBinding().studioTab.setSelected(position);
            }
        });


        // Loading the next page is left to loadFollowingStudios, whose in-flight flag drops a
        // load-more request while another is pending.
        topFollowedAdapter = new SwitchStudioFollowedAdapter();
        topFollowedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                switchStudio(topFollowedAdapter.getItem(position).userId);
            }
        });
        topFollowedAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadFollowingStudios();
            }
        });
        // Both panel lists use four-column grids.
        getBinding().layoutSwitch.studioRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        getBinding().layoutSwitch.studioRecyclerView.setAdapter(topFollowedAdapter);

        bottomFollowedAdapter = new SwitchStudioFollowedAdapter();
        getBinding().layoutSwitch.mineRecyclerView.setAdapter(bottomFollowedAdapter);
        getBinding().layoutSwitch.mineRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        bottomFollowedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                switchStudio(bottomFollowedAdapter.getItem(position).userId);
            }
        });
    }

    /**
     * The second floor is closed before the request, so the panel disappears even if the switch
     * fails. On success only event_on_switch_studio is posted, carrying no studio data, and
     * whatever observes it does the reload. Failures get the callback's default handling.
     */
    private void switchStudio(String userId) {
        getBinding().twoLevelHeader.finishTwoLevel();

        RetrofitHelper.with(this)
                .post("api/v3/general/change-studio")
                .param("studio_user_id", userId)
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        LiveEventBus.get("event_on_switch_studio", String.class).post("event_on_switch_studio");
                    }
                })
                .start();
    }

    /**
     * Six refresh channels share one rule: only a STATE_ON_REFRESH_COMPLETE event whose studio
     * user id equals this fragment's advances the counter. postRefreshEvents posts
     * STATE_ON_REFRESH_START events on the same channels, and those are ignored here, as are
     * completions from instances showing another studio.
     */
    private void registerLiveEvent() {
        LiveEventBus.get("event_on_draw_refresh", DrawRefreshEvent.class).observe(this, new androidx.lifecycle.Observer<DrawRefreshEvent>() {
            @Override
            public void onChanged(DrawRefreshEvent drawRefreshEvent) {
                if (drawRefreshEvent.getState() == DrawRefreshEvent.STATE_ON_REFRESH_COMPLETE) {
                    if (getStudioUserId().equals(
                            drawRefreshEvent.getStudioUserId())) {
                        updateRefreshProgress();
                    }
                }
            }
        });
        LiveEventBus.get("event_on_studio_dynamic_refresh", DrawRefreshEvent.class).observe(this, new androidx.lifecycle.Observer<DrawRefreshEvent>() {
            @Override
            public void onChanged(DrawRefreshEvent drawRefreshEvent) {
                if (drawRefreshEvent.getState() == DrawRefreshEvent.STATE_ON_REFRESH_COMPLETE) {
                    if (getStudioUserId().equals(
                            drawRefreshEvent.getStudioUserId())) {
                        updateRefreshProgress();
                    }
                }
            }
        });
        LiveEventBus.get("event_on_studio_circle_refresh", DrawRefreshEvent.class).observe(this, new androidx.lifecycle.Observer<DrawRefreshEvent>() {
            @Override
            public void onChanged(DrawRefreshEvent drawRefreshEvent) {
                if (drawRefreshEvent.getState() == DrawRefreshEvent.STATE_ON_REFRESH_COMPLETE) {
                    if (getStudioUserId().equals(
                            drawRefreshEvent.getStudioUserId())) {
                        updateRefreshProgress();
                    }
                }
            }
        });
        LiveEventBus.get("event_on_fund_book_refresh", DrawRefreshEvent.class).observe(this, new androidx.lifecycle.Observer<DrawRefreshEvent>() {
            @Override
            public void onChanged(DrawRefreshEvent drawRefreshEvent) {
                if (drawRefreshEvent.getState() == DrawRefreshEvent.STATE_ON_REFRESH_COMPLETE) {
                    if (getStudioUserId().equals(
                            drawRefreshEvent.getStudioUserId())) {
                        updateRefreshProgress();
                    }
                }
            }
        });
        LiveEventBus.get("event_on_invest_chance_refresh", DrawRefreshEvent.class).observe(this, new androidx.lifecycle.Observer<DrawRefreshEvent>() {
            @Override
            public void onChanged(DrawRefreshEvent drawRefreshEvent) {
                if (drawRefreshEvent.getState() == DrawRefreshEvent.STATE_ON_REFRESH_COMPLETE) {
                    if (getStudioUserId().equals(
                            drawRefreshEvent.getStudioUserId())) {
                        updateRefreshProgress();
                    }
                }
            }
        });
        LiveEventBus.get("event_on_quality_fund_refresh", DrawRefreshEvent.class).observe(this, new androidx.lifecycle.Observer<DrawRefreshEvent>() {
            @Override
            public void onChanged(DrawRefreshEvent drawRefreshEvent) {
                if (drawRefreshEvent.getState() == DrawRefreshEvent.STATE_ON_REFRESH_COMPLETE) {
                    if (getStudioUserId().equals(
                            drawRefreshEvent.getStudioUserId())) {
                        updateRefreshProgress();
                    }
                }
            }
        });
        // Follow changes made elsewhere arrive on this channel. A null payload is ignored.
        LiveEventBus.get("event_on_studio_followed_state_changed", Boolean.class).observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean event) {
                if (event != null) {
                    // Only the stored flag and textTab3 are updated from this event; dragFrameTop
                    // and dragFrameBottom keep their current visibility.
                    studioDetail.studio.isFollowing = event;
                    updateFollowButton();
                }
            }
        });

        // A bought circle, a deleted circle or a bought course restarts the whole refresh chain
        // through autoRefresh.
        LiveEventBus.get("event_on_circle_bought", String.class).observe(this, new androidx.lifecycle.Observer<String>() {
            @Override
            public void onChanged(String event) {
                getBinding().refreshLayout.autoRefresh();
            }
        });
        // Both message-count channels ignore their payload and re-read the total from
        // NotificationHelper.
        LiveEventBus.get("event_on_notify_msg_num_changed", String.class).observe(this, new androidx.lifecycle.Observer<String>() {
            @Override
            public void onChanged(String event) {
                updateMessageBadge((int) NotificationHelper.getInstance().getTotalMsgCount());
            }
        });
        LiveEventBus.get("event_on_sys_msg_num_changed", String.class).observe(this, new androidx.lifecycle.Observer<String>() {
            @Override
            public void onChanged(String event) {
                updateMessageBadge((int) NotificationHelper.getInstance().getTotalMsgCount());
            }
        });
        // A posted dynamic refreshes the page only when the logged-in user owns the studio shown.
        // It is ignored while the studio is unknown.
        LiveEventBus.get("event_on_post_dynamic", String.class).observe(this, new androidx.lifecycle.Observer<String>() {
            @Override
            public void onChanged(String event) {
                if (studioDetail == null || studioDetail.studio == null) {
                    return;
                }
                if (!NiujiApp.getApp().getNiujiUserId().equals(
                        studioDetail.studio.userId)) {
                    return;
                }
                getBinding().refreshLayout.autoRefresh();
            }
        });

        LiveEventBus.get("event_on_circle_delete", String.class).observe(this, new androidx.lifecycle.Observer<String>() {
            @Override
            public void onChanged(String event) {
                getBinding().refreshLayout.autoRefresh();
            }
        });

        LiveEventBus.get("event_on_course_bought", String.class).observe(this, new androidx.lifecycle.Observer<String>() {
            @Override
            public void onChanged(String event) {
                getBinding().refreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Builds the page before any listeners exist. It reads studioDetail, the settings and the
     * module settings, creates the tab fragments with matching titles, sets the pager adapter, and
     * calls initListeners last.
     */
    @Override
    public void initListener(View rootView, Bundle savedInstanceState) {
        // The main instance hides the follow icon.
        getBinding().iconFollow.setVisibility(isMain() ? View.GONE : View.VISIBLE);
        // ImmersionBar.setTitleBar offsets layoutActions and the switch panel's topBar for the
        // status bar, to match the immersive bar set up in initImmersionBar.
        ImmersionBar.setTitleBar(this, getBinding().layoutActions, getBinding().layoutSwitch.topBar);
        // headerMaterial's colour depends on the logged-in user's type: 1 uses red, others the
        // accent.
        getBinding().headerMaterial.setColorSchemeColors(
                ContextCompat.getColor(getActivity(), NiujiApp.getApp().getUserType() == 1
                        ? R.color.color_red : R.color.colorAccent));

        getBinding().appBar.addOnOffsetChangedListener(new AppBarLayoutStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarLayoutStateChangeListener.State state) {
                // Collapsed shows a flat gray dividerTwo; any other state restores the rounded-top
                // background.
                if (state == AppBarLayoutStateChangeListener.State.COLLAPSED) {
                    getBinding().dividerTwo.setBackgroundColor(
                            ContextCompat.getColor(getActivity(), R.color.app_background_gray));
                } else {
                    getBinding().dividerTwo.setBackgroundResource(R.drawable.bg_card_top_gray_12dp);
                }
            }
        });

        // There are at most four tabs, so a limit of 3 keeps every tab fragment created whichever
        // page is current. This matters because a refresh finishes only after each tab has
        // reported completion.
        getBinding().viewPager.setOffscreenPageLimit(3);

        if (savedInstanceState != null) {
            studioDetail = (StudioDetailResp) savedInstanceState.getSerializable("intent_data");
        } else {
            studioDetail = getDetailArgument();
        }
        // getArguments() is dereferenced directly here and below, so this fragment must be created
        // through a newInstance factory.
        if (isIndependence()) {
            independentSettings = (IndependentStudioSettingsResp) getArguments()
                    .getSerializable("independent_setting");
        }
        initialSettings = (NewStudioSettingsResp) getArguments().getSerializable("studio_setting");

        List<BaseFragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Tab slots in studioTab are fixed at 0 to 3. Each module whose status is not 1 hides its
        // slot with setGone. The fragments and titles lists only receive enabled tabs, so pager
        // indexes are compacted.
        if (isIndependence()) {
            getBinding().studioTab.setIndependentStyle();

            // Module "1" always yields the first tab. Its module id falls back to "1" and its
            // title to the default when absent, and whether module "5" is enabled is passed to the
            // dynamic fragment as a flag.
            IndependentStudioSettingsResp.IndependentStudioSettings setting = findIndependentSetting(independentSettings, "1");
            IndependentStudioSettingsResp.IndependentStudioSettings setting1 = findIndependentSetting(independentSettings, "5");
            fragments.add(NewStudioDynamicFt.newInstance(getStudioUserId(),
                    isIndependence(), studioDetail, initialSettings,
                    setting != null && !TextUtils.isEmpty(setting.moduleId) ? setting.moduleId : "1",
                    setting1 != null && setting1.status == 1));
            titles.add(setting != null && !TextUtils.isEmpty(setting.title) ? setting.title : "首页");
            getBinding().studioTab.setTitle(0, setting != null && !TextUtils.isEmpty(setting.title) ? setting.title : "首页");

            // Module "2" adds a CourseFt page with module id fallback "2". It reads
            // studioDetail.studio, so the detail must be present when an independent studio opens.
            setting = findIndependentSetting(independentSettings, "2");
            if (setting != null && setting.status == 1) {
                titles.add(!TextUtils.isEmpty(setting.title) ? setting.title : "基金学堂");
                fragments.add(CourseFt.newInstance(CourseFt.TYPE_STUDIO,
                        getStudioUrl(),
                        studioDetail.studio.id,
                        getStudioUserId(), studioDetail.studio.name, false, true,
                        !TextUtils.isEmpty(setting.moduleId) ? setting.moduleId : "2"));
                getBinding().studioTab.setTitle(1, !TextUtils.isEmpty(setting.title) ? setting.title :
                        "基金学堂");
            } else {
                getBinding().studioTab.setGone(1);
            }

            setting = findIndependentSetting(independentSettings, "3");
            if (setting != null && setting.status == 1) {
                titles.add(!TextUtils.isEmpty(setting.title) ? setting.title : "投资机会");
                getBinding().studioTab.setTitle(2, !TextUtils.isEmpty(setting.title) ? setting.title :
                        "投资机会");
                fragments.add(InvestChanceFt.newInstance(getStudioUserId(),
                        !TextUtils.isEmpty(setting.moduleId) ? setting.moduleId : "3"));
            } else {
                getBinding().studioTab.setGone(2);
            }

            // Module "4" is checked last, so when enabled its QualityFundFt is the final page.
            // initListeners relies on that when it picks the starting tab.
            setting = findIndependentSetting(independentSettings, "4");
            if (setting != null && setting.status == 1) {
                titles.add(!TextUtils.isEmpty(setting.title) ? setting.title : "精选好基");
                getBinding().studioTab.setTitle(3, !TextUtils.isEmpty(setting.title) ? setting.title : "精选好基");
                fragments.add(QualityFundFt.newInstance(getStudioUserId(), studioDetail));
            } else {
                getBinding().studioTab.setGone(3);
            }
        } else {
            // The standard layout always starts with the dynamic tab, with no module id. It adds
            // video, private circle and account book pages when their status fields are 1.
            fragments.add(NewStudioDynamicFt.newInstance(getStudioUserId(), isIndependence(),
                    studioDetail, initialSettings, null, false));
            titles.add("动态");

            if (initialSettings.data.videoStatus == 1) {
                titles.add("视频");
                fragments.add(CourseFt.newInstance(CourseFt.TYPE_STUDIO,
                        getStudioUrl(),
                        studioDetail.studio.id,
                        getStudioUserId(), studioDetail.studio.name, true, false, null));
            } else {
                getBinding().studioTab.setGone(1);
            }

            if (initialSettings.data.chatCircleStatus == 1) {
                titles.add("私享圈");
                fragments.add(StudioCircleFt.newInstance(getStudioUserId(), false));
            } else {
                getBinding().studioTab.setGone(2);
            }

            // When the installed version name equals options.reviewVersionAndroid, reviewMode is
            // true and the account book tab is left out. With no cached options yet, reviewMode is
            // false. updateRefreshProgress repeats this test to size its count.
            OptionsResp options = ShareUtil.INSTANCE.getOptions();
            boolean reviewMode = options != null && AppVersionUtil.getVersionName(NiujiApp.getApp()).equals(options.reviewVersionAndroid);
            if (!reviewMode && initialSettings.data.accountBookStatus == 1) {
                titles.add("财富账本");
                fragments.add(AccountBookFt.newInstance(getStudioUserId(), getStudioUrl(), initialSettings));
            } else {
                getBinding().studioTab.setGone(3);
            }
        }

        // Titles and fragments were appended in the same order, so index i of the array labels
        // page i of the adapter.
        String[] mTitles = new String[titles.size()];
        titles.toArray(mTitles);
        BasePagerAdapter adapter = new BasePagerAdapter(getChildFragmentManager(), fragments, mTitles);
        getBinding().viewPager.setAdapter(adapter);

        // Must run after viewPager has its adapter, because initListeners reads the adapter's count
        // to pick the starting tab.
        initListeners();
    }

    /**
     * Draws the header from the given detail, not from the field. A null detail or studio triggers
     * loadStudioDetail, which stores the result and calls back here.
     */
    private void renderStudioHeader(StudioDetailResp studio) {
        if (studio == null || studio.studio == null) {
            loadStudioDetail();
            return;
        }
        // Avatars and name are drawn only when the studio has a URL. iconShare gets the logo
        // through Glide, with a skeleton placeholder, a default avatar on error, and a center crop
        // followed by a circle crop.
        if (!TextUtils.isEmpty(studio.studio.url)) {
            ImageUtils.loadImage(getBinding().avatarLeft, checkEmptyText(studio.studio.logoUrl),
                    getResources().getDimensionPixelSize(R.dimen.main_community_avatar_size),
                    getResources().getDimensionPixelSize(R.dimen.main_community_avatar_size));
            ImageUtils.loadImage(getBinding().avatarRight, checkEmptyText(studio.studio.logoUrl),
                    getResources().getDimensionPixelSize(R.dimen.customer_analyse_avatar_width),
                    getResources().getDimensionPixelSize(R.dimen.customer_analyse_avatar_width));
            Glide.with(this)
                    .load(studio.studio.logoUrl)
                    .placeholder(R.drawable.bg_avatar_skeleton)
                    .error(R.drawable.ic_studio_default_avatar)
                    .transform(new CenterCrop(), new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                    .into(getBinding().iconShare);
            getBinding().textHint.setText(checkEmptyText(studio.studio.name));
        }

        // The owner never sees dragFrameBottom, and sees dragFrameTop only outside independent
        // mode. A visitor sees dragFrameTop until following, then dragFrameBottom.
        if (NiujiApp.getApp().getNiujiUserId().equals(studio.studio.userId)) {
            getBinding().dragFrameTop.setVisibility(isIndependence() ? View.GONE : View.VISIBLE);
            getBinding().dragFrameBottom.setVisibility(View.GONE);
        } else {
            if (!studio.studio.isFollowing) {
                getBinding().iconBack.setImageResource(R.drawable.ic_new_studio_add_follow);
                getBinding().dragFrameTop.setVisibility(View.VISIBLE);
                getBinding().dragFrameBottom.setVisibility(View.GONE);
            } else {
                getBinding().dragFrameTop.setVisibility(View.GONE);
                getBinding().dragFrameBottom.setVisibility(View.VISIBLE);
            }
        }
        // textTab3's icon and text come from the field studioDetail, not from the studio argument.
        updateFollowButton();

        // Only the first business card is used, and only when its status is true. Otherwise the
        // card area is hidden and dividerOne switches to the no-card background.
        if (studio.businessCard == null || studio.businessCard.isEmpty() ||
                !studio.businessCard.get(0).status) {
            getBinding().layoutRelative.setVisibility(View.GONE);
            getBinding().dividerOne.setBackgroundResource(R.drawable.bg_studio_top_no_card);
        } else {
            showBusinessCard(studio.businessCard.get(0));
            // The share card is built from the same card. Because its stub inflates only once, it
            // keeps the first drawing's content on later refreshes.
            showShareCard(studio.studio, studio.businessCard.get(0));
            getBinding().dividerOne.setBackgroundResource(R.drawable.bg_studio_top);
        }
    }

    /**
     * Builds the card for the share sheet, which is also the source of the shared bitmap. It uses
     * the same layouts as the header card but never touches textName.
     */
    private void showShareCard(StudioDetailResp.StudioBean studio, StudioDetailResp.BusinessCardBean businessCard) {
        ViewStubProxy stubProxy = getBinding().stubSwitch;
        // The share card stub is inflated only once
        if (stubProxy.getViewStub() == null) {
            return;
        }
        // DataBindingUtil.getBinding returns the binding created for the inflated root, giving
        // typed access to flTop, flBottom and the other share views.
        shareCardBinding = DataBindingUtil.getBinding(stubProxy.getViewStub().inflate());

        // The layout is chosen by the same style rule as in showBusinessCard.
        int layout = R.layout.layout_visiting_card_type_standard;
        if (businessCard.style != null) {
            switch (businessCard.style) {
                case "casual":
                    layout = R.layout.layout_visiting_card_type_casual;
                    break;
                case "elegance":
                    layout = R.layout.layout_visiting_card_type_elegance;
                    break;
            }
        }

        shareCardBinding.flTop.removeAllViews();
        // The card is inflated against overlayFrame only to get layout params; it is then added to
        // shareCardBinding.flTop.
        View card = getLayoutInflater().inflate(layout, getBinding().overlayFrame, false);
        ViewGroup.LayoutParams layoutParams = card.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        card.setLayoutParams(layoutParams);

        View parent = card.findViewById(R.id.cl_container);
        SimpleDraweeView avatarView = card.findViewById(R.id.sdv_card_avatar);
        ImageView coverView = card.findViewById(R.id.iv_cover);
        TextView nameView = card.findViewById(R.id.tv_name);
        TextView positionView = card.findViewById(R.id.tv_position);
        TextView mobileView = card.findViewById(R.id.tv_mobile);
        TextView addressView = card.findViewById(R.id.tv_address);

        // Text fields pass through checkEmptyText before display. The position line follows the
        // same placeholder rule as the header card.
        nameView.setText(checkEmptyText(businessCard.name));
        if (TextUtils.isEmpty(businessCard.position) && TextUtils.isEmpty(businessCard.company)) {
            positionView.setText("");
        } else {
            positionView.setText(getString(R.string.visiting_card_format_position,
                    TextUtils.isEmpty(businessCard.position) ? "暂未配置" : businessCard.position,
                    TextUtils.isEmpty(businessCard.company) ? "暂未配置" : businessCard.company));
        }
        mobileView.setText(checkEmptyText(businessCard.phoneNumber));
        addressView.setText(checkEmptyText(businessCard.address));
        // tvAddress shows the studio name inside the studio_fund_my_studio string, or an empty
        // argument when no studio is given.
        shareCardBinding.tvAddress.setText(getString(R.string.studio_fund_my_studio,
                studio != null ? checkEmptyText(studio.name) : ""));

        Resources resources = getResources();
        // Styling differs from the header card here. "standard" is matched explicitly, and any
        // other unrecognised style leaves the background and avatar untouched. A null style gets
        // the standard look with the photo loaded.
        if (businessCard.style != null) {
            switch (businessCard.style) {
                case "casual":
                    parent.setBackgroundResource(R.drawable.bg_visiting_card_casual);
                    ImageUtils.loadImage(avatarView, checkEmptyText(businessCard.photo),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_width_casual),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_height_casual));
                    ImageUtils.setImageCorner(avatarView,
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_corner_casual),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_corner_casual),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_corner_casual),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_corner_bottom_left_casual));
                    break;
                case "business":
                    ImageUtils.setBorderColor(avatarView, ContextCompat.getColor(getActivity(),
                            R.color.visiting_card_border_color_business));
                    parent.setBackgroundResource(R.drawable.bg_visiting_card_business);
                    ImageUtils.loadImage(avatarView, checkEmptyText(businessCard.photo),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size));
                    break;
                case "personality":
                    ImageUtils.setBorderColor(avatarView, ContextCompat.getColor(getActivity(),
                            R.color.visiting_card_border_color_personality));
                    parent.setBackgroundResource(R.drawable.bg_visiting_card_personality);
                    ImageUtils.loadImage(avatarView, checkEmptyText(businessCard.photo),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size));
                    break;
                case "elegance":
                    coverView.setImageResource(R.drawable.bg_visiting_card_elegance);
                    ImageUtils.loadImage(avatarView, checkEmptyText(businessCard.photo),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_width_elegance),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_height_elegance));
                    break;
                case "standard":
                    ImageUtils.setBorderColor(avatarView, ContextCompat.getColor(getActivity(),
                            R.color.visiting_card_border_color_standard));
                    parent.setBackgroundResource(R.drawable.bg_visiting_card_standard);
                    ImageUtils.loadImage(avatarView, checkEmptyText(businessCard.photo),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size));
                    break;
                default:
                    break;
            }
        } else {
            ImageUtils.setBorderColor(avatarView, ContextCompat.getColor(getActivity(),
                    R.color.visiting_card_border_color_standard));
            parent.setBackgroundResource(R.drawable.bg_visiting_card_standard);
            ImageUtils.loadImage(avatarView, checkEmptyText(businessCard.photo),
                    resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size),
                    resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size));
        }
        // flTop was emptied before inflation, so it holds just this card.
        shareCardBinding.flTop.addView(card);
    }

    /**
     * Draws the QR code for the share URL into the share card's avatar view. Empty text leaves the
     * previous image. The code uses error correction level L at create_poster_qr_code_size, and
     * showShareDialog calls this as the sheet opens.
     */
    public void createQrCode(String text) {
        if (!TextUtils.isEmpty(text)) {
            Bitmap qrCodeBitmap = QrCodeUtils.createQRCode(text,
                    getResources().getDimensionPixelSize(R.dimen.create_poster_qr_code_size),
                    ErrorCorrectionLevel.L);
            shareCardBinding.avatar.setImageBitmap(qrCodeBitmap);
        }
    }

    /**
     * Reads the field studioDetail rather than any argument, so callers update the flag first, as
     * toggleFollow and the follow-state event do.
     */
    private void updateFollowButton() {
        getBinding().textTab3.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                studioDetail.studio.isFollowing
                        ? R.drawable.ic_studio_followed : R.drawable.ic_studio_follow,
                0, 0);
        getBinding().textTab3.setText(studioDetail.studio.isFollowing ? "已关注" : "加关注");
    }

    /**
     * Hides recyclerList once. Later calls return until showSkeleton resets the flag.
     */
    private void hideSkeleton(boolean animated) {
        if (skeletonHidden) {
            return;
        }
        skeletonHidden = true;
        getBinding().recyclerList.setVisibility(View.GONE);
    }

    /**
     * Fills recyclerList with five placeholder rows of types 300 to 304.
     */
    private void showSkeleton() {
        skeletonHidden = false;
        getBinding().recyclerList.setVisibility(View.VISIBLE);
        // Each call installs a new layout manager and adapter, replacing any previous skeleton
        // list.
        getBinding().recyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<MultiItemEntity> items = new ArrayList<>();
        items.add(new SkeletonBean(300));
        items.add(new SkeletonBean(301));
        items.add(new SkeletonBean(302));
        items.add(new SkeletonBean(303));
        items.add(new SkeletonBean(304));
        SkeletonAdapter adapter = new SkeletonAdapter(items);
        getBinding().recyclerList.setAdapter(adapter);
    }

    /**
     * A non-empty message replaces the dialog with a toast. Otherwise the dialog shows the amount,
     * threshold, validity text and platform tag, and its receive button calls receiveCoupon with
     * the coupon's out id.
     */
    private void showCouponDialog(final CouponDetailResp couponDetailResp) {
        if (!TextUtils.isEmpty(couponDetailResp.getMessage())) {
            showToast(couponDetailResp.getMessage());
        } else {
            final ViewDialog dialog = new ViewDialog.ViewDialogBuilder(getActivity(), R.style.NiujiDialogStyle,
                    inflate(R.layout.dialog_coupon), true, true)
                    .build();
            String start = null;
            if (!TextUtils.isEmpty(couponDetailResp.termOfValidityStartAt)) {
                start = DateUtils2.formatTime(couponDetailResp.termOfValidityStartAt,
                        getString(R.string.format_source_year),
                        getString(R.string.format_pattern_date_coupon));
            }

            String end = null;
            if (!TextUtils.isEmpty(couponDetailResp.termOfValidityEndAt)) {
                end = DateUtils2.formatTime(couponDetailResp.termOfValidityEndAt,
                        getString(R.string.format_source_year),
                        getString(R.string.format_pattern_date_coupon));
            }

            // Validity type 1 shows the custom text. Any other type needs both formatted dates,
            // and when one is absent the line is left empty.
            String date;
            if (couponDetailResp.termOfValidityType == 1) {
                date = getString(R.string.coupon_format_valid_date, couponDetailResp.termOfValidityCustom);
            } else if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                date = getString(R.string.coupon_format_expire_time, start, end);
            } else {
                date = "";
            }

            // Amounts arrive in cents. Example: amountNumber 12345 becomes 123.45 before
            // formatting. The length of the formatted text picks the size pair: more than 6
            // characters uses s15/s8, 6 uses s20/s10, 5 uses s24/s12, and 4 or fewer uses s28/s14.
            String amount = TextHelper.asCurrencyNoSplit(couponDetailResp.amountNumber / 100.0f);
            int amountSize;
            int unitSize;
            if (amount.length() > 6) {
                amountSize = R.dimen.s15;
                unitSize = R.dimen.s8;
            } else if (amount.length() > 5) {
                amountSize = R.dimen.s20;
                unitSize = R.dimen.s10;
            } else if (amount.length() > 4) {
                amountSize = R.dimen.s24;
                unitSize = R.dimen.s12;
            } else {
                amountSize = R.dimen.s28;
                unitSize = R.dimen.s14;
            }
            // btn_tag is hidden for any platform other than 0. view_click gets an empty listener,
            // so taps on it are consumed instead of reaching cl_container, whose click dismisses
            // the dialog.
            dialog.setText(R.id.tv_coupon, amount)
                    .setText(R.id.tv_baseline, getString(R.string.coupon_format_threshold,
                            TextHelper.asCurrencyNoSplit(
                                    couponDetailResp.allowLowPrice / 100f)))
                    .setTextSize(R.id.tv_coupon, TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(amountSize))
                    .setTextSize(R.id.tv_unit, TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(unitSize))
                    .setGone(R.id.btn_tag, couponDetailResp.platform != 0)
                    .setText(R.id.tv_time, date)
                    .setClick(R.id.tv_get_coupon, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            receiveCoupon(couponDetailResp.outId, dialog);
                        }
                    })
                    .setClick(R.id.view_click, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .setClick(R.id.cl_container, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    })
                    .show();

        }
    }

    /**
     * Claims the coupon by its out id. A 404 shows a not-found toast instead of the default error
     * handling. On success the same button is relabelled and its click replaced, so the next tap
     * closes the dialog and opens the detail of the received coupon by the id in the response.
     */
    private void receiveCoupon(String outId, final ViewDialog dialog) {
        RetrofitHelper.with(this)
                .get("api/general/add-coupons")
                .param("coupon_out_id", outId)
                .showLoading()
                .callback(new BaseResponseCallback<GetCouponResp>() {
                    @Override
                    public void onFailure(BaseResult error) {
                        if (error.getStatusCode() == ErrorCodes.HTTP_NOT_FOUND) {
                            showToast("当前优惠券不存在");
                        } else {
                            super.onFailure(error);
                        }
                    }

                    @Override
                    public void onSuccess(final GetCouponResp couponListResp) {
                        showSuccess(getString(R.string.coupon_get_success));
                        dialog.setText(R.id.tv_get_coupon, R.string.coupon_go_use)
                                .setClick(R.id.tv_get_coupon, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        fetchCouponDetailById(couponListResp.id);
                                    }
                                });
                    }
                }).start();
    }

    /**
     * Loads a received coupon by numeric id and opens CouponDetailActivity with it wrapped in a
     * new CouponBean.
     */
    private void fetchCouponDetailById(int id) {
        RetrofitHelper.with(this)
                .get("api/general/coupons-receive-id/{id}".replace("{id}", String.valueOf(id)))
                .showLoading()
                .callback(new BaseResponseCallback<CouponDetailResp>() {
                    @Override
                    public void onFailure(BaseResult error) {
                        super.onFailure(error);
                    }

                    @Override
                    public void onSuccess(CouponDetailResp couponDetailResp) {
                        CouponListResp.CouponBean bean = new CouponListResp.CouponBean();
                        if (couponDetailResp != null) {
                            // The detail page reads the termOfValidity fields, so this response's
                            // startAt and endAt are copied into them. A null response is still
                            // wrapped and passed on.
                            couponDetailResp.termOfValidityStartAt = couponDetailResp.startAt;
                            couponDetailResp.termOfValidityEndAt = couponDetailResp.endAt;
                        }
                        bean.couponDetail = couponDetailResp;
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("intent_data", bean);
                        navigateTo(CouponDetailActivity.class, bundle);
                    }
                }).start();
    }

    /**
     * Fetches a coupon by its out id and shows the coupon dialog. A null response or one without
     * outId shows nothing, since the receive button needs that id.
     */
    private void loadCouponDetail(String outId) {
        RetrofitHelper.with(this)
                .get("api/general/coupons/" + outId)
                .showLoading()
                .callback(new BaseResponseCallback<CouponDetailResp>() {
                    @Override
                    public void onFailure(BaseResult error) {
                        if (error.getStatusCode() == ErrorCodes.HTTP_NOT_FOUND) {
                            showToast("当前优惠券不存在");
                        } else {
                            super.onFailure(error);
                        }
                    }

                    @Override
                    public void onSuccess(CouponDetailResp couponDetailResp) {
                        if (couponDetailResp != null && couponDetailResp.outId != null) {
                            showCouponDialog(couponDetailResp);
                        }
                    }
                }).start();
    }

    /**
     * Records the account opening with type 1 and the code id. The given URL opens in
     * X5WebActivity only after the request succeeds.
     */
    private void openAccountAggregation(String codeId, final String url) {
        RetrofitHelper.with(this)
                .post("api/general/account-open-aggregations")
                .showLoading()
                .param("code_id", codeId)
                .param("type", 1)
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "开户");
                        bundle.putString("url", url);
                        navigateTo(X5WebActivity.class, bundle);
                    }
                }).start();
    }

    /**
     * First step of the refresh chain: the studio's home settings, fetched by user id. Any failure
     * or empty body must finish refreshLayout itself, because no tab events go out on those paths,
     * and a 404 also posts event_on_studio_setting_edit. With data, independent mode continues
     * with module settings and the standard layout with studio detail.
     */
    private void refreshAll() {
        RetrofitHelper.with(this)
                .get("api/v3/general/studios/{userId}/home-setting".replace("{userId}", getStudioUserId()))
                .callback(new BaseResponseCallback<NewStudioSettingsResp>() {
                    @Override
                    public void onFailure(BaseResult error) {
                        if (error.getStatusCode() == ErrorCodes.HTTP_NOT_FOUND) {
                            getBinding().refreshLayout.finishRefresh();
                            LiveEventBus.get("event_on_studio_setting_edit", String.class)
                                    .post("event_on_studio_setting_edit");
                        } else {
                            getBinding().refreshLayout.finishRefresh();
                            super.onFailure(error);
                        }
                    }

                    @Override
                    public void onSuccess(NewStudioSettingsResp settingsResp) {
                        if (settingsResp != null && settingsResp.data != null) {
                            if (isIndependence()) {
                                loadIndependentModules(settingsResp);
                            } else {
                                loadStudioDetailThenSettings(settingsResp);
                            }
                        } else {
                            showToast(getString(R.string.network_net_error));
                            getBinding().refreshLayout.finishRefresh();
                        }
                    }
                }).start();
    }

    /**
     * Second step in the standard layout: studio detail by URL, with the same 404 and failure
     * rules. A detail with no studio or no URL counts as a network error and ends the refresh.
     */
    private void loadStudioDetailThenSettings(final NewStudioSettingsResp existingSettings) {
        RetrofitHelper.with(this)
                .get("api/general/studios/{userId}".replace("{userId}", getStudioUrl()))
                .callback(new BaseResponseCallback<StudioDetailResp>() {
                    @Override
                    public void onFailure(BaseResult error) {
                        if (error.getStatusCode() == ErrorCodes.HTTP_NOT_FOUND) {
                            getBinding().refreshLayout.finishRefresh();
                            LiveEventBus.get("event_on_studio_setting_edit", String.class)
                                    .post("event_on_studio_setting_edit");
                        } else {
                            getBinding().refreshLayout.finishRefresh();
                            super.onFailure(error);
                        }
                    }

                    @Override
                    public void onSuccess(StudioDetailResp detailResp) {
                        if (detailResp == null || detailResp.studio == null ||
                                TextUtils.isEmpty(detailResp.studio.url)) {
                            showToast(getString(R.string.network_net_error));
                            getBinding().refreshLayout.finishRefresh();
                        } else {
                            // The header shows the fresh detail, while the field studioDetail
                            // keeps the old one for the comparison that follows.
                            renderStudioHeader(detailResp);
                            handleStudioRefresh(existingSettings, detailResp);
                        }
                    }
                }).start();
    }

    /**
     * Decides between asking the host to rebuild and refreshing the tabs in place. A rebuild is
     * needed when the style differs from the field studioDetail. It is also needed when any status
     * field, fundTool or accountBook in the fresh settings differs from initialSettings, which the
     * tabs were built from.
     */
    private void handleStudioRefresh(NewStudioSettingsResp existing, StudioDetailResp latest) {
        boolean reloadActivity = false;
        if (studioDetail.studio.style != latest.studio.style) {
            reloadActivity = true;
        } else {
            NewStudioSettingsResp.NewStudioSettingsBean settings = existing.data;
            // fundTool and accountBook count as changed when exactly one side is null, or when
            // both are non-null and unequal; both null counts as unchanged. Example: an initial
            // fundTool of null and a fresh non-null one make both halves of the test true, so the
            // page is rebuilt.
            if (settings.morningPaperStatus != initialSettings.data.morningPaperStatus
                    || settings.focusOnProductsStatus != initialSettings.data.focusOnProductsStatus
                    || settings.videoStatus != initialSettings.data.videoStatus
                    || settings.chatCircleStatus != initialSettings.data.chatCircleStatus
                    || settings.accountBookStatus != initialSettings.data.accountBookStatus
                    || (settings.fundTool != null || initialSettings.data.fundTool != null)
                    && (settings.fundTool == null || initialSettings.data.fundTool == null || !settings.fundTool.equals(initialSettings.data.fundTool))
                    || (settings.accountBook != null || initialSettings.data.accountBook != null)
                    && (settings.accountBook == null || initialSettings.data.accountBook == null || !settings.accountBook.equals(initialSettings.data.accountBook))) {
                reloadActivity = true;
            }
        }

        // The rebuild path finishes the refresh at once, because it sends no tab refresh-start
        // events to be answered.
        if (reloadActivity) {
            LiveEventBus.get("event_on_new_studio_refresh", NewStudioRefreshEvent.class)
                    .post(new NewStudioRefreshEvent(existing, latest));
            getBinding().refreshLayout.finishRefresh();
        } else {
            // In-place path: the live indicator plus per-tab refresh events. The flags come from
            // initialSettings, so the events match the tabs that exist, and the refresh finishes
            // once the tabs report back.
            loadStudioLiveStatus();
            postRefreshEvents(
                    initialSettings.data.accountBookStatus == 1,
                    initialSettings.data.videoStatus == 1,
                    initialSettings.data.chatCircleStatus == 1);
            // A visitor first loads the logged-in user's own home settings, which are stored as
            // refreshedSettings. The owner loads the studio's settings directly. The result
            // decides how the textWorks, imageBadge and spacer row looks.
            if (!NiujiApp.getApp().getNiujiUserId().equals(getStudioUserId())) {
                loadHomeSettings(NiujiApp.getApp().getNiujiUserId(), true, false);
            } else {
                loadHomeSettings(getStudioUserId(), false, false);
            }
        }

    }

    /**
     * Requests studio status with a type filter and passes isLiving to studioTab.startAnim. Types
     * 5 and 10 are added only when the matching settings are on. Example: both on gives
     * "1,2,3,4,6,7,8,9,5,10"; both off leaves the base list.
     */
    private void loadStudioLiveStatus() {
        String types = "1,2,3,4,6,7,8,9";
        if (initialSettings.data.focusOnProductsStatus == 1) {
            types = types + ",5";
        }
        if (initialSettings.data.morningPaperStatus == 1) {
            types = types + ",10";
        }
        RetrofitHelper.with(this)
                .get("api/v3/general/studios/{url}".replace("{url}", getStudioUrl()))
                .param("filter[type]", types)
                .callback(new BaseResponseCallback<StudioStatusResp>() {
                    @Override
                    public void onSuccess(StudioStatusResp statusResp) {
                        if (statusResp != null && statusResp.data != null) {
                            getBinding().studioTab.startAnim(statusResp.data.isLiving);
                        }
                    }
                }).start();
    }

    /**
     * Fallback when no detail was passed in: it stores the response in studioDetail and draws it.
     * A null response or a failure leaves the header undrawn.
     */
    private void loadStudioDetail() {
        RetrofitHelper.with(this)
                .get("api/general/studios/{userId}".replace("{userId}", getStudioUrl()))
                .callback(new BaseResponseCallback<StudioDetailResp>() {
                    @Override
                    public void onSuccess(StudioDetailResp detailResp) {
                        if (detailResp != null) {
                            studioDetail = detailResp;
                            renderStudioHeader(detailResp);
                        }
                    }
                }).start();
    }

    /**
     * Pages through followed studios 32 at a time. The loading flag drops overlapping calls, and
     * only the first page shows the loading dialog. A failure clears the flag without advancing
     * the page, so the next load-more retries the same page. A success always advances, even with
     * a null body.
     */
    private void loadFollowingStudios() {
        if (followingPager.isLoading()) {
            return;
        }
        followingPager.setLoading(true);
        RetrofitHelper.RequestBuilder requestBuilder = RetrofitHelper.with(this)
                .get("api/general/users/following-studio")
                .param("page", followingPager.getPage())
                .param("page_size", 32);
        if (followingPager.isFirstPage()) {
            requestBuilder.showLoading();
        }
        requestBuilder.callback(new BaseResponseCallback<FollowingStudiosResp>() {
            @Override
            public void onFailure(BaseResult error) {
                followingPager.setLoading(false);
                topFollowedAdapter.getLoadMoreModule().setEnableLoadMore(true);
            }

            @Override
            public void onSuccess(FollowingStudiosResp followedStudiosResp) {
                followingPager.setLoading(false);
                topFollowedAdapter.getLoadMoreModule().setEnableLoadMore(true);
                if (followedStudiosResp != null) {
                    appendFollowingStudios(followedStudiosResp);
                } else {
                    if (followingPager.isFirstPage()) {
                        topFollowedAdapter.setList(null);
                    } else {
                        topFollowedAdapter.getLoadMoreModule().loadMoreEnd(false);
                    }
                }
                followingPager.nextPage();
            }
        }).start();
    }

    /**
     * On the first page the list is replaced, and fewer than 32 items ends loading with
     * loadMoreEnd(true), while a full page leaves loading open. Later pages append, then end or
     * complete by the same size test. Example: pages of 32 and then 10 items add the second page
     * and call loadMoreEnd(false). An empty or null list clears the first page or ends later ones.
     */
    private void appendFollowingStudios(FollowingStudiosResp resp) {
        if (resp.data != null && resp.data.size() > 0) {
            if (!followingPager.isFirstPage()) {
                topFollowedAdapter.addData(resp.data);
                if (resp.data.size() < 32) {
                    topFollowedAdapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    topFollowedAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                topFollowedAdapter.setList(resp.data);
                if (resp.data.size() < 32) {
                    topFollowedAdapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            if (followingPager.isFirstPage()) {
                topFollowedAdapter.setList(null);
            } else {
                topFollowedAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    /**
     * Fetches one page of up to 50 studios for the lower list. A null body leaves the list as it
     * was, and failures get the default handling.
     */
    private void loadStudioList() {
        RetrofitHelper.with(this)
                .get("api/v3/general/studios")
                .param("page", 1)
                .param("page_size", 50)
                .callback(new BaseResponseCallback<FollowingStudiosResp>() {
                    @Override
                    public void onSuccess(FollowingStudiosResp resp) {
                        if (resp != null) {
                            updateBottomStudios(resp);
                        }
                    }
                })
                .start();
    }

    private void updateBottomStudios(FollowingStudiosResp resp) {
        // mineTextView and mineRecyclerView are shown and hidden together; a null or empty list
        // hides both.
        if (resp.data == null || resp.data.isEmpty()) {
            getBinding().layoutSwitch.mineTextView.setVisibility(View.GONE);
            getBinding().layoutSwitch.mineRecyclerView.setVisibility(View.GONE);
        } else {
            getBinding().layoutSwitch.mineTextView.setVisibility(View.VISIBLE);
            getBinding().layoutSwitch.mineRecyclerView.setVisibility(View.VISIBLE);
            bottomFollowedAdapter.setList(resp.data);
        }
    }

    /**
     * Posts a STATE_ON_REFRESH_START event for each tab, tagged with this studio's user id so that
     * only matching tabs react. The parameter names follow the standard layout. Independent
     * callers pass module 4 as accountBook, module 2 as video and module 3 as chatCircle, and the
     * channel and target code switch to match.
     */
    private void postRefreshEvents(boolean accountBook, boolean video, boolean chatCircle) {
        // The dynamic tab exists in both layouts, so its event is posted on every call.
        LiveEventBus.get("event_on_studio_dynamic_refresh", DrawRefreshEvent.class)
                .post(new DrawRefreshEvent(DrawRefreshEvent.STATE_ON_REFRESH_START, NewStudioDynamicFt.REFRESH_EVENT_CODE, null, getStudioUserId()));
        if (video) {
            LiveEventBus.get("event_on_draw_refresh", DrawRefreshEvent.class)
                    .post(new DrawRefreshEvent(DrawRefreshEvent.STATE_ON_REFRESH_START, CourseFt.TYPE_STUDIO, null, getStudioUserId()));
        }
        if (chatCircle) {
            LiveEventBus.get(isIndependence() ? "event_on_invest_chance_refresh" : "event_on_studio_circle_refresh", DrawRefreshEvent.class)
                    .post(new DrawRefreshEvent(DrawRefreshEvent.STATE_ON_REFRESH_START, isIndependence() ? InvestChanceFt.REFRESH_TARGET : StudioCircleFt.TARGET_CODE, null, getStudioUserId()));
        }
        if (accountBook) {
            LiveEventBus.get(isIndependence() ? "event_on_quality_fund_refresh" :
                    "event_on_fund_book_refresh", DrawRefreshEvent.class)
                    .post(new DrawRefreshEvent(DrawRefreshEvent.STATE_ON_REFRESH_START, isIndependence() ? QualityFundFt.TO_QUALITY_FUND : AccountBookFt.REFRESH_REQUEST_CODE, null, getStudioUserId()));
        }
    }

    /**
     * Counts completion replies from the tabs. Refresh on refreshLayout finishes only when
     * refreshCount equals the number of tab fragments that initListener built. The size here must
     * follow the same rules as that tab construction. If it is too large the refresh never
     * finishes; if too small it finishes early. The test is equality, so replies after that count
     * do not finish the refresh again.
     */
    private void updateRefreshProgress() {
        refreshCount++;
        if (isIndependence()) {
            // size starts at 1 for the dynamic tab and gains one for each enabled optional tab.
            // Example: modules 2 and 3 enabled and 4 disabled give 3, so the third matching
            // completion finishes the refresh.
            int size = 1;
            IndependentStudioSettingsResp.IndependentStudioSettings setting = findIndependentSetting(independentSettings, "2");
            if (setting != null && setting.status == 1) {
                size++;
            }
            setting = findIndependentSetting(independentSettings, "3");
            if (setting != null && setting.status == 1) {
                size++;
            }
            setting = findIndependentSetting(independentSettings, "4");
            if (setting != null && setting.status == 1) {
                size++;
            }
            if (refreshCount == size) {
                getBinding().refreshLayout.finishRefresh();
            }
        } else {
            // Example: video on, circle off and account book on with reviewMode false gives 3.
            int size = 1;

            if (initialSettings.data.videoStatus == 1) {
                size++;
            }

            if (initialSettings.data.chatCircleStatus == 1) {
                size++;
            }

            OptionsResp options = ShareUtil.INSTANCE.getOptions();
            boolean reviewMode = options != null && AppVersionUtil.getVersionName(NiujiApp.getApp()).equals(options.reviewVersionAndroid);
            if (!reviewMode && initialSettings.data.accountBookStatus == 1) {
                size++;
            }
            if (refreshCount == size) {
                getBinding().refreshLayout.finishRefresh();
            }
        }
    }

    /**
     * Makes sure the independent invite code is loaded before the menu opens; standard studios go
     * straight to the options check. The fetch asks for notDismissLoadingWhenSuccess, so
     * showMenuAfterOptions closes the loading later. On failure the menu does not open.
     */
    private void ensureInviteCode() {
        if (!isIndependence()) {
            showMenuAfterOptions();
            return;
        }
        if (inviteCodeResp != null) {
            showMenuAfterOptions();
        } else {
            RetrofitHelper.with(this)
                    .get("api/v3/general/independent-modules/{studioId}/code".replace("{studioId}",
                            String.valueOf(studioDetail.studio.id)))
                    .showLoading()
                    .notDismissLoadingWhenSuccess()
                    .callback(new BaseResponseCallback<IndependentInviteCodeResp>() {
                        @Override
                        public void onSuccess(IndependentInviteCodeResp resp) {
                            inviteCodeResp = resp;
                            showMenuAfterOptions();
                        }
                    }).start();
        }
    }

    /**
     * Opens the studio info page only for argument user types 1 and 2, passing the owner's user
     * id.
     */
    private void openStudioInfo() {
        if (studioDetail.studio == null) {
            return;
        }
        UserInfoResp userInfo = getUserInfoArgument();
        if (userInfo != null && (userInfo.type == 1 || userInfo.type == 2)) {
            Bundle bundle = new Bundle();
            bundle.putString("intent_data", studioDetail.studio.userId);
            navigateTo(StudioInfoActivity.class, bundle);
        }
    }

    /**
     * Opens fund detail with clue info naming the studio owner, the "product" kind and the fund
     * code, and passes this studio's user id as retail_user_id.
     */
    private void openFundDetail(String fundCode, String fundName) {
        Bundle bundle = new Bundle();
        FundDetailActivity.SimpleFundInfo fundInfo = new FundDetailActivity.SimpleFundInfo(fundCode, fundName);
        bundle.putParcelable("clues_info", new CluesUtilInfo(studioDetail.studio.userId, "product", fundCode));
        bundle.putParcelable("intent_data", fundInfo);
        bundle.putString("retail_user_id", getStudioUserId());
        navigateTo(FundDetailActivity.class, bundle);
    }

    private void openPrivateFundDetail(String fundCode, String fundName) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(fundCode, fundName));
        navigateTo(PrivateFundDetailActivity.class, bundle);
    }

    /**
     * Second half of the inquiry flow, run once refreshedSettings, the logged-in user's own home
     * settings, is loaded. If that user's inquiry entrance status is 1, a toast is shown instead.
     * Otherwise inquiry-check runs with notDismissLoadingWhenSuccess, so checkInquiry closes the
     * loading.
     */
    private void startInquiry() {
        if (refreshedSettings == null) {
            dismissLoading();
            return;
        }
        if (refreshedSettings.data.inquiringEntranceStatus == 1) {
            dismissLoading();
            showToast(getString(R.string.studio_disable_chat_diagnose_open));
        } else {
            RetrofitHelper.with(this)
                    .get("api/general/inquiry-check")
                    .param("from_user_id", NiujiApp.getApp().getNiujiUserId())
                    .param("to_user_id", getStudioUserId())
                    .showLoading()
                    .notDismissLoadingWhenSuccess()
                    .callback(new BaseResponseCallback<InquiryCheckResp>() {
                        @Override
                        public void onSuccess(InquiryCheckResp inquiryCheckResp) {
                            checkInquiry(inquiryCheckResp);
                        }
                    }).start();
        }
    }

    /**
     * Chooses between the diagnose chat and the web form. Only an active inquiry, isInquiry 1 with
     * status 0 or 1, goes straight into chat; any other result opens the web form. Example:
     * isInquiry 1 with status 2 opens the form with status 2, while isInquiry 0 passes -1, so no
     * status parameter is added.
     */
    private void handleInquiryCheck(InquiryCheckResp resp) {
        if (resp == null || resp.data == null) {
            openDiagnoseWeb(-1);
            return;
        }
        if (resp.data.isInquiry == 1 && (resp.data.status == 0 || resp.data.status == 1)) {
            DiagnoseInfo diagnoseInfo = new DiagnoseInfo();
            diagnoseInfo.isTeacher = false;
            diagnoseInfo.status = resp.data.status;
            IMHelper.INSTANCE.startDiagnoseChat(getActivity(), studioDetail.studio.item.chatName,
                    checkEmptyText(studioDetail.studio.name),
                    diagnoseInfo);
            return;
        }
        openDiagnoseWeb(resp.data.isInquiry == 1 ? resp.data.status : -1);
    }

    /**
     * Builds the web form URL from options.h5Url, which checkInquiry has loaded, plus the studio's
     * ids, the chat name and the user token. The title and a CommitDiagnoseBean with the chat name
     * and studio name go along to X5WebActivity.
     */
    private void openDiagnoseWeb(int inquiryStatus) {
        String url = ShareUtil.INSTANCE.getOptions().h5Url +
                "/pages/workRoom/enquiry/index?" +
                "user_id=" + studioDetail.studio.userId +
                "&studioName=" + studioDetail.studio.name +
                "&studioId=" + studioDetail.studio.url +
                "&imName=" + studioDetail.studio.item.chatName +
                "&token=" + NiujiApp.getApp().getUserToken();
        if (inquiryStatus != -1) {
            url = url + "&status=" + inquiryStatus;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", "向" + studioDetail.studio.name + "提问");
        bundle.putString("url", url);
        bundle.putSerializable("diagnose_data", new CommitDiagnoseBean(
                studioDetail.studio.item.chatName,
                checkEmptyText(studioDetail.studio.name)));
        navigateTo(X5WebActivity.class, bundle);
    }

    /**
     * Bottom sheet reusing the dialog_camera layout. tv_camera becomes inquiry or private chat
     * depending on initialSettings, and tv_gallery becomes phone. Every tap dismisses the sheet
     * except the two self-contact checks, which return after their toast and leave it open.
     */
    private void showContactDialog() {
        DialogHelper.showBottomDialog(getActivity(), R.layout.dialog_camera, true, new DialogHelper.DialogInitializer() {
            @Override
            public void setAction(final Dialog dialog, View view) {
                TextView tvCamera = view.findViewById(R.id.tv_camera);
                TextView tvGallery = view.findViewById(R.id.tv_gallery);

                tvCamera.setText(initialSettings.data.inquiringEntranceStatus == 1 ? "问诊" : "私信");
                tvGallery.setText("电话");

                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int id = view.getId();
                        if (id == R.id.tv_camera) {
                            if (initialSettings.data.inquiringEntranceStatus == 1) {
                                // The inquiry branch follows the same rules as startDiagnose: no
                                // inquiry to oneself, a chat-enabled studio with a chat name, and
                                // the logged-in user's settings loaded first when absent.
                                if (getStudioUserId() != null && getStudioUserId().equals(NiujiApp.getApp().getNiujiUserId())) {
                                    showToast("不能向自己发起问诊");
                                    return;
                                }
                                if (studioDetail != null && studioDetail.studio != null &&
                                        studioDetail.studio.item != null && studioDetail.studio.item.chatStatus != 0
                                        && !TextUtils.isEmpty(studioDetail.studio.item.chatName)) {
                                    if (refreshedSettings == null) {
                                        loadHomeSettings(NiujiApp.getApp().getNiujiUserId(), true, true);
                                    } else {
                                        startInquiry();
                                    }
                                } else {
                                    showToast("发起问诊失败，请稍后重试");
                                }
                            } else {
                                if (getStudioUserId() != null && getStudioUserId().equals(NiujiApp.getApp().getNiujiUserId())) {
                                    showToast(getString(R.string.customer_manage_customer_chat_self_fail));
                                    return;
                                }
                                if (studioDetail != null && studioDetail.studio != null &&
                                        studioDetail.studio.item != null && studioDetail.studio.item.chatStatus != 0
                                        && !TextUtils.isEmpty(studioDetail.studio.item.chatName)) {
                                    IMHelper.INSTANCE.startSingleChat(getActivity(),
                                            studioDetail.studio.item.chatName,
                                            checkEmptyText(studioDetail.studio.name));
                                } else {
                                    showToast(getString(R.string.customer_manage_customer_chat_fail));
                                }
                            }
                        } else if (id == R.id.tv_gallery && studioDetail != null && studioDetail.businessCard != null
                                && !studioDetail.businessCard.isEmpty()) {
                            // The phone choice uses ACTION_DIAL, which opens the dialer with the
                            // number filled in. An empty number shows a toast instead.
                            if (!TextUtils.isEmpty(studioDetail.businessCard.get(0).phoneNumber)) {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + studioDetail.businessCard.get(0).phoneNumber));
                                startActivity(intent);
                            } else {
                                showToast(getString(R.string.studio_no_phone));
                            }
                        }
                        dialog.dismiss();
                    }
                };
                view.findViewById(R.id.tv_gallery).setOnClickListener(listener);
                view.findViewById(R.id.tv_camera).setOnClickListener(listener);
                view.findViewById(R.id.tv_cancel).setOnClickListener(listener);
            }
        });
    }

    /**
     * Menu sheet in a four-column grid with a bottom gap under each item. The share URL is built
     * once per opening from options.h5Url, which showMenuAfterOptions has ensured, the studio URL
     * and the invite code when one was loaded. Every tap dismisses the sheet after its action.
     */
    private void showMenuDialog() {
        DialogHelper.showBottomDialog(getActivity(), R.layout.dialog_new_main_studio_menu, true, new DialogHelper.DialogInitializer() {
            @Override
            public void setAction(final Dialog dialog, View view) {
                RecyclerView list = view.findViewById(R.id.rv_menu);
                list.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                final int marginBottom = getResources().getDimensionPixelSize(R.dimen.new_main_menu_dialog_item_bottom_margin);
                list.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        outRect.bottom = marginBottom;
                    }
                });
                // Items 0, 1, 3 and 4 always appear. Item 2 needs businessCardStatus 1 in
                // initialSettings and a rendered share card. The owner gets 6 instead of 5. A
                // visitor gets 5 only while following.
                List<NewMainStudioMenuBean> menu = new ArrayList<>();
                menu.add(new NewMainStudioMenuBean(0));
                menu.add(new NewMainStudioMenuBean(1));
                if (studioDetail != null) {
                    if (initialSettings.data.businessCardStatus == 1 && shareCardBinding != null) {
                        menu.add(new NewMainStudioMenuBean(2));
                    }
                }
                menu.add(new NewMainStudioMenuBean(3));
                menu.add(new NewMainStudioMenuBean(4));
                if (NiujiApp.getApp().getNiujiUserId().equals(getStudioUserId())) {
                    menu.add(new NewMainStudioMenuBean(6));
                } else if (studioDetail != null && studioDetail.studio.isFollowing) {
                    menu.add(new NewMainStudioMenuBean(5));
                }
                // The adapter gets the total message count, cast to int, for the message item.
                final NewMainStudioMenuAdapter adapter = new NewMainStudioMenuAdapter(
                        (int) NotificationHelper.getInstance().getTotalMsgCount(),
                        menu);

                final String shareUrl = FundToolUtils.getStudioShareUrl(
                        ShareUtil.INSTANCE.getOptions().h5Url,
                        getStudioUrl(), inviteCodeResp != null ? inviteCodeResp.data : null);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
                        int type = adapter.getItem(position).getType();
                        switch (type) {
                            case 0:
                                // Items 0 and 1 share the same payload and differ only in the
                                // action class. An empty logo falls back to the bundled
                                // ic_studio_share bitmap, and an empty introduction falls back to
                                // the studio name.
                                if (TextUtils.isEmpty(studioDetail.studio.logoUrl)) {
                                    Bitmap defaultAvatar = BitmapFactory.decodeResource(getResources(), R.drawable.ic_studio_share);
                                    WxSessionShareAction sessionShareAction = new WxSessionShareAction(getActivity(),
                                            shareUrl, studioDetail.studio.name,
                                            TextUtils.isEmpty(studioDetail.studio.introduction) ?
                                                    studioDetail.studio.name :
                                                    studioDetail.studio.introduction,
                                            defaultAvatar);
                                    sessionShareAction.doAction();
                                } else {
                                    WxSessionShareAction sessionShareAction = new WxSessionShareAction(getActivity(),
                                            shareUrl, studioDetail.studio.name,
                                            TextUtils.isEmpty(studioDetail.studio.introduction) ?
                                                    studioDetail.studio.name :
                                                    studioDetail.studio.introduction,
                                            studioDetail.studio.logoUrl);
                                    sessionShareAction.doAction();
                                }
                                break;
                            case 1:
                                if (TextUtils.isEmpty(studioDetail.studio.logoUrl)) {
                                    Bitmap defaultAvatar = BitmapFactory.decodeResource(getResources(), R.drawable.ic_studio_share);
                                    WxCircleShareAction sessionShareAction = new WxCircleShareAction(getActivity(),
                                            shareUrl, studioDetail.studio.name,
                                            TextUtils.isEmpty(studioDetail.studio.introduction) ?
                                                    studioDetail.studio.name :
                                                    studioDetail.studio.introduction,
                                            defaultAvatar);
                                    sessionShareAction.doAction();
                                } else {
                                    WxCircleShareAction sessionShareAction = new WxCircleShareAction(getActivity(),
                                            shareUrl, studioDetail.studio.name,
                                            TextUtils.isEmpty(studioDetail.studio.introduction) ?
                                                    studioDetail.studio.name :
                                                    studioDetail.studio.introduction,
                                            studioDetail.studio.logoUrl);
                                    sessionShareAction.doAction();
                                }
                                break;
                            case 2:
                                showShareDialog(shareUrl);
                                break;
                            // Item 3 only posts event_on_studio_go_msg. Item 4 opens
                            // SettingsActivity when the logged-in user's own studio is independent
                            // and MineActivity otherwise.
                            case 3:
                                LiveEventBus.get("event_on_studio_go_msg", String.class).post("event_on_studio_go_msg");
                                break;
                            case 4:
                                UserInfoResp userInfoResp = NiujiApp.getApp().getUserInfo();
                                if (userInfoResp != null && userInfoResp.studio != null && userInfoResp.studio.isIndependence == 1) {
                                    navigateTo(SettingsActivity.class);
                                } else {
                                    navigateTo(MineActivity.class);
                                }
                                break;
                            case 5:
                                toggleFollow();
                                break;
                            case 6:
                                navigateTo(NewStudioSettingActivity.class);
                                break;
                            default:
                                break;
                        }
                        dialog.dismiss();
                    }
                }, true);
                list.setAdapter(adapter);
            }
        });
    }

    /**
     * Owner's tool sheet with five fixed items. Items 1, 3 and 4 open their pages only when
     * checkUserAuth() returns true. Item 2 shows a tip dialog whose confirm button copies the
     * course link to the clipboard. The sheet is dismissed after every tap.
     */
    private void showMoreDialog() {
        DialogHelper.showBottomDialog(getActivity(), R.layout.dialog_new_main_studio_more, true, new DialogHelper.DialogInitializer() {
            @Override
            public void setAction(final Dialog dialog, View view) {
                RecyclerView list = view.findViewById(R.id.rv_more);
                list.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                final int marginBottom = getResources().getDimensionPixelSize(R.dimen.new_main_more_dialog_item_bottom_margin);
                list.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        outRect.bottom = marginBottom;
                    }
                });
                List<NewMainStudioMoreBean> more = new ArrayList<>();
                more.add(new NewMainStudioMoreBean(0));
                more.add(new NewMainStudioMoreBean(1));
                more.add(new NewMainStudioMoreBean(2));
                more.add(new NewMainStudioMoreBean(3));
                more.add(new NewMainStudioMoreBean(4));
                final NewMainStudioMoreAdapter adapter = new NewMainStudioMoreAdapter(more);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
                        int type = adapter.getItem(position).getType();
                        if (type == 0) {
                            navigateTo(DynamicActivity.class);
                        } else if (type == 1) {
                            if (checkUserAuth()) {
                                navigateTo(MyLessonActivity.class);
                            }
                        } else if (type == 2) {
                            final ViewDialog tipDialog = new ViewDialog.ViewDialogBuilder(getActivity(),
                                    R.style.NiujiDialogStyle, inflate(R.layout.dialog_titled_comfirm)).build();
                            tipDialog.setText(R.id.tv_title, "提示")
                                    .setText(R.id.tv_content, "请电脑打开:https//www.course-portal.example添加课程。")
                                    .setText(R.id.tv_cancel, "关闭")
                                    .setText(R.id.tv_confirm, "复制链接")
                                    .setClick(R.id.tv_confirm, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tipDialog.dismiss();
                                            ClipData data = ClipData.newPlainText("link", "https//www.course-portal.example");
                                            ((ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(data);
                                            showToast("链接已复制");
                                        }
                                    })
                                    .setClick(R.id.tv_cancel, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tipDialog.dismiss();
                                        }
                                    })
                                    .show();
                        } else if (type == 3) {
                            if (checkUserAuth()) {
                                navigateTo(MyCircleActivity.class);
                            }
                        } else if (type == 4 && checkUserAuth()) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("is_self", true);
                            navigateTo(DiagnoseAnalyseActivity.class, bundle);
                        }
                        dialog.dismiss();
                    }
                }, true);
                list.setAdapter(adapter);
            }
        });
    }

    /**
     * Chooses detach or attach from the current flag and sends the studio user id as a JSON array.
     * On success, the toast and the visibility of dragFrameTop and dragFrameBottom follow the flag
     * as it was before the request. Only then is the flag flipped and textTab3 updated, and
     * event_on_search_studio_followed_changed lets other screens catch up.
     */
    private void toggleFollow() {
        RetrofitHelper.RequestBuilder requestBuilder = RetrofitHelper.with(this)
                .mediaType(RetrofitHelper.MEDIA_TYPE.JSON);
        if (studioDetail.studio.isFollowing) {
            requestBuilder.post("api/general/users/detach-user");
        } else {
            requestBuilder.post("api/general/users/attach-user");
        }
        requestBuilder.param("user_ids", new String[]{getStudioUserId()})
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        if (studioDetail.studio.isFollowing) {
                            showToast("已取消关注");
                            getBinding().dragFrameTop.setVisibility(View.VISIBLE);
                            getBinding().dragFrameBottom.setVisibility(View.GONE);
                            getBinding().iconBack.setImageResource(R.drawable.ic_new_studio_add_follow);
                        } else {
                            showSuccess("关注成功");
                            getBinding().dragFrameTop.setVisibility(View.GONE);
                            getBinding().dragFrameBottom.setVisibility(View.VISIBLE);
                        }
                        studioDetail.studio.isFollowing = !studioDetail.studio.isFollowing;
                        updateFollowButton();
                        LiveEventBus.get("event_on_search_studio_followed_changed", String.class).post("event_on_search_studio_followed_changed");
                    }
                })
                .start();
    }

    /**
     * Shares the captured share card with true as the last argument, where share2Circle passes
     * false, then toggles the share sheet.
     */
    public void share2Session(String shareUrl) {
        WeChatShareUtils.shareBitmap(getActivity(), captureHeaderBitmap(), true);
        showShareDialog(shareUrl);
    }

    public void share2Circle(String shareUrl) {
        WeChatShareUtils.shareBitmap(getActivity(), captureHeaderBitmap(), false);
        showShareDialog(shareUrl);
    }

    /**
     * Saves the captured card through saveImageToGallery below Android 10 (API 29, Q) and through
     * saveImageToGallery2 from Q on, then toggles the share sheet.
     */
    private void saveAndShareCard(String shareUrl) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ImageUtils.saveImageToGallery(getActivity(), captureHeaderBitmap());
        } else {
            ImageUtils.saveImageToGallery2(getActivity(), captureHeaderBitmap());
        }
        showShareDialog(shareUrl);
    }

    /**
     * Captures the share card's flBottom at its current laid-out size.
     */
    private Bitmap captureHeaderBitmap() {
        FrameLayout container = shareCardBinding.flBottom;
        return ImageUtils.createBitmap(container, container.getWidth(), container.getHeight());
    }

    /**
     * Toggles on contentLayout's visibility: visible animates out, otherwise it animates in. Each
     * toggle re-attaches the debounced listener.
     */
    private void showShareDialog(final String shareUrl) {
        // Clicks are routed by view id. The three share ids run their action and then toggle the
        // sheet again, bg_share and tv_cancel only toggle it, and any other id does nothing. The
        // listener is wrapped in DebouncedClickListener before being attached.
        DebouncedClickListener listener = new DebouncedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.tv_share_wx) {
                    share2Session(shareUrl);
                    showShareDialog(shareUrl);
                } else if (view.getId() == R.id.tv_share_circle) {
                    share2Circle(shareUrl);
                    showShareDialog(shareUrl);
                } else if (view.getId() == R.id.tv_share_save) {
                    saveAndShareCard(shareUrl);
                    showShareDialog(shareUrl);
                } else if (view.getId() == R.id.bg_share || view.getId() == R.id.tv_cancel) {
                    showShareDialog(shareUrl);
                }
            }
        });
        shareCardBinding.tvCompany.setOnClickListener(listener);
        shareCardBinding.backgroundView.setOnClickListener(listener);
        shareCardBinding.flBottom.setOnClickListener(listener);
        shareCardBinding.flMiddle.setOnClickListener(listener);
        shareCardBinding.tvCompany.setOnClickListener(listener);
        shareCardBinding.tvPhone.setOnClickListener(listener);
        shareCardBinding.tvTitle.setOnClickListener(listener);
        shareCardBinding.tvName.setOnClickListener(listener);


        // Hiding fades the background and bottom area out and slides flMiddle down by its current
        // height over 300 ms.
        if (shareCardBinding.contentLayout.getVisibility() == View.VISIBLE) {
            ViewAnimator.animate(shareCardBinding.backgroundView)
                    .alpha(1f, 0f)
                    .duration(300)
                    .andAnimate(shareCardBinding.flMiddle)
                    .translationY(0f, shareCardBinding.flMiddle.getHeight())
                    .andAnimate(shareCardBinding.flBottom)
                    .alpha(1f, 0f)
                    .onStart(new AnimationListener.Start() {
                        @Override
                        public void onStart() {

                        }
                    })
                    .onStop(new AnimationListener.Stop() {
                        @Override
                        public void onStop() {
                            // contentLayout becomes GONE only when the hide animation stops, so a
                            // toggle during that time still sees it as visible and hides again.
                            shareCardBinding.contentLayout.setVisibility(View.GONE);
                        }
                    })
                    .start();
        } else {
            // Measuring with UNSPECIFIED gives flMiddle a height before it is laid out, so it can
            // slide up from exactly its own height below.
            shareCardBinding.flMiddle.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            ViewAnimator.animate(shareCardBinding.backgroundView)
                    .alpha(0f, 1f)
                    .andAnimate(shareCardBinding.flMiddle)
                    .translationY(shareCardBinding.flMiddle.getMeasuredHeight(), 0f)
                    .andAnimate(shareCardBinding.flBottom)
                    .alpha(0f, 1f)
                    .duration(300)
                    .onStart(new AnimationListener.Start() {
                        // Showing makes contentLayout visible and draws the QR code as the
                        // animation starts, so the code is in place while the sheet slides in.
                        @Override
                        public void onStart() {
                            shareCardBinding.contentLayout.setVisibility(View.VISIBLE);
                            createQrCode(shareUrl);
                        }
                    })
                    .start();
        }
    }

    /**
     * Loads home settings for the given user in three modes. With fromDialog false these are the
     * studio's settings and only set the textWorks, imageBadge and spacer row. With fromDialog
     * true they are the logged-in user's, stored as refreshedSettings, and then either continue
     * the inquiry or decide the row. Example: a visitor whose own status is 0 triggers a second
     * call for the studio; if the studio's status is 1, imageBadge shows.
     */
    private void loadHomeSettings(String userId, final boolean fromDialog, final boolean fromInquiry) {
        RetrofitHelper.RequestBuilder requestBuilder = RetrofitHelper.with(this);
        // Only the inquiry mode shows a loading dialog and asks for notDismissLoadingWhenSuccess;
        // the success branches then call dismissLoading or hand over to startInquiry. Failure
        // dismisses the loading in every mode.
        if (fromInquiry) {
            requestBuilder.showLoading().notDismissLoadingWhenSuccess();
        }
        requestBuilder.get("api/v3/general/studios/{userId}/home-setting".replace("{userId}", userId))
                .callback(new BaseResponseCallback<NewStudioSettingsResp>() {
                    @Override
                    public void onFailure(BaseResult error) {
                        dismissLoading();
                        super.onFailure(error);
                    }

                    @Override
                    public void onSuccess(NewStudioSettingsResp newStudioResp) {
                        if (fromDialog) {
                            refreshedSettings = newStudioResp;
                            if (fromInquiry) {
                                startInquiry();
                            } else {
                                dismissLoading();
                                // When the viewer's own inquiry entry status is not 1, the
                                // studio's settings are fetched to choose between textWorks and
                                // imageBadge. When it is 1, textWorks, imageBadge and spacer are
                                // all hidden.
                                if (newStudioResp == null
                                        || newStudioResp.data == null
                                        || newStudioResp.data.inquiringEntranceStatus != 1) {
                                    loadHomeSettings(getStudioUserId(), false, false);
                                } else {
                                    getBinding().textWorks.setVisibility(View.GONE);
                                    getBinding().imageBadge.setVisibility(View.GONE);
                                    getBinding().spacer.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            dismissLoading();
                            // For the studio's settings, an inquiry entry status of 1 shows
                            // imageBadge instead of textWorks, and spacer is shown in both cases.
                            if (newStudioResp == null || newStudioResp.data == null || newStudioResp.data.inquiringEntranceStatus != 1) {
                                getBinding().textWorks.setVisibility(View.VISIBLE);
                                getBinding().imageBadge.setVisibility(View.GONE);
                            } else {
                                getBinding().textWorks.setVisibility(View.GONE);
                                getBinding().imageBadge.setVisibility(View.VISIBLE);
                            }
                            getBinding().spacer.setVisibility(View.VISIBLE);
                        }
                    }
                }).start();
    }

    /**
     * Second step in independent mode: module settings by the studio user id, with the same 404
     * and failure rules as refreshAll. A body without data ends the refresh with a network-error
     * toast.
     */
    private void loadIndependentModules(final NewStudioSettingsResp home) {
        RetrofitHelper.with(this)
                .get("api/v3/general/independent-modules/{userId}/module-index".replace("{userId}", getStudioUserId()))
                .callback(new BaseResponseCallback<IndependentStudioSettingsResp>() {
                    @Override
                    public void onFailure(BaseResult error) {
                        if (error.getStatusCode() == ErrorCodes.HTTP_NOT_FOUND) {
                            getBinding().refreshLayout.finishRefresh();
                            LiveEventBus.get("event_on_studio_setting_edit", String.class)
                                    .post("event_on_studio_setting_edit");
                        } else {
                            getBinding().refreshLayout.finishRefresh();
                            super.onFailure(error);
                        }
                    }

                    @Override
                    public void onSuccess(IndependentStudioSettingsResp settings) {
                        if (settings == null || settings.data == null) {
                            showToast(getString(R.string.network_net_error));
                            getBinding().refreshLayout.finishRefresh();
                        } else {
                            loadIndependentDetail(home, settings);
                        }
                    }
                }).start();
    }

    /**
     * Third step in independent mode: studio detail by URL. It is drawn into the header before the
     * comparison, while the field studioDetail keeps the old value.
     */
    private void loadIndependentDetail(final NewStudioSettingsResp home,
                                       final IndependentStudioSettingsResp settings) {
        RetrofitHelper.with(this)
                .get("api/general/studios/{userId}".replace("{userId}", getStudioUrl()))
                .callback(new BaseResponseCallback<StudioDetailResp>() {
                    @Override
                    public void onFailure(BaseResult error) {
                        if (error.getStatusCode() == ErrorCodes.HTTP_NOT_FOUND) {
                            getBinding().refreshLayout.finishRefresh();
                            LiveEventBus.get("event_on_studio_setting_edit", String.class)
                                    .post("event_on_studio_setting_edit");
                        } else {
                            getBinding().refreshLayout.finishRefresh();
                            super.onFailure(error);
                        }
                    }

                    @Override
                    public void onSuccess(StudioDetailResp detailResp) {
                        if (detailResp == null || detailResp.studio == null ||
                                TextUtils.isEmpty(detailResp.studio.url)) {
                            showToast(getString(R.string.network_net_error));
                            getBinding().refreshLayout.finishRefresh();
                        } else {
                            renderStudioHeader(detailResp);
                            handleIndependentStudioRefresh(home, settings, detailResp);
                        }
                    }
                }).start();
    }

    /**
     * Independent counterpart of handleStudioRefresh. A change means a different style, a
     * businessCardStatus different from initialSettings, or a different status for module 2, 3, 4
     * or 5. A module found in only one of the old and new lists does not count. Module 5 only sets
     * the dynamic tab's flag, yet a change in it still triggers a rebuild.
     */
    private void handleIndependentStudioRefresh(NewStudioSettingsResp home,
                                                IndependentStudioSettingsResp settings,
                                                StudioDetailResp detailResp) {
        boolean styleChanged = studioDetail.studio.style != detailResp.studio.style;
        IndependentStudioSettingsResp.IndependentStudioSettings coursePrevious = findIndependentSetting(independentSettings, "2");
        IndependentStudioSettingsResp.IndependentStudioSettings value1Previous = findIndependentSetting(independentSettings, "3");
        IndependentStudioSettingsResp.IndependentStudioSettings value2Previous = findIndependentSetting(independentSettings, "4");
        IndependentStudioSettingsResp.IndependentStudioSettings knowledgePrevious = findIndependentSetting(independentSettings, "5");
        IndependentStudioSettingsResp.IndependentStudioSettings courseCurrent = findIndependentSetting(settings, "2");
        IndependentStudioSettingsResp.IndependentStudioSettings value1Current = findIndependentSetting(settings, "3");
        IndependentStudioSettingsResp.IndependentStudioSettings value2Current = findIndependentSetting(settings, "4");
        IndependentStudioSettingsResp.IndependentStudioSettings knowledgeCurrent = findIndependentSetting(settings, "5");
        boolean settingsChanged = home.data.businessCardStatus != initialSettings.data.businessCardStatus
                || (coursePrevious != null && courseCurrent != null && coursePrevious.status != courseCurrent.status)
                || (value1Previous != null && value1Current != null && value1Previous.status != value1Current.status)
                || (value2Previous != null && value2Current != null && value2Previous.status != value2Current.status)
                || (knowledgePrevious != null && knowledgeCurrent != null && knowledgePrevious.status != knowledgeCurrent.status);
        if (!settingsChanged && !styleChanged) {
            // With nothing changed, the tab events use the old module states, so they match the
            // pages built in initListener.
            postRefreshEvents(
                    value2Previous != null && value2Previous.status == 1,
                    coursePrevious != null && coursePrevious.status == 1,
                    value1Previous != null && value1Previous.status == 1);
            if (!NiujiApp.getApp().getNiujiUserId().equals(getStudioUserId())) {
                loadHomeSettings(NiujiApp.getApp().getNiujiUserId(), true, false);
            } else {
                loadHomeSettings(getStudioUserId(), false, false);
            }
        } else {
            // The three-argument event also carries the module settings, so the host can rebuild
            // the independent layout. The refresh is finished here because no tab events go out.
            LiveEventBus.get("event_on_new_studio_refresh", NewStudioRefreshEvent.class)
                    .post(new NewStudioRefreshEvent(home, settings, detailResp));
            getBinding().refreshLayout.finishRefresh();
        }
    }

    /**
     * Linear search of resp.data for the first entry whose moduleId equals the given id. Returns
     * null when none matches; resp and its data must be non-null.
     */
    private IndependentStudioSettingsResp.IndependentStudioSettings findIndependentSetting(IndependentStudioSettingsResp resp, String moduleId) {
        for (IndependentStudioSettingsResp.IndependentStudioSettings settings : resp.data) {
            if (moduleId.equals(settings.moduleId)) {
                return settings;
            }
        }
        return null;
    }

    /**
     * Opens the menu once options are cached. The cached branch dismisses any loading kept up by
     * ensureInviteCode's fetch. The fetch branch shows its own loading and opens the menu only on
     * success.
     */
    private void showMenuAfterOptions() {
        OptionsResp options = ShareUtil.INSTANCE.getOptions();
        if (options == null) {
            RetrofitHelper.with(this)
                    .get("api/general/options")
                    .showLoading()
                    .callback(new BaseResponseCallback<OptionsResp>() {
                        @Override
                        public void onFailure(BaseResult error) {
                            super.onFailure(error);
                        }

                        @Override
                        public void onSuccess(OptionsResp options) {
                            ShareUtil.INSTANCE.setOptions(options);
                            showMenuDialog();
                        }
                    })
                    .start();
        } else {
            dismissLoading();
            showMenuDialog();
        }
    }

    /**
     * Opens a studio tool page for the given owner and URL after making sure options are cached,
     * since the URL is built from options.h5Url.
     */
    private void openToolPage(final int type, final String studioUserId,
                              final String studioUrl, final String title) {
        OptionsResp options = ShareUtil.INSTANCE.getOptions();
        if (options == null) {
            RetrofitHelper.with(this)
                    .get("api/general/options")
                    .showLoading()
                    .callback(new BaseResponseCallback<OptionsResp>() {
                        @Override
                        public void onFailure(BaseResult error) {
                            super.onFailure(error);
                        }

                        @Override
                        public void onSuccess(OptionsResp options) {
                            ShareUtil.INSTANCE.setOptions(options);
                            openStudioToolWeb(ShareUtil.INSTANCE.getOptions(), studioUserId,
                                    studioUrl, type, title);
                        }
                    })
                    .start();
        } else {
            openStudioToolWeb(ShareUtil.INSTANCE.getOptions(), studioUserId, studioUrl, type, title);
        }
    }

    /**
     * Builds the tool page URL and share URL from the tool id through FundToolUtils, and passes
     * the tool type string, owner id and title to X5WebActivity.
     */
    private void openStudioToolWeb(OptionsResp options, String studioUserId,
                                   String studioUrl, int type, String title) {
        String url = FundToolUtils.getStudioToolUrlByToolId(studioUserId,
                studioUrl, options.h5Url, type);
        Bundle bundle = new Bundle();
        bundle.putString("tool_type", FundToolUtils.getToolStringByToolId(type));
        bundle.putString("share_url", FundToolUtils.getStudioToolShareUrl(studioUserId,
                studioUrl, options.h5Url,
                FundToolUtils.getToolStringByToolId(type)));
        bundle.putString("studio_user_id", studioUserId);
        bundle.putString("title", title);
        bundle.putString("url", url);
        navigateTo(X5WebActivity.class, bundle);
    }

    /**
     * Same options check as openToolPage, then hands off to openToolWeb.
     */
    private void openIndependentToolPage(final int type, final String title,
                                         final String fundCode, final String fundName, final String extraParam) {
        OptionsResp options = ShareUtil.INSTANCE.getOptions();
        if (options == null) {
            RetrofitHelper.with(this)
                    .get("api/general/options")
                    .showLoading()
                    .callback(new BaseResponseCallback<OptionsResp>() {
                        @Override
                        public void onFailure(BaseResult error) {
                            super.onFailure(error);
                        }

                        @Override
                        public void onSuccess(OptionsResp options) {
                            ShareUtil.INSTANCE.setOptions(options);
                            openToolWeb(options, type, title, fundCode, fundName, extraParam);

                        }
                    })
                    .start();
        } else {
            openToolWeb(ShareUtil.INSTANCE.getOptions(), type, title, fundCode, fundName, extraParam);
        }
    }

    private void openToolWeb(OptionsResp options, int type, String title,
                             String fundCode, String fundName, String extraParam) {
        Bundle bundle = new Bundle();
        // -1 opens the fund detail page instead of a tool page
        if (type == -1) {
            openFundDetail(fundCode, fundName);
        } else {
            // newUrl is used when set; otherwise the studio's url.
            String studioUrl = !TextUtils.isEmpty(studioDetail.studio.newUrl)
                    ? studioDetail.studio.newUrl : studioDetail.studio.url;
            String url = FundToolUtils.getStudioToolUrlByToolId(getStudioUserId(), studioUrl, options.h5Url, type);
            bundle.putString("title", title);
            bundle.putString("share_url", FundToolUtils.getStudioToolShareUrl(getStudioUserId(),
                    studioUrl, options.h5Url, FundToolUtils.getToolStringByToolId(type)));
            bundle.putString("tool_type", FundToolUtils.getToolStringByToolId(type));
            bundle.putString("url", url);
            bundle.putString("studio_user_id", getStudioUserId());
            navigateTo(X5WebActivity.class, bundle);
        }
    }

    /**
     * Ensures options are cached before handleInquiryCheck, because openDiagnoseWeb reads
     * options.h5Url. The cached branch closes the loading that inquiry-check kept up, and the
     * fetch branch shows its own loading.
     */
    private void checkInquiry(final InquiryCheckResp inquiryCheckResp) {
        OptionsResp options = ShareUtil.INSTANCE.getOptions();
        if (options == null) {
            RetrofitHelper.with(this)
                    .get("api/general/options")
                    .showLoading()
                    .callback(new BaseResponseCallback<OptionsResp>() {
                        @Override
                        public void onFailure(BaseResult error) {
                            super.onFailure(error);
                        }

                        @Override
                        public void onSuccess(OptionsResp options) {
                            ShareUtil.INSTANCE.setOptions(options);
                            handleInquiryCheck(inquiryCheckResp);
                        }
                    })
                    .start();
        } else {
            dismissLoading();
            handleInquiryCheck(inquiryCheckResp);
        }
    }

    /**
     * Click targets bound to the layout through setPresenter in initListeners. Each handler
     * returns at once when isDoubleClick() is true.
     */
    public class NewStudioPresenter {
        public void closeSecondFloor(View view) {
            if (isDoubleClick()) {
                return;
            }
            getBinding().twoLevelHeader.finishTwoLevel();
        }

        /**
         * Each copy handler needs a first business card with a non-empty value, then puts that
         * value on the clipboard and shows a toast. Otherwise nothing happens.
         */
        public void copyAddress(View view) {
            if (isDoubleClick()) {
                return;
            }
            if (studioDetail != null && studioDetail.businessCard != null
                    && !studioDetail.businessCard.isEmpty()
                    && !TextUtils.isEmpty(studioDetail.businessCard.get(0).address)) {
                ClipData data = ClipData.newPlainText("address", studioDetail.businessCard.get(0).address);
                ((ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(data);
                showToast("地址已复制");
            }
        }

        public void copyEmail(View view) {
            if (isDoubleClick()) {
                return;
            }
            if (studioDetail != null && studioDetail.businessCard != null
                    && !studioDetail.businessCard.isEmpty()
                    && !TextUtils.isEmpty(studioDetail.businessCard.get(0).email)) {
                ClipData data = ClipData.newPlainText("email", studioDetail.businessCard.get(0).email);
                ((ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(data);
                showToast("邮箱已复制");
            }
        }

        public void copyPosition(View view) {
            if (isDoubleClick()) {
                return;
            }
            if (studioDetail != null && studioDetail.businessCard != null
                    && !studioDetail.businessCard.isEmpty()
                    && !TextUtils.isEmpty(studioDetail.businessCard.get(0).position)) {
                ClipData data = ClipData.newPlainText("position", studioDetail.businessCard.get(0).position);
                ((ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(data);
                showToast("职位已复制");
            }
        }

        /**
         * Follows or unfollows through toggleFollow, depending on the current flag.
         */
        public void followStudio(View view) {
            if (isDoubleClick()) {
                return;
            }
            toggleFollow();
        }

        /**
         * The owner gets the more dialog. A visitor not yet following follows. A following visitor
         * only hides dragFrameTop.
         */
        public void onAddClick(View view) {
            if (isDoubleClick()) {
                return;
            }
            if (NiujiApp.getApp().getNiujiUserId().equals(getStudioUserId())) {
                showMoreDialog();
            } else if (!studioDetail.studio.isFollowing) {
                toggleFollow();
            } else {
                getBinding().dragFrameTop.setVisibility(View.GONE);
            }
        }

        /**
         * onBack and onClose both finish the host activity.
         */
        public void onBack(View view) {
            if (isDoubleClick()) {
                return;
            }
            getActivity().finish();
        }

        /**
         * Dials through ACTION_DIAL with the first card's number, which opens the dialer without
         * placing the call. With no card the tap does nothing, and an empty number shows a toast.
         */
        public void onCall(View view) {
            if (isDoubleClick()) {
                return;
            }
            if (studioDetail != null && studioDetail.businessCard != null
                    && !studioDetail.businessCard.isEmpty()) {
                if (!TextUtils.isEmpty(studioDetail.businessCard.get(0).phoneNumber)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + studioDetail.businessCard.get(0).phoneNumber));
                    startActivity(intent);
                } else {
                    showToast(getString(R.string.studio_no_phone));
                }
            }
        }

        public void onChat(View view) {
            if (isDoubleClick()) {
                return;
            }
            showContactDialog();
        }

        public void onClose(View view) {
            if (isDoubleClick()) {
                return;
            }
            getActivity().finish();
        }

        public void onHeaderClick(View view) {
            if (isDoubleClick()) {
                return;
            }
            openStudioInfo();
        }

        /**
         * studio_id is added only when the studio is known; studio_user_id is always passed.
         */
        public void onSearchClick(View view) {
            if (isDoubleClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("studio_user_id", getStudioUserId());
            if (studioDetail != null && studioDetail.studio != null) {
                bundle.putInt("studio_id", studioDetail.studio.id);
            }
            navigateTo(SearchActivity.class, bundle);
        }

        /**
         * Starts the share chain: ensureInviteCode, then showMenuAfterOptions, then
         * showMenuDialog. Nothing happens while studioDetail is null.
         */
        public void onShareClick(View view) {
            if (isDoubleClick()) {
                return;
            }
            if (studioDetail == null) {
                return;
            }
            ensureInviteCode();
        }

        /**
         * Closes the second floor before opening the studio search.
         */
        public void onStudioSearchClick(View view) {
            if (isDoubleClick()) {
                return;
            }
            getBinding().twoLevelHeader.finishTwoLevel();
            navigateTo(SearchStudioActivity.class);
        }

        /**
         * Same private chat rules as the contact sheet: no chat with oneself, and the studio must
         * have chat enabled and a chat name.
         */
        public void startChat(View view) {
            if (isDoubleClick()) {
                return;
            }
            if (getStudioUserId() != null && getStudioUserId().equals(NiujiApp.getApp().getNiujiUserId())) {
                showToast(getString(R.string.customer_manage_customer_chat_self_fail));
                return;
            }
            if (studioDetail != null && studioDetail.studio != null &&
                    studioDetail.studio.item != null && studioDetail.studio.item.chatStatus != 0
                    && !TextUtils.isEmpty(studioDetail.studio.item.chatName)) {
                IMHelper.INSTANCE.startSingleChat(getActivity(),
                        studioDetail.studio.item.chatName, checkEmptyText(studioDetail.studio.name));
            } else {
                showToast(getString(R.string.customer_manage_customer_chat_fail));
            }
        }

        /**
         * The first inquiry loads the logged-in user's settings, and their success runs
         * startInquiry. Later inquiries call startInquiry directly with the stored settings.
         */
        public void startDiagnose(View view) {
            if (isDoubleClick()) {
                return;
            }
            if (getStudioUserId() != null && getStudioUserId().equals(NiujiApp.getApp().getNiujiUserId())) {
                showToast("不能向自己发起问诊");
                return;
            }
            if (studioDetail != null && studioDetail.studio != null &&
                    studioDetail.studio.item != null && studioDetail.studio.item.chatStatus != 0
                    && !TextUtils.isEmpty(studioDetail.studio.item.chatName)) {
                if (refreshedSettings == null) {
                    loadHomeSettings(NiujiApp.getApp().getNiujiUserId(), true, true);
                } else {
                    startInquiry();
                }
            } else {
                showToast("发起问诊失败，请稍后重试");
            }
        }

        /**
         * Animates layoutStats's height between 0 and 161 dp over 200 ms. Collapse changes
         * textName's text when it ends; expand changes it when it starts.
         */
        public void toggleCard(View view) {
            if (isDoubleClick()) {
                return;
            }
            final View cardDetail = getBinding().layoutStats;
            // The current visibility decides the direction, so after a collapse layoutStats is
            // GONE and the next tap expands it.
            if (cardDetail.getVisibility() == View.VISIBLE) {
                ViewAnimator.animate(cardDetail)
                        .dp()
                        .height(161f, 0f)
                        .duration(200)
                        .onStop(new AnimationListener.Stop() {
                            @Override
                            public void onStop() {
                                cardDetail.setVisibility(View.GONE);
                                getBinding().textName.setText("查看更多数据");
                            }
                        })
                        .start();
            } else {
                ViewAnimator.animate(cardDetail)
                        .dp()
                        .height(0f, 161f)
                        .duration(200)
                        .onStart(new AnimationListener.Start() {
                            @Override
                            public void onStart() {
                                cardDetail.setVisibility(View.VISIBLE);
                                getBinding().textName.setText("收起");
                            }
                        })
                        .start();
            }
        }

        public void onEmptyClick(View view) {
        }
    }
}
