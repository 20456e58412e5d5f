/*
 * Shows a list of image addresses, one per row. Each image is loaded by Glide as a bitmap,
 * centre-cropped with corners rounded by course_detail_radius, into a SimpleDraweeView whose
 * aspect ratio then follows the image. Each load's target is kept as a tag on the view, so the
 * next bind of that recycled view can cancel it first. An empty list shows the small empty layout
 * with the HEADER empty type.
 */
package com.zenvonor.niuji.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

public class DiagnoseDescAdapter extends CustomQuickAdapter<String, CustomViewHolder> {
    public DiagnoseDescAdapter() {
        super(R.layout.item_diagnose_desc);
    }

    @Override
    public View createEmptyView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_none_small, (ViewGroup) getRecyclerView().getParent(), false);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.HEADER;
    }

    @Override
    public void convert(@NonNull final CustomViewHolder holder, String item) {
        final SimpleDraweeView cover = holder.getView(R.id.sdv_cover);

        // The target from this view's last bind is stored under the sdv_cover tag key. Clearing it
        // stops that older request, so its late callback cannot put another row's image here.
        Object previous = cover.getTag(R.id.sdv_cover);
        if (previous instanceof CustomTarget) {
            Glide.with(getContext()).clear((CustomTarget<?>) previous);
        }

        CustomTarget<Bitmap> target = Glide.with(getContext()).asBitmap()
           .placeholder(R.drawable.drawable_placeholder_image)
           .error(R.drawable.img_failure)
           .load(nullToEmpty(item))
           .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(resolveDimensionPixelSize(R.dimen.course_detail_radius))))
           .into(new CustomTarget<Bitmap>() {
               @Override
               public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                   // This is float division, so a 1080 by 300 bitmap gives 3.6, and the view takes
                   // the image's shape instead of a fixed one.
                   float ratio = (float) resource.getWidth() / (float) resource.getHeight();
                   cover.setAspectRatio(ratio);
                   cover.setImageBitmap(resource);
               }

               @Override
               public void onLoadCleared(@Nullable Drawable placeholder) {
                   // After a clear, the view goes back to a fixed 3.6 ratio and the placeholder,
                   // so a reused row does not keep the previous image's shape.
                   cover.setAspectRatio(3.6f);
                   cover.setImageDrawable(placeholder);
               }

               @Override
               public void onLoadFailed(@Nullable Drawable errorDrawable) {
                   // Only the error drawable is shown; the aspect ratio stays at whatever the last
                   // ready or cleared callback set.
                   cover.setImageDrawable(errorDrawable);
               }
           });
        // The target is saved after into() returns, so the next convert on this same view finds it
        // and clears it.
        cover.setTag(R.id.sdv_cover, target);
    }
}
