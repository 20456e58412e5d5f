/*
 * Hosts a bottom-navigation screen that switches fl_container between a new-fund fragment for the
 * channel in "intent_data" and an optional-list fragment. Each fragment is created on its first
 * selection and tagged with its simple class name. After that it is hidden and shown, never
 * replaced, so it keeps its state. Fragment references lost on recreation are recovered through
 * onAttachFragment and tag lookups. A LiveEventBus event, "event_on_retail_edit", can select a tab
 * from elsewhere in the app.
 */
package com.zenvonor.niuji.ui.fund;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.response.DiscoverResp;
import com.zenvonor.niuji.databinding.AcNewFundBinding;
import com.zenvonor.niuji.ui.fund.fragment.NewFundFt;
import com.zenvonor.niuji.ui.main.fragment.OptionalFt;

public class NewFundActivity extends BaseActivity<AcNewFundBinding> {

    public static final String SWITCH_TO_OPTIONAL_EXTRA = "switch_2_optional";

    /**
     * These stay null until a fragment is created on selection or recovered from the
     * FragmentManager.
     */
    private Fragment newFundFragment;
    private Fragment optionalFragment;

    /**
     * Fills only the null fields, by tag lookup. This covers fragments that the FragmentManager
     * restored but the fields do not yet point to.
     */
    private void findFragments(FragmentManager fragmentManager) {
        if (newFundFragment == null) {
            newFundFragment = fragmentManager.findFragmentByTag(NewFundFt.class.getSimpleName());
        }
        if (optionalFragment == null) {
            optionalFragment = fragmentManager.findFragmentByTag(OptionalFt.class.getSimpleName());
        }
    }

    private DiscoverResp.ChannelBean getChannel() {
        // The extra is cast to ChannelBean, and its id is passed to NewFundFt when that tab is
        // first created.
        return (DiscoverResp.ChannelBean) getIntent().getSerializableExtra("intent_data");
    }

    private void hideFragments(FragmentTransaction fragmentTransaction) {
        // Both fragments are hidden before one is shown, so only the selected one is visible.
        if (newFundFragment != null) {
            fragmentTransaction.hide(newFundFragment);
        }
        if (optionalFragment != null) {
            fragmentTransaction.hide(optionalFragment);
        }
    }

    private boolean isSwitchToOptional() {
        return getIntent().getBooleanExtra(SWITCH_TO_OPTIONAL_EXTRA, false);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).navigationBarColor(R.color.colorPrimary).navigationBarDarkIcon(true).
                statusBarDarkFont(true, 0.2f).flymeOSStatusBarFontColor(R.color.status_bar_font_color).init();
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        // Returning true consumes long presses on the two items, so no default long-press action
        // runs.
        View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        };
        // The first child of the navigation view is expected to contain the item views under the
        // menu ids.
        View child = getBinding().nvNewFund.getChildAt(0);
        child.findViewById(R.id.navigation_fund).setOnLongClickListener(onLongClickListener);
        child.findViewById(R.id.navigation_optional).setOnLongClickListener(onLongClickListener);

        getBinding().nvNewFund.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.navigation_fund) {
                    setTabSelection(0);
                } else if (menuItem.getItemId() == R.id.navigation_optional) {
                    setTabSelection(1);
                }
                return true;
            }
        });
        // This must run after the listener is set, because selecting an item fires the listener,
        // which creates the first fragment.
        getBinding().nvNewFund.setSelectedItemId(isSwitchToOptional() ? R.id.navigation_optional : R.id.navigation_fund);
    }

    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        // Only the first instance of each type is kept, and only when the field is still empty.
        if ((newFundFragment == null) && (fragment instanceof NewFundFt)) {
            newFundFragment = fragment;
        }
        if ((optionalFragment == null) && (fragment instanceof OptionalFt)) {
            optionalFragment = fragment;
        }
    }

    public void setTabSelection(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        findFragments(fragmentManager);
        hideFragments(transaction);

        // An index other than 0 or 1 hides both fragments and commits with nothing shown.
        switch (index) {
            case 0:
                if (newFundFragment == null) {
                    newFundFragment = NewFundFt.newInstance(getChannel().id);
                    transaction.add(R.id.fl_container, newFundFragment, NewFundFt.class.getSimpleName());
                } else {
                    transaction.show(newFundFragment);
                }
                break;
            case 1:
                if (optionalFragment == null) {
                    optionalFragment = OptionalFt.newInstance(true);
                    transaction.add(R.id.fl_container, optionalFragment, OptionalFt.class.getSimpleName());
                } else {
                    transaction.show(optionalFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after state has been saved, for
        // example when an event arrives late. The cost is that the change can be lost if that
        // saved state is later restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_new_fund;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initObserver() {
    }

    @Override
    public void initListener() {
        // The observer is tied to this activity's lifecycle. true selects the fund tab and false
        // selects the optional tab, each through setSelectedItemId, which in turn runs
        // setTabSelection.
        LiveEventBus.get("event_on_retail_edit", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean selectFundTab) {
                if (selectFundTab) {
                    getBinding().nvNewFund.setSelectedItemId(R.id.navigation_fund);
                } else {
                    getBinding().nvNewFund.setSelectedItemId(R.id.navigation_optional);
                }
            }
        });
    }
}
