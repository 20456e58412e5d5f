package com.zenvonor.niuji.live;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.broadcast.event.CourseFilterEvent;
import com.zenvonor.niuji.ui.course.activity.NewCourseActivity;
import com.zenvonor.niuji.ui.main.activity.MineActivity;
import com.zenvonor.niuji.ui.main.fragment.NewCourseFt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The new courses job: the course page of the mine page and the bought courses (NewCourseActivity,
 * showing NewCourseFt); the list's sort tab opens the activity's filter panel, and choosing a sort
 * hands it back to the list; the price panel refuses a range with one end only.
 */
@RunWith(RobolectricTestRunner.class)
public class NewCourseTest extends LiveTestBase {

    @Test
    public void sortPanelChoosesSortAndPriceNeedsBothEnds() throws Exception {
        NewCourseActivity page = openCourses();
        NewCourseFt list = fragment(page, NewCourseFt.class);
        List<CourseFilterEvent> posted = new ArrayList<>();
        Observer<CourseFilterEvent> observer = posted::add;
        LiveEventBus.get("event_on_show_main_course_filter", CourseFilterEvent.class).observeForever(observer);

        click(list.getBinding().tvSort);
        waitUntil("sort panel", () -> page.getBinding().filterBinding.filterContainer.getVisibility() == View.VISIBLE);
        RecyclerView sorts = page.getBinding().filterBinding.rvSort;
        assertEquals(View.VISIBLE, sorts.getVisibility());
        assertEquals(4, sorts.getAdapter().getItemCount());

        click(itemView(sorts, 1));
        waitUntil("sort chosen", () -> !posted.isEmpty()
                && "-count_sales".equals(posted.get(posted.size() - 1).getSort())
                && NewCourseActivity.class.getSimpleName().equals(posted.get(posted.size() - 1).getFrom()));
        waitUntil("panel closed", () -> page.getBinding().filterBinding.filterContainer.getVisibility() == View.GONE);

        click(list.getBinding().tvPrice);
        waitUntil("price panel", () -> page.getBinding().filterBinding.llPrice.getVisibility() == View.VISIBLE);
        page.getBinding().filterBinding.edtMin.setText("100");
        click(page.getBinding().filterBinding.tvConfirm);
        waitToast("请输入最高价");
        assertEquals(View.VISIBLE, page.getBinding().filterBinding.llPrice.getVisibility());
        LiveEventBus.get("event_on_show_main_course_filter", CourseFilterEvent.class).removeObserver(observer);
    }

    @Test
    public void switchingToACategoryClearsTheTypeLabel() throws Exception {
        NewCourseActivity page = openCourses();
        NewCourseFt list = fragment(page, NewCourseFt.class);

        click(list.getBinding().tvType);
        waitUntil("type panel", () -> page.getBinding().filterBinding.filterContainer.getVisibility() == View.VISIBLE);
        click(itemView(page.getBinding().filterBinding.rvSort, 1));
        waitUntil("type chosen", () -> "视频课程".contentEquals(list.getBinding().tvType.getText()));

        // as MainActivity opens the course tab on a category: the filters are cleared
        NewCourseFt.selectedCategoryId = 1;
        LiveEventBus.get("event_on_switch_to_category", String.class).post("event_on_switch_to_category");
        waitUntil("switched", () -> NewCourseFt.selectedCategoryId == 0);
        assertEquals("全部类型", list.getBinding().tvType.getText().toString());
        assertEquals(ContextCompat.getColor(app, R.color.color_sub_text_secondary), list.getBinding().tvType.getCurrentTextColor());
    }

    /** The course page as the mine page opens it (the studio page's menu opens the mine page), once its courses show. */
    private NewCourseActivity openCourses() throws Exception {
        logIn();
        MineActivity mine = open(new Intent(app, MineActivity.class));
        click(mine.getBinding().tvCourseList);
        NewCourseActivity page = follow(mine);
        NewCourseFt list = fragment(page, NewCourseFt.class);
        waitUntil("courses", () -> dataCount(list.getBinding().rvCourse) == 2);
        return page;
    }
}
