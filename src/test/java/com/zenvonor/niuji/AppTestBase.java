package com.zenvonor.niuji;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.ui.main.activity.NewMainStudioActivity;
import com.zenvonor.niuji.ui.studio.fragment.NewStudioFt;
import com.zenvonor.niuji.utils.ClickUtils;
import com.zenvonor.niuji.utils.PrivateFundUnlockManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.Reader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/**
 * Shared set-up of the screens' job tests: the backend stand-in answering from the start seed plus
 * the part's own seed (read for that part's tests only, so parts don't answer for one another),
 * and helpers to open the activity that the app starts, as the system would.
 */
public abstract class AppTestBase {

    /** Counts the tests, so each runs at its own hour of the looper clock (see startBackend). */
    private static int testsStarted;

    /** The screens a test opened; they close when it ends, so none of them hears the next test's events. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    protected BackendServer server;
    protected NiujiApp app;

    /** The part's seed (src/test/resources/seed/<part>.json). */
    protected abstract File seed();

    @Before
    public void startBackend() throws Exception {
        // Every test starts at the same looper-clock time, while looper-timed click guards keep the
        // time of the last click: running each test an hour later than the one before keeps a
        // click of an earlier test from swallowing the first click of this one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(++testsStarted));
        // ClickUtils times clicks by the wall clock, which the hour above doesn't move: its last
        // click of an earlier test is forgotten, as on a fresh start of the app
        Field lastClick = ClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        server = BackendServer.shared();
        resetBackend();
        app = NiujiApp.getApp();
        // the unlock state of private funds is kept for the app's session: each test is a new one
        PrivateFundUnlockManager.getInstance().setFundUnlockData(null);
        // a chat session left by an earlier test (the IM stand-in lives for the whole run) ends,
        // as it would when another user logs in on the device
        if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGOUT) {
            V2TIMManager.getInstance().logout(null);
            settle();
        }
    }

    @After
    public void closeScreens() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            try {
                OPENED.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // the screen finished itself during the test
            }
        }
        OPENED.clear();
        settle();
    }

    /**
     * Forgets what the app posted and answers from the start seed and the part's seed again.
     */
    protected void resetBackend() throws Exception {
        server.reset();
        try (Reader reader = Files.newBufferedReader(seed().toPath(), StandardCharsets.UTF_8)) {
            server.load(reader);
        }
    }

    /**
     * Logs in as the app does after a login: keeps the token, then reads the user info (waiting for
     * this answer, not for a user kept from an earlier test).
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
            public void onFailure(BaseResult result) {
                failure[0] = result.getStatusCode() + " " + result.getMessage();
            }
        }).start();
        waitUntil("user info", () -> read[0] != null || failure[0] != null);
        assertNull("user info failed: " + failure[0], failure[0]);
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

    /**
     * The program's start for the logged-in user: the launcher's splash, with the privacy agreement
     * accepted, opens the main studio screen.
     */
    protected NewMainStudioActivity fromStart() throws Exception {
        logIn();
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        click(latestDialog().findViewById(R.id.tv_confirm));
        return follow(splash);
    }

    /**
     * The start of the logged-in adviser who has opened his studio (studio-10001): the splash opens
     * the own studio page, which shows the style-2 studio in NewStudioFt.
     */
    protected NewStudioFt ownStudioFromStart() throws Exception {
        for (String path : new String[]{"api/general/users", "api/general/users/10001"}) {
            JsonObject user = server.get(path).getAsJsonObject();
            user.getAsJsonObject("studio").addProperty("url", "studio-10001");
            server.put(path, user.toString());
        }
        NewMainStudioActivity main = fromStart();
        NewStudioFt studio = fragment(main, NewStudioFt.class);
        waitUntil("own studio", () -> "示例工作室".equals(studio.getBinding().textHint.getText().toString()));
        return studio;
    }

    protected static <T extends Activity> T open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        settle();
        return controller.get();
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
     * Lets requests that the screens still have in flight answer before the test ends.
     */
    protected static void drain() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            settle();
        }
    }

    /**
     * Clicks as a person would: after the app's double-tap window.
     */
    protected static void click(View view) throws InterruptedException {
        assertNotNull("nothing to click", view);
        assertTrue("not on screen: " + view, view.isShown());
        pause();
        assertTrue("not clickable: " + view, view.performClick());
        settle();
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

    /**
     * Scrolls the list to the position and returns the bound item view. The list is laid out at a
     * phone size of its own first, so that the item is bound whatever size the window gave it.
     */
    protected static View itemView(RecyclerView list, int position) {
        settle();
        layOutAt(list);
        list.scrollToPosition(position);
        settle();
        layOutAt(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no item at " + position, holder);
        return holder.itemView;
    }

    /**
     * Gives the view a phone-sized layout.
     */
    protected static void layOutAt(View view) {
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
        if (root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(findAll(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /**
     * Every view of the given class under the root, in layout order.
     */
    protected static <V extends View> List<V> allOfClass(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(allOfClass(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * The first view under root of the given type, or null.
     */
    protected static <V extends View> V first(View root, Class<V> type) {
        List<V> found = allOfClass(root, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * The text view under root showing exactly this text, or null.
     */
    protected static TextView findText(View root, String text) {
        for (TextView view : allOfClass(root, TextView.class)) {
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        return null;
    }

    /**
     * Whether a TextView under root shows exactly this text.
     */
    protected static boolean hasText(View root, String text) {
        return findText(root, text) != null;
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
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(dump(((ViewGroup) view).getChildAt(i), indent + "  "));
            }
        }
        return out.toString();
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
     * The dialog shown last, or null.
     */
    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Waits for the toast (it follows a server answer).
     */
    protected static void waitToast(String text) throws InterruptedException {
        waitUntil("toast " + text, () -> text.equals(latestToast()));
    }

    /**
     * What the stand-in recorded for a path after a POST or PUT (the fields the app sent), or null.
     */
    protected JsonObject recorded(String path) {
        JsonElement entry = server.get(path);
        return entry != null && entry.isJsonObject() ? entry.getAsJsonObject() : null;
    }

    /**
     * A small picture on the device, as the picker or camera returns it.
     */
    protected static File picture(String name) throws Exception {
        File file = new File(NiujiApp.getApp().getCacheDir(), name);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.BLUE);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * The person picks these files in the picture selector that the screen opened (the selector's
     * own screen needs a device, so its result is handed back as it would return it).
     */
    protected static void pick(Activity screen, File... files) {
        Intent selector = shadowOf(screen).getNextStartedActivity();
        assertNotNull("no picture selector started", selector);
        assertTrue(selector.getComponent().getClassName().startsWith("com.luck.picture.lib."));
        ArrayList<com.luck.picture.lib.entity.LocalMedia> result = new ArrayList<>();
        for (File file : files) {
            com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
            media.setPath(file.getAbsolutePath());
            media.setRealPath(file.getAbsolutePath());
            media.setMimeType("image/png");
            result.add(media);
        }
        com.luck.picture.lib.interfaces.OnResultCallbackListener<com.luck.picture.lib.entity.LocalMedia> listener =
                com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener;
        assertNotNull("no picture selector open", listener);
        listener.onResult(result);
        settle();
    }
}
