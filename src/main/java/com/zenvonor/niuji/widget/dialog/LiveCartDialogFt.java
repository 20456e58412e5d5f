/*
 * Shows a bottom-sheet cart for a live session as tabs in a ViewPager: a product tab only when the
 * cart data has a focus product, then a course tab always. The cart response comes from the
 * arguments set by newInstance, or from saved state after recreation, and decides which tabs
 * initView builds. When an "event_on_studio_edit" event arrives, fetchCart reloads the cart for
 * the user id and hands the new response to each tab fragment. Teachers get an edit button that
 * opens the editor matching the visible tab.
 */
package com.zenvonor.niuji.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.bean.response.LiveCartResp;
import com.zenvonor.niuji.listener.DebouncedClickListener;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.live.fragment.LiveCartCourseFt;
import com.zenvonor.niuji.ui.live.fragment.LiveCartProductFt;
import com.zenvonor.niuji.ui.studio.activity.CourseEditActivity;
import com.zenvonor.niuji.ui.studio.activity.SuggestFundActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 商品
 */

public class LiveCartDialogFt extends BaseBottomDialogFt {
    public static final String isTeacherKey = "is_teacher";
    private static final String userIdKey = "user_id";

    private BasePagerAdapter pagerAdapter;
    /**
     * Cart response that decides whether the product tab exists; set in onCreate and written back
     * in onSaveInstanceState under the same "intent_data" key.
     */
    private LiveCartResp cart;

    private String getUserId() {
        return getArguments().getString(userIdKey);
    }

    public static LiveCartDialogFt newInstance(String userId, LiveCartResp resp, boolean isTeacher) {
        LiveCartDialogFt ft = new LiveCartDialogFt();
        Bundle args = new Bundle();
        args.putSerializable("intent_data", resp);
        args.putBoolean(isTeacherKey, isTeacher);
        args.putString(userIdKey, userId);
        ft.setArguments(args);
        return ft;
    }

    private void registerLiveEvent() {
        // Observed with this fragment as lifecycle owner, so the callback follows the dialog's
        // lifecycle; any string posted on the event triggers a reload.
        LiveEventBus.get("event_on_studio_edit", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                fetchCart();
            }
        });
    }

    private void fetchCart() {
        // Fills the user id into the path, e.g. id 42 gives api/general/open-courses/42/cart; only
        // reached from the observer registered at the end of initView, so pagerAdapter already
        // exists.
        RetrofitHelper.with(this).get("api/general/open-courses/{userId}/cart".replace("{userId}", getUserId()))
                .showLoading()
                .callback(new BaseResponseCallback<LiveCartResp>() {
                    @Override
                    public void onSuccess(LiveCartResp data) {
                        // Pushes the new response into each tab by type check, so it works whether
                        // one or two tabs were built.
                        for (int i = 0; i < pagerAdapter.getCount(); i++) {
                            Fragment fragment = pagerAdapter.getItem(i);
                            if (fragment instanceof LiveCartCourseFt) {
                                LiveCartCourseFt cartCourseFt = (LiveCartCourseFt) fragment;
                                cartCourseFt.setData(data);
                            } else if (fragment instanceof LiveCartProductFt) {
                                LiveCartProductFt liveCartProductFt = (LiveCartProductFt) fragment;
                                liveCartProductFt.setData(data);
                            }
                        }
                    }
                })
                .start();
    }

    private LiveCartResp getCartArgument() {
        return (LiveCartResp) getArguments().getSerializable("intent_data");
    }

    private boolean isTeacher() {
        return getArguments().getBoolean(isTeacherKey);
    }

    @Override
    public void initView() {
        List<BaseFragment> fragments = new ArrayList<>();
        // A null cart or null data gives a course-only dialog.
        if (cart != null) {
            LiveCartResp.LiveCartData cartData = cart.data;
            if (cartData != null && cart.data.focusOnProduct != null) {
                LiveCartProductFt productFt = LiveCartProductFt.newInstance(isTeacher(), getCartArgument());
                fragments.add(productFt);
            }
        }

        // Both tab fragments receive the response from the arguments, while the tab decision above
        // reads the cart field.
        LiveCartCourseFt courseFt = LiveCartCourseFt.newInstance(isTeacher(), getCartArgument());
        fragments.add(courseFt);
        // Titles must match the fragment order: two fragments mean product then course, one means
        // course only.
        String[] titles = fragments.size() == 2 ? new String[]{"关注产品", "课程"} : new String[]{"课程"};
        pagerAdapter = new BasePagerAdapter(getChildFragmentManager(), fragments, titles);

        SlidingTabLayout tb = contentView.findViewById(R.id.tb_cart);
        ViewPager vp = contentView.findViewById(R.id.vp_cart);
        vp.setAdapter(pagerAdapter);
        tb.setViewPager(vp);

        View edit = contentView.findViewById(R.id.tv_tools_edit);
        edit.setVisibility(isTeacher() ? View.VISIBLE : View.GONE);
        edit.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With two tabs, page 0 is the product tab and opens SuggestFundActivity; page 1
                // or a single tab is the course tab and opens CourseEditActivity.
                if (fragments.size() == 2) {
                    if (vp.getCurrentItem() == 0) {
                        openActivity(SuggestFundActivity.class);
                    } else {
                        openActivity(CourseEditActivity.class);
                    }
                } else {
                    openActivity(CourseEditActivity.class);
                }
            }
        }));


        // Registered last, after pagerAdapter is set, since the reload callback walks its
        // fragments.
        registerLiveEvent();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over the arguments when the dialog is recreated.
        if (savedInstanceState != null) {
            cart = (LiveCartResp) savedInstanceState.getSerializable("intent_data");
        } else {
            cart = getCartArgument();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("intent_data", cart);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width and a fixed height from live_cart_height; the dialog can be dismissed by back
        // press or an outside touch.
        int h = getResources().getDimensionPixelSize(R.dimen.live_cart_height);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, h);

        Dialog dialog = getDialog();
        window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_live_cart;
    }
}
