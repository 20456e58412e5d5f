// Stand-in for TUIKit's conversation module (not published): posted on LiveEventBus "diagnose_refresh_event" by
// ConversationPresenter when a chat message arrives while the diagnose entry replaces the chat list, so that the
// diagnose counts are read again.
package com.tencent.qcloud.tuikit.tuiconversation.bean.diagnose;

import java.io.Serializable;

public class DiagnoseRefreshEvent implements Serializable {
    public static final String DIAGNOSE_REFRESH_EVENT = "diagnose_refresh_event";
    private static final long serialVersionUID = 1L;
}
