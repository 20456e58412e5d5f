/*
 * Builds an orders screen of three MyOrdersFt pages, each created with a different type constant,
 * held in a swipeable pager with a tab strip above it. The pages and their tab titles (from a
 * string array resource) go to one adapter together in initIntent, and the other lifecycle hooks
 * are left empty. The layout is inflated through data binding, which getBinding() then exposes.
 */
package com.zenvonor.niuji.ui.mine;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.databinding.AcMyOrdersBinding;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.mine.fragment.MyOrdersFt;

import java.util.ArrayList;

public class MyOrdersActivity extends BaseActivity<AcMyOrdersBinding> {
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)
                .statusBarColor(R.color.app_background_gray)
                .statusBarDarkFont(true,0.2f)
                .flymeOSStatusBarFontColor(R.color.status_bar_font_color)
                .init();
    }

    @Override
    public void initIntent(Bundle bundle) {
        // The titles array is handed to the adapter alongside this list, so adding, removing or
        // reordering a page means changing R.array.my_orders_tabs to match.
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(MyOrdersFt.newInstance(MyOrdersFt.TYPE_DEFAULT));
        fragments.add(MyOrdersFt.newInstance(MyOrdersFt.TYPE_SECOND));
        fragments.add(MyOrdersFt.newInstance(MyOrdersFt.TYPE_THIRD));
        String [] tabs = getResources().getStringArray(R.array.my_orders_tabs);
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager(),fragments,tabs);
        getBinding().viewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every page alive: from page 0 both pages 1 and 2
        // lie within two steps, so swiping never rebuilds a page.
        getBinding().viewPager.setOffscreenPageLimit(2);
        // The adapter is set first, so the strip is linked to a pager that already holds its pages
        // and titles.
        getBinding().tabLayout.setViewPager(getBinding().viewPager);
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_my_orders;
    }

    @Override
    public void initData(Bundle data) {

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
