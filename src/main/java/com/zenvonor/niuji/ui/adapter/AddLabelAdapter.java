/*
 * Shows text labels in single-select mode using BaseSelectQuickAdapter.
 */
package com.zenvonor.niuji.ui.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.adapter.base.BaseSelectQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

/**
 * 描述：选择标签adapter
 * <p>
 */

public class AddLabelAdapter extends BaseSelectQuickAdapter<String, CustomViewHolder> {

    //构造方法
    public AddLabelAdapter() {
        //是否单选
        super(true, R.layout.item_add_label);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void convert(@NonNull CustomViewHolder holder, String item) {
        // 设置item的值以及选中状态
        int position = getDataPosition(holder);
        // A row is selected only when its data position equals selectedPosition, so at most one
        // label appears selected.
        holder.setSelected(R.id.tv_label, position == selectedPosition)
                .setText(R.id.tv_label, nullToEmpty(item));
    }
}
