package com.zenvonor.niuji.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.LocalIMServer;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.SimpleLiveData;
import com.zenvonor.niuji.bean.response.MyLessonListResp;
import com.zenvonor.niuji.ui.live.activity.LiveActivity;
import com.zenvonor.niuji.ui.live.activity.LiveDetailActivity;
import com.zenvonor.niuji.ui.live.activity.MyLessonActivity;
import com.zenvonor.niuji.ui.live.activity.SignedLiveActivity;
import com.zenvonor.niuji.ui.main.activity.MineActivity;
import com.zenvonor.niuji.widget.dialog.LiveCartDialogFt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The live jobs on the adviser's side: the list of own open classes (MyLessonActivity, opened from
 * the studio and the tools page) with its detail (LiveDetailActivity), and the live room
 * (LiveActivity through BaseLiveActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTest extends LiveTestBase {

    /**
     * The mine page's live entry opens the list of own open classes; an item opens its detail with
     * the periods, and the sign-up count opens the signed-up viewers of an online class.
     */
    @Test
    public void lessonListOpensDetailAndSignedViewers() throws Exception {
        logIn();
        // as the studio page's menu opens the mine page
        MineActivity mine = open(new Intent(app, MineActivity.class));
        click(mine.getBinding().tvLive);
        MyLessonActivity lessons = follow(mine);
        RecyclerView list = lessons.getBinding().recyclerView;
        waitUntil("own lessons", () -> dataCount(list) >= 2);
        assertEquals(View.VISIBLE, lessons.getBinding().actionButton.getVisibility());

        click(itemView(list, 0));
        Intent detailIntent = nextStarted(lessons);
        assertEquals(LiveDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        assertEquals("305", ((MyLessonListResp.SignedLiveBean) detailIntent.getSerializableExtra("intent_data")).id);

        LiveDetailActivity detail = open(detailIntent);
        RecyclerView periods = detail.getBinding().rvCommon;
        waitUntil("periods", () -> dataCount(periods) == 2);
        View header = itemView(periods, 0);
        // the intent's count (8) is replaced by the course detail's (9)
        waitUntil("signed-up count", () -> hasText(header, "9人已报名"));

        click(header.findViewById(R.id.tv_num));
        Intent signed = nextStarted(detail);
        assertEquals(SignedLiveActivity.class.getName(), signed.getComponent().getClassName());
        assertEquals("305", signed.getStringExtra("intent_data"));
    }

    /**
     * Starting a period opens the live room; starting the push there creates the chat room and asks
     * for the push address, and the pusher refuses without a licence. Viewers' messages show in the
     * room, the cart opens, and closing ends the live.
     */
    @Test
    public void liveRoomStartsMessagesCartAndClose() throws Exception {
        chatEnabledUser();
        logIn();
        app.lateInit();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        MyLessonActivity lessons = open(new Intent(app, MyLessonActivity.class));
        RecyclerView list = lessons.getBinding().recyclerView;
        waitUntil("own lessons", () -> dataCount(list) >= 2);

        // the item's bottom bar starts the class's next period
        click(itemView(list, 0).findViewById(R.id.fl_bottom));
        Intent roomIntent = nextStarted(lessons);
        assertEquals(LiveActivity.class.getName(), roomIntent.getComponent().getClassName());
        SimpleLiveData live = (SimpleLiveData) roomIntent.getSerializableExtra("intent_data");
        assertEquals("702", live.subCourseId);

        LiveActivity room = open(roomIntent);
        assertEquals(View.VISIBLE, room.getBinding().firstButton.getVisibility());

        click(room.getBinding().thirdButton);
        waitToast(" license 校验失败");
        JsonObject created = recorded("api/general/live-groups");
        assertEquals("702", created.get("sub_course_id").getAsString());
        assertEquals(View.VISIBLE, room.getBinding().thirdGroup.getVisibility());

        // a viewer writes in the room's chat group
        LocalIMServer.getInstance().sendGroupTextMessage("u20002", "702", "老师好");
        RecyclerView messages = room.getBinding().shadowRecyclerView;
        waitUntil("viewer message", () -> messages.getAdapter().getItemCount() == 1);

        click(room.getBinding().firstImage);
        LiveCartDialogFt cart = fragment(room, LiveCartDialogFt.class);
        assertNotNull(cart);
        cart.dismissAllowingStateLoss();
        settle();

        click(room.getBinding().secondImage);
        Dialog close = shownDialog();
        click(close.findViewById(R.id.tv_confirm));
        waitUntil("live ended", () -> "直播结束".equals(room.getBinding().thirdText.getText().toString()));
        assertEquals("1", recorded("api/general/stop-push").get("type").getAsString());
        assertEquals(View.VISIBLE, room.getBinding().secondGroup.getVisibility());
    }

    /**
     * The room's more menu offers sharing; sharing reads the share options and offers WeChat.
     */
    @Test
    public void liveRoomSharesThroughMoreMenu() throws Exception {
        logIn();
        Intent intent = new Intent(app, LiveActivity.class);
        SimpleLiveData live = new SimpleLiveData();
        live.courseId = "305";
        live.subCourseId = "702";
        live.courseName = "我的基金直播课";
        live.title = "第二期：组合再平衡";
        live.userId = "10001";
        live.userName = "示例投顾";
        intent.putExtra("intent_data", live);
        LiveActivity room = open(intent);

        click(room.getBinding().fifthImage);
        Dialog more = shownDialog();
        RecyclerView actions = more.findViewById(R.id.rv_share);
        click(itemView(actions, 0));
        // the share options are read first (with a loading tip), then the share sheet shows
        waitUntil("share sheet", () -> ShadowDialog.getLatestDialog() != more && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_share) != null);
        RecyclerView targets = ShadowDialog.getLatestDialog().findViewById(R.id.rv_share);
        assertEquals(2, targets.getAdapter().getItemCount());
    }

    /**
     * Without chat rights (no chat name) the period does not start and no room opens.
     */
    @Test
    public void startingWithoutChatDoesNotOpenRoom() throws Exception {
        logIn();
        MyLessonActivity lessons = open(new Intent(app, MyLessonActivity.class));
        RecyclerView list = lessons.getBinding().recyclerView;
        waitUntil("own lessons", () -> dataCount(list) >= 2);
        click(itemView(list, 0).findViewById(R.id.fl_bottom));
        waitToast(app.getString(R.string.main_im_init_failed));
        assertTrue(shadowOf(lessons).peekNextStartedActivity() == null);
    }
}
