/*
 * Binds share actions to rows that show each action's text and icon, both read directly from its
 * IShareAction item.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.share.IShareAction;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

public class ShareAdapter extends CustomQuickAdapter<IShareAction,
        CustomViewHolder> {

    public ShareAdapter() {
        super(R.layout.item_share_type);
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, IShareAction item) {
        holder.setText(R.id.tv_name, item.getText())
                .setImageResource(R.id.iv_type, item.getImgRes());
    }
}
