/*
 * Checks the morning news entry of the tools page against the studio's news path on the local
 * server. The stored news is kept aside, replaced with an answer holding no news to see the
 * no-news toast, and put back before the second click, so both cases run on one tools page. The
 * news page's item link, copy and share actions are then checked through the started intent, the
 * system clipboard and the share records on the server.
 */
package com.zenvonor.niuji.tools;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.tools.activity.NewsActivity;
import com.zenvonor.niuji.ui.tools.activity.ToolsActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Morning news: the tools page opens today's news of the studio (or says there is none); its
 * items open their pages, its text is copied and it is shared.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest extends ToolsTestBase {

    @Test
    public void todaysNewsIsShownCopiedAndShared() throws Exception {
        ToolsActivity tools = open(new Intent(app, ToolsActivity.class));
        RecyclerView toolList = tools.findViewById(R.id.rv_tools);
        waitUntil("tools", () -> count(toolList) > 0);

        // no news today: the tools page says so and stays
        String path = "api/general/adviser/demo-studio/morning-news";
        // The stored answer is kept so it can be put back after the no-news case.
        JsonObject news = server.get(path).getAsJsonObject();
        // The replaced answer carries no news, so the click only shows a toast and starts nothing.
        server.put(path, "{\"message\":\"\"}");
        clickInList(toolList, "早报");
        waitToast("暂无早报");

        server.put(path, news.toString());
        pause();
        clickInList(toolList, "早报");
        NewsActivity page = follow(tools);
        RecyclerView items = page.getBinding().recyclerView;
        assertEquals(2, rows(items));

        // The detail link in row 1 opens the web page with that item's address.
        click(rowAt(items, 1).findViewById(R.id.tv_detail));
        Intent detail = nextStarted(page);
        assertStarted(X5WebActivity.class, detail);
        assertEquals("https://news.app.example/1", detail.getStringExtra("url"));

        View root = page.getBinding().getRoot();
        pause();
        click(findText(root, "复制"));
        // Copy puts the news text on the system clipboard as the first item of the primary clip.
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("今日市场要闻：沪指收涨0.8%", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        pause();
        click(findText(root, "分享"));
        // The share sheet is a dialog found by its list id; row 1 is the share target picked here.
        click(rowAt(waitDialog(R.id.rv_share).findViewById(R.id.rv_share), 1));
        // One share record already exists in the server's data, so a second one means this share
        // was recorded; it names the news id and the morning_paper type.
        waitUntil("share record", () -> shares().size() == 2);
        JsonObject record = shares().get(1).getAsJsonObject();
        assertEquals("n1", record.get("content_id").getAsString());
        assertEquals("morning_paper", record.get("type").getAsString());
    }

    private JsonArray shares() {
        return server.get("api/general/clues/shares").getAsJsonObject().getAsJsonArray("data");
    }
}
