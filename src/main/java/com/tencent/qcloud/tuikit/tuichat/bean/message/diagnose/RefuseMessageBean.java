/*
 * Chat message of type "refuse". The display text says the diagnosis was refused and adds the
 * reason from the body's msg field. isSelf picks the wording for the sender or for the other side.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.diagnose;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class RefuseMessageBean extends TUIMessageBean {
    public static final String TYPE = "refuse";
    private static final long serialVersionUID = -6929752311390235215L;
    private String refuseReason;

    public String getRefuseReason() {
        return this.refuseReason;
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
            // A missing body gives an empty reason. Example: isSelf true and msg "busy" yield
            // 已拒绝诊断，原因：busy. When the message comes from the other side, the prefix is 老师已拒绝诊断
            // instead.
            this.refuseReason = messageBody != null ? messageBody.msg : "";
        } catch (Exception e) {
            // unparsable extension: refuseReason keeps its previous value
        }
        setExtra((isSelf() ? "已拒绝诊断" : "老师已拒绝诊断") + "，原因：" + this.refuseReason);
    }
}
