package com.zenvonor.niuji.jpushmsg;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

import com.zenvonor.niuji.utils.LogUtils;

/**
 * 极光推送 tag / 别名 / 手机号操作结果的处理。
 * NiujiPushMessageReceiver hands every operation result here before its base class sees it; each
 * result is logged as a success or with the SDK's failure code.
 */
public class PushActionHandler {
    private static final String TAG = "PushActionHandler";
    private static PushActionHandler instance;

    private PushActionHandler() {
    }

    public static synchronized PushActionHandler getInstance() {
        if (instance == null) {
            instance = new PushActionHandler();
        }
        return instance;
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        log("tag", jPushMessage);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        log("mobile number", jPushMessage);
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        log("alias", jPushMessage);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        log("check tag", jPushMessage);
    }

    private void log(String operation, JPushMessage jPushMessage) {
        if (jPushMessage == null) {
            return;
        }
        // errorCode 0 is success; anything else is the SDK's failure code.
        if (jPushMessage.getErrorCode() == 0) {
            LogUtils.i(TAG, operation + " operation succeeded, sequence " + jPushMessage.getSequence());
        } else {
            LogUtils.e(TAG, operation + " operation failed, sequence " + jPushMessage.getSequence()
                    + ", errorCode " + jPushMessage.getErrorCode());
        }
    }
}
