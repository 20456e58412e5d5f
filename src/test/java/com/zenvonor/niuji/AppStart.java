package com.zenvonor.niuji;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.ui.login.LoginActivity;
import com.zenvonor.niuji.ui.login.VerificationCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/**
 * The start: launches the app as the launcher does, with the backend stand-in running, follows the
 * app's own navigation (agreement, login by phone and SMS code, main screen) and saves a PNG of each
 * screen reached under target/screens/.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class AppStart {

    private static final File SCREENS = new File("target/screens");
    /** The seeded user's phone number and any 4-digit code (the stand-in accepts what it is given). */
    private static final String PHONE = "13800000000";
    private static final String SMS_CODE = "1234";

    private int shots;

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.shared();
        server.reset();
        SCREENS.mkdirs();
        NiujiApp app = NiujiApp.getApp();

        // the launcher starts the activity that the manifest names for MAIN/LAUNCHER
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", launch);
        Activity splash = open(launch);
        settle();
        screenshot("splash-agreement", splash);

        // first run: accept the privacy agreement; nobody is logged in, so the login screen opens
        click(ShadowDialog.getLatestDialog(), R.id.tv_confirm);
        Activity next = follow(splash);
        assertTrue("expected the login screen, got " + next, next instanceof LoginActivity);
        LoginActivity login = (LoginActivity) next;
        screenshot("login", login);

        // phone login: number, the login agreement dialog, then the SMS code screen
        login.getBinding().phoneEditText.setText(PHONE);
        pause();
        login.getBinding().loginButton.performClick();
        settle();
        screenshot("login-agreement", login);
        click(ShadowDialog.getLatestDialog(), R.id.tv_confirm);
        ShadowActivity loginShadow = shadowOf(login);
        waitUntil("SMS code screen", () -> loginShadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult codeRequest = loginShadow.getNextStartedActivityForResult();
        loginShadow.getNextStartedActivity(); // the same start, also kept in the plain list
        VerificationCodeActivity code = (VerificationCodeActivity) open(codeRequest.intent);
        settle();
        screenshot("sms-code", code);

        type(code.getBinding().codeInputView, SMS_CODE);
        waitUntil("login with the SMS code", code::isFinishing);
        loginShadow.receiveResult(codeRequest.intent, shadowOf(code).getResultCode(), shadowOf(code).getResultIntent());

        // the user info is read, then the main screen opens
        waitUntil("main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        int requestsBefore = server.requests();
        Activity main = follow(login);
        waitForAnswers(server, requestsBefore);
        screenshot("main", main);
    }

    private Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Opens the activity that the given one started last, as the system would.
     */
    private Activity follow(Activity from) throws Exception {
        waitUntil("next screen after " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        return open(shadowOf(from).getNextStartedActivity());
    }

    /**
     * Waits until the screen's first requests have reached the backend stand-in and been answered,
     * with none open for a second (answers may start further requests), then lets the answers draw.
     */
    private static void waitForAnswers(BackendServer server, int requestsBefore) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (server.requests() == requestsBefore || !server.quietFor(1000)) {
            assertTrue("timed out waiting for the screen's answers", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        settle();
    }

    private static void click(Dialog dialog, int id) throws InterruptedException {
        assertNotNull("no dialog", dialog);
        pause();
        dialog.findViewById(id).performClick();
        settle();
    }

    /**
     * Types the code as a person would: one character per field, or all into a single field.
     */
    private static void type(View codeView, String text) throws InterruptedException {
        List<EditText> fields = new ArrayList<>();
        collectEditTexts(codeView, fields);
        assertTrue("no input field in the code view", !fields.isEmpty());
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
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectEditTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Draws the activity's window and the dialogs it shows into target/screens/NN-name.png.
     */
    private void screenshot(String name, Activity activity) throws Exception {
        settle();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        View decor = activity.getWindow().getDecorView();
        int width = decor.getWidth() > 0 ? decor.getWidth() : metrics.widthPixels;
        int height = decor.getHeight() > 0 ? decor.getHeight() : metrics.heightPixels;
        layoutIfNeeded(decor, width, height, true);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing() || owner(dialog.getContext()) != activity) {
                continue;
            }
            View dialogDecor = dialog.getWindow().getDecorView();
            layoutIfNeeded(dialogDecor, width * 9 / 10, height, false);
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((width - dialogDecor.getWidth()) / 2f, (height - dialogDecor.getHeight()) / 2f);
            dialogDecor.draw(canvas);
            canvas.restore();
        }
        File file = new File(SCREENS, String.format("%02d-%s.png", ++shots, name));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getPath());
    }

    private static void layoutIfNeeded(View view, int width, int height, boolean exact) {
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            return;
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(width, exact ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(height, exact ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    private static Activity owner(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * Lets posted work and a few frames run.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * The app ignores a second click within 500 ms (real time), as a person's double tap.
     */
    private static void pause() throws InterruptedException {
        Thread.sleep(600);
        settle();
    }

    /**
     * Runs the main looper until the condition holds; HTTP answers arrive on other threads.
     */
    private static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out waiting for " + what, i < 500);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
