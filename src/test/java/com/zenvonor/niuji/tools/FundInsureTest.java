/*
 * Opens the fund and insurance pages directly with plain intents and checks what their lists start
 * and what they post. The fund list loads in two stages: its tools first, then, after scrolling to
 * the end, a second row holding a nested course list. The insurance list is paged until a given
 * post appears, and its like button posts a praise whose stored body is then checked.
 */
package com.zenvonor.niuji.tools;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.ui.tools.activity.CourseDetailActivity;
import com.zenvonor.niuji.ui.tools.activity.FundActivity;
import com.zenvonor.niuji.ui.tools.activity.InsureActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The fund page (its tools, its courses) and the insurance page (its courses and discussion,
 * where a post is praised).
 */
@RunWith(RobolectricTestRunner.class)
public class FundInsureTest extends ToolsTestBase {

    @Test
    public void fundPageOpensAToolAndACourse() throws Exception {
        // the main page's fund entry starts it with a plain intent
        FundActivity fund = open(new Intent(app, FundActivity.class));
        RecyclerView list = fund.getBinding().recyclerView;
        waitUntil("tools", () -> rows(list) == 1);

        clickInList(list, "定投计算器");
        Intent tool = nextStarted(fund);
        assertStarted(X5WebActivity.class, tool);
        assertEquals("定投计算器", tool.getStringExtra("title"));
        // The web page gets the tool's title and a numeric tool type, 15 for this tool, in its
        // extras.
        assertEquals(15, tool.getIntExtra("fund_tool_type", 0));

        // the courses come as the next page
        scrollToEnd(list);
        waitUntil("courses", () -> rows(list) == 2);
        pause();
        // The courses live in a nested list inside row 1, which needs its own layout before its
        // items can be clicked.
        RecyclerView courses = rowAt(list, 1).findViewById(R.id.rv_main_child_hot);
        layout(courses);
        clickText(courses, "指数基金入门");
        Intent course = nextStarted(fund);
        assertStarted(CourseDetailActivity.class, course);
        assertEquals("c1", ((CourseListResp.CourseBean) course.getSerializableExtra("intent_data")).courseId);
    }

    @Test
    public void insurancePagePraisesAPost() throws Exception {
        InsureActivity insure = open(new Intent(app, InsureActivity.class));
        RecyclerView list = insure.getBinding().recyclerView;
        waitUntil("first page", () -> rows(list) >= 1);
        // At most three more pages are asked for; the loop stops as soon as the post is found.
        for (int page = 0; page < 3 && findText(list, "重疾险怎么选") == null; page++) {
            scrollToEnd(list);
            // Waiting for the layout pass to end lets the appended page bind before the next
            // search.
            waitUntil("next page", () -> !list.isComputingLayout());
        }
        // The post's row is looked up by its title, so its place in the paged list does not
        // matter.
        click(rowOf(list, "重疾险怎么选").findViewById(R.id.tv_community_like));
        JsonObject sent = posted("api/general/user/p2/community-praise");
        assertEquals("1", sent.get("status").getAsString());
        // the count goes up once the server took it
        waitUntil("praised", () -> findText(rowOf(list, "重疾险怎么选"), "3") != null);
    }
}
