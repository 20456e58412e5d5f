/*
 * Lists course types in the same row layout as the sort list. Only the row at selectedPosition,
 * held by BaseSelectQuickAdapter, shows a check icon at its end; all others show none.
 */
package com.zenvonor.niuji.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.broadcast.event.CourseFilterEvent;
import com.zenvonor.niuji.ui.adapter.base.BaseSelectQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

import java.util.List;

public class MainTypeAdapter extends BaseSelectQuickAdapter<CourseFilterEvent.CourseType, CustomViewHolder> {

    public MainTypeAdapter(List<CourseFilterEvent.CourseType> data) {
        super(false, R.layout.item_main_sort, data);
    }


    @Override
    public void convert(@NonNull CustomViewHolder helper, CourseFilterEvent.CourseType item) {
        helper.setText(R.id.tv_sort, item.getTypeText());
        TextView view = helper.getView(R.id.tv_sort);
        // The end drawable is set on every bind, with 0 when unselected, so recycled rows never
        // keep a stale check.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, getDataPosition(helper) == selectedPosition ? R.drawable.ic_new_course_filter_checked : 0, 0);
    }
}
