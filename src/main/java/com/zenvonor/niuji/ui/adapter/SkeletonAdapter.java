/*
 * Supplies placeholder rows shown while real content loads. Each item's type key selects a
 * skeleton layout registered in the constructor, and convert only adjusts backgrounds. Two keys
 * pick their layout from the app's user type when the adapter is built, so a change of user type
 * needs a new adapter. For three keys, the first row gets the bg_card_top drawable and later rows
 * plain white, so stacked placeholders read as one card.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SkeletonAdapter extends CustomMultiItemAdapter<MultiItemEntity, CustomViewHolder> {

    public SkeletonAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each key maps to the layout inflated for items reporting that type, so a new skeleton
        // needs both a key here and items carrying that type.
        addItemType(42, R.layout.item_main_user_top_skeleton);
        // User type 1 gets the user variant and every other value gets the default, and the choice
        // is fixed at construction.
        addItemType(21, NiujiApp.getApp().getUserType() == 1 ?
                R.layout.item_main_child_tools_user_skeleton : R.layout.item_main_child_tools_skeleton);
        addItemType(22, R.layout.item_main_child_daily_skeleton);
        addItemType(23, NiujiApp.getApp().getUserType() == 1 ?
                R.layout.item_main_child_user_fund_skeleton : R.layout.item_main_child_today_hot_skeleton);
        addItemType(24, R.layout.item_main_child_course_skeleton);
        addItemType(13, R.layout.item_community_skeleton);
        addItemType(12, R.layout.item_main_community_title_skeleton);
        addItemType(201, R.layout.item_course_skeleton);
        addItemType(214, R.layout.item_main_studio_course_skeleton);
        addItemType(202, R.layout.item_sys_msg_skeleton);
        addItemType(203, R.layout.item_daily_remind_skeleton);
        addItemType(204, R.layout.item_customer_manage_skeleton);
        addItemType(205, R.layout.item_report_skeleton);
        addItemType(206, R.layout.item_customer_clues_skeleton);
        addItemType(207, R.layout.item_customer_clues_share_skeleton);
        addItemType(208, R.layout.item_main_user_studio_skeleton);
        addItemType(209, R.layout.item_bought_course_skeleton);
        addItemType(210, R.layout.item_my_follow_skeleton);
        addItemType(211, R.layout.item_optional_skeleton);
        addItemType(212, R.layout.item_studio_followed_fund_skeleton);
        addItemType(213, R.layout.item_optional_fund_edit_skeleton);
        addItemType(300, R.layout.item_studio_card_skeleton);
        addItemType(301, R.layout.item_studio_news_skeleton);
        addItemType(302, R.layout.item_studio_tools_skeleton);
        addItemType(303, R.layout.item_studio_banner_skeleton);
        addItemType(304, R.layout.item_studio_funds_skeleton);
        // Key 305 reuses the layout from the non-user branch of key 21.
        addItemType(305, R.layout.item_main_child_tools_skeleton);
        addItemType(306, R.layout.item_titled_course_skeleton);
        addItemType(307, R.layout.item_large_titled_course_skeleton);
        addItemType(400, R.layout.item_coupon_skeleton);
        addItemType(500, R.layout.item_announcement_skeleton);
        addItemType(501, R.layout.item_achievement_history_skeleton);
        addItemType(502, R.layout.item_achievement_history_cash_skeleton);
        addItemType(503, R.layout.item_net_value_history_skeleton);
        addItemType(504, R.layout.item_annualize_skeleton);
        addItemType(505, R.layout.item_similar_funds_skeleton);
        addItemType(506, R.layout.item_merchant_skeleton);
        addItemType(507, R.layout.item_retail_detail_skeleton);
        addItemType(508, R.layout.item_fund_manager_rank_skeleton);
        addItemType(510, R.layout.item_my_circle_skeleton);
        addItemType(509, R.layout.item_diagnose_list_skeleton);
        addItemType(511, R.layout.item_signed_live_skeleton);
        addItemType(512, R.layout.item_my_lesson_skeleton);
        addItemType(513, R.layout.item_live_detail_skeleton);
        addItemType(514, R.layout.item_signed_user_skeleton);
        addItemType(515, R.layout.item_dynamic_skeleton);
        addItemType(801, R.layout.item_skeleton_limit_up);
        addItemType(516, R.layout.item_skeleton_index_valuation);
        addItemType(517, R.layout.item_diagnose_analyse_history_skeleton);
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, MultiItemEntity item) {
        // Only keys 508, 513 and 214 are adjusted, each on its own container id because their
        // layouts name it differently; other types bind nothing.
        if (helper.getItemViewType() == 508) {
            // Both branches set a background, so a recycled holder moved away from position 0
            // loses the card-top drawable.
            if (getDataPosition(helper) == 0) {
                helper.setBackgroundResource(R.id.ll_container, R.drawable.bg_card_top);
            } else {
                helper.setBackgroundColor(R.id.ll_container, resolveColor(R.color.app_color_white));
            }
        } else if (helper.getItemViewType() == 513) {
            if (getDataPosition(helper) == 0) {
                helper.setBackgroundResource(R.id.ll_content, R.drawable.bg_card_top);
            } else {
                helper.setBackgroundColor(R.id.ll_content, resolveColor(R.color.app_color_white));
            }
        } else if (helper.getItemViewType() == 214) {
            if (getDataPosition(helper) == 0) {
                helper.setBackgroundResource(R.id.fl_card_container, R.drawable.bg_card_top);
            } else {
                helper.setBackgroundColor(R.id.fl_card_container, resolveColor(R.color.app_color_white));
            }
        }
    }
}
