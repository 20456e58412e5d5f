/*
 * Binds the comments on a detail page as rows of one continuous card. Each row shows avatar, name,
 * formatted creation time, text and a badge chosen by type, and its position picks the card
 * corners and divider. The avatar, name and time views are child-click targets.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.CommentResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.DateUtils2;
import com.zenvonor.niuji.utils.StudioUtil;

// 动态详情适配器
public class DynamicDetailAdapter extends BaseLoadMoreAdapter<CommentResp.CommentBean, CustomViewHolder> {
    public DynamicDetailAdapter() {
        super(R.layout.item_dynamic_comment);
        addChildClickViewIds(R.id.sdv_community_avatar, R.id.tv_community_name, R.id.tv_community_time);
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, CommentResp.CommentBean item) {

        // DateUtils2.formatTime receives both date format strings, and a null result becomes empty
        // through nullToEmpty.
        String createdTime = DateUtils2.formatTime(item.createdAt,
                resolveString(R.string.format_source_date_time),
                resolveString(R.string.format_source_date_time_new));
        holder.loadImage(R.id.sdv_community_avatar,
                nullToEmpty(item.avatar),
                resolveDimensionPixelSize(R.dimen.main_community_avatar_size),
                resolveDimensionPixelSize(R.dimen.main_community_avatar_size))
                .setText(R.id.tv_community_name, nullToEmpty(item.name))
                .setText(R.id.tv_community_time, nullToEmpty(createdTime))
                .setText(R.id.tv_dynamic_content, nullToEmpty(item.commentCont))
                .setGone(R.id.tv_dynamic_content, TextUtils.isEmpty(item.commentCont));
        // The comment's type decides what StudioUtil shows on iv_auth.
        StudioUtil.INSTANCE.setVipStatus(item.type, holder.getView(R.id.iv_auth));
        // Position picks the card shape. A single comment gets the full card and no divider. With
        // three comments, position 0 gets the top shape and a divider, 1 is white with a divider,
        // and 2 gets the bottom shape without a divider.
        if (getDataPosition(holder) == 0) {
            if (getDataPosition(holder) == getData().size() - 1) {
                holder.setBackgroundResource(R.id.ll_content, R.drawable.bg_card);
                holder.setVisible(R.id.view_divider, false);
            } else {
                holder.setBackgroundResource(R.id.ll_content, R.drawable.bg_card_top);
                holder.setVisible(R.id.view_divider, true);
            }
        } else {
            if (getDataPosition(holder) == getData().size() - 1) {
                holder.setBackgroundResource(R.id.ll_content, R.drawable.bg_card_bottom);
                holder.setVisible(R.id.view_divider, false);
            } else {
                holder.setBackgroundColor(R.id.ll_content, resolveColor(R.color.app_color_white));
                holder.setVisible(R.id.view_divider, true);
            }
        }


    }
}
