/*
 * Binds followed-studio chips, each an avatar and a name. An item flagged isEmpty is a placeholder
 * entry that shows a bundled icon and the fixed label "全部关注" in place of a studio's logo and name.
 */
package com.zenvonor.niuji.ui.adapter;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.DiscoverResp;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

public class NewFollowedStudioChildAdapter extends
    CustomQuickAdapter<DiscoverResp.StudioInfoBean, CustomViewHolder> {

    public NewFollowedStudioChildAdapter() {
        super(R.layout.item_new_main_child_studio);
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, DiscoverResp.StudioInfoBean item) {
        if (item.isEmpty) {
            helper.loadImage(R.id.sdv_avatar, Uri.parse(
                "res:///" + R.drawable.icon_ana_expert_img),
                resolveDimensionPixelSize(
                    R.dimen.customer_analyse_avatar_width),
                resolveDimensionPixelSize(
                    R.dimen.customer_analyse_avatar_width)
            ).setText(R.id.tv_name, "全部关注");
        } else {
            // Null logo URLs and names become empty strings, so loadImage and setText never
            // receive null.
            helper.loadImage(R.id.sdv_avatar, nullToEmpty(item.logoUrl),
                    resolveDimensionPixelSize(
                        R.dimen.customer_analyse_avatar_width),
                    resolveDimensionPixelSize(
                        R.dimen.customer_analyse_avatar_width)
            ).setText(R.id.tv_name, nullToEmpty(item.name));
        }
    }
}
