package com.zenvonor.niuji.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.MyLessonListResp;
import com.zenvonor.niuji.ui.live.activity.LiveDetailActivity;
import com.zenvonor.niuji.ui.live.activity.MyLessonActivity;
import com.zenvonor.niuji.ui.live.activity.OfflineSignActivity;
import com.zenvonor.niuji.ui.live.activity.OfflineSignedUserActivity;
import com.zenvonor.niuji.ui.live.activity.SignedLiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The sign-up jobs: the viewers signed up for an online class (SignedLiveActivity), the sign-ups
 * of an offline class with their sign-in (OfflineSignedUserActivity, both opened from the class
 * detail's count, the detail from the own lessons), and signing in at an offline class with a
 * sign-up number (OfflineSignActivity, opened from the scan page).
 */
@RunWith(RobolectricTestRunner.class)
public class SignTest extends LiveTestBase {

    /**
     * The list shows the signed-up viewer; calling opens the dialer with the number, chatting with
     * a viewer who has no chat account is refused.
     */
    @Test
    public void signedViewersCallAndChatRule() throws Exception {
        logIn();
        Intent intent = new Intent(app, SignedLiveActivity.class);
        intent.putExtra("intent_data", "305");
        SignedLiveActivity signed = open(intent);
        RecyclerView list = signed.getBinding().recyclerView;
        waitUntil("signed viewers", () -> dataCount(list) >= 1);
        View item = itemView(list, 0);
        assertTrue(hasText(item, "王女士"));

        click(item.findViewById(R.id.btn_call));
        Intent dial = nextStarted(signed);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900001111", dial.getDataString());

        click(item.findViewById(R.id.btn_chat));
        waitToast("该客户没有即时通讯账号");
    }

    /**
     * An offline class of the own lessons opens its detail, whose sign-up count opens its sign-ups;
     * signing one in after confirming marks it signed with the backend.
     */
    @Test
    public void offlineSignUpsSignIn() throws Exception {
        logIn();
        MyLessonActivity lessons = open(new Intent(app, MyLessonActivity.class));
        RecyclerView own = lessons.getBinding().recyclerView;
        waitUntil("own lessons", () -> dataCount(own) == 2);
        click(itemView(own, 1));
        LiveDetailActivity detail = follow(lessons);
        assertEquals(1, ((MyLessonListResp.SignedLiveBean) detail.getIntent().getSerializableExtra("intent_data")).openType);
        // the list with its header replaces the loading skeleton
        waitUntil("course list", () -> detail.getBinding().rvCommon.isShown());
        View header = itemView(detail.getBinding().rvCommon, 0);
        click(header.findViewById(R.id.tv_num));
        Intent usersIntent = nextStarted(detail);
        assertEquals(OfflineSignedUserActivity.class.getName(), usersIntent.getComponent().getClassName());
        assertEquals("306", usersIntent.getStringExtra("intent_data"));

        OfflineSignedUserActivity users = open(usersIntent);
        RecyclerView list = users.getBinding().rvSigned;
        waitUntil("sign-ups", () -> dataCount(list) >= 1);
        click(itemView(list, 0).findViewById(R.id.tv_sign));
        Dialog confirm = shownDialog();
        click(confirm.findViewById(R.id.tv_confirm));
        waitToast("签到成功");
        assertTrue(server.get("api/general/sign-up-offline-open-courses/SN8801") != null);
    }

    /**
     * Typing a sign-up number shows the sign-up to confirm; signing in closes the page with a
     * result for the scan page. An unknown number is refused.
     */
    @Test
    public void offlineSignByNumber() throws Exception {
        logIn();
        OfflineSignActivity sign = open(new Intent(app, OfflineSignActivity.class));
        sign.getBinding().edtCode.setText("SN0000");
        click(sign.getBinding().btnConfirm);
        waitToast("签到码有误");

        sign.getBinding().edtCode.setText(" SN8801 ");
        click(sign.getBinding().btnConfirm);
        waitUntil("sign-up shown", () -> "真实姓名：赵先生".equals(sign.getBinding().tvRealName.getText().toString()));
        assertEquals(View.VISIBLE, sign.getBinding().gpConfirm.getVisibility());
        assertEquals(View.GONE, sign.getBinding().gpSign.getVisibility());
        assertEquals("线下投资沙龙", sign.getBinding().tvTitle.getText().toString());

        click(sign.getBinding().btnSign);
        waitUntil("signed in", sign::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        assertFalse(server.get("api/general/sign-up-offline-open-courses/SN8801") == null);
    }
}
