/*
 * Binds each followed studio in a load-more list to one item_switch_studio row. The row loads the
 * studio logo into the avatar view and shows the studio name, and both fields pass through
 * nullToEmpty first.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.DiscoverResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

/**
 * "切换工作室"中"我关注的"列表适配器
 *
 */
public class SwitchStudioFollowedAdapter extends BaseLoadMoreAdapter<DiscoverResp.StudioInfoBean, CustomViewHolder> {

    public SwitchStudioFollowedAdapter() {
        super(R.layout.item_switch_studio);
    }

    /**
     * Reports HEADER to the load-more base class as this list's empty-state type.
     */
    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.HEADER;
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, DiscoverResp.StudioInfoBean item) {

        // Both size arguments receive the same resolved avatar-size dimension.
        helper.loadImage(R.id.sdv_avatar, nullToEmpty(item.logoUrl), resolveDimensionPixelSize(R.dimen.new_main_studio_avatar_size),
                resolveDimensionPixelSize(R.dimen.new_main_studio_avatar_size))
                .setText(R.id.tv_studio_name, nullToEmpty(item.name));

    }
}
