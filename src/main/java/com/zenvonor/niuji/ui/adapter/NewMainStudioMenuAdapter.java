/*
 * Shows studio menu entries as a label with its icon drawn above it, and on the entry of type 3
 * only, an unread-message badge driven by the count given to the constructor.
 */
package com.zenvonor.niuji.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.NewMainStudioMenuBean;
import com.zenvonor.niuji.ui.adapter.base.CustomQuickAdapter;
import com.zenvonor.niuji.ui.adapter.base.CustomViewHolder;

import java.util.List;

public class NewMainStudioMenuAdapter extends CustomQuickAdapter<NewMainStudioMenuBean, CustomViewHolder> {
    /**
     * Set once at construction; nothing in this class changes it, so a new count needs a new
     * adapter.
     */
    private int unreadCount;
    public NewMainStudioMenuAdapter(int unreadCount,List<NewMainStudioMenuBean> data) {
        super(R.layout.item_new_main_studio_menu, data);
        this.unreadCount = unreadCount;
    }

    @Override
    public void convert(@NonNull CustomViewHolder helper, NewMainStudioMenuBean item) {
        TextView tvMsg  = helper.getView(R.id.tv_menu);
        tvMsg.setText(item.getText());
        tvMsg.setCompoundDrawablesRelativeWithIntrinsicBounds(0,item.getImgRes(),0,0);
        TextView tvMsgNum = helper.getView(R.id.tv_msg_num);
        if(item.getType() == 3){//消息通知未读条数处理
            // A count of 0 or less hides the badge; 5 shows "5" on the dot, 120 shows the icon
            // with no text. Both branches set the background because rows are recycled.
            tvMsgNum.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
            if(unreadCount > 99){//大于99显示图片
                tvMsgNum.setText("");
                tvMsgNum.setBackgroundResource(R.drawable.icon_message_remind);
            }else {
                tvMsgNum.setBackgroundResource(R.drawable.bg_dot_msg_num);//恢复之前的背景
                tvMsgNum.setText(String.valueOf(unreadCount));
            }
        }else {
            tvMsgNum.setVisibility(View.GONE);
        }
    }
}
