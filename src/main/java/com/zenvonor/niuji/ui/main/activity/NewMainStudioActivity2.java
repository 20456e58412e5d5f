/*
 * Builds a two-level page with FloorFragment at position 0 and CeilFragment at position 1 in a
 * vertical ViewPager2 rotated 180 degrees, so the second page sits above the first. A
 * TwoLevelTransformer drives page effects. While scrolling, the header view's height follows the
 * pixel offset and its percent follows the scroll fraction. When scrolling stops, the bottom bar
 * slides out on page 1 and back in on page 0. The callback keeps the transformer's fromFloorPage
 * flag updated: false once position 1 is reached, and true again after returning to page 0.
 */
package com.zenvonor.niuji.ui.main.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.databinding.AcNewMainStudio2Binding;
import com.zenvonor.niuji.ui.adapter.TwoLevelAdapter;
import com.zenvonor.niuji.ui.adapter.TwoLevelTransformer;
import com.zenvonor.niuji.ui.main.fragment.CeilFragment;
import com.zenvonor.niuji.ui.main.fragment.FloorFragment;
import com.zenvonor.niuji.utils.ScreenUtils2;
import com.zenvonor.niuji.widget.ExpendPointView;

/**
 * 上下两级滑动的页面
 */
public class NewMainStudioActivity2 extends BaseActivity<AcNewMainStudio2Binding> {

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_new_main_studio2;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        ImageView ivBottomBar = getBinding().ivBottomBar;
        ExpendPointView headerView = getBinding().headerView;
        ViewPager2 viewPager = getBinding().viewPager;
        TwoLevelTransformer transformer = new TwoLevelTransformer(viewPager, headerView);

        Animation slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.dialog_slide_out_bottom);
        Animation slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.dialog_slide_in_bottom);
        // A single params object is reused and mutated on every scroll callback instead of being
        // allocated per frame.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TwoLevelAdapter adapter = new TwoLevelAdapter(getSupportFragmentManager(), getLifecycle());
        adapter.addFragment(new FloorFragment());
        adapter.addFragment(new CeilFragment());

        viewPager.setAdapter(adapter);
        // Rotating the vertical pager flips page order on screen, placing position 1 above
        // position 0 and reversing drag direction.
        viewPager.setRotation(180);
        viewPager.setOverScrollMode(ViewPager2.OVER_SCROLL_NEVER);
        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager.setPageTransformer(transformer);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    //滑动结束
                    if (viewPager.getCurrentItem() == 1 && ivBottomBar.getVisibility() == View.VISIBLE) {

                        // Each branch also checks current visibility, so repeated idle events on
                        // the same page do not replay the animation.
                        ivBottomBar.startAnimation(slideOutAnimation);
                        ivBottomBar.setVisibility(View.GONE);
                    } else if (viewPager.getCurrentItem() == 0 && ivBottomBar.getVisibility() == View.GONE) {

                        ivBottomBar.startAnimation(slideInAnimation);
                        ivBottomBar.setVisibility(View.VISIBLE);
                        // Reset after landing back on the floor page so the transformer treats the
                        // next move as starting from the floor.
                        transformer.setFromFloorPage(true);
                    }

                }
            }

            @Override
            public void onPageScrolled(int position, float percent, int offset) {
                super.onPageScrolled(position, percent, offset);
                // position is the first visible page, so it equals 1 only once the ceiling page
                // fills the view.
                if (position == 1) {
                    transformer.setFromFloorPage(false);
                }

                // For example, a drag halfway from page 0 on a 2000-pixel-tall pager gives an
                // offset near 1000 and a percent near 0.5, so the header grows to about that
                // height.
                layoutParams.height = offset + ScreenUtils2.dip2px(0f);
                headerView.setLayoutParams(layoutParams);
                headerView.setPercent(percent);
            }
        });
    }

    @Override
    public void initObserver() {
    }

    @Override
    public void initListener() {
    }
}
