// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served): creating messages, one-to-one history
// and read state of the logged-in user, kept by the in-memory LocalIMServer.
package com.tencent.imsdk.v2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        message.textElem = new V2TIMTextElem(text);
        message.self = true;
        message.timestamp = System.currentTimeMillis() / 1000L;
        return message;
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        message.customElem = new V2TIMCustomElem(data, description, extension);
        message.self = true;
        message.timestamp = System.currentTimeMillis() / 1000L;
        return message;
    }

    /** Up to count messages of the chat with userID older than lastMsg (newest when null), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMMessage> result = LocalIMServer.getInstance().history(user, userID, count, lastMsg);
        V2TIMManager.post(() -> {
            if (callback != null) {
                callback.onSuccess(result);
            }
        });
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        LocalIMServer.getInstance().markRead(user, userID);
        V2TIMManager.getInstance().deliverConversationChanged(LocalIMServer.getInstance().conversation(user, "c2c_" + userID), false);
        V2TIMManager.post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        LocalIMServer.getInstance().clear(user, userID);
        V2TIMManager.getInstance().deliverConversationChanged(LocalIMServer.getInstance().conversation(user, "c2c_" + userID), false);
        V2TIMManager.post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    void dispatchNewMessage(V2TIMMessage message) {
        for (V2TIMAdvancedMsgListener l : listeners) {
            l.onRecvNewMessage(message);
        }
    }

}
