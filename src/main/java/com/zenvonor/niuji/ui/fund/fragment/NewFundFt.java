/*
 * Builds a fund home feed in a pull-to-refresh RecyclerView and fills it in stages through paged
 * loading. The first page fetches banners, the tool grid and a hot list, the second fetches
 * courses and a fund manager ranking, and later pages append opportunity rows. A shared
 * PagingState decides which stage loadData runs, blocks overlapping loads with its loading flag,
 * and lets callbacks drop results whose captured generation no longer matches. Rows are found by
 * item type with findItemPosition, so results that arrive in any order can be placed next to, or
 * update, the rows they belong to. Clicks open detail activities or web pages whose URLs depend on
 * options that are fetched once and cached.
 */
package com.zenvonor.niuji.ui.fund.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.MainCommunityTitleBean;
import com.zenvonor.niuji.bean.common.NewFundBean;
import com.zenvonor.niuji.bean.common.SearchTypeBean;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.bean.response.DiscoverResp;
import com.zenvonor.niuji.bean.response.FundManagerListResp;
import com.zenvonor.niuji.bean.response.FundSettingsResp;
import com.zenvonor.niuji.bean.response.FundToolsDetailResp;
import com.zenvonor.niuji.bean.response.HotPlateResp;
import com.zenvonor.niuji.bean.response.MainBannerResp;
import com.zenvonor.niuji.bean.response.NewMainCourseResp;
import com.zenvonor.niuji.bean.response.OpportunityResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.PromotionUrlResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.databinding.FtNewFundBinding;
import com.zenvonor.niuji.databinding.HeaderNewMainStudioBinding;
import com.zenvonor.niuji.listener.StateScrollListener;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.ui.adapter.MainBannerAdapter;
import com.zenvonor.niuji.ui.adapter.NewFundAdapter;
import com.zenvonor.niuji.ui.bullstock.activity.BullStockActivity;
import com.zenvonor.niuji.ui.course.activity.NewCourseActivity;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.ui.fund.FundManagerActivity;
import com.zenvonor.niuji.ui.fund.FundManagerDetailActivity;
import com.zenvonor.niuji.ui.fund.FundManagerRankActivity;
import com.zenvonor.niuji.ui.fund.NewFundActivity;
import com.zenvonor.niuji.ui.indexvaluation.IndexValuationActivity;
import com.zenvonor.niuji.ui.live.activity.LessonDetailActivity;
import com.zenvonor.niuji.ui.search.SearchActivity;
import com.zenvonor.niuji.ui.tools.activity.CourseDetailActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.ClickTracker;
import com.zenvonor.niuji.utils.FundToolUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.zenvonor.niuji.utils.PagingState;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NewFundFt extends BaseFragment<FtNewFundBinding> {

    /**
     * Argument key for whether the title bar and its scrolling backgrounds are shown;
     * shouldShowTitle reads it back and treats a missing value as true.
     */
    private static final String SHOW_TITLE_KEY = "show_title";

    /**
     * Tracks the current feed page, a loading flag and a generation number. loadData uses the page
     * to pick a stage, the loaders use the flag to skip a call while one is running, and callbacks
     * compare the generation to ignore results from an earlier cycle.
     */
    private final PagingState pageState = new PagingState();

    /**
     * Shorthand for a fragment that shows its title bar.
     */
    public static NewFundFt newInstance(int tabType) {
        return newInstance(tabType, true);
    }

    /**
     * The tab type is stored under "intent_data", and getCategoryArg later sends it as the course
     * category. Example: newInstance(5, false) requests courses with category 5 and hides the
     * title bar.
     */
    public static NewFundFt newInstance(int tabType, boolean showTitle) {
        NewFundFt fragment = new NewFundFt();
        Bundle bundle = new Bundle();
        bundle.putInt("intent_data", tabType);
        bundle.putBoolean(SHOW_TITLE_KEY, showTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Binding for the banner header. It stays null while no banner header is attached, and
     * applyBanners uses that null check to decide between inflating a new header and reusing the
     * current one.
     */
    private HeaderNewMainStudioBinding headerBinding;

    /**
     * Last ranking result from loadManagerRank, or null after a failure. buildCourseItems reads it
     * when it has to create the manager row itself.
     */
    private FundManagerListResp fundManagers;

    /**
     * Options holding the H5 base URL. They are fetched on the first tool or hot-entry click and
     * then reused by buildH5Url and buildAndOpenToolWeb.
     */
    private OptionsResp options;

    private NewFundAdapter adapter;

    /**
     * Created only when the title is shown; it moves and fades the header backgrounds as the list
     * scrolls.
     */
    private StateScrollListener scrollListener;

    /**
     * Hot list response kept for when loadIndexFunds finishes later than loadHotLists.
     * buildSettingsList includes it in the rebuilt list and then clears it so it is used only
     * once.
     */
    private HotPlateResp hotPlate;

    @Override
    public boolean immersionBarEnabled() {
        // The immersion bar is managed only when this fragment shows its own title bar.
        return shouldShowTitle();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)
                // 状态栏字体和图标颜色是否为深色
                .statusBarDarkFont(true, 0.2f)
                .flymeOSStatusBarFontColor(R.color.status_bar_font_color)
                .init();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        prepareState();
        // Starting the refresh runs the OnRefreshListener set in initListener, which resets paging
        // and loads the first page.
        getBinding().refreshLayout.autoRefresh();
    }

    @Override
    public void initListener(View rootView, Bundle savedInstanceState) {

        // Casts the refresh header to MaterialHeader so its spinner colour can be set. The
        // layout's header must therefore be a MaterialHeader, or this cast throws.
        MaterialHeader header = (MaterialHeader) getBinding().refreshLayout.getRefreshHeader();
        header.setColorSchemeColors(ContextCompat.getColor(getActivity(),
                R.color.color_red));

        if (shouldShowTitle()) {
            ImmersionBar.setTitleBar(this, getBinding().titleBar);

            // The scroll distance from resources is passed to StateScrollListener, and the
            // overrides below act on the callbacks it makes.
            scrollListener = new StateScrollListener(getResources()
                    .getDimensionPixelSize(R.dimen.channel_alpha_scroll_distance)) {
                // Running sum of the vertical scroll deltas. It tracks how far the list has moved
                // from the top, so the backgrounds can be shifted by the same amount.
                private int totalScrollY;

                @Override
                public void changeColor(boolean needChange) {
                    // Gives the title bar a white background once the base listener reports that
                    // the scroll threshold is passed, and a transparent one below it.
                    getBinding().titleBar.setBackgroundColor(ContextCompat.getColor(
                            getActivity(),
                            needChange ? R.color.app_color_white : R.color.transparent));
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // Each dy is added before the backgrounds are moved, so both follow the
                    // content. Example: after scrolls of 30 and 20 pixels, totalScrollY is 50 and
                    // both backgrounds sit at y = -50.
                    totalScrollY += dy;
                    getBinding().titleBackground.setY(-totalScrollY);
                    getBinding().topBackground.setY(-totalScrollY);
                    // The base listener is called after the backgrounds are moved, so its colour
                    // and alpha updates work from the same scroll position.
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void reset() {
                    // Clearing totalScrollY together with the base state keeps later deltas from
                    // adding onto an old offset.
                    super.reset();
                    totalScrollY = 0;

                    getBinding().titleBackground.setY(0);
                    getBinding().topBackground.setY(0);
                }

                @Override
                public void setAlpha(float alpha) {
                    getBinding().titleBackground.setAlpha(alpha);
                }
            };
            getBinding().recyclerView.addOnScrollListener(scrollListener);
        } else {
            // Without a title, the title bar and both backgrounds are removed from layout, and no
            // scroll listener is attached.
            getBinding().titleBackground.setVisibility(View.GONE);
            getBinding().topBackground.setVisibility(View.GONE);
            getBinding().titleBar.setVisibility(View.GONE);
        }

        final int subCategoryMargin = getResources()
                .getDimensionPixelSize(R.dimen.new_course_sub_category_margin);
        final int commonMarginStart = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        final int hotMarginTop = getResources().getDimensionPixelSize(R.dimen.new_fund_hot_margin_top);
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view with no
                // adapter position, such as one being removed, so the check below skips those
                // views.
                int position = parent.getChildAdapterPosition(view);
                if (position >= 0) {
                    int type = parent.getAdapter().getItemViewType(position);
                    // Item types 632, 633 and 12 get side margins and a top gap. Type 634 gets
                    // side margins only, type 631 gets side margins and its own top gap, and every
                    // other type keeps zero offsets.
                    if (type == 632
                            || type == 633
                            || type == 12) {
                        outRect.right = outRect.left = commonMarginStart;
                        outRect.top = subCategoryMargin;
                    } else if (type == 634) {
                        outRect.right = outRect.left = commonMarginStart;
                    } else if (type == 631) {
                        outRect.top = hotMarginTop;
                        outRect.right = outRect.left = commonMarginStart;
                    }
                }
            }
        });

        // The adapter starts with no data; the first refresh fills it through setList.
        adapter = new NewFundAdapter(null);
        adapter.setOnMainClickListener(new NewFundAdapter.MainClickListener() {
            @Override
            public void onCourseClick(NewMainCourseResp.CourseInfo course) {
                // Courses of type 1 open the lesson page by id. Every other type is turned into a
                // CourseBean, with both id and courseId set from course.id, and opens the course
                // detail page with is_studio_course set to false.
                if (course.type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_data", course.id);
                    navigateTo(LessonDetailActivity.class, bundle);
                } else {
                    CourseListResp.CourseBean courseBean = new CourseListResp.CourseBean();
                    courseBean.id = courseBean.courseId = course.id;
                    courseBean.courseName = course.courseName;
                    courseBean.courseCover = course.courseCover;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("intent_data", courseBean);
                    bundle.putBoolean("is_studio_course", false);
                    navigateTo(CourseDetailActivity.class, bundle);
                }
            }

            @Override
            public void onFundManagerClick(FundManagerListResp.FundManagerBean fundManager) {
                Bundle b = new Bundle();
                b.putString("intent_data", fundManager.personalCode);
                navigateTo(FundManagerDetailActivity.class, b);
            }

            @Override
            public void onHotClick(HotPlateResp.FundData fundData) {
                // The hot entry's name is used as the search term in the H5 list URL; openWebUrl
                // fetches the options first if they are not cached yet.
                openWebUrl(fundData.name);
            }

            @Override
            public void onRankMoreClick(int type) {
                Bundle bundle = new Bundle();
                bundle.putInt("intent_data", type);
                navigateTo(FundManagerRankActivity.class, bundle);
            }

            @Override
            public void onRankTypeChanged(final int type) {
                // A loading indicator is shown while the ranking for the new type is fetched; both
                // callbacks of reloadManagerRank dismiss it.
                showLoading();
                reloadManagerRank(type);

            }

            @Override
            public void onToolClick(FundToolsDetailResp.FundToolsBean tool) {
                // Tool ids 27, 20, 13 and 14 open native screens. Id -1 is the "more" tile added
                // by buildSettingsList. Other ids open the web tool only if FundToolUtils supports
                // them, so an unsupported id does nothing.
                if (tool.id == 27) {
                    // Inside NewFundActivity the tool is handled by posting an event to that
                    // activity. Anywhere else, NewFundActivity is opened with a channel of id 3
                    // and the switch_2_optional flag.
                    if (getActivity() instanceof NewFundActivity) {
                        LiveEventBus.get("event_on_retail_edit", Boolean.class)
                                .post(false);
                    } else {
                        Bundle bundle = new Bundle();
                        DiscoverResp.ChannelBean channel = new DiscoverResp.ChannelBean();
                        channel.id = 3;
                        channel.name = "基金";
                        bundle.putSerializable("intent_data", channel);
                        bundle.putBoolean("switch_2_optional", true);
                        navigateTo(NewFundActivity.class, bundle);
                    }
                } else if (tool.id == 20) {
                    navigateTo(FundManagerActivity.class);
                } else if (tool.id == 13) {
                    navigateTo(BullStockActivity.class);
                } else if (tool.id == 14) {
                    navigateTo(IndexValuationActivity.class);
                } else if (tool.id == -1 || FundToolUtils.isSupportToolByToolId(tool.id)) {
                    openToolPage(tool, null);
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                                    @NonNull View view, int position) {
                // The position passed to the listener is used to look up the data item; only rows
                // of type 634 respond, and they are cast to opportunity data.
                MultiItemEntity item = NewFundFt.this.adapter.getItem(position);
                if (item.getItemType() == 634) {
                    OpportunityResp.DataBean bean = (OpportunityResp.DataBean) item;
                    // The opportunity's security code and abbreviation become the SimpleFundInfo
                    // that the fund detail page receives as a Parcelable.
                    FundDetailActivity.SimpleFundInfo fund =
                            new FundDetailActivity.SimpleFundInfo(bean.SecuCode, bean.SecuAbbr);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("intent_data", fund);
                    navigateTo(FundDetailActivity.class, bundle);
                }
            }
        }, true);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                                         @NonNull View view, int position) {
                MultiItemEntity item = NewFundFt.this.adapter.getItem(position);

                // Only the "more" view inside a row reacts. Types 631 and 12 both open tool 16,
                // and type 12 adds "&tab=1" to the URL so the page opens on another tab. Type 632
                // opens the course screen.
                if (view.getId() == R.id.tv_more) {
                    if (item.getItemType() == 631) {
                        FundToolsDetailResp.FundToolsBean tool = new FundToolsDetailResp.FundToolsBean();
                        tool.id = 16;
                        tool.title = "实时热榜";
                        openToolPage(tool, null);
                    } else if (item.getItemType() == 632) {
                        navigateTo(NewCourseActivity.class);
                    } else if (item.getItemType() == 12) {
                        FundToolsDetailResp.FundToolsBean tool = new FundToolsDetailResp.FundToolsBean();
                        tool.id = 16;
                        tool.title = "实时热榜";
                        openToolPage(tool, "&tab=1");
                    }
                }
            }
        }, true);

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().recyclerView.setAdapter(adapter);

        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is turned off during a refresh so a scroll-triggered load cannot start
                // alongside the first page. Each successful or failed stage callback turns it back
                // on.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                pageState.reset();
                loadData();
                // The ranking row is requested again with the stability type. reloadManagerRank
                // only updates a manager row that already exists, so on the first refresh this has
                // no effect until buildCourseItems adds that row.
                reloadManagerRank(FundManagerRankFt.TYPE_STABILITY);
            }
        });

        // Lets load-more fire even when the items do not fill the screen, so the course and
        // opportunity stages still load after a short first page.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        // Each load-more runs loadData, which picks the stage from the current page number.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadData());

        // The search header is inflated against the RecyclerView's parent so that its layout
        // params are resolved, but it is not attached there; it is added as the adapter's first
        // header below.
        final View headerView = getLayoutInflater().inflate(R.layout.header_channel,
                (ViewGroup) (getBinding().recyclerView.getParent()), false);
        TextView tvSearch = headerView.findViewById(R.id.tv_search);
        if (!shouldShowTitle()) {
            // Without a title bar behind it, the search box gets a card background of its own.
            tvSearch.setBackgroundResource(R.drawable.bg_card);
        }
        tvSearch.setHint("请输入基金代码/基金名称搜索");
        // The click listener is debounced so rapid taps do not open the search screen more than
        // once.
        tvSearch.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("intent_data", SearchTypeBean.TYPE_FUND);
                navigateTo(SearchActivity.class, bundle);
            }
        }));
        adapter.addHeaderView(headerView);
    }

    private void prepareState() {
    }

    private void loadData() {
        // Three stages depend on the page number. The first page starts three separate requests,
        // but only loadIndexFunds sets the loading flag and advances the page; banners and the hot
        // list update the view on their own.
        if (pageState.isFirstPage()) {
            // 顶部banner
            loadBanners();
            // 基金工具
            loadIndexFunds();
            // 实时热榜
            loadHotLists();
        } else if (pageState.getPage() == 2) {
            // 课程
            loadPrivateCourses();
            // 基金经理排行
            loadManagerRank(FundManagerRankFt.TYPE_STABILITY);
        } else {
            // Page 3 and later load opportunities; loadOpportunities maps the page to the server
            // page by subtracting 2.
            loadOpportunities();
        }
    }

    private void reloadManagerRank(int type) {
        // Requests the top two managers of the given ranking type and updates the manager row.
        // Unlike loadManagerRank, it leaves the fundManagers cache as it was.
        RetrofitHelper.with(this)
                .get("api/fund/managers/rank")
                .param("page", 1)
                .param("page_size", 2)
                .param("type", type)
                .callback(new BaseResponseCallback<FundManagerListResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        dismissLoading();
                        // On failure the row is still updated, with null data, so its rank type
                        // switches and its content empties instead of showing the old list under
                        // the new type.
                        updateManagerItem(null, type);
                    }

                    @Override
                    public void onSuccess(FundManagerListResp result) {
                        dismissLoading();
                        updateManagerItem(result, type);
                    }
                })
                .start();
    }

    /**
     * 加载banner
     */
    private void loadBanners() {
        // Fetches banners with filter id 9 and passes the result to applyBanners. A failure leaves
        // the current banner header unchanged.
        RetrofitHelper.with(this)
                .get("api/general/banners")
                .param("filter[id]", 9)
                .callback(new BaseResponseCallback<MainBannerResp>() {
                    @Override
                    public void onSuccess(MainBannerResp result) {
                        applyBanners(result);
                    }

                    @Override
                    public void onFailure(BaseResult result) {

                    }
                })
                .start();
    }

    /**
     * 显示顶部banner，无数据时移除banner头部
     *
     * @param result banner数据
     */
    private void applyBanners(MainBannerResp result) {
        // A non-empty result shows or refreshes the header. A null or empty result goes to the end
        // of the method, where any existing banner header is removed.
        if (result != null && result.data != null && !result.data.isEmpty()) {
            // The header is inflated and attached only once; later refreshes reuse headerBinding
            // and just replace the banner adapter.
            if (headerBinding == null) {
                headerBinding = DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.header_new_main_studio,
                        (ViewGroup) getBinding().recyclerView.getParent(), false);
                adapter.addHeaderView(headerBinding.getRoot());
            }
            // 最多显示5个banner
            List<MainBannerResp.BannerBean> banners = new ArrayList<>();
            // The list is capped at five banners. Example: seven banners from the server give a
            // list of the first five.
            if (result.data.size() > 5) {
                for (int i = 0; i < 5; ++i) {
                    banners.add(result.data.get(i));
                }
            } else {
                banners.addAll(result.data);
            }
            for (MainBannerResp.BannerBean banner : banners) {
                // A browse event is recorded for every banner shown, and the recorded events are
                // then uploaded together.
                ClickTracker.getInstance().addBrowse(2, String.valueOf(banner.id), 1);
            }
            ClickTracker.getInstance().uploadClues();
            BannerAdapter<MainBannerResp.BannerBean, MainBannerAdapter.BannerViewHolder> bannerAdapter =
                    new MainBannerAdapter(banners);
            bannerAdapter.setOnBannerListener(new OnBannerListener<MainBannerResp.BannerBean>() {
                @Override
                public void OnBannerClick(MainBannerResp.BannerBean banner, int position) {
                    // Banners whose image is "default" do nothing when clicked and record no
                    // click.
                    if ("default".equals(banner.img)) {
                        return;
                    }
                    ClickTracker.getInstance().addClick(2, String.valueOf(banner.id), 1);
                    // Type 1 opens an in-app web page only for URLs that start with "http". Other
                    // type 1 banners then fall through the type checks below and, after the click
                    // is recorded, do nothing more.
                    if (banner.type == 1 && banner.url != null && banner.url.startsWith("http")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", banner.name);
                        bundle.putString("url", banner.url);
                        navigateTo(X5WebActivity.class, bundle);
                        return;
                    }
                    // For types 2, 3 and 4 the url field carries an identifier rather than a web
                    // address: a manager code, a fund code, or a promotion code sent to
                    // openPromotion along with the banner id.
                    if (banner.type == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("intent_data", banner.url);
                        navigateTo(FundManagerDetailActivity.class, bundle);
                    } else if (banner.type == 3) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("intent_data",
                                new FundDetailActivity.SimpleFundInfo(banner.url, "基金详情"));
                        navigateTo(FundDetailActivity.class, bundle);
                    } else if (banner.type == 4) {
                        openPromotion(banner.url, String.valueOf(banner.id));
                    }
                }
            });
            headerBinding.banner.setAdapter(bannerAdapter);
            // Whether the indicator is shown depends on the full response size rather than the
            // capped list, so it appears whenever more than one banner came back.
            if (result.data.size() > 1) {
                headerBinding.indicator.setVisibility(View.VISIBLE);
                headerBinding.banner.setIndicator(headerBinding.indicator, false);
            } else {
                headerBinding.indicator.setVisibility(View.GONE);
            }
            return;
        }
        if (headerBinding != null) {
            adapter.removeHeaderView(headerBinding.getRoot());
            headerBinding = null;
        }
    }

    /**
     * Reads the tab type passed to newInstance and falls back to 3 when arguments or the key are
     * missing.
     */
    private int getCategoryArg() {
        if (getArguments() != null) {
            return getArguments().getInt("intent_data", 3);
        }
        return 3;
    }

    /**
     * 加载课程
     */
    private void loadPrivateCourses() {
        // Skips the call while another staged load is running, since that load will advance the
        // page itself.
        if (pageState.isLoading()) {
            return;
        }
        pageState.setLoading(true);
        // The generation is captured so that either callback can ignore a response once the paging
        // state has moved to a different generation.
        final int generation = pageState.getGeneration();
        RetrofitHelper.with(this)
                .get("api/v2/general/private-courses")
                .param("category", getCategoryArg())
                .param("page", 1).param("page_size", 3)
                .callback(new BaseResponseCallback<NewMainCourseResp>() {

                    @Override
                    public void onFailure(BaseResult result) {
                        if (generation != pageState.getGeneration()) {
                            return;
                        }
                        super.onFailure(result);

                        onLoadDone();
                        pageState.setLoading(false);
                        // On failure the manager row is still built if it is missing, so the
                        // ranking can show even without courses.
                        buildCourseItems(null);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        // Load-more is turned back on and then marked as failed, so the user can
                        // retry page 2 without the page having advanced.
                        adapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onSuccess(NewMainCourseResp result) {
                        if (generation != pageState.getGeneration()) {
                            return;
                        }
                        onLoadDone();
                        dismissLoading();
                        pageState.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        if ((result != null) && (result.data != null) && (!result.data.isEmpty())) {
                            buildCourseItems(result);
                            adapter.getLoadMoreModule().loadMoreComplete();
                            // Only a non-empty course result advances the page and waits for the
                            // next load-more to fetch opportunities.
                            pageState.nextPage();
                        } else {
                            buildCourseItems(null);
                            // no courses: go straight on to the opportunity list
                            pageState.nextPage();
                            // The loading flag was cleared above, so this chained call passes the
                            // guard in loadOpportunities and fetches the first opportunity page
                            // right away.
                            loadOpportunities();
                        }
                    }
                })
                .start();
    }

    private void buildCourseItems(NewMainCourseResp resp) {
        // The manager row is found first so the course row can be placed before it.
        int managerPos = findItemPosition(633);
        if (resp != null) {
            NewFundBean.CourseBean courseItem = new NewFundBean.CourseBean();
            courseItem.data = resp.data;
            // Courses go just before an existing manager row, or at the end if there is none.
            // Example: with data [tools, hot, manager], courses go in at index 2 and the manager
            // moves to index 3.
            adapter.addData(managerPos != -1 ? managerPos : adapter.getData().size(), courseItem);
        }
        // If a manager row already exists, its content is kept, since updateManagerItem maintains
        // it.
        if (managerPos != -1) {
            return;
        }
        // add fund managers
        NewFundBean.ManagerBean managerItem = new NewFundBean.ManagerBean();
        managerItem.rankType = FundManagerRankFt.TYPE_STABILITY;
        managerItem.data = fundManagers != null ? fundManagers.data : null;
        managerItem.lastPage = fundManagers != null ? fundManagers.lastPage : 0;
        adapter.addData(managerItem);
    }

    /**
     * Fetches the top two managers of the given ranking type, caches the result for
     * buildCourseItems, and updates the manager row if it already exists.
     */
    private void loadManagerRank(int rankType) {
        RetrofitHelper.with(this)
                .get("api/fund/managers/rank")
                .param("page", 1)
                .param("page_size", 2)
                .param("type", rankType)
                .callback(new BaseResponseCallback<FundManagerListResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        // The cache is cleared on failure so a later buildCourseItems does not
                        // reuse an older ranking.
                        fundManagers = null;
                        dismissLoading();
                        updateManagerItem(null, rankType);
                    }

                    @Override
                    public void onSuccess(FundManagerListResp result) {
                        fundManagers = result;
                        dismissLoading();
                        updateManagerItem(result, rankType);
                    }
                })
                .start();
    }

    /**
     * 更新基金经理item
     *
     * @param result 新数据
     */
    private void updateManagerItem(FundManagerListResp result, int rankType) {
        // The first item of type 633 is cast to ManagerBean, so that type must only ever hold
        // manager rows. If no such row exists, nothing changes.
        int pos = findItemPosition(633);
        if (pos != -1) {
            NewFundBean.ManagerBean item = (NewFundBean.ManagerBean) adapter.getItem(pos);
            item.data = result != null ? result.data : null;
            item.lastPage = result != null ? result.lastPage : 0;
            item.rankType = rankType;
            // Only this row is rebound after its fields are updated in place; the rest of the list
            // keeps its state.
            adapter.refreshNotifyItemChanged(pos);
        }
    }

    /**
     * 加载指数和用户基金列表
     */
    private void loadIndexFunds() {
        // Like the other staged loaders, this returns early while a load is running. The
        // first-page refresh therefore depends on no other staged load being in progress.
        if (pageState.isLoading()) {
            return;
        }
        pageState.setLoading(true);
        final int generation = pageState.getGeneration();
        RetrofitHelper.with(this)
                .get("api/general/index-user-fund")
                .callback(new BaseResponseCallback<FundSettingsResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        if (generation != pageState.getGeneration()) {
                            return;
                        }
                        // On failure the refresh spinner is stopped and the list is cleared. The
                        // page stays on the first stage, so the next load-more tries the tools
                        // again.
                        super.onFailure(result);
                        onLoadDone();
                        pageState.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        adapter.setList(null);
                    }

                    @Override
                    public void onSuccess(FundSettingsResp result) {
                        if (generation != pageState.getGeneration()) {
                            return;
                        }
                        onLoadDone();
                        pageState.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                        adapter.getLoadMoreModule().setEnableLoadMore(true);

                        // A response without a tool list clears the adapter instead of leaving the
                        // previous feed. The page still advances, so the next load-more fetches
                        // courses.
                        if (result != null && result.fundIndexList != null) {
                            buildSettingsList(result);
                        } else {
                            adapter.setList(null);
                        }
                        pageState.nextPage();
                    }
                })
                .start();

    }

    /**
     * 加载实时热榜
     */
    private void loadHotLists() {
        // Fetches the hot list without touching paging state. The result is kept in hotPlate and,
        // if non-empty, inserted into the list, so whichever of this request and loadIndexFunds
        // finishes last still ends up with the hot row.
        RetrofitHelper.with(this)
                .get("api/fund/real-time-hot-lists")
                .callback(new BaseResponseCallback<HotPlateResp>() {
                    @Override
                    public void onSuccess(HotPlateResp result) {
                        hotPlate = result;
                        if (result != null && result.data != null && !result.data.isEmpty()) {
                            insertHotItem(result);
                        }
                    }

                    @Override
                    public void onFailure(BaseResult result) {

                    }
                })
                .start();
    }

    /**
     * 向adapter中插入实时热榜item
     *
     * @param result 热榜内容
     */
    private void insertHotItem(HotPlateResp result) {

        // A hot row is added only once per list; an existing type 631 row means one is already
        // there.
        if (findItemPosition(631) != -1) {
            return;
        }

        // insert right after the item of type 612
        int pos = findItemPosition(612);
        // If no type 612 row exists yet, nothing is inserted; buildSettingsList will add the
        // stored hotPlate when it builds the list.
        if (pos != -1) {
            NewFundBean.HotBean hotBean = new NewFundBean.HotBean();
            hotBean.data = new ArrayList<>();
            // At most five entries are inserted. Example: 4 entries are all kept, while 8 entries
            // keep only the first five.
            if (result.data.size() < 6) {
                hotBean.data.addAll(result.data);
            } else {
                for (int i = 0; i < 5; ++i) {
                    hotBean.data.add(result.data.get(i));
                }
            }
            adapter.addData(pos + 1, hotBean);
        }
    }

    /**
     * 加载热门机会
     */
    private void loadOpportunities() {
        // Returns early while another staged load is running.
        if (pageState.isLoading()) {
            return;
        }
        pageState.setLoading(true);
        final int generation = pageState.getGeneration();
        // Page numbers 1 and 2 belong to the tools and course stages, so the server page is the
        // local page minus 2. Example: local page 3 requests opportunity page 1, and local page 4
        // requests page 2.
        int page = pageState.getPage() - 2;
        RetrofitHelper.with(this)
                .get("api/fund/real-time-hot-lists/3")
                .param("page", page)
                .param("page_size", PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<OpportunityResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        if (generation != pageState.getGeneration()) {
                            return;
                        }
                        super.onFailure(result);

                        onLoadDone();
                        pageState.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        // The page is not advanced on failure, so a retry asks for the same
                        // opportunity page.
                        adapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onSuccess(OpportunityResp result) {
                        if (generation != pageState.getGeneration()) {
                            return;
                        }
                        onLoadDone();
                        pageState.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        if (result != null) {
                            appendOpportunities(result);
                        } else {
                            // A null body is treated as the end of the list, but the page still
                            // advances.
                            adapter.getLoadMoreModule().loadMoreEnd(false);
                        }
                        pageState.nextPage();
                    }
                })
                .start();
    }

    private void appendOpportunities(OpportunityResp result) {
        if ((result.data != null) && result.data.size() > 0) {
            // The index of the last data item is taken before anything is added so that row can be
            // found again afterwards; it is -1 for an empty list.
            int prevLastPos = adapter.getData().size() - 1;

            // first item need TitleBean
            if (pageState.getPage() == 3) {
                adapter.addData(new MainCommunityTitleBean());
            }

            final Random random = new Random();
            for (OpportunityResp.DataBean item : result.data) {
                // Each opportunity gets a random image index from 1 to 9, since nextInt(9) returns
                // 0 to 8.
                item.imgIndex = random.nextInt(9) + 1;
            }
            adapter.addData(result.data);
            // From the second opportunity page on, the previous last row is rebound if it has type
            // 13, so it can redraw now that rows follow it.
            if ((prevLastPos >= 0) // not empty adapter
                    && ((pageState.getPage() - 2) != 1)) { // not first opportunity page
                // refresh the previous last item
                MultiItemEntity item = adapter.getItem(prevLastPos);
                if (item.getItemType() == 13) {
                    adapter.refreshNotifyItemChanged(prevLastPos);
                }
            }
            // A batch shorter than PAGE_SIZE ends loading without the end-of-list footer; a full
            // batch lets load-more request the next page.
            if (result.data.size() < PagingState.PAGE_SIZE) {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            adapter.getLoadMoreModule().loadMoreEnd(false);
        }
    }

    private void onLoadDone() {

    }

    private String buildH5Url(String categoryName) {
        // Relies on options being non-null; both callers check this or set it first. The name and
        // user token are added to the query without encoding.
        String url = options.h5Url + "/pages/fundTools/pageC4/list";
        url += "?name=" + categoryName + "&token=" + NiujiApp.getApp().getUserToken();
        return url;
    }

    /**
     * Uses the cached options, or fetches them with a loading indicator and then opens the tool.
     * On failure only the default failure handling runs, and no page is opened.
     */
    private void openToolPage(FundToolsDetailResp.FundToolsBean tool, String append) {
        if (options != null) {
            buildAndOpenToolWeb(options, tool, append);
        } else {
            RetrofitHelper.with(this)
                    .get("api/general/options")
                    .showLoading()
                    .callback(new BaseResponseCallback<OptionsResp>() {
                        @Override
                        public void onFailure(BaseResult result) {
                            super.onFailure(result);
                        }

                        @Override
                        public void onSuccess(OptionsResp result) {
                            options = result;
                            buildAndOpenToolWeb(options, tool, append);
                        }
                    })
                    .start();
        }
    }

    /**
     * Opens the H5 list for the given term. It takes the same path as openToolPage: cached options
     * if present, otherwise one fetch that also fills the cache.
     */
    private void openWebUrl(String term) {
        String url;
        if (options != null) {
            url = buildH5Url(term);
            Bundle b = new Bundle();
            b.putString("url", url);
            navigateTo(X5WebActivity.class, b);
        } else {
            RetrofitHelper.with(this)
                    .get("api/general/options")
                    .showLoading()
                    .callback(new BaseResponseCallback<OptionsResp>() {
                        @Override
                        public void onFailure(BaseResult result) {
                            super.onFailure(result);
                        }

                        @Override
                        public void onSuccess(OptionsResp result) {
                            options = result;
                            Bundle b = new Bundle();
                            b.putString("url", buildH5Url(term));
                            navigateTo(X5WebActivity.class, b);

                        }
                    })
                    .start();
        }
    }

    /**
     * 构建h5工具
     *
     * @param options h5域名信息
     * @param tool    工具信息
     */
    private void buildAndOpenToolWeb(OptionsResp options,
                                     FundToolsDetailResp.FundToolsBean tool,
                                     String append) {

        Bundle b = new Bundle();

        String url;
        // When the user has a studio, its userId and URL go into building the tool URLs, with
        // newUrl preferred over url when it is not empty. Without a studio, both stay null.
        UserInfoResp resp = NiujiApp.getApp().getUserInfo();
        String userId = null;
        String h5 = null;

        if (resp != null && resp.studio != null) {
            userId = resp.studio.userId;
            h5 = TextUtils.isEmpty(resp.studio.newUrl) ? resp.studio.url : resp.studio.newUrl;
        }
        url = FundToolUtils.getToolUrlByIndex(userId, h5, options.h5Url, tool.id);

        // The suffix is added as is, so it must already start with its own separator, as "&tab=1"
        // does.
        if (append != null) {
            url += append;
        }

        b.putString("title", tool.title);
        b.putString("share_url", FundToolUtils.getStudioToolShareUrlByIndex(userId, h5, options.h5Url, tool.id));
        // The "more" tile (id -1) is tagged as "more", and every real tool as "fund_tools".
        b.putString("tool_type", tool.id == -1 ? "more" : "fund_tools");
        b.putInt("fund_tool_type", tool.id);


        b.putString("url", url);
        navigateTo(X5WebActivity.class, b);
    }


    /**
     * 打开推广链接
     *
     * @param url 推广码
     */
    private void openPromotion(String url, String extraData) {
        // The loading indicator stays up after success so it can cover the next request in
        // submitAccountOpen; each branch that does not continue dismisses it itself.
        RetrofitHelper.with(this)
                .get("api/general/promotion-url")
                .showLoading().notDismissLoadingWhenSuccess()
                .param("code_id", url)
                .callback(new BaseResponseCallback<PromotionUrlResp>() {
                    @Override
                    public void onSuccess(PromotionUrlResp result) {
                        // A usable promotion URL moves on to recording the account opening. An
                        // empty one shows a "feature closed" toast, and a missing body shows the
                        // network error message.
                        if ((result != null) && (result.data != null)) {
                            if (!TextUtils.isEmpty(result.data.promotionUrl)) {
                                submitAccountOpen(url, result.data.promotionUrl, extraData);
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
     * 上报开户聚合（type 2），无论成功与否都打开开户页面
     *
     * @param url         推广码
     * @param promotion   目标地址
     * @param extraPairId 附加参数
     */
    private void submitAccountOpen(String url, String promotion, String extraPairId) {
        // Records the account opening with type 2, the promotion code and the extra value, which
        // is the banner id here. Both callbacks open the page, so a failed record never blocks
        // navigation.
        RetrofitHelper.with(this)
                .post("api/general/account-open-aggregations")
                .showLoading()
                .param("code_id", url)
                .param("type", 2)
                .param("extra", extraPairId)
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onFailure(BaseResult result) {
                        openAccountWeb(promotion);
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        openAccountWeb(promotion);
                    }
                })
                .start();
    }

    /**
     * 打开开户页面
     *
     * @param promotion 目标地址
     */
    private void openAccountWeb(String promotion) {
        Bundle b = new Bundle();
        b.putString("title", "开户");
        b.putString("url", promotion);
        navigateTo(X5WebActivity.class, b);
    }

    /**
     * 找到条目位置
     *
     * @param itemType 条目类型
     * @return 条目在List中的位置
     */
    private int findItemPosition(int itemType) {
        // Returns the index of the first data item of the given type, or -1 if none matches.
        // Header views are not in getData, so the index fits addData, getItem and
        // refreshNotifyItemChanged.
        int pos = -1;
        for (int i = 0; i < adapter.getData().size(); ++i) {
            if (adapter.getItem(i).getItemType() == itemType) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    /**
     * 创建主条目
     *
     * @param settings 设置列表
     */
    private void buildSettingsList(FundSettingsResp settings) {
        List<MultiItemEntity> beans = new ArrayList<>();

        List<FundToolsDetailResp.FundToolsBean> toolsBeans = new ArrayList<>();
        // Collects supported tools in server order and stops at seven; unsupported ids are skipped
        // and do not count toward the limit.
        for (FundToolsDetailResp.FundToolsBean tool : settings.fundIndexList) {
            if (FundToolUtils.isSupportToolByToolId(tool.id)) {
                toolsBeans.add(tool);
            }
            if (toolsBeans.size() == 7) {
                break;
            }
        }
        // A "more" tile with id -1 is always appended, so the grid has at most eight tiles.
        // Example: ten supported tools give the first seven plus "more".
        FundToolsDetailResp.FundToolsBean more = new FundToolsDetailResp.FundToolsBean();
        more.id = -1;
        more.title = "更多工具";
        toolsBeans.add(more);

        NewFundBean.ToolsBean tools = new NewFundBean.ToolsBean();
        tools.tools = toolsBeans;
        beans.add(tools);

        // If the hot list arrived before this rebuild, it is included here without the five-entry
        // cap that insertHotItem applies. Clearing hotPlate keeps the same data from being added
        // again by a later rebuild.
        if (hotPlate != null && hotPlate.data != null && !hotPlate.data.isEmpty()) {
            NewFundBean.HotBean hotBean = new NewFundBean.HotBean();
            hotBean.data = hotPlate.data;
            beans.add(hotBean);
            hotPlate = null;
        }

        // setList replaces the whole data list, so courses, managers and opportunities from an
        // earlier cycle are dropped; later stages add them again.
        adapter.setList(beans);
    }

    /**
     * 显示title
     *
     * @return 是否显示
     */
    private boolean shouldShowTitle() {
        // Missing arguments, or arguments without the key, count as showing the title, which
        // matches the one-argument newInstance.
        if (getArguments() != null) {
            return getArguments().getBoolean(SHOW_TITLE_KEY, true);
        }
        return true;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_new_fund;
    }
}
