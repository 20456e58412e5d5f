/*
 * Robolectric tests of the merchant centre, both starting from openCentre, which returns once the
 * centre's list holds two retail products and its header shows the wallet figure. The first test
 * follows two header links, to the all-retail list and the order list, and checks each list's row
 * count. The second walks the commission editor from a picker dialog into a ratio dialog, then
 * checks which entries are refused and what is sent. These tests treat server.get on a path as
 * null until that request has been made, so each refusal also shows that nothing went out.
 */
package com.zenvonor.niuji.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.fund.AllRetailActivity;
import com.zenvonor.niuji.ui.fund.MerchantCenterActivity;
import com.zenvonor.niuji.ui.fund.MerchantPopularizeActivity;
import com.zenvonor.niuji.ui.fund.RetailDetailActivity;
import com.zenvonor.niuji.ui.fund.fragment.RetailFt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Merchant centre (opened by the tools page, tool 32, and the mine page): wallet, the products on
 * retail, all retail products, the order list and the commission settings.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantTest extends FundTestBase {

    private MerchantCenterActivity openCentre() throws Exception {
        // from the start: the own studio's menu, the mine page, its merchant centre entry
        MerchantCenterActivity centre = merchantCentreFromStart();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) centre.getBinding().recyclerView.getAdapter();
        waitUntil("products on retail", () -> adapter.getData().size() == 2);
        // Callers read views in the header as soon as this returns, so it waits for the header
        // text as well as the rows.
        waitUntil("wallet", () -> hasText(adapter.getHeaderLayout(), "1280.50"));
        return centre;
    }

    @Test
    public void centreShowsWalletAndLeadsToAllRetailAndOrders() throws Exception {
        MerchantCenterActivity centre = openCentre();
        View header = ((BaseQuickAdapter<?, ?>) centre.getBinding().recyclerView.getAdapter()).getHeaderLayout();
        // No wait is needed here because openCentre has already waited for the header to fill.
        assertTrue(hasText(header, "5230.12"));

        click(header.findViewById(R.id.tv_more));
        Intent next = nextStarted(centre);
        assertEquals(AllRetailActivity.class.getName(), next.getComponent().getClassName());
        AllRetailActivity all = open(next);
        RecyclerView allRows = all.getBinding().recyclerView;
        waitUntil("all retail products", () -> allRows.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) allRows.getAdapter()).getData().size() == 2);

        click(header.findViewById(R.id.tv_retail_detail));
        // The started intent is read from the centre again, so this checks what the second header
        // link starts, not anything started by the all-retail page.
        next = nextStarted(centre);
        assertEquals(RetailDetailActivity.class.getName(), next.getComponent().getClassName());
        RetailDetailActivity orders = open(next);
        RecyclerView orderRows = orders.getBinding().recyclerView;
        waitUntil("orders", () -> orderRows.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) orderRows.getAdapter()).getData().size() == 1);
    }

    @Test
    public void commissionIsCheckedAgainstTheLimitThenSent() throws Exception {
        MerchantCenterActivity centre = openCentre();
        View header = ((BaseQuickAdapter<?, ?>) centre.getBinding().recyclerView.getAdapter()).getHeaderLayout();
        click(header.findViewById(R.id.tv_set_commission));
        Intent next = nextStarted(centre);
        assertEquals(MerchantPopularizeActivity.class.getName(), next.getComponent().getClassName());

        MerchantPopularizeActivity popularize = open(next);
        RetailFt retail = null;
        // Only a resumed RetailFt is taken, so an instance that is added but not resumed is passed
        // over; if several are resumed, the last one found wins.
        for (Fragment f : popularize.getSupportFragmentManager().getFragments()) {
            if (f instanceof RetailFt && f.isResumed()) retail = (RetailFt) f;
        }
        assertNotNull(retail);
        RecyclerView rows = retail.getBinding().recyclerView;
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        waitUntil("distributed products", () -> adapter.getData().size() == 2);

        // the course (share limit 0.3 = 30%): edit -> adjust the ratio
        click(itemView(rows, adapter.getHeaderLayoutCount()).findViewById(R.id.btn_edit));
        // The edit button shows a picker first, and its option opens the ratio editor as a second
        // dialog.
        Dialog picker = ShadowDialog.getLatestDialog();
        click(picker.findViewById(R.id.tv_camera));
        // getLatestDialog keeps returning the picker until the new dialog exists, so the wait
        // compares against it rather than only checking for a showing dialog.
        waitUntil("ratio dialog", () -> ShadowDialog.getLatestDialog() != picker
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText percent = edit.findViewById(R.id.edt_percent);
        // The current ratio is shown as a percent, 20, while what is sent is a fraction.
        assertEquals("20", percent.getText().toString());

        // above the limit: refused, nothing sent
        percent.setText("50");
        click(edit.findViewById(R.id.btn_confirm));
        assertEquals("返佣比例不能超过30%", ShadowToast.getTextOfLatestToast());
        // A null here means the refused value never reached the server.
        assertNull(server.get("api/business/distributions/c1001"));
        // a lone decimal point is no number: refused, nothing sent
        percent.setText(".");
        click(edit.findViewById(R.id.btn_confirm));
        assertEquals("返佣比率必须大于0", ShadowToast.getTextOfLatestToast());
        assertNull(server.get("api/business/distributions/c1001"));

        // within the limit: sent as a fraction rounded to two places
        percent.setText("12.5");
        click(edit.findViewById(R.id.btn_confirm));
        // The valid entry is sent asynchronously, unlike the refusals, which are checked right
        // after the click.
        waitUntil("ratio sent", () -> server.get("api/business/distributions/c1001") != null);
        JsonObject sent = server.get("api/business/distributions/c1001").getAsJsonObject();
        assertEquals("1", sent.get("status").getAsString());
        // 12.5 / 100 = 0.125, which is sent as 0.13, so a tie rounds up at the second place rather
        // than to the even 0.12.
        assertEquals("0.13", sent.get("proportion").getAsString());
    }
}
