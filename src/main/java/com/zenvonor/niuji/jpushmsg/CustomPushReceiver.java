/*
 * Turns a push payload into a screen launch. A broadcast carrying a JSON string under
 * "intent_data" is passed to dealNotification, which reads the "type" and "data" fields. It starts
 * DealPushActivity with a DealActionBean for the handled types, MainActivity for any other type,
 * or SplashActivity when no user session is active.
 */
package com.zenvonor.niuji.jpushmsg;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.common.DealActionBean;
import com.zenvonor.niuji.ui.main.activity.MainActivity;
import com.zenvonor.niuji.ui.main.activity.SplashActivity;
import com.zenvonor.niuji.ui.push.DealPushActivity;

import org.json.JSONObject;

/**
 * @apiNote 自定义处理选项action的接收器。
 */
public class CustomPushReceiver extends BroadcastReceiver {

  /**
   * Parsing and launching happen only when the lifecycle-callback count is positive and a current
   * user exists. Any exception thrown inside, malformed JSON included, ends the call with no
   * activity started.
   */
  public static void dealNotification(Context context, String jsonExtras) {
    try {
      if ((NiujiApp.getApp().getUserLifecycleCallbacks().count() > 0)
          && (NiujiApp.getApp().getCurrentUser() != null)) {
        JSONObject bundle = new JSONObject(jsonExtras);
        int type = bundle.optInt("type", DealActionBean.PUSH_JUMP_TYPE_NONE);
        String data = bundle.optString("data");

        Intent intent = new Intent();
        // Starting an activity from a non-Activity context, such as a receiver, needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle extras = new Bundle();
        // Types 1 to 5 are handled by DealPushActivity, anything else opens the main screen
        if (type != DealActionBean.PUSH_JUMP_TYPE_MSG_NOTIFICATION
            && type != DealActionBean.PUSH_JUMP_TYPE_INVITE_NOTIFICATION
            && type != DealActionBean.PUSH_JUMP_TYPE_AUTH_NOTIFICATION
            && type != DealActionBean.PUSH_JUMP_TYPE_DAILY_REMIND
            && type != DealActionBean.PUSH_JUMP_TYPE_CLUES) {
          intent.setClass(context, MainActivity.class);
          // The bundle is still empty on this path, so MainActivity receives no push data.
          intent.putExtras(extras);
          context.startActivity(intent);
        } else {
          intent.setClass(context, DealPushActivity.class);
          DealActionBean dealAction = new DealActionBean(type, data);
          extras.putSerializable("deal_action", dealAction);
          intent.putExtras(extras);
          context.startActivity(intent);
        }
      } else {
        // 已被回收，则启动应用
        Intent intent = new Intent(context, SplashActivity.class);
        // CLEAR_TOP closes any activities above an existing SplashActivity in the task, so the app
        // restarts from the splash screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
      }
    } catch (Throwable e) {
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    String data = intent.getStringExtra("intent_data");
    // Null or empty payloads are dropped here and never reach dealNotification.
    if (!TextUtils.isEmpty(data)) {
      dealNotification(context, data);
    }
  }
}
