/*
 * Follows the bull-stock tool from the start screen along its two paths to a fund list. On the
 * limit-up tab, a stock's fund count opens SelectFundResultActivity; on the search screen, picked
 * stocks are confirmed into the same result screen and also recorded as a search-history entry.
 * Each step clicks a row of a list, takes the started intent with nextStarted, and opens it with
 * open to go on. The picked stocks travel in intent_data as a
 * SearchBullStockHistoryBean.HistoryBean. The counts the waits expect come from the server's
 * seeded answers.
 */
package com.zenvonor.niuji.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.SearchBullStockHistoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvonor.niuji.ui.bullstock.activity.BullStockActivity;
import com.zenvonor.niuji.ui.bullstock.activity.SearchShareActivity;
import com.zenvonor.niuji.ui.bullstock.activity.SelectFundResultActivity;
import com.zenvonor.niuji.ui.bullstock.fragment.LimitUpFt;
import com.zenvonor.niuji.ui.bullstock.fragment.SearchBullStockFt;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Bull stock: the tools page opens the limit-up list; a stock's fund count opens the funds
 * holding it.
 */
@RunWith(RobolectricTestRunner.class)
public class BullStockTest extends FundTestBase {

    @Test
    public void limitUpListLoadsAndOpensSelectFundResult() throws Exception {
        // from the start: the fund detail's tool 13 (ToolsActivity starts it the same way)
        BullStockActivity bull = toolFromStart("牛股选基");
        LimitUpFt limitUp = null;
        for (Fragment f : bull.getSupportFragmentManager().getFragments()) {
            if (f instanceof LimitUpFt) limitUp = (LimitUpFt) f;
        }
        // Copied into a final local so the lambda below can use it.
        LimitUpFt ft = limitUp;
        RecyclerView list = ft.getBinding().recyclerView;
        // header + the two seeded stocks
        waitUntil("limit-up list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        settle();
        // The first tab's title includes the stock count, 2.
        assertTrue(bull.getBinding().tabBullStock.getTitleView(0).getText().toString().contains("2"));

        // Position 1 is the first stock, right after the header, and its fund-count view opens the
        // result screen.
        click(itemView(list, 1).findViewById(R.id.tv_include_num));

        Intent next = nextStarted(bull);
        assertEquals(SelectFundResultActivity.class.getName(), next.getComponent().getClassName());
        SearchBullStockHistoryBean.HistoryBean picked =
                (SearchBullStockHistoryBean.HistoryBean) next.getSerializableExtra("intent_data");
        assertEquals("603288", picked.data.get(0).SecuCode);
    }

    @Test
    public void searchedStocksGiveTheFundsHoldingThemAndAHistoryEntry() throws Exception {
        BullStockActivity bull = toolFromStart("牛股选基");
        // the search line of the page (its data-binding presenter)
        bull.getBinding().getPresenter().onSearch(bull.getBinding().getRoot());
        Intent next = nextStarted(bull);
        assertEquals(SearchShareActivity.class.getName(), next.getComponent().getClassName());

        SearchShareActivity search = open(next);
        search.getBinding().edtSearch.setText("茅台");
        RecyclerView results = search.getBinding().rvCommon;
        // Typing the query starts the search; the wait ends when the adapter holds exactly three
        // results.
        waitUntil("search results", () -> results.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) results.getAdapter()).getData().size() == 3);
        settle();
        // Data index 0 sits after the header rows, so the header count is the adapter position of
        // the first result.
        int headers = ((BaseQuickAdapter<?, ?>) results.getAdapter()).getHeaderLayoutCount();
        click(itemView(results, headers).findViewById(R.id.iv_select));
        assertEquals(1, search.getBinding().rvShare.getAdapter().getItemCount());
        // The counter reads one picked out of at most five.
        assertEquals("已选择1/5只股票", search.getBinding().tvSelectNum.getText().toString());
        // taking the only pick back off its chip hides the selected bar with its confirm button
        click(itemView(search.getBinding().rvShare, 0));
        assertEquals(View.GONE, search.getBinding().groupSelected.getVisibility());
        // The same result is picked again so confirm has a selection to send.
        click(itemView(results, headers).findViewById(R.id.iv_select));

        click(search.getBinding().btnConfirm);
        next = nextStarted(search);
        assertEquals(SelectFundResultActivity.class.getName(), next.getComponent().getClassName());
        SearchBullStockHistoryBean.HistoryBean picked =
                (SearchBullStockHistoryBean.HistoryBean) next.getSerializableExtra("intent_data");
        assertEquals("600519", picked.data.get(0).SecuCode);

        // the pick is now the newest entry of the search history tab
        SearchBullStockFt historyTab = null;
        for (Fragment f : bull.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchBullStockFt) historyTab = (SearchBullStockFt) f;
        }
        // Copied into a final local for the lambda, like the limit-up fragment above.
        SearchBullStockFt history = historyTab;
        // The history tab of the bull-stock screen, which is still open, now lists one entry.
        waitUntil("history entry", () -> ((BaseQuickAdapter<?, ?>) history.getBinding().recyclerView.getAdapter()).getData().size() == 1);

        // Opens the result screen with the intent that confirm started.
        SelectFundResultActivity funds = open(next);
        RecyclerView fundRows = funds.getBinding().rvCommon;
        waitUntil("funds holding the stock", () -> fundRows.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) fundRows.getAdapter()).getData().size() == 2);
        assertTrue(funds.getBinding().tvResultNum.getText().toString().contains("2"));
        // The first fund row sits right after the headers, and clicking it opens the fund detail
        // with that fund's code.
        click(itemView(fundRows, ((BaseQuickAdapter<?, ?>) fundRows.getAdapter()).getHeaderLayoutCount()));
        next = nextStarted(funds);
        assertEquals(FundDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("161725", ((FundDetailActivity.SimpleFundInfo) next.getParcelableExtra("intent_data")).fundCode);
    }
}
