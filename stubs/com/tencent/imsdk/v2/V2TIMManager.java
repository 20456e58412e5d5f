// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served): the SDK client of this process.
// It talks to the in-memory LocalIMServer instead of Tencent's cloud: init, log in and out, send to users and
// groups (live rooms), join and quit groups, and hand incoming messages and member changes to the listeners.
// Every callback is posted to the main thread, as the SDK does.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    /** Error codes the stand-in reports. */
    public static final int ERR_SDK_NOT_INITIALIZED = 6013;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_SVR_GROUP_NOT_MEMBER = 10007;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private final V2TIMConversationManager conversationManager = new V2TIMConversationManager();
    private final V2TIMGroupManager groupManager = new V2TIMGroupManager();

    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMSimpleMsgListener> simpleMsgListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();

    private boolean initialized;
    private volatile int loginStatus = V2TIM_STATUS_LOGOUT;
    private volatile String loginUser;
    private final Set<String> joinedGroups = new LinkedHashSet<>();

    protected V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return INSTANCE.messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return INSTANCE.conversationManager;
    }

    public static V2TIMGroupManager getGroupManager() {
        return INSTANCE.groupManager;
    }

    /**
     * sdkAppID and config are ignored, and true is always returned because no connection is made.
     * The Tencent IM SDK uses the SDKAppID to reach the application on its cloud service.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        if (listener != null) {
            addIMSDKListener(listener);
        }
        initialized = true;
        // The server runs in this process, so connecting always succeeds.
        post(() -> {
            for (V2TIMSDKListener l : sdkListeners) {
                l.onConnecting();
            }
            for (V2TIMSDKListener l : sdkListeners) {
                l.onConnectSuccess();
            }
        });
        return true;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) {
            sdkListeners.add(listener);
        }
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!initialized) {
            fail(callback, ERR_SDK_NOT_INITIALIZED, "sdk not init");
            return;
        }
        // The userSig is only checked for being non-empty, so any non-empty value logs in. The
        // Tencent IM SDK has the signature verified by its server and fails the login when the
        // signature is invalid or expired.
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        loginStatus = V2TIM_STATUS_LOGINING;
        post(() -> {
            synchronized (joinedGroups) {
                joinedGroups.clear();
            }
            LocalIMServer.getInstance().profile(userID);
            loginUser = userID;
            loginStatus = V2TIM_STATUS_LOGINED;
            if (callback != null) {
                callback.onSuccess();
            }
            conversationManager.dispatchTotalUnread(LocalIMServer.getInstance().totalUnread(userID));
        });
    }

    public void logout(V2TIMCallback callback) {
        post(() -> {
            String user = loginUser;
            List<String> groups;
            synchronized (joinedGroups) {
                groups = new ArrayList<>(joinedGroups);
                joinedGroups.clear();
            }
            if (user != null) {
                for (String groupID : groups) {
                    LocalIMServer.getInstance().removeMember(groupID, user);
                }
            }
            loginUser = null;
            loginStatus = V2TIM_STATUS_LOGOUT;
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !simpleMsgListeners.contains(listener)) {
            simpleMsgListeners.add(listener);
        }
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListeners.remove(listener);
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        if (listener != null && !groupListeners.contains(listener)) {
            groupListeners.add(listener);
        }
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        return sendC2C(message, userID, callback);
    }

    /**
     * The priority argument is ignored here and in sendGroupCustomMessage. The Tencent IM SDK uses
     * a group message's priority to decide which messages are kept when a busy group is throttled.
     */
    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        return sendGroup(message, groupID, callback);
    }

    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(customData, null, null);
        return sendGroup(message, groupID, callback);
    }

    /**
     * Enters a group (a live room). A group exists as soon as someone is in it; the join message is not shown.
     */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        String user = loginUser;
        if (user == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (groupID == null || groupID.isEmpty()) {
            fail(callback, ERR_INVALID_PARAMETERS, "groupID is empty");
            return;
        }
        synchronized (joinedGroups) {
            joinedGroups.add(groupID);
        }
        LocalIMServer.getInstance().addMember(groupID, user);
        post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        String user = loginUser;
        if (user == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (joinedGroups) {
            joinedGroups.remove(groupID);
        }
        boolean removed = LocalIMServer.getInstance().removeMember(groupID, user);
        if (!removed) {
            fail(callback, ERR_SVR_GROUP_NOT_MEMBER, "not a member of " + groupID);
            return;
        }
        post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (userIDList == null || userIDList.isEmpty()) {
            fail(callback, ERR_INVALID_PARAMETERS, "userIDList is empty");
            return;
        }
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        for (String userID : userIDList) {
            V2TIMUserFullInfo stored = LocalIMServer.getInstance().profile(userID);
            V2TIMUserFullInfo copy = new V2TIMUserFullInfo();
            copy.userID = stored.userID;
            copy.nickName = stored.nickName;
            copy.faceUrl = stored.faceUrl;
            copy.selfSignature = stored.selfSignature;
            result.add(copy);
        }
        post(() -> {
            if (callback != null) {
                callback.onSuccess(result);
            }
        });
    }

    // ---- internals shared with the managers and the server ----

    boolean isLoggedInAs(String userID) {
        String user = loginUser;
        return user != null && user.equals(userID) && loginStatus == V2TIM_STATUS_LOGINED;
    }

    String sendC2C(V2TIMMessage message, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        String user = loginUser;
        if (user == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        if (userID == null || userID.isEmpty()) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID is empty");
            return null;
        }
        LocalIMServer server = LocalIMServer.getInstance();
        V2TIMMessage sent = server.postC2C(stamp(message, user), userID);
        V2TIMConversation conversation = server.conversation(user, "c2c_" + userID);
        post(() -> {
            if (callback != null) {
                callback.onSuccess(sent);
            }
        });
        deliverConversationChanged(conversation, false);
        return sent.getMsgID();
    }

    private String sendGroup(V2TIMMessage message, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        String user = loginUser;
        if (user == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        LocalIMServer server = LocalIMServer.getInstance();
        if (!server.isGroupMember(groupID, user)) {
            fail(callback, ERR_SVR_GROUP_NOT_MEMBER, "not a member of " + groupID);
            return null;
        }
        V2TIMMessage sent = server.postGroup(stamp(message, user), groupID);
        post(() -> {
            if (callback != null) {
                callback.onSuccess(sent);
            }
        });
        return sent.getMsgID();
    }

    /** Gives a locally created message its ID, time and sender. */
    private V2TIMMessage stamp(V2TIMMessage message, String sender) {
        V2TIMMessage header = LocalIMServer.getInstance().newMessage(sender);
        message.msgID = header.msgID;
        message.timestamp = header.timestamp;
        message.sender = header.sender;
        message.nickName = header.nickName;
        message.faceUrl = header.faceUrl;
        return message;
    }

    void deliverNewMessage(V2TIMMessage message) {
        post(() -> {
            messageManager.dispatchNewMessage(message);
            if (message.getGroupID() != null) {
                V2TIMGroupMemberInfo sender = LocalIMServer.getInstance().memberInfo(message.getSender());
                for (V2TIMSimpleMsgListener l : simpleMsgListeners) {
                    if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                        l.onRecvGroupTextMessage(message.getMsgID(), message.getGroupID(), sender, message.getTextElem().getText());
                    } else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                        l.onRecvGroupCustomMessage(message.getMsgID(), message.getGroupID(), sender, message.getCustomElem().getData());
                    }
                }
            }
        });
    }

    void deliverConversationChanged(V2TIMConversation conversation, boolean isNew) {
        String user = loginUser;
        if (conversation == null || user == null) {
            return;
        }
        long total = LocalIMServer.getInstance().totalUnread(user);
        post(() -> {
            conversationManager.dispatchConversation(conversation, isNew);
            conversationManager.dispatchTotalUnread(total);
        });
    }

    void deliverTotalUnread() {
        String user = loginUser;
        if (user == null) {
            return;
        }
        long total = LocalIMServer.getInstance().totalUnread(user);
        post(() -> conversationManager.dispatchTotalUnread(total));
    }

    void deliverMemberEnter(String groupID, List<V2TIMGroupMemberInfo> members) {
        post(() -> {
            for (V2TIMGroupListener l : groupListeners) {
                l.onMemberEnter(groupID, members);
            }
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) {
            post(() -> callback.onError(code, desc));
        }
    }

    static void fail(V2TIMValueCallback<?> callback, int code, String desc) {
        if (callback != null) {
            post(() -> callback.onError(code, desc));
        }
    }
}
