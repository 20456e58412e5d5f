/*
 * Builds a two-page share screen under a collapsing app bar, in either a default or a blue look
 * chosen by the boolean "intent_data" extra. initIntent first shifts the top bar below the status
 * bar. It then listens to app bar offsets so the tab container turns plain white when collapsed
 * and shows the theme's drawable otherwise. Next it sets the theme's bubble image, title image and
 * backgrounds, and creates that theme's two KwaiShareFt pages. These pages are bound with the tab
 * titles to the view pager and the tab strip. checkBlueTheme reads the extra on each call, so the
 * initial setup and the collapse listener always agree on the theme.
 */
package com.zenvonor.niuji.ui.fund;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.databinding.AcKwaiShareBinding;
import com.zenvonor.niuji.listener.AppBarLayoutStateChangeListener;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.fund.fragment.KwaiShareFt;
import com.zenvonor.niuji.utils.LogUtils;

import java.util.ArrayList;

public class KwaiShareActivity extends BaseActivity<AcKwaiShareBinding> {

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_kwai_share;
    }

    @Override
    public void initIntent(Bundle bundle) {
        // Pads the top bar by the status bar height, since the bar setup above does not fit system
        // windows.
        ImmersionBar.setTitleBar(this, getBinding().topBar);
        getBinding().appBar.addOnOffsetChangedListener(new AppBarLayoutStateChangeListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                super.onOffsetChanged(appBarLayout, verticalOffset);
                LogUtils.d("KwaiShareActivity", "verticalOffset=" + verticalOffset);
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                LogUtils.d("KwaiShareActivity", "state=" + state);
                // When collapsed the tab area becomes solid white. In any other state it gets back
                // the same themed drawable that the initial setup uses.
                if (state == State.COLLAPSED) {
                    getBinding().tabContainer.setBackgroundColor(ContextCompat.getColor(KwaiShareActivity.this, R.color.app_color_white));
                } else {
                    getBinding().tabContainer.setBackgroundResource(checkBlueTheme() ? R.drawable.bg_kwai_share_center_blue
                            : R.drawable.bg_kwai_share_center);
                }
            }
        });
        // A limit of 2 covers the only other page, so both pages stay alive once created.
        getBinding().viewPager.setOffscreenPageLimit(2);
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        // Only the blue branch recolours the tab indicator, the selected tab text and the three
        // container backgrounds. The default branch keeps whatever the layout defines for these.
        if (checkBlueTheme()) {
            String url = "res:///2131230985";
            Uri bubbleUri = Uri.parse(url);
            getBinding().bubbleView.setImageURI(bubbleUri);
            getBinding().tabLayout.setIndicatorColor(ContextCompat.getColor(KwaiShareActivity.this, R.color.color_kwai_share_divider_blue));
            getBinding().tabLayout.setTextSelectColor(ContextCompat.getColor(KwaiShareActivity.this, R.color.color_kwai_share_divider_blue));
            getBinding().titleImage.setImageResource(R.drawable.ic_kwai_share_title_share_blue);
            getBinding().childContainer.setBackgroundResource(R.drawable.bg_kwai_share_top_blue);
            // This is the same blue drawable that onStateChanged restores when the bar is not
            // collapsed, so the first frame matches the expanded look.
            getBinding().tabContainer.setBackgroundResource(R.drawable.bg_kwai_share_center_blue);
            getBinding().contentContainer.setBackgroundResource(R.drawable.bg_kwai_share_bottom_blue);
            // Each theme adds its own pair of fragment types. The titles array below is shared by
            // both themes, so its order applies to both pairs.
            fragments.add(KwaiShareFt.newInstance(KwaiShareFt.TYPE_TIKTOK_VIDEO));
            fragments.add(KwaiShareFt.newInstance(KwaiShareFt.TYPE_TIKTOK_LIVE));
        } else {
            String url = "res:///2131230984";
            Uri bubbleUri = Uri.parse(url);
            getBinding().bubbleView.setImageURI(bubbleUri);
            getBinding().titleImage.setImageResource(R.drawable.ic_kwai_share_title);
            fragments.add(KwaiShareFt.newInstance(KwaiShareFt.TYPE_KWAI_VIDEO));
            fragments.add(KwaiShareFt.newInstance(KwaiShareFt.TYPE_KWAI_LIVE));
        }
        // The titles are read from one array whatever the theme.
        String[] titles = getResources().getStringArray(R.array.kwai_share_tab);
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager(), fragments, titles);
        getBinding().viewPager.setAdapter(adapter);
        getBinding().tabLayout.setViewPager(getBinding().viewPager);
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

    // Whether the caller asked for the blue variant of this screen
    private boolean checkBlueTheme() {
        // With no extra the default, non-blue look is used.
        return getIntent().getBooleanExtra("intent_data", false);
    }
}
