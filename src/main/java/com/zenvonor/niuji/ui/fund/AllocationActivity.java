/*
 * Hosts one of two allocation fragments in a shared container and sets the matching title. The
 * "intent_data" extra chooses the share fragment for TYPE_SHARE and the fund fragment otherwise,
 * and either one gets the id from the "fund_id" extra.
 */
package com.zenvonor.niuji.ui.fund;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.databinding.AcCommonContainerBinding;
import com.zenvonor.niuji.ui.fund.fragment.FundAllocationFt;
import com.zenvonor.niuji.ui.fund.fragment.ShareAllocationFt;

/**
 * 基金调仓或股票调仓页面
 */

public class AllocationActivity extends BaseActivity<AcCommonContainerBinding> {
    /**
     * 基金调仓
     */
    public static final int TYPE_FUND = 1;
    /**
     * 股票配置
     */
    public static final int TYPE_SHARE = 2;
    /**
     * 基金id
     */
    public static String fundIdExtra = "fund_id";

    private int getAllocationType() {
        // Any value other than TYPE_SHARE, including a missing extra, falls back to the fund
        // screen.
        return getIntent().getIntExtra("intent_data", TYPE_FUND);
    }

    public int getFundId() {
        // Returns 0 when no fund id was passed.
        return getIntent().getIntExtra(fundIdExtra, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_common_container;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        BaseFragment fragment;
        if (getAllocationType() == TYPE_SHARE) {
            getBinding().topBar.setTitle("股票调仓");
            fragment = ShareAllocationFt.newInstance(getFundId());
        } else {
            getBinding().topBar.setTitle("基金调仓");
            fragment = FundAllocationFt.newInstance(getFundId());
        }

        FragmentManager fm = getSupportFragmentManager();
        // Adds the fragment only when the container is empty, so after recreation the restored
        // fragment stays and the new instance is not stacked on top.
        if (fm.findFragmentById(R.id.fl_container) == null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.fl_container, fragment, null);
            // Lets the add go through even if the activity's state has already been saved, instead
            // of throwing.
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void initIntent(Bundle intent) {
        getBinding().clRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.app_color_white));
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void initListener() {

    }
}
