// Stand-in for JPush (cn.jiguang.sdk:jpush, not served): the app's receiver of JPush events. JPushInterface and
// LocalPushCenter broadcast each event (extra EXTRA_EVENT, payload in EXTRA_PAYLOAD) to the receiver declared in the
// manifest for JPushInterface.ACTION_RECEIVER; onReceive hands it to the matching method.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String event = intent.getStringExtra(JPushInterface.EXTRA_EVENT);
        if (event == null) {
            return;
        }
        Serializable payload = intent.getSerializableExtra(JPushInterface.EXTRA_PAYLOAD);
        // Only the seven events below are dispatched, and any other event string is dropped;
        // onMultiActionClicked, onCommandResult, onTagOperatorResult, onCheckTagOperatorResult and
        // onMobileNumberOperatorResult are never called by this stub, whereas the JPush SDK
        // delivers tag, command and mobile-number results and notification button clicks to them.
        switch (event) {
            case JPushInterface.EVENT_REGISTER:
                onRegister(context, (String) payload);
                break;
            case JPushInterface.EVENT_CONNECTED:
                onConnected(context, Boolean.TRUE.equals(payload));
                break;
            case JPushInterface.EVENT_MESSAGE:
                onMessage(context, (CustomMessage) payload);
                break;
            case JPushInterface.EVENT_NOTIFICATION_ARRIVED:
                onNotifyMessageArrived(context, (NotificationMessage) payload);
                break;
            case JPushInterface.EVENT_NOTIFICATION_OPENED:
                onNotifyMessageOpened(context, (NotificationMessage) payload);
                break;
            case JPushInterface.EVENT_NOTIFICATION_DISMISSED:
                onNotifyMessageDismiss(context, (NotificationMessage) payload);
                break;
            case JPushInterface.EVENT_ALIAS:
                onAliasOperatorResult(context, (JPushMessage) payload);
                break;
            default:
                break;
        }
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
