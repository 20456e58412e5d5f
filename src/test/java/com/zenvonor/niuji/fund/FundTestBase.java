package com.zenvonor.niuji.fund;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvonor.niuji.AppTestBase;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.NewMainStudioMenuBean;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.ui.fund.MerchantCenterActivity;
import com.zenvonor.niuji.ui.fund.PrivateFundDetailActivity;
import com.zenvonor.niuji.ui.main.activity.MineActivity;
import com.zenvonor.niuji.ui.main.fragment.NewStudioDynamicFt;
import com.zenvonor.niuji.ui.studio.fragment.NewStudioFt;

import java.io.File;
import java.util.List;

/**
 * The fund part's tests answer from the start seed plus src/test/resources/seed/fund.json, and
 * reach the fund screens from the program's start: the splash opens the adviser's own studio page,
 * whose dynamics list funds, whose fund detail offers the fund tools, and whose menu leads to the
 * mine page.
 */
public abstract class FundTestBase extends AppTestBase {

    static final File SEED = new File("src/test/resources/seed/fund.json");

    @Override
    protected File seed() {
        return SEED;
    }

    /**
     * From the start, the own studio's dynamics show the fund with this code (tv_fund_code); a tap
     * on its row opens the fund's detail screen.
     */
    protected <T extends Activity> T fromStudioFund(String code) throws Exception {
        NewStudioFt studio = ownStudioFromStart();
        waitUntil("dynamics tab", () -> dynamics(studio) != null);
        RecyclerView list = dynamics(studio).requireView().findViewById(R.id.rv_common);
        waitUntil("dynamics", () -> list.getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 3);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        View row = null;
        for (int i = 0; i < adapter.getData().size() && row == null; i++) {
            View item = itemView(list, adapter.getHeaderLayoutCount() + i);
            if (hasText(item, code)) {
                row = item;
            }
        }
        assertNotNull("no dynamic of fund " + code, row);
        click(row);
        return follow(studio.requireActivity());
    }

    private static NewStudioDynamicFt dynamics(NewStudioFt studio) {
        for (Fragment f : studio.getChildFragmentManager().getFragments()) {
            if (f instanceof NewStudioDynamicFt && f.getView() != null) {
                return (NewStudioDynamicFt) f;
            }
        }
        return null;
    }

    /**
     * From the start, the fund detail of a fund of the own studio's dynamics.
     */
    protected FundDetailActivity fundDetailFromStart(String code) throws Exception {
        return fromStudioFund(code);
    }

    /**
     * From the start, the private fund of the own studio's dynamics (SX0001), for a user who has
     * unlocked private funds (the dynamics then open it without the unlock check).
     */
    protected PrivateFundDetailActivity privateFundDetailFromStart() throws Exception {
        server.put("api/general/check-unlock-information", "{\"data\": {\"private\": true, \"question\": true}}");
        return fromStudioFund("SX0001");
    }

    /**
     * From the start, a fund detail's tool row (基金经理, 牛股选基, 指数估值: the tools of the
     * android-tool seed) opens the tool's own screen.
     */
    protected <T extends Activity> T toolFromStart(String tool) throws Exception {
        FundDetailActivity detail = fundDetailFromStart("000001");
        RecyclerView list = detail.getBinding().rvCommon;
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitUntil("fund sections", () -> adapter.getData().size() >= 6);
        // the tools arrive after the section is bound, which binds it again
        waitUntil("fund tools", () -> {
            RecyclerView bound = itemView(list, 1).findViewById(R.id.rv_tools);
            return bound.getAdapter() != null && bound.getAdapter().getItemCount() > 0;
        });
        RecyclerView tools = itemView(list, 1).findViewById(R.id.rv_tools);
        layOut(tools);
        View entry = null;
        for (int i = 0; i < tools.getAdapter().getItemCount() && entry == null; i++) {
            View item = itemView(tools, i);
            if (hasText(item, tool)) {
                entry = item.findViewById(R.id.tv_tool);
            }
        }
        assertNotNull("no tool " + tool, entry);
        click(entry);
        return follow(detail);
    }

    /**
     * From the start, the own studio page's menu (its more icon) leads to the mine page (type 4,
     * for an adviser whose studio is not independent).
     */
    protected MineActivity mineFromStart() throws Exception {
        NewStudioFt studio = ownStudioFromStart();
        click(studio.getBinding().iconSetting);
        RecyclerView menu = latestDialog().findViewById(R.id.rv_menu);
        List<?> items = ((BaseQuickAdapter<?, ?>) menu.getAdapter()).getData();
        int mine = -1;
        for (int i = 0; i < items.size(); i++) {
            if (((NewMainStudioMenuBean) items.get(i)).getType() == 4) {
                mine = i;
            }
        }
        click(itemView(menu, mine));
        return follow(studio.requireActivity());
    }

    /**
     * From the start, the mine page's merchant centre entry.
     */
    protected MerchantCenterActivity merchantCentreFromStart() throws Exception {
        MineActivity mine = mineFromStart();
        click(mine.getBinding().tvMerchantCenter);
        return follow(mine);
    }
}
