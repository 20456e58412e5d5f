/*
 * Shows a refusal notice with the reason taken from a RefuseMessageBean. The wording depends on
 * whether the current user or the teacher refused. The reason goes on a second line after a fixed
 * label, and the whole notice is drawn in a color distinct from the gray of the sibling holders.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.diagnose;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.diagnose.RefuseMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder;

/**
 * 拒绝诊断消息
 */
public class RefuseMessageHolder extends MessageContentHolder {

    private TextView tvContentDesc;

    public RefuseMessageHolder(View itemView) {
        super(itemView);
        tvContentDesc = itemView.findViewById(R.id.tv_content_desc);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.item_teacher_inquiring_message;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        rightGroupLayout.setVisibility(View.GONE);
        tvContentDesc.setVisibility(View.VISIBLE);
        // Any other bean type leaves the reason empty, so only the label appears on the second
        // line.
        String refuseReason = "";
        if (msg instanceof RefuseMessageBean){
            RefuseMessageBean refuseMessageBean = (RefuseMessageBean) msg;
            refuseReason = refuseMessageBean.getRefuseReason();
        }
        if (msg.isSelf()){
            tvContentDesc.setText("已拒绝诊断" + "\n" + "原因：" + refuseReason);
        }else {
            tvContentDesc.setText("老师已拒绝诊断" + "\n" + "原因：" + refuseReason);
        }
        tvContentDesc.setTextColor(Color.parseColor("#FFEF3C35"));
    }
}
