package com.zenvonor.niuji.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenvonor.niuji.R;
import com.google.gson.JsonObject;
import com.zenvonor.niuji.ui.login.BindPhoneActivity;
import com.zenvonor.niuji.ui.login.LoginActivity;
import com.zenvonor.niuji.ui.login.VerificationCodeActivity;
import com.zenvonor.niuji.ui.main.activity.NewMainStudioActivity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenvonor.niuji.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Login with phone and SMS code, from the login screen that the start opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends MainTestBase {

    private static final String PHONE = "13800000000";

    @Test
    public void phoneAndCodeLogInAndOpenTheStudio() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        login.getBinding().phoneEditText.setText(PHONE);
        click(login.getBinding().loginButton);
        click(ShadowDialog.getLatestDialog(), R.id.tv_confirm);

        // the code is sent to the number, then the code screen opens for a result
        ShadowActivity shadow = shadowOf(login);
        waitUntil("code screen", () -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        shadow.getNextStartedActivity();
        assertEquals(PHONE, posted("api/general/sms-send", "phone_number"));
        assertEquals(VerificationCodeActivity.class.getName(), className(request.intent));

        VerificationCodeActivity code = open(request.intent);
        type(code.getBinding().codeInputView, "5678");
        waitUntil("login with the code", code::isFinishing);
        assertEquals(PHONE, posted("api/general/sms-login", "phone_number"));
        assertEquals("5678", posted("api/general/sms-login", "verification_code"));
        assertEquals("token-10001", app.getUserToken());

        shadow.receiveResult(request.intent, shadowOf(code).getResultCode(), shadowOf(code).getResultIntent());
        Intent main = nextStarted(login);
        assertEquals(NewMainStudioActivity.class.getName(), className(main));
        assertEquals("10001", app.getNiujiUserId());
        assertTrue(login.isFinishing());
    }

    @Test
    public void anAccountWithoutAPhoneBindsOneBeforeTheStudioOpens() throws Exception {
        // the account that the code logs in to has no phone number
        JsonObject user = server.get("api/general/users").getAsJsonObject();
        user.remove("phone_number");
        server.put("api/general/users", user.toString());
        LoginActivity login = open(LoginActivity.class);
        login.getBinding().phoneEditText.setText(PHONE);
        click(login.getBinding().loginButton);
        click(ShadowDialog.getLatestDialog(), R.id.tv_confirm);
        ShadowActivity shadow = shadowOf(login);
        waitUntil("code screen", () -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult codeRequest = shadow.getNextStartedActivityForResult();
        shadow.getNextStartedActivity();
        VerificationCodeActivity code = open(codeRequest.intent);
        type(code.getBinding().codeInputView, "5678");
        waitUntil("logged in", code::isFinishing);
        shadow.receiveResult(codeRequest.intent, shadowOf(code).getResultCode(), shadowOf(code).getResultIntent());

        waitUntil("bind screen", () -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult bindRequest = shadow.getNextStartedActivityForResult();
        shadow.getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), className(bindRequest.intent));
        BindPhoneActivity bind = open(bindRequest.intent);
        bind.getBinding().edtPhone.setText("13900000000");
        pause();
        click(bind.getBinding().verifyCodeView);
        waitUntil("code sent", () -> "13900000000".equals(posted("api/general/bind-phone/send", "phone_number")));

        // a code that is too short cannot be sent
        bind.getBinding().edtCode.setText("123");
        assertFalse(bind.getBinding().bindButton.isEnabled());
        bind.getBinding().edtCode.setText("1234");
        click(bind.getBinding().bindButton);
        waitUntil("bound", () -> "1234".equals(posted("api/general/bind-phone", "verification_code")));
        assertEquals("13900000000", posted("api/general/bind-phone", "phone_number"));

        // the user info is read again, then the studio opens and the login screen closes
        Intent studio = nextStarted(bind);
        assertEquals(NewMainStudioActivity.class.getName(), className(studio));
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(bind).getResultCode());
        shadow.receiveResult(bindRequest.intent, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        assertTrue(login.isFinishing());
        assertEquals("10001", app.getNiujiUserId());
    }

    @Test
    public void aShortCodeIsNotSent() throws Exception {
        Intent intent = new Intent(app, VerificationCodeActivity.class).putExtra("intent_data", PHONE);
        VerificationCodeActivity code = open(intent);

        type(code.getBinding().codeInputView, "567");
        pause();

        assertNull(server.get("api/general/sms-login"));
        assertFalse(code.isFinishing());
    }

    @Test
    public void anIncompletePhoneNumberCannotAskForACode() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        login.getBinding().phoneEditText.setText("1380000");
        settle();

        assertFalse(login.getBinding().loginButton.isEnabled());
        login.getBinding().loginButton.performClick();
        settle();
        assertNull(server.get("api/general/sms-send"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void weChatSignInNeedsTheAgreementAndTheWeChatApp() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login.getBinding().wechatLoginButton);
        assertEquals(app.getString(R.string.ac_login_check_agreements), ShadowToast.getTextOfLatestToast());

        login.getBinding().agreementCheckBox.setChecked(true);
        click(login.getBinding().wechatLoginButton);
        // no WeChat on this device: nothing is asked of the backend
        assertEquals(app.getString(R.string.ac_login_wechat_not_installed), ShadowToast.getTextOfLatestToast());
        assertNull(server.get("api/general/oauth-information"));
    }

    @Test
    public void aWeChatAnswerToAnotherRequestIsRefused() throws Exception {
        WXEntryActivity entry = open(WXEntryActivity.class);
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        answer.code = "wx-code";
        answer.state = "wechat_login_state_0";

        // what the WeChat SDK hands the entry screen after WeChat answers
        entry.onResp(answer);
        settle();

        assertEquals("校验错误", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }
}
