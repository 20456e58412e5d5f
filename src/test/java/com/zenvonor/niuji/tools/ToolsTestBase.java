package com.zenvonor.niuji.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.UserInfoResp;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/**
 * Shared set-up of the tools part's tests: the backend stand-in with the start seed plus this part's
 * seed (src/test/resources/seed/tools.json), a logged-in adviser, and helpers to open the activity
 * that the app starts, as the system would, and to click the app's own views.
 */
public abstract class ToolsTestBase {

    static final File SEED = new File("src/test/resources/seed/tools.json");

    protected BackendServer server;
    protected NiujiApp app;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.shared();
        server.load(SEED);
        server.reset();
        app = NiujiApp.getApp();
        logIn();
    }

    /**
     * Logs in as the app does after a login: keeps the token, then reads the user info.
     */
    protected void logIn() throws Exception {
        app.setUserToken("token-10001", true);
        UserInfoResp[] read = new UserInfoResp[1];
        String[] failure = new String[1];
        RetrofitHelper.with(null).get("api/general/users").callback(new BaseResponseCallback<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp user) {
                app.setUser(user);
                app.setNiujiUserId(user.id);
                read[0] = user;
            }

            @Override
            public void onFailure(com.zenvonor.niuji.api.BaseResult result) {
                failure[0] = result.getStatusCode() + " " + result.getMessage();
            }
        }).start();
        waitUntil("user info", () -> read[0] != null || failure[0] != null);
        assertNotNull("user info: " + failure[0], read[0]);
    }

    protected static <T extends Activity> T open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * The intent the given activity started last (waiting for it), as the system would receive it.
     */
    protected static Intent nextStarted(Activity from) throws Exception {
        waitUntil("next screen after " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    protected static void assertStarted(Class<? extends Activity> expected, Intent intent) {
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    /**
     * Opens the activity that the given one started last.
     */
    protected static <T extends Activity> T follow(Activity from) throws Exception {
        return open(nextStarted(from));
    }

    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * The app drops a second click within a short time (real time), as a person's double tap.
     */
    protected static void pause() throws InterruptedException {
        Thread.sleep(600);
        settle();
    }

    /**
     * Runs the main looper until the condition holds; HTTP answers arrive on other threads.
     */
    protected static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Waits until the stand-in holds what the app posted under the given path.
     */
    protected JsonElement posted(String path) throws InterruptedException {
        waitUntil("post to " + path, () -> server.get(path) != null);
        settle();
        return server.get(path);
    }

    /**
     * Gives a list a screen-sized layout so that its rows exist as views.
     */
    protected static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 4000);
        settle();
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Finds the text view showing exactly this text under the root.
     */
    protected static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks the view showing the text, or the nearest parent that listens for clicks (a list row).
     */
    protected static void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no view shows \"" + text + "\"", view);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            fail("nothing clickable around \"" + text + "\"");
        }
        view.performClick();
        settle();
    }

    protected static void click(View view) {
        assertNotNull(view);
        view.performClick();
        settle();
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
