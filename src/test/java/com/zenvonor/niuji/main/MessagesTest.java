package com.zenvonor.niuji.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zenvonor.niuji.im.sys.ChatInfoActivity;
import com.zenvonor.niuji.im.sys.InviteMsgDetailActivity;
import com.zenvonor.niuji.im.sys.NotificationDetailActivity;
import com.zenvonor.niuji.im.sys.SysMsgActivity;
import com.zenvonor.niuji.ui.mine.SuggestionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;

/**
 * Messages: the system message list, a notification's detail, answering an invitation, and a
 * complaint from a chat's info page.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends MainTestBase {

    @Test
    public void aSystemMessageOpensItsDetail() throws Exception {
        logIn();
        SysMsgActivity list = open(SysMsgActivity.class);
        RecyclerView rows = list.getBinding().recyclerView;
        waitUntil("messages", () -> rows.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 2);
        settle();
        click(rows.findViewHolderForAdapterPosition(0).itemView);

        Intent detailIntent = nextStarted(list);
        assertEquals(NotificationDetailActivity.class.getName(), className(detailIntent));
        assertEquals("m1", detailIntent.getStringExtra("intent_data"));
        NotificationDetailActivity detail = open(detailIntent);
        waitUntil("detail", () -> "平台升级通知".equals(detail.getBinding().tvTitle.getText().toString()));
        assertEquals("5月12日凌晨2点至4点系统升级，期间暂停服务。", detail.getBinding().tvContent.getText().toString());
    }

    @Test
    public void aNotificationWithoutIdCloses() throws Exception {
        logIn();
        NotificationDetailActivity detail = open(NotificationDetailActivity.class);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void acceptingAnInvitationAnswersItAndMarksTheMessage() throws Exception {
        logIn();
        Bundle extras = new Bundle();
        extras.putString("message_id", "m2");
        InviteMsgDetailActivity invite = open(new Intent(app, InviteMsgDetailActivity.class).putExtras(extras));
        waitUntil("pending invitation", () -> invite.getBinding().acceptButton.getVisibility() == android.view.View.VISIBLE);

        click(invite.getBinding().acceptButton);

        waitUntil("answered", () -> server.get("api/general/invitations/77") != null);
        JsonObject answer = server.get("api/general/invitations/77").getAsJsonObject();
        assertTrue(answer.get("status").getAsBoolean());
        waitUntil("shown as accepted", () -> "已接受邀请".equals(invite.getBinding().refuseButton.getText().toString()));
        waitUntil("message marked", () -> "1".equals(posted("api/general/messages/m2", "status")));
    }

    @Test
    public void aComplaintFromChatInfoNamesTheChat() throws Exception {
        logIn();
        Intent intent = new Intent(app, ChatInfoActivity.class)
                .putExtra("chatId", "im_20001").putExtra("fromUserNickName", "老王");
        ChatInfoActivity info = open(intent);
        assertEquals("老王", info.getBinding().nickname.getText().toString());
        pause();
        info.getBinding().getPresenter().goComplain(info.getBinding().getRoot());

        SuggestionActivity complaint = open(nextStarted(info));
        complaint.getBinding().suggestionEdit.setText("发布违规内容");
        click(complaint.getBinding().submitButton);

        waitUntil("posted", () -> server.get("api/general/complaints") != null);
        assertEquals("投诉IM id为im_20001的用户：发布违规内容",
                URLDecoder.decode(posted("api/general/complaints", "content"), "UTF-8"));
    }
}
