// Stand-in for TUIKit's chat module (not published): the chat module's service and start-up. Registers the chat page
// as "TUIC2CChatActivity" and the service "TUIChatService" whose "getDisplayString" gives the list text of the
// V2TIMMessage passed as "v2TIMMessage" (null for a message type the chat module does not know).
// Started by the manifest provider TUIChatService$Initializer with the app process.
package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ITUIService;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.util.Map;

public class TUIChatService implements ITUIService {
    public static final String SERVICE_NAME = "TUIChatService";
    public static final String METHOD_GET_DISPLAY_STRING = "getDisplayString";
    public static final String MESSAGE = "v2TIMMessage";

    @Override
    public Object onCall(String method, Map<String, Object> param) {
        if (METHOD_GET_DISPLAY_STRING.equals(method) && param != null) {
            Object message = param.get(MESSAGE);
            if (message instanceof V2TIMMessage) {
                TUIMessageBean bean = ChatMessageParser.parseMessage((V2TIMMessage) message);
                return bean == null ? null : bean.onGetDisplayString();
            }
        }
        return null;
    }

    public static class Initializer extends ServiceInitializer {
        @Override
        public void init(Context context) {
            TUICore.registerService(SERVICE_NAME, new TUIChatService());
            TUICore.registerActivity("TUIC2CChatActivity", TUIC2CChatActivity.class);
        }
    }
}
