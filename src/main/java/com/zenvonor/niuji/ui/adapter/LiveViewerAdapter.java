/*
 * Binds one avatar per IM group member, loading the member's face URL into the avatar view.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;

public class LiveViewerAdapter extends CustomQuickAdapter<V2TIMGroupMemberInfo, CustomViewHolder> {

    public LiveViewerAdapter() {
        super(R.layout.item_live_viewer);
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, V2TIMGroupMemberInfo item) {
        // Width and height both use the diagnose_list_avatar_size dimension, so the request is
        // square. The face URL is passed through nullToEmpty first.
        holder.loadImage(R.id.sdv_avatar, nullToEmpty(item.getFaceUrl()),
                resolveDimensionPixelSize(R.dimen.diagnose_list_avatar_size),
                resolveDimensionPixelSize(R.dimen.diagnose_list_avatar_size));
    }
}
