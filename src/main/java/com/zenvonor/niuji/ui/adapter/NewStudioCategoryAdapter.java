/*
 * Lists course categories as selectable tabs, showing each name (empty when null) and marking the
 * text view selected when its data position equals the selectedPosition held by the base adapter.
 */
package com.zenvonor.niuji.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.PrivateCategoriesResp;
import com.zenvonor.niuji.ui.adapter.base.BaseSelectQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

import java.util.List;

/**
 * 教室分类
 */

public class NewStudioCategoryAdapter extends BaseSelectQuickAdapter<PrivateCategoriesResp.CategoryBean, CustomViewHolder> {
    public NewStudioCategoryAdapter(List<PrivateCategoriesResp.CategoryBean> data) {
        super(false, R.layout.item_new_main_studio_course_type, data);
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, PrivateCategoriesResp.CategoryBean item) {
        TextView tvCategory = helper.getView(R.id.tv_category);
        tvCategory.setText(nullToEmpty(item.name));
        tvCategory.setSelected(getDataPosition(helper) == selectedPosition);
    }
}
