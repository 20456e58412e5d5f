/*
 * Shows picked photos, choosing for each item its cropped, original or compressed file path and
 * loading it with Glide centre-cropped, with rounded corners when a positive radius was given. It
 * logs each path the item has and the compressed file size. The delete button is always shown and
 * is a child-click target.
 */
package com.zenvonor.niuji.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.LogUtils;

import java.io.File;

public class DynamicPhotoAdapter extends CustomQuickAdapter<LocalMedia, CustomViewHolder> {

    /**
     * Corner radius passed to RoundedCorners. It stays 0 with the no-argument constructor, which
     * gives square corners.
     */
    private int cornerRadius;

    public DynamicPhotoAdapter() {
        super(R.layout.item_dynamic_photos_new);
        addChildClickViewIds(R.id.iv_delete);
    }

    public DynamicPhotoAdapter(int layoutResId,int cornerRadius) {
        super(layoutResId);
        addChildClickViewIds(R.id.iv_delete);
        this.cornerRadius=cornerRadius;
    }


    private static final String TAG = "DynamicPhotoAdapter";

    @Override
    public void convert(@NonNull CustomViewHolder holder, LocalMedia item) {
        // Passing false keeps the delete button visible on every row.
        holder.setGone(R.id.iv_delete, false);
        final String path;
        // Compression wins: any compressed item loads its compressed path even if it was also
        // cropped. A cropped-only item uses the crop path, and an untouched one uses the original
        // path.
        if (item.isCut() && !item.isCompressed()) {
            // 裁剪过
            path = item.getCutPath();
        } else if (!item.isCut() && !item.isCompressed()) {
            // 原图
            path = item.getPath();
        } else {
            // 压缩过
            path = item.getCompressPath();
        }

        LogUtils.i(TAG, "原图地址::" + item.getPath());

        if (item.isCut()) {
            LogUtils.i(TAG, "裁剪地址::" + item.getCutPath());
        }

        if (item.isCompressed()) {
            LogUtils.i(TAG, "压缩地址::" + item.getCompressPath());
            // Integer division rounds the size down to whole kilobytes; e.g. 1500 bytes logs 1k.
            LogUtils.i(TAG, "压缩后文件大小::" + new File(item.getCompressPath()).length() / 1024 + "k");
        }

        if (item.isToSandboxPath()){
            LogUtils.i(TAG, "Android Q特有地址::" + item.getSandboxPath());
        }

        if (item.isOriginal()) {
            LogUtils.i(TAG, "是否开启原图功能::" + true);
            LogUtils.i(TAG, "开启原图功能后地址::" + item.getOriginalPath());
        }

        ImageView imageView = holder.getView(R.id.iv_dynamic_photo);

        RequestBuilder<Drawable> requestBuilder = Glide.with(getContext()).load(path);

        // A radius of 0 or less applies only CenterCrop. A positive radius also adds RoundedCorners with that
        // radius.
        if (cornerRadius>0){
            requestBuilder = requestBuilder.transform(new CenterCrop(), new RoundedCorners(cornerRadius));
        }else {
            requestBuilder = requestBuilder.transform(new CenterCrop());
        }

        // Glide shows the placeholder while loading and the failure image if the path cannot be
        // loaded.
        requestBuilder.placeholder(R.drawable.drawable_placeholder_image)
                .error(R.drawable.img_failure)
                .into(imageView);



    }
}
