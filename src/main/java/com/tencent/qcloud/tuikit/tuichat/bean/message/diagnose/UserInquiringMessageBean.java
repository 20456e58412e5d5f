/*
 * Chat message of type "user_inquiring". It ignores the message content and sets a fixed text
 * saying the diagnosis was accepted. The text is prefixed with the word for teacher when the
 * message is not the user's own.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.diagnose;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class UserInquiringMessageBean extends TUIMessageBean {
    public static final String TYPE = "user_inquiring";
    private static final long serialVersionUID = -3540394352016020684L;

    @Override // com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
    public String onGetDisplayString() {
        return getExtra();
    }

    @Override // com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        setExtra(isSelf() ? "已接受诊断" : "老师已接受诊断");
    }
}
