// Stand-in for TUIKit's chat module (not published): the row of one chat message. The row is built in code by
// createItemView: time line, avatars on both sides, sender name, a status group beside the bubble and the bubble
// frame (msgContentFrame). A subclass names the layout to inflate into the frame (getVariableLayout, 0 for none)
// and fills it in layoutVariableViews.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.Date;

public abstract class MessageContentHolder extends RecyclerView.ViewHolder {
    private static final String TAG_TIME = "chat_time";
    private static final String TAG_CHECK = "multi_select";
    private static final String TAG_LEFT_ICON = "left_user_icon";
    private static final String TAG_RIGHT_ICON = "right_user_icon";
    private static final String TAG_NAME = "user_name";
    private static final String TAG_CONTENT = "content_column";
    private static final String TAG_BUBBLE_ROW = "bubble_row";
    private static final String TAG_RIGHT_GROUP = "right_group";
    private static final String TAG_STATUS = "status_text";
    private static final String TAG_FRAME = "msg_content_frame";

    public TextView chatTimeText;
    public CheckBox mMutiSelectCheckBox;
    public ImageView leftUserIcon;
    public ImageView rightUserIcon;
    public TextView usernameText;
    public LinearLayout rightGroupLayout;
    public TextView statusText;
    public FrameLayout msgContentFrame;
    private final LinearLayout contentColumn;
    private final LinearLayout bubbleRow;

    public MessageContentHolder(View itemView) {
        super(itemView);
        chatTimeText = itemView.findViewWithTag(TAG_TIME);
        mMutiSelectCheckBox = itemView.findViewWithTag(TAG_CHECK);
        leftUserIcon = itemView.findViewWithTag(TAG_LEFT_ICON);
        rightUserIcon = itemView.findViewWithTag(TAG_RIGHT_ICON);
        usernameText = itemView.findViewWithTag(TAG_NAME);
        contentColumn = itemView.findViewWithTag(TAG_CONTENT);
        bubbleRow = itemView.findViewWithTag(TAG_BUBBLE_ROW);
        rightGroupLayout = itemView.findViewWithTag(TAG_RIGHT_GROUP);
        statusText = itemView.findViewWithTag(TAG_STATUS);
        msgContentFrame = itemView.findViewWithTag(TAG_FRAME);
        int layout = getVariableLayout();
        if (layout != 0) {
            LayoutInflater.from(itemView.getContext()).inflate(layout, msgContentFrame, true);
        }
    }

    /** The layout inflated into msgContentFrame, or 0 when the subclass builds its content itself. */
    public abstract int getVariableLayout();

    public abstract void layoutVariableViews(TUIMessageBean msg, int position);

    /** Binds the parts every message shows, then the subclass's content. */
    public void layoutViews(TUIMessageBean msg, int position) {
        Context context = itemView.getContext();
        // This stub writes the time on every row. TUIKit's holder hides the time line when a
        // message follows the one before it within a short span.
        chatTimeText.setText(DateFormat.format("yyyy-MM-dd HH:mm", new Date(msg.getMessageTime() * 1000L)));
        // The selection box is always hidden here because this stub has no multi-select mode.
        // TUIKit shows it while the message list is in multi-select mode.
        mMutiSelectCheckBox.setVisibility(View.GONE);
        boolean self = msg.isSelf();
        leftUserIcon.setVisibility(self ? View.INVISIBLE : View.VISIBLE);
        rightUserIcon.setVisibility(self ? View.VISIBLE : View.INVISIBLE);
        ImageView avatar = self ? rightUserIcon : leftUserIcon;
        String faceUrl = msg.getFaceUrl();
        if (faceUrl == null || faceUrl.isEmpty()) {
            Glide.with(context).clear(avatar);
            avatar.setImageDrawable(new android.graphics.drawable.ColorDrawable(0xFFCCCCCC));
        } else {
            Glide.with(context).load(faceUrl).circleCrop().into(avatar);
        }
        String name = msg.getNickName();
        usernameText.setText(name == null || name.isEmpty() ? msg.getSender() : name);
        usernameText.setVisibility(self ? View.GONE : View.VISIBLE);
        contentColumn.setGravity(self ? Gravity.END : Gravity.START);
        bubbleRow.setGravity(self ? Gravity.END : Gravity.START);
        rightGroupLayout.setVisibility(self ? View.VISIBLE : View.GONE);
        statusText.setText(msg.getV2TIMMessage() != null && msg.getV2TIMMessage().isPeerRead() ? "已读" : "未读");
        msgContentFrame.setBackground(null);
        msgContentFrame.setClickable(false);
        msgContentFrame.setOnClickListener(null);
        msgContentFrame.setOnLongClickListener(null);
        layoutVariableViews(msg, position);
    }

    /** Builds the row that a holder takes as its itemView. */
    public static View createItemView(Context context) {
        // This stub builds the row from views made in code, where TUIKit inflates it from a layout
        // resource. The holder's constructor therefore finds each part by the tags set below
        // rather than by view ids.
        int pad = ScreenUtil.dip2px(10);
        int iconSize = ScreenUtil.dip2px(40);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad / 2, pad, pad / 2);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView time = new TextView(context);
        time.setTag(TAG_TIME);
        time.setGravity(Gravity.CENTER);
        time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        time.setTextColor(0xFF999999);
        root.addView(time, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        CheckBox check = new CheckBox(context);
        check.setTag(TAG_CHECK);
        check.setVisibility(View.GONE);
        row.addView(check, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView left = new ImageView(context);
        left.setTag(TAG_LEFT_ICON);
        left.setScaleType(ImageView.ScaleType.CENTER_CROP);
        row.addView(left, new LinearLayout.LayoutParams(iconSize, iconSize));

        LinearLayout column = new LinearLayout(context);
        column.setTag(TAG_CONTENT);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(pad, 0, pad, 0);
        row.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        TextView name = new TextView(context);
        name.setTag(TAG_NAME);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        name.setTextColor(0xFF666666);
        column.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout bubbleRow = new LinearLayout(context);
        bubbleRow.setTag(TAG_BUBBLE_ROW);
        bubbleRow.setOrientation(LinearLayout.HORIZONTAL);
        column.addView(bubbleRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout rightGroup = new LinearLayout(context);
        rightGroup.setTag(TAG_RIGHT_GROUP);
        rightGroup.setGravity(Gravity.BOTTOM);
        TextView status = new TextView(context);
        status.setTag(TAG_STATUS);
        status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        status.setTextColor(0xFF999999);
        status.setPadding(0, 0, pad / 2, 0);
        rightGroup.addView(status, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bubbleRow.addView(rightGroup, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        FrameLayout frame = new FrameLayout(context);
        frame.setTag(TAG_FRAME);
        bubbleRow.addView(frame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView right = new ImageView(context);
        right.setTag(TAG_RIGHT_ICON);
        right.setScaleType(ImageView.ScaleType.CENTER_CROP);
        row.addView(right, new LinearLayout.LayoutParams(iconSize, iconSize));
        return root;
    }
}
