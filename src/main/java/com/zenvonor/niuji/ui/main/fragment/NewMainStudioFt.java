/*
 * Builds a studio home screen: a refreshable list with an optional banner header, a tools grid, a
 * morning-news entry, a retail list and paged courses. Pulling to refresh resets the shared
 * PagingState. refreshData then works by page: page 1 loads banners, the tool settings and morning
 * news, page 2 the retail list, and page 3 onward the course category header and course pages.
 * Load-more calls refreshData again. The PagingState loading flag keeps two page loaders from
 * running at once. Users whose type is not 1 or 2 get a fixed set of authorization cards instead.
 * Tool taps, banner taps and share actions open other screens, and the options response is fetched
 * once and then reused.
 */
package com.zenvonor.niuji.ui.main.fragment;

import android.app.Dialog;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.MainAdviserDataBean;
import com.zenvonor.niuji.bean.common.NewMainStudioData;
import com.zenvonor.niuji.bean.common.ToolsBean;
import com.zenvonor.niuji.bean.response.AuthResp;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.bean.response.DiscoverResp;
import com.zenvonor.niuji.bean.response.FundToolsDetailResp;
import com.zenvonor.niuji.bean.response.MainBannerResp;
import com.zenvonor.niuji.bean.response.MainToolsSettingsResp;
import com.zenvonor.niuji.bean.response.MerchantListResp;
import com.zenvonor.niuji.bean.response.MorningNewsResp;
import com.zenvonor.niuji.bean.response.NewMainCourseResp;
import com.zenvonor.niuji.bean.response.OptionsResp;
import com.zenvonor.niuji.bean.response.PrivateCategoriesResp;
import com.zenvonor.niuji.bean.response.PromotionUrlResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.bean.share.IShareAction;
import com.zenvonor.niuji.bean.share.KwaiShareAction;
import com.zenvonor.niuji.bean.share.TikTokShareAction;
import com.zenvonor.niuji.bean.share.WxCircleShareAction;
import com.zenvonor.niuji.bean.share.WxSessionShareAction;
import com.zenvonor.niuji.databinding.FtNewMainStudioBinding;
import com.zenvonor.niuji.databinding.HeaderNewMainStudioBinding;
import com.zenvonor.niuji.ui.adapter.MainBannerAdapter;
import com.zenvonor.niuji.ui.adapter.NewMainStudioAdapter;
import com.zenvonor.niuji.ui.adapter.ShareAdapter;
import com.zenvonor.niuji.ui.circle.MyCircleActivity;
import com.zenvonor.niuji.ui.diagnose.DiagnoseListActivity;
import com.zenvonor.niuji.ui.fund.AllRetailActivity;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.ui.fund.FundManagerActivity;
import com.zenvonor.niuji.ui.fund.FundManagerDetailActivity;
import com.zenvonor.niuji.ui.fund.NewFundActivity;
import com.zenvonor.niuji.ui.indexvaluation.IndexValuationActivity;
import com.zenvonor.niuji.ui.live.activity.LessonDetailActivity;
import com.zenvonor.niuji.ui.live.activity.MyLessonActivity;
import com.zenvonor.niuji.ui.main.activity.MainActivity;
import com.zenvonor.niuji.ui.main.activity.NewStudioActivity;
import com.zenvonor.niuji.ui.mine.AuthActivity;
import com.zenvonor.niuji.ui.mine.AuthResultActivity;
import com.zenvonor.niuji.ui.mine.CompanyAuthActivity;
import com.zenvonor.niuji.ui.mine.PersonalAuthActivity;
import com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity;
import com.zenvonor.niuji.ui.tools.activity.CalendarActivity;
import com.zenvonor.niuji.ui.tools.activity.CourseDetailActivity;
import com.zenvonor.niuji.ui.tools.activity.CustomerCluesActivity;
import com.zenvonor.niuji.ui.tools.activity.CustomerManageActivity;
import com.zenvonor.niuji.ui.tools.activity.NewsActivity;
import com.zenvonor.niuji.ui.tools.activity.PosterActivity;
import com.zenvonor.niuji.ui.tools.activity.ReportActivity;
import com.zenvonor.niuji.ui.tools.activity.ToolsActivity;
import com.zenvonor.niuji.ui.tools.activity.TransmissionHelperActivity;
import com.zenvonor.niuji.ui.tools.activity.VisitingCardActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.ClickTracker;
import com.zenvonor.niuji.utils.DialogHelper;
import com.zenvonor.niuji.utils.FundToolUtils;
import com.zenvonor.niuji.utils.cache.DiskObjectCache;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.zenvonor.niuji.utils.PagingState;

public class NewMainStudioFt extends BaseFragment<FtNewMainStudioBinding> {

    /**
     * Created in initListener with no data. Every loader below edits its list in place, so item
     * positions in it shift as header content, retail rows and course pages are added.
     */
    private NewMainStudioAdapter adapter;

    /**
     * Makes sure only the first onResume starts an automatic refresh.
     */
    private boolean hasAutoRefreshed;

    /**
     * The banner header is inflated at most once and reused. It is set back to null only when a
     * banner response has no data, so the next non-empty response inflates a new header.
     */
    private HeaderNewMainStudioBinding headerBinding;
    /**
     * Holds the page number and the loading flag that every page loader checks and sets.
     * loadMorningNewsAndOpen uses the same flag, so a tap on the morning-news tool and a page load
     * block each other.
     */
    private final PagingState pageLoader = new PagingState();
    /**
     * Last morning-news response, kept across refreshes. updateMainItems puts it back into the
     * rebuilt list, so the news row survives the tools list being replaced.
     */
    private MorningNewsResp morningNews;
    /**
     * Filled by the first successful options request and then reused by both tool pages and share
     * dialogs, so later taps skip the network call.
     */
    private OptionsResp options;
    /**
     * Sequence of the latest course request; results of older course requests are ignored.
     */
    private int courseRequestSeq;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_new_main_studio;
    }

    @Override
    public void onResume() {
        // The refresh is posted 100 ms after the first resume. Later resumes do nothing here, and
        // further reloads come from a pull, load-more or the studio edit events.
        super.onResume();
        if (!hasAutoRefreshed) {
            hasAutoRefreshed = true;
            getBaseHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getBinding().refreshLayout.autoRefresh();
                }
            }, 100);
        }

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The live-event observers are tied to this fragment's lifecycle, so each edit event
        // simply restarts the refresh while the fragment is active.
        registerLiveEvent();

    }

    @Override
    public void initListener(View view, Bundle savedInstanceState) {
        // The cast assumes the layout gives the refresh layout a MaterialHeader; any other header
        // type would make this line throw.
        MaterialHeader header = (MaterialHeader) getBinding().refreshLayout.getRefreshHeader();
        header.setColorSchemeColors(
                ContextCompat.getColor(getActivity(), R.color.color_red)
        );

        // Gives the data-binding layout an AuthPresenter, so its authorization button can call
        // goAuth.
        getBinding().setPresenter(new AuthPresenter());

        adapter = new NewMainStudioAdapter(null);

        int courseSubCategoryMargin = getResources().getDimensionPixelSize(R.dimen.new_course_sub_category_margin);
        int marginStart = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        int marginEnd = getResources().getDimensionPixelSize(R.dimen.common_margin_end);
        // With no item animator, setData replacements and the range notifications in appendCourses
        // redraw rows at once, without change animations.
        getBinding().recyclerView.setItemAnimator(null);
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Positions here are adapter positions, so header views are counted. A negative
                // position means the view is no longer bound to the adapter, and it gets no
                // offsets.
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                if (childAdapterPosition >= 0) {
                    int itemViewType = parent.getAdapter().getItemViewType(childAdapterPosition);
                    // Rows of type 616 and 13 always get side margins, but only a top margin when
                    // they are the first data row. For example, with one header view, adapter
                    // position 1 is data index 0 and gets the top margin, while position 2 gets
                    // none.
                    if (itemViewType == 616
                            || itemViewType == 13) {

                        outRect.left = marginStart;
                        outRect.right = marginEnd;

                        // Only the first item below the header views gets a top margin
                        if (childAdapterPosition - adapter.getHeaderLayoutCount() == 0) {
                            outRect.top = courseSubCategoryMargin;
                        }
                    } else if (itemViewType == 614
                            || itemViewType == 615
                            || itemViewType == 613) {
                        outRect.top = courseSubCategoryMargin;
                        outRect.left = marginStart;
                        outRect.right = marginEnd;
                    }
                }
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }
        });
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().recyclerView.setAdapter(adapter);

        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is switched off so it cannot fire while page 1 reloads. It is switched
                // back on only when the tool settings request succeeds.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                // Paging starts over before refreshData runs, so refreshData takes its first-page
                // branch.
                pageLoader.reset();
                refreshData();
            }
        });

        // This lets load-more fire even when the rows do not fill the screen. After page 1, the
        // retail and course pages are requested one after another without the user scrolling.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each load-more call goes through refreshData, and the current page number picks
                // the loader.
                refreshData();
            }
        });
        adapter.setOnMainClickListener(new NewMainStudioAdapter.MainClickListener() {
            @Override
            public void onToolClick(ToolsBean tool) {
                // Tool id 0 is the "更多" entry that updateMainItems appends, and it opens the tool
                // list without an auth check. Every other tool first needs checkUserAuth to return
                // true.
                if (tool.getToolId() == 0) {
                    navigateTo(ToolsActivity.class);
                    return;
                }
                if (!checkUserAuth()) {
                    return;
                }
                // Ids not listed here do nothing. Since the switch is the last statement, return
                // and break have the same effect.
                switch (tool.getToolId()) {
                    case 1:
                        navigateTo(VisitingCardActivity.class);
                        return;
                    case 2:
                        navigateTo(PosterActivity.class);
                        return;
                    case 3:
                        navigateTo(TransmissionHelperActivity.class);
                        return;
                    case 4:
                        loadMorningNewsAndOpen();
                        return;
                    case 5:
                        Bundle bundle = new Bundle();
                        bundle.putInt("main_action", MainActivity.ACTION_TAB_CATEGORY);
                        navigateTo(MainActivity.class, bundle);
                        return;
                    case 14:
                        navigateTo(IndexValuationActivity.class);
                        return;
                    case 20:
                        navigateTo(FundManagerActivity.class);
                        return;
                    case 13:
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 21:
                    case 22:
                    case 23:
                        // These ids open a web tool page. Its URL is built from the options
                        // response, which is fetched on the first tap and cached in options for
                        // later taps.
                        loadOptionsAndTools(tool.getToolId(), tool.getName(), null, null, null);
                        break;
                    case 27:
                        Bundle rubbishSearchBundle = new Bundle();
                        // Opens the fund screen on a channel with id 3, named "基金", and asks it to
                        // switch to its optional view.
                        DiscoverResp.ChannelBean rubbishChannel = new DiscoverResp.ChannelBean();
                        rubbishChannel.id = 3;
                        rubbishChannel.name = "基金";
                        rubbishSearchBundle.putSerializable("intent_data", rubbishChannel);
                        rubbishSearchBundle.putBoolean("switch_2_optional", true);
                        navigateTo(NewFundActivity.class, rubbishSearchBundle);
                        break;
                    case 11:
                        navigateTo(ReportActivity.class);
                        break;
                    case 9:
                        navigateTo(CustomerManageActivity.class);
                        break;
                    case 10:
                        navigateTo(CalendarActivity.class);
                        break;
                    case 28:
                        navigateTo(CustomerCluesActivity.class);
                        break;
                    case 33:
                        navigateTo(MyCircleActivity.class);
                        break;
                    case 34:
                        navigateTo(MyLessonActivity.class);
                        break;
                    case 35:
                        // Ledger diagnosis needs a loaded user whose authCategory is 5 and who has
                        // isVisibleDiagnosisBooksAdmin set. Every other user gets one of two
                        // toasts, and a null user gets nothing at all.
                        UserInfoResp user = NiujiApp.getApp().getUserInfo();
                        if (user != null) {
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

            @Override
            public void onSwitchCategory(PrivateCategoriesResp.CategoryBean category) {
                // Page 3 maps to course page 1 in loadPrivateCourses, so appendCourses replaces
                // every row below the course header. The loading flag is cleared so the request is
                // not blocked by one already running. courseRequestSeq then makes the older
                // request's result be ignored. The method reads the chosen category from the
                // header's selectedTabIndex, not from the category argument.
                pageLoader.setPage(3);
                showLoading();
                pageLoader.setLoading(false);
                loadPrivateCourses();
            }

            @Override
            public void goDetail(MerchantListResp.MerchantBean merchantBean) {
                openMerchantDetail(merchantBean);
            }

            @Override
            public void onSpread(MerchantListResp.MerchantBean merchantBean) {
                loadOptionsAndShare(merchantBean);
            }

        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position is a data index here, not an adapter position, so it can be passed
                // straight to getItem.
                MultiItemEntity item = NewMainStudioFt.this.adapter.getItem(position);
                // Type 13 rows are course entries. A course with type 1 opens the lesson page by
                // id, and any other course opens the course detail page with a CourseBean whose id
                // and courseId are both the course id.
                if (item.getItemType() == 13) {
                    NewMainCourseResp.CourseInfo course = (NewMainCourseResp.CourseInfo) item;
                    if (course.type == 1) {
                        Bundle courseBundle = new Bundle();
                        courseBundle.putString("intent_data", course.id);
                        navigateTo(LessonDetailActivity.class, courseBundle);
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
                } else if (item.getItemType() == 22) {
                    // This opens the news screen with no bundle, while loadMorningNewsAndOpen
                    // passes the fetched response.
                    navigateTo(NewsActivity.class);
                }
            }
        }, true);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MultiItemEntity item = NewMainStudioFt.this.adapter.getItem(position);

                // The same tv_more id is used in more than one row type, so the item type decides
                // where it goes: type 615 opens all retail items, type 613 opens the category tab
                // of the main screen, and any other type does nothing.
                if (view.getId() == R.id.tv_more) {
                    if (item.getItemType() == 615) {
                        navigateTo(AllRetailActivity.class);
                    } else if (item.getItemType() == 613) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("main_action", MainActivity.ACTION_TAB_CATEGORY);
                        navigateTo(MainActivity.class, bundle);
                    }
                } else if (view.getId() == R.id.btn_preview) {
                    UserInfoResp user = NiujiApp.getApp().getUserInfo();
                    // Preview needs a loaded user with a studio that has a non-empty url. If any
                    // of these is missing, the tap is ignored.
                    if (user != null && user.studio != null && !TextUtils.isEmpty(user.studio.url)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("studio_user_id", NiujiApp.getApp().getNiujiUserId());
                        bundle.putString("studio_url", user.studio.url);
                        navigateTo(NewStudioActivity.class, bundle);
                    }
                } else if (view.getId() == R.id.btn_edit) {
                    navigateTo(NewStudioSettingActivity.class);
                }
            }
        }, true);
    }

    // Page 1 loads the header content, page 2 the retail list and later pages the courses
    private void refreshData() {
        UserInfoResp user = NiujiApp.getApp().getUserInfo();
        // Only user types 1 and 2 see studio content. A null user or any other type gets the
        // unauthorized cards, and this stops the paging chain.
        if (user == null || !(user.type == 1 || user.type == 2)) {
            showUnauthorizedState();
            return;
        }
        getBinding().authView.setVisibility(View.GONE);
        // On the first page the three requests start together. Only the tool settings request
        // moves paging on and ends the pull-to-refresh. Banners and morning news update their
        // parts of the list whenever they arrive.
        if (pageLoader.isFirstPage()) {
            loadBanners();
            loadAndroidIndexBus();
            loadMorningNews();
        } else if (pageLoader.getPage() == 2) {
            loadHighDistributions();
        } else {
            // A row of type 613 is the course header. If it already exists, the next course page
            // is requested. If it does not, the categories are fetched first, and that fetch adds
            // the header and then loads course page 1.
            boolean needLoadCourses = false;
            for (MultiItemEntity item : adapter.getData()) {
                if (item.getItemType() == 613) {
                    needLoadCourses = true;
                    break;
                }
            }
            if (needLoadCourses) {
                loadPrivateCourses();
            } else {
                loadPrivateCategories();
            }
        }
    }

    private void showUnauthorizedState() {
        // A null response installs the placeholder banner, whose tap opens the authorization
        // screen.
        applyBanner(null);
        getBinding().authView.setVisibility(View.VISIBLE);

        List<MultiItemEntity> itemList = new ArrayList<>();
        // Four fixed cards: a title, icon, description and background each. The first uses a
        // top-card background, the last a bottom-card background, and the middle two plain colors,
        // so together they read as one stacked card.
        itemList.add(new NewMainStudioData.NewMainStudioAuthBean(
                R.string.new_main_studio_unauthorized_title_0,
                R.drawable.ic_new_main_studio_unauthorized_0,
                R.string.new_main_studio_unauthorized_desc_0,
                R.drawable.bg_card_top_new_main
        ));
        itemList.add(new NewMainStudioData.NewMainStudioAuthBean(
                R.string.new_main_studio_unauthorized_title_1,
                R.drawable.ic_new_main_studio_unauthorized_1,
                R.string.new_main_studio_unauthorized_desc_1,
                R.color.app_color_white
        ));
        itemList.add(new NewMainStudioData.NewMainStudioAuthBean(
                R.string.new_main_studio_unauthorized_title_2,
                R.drawable.ic_new_main_studio_unauthorized_2,
                R.string.new_main_studio_unauthorized_desc_2,
                R.color.color_new_main_auth
        ));
        itemList.add(new NewMainStudioData.NewMainStudioAuthBean(
                R.string.new_main_studio_unauthorized_title_3,
                R.drawable.ic_new_main_studio_unauthorized_3,
                R.string.new_main_studio_unauthorized_desc_3,
                R.drawable.bg_card_bottom
        ));
        adapter.setList(itemList);

        // This ends the pull animation and turns off load-more, so refreshData is not called again
        // until the next pull.
        getBinding().refreshLayout.finishRefresh();
        adapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    private void loadBanners() {
        // Failures are ignored, so a failed request leaves the current header as it is. A
        // successful response is written to the disk cache before it is applied.
        RetrofitHelper.with(this)
                .get("api/general/banners")
                .param("filter[id]", 1)
                .callback(new BaseResponseCallback<MainBannerResp>() {
                    @Override
                    public void onSuccess(MainBannerResp resp) {
                        DiskObjectCache.writeObject(resp,
                                DiskObjectCache.getCacheName(NewMainStudioFt.this.getClass(), "api/general/banners"));
                        applyBanner(resp);
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                    }
                }).start();
    }

    private void applyBanner(MainBannerResp resp) {
        if (resp == null) {
            if (headerBinding == null) {
                // The parent is passed only for layout parameters. attachToRoot is false, and the
                // adapter becomes the owner of the header view.
                headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.header_new_main_studio, (ViewGroup) getBinding().recyclerView.getParent(), false);
                adapter.addHeaderView(headerBinding.getRoot());
            }

            List<MainBannerResp.BannerBean> list = new ArrayList<>();
            MainBannerResp.BannerBean bannerBean = new MainBannerResp.BannerBean();
            // The placeholder is a single banner, and with only one page the indicator is hidden.
            bannerBean.img = "default_studio";
            list.add(bannerBean);
            MainBannerAdapter headerAdapter = new MainBannerAdapter(list);
            headerAdapter.setOnBannerListener(new OnBannerListener<MainBannerResp.BannerBean>() {
                @Override
                public void OnBannerClick(MainBannerResp.BannerBean data, int position) {
                    navigateTo(AuthActivity.class);
                }
            });
            headerBinding.banner.setAdapter(headerAdapter);

            headerBinding.indicator.setVisibility(View.GONE);

        } else if (resp.data != null && !resp.data.isEmpty()) {
            if (headerBinding == null) {
                headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.header_new_main_studio, (ViewGroup) getBinding().recyclerView.getParent(), false);
                adapter.addHeaderView(headerBinding.getRoot());
            }

            List<MainBannerResp.BannerBean> list = new ArrayList<>();

            // At most five banners are shown
            if (resp.data.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    list.add(resp.data.get(i));
                }
            } else {
                list.addAll(resp.data);
            }

            for (MainBannerResp.BannerBean bean : list) {
                // Each banner shown is recorded as one browse before the records are uploaded
                // together.
                ClickTracker.getInstance().addBrowse(2, String.valueOf(bean.id), 1);
            }
            ClickTracker.getInstance().uploadClues();
            MainBannerAdapter headerAdapter = new MainBannerAdapter(list);
            headerAdapter.setOnBannerListener(new OnBannerListener<MainBannerResp.BannerBean>() {
                @Override
                public void OnBannerClick(final MainBannerResp.BannerBean data, int position) {
                    // A banner whose img is "default" ignores taps and is not counted as a click.
                    if ("default".equals(data.img)) {
                        return;
                    }
                    ClickTracker.getInstance().addClick(2, String.valueOf(data.id), 1);
                    // The banner url field is read by type: for type 1 it is a web address (opened
                    // only if it starts with "http"), for type 2 a fund manager id, for type 3 a
                    // fund code, and for type 4 a promotion code id. Any other type only records
                    // the click.
                    if (data.type == 1 && data.url != null && data.url.startsWith("http")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", data.name);
                        bundle.putString("url", data.url);
                        navigateTo(X5WebActivity.class, bundle);
                    } else if (data.type == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("intent_data", data.url);
                        navigateTo(FundManagerDetailActivity.class, bundle);
                    } else if (data.type == 3) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(data.url, "基金详情"));
                        navigateTo(FundDetailActivity.class, bundle);
                    } else if (data.type == 4) {
                        requestPromotionUrl(data.url, String.valueOf(data.id));
                    }
                }
            });
            headerBinding.banner.setAdapter(headerAdapter);

            // The indicator is shown only when there are at least two banners. Because the list is
            // capped at five, resp.data.size() greater than 1 matches the list size greater than
            // 1.
            if (resp.data.size() > 1) {
                headerBinding.indicator.setVisibility(View.VISIBLE);
                headerBinding.banner.setIndicator(headerBinding.indicator, false);
            } else {
                headerBinding.indicator.setVisibility(View.GONE);
            }
        } else {
            // An empty or null banner list removes the header completely.
            adapter.removeAllHeaderView();
            headerBinding = null;
        }
    }

    private void loadAndroidIndexBus() {
        // While another page loader holds the flag, this returns without doing anything. A refresh
        // that starts during a course or retail load therefore gets no tool settings until the
        // next pull.
        if (pageLoader.isLoading()) {
            return;
        }
        pageLoader.setLoading(true);
        RetrofitHelper.with(this)
                .get("api/general/android-index-bus")
                .callback(new BaseResponseCallback<MainToolsSettingsResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        // On failure the page is not advanced and load-more stays off, so nothing
                        // more loads until the next pull.
                        super.onFailure(result);
                        pageLoader.setLoading(false);
                        emptyHook();
                        getBinding().refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(MainToolsSettingsResp resp) {
                        emptyHook();
                        pageLoader.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                        // Load-more comes back on only here, which lets page 2 follow as soon as
                        // the list is drawn.
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        if (resp != null) {
                            DiskObjectCache.writeObject(resp,
                                    DiskObjectCache.getCacheName(NewMainStudioFt.this.getClass(), "api/general/android-index-bus"));
                        }

                        if (resp != null) {
                            // updateMainItems replaces the whole list, so retail and course rows
                            // from before the refresh are dropped. The page is advanced after the
                            // list is rebuilt.
                            updateMainItems(resp);
                        }
                        pageLoader.nextPage();
                    }
                }).start();
    }

    private void emptyHook() {

    }

    private void loadMorningNews() {
        UserInfoResp user = NiujiApp.getApp().getUserInfo();
        // The adviser path segment is the studio url when there is one, otherwise 0. This request
        // does not use the loading flag, so it runs alongside the tool settings request.
        RetrofitHelper.with(this)
                .get("api/general/adviser/{id}/morning-news".replace("{id}",
                        String.valueOf(user != null && user.studio != null ? user.studio.url : 0)))
                .callback(new BaseResponseCallback<MorningNewsResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        // A failed or empty news response still makes sure a settings row sits
                        // after the tools row.
                        ensureSettingsEntry();
                    }

                    @Override
                    public void onSuccess(MorningNewsResp resp) {
                        // The response is stored even when it is null or has no id, so
                        // updateMainItems later treats an empty response as "settings row only".
                        morningNews = resp;
                        DiskObjectCache.writeObject(resp,
                                DiskObjectCache.getCacheName(NewMainStudioFt.this.getClass(), "api/general/adviser/{id}/morning-news"));
                        if (resp == null || TextUtils.isEmpty(resp.id)) {
                            ensureSettingsEntry();
                            return;
                        }
                        // If the tool list is already built, the news row is placed there now.
                        // Otherwise updateMainItems picks it up from morningNews.
                        insertMorningNews(resp);
                    }
                }).start();
    }

    private void updateMainItems(MainToolsSettingsResp resp) {
        List<MultiItemEntity> list = new ArrayList<>();
        if (resp.data != null) {
            // Only tools that FundToolUtils supports are kept. The "更多" tool with id 0 is always
            // appended last, even when no server tool is supported.
            MainAdviserDataBean.MainToolsBean item = new MainAdviserDataBean.MainToolsBean();
            item.tools = new ArrayList<>();
            for (FundToolsDetailResp.FundToolsBean b : resp.data) {
                if (FundToolUtils.isSupportToolByToolId(b.id)) {
                    item.tools.add(new ToolsBean(b.id, b.title, true));
                }
            }
            item.tools.add(new ToolsBean(0, "更多", true));

            list.add(item);
        }
        // Morning news rows depend on an earlier response. If morningNews is null, neither row is
        // added, because loadMorningNews adds them when it finishes. If it is set but has no id,
        // only the settings row is added. If it has an id, both are added.
        if (morningNews != null) {
            if (!TextUtils.isEmpty(morningNews.id)) {
                list.add(morningNews);
            }
            list.add(new NewMainStudioData.SettingsBean());
        }
        adapter.setList(list);
    }

    // Replaces the morning news item (type 22) or inserts it with a settings entry after the item of type 21
    private void insertMorningNews(final MorningNewsResp news) {
        int morningNewsIdx = -1;
        int toolsIdx = -1;
        // The loop does not break, so if several rows have type 21, the last one is used as the
        // anchor. For example, with the tools row at index 0, the news goes to 1 and the settings
        // row to 2.
        for (int i = 0; i < adapter.getData().size(); i++) {
            MultiItemEntity item = adapter.getItem(i);
            if (item.getItemType() == 21) {
                toolsIdx = i;
            } else if (item.getItemType() == 22) {
                morningNewsIdx = i;
            }
        }
        // An existing news row is swapped in place, and the settings row that was added along with
        // it is left alone. If there is neither a news row nor a tools row, nothing changes.
        if (morningNewsIdx != -1) {
            adapter.setData(morningNewsIdx, news);
        } else if (toolsIdx != -1) {
            adapter.addData(toolsIdx + 1, news);
            adapter.addData(toolsIdx + 2, new NewMainStudioData.SettingsBean());
        }
    }

    // Adds a settings entry (type 614) after the item of type 21 when none is present
    private void ensureSettingsEntry() {
        int startAddIdx = -1;
        // The first row of type 21 is the anchor. If no such row exists, nothing is added.
        for (int i = 0; i < adapter.getData().size(); i++) {
            MultiItemEntity item = adapter.getItem(i);
            if (item.getItemType() == 21) {
                startAddIdx = i;
                break;
            }
        }
        if (findItemIndex(614) == -1) {
            if (startAddIdx != -1) {
                adapter.addData(startAddIdx + 1, new NewMainStudioData.SettingsBean());
            }
        }
    }

    /**
     * Returns a data index (header views not counted), or -1 if no row has that type.
     */
    private int findItemIndex(int itemType) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            MultiItemEntity item = adapter.getItem(i);
            if (item.getItemType() == itemType) {
                return i;
            }
        }
        return -1;
    }

    private void loadPrivateCategories() {
        // Loading is guarded in the same way as the other page loaders. The page is not advanced
        // here, because the course request that follows still uses the current page.
        if (pageLoader.isLoading()) {
            return;
        }
        pageLoader.setLoading(true);
        RetrofitHelper.with(this)
                .get("api/v2/general/private-categories")
                .callback(new BaseResponseCallback<PrivateCategoriesResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                        emptyHook();
                        pageLoader.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        // After a failure load-more shows its retry state, and the next load-more
                        // call asks for the categories again.
                        adapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onSuccess(PrivateCategoriesResp resp) {
                        // With no categories there is no course header and nothing more to page,
                        // so load-more ends.
                        if (resp == null || resp.data == null || resp.data.isEmpty()) {
                            emptyHook();
                            pageLoader.setLoading(false);
                            adapter.getLoadMoreModule().setEnableLoadMore(true);
                            adapter.getLoadMoreModule().loadMoreEnd(false);
                            return;
                        }
                        addCourseHeader(resp);

                        // The flag must be cleared first, because loadPrivateCourses returns at
                        // once while loading is set.
                        pageLoader.setLoading(false);
                        loadPrivateCourses();
                    }
                }).start();
    }

    private void addCourseHeader(PrivateCategoriesResp resp) {
        NewMainStudioData.CourseHeaderBean header = new NewMainStudioData.CourseHeaderBean();
        header.category = resp.data;
        // A new header always starts on its first tab, so course page 1 loads the first category.
        header.selectedTabIndex = 0;

        adapter.addData(header);

    }

    private void loadPrivateCourses() {
        // A category switch clears this flag on purpose before calling, so it can start a new
        // request while an older one is still running.
        if (pageLoader.isLoading()) {
            return;
        }
        pageLoader.setLoading(true);

        int categoryId = -1;
        // Finds the course header and reads the id of its selected tab. If there is no header,
        // category -1 is sent. loadPrivateCategories only adds a header when the category list is
        // non-empty.
        for (MultiItemEntity item : adapter.getData()) {
            if (item.getItemType() == 613) {
                NewMainStudioData.CourseHeaderBean header = (NewMainStudioData.CourseHeaderBean) item;
                categoryId = header.category.get(header.selectedTabIndex).id;
                break;
            }
        }
        // Course paging starts two pages after the header content. Page 3 asks for course page 1,
        // page 4 for course page 2, and so on.
        final int page = pageLoader.getPage() - 2;
        // Each request takes its own sequence number. Any callback that no longer matches returns
        // before touching the spinner, the loading flag or the list, because a newer request owns
        // them.
        final int seq = ++courseRequestSeq;
        RetrofitHelper.with(this)
                .get("api/v2/general/private-courses")
                .param("category", categoryId)
                .param("page", page)
                .param("page_size", PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<NewMainCourseResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        if (seq != courseRequestSeq) {
                            return;
                        }
                        dismissLoading();
                        super.onFailure(result);
                        emptyHook();
                        pageLoader.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        adapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onSuccess(NewMainCourseResp resp) {
                        if (seq != courseRequestSeq) {
                            return;
                        }
                        emptyHook();
                        dismissLoading();
                        pageLoader.setLoading(false);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        // Only the first course page is cached.
                        if (page == 1) {
                            DiskObjectCache.writeObject(resp,
                                    DiskObjectCache.getCacheName(NewMainStudioFt.this.getClass(), "api/v2/general/private-courses"));
                        }

                        if (resp != null) {
                            appendCourses(resp);
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd(false);
                        }
                        // appendCourses reads the page before it is advanced, so this line must
                        // stay after it.
                        pageLoader.nextPage();
                    }
                }).start();
    }

    private void appendCourses(NewMainCourseResp resp) {
        if (resp.data != null && resp.data.size() > 0) {
            // This is the last data index before new rows are added, used below to rebind the row
            // that was last until now.
            int oldIndex = adapter.getData().size() - 1;
            // Course page 1 comes both after a new header and after a category switch. In the
            // second case the rows below the header hold the old category's courses and must be
            // replaced, not appended to.
            if (pageLoader.getPage() - 2 == 1) {
                // First course page replaces everything below the course header
                int headerIdx = findItemIndex(613);
                List<MultiItemEntity> items = adapter.getData();
                // When there is no header, or the header is the last row, there is nothing to
                // replace, so the page is simply appended.
                if (headerIdx == -1 || headerIdx == items.size() - 1) {
                    adapter.addData(resp.data);
                } else {
                    // Example: with the course header at data index 4 of 10 rows, oldSize is 5; a
                    // new page of 3 courses then changes 3 rows and removes 2, starting at data
                    // index 5 shifted by the header view count.
                    int oldSize = items.size() - 1 - headerIdx;
                    int newSize = resp.data.size();
                    // The data list is edited in place, so the adapter is not told about it. The
                    // range notifications below are what refresh the rows.
                    items.removeAll(items.subList(headerIdx + 1, items.size()));
                    items.addAll(resp.data);
                    // Notifications use adapter positions, so the header view count is added to
                    // the data index.
                    int start = headerIdx + 1 + adapter.getHeaderLayoutCount();
                    adapter.notifyItemRangeChanged(start, Math.min(oldSize, newSize));
                    if (oldSize > newSize) {
                        adapter.notifyItemRangeRemoved(start + newSize, oldSize - newSize);
                    } else if (newSize > oldSize) {
                        adapter.notifyItemRangeInserted(start + oldSize, newSize - oldSize);
                    }
                }

            } else {
                adapter.addData(resp.data);
            }
            // On later pages, the row that was last before this append is rebound if it is a
            // course row, because rows now follow it.
            if (oldIndex >= 0 && pageLoader.getPage() - 2 != 1 && adapter.getItem(oldIndex).getItemType() == 13) {
                adapter.refreshNotifyItemChanged(oldIndex);
            }
            // A page shorter than PagingState.PAGE_SIZE ends paging. A full page leaves load-more
            // ready for the next page.
            if (resp.data.size() < PagingState.PAGE_SIZE) {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            // A page with no courses ends paging.
            adapter.getLoadMoreModule().loadMoreEnd(false);
        }
    }

    private void loadHighDistributions() {
        // The retail list is a single request with fixed page 1, size 6 and type 1. It fills page
        // 2 of the screen and is not paged itself.
        if (pageLoader.isLoading()) {
            return;
        }
        pageLoader.setLoading(true);
        RetrofitHelper.with(this)
                .get("api/general/high-distributions")
                .param("page", 1)
                .param("page_size", 6)
                .param("type", 1)
                .callback(new BaseResponseCallback<MerchantListResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                        emptyHook();
                        pageLoader.setLoading(false);
                        // After a failure the page stays at 2, so the next load-more asks for the
                        // retail list again.
                        getBinding().refreshLayout.finishRefresh();
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        adapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onSuccess(MerchantListResp resp) {
                        pageLoader.setLoading(false);
                        emptyHook();
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        DiskObjectCache.writeObject(resp,
                                DiskObjectCache.getCacheName(NewMainStudioFt.this.getClass(), "api/general/high-distributions"));
                        // With no retail items, page 2 is skipped: the page moves to 3 and the
                        // categories are fetched at once in the same pass. The loading flag was
                        // already cleared above, so that call is not blocked.
                        if (resp == null || resp.data == null || resp.data.isEmpty()) {
                            pageLoader.nextPage();
                            loadPrivateCategories();
                            return;
                        } else {
                            addRetailItems(resp);
                            // The retail row is added as one item and load-more stays open. The
                            // next call then reaches the course branch.
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                        pageLoader.nextPage();
                    }
                }).start();
    }

    private void addRetailItems(MerchantListResp resp) {
        adapter.addData(new NewMainStudioData.RetailBean(resp.data));
    }

    private static boolean handleShareAction(int actionType) {

        // Always returns false, so the share dialog runs every action's own doAction.
        return false;
    }

    private void openMerchantDetail(MerchantListResp.MerchantBean merchant) {
        // Type 1 items open the lesson page by id. Any other item opens the course detail page
        // with a CourseBean filled from the merchant. If expertUser is null, the expert name is
        // left null.
        if (merchant.type == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("intent_data", merchant.id);
            navigateTo(LessonDetailActivity.class, bundle);
        } else {
            CourseListResp.CourseBean course = new CourseListResp.CourseBean();
            course.id = course.courseId = merchant.id;
            course.courseName = merchant.courseName;
            course.courseCover = merchant.courseCover;
            course.expertId = merchant.expertId;
            course.coursePrice = merchant.coursePrice;
            course.courseType = merchant.courseType;
            course.exPertName = merchant.expertUser != null ? merchant.expertUser.name : null;
            Bundle bundle = new Bundle();
            bundle.putSerializable("intent_data", course);
            navigateTo(CourseDetailActivity.class, bundle);
        }
    }

    /**
     * Opens the fund detail page with the given code and the name it should display.
     */
    private void openFundDetail(String code, String name) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(code, name));
        navigateTo(FundDetailActivity.class, bundle);
    }

    private void loadOptionsAndTools(final int toolId, final String title, final String fundCode, final String fundName, final String shareUrl) {
        // The options response is needed to build tool URLs, so it is requested only on the first
        // tap. If the request fails, nothing opens.
        if (options != null) {
            showToolPage(options, toolId, title, fundCode, fundName, shareUrl);
            return;
        }
        RetrofitHelper.with(this)
                .get("api/general/options")
                .showLoading()
                .callback(new BaseResponseCallback<OptionsResp>() {
                    @Override
                    public void onSuccess(OptionsResp resp) {
                        options = resp;
                        showToolPage(resp, toolId, title, fundCode, fundName, shareUrl);
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                    }
                }).start();
    }

    private void loadMorningNewsAndOpen() {
        // This uses the page loader's flag, so the tap is ignored while a page is loading, and
        // page loads are blocked until this request finishes.
        if (pageLoader.isLoading()) {
            return;
        }
        pageLoader.setLoading(true);

        UserInfoResp user = NiujiApp.getApp().getUserInfo();
        RetrofitHelper.with(this)
                .get("api/general/adviser/{id}/morning-news".replace("{id}",
                        String.valueOf(user != null && user.studio != null ? user.studio.url : 0)))
                .callback(new BaseResponseCallback<MorningNewsResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                        pageLoader.setLoading(false);
                    }

                    @Override
                    public void onSuccess(MorningNewsResp resp) {
                        pageLoader.setLoading(false);
                        // A response with no id counts as no news and shows a toast instead of
                        // opening the news screen.
                        if (resp == null || TextUtils.isEmpty(resp.id)) {
                            showToast("暂无早报");
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("intent_data", resp);
                        navigateTo(NewsActivity.class, bundle);
                    }
                }).start();
    }

    private void loadOptionsAndShare(final MerchantListResp.MerchantBean merchant) {
        // showShareDialog reads options.h5Url, so the dialog is only reached once options has been
        // loaded, here or earlier.
        if (options != null) {
            showShareDialog(merchant);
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
                    public void onSuccess(OptionsResp resp) {
                        options = resp;
                        showShareDialog(merchant);
                    }
                }).start();
    }

    private void showToolPage(OptionsResp resp, int toolId, String title, String fundCode, String fundName, String shareUrl) {
        Bundle bundle = new Bundle();
        // A toolId of -1 means a fund detail page for the given fund code and name. Any other id
        // opens the matching web tool inside the app's web view.
        if (toolId == -1) {
            bundle.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(fundCode, fundName));
            navigateTo(FundDetailActivity.class, bundle);
        } else {
            String url = FundToolUtils.getToolUrlByToolId(resp.h5Url, toolId);
            // Tool id 0 always gets the generic "工具" title. Other tools keep the title passed in.
            bundle.putString("title", toolId == 0 ? "工具" : title);
            bundle.putString("share_url", FundToolUtils.getToolShareUrl(resp.h5Url, FundToolUtils.getToolStringByToolId(toolId)));
            bundle.putString("tool_type", FundToolUtils.getToolStringByToolId(toolId));
            bundle.putString("url", url);
            navigateTo(X5WebActivity.class, bundle);
        }
    }

    private void showShareDialog(final MerchantListResp.MerchantBean merchant) {
        final List<IShareAction> actions = new ArrayList<>();
        String program;
        String url;
        UserInfoResp user = NiujiApp.getApp().getUserInfo();
        // Type 1 items share the open-class pages and others the course pages. For example, with
        // merchant id "42" and user id "7", the mini-program path becomes
        // "/pages/openDetail/openDetail?id=42&shareUserId=7".
        if (merchant.type == 1) {
            program = "/pages/openDetail/openDetail?id={courseId}&shareUserId={userId}"
                    .replace("{courseId}", merchant.id)
                    .replace("{userId}", NiujiApp.getApp().getNiujiUserId());
            url = options.h5Url + "/pages/openClass/index?id=" + merchant.id + "&share_user_id=" + NiujiApp.getApp().getNiujiUserId();

        } else {
            program = "/pages/courseDetail/courseDetail?id={courseId}&shareUserId={userId}"
                    .replace("{courseId}", merchant.id)
                    .replace("{userId}", NiujiApp.getApp().getNiujiUserId());
            url = options.h5Url + "/pages/courseMain/detail/detail?courseId=" + merchant.id + "&shareUserId=" + NiujiApp.getApp().getNiujiUserId();
        }
        // For user type 2 with a studio, the studio user id and the studio address are appended.
        // newUrl is used when it is not empty, otherwise url.
        if (NiujiApp.getApp().getUserType() == 2) {
            if (user != null && user.studio != null) {
                url = url + "&user_id=" + user.studio.userId + "&url=" + (TextUtils.isEmpty(user.studio.newUrl) ? user.studio.url : user.studio.newUrl);
            }
        }
        // The list order sets the order of the icons in the four-column grid below: session share,
        // circle share, Kwai, then TikTok.
        actions.add(new WxSessionShareAction(getActivity(), program, "YOUR_WX_MINI_PROGRAM_ID", merchant.courseName, merchant.courseDescription, merchant.courseCover));
        actions.add(new WxCircleShareAction(getActivity(), url, merchant.courseName, merchant.courseDescription, merchant.courseCover));
        actions.add(new KwaiShareAction(getActivity()));
        actions.add(new TikTokShareAction(getActivity()));

        final IShareAction.ShareClick shareClick = new IShareAction.ShareClick() {
            @Override
            public boolean onAction(int action) {
                return handleShareAction(action);
            }
        };

        DialogHelper.showBottomDialog(getActivity(),
                R.layout.dialog_share_merchant,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true,
                new DialogHelper.DialogInitializer() {
                    @Override
                    public void setAction(final Dialog dialog, View contentView) {
                        RecyclerView rvShare = contentView.findViewById(R.id.rv_share);
                        rvShare.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                        final ShareAdapter shareAdapter = new ShareAdapter();
                        shareAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                // The dialog is dismissed before the action runs, and the action
                                // runs only when shareClick does not claim it.
                                dialog.dismiss();
                                IShareAction action = shareAdapter.getItem(position);
                                if (!shareClick.onAction(action.getActionType())) {
                                    action.doAction();
                                }
                            }
                        });
                        rvShare.setAdapter(shareAdapter);
                        shareAdapter.setList(actions);

                    }
                });
    }

    private void requestPromotionUrl(final String codeId, final String relationId) {
        // The loading spinner stays up on success so that it covers the follow-up post. Each
        // failure branch here dismisses it itself.
        RetrofitHelper.with(this)
                .get("api/general/promotion-url")
                .showLoading().notDismissLoadingWhenSuccess()
                .param("code_id", codeId)
                .callback(new BaseResponseCallback<PromotionUrlResp>() {
                    @Override
                    public void onSuccess(PromotionUrlResp resp) {
                        if (resp != null && resp.data != null) {
                            // An empty promotion URL means the feature is switched off, and a
                            // missing data block is reported as a network error.
                            if (!TextUtils.isEmpty(resp.data.promotionUrl)) {
                                postOpenAccountAggregation(codeId, resp.data.promotionUrl, relationId);
                            } else {
                                dismissLoading();
                                showToast("功能已关闭，暂时无法跳转");
                            }
                        } else {
                            dismissLoading();
                            showToast(getString(R.string.network_net_error));
                        }
                    }
                }).start();
    }

    private void postOpenAccountAggregation(String codeId, final String url, String relationId) {
        // The aggregation is recorded with type 2 and the banner id as extra. The page opens
        // whether the post succeeds or fails.
        RetrofitHelper.with(this)
                .post("api/general/account-open-aggregations")
                .showLoading()
                .param("code_id", codeId)
                .param("type", 2)
                .param("extra", relationId)
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onFailure(BaseResult result) {
                        openWebPage(url);
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        openWebPage(url);
                    }
                }).start();
    }

    private void openWebPage(String url) {
        Bundle bundle = new Bundle();
        // The web page always gets the fixed title "开户", whatever the URL.
        bundle.putString("title", "开户");
        bundle.putString("url", url);

        navigateTo(X5WebActivity.class, bundle);
    }

    private void registerLiveEvent() {
        // Both studio edit events start the refresh layout's refresh, which runs the same
        // onRefresh path as a pull.
        LiveEventBus.get("event_on_studio_edit", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                getBinding().refreshLayout.autoRefresh();
            }
        });
        LiveEventBus.get("event_on_studio_setting_edit", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                getBinding().refreshLayout.autoRefresh();
            }
        });
    }

    private void checkAuthentication() {
        UserInfoResp user = NiujiApp.getApp().getUserInfo();
        // Users of type 1 or 2 are already authorized, so the tap does nothing. Type 3 users
        // cannot be authorized and get a toast.
        if (user != null && (user.type == 1 || user.type == 2)) {
            return;
        }

        if (user != null && user.type == 3) {
            showToast("您为公司运营人员，不可认证");
            return;
        }

        RetrofitHelper.with(this)
                .get("api/v2/general/expert-infos")
                .showLoading()
                .callback(new BaseResponseCallback<AuthResp>() {
                    @Override
                    public void onSuccess(AuthResp resp) {
                        if (resp != null) {
                            // Status 0 opens the result page. Status 2 reopens the company or
                            // personal form, chosen by the response type. Status 3 only reports
                            // that the user is already authorized. Any other status, or a null
                            // response, opens the main authorization screen.
                            if (resp.status == 0) {
                                navigateTo(AuthResultActivity.class);
                            } else if (resp.status == 2) {
                                if (resp.type == 2) {
                                    navigateTo(CompanyAuthActivity.class);
                                } else {
                                    navigateTo(PersonalAuthActivity.class);
                                }
                            } else if (resp.status == 3) {
                                showToast("您已认证");
                            } else {
                                navigateTo(AuthActivity.class);
                            }
                        } else {
                            navigateTo(AuthActivity.class);
                        }
                    }
                })
                .start();
    }

    /**
     * Handles clicks from the data-binding layout. An instance is set on the binding in
     * initListener.
     */
    public class AuthPresenter {

        public void goAuth(View v) {
            // A second quick tap is dropped, so only one authorization request starts.
            if (isDoubleClick()) {
                return;
            }
            checkAuthentication();
        }
    }
}
