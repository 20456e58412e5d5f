/*
 * Follows, under Robolectric, the path from the community feed to a dynamic's detail and a comment
 * on it. The test logs in and waits for the feed fragment's list to hold one
 * CommunityListResp.DataBean. It opens the detail through the started intent, then comments
 * through the dialog that the comment button shows. Requests are checked by API path with
 * recorded. commentDialog and the Dialog-taking click overload keep the dialog steps short.
 */
package com.zenvonor.niuji.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.CommunityListResp;
import com.zenvonor.niuji.ui.community.activity.CommunityActivity;
import com.zenvonor.niuji.ui.community.activity.DynamicDetailActivity;
import com.zenvonor.niuji.ui.community.fragment.CommunityFt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

/**
 * The community job: the community list (opened plainly from the main page, the fund and the
 * insurance tools), a dynamic's detail and a comment on it.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest extends StudioTestBase {

    @Test
    public void communityListOpensDynamicAndComments() throws Exception {
        logIn();
        CommunityActivity community = open(new Intent(app, CommunityActivity.class));
        CommunityFt feed = fragment(community, CommunityFt.class);
        RecyclerView list = feed.getBinding().recyclerView;
        // The instanceof check makes sure the single item is a dynamic bean and not some other
        // entry the adapter could hold.
        waitUntil("feed", () -> list.getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0) instanceof CommunityListResp.DataBean);
        settle();

        // The first dynamic follows any header rows, so its position is the header count.
        click(itemView(list, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount()));
        Intent detailIntent = nextStarted(community);
        assertEquals(DynamicDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        // The detail gets the whole DataBean as a serializable extra; its id, 501, is also the
        // path segment of the comment request.
        assertEquals("501", ((CommunityListResp.DataBean) detailIntent.getSerializableExtra("intent_data")).id);

        DynamicDetailActivity detail = open(detailIntent);
        waitUntil("dynamic", () -> "今天加仓了消费基金".equals(detail.getBinding().tvDynamicContent.getText().toString()));

        Dialog input = commentDialog(detail);
        // With the input still empty, submitting only shows a toast and sends nothing.
        click(input, R.id.tv_commit);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertNull(recorded("api/general/community/501/comment-send"));

        ((EditText) input.findViewById(R.id.edt_comment)).setText("同样看好消费");
        click(input, R.id.tv_commit);
        waitUntil("comment sent", () -> recorded("api/general/community/501/comment-send") != null);
        JsonObject sent = recorded("api/general/community/501/comment-send");
        assertEquals("同样看好消费", URLDecoder.decode(sent.get("comment").getAsString(), "UTF-8"));
    }

    /**
     * Clicks the comment button and returns the latest dialog Robolectric tracked, failing with a
     * message if there is none.
     */
    private static Dialog commentDialog(DynamicDetailActivity detail) throws Exception {
        click(detail.getBinding().commentButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no comment dialog", dialog);
        return dialog;
    }

    /**
     * Finds the view inside the dialog's own view tree, which the activity's binding cannot reach,
     * and clicks it.
     */
    private static void click(Dialog dialog, int id) throws InterruptedException {
        click(dialog.findViewById(id));
    }
}
