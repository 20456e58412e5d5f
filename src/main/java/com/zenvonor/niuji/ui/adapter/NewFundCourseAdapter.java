/*
 * Binds course cards with a cover, title, a count whose source and suffix depend on the course
 * type, and a tag. When openClassLivingCount is exactly 1, a looping Fresco animation replaces the
 * static tag.
 */
package com.zenvonor.niuji.ui.adapter;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.NewMainCourseResp;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.TextHelper;

import java.util.List;

public class NewFundCourseAdapter extends CustomQuickAdapter<NewMainCourseResp.CourseInfo, CustomViewHolder> {

    public NewFundCourseAdapter(List<NewMainCourseResp.CourseInfo> data) {
        super(R.layout.item_new_fund_course_child, data);
    }

    // Plays the bundled "living" animation from a res:// URI
    private void setLivingAnimation(SimpleDraweeView sdvAnim) {
        // A res scheme URI whose path is the drawable id lets Fresco load the bundled resource.
        // setAutoPlayAnimations starts it as soon as it is decoded.
        int animResId = R.drawable.living_anim;
        Uri uri = new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(animResId))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        sdvAnim.setController(controller);
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, NewMainCourseResp.CourseInfo courseInfo) {
        // The cover is requested at the cover height in both dimensions.
        holder.loadImage(R.id.sdv_cover, nullToEmpty(courseInfo.courseCover),
                resolveDimensionPixelSize(R.dimen.main_course_cover_height),
                resolveDimensionPixelSize(R.dimen.main_course_cover_height))
                .setText(R.id.tv_course_name, nullToEmpty(courseInfo.courseName))
                .setText(R.id.tv_play_num, TextHelper.formatNum(courseInfo.type == 1 ? courseInfo.openClassSignInCount : courseInfo.play) + (courseInfo.type == 1 ? "人报名" : "人在学"))
                .setText(R.id.tv_tag, courseInfo.type == 1 ? "公开课" : "视频")
                .setGone(R.id.tv_tag, courseInfo.openClassLivingCount == 1)
                .setGone(R.id.tv_tag_anim, courseInfo.openClassLivingCount != 1)
                .setGone(R.id.sdv_anim, courseInfo.openClassLivingCount != 1);
        if (courseInfo.openClassLivingCount == 1)
            setLivingAnimation(holder.getView(R.id.sdv_anim));
    }
}
