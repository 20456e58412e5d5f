/*
 * Shows a notice about viewing permission, chosen by the isBook flag of a
 * TeacherInquiringMessageBean. When the flag is 1 and someone else sent the message, the text ends
 * in a tappable link. The link opens the activity registered in TUIConfig with a DiagnoseDealBean
 * of type TYPE_GO_ANALYSE, carrying the sender's id and nickname. In every other case the notice
 * is plain gray text.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.diagnose;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.DiagnoseDealBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.diagnose.TeacherInquiringMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder;

public class TeacherInquiringMessageHolder extends MessageContentHolder {

    private TextView tvContentDesc;
    private Context context;
    public TeacherInquiringMessageHolder(View itemView) {
        super(itemView);
        tvContentDesc = itemView.findViewById(R.id.tv_content_desc);
        context = itemView.getContext();
    }

    @Override
    public int getVariableLayout() {
        return R.layout.item_teacher_inquiring_message;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        rightGroupLayout.setVisibility(View.GONE);
        tvContentDesc.setVisibility(View.VISIBLE);
        // 0 is the fallback for other bean types, and any value other than 1 takes the
        // permission-closed branch.
        int isBook = 0;
        if (msg instanceof TeacherInquiringMessageBean){
            TeacherInquiringMessageBean teacherInquiringMessageBean = (TeacherInquiringMessageBean) msg;
            isBook = teacherInquiringMessageBean.isBook();
        }
        if (isBook == 1){
            // 授权查看
            if (msg.isSelf()){
                // The sender's own copy is plain text with no link.
                tvContentDesc.setTextColor(Color.parseColor("#FF8E8E93"));
                tvContentDesc.setText("你已授权查看账本");
            }else {
                // The fixed text after the nickname is 12 characters long, and its last 4
                // characters become the link. For example, with a 3-character nickname the string
                // is 15 characters long and the span covers indices 11 to 15.
                String tips = msg.getV2TIMMessage().getNickName() + "已授权查看账本，立即查看";
                SpannableString spannableString = new SpannableString(tips);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // If no activity class is registered, a tap on the link does nothing.
                        if (TUIConfig.getDiagnoseDealActivity() != null){
                            DiagnoseDealBean diagnoseDealBean = new DiagnoseDealBean();
                            diagnoseDealBean.userImId = msg.getUserId();
                            diagnoseDealBean.dealType = DiagnoseDealBean.TYPE_GO_ANALYSE;
                            diagnoseDealBean.nickName = msg.getNickName();
                            Intent intent = new Intent(context, TUIConfig.getDiagnoseDealActivity());
                            intent.putExtra("data", diagnoseDealBean);
                            context.startActivity(intent);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#FFC87B38"));
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }
                },tips.length() - 4, tips.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvContentDesc.setText(spannableString);
                // Without LinkMovementMethod, the TextView would not pass taps on to the
                // ClickableSpan.
                tvContentDesc.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }else {
            // 关闭授权查看
            tvContentDesc.setTextColor(Color.parseColor("#FF8E8E93"));
            if (msg.isSelf()){
                tvContentDesc.setText("你已关闭授权查看账本");
            }else {
                // The closed-permission notice never has a link, whichever side sent it.
                tvContentDesc.setText(msg.getV2TIMMessage().getNickName() + "关闭授权查看账本");
            }
        }
    }
}
