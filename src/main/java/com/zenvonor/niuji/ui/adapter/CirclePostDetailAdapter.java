/*
 * Binds the comments under a circle post, each with an avatar loaded through Glide, an author
 * name, a relative time and the comment text. Comments whose isCircle is 1 get a brown-bordered
 * avatar, a brown name and a visible manager tag. All rows are styled together as one card by
 * their position, and the avatar, name and time views report child clicks.
 */
package com.zenvonor.niuji.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.PostCommentResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.BorderTransformation;
import com.zenvonor.niuji.utils.DateUtils2;

import java.util.Date;

public class CirclePostDetailAdapter extends BaseLoadMoreAdapter<PostCommentResp.CommentBean,
        CustomViewHolder> {

    public CirclePostDetailAdapter() {
        super(R.layout.item_circle_detail_comment);
        addChildClickViewIds(R.id.iv_community_avatar, R.id.tv_community_name, R.id.tv_community_time);
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, PostCommentResp.CommentBean cmtBean) {
        // A createdAt value that parses becomes a span relative to now, and one that does not
        // parse is shown as the raw string.
        Date date = DateUtils2.parseTime(cmtBean.createdAt, resolveString(R.string.format_source_date_time));
        String timeStr = date != null ? DateUtils2.formatFriendlyTimeSpanByNow(getContext(), date.getTime()) : cmtBean.createdAt;
        // The avatar URL comes from userItem while the name comes from user. A missing userItem or
        // avatar loads an empty string, and the default avatar serves as both placeholder and
        // error image.
        RequestBuilder<Drawable> avatarRequest = Glide.with(getContext())
                .load(cmtBean.userItem != null && cmtBean.userItem.avatar != null ? cmtBean.userItem.avatar : "")
                .placeholder(R.drawable.ic_default_avatar).error(R.drawable.ic_default_avatar);
        // isCircle 为 1 时头像加棕色描边
        if (cmtBean.isCircle == 1) {
            // The transforms run in order: CenterCrop fills the square, CircleCrop cuts the
            // circle, and the border is drawn last around the circle, with its width from
            // avatar_border_normal.
            avatarRequest.transform(new CenterCrop(),
                    new CircleCrop(),
                    new BorderTransformation(resolveDimensionPixelSize(R.dimen.avatar_border_normal),
                            resolveColor(R.color.color_brown)));
        } else {
            avatarRequest.transform(new CenterCrop(), new CircleCrop());
        }
        avatarRequest.into((ImageView) holder.getView(R.id.iv_community_avatar));
        // The manager tag shows only when isCircle is 1.
        holder.setGone(R.id.tv_tag_manager, cmtBean.isCircle != 1)
                .setText(R.id.tv_community_name, cmtBean.user != null && cmtBean.user.name != null ? cmtBean.user.name : "")
                .setTextColor(R.id.tv_community_name, resolveColor(cmtBean.isCircle == 1 ? R.color.color_brown : R.color.color_main_text))
                .setText(R.id.tv_community_time, nullToEmpty(timeStr))
                .setText(R.id.tv_dynamic_content, nullToEmpty(cmtBean.comment))
                .setGone(R.id.tv_dynamic_content, TextUtils.isEmpty(cmtBean.comment));
        // The position picks one of four card shapes. A lone row gets the full card, the first of
        // several gets the top, the last gets the bottom, and middle rows get plain white. The
        // divider shows under every row except the last.
        if(getDataPosition(holder) == 0) {
            if(getDataPosition(holder) == getData().size()-1) {
                holder.setBackgroundResource(R.id.ll_content, R.drawable.bg_card);
                holder.setVisible(R.id.view_divider, false);
            } else {
                holder.setBackgroundResource(R.id.ll_content, R.drawable.bg_card_top);
                holder.setVisible(R.id.view_divider, true);
            }
        } else {
            if(getDataPosition(holder) == getData().size()-1) {
                holder.setBackgroundResource(R.id.ll_content, R.drawable.bg_card_bottom);
                holder.setVisible(R.id.view_divider, false);
            } else {
                holder.setBackgroundColor(R.id.ll_content, resolveColor(R.color.app_color_white));
                holder.setVisible(R.id.view_divider, true);
            }
        }
    }
}
