/*
 * Binds followed accounts in a paged list. Each bind sets the VIP badge, tints the follow button
 * by follow state, loads the avatar and then passes the bean to the row's data binding. Taps on
 * tv_follow reach the adapter's child-click listener.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.FollowersListResp;
import com.zenvonor.niuji.databinding.ItemMyFollowBinding;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomBindingHolder;
import com.zenvonor.niuji.utils.StudioUtil;

public class MyFollowAdapter extends BaseLoadMoreAdapter<FollowersListResp.FollowerBean, CustomBindingHolder<ItemMyFollowBinding>> {

    public MyFollowAdapter() {
        super(R.layout.item_my_follow);
        // Registers the follow button so its taps go to the child-click listener instead of being
        // treated as a whole-row click.
        addChildClickViewIds(R.id.tv_follow);
    }

    @Override
    public void convert(@NonNull CustomBindingHolder<ItemMyFollowBinding> holder, FollowersListResp.FollowerBean item) {

        StudioUtil.INSTANCE.setVipStatus(item.type, holder.getView(R.id.iv_vip));


        MaterialButton materialButton = holder.getView(R.id.tv_follow);
        // Both branches set a tint, so a recycled row never keeps the previous row's colour. When
        // isDeleteFollow is true, the colour is red if the app's user type is 1 and the accent
        // colour otherwise.
        if (item.isDeleteFollow) {
            int colorId = NiujiApp.getApp().getUserType() == 1 ? R.color.color_red : R.color.colorAccent;
            materialButton.setBackgroundTintList(resolveColorStateList(colorId));
        } else {
            materialButton.setBackgroundTintList(resolveColorStateList(R.color.app_background_gray));
        }
        ItemMyFollowBinding dataBinding = holder.getDataBinding();
        // If the holder has no binding, the avatar and bean are skipped, but the VIP badge and
        // button tint above have already been applied.
        if (dataBinding != null) {
            FollowersListResp.FollowerItemBean items = item.items;
            String avatar = "";
            if (items != null) {
                avatar = nullToEmpty(items.avatar);
            }
            // The URL becomes an empty string when items or its avatar is null.
            holder.loadImage(R.id.sdv_follow_avatar, avatar, resolveDimensionPixelSize(R.dimen.main_community_avatar_size), resolveDimensionPixelSize(R.dimen.main_community_avatar_size));
            dataBinding.setFollowerBean(item);
            // Runs the pending bindings now instead of on the next frame, so a recycled row does
            // not briefly show the previous bean's values.
            dataBinding.executePendingBindings();
        }
    }
}
