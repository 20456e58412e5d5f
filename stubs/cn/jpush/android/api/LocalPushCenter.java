// Stand-in for the JIGUANG push server behind JPush (cn.jiguang.sdk:jpush, not served): hands a push to this install
// when it has registered (JPushInterface.init with consent). A custom message goes to the app's receiver
// (onMessage); a notification is shown in the status bar and reported as arrived (onNotifyMessageArrived), and a
// tap on it or its removal reaches the receiver as opened or dismissed. Tests and runs call these methods.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import java.util.UUID;

import cn.jiguang.api.LocalEventLog;

public final class LocalPushCenter {
    private static final String CHANNEL_ID = "jpush_local";
    private static int nextNotificationId = 3000;

    private LocalPushCenter() {
    }

    /** Returns false when the install is not registered, as the push then never arrives. */
    public static boolean deliverMessage(Context context, CustomMessage message) {
        Context app = context.getApplicationContext();
        if (!JPushInterface.isRegistered(app)) {
            return false;
        }
        if (message.messageId == null) {
            message.messageId = UUID.randomUUID().toString();
        }
        LocalEventLog.record(app, "message_received", message.messageId);
        JPushInterface.send(app, JPushInterface.EVENT_MESSAGE, message);
        return true;
    }

    /** Returns false when the install is not registered, as the push then never arrives. */
    public static synchronized boolean deliverNotification(Context context, NotificationMessage message) {
        Context app = context.getApplicationContext();
        if (!JPushInterface.isRegistered(app)) {
            return false;
        }
        if (message.msgId == null) {
            message.msgId = UUID.randomUUID().toString();
        }
        if (message.notificationId == 0) {
            message.notificationId = nextNotificationId++;
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "JPush", NotificationManager.IMPORTANCE_DEFAULT));
            }
            int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            PendingIntent open = PendingIntent.getBroadcast(app, message.notificationId * 2,
                    JPushInterface.receiverIntent(app, JPushInterface.EVENT_NOTIFICATION_OPENED, message), flags);
            PendingIntent dismiss = PendingIntent.getBroadcast(app, message.notificationId * 2 + 1,
                    JPushInterface.receiverIntent(app, JPushInterface.EVENT_NOTIFICATION_DISMISSED, message), flags);
            int icon = app.getApplicationInfo().icon != 0 ? app.getApplicationInfo().icon : android.R.drawable.stat_notify_chat;
            Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? new Notification.Builder(app, CHANNEL_ID) : new Notification.Builder(app);
            Notification notification = builder
                    .setSmallIcon(icon)
                    .setContentTitle(message.notificationTitle)
                    .setContentText(message.notificationContent)
                    .setContentIntent(open)
                    .setDeleteIntent(dismiss)
                    .setAutoCancel(true)
                    .build();
            manager.notify(message.notificationId, notification);
        }
        LocalEventLog.record(app, "notification_received", message.msgId);
        JPushInterface.send(app, JPushInterface.EVENT_NOTIFICATION_ARRIVED, message);
        return true;
    }
}
