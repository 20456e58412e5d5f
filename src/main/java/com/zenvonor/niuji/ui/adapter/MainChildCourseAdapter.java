/*
 * Binds the course cards of the home course row: each card loads its cover at the fixed cover
 * dimensions and hands the course to the item's data binding.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.databinding.ItemMainChildCourseRvBinding;
import com.zenvonor.niuji.ui.adapter.base.CustomBindingHolder;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;

/**
 * Description: 首页课程列表
 */
public class MainChildCourseAdapter extends CustomQuickAdapter<CourseListResp.CourseBean,
        CustomBindingHolder<ItemMainChildCourseRvBinding>> {

    public MainChildCourseAdapter() {
        super(R.layout.item_main_child_course_rv);
    }

    @Override
    public void convert(@NonNull CustomBindingHolder<ItemMainChildCourseRvBinding> helper, CourseListResp.CourseBean item) {
        ItemMainChildCourseRvBinding rvBinding = helper.getDataBinding();
        // A holder without a data binding is left unbound.
        if (rvBinding != null) {
            helper.loadImage(R.id.sdv_cover,
                    nullToEmpty(item.courseCover),
                    resolveDimensionPixelSize(R.dimen.main_course_cover_width),
                    resolveDimensionPixelSize(R.dimen.main_course_cover_height));
            rvBinding.setCourse(item);
            // Applies the new course now instead of on the next frame, so a recycled card does not
            // briefly show its old course.
            rvBinding.executePendingBindings();
        }
    }
}
