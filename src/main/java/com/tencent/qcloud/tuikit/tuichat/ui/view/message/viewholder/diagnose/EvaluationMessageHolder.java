/*
 * Renders an evaluation message as a tappable bubble. layoutVariableViews reads a link URL from an
 * EvaluationMessageBean. On tap, it opens the activity class registered in TUIConfig with a
 * DiagnoseDealBean of type TYPE_EVALUATION that carries the URL, plus the sender's id when someone
 * else sent the message. Long-press, avatar clicks and the multi-select checkbox are switched off
 * for this bubble on every bind.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.diagnose;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.DiagnoseDealBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.diagnose.EvaluationMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder;

/**
 * 评价
 */
public class EvaluationMessageHolder extends MessageContentHolder {
    private TextView tvTitle;

    private TextView tvDesc;

    /**
     * Item view context, used by the click listener to build the Intent and start the activity.
     */
    private Context context;

    public EvaluationMessageHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tv_evaluation_title);
        tvDesc = itemView.findViewById(R.id.tv_evaluation_desc);
        context = itemView.getContext();
    }

    @Override
    public int getVariableLayout() {
        return R.layout.item_evaluation_message;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // The URL stays empty for any bean that is not an EvaluationMessageBean, so a tap still
        // opens the screen, but with an empty URL.
        String linkUrl = "";
        if (msg instanceof EvaluationMessageBean){
            EvaluationMessageBean evaluationMessageBean = (EvaluationMessageBean) msg;
            linkUrl = evaluationMessageBean.getLinkUrl();
        }
        msgContentFrame.setClickable(true);
        if (msg.isSelf()){
            msgContentFrame.setBackgroundResource(R.drawable.bg_bubble_r_w);
        }else {
            msgContentFrame.setBackgroundResource(R.drawable.bg_bubble_l_w);
            ViewGroup.LayoutParams layoutParams = msgContentFrame.getLayoutParams();
            msgContentFrame.setLayoutParams(layoutParams);
        }
        // The value is copied into an effectively final local because linkUrl is reassigned above,
        // and an anonymous class can only capture effectively final variables.
        String finalLinkUrl = linkUrl;
        msgContentFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no activity class is registered, a tap does nothing.
                if (TUIConfig.getDiagnoseDealActivity() != null){
                    Intent intent = new Intent(context, TUIConfig.getDiagnoseDealActivity());
                    DiagnoseDealBean diagnoseJumpBean = new DiagnoseDealBean();
                    diagnoseJumpBean.dealType = DiagnoseDealBean.TYPE_EVALUATION;
                    diagnoseJumpBean.evaluationUrl = finalLinkUrl;
                    // Only messages from others carry the sender's id; for the user's own message,
                    // userImId is left unset.
                    if (!msg.isSelf()) {
                        diagnoseJumpBean.userImId = msg.getUserId();
                    }
                    intent.putExtra("data", diagnoseJumpBean);
                    context.startActivity(intent);
                }
            }
        });
        // These listeners are cleared and the checkbox hidden on every bind, so only a plain tap
        // on the bubble reacts and the message cannot be multi-selected.
        msgContentFrame.setOnLongClickListener(null);
        mMutiSelectCheckBox.setVisibility(View.GONE);
        rightUserIcon.setOnClickListener(null);
        rightUserIcon.setOnLongClickListener(null);
        leftUserIcon.setOnClickListener(null);
        leftUserIcon.setOnLongClickListener(null);
    }
}
