package com.zenvonor.niuji.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.main.activity.BalanceActivity;
import com.zenvonor.niuji.ui.main.activity.MainActivity;
import com.zenvonor.niuji.ui.main.fragment.MineFt;
import com.zenvonor.niuji.ui.mine.BoughtCourseActivity;
import com.zenvonor.niuji.ui.mine.CancelPrivacyActivity;
import com.zenvonor.niuji.ui.mine.CancellationActivity;
import com.zenvonor.niuji.ui.mine.CouponActivity;
import com.zenvonor.niuji.ui.mine.IntroductionActivity;
import com.zenvonor.niuji.ui.mine.PersonalAuthActivity;
import com.zenvonor.niuji.ui.mine.MyFollowActivity;
import com.zenvonor.niuji.ui.mine.MyInfoActivity;
import com.zenvonor.niuji.ui.mine.MyOrdersActivity;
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
    public void mineTabOpensSettingsAndMyInfo() throws Exception {
        logIn();
        MainActivity main = open(new Intent(app, MainActivity.class));
        click(main.findViewById(R.id.tv_bottom_bar_mine));
        MineFt mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFt) {
                mine = (MineFt) f;
            }
        }
        click(mine.getBinding().settingsIcon);
        assertEquals(SettingsActivity.class.getName(), className(nextStarted(main)));
        click(mine.getBinding().avatar);
        assertEquals(MyInfoActivity.class.getName(), className(nextStarted(main)));
    }

    @Test
    public void settingsShowCacheSizeAndClearIt() throws Exception {
        logIn();
        File cached = new File(app.getCacheDir(), "page-cache.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingsActivity settings = open(SettingsActivity.class);
        waitUntil("cache size", () -> settings.getBinding().tvCache.getText().toString().contains("K"));
        String before = settings.getBinding().tvCache.getText().toString();

        click(settings.getBinding().layoutClearCache);
        click(ShadowDialog.getLatestDialog(), R.id.tv_confirm);

        waitUntil("cache cleared", () -> !cached.exists());
        waitUntil("new size shown", () -> !before.equals(settings.getBinding().tvCache.getText().toString()));
    }

    @Test
    public void changingThePhoneChecksTheOldNumberThenSetsTheNewOne() throws Exception {
        logIn();
        MyInfoActivity info = open(MyInfoActivity.class);
        click(info.getBinding().tvEditMobile);
        Dialog oldStep = dialogWith(R.id.edt_code);
        ((EditText) oldStep.findViewById(R.id.edt_code)).setText("1111");
        click(oldStep, R.id.btn_confirm);
        waitUntil("old number checked", () -> server.get("api/general/users/validate-old-phone") != null);
        assertEquals("1111", posted("api/general/users/validate-old-phone", "verification_code"));

        // the dialog comes back for the new number
        waitUntil("new number step", () -> dialogWith(R.id.edt_mobile) != null && dialogWith(R.id.edt_mobile) != oldStep);
        Dialog newStep = dialogWith(R.id.edt_mobile);
        ((EditText) newStep.findViewById(R.id.edt_mobile)).setText("13900000000");
        ((EditText) newStep.findViewById(R.id.edt_code)).setText("2222");
        click(newStep, R.id.btn_confirm);

        waitUntil("new number saved", () -> "13900000000".equals(app.getUserInfo().phoneNumber));
        assertEquals("13900000000", posted("api/general/users/phone", "phone_number"));
        assertEquals("2222", posted("api/general/users/phone", "verification_code"));
    }

    @Test
    public void aShortNewNumberGetsNoCode() throws Exception {
        logIn();
        MyInfoActivity info = open(MyInfoActivity.class);
        click(info.getBinding().tvEditMobile);
        Dialog oldStep = dialogWith(R.id.edt_code);
        ((EditText) oldStep.findViewById(R.id.edt_code)).setText("1111");
        click(oldStep, R.id.btn_confirm);
        waitUntil("new number step", () -> dialogWith(R.id.edt_mobile) != null && dialogWith(R.id.edt_mobile) != oldStep);
        Dialog newStep = dialogWith(R.id.edt_mobile);
        ((EditText) newStep.findViewById(R.id.edt_mobile)).setText("1390000");

        click(newStep, R.id.tv_get_code);

        assertNull(server.get("api/general/users/new-phone"));
    }

    @Test
    public void followsListTheFollowedStudios() throws Exception {
        logIn();
        MyFollowActivity follows = open(MyFollowActivity.class);
        waitUntil("followed studios", () -> count(follows.getBinding().recyclerView) == 2);
    }

    @Test
    public void ordersListTheUsersOrders() throws Exception {
        logIn();
        MyOrdersActivity orders = open(MyOrdersActivity.class);
        MyOrdersFt list = (MyOrdersFt) first(orders, MyOrdersFt.class);
        waitUntil("orders", () -> count(list.getBinding().recyclerView) == 1);
    }

    @Test
    public void couponsListTheUsersCoupons() throws Exception {
        logIn();
        CouponActivity coupons = open(CouponActivity.class);
        CouponFt list = (CouponFt) first(coupons, CouponFt.class);
        waitUntil("coupons", () -> count(list.getBinding().recyclerView) == 2);
    }

    @Test
    public void boughtCoursesListTheUsersCourses() throws Exception {
        logIn();
        BoughtCourseActivity bought = open(BoughtCourseActivity.class);
        waitUntil("bought courses", () -> count(bought.getBinding().recyclerView) == 2);
    }

    @Test
    public void aSuggestionIsPostedAndAnEmptyOneIsNot() throws Exception {
        logIn();
        SuggestionActivity suggestion = open(SuggestionActivity.class);
        suggestion.getBinding().suggestionEdit.setText("   ");
        click(suggestion.getBinding().submitButton);
        assertNull(server.get("api/general/complaints"));

        suggestion.getBinding().suggestionEdit.setText("希望增加夜间模式");
        click(suggestion.getBinding().submitButton);
        waitUntil("posted", () -> server.get("api/general/complaints") != null);
        assertEquals("希望增加夜间模式", URLDecoder.decode(posted("api/general/complaints", "content"), "UTF-8"));
    }

    @Test
    public void cancellationAsksToCloseTheAccountOfThisNumber() throws Exception {
        logIn();
        CancellationActivity cancellation = open(CancellationActivity.class);
        pause();
        cancellation.getBinding().getPresenter().cancellation(cancellation.getBinding().getRoot());
        waitUntil("posted", () -> server.get("api/general/complaints") != null);
        assertEquals("该手机号申请注销：13800000000", posted("api/general/complaints", "content"));
    }

    @Test
    public void withdrawingPrivacyLogsOutAndForgetsTheAgreement() throws Exception {
        logIn();
        PreferencesUtil.putBoolean(app, "preference_agreement_confirmed", true);
        CancelPrivacyActivity cancel = open(CancelPrivacyActivity.class);
        click(cancel.getBinding().cancelButton);

        assertNull(app.getUserInfo());
        assertFalse(PreferencesUtil.getBoolean(app, "preference_agreement_confirmed"));
    }

    @Test
    public void balanceShowsTheWalletInYuan() throws Exception {
        logIn();
        BalanceActivity balance = open(BalanceActivity.class);
        // 1234 tenths
        waitUntil("balance", () -> "123.4".equals(balance.getBinding().balanceText.getText().toString()));
        assertNotEquals(android.view.View.GONE, balance.getBinding().chargeButton.getVisibility());
    }

    @Test
    public void anEditedIntroductionIsSaved() throws Exception {
        logIn();
        IntroductionActivity intro = open(IntroductionActivity.class);
        intro.getBinding().introEdit.setText("  专注指数基金定投  ");
        click(intro.getBinding().topBar.findViewById(R.id.tv_top_bar_right));

        waitUntil("saved", () -> "专注指数基金定投".equals(posted("api/general/users", "introduction")));
        waitUntil("closed after the success message", intro::isFinishing);
    }

    @Test
    public void personalAuthReadsTheIdCardAndRefusesAnIncompleteForm() throws Exception {
        logIn();
        PersonalAuthActivity auth = open(PersonalAuthActivity.class);
        waitUntil("form", () -> server.get("api/general/category") != null && auth.getBinding().submitButton.isShown());
        // the card that the OCR stand-in reads: its fields and its picture
        Bitmap card = Bitmap.createBitmap(8, 5, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        card.compress(Bitmap.CompressFormat.PNG, 100, png);
        OcrSDKKit.getInstance().supplyCard(OcrType.IDCardOCR_FRONT,
                "{\"Name\":\"张三\",\"IdNum\":\"110101199001011234\"}", png.toByteArray());

        click(auth.getBinding().draweeFour);
        waitUntil("name read from the card", () -> "张三".equals(auth.getBinding().editFieldThree.getText().toString()));
        assertEquals("110101199001011234", auth.getBinding().editFieldTwo.getText().toString());

        click(auth.getBinding().submitButton);
        assertEquals("请阅读并勾选" + app.getString(R.string.ac_splash_agreement_1), ShadowToast.getTextOfLatestToast());
        auth.getBinding().checkBoxOne.setChecked(true);
        click(auth.getBinding().submitButton);
        // the back of the card is still missing: nothing is sent
        assertEquals("请上传身份证国徽面照片", ShadowToast.getTextOfLatestToast());
        assertNull(server.get("api/v2/general/expert-personal"));
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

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
