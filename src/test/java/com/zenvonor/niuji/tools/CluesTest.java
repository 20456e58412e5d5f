/*
 * Drives the clue screens under Robolectric. Each test opens the clues activity from the tools
 * list, reads a tab's fragment through fragment(), and follows where a row click leads. On tab 0,
 * the first clue belongs to a visitor who is not yet a customer and the second to a customer,
 * while tab 1 lists shares. The visitor path continues through the viewer analysis into the
 * add-customer form, and waitForCustomers watches the customers list grow. The share path shares
 * again and checks the clue-share records.
 */
package com.zenvonor.niuji.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.CluesResp;
import com.zenvonor.niuji.databinding.FtCustomerCluesBinding;
import com.zenvonor.niuji.ui.tools.activity.AddCustomerActivity;
import com.zenvonor.niuji.ui.tools.activity.CustomerAnalyseActivity;
import com.zenvonor.niuji.ui.tools.activity.CustomerCluesActivity;
import com.zenvonor.niuji.ui.tools.activity.ShareAnalyseActivity;
import com.zenvonor.niuji.ui.tools.activity.ToolsActivity;
import com.zenvonor.niuji.ui.tools.activity.ViewerAnalyseActivity;
import com.zenvonor.niuji.ui.tools.fragment.CustomerCluesFt;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Clues: who read what the adviser shared. A visitor's clue opens the viewer analysis, which adds
 * the visitor as a customer; a share opens the share analysis, which shares it again.
 */
@RunWith(RobolectricTestRunner.class)
public class CluesTest extends ToolsTestBase {

    @Test
    public void cluesSortAndAVisitorBecomesACustomer() throws Exception {
        CustomerCluesActivity clues = openClues();
        FtCustomerCluesBinding tab = fragment(clues, 0).getBinding();
        waitUntil("clues", () -> rows(tab.recyclerView) == 2);

        // sort by interactions: the choice names the sort button and the list loads again
        server.put("api/general/clues", "{\"data\":[]}");
        click(tab.sortText);
        Dialog picker = latestDialog();
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(2);
        click(picker.findViewById(R.id.tv_confirm));
        assertEquals("按互动次数", tab.sortText.getText().toString());
        waitUntil("reloaded", () -> rows(tab.recyclerView) == 0);
        // Restoring the default responses lets the manual refresh bring back the two clues that
        // the rest of the test clicks.
        resetBackend();
        pause();
        tab.refreshLayout.autoRefresh();
        waitUntil("clues again", () -> rows(tab.recyclerView) == 2);

        // a visitor who is not a customer yet opens the viewer analysis with the clue
        click(rowAt(tab.recyclerView, 0));
        Intent intent = nextStarted(clues);
        assertStarted(ViewerAnalyseActivity.class, intent);
        // The clicked clue's bean travels as the serializable intent_data, and the first clue has
        // id 501.
        assertEquals(501, ((CluesResp.DataBean) intent.getSerializableExtra("intent_data")).id);
        ViewerAnalyseActivity viewer = open(intent);
        RecyclerView followUps = viewer.findViewById(R.id.recycler_view);
        waitUntil("the visitor's reading", () -> count(followUps) > 0);

        // "add as customer" opens the form for this visitor; saving opens the new customer
        pause();
        // findText locates the add-customer control by its label inside the viewer's layout.
        click(findText(viewer.getBinding().getRoot(), "添加客户"));
        AddCustomerActivity add = follow(viewer);
        // The form receives the visitor's user id 30001 as customer_user_id and posts it back as
        // customer_id.
        assertEquals("30001", add.getIntent().getStringExtra("customer_user_id"));
        ViewGroup basic = add.getBinding().llBasic;
        // The basic section builds three field rows. Row 0 is the name text field, and row 2 is a
        // choice row whose picker is confirmed with its default value.
        waitUntil("form", () -> basic.getChildCount() == 3);
        ((EditText) basic.getChildAt(0).findViewById(R.id.edt_value)).setText("访客甲");
        click(basic.getChildAt(2).findViewById(R.id.tv_choose));
        click(latestDialog().findViewById(R.id.tv_confirm));
        pause();
        click(add.findViewById(R.id.tv_top_bar_right));
        JsonArray customers = waitForCustomers();
        // The new customer is the last record once the list reaches 21.
        JsonObject sent = customers.get(customers.size() - 1).getAsJsonObject();
        assertEquals("30001", sent.get("customer_id").getAsString());
        assertEquals("访客甲", sent.get("客户姓名").getAsString());
        Intent analyse = nextStarted(add);
        assertStarted(CustomerAnalyseActivity.class, analyse);
        // the viewer analysis closes once the visitor is a customer
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void aCustomersClueOpensTheCustomer() throws Exception {
        CustomerCluesActivity clues = openClues();
        FtCustomerCluesBinding tab = fragment(clues, 0).getBinding();
        waitUntil("clues", () -> rows(tab.recyclerView) == 2);
        // Row 1's visitor is already a customer, so the click skips the viewer analysis.
        click(rowAt(tab.recyclerView, 1));
        Intent intent = nextStarted(clues);
        assertStarted(CustomerAnalyseActivity.class, intent);
    }

    @Test
    public void aShareOpensItsViewersAndIsSharedAgain() throws Exception {
        CustomerCluesActivity clues = openClues();
        // Tab 1 is the shares list. settle lets the pager attach that fragment before its binding
        // is read.
        clues.getBinding().viewPagerClues.setCurrentItem(1);
        settle();
        FtCustomerCluesBinding tab = fragment(clues, 1).getBinding();
        // the shares list is sorted by views, and has no customer-only switch
        assertEquals("按查看数", tab.filterText.getText().toString());
        waitUntil("shares", () -> rows(tab.recyclerView) == 1);
        click(rowAt(tab.recyclerView, 0));

        ShareAnalyseActivity share = follow(clues);
        assertEquals("基金定投指南", share.getBinding().tvTitle.getText().toString());
        // The header shows the share's title and the count 12 from the share data.
        assertEquals("12", share.getBinding().tvCustomerNum.getText().toString());
        waitUntil("viewers", () -> rows(share.getBinding().rvShareAnalyse) == 1);

        // share it again to a WeChat chat: the share is recorded
        click(share.getBinding().ivShareBackground);
        RecyclerView targets = waitDialog(R.id.rv_share).findViewById(R.id.rv_share);
        // Choosing target row 0 records a share, growing the list from one record to two.
        click(rowAt(targets, 0));
        waitUntil("share record", () -> server.get("api/general/clues/shares").getAsJsonObject()
                .getAsJsonArray("data").size() == 2);
        JsonObject record = server.get("api/general/clues/shares").getAsJsonObject().getAsJsonArray("data")
                .get(1).getAsJsonObject();
        assertEquals("a1", record.get("content_id").getAsString());
        assertEquals("article", record.get("type").getAsString());
    }

    private CustomerCluesActivity openClues() throws Exception {
        ToolsActivity tools = open(new Intent(app, ToolsActivity.class));
        RecyclerView toolList = tools.findViewById(R.id.rv_tools);
        waitUntil("tools", () -> count(toolList) > 0);
        clickInList(toolList, "客户线索");
        CustomerCluesActivity clues = follow(tools);
        pause();
        return clues;
    }

    /**
     * Index 0 is the visitor clues fragment and index 1 is the shares fragment.
     */
    private static CustomerCluesFt fragment(CustomerCluesActivity clues, int index) {
        return (CustomerCluesFt) ((BasePagerAdapter) clues.getBinding().viewPagerClues.getAdapter()).getItem(index);
    }

    /**
     * The default customers list holds 20 records, so 21 means the posted customer was added.
     */
    private JsonArray waitForCustomers() throws InterruptedException {
        waitUntil("posted customer", () -> server.get("api/business/customers").getAsJsonObject()
                .getAsJsonArray("data").size() == 21);
        return server.get("api/business/customers").getAsJsonObject().getAsJsonArray("data");
    }
}
