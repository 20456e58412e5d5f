/*
 * Opens the channel screens with the intent the find tab would build, and checks what they load
 * and which screen a row opens. It also checks the two guide variants that the merchant share
 * sheet opens. position() maps an item type to the adapter position of its first row, and the
 * waits poll it until that type has loaded. layOut and itemView then supply a row view to click,
 * and nextStarted yields the started intent. In the channel test, one studio request is made to
 * fail with a 500 during a refresh so the rows left can be counted.
 */
package com.zenvonor.niuji.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.DiscoverResp;
import com.zenvonor.niuji.ui.tools.activity.CourseDetailActivity;
import com.zenvonor.niuji.ui.fund.ChannelActivity;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.ui.fund.KwaiShareActivity;
import com.zenvonor.niuji.ui.fund.MerchantCenterActivity;
import com.zenvonor.niuji.ui.fund.NewFundActivity;
import com.zenvonor.niuji.ui.fund.fragment.KwaiShareFt;
import com.zenvonor.niuji.ui.fund.fragment.NewFundFt;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Channels of the find tab (a channel page, the fund channel) and the kwai/tiktok share guide that
 * the merchant share sheet opens.
 */
@RunWith(RobolectricTestRunner.class)
public class FundChannelTest extends FundTestBase {

    /**
     * The intent FindFt builds for a channel with content. The find tab lives in MainActivity, which
     * the start does not reach (the splash opens the studio page; only a push opens MainActivity),
     * so the channels open as FindFt opens them.
     */
    private Intent channelIntent(Class<?> screen, int id, String name) {
        // The channel travels as a Serializable under intent_data, and only its id and name are
        // set.
        DiscoverResp.ChannelBean channel = new DiscoverResp.ChannelBean();
        channel.id = id;
        channel.name = name;
        Bundle args = new Bundle();
        args.putSerializable("intent_data", channel);
        return new Intent(app, screen).putExtras(args);
    }

    @Test
    public void channelListsStudiosAndCourses() throws Exception {
        ChannelActivity channel = open(channelIntent(ChannelActivity.class, 5, "理财"));
        RecyclerView list = channel.getBinding().commonList;
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Waits until a row of item type 13 has loaded.
        waitUntil("channel courses", () -> position(adapter, 13) >= 0);
        assertTrue(hasText(channel.getBinding().topBar, "理财"));

        // a refresh whose studio request fails drops the studios and shows the courses once
        int rows = adapter.getData().size();
        server.put("api/v2/general/studios-sift", "{\"status_code\": 500, \"message\": \"busy\"}");
        channel.getBinding().refreshLayout.autoRefresh();
        // The wait also requires the refresh layout to be back at RefreshState.None, so the
        // refresh has fully ended before counting.
        waitUntil("refreshed without studios", () -> position(adapter, 602) < 0 && position(adapter, 13) >= 0
                && channel.getBinding().refreshLayout.getState() == RefreshState.None);
        // Exactly one row fewer: the failed studio request removes a single row, and the courses
        // are not added a second time.
        assertEquals(rows - 1, adapter.getData().size());

        // the seeded first course is a paid course: it opens the course detail
        click(itemView(list, position(adapter, 13)));
        Intent next = nextStarted(channel);
        assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void fundChannelLoadsToolsHotListAndOpportunities() throws Exception {
        NewFundActivity fundChannel = open(channelIntent(NewFundActivity.class, 3, "基金"));
        NewFundFt page = null;
        for (Fragment f : fundChannel.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewFundFt) page = (NewFundFt) f;
        }
        assertNotNull(page);
        RecyclerView list = page.getBinding().recyclerView;
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitUntil("fund tools and hot list", () -> position(adapter, 631) >= 0);

        // scrolling to the end loads the next pages: courses and manager ranks, then opportunities
        waitUntil("opportunity funds", () -> {
            // Each poll scrolls to the last row and lays the list out so the next page can load;
            // polling repeats until a type-634 row appears.
            list.scrollToPosition(adapter.getItemCount() - 1);
            layOut(list);
            return position(adapter, 634) >= 0;
        });
        click(itemView(list, position(adapter, 634)));
        Intent next = nextStarted(fundChannel);
        assertEquals(FundDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("000001", ((FundDetailActivity.SimpleFundInfo) next.getParcelableExtra("intent_data")).fundCode);
    }

    @Test
    public void merchantShareSheetOpensKwaiAndTiktokGuides() throws Exception {
        // from the start: the own studio's menu, the mine page, its merchant centre entry
        MerchantCenterActivity centre = merchantCentreFromStart();
        RecyclerView list = centre.getBinding().recyclerView;
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Both products on retail must load before the first product's share button is used.
        waitUntil("products on retail", () -> adapter.getData().size() == 2);

        // The header count is the adapter position of the first product.
        click(itemView(list, adapter.getHeaderLayoutCount()).findViewById(R.id.btn_spread));
        // Requiring rv_share makes the wait stop at the share sheet and not at some other dialog.
        waitUntil("share sheet", () -> latestDialog() != null && latestDialog().isShowing()
                && latestDialog().findViewById(R.id.rv_share) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView actions = sheet.findViewById(R.id.rv_share);
        // Laid out by hand so the sheet's action rows exist as views that can be clicked.
        layOut(actions);
        // wechat, moments, kwai, tiktok
        click(itemView(actions, 2));
        Intent next = nextStarted(centre);
        assertEquals(KwaiShareActivity.class.getName(), next.getComponent().getClassName());
        KwaiShareActivity kwai = open(next);
        // The guide has two pages, and its bubble view is visible.
        assertEquals(2, guides(kwai).size());
        assertEquals(View.VISIBLE, kwai.getBinding().bubbleView.getVisibility());

        // tiktok opens the blue variant of the same guide
        click(itemView(list, adapter.getHeaderLayoutCount()).findViewById(R.id.btn_spread));
        // Comparing with sheet makes the wait skip the old dialog and hold out for a new sheet.
        waitUntil("share sheet again", () -> latestDialog() != sheet && latestDialog().isShowing()
                && latestDialog().findViewById(R.id.rv_share) != null);
        RecyclerView actions2 = ShadowDialog.getLatestDialog().findViewById(R.id.rv_share);
        layOut(actions2);
        // Index 3 is the fourth action on the sheet.
        click(itemView(actions2, 3));
        next = nextStarted(centre);
        // This variant is started with intent_data set to true.
        assertTrue(next.getBooleanExtra("intent_data", false));
        KwaiShareActivity tiktok = open(next);
        List<KwaiShareFt> pages = guides(tiktok);
        assertEquals(2, pages.size());
        RecyclerView steps = pages.get(0).getBinding().recyclerView;
        // The first page of this variant lists more than five steps.
        assertTrue(steps.getAdapter().getItemCount() > 5);
    }

    /**
     * Collects every attached KwaiShareFt in the fragment manager's order.
     */
    private static List<KwaiShareFt> guides(KwaiShareActivity activity) {
        List<KwaiShareFt> out = new java.util.ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof KwaiShareFt) out.add((KwaiShareFt) f);
        }
        return out;
    }

    /**
     * Returns the adapter position of the first data item with the given item type, adding the
     * header count, or -1 when no item has that type. Every data item must implement
     * MultiItemEntity, or the cast fails.
     */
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
