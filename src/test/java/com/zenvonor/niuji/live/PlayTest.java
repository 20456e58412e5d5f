package com.zenvonor.niuji.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.LocalIMServer;
import com.zenvonor.niuji.bean.common.SimpleLiveData;
import com.zenvonor.niuji.ui.live.activity.LessonDetailActivity;
import com.zenvonor.niuji.ui.live.activity.LivePlayActivity;
import com.zenvonor.niuji.ui.live.activity.LiveReplayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The live play and replay job, from the lesson detail: a period that is live now opens the
 * player (the stream goes to a plain VideoView through the live stand-in) with the room's chat, and
 * an ended period opens its replay in the JiaoZi player.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayTest extends LiveTestBase {

    /**
     * A signed-up viewer enters the live room: the IM login and group join run, the player gets the
     * stream address, and messages written in the room show in its list.
     */
    @Test
    public void enterLiveRoomPlaysStreamWithChat() throws Exception {
        chatEnabledUser();
        logIn();
        app.lateInit();
        LessonDetailActivity lesson = open(lessonIntent("303"));
        waitUntil("lesson loaded", () -> "进入直播间".equals(lesson.getBinding().enterLiveButton.getText().toString()));
        assertEquals(View.VISIBLE, lesson.getBinding().enterLiveButton.getVisibility());
        assertEquals(View.GONE, lesson.getBinding().buyButton.getVisibility());

        click(lesson.getBinding().enterLiveButton);
        Intent playIntent = nextStarted(lesson);
        assertEquals(LivePlayActivity.class.getName(), playIntent.getComponent().getClassName());
        SimpleLiveData live = (SimpleLiveData) playIntent.getSerializableExtra("intent_data");
        assertEquals("602", live.subCourseId);
        assertEquals("rtmp://live.app.example/niuji/602", live.playUrl);

        LivePlayActivity play = open(playIntent);
        VideoView video = first(play.getBinding().pusherView, VideoView.class);
        assertNotNull("the stream is not handed to a player view", video);
        assertEquals("rtmp://live.app.example/niuji/602", shadowOf(video).getVideoURIString());
        JsonObject status = recorded("api/general/live-class-status");
        assertEquals("303", status.get("course_id").getAsString());

        LocalIMServer.getInstance().sendGroupTextMessage("u20002", "602", "这只基金怎么样？");
        RecyclerView messages = play.getBinding().rvLive;
        waitUntil("room message", () -> messages.getAdapter().getItemCount() == 1);
    }

    /**
     * An ended period with a replay opens the replay player on its recording; the viewer's watching
     * is reported for the course.
     */
    @Test
    public void endedPeriodOpensReplay() throws Exception {
        logIn();
        LessonDetailActivity lesson = open(lessonIntent("301"));
        RecyclerView list = lesson.getBinding().commonRecyclerView;
        waitUntil("periods", () -> list.getAdapter().getItemCount() == 6);

        // header view, description, period header, then the ended period 601
        click(itemView(list, 3));
        Intent replayIntent = nextStarted(lesson);
        assertEquals(LiveReplayActivity.class.getName(), replayIntent.getComponent().getClassName());
        assertEquals("https://media.app.example/replay/601.mp4", replayIntent.getStringExtra("intent_data"));

        LiveReplayActivity replay = open(replayIntent);
        assertEquals("https://media.app.example/replay/601.mp4",
                replay.getBinding().videoPlayer.jzDataSource.getCurrentUrl().toString());
        waitUntil("watching reported", () -> recorded("api/general/live-class-status") != null);
        assertEquals("301", recorded("api/general/live-class-status").get("course_id").getAsString());

        click(replay.getBinding().closeButton);
        assertTrue(replay.isFinishing());
    }

    /**
     * A period that is still to come does not open anything.
     */
    @Test
    public void comingPeriodDoesNotOpen() throws Exception {
        logIn();
        LessonDetailActivity lesson = open(lessonIntent("301"));
        RecyclerView list = lesson.getBinding().commonRecyclerView;
        waitUntil("periods", () -> list.getAdapter().getItemCount() == 6);
        click(itemView(list, 4));
        assertTrue(shadowOf(lesson).peekNextStartedActivity() == null);
    }

    private Intent lessonIntent(String courseId) {
        Intent intent = new Intent(app, LessonDetailActivity.class);
        intent.putExtra("intent_data", courseId);
        return intent;
    }
}
