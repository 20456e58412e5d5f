/*
 * Binds course rows for a studio page through data binding, styling consecutive rows as one card
 * and showing a count and a tag chosen by course type. setHasFooter changes how rows after the
 * first are styled, and it affects only rows bound after it is called.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.CourseListResp;
import com.zenvonor.niuji.databinding.ItemMainStudioCourseBinding;
import com.zenvonor.niuji.ui.adapter.base.CustomBindingHolder;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.utils.TextHelper;

public class StudioCourseAdapter extends CustomQuickAdapter<CourseListResp.CourseBean, CustomBindingHolder<ItemMainStudioCourseBinding>> {

    /**
     * When true, every row after the first gets the white fill and a visible divider, and no row
     * gets the bottom or the full card background.
     */
    private boolean hasFooter = false;

    public StudioCourseAdapter() {
        super(R.layout.item_main_studio_course);
    }

    @Override
    public void convert(@NonNull CustomBindingHolder<ItemMainStudioCourseBinding> helper, CourseListResp.CourseBean item) {
        ItemMainStudioCourseBinding dataBinding = helper.getDataBinding();
        // With no binding on the holder, nothing is bound at all, and a recycled row keeps its
        // previous contents.
        if (dataBinding != null) {
            helper.loadImage(R.id.sdv_cover, nullToEmpty(item.courseCover),
                    resolveDimensionPixelSize(R.dimen.edit_visiting_card_choose_image_width),
                    resolveDimensionPixelSize(R.dimen.edit_visiting_card_choose_image_width));
            if (hasFooter) {
                if (getDataPosition(helper) == 0) {
                    helper.setBackgroundResource(R.id.fl_card_container, R.drawable.bg_card_top);
                } else {
                    helper.setBackgroundColor(R.id.fl_card_container, resolveColor(R.color.app_color_white));
                }
                helper.setGone(R.id.view_divider, false);
            } else {
                // Without a footer, a single row gets the full card; otherwise the first, last and
                // middle rows get top, bottom and white, as in the studio circle lists.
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
            }
            // executePendingBindings applies the course to the views right away instead of on the
            // next frame, so the row is complete when this method returns.
            dataBinding.setCourse(item);
            dataBinding.executePendingBindings();

            // Type 1 counts sign-ups from openClassSignInCount and uses the open-class suffix and
            // tag; any other type counts plays with the video texts. A type 1 course with 1200
            // sign-ups shows TextHelper.formatNum(1200) followed by the sign-up suffix.
            int playNum = 0;
            if (item.type == 1) {
                playNum = item.openClassSignInCount;
            } else {
                playNum = item.play;
            }

            helper.setText(R.id.tv_play_num, TextHelper.formatNum(playNum) + (item.type == 1 ? "人报名" : "人在学"))
                .setGone(R.id.tv_tag, false)
                .setText(R.id.tv_tag, item.type == 1 ? "公开课" : "视频");
        }
    }

    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }
}
