/*
 * Chat message of type "teacher_inquiring". It reads the is_book flag from the extension JSON and
 * words the display text as granting or closing permission to view the ledger. The sender is named
 * by nickname unless the message is the user's own.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.diagnose;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TeacherInquiringMessageBean extends TUIMessageBean {
    public static final String TYPE = "teacher_inquiring";
    private static final long serialVersionUID = -2540624608155642807L;
    private int isBook;

    public int isBook() {
        return this.isBook;
    }

    @Override // com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
    public String onGetDisplayString() {
        return getExtra();
    }

    @Override // com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String extension = new String(v2TIMMessage.getCustomElem().getExtension());
        try {
            CustomMessageBean.MessageBody messageBody = new Gson().fromJson(extension, CustomMessageBean.class).body;
            this.isBook = messageBody != null ? messageBody.isBook : 0;
        } catch (Exception e) {
            // unparsable extension: isBook keeps its previous value
        }
        // Only the value 1 counts as granted. A 0, a missing body or any other number takes the
        // closed branch. Example: is_book 1 from nickname N gives N已授权查看账本，立即查看.
        if (this.isBook == 1) {
            setExtra(isSelf() ? "你已授权查看账本" : v2TIMMessage.getNickName() + "已授权查看账本，立即查看");
            return;
        }
        setExtra((isSelf() ? "你" : v2TIMMessage.getNickName()) + "已关闭授权查看账本");
    }
}
