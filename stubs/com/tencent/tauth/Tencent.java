// Stand-in for the QQ open SDK (com.tencent.tauth:qqopensdk, not served): QQ sign-in. There is no QQ app or account
// on this machine, so login answers the listener (on the main thread) with onError: ERROR_PERMISSION_NOT_GRANTED
// before the user has agreed to the privacy terms, else ERROR_NO_ACCOUNT. A sign-in result that reaches the app as
// an activity result (request code REQUEST_LOGIN, JSON in the extra KEY_RESPONSE) is read by onActivityResultData.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.connect.auth.QQToken;
import com.tencent.connect.common.Constants;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class Tencent {
    private static boolean permissionGranted;
    private static Tencent instance;

    private final QQToken qqToken;

    private Tencent(String appId) {
        this.qqToken = new QQToken(appId);
    }

    /** The instance of appId; null when appId or context is missing. */
    public static synchronized Tencent createInstance(String appId, Context context, String authorities) {
        if (TextUtils.isEmpty(appId) || context == null) {
            return null;
        }
        if (instance == null || !appId.equals(instance.qqToken.getAppId())) {
            instance = new Tencent(appId);
        }
        return instance;
    }

    /** Records whether the user agreed to the privacy terms; sign-in is refused until then. */
    public static void setIsPermissionGranted(boolean granted, String deviceModel) {
        permissionGranted = granted;
    }

    /** Reads a sign-in result; returns false when the request code is not the SDK's. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != Constants.REQUEST_LOGIN && requestCode != Constants.REQUEST_APPBAR) {
            return false;
        }
        if (listener == null) {
            return true;
        }
        String response = data == null ? null : data.getStringExtra(Constants.KEY_RESPONSE);
        if (resultCode != Activity.RESULT_OK || response == null) {
            listener.onCancel();
            return true;
        }
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError(Constants.ERROR_JSON, "bad sign-in result", response));
        }
        return true;
    }

    public int login(Activity activity, IUiListener listener, Map<String, Object> params) {
        UiError error = permissionGranted
                ? new UiError(Constants.ERROR_NO_ACCOUNT, "no QQ account", "QQ sign-in: no QQ app or account on this device")
                : new UiError(Constants.ERROR_PERMISSION_NOT_GRANTED, "privacy terms not agreed", "call setIsPermissionGranted first");
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(error));
        }
        return -1;
    }

    public QQToken getQQToken() {
        return qqToken;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        qqToken.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        qqToken.setOpenId(openId);
    }
}
