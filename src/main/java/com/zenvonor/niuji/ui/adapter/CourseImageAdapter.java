/*
 * Shows a list of image URLs with one rounded, center-cropped picture per row. Each row's view
 * reshapes to the aspect ratio of the bitmap it loads.
 */
package com.zenvonor.niuji.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

import java.util.List;

/**
 * 课程图片适配器
 */
public class CourseImageAdapter extends CustomQuickAdapter<String, CustomViewHolder>  {

    /**
     * Reuses the course-description image layout, so each row holds a single sdv_course view.
     */
    public CourseImageAdapter(@Nullable List<String> data) {
        super(R.layout.item_course_desc_image, data);
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, String item) {
        SimpleDraweeView draweeView = holder.getView(R.id.sdv_course);

        // Loading into a CustomViewTarget bound to the view lets Glide cancel the earlier request
        // on that view when a recycled row is rebound, so a slow load cannot land in the wrong
        // row. A null URL is passed on as an empty string.
        Glide.with(getContext()).asBitmap()
                .placeholder(R.drawable.drawable_placeholder_image)
                .error(R.drawable.img_failure)
                .load(nullToEmpty(item))
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(resolveDimensionPixelSize(R.dimen.course_detail_radius))))//转换
                // The bitmap keeps its own size, as the view's size would crop it to the current ratio.
                .override(Target.SIZE_ORIGINAL)
                .into(new CustomViewTarget<SimpleDraweeView, Bitmap>(draweeView) {
                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                        // Called when the view is recycled or when a new request replaces this
                        // one; it restores the default 3.6 ratio together with the placeholder.
                        draweeView.setAspectRatio(3.6f);
                        draweeView.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed load keeps the previous ratio and shows only the error
                        // drawable.
                        draweeView.setImageDrawable(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The ratio is width over height, so a 900×600 bitmap gives the view a
                        // ratio of 1.5.
                        float scaleRatio = ((float) resource.getWidth()) / resource.getHeight();//这里resource是Bitmap类型
                        draweeView.setAspectRatio(scaleRatio);
                        draweeView.setImageBitmap(resource);
                    }
                });
    }
}
