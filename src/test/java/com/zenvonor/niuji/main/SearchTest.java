package com.zenvonor.niuji.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvonor.niuji.bean.common.SimpleUserDataBean;
import com.zenvonor.niuji.ui.community.activity.PersonPageActivity;
import com.zenvonor.niuji.ui.search.SearchActivity;
import com.zenvonor.niuji.ui.search.SearchSecuritiesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Search: the app-wide search (funds, studios) and the securities search.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends MainTestBase {

    @Test
    public void typingSearchesFundsAndStudiosAndAStudioOpensItsPage() throws Exception {
        logIn();
        SearchActivity search = open(SearchActivity.class);
        search.getBinding().edtSearch.setText("华夏");
        RecyclerView rows = search.getBinding().rvSearch;
        // a title and a row per section: funds, then studios
        waitUntil("results", () -> count(rows) == 4);

        rows.scrollToPosition(3);
        settle();
        click(rows.findViewHolderForAdapterPosition(3).itemView);
        Intent page = nextStarted(search);
        assertEquals(PersonPageActivity.class.getName(), className(page));
        assertEquals("20003", ((SimpleUserDataBean) page.getSerializableExtra("intent_data")).getUserId());
    }

    @Test
    public void securitiesSearchListsTheBrokers() throws Exception {
        logIn();
        SearchSecuritiesActivity search = open(SearchSecuritiesActivity.class);
        search.getBinding().edtSearch.setText("证券");
        waitUntil("brokers", () -> count(search.getBinding().rvCommon) == 2);
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }
}
