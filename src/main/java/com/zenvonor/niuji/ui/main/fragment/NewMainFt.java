/*
 * Runs a two-page home screen, with a follow page and a studio page in a ViewPager, and keeps its
 * radio-button tab strip in step with the pager in both directions. initView subscribes to bus
 * events, and initListener builds the pager, wires the listeners, binds ClickHandler to the layout
 * and picks the starting page from the user's type. A message badge is redrawn from
 * NotificationHelper's total whenever a count-changed event arrives. When the fragment is shown
 * while the static MainActivity.sPendingFlag is still null, it requests the home settings to fill
 * that flag.
 */
package com.zenvonor.niuji.ui.main.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.NewStudioSettingsResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.databinding.FtNewMainBinding;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.main.activity.MainActivity;
import com.zenvonor.niuji.ui.search.SearchActivity;
import com.zenvonor.niuji.utils.NotificationHelper;

import java.util.ArrayList;
import java.util.List;

public class NewMainFt extends BaseFragment<FtNewMainBinding> {


    /**
     * Builds the path from the current user id and stores in the shared MainActivity.sPendingFlag
     * whether inquiringEntranceStatus equals 1. A null response, null data or a failure leaves the
     * flag null, so onHiddenChanged asks again the next time the fragment is shown.
     */
    private void requestHomeSetting() {
        RetrofitHelper.with(this)
                      .get("api/v3/general/studios/{userId}/home-setting".replace("{userId}", NiujiApp.getApp().getNiujiUserId()))
                      .callback(new BaseResponseCallback<NewStudioSettingsResp>() {
                          @Override
                          public void onSuccess(NewStudioSettingsResp response) {
                              if (response != null) {
                                  NewStudioSettingsResp.NewStudioSettingsBean newStudioSettingsBean = response.data;
                                  if (newStudioSettingsBean != null) {
                                      // For example, a status of 1 gives true, and 0 or 2 give
                                      // false. Any non-null result stops later requests.
                                      MainActivity.sPendingFlag = newStudioSettingsBean.inquiringEntranceStatus == 1;
                                  }
                              }
                          }

                          @Override
                          public void onFailure(BaseResult result) {

                          }
                      })
                      .start();
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                    .navigationBarColor(R.color.colorPrimary)
                    .navigationBarDarkIcon(true)
                    .statusBarDarkFont(true)
                    .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_new_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Observers are registered with this fragment as lifecycle owner, so they deliver only
        // while it is active.
        registerLiveEvent();
    }

    @Override
    public void initListener(View rootView, Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(this, getBinding().rgTab);
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new NewMainFollowFt());
        fragments.add(new NewMainStudioFt());
        BasePagerAdapter adapter = new BasePagerAdapter(getChildFragmentManager(), fragments, getResources().getStringArray(R.array.new_main_tabs));
        // There are only two pages, so a limit of 2 keeps both child fragments alive when
        // switching between them.
        getBinding().viewPager.setOffscreenPageLimit(2);
        getBinding().viewPager.setAdapter(adapter);
        // Drives the tabs from the pager. Page 0 checks and bolds follow at s20 and shrinks studio
        // to s17, and any other position does the reverse. Checking a button here fires the group
        // listener below, which finds the pager already on that page and only swaps indicators.
        getBinding().viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    getBinding().rbFollow.setChecked(true);
                    getBinding().rbFollow.getPaint().setFakeBoldText(true);
                    getBinding().rbFollow.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.s20));
                    getBinding().rbStudio.getPaint().setFakeBoldText(false);
                    getBinding().rbStudio.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.s17));
                } else {
                    getBinding().rbStudio.setChecked(true);
                    getBinding().rbStudio.getPaint().setFakeBoldText(true);
                    getBinding().rbStudio.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.s20));
                    getBinding().rbFollow.getPaint().setFakeBoldText(false);
                    getBinding().rbFollow.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.s17));
                }
            }
        });
        // Drives the pager from the tabs. The current-item guard stops the pager and page listener
        // from calling each other in a loop when setCurrentItem and setChecked trigger one
        // another.
        getBinding().rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_follow && getBinding().viewPager.getCurrentItem() != 0) {
                getBinding().viewPager.setCurrentItem(0);
                getBinding().rbFollow.getPaint().setFakeBoldText(true);
                getBinding().rbFollow.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.s21));
                getBinding().rbStudio.getPaint().setFakeBoldText(false);
                getBinding().rbStudio.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.s15));
            } else if (checkedId == R.id.rb_studio && getBinding().viewPager.getCurrentItem() != 1) {
                getBinding().viewPager.setCurrentItem(1);
                getBinding().rbStudio.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.s21));
                getBinding().rbFollow.getPaint().setFakeBoldText(false);
                getBinding().rbFollow.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.s15));
            }
            // Only the checked tab shows its bottom indicator. Studio's indicator tests for "not
            // follow", so any id other than rb_follow shows it.
            getBinding().rbFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, (checkedId == R.id.rb_follow) ? R.drawable.ic_indicator_new_main_follow : 0);
            getBinding().rbStudio.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, (checkedId == R.id.rb_follow) ? 0 : R.drawable.ic_indicator_new_main_studio);
        });

        // Exposes ClickHandler to the layout as its presenter variable, through which the search
        // and message handlers are reached.
        getBinding().setPresenter(new ClickHandler());

        // User types 1 and 2 open on the studio tab
        UserInfoResp user = NiujiApp.getApp().getUserInfo();
        if (user != null) {
            // A null user, or any other type, keeps the pager's default first page.
            if (user.type == 1 || user.type == 2) {
                getBinding().viewPager.setCurrentItem(1);
            }
        }
    }

    private void registerLiveEvent() {
        LiveEventBus.get("event_on_notify_msg_num_changed", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The posted string is ignored. The total is read again from NotificationHelper
                // and narrowed to int before display.
                updateMsgBadge((int) NotificationHelper.getInstance().getTotalMsgCount());
            }
        });
        LiveEventBus.get("event_on_sys_msg_num_changed", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                updateMsgBadge((int) NotificationHelper.getInstance().getTotalMsgCount());
            }
        });
        LiveEventBus.get("event_on_studio_info_dialog_closed", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Switching to page 1 also updates the tab strip through onPageSelected.
                getBinding().viewPager.setCurrentItem(1);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Asks only when becoming visible with the flag still unknown. Because the flag is static,
        // one successful response stops further requests for as long as it stays set.
        if (!hidden && MainActivity.sPendingFlag == null) {
            requestHomeSetting();
        }
    }

    private void updateMsgBadge(int msgCount) {
        // A count of 0 or below hides the badge. A count of 5 shows "5" on the dot background. A
        // count of 120 shows empty text on the icon_message_remind background.
        getBinding().tvMsgNum.setVisibility(msgCount > 0 ? View.VISIBLE : View.GONE);
        if (msgCount > 99) {
            getBinding().tvMsgNum.setText("");
            getBinding().tvMsgNum.setBackgroundResource(R.drawable.icon_message_remind);
        } else {
            getBinding().tvMsgNum.setBackgroundResource(R.drawable.bg_dot_msg_num);
            getBinding().tvMsgNum.setText(String.valueOf(msgCount));
        }

    }

    /**
     * Each handler returns early when isDoubleClick reports a repeated tap, so a quick second tap
     * does nothing.
     */
    public class ClickHandler {

        public void onSearch(View view) {
            if (isDoubleClick()) {
                return;
            }
            navigateTo(SearchActivity.class);
        }

        public void goMsg(View view) {
            if (isDoubleClick()) {
                return;
            }
            // Opens no screen itself. It posts event_on_go_msg for whatever observes that key to
            // handle.
            LiveEventBus.get("event_on_go_msg", String.class).post("event_on_go_msg");
        }
    }
}
