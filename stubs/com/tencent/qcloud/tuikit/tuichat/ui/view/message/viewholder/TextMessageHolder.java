// Stand-in for TUIKit's chat module (not published): the holder of a plain text message, a text view in a bubble.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TextMessageHolder extends MessageContentHolder {
    private final TextView msgBodyText;

    public TextMessageHolder(View itemView) {
        super(itemView);
        msgBodyText = new TextView(itemView.getContext());
        msgBodyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        msgBodyText.setTextColor(0xFF222222);
        msgBodyText.setTextIsSelectable(true);
        int pad = ScreenUtil.dip2px(10);
        msgBodyText.setPadding(pad, pad, pad, pad);
        msgContentFrame.addView(msgBodyText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public int getVariableLayout() {
        return 0;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        GradientDrawable bubble = new GradientDrawable();
        bubble.setCornerRadius(ScreenUtil.dip2px(8));
        bubble.setColor(msg.isSelf() ? 0xFFC5E1FF : 0xFFFFFFFF);
        msgContentFrame.setBackground(bubble);
        msgBodyText.setText(msg.getExtra());
    }
}
