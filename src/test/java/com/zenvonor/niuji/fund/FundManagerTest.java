/*
 * Reaches the fund manager screens from the program's start through a fund detail's tool row and
 * checks where each one leads. The home's rank preview leads to a rank page, the rank page's
 * search to manager results, and rows to the manager detail with its charts and fund lists. Each
 * test taps a view found by adapter position, then reads the started intent with nextStarted and
 * either opens it or follows it. Positions are offset by the adapter's header count, since
 * BaseQuickAdapter places headers before its data.
 */
package com.zenvonor.niuji.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.ui.fund.FundManagerActivity;
import com.zenvonor.niuji.ui.fund.FundManagerDetailActivity;
import com.zenvonor.niuji.ui.fund.FundManagerRankActivity;
import com.zenvonor.niuji.ui.fund.SearchManagerActivity;
import com.zenvonor.niuji.ui.fund.fragment.FundManagerRankFt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Fund managers: the manager home (opened by the tools and the fund detail's tool row), the rank
 * pages, the search and the manager detail with its charts and fund lists.
 */
@RunWith(RobolectricTestRunner.class)
public class FundManagerTest extends FundTestBase {

    /** The rank preview's "more" footer, scrolled to as a person does below the banner and tabs. */
    private static View moreUnder(RecyclerView preview) throws InterruptedException {
        // The preview counts as ready once its adapter has exactly one footer, the more link,
        // which then sits at the last adapter position.
        waitUntil("rank preview", () -> preview.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) preview.getAdapter()).getFooterLayoutCount() == 1);
        return itemView(preview, preview.getAdapter().getItemCount() - 1).findViewById(R.id.tv_more);
    }

    @Test
    public void homeRankPreviewLeadsToRankPageAndDetail() throws Exception {
        // from the start: the fund detail's tool 20 (ToolsActivity starts it the same way)
        FundManagerActivity home = toolFromStart("基金经理");
        RecyclerView managers = home.getBinding().rankList;
        waitUntil("managers", () -> managers.getAdapter() != null && managers.getAdapter().getItemCount() >= 2);
        RecyclerView preview = home.getBinding().commonList;
        // the two seeded ranks plus the "more" footer (last_page 2)
        click(moreUnder(preview));
        Intent next = nextStarted(home);
        assertEquals(FundManagerRankActivity.class.getName(), next.getComponent().getClassName());
        // The rank page is started with 1 in intent_data; 0 as the default makes a missing extra
        // fail.
        assertEquals(1, next.getIntExtra("intent_data", 0));

        FundManagerRankActivity rank = open(next);
        FundManagerRankFt page = null;
        for (Fragment f : rank.getSupportFragmentManager().getFragments()) {
            // Of the rank fragments the activity holds, only a resumed one is taken as the page on
            // screen; if several are resumed, the last one wins.
            if (f instanceof FundManagerRankFt && f.isResumed()) page = (FundManagerRankFt) f;
        }
        assertNotNull(page);
        RecyclerView rows = page.getBinding().recyclerView;
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // Exactly two rows are expected, the two seeded ranks.
        waitUntil("ranking", () -> adapter.getData().size() == 2);

        // The first data row sits after the header views, at position getHeaderLayoutCount().
        click(itemView(rows, adapter.getHeaderLayoutCount()));
        next = nextStarted(rank);
        assertEquals(FundManagerDetailActivity.class.getName(), next.getComponent().getClassName());
        // The manager detail is started with the manager's code as a string.
        assertEquals("30001", next.getStringExtra("intent_data"));
    }

    @Test
    public void searchFindsManagersByName() throws Exception {
        // from the start: the manager home's "more" under its rank preview
        FundManagerActivity home = toolFromStart("基金经理");
        RecyclerView preview = home.getBinding().commonList;
        click(moreUnder(preview));
        // follow opens what the home started last, here the rank page from the more link.
        FundManagerRankActivity rank = follow(home);
        // the search icon of the top bar
        View search = rank.getBinding().topBar.findViewById(R.id.iv_top_bar_right);
        click(search);
        Intent next = nextStarted(rank);
        assertEquals(SearchManagerActivity.class.getName(), next.getComponent().getClassName());

        SearchManagerActivity searchPage = open(next);
        // Only the text is set and no search button is tapped, so typing alone must start the
        // search.
        searchPage.getBinding().edtSearch.setText("王");
        RecyclerView rows = searchPage.getBinding().rvCommon;
        // Two results are expected from the seeded answer for this name.
        waitUntil("search results", () -> rows.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 2);
        // what was typed went out as the name filter
        assertEquals(View.VISIBLE, searchPage.getBinding().ivClear.getVisibility());

        click(itemView(rows, 0));
        next = nextStarted(searchPage);
        assertEquals(FundManagerDetailActivity.class.getName(), next.getComponent().getClassName());
        // Only that a manager code is present is checked, not its value.
        assertNotNull(next.getStringExtra("intent_data"));
    }

    @Test
    public void detailShowsChartsAndFundLists() throws Exception {
        // from the start: a manager of the manager home's list (the ranking rows open it the same way)
        FundManagerActivity home = toolFromStart("基金经理");
        RecyclerView managers = home.getBinding().rankList;
        waitUntil("managers", () -> managers.getAdapter() != null && managers.getAdapter().getItemCount() >= 2);
        click(itemView(managers, ((BaseQuickAdapter<?, ?>) managers.getAdapter()).getHeaderLayoutCount()));
        FundManagerDetailActivity detail = follow(home);
        assertFalse(detail.isFinishing());
        RecyclerView list = detail.getBinding().recyclerView;
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // 62 evaluation (radar), 63 trend, 66 current funds, 67 historical funds, 68 stock split
        waitUntil("manager sections", () -> indexOf(adapter, 62) >= 0 && indexOf(adapter, 63) >= 0
                && indexOf(adapter, 66) >= 0 && indexOf(adapter, 67) >= 0 && indexOf(adapter, 68) >= 0);
        settle();

        // first returns the first view of the given class under the section; the radar must plot
        // five entries in its first data set.
        RadarChart radar = first(itemView(list, indexOf(adapter, 62)), RadarChart.class);
        assertNotNull(radar);
        assertNotNull(radar.getData());
        assertEquals(5, radar.getData().getDataSetByIndex(0).getEntryCount());

        LineChart trend = first(itemView(list, indexOf(adapter, 63)), LineChart.class);
        assertNotNull(trend);
        // The trend entries are polled for, since they may be set after the section binds.
        waitUntil("trend series", () -> trend.getData() != null && trend.getData().getEntryCount() > 0);

        // a fund of the current list opens its detail
        View current = itemView(list, indexOf(adapter, 66));
        RecyclerView funds = first(current, RecyclerView.class);
        assertNotNull(funds);
        layOut(funds);
        // The first fund row again sits after the inner list's headers.
        click(itemView(funds, ((BaseQuickAdapter<?, ?>) funds.getAdapter()).getHeaderLayoutCount()));
        Intent next = nextStarted(detail);
        assertEquals(FundDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("000001", ((FundDetailActivity.SimpleFundInfo) next.getParcelableExtra("intent_data")).fundCode);
    }

    @Test
    public void detailWithoutManagerCodeCloses() throws Exception {
        FundManagerDetailActivity detail = open(new Intent(app, FundManagerDetailActivity.class));
        // Opened with no intent_data, the manager detail finishes itself at once.
        assertTrue(detail.isFinishing());
    }

    /**
     * Returns the adapter position of the first data item of the given type, counting the headers
     * before it, or -1 if there is none; e.g. with one header and type 63 as the third bean, it
     * returns 3.
     */
    private static int indexOf(BaseQuickAdapter<?, ?> adapter, int type) {
        List<?> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            // The cast assumes every data item is a MultiItemEntity; any other bean throws
            // ClassCastException here.
            if (((MultiItemEntity) data.get(i)).getItemType() == type) {
                return i + adapter.getHeaderLayoutCount();
            }
        }
        return -1;
    }
}
