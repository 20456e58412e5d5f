/*
 * Binds course category tabs with single selection kept by the base adapter, which receives the
 * deselect flag as given.
 */
package com.zenvonor.niuji.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.CourseCategoryResp;
import com.zenvonor.niuji.ui.adapter.base.BaseSelectQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

public class CourseCategoryAdapter extends BaseSelectQuickAdapter<CourseCategoryResp.CategoryBean, CustomViewHolder> {
    public CourseCategoryAdapter(boolean deselect) {
        super(deselect, R.layout.item_new_main_course_category);
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, CourseCategoryResp.CategoryBean item) {
        // Only the row at selectedPosition shows the indicator and a fake-bold name. Every other
        // row resets both, so recycled holders do not keep an old highlight.
        helper.setGone(R.id.view_indicator, selectedPosition != getDataPosition(helper));
        TextView textView = helper.setText(R.id.tv_name, nullToEmpty(item.name)).getView(R.id.tv_name);
        textView.getPaint().setFakeBoldText(selectedPosition == getDataPosition(helper));
    }
}
