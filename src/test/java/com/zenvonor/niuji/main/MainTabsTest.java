package com.zenvonor.niuji.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.DrawRefreshEvent;
import com.zenvonor.niuji.bean.response.StudioRecommendResp;
import com.zenvonor.niuji.ui.main.activity.MainActivity;
import com.zenvonor.niuji.ui.main.activity.NewStudioActivity;
import com.zenvonor.niuji.ui.main.fragment.AccountBookFt;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.ui.main.activity.OptionalFundEditActivity;
import com.zenvonor.niuji.ui.main.activity.TradeActivity;
import com.zenvonor.niuji.ui.main.fragment.FindFt;
import com.zenvonor.niuji.ui.main.fragment.InvestChanceFt;
import com.zenvonor.niuji.ui.main.fragment.MainSearchFt;
import com.zenvonor.niuji.ui.main.fragment.MineFt;
import com.zenvonor.niuji.ui.main.fragment.NewCourseFt;
import com.zenvonor.niuji.ui.main.fragment.NewMainFt;
import com.zenvonor.niuji.ui.main.fragment.NewMainStudioFt;
import com.zenvonor.niuji.ui.main.fragment.OptionalFt;
import com.zenvonor.niuji.ui.main.fragment.TradeFt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen: its bottom tabs and the lists they load from the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends MainTestBase {

    @Test
    public void bottomBarShowsEachTab() throws Exception {
        MainActivity main = openMain();
        // the seeded user is a studio (type 2), so the home tab opens first
        assertShown(main, NewMainFt.class);

        click(main.findViewById(R.id.tv_bottom_bar_studio));
        assertShown(main, FindFt.class);
        click(main.findViewById(R.id.rl_tv_bottom_bar_msg));
        assertShown(main, NewCourseFt.class);
        click(main.findViewById(R.id.tv_bottom_bar_mine));
        assertShown(main, MineFt.class);
        // the trade tab shows once the options say this version is not under review
        View trade = main.findViewById(R.id.tv_bottom_bar_trade);
        waitUntil("trade tab", () -> trade.getVisibility() == View.VISIBLE);
        click(trade);
        assertShown(main, TradeFt.class);
    }

    @Test
    public void reviewVersionKeepsTheTradeTabHidden() throws Exception {
        server.put("api/general/options", "{\"data\":{},\"review_version_android\":\"3.8.0\"}");
        MainActivity main = openMain();
        pause();

        assertEquals(View.GONE, main.findViewById(R.id.tv_bottom_bar_trade).getVisibility());
    }

    @Test
    public void optionalFundsLoadByPagesAndRefresh() throws Exception {
        TradeFt tradeFt = tradeTabsFromStart();
        tradeFt.getBinding().tabLayout.setCurrentTab(1);
        settle();
        OptionalFt optional = child(tradeFt, OptionalFt.class);
        RecyclerView list = optional.getBinding().rvCommon;
        waitUntil("first page", () -> count(list) == 20);
        waitUntil("date of the values", () -> "05-10".contentEquals(optional.getBinding().tvDate.getText()));

        // a full page leaves load-more open: the footer asks for the next page, which is appended;
        // that page is short, so paging ends there
        ((BaseQuickAdapter<?, ?>) list.getAdapter()).getLoadMoreModule().loadMoreToLoading();
        waitUntil("second page", () -> count(list) == 25);
        assertEquals(LoadMoreStatus.End, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getLoadMoreModule().getLoadMoreStatus());

        // pull to refresh starts again from page one
        optional.getBinding().srlCommon.autoRefresh();
        waitUntil("refreshed first page", () -> count(list) == 20);
    }

    @Test
    public void editingTheOptionalFundsDeletesTheChosenOnes() throws Exception {
        TradeFt tradeFt = tradeTabsFromStart();
        tradeFt.getBinding().tabLayout.setCurrentTab(1);
        // the edit button shows once the optional funds have loaded
        waitUntil("edit button", () -> tradeFt.getBinding().ivEdit.getVisibility() == View.VISIBLE);
        click(tradeFt.getBinding().ivEdit);
        Intent intent = nextStarted(tradeFt.requireActivity());
        assertEquals(OptionalFundEditActivity.class.getName(), className(intent));
        OptionalFundEditActivity edit = open(intent);
        RecyclerView rows = edit.getBinding().recyclerView;
        waitUntil("funds", () -> count(rows) == 20);
        // nothing chosen: nothing to delete
        assertFalse(edit.getBinding().submitButton.isEnabled());

        click(itemView(rows, 0));
        click(itemView(rows, 1));
        assertEquals("取消自选（2)", edit.getBinding().submitButton.getText().toString());
        click(edit.getBinding().submitButton);

        waitUntil("deleted", () -> server.get("DELETE api/general/follow-funds") != null);
        JsonArray codes = server.get("DELETE api/general/follow-funds").getAsJsonObject().getAsJsonArray("fund_code");
        assertEquals(2, codes.size());
        assertEquals("001001", codes.get(0).getAsString());
        assertEquals("001008", codes.get(1).getAsString());
        // the list is read again from page one, with nothing chosen
        waitUntil("reloaded", () -> !edit.getBinding().submitButton.isEnabled() && count(rows) == 20);
    }

    @Test
    public void studioChannelsLoadByPagesAndRefresh() throws Exception {
        MainActivity main = openMain();
        click(main.findViewById(R.id.tv_bottom_bar_studio));
        FindFt find = shown(main, FindFt.class);
        RecyclerView list = find.getBinding().recyclerView;
        waitUntil("first page", () -> count(list) == 20);

        // the next page is short: appended, and paging ends
        ((BaseQuickAdapter<?, ?>) list.getAdapter()).getLoadMoreModule().loadMoreToLoading();
        waitUntil("second page", () -> count(list) == 23);
        assertEquals(LoadMoreStatus.End, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getLoadMoreModule().getLoadMoreStatus());

        // pulled again once the last refresh has settled
        waitUntil("refresh settled", () -> find.getBinding().refreshLayout.getState() == RefreshState.None);
        find.getBinding().refreshLayout.autoRefresh();
        waitUntil("refreshed first page", () -> count(list) == 20);
    }

    @Test
    public void theHomeStudioPageLoadsItsCoursesByPagesAndRefreshes() throws Exception {
        MainActivity main = openMain();
        NewMainFt home = shown(main, NewMainFt.class);
        NewMainStudioFt studio = child(home, NewMainStudioFt.class);
        RecyclerView list = studio.getBinding().recyclerView;
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitUntil("the studio's tools", () -> rows.getData().size() > 0 && courses(list) == 0);

        // scrolling to the end asks for the next part: no retail courses, so the course
        // categories and the first page of courses
        rows.getLoadMoreModule().loadMoreToLoading();
        waitUntil("first course page", () -> courses(list) == 20);
        // the next course page is short: appended, and paging ends
        rows.getLoadMoreModule().loadMoreToLoading();
        waitUntil("second course page", () -> courses(list) == 23);
        assertEquals(LoadMoreStatus.End, rows.getLoadMoreModule().getLoadMoreStatus());

        // a refresh starts again from the tools
        waitUntil("refresh settled", () -> studio.getBinding().refreshLayout.getState() == RefreshState.None);
        studio.getBinding().refreshLayout.autoRefresh();
        waitUntil("refreshed", () -> courses(list) == 0 && rows.getData().size() > 0);
    }

    @Test
    public void anInvestChanceRefreshReloadsItsListFromTheFirstPage() throws Exception {
        // an independent studio's invest-chance tab (no seeded studio is independent, so the tab is
        // hosted directly): a full first page, then a short second one
        server.put("api/v3/general/independent-modules/search", articles(20));
        server.put("api/v3/general/independent-modules/search?page=2", articles(3));
        MainActivity main = openMain();
        InvestChanceFt chances = InvestChanceFt.newInstance("30001", "3");
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chances).commitNow();
        RecyclerView list = chances.getBinding().recyclerView;

        // the studio page's refresh asks the tab to load
        LiveEventBus.get("event_on_invest_chance_refresh", DrawRefreshEvent.class).post(new DrawRefreshEvent(
                DrawRefreshEvent.STATE_ON_REFRESH_START, InvestChanceFt.REFRESH_TARGET, null, "30001"));
        waitUntil("first page", () -> count(list) == 20);
        ((BaseQuickAdapter<?, ?>) list.getAdapter()).getLoadMoreModule().loadMoreToLoading();
        waitUntil("second page", () -> count(list) == 23);

        // a later refresh reads the list again from page one
        LiveEventBus.get("event_on_invest_chance_refresh", DrawRefreshEvent.class).post(new DrawRefreshEvent(
                DrawRefreshEvent.STATE_ON_REFRESH_START, InvestChanceFt.REFRESH_TARGET, null, "30001"));
        waitUntil("reloaded", () -> count(list) != 23);
        assertEquals(20, count(list));
    }

    /** A page of invest-chance articles of the given length. */
    private static String articles(int n) {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= n; i++) {
            rows.append(i > 1 ? "," : "").append("{\"id\":\"").append(i).append("\",\"mp\":{\"id\":\"mp").append(i)
                    .append("\",\"name\":\"文章").append(i).append("\"}}");
        }
        return "{\"data\":[" + rows + "]}";
    }

    private static int courses(RecyclerView list) {
        if (list.getAdapter() == null) {
            return -1;
        }
        int n = 0;
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            if (item instanceof com.zenvonor.niuji.bean.response.NewMainCourseResp.CourseInfo) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void aStudiosAccountBookTabShowsItsFundBookAndAHoldingOpensTheFund() throws Exception {
        // the user has no studio of his own yet, so the start shows the studio search with the
        // recommended studios; he taps the first one
        MainSearchFt recommended = recommendedFromStart();
        RecyclerView studios = recommended.getBinding().recyclerView;
        click(itemView(studios, ((BaseQuickAdapter<?, ?>) studios.getAdapter()).getHeaderLayoutCount()));
        Intent intent = nextStarted(recommended.requireActivity());
        assertEquals(NewStudioActivity.class.getName(), className(intent));
        assertEquals("30001", intent.getStringExtra(NewStudioActivity.STUDIO_USER_ID));
        assertEquals("studio-30001", intent.getStringExtra(NewStudioActivity.STUDIO_URL));
        NewStudioActivity page = open(intent);
        waitUntil("account book tab", () -> find(page.getSupportFragmentManager(), AccountBookFt.class) != null);
        AccountBookFt book = find(page.getSupportFragmentManager(), AccountBookFt.class);
        RecyclerView rows = book.getBinding().recyclerView;
        // the studio page's first load asks the tab for its books: the fund book's total and holdings
        waitUntil("holdings", () -> count(rows) == 2);
        // the book's header above the rows
        android.widget.TextView total = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getHeaderLayout().findViewById(R.id.tv_all_value);
        waitUntil("total", () -> "72000.00".contentEquals(total.getText()));

        // a tap on the second holding (the placeholder studio layout leaves the pager too short to
        // lay the rows out, so the row's tap goes to the list's own click listener)
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        pause();
        adapter.getOnItemClickListener().onItemClick(adapter, rows, 1);
        Intent fund = nextStarted(page);
        assertEquals(FundDetailActivity.class.getName(), className(fund));
        assertEquals("110011", ((FundDetailActivity.SimpleFundInfo) fund.getParcelableExtra("intent_data")).fundCode);
        assertEquals("30001", fund.getStringExtra("retail_user_id"));
    }

    @Test
    public void followingARecommendedStudioWithNoStudioChosenSwitchesToIt() throws Exception {
        // the user has not chosen a studio to view yet
        JsonObject user = server.get("api/general/users").getAsJsonObject();
        user.getAsJsonObject("items").addProperty("studio_view_user_id", "");
        server.put("api/general/users", user.toString());
        RecyclerView studios = recommendedFromStart().getBinding().recyclerView;
        View row = itemView(studios, ((BaseQuickAdapter<?, ?>) studios.getAdapter()).getHeaderLayoutCount());

        click(row.findViewById(R.id.tv_follow));
        waitUntil("switched", () -> recorded("api/v3/general/change-studio") != null);
        assertEquals("30001", recorded("api/general/users/attach-user").getAsJsonArray("user_ids").get(0).getAsString());
        assertEquals("30001", recorded("api/v3/general/change-studio").get("studio_user_id").getAsString());
        assertTrue(((StudioRecommendResp.StudioRecommendBean) ((BaseQuickAdapter<?, ?>) studios.getAdapter()).getItem(0)).isFollow);
    }

    /**
     * The start of a user with no studio of his own: the studio search with the recommended studios.
     */
    private MainSearchFt recommendedFromStart() throws Exception {
        MainSearchFt recommended = fragment(fromStart(), MainSearchFt.class);
        RecyclerView studios = recommended.getBinding().recyclerView;
        waitUntil("recommended studios", () -> ((BaseQuickAdapter<?, ?>) studios.getAdapter()).getData().size() == 1);
        return recommended;
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            if (fragment.isAdded()) {
                T inner = find(fragment.getChildFragmentManager(), type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    @Test
    public void courseTabListsCoursesOfTheFirstCategory() throws Exception {
        MainActivity main = openMain();
        click(main.findViewById(R.id.rl_tv_bottom_bar_msg));
        NewCourseFt courses = shown(main, NewCourseFt.class);

        // the app puts "all" in front of the two seeded categories and loads its courses
        waitUntil("categories", () -> count(courses.getBinding().rvCategory) == 3);
        waitUntil("courses", () -> count(courses.getBinding().rvCourse) == 3);
    }

    @Test
    public void mineTabShowsTheUser() throws Exception {
        MainActivity main = openMain();
        click(main.findViewById(R.id.tv_bottom_bar_mine));
        MineFt mine = shown(main, MineFt.class);

        waitUntil("user name", () -> "示例投顾".equals(mine.getBinding().userName.getText().toString()));
    }

    @Test
    public void theMinePagesTradeEntryShowsTheTradeTabsWhoseMessagesNeedTheChatLogin() throws Exception {
        TradeFt tabs = tradeTabsFromStart();
        TradeActivity trade = (TradeActivity) tabs.requireActivity();
        assertEquals(3, tabs.getBinding().viewPager.getAdapter().getCount());

        // the user has no chat rights, so the chat service is not logged in
        click(tabs.getBinding().flMsg);
        assertTrue(ShadowToast.showedToast(app.getString(R.string.main_im_init_failed)));
        assertNull(shadowOf(trade).peekNextStartedActivity());
    }

    /**
     * The main screen with the bottom tabs: nothing that the program's start reaches opens it (its
     * starters are its own tabs, the channel and fund pages that these tabs open, and the entry
     * picker that nothing starts), so it is opened directly.
     */
    private MainActivity openMain() throws Exception {
        logIn();
        return open(new Intent(app, MainActivity.class));
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        settle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded() && !fragment.isHidden()) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    private static void assertShown(MainActivity main, Class<? extends Fragment> type) {
        assertNotNull(shown(main, type));
    }

    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        FragmentManager manager = parent.getChildFragmentManager();
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not in " + parent.getClass().getSimpleName());
    }
}
