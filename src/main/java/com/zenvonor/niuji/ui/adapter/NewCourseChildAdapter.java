/*
 * Binds discover-page course cards into the same row layout as the course list, with cover, title,
 * price, a participant count and a type tag. Live state comes from openClassLivingCount, and only
 * a value of exactly 1 swaps the static tag for an animated live indicator.
 */
package com.zenvonor.niuji.ui.adapter;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.DiscoverResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.TextHelper;

public class NewCourseChildAdapter extends
    BaseLoadMoreAdapter<DiscoverResp.CourseBean, CustomViewHolder> {

    public NewCourseChildAdapter() {
        super(R.layout.item_new_main_studio_course_content);
    }

    /**
     * Each call builds a new auto-playing Fresco controller for the bundled live animation,
     * addressed by a res: URI with the drawable id.
     */
    private void playLivingAnim(SimpleDraweeView sdvAnim) {
        final Uri uri = new Uri.Builder()
            .scheme("res")
            .path(String.valueOf(R.drawable.living_anim))
            .build();
        final DraweeController controller =
            Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        sdvAnim.setController(controller);
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, DiscoverResp.CourseBean item) {
        // Uses the sized cover when it is non-empty and otherwise the plain cover; nullToEmpty
        // below covers both being null.
        final String courseCover = !TextUtils.isEmpty(item.courseCoverSize)
            ? item.courseCoverSize
            : item.courseCover;

        // Type 1 shows openClassSignInCount with a sign-up suffix, and other types show play with
        // a learner suffix.
        helper.loadImage(R.id.sdv_cover,
            nullToEmpty(courseCover),
            resolveDimensionPixelSize(R.dimen.edit_visiting_card_choose_image_width),
            resolveDimensionPixelSize(R.dimen.edit_visiting_card_choose_image_width)
        ).setText(R.id.tv_course, nullToEmpty(item.courseName)
        ).setText(R.id.tv_price, item.coursePrice > 0d
            ? TextHelper.asCurrencyWithUnit(item.coursePrice)
            : "免费"
        ).setText(R.id.tv_play_num, TextHelper.formatNum(
            item.type == 1
                ? item.openClassSignInCount
                : item.play) + (item.type == 1 ? "人报名" : "人在学")
        ).setText(R.id.tv_tag, item.type == 1 ? "公开课" : "视频"
        ).setGone(R.id.tv_tag, item.openClassLivingCount == 1
        ).setGone(R.id.tv_tag_anim, item.openClassLivingCount != 1
        ).setGone(R.id.sdv_anim, item.openClassLivingCount != 1);
        // Any count other than 1, including 0 or 2, is treated as not live, so the animation view
        // stays hidden and is not started.
        if (item.openClassLivingCount == 1) {
            playLivingAnim(helper.getView(R.id.sdv_anim));
        }
    }
}
