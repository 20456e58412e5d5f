/*
 * Shows one studio's dynamic feed in a RecyclerView, or an independent module's item feed when the
 * is_independence argument is set, with an optional banner header, and routes taps on rows and
 * banners to detail, web, course, live, fund and coupon screens. initView swaps in a skeleton
 * adapter, and initListener builds the real NewMainFollowAdapter and wires its click, load-more,
 * spacing and video-scroll listeners. The first onResume posts a delayed reset and reloadFeed, and
 * each feed callback installs the real adapter once, renders its page, advances the pager and
 * posts a refresh-complete event. The shared PagingState loading flag keeps feed loads from
 * overlapping, and requestSeq makes callbacks of superseded requests do nothing. OptionsResp and
 * the invite code are fetched lazily and cached in fields, and LiveEventBus events reset the pager
 * and reload.
 */
package com.zenvonor.niuji.ui.main.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.Request;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.DrawRefreshEvent;
import com.zenvonor.niuji.bean.common.SimpleCircleInfoBean;
import com.zenvonor.niuji.bean.common.SimpleLiveData;
import com.zenvonor.niuji.bean.common.SimpleUserDataBean;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.response.CircleDetailListResp;
import com.zenvonor.niuji.bean.response.CircleDetailResp;
import com.zenvonor.niuji.bean.response.CommunityListResp;
import com.zenvonor.niuji.bean.response.CouponDetailResp;
import com.zenvonor.niuji.bean.response.CouponListResp;
import com.zenvonor.niuji.bean.response.CourseDetailResp;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.bean.response.FollowingStudiosResp;
import com.zenvonor.niuji.bean.response.GetCouponResp;
import com.zenvonor.niuji.bean.response.IndependentArticleResp;
import com.zenvonor.niuji.bean.response.IndependentInviteCodeResp;
import com.zenvonor.niuji.bean.response.InformationBannerResp;
import com.zenvonor.niuji.bean.response.LessonDetailResp;
import com.zenvonor.niuji.bean.response.LiveLessonDetailResp;
import com.zenvonor.niuji.bean.response.MainBannerResp;
import com.zenvonor.niuji.bean.response.NewMainFollowResp;
import com.zenvonor.niuji.bean.response.NewMorningNewsResp;
import com.zenvonor.niuji.bean.response.NewStudioSettingsResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.PrivateFundUnlockCheckResp;
import com.zenvonor.niuji.bean.response.PromotionUrlResp;
import com.zenvonor.niuji.bean.response.StudioDetailResp;
import com.zenvonor.niuji.bean.response.VipStatusResp;
import com.zenvonor.niuji.bean.share.IShareAction;
import com.zenvonor.niuji.bean.share.WxCircleShareAction;
import com.zenvonor.niuji.bean.share.WxSessionShareAction;
import com.zenvonor.niuji.databinding.FtCommonPaddingBinding;
import com.zenvonor.niuji.databinding.HeaderNewMainStudio2Binding;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.ui.adapter.MainBannerAdapter;
import com.zenvonor.niuji.ui.adapter.NewMainFollowAdapter;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.zenvonor.niuji.ui.bullstock.activity.BullStockActivity;
import com.zenvonor.niuji.ui.circle.AddCircleActivity;
import com.zenvonor.niuji.ui.circle.CircleDetailActivity;
import com.zenvonor.niuji.ui.circle.CirclePostDetailActivity;
import com.zenvonor.niuji.ui.circle.CircleReplyDetailActivity;
import com.zenvonor.niuji.ui.community.activity.DynamicActivity;
import com.zenvonor.niuji.ui.community.activity.DynamicDetailActivity;
import com.zenvonor.niuji.ui.community.activity.LabelCollectionActivity;
import com.zenvonor.niuji.ui.community.activity.PersonPageActivity;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.ui.fund.FundManagerDetailActivity;
import com.zenvonor.niuji.ui.fund.PrivateFundDetailActivity;
import com.zenvonor.niuji.ui.indexvaluation.IndexValuationActivity;
import com.zenvonor.niuji.ui.live.activity.LessonDetailActivity;
import com.zenvonor.niuji.ui.live.activity.LivePlayActivity;
import com.zenvonor.niuji.ui.mine.CouponDetailActivity;
import com.zenvonor.niuji.ui.studio.activity.StudioNewsActivity;
import com.zenvonor.niuji.ui.tools.activity.CourseDetailActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.AppVersionUtil;
import com.zenvonor.niuji.utils.ClickTracker;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.FundToolUtils;
import com.zenvonor.niuji.utils.IMHelper;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.PreferencesUtil;
import com.zenvonor.niuji.utils.PrivateFundUnlockManager;
import com.zenvonor.niuji.utils.ShareUtil;
import com.zenvonor.niuji.utils.TextHelper;
import com.zenvonor.niuji.utils.VideoScrollHelper;
import com.zenvonor.niuji.widget.CustomListJzvdStd;
import com.zenvonor.niuji.widget.dialog.ViewDialog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenvonor.niuji.utils.PagingState;

public class NewStudioDynamicFt extends BaseFragment<FtCommonPaddingBinding> {
    /**
     * Argument key written by newInstance and read back by getIndependenceModuleId; its value is
     * sent as the type parameter of the independent-module search.
     */
    public static final String INDEPENDENCE_MODULE_ID_KEY = "independence_module_id";
    /**
     * Argument key written by newInstance; loadBanners fetches the banner header only when this
     * flag and is_independence are both true.
     */
    public static final String SHOW_INDEPENDENCE_BANNER_KEY = "show_independence_banner";
    /**
     * Invite code cached after the first successful fetch in loadInviteCode and never cleared, so
     * later fund shares in this fragment skip that request and go straight to the options check.
     */
    private IndependentInviteCodeResp inviteCode;
    /**
     * Options cached by loadOptionsAndOpenTool and ensureOptionsThenShare for tool pages and the
     * share dialog; the fund-share path reads the separate copy held by ShareUtil.INSTANCE
     * instead.
     */
    private OptionsResp options;
    /**
     * Page cursor and loading flag shared by every feed load, the load-more listener, the refresh
     * events and loadCircleReply; reset returns it to the first page before a fresh load.
     */
    private final PagingState pager = new PagingState();
    /**
     * Incremented each time a feed request starts; each callback captures its own value and
     * returns early if a newer request has started since, so only the latest response touches the
     * adapter and the pager.
     */
    private int requestSeq;
    private HeaderNewMainStudio2Binding headerBinding;
    private NewMainFollowAdapter adapter;
    /**
     * False while the skeleton adapter is installed; attachAdapterOnce sets it and installs the
     * real adapter on the first feed callback after showSkeleton.
     */
    private boolean adapterAttached;
    private LinearLayoutManager layoutManager;
    /**
     * Ensures the initial delayed load is scheduled only on the first onResume; later resumes rely
     * on the LiveEventBus refresh events.
     */
    private boolean resumeTaskPosted;
    /**
     * The most recent praise request, kept so a new praise toggle can cancel its call before
     * sending another.
     */
    private Request pendingRequest;

    /**
     * Code carried by every refresh-complete event this fragment posts on the studio dynamic
     * refresh channel.
     */
    public static final int REFRESH_EVENT_CODE = 504;

    private void checkPrivateFundDetail(final FundDetailActivity.SimpleFundInfo fundInfo) {
        PrivateFundUnlockManager.getInstance().checkPrivateFundDetailSetting(this, fundInfo, true);
    }

    /**
     * Swaps the skeleton for the real adapter only on the first feed callback after showSkeleton;
     * setting the adapter again on every page would make the RecyclerView discard and rebind all
     * rows.
     */
    private void attachAdapterOnce() {
        if (adapterAttached) {
            return;
        }
        adapterAttached = true;
        getBinding().recyclerView.setAdapter(adapter);
    }

    /**
     * Fetches the circle's detail, then opens the reply screen with the reply id and the fetched
     * circle. It shares the pager's loading flag, so it does nothing while a feed page is loading,
     * and a feed load started meanwhile is skipped until this request clears the flag.
     */
    private void loadCircleReply(final String cId, final String replyId) {
        if (pager.isLoading()) {
            return;
        }
        pager.setLoading(true);
        RetrofitHelper.with(this).get("api/general/chat-circles/{id}".replace("{id}", cId))
                .showLoading()
                .callback(new BaseResponseCallback<CircleDetailResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        // A 404 from the circle endpoint gets its own toast; every other failure
                        // clears the flag and falls through to the default failure handling.
                        if (result.getStatusCode() == ErrorCodes.HTTP_NOT_FOUND) {
                            pager.setLoading(false);
                            showToast("该圈子不存在或暂时无法访问");
                        } else {
                            pager.setLoading(false);
                            super.onFailure(result);
                        }
                    }

                    @Override
                    public void onSuccess(CircleDetailResp data) {
                        pager.setLoading(false);
                        Bundle bundle = new Bundle();
                        // replyId must be a decimal integer string, because Integer.parseInt
                        // throws NumberFormatException on anything else, for example a null or an
                        // empty note.
                        bundle.putInt("intent_data", Integer.parseInt(replyId));
                        bundle.putSerializable("circle_info", data);
                        navigateTo(CircleReplyDetailActivity.class, bundle);
                    }
                })
                .start();
    }

    /**
     * Rebuilds the banner header from a banner response: it removes any current header, stops if
     * the response has no banners, then inflates a new header and shows at most five banners. Each
     * shown banner is recorded as a browse and the clues are uploaded once. For example, seven
     * banners give a five-page carousel with the indicator visible.
     */
    private void showMainBanner(MainBannerResp mainBannerResp) {
        // Removing the old header first keeps repeated refreshes from stacking headers; when the
        // new response is empty the header stays removed.
        if (adapter.getHeaderLayoutCount() != 0) {
            adapter.removeHeaderView(headerBinding.getRoot());
            adapter.notifyDataSetChanged();
        }

        if (mainBannerResp == null || mainBannerResp.data == null || mainBannerResp.data.isEmpty()) {
            return;
        }

        if (adapter.getHeaderLayoutCount() == 0) {
            // A fresh binding replaces the headerBinding field, so the field always refers to the
            // header currently in the adapter.
            headerBinding = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.header_new_main_studio_2,
                    (ViewGroup) getBinding().recyclerView.getParent(),
                    false);
            adapter.addHeaderView(headerBinding.getRoot());
        }
     
        List<MainBannerResp.BannerBean> list = new ArrayList<>();
        // Caps the carousel at the first five banners; lists of five or fewer are copied whole.
        if (mainBannerResp.data.size() > 5) {
            for (int i = 0; i < 5; i++) {
                list.add(mainBannerResp.data.get(i));
            }
        } else {
            list.addAll(mainBannerResp.data);
        }
        for (MainBannerResp.BannerBean bean : list) {
            ClickTracker.getInstance().addBrowse(2, String.valueOf(bean.id), 1);
        }
        ClickTracker.getInstance().uploadClues();
        final MainBannerAdapter bannerAdapter = new MainBannerAdapter(list);
        bannerAdapter.setOnBannerListener(new OnBannerListener<MainBannerResp.BannerBean>() {
            @Override
            public void OnBannerClick(MainBannerResp.BannerBean data, int position) {
                // Items whose image is the literal "default" are placeholders and ignore taps,
                // with no click recorded.
                if ("default".equals(data.img)) {
                    return;
                }
                ClickTracker.getInstance().addClick(2, String.valueOf(data.id), 1);
                // Type 1 with an http(s) url opens the web page. For type 3 the url field is
                // passed as the security code to loadInviteCode, which builds and opens a fund
                // share page.
                if (data.type == 1 && data.url != null && data.url.startsWith("http")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", data.name);
                    bundle.putString("url", data.url);
                    navigateTo(X5WebActivity.class, bundle);
                } else if (data.type == 3) {
                    loadInviteCode(data.url, "基金详情");
                }
            }
        });
        headerBinding.banner.setAdapter(bannerAdapter);

        // The indicator is tied to the full response size, not the trimmed list; with more than
        // one banner the carousel drives the indicator.
        if (mainBannerResp.data.size() > 1) {
            headerBinding.indicator.setVisibility(View.VISIBLE);
            headerBinding.banner.setIndicator(headerBinding.indicator, false);
        } else {
            headerBinding.indicator.setVisibility(View.GONE);
        }
        headerBinding.banner.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the poster's page for a feed row and does nothing when the row has no user. If the row
     * has a studio with a non-empty url and the user type is 1 or 2, the PrivateFundUnlockManager
     * handles the navigation. Every other row opens PersonPageActivity with only the user id
     * filled in.
     */
    public void goStudio(final NewMainFollowResp.FollowBean data) {
        if (data.user == null) {
            return;
        }
        final Bundle bundle = new Bundle();
        if (data.studio != null && !TextUtils.isEmpty(data.studio.url) && (data.user.type == 1 || data.user.type == 2)) {
            PrivateFundUnlockManager.getInstance().checkPrivateFundSetting(
                    this, data.userId, data.studio != null ? data.studio.url : null);
        } else {
            bundle.putSerializable("intent_data", new SimpleUserDataBean(data.userId, null, null, null));
            navigateTo(PersonPageActivity.class, bundle);
        }
    }

    /**
     * Installs a SkeletonAdapter of twenty placeholder items of type 515 while the first page
     * loads, and clears adapterAttached so the next feed callback installs the real adapter in its
     * place.
     */
    private void showSkeleton() {
        adapterAttached = false;
        RecyclerView recyclerView = getBinding().recyclerView;
        List<MultiItemEntity> items = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            SkeletonBean skeleton = new SkeletonBean(515);
            items.add(skeleton);
        }
        recyclerView.setAdapter(new SkeletonAdapter(items));
    }

    public StudioDetailResp getStudioDetail() {
        // Reads the studio detail passed by newInstance under intent_data; null when the fragment
        // has no arguments.
        return getArguments() != null ? (StudioDetailResp) getArguments().getSerializable("intent_data") : null;
    }

    public NewStudioSettingsResp getStudioSettings() {
        // Reads the studio settings passed by newInstance; loadStudioDynamic uses them to add
        // optional types to the feed filter.
        return getArguments() != null ? (NewStudioSettingsResp) getArguments().getSerializable("studio_setting") : null;
    }

    public String getUserId() {
        // The studio owner's user id from the arguments; it fills the request paths and params,
        // the studio_user_id extras and the refresh-event filter.
        return getArguments() != null ? getArguments().getString("studio_user_id") : null;
    }

    private boolean isIndependence() {
        return getArguments() != null && getArguments().getBoolean("is_independence");
    }

    /**
     * Starts the fund-share chain: invite code, then options, then the web page. With no cached
     * code it fetches one for the studio in getStudioDetail(), which must therefore be present,
     * and keeps the loading dialog open on success so the whole chain runs under one spinner. If
     * the fetch fails, the chain stops there.
     */
    private void loadInviteCode(final String secuCode, final String title) {
        if (inviteCode != null) {
            ensureOptionsLoaded(secuCode, title);
        } else {
            RetrofitHelper.with(this)
                    .get("api/v3/general/independent-modules/{studioId}/code".replace("{studioId}", String.valueOf(getStudioDetail().studio.id)))
                    .showLoading()
                    .notDismissLoadingWhenSuccess()
                    .callback(new BaseResponseCallback<IndependentInviteCodeResp>() {
                        @Override
                        public void onSuccess(IndependentInviteCodeResp data) {
                            inviteCode = data;
                            ensureOptionsLoaded(secuCode, title);
                        }
                    })
                    .start();
        }
    }

    /**
     * Makes sure ShareUtil holds options before shareFundDetail reads them. The cached path
     * dismisses the spinner left open by loadInviteCode. The fetch path calls showLoading again
     * without the keep-open flag, and a failed fetch ends the chain.
     */
    private void ensureOptionsLoaded(final String secuCode, final String title) {
        if (ShareUtil.INSTANCE.getOptions() != null) {
            dismissLoading();
            shareFundDetail(secuCode, title);
        } else {
            RetrofitHelper.with(this)
                    .get("api/general/options")
                    .showLoading()
                    .callback(new BaseResponseCallback<OptionsResp>() {
                        @Override
                        public void onSuccess(OptionsResp response) {
                            ShareUtil.INSTANCE.setOptions(response);
                            shareFundDetail(secuCode, title);
                        }
                    })
                    .start();
        }
    }

    /**
     * Builds the fund share URL from the options h5 base and the security code, then appends sc
     * with the invite code when it is non-empty and token with the user's token in every case. For
     * example, a base of "...?code=X" becomes "...?code=X&sc=ABC&token=T". Both parameters start
     * with '&', so they extend the query the base URL already carries.
     */
    private void shareFundDetail(final String secuCode, final String title) {
        String url = FundToolUtils.getStudioFundShareDetail(null, null, ShareUtil.INSTANCE.getOptions().h5Url, secuCode);
        if (inviteCode != null && !TextUtils.isEmpty(inviteCode.data)) {
            url += "&sc=" + inviteCode.data;
        }
        url += "&token=" + NiujiApp.getApp().getUserToken();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        navigateTo(X5WebActivity.class, bundle);
    }

    /**
     * Fetches a six-item page of studios the user follows and passes the response to
     * loadStudioDynamic, flagging the feed as followed when at least one studio came back. On
     * failure it installs the real adapter and clears the loading flag without loading the dynamic
     * page.
     */
    private void loadFollowingStudios(final InformationBannerResp infoBanner, final InformationBannerResp activityBanner) {
        RetrofitHelper.with(this).get("api/general/users/following-studio")
                .param("page", pager.getPage())
                .param("page_size", 6)
                .callback(new BaseResponseCallback<FollowingStudiosResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                        attachAdapterOnce();
                        pager.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                    }

                    @Override
                    public void onSuccess(FollowingStudiosResp data) {
                        boolean isAttention = data != null && data.data != null && !data.data.isEmpty();
                        loadStudioDynamic(data, isAttention, infoBanner, activityBanner);
                    }
                })
                .start();
    }

    /**
     * Fetches header banners only for an independent module whose arguments ask for them; a
     * failure is ignored and leaves the current header in place. Studio feeds get their header
     * from renderRotationChart in initView instead.
     */
    private void loadBanners() {
        if (isIndependence() && shouldShowIndependenceBanner()) {
            RetrofitHelper.with(this).get("api/general/banners").param("filter[id]", 22).param("filter[extend_id", 22).callback(new BaseResponseCallback<MainBannerResp>() {
                @Override
                public void onSuccess(MainBannerResp response) {
                    showMainBanner(response);
                }

                @Override
                public void onFailure(BaseResult result) {

                }
            }).start();
        }
    }

    private String getIndependenceModuleId() {
        if (getArguments() != null) {
            return getArguments().getString(INDEPENDENCE_MODULE_ID_KEY);
        }
        return null;
    }

    private boolean shouldShowIndependenceBanner() {
        if (getArguments() != null) {
            return getArguments().getBoolean(SHOW_INDEPENDENCE_BANNER_KEY);
        }
        return false;
    }

    /**
     * Requests the current page of the independent module's items for this user and module type. A
     * failure marks load-more as failed without advancing the page, so the next load-more retries
     * the same page. A success renders the page and advances it. Both paths post a
     * refresh-complete event.
     */
    private void loadIndependenceFeed() {
        final int seq = ++requestSeq;
        RetrofitHelper.with(this).get("api/v3/general/independent-modules/search")
                .param("user_id", getUserId())
                .param("type", getIndependenceModuleId())
                .param("page", pager.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<NewMainFollowResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        // A newer request has started, so this one leaves the adapter, the loading
                        // flag and the event to that request.
                        if (seq != requestSeq) {
                            return;
                        }
                        attachAdapterOnce();
                        super.onFailure(result);
                        pager.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        adapter.getLoadMoreModule().loadMoreFail();
                        postRefreshEvent();
                    }

                    @Override
                    public void onSuccess(NewMainFollowResp data) {
                        if (seq != requestSeq) {
                            return;
                        }
                        attachAdapterOnce();
                        pager.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        if (data != null) {
                            renderIndependenceFeedList(data);
                        } else if (pager.isFirstPage()) {
                            adapter.setList(null);
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd(false);
                        }
                        // The page advances after rendering because the render methods use
                        // isFirstPage to choose between replacing and appending.
                        pager.nextPage();
                        postRefreshEvent();
                    }
                })
                .start();
    }

    /**
     * Requests the current page of the studio's dynamics, filtered by type. The filter starts as
     * "1,3,4,6,7,8,9,2"; settings with focusOnProductsStatus 1 add ",5" and settings with
     * morningPaperStatus 1 add ",10". With both set it becomes "1,3,4,6,7,8,9,2,5,10". When
     * settings are present, their data must be non-null.
     */
    private void loadStudioDynamic(FollowingStudiosResp followingStudios, final boolean isFollowed, final InformationBannerResp infoBanner, final InformationBannerResp activityBanner) {
        String filters = "1,3,4,6,7,8,9";
        filters += ",2";
        NewStudioSettingsResp studioSettings = getStudioSettings();
        if (studioSettings != null && studioSettings.data.focusOnProductsStatus == 1) {
            filters += ",5";
        }
        if (studioSettings != null && studioSettings.data.morningPaperStatus == 1) {
            filters += ",10";
        }
        // Captured before the request starts so the callbacks can tell whether a later load has
        // replaced this one.
        final int seq = ++requestSeq;
        // getUserId() must not be null, because String.replace throws NullPointerException for a
        // null replacement.
        RetrofitHelper.with(this).get("api/v3/general/studios/{studioUserId}/dynamic".replace("{studioUserId}", getUserId()))
                .param("page", pager.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .param("filter[type]", filters)
                .callback(new BaseResponseCallback<NewMainFollowResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        if (seq != requestSeq) {
                            return;
                        }
                        super.onFailure(result);
                        attachAdapterOnce();
                        pager.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        adapter.getLoadMoreModule().loadMoreFail();
                        postRefreshEvent();
                    }

                    @Override
                    public void onSuccess(NewMainFollowResp data) {
                        if (seq != requestSeq) {
                            return;
                        }
                        attachAdapterOnce();
                        pager.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        if (data != null) {
                            // isFollowed and both banners are passed through so the first page can
                            // set the follow state and insert the banners.
                            renderFollowPage(data, isFollowed, infoBanner, activityBanner);
                        } else if (pager.isFirstPage()) {
                            adapter.setList(null);
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd(false);
                        }
                        pager.nextPage();
                        postRefreshEvent();
                    }
                })
                .start();
    }

    /**
     * Loads two information banners in sequence before the feed. Type 0 fetches filter id 18 and
     * then calls itself with type 1, which fetches filter id 19 with the first result as previous.
     * loadFollowingStudios then gets the first result as the info banner and the second as the
     * activity banner. A failure at either step continues with previous and a null activity
     * banner.
     */
    private void loadInfoBanner(final int type, final InformationBannerResp previous) {
        RetrofitHelper.with(this).get("api/general/information-banners").param("filter[id]", type == 1 ? 19 : 18).callback(new BaseResponseCallback<InformationBannerResp>() {
            @Override
            public void onSuccess(InformationBannerResp informationAdBean) {
                if (type == 0) {
                    loadInfoBanner(1, informationAdBean);
                } else {
                    loadFollowingStudios(previous, informationAdBean);
                }
            }

            @Override
            public void onFailure(BaseResult result) {
                loadFollowingStudios(previous, null);
            }
        }).start();
    }

    /**
     * Sends the opposite of the row's praise state to the server, cancelling any praise request
     * still in flight first. On success it stores the new state and moves the count by one, for
     * example isPraise 1 with praiseNum 10 becomes 0 and 9. The row is redrawn only if the same
     * bean is still at that position, since the list can change while the request runs.
     */
    private void togglePraiseOnServer(final int position) {
        final NewMainFollowResp.FollowBean bean = (NewMainFollowResp.FollowBean) adapter.getItem(position);
        if (pendingRequest != null && pendingRequest.getCall() != null) {
            pendingRequest.getCall().cancel();
        }
        final NewMainFollowResp.FollowBean finalBean = (NewMainFollowResp.FollowBean) adapter.getItem(position);
        final int status;
        if (bean.isPraise == 1) {
            status = 0;
        } else {
            status = 1;
        }
        // bean.extendId is the community post id in the path, so it must be non-null for the same
        // String.replace reason.
        pendingRequest = RetrofitHelper.with(this).put("api/general/user/{communityId}/community-praise".replace("{communityId}", bean.extendId)).param("status", status).callback(new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResult result) {
                finalBean.isPraise = status;
                if (finalBean.isPraise == 1) {
                    finalBean.praiseNum++;
                } else {
                    finalBean.praiseNum--;
                }
                if (position < adapter.getData().size() && finalBean.equals(adapter.getItem(position))) {
                    adapter.refreshNotifyItemChanged(position);
                }
            }
        }).start();
    }

    /**
     * Deletes the dynamic by its id and, on success, removes the row at the position captured when
     * the delete started.
     */
    void deleteDynamicItem(final int position) {
        final NewMainFollowResp.FollowBean bean = (NewMainFollowResp.FollowBean) adapter.getItem(position);
        RetrofitHelper.with(this).delete("api/v3/general/studios/{id}/dynamic".replace("{id}", bean.id)).showLoading().callback(new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResult result) {
                adapter.removeAt(position);
            }
        }).start();
    }

    /**
     * Loads whichever page the pager points at, the independent module search or the studio
     * dynamics. Refresh paths reset the pager first, and the load-more listener calls it directly
     * for the next page. It returns at once if a load is already running. The studio path passes
     * no following data and no banners, and marks the feed as followed.
     */
    private void reloadFeed() {
        LogUtils.d("getData", getClass().getSimpleName());
        if (pager.isLoading()) {
            return;
        }
        // The flag is set before dispatch and cleared only by the current request's callbacks, so
        // load-more and refresh events arriving meanwhile are dropped.
        pager.setLoading(true);
        if (isIndependence()) {
            loadIndependenceFeed();
        } else {
            loadStudioDynamic(null, true, null, null);
        }
    }

    /**
     * Announces the end of a load on the same channel this fragment observes; onDrawRefresh reacts
     * only to the start state, so its own completion event never causes another reload.
     */
    private void postRefreshEvent() {
        LiveEventBus.get("event_on_studio_dynamic_refresh", DrawRefreshEvent.class)
                .post(new DrawRefreshEvent(DrawRefreshEvent.STATE_ON_REFRESH_COMPLETE, REFRESH_EVENT_CODE, null, getUserId()));
    }

    /**
     * Builds the two share actions and shows the share dialog for a community post, so options
     * must already be loaded (ensureOptionsThenShare sees to that). The title is the studio name,
     * a colon and the first twenty characters of the text: a thirty-character text is cut to
     * twenty, and a null text gives "Name:". The image is the trend image, else the drying image,
     * else the first url, else a bitmap decoded from the bundled drawable.
     */
    private void showShareDialog(NewMainFollowResp.FollowBean bean) {
        List<IShareAction> shareActions = new ArrayList<>();
        String shareUrl = options.h5Url + "/pages/community/detail/detail?id=" + bean.extendId;
        String text = bean.text != null ? (bean.text.length() > 20 ? bean.text.substring(0, 20) : bean.text) : "";
        String shareName = bean.studio != null && !TextUtils.isEmpty(bean.studio.name) ? bean.studio.name : "";
        String title = shareName + ":" + text;
        String content = shareName + "发布了一条动态，邀请你来看";
        String imageUrl = !TextUtils.isEmpty(bean.trendImg) ? bean.trendImg :
                !TextUtils.isEmpty(bean.dryingTrayImg) ? bean.dryingTrayImg :
                        (bean.url != null && !bean.url.isEmpty()) ? bean.url.get(0) : null;
        if (TextUtils.isEmpty(imageUrl)) {
            Bitmap image = BitmapFactory.decodeResource(getResources(), R.drawable.ic_dynamic_share);
            shareActions.add(new WxSessionShareAction(getActivity(), shareUrl, title, content, image));
            shareActions.add(new WxCircleShareAction(getActivity(), shareUrl, title, content, image));
        } else {
            shareActions.add(new WxSessionShareAction(getActivity(), shareUrl, title, content, imageUrl));
            shareActions.add(new WxCircleShareAction(getActivity(), shareUrl, title, content, imageUrl));
        }
        // The dialog callback returns false for every action type.
        DialogHelper.showShareDialog(getActivity(), shareActions, new IShareAction.ShareClick() {
            @Override
            public boolean onAction(int type) {
                return false;
            }
        });
    }

    /**
     * Follows or unfollows the row's user through a JSON post of a one-element user_ids array,
     * choosing detach when the row is already followed. Only on success does it flip the bean's
     * flag and add the id to, or remove it from, the adapter's follow set.
     */
    private void toggleFollowState(int position) {
        final NewMainFollowResp.FollowBean bean = (NewMainFollowResp.FollowBean) adapter.getItem(position);
        final RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this).mediaType(RetrofitHelper.MEDIA_TYPE.JSON);
        if (bean.isFollowing) {
            builder.post("api/general/users/detach-user");
        } else {
            builder.post("api/general/users/attach-user");
        }
        builder.param("user_ids", new String[]{bean.userId}).showLoading().callback(new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResult result) {
                bean.isFollowing = !bean.isFollowing;
                if (bean.isFollowing) {
                    adapter.addFollow(bean.userId);
                } else {
                    adapter.deleteFollow(bean.userId);
                }
            }
        }).start();
    }

    /**
     * Registers the bus observers with this fragment as lifecycle owner. The
     * followed-studio-changed and circle-bought events reset the pager and reload the banners and
     * the feed. The private-fund-unlocked event only marks the adapter as unlocked.
     */
    private void registerLiveEvent() {
        LiveEventBus.get("event_on_search_studio_followed_changed", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                pager.reset();
                loadBanners();
                reloadFeed();
            }
        });
        
        LiveEventBus.get("event_on_circle_bought", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                pager.reset();
                loadBanners();
                reloadFeed();
            }
        });
        
        LiveEventBus.get("event_on_private_fund_unlocked", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                adapter.setPrivateFundUnlocked(true);
            }
        });
        
        // The sticky observer also receives the last event posted on this channel before
        // registration, and onDrawRefresh filters it by state and user id.
        LiveEventBus.get("event_on_studio_dynamic_refresh", DrawRefreshEvent.class)
                .observeSticky(this, event -> onDrawRefresh(event));
    }

    /**
     * Reloads from the first page only for a start event whose studio user id equals this
     * fragment's user id, so several studio fragments can share the channel. The event's studio
     * user id must be non-null, since equals is called on it.
     */
    private void onDrawRefresh(DrawRefreshEvent event) {
        if (event == null) {
            return;
        }
        if (event.getState() == DrawRefreshEvent.STATE_ON_REFRESH_START && event.getStudioUserId().equals(getUserId())) {
            pager.reset();
            loadBanners();
            reloadFeed();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    
        // Stops any playing list video when the fragment is hidden, as onPause does when it is
        // paused.
        if (hidden) {
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    /**
     * On the first resume only, it posts a 100 ms delayed task that resets the pager, loads the
     * feed, the banners and the private-fund unlock status. resumeTaskPosted is never cleared, so
     * later resumes do not reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!resumeTaskPosted) {
            resumeTaskPosted = true;
            getBaseHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pager.reset();
                    reloadFeed();
                    loadBanners();
                    loadPrivateFundStatus();
                }
            }, 100);
        }
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_common_padding;
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    private void noOp() {
    }

    /**
     * Registers the bus observers before any loading and shows the skeleton. For a studio feed
     * with detail data it adds the rotation-chart header. When options are already cached and this
     * app's version name equals the options' reviewVersionAndroid, a null chart is passed and no
     * header is added.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        registerLiveEvent();
        LogUtils.d("initData", getClass().getSimpleName());
        showSkeleton();
        
        StudioDetailResp studioDetail = getStudioDetail();
        if (studioDetail != null && !isIndependence()) {
            if (ShareUtil.INSTANCE.getOptions() != null && AppVersionUtil.getVersionName(NiujiApp.getApp()).equals(ShareUtil.INSTANCE.getOptions().reviewVersionAndroid)) {
                List<StudioDetailResp.RotationChartBean> rotationChart = null;
                renderRotationChart(rotationChart);
            } else {
                renderRotationChart(studioDetail.rotationChart);
            }
        }
    }

    /**
     * Renders one page of independent-module items. An empty page clears the list on the first
     * page and ends load-more on later pages. Every item is flagged isIndependence, so fund taps
     * take the invite-code share path and course rows open course detail directly. A page shorter
     * than PagingState.PAGE_SIZE ends load-more; on the first page a full page simply leaves
     * load-more enabled.
     */
    private void renderIndependenceFeedList(NewMainFollowResp data) {
        if (data.data == null || data.data.size() <= 0) {
            if (pager.isFirstPage()) {
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
            return;
        }
        for (NewMainFollowResp.FollowBean bean : data.data) {
            bean.isIndependence = true;
        }
        if (!pager.isFirstPage()) {
            adapter.addData(data.data);
            if (data.data.size() < PagingState.PAGE_SIZE) {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            adapter.setList(data.data);
            if (data.data.size() < PagingState.PAGE_SIZE) {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    /**
     * Renders one page of studio dynamics; later pages are appended with the same end-of-list
     * check as the independent feed. The first page also sets the followed state and may insert
     * one info banner at index 2 and one activity banner at index 5. Ten posts become twelve rows,
     * with the info banner after two posts and the activity banner after four posts and the info
     * banner. The short-page check counts only posts, so the inserted banners never make a page
     * look full.
     */
    private void renderFollowPage(NewMainFollowResp data, boolean isFollowed, InformationBannerResp infoBanner, InformationBannerResp activityBanner) {
        List<MultiItemEntity> list;
        if (data.data == null || data.data.size() <= 0) {
            if (pager.isFirstPage()) {
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
            return;
        }

        if (!pager.isFirstPage()) {
            adapter.addData(data.data);
            if (data.data.size() < PagingState.PAGE_SIZE) {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            adapter.setFollowed(isFollowed);
            list = new ArrayList<>();
            list.addAll(data.data);
            // The info banner is inserted only when at least two posts exist, and the activity
            // banner only when at least five rows exist after the first insertion.
            if (infoBanner != null && infoBanner.data != null && !infoBanner.data.isEmpty() && list.size() >= 2) {
                list.add(2, infoBanner.data.get(0));
                ClickTracker.getInstance().addBrowse(1, String.valueOf(infoBanner.data.get(0).id), 1);
            }
            if (activityBanner != null && activityBanner.data != null && !activityBanner.data.isEmpty() && list.size() >= 5) {
                list.add(5, activityBanner.data.get(0));
                ClickTracker.getInstance().addBrowse(1, String.valueOf(activityBanner.data.get(0).id), 1);
            }
            ClickTracker.getInstance().uploadClues();
            adapter.setList(list);
            if (data.data.size() < PagingState.PAGE_SIZE) {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    /**
     * Builds the real adapter and wires every listener for the list: row and child clicks,
     * load-more, spacing, and auto-release and auto-play of list videos.
     */
    @Override
    public void initListener(View rootView, Bundle savedInstanceState) {
        layoutManager = new LinearLayoutManager(getActivity());
        // Without an item animator, the notifyItemChanged calls from praise and volume changes
        // redraw rows in place instead of animating a change.
        getBinding().recyclerView.setItemAnimator(null);
        getBinding().recyclerView.setLayoutManager(layoutManager);
        // Loads the saved volume preference into the player's static flag before any row binds;
        // onVolumeClick writes changes back under the same key.
        CustomListJzvdStd.volumeOpen = PreferencesUtil.getBoolean(getActivity(), "preference_volume_setting", false);
        (adapter = new NewMainFollowAdapter(null) {
            @Override
            public View createEmptyView() {
                View view;
                // Independent feeds get the plain empty layout. Studio feeds get the cart layout
                // with a fixed message and a post button, shown only when the signed-in user owns
                // this studio, that opens DynamicActivity.
                view = LayoutInflater.from(getContext()).inflate(isIndependence()?R.layout.layout_empty:R.layout.layout_empty_cart, (ViewGroup) getRecyclerView().getParent(), false);
                if (!isIndependence()) {
                    TextView ts = view.findViewById(R.id.tv_empty);
                    ts.setText("暂无动态数据");
                    Button button = view.findViewById(R.id.btn_empty_retry);
                    button.setVisibility(NiujiApp.getApp().getNiujiUserId().equals(NewStudioDynamicFt.this.getUserId()) ? View.VISIBLE : View.GONE);
                    button.setText("发动态");
                    button.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            navigateTo(DynamicActivity.class);
                        }
                    }));
                }
                return view;
            }
        }).setSelf(!isIndependence() && NiujiApp.getApp().getNiujiUserId().equals(getUserId()));
        adapter.setIsNewStudio(true);
        adapter.setOnNewMainFollowListener(new NewMainFollowAdapter.FollowListener() {
            @Override
            public void goFindClick() {

            }

            @Override
            public void onLabelClick(CourseDetailResp.LabelsBean labelsBean) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data", labelsBean);
                navigateTo(LabelCollectionActivity.class, bundle);
            }

            @Override
            public void onVideoClick(int position) {
                // Offline courses only show a toast. Visible ones open course detail through a
                // CourseBean built from the row's coursePlay, with is_studio_course set to false,
                // unlike the type 603 row click.
                NewMainFollowResp.FollowBean bean = (NewMainFollowResp.FollowBean) adapter.getItem(position);
                if (!bean.isVisible) {
                    showToast("课程已下线");
                } else if (bean.coursePlay != null) {
                    CourseListResp.CourseBean courseBean = new CourseListResp.CourseBean();
                    courseBean.id = courseBean.courseId = bean.coursePlay.courseId;
                    courseBean.courseName = bean.coursePlay.courseName;
                    courseBean.courseCover = bean.coursePlay.courseCover;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("intent_data", courseBean);
                    bundle.putBoolean("is_studio_course", false);
                    navigateTo(CourseDetailActivity.class, bundle);
                }
            }

            @Override
            public void onVolumeClick(boolean isVolumeOpen, int position) {
                // The clicked player has already stored the setting in its static flag; here it is
                // stored in preferences. Visible rows are redrawn so their players pick up the new
                // value.
                PreferencesUtil.putBoolean(getActivity(), "preference_volume_setting", isVolumeOpen);
                // Redraws the visible rows after the clicked one so their players read the new
                // flag. With first visible 3, last visible 8, position 4 and one header, p is 5,
                // so rows 6 to 8 (three rows) are notified. The clicked row itself is not
                // notified.
                int first = layoutManager.findFirstVisibleItemPosition();
                int last = layoutManager.findLastVisibleItemPosition();
                int p = position + adapter.getHeaderLayoutCount();
                int i;
                if (p > first) {
                    i = last - p;
                    if (i > 0) {
                        adapter.notifyItemRangeChanged(p + 1, i);
                    }
                } else {
                    i = last - p;
                    if (i > 0) {
                        adapter.notifyItemRangeChanged(p + 1, i);
                    }
                    i = p - first;
                    if (i > 0) {
                        adapter.notifyItemRangeChanged(first, last - p);
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the row through the fragment's adapter field, because the listener's own
                // adapter parameter hides it by name.
                MultiItemEntity data = NewStudioDynamicFt.this.adapter.getItem(position);

                if (data.getItemType() == 604) {
                    NewMainFollowResp.FollowBean bean = (NewMainFollowResp.FollowBean) data;
                    if (!TextUtils.isEmpty(bean.text)) {
                        // The row's text is matched against fixed tool labels to pick a tool id. A
                        // text that matches none leaves the id at 0, and the tap posts the
                        // check-new-version event instead.
                        int toolId = 0;
                        switch (bean.text) {
                            case "基金对比":
                                toolId = 19;
                                break;
                            case "条件选基":
                                toolId = 15;
                                break;
                            case "实时热榜":
                                toolId = 16;
                                break;
                            case "指数估值":
                                toolId = 14;
                                break;
                            case "目标寻基":
                                toolId = 17;
                                break;
                            case "热门主题":
                                toolId = 18;
                                break;
                            case "牛股选基":
                                toolId = 13;
                                break;
                            case "基金公司对比":
                                toolId = 23;
                                break;
                            case "基金经理对比":
                                toolId = 21;
                                break;
                            case "账本诊断":
                                toolId = 12;
                                break;
                        }
                        if (toolId != 0) {
                            String studioUrl = null;
                            if (bean.studio != null) {
                                // The studio link prefers newUrl and falls back to url when newUrl
                                // is empty.
                                studioUrl = !TextUtils.isEmpty(bean.studio.newUrl) ? bean.studio.newUrl : bean.studio.url;
                            }
                            
                            // 牛股选基和指数估值打开原生页面，其余工具打开网页
                            if (toolId == 13) {
                                Bundle bundle = new Bundle();
                                bundle.putString("studio_user_id", getUserId());
                                bundle.putString("studio_url", studioUrl);
                                navigateTo(BullStockActivity.class, bundle);
                            } else if (toolId == 14) {
                                Bundle bundle = new Bundle();
                                bundle.putString("studio_user_id", getUserId());
                                bundle.putString("studio_url", studioUrl);
                                navigateTo(IndexValuationActivity.class, bundle);
                            } else {
                                loadOptionsAndOpenTool(toolId, bean.userId, checkEmptyText(studioUrl), bean.text);
                            }
                        } else {
                            LiveEventBus.get("event_on_check_new_version_click", String.class).post("event_on_check_new_version_click");
                        }
                    }
                } else if (data.getItemType() == 605) {
                    NewMainFollowResp.FollowBean bean = (NewMainFollowResp.FollowBean) data;
                    if (bean.fund != null) {
                        // Independent fund rows go through the invite-code share chain. Private
                        // funds (fund type 2) open the private detail when the adapter is marked
                        // unlocked, else the unlock check, keyed by extendId. Other funds open
                        // fund detail keyed by the security code.
                        if (bean.isIndependence) {
                            loadInviteCode(bean.fund.secuCode, bean.fund.title);
                        } else {
                            Bundle bundle = new Bundle();
                            FundDetailActivity.SimpleFundInfo fundInfo = new FundDetailActivity.SimpleFundInfo(bean.extendId, bean.fund.title);
                            if (bean.fund.type == 2) {
                                if (NewStudioDynamicFt.this.adapter.isPrivateFundUnlocked()) {
                                    bundle.putParcelable("intent_data", fundInfo);
                                    navigateTo(PrivateFundDetailActivity.class, bundle);
                                } else {
                                    checkPrivateFundDetail(fundInfo);
                                }
                            } else {
                                bundle.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(bean.fund.secuCode, bean.fund.title));
                                navigateTo(FundDetailActivity.class, bundle);
                            }
                        }
                    }
                } else if (data.getItemType() == 603) {
                    // Same course routing as onVideoClick, but marked as a studio course and
                    // carrying this studio's user id.
                    NewMainFollowResp.FollowBean bean = (NewMainFollowResp.FollowBean) data;
                    if (!bean.isVisible) {
                        showToast("课程已下线");
                    } else if (bean.coursePlay != null) {
                        CourseListResp.CourseBean courseBean = new CourseListResp.CourseBean();
                        courseBean.id = courseBean.courseId = bean.coursePlay.courseId;
                        courseBean.courseName = bean.coursePlay.courseName;
                        courseBean.courseCover = bean.coursePlay.courseCover;
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("intent_data", courseBean);
                        bundle.putBoolean("is_studio_course", true);
                        bundle.putString("studio_user_id", getUserId());
                        navigateTo(CourseDetailActivity.class, bundle);
                    }
                } else if (data.getItemType() == 606) {
                    NewMainFollowResp.FollowBean bean = (NewMainFollowResp.FollowBean) data;
                    // Rows with isInto set open the post (type 8), the reply (type 9, via
                    // loadCircleReply) or the circle detail; rows without it open
                    // AddCircleActivity. extendId, and note for type 8, must parse as integers.
                    if (bean.isInto) {
                        if (bean.type == 8) {
                            CircleDetailListResp.CircleDetailBean circle = new CircleDetailListResp.CircleDetailBean();
                            circle.chatCircleId = Integer.parseInt(bean.extendId);
                            circle.id = Integer.parseInt(bean.note);
                            circle.userId = bean.userId;
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("intent_data", circle);
                            navigateTo(CirclePostDetailActivity.class, bundle);
                        } else if (bean.type == 9) {
                            loadCircleReply(bean.extendId, bean.note);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("intent_data", new SimpleCircleInfoBean(null, Integer.parseInt(bean.extendId)));
                            navigateTo(CircleDetailActivity.class, bundle);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("intent_data", new SimpleCircleInfoBean(null, Integer.parseInt(bean.extendId)));
                        navigateTo(AddCircleActivity.class, bundle);
                    }
                } else if (data.getItemType() == 607) {
                    // Records the info-banner click, then routes by type: 1 with an http(s) url
                    // opens the web page, 2 passes url as the manager id, 3 passes url as the fund
                    // code, 4 looks up a promotion url with the banner id as extra. Other types
                    // only record the click.
                    InformationBannerResp.InformationData infoBean = (InformationBannerResp.InformationData) data;
                    ClickTracker.getInstance().addClick(1, String.valueOf(infoBean.id), 1);
                    if (infoBean.type == 1 && infoBean.url != null && infoBean.url.startsWith("http")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", infoBean.name);
                        bundle.putString("url", infoBean.url);
                        navigateTo(X5WebActivity.class, bundle);
                    } else if (infoBean.type == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("intent_data", infoBean.url);
                        navigateTo(FundManagerDetailActivity.class, bundle);
                    } else if (infoBean.type == 3) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(infoBean.url, "基金详情"));
                        navigateTo(FundDetailActivity.class, bundle);
                    } else if (infoBean.type == 4) {
                        loadPromotionUrl(infoBean.url, String.valueOf(infoBean.id));
                    }
                } else if (data.getItemType() == 608) {
                    NewMainFollowResp.FollowBean infoBean = (NewMainFollowResp.FollowBean) data;
                    // Independent course rows open course detail directly and need a non-null
                    // coursePlay. Hidden rows open the poster via goStudio. Visible rows with a
                    // course id go through loadCourseDetailForFollow.
                    if (infoBean.isIndependence) {
                        CourseListResp.CourseBean courseBean = new CourseListResp.CourseBean();
                        courseBean.id = courseBean.courseId = infoBean.coursePlay.courseId;
                        courseBean.courseName = infoBean.coursePlay.courseName;
                        courseBean.courseCover = infoBean.coursePlay.courseCover;
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("intent_data", courseBean);
                        bundle.putBoolean("is_studio_course", true);
                        bundle.putString("studio_user_id", getUserId());
                        navigateTo(CourseDetailActivity.class, bundle);
                    } else if (!infoBean.isVisible) {
                        goStudio(infoBean);
                    } else if (infoBean.coursePlay != null && !TextUtils.isEmpty(infoBean.coursePlay.courseId)) {
                        NewStudioDynamicFt.this.loadCourseDetailForFollow(infoBean);
                    }
                } else if (data.getItemType() == 609) {
                    NewMainFollowResp.FollowBean bean = (NewMainFollowResp.FollowBean) data;
                    // Builds the community post for the detail screen, taking avatar and name from
                    // the studio when present, else from the user item or the user, else empty.
                    CommunityListResp.DataBean dataBean = new CommunityListResp.DataBean();
                    dataBean.id = bean.extendId;
                    dataBean.niuboCont = bean.text;
                    dataBean.avatar = bean.studio != null ? bean.studio.logoUrl : (bean.userItem != null ? bean.userItem.avatar : "");
                    dataBean.name = bean.studio != null ? bean.studio.name : (bean.user != null ? bean.user.name : "");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("intent_data", dataBean);
                    bundle.putBoolean("is_studio_course", true);
                    navigateTo(DynamicDetailActivity.class, bundle);
                } else if (data.getItemType() == 610) {
                    NewMainFollowResp.FollowBean bean = (NewMainFollowResp.FollowBean) data;
                    NewStudioDynamicFt.this.loadMorningNews(bean.extendId);
                } else if (data.getItemType() == 611) {
                    NewMainFollowResp.FollowBean bean = (NewMainFollowResp.FollowBean) data;
                    if (bean.mp != null && !TextUtils.isEmpty(bean.mp.id)) {
                        NewStudioDynamicFt.this.openArticleWeb(bean.mp.id);
                    }
                }
            }
        }, true);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MultiItemEntity data = NewStudioDynamicFt.this.adapter.getItem(position);
                // Child taps are dispatched by view id rather than by item type, so each branch
                // checks or casts the item it expects.
                if (view.getId() == R.id.tv_follow) {
                    toggleFollowState(position);
                } else if (view.getId() == R.id.btn_save) {
                    NewMainFollowResp.FollowBean bean = (NewMainFollowResp.FollowBean) data;
                    if (bean.fund != null) {
                        if (bean.isIndependence) {
                            loadInviteCode(bean.fund.secuCode, bean.fund.title);
                        } else {
                            Bundle bundle = new Bundle();
                            final FundDetailActivity.SimpleFundInfo fundInfo = new FundDetailActivity.SimpleFundInfo(bean.extendId, bean.fund.title);
                            if (bean.fund.type == 2) {
                                if (NewStudioDynamicFt.this.adapter.isPrivateFundUnlocked()) {
                                    bundle.putParcelable("intent_data", fundInfo);
                                    navigateTo(PrivateFundDetailActivity.class, bundle);
                                } else {
                                    checkPrivateFundDetail(fundInfo);
                                }
                            } else {
                                bundle.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(bean.fund.secuCode, bean.fund.title));
                                navigateTo(FundDetailActivity.class, bundle);
                            }
                        }
                    }
                } else if (view.getId() == R.id.sdv_avatar || view.getId() == R.id.tv_name) {
                    // avatar and name clicks are ignored here
                } else if (view.getId() == R.id.btn_ad && data.getItemType() == 607) {
                    InformationBannerResp.InformationData infoBean = (InformationBannerResp.InformationData) data;
                    ClickTracker.getInstance().addClick(1, String.valueOf(infoBean.id), 1);
                    if (infoBean.type == 1 && infoBean.url != null && infoBean.url.startsWith("http")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", infoBean.name);
                        bundle.putString("url", infoBean.url);
                        navigateTo(X5WebActivity.class, bundle);
                    } else if (infoBean.type == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("intent_data", infoBean.url);
                        navigateTo(FundManagerDetailActivity.class, bundle);
                    } else if (infoBean.type == 3) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(infoBean.url, "基金详情"));
                        navigateTo(FundDetailActivity.class, bundle);
                    } else if (infoBean.type == 4) {
                        loadPromotionUrl(infoBean.url, String.valueOf(infoBean.id));
                    }
                } else if (view.getId() == R.id.tv_community_like || view.getId() == R.id.iv_like) {
                    // Likes are sent only for community posts; the like views of other row types
                    // ignore the tap.
                    if (data.getItemType() == 609) {
                        togglePraiseOnServer(position);
                    }
                } else if (view.getId() == R.id.iv_community_share) {
                    NewStudioDynamicFt.this.ensureOptionsThenShare((NewMainFollowResp.FollowBean) data);
                } else if (view.getId() == R.id.sdv_drying) {
                    // The drying and trend images open fund detail for the image's fund code and
                    // pass the poster's id as retail_user_id.
                    NewMainFollowResp.FollowBean bean = (NewMainFollowResp.FollowBean) data;
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(bean.dryingTray, null));
                    bundle.putString("retail_user_id", bean.userId);
                    navigateTo(FundDetailActivity.class, bundle);
                } else if (view.getId() == R.id.sdv_trend) {
                    NewMainFollowResp.FollowBean bean = (NewMainFollowResp.FollowBean) data;
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(bean.trend, null));
                    bundle.putString("retail_user_id", bean.userId);
                    navigateTo(FundDetailActivity.class, bundle);
                } else if (view.getId() == R.id.iv_delete) {
                    showCameraDialog(position);
                }
            }
        }, true);
        // With this off, load-more does not fire when the first page is too short to fill the
        // screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // Load-more reuses reloadFeed, which requests the page the previous callback advanced the
        // pager to, and is skipped while another load runs.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                reloadFeed();
            }
        });
        getBinding().recyclerView.setAdapter(adapter);
        int space = getResources().getDimensionPixelSize(R.dimen.new_course_sub_category_margin);
        int margin = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        // Gives content rows side margins and bottom spacing, and top spacing only at adapter
        // position 0; header, footer, load-more and empty views get none. With a header present,
        // position 0 is the header, so the first content row, at position 1, gets no top spacing.
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // A detached or not-yet-bound view reports a negative position, and this check
                // leaves it without offsets.
                int p = parent.getChildAdapterPosition(view);
                if (p >= 0) {
                    int type = parent.getAdapter().getItemViewType(p);
                    // header, footer, load-more and empty views get no spacing
                    if (type != BaseQuickAdapter.FOOTER_VIEW
                            && type != BaseQuickAdapter.LOAD_MORE_VIEW
                            && type != BaseQuickAdapter.EMPTY_VIEW
                            && type != BaseQuickAdapter.HEADER_VIEW) {
                        outRect.top = p == 0 ? space : 0;
                        outRect.bottom = space;
                        outRect.right = outRect.left = margin;
                    }
                }
            }
        });
        getBinding().recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzvd = view.findViewById(R.id.jz_video);
                // When a row holding the currently playing url detaches, all videos are released
                // so playback does not continue off-screen. A fullscreen player is left running.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl()) && Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                    Jzvd.releaseAllVideos();
                }
            }
        });
        getBinding().recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only vertical movement checks the visible range and releases videos; it passes
                // 0.2f to VideoScrollHelper with that range.
                if (dy != 0) {
                    VideoScrollHelper.onScrollReleaseAllVideos(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition(), 0.2f);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, VideoScrollHelper picks a jz_video player in the visible
                // range to play.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    VideoScrollHelper.onScrollPlayVideo(recyclerView, R.id.jz_video, layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
                }
            }
        });
    }

    /**
     * Checks membership for the lesson's live id. Members go on to the live-room flow with the
     * spinner still open. Non-members get the spinner dismissed and the lesson detail screen with
     * the fetched lesson attached.
     */
    private void checkVipAndOpenLessonOnce(final LessonDetailResp lessonDetailResp) {
        RetrofitHelper.with(this).post("api/v3/general/member-cards").param("id", lessonDetailResp.data.live).param("type", 1).showLoading().notDismissLoadingWhenSuccess().callback(new BaseResponseCallback<VipStatusResp>() {
            public void onSuccess(VipStatusResp data) {
                if (data.status) {//如果已经是vip
                    openLessonDetailLive(lessonDetailResp);
                } else {//如果是非VIP
                    dismissLoading();
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_data", lessonDetailResp.data.id);
                    bundle.putSerializable("lesson_detail_data", lessonDetailResp);
                    navigateTo(LessonDetailActivity.class, bundle);
                }
            }
        }).start();
    }

    /**
     * Fetches the live period for the course. A failure, a null body or an empty live url falls
     * back to the lesson detail screen; otherwise the IM pre-check runs before joining the room.
     */
    private void openLessonDetailLive(final LessonDetailResp lesson) {
        RetrofitHelper.with(this)
                .get("api/general/open-period-info")
                .param("course_id", lesson.data.id)
                .param("id", lesson.data.live)
                .showLoading()
                .callback(new BaseResponseCallback<LiveLessonDetailResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        Bundle bundle = new Bundle();
                        bundle.putString("intent_data", lesson.data.id);
                        bundle.putSerializable("lesson_detail_data", lesson);
                        navigateTo(LessonDetailActivity.class, bundle);
                    }

                    @Override
                    public void onSuccess(LiveLessonDetailResp data) {
                        if (data == null || data.data == null || TextUtils.isEmpty(data.data.liveUrl)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("intent_data", lesson.data.id);
                            bundle.putSerializable("lesson_detail_data", lesson);
                            navigateTo(LessonDetailActivity.class, bundle);
                        } else {
                            LiveLessonDetailResp.LiveLessonDetailBean bean = data.data;
                            checkBeforeLive(lesson, bean.title, bean.id, bean.liveUrl);
                        }
                    }
                })
                .start();
    }

    private void checkBeforeLive(final LessonDetailResp lesson, final String title, final String subCourseId, final String playUrl) {
        // The check result comes back through the callback and is passed on; only a true result
        // continues to the group join.
        IMHelper.INSTANCE.checkBeforeLive(getContext(), result -> joinGroupIfChecked(lesson, title, subCourseId, playUrl, result));
    }

    private void joinGroupIfChecked(LessonDetailResp lesson, String title, String subCourseId, String playUrl, boolean result) {
        if (!result) return;
        joinLiveGroup(lesson, title, subCourseId, playUrl);
    }

    /**
     * Joins the IM group whose id is the sub-course id under its own spinner. Success opens the
     * live player with a SimpleLiveData built from the lesson and the live period; failure shows a
     * toast chosen by the error code.
     */
    private void joinLiveGroup(final LessonDetailResp lesson, final String title, final String subCourseId, final String playUrl) {
        showLoading();
        V2TIMManager.getInstance().joinGroup(subCourseId, "进入了直播间", new V2TIMCallback() {
            @Override
            public void onError(int code, String s) {
                dismissLoading();
                if (code == 10010) {//直播已结束
                    showToast("直播已结束");
                } else {
                    showToast("加入直播间失败");
                }
            }

            @Override
            public void onSuccess() {
                dismissLoading();
                Bundle bundle = new Bundle();
                SimpleLiveData simpleLiveData = new SimpleLiveData();
                simpleLiveData.courseName = lesson.data.courseName;
                simpleLiveData.title = title;
                simpleLiveData.courseId = lesson.data.id;
                simpleLiveData.subCourseId = subCourseId;
                simpleLiveData.avatar = lesson.data.avatar;
                simpleLiveData.userName = lesson.data.expertName;
                simpleLiveData.userId = lesson.data.expertId;
                simpleLiveData.url = lesson.data.url;
                simpleLiveData.coverSize = lesson.data.courseCoverSize;
                simpleLiveData.isFollow = lesson.data.isFollow;
                simpleLiveData.playUrl = playUrl;
                bundle.putSerializable("intent_data", simpleLiveData);
                navigateTo(LivePlayActivity.class, bundle);
            }
        });
    }

    /**
     * Uses the cached options or fetches and caches them before opening the tool page; a failed
     * fetch only shows the default failure handling.
     */
    private void loadOptionsAndOpenTool(final int toolId, final String studioUserId, final String studioUrl, final String title) {
        if (options != null) {
            openToolWeb(options, studioUserId, studioUrl, toolId, title);
        } else {
            RetrofitHelper.with(this).get("api/general/options").showLoading().callback(new BaseResponseCallback<OptionsResp>() {
                @Override
                public void onFailure(BaseResult result) {
                    super.onFailure(result);
                }

                @Override
                public void onSuccess(OptionsResp data) {
                    options = data;
                    NewStudioDynamicFt.this.openToolWeb(NewStudioDynamicFt.this.options, studioUserId, studioUrl, toolId, title);
                }
            }).start();
        }
    }

    private void openToolWeb(OptionsResp options, String studioUserId, String studioUrl, int toolId, String title) {
        // The page url, the share url and the tool_type extra all derive from the tool id and the
        // options' h5 base, and each is scoped to the studio user and link.
        String url = FundToolUtils.getStudioToolUrlByToolId(studioUserId, studioUrl, options.h5Url, toolId);
        Bundle ftBundle = new Bundle();
        ftBundle.putString("tool_type", FundToolUtils.getToolStringByToolId(toolId));
        ftBundle.putString("share_url", FundToolUtils.getStudioToolShareUrl(studioUserId, studioUrl, options.h5Url, FundToolUtils.getToolStringByToolId(toolId)));
        ftBundle.putString("studio_user_id", studioUserId);
        ftBundle.putString("title", title);
        ftBundle.putString("url", url);
        navigateTo(X5WebActivity.class, ftBundle);
    }

    /**
     * Loads and caches options if needed, then opens the share dialog; a failed options fetch is
     * silent and no dialog opens.
     */
    private void ensureOptionsThenShare(final NewMainFollowResp.FollowBean bean) {
        if (options != null) {
            showShareDialog(bean);
        } else {
            RetrofitHelper.with(this).get("api/general/options").showLoading().callback(new BaseResponseCallback<OptionsResp>() {
                @Override
                public void onSuccess(OptionsResp data) {
                    options = data;
                    NewStudioDynamicFt.this.showShareDialog(bean);
                }

                @Override
                public void onFailure(BaseResult result) {

                }
            }).start();
        }
    }

    /**
     * Fetches the open course and routes it. A live course (live not 0) goes straight to the live
     * flow when bought (isBuy 1), else to the membership check. A non-live course opens lesson
     * detail with the response. A null response opens lesson detail with only the course id. The
     * spinner is kept open on success because the live paths continue it.
     */
    private void loadCourseDetailForFollow(final NewMainFollowResp.FollowBean bean) {
        RetrofitHelper.with(this).get("api/general/open-courses/{courseId}".replace("{courseId}", bean.coursePlay.courseId)).showLoading().notDismissLoadingWhenSuccess().callback(new BaseResponseCallback<LessonDetailResp>() {
            @Override
            public void onSuccess(LessonDetailResp resp) {
                if (resp != null && resp.data != null) {
                    if (resp.data.live != 0) {//直播课
                        if (resp.data.isBuy == 1) {//是已购买状态
                            openLessonDetailLive(resp);
                        } else {//非购买状态，这时要先判断是否是vip
                            checkVipAndOpenLessonOnce(resp);
                        }
                    } else {
                        dismissLoading();
                        Bundle bundle = new Bundle();
                        bundle.putString("intent_data", bean.coursePlay.courseId);
                        bundle.putSerializable("lesson_detail_data", resp);
                        navigateTo(LessonDetailActivity.class, bundle);
                    }
                } else {
                    dismissLoading();
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_data", bean.coursePlay.courseId);
                    navigateTo(LessonDetailActivity.class, bundle);
                }
            }
        }).start();
    }

    /**
     * Fetches a morning report and opens it with this studio's detail; a 404 shows a deleted
     * toast, and a response without an id shows a no-report toast. Success also clears the pager's
     * loading flag.
     */
    private void loadMorningNews(String id) {
        RetrofitHelper.with(this).get("api/general/morning-news/{id}/info".replace("{id}", id)).showLoading().callback(new BaseResponseCallback<NewMorningNewsResp>() {
            @Override
            public void onFailure(BaseResult result) {
                if (result.getStatusCode() == ErrorCodes.HTTP_NOT_FOUND) {
                    showToast("早报已删除");
                } else {
                    super.onFailure(result);
                }
            }

            @Override
            public void onSuccess(NewMorningNewsResp response) {
                pager.setLoading(false);
                if (response != null && response.data != null && !TextUtils.isEmpty(response.data.id)) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("intent_data", response.data);
                    bundle.putSerializable("studio_data", getStudioDetail());
                    navigateTo(StudioNewsActivity.class, bundle);
                } else {
                    showToast("暂无早报");
                }
            }
        }).start();
    }

    /**
     * Opens the article in the web view only when the response carries a url; otherwise nothing
     * happens after the spinner.
     */
    private void openArticleWeb(String infoId) {
        RetrofitHelper.with(this).get("api/v3/general/independent-modules/mp/{articleId}".replace("{articleId}", infoId)).showLoading().callback(new BaseResponseCallback<IndependentArticleResp>() {
            @Override
            public void onSuccess(IndependentArticleResp resp) {
                if (resp != null && resp.data != null && !TextUtils.isEmpty(resp.data.articleUrl)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", resp.data.articleUrl);
                    bundle.putString("title", resp.data.title);
                    navigateTo(X5WebActivity.class, bundle);
                }
            }
        }).start();
    }

    /**
     * Fetches a coupon by id for a rotation-chart banner and shows the claim dialog only when the
     * response carries an outId; a 404 gets a toast.
     */
    private void loadCouponDetail(String extendId) {
        RetrofitHelper.with(this).get("api/general/coupons/" + extendId).showLoading().callback(new BaseResponseCallback<CouponDetailResp>() {
            @Override
            public void onFailure(BaseResult result) {
                if (result.getStatusCode() == ErrorCodes.HTTP_NOT_FOUND) {
                    showToast("当前优惠券不存在");
                } else {
                    super.onFailure(result);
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

    private void showCouponDialog(final CouponDetailResp couponDetailResp) {
        // A non-empty message in the response is shown as a toast in place of the dialog.
        if (!TextUtils.isEmpty(couponDetailResp.getMessage())) {
            showToast(couponDetailResp.getMessage());
            return;
        }
        final ViewDialog dialog = new ViewDialog.ViewDialogBuilder(getActivity(), R.style.NiujiDialogStyle, inflate(R.layout.dialog_coupon), true, true).build();

        String termOfValidityStartAt = null;
        if (!TextUtils.isEmpty(couponDetailResp.termOfValidityStartAt)) {
            termOfValidityStartAt = DateUtils2.formatTime(couponDetailResp.termOfValidityStartAt, getString(R.string.format_source_year), getString(R.string.format_pattern_date_coupon));
        }

        String termOfValidityEndAt = null;
        if (!TextUtils.isEmpty(couponDetailResp.termOfValidityEndAt)) {
            termOfValidityEndAt = DateUtils2.formatTime(couponDetailResp.termOfValidityEndAt, getString(R.string.format_source_year), getString(R.string.format_pattern_date_coupon));
        }

        String expire;
        // Validity type 1 shows the custom validity text. Otherwise both dates must have
        // formatted, or the time line is left empty.
        if (couponDetailResp.termOfValidityType == 1) {
            expire = getString(R.string.coupon_format_valid_date, couponDetailResp.termOfValidityCustom);
        } else if (TextUtils.isEmpty(termOfValidityStartAt) || TextUtils.isEmpty(termOfValidityEndAt)) {
            expire = "";
        } else {
            expire = getString(R.string.coupon_format_expire_time, termOfValidityStartAt, termOfValidityEndAt);
        }

        // Amounts arrive in hundredths: 123456 becomes 1234.56 before formatting.
        String coupon = TextHelper.asCurrencyNoSplit(couponDetailResp.amountNumber / 100f);

        int couponSize;
        int unitSize;
        // Font sizes shrink as the formatted amount gets longer: over six characters uses s15 and
        // s8, six uses s20 and s10, five uses s24 and s12, and up to four uses s28 and s14. A
        // seven-character "1234.56" takes the smallest pair.
        if (coupon.length() > 6) {
            couponSize = R.dimen.s15;
            unitSize = R.dimen.s8;
        } else if (coupon.length() > 5) {
            couponSize = R.dimen.s20;
            unitSize = R.dimen.s10;
        } else if (coupon.length() > 4) {
            couponSize = R.dimen.s24;
            unitSize = R.dimen.s12;
        } else {
            couponSize = R.dimen.s28;
            unitSize = R.dimen.s14;
        }

        dialog.setText(R.id.tv_coupon, coupon)
                .setText(R.id.tv_baseline, getString(R.string.coupon_format_threshold, TextHelper.asCurrencyNoSplit(couponDetailResp.allowLowPrice / 100f)))
                .setTextSize(R.id.tv_coupon, TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(couponSize))
                .setTextSize(R.id.tv_unit, TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(unitSize))
                .setGone(R.id.btn_tag, couponDetailResp.platform != 0)
                .setText(R.id.tv_time, expire)
                .setClick(R.id.tv_get_coupon, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        redeemCoupon(couponDetailResp.outId, dialog);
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
     * Claims the coupon by its outId. On success it shows a success message and rebinds the same
     * button so the next tap dismisses the dialog and opens the received coupon by the returned
     * id; a 404 gets its own toast.
     */
    private void redeemCoupon(String outId, final ViewDialog dialog) {
        RetrofitHelper.with(this).get("api/general/add-coupons").param("coupon_out_id", outId).showLoading().callback(new BaseResponseCallback<GetCouponResp>() {
            @Override
            public void onFailure(BaseResult result) {
                if (result.getStatusCode() == ErrorCodes.HTTP_NOT_FOUND) {
                    showToast("当前优惠券不存在");
                } else {
                    super.onFailure(result);
                }
            }

            @Override
            public void onSuccess(GetCouponResp claimResp) {
                showSuccess(getString(R.string.coupon_get_success));
                dialog.setText(R.id.tv_get_coupon, R.string.coupon_go_use)
                        .setClick(R.id.tv_get_coupon, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                loadCouponReceive(claimResp.id);
                            }
                        });
            }
        }).start();
    }

    /**
     * Loads the received coupon and opens its detail screen. startAt and endAt are copied into the
     * termOfValidity fields, the same fields showCouponDialog formats; a null response still opens
     * the screen with a null detail.
     */
    private void loadCouponReceive(int couponReceiveId) {
        RetrofitHelper.with(this).get("api/general/coupons-receive-id/{id}".replace("{id}", String.valueOf(couponReceiveId))).showLoading().callback(new BaseResponseCallback<CouponDetailResp>() {

            @Override
            public void onFailure(BaseResult result) {
                super.onFailure(result);
            }

            @Override
            public void onSuccess(CouponDetailResp couponDetailResp) {
                CouponListResp.CouponBean couponBean = new CouponListResp.CouponBean();
                if (couponDetailResp != null) {
                    couponDetailResp.termOfValidityStartAt = couponDetailResp.startAt;
                    couponDetailResp.termOfValidityEndAt = couponDetailResp.endAt;
                }
                couponBean.couponDetail = couponDetailResp;
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data", couponBean);
                navigateTo(CouponDetailActivity.class, bundle);
            }
        }).start();
    }

    private void showCameraDialog(int position) {
        // The bottom dialog's callback gets this fragment and the row position; deleteDynamicItem
        // removes the row at a position.
        DialogHelper.showBottomDialog(getActivity(), R.layout.dialog_camera, true, new DeleteDialogCallback(this, position));
    }

    /**
     * Stores the unlock data in the shared manager and marks the adapter unlocked only when the
     * data reports both isPrivate and question as true. A failure is ignored and leaves the
     * adapter's flag as it was.
     */
    private void loadPrivateFundStatus() {
        RetrofitHelper.with(this).get("api/general/check-unlock-information").callback(new BaseResponseCallback<PrivateFundUnlockCheckResp>() {
            @Override
            public void onSuccess(PrivateFundUnlockCheckResp resp) {
                PrivateFundUnlockManager.getInstance().setFundUnlockData(resp);
                boolean unlocked = resp != null && resp.data != null && resp.data.isPrivate && resp.data.question;
                adapter.setPrivateFundUnlocked(unlocked);
            }

            @Override
            public void onFailure(BaseResult result) {

            }
        }).start();
    }

    /**
     * Looks up the promotion url for a code id while keeping the spinner open. A missing body
     * shows a network-error toast and an empty url shows a feature-closed toast, each dismissing
     * the spinner first. Otherwise the account-open aggregation post runs before the page opens.
     */
    private void loadPromotionUrl(final String promotionExtendId, final String extend) {
        RetrofitHelper.with(this).get("api/general/promotion-url").showLoading().notDismissLoadingWhenSuccess().param("code_id", promotionExtendId).callback(new BaseResponseCallback<PromotionUrlResp>() {
            public void onSuccess(PromotionUrlResp data) {
                if (data == null || data.data == null) {
                    dismissLoading();
                    showToast(getString(R.string.network_net_error));
                    return;
                }
                if (!TextUtils.isEmpty(data.data.promotionUrl)) {
                    openAccountAggregation(promotionExtendId, data.data.promotionUrl, extend);
                } else {
                    dismissLoading();
                    showToast("功能已关闭，暂时无法跳转");
                }
            }
        }).start();
    }

    /**
     * Records the account-open aggregation for the code with type 2 and the extra value, then
     * opens the page whether the post succeeds or fails.
     */
    private void openAccountAggregation(String promotionExtendId, final String newUrl, String extend) {
        RetrofitHelper.with(this)
                .post("api/general/account-open-aggregations")
                .showLoading()
                .param("code_id", promotionExtendId)
                .param("type", 2)
                .param("extra", extend)
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onFailure(BaseResult result) {
                        openAccountWeb(newUrl);
                    }

                    @Override
                    public void onSuccess(BaseResult data) {
                        openAccountWeb(newUrl);
                    }
                })
                .start();
    }

    private void openAccountWeb(String newUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "开户");
        bundle.putString("url", newUrl);
        navigateTo(X5WebActivity.class, bundle);
    }

    /**
     * Adds a banner header built from the studio's rotation chart, converting at most the first
     * five entries into banner beans (imgUrl to img, jumpLink to url). Unlike showMainBanner, it
     * adds without removing an existing header. Taps use a different type mapping: 1 loads a
     * coupon by extendId, 2 a promotion with the url as extra, and any other type with an http(s)
     * url opens the web page.
     */
    private void renderRotationChart(List<StudioDetailResp.RotationChartBean> rotationChart) {
        if (rotationChart == null || rotationChart.isEmpty()) return;

        HeaderNewMainStudio2Binding headerBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.header_new_main_studio_2,
                (ViewGroup) getBinding().recyclerView.getParent(),
                false);
        adapter.addHeaderView(headerBinding.getRoot());

        List<MainBannerResp.BannerBean> list = new ArrayList<>();
        if (rotationChart.size() > 5) {
            for (int i = 0; i < 5; i++) {
                StudioDetailResp.RotationChartBean oldBean = rotationChart.get(i);
                MainBannerResp.BannerBean bean = new MainBannerResp.BannerBean();
                bean.id = oldBean.id;
                bean.img = oldBean.imgUrl;
                bean.name = oldBean.name;
                bean.url = oldBean.jumpLink;
                bean.extendId = oldBean.extendId;
                bean.type = oldBean.type;
                bean.updatedAt = oldBean.updatedAt;
                list.add(bean);
            }
        } else {
            for (StudioDetailResp.RotationChartBean oldBean : rotationChart) {
                MainBannerResp.BannerBean bean = new MainBannerResp.BannerBean();
                bean.id = oldBean.id;
                bean.img = oldBean.imgUrl;
                bean.name = oldBean.name;
                bean.url = oldBean.jumpLink;
                bean.extendId = oldBean.extendId;
                bean.type = oldBean.type;
                bean.updatedAt = oldBean.updatedAt;
                list.add(bean);
            }
        }
        final MainBannerAdapter bannerAdapter = new MainBannerAdapter(list);
        bannerAdapter.setOnBannerListener(new OnBannerListener<MainBannerResp.BannerBean>() {
            @Override
            public void OnBannerClick(MainBannerResp.BannerBean data, int position) {
                if ("default".equals(data.img)) {
                    return;
                }
                if (data.type == 1) {
                    loadCouponDetail(data.extendId);
                } else if (data.type == 2) {
                    loadPromotionUrl(data.extendId, data.url);
                } else if (data.url != null && data.url.startsWith("http")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", data.name);
                    bundle.putString("url", data.url);
                    navigateTo(X5WebActivity.class, bundle);
                }
            }
        });
        headerBinding.banner.setAdapter(bannerAdapter);

        if (list.size() > 1) {
            headerBinding.indicator.setVisibility(View.VISIBLE);
            headerBinding.banner.setIndicator(headerBinding.indicator, false);
        } else {
            headerBinding.indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Packs every argument the getters read back later. The user id, the module id and the
     * serializable detail and settings objects are stored as given, including nulls.
     */
    public static NewStudioDynamicFt newInstance(String userId, boolean isIndependence, StudioDetailResp mStudioData, NewStudioSettingsResp mStudioSettings, String independenceModuleId, boolean showIndependenceBanner) {
        NewStudioDynamicFt fragment = new NewStudioDynamicFt();
        Bundle bundle = new Bundle();
        bundle.putString("studio_user_id", userId);
        bundle.putBoolean("is_independence", isIndependence);
        bundle.putBoolean(SHOW_INDEPENDENCE_BANNER_KEY, showIndependenceBanner);
        bundle.putSerializable("intent_data", mStudioData);
        bundle.putSerializable("studio_setting", mStudioSettings);
        bundle.putString(INDEPENDENCE_MODULE_ID_KEY, independenceModuleId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
