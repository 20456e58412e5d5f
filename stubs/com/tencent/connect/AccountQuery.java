// Stand-in for the QQ open SDK (com.tencent.tauth:qqopensdk, not served): the common part of UserInfo and UnionInfo.
// Profile queries go to QQ's servers with a signed-in account; there is none on this machine, so a query answers
// onError on the main thread: ERROR_NO_SESSION without a session, else ERROR_NO_ACCOUNT.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.connect.common.Constants;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

abstract class AccountQuery {
    final QQToken token;

    AccountQuery(Context context, QQToken token) {
        this.token = token;
    }

    void query(String what, IUiListener listener) {
        if (listener == null) {
            return;
        }
        UiError error = token == null || !token.isSessionValid()
                ? new UiError(Constants.ERROR_NO_SESSION, "not signed in", what + " needs a QQ session")
                : new UiError(Constants.ERROR_NO_ACCOUNT, "no QQ account", what + ": no QQ account can be reached on this device");
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(error));
    }
}
