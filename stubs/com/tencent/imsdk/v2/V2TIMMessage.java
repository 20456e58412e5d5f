// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served): one text or custom message as the
// logged-in user sees it. The in-memory server (LocalIMServer) keeps one copy per participant, so isSelf() and
// getUserID() (the other side of a one-to-one chat) are relative to the copy's owner.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final int V2TIM_PRIORITY_NORMAL = 2;

    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    String msgID;
    long timestamp;
    String sender;
    String nickName;
    String faceUrl;
    String nameCard;
    String friendRemark;
    String userID;
    String groupID;
    boolean self;
    boolean peerRead;
    int elemType = V2TIM_ELEM_TYPE_NONE;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;

    V2TIMMessage() {
    }

    /** A copy of this message as the given user sees it. */
    V2TIMMessage copyFor(String ownerID) {
        V2TIMMessage m = new V2TIMMessage();
        m.msgID = msgID;
        m.timestamp = timestamp;
        m.sender = sender;
        m.nickName = nickName;
        m.faceUrl = faceUrl;
        m.nameCard = nameCard;
        m.groupID = groupID;
        m.elemType = elemType;
        m.textElem = textElem;
        m.customElem = customElem;
        m.self = ownerID != null && ownerID.equals(sender);
        m.peerRead = false;
        // In a one-to-one chat the user ID names the other side.
        m.userID = groupID != null ? null : (m.self ? userID : sender);
        return m;
    }

    public String getMsgID() {
        return msgID;
    }

    /** Server time in seconds. */
    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getNameCard() {
        return nameCard;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    /** The other side of a one-to-one chat, null for group messages. */
    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public boolean isSelf() {
        return self;
    }

    /** For an own one-to-one message: whether the other side has read it. */
    public boolean isPeerRead() {
        return peerRead;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }
}
