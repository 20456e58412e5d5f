/*
 * Shows posters in two tabs, recommended and own, each a PosterFt page in a ViewPager tied to a
 * tab strip. The top bar's right action opens the poster creation screen. All setup happens in
 * initIntent.
 */
package com.zenvonor.niuji.ui.tools.activity;

import android.os.Bundle;
import android.view.View;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.databinding.AcPosterBinding;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.tools.fragment.PosterFt;

import java.util.ArrayList;

public class PosterActivity extends BaseActivity<AcPosterBinding> {

    @Override
    public void initData(Bundle saved) {

    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initIntent(Bundle save) {
        getBinding().topBar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(CreatePosterActivity.class);
            }
        });
        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
        getBinding().vpPoster.setOffscreenPageLimit(2);
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(PosterFt.newInstance(PosterFt.TYPE_RECOMMEND));
        fragments.add(PosterFt.newInstance(PosterFt.TYPE_OWN));
        // Titles pair with fragments by index, so the poster_tabs array must list recommended
        // first and own second.
        String[] titles = getResources().getStringArray(R.array.poster_tabs);
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager(), fragments, titles);
        getBinding().vpPoster.setAdapter(adapter);
        // The strip is attached after the adapter is set, so it has pages to show.
        getBinding().tabPoster.setViewPager(getBinding().vpPoster);
    }

    @Override
    public void initObserver() {
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_poster;
    }
}
