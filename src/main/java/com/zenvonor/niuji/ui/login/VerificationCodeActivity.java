/*
 * Logs a user in with a phone number taken from the intent and a four-character SMS code. Opening
 * the screen starts a 60-second countdown that disables the resend control and opens the keyboard
 * on the code input. Entering exactly four characters posts phone, code and the JPush registration
 * ID to the SMS login endpoint; on success the access token is stored, RESULT_OK is set and the
 * screen closes. The data-bound presenter resends the code and restarts the countdown only when
 * that request succeeds, and onDestroy cancels the timer.
 */
package com.zenvonor.niuji.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.PhoneLoginResp;
import com.zenvonor.niuji.databinding.AcVerificationCodeBinding;
import com.zenvonor.niuji.widget.vcview.VerificationCodeView;

/**
 * 验证码登录界面
 */
public class VerificationCodeActivity extends BaseActivity<AcVerificationCodeBinding> {

    private CountDownTimer countDownTimer;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The countdown starts here without sending a code; a code is only requested from this
        // screen through the presenter.
        startCountDown();
        //显示软键盘
        //noinspection ConstantConditions
        showSoftInput(this, (EditText) getBinding().codeInputView.getChildAt(0));
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_verification_code;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {
        getBinding().setPresenter(new VerificationCodePresenter());
    }

    @Override
    public void initObserver() {
        getBinding().codeInputView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {

            @Override
            public void onTextChange(View view, String content) {
            }

            @Override
            public void onComplete(View view, String content) {
                // Completions of any other length are ignored, so no login request is made for
                // them.
                if (content.length() == 4) {
                    login(content);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancelling stops later onTick and onFinish calls from updating the binding of a
        // destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void initListener() {
    }

    /**
     * 获取手机号码
     *
     * @return 手机号码
     */
    private String getPhoneNumber() {
        // Returns null if the extra "intent_data" was not supplied.
        return getIntent().getStringExtra("intent_data");
    }

    @SuppressWarnings("ConstantConditions")
    private void sendCode() {
        // If the request fails the countdown is not restarted, so the resend control stays enabled
        // for another try.
        RetrofitHelper.with(this).post("api/general/sms-send").param("phone_number", getPhoneNumber())
                .showLoading().callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        startCountDown();
                    }
                }).start();
    }

    /**
     * 使用手机号+验证码登录
     *
     * @param verificationCode 验证码
     */
    @SuppressWarnings("ConstantConditions")
    private void login(String verificationCode) {
        // The JPush registration ID is sent with the login so this device is tied to the account.
        RetrofitHelper.with(this).post("api/general/sms-login").param("phone_number", getPhoneNumber())
                .param("verification_code", verificationCode)
                .param("registration_id", JPushInterface.getRegistrationID(this))
                .showLoading().callback(new BaseResponseCallback<PhoneLoginResp>() {

                    @Override
                    public void onSuccess(PhoneLoginResp resp) {
                        String token = resp.accessToken;
                        NiujiApp.getApp().setUserToken(token, true);
                        // RESULT_OK tells the calling screen that login succeeded before this one
                        // finishes.
                        setResult(RESULT_OK);
                        finish();
                    }
                }).start();
    }

    /**
     * 开始倒计时
     */
    private void startCountDown() {
        getBinding().sendCodeView.setEnabled(false);
        // Runs for 60,000 ms with a tick every 1,000 ms; onTick shows whole seconds by integer
        // division, so 59,500 ms remaining is shown as 59.
        countDownTimer = new CountDownTimer(60 * 1000L, 1000L) {

            @Override
            public void onTick(long millis) {
                getBinding().sendCodeView.setText(getString(R.string.ac_verification_code_count_down, millis / 1000));
            }

            @Override
            public void onFinish() {
                getBinding().sendCodeView.setText(R.string.ac_verification_code_regain);
                getBinding().sendCodeView.setEnabled(true);
            }
        }.start();
    }

    public class VerificationCodePresenter {

        /**
         * isDoubleClick drops repeated taps so one press sends one request.
         */
        public void getCode(View view) {
            if (isDoubleClick()) {
                return;
            }
            sendCode();
        }
    }
}
