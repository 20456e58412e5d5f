/*
 * Hosts two child fragments in ll_container, the image-capture screen and AddAccountFundManualFt,
 * and switches between them with the rbCapture and rbManual radio buttons. setTabSelection first
 * looks up existing children by class-name tag, then hides whichever exist and adds or shows the
 * chosen one, so a recreated host does not add duplicates. A capture result broadcast on
 * event_on_account_fund_capture is stored and switches the view to the manual tab. That result
 * reaches AddAccountFundManualFt.newInstance only if the manual fragment has not been created yet.
 */
package com.zenvonor.niuji.ui.diagnose.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.bean.response.AccountFundResp;
import com.zenvonor.niuji.databinding.FtAddAccountFundBinding;

public class AddAccountFundFt extends BaseFragment<FtAddAccountFundBinding> {
    /**
     * Set on first add, on attach or by tag lookup; null means that child does not exist yet in
     * this host.
     */
    private Fragment captureFragment;
    private Fragment manualFragment;
    /**
     * Latest capture result; it is read only when the manual fragment is first created.
     */
    private AccountFundResp accountFundResp;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_add_account_fund;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The capture tab is shown first.
        setTabSelection(0);
        registerLiveEvent();
    }

    private void registerLiveEvent() {
        // Observed with this fragment as lifecycle owner, so delivery follows the fragment's
        // lifecycle.
        LiveEventBus.get("event_on_account_fund_capture", AccountFundResp.class).observe(this, new Observer<AccountFundResp>() {
            @Override
            public void onChanged(AccountFundResp data) {
                // Stored only while the manual fragment is absent, because newInstance reads it
                // only at creation.
                if (manualFragment == null) {
                    accountFundResp = data;
                }
                // Checking rbManual fires the tab listener set in initListener, which calls
                // setTabSelection(1).
                getBinding().rbManual.setChecked(true);
            }
        });
    }

    @Override
    public void initListener(@NonNull View root, Bundle savedInstanceState) {
        CompoundButton.OnCheckedChangeListener tabCheckListener = (buttonView, isChecked) -> {
            // The button being unchecked also fires; ignoring it prevents a second tab switch.
            if (!isChecked) {
                return;
            }
            if (buttonView.getId() == R.id.rb_capture) {
                setTabSelection(0);
            } else if (buttonView.getId() == R.id.rb_manual) {
                setTabSelection(1);
            }
        };
        getBinding().rbCapture.setOnCheckedChangeListener(tabCheckListener);
        getBinding().rbManual.setOnCheckedChangeListener(tabCheckListener);
    }

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        // Records children that the system reattaches, such as after recreation, so
        // setTabSelection reuses them instead of adding new ones.
        if (captureFragment == null && childFragment instanceof AddAccountFundCaptureFt) {
            captureFragment = childFragment;
        }
        if (manualFragment == null && childFragment instanceof AddAccountFundManualFt) {
            manualFragment = childFragment;
        }
    }

    public void setTabSelection(int index) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Lookup runs before hiding so that reattached children are hidden too.
        findExistingFragments(fragmentManager);
        hideFragments(transaction);
        // Index 0 is the capture tab and 1 the manual tab; any other index hides both and shows
        // nothing.
        switch (index) {
            case 1:
                if (manualFragment == null) {
                    manualFragment = AddAccountFundManualFt.newInstance(accountFundResp);
                    transaction.add(
                            R.id.ll_container,
                            manualFragment,
                            AddAccountFundManualFt.class.getSimpleName());
                } else {
                    transaction.show(manualFragment);
                }
                break;
            case 0:
                if (captureFragment == null) {
                    captureFragment = new AddAccountFundCaptureFt();
                    transaction.add(
                            R.id.ll_container,
                            captureFragment,
                            AddAccountFundCaptureFt.class.getSimpleName());
                } else {
                    transaction.show(captureFragment);
                }
                break;
        }
        // Commits even after the state has been saved; in that case the change may be lost when
        // the state is restored.
        transaction.commitAllowingStateLoss();
    }

    private void findExistingFragments(FragmentManager fragmentManager) {
        if (captureFragment == null) {
            // Tags are the simple class names, the same ones used when adding in setTabSelection.
            captureFragment = fragmentManager.findFragmentByTag(
                    AddAccountFundCaptureFt.class.getSimpleName());
        }
        if (manualFragment == null) {
            manualFragment = fragmentManager.findFragmentByTag(
                    AddAccountFundManualFt.class.getSimpleName());
        }
    }

    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (captureFragment != null) {
            fragmentTransaction.hide(captureFragment);
        }
        if (manualFragment != null) {
            fragmentTransaction.hide(manualFragment);
        }
    }
}
