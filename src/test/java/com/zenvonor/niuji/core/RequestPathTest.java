/*
 * Checks the request path that screens use,
 * RetrofitHelper.with(screen).get(path).showLoading().callback(...).start(), answered by the test
 * server. requestUser() fires the user-info request and stores the answer in the success or
 * failure field. awaitAnswer() polls until one of those fields is set, then drains the main looper
 * so dialog dismissal and any logout have finished. Between requests, tests change the server's
 * answer with server.put to reach each failure branch: an unknown path, an unreadable body, a 422
 * form error, and the 401 and 426 codes that end the session. One test builds its own OkHttp
 * client from the app's client to inspect the headers sent.
 */
package com.zenvonor.niuji.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zenvonor.niuji.AppTestBase;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.ErrorCodes;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.api.RetrofitManager;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.ui.login.LoginActivity;
import com.zenvonor.niuji.ui.mine.SuggestionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Requests made through RetrofitHelper from a screen, as the screens make them, answered by the
 * backend stand-in: the parsed bean reaches onSuccess, error answers reach onFailure, and the
 * status codes that end a session log the user out.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestPathTest extends AppTestBase {

    /**
     * Callbacks store answers here; AtomicReference keeps them visible to the polling in
     * awaitAnswer whichever thread runs the callback.
     */
    private final AtomicReference<UserInfoResp> success = new AtomicReference<>();
    private final AtomicReference<BaseResult> failure = new AtomicReference<>();

    @Override
    protected File seed() {
        return new File("src/test/resources/seed/main.json");
    }

    @Test
    public void seededAnswerReachesOnSuccessAsTheBean() throws Exception {
        LoginActivity login = open(LoginActivity.class);

        requestUser(login);
        // This runs right after start() and before any answer, so the loading dialog must already
        // be up.
        assertTrue("the loading dialog shows while the request runs", login.isDialogShowing());
        awaitAnswer();

        assertNull(failure.get());
        UserInfoResp user = success.get();
        // The seeded user has id 10001 and type 2, and a successful bean reports status 200.
        assertEquals("10001", user.id);
        assertEquals(2, user.type);
        assertEquals("示例工作室", user.studio.name);
        assertEquals(200, user.getStatusCode());
        assertFalse(login.isDialogShowing());
    }

    @Test
    public void errorAnswersReachOnFailure() throws Exception {
        LoginActivity login = open(LoginActivity.class);

        // a path the backend doesn't know: its error envelope, and the default toast of the message
        RetrofitHelper.with(login).get("api/general/no-such-path").showLoading()
                .callback(new BaseResponseCallback<UserInfoResp>() {
                    @Override
                    public void onSuccess(UserInfoResp user) {
                        success.set(user);
                    }

                    @Override
                    public void onFailure(BaseResult error) {
                        failure.set(error);
                        // Calling super keeps the default failure handling, which shows the
                        // message as a toast; the toast assertion below depends on it.
                        super.onFailure(error);
                    }
                }).start();
        awaitAnswer();
        assertNull(success.get());
        assertEquals(ErrorCodes.HTTP_NOT_FOUND, failure.get().getStatusCode());
        assertEquals("No backend entry for GET api/general/no-such-path", failure.get().getMessage());
        assertEquals(failure.get().getMessage(), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isDialogShowing());

        // a body the bean can't be read from
        server.put("api/general/users", "{\"id\":{\"value\":10001}}");
        requestUser(login);
        awaitAnswer();
        assertNull(success.get());
        assertEquals(ErrorCodes.ERROR_DATA_PARSE, failure.get().getStatusCode());
        assertEquals(app.getString(R.string.network_data_parse_error), failure.get().getMessage());

        // a form refused by the backend (422): the first field error becomes the message
        server.put("api/general/users", "{\"status_code\":422,\"message\":\"The given data was invalid.\","
                + "\"errors\":{\"phone_number\":[\"手机号格式不正确\"]}}");
        requestUser(login);
        awaitAnswer();
        assertNull(success.get());
        assertEquals(422, failure.get().getStatusCode());
        assertEquals("手机号格式不正确", failure.get().getMessage());

        // an unreadable body for a callback that names no bean, as many screens write it
        failure.set(null);
        // A JSON array where an object is expected is unreadable even when the callback names no
        // bean type.
        server.put("api/general/users", "[]");
        RetrofitHelper.with(login).get("api/general/users").showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                    }

                    @Override
                    public void onFailure(BaseResult error) {
                        failure.set(error);
                    }
                }).start();
        awaitAnswer();
        assertEquals(ErrorCodes.ERROR_DATA_PARSE, failure.get().getStatusCode());
        assertFalse(login.isDialogShowing());
    }

    @Test
    public void requestsCarryTheTokenAndAppHeaders() throws Exception {
        // A known token lets the header be compared exactly: token-10001 must go out as "Bearer
        // token-10001".
        app.setUserToken("token-10001", true);
        AtomicReference<Request> sent = new AtomicReference<>();
        // newBuilder keeps the app client's interceptors, so the app's header logic still runs. A
        // network interceptor runs after the application interceptors, so it records the request
        // with its final headers.
        OkHttpClient client = RetrofitManager.getInstance().getClient().newBuilder()
                .addNetworkInterceptor(chain -> {
                    sent.set(chain.request());
                    return chain.proceed(chain.request());
                }).build();

        // The response is closed at once to free the connection; only the recorded request matters
        // here.
        client.newCall(new Request.Builder().url(server.url() + "api/general/users").build()).execute().close();

        assertEquals("Bearer token-10001", sent.get().header("Authorization"));
        assertEquals("android", sent.get().header("platform"));
        assertEquals("3.8.0", sent.get().header("app-version"));

        // a request meant for WeChat's API (sign-in) carries no app token
        client.newCall(new Request.Builder().url(server.url() + "sns/userinfo")
                .header(RetrofitHelper.REPLACE_BASE_URL_HEADER, "https://api.weixin.qq.com").build()).execute().close();
        assertNull(sent.get().header("Authorization"));
    }

    @Test
    public void expiredOrOutdatedSessionLogsOut() throws Exception {
        logIn();
        // The test opens a screen other than login, so a 401 here must log the user out and open
        // the login screen.
        SuggestionActivity screen = open(SuggestionActivity.class);
        server.put("api/general/users", "{\"status_code\":401,\"message\":\"Token has expired\"}");

        // token expired (401): logged out, the screens close and the login screen opens
        requestUser(screen);
        awaitAnswer();
        assertEquals(401, failure.get().getStatusCode());
        assertEquals("Token has expired", failure.get().getMessage());
        // Logout clears the stored user and leaves the token as the empty string.
        assertNull(app.getUserInfo());
        assertEquals("", app.getUserToken());
        assertTrue(screen.isFinishing());
        // The intent comes from the application rather than an activity, which is why
        // FLAG_ACTIVITY_NEW_TASK must be set; reading it also takes it off the queue.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no login screen opened", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // with the login screen open, a 401 neither logs out again nor opens a second login screen
        LoginActivity login = open(LoginActivity.class);
        // A fresh token shows whether this 401 logs out again: the token must still be there
        // afterwards.
        app.setUserToken("token-10002", true);
        requestUser(login);
        awaitAnswer();
        assertEquals(401, failure.get().getStatusCode());
        assertEquals("token-10002", app.getUserToken());
        // Null means nothing was started after the login intent taken above.
        assertNull(shadowOf(app).getNextStartedActivity());

        // an app too old for the backend (426): logged out, no login screen
        server.put("api/general/users", "{\"status_code\":426,\"message\":\"请升级到最新版本\"}");
        requestUser(login);
        awaitAnswer();
        assertEquals(426, failure.get().getStatusCode());
        // A 426 clears the token and finishes the open screen but starts nothing.
        assertEquals("", app.getUserToken());
        assertTrue(login.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Reads the user info as the screens do: with the screen as the loading view.
     */
    private void requestUser(Activity screen) {
        // Cleared first so awaitAnswer waits for this request's answer, not one left over from an
        // earlier request.
        success.set(null);
        failure.set(null);
        RetrofitHelper.with(screen).get("api/general/users").showLoading()
                .callback(new BaseResponseCallback<UserInfoResp>() {
                    @Override
                    public void onSuccess(UserInfoResp user) {
                        success.set(user);
                    }

                    @Override
                    public void onFailure(BaseResult error) {
                        failure.set(error);
                    }
                }).start();
    }

    private void awaitAnswer() throws InterruptedException {
        // Polls until either callback has fired, then idles the main looper. This lets posted
        // work, such as dismissing the loading dialog or finishing screens on logout, run before
        // the test asserts.
        waitUntil("answer", () -> success.get() != null || failure.get() != null);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
