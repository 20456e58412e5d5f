package com.zenvonor.niuji.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

    /**
     * Loads, blocking, the bitmap convertSync shows for each of items, in item order. Glide's
     * future.get() waits for the load and throws on the main thread unless the image is already
     * in memory, so call this off the main thread. An entry is null when its load failed,
     * including interruption; convertSync then shows img_failure. Every item must be a
     * MainPhotoBean.
     */
    public static Bitmap[] loadSyncBitmaps(Context context, List<? extends MultiItemEntity> items) {
        Bitmap[] bitmaps = new Bitmap[items.size()];
        // Both types decode at main_community_img_size height; type 13 is square, the "more"
        // type uses main_community_img_more_size as width. The radius here ignores the adapter
        // type.
        int size = context.getResources().getDimensionPixelSize(R.dimen.main_community_img_size);
        int moreSize = context.getResources().getDimensionPixelSize(R.dimen.main_community_img_more_size);
        for (int i = 0; i < items.size(); i++) {
            MainPhotoBean bean = (MainPhotoBean) items.get(i);
            String url = bean.getImgUrl();
            Future<Bitmap> future = Glide.with(context)
                    .applyDefaultRequestOptions(new RequestOptions()
                            .transform(new CenterCrop(), new RoundedCorners(context.getResources().getDimensionPixelSize(R.dimen.dynamic_photos_radius)))
                            .placeholder(R.drawable.drawable_placeholder_image)
                            .error(R.drawable.img_failure))
                    .asBitmap()
                    .load(TextUtils.isEmpty(url) ? "" : url)
                    .submit(bean.getItemType() == 13 ? size : moreSize, size);
            try {
                bitmaps[i] = future.get();
            } catch (Exception e) {
                // null: img_failure is shown
            }
        }
        return bitmaps;
    }

    /**
     * Binds holder for a share snapshot without waiting on Glide. bitmap is the one
     * loadSyncBitmaps returned for item; when it is null (failed load) img_failure is shown. The
     * placeholder never appears, because the bitmap is set directly.
     */
    public void convertSync(@NonNull CustomViewHolder holder, MultiItemEntity item, @Nullable Bitmap bitmap) {
        MainPhotoBean bean = (MainPhotoBean) item;
        if (item.getItemType() != 13) {
            holder.setText(R.id.tv_num, "+" + bean.getMoreNum());
        }
        ImageView view = holder.getView(R.id.iv_dynamic_photo);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else {
            view.setImageResource(R.drawable.img_failure);
        }
    }

}
