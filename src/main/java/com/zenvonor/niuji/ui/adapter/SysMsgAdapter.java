/*
 * Binds system message beans to item_sys_msg rows in a load-more list. Each row gets a type label
 * with an optional leading icon chosen by msgType, the message title, and an unread dot whose
 * visibility follows isRead.
 */
package com.zenvonor.niuji.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.SysMsgListResp;
import com.zenvonor.niuji.ui.adapter.base.BaseLoadMoreAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomMultiItemAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

public class SysMsgAdapter extends BaseLoadMoreAdapter<SysMsgListResp.SysMsgBean, CustomViewHolder> {

    public SysMsgAdapter() {
        super(R.layout.item_sys_msg);
    }

    @Override
    public CustomMultiItemAdapter.EmptyType getEmptyType() {
        // Uses EMPTY_ONLY as the empty-state type the load-more base class asks for.
        return CustomMultiItemAdapter.EmptyType.EMPTY_ONLY;
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, SysMsgListResp.SysMsgBean item) {

        // Stays 0 for any msgType outside 1 to 3. Passing 0 as the start drawable shows no icon,
        // which also clears an icon left behind by a recycled row.
        int typeDrawableResId = 0;

        //1 通知，2 邀请，3 权限，其他无图标
        switch (item.msgType){
            case 1:
                typeDrawableResId = R.drawable.ic_sys_msg_notification;
                break;
            case 2:
                typeDrawableResId = R.drawable.ic_sys_msg_invite;
                break;
            case 3:
                typeDrawableResId = R.drawable.ic_sys_msg_auth;
                break;
                default:
                    break;
        }

        TextView tvMsgType = helper.getView(R.id.tv_msg_type);
        tvMsgType.setCompoundDrawablesRelativeWithIntrinsicBounds(typeDrawableResId, 0, 0, 0);
        tvMsgType.setText(nullToEmpty(item.msgTypeStr));

        // The dot is hidden only when isRead equals 2; any other value shows it.
        helper.setText(R.id.tv_msg_content, nullToEmpty(item.title))
                .setGone(R.id.view_dot, item.isRead == 2);

    }
}
