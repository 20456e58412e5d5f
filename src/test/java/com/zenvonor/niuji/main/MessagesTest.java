package com.zenvonor.niuji.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.LocalIMServer;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationLayout;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationListLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.ProgrammesListResp;
import com.zenvonor.niuji.im.sys.ChatInfoActivity;
import com.zenvonor.niuji.im.sys.DailyRemindActivity;
import com.zenvonor.niuji.im.sys.InviteMsgDetailActivity;
import com.zenvonor.niuji.im.sys.NotificationDetailActivity;
import com.zenvonor.niuji.im.sys.SysMsgActivity;
import com.zenvonor.niuji.im.ui.CustomConversationFragment;
import com.zenvonor.niuji.ui.main.activity.MainActivity;
import com.zenvonor.niuji.ui.main.activity.MsgActivity;
import com.zenvonor.niuji.ui.main.fragment.NewMainFt;
import com.zenvonor.niuji.ui.mine.SuggestionActivity;
import com.zenvonor.niuji.ui.tools.activity.AddCalendarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

/**
 * Messages: the conversation list (a chat message from another user, the schedule reminders), the
 * system message list, a notification's detail, answering an invitation, and a chat's info page.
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

    @Test
    public void aChatMessageShowsUnreadInTheListAndItsChatInfoNamesTheSender() throws Exception {
        LocalIMServer.getInstance().setUserProfile("im_20001", "老王", "", "");
        ConversationListLayout list = openConversations();

        // another user writes to this one: the chat comes into the list under the app's own entries
        LocalIMServer.getInstance().sendC2CTextMessage("im_20001", "im_10001", "明天的直播几点开始？");
        waitUntil("chat in the list", () -> row(list, "im_20001") != null);
        ConversationInfo chat = row(list, "im_20001");
        assertEquals("老王", chat.getTitle());
        assertEquals(1, chat.getUnRead());
        assertEquals(3, row(list, "sys_msg_id").getUnRead());

        // tapping it asks who the IM user is, then opens the chat; its "more" opens the chat info
        click(list.findViewHolderForAdapterPosition(list.getAdapter().getData().indexOf(chat)).itemView);
        waitUntil("chat opened", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent chatIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(TUIC2CChatActivity.class.getName(), className(chatIntent));
        assertEquals("im_20001", posted("api/general/imid-for-userid", "im_id"));
        TUIC2CChatActivity chatPage = open(chatIntent);
        click(findText(chatPage.getWindow().getDecorView(), "···"));
        ChatInfoActivity info = open(nextStarted(chatPage));
        assertEquals("老王", info.getBinding().nickname.getText().toString());
    }

    @Test
    public void aScheduleReminderOpensItsScheduleAndAGoneOneIsToldSo() throws Exception {
        ConversationListLayout list = openConversations();
        waitUntil("entries", () -> row(list, "daily_remind") != null);
        ConversationInfo daily = row(list, "daily_remind");
        click(list.findViewHolderForAdapterPosition(list.getAdapter().getData().indexOf(daily)).itemView);
        Intent remindIntent = nextStarted(messages);
        assertEquals(DailyRemindActivity.class.getName(), className(remindIntent));
        DailyRemindActivity remind = open(remindIntent);
        RecyclerView rows = remind.getBinding().recyclerView;
        waitUntil("reminders", () -> rows.getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 2);
        settle();

        click(itemView(rows, 0));
        Intent edit = nextStarted(remind);
        assertEquals(AddCalendarActivity.class.getName(), className(edit));
        assertEquals("周五投资策略会", ((ProgrammesListResp.ProgrammesBean) edit.getSerializableExtra("intent_data")).title);

        // the second reminder's schedule was deleted meanwhile
        pause();
        click(itemView(rows, 1));
        waitUntil("told", () -> "该日程不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    private MsgActivity messages;

    /**
     * The user with chat rights opens the main screen (which logs in to the chat service) and taps
     * the message button of the home tab.
     */
    private ConversationListLayout openConversations() throws Exception {
        JsonObject user = server.get("api/general/users").getAsJsonObject();
        user.getAsJsonObject("items").addProperty("chat_status", 1);
        user.getAsJsonObject("items").addProperty("chat_name", "im_10001");
        server.put("api/general/users", user.toString());
        logIn();
        MainActivity main = open(new Intent(app, MainActivity.class));
        waitUntil("chat login", () -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);
        NewMainFt home = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewMainFt) {
                home = (NewMainFt) fragment;
            }
        }
        assertNotNull(home);
        pause();
        home.getBinding().getPresenter().goMsg(home.getBinding().getRoot());
        settle();
        messages = open(nextStarted(main));
        waitUntil("conversation list", () -> messages.getSupportFragmentManager()
                .findFragmentByTag(CustomConversationFragment.class.getSimpleName()) != null);
        settle();
        ConversationLayout layout = messages.getSupportFragmentManager()
                .findFragmentByTag(CustomConversationFragment.class.getSimpleName())
                .getView().findViewById(R.id.conversation_layout);
        return layout.getConversationList();
    }

    private static ConversationInfo row(ConversationListLayout list, String id) {
        for (ConversationInfo info : list.getAdapter().getData()) {
            if (id.equals(info.getId())) {
                return info;
            }
        }
        return null;
    }
}
