package com.zenvonor.niuji.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.live.activity.OxHornChargeActivity;
import com.zenvonor.niuji.ui.main.activity.BalanceActivity;
import com.zenvonor.niuji.ui.tools.activity.CourseOrderActivity;
import com.zenvonor.niuji.widget.dialog.OxHornChargeDialogFt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ox-horn charge job: the balance page's charge button opens the charge page; a preset amount
 * goes to the order page as a charge order, and paying with WeChat stops because WeChat is not
 * installed (nothing is paid).
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeTest extends LiveTestBase {

    @Test
    public void presetChargeOrdersAndWechatPayStopsUnpaid() throws Exception {
        logIn();
        BalanceActivity balance = open(new Intent(app, BalanceActivity.class));
        waitUntil("balance", () -> balance.getBinding().chargeButton.getVisibility() == View.VISIBLE);
        click(balance.getBinding().chargeButton);
        OxHornChargeActivity charge = open(nextStarted(balance));
        // 6 yuan (60 horns) is chosen at first
        assertTrue(charge.getBinding().includedBinding.horn1Item.isSelected());
        assertEquals("立即充值6元", charge.getBinding().includedBinding.confirmButton.getText().toString());

        click(charge.getBinding().includedBinding.confirmButton);
        Intent orderIntent = nextStarted(charge);
        assertEquals(CourseOrderActivity.class.getName(), orderIntent.getComponent().getClassName());
        assertEquals(60, orderIntent.getIntExtra("data_num", 0));
        assertEquals(CourseOrderActivity.ORDER_TYPE_CHARGE, orderIntent.getIntExtra("order_type", -1));

        CourseOrderActivity order = open(orderIntent);
        waitUntil("order created", () -> recorded("api/general/orders") != null);
        JsonObject created = recorded("api/general/orders");
        assertEquals("60", created.get("product_id").getAsString());
        assertEquals("5", created.get("type").getAsString());

        click(order.getBinding().tvWechatPay);
        click(order.getBinding().btnConfirm);
        waitToast(app.getString(R.string.wechat_not_installed));
        assertEquals("2", recorded("api/general/orders/payment-method").get("payment_method").getAsString());
        // no pay result: the order page and the charge page stay, nothing is reported as paid
        assertFalse(order.isFinishing());
        assertFalse(charge.isFinishing());
        assertTrue(shadowOf(order).peekNextStartedActivity() == null);
    }

    /**
     * Choosing the own amount without entering a number is refused.
     */
    @Test
    public void ownAmountWithoutNumberIsRefused() throws Exception {
        logIn();
        OxHornChargeActivity charge = open(new Intent(app, OxHornChargeActivity.class));
        click(charge.getBinding().includedBinding.horn5Item);
        assertTrue(charge.getBinding().includedBinding.horn5Item.isSelected());
        assertFalse(charge.getBinding().includedBinding.horn1Item.isSelected());

        click(charge.getBinding().includedBinding.confirmButton);
        waitToast("请输入牛角数量");
        assertTrue(shadowOf(charge).peekNextStartedActivity() == null);
    }

    /**
     * The live room's charge dialog: after the 1 yuan option, the own amount can still be typed.
     */
    @Test
    public void liveChargeDialogTakesOwnAmountAfterPreset() throws Exception {
        logIn();
        BalanceActivity host = open(new Intent(app, BalanceActivity.class));
        OxHornChargeDialogFt dialog = OxHornChargeDialogFt.newInstance(null, 0);
        host.getSupportFragmentManager().beginTransaction().add(dialog, null).commitNow();
        click(dialog.getDialog().findViewById(R.id.view_bg_0));
        click(dialog.getDialog().findViewById(R.id.view_bg_5));
        assertTrue(dialog.getDialog().findViewById(R.id.view_bg_5).isSelected());
        assertTrue(dialog.getDialog().findViewById(R.id.edt_input).isEnabled());
    }
}
