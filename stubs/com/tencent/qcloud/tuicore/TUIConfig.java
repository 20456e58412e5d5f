// Stand-in for TUIKit's TUICore module (com.tencent.qcloud.tuicore, a source module that is not published): settings
// shared by the TUIKit modules. The application context is set by ServiceInitializer when the app process starts;
// where the host created no manifest providers it is the process's application.
package com.tencent.qcloud.tuicore;

import android.app.Activity;
import android.content.Context;

public class TUIConfig {
    private static Context appContext;
    private static Class<? extends Activity> onMoreActivity;
    private static Class<? extends Activity> diagnoseDealActivity;

    public static Context getAppContext() {
        return appContext != null ? appContext : currentApplication();
    }

    private static Context currentApplication() {
        try {
            Object application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return application instanceof Context ? (Context) application : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public static void setAppContext(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static void setUserType(int type) {
    }

    /** Opened by the chat page's "more" button with the extras chatId and fromUserNickName. */
    public static Class<? extends Activity> getOnMoreActivity() {
        return onMoreActivity;
    }

    public static void setOnMoreActivity(Class<? extends Activity> activity) {
        onMoreActivity = activity;
    }

    /** Opened with a DiagnoseDealBean in the extra "data" for the diagnose actions of the chat page. */
    public static Class<? extends Activity> getDiagnoseDealActivity() {
        return diagnoseDealActivity;
    }

    public static void setDiagnoseDealActivity(Class<? extends Activity> activity) {
        diagnoseDealActivity = activity;
    }
}
