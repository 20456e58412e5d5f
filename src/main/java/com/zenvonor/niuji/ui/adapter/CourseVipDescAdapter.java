/*
 * Numbers each benefit line of a membership plan.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

import java.util.List;

/**
 * 课程详细信息适配器
 */
public class CourseVipDescAdapter extends CustomQuickAdapter<String, CustomViewHolder> {

    public CourseVipDescAdapter(@Nullable List<String> data) {
        super(R.layout.item_course_vip_desc, data);
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, String desc) {
        // The position and 1 are added as numbers before the string is joined, so the first row
        // reads 1. followed by its text.
        holder.setText(R.id.tv_desc, getDataPosition(holder) + 1 + "." + nullToEmpty(desc));
    }
}
