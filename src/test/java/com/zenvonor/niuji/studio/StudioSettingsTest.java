package com.zenvonor.niuji.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.circle.CircleEditActivity;
import com.zenvonor.niuji.ui.diagnose.DiagnoseAnalyseActivity;
import com.zenvonor.niuji.ui.studio.activity.AccountBookEditActivity;
import com.zenvonor.niuji.ui.studio.activity.CommunityEditActivity;
import com.zenvonor.niuji.ui.studio.activity.CourseEditActivity;
import com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity;
import com.zenvonor.niuji.ui.studio.activity.StudioAvatarEditActivity;
import com.zenvonor.niuji.ui.studio.activity.StudioBackgroundEditActivity;
import com.zenvonor.niuji.ui.studio.activity.StudioIntroductionEditActivity;
import com.zenvonor.niuji.ui.studio.activity.SuggestFundActivity;
import com.zenvonor.niuji.ui.studio.activity.ToolsEditActivity;
import com.zenvonor.niuji.ui.studio.fragment.CourseEditFt;
import com.zenvonor.niuji.ui.studio.fragment.NewStudioFt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The studio settings page (NewStudioSettingActivity, from the start through the own studio
 * page's menu) and the edit pages its rows open: avatar, background, introduction, tools, community, courses,
 * account book, suggested funds and circles.
 */
@RunWith(RobolectricTestRunner.class)
public class StudioSettingsTest extends StudioTestBase {

    /**
     * Clicks the settings row that the layout binds at the slot and follows the screen it opens.
     */
    private <T extends android.app.Activity> T openRow(NewStudioSettingActivity settings, View row, Class<T> expected)
            throws Exception {
        click(row);
        Intent intent = nextStarted(settings);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    private static BaseQuickAdapter<?, ?> adapterOf(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    private static void waitForItems(RecyclerView list, int count) throws InterruptedException {
        waitUntil(count + " items", () -> list.getAdapter() instanceof BaseQuickAdapter
                && adapterOf(list).getData().size() == count);
        settle();
    }

    /**
     * The avatar row opens the avatar page with the studio logo; the top bar's picture button
     * offers the gallery, whose picked picture is uploaded and saved as the studio logo.
     */
    @Test
    public void avatarPickedFromGalleryBecomesStudioLogo() throws Exception {
        NewStudioSettingActivity settings = settingsFromStart();
        StudioAvatarEditActivity avatar = openRow(settings, boundView(settings.getBinding(), 2), StudioAvatarEditActivity.class);

        click(avatar.getBinding().topbar.findViewById(R.id.iv_top_bar_right));
        Dialog sheet = latestDialog();
        assertTrue(hasText(sheet.getWindow().getDecorView(), "保存图片"));
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(sheet.findViewById(R.id.tv_gallery));
        pick(avatar, picture("avatar.png"));

        waitUntil("logo saved", () -> recorded("api/business/studios") != null);
        JsonObject sent = recorded("api/business/studios");
        assertEquals("2", sent.get("type").getAsString());
        assertTrue(sent.get("logo_url").getAsString().endsWith(".png"));
        drain();
    }

    /**
     * The background row opens the background page; choosing the second built-in style saves
     * background type 2. The custom background without an uploaded picture is not saved.
     */
    @Test
    public void backgroundStyleIsSavedCustomWithoutPictureIsNot() throws Exception {
        NewStudioSettingActivity settings = settingsFromStart();
        // the cover row shows with the standard style only (the seeded studio is business style)
        settings.getBinding().rbSecond.setChecked(true);
        click(latestDialog().findViewById(R.id.btn_confirm));
        waitUntil("standard style", () -> settings.getBinding().llRow11.isShown());
        StudioBackgroundEditActivity background = openRow(settings, settings.getBinding().llRow11,
                StudioBackgroundEditActivity.class);
        RecyclerView styles = background.getBinding().rvBackground;
        waitForItems(styles, 4);

        click(itemView(styles, 3));
        Dialog sheet = latestDialog();
        sheet.dismiss();
        click(topBarRight(background.getBinding().topbar));
        drain();
        assertFalse(recorded("api/business/studios").has("background_type"));

        click(itemView(styles, 1));
        click(topBarRight(background.getBinding().topbar));
        waitUntil("background saved", () -> recorded("api/business/studios").has("background_type"));
        JsonObject sent = recorded("api/business/studios");
        assertEquals("2", sent.get("background_type").getAsString());
        assertEquals("", sent.get("background_url").getAsString());
        drain();
    }

    /**
     * The introduction row opens the edit with the current text; a blank text is not sent, a new
     * one is saved trimmed.
     */
    @Test
    public void introductionEditRefusesBlankAndSaves() throws Exception {
        NewStudioSettingActivity settings = settingsFromStart();
        StudioIntroductionEditActivity edit = openRow(settings, boundView(settings.getBinding(), 4),
                StudioIntroductionEditActivity.class);
        assertEquals("示例工作室", edit.getBinding().edtIntroduction.getText().toString());

        edit.getBinding().edtIntroduction.setText("   ");
        click(topBarRight(edit.getBinding().topbar));
        assertNull(recorded("api/business/studios"));

        edit.getBinding().edtIntroduction.setText(" 十年基金投资经验 ");
        click(topBarRight(edit.getBinding().topbar));
        waitUntil("introduction saved", () -> recorded("api/business/studios") != null);
        assertEquals("十年基金投资经验", recorded("api/business/studios").get("introduction").getAsString());
        waitUntil("edit closed", edit::isFinishing);
        drain();
    }

    /**
     * The tools row lists the supported tools of the studio; pinning one and saving posts the
     * tools in the new order with their switches.
     */
    @Test
    public void toolsEditPinsAndSaves() throws Exception {
        NewStudioSettingActivity settings = settingsFromStart();
        ToolsEditActivity tools = openRow(settings, boundView(settings.getBinding(), 15), ToolsEditActivity.class);
        RecyclerView list = tools.getBinding().rvCommon;
        waitForItems(list, 3);

        click(itemView(list, 2).findViewById(R.id.tv_set_top));
        click(topBarRight(tools.getBinding().topbar));
        waitUntil("tools saved", () -> recorded("api/general/fund-tools").getAsJsonObject("data").has("bull_stock_base_selection"));
        JsonObject sent = recorded("api/general/fund-tools").getAsJsonObject("data");
        assertEquals("[index_valuation, hot_theme, course, bull_stock_base_selection]", sent.keySet().toString());
        assertTrue(sent.get("index_valuation").getAsBoolean());
        assertFalse(sent.get("bull_stock_base_selection").getAsBoolean());
        drain();
    }

    /**
     * The community row lists the studio's groups; an unchanged list is not saved, a switched
     * group is.
     */
    @Test
    public void communityEditSavesOnlyChanges() throws Exception {
        NewStudioSettingActivity settings = settingsFromStart();
        CommunityEditActivity community = openRow(settings, boundView(settings.getBinding(), 8), CommunityEditActivity.class);
        RecyclerView list = community.getBinding().recyclerView;
        waitForItems(list, 2);

        click(topBarRight(community.getBinding().topBar));
        assertEquals("数据无变化", ShadowToast.getTextOfLatestToast());

        click(itemView(list, 1).findViewById(R.id.iv_check));
        click(topBarRight(community.getBinding().topBar));
        waitUntil("community saved", () -> recorded("api/business/community-settings/many") != null);
        JsonArray sent = recorded("api/business/community-settings/many").getAsJsonArray("data");
        assertEquals(1, sent.size());
        // a group is named by its main id
        assertEquals("30002", sent.get(0).getAsJsonObject().get("id").getAsString());
        assertTrue(sent.get(0).getAsJsonObject().get("status").getAsBoolean());
        drain();
    }

    /**
     * The course row shows the courses and the open classes in two tabs; switching off a course
     * posts the course settings.
     */
    @Test
    public void courseEditSavesSwitchedCourse() throws Exception {
        NewStudioSettingActivity settings = settingsFromStart();
        // the video section's arrow opens it
        click(settings.getBinding().ivIcon5);
        CourseEditActivity courses = openRow(settings, settings.getBinding().llRow8, CourseEditActivity.class);

        click(topBarRight(courses.getBinding().topBar));
        assertEquals("数据无变化", ShadowToast.getTextOfLatestToast());

        CourseEditFt first = fragment(courses, CourseEditFt.class);
        RecyclerView list = first.getBinding().recyclerView;
        waitForItems(list, 2);
        click(itemView(list, 0).findViewById(R.id.iv_check));
        click(topBarRight(courses.getBinding().topBar));
        // the stand-in appends what is posted to the list it serves
        waitUntil("courses saved", () -> recorded("api/general/adviser/course-settings").getAsJsonArray("data").size() == 3);
        JsonArray posted = recorded("api/general/adviser/course-settings").getAsJsonArray("data");
        JsonObject setting = posted.get(2).getAsJsonObject().getAsJsonArray("setting").get(0).getAsJsonObject();
        assertEquals("s-1", setting.get("id").getAsString());
        assertEquals("c-1", setting.get("course_id").getAsString());
        assertEquals(0, setting.get("status").getAsInt());
        drain();
    }

    /**
     * The account book row loads the switches; switching on a book that has no data offers the
     * upload and, when put off, switches it back; a book with data stays on and is saved.
     */
    @Test
    public void accountBookSwitchesNeedBooksWithData() throws Exception {
        NewStudioSettingActivity settings = settingsFromStart();
        AccountBookEditActivity books = openRow(settings, boundView(settings.getBinding(), 16), AccountBookEditActivity.class);
        waitUntil("switches loaded", () -> books.getBinding().topBar.findViewById(R.id.tv_top_bar_right).getVisibility() == View.VISIBLE);
        assertTrue(books.getBinding().cbFund.isChecked());

        books.getBinding().cbInsure.setChecked(true);
        waitUntil("upload offer", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = latestDialog();
        assertTrue(hasText(offer.getWindow().getDecorView(), "去上传"));
        click(offer.findViewById(R.id.tv_cancel));
        assertFalse(books.getBinding().cbInsure.isChecked());

        books.getBinding().cbShare.setChecked(true);
        drain();
        assertTrue(books.getBinding().cbShare.isChecked());
        click(topBarRight(books.getBinding().topBar));
        waitUntil("books saved", () -> recorded("api/business/home-settings/account-book") != null);
        JsonObject sent = recorded("api/business/home-settings/account-book");
        assertTrue(sent.get("share_book").getAsBoolean());
        assertTrue(sent.get("fund_book").getAsBoolean());
        assertFalse(sent.get("insurance_book").getAsBoolean());
        drain();
    }

    /**
     * Opening the upload offer's confirm goes to the diagnosis page to upload the book.
     */
    @Test
    public void accountBookUploadOfferOpensDiagnosis() throws Exception {
        NewStudioSettingActivity settings = settingsFromStart();
        AccountBookEditActivity books = openRow(settings, boundView(settings.getBinding(), 16), AccountBookEditActivity.class);
        waitUntil("switches loaded", () -> books.getBinding().topBar.findViewById(R.id.tv_top_bar_right).getVisibility() == View.VISIBLE);
        books.getBinding().cbInsure.setChecked(true);
        waitUntil("upload offer", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        click(latestDialog().findViewById(R.id.tv_confirm));
        Intent upload = nextStarted(books);
        assertEquals(DiagnoseAnalyseActivity.class.getName(), upload.getComponent().getClassName());
        assertTrue(upload.getBooleanExtra("is_self", false));
    }

    /**
     * The suggested funds row lists the followed products and then other funds; an unchanged list
     * is not saved; taking a followed fund off and pinning another posts both changes.
     */
    @Test
    public void suggestedFundsSaveChanges() throws Exception {
        NewStudioSettingActivity settings = settingsFromStart();
        SuggestFundActivity funds = openRow(settings, boundView(settings.getBinding(), 9), SuggestFundActivity.class);
        RecyclerView list = funds.getBinding().recyclerView;
        waitForItems(list, 3);

        click(topBarRight(funds.getBinding().topBar));
        assertEquals("数据无变化", ShadowToast.getTextOfLatestToast());

        click(itemView(list, 0).findViewById(R.id.iv_check));
        click(itemView(list, 1).findViewById(R.id.tv_set_top));
        click(topBarRight(funds.getBinding().topBar));
        waitUntil("funds saved", () -> recorded("api/general/focus-on-products/operation") != null);
        JsonArray sent = recorded("api/general/focus-on-products/operation").getAsJsonArray("data");
        assertEquals(2, sent.size());
        JsonObject pinned = sent.get(0).getAsJsonObject();
        assertEquals("110011", pinned.get("secu_code").getAsString());
        assertTrue(pinned.get("exist").getAsBoolean());
        assertTrue(pinned.get("status").getAsBoolean());
        JsonObject removed = sent.get(1).getAsJsonObject();
        assertEquals("000001", removed.get("secu_code").getAsString());
        assertFalse(removed.get("exist").getAsBoolean());
        drain();
    }

    /**
     * The circle row lists the studio's circles; switching one on posts its status.
     */
    @Test
    public void circleEditPostsSwitchedCircle() throws Exception {
        NewStudioSettingActivity settings = settingsFromStart();
        CircleEditActivity circles = openRow(settings, settings.getBinding().llRow6, CircleEditActivity.class);
        RecyclerView list = circles.getBinding().rvCircle;
        waitForItems(list, 2);

        click(topBarRight(circles.getBinding().topbar));
        assertEquals("数据无变化", ShadowToast.getTextOfLatestToast());

        click(itemView(list, 1).findViewById(R.id.iv_check));
        click(topBarRight(circles.getBinding().topbar));
        waitUntil("circle saved", () -> recorded("api/business/chat-circles-config/12") != null);
        assertEquals("1", recorded("api/business/chat-circles-config/12").get("status").getAsString());
        drain();
    }

    /**
     * A private message from a followed studio's page goes through the own studio settings: with
     * the diagnose entry open, or with no settings, it is refused and the loading closes again.
     */
    @Test
    public void chatRefusedBySettingsClosesTheLoading() throws Exception {
        chatEnabledUser();
        JsonObject other = server.get("api/general/studios/studio-20001").getAsJsonObject();
        JsonObject item = new JsonObject();
        item.addProperty("chat_status", 1);
        item.addProperty("chat_name", "im_20001");
        other.getAsJsonObject("studio").add("item", item);
        other.getAsJsonObject("studio").addProperty("is_following", true);
        server.put("api/general/studios/studio-20001", other.toString());
        server.put("api/general/im", "{\"data\":{\"sign\":\"sign-10001\"}}");
        server.put("api/v3/general/studios/10001/home-setting", "{\"data\":{\"inquiring_entrance_status\":1}}");
        NewStudioFt studio = otherStudioPage();

        click(studio.getBinding().dragFrameBottom);
        click(latestDialog().findViewById(R.id.tv_camera));
        waitToast(app.getString(R.string.studio_disable_chat_diagnose_open));
        assertFalse(latestDialog().isShowing());

        server.put("api/v3/general/studios/10001/home-setting", "{\"message\":\"\"}");
        pause();
        click(studio.getBinding().dragFrameBottom);
        click(latestDialog().findViewById(R.id.tv_camera));
        waitToast(app.getString(R.string.main_im_init_failed));
        assertFalse(latestDialog().isShowing());
    }
}
