package com.zenvonor.niuji.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.NewMainStudioMoreBean;
import com.zenvonor.niuji.bean.common.SimpleCircleInfoBean;
import com.zenvonor.niuji.ui.circle.CircleDetailActivity;
import com.zenvonor.niuji.ui.circle.MyCircleActivity;
import com.zenvonor.niuji.ui.circle.PostCircleActivity;
import com.zenvonor.niuji.ui.studio.fragment.NewStudioFt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The circles job: my circles (from the own studio page's more dialog), a circle's detail, and a
 * new post in it.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleTest extends StudioTestBase {

    /**
     * From the start, the own studio page opens my circles, which lists the user's circles; a
     * circle opens its detail, whose post button opens the post page; the post goes to the circle.
     */
    @Test
    public void myCircleOpensDetailAndPosts() throws Exception {
        NewStudioFt studio = ownStudioFromStart();
        // the owner's add button offers the studio's more dialog; its fourth item is my circles
        click(studio.getBinding().dragFrameTop);
        RecyclerView more = latestDialog().findViewById(R.id.rv_more);
        assertEquals(3, ((NewMainStudioMoreBean) ((BaseQuickAdapter<?, ?>) more.getAdapter()).getItem(3)).getType());
        click(itemView(more, 3));
        MyCircleActivity mine = follow(studio.requireActivity());
        RecyclerView list = mine.getBinding().recyclerView;
        waitUntil("circles", () -> list.getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);

        click(itemView(list, 0));
        Intent detailIntent = nextStarted(mine);
        assertEquals(CircleDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        SimpleCircleInfoBean info = (SimpleCircleInfoBean) detailIntent.getSerializableExtra("intent_data");
        assertEquals(7, info.getCircleId());

        CircleDetailActivity detail = open(detailIntent);
        waitUntil("circle info", () -> "基金定投圈".equals(detail.getBinding().tvCircleName.getText().toString()));
        assertEquals("李投顾", detail.getBinding().tvName.getText().toString());

        click(detail.getBinding().postButton);
        Intent postIntent = nextStarted(detail);
        assertEquals(PostCircleActivity.class.getName(), postIntent.getComponent().getClassName());
        assertEquals(7, postIntent.getIntExtra("intent_data", -1));

        PostCircleActivity post = open(postIntent);
        post.getBinding().edtContent.setText("定投第三年");
        click(post.getBinding().topBar.findViewById(R.id.tv_top_bar_right));
        waitUntil("post sent", () -> recorded("api/general/chat-circles-post") != null);
        JsonObject sent = recorded("api/general/chat-circles-post");
        assertEquals(7, sent.get("chat_circle_id").getAsInt());
        assertEquals("定投第三年", java.net.URLDecoder.decode(sent.get("cont").getAsString(), "UTF-8"));
    }

    /**
     * A post with neither text nor images is refused before anything is sent.
     */
    @Test
    public void emptyPostIsRefused() throws Exception {
        logIn();
        Intent intent = new Intent(app, PostCircleActivity.class);
        intent.putExtra("intent_data", 7);
        PostCircleActivity post = open(intent);
        post.getBinding().edtContent.setText("   ");
        click(post.getBinding().topBar.findViewById(R.id.tv_top_bar_right));
        assertEquals("帖子内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(recorded("api/general/chat-circles-post"));
    }
}
