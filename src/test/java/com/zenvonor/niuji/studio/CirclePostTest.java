/*
 * Drives the circle screens under Robolectric through their own views: each test logs in, opens a
 * circle, follows the intent a tap starts into the next activity, and checks the request body
 * recorded for an endpoint path. openCircle and openItem are the shared route: the circle is
 * opened, any prompt dialog is dismissed and the post list is awaited, then an item is tapped at a
 * position counted past the list's header rows. openWaitingQuestion builds on both for circle 8,
 * whose first item is question 301. Toast text and view visibility stand in for what the user
 * sees.
 */
package com.zenvonor.niuji.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.AtProductBean;
import com.zenvonor.niuji.bean.common.SimpleCircleInfoBean;
import com.zenvonor.niuji.ui.circle.CircleAskActivity;
import com.zenvonor.niuji.ui.circle.CircleAskDetailActivity;
import com.zenvonor.niuji.ui.circle.CircleDetailActivity;
import com.zenvonor.niuji.ui.circle.CirclePostDetailActivity;
import com.zenvonor.niuji.ui.circle.CircleReplyDetailActivity;
import com.zenvonor.niuji.ui.circle.PostCircleActivity;
import com.zenvonor.niuji.ui.search.SearchSecuritiesActivity;
import com.zenvonor.niuji.utils.VoiceRecorder;
import com.zenvonor.niuji.widget.dialog.CircleReplyRecordDialogFt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.time.Duration;

/**
 * What happens inside a circle: asking, a question waiting for a reply (answered in text or by
 * voice), an answered question with its voice, a post with its likes and comments, and a post
 * that mentions a product.
 */
@RunWith(RobolectricTestRunner.class)
public class CirclePostTest extends StudioTestBase {

    private CircleDetailActivity openCircle(int id, String title) throws Exception {
        Intent intent = new Intent(app, CircleDetailActivity.class);
        // The user id is chosen from the circle number alone: 8 gets "10001", any other number
        // "20001", which covers circles 7 and 8 used here.
        intent.putExtra("intent_data", new SimpleCircleInfoBean(id == 8 ? "10001" : "20001", id));
        CircleDetailActivity detail = open(intent);
        waitUntil("circle", () -> title.equals(detail.getBinding().tvCircleName.getText().toString()));
        // Read only once the title shows; a circle may open with no dialog, so null is allowed and
        // only a shown dialog is dismissed.
        Dialog prompt = ShadowDialog.getLatestDialog();
        if (prompt != null) {
            prompt.dismiss();
        }
        RecyclerView list = detail.getBinding().rvCommon;
        // The list must hold data before returning, and settle lets its item views be laid out so
        // itemView can find them.
        waitUntil("posts", () -> list.getAdapter() instanceof BaseQuickAdapter
                && !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        settle();
        return detail;
    }

    /**
     * Opens the item of the circle's list at the position and follows the screen it opens.
     */
    private <T extends android.app.Activity> T openItem(CircleDetailActivity detail, int position, Class<T> expected)
            throws Exception {
        RecyclerView list = detail.getBinding().rvCommon;
        // The header count is added so position 0 means the first data item; with one header,
        // position 1 clicks the list's third view.
        click(itemView(list, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount() + position));
        Intent intent = nextStarted(detail);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    private CircleAskDetailActivity openWaitingQuestion() throws Exception {
        CircleDetailActivity detail = openCircle(8, "养老规划圈");
        CircleAskDetailActivity ask = openItem(detail, 0, CircleAskDetailActivity.class);
        // The question text proves the detail has loaded the question before tests read its other
        // fields.
        waitUntil("question", () -> "退休前十年该怎么配置？".equals(ask.getBinding().dynamicContentText.getText().toString()));
        return ask;
    }

    /**
     * A member asks the circle owner from the circle's ask button; an empty question is refused,
     * an anonymous one is posted to the circle.
     */
    @Test
    public void memberAsksOwnerAnonymously() throws Exception {
        logIn();
        CircleDetailActivity detail = openCircle(7, "基金定投圈");
        click(detail.getBinding().tvBottom);
        Intent intent = nextStarted(detail);
        assertEquals(CircleAskActivity.class.getName(), intent.getComponent().getClassName());
        CircleAskActivity ask = open(intent);
        assertEquals("李投顾", ask.getBinding().nameText.getText().toString());

        // Sending with an empty edit is refused locally: a toast shows and nothing reaches the ask
        // endpoint.
        click(topBarRight(ask.getBinding().topBar));
        assertEquals("提问内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(recorded("api/general/chat-circles-ask"));

        ask.getBinding().dynamicEdit.setText("定投该选哪类基金？");
        ask.getBinding().hideNameCheckBox.setChecked(true);
        click(topBarRight(ask.getBinding().topBar));
        waitUntil("question sent", () -> recorded("api/general/chat-circles-ask") != null);
        JsonObject sent = recorded("api/general/chat-circles-ask");
        // The circle id comes from the circle the ask screen was opened in, here 7.
        assertEquals(7, sent.get("chat_circle_id").getAsInt());
        assertEquals("定投该选哪类基金？", sent.get("content").getAsString());
        assertTrue(sent.get("is_hidden").getAsBoolean());
        waitUntil("ask closed", ask::isFinishing);
    }

    /**
     * The owner opens a question waiting for a reply and answers it in text; the answer is
     * posted and the question then opens as answered.
     */
    @Test
    public void waitingQuestionIsAnsweredInText() throws Exception {
        logIn();
        CircleAskDetailActivity ask = openWaitingQuestion();
        assertEquals("张三", ask.getBinding().headerName.getText().toString());
        // The owner of a waiting question is offered both the reply controls and the ignore
        // button.
        assertEquals(View.VISIBLE, ask.getBinding().gpReply.getVisibility());
        assertEquals(View.VISIBLE, ask.getBinding().ignoreButton.getVisibility());

        click(ask.getBinding().replyTextButton);
        Intent replyIntent = nextStarted(ask);
        // The reply reuses the ask screen, switched by this extra, so the empty check shows the
        // answer wording instead.
        assertTrue(replyIntent.getBooleanExtra(CircleAskActivity.EXTRA_IS_REPLY, false));
        CircleAskActivity reply = open(replyIntent);
        click(topBarRight(reply.getBinding().topBar));
        assertEquals("回答内容不能为空", ShadowToast.getTextOfLatestToast());

        reply.getBinding().dynamicEdit.setText("先稳后进，债七股三。");
        click(topBarRight(reply.getBinding().topBar));
        // The answer goes to a path carrying the question's id, 301.
        waitUntil("answer sent", () -> recorded("api/general/chat-circles-ask/301/answer") != null);
        assertEquals("先稳后进，债七股三。", recorded("api/general/chat-circles-ask/301/answer").get("content").getAsString());

        // After the answer is sent the question opens as answered, with the same id, and the
        // waiting detail closes.
        Intent answered = nextStarted(ask);
        assertEquals(CircleReplyDetailActivity.class.getName(), answered.getComponent().getClassName());
        assertEquals(301, answered.getIntExtra("intent_data", -1));
        assertTrue(ask.isFinishing());
    }

    /**
     * The voice reply: a recording under a second is refused; a longer one can be played back
     * and is uploaded and posted with its length, after which the question opens as answered.
     * (The microphone needs a device: Robolectric's recorder writes nothing, so the test writes
     * the bytes the device would have recorded.)
     */
    @Test
    public void waitingQuestionIsAnsweredByVoice() throws Exception {
        logIn();
        CircleAskDetailActivity ask = openWaitingQuestion();
        grant(Manifest.permission.RECORD_AUDIO);
        click(ask.getBinding().replyAudioButton);
        // The recording panel is a dialog fragment, so its views are reached through the data
        // binding of the fragment's view.
        CircleReplyRecordDialogFt recordDialog = fragment(ask, CircleReplyRecordDialogFt.class);
        com.zenvonor.niuji.databinding.DialogCircleReplyRecordBinding record =
                androidx.databinding.DataBindingUtil.getBinding(recordDialog.getView());
        // nothing to send or redo before a recording
        assertEquals(View.GONE, record.tvFourth.getVisibility());
        assertEquals(View.GONE, record.tvThird.getVisibility());

        // The first tap starts recording and relabels the button.
        click(record.tvSecond);
        assertEquals("录音中", record.tvSecond.getText().toString());
        click(record.tvSecond);
        // the second click comes 0.6 s (looper time) after the first: too short
        assertEquals("录音时长不足", ShadowToast.getTextOfLatestToast());
        assertEquals("点击开始录音", record.tvSecond.getText().toString());

        // A third tap starts a new recording; three seconds of looper time then pass before it
        // stops.
        click(record.tvSecond);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The timer shows elapsed time against a two-minute limit, 00:03 after the three seconds
        // idled.
        assertEquals("00:03/02:00", record.tvFirst.getText().toString());
        // Stopping a long enough recording turns the button into playback and reveals the send
        // action.
        click(record.tvSecond);
        assertEquals("试听", record.tvSecond.getText().toString());
        assertEquals(View.VISIBLE, record.tvFourth.getVisibility());
        // The file at the recorder's path is filled after recording stops and before the send tap
        // that uploads it; its content is 2048 zero bytes.
        File voice = new File(VoiceRecorder.getInstance().getPath());
        try (FileOutputStream out = new FileOutputStream(voice)) {
            out.write(new byte[2048]);
        }

        click(record.tvFourth);
        waitUntil("voice answer sent", () -> recorded("api/general/chat-circles-ask/301/answer") != null);
        JsonObject sent = recorded("api/general/chat-circles-ask/301/answer");
        assertTrue(sent.get("voice_url").getAsString().endsWith(".m4a"));
        // The length sent is the three seconds idled while recording, as a string.
        assertEquals("3", sent.get("voice_time_count").getAsString());
        Intent answered = nextStarted(ask);
        assertEquals(CircleReplyDetailActivity.class.getName(), answered.getComponent().getClassName());
    }

    /**
     * An answered question opens with the owner's voice answer, which plays from its address.
     */
    @Test
    public void answeredQuestionPlaysVoice() throws Exception {
        logIn();
        String voiceUrl = "https://cdn.app.example/record/answer-302.m4a";
        // The player shadow is told about this address before the screen loads: a 45,000 ms
        // duration and a 10 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voiceUrl), new ShadowMediaPlayer.MediaInfo(45_000, 10));
        CircleDetailActivity detail = openCircle(8, "养老规划圈");
        // Item 1 of circle 8 is the answered question 302, after the waiting one at item 0.
        CircleReplyDetailActivity reply = openItem(detail, 1, CircleReplyDetailActivity.class);
        waitUntil("voice answer", () -> "45''".equals(reply.getBinding().tvSecond.getText().toString()));
        assertEquals(View.VISIBLE, reply.getBinding().llVoice.getVisibility());
        assertEquals("张三：债券基金适合养老吗？", reply.getBinding().tvAskContent.getText().toString());

        click(reply.getBinding().ivPlay);
        // Idling one second lets the 10 ms preparation finish, so the seek bar takes the 45,000 ms
        // duration as its maximum.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(45_000, reply.getBinding().skbVoice.getMax());
        assertTrue(reply.getBinding().ivPlay.isEnabled());
    }

    /**
     * A post of the circle opens its detail with its comments; a like is sent and counted, a
     * comment is sent and the comments reload with it.
     */
    @Test
    public void postDetailLikesAndComments() throws Exception {
        logIn();
        CircleDetailActivity detail = openCircle(7, "基金定投圈");
        CirclePostDetailActivity post = openItem(detail, 0, CirclePostDetailActivity.class);
        waitUntil("post", () -> "定投不是择时，坚持才有收益。".equals(post.getBinding().tvDynamicContent.getText().toString()));
        RecyclerView comments = post.getBinding().rvDynamic;
        waitUntil("comments", () -> comments.getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter<?, ?>) comments.getAdapter()).getData().size() == 1);

        // One tap sends status "1" to the post's praise path and raises the shown count to 4.
        click(post.getBinding().tvLike);
        waitUntil("liked", () -> "4".equals(post.getBinding().tvLike.getText().toString()));
        assertEquals("1", recorded("api/general/chat-circles-post/601/praise").get("status").getAsString());

        click(post.getBinding().btnComment);
        Dialog input = latestDialog();
        ((EditText) input.findViewById(R.id.edt_comment)).setText("受教了");
        click(input.findViewById(R.id.tv_commit));
        // The comment list reloads to two items; the recorded data array holds each comment
        // request, and index 1 is this one.
        waitUntil("comment listed", () -> ((BaseQuickAdapter<?, ?>) comments.getAdapter()).getData().size() == 2);
        JsonArray all = recorded("api/general/chat-circles-post/601/comment").getAsJsonArray("data");
        // The comment is sent URL-encoded, so it is decoded as UTF-8 before comparing.
        assertEquals("受教了", URLDecoder.decode(all.get(1).getAsJsonObject().get("comment").getAsString(), "UTF-8"));
    }

    /**
     * A post mentions a product chosen on the product search; a second mention is refused; the
     * post carries the product apart from its text.
     */
    @Test
    public void postMentionsOneProduct() throws Exception {
        logIn();
        Intent intent = new Intent(app, PostCircleActivity.class);
        // The extra is the circle id the post goes to.
        intent.putExtra("intent_data", 7);
        // the circle's owner posts: only he may mention a product
        intent.putExtra("is_circle_manager", true);
        PostCircleActivity post = open(intent);
        post.getBinding().edtContent.setText("开户推荐");
        // The cursor sits after the four characters typed, so the chosen product is inserted at
        // the end of the text.
        post.getBinding().edtContent.setSelection(4);

        click(post.getBinding().ivThirdPhoto);
        Intent searchIntent = nextStarted(post);
        assertEquals(SearchSecuritiesActivity.class.getName(), searchIntent.getComponent().getClassName());
        SearchSecuritiesActivity search = open(searchIntent);
        RecyclerView products = search.getBinding().rvCommon;
        waitUntil("products", () -> products.getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter<?, ?>) products.getAdapter()).getData().size() == 1);
        settle();
        // Choosing the single result closes the search; settle lets its result reach the post
        // screen.
        click(itemView(products, 0));
        assertTrue(search.isFinishing());
        settle();

        Spanned text = post.getBinding().edtContent.getText();
        // The product lives in the text as one span of the bean type, not just as characters.
        AtProductBean[] mentions = text.getSpans(0, text.length(), AtProductBean.class);
        assertEquals(1, mentions.length);
        // The edit shows a tag marker before the product title; the text sent later carries the
        // title without that marker.
        assertEquals("开户推荐[tag]示例证券开户送好礼", text.toString());

        // With a mention already present a second one is refused by a toast.
        click(post.getBinding().ivThirdPhoto);
        assertEquals("只能添加一个关注产品，删除后可再添加", ShadowToast.getTextOfLatestToast());

        click(topBarRight(post.getBinding().topBar));
        waitUntil("post sent", () -> recorded("api/general/chat-circles-post") != null);
        JsonObject sent = recorded("api/general/chat-circles-post");
        // The sent text is URL-encoded and decoded here; the product itself travels separately in
        // the extend array with its id and title.
        assertEquals("开户推荐示例证券开户送好礼", URLDecoder.decode(sent.get("cont").getAsString(), "UTF-8"));
        JsonObject product = sent.getAsJsonArray("extend").get(0).getAsJsonObject();
        assertEquals("71", product.get("id").getAsString());
        assertEquals("示例证券开户送好礼", product.get("content").getAsString());
        waitUntil("post closed", post::isFinishing);
    }
}
