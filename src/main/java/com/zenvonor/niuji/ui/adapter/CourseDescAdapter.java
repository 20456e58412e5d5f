/*
 * Binds the sections of a course description page (title, expert card, cover images, description
 * text, purchase notes and an end marker) to their own row layouts, keyed by the integer item
 * types registered in the constructor. Each row's item is cast to the bean class that matches its
 * type, so an item whose type and class disagree throws ClassCastException. There are two binding
 * paths. convert, the adapter's normal callback, loads images asynchronously through Glide
 * targets. convertSync waits on Glide futures and applies the bitmaps before it returns. Both
 * paths use the same text rules and the same placeholders for empty values.
 */
package com.zenvonor.niuji.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.CourseDescBean;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.StudioUtil;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;
import java.util.concurrent.Future;

/**
 * 课程描述适配器
 */
public class CourseDescAdapter extends CustomMultiItemAdapter<MultiItemEntity, CustomViewHolder> {

    /**
     * Registers the type-to-layout mapping; these numbers must match what each item's getItemType
     * returns, and a type not registered here has no layout. Clicks on the cover image, avatar and
     * name views are reported through the adapter's child-click listener.
     */
    public CourseDescAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(11, R.layout.item_course_desc_title);
        addItemType(12, R.layout.item_course_desc_visiting_card);
        addItemType(14, R.layout.item_course_desc_course_desc);
        addItemType(13, R.layout.item_course_desc_image);
        addItemType(16, R.layout.item_course_desc_buy_note);
        addItemType(15, R.layout.item_course_desc_end);

        // 处理子控件点击事件
        addChildClickViewIds(R.id.sdv_course, R.id.sdv_avatar, R.id.tv_name);
    }

    /**
     * Binds a row the same way as convert, except that image loads are submitted as Glide futures
     * and read with get(), so the call does not return until each load finishes or fails. Item
     * type 15 binds nothing.
     */
    public void convertSync(CustomViewHolder holder, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 11: {
                CourseDescBean.CourseDescTitleBean descBean = (CourseDescBean.CourseDescTitleBean) item;
                holder.setText(R.id.tv_title, nullToEmpty(descBean.getTitle()));
                break;
            }
            case 12: {
                CourseDescBean.VisitingCardBean descBean = (CourseDescBean.VisitingCardBean) item;
                // 显示头像
                Future<Bitmap> bitmapFuture = Glide.with(getContext()).applyDefaultRequestOptions(new RequestOptions()
                        .transform(new CenterCrop(), new CircleCrop())
                        .placeholder(R.drawable.drawable_placeholder_image)
                        .error(R.drawable.img_failure))
                        .asBitmap()
                        .load(nullToEmpty(descBean.getAvatar())).submit();
                SimpleDraweeView avatarView = holder.getView(R.id.sdv_avatar);
                try {
                    // Any exception from the wait, including a failed load, is swallowed, so the
                    // avatar view keeps whatever it showed before.
                    avatarView.setImageBitmap(bitmapFuture.get());
                } catch (Exception ignore) {
                }

                holder.setText(R.id.tv_name, nullToEmpty(descBean.getExpertName())); // 显示名字
                holder.setText(R.id.tv_desc, nullToEmpty(descBean.getExpertDescription())); // 显示个性签名
                // An empty or null signature hides the description line, leaving no blank gap. The
                // badge is shown only for types 1 and 2; its image is the personal one for 1 and
                // the company one for any other type, so a hidden badge still receives the company
                // image.
                holder.setGone(R.id.tv_desc, TextUtils.isEmpty(descBean.getExpertDescription()));

                // 显示身份信息
                holder.setGone(R.id.iv_auth, !(descBean.getType() == 1 || descBean.getType() == 2));
                // 显示VIP身份信息
                holder.setImageResource(R.id.iv_auth, descBean.getType() == 1 ? R.drawable.ic_attestation
                        : R.drawable.ic_attestation_company);

                break;
            }
            case 13: {
                CourseDescBean.CourseImageBean descBean = (CourseDescBean.CourseImageBean) item;
                SimpleDraweeView draweeView = holder.getView(R.id.sdv_course);
                Future<Bitmap> future = Glide.with(getContext()).applyDefaultRequestOptions(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(resolveDimensionPixelSize(R.dimen.course_detail_radius)))
                        .placeholder(R.drawable.drawable_placeholder_image)
                        .error(R.drawable.img_failure))
                        .asBitmap()
                        .load(nullToEmpty(descBean.getImgUrl()))
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).submit();
                // The view's aspect ratio follows the bitmap, so a 1080×300 image gives 3.6. If
                // the wait throws, the catch falls back to the fixed 3.6 ratio and sets no bitmap.
                try {
                    Bitmap bitmap = future.get();
                    draweeView.setAspectRatio(bitmap.getWidth() / (float) bitmap.getHeight());
                    draweeView.setImageBitmap(bitmap);
                } catch (Exception ignore) {
                    draweeView.setAspectRatio(3.6f);
                }

                break;
            }
            case 14: {
                CourseDescBean.CourseDetailBean descBean = (CourseDescBean.CourseDetailBean) item;
                // A null or empty description shows 无; purchase notes below use 暂无 in the same
                // way.
                holder.setText(R.id.tv_course_desc, TextUtils.isEmpty(descBean.getDesc()) ? "无" : descBean.getDesc()); // 显示描述
                break;
            }
            case 16: {
                CourseDescBean.CourseBuyNoteBean descBean = (CourseDescBean.CourseBuyNoteBean) item;
                holder.setText(R.id.tv_note, TextUtils.isEmpty(descBean.getNote()) ? "暂无" : descBean.getNote()); // 显示购买须知内容
                break;
            }
            // End-marker rows have a static layout, so nothing is bound.
            case 15: {
                break;
            }
        }
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 11: {
                CourseDescBean.CourseDescTitleBean descBean = (CourseDescBean.CourseDescTitleBean) item;
                holder.setText(R.id.tv_title, nullToEmpty(descBean.getTitle()));
                break;
            }
            case 12: {
                // The avatar is requested at the avatar dimension for both width and height, and
                // the raw type is handed to StudioUtil for the badge instead of being branched on
                // here.
                CourseDescBean.VisitingCardBean descBean = (CourseDescBean.VisitingCardBean) item;
                // 显示头像
                holder.loadImage(R.id.sdv_avatar, nullToEmpty(descBean.getAvatar()),
                        resolveDimensionPixelSize(R.dimen.course_detail_avatar_size),
                        resolveDimensionPixelSize(R.dimen.course_detail_avatar_size))
                        .setText(R.id.tv_name, nullToEmpty(descBean.getExpertName())) // 显示名字
                        .setText(R.id.tv_desc, nullToEmpty(descBean.getExpertDescription())) // 显示个性签名
                        .setGone(R.id.tv_desc, TextUtils.isEmpty(descBean.getExpertDescription())); // 是否显示个人签名

                // 显示身份信息
                StudioUtil.INSTANCE.setVipStatus(descBean.getType(), holder.getView(R.id.iv_auth));
                break;
            }
            case 13: {
                CourseDescBean.CourseImageBean descBean = (CourseDescBean.CourseImageBean) item;
                SimpleDraweeView drawView = holder.getView(R.id.sdv_course);
                // Rows are recycled, so the Glide target last bound to this view is kept in its
                // tag under sdv_course. Clearing that target first stops an older load from later
                // writing its bitmap into a row that now shows another item.
                Object previousTarget = drawView.getTag(R.id.sdv_course);
                if (previousTarget instanceof Target) {
                    Glide.with(getContext()).clear((Target<?>) previousTarget);
                }

                // A CustomTarget created without a size loads at the bitmap's original dimensions,
                // so the ratio computed in onResourceReady reflects the source image rather than
                // the view.
                CustomTarget<Bitmap> target = Glide.with(getContext()).asBitmap()
                        .placeholder(R.drawable.drawable_placeholder_image)
                        .error(R.drawable.img_failure)
                        .load(nullToEmpty(descBean.getImgUrl()))
                        .apply(new RequestOptions()
                                .transform(new CenterCrop(), new RoundedCorners(resolveDimensionPixelSize(R.dimen.course_detail_radius))))//转换
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                // Runs whenever the target is cleared, including by the clear call
                                // above on rebind. It resets the view to the default 3.6 ratio and
                                // the placeholder, so no stale bitmap stays visible.
                                drawView.setAspectRatio(3.6f);
                                drawView.setImageDrawable(placeholder);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // On failure the ratio is left as it was, and only the error
                                // drawable is shown.
                                drawView.setImageDrawable(errorDrawable);
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                float scaleRatio = ((float) resource.getWidth()) / resource.getHeight();//这里resource是Bitmap类型
                                // The ratio is width over height, so a 1200×400 bitmap gives 3.0
                                // and the view takes on the image's shape.
                                drawView.setAspectRatio(scaleRatio);
                                drawView.setImageBitmap(resource);
                            }
                        });
                // Keeps the new target so that the next bind of this view can clear it.
                drawView.setTag(R.id.sdv_course, target);
                break;
            }
            case 14: {
                CourseDescBean.CourseDetailBean descBean = (CourseDescBean.CourseDetailBean) item;
                holder.setText(R.id.tv_course_desc, TextUtils.isEmpty(descBean.getDesc()) ? "无" : descBean.getDesc()); // 显示描述
                break;
            }
            case 16: {
                CourseDescBean.CourseBuyNoteBean descBean = (CourseDescBean.CourseBuyNoteBean) item;
                holder.setText(R.id.tv_note, TextUtils.isEmpty(descBean.getNote()) ? "暂无" : descBean.getNote()); // 显示购买须知内容
                break;
            }
            case 15: {
                break;
            }
        }
    }
}
