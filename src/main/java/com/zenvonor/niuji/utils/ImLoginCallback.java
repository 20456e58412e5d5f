/*
 * Receives the IM SDK login result and carries the context needed to act on it. Each outcome is
 * posted to the context's base handler as a LoginSuccessTask or LoginFailedTask, so loading and UI
 * work run there. If the context is not a LoadingView, neither task runs and no LoginCallback
 * hears the result; errors are logged either way.
 */
package com.zenvonor.niuji.utils;

import android.content.Context;

import com.zenvonor.niuji.api.LoadingView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.diagnose.DiagnoseInfo;

class ImLoginCallback implements V2TIMCallback {
    public final IMHelper helper;

    public final Context context;

    public final IMHelper.LoginCallback callback;

    /**
     * True for checkBeforeLive logins, which only report the result; false when login should end
     * by opening the chat named by chatId and chatName.
     */
    public final boolean checkOnly;

    public final String chatId;

    public final String chatName;

    public final DiagnoseInfo diagnoseInfo;

    public ImLoginCallback(IMHelper helper, Context context, IMHelper.LoginCallback callback, boolean checkOnly, String chatId, String chatName, DiagnoseInfo diagnoseInfo) {
        this.helper = helper;
        this.context = context;
        this.callback = callback;
        this.checkOnly = checkOnly;
        this.chatId = chatId;
        this.chatName = chatName;
        this.diagnoseInfo = diagnoseInfo;
    }

    @Override
    public void onSuccess() {
        if (context instanceof LoadingView) {
            ((LoadingView) context).getBaseHandler().post(new LoginSuccessTask(this));
        }
    }

    @Override
    public void onError(int errorCode, String errorInfo) {
        if (context instanceof LoadingView) {
            ((LoadingView) context).getBaseHandler().post(new LoginFailedTask(this));
        }
        LogUtils.i("IMHelper", "imLogin errorCode = " + errorCode + ", errorInfo = " + errorInfo);
    }
}
