/*
 * Drives the customer tools under Robolectric against the local server shared through
 * ToolsTestBase. openManage walks from the tools page into customer management and waits for the
 * first page, and openAnalyse goes one step further into the first customer's analysis. Each test
 * clicks real views, waits on asynchronous loads with waitUntil, and reads what the app posted
 * from the server's stored JSON. Server answers are replaced per path with server.put, so a
 * replacement must be in place before the click that reloads that path. Form rows are found by
 * their title text through row, and customer builds the minimal record JSON the list renders.
 */
package com.zenvonor.niuji.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.CustomerLabelBean;
import com.zenvonor.niuji.ui.tools.activity.AddCustomerActivity;
import com.zenvonor.niuji.ui.tools.activity.AddForwardActivity;
import com.zenvonor.niuji.ui.tools.activity.AddLabelActivity;
import com.zenvonor.niuji.ui.tools.activity.CustomerAnalyseActivity;
import com.zenvonor.niuji.ui.tools.activity.CustomerManageActivity;
import com.zenvonor.niuji.ui.tools.activity.ToolsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Customers: the tools page opens customer management; from there a customer is added, analysed
 * (follow-ups, detail), edited, labelled and followed up.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerTest extends ToolsTestBase {

    @Test
    public void manageListsFiltersAndPages() throws Exception {
        CustomerManageActivity manage = openManage();
        RecyclerView list = manage.getBinding().customerRecyclerView;
        // The number in the header is checked against the test data, not against the rows loaded
        // so far (a header plus 20).
        assertEquals("23", ((TextView) manage.findViewById(R.id.tv_customer_num)).getText().toString());

        // the list ends in the load-more row; reaching it loads page 2, which is appended
        list.scrollToPosition(count(list) - 1);
        layout(list);
        // 41 = header + 20 first-page customers + 20 appended; >= leaves room for a trailing
        // load-more row after the append.
        waitUntil("second page", () -> count(list) >= 41);

        // filter by a risk label: the picker's choice names the button and reloads from page 1,
        // which now holds the two customers of that label
        server.put("api/business/customers", "{\"data\":[" + customer(201, "客户A") + "," + customer(202, "客户B") + "]}");
        list.scrollToPosition(0);
        layout(list);
        click(manage.findViewById(R.id.btn_filter_tag));
        Dialog picker = latestDialog();
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(1);
        click(picker.findViewById(R.id.tv_confirm));
        assertEquals("谨慎型", ((TextView) manage.findViewById(R.id.btn_filter_tag)).getText().toString());
        // 3 = header + the two filtered customers; the exact == shows page 1 replaced the earlier
        // 41 rows instead of being appended to them.
        waitUntil("filtered list", () -> count(list) == 3);
    }

    @Test
    public void addCustomerRefusesMissingFieldsThenPostsTheForm() throws Exception {
        CustomerManageActivity manage = openManage();
        click(manage.getBinding().addButton);
        AddCustomerActivity add = follow(manage);
        ViewGroup basic = add.getBinding().llBasic;
        // The form is built from a field configuration the server returns, so the basic section
        // has its three rows only after that response arrives.
        waitUntil("form from the field config", () -> basic.getChildCount() == 3);

        // nothing filled in: the first required field is asked for
        click(add.findViewById(R.id.tv_top_bar_right));
        assertEquals("请填写客户姓名", latestToast());
        // a name typed and deleted again is still missing
        EditText name = row(basic, "客户姓名").findViewById(R.id.edt_value);
        // Typing and then clearing checks that the form reads the current text, not whether the
        // field was ever edited.
        name.setText("王");
        name.setText("");
        // pause lets queued work settle between the edit and the save click.
        pause();
        click(add.findViewById(R.id.tv_top_bar_right));
        assertEquals("请填写客户姓名", latestToast());

        name.setText("王五");
        pause();
        click(add.findViewById(R.id.tv_top_bar_right));
        // With a name present, the check moves on to the next required field, so fields are
        // validated in their order.
        assertEquals("请选择风险偏好", latestToast());

        // single choice from the picker
        click(row(basic, "风险偏好").findViewById(R.id.tv_choose));
        Dialog picker = latestDialog();
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(2);
        click(picker.findViewById(R.id.tv_confirm));
        assertEquals("积极型", ((TextView) row(basic, "风险偏好").findViewById(R.id.tv_choose)).getText().toString());

        // several choices from the check list
        pause();
        // The multi-choice field sits in the llAttend section, not in the basic one.
        click(row(add.getBinding().llAttend, "投资经验").findViewById(R.id.tv_choose));
        Dialog checks = latestDialog();
        RecyclerView options = checks.findViewById(R.id.rv_multi_check);
        // Rows 0 and 2 are ticked and row 1 is skipped, so the result lists only the ticked items,
        // in list order, joined by a full-width semicolon.
        click(rowAt(options, 0).findViewById(R.id.iv_check));
        click(rowAt(options, 2).findViewById(R.id.iv_check));
        click(checks.findViewById(R.id.tv_confirm));
        assertEquals("基金；保险", ((TextView) row(add.getBinding().llAttend, "投资经验").findViewById(R.id.tv_choose)).getText().toString());

        pause();
        click(add.findViewById(R.id.tv_top_bar_right));
        // 21 records are the 20 from the test data plus the new one, so the new record is read at
        // index 20.
        waitUntil("posted customer", () -> server.get("api/business/customers").getAsJsonObject()
                .getAsJsonArray("data").size() == 21);
        JsonObject sent = server.get("api/business/customers").getAsJsonObject().getAsJsonArray("data")
                .get(20).getAsJsonObject();
        assertEquals("王五", sent.get("客户姓名").getAsString());
        assertEquals("积极型", sent.get("风险偏好").getAsString());
        assertEquals("基金", sent.getAsJsonArray("投资经验").get(0).getAsString());
        assertEquals("保险", sent.getAsJsonArray("投资经验").get(1).getAsString());
        // The follow-up owner comes from the logged-in user's id, not from a form field.
        assertEquals(app.getNiujiUserId(), sent.get("跟进人").getAsString());
        waitToast("添加成功");
        // A successful add closes the form.
        assertTrue(add.isFinishing());
    }

    @Test
    public void labelsThatCannotBeReadOfferARetryAndNoSave() throws Exception {
        CustomerAnalyseActivity analyse = openAnalyse();
        // the tags can't be read: the error envelope reaches the page, which offers a retry and
        // keeps its save button hidden
        resetBackendWithout("api/general/customers/all-tag");
        click(analyse.getBinding().tvTag);
        AddLabelActivity label = follow(analyse);
        View retry = label.findViewById(R.id.btn_empty_retry);
        waitUntil("retry", retry::isShown);
        assertTrue(latestToast(), latestToast().contains("all-tag"));
        // Save stays gone while there are no tags to choose from.
        assertEquals(View.GONE, label.findViewById(R.id.tv_top_bar_right).getVisibility());

        // With the backend restored, the retry button alone must reload the tags and reveal the
        // save button.
        resetBackend();
        pause();
        click(retry);
        // Five rows are the full tag set of the restored data.
        waitUntil("tags", () -> rows(label.getBinding().rvRiskType) == 5);
        assertEquals(View.VISIBLE, label.findViewById(R.id.tv_top_bar_right).getVisibility());
    }

    @Test
    public void analyseShowsFollowUpsAndDetailEditsTheCustomer() throws Exception {
        CustomerAnalyseActivity analyse = openAnalyse();
        // The analysis title shows the name from the customer row that was clicked.
        assertEquals("客户01", analyse.getBinding().tvCount.getText().toString());
        RecyclerView followUps = analyse.findViewById(R.id.recycler_view);
        waitUntil("follow-ups", () -> count(followUps) > 0);

        // the detail tab edits the customer with the form, prefilled
        analyse.getBinding().viewPager.setCurrentItem(1);
        settle();
        // The edit button is taken as the first MaterialButton in the pager's second child.
        View edit = first(analyse.getBinding().viewPager.getChildAt(1), com.google.android.material.button.MaterialButton.class);
        click(edit);
        AddCustomerActivity form = follow(analyse);
        // The same form activity serves both cases; the title tells edit mode apart from add.
        assertEquals("编辑客户", title(form));
        ViewGroup basic = form.getBinding().llBasic;
        waitUntil("form", () -> basic.getChildCount() == 3);
        EditText phone = row(basic, "客户电话").findViewById(R.id.edt_value);
        // Prefilled values come from the stored record of customer 101.
        assertEquals("13900000001", phone.getText().toString());
        phone.setText("13911112222");
        // the stored record has no risk choice yet, so it is still required
        click(row(basic, "风险偏好").findViewById(R.id.tv_choose));
        // Confirming without turning the wheel takes its starting item, which is the risk value
        // the post carries below.
        click(latestDialog().findViewById(R.id.tv_confirm));
        pause();
        click(form.findViewById(R.id.tv_top_bar_right));

        // Editing posts to the customer's own path with id 101 and sends the unchanged name along
        // with the new phone.
        JsonObject sent = posted("api/business/customers/101");
        assertEquals("13911112222", sent.get("客户电话").getAsString());
        assertEquals("客户01", sent.get("客户姓名").getAsString());
        assertEquals("保守型", sent.get("风险偏好").getAsString());
        waitToast("编辑成功");
    }

    @Test
    public void addLabelPutsTheChosenTags() throws Exception {
        CustomerAnalyseActivity analyse = openAnalyse();
        click(analyse.getBinding().tvTag);
        // nextStarted takes the intent without launching it, so its extras are checked before open
        // starts the page.
        Intent intent = nextStarted(analyse);
        assertStarted(AddLabelActivity.class, intent);
        CustomerLabelBean passed = intent.getParcelableExtra("intent_data");
        // The label page receives the customer as a parcelable under intent_data.
        assertEquals(101, passed.id);
        AddLabelActivity label = open(intent);
        RecyclerView risks = label.getBinding().rvRiskType;
        waitUntil("tags", () -> count(risks) == 5);
        // Tapping row 3 selects the risk type that is posted as "3".
        click(rowAt(risks, 3));
        click(label.findViewById(R.id.tv_top_bar_right));

        JsonObject sent = posted("api/general/customers/101/tag");
        assertEquals("3", sent.get("risk_tolerance").getAsString());
        // the customer's level "2" stays chosen
        assertEquals("2", sent.get("level").getAsString());
    }

    @Test
    public void addForwardRefusesEmptyTextThenPosts() throws Exception {
        CustomerAnalyseActivity analyse = openAnalyse();
        click(analyse.getBinding().tvTitle);
        AddForwardActivity forward = follow(analyse);

        // Saving with empty text is refused before any request, so the dynamic path has no stored
        // body yet.
        click(forward.findViewById(R.id.tv_top_bar_right));
        assertEquals("请输入跟进内容", latestToast());
        assertTrue(server.get("api/general/customers/101/dynamic") == null);

        forward.getBinding().edtForward.setText("电话回访，已约下周见面");
        pause();
        click(forward.findViewById(R.id.tv_top_bar_right));
        JsonObject sent = posted("api/general/customers/101/dynamic");
        // The content arrives URL-encoded and is decoded as UTF-8 before comparing.
        assertEquals("电话回访，已约下周见面", java.net.URLDecoder.decode(sent.get("content").getAsString(), "UTF-8"));
    }

    /**
     * Tools page -> customer management, with the first page loaded.
     */
    private CustomerManageActivity openManage() throws Exception {
        // the main screen's tools entry starts the tools page with a plain intent
        ToolsActivity tools = open(new Intent(app, ToolsActivity.class));
        RecyclerView toolList = tools.findViewById(R.id.rv_tools);
        waitUntil("tools", () -> count(toolList) > 0);
        clickInList(toolList, "客户管理");
        CustomerManageActivity manage = follow(tools);
        RecyclerView list = manage.getBinding().customerRecyclerView;
        // header + the full first page of 20
        waitUntil("customers", () -> count(list) >= 21);
        // layout and then pause let the rows bind before callers click into the list.
        layout(list);
        pause();
        return manage;
    }

    /**
     * Customer management -> the first customer's analysis.
     */
    private CustomerAnalyseActivity openAnalyse() throws Exception {
        CustomerManageActivity manage = openManage();
        RecyclerView list = manage.getBinding().customerRecyclerView;
        // Row 0 is the header, so row 1 is the first customer, id 101 in the later tests.
        click(rowAt(list, 1));
        CustomerAnalyseActivity analyse = follow(manage);
        pause();
        return analyse;
    }

    /**
     * The form row whose title is the given field.
     */
    private static View row(ViewGroup section, String title) {
        // Only the direct children of the section are scanned; rows without a tv_title are
        // skipped.
        for (int i = 0; i < section.getChildCount(); i++) {
            View row = section.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_title);
            // contentEquals compares against the CharSequence without turning it into a String
            // first.
            if (name != null && title.contentEquals(name.getText())) {
                return row;
            }
        }
        // A miss fails with a dump of the section's views, showing which titles were there.
        throw new AssertionError("no row " + title + " in\n" + dump(section, ""));
    }

    /**
     * Builds a minimal record with level "1", risk_tolerance "0" and one res entry holding the
     * name; the name goes in without JSON escaping, so it must not contain quotes or backslashes.
     */
    static String customer(int id, String name) {
        return "{\"id\":" + id + ",\"level\":\"1\",\"risk_tolerance\":\"0\",\"res\":[{\"field_title\":\"客户姓名\",\"value\":\""
                + name + "\"}]}";
    }
}
