/*
 * Shows a fixed gray notice that the diagnosis has ended. It uses the
 * item_teacher_inquiring_message layout, which the other notice holders in this package also use.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.diagnose;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder;

/**
 * 诊断结束消息
 */
public class EndMessageHolder extends MessageContentHolder {


    private TextView tvContentDesc;

    public EndMessageHolder(View itemView) {
        super(itemView);
        tvContentDesc = itemView.findViewById(R.id.tv_content_desc);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.item_teacher_inquiring_message;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // The right-hand group is hidden so the notice stands alone. The text ignores both the
        // message body and the sender.
        rightGroupLayout.setVisibility(View.GONE);
        tvContentDesc.setVisibility(View.VISIBLE);
        tvContentDesc.setTextColor(Color.parseColor("#FF8E8E93"));
        tvContentDesc.setText("诊断已结束");
    }
}
