/*
 * Shows the detail screen for one fund, passed in as a SimpleFundInfo extra. A first request for
 * the short fund info builds a fixed list of section items in a multi-type adapter, and only then
 * are the section requests started; each one finds its section by item type, stores its response
 * on it and refreshes that row. Community posts follow the sections and are paged through the
 * adapter's load-more module, and the shared PagingState keeps info and community loads from
 * overlapping and lets community callbacks drop responses from an earlier generation. A tab strip
 * follows the first visible section while the user drags and scrolls to a section when tapped. The
 * options response is fetched on first need and cached for the tool, compare and share paths.
 * Sharing either draws a fund card bitmap for a share dialog or slides in an in-layout share sheet
 * whose frame is captured as an image and carries a QR code of the share URL.
 */
package com.zenvonor.niuji.ui.fund;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.EmptyResp;
import com.zenvonor.niuji.api.Request;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.CluesUtilInfo;
import com.zenvonor.niuji.bean.common.CommonTabBean;
import com.zenvonor.niuji.bean.common.EmptyDataBean;
import com.zenvonor.niuji.bean.common.FundDetailBean;
import com.zenvonor.niuji.bean.common.MainCommunityTitleBean;
import com.zenvonor.niuji.bean.common.PickerDataBean;
import com.zenvonor.niuji.bean.common.ProductEditBean;
import com.zenvonor.niuji.bean.common.SimpleUserDataBean;
import com.zenvonor.niuji.bean.common.ToolsBean;
import com.zenvonor.niuji.bean.response.AnnouncementResp;
import com.zenvonor.niuji.bean.response.CommunityListResp;
import com.zenvonor.niuji.bean.response.CourseDetailResp;
import com.zenvonor.niuji.bean.response.FundArchivesResp;
import com.zenvonor.niuji.bean.response.FundCommunityResp;
import com.zenvonor.niuji.bean.response.FundDetailResp;
import com.zenvonor.niuji.bean.response.FundInfoResp;
import com.zenvonor.niuji.bean.response.FundToolsDetailResp;
import com.zenvonor.niuji.bean.response.HeavilyHeldResp;
import com.zenvonor.niuji.bean.response.HisAchievementResp;
import com.zenvonor.niuji.bean.response.HisAnnualizeResp;
import com.zenvonor.niuji.bean.response.HisNetValueResp;
import com.zenvonor.niuji.bean.response.HoldSharesResp;
import com.zenvonor.niuji.bean.response.MFAllowBuyResp;
import com.zenvonor.niuji.bean.response.MFBuyResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.SearchResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.bean.share.Add2StudioAction;
import com.zenvonor.niuji.bean.share.IShareAction;
import com.zenvonor.niuji.bean.share.ScreenShotAction;
import com.zenvonor.niuji.bean.share.WxCircleShareAction;
import com.zenvonor.niuji.bean.share.WxSessionShareAction;
import com.zenvonor.niuji.broadcast.event.FollowEvent;
import com.zenvonor.niuji.databinding.AcFundDetailBinding;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.listener.StateScrollListener;
import com.zenvonor.niuji.ui.adapter.FundDetailAdapter;
import com.zenvonor.niuji.ui.bullstock.activity.BullStockActivity;
import com.zenvonor.niuji.ui.community.activity.DynamicDetailActivity;
import com.zenvonor.niuji.ui.community.activity.LabelCollectionActivity;
import com.zenvonor.niuji.ui.community.activity.PersonPageActivity;
import com.zenvonor.niuji.ui.community.activity.PhotoActivity;
import com.zenvonor.niuji.ui.indexvaluation.IndexValuationActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.CluesUploader;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.FundFormatUtils;
import com.zenvonor.niuji.utils.FundToolUtils;
import com.zenvonor.niuji.utils.ImageUtils;
import com.zenvonor.niuji.utils.PrivateFundUnlockManager;
import com.zenvonor.niuji.utils.QrCodeUtils;
import com.zenvonor.niuji.utils.WeChatShareUtils;
import com.zenvonor.niuji.widget.dialog.ViewDialog;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.zenvonor.niuji.utils.PagingState;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 基金详情
 */
public class FundDetailActivity extends BaseActivity<AcFundDetailBinding> {
    /**
     * Intent extra key for a string read by getRetailUserId; when the value is non-empty, initData
     * posts a product-click record that carries it as product_user_id.
     */
    public static final String EXTRA_RETAIL_USER_ID = "retail_user_id";
    /**
     * Intent extra key for a parcelable CluesUtilInfo; when present, initData binds CluesUploader
     * to this activity's lifecycle with the user id, clues type and text id as parameters.
     */
    public static final String EXTRA_CLUES_INFO = "clues_info";

    /**
     * Shared by loadFundInfo and loadCommunityPage: each returns at once while its loading flag is
     * set, so an info load and a community page never run together. Community callbacks compare
     * the generation captured at request start with the current one and drop stale results.
     * Refresh resets it before reloading.
     */
    private final PagingState paging = new PagingState();

    /**
     * Holds the section items built by buildFundList, followed by community posts. Every bind
     * method locates its section in this list by item type, so a section that is not in the list
     * silently drops its response.
     */
    private FundDetailAdapter adapter;
    /**
     * Kept as a field so the scroll listener can read the first visible position and
     * scrollToTabPosition can scroll a section to the tab offset.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Cached response of api/general/options; it stays null until the tool, compare or share path
     * first fetches it, and after that those paths reuse it without a request. Its h5Url is the
     * base of every web URL built here.
     */
    private OptionsResp options;

    /**
     * The one picker shared by the type and date dialogs. It is a field because the confirm and
     * cancel handlers in the custom layout are created before build() returns and must reach the
     * built instance later; each dialog call replaces it.
     */
    private OptionsPickerView<PickerDataBean.PickerData> pickerView;

    /**
     * 是否正在滑动
     */
    private boolean isScrolling;

    /**
     * The last like request. praiseCommunity cancels its call before starting a new one, so only
     * the most recent toggle can update a post.
     */
    private Request request;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_fund_detail;
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(this, getBinding().topBar);
        // The share icon calls shareFund but starts hidden; buildFundList makes it visible after
        // the first successful fund info load.
        getBinding().topBar.setRightImageClick(v -> shareFund())
                           .setRightImageVisible(false);

        ((MaterialHeader) getBinding().srlCommon.getRefreshHeader()).setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));

        // Starts with no data; buildFundList later fills the list with setList.
        adapter = new FundDetailAdapter(null);
        layoutManager = new LinearLayoutManager(this);
        // With no item animator, the frequent in-place section refreshes redraw the row without
        // change animations.
        getBinding().rvCommon.setItemAnimator(null);
        // The start-margin dimension is reused for both the left and the right inset.
        final int rightMargin = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        final int topMargin = getResources().getDimensionPixelSize(R.dimen.fund_detail_item_margin_top);
        // 设置item的上、左、右间距
        getBinding().rvCommon.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {

                // A view that is being removed can report a negative adapter position; skipping it
                // avoids asking the adapter for the type of a nonexistent item.
                int pos = parent.getChildAdapterPosition(view);
                if (pos >= 0) {
                    // Type 50 is the section that the other methods cast to
                    // FundDetailBean.FundInfo; like headers, footers, the load-more view and the
                    // empty view, it gets no offsets.
                    int type = parent.getAdapter().getItemViewType(pos);
                    // 底部、加载更多、空布局、头部及基金简介不设置间距
                    if (type != BaseQuickAdapter.FOOTER_VIEW
                            && type != BaseQuickAdapter.LOAD_MORE_VIEW
                            && type != BaseQuickAdapter.EMPTY_VIEW
                            && type != BaseQuickAdapter.HEADER_VIEW
                            && type != 50) {

                        // Every other item, such as a section card or a community post, gets
                        // topMargin above it and the start margin on both sides.
                        outRect.top = topMargin;
                        outRect.left = outRect.right = rightMargin;
                    }
                }
            }
        });

        getBinding().rvCommon.setLayoutManager(layoutManager);
        getBinding().rvCommon.setAdapter(adapter);
        // The alpha distance is passed to the base listener; the setAlpha and changeColor hooks do
        // nothing here, so only the scroll-state handling matters.
        getBinding().rvCommon.addOnScrollListener(new StateScrollListener(getResources().getDimensionPixelSize(R.dimen.alpha_scroll_distance)) {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // With no tabs or no data, getItem(firstVisible) would have nothing to read, so
                // the handler stops here.
                if (getBinding().tbFund.getTabCount() == 0 || adapter.getData().isEmpty()) {
                    return;
                }

                int firstVisible = layoutManager.findFirstVisibleItemPosition();
                // The tab strip is hidden while the FundInfo section is the first visible item and
                // shown again once the list has scrolled past it; tapping tab 0 in
                // scrollToTabPosition hides it the same way.
                if (adapter.getItem(firstVisible).getItemType() == 50) {
                    if (getBinding().tbFund.getVisibility() == View.VISIBLE) {
                        getBinding().tbFund.setVisibility(View.GONE);
                    }
                } else {
                    if (getBinding().tbFund.getVisibility() == View.GONE) {
                        getBinding().tbFund.setVisibility(View.VISIBLE);
                    }
                }
                // While dragging, the tab follows the first visible position, but only below 6,
                // which covers the section positions set by buildFundList. For example, a first
                // visible position of 3 selects tab 3, while community posts further down leave
                // the tab unchanged.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                    if (firstVisible != getBinding().tbFund.getCurrentTab() && firstVisible < 6) {
                        getBinding().tbFund.setCurrentTab(firstVisible);
                    }
                } else {
                    // Idle or settling clears the flag, so taps on the tabs scroll the list again.
                    isScrolling = false;
                }
            }

            @Override
            public void setAlpha(float alpha) {

            }

            @Override
            public void changeColor(boolean isWhite) {
            }
        });
        // Pull-to-refresh stops load-more, resets paging and reloads the fund info; the callbacks
        // in loadFundInfo finish the refresh and switch load-more back on.
        getBinding().srlCommon.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Turned off so the load-more module cannot ask for a community page while the
                // list is being rebuilt.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                paging.reset();

                requestFundInfo();
            }
        });

        // One tab per string in fund_detail_tabs. scrollToTabPosition uses the tab index directly
        // as a list position, so the tab order has to match the section order in buildFundList.
        ArrayList<CustomTabEntity> titles = new ArrayList<>();
        for (String title : getResources().getStringArray(R.array.fund_detail_tabs)) {
            CommonTabBean tabItem = new CommonTabBean(title);
            titles.add(tabItem);
        }
        getBinding().tbFund.setTabData(titles);

        getBinding().tbFund.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selections while the user is dragging are ignored, so that the drag, not the
                // tab, decides what is shown.
                if (isScrolling) {
                    return;
                }
                scrollToTabPosition(position);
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
    public void initData(Bundle savedInstanceState) {
        SimpleFundInfo fundInfo = getFundInfoExtra();
        if (fundInfo != null && !TextUtils.isEmpty(fundInfo.fundCode)) {
            // Falls back to a fixed title when the intent carries no name; bindFundInfo replaces
            // it with chiName once the info arrives.
            String title = TextUtils.isEmpty(fundInfo.fundName) ? "基金详情" : fundInfo.fundName;
            getBinding().topBar.setTitle(title);
            // The presenter gives the data-bound bottom bar its compare, discuss, buy and follow
            // handlers.
            getBinding().setPresenter(new ActionPresenter());
            showLoading();
            requestFundInfo();
            // Disabled first, so the button cannot be used before the on-sale check answers; if
            // that check fails, the button stays disabled.
            updateBuyButton(false);
            loadMfBuyAllowed();

            // Only set up when the clues extra is present; binding to the lifecycle leaves when to
            // upload to CluesUploader.
            CluesUtilInfo cluesInfo = getCluesInfo();
            if (cluesInfo != null) {
                CluesUploader
                        .getInstance()
                        .bind(getLifecycle())
                        .param("user_id", cluesInfo.getUserId())
                        .param("type", cluesInfo.getCluesType())
                        .param("text_id", cluesInfo.getTextId());
            }

            // The click record is sent only for a non-empty retail user id, which is also checked
            // again inside recordProductClick.
            String retailUserId = getRetailUserId();
            if (!TextUtils.isEmpty(retailUserId)) {
                recordProductClick(fundInfo.fundCode, retailUserId);
            }
        } else {
            // Without a fund code none of the requests can build their URLs, so the screen closes.
            showToast(getString(R.string.no_data));
            finish();
        }
    }

    @Override
    public void initListener() {
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each load-more trigger asks for the next community page; loadCommunityPage
                // returns at once while another load is in flight.
                loadCommunityPage();
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Read through the activity's typed adapter rather than the wildcard parameter, so
                // the item's type can be checked before casting.
                MultiItemEntity item = FundDetailActivity.this.adapter.getItem(position);

                // The announcement "more" link only acts on the type 54 item, which
                // bindAnnouncements casts to the Announcement section.
                if (view.getId() == R.id.tv_announcement_more && item.getItemType() == 54) {
                    Bundle b = new Bundle();
                    b.putString("intent_data", getFundInfoExtra().fundCode);
                    navigateTo(AnnouncementActivity.class, b);
                } else if ((view.getId() == R.id.tv_community_like || view.getId() == R.id.iv_like)
                        && item.getItemType() == 33) {
                    // Likes apply only to type 33 items, the community posts that the rest of this
                    // class casts to SearchResp.CommunityDataBean.
                    praiseCommunity(position);
                } else if ((view.getId() == R.id.iv_community_avatar
                        || view.getId() == R.id.tv_community_name
                        || view.getId() == R.id.tv_community_time)
                        && item.getItemType() == 33) {
                    // 点击圈子头像、昵称、时间
                    SearchResp.CommunityDataBean bean = (SearchResp.CommunityDataBean) item;
                    Bundle bundle = new Bundle();

                    // A post whose author has type 1 or 2 and whose studio has a URL goes through
                    // PrivateFundUnlockManager instead of the person page; the return skips the
                    // navigation below.
                    if (bean.studio != null && !TextUtils.isEmpty(bean.studio.url)
                            && bean.user != null && (bean.user.type == 1 || bean.user.type == 2)) {
                        PrivateFundUnlockManager.getInstance()
                                .checkPrivateFundSetting(FundDetailActivity.this, bean.user.id, bean.studio.url);
                        return;
                    }
                    // The person page gets a SimpleUserDataBean that carries only the user id,
                    // with the other fields null.
                    bundle.putSerializable("intent_data", new SimpleUserDataBean(bean.userId, null, null, null));
                    navigateTo(PersonPageActivity.class, bundle);
                } else if (view.getId() == R.id.iv_community_share && item.getItemType() == 33) {
                    // 分享动态
                    shareCommunityPost((SearchResp.CommunityDataBean) item);
                } else if (view.getId() == R.id.tv_rank_info) {
                    // 排名说明
                    showRankInfoDialog();
                } else if (view.getId() == R.id.tv_type_desc) {
                    // 基金类型
                    showFundTypeDialog();
                } else if (view.getId() == R.id.view_more
                        && item.getItemType() == 50) {
                    // The view_more control on the FundInfo section opens the period picker.
                    showFundDateDialog();
                } else if (view.getId() == R.id.iv_amplify) {
                    // The enlarged view is opened only once fundInfoResp has loaded, and it
                    // receives the whole FundInfo section item.
                    Bundle bundle = new Bundle();
                    FundDetailBean.FundInfo fundInfo = (FundDetailBean.FundInfo) item;
                    if (fundInfo.fundInfoResp != null) {
                        bundle.putSerializable("intent_data", fundInfo);
                        navigateTo(FundDetailAmplifiedActivity.class, bundle);
                    }
                }
            }
        }, true);

        // Tapping a type 33 post opens its detail page. Its fields are copied into a
        // CommunityListResp.DataBean, with a null name and avatar and type 0 when the post has no
        // user or userItem.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MultiItemEntity item = FundDetailActivity.this.adapter.getItem(position);
                if (item.getItemType() == 33) {
                    // 跳转圈子详情
                    SearchResp.CommunityDataBean post = (SearchResp.CommunityDataBean) item;
                    CommunityListResp.DataBean bean = new CommunityListResp.DataBean();
                    bean.niuboImg = post.niuboImg;
                    bean.id = post.id;
                    bean.userId = post.userId;
                    bean.niuboCont = post.niuboCont;
                    bean.commentNum = post.commentNum;

                    bean.praiseNum = post.praiseNum;
                    bean.updatedAt = post.updatedAt;
                    bean.createdAt = post.createdAt;

                    bean.name = post.user != null ? post.user.name : null;
                    bean.type = post.user != null ? post.user.type : 0;
                    bean.avatar = post.userItem != null ? post.userItem.avatar : null;
                    bean.isPraise = post.isPraise;
                    bean.label = post.labels;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("intent_data", bean);
                    navigateTo(DynamicDetailActivity.class, bundle);
                }
            }
        }, true);

        // Callbacks raised from inside the section rows; the "more" links open history screens
        // keyed by the fund code, and the chart tabs reload chart data.
        adapter.setOnFundDetailListener(new FundDetailAdapter.FundDetailListener() {
            @Override
            public void onMoreNetValueClick() {
                Bundle bundle = new Bundle();
                bundle.putString("intent_data", FundDetailActivity.this.getFundInfoExtra().fundCode);
                navigateTo(NetValueHistoryActivity.class, bundle);
            }

            @Override
            public void onMoreAchievementClick(boolean isCash) {
                Bundle bundle = new Bundle();
                bundle.putString("intent_data", FundDetailActivity.this.getFundInfoExtra().fundCode);
                // The cash flag comes from the section row, so the history screen can show the
                // figures for the fund's kind.
                bundle.putBoolean("is_cash", isCash);
                navigateTo(AchievementHistoryActivity.class, bundle);
            }

            @Override
            public void onMoreAnnualizeClick() {
                Bundle bundle = new Bundle();
                bundle.putString("intent_data", FundDetailActivity.this.getFundInfoExtra().fundCode);
                navigateTo(AnnualizeHistoryActivity.class, bundle);
            }

            @Override
            public void onRankInfoMsgClick() {
                showRankInfoDialog();
            }

            @Override
            public void onAnnoucementClick(AnnouncementResp.AnnouncementBean bean) {
                Bundle bundle = new Bundle();
                // Announcement detail is keyed by the numeric ID, stored as a long.
                bundle.putLong("intent_data", bean.ID);
                navigateTo(AnnouncementDetailActivity.class, bundle);
            }

            @Override
            public void onTotalNetValueTabClick(int index) {
                // Net-value chart tabs load with type 2 and pass the tab index as data_type; the
                // income, ten-thousand and annualized tabs below use type 1.
                loadFundData(2, index);
            }

            @Override
            public void onTotalIncomeTabClick(int index) {
                loadFundData(1, index);
            }

            @Override
            public void on10ThousandTabIncomeClick(int index) {
                loadFundData(1, index);
            }

            @Override
            public void onSingleNetValueTabClick(int index) {
                loadFundData(2, index);
            }

            @Override
            public void onAnnualizeTabClick(int index) {
                loadFundData(1, index);
            }

            @Override
            public void onHisNetValueTabClick() {
                // Switching the history tab reloads the first page of five net-value rows; the
                // annualized tab below does the same for yield performance.
                loadNetValueHistory();
            }

            @Override
            public void onHisAnnualizeTabClick() {
                loadYieldPerformance();
            }

            @Override
            public void onFundRankClick(int dType) {
                // The similar-funds screen gets the fund code and the period chosen in the rank
                // row.
                Bundle bundle = new Bundle();
                bundle.putString("fund_code", FundDetailActivity.this.getFundInfoExtra().fundCode);
                bundle.putInt("fund_sort_date", dType);
                navigateTo(SimilarFundsActivity.class, bundle);
            }

            @Override
            public void onBlankClick(int currentIndex, SearchResp.CommunityDataBean bean) {
                // 跳转圈子详情
                CommunityListResp.DataBean detailBean = new CommunityListResp.DataBean();
                // Builds the same detail bean as a plain item click, so tapping blank space inside
                // a post behaves like tapping the post.
                detailBean.niuboImg = bean.niuboImg;
                detailBean.id = bean.id;
                detailBean.userId = bean.userId;
                detailBean.niuboCont = bean.niuboCont;
                detailBean.commentNum = bean.commentNum;

                detailBean.praiseNum = bean.praiseNum;
                detailBean.updatedAt = bean.updatedAt;
                detailBean.createdAt = bean.createdAt;

                detailBean.name = bean.user != null ? bean.user.name : null;
                detailBean.type = bean.user != null ? bean.user.type : 0;
                detailBean.avatar = bean.userItem != null ? bean.userItem.avatar : null;
                detailBean.isPraise = bean.isPraise;
                detailBean.label = bean.labels;

                Bundle b = new Bundle();
                b.putSerializable("intent_data", detailBean);
                navigateTo(DynamicDetailActivity.class, b);
            }

            @Override
            public void onPhotoClick(int index, SearchResp.CommunityDataBean bean) {
                // The image list is copied into an ArrayList because putStringArrayList takes that
                // type; the tapped index becomes the starting photo.
                Bundle b = new Bundle();
                // 类型为ArrayList<String>
                b.putStringArrayList("image_path_list", new ArrayList<>(bean.niuboImg));
                b.putInt("current_position", index);
                navigateTo(PhotoActivity.class, b);
            }

            @Override
            public void onSwitchMonth(int type, int dataType) {
                showFundTypeOrDate(type, dataType);
            }

            @Override
            public void onToolClick(ToolsBean bean) {
                // Only tools that FundToolUtils supports, plus id 0, are handled; id 0 is the "更多"
                // entry that bindTools appends. Ids 20, 13 and 14 open native screens, and any
                // other id, 0 included, opens the web tool. For example, tapping "更多" calls
                // openToolWithOptions(0, "更多").
                if (FundToolUtils.isSupportUserToolByToolId(bean.getToolId()) || bean.getToolId() == 0) {
                    if (bean.getToolId() == 20) {
                        // 基金经理
                        navigateTo(FundManagerActivity.class);
                    } else if (bean.getToolId() == 13) {
                        // 选股
                        navigateTo(BullStockActivity.class);
                    } else if (bean.getToolId() == 14) {
                        // 指数估值
                        navigateTo(IndexValuationActivity.class);
                    } else {
                        openToolWithOptions(bean.getToolId(), bean.getName());
                    }
                }
            }

            @Override
            public void onFundManagerClick(int fundManagerId) {
                Bundle bundle = new Bundle();
                // The manager id is passed as a string under the shared intent_data key.
                bundle.putString("intent_data", String.valueOf(fundManagerId));
                navigateTo(FundManagerDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void initObserver() {
        // Listens for comment updates posted elsewhere and copies the comment count, like state
        // and like count onto the matching visible post.
        LiveEventBus.get("event_on_comment", CommunityListResp.DataBean.class)
                    .observe(this, new Observer<CommunityListResp.DataBean>() {
                        @Override
                        public void onChanged(CommunityListResp.DataBean dataBean) {
                            // A null event is ignored.
                            if (dataBean == null) {
                                return;
                            }

                            // Scans the whole list but updates only the first type 33 post whose
                            // id equals the event id, then stops; posts with a null id never
                            // match.
                            List<MultiItemEntity> data = adapter.getData();
                            int size = data.size();
                            for (int i = 0; i < size; i++) {
                                MultiItemEntity item = data.get(i);
                                if (item.getItemType() == 33) {
                                    SearchResp.CommunityDataBean commentBean = (SearchResp.CommunityDataBean) item;
                                    if (commentBean.id != null && commentBean.id.equals(dataBean.id)) {
                                        commentBean.commentNum = dataBean.commentNum;
                                        commentBean.isPraise = (dataBean.isPraise);
                                        commentBean.praiseNum = dataBean.praiseNum;
                                        adapter.refreshNotifyItemChanged(i);
                                        break;
                                    }
                                }
                            }
                        }
                    });
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while the share sheet is visible, so the sheet is closed only through
        // its own buttons and background.
        if (getBinding().layoutShare.shareContainer.getVisibility() == View.VISIBLE) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                    .statusBarDarkFont(false, 0.2f)
                    .flymeOSStatusBarFontColor(R.color.app_color_white)
                    .navigationBarColor(R.color.colorPrimary)
                    .navigationBarDarkIcon(true)
                    .init();
    }

    /**
     * Handlers bound from the layout's bottom bar; each one drops a second rapid tap through
     * isDoubleClick before starting its request or navigation.
     */
    public class ActionPresenter {
        public void addCompare(View view) {
            if (FundDetailActivity.this.isDoubleClick()) {
                return;
            }
            FundDetailActivity.this.ensureOptionsAndCompare();
        }

        public void goDiscuss(View view) {
            if (FundDetailActivity.this.isDoubleClick()) {
                return;
            }
            FundDetailActivity.this.openLabelCollection();
        }

        public void buy(View view) {
            if (FundDetailActivity.this.isDoubleClick()) {
                return;
            }
            FundDetailActivity.this.requestBuyUrl();
        }

        public void addFollow(View view) {
            if (FundDetailActivity.this.isDoubleClick()) {
                return;
            }
            FundDetailActivity.this.toggleFollowFund();
        }
    }

    /**
     * Fires the announcement, archive, position, heavy-stock and tool requests plus the default
     * chart load, with type 1 and data_type 12. They run in parallel and each writes only its own
     * section, so the order they finish in does not matter. They need the sections from
     * buildFundList to exist first.
     */
    private void loadInitialData() {
        loadAnnouncements();
        loadArchives();
        loadPosition();
        loadHeavyStock();
        loadAndroidTools();
        loadFundData(1, 12);
    }

    private void requestFundInfo() {
        // Single entry point used by initData and pull-to-refresh.
        loadFundInfo();
    }

    private void loadFundInfo() {
        // Shares the loading flag with community paging, so a second call while any load is in
        // flight does nothing.
        if (paging.isLoading()) {
            return;
        }
        paging.setLoading(true);
        // The fund code is put into the path by plain string replacement of the placeholder.
        RetrofitHelper.with(this)
                      .get("api/fund/funds/{fundCode}/show-short".replace("{fundCode}", getFundInfoExtra().fundCode))
                      .callback(new BaseResponseCallback<FundInfoResp>() {
                          @Override
                          public void onFailure(BaseResult baseResult) {
                              // On failure it dismisses the loading view, clears the loading flag,
                              // ends the refresh and turns load-more back on. If the list is
                              // empty, the refresh layout is made visible so the user can pull to
                              // retry.
                              dismissLoading();
                              super.onFailure(baseResult);
                              paging.setLoading(false);
                              getBinding().srlCommon.finishRefresh();
                              adapter.getLoadMoreModule().setEnableLoadMore(true);
                              if (adapter.getData().isEmpty()) {
                                  getBinding().srlCommon.setVisibility(View.VISIBLE);
                              }
                          }

                          @Override
                          public void onSuccess(FundInfoResp data) {
                              dismissLoading();
                              paging.setLoading(false);
                              adapter.getLoadMoreModule().setEnableLoadMore(true);
                              getBinding().srlCommon.finishRefresh();
                              if (data != null) {
                                  // A fund counts as cash when annualizedRRInSingleWeek is
                                  // non-empty; for example "2.1" gives true, and null or "" gives
                                  // false.
                                  boolean isCash = !TextUtils.isEmpty(data.annualizedRRInSingleWeek);
                                  // The list is rebuilt first so the sections exist before any
                                  // section request returns. Because setList replaces everything,
                                  // a refresh also drops the community posts loaded so far.
                                  buildFundList(isCash);
                                  // The achievement section's cash flag is taken from an empty
                                  // nVDailyGrowthRate, not from the flag used for the list.
                                  loadAchievement(TextUtils.isEmpty(data.nVDailyGrowthRate));
                                  loadInitialData();

                                  // Bound last, after the list exists, so the FundInfo section can
                                  // receive the response.
                                  bindFundInfo(data);
                              } else {
                                  // A null body still shows the list area, which has no sections
                                  // at this point.
                                  getBinding().srlCommon.setVisibility(View.VISIBLE);
                              }
                          }
                      }).start();
    }

    private void loadArchives() {
        RetrofitHelper.with(this)
                      .get("/api/fund/funds/{fundCode}".replace("{fundCode}", getFundInfoExtra().fundCode))
                      .callback(new BaseResponseCallback<FundArchivesResp>() {
                          @Override
                          public void onFailure(BaseResult baseResult) {
                              super.onFailure(baseResult);
                          }

                          @Override
                          public void onSuccess(FundArchivesResp data) {
                              bindArchives(data);
                          }
                      }).start();
    }

    private void loadAnnouncements() {
        // Fetches only the first two announcements for the section preview; the full list is on
        // the announcement screen.
        RetrofitHelper.with(this)
                      .get("api/fund/funds/{fundCode}/proclamation".replace("{fundCode}", getFundInfoExtra().fundCode))
                      .param("page", 1)
                      .param("page_size", 2)
                      .callback(new BaseResponseCallback<AnnouncementResp>() {
                          @Override
                          public void onFailure(BaseResult baseResult) {
                              super.onFailure(baseResult);
                          }

                          @Override
                          public void onSuccess(AnnouncementResp data) {
                              bindAnnouncements(data);
                          }
                      }).start();
    }

    private void loadFundData(int type, int dataType) {
        // Loads chart data for the FundInfo section; type chooses the kind of series and data_type
        // the period or tab index passed by the caller.
        RetrofitHelper.with(this)
                      .get("api/fund/funds/{fundCode}/data".replace("{fundCode}", getFundInfoExtra().fundCode))
                      .param("type", type)
                      .param("data_type", dataType)
                      .showLoading()
                      .callback(new BaseResponseCallback<FundDetailResp>() {
                          @Override
                          public void onFailure(BaseResult baseResult) {
                              super.onFailure(baseResult);
                              // On failure the section's chart data is cleared to null rather than
                              // left showing the previous series.
                              bindFundDetail(type, null);
                          }

                          @Override
                          public void onSuccess(FundDetailResp data) {
                              bindFundDetail(type, data);
                          }
                      }).start();
    }

    private void loadMfBuyAllowed() {
        RetrofitHelper.with(this)
                      .get("api/v3/general/mf-is-allow-buy/{fundCode}".replace("{fundCode}", getFundInfoExtra().fundCode))
                      .callback(new BaseResponseCallback<MFAllowBuyResp>() {
                          @Override
                          public void onSuccess(MFAllowBuyResp data) {
                              // Enabled only when the response, its inner data and onSale are all
                              // present and true; any missing level keeps the button disabled, and
                              // a failure leaves it unchanged.
                              updateBuyButton(data != null && data.data != null && data.data.onSale);
                          }

                          @Override
                          public void onFailure(BaseResult baseResult) {
                          }
                      }).start();
    }

    private void loadAchievement(boolean isCash) {
        // The isCash argument is captured by the callback and stored on the FundHistory section
        // along with the data.
        RetrofitHelper.with(this)
                      .get("api/fund/funds/{fundCode}/his-achievement".replace("{fundCode}", getFundInfoExtra().fundCode))
                      .callback(new BaseResponseCallback<HisAchievementResp>() {
                          @Override
                          public void onFailure(BaseResult baseResult) {
                              super.onFailure(baseResult);
                          }

                          @Override
                          public void onSuccess(HisAchievementResp data) {
                              bindAchievement(isCash, data);
                          }
                      }).start();
    }

    private void loadYieldPerformance() {
        // First page of five yield-performance rows for the annualized history tab.
        RetrofitHelper.with(this)
                      .get("api/fund/funds/{fundCode}/yield-performance".replace("{fundCode}", getFundInfoExtra().fundCode))
                      .param("page", 1)
                      .param("page_size", 5)
                      .callback(new BaseResponseCallback<HisAnnualizeResp>() {
                          @Override
                          public void onFailure(BaseResult baseResult) {
                              super.onFailure(baseResult);
                          }

                          @Override
                          public void onSuccess(HisAnnualizeResp hisAnnualizeResp) {
                              bindAnnualize(hisAnnualizeResp);
                          }
                      }).start();
    }

    private void loadNetValueHistory() {
        // First page of five net-value rows for the net-value history tab.
        RetrofitHelper.with(this)
                      .get("api/fund/funds/{fundCode}/his-netvalue".replace("{fundCode}", getFundInfoExtra().fundCode))
                      .param("page", 1)
                      .param("page_size", 5)
                      .callback(new BaseResponseCallback<HisNetValueResp>() {
                          @Override
                          public void onFailure(BaseResult baseResult) {
                              super.onFailure(baseResult);
                          }

                          @Override
                          public void onSuccess(HisNetValueResp data) {
                              bindNetValue(data);
                          }
                      }).start();
    }

    private void loadPosition() {
        // Fills the asset and industry parts of the Hold section; the heavy-stock request fills
        // the held list of the same item.
        RetrofitHelper.with(this)
                      .get("/api/fund/funds/{fundCode}/position".replace("{fundCode}", getFundInfoExtra().fundCode))
                      .callback(new BaseResponseCallback<HoldSharesResp>() {
                          @Override
                          public void onFailure(BaseResult baseResult) {
                              super.onFailure(baseResult);
                          }

                          @Override
                          public void onSuccess(HoldSharesResp data) {
                              bindHoldShares(data);
                          }
                      }).start();
    }

    private void loadHeavyStock() {
        RetrofitHelper.with(this)
                      .get("api/fund/funds/{fundCode}/heavy-stock".replace("{fundCode}", getFundInfoExtra().fundCode))
                      .callback(new BaseResponseCallback<HeavilyHeldResp>() {
                          @Override
                          public void onFailure(BaseResult baseResult) {
                              super.onFailure(baseResult);
                          }

                          @Override
                          public void onSuccess(HeavilyHeldResp data) {
                              bindHeavyStock(data);
                          }
                      }).start();
    }

    private void loadAndroidTools() {
        // The tool list is not tied to the fund code; bindTools filters it down to what this
        // screen shows.
        RetrofitHelper.with(this)
                      .get("api/general/android-tool")
                      .callback(new BaseResponseCallback<FundToolsDetailResp>() {
                          @Override
                          public void onFailure(BaseResult baseResult) {
                              super.onFailure(baseResult);
                          }

                          @Override
                          public void onSuccess(FundToolsDetailResp data) {
                              bindTools(data);
                          }
                      }).start();
    }

    private void loadCommunityPage() {
        // Skips while an info load or another page is in flight, so pages cannot be requested
        // twice.
        if (paging.isLoading()) {
            return;
        }
        paging.setLoading(true);
        // Captured before the request so the callbacks can tell whether paging was reset while it
        // was in flight.
        final int generation = paging.getGeneration();
        RetrofitHelper.with(this)
                      .get("api/fund/funds/{fundCode}/community".replace("{fundCode}", getFundInfoExtra().fundCode))
                      .param("page", paging.getPage())
                      .param("page_size", PagingState.PAGE_SIZE)
                      .callback(new BaseResponseCallback<FundCommunityResp>() {
                          @Override
                          public void onFailure(BaseResult baseResult) {
                              // A stale failure is ignored entirely, leaving the loading flag and
                              // load-more state to the newer load.
                              if (generation != paging.getGeneration()) {
                                  return;
                              }
                              super.onFailure(baseResult);
                              paging.setLoading(false);
                              adapter.getLoadMoreModule().setEnableLoadMore(true);
                              // Marks the page as failed, so the load-more view can offer a retry
                              // of the same page.
                              adapter.getLoadMoreModule().loadMoreFail();
                          }

                          @Override
                          public void onSuccess(FundCommunityResp data) {
                              if (generation != paging.getGeneration()) {
                                  return;
                              }
                              // The loading flag is cleared and load-more re-enabled before the
                              // result is handled, for both empty and full pages.
                              paging.setLoading(false);
                              adapter.getLoadMoreModule().setEnableLoadMore(true);
                              if (data == null) {
                                  // Type 17 marks a blank placeholder already in the list; the
                                  // scan keeps a second placeholder from being added.
                                  boolean hasBlankType = false;
                                  for (int i = 0; i < adapter.getData().size(); i++) {
                                      if (adapter.getItem(i).getItemType() == 17) {
                                          hasBlankType = true;
                                          break;
                                      }
                                  }

                                  // A placeholder is added only when the first page comes back
                                  // null and none exists yet; loadMoreEnd(true) then ends paging
                                  // with its end view hidden.
                                  if (paging.isFirstPage() && !hasBlankType) {
                                      adapter.addData(new EmptyDataBean());
                                  }
                                  adapter.getLoadMoreModule().loadMoreEnd(true);
                              } else {
                                  appendCommunityPage(data);
                              }
                              // The page counter advances after every successful response,
                              // including a null or empty one.
                              paging.nextPage();
                          }
                      }).start();
    }

    private void appendCommunityPage(FundCommunityResp data) {
        // Same type 17 scan as the null-response path, so repeated empty first pages add at most
        // one placeholder.
        boolean hasBlankType = false;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getItem(i).getItemType() == 17) {
                hasBlankType = true;
                break;
            }
        }
        if (data.data != null && data.data.size() > 0) {
            adapter.addData(data.data);
            // A short page ends paging with the end view shown; a full page marks the load
            // complete so the next scroll can ask for more. For example, a page with fewer than
            // PAGE_SIZE posts is treated as the last.
            if (data.data.size() < PagingState.PAGE_SIZE) {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            // An empty first page gets a placeholder when none exists yet; an empty later page
            // adds nothing.
            if (paging.isFirstPage() && !hasBlankType) {
                adapter.addData(new EmptyDataBean());
            }
            // The end view is hidden only when paging ends on the first page, where the
            // placeholder takes its place.
            adapter.getLoadMoreModule().loadMoreEnd(paging.isFirstPage());
        }
    }

    private void updateBuyButton(boolean canBuy) {
        // Enabled state, tint and text all come from one flag: red and "立即购买" when buyable, the
        // disabled colour and "暂不支持购买" otherwise.
        getBinding().btnBuy.setEnabled(canBuy);
        getBinding().btnBuy.setBackgroundTintList(ContextCompat.getColorStateList(
                this,
                canBuy ? R.color.color_red : R.color.color_common_button_disabled));
        getBinding().btnBuy.setText(canBuy ? "立即购买" : "暂不支持购买");
    }

    private void bindFollowButton(FundInfoResp infoResp) {
        // Label and top drawable follow isFollow; toggleFollowFund calls this again after flipping
        // the flag.
        getBinding().tvFollow.setText(infoResp.isFollow ? "已加自选" : "加自选");
        getBinding().tvFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                infoResp.isFollow ? R.drawable.ic_fund_detail_remove : R.drawable.ic_fund_detail_add_new,
                0,
                0);
    }

    private void bindFundInfo(FundInfoResp data) {
        // Updates the title, shows the bottom bar and follow button, stores the response on the
        // FundInfo section, then fills the share card's headline figures in one of two layouts
        // depending on whether annualizedRRInSingleWeek is present.
        if (data != null) {
            // The title falls back to the same fixed text as initData when chiName is empty.
            getBinding().topBar.setTitle(TextUtils.isEmpty(data.chiName) ? "基金详情" : data.chiName);
            getBinding().llBottom.setVisibility(View.VISIBLE);
            bindFollowButton(data);
            // 更新内容
            int index = findPositionByType(50);
            // The response is attached to the section only if buildFundList has already added it;
            // the header and share card fields below are filled either way.
            if (index != -1) {
                FundDetailBean.FundInfo item = (FundDetailBean.FundInfo) adapter.getItem(index);
                item.fundInfoResp = data;
                adapter.refreshNotifyItemChanged(index);
            }
            // 设置日增长、7日年化
            // 存在7日年化
            if (!TextUtils.isEmpty(data.annualizedRRInSingleWeek)) {
                // Both texts start as "- -" and stay that way when the matching field is empty.
                String strDailyProfit = "- -";
                String dailyProfit = "- -";
                String updateTime;

                if (!TextUtils.isEmpty(data.annualizedRRInSingleWeek)) {
                    // 保留4位小数
                    BigDecimal decimal = new BigDecimal(data.annualizedRRInSingleWeek).setScale(4, BigDecimal.ROUND_HALF_UP);
                    strDailyProfit = decimal.toPlainString() + "%";
                    if (decimal.compareTo(BigDecimal.ZERO) < 0) {
                        getBinding().layoutShare.tvGrowth.setTextColor(ContextCompat.getColor(this, R.color.color_green));
                    } else if (decimal.compareTo(BigDecimal.ZERO) > 0) {
                        getBinding().layoutShare.tvGrowth.setTextColor(ContextCompat.getColor(this, R.color.color_red));
                    } else {
                        getBinding().layoutShare.tvGrowth.setTextColor(ContextCompat.getColor(this, R.color.color_sub_text_secondary));
                    }
                } else {
                    getBinding().layoutShare.tvGrowth.setTextColor(ContextCompat.getColor(this, R.color.color_sub_text_secondary));
                }

                // In the cash layout the daily profit goes where the net value goes in the other
                // layout, also rounded to four places.
                if (!TextUtils.isEmpty(data.dailyProfit)) {
                    BigDecimal decimal = new BigDecimal(data.dailyProfit).setScale(4, BigDecimal.ROUND_HALF_UP);
                    dailyProfit = decimal.toPlainString();
                }

                // Without a publication date a fixed string is used; otherwise the date is
                // reformatted from the source format into the daily-profit template.
                if (TextUtils.isEmpty(data.nVDailyGrowthRateInfoPublDate)) {
                    updateTime = getString(R.string.studio_fund_daily_profit_no_date);
                } else {
                    updateTime = DateUtils2.formatTime(data.nVDailyGrowthRateInfoPublDate,
                                                      getString(R.string.format_source_date_time),
                                                      getString(R.string.studio_fund_daily_profit));
                }
                getBinding().layoutShare.tvGrowth.setText(strDailyProfit);
                getBinding().layoutShare.tvNetValue.setText(dailyProfit);
                getBinding().layoutShare.tvNetValueDesc.setText(checkEmptyText(updateTime));
                getBinding().layoutShare.tvGrowthDesc.setText("七日年化");
            } else {
                // In the non-cash layout the one-year change is rounded to two places and a plus
                // sign is added only when positive. For example, "12.345" becomes "+12.35%" in
                // red, "-3.2" becomes "-3.20%" in green, and "0" becomes "0.00%" in the secondary
                // colour.
                String totalIncomeRate = "- -";
                String netValue = "- -";
                String updateTime;

                if (!TextUtils.isEmpty(data.earlyYear)) {
                    BigDecimal decimal = new BigDecimal(data.earlyYear).setScale(2, BigDecimal.ROUND_HALF_UP);
                    totalIncomeRate = decimal.toPlainString() + "%";
                    if (decimal.compareTo(BigDecimal.ZERO) < 0) {
                        getBinding().layoutShare.tvGrowth.setTextColor(ContextCompat.getColor(this, R.color.color_green));
                    } else if (decimal.compareTo(BigDecimal.ZERO) > 0) {
                        totalIncomeRate = "+" + totalIncomeRate;
                        getBinding().layoutShare.tvGrowth.setTextColor(ContextCompat.getColor(this, R.color.color_red));
                    } else {
                        getBinding().layoutShare.tvGrowth.setTextColor(ContextCompat.getColor(this, R.color.color_sub_text_secondary));
                    }
                } else {
                    getBinding().layoutShare.tvGrowth.setTextColor(ContextCompat.getColor(this, R.color.color_sub_text_secondary));
                }

                // The unit net value is rounded half up to four places; for example, "1.23456"
                // becomes "1.2346".
                if (!TextUtils.isEmpty(data.unitNV)) {
                    BigDecimal decimal = new BigDecimal(data.unitNV).setScale(4, BigDecimal.ROUND_HALF_UP);
                    netValue = decimal.toPlainString();
                }

                // The net-value label falls back to plain "净值" without a publication date,
                // otherwise it is the date formatted into the net-value share template.
                if (TextUtils.isEmpty(data.nVDailyGrowthRateInfoPublDate)) {
                    updateTime = "净值";
                } else {
                    updateTime = DateUtils2.formatTime(data.nVDailyGrowthRateInfoPublDate,
                                                      getString(R.string.format_source_date_time),
                                                      getString(R.string.fund_detail_format_net_value_share));
                }
                getBinding().layoutShare.tvNetValue.setText(netValue);
                getBinding().layoutShare.tvGrowth.setText(totalIncomeRate);
                getBinding().layoutShare.tvGrowthDesc.setText("近1年涨幅");
                getBinding().layoutShare.tvNetValueDesc.setText(updateTime);
            }

            getBinding().layoutShare.tvFundName.setText(checkEmptyText(data.chiName));
            // The code shown on the card comes from the intent extra, not from the response.
            getBinding().layoutShare.tvFundCode.setText(getFundInfoExtra().fundCode);
        }
    }

    private void bindFundDetail(int type, FundDetailResp data) {
        // The type argument is not used; whichever series arrives last replaces fundDetailResp,
        // and a null from a failure clears it.
        int index = findPositionByType(50);
        if (index != -1) {
            FundDetailBean.FundInfo item = (FundDetailBean.FundInfo) adapter.getItem(index);
            item.fundDetailResp = data;
            adapter.refreshNotifyItemChanged(index);
        }
    }

    private void bindArchives(FundArchivesResp data) {
        // The Archives section, type 55, takes the response as it is, null included, and is
        // refreshed either way.
        int index = findPositionByType(55);
        if (index != -1) {
            FundDetailBean.Archives item = (FundDetailBean.Archives) adapter.getItem(index);
            item.archivesResp = data;
            adapter.refreshNotifyItemChanged(index);
        }
    }

    private void bindAnnouncements(AnnouncementResp data) {
        if (data != null) {
            // 更新公告
            int index = findPositionByType(54);
            if (index != -1) {
                FundDetailBean.Announcement item = (FundDetailBean.Announcement) adapter.getItem(index);
                // Only the announcement list is kept from the response; a null response leaves the
                // section unchanged.
                item.announcementList = data.data;
                adapter.refreshNotifyItemChanged(index);
            }
        }
    }

    private void bindTools(FundToolsDetailResp data) {
        // Keeps at most three tools that FundToolUtils supports and whose androidByToolStatus is
        // 1, then appends a "更多" entry with id 0. For example, five qualifying tools give the
        // first three plus "更多", four entries in all.
        int index = findPositionByType(52);
        if (index != -1) {
            FundDetailBean.FundHistory item = (FundDetailBean.FundHistory) adapter.getItem(index);
            if (data != null) {
                List<ToolsBean> tempList = new ArrayList<>();
                // An empty or missing tool list leaves the section's tools unchanged, though the
                // row is still refreshed; a null response skips even the refresh.
                if (data.fundTools != null && !data.fundTools.isEmpty()) {
                    for (FundToolsDetailResp.FundToolsBean bean : data.fundTools) {
                        // 判断所做工具是否以用户工具形式在执行 &&  工具是否在执行开关打开状态
                        if (FundToolUtils.isSupportUserToolByToolId(bean.id)
                                && bean.config != null && bean.config.androidByToolStatus == 1) {
                            tempList.add(new ToolsBean(bean.id, bean.title, true));

                            // Stops once three tools are collected, so "更多" is always the fourth
                            // entry or fewer.
                            if (tempList.size() >= 3) {
                                break;
                            }
                        }
                    }

                    tempList.add(new ToolsBean(0, "更多", true));
                    item.fundTools = tempList;
                }

                adapter.refreshNotifyItemChanged(index);
            }
        }
    }

    private void bindAchievement(boolean isCash, HisAchievementResp data) {
        if (data != null) {
            int index = findPositionByType(52);
            if (index != -1) {
                FundDetailBean.FundHistory item = (FundDetailBean.FundHistory) adapter.getItem(index);
                // needInit is set together with the new data, so the row knows to set up its
                // achievement view again from this response.
                item.isCash = isCash;
                item.needInit = true;
                item.hisAchievementResp = data;
                adapter.refreshNotifyItemChanged(index);
            }
        }
    }

    private void bindAnnualize(HisAnnualizeResp data) {
        int index = findPositionByType(52);
        if (index != -1) {
            FundDetailBean.FundHistory item = (FundDetailBean.FundHistory) adapter.getItem(index);
            // A null response leaves the earlier annualized data in place; the net-value bind
            // below follows the same rule.
            if (data != null) {
                item.hisAnnualizeResp = data;
                adapter.refreshNotifyItemChanged(index);
            }
        }
    }

    private void bindNetValue(HisNetValueResp data) {
        int index = findPositionByType(52);
        if (index != -1) {
            FundDetailBean.FundHistory item = (FundDetailBean.FundHistory) adapter.getItem(index);
            if (data != null) {
                item.hisNetValueResp = data;
                adapter.refreshNotifyItemChanged(index);
            }
        }
    }

    private void bindHoldShares(HoldSharesResp data) {
        // Position and heavy-stock responses both bind to the type 56 Hold section but write
        // different fields, so either can arrive first without erasing the other.
        int index = findPositionByType(56);
        if (index != -1) {
            FundDetailBean.Hold item = (FundDetailBean.Hold) adapter.getItem(index);
            if (data != null) {
                item.assets = data.assets;
                item.industry = data.industry;
                adapter.refreshNotifyItemChanged(index);
            }
        }
    }

    private void bindHeavyStock(HeavilyHeldResp data) {
        int index = findPositionByType(56);
        if (index != -1) {
            FundDetailBean.Hold item = (FundDetailBean.Hold) adapter.getItem(index);
            if (data != null) {
                item.held = data.data;
                adapter.refreshNotifyItemChanged(index);
            }
        }
    }

    private void buildFundList(boolean isCash) {
        // The share icon becomes usable only from here, once there is fund data to share.
        getBinding().topBar.setRightImageVisible(true);
        getBinding().srlCommon.setVisibility(View.VISIBLE);

        // The insertion order fixes section positions 0 to 5 (info, history, announcements,
        // archives, holdings, community title), which the tab indices and the scroll listener's
        // below-6 check rely on.
        List<MultiItemEntity> tempList = new ArrayList<>();
        // 基金简介
        tempList.add(new FundDetailBean.FundInfo());
        // 收益
        FundDetailBean.FundHistory fundHistory = new FundDetailBean.FundHistory();
        fundHistory.isCash = isCash;
        tempList.add(fundHistory);
        // 公告
        tempList.add(new FundDetailBean.Announcement());
        // 档案
        tempList.add(new FundDetailBean.Archives());

        // 持仓
        tempList.add(new FundDetailBean.Hold());

        // 圈子
        tempList.add(new MainCommunityTitleBean());
        // setList replaces the whole list, so community posts and any blank placeholder from
        // before a refresh are removed.
        adapter.setList(tempList);
    }

    private void saveShareImage(String qrCodeContent) {
        Bitmap bitmap;
        // Both branches capture the same frame and differ only in which gallery saver is used from
        // Android Q onward; the sheet is toggled afterwards.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            bitmap = captureShareFrame();
            ImageUtils.saveImageToGallery(this, bitmap);
        } else {
            bitmap = captureShareFrame();
            ImageUtils.saveImageToGallery2(this, bitmap);
        }
        showShareSheet(qrCodeContent);
    }

    private void share2Session(String qrCodeContent) {
        // Sends the captured frame with true here and false in share2Circle, then toggles the
        // share sheet.
        WeChatShareUtils.shareBitmap(this, captureShareFrame(), true);
        showShareSheet(qrCodeContent);
    }

    private void share2Circle(String qrCodeContent) {
        WeChatShareUtils.shareBitmap(this, captureShareFrame(), false);
        showShareSheet(qrCodeContent);
    }

    private Bitmap captureShareFrame() {
        // Renders the share frame at its current laid-out width and height.
        return ImageUtils.createBitmap(getBinding().layoutShare.flShot,
                                       getBinding().layoutShare.flShot.getWidth(),
                                       getBinding().layoutShare.flShot.getHeight());
    }

    private void scrollToTabPosition(int position) {
        // Tab 5 first looks for an item of type 12. If none exists yet and paging has not ended,
        // the list jumps to position 5 and load-more is started.
        if (position == 5) {
            int index = -1;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getItem(i).getItemType() == 12) {
                    index = i;
                    break;
                }
            }

            if (index >= 0) {
                // When a type 12 item exists, the list scrolls to the tab's position with the tab
                // offset.
                layoutManager.scrollToPositionWithOffset(position, getResources().getDimensionPixelOffset(R.dimen.fund_detail_tab_scroll_offset));
            } else {
                // 圈子还无显示
                if (adapter.getLoadMoreModule().getLoadMoreStatus() != LoadMoreStatus.End) {
                    layoutManager.scrollToPositionWithOffset(position, Integer.MIN_VALUE);
                    // Starts loading the next community page by hand, since no load-more scroll
                    // has happened yet.
                    adapter.getLoadMoreModule().loadMoreToLoading();
                }
            }
        } else {
            // Other tabs scroll only if that position exists in the list; tab 0 also hides the tab
            // strip, matching the scroll listener's rule for the FundInfo section.
            if (position < adapter.getData().size()) {
                if (position == 0) {
                    getBinding().tbFund.setVisibility(View.GONE);
                }
                layoutManager.scrollToPositionWithOffset(position, getResources().getDimensionPixelOffset(R.dimen.fund_detail_tab_scroll_offset));
            }
        }
    }

    private void openLabelCollection() {
        SimpleFundInfo fundInfo = getFundInfoExtra();

        // The label collection is opened only after the talk-over post succeeds, with the fund
        // code and name from the intent.
        RetrofitHelper.with(FundDetailActivity.this)
                      .post("api/general/talk-over")
                      .param("secucode", fundInfo.fundCode)
                      .callback(new BaseResponseCallback<BaseResult>() {
                          @Override
                          public void onSuccess(BaseResult data) {
                              CourseDetailResp.LabelsBean labelsBean = new CourseDetailResp.LabelsBean();
                              labelsBean.secuCode = fundInfo.fundCode;
                              labelsBean.title = fundInfo.fundName;
                              Bundle bundle = new Bundle();
                              bundle.putSerializable("intent_data", labelsBean);
                              navigateTo(LabelCollectionActivity.class, bundle);
                          }

                          @Override
                          public void onFailure(BaseResult baseResult) {
                              super.onFailure(baseResult);
                          }
                      }).start();
    }

    private void openToolWithOptions(int toolId, String title) {
        // Uses the cached options if present; otherwise it fetches them once with a loading view
        // and caches them. A failure is silent, and nothing opens.
        if (options != null) {
            openToolWeb(options, toolId, title);
        } else {
            RetrofitHelper.with(FundDetailActivity.this)
                          .get("api/general/options")
                          .showLoading()
                          .callback(new BaseResponseCallback<OptionsResp>() {
                              @Override
                              public void onSuccess(OptionsResp resp) {
                                  options = resp;
                                  openToolWeb(resp, toolId, title);
                              }

                              @Override
                              public void onFailure(BaseResult baseResult) {

                              }
                          }).start();
        }
    }

    private void openToolWeb(OptionsResp optionsResp, int toolId, String title) {
        Bundle bundle = new Bundle();
        // Both the page URL and the share URL are derived from h5Url and the tool id; the tool
        // type string is passed on as well.
        String toolUrl = FundToolUtils.getUserToolUrlByToolId(optionsResp.h5Url, toolId);
        bundle.putString("title", title);
        bundle.putString("share_url", FundToolUtils.getToolShareUrl(optionsResp.h5Url, FundToolUtils.getToolStringByToolId(toolId)));
        bundle.putString("tool_type", FundToolUtils.getToolStringByToolId(toolId));
        bundle.putString("url", toolUrl);
        navigateTo(X5WebActivity.class, bundle);
    }

    private void ensureOptionsAndCompare() {
        // Same lazy options pattern as the tool path, ending in the compare page.
        if (options != null) {
            openCompareWeb();
        } else {
            RetrofitHelper.with(FundDetailActivity.this)
                          .get("api/general/options")
                          .showLoading()
                          .callback(new BaseResponseCallback<OptionsResp>() {
                              @Override
                              public void onSuccess(OptionsResp resp) {
                                  options = resp;
                                  openCompareWeb();
                              }

                              @Override
                              public void onFailure(BaseResult baseResult) {

                              }
                          }).start();
        }
    }

    /**
     * The fund name prefers secuAbbr from the loaded info and falls back to the intent name. A null
     * name is passed as empty, because String.replace throws on a null replacement.
     */
    private void openCompareWeb() {
        String fundName = getFundInfoExtra().fundName;

        // The loaded info's secuAbbr wins when present; a missing section or response leaves the
        // intent name in place.
        int index = findPositionByType(50);
        if (index != -1) {
            FundDetailBean.FundInfo item = (FundDetailBean.FundInfo) adapter.getItem(index);
            if (item.fundInfoResp != null) {
                fundName = item.fundInfoResp.secuAbbr;
                if (fundName == null) {
                    fundName = getFundInfoExtra().fundName;
                }
            }
        }

        // JSON-like query template; for a name "ABC" and code "123456" it becomes
        // haveFundList=[{"name":"ABC","code":123456,"select":true}], with the code left unquoted.
        String compareUrl = "/pages/fund/index?haveFundList=[{\"name\":\"{fundName}\",\"code\":{fundCode},\"select\":true}]";

        compareUrl = compareUrl.replace("{fundName}", fundName != null ? fundName : "")
                               .replace("{fundCode}", getFundInfoExtra().fundCode);

        Bundle bundle = new Bundle();
        bundle.putString("title", "基金对比");
        // Reached only from ensureOptionsAndCompare after options has been set, and h5Url is
        // prefixed to the relative page path.
        bundle.putString("url", options.h5Url + compareUrl);
        navigateTo(X5WebActivity.class, bundle);
    }

    private void shareCommunityPost(SearchResp.CommunityDataBean data) {
        // Same lazy options pattern, needed because the post's share URL is built from h5Url.
        if (options != null) {
            showCommunityShareDialog(data);
        } else {
            RetrofitHelper.with(FundDetailActivity.this)
                          .get("api/general/options")
                          .showLoading()
                          .callback(new BaseResponseCallback<OptionsResp>() {
                              @Override
                              public void onSuccess(OptionsResp resp) {
                                  options = resp;
                                  showCommunityShareDialog(data);
                              }

                              @Override
                              public void onFailure(BaseResult baseResult) {

                              }
                          }).start();
        }
    }

    private void shareFund() {
        // Same lazy options pattern for sharing the fund from the top bar.
        if (options != null) {
            showFundShareDialog();
        } else {
            RetrofitHelper.with(FundDetailActivity.this)
                          .get("api/general/options")
                          .showLoading()
                          .callback(new BaseResponseCallback<OptionsResp>() {
                              @Override
                              public void onSuccess(OptionsResp data) {
                                  options = data;
                                  showFundShareDialog();
                              }

                              @Override
                              public void onFailure(BaseResult baseResult) {

                              }
                          }).start();
        }
    }

    private void showFundTypeDialog() {
        // Needs the FundInfo section to exist; selecting a type only changes typeSelection and
        // refreshes the row, with no new request.
        int index = findPositionByType(50);
        FundDetailBean.FundInfo fundInfo = null;
        if (index != -1) {
            fundInfo = (FundDetailBean.FundInfo) adapter.getItem(index);
        }

        if (fundInfo == null) {
            return;
        }
        // 构造数据
        PickerDataBean pickerData = new PickerDataBean(PickerDataBean.PickerType.FUND_TYPE);
        // An effectively final copy so the picker callback can capture it.
        FundDetailBean.FundInfo info = fundInfo;

        // options1 is the selected row index, mapped back to the picker entry whose type is
        // stored.
        OptionsPickerBuilder builder = new OptionsPickerBuilder(FundDetailActivity.this, (options1, options2, options3, v) -> {
            PickerDataBean.PickerData selectedData = pickerData.getPickerData().get(options1);
            info.typeSelection = selectedData.getType();
            adapter.refreshNotifyItemChanged(index);
        }).setLayoutRes(R.layout.layout_pickerview_common, v -> {
            TextView tvConfirm = v.findViewById(R.id.tv_confirm);
            tvConfirm.setBackgroundColor(ContextCompat.getColor(FundDetailActivity.this, R.color.color_red));
            TextView tvTitle = v.findViewById(R.id.tv_title);
            tvTitle.setText("请选择");
            View.OnClickListener dialogClick = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getId() == R.id.tv_confirm) {
                        // Only confirm calls returnData, which fires the select callback above;
                        // both confirm and cancel dismiss the picker.
                        pickerView.returnData();
                    }
                    pickerView.dismiss();
                }
            };
            tvConfirm.setOnClickListener(dialogClick);
            View tvCancel = v.findViewById(R.id.tv_cancel);
            tvCancel.setOnClickListener(dialogClick);
        })
                .setBgColor(ContextCompat.getColor(FundDetailActivity.this, R.color.top_bar_background))
                .setTextColorCenter(ContextCompat.getColor(FundDetailActivity.this, R.color.color_sub_text))
                .setTextColorOut(ContextCompat.getColor(FundDetailActivity.this, R.color.color_main_text))
                .setDividerColor(ContextCompat.getColor(FundDetailActivity.this, R.color.color_divider))
                .setLineSpacingMultiplier(2)
                .setItemVisibleCount(7)
                .setSelectOptions(pickerData.getTypeIndex(fundInfo.typeSelection)) // 默认选项
                .isDialog(true)
                .setOutSideCancelable(true);
        // Assigned before show, so the layout's click handlers reach this picker and not one from
        // an earlier dialog.
        pickerView = builder.build();
        pickerView.setPicker(pickerData.getPickerData());
        // Sizes the picker's container as a bottom dialog of report_filter_height.
        pickerView.getDialogContainerLayout().setLayoutParams(DialogHelper.showBottomDialog(pickerView.getDialog(), R.dimen.report_filter_height));
        pickerView.show();
    }

    private void showFundDateDialog() {
        // Reads fundInfoResp.establishmentDateDay without checking the response, so it relies on
        // view_more being tapped only after bindFundInfo has filled the section.
        int index = findPositionByType(50);
        FundDetailBean.FundInfo fundInfo = null;
        if (index != -1) {
            fundInfo = (FundDetailBean.FundInfo) adapter.getItem(index);
        }

        if (fundInfo == null) {
            return;
        }
        // 构造数据
        PickerDataBean pickerData = new PickerDataBean(PickerDataBean.PickerType.FUND_DATE);
        // 替换“成立来”的显示文字
        if (!TextUtils.isEmpty(fundInfo.fundInfoResp.establishmentDateDay)) {
            // The third picker row gets the establishment date added to its "成立来" text when the
            // date is known.
            PickerDataBean.PickerData data = pickerData.getPickerData().get(2);
            data.setText("成立来（"+ fundInfo.fundInfoResp.establishmentDateDay +"）");
        }
        FundDetailBean.FundInfo info = fundInfo;

        // On selection it stores the new period, clears the old chart data and refreshes the row,
        // then reloads with the period as data_type.
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            PickerDataBean.PickerData selectedData = pickerData.getPickerData().get(options1);
            info.timeSelection = selectedData.getType();
            info.fundDetailResp = null;
            // 更新内容
            adapter.refreshNotifyItemChanged(index);

            // Cash funds always load type 1. Non-cash funds load type 2 when the section's tab is
            // 1 or 2 and type 1 otherwise; for example, a non-cash fund on tab 2 with period p
            // calls loadFundData(2, p).
            boolean isCash = !TextUtils.isEmpty(info.fundInfoResp.annualizedRRInSingleWeek);
            // 货币基金按收益类型加载
            if (isCash) {
                loadFundData(1, info.timeSelection);
            } else {
                // 普通基金：净值tab按净值类型加载，否则按收益类型加载
                if (info.tabSelection == 1 || info.tabSelection == 2) {
                    loadFundData(2, info.timeSelection);
                } else {
                    loadFundData(1, info.timeSelection);
                }
            }
        }).setLayoutRes(R.layout.layout_pickerview_common, v -> {
            TextView tvConfirm = v.findViewById(R.id.tv_confirm);
            tvConfirm.setBackgroundColor(ContextCompat.getColor(FundDetailActivity.this, R.color.color_red));
            TextView tvTitle = v.findViewById(R.id.tv_title);
            tvTitle.setText("请选择");
            View.OnClickListener dialogClick = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getId() == R.id.tv_confirm) {
                        pickerView.returnData();
                    }
                    pickerView.dismiss();
                }
            };
            tvConfirm.setOnClickListener(dialogClick);
            View tvCancel = v.findViewById(R.id.tv_cancel);
            tvCancel.setOnClickListener(dialogClick);
        })
                .setBgColor(ContextCompat.getColor(FundDetailActivity.this, R.color.top_bar_background))
                .setTextColorCenter(ContextCompat.getColor(FundDetailActivity.this, R.color.color_sub_text))
                .setTextColorOut(ContextCompat.getColor(FundDetailActivity.this, R.color.color_main_text))
                .setDividerColor(ContextCompat.getColor(FundDetailActivity.this, R.color.color_divider))
                .setLineSpacingMultiplier(2)
                .setItemVisibleCount(7)
                .setSelectOptions(pickerData.getTypeIndex(fundInfo.timeSelection)) // 默认选项
                .isDialog(true)
                .setOutSideCancelable(true);
        pickerView = builder.build();
        pickerView.setPicker(pickerData.getPickerData());
        pickerView.getDialogContainerLayout().setLayoutParams(DialogHelper.showBottomDialog(pickerView.getDialog(), R.dimen.report_filter_height));
        pickerView.show();
    }

    private void showCommunityShareDialog(SearchResp.CommunityDataBean dataBean) {
        List<IShareAction> shareActions = new ArrayList<>();
        // The post's share link is h5Url plus the community detail path with the post id as the id
        // parameter.
        String url = new StringBuilder()
                .append(options.h5Url)
                .append("/pages/community/detail/detail")
                .append("?id=")
                .append(dataBean.id)
                .toString();

        String des = dataBean.niuboCont;
        if (des != null) {
            // The title keeps at most the first 20 characters of the post text; a 25-character
            // text is cut to 20, and a null text becomes empty.
            des = dataBean.niuboCont.length() > 20 ? dataBean.niuboCont.substring(0, 20) : dataBean.niuboCont;
        } else {
            des = "";
        }
        String title = new StringBuilder()
                .append(dataBean.user != null ? dataBean.user.name : "")
                .append(":")
                .append(des).toString();

        String content = new StringBuilder()
                .append(dataBean.user != null ? dataBean.user.name : "")
                .append("发布了一条动态，邀请你来看")
                .toString();

        String bitmapUrl;
        // The share image is the post's first picture, then the author's avatar, and the bundled
        // dynamic-share drawable when both are missing or empty.
        if (dataBean.niuboImg != null && !dataBean.niuboImg.isEmpty()) {
            bitmapUrl = dataBean.niuboImg.get(0);
        } else {
            bitmapUrl = (dataBean.userItem != null ? dataBean.userItem.avatar : null);
        }

        if (TextUtils.isEmpty(bitmapUrl)) {
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_dynamic_share);
            shareActions.add(new WxSessionShareAction(this, url, title, content, bitmap));
            shareActions.add(new WxCircleShareAction(this, url, title, content, bitmap));
        } else {
            shareActions.add(new WxSessionShareAction(this, url, title, content, bitmapUrl));
            shareActions.add(new WxCircleShareAction(this, url, title, content, bitmapUrl));
        }
        // Every action type returns false from the click callback; this dialog records no share
        // event.
        DialogHelper.showShareDialog(this, shareActions, new IShareAction.ShareClick() {
            @Override
            public boolean onAction(int type) {
                return false;
            }
        });
    }

    private void showFundShareDialog() {
        List<IShareAction> shareActions = new ArrayList<>();
        String url;
        String title;
        String content;

        // User type 2 gets the studio share URL and every other type the user share URL; the title
        // is the intent's fund name in both cases.
        if (NiujiApp.getApp().getUserType() == 2) {
            url = FundToolUtils.getFundShareDetail(options.h5Url, getFundInfoExtra().fundCode);
            title = getFundInfoExtra().fundName;
        } else {
            url = FundToolUtils.getUserFundShareDetail(options.h5Url, getFundInfoExtra().fundCode);
            title = getFundInfoExtra().fundName;
        }

        UserInfoResp userInfo = NiujiApp.getApp().getUserInfo();

        // User type 1 gets a fixed invitation text; other types get the studio name, empty if
        // unknown, followed by "工作室分享".
        if (NiujiApp.getApp().getUserType() == 1) {
            content = "我在关注这只基金，一起来看看~";
        } else {
            content = new StringBuilder()
                    .append(userInfo != null && userInfo.studio != null && userInfo.studio.name != null
                                    ? userInfo.studio.name
                                    : "")
                    .append("工作室分享")
                    .toString();
        }
        // The card figure is the seven-day annualized rate for cash funds and the daily growth
        // rate otherwise, and stays null until the info has loaded.
        String value = null;
        String displayValue = null;
        boolean isCash = false;
        int index = findPositionByType(50);
        if (index != -1) {
            FundDetailBean.FundInfo item = (FundDetailBean.FundInfo) adapter.getItem(index);
            if (item.fundInfoResp != null) {
                isCash = !TextUtils.isEmpty(item.fundInfoResp.annualizedRRInSingleWeek);
                FundInfoResp data = item.fundInfoResp;
                value = isCash ? data.annualizedRRInSingleWeek : data.nVDailyGrowthRate;
            }
        }
        Bitmap defaultBm = null;
        int defaultTextColor = 0;
        // displayValue is set only after parsing succeeds, so on an exception no figure is drawn,
        // and the positive background is used with text colour 0.
        if (!TextUtils.isEmpty(value)) {
            try {
                BigDecimal val = null;
                if (isCash) {
                    // Cash figures are rounded half up to four places; non-cash ones go through
                    // formatDailyGrowthRatePercent, and a null result draws no figure.
                    val = new BigDecimal(value).setScale(4, BigDecimal.ROUND_HALF_UP);
                    displayValue = val.toPlainString();
                } else {
                    val = FundFormatUtils.formatDailyGrowthRatePercent(value, true);
                    if (val != null) {
                        displayValue = val.toPlainString();
                    }
                }

                // A negative value picks the negative background and green text; zero, positive or
                // null picks the positive background and red text.
                if (val != null && val.signum() == -1) {
                    defaultBm = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_bg_share_fund_negative);
                    defaultTextColor = ContextCompat.getColor(this, R.color.color_green);
                } else {
                    defaultBm = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_bg_share_fund_positive);
                    defaultTextColor = ContextCompat.getColor(this, R.color.color_red);
                }
            } catch (Exception e) {
                defaultBm = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_bg_share_fund_positive);
                defaultTextColor = 0;
            }
        } else {
            defaultBm = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_bg_share_fund_positive);
        }

        // The card is a new RGB_565 bitmap the size of the chosen background, filled white and
        // then painted with it.
        Bitmap bitmap = Bitmap.createBitmap(getResources().getDisplayMetrics(), //
                                            defaultBm.getWidth(), //
                                            defaultBm.getHeight(), //
                                            Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
        // 创建背景色
        canvas.drawColor(ContextCompat.getColor(this, R.color.app_color_white));
        // 背景图
        canvas.drawBitmap(defaultBm, 0, 0, paint);
        // The source background is freed right after it is drawn; only the composed bitmap is used
        // from here on.
        defaultBm.recycle();

        // 绘制涨幅数值
        if (displayValue != null) {
            // 设置颜色值
            paint.setColor(defaultTextColor);
            // The number is measured at its own size and the "%" sign at a second size (both s21
            // for cash; s27 and s18 otherwise), then the paint returns to the number size for
            // drawing.
            paint.setTextSize(getResources().getDimensionPixelSize(isCash ? R.dimen.s21 : R.dimen.s27));
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float width1 = paint.measureText(displayValue);
            paint.setTextSize(getResources().getDimensionPixelSize(isCash ? R.dimen.s21 : R.dimen.s18));
            float width2 = paint.measureText("%");
            Paint.FontMetrics fontMetrics2 = paint.getFontMetrics();
            paint.setTextSize(getResources().getDimensionPixelSize(isCash ? R.dimen.s21 : R.dimen.s27));
            // 数值与“%”整体水平居中
            float startX = (bitmap.getWidth() - width1 - width2) / 2.0f;
            // ascent is negative, so this puts the text's vertical middle on the card centre;
            // ascent -30 and descent 8 give a baseline 11px below the centre.
            float pos1 = -(fontMetrics.descent + fontMetrics.ascent) / 2.0f;
            // Cash figures are raised by half that shift plus the cash offset dimension, leaving
            // room for the label drawn below.
            float offset2 = isCash
                    ? -Math.abs(pos1 / 2.0f) - getResources().getDimensionPixelSize(R.dimen.fund_detail_cash_offset2)
                    : 0;
            canvas.drawText(displayValue,
                            startX,
                            bitmap.getHeight() / 2.0f + pos1 + offset2,
                            paint);

            // The sign is drawn right after the number using its own metrics; non-cash cards lower
            // it by web_save_img_text_offset.
            paint.setTextSize(getResources().getDimensionPixelSize(isCash ? R.dimen.s21 : R.dimen.s18));
            float pos2 = -(fontMetrics2.descent + fontMetrics2.ascent) / 2.0f;
            float offset3 = isCash
                    ? -Math.abs(pos2 / 2.0f) - getResources().getDimensionPixelSize(R.dimen.fund_detail_cash_offset2)
                    : 0;
            // %
            canvas.drawText("%",
                            startX + width1,
                            bitmap.getHeight() / 2.0f + pos2 + offset3 + (isCash ? 0 : getResources().getDimensionPixelSize(R.dimen.web_save_img_text_offset)),
                            paint);
            // 七日年化字段
            if (isCash) {
                // The label colour is chosen by whether the displayed figure contains a minus
                // sign, and the label is drawn without fake bold.
                paint.setColor(ContextCompat.getColor(this,
                                                      displayValue.contains("-")
                                                              ? R.color.color_fund_detail_share_neg
                                                              : R.color.color_fund_detail_share_pos));
                paint.setFakeBoldText(false);
                paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.s16));
                Paint.FontMetrics fontMetrics3 = paint.getFontMetrics();
                // The label baseline sits below the card centre by the full ascent-plus-descent
                // height plus the cash offset, and it starts at that same offset from the left
                // edge.
                float pos3 = Math.abs((fontMetrics3.descent + fontMetrics3.ascent));
                canvas.drawText("七日年化",
                                getResources().getDimensionPixelSize(R.dimen.fund_detail_cash_offset2),
                                bitmap.getHeight() / 2 + pos3 + getResources().getDimensionPixelSize(R.dimen.fund_detail_cash_offset2),
                                paint);
            }
        }

        // Both WeChat actions share the composed card bitmap; the screenshot action is always
        // offered and the add-to-studio action only for user type 2.
        shareActions.add(new WxSessionShareAction(this, url, title, content, bitmap));
        shareActions.add(new WxCircleShareAction(this, url, title, content, bitmap));
        shareActions.add(new ScreenShotAction());
        if (NiujiApp.getApp().getUserType() == 2) {
            shareActions.add(new Add2StudioAction());
        }
        // A final copy of the URL for the anonymous callback.
        String finalUrl = url;
        DialogHelper.showShareDialog(this, shareActions, new IShareAction.ShareClick() {
            @SuppressLint("CheckResult")
            @Override
            public boolean onAction(int type) {
                // The screenshot choice toggles the in-layout share sheet, whose QR code encodes
                // this URL; the WeChat choices only record a share event.
                if (type == ScreenShotAction.TYPE_SCREEN_SHOT) {
                    showShareSheet(finalUrl);
                } else if (type == Add2StudioAction.TYPE_ADD_TO_STUDIO) {
                    addToStudio();
                } else if (type == WxSessionShareAction.TYPE_SESSION_SHARE || type == WxCircleShareAction.TYPE_CIRCLE_SHARE) {
                    recordShareEvent(getFundInfoExtra().fundCode);
                }
                return false;
            }
        });
    }

    private void showRankInfoDialog() {
        // Simple confirmation dialog showing the rank explanation; its confirm button only
        // dismisses it.
        ViewDialog dialog = new ViewDialog.ViewDialogBuilder(FundDetailActivity.this,
                                                             R.style.NiujiDialogStyle,
                                                             LayoutInflater.from(this).inflate(R.layout.dialog_content_ok, null))
                .build();
        dialog.setText(R.id.tv_content, R.string.fund_detail_rank_info)
              .setText(R.id.tv_confirm, R.string.confirm_i_see)
              .setClick(R.id.tv_confirm, new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      dialog.dismiss();
                  }
              }).show();
    }

    private void addToStudio() {
        // Sends one ProductEditBean for this fund as a JSON list; on success it shows a toast and
        // posts event_on_studio_edit so other screens can reload.
        List<ProductEditBean> list = new ArrayList<>();
        list.add(new ProductEditBean(getFundInfoExtra().fundCode, true, false));
        RetrofitHelper.with(this).post("api/general/focus-on-products/operation")
                      .param("data", list)
                      .mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
                      .showLoading()
                      .callback(new BaseResponseCallback() {
                          @Override
                          public void onSuccess(BaseResult result) {
                              showSuccess(getString(R.string.fund_detail_add_fund_to_studio_success));
                              LiveEventBus.get("event_on_studio_edit", String.class)
                                          .post("event_on_studio_edit");
                          }
                      }).start();
    }

    private void showFundTypeOrDate(int type, int dataType) {
        // Cash funds always load type 1; for other funds, type 0 loads type 1 and any other type
        // loads type 2, always with the given data_type.
        int index = findPositionByType(50);
        boolean isCash = false;
        if (index != -1) {
            FundDetailBean.FundInfo item = (FundDetailBean.FundInfo) adapter.getItem(index);
            if (item.fundInfoResp != null) {
                isCash = !TextUtils.isEmpty(item.fundInfoResp.annualizedRRInSingleWeek);
            }
        }

        // 货币基金按收益类型加载
        if (isCash) {
            loadFundData(1, dataType);
        } else {
            // 普通基金：type为0按收益类型加载，否则按净值类型加载
            if (type == 0) {
                loadFundData(1, dataType);
            } else {
                loadFundData(2, dataType);
            }
        }
    }

    private void praiseCommunity(int position) {
        // Cancels the previous like request so that two quick taps cannot both apply their counts.
        if (request != null && request.getCall() != null) {
            request.getCall().cancel();
        }
        SearchResp.CommunityDataBean data = (SearchResp.CommunityDataBean) adapter.getItem(position);
        // Flips the like state: isPraise 1 sends 0, and any other value sends 1.
        int status = data.isPraise == 1 ? 0 : 1;
        request = RetrofitHelper.with(this)
                      .put("api/general/user/{communityId}/community-praise".replace("{communityId}", data.id))
                      .param("status", status)
                      .callback(new BaseResponseCallback() {
                          @Override
                          public void onSuccess(BaseResult result) {
                              // Counts change only after the server accepts, by one in the
                              // matching direction.
                              data.isPraise = status;
                              if (data.isPraise == 1) {
                                  data.praiseNum++;
                              } else {
                                  data.praiseNum--;
                              }

                              // Refreshes only if the same post object is still at that position,
                              // because a refresh may have rebuilt the list while the request ran.
                              if (position < adapter.getData().size() && data.equals(adapter.getItem(position))) {
                                  adapter.refreshNotifyItemChanged(position);
                              }
                          }
                      }).start();
    }

    private void toggleFollowFund() {
        // Needs the FundInfo section with its loaded response to know the current follow state;
        // otherwise it shows a failure toast and sends nothing.
        int index = findPositionByType(50);
        if (index == -1) {
            showToast(getString(R.string.fund_detail_modify_failed));
            return;
        }

        FundDetailBean.FundInfo fundInfo = (FundDetailBean.FundInfo) adapter.getItem(index);
        if (fundInfo.fundInfoResp == null) {
            showToast(getString(R.string.fund_detail_modify_failed));
            return;
        }

        RetrofitHelper.RequestBuilder requestBuilder = RetrofitHelper.with(this);

        // DELETE when already followed, POST otherwise, both with a JSON body holding a
        // one-element fund_code list.
        if (fundInfo.fundInfoResp.isFollow) {
            requestBuilder.delete("api/general/follow-funds");
        } else {
            requestBuilder.post("api/general/follow-funds");
        }

        List<String> fundCodes = new ArrayList<>();
        fundCodes.add(getFundInfoExtra().fundCode);

        requestBuilder
                .mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
                .param("fund_code", fundCodes)
                .showLoading()
                .callback(new BaseResponseCallback<BaseResult>() {

                    @Override
                    public void onSuccess(BaseResult data) {
                        // The toast is chosen from the state before flipping, so it describes the
                        // action just done.
                        showToast(getString(fundInfo.fundInfoResp.isFollow ? R.string.fund_detail_remove_success : R.string.fund_detail_add_success));

                        // The flag is flipped locally and the button rebound, then two events are
                        // posted: one for optional-list screens and one carrying the new state for
                        // fund manager lists.
                        fundInfo.fundInfoResp.isFollow = (!fundInfo.fundInfoResp.isFollow);
                        bindFollowButton(fundInfo.fundInfoResp);
                        LiveEventBus.get("event_on_optional_edit", String.class)
                                    .post("event_on_optional_edit");

                        // 更新基金经理列表的是否已关注字段
                        LiveEventBus.get("event_on_fund_manager_optional_edit", FollowEvent.class)
                                    .post(new FollowEvent(getFundInfoExtra().fundCode, fundInfo.fundInfoResp.isFollow));
                    }
                }).start();
    }

    private void requestBuyUrl() {
        // Asks the server for a purchase URL and opens it in the web view; an empty or missing URL
        // shows "暂不支持购买" instead.
        RetrofitHelper.with(FundDetailActivity.this)
                      .post("api/v3/general/mf-funds-url")
                      .param("fund_code", getFundInfoExtra().fundCode)
                      .showLoading()
                      .callback(new BaseResponseCallback<MFBuyResp>() {
                          @Override
                          public void onSuccess(MFBuyResp data) {
                              if (data != null && !TextUtils.isEmpty(data.url)) {
                                  Bundle bundle = new Bundle();
                                  bundle.putString("title", "基金详情");
                                  bundle.putString("url", data.url);
                                  navigateTo(X5WebActivity.class, bundle);
                              } else {
                                  showToast("暂不支持购买");
                              }
                          }
                      }).start();
    }

    private void dialPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:4000000000"));
        startActivity(intent);
    }

    private void showShareSheet(String qrCodeContent) {
        // Toggles the in-layout share sheet, rebinding its click handlers through a debounced
        // listener on every call. A visible sheet fades out and slides down, and its container is
        // hidden when the animation stops; a hidden one is shown and animated in, and the QR code
        // is generated.
        DebouncedClickListener shareClick = new DebouncedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each share button runs its action and then toggles the sheet again; the
                // background and cancel only toggle.
                if (v.getId() == R.id.tv_share_wx) {
                    share2Session(qrCodeContent);
                    showShareSheet(qrCodeContent);
                } else if (v.getId() == R.id.tv_share_circle) {
                    share2Circle(qrCodeContent);
                    showShareSheet(qrCodeContent);
                } else if (v.getId() == R.id.tv_share_save) {
                    saveShareImage(qrCodeContent);
                    showShareSheet(qrCodeContent);
                } else if (v.getId() == R.id.bg_share || v.getId() == R.id.tv_cancel) {
                    showShareSheet(qrCodeContent);
                }
            }
        });
        getBinding().layoutShare.tvShareWx.setOnClickListener(shareClick);
        getBinding().layoutShare.bgShareView.setOnClickListener(shareClick);
        getBinding().layoutShare.flShot.setOnClickListener(shareClick);
        getBinding().layoutShare.flShare.setOnClickListener(shareClick);
        getBinding().layoutShare.tvShareWx.setOnClickListener(shareClick);
        getBinding().layoutShare.tvShareSave.setOnClickListener(shareClick);
        getBinding().layoutShare.tvShareCircle.setOnClickListener(shareClick);
        getBinding().layoutShare.tvCancel.setOnClickListener(shareClick);
        // Visibility of the container decides the direction; onBackPressed reads the same flag.
        if (getBinding().layoutShare.shareContainer.getVisibility() == View.VISIBLE) {
            // 关闭分享窗口
            ViewAnimator.animate(getBinding().layoutShare.bgShareView)
                        .alpha(1f, 0f)
                        .duration(300)
                        .andAnimate(getBinding().layoutShare.flShare)
                        .translationY(0, getBinding().layoutShare.flShare.getHeight())
                        .andAnimate(getBinding().layoutShare.flShot)
                        .alpha(1f, 0f)
                        .onStart(new AnimationListener.Start() {
                            @Override
                            public void onStart() {
                            }
                        })
                        .onStop(new AnimationListener.Stop() {
                            @Override
                            public void onStop() {
                                getBinding().layoutShare.shareContainer.setVisibility(View.GONE);
                            }
                        })
                        .start();
        } else {
            // Measured with unspecified specs so the panel's height is known for its off-screen
            // starting offset even before layout.
            getBinding().layoutShare.flShare.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                                       View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // 显示分享窗口
            ViewAnimator.animate(getBinding().layoutShare.bgShareView)
                        .alpha(0f, 1f)
                        .andAnimate(getBinding().layoutShare.flShare)
                        .translationY(getBinding().layoutShare.flShare.getMeasuredHeight(), 0)
                        .andAnimate(getBinding().layoutShare.flShot)
                        .alpha(0f, 1f)
                        .duration(300)
                        .onStart(new AnimationListener.Start() {
                            @Override
                            public void onStart() {
                                // The container becomes visible and the QR code is drawn as the
                                // animation starts, so the frame is ready before it is captured.
                                getBinding().layoutShare.shareContainer.setVisibility(View.VISIBLE);
                                // 生成二维码
                                createQrCode(qrCodeContent);
                            }
                        })
                        .start();
        }
    }

    private void recordShareEvent(String secuCode) {
        // Fire-and-forget share record of type product; both outcomes are ignored.
        RetrofitHelper.with(this)
                      .post("api/general/clues/shares")
                      .param("content_id", secuCode)
                      .param("type", "product")
                      .callback(new BaseResponseCallback<EmptyResp>() {
                          @Override
                          public void onFailure(BaseResult baseResult) {
                          }

                          @Override
                          public void onSuccess(EmptyResp data) {

                          }
                      }).start();
    }

    private void recordProductClick(String secuCode, String userId) {
        // Sends the click record with a loading view; product_user_id is added only when
        // non-empty, and type is fixed at 1.
        RetrofitHelper.RequestBuilder requestBuilder = RetrofitHelper.with(this)
                                         .post("api/general/record-clicks")
                                         .showLoading()
                .param("product_id", secuCode)
        ;
        if (!TextUtils.isEmpty(userId)) {
            requestBuilder.param("product_user_id", userId);
        }

        requestBuilder.param("type", 1)
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                    }
                })
                .start();
    }

    private int findPositionByType(int itemType) {
        // Linear scan returning the first item of the given type, or -1 when the list has none,
        // which every caller checks before casting.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getItem(i).getItemType() == itemType) {
                return i;
            }
        }
        return -1;
    }

    private String getRetailUserId() {
        // Null when the extra is absent; initData only sends the click record for a non-empty
        // value.
        return getIntent().getStringExtra(EXTRA_RETAIL_USER_ID);
    }

    private SimpleFundInfo getFundInfoExtra() {
        // Read from the intent on every call, so any change to fundName on the returned object
        // does not persist. initData finishes the activity when this is null or has no code, which
        // later callers rely on.
        return getIntent().getParcelableExtra("intent_data");
    }

    private CluesUtilInfo getCluesInfo() {
        // Null when no clues extra was passed, in which case no uploader is bound.
        return getIntent().getParcelableExtra(EXTRA_CLUES_INFO);
    }

    /**
     * Parcelable carrier for the fund code and name passed in under intent_data; the code is
     * final, while the name may be null.
     */
    public static class SimpleFundInfo implements Parcelable {
        public final String fundCode;
        public String fundName;

        /**
         * Parcel creator used when the extra is read back from the intent.
         */
        public static final Creator<SimpleFundInfo> CREATOR = new Creator<SimpleFundInfo>() {
            @Override
            public SimpleFundInfo createFromParcel(Parcel in) {
                return new SimpleFundInfo(in);
            }

            @Override
            public SimpleFundInfo[] newArray(int size) {
                return new SimpleFundInfo[size];
            }
        };

        public SimpleFundInfo(String fundCode, String fundName) {
            this.fundCode = fundCode;
            this.fundName = fundName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order (code, then name) must match the read order in the Parcel
            // constructor.
            dest.writeString(fundCode);
            dest.writeString(fundName);
        }

        public SimpleFundInfo(Parcel source) {
            fundCode = source.readString();
            fundName = source.readString();
        }
    }

    public void createQrCode(final String shareUrl) {
        // An empty URL leaves the previous QR image in place; otherwise a square code of
        // create_poster_qr_code_size pixels is made with error correction level L.
        if (!TextUtils.isEmpty(shareUrl)) {
            int size = getResources().getDimensionPixelSize(R.dimen.create_poster_qr_code_size);
            Bitmap qrCode = QrCodeUtils.createQRCode(shareUrl, size, ErrorCorrectionLevel.L);
            getBinding().layoutShare.sdvQrCode.setImageBitmap(qrCode);
        }
    }
}
