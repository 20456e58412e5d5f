/*
 * Course hub screen: a banner carousel above a tab strip whose tabs, each a CourseFt page, come
 * from the server's course configuration for the current user type. initData shows a single
 * placeholder banner and requests the tab configuration. Once tabs exist, pull-to-refresh and tab
 * switches post DrawRefreshEvent messages on "event_on_draw_refresh" for the course pages, and a
 * refresh also loads the server banners until they succeed once. Events on the same channel start
 * or stop the refresh spinner, and a course purchase event triggers a new refresh. Banner clicks
 * route by type to a web page, fund screens, or a promotion-URL then account-open sequence.
 */
package com.zenvonor.niuji.ui.course.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.CourseTabBean;
import com.zenvonor.niuji.bean.common.DrawRefreshEvent;
import com.zenvonor.niuji.bean.response.CourseDetailResp;
import com.zenvonor.niuji.bean.response.CourseTypeResp;
import com.zenvonor.niuji.bean.response.MainBannerResp;
import com.zenvonor.niuji.bean.response.PromotionUrlResp;
import com.zenvonor.niuji.databinding.AcCourseBinding;
import com.zenvonor.niuji.ui.adapter.MainBannerAdapter;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.course.fragment.CourseFt;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.ui.fund.FundManagerDetailActivity;
import com.zenvonor.niuji.ui.search.SearchActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;
import com.zenvonor.niuji.utils.ClickTracker;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程顶部
 */

public class CourseActivity extends BaseActivity<AcCourseBinding> {
    /**
     * Values for this extra are the TYPE_ constants; getCourseType falls back to TYPE_NORMAL when
     * it is absent.
     */
    public static final String EXTRA_COURSE_TYPE = "course_type";
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_VIP = 1;
    public static final int TYPE_OTHER = 2;
    /**
     * Set only on a successful banner response, so later refreshes skip the request; a failure
     * leaves it false and the next refresh retries.
     */
    private boolean bannersLoaded;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_course;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The placeholder is shown until a refresh loads real banners, and showBanners falls back
        // to it on an empty list.
        showDefaultBanner();//初始化显示默认
        requestCourseConfigs();
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        // User type 1 gets the search icon and a red refresh color; every other type gets
        // colorAccent and no icon.
        if (NiujiApp.getApp().getUserType() == 1)
            getBinding().topBar.setRightImageVisible(true).setRightImageClick(v -> navigateTo(SearchActivity.class));
        else getBinding().topBar.setRightImageVisible(false);
        MaterialHeader header = (MaterialHeader) getBinding().refreshLayout.getRefreshHeader();
        header.setColorSchemeColors(ContextCompat.getColor(this, NiujiApp.getApp().getUserType() == 1
                ? R.color.color_red : R.color.colorAccent));
        // Keeps two pages on each side of the current tab alive, so their fragments are not
        // rebuilt when switching.
        getBinding().viewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // Both observers are bound to this activity's lifecycle and stop delivering when it is
        // destroyed.
        LiveEventBus.get("event_on_draw_refresh", DrawRefreshEvent.class)
                       .observe(this, this::onDrawRefresh);
        LiveEventBus.get("event_on_course_bought", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // autoRefresh runs the refresh listener installed in showCourseTabs, which
                // notifies the current tab and retries banners; before tabs are shown no listener
                // is set.
                getBinding().refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void initObserver() {

    }

    private void requestBanners() {
        if (bannersLoaded) return;
        // Filter id 4 selects the banner set for this screen; the result is shown only on success.
        RetrofitHelper.with(this).get("api/general/banners")
                .param("filter[id]", 4)
                .callback(new BaseResponseCallback<MainBannerResp>() {
                    @Override
                    public void onSuccess(MainBannerResp result) {
                        bannersLoaded = true;
                        showBanners(result);
                    }

                    @Override
                    public void onFailure(BaseResult result) {

                    }
                }).start();
    }

    private int getCourseType() {
        return getIntent().getIntExtra(EXTRA_COURSE_TYPE, TYPE_NORMAL);
    }

    /**
     * 请求推广链接
     */
    private void requestPromotionUrl(String codeId, String extra) {
        // First of two chained requests: notDismissLoadingWhenSuccess keeps the loading indicator
        // up into requestAccountOpen, so each early return here must call dismissLoading itself.
        RetrofitHelper.with(this).get("api/general/promotion-url")
                .showLoading()
                .notDismissLoadingWhenSuccess()
                .param("code_id", codeId)
                .callback(new BaseResponseCallback<PromotionUrlResp>() {
                    @Override
                    public void onSuccess(PromotionUrlResp result) {
                        if (result == null || result.data == null) {
                            CourseActivity.this.dismissLoading();
                            showToast(getString(R.string.network_net_error));
                            return;
                        }
                        if (!TextUtils.isEmpty(result.data.promotionUrl)) {
                            // A non-empty promotion URL moves on to the account-open record; an
                            // empty one means the feature is off.
                            requestAccountOpen(codeId, result.data.promotionUrl, extra);
                        } else {
                            CourseActivity.this.dismissLoading();
                            showToast("功能已关闭，暂时无法跳转");
                        }
                    }
                }).start();
    }


    /**
     * The web page opens whether the post succeeds or fails, so the record is never required for
     * navigation; extra carries the banner id.
     */
    private void requestAccountOpen(String codeId, String promotionUrl, String extra) {
        RetrofitHelper.with(this).post("api/general/account-open-aggregations")
                .showLoading()
                .param("code_id", codeId)
                .param("type", 2)
                .param("extra", extra)
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        openAccountWeb(promotionUrl);
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        openAccountWeb(promotionUrl);
                    }
                }).start();
    }

    private void requestCourseConfigs() {
        RetrofitHelper.with(this).get("api/general/course-configs")
                .param("type", NiujiApp.getApp().getUserType() == 1 ? 1 : 0)
                .showLoading()
                .callback(new BaseResponseCallback<CourseTypeResp>() {
                    @Override
                    public void onSuccess(CourseTypeResp resp) {
                        // A null or empty configuration builds no tabs and installs no refresh
                        // listener.
                        if (resp != null && resp.data != null && !resp.data.isEmpty())
                            showCourseTabs(resp);
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        // Defers to the base callback's failure handling.
                        super.onFailure(result);
                    }
                }).start();
    }

    private void openAccountWeb(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "开户");
        bundle.putString("url", url);
        navigateTo(X5WebActivity.class, bundle);
    }

    private void showBanners(MainBannerResp bannerResp) {
        // No banners from the server reverts to the placeholder and hides the indicator.
        if (bannerResp.data == null || bannerResp.data.isEmpty()) {
            showDefaultBanner();
            return;
        }

        List<MainBannerResp.BannerBean> beans = new ArrayList<>();
        // At most five banners are shown; e.g. 7 from the server gives indices 0 to 4.
        if (bannerResp.data.size() > 5) {
            for (int i = 0; i < 5; i++) {
                beans.add(bannerResp.data.get(i));
            }
        } else
            beans.addAll(bannerResp.data);
        for (MainBannerResp.BannerBean bannerBean : beans) {
            // Each displayed banner is recorded as viewed, then all recorded views are uploaded in
            // one call.
            ClickTracker.getInstance().addBrowse(2, String.valueOf(bannerBean.id), 1);
        }
        ClickTracker.getInstance().uploadClues();
        MainBannerAdapter adapter = new MainBannerAdapter(beans);
        adapter.setOnBannerListener(new OnBannerListener<MainBannerResp.BannerBean>() {
            @Override
            public void OnBannerClick(MainBannerResp.BannerBean data, int position) {
                // A banner whose image is "default" ignores clicks and records nothing.
                if ("default".equals(data.img)) {
                    return;
                }
                ClickTracker.getInstance().addClick(2, String.valueOf(data.id), 1);
                // Type 1 opens url in the web view only when it starts with "http"; type 2 and 3
                // pass url as an id to the fund screens; type 4 treats url as a promotion code id
                // with the banner id as extra.
                if (data.type == 1 && data.url != null && data.url.startsWith("http")) {
                    Bundle extra = new Bundle();
                    extra.putString("title", data.name);
                    extra.putString("url", data.url);
                    navigateTo(X5WebActivity.class, extra);
                } else if (data.type == 2) {
                    Bundle extra = new Bundle();
                    extra.putString("intent_data", data.url);
                    navigateTo(FundManagerDetailActivity.class, extra);
                } else if (data.type == 3) {
                    Bundle extra = new Bundle();
                    extra.putParcelable("intent_data",
                            new FundDetailActivity.SimpleFundInfo(data.url, "基金详情"));
                    navigateTo(FundDetailActivity.class, extra);
                } else if (data.type == 4) {
                    requestPromotionUrl(data.url, String.valueOf(data.id));
                }
            }
        });
        getBinding().banner.setAdapter(adapter);

        // Counts the full response list, not the truncated one; e.g. 7 server banners show the
        // indicator even though 5 are displayed.
        if (bannerResp.data.size() > 1) {
            getBinding().indicator.setVisibility(View.VISIBLE);
            getBinding().banner.setIndicator(getBinding().indicator, false);
        } else getBinding().indicator.setVisibility(View.GONE);
    }

    /**
     * The "default_course" marker is the image key for the adapter's placeholder.
     */
    private void showDefaultBanner() {
        List<MainBannerResp.BannerBean> beans = new ArrayList<>();
        MainBannerResp.BannerBean bean = new MainBannerResp.BannerBean();
        bean.img = "default_course";
        beans.add(bean);
        MainBannerAdapter adapter = new MainBannerAdapter(beans);
        getBinding().banner.setAdapter(adapter);
        getBinding().indicator.setVisibility(View.GONE);
    }


    private void showCourseTabs(CourseTypeResp resp) {
        getBinding().tabLayout.setVisibility(View.VISIBLE);
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        // titles, fragments and tabBeans are filled in the same order, so a pager position indexes
        // all three.
        String[] titles = new String[resp.data.size()];
        ArrayList<CourseTabBean> tabBeans = new ArrayList<>();
        int i = 0;
        for (CourseTypeResp.CourseTabBean course : resp.data) {
            // Each tab page is built from the tab id alone, with no label filter.
            fragments.add(CourseFt.newInstance(course.id, (CourseDetailResp.LabelsBean) null));
            titles[i] = CourseActivity.this.checkEmptyText(course.name);
            tabBeans.add(new CourseTabBean(course.name, course.id));
            i++;
        }

        // Up to four tabs get equal spacing, 90 width and 10 padding; five or more get width -1
        // and 20 padding.
        getBinding().tabLayout.setTabSpaceEqual(tabBeans.size() <= 4);
        getBinding().tabLayout.setTabPadding(tabBeans.size() <= 4 ? 10 : 20);
        getBinding().tabLayout.setTabWidth(tabBeans.size() <= 4 ? 90 : -1);
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager(), fragments, titles);
        getBinding().viewPager.setAdapter(adapter);
        getBinding().tabLayout.setViewPager(getBinding().viewPager);
        getBinding().tabLayout.setIndicatorColor(ContextCompat.getColor(this,
                NiujiApp.getApp().getUserType() == 1 ? R.color.color_red : R.color.colorAccent));
        getBinding().tabLayout.setTextSelectColor(ContextCompat.getColor(this,
                NiujiApp.getApp().getUserType() != 1 ? R.color.colorAccent : R.color.color_red));
        getBinding().viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Switching tabs stops the spinner and tells pages, via the new tab's id, that any
                // refresh in progress is cancelled.
                getBinding().refreshLayout.finishRefresh();
                LiveEventBus.get("event_on_draw_refresh", DrawRefreshEvent.class)
                        .post(new DrawRefreshEvent(DrawRefreshEvent.STATE_ON_REFRESH_CANCEL, tabBeans.get(position).getType()));
            }
        });
        // Refresh notifies the currently shown tab by its id and also requests banners, which is a
        // no-op once loaded.
        getBinding().refreshLayout.setOnRefreshListener(refreshLayout -> {
            LiveEventBus.get("event_on_draw_refresh", DrawRefreshEvent.class)
                    .post(new DrawRefreshEvent(DrawRefreshEvent.STATE_ON_REFRESH_START,
                            tabBeans.get(getBinding().viewPager.getCurrentItem()).getType()));
            requestBanners();
        });
    }

    /**
     * 处理课程tab页下拉刷新结果
     */
    private void onDrawRefresh(DrawRefreshEvent event) {
        // FIRST_START stops any running refresh before autoRefresh, so a fresh refresh starts and
        // the listener runs again; COMPLETE only stops the spinner, and other states are ignored.
        if (event == null) return;
        switch (event.getState()) {
            case DrawRefreshEvent.STATE_ON_REFRESH_FIRST_START:
                if (getBinding().refreshLayout.isRefreshing())
                    getBinding().refreshLayout.finishRefresh();
                getBinding().refreshLayout.autoRefresh();
                break;
            case DrawRefreshEvent.STATE_ON_REFRESH_COMPLETE:
                getBinding().refreshLayout.finishRefresh();
                break;
            default:
                break;
        }
    }
}
