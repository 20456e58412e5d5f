/*
 * Shows a paged course list beside a collapsible category panel, a horizontal multi-select
 * sub-category strip, and sort, price and course-type filter labels. Categories load first.
 * onCategoriesLoaded then selects a category, and its select-changed listener or restoreSelection
 * starts loadCourses; each successful page advances the shared PagingState so load-more fetches
 * the next one. Filters travel over LiveEventBus: postFilterEvent sends the current filter out
 * tagged with this class's simple name, and the observer in registerLiveEvent ignores that tag and
 * adopts only replies from elsewhere. Reloads from the observers, listeners and pull-to-refresh
 * call pageHelper.reset() before loadCourses, so the new request supersedes any reply still in
 * flight. Two public static fields carry a pending category and an open-class start into the
 * fragment, and each is cleared once used.
 */
package com.zenvonor.niuji.ui.main.fragment;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.banzhi.emptylibrary.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.bean.common.SearchTypeBean;
import com.zenvonor.niuji.bean.response.CourseCategoryResp;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.bean.response.NewCourseListResp;
import com.zenvonor.niuji.broadcast.event.CourseFilterEvent;
import com.zenvonor.niuji.databinding.FtNewCourseBinding;
import com.zenvonor.niuji.ui.adapter.CourseCategoryAdapter;
import com.zenvonor.niuji.ui.adapter.CourseSubCategoryAdapter;
import com.zenvonor.niuji.ui.adapter.NewCourseAdapter;
import com.zenvonor.niuji.ui.adapter.base.BaseMultiSelectQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.BaseSelectQuickAdapter;
import com.zenvonor.niuji.ui.live.activity.LessonDetailActivity;
import com.zenvonor.niuji.ui.search.SearchActivity;
import com.zenvonor.niuji.ui.tools.activity.CourseDetailActivity;
import com.zenvonor.niuji.utils.EmptyViewHelper;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.zenvonor.niuji.utils.PagingState;

public class NewCourseFt extends BaseFragment<FtNewCourseBinding> {

    /**
     * Id of a category or sub-category to select when categories arrive or when the
     * switch-to-category event fires; 0 means none. While it is non-zero the category
     * select-changed listener skips its own course load, and restoreSelection sets it back to 0 on
     * a match.
     */
    public static int selectedCategoryId;
    /**
     * Read once in initView: when true the fragment starts with course type 2 as its filter, and
     * the flag is reset to false so later creations start unfiltered.
     */
    public static boolean openFromOpenClass;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .navigationBarColor(android.R.color.white)
                .navigationBarDarkIcon(true)
                .statusBarColor(R.color.status_bar_color)
                .statusBarDarkFont(true, .2f)
                .flymeOSStatusBarFontColor(R.color.status_bar_font_color)
                .init();
    }

    @Override
    public boolean useDataBinding() { return true; }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * Click targets for the layout; an instance is set as the binding's presenter in initListener.
     */
    public class ClickHandler {
        /**
         * Unlike the other handlers, this one has no isDoubleClick guard.
         */
        public void toggleMenu(View v) {
            toggleCategoryPanel();
        }

        public void clearInput(View view) {
            if (isDoubleClick()) {
                return;
            }

            // Only empties the search box; the course list is not reloaded from here.
            getBinding().etSearch.setText("");
        }

        public void goSearch(View v) {
            if (isDoubleClick()) {return;}

            Bundle bundle = new Bundle();
            // SearchActivity receives the course search type under the "intent_data" key.
            bundle.putInt("intent_data", SearchTypeBean.TYPE_COURSE);
            navigateTo(SearchActivity.class, bundle);
        }

        public void showSort(View view) {
            if (isDoubleClick()) {return;}
            // The three filter handlers only post a request; the chosen filter comes back through
            // the observer in registerLiveEvent, which reloads the list.
            postFilterEvent(CourseFilterEvent.FILTER_TYPE_SORT);
        }

        public void showPrice(View view) {
            if (isDoubleClick()) {return;}
            postFilterEvent(CourseFilterEvent.FILTER_TYPE_PRICE);
        }

        public void showType(View view) {
            if (isDoubleClick()) {return;}

            postFilterEvent(CourseFilterEvent.FILTER_TYPE_COURSE_TYPE);
        }
    }

    /**
     * Uses rvCategory's visibility as the panel's open or closed state, and animates its width
     * between 0 and new_course_category_width over 150 ms while swapping the toggle icon to match.
     */
    private void toggleCategoryPanel() {
        // 左侧分类
        if (getBinding().rvCategory.getVisibility() == View.VISIBLE) {
            getBinding().ivToggle.setImageResource(R.drawable.ic_toggle_sort);
            ViewAnimator.animate(getBinding().rvCategory)
                    .width(getResources().getDimensionPixelSize(R.dimen.new_course_category_width), 0)
                    .duration(150)
                    .onStop(new AnimationListener.Stop() {
                        @Override
                        public void onStop() {
                            // Collapsing hides the view only after the width reaches 0, so the
                            // shrink stays on screen. GONE then marks the panel as closed for the
                            // next toggle and for postFilterEvent.
                            getBinding().rvCategory.setVisibility(View.GONE);
                        }
                    })
                    .start();
        }
        else {
            getBinding().ivToggle.setImageResource(R.drawable.ic_toggle_sort_hide);
            ViewAnimator.animate(getBinding().rvCategory)
                    .width(0, getResources().getDimensionPixelSize(R.dimen.new_course_category_width))
                    .duration(150)
                    .onStart(new AnimationListener.Start() {
                        @Override
                        public void onStart() {
                            // Expanding makes the view visible as the animation starts, so the
                            // growing width is seen from 0.
                            getBinding().rvCategory.setVisibility(View.VISIBLE);
                        }
                    })
                    .start();
        }
    }

    /**
     * Holds the page number, in-flight flag and generation shared by every course request. reset()
     * goes back to the first page and changes the generation that replies are checked against.
     */
    private final PagingState pageHelper = new PagingState();

    // 提示语
    private EmptyLayout loadService;
    /**
     * Retry layout whose button action is rewired by showCategoryState or showCourseState before
     * each error is shown.
     */
    private View errorView;

    /**
     * Current filter. Null means the defaults: sort "-play", no price range and no course type.
     */
    private CourseFilterEvent filterEvent;
    /**
     * Builds loadService over srlCourse and shows the loading view at once. Both views are
     * inflated against rvCourse's parent for layout params but are not attached to it.
     */
    private void initLoadingView() {
        // 加载中布局
        View loadingView = getLayoutInflater().inflate(R.layout.layout_empty_none, (ViewGroup) getBinding().rvCourse.getParent(), false);
        // 加载失败布局
        errorView = getLayoutInflater().inflate(R.layout.layout_empty_retry, (ViewGroup) getBinding().rvCourse.getParent(), false);

        MaterialButton btnEmptyRetry = errorView.findViewById(R.id.btn_empty_retry);
        btnEmptyRetry.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.color_red));
        loadService = new EmptyLayout
                .Builder(getActivity(), getBinding().srlCourse)
                .setLoadingView(loadingView)
                .setErrorView(errorView)
                .build();
        loadService.init(this);

        loadService.showLoading();
    }

    /**
     * Fetches the category tree. A failure shows the retry view with its status code, and a null
     * body is treated as HTTP_SERVER_ERROR.
     */
    private void loadCategories() {
        RetrofitHelper
                .with(this)
                .get("api/v2/general/discovers-hobby-exist")
                .showLoading()
                .callback(new BaseResponseCallback<CourseCategoryResp>() {
                    @Override
                    public void onFailure(BaseResult baseResult) {
                        super.onFailure(baseResult);

                        showCategoryState(false, baseResult.getStatusCode());
                    }

                    @Override
                    public void onSuccess(CourseCategoryResp courseCategoryResp) {
                        if (courseCategoryResp != null) {
                            showCategoryState(true, 0);

                            // Content state is shown before onCategoriesLoaded because
                            // showCategoryState(true) hides the sub-category strip, and the select
                            // listener run from onCategoriesLoaded may show the strip again.
                            onCategoriesLoaded(courseCategoryResp);
                        }
                        else {
                            showCategoryState(false, ErrorCodes.HTTP_SERVER_ERROR);
                        }
                    }
                })
                .start();
    }

    /**
     * A call made while a request is in flight is dropped, unless pageHelper.reset() ran first:
     * then the new request supersedes the old one, whose reply is ignored. Callers reset the page
     * themselves before loading from the start.
     */
    private void loadCourses(int categoryId, List<Integer> subCategoryIdList, boolean showLoading) {
        // Busy guard: a load-more or retry that arrives while a page is loading is dropped here.
        if (pageHelper.isLoading()) {
            return;
        }

        pageHelper.setLoading(true);
        // Captured generation; the callbacks below compare it with the current one and discard the
        // reply if reset() ran since this request started.
        final int seq = pageHelper.getGeneration();

        // The page comes from pageHelper, so the caller picks first page or next page by calling
        // reset() or not.
        RetrofitHelper.RequestBuilder requestBuilder = RetrofitHelper
                .with(this)
                .get("api/general/courses/search")
                .param("page", pageHelper.getPage())
                .param("page_size",PagingState.PAGE_SIZE);

        if (showLoading) {
            requestBuilder.showLoading();
        }

        // There are three query shapes. Id -1 (the prepended entry) sends category_type 3 alone. A
        // non-empty sub-category list sends type 2 with the ids joined by commas, so [4, 7, 9]
        // gives "4,7,9". Anything else, including an empty list, sends type 1 with the category
        // id.
        if (categoryId == -1) {
            // 全部
            requestBuilder.param("category_type", 3);
        }
        else if (subCategoryIdList != null && !subCategoryIdList.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (Integer id : subCategoryIdList) {
                if (sb.length() > 0) {
                    sb.append(",");
                }

                sb.append(id);
            }

            requestBuilder
                    .param("category_type", 2)
                    .param("category_id", sb.toString());
        }
        else {
            requestBuilder
                    .param("category_type", 1)
                    .param("category_id", categoryId);
        }

        // 过滤
        if (filterEvent != null) {
            // 排序
            if (filterEvent.getSort() != null) {
                requestBuilder.param("sort", filterEvent.getSort());
            }
            else {
                requestBuilder.param("sort", "-play");
            }

            // 价格
            if (filterEvent.getMinPrice() != -1) {
                requestBuilder.param("filter[course_price]", BigDecimal.valueOf(filterEvent.getMinPrice()).multiply(new BigDecimal(100)).stripTrailingZeros().toPlainString() + "," + BigDecimal.valueOf(filterEvent.getMaxPrice()).multiply(new BigDecimal(100)).stripTrailingZeros().toPlainString());
            }

            // 课程类型
            if (filterEvent.getType() == 1) {
                requestBuilder.param("filter[type]", 0);
            }
            else if (filterEvent.getType() == 2) {
                requestBuilder.param("filter[type]", 1);
            }
        }
        else {
            requestBuilder.param("sort", "-play");
        }

        requestBuilder
            .callback(new BaseResponseCallback<NewCourseListResp>() {
                @Override
                public void onFailure(BaseResult baseResult) {
                    // A reply from a generation before the latest reset() is ignored and leaves
                    // the flags alone, since the newer request owns them.
                    if (seq != pageHelper.getGeneration()) {
                        return;
                    }
                    dismissLoading();

                    super.onFailure(baseResult);

                    // The page is not advanced on failure, so the next load-more requests the same
                    // page again.
                    pageHelper.setLoading(false);

                    getBinding().srlCourse.finishRefresh();
                    // Pull-to-refresh disables load-more, so it is turned back on here before
                    // loadMoreFail marks the footer as failed.
                    courseAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    courseAdapter.getLoadMoreModule().loadMoreFail();
                }

                @Override
                public void onSuccess(NewCourseListResp newCourseListResp) {
                    if (seq != pageHelper.getGeneration()) {
                        return;
                    }
                    // The busy flag is cleared before the list is filled, so a load-more triggered
                    // by the new rows is not dropped.
                    pageHelper.setLoading(false);

                    dismissLoading();
                    getBinding().srlCourse.finishRefresh();

                    if (newCourseListResp != null) {
                        onCoursesLoaded(newCourseListResp);
                    }
                    else {
                        // A null body is handled like an empty page: the list is emptied on page
                        // one, and later pages end load-more.
                        if (pageHelper.isFirstPage()) {
                            // 空布局
                            courseAdapter.setList(null);
                        }
                        else {
                            courseAdapter.getLoadMoreModule().loadMoreEnd(false);
                        }
                    }

                    // Advanced after onCoursesLoaded and the branch above, because both test
                    // isFirstPage against the page just loaded. It also advances after an empty
                    // page.
                    pageHelper.nextPage();
                }
            })
            .start();
    }

    /**
     * Single-selection category list; its selected item supplies the category id for every course
     * query.
     */
    private CourseCategoryAdapter categoryAdapter;
    /**
     * Multi-selection children of the selected category; getSelectedIdList feeds loadCourses.
     */
    private CourseSubCategoryAdapter subCategoryAdapter;
    /**
     * Course rows, paged through loadCourses by the adapter's load-more module.
     */
    private NewCourseAdapter courseAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Open-class start: a filter with course type 2 and no price or sort, with the labels
        // updated to show it.
        if (openFromOpenClass) {
            this.filterEvent = new CourseFilterEvent(getClass().getSimpleName(),
                    CourseFilterEvent.FILTER_TYPE_COURSE_TYPE,
                    false,
                    -1,
                    -1,
                    false,
                    null,
                    2,
                    false);
            openFromOpenClass = false;
            refreshFilterLabels();
        }
        else {
            this.filterEvent = null;
        }

        registerLiveEvent();

        // Only categories are requested here; courses follow once onCategoriesLoaded picks a
        // selection.
        loadCategories();
    }

    private void registerLiveEvent() {
        // Same channel that postFilterEvent posts on, observed with this fragment as the lifecycle
        // owner.
        LiveEventBus
                .get("event_on_show_main_course_filter", CourseFilterEvent.class)
                .observe(this, new Observer<CourseFilterEvent>() {
                    @Override
                    public void onChanged(CourseFilterEvent event) {
                        // An event carrying this class's simple name is this fragment's own
                        // request from postFilterEvent and is skipped.
                        if (event.getFrom().equals(NewCourseFt.this.getClass().getSimpleName())) {
                            return;
                        }

                        // A reset event clears filterEvent and the labels back to their defaults;
                        // any other event becomes the new filter as it is.
                        if (event.isReset()) {
                            // 移除
                            clearFilterLabels();
                        }
                        else {
                            filterEvent = event;
                            refreshFilterLabels();
                        }

                        // Reset before loading so the filtered first page replaces any request
                        // still in flight.
                        pageHelper.reset();
                        loadCourses(categoryAdapter.getSelectedItem().id, subCategoryAdapter.getSelectedIdList(), true);
                    }
                });

        LiveEventBus
                .get("event_on_switch_to_category", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        // The payload is unused. The handler acts only when a pending
                        // selectedCategoryId exists, and drops any filter before selecting it.
                        if (selectedCategoryId != 0) {
                            clearFilterLabels();

                            restoreSelection();
                        }
                    }
                });

        LiveEventBus
                .get("event_on_switch_to_open_class", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        // Keeps the current sort and price and sets only course type 2. With no
                        // filter yet, it builds the same default as initView's open-class start.
                        if (filterEvent != null) {
                            filterEvent.setType(2);
                        }
                        else {
                            // 默认
                            filterEvent = new CourseFilterEvent(NewCourseFt.this.getClass().getSimpleName(),
                                    CourseFilterEvent.FILTER_TYPE_COURSE_TYPE,
                                    false,
                                    -1,
                                    -1,
                                    false,
                                    null,
                                    2,
                                    false);
                        }

                        refreshFilterLabels();

                        pageHelper.reset();
                        loadCourses(categoryAdapter.getSelectedItem().id, subCategoryAdapter.getSelectedIdList(), true);
                    }
                });
    }

    /**
     * Searches for selectedCategoryId among top-level categories, then among each one's children,
     * in list order, and stops at the first match. With no match nothing changes.
     */
    private void restoreSelection() {
        for (int i = 0; i < categoryAdapter.getData().size(); i++) {
            CourseCategoryResp.CategoryBean categoryBean = categoryAdapter.getData().get(i);

            if (selectedCategoryId == categoryBean.id) {
                // The select-changed listener loads courses only while selectedCategoryId is 0.
                // Here it is cleared before setSelected, and the load below supersedes the one the
                // listener starts.
                selectedCategoryId = 0;

                categoryAdapter.setSelected(i);
                // Repeats the listener's sub-list and strip-visibility update for the matched
                // category.
                subCategoryAdapter.setList(categoryAdapter.getSelectedItem().children);
                getBinding().rvSubCategory.setVisibility(categoryAdapter.getSelectedItem().children == null || categoryAdapter.getSelectedItem().children.isEmpty() ? View.GONE : View.VISIBLE);
                pageHelper.reset();
                // A top-level match loads with no sub-category ids.
                loadCourses(categoryAdapter.getSelectedItem().id, null, true);

                return;
            }
            else if (categoryBean.children != null) {
                for (int j = 0; j < categoryBean.children.size(); j++) {
                    CourseCategoryResp.CategoryBean childBean = categoryBean.children.get(j);

                    if (selectedCategoryId == childBean.id) {
                        // selectedCategoryId is still non-zero at this point, so the category
                        // listener fills the strip but skips its own load.
                        categoryAdapter.setSelected(i);
                        subCategoryAdapter.setList(categoryBean.children);
                        // Marks the matched child so that getSelectedIdList below includes its id.
                        subCategoryAdapter.setSelected(j);
                        // Order is reset, then clear the pending id, then load. This load carries
                        // the selected child ids and supersedes any earlier request.
                        pageHelper.reset();
                        selectedCategoryId = 0;
                        loadCourses(categoryAdapter.getSelectedItem().id, subCategoryAdapter.getSelectedIdList(), true);

                        return;
                    }
                }
            }
        }
    }

    @Override
    public void initListener(View rootView, Bundle savedInstanceState) {
        ((MaterialHeader) getBinding().srlCourse.getRefreshHeader()).setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.color_red));
        getBinding().srlCourse.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 刷新
                courseAdapter.getLoadMoreModule().setEnableLoadMore(false);
                pageHelper.reset();

                // With no categories yet, a pull reloads the category tree instead. After
                // onCategoriesLoaded the list always holds at least the prepended -1 entry.
                if (categoryAdapter.getData().size() > 0) {
                    // No blocking loading dialog for a pull, since the refresh header already
                    // shows progress.
                    loadCourses(categoryAdapter.getSelectedItem().id, subCategoryAdapter.getSelectedIdList(), false);
                }
                else {
                    // 单纯刷新分类
                    loadCategories();
                }
            }
        });

        // Sets up loadService and errorView, which showCategoryState and showCourseState both use.
        initLoadingView();

        // 分类
        final Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(getActivity(), R.color.color_new_main_course_category));
        paint.setStyle(Paint.Style.FILL);
        final int corner = getResources().getDimensionPixelSize(R.dimen.new_main_course_category_corner);
        // Paints the panel colour above and below the selected category. That row is left
        // unpainted, and the painted edges beside its right end are rounded.
        getBinding().rvCategory.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(canvas, parent, state);
                RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
                if (layoutManager != null && layoutManager.getChildCount() != 0) {
                    int childCount = parent.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View child = parent.getChildAt(i);
                        // Only rows that are on screen are checked, so nothing is painted while
                        // the selected row is scrolled out of view.
                        if (parent.getChildAdapterPosition(child) == categoryAdapter.getSelectedItemPosition()) {
                            // 选中项上下的背景，靠近选中项处为内凹圆角
                            int right = parent.getRight();
                            int top = child.getTop();
                            int bottom = child.getBottom();
                            int parentBottom = parent.getBottom();

                            // Above the row this draws a block from 0 to right minus corner down
                            // to top, a right strip that stops corner short of top, and a pie
                            // quarter filling that last cell with a rounded corner. For example,
                            // corner 8, right 200 and top 100 give rects 0..192 × 0..100 and
                            // 192..200 × 0..92, plus a quarter disc of radius 8 centred at (192,
                            // 92).
                            canvas.drawRect(0, 0, right - corner, top, paint);
                            canvas.drawRect(right - corner, 0, right, top - corner, paint);
                            canvas.drawArc(new RectF(right - corner * 2, top - corner * 2, right, top), 0f, 90f, true, paint);

                            // Below the row the same shape is mirrored. The arc sweeps a full
                            // circle centred at (right minus corner, bottom plus corner), and its
                            // top-right quarter rounds the corner.
                            canvas.drawRect(0, bottom, right - corner, parentBottom, paint);
                            canvas.drawRect(right - corner, corner + bottom, right, parentBottom, paint);
                            canvas.drawArc(new RectF(right - corner * 2, bottom, right, bottom + corner * 2), 270f, 360f, true, paint);
                            // Only the first child at the selected position is painted.
                            return;
                        }
                    }
                }
            }
        });

        categoryAdapter = new CourseCategoryAdapter(false);
        categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The reload happens in the select-changed listener below, not in this click
                // handler.
                categoryAdapter.setSelected(i);
            }
        }, true);
        categoryAdapter.setOnSelectChangedListener(new BaseSelectQuickAdapter.SelectChangedListener() {
            @Override
            public void onChanged(int selectedPosition) {
                // The strip gets the new category's children and is hidden when there are none.
                subCategoryAdapter.setList(categoryAdapter.getSelectedItem().children);
                getBinding().rvSubCategory.setVisibility(categoryAdapter.getSelectedItem().children == null || categoryAdapter.getSelectedItem().children.isEmpty() ? View.GONE : View.VISIBLE);

                // 刷新课程
                if (selectedCategoryId == 0) {
                    pageHelper.reset();
                    loadCourses(categoryAdapter.getSelectedItem().id, null, true);
                }
            }
        });
        getBinding().rvCategory.setAdapter(categoryAdapter);
        getBinding().rvCategory.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().rvCategory.setItemAnimator(null);

        getBinding().setPresenter(new ClickHandler());

        // 课程列表
        getBinding().rvCourse.setLayoutManager(new LinearLayoutManager(getActivity()));
        courseAdapter = new NewCourseAdapter();
        courseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Type 1 opens the lesson screen with the id string. Any other type opens the
                // course screen with a CourseBean whose id and courseId are both set to the same
                // value, plus the name and cover.
                NewCourseListResp.NewCourseBean data = courseAdapter.getItem(i);

                // 讲座
                if (data.type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_data", data.id);
                    navigateTo(LessonDetailActivity.class, bundle);
                }
                else {
                    // 课程

                    CourseListResp.CourseBean courseBean = new CourseListResp.CourseBean();
                    courseBean.id = courseBean.courseId = data.id;
                    courseBean.courseName = data.courseName;
                    courseBean.courseCover = data.courseCover;

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("intent_data", courseBean);
                    bundle.putBoolean("is_studio_course", false);
                    navigateTo(CourseDetailActivity.class, bundle);
                }
            }
        }, true);
        // Load-more does not fire when the first page does not fill the list.
        courseAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        courseAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // No reset here, so this requests the page that pageHelper advanced to after the
                // last success.
                loadCourses(categoryAdapter.getSelectedItem().id, subCategoryAdapter.getSelectedIdList(), false);
            }
        });
        getBinding().rvCourse.setAdapter(courseAdapter);

        // 子分类
        subCategoryAdapter = new CourseSubCategoryAdapter();
        subCategoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The reload happens in the multi-select listener below.
                subCategoryAdapter.setSelected(i);
            }
        }, true);
        subCategoryAdapter.setOnSelectChangedListener(new BaseMultiSelectQuickAdapter.MultiSelectChangedListener() {
            @Override
            public void onChanged(int selectedPosition) {
                // 刷新课程
                pageHelper.reset();
                loadCourses(categoryAdapter.getSelectedItem().id, subCategoryAdapter.getSelectedIdList(), true);
            }
        });
        getBinding().rvSubCategory.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        getBinding().rvSubCategory.setItemAnimator(null);
        getBinding().rvSubCategory.setAdapter(subCategoryAdapter);

        final int subCategoryMargin = getResources().getDimensionPixelSize(R.dimen.new_course_sub_category_margin);
        getBinding().rvSubCategory.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds a right-side gap after every chip, including the last one.
                outRect.right = subCategoryMargin;
            }
        });
    }

    /**
     * 更新过滤标签
     */
    private void refreshFilterLabels() {
        // Requires a non-null filterEvent. Each label turns red when its filter differs from the
        // default: price when minPrice is not -1, sort when it is neither null nor "-play", and
        // type when it is not 0. Otherwise the label is grey.
        if (filterEvent.getMinPrice() != -1) {
            getBinding().tvPrice.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_red));
            TextViewCompat.setCompoundDrawableTintList(getBinding().tvPrice, ContextCompat.getColorStateList(getActivity(), R.color.color_red));
        }
        else {
            getBinding().tvPrice.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text_secondary));
            TextViewCompat.setCompoundDrawableTintList(getBinding().tvPrice, ContextCompat.getColorStateList(getActivity(), R.color.color_sub_text_secondary));
        }

        if (filterEvent.getSort() == null || "-play".equals(filterEvent.getSort())) {
            getBinding().tvSort.setText(CourseFilterEvent.SortOption.getTextBySort(filterEvent.getSort()));
            getBinding().tvSort.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text_secondary));
            TextViewCompat.setCompoundDrawableTintList(getBinding().tvSort, ContextCompat.getColorStateList(getActivity(), R.color.color_sub_text_secondary));
        }
        else {
            getBinding().tvSort.setText(CourseFilterEvent.SortOption.getTextBySort(filterEvent.getSort()));
            getBinding().tvSort.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_red));
            TextViewCompat.setCompoundDrawableTintList(getBinding().tvSort, ContextCompat.getColorStateList(getActivity(), R.color.color_red));
        }

        if (filterEvent.getType() == 0) {
            getBinding().tvType.setText(CourseFilterEvent.CourseType.getTextByType(filterEvent.getType()));
            getBinding().tvType.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text_secondary));
            TextViewCompat.setCompoundDrawableTintList(getBinding().tvType, ContextCompat.getColorStateList(getActivity(), R.color.color_sub_text_secondary));
        }
        else {
            getBinding().tvType.setText(CourseFilterEvent.CourseType.getTextByType(filterEvent.getType()));
            getBinding().tvType.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_red));
            TextViewCompat.setCompoundDrawableTintList(getBinding().tvType, ContextCompat.getColorStateList(getActivity(), R.color.color_red));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_new_course;
    }

    /**
     * Bound as the retry action by showCategoryState.
     */
    private void retryCategories(View v) {
        if (isDoubleClick()) {
            return;
        }

        loadCategories();
    }

    /**
     * Bound by showCourseState. It reloads the given selection at the current page with a dialog,
     * and is dropped if a load is already running.
     */
    private void retryCourses(int categoryId, List<Integer> subCategoryIdList, View v) {
        if (isDoubleClick()) {
            return;
        }

        loadCourses(categoryId, subCategoryIdList, true);
    }

    private void onCategoriesLoaded(CourseCategoryResp response) {
        // A null list becomes empty so the -1 entry below can still be prepended.
        if (response.data == null) {
            response.data = new ArrayList<>();
        }

        CourseCategoryResp.CategoryBean categoryBean = new CourseCategoryResp.CategoryBean();
        // Id -1 makes loadCourses send category_type 3. The entry goes in at position 0 and has no
        // children, so selecting it hides the strip.
        categoryBean.id = -1;
        categoryBean.name = "全部";
        response.data.add(0, categoryBean);

        categoryAdapter.setList(response.data);

        if (response.data == null || response.data.isEmpty()) {
            return;
        }

        // A pending selectedCategoryId is restored instead of selecting the first entry.
        if (selectedCategoryId != 0){
            restoreSelection();
        }
        else {
            // If setSelected fires the select-changed listener, that listener starts the load
            // first and the call below returns at the busy guard.
            categoryAdapter.setSelected(0);
            loadCourses(categoryAdapter.getSelectedItem().id, null, true);
        }
    }

    private void onCoursesLoaded(NewCourseListResp response) {
        // On a later page, rows are appended. A page shorter than PAGE_SIZE then ends load-more
        // with the end footer shown, and a full page marks load-more complete so the next scroll
        // fetches more.
        if (response.data != null && response.data.size() > 0) {
            // 加载更多
            if (!pageHelper.isFirstPage()) {
                courseAdapter.addData(response.data);

                if (response.data.size() < PagingState.PAGE_SIZE) {
                    courseAdapter.getLoadMoreModule().loadMoreEnd(false);
                }
                else {
                    courseAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
            else {
                // 刷新
                courseAdapter.setList(response.data);

                // On page one the list is replaced, and a short page ends load-more with the
                // footer hidden; a full first page leaves load-more as it is.
                if (response.data.size() < PagingState.PAGE_SIZE) {
                    courseAdapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        }
        else {
            // An empty reply empties the adapter on page one, and on later pages ends load-more
            // with the end footer shown.
            if (pageHelper.isFirstPage()) {
                // 空布局
                courseAdapter.setList(null);
            }
            else {
                courseAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    /**
     * 恢复默认状态
     */
    private void clearFilterLabels() {
        // Only filterEvent and the label looks change, and callers reload themselves. The price
        // text is left as it is; only its colours are reset.
        filterEvent = null;
        getBinding().tvPrice.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text_secondary));
        TextViewCompat.setCompoundDrawableTintList(getBinding().tvPrice, ContextCompat.getColorStateList(getActivity(), R.color.color_sub_text_secondary));

        getBinding().tvSort.setText(CourseFilterEvent.SortOption.getTextBySort(null));
        getBinding().tvSort.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text_secondary));
        TextViewCompat.setCompoundDrawableTintList(getBinding().tvSort, ContextCompat.getColorStateList(getActivity(), R.color.color_sub_text_secondary));

        getBinding().tvType.setText(CourseFilterEvent.CourseType.getTextByType(0));
        getBinding().tvType.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_sub_text_secondary));
        TextViewCompat.setCompoundDrawableTintList(getBinding().tvType, ContextCompat.getColorStateList(getActivity(), R.color.color_sub_text_secondary));
    }

    /**
     * 更新加载状态
     */
    private void showCategoryState(boolean success, int statusCode) {
        // On success the content shows with the category panel and sub-category strip both hidden.
        // The panel opens through toggleCategoryPanel, and the select listener later sets the
        // strip's visibility.
        if (success) {
            loadService.showContent();
            getBinding().flContent.setVisibility(View.VISIBLE);
            getBinding().rvSubCategory.setVisibility(View.GONE);
            getBinding().rvCategory.setVisibility(View.GONE);
        }
        else {
            // Retry reloads categories, and the course area is hidden so only the retry view
            // shows.
            EmptyViewHelper.setRetryState(errorView, statusCode, v -> retryCategories(v));

            loadService.showError();
            getBinding().flContent.setVisibility(View.GONE);
        }
    }

    /**
     * 更新加载状态
     */
    private void showCourseState(boolean success, int statusCode, int categoryId, List<Integer> subCategoryIdList) {
        // Works like the category version, but retry reloads the given course selection and
        // flContent is left untouched.
        if (success) {
            loadService.showContent();
        }
        else {
            EmptyViewHelper.setRetryState(errorView, statusCode, v -> retryCourses(categoryId, subCategoryIdList, v));
            loadService.showError();
        }
    }

    private void postFilterEvent(int type) {
        CourseFilterEvent event = null;

        // With no current filter this builds an event with default values and the panel's open
        // state. Otherwise the current filterEvent is updated in place and posted.
        if (filterEvent == null) {
            event = new CourseFilterEvent(getClass().getSimpleName(),
                    type,
                    false,
                    -1,
                    -1,
                    false,
                    null,
                    0,
                    getBinding().rvCategory.getVisibility() == View.VISIBLE);
        }
        else {
            event = filterEvent;
            // from is set to this class's name so this fragment's own observer skips the event on
            // this channel.
            event.setFrom(getClass().getSimpleName());
            event.setFilterType(type);
        }

        LiveEventBus
                .get("event_on_show_main_course_filter", CourseFilterEvent.class)
                .post(event);
    }
}
