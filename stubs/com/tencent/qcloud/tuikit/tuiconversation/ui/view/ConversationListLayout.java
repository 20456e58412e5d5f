// Stand-in for TUIKit's conversation module (not published): the conversation list, a RecyclerView with the row
// styles and the item tap listeners.
package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

public class ConversationListLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo messageInfo);
    }

    public interface OnItemLongClickListener {
        void OnItemLongClick(View view, int position, ConversationInfo messageInfo);
    }

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private int itemAvatarRadius = ScreenUtil.dip2px(5);
    private int itemTopTextSize = 16;
    private int itemBottomTextSize = 13;
    private int itemDateTextSize = 12;

    public ConversationListLayout(Context context) {
        super(context);
        init();
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext()));
        setItemAnimator(null);
    }

    @Override
    public ConversationListAdapter getAdapter() {
        Adapter<?> adapter = super.getAdapter();
        return adapter instanceof ConversationListAdapter ? (ConversationListAdapter) adapter : null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public int getItemAvatarRadius() {
        return itemAvatarRadius;
    }

    public void setItemAvatarRadius(int radiusPx) {
        this.itemAvatarRadius = radiusPx;
    }

    public int getItemTopTextSize() {
        return itemTopTextSize;
    }

    /** sp */
    public void setItemTopTextSize(int size) {
        this.itemTopTextSize = size;
    }

    public int getItemBottomTextSize() {
        return itemBottomTextSize;
    }

    /** sp */
    public void setItemBottomTextSize(int size) {
        this.itemBottomTextSize = size;
    }

    public int getItemDateTextSize() {
        return itemDateTextSize;
    }

    /** sp */
    public void setItemDateTextSize(int size) {
        this.itemDateTextSize = size;
    }
}
