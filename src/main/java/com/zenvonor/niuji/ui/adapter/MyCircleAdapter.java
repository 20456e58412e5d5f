/*
 * Binds each circle entry to item_my_circle with three parts: a cover image, the circle title, and
 * a tag whose visibility depends on type. Null logo URLs and titles become empty strings before
 * binding.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.CircleListResp;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

public class MyCircleAdapter extends CustomQuickAdapter<CircleListResp.CircleBean, CustomViewHolder> {

    public MyCircleAdapter() {
        super(R.layout.item_my_circle);
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, CircleListResp.CircleBean item) {
        // 圈子封面
        String cover = nullToEmpty(item.logoUrl);
        // 圈子名称
        String name = nullToEmpty(item.title);
        // The same dimension is used for width and height, so the cover is requested as a square.
        // The tag is hidden only when type is 0 and shown for every other value.
        holder.loadImage(R.id.sdv_cover, cover, resolveDimensionPixelSize(R.dimen.my_circle_cover_size), resolveDimensionPixelSize(R.dimen.my_circle_cover_size))
                .setText(R.id.tv_circle_name, name)
                .setGone(R.id.tv_tag, item.type == 0);
    }
}
