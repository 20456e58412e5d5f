/*
 * Drives the rebalancing screen for fund id 7 in both its fund form and its stock form. The tests
 * read the estimate, the toasts and the trade body that the server records for
 * fund-books/7/warehouse-djustment. allocation() builds the starting intent, fragment() finds the
 * form fragment, and header() pulls the form's header binding out of a fragment field by
 * reflection. Each form first waits for its holding to load, then sets input directly on the bound
 * views, whose listeners recompute the estimate at once. A submit ends either in a toast or in a
 * recorded request, and the last test forces a failed load to reach the retry view.
 */
package com.zenvonor.niuji.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.databinding.HeaderFtFundAllocationBinding;
import com.zenvonor.niuji.databinding.HeaderFtShareAllocationBinding;
import com.zenvonor.niuji.ui.fund.AllocationActivity;
import com.zenvonor.niuji.ui.fund.fragment.FundAllocationFt;
import com.zenvonor.niuji.ui.fund.fragment.ShareAllocationFt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * Rebalancing of a held fund or stock (AllocationActivity with its two fragments): the estimate
 * from amount, fee and net value, the checks before sending, and what is sent.
 * Note: nothing in the app starts AllocationActivity (the account book opens rebalancing as a web
 * page), so these tests start it with the extras it reads.
 */
@RunWith(RobolectricTestRunner.class)
public class AllocationTest extends FundTestBase {

    /**
     * The trade type goes in intent_data, and fund id 7 reappears in the trade path the tests
     * check on the server.
     */
    private Intent allocation(int type) {
        return new Intent(app, AllocationActivity.class)
                .putExtra("intent_data", type)
                .putExtra(AllocationActivity.fundIdExtra, 7);
    }

    /**
     * Returns the first attached fragment that is an instance of type, or null when none is
     * attached.
     */
    private static <T extends Fragment> T fragment(AllocationActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    private static <T> T header(Fragment fragment, Class<T> type) throws Exception {
        // Matches a field's declared type exactly, so a field declared as a supertype is not
        // found; the first match wins, and a fragment with no such field fails the test.
        for (Field field : fragment.getClass().getDeclaredFields()) {
            if (field.getType() == type) {
                field.setAccessible(true);
                return type.cast(field.get(fragment));
            }
        }
        throw new AssertionError("no header binding");
    }

    @Test
    public void fundBuyAndSellEstimatesFollowTheInput() throws Exception {
        AllocationActivity activity = open(allocation(AllocationActivity.TYPE_FUND));
        FundAllocationFt ft = fragment(activity, FundAllocationFt.class);
        assertNotNull(ft);
        HeaderFtFundAllocationBinding form = header(ft, HeaderFtFundAllocationBinding.class);
        waitUntil("holding and net value", () -> "1.2345".equals(form.tvNetValue.getText().toString())
                && "华夏成长混合".equals(form.tvFundName.getText().toString()));

        // the date picker: one year back on the year wheel, then confirm
        click(form.tvDate);
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        com.contrarywind.view.WheelView year = picker.findViewById(com.zenvonor.niuji.R.id.year);
        // Moving one item back on the year wheel makes the picked date a year earlier.
        year.setCurrentItem(year.getCurrentItem() - 1);
        click(picker.findViewById(com.zenvonor.niuji.R.id.tv_confirm));
        // The expected text is one day and one year before today, so the picker's preset must be
        // the day before today; both use yyyy-MM-dd in the default locale.
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, -1);
        day.add(java.util.Calendar.YEAR, -1);
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(day.getTime()),
                form.tvDate.getText().toString());
        waitUntil("net value of the picked day", () -> "1.2345".equals(form.tvNetValue.getText().toString()));

        // buy 1000 with a 1.5% rate: fee 14.78 backed out, (1000 - 14.78) / 1.2345 = 798.07 shares
        form.etBuyAmount.setText("1000");
        // With no fee entered, the estimate stays at its placeholder.
        assertEquals("- -", form.tvEstimate.getText().toString());
        // Checked means the fee is a percentage rate; unchecked means a fixed amount.
        form.cbFeeType.setChecked(true);
        form.etFee.setText("1.5");
        // The rate fee is backed out of the amount, 1000 - 1000 / 1.015 = 14.78, rather than taken
        // as 1.5% of 1000, which would be 15.
        assertEquals("798.07", form.tvEstimate.getText().toString());
        // a fixed fee of 5 instead: (1000 - 5) / 1.2345 = 805.99
        form.cbFeeType.setChecked(false);
        form.etFee.setText("5");
        assertEquals("805.99", form.tvEstimate.getText().toString());

        // sell: a quarter of the 1000.123456789 held, then 250.03 x 1.2345 - 5 = 303.66
        ft.getBinding().rbSell.setChecked(true);
        // The sell side's net value must show before the share buttons are used.
        waitUntil("net value for sell", () -> "1.2345".equals(form.tvNetValue.getText().toString()));
        form.rbShareQuarter.setChecked(true);
        // A quarter of 1000.123456789 is 250.0308..., shown with two decimals.
        assertEquals("250.03", form.etSellShare.getText().toString());
        form.etFee.setText("5");
        assertEquals("303.66", form.tvEstimate.getText().toString());
        // by rate: 250.03 x 1.2345 x (1 - 0.005) = 307.12
        form.cbFeeType.setChecked(true);
        form.etFee.setText("0.5");
        assertEquals("307.12", form.tvEstimate.getText().toString());
    }

    @Test
    public void fundFormRefusesEmptyAndTooHighInputThenSendsTheTrade() throws Exception {
        AllocationActivity activity = open(allocation(AllocationActivity.TYPE_FUND));
        FundAllocationFt ft = fragment(activity, FundAllocationFt.class);
        HeaderFtFundAllocationBinding form = header(ft, HeaderFtFundAllocationBinding.class);
        waitUntil("holding", () -> "华夏成长混合".equals(form.tvFundName.getText().toString()));

        // empty amount: refused as the code refuses it, nothing sent
        click(form.btnSubmit);
        assertEquals("请输入买入金额", ShadowToast.getTextOfLatestToast());
        // an amount that is no number is read as 0 (LimitEditText) and refused the same way
        form.etBuyAmount.setText(".");
        // Reset so the next assertion sees a new toast, not the identical one left by the first
        // click.
        ShadowToast.reset();
        click(form.btnSubmit);
        assertEquals("请输入买入金额", ShadowToast.getTextOfLatestToast());
        // a fee as high as the amount
        form.etBuyAmount.setText("1000");
        // A fee equal to the amount is refused as well, since the fee must be strictly less than
        // the amount.
        form.etFee.setText("1000");
        click(form.btnSubmit);
        assertEquals("费用应小于买入金额", ShadowToast.getTextOfLatestToast());
        // No trade body has been recorded, so none of the refused submits reached the server.
        assertNull(server.get("api/general/fund-books/7/warehouse-djustment"));

        // a rate: a pasted one above 100% is cut back below it; sent as a fraction with the date
        // and the before-3pm time
        form.cbFeeType.setChecked(true);
        form.etFee.setText("12345");
        assertEquals("12", form.etFee.getText().toString());
        form.etFee.setText("1.5");
        click(form.btnSubmit);
        waitUntil("trade sent", () -> server.get("api/general/fund-books/7/warehouse-djustment") != null);
        JsonObject sent = server.get("api/general/fund-books/7/warehouse-djustment").getAsJsonObject();
        assertEquals("1", sent.get("type").getAsString());
        assertEquals("1000", sent.get("buy_in_price").getAsString());
        // The 1.5% rate is sent as 1.5 / 100 = 0.0150, written with four decimals, next to the
        // amount as typed.
        assertEquals("0.0150", sent.get("buy_in_rate").getAsString());
        // The time part of the trade date is fixed at 14:00:00.
        assertEquals(true, sent.get("buy_in_date").getAsString().endsWith(" 14:00:00"));
    }

    @Test
    public void stockFormChecksLotsAndHoldingThenSendsTheTrade() throws Exception {
        AllocationActivity activity = open(allocation(AllocationActivity.TYPE_SHARE));
        ShareAllocationFt ft = fragment(activity, ShareAllocationFt.class);
        assertNotNull(ft);
        HeaderFtShareAllocationBinding form = header(ft, HeaderFtShareAllocationBinding.class);
        waitUntil("sellable holding", () -> "600519".equals(form.fundCode.getText().toString()));

        // buy: amounts go in lots of 100
        form.edtAmount.setText("150");
        form.edtPrice.setText("1650");
        form.edtRate.setText("5");
        click(form.btnSave);
        assertEquals("买入数量应为100的倍数", ShadowToast.getTextOfLatestToast());
        // a fixed fee under 5 is refused
        form.edtAmount.setText("200");
        form.edtRate.setText("4");
        click(form.btnSave);
        assertEquals("买入费用最小为5", ShadowToast.getTextOfLatestToast());
        assertNull(server.get("api/general/fund-books/7/warehouse-djustment"));

        // sell: a third of the 500 sellable, cut to whole hundreds, is 100; more than held is refused
        ft.getBinding().rbSell.setChecked(true);
        form.rbOneThird.setChecked(true);
        // 500 / 3 = 166.67, cut down to whole hundreds, gives 100.
        assertEquals("100", form.edtMax.getText().toString());
        // 600 is above the 500 sellable, so this submit is refused.
        form.edtMax.setText("600");
        form.edtPrice.setText("1700");
        form.edtRate.setText("5");
        click(form.btnSave);
        assertEquals("卖出数量不可高于持仓", ShadowToast.getTextOfLatestToast());

        // 300 fits the holding and is whole lots, so this submit is sent: type 2 marks the sell,
        // and the fixed fee goes out as sell_cost.
        form.edtMax.setText("300");
        click(form.btnSave);
        waitUntil("trade sent", () -> server.get("api/general/fund-books/7/warehouse-djustment") != null);
        JsonObject sent = server.get("api/general/fund-books/7/warehouse-djustment").getAsJsonObject();
        assertEquals("2", sent.get("type").getAsString());
        assertEquals("1700", sent.get("sell_price").getAsString());
        assertEquals("5", sent.get("sell_cost").getAsString());
    }

    @Test
    public void retryAfterAFailedLoadShowsEachFormAgain() throws Exception {
        // Paired by index with types, these are the holding requests each form loads first.
        String[] holding = {"api/general/fund-books/*", "api/general/sell-able-info"};
        int[] types = {AllocationActivity.TYPE_FUND, AllocationActivity.TYPE_SHARE};
        for (int i = 0; i < types.length; i++) {
            // The seeded answer is kept as text so it can be put back after the failure.
            String seeded = server.get(holding[i]).toString();
            // A 500 answer makes the first load fail, which brings up the retry button.
            server.put(holding[i], "{\"status_code\": 500, \"message\": \"busy\"}");
            AllocationActivity activity = open(allocation(types[i]));
            waitUntil("retry view", () -> activity.findViewById(R.id.btn_empty_retry) != null
                    && activity.findViewById(R.id.btn_empty_retry).isShown());

            // With the seeded answer back, retry must load the form and show the trade-type row.
            server.put(holding[i], seeded);
            click(activity.findViewById(R.id.btn_empty_retry));
            View tradeType = activity.findViewById(R.id.layout_trade_type);
            waitUntil("form after retry", () -> tradeType.isShown());
        }
    }
}
