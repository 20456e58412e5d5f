// Stand-in for TUIKit's conversation module (com.tencent.qcloud.tuikit.tuiconversation, not published): an unsent
// draft of a conversation.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import java.io.Serializable;

public class DraftInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String draftText;
    private long draftTime;

    public String getDraftText() {
        return draftText;
    }

    /** Seconds. */
    public long getDraftTime() {
        return draftTime;
    }
}
