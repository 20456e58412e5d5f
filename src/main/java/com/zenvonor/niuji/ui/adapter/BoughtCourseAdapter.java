/*
 * Binds purchased-course rows in a load-more list. The cover image is loaded at fixed cover
 * dimensions, and the other fields come from the data-bound layout.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.databinding.ItemBoughtCourseBinding;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomBindingHolder;

/**
 * 已购课程
 */
public class BoughtCourseAdapter extends BaseLoadMoreAdapter<CourseListResp.CourseBean, CustomBindingHolder<ItemBoughtCourseBinding>> {
    public BoughtCourseAdapter() {
        super(R.layout.item_bought_course);
    }

    @Override
    public void convert(@NonNull CustomBindingHolder<ItemBoughtCourseBinding> holder, CourseListResp.CourseBean item) {
        ItemBoughtCourseBinding dataBinding = holder.getDataBinding();
        if (null != dataBinding) {
            // The cover loads only when a binding exists. A null URL is passed as empty text, and
            // the size comes from the cover width and height dimension resources.
            holder.loadImage(R.id.sdv_course, nullToEmpty(item.courseCover), resolveDimensionPixelSize(R.dimen.bought_course_cover_width), resolveDimensionPixelSize(R.dimen.bought_course_cover_height));
            dataBinding.setData(item);
            dataBinding.executePendingBindings();
        }
    }
}
