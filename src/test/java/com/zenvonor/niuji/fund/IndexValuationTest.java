package com.zenvonor.niuji.fund;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.zenvonor.niuji.bean.common.IndexValuationDetailBean;
import com.zenvonor.niuji.bean.response.IndexValuationResp;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.ui.indexvaluation.IndexValuationActivity;
import com.zenvonor.niuji.ui.indexvaluation.IndexValuationDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Index valuation: the list the tools page, the fund detail and the studio open (tool 14), an
 * index's history and the funds tracking it.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexValuationTest extends FundTestBase {

    @Test
    public void listOpensIndexDetailWithHistoryAndFunds() throws Exception {
        IndexValuationActivity list = openListAndTapFirstIndex();
        Intent next = nextStarted(list);
        assertEquals(IndexValuationDetailActivity.class.getName(), next.getComponent().getClassName());
        IndexValuationResp.DataBean index = (IndexValuationResp.DataBean) next.getSerializableExtra("intent_data");
        assertEquals("沪深300", index.indexName);

        IndexValuationDetailActivity detail = open(next);
        assertEquals("沪深300", detail.getBinding().titleText.getText().toString());
        RecyclerView sections = detail.getBinding().commonList;
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) sections.getAdapter();
        // info, history chart item, then the two tracking funds
        waitUntil("history and funds", () -> adapter.getData().size() == 4
                && ((IndexValuationDetailBean.IndexValuationList) adapter.getData().get(1)).list != null);
        List<IndexValuationDetailBean.IndexValuationBean> history =
                ((IndexValuationDetailBean.IndexValuationList) adapter.getData().get(1)).list;
        assertEquals(12, history.size());

        click(itemView(sections, adapter.getHeaderLayoutCount() + 2));
        next = nextStarted(detail);
        assertEquals(FundDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("110020", ((FundDetailActivity.SimpleFundInfo) next.getParcelableExtra("intent_data")).fundCode);
    }

    @Test
    public void scrollingToTheEndOfAnIndexsFundsLoadsTheNextPage() throws Exception {
        // a full first page of tracking funds, then a short second one
        server.put("api/fund/index-valuations/*/show-more-fund", funds(1, 20));
        server.put("api/fund/index-valuations/*/show-more-fund?page=2", funds(21, 3));
        IndexValuationActivity list = openListAndTapFirstIndex();
        IndexValuationDetailActivity detail = follow(list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) detail.getBinding().commonList.getAdapter();
        // info, history chart item, then the first page of funds
        waitUntil("first page", () -> adapter.getData().size() == 22);

        // the end of the list asks for page two, which is appended; it is short, so paging ends
        adapter.getLoadMoreModule().loadMoreToLoading();
        waitUntil("second page", () -> adapter.getData().size() > 22);
        assertEquals(25, adapter.getData().size());
        assertEquals("000021", ((IndexValuationDetailBean.MoreFundBean) adapter.getData().get(22)).secuCode);
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());
    }

    /** The valuation list from the start (the fund detail's tool 14), its first index tapped. */
    private IndexValuationActivity openListAndTapFirstIndex() throws Exception {
        // the default column's icon shows descending: an ascending list would come back empty
        server.put("api/fund/index-valuations?sort_type=asc", "{\"data\":[]}");
        IndexValuationActivity list = toolFromStart("指数估值");
        RecyclerView rows = list.getBinding().valuationList;
        waitUntil("valuations", () -> rows.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 2);
        click(itemView(rows, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getHeaderLayoutCount()));
        return list;
    }

    /** A page of n tracking funds, numbered from the given one. */
    private static String funds(int from, int n) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i < from + n; i++) {
            rows.append(i > from ? "," : "").append(String.format(
                    "{\"secuCode\":\"%06d\",\"fundName\":\"基金%d\",\"riskLevel\":\"中\",\"changePCTRY\":\"1.00\"}", i, i));
        }
        return "{\"data\":[" + rows + "]}";
    }
}
