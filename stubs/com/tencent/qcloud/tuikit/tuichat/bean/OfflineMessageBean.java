// Stand-in for TUIKit's chat module (not published): the payload of an offline push for a chat message.
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class OfflineMessageBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final int REDIRECT_ACTION_CHAT = 1;

    /** 1 opens the chat with the sender. */
    public int action = REDIRECT_ACTION_CHAT;
    /** 1 one-to-one, 2 group. */
    public int chatType = 1;
    public String sender = "";
    public String nickname = "";
}
