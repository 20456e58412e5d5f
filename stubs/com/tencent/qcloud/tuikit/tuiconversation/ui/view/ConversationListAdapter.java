// Stand-in for TUIKit's conversation module (not published): rows of the conversation list, built in code (avatar
// with unread badge, title, time, last message). A long-pressed row stays marked (isClick, getCurrentPosition)
// until the page clears the mark.
package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.ItemHolder> {
    private final ConversationListLayout listLayout;
    private final List<ConversationInfo> data = new ArrayList<>();
    private boolean click;
    private int currentPosition = -1;

    public ConversationListAdapter(ConversationListLayout listLayout) {
        this.listLayout = listLayout;
    }

    public void setDataProvider(List<ConversationInfo> conversations) {
        data.clear();
        data.addAll(conversations);
        notifyDataSetChanged();
    }

    public List<ConversationInfo> getData() {
        return data;
    }

    /** Whether a row is marked by a long press. */
    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    /** The long-pressed row. */
    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(new LinearLayout(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        ConversationInfo info = data.get(position);
        holder.bind(info, position);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            ConversationListLayout.OnItemClickListener listener = listLayout.getOnItemClickListener();
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, pos, data.get(pos));
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return false;
            }
            click = true;
            currentPosition = pos;
            notifyItemChanged(pos);
            ConversationListLayout.OnItemLongClickListener listener = listLayout.getOnItemLongClickListener();
            if (listener != null) {
                listener.OnItemLongClick(v, pos, data.get(pos));
            }
            return true;
        });
    }

    private static String displayString(V2TIMMessage message) {
        if (message == null) {
            return "";
        }
        Map<String, Object> param = new HashMap<>();
        param.put("v2TIMMessage", message);
        Object text = TUICore.callService("TUIChatService", "getDisplayString", param);
        return text == null ? "" : text.toString();
    }

    private static CharSequence formatTime(long seconds) {
        if (seconds <= 0) {
            return "";
        }
        long millis = seconds * 1000L;
        if (DateUtils.isToday(millis)) {
            return DateFormat.format("HH:mm", new Date(millis));
        }
        return DateFormat.format("yyyy-MM-dd", new Date(millis));
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        private final ImageView avatar;
        private final TextView unread;
        private final TextView title;
        private final TextView time;
        private final TextView message;

        ItemHolder(LinearLayout row) {
            super(row);
            int pad = ScreenUtil.dip2px(12);
            int avatarSize = ScreenUtil.dip2px(48);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            FrameLayout avatarBox = new FrameLayout(row.getContext());
            avatar = new ImageView(row.getContext());
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            avatarBox.addView(avatar, new FrameLayout.LayoutParams(avatarSize, avatarSize));
            unread = new TextView(row.getContext());
            unread.setTextColor(Color.WHITE);
            unread.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            unread.setGravity(Gravity.CENTER);
            unread.setMinWidth(ScreenUtil.dip2px(16));
            GradientDrawable badge = new GradientDrawable();
            badge.setColor(0xFFF74C31);
            badge.setCornerRadius(ScreenUtil.dip2px(8));
            unread.setBackground(badge);
            FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(16));
            badgeParams.gravity = Gravity.TOP | Gravity.END;
            avatarBox.addView(unread, badgeParams);
            row.addView(avatarBox, new LinearLayout.LayoutParams(avatarSize, avatarSize));

            LinearLayout texts = new LinearLayout(row.getContext());
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(pad, 0, 0, 0);
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

            LinearLayout top = new LinearLayout(row.getContext());
            top.setOrientation(LinearLayout.HORIZONTAL);
            texts.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            title = new TextView(row.getContext());
            title.setTextColor(0xFF111111);
            title.setSingleLine(true);
            title.setEllipsize(TextUtils.TruncateAt.END);
            top.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            time = new TextView(row.getContext());
            time.setTextColor(0xFF999999);
            top.addView(time, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            message = new TextView(row.getContext());
            message.setTextColor(0xFF888888);
            message.setSingleLine(true);
            message.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        void bind(ConversationInfo info, int position) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, listLayout.getItemTopTextSize());
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, listLayout.getItemBottomTextSize());
            time.setTextSize(TypedValue.COMPLEX_UNIT_SP, listLayout.getItemDateTextSize());

            title.setText(TextUtils.isEmpty(info.getTitle()) ? info.getId() : info.getTitle());
            long seconds = info.getLastMessageTime() > 0 ? info.getLastMessageTime()
                    : (info.getLastMessage() == null ? 0 : info.getLastMessage().getTimestamp());
            time.setText(formatTime(seconds));
            String at = info.getAtInfoText() == null ? "" : info.getAtInfoText();
            message.setText(at + displayString(info.getLastMessage()));
            unread.setVisibility(info.getUnRead() > 0 ? android.view.View.VISIBLE : android.view.View.GONE);
            unread.setText(info.getUnRead() > 99 ? "99+" : String.valueOf(info.getUnRead()));

            if (TextUtils.isEmpty(info.getIconPath())) {
                Glide.with(avatar.getContext()).clear(avatar);
                GradientDrawable placeholder = new GradientDrawable();
                placeholder.setColor(0xFFD8DCE3);
                placeholder.setCornerRadius(listLayout.getItemAvatarRadius());
                avatar.setImageDrawable(placeholder);
            } else {
                Glide.with(avatar.getContext()).load(info.getIconPath())
                        .transform(new RoundedCorners(Math.max(1, listLayout.getItemAvatarRadius())))
                        .placeholder(new ColorDrawable(0xFFD8DCE3))
                        .into(avatar);
            }

            boolean marked = click && position == currentPosition;
            itemView.setBackgroundColor(marked ? 0xFFE5E5E5 : (info.isTop() ? 0xFFF4F4F4 : Color.WHITE));
        }
    }
}
