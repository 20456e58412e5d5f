package com.zenvonor.niuji.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.MainPhotoBean;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;
import java.util.concurrent.Future;

public class MainCommunityPhotoAdapter extends CustomMultiItemAdapter<MultiItemEntity, CustomViewHolder> {

    /**
     * Picks the layout set in the constructor. For single photos, type 5 also uses common_radius
     * instead of dynamic_photos_radius.
     */
    private final int type;

    public MainCommunityPhotoAdapter(List<MultiItemEntity> data) {
        this(data, 0);
    }

    public MainCommunityPhotoAdapter(List<MultiItemEntity> data, int type) {
        super(data);
        // 13: single photo, 14: last photo with a "+N more" overlay
        addItemType(13, type == 1 ? R.layout.item_dynamic_photos : type == 2 ? R.layout.item_add_circle_photo : type == 3 ? R.layout.item_circle_detail_photo_reply_ask : type == 4 ? R.layout.item_circle_photo : type == 5 ? R.layout.item_dynamic_photos_new : R.layout.item_main_community_photo);
        // Only types 2 and 3 have their own "more" layout. All others share
        // item_main_community_photo_more.
        addItemType(14, type == 2 ? R.layout.item_add_circle_photo_more : type == 3 ? R.layout.item_circle_detail_photo_reply_more : R.layout.item_main_community_photo_more);
        this.type = type;
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, MultiItemEntity item) {
        // Every item must be a MainPhotoBean, or this cast throws ClassCastException.
        MainPhotoBean bean = (MainPhotoBean) item;
        if (item.getItemType() == 13) {
            ImageView view = holder.getView(R.id.iv_dynamic_photo);
            Glide.with(getContext())
                    .load(nullToEmpty(bean.getImgUrl()))
                    .placeholder(R.drawable.drawable_placeholder_image)
                    .error(R.drawable.img_failure)
                    .transform(new CenterCrop(), new RoundedCorners(resolveDimensionPixelSize(type == 5 ? R.dimen.common_radius : R.dimen.dynamic_photos_radius)))
                    .into(view);
        } else {
            // The overlay shows the remaining count with a plus sign, e.g. moreNum 7 shows "+7".
            holder.setText(R.id.tv_num, "+" + bean.getMoreNum());
            ImageView view = holder.getView(R.id.iv_dynamic_photo);
            Glide.with(getContext())
                    .load(nullToEmpty(bean.getImgUrl()))
                    .placeholder(R.drawable.drawable_placeholder_image)
                    .error(R.drawable.img_failure)
                    .transform(new CenterCrop(), new RoundedCorners(resolveDimensionPixelSize(R.dimen.dynamic_photos_radius)))
                    .into(view);
        }
    }

    // Loads the bitmap synchronously; blocks the calling thread until the image is ready
    public void convertSync(Context context, @NonNull CustomViewHolder holder, MultiItemEntity item) {
        MainPhotoBean bean = (MainPhotoBean) item;
        if (item.getItemType() == 13) {
            ImageView view = holder.getView(R.id.iv_dynamic_photo);
            // submit() decodes at a fixed main_community_img_size square. The radius here ignores
            // the adapter type.
            Future<Bitmap> future = Glide.with(context)
                    .applyDefaultRequestOptions(new RequestOptions()
                            .transform(new CenterCrop(), new RoundedCorners(context.getResources().getDimensionPixelSize(R.dimen.dynamic_photos_radius)))
                            .placeholder(R.drawable.drawable_placeholder_image)
                            .error(R.drawable.img_failure))
                    .asBitmap()
                    .load(nullToEmpty(bean.getImgUrl()))
                    .submit(context.getResources().getDimensionPixelSize(R.dimen.main_community_img_size), context.getResources().getDimensionPixelSize(R.dimen.main_community_img_size));
            // Any failure while waiting, including interruption, shows img_failure. The
            // placeholder never appears, because the bitmap is set directly.
            try {
                // Glide's get() throws on the main thread, so there this always ends in the catch.
                view.setImageBitmap(future.get());
            } catch (Exception e) {
                view.setImageResource(R.drawable.img_failure);
            }

        } else {
            holder.setText(R.id.tv_num, "+" + bean.getMoreNum());
            ImageView view = holder.getView(R.id.iv_dynamic_photo);
            Future<Bitmap> future = Glide.with(context)
                    .applyDefaultRequestOptions(new RequestOptions()
                            .transform(new CenterCrop(), new RoundedCorners(context.getResources().getDimensionPixelSize(R.dimen.dynamic_photos_radius)))
                            .placeholder(R.drawable.drawable_placeholder_image)
                            .error(R.drawable.img_failure))
                    .asBitmap()
                    .load(nullToEmpty(bean.getImgUrl()))
                    .submit(context.getResources().getDimensionPixelSize(R.dimen.main_community_img_more_size), context.getResources().getDimensionPixelSize(R.dimen.main_community_img_size));
            try {
                view.setImageBitmap(future.get());
            } catch (Exception e) {
                view.setImageResource(R.drawable.img_failure);
            }
        }
    }

}
