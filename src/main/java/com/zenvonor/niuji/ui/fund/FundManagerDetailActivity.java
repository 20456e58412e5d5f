/*
 * Builds a fund manager's profile page as one RecyclerView of typed cards, with the manager's
 * community posts paged in below them. initData reads the manager's personal code from the intent
 * and calls loadManagerInfo. When that succeeds, a placeholder list is laid down and a separate
 * request is fired for each section. Each update method then fills, inserts or removes its own
 * card, which it finds by item type, and the insertion anchors give the same card order whatever
 * order the responses come back in. Community pages load through the adapter's load-more module
 * and share one PagingState with the profile request, while a tab bar and the scroll position
 * track each other. The bottom buttons go through ActionPresenter, and the options response, which
 * supplies the H5 base URL, is fetched once on first need and then reused.
 */
package com.zenvonor.niuji.ui.fund;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.Request;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.CommonTabBean;
import com.zenvonor.niuji.bean.common.EmptyDataBean;
import com.zenvonor.niuji.bean.common.FundManagerDetailData;
import com.zenvonor.niuji.bean.common.FundManagerDetailData.FundManagerCurrentFunds;
import com.zenvonor.niuji.bean.common.FundManagerDetailData.FundManagerDistribute;
import com.zenvonor.niuji.bean.common.FundManagerDetailData.FundManagerHistoryFunds;
import com.zenvonor.niuji.bean.common.FundManagerDetailData.FundManagerInfo;
import com.zenvonor.niuji.bean.common.FundManagerDetailData.FundManagerInfo2;
import com.zenvonor.niuji.bean.common.FundManagerDetailData.FundManagerLevel;
import com.zenvonor.niuji.bean.common.FundManagerDetailData.FundManagerReserveStockSplit;
import com.zenvonor.niuji.bean.common.FundManagerDetailData.FundManagerScore;
import com.zenvonor.niuji.bean.common.FundManagerDetailData.FundManagerTrend;
import com.zenvonor.niuji.bean.common.MainCommunityTitleBean;
import com.zenvonor.niuji.bean.common.SimpleUserDataBean;
import com.zenvonor.niuji.bean.response.CommunityListResp;
import com.zenvonor.niuji.bean.response.CourseDetailResp;
import com.zenvonor.niuji.bean.response.FundCommunityResp;
import com.zenvonor.niuji.bean.response.FundManagerFundListResp;
import com.zenvonor.niuji.bean.response.FundManagerFundListResp.FundManagerFundBean;
import com.zenvonor.niuji.bean.response.FundManagerInfoResp;
import com.zenvonor.niuji.bean.response.FundManagerInfoResp.FundManagerInfoBean;
import com.zenvonor.niuji.bean.response.FundManagerLevelResp;
import com.zenvonor.niuji.bean.response.FundManagerScoreResp;
import com.zenvonor.niuji.bean.response.FundManagerTrendResp;
import com.zenvonor.niuji.bean.response.IndustryResp;
import com.zenvonor.niuji.bean.response.NewStudioSettingsResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.ReverseStockSplitResp;
import com.zenvonor.niuji.bean.response.SearchResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.bean.share.IShareAction;
import com.zenvonor.niuji.bean.share.WxCircleShareAction;
import com.zenvonor.niuji.bean.share.WxSessionShareAction;
import com.zenvonor.niuji.broadcast.event.FollowEvent;
import com.zenvonor.niuji.databinding.AcFundManagerDetailBinding;
import com.zenvonor.niuji.listener.StateScrollListener;
import com.zenvonor.niuji.ui.adapter.FundManagerDetailAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.community.activity.DynamicDetailActivity;
import com.zenvonor.niuji.ui.community.activity.LabelCollectionActivity;
import com.zenvonor.niuji.ui.community.activity.PersonPageActivity;
import com.zenvonor.niuji.ui.community.activity.PhotoActivity;
import com.zenvonor.niuji.ui.main.activity.MainActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.IMHelper;
import com.zenvonor.niuji.utils.JsonUtils;
import com.zenvonor.niuji.utils.PrivateFundUnlockManager;
import com.zenvonor.niuji.widget.dialog.ViewDialog;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.zenvonor.niuji.utils.PagingState;

/**
 * Every section card is located with findItemIndex by its item type and is then cast to the
 * matching bean class. The code therefore relies on each type number mapping to one bean class: 60
 * to FundManagerInfo, 61 to FundManagerInfo2, 62 to FundManagerScore, 63 to FundManagerTrend, 64
 * to FundManagerLevel, 65 to FundManagerDistribute, 66 to FundManagerCurrentFunds, 67 to
 * FundManagerHistoryFunds, 68 to FundManagerReserveStockSplit and 33 to
 * SearchResp.CommunityDataBean.
 */
@SuppressWarnings("unchecked")
public class FundManagerDetailActivity extends BaseActivity<AcFundManagerDetailBinding> {

    /**
     * Holds the section cards and the community posts in one mixed list. It is created in
     * initIntent, so any code that touches it must run after initIntent.
     */
    private FundManagerDetailAdapter adapter;
    /**
     * Kept in a field so the scroll listener can read the first visible position and switchTab can
     * scroll to a position with an offset.
     */
    private LinearLayoutManager layoutManager;
    /**
     * One loading flag is shared by the manager info request and the community paging. While
     * either is in flight, the other returns at once. A refresh clears the flag, and the response
     * of a community page requested before it is ignored.
     */
    private final PagingState pager = new PagingState();

    /**
     * Cached response of api/general/options, filled by the first successful fetch from a share,
     * company or manager-select action. Every later action of those kinds reads options.h5Url
     * straight from it, with no new request.
     */
    private OptionsResp options;
    /**
     * True only while the user is dragging the list. onTabSelect checks it so that tab changes
     * made during a drag do not scroll the list again.
     */
    private boolean scrolling;
    /**
     * The most recent like request. praise cancels its call before it starts a new one, so only
     * the newest like toggle stays in flight.
     */
    private Request request;
    /**
     * Created lazily by convertDate on first use and then reused for every trend date list.
     */
    private SimpleDateFormat dateFormat;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_fund_manager_detail;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Every endpoint on this page is built from the personal code, so with no code the screen
        // shows a no-data toast and closes without sending any request.
        if (TextUtils.isEmpty(getPersonalCode())) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }
        // The loading shown here is dismissed in both callbacks of loadManagerInfo.
        showLoading();
        loadManagerInfo();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)
                .statusBarColor(R.color.color_bg_fund_detail)
                .statusBarDarkFont(false, 0.2f)
                .flymeOSStatusBarFontColor(R.color.app_color_white)
                .init();
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        // The share button reads the manager bean from the type 60 card. It does nothing until
        // updateManagerInfo has filled that bean, and it stays hidden until initPlaceholderList
        // makes it visible.
        getBinding().topBar.setRightImageClick(v -> {
            int index = findItemIndex(60);
            if (index != -1) {
                FundManagerInfoBean managerInfoBean = ((FundManagerInfo) adapter.getItem(index)).managerInfoBean;
                if (managerInfoBean != null) {
                    showManagerShare(managerInfoBean);
                }
            }
        }).setRightImageVisible(false);

        ((MaterialHeader) getBinding().refreshLayout.getRefreshHeader()).setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));
        // A pull-to-refresh turns off load-more first, so no community page can start while the
        // profile reloads. pager.reset() then lets loadManagerInfo pass its loading check even if
        // a community page was in flight.
        getBinding().refreshLayout.setOnRefreshListener(refreshLayout -> {
            adapter.getLoadMoreModule().setEnableLoadMore(false);
            pager.reset();
            loadManagerInfo();
        });

        // The adapter starts with no data. Its list is first set by initPlaceholderList after the
        // profile request succeeds.
        adapter = new FundManagerDetailAdapter(null);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        adapter.setManagerDetailListener(new FundManagerDetailAdapter.ManagerDetailListener() {

            @Override
            public void onPhotoClick(int position, SearchResp.CommunityDataBean dataBean) {
                Bundle bundle = new Bundle();
                // The post's image list is copied into an ArrayList because putStringArrayList
                // needs that type. The index of the tapped image tells PhotoActivity where to
                // open.
                bundle.putStringArrayList("image_path_list", new ArrayList<>(dataBean.niuboImg));
                bundle.putInt("current_position", position);
                navigateTo(PhotoActivity.class, bundle);
            }

            @Override
            public void onBlankClick(int position, SearchResp.CommunityDataBean dataBean) {
                // The search-result bean is copied field by field into the bean that
                // DynamicDetailActivity reads. When user is null, name becomes null and type
                // becomes 0, and when userItem is null, avatar becomes null.
                CommunityListResp.DataBean bean = new CommunityListResp.DataBean();
                bean.niuboImg = dataBean.niuboImg;
                bean.id = dataBean.id;
                bean.userId = dataBean.userId;
                bean.niuboCont = dataBean.niuboCont;
                bean.commentNum = dataBean.commentNum;
                bean.praiseNum = dataBean.praiseNum;
                bean.updatedAt = dataBean.updatedAt;
                bean.createdAt = dataBean.createdAt;
                bean.name = dataBean.user != null ? dataBean.user.name : null;
                bean.type = dataBean.user != null ? dataBean.user.type : 0;
                bean.avatar = dataBean.userItem != null ? dataBean.userItem.avatar : null;
                bean.isPraise = dataBean.isPraise;
                bean.label = dataBean.labels;

                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data", bean);
                navigateTo(DynamicDetailActivity.class, bundle);
            }

            @Override
            public void onSwitchMonth(String month, int index) {
                // Shows a loading indicator that loadTrend dismisses in both of its callbacks. The
                // month string is passed in loadTrend's first parameter, so updateTrend stores it
                // as the trend card's managerName, and the index becomes the request's type
                // parameter.
                showLoading();
                loadTrend(month, index);
            }

            @Override
            public void onToggleOptional(CustomQuickAdapter adapter, int position, FundManagerFundBean bean) {
                RetrofitHelper.RequestBuilder requestBuilder;
                RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(FundManagerDetailActivity.this);
                // isFollow picks the verb for the same endpoint. A fund already followed sends
                // DELETE to remove it, and an unfollowed fund sends POST to add it. Either way,
                // the body is JSON with fund_code holding a one-element list.
                if (bean.isFollow) {
                    builder.delete("api/general/follow-funds");
                } else {
                    builder.post("api/general/follow-funds");
                }
                List<String> fundCodes = new ArrayList<>();
                fundCodes.add(bean.fundCode);
                requestBuilder = builder.mediaType(RetrofitHelper.MEDIA_TYPE.JSON).param("fund_code", fundCodes);
                requestBuilder.showLoading().callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult data) {
                        // The toast is chosen before the flag flips, so it reports the action just
                        // done. Example: isFollow true shows the remove message and then sets
                        // isFollow to false.
                        showToast(getString(bean.isFollow ? R.string.fund_detail_remove_success : R.string.fund_detail_add_success));
                        bean.isFollow = !bean.isFollow;
                        // Refreshes the row in the nested fund-list adapter that raised the click,
                        // not the page adapter.
                        adapter.refreshNotifyItemChanged(position);

                        // Broadcasts a change to the followed funds so that other screens
                        // observing this key can reload.
                        LiveEventBus.get("event_on_optional_edit", String.class).post("event_on_optional_edit");
                    }
                }).start();
            }

            @Override
            public void onFundClick(String fundCode, String fundName) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(fundCode, fundName));
                navigateTo(FundDetailActivity.class, bundle);
            }
        });

        // Child clicks are told apart by view id. The community branches also check for item type
        // 33 before they cast the row to a community bean. The manager-card branches for works,
        // company and resume cast the row straight to FundManagerInfo and read its
        // managerInfoBean.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            MultiItemEntity listItem = this.adapter.getItem(position);
            if (view.getId() == R.id.tv_empty) {
                // The empty-data view opens the manager's discussion tag page through
                // openTalkOver.
                openTalkOver();
            } else if (view.getId() == R.id.tv_trend_info) {
                showTitleContentDialog(R.string.fund_manager_detail_info_title_trend_info, R.string.fund_manager_detail_info_content_trend_info);
            } else if (view.getId() == R.id.iv_earning_capacity) {
                showTitleContentDialog(R.string.fund_manager_detail_info_title_earning_capacity, R.string.fund_manager_detail_info_content_earning_capacity);
            } else if (view.getId() == R.id.iv_maximum_drawdown) {
                showTitleContentDialog(R.string.fund_manager_detail_info_title_maximum_drawdown, R.string.fund_manager_detail_info_content_maximum_drawdown);
            } else if (view.getId() == R.id.iv_sharpe_ratio) {
                showTitleContentDialog(R.string.fund_manager_detail_info_title_sharpe_ratio, R.string.fund_manager_detail_info_content_sharpe_ratio);
            } else if (view.getId() == R.id.iv_volatility) {
                showTitleContentDialog(R.string.fund_manager_detail_info_title_volatility, R.string.fund_manager_detail_info_content_volatility);
            } else if (view.getId() == R.id.tv_works) {
                FundManagerInfo fundManagerInfo = (FundManagerInfo) listItem;
                Bundle bundle = new Bundle();
                // Opens the fund detail page for the manager's representative product, using its
                // code and short name.
                bundle.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(fundManagerInfo.managerInfoBean.product.SecuCode, fundManagerInfo.managerInfoBean.product.ChiNameAbbr));
                navigateTo(FundDetailActivity.class, bundle);
            } else if (view.getId() == R.id.tv_company) {
                openCompany(((FundManagerInfo) listItem).managerInfoBean.manager.manager_company);
            } else if (view.getId() == R.id.tv_resume) {
                FundManagerInfo fundManagerInfo = (FundManagerInfo) listItem;
                showResumeDialog(fundManagerInfo.managerInfoBean.manager.Background);
            } else if (view.getId() == R.id.btn_pk) {
                openSelectManager();
            } else if (view.getId() == R.id.iv_community_share && listItem.getItemType() == 33) {
                showDynamicShare((SearchResp.CommunityDataBean) listItem);
            } else if ((view.getId() == R.id.iv_community_avatar || view.getId() == R.id.tv_community_name || view.getId() == R.id.tv_community_time) &&
                    listItem.getItemType() == 33) {
                SearchResp.CommunityDataBean dataBean = (SearchResp.CommunityDataBean) listItem;
                Bundle bundle = new Bundle();
                // A poster who has a studio URL and whose user type is 1 or 2 goes through
                // PrivateFundUnlockManager with that URL. Any other poster opens the plain
                // personal page for their userId.
                if (null != dataBean.studio && !TextUtils.isEmpty(dataBean.studio.url) && (null != dataBean.user && (dataBean.user.type == 1 || dataBean.user.type == 2))) {
                    PrivateFundUnlockManager.getInstance().checkPrivateFundSetting(this, dataBean.user.id, dataBean.studio.url);
                } else {
                    bundle.putSerializable("intent_data", new SimpleUserDataBean(dataBean.userId, null, null, null));
                    navigateTo(PersonPageActivity.class, bundle);
                }
            } else if ((view.getId() == R.id.tv_community_like || view.getId() == R.id.iv_like) &&
                    listItem.getItemType() == 33) {
                // The adapter position is passed on so that praise can check the row still holds
                // the same post when the response comes back.
                praise(position);
            }
        }, true);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            MultiItemEntity listItem = this.adapter.getItem(position);
            // Only community rows (type 33) respond to a whole-row tap. They open the post detail
            // with the same field copy used by onBlankClick.
            if (listItem.getItemType() == 33) {
                SearchResp.CommunityDataBean dataBean = (SearchResp.CommunityDataBean) listItem;
                CommunityListResp.DataBean bean = new CommunityListResp.DataBean();
                bean.niuboImg = dataBean.niuboImg;
                bean.id = dataBean.id;
                bean.userId = dataBean.userId;
                bean.niuboCont = dataBean.niuboCont;
                bean.commentNum = dataBean.commentNum;
                bean.praiseNum = dataBean.praiseNum;
                bean.updatedAt = dataBean.updatedAt;
                bean.createdAt = dataBean.createdAt;
                bean.name = dataBean.user != null ? dataBean.user.name : null;
                bean.type = dataBean.user != null ? dataBean.user.type : 0;
                bean.avatar = dataBean.userItem != null ? dataBean.userItem.avatar : null;
                bean.isPraise = dataBean.isPraise;
                bean.label = dataBean.labels;

                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data", bean);
                navigateTo(DynamicDetailActivity.class, bundle);
            }
        }, true);

        int offset = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        int offsetV = getResources().getDimensionPixelSize(R.dimen.fund_detail_item_margin_top);
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int index = parent.getChildAdapterPosition(view);
                if (index >= 0) {
                    int type = parent.getAdapter().getItemViewType(index);
                    // The type 60 manager card and the adapter's header, footer, empty and
                    // load-more views get no offset. Every other card gets a top gap of offsetV
                    // and a side inset of offset on both sides.
                    if (type != BaseQuickAdapter.FOOTER_VIEW && type != BaseQuickAdapter.LOAD_MORE_VIEW && type != BaseQuickAdapter.EMPTY_VIEW && type != BaseQuickAdapter.HEADER_VIEW && type != 60) {
                        outRect.top = offsetV;
                        outRect.left = outRect.right = offset;
                    }
                }
            }
        });
        // Item animations are turned off, so the many in-place refreshes, inserts and removals
        // made by the update methods redraw without animation.
        getBinding().recyclerView.setItemAnimator(null);
        layoutManager = new LinearLayoutManager(this);
        getBinding().recyclerView.setLayoutManager(layoutManager);
        getBinding().recyclerView.setAdapter(adapter);

        // Only onScrollStateChanged does work here. The colour and alpha callbacks of
        // StateScrollListener are left empty.
        getBinding().recyclerView.addOnScrollListener(new StateScrollListener(getResources().getDimensionPixelSize(R.dimen.alpha_scroll_distance)) {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Returns early while there are no tabs or no items, because getItem is called on
                // the first visible position just below.
                if (getBinding().tabLayout.getTabCount() == 0 || adapter.getData().isEmpty()) {
                    return;
                }

                int position = layoutManager.findFirstVisibleItemPosition();
                int firstType = adapter.getItem(position).getItemType();

                // The tab bar is hidden while the manager card (type 60) is the first visible item
                // and shown once it has scrolled past. The tab bar's visibility is only touched
                // when it has to change.
                if (firstType == 60) {
                    if (getBinding().tabLayout.getVisibility() == View.VISIBLE) {
                        getBinding().tabLayout.setVisibility(View.GONE);
                    }
                } else if (getBinding().tabLayout.getVisibility() == View.GONE) {
                    getBinding().tabLayout.setVisibility(View.VISIBLE);
                }

                // During a drag, the tab is chosen from the first visible item's type. Example: a
                // first visible card of type 65 (industry distribution) maps to tab 1, and a
                // community row of type 33 maps to tab 3. Any unlisted type leaves targetTab at
                // -1, so the tab stays as it is.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    scrolling = true;
                    int currentTab = getBinding().tabLayout.getCurrentTab();
                    int targetTab = -1;
                    switch (adapter.getItem(position).getItemType()) {
                        case 60:
                        case 61:
                        case 62:
                            targetTab = 0;
                            break;
                        case 63:
                        case 64:
                        case 65:
                            targetTab = 1;
                            break;
                        case 66:
                        case 67:
                        case 68:
                            targetTab = 2;
                            break;
                        case 12:
                        case 33:
                            targetTab = 3;
                            break;
                    }
                    if (targetTab != -1 && currentTab != targetTab) {
                        getBinding().tabLayout.setCurrentTab(targetTab);
                    }
                } else {
                    // Every state other than dragging, including settling after a fling, clears
                    // the flag, so tab taps work again.
                    scrolling = false;
                }
            }

            @Override
            public void changeColor(boolean changed) {
            }

            @Override
            public void setAlpha(float alpha) {
            }
        });

        ArrayList<CustomTabEntity> items = new ArrayList<>();
        // The tab titles come from a string array. The switch in onTabSelect assumes four tabs, in
        // the order of the sections they scroll to.
        String[] tabs = getResources().getStringArray(R.array.fund_manager_detail_tabs);
        for (String tab : tabs) {
            items.add(new CommonTabBean(tab));
        }
        getBinding().tabLayout.setTabData(items);
        getBinding().tabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                if (scrolling) {
                    return;
                }
                // Maps a tab to a list position. Tab 0 goes to the top, tabs 1 and 2 go to the
                // first trend (63) and current-funds (66) cards, and tab 3 passes the value 100,
                // which switchTab reads as the community section. findItemIndex returns -1 when
                // the card is absent.
                int index = 0;
                switch (position) {
                    case 1:
                        index = findItemIndex(63);
                        break;
                    case 2:
                        index = findItemIndex(66);
                        break;
                    case 3:
                        index = 100;
                        break;
                    default:
                        break;
                }
                switchTab(index);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * 切换到指定条目，100 表示社区部分
     */
    private void switchTab(int index) {
        // For the community tab, it looks for the first type 12 item and scrolls it under the tab
        // bar with the shared offset. If no such item exists and paging has not ended, it scrolls
        // toward position 100 and puts the load-more module into its loading state so the next
        // page is requested.
        if (index == 100) {
            int position = -1;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getItem(i).getItemType() == 12) {
                    position = i;
                    break;
                }
            }
            if (position >= 0) {
                layoutManager.scrollToPositionWithOffset(position, getResources().getDimensionPixelOffset(R.dimen.fund_detail_tab_scroll_offset));
            } else if (adapter.getLoadMoreModule().getLoadMoreStatus() != LoadMoreStatus.End) {
                layoutManager.scrollToPositionWithOffset(index, Integer.MIN_VALUE);
                adapter.getLoadMoreModule().loadMoreToLoading();
            }
            return;
        }
        // Positions past the end of the list are ignored. This covers a list that is still empty.
        if (index >= adapter.getData().size()) {
            return;
        }
        if (index == 0) {
            // Scrolling to the top brings the type 60 card back into view, so the tab bar is
            // hidden straight away rather than on the next scroll-state change.
            getBinding().tabLayout.setVisibility(View.GONE);
        }
        layoutManager.scrollToPositionWithOffset(index, getResources().getDimensionPixelOffset(R.dimen.fund_detail_tab_scroll_offset));
    }

    /**
     * Sets each trend point's time in seconds by parsing its date string with the format from the
     * string resource. Example: a date that parses to 1,700,000,000,000 ms is stored as
     * 1,700,000,000. A null list returns null. If any parse throws, the method returns null for
     * the whole list, and points earlier in that list keep the seconds already set on them.
     */
    private <T extends FundManagerTrendResp.ITrend> List<T> convertDate(List<T> list) {
        if (list == null) {
            return null;
        }
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(getString(R.string.format_source_date_time), Locale.CHINA);
        }
        try {
            for (T data : list) {
                data.setTimeInSecond(dateFormat.parse(data.getDate()).getTime() / 1000);
            }
            return list;
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * The personal code is the intent's intent_data string extra. It is read afresh at each use
     * and is put into every manager endpoint path and both share URLs.
     */
    private String getPersonalCode() {
        return getIntent().getStringExtra("intent_data");
    }

    /**
     * 查找指定类型的位置
     * 条目类型：60 经理信息，61 经理信息2，62 评估，63 走势，64 核心指标，65 行业分布，
     * 66 现任基金，67 历任基金，68 持仓，17 空数据，33 社区动态
     */
    private int findItemIndex(int type) {
        // Scans the adapter list from the start and returns the first match. The scan covers
        // community rows as well, so its cost grows as more pages load.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getItem(i).getItemType() == type) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 与基金经理发起会话
     */
    private void inviteManagerToTalk() {
        // The manager's app userId comes from the type 60 card. It is null until the profile has
        // loaded, and also when the manager has no app account.
        int index = findItemIndex(60);
        String managerId = null;
        if (index != -1) {
            FundManagerInfoBean managerInfoBean = ((FundManagerInfo) adapter.getItem(index)).managerInfoBean;
            managerId = managerInfoBean != null ? managerInfoBean.userId : null;
        }
        if (TextUtils.isEmpty(managerId)) {
            showToast(getString(R.string.customer_manage_customer_chat_fail));
            return;
        }
        // Stops the user from opening a chat with themselves when the page shows their own manager
        // profile.
        if (managerId.equals(NiujiApp.getApp().getNiujiUserId())) {
            showToast(getString(R.string.customer_manage_customer_chat_self_fail));
            return;
        }
        RetrofitHelper.with(this)
                .get("api/general/users/" + managerId)
                .callback(new BaseResponseCallback<UserInfoResp>() {
                    @Override
                    public void onSuccess(UserInfoResp data) {
                        // A chat starts only when the fetched user has a nonzero chatStatus and a
                        // non-empty chatName. chatName becomes the chat id, and the user's name
                        // becomes the chat title.
                        if (null != data && null != data.items && data.items.chatStatus != 0 && !TextUtils.isEmpty(data.items.chatName)) {
                            startChatSession(data.items.chatName, data.name);
                        } else {
                            showToast(getString(R.string.customer_manage_customer_chat_fail));
                        }
                    }
                }).start();
    }

    /**
     * 开启内部会话
     */
    private void startChatSession(String chatId, String chatTitle) {
        // The home-setting request is for the current user's own studio, whose id comes from
        // NiujiApp, not for the manager. Its inquiringEntranceStatus decides whether this user may
        // open chats from here.
        RetrofitHelper.with(this)
                .get("api/v3/general/studios/{userId}/home-setting".replace("{userId}", NiujiApp.getApp().getNiujiUserId()))
                .showLoading().callback(new BaseResponseCallback<NewStudioSettingsResp>() {
                    @Override
                    public void onSuccess(NewStudioSettingsResp data) {
                        if (null != data && null != data.data) {
                            // Stores the inquiry-entrance state in MainActivity's static flag
                            // before branching. Status 1 shows a toast and opens no chat, and any
                            // other status opens the single chat.
                            MainActivity.sPendingFlag = data.data.inquiringEntranceStatus == 1;
                            if (data.data.inquiringEntranceStatus == 1) {
                                showToast(getString(R.string.studio_disable_chat_diagnose_open));
                            } else {
                                IMHelper.INSTANCE.startSingleChat(FundManagerDetailActivity.this, chatId, checkEmptyText(chatTitle));
                            }
                        } else {
                            showToast(getString(R.string.network_net_error));
                        }
                    }
                }).start();
    }

    /**
     * 加载基金经理信息
     */
    private void loadManagerInfo() {
        // Returns at once while a community page or an earlier profile request holds the shared
        // flag.
        if (pager.isLoading()) {
            return;
        }
        pager.setLoading(true);
        RetrofitHelper.with(this)
                .get("api/fund/managers/{personalCode}".replace("{personalCode}", getPersonalCode()))
                .callback(new BaseResponseCallback<FundManagerInfoResp>() {

                    @Override
                    public void onFailure(BaseResult result) {
                        dismissLoading();
                        super.onFailure(result);
                        pager.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        // On failure, the refresh layout is shown only when the list is still
                        // empty. This keeps pull-to-refresh usable after a first load that failed.
                        if (adapter.getData().isEmpty()) {
                            getBinding().refreshLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onSuccess(FundManagerInfoResp response) {
                        dismissLoading();
                        pager.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        getBinding().refreshLayout.finishRefresh();
                        // A null body skips the section requests altogether and only makes the
                        // refresh layout visible.
                        if (null != response) {
                            // The placeholder list must be in place before the section requests
                            // are sent, because each update method finds its anchor card by type
                            // in that list.
                            initPlaceholderList();
                            loadCoreIndicators();
                            loadIndustry();
                            // The manager's Chinese name is read here so that the score and trend
                            // cards can show it. It is null when data or manager is missing.
                            String managerName = response.data != null && response.data.manager != null ? response.data.manager.ChineseName : null;
                            loadScore(managerName);
                            // The first trend request uses type 2. Later month switches reload
                            // with the index passed from the adapter.
                            loadTrend(managerName, 2);
                            loadFundList(true);
                            loadFundList(false);
                            loadStockSplit();
                            // Runs after the requests are sent. It fills the type 60 and 61
                            // placeholders and sets up the bottom bar.
                            updateManagerInfo(response);
                        } else {
                            getBinding().refreshLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }).start();
    }

    /**
     * 加载核心指标
     */
    private void loadCoreIndicators() {
        RetrofitHelper.with(this).get("api/fund/managers/{personalCode}/core".replace("{personalCode}", getPersonalCode()))
                .callback(new BaseResponseCallback<FundManagerLevelResp>() {

                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(FundManagerLevelResp response) {
                        // Failure only uses the base callback's handling, so a card left over from
                        // an earlier load stays in place.
                        updateCoreIndicators(response);
                    }
                }).start();
    }

    /**
     * 加载经理评估
     */
    private void loadScore(String managerName) {
        RetrofitHelper.with(this).get("api/fund/managers/{personalCode}/score".replace("{personalCode}", getPersonalCode()))
                .callback(new BaseResponseCallback<FundManagerScoreResp>() {

                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(FundManagerScoreResp response) {
                        // The manager name is captured by this callback, so the score card shows
                        // the name read when the request was made.
                        updateScore(response, managerName);
                    }
                }).start();
    }

    /**
     * 加载经理走势信息
     */
    private void loadTrend(String managerName, int type) {
        // Also used when switching months, which is why both callbacks dismiss the loading that
        // onSwitchMonth showed.
        RetrofitHelper.with(this).get("api/fund/managers/{personalCode}/trend".replace("{personalCode}", getPersonalCode()))
                .param("type", type)
                .callback(new BaseResponseCallback<FundManagerTrendResp>() {

                    @Override
                    public void onFailure(BaseResult result) {
                        dismissLoading();
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(FundManagerTrendResp response) {
                        dismissLoading();
                        updateTrend(response, managerName);
                    }
                }).start();
    }

    /**
     * 加载行业分布
     */
    private void loadIndustry() {
        RetrofitHelper.with(this).get("api/fund/managers/{personalCode}/industry".replace("{personalCode}", getPersonalCode()))
                .callback(new BaseResponseCallback<IndustryResp>() {

                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(IndustryResp response) {
                        updateIndustry(response);
                    }
                }).start();
    }

    /**
     * 加载基金
     *
     * @param current true 为现任基金，false 为历任基金
     */
    private void loadFundList(boolean current) {
        // One endpoint serves both lists: type 1 asks for current funds and type 0 for past funds.
        // The current flag is carried into updateFundList to pick the card.
        RetrofitHelper.with(this).get("api/fund/managers/{personalCode}/fund".replace("{personalCode}", getPersonalCode()))
                .param("type", current ? 1 : 0)
                .callback(new BaseResponseCallback<FundManagerFundListResp>() {

                    @Override
                    public void onFailure(BaseResult result) {
                        dismissLoading();
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(FundManagerFundListResp response) {
                        dismissLoading();
                        updateFundList(response, current);
                    }
                }).start();
    }

    /**
     * 加载逆向拆股
     */
    private void loadStockSplit() {
        // Unlike the other section loaders, success here does not call dismissLoading; only the
        // failure path does.
        RetrofitHelper.with(this).get("api/fund/managers/{personalCode}/position".replace("{personalCode}", getPersonalCode()))
                .callback(new BaseResponseCallback<ReverseStockSplitResp>() {

                    @Override
                    public void onFailure(BaseResult result) {
                        dismissLoading();
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(ReverseStockSplitResp response) {
                        updateStockSplit(response);
                    }
                }).start();
    }

    /**
     * 加载社区信息
     */
    private void loadMore() {
        // Shares the loading flag with loadManagerInfo, so no page starts while the profile is
        // loading.
        if (pager.isLoading()) {
            return;
        }
        pager.setLoading(true);
        // The generation is captured before the request. Both callbacks drop a response if a
        // refresh has changed the generation in the meantime, so an old page cannot be appended to
        // the new list.
        final int generation = pager.getGeneration();
        RetrofitHelper.with(this)
                .get("api/fund/managers/{personalCode}/community".replace("{personalCode}", getPersonalCode()))
                .param("page", pager.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<FundCommunityResp>() {

                    @Override
                    public void onFailure(BaseResult result) {
                        if (generation != pager.getGeneration()) {
                            return;
                        }
                        super.onFailure(result);
                        pager.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        // Marks this load as failed in the load-more module and re-enables it. The
                        // page number is not advanced, so a retry asks for the same page.
                        adapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onSuccess(FundCommunityResp fundCommunityResp) {
                        if (generation != pager.getGeneration()) {
                            return;
                        }
                        pager.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        // A null body ends paging with the end view hidden. On the first page it
                        // also adds one empty-data item, unless one is already in the list.
                        if (fundCommunityResp == null) {
                            boolean hasEmptyItem = false;
                            for (int i = 0; i < adapter.getData().size(); i++) {
                                if (adapter.getItem(i).getItemType() == 17) {
                                    hasEmptyItem = true;
                                    break;
                                }
                            }
                            if (pager.isFirstPage() && !hasEmptyItem) {
                                adapter.addData(new EmptyDataBean());
                            }
                            adapter.getLoadMoreModule().loadMoreEnd(true);
                        } else {
                            updateCommunityPage(fundCommunityResp);
                        }
                        // The page advances after every accepted success, including an empty one.
                        // isFirstPage in updateCommunityPage therefore still refers to the page
                        // that was just received.
                        pager.nextPage();
                    }
                }).start();
    }

    /**
     * 生成空白占位数据
     */
    private void initPlaceholderList() {
        // The placeholder list is what makes the page usable, so the share button and refresh
        // layout are shown here.
        getBinding().topBar.setRightImageVisible(true);
        getBinding().refreshLayout.setVisibility(View.VISIBLE);
        // Only the cards every manager gets are pre-created: both manager cards (types 60 and 61),
        // the trend card, the current-funds card and the community title. The optional sections
        // are inserted by their update methods once their data arrives, and MainCommunityTitleBean
        // goes last so that community pages are appended below it.
        List list = new ArrayList<>();
        list.add(new FundManagerDetailData.FundManagerInfo());
        list.add(new FundManagerInfo2());
        list.add(new FundManagerTrend());
        list.add(new FundManagerCurrentFunds());
        list.add(new MainCommunityTitleBean());
        // Replacing the list wipes any community rows that were loaded before a refresh. The list
        // is set before updateManagerInfo runs in the same success callback.
        adapter.setList(list);
        adapter.setList(list);
    }

    /**
     * 更新基金经理信息
     */
    private void updateManagerInfo(FundManagerInfoResp response) {
        if (response != null) {
            // The bottom bar is shown only when the manager has an app userId.
            getBinding().bottomLayout.setVisibility(response.data != null && !TextUtils.isEmpty(response.data.userId) ? View.VISIBLE : View.GONE);
            updateFollowState(response.data);
            int index = findItemIndex(60);
            if (index != -1) {
                ((FundManagerInfo) adapter.getItem(index)).managerInfoBean = response.data;
                adapter.refreshNotifyItemChanged(index);
            }
            index = findItemIndex(61);
            if (index != -1) {
                ((FundManagerInfo2) adapter.getItem(index)).managerInfoBean = response.data;
                adapter.refreshNotifyItemChanged(index);
            }
        }
    }

    /**
     * 更新基金经理核心指标
     */
    private void updateCoreIndicators(FundManagerLevelResp response) {
        int index = findItemIndex(64);
        if (response != null) {
            // The indicators count as present when any one of the eight strings is non-empty. All
            // eight empty, or a null data, counts as no data.
            boolean hasData = response.data != null && (!TextUtils.isEmpty(response.data.profit) || !TextUtils.isEmpty(response.data.profitRate) ||
                    !TextUtils.isEmpty(response.data.returnX) || !TextUtils.isEmpty(response.data.returnValue) ||
                    !TextUtils.isEmpty(response.data.sharpeRatio) || !TextUtils.isEmpty(response.data.sharpeRatioValue) ||
                    !TextUtils.isEmpty(response.data.wave) || !TextUtils.isEmpty(response.data.waveValue));
            if (index != -1) {
                if (!hasData) {
                    // An existing card with no data is removed.
                    adapter.removeAt(index);
                } else {
                    ((FundManagerLevel) adapter.getItem(index)).scoreBean = response.data;
                    adapter.refreshNotifyItemChanged(index);
                }
            } else {
                // With no card yet and data present, the card is inserted directly after the trend
                // card (63). If the trend card is missing, nothing is added.
                int position = findItemIndex(63);
                if (position != -1 && hasData) {
                    FundManagerLevel level = new FundManagerLevel();
                    level.scoreBean = response.data;
                    adapter.addData(position + 1, level);
                }
            }
        } else if (index != -1) {
            adapter.removeAt(index);
        }
    }

    /**
     * 更新基金经理评估
     */
    private void updateScore(FundManagerScoreResp response, String managerName) {
        int index = findItemIndex(62);
        if (response != null && response.data != null) {
            // Each of the five score lists must be non-null and non-empty, and each first element
            // must be non-null, before the card is filled or created. When data exists but a list
            // is null or empty, the card is left as it is. When a first element is null, an
            // existing card is removed.
            if (!(response.data.experience == null || response.data.experience.isEmpty()) && !(response.data.stable == null || response.data.stable.isEmpty()) &&
                    !(response.data.scale == null || response.data.scale.isEmpty()) && !(response.data.riskManagement == null || response.data.riskManagement.isEmpty()) &&
                    !(response.data.profit == null || response.data.profit.isEmpty())) {
                if (response.data.experience.get(0) != null && response.data.stable.get(0) != null && response.data.scale.get(0) != null && response.data.riskManagement.get(0) != null && response.data.profit.get(0) != null) {
                    if (index != -1) {
                        FundManagerScore score = (FundManagerScore) adapter.getItem(index);
                        score.scoreBean = response.data;
                        score.managerName = managerName;
                        adapter.refreshNotifyItemChanged(index);
                    } else {
                        // A new score card goes right after the second manager card (61), which
                        // keeps it above the trend card.
                        index = findItemIndex(61);
                        if (index != -1) {
                            FundManagerScore score = new FundManagerScore();
                            score.scoreBean = response.data;
                            score.managerName = managerName;
                            adapter.addData(index + 1, score);
                        }
                    }
                } else if (index != -1) {
                    adapter.removeAt(index);
                }
            }
        } else if (index != -1) {
            adapter.removeAt(index);
        }
    }

    /**
     * 更新基金经理走势
     */
    private void updateTrend(FundManagerTrendResp response, String managerName) {
        int index = findItemIndex(63);
        if (index != -1) {
            FundManagerTrend trend = (FundManagerTrend) adapter.getItem(index);
            // The name is set even when the response is null, and the card is refreshed in both
            // cases. Only a non-null data replaces the trend bean and has its three date lists
            // converted.
            trend.managerName = managerName;
            if (response != null && response.data != null) {
                trend.fundManagerTrendBean = response.data;
                trend.fundManagerTrendBean.fundManager = convertDate(trend.fundManagerTrendBean.fundManager);
                trend.fundManagerTrendBean.avg = convertDate(trend.fundManagerTrendBean.avg);
                trend.fundManagerTrendBean.index = convertDate(trend.fundManagerTrendBean.index);
            }
            adapter.refreshNotifyItemChanged(index);
        }
    }

    /**
     * 更新行业分布
     */
    private void updateIndustry(IndustryResp response) {
        int index = findItemIndex(65);
        if (response != null) {
            if (index != -1) {
                if (response.data == null || response.data.isEmpty()) {
                    adapter.removeAt(index);
                } else {
                    FundManagerDistribute distribute = (FundManagerDistribute) adapter.getItem(index);
                    // tabSelection is reset to -1 on every update, so a refresh drops whatever
                    // industry tab was chosen before.
                    distribute.tabSelection = -1;
                    distribute.data = response.data;
                    adapter.refreshNotifyItemChanged(index);
                }
            } else {
                // A new industry card is anchored after the core-indicator card (64), or after the
                // trend card (63) if 64 is absent. Example: if industry arrives first, the list
                // reads 63, 65; core then goes in at 63's index + 1, giving 63, 64, 65.
                index = findItemIndex(64);
                if (index == -1) {
                    index = findItemIndex(63);
                }
                if (index != -1 && response.data != null && !response.data.isEmpty()) {
                    FundManagerDistribute distribute = new FundManagerDistribute();
                    distribute.tabSelection = -1;
                    distribute.data = response.data;
                    adapter.addData(index + 1, distribute);
                }
            }
        } else if (index != -1) {
            adapter.removeAt(index);
        }
    }

    /**
     * 更新基金经理基金列表
     */
    private void updateFundList(FundManagerFundListResp response, boolean current) {
        int index = findItemIndex(current ? 66 : 67);
        if (response != null) {
            if (index != -1) {
                // The current-funds card is a placeholder that is always kept: it takes the data
                // as it is, even if null or empty. The history card is removed when its list is
                // empty.
                if (current) {
                    ((FundManagerCurrentFunds) adapter.getItem(index)).data = response.data;
                    adapter.refreshNotifyItemChanged(index);
                } else if (response.data == null || response.data.isEmpty()) {
                    adapter.removeAt(index);
                } else {
                    ((FundManagerHistoryFunds) adapter.getItem(index)).data = response.data;
                    adapter.refreshNotifyItemChanged(index);
                }
            } else if (!current && response.data != null && !response.data.isEmpty()) {
                // A new history card is placed right after the current-funds card (66).
                index = findItemIndex(66);
                if (index != -1) {
                    FundManagerHistoryFunds historyFunds = new FundManagerHistoryFunds();
                    historyFunds.data = response.data;
                    adapter.addData(index + 1, historyFunds);
                }
            }
        } else if (!current && index != -1) {
            adapter.removeAt(index);
        }
    }

    /**
     * 更新逆向拆股
     */
    private void updateStockSplit(ReverseStockSplitResp response) {
        int index = findItemIndex(68);
        if (response != null) {
            if (index != -1) {
                if (response.data == null || response.data.isEmpty()) {
                    adapter.removeAt(index);
                } else {
                    ((FundManagerReserveStockSplit) adapter.getItem(index)).data = response.data;
                    adapter.refreshNotifyItemChanged(index);
                }
            } else {
                // A new holdings card is anchored after the history card (67), or after the
                // current-funds card (66) if there is no history. Example: if holdings arrive
                // before history, the list reads 66, 68; history then goes in after 66, giving 66,
                // 67, 68.
                index = findItemIndex(67);
                if (index == -1) {
                    index = findItemIndex(66);
                }
                if (index != -1 && response.data != null && !response.data.isEmpty()) {
                    FundManagerReserveStockSplit reserveStockSplit = new FundManagerReserveStockSplit();
                    reserveStockSplit.data = response.data;
                    adapter.addData(index + 1, reserveStockSplit);
                }
            }
        } else if (index != -1) {
            adapter.removeAt(index);
        }
    }

    /**
     * 更新社区信息
     */
    private void updateCommunityPage(FundCommunityResp response) {
        // Checks for an existing empty-data item (type 17) so that only one can ever be added.
        boolean hasEmptyItem = false;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getItem(i).getItemType() == 17) {
                hasEmptyItem = true;
                break;
            }
        }
        if (response.data != null && response.data.size() > 0) {
            adapter.addData(response.data);
            // A short page ends paging with the end view shown. Example: with a page size of 10, a
            // page of 7 posts calls loadMoreEnd(false), while a full page of 10 calls
            // loadMoreComplete and allows another load.
            if (response.data.size() < PagingState.PAGE_SIZE) {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            if (pager.isFirstPage() && !hasEmptyItem) {
                adapter.addData(new EmptyDataBean());
            }
            // An empty first page ends paging with the end view hidden, because the empty-data
            // item is shown instead. An empty later page shows the end view below the posts
            // already loaded.
            adapter.getLoadMoreModule().loadMoreEnd(pager.isFirstPage());
        }
    }

    /**
     * 更新基金经理关注状态
     */
    private void updateFollowState(FundManagerInfoBean managerInfoBean) {
        // Both the icon and the label come from studio.isFollowing. A null bean or a null studio
        // shows the not-followed state.
        getBinding().followButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, managerInfoBean != null && managerInfoBean.studio != null && managerInfoBean.studio.isFollowing ?
                R.drawable.ic_manager_detail_followed : R.drawable.ic_manager_detail_add_follow, 0, 0);
        getBinding().followButton.setText(managerInfoBean != null && managerInfoBean.studio != null && managerInfoBean.studio.isFollowing ? "已关注" : "关注");
        // The studio button and its spacer are shown together, only when the studio has a URL.
        if (managerInfoBean != null && managerInfoBean.studio != null && !TextUtils.isEmpty(managerInfoBean.studio.url)) {
            getBinding().studioButton.setVisibility(View.VISIBLE);
            getBinding().spacer.setVisibility(View.VISIBLE);
        } else {
            getBinding().studioButton.setVisibility(View.GONE);
            getBinding().spacer.setVisibility(View.GONE);
        }
        getBinding().followButton.setVisibility(managerInfoBean != null && !TextUtils.isEmpty(managerInfoBean.userId) ? View.VISIBLE : View.GONE);
    }

    /**
     * 关注或取消关注基金经理
     */
    private void performFollow() {
        // The follow target and the current state are read from the type 60 card. With no userId,
        // a failure toast is shown and no request is sent.
        int index = findItemIndex(60);
        String userId = null;
        boolean following = false;
        if (index != -1) {
            FundManagerInfoBean managerInfoBean = ((FundManagerInfo) adapter.getItem(index)).managerInfoBean;
            if (managerInfoBean != null) {
                userId = managerInfoBean.userId;
                following = managerInfoBean.studio != null && managerInfoBean.studio.isFollowing;
            }
        }
        if (TextUtils.isEmpty(userId)) {
            showToast(getString(R.string.fund_detail_modify_failed));
            return;
        }
        // The endpoint is chosen by the current state: attach-user to follow and detach-user to
        // unfollow. The body is a JSON user_ids array holding one id.
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this).mediaType(RetrofitHelper.MEDIA_TYPE.JSON);
        if (!following) {
            builder.post("api/general/users/attach-user");
        } else {
            builder.post("api/general/users/detach-user");
        }
        // The state is copied into a local variable before the request so that the callback can
        // read it and pick the message and the new value.
        boolean wasFollowing = following;
        builder.param("user_ids", new String[]{userId}).showLoading().callback(new BaseResponseCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                if (!wasFollowing) {
                    showSuccess("关注成功");
                } else {
                    showToast("已取消关注");
                }
                // The card is found again inside the callback because the list may have been
                // rebuilt while the request was running. The flag flips only when the bean and its
                // studio exist, and the bottom bar is then redrawn from the same bean.
                int position = findItemIndex(60);
                if (position != -1) {
                    FundManagerInfo fundManagerInfo = (FundManagerInfo) adapter.getItem(position);
                    if (fundManagerInfo.managerInfoBean != null && fundManagerInfo.managerInfoBean.studio != null) {
                        fundManagerInfo.managerInfoBean.studio.isFollowing = !wasFollowing;
                        adapter.refreshNotifyItemChanged(position);
                        updateFollowState(fundManagerInfo.managerInfoBean);
                    }
                }
            }
        }).start();
    }

    /**
     * 点赞或取消点赞动态
     */
    private void praise(int position) {
        // Cancels any earlier like request, so quick repeated taps leave only the last toggle in
        // flight.
        if (null != request && null != request.getCall()) {
            request.getCall().cancel();
        }
        SearchResp.CommunityDataBean dataBean = (SearchResp.CommunityDataBean) adapter.getItem(position);
        // The target state is the opposite of the current one: isPraise 1 sends status 0 (unlike)
        // and any other value sends status 1.
        int status = dataBean.isPraise == 1 ? 0 : 1;
        request = RetrofitHelper.with(this)
                .put("api/general/user/{communityId}/community-praise".replace("{communityId}", dataBean.id))
                .param("status", status)
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult data) {
                        // The bean is updated only after the server succeeds, adding or taking one
                        // from praiseNum according to the status sent.
                        dataBean.isPraise = status;
                        if (status == 1) {
                            dataBean.praiseNum++;
                        } else {
                            dataBean.praiseNum--;
                        }
                        // Redraws only if the position is still in range and still holds this same
                        // bean. After a refresh or an insertion, the row is left alone.
                        if (position < adapter.getData().size() && dataBean.equals(adapter.getItem(position))) {
                            adapter.refreshNotifyItemChanged(position);
                        }
                    }
                }).start();
    }

    /**
     * 打开经理话题标签页
     */
    private void openTalkOver() {
        int index = findItemIndex(60);
        String managerName = null;
        // A PersonalCode of 0 and a null name both count as missing, and either one stops the
        // request and the navigation.
        int personalCode = 0;
        if (index != -1) {
            FundManagerInfoBean managerInfoBean = ((FundManagerInfo) adapter.getItem(index)).managerInfoBean;
            if (managerInfoBean != null && managerInfoBean.manager != null) {
                personalCode = managerInfoBean.manager.PersonalCode;
                managerName = managerInfoBean.manager.ChineseName;
            }
        }
        if (personalCode != 0 && managerName != null) {
            // Copies into locals that the anonymous callback can capture.
            int code = personalCode;
            String name = managerName;
            RetrofitHelper.with(this).post("api/general/talk-over")
                    .param("secucode", personalCode)
                    .param("name", managerName)
                    .param("type", 3)
                    .callback(new BaseResponseCallback<BaseResult>() {

                        @Override
                        public void onFailure(BaseResult result) {
                            super.onFailure(result);
                        }

                        @Override
                        public void onSuccess(BaseResult data) {
                            // Builds a type 3 label from the manager's code and name and opens
                            // LabelCollectionActivity with it, but only after the talk-over post
                            // has succeeded.
                            CourseDetailResp.LabelsBean label = new CourseDetailResp.LabelsBean();
                            label.id = code;
                            label.title = name;
                            label.type = 3;
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("intent_data", label);
                            navigateTo(LabelCollectionActivity.class, bundle);
                        }
                    }).start();
        }
    }

    /**
     * 显示标题/内容对话框
     */
    private void showTitleContentDialog(int title, int content) {
        // A dialog with a title, content text and a confirm button that closes it. It is used for
        // the trend and indicator help texts.
        ViewDialog dialog = new ViewDialog.ViewDialogBuilder(this, R.style.NiujiDialogStyle, inflate(R.layout.dialog_fund_manager_detail)).build();
        dialog.setText(R.id.tv_title, title).setText(R.id.tv_content, content).setClick(R.id.btn_confirm, v -> dialog.dismiss()).show();
    }

    /**
     * 展示简历
     */
    private void showResumeDialog(String content) {
        ViewDialog dialog = new ViewDialog.ViewDialogBuilder(this, R.style.NiujiDialogStyle, inflate(R.layout.dialog_fund_manager_detail_info)).build();
        // A null résumé is shown as empty text, and any other résumé is trimmed first.
        dialog.setText(R.id.tv_content, content != null ? content.trim() : "").setClick(R.id.iv_close, v -> dialog.dismiss()).show();
    }

    /**
     * 展示动态分享
     */
    private void showDynamicShare(SearchResp.CommunityDataBean bean) {
        // Uses the cached options when present. Otherwise it fetches them, caches them and then
        // shares. If the fetch fails, nothing is shown.
        if (options != null) {
            openShare(bean);
            return;
        }
        RetrofitHelper.with(this).get("api/general/options").showLoading().callback(new BaseResponseCallback<OptionsResp>() {

            @Override
            public void onSuccess(OptionsResp response) {
                options = response;
                openShare(bean);
            }

            @Override
            public void onFailure(BaseResult result) {
                // 失败时不提示
            }
        }).start();
    }

    /**
     * 打开分享视图
     */
    private void openShare(SearchResp.CommunityDataBean bean) {
        List<IShareAction> shareActions = new ArrayList<>();
        // The share link is the H5 base URL followed by the post detail path and the post id.
        String url = options.h5Url + "/pages/community/detail/detail?id=" + bean.id;
        String excerpt = "";
        if (bean.niuboCont != null) {
            // The title takes at most the first 20 characters of the post text. Example: a
            // 50-character post gives its first 20 characters after the poster's name and a colon.
            excerpt = bean.niuboCont.length() > 20 ? bean.niuboCont.substring(0, 20) : bean.niuboCont;
        }
        String title = (bean.user != null ? bean.user.name : "") + ":" + excerpt;
        String content = (bean.user != null ? bean.user.name : "") + "发布了一条动态，邀请你来看";
        String imageUrl = null;
        // The share image is the post's first image, else the poster's avatar. When both are
        // missing or empty, a bundled bitmap is decoded and passed instead of a URL.
        if (bean.niuboImg != null && !bean.niuboImg.isEmpty()) {
            imageUrl = bean.niuboImg.get(0);
        } else if (bean.userItem != null) {
            imageUrl = bean.userItem.avatar;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_dynamic_share);
            shareActions.add(new WxSessionShareAction(this, url, title, content, bitmap));
            shareActions.add(new WxCircleShareAction(this, url, title, content, bitmap));
        } else {
            shareActions.add(new WxSessionShareAction(this, url, title, content, imageUrl));
            shareActions.add(new WxCircleShareAction(this, url, title, content, imageUrl));
        }
        // The click callback returns false for every action type.
        DialogHelper.showShareDialog(this, shareActions, new IShareAction.ShareClick() {

            @Override
            public boolean onAction(int actionType) {
                return false;
            }
        });
    }

    /**
     * 展示基金经理主页分享
     */
    private void showManagerShare(FundManagerInfoBean bean) {
        // Same lazy options fetch as showDynamicShare, but ending in the manager share.
        if (options != null) {
            openManagerShare(bean);
            return;
        }
        RetrofitHelper.with(this).get("api/general/options").showLoading().callback(new BaseResponseCallback<OptionsResp>() {

            @Override
            public void onSuccess(OptionsResp response) {
                options = response;
                openManagerShare(bean);
            }

            @Override
            public void onFailure(BaseResult result) {
                // 失败时不提示
            }
        }).start();
    }

    /**
     * 打开基金经理主页分享视图
     */
    private void openManagerShare(FundManagerInfoBean bean) {
        List<IShareAction> shareActions = new ArrayList<>();
        UserInfoResp user = NiujiApp.getApp().getUserInfo();
        // The manager page link carries the personal code. When the current user has a studio, the
        // studio id and URL are appended, with newUrl used before url when it is non-empty.
        String url = options.h5Url + "/pages/fund/manager/managerDetail?code=" + getPersonalCode();
        if (user != null && user.studio != null) {
            url = url + "&user_id=" + user.studio.id + "&url=" + (!TextUtils.isEmpty(user.studio.newUrl) ? user.studio.newUrl : user.studio.url);
        }
        String content;
        // The description is built from parts. The expertise tag comes first, then the
        // representative fund is added after a comma or on its own. If both are missing, it falls
        // back to the résumé cut to 30 characters. Example: a 45-character résumé with no tag and
        // no product gives the résumé label followed by its first 30 characters.
        if (bean.manager != null && bean.manager.manager_tag != null && !TextUtils.isEmpty(bean.manager.manager_tag.ManagerTagName)) {
            content = "擅长" + bean.manager.manager_tag.ManagerTagName;
        } else {
            content = "";
        }
        if (bean.product != null && !TextUtils.isEmpty(bean.product.ChiNameAbbr)) {
            if (!TextUtils.isEmpty(content)) {
                content = content + "，代表作品" + bean.product.ChiNameAbbr;
            } else {
                content = "代表作品" + bean.product.ChiNameAbbr;
            }
        }
        if (TextUtils.isEmpty(content)) {
            String background = bean.manager != null ? bean.manager.Background : null;
            if (background == null) {
                background = "";
            }
            content = "个人简历：" + (background.length() > 30 ? background.substring(0, 30) : background);
        }
        String companyName = bean.manager != null && bean.manager.manager_company != null ? bean.manager.manager_company.InvestAdvisorAbbrName : null;
        String managerName = bean.manager != null ? bean.manager.ChineseName : null;
        // The title is the company short name plus the manager name plus the home-page suffix,
        // with a missing part left out.
        String title = (companyName == null ? "" : companyName) + (managerName != null ? managerName : "") + "主页";
        // The share image URL is built from the personal code. The default avatar bitmap is passed
        // to both share actions alongside it.
        String imageUrl = "https://fund-manager-images.example/fund/{personalCode}.jpeg".replace("{personalCode}", getPersonalCode());
        shareActions.add(new WxSessionShareAction(this, url, title, content, imageUrl,
                BitmapFactory.decodeResource(getResources(), R.drawable.ic_manager_avatar_default)));
        shareActions.add(new WxCircleShareAction(this, url, title, content, imageUrl,
                BitmapFactory.decodeResource(getResources(), R.drawable.ic_manager_avatar_default)));
        DialogHelper.showShareDialog(this, shareActions, new IShareAction.ShareClick() {

            @Override
            public boolean onAction(int actionType) {
                return false;
            }
        });
    }

    /**
     * 打开选择器
     */
    private void openSelectManager(FundManagerInfo fundManagerInfo) {
        // Serialises the manager bean to JSON and wraps it in brackets as a one-element array in
        // the selector page's manager query parameter, then opens that page in X5WebActivity.
        String dataJson = JsonUtils.toJsonString(fundManagerInfo.managerInfoBean.manager);
        String url = options.h5Url + "/pages/fund/manager/selectManager?manager=" + "[" + dataJson + "]";
        Bundle bundle = new Bundle();
        bundle.putString("title", "选择基金经理");
        bundle.putString("url", url);
        navigateTo(X5WebActivity.class, bundle);
    }

    /**
     * 确保已加载配置后打开选择器
     */
    private void prepareSelectManager(FundManagerInfo fundManagerInfo) {
        // openSelectManager reads options.h5Url, so the options are loaded first when they are not
        // cached.
        if (options != null) {
            openSelectManager(fundManagerInfo);
            return;
        }
        RetrofitHelper.with(this).get("api/general/options").showLoading().callback(new BaseResponseCallback<OptionsResp>() {

            @Override
            public void onFailure(BaseResult result) {
                super.onFailure(result);
            }

            @Override
            public void onSuccess(OptionsResp response) {
                options = response;
                openSelectManager(fundManagerInfo);
            }
        }).start();
    }

    /**
     * 打开公司详情
     */
    private void openCompanyDetail(FundManagerInfoResp.ManagerCompanyBean manageCompanyBean) {
        // The company page URL is the H5 base plus the company's InvestAdvisorCode. It is opened
        // in the web activity with a fixed title.
        String url = options.h5Url + "/pages/fund/company/detail?code=" + manageCompanyBean.InvestAdvisorCode;
        Bundle bundle = new Bundle();
        bundle.putString("title", "基金公司详情");
        bundle.putString("url", url);
        navigateTo(X5WebActivity.class, bundle);
    }

    /**
     * 打开基金公司详情
     */
    private void openCompany(FundManagerInfoResp.ManagerCompanyBean manageCompanyBean) {
        // openCompanyDetail reads options.h5Url, so the options are fetched and cached first when
        // they are missing.
        if (options != null) {
            openCompanyDetail(manageCompanyBean);
            return;
        }
        RetrofitHelper.with(this).get("api/general/options").showLoading().callback(new BaseResponseCallback<OptionsResp>() {

            @Override
            public void onFailure(BaseResult result) {
                super.onFailure(result);
            }

            @Override
            public void onSuccess(OptionsResp response) {
                options = response;
                openCompanyDetail(manageCompanyBean);
            }
        }).start();
    }

    /**
     * 打开选择器
     */
    private void openSelectManager() {
        // Opens the selector only when the type 60 card holds a manager bean with a manager
        // record. It is reached from both the list's PK button and the presenter's addCompare.
        int index = findItemIndex(60);
        if (index != -1) {
            FundManagerDetailData.FundManagerInfo managerInfo = (FundManagerDetailData.FundManagerInfo) adapter.getItem(index);
            if (managerInfo.managerInfoBean != null && managerInfo.managerInfoBean.manager != null) {
                prepareSelectManager(managerInfo);
            }
        }
    }

    @Override
    public void initListener() {
        // The layout's presenter variable is bound here, so the buttons' click bindings in the
        // layout call ActionPresenter methods.
        getBinding().setPresenter(new ActionPresenter());
    }

    @Override
    public void initObserver() {

        // Keeps the fund rows' follow flags in step with changes that come through the
        // fund-manager event key. It walks the current-funds and history-funds cards in turn.
        LiveEventBus.get("event_on_fund_manager_optional_edit", FollowEvent.class)
                .observe(this, new Observer<FollowEvent>() {
                    @Override
                    public void onChanged(FollowEvent followEvent) {
                        int current = findItemIndex(66);
                        if (current != -1) {
                            FundManagerCurrentFunds funds = (FundManagerCurrentFunds) adapter.getItem(current);
                            List<FundManagerFundBean> list = funds.data;
                            if (null != list) {
                                for (FundManagerFundBean fundManagerFundBean : list) {
                                    if (null != fundManagerFundBean.fundCode
                                            && fundManagerFundBean.fundCode.equals(followEvent.getFundCode())) {
                                        // Only the first matching fund code in each card is
                                        // updated, and that card is refreshed once. Funds with a
                                        // null code are skipped.
                                        fundManagerFundBean.isFollow = followEvent.isFollow();
                                        adapter.refreshNotifyItemChanged(current);
                                        break;
                                    }
                                }
                            }
                        }
                        current = findItemIndex(67);
                        if (current != -1) {
                            FundManagerHistoryFunds funds = (FundManagerHistoryFunds) adapter.getItem(current);
                            List<FundManagerFundBean> list = funds.data;
                            if (null != list) {
                                for (FundManagerFundBean fundManagerFundBean : list) {
                                    if (null != fundManagerFundBean.fundCode
                                            && fundManagerFundBean.fundCode.equals(followEvent.getFundCode())) {
                                        fundManagerFundBean.isFollow = followEvent.isFollow();
                                        adapter.refreshNotifyItemChanged(current);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Each handler returns early on a double click.
     */
    public class ActionPresenter {

        public void onStudioClick(View view) {
            if (isDoubleClick()) {
                return;
            }
            int index = findItemIndex(60);
            if (index != -1) {
                FundManagerInfoBean managerInfoBean = ((FundManagerInfo) adapter.getItem(index)).managerInfoBean;
                if (managerInfoBean != null) {
                    // A manager with a studio URL goes through PrivateFundUnlockManager. Otherwise
                    // the personal page opens only when a userId exists, and a manager with
                    // neither does nothing.
                    if (managerInfoBean.studio != null && !TextUtils.isEmpty(managerInfoBean.studio.url)) {//有工作室页面优先跳转
                        PrivateFundUnlockManager.getInstance().checkPrivateFundSetting(FundManagerDetailActivity.this, managerInfoBean.userId, managerInfoBean.studio.url);
                    } else {//无工作室页面 跳个人页
                        if (!TextUtils.isEmpty(managerInfoBean.userId)) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("intent_data", new SimpleUserDataBean(managerInfoBean.userId, null, null, null));
                            navigateTo(PersonPageActivity.class, bundle);
                        }
                    }
                }
            }
        }

        public void onChatClick(View view) {
            if (isDoubleClick()) {
                return;
            }
            // Every check before a chat can start lives in inviteManagerToTalk.
            inviteManagerToTalk();
        }

        public void addFollow(View view) {
            if (isDoubleClick()) {
                return;
            }
            // The follow toggle and its success handling are in performFollow.
            performFollow();
        }

        public void addCompare(View view) {
            if (isDoubleClick()) {
                return;
            }
            // Uses the same selector path as the PK button in the list.
            openSelectManager();
        }
    }
}
