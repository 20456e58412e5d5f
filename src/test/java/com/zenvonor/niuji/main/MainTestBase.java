package com.zenvonor.niuji.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.UserInfoResp;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/**
 * Shared set-up of the "main" part's tests (login, main tabs, mine, search, web, messages, push):
 * the backend stand-in with the start seed plus this part's seed (src/test/resources/seed/main.json),
 * and helpers to open the activity that the app starts, as the system would.
 */
public abstract class MainTestBase {

    static final File SEED = new File("src/test/resources/seed/main.json");

    /** Counts this part's tests, so each runs at its own hour of the looper clock (see startBackend). */
    private static int testsStarted;

    protected BackendServer server;
    protected NiujiApp app;

    @Before
    public void startBackend() throws Exception {
        // Every test starts at the same looper-clock time, while click guards keep the time of the
        // last click: running each test an hour later than the one before keeps a click of an
        // earlier test from swallowing the first click of this one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(++testsStarted));
        server = BackendServer.shared();
        server.load(SEED);
        server.reset();
        app = NiujiApp.getApp();
    }

    /**
     * Logs in as the app does after a login: keeps the token, then reads the user info.
     */
    protected void logIn() throws Exception {
        app.setUserToken("token-10001", true);
        RetrofitHelper.with(null).get("api/general/users").callback(new BaseResponseCallback<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp user) {
                app.setUser(user);
                app.setNiujiUserId(user.id);
            }
        }).start();
        waitUntil("user info", () -> app.getUserInfo() != null);
    }

    protected static <T extends Activity> T open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    protected static <T extends Activity> T open(Class<T> type) throws Exception {
        return open(new Intent(NiujiApp.getApp(), type));
    }

    /**
     * The intent the given activity started last (waiting for it), as the system would receive it.
     */
    protected static Intent nextStarted(Activity from) throws Exception {
        waitUntil("next screen after " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /**
     * Opens the activity that the given one started last.
     */
    protected static <T extends Activity> T follow(Activity from) throws Exception {
        return open(nextStarted(from));
    }

    protected static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** What the stand-in recorded for a path (a POST's fields), or null. */
    protected String posted(String path, String field) {
        JsonElement entry = server.get(path);
        if (entry == null || !entry.isJsonObject() || !entry.getAsJsonObject().has(field)) {
            return null;
        }
        return entry.getAsJsonObject().get(field).getAsString();
    }

    /** The row at a position of a list, scrolled into view as a person would. */
    protected static View itemAt(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not shown", holder);
        return holder.itemView;
    }

    protected static void click(View view) throws InterruptedException {
        pause();
        assertTrue("view is not enabled", view.isEnabled());
        view.performClick();
        settle();
    }

    protected static void click(Dialog dialog, int id) throws InterruptedException {
        assertNotNull("no dialog", dialog);
        click(dialog.findViewById(id));
    }

    /**
     * The last shown dialog that holds a view with the given id (loading dialogs come and go between).
     */
    protected static Dialog dialogWith(int id) {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                found = dialog;
            }
        }
        return found;
    }

    /**
     * Types text as a person would: one character per field, or all into a single field.
     */
    protected static void type(View codeView, String text) {
        List<EditText> fields = new ArrayList<>();
        collectEditTexts(codeView, fields);
        assertTrue("no input field", !fields.isEmpty());
        if (fields.size() == 1) {
            fields.get(0).setText(text);
        } else {
            for (int i = 0; i < text.length() && i < fields.size(); i++) {
                fields.get(i).setText(text.substring(i, i + 1));
            }
        }
        settle();
    }

    private static void collectEditTexts(View view, List<EditText> out) {
        if (view instanceof EditText) {
            out.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectEditTexts(group.getChildAt(i), out);
            }
        }
    }

    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * The app drops a second click within 500 ms: ClickUtils times clicks by the wall clock,
     * DebouncedClickListener by the looper's clock, so both move on as a person's pause would.
     */
    protected static void pause() throws InterruptedException {
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * Runs the main looper until the condition holds; HTTP answers arrive on other threads.
     */
    protected static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
            // the looper's clock moves on too, so delayed posts (auto refresh, debounced input) run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
