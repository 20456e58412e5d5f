/*
 * Exercises the "mine" area on Robolectric: settings, my info and phone change, follows, orders,
 * coupons, bought courses, suggestions, account cancellation, privacy withdrawal, the wallet and
 * charging, and personal and company verification. Most tests reach their screen through
 * mineFromStart and a private helper (toolFromStart by grid position, myInfoFromStart,
 * authFromStart), often after rewriting a seeded server answer with server.put so the screen loads
 * the case wanted. They then assert on toasts, bound views and the fields the app posted. count
 * and first read a list's adapter size and a screen's first fragment of a type, and png builds the
 * picture bytes handed to the OCR kit.
 */
package com.zenvonor.niuji.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.main.activity.BalanceActivity;
import com.zenvonor.niuji.ui.main.activity.MineActivity;
import com.zenvonor.niuji.ui.live.activity.OxHornChargeActivity;
import com.zenvonor.niuji.broadcast.event.PayResultEvent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.ui.mine.BoughtCourseActivity;
import com.zenvonor.niuji.ui.mine.AuthActivity;
import com.zenvonor.niuji.ui.mine.AuthResultActivity;
import com.zenvonor.niuji.ui.mine.CancelPrivacyActivity;
import com.zenvonor.niuji.ui.mine.CompanyAuthActivity;
import com.zenvonor.niuji.ui.mine.CancellationActivity;
import com.zenvonor.niuji.ui.mine.ChooseCouponActivity;
import com.zenvonor.niuji.ui.mine.CouponActivity;
import com.zenvonor.niuji.ui.mine.CouponDetailActivity;
import com.zenvonor.niuji.ui.course.fragment.CourseFt;
import com.zenvonor.niuji.ui.tools.activity.CourseOrderActivity;
import com.zenvonor.niuji.bean.response.CouponListResp;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenvonor.niuji.ui.mine.IntroductionActivity;
import com.zenvonor.niuji.ui.mine.PersonalAuthActivity;
import com.zenvonor.niuji.ui.mine.MyFollowActivity;
import com.zenvonor.niuji.ui.mine.MyInfoActivity;
import com.zenvonor.niuji.ui.mine.MyOrdersActivity;
import com.zenvonor.niuji.ui.mine.SafeCenterActivity;
import com.zenvonor.niuji.ui.mine.SettingsActivity;
import com.zenvonor.niuji.ui.mine.SuggestionActivity;
import com.zenvonor.niuji.ui.mine.fragment.CouponFt;
import com.zenvonor.niuji.ui.mine.fragment.MyOrdersFt;
import com.zenvonor.niuji.utils.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.tencent.ocr.sdk.common.OcrSDKKit;
import com.tencent.ocr.sdk.common.OcrType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;

/**
 * The "mine" screens: settings, my info (change phone), follows, orders, coupons, suggestion,
 * cancellation, privacy withdrawal and the wallet balance.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends MainTestBase {

    @Test
    public void mineOpensSettingsAndMyInfo() throws Exception {
        // Only the class of each started screen is checked; neither settings nor my info is opened
        // here.
        MineActivity mine = mineFromStart();
        click(mine.getBinding().topBar.findViewById(R.id.iv_top_bar_right));
        assertEquals(SettingsActivity.class.getName(), className(nextStarted(mine)));
        click(mine.getBinding().ivEditUserInfo);
        assertEquals(MyInfoActivity.class.getName(), className(nextStarted(mine)));
    }

    @Test
    public void settingsShowCacheSizeAndClearIt() throws Exception {
        // A 4096-byte file in the cache dir gives a size shown in K. The test then expects the
        // file deleted and the label changed after the confirm dialog.
        File cached = new File(app.getCacheDir(), "page-cache.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingsActivity settings = settingsFromStart();
        waitUntil("cache size", () -> settings.getBinding().tvCache.getText().toString().contains("K"));
        String before = settings.getBinding().tvCache.getText().toString();

        click(settings.getBinding().layoutClearCache);
        // The confirm button is looked for in the latest dialog; click asserts the dialog is not
        // null first.
        click(ShadowDialog.getLatestDialog(), R.id.tv_confirm);

        waitUntil("cache cleared", () -> !cached.exists());
        waitUntil("new size shown", () -> !before.equals(settings.getBinding().tvCache.getText().toString()));
    }

    @Test
    public void changingThePhoneChecksTheOldNumberThenSetsTheNewOne() throws Exception {
        MyInfoActivity info = myInfoFromStart();
        click(info.getBinding().tvEditMobile);
        // The first step's dialog is found as the last shown one holding a code field, which also
        // skips loading dialogs shown in between.
        Dialog oldStep = dialogWith(R.id.edt_code);
        ((EditText) oldStep.findViewById(R.id.edt_code)).setText("1111");
        click(oldStep, R.id.btn_confirm);
        waitUntil("old number checked", () -> server.get("api/general/users/validate-old-phone") != null);
        // The code typed in the first step must reach the old-phone check as verification_code.
        assertEquals("1111", posted("api/general/users/validate-old-phone", "verification_code"));

        // the dialog comes back for the new number
        waitUntil("new number step", () -> dialogWith(R.id.edt_mobile) != null && dialogWith(R.id.edt_mobile) != oldStep);
        // The second step is told apart from the first by being a different dialog object that
        // also holds a mobile field.
        Dialog newStep = dialogWith(R.id.edt_mobile);
        ((EditText) newStep.findViewById(R.id.edt_mobile)).setText("13900000000");
        ((EditText) newStep.findViewById(R.id.edt_code)).setText("2222");
        // the backend keeps the new number: the user that the app reads again after the change has it
        JsonObject user = server.get("api/general/users").getAsJsonObject();
        // Without this the re-read user would keep the old number, and the wait on app.getUserInfo
        // below would never pass.
        user.addProperty("phone_number", "13900000000");
        server.put("api/general/users", user.toString());
        click(newStep, R.id.btn_confirm);

        waitUntil("new number saved", () -> "13900000000".equals(app.getUserInfo().phoneNumber));
        // The new number and the second code are both expected in the phone change's fields.
        assertEquals("13900000000", posted("api/general/users/phone", "phone_number"));
        assertEquals("2222", posted("api/general/users/phone", "verification_code"));
    }

    @Test
    public void aShortNewNumberGetsNoCode() throws Exception {
        MyInfoActivity info = myInfoFromStart();
        click(info.getBinding().tvEditMobile);
        Dialog oldStep = dialogWith(R.id.edt_code);
        ((EditText) oldStep.findViewById(R.id.edt_code)).setText("1111");
        click(oldStep, R.id.btn_confirm);
        waitUntil("new number step", () -> dialogWith(R.id.edt_mobile) != null && dialogWith(R.id.edt_mobile) != oldStep);
        Dialog newStep = dialogWith(R.id.edt_mobile);
        ((EditText) newStep.findViewById(R.id.edt_mobile)).setText("1390000");

        click(newStep, R.id.tv_get_code);

        // Nothing is expected to reach the new-phone path; the check runs right after the tap,
        // with no wait.
        assertNull(server.get("api/general/users/new-phone"));
    }

    @Test
    public void followsListTheFollowedStudiosAndOneIsUnfollowed() throws Exception {
        // Position 4 of mine's tool grid is the follows screen.
        MyFollowActivity follows = toolFromStart(4);
        waitUntil("followed studios", () -> count(follows.getBinding().recyclerView) == 2);

        click(itemView(follows.getBinding().recyclerView, 1).findViewById(R.id.tv_follow));
        waitToast("已取消关注");
        // recorded reads the detach request; its user_ids array should start with the second
        // studio's user id from the seed.
        assertEquals("20002", recorded("api/general/users/detach-user").getAsJsonArray("user_ids").get(0).getAsString());
    }

    @Test
    public void checkingForAnUpdateFindsThisVersionIsTheLatest() throws Exception {
        SettingsActivity settings = settingsFromStart();
        click(settings.getBinding().layoutCheckUpdate);
        waitToast("当前已是最新版本");
    }

    @Test
    public void ordersListTheUsersOrders() throws Exception {
        // Position 1 of the tool grid is the orders screen; its list lives in a MyOrdersFt.
        MyOrdersActivity orders = toolFromStart(1);
        MyOrdersFt list = (MyOrdersFt) first(orders, MyOrdersFt.class);
        waitUntil("orders", () -> count(list.getBinding().recyclerView) == 1);
    }

    @Test
    public void couponsListTheUsersCoupons() throws Exception {
        CouponActivity coupons = toolFromStart(3);
        CouponFt list = (CouponFt) first(coupons, CouponFt.class);
        waitUntil("coupons", () -> count(list.getBinding().recyclerView) == 2);
    }

    @Test
    public void boughtCoursesListTheUsersCourses() throws Exception {
        // Opened directly after logIn, without going through mine.
        logIn();
        BoughtCourseActivity bought = open(BoughtCourseActivity.class);
        waitUntil("bought courses", () -> count(bought.getBinding().recyclerView) == 2);
    }

    @Test
    public void aSuggestionIsPostedAndAnEmptyOneIsNot() throws Exception {
        SettingsActivity settings = settingsFromStart();
        click(settings.getBinding().tvSuggestion);
        SuggestionActivity suggestion = follow(settings);
        // A text of spaces only is expected to be refused; the null check runs straight after the
        // tap.
        suggestion.getBinding().suggestionEdit.setText("   ");
        click(suggestion.getBinding().submitButton);
        assertNull(server.get("api/general/complaints"));

        suggestion.getBinding().suggestionEdit.setText("希望增加夜间模式");
        click(suggestion.getBinding().submitButton);
        waitUntil("posted", () -> server.get("api/general/complaints") != null);
        // The content is URL-encoded when sent, so it is decoded before comparing.
        assertEquals("希望增加夜间模式", URLDecoder.decode(posted("api/general/complaints", "content"), "UTF-8"));
    }

    @Test
    public void cancellationAsksToCloseTheAccountOfThisNumber() throws Exception {
        SettingsActivity settings = settingsFromStart();
        click(settings.getBinding().tvCancellation);
        SafeCenterActivity safety = follow(settings);
        click(safety.getBinding().cancelText);
        CancellationActivity cancellation = follow(safety);
        pause();
        // The presenter is called directly; the posted content holds the seeded user's phone
        // number and is compared without decoding.
        cancellation.getBinding().getPresenter().cancellation(cancellation.getBinding().getRoot());
        waitUntil("posted", () -> server.get("api/general/complaints") != null);
        assertEquals("该手机号申请注销：13800000000", posted("api/general/complaints", "content"));
    }

    @Test
    public void withdrawingPrivacyLogsOutAndForgetsTheAgreement() throws Exception {
        SettingsActivity settings = settingsFromStart();
        // The agreement flag was set when loginFromStart confirmed the splash dialog.
        assertTrue(PreferencesUtil.getBoolean(app, "preference_agreement_confirmed"));
        click(settings.getBinding().tvCancelPrivacy);
        CancelPrivacyActivity cancel = follow(settings);
        click(cancel.getBinding().cancelButton);

        // Withdrawing is expected to clear the user and the agreement flag at once, with no wait.
        assertNull(app.getUserInfo());
        assertFalse(PreferencesUtil.getBoolean(app, "preference_agreement_confirmed"));
    }

    @Test
    public void balanceShowsTheWalletInYuan() throws Exception {
        BalanceActivity balance = toolFromStart(0);
        // 1234 tenths
        waitUntil("balance", () -> "123.4".equals(balance.getBinding().balanceText.getText().toString()));
        // Only checks that the charge button is not GONE; INVISIBLE would still pass.
        assertNotEquals(android.view.View.GONE, balance.getBinding().chargeButton.getVisibility());
    }

    @Test
    public void aWalletThatFailedToLoadIsLoadedAgainByRetry() throws Exception {
        // A status_code of 500 makes the wallet load fail, so the screen shows its empty-state
        // retry button.
        server.put("api/general/oxhorn-wallets", "{\"status_code\":500,\"message\":\"服务繁忙\"}");
        BalanceActivity balance = toolFromStart(0);
        android.view.View decor = balance.getWindow().getDecorView();
        waitUntil("retry view", () -> decor.findViewById(R.id.btn_empty_retry) != null
                && decor.findViewById(R.id.btn_empty_retry).isShown());
        // The answer is replaced before retrying, so the retry should show 1234 as 123.4.
        server.put("api/general/oxhorn-wallets", "{\"message\":\"\",\"amount\":1234}");
        click(decor.findViewById(R.id.btn_empty_retry));
        waitUntil("balance", () -> "123.4".contentEquals(balance.getBinding().balanceText.getText()));
    }

    @Test
    public void anEditedIntroductionIsSaved() throws Exception {
        MyInfoActivity info = myInfoFromStart();
        click(info.getBinding().tvIntroduction);
        IntroductionActivity intro = follow(info);
        // The text has spaces around it; the posted introduction is expected trimmed.
        intro.getBinding().introEdit.setText("  专注指数基金定投  ");
        click(intro.getBinding().topBar.findViewById(R.id.tv_top_bar_right));

        waitUntil("saved", () -> "专注指数基金定投".equals(posted("api/general/users", "introduction")));
        // The screen is expected to close by itself after saving.
        waitUntil("closed after the success message", intro::isFinishing);
    }

    @Test
    public void personalAuthReadsTheIdCardAndRefusesAnIncompleteForm() throws Exception {
        // the last application (seeded) was a person's, refused
        PersonalAuthActivity auth = authFromStart();
        // the refusal reason shows once the OCR credentials and the last submission are read
        waitUntil("form", () -> "材料不清晰".contentEquals(auth.getBinding().labelFive.getText()) && auth.getBinding().submitButton.isShown());
        // the card that the OCR stand-in reads: its fields and its picture
        Bitmap card = Bitmap.createBitmap(8, 5, Bitmap.Config.ARGB_8888);
        // An 8 by 5 bitmap is enough as card picture; the quality argument is ignored for PNG.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        card.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The front side's fields go in as JSON alongside the picture bytes.
        OcrSDKKit.getInstance().supplyCard(OcrType.IDCardOCR_FRONT,
                "{\"Name\":\"张三\",\"IdNum\":\"110101199001011234\"}", png.toByteArray());

        // Tapping the front picture reads the card: the name should go to editFieldThree and the
        // id number to editFieldTwo.
        click(auth.getBinding().draweeFour);
        waitUntil("name read from the card", () -> "张三".equals(auth.getBinding().editFieldThree.getText().toString()));
        assertEquals("110101199001011234", auth.getBinding().editFieldTwo.getText().toString());

        // The agreement checkbox is checked first: submitting without it only toasts the
        // agreement's name.
        click(auth.getBinding().submitButton);
        assertEquals("请阅读并勾选" + app.getString(R.string.ac_splash_agreement_1), ShadowToast.getTextOfLatestToast());
        auth.getBinding().checkBoxOne.setChecked(true);
        click(auth.getBinding().submitButton);
        // the back of the card is still missing: nothing is sent
        assertEquals("请上传身份证国徽面照片", ShadowToast.getTextOfLatestToast());
        // With the back missing, nothing must reach the personal verification path.
        assertNull(server.get("api/v2/general/expert-personal"));
    }

    @Test
    public void aCouponShowsItsDetailWithTheCoursesItAppliesTo() throws Exception {
        CouponActivity coupons = toolFromStart(3);
        CouponFt list = (CouponFt) first(coupons, CouponFt.class);
        RecyclerView rows = list.getBinding().recyclerView;
        waitUntil("coupons", () -> count(rows) == 2);
        settle();

        // Each coupon row opens its detail through its own detail button, not a tap on the whole
        // row.
        click(itemView(rows, 0).findViewById(R.id.btn_go_detail));
        Intent intent = nextStarted(coupons);
        assertEquals(CouponDetailActivity.class.getName(), className(intent));
        CouponDetailActivity detail = open(intent);
        // 1000 fen off orders of at least 9900 fen
        assertEquals("10", detail.getBinding().tvCoupon.getText().toString());
        assertTrue(detail.getBinding().tvBaseline.getText().toString().contains("99"));
        // The detail's course list is in a CourseFt; two courses are expected for this coupon.
        CourseFt courses = (CourseFt) first(detail, CourseFt.class);
        waitUntil("courses of the coupon", () -> count(courses.getBinding().recyclerView) == 2);

        // a coupon that names no product has no detail to show
        pause();
        click(itemView(rows, 1).findViewById(R.id.btn_go_detail));
        // The second coupon names no product: its detail is expected to finish at once and toast
        // the no-data string.
        CouponDetailActivity none = open(nextStarted(coupons));
        assertTrue(none.isFinishing());
        assertEquals(app.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCouponChosenForAnOrderLowersWhatIsPaid() throws Exception {
        logIn();
        // as the course page starts the order for its course
        CourseOrderActivity order = open(new Intent(app, CourseOrderActivity.class).putExtra("intent_data", "c2"));
        waitUntil("order", () -> "T20240601088".contentEquals(order.getBinding().tvTrackNumber.getText()));
        // The coupon label only gets text once a usable coupon is found for the order.
        waitUntil("one usable coupon", () -> order.getBinding().tvCoupon.getText().length() > 0);

        pause();
        click(order.getBinding().layoutCoupon);
        ChooseCouponActivity choose = open(nextStarted(order));
        CouponFt list = (CouponFt) first(choose, CouponFt.class);
        RecyclerView rows = list.getBinding().recyclerView;
        // the usable coupon, a title, then the one that this order cannot use
        waitUntil("coupons of the order", () -> count(rows) == 3);
        settle();

        // the one it cannot use is not taken
        click(itemView(rows, 2));
        assertFalse(choose.isFinishing());
        click(itemView(rows, 0));
        waitUntil("chosen", choose::isFinishing);
        // The server keeps the coupon calls under a data array; the last entry is the choice just
        // made.
        JsonArray recorded = server.get("api/general/coupons").getAsJsonObject().getAsJsonArray("data");
        JsonObject chosen = recorded.get(recorded.size() - 1).getAsJsonObject();
        assertEquals("1", chosen.get("coupon_id").getAsString());
        assertEquals("T20240601088", chosen.get("track_number").getAsString());
        // The order is expected to show 89.00 to pay and -¥10 on the coupon line.
        waitUntil("discount shown", () -> "89.00".contentEquals(order.getBinding().tvPayAmount.getText()));
        assertEquals("-¥10", order.getBinding().tvCoupon.getText().toString());
    }

    @Test
    public void anAdviserWithNoApplicationChoosesCompanyAuth() throws Exception {
        // Status 1 with no type and no id leaves the plain AuthActivity, where the adviser picks
        // the kind of verification.
        server.put("api/v2/general/expert-infos", "{\"message\":\"\",\"status\":1}");
        AuthActivity choose = authFromStart();
        // findText finds the label and clickable climbs to the view that takes the tap.
        click(clickable(findText(choose.getWindow().getDecorView(), "机构认证")));
        assertEquals(CompanyAuthActivity.class.getName(), className(nextStarted(choose)));
    }

    @Test
    public void aRefusedCompanyAuthIsSentAgainWithTheCardReadAndTheLicence() throws Exception {
        // the last submission was refused; its company and category come back in the form
        server.put("api/v2/general/expert-infos", "{\"message\":\"\",\"id\":\"a2\",\"user_id\":\"10001\",\"status\":2,"
                + "\"reason\":\"营业执照不清晰\",\"type\":2,\"category\":11,\"company_name\":\"示例资产管理有限公司\","
                + "\"credit_id\":\"91110000MA01234567\"}");
        // Status 2 with type 2 is a refused company application, so authFromStart is expected to
        // land on CompanyAuthActivity, which the next line checks.
        CompanyAuthActivity auth = authFromStart();
        assertEquals(CompanyAuthActivity.class, auth.getClass());
        // Category 11 from the answer is expected to show as its label; the same 11 is checked in
        // the sent form below.
        waitUntil("form", () -> "证券投资顾问".contentEquals(auth.getBinding().label20.getText()));
        assertEquals("营业执照不清晰", auth.getBinding().label5.getText().toString());
        assertEquals("示例资产管理有限公司", auth.getBinding().companyNameEdit.getText().toString());

        // the OCR stand-in reads both sides of the manager's ID card
        OcrSDKKit.getInstance().supplyCard(OcrType.IDCardOCR_FRONT,
                "{\"Name\":\"张三\",\"IdNum\":\"110101199001011234\"}", png());
        // Both sides are supplied before any tap; the two picture taps below read them.
        OcrSDKKit.getInstance().supplyCard(OcrType.IDCardOCR_BACK,
                "{\"Authority\":\"北京市公安局\",\"ValidDate\":\"2015.01.01-2035.01.01\"}", png());
        // Tapping sealImage is what fills contactEdit with the name read from the card.
        click(auth.getBinding().sealImage);
        waitUntil("name read from the card", () -> "张三".contentEquals(auth.getBinding().contactEdit.getText()));
        pause();
        click(auth.getBinding().frontImage);
        settle();

        // without the business licence nothing is sent
        auth.getBinding().agreeCheckBox.setChecked(true);
        click(auth.getBinding().button);
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        // The missing licence is reported by toast and nothing reaches the company path.
        assertNull(server.get("api/general/adviser/expert-companys"));

        // Storage permissions are granted so that tapping backImage starts the picture picker;
        // nextStarted then takes that start.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        click(auth.getBinding().backImage);
        nextStarted(auth);
        java.io.File licence = new java.io.File(app.getCacheDir(), "licence.png");
        try (FileOutputStream out = new FileOutputStream(licence)) {
            out.write(png());
        }
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(licence.getAbsolutePath());
        media.setRealPath(licence.getAbsolutePath());
        media.setMimeType("image/png");
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        picked.add(media);
        // The pick is delivered by calling the selector's result listener directly with one
        // LocalMedia pointing at the written file.
        com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        settle();

        // the pictures go to storage, then the form is sent with their addresses
        pause();
        click(auth.getBinding().button);
        waitUntil("submitted", () -> server.get("api/general/adviser/expert-companys") != null);
        JsonObject sent = server.get("api/general/adviser/expert-companys").getAsJsonObject();
        assertEquals("示例资产管理有限公司", sent.get("company_name").getAsString());
        assertEquals("张三", sent.get("admin_name").getAsString());
        assertEquals("110101199001011234", sent.get("admin_id").getAsString());
        assertEquals(11, sent.get("category").getAsInt());
        assertFalse(sent.get("admin_id_a").getAsString().isEmpty());
        assertFalse(sent.get("admin_id_b").getAsString().isEmpty());
        // The licence goes in company_prove as an entry named "license" with a non-empty url.
        JsonObject proof = sent.getAsJsonArray("company_prove").get(0).getAsJsonObject();
        assertEquals("license", proof.get("name").getAsString());
        assertFalse(proof.get("url").getAsString().isEmpty());
        // After submitting, the result screen is expected to start.
        assertEquals(AuthResultActivity.class.getName(), className(nextStarted(auth)));
    }

    @Test
    public void theWalletOfMineShowsWhatAPaidChargeAdds() throws Exception {
        MineActivity mine = mineFromStart();
        // the first of the user's tools is the wallet
        tapTool(mine, 0);
        Intent wallet = nextStarted(mine);
        assertEquals(BalanceActivity.class.getName(), className(wallet));
        BalanceActivity balance = open(wallet);
        waitUntil("balance", () -> "123.4".contentEquals(balance.getBinding().balanceText.getText()));

        // charging 6 yuan makes an order that is paid by WeChat
        click(balance.getBinding().chargeButton);
        OxHornChargeActivity charge = open(nextStarted(balance));
        // The charge screen's confirm button opens an order screen for the charge.
        click(charge.getBinding().includedBinding.confirmButton);
        CourseOrderActivity order = open(nextStarted(charge));
        waitUntil("order", () -> "T20240601088".contentEquals(order.getBinding().tvTrackNumber.getText()));
        click(order.getBinding().tvWechatPay);
        pause();
        click(order.getBinding().btnConfirm);
        // WeChat's pay screen is asked for (not installed here)
        waitUntil("WeChat asked", () -> app.getString(R.string.wechat_not_installed).equals(ShadowToast.getTextOfLatestToast()));

        // WeChat answers paid (the test's own call, as WeChat's pay screen would) and the server
        // has the order paid and the horns added
        server.put("POST api/general/orders/status", "{\"message\":\"\",\"status\":1}");
        server.put("api/general/oxhorn-wallets", "{\"message\":\"\",\"amount\":1834}");
        // The pay result event names CourseOrderActivity as its target, the screen that started
        // the payment.
        LiveEventBus.get("pay_result", PayResultEvent.class)
                .post(new PayResultEvent(1, "on_pay_success", CourseOrderActivity.class.getName()));
        waitUntil("new balance", () -> "183.4".contentEquals(balance.getBinding().balanceText.getText()));
        // After the paid result the charge screen is expected to have finished.
        assertTrue(charge.isFinishing());
    }

    /**
     * From the start, an adviser not yet verified (type 0) taps "mine"'s auth entry, which reads
     * his last application and opens its form again.
     */
    private <T extends android.app.Activity> T authFromStart() throws Exception {
        // Type 0 is set on the seeded user before mine opens, so mine shows the auth entry for
        // this case.
        JsonObject user = server.get("api/general/users").getAsJsonObject();
        user.addProperty("type", 0);
        server.put("api/general/users", user.toString());
        MineActivity mine = mineFromStart();
        click(mine.getBinding().viewAuth);
        return follow(mine);
    }

    /** From the start, "mine"'s edit icon opens my info. */
    private MyInfoActivity myInfoFromStart() throws Exception {
        // Reaches my info through mine's edit icon.
        MineActivity mine = mineFromStart();
        click(mine.getBinding().ivEditUserInfo);
        return follow(mine);
    }

    /**
     * From the start, "mine"'s tool at the position: the wallet, orders, my fund, coupons, follows.
     */
    private <T extends android.app.Activity> T toolFromStart(int position) throws Exception {
        // Positions follow the grid order in the Javadoc; follow opens whatever the tap started.
        MineActivity mine = mineFromStart();
        tapTool(mine, position);
        return follow(mine);
    }

    /**
     * Taps "mine"'s tool at the position as soon as its row is laid out (the window's own layout
     * pass, run while a click waits, leaves the grid without bound rows).
     */
    private static void tapTool(MineActivity mine, int position) throws Exception {
        pause();
        // performClick returns true only when a click listener ran, so a row without a handler
        // fails here.
        assertTrue(itemView(mine.getBinding().recyclerView, position).performClick());
        settle();
    }

    private static byte[] png() {
        Bitmap card = Bitmap.createBitmap(8, 5, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        card.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * -1 stands for "no adapter yet", so waits for a size keep polling; an empty list gives 0.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * settle first so fragments added during start are attached; it fails with an AssertionError
     * when none is of the type.
     */
    private static Fragment first(androidx.fragment.app.FragmentActivity activity, Class<?> type) {
        settle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
