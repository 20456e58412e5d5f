/*
 * Shows fund manager rankings as four tabbed pages, one FundManagerRankFt per rank type. It opens
 * on the page that matches the rank type in the launch intent's "intent_data" extra. All setup
 * happens in initIntent: it builds the fragments in a fixed order, binds them with the tab titles
 * to the pager, links the tab strip and then picks the starting page. The other init hooks are
 * empty.
 */
package com.zenvonor.niuji.ui.fund;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.databinding.AcFundManagerRankBinding;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.fund.fragment.FundManagerRankFt;

import java.util.ArrayList;

public class FundManagerRankActivity extends BaseActivity<AcFundManagerRankBinding> {

    // Rank type passed in by the caller, 1 to 4
    private int getRankType() {
        // Without the extra this falls back to TYPE_STABILITY, so the screen opens on the first
        // page.
        return getIntent().getIntExtra("intent_data", FundManagerRankFt.TYPE_STABILITY);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)
                .statusBarColor(R.color.color_bg_fund_detail)
                .statusBarDarkFont(false)
                .flymeOSStatusBarFontColor(R.color.app_color_white)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_fund_manager_rank;
    }

    @Override
    public void initIntent(Bundle bundle) {
        // The top bar's right image opens the manager search screen.
        getBinding().topBar.setRightImageClick(v -> navigateTo(SearchManagerActivity.class));
        // With four pages, a limit of 3 keeps every page within reach of the current one, so once
        // created none is destroyed while swiping.
        getBinding().rankPager.setOffscreenPageLimit(3);
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        // This order must match the titles array and the page indexes used by the switch below.
        // For example, TYPE_RISK_RESISTANCE is added third, so it is selected with index 2.
        fragments.add(FundManagerRankFt.newInstance(FundManagerRankFt.TYPE_STABILITY));
        fragments.add(FundManagerRankFt.newInstance(FundManagerRankFt.TYPE_ANNUALIZED_RETURN));
        fragments.add(FundManagerRankFt.newInstance(FundManagerRankFt.TYPE_RISK_RESISTANCE));
        fragments.add(FundManagerRankFt.newInstance(FundManagerRankFt.TYPE_PROFIT_PROGRESS));
        String[] titles = getResources().getStringArray(R.array.fund_manager_rank_tab);
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager(), fragments, titles);
        getBinding().rankPager.setAdapter(adapter);
        getBinding().fundTabs.setViewPager(getBinding().rankPager);
        // Rank type 1..4 selects the page at index 0..3
        switch (getRankType()) {
            case FundManagerRankFt.TYPE_STABILITY:
                getBinding().rankPager.setCurrentItem(0);
                break;
            case FundManagerRankFt.TYPE_ANNUALIZED_RETURN:
                getBinding().rankPager.setCurrentItem(1);
                break;
            case FundManagerRankFt.TYPE_RISK_RESISTANCE:
                getBinding().rankPager.setCurrentItem(2);
                break;
            case FundManagerRankFt.TYPE_PROFIT_PROGRESS:
                getBinding().rankPager.setCurrentItem(3);
                break;
            // An unknown rank type leaves the pager on its initial page, index 0.
            default:
                break;
        }
    }

    @Override
    public void initData(Bundle bundle) {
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

    @Override
    public boolean useDataBinding() {
        return true;
    }
}
