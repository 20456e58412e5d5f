/*
 * Drives the fund detail screen under Robolectric. It reaches the screen from the program's start
 * through FundTestBase, answers requests from the seeded server, and checks the sections and the
 * screens they start. Each test first calls openDetail. That waits until the common list holds at
 * least six sections and the first section has both its info and detail responses, then settles.
 * Tests then find views by adapter position (0 fund info with the chart, 1 return history with
 * tools and tabs, 2 announcements), tap them, read the started intent with nextStarted and open it
 * with open. Chart checks read CustomLineChart's private marker views by reflection through field.
 */
package com.zenvonor.niuji.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.zenvonor.niuji.R;
import com.github.mikephil.charting.highlight.Highlight;
import com.zenvonor.niuji.bean.common.FundDetailBean;
import com.zenvonor.niuji.bean.response.FundDetailResp;
import com.zenvonor.niuji.ui.fund.AchievementHistoryActivity;
import com.zenvonor.niuji.ui.fund.AnnouncementActivity;
import com.zenvonor.niuji.ui.fund.AnnouncementDetailActivity;
import com.zenvonor.niuji.ui.fund.AnnualizeHistoryActivity;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.ui.fund.FundDetailAmplifiedActivity;
import com.zenvonor.niuji.ui.fund.NetValueHistoryActivity;
import com.zenvonor.niuji.ui.fund.SimilarFundsActivity;
import com.zenvonor.niuji.ui.fund.chart.CustomLineChart;
import com.zenvonor.niuji.ui.web.X5WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * Fund detail: the screen the search, the lists and the studio open for a fund code, its charts and
 * the screens it leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class FundDetailTest extends FundTestBase {

    private FundDetailActivity openDetail() throws Exception {
        // Defaults to fund 000001, the code the return-section and rank tests expect in the
        // intents they check.
        return openDetail("000001");
    }

    private FundDetailActivity openDetail(String code) throws Exception {
        // from the start: the fund's row in the own studio's dynamics
        FundDetailActivity detail = fundDetailFromStart(code);
        // The lambda below captures this one adapter instance, so the wait polls its data list
        // rather than looking the adapter up again.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) detail.getBinding().rvCommon.getAdapter();
        // Both responses must be present on the first section because the info header and its
        // chart read them; the cast fails if position 0 ever holds another bean type.
        waitUntil("fund sections", () -> adapter.getData().size() >= 6
                && ((FundDetailBean.FundInfo) adapter.getData().get(0)).fundInfoResp != null
                && ((FundDetailBean.FundInfo) adapter.getData().get(0)).fundDetailResp != null);
        // Settles once more after the data arrives, so the views the tests read next are bound
        // from it.
        settle();
        return detail;
    }

    private static CustomLineChart chartOf(FundDetailActivity detail) {
        // Looks the chart up afresh from position 0 instead of caching it, so callers after a tab
        // change get the view bound at that moment.
        View info = itemView(detail.getBinding().rvCommon, 0);
        CustomLineChart chart = info.findViewById(R.id.chart_fund);
        assertNotNull("no chart in the fund info section", chart);
        return chart;
    }

    @Test
    public void detailShowsFundAndReturnChartWithMarkers() throws Exception {
        FundDetailActivity detail = openDetail();
        // The top bar must carry the seeded fund's name, showing that the info response reached
        // the title.
        assertTrue(hasText(detail.getBinding().topBar, "华夏成长混合"));

        // tab 0 is the return chart: fund, index and peer mean lines over the seeded 12 days
        CustomLineChart chart = chartOf(detail);
        assertNotNull(chart.getData());
        // Only data set 0, the fund line, is counted; the index and mean lines are not checked
        // here.
        assertEquals(12, chart.getData().getDataSetByIndex(0).getEntryCount());

        // a highlighted point draws the two float markers with its date and its value
        layOut(chart);
        // let the one-second drawing animation finish
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        // a long press picks the point under the finger, as the chart's gesture listener does
        Highlight h = chart.getHighlightByTouchPoint(chart.getWidth() / 2f, chart.getHeight() / 2f);
        // The centre of the laid-out chart is used so the touch falls inside the plotted area
        // whatever size layOut gave it.
        assertNotNull(h);
        // Highlighting alone fills no marker text; drawing onto an offscreen bitmap runs the
        // chart's draw path, and Math.max(1, …) keeps createBitmap from a zero width or height,
        // which it rejects.
        chart.highlightValue(h);
        chart.draw(new Canvas(Bitmap.createBitmap(Math.max(1, chart.getWidth()), Math.max(1, chart.getHeight()),
                Bitmap.Config.ARGB_8888)));
        // topMarker and bottomMarker are private fields of CustomLineChart read by reflection, so
        // renaming them breaks this test at runtime, not at compile time.
        View top = (View) field(chart, "topMarker");
        View bottom = (View) field(chart, "bottomMarker");
        // Each entry carries its source bean as data; on the return tab that is a FundBean whose
        // TradingDay is a date-time string.
        FundDetailResp.FundBean point = (FundDetailResp.FundBean) chart.getData().getEntryForHighlight(h).getData();
        // Only the first ten characters are expected in the top marker, e.g. a TradingDay of
        // 2024-03-19 00:00:00 must show 2024-03-19.
        assertEquals(point.TradingDay.substring(0, 10), ((TextView) top.findViewById(R.id.tvContent)).getText().toString());
        // On the return tab the bottom marker shows a percentage, so only its trailing percent
        // sign is checked, not the number.
        assertTrue(((TextView) bottom.findViewById(R.id.tvContent)).getText().toString().endsWith("%"));

        // the net-value tab of the chart: unit net values, the markers show the value date
        com.flyco.tablayout.CommonTabLayout chartTabs = itemView(detail.getBinding().rvCommon, 0).findViewById(R.id.tb_chart);
        // Title 1 of the chart's own tab layout is the net-value series.
        click(clickable(chartTabs.getTitleView(1)));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) detail.getBinding().rvCommon.getAdapter();
        waitUntil("net-value series", () -> ((FundDetailBean.FundInfo) adapter.getData().get(0)).fundDetailResp != null);
        CustomLineChart netChart = chartOf(detail);
        // The new series animates again, so the looper is advanced past the animation before a
        // point is picked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        Highlight nh = netChart.getHighlightByTouchPoint(netChart.getWidth() / 2f, netChart.getHeight() / 2f);
        netChart.highlightValue(nh);
        netChart.draw(new Canvas(Bitmap.createBitmap(Math.max(1, netChart.getWidth()), Math.max(1, netChart.getHeight()),
                Bitmap.Config.ARGB_8888)));
        // On this tab the entry data is a DataBean; this cast fails if the chart still shows the
        // return series.
        FundDetailResp.DataBean day = (FundDetailResp.DataBean) netChart.getData().getEntryForHighlight(nh).getData();
        View netTop = (View) field(netChart, "topMarker");
        assertEquals(day.EndDate.substring(0, 10), ((TextView) netTop.findViewById(R.id.tvContent)).getText().toString());
        View netBottom = (View) field(netChart, "bottomMarker");
        // The bottom marker must show UnitNV rounded half-up to four decimals as plain text, e.g.
        // 1.23456 gives 1.2346 and 1.2 gives 1.2000.
        assertEquals(new java.math.BigDecimal(day.UnitNV).setScale(4, java.math.BigDecimal.ROUND_HALF_UP).toPlainString(),
                ((TextView) netBottom.findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void amplifyOpensTheLargeChart() throws Exception {
        FundDetailActivity detail = openDetail();
        View info = itemView(detail.getBinding().rvCommon, 0);
        click(info.findViewById(R.id.iv_amplify));

        Intent next = nextStarted(detail);
        assertEquals(FundDetailAmplifiedActivity.class.getName(), next.getComponent().getClassName());
        // Opening the started intent and settling lets the amplified screen build itself from what
        // the detail passed it.
        FundDetailAmplifiedActivity amplified = open(next);
        settle();
        assertFalse(amplified.isFinishing());
        CustomLineChart chart = amplified.getBinding().lineChart;
        // Entries may be set after open returns, so the check polls instead of reading the data at
        // once.
        waitUntil("large chart", () -> chart.getData() != null && chart.getData().getEntryCount() > 0);
    }

    @Test
    public void cashFundWithoutDepositRatesOpensTheLargeChart() throws Exception {
        // 003003 is a cash fund; here its data answer has no one-year deposit rates
        com.google.gson.JsonObject data = server.get("api/fund/funds/003003/data").getAsJsonObject();
        // The seeded data answer is edited, not replaced: rr is dropped and the rest kept, so only
        // the missing deposit rates differ from the normal cash-fund case.
        data.remove("rr");
        // The put must come before openDetail, since the detail asks for this path while it opens.
        server.put("api/fund/funds/003003/data", data.toString());
        FundDetailActivity detail = openDetail("003003");
        click(itemView(detail.getBinding().rvCommon, 0).findViewById(R.id.iv_amplify));
        FundDetailAmplifiedActivity amplified = open(nextStarted(detail));
        CustomLineChart chart = amplified.getBinding().lineChart;
        waitUntil("large chart", () -> chart.getData() != null && chart.getData().getEntryCount() > 0);
        settle();
        // The cash yield keeps four decimals with a percent sign, and the missing rr falls back to
        // the dash placeholder.
        assertEquals("2.1050%", amplified.getBinding().tvCashYield.getText().toString());
        assertEquals("- -", amplified.getBinding().tvDepositRate.getText().toString());
    }

    @Test
    public void achievementAndNetValueHistoriesOpenFromTheReturnSection() throws Exception {
        FundDetailActivity detail = openDetail();
        RecyclerView list = detail.getBinding().rvCommon;

        // the return section (position 1): achievement rows first, "more" opens the history
        click(moreOfReturnSection(list));
        Intent next = nextStarted(detail);
        assertEquals(AchievementHistoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("000001", next.getStringExtra("intent_data"));
        // With true as the default, this assertion also fails when the is_cash extra is missing,
        // not only when it is true.
        assertFalse(next.getBooleanExtra("is_cash", true));
        AchievementHistoryActivity achievement = open(next);
        RecyclerView rows = achievement.getBinding().recyclerView;
        waitUntil("achievement rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 5);

        // second tab of the section: net values, "more" opens the net-value history
        selectSecondTab(list);
        // Position 1 holds a FundHistory bean; the wait ends once the second tab's request has
        // filled its hisNetValueResp.
        waitUntil("net values in the section", () -> ((FundDetailBean.FundHistory)
                ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(1)).hisNetValueResp != null);
        settle();
        // The more link is found afresh and, with the section now showing net values, starts the
        // net-value history instead.
        click(moreOfReturnSection(list));
        next = nextStarted(detail);
        assertEquals(NetValueHistoryActivity.class.getName(), next.getComponent().getClassName());
        NetValueHistoryActivity netValues = open(next);
        RecyclerView netRows = netValues.getBinding().recyclerView;
        waitUntil("net value rows", () -> netRows.getAdapter() != null && netRows.getAdapter().getItemCount() >= 6);
    }

    @Test
    public void cashFundOpensAnnualisedHistory() throws Exception {
        // 003003 is a cash fund: it has a 7-day annualised rate instead of a daily growth rate
        FundDetailActivity detail = openDetail("003003");
        RecyclerView list = detail.getBinding().rvCommon;
        // For a cash fund the second tab fills hisAnnualizeResp instead of hisNetValueResp, and
        // more leads to the annualised history.
        selectSecondTab(list);
        waitUntil("annualised rows in the section", () -> ((FundDetailBean.FundHistory)
                ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(1)).hisAnnualizeResp != null);
        settle();
        click(moreOfReturnSection(list));
        Intent next = nextStarted(detail);
        assertEquals(AnnualizeHistoryActivity.class.getName(), next.getComponent().getClassName());
        AnnualizeHistoryActivity annualize = open(next);
        RecyclerView rows = annualize.getBinding().recyclerView;
        waitUntil("annualised rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 6);
    }

    @Test
    public void cashFundWithoutDepositRatesShowsItsRate() throws Exception {
        // Replaces the whole data answer with no net values, no mean line and an empty rr;
        // cash_type marks a cash fund, and value1 of the one fund row is what tv_annualize must
        // show.
        server.put("api/fund/funds/003003/data", "{\"data\":[],\"mean\":[],\"cash_type\":true,\"fund\":[{\"value1\":\"2.1050\","
                + "\"value2\":\"0.5610\",\"TradingDay\":\"2024-03-19 00:00:00\"}],\"rr\":[]}");
        FundDetailActivity detail = openDetail("003003");
        View info = itemView(detail.getBinding().rvCommon, 0);
        assertEquals("2.1050%", ((TextView) info.findViewById(R.id.tv_annualize)).getText().toString());
        // An empty rr gives the same dash placeholder as a missing rr does on the large chart.
        assertEquals("- -", ((TextView) info.findViewById(R.id.tv_annualize_certificate)).getText().toString());
    }

    @Test
    public void announcementsListAndDetail() throws Exception {
        FundDetailActivity detail = openDetail();
        // Position 2 is the announcements section; its more link opens the full list.
        View section = itemView(detail.getBinding().rvCommon, 2);
        click(section.findViewById(R.id.tv_announcement_more));
        Intent next = nextStarted(detail);
        assertEquals(AnnouncementActivity.class.getName(), next.getComponent().getClassName());
        AnnouncementActivity announcements = open(next);
        RecyclerView rows = announcements.getBinding().recyclerView;
        waitUntil("announcements", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 2);

        click(itemView(rows, 0));
        next = nextStarted(announcements);
        assertEquals(AnnouncementDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail is started with the announcement's numeric id as a long; -1 as the default
        // makes a missing extra fail.
        assertEquals(880001L, next.getLongExtra("intent_data", -1));
        AnnouncementDetailActivity announcement = open(next);
        waitUntil("announcement text", () -> announcement.getBinding().getData() != null);
        settle();
        // Read only after the binding has data, so the text comes from the seeded announcement.
        assertEquals("本报告期内，基金份额净值增长率为12.35%。", announcement.getBinding().contentText.getText().toString());
    }

    @Test
    public void rankRowOpensSimilarFunds() throws Exception {
        FundDetailActivity detail = openDetail();
        View history = itemView(detail.getBinding().rvCommon, 1);
        RecyclerView achievements = history.findViewById(R.id.rv_fund_history);
        // The inner list is laid out first so its rows exist before itemView reads them.
        layOut(achievements);
        // row 1 (after the header) is the week; its rank opens the funds of the same type
        View row = itemView(achievements, 1);
        // findAll returns every view with that id in the row; the first one is the rank that opens
        // the funds of the same type.
        click(findAll(row, R.id.tv_total).get(0));
        Intent next = nextStarted(detail);
        assertEquals(SimilarFundsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("000001", next.getStringExtra("fund_code"));
        SimilarFundsActivity similar = open(next);
        RecyclerView rows = similar.getBinding().rvSimilarFunds;
        waitUntil("similar funds", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 2);

        // a similar fund opens its own detail
        click(itemView(rows, 0));
        next = nextStarted(similar);
        assertEquals(FundDetailActivity.class.getName(), next.getComponent().getClassName());
        // A fund detail is started with a SimpleFundInfo parcel rather than a bare code; the first
        // similar fund in the seed is 110011.
        assertEquals("110011", ((FundDetailActivity.SimpleFundInfo) next.getParcelableExtra("intent_data")).fundCode);
    }

    @Test
    public void followAddsTheFundAndCompareOpensTheComparison() throws Exception {
        FundDetailActivity detail = openDetail();
        assertEquals("加自选", detail.getBinding().tvFollow.getText().toString());
        click(detail.getBinding().tvFollow);
        // The label change is polled because it follows the follow request rather than the tap
        // itself.
        waitUntil("followed", () -> "已加自选".equals(detail.getBinding().tvFollow.getText().toString()));
        // The server's stored body for the follow path is read back, and the first entry of its
        // fund_code array must be this fund.
        assertEquals("000001", server.get("api/general/follow-funds").getAsJsonObject()
                .getAsJsonArray("fund_code").get(0).getAsString());

        click(detail.getBinding().tvCompare);
        Intent next = nextStarted(detail);
        // Compare opens a web screen titled for fund comparison, not a native screen.
        assertEquals(X5WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("基金对比", next.getStringExtra("title"));
    }

    @Test
    public void unreadableFundInfoReachesFailureAndKeepsPullToRetry() throws Exception {
        // a body the app cannot read: the request ends in onFailure, nothing is built
        server.put("api/fund/funds/*/show-short", "null");
        FundDetailActivity detail = fundDetailFromStart("000001");
        // A toast is the visible sign of onFailure that the test waits for.
        waitUntil("failure", () -> ShadowToast.getLatestToast() != null);
        // No sections are built from the failed info request.
        assertEquals(0, ((BaseQuickAdapter<?, ?>) detail.getBinding().rvCommon.getAdapter()).getData().size());
        // The pull-to-refresh layout stays visible, so the user can pull to ask again.
        assertEquals(View.VISIBLE, detail.getBinding().srlCommon.getVisibility());
    }

    /**
     * The "more" link under the rows of the return section (the footer of its inner list).
     */
    private static View moreOfReturnSection(RecyclerView list) {
        RecyclerView rows = itemView(list, 1).findViewById(R.id.rv_fund_history);
        // The more link lives in the inner list's footer at the last adapter position, e.g. five
        // rows plus a footer put it at position 5.
        View footer = itemView(rows, rows.getAdapter().getItemCount() - 1);
        return footer.findViewById(R.id.tv_more);
    }

    /**
     * Taps the second tab of the return section, as a person would.
     */
    private static void selectSecondTab(RecyclerView list) throws InterruptedException {
        SlidingTabLayout tabs = itemView(list, 1).findViewById(R.id.tb_history);
        click(clickable(tabs.getTitleView(1)));
    }

    private static Object field(CustomLineChart chart, String name) throws Exception {
        // getDeclaredField only sees fields declared on CustomLineChart itself, not inherited
        // ones, and setAccessible opens the private field for reading.
        Field field = CustomLineChart.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(chart);
    }
}
