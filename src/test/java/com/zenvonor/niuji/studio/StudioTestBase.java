package com.zenvonor.niuji.studio;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.zenvonor.niuji.api.BaseResponseCallback;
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
 * Shared set-up of the studio part's tests (studio, circles, community): the backend stand-in with the start seed plus this
 * part's seed (src/test/resources/seed/studio.json), and helpers to open the activity that the app
 * starts, as the system would.
 */
public abstract class StudioTestBase {

    static final File SEED = new File("src/test/resources/seed/studio.json");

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
     * Runs the main looper until the condition holds; HTTP answers arrive on other threads.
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
     * Scrolls the list to the position and returns the bound item view (laying the list out first).
     */
    protected static View itemView(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no item at " + position, holder);
        return holder.itemView;
    }

    /**
     * Gives the view a size when the window has not laid it out yet.
     */
    protected static void layOut(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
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
     * The fragment of the type that the activity shows (waiting for it to be added).
     */
    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) throws Exception {
        waitUntil(type.getSimpleName(), () -> findFragment(activity, type) != null);
        return findFragment(activity, type);
    }

    private static <F extends Fragment> F findFragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * What the stand-in recorded for a path after a POST or PUT (the fields the app sent), or null.
     */
    protected JsonObject recorded(String path) {
        JsonElement entry = server.get(path);
        return entry != null && entry.isJsonObject() ? entry.getAsJsonObject() : null;
    }

    /**
     * Gives the logged-in user's own studio a url (the seeded user has none), as a user who has
     * opened a studio has.
     */
    protected void ownStudioUrl(String url) {
        JsonObject user = server.get("api/general/users").getAsJsonObject();
        user.getAsJsonObject("studio").addProperty("url", url);
        server.put("api/general/users", user.toString());
    }

    /**
     * The view that a layout binds at the slot (the generated binding keeps it in mboundView<n>).
     */
    protected static View boundView(androidx.databinding.ViewDataBinding binding, int slot) throws Exception {
        java.lang.reflect.Field field = binding.getClass().getDeclaredField("mboundView" + slot);
        field.setAccessible(true);
        return (View) field.get(binding);
    }

    /**
     * The top bar's right text button (save, submit, ...).
     */
    protected static View topBarRight(View topBar) {
        return topBar.findViewById(com.zenvonor.niuji.R.id.tv_top_bar_right);
    }

    /**
     * The person grants the runtime permissions when the screen asks.
     */
    protected void grant(String... permissions) {
        shadowOf(app).grantPermissions(permissions);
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
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> result = new java.util.ArrayList<>();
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

    /**
     * The dialog shown last.
     */
    protected static android.app.Dialog latestDialog() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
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
}
