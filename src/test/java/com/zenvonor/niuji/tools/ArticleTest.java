/*
 * Drives the transmission helper screens under Robolectric against the server object from
 * ToolsTestBase, and every test reaches the helper through openHelper from the tools list. The
 * paste test seeds the article-data response with html that names two images, then checks the
 * image upload body and the intent that starts the editor. The history tests switch the helper's
 * pager to tab 1 and click its first row. openHistoryArticle changes the started intent's class so
 * either editor receives the same extras. Share checks read the clue-share records through
 * shares(), wait for two records and inspect the second.
 */
package com.zenvonor.niuji.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.tools.activity.AddProductActivity;
import com.zenvonor.niuji.ui.tools.activity.ArticleEditActivity;
import com.zenvonor.niuji.ui.tools.activity.ToolsActivity;
import com.zenvonor.niuji.ui.tools.activity.TransmissionHelperActivity;
import com.zenvonor.niuji.ui.tools.activity.X5ArticleEditActivity;
import com.zenvonor.niuji.ui.tools.fragment.AddProductFt;
import com.zenvonor.niuji.ui.tools.fragment.TransmissionHistoryFt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Transmission helper and articles: a pasted article link has its images copied into storage
 * and opens the editor; a forwarded article is shared again and gets products added.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest extends ToolsTestBase {

    @Test
    public void aPastedArticleHasItsImagesUploadedAndOpensTheEditor() throws Exception {
        // the article's html names two images, which the stand-in serves
        String base = server.url();
        // The html gives the image addresses in two forms: a data-src attribute carrying a query
        // string, and a CSS background url wrapped in &quot; entities. The later assertion of
        // exactly two images needs both forms picked up. The response's img field is empty.
        server.put("api/general/forward-articles/data", "{\"data\":{\"img\":\"\",\"html\":\"<p><img data-src=\\\""
                + base + "img/1.png?wx_fmt=png\\\"><section style=\\\"background: url(&quot;" + base
                + "img/2.png&quot;)\\\"></section></p>\"}}");
        // Each image path that the html names gets its own response, so both image fetches are
        // answered.
        server.put("img/1.png", "{\"image\":1}");
        server.put("img/2.png", "{\"image\":2}");
        TransmissionHelperActivity helper = openHelper();

        // no link pasted: refused
        click(helper.getBinding().editArticleView);
        // Clicking while the link field is still empty produces the refusal toast.
        assertEquals("请粘贴正确的文章链接", latestToast());

        helper.getBinding().edtArticle.setText("https://mp.weixin.qq.com/s/abc");
        pause();
        click(helper.getBinding().editArticleView);
        // The second click posts the upload request, and posted() yields its JSON body. The body
        // carries the pasted link as url and the image list as img.
        JsonObject sent = posted("api/general/forward-articles/add-img");
        assertTrue(sent.toString(), sent.has("url"));
        assertEquals("https://mp.weixin.qq.com/s/abc", sent.get("url").getAsString());
        JsonArray images = sent.getAsJsonArray("img");
        // There is one entry per image named in the html, the data-src one and the background-url
        // one.
        assertEquals(2, images.size());
        for (int i = 0; i < 2; i++) {
            JsonObject image = images.get(i).getAsJsonObject();
            assertTrue(sent.toString(), image.has("new_url"));
            String stored = image.get("new_url").getAsString();
            // the storage stand-in keeps the copy and answers its address
            assertTrue(stored, stored.startsWith("file:"));
        }

        // After the upload the helper starts the default editor. Its intent_data is a page address
        // built from the link's final segment abc, the app state and the token, and it ends with
        // an img_list parameter.
        Intent editor = nextStarted(helper);
        assertStarted(ArticleEditActivity.class, editor);
        String url = editor.getStringExtra("intent_data");
        assertTrue(url, url.startsWith("https://h5.app.example/pages/forward/forward?url=abc&state=app&token=token-10001"));
        assertTrue(url, url.endsWith("&img_list=img-list-1"));
    }

    @Test
    public void aForwardedArticleIsSharedAndGetsProducts() throws Exception {
        // Reaching the editor through the history tab makes the page load by the article id a1
        // rather than by a pasted link, with showcard=true appended.
        ArticleEditActivity article = openHistoryArticle(ArticleEditActivity.class);
        // first() finds the editor's WebView in the decor view tree, and the Robolectric shadow
        // reports the last URL that view was asked to load.
        WebView page = first(article.getWindow().getDecorView(), WebView.class);
        assertEquals("https://h5.app.example/pages/forward/forward?id=a1&state=app&token=token-10001&showcard=true",
                shadowOf(page).getLastLoadedUrl());

        // share to a WeChat chat: recorded as a clue share
        click(article.getBinding().hintText);
        // Row 0 of the dialog's target list is chosen here. The X5 test chooses row 1 and still
        // gets the same kind of record.
        click(rowAt(waitDialog(R.id.rv_share).findViewById(R.id.rv_share), 0));
        // The share list starts with one record, so a size of two means this share was recorded,
        // and index 1 holds it.
        waitUntil("share record", () -> shares().size() == 2);
        assertEquals("a1", shares().get(1).getAsJsonObject().get("content_id").getAsString());

        // add a second fund to the article's products
        pause();
        // Tapping the title text opens the product picker for this article.
        click(article.getBinding().titleText);
        AddProductActivity products = follow(article);
        // The save button counts selected products. A count of 1 before any tap means the
        // article's existing product is already selected.
        waitUntil("article", () -> "确定（1）".contentEquals(products.getBinding().btnSave.getText()));
        // Page 0 of the picker's pager is the fund list. getItem returns the fragment whose list
        // the test reads.
        AddProductFt funds = (AddProductFt) ((BasePagerAdapter) products.getBinding().viewPager.getAdapter()).getItem(0);
        RecyclerView fundList = funds.getBinding().recyclerView;
        waitUntil("funds", () -> rows(fundList) == 2);
        // Checking row 1, the fund not yet chosen, raises the count on the button to 2.
        click(rowAt(fundList, 1).findViewById(R.id.iv_check));
        assertEquals("确定（2）", products.getBinding().btnSave.getText().toString());
        pause();
        click(products.getBinding().btnSave);
        // Saving posts to the article's id path. extend lists both products with the added fund
        // 110011 second, and the title stays the article's own.
        JsonObject sent = posted("api/general/forward-articles/a1");
        JsonArray extend = sent.getAsJsonArray("extend");
        assertEquals(2, extend.size());
        assertEquals("110011", extend.get(1).getAsJsonObject().get("id").getAsString());
        assertEquals("基金定投指南", sent.get("title").getAsString());
    }

    @Test
    public void theX5EditorLoadsAndSharesTheArticle() throws Exception {
        // nothing in the app opens the X5 editor; it takes the history extras of the editor
        X5ArticleEditActivity article = openHistoryArticle(X5ArticleEditActivity.class);
        // The X5 editor shares from its own tvShare view instead of the hint text. The record
        // still names content a1 with type article.
        click(article.getBinding().tvShare);
        click(rowAt(waitDialog(R.id.rv_share).findViewById(R.id.rv_share), 1));
        waitUntil("share record", () -> shares().size() == 2);
        JsonObject record = shares().get(1).getAsJsonObject();
        assertEquals("a1", record.get("content_id").getAsString());
        assertEquals("article", record.get("type").getAsString());
    }

    @Test
    public void theHistoryLoadsItsNextPage() throws Exception {
        // a full page of forwarded articles (the stand-in answers every page with it)
        JsonArray page = new JsonArray();
        // The default data holds a single article, which is why openHistoryArticle waits for one
        // row. Copying it 20 times gives a full first page, and only a full page lets scrolling
        // ask for more.
        for (int i = 0; i < 20; i++) {
            page.add(server.get("api/general/forward-articles").getAsJsonObject().getAsJsonArray("data").get(0));
        }
        // Every page request gets these 20 rows, so a second page can only grow the count past 20.
        server.put("api/general/forward-articles", "{\"data\":" + page + "}");
        TransmissionHelperActivity helper = openHelper();
        // Tab 1 of the helper's pager is the history list. settle lets the switch finish before
        // the fragment's list is read.
        helper.getBinding().vpTransmissionHelper.setCurrentItem(1);
        settle();
        RecyclerView list = ((TransmissionHistoryFt) ((BasePagerAdapter) helper.getBinding()
                .vpTransmissionHelper.getAdapter()).getItem(1)).getBinding().recyclerView;
        waitUntil("first page", () -> rows(list) == 20);
        scrollToEnd(list);
        // Scrolling to the last row triggers the next-page request. Any count above 20 shows rows
        // were appended rather than replaced.
        waitUntil("next page", () -> rows(list) > 20);
    }

    /**
     * Reaches the helper by tapping its labelled entry once the tools list has items. It returns
     * only after the article field is shown.
     */
    private TransmissionHelperActivity openHelper() throws Exception {
        ToolsActivity tools = open(new Intent(app, ToolsActivity.class));
        RecyclerView toolList = tools.findViewById(R.id.rv_tools);
        waitUntil("tools", () -> count(toolList) > 0);
        clickInList(toolList, "转发助手");
        TransmissionHelperActivity helper = follow(tools);
        // the storage credentials are read first
        waitUntil("credentials", () -> helper.getBinding().edtArticle.isShown());
        pause();
        return helper;
    }

    /**
     * The helper's history tab -> the first forwarded article, opened in the given editor.
     */
    private <T extends Activity> T openHistoryArticle(Class<T> editor) throws Exception {
        TransmissionHelperActivity helper = openHelper();
        helper.getBinding().vpTransmissionHelper.setCurrentItem(1);
        settle();
        TransmissionHistoryFt history = (TransmissionHistoryFt) ((BasePagerAdapter) helper.getBinding()
                .vpTransmissionHelper.getAdapter()).getItem(1);
        RecyclerView list = history.getBinding().recyclerView;
        // The default history holds one forwarded article, so the wait expects exactly one row.
        waitUntil("forwarded articles", () -> rows(list) == 1);
        click(rowAt(list, 0));
        // A row click always starts the default editor. Swapping the class on the same intent
        // keeps its extras, so the X5 editor opens with identical data.
        Intent intent = nextStarted(helper);
        assertStarted(ArticleEditActivity.class, intent);
        intent.setClass(app, editor);
        T article = open(intent);
        pause();
        return article;
    }

    /**
     * Reads the clue-share records held by the server. Tests compare its size before and after a
     * share.
     */
    private JsonArray shares() {
        return server.get("api/general/clues/shares").getAsJsonObject().getAsJsonArray("data");
    }
}
