package com.zenvonor.niuji.studio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.zenvonor.niuji.AppTestBase;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.NewMainStudioMenuBean;
import com.zenvonor.niuji.ui.main.activity.NewStudioActivity;
import com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity;
import com.zenvonor.niuji.ui.studio.activity.StudioActivity;
import com.zenvonor.niuji.ui.studio.fragment.NewStudioFt;

import java.io.File;
import java.util.List;

/**
 * The studio part's tests (studio, circles, community) answer from the start seed plus
 * src/test/resources/seed/studio.json.
 */
public abstract class StudioTestBase extends AppTestBase {

    static final File SEED = new File("src/test/resources/seed/studio.json");

    @Override
    protected File seed() {
        return SEED;
    }

    /**
     * Another adviser's studio page (studio-20001), opened by a studio link as search, web pages
     * and the preview button build it.
     */
    protected NewStudioFt otherStudioPage() throws Exception {
        logIn();
        Intent intent = new Intent(app, NewStudioActivity.class);
        intent.putExtra(NewStudioActivity.STUDIO_USER_ID, "20001");
        intent.putExtra(NewStudioActivity.STUDIO_URL, "studio-20001");
        NewStudioFt studio = fragment(open(intent), NewStudioFt.class);
        waitUntil("studio name", () -> "价值投资工作室".equals(studio.getBinding().textHint.getText().toString()));
        return studio;
    }

    /**
     * The same studio on the older studio page, which nothing in the app starts any more.
     */
    protected StudioActivity olderStudioPage() throws Exception {
        logIn();
        Intent intent = new Intent(app, StudioActivity.class);
        intent.putExtra(StudioActivity.EXTRA_STUDIO_USER_ID, "20001");
        intent.putExtra(StudioActivity.EXTRA_STUDIO_URL, "studio-20001");
        StudioActivity page = open(intent);
        waitUntil("studio name", () -> "价值投资工作室".equals(page.getBinding().tvName.getText().toString()));
        return page;
    }

    /**
     * From the start, the own studio page's menu (its more icon) ends with the studio settings,
     * which open and load the own studio.
     */
    protected NewStudioSettingActivity settingsFromStart() throws Exception {
        NewStudioFt studio = ownStudioFromStart();
        click(studio.getBinding().iconSetting);
        RecyclerView menu = latestDialog().findViewById(R.id.rv_menu);
        List<?> items = ((BaseQuickAdapter<?, ?>) menu.getAdapter()).getData();
        assertEquals(6, ((NewMainStudioMenuBean) items.get(items.size() - 1)).getType());
        click(itemView(menu, items.size() - 1));
        NewStudioSettingActivity settings = follow(studio.requireActivity());
        waitUntil("settings loaded", () -> "示例工作室".equals(settings.getBinding().tvLabel7.getText().toString()));
        return settings;
    }

    /**
     * The view that a layout binds at the slot (the generated binding keeps it in mboundView<n>).
     */
    protected static View boundView(androidx.databinding.ViewDataBinding binding, int slot) throws Exception {
        java.lang.reflect.Field field = binding.getClass().getDeclaredField("mboundView" + slot);
        field.setAccessible(true);
        return (View) field.get(binding);
    }

    /**
     * The top bar's right text button (save, submit, ...).
     */
    protected static View topBarRight(View topBar) {
        return topBar.findViewById(com.zenvonor.niuji.R.id.tv_top_bar_right);
    }

    /**
     * The person grants the runtime permissions when the screen asks.
     */
    protected void grant(String... permissions) {
        shadowOf(app).grantPermissions(permissions);
    }
}
