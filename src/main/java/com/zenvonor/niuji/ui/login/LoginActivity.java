/*
 * Runs the login screen, which signs users in by phone SMS code, QQ or WeChat and then opens the
 * main studio screen. Phone login shows an agreement dialog, requests an SMS code and waits for
 * VerificationCodeActivity to return through onActivityResult. QQ login goes through the Tencent
 * SDK (authorization, then user info, then union id) and WeChat login waits for an event bus
 * message; both then call registerUser, which stores the returned token. Every path ends in
 * loadUserInfo, which either sends the user to bind a phone or stores the user, optionally logs
 * into IM, and calls enterMainStudio. The tencent field is created lazily by startQqLogin, and all
 * later QQ steps depend on it.
 */
package com.zenvonor.niuji.ui.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.AppConstants;
import com.zenvonor.niuji.base.BaseMvvmActivity;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.IMKeyResp;
import com.zenvonor.niuji.bean.response.PhoneLoginResp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.broadcast.event.WechatInfoEvent;
import com.zenvonor.niuji.databinding.AcLoginBinding;
import com.zenvonor.niuji.listener.SimpleTextWatcher;
import com.zenvonor.niuji.ui.main.activity.NewMainStudioActivity;
import com.zenvonor.niuji.ui.web.WebActivity;
import com.zenvonor.niuji.utils.IMUtils;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.TextHelper;
import com.zenvonor.niuji.utils.WechatAuthManager;
import com.zenvonor.niuji.viewmodel.LoginViewModel;
import com.zenvonor.niuji.viewmodel.base.ApiResult;
import com.zenvonor.niuji.widget.dialog.ViewDialog;
import com.tencent.connect.UnionInfo;
import com.tencent.connect.UserInfo;
import com.tencent.connect.common.Constants;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Uses LoginViewModel for user info and AcLoginBinding for views; the base class drives the
 * initView, initData, initIntent, initObserver and initListener hooks.
 */
public class LoginActivity extends BaseMvvmActivity<LoginViewModel, AcLoginBinding> {

    /**
     * Created on the first QQ login attempt and then reused; fetchQqUserInfo, getQQUnionId and
     * initOpenidAndToken dereference it, so they must only run after startQqLogin has set it.
     */
    public Tencent tencent;

    /**
     * The same instance is passed to tencent.login and to Tencent.onActivityResultData, so the
     * authorization result returned through onActivityResult reaches this listener.
     */
    public IUiListener qqLoginListener = new BaseQqUiListener() {
        @Override
        public void onAuthSuccess(JSONObject jsonObject) {
            // Logs the elapsed-realtime timestamp when authorization succeeds.
            LogUtils.d("SDKQQAgentPref", "AuthorSwitch_SDK:" + SystemClock.elapsedRealtime());
            // The SDK token and open id must be set first, because fetchQqUserInfo builds its
            // request from tencent.getQQToken().
            initOpenidAndToken(jsonObject);
            fetchQqUserInfo();
        }
    };

    /**
     * Gate for the QQ and WeChat logins; it shows a toast and returns false while the box is
     * unchecked.
     */
    private boolean checkAgreement() {
        if (!getBinding().agreementCheckBox.isChecked()) {
            showToast(getString(R.string.ac_login_check_agreements));
            return false;
        }
        return true;
    }

    private boolean isPhoneNumberValid() {
        // Only the length is checked: any 11 characters count, digits or not, and 10 or 12
        // characters fail.
        return getBinding().phoneEditText.getText().toString().length() == 11;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle bundle) {
        String agreement1 = getString(R.string.ac_splash_agreement_1);
        String agreement2 = getString(R.string.ac_splash_agreement_2);

        String agreement = getString(R.string.ac_login_agreement_format, agreement1, agreement2);
        final SpannableString spannableString = new SpannableString(agreement);

        // indexOf takes the first occurrence; the formatted string must contain both names, since
        // a -1 index would give setSpan an invalid range.
        int index1 = agreement.indexOf(agreement1);
        int index2 = agreement.indexOf(agreement2);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "服务协议");
                bundle.putString("url", "https://www.agreements.example/#/service");
                navigateTo(WebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Colors the link blue without an underline or shadow, so the clickable names look
                // distinct but not like default links.
                ds.setColor(getResources().getColor(R.color.color_blue));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, index1, index1 + agreement1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私协议");
                bundle.putString("url", "https://www.agreements.example/#/privacy");
                navigateTo(WebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_blue));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, index2, index2 + agreement2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans would draw but never receive taps.
        getBinding().agreementText.setText(spannableString);
        getBinding().agreementText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initIntent(Bundle bundle) {

        getBinding().agreementCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The button state depends only on the phone length; the checkbox just triggers a
                // recheck and separately toggles data collection consent.
                getBinding().loginButton.setEnabled(isPhoneNumberValid());
                setPrivacyAuthorized(isChecked);
            }
        });
        getBinding().phoneEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                getBinding().loginButton.setEnabled(isPhoneNumberValid());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_login;
    }

    @Override
    public void initObserver() {
        // Exposes the click handlers in LoginPresenter to the layout through data binding.
        getBinding().setPresenter(new LoginPresenter());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 201 comes back from BindPhoneActivity, opened by loadUserInfo when the user has no phone
        // number; a successful bind simply closes this screen.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            finish();
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            // 101 comes back from VerificationCodeActivity after SMS login; false means the token
            // is not saved locally again here.
            loadUserInfo(false);
        } else {
            // QQ login / app bar request codes
            if (requestCode == Constants.REQUEST_LOGIN ||
                    requestCode == Constants.REQUEST_APPBAR
            ) {
                // Hands the QQ authorization result to the SDK, which then calls back
                // qqLoginListener.
                Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener);
            }
        }
    }

    /**
     * Fetches the IM signature; a missing sign or a failed request still enters the main screen,
     * only without the IM login.
     */
    private void fetchImKey() {
        RetrofitHelper.with(this)
                .get("api/general/im")
                .callback(new BaseResponseCallback<IMKeyResp>() {
                    @Override
                    public void onSuccess(IMKeyResp response) {
                        if (response == null || response.data == null || TextUtils.isEmpty(response.data.sign)) {
                            enterMainStudio();
                        } else {
                            loginIm(response);
                        }
                    }

                    @Override
                    public void onFailure(BaseResult res) {
                        enterMainStudio();
                    }
                }).start();
    }


    /**
     * Registers or signs in a third-party account; the call sites pass type 1 for WeChat and 2 for
     * QQ, which the annotation limits to the range 1 to 2.
     */
    private void registerUser(String openId, String nickName, String headImgUrl, @IntRange(from = 1, to = 2) int type) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (0 to 11), so it is padded to two digits just like the day.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int minute = calendar.get(Calendar.MINUTE);

        // Time-based request key: md5(md5(year + day + month - minute)), first 16 chars, Base64
        String monthText = (month < 10 ? "0" : "") + month;
        String dayText = (day < 10 ? "0" : "") + day;
        // For example, day 5 and month index 3 give dayText "05" and monthText "03", so a
        // four-digit year Y yields the eight-digit text Y0503, which fits in an int. The minute is
        // subtracted from that number before hashing twice.
        String firstMd5 = TextHelper.md5(TextHelper.md5(String.valueOf(Integer.parseInt(year + dayText + monthText) - minute)));
        // Only the first 16 hex characters of the double hash are Base64-encoded and sent as the
        // key parameter.
        String targetKey = firstMd5.substring(0, 16);
        String base64String = null;
        try {
            base64String = Base64.encodeToString(targetKey.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        } catch (Exception e) {

        }
        RetrofitHelper.with(this)
                .post("api/general/register-user")
                .param("open_id", openId)
                .param("username", nickName)
                .param("avatar", headImgUrl)
                .param("type", type)
                .param("key", base64String)
                .param("registration_id", JPushInterface.getRegistrationID(this))
                .showLoading()
                .callback(new BaseResponseCallback<PhoneLoginResp>() {
                    @Override
                    public void onSuccess(PhoneLoginResp response) {
                        // The token is stored without saving it locally; loadUserInfo(true) saves
                        // it only once the user is confirmed to have a phone number.
                        NiujiApp.getApp().setUserToken(response.accessToken, false);
                        loadUserInfo(true);
                    }
                }).start();
    }

    private void fetchQqUserInfo() {
        IUiListener listener = new DefaultUiListener() {
            @Override
            public void onComplete(Object o) {
                // The SDK returns the profile as a JSONObject; optString yields an empty string
                // instead of throwing when a field is absent.
                JSONObject response = (JSONObject) o;
                String nickName = response.optString("nickname");
                String headImgUrl = response.optString("figureurl_qq_2");
                // Union id lookup is the next step; registration needs the union id, not the open
                // id.
                getQQUnionId(nickName, headImgUrl);
            }

            @Override
            public void onError(UiError uiError) {
                LogUtils.e("IUiListener: onError", uiError.toString());
                dismissLoading();
                showFailure(getString(R.string.ac_login_get_qq_user_info_fail));
            }
        };
        // Relies on initOpenidAndToken having put the access token and open id into tencent.
        UserInfo userInfo = new UserInfo(this, tencent.getQQToken());
        userInfo.getUserInfo(listener);
    }

    /**
     * 隐私获取
     */
    private void setPrivacyAuthorized(boolean isOk) {
        // SDK采集
        JCollectionAuth.setAuth(this, isOk);
        // 第三方采集
        if (isOk) {
            JAnalyticsInterface.initCrashHandler(this);
        } else {
            JAnalyticsInterface.stopCrashHandler(this);
        }
    }

    private void setPrivacyAuthorizedDummy() {
        checkAgreement();
    }

    private void requestSmsCode() {
        // Captured as final so the success callback forwards the same number that was sent.
        final String phone = getBinding().phoneEditText.getText().toString();
        RetrofitHelper.with(LoginActivity.this)
                .post("api/general/sms-send")
                .param("phone_number", phone)
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult response) {
                        Bundle bundle = new Bundle();
                        bundle.putString("intent_data", phone);
                        // The phone is passed as intent_data; request code 101 lets
                        // onActivityResult continue with loadUserInfo.
                        navigateForResult(VerificationCodeActivity.class, bundle, 101);
                    }
                }).start();
    }

    private void loadUserInfo(boolean saveToken) {
        // Registers an observer on the view model's user info result; only a successful result
        // takes any branch below.
        getViewModel().getUserInfo().observe(this, new Observer<ApiResult<UserInfoResp>>() {
            @Override
            public void onChanged(ApiResult<UserInfoResp> userInfoRespApiResult) {
                if (userInfoRespApiResult.isSuccess()) {
                    // A success without a user id counts as a server data error and ends the flow
                    // here.
                    if (userInfoRespApiResult.getData() == null || TextUtils.isEmpty(userInfoRespApiResult.getData().id)) {
                        dismissLoading();
                        showToast(getString(R.string.network_server_data_error));
                    } else {
                        if (TextUtils.isEmpty(userInfoRespApiResult.getData().phoneNumber)) {
                            dismissLoading();
                            // An account without a phone number must bind one first; loading is
                            // dismissed because the flow continues in BindPhoneActivity and
                            // returns with code 201.
                            navigateForResult(BindPhoneActivity.class, 201);
                        } else {
                            doNothing();
                            if (saveToken) {
                                NiujiApp.getApp().saveToken2Local();
                            }
                            // The user is stored before fetchImKey because loginIm reads
                            // items.chatName back from NiujiApp.
                            NiujiApp.getApp().setUser(userInfoRespApiResult.getData());
                            NiujiApp.getApp().setNiujiUserId(userInfoRespApiResult.getData().id);
                            // IM login is attempted only when chat status is 1 and a chat name
                            // exists; otherwise the main screen opens directly.
                            if (userInfoRespApiResult.getData().items != null &&
                                    userInfoRespApiResult.getData().items.chatStatus == 1 &&
                                    !TextUtils.isEmpty(userInfoRespApiResult.getData().items.chatName)) {
                                fetchImKey();
                            } else {
                                dismissLoading();
                                enterMainStudio();
                            }
                        }
                    }
                }
            }
        });
    }

    private void doNothing() {

    }

    private void loginIm(IMKeyResp imKeyResp) {
        // The chat name comes from the user stored in loadUserInfo, which has already checked that
        // it is non-empty.
        IMUtils.login(NiujiApp.getApp().getUserInfo().items.chatName, imKeyResp.data.sign, new V2TIMCallback() {

            @Override
            public void onError(int i, final String s) {
                // Error and success do the same UI work, posted through getBaseHandler, so a
                // failed IM login never blocks entry to the main screen.
                getBaseHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        enterMainStudio();
                    }
                });
            }

            @Override
            public void onSuccess() {
                getBaseHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        enterMainStudio();
                    }
                });
            }
        });
    }

    private void enterMainStudio() {
        UserInfoResp user = NiujiApp.getApp().getUserInfo();
        // The user type becomes 2 when the server type is 1 or 2, and 1 otherwise; for example
        // type 1 maps to 2, while type 0 or a null user maps to 1.
        NiujiApp.getApp().setUserType((user != null && (user.type == 1 || user.type == 2)) ? 2 : 1);

        Bundle bundle = new Bundle();

        navigateTo(NewMainStudioActivity.class, bundle);
        // Finishing removes the login screen from the back stack once the main screen is launched.
        finish();
    }

    private void startQqLogin() {
        if (!checkAgreement()) {
            return;
        }
        // Loading shown here is dismissed by the error, cancel and final success paths of the QQ
        // chain.
        showLoading();
        // Tells the Tencent SDK that permission has been granted, before the instance is created.
        Tencent.setIsPermissionGranted(true, Build.MODEL);
        if (tencent == null) {
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", LoginActivity.this, AppConstants.FILE_PROVIDER_AUTHORITY);
        }

        // createInstance can return null; the user gets a toast and the flow stops.
        if (tencent == null) {
            dismissLoading();
            showToast(getString(R.string.ac_login_create_qq_login_fail));
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        // Requests all scopes, allows QR code login, and lets the SDK show a download link.
        map.put(Constants.KEY_SCOPE, "all");
        map.put(Constants.KEY_QRCODE, Boolean.TRUE);
        map.put(Constants.KEY_ENABLE_SHOW_DOWNLOAD_URL, Boolean.TRUE);
        tencent.login(LoginActivity.this, qqLoginListener, map);
    }

    /**
     * Handles the shared cancel, error and empty-response cases of QQ authorization; the private
     * constructor means only this activity can create instances.
     */
    public class BaseQqUiListener extends DefaultUiListener {

        private BaseQqUiListener() {
        }

        @Override
        public void onCancel() {
            dismissLoading();
            showFailure(getString(R.string.ac_login_get_qq_auth_fail));
            LogUtils.e("BaseUiListener", "onCancel");
        }

        @Override
        public void onComplete(Object jsonObject) {
            if (jsonObject == null) {
                LogUtils.e("BaseUiListener", "onComplete: QQ登录返回为空");
                showFailure(getString(R.string.ac_login_create_qq_login_fail));
                return;
            }
            JSONObject jsonResponse = (JSONObject) jsonObject;
            // A JSONObject with no keys is treated like a null response.
            if (jsonResponse.length() == 0) {
                LogUtils.e("BaseUiListener", "onComplete: QQ登录返回为空");
                showFailure(getString(R.string.ac_login_create_qq_login_fail));
                return;
            }
            // Only non-null, non-empty responses reach onAuthSuccess.
            onAuthSuccess(jsonResponse);
        }

        // Called with a non-empty authorization response; subclasses continue the login
        public void onAuthSuccess(JSONObject jsonObject) {
        }

        @Override
        public void onError(UiError uiError) {
            dismissLoading();
            showFailure(getString(R.string.ac_login_get_qq_auth_fail));
            LogUtils.e("BaseUiListener", "onError: " + uiError.errorDetail);
        }

    }

    public void getQQUnionId(final String nickName, final String headImgUrl) {
        IUiListener listener = new DefaultUiListener() {
            @Override
            public void onCancel() {
                showFailure(getString(R.string.ac_login_get_qq_union_id_cancel));
            }

            @Override
            public void onComplete(Object o) {
                if (o != null) {
                    JSONObject obj = (JSONObject) o;
                    try {
                        // getString throws when unionid is absent, and the catch reports this as a
                        // user info failure.
                        String unionid = obj.getString("unionid");
                        // The union id, not the QQ open id, is registered as the account's open_id
                        // with type 2.
                        registerUser(unionid, nickName, headImgUrl, 2);
                    } catch (Exception e) {
                        LogUtils.e("IUiListener: getQQUnionId", "获取UnionId失败");
                        dismissLoading();
                        showFailure(getString(R.string.ac_login_get_qq_user_info_fail));
                    }
                } else {
                    LogUtils.e("IUiListener: getQQUnionId", "获取UnionId失败");
                    dismissLoading();
                    showFailure(getString(R.string.ac_login_get_qq_user_info_fail));
                }
            }

            @Override
            public void onError(UiError uiError) {
                LogUtils.e("IUiListener: onError", uiError.toString());
                dismissLoading();
                showFailure(getString(R.string.ac_login_get_qq_user_info_fail));
            }
        };
        UnionInfo info = new UnionInfo(this, tencent.getQQToken());
        info.getUnionId(listener);
    }

    public void initOpenidAndToken(JSONObject jsonObject) {
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            // The SDK session is set only when all three values are present; a missing key throws
            // to the catch, and the session is then left as it was.
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                tencent.setAccessToken(token, expires);
                tencent.setOpenId(openId);
            }
        } catch (Exception e) {
        }
    }

    private void startWechatLogin() {
        if (!checkAgreement()) {
            return;
        }
        // Stops silently when WeChat is not installed.
        if (!WechatAuthManager.getInstance().isWeChatInstalled(this)) {
            return;
        }
        // The result arrives later as a WechatInfoEvent, handled in initListener.
        WechatAuthManager.getInstance().getSecret(this);
    }

    private void showAgreementDialog() {

        String agreement1 = getString(R.string.ac_splash_agreement_1);
        String agreement2 = getString(R.string.ac_splash_agreement_2);

        // The dialog uses the longer content string but builds the same two links as initData, so
        // both names must appear in it.
        String agreement = getString(R.string.ac_login_agreement_content, agreement1, agreement2);
        final SpannableString spannableString = new SpannableString(agreement);

        int index1 = agreement.indexOf(agreement1);
        int index2 = agreement.indexOf(agreement2);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "服务协议");
                bundle.putString("url", "https://www.agreements.example/#/service");
                navigateTo(WebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_blue));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, index1, index1 + agreement1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私协议");
                bundle.putString("url", "https://www.agreements.example/#/privacy");
                navigateTo(WebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_blue));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, index2, index2 + agreement2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        final ViewDialog dialog = new ViewDialog.ViewDialogBuilder(
                this,
                R.style.NiujiDialogStyle,
                inflate(R.layout.dialog_agreement)
        ).build();
        TextView textContent = dialog.getView(R.id.tv_content2);
        // The movement method is set on the TextView before the spannable text, so the links in
        // the dialog respond to taps.
        textContent.setMovementMethod(LinkMovementMethod.getInstance());
        dialog.setText(R.id.tv_content2, spannableString)
                .setTextColor(R.id.tv_confirm, ContextCompat.getColor(this, R.color.color_red))
                .setClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Confirming counts as accepting: the checkbox is checked, consent is
                        // granted, and the SMS code is requested in one step.
                        getBinding().agreementCheckBox.setChecked(true);
                        setPrivacyAuthorized(true);
                        requestSmsCode();
                    }
                }).setClick(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling revokes consent and sends no SMS request.
                setPrivacyAuthorized(false);
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void initListener() {
        // Receives the WeChat profile sent after startWechatLogin and registers it with type 1; a
        // null event is ignored.
        LiveEventBus.get("event_on_get_wechat_user_info", WechatInfoEvent.class)
                .observe(this, new Observer<WechatInfoEvent>() {
                    @Override
                    public void onChanged(WechatInfoEvent event) {
                        if (event != null) {
                            registerUser(event.getOpenId(), event.getUserName(), event.getAvatar(), 1);
                        }
                    }
                });
    }

    /**
     * Each handler drops repeated taps through isDoubleClick before starting its flow.
     */
    public class LoginPresenter {

        public void onWechatLoginClick(View v) {
            if (isDoubleClick()) {
                return;
            }

            startWechatLogin();
        }

        public void onQQLoginClick(View v) {
            if (isDoubleClick()) {
                return;
            }

            startQqLogin();
        }

        public void onLoginClick(View v) {
            if (isDoubleClick()) {
                return;
            }
            // Phone login always shows the agreement dialog first, whatever the checkbox state;
            // the SMS request is sent only after the user confirms.
            showAgreementDialog();
        }

    }

}
