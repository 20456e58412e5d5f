package com.zenvonor.niuji.utils;

import android.content.Context;
import android.os.Bundle;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.qcloud.tuicore.TUICore;

/**
 * Thin layer over the IM SDK: set up, log in and out, open a chat page.
 */
public class IMUtils {

    /**
     * chatType of a group conversation; any other value opens a one-to-one chat.
     */
    private static final int CHAT_TYPE_GROUP = 2;

    private IMUtils() {
    }

    /**
     * Starts the SDK with the app id. A null config uses the SDK defaults. The listener hears the
     * connection events.
     */
    public static void init(Context context, int sdkAppId, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        V2TIMManager.getInstance().initSDK(context, sdkAppId, config == null ? new V2TIMSDKConfig() : config, listener);
    }

    public static void login(String userId, String userSig, V2TIMCallback callback) {
        V2TIMManager.getInstance().login(userId, userSig, callback);
    }

    public static void logout(V2TIMCallback callback) {
        V2TIMManager.getInstance().logout(callback);
    }

    /**
     * Opens the chat with chatId: a group chat for chatType 2, a one-to-one chat otherwise.
     */
    public static void startChat(String chatId, String chatName, int chatType) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", chatType);
        bundle.putString("chatId", chatId);
        bundle.putString("chatName", chatName == null ? "" : chatName);
        bundle.putBoolean("isTopChat", false);
        TUICore.startActivity(chatType == CHAT_TYPE_GROUP ? "TUIGroupChatActivity" : "TUIC2CChatActivity", bundle);
    }
}
