package com.zenvonor.niuji.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.SimpleCircleInfoBean;
import com.zenvonor.niuji.ui.circle.BlackListActivity;
import com.zenvonor.niuji.ui.circle.CircleDetailActivity;
import com.zenvonor.niuji.ui.circle.CircleInfoActivity;
import com.zenvonor.niuji.ui.circle.CircleMemberActivity;
import com.zenvonor.niuji.ui.circle.CircleQrActivity;
import com.zenvonor.niuji.ui.circle.CreateCircleActivity;
import com.zenvonor.niuji.ui.circle.EditCircleDescActivity;
import com.zenvonor.niuji.ui.circle.MyCircleActivity;
import com.zenvonor.niuji.ui.mine.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Managing circles: creating one, its description, its info with the name, its members, its QR
 * code and the user's black list.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleManageTest extends StudioTestBase {

    /**
     * Opens the detail of the user's own circle 8 as the app does after creating it.
     */
    private CircleDetailActivity openOwnCircle() throws Exception {
        Intent intent = new Intent(app, CircleDetailActivity.class);
        intent.putExtra("intent_data", new SimpleCircleInfoBean("10001", 8));
        CircleDetailActivity detail = open(intent);
        waitUntil("circle", () -> "养老规划圈".equals(detail.getBinding().tvCircleName.getText().toString()));
        return detail;
    }

    private CircleInfoActivity openOwnCircleInfo() throws Exception {
        CircleDetailActivity detail = openOwnCircle();
        Dialog prompt = latestDialog();
        prompt.dismiss();
        click(detail.getBinding().chatButton);
        Intent intent = nextStarted(detail);
        assertEquals(CircleInfoActivity.class.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    /**
     * My circles' create button opens the form; a form without a name, a paid circle with a cost
     * under 2 yuan and a form without the agreement are refused; a complete one uploads the cover,
     * creates the circle and opens it.
     */
    @Test
    public void createCircleRefusesIncompleteFormThenCreates() throws Exception {
        logIn();
        MyCircleActivity mine = open(new Intent(app, MyCircleActivity.class));
        click(mine.getBinding().titleView);
        Intent formIntent = nextStarted(mine);
        assertEquals(CreateCircleActivity.class.getName(), formIntent.getComponent().getClassName());
        CreateCircleActivity form = open(formIntent);

        click(form.getBinding().confirmButton);
        assertEquals("请填写圈子名称", ShadowToast.getTextOfLatestToast());
        form.getBinding().nameEditText.setText("养老规划圈");
        form.getBinding().paidRadioButton.setChecked(true);
        assertEquals(android.view.View.VISIBLE, form.getBinding().costEditText.getVisibility());
        form.getBinding().costEditText.setText("1");
        click(form.getBinding().confirmButton);
        assertEquals("请输入2-100万元之间的数值", ShadowToast.getTextOfLatestToast());
        form.getBinding().freeRadioButton.setChecked(true);
        assertEquals(android.view.View.GONE, form.getBinding().costEditText.getVisibility());
        click(form.getBinding().confirmButton);
        assertEquals("请阅读并勾选" + form.getString(R.string.create_circle_agreement), ShadowToast.getTextOfLatestToast());
        assertEquals(1, recorded("api/general/chat-circles").getAsJsonArray("data").size());

        form.getBinding().agreementCheckBox.setChecked(true);
        click(form.getBinding().coverImage);
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(latestDialog().findViewById(R.id.tv_gallery));
        pick(form, picture("cover.png"));
        click(form.getBinding().confirmButton);

        Intent created = nextStarted(form);
        assertEquals(CircleDetailActivity.class.getName(), created.getComponent().getClassName());
        assertEquals(8, ((SimpleCircleInfoBean) created.getSerializableExtra("intent_data")).getCircleId());
        JsonObject sent = recorded("api/general/chat-circles").getAsJsonArray("data").get(1).getAsJsonObject();
        assertEquals("养老规划圈", sent.get("title").getAsString());
        assertEquals("0", sent.get("type").getAsString());
        assertTrue(sent.get("logo_url").getAsString().endsWith(".png"));
        assertTrue(form.isFinishing());
    }

    /**
     * The owner of a circle without a notice is asked to complete it; the prompt opens the
     * description edit, which refuses a blank text and saves a new one.
     */
    @Test
    public void newCircleAsksForDescriptionAndSavesIt() throws Exception {
        logIn();
        CircleDetailActivity detail = openOwnCircle();
        Dialog prompt = latestDialog();
        click(prompt.findViewById(R.id.btn_confirm));
        Intent intent = nextStarted(detail);
        assertEquals(EditCircleDescActivity.class.getName(), intent.getComponent().getClassName());
        EditCircleDescActivity edit = open(intent);

        edit.getBinding().edtInfo.setText("  ");
        click(topBarRight(edit.getBinding().topbar));
        drain();
        assertEquals("", recorded("api/general/chat-circles/8").get("notice").getAsString());

        edit.getBinding().edtInfo.setText("为临近退休的投资者答疑");
        assertEquals("11/200", edit.getBinding().tvNum.getText().toString());
        click(topBarRight(edit.getBinding().topbar));
        waitUntil("notice saved", () -> !recorded("api/general/chat-circles/8").get("notice").getAsString().isEmpty());
        assertEquals("为临近退休的投资者答疑", recorded("api/general/chat-circles/8").get("notice").getAsString());
        waitUntil("edit closed", edit::isFinishing);
    }

    /**
     * The circle info shows the circle; its owner renames it there, and the info shows the new
     * name after the edit.
     */
    @Test
    public void circleInfoRenamesCircle() throws Exception {
        logIn();
        CircleInfoActivity info = openOwnCircleInfo();
        assertEquals("养老规划圈", info.getBinding().tvEditName.getText().toString());
        assertEquals("2人", info.getBinding().tvNum.getText().toString());

        click(info.getBinding().llName);
        Intent intent = nextStarted(info);
        assertTrue(intent.getBooleanExtra(EditCircleDescActivity.EXTRA_EDIT_TITLE, false));
        EditCircleDescActivity edit = open(intent);
        assertEquals("养老规划圈", edit.getBinding().edtTitle.getText().toString());
        edit.getBinding().edtTitle.setText("稳健养老圈");
        click(topBarRight(edit.getBinding().topbar));
        waitUntil("renamed", () -> "稳健养老圈".equals(info.getBinding().tvCircleName.getText().toString()));
        drain();
    }

    /**
     * Only the owner of a circle is offered its deletion: the own circle's info shows the delete
     * button, another adviser's circle's info does not.
     */
    @Test
    public void circleInfoOffersDeleteOnlyToOwner() throws Exception {
        logIn();
        CircleInfoActivity own = openOwnCircleInfo();
        assertEquals(android.view.View.VISIBLE, own.getBinding().deleteButton.getVisibility());

        Intent intent = new Intent(app, CircleDetailActivity.class);
        intent.putExtra("intent_data", new SimpleCircleInfoBean("20001", 7));
        CircleDetailActivity other = open(intent);
        waitUntil("circle", () -> "基金定投圈".equals(other.getBinding().tvCircleName.getText().toString()));
        click(other.getBinding().chatButton);
        CircleInfoActivity info = follow(other);
        assertEquals("基金定投圈", info.getBinding().tvEditName.getText().toString());
        assertEquals(android.view.View.GONE, info.getBinding().deleteButton.getVisibility());
    }

    /**
     * The owner sees the members; removing one asks first and then removes them from the circle
     * and the list; black-listing another posts type 2.
     */
    @Test
    public void membersAreRemovedAndBlackListed() throws Exception {
        logIn();
        CircleInfoActivity info = openOwnCircleInfo();
        click(info.getBinding().llSeeMembers);
        CircleMemberActivity members = follow(info);
        RecyclerView list = members.getBinding().rvCommon;
        waitUntil("members", () -> list.getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        settle();

        click(itemView(list, 0).findViewById(R.id.tv_remove));
        Dialog confirm = latestDialog();
        click(confirm.findViewById(R.id.btn_confirm));
        waitUntil("removed", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        JsonObject removed = recorded("api/general/chat-circles/8/member-manager");
        assertEquals("30001", removed.get("member_user_id").getAsString());
        assertEquals("1", removed.get("type").getAsString());

        click(itemView(list, 0).findViewById(R.id.tv_black_list));
        click(latestDialog().findViewById(R.id.btn_confirm));
        waitUntil("black-listed", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        JsonObject blocked = recorded("api/general/chat-circles/8/member-manager");
        assertEquals("30002", blocked.get("member_user_id").getAsString());
        assertEquals("2", blocked.get("type").getAsString());
    }

    /**
     * The circle's QR code page shows a code that leads to the circle with the sharing user.
     */
    @Test
    public void qrCodeCarriesCircleAndSharer() throws Exception {
        logIn();
        CircleInfoActivity info = openOwnCircleInfo();
        click(info.getBinding().llYourQrCode);
        CircleQrActivity qr = follow(info);
        assertEquals("养老规划圈", qr.getBinding().tvCircleName.getText().toString());
        waitUntil("qr code", () -> qr.getBinding().ivCode.getDrawable() instanceof BitmapDrawable);

        Bitmap code = ((BitmapDrawable) qr.getBinding().ivCode.getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // the code is drawn without a quiet zone; give it one for the reader
        Bitmap framed = Bitmap.createBitmap(code.getWidth() + 40, code.getHeight() + 40, Bitmap.Config.ARGB_8888);
        framed.eraseColor(android.graphics.Color.WHITE);
        framed.setPixels(pixels, 0, code.getWidth(), 20, 20, code.getWidth(), code.getHeight());
        int[] all = new int[framed.getWidth() * framed.getHeight()];
        framed.getPixels(all, 0, framed.getWidth(), 0, 0, framed.getWidth(), framed.getHeight());
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(framed.getWidth(), framed.getHeight(), all)))).getText();
        assertEquals("https://h5.app.example/pages/faction/home?id=8&share_user_id=10001", text);
    }

    /**
     * The black list (opened from the settings) lists the blocked users; taking one off posts
     * type 3 for their circle and drops them from the list.
     */
    @Test
    public void blackListTakesUserOff() throws Exception {
        logIn();
        SettingsActivity settings = open(new Intent(app, SettingsActivity.class));
        click(settings.getBinding().tvBlackList);
        Intent intent = nextStarted(settings);
        assertEquals(BlackListActivity.class.getName(), intent.getComponent().getClassName());
        BlackListActivity blackList = open(intent);
        RecyclerView list = blackList.getBinding().rvCommon;
        waitUntil("black list", () -> list.getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        settle();

        click(itemView(list, 0).findViewById(R.id.tv_remove));
        waitUntil("taken off", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        JsonObject sent = recorded("api/general/chat-circles/8/member-manager");
        assertNotNull(sent);
        assertEquals("30003", sent.get("member_user_id").getAsString());
        assertEquals("3", sent.get("type").getAsString());
    }

    /**
     * A name typed while the black list is refreshing is searched: the list shows its answer.
     */
    @Test
    public void blackListSearchesWhileRefreshing() throws Exception {
        logIn();
        server.put("api/general/chat-circles/black-list?name=zhao", "{\"data\":[]}");
        BlackListActivity blackList = open(new Intent(app, BlackListActivity.class));
        RecyclerView list = blackList.getBinding().rvCommon;
        waitUntil("black list", () -> list.getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        settle();

        blackList.getBinding().srlCommon.autoRefresh();
        for (int i = 0; i < 200 && !blackList.getBinding().srlCommon.isRefreshing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        }
        assertTrue(blackList.getBinding().srlCommon.isRefreshing());
        blackList.getBinding().edtSearch.setText("zhao");
        // the typed name's search runs now, as it does after its 600 ms pause when the refresh's
        // answer is slower than that
        Field search = BlackListActivity.class.getDeclaredField("searchRunnable");
        search.setAccessible(true);
        ((Runnable) search.get(blackList)).run();
        waitUntil("searched", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
    }
}
