package com.zenvonor.niuji.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.OpenClassEditBean;
import com.zenvonor.niuji.ui.adapter.OpenClassEditAdapter;
import com.zenvonor.niuji.ui.live.activity.MyLessonActivity;
import com.zenvonor.niuji.ui.live.activity.OpenClassEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The lessons job, open class edit: a new open class (from the own lessons' add button) with its
 * pickers and the form's checks, and an edit (from the lesson detail's edit button) that uploads a
 * courseware file through the storage stand-in and saves.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenClassEditTest extends LiveTestBase {

    /**
     * The type and category pickers set the new class's type and category; the form is refused
     * while the name is empty.
     */
    @Test
    public void newClassPickersAndEmptyFormRefused() throws Exception {
        logIn();
        MyLessonActivity lessons = open(new Intent(app, MyLessonActivity.class));
        waitUntil("own lessons", () -> lessons.getBinding().actionButton.getVisibility() == View.VISIBLE);
        click(lessons.getBinding().actionButton);
        OpenClassEditActivity edit = open(nextStarted(lessons));
        assertEquals(View.VISIBLE, edit.getBinding().bottomGroup.getVisibility());
        RecyclerView form = edit.getBinding().recyclerView;
        OpenClassEditAdapter adapter = (OpenClassEditAdapter) form.getAdapter();
        OpenClassEditBean.InfoBean info = (OpenClassEditBean.InfoBean) adapter.getItem(0);

        // type: the second entry is the offline class
        click(itemView(form, 0).findViewById(R.id.tv_type));
        pick(1);
        assertEquals(1, info.openType);

        // category: parent "股票", then its only child
        click(itemView(form, 0).findViewById(R.id.tv_section_1));
        pick(1);
        assertEquals(2, info.parentCourseType);
        click(itemView(form, 0).findViewById(R.id.tv_section_2));
        pick(0);
        assertEquals(21, info.courseType);

        click(edit.getBinding().confirmButton);
        waitToast("请输入公开课名称");
        assertTrue(!edit.isFinishing());
    }

    /**
     * Editing a class: a picked courseware file is uploaded to storage and the saved courseware list
     * holds its address; the course and its periods are saved and the page closes.
     */
    @Test
    public void editUploadsCoursewareAndSaves() throws Exception {
        logIn();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(app, OpenClassEditActivity.class);
        intent.putExtra("intent_data", "305");
        OpenClassEditActivity edit = open(intent);
        // the form shows once the course is loaded (the bottom bar also follows the keyboard)
        RecyclerView form = edit.getBinding().recyclerView;
        waitUntil("course loaded", form::isShown);

        RecyclerView files = itemView(form, 2).findViewById(R.id.rv_file);
        layOut(files);
        click(files.findViewById(R.id.tv_add));
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertNotNull(pick);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        File courseware = new File(app.getCacheDir(), "ppt-305.pdf");
        try (FileOutputStream out = new FileOutputStream(courseware)) {
            out.write("%PDF-1.4 courseware".getBytes(StandardCharsets.UTF_8));
        }
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(courseware)));
        settle();

        click(edit.getBinding().confirmButton);
        waitUntil("periods saved", () -> recorded("api/business/open-course-info/305").has("wares"));
        JsonObject course = recorded("api/business/open-courses/305");
        assertEquals("我的基金直播课", course.get("course_name").getAsString());
        assertEquals("1", course.get("edit").getAsString());
        JsonObject info = recorded("api/business/open-course-info/305");
        JsonArray wares = info.getAsJsonArray("wares");
        assertEquals(1, wares.size());
        String address = wares.get(0).getAsString();
        assertTrue(address, address.startsWith("file:") && address.contains("/file/"));
        assertTrue(new File(Uri.parse(address).getPath()).isFile());
        assertEquals("701", info.getAsJsonArray("opens").get(0).getAsJsonObject().get("id").getAsString());

        waitToast("编辑成功");
        waitUntil("page closed", edit::isFinishing);
    }

    /**
     * With the total of periods reached, deleting a saved period frees its place: adding one then
     * opens the period form.
     */
    @Test
    public void deletedPeriodFreesItsPlace() throws Exception {
        logIn();
        Intent intent = new Intent(app, OpenClassEditActivity.class);
        intent.putExtra("intent_data", "305");
        OpenClassEditActivity edit = open(intent);
        RecyclerView form = edit.getBinding().recyclerView;
        waitUntil("course loaded", form::isShown);
        ((EditText) itemView(form, 1).findViewById(R.id.edt_num)).setText("1");
        RecyclerView periods = itemView(form, 1).findViewById(R.id.rv_course);
        layOut(periods);
        click(periods.findViewById(R.id.iv_delete));
        settle();

        periods = itemView(form, 1).findViewById(R.id.rv_course);
        layOut(periods);
        click(periods.findViewById(R.id.tv_add));
        assertNotNull(shownDialog().findViewById(R.id.edt_period_name));
    }

    /**
     * Turns the picker's first wheel to the index and confirms.
     */
    private static void pick(int index) throws Exception {
        Dialog picker = shownDialog();
        WheelView wheel = first(picker.getWindow().getDecorView(), WheelView.class);
        assertNotNull("no wheel in the picker", wheel);
        wheel.setCurrentItem(index);
        click(picker.findViewById(R.id.tv_confirm));
        assertTrue(!picker.isShowing() || ShadowDialog.getLatestDialog() != picker);
    }
}
