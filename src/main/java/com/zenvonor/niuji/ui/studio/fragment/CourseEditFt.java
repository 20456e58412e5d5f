/*
 * Shows a paged list of courses or open classes for the user to select, with selections shared
 * through a CourseSource and synced over the event bus. The first resume starts a refresh. The
 * refresh listener cancels any pending call, resets PagingState and calls loadCourses, and
 * scrolling to the end calls loadCourses again for the next page. loadCourses sends the page, page
 * size, search text and status filter taken from CourseSource. renderCourses then replaces or
 * appends the rows, after markSelected has set each row's checked state. Toggling a row posts it
 * on the event bus, and a filter-change event cancels the current load and restarts from page one.
 */
package com.zenvonor.niuji.ui.studio.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.Request;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.databinding.FtCommonRefreshBinding;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.ui.adapter.CourseEditAdapter;
import com.zenvonor.niuji.ui.live.activity.OpenClassEditActivity;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import com.zenvonor.niuji.listener.CourseSource;

import com.zenvonor.niuji.utils.PagingState;

public class CourseEditFt extends BaseFragment<FtCommonRefreshBinding>{

    /**
     * Bundle key holding one of the TYPE_ values; getType falls back to TYPE_COURSE when it is
     * absent.
     */
    public static final String ARG_TYPE = "type";
    // 课程类型
    public static final int TYPE_COURSE = 1;
    public static final int TYPE_LIVE = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_TRAINING = 4;
    /**
     * Of these values, only TYPE_OPEN_CLASS changes behaviour here: it switches the endpoint, the
     * empty text and the visibility of the add button.
     */
    public static final int TYPE_OPEN_CLASS = 5;

    private CourseEditAdapter adapter;

    /**
     * Holds the page to request next and the busy flag; nextPage advances after each successful
     * response, and the refresh listener resets it.
     */
    private final PagingState pageState = new PagingState();

    /**
     * Makes the delayed auto-refresh in onResume run once per fragment instance rather than on
     * every resume.
     */
    private boolean autoRefreshed;

    /**
     * The last started request, kept so a refresh or filter change can cancel its call before
     * loading again.
     */
    private Request request;

    /**
     * Set through newInstance rather than stored in the arguments; it supplies the search text,
     * the status filter and the selections that markSelected applies.
     */
    private CourseSource courseSource;

    private void loadCourses() {
        if (pageState.isLoading()) return;

        pageState.setLoading(true);
        RetrofitHelper.RequestBuilder builder = RetrofitHelper.with(this)
                .get(getType() == TYPE_OPEN_CLASS ? "api/general/adviser/open-course-settings" : "api/general/adviser/course-settings")
                .param("page", pageState.getPage())
                .param("page_size", PagingState.PAGE_SIZE);
        // The search parameter is added only for non-empty text, so a cleared search box requests
        // the unfiltered list.
        if (!TextUtils.isEmpty(courseSource.getEditText())) {
            builder.param("filter[search]", courseSource.getEditText());
        }
        if (courseSource.isFilterChecked()) {
            builder.param("filter[status]", 1);
        }
        builder.callback(new BaseResponseCallback<CourseListResp>() {
            @Override
            public void onSuccess(CourseListResp response) {
                dismissLoading();
                pageState.setLoading(false);
                // The refresh listener disables load more while page one loads; both callbacks
                // turn it back on.
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                getBinding().refreshLayout.finishRefresh();
                // The empty view is inflated on the first response only; later responses find it
                // already set and skip this step.
                if (adapter.getEmptyLayout() == null) {
                    showEmptyView();
                }
                if (response != null) {
                    renderCourses(response);
                } else {
                    // A null body on page one clears the list so the empty view shows; on a later
                    // page it ends paging instead.
                    if (pageState.isFirstPage()) {
                        adapter.setList(null);
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd(false);
                    }
                }
                // The page advances even after an empty or null body, so the next request asks for
                // the following page.
                pageState.nextPage();
            }

            @Override
            public void onFailure(BaseResult result) {
                dismissLoading();
                super.onFailure(result);
                pageState.setLoading(false);
                getBinding().refreshLayout.finishRefresh();
                if (adapter.getEmptyLayout() == null) {
                    showEmptyView();
                }
                // Unlike success, failure leaves the page number unchanged, so the next load-more
                // request asks for the same page again.
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                adapter.getLoadMoreModule().loadMoreFail();
            }
        });
        request = builder.start();
    }

    private int getType() {
        return getArguments().getInt(ARG_TYPE, TYPE_COURSE);
    }

    private void renderCourses(CourseListResp response) {
        if (response.courseList != null && response.courseList.size() > 0) {
            // Checked states are set before the rows reach the adapter, so the first bind already
            // shows them.
            markSelected(response);
            if (!pageState.isFirstPage()) {
                adapter.addData(response.courseList);
                // On later pages, a result shorter than PAGE_SIZE means the server has no more,
                // and loadMoreEnd(false) shows the end footer; a full page keeps paging open.
                if (response.courseList.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                adapter.setList(response.courseList);
                if (response.courseList.size() < PagingState.PAGE_SIZE) {
                    // On page one, a short result ends paging with true, which hides the end
                    // footer, so a list that fits in a single page shows no end-of-list row.
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } else {
            if (pageState.isFirstPage()) {
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    /**
     * A server status of 1 selects a row by default, and then a CourseSource entry with the same
     * type and id overrides it. For example, a row with id "12", type 1 and status 1 that the
     * source holds as unselected ends up unselected. Rows with a null id never match and keep the
     * status default.
     */
    private void markSelected(CourseListResp response) {
        List<CourseListResp.CourseBean> selections = courseSource.getCourseList();
        for (CourseListResp.CourseBean bean : response.courseList) {
            bean.isSelected = bean.status == 1;
            for (CourseListResp.CourseBean selection : selections) {
                if (bean.type == selection.type && bean.id != null && bean.id.equals(selection.id)) {
                    bean.isSelected = selection.isSelected;
                    break;
                }
            }
        }
    }

    /**
     * Callers check getEmptyLayout() first, so this course-edit empty layout with its upload icon
     * is installed once per fragment.
     */
    private void showEmptyView() {
        View emptyView = getLayoutInflater()
                .inflate(R.layout.layout_empty_settings, (ViewGroup) getBinding().recyclerView.getParent(), false);
        TextView emptyText = emptyView.findViewById(R.id.tv_empty);
        emptyText.setText(R.string.course_edit_empty_text);
        emptyText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_empty_course_upload, 0, 0);
        adapter.setEmptyView(emptyView);
    }

    /**
     * Both the type argument and the CourseSource are set here, so the fragment relies on being
     * built through this factory; IntRange limits the type to 1 through 5.
     */
    public static CourseEditFt newInstance(@IntRange(from = TYPE_COURSE, to = TYPE_OPEN_CLASS) int type, CourseSource courseSource) {
        CourseEditFt courseEditFt = new CourseEditFt();
        courseEditFt.setCourseSource(courseSource);
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE, type);
        courseEditFt.setArguments(bundle);
        return courseEditFt;
    }

    private void registerLiveEvent() {
        LiveEventBus.get("event_on_course_selection_changed", CourseListResp.CourseBean.class)
                .observe(this, new Observer<CourseListResp.CourseBean>() {
                    @Override
                    public void onChanged(CourseListResp.CourseBean bean) {
                        // Matching here uses the id alone, without the type check that
                        // markSelected applies. The first row with that id takes the new flag and
                        // is redrawn. The fragment that posted the change receives it too and sets
                        // the same value again.
                        if (bean == null) return;

                        for (int i = 0; i < adapter.getData().size(); i++) {
                            CourseListResp.CourseBean item = adapter.getItem(i);
                            if (item.id != null && item.id.equals(bean.id)) {
                                item.isSelected = bean.isSelected;
                                adapter.refreshNotifyItemChanged(i);
                                return;
                            }
                        }
                    }
                });

        LiveEventBus.get("event_on_course_filter_changed", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String event) {
                // A filter change cancels the pending call and settles the refresh and load-more
                // indicators. autoRefresh then triggers the refresh listener, which resets paging
                // and loads page one with the new filters.
                if (request != null && request.getCall() != null) {
                    request.getCall().cancel();
                }
                if (getBinding().refreshLayout.isRefreshing()) getBinding().refreshLayout.finishRefresh();
                if (adapter.getLoadMoreModule().isLoading()) adapter.getLoadMoreModule().loadMoreComplete();
                getBinding().refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Observers are bound with observe(this, ...), so they follow this fragment's lifecycle.
        registerLiveEvent();
    }

    public void setCourseSource(CourseSource courseSource) {
        this.courseSource = courseSource;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!autoRefreshed) {
            autoRefreshed = true;
            getBaseHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The 100 ms delay posts the first refresh on the base handler instead of
                    // running it inside onResume.
                    getBinding().refreshLayout.autoRefresh();
                }
            }, 100);
        }
    }

    @Override
    public void initListener(View rootView, Bundle savedInstanceState) {
        ((MaterialHeader) getBinding().refreshLayout.getRefreshHeader())
                .setColorSchemeColors(
                        ContextCompat.getColor(getActivity(), R.color.color_red));
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Turning load more off during a refresh stops a scroll from requesting a next
                // page while paging is being reset; loadCourses re-enables it in both callbacks.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                if (request != null && request.getCall() != null) {
                    request.getCall().cancel();
                }
                pageState.reset();
                loadCourses();
            }
        });

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // 第一项顶部留出间距
        final int firstItemMargin = getResources().getDimensionPixelSize(R.dimen.course_edit_first_item_margin);
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Only the item at adapter position 0 gets a top offset of firstItemMargin; every
                // other item keeps zero.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = firstItemMargin;
                }
            }
        });

        adapter = new CourseEditAdapter() {
            @Override
            public View createEmptyView() {
                View emptyView = LayoutInflater.from(getContext())
                        .inflate(R.layout.layout_empty_cart, (ViewGroup) getRecyclerView().getParent(), false);
                TextView emptyText = emptyView.findViewById(R.id.tv_empty);
                // For open classes, the empty view shows an add button that opens
                // OpenClassEditActivity once checkUserAuth passes; for other types the button is
                // hidden and the text points the user to upload on the web.
                emptyText.setText(getType() == TYPE_OPEN_CLASS ? "您当前无公开课" : "您当前无课程\n请登录web上传");
                Button emptyBtn = emptyView.findViewById(R.id.btn_empty_retry);
                emptyBtn.setVisibility(getType() == TYPE_OPEN_CLASS ? View.VISIBLE : View.GONE);
                emptyBtn.setText("添加公开课");
                emptyBtn.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!checkUserAuth()) return;
                        navigateTo(OpenClassEditActivity.class);
                    }
                }));
                return emptyView;
            }
        };
        // With this set to false, load more is not triggered on its own when page one does not
        // fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadCourses();
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                CourseListResp.CourseBean bean = CourseEditFt.this.adapter.getItem(position);
                // The toggle flips the flag locally, redraws the row and broadcasts the bean to
                // every observer of the key, including this fragment's own observer in
                // registerLiveEvent.
                bean.isSelected = !bean.isSelected;
                CourseEditFt.this.adapter.refreshNotifyItemChanged(position);
                LiveEventBus.get("event_on_course_selection_changed", CourseListResp.CourseBean.class)
                        .post(bean);
            }
        }, true);
        getBinding().recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_common_refresh;
    }

}
