/*
 * Shows the chapter and period list of one course and controls which periods may be played.
 * initView registers the event-bus observers and fetches the course detail without a loading
 * indicator; that detail is used only for the price shown in the locked-period toast. The first
 * resume schedules the contents request after 100 ms. Success flattens chapters and their periods
 * into rows, and failure shows a retry view. Tapping a period checks the purchase state and posts
 * a click event. Play and purchase events keep the adapter's current period and bought flag in
 * sync.
 */
package com.zenvonor.niuji.ui.tools.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.CourseDescBean;
import com.zenvonor.niuji.bean.response.CourseDetailListResp;
import com.zenvonor.niuji.bean.response.CourseDetailResp;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.databinding.FtCommonPaddingBinding;
import com.zenvonor.niuji.ui.adapter.CourseListAdapter;
import com.zenvonor.niuji.utils.EmptyViewHelper;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CourseListFt extends BaseFragment<FtCommonPaddingBinding> {

    private CourseListAdapter adapter;
    private boolean dataLoaded;
    /**
     * Stays null until the detail request succeeds; the click handler then falls back to the price
     * in the arguments.
     */
    private CourseDetailResp courseDetail;

    private CourseListResp.CourseBean getCourseBean() {
        return (CourseListResp.CourseBean) getArguments().getSerializable("intent_data");
    }

    private void loadCourseDetail() {
        CourseListResp.CourseBean courseBean = getCourseBean();
        String url;
        // Same endpoint choice as the contents request: user type 1 uses the user path and any
        // other value uses the adviser path.
        if (NiujiApp.getApp().getUserType() == 1) {
            url = "api/general/user/{courseId}/courses";
        } else {
            url = "api/general/adviser/{courseId}/course";
        }
        RetrofitHelper.with(this)
                .get(url.replace("{courseId}", String.valueOf(courseBean.courseId)))
                .callback(new BaseResponseCallback<CourseDetailResp>() {
                    @Override
                    public void onSuccess(CourseDetailResp courseDetailResp) {
                        // Stored without a null check; the click handler tests both the response
                        // and its data before using the price.
                        courseDetail = courseDetailResp;
                    }

                    @Override
                    public void onFailure(BaseResult result) {

                    }
                })
                .start();
    }

    private void loadCourseContents() {
        String url;
        if (NiujiApp.getApp().getUserType() == 1) {
            url = "api/general/user/{courseId}/course-contents";
        } else {
            url = "api/general/adviser/{courseId}/course-contents";
        }
        RetrofitHelper.with(this)
                .get(url.replace("{courseId}", String.valueOf(getCourseBean().courseId)))
                .showLoading()
                .callback(new BaseResponseCallback<CourseDetailListResp>() {
                    @Override
                    public void onSuccess(CourseDetailListResp courseDetailListResp) {
                        // Success always installs the plain empty view first. It shows only while
                        // the adapter has no rows, because rows are bound only when the data is
                        // non-null and non-empty.
                        showEmptyView(true, 0);
                        if (courseDetailListResp != null && courseDetailListResp.data != null && !courseDetailListResp.data.isEmpty()) {
                            bindCourseContents(courseDetailListResp);
                        }
                    }

                    @Override
                    public void onFailure(BaseResult result) {
                        // Failure installs the retry view with the status code; its click runs
                        // onRetryClick, which reloads the contents.
                        showEmptyView(false, result.getStatusCode());
                    }
                }).start();
    }

    private void onRetryClick(View view) {
        // Ignores a repeated tap so a quick double click does not send two requests.
        if (isDoubleClick()) {
            return;
        }
        loadCourseContents();
    }

    private void bindCourseContents(CourseDetailListResp resp) {
        // The title comes from the argument's courseName, followed by each chapter row and then
        // that chapter's periods.
        List<MultiItemEntity> itemList = new ArrayList<>();
        itemList.add(new CourseDescBean.CourseDescTitleBean(getCourseBean().courseName));
        // The course counts as bought if any chapter has isBuy 1.
        boolean buy = false;
        for (CourseDetailListResp.DataBean data : resp.data) {
            if (data.isBuy == 1) {
                buy = true;
            }
            itemList.add(data);
            if (data.period != null && !data.period.isEmpty()) {
                // Indices restart at 1 in each chapter. For three periods they become 1, 2, 3,
                // with type 1 on the first and type 2 on the last, and the middle type left as
                // received. A single period gets index 1 and type 3.
                int index = 1;
                for (CourseDetailListResp.PeriodBean periodBean : data.period) {
                    periodBean.index = index;
                    index++;
                }
                if (data.period.size() == 1) {
                    data.period.get(0).type = 3;
                } else {
                    data.period.get(0).type = 1;
                    data.period.get(data.period.size() - 1).type = 2;
                }
                itemList.addAll(data.period);
            }
        }
        // The bought flag is handed to the adapter before the new rows are.
        adapter.setCourseBought(buy,false);
        adapter.setList(itemList);
    }


    private void showEmptyView(boolean isSuccess, int statusCode) {
        View emptyView;
        if (isSuccess) {
            // Inflated against the recycler's parent without attaching, so it takes that parent's
            // layout params and the adapter adds it.
            emptyView = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) getBinding().recyclerView.getParent(), false);
        } else {
            emptyView = getLayoutInflater().inflate(R.layout.layout_empty_retry, (ViewGroup) getBinding().recyclerView.getParent(), false);
            EmptyViewHelper.setRetryState(emptyView, statusCode, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRetryClick(v);
                }
            });
        }
        adapter.setEmptyView(emptyView);
    }

    public static CourseListFt newInstance(CourseListResp.CourseBean bean) {
        CourseListFt fragment = new CourseListFt();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_data", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void registerLiveEvent() {
        LiveEventBus.get("event_on_course_bought", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String eventData) {
                        // A purchase flips the adapter to bought in place, without requesting the
                        // contents again.
                        adapter.setCourseBought(true,true);
                    }
                });
        LiveEventBus.get("event_on_course_play", CourseDetailListResp.PeriodBean.class)
                .observe(this, new Observer<CourseDetailListResp.PeriodBean>() {
                    @Override
                    public void onChanged(CourseDetailListResp.PeriodBean bean) {
                        // A null play event clears the current period, and a non-null one marks
                        // that period's id.
                        if (bean != null) {
                            adapter.setCurrentPeriod(bean.id);
                        } else {
                            adapter.setCurrentPeriod(null);
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!dataLoaded) {
            dataLoaded = true;
            // The first contents load runs 100 ms after the first resume, and dataLoaded stops
            // later resumes from repeating it.
            getBaseHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadCourseContents();
                }
            }, 100);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        registerLiveEvent();
        // The detail request starts here, ahead of the delayed contents request; its failure is
        // ignored.
        loadCourseDetail();
    }

    @Override
    public void initListener(View view, Bundle savedInstanceState) {
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        int commonHorizontalMargin = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                int viewType = parent.getAdapter().getItemViewType(position);
                // Types 13, 14 and 11 get side margins only, and every other type gets no offset.
                if (viewType == 13 || viewType == 14
                        || viewType == 11) {
                    outRect.set(commonHorizontalMargin, 0, commonHorizontalMargin, 0);
                }
            }
        });
        adapter = new CourseListAdapter(null,false);
        getBinding().recyclerView.setAdapter(adapter);
        // With no item animator, changes to the list show without change animations.
        getBinding().recyclerView.setItemAnimator(null);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MultiItemEntity item = CourseListFt.this.adapter.getItem(position);
                // Only rows of item type 13 respond to taps, and they are cast to PeriodBean.
                if (item.getItemType() == 13) {
                    CourseDetailListResp.PeriodBean periodBean = (CourseDetailListResp.PeriodBean) item;
                    // 未购买课程时只能播放免费课时
                    if (!CourseListFt.this.adapter.isCourseBought() && periodBean.isFree == 0) {
                        // Uses the fetched detail's price when it is available, and otherwise the
                        // argument's price. A price above zero shows the buy-first message, and
                        // zero or less shows the subscribe-first message.
                        if (courseDetail == null || courseDetail.data == null) {
                            showToast(getCourseBean().coursePrice > 0 ? "购买后才可播放" : "订阅后才可播放");
                        } else {
                            showToast(courseDetail.data.coursePrice > 0 ? "购买后才可播放" : "订阅后才可播放");
                        }
                        return;
                    }
                    // 发送课时点击播放事件，点击当前正在播放的课时则发送null
                    LiveEventBus.get("event_on_course_click", CourseDetailListResp.PeriodBean.class).post(CourseListFt.this.adapter.getCurrentPeriodId() != null && CourseListFt.this.adapter.getCurrentPeriodId().equals(periodBean.id) ? null : periodBean);

                }
            }
        }, true);
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_common_padding;
    }

}
