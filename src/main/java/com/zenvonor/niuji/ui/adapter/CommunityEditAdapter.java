/*
 * Binds followed communities for a multi-select edit list: avatar, name, introduction and a check
 * icon drawn from each item's selected flag. The signed-in user's studio id is read once at
 * construction, and the row whose id equals it gets a disabled check. When there is no user info
 * or studio, every row can be selected.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.StudioUtil;
import com.zenvonor.niuji.bean.common.CommunityItem;

public class CommunityEditAdapter extends BaseLoadMoreAdapter<CommunityItem, CustomViewHolder> {

    /**
     * Captured once, so a change of signed-in user after construction is not seen by this adapter.
     */
    private final String userId;

    public CommunityEditAdapter() {
        super(R.layout.item_community_edit);
        addChildClickViewIds(R.id.iv_check);
        UserInfoResp userInfo = NiujiApp.getApp().getUserInfo();
        userId = userInfo != null && userInfo.studio != null ? userInfo.studio.userId : null;
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, CommunityItem community) {
        // A null userId marks no row as the user's own.
        boolean isMe = userId != null && userId.equals(community.getId());
        holder.loadImage(R.id.sdv_avatar, nullToEmpty(community.getAvatar()), resolveDimensionPixelSize(R.dimen.main_community_avatar_size), resolveDimensionPixelSize(R.dimen.main_community_avatar_size))
                .setText(R.id.tv_community_name, nullToEmpty(community.getName()))
                .setText(R.id.tv_sign, formatString(R.string.my_follow_format_introduction, !TextUtils.isEmpty(community.getDesc()) ? community.getDesc() : "TA什么都没留下"))
                .setGone(R.id.view_divider, getDataPosition(holder) == 0)
                .setEnabled(R.id.iv_check, !isMe)
                .setImageResource(R.id.iv_check, isMe ? R.drawable.ic_check_disabled : community.getSelected() ? R.drawable.ic_checked_user : R.drawable.ic_check);
        // The authentication badge is set from the community's type through StudioUtil.
        StudioUtil.INSTANCE.setVipStatus(community.getType(), holder.getView(R.id.iv_auth));
    }
}
