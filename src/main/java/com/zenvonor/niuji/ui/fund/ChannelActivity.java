/*
 * Shows one channel's screen: a search header, an optional banner header, a studio block and a
 * paged course list in one multi-type RecyclerView. The channel read from the intent extra
 * supplies the title and the category id for every request. Loading runs banners and studios side
 * by side; once the studio request finishes, either way, the first course page loads, and
 * load-more then appends further pages. The shared PagingState holds the loading flag that keeps
 * studio and course requests from overlapping, the current page, and a generation used to drop
 * stale course replies. Pull-to-refresh resets the pager and runs the same sequence again.
 */
package com.zenvonor.niuji.ui.fund;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.ChannelBean;
import com.zenvonor.niuji.bean.response.ChannelStudioResp;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.bean.response.DiscoverResp;
import com.zenvonor.niuji.bean.response.MainBannerResp;
import com.zenvonor.niuji.bean.response.NewMainCourseResp;
import com.zenvonor.niuji.bean.response.PromotionUrlResp;
import com.zenvonor.niuji.databinding.AcChannelBinding;
import com.zenvonor.niuji.databinding.HeaderNewMainStudioBinding;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.listener.StateScrollListener;
import com.zenvonor.niuji.ui.adapter.ChannelAdapter;
import com.zenvonor.niuji.ui.adapter.MainBannerAdapter;
import com.zenvonor.niuji.ui.live.activity.LessonDetailActivity;
import com.zenvonor.niuji.ui.main.activity.MainActivity;
import com.zenvonor.niuji.ui.search.SearchActivity;
import com.zenvonor.niuji.ui.tools.activity.CourseDetailActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.AppVersionUtil;
import com.zenvonor.niuji.utils.ClickTracker;
import com.zenvonor.niuji.utils.PrivateFundUnlockManager;
import com.zenvonor.niuji.utils.ShareUtil;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.zenvonor.niuji.utils.PagingState;

/**
 * 发现Tab的频道列表页
 */
public class ChannelActivity extends BaseActivity<AcChannelBinding> {

    /**
     * Holds every list row: the studio block, the channel header marker and the course items, told
     * apart by item type.
     */
    private ChannelAdapter adapter;

    /**
     * Moves the top views and changes the title bar color as the list scrolls.
     */
    private StateScrollListener scrollListener;
    /**
     * Shared by loadStudios and loadCourses: its loading flag blocks a second request while one is
     * in flight, and its page and generation drive course paging.
     */
    private final PagingState pager = new PagingState();

    /**
     * Non-null only while a banner header is attached to the adapter. showBanners uses it to add
     * the header once and to remove it when no banners remain.
     */
    private HeaderNewMainStudioBinding headerBinding;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_channel;
    }


    @Override
    public void initView() {
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Without a channel, no request has an id to send, so the screen shows a toast and closes
        // at once.
        DiscoverResp.ChannelBean channel = getChannelFromIntent();
        if (channel == null) {
            showToast(getString(R.string.no_data));
            finish();
            return;
        }
        getBinding().topBar.setTitle(checkEmptyText(channel.name));

        // The loading dialog stays up until a course page succeeds, because dismissLoading is only
        // called in loadCourses' success path.
        showLoading();
        loadHeaderData();
    }

    @Override
    public void initObserver() {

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
        ImmersionBar.setTitleBar(this, getBinding().topBar);
        // The cast assumes the refresh layout's header is a MaterialHeader; any other header type
        // throws ClassCastException here.
        MaterialHeader header = (MaterialHeader) getBinding().refreshLayout.getRefreshHeader();
        header.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));

        // The dimension passed in is the scroll distance StateScrollListener works with for its
        // color and alpha changes.
        scrollListener = new StateScrollListener(getResources().getDimensionPixelSize(R.dimen.channel_alpha_scroll_distance)) {
            // Running sum of vertical scroll since the last reset. Scrolling down 120px and then
            // up 20px leaves 100, so the top views sit at y = -100.
            private int totalDy;

            @Override
            public void changeColor(boolean isWhite) {
                getBinding().topBar.setBackgroundColor(ContextCompat.getColor(ChannelActivity.this, isWhite ? R.color.app_color_white : R.color.transparent));
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                totalDy += dy;
                // Shifts the background views up by the same amount the content has scrolled, so
                // they appear to scroll with the list.
                getBinding().topView.setY(-totalDy);
                getBinding().topImage.setY(-totalDy);
                // Called after the views are moved so the base listener can still work out its
                // color and alpha changes from the same dy.
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void reset() {
                // Clears the offset as well as the base state, so later scrolling is measured from
                // zero again with the views back at y = 0.
                super.reset();
                totalDy = 0;
                getBinding().topView.setY(0);
                getBinding().topImage.setY(0);
            }

            @Override
            public void setAlpha(float alpha) {
                // Only topView fades; topImage just moves.
                getBinding().topView.setAlpha(alpha);
            }
        };
        getBinding().commonList.addOnScrollListener(scrollListener);

        int vcMargin = getResources().getDimensionPixelSize(R.dimen.new_course_sub_category_margin);
        int hcMargin = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        // Adds spacing by view type: 602 and 603 rows get side margins and a top margin, and type
        // 13 course rows get side margins only.
        getBinding().commonList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                // getChildAdapterPosition returns -1 (NO_POSITION) for a view whose position is
                // not known, such as one being removed. The check keeps getItemViewType from being
                // asked about it.
                if (pos >= 0) {
                    int type = parent.getAdapter().getItemViewType(pos);
                    switch (type) {
                        case 602:
                        case 603: {
                            outRect.left = outRect.right = hcMargin;
                            outRect.top = vcMargin;
                        }
                        break;
                        case 13: {    // 水平方向要加外边距
                            outRect.left = outRect.right = hcMargin;
                        }
                    }
                }
            }
        });

        adapter = new ChannelAdapter(null);
        adapter.setChannelListener(new ChannelAdapter.StudioClickListener() {
            @Override
            public void onStudioClick(DiscoverResp.StudioInfoBean studioBo) {
                Bundle bundle = new Bundle();
                // Passes the studio's user id and url to the unlock manager, which decides what
                // happens next.
                PrivateFundUnlockManager.getInstance().checkPrivateFundSetting(ChannelActivity.this, studioBo.userId, studioBo.url);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MultiItemEntity item = ChannelActivity.this.adapter.getItem(position);
                // Only course rows (type 13) react to a row click; the cast to CourseInfo depends
                // on that type.
                switch (item.getItemType()) {
                    case 13: {
                        NewMainCourseResp.CourseInfo course = (NewMainCourseResp.CourseInfo) item;
                        // Type 1 courses open the lesson page with just their id. Other types get
                        // a CourseBean built from the course, with both id and courseId set to
                        // course.id, and open the course detail page as a non-studio course.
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
                    break;
                }
            }
        }, true);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MultiItemEntity item = ChannelActivity.this.adapter.getItem(position);
                switch (item.getItemType()) {
                    // A tap on a child view in a 603 row opens MainActivity on the category tab,
                    // passing this channel's id.
                    case 603: {
                        Bundle bundle = new Bundle();
                        bundle.putInt("intent_data", getChannelFromIntent().id);
                        bundle.putInt("main_action", MainActivity.ACTION_TAB_CATEGORY);
                        navigateTo(MainActivity.class, bundle);
                    }
                }
            }
        }, true);
        getBinding().commonList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().commonList.setAdapter(adapter);

        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Turns load-more off so a page request cannot start while the pager is reset and
                // the list reloads. The next course response, success or failure, turns it back
                // on.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                pager.reset();
                loadHeaderData();
            }
        });
        // When the first page does not fill the screen, load-more does not fire on its own.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadCourses();
            }
        });

        // The search header is inflated with the list's parent for layout params but is not
        // attached. addHeaderView then adds it to the adapter, so it is added before any banner
        // header that showBanners adds later.
        View headerView = getLayoutInflater().inflate(R.layout.header_channel, (ViewGroup) getBinding().commonList.getParent(), false);
        View searchView = headerView.findViewById(R.id.tv_search);
        searchView.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(SearchActivity.class);
            }
        }));
        adapter.addHeaderView(headerView);
    }

    /**
     * Returns null when the extra is missing. initData finishes the screen in that case, before
     * any request is made.
     */
    private DiscoverResp.ChannelBean getChannelFromIntent() {
        return (DiscoverResp.ChannelBean) getIntent().getSerializableExtra("intent_data");
    }

    /**
     * Scans the adapter data from the start and returns the index of the first item with the given
     * type, or -1 if none matches or the list is empty.
     */
    private int findPositionByType(int type) {
        for (int i = 0; i < adapter.getData().size(); ++i) {
            if (adapter.getItem(i).getItemType() == type) {
                return i;
            }
        }

        return -1;
    }

    private void loadHeaderData() {
        // When the saved options name the current app version as the review version, banners are
        // not requested and any banner header is removed through showBanners(null).
        if (ShareUtil.INSTANCE.getOptions() != null
                && AppVersionUtil.getVersionName(NiujiApp.getApp()).equals(ShareUtil.INSTANCE.getOptions().reviewVersionAndroid)) {
            showBanners(null);
        } else {
            requestBanners();
        }
        // Studios load whatever happens to banners. The two requests are independent, so either
        // reply may arrive first.
        loadStudios();
    }

    private void loadStudios() {
        // Returns without a request while the pager reports one in flight.
        if (pager.isLoading()) {
            return;
        }

        // Set before the request and cleared in both callbacks before loadCourses runs. Without
        // clearing it first, loadCourses' own guard would return and no courses would load.
        pager.setLoading(true);

        RetrofitHelper.with(this)
                .get("api/v2/general/studios-sift")
                .param("category_id", getChannelFromIntent().id)
                .callback(new BaseResponseCallback<ChannelStudioResp>() {

                    @Override
                    public void onSuccess(ChannelStudioResp response) {
                        showStudios(response);

                        pager.setLoading(false);

                        loadCourses();
                    }

                    @Override
                    public void onFailure(BaseResult errorResult) {
                        // A failed studio request is handled like an empty one: the list is
                        // cleared and courses still load.
                        showStudios(null);

                        pager.setLoading(false);

                        loadCourses();
                    }
                })
                .start();
    }

    /**
     * setList replaces all adapter data, so this is the step that clears the old courses on a
     * refresh. loadCourses then appends to it with addData.
     */
    private void showStudios(ChannelStudioResp response) {
        // 默认没有数据
        if (null == response || null == response.data || response.data.isEmpty()) {
            adapter.setList(null);
            return;
        }

        // All studios are wrapped in one StudioBean, so they take up a single list item.
        ChannelBean.StudioBean bean = new ChannelBean.StudioBean();
        bean.data = response.data;

        List data = new ArrayList<>();
        data.add(bean);
        adapter.setList(data);
    }


    private void requestBanners() {
        RetrofitHelper.with(this)
                .get("api/general/banners")
                .param("filter[id]", 10)
                .callback(new BaseResponseCallback<MainBannerResp>() {
                    @Override
                    public void onSuccess(MainBannerResp response) {
                        showBanners(response);
                    }

                    @Override
                    public void onFailure(BaseResult errorResult) {
                    }
                })
                .start();
    }

    private void showBanners(MainBannerResp response) {
        // 默认没有数据
        if (null == response || null == response.data || response.data.isEmpty()) {
            // Removes the header only when one exists, then clears the binding so a later
            // non-empty reply inflates a fresh one.
            if (headerBinding != null) {
                adapter.removeHeaderView(headerBinding.getRoot());
                headerBinding = null;
            }
            return;
        }

        // The header is created once and reused on later refreshes; only its banner adapter is
        // replaced.
        if (headerBinding == null) {
            headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.header_new_main_studio,
                    (ViewGroup) getBinding().commonList.getParent(), false);
            adapter.addHeaderView(headerBinding.getRoot());
        }

        List<MainBannerResp.BannerBean> data = new ArrayList<>();
        // At most the first five banners are shown: eight banners show the first five, three show
        // all three.
        if (response.data.size() > 5) {
            for (int i = 0; i < 5; i++) {
                data.add(response.data.get(i));
            }
        } else {
            data.addAll(response.data);
        }

        // 广告条浏览上传
        for (MainBannerResp.BannerBean bo : data) {
            // Records a view for each banner shown, then sends all of them in one upload.
            ClickTracker.getInstance().addBrowse(2, String.valueOf(bo.id), 1);
        }
        ClickTracker.getInstance().uploadClues();

        BannerAdapter<MainBannerResp.BannerBean, MainBannerAdapter.BannerViewHolder> mainBannerAdapter = new MainBannerAdapter(data);
        mainBannerAdapter.setOnBannerListener(new OnBannerListener<MainBannerResp.BannerBean>() {
            @Override
            public void OnBannerClick(MainBannerResp.BannerBean bo, int position) {
                // The "default" image marks a placeholder banner, which does nothing when tapped.
                if ("default".equals(bo.img)) return;    // 默认banner

                // 广告条点击上传
                ClickTracker.getInstance().addClick(2, String.valueOf(bo.id), 1);

                // 1：url 2：基金经理 3：产品 4：开户
                if (bo.type == 1 && null != bo.url && bo.url.startsWith("http")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", bo.name);
                    bundle.putString("url", bo.url);

                    navigateTo(X5WebActivity.class, bundle);
                } else if (bo.type == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_data", bo.url);

                    navigateTo(FundManagerDetailActivity.class, bundle);
                } else if (bo.type == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo(bo.url, "基金详情"));

                    navigateTo(FundDetailActivity.class, bundle);
                } else if (bo.type == 4) {
                    loadPromotionUrl(bo.url, String.valueOf(bo.id));
                }
            }
        });

        headerBinding.banner.setAdapter(mainBannerAdapter);

        // The indicator is decided by the full response size, not the trimmed list. Two or more
        // banners show it and one banner hides it.
        if (response.data.size() > 1) {
            headerBinding.indicator.setVisibility(View.VISIBLE);
            headerBinding.banner.setIndicator(headerBinding.indicator, false);
        } else {
            headerBinding.indicator.setVisibility(View.GONE);
        }
    }

    private void loadCourses() {
        if (pager.isLoading()) {
            return;
        }

        pager.setLoading(true);
        // The generation is captured now so the callbacks can tell whether a reset has happened
        // since the request was sent.
        final int generation = pager.getGeneration();

        RetrofitHelper.with(this)
                .get("api/v2/general/private-courses")
                .param("category", getChannelFromIntent().id)
                .param("page", pager.getPage())
                .param("page_size", pager.PAGE_SIZE)
                .callback(new BaseResponseCallback<NewMainCourseResp>() {
                    @Override
                    public void onFailure(BaseResult errorResult) {
                        // A reply from an older generation is ignored completely, with no change
                        // to the pager or the list.
                        if (generation != pager.getGeneration()) {
                            return;
                        }
                        super.onFailure(errorResult);
                        pager.setLoading(false);

                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        // On the first page, a failure just stops the refresh spinner. On later
                        // pages it marks load-more as failed so the footer can retry.
                        if (pager.isFirstPage()) {
                            getBinding().refreshLayout.finishRefresh();
                        } else {
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(NewMainCourseResp response) {
                        if (generation != pager.getGeneration()) {
                            return;
                        }
                        dismissLoading();

                        pager.setLoading(false);

                        if (pager.isFirstPage()) {
                            getBinding().refreshLayout.finishRefresh();
                        }

                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        // With a null body, only the first page gets a load-more end, and that end
                        // keeps its footer visible.
                        if (null != response) {
                            showCourses(response);

                            // The page advances only after showCourses, so showCourses still sees
                            // the first page as the first page.
                            pager.nextPage();
                        } else {
                            if (pager.isFirstPage()) {
                                adapter.getLoadMoreModule().loadMoreEnd(false);
                            }
                        }
                    }
                })
                .start();
    }

    /**
     * With no items, load-more ends. On the first page the end footer is hidden, because
     * loadMoreEnd gets true.
     */
    private void showCourses(NewMainCourseResp response) {
        if (null == response.data || response.data.size() <= 0) {
            adapter.getLoadMoreModule().loadMoreEnd(pager.isFirstPage());
            return;
        }

        if (!pager.isFirstPage()) { // 非首页数据
            adapter.addData(response.data);
            // A short page means no more data: if PAGE_SIZE were 10, a page of 7 would end
            // load-more, while a full page of 10 leaves it able to load again.
            if (response.data.size() < pager.PAGE_SIZE) {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
            return;
        }
        List data = new ArrayList<>(response.data);
        // The first page gets a ChannelHeaderBean row in front of its courses. Both are appended
        // after the studio item that showStudios set.
        data.add(0, new ChannelBean.ChannelHeaderBean());
        adapter.addData(data);
        if (response.data.size() < pager.PAGE_SIZE) {
            adapter.getLoadMoreModule().loadMoreEnd(true);
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * The loading dialog stays up after success so it carries over into submitAccountOpenRequest.
     * Each other path dismisses it itself, and a failure goes to the base callback.
     */
    private void loadPromotionUrl(String codeId, String id) {
        RetrofitHelper.with(this)
                .get("api/general/promotion-url")
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .param("code_id", codeId)
                .callback(new BaseResponseCallback<PromotionUrlResp>() {
                    @Override
                    public void onSuccess(PromotionUrlResp response) {
                        if (null != response && null != response.data) {
                            // An empty promotion url means the feature is switched off, and the
                            // toast says so; a reply without data falls through to the network
                            // error toast.
                            if (!TextUtils.isEmpty(response.data.promotionUrl)) {
                                submitAccountOpenRequest(codeId, response.data.promotionUrl, id);
                                return;
                            } else {
                                dismissLoading();
                                showToast("功能已关闭，暂时无法跳转");
                                return;
                            }
                        }

                        dismissLoading();
                        showToast(getString(R.string.network_net_error));
                    }

                })
                .start();
    }

    /**
     * Records the account-open action with type 2 and the banner id as extra, then opens the
     * promotion page whether or not the record succeeded.
     */
    private void submitAccountOpenRequest(String codeId, String promotionUrl, String id) {
        RetrofitHelper.with(this)
                .post("api/general/account-open-aggregations")
                .showLoading()
                .param("code_id", codeId)
                .param("type", 2)
                .param("extra", id)
                .callback(new BaseResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        openAccountWeb(promotionUrl);
                    }

                    @Override
                    public void onFailure(BaseResult errorResult) {
                        openAccountWeb(promotionUrl);
                    }

                })
                .start();
    }

    private void openAccountWeb(String promotionUrl) {
        // Opens the given url in the in-app web view under a fixed title.
        Bundle bundle = new Bundle();
        bundle.putString("title", "开户");
        bundle.putString("url", promotionUrl);

        navigateTo(X5WebActivity.class, bundle);
    }

}
