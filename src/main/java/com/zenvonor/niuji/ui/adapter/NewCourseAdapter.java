/*
 * Binds course list rows with cover, title, price or a free label, a participant count and a type
 * tag. A type 1 item counts sign-ups, and other items count plays from courseDataRecord. When
 * liveStatus is true the static tag is replaced by a tag and a Fresco animation that is started on
 * each bind.
 */
package com.zenvonor.niuji.ui.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.NewCourseListResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.TextHelper;

public class NewCourseAdapter extends
    BaseLoadMoreAdapter<NewCourseListResp.NewCourseBean, CustomViewHolder> {

    public NewCourseAdapter() {
        super(R.layout.item_new_main_studio_course_content);
    }

    /**
     * Points Fresco at the bundled drawable through a res: URI built from its resource id, and
     * auto-plays it; each bind installs a new controller.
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
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, NewCourseListResp.NewCourseBean item) {

        final String courseCover = !TextUtils.isEmpty(item.courseCoverSize)
            ? item.courseCoverSize
            : item.courseCover;

        final int playNum;
        // Type 1 items count sign-ups; others use the play count, or 0 when courseDataRecord is
        // null.
        if (item.type == 1) {
            playNum = item.openClassSignInCount;
        } else {
            playNum = item.courseDataRecord != null ? item.courseDataRecord.play : 0;
        }
        // A zero or negative price shows the free label, and the count suffix reads as sign-ups
        // for type 1 and learners otherwise.
        helper.loadImage(R.id.sdv_cover,
            nullToEmpty(courseCover),
            resolveDimensionPixelSize(R.dimen.edit_visiting_card_choose_image_width),
            resolveDimensionPixelSize(R.dimen.edit_visiting_card_choose_image_width)
        ).setText(R.id.tv_course, nullToEmpty(item.courseName)
        ).setText(R.id.tv_price, item.coursePrice > 0d
            ? TextHelper.asCurrencyWithUnit(item.coursePrice)
            : "免费"
        ).setText(R.id.tv_play_num, TextHelper.formatNum(playNum) + (item.type == 1
            ? "人报名"
            : "人在学")
        ).setText(R.id.tv_user_name,
            item.expertUser == null || item.expertUser.name == null
                ? ""
                : item.expertUser.name
        ).setText(R.id.tv_tag, item.type == 1 ? "公开课" : "视频"
        ).setGone(R.id.tv_tag, item.liveStatus
        ).setGone(R.id.tv_tag_anim, !item.liveStatus
        ).setGone(R.id.sdv_anim, !item.liveStatus
        );
        // The animation runs only for live rows; non-live rows have sdv_anim hidden, so no
        // controller is set for them.
        if (item.liveStatus) {
            playLivingAnim(helper.getView(R.id.sdv_anim));
        }

        final TextView tvPrice = helper.getView(R.id.tv_price);
        // Paid prices are bolded, and free ones reset it to false so a recycled view does not keep
        // bold text.
        tvPrice.getPaint().setFakeBoldText(item.coursePrice > 0d);
    }
}
