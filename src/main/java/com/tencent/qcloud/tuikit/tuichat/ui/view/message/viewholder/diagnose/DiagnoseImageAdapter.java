/*
 * Grid adapter for the image URLs of a diagnosis message. Each cell loads one URL with Glide into
 * a center-cropped thumbnail with rounded corners, sized from one dimension resource.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.diagnose;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tuikit.tuichat.R;

import java.util.List;

public class DiagnoseImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public DiagnoseImageAdapter(List<String> list) {
        super(R.layout.item_diagnose_child_img, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String item) {
        ImageView ivDiagnose = holder.getView(R.id.iv_diagnose);
        // The same dimension is used for width and height, so Glide decodes a square of that pixel
        // size.
        int chatDiagnoseImgSize = getContext().getResources().getDimensionPixelSize(R.dimen.chat_diagnose_img_size);
        // A null entry is replaced before loading, so the load call always receives a String.
        if (item == null){
            item = "";
        }
        // The placeholder and the error image use the same failure drawable, so a pending load and
        // a failed load look alike. CenterCrop runs before RoundedCorners, so the corners are cut
        // from the already cropped square.
        Glide.with(getContext())
                .load(item)
                .override(chatDiagnoseImgSize, chatDiagnoseImgSize)
                .placeholder(R.drawable.ic_msg_default_failure_image)
                .error(R.drawable.ic_msg_default_failure_image)
                .transform(new CenterCrop(),
                        new RoundedCorners(getContext().getResources().getDimensionPixelSize(R.dimen.chat_diagnose_img_corner))
                ).into(ivDiagnose);
    }
}
