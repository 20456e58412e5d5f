/*
 * Robolectric tests of the account-book screens, each driven through the user's own books. Each
 * add test calls openAdd with a tab and finds that tab's form fragment with addedFragment. It
 * fills the form at the top of the list, which header returns, by following into choose pages:
 * picking a row there fills the matching field. It then checks the toasts that refuse an
 * incomplete entry, the preview request and the saved book that books reads back from the server
 * stub. Two more tests cover the order of the platform list and an insurer row of the own books,
 * and the last pages a studio's insurance book through server responses keyed by path and query.
 */
package com.zenvonor.niuji.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.DiagnoseAnalyseInsureResp;
import com.zenvonor.niuji.bean.response.NewStudioSettingsResp;
import com.zenvonor.niuji.databinding.HeaderAddAccountFundManualBinding;
import com.zenvonor.niuji.databinding.HeaderAddAccountInsureBinding;
import com.zenvonor.niuji.databinding.HeaderAddAccountShareBinding;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.diagnose.AccountChooseFundActivity;
import com.zenvonor.niuji.ui.diagnose.AccountChooseInsureActivity;
import com.zenvonor.niuji.ui.diagnose.AccountChoosePlatformActivity;
import com.zenvonor.niuji.ui.diagnose.AccountChooseShareActivity;
import com.zenvonor.niuji.ui.diagnose.AddAccountBookActivity;
import com.zenvonor.niuji.ui.diagnose.DiagnoseAnalyseActivity;
import com.zenvonor.niuji.ui.diagnose.fragment.AddAccountFundFt;
import com.zenvonor.niuji.ui.diagnose.fragment.AddAccountFundManualFt;
import com.zenvonor.niuji.ui.diagnose.fragment.AddAccountInsureFt;
import com.zenvonor.niuji.ui.diagnose.fragment.AddAccountShareFt;
import com.zenvonor.niuji.ui.diagnose.fragment.DiagnoseAnalyseInsureFt;
import com.zenvonor.niuji.ui.main.fragment.AccountBookFt;
import com.zenvonor.niuji.utils.PagingState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The user's own account book: a fund (entered by hand), a share holding and an insurance policy
 * are added, each chosen from the choose pages with its platform; an incomplete entry is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountBookTest extends ToolsTestBase {

    @Test
    public void aFundIsAddedByHand() throws Exception {
        // Tab 0 is the fund book, so the add page holds an AddAccountFundFt among its fragments.
        AddAccountBookActivity add = openAdd(0);
        AddAccountFundFt fundFt = (AddAccountFundFt) addedFragment(add, AddAccountFundFt.class);
        // by hand rather than from a screenshot
        fundFt.getBinding().rbManual.setChecked(true);
        // The manual child fragment is looked up by its tag on the next line, so the check change
        // is let to take effect first.
        settle();
        AddAccountFundManualFt manual = (AddAccountFundManualFt) fundFt.getChildFragmentManager()
                .findFragmentByTag(AddAccountFundManualFt.class.getSimpleName());
        RecyclerView list = manual.getBinding().rvManual;
        View headerView = header(list);
        HeaderAddAccountFundManualBinding header = DataBindingUtil.getBinding(headerView);

        // Adding with an empty form is refused: with no fund chosen the toast asks for one and
        // nothing is previewed.
        clickText(headerView, "添加");
        assertEquals("请选择基金", latestToast());

        pause();
        click(header.tvFundName);
        // The chooser that the tap started is followed; picking its single row finishes it, and
        // after settle the choice shows in the header.
        AccountChooseFundActivity chooseFund = follow(add);
        RecyclerView funds = chooseFund.getBinding().rvCommon;
        waitUntil("funds", () -> rows(funds) == 1);
        click(rowAt(funds, 0));
        assertTrue(chooseFund.isFinishing());
        settle();
        assertEquals("华夏成长混合", header.tvFundName.getText().toString());

        pause();
        click(header.tvPlatformName);
        AccountChoosePlatformActivity choosePlatform = follow(add);
        // The platform chooser is told the book kind through intent_data, 1 for funds here and 2
        // for shares in the share test.
        assertEquals(1, choosePlatform.getIntent().getIntExtra("intent_data", 0));
        RecyclerView platforms = choosePlatform.getBinding().rvCommon;
        waitUntil("platforms", () -> rows(platforms) == 1);
        click(rowAt(platforms, 0));
        settle();
        assertEquals("天天基金", header.tvPlatformName.getText().toString());

        // The amounts travel as typed: the preview carries total 10000 and profit_loss 800, beside
        // inner_code 1001 and platform 1 from the picked rows.
        header.etHoldPrice.setText("10000");
        header.etHoldIncome.setText("800");
        pause();
        // The header is looked up again from the list here rather than reusing headerView.
        clickText(header(list), "添加");
        JsonObject preview = posted("api/general/fund-books-view");
        assertEquals("1001", preview.get("inner_code").getAsString());
        assertEquals("1", preview.get("platform").getAsString());
        assertEquals("10000", preview.get("total").getAsString());
        assertEquals("800", preview.get("profit_loss").getAsString());
        waitUntil("preview row", () -> rows(list) == 1);

        pause();
        click(manual.getBinding().btnConfirm);
        // The saved book counts as written once the stored array has two entries; the new fund is
        // checked at index 1.
        waitUntil("saved", () -> books("api/general/fund-books").size() == 2);
        JsonObject saved = books("api/general/fund-books").get(1).getAsJsonObject();
        assertEquals("1001", saved.get("inner_code").getAsString());
        // Success is only reported by this toast, and then the add page closes itself.
        waitToast("编辑成功");
        waitUntil("closed", add::isFinishing);
    }

    @Test
    public void aShareHoldingIsAddedInWholeLots() throws Exception {
        AddAccountBookActivity add = openAdd(1);
        AddAccountShareFt shareFt = (AddAccountShareFt) addedFragment(add, AddAccountShareFt.class);
        RecyclerView list = shareFt.getBinding().recyclerView;
        View headerView = header(list);
        HeaderAddAccountShareBinding header = DataBindingUtil.getBinding(headerView);

        pause();
        click(((ViewGroup) headerView).getChildAt(0));
        AccountChooseShareActivity chooseShare = follow(add);
        RecyclerView shares = chooseShare.getBinding().rvCommon;
        waitUntil("shares", () -> rows(shares) == 1);
        click(rowAt(shares, 0));
        settle();
        assertEquals("贵州茅台", header.fundNameText.getText().toString());

        pause();
        click(((ViewGroup) headerView).getChildAt(1));
        AccountChoosePlatformActivity choosePlatform = follow(add);
        assertEquals(2, choosePlatform.getIntent().getIntExtra("intent_data", 0));
        RecyclerView platforms = choosePlatform.getBinding().rvCommon;
        waitUntil("platforms", () -> rows(platforms) == 1);
        click(rowAt(platforms, 0));
        settle();
        assertEquals("华泰证券", header.stageText.getText().toString());

        // shares are held in lots of 100
        header.amountEdit.setText("150");
        header.costEdit.setText("1700");
        pause();
        click(header.addButton);
        // 150 shares leave 50 over a whole lot of 100 (150 % 100 = 50), so the add is refused; 100
        // shares pass on the next try.
        assertEquals("购买股数应该为100的整数倍", latestToast());

        header.amountEdit.setText("100");
        pause();
        click(header.addButton);
        // The share preview goes to a separate precursor path, carrying share code 600519 and
        // platform 2.
        JsonObject preview = posted("api/general/share-books/precursor");
        assertEquals("600519", preview.get("share_code").getAsString());
        assertEquals("2", preview.get("platform").getAsString());
        waitUntil("preview row", () -> rows(list) == 1);

        pause();
        click(shareFt.getBinding().btnConfirm);
        waitUntil("saved", () -> books("api/general/share-books").size() == 2);
        // A saved share book keeps its holdings in a hold array; the first holding carries the
        // code and the platform's name rather than its number.
        JsonArray hold = books("api/general/share-books").get(1).getAsJsonObject().getAsJsonArray("hold");
        assertEquals("600519", hold.get(0).getAsJsonObject().get("share_code").getAsString());
        assertEquals("华泰证券", hold.get(0).getAsJsonObject().get("platform_name").getAsString());
        waitUntil("closed", add::isFinishing);
    }

    @Test
    public void anInsurancePolicyIsAdded() throws Exception {
        AddAccountBookActivity add = openAdd(2);
        AddAccountInsureFt insureFt = (AddAccountInsureFt) addedFragment(add, AddAccountInsureFt.class);
        RecyclerView list = insureFt.getBinding().recyclerView;
        // The insurance form is only read once the list has items, since header takes the list's
        // first row.
        waitUntil("form", () -> count(list) > 0);
        View headerView = header(list);
        HeaderAddAccountInsureBinding header = DataBindingUtil.getBinding(headerView);

        click(header.btnAdd);
        // Products are checked first, so an empty form is refused with the product toast.
        assertEquals("请选择产品", latestToast());

        pause();
        click(header.tvInsureName);
        AccountChooseInsureActivity chooseInsure = follow(add);
        RecyclerView products = chooseInsure.getBinding().rvCommon;
        waitUntil("products", () -> rows(products) == 1);
        click(rowAt(products, 0));
        settle();
        assertEquals("平安福终身寿险", header.tvInsureName.getText().toString());

        pause();
        click(header.tvPlatformName);
        AccountChoosePlatformActivity choosePlatform = follow(add);
        RecyclerView platforms = choosePlatform.getBinding().rvCommon;
        waitUntil("platforms", () -> rows(platforms) == 1);
        click(rowAt(platforms, 0));
        settle();

        header.edtAmount.setText("500000");
        header.edtCost.setText("5000");
        // held for life: no term needed
        header.cbHold.setChecked(true);
        pause();
        click(header.btnAdd);
        // Amount, cost and the for-life box are set, so the missing payment style is the next
        // thing refused.
        assertEquals("请选择缴费方式", latestToast());

        pause();
        click(header.tvStyle);
        Dialog picker = latestDialog();
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(0);
        click(picker.findViewById(R.id.tv_confirm));
        pause();
        click(header.btnAdd);
        waitUntil("row", () -> rows(list) == 1);

        pause();
        click(insureFt.getBinding().btnConfirm);
        waitUntil("saved", () -> books("api/general/insurance-books").size() == 2);
        JsonObject saved = books("api/general/insurance-books").get(1).getAsJsonObject();
        assertEquals("INS001", saved.get("inner_code").getAsString());
        // The saved policy keeps the picked platform as a number (3) and the sum insured as typed
        // (500000).
        assertEquals("3", saved.get("platform").getAsString());
        assertEquals("500000", saved.get("sum_insured").getAsString());
        waitUntil("closed", add::isFinishing);
    }

    @Test
    public void usedPlatformsLeadThePlatformList() throws Exception {
        // The used-platform index answers with one platform; the chooser then shows two rows with
        // that used one, 蚂蚁财富, first.
        server.put("api/general/fund-books/use-platform-index",
                "{\"data\":[{\"id\":5,\"code\":5,\"abbrChiName\":\"蚂蚁财富\"}]}");
        AccountChoosePlatformActivity choose = open(new Intent(app, AccountChoosePlatformActivity.class)
                .putExtra("intent_data", 1));
        RecyclerView platforms = choose.getBinding().rvCommon;
        waitUntil("platforms", () -> rows(platforms) == 2);
        assertEquals("蚂蚁财富", ((TextView) rowAt(platforms, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void tappingAnInsurerRowOfTheOwnBookOpensNothing() throws Exception {
        // is_self opens the user's own books, and page 2 of the pager is the insurance book.
        DiagnoseAnalyseActivity own = open(new Intent(app, DiagnoseAnalyseActivity.class).putExtra("is_self", true));
        waitUntil("tabs", () -> own.getBinding().viewPager.getAdapter() != null);
        own.getBinding().viewPager.setCurrentItem(2);
        settle();
        // The insurance fragment is taken from the pager adapter at the same index the pager was
        // moved to.
        DiagnoseAnalyseInsureFt insure = (DiagnoseAnalyseInsureFt) ((BasePagerAdapter) own.getBinding().viewPager.getAdapter()).getItem(2);
        RecyclerView books = insure.getBinding().recyclerView;
        waitUntil("insure books", () -> rows(books) == 1);
        // the insurer's row groups its policies; only a policy row opens the edit page
        click(rowAt(books, ((BaseQuickAdapter<?, ?>) books.getAdapter()).getHeaderLayoutCount()));
        // Tapping the first row after the adapter's headers, an insurer group, leaves the books
        // page open.
        assertFalse(own.isFinishing());
    }

    @Test
    public void aStudiosInsuranceBookLoadsItsNextPageAtTheEnd() throws Exception {
        // a full first page of policy groups (one policy each), and one group on the second page
        JsonArray groups = new JsonArray();
        // Exactly PAGE_SIZE groups fill the first page, and one more group waits behind
        // custom_page=2.
        for (int i = 0; i < PagingState.PAGE_SIZE; i++) {
            groups.add(JsonParser.parseString("{\"item\":{\"company\":{\"abbrChiName\":\"平安\"}},\"data\":[{\"id\":" + i + ",\"cost\":\"100\"}]}"));
        }
        // The first page answers the bare path; the second page answers the same path with
        // custom_page=2.
        server.put("api/v3/general/insurance-books/30001", "{\"data\":" + groups + "}");
        server.put("api/v3/general/insurance-books/30001?custom_page=2",
                "{\"data\":[{\"item\":{\"company\":{\"abbrChiName\":\"国寿\"}},\"data\":[{\"id\":99,\"cost\":\"200\"}]}]}");
        // Settings parsed from minimal JSON switch on only the insurance book for the studio's
        // account book.
        NewStudioSettingsResp settings = new Gson().fromJson("{\"data\":{\"account_book\":{\"insurance_book\":true}}}", NewStudioSettingsResp.class);
        AccountBookFt book = AccountBookFt.newInstance("30001", "studio-30001", settings);
        // The platform chooser only hosts the fragment here; commitNow adds it to the content view
        // at once, so its binding exists on the next line.
        AccountChoosePlatformActivity host = open(new Intent(app, AccountChoosePlatformActivity.class).putExtra("intent_data", 1));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, book).commitNow();
        RecyclerView list = book.getBinding().recyclerView;
        // a policy added to the book reloads it
        LiveEventBus.get("event_on_account_fund_insure_add", String.class).post("INS001");
        // The list is expected to show every group of the first page, one row each.
        waitUntil("first page", () -> rows(list) == PagingState.PAGE_SIZE);

        scrollToEnd(list);
        // Scrolling to the end brings in the one extra group: PAGE_SIZE + 1 rows, with the new
        // group at index PAGE_SIZE.
        waitUntil("second page", () -> rows(list) == PagingState.PAGE_SIZE + 1);
        assertEquals("国寿", ((DiagnoseAnalyseInsureResp.DiagnoseInsureDetailBean) ((BaseQuickAdapter<?, ?>) list.getAdapter())
                .getData().get(PagingState.PAGE_SIZE)).AbbrChiName);
    }

    /**
     * A studio's account-book entry opens the user's own books; the add button adds to the
     * current tab's book (0 fund, 1 shares, 2 insure).
     */
    private AddAccountBookActivity openAdd(int tab) throws Exception {
        DiagnoseAnalyseActivity own = open(new Intent(app, DiagnoseAnalyseActivity.class).putExtra("is_self", true));
        // The tab is chosen before the action button is tapped, because the add goes to the
        // current tab's book.
        own.getBinding().viewPager.setCurrentItem(tab);
        pause();
        click(own.getBinding().actionButton);
        // The add page is the activity that the action button started from the own books.
        AddAccountBookActivity add = follow(own);
        pause();
        return add;
    }

    /**
     * Returns the first fragment of the given type among the add page's fragments, or fails the
     * test naming the missing type.
     */
    private static Fragment addedFragment(AddAccountBookActivity add, Class<? extends Fragment> type) {
        for (Fragment f : add.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The form on top of the list: the adapter's header (inside the adapter's header frame).
     */
    private static View header(RecyclerView list) {
        // This holds only while the adapter shows its header frame at position 0.
        return ((ViewGroup) rowAt(list, 0)).getChildAt(0);
    }

    /**
     * Reads back what the server stub holds for the path, as an object whose data array lists the
     * books.
     */
    private JsonArray books(String path) {
        return server.get(path).getAsJsonObject().getAsJsonArray("data");
    }
}
