/*
 * Lets a signed-in user bind a phone number with an SMS verification code and then moves them on
 * to the main studio screen. The layout's presenter sends "get code" taps to the view model with
 * the trimmed phone, and starts the countdown view once the request succeeds. "Bind" taps send the
 * phone and code. A successful bind saves the token, shows a message and, one second later, loads
 * the user profile. The profile is stored in NiujiApp when it has a non-empty id, and the main
 * studio screen opens whether or not it was stored. The static helpers only forward to getBinding,
 * isDoubleClick or a private action.
 */
package com.zenvonor.niuji.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseMvvmActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.databinding.AcBindPhoneBinding;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.main.activity.NewMainStudioActivity;
import com.zenvonor.niuji.viewmodel.BindPhoneViewModel;
import com.zenvonor.niuji.viewmodel.base.ApiResult;

public class BindPhoneActivity extends BaseMvvmActivity<BindPhoneViewModel, AcBindPhoneBinding> {

    public static ViewDataBinding getBindingForPhoneWatcher(BindPhoneActivity activity) {
        return activity.getBinding();
    }

    public static ViewDataBinding getBindingForCodeWatcher(BindPhoneActivity activity) {
        return activity.getBinding();
    }

    public static ViewDataBinding getBindingForCodeInput(BindPhoneActivity activity) {
        return activity.getBinding();
    }

    public static ViewDataBinding getBindingForPhoneInput(BindPhoneActivity activity) {
        return activity.getBinding();
    }

    public static boolean isCodeClickBlocked(BindPhoneActivity activity) {
        return activity.isDoubleClick();
    }

    public static void onGetCodeClicked(BindPhoneActivity activity) {
        activity.requestVerificationCode();
    }

    public static boolean isBindClickBlocked(BindPhoneActivity activity) {
        return activity.isDoubleClick();
    }

    public static void onBindClicked(BindPhoneActivity activity) {
        activity.submitBind();
    }

    public static void loadUserInfoStatic(BindPhoneActivity activity) {
        activity.loadUserInfo();
    }

    @Override
    public void initIntent(Bundle extras) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initObserver() {
        // The presenter is created here and given to the binding. Its getCode and bind methods
        // each check the double-click guard before doing anything.
        getBinding().setPresenter(new BindPhonePresenter());
        // bindButton is enabled only when the phone's trimmed text has 11 characters and the code's has 4. Both watchers
        // test the same pair, so an edit to either field rechecks it.
        getBinding().edtPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                ((AcBindPhoneBinding) getBindingForCodeWatcher(BindPhoneActivity.this)).bindButton.setEnabled(s.toString().trim().length() == 11 && ((AcBindPhoneBinding) getBindingForPhoneWatcher(BindPhoneActivity.this)).edtCode.getText().toString().trim().length() == 4);
            }
        });

        getBinding().edtCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                ((AcBindPhoneBinding) getBindingForPhoneInput(BindPhoneActivity.this)).bindButton.setEnabled(s.toString().trim().length() == 4 && ((AcBindPhoneBinding) getBindingForCodeInput(BindPhoneActivity.this)).edtPhone.getText().toString().trim().length() == 11);
            }
        });
    }

    @Override
    public void onDestroy() {
        // verifyCodeView is stopped here, before the base teardown runs. It is started after a code request
        // succeeds.
        getBinding().verifyCodeView.stopHandler();
        super.onDestroy();
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_bind_phone;
    }

    private void submitBind() {
        String phoneNum = getBinding().edtPhone.getText().toString().trim();
        String code = getBinding().edtCode.getText().toString().trim();
        // Each tap observes the LiveData that bindMobile returns, with this activity as lifecycle
        // owner. The result goes to handleBindResult.
        getViewModel().bindMobile(phoneNum, code).observe(this, result -> handleBindResult(result));
    }

    private void loadUserInfo() {
        getViewModel().getUserInfo().observe(this, result -> handleUserInfoResult(result));
    }

    private void requestVerificationCode() {
        String phoneNum = getBinding().edtPhone.getText().toString().trim();
        // Requesting a code needs only the phone. The result goes to handleVerificationCodeResult,
        // which starts verifyCodeView on success.
        getViewModel().getVerificationCode(phoneNum).observe(this, result -> handleVerificationCodeResult(result));
    }

    private void enterMainStudio() {
        // RESULT_OK is set before finish, so a caller that started this screen for a result
        // receives success.
        setResult(Activity.RESULT_OK);
        UserInfoResp user = NiujiApp.getApp().getUserInfo();
        // userType is filled in only when it is neither 1 nor 2. A user.type of 1 or 2 gives 2,
        // and any other value gives 1, so type 3 gives 1.
        if (NiujiApp.getApp().getUserType() != 1 && NiujiApp.getApp().getUserType() != 2) {
            NiujiApp.getApp().setUserType(user.type == 1 || user.type == 2 ? 2 : 1);
        }
        // Finishing right after navigating removes this screen, so going back from the main studio
        // does not return here.
        navigateTo(NewMainStudioActivity.class, new Bundle());
        finish();
    }

    /**
     * 处理绑定结果
     */
    private void handleBindResult(ApiResult result) {
        if (result.isSuccess()) {
            // The token is saved before the delayed profile load that follows.
            NiujiApp.getApp().saveToken2Local();
            showSuccess("绑定成功");
            // The profile is loaded through the base handler 1000 ms later, after the success
            // message has been shown. The call goes through loadUserInfoStatic.
            getBaseHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadUserInfoStatic(BindPhoneActivity.this);
                }
            }, 1000L);
        }
    }

    /**
     * 处理用户信息结果
     */
    private void handleUserInfoResult(ApiResult result) {
        // The app's user and user id are replaced only when the call succeeded, returned data and
        // the id is non-empty. Otherwise the previously stored user stays, and enterMainStudio
        // still runs and reads NiujiApp's user.
        if (result.isSuccess() && result.getData() != null && !TextUtils.isEmpty(((UserInfoResp) result.getData()).id)) {
            NiujiApp.getApp().setUser((UserInfoResp) result.getData());
            NiujiApp.getApp().setNiujiUserId(((UserInfoResp) result.getData()).id);
        }
        enterMainStudio();
    }

    /**
     * 处理验证码结果
     */
    private void handleVerificationCodeResult(ApiResult result) {
        if (result.isSuccess()) {
            showToast("验证码已发送");
            // verifyCodeView starts only after the code request succeeds.
            getBinding().verifyCodeView.start();
        }
    }

    /**
     * The binding calls these methods. Each one returns early while isDoubleClick reports a
     * repeated tap, so a quick double tap sends only one request.
     */
    public class BindPhonePresenter {

        public void getCode(View view) {
            if (isCodeClickBlocked(BindPhoneActivity.this)) {
                return;
            }
            onGetCodeClicked(BindPhoneActivity.this);
        }

        public void bind(View view) {
            if (isBindClickBlocked(BindPhoneActivity.this)) {
                return;
            }
            onBindClicked(BindPhoneActivity.this);
        }
    }
}
