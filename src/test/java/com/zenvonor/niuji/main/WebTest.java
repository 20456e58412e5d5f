package com.zenvonor.niuji.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;

import com.zenvonor.niuji.ui.login.LoginActivity;
import com.zenvonor.niuji.ui.main.activity.TradeActivity;
import com.zenvonor.niuji.ui.main.fragment.TradeFt;
import com.zenvonor.niuji.ui.web.WebActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

/**
 * Web pages: the service agreement link of the login screen opens the web screen on its address;
 * a tool page of the trade tab opens in the X5 web screen, is shared and saved as a long image.
 */
@RunWith(RobolectricTestRunner.class)
public class WebTest extends MainTestBase {

    @Test
    public void theServiceAgreementLinkOpensItsPage() throws Exception {
        LoginActivity login = loginFromStart();
        Spanned agreement = (Spanned) login.getBinding().agreementText.getText();
        ClickableSpan[] links = agreement.getSpans(0, agreement.length(), ClickableSpan.class);
        // the first link is the service agreement, as LinkMovementMethod calls it on a tap
        links[0].onClick(login.getBinding().agreementText);

        Intent intent = nextStarted(login);
        assertEquals(WebActivity.class.getName(), className(intent));
        WebActivity web = open(intent);
        assertEquals("服务协议", ((TextView) web.getBinding().topBar.findViewById(R.id.tv_top_bar_title)).getText().toString());
        WebView page = (WebView) web.getBinding().containerLayout.getChildAt(0);
        assertEquals("https://www.agreements.example/#/service", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    @Config(shadows = RenderedPage.class)
    public void aToolPageIsSharedToWeChatAndSavedAsALongImage() throws Exception {
        X5WebActivity web = openHotListTool();
        // the X5 web view wraps the system one, which loads the tool's address
        WebView page = first(web.getBinding().flayContainer, WebView.class);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://h5.app.example/"));

        // sharing to WeChat tells the backend which tool was shared
        shareBy(web, "微信");
        waitUntil("share reported", () -> server.get("api/general/clues/shares") != null);
        assertEquals("fund_tool", posted("api/general/clues/shares", "type"));
        assertEquals("实时热榜", posted("api/general/clues/shares", "content"));

        // the screenshot entry draws the page under the app's header with the share code and saves it
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        shareBy(web, "截图分享");
        waitUntil("saved", () -> !insertedImages().isEmpty());
        assertEquals("image/png", insertedImages().get(0).getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("图片已保存至Zephyrio"));
    }

    /**
     * From the start, "mine"'s trade entry shows the trade tabs, whose "add fund" opens the
     * real-time hot list tool, as a person taps it.
     */
    private X5WebActivity openHotListTool() throws Exception {
        TradeActivity trade = tradeFromStart();
        TradeFt tradeFt = null;
        for (Fragment fragment : trade.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TradeFt) {
                tradeFt = (TradeFt) fragment;
            }
        }
        assertNotNull(tradeFt);
        pause();
        tradeFt.getBinding().getPresenter().addFund(tradeFt.getBinding().getRoot());
        Intent intent = nextStarted(trade);
        assertEquals(X5WebActivity.class.getName(), className(intent));
        return open(intent);
    }

    private static void shareBy(X5WebActivity web, String entry) throws Exception {
        click(web.getBinding().shareButton);
        Dialog dialog = dialogWith(R.id.rv_share);
        assertNotNull("no share dialog", dialog);
        RecyclerView entries = dialog.findViewById(R.id.rv_share);
        settle();
        for (int i = 0; i < entries.getChildCount(); i++) {
            View item = entries.getChildAt(i);
            if (hasText(item, entry)) {
                click(item);
                return;
            }
        }
        throw new AssertionError("no share entry " + entry);
    }

    private List<ContentValues> insertedImages() {
        List<ContentValues> images = new java.util.ArrayList<>();
        for (ShadowContentResolver.InsertStatement insert : shadowOf(app.getContentResolver()).getInsertStatements()) {
            if (MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(insert.getUri())) {
                images.add(insert.getContentValues());
            }
        }
        return images;
    }

    /**
     * Robolectric's web view draws nothing: this one hands back a page of its own size, as a
     * rendering engine would for capturePicture.
     */
    @Implements(WebView.class)
    public static class RenderedPage extends ShadowWebView {
        @Implementation
        protected Picture capturePicture() {
            Picture picture = new Picture();
            Canvas canvas = picture.beginRecording(320, 960);
            canvas.drawColor(Color.LTGRAY);
            picture.endRecording();
            return picture;
        }
    }
}
