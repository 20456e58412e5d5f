package com.zenvonor.niuji.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.JsonObject;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.PrivateFundDetailBean;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.ui.fund.NetValueHistoryActivity;
import com.zenvonor.niuji.ui.fund.PrivateAchievementHistoryActivity;
import com.zenvonor.niuji.ui.fund.PrivateFundCompanyActivity;
import com.zenvonor.niuji.ui.fund.PrivateFundDetailActivity;
import com.zenvonor.niuji.ui.fund.PrivateFundDetailAmplifiedActivity;
import com.zenvonor.niuji.ui.fund.PrivateFundUnlockActivity;
import com.zenvonor.niuji.ui.fund.chart.CustomLineChart;
import com.zenvonor.niuji.ui.main.activity.NewStudioActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Private funds: the detail that the studio, the follow list and the company page open, its large
 * chart, histories, company page, and the unlock that guards a private-fund adviser's studio.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateFundTest extends FundTestBase {

    /**
     * The intent PrivateFundUnlockManager and the company page build for a private fund.
     */
    private Intent fundIntent() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent_data", new FundDetailActivity.SimpleFundInfo("SX0001", "示例稳健一号"));
        return new Intent(app, PrivateFundDetailActivity.class).putExtras(bundle);
    }

    /**
     * From the start: the private fund's row in the own studio's dynamics, for a user who has
     * unlocked private funds.
     */
    private PrivateFundDetailActivity openDetail() throws Exception {
        return loaded(privateFundDetailFromStart());
    }

    private PrivateFundDetailActivity loaded(PrivateFundDetailActivity detail) throws Exception {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) detail.getBinding().recyclerView.getAdapter();
        waitUntil("private fund sections", () -> adapter.getData().size() == 5
                && ((PrivateFundDetailBean.FundAchievesBean) adapter.getData().get(1)).fundDetailResp != null);
        settle();
        return detail;
    }

    @Test
    public void detailChartAmplifiedAndCompany() throws Exception {
        PrivateFundDetailActivity detail = openDetail();
        RecyclerView list = detail.getBinding().recyclerView;
        assertTrue(hasText(detail.getBinding().topBar, "示例稳健一号"));

        View achieves = itemView(list, 1);
        CustomLineChart chart = achieves.findViewById(R.id.chart_fund);
        assertNotNull(chart.getData());
        assertEquals(12, chart.getData().getDataSetByIndex(0).getEntryCount());

        // the large chart
        click(achieves.findViewById(R.id.iv_amplify));
        Intent next = nextStarted(detail);
        assertEquals(PrivateFundDetailAmplifiedActivity.class.getName(), next.getComponent().getClassName());
        PrivateFundDetailAmplifiedActivity amplified = open(next);
        assertFalse(amplified.isFinishing());
        CustomLineChart large = amplified.getBinding().chart;
        waitUntil("large chart", () -> large.getData() != null && large.getData().getEntryCount() > 0);

        // the fund's company, from the record section
        click(itemView(list, 3).findViewById(R.id.tv_value0));
        next = nextStarted(detail);
        assertEquals(PrivateFundCompanyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("P1000001", next.getStringExtra("intent_data"));
        PrivateFundCompanyActivity company = open(next);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) company.getBinding().rvCommon.getAdapter();
        waitUntil("company funds and managers", () -> position(rows, 712) >= 0 && position(rows, 713) >= 0);

        // one of its funds opens that fund's detail
        click(itemView(company.getBinding().rvCommon, position(rows, 712)));
        next = nextStarted(company);
        assertEquals(PrivateFundDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SX0001", ((FundDetailActivity.SimpleFundInfo) next.getParcelableExtra("intent_data")).fundCode);
    }

    @Test
    public void netValueAndAchievementHistories() throws Exception {
        PrivateFundDetailActivity detail = openDetail();
        RecyclerView list = detail.getBinding().recyclerView;
        waitUntil("history preview", () -> ((PrivateFundDetailBean.FundHistoryBean)
                ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(2)).hisNetValueResp != null);
        settle();

        // first tab: net values; "more" opens the private net-value history
        click(moreOfHistorySection(list));
        Intent next = nextStarted(detail);
        assertEquals(NetValueHistoryActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_private_fund", false));
        NetValueHistoryActivity netValues = open(next);
        RecyclerView netRows = netValues.getBinding().recyclerView;
        waitUntil("net values", () -> netRows.getAdapter() != null && netRows.getAdapter().getItemCount() >= 6);

        // second tab: returns by period; "more" opens their history
        com.flyco.tablayout.SlidingTabLayout tabs = itemView(list, 2).findViewById(R.id.tb_history);
        click(clickable(tabs.getTitleView(1)));
        waitUntil("returns by period in the section", () -> ((PrivateFundDetailBean.FundHistoryBean)
                ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(2)).hisAchievementResp != null);
        settle();
        click(moreOfHistorySection(list));
        next = nextStarted(detail);
        assertEquals(PrivateAchievementHistoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SX0001", next.getStringExtra("intent_data"));
        PrivateAchievementHistoryActivity achievements = open(next);
        RecyclerView rows = achievements.getBinding().recyclerView;
        waitUntil("returns by period", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 3);
    }

    @Test
    public void studioOfPrivateAdviserStaysLockedUntilTheServerUnlocks() throws Exception {
        // opened as the unlock manager opens it: from the start the dynamics open a private fund
        // only for a user who has unlocked, and the unlock state is then kept for the session
        logIn();
        PrivateFundDetailActivity detail = loaded(open(fundIntent()));

        // the studio button: the adviser (20001) is a private fund adviser and this user has not
        // unlocked, so the unlock dialog shows instead of the studio
        click(detail.getBinding().studioButton);
        waitUntil("unlock dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_switch) != null);
        assertNull(shadowOf(detail).peekNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_confirm));
        Intent next = nextStarted(detail);
        assertEquals(PrivateFundUnlockActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("20001", next.getStringExtra("studio_user_id"));
        assertEquals("pm20001", next.getStringExtra("studio_url"));

        PrivateFundUnlockActivity unlock = open(next);

        // an empty form is refused before any request
        click(unlock.getBinding().confirmButton);
        assertEquals("请输入您的真实姓名", ShadowToast.getTextOfLatestToast());
        // a wrong ID number (bad check digit) is refused too
        unlock.getBinding().nameEdit.setText("张三");
        unlock.getBinding().numberEdit.setText("110101199003071234");
        click(unlock.getBinding().confirmButton);
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        assertNull("nothing was sent", server.get("api/general/unlock-information"));

        // a well-formed number is sent; the stand-in answers "not unlocked", so the risk
        // questionnaire opens and the studio does not
        unlock.getBinding().numberEdit.setText("110101199003071233");
        click(unlock.getBinding().confirmButton);
        next = nextStarted(unlock);
        assertEquals(X5WebActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(unlock.isFinishing());
        JsonObject sent = server.get("api/general/unlock-information").getAsJsonObject();
        assertEquals("张三", sent.get("name").getAsString());
        assertEquals("110101199003071233", sent.get("no").getAsString());

        // only the server's own answer unlocks: then the studio opens and the form closes
        server.put("POST api/general/unlock-information", "{\"data\":true}");
        click(unlock.getBinding().confirmButton);
        next = nextStarted(unlock);
        assertEquals(NewStudioActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("pm20001", next.getStringExtra("studio_url"));
        assertTrue(unlock.isFinishing());
    }

    @Test
    public void companyWithoutDataShowsTheRetryScreenWithoutTheLoadingDialog() throws Exception {
        // opened as the fund's record section opens it; the company answers with no data
        server.put("api/general/private-offering-fund-companies/*", "{\"data\":null}");
        logIn();
        PrivateFundCompanyActivity company = open(new Intent(app, PrivateFundCompanyActivity.class)
                .putExtra("intent_data", "P1000001"));
        waitUntil("retry screen", () -> company.findViewById(R.id.btn_empty_retry) != null
                && company.findViewById(R.id.btn_empty_retry).isShown());
        settle();
        assertFalse("the loading dialog still covers the retry screen", company.isDialogShowing());

        // once the company answers again, a retry loads the page
        resetBackend();
        click(company.findViewById(R.id.btn_empty_retry));
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) company.getBinding().rvCommon.getAdapter();
        waitUntil("company funds and managers", () -> position(rows, 712) >= 0 && position(rows, 713) >= 0);
        assertFalse(company.isDialogShowing());
    }

    /**
     * The "more" link under the rows of the history section (the footer of its inner list).
     */
    private static View moreOfHistorySection(RecyclerView list) {
        RecyclerView rows = itemView(list, 2).findViewById(R.id.rv_fund_history);
        return itemView(rows, rows.getAdapter().getItemCount() - 1).findViewById(R.id.tv_more);
    }

    private static int position(BaseQuickAdapter<?, ?> adapter, int type) {
        List<?> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (((MultiItemEntity) data.get(i)).getItemType() == type) {
                return i + adapter.getHeaderLayoutCount();
            }
        }
        return -1;
    }
}
