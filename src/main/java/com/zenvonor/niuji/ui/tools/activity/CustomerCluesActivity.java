/*
 * Shows two tabs of customer clues, each a CustomerCluesFt given its own tab index, and opens on
 * the tab the launching intent names in its int extra.
 */
package com.zenvonor.niuji.ui.tools.activity;

import android.os.Bundle;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.databinding.AcCustomerCluesBinding;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.tools.fragment.CustomerCluesFt;

import java.util.ArrayList;

public class CustomerCluesActivity extends BaseActivity<AcCustomerCluesBinding> {
    /**
     * These indexes are both the pager positions and the arguments the two fragments are built
     * with, so they must stay in tab order.
     */
    public static final int TAB_FIRST = 0;
    public static final int TAB_SECOND = 1;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_customer_clues;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Any value other than TAB_SECOND opens the first tab; for example, an extra of 5 selects
        // position 0.
        getBinding().viewPagerClues.setCurrentItem(getTabFromIntent() == TAB_SECOND ? TAB_SECOND : TAB_FIRST);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        getBinding().viewPagerClues.setOffscreenPageLimit(2);
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(CustomerCluesFt.newInstance(TAB_FIRST));
        fragments.add(CustomerCluesFt.newInstance(TAB_SECOND));
        String[] titles = getResources().getStringArray(R.array.customer_clues_tabs);
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager(), fragments, titles);
        getBinding().viewPagerClues.setAdapter(adapter);
        getBinding().tabClues.setViewPager(getBinding().viewPagerClues);
    }

    private int getTabFromIntent() {
        // A missing extra defaults to TAB_FIRST.
        return getIntent().getIntExtra("intent_data", TAB_FIRST);
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void initListener() {

    }

}
