/*
 * Shows a grid of photo tiles, each loaded through Glide with the same placeholder, error image
 * and center-crop plus rounded-corner transform. An entry with a non-empty upload address shows
 * that remote image. An entry with only a local media item shows the image at its local path. An
 * entry with neither becomes the add tile, which shows an add icon. The delete icon is registered
 * for child clicks so the host can remove the entry whose icon was tapped.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.OpenClassPhotoBean;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.ImageUtils;

import java.util.List;

public class OpenClassEditPhotoAdapter extends CustomQuickAdapter<OpenClassPhotoBean, CustomViewHolder> {

    public OpenClassEditPhotoAdapter(List<OpenClassPhotoBean> data) {
        super(R.layout.item_dynamic_photos, data);
        // Only views registered here raise the adapter's child-click callback, so without this
        // line the delete icon's taps would not reach the host.
        addChildClickViewIds(R.id.iv_delete);
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, OpenClassPhotoBean item) {
        // The icon is hidden only when both fields are null; an entry with an empty but non-null
        // upload address and no photo keeps the icon and still draws the add image below.
        helper.setGone(R.id.iv_delete, item.photo == null && item.uploadAddress == null);
        ImageView imageView = helper.getView(R.id.iv_dynamic_photo);
        RequestManager manager = Glide.with(getContext());
        // When both fields are set, the upload address is checked first, so an entry that has been
        // uploaded shows its remote copy rather than the local file.
        if (!TextUtils.isEmpty(item.uploadAddress)) {
            manager.load(item.uploadAddress)
                    .placeholder(R.drawable.drawable_placeholder_image)
                    .error(R.drawable.img_failure)
                    .transform(new CenterCrop(), new RoundedCorners(resolveDimensionPixelSize(R.dimen.dynamic_photos_radius_big)))
                    .into(imageView);
        } else {
            LocalMedia local = item.photo;
            if (local != null) {
                // The local media item is turned into a loadable path by ImageUtils.getPhotoPath
                // before Glide gets it.
                manager.load(ImageUtils.getPhotoPath(local))
                        .placeholder(R.drawable.drawable_placeholder_image)
                        .error(R.drawable.img_failure)
                        .transform(new CenterCrop(), new RoundedCorners(resolveDimensionPixelSize(R.dimen.dynamic_photos_radius_big)))
                        .into(imageView);
            } else {
                // no photo yet: show the "add" placeholder
                manager.load(R.drawable.ic_add_lesson)
                        .placeholder(R.drawable.drawable_placeholder_image)
                        .error(R.drawable.ic_add_lesson)
                        .transform(new CenterCrop(), new RoundedCorners(resolveDimensionPixelSize(R.dimen.dynamic_photos_radius_big)))
                        .into(imageView);
            }
        }
    }
}
