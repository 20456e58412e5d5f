package com.zenvonor.niuji.live;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.ui.course.activity.CourseActivity;
import com.zenvonor.niuji.ui.course.fragment.CourseFt;
import com.zenvonor.niuji.ui.live.activity.LessonDetailActivity;
import com.zenvonor.niuji.ui.tools.activity.CourseDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The courses job: the course page (tabs from the course configs, each a CourseFt list), its items
 * opening the lesson detail (open classes) or the course detail (recorded courses).
 */
@RunWith(RobolectricTestRunner.class)
public class CourseTest extends LiveTestBase {

    /**
     * The course page (opened plainly from the main screen's course entry) shows the tabs and the
     * first tab's list; an open class opens the lesson detail, a recorded course the course detail.
     */
    @Test
    public void courseListOpensLessonAndCourseDetail() throws Exception {
        logIn();
        CourseActivity page = open(new Intent(app, CourseActivity.class));
        waitUntil("course tabs", () -> page.getBinding().tabLayout.getTabCount() == 2);
        assertEquals("全部课程", page.getBinding().tabLayout.getTitleView(0).getText().toString());

        CourseFt list = fragment(page, CourseFt.class);
        RecyclerView rv = list.getBinding().recyclerView;
        waitUntil("course list", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 2);

        click(itemView(rv, 0));
        Intent lesson = nextStarted(page);
        assertEquals(LessonDetailActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("301", lesson.getStringExtra("intent_data"));

        click(itemView(rv, 1));
        Intent detail = nextStarted(page);
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        CourseListResp.CourseBean course = (CourseListResp.CourseBean) detail.getSerializableExtra("intent_data");
        assertEquals("302", course.courseId);
        assertEquals(199, course.coursePrice, 0.001);
    }
}
