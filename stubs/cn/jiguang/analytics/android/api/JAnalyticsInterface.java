// Stand-in for JAnalytics (cn.jiguang.sdk:janalytics, not served): crash reporting. initCrashHandler puts a handler
// in front of the thread's default uncaught-exception handler that records the crash (when the user has consented
// to collection) and then hands it on; stopCrashHandler takes it out again.
package cn.jiguang.analytics.android.api;

import android.content.Context;
import android.util.Log;

import cn.jiguang.api.LocalEventLog;
import cn.jiguang.api.utils.JCollectionAuth;

public class JAnalyticsInterface {
    private static CrashHandler crashHandler;

    public static synchronized void initCrashHandler(Context context) {
        if (crashHandler != null) {
            return;
        }
        crashHandler = new CrashHandler(context.getApplicationContext(), Thread.getDefaultUncaughtExceptionHandler());
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        LocalEventLog.record(context, "crash_handler", "on");
    }

    public static synchronized void stopCrashHandler(Context context) {
        if (crashHandler == null) {
            return;
        }
        if (Thread.getDefaultUncaughtExceptionHandler() == crashHandler) {
            Thread.setDefaultUncaughtExceptionHandler(crashHandler.previous);
        } else {
            crashHandler.active = false;
        }
        crashHandler = null;
        LocalEventLog.record(context, "crash_handler", "off");
    }

    private static final class CrashHandler implements Thread.UncaughtExceptionHandler {
        final Context context;
        final Thread.UncaughtExceptionHandler previous;
        volatile boolean active = true;

        CrashHandler(Context context, Thread.UncaughtExceptionHandler previous) {
            this.context = context;
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable error) {
            if (active && JCollectionAuth.getAuth(context)) {
                LocalEventLog.record(context, "crash", thread.getName() + ": " + Log.getStackTraceString(error));
            }
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        }
    }
}
