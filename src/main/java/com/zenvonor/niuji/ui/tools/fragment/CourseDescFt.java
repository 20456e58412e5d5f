/*
 * Shows the introduction page of one course. The first resume schedules a detail request after 100
 * ms, and a course-bought event triggers the same request again. The request uses the user
 * endpoint or the adviser endpoint, depending on the user type. A non-null response is posted on
 * the event bus and then rebuilt into a list of multi-type rows for the adapter. Taps on a course
 * image, the avatar or the name open the photo viewer, the private-fund check or the person page.
 */
package com.zenvonor.niuji.ui.tools.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.CourseDescBean;
import com.zenvonor.niuji.bean.common.SimpleUserDataBean;
import com.zenvonor.niuji.bean.response.CourseDetailResp;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.databinding.FtCommonPaddingBinding;
import com.zenvonor.niuji.ui.adapter.CourseDescAdapter;
import com.zenvonor.niuji.ui.community.activity.PersonPageActivity;
import com.zenvonor.niuji.ui.community.activity.PhotoActivity;
import com.zenvonor.niuji.utils.PrivateFundUnlockManager;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 课程简介界面
 */
public class CourseDescFt extends BaseFragment<FtCommonPaddingBinding> {

    /**
     * Created in initListener with no data; buildCourseItems replaces its whole list on each
     * successful request.
     */
    private CourseDescAdapter adapter;
    /**
     * Set on the first onResume, so later resumes of the same instance do not schedule the initial
     * request again.
     */
    private boolean dataLoaded;

    /**
     * Reads the course stored by newInstance under "intent_data"; getArguments() is null if the
     * fragment was built any other way.
     */
    private CourseListResp.CourseBean getCourseBean() {
        return (CourseListResp.CourseBean) getArguments().getSerializable("intent_data");
    }

    /**
     * 获取课程详情数据
     */
    private void loadCourseDetail() {
        CourseListResp.CourseBean courseBean = getCourseBean();
        String url;
        // User type 1 gets the user endpoint and any other value gets the adviser one; for
        // courseId 42 the user path becomes "api/general/user/42/courses".
        if (NiujiApp.getApp().getUserType() == 1) {
            url = "api/general/user/{courseId}/courses";
        } else {
            url = "api/general/adviser/{courseId}/course";
        }
        RetrofitHelper.with(this)
                .get(url.replace("{courseId}", String.valueOf(courseBean.courseId)))
                .showLoading()
                .callback(new BaseResponseCallback<CourseDetailResp>() {
                    @Override
                    public void onFailure(BaseResult result) {
                        super.onFailure(result);
                    }

                    @Override
                    public void onSuccess(CourseDetailResp courseDetailResp) {
                        // A null response posts nothing and leaves the current rows unchanged.
                        if (courseDetailResp != null) {
                            // Posted before the rows are built, so every observer of
                            // "event_on_get_course_data" receives the same detail object this page
                            // renders.
                            LiveEventBus.get("event_on_get_course_data", CourseDetailResp.class).post(courseDetailResp);
                            buildCourseItems(courseDetailResp);
                        }
                    }
                })
                .start();
    }

    /**
     * 构建item数据
     */
    private void buildCourseItems(CourseDetailResp courseDetailResp) {
        // Row order is title, visiting card, description, one image row per detail URL, end
        // marker, buy notice; two image URLs give seven rows.
        List<MultiItemEntity> itemList = new ArrayList<>();
        itemList.add(new CourseDescBean.CourseDescTitleBean(courseDetailResp.data.courseName));
        // An empty studioName makes the card show the expert name and avatar; otherwise it shows
        // the studio name and studio avatar, while expert id, studio URL, description and type are
        // passed either way.
        itemList.add(new CourseDescBean.VisitingCardBean(TextUtils.isEmpty(courseDetailResp.data.studioName) ? courseDetailResp.data.expertName : courseDetailResp.data.studioName, courseDetailResp.data.expertId,
                courseDetailResp.data.studioUrl, courseDetailResp.data.expertDescription, TextUtils.isEmpty(courseDetailResp.data.studioName) ? courseDetailResp.data.avatar : courseDetailResp.data.studioAvatar, courseDetailResp.data.expertType));
        itemList.add(new CourseDescBean.CourseDetailBean(courseDetailResp.data.courseDescription));
        // A null or empty detail list adds no image rows, so the end marker follows the
        // description directly.
        if (courseDetailResp.data.courseDetails != null && !courseDetailResp.data.courseDetails.isEmpty()) {
            for (String imgUrl : courseDetailResp.data.courseDetails) {
                itemList.add(new CourseDescBean.CourseImageBean(imgUrl));
            }
        }
        itemList.add(new CourseDescBean.CourseEndBean());
        itemList.add(new CourseDescBean.CourseBuyNoteBean(courseDetailResp.data.courseAppNotice));
        // setList replaces the rows, so a reload after a purchase rebuilds the page instead of
        // appending to it.
        adapter.setList(itemList);
    }

    /**
     * The bean travels in the arguments bundle, which the fragment keeps across recreation, unlike
     * a constructor field.
     */
    public static CourseDescFt newInstance(CourseListResp.CourseBean bean) {
        CourseDescFt fragment = new CourseDescFt();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_data", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void registerLiveEvent() {
        // Observed with this fragment as lifecycle owner; each course-bought event re-fetches the
        // detail and rebuilds every row.
        LiveEventBus.get("event_on_course_bought", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String eventData) {
                        loadCourseDetail();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!dataLoaded) {
            dataLoaded = true;
            // The first load runs 100 ms after the first resume on the base handler, not inline in
            // onResume.
            getBaseHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadCourseDetail();
                }
            }, 100);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        registerLiveEvent();
    }

    @Override
    public void initListener(View view, Bundle savedInstanceState) {
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        int commonHorizontalMargin = getResources().getDimensionPixelSize(R.dimen.common_margin_start);
        int firstItemMargin = getResources().getDimensionPixelSize(R.dimen.course_edit_first_item_margin);
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                int viewType = parent.getAdapter().getItemViewType(position);
                // The type decides the offsets: 13, 11, 12 and 15 get side margins only, 14 adds a
                // top margin, 16 adds top and bottom, and any other type gets none. With 16 px
                // sides and an 8 px first margin, type 16 becomes (16, 8, 16, 8).
                if (viewType == 13 || viewType == 11
                        || viewType == 12 || viewType == 15) {
                    outRect.set(commonHorizontalMargin, 0, commonHorizontalMargin, 0);
                } else if (viewType == 14) {
                    outRect.set(commonHorizontalMargin,firstItemMargin,commonHorizontalMargin,0);
                } else if (viewType == 16) {
                    outRect.set(commonHorizontalMargin, firstItemMargin, commonHorizontalMargin, firstItemMargin);
                }
            }
        });
        adapter = new CourseDescAdapter(null);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads through the fragment's adapter field because the callback parameter of the
                // same name shadows it.
                MultiItemEntity item = CourseDescFt.this.adapter.getItem(position);
                // The photo viewer receives a list with only this image's URL, plus the adapter
                // row position of the tapped image.
                if (view.getId() == R.id.sdv_course) {
                    CourseDescBean.CourseImageBean imageBean = (CourseDescBean.CourseImageBean) item;
                    ArrayList<String> list = new ArrayList<>();
                    list.add(imageBean.getImgUrl());
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("image_path_list", list);
                    bundle.putInt("current_position", position);
                    CourseDescFt.this.navigateTo(PhotoActivity.class, bundle);
                } else if (view.getId() == R.id.sdv_avatar || view.getId() == R.id.tv_name) {
                    CourseDescBean.VisitingCardBean visitingCardBean = (CourseDescBean.VisitingCardBean) item;
                    Bundle bundle = new Bundle();
                    // A card with a non-empty studio URL and type 1 or 2 goes to
                    // PrivateFundUnlockManager with the expert id and URL. Any other card opens
                    // the person page with a SimpleUserDataBean that carries only the expert id.
                    if (!TextUtils.isEmpty(visitingCardBean.getStudioUrl()) && (visitingCardBean.getType() == 1 || visitingCardBean.getType() == 2)) {
                        PrivateFundUnlockManager.getInstance().checkPrivateFundSetting(CourseDescFt.this, visitingCardBean.getExpertId(), visitingCardBean.getStudioUrl());
                    } else {
                        SimpleUserDataBean bean = new SimpleUserDataBean(visitingCardBean.getExpertId(), null, null, null);
                        bundle.putSerializable("intent_data", bean);
                        CourseDescFt.this.navigateTo(PersonPageActivity.class, bundle);
                    }
                }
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
        return R.layout.ft_common_padding;
    }
}
