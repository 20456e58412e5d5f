/*
 * Chat message of type "evaluation". It takes evaluation_url from the extension JSON as its link
 * and displays a fixed questionnaire title. getLinkUrl returns the link only after
 * onProcessMessage has run.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.diagnose;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class EvaluationMessageBean extends TUIMessageBean {
    public static final String TYPE = "evaluation";
    private static final long serialVersionUID = 2662423636248379724L;
    private String linkUrl;

    public String getLinkUrl() {
        return this.linkUrl;
    }

    @Override // com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
    public String onGetDisplayString() {
        return getExtra();
    }

    @Override // com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String extension = new String(v2TIMMessage.getCustomElem().getExtension());
        try {
            // An empty extension or the JSON literal null makes Gson return null, so reading .body
            // throws and the catch absorbs it. A JSON object with no body sets linkUrl to null.
            CustomMessageBean.MessageBody messageBody = new Gson().fromJson(extension, CustomMessageBean.class).body;
            this.linkUrl = messageBody != null ? messageBody.evaluationUrl : null;
        } catch (Exception e) {
            // unparsable extension: linkUrl keeps its previous value
        }
        setExtra("风险评估问卷");
    }
}
