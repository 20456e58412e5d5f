/*
 * Binds a mixed list of customer activity rows. View type 13 rows are cast to CluesResp.DataBean
 * and show who viewed which content, for how long, how often and with which customer tags; every
 * other type is cast to CluesShareResp.DataBean and shows a shared item's view and visitor counts.
 * Both branches map the item's type string to a label and a background drawable. They turn
 * updatedAt into a relative time when it parses and pick fallback content text per type. The chat
 * and call icons are registered for child clicks, so the host receives taps on them.
 */
package com.zenvonor.niuji.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.CluesResp;
import com.zenvonor.niuji.bean.response.CluesShareResp;
import com.zenvonor.niuji.ui.adapter.base.BaseMultiItemLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.CustomerLabels;
import com.zenvonor.niuji.utils.DateUtils2;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Date;
import java.util.List;

/**
 * 用户行为列表 adapter
 */
public class CustomerCluesAdapter extends BaseMultiItemLoadMoreAdapter<MultiItemEntity, CustomViewHolder> {

    public CustomerCluesAdapter(List<MultiItemEntity> data) {
        super(data);

        // Types 13 and 14 must match the values the beans return from getItemType, because convert
        // branches only on 13 and treats every other value as a share row.
        addItemType(13, R.layout.item_customer_clues);
        addItemType(14, R.layout.item_customer_clues_share);

        addChildClickViewIds(R.id.iv_chat, R.id.iv_call);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, MultiItemEntity item) {
        int itemType = item.getItemType();
        // Zero means no background resource, and it stays zero for any type string not listed in
        // the switch.
        int drawTypeResId = 0;

        String type = null;
        // The label starts as the tool label, so fund_tool, which sets only the drawable, keeps
        // it. Any other unlisted type clears it to an empty string, and a null type leaves the
        // label null.
        if (itemType == 13) {
            type = "工具";
            CluesResp.DataBean msg = (CluesResp.DataBean) item;

            if (msg.type != null) {
                switch (msg.type) {
                    case "morning_paper":
                        drawTypeResId = R.drawable.bg_type_customer_clues_news;
                        type = "早报";
                        break;
                    case "course":
                        drawTypeResId = R.drawable.bg_type_customer_clues_course;
                        type = "课程";
                        break;
                    case "article":
                        drawTypeResId = R.drawable.bg_type_customer_clues_article;
                        type = "文章";
                        break;
                    case "open_course":
                        drawTypeResId = R.drawable.bg_type_customer_clues_open_course;
                        type = "公开课";
                        break;
                    case "product":
                        drawTypeResId = R.drawable.bg_type_customer_clues_product;
                        type = "产品";
                        break;
                    case "fund_tool":
                        drawTypeResId = R.drawable.bg_type_customer_clues_tools;
                        break;
                    default:
                        type = "";
                        break;
                }
            } else {
                type = null;
            }

            // differenceTime is split as seconds: for 3725, hours is 1, minKeep is 125, mins is 2
            // and seconds is 5, so the hour format receives 1, 2 and 5.
            int diffTime = msg.differenceTime;
            int hours = diffTime / 3600;
            int minKeep = diffTime % 3600;

            int mins = minKeep / 60;
            int secKeep = minKeep % 3600;
            int seconds = secKeep % 60;

            String viewTime;
            // The largest non-zero unit picks the format string; a difference of zero or less
            // falls through to the "is viewing" text.
            if (hours > 0) {
                viewTime = formatString(R.string.community_clues_view_time_hour, hours, mins, seconds);
            } else if (mins > 0) {
                viewTime = formatString(R.string.community_clues_view_time_min, mins, seconds);
            } else if (seconds > 0) {
                viewTime = formatString(R.string.community_clues_view_time_second, seconds);
            } else {
                viewTime = resolveString(R.string.community_clues_view_time_is_viewing);
            }

            // 格式化时间
            Date date = DateUtils2.parseTime(msg.updatedAt, resolveString(R.string.format_source_date_time));
            // When the timestamp doesn't parse with the source pattern, the raw string is shown
            // instead of a relative time span.
            String updatedAt = date == null ?
                    msg.updatedAt : DateUtils2.formatFriendlyTimeSpanByNow(getContext(), date.getTime());

            String avatarUrl = "";
            if (msg.userItem != null && msg.userItem.avatar != null) {
                avatarUrl = msg.userItem.avatar;
            }
            // Tags whose source value is empty are hidden, the interaction counter is hidden at
            // zero or fewer times, and the call icon shows only for rows flagged as customers.
            helper.loadImage(R.id.sdv_community_avatar, avatarUrl,
                    resolveDimensionPixelSize(R.dimen.main_community_avatar_size),
                    resolveDimensionPixelSize(R.dimen.main_community_avatar_size))
                    .setText(R.id.tv_name, msg.user == null || msg.user.name == null ? "" : msg.user.name)
                    .setText(R.id.tv_time, nullToEmpty(updatedAt))
                    .setText(R.id.tv_tag_interact, formatString(R.string.community_clues_interact_times, msg.times))
                    .setGone(R.id.tv_tag_interact, msg.times <= 0)
                    .setText(R.id.tv_type, type)
                    .setBackgroundResource(R.id.tv_type, drawTypeResId)
                    .setText(R.id.tv_view_time, viewTime)
                    .setGone(R.id.iv_call, !msg.isCustomer)
                    .setText(R.id.tv_tag_risk_tolerance, CustomerLabels.getName(CustomerLabels.PERSONALITY_TYPE, msg.riskTolerance))
                    .setGone(R.id.tv_tag_risk_tolerance, TextUtils.isEmpty(msg.riskTolerance))
                    .setText(R.id.tv_tag_customer_type, CustomerLabels.getName(CustomerLabels.GRADE_TYPE, msg.level))
                    .setGone(R.id.tv_tag_customer_type, TextUtils.isEmpty(msg.level));

            // Articles, morning papers and courses show a "does not exist" text when the title is
            // empty; other types show the title or an empty string.
            if ("article".equals(msg.type)) {
                helper.setText(R.id.tv_content, TextUtils.isEmpty(msg.item) ? "文章不存在" : msg.item);
            } else if ("morning_paper".equals(msg.type)) {
                helper.setText(R.id.tv_content, TextUtils.isEmpty(msg.item) ? "早报不存在" : msg.item);
            } else if ("course".equals(msg.type)) {
                helper.setText(R.id.tv_content, TextUtils.isEmpty(msg.item) ? "课程不存在" : msg.item);
            } else {
                helper.setText(R.id.tv_content, nullToEmpty(msg.item));
            }
        } else {
            // Share rows use the same type-to-label mapping, except that the label starts null and
            // fund_tool sets the tool label explicitly.
            CluesShareResp.DataBean msg = (CluesShareResp.DataBean) item;

            // Every view of a share row is bound only inside this non-null check.
            if (msg.type != null) {
                switch (msg.type) {
                    case "morning_paper":
                        drawTypeResId = R.drawable.bg_type_customer_clues_news;
                        type = "早报";
                        break;
                    case "course":
                        drawTypeResId = R.drawable.bg_type_customer_clues_course;
                        type = "课程";
                        break;
                    case "article":
                        drawTypeResId = R.drawable.bg_type_customer_clues_article;
                        type = "文章";
                        break;
                    case "open_course":
                        drawTypeResId = R.drawable.bg_type_customer_clues_open_course;
                        type = "公开课";
                        break;
                    case "product":
                        drawTypeResId = R.drawable.bg_type_customer_clues_product;
                        type = "产品";
                        break;
                    case "fund_tool":
                        drawTypeResId = R.drawable.bg_type_customer_clues_tools;
                        type = "工具";
                        break;
                    default:
                        type = "";
                        break;
                }

                // 格式化时间
                Date date = DateUtils2.parseTime(msg.updatedAt, resolveString(R.string.format_source_date_time));
                String updatedAt = date == null ?
                        msg.updatedAt : DateUtils2.formatFriendlyTimeSpanByNow(getContext(), date.getTime());

                helper.setText(R.id.tv_type, type)
                        .setBackgroundResource(R.id.tv_type, drawTypeResId)
                        .setText(R.id.tv_view_num, nullToEmpty(msg.viewsNumber)) // 分享的浏览量
                        .setText(R.id.tv_customer_num, nullToEmpty(msg.visitorUserCount)) // 有多少客户来我这里查看过
                        .setText(R.id.tv_time, nullToEmpty(updatedAt));

                // The per-type fallback text works the same as for view rows: empty titles of
                // articles, morning papers and courses get a "does not exist" message.
                if ("article".equals(msg.type)) {
                    helper.setText(R.id.tv_content, TextUtils.isEmpty(msg.item) ? "文章不存在" : msg.item);
                } else if ("morning_paper".equals(msg.type)) {
                    helper.setText(R.id.tv_content, TextUtils.isEmpty(msg.item) ? "早报不存在" : msg.item);
                } else if ("course".equals(msg.type)) {
                    helper.setText(R.id.tv_content, TextUtils.isEmpty(msg.item) ? "课程不存在" : msg.item);
                } else {
                    helper.setText(R.id.tv_content, nullToEmpty(msg.item));
                }
            }

        }
    }
}
