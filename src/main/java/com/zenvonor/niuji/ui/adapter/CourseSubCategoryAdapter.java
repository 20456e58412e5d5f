/*
 * Shows second-level course categories as tags that allow several selections. The selection set
 * comes from the base class, which is constructed with true, and getSelectedIdList turns that set
 * into category IDs.
 */
package com.zenvonor.niuji.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.CourseCategoryResp;
import com.zenvonor.niuji.ui.adapter.base.BaseMultiSelectQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程二级分类标签适配器
 */
public class CourseSubCategoryAdapter extends BaseMultiSelectQuickAdapter<CourseCategoryResp.CategoryBean, CustomViewHolder> {

    public CourseSubCategoryAdapter() {
        super(true, R.layout.item_course_sub_category);
    }

    /**
     * 获取选中的课程分类ID列表
     *
     * @return 课程分类ID列表
     */
    public List<Integer> getSelectedIdList() {
        // Builds a new list of IDs in the order selectedItems iterates; when nothing is selected
        // the list is empty rather than null.
        List<Integer> categoryIdList = new ArrayList<>();
        if (!selectedItems.isEmpty()) {
            for (CourseCategoryResp.CategoryBean bean : selectedItems) {
                categoryIdList.add(bean.id);
            }
        }
        return categoryIdList;
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, CourseCategoryResp.CategoryBean item) {
        TextView categoryText = holder.getView(R.id.tv_category);
        categoryText.setText(nullToEmpty(item.name));
        // The selected state comes from membership in selectedItems, so each bind re-applies the
        // current selection to the tag.
        categoryText.setSelected(selectedItems.contains(item));
    }
}
