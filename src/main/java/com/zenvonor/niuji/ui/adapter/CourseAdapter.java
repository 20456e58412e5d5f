/*
 * Binds course cards for a paged list in one of two layouts, chosen by the constructor. In the
 * main-studio layout, convert loads a square cover through the holder, formats the price, tags the
 * type and live state, plays a live animation and picks a card background from the row's position.
 * Otherwise it loads the cover with Glide and sets the text and a free icon. The deprecated
 * convertSync pair sets text and a cover Bitmap fetched by loadCoverSync, which blocks until Glide
 * delivers it. The independent flag, set from outside, changes how the price is read and hides the
 * tag.
 */
package com.zenvonor.niuji.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.TextHelper;

import java.math.BigDecimal;
import java.util.concurrent.Future;

public class CourseAdapter extends BaseLoadMoreAdapter<CourseListResp.CourseBean, CustomViewHolder> {

    /**
     * Chooses both the item layout and the branch taken in convert. The no-argument constructor
     * leaves it false.
     */
    private boolean mainStudio;
    private boolean independent;

    public CourseAdapter() {
        super(R.layout.item_course);
    }

    public CourseAdapter(boolean mainStudio) {
        super(mainStudio ? R.layout.item_main_studio_course : R.layout.item_course);
        this.mainStudio = mainStudio;
    }

    private Bitmap centerCrop(Bitmap originalBitmap, int targetW, int targetH) {
        if (originalBitmap == null) return null;
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();
        float sx = (width * 1.0f) / targetW;
        float sy = (height * 1.0f) / targetH;

        Matrix matrix = new Matrix();
        float scale;
        int startX, startY, targetWidth, targetHeight;
        if (sy > sx) {
            scale = 1 / sx;
            matrix.setScale(scale, scale);
            targetWidth = width;
            targetHeight = (int) (targetH * sx);
            startX = 0;
            startY = (height / 2) - (targetHeight / 2);
        } else {
            scale = 1 / sy;
            matrix.setScale(scale, scale);
            targetWidth = (int) (targetW * sy);
            targetHeight = height;
            startX = (width / 2) - (targetWidth / 2);
            startY = 0;
        }
        return Bitmap.createBitmap(originalBitmap, startX, startY, targetWidth, targetHeight, matrix, false);
    }

    private int getCoverHeight() {
        return resolveDimensionPixelSize(R.dimen.main_course_cover_height);
    }

    private int getCardWidth() {
        int lineSpace = resolveDimensionPixelSize(R.dimen.customer_analyse_margin_top);
        int margin = resolveDimensionPixelSize(R.dimen.common_margin_start);
        int recyclerWidth = getRecyclerView().getWidth();
        return (recyclerWidth - margin * 2 - lineSpace * 2) / 2;
    }

    /**
     * Fresco resolves a res URI whose path is the drawable id, so the animated drawable plays
     * automatically in the given view.
     */
    private void playLiveAnimation(SimpleDraweeView simpleDraweeView) {
        Uri uri = new Uri.Builder().scheme("res")
                .path(String.valueOf(R.drawable.living_anim))
                .build();
        simpleDraweeView.setController(Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build());
    }

    /**
     * Loads the course cover the way convertSync shows it. future.get() blocks the calling thread
     * until Glide finishes, and Glide throws if it is made on the main thread before the image is
     * in memory, so callers on the main thread load the covers beforehand on a background thread.
     * A failure only logs and returns null, which leaves the image unchanged in convertSync.
     */
    public Bitmap loadCoverSync(final CourseListResp.CourseBean item) {
        // 同步加载封面图
        Future future = Glide.with(getContext())
                .applyDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.drawable.drawable_placeholder_image)
                        .error(R.drawable.img_failure))
                .asBitmap()
                .load(nullToEmpty(item.courseCover))
                .dontTransform()
                .submit();
        // 同步加载图片
        try {
            return (Bitmap) future.get();
        } catch (Exception e) {
            LogUtils.e("CourseAdapter", "convertSync Exception" + e.getMessage());
            return null;
        }
    }

    /**
     * Loads the cover with loadCoverSync, so it blocks the calling thread until Glide finishes. A
     * failure only logs and leaves the image unchanged.
     */
    @Deprecated
    public void convertSync(CustomViewHolder helper, final CourseListResp.CourseBean item) {
        convertSync(helper, item, loadCoverSync(item));
    }

    /**
     * Binds the item with a cover loaded beforehand by loadCoverSync; it does not block. A null
     * cover (no cover loaded, or a failed load) leaves the image unchanged.
     */
    @Deprecated
    public void convertSync(CustomViewHolder helper, final CourseListResp.CourseBean item, Bitmap cover) {
        // The play-count text and nickname are built once here because they are both set and
        // measured below.
        String play = TextHelper.formatNum(item.play) + "人在学", nickname = nullToEmpty(item.exPertName);
        helper.setText(R.id.tv_course, nullToEmpty(item.courseName))
                .setText(R.id.tv_play_num, play)
                .setText(R.id.tv_nickname, nickname);

        TextView tvNickname = helper.getView(R.id.tv_nickname);

        // Pads the nickname so the play count and nickname together span the fixed maximum width.
        // For example, a 300px maximum with texts measuring 120px and 80px gives 100px of left
        // padding. If the texts already fill that width, the padding is left as it was.
        float left = resolveDimensionPixelSize(R.dimen.course_item_offset_max_width)
                - ((TextView) helper.getView(R.id.tv_play_num)).getPaint().measureText(play) - tvNickname.getPaint().measureText(nickname);
        if (left > 0) {
            tvNickname.setPadding((int) left, 0, 0, 0);
        }
        tvNickname.setGravity(Gravity.LEFT);

        ImageView imageView = helper.getView(R.id.iv_cover);
        if (cover != null) {
            imageView.setImageBitmap(cover);
        }
    }

    @Override
    public View createEmptyView() {
        // Inflated against the RecyclerView's parent to get layout params, without being attached
        // to it.
        return LayoutInflater.from(getContext())
                .inflate(R.layout.layout_empty_small, ((ViewGroup) getRecyclerView().getParent()), false);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, CourseListResp.CourseBean item) {
        if (mainStudio) {
            String coursePrice;
            // Without independent the price is in hundredths, so 1990 shows as ¥19.90. With
            // independent it is already in whole units, so 19.9 shows as ¥19.90. Both round half
            // up to two places, and zero or negative prices show the fixed label instead.
            if (item.coursePrice > 0) {
                coursePrice = independent ?
                        "¥" + BigDecimal.valueOf(item.coursePrice)
                                .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                        : "¥" + BigDecimal.valueOf(item.coursePrice)
                        .divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString();
            } else coursePrice = "免费";

            // The sized cover URL is used when it is present. For type 1 courses the count is
            // sign-ins with its own suffix, rather than plays. The tag is hidden when independent
            // is set or the course is live, and the live label and animation show only for live
            // courses.
            helper.loadImage(R.id.sdv_cover, nullToEmpty(!TextUtils.isEmpty(item.courseCoverSize) ? item.courseCoverSize : item.courseCover),
                    resolveDimensionPixelSize(R.dimen.edit_visiting_card_choose_image_width),
                    resolveDimensionPixelSize(R.dimen.edit_visiting_card_choose_image_width))  // 课程封面按照比例1:1剪裁
                    .setText(R.id.tv_course, nullToEmpty(item.courseName))
                    .setText(R.id.tv_play_num, TextHelper.formatNum(item.type == 1 ? item.openClassSignInCount : item.play) + (item.type == 1 ? "人关注" : "人在学"))
                    .setText(R.id.tv_nickname, nullToEmpty(item.exPertName))
                    .setText(R.id.tv_price, coursePrice)
                    .setGone(R.id.tv_tag, independent || item.live)
                    .setText(R.id.tv_tag, item.type == 1 ? "公开课" : "视频")
                    .setGone(R.id.tv_tag_anim, !item.live)
                    .setGone(R.id.sdv_anim, !item.live);

            if (item.live) playLiveAnimation(helper.getView(R.id.sdv_anim));
            // The rows form one card. With three rows, row 0 gets the top background, row 1 plain
            // white and row 2 the bottom background. A single row gets the full card, and the last
            // row never shows a divider.
            if (getDataPosition(helper) == 0) {
                if (getData().size() > 1) {
                    helper.setBackgroundResource(R.id.fl_card_container, R.drawable.bg_card_top)
                            .setGone(R.id.view_divider, false);
                } else {
                    helper.setBackgroundResource(R.id.fl_card_container, R.drawable.bg_card)
                            .setGone(R.id.view_divider, true);
                }
            } else if (getDataPosition(helper) == getData().size() - 1) {
                helper.setBackgroundResource(R.id.fl_card_container, R.drawable.bg_card_bottom)
                        .setGone(R.id.view_divider, true);
            } else {
                helper.setBackgroundColor(R.id.fl_card_container, resolveColor(R.color.app_color_white))
                        .setGone(R.id.view_divider, false);
            }

        } else {
            // Glide loads the cover asynchronously into the view, and the free icon is hidden for
            // any positive price.
            ImageView imageView = helper.getView(R.id.iv_cover);
            Glide.with(getContext())
                    .load(nullToEmpty(item.courseCover))
                    .placeholder(R.drawable.drawable_placeholder_image)
                    .error(R.drawable.img_failure)
                    .into(imageView);

            helper.setText(R.id.tv_course, nullToEmpty(item.courseName))
                    .setText(R.id.tv_play_num, TextHelper.formatNum(item.play) + "人在学")
                    .setText(R.id.tv_nickname, nullToEmpty(item.exPertName))
                    .setGone(R.id.iv_free, item.coursePrice > 0);
        }
    }

    /**
     * The flag is only read in convert, so a change reaches only rows bound afterwards.
     */
    public void setIndependent(boolean independent) {
        this.independent = independent;
    }
}
