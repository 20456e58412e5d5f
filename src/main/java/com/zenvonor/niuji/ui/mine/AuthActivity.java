/*
 * Offers the choice between personal and company verification. The data-bound layout gets an
 * AuthPresenter, and each of its two handlers opens the matching verification screen.
 */
package com.zenvonor.niuji.ui.mine;

import android.os.Bundle;
import android.view.View;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.databinding.AcAuthBinding;

public class AuthActivity extends BaseActivity<AcAuthBinding> {

    @Override
    public void initObserver() {
        // The layout's click bindings call into this presenter, so without this line they have
        // nothing to call.
        getBinding().setPresenter(new AuthPresenter());
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_auth;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initIntent(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    /**
     * Both handlers ignore a tap that isDoubleClick reports as a repeat, so a quick double tap
     * opens the next screen once instead of twice.
     */
    public class AuthPresenter {

        public void goSingleAuth(View view) {
            if (isDoubleClick()) {
                return;
            }
            navigateTo(PersonalAuthActivity.class);
        }

        public void goGroupAuth(View view) {
            if (isDoubleClick()) {
                return;
            }
            navigateTo(CompanyAuthActivity.class);
        }
    }
}
