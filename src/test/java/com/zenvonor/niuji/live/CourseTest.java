package com.zenvonor.niuji.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.ui.course.activity.CourseActivity;
import com.zenvonor.niuji.ui.course.fragment.CourseFt;
import com.zenvonor.niuji.ui.course.activity.CourseVipActivity;
import com.zenvonor.niuji.ui.tools.activity.ToolsActivity;
import com.zenvonor.niuji.ui.tools.activity.CourseDetailActivity;
import com.zenvonor.niuji.ui.tools.activity.CourseOrderActivity;
import com.zenvonor.niuji.ui.tools.activity.PayResultActivity;
import com.zenvonor.niuji.bean.response.PayResultResp;
import com.zenvonor.niuji.ui.live.activity.LessonDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The courses job: the course page (tabs from the course configs, each a CourseFt list), its items
 * opening the lesson detail (open classes) or the course detail (recorded courses), and the VIP
 * page with its footer's buy (unpaid).
 */
@RunWith(RobolectricTestRunner.class)
public class CourseTest extends LiveTestBase {

    /**
     * The tools page's course tool (the mine page's tools entry opens the tools page) opens the
     * course page: the tabs and the first tab's list; an open class opens the lesson detail, a
     * recorded course the course detail.
     */
    @Test
    public void courseListOpensLessonAndCourseDetail() throws Exception {
        logIn();
        ToolsActivity tools = open(new Intent(app, ToolsActivity.class));
        RecyclerView toolList = tools.findViewById(com.zenvonor.niuji.R.id.rv_tools);
        waitUntil("tools", () -> toolList.getAdapter() != null && toolList.getAdapter().getItemCount() > 0);
        TextView tool = findText(itemView(toolList, 0), "课程");
        assertNotNull("no course tool in\n" + dump(toolList, ""), tool);
        click(clickable(tool));
        CourseActivity page = follow(tools);
        waitUntil("course tabs", () -> page.getBinding().tabLayout.getTabCount() == 2);
        assertEquals("全部课程", page.getBinding().tabLayout.getTitleView(0).getText().toString());

        CourseFt list = fragment(page, CourseFt.class);
        RecyclerView rv = list.getBinding().recyclerView;
        waitUntil("course list", () -> dataCount(rv) >= 2);

        click(itemView(rv, 0));
        Intent lesson = nextStarted(page);
        assertEquals(LessonDetailActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("301", lesson.getStringExtra("intent_data"));

        click(itemView(rv, 1));
        Intent detail = nextStarted(page);
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        CourseListResp.CourseBean course = (CourseListResp.CourseBean) detail.getSerializableExtra("intent_data");
        assertEquals("302", course.courseId);
        assertEquals(199, course.coursePrice, 0.001);
        // the detail reads the course and offers buying it (not bought yet)
        CourseDetailActivity shown = open(detail);
        waitUntil("course detail", () -> "立即购买".contentEquals(shown.getBinding().buyButton.getText()));
        assertTrue(shown.getBinding().buyButton.isEnabled());
    }

    /**
     * The lesson detail's VIP banner opens the studio's VIP page: the cards on sale are listed (a
     * monthly card first in the answer turns the order round) and the first is chosen; the footer's
     * buy button orders it, and Alipay answers unpaid, so the result page shows a failed payment.
     */
    @Test
    public void vipPageBuysCardUnpaid() throws Exception {
        logIn();
        Intent lessonIntent = new Intent(app, LessonDetailActivity.class);
        lessonIntent.putExtra("intent_data", "301");
        LessonDetailActivity lesson = open(lessonIntent);
        waitUntil("lesson loaded", () -> lesson.getBinding().bottomGroup.getVisibility() == View.VISIBLE);
        // no card is held, so the banner offers buying one
        assertEquals(View.VISIBLE, lesson.getBinding().vipGroup.getVisibility());
        click(lesson.getBinding().buyVipButton);
        Intent vipIntent = nextStarted(lesson);
        assertEquals(CourseVipActivity.class.getName(), vipIntent.getComponent().getClassName());
        assertEquals("20001", vipIntent.getStringExtra("studio_user_id"));

        CourseVipActivity vip = open(vipIntent);
        assertTrue(hasText(vip.getBinding().topBar, "价值投资工作室"));
        RecyclerView cards = vip.getBinding().rvCommon;
        // the two cards on sale (the third is off sale), then the footer
        waitUntil("cards", () -> dataCount(cards) == 2);
        View footer = itemView(cards, 2);
        View buy = footer.findViewById(com.zenvonor.niuji.R.id.btn_buy);
        assertEquals(true, buy.isEnabled());

        click(buy);
        Intent orderIntent = nextStarted(vip);
        assertEquals(CourseOrderActivity.class.getName(), orderIntent.getComponent().getClassName());
        assertEquals("12", orderIntent.getStringExtra("intent_data"));
        assertEquals(CourseOrderActivity.ORDER_TYPE_SIXTH, orderIntent.getIntExtra("order_type", -1));

        CourseOrderActivity order = open(orderIntent);
        waitUntil("order created", () -> recorded("api/general/orders") != null);
        assertEquals("6", recorded("api/general/orders").get("type").getAsString());
        click(order.getBinding().tvAlipay);
        click(order.getBinding().btnConfirm);
        Intent result = nextStarted(order);
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(2, ((PayResultResp) result.getSerializableExtra("intent_data")).status);
        assertEquals("1", recorded("api/general/orders/payment-method").get("payment_method").getAsString());
    }
}
