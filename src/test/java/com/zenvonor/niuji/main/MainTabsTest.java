package com.zenvonor.niuji.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.main.activity.MainActivity;
import com.zenvonor.niuji.ui.main.activity.MineActivity;
import com.zenvonor.niuji.ui.main.activity.TradeActivity;
import com.zenvonor.niuji.ui.main.fragment.FindFt;
import com.zenvonor.niuji.ui.main.fragment.MineFt;
import com.zenvonor.niuji.ui.main.fragment.NewCourseFt;
import com.zenvonor.niuji.ui.main.fragment.NewMainFt;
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
        MainActivity main = openMain();
        View trade = main.findViewById(R.id.tv_bottom_bar_trade);
        waitUntil("trade tab", () -> trade.getVisibility() == View.VISIBLE);
        click(trade);
        TradeFt tradeFt = shown(main, TradeFt.class);
        tradeFt.getBinding().tabLayout.setCurrentTab(1);
        settle();
        OptionalFt optional = child(tradeFt, OptionalFt.class);
        RecyclerView list = optional.getBinding().rvCommon;
        waitUntil("first page", () -> count(list) == 20);
        assertEquals("05-10", optional.getBinding().tvDate.getText().toString());

        // a full page leaves load-more open: the footer asks for the next page, which is appended
        ((BaseQuickAdapter<?, ?>) list.getAdapter()).getLoadMoreModule().loadMoreToLoading();
        waitUntil("second page", () -> count(list) == 40);

        // pull to refresh starts again from page one
        optional.getBinding().srlCommon.autoRefresh();
        waitUntil("refreshed first page", () -> count(list) == 20);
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
        logIn();
        // as the studio page's menu opens "mine"
        MineActivity mine = open(new Intent(app, MineActivity.class));
        pause();
        mine.getBinding().getPresenter().goTrade(mine.getBinding().getRoot());
        Intent intent = nextStarted(mine);
        assertEquals(TradeActivity.class.getName(), className(intent));
        TradeActivity trade = open(intent);
        TradeFt tabs = null;
        for (Fragment fragment : trade.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TradeFt) {
                tabs = (TradeFt) fragment;
            }
        }
        assertNotNull("no trade tabs", tabs);
        assertEquals(3, tabs.getBinding().viewPager.getAdapter().getCount());

        // the user has no chat rights, so the chat service is not logged in
        click(tabs.getBinding().flMsg);
        assertEquals(app.getString(R.string.main_im_init_failed), ShadowToast.getTextOfLatestToast());
    }

    private MainActivity openMain() throws Exception {
        logIn();
        // as NotificationHelper, FindFt and the push receivers start it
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
