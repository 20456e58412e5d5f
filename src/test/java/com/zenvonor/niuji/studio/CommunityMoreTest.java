/*
 * Drives, under Robolectric, the screens reached from the community feed and from the new-dynamic
 * page, and checks both what each screen shows and what it sends. Each test logs in, opens the
 * community page and waits for a list to load. It then clicks a view, reads the started intent
 * with nextStarted and checks its target before opening it as the next activity. Sent requests are
 * read back with recorded, keyed by API path. Two tests rewrite a canned response in server before
 * logging in, so the page loads the altered data. firstDynamic and waitForList both wait for the
 * data and then settle, so that rows are bound before their item views are read.
 */
package com.zenvonor.niuji.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.CourseDetailResp;
import com.zenvonor.niuji.ui.community.activity.ChooseTrendChartActivity;
import com.zenvonor.niuji.ui.community.activity.ChooseTrendListActivity;
import com.zenvonor.niuji.ui.community.activity.CommunityActivity;
import com.zenvonor.niuji.ui.community.activity.DryingTrayActivity;
import com.zenvonor.niuji.ui.community.activity.DynamicActivity;
import com.zenvonor.niuji.ui.community.activity.LabelCollectionActivity;
import com.zenvonor.niuji.ui.community.activity.PersonPageActivity;
import com.zenvonor.niuji.ui.community.activity.PhotoActivity;
import com.zenvonor.niuji.ui.community.fragment.CommunityFt;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

/**
 * What the community feed opens: a label's collection, a dynamic's photos and its author's page;
 * and the new dynamic's drying tray and trend chart.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityMoreTest extends StudioTestBase {

    /**
     * The community page with its feed loaded; returns the first dynamic's item view.
     */
    private View firstDynamic(CommunityActivity community) throws Exception {
        // The feed is a fragment inside CommunityActivity, so its list is reached through the
        // fragment's binding rather than the activity's.
        CommunityFt feed = fragment(community, CommunityFt.class);
        RecyclerView list = feed.getBinding().recyclerView;
        // The seeded feed has one dynamic, so this waits for a BaseQuickAdapter holding exactly
        // one item; any other count means the load has not finished.
        waitUntil("feed", () -> list.getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        // Settling lets pending layout run so the row for that item exists before itemView looks
        // it up.
        settle();
        // Adapter positions count header views before data rows, so the first dynamic sits at
        // getHeaderLayoutCount(): position 1 with one header, 0 with none.
        return itemView(list, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount());
    }

    /**
     * Waits until the adapter holds exactly count data items, then settles layout; it returns the
     * same list so callers can wait and keep the reference in one line.
     */
    private static RecyclerView waitForList(RecyclerView list, int count) throws InterruptedException {
        waitUntil(count + " items", () -> list.getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count);
        settle();
        return list;
    }

    /**
     * A dynamic's fund label opens the label's collection with the fund's figures; the figures
     * open the fund, and the label's post button starts a dynamic under the label.
     */
    @Test
    public void labelCollectionShowsFundAndPostsUnderLabel() throws Exception {
        logIn();
        CommunityActivity community = open(new Intent(app, CommunityActivity.class));
        View item = firstDynamic(community);
        // The flow layout holds a dynamic's labels; its first child is the fund label clicked
        // next.
        ViewGroup labels = item.findViewById(R.id.tfl_community);
        click(labels.getChildAt(0));
        // The click only starts an intent; the test checks its target and then opens it itself.
        Intent labelIntent = nextStarted(community);
        assertEquals(LabelCollectionActivity.class.getName(), labelIntent.getComponent().getClassName());

        LabelCollectionActivity label = open(labelIntent);
        // Waiting on the fund name shows the label info has been answered and bound; the other
        // figures are read only after that.
        waitUntil("label info", () -> "华夏成长混合".equals(label.getBinding().fifthText.getText().toString()));
        assertEquals("+0.86%", label.getBinding().thirdText.getText().toString());
        assertEquals("+12.35%", label.getBinding().eighthText.getText().toString());
        // sixthText holds the net value as sent; the next test puts a non-numeric value in the
        // same field.
        assertEquals("1.2345", label.getBinding().sixthText.getText().toString());

        // Clicking the whole figures block opens the fund page with a parcelable SimpleFundInfo
        // whose fundCode is the label's fund.
        click(label.getBinding().rootLayout);
        Intent fund = nextStarted(label);
        assertEquals(FundDetailActivity.class.getName(), fund.getComponent().getClassName());
        assertEquals("000001", ((FundDetailActivity.SimpleFundInfo) fund.getParcelableExtra("intent_data")).fundCode);

        // The action button starts a new dynamic, and the label travels as a serializable
        // LabelsBean so the dynamic is filed under it; the seeded label has id 5.
        click(label.getBinding().actionButton);
        Intent post = nextStarted(label);
        assertEquals(DynamicActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(5, ((CourseDetailResp.LabelsBean) post.getSerializableExtra("intent_data")).id);
    }

    /**
     * A fund label whose net value is not a number shows it as sent.
     */
    @Test
    public void labelCollectionShowsANetValueThatIsNoNumberAsSent() throws Exception {
        // The canned label info for fund 000001 is read, its nv replaced and written back before
        // logging in, so the page loads the altered value.
        String key = "api/general/officials/000001/labelInfo";
        JsonObject info = server.get(key).getAsJsonObject();
        info.addProperty("nv", "--");
        server.put(key, info.toString());
        logIn();
        CommunityActivity community = open(new Intent(app, CommunityActivity.class));
        ViewGroup labels = firstDynamic(community).findViewById(R.id.tfl_community);
        click(labels.getChildAt(0));
        LabelCollectionActivity label = open(nextStarted(community));
        // "--" must appear unchanged rather than be formatted as a number, and the return beside
        // it keeps its seeded text, so one unparsable field does not stop the rest from binding.
        waitUntil("label info", () -> "--".equals(label.getBinding().sixthText.getText().toString()));
        assertEquals("+12.35%", label.getBinding().eighthText.getText().toString());
    }

    /**
     * A dynamic's second photo opens the photo pager at that photo; paging on counts along.
     */
    @Test
    public void photosOpenAtTappedPicture() throws Exception {
        logIn();
        CommunityActivity community = open(new Intent(app, CommunityActivity.class));
        // rv_photos is the dynamic's picture grid; position 1 is the second of its three pictures.
        RecyclerView photos = firstDynamic(community).findViewById(R.id.rv_photos);
        click(itemView(photos, 1));
        Intent intent = nextStarted(community);
        assertEquals(PhotoActivity.class.getName(), intent.getComponent().getClassName());
        // The intent carries all three picture paths, not only the tapped one, so the pager can
        // move through them.
        assertEquals(3, intent.getStringArrayListExtra(PhotoActivity.EXTRA_IMAGE_PATH_LIST).size());

        PhotoActivity pager = open(intent);
        // The pager opens on index 1, the tapped picture, and the counter shows index plus one
        // over the total: 1 of 3 reads 2/3.
        assertEquals(1, pager.getBinding().hackyViewPager.getCurrentItem());
        assertEquals("2/3", pager.getBinding().tvTipNumber.getText().toString());
        // Moving to index 2 and settling lets the page change reach the counter, which then reads
        // 3/3.
        pager.getBinding().hackyViewPager.setCurrentItem(2);
        settle();
        assertEquals("3/3", pager.getBinding().tvTipNumber.getText().toString());
    }

    /**
     * A dynamic's author opens the author's page with their dynamics; following them is sent and
     * shown.
     */
    @Test
    public void personPageListsDynamicsAndFollows() throws Exception {
        logIn();
        CommunityActivity community = open(new Intent(app, CommunityActivity.class));
        click(firstDynamic(community).findViewById(R.id.iv_community_avatar));
        Intent intent = nextStarted(community);
        assertEquals(PersonPageActivity.class.getName(), intent.getComponent().getClassName());

        PersonPageActivity person = open(intent);
        // The seeded author has one dynamic in this list.
        RecyclerView list = waitForList(person.getBinding().rvPerson, 1);
        // The author's name and follow button sit in the adapter's header view, not in a data row.
        View header = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayout();
        assertTrue(hasText(header, "李投顾"));
        android.widget.TextView follow = header.findViewById(R.id.tv_follow);
        assertEquals("+ 关注", follow.getText().toString());

        click(follow);
        waitUntil("followed", () -> "已关注".equals(follow.getText().toString()));
        // The button text changes only after the follow request, which carries the author's id as
        // the first element of user_ids.
        assertEquals("20001", recorded("api/general/users/attach-user").getAsJsonArray("user_ids").get(0).getAsString());
    }

    /**
     * The new dynamic's drying tray shows the user's holdings; the chosen holding and figure are
     * drawn into a picture that the dynamic carries; a dynamic with only the picture is refused,
     * with text it uploads the picture and posts it with the fund.
     */
    @Test
    public void dryingTrayPictureGoesWithDynamic() throws Exception {
        logIn();
        CommunityActivity community = open(new Intent(app, CommunityActivity.class));
        // The page's button opens the new-dynamic page, picked up with follow instead of
        // nextStarted plus open.
        click(community.getBinding().button);
        DynamicActivity dynamic = follow(community);

        // The first image slot opens the drying tray.
        click(dynamic.getBinding().ivImageOne);
        Intent trayIntent = nextStarted(dynamic);
        assertEquals(DryingTrayActivity.class.getName(), trayIntent.getComponent().getClassName());
        DryingTrayActivity tray = open(trayIntent);
        // The seeded holdings list has two entries; before any choice the summary shows the first
        // holding's fund and amount.
        RecyclerView holdings = waitForList(tray.getBinding().rvDrying, 2);
        assertEquals("华夏成长混合", tray.getBinding().tvFundName.getText().toString());
        assertEquals("+3250.50元", tray.getBinding().tvAmount.getText().toString());

        // Tapping the second holding and checking rb1 switches the summary to that fund, to the
        // figure type chosen by rb1 and to its amount.
        click(itemView(holdings, 1));
        tray.getBinding().rb1.setChecked(true);
        settle();
        assertEquals("易方达中小盘混合", tray.getBinding().tvFundName.getText().toString());
        assertEquals("昨日收益", tray.getBinding().tvType.getText().toString());
        assertEquals("+35.00元", tray.getBinding().tvAmount.getText().toString());
        // The window is laid out before confirm so the summary has a size and can be drawn into
        // the picture that confirm produces.
        layOut(tray.getWindow().getDecorView());
        click(tray.getBinding().tvConfirm);
        // Confirm finishes the tray, and the new-dynamic page then shows the picture container
        // flTwo.
        assertTrue(tray.isFinishing());
        assertEquals(View.VISIBLE, dynamic.getBinding().flTwo.getVisibility());

        click(topBarRight(dynamic.getBinding().topBar));
        // A dynamic with only the picture and no text is refused with a toast, and nothing reaches
        // community-send.
        assertEquals("动态内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(recorded("api/general/officials/community-send"));

        dynamic.getBinding().edtDynamic.setText("晒晒我的中小盘");
        click(topBarRight(dynamic.getBinding().topBar));
        waitUntil("dynamic posted", () -> recorded("api/general/officials/community-send") != null);
        JsonObject sent = recorded("api/general/officials/community-send");
        // drying_tray carries the chosen holding's fund code and drying_tray_img the uploaded
        // picture's name; cont is URL-encoded, so it is decoded before the compare.
        assertEquals("110011", sent.get("drying_tray").getAsString());
        assertTrue(sent.get("drying_tray_img").getAsString().endsWith(".png"));
        assertEquals("1.39", sent.get("drying_tray_size").getAsString());
        assertEquals("晒晒我的中小盘", URLDecoder.decode(sent.get("cont").getAsString(), "UTF-8"));
        drain();
    }

    /**
     * A holding without its fund's details can still be chosen for the drying tray.
     */
    @Test
    public void dryingTrayTakesAHoldingWithoutFundDetails() throws Exception {
        // The wildcard fund-books response loses secu_main on its first holding before login, so
        // the tray must bind a holding without its fund details.
        String key = "api/v3/general/data-tray-fund-books/*";
        JsonObject books = server.get(key).getAsJsonObject();
        books.getAsJsonArray("data").get(0).getAsJsonObject().remove("secu_main");
        server.put(key, books.toString());
        logIn();
        CommunityActivity community = open(new Intent(app, CommunityActivity.class));
        click(community.getBinding().button);
        DynamicActivity dynamic = follow(community);
        click(dynamic.getBinding().ivImageOne);
        DryingTrayActivity tray = open(nextStarted(dynamic));
        // Both holdings still load, and confirming the default first holding must still finish the
        // tray and attach the picture.
        waitForList(tray.getBinding().rvDrying, 2);
        layOut(tray.getWindow().getDecorView());
        click(tray.getBinding().tvConfirm);
        assertTrue(tray.isFinishing());
        assertEquals(View.VISIBLE, dynamic.getBinding().flTwo.getVisibility());
    }

    /**
     * The new dynamic's trend chart lists the user's funds (searchable); a fund's chart is drawn
     * into a picture that the dynamic posts with the fund.
     */
    @Test
    public void trendChartOfChosenFundGoesWithDynamic() throws Exception {
        logIn();
        CommunityActivity community = open(new Intent(app, CommunityActivity.class));
        click(community.getBinding().button);
        DynamicActivity dynamic = follow(community);

        // The second image slot opens the fund list for a trend chart.
        click(dynamic.getBinding().ivImageTwo);
        Intent listIntent = nextStarted(dynamic);
        assertEquals(ChooseTrendListActivity.class.getName(), listIntent.getComponent().getClassName());
        ChooseTrendListActivity funds = open(listIntent);
        // Two funds load at first; the search text filters the list down to the one matching fund.
        RecyclerView list = waitForList(funds.getBinding().listView, 2);
        funds.getBinding().searchEdit.setText("中小盘");
        waitForList(list, 1);

        // The filtered fund is the first data row, after any header rows.
        click(itemView(list, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount()));
        Intent chartIntent = nextStarted(funds);
        assertEquals(ChooseTrendChartActivity.class.getName(), chartIntent.getComponent().getClassName());
        ChooseTrendChartActivity chart = open(chartIntent);
        // The chart can be drawn only once its data is set, so the test waits for getData to be
        // non-null before laying out and confirming.
        waitUntil("chart data", () -> chart.getBinding().chart.getData() != null);
        layOut(chart.getWindow().getDecorView());
        click(chart.getBinding().confirmText);
        assertTrue(chart.isFinishing());
        // Confirm finishes both the chart page and the fund list behind it, returning straight to
        // the new-dynamic page, where flOne shows the picture.
        assertTrue(funds.isFinishing());
        assertEquals(View.VISIBLE, dynamic.getBinding().flOne.getVisibility());

        dynamic.getBinding().edtDynamic.setText("中小盘走势");
        click(topBarRight(dynamic.getBinding().topBar));
        waitUntil("dynamic posted", () -> recorded("api/general/officials/community-send") != null);
        JsonObject sent = recorded("api/general/officials/community-send");
        // trend carries the fund code and trend_img the uploaded picture name, in the same way as
        // the drying tray fields.
        assertEquals("110011", sent.get("trend").getAsString());
        assertTrue(sent.get("trend_img").getAsString().endsWith(".png"));
        assertEquals("4.38", sent.get("trend_size").getAsString());
        drain();
    }
}
