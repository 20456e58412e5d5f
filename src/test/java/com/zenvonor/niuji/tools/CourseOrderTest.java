package com.zenvonor.niuji.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.bean.response.PayResultResp;
import com.zenvonor.niuji.broadcast.event.PayResultEvent;
import com.zenvonor.niuji.ui.tools.activity.CourseDetailActivity;
import com.zenvonor.niuji.ui.tools.activity.CourseOrderActivity;
import com.zenvonor.niuji.ui.tools.activity.PayResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * A course is bought: the detail page orders it, the order page needs a pay method and pays
 * through WeChat (which is not on the device, so nothing is paid); when WeChat reports back, the
 * order is still unpaid on the server, and the result page says so until the server has it paid.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseOrderTest extends ToolsTestBase {

    @Test
    public void aBoughtCourseStaysUnpaidUntilTheServerHasItPaid() throws Exception {
        // the fund page opens a course with the bean of its list
        CourseListResp.CourseBean course = new CourseListResp.CourseBean();
        course.id = "c1";
        course.courseId = "c1";
        course.courseName = "指数基金入门";
        course.coursePrice = 99;
        Intent intent = new Intent(app, CourseDetailActivity.class).putExtra("intent_data", course);
        CourseDetailActivity detail = open(intent);
        waitUntil("course", () -> "立即购买".contentEquals(detail.getBinding().buyButton.getText()));

        pause();
        click(detail.getBinding().buyButton);
        Intent orderIntent = nextStarted(detail);
        assertStarted(CourseOrderActivity.class, orderIntent);
        assertEquals("c1", orderIntent.getStringExtra("intent_data"));
        CourseOrderActivity order = open(orderIntent);
        JsonObject made = posted("api/general/orders");
        assertEquals("c1", made.get("product_id").getAsString());
        waitUntil("order", () -> "T20240506001".contentEquals(order.getBinding().tvTrackNumber.getText()));

        // no pay method chosen: refused
        pause();
        click(order.getBinding().btnConfirm);
        assertEquals("请选择支付方式", latestToast());

        click(order.getBinding().tvWechatPay);
        pause();
        click(order.getBinding().btnConfirm);
        JsonObject method = posted("api/general/orders/payment-method");
        assertEquals("2", method.get("payment_method").getAsString());
        // WeChat is not installed here, so nothing was paid and the order page stays
        waitToast(app.getString(com.zenvonor.niuji.R.string.wechat_not_installed));
        assertTrue(!order.isFinishing());

        // WeChat reports success (the test's own call); the server still has the order unpaid
        LiveEventBus.get("pay_result", PayResultEvent.class)
                .post(new PayResultEvent(1, "on_pay_success", CourseOrderActivity.class.getName()));
        shadowOfMainLooper().idleFor(Duration.ofSeconds(4));
        Intent resultIntent = nextStarted(order);
        assertStarted(PayResultActivity.class, resultIntent);
        assertEquals(0, ((PayResultResp) resultIntent.getSerializableExtra("intent_data")).status);
        PayResultActivity result = open(resultIntent);
        assertEquals("支付中", result.getBinding().resultText.getText().toString());

        // asked again after the server has it paid
        server.put("POST api/general/orders/status", "{\"status\":1}");
        pause();
        click(result.getBinding().nextButton);
        waitUntil("paid", () -> "支付成功".contentEquals(result.getBinding().resultText.getText()));
        assertEquals(View.VISIBLE, result.getBinding().orderNumText.getVisibility());
        assertEquals("订单编号：T20240506001", result.getBinding().orderNumText.getText().toString());
    }

    @Test
    public void theOrderStaysShownWhenThePageIsRecreated() throws Exception {
        ActivityController<CourseOrderActivity> controller = Robolectric.buildActivity(CourseOrderActivity.class,
                new Intent(app, CourseOrderActivity.class).putExtra("intent_data", "c1")).setup();
        try {
            waitUntil("order", () -> "T20240506001".contentEquals(controller.get().getBinding().tvTrackNumber.getText()));
            // turning the device recreates the page from its saved state
            controller.recreate();
            settle();
            assertEquals("T20240506001", controller.get().getBinding().tvTrackNumber.getText().toString());
            assertEquals("确认购买", controller.get().getBinding().btnConfirm.getText().toString());
        } finally {
            controller.pause().stop().destroy();
        }
    }

    private static org.robolectric.shadows.ShadowLooper shadowOfMainLooper() {
        return org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper());
    }
}
