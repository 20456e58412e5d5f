/*
 * Lists card styles by name and marks the one at selectedPosition by setting its text view's
 * selected state, leaving the selected appearance to the layout.
 */
package com.zenvonor.niuji.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.VisitingCardStyleBean;
import com.zenvonor.niuji.ui.adapter.base.BaseSelectQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

import java.util.List;

public class EditVisitingCardAdapter extends BaseSelectQuickAdapter<VisitingCardStyleBean, CustomViewHolder> {

    public EditVisitingCardAdapter(@Nullable List<VisitingCardStyleBean> data) {
        super(false, R.layout.item_edit_visiting_card, data);
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, VisitingCardStyleBean item) {
        TextView textView = holder.getView(R.id.tv_style);
        textView.setText(item.getName());
        // The comparison runs on every bind, so it also clears the selected state from a recycled
        // row that was selected before.
        textView.setSelected(getDataPosition(holder) == selectedPosition);
    }
}
