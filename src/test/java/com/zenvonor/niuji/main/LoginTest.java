/*
 * Drives the login screens under Robolectric: the phone and SMS-code login, binding a phone to an
 * account that has none, the refusals of a short code or a short phone number, and WeChat sign-in
 * through the WeChat open SDK. Each flow starts at loginFromStart, then walks screen by screen,
 * opening each started intent itself. Results of screens started for a result are handed back by
 * hand with receiveResult, since nothing delivers them here. What the app sends is checked against
 * the server's recorded requests through posted and server.get. A null record means the request
 * was never made.
 */
package com.zenvonor.niuji.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.zenvonor.niuji.R;
import com.google.gson.JsonObject;
import com.zenvonor.niuji.ui.login.BindPhoneActivity;
import com.zenvonor.niuji.ui.login.LoginActivity;
import com.zenvonor.niuji.ui.login.VerificationCodeActivity;
import com.zenvonor.niuji.ui.main.activity.NewMainStudioActivity;

import com.tencent.mm.opensdk.channel.MMessageActV2;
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

    /**
     * Eleven digits, the length the login button accepts; askForCode types it, and the first test
     * expects it in both the sms-send and the sms-login request.
     */
    private static final String PHONE = "13800000000";

    /**
     * Used both as the package installed by installWeChat and as the package that the sign-in
     * request must be addressed to.
     */
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /** The WeChat app's signing certificate (public; the served SDK compares it before sending). */
    private static final String WECHAT_CERTIFICATE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302"
            + "383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355"
            + "040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564"
            + "313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f"
            + "706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a17"
            + "0d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f"
            + "6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f"
            + "6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e742047"
            + "75616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e06035504"
            + "03130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb13"
            + "23670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859"
            + "e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c37355"
            + "0ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c"
            + "8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad"
            + "341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93e"
            + "ce5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    @Test
    public void phoneAndCodeLogInAndOpenTheStudio() throws Exception {
        LoginActivity login = loginFromStart();
        ShadowActivity shadow = shadowOf(login);
        // Leaves the code screen's start-for-result request in hand, with the same start already
        // taken off the plain started queue.
        ShadowActivity.IntentForResult request = askForCode(login);
        assertEquals(PHONE, posted("api/general/sms-send", "phone_number"));
        assertEquals(VerificationCodeActivity.class.getName(), className(request.intent));

        VerificationCodeActivity code = open(request.intent);
        type(code.getBinding().codeInputView, "5678");
        // The code screen finishes once the four typed digits have been sent and the login has
        // answered, so the posted fields and the token can be read after this.
        waitUntil("login with the code", code::isFinishing);
        assertEquals(PHONE, posted("api/general/sms-login", "phone_number"));
        assertEquals("5678", posted("api/general/sms-login", "verification_code"));
        assertEquals("token-10001", app.getUserToken());

        // Passes the code screen's result code and intent back to login; only then does login
        // start the studio and finish itself.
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
        // Without phone_number on the user read after the code login, login starts
        // BindPhoneActivity instead of opening the studio directly.
        user.remove("phone_number");
        server.put("api/general/users", user.toString());
        LoginActivity login = loginFromStart();
        ShadowActivity shadow = shadowOf(login);
        ShadowActivity.IntentForResult codeRequest = askForCode(login);
        VerificationCodeActivity code = open(codeRequest.intent);
        type(code.getBinding().codeInputView, "5678");
        waitUntil("logged in", code::isFinishing);
        shadow.receiveResult(codeRequest.intent, shadowOf(code).getResultCode(), shadowOf(code).getResultIntent());

        // Bind is started for a result, so it is awaited on the for-result queue and then dropped
        // from the plain queue too.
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
        // Login finishes only after the bind screen's OK result reaches it.
        shadow.receiveResult(bindRequest.intent, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        assertTrue(login.isFinishing());
        assertEquals("10001", app.getNiujiUserId());
    }

    /**
     * Three digits into the code view: after the pause no sms-login request is recorded and the
     * code screen stays open.
     */
    @Test
    public void aShortCodeIsNotSent() throws Exception {
        LoginActivity login = loginFromStart();
        VerificationCodeActivity code = open(askForCode(login).intent);

        type(code.getBinding().codeInputView, "567");
        pause();

        assertNull(server.get("api/general/sms-login"));
        assertFalse(code.isFinishing());
    }

    @Test
    public void anIncompletePhoneNumberCannotAskForACode() throws Exception {
        LoginActivity login = loginFromStart();
        // Seven digits, short of the eleven that PHONE has.
        login.getBinding().phoneEditText.setText("1380000");
        settle();

        assertFalse(login.getBinding().loginButton.isEnabled());
        // performClick calls the click listener even on a disabled view, so this also checks that
        // the listener sends nothing and starts nothing for a short number.
        login.getBinding().loginButton.performClick();
        settle();
        assertNull(server.get("api/general/sms-send"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * The checks come in order: the agreement first (its toast), then WeChat's presence (its
     * toast), and no oauth-information request is made in either case.
     */
    @Test
    public void weChatSignInNeedsTheAgreementAndTheWeChatApp() throws Exception {
        LoginActivity login = loginFromStart();
        click(login.getBinding().wechatLoginButton);
        assertEquals(app.getString(R.string.ac_login_check_agreements), ShadowToast.getTextOfLatestToast());

        login.getBinding().agreementCheckBox.setChecked(true);
        click(login.getBinding().wechatLoginButton);
        // no WeChat on this device: nothing is asked of the backend
        assertEquals(app.getString(R.string.ac_login_wechat_not_installed), ShadowToast.getTextOfLatestToast());
        assertNull(server.get("api/general/oauth-information"));
    }

    @Test
    public void weChatSignInLogsInWithTheCodeThatWeChatAnswers() throws Exception {
        // Installed before the login screen opens, so the SDK finds a correctly signed WeChat when
        // the button is tapped.
        installWeChat();
        LoginActivity login = loginFromStart();
        login.getBinding().agreementCheckBox.setChecked(true);
        click(login.getBinding().wechatLoginButton);

        // the app reads its WeChat keys, then asks WeChat to sign in through the SDK
        Intent request = nextStarted(login);
        assertEquals(WECHAT_PACKAGE, request.getComponent().getPackageName());
        // The request is rebuilt from the started intent's extras to read the scope and the state
        // that the answer must echo.
        SendAuth.Req asked = new SendAuth.Req(request.getExtras());
        assertEquals("snsapi_userinfo", asked.scope);

        // WeChat answers with a code for the state it was given; the app trades the code for
        // WeChat's token and user, then signs that user up with the backend and opens the studio
        WXEntryActivity entry = open(answerAsWeChat(BaseResp.ErrCode.ERR_OK, "wx-code-1", asked.state));
        // Waiting on register-user covers the whole chain: code to WeChat token and user, then the
        // sign-up with the backend.
        waitUntil("signed up", () -> posted("api/general/register-user", "open_id") != null);
        // The open_id sent to the backend is the union value of the WeChat user, not the code
        // WeChat answered with.
        assertEquals("wx-union-1", posted("api/general/register-user", "open_id"));
        assertEquals("微信用户", posted("api/general/register-user", "username"));
        assertEquals("1", posted("api/general/register-user", "type"));
        assertTrue(entry.isFinishing());
        assertEquals(NewMainStudioActivity.class.getName(), className(nextStarted(login)));
        assertEquals("token-10001", app.getUserToken());
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWeChatAnswerToAnotherRequestIsRefused() throws Exception {
        // The state here was never issued by a login request, so the entry screen refuses the
        // answer with a toast, closes, and signs no one up.
        WXEntryActivity entry = open(answerAsWeChat(BaseResp.ErrCode.ERR_OK, "wx-code", "wechat_login_state_0"));

        assertEquals("校验错误", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        assertNull(server.get("api/general/register-user"));
    }

    /**
     * Puts WeChat on the device as the served SDK recognises it: its package, signed with the
     * certificate that the SDK checks before it talks to WeChat.
     */
    /**
     * Asks for a login code for PHONE, agreeing to the terms: the code is sent to the number, then
     * the code screen opens for a result.
     */
    private ShadowActivity.IntentForResult askForCode(LoginActivity login) throws Exception {
        login.getBinding().phoneEditText.setText(PHONE);
        click(login.getBinding().loginButton);
        // Confirms the terms dialog shown after the login button; without this no code is sent.
        click(ShadowDialog.getLatestDialog(), R.id.tv_confirm);
        ShadowActivity shadow = shadowOf(login);
        // The code screen starts only after sms-send has answered, so its start is awaited rather
        // than read at once.
        waitUntil("code screen", () -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        shadow.getNextStartedActivity();
        return request;
    }

    /**
     * A bare PackageInfo is enough for the shadow package manager; the SDK looks at the package
     * name and the signature only.
     */
    private void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = WECHAT_PACKAGE;
        // Signature(String) parses the hex text into the certificate bytes that the SDK compares.
        weChat.signatures = new Signature[]{new Signature(WECHAT_CERTIFICATE)};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = WECHAT_PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    /**
     * What WeChat sends back after a sign-in: the answer's bundle, delivered through the SDK's own
     * channel to the app's wxapi entry screen. Returns the intent that the system would start.
     */
    private Intent answerAsWeChat(int errCode, String code, String state) {
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = errCode;
        answer.code = code;
        answer.state = state;
        Bundle extras = new Bundle();
        // The answer's code, state and error code are written in the SDK's own bundle form, which
        // the entry screen reads back.
        answer.toBundle(extras);
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = extras;
        // send returns false when the SDK does not deliver the message; the assertion stops the
        // test there rather than later with no intent.
        assertTrue(MMessageActV2.send(app, args));
        // The entry screen is started from the application context, so its intent is read from the
        // application's started queue, not from an activity's.
        Intent delivered = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), className(delivered));
        return delivered;
    }
}
