/*
 * Lists price ranges as plain titles. The row whose data position equals selectedPosition, which
 * BaseSelectQuickAdapter holds, is drawn red and marked selected; every other row uses the
 * secondary text color and is unselected.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.broadcast.event.CourseFilterEvent;
import com.zenvonor.niuji.ui.adapter.base.BaseSelectQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

import java.util.List;

public class MainCourseFilterAdapter extends BaseSelectQuickAdapter<CourseFilterEvent.PriceRange, CustomViewHolder> {

    public MainCourseFilterAdapter(@Nullable List<CourseFilterEvent.PriceRange> data) {
        super(false, R.layout.item_main_course_filter, data);
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, CourseFilterEvent.PriceRange item) {
        // The colour is chosen at bind time only, so rows must be rebound after selectedPosition
        // changes for the highlight to move.
        helper.setText(R.id.tv_title, item.getTitle()).setTextColor(R.id.tv_title, resolveColor(getDataPosition(helper) == selectedPosition ? R.color.color_red : R.color.color_sub_text));
        // Mirrors the same check in the view's selected state, so any selector drawable on
        // tv_title follows the highlight.
        helper.getView(R.id.tv_title).setSelected(getDataPosition(helper) == selectedPosition);
    }
}
