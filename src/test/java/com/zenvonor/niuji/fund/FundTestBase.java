package com.zenvonor.niuji.fund;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.UserInfoResp;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/**
 * Shared set-up of the fund part's tests: the backend stand-in with the start seed plus this
 * part's seed (src/test/resources/seed/fund.json), and helpers to open the activity that the app
 * starts, as the system would.
 */
public abstract class FundTestBase {

    static final File SEED = new File("src/test/resources/seed/fund.json");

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
     * Logs in as the app does after a login: keeps the token, then reads the user info.
     */
    protected void logIn() throws Exception {
        app.setUserToken("token-10001", true);
        String[] failure = {null};
        RetrofitHelper.with(null).get("api/general/users").callback(new BaseResponseCallback<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp user) {
                app.setUser(user);
                app.setNiujiUserId(user.id);
            }

            @Override
            public void onFailure(BaseResult result) {
                failure[0] = result.getStatusCode() + " " + result.getMessage();
            }
        }).start();
        waitUntil("user info", () -> app.getUserInfo() != null || failure[0] != null);
        assertNull("user info failed: " + failure[0], failure[0]);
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
     * The app drops a second click within 500 ms (real time), as a person's double tap.
     */
    protected static void pause() throws InterruptedException {
        Thread.sleep(600);
        settle();
    }

    /**
     * Runs the main looper (and its clock) until the condition holds; HTTP answers arrive on other
     * threads.
     */
    protected static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
            // the app's own timers (debounces, delayed refreshes) run on the main looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Scrolls the list to the position and returns the bound item view. The list is laid out at a
     * phone size of its own first, so that the item is bound whatever size the window gave it.
     */
    protected static View itemView(RecyclerView list, int position) {
        settle();
        layOutAt(list);
        list.scrollToPosition(position);
        layOutAt(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no item at " + position, holder);
        return holder.itemView;
    }

    private static void layOutAt(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * Gives the view a size when the window has not laid it out yet.
     */
    protected static void layOut(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            layOutAt(view);
        }
    }

    /**
     * All views under root with the id, in tree order.
     */
    protected static List<View> findAll(View root, int id) {
        List<View> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View view, int id, List<View> out) {
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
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
     * Clicks as a person would: after the app's double-tap window.
     */
    protected static void click(View view) throws InterruptedException {
        assertNotNull("nothing to click", view);
        pause();
        assertTrue("not clickable: " + view, view.performClick());
        settle();
    }

    /**
     * Whether a TextView under root shows exactly this text.
     */
    protected static boolean hasText(View root, String text) {
        if (root instanceof android.widget.TextView
                && text.equals(((android.widget.TextView) root).getText().toString())) {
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
     * The nearest view, from this one up, that reacts to a click (a tab's title sits inside it).
     */
    protected static View clickable(View view) {
        View v = view;
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull("nothing clickable around " + view, v);
        return v;
    }
}
