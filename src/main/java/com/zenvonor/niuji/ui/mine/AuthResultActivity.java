/*
 * Shows the outcome of a verification. Its data-bound presenter has a single handler that closes
 * this screen, handing control back to the activity that opened it.
 */
package com.zenvonor.niuji.ui.mine;

import android.os.Bundle;
import android.view.View;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.databinding.AcAuthResultBinding;

public class AuthResultActivity extends BaseActivity<AcAuthResultBinding> {

    @Override
    public void initObserver() {
        // Gives the layout's close action a handler to call.
        getBinding().setPresenter(new AuthResultPresenter());
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_auth_result;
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

    public class AuthResultPresenter {

        /**
         * A repeated tap returns early, so a double tap does not run finish twice.
         */
        public void goMain(View view) {
            if (isDoubleClick()) {
                return;
            }
            finish();
        }
    }
}
