// Stand-in for TUIKit's conversation module (not published): keeps the conversation list. The app's own entries
// (onSysConversationChanged) stay on top; below them come the logged-in user's IM conversations, read from the IM
// SDK and re-read when the SDK reports a change. When the diagnose entry is open, chats are reached through it, so
// IM conversations are left out and each arriving chat message posts a DiagnoseRefreshEvent instead.
package com.tencent.qcloud.tuikit.tuiconversation.presenter;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.bean.diagnose.DiagnoseRefreshEvent;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConversationPresenter {
    private static final String MODULE = "TUIConversation";
    private static final String DIAGNOSE_ID = "diagnose_id";
    private static final int PAGE_SIZE = 100;

    private final List<ConversationInfo> sysConversations = new ArrayList<>();
    private final List<ConversationInfo> imConversations = new ArrayList<>();
    private ConversationListAdapter adapter;
    private boolean diagnoseOpen;
    private boolean listening;

    private final V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            loadConversation();
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            loadConversation();
        }
    };

    private final V2TIMAdvancedMsgListener messageListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (diagnoseOpen && msg.getGroupID() == null) {
                LiveEventBus.get(DiagnoseRefreshEvent.DIAGNOSE_REFRESH_EVENT, DiagnoseRefreshEvent.class).post(new DiagnoseRefreshEvent());
            }
        }
    };

    /** Starts following the IM SDK's conversation and message events. */
    public void setConversationListener() {
        if (listening) {
            return;
        }
        listening = true;
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(messageListener);
    }

    /** Stops following the IM SDK. */
    public void removeConversationListener() {
        listening = false;
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(messageListener);
    }

    public boolean isListening() {
        return listening;
    }

    public void setDiagnoseOpen(boolean diagnoseOpen) {
        this.diagnoseOpen = diagnoseOpen;
    }

    public void setAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
        refresh();
    }

    /** The unread count of the diagnose entry. */
    public void onDiagnoseCountChanged(int count) {
        for (ConversationInfo info : sysConversations) {
            if (DIAGNOSE_ID.equals(info.getConversationId())) {
                info.setUnRead(count);
            }
        }
        refresh();
    }

    /** Replaces the app's own entries; an entry listed twice is kept once. */
    public void onSysConversationChanged(List<ConversationInfo> conversations) {
        Map<String, ConversationInfo> unique = new LinkedHashMap<>();
        for (ConversationInfo info : conversations) {
            if (!unique.containsKey(info.getConversationId())) {
                unique.put(info.getConversationId(), info);
            }
        }
        sysConversations.clear();
        sysConversations.addAll(unique.values());
        refresh();
    }

    /** Reads the IM conversations again (none while the diagnose entry is open or nobody is logged in). */
    public void loadConversation() {
        if (diagnoseOpen || V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            imConversations.clear();
            refresh();
            return;
        }
        V2TIMManager.getConversationManager().getConversationList(0, PAGE_SIZE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                imConversations.clear();
                for (V2TIMConversation conversation : result.getConversationList()) {
                    imConversations.add(toInfo(conversation));
                }
                refresh();
            }

            @Override
            public void onError(int code, String desc) {
                imConversations.clear();
                refresh();
            }
        });
    }

    public void setConversationTop(ConversationInfo info, IUIKitCallback callback) {
        boolean top = !info.isTop();
        V2TIMManager.getConversationManager().pinConversation(info.getConversationId(), top, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                info.setTop(top);
                loadConversation();
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(MODULE, code, desc);
                }
            }
        });
    }

    public void deleteConversation(ConversationInfo info) {
        imConversations.remove(info);
        refresh();
        V2TIMManager.getConversationManager().deleteConversation(info.getConversationId(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                loadConversation();
            }

            @Override
            public void onError(int code, String desc) {
                loadConversation();
            }
        });
    }

    public void clearConversationMessage(ConversationInfo info) {
        V2TIMManager.getMessageManager().clearC2CHistoryMessage(info.getId(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                loadConversation();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    private void refresh() {
        if (adapter == null) {
            return;
        }
        List<ConversationInfo> sys = new ArrayList<>(sysConversations);
        Collections.sort(sys, (a, b) -> Long.compare(b.getOrderKey(), a.getOrderKey()));
        List<ConversationInfo> all = new ArrayList<>(sys);
        all.addAll(imConversations);
        adapter.setDataProvider(all);
    }

    private static ConversationInfo toInfo(V2TIMConversation conversation) {
        ConversationInfo info = new ConversationInfo();
        info.setConversationId(conversation.getConversationID());
        boolean group = conversation.getType() == V2TIMConversation.V2TIM_GROUP;
        info.setGroup(group);
        info.setId(group ? conversation.getGroupID() : conversation.getUserID());
        info.setTitle(conversation.getShowName());
        info.setIconPath(conversation.getFaceUrl());
        info.setUnRead(conversation.getUnreadCount());
        info.setTop(conversation.isPinned());
        info.setOrderKey(conversation.getOrderKey());
        info.setLastMessage(conversation.getLastMessage());
        if (conversation.getLastMessage() != null) {
            info.setLastMessageTime(conversation.getLastMessage().getTimestamp());
        }
        return info;
    }
}
