/*
 * Hosts the coupon list in selectable mode for a course order and closes once a coupon is chosen.
 * initIntent reuses a CouponFt the fragment manager already holds, found by tag or caught in
 * onAttachFragment, and adds a new one only when none exists. The choice arrives on the
 * "event_on_coupon_choose" event bus channel.
 */
package com.zenvonor.niuji.ui.mine;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.response.CouponListResp;
import com.zenvonor.niuji.bean.response.CourseOrderResp;
import com.zenvonor.niuji.databinding.AcChooseCouponBinding;
import com.zenvonor.niuji.ui.mine.fragment.CouponFt;

public class ChooseCouponActivity extends BaseActivity<AcChooseCouponBinding> {

    /**
     * The single CouponFt: set by onAttachFragment, by the tag lookup or by creation, whichever
     * happens first.
     */
    private Fragment couponFragment;

    @Override
    public void initIntent(Bundle savedInstanceState) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction trans = fm.beginTransaction();
        // Looking up before the null check lets a recreated activity reuse its restored fragment
        // instead of stacking a second one in fl_container.
        findCouponFragment(fm);
        hideCouponFragment(trans);
        if (couponFragment == null) {
            // The order passed to the fragment may be null if the intent carried no "intent_data"
            // extra.
            CourseOrderResp order = getCourseOrder();
            couponFragment = CouponFt.newInstance(CouponFt.STATE_SELECTABLE, order);
            trans.add(R.id.fl_container, couponFragment, CouponFt.class.getSimpleName());
        } else {
            trans.show(couponFragment);
        }
        // Unlike commit, this does not throw if the activity's state has already been saved.
        trans.commitAllowingStateLoss();
    }

    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        if (couponFragment == null) {
            if (fragment instanceof CouponFt) {
                this.couponFragment = fragment;
            }
        }
    }

    @Override
    public void initListener() {
        // The observer is bound to this activity's lifecycle. This screen does not use the coupon
        // value itself; it only closes.
        LiveEventBus.get("event_on_coupon_choose", CouponListResp.CouponBean.class)
                .observe(this, new Observer<CouponListResp.CouponBean>() {
                    @Override
                    public void onChanged(CouponListResp.CouponBean coupon) {
                        // 选中优惠券后关闭页面
                        finish();
                    }
                });
    }

    private void findCouponFragment(FragmentManager fm) {
        if (couponFragment == null) {
            couponFragment = fm.findFragmentByTag(CouponFt.class.getSimpleName());
        }
    }

    private CourseOrderResp getCourseOrder() {
        // Returns null when the extra is missing, and throws ClassCastException if it holds
        // another type.
        return (CourseOrderResp) getIntent().getSerializableExtra("intent_data");
    }

    private void hideCouponFragment(FragmentTransaction trans) {
        if (couponFragment != null) {
            trans.hide(couponFragment);
        }
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_choose_coupon;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initObserver() {

    }

    @Override
    public void initView() {

    }
}
