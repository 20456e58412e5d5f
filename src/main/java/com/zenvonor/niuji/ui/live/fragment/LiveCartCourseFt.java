/*
 * Shows the courses in a live room's shopping cart as a list and lets a teacher pin or unpin them,
 * while a viewer opens their detail pages. Cart data comes in through the arguments from
 * newInstance, is kept in cartResp across state saves, and reaches the adapter in initView or
 * later through setData. initListener builds the adapter, its empty view and its click handlers.
 * Pin changes are sent to the server, and on success a studio-edit event is posted on
 * LiveEventBus; the list itself changes only when setData is given new data.
 */
package com.zenvonor.niuji.ui.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.bean.response.LiveCartResp;
import com.zenvonor.niuji.databinding.FtCommonPaddingBinding;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.ui.adapter.CartCourseAdapter;
import com.zenvonor.niuji.ui.live.activity.LessonDetailActivity;
import com.zenvonor.niuji.ui.studio.activity.CourseEditActivity;
import com.zenvonor.niuji.ui.tools.activity.CourseDetailActivity;

/**
 * 直播间购物车课程
 */
public class LiveCartCourseFt extends BaseFragment<FtCommonPaddingBinding> {
    /**
     * Current cart data; setData can replace it, so it may differ from the arguments.
     */
    private LiveCartResp cartResp;
    private CartCourseAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Assumes the fragment was built by newInstance; with no arguments, getArguments() returns
     * null and this throws.
     */
    private LiveCartResp readCartData() {
        return (LiveCartResp) getArguments().getSerializable("intent_data");
    }

    private boolean readIsTeacher() {
        return getArguments().getBoolean("is_teacher");
    }

    /**
     * Sends a PUT to the user's cart with type 2 (course) and op_type 1 to pin or 2 to unpin, e.g.
     * top=false gives op_type 2. Success only posts the event and leaves this list untouched, so
     * listeners must fetch the cart again and call setData to show the new order.
     */
    private void updateCartTop(String opId, boolean top) {
        RetrofitHelper.with(this)
                .put("api/general/open-courses/{userId}/cart"
                        .replace("{userId}", NiujiApp.getApp().getNiujiUserId()))
                .param("op_id", opId)
                .param("type", 2)
                .param("op_type", top ? 1 : 2)
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        LiveEventBus.get("event_on_studio_edit", String.class)
                                    .post("event_on_studio_edit");
                    }
                })
                .start();
    }

    public static LiveCartCourseFt newInstance(boolean isTeacher, LiveCartResp resp) {
        LiveCartCourseFt ft = new LiveCartCourseFt();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_teacher", isTeacher);
        bundle.putSerializable("intent_data", resp);
        ft.setArguments(bundle);
        return ft;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state wins over the arguments because it holds whatever setData last set, while
        // the arguments keep only the cart passed at creation.
        if (savedInstanceState != null) {
            cartResp = (LiveCartResp) savedInstanceState.getSerializable("intent_data");
        } else
            cartResp = readCartData();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving cartResp (possibly null) lets onCreate restore the latest cart rather than the
        // original one.
        outState.putSerializable("intent_data", cartResp);
    }

    @Override
    public void initView(Bundle bundle) {
        // Reads adapter, which is only assigned in initListener, so the adapter must exist before
        // this runs. A missing response or missing data both give a null list, which shows the
        // empty view.
        if (cartResp != null && cartResp.data != null) {
            adapter.setList(cartResp.data.course);
        } else {
            adapter.setList(null);
        }
    }

    /**
     * Uses the same null handling as initView and needs initListener to have run first, or adapter
     * is null.
     */
    public void setData(LiveCartResp data) {
        this.cartResp = data;
        if (cartResp != null && cartResp.data != null) {
            adapter.setList(cartResp.data.course);
        } else {
            adapter.setList(null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_common_padding;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initListener(View view, Bundle bundle) {
        recyclerView = rootView.findViewById(R.id.rv_common);
        (adapter = new CartCourseAdapter(readIsTeacher()) {
            @Override
            public View createEmptyView() {
                View emptyView = LayoutInflater.from(LiveCartCourseFt.this.getActivity()).inflate(
                        R.layout.layout_empty_cart, (ViewGroup) getRecyclerView().getParent(), false);
                ((TextView) emptyView.findViewById(R.id.tv_empty)).setText(
                        readIsTeacher() ? "暂未上架课程" : "暂未上架商品");
                View btnEdit = emptyView.findViewById(R.id.btn_empty_retry);
                // Only a teacher sees the button that opens course editing; a viewer just sees the
                // empty text.
                btnEdit.setVisibility(readIsTeacher() ? View.VISIBLE : View.GONE);
                btnEdit.setOnClickListener(new DebouncedClickListener(v -> {
                    navigateTo(CourseEditActivity.class);
                }));
                return emptyView;
            }
        }).setOnItemChildClickListener((adapter1, view1, position) -> {
            LiveCartResp.CartCourseBean bean = adapter.getItem(position);
            if (view1.getId() == R.id.tv_cancel_top) {
                // The pin and unpin buttons pass the item's id; the server decides the new order.
                updateCartTop(bean.id, false);
            } else if (view1.getId() == R.id.iv_set_top) {
                updateCartTop(bean.id, true);
            } else if (view1.getId() == R.id.btn_buy) {
                // Type 1 items open the lesson detail page by id alone. Any other type opens the
                // course detail page with a minimal CourseBean built from the cart item.
                if (bean.type == 1) {
                    Bundle intent = new Bundle();
                    intent.putString("intent_data", bean.id);
                    navigateTo(LessonDetailActivity.class, intent);
                } else {
                    Bundle intent = new Bundle();
                    CourseListResp.CourseBean courseBean = new CourseListResp.CourseBean();
                    // Both id and courseId get the cart id, so the detail page finds it under
                    // either field.
                    courseBean.id = courseBean.courseId = bean.id;
                    courseBean.courseName = bean.name;
                    courseBean.courseCover = bean.courseCover;
                    intent.putSerializable("intent_data", courseBean);
                    intent.putBoolean("is_studio_course", false);
                    navigateTo(CourseDetailActivity.class, intent);
                }
            }
        }, true);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            // Teachers ignore row taps and act only through the child buttons; viewers get the
            // same navigation as the buy button.
            if (readIsTeacher())
                return;
            LiveCartResp.CartCourseBean bean = adapter.getItem(position);
            if (bean.type == 1) {
                Bundle intent = new Bundle();
                intent.putString("intent_data", bean.id);
                navigateTo(LessonDetailActivity.class, intent);
            } else {
                Bundle intent = new Bundle();
                CourseListResp.CourseBean courseBean = new CourseListResp.CourseBean();
                courseBean.id = courseBean.courseId = bean.id;
                courseBean.courseName = bean.name;
                courseBean.courseCover = bean.courseCover;
                intent.putSerializable("intent_data", courseBean);
                intent.putBoolean("is_studio_course", false);
                navigateTo(CourseDetailActivity.class, intent);
            }
        });
        // Runs after the adapter is set up, so the list is attached with its listeners already in
        // place.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }
}
