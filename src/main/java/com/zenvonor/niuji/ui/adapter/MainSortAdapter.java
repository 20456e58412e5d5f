/*
 * Lists sort options as text rows. Only the row at selectedPosition, held by
 * BaseSelectQuickAdapter, shows a check icon at its end; all others show none.
 */
package com.zenvonor.niuji.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.broadcast.event.CourseFilterEvent;
import com.zenvonor.niuji.ui.adapter.base.BaseSelectQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

import java.util.List;

public class MainSortAdapter extends BaseSelectQuickAdapter<CourseFilterEvent.SortOption, CustomViewHolder> {

    public MainSortAdapter(List<CourseFilterEvent.SortOption> data) {
        super(false, R.layout.item_main_sort, data);
    }


    @Override
    public void convert(@NonNull CustomViewHolder helper, CourseFilterEvent.SortOption item) {
        helper.setText(R.id.tv_sort, item.getSortText());
        TextView view = helper.getView(R.id.tv_sort);
        // Passing 0 for the end slot when the row is not selected clears it, so a recycled holder
        // that was checked before loses the old check mark.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, getDataPosition(helper) == selectedPosition ? R.drawable.ic_new_course_filter_checked : 0, 0);
    }
}
