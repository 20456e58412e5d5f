/*
 * Binds circle entries for an editable list: each row shows the circle's logo, title and user
 * name, with a check icon drawn from the item's isSelected flag. The check icon is a child-click
 * view, and this adapter only reads isSelected, so the icon changes only after a rebind.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.CircleConfigListResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

public class CircleEditAdapter extends BaseLoadMoreAdapter<CircleConfigListResp.DataBean,CustomViewHolder> {
    public CircleEditAdapter() {
        super(R.layout.item_circle_edit);
        addChildClickViewIds(R.id.iv_check);
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, CircleConfigListResp.DataBean circle) {
         holder.loadImage(R.id.sdv_avatar, nullToEmpty(circle.chatCircleLogo), resolveDimensionPixelSize(R.dimen.main_community_avatar_size), resolveDimensionPixelSize(R.dimen.main_community_avatar_size))
                .setText(R.id.tv_community_name, nullToEmpty(circle.chatCircleTitle))
                .setText(R.id.tv_sign, nullToEmpty(circle.chatCircleUserName))
                 .setGone(R.id.view_divider, getDataPosition(holder) == 0)
                .setImageResource(R.id.iv_check, circle.isSelected ? R.drawable.ic_checked_user : R.drawable.check_box_n);
    }
}
