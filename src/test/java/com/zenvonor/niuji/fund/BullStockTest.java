package com.zenvonor.niuji.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.SearchBullStockHistoryBean;
import com.zenvonor.niuji.ui.bullstock.activity.BullStockActivity;
import com.zenvonor.niuji.ui.bullstock.activity.SelectFundResultActivity;
import com.zenvonor.niuji.ui.bullstock.fragment.LimitUpFt;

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
        // ToolsActivity (tool 13) starts it with a plain intent
        BullStockActivity bull = open(new Intent(app, BullStockActivity.class));
        LimitUpFt limitUp = null;
        for (Fragment f : bull.getSupportFragmentManager().getFragments()) {
            if (f instanceof LimitUpFt) limitUp = (LimitUpFt) f;
        }
        LimitUpFt ft = limitUp;
        RecyclerView list = ft.getBinding().recyclerView;
        // header + the two seeded stocks
        waitUntil("limit-up list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        settle();
        assertTrue(bull.getBinding().tabBullStock.getTitleView(0).getText().toString().contains("2"));

        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 3000);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(1);
        first.itemView.findViewById(R.id.tv_include_num).performClick();

        Intent next = nextStarted(bull);
        assertEquals(SelectFundResultActivity.class.getName(), next.getComponent().getClassName());
        SearchBullStockHistoryBean.HistoryBean picked =
                (SearchBullStockHistoryBean.HistoryBean) next.getSerializableExtra("intent_data");
        assertEquals("603288", picked.data.get(0).SecuCode);
    }
}
