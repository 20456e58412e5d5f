/*
 * Checks, under Robolectric, what the studio pages open: the own studio's morning paper and its
 * articles, the older StudioActivity's followed funds and product cards, and another studio's
 * qualification info. Each test gets a page from a base-class helper, clicks a view and checks the
 * started intent before opening it as the next activity. Lists are read through their
 * BaseQuickAdapter, with positions offset by the header count where the adapter has a header.
 */
package com.zenvonor.niuji.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.SearchResp;
import com.zenvonor.niuji.bean.response.StudioDetailResp;
import com.zenvonor.niuji.ui.adapter.StudioProductAdapter;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.ui.fund.PrivateFundDetailActivity;
import com.zenvonor.niuji.ui.main.activity.NewStudioActivity;
import com.zenvonor.niuji.ui.main.fragment.NewStudioDynamicFt;
import com.zenvonor.niuji.ui.studio.activity.StudioActivity;
import com.zenvonor.niuji.ui.studio.activity.StudioFollowedFundActivity;
import com.zenvonor.niuji.ui.studio.activity.StudioInfoActivity;
import com.zenvonor.niuji.ui.studio.activity.StudioNewsActivity;
import com.zenvonor.niuji.ui.studio.fragment.NewStudioFt;
import com.zenvonor.niuji.ui.web.X5WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * What a studio page opens: the studio's morning news, its followed funds (only the older studio
 * page, which nothing in the app starts, opens them) and the studio's qualification info with its
 * watermark.
 */
@RunWith(RobolectricTestRunner.class)
public class StudioPageTest extends StudioTestBase {

    /**
     * From the start, the own studio page's dynamics list its morning paper; the paper opens the
     * studio news with its items, and an item's detail opens the article.
     */
    @Test
    public void morningNewsOpensWithItsArticles() throws Exception {
        NewStudioFt studio = ownStudioFromStart();
        NewStudioDynamicFt dynamics = null;
        // The dynamics tab is a child fragment of the studio page; the loop keeps the last
        // NewStudioDynamicFt among them.
        for (Fragment f : studio.getChildFragmentManager().getFragments()) {
            if (f instanceof NewStudioDynamicFt) {
                dynamics = (NewStudioDynamicFt) f;
            }
        }
        assertNotNull("no dynamics tab", dynamics);
        RecyclerView dynamicList = dynamics.requireView().findViewById(R.id.rv_common);
        // The dynamics list holds one item, the morning paper.
        waitUntil("morning paper", () -> dynamicList.getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter<?, ?>) dynamicList.getAdapter()).getData().size() == 1);
        View paper = itemView(dynamicList, ((BaseQuickAdapter<?, ?>) dynamicList.getAdapter()).getHeaderLayoutCount());
        assertTrue(hasText(paper, "3月20日早报"));
        click(paper);
        // The intent is started from the activity that hosts the studio fragment.
        Intent newsIntent = nextStarted(studio.requireActivity());
        assertEquals(StudioNewsActivity.class.getName(), newsIntent.getComponent().getClassName());
        StudioNewsActivity news = open(newsIntent);
        // These are read without waiting, so the news page must have bound them by the time open
        // returns.
        assertEquals("示例工作室", news.getBinding().tvName.getText().toString());
        RecyclerView list = news.getBinding().rvNews;
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertEquals(2, adapter.getData().size());
        // The paper's title is in the list header, while the two news items are data rows.
        View header = adapter.getHeaderLayout();
        assertTrue(hasText(header, "3月20日早报"));

        // The header count plus one addresses the second news item.
        View item = itemView(list, adapter.getHeaderLayoutCount() + 1);
        assertTrue(hasText(item, "新能源车销量创新高"));
        // The item's detail text opens the article in X5WebActivity, with the article address in
        // the url extra.
        click(item.findViewById(R.id.tv_detail));
        Intent article = nextStarted(news);
        assertEquals(X5WebActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("https://news.app.example/2", article.getStringExtra("url"));
    }

    /**
     * "More" on the studio's funds lists all the funds the studio follows; a public fund opens
     * the fund page, a private one the private fund page.
     */
    @Test
    public void followedFundsOpenTheirFundPages() throws Exception {
        StudioActivity page = olderStudioPage();
        click(page.getBinding().tvMoreFund);
        Intent fundsIntent = nextStarted(page);
        assertEquals(StudioFollowedFundActivity.class.getName(), fundsIntent.getComponent().getClassName());
        StudioFollowedFundActivity funds = open(fundsIntent);
        RecyclerView list = funds.getBinding().recyclerView;
        waitUntil("funds", () -> list.getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        settle();

        // The first, public fund opens FundDetailActivity; the second, private one opens
        // PrivateFundDetailActivity; both carry a SimpleFundInfo with the fund code.
        click(itemView(list, 0));
        Intent fund = nextStarted(funds);
        assertEquals(FundDetailActivity.class.getName(), fund.getComponent().getClassName());
        assertEquals("000001", ((FundDetailActivity.SimpleFundInfo) fund.getParcelableExtra("intent_data")).fundCode);

        click(itemView(list, 1));
        Intent privateFund = nextStarted(funds);
        assertEquals(PrivateFundDetailActivity.class.getName(), privateFund.getComponent().getClassName());
        assertEquals("P00001", ((FundDetailActivity.SimpleFundInfo) privateFund.getParcelableExtra("intent_data")).fundCode);
    }

    /**
     * The studio's product cards: a card that last showed a money-market fund labels a public
     * fund's figure as its one-year return.
     */
    @Test
    public void aReusedProductCardLabelsTheYearReturn() throws Exception {
        StudioActivity page = olderStudioPage();
        RecyclerView list = page.getBinding().rvFunds;
        // The adapter is fed directly with setList rather than from a response, so the test
        // controls what each card last showed.
        StudioProductAdapter products = (StudioProductAdapter) list.getAdapter();
        StudioDetailResp.FocusOnProductsBean money = new StudioDetailResp.FocusOnProductsBean();
        // A bean with money-market yield performance makes the card show the money-market label
        // checked next.
        money.performance = new SearchResp.MFMMYieldPerformance();
        money.performance.AnnualizedRRInSingleWeek = "2.1";
        products.setList(Collections.singletonList(money));
        assertTrue(hasText(itemView(list, 0), "万份收益"));

        // A bean with no performance rebinds the same single card, whose tv_year_desc must switch
        // to the one-year label instead of keeping the money-market wording.
        products.setList(Collections.singletonList(new StudioDetailResp.FocusOnProductsBean()));
        TextView yearDesc = itemView(list, 0).findViewById(R.id.tv_year_desc);
        assertEquals("近一年", yearDesc.getText().toString());
    }

    /**
     * The avatar of a studio page opens the studio's qualification info, shown under the
     * platform's watermark.
     */
    @Test
    public void studioInfoShowsQualificationUnderWatermark() throws Exception {
        NewStudioFt studio = otherStudioPage();
        // The fragment's activity is cast so the intent it starts can be read.
        NewStudioActivity page = (NewStudioActivity) studio.requireActivity();

        click(studio.getBinding().avatarLeft);
        Intent infoIntent = nextStarted(page);
        assertEquals(StudioInfoActivity.class.getName(), infoIntent.getComponent().getClassName());
        // The info page gets the studio owner's id as a string extra.
        assertEquals("20001", infoIntent.getStringExtra("intent_data"));

        StudioInfoActivity info = open(infoIntent);
        waitUntil("info", () -> "李投顾".equals(info.getBinding().tvName.getText().toString()));
        assertEquals("个人", info.getBinding().tvType.getText().toString());
        assertEquals("示例财富", info.getBinding().tvCompany.getText().toString());
        assertEquals("A0123456789", info.getBinding().tvCode.getText().toString());
        assertEquals("执业证书号：", info.getBinding().tvCodeDesc.getText().toString());

        // The watermark is expected as the last child of the content frame, so it is drawn above
        // the page.
        ViewGroup content = info.findViewById(android.R.id.content);
        View overlay = content.getChildAt(content.getChildCount() - 1);
        // The drawable is checked by class name; the overlay is not clickable, so it does not take
        // clicks meant for the page under it.
        assertTrue(overlay.getBackground().getClass().getName().contains("WatermarkDrawable"));
        assertFalse(overlay.isClickable());
    }
}
