// Stand-in for TUIKit's chat module (not published): turns an IM message into the TUIMessageBean subclass of its
// type. Text messages become TextMessageBean; custom messages carry a CustomMessageBean JSON in their extension and
// its "type" picks the diagnose bean. Other messages give null.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.diagnose.DiagnoseMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.diagnose.EndMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.diagnose.EvaluationMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.diagnose.RefuseMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.diagnose.TeacherInquiringMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.diagnose.UserInquiringMessageBean;

import java.nio.charset.StandardCharsets;

public class ChatMessageParser {

    public static TUIMessageBean parseMessage(V2TIMMessage v2TIMMessage) {
        if (v2TIMMessage == null) {
            return null;
        }
        TUIMessageBean bean = null;
        if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            bean = new TextMessageBean();
        } else if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM && v2TIMMessage.getCustomElem() != null) {
            bean = newCustomBean(customType(v2TIMMessage.getCustomElem().getExtension()));
        }
        if (bean == null) {
            return null;
        }
        bean.setCommonAttribute(v2TIMMessage);
        bean.onProcessMessage(v2TIMMessage);
        return bean;
    }

    private static String customType(byte[] extension) {
        if (extension == null || extension.length == 0) {
            return null;
        }
        try {
            CustomMessageBean custom = new Gson().fromJson(new String(extension, StandardCharsets.UTF_8), CustomMessageBean.class);
            return custom == null ? null : custom.type;
        } catch (JsonParseException e) {
            return null;
        }
    }

    private static TUIMessageBean newCustomBean(String type) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case DiagnoseMessageBean.TYPE:
                return new DiagnoseMessageBean();
            case UserInquiringMessageBean.TYPE:
                return new UserInquiringMessageBean();
            case TeacherInquiringMessageBean.TYPE:
                return new TeacherInquiringMessageBean();
            case RefuseMessageBean.TYPE:
                return new RefuseMessageBean();
            case EvaluationMessageBean.TYPE:
                return new EvaluationMessageBean();
            case EndMessageBean.TYPE:
                return new EndMessageBean();
            default:
                return null;
        }
    }
}
