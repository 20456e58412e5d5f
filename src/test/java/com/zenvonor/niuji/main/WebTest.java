package com.zenvonor.niuji.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenvonor.niuji.R;

import com.zenvonor.niuji.ui.login.LoginActivity;
import com.zenvonor.niuji.ui.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Web pages: the service agreement link of the login screen opens the web screen on its address.
 */
@RunWith(RobolectricTestRunner.class)
public class WebTest extends MainTestBase {

    @Test
    public void theServiceAgreementLinkOpensItsPage() throws Exception {
        LoginActivity login = open(LoginActivity.class);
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
}
