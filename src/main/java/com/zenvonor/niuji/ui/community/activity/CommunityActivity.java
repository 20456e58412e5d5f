/*
 * Hosts the community section: a two-page ViewPager holding a TYPE_DEFAULT and a TYPE_PERSONAL
 * CommunityFt, titled from the community_tabs string array and linked to the tab strip. The top
 * bar's right image opens search, and the data-bound presenter opens the dynamic-post screen.
 */
package com.zenvonor.niuji.ui.community.activity;

import android.os.Bundle;
import android.view.View;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.databinding.AcCommunityBinding;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.community.fragment.CommunityFt;
import com.zenvonor.niuji.ui.search.SearchActivity;

import java.util.ArrayList;

/**
 * 社区
 */
public class CommunityActivity extends BaseActivity<AcCommunityBinding> {

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_community;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        getBinding().topBar.setRightImageClick(v -> navigateTo(SearchActivity.class));

        // A limit of 2 keeps both pages alive when switching tabs, so neither fragment is
        // recreated.
        getBinding().viewPager.setOffscreenPageLimit(2);
        ArrayList<BaseFragment> pages = new ArrayList<>();
        pages.add(CommunityFt.newInstance(CommunityFt.TYPE_DEFAULT));
        pages.add(CommunityFt.newInstance(CommunityFt.TYPE_PERSONAL));
        // Titles are paired with pages by index, so this array's order must match the order of the
        // pages list above.
        String[] tabs = this.getResources().getStringArray(R.array.community_tabs);
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager(), pages, tabs);
        getBinding().viewPager.setAdapter(adapter);
        // The tab strip is bound after the adapter is attached to the pager it reads its pages
        // from.
        getBinding().tabLayout.setViewPager(getBinding().viewPager);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initObserver() {
        getBinding().setPresenter(new DynamicPresenter());
    }

    public class DynamicPresenter {
        public void createDynamic(View view) {
            // Repeated taps within the double-click window are ignored, so the post screen opens
            // only once.
            if (isDoubleClick()) {
                return;
            }

            navigateTo(DynamicActivity.class);
        }
    }

}
