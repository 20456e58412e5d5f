/*
 * Container screen that adds a holding. It hosts one of three entry fragments, chosen by the
 * integer "intent_data" extra: fund, share or insurance. A non-zero insure_id opens the insurance
 * fragment for that id and sets the title for editing. The screen closes when any of three
 * LiveEventBus add events arrives.
 */
package com.zenvonor.niuji.ui.diagnose;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.BaseFragment;
import com.zenvonor.niuji.databinding.AcCommonContainerBinding;
import com.zenvonor.niuji.ui.diagnose.fragment.AddAccountFundFt;
import com.zenvonor.niuji.ui.diagnose.fragment.AddAccountInsureFt;
import com.zenvonor.niuji.ui.diagnose.fragment.AddAccountShareFt;

public class AddAccountBookActivity extends BaseActivity<AcCommonContainerBinding> {
    /**
     * Values for the "intent_data" extra. DiagnoseAnalyseActivity sends them according to the
     * current tab.
     */
    public static final int TYPE_FUND = 1;
    public static final int TYPE_SHARE = 2;
    public static final int TYPE_INSURE = 3;
    public static final String INSURE_ID_EXTRA = "insure_id";

    /**
     * 0 means no id was given, which is treated as adding a new insurance entry.
     */
    private int getInsureId() {
        return getIntent().getIntExtra(INSURE_ID_EXTRA, 0);
    }

    private int getIntentType() {
        // A missing extra gives TYPE_FUND. Any value other than 2 or 3 also gets the fund
        // fragment.
        return getIntent().getIntExtra("intent_data", TYPE_FUND);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        BaseFragment ft;
        int type = getIntentType();
        if (type == TYPE_INSURE) {
            if (getInsureId() != 0) {
                getBinding().topBar.setTitle("修改");
            }
            ft = AddAccountInsureFt.getInstance(getInsureId());
        } else if (type == TYPE_SHARE) {
            ft = new AddAccountShareFt();
        } else {
            ft = new AddAccountFundFt();
        }
        // A fragment is already in the container, for example after the activity is recreated. The
        // one built above is thrown away so that no second copy is stacked.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) != null) {
            return;
        }
        FragmentTransaction ts = getSupportFragmentManager().beginTransaction();
        ts.add(R.id.fl_container, ft, null);
        // Commits even if the activity's state has already been saved, and does not throw.
        ts.commitAllowingStateLoss();
    }

    @Override
    public void initIntent(Bundle bundle) {
        getBinding().clRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.app_color_white));
        getBinding().topBar.setTitle("新增持有");
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // All three events close the screen and ignore their payload. Observing with this activity
        // ties each observer to its lifecycle.
        LiveEventBus.get("event_on_account_fund_add", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                finish();
            }
        });
        LiveEventBus.get("event_on_account_fund_share_add", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                finish();
            }
        });
        LiveEventBus.get("event_on_account_fund_insure_add", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                finish();
            }
        });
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
        return R.layout.ac_common_container;
    }
}
