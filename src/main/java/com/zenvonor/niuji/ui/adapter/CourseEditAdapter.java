/*
 * Binds course rows for an editing list that has a selectable check mark, using view-binding
 * holders and the load-more behaviour of its base class.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.databinding.ItemCourseEditBinding;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomBindingHolder;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.utils.TextHelper;

/**
 * 课程编辑适配器
 */
public class CourseEditAdapter extends BaseLoadMoreAdapter<CourseListResp.CourseBean, CustomBindingHolder<ItemCourseEditBinding>> {

    /**
     * Every row uses a single layout, and taps on the check icon are reported through the
     * child-click listener, separately from row taps.
     */
    public CourseEditAdapter() {
        // 构造函数
        super(R.layout.item_course_edit);

        // 处理子控件点击事件
        addChildClickViewIds(R.id.iv_check);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomBindingHolder<ItemCourseEditBinding> holder,
                           CourseListResp.CourseBean courseBean) {
        // Type 1 courses show the sign-up count followed by 人报名; all other types show the play
        // count followed by 人观看, both formatted by TextHelper. The check icon follows the bean's
        // isSelected flag, and the divider is hidden only at data position 0, so the first row has
        // no line above it.
        holder.loadImage(R.id.sdv_course, nullToEmpty(courseBean.courseCover),
                resolveDimensionPixelSize(R.dimen.course_edit_cover_height),
                resolveDimensionPixelSize(R.dimen.course_edit_cover_height))
                .setText(R.id.tv_title, nullToEmpty(courseBean.courseName)) // 设置标题
                .setText(R.id.tv_name, nullToEmpty(courseBean.exPertName)) // 设置发布人
                .setText(R.id.tv_view_num, TextHelper.formatNum(courseBean.type == 1 ? courseBean.openClassSignInCount : courseBean.play) + (courseBean.type == 1 ? "人报名" : "人观看")) // 设置观看人数
                .setImageResource(R.id.iv_check, courseBean.isSelected ? R.drawable.ic_checked_user : R.drawable.ic_check) // 是否已经选中
                .setGone(R.id.view_divider, getDataPosition(holder) == 0); // 第一条视图时隐藏分割线
    }
}
