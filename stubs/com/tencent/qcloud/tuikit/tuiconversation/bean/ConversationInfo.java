// Stand-in for TUIKit's conversation module (not published): one row of the conversation list, either an IM
// conversation or an entry the app adds (system messages, reminders).
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConversationInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String conversationId;
    private String title;
    private String iconPath;
    private boolean group;
    private String groupType;
    private int unRead;
    private long lastMessageTime;
    private V2TIMMessage lastMessage;
    private boolean top;
    private long orderKey;
    private String atInfoText;
    private DraftInfo draft;
    private final ArrayList<String> groupAtInfoList = new ArrayList<>();

    /** The user ID (one-to-one) or group ID of the conversation. */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public String getGroupType() {
        return groupType;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    /** Seconds; 0 takes the last message's time. */
    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(V2TIMMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public long getOrderKey() {
        return orderKey;
    }

    public void setOrderKey(long orderKey) {
        this.orderKey = orderKey;
    }

    /** Shown in front of the last message, e.g. a mention note. */
    public String getAtInfoText() {
        return atInfoText;
    }

    public void setAtInfoText(String atInfoText) {
        this.atInfoText = atInfoText;
    }

    public DraftInfo getDraft() {
        return draft;
    }

    /** IDs of the users who mentioned the logged-in user in a group conversation. */
    public List<String> getGroupAtInfoList() {
        return groupAtInfoList;
    }
}
