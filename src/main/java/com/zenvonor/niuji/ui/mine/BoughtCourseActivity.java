/*
 * Lists the courses the user has bought, loaded page by page into a pull-to-refresh list. Until a
 * response arrives, the refresh layout shows skeleton placeholder rows, and the first success or
 * failure swaps the real RecyclerView back in. A pull-to-refresh resets the pager, and reaching
 * the end of the list asks the adapter's load-more module for the next page. Both routes go
 * through requestCourses, which uses the pager's loading flag and generation number. An empty list
 * offers a button that leads to buying a course, and tapping a course opens its detail screen
 * marked as bought.
 */
package com.zenvonor.niuji.ui.mine;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.common.SkeletonBean;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.databinding.AcCommonRefreshBinding;
import com.zenvonor.niuji.ui.adapter.BoughtCourseAdapter;
import com.zenvonor.niuji.ui.adapter.SkeletonAdapter;
import com.zenvonor.niuji.ui.course.activity.NewCourseActivity;
import com.zenvonor.niuji.ui.tools.activity.CourseDetailActivity;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.zenvonor.niuji.utils.PagingState;

@Deprecated
public class BoughtCourseActivity extends BaseActivity<AcCommonRefreshBinding> {

    /**
     * Shared by every request and both callbacks: it holds the page to ask for, the loading flag
     * and the generation number that the callbacks compare against.
     */
    private final PagingState pager = new PagingState();
    /**
     * False while the skeleton is the refresh content and true once the real RecyclerView has been
     * put back, so that swap happens once per skeleton.
     */
    private boolean contentAttached;
    /**
     * Created in initIntent; the refresh and load-more listeners dereference it, so neither may
     * fire before initIntent has run.
     */
    private BoughtCourseAdapter adapter;

    /**
     * Finishing after navigating removes this screen from the back stack, so pressing back on the
     * new-course screen does not return to an empty purchase list.
     */
    private void openNewCourse() {
        navigateTo(NewCourseActivity.class);
        finish();
    }

    @SuppressWarnings("all")
    private void requestCourses() {
        // Only one request runs at a time. A load-more during a refresh is dropped instead of
        // fetching a page twice, and a refresh supersedes a load-more still in flight.
        if (pager.isLoading()) {
            return;
        }
        pager.setLoading(true);
        // Each callback compares this captured number with the pager's current one and returns
        // without touching views or the pager if it changed while the request was in flight.
        final int id = pager.getGeneration();
        RetrofitHelper.with(this)
                .get("api/general/mines")
                .param("page", pager.getPage())
                .param("page_size", PagingState.PAGE_SIZE)
                .callback(new BaseResponseCallback<CourseListResp>() {
                    @Override
                    public void onSuccess(CourseListResp resp) {
                        if (id != pager.getGeneration()) {
                            return;
                        }
                        // Replaces the skeleton first, so the list the adapter is about to fill is
                        // the one on screen.
                        attachRecyclerView();
                        pager.setLoading(false);
                        // A refresh switches load-more off before requesting; turning it back on
                        // here lets the following page be requested.
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        getBinding().refreshLayout.finishRefresh();
                        // A null body is treated like an empty page: on the first page the list is
                        // cleared and the empty view shows, and on a later page the end of the
                        // data is marked.
                        if (resp != null) {
                            renderCourses(resp);
                        } else if (pager.isFirstPage()) {
                            adapter.setList(null);
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd(false);
                        }
                        // Advanced only after rendering, so renderCourses still sees the page this
                        // response answered. This runs for null and empty responses too.
                        pager.nextPage();
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        if (id != pager.getGeneration()) {
                            return;
                        }
                        // The pager is not advanced on failure, so the next refresh or load-more
                        // asks for the same page again. loadMoreFail puts the load-more footer
                        // into its failed state.
                        super.onFailure(result);
                        attachRecyclerView();
                        pager.setLoading(false);
                        getBinding().refreshLayout.finishRefresh();
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                }).start();
    }

    /**
     * Safe to call on every response; only the first call after showSkeleton changes the refresh
     * content.
     */
    private void attachRecyclerView() {
        if (contentAttached) {
            return;
        }
        contentAttached = true;
        getBinding().refreshLayout.setRefreshContent(getBinding().recyclerView);
    }

    /**
     * Replaces the refresh content with a list of placeholder rows. The view is inflated against
     * the RecyclerView's parent with attach false, so it gets that parent's layout params without
     * being added to it. Clearing contentAttached makes the next response restore the real list.
     */
    private void showSkeleton() {
        contentAttached = false;
        View content = getLayoutInflater().inflate(R.layout.layout_skeleton,
                (ViewGroup) getBinding().recyclerView.getParent(), false);
        RecyclerView recycler = content.findViewById(R.id.rv_loading);
        recycler.setLayoutManager(new LinearLayoutManager(BoughtCourseActivity.this));
        final int margX = getResources().getDimensionPixelSize(R.dimen.customer_analyse_margin_left);
        final int margY = getResources().getDimensionPixelSize(R.dimen.customer_clues_margin_bottom);
        // Uses the same spacing as the real list in initIntent, so placeholders sit where the rows
        // that replace them will appear.
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                // getChildAdapterPosition returns NO_POSITION (-1) for a view no longer bound to
                // the adapter, and such a view gets no offsets.
                if (pos >= 0) {
                    int type = parent.getAdapter().getItemViewType(pos);
                    // skip the adapter's special item views
                    if (type != BaseQuickAdapter.FOOTER_VIEW
                            && type != BaseQuickAdapter.LOAD_MORE_VIEW
                            && type != BaseQuickAdapter.EMPTY_VIEW
                            && type != BaseQuickAdapter.HEADER_VIEW) {
                        // Example: position 0 gets margX above and margY below, while position 1
                        // gets 0 above and margY below, so neighbouring rows are separated by
                        // margY alone.
                        outRect.top = pos == 0 ? margX : 0;
                        outRect.bottom = margY;
                        outRect.left = margX;
                        outRect.right = margX;
                    }
                }
            }
        });
        int itemCount = 10;
        List<MultiItemEntity> skeletons = new ArrayList<>();
        // Ten placeholder rows, all of the same skeleton type.
        for (int n = 0; n < itemCount; ++n) {
            skeletons.add(new SkeletonBean(209));
        }
        recycler.setAdapter(new SkeletonAdapter(skeletons));
        getBinding().refreshLayout.setRefreshContent(content);
    }

    /**
     * Decides between replacing and appending, and how the load-more footer ends, from whether
     * this is the first page and how full it is. Example: a first page with fewer than PAGE_SIZE
     * rows calls setList then loadMoreEnd(true), which in this adapter library hides the end
     * footer. A later page with exactly PAGE_SIZE rows calls addData and loadMoreComplete, so
     * another page can still be requested.
     */
    private void renderCourses(CourseListResp data) {
        if (data.courseList == null || data.courseList.size() <= 0) {
            // setList(null) empties the adapter so its empty view appears; on later pages an empty
            // result only marks the end.
            if (pager.isFirstPage()) {
                adapter.setList(null);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        } else {
            if (!pager.isFirstPage()) {
                adapter.addData(data.courseList);
                if (data.courseList.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                adapter.setList(data.courseList);
                if (data.courseList.size() < PagingState.PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        }
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        showSkeleton();
        // The skeleton must be in place before autoRefresh, which fires the refresh listener set
        // in initIntent and so starts the first request.
        getBinding().refreshLayout.autoRefresh();
    }

    @SuppressWarnings("all")
    @Override
    public void initIntent(Bundle savedInstanceState) {
        getBinding().topBar.setTitle("已购课程");
        ((MaterialHeader) getBinding().refreshLayout.getRefreshHeader()).setColorSchemeColors(ContextCompat.getColor(this, R.color.color_red));
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more stays off while the first page reloads, so scrolling during a refresh
                // cannot request a later page. Either callback turns it back on.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                // Resetting before requesting means requestCourses reads the pager's reset state.
                pager.reset();
                requestCourses();
            }
        });
        final int margX = getResources().getDimensionPixelSize(R.dimen.customer_analyse_margin_left);
        final int margY = getResources().getDimensionPixelSize(R.dimen.customer_clues_margin_bottom);
        // Keeps the real list's spacing identical to the skeleton's.
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                if (pos >= 0) {
                    int type = parent.getAdapter().getItemViewType(pos);
                    // skip the adapter's special item views
                    if (type != BaseQuickAdapter.FOOTER_VIEW
                            && type != BaseQuickAdapter.LOAD_MORE_VIEW
                            && type != BaseQuickAdapter.EMPTY_VIEW
                            && type != BaseQuickAdapter.HEADER_VIEW) {
                        outRect.top = pos == 0 ? margX : 0;
                        outRect.bottom = margY;
                        outRect.left = margX;
                        outRect.right = margX;
                    }
                }
            }
        });
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BoughtCourseAdapter();
        // Shown by the adapter whenever its list is empty, for example after setList(null) on the
        // first page.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_with_button,
                (ViewGroup) getBinding().recyclerView.getParent(), false);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText("您还没有购买记录");
        tvEmpty.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_empty_add, 0, 0);
        Button button = emptyView.findViewById(R.id.btn_empty);
        button.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.color_red));
        button.setText("立即购买");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDoubleClick()) {
                    return;
                }
                // Runs only after the double-click guard passes, so one tap opens the course
                // screen once.
                openNewCourse();
            }
        });
        adapter.setEmptyView(emptyView);
        // With false, load-more does not fire by itself when the first page is too short to fill
        // the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Goes through the same loading guard, so it is dropped while a refresh request is
                // still running.
                requestCourses();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                                    @NonNull View view,
                                    int position) {
                // Sets the flag on the adapter's own item before it is serialized into the extras,
                // so the detail screen receives the course marked as bought.
                CourseListResp.CourseBean course = BoughtCourseActivity.this.adapter.getItem(position);
                course.isBuy = 1;
                Bundle extra = new Bundle();
                extra.putSerializable("intent_data", course);
                navigateTo(CourseDetailActivity.class, extra);
            }
        }, true);
        getBinding().recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_common_refresh;
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void initView() {

    }
}
