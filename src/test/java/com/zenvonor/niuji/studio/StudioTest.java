package com.zenvonor.niuji.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.NewMainStudioMenuBean;
import com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity;
import com.zenvonor.niuji.ui.studio.activity.StudioActivity;
import com.zenvonor.niuji.ui.studio.activity.StudioNameEditActivity;
import com.zenvonor.niuji.ui.studio.fragment.NewStudioFt;
import com.zenvonor.niuji.utils.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The studio job: the studio page (NewStudioFt for a style-2 studio, the own one from the start or
 * another adviser's from a studio link) and the studio settings with the name edit.
 */
@RunWith(RobolectricTestRunner.class)
public class StudioTest extends StudioTestBase {

    /**
     * A studio link (as search, web pages and the preview button build it) opens the studio page;
     * the header shows the studio and the follow button follows it.
     */
    @Test
    public void studioPageShowsStudioAndFollowsIt() throws Exception {
        NewStudioFt studio = otherStudioPage();
        assertEquals("加关注", studio.getBinding().textTab3.getText().toString());

        click(studio.getBinding().textTab3);
        waitUntil("followed", () -> "已关注".equals(studio.getBinding().textTab3.getText().toString()));
        JsonObject sent = recorded("api/general/users/attach-user");
        assertNotNull(sent);
        assertEquals("20001", sent.getAsJsonArray("user_ids").get(0).getAsString());
    }

    /**
     * From the start, an adviser lands on the own studio page: the newbie guide shows over it
     * until a tap removes it (then it is not shown again), and pulling down to the second floor
     * lists the followed studios and the platform's studios.
     */
    @Test
    public void ownStudioPageFromStartShowsGuideAndSecondFloor() throws Exception {
        NewStudioFt studio = ownStudioFromStart();
        ViewGroup decor = (ViewGroup) studio.requireActivity().getWindow().getDecorView();
        waitUntil("newbie guide", () -> "GuideLayout".equals(decor.getChildAt(decor.getChildCount() - 1).getClass().getSimpleName()));
        click(decor.getChildAt(decor.getChildCount() - 1));
        assertEquals(3, PreferencesUtil.getInt(app, "preference_guide_version", 0));

        studio.getBinding().twoLevelHeader.openTwoLevel(true);
        waitUntil("second floor", () -> studio.getBinding().refreshLayout.getState() == RefreshState.TwoLevel);
        assertEquals("回到示例工作室", studio.getBinding().layoutSwitch.closeButton.getText().toString());
        RecyclerView followed = studio.getBinding().layoutSwitch.studioRecyclerView;
        RecyclerView others = studio.getBinding().layoutSwitch.mineRecyclerView;
        waitUntil("studios", () -> ((BaseQuickAdapter<?, ?>) followed.getAdapter()).getData().size() == 1
                && ((BaseQuickAdapter<?, ?>) others.getAdapter()).getData().size() == 1);
        assertTrue(hasText(itemView(followed, 0), "价值投资工作室"));
    }

    /**
     * The own studio page's menu opens the settings, which load the own studio; the name row
     * opens the name edit with the current name, and saving sends the new name.
     */
    @Test
    public void settingsEditStudioName() throws Exception {
        NewStudioSettingActivity settings = settingsFromStart();

        settings.getBinding().getPresenter().onNameEdit(settings.getBinding().getRoot());
        Intent edit = nextStarted(settings);
        assertEquals(StudioNameEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("示例工作室", edit.getStringExtra("intent_data"));

        StudioNameEditActivity nameEdit = open(edit);
        assertEquals("示例工作室", nameEdit.getBinding().edtName.getText().toString());
        nameEdit.getBinding().edtName.setText("  稳健投资工作室 ");
        click(nameEdit.getBinding().topbar.findViewById(R.id.tv_top_bar_right));
        waitUntil("name saved", () -> recorded("api/business/studios") != null);
        JsonObject sent = recorded("api/business/studios");
        assertEquals("稳健投资工作室", sent.get("name").getAsString());
        assertEquals("2", sent.get("type").getAsString());
        // the saved edit makes the settings page load everything again
        waitUntil("edit closed", nameEdit::isFinishing);
        drain();
    }

    /**
     * A blank name is not sent (the save button only changes colour).
     */
    @Test
    public void blankStudioNameIsNotSent() throws Exception {
        logIn();
        Intent intent = new Intent(app, StudioNameEditActivity.class);
        intent.putExtra("intent_data", "示例工作室");
        StudioNameEditActivity nameEdit = open(intent);
        nameEdit.getBinding().edtName.setText("   ");
        click(nameEdit.getBinding().topbar.findViewById(R.id.tv_top_bar_right));
        Thread.sleep(300);
        settle();
        assertNull(recorded("api/business/studios"));
        assertTrue(!nameEdit.isFinishing());
    }

    /**
     * The older studio page: nothing in the app starts StudioActivity any more (studio links open
     * NewStudioActivity), so it is opened with its own extras; it loads the config, the circles
     * and the detail in turn and shows the studio.
     */
    @Test
    public void olderStudioPageLoadsStudio() throws Exception {
        StudioActivity page = olderStudioPage();
        assertEquals("加关注", page.getBinding().tvFollow.getText().toString());
    }
}
