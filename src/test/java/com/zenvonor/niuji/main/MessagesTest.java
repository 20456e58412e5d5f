/*
 * Drives the messages screens on Robolectric. Each test starts at the launcher through
 * MainTestBase's helpers and reaches the conversation list through openConversations, then follows
 * the started intents from screen to screen, checking list rows, opened pages and the fields the
 * app posts to the recorded server paths. openConversations rewrites the seeded user to have chat
 * rights, waits for the chat SDK login and the conversation fragment, and keeps the opened
 * MsgActivity in the messages field, from which later taps read their next started intent. The
 * local IM server is driven directly to set profiles and deliver messages, and row looks up list
 * entries by conversation id.
 */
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
import com.zenvonor.niuji.ui.main.activity.MsgActivity;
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

    /**
     * Two system messages are expected from the seed. Tapping the first should start the
     * notification detail with the message id "m1" as its intent_data extra, and the detail then
     * loads its title and body.
     */
    @Test
    public void aSystemMessageOpensItsDetail() throws Exception {
        SysMsgActivity list = systemMessagesFromStart();
        RecyclerView rows = list.getBinding().recyclerView;
        waitUntil("messages", () -> rows.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 2);
        // settle lets the rows bind once the data has arrived; findViewHolderForAdapterPosition
        // gives null for a row that is not laid out, and the click would then fail.
        settle();
        click(rows.findViewHolderForAdapterPosition(0).itemView);

        Intent detailIntent = nextStarted(list);
        assertEquals(NotificationDetailActivity.class.getName(), className(detailIntent));
        assertEquals("m1", detailIntent.getStringExtra("intent_data"));
        NotificationDetailActivity detail = open(detailIntent);
        // The detail fills its views only after its request answers, so the title is polled; by
        // the time it shows, the content is expected to be set as well.
        waitUntil("detail", () -> "平台升级通知".equals(detail.getBinding().tvTitle.getText().toString()));
        assertEquals("5月12日凌晨2点至4点系统升级，期间暂停服务。", detail.getBinding().tvContent.getText().toString());
    }

    /**
     * With no intent_data extra at all, the detail is expected to finish itself at once instead of
     * loading anything.
     */
    @Test
    public void aNotificationWithoutIdCloses() throws Exception {
        logIn();
        NotificationDetailActivity detail = open(NotificationDetailActivity.class);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void acceptingAnInvitationAnswersItAndMarksTheMessage() throws Exception {
        // the second system message is the invitation
        SysMsgActivity list = systemMessagesFromStart();
        RecyclerView rows = list.getBinding().recyclerView;
        waitUntil("messages", () -> rows.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 2);
        // Row 1 is the invitation; its id travels in the message_id extra, not in intent_data as
        // for a notification.
        click(itemView(rows, 1));
        Intent inviteIntent = nextStarted(list);
        assertEquals(InviteMsgDetailActivity.class.getName(), className(inviteIntent));
        assertEquals("m2", inviteIntent.getStringExtra("message_id"));
        InviteMsgDetailActivity invite = open(inviteIntent);
        // The accept button only becomes visible once the invitation has loaded as still pending,
        // so it is awaited before tapping.
        waitUntil("pending invitation", () -> invite.getBinding().acceptButton.getVisibility() == android.view.View.VISIBLE);

        click(invite.getBinding().acceptButton);

        // Accepting is expected to write to the invitation's own path, with status true, before
        // the message itself is marked.
        waitUntil("answered", () -> server.get("api/general/invitations/77") != null);
        JsonObject answer = server.get("api/general/invitations/77").getAsJsonObject();
        assertTrue(answer.get("status").getAsBoolean());
        waitUntil("shown as accepted", () -> "已接受邀请".equals(invite.getBinding().refuseButton.getText().toString()));
        // posted reads the field with getAsString, so the status is compared as the string "1".
        waitUntil("message marked", () -> "1".equals(posted("api/general/messages/m2", "status")));
    }

    @Test
    public void aComplaintFromChatInfoNamesTheChat() throws Exception {
        // from the start, the messages, a chat that another user began, its "more"
        LocalIMServer.getInstance().setUserProfile("im_20001", "老王", "", "");
        // The profile is set before the list opens and before the message arrives, so the chat
        // info later shows the nickname for im_20001.
        ConversationListLayout list = openConversations();
        LocalIMServer.getInstance().sendC2CTextMessage("im_20001", "im_10001", "你好");
        waitUntil("chat in the list", () -> row(list, "im_20001") != null);
        // The row is found by id and then mapped to its adapter position, since its place among
        // the app's own entries is not fixed.
        click(list.findViewHolderForAdapterPosition(list.getAdapter().getData().indexOf(row(list, "im_20001"))).itemView);
        // The chat page's intent is looked for on the application's shadow rather than on the
        // messages activity.
        waitUntil("chat opened", () -> shadowOf(app).peekNextStartedActivity() != null);
        TUIC2CChatActivity chatPage = open(shadowOf(app).getNextStartedActivity());
        // The chat page's "more" control is found by its visible text in the window's view tree.
        click(findText(chatPage.getWindow().getDecorView(), "···"));
        ChatInfoActivity info = open(nextStarted(chatPage));
        assertEquals("老王", info.getBinding().nickname.getText().toString());
        pause();
        // goComplain is called on the binding's presenter directly, with the root view, instead of
        // through a tap.
        info.getBinding().getPresenter().goComplain(info.getBinding().getRoot());

        SuggestionActivity complaint = open(nextStarted(info));
        complaint.getBinding().suggestionEdit.setText("发布违规内容");
        click(complaint.getBinding().submitButton);

        waitUntil("posted", () -> server.get("api/general/complaints") != null);
        // The complaint text is built from the chat partner's IM id plus the typed reason; it is
        // sent URL-encoded, so it is decoded as UTF-8 before comparing.
        assertEquals("投诉IM id为im_20001的用户：发布违规内容",
                URLDecoder.decode(posted("api/general/complaints", "content"), "UTF-8"));
    }

    @Test
    public void aChatMessageShowsUnreadInTheListAndItsChatInfoNamesTheSender() throws Exception {
        LocalIMServer.getInstance().setUserProfile("im_20001", "老王", "", "");
        ConversationListLayout list = openConversations();

        // another user writes to this one: the chat comes into the list under the app's own entries
        LocalIMServer.getInstance().sendC2CTextMessage("im_20001", "im_10001", "明天的直播几点开始？");
        // (the chat stand-in lives for the whole run: an earlier test may have read this chat)
        waitUntil("chat in the list", () -> row(list, "im_20001") != null && row(list, "im_20001").getUnRead() > 0);
        // Once the row shows unread messages, exactly one is expected: the single text sent above.
        ConversationInfo chat = row(list, "im_20001");
        assertEquals("老王", chat.getTitle());
        assertEquals(1, chat.getUnRead());
        // The system message entry's three unread messages come from the seed.
        assertEquals(3, row(list, "sys_msg_id").getUnRead());

        // tapping it asks who the IM user is, then opens the chat; its "more" opens the chat info
        click(list.findViewHolderForAdapterPosition(list.getAdapter().getData().indexOf(chat)).itemView);
        waitUntil("chat opened", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent chatIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(TUIC2CChatActivity.class.getName(), className(chatIntent));
        // The lookup of the user behind the IM id is recorded with the id that was tapped.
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
        // The messages field was set by openConversations; the reminder screen is started from
        // that activity.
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
        // The reminder hands its schedule to the edit screen as a Serializable ProgrammesBean in
        // intent_data.
        assertEquals("周五投资策略会", ((ProgrammesListResp.ProgrammesBean) edit.getSerializableExtra("intent_data")).title);

        // the second reminder's schedule was deleted meanwhile
        pause();
        click(itemView(rows, 1));
        // For the second row's missing schedule, no screen is checked; only the latest toast is
        // polled.
        waitUntil("told", () -> "该日程不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Set by openConversations and null before it runs; the tests and systemMessagesFromStart read
     * the next started intent from this activity.
     */
    private MsgActivity messages;

    /**
     * From the start, the user with chat rights opens the messages from his studio page's menu
     * (the chat service is logged in on the way).
     */
    private ConversationListLayout openConversations() throws Exception {
        // The seeded user is read, given chat_status 1 and the chat name im_10001 (the receiver of
        // the test messages), and put back before mine is opened, so the app reads this user when
        // it starts.
        JsonObject user = server.get("api/general/users").getAsJsonObject();
        user.getAsJsonObject("items").addProperty("chat_status", 1);
        user.getAsJsonObject("items").addProperty("chat_name", "im_10001");
        server.put("api/general/users", user.toString());
        messages = messagesFromStart();
        // Both waits are needed: the list is only usable after the chat login, and the fragment is
        // attached later under its simple class name as tag.
        waitUntil("chat login", () -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);
        waitUntil("conversation list", () -> messages.getSupportFragmentManager()
                .findFragmentByTag(CustomConversationFragment.class.getSimpleName()) != null);
        // settle runs pending work so the fragment's view exists before getView is called.
        settle();
        ConversationLayout layout = messages.getSupportFragmentManager()
                .findFragmentByTag(CustomConversationFragment.class.getSimpleName())
                .getView().findViewById(R.id.conversation_layout);
        return layout.getConversationList();
    }

    /** From the start, the messages' system message entry opens the system messages. */
    private SysMsgActivity systemMessagesFromStart() throws Exception {
        ConversationListLayout list = openConversations();
        waitUntil("entries", () -> row(list, "sys_msg_id") != null);
        // The system message entry is located by its fixed id "sys_msg_id", then tapped at its
        // current adapter position.
        click(list.findViewHolderForAdapterPosition(list.getAdapter().getData().indexOf(row(list, "sys_msg_id"))).itemView);
        Intent next = nextStarted(messages);
        assertEquals(SysMsgActivity.class.getName(), className(next));
        return open(next);
    }

    /**
     * Linear scan by conversation id; it returns null when the row is absent, which the waitUntil
     * polls above rely on until the row shows up.
     */
    private static ConversationInfo row(ConversationListLayout list, String id) {
        for (ConversationInfo info : list.getAdapter().getData()) {
            if (id.equals(info.getId())) {
                return info;
            }
        }
        return null;
    }
}
