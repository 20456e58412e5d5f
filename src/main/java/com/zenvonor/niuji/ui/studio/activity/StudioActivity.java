/*
 * Renders one studio's home page from the studio user id and url passed as intent extras: it shows
 * a skeleton, then drives everything from the pull-to-refresh listener. A refresh chains three
 * requests: home settings, a one-item recommend-circle check, then the studio detail. The detail
 * is bound either into the tabbed container, with course, circle and community fragments, or into
 * a lazily inflated plain layout. The spinner stops once loadCount, bumped by the detail request
 * and by refresh-complete events from the tab fragments, equals one plus the number of enabled
 * tabs. The fields settings, studioDetail, options and the two diagnose results are filled by
 * network callbacks and read later by click handlers, the share image builders and the inquiry
 * flow, so those paths depend on a finished load.
 */
package com.zenvonor.niuji.ui.studio.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.LruCache;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.CluesUtilInfo;
import com.zenvonor.niuji.bean.common.CommitDiagnoseBean;
import com.zenvonor.niuji.bean.common.DrawRefreshEvent;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.common.ToolsBean;
import com.zenvonor.niuji.bean.response.CheckDiagnoseResp;
import com.zenvonor.niuji.bean.response.CouponDetailResp;
import com.zenvonor.niuji.bean.response.CouponListResp;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.bean.response.GetCouponResp;
import com.zenvonor.niuji.bean.response.InquiryCheckResp;
import com.zenvonor.niuji.bean.response.MainBannerResp;
import com.zenvonor.niuji.bean.response.MorningNewsResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.RecommendCircleListResp;
import com.zenvonor.niuji.bean.response.StudioDetailResp;
import com.zenvonor.niuji.bean.response.StudioSettingsResp;
import com.zenvonor.niuji.bean.share.IShareAction;
import com.zenvonor.niuji.bean.share.ScreenShotAction;
import com.zenvonor.niuji.bean.share.StudioSetAction;
import com.zenvonor.niuji.bean.share.WxCircleShareAction;
import com.zenvonor.niuji.bean.share.WxSessionShareAction;
import com.zenvonor.niuji.databinding.AcStudioBinding;
import com.zenvonor.niuji.databinding.LayoutStudioContentNormalBinding;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.ui.adapter.CourseAdapter;
import com.zenvonor.niuji.ui.adapter.MainBannerAdapter;
import com.zenvonor.niuji.ui.adapter.MainChildAdapter;
import com.zenvonor.niuji.ui.adapter.MainChildUserToolAdapter;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.zenvonor.niuji.ui.adapter.StudioProductAdapter;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.ui.bullstock.activity.BullStockActivity;
import com.zenvonor.niuji.ui.circle.fragment.StudioCircleFt;
import com.zenvonor.niuji.ui.community.fragment.CommunityFt;
import com.zenvonor.niuji.ui.course.fragment.CourseFt;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.ui.fund.PrivateFundDetailActivity;
import com.zenvonor.niuji.ui.indexvaluation.IndexValuationActivity;
import com.zenvonor.niuji.ui.mine.CouponDetailActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.AppVersionUtil;
import com.zenvonor.niuji.utils.CluesUploader;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.FundToolUtils;
import com.zenvonor.niuji.utils.IMHelper;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.PermissionUtils;
import com.zenvonor.niuji.utils.QrCodeUtils;
import com.zenvonor.niuji.utils.ScreenUtils2;
import com.zenvonor.niuji.utils.ShareUtil;
import com.zenvonor.niuji.utils.TextHelper;
import com.zenvonor.niuji.utils.WeChatShareUtils;
import com.zenvonor.niuji.widget.dialog.ViewDialog;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tuikit.tuichat.bean.diagnose.DiagnoseInfo;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.youth.banner.listener.OnBannerListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenvonor.niuji.utils.PagingState;

/**
 * Activity whose refresh-layout content is swapped between a skeleton, an empty state, the tabbed
 * container and the plain layout; StudioPresenter receives the clicks from both bindings.
 */
@Deprecated
public class StudioActivity extends BaseActivity<AcStudioBinding> {
    /**
     * Intent extra keys read by getStudioUserId and getStudioUrl. Both must be non-empty or
     * initData closes the screen. The same keys are reused when forwarding the studio to the bull
     * stock, index valuation and followed fund screens.
     */
    public static final String EXTRA_STUDIO_USER_ID = "studio_user_id";
    public static final String EXTRA_STUDIO_URL = "studio_url";
    /**
     * Counts the refresh sources that finished since the last pull: the studio detail request plus
     * one refresh-complete event per enabled tab. It is reset to 0 in onRefresh and compared with
     * 1 + course + community + circle. With course and circle on and community off, the third
     * completion stops the spinner.
     */
    private int loadCount;
    /**
     * Binding for the plain layout used when no tab is enabled. It stays null until
     * bindNormalContent first runs, so every mainChild == false path assumes that has already
     * happened.
     */
    private LayoutStudioContentNormalBinding normalBinding;

    /**
     * True once the tabbed container has been offered to the refresh layout. showSkeleton and
     * bindNormalContent clear it so that the next tabbed response installs the container again.
     */
    private boolean refreshContentBound;

    private final PagingState pagingState = new PagingState();
    /**
     * Lifecycle source that saveBitmapAsync uses to drop its subscription when the activity stops.
     */
    private final LifecycleProvider<Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    /**
     * Home settings from the last successful studio load, with circle replaced by the
     * recommend-circle result. It is null until loadStudio succeeds, yet the refresh-complete
     * observers, bindFundTools, createShareBitmap and toggleCard all read it.
     */
    private StudioSettingsResp settings;
    /**
     * Product adapter for the plain layout; productAdapter serves the tabbed layout.
     */
    private StudioProductAdapter normalProductAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.ac_studio;

    }

    @Override
    public void initView() {}
    @Override
    public boolean useDataBinding() {
        return true;
    }

    /**
     * Both extras are required: a missing user id or url shows the no-data toast and finishes
     * before any request is sent. CluesUploader is bound to the lifecycle with the studio user id
     * and type home. The skeleton goes in first, then autoRefresh fires the OnRefreshListener
     * registered in initObserver, which starts the load chain.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (TextUtils.isEmpty(getStudioUserId()) || TextUtils.isEmpty(getStudioUrl())) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }
        CluesUploader.getInstance()
                .bind(getLifecycle())
                .param("user_id", getStudioUserId())
                .param("type", "home");
        showSkeleton();
        getBinding().srlStudio.autoRefresh();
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
    public void initIntent(Bundle savedInstanceState) {
        // Pads the top bar by the status bar height so the immersive status bar does not cover its
        // content.
        ImmersionBar.setTitleBar(this, getBinding().llTop);
        MaterialHeader header = (MaterialHeader) getBinding().srlStudio.getRefreshHeader();
        // The refresh indicator color depends on the signed-in user's type: red for type 1, the
        // accent color for any other type.
        header.setColorSchemeColors(ContextCompat.getColor(this, NiujiApp.getApp().getUserType() == 1 ? R.color.color_red : R.color.colorAccent));
        // The tool grid lives inside the scrolling header, so its own nested scrolling is switched
        // off and drags stay with the outer scrolling parent.
        getBinding().rvTools.setNestedScrollingEnabled(false);
        // 工具适配器
        toolAdapter = new MainChildUserToolAdapter(R.layout.item_tools_studio, null);
        getBinding().rvTools.setAdapter(toolAdapter);

        getBinding().bannerStudio.setIntercept(false);

        // 产品列表
        getBinding().rvFunds.setLayoutManager(new GridLayoutManager(this, 2));
        // Two-column grid; bindFocusProducts caps its list at two items, so the grid holds at most
        // one row.
        productAdapter = new StudioProductAdapter();
        getBinding().rvFunds.setAdapter(productAdapter);

        final int marginCenter = getResources().getDimensionPixelSize(R.dimen.main_course_margin);
        final int marginEdge = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        // Spacing is chosen by adapter position. Position 0 gets marginEdge on the left and
        // marginCenter on the right; every other position gets the reverse. With at most two
        // products, this puts edge margins on the outside and centre margins between the two
        // cells.
        getBinding().rvFunds.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // getChildAdapterPosition returns -1 (NO_POSITION) for a view that is being
                // removed or is not yet bound; no offset is applied then.
                if (position < 0) return;

                // 跳过头部、尾部、空布局等特殊类型
                int viewType = parent.getAdapter().getItemViewType(position);
                if (viewType == BaseQuickAdapter.FOOTER_VIEW ||
                    viewType == BaseQuickAdapter.LOAD_MORE_VIEW ||
                    viewType == BaseQuickAdapter.EMPTY_VIEW ||
                    viewType == BaseQuickAdapter.HEADER_VIEW) return;

                outRect.set(position == 0 ? marginEdge : marginCenter,
                        0,
                        position == 0 ? marginCenter : marginEdge,
                        0);
            }
        });
        // setupPager creates at most three fragments, so a limit of three keeps all of them
        // attached. createShareBitmap reads views from fragments that may not be the current page.
        getBinding().vpStudio.setOffscreenPageLimit(3);
    }
    @Override
    public void initObserver() {
        getBinding().setPresenter(new StudioPresenter());
        // Each pull restarts the whole chain: settings, then circles, then detail. Diagnose status
        // is fetched for the studio owner. When the viewer is someone else, it is also fetched for
        // the viewer's own account with showChat true, and that result can hide the chat and
        // diagnose entries.
        getBinding().srlStudio.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadHomeSettings();
                checkDiagnose(getStudioUserId(), false, false);
                if (!NiujiApp.getApp().getNiujiUserId().equals(getStudioUserId()))
                    checkDiagnose(NiujiApp.getApp().getNiujiUserId(), true, false);
                // Clears the counter for the completions that the new requests and the fragment
                // events will report.
                loadCount = 0;
            }
        });
        // Tool taps: ids the FundToolUtils support check rejects do nothing. Ids 13 and 14 open
        // native screens with the same two studio extras. Any other id goes through
        // openToolWithOptions, which may fetch options before opening the web tool.
        toolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ToolsBean bean = toolAdapter.getItem(position);

                if (!FundToolUtils.isSupportFundToolByToolId(bean.getToolId())) return;
                if(bean.getToolId() == 13) {
                    Bundle bundle = new Bundle();
                    bundle.putString(EXTRA_STUDIO_USER_ID, getStudioUserId());
                    bundle.putString(EXTRA_STUDIO_URL, getStudioUrl());
                    navigateTo(BullStockActivity.class, bundle);
                }
                else if (bean.getToolId() == 14) {
                    Bundle bundle = new Bundle();
                    bundle.putString(EXTRA_STUDIO_USER_ID, getStudioUserId());
                    bundle.putString(EXTRA_STUDIO_URL, getStudioUrl());
                    navigateTo(IndexValuationActivity.class, bundle);
                } else {
                    openToolWithOptions(bean.getToolId(), bean.getName(), null, null, null);
                }
            }
        }, true);

        // A product with a non-empty registration number opens the private fund page with that
        // number. Otherwise its inner item opens the public fund page, and a product with neither
        // does nothing.
        productAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                StudioDetailResp.FocusOnProductsBean item = productAdapter.getItem(position);

                if (item.basicInfo != null && !TextUtils.isEmpty(item.basicInfo.RegNum)) {
                    openPrivateFund(item.basicInfo.RegNum, item.basicInfo.ProductNameAbbr);
                } else {
                    if (item.item != null)
                        openFundDetail(item.item.SecuCode, item.item.SecuAbbr);
                }
            }
        }, true);
        // Fades in the top bar background as the app bar collapses, using alpha = |offset| /
        // alphaDistance. The offset is 0 when expanded and negative while collapsing. With
        // alphaDistance 200 px, an offset of -50 gives 0.25 and -200 gives 1.
        final int alphaDistance = getResources().getDimensionPixelSize(R.dimen.alpha_scroll_distance);
        getBinding().appBarStudio.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                LogUtils.d("StudioActivity", "AppBarLayout:onOffsetChanged" + verticalOffset);

                float alpha = Math.abs((float) verticalOffset) / alphaDistance;
                getBinding().viewTop.setAlpha(alpha);
            }
        });
    }
    @Override
    public void initListener() {
        // The three observers below each count one completion when a tab fragment reports
        // REFRESH_COMPLETE on its key, recomputing total from settings; other states are ignored.
        // This one listens on the key that postRefreshEvents uses for the course tab. They
        // dereference settings, which loadStudio assigns on success.
        LiveEventBus
                .get("event_on_draw_refresh", DrawRefreshEvent.class)
                .observe(this, new Observer<DrawRefreshEvent>() {
                    @Override
                    public void onChanged(DrawRefreshEvent event) {
                        if (event.getState() == DrawRefreshEvent.STATE_ON_REFRESH_COMPLETE) {
                            loadCount ++;
                            int total = 1;
                            if (settings.course)
                                total += 1;
                            if (settings.community)
                                total += 1;
                            if (settings.circle)
                                total += 1;
                            if (loadCount == total)
                                getBinding().srlStudio.finishRefresh();
                        }
                    }
                });

        // Same completion counting, for the community tab's key.
        LiveEventBus
                .get("event_on_community_refresh", DrawRefreshEvent.class)
                .observe(this, new Observer<DrawRefreshEvent>() {
                    @Override
                    public void onChanged(DrawRefreshEvent event) {
                        if (event.getState() == DrawRefreshEvent.STATE_ON_REFRESH_COMPLETE) {
                            loadCount ++;
                            int total = 1;
                            if (settings.course)
                                total += 1;
                            if (settings.community)
                                total += 1;
                            if (settings.circle)
                                total += 1;
                            if (loadCount == total)
                                getBinding().srlStudio.finishRefresh();
                        }
                    }
                });
        // Same completion counting, for the studio circle tab's key.
        LiveEventBus
                .get("event_on_studio_circle_refresh", DrawRefreshEvent.class)
                .observe(this, new Observer<DrawRefreshEvent>() {
                    @Override
                    public void onChanged(DrawRefreshEvent event) {
                        if (event.getState() == DrawRefreshEvent.STATE_ON_REFRESH_COMPLETE) {
                            loadCount ++;
                            int total = 1;
                            if (settings.course)
                                total += 1;
                            if (settings.community)
                                total += 1;
                            if (settings.circle)
                                total += 1;
                            if (loadCount == total)
                                getBinding().srlStudio.finishRefresh();
                        }
                    }
                });
        // The follow state changed on another screen: the stored studio flag is updated and the
        // button is redrawn. A null payload is ignored, and studioDetail must already be loaded.
        LiveEventBus
                .get("event_on_studio_followed_state_changed", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean followed) {
                        if (followed != null) {
                            studioDetail.studio.isFollowing = followed;
                            bindFollowButton();
                        }
                    }
                });
        // A bought circle changes what the circle tab shows, so a full refresh runs, but only
        // while the circle tab is enabled.
        LiveEventBus
                .get("event_on_circle_bought", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String data) {
                        if (settings.circle) {
                            getBinding().srlStudio.autoRefresh();
                        }
                    }
                });
        // A settings edit reloads the page only for the owner, that is, when the signed-in user id
        // matches the studio's user id.
        LiveEventBus
                .get("event_on_studio_setting_edit", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String data) {
                        if (studioDetail != null && studioDetail.studio != null && NiujiApp.getApp().getNiujiUserId().equals(studioDetail.studio.userId))
                            getBinding().srlStudio.autoRefresh();
                    }
                });
    }

    /**
     * First step of the refresh chain, with the studio user id placed in the path. On failure the
     * spinner stops at once, and if nothing was loaded before, the empty state replaces the
     * content. A null body falls back to settings with community and course switched on, and the
     * flags go on to the circle check.
     */
    private void loadHomeSettings() {
        RetrofitHelper.with(this)
                .get("api/general/home-settings/{userId}/config".replace("{userId}", String.valueOf(getStudioUserId())))
                .callback(new BaseResponseCallback<StudioSettingsResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                        getBinding().srlStudio.finishRefresh();
                        showEmptyState(result.getStatusCode());
                    }

                    @Override
                    public void onSuccess(StudioSettingsResp data) {
                        if (data == null) {
                            data = new StudioSettingsResp();
                            data.community = true;
                            data.course = true;
                        }
                        loadRecommendCircles(data, data.community, data.course);
                    }
                })
                .start();
    }

    /**
     * Second step. It asks for page 1 with page_size 1, so the response only answers whether any
     * recommended circle exists; a non-empty list turns the circle tab on. On success the tab
     * fragments are told to start refreshing, and the detail request runs with the studio url
     * extra.
     */
    private void loadRecommendCircles(StudioSettingsResp data, boolean community, boolean course) {
        RetrofitHelper.with(this)
                .get("api/general/studios/{id}/recommend-chat-circle".replace("{id}", getStudioUserId()))
                .param("page", 1)
                .param("page_size", 1)
                .callback(new BaseResponseCallback<RecommendCircleListResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                        getBinding().srlStudio.finishRefresh();
                        showEmptyState(result.getStatusCode());
                    }

                    @Override
                    public void onSuccess(RecommendCircleListResp response) {
                        // 通知社群、课程列表并触发投资圈刷新
                        postRefreshEvents(community, course, response != null && response.data != null && !response.data.isEmpty());
                        // 加载工作室详情
                        loadStudio(data, getStudioUrl(), community, course, response != null && response.data != null && !response.data.isEmpty());
                    }
                })
                .start();
    }

    /**
     * Builds the tabs in the fixed order course, circle, community, keeping titles and fragments
     * index-aligned; each enabled flag adds one tab. It reads studioDetail, so it must run after
     * the detail response is stored. With no flag set it returns before touching the pager, which
     * leaves the pager's adapter null.
     */
    private void setupPager(String studioId, boolean community, boolean course, boolean circle) {
        List<BaseFragment> fragments = new ArrayList<>();

        List<String> titles = new ArrayList<>();
        if (course) {
            titles.add(getResources().getString(R.string.studio_tab_course));
            fragments.add(CourseFt.newInstance(CourseFt.TYPE_STUDIO, studioId, studioDetail.studio.id, getStudioUserId(), studioDetail.studio.name, false, false, null));
        }
        if (circle) {
            titles.add(getResources().getString(R.string.studio_tab_circle));
            StudioCircleFt circleFt = StudioCircleFt.newInstance(getStudioUserId(), false);
            fragments.add(circleFt);
        }
        if (community) {
            titles.add(getResources().getString(R.string.studio_tab_community));
            fragments.add(CommunityFt.newInstance(CommunityFt.TYPE_STUDIO, studioId));
        }

        // 没有任何 tab 时，不设置 ViewPager
        if (titles.isEmpty()) {
            return;
        }

        // A single tab gets a fixed padding of 12 and no equal spacing; two or three tabs share
        // the width equally.
        if (titles.size() == 1) {
            getBinding().tabCourse.setTabPadding(12);
            getBinding().tabCourse.setTabSpaceEqual(false);
        } else {
            getBinding().tabCourse.setTabSpaceEqual(true);
        }

        String[] titleArray = new String[titles.size()];
        titles.toArray(titleArray);
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager(), fragments, titleArray);
        getBinding().vpStudio.setAdapter(adapter);

        // The tab strip is attached after the adapter is set, so it reads the final titles.
        getBinding().tabCourse.setViewPager(getBinding().vpStudio);
    }
    /**
     * Posts a START event on each enabled tab's key; the observers in initListener count the
     * matching COMPLETE events on the same keys. The course tab uses the draw refresh key and the
     * circle tab uses the studio circle key.
     */
    private void postRefreshEvents(boolean community, boolean course, boolean circle) {
        if (community)
            LiveEventBus.get("event_on_community_refresh", DrawRefreshEvent.class).post(new DrawRefreshEvent(DrawRefreshEvent.STATE_ON_REFRESH_START, CommunityFt.TYPE_STUDIO));
        if (course)
            LiveEventBus.get("event_on_draw_refresh", DrawRefreshEvent.class).post(new DrawRefreshEvent(DrawRefreshEvent.STATE_ON_REFRESH_START, CourseFt.TYPE_STUDIO));
        if (circle)
            LiveEventBus.get("event_on_studio_circle_refresh", DrawRefreshEvent.class).post(new DrawRefreshEvent(DrawRefreshEvent.STATE_ON_REFRESH_START, StudioCircleFt.TARGET_CODE));
    }
    /**
     * Third step. The path segment is the userId argument, which loadRecommendCircles fills with
     * the studio url extra. Both callbacks count one completion toward loadCount, with total taken
     * from the settings object passed in. Example: course and community on with circle off gives a
     * total of 3, so the spinner stops after this call plus two tab events.
     */
    private void loadStudio(StudioSettingsResp data, String userId, boolean community, boolean course, boolean circle) {
        RetrofitHelper.with(this)
                .get("api/general/studios/{userId}".replace("{userId}", userId))
                .callback(new BaseResponseCallback<StudioDetailResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        loadCount++;
                        int total = 1;
                        if (data.course)
                            total += 1;
                        if (data.community)
                            total += 1;
                        if (data.circle)
                            total += 1;
                        if (loadCount == total) {
                            getBinding().srlStudio.finishRefresh();
                        }
                        // The empty state appears only when no earlier load succeeded. A 404 shows
                        // the studio-closed toast in place of the callback's default failure
                        // handling.
                        showEmptyState(result.getStatusCode());
                        if (result.getStatusCode() == ErrorCodes.HTTP_NOT_FOUND) {
                            showToast(getString(R.string.studio_closed));
                        } else {
                            super.onFailure(result);
                        }
                    }

                    @Override
                    public void onSuccess(StudioDetailResp resp) {
                        // settings takes this load's flags before any binding reads them, with
                        // circle taken from the recommend check instead of the server value.
                        settings = data;
                        settings.circle = circle;
                        loadCount++;
                        int total = 1;
                        if (data.course)
                            total += 1;
                        if (data.community)
                            total += 1;
                        if (data.circle)
                            total += 1;
                        if (loadCount == total) {
                            getBinding().srlStudio.finishRefresh();
                        }
                        // A null body still counts as a completion but leaves the previous content
                        // in place.
                        if (resp != null) {
                            studioDetail = resp;

                            getBinding().clContainer.setVisibility(View.VISIBLE);
                            // The top background restarts fully transparent; the app bar listener
                            // raises it again on scroll.
                            getBinding().viewTop.setAlpha(0f);

                            // Any enabled tab routes the response to the tabbed container;
                            // otherwise it goes to the plain layout. The refresh content is
                            // offered first. With no tabs the flag gets set here and is then
                            // cleared by bindNormalContent, which installs its own root.
                            setRefreshContentOnce(community || course || circle);
                            if (community || course || circle) {
                                applyStudioResponse(resp, community, course, circle);
                            } else {
                                bindNormalContent(resp);
                            }

                            // The share panel's copy of the card is built only when the first
                            // card's status is true, the same condition under which the card
                            // section is shown.
                            if (resp.businessCard != null && !resp.businessCard.isEmpty() && resp.businessCard.get(0).status) {
                                bindVisitingCardPreview(resp.studio, resp.businessCard.get(0));
                            }

                        }
                    }
                })
                .start();
    }

    /**
     * Fills the tabbed header from the detail. Morning news, the pager, the avatars and the name
     * all need a non-empty studio url. The pager is created only while it has no adapter, so the
     * tab set chosen by the first load stays for the life of the screen. Sections without data are
     * hidden.
     */
    private void applyStudioResponse(StudioDetailResp resp, boolean community, boolean course, boolean circle) {
        if (resp.studio != null && !TextUtils.isEmpty(resp.studio.url)) {
            loadMorningNewsFor(resp.studio.url, true);
            // fragment 只加载一次
            if (getBinding().vpStudio.getAdapter() == null) {
                setupPager(resp.studio.url, community, course, circle);
            }
            // The same circular, center-cropped logo is loaded into both avatar views, with a
            // skeleton placeholder and a default avatar on error.
            Glide.with(this)
                    .load(resp.studio.logoUrl)
                    .placeholder(R.drawable.bg_avatar_skeleton)
                    .error(R.drawable.ic_studio_default_avatar)
                    .transform(new CenterCrop(), new CircleCrop())
                    .into(getBinding().ivAvatar);
            Glide.with(this)
                    .load(resp.studio.logoUrl)
                    .placeholder(R.drawable.bg_avatar_skeleton)
                    .error(R.drawable.ic_studio_default_avatar)
                    .transform(new CenterCrop(), new CircleCrop())
                    .into(getBinding().ivAvatar2);
            getBinding().tvName.setText(checkEmptyText(resp.studio.name));
        }
        bindFollowButton();
        if (resp.businessCard != null && !resp.businessCard.isEmpty() && resp.businessCard.get(0).status) {
            bindBusinessCard(resp.businessCard.get(0), true);
        } else {
            getBinding().rlCard.setVisibility(View.GONE);
        }
        if (resp.fundTool != null&& !resp.fundTool.isEmpty()) {
            bindFundTools(resp.fundTool.get(0), true);
        } else {
            getBinding().llFundTools.setVisibility(View.GONE);
        }

        // The banner is hidden when the installed version name equals the reviewVersionAndroid
        // option; otherwise the rotation chart is shown.
        if (ShareUtil.INSTANCE.getOptions() != null
            && AppVersionUtil.getVersionName(NiujiApp.getApp()).equals(ShareUtil.INSTANCE.getOptions().reviewVersionAndroid)) {
            bindRotationChart(null, true);
        } else  {
            bindRotationChart(resp.rotationChart, true);
        }

        bindFocusProducts(resp.focusOnProducts, true);
    }

    /**
     * Plain layout path. The layout is inflated, and its adapters and click listeners wired, on
     * first use only; later loads just rebind data. The avatar and name still go to the main
     * binding, while card, tools, banner and products go to normalBinding.
     */
    private void bindNormalContent(StudioDetailResp resp) {
        if (normalBinding == null) {
            normalBinding = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.layout_studio_content_normal,
                    getBinding().srlStudio,
                    false);
            // A separate presenter instance that reaches the same activity state as the one on the
            // main binding.
            normalBinding.setPresenter(new StudioPresenter());
            normalBinding.rvTools.setNestedScrollingEnabled(false);
            normalToolAdapter = new MainChildUserToolAdapter(R.layout.item_tools_studio, null);
            normalBinding.rvTools.setAdapter(normalToolAdapter);
            // Same routing as the tabbed tool grid: unsupported ids are ignored, 13 and 14 open
            // native screens, and the rest go through openToolWithOptions.
            normalToolAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    ToolsBean bean = normalToolAdapter.getItem(position);

                    if (!FundToolUtils.isSupportFundToolByToolId(bean.getToolId())) return;

                    if(bean.getToolId() == 13) {
                        Bundle bundle = new Bundle();
                        bundle.putString(EXTRA_STUDIO_USER_ID, getStudioUserId());
                        bundle.putString(EXTRA_STUDIO_URL, getStudioUrl());
                        navigateTo(BullStockActivity.class, bundle);
                    }
                    else if (bean.getToolId() == 14) {
                        Bundle bundle = new Bundle();
                        bundle.putString(EXTRA_STUDIO_USER_ID, getStudioUserId());
                        bundle.putString(EXTRA_STUDIO_URL, getStudioUrl());
                        navigateTo(IndexValuationActivity.class, bundle);
                    } else {
                        openToolWithOptions(bean.getToolId(), bean.getName(), null, null, null);
                    }
                }
            }, true);

            normalBinding.rvFunds.setLayoutManager(new GridLayoutManager(this, 2));
            normalProductAdapter = new StudioProductAdapter();
            normalBinding.rvFunds.setAdapter(normalProductAdapter);
            // Unlike the tabbed grid, this grid has no private fund branch: only the inner item is
            // opened, and a product without it does nothing.
            normalProductAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    StudioDetailResp.FocusOnProductsBean item = normalProductAdapter.getItem(position);

                    StudioDetailResp.ItemBean innerItem = item.item;
                    if (innerItem != null) {
                        openFundDetail(innerItem.SecuCode, innerItem.SecuAbbr);
                    }
                }
            }, true);
        }

        if (resp.studio != null && !TextUtils.isEmpty(resp.studio.url)) {
            loadMorningNewsFor(resp.studio.url, false);
            Glide.with(this)
                    .load(resp.studio.logoUrl)
                    .placeholder(R.drawable.bg_avatar_skeleton)
                    .error(R.drawable.ic_studio_default_avatar)
                    .transform(new CenterCrop(), new CircleCrop())
                    .into(getBinding().ivAvatar);
            Glide.with(this)
                    .load(resp.studio.logoUrl)
                    .placeholder(R.drawable.bg_avatar_skeleton)
                    .error(R.drawable.ic_studio_default_avatar)
                    .transform(new CenterCrop(), new CircleCrop())
                    .into(getBinding().ivAvatar2);
            getBinding().tvName.setText(checkEmptyText(resp.studio.name));
        }
        bindFollowButton();
        if (resp.businessCard != null && !resp.businessCard.isEmpty() && resp.businessCard.get(0).status) {
            bindBusinessCard(resp.businessCard.get(0), false);
        } else {
            normalBinding.rlCard.setVisibility(View.GONE);
        }
        if (resp.fundTool != null&& !resp.fundTool.isEmpty()) {
            bindFundTools(resp.fundTool.get(0), false);
        } else {
            normalBinding.llFundTools.setVisibility(View.GONE);
        }
        if (ShareUtil.INSTANCE.getOptions() != null
                && AppVersionUtil.getVersionName(NiujiApp.getApp()).equals(ShareUtil.INSTANCE.getOptions().reviewVersionAndroid)) {
            bindRotationChart(null, false);
        } else  {
            bindRotationChart(resp.rotationChart, false);
        }
        bindFocusProducts(resp.focusOnProducts, false);
        // The plain root becomes the refresh content, and the flag is cleared so that a later load
        // with tabs installs the container again.
        getBinding().srlStudio.setRefreshContent(normalBinding.getRoot());
        refreshContentBound = false;
    }

    /**
     * Offers the tabbed container to the refresh layout at most once until the flag is cleared.
     * The flag is set even when hasPayload is false, so a call without tabs uses up the one
     * chance; bindNormalContent resets it right after in that case.
     */
    private void setRefreshContentOnce(boolean hasPayload) {
        if (refreshContentBound) {
            return;
        }
        refreshContentBound = true;
        if (hasPayload) {
            getBinding().srlStudio.setRefreshContent(getBinding().clContainer);
        }
    }

    /**
     * Both the icon and the label follow studio.isFollowing; studioDetail and its studio must be
     * loaded.
     */
    private void bindFollowButton() {
        getBinding().tvFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(0, studioDetail.studio.isFollowing ? R.drawable.ic_studio_followed : R.drawable.ic_studio_follow, 0, 0);
        getBinding().tvFollow.setText(studioDetail.studio.isFollowing ? "已关注" : "加关注");
    }
    /**
     * isShow decides visibility and an empty title falls back to the placeholder text; mainChild
     * selects the tabbed or the plain binding.
     */
    private void bindMorningNews(MorningNewsResp data, boolean mainChild) {
        if (mainChild) {
            getBinding().llNews.setVisibility(data.isShow ? View.VISIBLE : View.GONE);
            getBinding().tvDaily.setText(!TextUtils.isEmpty(data.title) ? data.title : "暂无早报");
        } else {
            normalBinding.newsLayout.setVisibility(data.isShow ? View.VISIBLE : View.GONE);
            normalBinding.tvDaily.setText(!TextUtils.isEmpty(data.title) ? data.title : "暂无早报");
        }


    }
    /**
     * The section is hidden when settings.viewFundBooks is off or the map is empty. An entry is
     * kept, in map insertion order, when FundToolUtils supports its key and its value is true;
     * null counts as false. Up to 8 tools use a vertical 4-column grid, and more use a horizontal
     * 2-row grid with the scroll indicator. Example: 10 kept tools scroll sideways in columns of 2
     * with the indicator shown, while 6 fit in two rows of 4 with it hidden.
     */
    private void bindFundTools(LinkedHashMap<String, Boolean> tool, boolean mainChild) {
        if (!settings.viewFundBooks || tool == null || tool.isEmpty()) {
            if (mainChild)
                getBinding().llFundTools.setVisibility(View.GONE);
            else
                normalBinding.llFundTools.setVisibility(View.GONE);
            return;
        }

        List<ToolsBean> tools = new ArrayList<>();
        Set<Map.Entry<String, Boolean>> entries = tool.entrySet();
        for (Map.Entry<String, Boolean> entry : entries) {
            if (!FundToolUtils.isSupportUserTool(entry.getKey()))
                continue;
            if (entry.getValue() == null || !entry.getValue())
                continue;

            tools.add(new ToolsBean(FundToolUtils.getFundToolIdByToolName(entry.getKey()), FundToolUtils.getToolName(entry.getKey()), true));
        }
        if (mainChild) {
            if (tools.isEmpty()) {
                getBinding().llFundTools.setVisibility(View.GONE);
            } else {
                if (tools.size() <= 8) {
                    getBinding().rvTools.setLayoutManager(new GridLayoutManager(this, 4));
                } else {
                    getBinding().rvTools.setLayoutManager(new GridLayoutManager(this, 2, LinearLayoutManager.HORIZONTAL, false));
                }
                toolAdapter.setList(tools);
                getBinding().llFundTools.setVisibility(View.VISIBLE);
                getBinding().indicator.setVisibility(tools.size() > 8 ? View.VISIBLE : View.GONE);
                getBinding().indicator.setWithRecyclerView(getBinding().rvTools, 0);
            }
        } else {
            if (tools.isEmpty()) {
                normalBinding.llFundTools.setVisibility(View.GONE);
            } else {
                if (tools.size() <= 8) {
                    normalBinding.rvTools.setLayoutManager(new GridLayoutManager(this, 4));
                } else {
                    normalBinding.rvTools.setLayoutManager(new GridLayoutManager(this, 2, LinearLayoutManager.HORIZONTAL, false));
                }
                normalToolAdapter.setList(tools);
                normalBinding.llFundTools.setVisibility(View.VISIBLE);
                normalBinding.indicator.setVisibility(tools.size() > 8 ? View.VISIBLE : View.GONE);
                normalBinding.indicator.setWithRecyclerView(normalBinding.rvTools, 0);
            }
        }
    }
    /**
     * Shows at most the first two products, one two-column row; a null or empty list hides the
     * section. Example: five products display items 0 and 1 only.
     */
    private void bindFocusProducts(List<StudioDetailResp.FocusOnProductsBean> list, boolean mainChild) {
        if (mainChild) {
            if (list == null || list.isEmpty()) {
                getBinding().flFund.setVisibility(View.GONE);
            } else {
                getBinding().flFund.setVisibility(View.VISIBLE);
                if (list.size() > 2) {
                    List<StudioDetailResp.FocusOnProductsBean> newList = new ArrayList<>();
                    for (int i = 0; i < 2; i++) {
                        newList.add(list.get(i));
                    }
                    productAdapter.setList(newList);
                } else {
                    productAdapter.setList(list);
                }

            }
        } else {

            if (list == null || list.isEmpty()) {
                normalBinding.flFund.setVisibility(View.GONE);
            } else {
                normalBinding.flFund.setVisibility(View.VISIBLE);
                if (list.size() > 2) {
                    List<StudioDetailResp.FocusOnProductsBean> newList = new ArrayList<>();
                    for (int i = 0; i < 2; i++) {
                        newList.add(list.get(i));
                    }
                    normalProductAdapter.setList(newList);
                } else {
                    normalProductAdapter.setList(list);
                }
            }
        }

    }

    /**
     * Copies at most the first five rotation chart entries into banner beans field by field, with
     * imgUrl becoming img and jumpLink becoming url. A null or empty list hides the banner, and
     * the page indicator shows only with two or more entries. Example: 7 entries give 5 pages with
     * a visible indicator, while 1 entry gives a single page without it.
     */
    private void bindRotationChart(List<StudioDetailResp.RotationChartBean> data, boolean mainChild) {
        if (mainChild) {
            if (data == null || data.isEmpty()) {
                getBinding().flBanner.setVisibility(View.GONE);
                return;
            }

            getBinding().flBanner.setVisibility(View.VISIBLE);

            List<MainBannerResp.BannerBean> list = new ArrayList<>();

            if (data.size() > 5) {
                for (int i = 0; i < 5; i ++) {
                    StudioDetailResp.RotationChartBean bannerItemBean = data.get(i);
                    MainBannerResp.BannerBean item = new MainBannerResp.BannerBean();
                    item.id = bannerItemBean.id;
                    item.img = bannerItemBean.imgUrl;
                    item.name = bannerItemBean.name;
                    item.url = bannerItemBean.jumpLink;
                    item.extendId = bannerItemBean.extendId;
                    item.type = bannerItemBean.type;
                    item.updatedAt = bannerItemBean.updatedAt;
                    list.add(item);
                }
            } else {
                for (StudioDetailResp.RotationChartBean bean : data) {
                    MainBannerResp.BannerBean item = new MainBannerResp.BannerBean();
                    item.id = bean.id;
                    item.img = bean.imgUrl;
                    item.name = bean.name;
                    item.url = bean.jumpLink;
                    item.extendId = bean.extendId;
                    item.type = bean.type;
                    item.updatedAt = bean.updatedAt;
                    list.add(item);
                }
            }
            MainBannerAdapter adapter = new MainBannerAdapter(list);
            adapter.setOnBannerListener(new OnBannerListener<MainBannerResp.BannerBean>() {
                @Override
                public void OnBannerClick(MainBannerResp.BannerBean data, int position) {
                    if ("default".equals(data.img)) {
                        return;
                    }
                    if (data.type == 1) {
                        fetchCoupon(data.extendId);
                    } else if (data.type == 2) {
                        openAccountWeb(data.extendId, data.url);
                    } else {
                        if (data.url != null && data.url.startsWith("http")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", data.name);
                            bundle.putString("url", data.url);
                            navigateTo(X5WebActivity.class, bundle);
                        }
                    }
                }
            });

            getBinding().bannerStudio.setAdapter(adapter);

            if (list.size() > 1) {
                getBinding().indicatorBanner.setVisibility(View.VISIBLE);
                getBinding().bannerStudio.setIndicator(getBinding().indicatorBanner, false);
            } else {
                getBinding().indicatorBanner.setVisibility(View.GONE);
            }
        } else {
            if (data == null || data.isEmpty()) {
                normalBinding.flBanner.setVisibility(View.GONE);
                return;
            }

            normalBinding.flBanner.setVisibility(View.VISIBLE);

            List<MainBannerResp.BannerBean> list = new ArrayList<>();

            if (data.size() > 5) {
                for (int i = 0; i < 5; i ++) {
                    StudioDetailResp.RotationChartBean bannerItemBean = data.get(i);
                    MainBannerResp.BannerBean item = new MainBannerResp.BannerBean();
                    item.id = bannerItemBean.id;
                    item.img = bannerItemBean.imgUrl;
                    item.name = bannerItemBean.name;
                    item.url = bannerItemBean.jumpLink;
                    item.extendId = bannerItemBean.extendId;
                    item.type = bannerItemBean.type;
                    item.updatedAt = bannerItemBean.updatedAt;
                    list.add(item);
                }
            } else {
                for (StudioDetailResp.RotationChartBean bean : data) {
                    MainBannerResp.BannerBean item = new MainBannerResp.BannerBean();
                    item.id = bean.id;
                    item.img = bean.imgUrl;
                    item.name = bean.name;
                    item.url = bean.jumpLink;
                    item.extendId = bean.extendId;
                    item.type = bean.type;
                    item.updatedAt = bean.updatedAt;
                    list.add(item);
                }
            }
            MainBannerAdapter adapter = new MainBannerAdapter(list);
            adapter.setOnBannerListener(new OnBannerListener<MainBannerResp.BannerBean>() {
                @Override
                public void OnBannerClick(MainBannerResp.BannerBean data, int position) {
                    if ("default".equals(data.img)) {
                        return;
                    }
                    if (data.type == 1) {
                        fetchCoupon(data.extendId);
                    } else if (data.type == 2) {
                        openAccountWeb(data.extendId, data.url);
                    } else {
                        if (data.url != null && data.url.startsWith("http")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", data.name);
                            bundle.putString("url", data.url);
                            navigateTo(X5WebActivity.class, bundle);
                        }
                    }
                }
            });

            normalBinding.bannerStudio.setAdapter(adapter);

            if (list.size() > 1) {
                normalBinding.indicatorBanner.setVisibility(View.VISIBLE);
                normalBinding.bannerStudio.setIndicator(normalBinding.indicatorBanner, false);
            } else {
                normalBinding.indicatorBanner.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Each snapshot helper below enables the view's drawing cache, builds it and returns the cache
     * bitmap itself, which the view owns. The result can be null, for example when the view has
     * zero width or height; the image builders skip a section whose snapshot is null.
     */
    private Bitmap getTopLayoutBitmap() {
        getBinding().llTop.setDrawingCacheEnabled(true);
        getBinding().llTop.buildDrawingCache();
        return getBinding().llTop.getDrawingCache();
    }

    private Bitmap getFundToolBitmap(boolean mainChild) {
        if (mainChild) {
            getBinding().llFundTools.setDrawingCacheEnabled(true);
            getBinding().llFundTools.buildDrawingCache();
            return getBinding().llFundTools.getDrawingCache();
        } else {
            normalBinding.llFundTools.setDrawingCacheEnabled(true);
            normalBinding.llFundTools.buildDrawingCache();
            return normalBinding.llFundTools.getDrawingCache();
        }
    }

    /**
     * The tab strip's old cache is destroyed first, so the snapshot is rebuilt and shows the
     * current tab selection.
     */
    private Bitmap getTabLayoutBitmap() {
        getBinding().tabCourse.destroyDrawingCache();
        getBinding().tabCourse.setDrawingCacheEnabled(true);
        getBinding().tabCourse.buildDrawingCache();
        return getBinding().tabCourse.getDrawingCache();
    }

    private Bitmap getProductBitmap(boolean mainChild) {
        if (mainChild) {
            getBinding().flFund.setDrawingCacheEnabled(true);
            getBinding().flFund.buildDrawingCache();
            return getBinding().flFund.getDrawingCache();
        } else {
            normalBinding.flFund.setDrawingCacheEnabled(true);
            normalBinding.flFund.buildDrawingCache();
            return normalBinding.flFund.getDrawingCache();
        }
    }

    private Bitmap getNewsBitmap(boolean mainChild) {
        if (mainChild) {
            getBinding().llNews.setDrawingCacheEnabled(true);
            getBinding().llNews.buildDrawingCache();
            return getBinding().llNews.getDrawingCache();
        } else {
            normalBinding.newsLayout.setDrawingCacheEnabled(true);
            normalBinding.newsLayout.buildDrawingCache();
            return normalBinding.newsLayout.getDrawingCache();
        }
    }

    private Bitmap getViewBgBitmap(boolean mainChild) {
        if (mainChild) {
            getBinding().viewBg.setDrawingCacheEnabled(true);
            getBinding().viewBg.buildDrawingCache();
            return getBinding().viewBg.getDrawingCache();
        } else {
            normalBinding.viewBg.setDrawingCacheEnabled(true);
            normalBinding.viewBg.buildDrawingCache();
            return normalBinding.viewBg.getDrawingCache();
        }
    }

    private Bitmap getBannerBitmap(boolean mainChild) {
        if (mainChild) {
            getBinding().flBanner.setDrawingCacheEnabled(true);
            getBinding().flBanner.buildDrawingCache();
            return getBinding().flBanner.getDrawingCache();
        } else {
            normalBinding.flBanner.setDrawingCacheEnabled(true);
            normalBinding.flBanner.buildDrawingCache();
            return normalBinding.flBanner.getDrawingCache();
        }
    }

    /**
     * mainChild false reads the plain layout's card and true reads the tabbed one; the branch
     * order is simply inverted compared with the other helpers.
     */
    private Bitmap getBusinessCardBitmap(boolean mainChild) {
        if (!mainChild) {
            normalBinding.rlCard.setDrawingCacheEnabled(true);
            normalBinding.rlCard.buildDrawingCache();
            return normalBinding.rlCard.getDrawingCache();
        } else {
            getBinding().rlCard.setDrawingCacheEnabled(true);
            getBinding().rlCard.buildDrawingCache();
            return getBinding().rlCard.getDrawingCache();
        }
    }
    /**
     * Follow and unfollow use one JSON request that differs only in path, chosen from the current
     * flag, with the studio user id sent as a one-element user_ids array. The flag flips only
     * after success, so the toast is picked from the old state. The button is then redrawn and a
     * search-screen event is posted.
     */
    private void toggleFollow() {
        RetrofitHelper.RequestBuilder requestBuilder = RetrofitHelper.with(this)
                .mediaType(RetrofitHelper.MEDIA_TYPE.JSON);
        if (studioDetail.studio.isFollowing)
            requestBuilder.post("api/general/users/detach-user");
        else
            requestBuilder.post("api/general/users/attach-user");
        requestBuilder
                .param("user_ids", new String[]{getStudioUserId()})
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult response) {
                        if (studioDetail.studio.isFollowing) {
                            showToast("已取消关注");
                        } else {
                            showSuccess("关注成功");
                        }

                        studioDetail.studio.isFollowing = !studioDetail.studio.isFollowing;
                        bindFollowButton();
                        LiveEventBus.get("event_on_search_studio_followed_changed", String.class).post("event_on_search_studio_followed_changed");
                    }

                })
                .start();
    }
    /**
     * Both getters read the launch intent on every call; initData closes the screen when either
     * value is empty.
     */
    private String getStudioUrl() {
        return getIntent().getStringExtra(EXTRA_STUDIO_URL);
    }
    private String getStudioUserId() {
        return getIntent().getStringExtra(EXTRA_STUDIO_USER_ID);
    }

    /**
     * Fills the card section of the tabbed or the plain layout. The plain text fields are set
     * directly. Then one of three card layouts is inflated by style: casual, elegance, or the
     * standard layout for standard, business, personality and unknown styles, and its views are
     * filled. The style also sets the toggle button tint and text color, the avatar border, the
     * background and the avatar size.
     */
    private void bindBusinessCard(StudioDetailResp.BusinessCardBean data, boolean mainChild) {
        if (mainChild) {
            getBinding().rlCard.setVisibility(View.VISIBLE);
            getBinding().tvMobile.setText(data == null ? "" : (data.phoneNumber == null ? "" : data.phoneNumber));
            getBinding().tvEmail.setText(data == null ? "" : (data.email == null ? "" : data.email));
            getBinding().tvPosition.setText(data == null ? "" : (data.position == null ? "" : data.position));
            getBinding().tvAddress.setText(data == null ? "" : (data.address == null ? "" : data.address));

            int layoutResId = R.layout.layout_visiting_card_type_standard;
            if (data != null && data.style != null) {
                switch (data.style) {
                    case "casual":
                        layoutResId = R.layout.layout_visiting_card_type_casual;
                        break;
                    case "elegance":
                        layoutResId = R.layout.layout_visiting_card_type_elegance;
                        break;
                    case "standard":
                    case "business":
                    case "personality":
                    default:
                        break;

                }
            }
            // Removing the old card before adding the new one at index 0 stops cards from stacking
            // up across refreshes.
            if (getBinding().flCardContainer.getChildCount() > 0) {
                getBinding().flCardContainer.removeViewAt(0);
            }
            View child = getLayoutInflater().inflate(layoutResId, getBinding().flCardContainer, false);
            // Inflating with the container as parent but without attaching gives the child layout
            // params of the container's type, which are then forced to fill it.
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            child.setLayoutParams(lp);
            View clContainer = child.findViewById(R.id.cl_container);
            SimpleDraweeView photo = child.findViewById(R.id.sdv_card_avatar);
            ImageView cover = child.findViewById(R.id.iv_cover);
            TextView name = child.findViewById(R.id.tv_name);
            TextView position = child.findViewById(R.id.tv_position);
            TextView mobile = child.findViewById(R.id.tv_mobile);
            TextView address = child.findViewById(R.id.tv_address);
            name.setText(data == null ? "" : (data.name == null ? "" : data.name));
            // Position and company are joined through the format string, with a placeholder for
            // whichever one is empty; when both are empty the line is blank. Example: a position
            // with an empty company prints the position plus the placeholder.
            if (data != null && (!TextUtils.isEmpty(data.position) || !TextUtils.isEmpty(data.company))) {
                position.setText(getString(R.string.visiting_card_format_position,
                        !TextUtils.isEmpty(data.position) ? data.position : "暂未配置",
                        !TextUtils.isEmpty(data.company) ? data.company : "暂未配置"));
            } else {
                position.setText("");
            }
            mobile.setText(data == null ? "" : (data.phoneNumber == null ? "" : data.phoneNumber));
            address.setText(data == null ? "" : (data.address == null ? "" : data.address));

            Resources resources = getResources();
            // Style branch. Casual gets its own avatar width and height and three equal corners
            // plus a separate bottom-left radius. Personality, standard and business get a
            // bordered square avatar of visiting_card_avatar_size. Elegance draws its background
            // as a cover image instead of on clContainer. An unknown style takes the standard
            // branch through default.
            if (data != null && data.style != null) {

                switch (data.style) {
                    case "casual":
                        getBinding().tvToggleCard.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.main_studio_bg_spread_casual));
                        getBinding().tvToggleCard.setTextColor(ContextCompat.getColor(this, R.color.main_studio_text_spread_casual));
                        clContainer.setBackgroundResource(R.drawable.bg_visiting_card_casual);
                        ImageUtils.loadImage(photo,
                                checkEmptyText(data.photo),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_width_casual),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_height_casual));
                        ImageUtils.setImageCorner(photo,
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_corner_casual),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_corner_casual),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_corner_casual),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_corner_bottom_left_casual));
                        break;
                    case "personality":
                        getBinding().tvToggleCard.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.main_studio_bg_spread_personality));
                        getBinding().tvToggleCard.setTextColor(ContextCompat.getColor(this, R.color.main_studio_text_spread_personality));
                        ImageUtils.setBorderColor(photo, ContextCompat.getColor(this, R.color.visiting_card_border_color_personality));
                        clContainer.setBackgroundResource(R.drawable.bg_visiting_card_personality);
                        ImageUtils.loadImage(photo,
                                checkEmptyText(data.photo),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size));
                        break;
                    case "standard":
                    default:
                        getBinding().tvToggleCard.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.main_studio_bg_spread_standard));
                        getBinding().tvToggleCard.setTextColor(ContextCompat.getColor(this, R.color.main_studio_text_spread_standard));
                        ImageUtils.setBorderColor(photo, ContextCompat.getColor(this, R.color.visiting_card_border_color_standard));
                        clContainer.setBackgroundResource(R.drawable.bg_visiting_card_standard);
                        ImageUtils.loadImage(photo,
                                checkEmptyText(data.photo),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size));
                        break;
                    case "business":
                        getBinding().tvToggleCard.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.main_studio_bg_spread_business));
                        getBinding().tvToggleCard.setTextColor(ContextCompat.getColor(this, R.color.main_studio_text_spread_business));
                        ImageUtils.setBorderColor(photo, ContextCompat.getColor(this, R.color.visiting_card_border_color_business));
                        clContainer.setBackgroundResource(R.drawable.bg_visiting_card_business);
                        ImageUtils.loadImage(photo,
                                checkEmptyText(data.photo),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size));
                        break;
                    case "elegance":
                        getBinding().tvToggleCard.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.main_studio_bg_spread_elegance));
                        getBinding().tvToggleCard.setTextColor(ContextCompat.getColor(this, R.color.main_studio_text_spread_elegance));
                        cover.setImageResource(R.drawable.bg_visiting_card_elegance);
                        ImageUtils.loadImage(photo,
                                checkEmptyText(data.photo),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_width_elegance),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_height_elegance));
                        break;
                }
            } else {
                // A null style gets only the standard border and background; the toggle colors and
                // the avatar image are left unchanged.
                ImageUtils.setBorderColor(photo, ContextCompat.getColor(this, R.color.visiting_card_border_color_standard));
                clContainer.setBackgroundResource(R.drawable.bg_visiting_card_standard);
            }

            getBinding().flCardContainer.addView(child, 0);
        } else {
            normalBinding.rlCard.setVisibility(View.VISIBLE);
            normalBinding.tvMobile.setText(data == null ? "" : (data.phoneNumber == null ? "" : data.phoneNumber));
            normalBinding.tvEmail.setText(data == null ? "" : (data.email == null ? "" : data.email));
            normalBinding.tvPosition.setText(data == null ? "" : (data.position == null ? "" : data.position));
            normalBinding.tvAddress.setText(data == null ? "" : (data.address == null ? "" : data.address));
            int layoutResId = R.layout.layout_visiting_card_type_standard;
            if (data != null && data.style != null) {
                switch (data.style) {
                    case "casual":
                        layoutResId = R.layout.layout_visiting_card_type_casual;
                        break;
                    case "elegance":
                        layoutResId = R.layout.layout_visiting_card_type_elegance;
                        break;
                    case "standard":
                    case "business":
                    case "personality":
                    default:
                        break;

                }
            }
            if (normalBinding.flCardContainer.getChildCount() > 0) {
                normalBinding.flCardContainer.removeViewAt(0);
            }
            View child = getLayoutInflater().inflate(layoutResId, normalBinding.flCardContainer, false);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            child.setLayoutParams(lp);
            View clContainer = child.findViewById(R.id.cl_container);
            SimpleDraweeView photo = child.findViewById(R.id.sdv_card_avatar);
            ImageView cover = child.findViewById(R.id.iv_cover);
            TextView name = child.findViewById(R.id.tv_name);
            TextView position = child.findViewById(R.id.tv_position);
            TextView mobile = child.findViewById(R.id.tv_mobile);
            TextView address = child.findViewById(R.id.tv_address);
            name.setText(data == null ? "" : (data.name == null ? "" : data.name));
            if (data != null && (!TextUtils.isEmpty(data.position) || !TextUtils.isEmpty(data.company))) {
                position.setText(getString(R.string.visiting_card_format_position,
                        !TextUtils.isEmpty(data.position) ? data.position : "暂未配置",
                        !TextUtils.isEmpty(data.company) ? data.company : "暂未配置"));
            } else {
                position.setText("");
            }
            mobile.setText(data == null ? "" : (data.phoneNumber == null ? "" : data.phoneNumber));
            address.setText(data == null ? "" : (data.address == null ? "" : data.address));

            Resources resources = getResources();
            if (data != null && data.style != null) {
                switch (data.style) {
                    case "casual":
                        normalBinding.toggleCardButton.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.main_studio_bg_spread_casual));
                        normalBinding.toggleCardButton.setTextColor(ContextCompat.getColor(this, R.color.main_studio_text_spread_casual));
                        clContainer.setBackgroundResource(R.drawable.bg_visiting_card_casual);
                        ImageUtils.loadImage(photo,
                                checkEmptyText(data.photo),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_width_casual),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_height_casual));
                        ImageUtils.setImageCorner(photo,
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_corner_casual),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_corner_casual),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_corner_casual),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_corner_bottom_left_casual));
                        break;
                    case "personality":
                        normalBinding.toggleCardButton.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.main_studio_bg_spread_personality));
                        normalBinding.toggleCardButton.setTextColor(ContextCompat.getColor(this, R.color.main_studio_text_spread_personality));
                        ImageUtils.setBorderColor(photo, ContextCompat.getColor(this, R.color.visiting_card_border_color_personality));
                        clContainer.setBackgroundResource(R.drawable.bg_visiting_card_personality);
                        ImageUtils.loadImage(photo,
                                checkEmptyText(data.photo),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size));
                        break;
                    case "standard":
                    default:
                        normalBinding.toggleCardButton.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.main_studio_bg_spread_standard));
                        normalBinding.toggleCardButton.setTextColor(ContextCompat.getColor(this, R.color.main_studio_text_spread_standard));
                        ImageUtils.setBorderColor(photo, ContextCompat.getColor(this, R.color.visiting_card_border_color_standard));
                        clContainer.setBackgroundResource(R.drawable.bg_visiting_card_standard);
                        ImageUtils.loadImage(photo,
                                checkEmptyText(data.photo),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size));
                        break;
                    case "business":
                        normalBinding.toggleCardButton.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.main_studio_bg_spread_business));
                        normalBinding.toggleCardButton.setTextColor(ContextCompat.getColor(this, R.color.main_studio_text_spread_business));
                        ImageUtils.setBorderColor(photo, ContextCompat.getColor(this, R.color.visiting_card_border_color_business));
                        clContainer.setBackgroundResource(R.drawable.bg_visiting_card_business);
                        ImageUtils.loadImage(photo,
                                checkEmptyText(data.photo),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size));
                        break;
                    case "elegance":
                        normalBinding.toggleCardButton.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.main_studio_bg_spread_elegance));
                        normalBinding.toggleCardButton.setTextColor(ContextCompat.getColor(this, R.color.main_studio_text_spread_elegance));
                        cover.setImageResource(R.drawable.bg_visiting_card_elegance);
                        ImageUtils.loadImage(photo,
                                checkEmptyText(data.photo),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_width_elegance),
                                resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_height_elegance));
                        break;
                }
            } else {
                ImageUtils.setBorderColor(photo, ContextCompat.getColor(this, R.color.visiting_card_border_color_standard));
                clContainer.setBackgroundResource(R.drawable.bg_visiting_card_standard);
            }

            normalBinding.flCardContainer.addView(child, 0);
        }

    }

    /**
     * Builds the copy of the card shown in the share panel's top frame, choosing the layout by
     * style the same way bindBusinessCard does. The frame is emptied first, so each load keeps a
     * single copy. The panel's address line gets the studio name inside the studio format string.
     */
    private void bindVisitingCardPreview(StudioDetailResp.StudioBean studio, StudioDetailResp.BusinessCardBean businessCard) {
        int layoutResId = R.layout.layout_visiting_card_type_standard;
        if (businessCard.style != null) {
            switch (businessCard.style) {
                case "casual":
                    layoutResId = R.layout.layout_visiting_card_type_casual;
                    break;
                case "elegance":
                    layoutResId = R.layout.layout_visiting_card_type_elegance;
                    break;
                case "personality":
                case "business":
                case "standard":
                default:
                    break;

            }
        }
        getBinding().layoutCardShare.flTop.removeAllViews();
        // flCardContainer only supplies layout params here; the child is added to the share panel
        // frame.
        View child = getLayoutInflater().inflate(layoutResId, getBinding().flCardContainer, false);
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        child.setLayoutParams(lp);
        View clContainer = child.findViewById(R.id.cl_container);
        SimpleDraweeView photo = child.findViewById(R.id.sdv_card_avatar);
        ImageView cover = child.findViewById(R.id.iv_cover);
        TextView name = child.findViewById(R.id.tv_name);
        TextView position = child.findViewById(R.id.tv_position);
        TextView mobile = child.findViewById(R.id.tv_mobile);
        TextView address = child.findViewById(R.id.tv_address);
        name.setText(checkEmptyText(businessCard.name));
        // Same position and company rule as the section card.
        if (TextUtils.isEmpty(businessCard.position) && TextUtils.isEmpty(businessCard.company)) {
            position.setText("");
        } else {
            position.setText(getString(R.string.visiting_card_format_position,
                    !TextUtils.isEmpty(businessCard.position) ? businessCard.position : "暂未配置",
                    !TextUtils.isEmpty(businessCard.company) ? businessCard.company : "暂未配置"));
        }
        mobile.setText(checkEmptyText(businessCard.phoneNumber));
        address.setText(checkEmptyText(businessCard.address));
        getBinding().layoutCardShare.tvAddress.setText(getString(R.string.studio_fund_my_studio, studio != null ? checkEmptyText(studio.name) : ""));

        Resources resources = getResources();
        // Unlike bindBusinessCard, a style outside the five known ones hits default and gets no
        // background, border or avatar load. A null style gets the standard treatment, with the
        // avatar loaded.
        if (businessCard.style != null) {
            switch (businessCard.style) {
                case "casual":
                    clContainer.setBackgroundResource(R.drawable.bg_visiting_card_casual);
                    ImageUtils.loadImage(photo,
                            checkEmptyText(businessCard.photo),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_width_casual),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_height_casual));
                    ImageUtils.setImageCorner(photo,
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_corner_casual),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_corner_casual),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_corner_casual),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_corner_bottom_left_casual));
                    break;
                case "personality":
                    ImageUtils.setBorderColor(photo, ContextCompat.getColor(this, R.color.visiting_card_border_color_personality));
                    clContainer.setBackgroundResource(R.drawable.bg_visiting_card_personality);
                    ImageUtils.loadImage(photo,
                            checkEmptyText(businessCard.photo),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size));
                    break;
                case "standard":
                    ImageUtils.setBorderColor(photo, ContextCompat.getColor(this, R.color.visiting_card_border_color_standard));
                    clContainer.setBackgroundResource(R.drawable.bg_visiting_card_standard);
                    ImageUtils.loadImage(photo,
                            checkEmptyText(businessCard.photo),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size));
                    break;
                case "business":
                    ImageUtils.setBorderColor(photo, ContextCompat.getColor(this, R.color.visiting_card_border_color_business));
                    clContainer.setBackgroundResource(R.drawable.bg_visiting_card_business);
                    ImageUtils.loadImage(photo,
                            checkEmptyText(businessCard.photo),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size));
                    break;
                case "elegance":
                    cover.setImageResource(R.drawable.bg_visiting_card_elegance);
                    ImageUtils.loadImage(photo,
                            checkEmptyText(businessCard.photo),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_width_elegance),
                            resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_height_elegance));
                    break;
                default:
                    break;
            }
        } else {
            ImageUtils.setBorderColor(photo, ContextCompat.getColor(this, R.color.visiting_card_border_color_standard));
            clContainer.setBackgroundResource(R.drawable.bg_visiting_card_standard);
            ImageUtils.loadImage(photo,
                    checkEmptyText(businessCard.photo),
                    resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size),
                    resources.getDimensionPixelSize(R.dimen.visiting_card_avatar_size));
        }
        getBinding().layoutCardShare.flTop.addView(child);
    }

    /**
     * Web tools need options.h5Url. The first call fetches api/general/options with a loading
     * indicator and caches the result in options; later calls reuse it. A failed fetch uses the
     * callback's default handling and opens nothing.
     */
    private void openToolWithOptions(int toolId, String toolName, String secuCode, String secuAbbr, String regNum) {
        if (options == null) {
            RetrofitHelper.with(this)
                    .get("api/general/options")
                    .showLoading()
                    .callback(new BaseResponseCallback<OptionsResp>() {
                        @Override
                        public void onFailure(BaseResult result) {
                            super.onFailure(result);
                        }

                        @Override
                        public void onSuccess(OptionsResp response) {
                            options = response;
                            openToolPage(response, toolId, toolName, secuCode, secuAbbr, regNum);
                        }
                    })
                    .start();
        } else {
            openToolPage(options, toolId, toolName, secuCode, secuAbbr, regNum);
        }
    }
    /**
     * toolId -1 opens the fund detail for the given code. Any other id becomes a web tool: the url
     * and share url are built from the studio user id, the studio's newUrl (or url when newUrl is
     * empty) and options.h5Url, and the tool's string form goes in as tool_type. Requires
     * studioDetail.
     */
    private void openToolPage(OptionsResp options, int toolId, String toolName, String secuCode, String secuAbbr, String regNum) {
        Bundle bundle = new Bundle();
        if (toolId == -1) {
            openFundDetail(secuCode, secuAbbr);
        } else {
            String toolUrl = FundToolUtils.getStudioToolUrlByToolId(getStudioUserId(),
                    !TextUtils.isEmpty(studioDetail.studio.newUrl) ? studioDetail.studio.newUrl : studioDetail.studio.url, options.h5Url, toolId);
            bundle.putString("title", toolName);
            bundle.putString("share_url", FundToolUtils.getStudioToolShareUrl(getStudioUserId(),
                    !TextUtils.isEmpty(studioDetail.studio.newUrl) ? studioDetail.studio.newUrl : studioDetail.studio.url,
                    options.h5Url, FundToolUtils.getToolStringByToolId(toolId)));
            bundle.putString("tool_type", FundToolUtils.getToolStringByToolId(toolId));
            bundle.putString("url", toolUrl);
            bundle.putString(EXTRA_STUDIO_USER_ID, getStudioUserId());
            navigateTo(X5WebActivity.class, bundle);
        }
    }
    /**
     * Passes the fund code and name, plus a clues record that tags the visit as product with the
     * studio owner's id; studioDetail must be loaded.
     */
    private void openFundDetail(String secuCode, String secuAbbr) {
        Bundle bundle = new Bundle();
        FundDetailActivity.SimpleFundInfo fundInfo = new FundDetailActivity.SimpleFundInfo(secuCode, secuAbbr);
        CluesUtilInfo cluesUtilInfo = new CluesUtilInfo(this.studioDetail.studio.userId, "product", secuCode);
        bundle.putParcelable("clues_info", cluesUtilInfo);
        bundle.putParcelable("intent_data", fundInfo);
        navigateTo(FundDetailActivity.class, bundle);
    }
    /**
     * Called only from saveBitmapAsync's io-thread subscription; picks a long-image builder from
     * settings. With neither course nor community it draws the plain layout as a poster. Otherwise
     * it takes the rv_common list from a pager fragment's view: item 0 with the main child builder
     * when course is off, and item 1 with the course builder when community is off. With both on,
     * current page 0 uses item 0 and the main child builder, and any other page uses item 1 and
     * the course builder.
     */
    private Bitmap createShareBitmap(String content) {
        if (settings.course || settings.community) {
            BasePagerAdapter adapter = (BasePagerAdapter) getBinding().vpStudio.getAdapter();

            if (!settings.course) {
                RecyclerView recyclerView = adapter.getItem(0).getView().findViewById(R.id.rv_common);
                return createMainChildBitmap(recyclerView, content);
            } else if (!settings.community) {
                RecyclerView recyclerView = adapter.getItem(1).getView().findViewById(R.id.rv_common);
                return createCourseListBitmap(recyclerView, content);
            } else {
                if (getBinding().vpStudio.getCurrentItem() == 0) {
                    RecyclerView recyclerView = adapter.getItem(0).getView().findViewById(R.id.rv_common);
                    return createMainChildBitmap(recyclerView, content);
                } else {
                    RecyclerView recyclerView = adapter.getItem(1).getView().findViewById(R.id.rv_common);
                    return createCourseListBitmap(recyclerView, content);
                }
            }
        } else {
            return createPosterBitmap(content);
        }

    }
    /**
     * Composes a long image: a stack of header snapshots (card, news, tools, banner, products)
     * above the tab strip, then up to six list items rendered offscreen, then a footer with a QR
     * code. height is the header part: moduleTopMargin, plus each present section's height and
     * moduleMargin, plus the tab strip and tabLayoutMargin. Returns null when the list has no
     * adapter.
     */
    @Deprecated
    private Bitmap createMainChildBitmap(RecyclerView recyclerView, String content) {
        Bitmap bitmap = null;

        MainChildAdapter adapter = (MainChildAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            Bitmap topLayoutBitmap = getTopLayoutBitmap();
            Bitmap bgBitmap = getViewBgBitmap(true);
            Bitmap tabLayoutBitmap = getTabLayoutBitmap();

            Bitmap avatarBitmap = getBusinessCardBitmap(true);
            Bitmap newsBitmap = getNewsBitmap(true);
            Bitmap fundToolBitmap = getFundToolBitmap(true);
            Bitmap bannerBitmap = getBannerBitmap(true);
            Bitmap productBitmap = getProductBitmap(true);

            int moduleMargin = getResources().getDimensionPixelSize(R.dimen.studio_module_margin_top);
            int avatarHeight = avatarBitmap != null ? avatarBitmap.getHeight() + moduleMargin : 0;
            int newsHeight = newsBitmap != null ? newsBitmap.getHeight() + moduleMargin : 0;
            int toolHeight = fundToolBitmap != null ? fundToolBitmap.getHeight() + moduleMargin : 0;
            int bannerHeight = bannerBitmap != null ? bannerBitmap.getHeight() + moduleMargin : 0;
            int productHeight = productBitmap != null ? productBitmap.getHeight() + moduleMargin : 0;

            // At most six items are drawn; a list of 10 renders items 0 to 5.
            int itemCount = Math.min(adapter.getData().size(), 6);
            int shareMargin = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_margin);
            int tabLayoutMargin = getResources().getDimensionPixelSize(R.dimen.main_course_margin);

            int moduleTopMargin = getResources().getDimensionPixelSize(R.dimen.studio_margin_1);
            int tabHeight = tabLayoutBitmap.getHeight();
            int height = moduleTopMargin
                    + avatarHeight
                    + newsHeight
                    + bannerHeight
                    + productHeight
                    + toolHeight
                    + tabHeight
                    + tabLayoutMargin;
            int width = recyclerView.getWidth();

            Paint paint = new Paint();

            // Use 1/8th of the available memory for this memory cache.
            final int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;

            // LruCache's default sizeOf counts each entry as 1, so this limit acts as an entry
            // count far above the six stored bitmaps, and nothing is evicted.
            LruCache<String, Bitmap> cache = new LruCache<>(cacheSize);

                // 列表内间距
                int itemMargin = getResources().getDimensionPixelSize(R.dimen.common_margin_start);

                // 列表项宽度
                int childItemWidth = width - itemMargin * 2;
                // 列表项评论区高度
                int commentHeight = getResources().getDimensionPixelSize(R.dimen.course_item_comment_layout_height);
                int spacingLeft = getResources().getDimensionPixelSize(R.dimen.main_community_margin_bottom);
                int spacingTop = getResources().getDimensionPixelSize(R.dimen.common_margin_top);
                int h = height;

                // Each item gets a fresh view holder for its view type, with the data index
                // shifted by the header count to an adapter position. It is bound synchronously,
                // measured at the exact item width with free height, laid out and snapshotted.
                // convertSync may return a banner bitmap, which is drawn onto the item snapshot
                // and then recycled.
                for (int i = 0; i < itemCount; i++) {
                    CustomViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i + adapter.getHeaderLayoutCount()));
                    Bitmap bannerBitmapItem = adapter.convertSync(holder, adapter.getData().get(i));

                    holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(childItemWidth, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());

                    holder.itemView.setDrawingCacheEnabled(true);
                    holder.itemView.buildDrawingCache();
                    Bitmap drawingCache = holder.itemView.getDrawingCache();
                    if (drawingCache != null) {
                        if (bannerBitmapItem != null) {
                            Canvas canvas = new Canvas(drawingCache);
                            // The banner sits spacingLeft from the left and spacingTop above the
                            // bottom comment area. Example: a 600 px snapshot with a 120 px
                            // comment area, a 300 px banner and a 20 px spacingTop puts the banner
                            // top at 600 - 120 - 300 - 20 = 160.
                            canvas.drawBitmap(bannerBitmapItem, spacingLeft, drawingCache.getHeight() - commentHeight - bannerBitmapItem.getHeight() - spacingTop, paint);
                            bannerBitmapItem.recycle();
                        }
                        cache.put(String.valueOf(i), drawingCache);
                    }
                    // h grows by each item's height plus itemMargin, even when that item's
                    // snapshot came back null.
                    h += holder.itemView.getMeasuredHeight() + itemMargin;
                }
            int bottomMargin = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_bottom_height);

                // The canvas width is the list's measured width, and its height is h plus the
                // footer height.
                bitmap = Bitmap.createBitmap(getResources().getDisplayMetrics(), recyclerView.getMeasuredWidth(), h + bottomMargin, Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(bitmap);

                canvas.drawColor(ContextCompat.getColor(this, R.color.app_background_gray));

                // 列表背景
                canvas.drawBitmap(bgBitmap, 0, 0, paint);

                // Sections are stacked top-down with moduleMargin before each present one. The top
                // bar snapshot is drawn afterwards at the origin, over whatever lies beneath it.
                int top = moduleTopMargin;
                if (avatarBitmap != null) {
                    top += moduleMargin;
                    canvas.drawBitmap(avatarBitmap, 0, top, paint);
                    top += avatarBitmap.getHeight();
                }
                if (newsBitmap != null) {
                    top += moduleMargin;
                    canvas.drawBitmap(newsBitmap, itemMargin, top, paint);
                    top += newsBitmap.getHeight();
                }
                if (fundToolBitmap != null) {
                    top += moduleMargin;
                    canvas.drawBitmap(fundToolBitmap, 0, top, paint);
                    top += fundToolBitmap.getHeight();
                }
                if (bannerBitmap != null) {
                    top += moduleMargin;
                    canvas.drawBitmap(bannerBitmap, 0, top, paint);
                    top += bannerBitmap.getHeight();
                }
                if (productBitmap != null) {
                    top += moduleMargin;
                    canvas.drawBitmap(productBitmap, 0, top, paint);
                    top += productBitmap.getHeight();
                }

                // 列表顶部背景区域
                canvas.drawBitmap(topLayoutBitmap, 0, 0, paint);

                // tab 指示条
                canvas.drawBitmap(tabLayoutBitmap, 0, top, paint);

                // List items start at height + tabLayoutMargin, which is two tabLayoutMargin below
                // the tab strip because height already holds one.
                top = height + tabLayoutMargin;

                // 列表内容
                for (int i = 0; i < itemCount; i++) {
                    // Snapshots are drawn in order at itemMargin from the left and recycled right
                    // away; a missing snapshot takes no space.
                    Bitmap bitmapCache = cache.get(String.valueOf(i));

                    if (bitmapCache != null) {
                        canvas.drawBitmap(bitmapCache, itemMargin, top, paint);
                        top += bitmapCache.getHeight() + itemMargin;
                        bitmapCache.recycle();
                    }
                }

                // 列表底部二维码区域
                int bottomHeight = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_bottom_height);
                int bottomHeight2 = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_bottom_height2);

                // Footer: a filled shape whose right edge starts at top and whose left edge starts
                // bottomHeight - bottomHeight2 lower, giving a slanted upper edge. Example:
                // bottomHeight 100 and bottomHeight2 80 put the left corner 20 px below the right
                // one.
                top += shareMargin;
                Path path = new Path();
                path.moveTo(width, top);
                path.lineTo(width, top + bottomHeight);
                path.lineTo(0, top + bottomHeight);
                path.lineTo(0, top + bottomHeight - bottomHeight2);
                path.close();

                paint.setColor(ContextCompat.getColor(this, R.color.course_detail_save_img_top));
                paint.setStyle(Paint.Style.FILL);
                canvas.drawPath(path, paint);

                // 绘制二维码
                int qrWidthHeight = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_code_size);
                // The QR code is generated at qrWidthHeight, scaled to half size, then drawn with
                // its right edge qrRightMargin from the canvas edge. Example: width 1080, size 200
                // and margin 40 put a 100 px code at x = 940.
                Bitmap qrBitmap = QrCodeUtils.createQRCode(content, qrWidthHeight, ErrorCorrectionLevel.L);
                int qrRightMargin = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_margin_right);
                int qrTopMargin = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_margin_top);
                int qrTextRightMargin = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_text_margin_right);

                Matrix matrix = new Matrix();
                matrix.postScale(0.5f, 0.5f);
                qrBitmap = Bitmap.createBitmap(qrBitmap, 0, 0, qrBitmap.getWidth(), qrBitmap.getHeight(), matrix, true);
                canvas.drawBitmap(qrBitmap, width - qrRightMargin - qrWidthHeight / 2.0f, qrTopMargin + top, paint);

                // 绘制二维码文字
                String qrText1 = getString(R.string.course_detail_save_img_text_desc);
                String qrText2 = getString(R.string.course_detail_save_img_text_desc2);
                // 计算宽度
                paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.s12));
                paint.setColor(ContextCompat.getColor(this, R.color.color_sub_text_secondary));
                float qrTextWidth = paint.measureText(qrText1);
                float qrTextWidth2 = paint.measureText(qrText2);
                int qrText1MarginTop = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_text_desc_margin_top);
                int qrText2MarginTop = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_text_desc2_margin_top);
                // Both caption lines are right-aligned at x = width minus the measured text width
                // minus qrTextRightMargin, at fixed offsets below the footer top.
                canvas.drawText(qrText1, width - qrTextWidth - qrTextRightMargin, top + qrText1MarginTop, paint);
                canvas.drawText(qrText2, width - qrTextWidth2 - qrTextRightMargin, top + qrText2MarginTop, paint);

            }
        return bitmap;
    }

    /**
     * Same composition as createMainChildBitmap, but the list is a two-column course grid with
     * fixed-height cells; up to six items are drawn in rows of two.
     */
    @Deprecated
    private Bitmap createCourseListBitmap(RecyclerView recyclerView, String content) {
        Bitmap bitmap = null;

        CourseAdapter courseAdapter = (CourseAdapter) recyclerView.getAdapter();
        if (courseAdapter != null) {

            Bitmap topLayoutBitmap = getTopLayoutBitmap();
            // The header snapshots come from the tabbed binding in every case, since this builder
            // serves the pager path.
            Bitmap bgBitmap = getViewBgBitmap(true);
            Bitmap tabLayoutBitmap = getTabLayoutBitmap();

            Bitmap avatarBitmap = getBusinessCardBitmap(true);
            Bitmap newsBitmap = getNewsBitmap(true);
            Bitmap fundToolBitmap = getFundToolBitmap(true);
            Bitmap bannerBitmap = getBannerBitmap(true);
            Bitmap productBitmap = getProductBitmap(true);

            int moduleMargin = getResources().getDimensionPixelSize(R.dimen.studio_module_margin_top);
            int avatarHeight = avatarBitmap != null ? avatarBitmap.getHeight() + moduleMargin : 0;
            int newsHeight = newsBitmap != null ? newsBitmap.getHeight() + moduleMargin : 0;
            int toolHeight = fundToolBitmap != null? fundToolBitmap.getHeight() + moduleMargin : 0;
            int bannerHeight = bannerBitmap != null ? bannerBitmap.getHeight() + moduleMargin : 0;
            int productHeight = productBitmap != null ? productBitmap.getHeight() + moduleMargin : 0;

            int itemCount = Math.min(courseAdapter.getData().size(), 6);
            int shareMargin = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_margin);
            int tabLayoutMargin = getResources().getDimensionPixelSize(R.dimen.main_course_margin);

            int moduleTopMargin = getResources().getDimensionPixelSize(R.dimen.studio_margin_1);
            int tabHeight = tabLayoutBitmap.getHeight();
            int height = moduleTopMargin
                    + avatarHeight
                    + newsHeight
                    + toolHeight
                    + bannerHeight
                    + productHeight
                    + tabHeight
                    + tabLayoutMargin;

            int width = recyclerView.getWidth();

            Paint paint = new Paint();

            // Use 1/8th of the available memory for this memory cache.
            final int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;

            LruCache<String, Bitmap> cache = new LruCache<>(cacheSize);

            // 列表内间距
            int itemMargin = getResources().getDimensionPixelSize(R.dimen.customer_analyse_margin_top);
            // Each cell is half the width left after both outer margins and a 2 * itemMargin gap.
            // Example: a 1080 px list, marginLeft 30 and itemMargin 10 give (1080 - 60 - 20) / 2 =
            // 500.
            int marginLeft = getResources().getDimensionPixelSize(R.dimen.common_margin_start);

            // 列表项宽度（两列）
            int childItemWidth = (recyclerView.getWidth() - marginLeft * 2 - itemMargin * 2) / 2;
            // 列表项高度
            int childItemHeight = getResources().getDimensionPixelSize(R.dimen.course_item_height);

            int h = height;
            for (int i = 0; i < itemCount; i++) {

                // The holder is created from the data index's view type plus the header count,
                // then bound synchronously and measured at the exact cell size.
                CustomViewHolder holder = courseAdapter.createViewHolder(recyclerView, courseAdapter.getItemViewType(i) + courseAdapter.getHeaderLayoutCount());
                courseAdapter.convertSync(holder, courseAdapter.getData().get(i));
                holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(childItemWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(childItemHeight, View.MeasureSpec.EXACTLY));
                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());

                holder.itemView.setDrawingCacheEnabled(true);
                holder.itemView.buildDrawingCache();
                Bitmap drawingCache = holder.itemView.getDrawingCache();
                if (drawingCache != null) {
                    cache.put(String.valueOf(i), drawingCache);
                }
                // 两列布局，只在每行第一项累加高度
                if (i % 2 == 0) {
                    h += holder.itemView.getMeasuredHeight() + itemMargin * 2;
                    LogUtils.d("MeasureSpec", "i=" + i + " itemHeight=" + holder.itemView.getMeasuredHeight());
                    LogUtils.d("MeasureSpec", "i=" + i + " height=" + h);
                }
            }
            int bottomMargin = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_bottom_height);

            bitmap = Bitmap.createBitmap(getResources().getDisplayMetrics(), recyclerView.getMeasuredWidth(), h + bottomMargin, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);

            canvas.drawColor(ContextCompat.getColor(this, R.color.app_background_gray));

            // 列表背景
            canvas.drawBitmap(bgBitmap, 0, 0, paint);

            int top = moduleTopMargin;
            if (avatarBitmap != null) {
                top += moduleMargin;
                canvas.drawBitmap(avatarBitmap, 0, top, paint);
                top += avatarBitmap.getHeight();
            }
            if (newsBitmap != null) {
                top += moduleMargin;
                canvas.drawBitmap(newsBitmap, marginLeft, top, paint);
                top += newsBitmap.getHeight();
            }
            if (fundToolBitmap != null) {
                top += moduleMargin;
                canvas.drawBitmap(fundToolBitmap, 0, top, paint);
                top += fundToolBitmap.getHeight();
            }
            if (bannerBitmap != null) {
                top += moduleMargin;
                canvas.drawBitmap(bannerBitmap, 0, top, paint);
                top += bannerBitmap.getHeight();
            }
            if (productBitmap != null) {
                top += moduleMargin;
                canvas.drawBitmap(productBitmap, 0, top, paint);
                top += productBitmap.getHeight();
            }

            // 列表顶部背景区域
            canvas.drawBitmap(topLayoutBitmap, 0, 0, paint);

            // tab 指示条
            canvas.drawBitmap(tabLayoutBitmap, 0, top, paint);

            // leftTop is where the next row starts and rightTop is the top of the current row.
            // Even items start a row at leftTop and move it down by their height plus 2 *
            // itemMargin; odd items draw at rightTop, in the same row. Trace with 300 px cells,
            // itemMargin 10 and a start of 1000: item 0 at 1000 with leftTop then 1320, item 1 at
            // 1000, item 2 at 1320. Odd items sit at x = marginLeft + cell width + 2 * itemMargin,
            // which is 550 with the sizes above.
            int leftTop = height + tabLayoutMargin;
            int rightTop = leftTop;

            // 列表内容
            for (int i = 0; i < itemCount; i++) {
                Bitmap bitmapCache = cache.get(String.valueOf(i));

                LogUtils.d("drawBitmap", "i=" + i + " iHeight=" + leftTop);

                if (bitmapCache != null) {
                    // 偶数项画在左列，奇数项画在右列
                    canvas.drawBitmap(bitmapCache, i%2==0?marginLeft:(marginLeft+ childItemWidth + itemMargin * 2), i%2==0?leftTop:rightTop, paint);
                    int nextTop = i%2==0?leftTop + bitmapCache.getHeight() + itemMargin * 2 : leftTop;
                    LogUtils.d("drawBitmap", "bitmap.getHeight()=" + bitmapCache.getHeight() + " bitmap.getWidth()=" + bitmapCache.getWidth());

                    bitmapCache.recycle();
                    rightTop = leftTop;
                    leftTop = nextTop;
                }
            }
            // The footer starts below the last row; after an even last item, leftTop already
            // includes that row's height.
            top = leftTop;

            // 列表底部二维码区域
            int bottomHeight = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_bottom_height);
            int bottomHeight2 = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_bottom_height2);

            top += shareMargin;
            Path path = new Path();
            path.moveTo(width, top);
            path.lineTo(width, top + bottomHeight);
            path.lineTo(0, top + bottomHeight);
            path.lineTo(0, top + bottomHeight - bottomHeight2);
            path.close();

            paint.setColor(ContextCompat.getColor(this, R.color.course_detail_save_img_top));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);

            // 绘制二维码
            int qrWidthHeight = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_code_size);
            Bitmap qrBitmap = QrCodeUtils.createQRCode(content, qrWidthHeight, ErrorCorrectionLevel.L);
            int qrRightMargin = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_margin_right);
            int qrTopMargin = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_margin_top);
            int qrTextRightMargin = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_text_margin_right);

            Matrix matrix = new Matrix();
            matrix.postScale(0.5f, 0.5f);
            qrBitmap = Bitmap.createBitmap(qrBitmap, 0, 0, qrBitmap.getWidth(), qrBitmap.getHeight(), matrix, true);
            canvas.drawBitmap(qrBitmap, width - qrRightMargin - qrWidthHeight / 2.0f, qrTopMargin + top, paint);

            // 绘制二维码文字
            String qrText1 = getString(R.string.course_detail_save_img_text_desc);
            String qrText2 = getString(R.string.course_detail_save_img_text_desc2);
            // 计算宽度
            paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.s12));
            paint.setColor(ContextCompat.getColor(this, R.color.color_sub_text_secondary));
            float qrTextWidth = paint.measureText(qrText1);
            float qrTextWidth2 = paint.measureText(qrText2);
            int qrText1MarginTop = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_text_desc_margin_top);
            int qrText2MarginTop = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_text_desc2_margin_top);
            canvas.drawText(qrText1, width - qrTextWidth - qrTextRightMargin, top + qrText1MarginTop, paint);
            canvas.drawText(qrText2, width - qrTextWidth2 - qrTextRightMargin, top + qrText2MarginTop, paint);
        }

        return bitmap;
    }
    /**
     * Poster for the plain layout: snapshots of its card (held in bannerBitmap), news, tools,
     * banner (held in adBitmap) and products, stacked under the main top bar and followed by the
     * QR footer. The width is the screen width. height is moduleTopMargin, plus each present
     * section with moduleMargin, plus tabLayoutMargin, and the footer is added below that.
     */
    private Bitmap createPosterBitmap(String content) {
        Bitmap topLayoutBitmap = getTopLayoutBitmap();
        Bitmap bgBitmap = getViewBgBitmap(false);
        Bitmap bannerBitmap = getBusinessCardBitmap(false);
        Bitmap tvDiaryBitmap = getNewsBitmap(false);
        Bitmap fundToolBitmap = getFundToolBitmap(false);
        Bitmap adBitmap = getBannerBitmap(false);
        Bitmap recommendBitmap = getProductBitmap(false);


        int moduleMargin = getResources().getDimensionPixelSize(R.dimen.studio_module_margin_top);
        int bannerHeight = bannerBitmap != null ? bannerBitmap.getHeight() + moduleMargin : 0;
        int tvDiaryHeight = tvDiaryBitmap != null ? tvDiaryBitmap.getHeight() + moduleMargin : 0;
        int fundToolHeight = fundToolBitmap != null ? fundToolBitmap.getHeight() + moduleMargin : 0;
        int adHeight = adBitmap != null ? adBitmap.getHeight() + moduleMargin : 0;
        int recommendHeight = recommendBitmap != null ? recommendBitmap.getHeight() + moduleMargin : 0;
        int tabLayoutMargin = getResources().getDimensionPixelSize(R.dimen.main_course_margin);

        int moduleTopMargin = getResources().getDimensionPixelSize(R.dimen.studio_margin_1);
        int height = moduleTopMargin
                + bannerHeight
                + tvDiaryHeight
                + fundToolHeight
                + adHeight
                + recommendHeight
                + tabLayoutMargin;
        int width = ScreenUtils2.getScreenWidth();

        Paint paint = new Paint();

        // 图片大小计算
        int bottomHeight = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_bottom_height);
        int bottomHeight2 = getResources().getDimensionPixelSize(R.dimen.course_detail_save_img_bottom_height2);

        // 申请bitmap
        Bitmap bitmap = Bitmap.createBitmap(getResources().getDisplayMetrics(), width, height + bottomHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        canvas.drawColor(ContextCompat.getColor(this, R.color.app_background_gray));

        // 列表背景
        canvas.drawBitmap(bgBitmap, 0, 0, paint);

        int top = moduleTopMargin;
        if (bannerBitmap != null) {
            top += moduleMargin;
            canvas.drawBitmap(bannerBitmap, 0, top, paint);
            top += bannerBitmap.getHeight();
        }
        if (tvDiaryBitmap != null) {
            // Only the news snapshot is inset by the start margin; the other sections are drawn
            // from x = 0.
            int marginStart = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
            top += moduleMargin;
            canvas.drawBitmap(tvDiaryBitmap, marginStart, top, paint);
            top += tvDiaryBitmap.getHeight();
        }
        if (fundToolBitmap != null) {
            top += moduleMargin;
            canvas.drawBitmap(fundToolBitmap, 0, top, paint);
            top += fundToolBitmap.getHeight();
        }
        if (adBitmap != null) {
            top += moduleMargin;
            canvas.drawBitmap(adBitmap, 0, top, paint);
            top += adBitmap.getHeight();
        }
        if (recommendBitmap != null) {
            top += moduleMargin;
            canvas.drawBitmap(recommendBitmap, 0, top, paint);
            top += recommendBitmap.getHeight();
        }

        // 列表顶部背景区域
        canvas.drawBitmap(topLayoutBitmap, 0, 0, paint);

        // The footer begins exactly at height, so it fills the extra bottomHeight rows of the
        // canvas.
        top = height;

        // 底部二维码区域
        Path path = new Path();
        path.moveTo(width, top);
        path.lineTo(width, top + bottomHeight);
        path.lineTo(0, top + bottomHeight);
        path.lineTo(0, top + bottomHeight - bottomHeight2);
        path.close();

        paint.setColor(ContextCompat.getColor(this, R.color.course_detail_save_img_top));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);

        // 绘制二维码
        int qrWidthHeight = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_code_size);
        Bitmap qrBitmap = QrCodeUtils.createQRCode(content, qrWidthHeight, ErrorCorrectionLevel.L);
        int qrRightMargin = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_margin_right);
        int qrTopMargin = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_margin_top);
        int qrTextRightMargin = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_text_margin_right);

        Matrix matrix = new Matrix();
        matrix.postScale(0.5f, 0.5f);
        qrBitmap = Bitmap.createBitmap(qrBitmap, 0, 0, qrBitmap.getWidth(), qrBitmap.getHeight(), matrix, true);
        canvas.drawBitmap(qrBitmap, width - qrRightMargin - qrWidthHeight / 2.0f, qrTopMargin + top, paint);

        // 绘制二维码文字
        String qrText1 = getString(R.string.course_detail_save_img_text_desc);
        String qrText2 = getString(R.string.course_detail_save_img_text_desc2);
        // 计算宽度
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.s12));
        paint.setColor(ContextCompat.getColor(this, R.color.color_sub_text_secondary));
        float qrTextWidth = paint.measureText(qrText1);
        float qrTextWidth2 = paint.measureText(qrText2);
        int qrText1MarginTop = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_text_desc_margin_top);
        int qrText2MarginTop = getResources().getDimensionPixelSize(R.dimen.course_detail_save_qr_text_desc2_margin_top);
        canvas.drawText(qrText1, width - qrTextWidth - qrTextRightMargin, top + qrText1MarginTop, paint);
        canvas.drawText(qrText2, width - qrTextWidth2 - qrTextRightMargin, top + qrText2MarginTop, paint);

        return bitmap;
    }
    // 生成分享长图并保存到相册
    @Deprecated
    private void saveBitmapAsync(String content) {
        // The image is composed on the io scheduler, and the subscription is dropped at ON_STOP,
        // so a result that arrives after the activity stops is not delivered. A null image becomes
        // an error and shows the save-failed toast. Saving runs on the main thread, with
        // saveImageToGallery below Android Q and saveImageToGallery2 from Q on.
        Observable
                .create(new ObservableOnSubscribe<Bitmap>() {

                    @Override
                    public void subscribe(ObservableEmitter<Bitmap> emitter) {
                        Bitmap bitmap = createShareBitmap(content);
                        if (bitmap!= null) {
                            emitter.onNext(bitmap);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new Exception("bitmap is null"));
                        }

                    }
                })
                .subscribeOn(Schedulers.io())
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_STOP))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Bitmap>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                    }

                    @Override
                    public void onNext(@NonNull Bitmap bitmap) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            ImageUtils.saveImageToGallery(StudioActivity.this, bitmap);
                        } else {
                            ImageUtils.saveImageToGallery2(StudioActivity.this, bitmap);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        showToast(getString(R.string.save_file_failed));
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Requests storage read and write at runtime. On grant it composes and saves the long image;
     * on denial PermissionUtils checks the always-denied case.
     */
    @Deprecated
    private void saveImageWithPermission(String content) {
        AndPermission
                .with(this)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        saveBitmapAsync(content);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        PermissionUtils.checkAlwaysDenied(StudioActivity.this, permissions);
                    }
                })
                .start();
    }
    /**
     * Saves the share panel's bottom area to the gallery, picking the helper by API level as
     * saveBitmapAsync does, and then toggles the share panel through showShareOptions.
     */
    private void saveAndShare(String content) {
        // 向相册中保存名片图片
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            ImageUtils.saveImageToGallery(this, captureHeaderBitmap());
        else
            ImageUtils.saveImageToGallery2(this, captureHeaderBitmap());
        showShareOptions(content);
    }
    /**
     * Renders flBottom at its current on-screen size; a panel that was never laid out has width
     * and height 0.
     */
    private Bitmap captureHeaderBitmap() {
        FrameLayout clShareContainer = getBinding().layoutCardShare.flBottom;
        return ImageUtils.createBitmap(clShareContainer, clShareContainer.getWidth(), clShareContainer.getHeight());
    }
    /**
     * Replaces the refresh content with a skeleton list and clears refreshContentBound so that the
     * first tabbed response installs the real container. The skeleton is inflated against
     * clContainer's parent only to get layout params, and it holds five SkeletonBean entries with
     * the codes 300 to 304 for SkeletonAdapter.
     */
    private void showSkeleton() {
        refreshContentBound = false;
        LayoutInflater inflater = getLayoutInflater();
        ViewGroup parent = (ViewGroup) getBinding().clContainer.getParent();
        View child = inflater.inflate(R.layout.layout_skeleton, parent, false);
        RecyclerView rvLoading = child.findViewById(R.id.rv_loading);
        rvLoading.setLayoutManager(new LinearLayoutManager(this));
        List<MultiItemEntity> objs = new ArrayList<>();
        objs.add(new SkeletonBean(300));
        objs.add(new SkeletonBean(301));
        objs.add(new SkeletonBean(302));
        objs.add(new SkeletonBean(303));
        objs.add(new SkeletonBean(304));
        rvLoading.setAdapter(new SkeletonAdapter(objs));

        getBinding().srlStudio.setRefreshContent(child);
    }

    /**
     * Replaces the content with an empty state only when no studio has ever loaded, so a failed
     * refresh keeps the last good page. No network shows the network error text and icon, a 404
     * shows the studio-closed text, and any other error shows a generic not-found text.
     */
    private void showEmptyState(int errorCode) {
        if (studioDetail == null) {
            LayoutInflater inflater = getLayoutInflater();
            ViewGroup parent = (ViewGroup) getBinding().clContainer.getParent();
            View child = inflater.inflate(R.layout.layout_empty, parent, false);
            TextView textView = child.findViewById(R.id.tv_empty);
            if (errorCode == ErrorCodes.ERROR_NO_NETWORK) {
                textView.setText("网络异常");
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.icon_default_network_error, 0, 0);
            } else {
                textView.setText(errorCode == ErrorCodes.HTTP_NOT_FOUND ? getString(R.string.studio_closed) : "当前页面走丢了");
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_empty_not_found, 0, 0);
            }
            getBinding().srlStudio.setRefreshContent(child);
        }
    }
    /**
     * Builds the share actions: WeChat session and timeline links titled with the studio name and
     * described by the introduction, or by the name when the introduction is empty. Then comes the
     * screenshot action, plus the settings action for the owner. options must be loaded, which
     * loadOptionsAndShare ensures.
     */
    private void showShareDialog() {
        if (studioDetail == null) {
            return;
        }
        List<IShareAction> shareActions = new ArrayList<>();
        String newUrl = !TextUtils.isEmpty(studioDetail.studio.newUrl) ? studioDetail.studio.newUrl : studioDetail.studio.url;
        // The link is h5Url + "/" + newUrl, falling back to url, and then to the user id when both
        // are empty. Example: an empty newUrl and a url of abc give h5Url/abc.
        String url = options.h5Url + "/" + (TextUtils.isEmpty(newUrl) ? studioDetail.studio.userId : newUrl);
        // Without a logo url, both WeChat actions get the bundled share icon decoded from
        // resources.
        if (TextUtils.isEmpty(studioDetail.studio.logoUrl)) {
            Bitmap defaultLogo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_studio_share);
            WxSessionShareAction sessionAction = new WxSessionShareAction(this, url, studioDetail.studio.name, !TextUtils.isEmpty(studioDetail.studio.introduction) ? studioDetail.studio.introduction : studioDetail.studio.name, defaultLogo);
            shareActions.add(sessionAction);
            WxCircleShareAction circleShareAction = new WxCircleShareAction(this, url, studioDetail.studio.name, !TextUtils.isEmpty(studioDetail.studio.introduction) ? studioDetail.studio.introduction : studioDetail.studio.name, defaultLogo);
            shareActions.add(circleShareAction);
        } else {
            WxSessionShareAction sessionAction = new WxSessionShareAction(this, url, studioDetail.studio.name, !TextUtils.isEmpty(studioDetail.studio.introduction) ? studioDetail.studio.introduction : studioDetail.studio.name, studioDetail.studio.logoUrl);
            shareActions.add(sessionAction);
            WxCircleShareAction circleShareAction = new WxCircleShareAction(this, url, studioDetail.studio.name, !TextUtils.isEmpty(studioDetail.studio.introduction) ? studioDetail.studio.introduction : studioDetail.studio.name, studioDetail.studio.logoUrl);
            shareActions.add(circleShareAction);
        }

        shareActions.add(new ScreenShotAction());
        if (NiujiApp.getApp().getNiujiUserId().equals(studioDetail.studio.userId))
            shareActions.add(new StudioSetAction());

        DialogHelper.showShareDialog(this, shareActions, new IShareAction.ShareClick() {
            @Override
            public boolean onAction(int actionType) {
                // The screenshot action opens the card share panel with the link as its QR
                // content; the settings action opens the studio settings editor.
                if (actionType == ScreenShotAction.TYPE_SCREEN_SHOT) {
                    showShareOptions(url);
                } else if (actionType == StudioSetAction.TYPE_STUDIO_SET) {
                    navigateTo(NewStudioSettingActivity.class);
                }
                return false;
            }
        });
    }
    /**
     * Toggles the card share panel. Each call reinstalls one debounced listener on the panel
     * views, then hides the panel if its content is visible and shows it otherwise. The listener
     * handles the wx, circle, save, background and cancel ids and toggles the panel after each
     * action.
     */
    private void showShareOptions(String content) {
        // 显示或收起名片分享面板
        DebouncedClickListener debouncedClickListener = new DebouncedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_share_wx) {
                    share2Session(content);
                    showShareOptions(content);
                } else if (v.getId() == R.id.tv_share_circle) {
                    share2Circle(content);
                    showShareOptions(content);
                } else if (v.getId() == R.id.tv_share_save) {
                    saveAndShare(content);
                    showShareOptions(content);
                } else if (v.getId() == R.id.bg_share || v.getId() == R.id.tv_cancel) {
                    // click any where to dismiss share dialog
                    showShareOptions(content);
                }
            }
        });
        getBinding().layoutCardShare.tvName.setOnClickListener(debouncedClickListener);

        getBinding().layoutCardShare.backgroundView.setOnClickListener(debouncedClickListener);

        getBinding().layoutCardShare.flBottom.setOnClickListener(debouncedClickListener);

        getBinding().layoutCardShare.flMiddle.setOnClickListener(debouncedClickListener);

        getBinding().layoutCardShare.tvName.setOnClickListener(debouncedClickListener);
        getBinding().layoutCardShare.tvPhone.setOnClickListener(debouncedClickListener);
        getBinding().layoutCardShare.tvTitle.setOnClickListener(debouncedClickListener);
        getBinding().layoutCardShare.tvCompany.setOnClickListener(debouncedClickListener);

        // Hide: the background and the bottom part fade out while the middle slides down by its
        // height over 300 ms. The content turns GONE only when the animation stops, so it stays
        // VISIBLE during the fade.
        if (getBinding().layoutCardShare.contentLayout.getVisibility() == View.VISIBLE) {
            ViewAnimator
                    .animate(getBinding().layoutCardShare.backgroundView)
                    .alpha(1.0f, 0.0f)
                    .duration(300)
                    .andAnimate(getBinding().layoutCardShare.flMiddle)
                    .translationY(0, getBinding().layoutCardShare.flMiddle.getHeight())
                    .andAnimate(getBinding().layoutCardShare.flBottom)
                    .alpha(1.0f, 0.0f)
                    .onStart(new AnimationListener.Start() {
                        @Override
                        public void onStart() {
                        }
                    })
                    .onStop(new AnimationListener.Stop() {
                        @Override
                        public void onStop() {
                            getBinding().layoutCardShare.contentLayout.setVisibility(View.GONE);
                        }
                    })
                    .start();
        } else {
            // Can't compute height when set visibility gone
            getBinding().layoutCardShare.flMiddle.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // Show: the middle slides up from its measured height to 0 while the background and
            // the bottom part fade in. The content becomes VISIBLE and the QR code is drawn at
            // animation start, so the panel and the code appear together.
            ViewAnimator
                    .animate(getBinding().layoutCardShare.backgroundView)
                    .alpha(0.0f, 1.0f)
                    .andAnimate(getBinding().layoutCardShare.flMiddle)
                    .translationY(getBinding().layoutCardShare.flMiddle.getMeasuredHeight(), 0)
                    .andAnimate(getBinding().layoutCardShare.flBottom)
                    .alpha(0.0f, 1.0f)
                    .duration(300)
                    .onStart(new AnimationListener.Start() {
                        @Override
                        public void onStart() {
                            getBinding().layoutCardShare.contentLayout.setVisibility(View.VISIBLE);
                            createQrCode(content);
                        }
                    })
                    .start();
        }

    }
    /**
     * Draws the content as a QR code into the panel's avatar image; empty content leaves the
     * previous image in place.
     */
    public void createQrCode(String content) {
        if (!TextUtils.isEmpty(content)) {
            Bitmap qrBitmap = QrCodeUtils.createQRCode(content, getResources().getDimensionPixelSize(R.dimen.create_poster_qr_code_size), ErrorCorrectionLevel.L);
            getBinding().layoutCardShare.avatar.setImageBitmap(qrBitmap);
        }

    }

    /**
     * Sends a snapshot of the panel bottom to WeChat, with true for a chat and false for the
     * timeline, then toggles the panel.
     */
    public void share2Session(final String content) {
        WeChatShareUtils.shareBitmap(this, captureHeaderBitmap(), true);
        showShareOptions(content);
    }
    public void share2Circle(final String content) {
        WeChatShareUtils.shareBitmap(this, captureHeaderBitmap(), false);
        showShareOptions(content);
    }

    /**
     * The studio owner's inquiry status, stored by checkDiagnose with showChat false.
     */
    private CheckDiagnoseResp diagnoseStatus;
    /**
     * The viewer's own inquiry status. startInquiry reads it to refuse while the viewer's own
     * inquiries are switched on, and startDiagnose fetches it while it is still null.
     */
    private CheckDiagnoseResp chatDiagnose;
    private MainChildUserToolAdapter toolAdapter;
    private MainChildUserToolAdapter normalToolAdapter;
    private StudioProductAdapter productAdapter;
    /**
     * The last morning news response, read by onNewsClick.
     */
    private MorningNewsResp morningNews;
    /**
     * Cached options response shared by the web tools, sharing and the inquiry flow; filled the
     * first time it is needed.
     */
    private OptionsResp options;
    /**
     * Detail from the last successful load. It is null until then and is dereferenced by most
     * click handlers.
     */
    private StudioDetailResp studioDetail;
    /**
     * Fetches whether the given user has inquiries open. With startInquiry true, a loading
     * indicator is shown and kept after success so the inquiry flow can continue under it; a
     * failure dismisses it. showChat true stores the viewer's status, then either starts the
     * inquiry, re-checks the studio if the viewer's inquiries are off, or else hides chat,
     * diagnose and their spacer. showChat false stores the studio's status: off shows chat and
     * hides diagnose, on does the reverse.
     */
    private void checkDiagnose(String userId, boolean showChat, boolean startInquiry) {
        RetrofitHelper.RequestBuilder requestBuilder = RetrofitHelper.with(StudioActivity.this);
        if (startInquiry) {
            requestBuilder.showLoading()
                    .notDismissLoadingWhenSuccess();
        }
        requestBuilder.get("api/general/is-open-inquiries/{userId}".replace("{userId}", userId))
                .callback(new BaseResponseCallback<CheckDiagnoseResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        dismissLoading();
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(CheckDiagnoseResp data) {
                        if (showChat) {
                            StudioActivity.this.chatDiagnose = data;
                            if (startInquiry) {
                                startInquiry();
                            } else {
                                dismissLoading();
                                if (data == null || data.data == null || !data.data.status) {
                                    // 再查询工作室自身的问诊状态
                                    checkDiagnose(getStudioUserId(), false, false);
                                } else {
                                    // 自己已开启问诊时隐藏聊天与问诊入口
                                    getBinding().tvChat.setVisibility(View.GONE);
                                    getBinding().tvDiagnose.setVisibility(View.GONE);
                                    getBinding().spaceChat.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            StudioActivity.this.dismissLoading();
                            StudioActivity.this.diagnoseStatus = data;
                            if (data == null || data.data == null || !data.data.status) {
                                // 未开启问诊时显示聊天入口
                                getBinding().tvChat.setVisibility(View.VISIBLE);
                                getBinding().tvDiagnose.setVisibility(View.GONE);
                            } else {
                                // 问诊打开时显示入口
                                getBinding().tvChat.setVisibility(View.GONE);
                                getBinding().tvDiagnose.setVisibility(View.VISIBLE);
                            }
                            getBinding().spaceChat.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .start();
    }
    /**
     * Shows the share dialog at once when options are cached; otherwise it loads them first, and a
     * failed load shows nothing.
     */
    private void loadOptionsAndShare() {
        if (options != null) {
            showShareDialog();
        } else {
            RetrofitHelper.with(StudioActivity.this)
                    .get("api/general/options")
                    .showLoading()
                    .callback(new BaseResponseCallback<OptionsResp>() {
                        @Override
                        public void onFailure(BaseResult result) {
                            super.onFailure(result);
                        }

                        @Override
                        public void onSuccess(OptionsResp response) {
                            options = response;
                            showShareDialog();
                        }
                    })
                    .start();
        }
    }
    /**
     * Loads the studio's morning news by studio url into morningNews. A null response hides the
     * tabbed layout's news row, whichever layout asked. Failures are ignored and keep the current
     * state.
     */
    private void loadMorningNewsFor(String studioUrl, boolean mainChild) {
        RetrofitHelper.with(this)
                .get("api/general/adviser/{id}/morning-news".replace("{id}", studioUrl))
                .callback(new BaseResponseCallback<MorningNewsResp>() {
                    @Override
                    public void onSuccess(MorningNewsResp response) {
                        morningNews = response;

                        if (response != null) {
                            bindMorningNews(response, mainChild);
                        } else {
                            getBinding().llNews.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                    }
                })
                .start();
    }
    /**
     * The registration number takes the place of a fund code in SimpleFundInfo.
     */
    private void openPrivateFund(String regNum, String productNameAbbr) {
        Bundle bundle = new Bundle();
        FundDetailActivity.SimpleFundInfo fundInfo = new FundDetailActivity.SimpleFundInfo(regNum, productNameAbbr);
        bundle.putParcelable("intent_data", fundInfo);
        navigateTo(PrivateFundDetailActivity.class, bundle);
    }
    /**
     * Opens the studio info screen with the studio's user id; does nothing when the detail has no
     * studio section.
     */
    private void openStudioInfo() {
        if (studioDetail.studio == null)
            return;

        Bundle bundle = new Bundle();
        bundle.putString("intent_data", studioDetail.studio.userId);
        navigateTo(StudioInfoActivity.class, bundle);
    }
    /**
     * Builds the H5 enquiry page url from options.h5Url with the studio's user id, name, url and
     * chat name, each Uri-encoded, plus the user token. status is appended only when it is not -1;
     * for example, status 2 ends the url with &status=2. The title and a CommitDiagnoseBean
     * holding the chat name and studio name go along to the web screen.
     */
    private void openEnquiryPage(int status) {
        String h5Url = options.h5Url;
        StringBuilder builder = new StringBuilder(h5Url)
                .append("/pages/workRoom/enquiry/index")
                .append("?")
                .append("user_id=")
                .append(Uri.encode(studioDetail.studio.userId))
                .append("&")
                .append("studioName=")
                .append(Uri.encode(studioDetail.studio.name))
                .append("&")
                .append("studioId=")
                .append(Uri.encode(studioDetail.studio.url))
                .append("&")
                .append("imName=")
                .append(Uri.encode(studioDetail.studio.item.chatName))
                .append("&")
                .append("token=")
                .append(NiujiApp.getApp().getUserToken());
        if (status != -1) {
            builder.append("&status=")
                   .append(status);
        }
        String url = builder.toString();

        Bundle bundle = new Bundle();
        bundle.putString("title", "向" + studioDetail.studio.name + "提问");
        bundle.putString("url", url);
        bundle.putSerializable("diagnose_data", new CommitDiagnoseBean(studioDetail.studio.item.chatName, checkEmptyText(studioDetail.studio.name)));
        navigateTo(X5WebActivity.class, bundle);
    }

    /**
     * Asks whether an inquiry from the viewer to this studio exists. The loading indicator
     * survives success so that requestInquiryCheck can close it.
     */
    private void checkInquiry() {
        RetrofitHelper.with(this)
                .get("api/general/inquiry-check")
                .param("from_user_id", NiujiApp.getApp().getNiujiUserId())
                .param("to_user_id", getStudioUserId())
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .callback(new BaseResponseCallback<InquiryCheckResp>() {
                    @Override
                    public void onSuccess(InquiryCheckResp data) {
                        StudioActivity.this.requestInquiryCheck(data);
                    }
                })
                .start();
    }
    /**
     * Refuses with a toast when the viewer's own inquiries are on; otherwise checks for an
     * existing inquiry. With no stored viewer status, it just closes the loading indicator.
     */
    private void startInquiry() {
        if (chatDiagnose != null) {
            if (chatDiagnose.data.status) {
                dismissLoading();
                showToast(getString(R.string.studio_disable_chat_diagnose_open));
                return;
            }
            checkInquiry();
        } else {
            dismissLoading();
        }
    }
    /**
     * handleInquiryCheck needs options for the web page. With options cached, the loading
     * indicator is closed and the result handled; otherwise options are fetched first under a new
     * loading indicator.
     */
    private void requestInquiryCheck(InquiryCheckResp inquiryCheckResp) {
        if(options !=null){
            dismissLoading();
            handleInquiryCheck(inquiryCheckResp);
            return;
        }
        RetrofitHelper.with(this)
                .get("api/general/options")
                .showLoading()
                .callback(new BaseResponseCallback<OptionsResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(OptionsResp response) {
                        options = response;

                        handleInquiryCheck(inquiryCheckResp);
                    }
                })
                .start();
    }
    /**
     * An inquiry record (isInquiry 1) in status 0 or 1 opens the IM diagnose chat as a
     * non-teacher, carrying that status. Anything else opens the web enquiry page, passing the
     * status only for a record: isInquiry 1 with status 3 sends 3, while no record sends -1, so no
     * status parameter is added.
     */
    private void handleInquiryCheck(InquiryCheckResp data) {
        if (data != null && data.data != null && data.data.isInquiry == 1 && (data.data.status == 0 || data.data.status == 1)) {
            DiagnoseInfo diagnoseInfo = new DiagnoseInfo();
            diagnoseInfo.isTeacher = false;
            diagnoseInfo.status = data.data.status;
            IMHelper.INSTANCE.startDiagnoseChat(this,
                    studioDetail.studio.item.chatName,
                    checkEmptyText(studioDetail.studio.name),
                    diagnoseInfo);
        } else {

            openEnquiryPage(data != null && data.data != null ? (data.data.isInquiry == 1 ? data.data.status : -1) : -1);
        }
    }

    /**
     * Records the account-open visit with the banner's extendId as code_id and type 1; only after
     * success does the given url open in the web screen.
     */
    private void openAccountWeb(String studioId, String url) {
        RetrofitHelper.with(this)
                .post("api/general/account-open-aggregations")
                .showLoading()
                .param("code_id", studioId)
                .param("type", 1)
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult response) {

                        Bundle bundle = new Bundle();
                        bundle.putString("title", "开户");
                        bundle.putString("url", url);
                        navigateTo(X5WebActivity.class, bundle);
                    }
                })
                .start();

    }

    /**
     * Shows the coupon dialog unless the response carries a message, which is shown as a toast
     * instead. Dates are reformatted when present. Validity type 1 uses the custom validity text;
     * other types need both dates or show an empty line. The amount arrives in hundredths and is
     * divided by 100.
     */
    private void showCouponDialog(final CouponDetailResp detailResp) {
        if (!TextUtils.isEmpty(detailResp.getMessage())) {
            showToast(detailResp.getMessage());
            return;
        }

        final ViewDialog dialog = new ViewDialog.ViewDialogBuilder(this, R.style.NiujiDialogStyle, inflate(R.layout.dialog_coupon), true, true)
                .build();

        String startTime = null;
        String endTime = null;
        if (!TextUtils.isEmpty(detailResp.termOfValidityStartAt))
            startTime = DateUtils2.formatTime(detailResp.termOfValidityStartAt, getString(R.string.format_source_year), getString(R.string.format_pattern_date_coupon));
        if (!TextUtils.isEmpty(detailResp.termOfValidityEndAt))
            endTime = DateUtils2.formatTime(detailResp.termOfValidityEndAt, getString(R.string.format_source_year), getString(R.string.format_pattern_date_coupon));
        String expireTimeText = "";
        if (detailResp.termOfValidityType == 1) {
            expireTimeText = getString(R.string.coupon_format_valid_date, detailResp.termOfValidityCustom);
        } else if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)){
            expireTimeText = getString(R.string.coupon_format_expire_time, startTime, endTime);
        }
        String coupon = TextHelper.asCurrencyNoSplit(detailResp.amountNumber / 100.0f);
        int couponTextSize, couponUnitSize;
        // Longer amount strings get smaller fonts: more than 6 characters use s15/s8, 6 use
        // s20/s10, 5 use s24/s12, and up to 4 use s28/s14. Example: a formatted amount of length 5
        // uses s24 for the number and s12 for the unit.
        if (coupon.length() > 6) {
            couponTextSize = R.dimen.s15;
            couponUnitSize = R.dimen.s8;
        } else if (coupon.length() > 5) {
            couponTextSize = R.dimen.s20;
            couponUnitSize = R.dimen.s10;
        } else if (coupon.length() > 4) {
            couponTextSize = R.dimen.s24;
            couponUnitSize = R.dimen.s12;
        } else {
            couponTextSize = R.dimen.s28;
            couponUnitSize = R.dimen.s14;
        }

        // The threshold is also divided by 100, and the tag button is hidden when platform is not
        // 0. The get button claims the coupon by outId. view_click gets a no-op listener so it
        // consumes its own taps, while a tap on cl_container dismisses the dialog.
        dialog.setText(R.id.tv_coupon, coupon)
                .setText(R.id.tv_baseline, getString(R.string.coupon_format_threshold, TextHelper.asCurrencyNoSplit(detailResp.allowLowPrice / 100.0f)))
                .setTextSize(R.id.tv_coupon, TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(couponTextSize))
                .setTextSize(R.id.tv_unit, TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(couponUnitSize))
                .setGone(R.id.btn_tag, detailResp.platform != 0)
                .setText(R.id.tv_time, expireTimeText)
                .setClick(R.id.tv_get_coupon, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addCoupon(detailResp.outId, dialog);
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
    /**
     * Loads the received coupon by id and opens its detail, after copying startAt and endAt into
     * the term-of-validity fields.
     */
    private void receiveCoupon(int id) {
        RetrofitHelper.with(this)
                .get("api/general/coupons-receive-id/{id}".replace("{id}", String.valueOf(id)))
                .showLoading()
                .callback(new BaseResponseCallback<CouponDetailResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(CouponDetailResp data) {
                        CouponListResp.CouponBean couponBean = new CouponListResp.CouponBean();
                        if (data != null) {
                            data.termOfValidityStartAt = data.startAt;
                            data.termOfValidityEndAt = data.endAt;
                        }
                        couponBean.couponDetail = data;
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("intent_data", couponBean);
                        navigateTo(CouponDetailActivity.class, bundle);
                    }
                })
                .start();
    }
    /**
     * Loads a coupon by code. A 404 shows a not-found toast and other failures use the default
     * handling. The dialog opens only when outId is present, because claiming the coupon sends
     * that id.
     */
    private void fetchCoupon(String couponCode) {
        RetrofitHelper.with(this)
                .get("api/general/coupons/" + couponCode)
                .showLoading()
                .callback(new BaseResponseCallback<CouponDetailResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        if (result.getStatusCode() == ErrorCodes.HTTP_NOT_FOUND) {
                            showToast("当前优惠券不存在");
                        } else {
                            super.onFailure(result);
                        }
                    }

                    @Override
                    public void onSuccess(CouponDetailResp data) {
                        if (data != null && data.outId != null)
                            showCouponDialog(data);
                    }
                })
                .start();
    }
    /**
     * Claims the coupon by outId. On success the dialog's button becomes a go-use button that
     * closes the dialog and opens the received coupon by the returned id.
     */
    private void addCoupon(String couponOutId, ViewDialog dialog) {
        RetrofitHelper.with(this)
                .get("api/general/add-coupons")
                .param("coupon_out_id", couponOutId)
                .showLoading()
                .callback(new BaseResponseCallback<GetCouponResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        if (result.getStatusCode() == ErrorCodes.HTTP_NOT_FOUND) {
                            showToast("当前优惠券不存在");
                        } else {
                            super.onFailure(result);
                        }
                    }

                    @Override
                    public void onSuccess(GetCouponResp data) {
                        showSuccess(getString(R.string.coupon_get_success));
                        dialog
                                .setText(R.id.tv_get_coupon, R.string.coupon_go_use)
                                .setClick(R.id.tv_get_coupon, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        receiveCoupon(data.id);
                                    }
                                });
                    }
                })
                .start();
    }

    /**
     * Click target bound to both layouts through data binding. Every handler first drops rapid
     * repeat taps with isDoubleClick.
     */
    public class StudioPresenter {
        /**
         * Each of the three copy handlers puts one field of the first card on the clipboard under
         * a matching label and shows a toast; an empty field does nothing.
         */
        public void copyAddress(View view) {
            if (isDoubleClick()) return;

            if (studioDetail != null && studioDetail.businessCard != null
                && !studioDetail.businessCard.isEmpty()
                && !TextUtils.isEmpty(studioDetail.businessCard.get(0).address)) {
                // 获取剪贴板管理器
                ClipboardManager cm = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("address", studioDetail.businessCard.get(0).address);
                cm.setPrimaryClip(mClipData);

                showToast("地址已复制");
            }
        }
        public void copyEmail(View view) {
            if (isDoubleClick()) return;

            if (studioDetail != null && studioDetail.businessCard != null
                    && !studioDetail.businessCard.isEmpty()
                    && !TextUtils.isEmpty(studioDetail.businessCard.get(0).email)) {
                // 获取剪贴板管理器
                ClipboardManager cm = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("email", studioDetail.businessCard.get(0).email);
                cm.setPrimaryClip(mClipData);

                showToast("邮箱已复制");
            }
        }
        public void copyPosition(View view) {
            if (isDoubleClick()) return;

            if (studioDetail != null && studioDetail.businessCard != null
                    && !studioDetail.businessCard.isEmpty()
                    && !TextUtils.isEmpty(studioDetail.businessCard.get(0).position)) {
                // 获取剪贴板管理器
                ClipboardManager cm = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("position", studioDetail.businessCard.get(0).position);
                cm.setPrimaryClip(mClipData);

                showToast("职位已复制");
            }
        }
        public void followStudio(View view) {
            if (isDoubleClick()) return;

            toggleFollow();
        }
        /**
         * Opens the dialer prefilled with the card's phone number, which ACTION_DIAL does without
         * the call permission; when there is no number, a toast is shown.
         */
        public void onCall(View view) {
            if (isDoubleClick()) return;

            if (studioDetail != null && studioDetail.businessCard != null
                && !studioDetail.businessCard.isEmpty()) {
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
        public void onClose(View view) {
            if (isDoubleClick()) return;

            finish();
        }
        public void onHeaderClick(View view) {
            if (isDoubleClick()) return;

            openStudioInfo();
        }
        /**
         * Forwards the studio user id and the newUrl, falling back to url, to the followed fund
         * list; needs studioDetail.
         */
        public void onMoreFundClick(View view) {
            if (isDoubleClick()) return;

            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_STUDIO_USER_ID, getStudioUserId());
            bundle.putString(EXTRA_STUDIO_URL, TextUtils.isEmpty(studioDetail.studio.newUrl) ? studioDetail.studio.url : studioDetail.studio.newUrl);
            navigateTo(StudioFollowedFundActivity.class, bundle);
        }
        /**
         * Opens the news screen only for a shown news item that has an id, passing both the news
         * and the studio detail.
         */
        public void onNewsClick(View view) {
            if (isDoubleClick()) return;
            if (morningNews == null || !morningNews.isShow || TextUtils.isEmpty(morningNews.id)) {
                showToast("暂无早报");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("intent_data", morningNews);
            bundle.putSerializable("studio_data", studioDetail);
            navigateTo(StudioNewsActivity.class, bundle);

        }
        public void onShareClick(View view) {
            if (isDoubleClick()) return;

            loadOptionsAndShare();
        }
        /**
         * Chatting with yourself is refused. A chat also needs the studio's item with a non-zero
         * chatStatus and a non-empty chat name.
         */
        public void startChat(View view) {
            if (isDoubleClick()) return;

            if (getStudioUserId() != null && getStudioUserId().equals(NiujiApp.getApp().getNiujiUserId())) {
                showToast(getString(R.string.customer_manage_customer_chat_self_fail));
                return;
            }

            if (!(studioDetail == null ||
                    studioDetail.studio == null ||
                    studioDetail.studio.item == null ||
                    studioDetail.studio.item.chatStatus == 0 ||
                    TextUtils.isEmpty(studioDetail.studio.item.chatName))) {
                IMHelper.INSTANCE.startSingleChat(StudioActivity.this,
                        studioDetail.studio.item.chatName,
                        checkEmptyText(studioDetail.studio.name));
            } else {
                showToast(getString(R.string.customer_manage_customer_chat_fail));
            }
        }
        /**
         * Same self and chat checks as startChat. The viewer's own inquiry status is fetched once
         * under a loading indicator and then drives startInquiry; later taps reuse the stored
         * status.
         */
        public void startDiagnose(View view) {
            if (isDoubleClick()) return;

            if (getStudioUserId() != null && getStudioUserId().equals(NiujiApp.getApp().getNiujiUserId())) {
                showToast("不能向自己发起问诊");
                return;
            }

            if (studioDetail != null && studioDetail.studio != null
                    && studioDetail.studio.item != null
                    && studioDetail.studio.item.chatStatus != 0
                    && !TextUtils.isEmpty(studioDetail.studio.item.chatName)) {
                if (chatDiagnose == null) {
                    checkDiagnose(NiujiApp.getApp().getNiujiUserId(), true, true);
                } else {
                    startInquiry();
                }
            } else {
                showToast("发起问诊失败，请稍后重试");
            }
        }

        public void toggleCard(View view) {
            if (isDoubleClick()) return;

            // Targets the normal layout when settings has no community, course or circle, otherwise
            // the main binding. Height animates between 0 and 161 dp over 200 ms; GONE is set
            // after collapsing and VISIBLE before expanding.
            if (!settings.community && !settings.course && !settings.circle) {
                View child = normalBinding.llInfo;
                if (child.getVisibility() == View.VISIBLE) {
                    ViewAnimator
                            .animate(child)
                            .dp()
                            .height(161, 0)
                            .duration(200)
                            .onStop(new AnimationListener.Stop() {
                                @Override
                                public void onStop() {
                                    child.setVisibility(View.GONE);
                                    normalBinding.toggleCardButton.setText("查看更多数据");
                                }
                            })
                            .start();
                } else {
                    ViewAnimator
                            .animate(child)
                            .dp()
                            .height(0, 161)
                            .duration(200)
                            .onStart(new AnimationListener.Start() {
                                @Override
                                public void onStart() {
                                    child.setVisibility(View.VISIBLE);
                                    normalBinding.toggleCardButton.setText("收起");
                                }
                            })
                            .start();
                }
            } else {
                View child = getBinding().llInfo;
                if (child.getVisibility() == View.VISIBLE) {
                    ViewAnimator
                            .animate(child)
                            .dp()
                            .height(161, 0)
                            .duration(200)
                            .onStop(new AnimationListener.Stop() {
                                @Override
                                public void onStop() {
                                    child.setVisibility(View.GONE);
                                    getBinding().tvToggleCard.setText("查看更多数据");
                                }
                            })
                            .start();
                } else {
                    ViewAnimator
                            .animate(child)
                            .dp()
                            .height(0, 161)
                            .duration(200)
                            .onStart(new AnimationListener.Start() {
                                @Override
                                public void onStart() {
                                    child.setVisibility(View.VISIBLE);
                                    getBinding().tvToggleCard.setText("收起");
                                }
                            })
                            .start();
                }
            }

        }
    }
}
