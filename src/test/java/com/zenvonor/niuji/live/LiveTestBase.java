package com.zenvonor.niuji.live;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
 * Shared set-up of the live part's tests (live rooms, lessons, courses, video): the backend
 * stand-in with the start seed plus this part's seed (src/test/resources/seed/live.json), and
 * helpers to open the activity that the app starts, as the system would.
 */
public abstract class LiveTestBase {

    static final File SEED = new File("src/test/resources/seed/live.json");

    protected BackendServer server;
    protected NiujiApp app;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.shared();
        server.load(SEED);
        server.reset();
        app = NiujiApp.getApp();
    }

    /**
     * Logs in as the app does after a login: keeps the token, the user info and the side the user
     * chose (2 = adviser).
     */
    protected void logIn() throws Exception {
        app.setUserToken("token-10001", true);
        RetrofitHelper.with(null).get("api/general/users").callback(new BaseResponseCallback<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp user) {
                app.setUser(user);
                app.setNiujiUserId(user.id);
                app.setUserType(user.type);
            }
        }).start();
        waitUntil("user info", () -> app.getUserInfo() != null);
    }

    /**
     * Gives the user chat rights (the seeded user has none): a chat status and the IM login name.
     */
    protected void chatEnabledUser() {
        JsonObject user = server.get("api/general/users").getAsJsonObject();
        user.getAsJsonObject("items").addProperty("chat_status", 1);
        user.getAsJsonObject("items").addProperty("chat_name", "u10001");
        server.put("api/general/users", user.toString());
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

    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * The app drops a second click within 500 ms, as a person's double tap: ClickUtils times clicks
     * in real time, DebouncedClickListener on the looper clock, so both move on.
     */
    protected static void pause() throws InterruptedException {
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * Runs the main looper (and its clock, for the app's delayed steps) until the condition holds;
     * HTTP answers arrive on other threads.
     */
    protected static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Clicks as a person would: after the app's double-tap window.
     */
    protected static void click(View view) throws InterruptedException {
        assertNotNull("nothing to click", view);
        pause();
        assertTrue("not clickable: " + view, view.performClick());
        settle();
    }

    /**
     * Scrolls the list to the position and returns the bound item view (laying the list out first).
     */
    protected static View itemView(RecyclerView list, int position) {
        layOut(list);
        list.scrollToPosition(position);
        settle();
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no item at " + position, holder);
        return holder.itemView;
    }

    /**
     * The number of data items of a list (not counting header, footer or empty views).
     */
    protected static int dataCount(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        return adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getData().size() : 0;
    }

    /**
     * Gives the view a size when the window has not laid it out yet.
     */
    protected static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * The first view under root of the given type.
     */
    protected static <V extends View> V first(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Whether a TextView under root shows exactly this text.
     */
    protected static boolean hasText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (hasText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The fragment of the type that the activity shows (waiting for it to be added).
     */
    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) throws Exception {
        waitUntil(type.getSimpleName(), () -> findFragment(activity, type) != null);
        return findFragment(activity, type);
    }

    private static <F extends Fragment> F findFragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && (f.getView() != null || f instanceof DialogFragment)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * The dialog shown last, waiting for it to show.
     */
    protected static Dialog shownDialog() throws Exception {
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    protected static void waitForToast(String text) throws Exception {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * What the stand-in recorded for a path after a POST or PUT (the fields the app sent), or null.
     */
    protected JsonObject recorded(String path) {
        JsonElement entry = server.get(path);
        return entry != null && entry.isJsonObject() ? entry.getAsJsonObject() : null;
    }
}
