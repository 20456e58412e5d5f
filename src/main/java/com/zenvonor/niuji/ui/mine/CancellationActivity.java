/*
 * Lets the user request account deletion. The bound presenter posts a complaint whose content
 * carries the logged-in account's phone number. On success it shows a confirmation and closes the
 * screen one second later.
 */
package com.zenvonor.niuji.ui.mine;

import android.os.Bundle;
import android.view.View;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.databinding.AcCancellationBinding;

public class CancellationActivity extends BaseActivity<AcCancellationBinding> {

    @SuppressWarnings("all")
    private void submitCancellation() {
        // The content is the fixed request text followed by the phone number from the current user
        // info.
        String phone = "该手机号申请注销：" + NiujiApp.getApp().getUserInfo().phoneNumber;
        RetrofitHelper.with(this)
                .post("api/general/complaints")
                .param("content", phone)
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult obj) {
                        showSuccess("申请已提交");
                        // The 1000 ms delay keeps the success message on screen before finish().
                        getBaseHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }
                }).start();
    }

    @Override
    public void initObserver() {
        getBinding().setPresenter(new CancellationPresenter());
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_cancellation;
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

    public class CancellationPresenter {

        public void cancellation(View view) {
            // Ignores repeated taps so one burst sends a single request.
            if (isDoubleClick()) {
                return;
            }
            submitCancellation();
        }
    }
}
