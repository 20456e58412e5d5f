package com.zenvonor.niuji.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.video.activity.VideoActivity;
import com.zenvonor.niuji.widget.JzvdStdTikTok;
import com.zenvonor.niuji.widget.dialog.CommentListDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jzvd.Jzvd;

/**
 * The video feed job: VideoActivity pages through the sample videos, each in a JzvdStdTikTok
 * player (JiaoZi 7.7.0); the shown page starts playing and its comment button opens the comments,
 * whose submit button opens the comment input.
 * Nothing in the app starts this screen, so the test opens it plainly.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTest extends LiveTestBase {

    @Test
    public void feedPlaysShownPageAndOpensComments() throws Exception {
        logIn();
        VideoActivity feed = open(new Intent(app, VideoActivity.class));
        layOut(feed.getBinding().videoPager);
        settle();
        RecyclerView pages = (RecyclerView) feed.getBinding().videoPager.getChildAt(0);
        assertEquals(6, pages.getAdapter().getItemCount());

        View page = itemView(pages, 0);
        JzvdStdTikTok player = page.findViewById(R.id.jz_video);
        assertNotNull(player);
        assertTrue(player.jzDataSource.getCurrentUrl().toString().endsWith("sample/video/1.mp4"));

        feed.getBinding().videoPager.setCurrentItem(1, false);
        settle();
        JzvdStdTikTok second = itemView(pages, 1).findViewById(R.id.jz_video);
        assertTrue(second.jzDataSource.getCurrentUrl().toString().endsWith("sample/video/2.mp4"));
        assertTrue("the shown page does not start", second.state != Jzvd.STATE_IDLE && second.state != Jzvd.STATE_NORMAL);

        click(itemView(pages, 1).findViewById(R.id.tv_show_comment));
        assertNotNull(fragment(feed, CommentListDialogFragment.class));

        // the comments' submit button opens an empty input that takes typing
        click(fragment(feed, CommentListDialogFragment.class).getView().findViewById(R.id.tv_submit));
        View input = shownDialog().findViewById(R.id.edt_comment);
        assertEquals("", ((TextView) input).getText().toString());
        assertTrue("the comment input is disabled", input.isEnabled());
    }
}
