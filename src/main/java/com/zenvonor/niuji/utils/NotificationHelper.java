package com.zenvonor.niuji.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.jpushmsg.CustomPushReceiver;
import com.zenvonor.niuji.listener.ActivityStackTracker;
import com.zenvonor.niuji.ui.main.activity.MainActivity;
import com.zenvonor.niuji.ui.main.activity.SplashActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity;

import java.util.HashMap;

public class NotificationHelper {
    /**
     * Every chat notification uses this one id, so a new message replaces the previous one instead
     * of stacking.
     */
    private static final int NOTIFY_ID = 1000;

    private String msgId;

    /**
     * Starts away from NOTIFY_ID and grows per push, so push notifications stack and never replace
     * the chat one.
     */
    private int pushNotificationId = 2000;

    private NotificationManager notificationManager = null;

    private static volatile NotificationHelper instance = null;

    private static long sysMsgCount, imMsgCount, dailyCount, diagnoseCount;

    /**
     * Posts nothing while the app is in the foreground. rawBitmap may be null, and the default
     * avatar is used then.
     */
    private void buildNotification(Context context, V2TIMMessage message, Bitmap rawBitmap) {
        ActivityStackTracker activityStackTracker = NiujiApp.getApp().getUserLifecycleCallbacks();
        if (!activityStackTracker.isFront()) {
            // The display name prefers the name card, then the friend remark, then the nickname,
            // and falls back to the sender id.
            String nickName = message.getSender();
            if (!TextUtils.isEmpty(message.getNameCard())) {
                nickName = message.getNameCard();
            } else if (!TextUtils.isEmpty(message.getFriendRemark())) {
                nickName = message.getFriendRemark();
            } else if (!TextUtils.isEmpty(message.getNickName())) {
                nickName = message.getNickName();
            }
            Intent intent;
            // When no activity is alive, the tap goes through the splash screen. Otherwise it goes
            // to the chat page or the main page.
            if (activityStackTracker.getActivityList().size() > 0) {
                // 已登录的单聊消息直接打开聊天页
                if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED && TextUtils.isEmpty(message.getGroupID())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C);
                    bundle.putString("chatId", message.getUserID());
                    bundle.putString("chatName", nickName != null ? nickName : "");
                    bundle.putBoolean("isTopChat", false);
                    intent = new Intent(context, TUIC2CChatActivity.class);
                    intent.putExtras(bundle);

                } else {
                    intent = new Intent(context, MainActivity.class);
                }
            } else {
                intent = new Intent(context, SplashActivity.class);
            }
            HashMap<String, Object> param = new HashMap<>();
            param.put("v2TIMMessage", message);
            String lastMessage = (String) TUICore.callService("TUIChatService", "getDisplayString", param);

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent. Its extras always
            // match the latest chat notification, which fits the single NOTIFY_ID.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            if (notificationManager == null) {
                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String newChannelId = "new_msg";
                    NotificationChannel channel = new NotificationChannel(newChannelId, "新消息通知", NotificationManager.IMPORTANCE_HIGH);
                    channel.enableLights(true);
                    channel.enableVibration(true);
                    channel.setShowBadge(true);
                    channel.setDescription("收到新消息时使用的通知类别");
                    notificationManager.createNotificationChannel(channel);
                }
            }
            // Both the channel importance and PRIORITY_HIGH are set: the channel applies on
            // Android 8+ and the priority on older versions. VISIBILITY_SECRET keeps the message
            // off the lock screen.
            Notification notification = new NotificationCompat.Builder(context, "new_msg")
                    .setContentTitle(nickName == null ? "" : nickName)
                    .setContentText(lastMessage == null ? "您有一条新消息" : lastMessage)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setLargeIcon(rawBitmap == null ? BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_default_avatar) : rawBitmap)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(pendingIntent)
                    .setPriority(android.app.Notification.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .setVisibility(Notification.VISIBILITY_SECRET)
                    .build();
            notificationManager.notify(NOTIFY_ID, notification);
        }
    }

    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (RetrofitHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }

    public void cancelNotification() {
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }

    }

    /**
     * When sPendingFlag is false, the total counts chat messages and leaves out diagnose. When it
     * is null or true, it counts diagnose instead of chat.
     */
    public long getTotalMsgCount() {
        if (MainActivity.sPendingFlag != null && !MainActivity.sPendingFlag) {
            return sysMsgCount + imMsgCount + dailyCount;
        }
        return sysMsgCount + dailyCount + diagnoseCount;
    }

    public void setDailyCount(long dailyCount) {
        this.dailyCount = dailyCount;
    }

    public void setDiagnoseCount(long diagnoseCount) {
        this.diagnoseCount = diagnoseCount;
    }

    public void setImMsgCount(long imMsgCount) {
        this.imMsgCount = imMsgCount;
    }

    public void setSysMsgCount(long sysMsgCount) {
        this.sysMsgCount = sysMsgCount;
    }

    /**
     * Taps go to CustomPushReceiver as a broadcast carrying dataJson, not straight to an activity.
     * FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast still reach the app after it has been
     * force-stopped.
     */
    public void showCustomPushMsg(Context context, String nickName, String lastMessage, String dataJson) {

        Intent intent = new Intent(context, CustomPushReceiver.class);
        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setAction("com.zenvonor.niuji.jpushmsg.CustomPushReceiver");
        intent.putExtra("intent_data", dataJson);
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String newChannelId = "push_msg";
                NotificationChannel channel = new NotificationChannel(newChannelId, "推送", NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);
                channel.enableVibration(true);
                channel.setShowBadge(true);
                channel.setDescription("收到推送时使用的通知类别");
                notificationManager.createNotificationChannel(channel);
            }
        }
        Notification notification = new NotificationCompat.Builder(context, "push_msg")
                .setContentTitle(nickName)
                .setContentText(lastMessage)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(broadcast)
                .setPriority(android.app.Notification.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setVisibility(Notification.VISIBILITY_SECRET)
                .build();
        notificationManager.notify(pushNotificationId, notification);
        pushNotificationId++;

    }

    /**
     * Shows nothing unless sPendingFlag is false and the app is in the background. The
     * notification is posted only after the avatar load finishes, fails or is cleared.
     */
    public void showNotification(final Context context, final V2TIMMessage message) {
        if (MainActivity.sPendingFlag == null || MainActivity.sPendingFlag) {
            return;
        }
        ActivityStackTracker activityStackTracker = NiujiApp.getApp().getUserLifecycleCallbacks();
        if (activityStackTracker.isFront()) {
            return;
        }
        // Only the newest message may post. If another message arrives while this avatar is
        // loading, msgId changes and this callback is dropped.
        msgId = message.getMsgID();
        // 获取头像
        Glide.with(context)
                .asBitmap()
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .load(message.getFaceUrl())
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new CircleCrop()))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (msgId != null && msgId.equals(message.getMsgID())) {
                            buildNotification(context, message, resource);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        if (msgId != null && msgId.equals(message.getMsgID())) {
                            buildNotification(context, message, null);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (msgId != null && msgId.equals(message.getMsgID())) {
                            buildNotification(context, message, null);
                        }
                    }
                });

    }

}
