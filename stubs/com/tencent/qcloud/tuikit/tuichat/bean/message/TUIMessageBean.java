// Stand-in for TUIKit's chat module (com.tencent.qcloud.tuikit.tuichat, a source module that is not published): one
// chat message as the chat list shows it. ChatMessageParser makes the subclass that fits the message's type, binds the
// V2TIMMessage and lets the subclass read it in onProcessMessage; getExtra() is the text a list shows for it.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

public abstract class TUIMessageBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private V2TIMMessage v2TIMMessage;
    private String extra;

    /** Binds the message; called by ChatMessageParser before onProcessMessage. */
    public void setCommonAttribute(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public String getId() {
        return v2TIMMessage == null ? null : v2TIMMessage.getMsgID();
    }

    /** The other side of a one-to-one chat. */
    public String getUserId() {
        return v2TIMMessage == null ? null : v2TIMMessage.getUserID();
    }

    public String getSender() {
        return v2TIMMessage == null ? null : v2TIMMessage.getSender();
    }

    public String getNickName() {
        return v2TIMMessage == null ? null : v2TIMMessage.getNickName();
    }

    public String getFaceUrl() {
        return v2TIMMessage == null ? null : v2TIMMessage.getFaceUrl();
    }

    public boolean isSelf() {
        return v2TIMMessage != null && v2TIMMessage.isSelf();
    }

    /** Send time in seconds. */
    public long getMessageTime() {
        return v2TIMMessage == null ? 0 : v2TIMMessage.getTimestamp();
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /** The text a conversation list or notification shows for this message. */
    public abstract String onGetDisplayString();

    /** Reads the type's own fields from the message. */
    public abstract void onProcessMessage(V2TIMMessage v2TIMMessage);
}
