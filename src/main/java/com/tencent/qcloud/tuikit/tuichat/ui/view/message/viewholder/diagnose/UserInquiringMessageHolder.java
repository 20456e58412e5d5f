/*
 * Shows a fixed gray notice that the diagnosis was accepted, worded by whether the current user or
 * the teacher accepted it. It uses the layout shared with the other notice holders.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.diagnose;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder;

public class UserInquiringMessageHolder extends MessageContentHolder {

    private TextView tvContentDesc;

    public UserInquiringMessageHolder(View itemView) {
        super(itemView);
        tvContentDesc = itemView.findViewById(R.id.tv_content_desc);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.item_teacher_inquiring_message;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // As in the sibling notice holders, the right-hand group is hidden and the message body is
        // not read; only isSelf chooses the text.
        rightGroupLayout.setVisibility(View.GONE);
        tvContentDesc.setVisibility(View.VISIBLE);
        tvContentDesc.setTextColor(Color.parseColor("#FF8E8E93"));
        tvContentDesc.setText(  msg.isSelf() ? "已接受诊断" : "老师已接受诊断");
    }
}
