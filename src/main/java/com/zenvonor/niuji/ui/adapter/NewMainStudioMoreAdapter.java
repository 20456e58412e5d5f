/*
 * Binds each more-actions entry to one text view showing the bean's text, with the bean's image
 * resource drawn above it and the start, end and bottom drawables cleared.
 */
package com.zenvonor.niuji.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.NewMainStudioMoreBean;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

import java.util.List;

public class NewMainStudioMoreAdapter extends CustomQuickAdapter<NewMainStudioMoreBean, CustomViewHolder> {
    public NewMainStudioMoreAdapter(List<NewMainStudioMoreBean> data) {
        super(R.layout.item_new_main_studio_more, data);
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, NewMainStudioMoreBean item) {
        TextView tvMsg  = helper.getView(R.id.tv_action);
        tvMsg.setText(item.getText());
        tvMsg.setCompoundDrawablesRelativeWithIntrinsicBounds(0,item.getImgRes(),0,0);
    }
}
