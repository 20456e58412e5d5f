package com.zenvonor.niuji.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.tools.activity.CustomerManageActivity;
import com.zenvonor.niuji.ui.tools.activity.ToolsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Customers: the tools page opens customer management; the list pages on, filters by label.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerTest extends ToolsTestBase {

    @Test
    public void manageListsFiltersAndPages() throws Exception {
        // the main screen's tools entry starts the tools page with a plain intent
        ToolsActivity tools = open(new Intent(app, ToolsActivity.class));
        RecyclerView toolList = tools.findViewById(R.id.rv_tools);
        waitUntil("tools", () -> count(toolList) > 0);
        layout(toolList);
        clickText(toolList, "客户管理");

        CustomerManageActivity manage = follow(tools);
        RecyclerView list = manage.getBinding().customerRecyclerView;
        // header + the full first page of 20
        waitUntil("customers", () -> count(list) >= 21);
        layout(list);
        assertEquals("23", ((android.widget.TextView) manage.findViewById(R.id.tv_customer_num)).getText().toString());

        // the list ends in the load-more row; reaching it loads page 2, which is appended
        list.scrollToPosition(count(list) - 1);
        layout(list);
        waitUntil("second page", () -> count(list) >= 41);

        // filter by a risk label: the picker's choice names the button and reloads from page 1
        click(manage.findViewById(R.id.btn_filter_tag));
        Dialog picker = latestDialog();
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(1);
        click(picker.findViewById(R.id.tv_confirm));
        assertEquals("谨慎型", ((android.widget.TextView) manage.findViewById(R.id.btn_filter_tag)).getText().toString());
        waitUntil("reloaded first page", () -> count(list) <= 22);
    }
}
