/*
 * Lists courses in a live-stream cart, with a separate layout and pin controls for the teacher
 * view. Each row shows a square cover, a sort tag, the name, the author, the price and a
 * participant count. The source of that count depends on the course type.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.LiveCartResp;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.TextHelper;

/**
 * 购物车课程
 */
public class CartCourseAdapter extends CustomQuickAdapter<LiveCartResp.CartCourseBean, CustomViewHolder> {
    /**
     * Set at construction. It selects the row layout and also turns on the pin toggles in convert.
     */
    private final boolean teacherMode;

    public CartCourseAdapter(boolean teacherMode) {
        super(teacherMode ? R.layout.item_live_cart_course_teacher : R.layout.item_live_cart_course);
        this.teacherMode = teacherMode;
        // Pin, unpin and buy taps are delivered as child clicks.
        addChildClickViewIds(R.id.tv_cancel_top, R.id.iv_set_top, R.id.btn_buy);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, LiveCartResp.CartCourseBean item) {
        int num;
        // Type 1 counts sign-ups and is labeled 人报名. Every other type counts plays and is labeled
        // 人在学.
        if (item.type == 1) {
            num = item.openClassSignInCount;
        } else {
            num = item.play;
        }

        // Prefers the sized cover URL over the original one. The same width dimension is used for
        // both sides, so the cover is square. A price of zero or less shows 免费.
        holder.loadImage(R.id.sdv_cover, nullToEmpty(!TextUtils.isEmpty(item.courseCoverSize) ? item.courseCoverSize : item.courseCover), resolveDimensionPixelSize(R.dimen.edit_visiting_card_choose_image_width), resolveDimensionPixelSize(R.dimen.edit_visiting_card_choose_image_width))
                .setText(R.id.tv_tag, String.valueOf(item.sort))
                .setText(R.id.tv_course, nullToEmpty(item.name))
                .setText(R.id.tv_user_name, nullToEmpty(item.username))
                .setText(R.id.tv_price, item.price > 0 ? TextHelper.asCurrencyWithUnit(item.price) : "免费")
                .setText(R.id.tv_play_num, TextHelper.formatNum(num) + (item.type == 1 ? "人报名" : "人在学"));

        if (teacherMode) {
            // Exactly one pin control is visible: unpin when the course is pinned, pin otherwise.
            holder.setGone(R.id.tv_cancel_top, !item.isTop)
                    .setGone(R.id.iv_set_top, item.isTop);
        }
    }
}
