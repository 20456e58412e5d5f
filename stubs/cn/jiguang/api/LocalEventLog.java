// Stand-in for JCore (cn.jiguang.sdk:jcore, not served): where JPush and JAnalytics record what they would report
// to the JIGUANG servers (registrations, alias settings, opened notifications, crashes), appended to
// <files>/jiguang/events.log of the app.
package cn.jiguang.api;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public final class LocalEventLog {
    private static final String TAG = "JIGUANG";
    private static boolean debug;

    private LocalEventLog() {
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static synchronized void record(Context context, String type, String detail) {
        String line = System.currentTimeMillis() + "\t" + type + "\t" + (detail == null ? "" : detail.replace('\n', ' '));
        if (debug) {
            Log.d(TAG, line);
        }
        if (context == null) {
            return;
        }
        File dir = new File(context.getFilesDir(), "jiguang");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        try (Writer out = new OutputStreamWriter(new FileOutputStream(new File(dir, "events.log"), true), StandardCharsets.UTF_8)) {
            out.write(line);
            out.write('\n');
        } catch (IOException e) {
            Log.w(TAG, "cannot write event log", e);
        }
    }
}
