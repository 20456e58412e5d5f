/*
 * Shows the user's coupons in three swipeable tabs: all, unused and used. Each tab is a CouponFt
 * created with no order, and a top-bar button opens search.
 */
package com.zenvonor.niuji.ui.mine;

import android.os.Bundle;
import android.view.View;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.databinding.AcCouponBinding;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.mine.fragment.CouponFt;
import com.zenvonor.niuji.ui.search.SearchActivity;

import java.util.ArrayList;

public class CouponActivity extends BaseActivity<AcCouponBinding> {

    @Override
    public void initIntent(Bundle savedInstanceState) {
        getBinding().topBar.setRightImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(SearchActivity.class);
            }
        });
        // A limit of 3 is more than the two neighbours any of the three pages can have, so every
        // tab stays created while swiping.
        getBinding().vpCoupon.setOffscreenPageLimit(3);
        final ArrayList<BaseFragment> coupons = new ArrayList<>();
        coupons.add(CouponFt.newInstance(CouponFt.STATE_ALL, null));
        coupons.add(CouponFt.newInstance(CouponFt.STATE_UNUSED, null));
        // The fragment order must match the order of coupon_tabs, because the adapter pairs
        // fragments and titles by index.
        coupons.add(CouponFt.newInstance(CouponFt.STATE_USED, null));
        // 标题
        String[] couponTitles = getResources().getStringArray(R.array.coupon_tabs);
        BasePagerAdapter adapter = new BasePagerAdapter(
                getSupportFragmentManager(), coupons, couponTitles);
        getBinding().vpCoupon.setAdapter(adapter);
        // Binds the tab strip after the adapter is set, so the ViewPager it reads already has its
        // pages and titles.
        getBinding().tabCoupon.setViewPager(getBinding().vpCoupon);
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_coupon;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initObserver() {

    }

    @Override
    public void initListener() {

    }
}
