/*
 * Chat message of type "wait". onProcessMessage reads the text and image list from the JSON in the
 * IM custom element's extension. It always sets the same display text, which means waiting for the
 * teacher to accept the diagnosis. The getters and onGetDisplayString only read what
 * onProcessMessage stored.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.diagnose;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.List;

public class DiagnoseMessageBean extends TUIMessageBean {
    public static final String TYPE = "wait";
    private static final long serialVersionUID = 8944795194872228184L;
    private List<String> imgList;
    private String msg;

    public List<String> getImgList() {
        return this.imgList;
    }

    public String getMsg() {
        String str = this.msg;
        // A null msg, whether from a missing body or a missing field, is returned as an empty
        // string. getImgList has no such fallback and can return null.
        return str == null ? "" : str;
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
            this.msg = messageBody != null ? messageBody.msg : null;
            this.imgList = messageBody != null ? messageBody.img : null;
        } catch (Exception e) {
            // unparsable extension: fields keep their previous values
        }
        setExtra("等待老师接受诊断");
    }
}
