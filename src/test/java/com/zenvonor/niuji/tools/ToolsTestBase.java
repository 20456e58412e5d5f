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
import com.google.gson.JsonObject;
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
        resetBackend();
        app = NiujiApp.getApp();
        logIn();
    }

    /**
     * Forgets what the app posted and answers from the seeds again. This part's seed is read for
     * its own tests only (not registered with the shared server), so it neither hides nor is hidden
     * by other parts' answers on shared paths such as the options.
     */
    protected void resetBackend() throws Exception {
        server.reset();
        try (java.io.Reader reader = java.nio.file.Files.newBufferedReader(SEED.toPath())) {
            server.load(reader);
        }
    }

    /**
     * Like resetBackend, but the stand-in has no answer for the given key (it then answers 404
     * with an error envelope).
     */
    protected void resetBackendWithout(String key) throws Exception {
        server.reset();
        com.google.gson.JsonObject seed;
        try (java.io.Reader reader = java.nio.file.Files.newBufferedReader(SEED.toPath())) {
            seed = com.google.gson.JsonParser.parseReader(reader).getAsJsonObject();
        }
        seed.remove(key);
        server.load(new java.io.StringReader(seed.toString()));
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
            // animations (a pull-to-refresh started by code) need the clock to move on
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Waits until the stand-in holds what the app posted or put under the given path (an entry that
     * is not the seeded one), and returns it.
     */
    protected JsonObject posted(String path) throws Exception {
        JsonElement seeded;
        try (java.io.Reader reader = java.nio.file.Files.newBufferedReader(SEED.toPath())) {
            seeded = com.google.gson.JsonParser.parseReader(reader).getAsJsonObject().get(path);
        }
        waitUntil("write to " + path, () -> server.get(path) != null && !server.get(path).equals(seeded));
        settle();
        return server.get(path).getAsJsonObject();
    }

    /**
     * Gives a list a screen-sized layout so that its rows exist as views.
     */
    protected static void layout(View view) {
        // pending work first: a window pass after this would size the view as its screen does
        settle();
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 4000);
    }

    /**
     * The number of data rows of a list that an adapter of the app fills (no header, footer or
     * empty view).
     */
    protected static int rows(RecyclerView list) {
        return list.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter
                ? ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() : 0;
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
        assertNotNull("no view shows \"" + text + "\" in\n" + dump(root, ""), view);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            fail("nothing clickable around \"" + text + "\"");
        }
        view.performClick();
        settle();
    }

    /**
     * The view tree as text, for failure messages.
     */
    protected static String dump(View view, String indent) {
        StringBuilder out = new StringBuilder(indent).append(view.getClass().getSimpleName())
                .append(' ').append(view.getWidth()).append('x').append(view.getHeight());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                out.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(dump(group.getChildAt(i), indent + "  "));
            }
        }
        return out.toString();
    }

    /**
     * Scrolls the list (and the lists inside its rows) row by row until a row shows the text, then
     * clicks it as clickText does.
     */
    protected static void clickInList(RecyclerView list, String text) {
        View found = findInList(list, text);
        assertNotNull("no row shows \"" + text + "\" in\n" + dump(list, ""), found);
        clickText(found, text);
    }

    private static View findInList(RecyclerView list, String text) {
        layout(list);
        if (findText(list, text) != null) {
            return list;
        }
        for (int i = 0; i < count(list); i++) {
            View row = rowAt(list, i);
            if (findText(row, text) != null) {
                return row;
            }
            for (RecyclerView inner : allOfClass(row, RecyclerView.class)) {
                if (inner != row && inner.getAdapter() != null) {
                    View innerRow = findInList(inner, text);
                    if (innerRow != null) {
                        return innerRow;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Every view of the given class under the root, in layout order.
     */
    protected static <V extends View> java.util.List<V> allOfClass(View root, Class<V> type) {
        java.util.List<V> found = new java.util.ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(allOfClass(group.getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * The row of the list that shows the text (scrolled into the laid-out part of the list).
     */
    protected static View rowOf(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < count(list); i++) {
            View row = rowAt(list, i);
            if (findText(row, text) != null) {
                return row;
            }
        }
        throw new AssertionError("no row shows \"" + text + "\" in\n" + dump(list, ""));
    }

    /**
     * Scrolls to the end of the list, where the load-more row asks for the next page.
     */
    protected static void scrollToEnd(RecyclerView list) {
        layout(list);
        list.scrollToPosition(count(list) - 1);
        layout(list);
        settle();
    }

    /**
     * The view of a list row, scrolled into the laid-out part of the list.
     */
    protected static View rowAt(RecyclerView list, int position) {
        layout(list);
        list.scrollToPosition(position);
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position + " in\n" + dump(list, ""), holder);
        return holder.itemView;
    }

    /**
     * The first view of the given class under the root (depth first), or null.
     */
    @SuppressWarnings("unchecked")
    protected static <V extends View> V findByClass(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return (V) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = findByClass(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void click(View view) {
        assertNotNull(view);
        view.performClick();
        settle();
    }

    /**
     * The text of the screen's top bar title.
     */
    protected static String title(Activity activity) {
        return ((TextView) activity.findViewById(com.zenvonor.niuji.R.id.tv_top_bar_title)).getText().toString();
    }

    /**
     * Waits for the toast (it follows a server answer).
     */
    protected static void waitToast(String text) throws InterruptedException {
        waitUntil("toast " + text, () -> text.equals(latestToast()));
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Waits for the showing dialog that holds the given view (a loading dialog may come first).
     */
    protected static Dialog waitDialog(int viewId) throws InterruptedException {
        waitUntil("dialog", () -> latestDialog() != null && latestDialog().isShowing()
                && latestDialog().findViewById(viewId) != null);
        return latestDialog();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
