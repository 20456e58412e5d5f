// Stand-in for JCore (cn.jiguang.sdk:jcore, not served): the user's consent to data collection. Without it JPush
// does not register and JAnalytics records nothing. Kept in the app's preferences.
package cn.jiguang.api.utils;

import android.content.Context;

import cn.jiguang.api.LocalEventLog;

public class JCollectionAuth {
    private static final String PREFS = "jiguang_local";
    private static final String KEY_AUTH = "collection_auth";

    public static void setAuth(Context context, boolean auth) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_AUTH, auth).apply();
        LocalEventLog.record(context, "collection_auth", String.valueOf(auth));
    }

    public static boolean getAuth(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_AUTH, false);
    }
}
