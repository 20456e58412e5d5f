package com.zenvonor.niuji.ui.adapter;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

/**
 * Each item is an avatar index, for example 3 loads asset avatars/user_avatar_3.jpg.
 */
public class ChildAvatarAdapter extends CustomQuickAdapter<Integer,CustomViewHolder> {


    public ChildAvatarAdapter() {
        super(R.layout.item_main_find_fund_child_avatar);
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, Integer item) {
        // item就是一个avatar下标
        Uri uri = Uri.parse("asset:///avatars/user_avatar_" + item + ".jpg");
        ((SimpleDraweeView) holder.getView(R.id.sdv_avatar)).setImageURI(uri);
    }

}
