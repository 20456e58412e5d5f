/*
 * Binds each Emoji's bitmap icon into the item's image view. The data list is passed in at
 * construction and may be null.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.tencent.qcloud.tuikit.tuichat.component.face.Emoji;

import java.util.List;

public class LiveEmojiAdapter extends CustomQuickAdapter<Emoji, CustomViewHolder> {

    public LiveEmojiAdapter(@Nullable List<Emoji> data) {
        super(R.layout.item_live_emoji, data);
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, Emoji item) {
        // The icon bitmap is the whole row; there is no text or click handling.
        holder.setImageBitmap(R.id.iv_emoji, item.getIcon());
    }

}
