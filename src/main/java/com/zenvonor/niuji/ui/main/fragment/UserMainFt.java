/*
 * Hosts two pages, MainFt and MainUserStudioFt, in a ViewPager driven by a two-button RadioGroup
 * instead of a tab strip. Page swipes check the matching radio button and restyle both labels,
 * while radio checks move the pager, so the two stay in sync in both directions. Each resume posts
 * an init event on the event bus, and UserMainPresenter provides the search and message click
 * handlers.
 */
package com.zenvonor.niuji.ui.main.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.databinding.FtUserMainBinding;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.main.activity.MainActivity;
import com.zenvonor.niuji.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

public class UserMainFt extends BaseFragment<FtUserMainBinding> {
   @Override
   public boolean useDataBinding() {
      return true;
   }

   @Override
   public boolean immersionBarEnabled() {
      return true;
   }

   @Override
   public int getLayoutId() {
      return R.layout.ft_user_main;
   }

   @Override
   public void initImmersionBar() {
      ImmersionBar.with(this).navigationBarColor(android.R.color.white).navigationBarDarkIcon(true).statusBarDarkFont(true, 0.2F).flymeOSStatusBarFontColor(R.color.status_bar_font_color).init();
   }

   @Override
   public void onResume() {
      super.onResume();
      // Posted on every resume, not only the first, so observers hear it each time this fragment
      // returns to the foreground.
      LiveEventBus.get("event_on_user_main_fragment_init", String.class).post("event_on_user_main_fragment_init");
   }

   @Override
   public void initView(Bundle savedInstanceState) {
      this.getBinding().setPresenter(new UserMainFt.UserMainPresenter());
   }

   @Override
   public void initListener(View rootView, Bundle savedInstanceState) {
      // Lets ImmersionBar adjust the radio group for the status bar height so the tabs are not
      // drawn underneath it.
      ImmersionBar.setTitleBar(this, this.getBinding().rgTab);
      List<BaseFragment> list = new ArrayList<>();
      list.add(new MainFt());
      list.add(new MainUserStudioFt());
      // Null titles because the radio buttons act as the tabs.
      BasePagerAdapter pagerAdapter = new BasePagerAdapter(this.getChildFragmentManager(), list, null);
      // A limit of 2 with two pages keeps both pages alive once created.
      this.getBinding().viewPager.setOffscreenPageLimit(2);
      this.getBinding().viewPager.setAdapter(pagerAdapter);
      this.getBinding().viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
         @Override
         public void onPageSelected(int position) {
            // Page 0 checks rbSuggest, makes it bold at s20 and sets rbStudio to normal weight at
            // s17; any other page does the reverse. setChecked fires the radio listener, which
            // skips setCurrentItem because the pager is already there.
            if (position == 0) {
               UserMainFt.this.getBinding().rbSuggest.setChecked(true);
               UserMainFt.this.getBinding().rbSuggest.getPaint().setFakeBoldText(true);
               // getDimensionPixelSize already returns pixels, so the size is applied in
               // COMPLEX_UNIT_PX to avoid scaling it a second time.
               UserMainFt.this.getBinding().rbSuggest.setTextSize(TypedValue.COMPLEX_UNIT_PX, UserMainFt.this.getResources().getDimensionPixelSize(R.dimen.s20));
               UserMainFt.this.getBinding().rbStudio.getPaint().setFakeBoldText(false);
               UserMainFt.this.getBinding().rbStudio.setTextSize(TypedValue.COMPLEX_UNIT_PX, UserMainFt.this.getResources().getDimensionPixelSize(R.dimen.s17));
            } else {
               UserMainFt.this.getBinding().rbStudio.setChecked(true);
               UserMainFt.this.getBinding().rbStudio.getPaint().setFakeBoldText(true);
               UserMainFt.this.getBinding().rbStudio.setTextSize(TypedValue.COMPLEX_UNIT_PX, UserMainFt.this.getResources().getDimensionPixelSize(R.dimen.s20));
               UserMainFt.this.getBinding().rbSuggest.getPaint().setFakeBoldText(false);
               UserMainFt.this.getBinding().rbSuggest.setTextSize(TypedValue.COMPLEX_UNIT_PX, UserMainFt.this.getResources().getDimensionPixelSize(R.dimen.s17));
            }

         }
      });
      this.getBinding().rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.rb_suggest) {
               // The current-item check stops a redundant page switch when the check itself came
               // from a swipe; ids other than the two buttons are ignored.
               if (UserMainFt.this.getBinding().viewPager.getCurrentItem() != 0) {
                  UserMainFt.this.getBinding().viewPager.setCurrentItem(0);
               }
            } else if (checkedId == R.id.rb_studio && UserMainFt.this.getBinding().viewPager.getCurrentItem() != 1) {
               UserMainFt.this.getBinding().viewPager.setCurrentItem(1);
            }

         }
      });
   }

   public class UserMainPresenter {
      public void onSearch(View v) {
         if (!UserMainFt.this.isDoubleClick()) {
            UserMainFt.this.navigateTo(SearchActivity.class);
         }

      }

      public void goMsg(View v) {
         if (!UserMainFt.this.isDoubleClick()) {
            Bundle args = new Bundle();
            // Rather than posting an event, this reopens MainActivity with ACTION_TAB_CATEGORY
            // under the main_action key.
            args.putInt("main_action", MainActivity.ACTION_TAB_CATEGORY);
            UserMainFt.this.navigateTo(MainActivity.class, args);
         }

      }
   }
}
