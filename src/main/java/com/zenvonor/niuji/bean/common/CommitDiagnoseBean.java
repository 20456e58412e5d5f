/*
 * Immutable pair of a chat name and a chat title. Either may be null, as the constructor's
 * annotations allow, and the getters then return null.
 */
package com.zenvonor.niuji.bean.common;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class CommitDiagnoseBean implements Serializable {
    private static final long serialVersionUID = -7700712541651355040L;

    private final String chatName;
    private final String chatTitle;

    public CommitDiagnoseBean(@Nullable String chatName, @Nullable String chatTitle) {
        this.chatName = chatName;
        this.chatTitle = chatTitle;
    }

    public String getChatName() {
        return chatName;
    }

    public String getChatTitle() {
        return chatTitle;
    }

}
