package com.zenvonor.niuji.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.live.activity.LessonDetailActivity;
import com.zenvonor.niuji.ui.main.activity.MainActivity;
import com.zenvonor.niuji.ui.main.fragment.NewCourseFt;
import com.zenvonor.niuji.widget.dialog.ViewDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The lessons job, lesson detail: an open class opened from a course list (CourseFt, NewMainStudioFt
 * and the follow feeds start it with the course id under "intent_data").
 */
@RunWith(RobolectricTestRunner.class)
public class LessonTest extends LiveTestBase {

    /**
     * The main screen's courses tab lists an open class; a free one the user has not signed up for
     * shows its title, the period list and the sign-up button; signing up creates an order for it
     * and checks it out.
     */
    @Test
    public void freeLessonSignsUp() throws Exception {
        logIn();
        // the start lands on the main screen (after the login)
        MainActivity main = open(new Intent(app, MainActivity.class));
        click(main.findViewById(R.id.rl_tv_bottom_bar_msg));
        RecyclerView courses = fragment(main, NewCourseFt.class).getBinding().rvCourse;
        waitUntil("courses", () -> dataCount(courses) == 2);
        click(itemView(courses, 0));
        Intent intent = nextStarted(main);
        assertEquals("301", intent.getStringExtra("intent_data"));
        LessonDetailActivity lesson = open(intent);
        waitUntil("lesson loaded", () -> lesson.getBinding().bottomGroup.getVisibility() == View.VISIBLE);
        assertEquals("立即报名", lesson.getBinding().buyButton.getText().toString());
        assertEquals("免费", lesson.getBinding().priceText.getText().toString());
        RecyclerView list = lesson.getBinding().commonRecyclerView;
        // header view, description, period header, the two periods, files
        assertEquals(6, list.getAdapter().getItemCount());

        click(lesson.getBinding().buyButton);
        waitUntil("checkout", () -> recorded("api/general/checkout") != null);
        JsonObject order = recorded("api/general/orders");
        assertEquals("301", order.get("product_id").getAsString());
        assertEquals("3", order.get("type").getAsString());
        // the checkout names the order that the backend answered
        String track = server.get("POST api/general/orders").getAsJsonObject().get("track_number").getAsString();
        assertEquals(track, recorded("api/general/checkout").get("track_number").getAsString());
    }

    /**
     * A course the backend does not know (404) shows the retry view and no sign-up bar.
     */
    @Test
    public void unknownLessonShowsRetry() throws Exception {
        logIn();
        LessonDetailActivity lesson = open(lessonIntent("399"));
        View decor = lesson.getWindow().getDecorView();
        waitUntil("retry view", () -> decor.findViewById(R.id.btn_empty_retry) != null
                && decor.findViewById(R.id.btn_empty_retry).isShown());
        assertEquals(View.GONE, lesson.getBinding().bottomGroup.getVisibility());
        assertFalse(lesson.isFinishing());
    }

    /**
     * An intent without a course id closes the page at once.
     */
    @Test
    public void missingCourseIdCloses() throws Exception {
        logIn();
        LessonDetailActivity lesson = open(new Intent(app, LessonDetailActivity.class));
        assertTrue(lesson.isFinishing());
    }

    /**
     * A ViewDialog (the lesson page's WeChat code dialog is one) built full width, as the coupon
     * dialogs are, shows no title even on a theme that has one.
     */
    @Test
    public void fullWidthDialogHasNoTitle() {
        ViewDialog dialog = new ViewDialog.ViewDialogBuilder(app, android.R.style.Theme_Holo_Light_Dialog,
                new View(app), true, true).build();
        View title = dialog.findViewById(android.R.id.title);
        assertTrue("the dialog shows a title", title == null || title.getVisibility() != View.VISIBLE);
    }

    private Intent lessonIntent(String courseId) {
        Intent intent = new Intent(app, LessonDetailActivity.class);
        intent.putExtra("intent_data", courseId);
        return intent;
    }
}
