/*
 * Receives JPush SDK callbacks. Tag, alias, mobile-number and tag-check results go to the
 * PushActionHandler singleton before the base class handles them. The registration ID is posted on
 * a LiveEventBus channel, and custom messages are shown through NotificationHelper. An opened
 * notification's extras JSON goes through dealNotification, which picks the screen to launch from
 * its "type" field. Arrival, dismissal, connection, command and button-click callbacks are logged,
 * and an arrival is also reported to JPush by message ID.
 */
package com.zenvonor.niuji.jpushmsg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.DealActionBean;
import com.zenvonor.niuji.ui.main.activity.MainActivity;
import com.zenvonor.niuji.ui.main.activity.SplashActivity;
import com.zenvonor.niuji.ui.push.DealPushActivity;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.NotificationHelper;

import org.json.JSONObject;

/**
 * @apiNote 极光推送消息的接收器
 */

public class NiujiPushMessageReceiver extends JPushMessageReceiver {
    private static final String logTag = NiujiPushMessageReceiver.class.getSimpleName();

    /* tag 操作的回调 */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The shared handler sees the result first and the base implementation runs after it. The
        // mobile-number, alias and tag-check callbacks below keep the same order.
        PushActionHandler.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    /* 手机号操作的回调 */
    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        PushActionHandler.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    /* 别名操作的回调 */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        PushActionHandler.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushActionHandler.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        LogUtils.e(logTag, "[onNotifyMessageArrived] " + notificationMessage);
        // The notification is reported as opened by its msgId as soon as it arrives, before any
        // tap.
        JPushInterface.reportNotificationOpened(context, notificationMessage.msgId);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        LogUtils.e(logTag, "[onNotifyMessageDismiss] " + notificationMessage);
    }
    
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        // notificationExtras is the JSON string whose "type" and "data" fields pick the screen to
        // open.
        dealNotification(context, notificationMessage.notificationExtras);
    }
    
    @Override
    public void onRegister(Context context, String registrationId) {
        LogUtils.e(logTag, "[onRegister] " + registrationId);
        // Subscribers to the "event_on_get_registration_id" channel receive the registration ID as
        // a String.
        LiveEventBus.get("event_on_get_registration_id", String.class).post(registrationId);

    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        LogUtils.e(logTag, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        LogUtils.e(logTag, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        LogUtils.e(logTag, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // The extra under this key tells which notification button was tapped.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            LogUtils.d(logTag, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // The recognised values only produce distinct log lines; no button dispatches any action.
        if (nActionExtra.equals("my_extra1")) {
            LogUtils.e(logTag, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            LogUtils.e(logTag, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            LogUtils.e(logTag, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            LogUtils.e(logTag, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        LogUtils.e(logTag, "[onMessage] " + customMessage);
        // The custom message's title, body and extra are handed to NotificationHelper for display.
        showCustomPushMessage(context, customMessage);
    }

    private void showCustomPushMessage(Context context, CustomMessage customMessage) {
        NotificationHelper.getInstance().showCustomPushMsg(context,
                                                           customMessage.title,
                                                           customMessage.message,
                                                           customMessage.extra);
    }

    /**
     * Launches a screen for a tapped notification. jsonExtras is parsed only when the
     * lifecycle-callback count is positive and a current user exists; otherwise SplashActivity is
     * started. A missing or non-numeric "type" falls back to PUSH_JUMP_TYPE_NONE and so opens
     * MainActivity. Any exception, malformed JSON included, is swallowed and nothing is launched.
     */
    public static void dealNotification(Context context, String jsonExtras) {
        try {
            if ((NiujiApp.getApp().getUserLifecycleCallbacks().count() > 0) && (NiujiApp.getApp().getCurrentUser() != null)) {
                JSONObject bundle = new JSONObject(jsonExtras);
                int type = bundle.optInt("type", DealActionBean.PUSH_JUMP_TYPE_NONE);
                // optString returns an empty string, not null, when "data" is missing, so
                // DealActionBean never gets a null data value from here.
                String data = bundle.optString("data");

                Intent intent = new Intent();
                // Receivers call this with a non-Activity context, and starting an activity from
                // one needs FLAG_ACTIVITY_NEW_TASK.
                if (!(context instanceof Activity)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                Bundle extras = new Bundle();
                // Types 1 to 5 are handled by DealPushActivity, anything else opens the main screen
                if (type != DealActionBean.PUSH_JUMP_TYPE_MSG_NOTIFICATION && type != DealActionBean.PUSH_JUMP_TYPE_INVITE_NOTIFICATION && type != DealActionBean.PUSH_JUMP_TYPE_AUTH_NOTIFICATION && type != DealActionBean.PUSH_JUMP_TYPE_DAILY_REMIND && type != DealActionBean.PUSH_JUMP_TYPE_CLUES) {
                    intent.setClass(context, MainActivity.class);
                    // The bundle stays empty here, so MainActivity gets no push payload.
                    intent.putExtras(extras);
                    context.startActivity(intent);
                } else {
                    intent.setClass(context, DealPushActivity.class);
                    DealActionBean dealAction = new DealActionBean(type, data);
                    // The action travels as a Serializable under the "deal_action" key, which the
                    // launched activity has to read by the same name.
                    extras.putSerializable("deal_action", dealAction);
                    intent.putExtras(extras);
                    context.startActivity(intent);
                }
            } else {
                //已被回收，则启动应用
                Intent intent = new Intent(context, SplashActivity.class);
                // Only NEW_TASK is set here, while CustomPushReceiver.dealNotification also adds
                // CLEAR_TOP on this path.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Throwable e) {
        }
    }
}
