/*
 * Binds each diagnosis record to a list row. The status code picks a label and colour, the unread
 * count drives a badge, and the visit count picks a tag style. The constructor registers the
 * analyse and diagnose buttons as child-click targets, and getEmptyType reports EMPTY_ONLY to the
 * base adapter.
 */
package com.zenvonor.niuji.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.DiagnoseListResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;
import com.zenvonor.niuji.utils.DateUtils2;

public class DiagnoseListAdapter extends BaseLoadMoreAdapter<DiagnoseListResp.DiagnoseBean, CustomViewHolder> {
    public DiagnoseListAdapter() {
        super(R.layout.item_diagnose_list);
        addChildClickViewIds(R.id.btn_analyse, R.id.btn_diagnose);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder holder, DiagnoseListResp.DiagnoseBean item) {
        String statusString;
        int statusForegroundColor;
        // Status 0 and any code outside 0–3 fall to the default branch, so an unknown status such
        // as 7 still shows the pending label in green.
        switch (item.status) {
            case 0:
            default:
                statusString = "待诊断";
                statusForegroundColor = R.color.color_green;
                break;
            case 1:
                statusString = "进行中";
                statusForegroundColor = R.color.color_brown;
                break;
            case 2:
                statusString = "已结束";
                statusForegroundColor = R.color.color_sub_text_secondary;
                break;
            case 3:
                statusString = "已拒绝";
                statusForegroundColor = R.color.color_red;
                break;
        }
        // Null avatar, user or name become empty strings. The badge has three states: unread 0
        // hides it; 1 to 99 shows the number on the count background; above 99, e.g. 150, shows no
        // text and swaps to the remind icon background.
        holder.loadImage(R.id.sdv_avatar,
                item.item != null && item.item.avatar != null ? item.item.avatar : "",
                resolveDimensionPixelSize(R.dimen.diagnose_list_avatar_size),
                resolveDimensionPixelSize(R.dimen.diagnose_list_avatar_size))
                .setText(R.id.tv_dot, item.unread > 99 ? "" : String.valueOf(item.unread))
                .setBackgroundResource(R.id.tv_dot, item.unread > 99 ? R.drawable.icon_message_remind : R.drawable.bg_dot_msg_num)
                .setGone(R.id.tv_dot, item.unread == 0)
                .setText(R.id.tv_name, item.user != null && item.user.name != null ? item.user.name : "")
                .setText(R.id.tv_status, statusString)
                .setTextColor(R.id.tv_status, resolveColor(statusForegroundColor))
                .setText(R.id.tv_time, DateUtils2.formatMsgTime(getContext(), item.chatTime))
                .setText(R.id.tv_content, nullToEmpty(item.inquiryCont));
        TextView tvTag = holder.getView(R.id.tv_tag);
        // A count above 1, e.g. 3, fills the formatted count string in brown on the adviser tag
        // tint. A count of 1 or less shows the first-visit label in white on the other tint.
        tvTag.setText(item.count > 1 ? formatString(R.string.diagnose_list_diagnose_count, item.count) : "初诊");
        tvTag.setBackgroundTintList(resolveColorStateList(item.count > 1 ? R.color.color_community_tag_adviser : R.color.color_kwai_share_brown));
        tvTag.setTextColor(resolveColor(item.count > 1 ? R.color.color_brown : R.color.app_color_white));
    }
}
