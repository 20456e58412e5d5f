/*
 * Chat message of type "end". It ignores the IM message content and sets a fixed display text
 * meaning the consultation has ended, which onGetDisplayString returns.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.diagnose;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class EndMessageBean extends TUIMessageBean {
    public static final String TYPE = "end";
    private static final long serialVersionUID = -3540394352016020684L;

    @Override // com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
    public String onGetDisplayString() {
        return getExtra();
    }

    @Override // com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        setExtra("已结束问诊");
    }
}
