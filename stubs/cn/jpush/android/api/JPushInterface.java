// Stand-in for JPush (cn.jiguang.sdk:jpush, not served). There is no JIGUANG server here: init registers this
// install under a local registration ID (kept in the app's preferences) once the user has consented to collection
// (JCollectionAuth), and tells the app's JPushMessageReceiver (onRegister, onConnected); setAlias keeps the alias
// and answers onAliasOperatorResult; what the SDK would report is recorded in cn.jiguang.api.LocalEventLog.
// Pushes are handed to the app by LocalPushCenter. The receiver is reached by a broadcast of ACTION_RECEIVER to the
// app's own package, as declared in the manifest.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.Serializable;
import java.security.SecureRandom;

import cn.jiguang.api.LocalEventLog;
import cn.jiguang.api.utils.JCollectionAuth;

public class JPushInterface {
    public static final String ACTION_RECEIVER = "cn.jpush.android.intent.RECEIVER_MESSAGE";
    public static final String EXTRA_EVENT = "cn.jpush.android.local.EVENT";
    public static final String EXTRA_PAYLOAD = "cn.jpush.android.local.PAYLOAD";

    public static final String EVENT_REGISTER = "register";
    public static final String EVENT_CONNECTED = "connected";
    public static final String EVENT_MESSAGE = "message";
    public static final String EVENT_NOTIFICATION_ARRIVED = "notification_arrived";
    public static final String EVENT_NOTIFICATION_OPENED = "notification_opened";
    public static final String EVENT_NOTIFICATION_DISMISSED = "notification_dismissed";
    public static final String EVENT_ALIAS = "alias";

    /** Error code of an operation before init has registered (the stand-in's own code). */
    public static final int ERROR_NOT_REGISTERED = 6001;

    private static final String PREFS = "jpush_local";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_ALIAS = "alias";

    private static boolean initialized;

    public static void setDebugMode(boolean debug) {
        LocalEventLog.setDebug(debug);
    }

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        if (!JCollectionAuth.getAuth(app)) {
            LocalEventLog.record(app, "init", "refused: no collection consent");
            return;
        }
        SharedPreferences prefs = prefs(app);
        String registrationId = prefs.getString(KEY_REGISTRATION_ID, null);
        if (registrationId == null) {
            byte[] random = new byte[9];
            new SecureRandom().nextBytes(random);
            StringBuilder id = new StringBuilder();
            for (byte b : random) {
                id.append(String.format("%02x", b));
            }
            registrationId = id.toString();
            prefs.edit().putString(KEY_REGISTRATION_ID, registrationId).apply();
        }
        initialized = true;
        LocalEventLog.record(app, "register", registrationId);
        send(app, EVENT_REGISTER, registrationId);
        send(app, EVENT_CONNECTED, Boolean.TRUE);
    }

    /** The ID of this install, "" before init has registered. */
    public static String getRegistrationID(Context context) {
        return prefs(context.getApplicationContext()).getString(KEY_REGISTRATION_ID, "");
    }

    /** Whether init has registered in this process and the consent still holds. */
    public static synchronized boolean isRegistered(Context context) {
        return initialized && JCollectionAuth.getAuth(context.getApplicationContext());
    }

    public static void setAlias(Context context, int sequence, String alias) {
        Context app = context.getApplicationContext();
        JPushMessage result = new JPushMessage();
        result.sequence = sequence;
        if (isRegistered(app)) {
            prefs(app).edit().putString(KEY_ALIAS, alias).apply();
            LocalEventLog.record(app, "alias", alias);
        } else {
            result.errorCode = ERROR_NOT_REGISTERED;
        }
        send(app, EVENT_ALIAS, result);
    }

    public static void reportNotificationOpened(Context context, String msgId) {
        LocalEventLog.record(context.getApplicationContext(), "notification_opened_report", msgId);
    }

    static void send(Context context, String event, Serializable payload) {
        context.sendBroadcast(receiverIntent(context, event, payload));
    }

    static Intent receiverIntent(Context context, String event, Serializable payload) {
        Intent intent = new Intent(ACTION_RECEIVER);
        intent.setPackage(context.getPackageName());
        intent.addCategory(context.getPackageName());
        intent.putExtra(EXTRA_EVENT, event);
        intent.putExtra(EXTRA_PAYLOAD, payload);
        return intent;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
