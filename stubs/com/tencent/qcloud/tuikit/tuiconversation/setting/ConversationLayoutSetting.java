// Stand-in for TUIKit's conversation module (not published): the app's look of the conversation list (round
// avatars and the text sizes of the rows).
package com.tencent.qcloud.tuikit.tuiconversation.setting;

import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationLayout;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationListLayout;

public class ConversationLayoutSetting {

    public static void customizeConversation(ConversationLayout layout) {
        ConversationListLayout list = layout.getConversationList();
        list.setItemAvatarRadius(ScreenUtil.dip2px(24));
        list.setItemTopTextSize(16);
        list.setItemBottomTextSize(13);
        list.setItemDateTextSize(12);
    }
}
