/*
 * Starts the app the way the launcher does and checks what the first screen does with the
 * user-agreement dialog and with the update check. Each test goes through launch(), which resolves
 * the manifest's launcher intent, builds SplashActivity with Robolectric and waits until the
 * update request has reached the test server. click() then presses a dialog button, and
 * nextActivity() reads which screen was started next. The tests share the app's preferences and
 * the server's recorded requests, and seed() names the JSON file the base class seeds from.
 */
package com.zenvonor.niuji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zenvonor.niuji.ui.login.LoginActivity;
import com.zenvonor.niuji.ui.main.activity.NewMainStudioActivity;
import com.zenvonor.niuji.ui.main.activity.SplashActivity;
import com.zenvonor.niuji.utils.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/**
 * The start job: the launcher activity from the manifest, with the backend stand-in answering.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    @Override
    protected File seed() {
        return new File("src/test/resources/seed/main.json");
    }

    @Test
    public void acceptingWithoutUserOpensLogin() throws Exception {
        Activity splash = launch();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());

        // Confirming stores the agreement flag and then routes by login state; with no user logged
        // in, the route is the login screen.
        click(agreement, R.id.tv_confirm);

        assertTrue(PreferencesUtil.getBoolean(app, "preference_agreement_confirmed"));
        assertEquals(LoginActivity.class.getName(), nextActivity(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void acceptingWithLoggedInUserOpensMainScreen() throws Exception {
        // Logging in before launch makes the same confirm route pick the main studio screen
        // instead of login.
        logIn();
        Activity splash = launch();

        click(ShadowDialog.getLatestDialog(), R.id.tv_confirm);

        assertEquals(NewMainStudioActivity.class.getName(), nextActivity(splash));
        // the seeded user is a studio (type 2), so the adviser side opens
        assertEquals(2, app.getUserType());
    }

    @Test
    public void decliningClosesTheApp() throws Exception {
        Activity splash = launch();

        click(ShadowDialog.getLatestDialog(), R.id.tv_cancel);

        // Cancel finishes the splash, starts no other screen and leaves the agreement flag unset.
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(PreferencesUtil.getBoolean(app, "preference_agreement_confirmed"));
    }

    @Test
    public void offeredUpdateShowsUpdateDialog() throws Exception {
        // The version-check answer is replaced for this test so that it offers 3.9.0; the key
        // names the POST method before the path.
        server.put("POST api/general/detect-android/detect-versions", "{\"data\":{\"version\":\"3.9.0\","
                + "\"message\":\"新版本\",\"url\":\"https://download.app.example/niuji-3.9.0.apk\",\"status\":400}}");
        // Marking the agreement as already confirmed keeps the agreement dialog away, so the
        // latest dialog can only be the update one.
        PreferencesUtil.putBoolean(app, "preference_agreement_confirmed", true);
        Activity splash = launch();

        waitUntil("update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        // The dialog prefixes the version with V, so 3.9.0 shows as V3.9.0.
        assertEquals("V3.9.0", ((TextView) update.findViewById(R.id.tv_version)).getText().toString());
        // the delayed route is skipped while an update is required
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * Starts the activity that the manifest names for MAIN/LAUNCHER, as the launcher does.
     */
    private Activity launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", intent);
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        // setup() drives the activity through create, start and resume, so the splash is fully up
        // before the test goes on.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // the update check has reached the stand-in (it records the posted version)
        waitUntil("update check", () -> server.get("api/general/detect-android/detect-versions") != null);
        // Advancing the paused main looper by 200 ms runs tasks the splash posted with short
        // delays, while staying well short of the 3-second wait used in the update test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return splash;
    }

    /**
     * Clicks the view with the given id inside the dialog, then drains the main looper so the work
     * the click posted has run before any assertion.
     */
    private static void click(Dialog dialog, int id) {
        assertNotNull("no dialog", dialog);
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the next intent started from the activity off Robolectric's queue and returns its
     * target class name; the test fails if nothing was started.
     */
    private static String nextActivity(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no activity started", next);
        return next.getComponent().getClassName();
    }
}
