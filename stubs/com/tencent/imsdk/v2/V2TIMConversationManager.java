// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served): the logged-in user's conversation list
// and unread counts, kept by the in-memory LocalIMServer.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /** Conversations from position nextSeq on, at most count of them. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMConversation> all = LocalIMServer.getInstance().conversations(user);
        // Here nextSeq is a plain index into the sorted list, clamped to 0..size, so a negative
        // value starts at the front. In the Tencent IM SDK it is an opaque cursor taken from the
        // previous page's result, with 0 for the first page.
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = Math.min(from + Math.max(count, 0), all.size());
        V2TIMConversationResult result = new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)));
        V2TIMManager.post(() -> {
            if (callback != null) {
                callback.onSuccess(result);
            }
        });
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        long total = LocalIMServer.getInstance().totalUnread(user);
        V2TIMManager.post(() -> {
            if (callback != null) {
                callback.onSuccess(total);
            }
        });
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (!LocalIMServer.getInstance().pin(user, conversationID, isPinned)) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no conversation " + conversationID);
            return;
        }
        V2TIMManager.getInstance().deliverConversationChanged(LocalIMServer.getInstance().conversation(user, conversationID), false);
        V2TIMManager.post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        LocalIMServer.getInstance().delete(user, conversationID);
        V2TIMManager.getInstance().deliverTotalUnread();
        V2TIMManager.post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    void dispatchConversation(V2TIMConversation conversation, boolean isNew) {
        List<V2TIMConversation> list = new ArrayList<>();
        list.add(conversation);
        for (V2TIMConversationListener l : listeners) {
            if (isNew) {
                l.onNewConversation(list);
            } else {
                l.onConversationChanged(list);
            }
        }
    }

    void dispatchTotalUnread(long total) {
        for (V2TIMConversationListener l : listeners) {
            l.onTotalUnreadMessageCountChanged(total);
        }
    }
}
